/*
 * Produces PublishPresenter objects for injection, taking the activity and model from the stored
 * providers in get() or from the caller's own objects in newInstance.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.PublishActivity;
import com.bravono.mvp.model.PublishModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PublishPresenterFactory implements Factory<PublishPresenter> {
  private final Provider<PublishActivity> activityProvider;
  private final Provider<PublishModel> modelProvider;

  public PublishPresenterFactory(Provider<PublishActivity> activityProvider, Provider<PublishModel> modelProvider) {  
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PublishPresenter get() {  
    // Both providers are consulted again on each call, activity first, and a brand-new presenter
    // is returned; no result is remembered between calls.
    return new PublishPresenter(activityProvider.get(), modelProvider.get());
  }

  public static PublishPresenterFactory create(Provider<PublishActivity> activityProvider, Provider<PublishModel> modelProvider) {  
    return new PublishPresenterFactory(activityProvider, modelProvider);
  }

  public static PublishPresenter newInstance(PublishActivity activity, PublishModel model) {  
    return new PublishPresenter(activity, model);
  }

}
