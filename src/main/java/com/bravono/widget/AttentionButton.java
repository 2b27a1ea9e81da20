/*
 * A follow button that shows the relation to another user and changes it. A host calls setData
 * with a status and a user id. The button hides itself for an empty id or the signed-in user's own
 * id, and updateStatus maps the stored status to a label, text color and background. A tap first
 * sends guests to login and users with incomplete profiles to the completion screen. It then
 * either sends a follow request or, for a followed status, asks for confirmation in a bottom
 * dialog before unfollowing. After a successful reply the new status goes to the optional
 * OnStatusListener, the view and the EventBus.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.common.widget.Base2Layout;
import com.bravono.R;
import com.bravono.dialog.SimpleBottomDialog;
import com.bravono.entity.SimpleBean;
import com.bravono.event.AddAttentionEvent;
import com.bravono.event.CancelAttentionEvent;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.UserInfoStore;
import com.bravono.manager.UserService;
import com.bravono.mvp.activity.CompleteInfoActivity;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注按钮
 */
public class AttentionButton extends Base2Layout {

    /**
     * Custom layout read from the styled attribute; 0 means none was given, and onCreateView then
     * inflates view_attention_btn.
     */
    @LayoutRes
    private int mLayoutResId;

    /**
     * Backgrounds for the not-followed (normal) and followed (pressed) looks. Defaults come from
     * onCreateView and attributes may override them; initView and updateStatus apply them.
     */
    private Drawable mNormalBg;
    private Drawable mPressedBg;
    /**
     * Color resource ids, not color values; updateStatus resolves them with ContextCompat.getColor
     * on every change.
     */
    @ColorRes
    private int mPressedColor = R.color.attention_pressed;
    @ColorRes
    private int mNormalColor = R.color.attention_normal;

    @BindView(R.id.attention_txt) TextView mAttentionTxt;

    /**
     * Relation status: 0 follow, 1 following, 2 follow back, 3 mutual. It is written only by
     * setData and by successful follow or unfollow replies.
     */
    private int mStatus;
    /**
     * Id of the user the button acts on; onBtnClicked returns before any request when it is empty.
     */
    private String mUid;

    /**
     * Optional. It is told the new status after a successful request, so a host such as a list row
     * can keep its own copy in step.
     */
    private OnStatusListener mListener;

    public AttentionButton(@NonNull Context context) {
        super(context);
    }

