/*
 * Shows a full-screen pager over one folder's images and lets the user check or uncheck each image
 * against the shared PhotoHelper selection. It is opened through start with a folder and a
 * starting index. The check box, counter and finish label are resynced whenever the page changes.
 * Pressing finish posts a FinishEvent, which the picker grid answers by returning all checked
 * images, and then closes this screen.
 */
package com.bramerel.picker.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.activity.BaseActivity;
import com.common.util.ToastUtils;
import com.bramerel.picker.PhotoHelper;
import com.bramerel.picker.R;
import com.bramerel.picker.adapter.PreviewAdapter;
import com.bramerel.picker.bean.ImageFolder;
import com.bramerel.picker.bean.ImageItem;
import com.bramerel.picker.event.FinishEvent;
import com.bramerel.picker.utils.PickerManager;
import com.bramerel.picker.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BaseActivity {

    /**
     * Intent extra keys written by start and read back in init.
     */
    private static final String PREVIEW_FOLDER = "preview_folder";
    private static final String PREVIEW_INDEX = "preview_index";

    private ImageFolder mImageFolder;
    /**
     * Replaced in init by the folder's own image list; the pages and check toggles index into it
     * by pager position.
     */
    private List<ImageItem> mItems = new ArrayList<>();
    private TextView mCountText;
    private TextView mFinishText;
    private ViewPager mViewPager;
    private ImageView mCheckBox;

    public static void start(Context context, ImageFolder imageFolder, int position) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra(PREVIEW_FOLDER, imageFolder);
        intent.putExtra(PREVIEW_INDEX, position);
        context.startActivity(intent);
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_picker_preview_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mImageFolder = (ImageFolder) getIntent().getSerializableExtra(PREVIEW_FOLDER);
        // Defaults to the first image when no index was passed.
        int position = getIntent().getIntExtra(PREVIEW_INDEX, 0);
        mItems = mImageFolder.getImages();

        mCountText = (TextView) findViewById(R.id.selected_count_text);
        mFinishText = (TextView) findViewById(R.id.selected_finish_text);
        mViewPager = (ViewPager) findViewById(R.id.vp_preview);
        mCheckBox = (ImageView) findViewById(R.id.toolbar_check_text);

        /** 选择完成 */
        findViewById(R.id.selected_finish_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未选中任何图片时，选中当前预览的图片
                if(PhotoHelper.getInstance().selectedSize() < 1) {
                    // If nothing is checked, the image on screen is checked first, so the result
                    // is never empty.
                    PhotoHelper.getInstance().addImageItem(mImageFolder, mItems.get(mViewPager.getCurrentItem()));
                }
                // The grid fragment's FinishEvent subscription returns the checked list and
                // finishes the picker.
                RxBus.getInstance().post(new FinishEvent());
                finish();
            }
        });

        /** 选择框 */
        findViewById(R.id.toolbar_check_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageItem imageItem = mItems.get(mViewPager.getCurrentItem());
                if(PhotoHelper.getInstance().contains(imageItem)) {
                    PhotoHelper.getInstance().removeImageItem(mImageFolder, imageItem);
                    mCheckBox.setBackgroundResource(R.drawable.picker_uncheck);
                } else {
                    int value =  PickerManager.getInstance().getConfig().getMaxValue();
                    // Adding is refused once the count reaches the configured maximum; unchecking
                    // is always allowed.
                    if (PhotoHelper.getInstance().selectedSize() == value) {
                        ToastUtils.showToast("每个动态最多只支持" + value + "张图片哦");
                        return;
                    }
                    PhotoHelper.getInstance().addImageItem(mImageFolder, imageItem);
                    mCheckBox.setBackgroundResource(R.drawable.picker_checked);

                }
                resetSelectedCountText();
            }
        });

        mViewPager.setAdapter(new PreviewAdapter(mItems));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onSelected();
            }
        });
        // Keeps two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(position);
        // Called directly because setCurrentItem to the page already shown, such as 0, fires no
        // onPageSelected.
        onSelected();
    }

    private void onSelected() {
        // Reflects whether the current page's image is checked, then refreshes the counter.
        ImageItem imageItem = mItems.get(mViewPager.getCurrentItem());
        if(PhotoHelper.getInstance().contains(imageItem)) {
            mCheckBox.setBackgroundResource(R.drawable.picker_checked);
        } else {
            mCheckBox.setBackgroundResource(R.drawable.picker_uncheck);
        }
        resetSelectedCountText();
    }

    private void resetSelectedCountText() {
        // The counter shows only for a positive size. The finish label takes one colour with a
        // selection and the other without.
        int size = PhotoHelper.getInstance().selectedSize();
        if (size > 0) {
            mCountText.setText(String.valueOf(size));
            mCountText.setVisibility(View.VISIBLE);
            mFinishText.setTextColor(Color.parseColor("#ff4a52"));
        } else {
            mCountText.setVisibility(View.GONE);
            mFinishText.setTextColor(Color.parseColor("#9da0a4"));
        }
    }
}
