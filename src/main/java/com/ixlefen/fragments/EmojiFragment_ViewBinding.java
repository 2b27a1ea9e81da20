/*
 * Connects an EmojiFragment to its inflated layout. The constructor looks up the pager and the
 * five tab buttons, stores them in the fragment's fields, and gives each button a click listener
 * that calls the matching handler. unbind undoes all of this and may run only once.
 */
package com.ixlefen.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlefen.EmojiResourceIds;

public class EmojiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EmojiFragment target;

  /**
   * The button views are also kept here, so unbind can still remove their listeners after the
   * fragment's fields have been cleared.
   */
  private View peopleTab;
  private View natureTab;
  private View objectsTab;
  private View carsTab;
  private View punctuationTab;

  /**
   * Every lookup is required: a view that is missing from source, or of the wrong type, stops
   * binding with an exception whose message carries the given field and method description. The
   * same button view is cast into a field and also given the listener.
   */
  @UiThread
  public EmojiFragment_ViewBinding(final EmojiFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, EmojiResourceIds.id.emojis_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, EmojiResourceIds.id.emojis_tab_1_people, "field 'tab1People' and method 'peopleClicked'");
    target.tab1People = Utils.castView(view, EmojiResourceIds.id.emojis_tab_1_people, "field 'tab1People'", ImageButton.class);
    peopleTab = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid taps do
    // not each call a handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.peopleClicked();
      }
    });
    view = Utils.findRequiredView(source, EmojiResourceIds.id.emojis_tab_2_nature, "field 'tab2Nature' and method 'natureClicked'");
    target.tab2Nature = Utils.castView(view, EmojiResourceIds.id.emojis_tab_2_nature, "field 'tab2Nature'", ImageButton.class);
    natureTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.natureClicked();
      }
    });
    view = Utils.findRequiredView(source, EmojiResourceIds.id.emojis_tab_3_objects, "field 'tab3Objects' and method 'objectsClicked'");
    target.tab3Objects = Utils.castView(view, EmojiResourceIds.id.emojis_tab_3_objects, "field 'tab3Objects'", ImageButton.class);
    objectsTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.objectsClicked();
      }
    });
    view = Utils.findRequiredView(source, EmojiResourceIds.id.emojis_tab_4_cars, "field 'tab4Cars' and method 'carsClicked'");
    target.tab4Cars = Utils.castView(view, EmojiResourceIds.id.emojis_tab_4_cars, "field 'tab4Cars'", ImageButton.class);
    carsTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carsClicked();
      }
    });
    view = Utils.findRequiredView(source, EmojiResourceIds.id.emojis_tab_5_punctuation, "field 'tab5Punctuation' and method 'punctuationClicked'");
    target.tab5Punctuation = Utils.castView(view, EmojiResourceIds.id.emojis_tab_5_punctuation, "field 'tab5Punctuation'", ImageButton.class);
    punctuationTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.punctuationClicked();
      }
    });
  }

  /**
   * Clears the target reference first, then the fragment's six view fields, then each button's
   * listener, so the views no longer hold handlers that call back into the fragment. A second call
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmojiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tab1People = null;
    target.tab2Nature = null;
    target.tab3Objects = null;
    target.tab4Cars = null;
    target.tab5Punctuation = null;

    peopleTab.setOnClickListener(null);
    peopleTab = null;
    natureTab.setOnClickListener(null);
    natureTab = null;
    objectsTab.setOnClickListener(null);
    objectsTab = null;
    carsTab.setOnClickListener(null);
    carsTab = null;
    punctuationTab.setOnClickListener(null);
    punctuationTab = null;
  }
}
