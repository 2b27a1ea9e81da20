/*
 * Binds FavoriteView's layout, image and text views by id with a type check on each, and nulls
 * them again on unbind; the one-argument constructor searches the view itself.
 */
package com.bravono.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravono.R;

public class FavoriteView_ViewBinding implements Unbinder {
    private FavoriteView target;

    @UiThread
    public FavoriteView_ViewBinding(FavoriteView target){
        this(target,target);
    }

    @UiThread
    public FavoriteView_ViewBinding(FavoriteView target, View source){
        this.target=target;
        target.mFavoriteLayout= Utils.findRequiredViewAsType(source,R.id.favorite_layout,"field 'mFavoriteLayout'", RelativeLayout.class);
        target.mImg =Utils.findRequiredViewAsType(source, R.id.favorite_img,"field 'mImg'", ImageView.class);
        target.mTxt =Utils.findRequiredViewAsType(source, R.id.favorite_txt,"field 'mTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteView target=this.target;
        // A second unbind throws because target was already cleared, and afterwards setCount would
        // meet null views.
        if(target==null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target=null;
        target.mFavoriteLayout=null;
        target.mImg =null;
        target.mTxt =null;
    }
}
