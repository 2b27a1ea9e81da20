/*
 * Shows a swipeable guide of three image pages and then moves to the main screen. start passes an
 * isUpdate flag; init reads it, builds the list of image ids and hands it to GuideAdapter. Both
 * the adapter's start button and the skip button lead to gotoNext.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.ClickUtil;
import com.common.util.LogUtils;
import com.bravono.R;
import com.bravono.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseExtraActivity {

	private static final String KEY_IS_UPDATE = "key_is_update";
	@BindView(R.id.guide_viewpager)
	ViewPager mViewPager;
	private boolean isUpdate;

	/**
	 * Ignores fast repeat clicks so the guide is not opened twice.
	 */
	public static void start(Context context, boolean isUpdate) {
		if (ClickUtil.isFastClick()) {
			return;
		}
		Intent intent = new Intent(context, GuideActivity.class);
		intent.putExtra(KEY_IS_UPDATE, isUpdate);
		context.startActivity(intent);
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_guide;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			isUpdate = bundle.getBoolean(KEY_IS_UPDATE);
		} else {
			LogUtils.warn(TAG, "请检查参数");
			finish();
		}
		List<Integer> resIds = new ArrayList<>();
		// Both branches add the same three images in the same order, so the flag does not change
		// the pages shown.
		if (isUpdate) {
			resIds.add(R.mipmap.first_time_1);
			resIds.add(R.mipmap.first_time_2);
			resIds.add(R.mipmap.first_time_3);
		} else {
			resIds.add(R.mipmap.first_time_1);
			resIds.add(R.mipmap.first_time_2);
			resIds.add(R.mipmap.first_time_3);
		}
		GuideAdapter adapter = new GuideAdapter(self, resIds);
		mViewPager.setAdapter(adapter);
		adapter.setOnStartBtnListener(new GuideAdapter.OnStartBtnListener() {
			@Override
			public void onStartBtnClicked() {
				gotoNext();
			}
		});
	}

	@OnClick(R.id.guide_skip_btn)
	public void gotoNext() {
		MainActivity.start(self);
		finish();
	}
}
