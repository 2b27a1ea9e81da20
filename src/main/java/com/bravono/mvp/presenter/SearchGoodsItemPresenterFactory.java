/*
 * Builds SearchGoodsItemPresenter objects for injection, using a SearchGoodsItemFragment rather
 * than an activity as the view and pairing it with a SearchGoodsItemModel. Both come from
 * providers held in final fields. get() delegates to createPresenter(), so every request yields a
 * new presenter. newInstance() is the route for callers that already have both objects.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.fragment.SearchGoodsItemFragment;
import com.bravono.mvp.model.SearchGoodsItemModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchGoodsItemPresenterFactory implements Factory<SearchGoodsItemPresenter> {
  /**
   * The view comes from a fragment provider, so the presenter is bound to the fragment's lifetime
   * rather than an activity's.
   */
  private final Provider<SearchGoodsItemFragment> fragmentProvider;

  private final Provider<SearchGoodsItemModel> modelProvider;

  public SearchGoodsItemPresenterFactory(Provider<SearchGoodsItemFragment> fragmentProvider, Provider<SearchGoodsItemModel> modelProvider) {  
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchGoodsItemPresenter get() {  
    return createPresenter();
  }
  
  
  
  
  public SearchGoodsItemPresenter createPresenter(){
    return new SearchGoodsItemPresenter(fragmentProvider.get(), modelProvider.get());
  }
  
  public static SearchGoodsItemPresenterFactory create(Provider<SearchGoodsItemFragment> fragmentProvider, Provider<SearchGoodsItemModel> modelProvider) {  
    return new SearchGoodsItemPresenterFactory(fragmentProvider, modelProvider);
  }

  /**
   * Proxies the {@link SearchGoodsItemPresenter} constructor.
   */
  public static SearchGoodsItemPresenter newInstance(SearchGoodsItemFragment view, SearchGoodsItemModel model) {  
    return new SearchGoodsItemPresenter(view, model);
  }
}
