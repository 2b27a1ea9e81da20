/*
 * Shows one goods item's details in a two-column grid with header views, a toolbar that fades from
 * transparent to white as the headers scroll away, and bottom praise, favorite and buy controls.
 * The activity is the view side of a presenter: init reads the id from the intent and calls
 * onRetry, which asks the presenter to load it. The presenter pushes results back through
 * showHeadInfo, setItems or addItems, and stop, end or fail. mInfo, set by showHeadInfo, is the
 * shared record that the star, favorite and buy handlers read and update. Pull-to-refresh,
 * load-more, toolbar taps and login or logout events all lead back into the presenter.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.adapter.MultiAdapter;
import com.common.decoration.GridDivider;
import com.common.divider.BaseItem;
import com.common.listener.DebounceTouchListener;
import com.common.listener.RefreshMoreListener;
import com.common.manager.AnalyticsHelper;
import com.common.util.ClickUtil;
import com.common.util.ColorUtil;
import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.common.util.ListUtil;
import com.common.util.StatusBarUtils;
import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.entity.GoodsMoreInfo;
import com.bravono.event.AddFavoriteGoodsEvent;
import com.bravono.event.CancelFavoriteGoodsEvent;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.interfaces.StringListener;
import com.bravono.manager.ActivityStackManager;
import com.bravono.manager.ReqHelper;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.GoodsDetailContract;
import com.bravono.mvp.presenter.GoodsDetailPresenter;
import com.bravono.utils.ShowUtil;
import com.bravono.widget.EmptyContentView;
import com.bravono.widget.FavoriteView;
import com.bravono.widget.GoodsDetailHeadView;
import com.bravono.widget.GoodsDetailTipHeadView;
import com.bravono.widget.MoreView;
import com.bravono.widget.StarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodsDetailActivity extends BaseExtraActivity implements
		RefreshMoreListener, GoodsDetailContract.GoodsDetailView {

	/**
	 * Intent extra key under which start stores the goods id and init reads it back.
	 */
	private static final String KEY_ID = "key_id";
	@BindView(R.id.goods_detail_toolbar_view)
	View mToolBar;
	@BindView(R.id.goods_detail_title_txt)
	TextView mTitleTxt;
	@BindView(R.id.goods_detail_toolbar_back_view)
	ImageView mBackImg;
	@BindView(R.id.goods_detail_toolbar_more_view)
	MoreView mMoreView;
	@BindView(R.id.goods_detail_show_view)
	ShowView mShowView;
	@BindView(R.id.goods_detail_bottom)
	View mBottomView;
	@BindView(R.id.goods_detail_star_view)
	StarView mStarView;
	@BindView(R.id.goods_detail_favorite_view)
	FavoriteView mFavoriteView;
	@BindView(R.id.goods_detail_buy_btn)
	View mBuyBtn;
	@BindView(R.id.goods_detail_empty_content_view)
	EmptyContentView mEmptyContentView;
	@Inject
	GoodsDetailPresenter mPresenter;
	/**
	 * Goods id from the intent; passed to the presenter on every onRetry.
	 */
	private String mId;
	private GridLayoutManager mGridLayoutManager;
	private MultiAdapter mAdapter;
	private GoodsDetailHeadView mHeadView;
	private GoodsDetailTipHeadView mTipHeadView;
	/**
	 * Last non-null header info from the presenter; the star, favorite and buy handlers read it,
	 * and updateStar and updateFavorite change its flags in place.
	 */
	private GoodsMoreInfo mInfo;

	/**
	 * Does nothing when the id is empty or ClickUtil reports a fast repeat click, so a double tap
	 * does not open two detail screens.
	 */
	public static void start(Context context, String id) {
		if (ClickUtil.isFastClick() || TextUtils.isEmpty(id)) {
			return;
		}
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		intent.putExtra(KEY_ID, id);
		context.startActivity(intent);
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_goods_detail;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		memoryRecycle();
		// The id comes only from the extras written by start; without extras the screen is
		// finished.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mId = bundle.getString(KEY_ID);
		} else {
			finish();
		}

		// Buy button is sized to half the screen width.
		mBuyBtn.getLayoutParams().width = DeviceUtils.getScreenWidth() / 2;

		// Registers this screen with ActivityStackManager; onDestroy removes it again, so the two
		// calls must stay paired.
		ActivityStackManager.getInstance().pushProductDetail(this);

		StatusBarUtils.applyStatusBarPadding(mToolBar);
		// List set-up must come before onRetry, because presenter callbacks write into mAdapter
		// and the header views created there.
		initListView();
		initToolbar();

		onRetry();
	}

	private void initToolbar() {
		// Toolbar taps, filtered through DebounceTouchListener, jump the grid back to the top and
		// then refresh.
		mToolBar.setOnTouchListener(new DebounceTouchListener(
				new DebounceTouchListener.ClickCallback() {
					@Override
					public void onClick(View view) {
						mGridLayoutManager.scrollToPositionWithOffset(0, 0);
						onRefresh();
					}
				}));
	}

	private void initListView() {
		mGridLayoutManager = new GridLayoutManager(self, 2);
		mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
		mShowView.setLayoutManager(mGridLayoutManager);
		mShowView.setOnScrollListener(new ShowView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
											 int newState) {

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				int validFullHeight;
				int currentY;
				// While a header view is still the first visible item, the toolbar colour follows
				// the scroll; once the headers are gone it is forced to fully white.
				if (mGridLayoutManager.findFirstVisibleItemPosition() < mAdapter
						.getHeaderLayoutCount()) {
					// Fade distance is screen width minus toolbar height, falling back to half the
					// screen width if that is not positive; for example, width 1080 and toolbar
					// 200 give 880.
					validFullHeight = DeviceUtils.getScreenWidth()
							- mToolBar.getHeight();
					if (validFullHeight <= 0) {
						validFullHeight = DeviceUtils.getScreenWidth() / 2;
					}
					// Scrolled amount is how far the first child's top has moved above the top of
					// the list.
					currentY = -recyclerView.getChildAt(0).getTop();
					if (currentY <= validFullHeight) {
						// With 880 as the distance, currentY 440 gives 0.5: a half-blended
						// background with white icons and no title. Past 0.8 (704 px here) the
						// icons turn black and the title appears.
						float percent = currentY * 1.0f / validFullHeight;
						if (percent >= 0.0f
								&& percent <= 1.0f) {
							mToolBar.setBackgroundColor(ColorUtil.blendColor(
									self, percent,
									android.R.color.transparent,
									R.color.white));

							if (percent > 0.8) {
								// 全白
								mMoreView.showMoreIconImg(false);
								mBackImg.setImageResource(R.mipmap.back_black);
								mTitleTxt.setVisibility(View.VISIBLE);
							} else {
								mMoreView.showMoreIconImg(true);
								mBackImg.setImageResource(R.mipmap.back_white);
								mTitleTxt.setVisibility(View.GONE);
							}
						}
					} else {
						// 滑动超过了滑动有效距离，全白
						mMoreView.showMoreIconImg(false);
						mToolBar.setBackgroundResource(R.color.white);
						mBackImg.setImageResource(R.mipmap.back_black);
						mTitleTxt.setVisibility(View.VISIBLE);
					}
				} else {
					mMoreView.showMoreIconImg(false);
					mToolBar.setBackgroundResource(R.color.white);
					mBackImg.setImageResource(R.mipmap.back_black);
					mTitleTxt.setVisibility(View.VISIBLE);
				}
			}
		});
		mShowView.setOnRefreshMoreListener(this);
		// Adapter starts empty and the two headers are added in this order, so they come before
		// every goods item; the scroll check and the divider both use the header count.
		mAdapter = new MultiAdapter(new ArrayList<BaseItem>());

		mHeadView = new GoodsDetailHeadView(self);
		mAdapter.addHeaderView(mHeadView);
		mTipHeadView = new GoodsDetailTipHeadView(self);
		mAdapter.addHeaderView(mTipHeadView);

		mShowView.setAdapter(mAdapter);
		// The divider is added only if none exists yet, so running the set-up again does not stack
		// spacing; it gets 15dp spacing and the header count.
		if (mShowView.getItemDecorationCount() < 1) {
			GridDivider itemDecoration = new GridDivider(
					DensityUtil.dp2px(15.0F), mAdapter.getHeaderLayoutCount());
			mShowView.addItemDecoration(itemDecoration);
		}
	}

	/**
	 * Reloads everything for mId; the login and logout handlers call it too, so the screen matches
	 * the new login state.
	 */
	@Override
	public void onRetry() {
		mPresenter.load(mId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the more button's count each time the screen comes back to the front.
		mMoreView.updateCount();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStackManager.getInstance().removeProductDetail(this);
	}

	/**
	 * Appends a page; an empty page only hides the tip header and leaves the existing items in
	 * place.
	 */
	@Override
	public void addItems(List<BaseItem> items) {
		if (!ListUtil.isEmpty(items)) {
			mAdapter.addData(items);
			mTipHeadView.setVisibility(View.VISIBLE);
		} else {
			mTipHeadView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Replaces all items; with an empty list the old items stay, and the tip header turns
	 * INVISIBLE, which keeps its space.
	 */
	@Override
	public void setItems(List<BaseItem> items) {
		if (!ListUtil.isEmpty(items)) {
			mAdapter.setNewData(items);
			mTipHeadView.setVisibility(View.VISIBLE);
		} else {
			mTipHeadView.setVisibility(View.INVISIBLE);
		}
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
	 * Exposes the adapter's live data list to the presenter.
	 */
	@Override
	public List<BaseItem> getItems() {
		return mAdapter.getData();
	}

	@Override
	public void showHeadInfo(GoodsMoreInfo info) {
		// Null info is ignored, leaving the previous mInfo and header untouched.
		if (info != null) {
			mInfo = info;
			mHeadView.setData(info);
			mStarView.setData(info.getPraise(), info.getIs_praise());
			mFavoriteView.setData(info.getFav(), info.getIs_collect());
		}
	}

	/**
	 * Runs after a successful praise: bumps the shown count locally and sets mInfo's praise flag,
	 * so starClicked will not send another praise.
	 */
	@Override
	public void updateStar() {
		mStarView.plusOne();
		mInfo.setIs_praise(1);
	}

	@Override
	public void updateFavorite(boolean isFavorite) {
		if (isFavorite) {
			mFavoriteView.plusOne();
			mInfo.setIs_collect(1);
			EventBus.getDefault().post(new AddFavoriteGoodsEvent());
		} else {
			mFavoriteView.minusOne();
			mInfo.setIs_collect(0);
			EventBus.getDefault().post(new CancelFavoriteGoodsEvent());
		}
	}

	@Override
	public void haveBeenDeletedGoods() {
		// Hides the toolbar, list and bottom bar so only the empty content view is visible.
		mToolBar.setVisibility(View.GONE);
		mShowView.setVisibility(View.GONE);
		mBottomView.setVisibility(View.GONE);
		mEmptyContentView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts the presenter through init and separately reloads user info,
		// updating the more button's count when that returns.
		mPresenter.init();

		ReqHelper.loadUserInfo(new StringListener() {
			@Override
			public void onResult(String msg) {
				mMoreView.updateCount();
			}
		});
	}

	@Override
	public void onLoadMore() {
		// Asks the presenter for the next page.
		mPresenter.reload();
	}

	/**
	 * Login and logout both refresh the more count and reload the goods.
	 */
	@Subscribe
	public void onEvent(LoginSuccessEvent event) {
		mMoreView.updateCount();
		onRetry();
	}

	@Subscribe
	public void onEvent(LogoutEvent event) {
		mMoreView.updateCount();
		onRetry();
	}

	/**
	 * Empty; the toolbar's tap behaviour comes from the touch listener set in initToolbar.
	 */
	@OnClick(R.id.goods_detail_toolbar_view)
	void toolbarClick() {

	}

	@OnClick(R.id.goods_detail_toolbar_back_view)
	void backClick() {
		finish();
	}

	@OnClick(R.id.goods_detail_star_view)
	void starClicked() {
		AnalyticsHelper.getInstance().onEvent("dz_spxq");
		if (!UserInfoStore.getInstance().isLoggedIn()) {
			LoginActivity.start(self);
		} else {
			if (mInfo.getIs_praise() == 0) {
				mPresenter.onPraise(mInfo.getId());
			}
		}
	}

	@OnClick(R.id.goods_detail_favorite_view)
	void favoriteClicked() {
		AnalyticsHelper.getInstance().onEvent("sc_spxq");
		if (!UserInfoStore.getInstance().isLoggedIn()) {
			LoginActivity.start(self);
		} else {
			if (mInfo.getIs_collect() == 0) {
				mPresenter.onFavorite(mInfo.getId());
			} else {
				mPresenter.onRemoveFavorite(mInfo.getId());
			}
		}
	}

	@OnClick(R.id.goods_detail_buy_btn)
	void buyClick() {
		mInfo.setCallback_type(1001);
		ShowUtil.openGoodsDetail(self, mInfo);
	}
}
