// Stand-in for lany192's Banner library BannerView (JitPack-only): a pager of pictures with a
// title line, auto-advancing every few seconds unless switched off.
package com.lany.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {

    private static final long PLAY_DELAY_MS = 3000;

    private final ViewPager mViewPager;
    private final TextView mTitleView;
    private a_2<?> mAdapter;
    private boolean mAutoPlay = true;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            schedulePlay();
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(0xffffffff);
        mTitleView.setSingleLine(true);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mTitleView.setPadding(padding, padding, padding, padding);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bindTitle(position);
            }
        });
    }

    /**
     * Switches automatic page advance on or off (on by default).
     */
    public void isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        schedulePlay();
    }

    public void setAdapter(a_2<?> adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        bindTitle(0);
        schedulePlay();
    }

    private <T> void bindTitle(int position) {
        @SuppressWarnings("unchecked")
        a_2<T> adapter = (a_2<T>) mAdapter;
        mTitleView.setText(null);
        if (adapter != null && position < adapter.getCount()) {
            adapter.a(mTitleView, adapter.items.get(position));
        }
    }

    private void schedulePlay() {
        removeCallbacks(mPlayTask);
        if (mAutoPlay && mAdapter != null && mAdapter.getCount() > 1 && isAttachedToWindow()) {
            postDelayed(mPlayTask, PLAY_DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }
}
