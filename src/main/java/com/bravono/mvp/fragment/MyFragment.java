/*
 * Builds a profile screen whose toolbar fades from transparent to white as the content scrolls,
 * and whose click handlers open settings, messages, profile, favorites, purchases, web pages or
 * dialogs, most of them logging an analytics event first. init wires the scroll listener after the
 * views are bound. onResume redraws the TaoBao view, the message badge and the header from what
 * they already hold each time the fragment returns. Only when the host MainActivity's mIndexTab is
 * 4 does it also request fresh message counts and user info, redrawing again on each result.
 * EventBus handlers on the main thread redraw the header after login or logout, and reload user
 * info after attention is added or cancelled.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.dialog.SimpleDialog;
import com.common.fragment.BaseFragment;
import com.common.manager.AnalyticsHelper;
import com.common.util.ClickUtil;
import com.common.util.ClipboardUtil;
import com.common.util.ColorUtil;
import com.common.util.DensityUtil;
import com.common.util.LogUtils;
import com.common.util.StatusBarUtils;
import com.bravono.R;
import com.bravono.dialog.QQDialog;
import com.bravono.event.AddAttentionEvent;
import com.bravono.event.CancelAttentionEvent;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.event.TaoBaoOrderInfoForBuyListEvent;
import com.bravono.interfaces.StringListener;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.ReqHelper;
import com.bravono.mvp.activity.FavoriteActivity;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.MsgActivity;
import com.bravono.mvp.activity.MyBuyActivity;
import com.bravono.mvp.activity.MyInfoActivity;
import com.bravono.mvp.activity.SettingsActivity;
import com.bravono.mvp.activity.WebActivity;
import com.bravono.widget.MsgCountView;
import com.bravono.widget.MyHeadView;
import com.bravono.widget.MyTaoBaoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {

    @BindView(R.id.my_toolbar_view)
    View mToolBar;
    @BindView(R.id.my_title_txt)
    TextView mTitleTxt;
    @BindView(R.id.my_toolbar_settings_view)
    ImageView mSettingsImg;
    @BindView(R.id.msg_count_view)
    MsgCountView mMsgCountView;
    @BindView(R.id.my_scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.my_head_view)
    MyHeadView mHeadView;
    @BindView(R.id.my_taobao_view)
    MyTaoBaoView mMyTaoBaoView;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void init(Bundle bundle) {
        StatusBarUtils.applyStatusBarPadding(mToolBar);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade runs over the first 85dp of scroll, converted to pixels on each
                // callback so it matches the device density.
                int thresholdValue = DensityUtil.dp2px(85.0F);
                if (scrollY <= thresholdValue) {
                    // Multiplying by 1f forces float division. If the threshold came to 200px,
                    // scrollY 50 gives 0.25, while integer division would give 0 for every offset
                    // below the threshold.
                    float fraction = (scrollY * 1f) / thresholdValue;
                    // The fraction picks a point between transparent and white, so the toolbar is
                    // transparent at scrollY 0 and white at the threshold.
                    mToolBar.setBackgroundColor(ColorUtil.blendColor(self, fraction, android.R.color.transparent, R.color.white));
                    // Above 0.5 the title shows and the dark icon set is used; for example, 120 of
                    // 200px gives 0.6. At exactly 0.5 or below, the title hides and the light set
                    // stays.
                    if (fraction > 0.5) {
                        mTitleTxt.setVisibility(View.VISIBLE);
                        mSettingsImg.setImageResource(R.mipmap.mine_setting_black);
                        mMsgCountView.setBlack();
                    } else {
                        mTitleTxt.setVisibility(View.GONE);
                        mSettingsImg.setImageResource(R.mipmap.mine_setting);
                        mMsgCountView.setWhite();
                    }
                } else {
                    // Past the threshold the toolbar is pinned to solid white with the dark set,
                    // so a fling that jumps beyond 85dp in one step still ends in the final state.
                    mToolBar.setBackgroundResource(R.color.white);
                    mTitleTxt.setVisibility(View.VISIBLE);
                    mSettingsImg.setImageResource(R.mipmap.mine_setting_black);
                    mMsgCountView.setBlack();
                }
            }
        });

        // The scroll listener does not run until the view scrolls, so the badge is put in its
        // white style here to match the unscrolled, transparent toolbar.
        mMsgCountView.setWhite();
    }

    @OnClick(R.id.my_toolbar_settings_view)
    void settingsClick(){
        AnalyticsHelper.getInstance().onEvent("sz_tab5");
        SettingsActivity.start(self);
    }

    @OnClick(R.id.msg_count_view)
    void messageClick(){
        AnalyticsHelper.getInstance().onEvent("xxzx_tab5");
        MsgActivity.start(self);
    }

    @OnClick(R.id.my_toolbar_view)
    void toolbarClick(){

    }

    @OnClick(R.id.my_info_view)
    void myInfoClick(){
        AnalyticsHelper.getInstance().onEvent("wdzl_tab5");
        MyInfoActivity.start(self);
    }
    @OnClick(R.id.my_favorite_view)
    void myFavoriteClick(){
        AnalyticsHelper.getInstance().onEvent("tab5_wdsc");
        FavoriteActivity.start(self);
    }

    @OnClick(R.id.my_buy_view)
    void myBuyClicked(){
        AnalyticsHelper.getInstance().onEvent("tab5_wgmdzw");
        EventBus.getDefault().post(new TaoBaoOrderInfoForBuyListEvent());
        MyBuyActivity.start(self);
    }

    @OnClick(R.id.my_service_feedback_view)
    void feedbackClick(){
        AnalyticsHelper.getInstance().onEvent("tab5_yjfk");
        // The feedback and help center entries share one pattern: a WebActivity is opened with a
        // fixed title and a URL taken from ApiUrls.
        WebActivity.start(self, "意见反馈", ApiUrls.getInstance().getSuggestUrl());
    }

    @OnClick(R.id.my_service_help_center_view)
    void helpCenterClick(){
        AnalyticsHelper.getInstance().onEvent("tab5_bzzx");
        WebActivity.start(self, "帮助中心", ApiUrls.getInstance().getHelpCenterUrl());
    }

    @OnClick(R.id.my_service_phone_view)
    void servicePhoneClick(){
        // isFastClick skips a repeat tap so a quick double tap does not stack two dialogs.
        if (!ClickUtil.isFastClick()) {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setTitle("客服电话");
            dialog.setMessage(getString(R.string.phone_number2));
            // The copy happens only when the right button is pressed. It copies
            // R.string.phone_number, a different resource from phone_number2, which is shown as
            // the message.
            dialog.setRightBtn("知道了", new SimpleDialog.BtnListener() {
                @Override
                public void onClick() {
                    ClipboardUtil.setText2(self, getString(R.string.phone_number));
                }
            });
            dialog.show(getActivity());
        }
    }

    @OnClick(R.id.my_service_qq_view)
    void serviceQQClick(){
        AnalyticsHelper.getInstance().onEvent("tab5_lxkf");
        if (!ClickUtil.isFastClick()) {
            // The same fast-click guard applies here, but the analytics event above is logged even
            // when the tap is skipped.
            new QQDialog().show(self);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These redraws use whatever data the views already hold, so the screen updates at once
        // before any request returns.
        mMyTaoBaoView.refresh();
        mMsgCountView.setData();
        mHeadView.changeView();

        // This cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException on resume.
        MainActivity mainActivity = ((MainActivity) getActivity());
        LogUtils.debug(TAG, "mIndexTab:" + mainActivity.mIndexTab);
        if (mainActivity.mIndexTab == 4) {
            // Each callback redraws only its own view, so the badge and the header update
            // independently as their responses arrive.
            ReqHelper.loadMsgCount(new StringListener() {
                @Override
                public void onResult(String s) {
                    mMsgCountView.setData();
                }
            });

            ReqHelper.loadUserInfo(new StringListener() {
                @Override
                public void onResult(String json) {
                    mHeadView.changeView();
                }
            });
        }
    }

    /**
     * Login and logout only redraw the header from the current state; no request is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        mHeadView.changeView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        mHeadView.changeView();
    }

    /**
     * Attention changes first reload user info and redraw only when it returns, so the header
     * shows the server's updated data rather than the stale local copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddAttentionEvent event) {
        ReqHelper.loadUserInfo(new StringListener() {
            @Override
            public void onResult(String json) {
                mHeadView.changeView();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelAttentionEvent event) {
        ReqHelper.loadUserInfo(new StringListener() {
            @Override
            public void onResult(String json) {
                mHeadView.changeView();
            }
        });
    }


}
