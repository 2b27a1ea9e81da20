/*
 * Renders the head section of a buy page as three independent blocks: a banner carousel, a
 * five-column category grid and a horizontal strip of recommended goods. Each setter hides its
 * block when the list is null or empty. Otherwise it shows the block and installs a fresh adapter,
 * so the setters can be called in any order and more than once. The four view fields are assigned
 * by BuyHeadView_ViewBinding and must be set before any setter runs. A divider decoration is added
 * only while a list has none, so repeated calls do not stack spacing.
 */
package com.bravono.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.decoration.GridDivider;
import com.common.decoration.VerticalDivider;
import com.common.manager.AnalyticsHelper;
import com.common.manager.UniversalImageLoader;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.BaseLayout;
import com.lany.banner.BannerView;
import com.lany.banner.a_2;
import com.bravono.R;
import com.bravono.adapter.BuyRecommendAdapter;
import com.bravono.adapter.BuyTypeAdapter;
import com.bravono.entity.BannerInfo;
import com.bravono.entity.GoodsInfo;
import com.bravono.entity.TypeInfo;
import com.bravono.manager.BannerNavigator;

import java.util.List;

/**
 * 描述:头部视图(轮播图、分类、推荐)
 */

public class BuyHeadView extends BaseLayout {

    @BindView(R.id.view_buy_head_banner_view)
    BannerView mBannerView;
    @BindView(R.id.view_buy_head_type_recycler_view)
    RecyclerView mTypeRecyclerView;
    /**
     * setRecommends toggles this view rather than mRecommendRecyclerView, so its visibility
     * decides whether the recommend block shows.
     */
    @BindView(R.id.view_buy_head_recommend_view)
    View mRecommendView;
    @BindView(R.id.view_buy_head_recommend_recycler_view)
    RecyclerView mRecommendRecyclerView;

    public BuyHeadView(@NonNull Context context) {
        super(context);
    }

    public BuyHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BuyHeadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain all four ids bound above, because the binding class looks up
        // each one as required and throws if one is absent.
        return R.layout.view_buy_head;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {

    }

    public void setBanners(List<BannerInfo> datas) {
        // Null and empty lists are treated alike and hide the carousel. Each non-empty call
        // replaces the adapter.
        if (ListUtil.isEmpty(datas)) {
            mBannerView.setVisibility(GONE);
        } else {
            mBannerView.setVisibility(VISIBLE);
            // The anonymous adapter overrides three callbacks: one loads the banner image, one
            // leaves the text untouched and one handles a tap.
            mBannerView.setAdapter(new a_2<BannerInfo>(datas) {

                @Override
                public void a(ImageView img, BannerInfo item) {
                    // FIT_XY stretches the image to fill the slot and ignores its aspect ratio.
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    UniversalImageLoader.getInstance().displayImage8(img, item.getLogo());
                }

                @Override
                public void a(TextView txt, BannerInfo item) {

                }

                @Override
                public void a(int position, BannerInfo item) {
                    // The position is zero-based, so tapping the first banner reports 1.
                    AnalyticsHelper.getInstance().trackBannerTab(position + 1);
                    // The cast requires the view's Context to be a FragmentActivity. Any other
                    // Context type throws ClassCastException on tap.
                    BannerNavigator.getInstance().open((FragmentActivity) BuyHeadView.this.getContext(), item);
                }
            });
        }
    }

    public void setTypes(List<TypeInfo> datas) {
        if (ListUtil.isEmpty(datas)) {
            mTypeRecyclerView.setVisibility(GONE);
        } else {
            mTypeRecyclerView.setVisibility(VISIBLE);
            // Five columns: ten types fill two full rows.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            mTypeRecyclerView.setLayoutManager(manager);
            // Without this guard, each call to setTypes would add another divider and widen the
            // gaps.
            if (mTypeRecyclerView.getItemDecorationCount() < 1) {
                mTypeRecyclerView.addItemDecoration(new GridDivider(DensityUtil.dp2px(10f)));
            }
            // A list shorter than ten gets one extra entry labelled 分类 appended in place; for
            // example, 7 types become 8 cells, with 5 in the first row and 3 in the second. The
            // passed list is modified, so it must be mutable.
            if (datas.size() < 10) {
                datas.add(new TypeInfo("", "分类", "", ""));
            }
            mTypeRecyclerView.setAdapter(new BuyTypeAdapter(datas));
            //防止RecyclerView自动获取焦点
            mTypeRecyclerView.setFocusableInTouchMode(false);
            mTypeRecyclerView.requestFocus();
        }
    }

    /**
     * The outer mRecommendView, not the recycler, is hidden on empty input.
     */
    public void setRecommends(List<GoodsInfo> datas) {
        if (ListUtil.isEmpty(datas)) {
            mRecommendView.setVisibility(GONE);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            if (mRecommendRecyclerView.getItemDecorationCount() < 1) {
                // White 10dp dividers go between the horizontal items, and only one is ever added.
                mRecommendRecyclerView.addItemDecoration(new VerticalDivider.Builder(getContext()).color(Color.WHITE).size(DensityUtil.dp2px(10f)).build());
            }
            mRecommendRecyclerView.setLayoutManager(manager);
            mRecommendRecyclerView.setAdapter(new BuyRecommendAdapter(datas));
            //防止RecyclerView自动获取焦点
            mRecommendRecyclerView.setFocusableInTouchMode(false);
            mRecommendRecyclerView.requestFocus();
            // The block becomes visible only after its layout manager and adapter are in place.
            mRecommendView.setVisibility(VISIBLE);
        }
    }
}
