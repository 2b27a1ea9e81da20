package com.bravono.mvp.activity;

import android.support.v4.app.Fragment;

import com.common.activity.BaseActivityMembersInjector;
import com.bravono.mvp.presenter.RelatedWorksPresenter;

import dagger.MembersInjector;
import dagger.android.u;

import javax.inject.Provider;

/**
 * Members injector for RelatedWorksActivity: inherited fragment injectors first, then the
 * RelatedWorksPresenter.
 */
public final class RelatedWorksActivityMembersInjector implements MembersInjector<RelatedWorksActivity> {
  private final Provider<u<Fragment>> supportFragmentInjector;
  private final Provider<u<android.app.Fragment>> frameworkFragmentInjector;
  private final Provider<RelatedWorksPresenter> presenterProvider;

  public RelatedWorksActivityMembersInjector(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> frameworkFragmentInjector,
      Provider<RelatedWorksPresenter> presenterProvider) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RelatedWorksActivity> create(
      Provider<u<Fragment>> supportFragmentInjector,
      Provider<u<android.app.Fragment>> frameworkFragmentInjector,
      Provider<RelatedWorksPresenter> presenterProvider) {
    return new RelatedWorksActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(RelatedWorksActivity instance) {
    BaseActivityMembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    BaseActivityMembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
    // One get() per injection; reinjecting the same instance overwrites the earlier presenter.
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment, so mPresenter in RelatedWorksActivity must not be private.
   */
  public static void injectMPresenter(RelatedWorksActivity instance, RelatedWorksPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
