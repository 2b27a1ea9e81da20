/*
 * Shows a horizontal row of recommended goods under a tip line giving their count, and hides
 * itself entirely when there are none. init uses the bound RecyclerView, so it relies on
 * BaseLayout having bound the views from getLayoutId's layout before calling it. setData can be
 * called repeatedly, and each call replaces the whole list.
 */
package com.bravono.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.common.decoration.VerticalDivider;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.adapter.RecommendGoodsAdapter;
import com.bravono.entity.GoodsInfo;

import java.util.List;

public class RecommendGoodsView extends BaseLayout{

    @BindView(R.id.recommend_goods_tip_txt)
    TextView mTipTxt;

    @BindView(R.id.recommend_goods_recycler_view)
    RecyclerView mRecyclerView;

    private VerticalDivider mVerticalDivider;


    public RecommendGoodsView(@NonNull Context context) {
        super(context);
    }

    public RecommendGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_recommend_goods;
    }


    @Override
    public void init(@Nullable AttributeSet attrs) {

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        // A horizontal layout, so the items scroll sideways in one row.
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager1);

        //列表项之间的分割线
        mVerticalDivider  = new VerticalDivider.Builder(getContext())
                .color(Color.WHITE)
                .size(DensityUtil.dp2px(15.0F))
                .build();
        if(mRecyclerView.getItemDecorationCount() > 0 ){
            mRecyclerView.removeItemDecoration(mVerticalDivider);
        }
        // Adds a white gap of 15 dp, converted to pixels, between items.
        mRecyclerView.addItemDecoration(mVerticalDivider);
    }

    public void setData(List<GoodsInfo> list){

        // A null or empty list sets the view GONE, so it takes no space. Otherwise it is made
        // visible again, so a view hidden earlier recovers.
        if(!ListUtil.isEmpty(list)){
            setVisibility(VISIBLE);
            // A new adapter per call swaps out the previous list wholesale rather than updating
            // it.
            RecommendGoodsAdapter adapter = new RecommendGoodsAdapter(list);
            mRecyclerView.setAdapter(adapter);
            //避免由于recyclerview的获得焦点导致初始化时列表滑动的问题
            mRecyclerView.setFocusableInTouchMode(false);
            mRecyclerView.requestFocus();
            // The tip shows the list size; for example, five goods give 提及宅物（5）.
            mTipTxt.setText("提及宅物（"+list.size()+"）");

        }else{
            setVisibility(GONE);
        }
    }
}
