/*
 * Builds SettingsPresenter objects from a SettingsActivity provider and a SettingsModel provider.
 * get() hands off to createPresenter(), which queries both providers and returns a new presenter
 * each time. create() builds the factory, and newInstance() calls the constructor directly with
 * objects the caller provides.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.SettingsActivity;
import com.bravono.mvp.model.SettingsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final Provider<SettingsActivity> activityProvider;

  private final Provider<SettingsModel> modelProvider;

  public SettingsPresenterFactory(Provider<SettingsActivity> activityProvider, Provider<SettingsModel> modelProvider) {  
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingsPresenter get() {  
    return createPresenter();
  }
  
  
  
  
  public SettingsPresenter createPresenter(){
    // Nothing is cached here; two calls give two presenters.
    return new SettingsPresenter(activityProvider.get(), modelProvider.get());
  }
  
  public static SettingsPresenterFactory create(Provider<SettingsActivity> activityProvider, Provider<SettingsModel> modelProvider) {  
    return new SettingsPresenterFactory(activityProvider, modelProvider);
  }

  /**
   * Proxies the {@link SettingsPresenter} constructor.
   */
  public static SettingsPresenter newInstance(SettingsActivity view, SettingsModel model) {  
    return new SettingsPresenter(view, model);
  }
}