    public AttentionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AttentionButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // The defaults are read before the attribute check, so a button inflated without
        // attributes still has both backgrounds.
        mNormalBg = getResources().getDrawable(R.drawable.btn_shape_gradient);
        mPressedBg = getResources().getDrawable(R.drawable.btn_shape_gray);

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable
                    .AttentionButton);
            // index 4: layout
            if (array.hasValue(4)) {
                mLayoutResId = array.getResourceId(4, 0);
            }

            // index 1: normal background, index 0: pressed background
            if (array.hasValue(1)) {
                mNormalBg = array.getDrawable(1);
            }
            if (array.hasValue(0)) {
                mPressedBg = array.getDrawable(0);
            }

            // index 3: normal text color, index 2: pressed text color
            if (array.hasValue(3)) {
                // getResourceId keeps a resource id, which matches the @ColorRes fields that
                // updateStatus later resolves.
                mNormalColor = array.getResourceId(3, R.color.attention_normal);
            }
            if (array.hasValue(2)) {
                mPressedColor = array.getResourceId(2, R.color.attention_pressed);
            }

            // Recycled once every index has been read; the TypedArray must not be touched after
            // this.
            array.recycle();
        }

        // Inflated with attachToRoot false, so the view is returned rather than attached here.
        return mLayoutResId > 0 ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this,
                false) : LayoutInflater.from(getContext()).inflate(R.layout.view_attention_btn,
                this, false);
    }

    @Override
    public void initView() {
        // Starts with the normal look until setData picks the real state.
        mAttentionTxt.setBackground(mNormalBg);
    }

    public void setData(int status, String uid) {
        // An empty id or the user's own id forces -1. For example, setData(1, ownUid) hides the
        // button instead of showing "已关注".
        if (TextUtils.isEmpty(uid) || uid.equals(UserInfoStore.getInstance().getUid())) {
            status = -1;
        }

        if (status == -1) { // not show
            this.setVisibility(GONE);
        } else {
            int currentStatus = 0;

            // check login status
            if (!UserInfoStore.getInstance().isLoggedIn()) {
                currentStatus = 0;
            } else {
                currentStatus = status;
            }

            this.setVisibility(VISIBLE);
            mStatus = currentStatus;
            mUid = uid;
            updateStatus();
        }
    }

    private void updateStatus() {
        // Statuses 0 and 2 share the normal look and the same label, and 1 and 3 share the pressed
        // look. Any other value falls back to the normal look.
        switch (mStatus) {
            case 0x00: // 关注
                mAttentionTxt.setText("+ 关注");
                mAttentionTxt.setTextColor(ContextCompat.getColor(getContext(), mNormalColor));
                mAttentionTxt.setBackground(mNormalBg);
                break;
            case 0x01: // 已关注
                mAttentionTxt.setText("已关注");
                mAttentionTxt.setTextColor(ContextCompat.getColor(getContext(), mPressedColor));
                mAttentionTxt.setBackground(mPressedBg);
                break;
            case 0x02: // 回关
                mAttentionTxt.setText("+ 关注");
                mAttentionTxt.setTextColor(ContextCompat.getColor(getContext(), mNormalColor));
                mAttentionTxt.setBackground(mNormalBg);
                break;
            case 0x03: // 相互关注
                mAttentionTxt.setText("相互关注");
                mAttentionTxt.setTextColor(ContextCompat.getColor(getContext(), mPressedColor));
                mAttentionTxt.setBackground(mPressedBg);
                break;
            default:
                mAttentionTxt.setText("+关注");
                mAttentionTxt.setTextColor(ContextCompat.getColor(getContext(), mNormalColor));
                mAttentionTxt.setBackground(mNormalBg);
                break;
        }
    }

    public void setOnStatusListener(OnStatusListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.attention_txt)
    void onBtnClicked() {
        LogUtils.debug(TAG, "mUid:" + mUid + ",mStatus:" + mStatus);

        // check login status
        if (!UserInfoStore.getInstance().isLoggedIn()) {
            LoginActivity.start(getContext());
            return;
        }

        if (UserInfoStore.getInstance().isProfileIncomplete()) {
            CompleteInfoActivity.start(getContext());
            return;
        }

        if (TextUtils.isEmpty(mUid)) return;

        switch (mStatus) {
            case 0x00: // 关注
            case 0x02: // 回关
                // The id and status are copied before the request. The reply is then judged
                // against the user shown when the tap happened, even if the button has been
                // rebound to another row meanwhile.
                final String reqUid = mUid;
                final int reqStatus = mStatus;
                UserService.getInstance().followUser(reqUid,
                        new GsonSubscriber<SimpleBean>() {
                            @Override
                            public void onSuccess(SimpleBean result) {
                                // A server status of -100 is handled the same as success here.
                                if (result.isSuccess() || result.getStatus() == -100) {
                                    int newStatus;
                                    // Example: follow back (2) becomes mutual (3), and plain
                                    // follow (0) becomes following (1).
                                    if (reqStatus == 0x02) {
                                        newStatus = 0x03; // 相互关注
                                    } else {
                                        newStatus = 0x01; // 已关注
                                    }
                                    // The event bus always gets the new status; the listener and
                                    // this button get it only while the button still shows the
                                    // same user, so list models and other screens stay in step.
                                    EventBus.getDefault().post(new AddAttentionEvent(reqUid,
                                            newStatus));
                                    if (reqUid.equals(mUid)) {
                                        mStatus = newStatus;
                                        if (mListener != null) {
                                            mListener.updateStatus(mStatus);
                                        }
                                        updateStatus();
                                    }
                                    ToastUtils.showToast(result.getMsg());
                                } else {
                                    // Any other reply is passed to ResultUtil.handleErrorWithLogin
                                    // with this view's context.
                                    ResultUtil.handleErrorWithLogin(AttentionButton.this.getContext(), result);
                                }
                            }

                            @Override
                            public void onError2(Throwable e) {
                                // Failures reported through onError2 leave the status unchanged
                                // and only show a toast.
                                ToastUtils.showToast(R.string.network_not_work);
                            }
                        });
                break;
            case 0x01: // 已关注
            case 0x03: // 相互关注
                // Unfollowing needs confirmation. The request is sent only from onConfirm, and
                // onCancel does nothing.
                SimpleBottomDialog bottomDialog = new SimpleBottomDialog(getContext());
                bottomDialog.setMessage("确定不再关注此人？");
                bottomDialog.setOnActionListener(new SimpleBottomDialog.OnActionListener() {
                    @Override
                    public void onConfirm() {
                        UserService.getInstance().unfollowUser(mUid,
                                new GsonSubscriber<SimpleBean>() {
                                    @Override
                                    public void onSuccess(SimpleBean result) {
                                        if (result.isSuccess() || result.getStatus() == -100) {
                                            // Example: mutual (3) drops back to follow back (2),
                                            // and following (1) drops to follow (0).
                                            if (mStatus == 0x03) {
                                                mStatus = 0x02; // 回关
                                            } else {
                                                mStatus = 0x00; // 关注
                                            }
                                            if (mListener != null) {
                                                mListener.updateStatus(mStatus);
                                            }
                                            updateStatus();
                                            // Posted after the listener and the view have been
                                            // updated, and carries the new status.
                                            EventBus.getDefault().post(new CancelAttentionEvent(mUid
                                                    , mStatus));
                                            ToastUtils.showToast(result.getMsg());
                                        } else {
                                            ResultUtil.handleErrorWithLogin(AttentionButton.this.getContext(), result);
                                        }
                                    }

                                    @Override
                                    public void onError2(Throwable e) {
                                        ToastUtils.showToast(R.string.network_not_work);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                bottomDialog.showDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Implemented by hosts that keep their own copy of the status, such as AttentionHeadView rows.
     */
    public interface OnStatusListener {
        void updateStatus(int status);
    }
}
