// Stand-in for the page adapter of lany192's Banner library (JitPack-only; the app calls it under
// this obfuscated name): one ImageView page per item, bound and clicked through the callbacks below.
package com.lany.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2<T> extends PagerAdapter {

    final List<T> items;

    public a_2(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    /**
     * Binds the item's picture into the page.
     */
    public abstract void a(ImageView imageView, T item);

    /**
     * Binds the item's title into the banner's title line.
     */
    public abstract void a(TextView textView, T item);

    /**
     * Called when the page at position is tapped.
     */
    public abstract void a(int position, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a(position, items.get(position));
            }
        });
        a(imageView, items.get(position));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
