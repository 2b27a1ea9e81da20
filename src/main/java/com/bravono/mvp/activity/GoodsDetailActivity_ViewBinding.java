/*
 * Connects GoodsDetailActivity's view fields and click handlers to the views in its layout, and
 * undoes that in unbind. Each required view is looked up by id under the given root, cast where a
 * specific type is needed, and stored on the target. Five of them also get a
 * DebouncingOnClickListener that forwards to the matching handler. Those clickable views are kept
 * in their own fields, so unbind can clear their listeners after the target's fields are nulled.
 * Binding happens in the constructor, and unbind may run only once.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.ShowView;
import com.bravono.R;
import com.bravono.widget.EmptyContentView;
import com.bravono.widget.FavoriteView;
import com.bravono.widget.MoreView;
import com.bravono.widget.StarView;

public class GoodsDetailActivity_ViewBinding implements Unbinder
{
	/**
	 * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
	 */
	private GoodsDetailActivity target;

  /**
   * Views that hold click listeners, kept apart from the target because unbind clears the target's
   * fields first.
   */
  private View toolbarView;
  private View backView;
  private View starView;
  private View favoriteView;
  private View buyView;

  @UiThread
	public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target)
	{
		// The one-argument form uses the window's decor view as the search root, so every id must
		// be in the activity's own view tree.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source)
	{
		this.target = target;

		View view;
		// findRequiredView fails instead of returning null when the id is missing; the description
		// string names the field and method for that error.
		view = Utils.findRequiredView(source, R.id.goods_detail_toolbar_view, "field 'mToolBar' and method 'toolbarClick'");
    target.mToolBar = view;
    toolbarView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // does not run a handler such as buyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
        target.toolbarClick();
			}
		});
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_txt, "field 'mTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_detail_toolbar_back_view, "field 'mBackImg' and method 'backClick'");
    // castView checks that the view found for the id is an ImageView before it is stored.
    target.mBackImg = Utils.castView(view, R.id.goods_detail_toolbar_back_view, "field 'mBackImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
        target.backClick();
			}
		});
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar_more_view, "field 'mMoreView'", MoreView.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.goods_detail_show_view, "field 'mShowView'", ShowView.class);
    // mBottomView is a plain View, so no cast is needed.
    target.mBottomView = Utils.findRequiredView(source, R.id.goods_detail_bottom, "field 'mBottomView'");
    view = Utils.findRequiredView(source, R.id.goods_detail_star_view, "field 'mStarView' and method 'starClicked'");
    target.mStarView = Utils.castView(view, R.id.goods_detail_star_view, "field 'mStarView'", StarView.class);
    starView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
        target.starClicked();
			}
		});
    view = Utils.findRequiredView(source, R.id.goods_detail_favorite_view, "field 'mFavoriteView' and method 'favoriteClicked'");
    target.mFavoriteView = Utils.castView(view, R.id.goods_detail_favorite_view, "field 'mFavoriteView'", FavoriteView.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
        target.favoriteClicked();
			}
		});
    view = Utils.findRequiredView(source, R.id.goods_detail_buy_btn, "field 'mBuyBtn' and method 'buyClick'");
    target.mBuyBtn = view;
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
        target.buyClick();
			}
		});
    target.mEmptyContentView = Utils.findRequiredViewAsType(source, R.id.goods_detail_empty_content_view, "field 'mEmptyContentView'", EmptyContentView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		GoodsDetailActivity target = this.target;
		// A second call throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolBar = null;
		target.mTitleTxt = null;
		target.mBackImg = null;
		target.mMoreView = null;
		target.mShowView = null;
		target.mBottomView = null;
		target.mStarView = null;
		target.mFavoriteView = null;
		target.mBuyBtn = null;
		target.mEmptyContentView = null;

    // Clearing the listeners stops these views from holding references back to the activity.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    backView.setOnClickListener(null);
    backView = null;
    starView.setOnClickListener(null);
    starView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    buyView.setOnClickListener(null);
    buyView = null;
	}
}
