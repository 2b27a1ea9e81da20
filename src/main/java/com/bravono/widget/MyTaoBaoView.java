/*
 * Shows a section with a horizontal list of three fixed shortcuts (orders, cart and favorites)
 * plus a logout text and a link to an account-switching help page. init sets a horizontal layout,
 * fills the list through setData, and sets the logout text's visibility from TradeManager's login
 * state through refresh. Each shortcut logs an analytics event and hands the host Activity to
 * TradeManager or ShowUtil. Logout hides its text only after TradeManager reports success.
 */
package com.bravono.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.manager.AnalyticsHelper;
import com.common.util.ClickUtil;
import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.TradeManager;
import com.bravono.entity.TaoBaoMenu;
import com.bravono.interfaces.callback.ItemCallback;
import com.bravono.mvp.activity.WebActivity;
import com.bravono.utils.ShowUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTaoBaoView extends BaseLayout {

    @BindView(R.id.my_taobao_exit_txt)
    TextView mExitTxt;
    @BindView(R.id.my_taobao_recycler_view)
    RecyclerView mRecyclerView;

    public MyTaoBaoView(@NonNull Context context) {
        super(context);
    }

    public MyTaoBaoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTaoBaoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_my_taobao;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation places the three menu items side by side in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        setData();
        refresh();
    }

    public void setData() {
        // The click switch below matches on types 0, 1 and 2, so a new entry needs a matching case
        // there or its tap does nothing.
        List<TaoBaoMenu> data = new ArrayList<>();
        data.add(new TaoBaoMenu(0, "淘宝订单", R.mipmap.mine_taobao_order));
        data.add(new TaoBaoMenu(1, "购物车", R.mipmap.mine_taobao_cart));
        data.add(new TaoBaoMenu(2, "淘宝收藏", R.mipmap.mine_taobao_favorite));

        // Each call installs a new adapter built from a fresh list, replacing any earlier one.
        mRecyclerView.setAdapter(new BaseQuickAdapter<TaoBaoMenu, ItemViewHolder>(R.layout.item_my_taobao, data) {
            @Override
            protected void convert(ItemViewHolder helper, final TaoBaoMenu item) {
                // Each item gets a third of the screen width after 20dp is taken off. For example,
                // with a 1080 px screen and dp2px(20.0F) giving 60, each item is (1080 - 60) / 3 =
                // 340 px.
                helper.itemView.getLayoutParams().width = (DeviceUtils.getScreenWidth() - DensityUtil.dp2px(20.0F)) / 3;
                helper.setText(R.id.my_taobao_title, item.getTitle());
                helper.setImageResource(R.id.my_taobao_logo, item.getLogo());

                // The listener is set again each time the holder is bound, so a recycled holder
                // always acts on the item it currently shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getType()) {
                            case 0:
                                AnalyticsHelper.getInstance().onEvent("tab5_tbdd");
                                // The context is cast to Activity for TradeManager and ShowUtil,
                                // so this view must sit in an Activity context.
                                TradeManager.getInstance().showMyOrders((Activity) MyTaoBaoView.this.getContext());
                                break;
                            case 1:
                                AnalyticsHelper.getInstance().onEvent("gwc_gwc");
                                TradeManager.getInstance().showMyCarts((Activity) MyTaoBaoView.this.getContext());
                                break;
                            case 2:
                                AnalyticsHelper.getInstance().onEvent("tab5_tbsc");
                                ShowUtil.openFavorites((Activity) MyTaoBaoView.this.getContext());
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * The logout text shows only while TradeManager reports a login; call this again after the
     * login state changes elsewhere.
     */
    public void refresh() {
        if (TradeManager.getInstance().isLoggedIn()) {
            mExitTxt.setVisibility(VISIBLE);
        } else {
            mExitTxt.setVisibility(GONE);
        }
    }

    @OnClick(R.id.my_taobao_switch_account_txt)
    public void switchAccountClicked() {
        // Opens the help page at the URL from ApiUrls with a fixed title.
        WebActivity.start(getContext(), "如何更换淘宝账号", ApiUrls.getInstance().getStaticPageUrl());
    }

    @OnClick(R.id.my_taobao_exit_txt)
    public void exitClick() {
        // The fast-click check drops quick repeat taps so that logout is not requested twice.
        if (ClickUtil.isFastClick()) {
            return;
        }

        TradeManager.getInstance().logout(new ItemCallback() {
            @Override
            public void onFailure(int code, String msg) {

            }

            // Only a successful logout hides the logout text.
            @Override
            public void onSuccess(int code) {
                mExitTxt.setVisibility(GONE);
            }
        });
    }
}
