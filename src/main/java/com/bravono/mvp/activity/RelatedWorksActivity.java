/*
 * Lets the user pick one work to relate to the work whose id arrives in the launching intent. It
 * shows an alphabetic list with a letter side bar, plus a search box that swaps the list for a
 * three-column grid of matches or for an empty view. The activity only forwards input to the
 * injected presenter: loading, letter lookup, search text, selection, confirm and clear. The view
 * methods below then swap panels, scroll the list or show the current choice. init uses the bound
 * views and the presenter, so both must exist before it runs, and it ends by calling onRetry to
 * start the first load.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.decoration.GridDivider;
import com.common.util.ClickUtil;
import com.common.util.DensityUtil;
import com.common.util.KeyboardUtils;
import com.bravono.R;
import com.bravono.adapter.RelatedWorksAdapter;
import com.bravono.adapter.WorksInfoSearchAdapter;
import com.bravono.entity.WorksInfo;
import com.bravono.entity.WorksItem;
import com.bravono.mvp.contract.WorksSearchContract;
import com.bravono.mvp.presenter.RelatedWorksPresenter;
import com.bravono.widget.EmojiClearEditText;
import com.bravono.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RelatedWorksActivity extends BaseExtraActivity implements WorksSearchContract.RelatedWorksView {
    /**
     * Intent extra key, written by start and read back in init.
     */
    private static final String KEY_WORKS_ID = "key_works_id";
    @BindView(R.id.related_works_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.related_works_side_bar)
    SideBar mSideBar;
    @BindView(R.id.related_works_show_text)
    TextView mShowText;
    @BindView(R.id.toolbar_right_text_view)
    TextView mRightText;
    @BindView(R.id.related_works_search_edit)
    EmojiClearEditText mSearchEdit;
    @BindView(R.id.related_works_selected_text)
    TextView mSelectedText;
    @BindView(R.id.related_works_selected_view)
    View mSelectedView;
    @BindView(R.id.related_works_search_empty_view)
    View mSearchEmptyView;
    @BindView(R.id.related_works_search_result_view)
    View mSearchResultView;
    @BindView(R.id.related_works_search_recycler_view)
    RecyclerView mSearchRecyclerView;
    @BindView(R.id.related_works_list_view)
    View mListContentView;
    @BindView(R.id.related_works_search_empty_hint_text)
    TextView mResultHintText;
    @Inject
    RelatedWorksPresenter mPresenter;
    /**
     * Kept as a field because scrollToPosition needs the layout manager's offset-aware scroll,
     * which RecyclerView itself does not offer.
     */
    private LinearLayoutManager mManager;
    private RelatedWorksAdapter mAdapter;
    /**
     * Stays null when the intent has no extras; the same value is passed to loadWorks on every
     * retry.
     */
    private String mWorkId;

    /**
     * Opens nothing when ClickUtil.isFastClick() returns true.
     */
    public static void start(Context context, String workId) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(context, RelatedWorksActivity.class);
            intent.putExtra(KEY_WORKS_ID, workId);
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean showToolbarShadow() {
        return false;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_right_text_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_related_works;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mWorkId = bundle.getString(KEY_WORKS_ID);
        }
        mRightText.setText(android.R.string.ok);
        // The side bar echoes the touched letter in mShowText; the touch also asks the presenter
        // to find that letter and closes the keyboard so the list is not covered.
        mSideBar.setShowTextView(mShowText);
        mSideBar.setOnTouchLetterListener(new SideBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                mPresenter.locateLetter(letter);
                KeyboardUtils.hideKeyboard(self);
            }
        });
        mManager = new LinearLayoutManager(self);
        mManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        // Starts with an empty list; showListContent later replaces the data in this same adapter
        // instance.
        mAdapter = new RelatedWorksAdapter(new ArrayList<WorksItem>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnSelectedListener(new RelatedWorksAdapter.OnSelectedListener() {
            @Override
            public void onWorksSelected(WorksInfo work) {
                mPresenter.selectWorks(work);
            }
        });
        // Each change, including deleting down to an empty field, sends the whole current text to
        // the presenter rather than just the changed range.
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPresenter.searchWorks(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Search matches use three columns with 10dp gaps converted to pixels; the adapter itself
        // is attached fresh in showSearchResult.
        mSearchRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mSearchRecyclerView.addItemDecoration(new GridDivider(DensityUtil.dp2px(10.0F)));
        // Any scroll state change on the main list, such as a drag starting, hides the soft
        // keyboard.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftInput();
            }
        });
        onRetry();
    }

    @Override
    public void onRetry() {
        // Called once from init and again on retry, always with the same mWorkId.
        mPresenter.loadWorks(mWorkId);
    }

    @Override
    public void showListContent(List<WorksItem> data) {
        mAdapter.setNewData(data);
        mSearchEmptyView.setVisibility(View.GONE);
        mSearchResultView.setVisibility(View.GONE);
        mListContentView.setVisibility(View.VISIBLE);
        mSideBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToPosition(int position) {
        // An offset of 0 aligns the item's top with the top of the list; for example, locating
        // letter "C" puts its first row at the top instead of just scrolling it into view.
        mManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void showSelectedInfo(WorksInfo work) {
        // The selected chip and mResultHintText are shown together here and hidden together in
        // clearSelectedView.
        mSelectedView.setVisibility(View.VISIBLE);
        mSelectedText.setText(String.format("%s", work.getTitle()));
        mResultHintText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchEmpty() {
        mSearchEmptyView.setVisibility(View.VISIBLE);
        mSearchResultView.setVisibility(View.GONE);
        mListContentView.setVisibility(View.GONE);
        mSideBar.setVisibility(View.GONE);
    }

    @Override
    public void showSearchResult(List<WorksInfo> data) {
        // A new adapter is built for every result set, so the selection listener must be wired
        // again each time; it routes to the same selectWorks call the main list uses.
        WorksInfoSearchAdapter adapter = new WorksInfoSearchAdapter(data);
        adapter.setOnSelectedListener(new WorksInfoSearchAdapter.OnSelectedListener() {
            @Override
            public void onSelected(WorksInfo work) {
                mPresenter.selectWorks(work);
            }
        });
        mSearchRecyclerView.setAdapter(adapter);
        mSearchEmptyView.setVisibility(View.GONE);
        mSearchResultView.setVisibility(View.VISIBLE);
        mListContentView.setVisibility(View.GONE);
        mSideBar.setVisibility(View.GONE);
    }

    @Override
    public void clearSelectedView() {
        mSelectedView.setVisibility(View.GONE);
        mResultHintText.setVisibility(View.GONE);
    }

    @OnClick(R.id.toolbar_right_text_view)
    void onOkBtnClick() {
        // Confirmation goes to the presenter first, then the keyboard is hidden.
        mPresenter.confirmSelected();
        hideSoftInput();
    }

    @OnClick(R.id.related_works_selected_view)
    void clearSelectedClick() {
        // Tapping the shown selection asks the presenter to drop it.
        mPresenter.clearSelected();
    }

}
