/*
 * A bottom tab bar that switches four fragments in one container by showing and hiding them, plus
 * a publish tab that only notifies the listener. setup must come first: it stores the
 * FragmentManager, the container id and the fragment list, and it shows tab 0. showFragmentTab
 * adds any fragment not yet added, shows the chosen one, hides the rest, records the position and
 * clears every tab highlight. Each caller then highlights the chosen tab's icon and text. Tab
 * clicks report an index to OnBottomBarListener before switching.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.widget.BaseLayout;
import com.bravono.R;

import java.util.List;

public class BottomBar extends BaseLayout {

    @BindView(R.id.main_tab_index_image) ImageView mIndexImage;
    @BindView(R.id.main_tab_index_text) TextView mIndexText;
    @BindView(R.id.main_tab_attention_image) ImageView mAttentionImage;
    @BindView(R.id.main_tab_attention_text) TextView mAttentionText;
    @BindView(R.id.main_tab_buy_img) ImageView mBuyImg;
    @BindView(R.id.main_tab_buy_text) TextView mBuyText;
    @BindView(R.id.main_tab_mine_image) ImageView mMineImage;
    @BindView(R.id.main_tab_mine_text) TextView mMineText;

    /**
     * 当前点击Fragment
     */
    private Fragment mCurrentFragment;

    /**
     * 当前下表
     */
    private int mCurrentPosition = 0;

    /**
     * Fragment布局ID
     */
    private int mContainerId;

    /**
     * Set only in setup. showFragmentTab needs both this and mFragments, so calling it before
     * setup throws NullPointerException.
     */
    private FragmentManager mFragmentManager;

    /**
     * Fragment集合
     */
    private List<Fragment> mFragments;

    /**
     * Optional. It is notified only from tab clicks, not from setup or switchFragmentTab.
     */
    private OnBottomBarListener mListener;


    public BottomBar(@NonNull Context context) {
        super(context);
    }

    public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_bar_layout;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {

    }

    /**
     * 添加FragmentManager对象、ContainerViewId和Fragment集合
     */
    public void setup(FragmentManager fragmentManager, int contanierId, List<Fragment>
            fragments) {
        mFragmentManager = fragmentManager;
        mContainerId = contanierId;
        mFragments = fragments;

        // mCurrentPosition starts at 0, so this first call takes the same-position branch. That
        // branch adds or shows fragment 0 and makes it mCurrentFragment, while the other fragments
        // are added hidden.
        showFragmentTab(0);
        mIndexImage.setSelected(true);
        mIndexText.setSelected(true);
    }

    /**
     * A programmatic switch that does not notify the listener. Positions outside 0 to 3 highlight
     * the home tab.
     */
    public void switchFragmentTab(int position){
        showFragmentTab(position);

        switch (position) {
            case 0: //首页
                mIndexImage.setSelected(true);
                mIndexText.setSelected(true);
                break;
            case 1: //关注
                mAttentionImage.setSelected(true);
                mAttentionText.setSelected(true);
                break;
            case 2: //买家
                mBuyImg.setSelected(true);
                mBuyText.setSelected(true);
                break;
            case 3: //我的
                mMineImage.setSelected(true);
                mMineText.setSelected(true);
                break;
            default:
                mIndexImage.setSelected(true);
                mIndexText.setSelected(true);
                break;
        }
    }

    /**
     * 使用show与hide切换fragment
     */
    public void showFragmentTab(int position) {
        // Each fragment gets its own transaction, committed with commitAllowingStateLoss so a
        // switch after the state is saved does not throw.
        for (int i = 0; i < mFragments.size(); i++) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            Fragment fragment = mFragments.get(i);
            if (position == i) {
                // Moving to a different tab: the fragment is added if new, otherwise the current
                // one is hidden and this one shown, and it then becomes current.
                if (position != mCurrentPosition) {
                    if (!fragment.isAdded()) {
                        transaction.add(mContainerId, fragment);
                    } else {
                        if (mCurrentFragment != null) {
                            // onPause and onResume are called directly because hide and show do
                            // not run these lifecycle callbacks.
                            mCurrentFragment.onPause();
                            transaction.hide(mCurrentFragment).show(fragment);
                        } else {
                            transaction.show(fragment);
                        }
                    }
                    mCurrentFragment = fragment;

                    fragment.onResume();
                } else {
                    // Reselecting the recorded position only does work while no fragment is
                    // current, as in the first setup call; later reselects just log.
                    if (mCurrentFragment == null) {
                        mCurrentFragment = fragment;
                        if (!fragment.isAdded()) {
                            transaction.add(mContainerId, mCurrentFragment);
                        } else {
                            transaction.show(fragment);
                        }
                    } else {
                        Log.i(TAG, "====路过123 ");
                    }
                }
            } else {
                // Every other fragment is added if needed and then hidden, so after one pass all
                // fragments sit in the container.
                if (!fragment.isAdded()) {
                    transaction.add(mContainerId, fragment);
                }
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
        // Highlights are cleared here, and each caller sets the chosen tab's icon and text
        // afterwards.
        mCurrentPosition = position;

        mIndexImage.setSelected(false);
        mIndexText.setSelected(false);
        mAttentionImage.setSelected(false);
        mAttentionText.setSelected(false);
        mBuyImg.setSelected(false);
        mBuyText.setSelected(false);
        mMineImage.setSelected(false);
        mMineText.setSelected(false);
    }


    @OnClick({R.id.main_tab_index_view, R.id.main_tab_attention_view, R.id.main_tab_send_view,R.id.main_tab_buy_view, R.id.main_tab_mine_view})
    public void onTabClicked(View view) {
        // Listener indexes follow view order, not fragment order. Buy reports 3 and mine reports 4
        // while fragments 2 and 3 are shown, and publish reports 2 and switches nothing.
        switch (view.getId()) {
            case R.id.main_tab_index_view: // 首页
                if (mListener != null) {
                    mListener.onTabClicked(0);
                }

                showFragmentTab(0);
                mIndexImage.setSelected(true);
                mIndexText.setSelected(true);
                break;
            case R.id.main_tab_attention_view: //关注
                if (mListener != null) {
                    mListener.onTabClicked(1);
                }

                showFragmentTab(1);
                mAttentionImage.setSelected(true);
                mAttentionText.setSelected(true);
                break;
            case R.id.main_tab_buy_view: // 买家
                if (mListener != null) {
                    mListener.onTabClicked(3);
                }

                showFragmentTab(2);
                mBuyImg.setSelected(true);
                mBuyText.setSelected(true);
                break;
            case R.id.main_tab_mine_view: //我的
                if (mListener != null) {
                    mListener.onTabClicked(4);
                }

                showFragmentTab(3);
                mMineImage.setSelected(true);
                mMineText.setSelected(true);
                break;
            case R.id.main_tab_send_view: // 发布
                if (mListener != null) {
                    mListener.onTabClicked(2);
                }
                break;
            default:
                break;
        }
    }

    public void setOnBottomBarListener(OnBottomBarListener mListener) {
        this.mListener = mListener;
    }

    public interface OnBottomBarListener{
        void onTabClicked(int tab_index);
    }
}
