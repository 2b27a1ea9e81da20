/*
 * Full-screen image viewer. start packs a list of image URLs and a starting index into the intent.
 * init gives the list to a PreviewImageAdapter inside a ViewPager and jumps to the chosen page. It
 * uses its own toolbar layout and turns off the dark status bar mode.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.common.activity.BaseActivity;
import com.bravono.R;
import com.bravono.adapter.PreviewImageAdapter;

import java.util.ArrayList;

public class PreviewImageActivity extends BaseActivity {
    private static final String KEY_IMAGE_URLS = "key_image_urls";
    private static final String KEY_IMAGE_INDEX = "key_image_index";

    @BindView(R.id.preview_image_view_pager)
    ViewPager mViewPager;

    public static void start(Context context, ArrayList<String> imageUrls, int imageIndex) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        // An ArrayList is Serializable, so this resolves to the Serializable overload and is read
        // back with getSerializableExtra.
        intent.putExtra(KEY_IMAGE_URLS, imageUrls);
        intent.putExtra(KEY_IMAGE_INDEX, imageIndex);
        context.startActivity(intent);
    }

    @Override
    protected boolean hasStateBarDarkMode() {
        return false;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_preview_image_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ArrayList<String> imageUrls = (ArrayList) getIntent().getSerializableExtra(KEY_IMAGE_URLS);
        // Defaults to the first page when no index was passed.
        int index = getIntent().getIntExtra(KEY_IMAGE_INDEX, 0);

        PreviewImageAdapter previewImageAdapter = new PreviewImageAdapter(imageUrls);
        mViewPager.setAdapter(previewImageAdapter);
        // Set after the adapter so the page exists. ViewPager clamps an index past the end to the
        // last page.
        mViewPager.setCurrentItem(index);
    }
}
