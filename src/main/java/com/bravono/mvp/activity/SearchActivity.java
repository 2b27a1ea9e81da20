/*
 * Search screen with three panels in one layout: hot search tags, search history and a tabbed
 * result area that holds one fragment per tab (topics, goods, users). The launch intent supplies a
 * starting tab and keyword; a non-empty keyword searches at once, otherwise hot tags are requested
 * from the presenter. doSearch sends a keyword to the presenter and saves it in history, and the
 * contract methods below switch panels. Tab index 2 hides hot tags, so every method that shows
 * mHotSearchView checks the tab again afterwards.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.fragment.BaseFragment;
import com.common.manager.AnalyticsHelper;
import com.common.util.ClickUtil;
import com.common.util.KeyboardUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.mvp.contract.HotSearchContract;
import com.bravono.mvp.fragment.SearchGoodsFragment;
import com.bravono.mvp.fragment.SearchTopicFragment;
import com.bravono.mvp.fragment.SearchUserFragment;
import com.bravono.mvp.presenter.SearchPresenter;
import com.bravono.widget.EmojiClearEditText;
import com.bravono.widget.HotSearchView;
import com.bravono.widget.SearchHistoryView;
import com.bravono.widget.SearchTabView;

import java.util.List;

import javax.inject.Inject;

import me.gujun.android.taggroup.TagGroup;

public class SearchActivity extends BaseExtraActivity implements HotSearchContract.SearchViewContract {

    @BindView(R.id.toolbar_search_input_edit)
    EmojiClearEditText mInputEdit;
    @BindView(R.id.search_hot_search_view)
    HotSearchView mHotSearchView;
    @BindView(R.id.search_history_view)
    SearchHistoryView mHistoryView;
    @BindView(R.id.search_result_view)
    View mResultView;
    @BindView(R.id.search_result_tab_layout)
    SearchTabView mTabLayout;
    @BindView(R.id.search_toolbar_shadow)
    View mShadowView;
    @Inject
    SearchPresenter mPresenter;
    private static final String KEY_SEARCH_KEYWORD = "key_search_keyword";
    private static final String KEY_TAB_INDEX = "key_tab_index";
    /**
     * Starting tab from the intent, 0 when the extra is absent; showFragment maps 0 to topics, 1
     * to goods and anything else to users.
     */
    private int mTabIndex;

    @Override
    protected boolean showToolbarShadow() {
        return false;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_search_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Passes an empty keyword, so init loads hot tags instead of searching.
     */
    public static void start(Context context, int tabIndex) {
        start(context, tabIndex, "");
    }

    /**
     * A keyword search always opens on tab 0.
     */
    public static void start(Context context, String keyword) {
        start(context, 0, keyword);
    }

    public static void start(Context context, int tabIndex, String keyword) {
        // Opens nothing when ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra(KEY_TAB_INDEX, tabIndex);
            intent.putExtra(KEY_SEARCH_KEYWORD, keyword);
            context.startActivity(intent);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Stays empty when there are no extras, which sends init down the hot-search branch below.
        String keyword = "";
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mTabIndex = bundle.getInt(KEY_TAB_INDEX);
            keyword = bundle.getString(KEY_SEARCH_KEYWORD);
            mInputEdit.setText(keyword);
            // Puts the cursor after the prefilled keyword.
            mInputEdit.setSelection(keyword.length());
        } else {
            finish();
        }
        // Only reacts when the field becomes empty: with no history it shows the hot panel,
        // otherwise the history panel. Typing text does not search; searches start from the
        // button, a hot tag or a history record.
        mInputEdit.setAddTextWatcher(new EmojiClearEditText.AddTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    if (mHistoryView.isEmpty()) {
                        mResultView.setVisibility(View.GONE);
                        mShadowView.setVisibility(View.VISIBLE);
                        mHotSearchView.show();
                        mHistoryView.hide();
                        if(mTabIndex == 2){
                            mHotSearchView.hide();
                        }
                    } else {
                        showHistoryView();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Tapping the field brings back the history panel even while results are shown.
        mInputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHistoryView();
            }
        });
        mTabLayout.setCurrentIndex(mTabIndex);
        // With a keyword, results come first and initHotSearch is called; otherwise
        // loadHotSearch(true) loads the hot panel.
        if (!TextUtils.isEmpty(keyword)) {
            doSearch(keyword);
            mPresenter.initHotSearch();
        } else {
            mPresenter.loadHotSearch(true);
        }

        // the user tab shows no hot search and opens the keyboard after a short delay
        if(mTabIndex == 2){
            mHotSearchView.hide();
           new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                   KeyboardUtils.showKeyboard(mInputEdit);
               }
           },500);
        }else{
            mHotSearchView.show();
        }


    }

    @Override
    public void onRetry() {
        // Retry passes whether history is empty, matching what clearRecords sends.
        mPresenter.loadHotSearch(mHistoryView.isEmpty());
    }

    @Override
    public void showHotSearchView(List<String> hotTags) {
        // The tag listener is attached again on every call. A tap reports all shown tags plus the
        // tapped one to analytics, fills the field with the tag and searches it.
        mHotSearchView.setTags(hotTags);
        mResultView.setVisibility(View.GONE);
        mShadowView.setVisibility(View.VISIBLE);
        mHotSearchView.show();
        mHistoryView.hide();
        mHotSearchView.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                AnalyticsHelper.getInstance().trackSearchResult(mHotSearchView.getItems(), tag);
                mInputEdit.setText(tag);
                mInputEdit.setSelection(tag.length());
                doSearch(tag);
            }
        });

        if(mTabIndex == 2){
            mHotSearchView.hide();
        }
    }

    @Override
    public void showResultView(final String keyword) {
        // The listener captures this keyword, so switching tabs rebuilds that tab's fragment for
        // the same keyword until the next showResultView replaces the listener.
        mTabLayout.setOnSearchTabListener(new SearchTabView.OnSearchTabListener() {
            @Override
            public void onCurrentTab(int index) {
                showFragment(index, keyword);
            }
        });
        // The current tab's fragment is built right away rather than waiting for a tab change.
        showFragment(mTabLayout.getCurrentIndex(), keyword);
        mResultView.setVisibility(View.VISIBLE);
        mShadowView.setVisibility(View.GONE);
        mHotSearchView.hide();
        mHistoryView.hide();
        hideSoftInput();

    }

    @Override
    public void showHistoryView() {
        // The history listener is replaced on every show. clearRecords reloads hot search with the
        // now-current empty state, and hide also closes the keyboard.
        mHistoryView.setOnSearchHistoryListener(new SearchHistoryView.OnSearchHistoryListener() {
            @Override
            public void clickRecord(String word) {
                mInputEdit.setText(word);
                mInputEdit.setSelection(word.length());
                doSearch(word);
            }

            @Override
            public void clearRecords() {
                mPresenter.loadHotSearch(mHistoryView.isEmpty());
            }

            @Override
            public void hide() {
                mHistoryView.hide();
                KeyboardUtils.hideKeyboard(self);
            }
        });
        mResultView.setVisibility(View.GONE);
        mShadowView.setVisibility(View.VISIBLE);
        mHotSearchView.show();
        mHistoryView.show();

        if(mTabIndex == 2){
            mHotSearchView.hide();
        }
    }

    @OnClick(R.id.toolbar_search_right_text)
    void onSearchBtnClick() {
        // Every plain space is removed before the empty check, so "a b" searches "ab" and "   "
        // shows a prompt toast.
        String keyword = mInputEdit.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入关键字搜索");
        } else {
            doSearch(keyword);
        }
    }

    /**
     * Every search path ends here: the presenter searches, the keyword is saved to history as
     * given, and the keyboard is closed.
     */
    private void doSearch(String keyword) {
        mPresenter.search(keyword);
        mHistoryView.saveRecord(keyword);
        hideSoftInput();
    }

    @Override
    public void showFragment(int index, String keyword) {
        BaseFragment fragment;
        // Index 0 gives topics, 1 gives goods, and any other value gives users.
        if (index == 0) {
            fragment = SearchTopicFragment.newInstance(keyword);
        } else if (index == 1) {
            fragment = SearchGoodsFragment.newInstance(keyword);
        } else {
            fragment = SearchUserFragment.newInstance(keyword);
        }
        // replace keeps a single result fragment in the container, and a new instance is created
        // on each call, even for the same tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.search_result_fragment_view, fragment).commit();
    }

    @Override
    public void intiHotSearchView(List<String> hotTags) {
        // Updates the tags without changing which panel is visible, so shown results stay in
        // place.
        mHotSearchView.setTagsNoChangeView(hotTags);
    }

    @Override
    public void onCustomBackPressed() {
        // The keyboard is closed before the base back handling runs.
        hideSoftInput();
        super.onCustomBackPressed();
    }
}
