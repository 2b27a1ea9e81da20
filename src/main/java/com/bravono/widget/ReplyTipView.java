/*
 * A header shown above a comment in a list, marking where the pinned comments begin and where the
 * latest comments begin. setData decides from the comment's position and its neighbour whether the
 * header shows and what it says.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.entity.TopicDetailInfo;

import java.util.List;

public class ReplyTipView extends BaseLayout {

    @BindView(R.id.tip_txt)
    TextView mTipTxt;

    public ReplyTipView(@NonNull Context context) {
        super(context);
    }

    public ReplyTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyTipView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_reply_tip;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        // An empty listener still makes the view clickable, so taps on the header are consumed
        // instead of passing to the views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void setData(List<TopicDetailInfo> list,TopicDetailInfo info,long replyCount){
        // info is expected to be an element of list; indexOf matches it by equals.
        int position = list.indexOf(info);
        int is_top = info.getIs_top();
        // is_top of 1 marks a pinned comment, and only the first item of the list gets the header.
        if(is_top == 1){
            if(position == 0){
                mTipTxt.setText("这些评论亮了");
                setVisibility(VISIBLE);
            }else {
                setVisibility(GONE);
            }
        }else if(is_top == 0){
            // For an unpinned comment, the header shows on the first item or on the first unpinned
            // item after pinned ones. For example, with [pinned, pinned, A, B], A gets 最新评论 •
            // replyCount and B gets none.
            if(position == 0){
                mTipTxt.setText("最新评论 • "+ replyCount);
                setVisibility(VISIBLE);
            }else {
                TopicDetailInfo info1 = list.get(position - 1);
                if(info1.getIs_top() == 1){
                    mTipTxt.setText("最新评论 • "+ replyCount);
                    setVisibility(VISIBLE);
                }else {
                    setVisibility(GONE);
                }
            }
        }else{
            // Any other is_top value hides the header.
            setVisibility(GONE);
        }


    }
}
