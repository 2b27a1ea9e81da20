/*
 * Looks up GoodsDetailHeadView's banner and four text views by id with a type check on each, and
 * nulls them again on unbind. The one-argument form searches the view itself, the two-argument
 * form any root; a missing id or wrong type fails with the field name in the message.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lany.banner.BannerView;
import com.bravono.R;

public class GoodsDetailHeadView_ViewBinding implements Unbinder {
    private GoodsDetailHeadView target;

    @UiThread
    public GoodsDetailHeadView_ViewBinding(GoodsDetailHeadView target){
        this(target,target);
    }

    @UiThread
    public GoodsDetailHeadView_ViewBinding(GoodsDetailHeadView target, View source){
        this.target=target;
        // Must be a BannerView because init and setData call its methods directly.
        target.mBannerView= Utils.findRequiredViewAsType(source,R.id.goods_detail_head_banner_view,"field 'mBannerView'", BannerView.class);
        target.mTitleText =Utils.findRequiredViewAsType(source, R.id.goods_detail_head_title_text,"field 'mTitleText'", TextView.class);
        target.mPriceTxt =Utils.findRequiredViewAsType(source, R.id.goods_detail_head_price_text,"field 'mPriceTxt'", TextView.class);
        target.mDetailText =Utils.findRequiredViewAsType(source, R.id.goods_detail_head_detail_text,"field 'mDetailText'", TextView.class);
        target.mVolumeTxt =Utils.findRequiredViewAsType(source, R.id.goods_detail_head_volume_text,"field 'mVolumeTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailHeadView target=this.target;
        // Unbinding twice throws; after it, setData would reach null fields.
        if(target==null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target=null;
        target.mBannerView=null;
        target.mTitleText =null;
        target.mPriceTxt =null;
        target.mDetailText =null;
        target.mVolumeTxt =null;
    }
}
