/*
 * Pages through a list of images, inflating one zoomable page per position and loading its image
 * into it. Each page is added to the container and returned as its own key, which isViewFromObject
 * matches by identity and destroyItem removes again.
 */
package com.bramerel.picker.adapter;

import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.TouchImageView;
import com.bramerel.picker.R;
import com.bramerel.picker.bean.ImageItem;
import com.bramerel.picker.interfaces.OnImageLoadCompleteListener;
import com.bramerel.picker.utils.PickerManager;

import java.util.ArrayList;
import java.util.List;

public class PreviewAdapter extends PagerAdapter {

    private final String TAG = getClass().getSimpleName();

    /**
     * The initial empty list is replaced by the constructor argument; a null list is tolerated by
     * getCount, which then reports zero pages.
     */
    private List<ImageItem> mItems = new ArrayList<>();

    public PreviewAdapter(List<ImageItem> items) {
        this.mItems = items;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View itemView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_pre, container, false);
        // The load size is half the screen width in both dimensions, e.g. a 1080 px wide screen
        // gives a 540 by 540 request.
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        TouchImageView imageView = itemView.findViewById(R.id.touch_img_view);
        ImageItem imageItem = mItems.get(position);
        // ViewPager expects instantiateItem to attach the page to the container itself.
        container.addView(itemView);
        PickerManager.getInstance().display(imageView, imageItem.getPath(),
                widthPixels / 2, widthPixels / 2, new OnImageLoadCompleteListener() {
                    @Override
                    public void onImageLoadCompleteListener() {
                        // The loading view is looked up inside this page's own view, so only this
                        // page's indicator is hidden.
                        itemView.findViewById(R.id.img_loading_view).setVisibility(View.GONE);
                    }
                });
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
