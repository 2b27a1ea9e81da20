/*
 * Builds SecurityPresenter objects for injection by pairing a SecurityActivity with a
 * SecurityModel from stored providers. get() delegates to createPresenter(), so each call builds a
 * new presenter. The static create() and newInstance() methods offer construction with providers
 * and without them.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.SecurityActivity;
import com.bravono.mvp.model.SecurityModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityPresenterFactory implements Factory<SecurityPresenter> {
  private final Provider<SecurityActivity> activityProvider;

  private final Provider<SecurityModel> modelProvider;

  public SecurityPresenterFactory(Provider<SecurityActivity> activityProvider, Provider<SecurityModel> modelProvider) {  
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SecurityPresenter get() {  
    return createPresenter();
  }
  
  
  
  
  public SecurityPresenter createPresenter(){
    // Arguments follow the constructor's view-then-model order.
    return new SecurityPresenter(activityProvider.get(), modelProvider.get());
  }
  
  public static SecurityPresenterFactory create(Provider<SecurityActivity> activityProvider, Provider<SecurityModel> modelProvider) {  
    return new SecurityPresenterFactory(activityProvider, modelProvider);
  }

  /**
   * Proxies the {@link SecurityPresenter} constructor.
   */
  public static SecurityPresenter newInstance(SecurityActivity view, SecurityModel model) {  
    return new SecurityPresenter(view, model);
  }
}
