/*
 * Builds MsgCommentPresenter instances for injection: get() draws a fresh activity and model from
 * the two providers stored at construction, while newInstance wraps objects the caller already
 * has.
 */
package com.bravono.mvp.presenter;

import com.bravono.mvp.activity.MsgCommentActivity;
import com.bravono.mvp.model.MsgCommentModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MsgCommentPresenterFactory implements Factory<MsgCommentPresenter> {
  private final Provider<MsgCommentActivity> activityProvider;
  private final Provider<MsgCommentModel> modelProvider;

  public MsgCommentPresenterFactory(Provider<MsgCommentActivity> activityProvider, Provider<MsgCommentModel> modelProvider) {  
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MsgCommentPresenter get() {  
    // Each call asks both providers again, activity first and then model, and returns a new
    // presenter; nothing is cached here, so any sharing depends only on what the providers hand
    // back.
    return new MsgCommentPresenter(activityProvider.get(), modelProvider.get());
  }

  public static MsgCommentPresenterFactory create(Provider<MsgCommentActivity> activityProvider, Provider<MsgCommentModel> modelProvider) {  
    return new MsgCommentPresenterFactory(activityProvider, modelProvider);
  }

  public static MsgCommentPresenter newInstance(MsgCommentActivity activity, MsgCommentModel model) {  
    return new MsgCommentPresenter(activity, model);
  }

}
