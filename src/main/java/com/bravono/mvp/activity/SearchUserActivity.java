/*
 * User-only search screen: callers who are not logged in are sent to login instead, and the screen
 * shows search history until a search replaces it with a SearchUserFragment. Keywords come from
 * the search button or a history tap, and both go through search, which strips spaces, rejects
 * empty input with a toast, records history and swaps the fragment in. Clearing the field brings
 * the history back.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.ClickUtil;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.fragment.SearchUserFragment;
import com.bravono.widget.EmojiClearEditText;
import com.bravono.widget.SearchHistoryView;

public class SearchUserActivity extends BaseExtraActivity {

    @BindView(R.id.search_user_history_view)
    SearchHistoryView mHistoryView;
    @BindView(R.id.search_user_content)
    View mResultView;
    @BindView(R.id.toolbar_search_input_edit)
    EmojiClearEditText mInputEdit;

    public static void start(Context context) {
        // The login check comes first, so a logged-out caller gets LoginActivity.start(context, 0)
        // even on a fast repeat click.
        if (UserInfoStore.getInstance().isLoggedIn()) {
            if (!ClickUtil.isFastClick()) {
                context.startActivity(new Intent(context, SearchUserActivity.class));
            }
        } else {
            LoginActivity.start(context, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_search_user_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Marks this history view as the user-search one; what the flag changes lies inside
        // SearchHistoryView.
        mHistoryView.setIsSearchUser(true);
        mInputEdit.setAddTextWatcher(new EmojiClearEditText.AddTextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only reacts when the field becomes empty, hiding results and showing history;
                // typing alone never searches.
                if (TextUtils.isEmpty(s)) {
                    mResultView.setVisibility(View.GONE);
                    mHistoryView.show();
                }
            }
        });
        mHistoryView.setOnSearchHistoryListener(new SearchHistoryView.OnSearchHistoryListener() {
            @Override
            public void clickRecord(String word) {
                mInputEdit.setText(word);
                mInputEdit.setSelection(word.length());
                search(word);
            }

            // Left empty: this screen has no hot-search panel to fall back to when records are
            // cleared.
            @Override
            public void clearRecords() {
            }

            @Override
            public void hide() {
                mHistoryView.hide();
                hideSoftInput();
            }
        });
        // The screen opens with history visible and results hidden.
        mResultView.setVisibility(View.GONE);
        mHistoryView.show();
        mInputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike SearchActivity, a tap brings history back only while the field is empty,
                // so shown results stay visible.
                if (TextUtils.isEmpty(mInputEdit.getText().toString())) {
                    mHistoryView.show();
                }
            }
        });
    }

    @OnClick(R.id.toolbar_search_right_text)
    void searchClick() {
        search(mInputEdit.getText().toString());
    }

    private void search(String keyword) {
        // All plain spaces are removed, so " bo b" searches and saves "bob" and "  " only shows
        // the toast.
        String realKey = keyword.replaceAll(" ", "");
        if (TextUtils.isEmpty(realKey)) {
            ToastUtils.showToast("请输入关键字搜索");
        } else {
            mHistoryView.saveRecord(realKey);
            mHistoryView.hide();
            mResultView.setVisibility(View.VISIBLE);
            // Each search replaces the content with a new fragment for the cleaned keyword.
            getSupportFragmentManager().beginTransaction().replace(R.id.search_user_content, SearchUserFragment.newInstance(realKey)).commit();
            hideSoftInput();
        }
    }
}
