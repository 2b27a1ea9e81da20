/*
 * Builds SearchTopicPresenter objects for injection from a SearchTopicItemFragment view provider
 * and a SearchTopicModel provider. get() routes through createPresenter(), which queries both
 * providers and calls the constructor, so each call yields a separate presenter. newInstance()
 * builds one from objects the caller already holds.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.SearchTopicItemFragment;
import com.bravono.mvp.model.SearchTopicModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTopicPresenterFactory implements Factory<SearchTopicPresenter> {
  /**
   * The view type is the topic item fragment, which the presenter constructor takes as its view
   * argument.
   */
  private final Provider<SearchTopicItemFragment> fragmentProvider;

  private final Provider<SearchTopicModel> modelProvider;

  public SearchTopicPresenterFactory(Provider<SearchTopicItemFragment> fragmentProvider, Provider<SearchTopicModel> modelProvider) {  
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchTopicPresenter get() {  
    return createPresenter();
  }
  
  
  
  
  public SearchTopicPresenter createPresenter(){
    return new SearchTopicPresenter(fragmentProvider.get(), modelProvider.get());
  }
  
  public static SearchTopicPresenterFactory create(Provider<SearchTopicItemFragment> fragmentProvider, Provider<SearchTopicModel> modelProvider) {  
    return new SearchTopicPresenterFactory(fragmentProvider, modelProvider);
  }

  /**
   * Proxies the {@link SearchTopicPresenter} constructor.
   */
  public static SearchTopicPresenter newInstance(SearchTopicItemFragment view, SearchTopicModel model) {  
    return new SearchTopicPresenter(view, model);
  }
}
