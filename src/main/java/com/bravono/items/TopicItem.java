/*
 * Binds one feed topic into a card: author header, a follow or delete control, an image pager,
 * goods badge, title and content, liker heads, labels, and like and comment counts. A non-empty
 * userId marks the item as shown on a user's home page, which hides the follow button and shows
 * delete only when the topic's uid equals the logged-in uid. Widget callbacks write follow state,
 * like state, liker heads and the current image index back into the shared TopicInfo, so a rebind
 * after scrolling shows the same state. Deleting asks for confirmation, calls UserService, and on
 * success posts a DeleteTopicEvent carrying the topic id.
 */
package com.bravono.items;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.adapter.ItemViewHolder;
import com.common.dialog.SimpleDialog;
import com.common.manager.AnalyticsHelper;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.selsalor.entity.PicInfo;
import com.bravono.R;
import com.bravono.entity.HeadInfo;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.TopicInfo;
import com.bravono.event.DeleteTopicEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.manager.UserService;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.interfaces.RangeListener;
import com.bravono.widget.AdaptBannerView;
import com.bravono.widget.AttentionButton;
import com.bravono.widget.CommentView;
import com.bravono.widget.CommodityBadgeView;
import com.bravono.widget.StarHeadView;
import com.bravono.widget.StarView;
import com.bravono.widget.UserView;
import com.bravono.widget.WorksLabelView;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态列表
 */
public class TopicItem extends BaseItem {
    /**
     * Shared with the widgets' callbacks, which change it in place; when it is null, convert binds
     * nothing.
     */
    private final TopicInfo topic;
    /**
     * Set only by constructors given a non-empty userId; a null or empty userId leaves feed mode
     * with userId null.
     */
    private boolean isHomePage = false;
    private String userId;
    /**
     * -1 when no position is given; it only feeds the 1-based analytics index on a card tap.
     */
    private int position = -1;

    public TopicItem(TopicInfo topic) {
        this.topic = topic;
        setSpanCount(1);
    }

    public TopicItem(TopicInfo topic, int position) {
        this.topic = topic;
        this.position = position;
    }

    public TopicItem(TopicInfo topic, String userId) {
        this.topic = topic;
        if (!TextUtils.isEmpty(userId)) {
            isHomePage = true;
            this.userId = userId;
        }
        setSpanCount(1);
    }

    public TopicItem(TopicInfo topic, String userId, int position) {
        this.topic = topic;
        this.position = position;
        if (!TextUtils.isEmpty(userId)) {
            isHomePage = true;
            this.userId = userId;
        }
        setSpanCount(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_type_topic;
    }

    @Override
    public void convert(ItemViewHolder holder, final Context context) {
        if (topic != null) {
            UserView userView = holder.getView(R.id.item_discover_user_view);
            userView.setIsHomePage(isHomePage, userId);
            userView.setData(topic.getHead_pic(), topic.getNickname(), topic.getTime(), topic.getUid());

            //关注
            AttentionButton attentionButton = holder.getView(R.id.item_discover_attention_btn_view);
            if (isHomePage) {
                attentionButton.setVisibility(View.GONE);
            } else {
                attentionButton.setVisibility(View.VISIBLE);
                // Starts from the topic's stored is_concern, so a status changed earlier through
                // the listener below survives rebinding.
                attentionButton.setData(topic.getIs_concern(), topic.getUid());
                attentionButton.setOnStatusListener(new AttentionButton.OnStatusListener() {
                    @Override
                    public void updateStatus(int status) {
                        AnalyticsHelper.getInstance().onEvent("gz_dtlb");
                        topic.setIs_concern(status);
                        LogUtils.debug(simpleName, ",is_concern" + topic.getIs_concern());
                    }
                });
            }

            //删除按钮
            final View deleteView = holder.getView(R.id.item_discover_delete_view);
            if (isHomePage) {
                // Compares the topic's author with the logged-in uid, not with userId, so only the
                // author sees the delete button.
                if (topic.getUid().equals(UserInfoStore.getInstance().getUid())) {
                    deleteView.setVisibility(View.VISIBLE);
                    deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog(context);
                        }
                    });
                } else {
                    deleteView.setVisibility(View.GONE);
                }
            } else {
                deleteView.setVisibility(View.GONE);
            }

            //图片
            AdaptBannerView imgBannerView = holder.getView(R.id.item_discover_adapter_banner_view);
            // Opens the pager at the topic's saved img_index, which onPageSelected below keeps
            // current.
            imgBannerView.setData(topic.getGoods_pic(), topic.getImg_index());
            //点击图片
            imgBannerView.setOnClickImgListener(new AdaptBannerView.OnClickImgListener() {
                @Override
                public void onClickImg(View v, int pos) {
                    AnalyticsHelper.getInstance().onEvent("dtlb_dtxq");
                    // Here the tracked index is the tapped image's position plus one, not the
                    // item's list position used by the card tap.
                    AnalyticsHelper.getInstance().trackDetailTab(pos + 1);
                    DynamicDetailActivity.start(context, topic.getId());
                }
            });
            imgBannerView.setOnPagerListener(new AdaptBannerView.OnPagerListener() {
                @Override
                public void onChange(int oldPos, int newPos) {
                }

                @Override
                public void onPageSelected(int pos, PicInfo picInfo) {
                    try {
                        // The index is saved only when the selected PicInfo is the same object at
                        // that position in goods_pic; a null picInfo, a mismatch or a lookup
                        // exception leaves img_index unchanged. Example: selecting page 2 sets
                        // img_index to 2, so the next bind reopens on page 2.
                        if (picInfo != null && topic.getGoods_pic().get(pos) == picInfo) {
                            topic.setImg_index(pos);
                        }
                    } catch (Exception e) {

                    }
                }
            });

