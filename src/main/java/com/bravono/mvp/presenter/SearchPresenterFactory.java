/*
 * Supplies SearchPresenter objects by taking a SearchActivity and a SearchModel from their
 * providers on each get() and passing them to the presenter constructor. No presenter is kept
 * between calls. create() and newInstance() are static entry points, the second one without
 * providers.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.SearchActivity;
import com.bravono.mvp.model.SearchModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final Provider<SearchActivity> activityProvider;

  private final Provider<SearchModel> modelProvider;

  public SearchPresenterFactory(Provider<SearchActivity> activityProvider, Provider<SearchModel> modelProvider) {  
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchPresenter get() {  
    return createPresenter();
  }
  
  
  
  
  public SearchPresenter createPresenter(){
    // A new presenter is built on every call; any sharing has to come from the providers.
    return new SearchPresenter(activityProvider.get(), modelProvider.get());
  }
  
  public static SearchPresenterFactory create(Provider<SearchActivity> activityProvider, Provider<SearchModel> modelProvider) {  
    return new SearchPresenterFactory(activityProvider, modelProvider);
  }

  /**
   * Proxies the {@link SearchPresenter} constructor.
   */
  public static SearchPresenter newInstance(SearchActivity view, SearchModel model) {  
    return new SearchPresenter(view, model);
  }
}
