/*
 * Small layout holding one image that shows a favorite state; setData picks the selected or the
 * unselected mipmap. init sets nothing, so the image shows whatever the layout gives it until
 * setData is first called.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.common.widget.BaseLayout;
import com.bravono.R;

public class SelectedView extends BaseLayout {

    @BindView(R.id.status_img)
    ImageView mImageView;

    public SelectedView(@NonNull Context context) {
        super(context);
    }

    public SelectedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_selected;
    }
    @Override
    public void init(@Nullable AttributeSet attrs) {

    }

    /**
     * Requires mImageView to be bound; each call replaces the image resource.
     */
    public void setData(boolean isSelected){
        if(isSelected){
            mImageView.setImageResource(R.mipmap.favorite_selected);
        }else{
            mImageView.setImageResource(R.mipmap.favorite_unselect);
        }
    }
}
