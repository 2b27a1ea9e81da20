/*
 * Binds each comment-notification entry into a row showing the user header, the quoted target text
 * with an optional picture, and the reply text. The numeric type (1, 2 or 100) picks the prefix
 * for the quoted text and whether the picture is shown. The type and the deletion flags decide
 * whether the reply control is visible. Tapping the row opens the detail screen for the entry's
 * tid unless the topic is deleted. Tapping the reply control hands a ReplyCommentInfo to the
 * registered listener, with the rid placed in one of two slots according to type.
 */
package com.bravono.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.bravono.R;
import com.bravono.entity.MsgCommentInfo;
import com.bravono.entity.ReplyCommentInfo;
import com.bravono.enumerate.ReplyCommentEnum;
import com.bravono.interfaces.ReplyCommentListener;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.widget.UserView;

import java.util.List;

/**
 * Description :评论消息
 */
public class MsgCommentAdapter extends BaseQuickAdapter<MsgCommentInfo, ItemViewHolder> {


    /**
     * Optional; while it is null, taps on the reply control do nothing.
     */
    private ReplyCommentListener onReplyCommentListener;

    public void setOnReplyCommentListener(ReplyCommentListener onReplyCommentListener) {
        this.onReplyCommentListener = onReplyCommentListener;
    }

    /**
     * Each row is inflated from item_msg_comment; the list passed in may be null.
     */
    public MsgCommentAdapter(@Nullable List<MsgCommentInfo> data) {
        super(R.layout.item_msg_comment, data);

    }

    @Override
    protected void convert(ItemViewHolder helper, final MsgCommentInfo info) {

        UserView userView = (UserView) helper.getView(R.id.user_view);
        userView.setData(info.getHead_pic(), info.getNickname(), info.getTime(), info.getFrom_uid());
        // Status 0 shows status_view; any other value hides it.
        boolean isVisible = info.getStatus() == 0;
        helper.setVisible(R.id.status_view, isVisible);
        String content = info.getTo_info();
        String reply = info.getFrom_info();

        final TextView replyText = (TextView) helper.getView(R.id.reply_txt);

        ImageView targetImg = (ImageView) helper.getView(R.id.to_content_img);
        // Rows are recycled, so the picture is hidden first and shown again only for type 1 with a
        // live topic; without this a row could keep the previous entry's picture.
        targetImg.setVisibility(View.GONE);
        // Kept final so the reply click handler sees this row's type.
        final int type = info.getType();
        //当type=1时，显示的是goods_pic
        if (type == 1) {
            // Type 1 checks topic_del_status, while types 2 and 100 check to_del_status; INVISIBLE
            // rather than GONE keeps the control's space in the layout.
            if (info.getTopic_del_status() == 0) {
                targetImg.setVisibility(View.VISIBLE);
                helper.setImageUrl(R.id.to_content_img, info.getGoods_pic());
                //TODO是否加前缀?
                content = "" + content;
                replyText.setVisibility(View.VISIBLE);
            } else {
                replyText.setVisibility(View.INVISIBLE);
            }
        } else if (type == 2) {
            if (info.getTo_del_status() == 0) {
                // Types 2 and 100 get a label in front of the quoted text; any other type shows it
                // as stored.
                content = "我的评论：" + content;
                replyText.setVisibility(View.VISIBLE);
            } else {
                replyText.setVisibility(View.INVISIBLE);
            }
        } else if (type == 100) {
            if (info.getTo_del_status() == 0) {
                content = "我的回复：" + content;
                replyText.setVisibility(View.VISIBLE);
            } else {
                replyText.setVisibility(View.INVISIBLE);
            }
        }

        // This runs after the type branch, so a deleted source (from_del_status 1) hides the reply
        // control for every type. Otherwise type 100 forces it visible whatever to_del_status was;
        // for example type 100 with to_del_status 1 and from_del_status 0 ends up visible.
        if (info.getFrom_del_status() == 1) {
            replyText.setVisibility(View.INVISIBLE);
        } else if (type == 100) {
            replyText.setVisibility(View.VISIBLE);
        }


        helper.setText(R.id.to_content_txt, content);
        helper.setText(R.id.content_txt, reply);

        helper.getView(R.id.item_comment_constraint_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a deleted topic the tap is taken but nothing opens.
                if (info.getTopic_del_status() == 0) {
                    DynamicDetailActivity.start(mContext, info.getTid());
                }
            }
        });

        replyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onReplyCommentListener != null) {
                    // Exactly one of rid and reportRid gets the entry's rid and the other stays
                    // empty: type 1 fills rid and is sent as REPLY, every other type fills
                    // reportRid and is sent as COMMENT.
                    String rid = "";
                    String reportRid = "";
                    ReplyCommentEnum replyCommentEnum = ReplyCommentEnum.COMMENT;
                    if (type == 1) {
                        rid = info.getRid();
                        replyCommentEnum = ReplyCommentEnum.REPLY;
                    } else {
                        reportRid = info.getRid();
                        replyCommentEnum = ReplyCommentEnum.COMMENT;
                    }
                    ReplyCommentInfo replyCommentInfo = new ReplyCommentInfo(rid, reportRid);
                    replyCommentInfo.setTid(info.getTid());
                    replyCommentInfo.setNickname(info.getNickname());
                    onReplyCommentListener.onReplyCommentListener(replyCommentEnum, replyCommentInfo);
                }
            }
        });
    }
}
