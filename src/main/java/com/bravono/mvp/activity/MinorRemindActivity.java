/*
 * Shows a paged list of MinorRemindInfo items for a signed-in user. Once the views are bound, init
 * sets up the ShowView list and asks the injected presenter for the first load. The presenter then
 * drives the screen through the View methods: setItems replaces the list, addItems appends a page,
 * and fail, stop and end set the ShowView's loading state. The refresh and load-more gestures go
 * back to the presenter through RefreshMoreListener. Closing the screen calls markRead, and a
 * LogoutEvent sends the user to login and closes the screen.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.common.listener.RefreshMoreListener;
import com.common.util.ClickUtil;
import com.common.util.ListUtil;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.adapter.MinorRemindAdapter;
import com.bravono.entity.MinorRemindInfo;
import com.bravono.event.LogoutEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.MinorRemindContract;
import com.bravono.mvp.presenter.MinorRemindPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinorRemindActivity extends BaseExtraActivity implements RefreshMoreListener, MinorRemindContract.MinorRemindView {

    @Inject
    MinorRemindPresenter mPresenter;

    @BindView(R.id.minor_remind_show_view)
    ShowView mShowView;

    private MinorRemindAdapter mAdapter;

    /**
     * Signed-in users get the screen unless ClickUtil reports a fast repeat click, in which case
     * nothing opens; signed-out users go to login with code 1008, the same code the logout handler
     * uses.
     */
    public static void start(Context context) {
        if (UserInfoStore.getInstance().isLoggedIn()) {
            if (!ClickUtil.isFastClick()) {
                Intent intent = new Intent(context, MinorRemindActivity.class);
                context.startActivity(intent);
            }
        } else {
            LoginActivity.start(context, 1008);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_minor_remind;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Vertical, not reversed: the first item sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false);
        mShowView.setLayoutManager(layoutManager);
        mShowView.setOnRefreshMoreListener(this);
        // The adapter starts with an empty list and is attached before the first request, so
        // presenter results always have somewhere to land.
        mAdapter = new MinorRemindAdapter(new ArrayList<>());
        mShowView.setAdapter(mAdapter);
        // Reuses the retry path for the first load, so opening the screen and tapping retry make
        // the same refresh call.
        onRetry();
    }

    @Override
    public void onRetry() {
        mPresenter.refresh();
    }

    /**
     * The refresh gesture is wired to the presenter's markReadAndReload, and load-more to loadMore;
     * keep this pairing in step with the presenter if either side changes.
     */
    @Override
    public void onRefresh() {
        mPresenter.markReadAndReload();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    //********************************* View *********************************//
    @Override
    public void addItems(List<MinorRemindInfo> objects) {
        // Pages that ListUtil reports as empty are skipped, so a final empty page leaves the
        // adapter untouched.
        if (!ListUtil.isEmpty(objects))
            mAdapter.addData(objects);
    }

    @Override
    public void setItems(List<MinorRemindInfo> objects) {
        // Replaces the whole list rather than appending to it, as a refresh needs.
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

    /**
     * Gives the presenter the adapter's current data.
     */
    @Override
    public List<MinorRemindInfo> getItems() {
        return mAdapter.getData();
    }
    //********************************* View *********************************//

    @Override
    protected void onDestroy() {
        // An empty id marks every reminder read when the screen closes; no callback is needed.
        mPresenter.markRead("", null);
        super.onDestroy();
    }

    //********************************* EventBus *********************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent object) {
        // Code 1008 matches start(), so after login the user comes back through the same route.
        LoginActivity.start(this, 1008);
        finish();
    }
    //********************************* EventBus *********************************//

}
