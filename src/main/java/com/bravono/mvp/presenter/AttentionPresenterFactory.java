/*
 * Builds AttentionPresenter objects for dependency injection by pairing an AttentionActivity view
 * with an AttentionModel, both taken from providers stored at construction. get() hands off to
 * createPresenter(), so each call builds a new presenter from fresh provider lookups.
 * newInstance() skips the providers for callers that already hold both objects.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.AttentionActivity;
import com.bravono.mvp.model.AttentionModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionPresenterFactory implements Factory<AttentionPresenter> {
  /**
   * Providers are only queried when a presenter is built, never when the factory is constructed.
   */
  private final Provider<AttentionActivity> activityProvider;

  private final Provider<AttentionModel> modelProvider;

  public AttentionPresenterFactory(Provider<AttentionActivity> activityProvider, Provider<AttentionModel> modelProvider) {  
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AttentionPresenter get() {  
    return createPresenter();
  }
  
  
  
  
  public AttentionPresenter createPresenter(){
    return new AttentionPresenter(activityProvider.get(), modelProvider.get());
  }
  
  public static AttentionPresenterFactory create(Provider<AttentionActivity> activityProvider, Provider<AttentionModel> modelProvider) {  
    return new AttentionPresenterFactory(activityProvider, modelProvider);
  }

  /**
   * Proxies the {@link AttentionPresenter} constructor.
   */
  public static AttentionPresenter newInstance(AttentionActivity view, AttentionModel model) {  
    return new AttentionPresenter(view, model);
  }
}
