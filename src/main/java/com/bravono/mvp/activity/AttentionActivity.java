/*
 * Shows a paged list of the users that a given uid follows. AttentionPresenter loads the rows into
 * a MultiAdapter inside a ShowView. start() checks the uid and the login state before launching,
 * and init() reads the uid from the intent extras, builds the list and calls onRetry() for the
 * first load. The presenter drives the view through the AttentionView callbacks, while the
 * ShowView's refresh and load-more gestures call back into the presenter. Login and logout events
 * rebuild the toolbar and reload the list, because the title and the right-hand button depend on
 * whether the uid belongs to the logged-in user.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.adapter.MultiAdapter;
import com.common.manager.AnalyticsHelper;
import com.common.decoration.HorizontalDivider;
import com.common.divider.BaseItem;
import com.common.listener.RefreshMoreListener;
import com.common.util.ClickUtil;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.UserListContract;
import com.bravono.mvp.presenter.AttentionPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 关注
 */
public class AttentionActivity extends BaseExtraActivity implements RefreshMoreListener,UserListContract.AttentionView {

    /**
     * Intent extra key under which start() passes the uid and init() reads it back.
     */
    private static final String KEY_UID = "key_uid";

    @Inject
    AttentionPresenter mPresenter;

    @BindView(R.id.toolbar_right_text_view)
    TextView mRightText;

    @BindView(R.id.show_view)
    ShowView mShowView;

    private MultiAdapter mAdapter;

    /**
     * Uid whose follow list is shown; it stays null when the intent carried no extras.
     */
    private String mUid;

    /**
     * Sends the user to login instead of opening the list when uid is null or empty, or when it
     * equals the stored uid while nobody is logged in. A fast repeated tap is dropped without
     * starting anything.
     */
    public static void start(Context context, String uid){
        if (TextUtils.isEmpty(uid) || (uid.equals(UserInfoStore.getInstance().getUid()) && !UserInfoStore.getInstance().isLoggedIn())){
            LoginActivity.start(context, 1014);
            return;
        }

        if (ClickUtil.isFastClick()){
            return;
        }

        Intent intent = new Intent(context,AttentionActivity.class);
        intent.putExtra(KEY_UID,uid);
        context.startActivity(intent);
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_right_text_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_show_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity finishes, but finish() only schedules the close, so the rest
        // of init still runs with mUid left null.
        if (bundle != null){
            mUid = bundle.getString(KEY_UID);
        }else {
            finish();
        }

        mRightText.setText("添加关注");
        // Must run after mUid is set, because refreshToolbar compares it with the logged-in uid.
        refreshToolbar();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mShowView.setLayoutManager(manager);
        // Draws a one-pixel divider between rows, inset by 15dp converted to pixels.
        mShowView.addItemDecoration(new HorizontalDivider.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(1)
                .margin(DensityUtil.dp2px(15.0F))
                .build());

        mShowView.setOnRefreshMoreListener(this);

        // The adapter starts empty; setItems replaces its data and addItems appends to it.
        mAdapter = new MultiAdapter(new ArrayList<BaseItem>());
        mShowView.setAdapter(mAdapter);

        // The first load goes through the same path as the retry action.
        onRetry();
    }

    @Override
    public void onRetry() {
        mPresenter.search(mUid);
    }

    @OnClick(R.id.toolbar_right_text_view)
    void toolbarRightClick(){
        AnalyticsHelper.getInstance().onEvent("ss_wdgz_tjgz");
        SearchUserActivity.start(self);
    }

    @Override
    public void addItems(List<BaseItem> items) {
        // Appends a further page; a null or empty page leaves the adapter unchanged.
        if (!ListUtil.isEmpty(items)) {
            mAdapter.addData(items);
        }
    }

    @Override
    public void setItems(List<BaseItem> items) {
        mAdapter.setNewData(items);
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
    public List<BaseItem> getItems() {
        // Lets the presenter read the rows currently shown.
        return mAdapter.getData();
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    private void refreshToolbar() {
        // The list counts as the user's own only when someone is logged in and mUid matches the
        // stored uid. In that case it shows the "我的关注" title and the add button; every other case,
        // including a logged-out user, gets "TA的关注" and a hidden button, so only the owner can
        // reach the user search from here.
        if (UserInfoStore.getInstance().isLoggedIn() && !TextUtils.isEmpty(mUid) && mUid.equals(UserInfoStore.getInstance().getUid())){
            setBarTitle("我的关注");
            mRightText.setVisibility(View.VISIBLE);
        }else {
            setBarTitle("TA的关注");
            mRightText.setVisibility(View.GONE);
        }
    }

    /**
     * Both handlers run on the main thread because they touch views; each updates the toolbar
     * first and then reloads through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event){
        refreshToolbar();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event){
        refreshToolbar();
        onRefresh();
    }

}
