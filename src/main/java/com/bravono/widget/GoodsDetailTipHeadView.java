/*
 * Static tip header for the goods detail page; it only names view_goods_detail_tip as its layout,
 * and init has nothing to set up.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;

import com.common.widget.BaseLayout;
import com.bravono.R;

public class GoodsDetailTipHeadView extends BaseLayout {


    public GoodsDetailTipHeadView(@NonNull Context context) {
        super(context);
    }

    /**
     * Passes the activity on as a plain Context, just as the first constructor does.
     */
    public GoodsDetailTipHeadView(@NonNull AppCompatActivity context) {
        super(context);
    }

    public GoodsDetailTipHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_tip;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {

    }

}
