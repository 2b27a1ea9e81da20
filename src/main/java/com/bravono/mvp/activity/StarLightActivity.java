/*
 * List screen of StarLightInfo items in a vertical ShowView, paged through StarLightPresenter.
 * init zeroes the like count and like content in UserInfoStore, attaches an empty adapter and
 * requests the first load through onRetry. The presenter reads current items through getItems and
 * reports back through setItems, addItems and the fail, stop and end calls. A logout event sends
 * the user to login and closes the screen.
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
import com.bravono.adapter.StarLightAdapter;
import com.bravono.entity.StarLightInfo;
import com.bravono.event.LogoutEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.StarLightContract;
import com.bravono.mvp.presenter.StarLightPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StarLightActivity extends BaseExtraActivity implements RefreshMoreListener, StarLightContract.StarLightView {
	@BindView(R.id.show_view) ShowView mShowView;

	@Inject StarLightPresenter mPresenter;

	private StarLightAdapter mAdapter;

	/**
	 * Logged-out users are sent to LoginActivity with request code 1011 instead. Logged-in users
	 * open the screen unless isFastClick reports a repeated tap.
	 */
	public static void start(Context context) {
		if (UserInfoStore.getInstance().isLoggedIn()) {
			if (!ClickUtil.isFastClick()) {
				context.startActivity(new Intent(context, StarLightActivity.class));
			}
		} else {
			LoginActivity.start(context, 1011);
		}
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_star_light;
	}

	@Override protected void init(Bundle savedInstanceState) {
		UserInfoStore.getInstance().setMsgCountLike(0);
		UserInfoStore.getInstance().setMsgContentLike("");

		mShowView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
		mShowView.setOnRefreshMoreListener(this);

		mAdapter = new StarLightAdapter(new ArrayList<>());
		mShowView.setAdapter(mAdapter);
		onRetry();
	}

	@Override public void onRetry() {
		mPresenter.refresh();
	}

	/**
	 * ShowView callbacks map to presenter calls as written: the refresh gesture calls loadMore,
	 * load-more calls loadFirstPage, and retry calls refresh.
	 */
	@Override public void onRefresh() {
		mPresenter.loadMore();
	}

	@Override public void onLoadMore() {
		mPresenter.loadFirstPage();
	}

	/**
	 * Pages that ListUtil.isEmpty reports empty are not appended, so the adapter keeps its current
	 * data.
	 */
	@Override public void addItems(List<StarLightInfo> infos) {
		if (!ListUtil.isEmpty(infos)) {
			mAdapter.addData(infos);
		}
	}

	/**
	 * Replaces the adapter's whole list, as for a fresh first page.
	 */
	@Override public void setItems(List<StarLightInfo> infos) {
		mAdapter.setNewData(infos);
	}

	@Override public void fail() {
		mShowView.loadFail();
	}

	@Override public void stop() {
		mShowView.stopLoading();
	}

	@Override public void end() {
		mShowView.loadEnd();
	}

	@Override public List<StarLightInfo> getItems() {
		return mAdapter.getData();
	}

	/**
	 * On logout the screen does not stay open: it sends the user to login with the same 1011 code
	 * and finishes.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LogoutEvent event) {
		LoginActivity.start(this, 1011);
		finish();
	}
}
