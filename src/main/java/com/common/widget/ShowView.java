/*
 * Composes a vertical LinearLayout from a SwipeRefreshLayout wrapping a RecyclerView and a footer
 * TextView, all built in code. A single mState drives the footer: refresh and loadMore change it
 * from inside, the page-result calls from the caller. Its own scroll listener watches for the
 * bottom and runs before the optional OnScrollListener; layout manager, adapter and decorations go
 * straight to the RecyclerView.
 */
package com.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.listener.RefreshMoreListener;

/**
 * Paged list: a RecyclerView under pull-to-refresh, with a footer line below it for the load-more
 * states. Reaching the bottom while scrolling down asks the RefreshMoreListener for the next page
 * (onLoadMore); pulling down asks for a refresh (onRefresh). The page result comes back through
 * one of three calls: stopLoading (page loaded), loadFail (page failed: the footer offers a retry
 * when it was a next page) and loadEnd (no more pages: load-more stops until the next refresh).
 */
public class ShowView extends LinearLayout {
    /**
     * Footer states: IDLE hides it and allows loading, LOADING and FAILED show it, and ENDED shows
     * the end note only while the user scrolls down at the bottom.
     */
    private static final int IDLE = 0;
    private static final int LOADING = 1;
    private static final int FAILED = 2;
    private static final int ENDED = 3;

    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final TextView mFooterTxt;
    private RefreshMoreListener mListener;
    private OnScrollListener mOnScrollListener;
    /**
     * Checked only when a load starts, so turning it off does not cancel one already under way.
     */
    private boolean mLoadMoreEnabled = true;
    private int mState = IDLE;

    public ShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRecyclerView = new RecyclerView(context);
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 lets the refresh layout take all the height left above the
        // wrap-content footer.
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mFooterTxt = new TextView(context);
        mFooterTxt.setGravity(Gravity.CENTER);
        mFooterTxt.setTextColor(Color.parseColor("#9da0a4"));
        mFooterTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mFooterTxt.setPadding(0, padding, 0, padding);
        mFooterTxt.setVisibility(GONE);
        addView(mFooterTxt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh clears LOADING, FAILED or ENDED first, so paging starts over after the
                // new first page.
                setState(IDLE);
                if (mListener != null) {
                    mListener.onRefresh();
                } else {
                    // Without a listener nothing would call stopLoading, so the spinner is stopped
                    // here.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
        mFooterTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in other states are ignored, so the loading or end text cannot start a
                // second request.
                if (mState == FAILED) {
                    loadMore();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means scrolling toward the end; a FAILED page is not retried here, only
                // through the footer tap.
                if (dy > 0 && isAtEnd(recyclerView)) {
                    if (mState == IDLE) {
                        loadMore();
                    } else if (mState == ENDED) {
                        mFooterTxt.setVisibility(VISIBLE);
                    }
                } else if (dy < 0 && mState == ENDED) {
                    mFooterTxt.setVisibility(GONE);
                }
                // Forwarded after this view's own handling, for every scroll event.
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    /**
     * The list can't scroll further down, or the last row before the adapter's footers shows whole:
     * RecyclerView never reports the end of a list that ends in a footer of no height.
     */
    private static boolean isAtEnd(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!recyclerView.canScrollVertically(1)) {
            return true;
        }
        // Other adapters rely only on canScrollVertically; with no children there is no row to
        // measure.
        if (!(adapter instanceof BaseQuickAdapter) || recyclerView.getChildCount() == 0) {
            return false;
        }
        View last = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        // Example: 21 items of which 1 is a footer give lastRow 19, so the end counts once row 19
        // or the footer is the last child and its bottom sits inside the bottom padding.
        int lastRow = adapter.getItemCount() - 1 - ((BaseQuickAdapter) adapter).getFooterLayoutCount();
        return recyclerView.getChildAdapterPosition(last) >= lastRow
                && last.getBottom() <= recyclerView.getHeight() - recyclerView.getPaddingBottom();
    }

    private void loadMore() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // With no listener, a running refresh or an empty list no next page is asked for; the
        // first page comes through refresh.
        if (!mLoadMoreEnabled || mListener == null || mRefreshLayout.isRefreshing()
                || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // LOADING is set before the call, so a loadFail or stopLoading made synchronously inside
        // onLoadMore still finds the right state.
        setState(LOADING);
        mListener.onLoadMore();
    }

    /**
     * The footer shows while a page loads or after it failed; the end note only once the list is
     * scrolled to its bottom.
     */
    private void setState(int state) {
        mState = state;
        if (state == LOADING) {
            mFooterTxt.setText("正在加载...");
        } else if (state == FAILED) {
            mFooterTxt.setText("加载失败，点击重试");
        } else if (state == ENDED) {
            mFooterTxt.setText("没有更多了");
        }
        // IDLE keeps the old text but hides it; ENDED sets its text yet stays hidden until
        // onScrolled shows it.
        mFooterTxt.setVisibility(state == LOADING || state == FAILED ? VISIBLE : GONE);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.removeItemDecoration(decoration);
    }

    public int getItemDecorationCount() {
        return mRecyclerView.getItemDecorationCount();
    }

    /**
     * Adds an extra listener straight to the RecyclerView, unlike setOnScrollListener, which
     * replaces the single forwarded one.
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.addOnScrollListener(listener);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnRefreshMoreListener(RefreshMoreListener listener) {
        mListener = listener;
    }

    /**
     * False turns off the next-page requests (a single-page list); pull-to-refresh stays.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Starts over before a fresh first page: clears any loading/failed/ended footer state, so
     * next pages can be asked for again.
     */
    public void reset() {
        // Leaves the refresh indicator as it is; only the footer state changes.
        setState(IDLE);
    }

    /**
     * Page loaded: the refresh indicator and the footer go away, and the next page can be asked
     * for (a reloaded first page ends an earlier end).
     */
    public void stopLoading() {
        mRefreshLayout.setRefreshing(false);
        setState(IDLE);
    }

    /**
     * Page failed: a failed next page leaves a retry footer; a failed refresh only stops the
     * indicator.
     */
    public void loadFail() {
        mRefreshLayout.setRefreshing(false);
        // Only a pending next page turns into FAILED; after a refresh the state is already IDLE
        // and stays so.
        if (mState == LOADING) {
            setState(FAILED);
        }
    }

    /**
     * No more pages: next-page requests stop until the next refresh.
     */
    public void loadEnd() {
        mRefreshLayout.setRefreshing(false);
        // Also valid right after a refresh: ENDED then keeps loadMore off even for a short first
        // page.
        setState(ENDED);
    }

    /**
     * Scroll callbacks of the inner RecyclerView.
     */
    public interface OnScrollListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
