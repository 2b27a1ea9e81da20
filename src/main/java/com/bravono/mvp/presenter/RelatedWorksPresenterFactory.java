/*
 * Supplies RelatedWorksPresenter objects to the injector from a RelatedWorksActivity provider and
 * a RelatedWorksModel provider. Each get() goes through createPresenter() and returns a new
 * presenter, with nothing cached between calls. The static create() builds the factory, and
 * newInstance() calls the presenter constructor directly.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.RelatedWorksActivity;
import com.bravono.mvp.model.RelatedWorksModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelatedWorksPresenterFactory implements Factory<RelatedWorksPresenter> {
  private final Provider<RelatedWorksActivity> activityProvider;

  private final Provider<RelatedWorksModel> modelProvider;

  public RelatedWorksPresenterFactory(Provider<RelatedWorksActivity> activityProvider, Provider<RelatedWorksModel> modelProvider) {  
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RelatedWorksPresenter get() {  
    return createPresenter();
  }
  
  
  
  
  public RelatedWorksPresenter createPresenter(){
    // Java evaluates arguments left to right, so the activity provider is queried before the model
    // provider.
    return new RelatedWorksPresenter(activityProvider.get(), modelProvider.get());
  }
  
  public static RelatedWorksPresenterFactory create(Provider<RelatedWorksActivity> activityProvider, Provider<RelatedWorksModel> modelProvider) {  
    return new RelatedWorksPresenterFactory(activityProvider, modelProvider);
  }

  /**
   * Proxies the {@link RelatedWorksPresenter} constructor.
   */
  public static RelatedWorksPresenter newInstance(RelatedWorksActivity view, RelatedWorksModel model) {  
    return new RelatedWorksPresenter(view, model);
  }
}
