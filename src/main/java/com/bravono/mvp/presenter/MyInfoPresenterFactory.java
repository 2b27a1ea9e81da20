/*
 * Creates MyInfoPresenter objects for injection, pairing an activity and a model that come either
 * from the two stored providers in get() or straight from the caller in newInstance.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.MyInfoActivity;
import com.bravono.mvp.model.MyInfoModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyInfoPresenterFactory implements Factory<MyInfoPresenter> {
  private final Provider<MyInfoActivity> activityProvider;
  private final Provider<MyInfoModel> modelProvider;

  public MyInfoPresenterFactory(Provider<MyInfoActivity> activityProvider, Provider<MyInfoModel> modelProvider) {  
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyInfoPresenter get() {  
    // Every call re-queries both providers, activity then model, and wraps the results in a fresh
    // presenter; this class keeps no instance of its own.
    return new MyInfoPresenter(activityProvider.get(), modelProvider.get());
  }

  public static MyInfoPresenterFactory create(Provider<MyInfoActivity> activityProvider, Provider<MyInfoModel> modelProvider) {  
    return new MyInfoPresenterFactory(activityProvider, modelProvider);
  }

  public static MyInfoPresenter newInstance(MyInfoActivity activity, MyInfoModel model) {  
    return new MyInfoPresenter(activity, model);
  }

}
