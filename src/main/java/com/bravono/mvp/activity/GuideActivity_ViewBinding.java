/*
 * Binds GuideActivity's ViewPager field and connects the skip button to gotoNext through a
 * debouncing click listener; unbind undoes both and may run only once.
 */
package com.bravono.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravono.R;

public class GuideActivity_ViewBinding implements Unbinder
{
	private GuideActivity target;

  /**
   * Skip button, kept only so unbind can clear its listener; the activity has no field for it.
   */
  private View skipView;

  @UiThread
	public GuideActivity_ViewBinding(GuideActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GuideActivity_ViewBinding(final GuideActivity target, View source)
	{
		this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'mViewPager'", ViewPager.class);
    // The skip button must exist in the layout even though only its click handler is bound.
    View view = Utils.findRequiredView(source, R.id.guide_skip_btn, "method 'gotoNext'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
        target.gotoNext();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		GuideActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewPager = null;

    skipView.setOnClickListener(null);
    skipView = null;
	}
}
