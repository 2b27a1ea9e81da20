/*
 * A message icon with a count badge whose number is the sum of four unread counters held in
 * UserInfoStore. setData puts that sum into the badge, while setBlack and setWhite only swap the
 * icon image.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.manager.UserInfoStore;

public class MsgCountView extends BaseLayout{
    @BindView(R.id.msg_count_img)
    ImageView mImg;
    @BindView(R.id.msg_count_count_view)
    CountView mCountView;

    public MsgCountView(@NonNull Context context) {
        super(context);
    }

    public MsgCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgCountView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_msg_count;
    }

    /**
     * Reads the counters at the time of the call, so it must be called again after they change.
     * For example, counters 1, 0, 0 and 2 give 3.
     */
    public void setData() {
        mCountView.setData(getCount());
    }

    /**
     * The same four-counter sum as MoreView.getCount.
     */
    public int getCount() {
        return UserInfoStore.getInstance().getMsgCountTopic() + UserInfoStore.getInstance().getMsgCountLike() +
                UserInfoStore.getInstance().getMsgCountFollow() + UserInfoStore.getInstance().getMsgCountTips();
    }

    public void setBlack() {
        mImg.setImageResource(R.mipmap.mine_message_black);
    }

    public void setWhite() {
        mImg.setImageResource(R.mipmap.mine_message);
    }
}
