/*
 * List item that shows a banner of BannerInfo images at a fixed height. The height defaults to a
 * third of the screen width. convert writes it into the banner view's layout params and installs
 * an adapter over the item's list that loads each logo into its image view and toasts the position
 * when a page is tapped.
 */
package com.bravono.items;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.adapter.ItemViewHolder;
import com.common.manager.UniversalImageLoader;
import com.common.util.DeviceUtils;
import com.common.util.ToastUtils;
import com.lany.banner.BannerView;
import com.lany.banner.a_2;
import com.bravono.R;
import com.bravono.entity.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerItem extends BaseItem {
    private List<BannerInfo> banners = new ArrayList<>();
    private BannerView bannerView;
    private int height;

    public BannerItem(List<BannerInfo> banners, int height) {
        this.banners = banners;
        this.height = height;
    }

    public BannerItem(List<BannerInfo> banners) {
        // Integer division: on a 1080-pixel-wide screen the banner is 360 pixels tall.
        this(banners, DeviceUtils.getScreenWidth() / 3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_type_banner;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context) {
        bannerView = holder.getView(R.id.item_type_banner_banner_view);
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        params.height = height;

        bannerView.setAdapter(new a_2<BannerInfo>(banners) {
            @Override
            public void a(ImageView imgView, BannerInfo model) {
                UniversalImageLoader.getInstance().displayImage8(imgView, model.getLogo());
            }

            @Override
            public void a(TextView textView, BannerInfo model) {
            }

            @Override
            public void a(int position, BannerInfo model) {
                ToastUtils.showToast("点击" + position);
            }
        });
    }
}
