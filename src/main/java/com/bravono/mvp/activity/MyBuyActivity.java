/*
 * Shows the logged-in user's bought goods as a list that can be refreshed and paged, optionally in
 * a select mode. start only launches the screen when the user is logged in; otherwise it opens
 * LoginActivity with request code 1010. It also skips the launch when ClickUtil reports a fast
 * click, and passes the select flag as an intent extra. init reads that flag, sets up the
 * empty-state view and the list, then calls onRetry so MyBuyPresenter loads the first page. The
 * list's refresh and load-more callbacks go to the presenter, which calls back through the
 * MyBuyView methods to replace or append adapter data and to update the loading state.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.common.decoration.HorizontalDivider;
import com.common.listener.RefreshMoreListener;
import com.common.util.ClickUtil;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.adapter.MyBuyAdapter;
import com.bravono.entity.GoodsInfo;
import com.bravono.enumerate.MainEnum;
import com.bravono.event.LogoutEvent;
import com.bravono.event.MainEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.GoodsFeedContract;
import com.bravono.mvp.presenter.MyBuyPresenter;
import com.bravono.widget.EmptyContentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBuyActivity extends BaseExtraActivity implements RefreshMoreListener, GoodsFeedContract.MyBuyView {

    /**
     * Intent extra key that carries the select-mode flag from start to init.
     */
    private static final String KEY_SELECT_MODE = "key_is_select_mode";

    @BindView(R.id.custom_toolbar_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.my_buy_show_view)
    ShowView mShowView;
    private MyBuyAdapter mAdapter;
    // 是否进入选择模式 从而匹配不同的交互
    private boolean mSelectMode = false;

    @Inject
    MyBuyPresenter mPresenter;

    /**
     * Opens the screen in normal mode, not select mode.
     */
    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean isSelectMode) {
        // A logged-out user gets the login screen instead. If ClickUtil reports a fast click,
        // nothing happens at all.
        if (UserInfoStore.getInstance().isLoggedIn()) {
            if (!ClickUtil.isFastClick()) {
                Intent intent = new Intent(context, MyBuyActivity.class);
                intent.putExtra(KEY_SELECT_MODE, isSelectMode);
                context.startActivity(intent);
            }
        } else {
            LoginActivity.start(context, 1010);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_buy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getExtras is null when the intent has no extras, and mSelectMode then stays false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSelectMode = bundle.getBoolean(KEY_SELECT_MODE);
        }

        // The empty-buy layout is handed to resetStateView. The returned view is then searched for
        // the EmptyContentView whose button leads back to the main screen.
        View emptyView = resetStateView(R.layout.view_empty_buy, 2);
        EmptyContentView emptyContentView = (EmptyContentView) emptyView.findViewById(R.id.empty_buy_empty_content_view);
        TextView shopshopBtn = emptyContentView.getBtn();
        shopshopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回主页
                MainActivity.start(self);
                // After starting MainActivity, this posts a MainEvent carrying MainEnum.BUY on the
                // default EventBus.
                EventBus.getDefault().post(new MainEvent(MainEnum.BUY));
            }
        });
        // In select mode the back button shows a delete icon and the empty view's button is
        // hidden. Otherwise the button is shown.
        if (mSelectMode) {
            //  不显示 ‘逛逛’ 按钮
            mBackBtn.setImageResource(R.drawable.icon_delete_black);
            shopshopBtn.setVisibility(View.GONE);
        } else {
            shopshopBtn.setVisibility(View.VISIBLE);
        }

        mShowView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 15 dp converted to pixels, used as the divider's margin.
        int dp_Five_Screen_8 = DensityUtil.dp2px(15.0F);
        // A 1-unit light grey divider between rows, inset by that margin.
        mShowView.addItemDecoration(new HorizontalDivider.Builder(this).color(Color.parseColor("#eeeeee")).size(1).margin(dp_Five_Screen_8).build());
        mShowView.setOnRefreshMoreListener(this);

        // The adapter starts empty and is given the select flag. Rows only appear once the
        // presenter calls setItems or addItems.
        mAdapter = new MyBuyAdapter(new ArrayList<>(), mSelectMode);
        mShowView.setAdapter(mAdapter);
        // The first load is triggered only after the adapter and listener are attached, so
        // callbacks have somewhere to land.
        onRetry();
    }

    /**
     * The first load and retries go through presenter.refresh, while pull-to-refresh in onRefresh
     * goes through presenter.reload.
     */
    @Override
    public void onRetry() {
        mPresenter.refresh();
    }

    @Override
    public void addItems(List<GoodsInfo> data) {
        // A null or empty page is ignored, so a blank load-more result leaves the adapter
        // unchanged.
        if (!ListUtil.isEmpty(data)) {
            mAdapter.addData(data);
        }
    }

    @Override
    public void setItems(List<GoodsInfo> data) {
        // Replaces the whole list rather than appending to it.
        mAdapter.setNewData(data);
    }

    @Override
    public void fail() {
        mShowView.loadFail();
    }

    @Override
    public void stop() {
        mShowView.stopLoading();

    }

    @Override
    public void end() {
        mShowView.loadEnd();
    }

    @Override
    public List<GoodsInfo> getItems() {
        return mAdapter.getData();
    }

    @Override
    public void onRefresh() {
        mPresenter.reload();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    /**
     * Delivered on the main thread. It reopens login with the same 1010 code that start uses and
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        LoginActivity.start(self, 1010);
        finish();
    }
}
