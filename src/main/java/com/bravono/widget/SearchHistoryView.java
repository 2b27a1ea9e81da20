/*
 * Compact view that lists past search keywords. They are stored in preferences as one string, with
 * each keyword followed by ";@" and the newest first. isSearchUser picks one of two preference
 * keys, so user searches and general searches keep separate histories, and each read, save and
 * clear uses the key chosen at call time. saveRecord writes and then calls refreshRecord, which
 * rebuilds the list through read and shows at most five entries. Taps on an entry, on the clear
 * control and on the background are reported through OnSearchHistoryListener.
 */
package com.bravono.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.decoration.HorizontalDivider;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.PreferenceUtils;
import com.common.widget.BaseLayout;
import com.bravono.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryView extends BaseLayout {

    @BindView(R.id.search_history_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Separator written after every keyword, including the last; split drops the trailing empty
     * piece this leaves.
     */
    private final String SPLIT_TAG = ";@";
    private final String SEARCH_HISTORY = "search_history";
    private final String SEARCH_USER_HISTORY = "search_user_history";

    private OnSearchHistoryListener mListener;

    private boolean isSearchUser = false;

    public SearchHistoryView(@NonNull Context context) {
        super(context);
    }

    public SearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_history;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new HorizontalDivider.Builder(getContext())
                .color(Color.parseColor("#eeeeee"))
                .size(1)
                .build());
        // The list is loaded once when the layout is set up.
        refreshRecord();
    }

    public void setIsSearchUser(boolean isSearchUser) {
        this.isSearchUser = isSearchUser;
        // Switching mode reloads the list at once from the other preference key.
        refreshRecord();
    }

    public void refreshRecord() {
        // Each refresh builds a new adapter instead of updating the existing one.
        final List<String> records = read();
        if (!ListUtil.isEmpty(records)) {
            mRecyclerView.setVisibility(VISIBLE);
            mRecyclerView.setAdapter(new BaseQuickAdapter<String, ItemViewHolder>(R.layout.item_search_history, records) {
                @Override
                protected void convert(ItemViewHolder helper, final String item) {
                    helper.setText(R.id.item_search_history_text, item);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                // The captured item is the keyword shown in this row, so the
                                // listener receives the exact stored text.
                                mListener.clickRecord(item);
                            }
                        }
                    });
                }
            });
        } else {
            // With no records the list is hidden, and the listener, if one is already set, is told
            // to hide the history.
            mRecyclerView.setVisibility(GONE);
            if (mListener != null) {
                mListener.hide();
            }
        }
    }

    public boolean isEmpty() {
        return ListUtil.isEmpty(read());
    }

    public void saveRecord(String keyword) {
        // Null or empty keywords are ignored, and nothing is refreshed.
        if (!TextUtils.isEmpty(keyword)) {
            String records;
            if (isSearchUser) {
                records = PreferenceUtils.getDefaultString(SEARCH_USER_HISTORY, "");
            } else {
                records = PreferenceUtils.getDefaultString(SEARCH_HISTORY, "");
            }
            LogUtils.debug(TAG, "保存前搜索记录:" + records);
            // A keyword that is already stored is moved to the front. Example: saving "a" into
            // "b;@a;@" finds "a;@" but not at the start, so ";@a;@" becomes ";@", leaving "b;@",
            // and prepending gives "a;@b;@".
            if (records.contains(keyword + SPLIT_TAG)) {
                // A keyword already at the front needs no change, so nothing is written.
                if (!records.startsWith(keyword + SPLIT_TAG)) {
                    records = records.replace(SPLIT_TAG + keyword + SPLIT_TAG, SPLIT_TAG);
                    StringBuilder sb = new StringBuilder(records);
                    sb.insert(0, keyword + SPLIT_TAG);
                    if(isSearchUser){
                        PreferenceUtils.putDefaultString(SEARCH_USER_HISTORY, sb.toString());
                    }else{
                        PreferenceUtils.putDefaultString(SEARCH_HISTORY, sb.toString());
                    }
                }
            } else {
                // A new keyword is prepended so that it comes first when read.
                StringBuilder sb = new StringBuilder(records);
                sb.insert(0, keyword + SPLIT_TAG);
                if(isSearchUser){
                    PreferenceUtils.putDefaultString(SEARCH_USER_HISTORY, sb.toString());
                }else{
                    PreferenceUtils.putDefaultString(SEARCH_HISTORY, sb.toString());
                }
            }
            // Refreshes even when nothing was written.
            refreshRecord();
        }
    }

    private List<String> read() {
        List<String> records = new ArrayList<>();
        String records_str;
        if (isSearchUser) {
            records_str = PreferenceUtils.getDefaultString(SEARCH_USER_HISTORY, "");
        } else {
            records_str = PreferenceUtils.getDefaultString(SEARCH_HISTORY, "");
        }
        if (!TextUtils.isEmpty(records_str)) {
            // split takes a regular expression; ";@" has no special characters, so it splits on
            // the literal text.
            String[] array = records_str.split(SPLIT_TAG);
            if (array != null && array.length > 0) {
                // only the five most recent records are shown
                if (array.length > 5) {
                    // Copies indexes 0 to 4, which hold the newest keywords because saves prepend.
                    String[] limit = new String[5];
                    System.arraycopy(array, 0, limit, 0, 5);
                    array = limit;
                }
                for (int i = 0; i < array.length; i++) {
                    records.add(array[i]);
                }
            }
        }
        LogUtils.debug(TAG, "搜索记录:" + records_str + " 数量:" + records.size());
        return records;
    }

    @OnClick(R.id.search_history_clear_view)
    void clearBtnClicked() {
        if (isSearchUser) {
            // Clearing empties only the history of the current mode and leaves the other key as it
            // is.
            PreferenceUtils.putDefaultString(SEARCH_USER_HISTORY, "");
        } else {
            PreferenceUtils.putDefaultString(SEARCH_HISTORY, "");
        }
        // With the history now empty, refreshRecord already calls listener.hide before
        // clearRecords is sent below.
        refreshRecord();
        if (mListener != null) {
            mListener.clearRecords();
        }
    }

    public void setOnSearchHistoryListener(OnSearchHistoryListener listener) {
        this.mListener = listener;
    }

    @OnClick(R.id.search_history_bg)
    void bgClicked() {
        // Tapping the background hides this whole view, not just the list.
        hide();
        if (mListener != null) {
            mListener.hide();
        }
    }

    public void show() {
        // Visibility of the whole view follows whether the current mode has stored records, read
        // from preferences on each call.
        if (isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * hide is sent both when the history becomes empty during a refresh and when the background is
     * tapped.
     */
    public interface OnSearchHistoryListener {
        void clickRecord(String record);

        void clearRecords();

        void hide();
    }
}
