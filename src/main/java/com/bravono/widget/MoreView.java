/*
 * A "more" button that opens a popup with up to three shortcut buttons and shows an unread message
 * total on a badge. init reads which shortcuts to show, builds the popup through initPopupWindow,
 * then sets each shortcut's visibility and wires the button to toggle the popup. The unread total
 * is the sum of four counters in UserInfoStore. getCount reads it both for the badge here and for
 * the message shortcut when the popup opens.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.common.manager.AnalyticsHelper;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.enumerate.MainEnum;
import com.bravono.event.MainEvent;
import com.bravono.interfaces.StringListener;
import com.bravono.manager.ReqHelper;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.MsgActivity;

import org.greenrobot.eventbus.EventBus;

public class MoreView extends BaseLayout {
    @BindView(R.id.more_layout)
    View mLayout;
    @BindView(R.id.more_img)
    ImageView mMoreImg;
    @BindView(R.id.more_count_view)
    CountView mCountView;

    /**
     * Created once in init. showAsDropDown toggles it, and each shortcut dismisses it before
     * acting.
     */
    private PopupWindow mPopupWindow;

    private MoreBtnView msgBtnView;
    private MoreBtnView discoverBtnView;
    private MoreBtnView myBtnView;

    private String mUid = "";

    public MoreView(@NonNull Context context) {
        super(context);
    }

    public MoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Without attrs all three flags stay false, so every shortcut is hidden. With attrs, each
     * missing attribute defaults to true and its shortcut is shown.
     */
    @Override
    public void init(@Nullable AttributeSet attrs) {
        boolean isShowMsg = false;
        boolean isShowDiscover = false;
        boolean isShowMy = false;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MoreView, 0, 0);
            isShowMsg = a.getBoolean(0, true);
            isShowDiscover = a.getBoolean(1, true);
            isShowMy = a.getBoolean(2, true);
        }

        // Must come before the visibility calls below, which use the button fields this method
        // assigns.
        initPopupWindow();

        if (isShowMsg) {
            msgBtnView.setVisibility(View.VISIBLE);
        } else {
            msgBtnView.setVisibility(View.GONE);
        }

        if (isShowDiscover) {
            discoverBtnView.setVisibility(View.VISIBLE);
        } else {
            discoverBtnView.setVisibility(View.GONE);
        }

        if (isShowMy) {
            myBtnView.setVisibility(View.VISIBLE);
        } else {
            myBtnView.setVisibility(View.GONE);
        }

        mLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAsDropDown(v, 0, 0);
            }
        });
    }

    private void initPopupWindow() {
        View contentView = View.inflate(getContext(), R.layout.view_more_short_cut, null);
        // Being focusable and outside-touchable lets a touch outside the popup, or the back key,
        // close it.
        mPopupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // Closes the popup on touches delivered to the content view itself. Returning false leaves
        // the event unconsumed.
        contentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

                return false;
            }
        });

        msgBtnView = (MoreBtnView) contentView.findViewById(R.id.msg_more_btn_view);
        // Both the message and discover buttons are flagged for a badge, but only msgBtnView
        // receives a count, in showAsDropDown.
        msgBtnView.setIsShowMsg(true);
        // Closes the popup, records an analytics event and opens the message screen.
        msgBtnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

                AnalyticsHelper.getInstance().onEvent("xxzx_xq");
                MsgActivity.start(getContext());
            }
        });

        discoverBtnView = (MoreBtnView) contentView.findViewById(R.id.discover_more_btn_view);
        discoverBtnView.setIsShowMsg(true);
        // Closes the popup, starts MainActivity and posts a MainEvent carrying DISCOVER on the
        // default EventBus.
        discoverBtnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

                MainActivity.start(getContext());
                EventBus.getDefault().post(new MainEvent(MainEnum.DISCOVER));
            }
        });

        myBtnView = (MoreBtnView) contentView.findViewById(R.id.my_more_btn_view);
        // Same steps as the discover button, but posts MainEnum.MY.
        myBtnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }

                MainActivity.start(getContext());
                EventBus.getDefault().post(new MainEvent(MainEnum.MY));
            }
        });
    }

    /**
     * Works as a toggle. If the popup is showing, it is closed. Otherwise the message button's
     * badge is refreshed from getCount and the popup opens below v, shifted by xOff and yOff. Does
     * nothing until init has created the popup.
     */
    public void showAsDropDown(View v, int xOff, int yOff) {
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else {
                msgBtnView.updateCount(getCount());
                mPopupWindow.showAsDropDown(v, xOff, yOff);
            }
        }
    }

    /**
     * Assumes init has already created the popup.
     */
    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_more;
    }

    /**
     * true picks the white more icon, and false picks vector_back_more.
     */
    public void showMoreIconImg(boolean isShowWhite) {
        if (isShowWhite) {
            mMoreImg.setImageResource(R.drawable.vector_white_more);
        } else {
            mMoreImg.setImageResource(R.drawable.vector_back_more);
        }
    }

    /**
     * Shows the stored total at once, then asks ReqHelper to reload it. The callback ignores its
     * string and re-reads the counters from UserInfoStore to redraw the badge.
     */
    public void updateCount() {
        mCountView.setData(getCount());
        ReqHelper.loadMsgCount(new StringListener() {
            @Override
            public void onResult(String s) {
                mCountView.setData(getCount());
            }
        });
    }

    /**
     * Sum of the topic, like, follow and tips counters, for example 2 + 0 + 1 + 3 = 6.
     */
    public int getCount() {
        return UserInfoStore.getInstance().getMsgCountTopic() + UserInfoStore.getInstance().getMsgCountLike() +
                UserInfoStore.getInstance().getMsgCountFollow() + UserInfoStore.getInstance().getMsgCountTips();
    }

    /**
     * Returns this so calls can be chained.
     */
    public MoreView setUid(String uid) {
        mUid = uid;
        return this;
    }
}
