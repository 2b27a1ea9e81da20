/*
 * Shows the fan list of the user whose id is passed in, with refresh and load-more paging that the
 * presenter drives. init builds an empty list adapter and calls onRetry, which asks FansPresenter
 * to search for that id. The presenter then pushes rows back through setItems and addItems and
 * reports load state through fail, stop and end. The toolbar shows the own-list title and the
 * add-follow button only when the logged-in user views their own fans; login or logout events
 * recompute that and reload.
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
import com.common.decoration.HorizontalDivider;
import com.common.divider.BaseItem;
import com.common.listener.RefreshMoreListener;
import com.common.manager.AnalyticsHelper;
import com.common.util.ClickUtil;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.UserFansContract;
import com.bravono.mvp.presenter.FansPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansActivity extends BaseExtraActivity implements RefreshMoreListener,UserFansContract.FansView {
    private static final String KEY_UID = "key_uid";

    /**
     * An empty id, or the stored user's own id while logged out, opens login with code 1015
     * instead; otherwise the fast-click check stops a repeated tap from opening the list twice.
     */
    public static void start(Context context, String uid) {
        if(TextUtils.isEmpty(uid)||(uid.equals(UserInfoStore.getInstance().getUid())&&!UserInfoStore.getInstance().isLoggedIn())){
            LoginActivity.start(context,1015);
            return;
        }
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(context, FansActivity.class);
            intent.putExtra(KEY_UID, uid);
            context.startActivity(intent);
        }
    }

    private String mUid;

    @BindView(R.id.toolbar_right_text_view)
    TextView mRightText;
    @BindView(R.id.show_view)
    ShowView mShowView;

    private MultiAdapter mAdapter;
    @Inject
    FansPresenter mPresenter;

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
        if (bundle != null) {
            // mUid stays null when no extras were passed; finish() does not return, so the rest of
            // init still runs.
            mUid = bundle.getString(KEY_UID);
        } else {
            finish();
        }

        mRightText.setText("添加关注");

        refreshToolbar();

        mShowView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        // Rows are separated by a grey divider of size 1, inset by 15 dp.
        mShowView.addItemDecoration(new HorizontalDivider.Builder(this)
                .color(Color.parseColor("#eeeeee")).size(1).margin(DensityUtil.dp2px(15.0F))
                .build());
        mShowView.setOnRefreshMoreListener(this);
        mAdapter = new MultiAdapter(new ArrayList<BaseItem>());
        mShowView.setAdapter(mAdapter);
        // Loads the first page right away.
        onRetry();
    }

    @Override
    public void onRetry() {
        mPresenter.search(mUid);
    }

    @OnClick(R.id.toolbar_right_text_view)
    void toolbarRightClick() {
        // Records an analytics event, then opens user search so the user can find people to
        // follow.
        AnalyticsHelper.getInstance().onEvent("ss_wdfs_tjgz");
        SearchUserActivity.start(self);
    }

    @Override
    public void addItems(List<BaseItem> items) {
        // A page that ListUtil reports as empty is skipped rather than handed to the adapter.
        if(!ListUtil.isEmpty(items)){
            mAdapter.addData(items);
        }
    }

    @Override
    public void setItems(List<BaseItem> items) {
        // Replaces all rows, unlike addItems, which appends.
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

    private void refreshToolbar(){
        // Own-list mode needs both a logged-in session and mUid equal to the stored uid; any other
        // case, including a null mUid, hides the add-follow button.
        if(UserInfoStore.getInstance().isLoggedIn()&&(!TextUtils.isEmpty(mUid)&&mUid.equals(UserInfoStore.getInstance().getUid()))){
            setBarTitle("我的粉丝");
            mRightText.setVisibility(View.VISIBLE);
        }else{
            setBarTitle("TA的粉丝");
            mRightText.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        refreshToolbar();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event){
        refreshToolbar();
        onRefresh();
    }

}
