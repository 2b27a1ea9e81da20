/*
 * Registers app activities with dagger-android. For each @ContributesAndroidInjector method,
 * Dagger generates an activity-scoped subcomponent for the returned activity type and enters its
 * injector factory in the map read by AndroidInjectionModule, keyed by the activity class. The
 * methods are never called and only their signatures matter, so their order is irrelevant. A new
 * activity is added by copying one method and changing the type. An activity is injected only when
 * it asks dagger-android to inject it, and each generated subcomponent can use the bindings of
 * AppComponent.
 */
package com.bravono.di.module;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.AttentionActivity;
import com.bravono.mvp.activity.BCWebActivity;
import com.bravono.mvp.activity.BindMobileActivity;
import com.bravono.mvp.activity.CateDetailActivity;
import com.bravono.mvp.activity.CategoryActivity;
import com.bravono.mvp.activity.CompleteInfoActivity;
import com.bravono.mvp.activity.CropImageActivity;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.mvp.activity.EditPictureActivity;
import com.bravono.mvp.activity.FansActivity;
import com.bravono.mvp.activity.FavoriteActivity;
import com.bravono.mvp.activity.FixPasswordActivity;
import com.bravono.mvp.activity.GoodsDetailActivity;
import com.bravono.mvp.activity.GuideActivity;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.MinorRemindActivity;
import com.bravono.mvp.activity.MsgActivity;
import com.bravono.mvp.activity.MsgAttentionActivity;
import com.bravono.mvp.activity.MsgCommentActivity;
import com.bravono.mvp.activity.MyBuyActivity;
import com.bravono.mvp.activity.MyInfoActivity;
import com.bravono.mvp.activity.PublishActivity;
import com.bravono.mvp.activity.RelatedWorksActivity;
import com.bravono.mvp.activity.SearchActivity;
import com.bravono.mvp.activity.SearchUserActivity;
import com.bravono.mvp.activity.SecurityActivity;
import com.bravono.mvp.activity.SetPasswordActivity;
import com.bravono.mvp.activity.SettingsActivity;
import com.bravono.mvp.activity.SplashActivity;
import com.bravono.mvp.activity.StarLightActivity;
import com.bravono.mvp.activity.StarUserActivity;
import com.bravono.mvp.activity.VideoActivity;
import com.bravono.mvp.activity.WebActivity;
import com.bravono.mvp.activity.WorksActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Abstract because it only declares binding methods; Dagger never creates an instance of it.
 */
@Module
public abstract class ActivityModule {
    @ActivityScope
    @ContributesAndroidInjector
    abstract StarUserActivity bindStarUserActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract MinorRemindActivity bindMinorRemindActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract MsgCommentActivity bindMsgCommentActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract MyBuyActivity bindMyBuyActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract EditPictureActivity bindEditPictureActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract PublishActivity bindPublishActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract RelatedWorksActivity bindRelatedWorksActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract CompleteInfoActivity bindCompleteInfoActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract BCWebActivity bindBCWebActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract SecurityActivity bindSecurityActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract SplashActivity bindSplashActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract GuideActivity bindGuideActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = {RandomModule.class})
    abstract MainActivity bindMainActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract CategoryActivity bindCategoryActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract FavoriteActivity bindFavoriteActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract MsgActivity bindMsgActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract SearchUserActivity bindSearchUserActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract WebActivity bindWebActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract WorksActivity bindWorksActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract VideoActivity bindVideoActivity();

    /**
     * HomeActivity is opened by the avatar adapters with a uid. Its subcomponent has no extra
     * modules, so it sees only the scoped and parent bindings.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract HomeActivity bindHomeActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract AttentionActivity bindAttentionActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract FansActivity bindFansActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract LoginActivity bindLoginActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract GoodsDetailActivity bindGoodsDetailActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract SettingsActivity bindSettingsActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract MyInfoActivity bindMyInfoActivity();

    /**
     * If another module installed in the same component also binds a factory for
     * SearchActivity.class, the map gets a duplicate key and Dagger fails the build. The same
     * holds for every activity listed here.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract SearchActivity bindSearchActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract BindMobileActivity bindBindMobileActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract SetPasswordActivity bindSetPasswordActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract FixPasswordActivity bindFixPasswordActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract CateDetailActivity bindCateDetailActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract CropImageActivity bindCropImageActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract DynamicDetailActivity bindDynamicDetailActivity();

    @ActivityScope
    @ContributesAndroidInjector
    abstract MsgAttentionActivity bindMsgAttentionActivity();

    /**
     * Each contributor must take no parameters, and the type it returns is the activity whose
     * injector gets registered.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract StarLightActivity bindStarLightActivity();
}