            //商品数
            CommodityBadgeView badgeView = holder.getView(R.id.commodity_badge_view);
            badgeView.setCount(topic.getGoods_count());

            String title = topic.getTitle();
            String content = topic.getContent();
            final View dividerView = holder.getView(R.id.divider_view);
            TextView titleTv = holder.getView(R.id.item_discover_title_text);
            TextView contentTv = holder.getView(R.id.item_discover_detail_text);
            if (TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText("" + title);
            }

            if (TextUtils.isEmpty(content)) {
                contentTv.setVisibility(View.GONE);
            } else {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText("" + content);
            }

            // The divider shows when there is a title, content or at least one liker head; with
            // all three empty it is hidden.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && ListUtil.isEmpty(topic.getVote_up_head())) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }

            //跳转到动态详细
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.getInstance().onEvent("dtlb_dtxq");
                    AnalyticsHelper.getInstance().trackDetailTab(position + 1);
                    DynamicDetailActivity.start(context, topic.getId());
                }
            });

            //点赞头像
            final StarHeadView starHeadView = holder.getView(R.id.star_head_view);
            starHeadView.setLikeHeads(topic.getVote_up_head(), topic.getId());

            //标签
            WorksLabelView worksLabelView = holder.getView(R.id.item_discover_relate_dynamic_view);
            worksLabelView.setLabel(topic.getAnime());

            //点赞与取消点赞
            StarView starView = holder.getView(R.id.start_view);
            // Runs when the user changes the like state; the new count and select flag go into
            // topic so rebinding shows them.
            starView.setData(topic.getVote_up_count(), topic.getIs_vote_up(), topic.getId(), new RangeListener() {
                @Override
                public void onRangeChanged(int select, int count) {
                    AnalyticsHelper.getInstance().onEvent("dz_dtlb");
                    topic.setVote_up_count(count);
                    topic.setIs_vote_up(select);
                    HeadInfo newHead = new HeadInfo();
                    newHead.setHead_pic(UserInfoStore.getInstance().getHeadPath());
                    newHead.setUid(UserInfoStore.getInstance().getUid());
                    // The current user's head goes to index 0 of the topic's list and is added to
                    // the view; if the list was empty before, so its size is now 1, the full list
                    // is also passed to setLikeHeads.
                    topic.getVote_up_head().add(0, newHead);
                    starHeadView.addLikeHead(newHead);
                    if (topic.getVote_up_head().size() == 1) {
                        starHeadView.setLikeHeads(topic.getVote_up_head(), topic.getId());
                    }
                    // A liker head now exists, so the divider shows whatever the title and
                    // content, matching the rule applied at bind time.
                    dividerView.setVisibility(View.VISIBLE);
                }
            });

            //评论数量
            CommentView commentView = holder.getView(R.id.comment_view);
            commentView.setCount(topic.getComment_count());
        }
    }

    /**
     * Builds a confirmation dialog whose right button deletes the topic on the server and whose
     * left button has an empty handler.
     */
    private void showDeleteDialog(Context context) {
        SimpleDialog simpleDialog = new SimpleDialog();
        simpleDialog.setMessage("你确定要删除该动态吗？");
        simpleDialog.setRightBtn("确定", new SimpleDialog.BtnListener() {
            @Override
            public void onClick() {

                UserService.getInstance().deleteTopic(topic.getId(), new GsonSubscriber<SimpleBean>() {
                    @Override
                    public void onSuccess(SimpleBean bean) {
                        if (bean.isSuccess()) {
                            // The event carries the topic id to EventBus subscribers, then the
                            // server message is toasted; an unsuccessful bean goes to handleError,
                            // which may log the user out.
                            EventBus.getDefault().post(new DeleteTopicEvent(topic.getId()));
                            ToastUtils.showToast(bean.getMsg());
                        } else {
                            handleError(bean);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Transport failures show a generic network message instead of a server
                        // message.
                        ToastUtils.showToast(R.string.network_not_work);
                    }
                });
            }
        });
        simpleDialog.setLeftBtn("取消", new SimpleDialog.BtnListener() {
            @Override
            public void onClick() {

            }
        });
        // The cast requires the context passed to convert to be a FragmentActivity; any other
        // context throws ClassCastException here.
        simpleDialog.show(((FragmentActivity) context));
    }

    public TopicInfo getTopic() {
        return topic;
    }
}
