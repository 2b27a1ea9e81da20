/*
 * Shows a list of image addresses as full-screen zoomable pages; tapping any page finishes the
 * hosting screen. Each page's view is created fresh in instantiateItem and removed in destroyItem,
 * with nothing cached between visits.
 */
package com.bravono.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.common.manager.UniversalImageLoader;
import com.common.util.DeviceUtils;
import com.common.widget.TouchImageView;

import java.util.ArrayList;
import java.util.List;

public class PreviewImageAdapter extends PagerAdapter {

    private List<String> mItems = new ArrayList<>();

    public PreviewImageAdapter(List<String> items) {
        mItems = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked for one.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        TouchImageView imageView = new TouchImageView(container.getContext());
        // Width is set to the screen width in pixels and height fills the pager.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(imageView);

        UniversalImageLoader.getInstance().displayImage8(imageView, mItems.get(position));

        // The container's context must be an Activity, since it is cast to one to finish on tap.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) container.getContext()).finish();
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
