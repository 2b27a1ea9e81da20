/*
 * Supplies SetPasswordPresenter objects to the injector. Each get() call passes through
 * createPresenter(), which pulls a SetPasswordActivity and a SetPasswordModel from their providers
 * and calls the constructor, so presenters are never reused. newInstance() covers callers that
 * already hold both objects.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.SetPasswordActivity;
import com.bravono.mvp.model.SetPasswordModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPasswordPresenterFactory implements Factory<SetPasswordPresenter> {
  /**
   * Held rather than resolved at construction, so the activity is looked up only when a presenter
   * is requested.
   */
  private final Provider<SetPasswordActivity> activityProvider;

  private final Provider<SetPasswordModel> modelProvider;

  public SetPasswordPresenterFactory(Provider<SetPasswordActivity> activityProvider, Provider<SetPasswordModel> modelProvider) {  
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetPasswordPresenter get() {  
    return createPresenter();
  }
  
  
  
  
  public SetPasswordPresenter createPresenter(){
    return new SetPasswordPresenter(activityProvider.get(), modelProvider.get());
  }
  
  public static SetPasswordPresenterFactory create(Provider<SetPasswordActivity> activityProvider, Provider<SetPasswordModel> modelProvider) {  
    return new SetPasswordPresenterFactory(activityProvider, modelProvider);
  }

  /**
   * Proxies the {@link SetPasswordPresenter} constructor.
   */
  public static SetPasswordPresenter newInstance(SetPasswordActivity view, SetPasswordModel model) {  
    return new SetPasswordPresenter(view, model);
  }
}
