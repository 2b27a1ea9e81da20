/*
 * Pairs a rounded-corner image with an ImgLoadingView placeholder and configures both from XML
 * attributes. init reads the size, background, corner radius, corner positions and squareness. It
 * then applies the corner settings to the image and passes the size and background to the loading
 * view through reset. setHeight only stores a value, which takes effect at the next reset call.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import butterknife.BindView;

import com.common.util.DensityUtil;
import com.common.widget.BaseLayout;
import com.common.widget.ImgLoadingView;
import com.bravono.R;

public class RoundImgLoadingView extends BaseLayout {

    @BindView(R.id.round_rect_img)
    RoundRectImageView mImg;

    @BindView(R.id.round_img_loading_view)
    ImgLoadingView mLoadingImg;

    /**
     * Without XML attributes these stay at 120 raw pixels. With attributes present, the fallback
     * becomes 120 dp converted to pixels.
     */
    private float mWidth=120;
    private float mHeight=120;
    private Drawable mBackground;

    protected int cornerRadius;
    protected int corners = 3;//圆角位置
    private boolean isSquared = false;//是否是正方形

    public RoundImgLoadingView(@NonNull Context context) {
        super(context);
    }

    public RoundImgLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImgLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public int getLayoutId() {
        return R.layout.view_round_img_loading;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {

        // The default background and a 4 dp radius hold when no attrs are given or an attribute is
        // missing.
        mBackground = getResources().getDrawable(R.drawable.loading_img_default);
        cornerRadius = DensityUtil.dp2px(4.0F);


        if (attrs != null) {
            TypedArray typedArray = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.RoundImgLoadingView, 0, 0);

            // Styleable values are read by index: 3 and 4 give width and height, 5 the background,
            // 1 the radius, 0 the corners and 2 squareness.
            mWidth = typedArray.getDimension(3, DensityUtil.dp2px(120.0F));
            mHeight = typedArray.getDimension(4, DensityUtil.dp2px(120.0F));
            if(typedArray.hasValue(5)){
                mBackground = typedArray.getDrawable(5);
            }
            cornerRadius = (int)typedArray.getDimension(1, cornerRadius);
            corners = typedArray.getInteger(0, 3);
            isSquared = typedArray.getBoolean(2, false);

            // Recycled only after every value has been read, since a recycled TypedArray must not
            // be read again.
            typedArray.recycle();
        }

        // The corner settings reach the image only here; later changes to cornerRadius or corners
        // are not applied again.
        mImg.setCornerRadius(cornerRadius)
                .setCorners(corners)
                .setSquared(isSquared)
                .refreshInvalidate();

        reset();

    }

    public RoundImgLoadingView setHeight(int heightPx){
        this.mHeight = heightPx;
        return this;
    }

    /**
     * Applies the stored background, height and width to the loading view again. It returns this
     * for chaining, as in setHeight(200).reset().
     */
    public RoundImgLoadingView reset(){
        mLoadingImg
                .setLoadingBackground(mBackground)
                .setImgHeight(mHeight)
                .setImgWidth(mWidth)
                .applyLayout();
        return this;
    }

    /**
     * Exposes the image so callers can load content into it directly.
     */
    public RoundRectImageView getImg() {
        return mImg;
    }

}
