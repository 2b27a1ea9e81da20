/*
 * Hot-search tag strip. init restores the last tag list from default preferences, where it is
 * stored as a JSON array under a fixed key, and passes it to setTags. setTags hides the view for
 * an empty list; otherwise it stores, caches and shows the tags. setTagsNoChangeView does the same
 * storing without touching visibility and without an empty check. show derives visibility from the
 * stored list.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import butterknife.BindView;

import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.PreferenceUtils;
import com.common.widget.BaseLayout;
import com.bravono.R;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

/**
 * 类说明：热门搜索
 */
public class HotSearchView extends BaseLayout {

    @BindView(R.id.hot_search_tag_group)
    TagGroup mTagGroup;

    private List<String> mItems = new ArrayList<>();
    /**
     * Same preference key for every instance, so all hot-search views share one cached list.
     */
    private final String KEY_CACHE = "key_cache";

    public HotSearchView(@NonNull Context context) {
        super(context);
    }

    public HotSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HotSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_hot_search;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        String localItems = PreferenceUtils.getDefaultString(KEY_CACHE, "");
        // Whatever list this parse yields goes to setTags, which hides the view when it is empty.
        List<String> items = JsonUtil.fromJsonArray(String[].class, localItems);
        setTags(items);
    }

    /**
     * 设置推荐标签
     */
    public void setTags(List<String> items) {
        // An empty list only hides the view; the previous items and cache stay, so a later show()
        // can make the old tags visible again.
        if (ListUtil.isEmpty(items)) {
            setVisibility(GONE);
        } else {
            mItems = items;

            //加入本地
            PreferenceUtils.putDefaultString(KEY_CACHE, JsonUtil.toJson(mItems));

            mTagGroup.setTags(items);
            show();
        }
    }

    /**
     * 设置推荐标签,不改变界面显示
     */
    public void setTagsNoChangeView(List<String> items) {
        // With no empty check, an empty or null list here overwrites both the held items and the
        // cache.
        mItems = items;

        //加入本地
        PreferenceUtils.putDefaultString(KEY_CACHE, JsonUtil.toJson(mItems));

        mTagGroup.setTags(items);
    }

    public void setOnTagClickListener(TagGroup.OnTagClickListener onTagClickListener) {
        mTagGroup.setOnTagClickListener(onTagClickListener);
    }

    public void show() {
        if (ListUtil.isEmpty(mItems)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the held list itself, so callers share it with this view.
     */
    public List<String> getItems() {
        return mItems;
    }

    public void hide() {
        setVisibility(GONE);
    }
}
