/*
 * Shows the users for one topic id in a four-column ShowView grid, loaded through
 * StarUserPresenter. start passes the topic id as an intent extra, and init reads it back. init
 * then sets up the grid, disables load-more and runs the first search through onRetry. The
 * presenter reads current items with getItems and pushes pages and list states back through the
 * view methods.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.common.decoration.GridDivider;
import com.common.listener.RefreshMoreListener;
import com.common.util.ClickUtil;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.adapter.StarUserAdapter;
import com.bravono.entity.HeadInfo;
import com.bravono.mvp.contract.StarUserContract;
import com.bravono.mvp.presenter.StarUserPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StarUserActivity extends BaseExtraActivity implements RefreshMoreListener, StarUserContract.StarUserView {
	/**
	 * Intent extra key written by start and read back in init.
	 */
	private static final String KEY_TOPIC_ID = "key_topic_id";

	@BindView(R.id.star_usr_recycler_view) ShowView mShowView;

	@Inject StarUserPresenter mPresenter;

	private StarUserAdapter mAdapter;

	private String mTopicId;

	public static void start(Context context, String topicId) {
		if (!ClickUtil.isFastClick()) {
			Intent intent = new Intent(context, StarUserActivity.class);
			intent.putExtra(KEY_TOPIC_ID, topicId);
			context.startActivity(intent);
		}
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_star_user;
	}

	@Override protected void init(Bundle savedInstanceState) {
		// A launch without any extras finishes the activity.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mTopicId = bundle.getString(KEY_TOPIC_ID);
		} else {
			finish();
		}

		// Four columns per row, with 20 dp dividers converted to pixels by DensityUtil.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(self, 4);
		gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
		mShowView.setLayoutManager(gridLayoutManager);
		mShowView.addItemDecoration(new GridDivider(DensityUtil.dp2px(20.0F)));
		mShowView.setOnRefreshMoreListener(this);

		mAdapter = new StarUserAdapter(new ArrayList<>());
		// Load-more is disabled on the view, so paging relies on refresh and retry; onLoadMore
		// still maps to loadMore if it is called.
		mShowView.setLoadMoreEnabled(false);
		mShowView.setAdapter(mAdapter);

		onRetry();
	}

	/**
	 * Retry reruns the search for the stored topic id.
	 */
	@Override public void onRetry() {
		mPresenter.search(mTopicId);
	}

	/**
	 * Empty pages leave the adapter untouched.
	 */
	@Override public void addItems(List<HeadInfo> infos) {
		if (!ListUtil.isEmpty(infos)) {
			mAdapter.addData(infos);
		}
	}

	@Override public void setItems(List<HeadInfo> infos) {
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

	@Override public List<HeadInfo> getItems() {
		return mAdapter.getData();
	}

	@Override public void onRefresh() {
		mPresenter.refresh();
	}

	@Override public void onLoadMore() {
		mPresenter.loadMore();
	}
}
