/*
 * Lists notifications about the user's own content. Each row shows the sender through UserView and
 * then a layout chosen by the item's type. Tapping the row opens DynamicDetailActivity for the
 * item's tid. Type 1 shows the star block with the content text and the goods image. Type 2 hides
 * that block and shows the content as a quoted comment line instead.
 */
package com.bravono.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.bravono.R;
import com.bravono.entity.StarLightInfo;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.widget.UserView;

import java.util.List;

public class StarLightAdapter extends BaseQuickAdapter<StarLightInfo, ItemViewHolder> {
    public StarLightAdapter(@Nullable List<StarLightInfo> data) {
        super(R.layout.item_star_light, data);
    }

    @Override
    protected void convert(ItemViewHolder helper, StarLightInfo item) {
        // A null row binds nothing and sets no click listener.
        if(item!=null){
            UserView friendView = (UserView) helper.getView(R.id.item_star_light_user_view);
            friendView.setData(item.getHead_pic(), item.getNickname(), item.getTime(), item.getUid());
            int type = item.getType();
            TextView lightTxt = (TextView) helper.getView(R.id.light_txt);
            View starLayout = helper.getView(R.id.star_layout);
            TextView tipTxt = (TextView) helper.getView(R.id.tip_txt);
            // Each of the two types sets both views' visibility explicitly, so a recycled row
            // switches cleanly between them. Types other than 1 and 2 set no tip and change no
            // visibility.
            if(type == 1){
                friendView.setTip("赞了你的动态");
                lightTxt.setText(item.getContent() + "");
                lightTxt.setVisibility(View.GONE);
                starLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.star_txt, item.getContent());
                helper.setImageUrl(R.id.star_img, item.getGoods_pic());
            }else if(type == 2){
                friendView.setTip("点亮了你的评论");
                lightTxt.setVisibility(View.VISIBLE);
                starLayout.setVisibility(View.GONE);
                // The %s placeholder is filled with the item's content after the fixed label.
                lightTxt.setText(String.format("我的评论：%s", item.getContent()));
            }

            // The listener captures item, which is why the parameter must stay effectively final.
            // It is reset on each bind so the row opens the tid it currently shows.
            helper.getView(R.id.item_star_light_contraint_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DynamicDetailActivity.start(mContext, item.getTid());
                }
            });
        }
    }
}
