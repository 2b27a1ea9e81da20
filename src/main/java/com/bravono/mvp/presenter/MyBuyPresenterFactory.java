/*
 * Supplies MyBuyPresenter objects for injection, either lazily through the stored activity and
 * model providers in get() or directly from ready objects through newInstance.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.MyBuyActivity;
import com.bravono.mvp.model.MyBuyModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyBuyPresenterFactory implements Factory<MyBuyPresenter> {
  private final Provider<MyBuyActivity> activityProvider;
  private final Provider<MyBuyModel> modelProvider;

  public MyBuyPresenterFactory(Provider<MyBuyActivity> activityProvider, Provider<MyBuyModel> modelProvider) {  
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyBuyPresenter get() {  
    // A new presenter is built on every call, pulling the activity before the model; repeated
    // calls never return the same presenter unless the providers make it so.
    return new MyBuyPresenter(activityProvider.get(), modelProvider.get());
  }

  public static MyBuyPresenterFactory create(Provider<MyBuyActivity> activityProvider, Provider<MyBuyModel> modelProvider) {  
    return new MyBuyPresenterFactory(activityProvider, modelProvider);
  }

  public static MyBuyPresenter newInstance(MyBuyActivity activity, MyBuyModel model) {  
    return new MyBuyPresenter(activity, model);
  }

}
