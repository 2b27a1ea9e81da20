/*
 * Shows a horizontally paged list of pictures at screen width and resizes itself to each picture's
 * aspect ratio, with a row of dot indicators along the bottom. setData copies the list, resets the
 * adapter, the page and the dots, and sizes the pager for the starting picture. While the user
 * swipes, the page-change listener blends the height of the two neighbouring pictures and reports
 * it. A touch listener on the pager tells tag taps, which open a goods page or a search, apart
 * from plain image taps, which go to a click listener. The adapter keeps one image view per
 * position in a map that tag hit-testing also reads.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.manager.AnalyticsHelper;
import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.selsalor.entity.PicInfo;
import com.selsalor.entity.UploadTagInfo;
import com.bravono.R;
import com.bravono.mvp.activity.GoodsDetailActivity;
import com.bravono.mvp.activity.SearchActivity;
import com.bravono.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdaptBannerView extends RelativeLayout {
	private final String TAG = getClass().getSimpleName();
	private ViewPager mViewPager;
	private List<PicInfo> mItems = new ArrayList<PicInfo>();
	private LinearLayout mIndicator;
	/**
	 * Index of the current page, set by setData and onPageSelected; clearPosition zeroes it
	 * without moving the pager.
	 */
	private int mPosition;
	private OnPagerListener mOnPagerListener;
	/**
	 * Last scroll fraction from onPageScrolled; a nonzero value means a swipe is under way, and
	 * both tap paths act only when it is 0. It is reset on page selection and when scrolling goes
	 * idle.
	 */
	private float mViewPagerOffset;
	/**
	 * Position to view cache filled by the adapter; destroyItem does not remove entries, so a
	 * revisited page reuses its view. setData clears it.
	 */
	private HashMap<Integer, TagImageView> mViewMap;
	/**
	 * Largest movement in pixels, on each axis, between down and up that still counts as a tap.
	 */
	private float mOffset = 20;
	private AdaptPagerAdapter mAdapter;
	private OnClickImgListener mOnClickImgListener;
	private float mLastDownX;
	private float mLastDownY;
	/**
	 * Height last passed to setWidthHeight; 0 until the first call.
	 */
	private int picDisplayHeight;
	/**
	 * Read from the layout attribute; when false, a touch on a tag is handled like a plain image
	 * tap.
	 */
	private boolean mIsTagClickable = false;
	/**
	 * Whether the down point hit a tag; this picks which branch handles the matching up event.
	 */
	private boolean isClickTag;

	/**
	 * onChange gets the interpolated size during a swipe; onPageSelected gets the new index and
	 * its item.
	 */
	public interface OnPagerListener {
		public void onChange(int width, int height);

		public void onPageSelected(int which, PicInfo picInfo);
	}

	public AdaptBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	public AdaptBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public AdaptBannerView(Context context) {
		this(context, null);
	}

	private void init(AttributeSet attrs) {
		if (attrs != null) {
			// Reads the first attribute of the AdaptBannerView styleable, defaulting to not
			// clickable.
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AdaptBannerView, 0, 0);
			mIsTagClickable = a.getBoolean(0, false);
		}

		mViewMap = new HashMap<Integer, TagImageView>();
		mIndicator = new LinearLayout(getContext());
		mIndicator.setOrientation(LinearLayout.HORIZONTAL);
		mViewPager = new ViewPager(getContext());
		mAdapter = new AdaptPagerAdapter();
		mViewPager.setAdapter(mAdapter);
		// 调整滑动视图大小
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// 当前图片不是最后一张
				if (position != mItems.size() - 1) {
					// 获取屏幕宽度
					int width = DeviceUtils.getScreenWidth();
					// 获取滑动跨越两张图片的宽高
					int width1 = mItems.get(position).getWidth();
					int height1 = mItems.get(position).getHeight();
					int width2 = mItems.get(position + 1).getWidth();
					int height2 = mItems.get(position + 1).getHeight();
					// 按屏幕宽度计算显示高度
					int height = width1 != 0 ? height1 * width / width1 : 0;
					height = height + (int) (((width2 != 0 ? height2 * width / width2 : 0) - height) * positionOffset);
					setWidthHeight(width, height);
					if (mOnPagerListener != null) {
						mOnPagerListener.onChange(width, height);
					}
					mViewPagerOffset = positionOffset;
				}
			}

			@Override
			public void onPageSelected(int position) {
				mPosition = position;
				resetIndicator(position);
				// 重置滑动标记
				mViewPagerOffset = 0;
				if (mOnPagerListener != null) {
					mOnPagerListener.onPageSelected(position, mItems.get(position));
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == ViewPager.SCROLL_STATE_IDLE) {
					mViewPagerOffset = 0;
				}
			}
		});
		mViewPager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				float x, y;
				x = event.getX();
				y = event.getY();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mLastDownX = x;
					mLastDownY = y;
					//判断下这个地方有不有可用的数据
					UploadTagInfo uploadTagInfo = getClickTag(mLastDownX, mLastDownY);
					if(uploadTagInfo != null){
						isClickTag = true;
					}else{
						isClickTag = false;
					}
					break;
				case MotionEvent.ACTION_UP:

					if(isClickTag && mIsTagClickable){
						// Tests again at the up point, so a tag must be under both the down and
						// the up point.
						UploadTagInfo clickTag = getClickTag(x, y);
						if(clickTag != null){
							isClickTag = false;
							if (mViewPagerOffset == 0) {
								// Type 2 logs an event and opens a goods detail for the tag id;
								// type 1 opens a search for non-empty text. Any other type leaves
								// result false.
								if(clickTag.getType() == 2){ //商品
									AnalyticsHelper.getInstance().onEvent("spxq_dt");
									GoodsDetailActivity.start(getContext(), clickTag.getId());
									result = true;
								}else if(clickTag.getType() == 1){ //标签
									String text = clickTag.getText();
									if(!TextUtils.isEmpty(text)){
										SearchActivity.start(getContext(),text);
									}
									result = true;
								}

							}
						}
					}else{  //假点击处理点击事件
						// A plain tap must move less than mOffset on both axes, have a listener,
						// and not happen mid-swipe. The view passed is the cached view for the
						// current item.
						if (Math.abs(mLastDownX - x) < mOffset && Math.abs(mLastDownY - y) < mOffset && mOnClickImgListener != null && mViewPagerOffset == 0) {
							mOnClickImgListener.onClickImg(mViewMap.get(mViewPager.getCurrentItem()), mViewPager.getCurrentItem());
							result = true;
						}
					}
					break;
				default:
					break;
				}
				return result;
			}
		});
		// The pager is added before the indicator, so the dots draw on top of the pictures.
		addView(mViewPager);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The dots sit 15dp above the bottom edge, centred horizontally.
		params.setMargins(0, 0, 0, DensityUtil.dp2px(15));
		params.addRule(ALIGN_PARENT_BOTTOM);
		params.addRule(CENTER_HORIZONTAL);
		mIndicator.setLayoutParams(params);
		addView(mIndicator);
	}

	/**
	 * 设置宽高
	 */
	private void setWidthHeight(int width, int height) {
		LayoutParams params = new LayoutParams(width, height);
		mViewPager.setLayoutParams(params);
		mViewPager.getLayoutParams().height = height;
		mViewPager.getLayoutParams().width = width;
		getLayoutParams().height = height;
		getLayoutParams().width = width;
		picDisplayHeight = height;
	}

	/**
	 * Rebuilds every dot on each call: one per item, filled at which, with 2.5dp on each side.
	 */
	private void resetIndicator(int which) {
		mIndicator.removeAllViews();
		for (int i = 0; i < mItems.size(); i++) {
			ImageView imageView = new ImageView(getContext());
			if (i == which) {
				imageView.setImageResource(R.drawable.selected_point);
			} else {
				imageView.setImageResource(R.drawable.unselect_point);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			int margin = DensityUtil.dp2px(2.5f);
			params.setMargins(margin, 0, margin, 0);
			imageView.setLayoutParams(params);
			mIndicator.addView(imageView, params);
		}

	}

	public void setData(List<PicInfo> data) {
		setData(data, 0);
	}

	/**
	 * Null or empty data hides the whole view and keeps the old items. Example: screen 1080 and a
	 * first picture of 800x600 give a height of 600 * 1080 / 800 = 810.
	 */
	public void setData(List<PicInfo> data, int which) {
		if (data != null && data.size() > 0) {
			int size = data.size();
			mPosition = which;
			setVisibility(VISIBLE);
			mItems.clear();
			mViewMap.clear();
			mItems.addAll(ImageUtil.fixPicInfoList(data));
			// Setting the adapter again after clearing the map makes the pager build fresh page
			// views for the new items.
			mViewPager.setAdapter(mAdapter);
			mViewPager.setCurrentItem(mPosition, false);
			resetIndicator(mPosition);
			// The dots show only when the incoming list has more than one picture.
			if (size > 1) {
				mIndicator.setVisibility(VISIBLE);
			} else {
				mIndicator.setVisibility(GONE);
			}
			// The initial size is applied only when which is inside the incoming list.
			if(size > 0 && size > mPosition){
				PicInfo picInfo = mItems.get(mPosition);
				int width = DeviceUtils.getScreenWidth();
				int height = 0;
				if(picInfo.getWidth() != 0){
					height = picInfo.getHeight() * width/picInfo.getWidth() ;
				}
				setWidthHeight(width,height);
			}


		} else {
			setVisibility(GONE);
		}
	}

	public void clearPosition() {
		mPosition = 0;
	}

	public void setOnPagerListener(OnPagerListener onPagerListener) {
		mOnPagerListener = onPagerListener;
	}

	/**
	 * Each page object is the view itself, so isViewFromObject compares the view with the object
	 * it returned.
	 */
	private class AdaptPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return view.equals(object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Detaches the view only; its map entry stays, so instantiateItem re-adds the same
			// instance later.
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int which) {
			TagImageView imageView;
			if (mViewMap.get(which) == null) {
				imageView = new TagImageView(getContext());
				mViewMap.put(which, imageView);
			} else {
				imageView = mViewMap.get(which);
			}
			imageView.setData(mItems.get(which));
			container.addView(imageView);
			return imageView;
		}
	}

	public interface OnClickImgListener {
		public void onClickImg(View view, int which);
	}

	public void setOnClickImgListener(OnClickImgListener onClickImgListener) {
		mOnClickImgListener = onClickImgListener;
	}


	public int getPicDisplayHeight() {
		return picDisplayHeight;
	}

	/**
	 * Returns the tag at the point on the current page's cached view, or null. Any exception,
	 * including one from a position with no cached view, also gives null.
	 */
	public UploadTagInfo getClickTag(float x, float y) {
		UploadTagInfo uploadTagInfo = null;
		try {
			TagImageView tagImageView = mViewMap.get(mViewPager.getCurrentItem());

			uploadTagInfo = tagImageView.isTouchingTags(x, y);
		}catch (Exception e){

		}

		return uploadTagInfo;
	}

}
