/*
 * Fills the seven view fields of EmptyContentView by id and clears them again on unbind. The
 * one-argument constructor searches the target view itself; the two-argument form searches any
 * given root. Every lookup goes through ButterKnife's required-view helpers, so a layout missing
 * one of these ids, or holding the wrong type, fails at bind time with the field name in the
 * message.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class EmptyContentView_ViewBinding implements Unbinder {
    private EmptyContentView target;

    @UiThread
    public EmptyContentView_ViewBinding(EmptyContentView target){
        this(target,target);
    }

    @UiThread
    public EmptyContentView_ViewBinding(EmptyContentView target, View source){
        // The target is kept so unbind can reach the same fields.
        this.target=target;
        target.mToolbarLayout= Utils.findRequiredView(source,R.id.empty_content_toolbar_layout,"field 'mToolbarLayout'");
        target.mBackImg =Utils.findRequiredViewAsType(source, R.id.empty_content_toolbar_back_img,"field 'mBackImg'", ImageView.class);
        target.mShadowView= Utils.findRequiredView(source,R.id.empty_content_shadow_view,"field 'mShadowView'");
        target.mImg =Utils.findRequiredViewAsType(source, R.id.empty_content_img,"field 'mImg'", ImageView.class);
        target.mMsgTxt =Utils.findRequiredViewAsType(source, R.id.empty_content_msg_text,"field 'mMsgTxt'", TextView.class);
        target.mHintTxt =Utils.findRequiredViewAsType(source, R.id.empty_content_hint_text,"field 'mHintTxt'", TextView.class);
        target.mBtnTxt =Utils.findRequiredViewAsType(source, R.id.empty_content_btn_text,"field 'mBtnTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target was nulled on the first; after unbinding, any use
        // of the bound fields in EmptyContentView meets null.
        EmptyContentView target=this.target;
        if(target==null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target=null;
        target.mToolbarLayout=null;
        target.mBackImg =null;
        target.mShadowView=null;
        target.mImg =null;
        target.mMsgTxt =null;
        target.mHintTxt =null;
        target.mBtnTxt =null;
    }
}
