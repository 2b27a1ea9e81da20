package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.SplashActivity;
import com.bravono.mvp.model.SplashModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new SplashPresenter on each get().
 */
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashActivity> activityProvider;

  private final Provider<SplashModel> modelProvider;

  public SplashPresenterFactory(Provider<SplashActivity> activityProvider, Provider<SplashModel> modelProvider) {  
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashPresenter get() {  
    return createPresenter();
  }
  
  
  
  
  /**
   * Resolves the activity and the model from their providers each time.
   */
  public SplashPresenter createPresenter(){
    return new SplashPresenter(activityProvider.get(), modelProvider.get());
  }
  
  /**
   * Static equivalent of the constructor, for use by generated component code.
   */
  public static SplashPresenterFactory create(Provider<SplashActivity> activityProvider, Provider<SplashModel> modelProvider) {  
    return new SplashPresenterFactory(activityProvider, modelProvider);
  }

  /**
   * Proxies the {@link SplashPresenter} constructor.
   */
  public static SplashPresenter newInstance(SplashActivity view, SplashModel model) {  
    return new SplashPresenter(view, model);
  }
}
