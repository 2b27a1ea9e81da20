/*
 * Supplies SearchUserPresenter objects, combining a SearchUserFragment view and a SearchUserModel
 * that are both drawn from providers each time get() is called. createPresenter() does the work
 * and keeps nothing. create() wraps two providers in a new factory, and newInstance() skips them.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.SearchUserFragment;
import com.bravono.mvp.model.SearchUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUserPresenterFactory implements Factory<SearchUserPresenter> {
  private final Provider<SearchUserFragment> fragmentProvider;

  private final Provider<SearchUserModel> modelProvider;

  public SearchUserPresenterFactory(Provider<SearchUserFragment> fragmentProvider, Provider<SearchUserModel> modelProvider) {  
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchUserPresenter get() {  
    return createPresenter();
  }
  
  
  
  
  public SearchUserPresenter createPresenter(){
    // Each call queries both providers again, so the fragment and model are whatever the providers
    // return now.
    return new SearchUserPresenter(fragmentProvider.get(), modelProvider.get());
  }
  
  public static SearchUserPresenterFactory create(Provider<SearchUserFragment> fragmentProvider, Provider<SearchUserModel> modelProvider) {  
    return new SearchUserPresenterFactory(fragmentProvider, modelProvider);
  }

  /**
   * Proxies the {@link SearchUserPresenter} constructor.
   */
  public static SearchUserPresenter newInstance(SearchUserFragment view, SearchUserModel model) {  
    return new SearchUserPresenter(view, model);
  }
}
