/*
 * Shows a count next to an icon and hides itself when the count is zero. init reads four optional
 * styleable values: the count's left margin, its text size and the icon's width and height. It
 * applies them as layout parameters and text size to the two bound children. When no attributes
 * are given, the sizes from the layout file stay.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.util.DensityUtil;
import com.common.widget.BaseLayout;
import com.bravono.R;

public class CommodityBadgeView extends BaseLayout {

    @BindView(R.id.count_txt)
    TextView mCountTxt;
    @BindView(R.id.icon_img)
    ImageView mIconImg;

    /**
     * The margin and icon sizes default to dp values that init converts to pixels. mCountSize is
     * passed to TextView.setTextSize(float), which takes sp.
     */
    private float mCountMarginLeft = 4;
    private float mCountSize = 12;
    private float mIconWidth = 12;
    private float mIconHeight = 10;

    public CommodityBadgeView(@NonNull Context context) {
        super(context);
    }

    public CommodityBadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommodityBadgeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_commodity_bagde;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommodityBadgeView, 0, 0);
            // The margin, icon width and icon height defaults are converted from dp.
            mCountMarginLeft = ta.getDimension(0, DensityUtil.dp2px(mCountMarginLeft));
            // Read as a plain float rather than a dimension, so no density conversion is applied.
            mCountSize = ta.getFloat(1, mCountSize);
            mIconWidth = ta.getDimension(2, DensityUtil.dp2px(mIconWidth));
            mIconHeight = ta.getDimension(3, DensityUtil.dp2px(mIconHeight));
            // New LayoutParams replace the ones from the layout file, so any gravity or weight set
            // there is dropped.
            if (mCountMarginLeft > 0) {
                LinearLayout.LayoutParams countLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                countLP.setMargins((int) mCountMarginLeft, 0, 0, 0);
                mCountTxt.setLayoutParams(countLP);
            }
            if (mCountSize > 0) {
                mCountTxt.setTextSize(mCountSize);
            }
            // Both sizes must be positive. Without attributes they default to 12 by 10 dp.
            if (mIconHeight > 0 && mIconWidth > 0) {
                LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams((int) mIconWidth, (int) mIconHeight);
                mIconImg.setLayoutParams(iconLP);
            }
            ta.recycle();
        }
    }

    public void setCount(int count) {
        // Only exactly zero hides the badge; negative counts are shown as text.
        if (count == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mCountTxt.setText(count + "");
        }
    }
}
