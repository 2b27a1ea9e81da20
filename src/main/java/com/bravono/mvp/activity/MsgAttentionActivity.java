/*
 * Shows a paged, divider-separated list of AttentionInfo items. On open it first zeroes the cached
 * follow count and its detail text in UserInfoStore, and then builds the list and asks the
 * injected presenter for a refresh. The presenter then fills the list through the View methods,
 * while the refresh and load-more gestures go back to it through RefreshMoreListener. Logout sends
 * the user to login and closes the screen.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.common.decoration.HorizontalDivider;
import com.common.listener.RefreshMoreListener;
import com.common.util.ClickUtil;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.adapter.MsgAttentionAdapter;
import com.bravono.entity.AttentionInfo;
import com.bravono.event.LogoutEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.NewAttentionContract;
import com.bravono.mvp.presenter.MsgAttentionPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgAttentionActivity extends BaseExtraActivity implements RefreshMoreListener, NewAttentionContract.AttentionView {

    @Inject
    MsgAttentionPresenter mPresenter;

    @BindView(R.id.msg_attention_show_view)
    ShowView mShowView;

    private MsgAttentionAdapter mAdapter;

    /**
     * Code 1009 is the login request code for this screen and is reused by the logout handler.
     */
    public static void start(Context context) {
        if (UserInfoStore.getInstance().isLoggedIn()){
            if (!ClickUtil.isFastClick()) {
                Intent intent = new Intent(context, MsgAttentionActivity.class);
                context.startActivity(intent);
            }
        }else{
            LoginActivity.start(context, 1009);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_attention;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Clearing the cache before the list loads means MsgActivity's follow row shows zero and
        // no detail when its onResume redraws.
        UserInfoStore.getInstance().setMsgCountFollow(0);
        UserInfoStore.getInstance().setMsgContentFollow("");

        LinearLayoutManager layoutManager = new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false);
        mShowView.setLayoutManager(layoutManager);
        // 1-pixel light grey lines with a 15 dp margin, converted to pixels by DensityUtil.
        mShowView.addItemDecoration(new HorizontalDivider.Builder(self)
                .color(Color.parseColor("#eeeeee"))
                .size(1)
                .margin(DensityUtil.dp2px(15f))
                .build());
        mShowView.setOnRefreshMoreListener(this);
        // The adapter starts empty; the first setItems call from the presenter fills it.
        mAdapter = new MsgAttentionAdapter(new ArrayList<>());
        mShowView.setAdapter(mAdapter);
        // The first load goes through the retry path, so opening the screen and retrying behave
        // alike.
        onRetry();
    }

    @Override
    public void onRetry() {
        mPresenter.refresh();
    }

    /**
     * The refresh gesture calls reload and load-more calls loadMore; this pairing depends on the
     * presenter's behaviour.
     */
    @Override
    public void onRefresh() {
        // Unlike the reminder and comment screens, refresh here calls reload, not
        // markReadAndReload.
        mPresenter.reload();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    //********************************* View *********************************//
    @Override
    public void addItems(List<AttentionInfo> objects) {
        // Pages that ListUtil reports as empty are ignored, so the adapter is not touched.
        if (!ListUtil.isEmpty(objects))
            mAdapter.addData(objects);
    }

    @Override
    public void setItems(List<AttentionInfo> objects) {
        // Replaces the list, as a refresh needs.
        mAdapter.setNewData(objects);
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
    public List<AttentionInfo> getItems() {
        // Gives the presenter the adapter's current data.
        return mAdapter.getData();
    }
    //********************************* View *********************************//

    //********************************* EventBus *********************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent object) {
        LoginActivity.start(this, 1009);
        finish();
    }
    //********************************* EventBus *********************************//

}
