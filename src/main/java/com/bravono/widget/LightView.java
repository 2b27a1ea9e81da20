/*
 * A like control for a reply: it shows an icon and a count, and on click it sends a like request
 * and updates both on success. setData stores status and count, draws them through update, and
 * installs the click handler. The request's success callback then changes the same mStatus and
 * mCount fields and calls update again, so both paths share that state. Users who are not logged
 * in go to the login screen, and users with incomplete profiles go to the profile screen, instead
 * of sending the request.
 */
package com.bravono.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.util.ToastUtils;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.entity.SimpleBean;
import com.bravono.interfaces.ScrollListener;
import com.bravono.manager.UserInfoStore;
import com.bravono.manager.UserService;
import com.bravono.mvp.activity.CompleteInfoActivity;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.g.subscriber.GsonSubscriber;

public class LightView extends BaseLayout {
    @BindView(R.id.light_img)
    ImageView mImg;
    @BindView(R.id.light_txt)
    TextView mLightTxt;
    @BindView(R.id.light_layout)
    View mLightLayout;

    /**
     * 0 draws the unlit icon; any other value draws the lit one (see update).
     */
    private int mStatus;
    /**
     * The number shown beside the icon; update shows a fixed label instead when this is 0 or less.
     */
    private int mCount;

    public LightView(@NonNull Context context) {
        super(context);
    }

    public LightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LightView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_light;
    }

    /**
     * Call this only after the views are bound, since it calls update and sets a listener on
     * mLightLayout. Each call replaces the previous click listener, so the replyId and listener
     * from the latest call are the ones used.
     */
    public void setData(final String replyId, int status, int count, final ScrollListener listener) {
        mStatus = status;
        mCount = count;
        update();

        mLightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoStore.getInstance().isLoggedIn()) {
                    LoginActivity.start(getContext());
                } else if (UserInfoStore.getInstance().isProfileIncomplete()) {
                    CompleteInfoActivity.start(getContext());
                } else {
                    UserService.getInstance().likeReply(replyId, new GsonSubscriber<SimpleBean>() {
                        @Override
                        public void onSuccess(SimpleBean simpleBean) {
                            // Only a successful response sets status to 1 and adds one to the
                            // count, so 4 becomes 5. The toast with the server message shows
                            // either way.
                            if (simpleBean.isSuccess()) {
                                mStatus = 1;
                                mCount ++;
                                update();

                                // Replaces the static image that update set with the animation
                                // drawable and starts it. The cast requires that resource to be an
                                // AnimationDrawable.
                                mImg.setImageResource(R.drawable.light_pressed_animation);
                                AnimationDrawable animation = (AnimationDrawable) mImg.getDrawable();
                                animation.start();

                                // Reports the new status and count back to the caller; a null
                                // listener is allowed.
                                if (listener != null) {
                                    listener.onScroll(mStatus, mCount);
                                }
                            }

                            ToastUtils.showToast(simpleBean.getMsg());
                        }

                        @Override
                        public void onError2(Throwable e) {
                            ToastUtils.showToast(R.string.network_not_work);
                        }
                    });
                }
            }
        });
    }

    /**
     * Status 0 picks light_press_1 and any other status picks light_press_15. A count above 0 is
     * shown as a number; otherwise the fixed label is shown.
     */
    private void update() {
        if (mStatus == 0) {
            mImg.setImageResource(R.mipmap.light_press_1);
        } else {
            mImg.setImageResource(R.mipmap.light_press_15);
        }

        if (mCount > 0) {
            mLightTxt.setText("" + mCount);
        } else {
            mLightTxt.setText("亮");
        }

    }
}
