/*
 * Wires presenters into the app's activities and support-library fragments through dagger-android
 * dispatching injectors. A caller gets a builder from builder(), seeds it with the MyApp instance
 * and builds the component. inject(MyApp) then hands the application six dispatchers, and only the
 * activity and support-fragment ones have entries. When a screen asks a dispatcher to inject it,
 * the dispatcher looks up the screen's class, takes a new builder from the matching provider
 * field, seeds it with that instance and builds a subcomponent. That subcomponent sets the nested
 * dispatchers on the screen and, for most screens, a presenter made from the seeded view and a
 * model. No dispatcher, map, builder or subcomponent is kept between calls.
 */
package com.bravono.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.common.AppModuleInjector;
import com.common.activity.ActivityInjector;
import com.common.fragment.FragmentInjector;
import com.bravono.MyApp;
import com.bravono.di.module.*;
import com.bravono.mvp.activity.*;
import com.bravono.mvp.fragment.*;
import com.bravono.mvp.model.*;
import com.bravono.mvp.presenter.*;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one provider per injectable screen class. The providers are assigned once, by initialize
 * during construction, and are only read after that. The subcomponent builders and implementations
 * below are inner classes, so their inject methods can call this component's
 * supportFragmentInjector() and fragmentInjector() directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider field per activity or support-fragment class listed in the two injector maps.
   * Each is an anonymous Provider set in initialize, and its get() returns a new builder on every
   * call. Two activities of the same class therefore never share a builder or its seeded instance.
   */
  private Provider<SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<GuideActivityModule.GuideActivitySubcomponent.GuideActivitySubcomponentBuilder>
      guideActivitySubcomponentBuilderProvider;

  private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<
          CategoryActivityModule.CategoryActivitySubcomponent.CategoryActivitySubcomponentBuilder>
      categoryActivitySubcomponentBuilderProvider;

  private Provider<
          FavoriteActivityModule.FavoriteActivitySubcomponent.FavoriteActivitySubcomponentBuilder>
      favoriteActivitySubcomponentBuilderProvider;

  private Provider<MsgActivityModule.MsgActivitySubcomponent.MsgActivitySubcomponentBuilder>
      msgActivitySubcomponentBuilderProvider;

  private Provider<
          SearchUserActivityModule.SearchUserActivitySubcomponent
              .SearchUserActivitySubcomponentBuilder>
      searchUserActivitySubcomponentBuilderProvider;

  private Provider<WebActivityModule.WebActivitySubcomponent.WebActivitySubcomponentBuilder>
      webActivitySubcomponentBuilderProvider;

  private Provider<WorksActivityModule.WorksActivitySubcomponent.WorksActivitySubcomponentBuilder>
      worksActivitySubcomponentBuilderProvider;

  private Provider<VideoActivityModule.VideoActivitySubcomponent.VideoActivitySubcomponentBuilder>
      videoActivitySubcomponentBuilderProvider;

  private Provider<HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder>
      homeActivitySubcomponentBuilderProvider;

  private Provider<
          AttentionActivityModule.AttentionActivitySubcomponent.AttentionActivitySubcomponentBuilder>
      attentionActivitySubcomponentBuilderProvider;

  private Provider<FansActivityModule.FansActivitySubcomponent.FansActivitySubcomponentBuilder>
      fansActivitySubcomponentBuilderProvider;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<
          GoodsDetailActivityModule.GoodsDetailActivitySubcomponent
              .GoodsDetailActivitySubcomponentBuilder>
      goodsDetailActivitySubcomponentBuilderProvider;

  private Provider<
          SettingsActivityModule.SettingsActivitySubcomponent.SettingsActivitySubcomponentBuilder>
      settingsActivitySubcomponentBuilderProvider;

  /**
   * The builder type here is MyInfoActivityBuilder, not the ...SubcomponentBuilder name most
   * fields use. The field, the provider in initialize and the builder class below all rely on this
   * exact nested type, so renaming it means changing all three places.
   */
  private Provider<MyInfoActivityModule.MyInfoActivitySubcomponent.MyInfoActivityBuilder>
      myInfoActivitySubcomponentBuilderProvider;

  private Provider<SearchActivityModule.SearchActivitySubcomponent.SearchActivitySubcomponentBuilder>
      searchActivitySubcomponentBuilderProvider;

  private Provider<
          BindMobileActivityModule.BindMobileActivitySubcomponent.BindMobileActivitySubcomponentBuilder>
      bindMobileActivitySubcomponentBuilderProvider;

  private Provider<
          SetPasswordActivityModule.SetPasswordActivitySubcomponent
              .SetPasswordActivitySubcomponentBuilder>
      setPasswordActivitySubcomponentBuilderProvider;

  private Provider<
          FixPasswordActivityModule.FixPasswordActivitySubcomponent
              .FixPasswordActivitySubcomponentBuilder>
      fixPasswordActivitySubcomponentBuilderProvider;

  private Provider<
          CateDetailActivityModule.CateDetailActivitySubcomponent
              .CateDetailActivitySubcomponentBuilder>
      cateDetailActivitySubcomponentBuilderProvider;

  private Provider<
          CropImageActivityModule.CropImageActivitySubcomponent.CropImageActivitySubcomponentBuilder>
      cropImageActivitySubcomponentBuilderProvider;

  private Provider<
          DynamicDetailActivityModule.DynamicDetailActivitySubcomponent
              .DynamicDetailActivitySubcomponentBuilder>
      dynamicDetailActivitySubcomponentBuilderProvider;

  /**
   * Like the MyInfo field, this one uses the shorter MsgAttentionActivityBuilder nested type. The
   * inner MsgAttentionActivitySubcomponentBuilder class extends it, which is what lets the
   * provider return that class.
   */
  private Provider<
          MsgAttentionActivityModule.MsgAttentionActivitySubcomponent.MsgAttentionActivityBuilder>
      msgAttentionActivityBuilderProvider;

  private Provider<
          StarLightActivityModule.StarLightActivitySubcomponent.StarLightActivitySubcomponentBuilder>
      starLightActivitySubcomponentBuilderProvider;

  private Provider<
          StarUserActivityModule.StarUserActivitySubcomponent.StarUserActivitySubcomponentBuilder>
      starUserActivitySubcomponentBuilderProvider;

  private Provider<
          MinorRemindActivityModule.MinorRemindActivitySubcomponent
              .MinorRemindActivitySubcomponentBuilder>
      minorRemindActivitySubcomponentBuilderProvider;

  /**
   * Uses the MsgCommentActivityBuilder nested type. The provider returns the inner
   * MsgCommentActivitySubcomponentBuilder, which extends it.
   */
  private Provider<
          MsgCommentActivityModule.MsgCommentActivitySubcomponent.MsgCommentActivityBuilder>
      msgCommentActivityBuilderProvider;

  /**
   * Uses the MyBuyActivityBuilder nested type. The provider returns the inner
   * MyBuyActivitySubcomponentBuilder.
   */
  private Provider<MyBuyActivityModule.MyBuyActivitySubcomponent.MyBuyActivityBuilder>
      myBuyActivityBuilderProvider;

  private Provider<
          EditPictureActivityModule.EditPictureActivitySubcomponent
              .EditPictureActivitySubcomponentBuilder>
      editPictureActivitySubcomponentBuilderProvider;

  /**
   * Uses the PublishActivityBuilder nested type. The provider returns the inner
   * PublishActivitySubcomponentBuilder.
   */
  private Provider<PublishActivityModule.PublishActivitySubcomponent.PublishActivityBuilder>
      publishActivityBuilderProvider;

  /**
   * Uses the RelatedWorksActivityBuilder nested type. The provider returns the inner
   * RelatedWorksActivitySubcomponentBuilder.
   */
  private Provider<
          RelatedWorksActivityModule.RelatedWorksActivitySubcomponent.RelatedWorksActivityBuilder>
      relatedWorksActivityBuilderProvider;

  private Provider<
          CompleteInfoActivityModule.CompleteInfoActivitySubcomponent
              .CompleteInfoActivitySubcomponentBuilder>
      completeInfoActivitySubcomponentBuilderProvider;

  private Provider<
          BCWebActivityModule.BCWebActivitySubcomponent.BCWebActivitySubcomponentBuilder>
      bCWebActivitySubcomponentBuilderProvider;

  private Provider<
          SecurityActivityModule.SecurityActivitySubcomponent.SecurityActivitySubcomponentBuilder>
      securityActivitySubcomponentBuilderProvider;

  /**
   * The fragment providers start here. These twelve feed supportFragmentInjectorMap rather than
   * the activity map, and their builders hold a fragment field instead of an activity field.
   */
  private Provider<
          DiscoverFragmentModule.DiscoverFragmentSubcomponent.DiscoverFragmentSubcomponentBuilder>
      discoverFragmentSubcomponentBuilderProvider;

  private Provider<
          AttentionFragmentModule.AttentionFragmentSubcomponent
              .AttentionFragmentSubcomponentBuilder>
      attentionFragmentSubcomponentBuilderProvider;

  private Provider<BuyFragmentModule.BuyFragmentSubcomponent.BuyFragmentSubcomponentBuilder>
      buyFragmentSubcomponentBuilderProvider;

  private Provider<
          FavoriteDynamicFragmentModule.FavoriteDynamicFragmentSubcomponent
              .FavoriteDynamicFragmentSubcomponentBuilder>
      favoriteDynamicFragmentSubcomponentBuilderProvider;

  private Provider<
          FavoriteGoodsFragmentModule.FavoriteGoodsFragmentSubcomponent
              .FavoriteGoodsFragmentSubcomponentBuilder>
      favoriteGoodsFragmentSubcomponentBuilderProvider;

  private Provider<
          CateGoodsFragmentModule.CateGoodsFragmentSubcomponent
              .CateGoodsFragmentSubcomponentBuilder>
      cateGoodsFragmentSubcomponentBuilderProvider;

  private Provider<
          CateWorksFragmentModule.CateWorksFragmentSubcomponent
              .CateWorksFragmentSubcomponentBuilder>
      cateWorksFragmentSubcomponentBuilderProvider;

  private Provider<
          CateListFragmentModule.CateListFragmentSubcomponent.CateListFragmentSubcomponentBuilder>
      cateListFragmentSubcomponentBuilderProvider;

  private Provider<
          SearchTopicItemFragmentModule.SearchTopicItemFragmentSubcomponent
              .SearchTopicItemFragmentSubcomponentBuilder>
      searchTopicItemFragmentSubcomponentBuilderProvider;

  private Provider<
          SearchGoodsItemFragmentModule.SearchGoodsItemFragmentSubcomponent
              .SearchGoodsItemFragmentSubcomponentBuilder>
      searchGoodsItemFragmentSubcomponentBuilderProvider;

  private Provider<
          SearchUserFragmentModule.SearchUserFragmentSubcomponent
              .SearchUserFragmentSubcomponentBuilder>
      searchUserFragmentSubcomponentBuilderProvider;

  private Provider<
          WorksGoodsFragmentModule.WorksGoodsFragmentSubcomponent
              .WorksGoodsFragmentSubcomponentBuilder>
      worksGoodsFragmentSubcomponentBuilderProvider;

  /**
   * Private, so the only way to get a component is AppComponentBuilderImpl.build, which runs only
   * after seedInstance has supplied a non-null MyApp.
   */
  private DaggerAppComponent(AppComponentBuilderImpl builder) {

    // Must finish before any injector method runs. Both injector maps read the provider fields,
    // and those fields are null until initialize assigns them.
    initialize(builder);
  }

  /**
   * Entry point for making the component. Callers must call seedInstance with the application
   * before build, or build throws IllegalStateException.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Builds a new map on every call, keyed by concrete activity class. DispatchingAndroidInjector
   * looks up the injected instance's own class, so an activity is found only if its exact class is
   * a key here. The raw (Provider) casts let a provider of one specific builder type sit under the
   * wildcard factory value type; each builder extends the subcomponent builder that the dispatcher
   * uses as a factory.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectorMap() {
    // The 36 passed here matches the 36 put calls that follow. When a screen is added or removed,
    // change it with them so the size hint stays accurate.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(36)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(GuideActivity.class, (Provider) guideActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(CategoryActivity.class, (Provider) categoryActivitySubcomponentBuilderProvider)
        .put(FavoriteActivity.class, (Provider) favoriteActivitySubcomponentBuilderProvider)
        .put(MsgActivity.class, (Provider) msgActivitySubcomponentBuilderProvider)
        .put(SearchUserActivity.class, (Provider) searchUserActivitySubcomponentBuilderProvider)
        .put(WebActivity.class, (Provider) webActivitySubcomponentBuilderProvider)
        .put(WorksActivity.class, (Provider) worksActivitySubcomponentBuilderProvider)
        .put(VideoActivity.class, (Provider) videoActivitySubcomponentBuilderProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
        .put(AttentionActivity.class, (Provider) attentionActivitySubcomponentBuilderProvider)
        .put(FansActivity.class, (Provider) fansActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(GoodsDetailActivity.class, (Provider) goodsDetailActivitySubcomponentBuilderProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider)
        .put(MyInfoActivity.class, (Provider) myInfoActivitySubcomponentBuilderProvider)
        .put(SearchActivity.class, (Provider) searchActivitySubcomponentBuilderProvider)
        .put(BindMobileActivity.class, (Provider) bindMobileActivitySubcomponentBuilderProvider)
        .put(SetPasswordActivity.class, (Provider) setPasswordActivitySubcomponentBuilderProvider)
        .put(FixPasswordActivity.class, (Provider) fixPasswordActivitySubcomponentBuilderProvider)
        .put(CateDetailActivity.class, (Provider) cateDetailActivitySubcomponentBuilderProvider)
        .put(CropImageActivity.class, (Provider) cropImageActivitySubcomponentBuilderProvider)
        .put(DynamicDetailActivity.class, (Provider) dynamicDetailActivitySubcomponentBuilderProvider)
        .put(MsgAttentionActivity.class, (Provider) msgAttentionActivityBuilderProvider)
        .put(StarLightActivity.class, (Provider) starLightActivitySubcomponentBuilderProvider)
        .put(StarUserActivity.class, (Provider) starUserActivitySubcomponentBuilderProvider)
        .put(MinorRemindActivity.class, (Provider) minorRemindActivitySubcomponentBuilderProvider)
        .put(MsgCommentActivity.class, (Provider) msgCommentActivityBuilderProvider)
        .put(MyBuyActivity.class, (Provider) myBuyActivityBuilderProvider)
        .put(EditPictureActivity.class, (Provider) editPictureActivitySubcomponentBuilderProvider)
        .put(PublishActivity.class, (Provider) publishActivityBuilderProvider)
        .put(RelatedWorksActivity.class, (Provider) relatedWorksActivityBuilderProvider)
        .put(CompleteInfoActivity.class, (Provider) completeInfoActivitySubcomponentBuilderProvider)
        .put(BCWebActivity.class, (Provider) bCWebActivitySubcomponentBuilderProvider)
        .put(SecurityActivity.class, (Provider) securityActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps a freshly built activity map in a new dispatcher each time it is called. injectMyApp
   * calls it once, so the application holds a single activity dispatcher.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  /**
   * The map is empty, so the dispatcher has no factories. Any broadcast receiver that asks it for
   * injection finds no entry, and the dispatcher's inject throws IllegalArgumentException.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
  }

  /**
   * Also empty, for framework android.app.Fragment. Every activity subcomponent still sets this
   * dispatcher on its activity, so injecting a framework fragment through it finds no entry and
   * fails.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
  }

  /**
   * Maps each of the 12 support-library fragment classes to its builder provider, and is rebuilt
   * on every call like the activity map. Keys are exact classes, so a subclass of, for example,
   * BuyFragment would not match BuyFragment's entry.
   */
  private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
      supportFragmentInjectorMap() {
    // 12 is the number of put calls that follow; keep it in step with them.
    return MapBuilder
        .<Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
            newMapBuilder(12)
        .put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider)
        .put(AttentionFragment.class, (Provider) attentionFragmentSubcomponentBuilderProvider)
        .put(BuyFragment.class, (Provider) buyFragmentSubcomponentBuilderProvider)
        .put(
            FavoriteDynamicFragment.class,
            (Provider) favoriteDynamicFragmentSubcomponentBuilderProvider)
        .put(
            FavoriteGoodsFragment.class,
            (Provider) favoriteGoodsFragmentSubcomponentBuilderProvider)
        .put(CateGoodsFragment.class, (Provider) cateGoodsFragmentSubcomponentBuilderProvider)
        .put(CateWorksFragment.class, (Provider) cateWorksFragmentSubcomponentBuilderProvider)
        .put(CateListFragment.class, (Provider) cateListFragmentSubcomponentBuilderProvider)
        .put(
            SearchTopicItemFragment.class,
            (Provider) searchTopicItemFragmentSubcomponentBuilderProvider)
        .put(
            SearchGoodsItemFragment.class,
            (Provider) searchGoodsItemFragmentSubcomponentBuilderProvider)
        .put(SearchUserFragment.class, (Provider) searchUserFragmentSubcomponentBuilderProvider)
        .put(WorksGoodsFragment.class, (Provider) worksGoodsFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Called by injectMyApp and by every activity and fragment subcomponent's inject. Each injected
   * screen therefore gets its own new dispatcher over its own copy of the map, and none is shared.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      supportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        supportFragmentInjectorMap());
  }

  /**
   * The map is empty, so any service that asks this dispatcher for injection finds no entry.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
  }

  /**
   * The map is empty, so any content provider that asks this dispatcher for injection finds no
   * entry.
   */
  private DispatchingAndroidInjector<ContentProvider>
      contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
  }

  /**
   * Assigns all 48 provider fields: 36 for activities and 12 for fragments. Each anonymous
   * Provider captures this component, because the builders are inner classes and need an enclosing
   * instance to be created. A screen added here must also get a field and an entry in one of the
   * two maps, or no dispatcher will ever reach its provider.
   */
  private void initialize(final AppComponentBuilderImpl builder) {
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<
            SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder>() {
          @Override
          public SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder
              get() {
            // A new builder on each call. The dispatcher seeds it with one activity, so reusing a
            // builder would carry one activity's seeded instance into another activity's
            // subcomponent.
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.guideActivitySubcomponentBuilderProvider =
        new Provider<
            GuideActivityModule.GuideActivitySubcomponent.GuideActivitySubcomponentBuilder>() {
          @Override
          public GuideActivityModule.GuideActivitySubcomponent.GuideActivitySubcomponentBuilder
              get() {
            return new GuideActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<
            MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder
              get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.categoryActivitySubcomponentBuilderProvider =
        new Provider<
            CategoryActivityModule.CategoryActivitySubcomponent
                .CategoryActivitySubcomponentBuilder>() {
          @Override
          public CategoryActivityModule.CategoryActivitySubcomponent
                  .CategoryActivitySubcomponentBuilder
              get() {
            return new CategoryActivitySubcomponentBuilder();
          }
        };
    this.favoriteActivitySubcomponentBuilderProvider =
        new Provider<
            FavoriteActivityModule.FavoriteActivitySubcomponent
                .FavoriteActivitySubcomponentBuilder>() {
          @Override
          public FavoriteActivityModule.FavoriteActivitySubcomponent
                  .FavoriteActivitySubcomponentBuilder
              get() {
            return new FavoriteActivitySubcomponentBuilder();
          }
        };
    this.msgActivitySubcomponentBuilderProvider =
        new Provider<MsgActivityModule.MsgActivitySubcomponent.MsgActivitySubcomponentBuilder>() {
          @Override
          public MsgActivityModule.MsgActivitySubcomponent.MsgActivitySubcomponentBuilder get() {
            return new MsgActivitySubcomponentBuilder();
          }
        };
    this.searchUserActivitySubcomponentBuilderProvider =
        new Provider<
            SearchUserActivityModule.SearchUserActivitySubcomponent
                .SearchUserActivitySubcomponentBuilder>() {
          @Override
          public SearchUserActivityModule.SearchUserActivitySubcomponent
                  .SearchUserActivitySubcomponentBuilder
              get() {
            return new SearchUserActivitySubcomponentBuilder();
          }
        };
    this.webActivitySubcomponentBuilderProvider =
        new Provider<WebActivityModule.WebActivitySubcomponent.WebActivitySubcomponentBuilder>() {
          @Override
          public WebActivityModule.WebActivitySubcomponent.WebActivitySubcomponentBuilder get() {
            return new WebActivitySubcomponentBuilder();
          }
        };
    this.worksActivitySubcomponentBuilderProvider =
        new Provider<
            WorksActivityModule.WorksActivitySubcomponent.WorksActivitySubcomponentBuilder>() {
          @Override
          public WorksActivityModule.WorksActivitySubcomponent.WorksActivitySubcomponentBuilder
              get() {
            return new WorksActivitySubcomponentBuilder();
          }
        };
    this.videoActivitySubcomponentBuilderProvider =
        new Provider<
            VideoActivityModule.VideoActivitySubcomponent.VideoActivitySubcomponentBuilder>() {
          @Override
          public VideoActivityModule.VideoActivitySubcomponent.VideoActivitySubcomponentBuilder
              get() {
            return new VideoActivitySubcomponentBuilder();
          }
        };
    this.homeActivitySubcomponentBuilderProvider =
        new Provider<
            HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder>() {
          @Override
          public HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder
              get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.attentionActivitySubcomponentBuilderProvider =
        new Provider<
            AttentionActivityModule.AttentionActivitySubcomponent
                .AttentionActivitySubcomponentBuilder>() {
          @Override
          public AttentionActivityModule.AttentionActivitySubcomponent
                  .AttentionActivitySubcomponentBuilder
              get() {
            return new AttentionActivitySubcomponentBuilder();
          }
        };
    this.fansActivitySubcomponentBuilderProvider =
        new Provider<
            FansActivityModule.FansActivitySubcomponent.FansActivitySubcomponentBuilder>() {
          @Override
          public FansActivityModule.FansActivitySubcomponent.FansActivitySubcomponentBuilder
              get() {
            return new FansActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<
            LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder>() {
          @Override
          public LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder
              get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.goodsDetailActivitySubcomponentBuilderProvider =
        new Provider<
            GoodsDetailActivityModule.GoodsDetailActivitySubcomponent
                .GoodsDetailActivitySubcomponentBuilder>() {
          @Override
          public GoodsDetailActivityModule.GoodsDetailActivitySubcomponent
                  .GoodsDetailActivitySubcomponentBuilder
              get() {
            return new GoodsDetailActivitySubcomponentBuilder();
          }
        };
    this.settingsActivitySubcomponentBuilderProvider =
        new Provider<
            SettingsActivityModule.SettingsActivitySubcomponent
                .SettingsActivitySubcomponentBuilder>() {
          @Override
          public SettingsActivityModule.SettingsActivitySubcomponent
                  .SettingsActivitySubcomponentBuilder
              get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };
    // The declared type is MyInfoActivityBuilder, while the object returned is the inner
    // MyInfoActivitySubcomponentBuilder, which extends it.
    this.myInfoActivitySubcomponentBuilderProvider =
        new Provider<MyInfoActivityModule.MyInfoActivitySubcomponent.MyInfoActivityBuilder>() {
          @Override
          public MyInfoActivityModule.MyInfoActivitySubcomponent.MyInfoActivityBuilder get() {
            return new MyInfoActivitySubcomponentBuilder();
          }
        };
    this.searchActivitySubcomponentBuilderProvider =
        new Provider<
            SearchActivityModule.SearchActivitySubcomponent.SearchActivitySubcomponentBuilder>() {
          @Override
          public SearchActivityModule.SearchActivitySubcomponent.SearchActivitySubcomponentBuilder
              get() {
            return new SearchActivitySubcomponentBuilder();
          }
        };
    this.bindMobileActivitySubcomponentBuilderProvider =
        new Provider<
            BindMobileActivityModule.BindMobileActivitySubcomponent
                .BindMobileActivitySubcomponentBuilder>() {
          @Override
          public BindMobileActivityModule.BindMobileActivitySubcomponent
                  .BindMobileActivitySubcomponentBuilder
              get() {
            return new BindMobileActivitySubcomponentBuilder();
          }
        };
    this.setPasswordActivitySubcomponentBuilderProvider =
        new Provider<
            SetPasswordActivityModule.SetPasswordActivitySubcomponent
                .SetPasswordActivitySubcomponentBuilder>() {
          @Override
          public SetPasswordActivityModule.SetPasswordActivitySubcomponent
                  .SetPasswordActivitySubcomponentBuilder
              get() {
            return new SetPasswordActivitySubcomponentBuilder();
          }
        };
    this.fixPasswordActivitySubcomponentBuilderProvider =
        new Provider<
            FixPasswordActivityModule.FixPasswordActivitySubcomponent
                .FixPasswordActivitySubcomponentBuilder>() {
          @Override
          public FixPasswordActivityModule.FixPasswordActivitySubcomponent
                  .FixPasswordActivitySubcomponentBuilder
              get() {
            return new FixPasswordActivitySubcomponentBuilder();
          }
        };
    this.cateDetailActivitySubcomponentBuilderProvider =
        new Provider<
            CateDetailActivityModule.CateDetailActivitySubcomponent
                .CateDetailActivitySubcomponentBuilder>() {
          @Override
          public CateDetailActivityModule.CateDetailActivitySubcomponent
                  .CateDetailActivitySubcomponentBuilder
              get() {
            return new CateDetailActivitySubcomponentBuilder();
          }
        };
    this.cropImageActivitySubcomponentBuilderProvider =
        new Provider<
            CropImageActivityModule.CropImageActivitySubcomponent
                .CropImageActivitySubcomponentBuilder>() {
          @Override
          public CropImageActivityModule.CropImageActivitySubcomponent
                  .CropImageActivitySubcomponentBuilder
              get() {
            return new CropImageActivitySubcomponentBuilder();
          }
        };
    this.dynamicDetailActivitySubcomponentBuilderProvider =
        new Provider<
            DynamicDetailActivityModule.DynamicDetailActivitySubcomponent
                .DynamicDetailActivitySubcomponentBuilder>() {
          @Override
          public DynamicDetailActivityModule.DynamicDetailActivitySubcomponent
                  .DynamicDetailActivitySubcomponentBuilder
              get() {
            return new DynamicDetailActivitySubcomponentBuilder();
          }
        };
    // The declared type is the MsgAttentionActivityBuilder nested type, and get() returns the
    // MsgAttentionActivitySubcomponentBuilder inner class.
    this.msgAttentionActivityBuilderProvider =
        new Provider<
            MsgAttentionActivityModule.MsgAttentionActivitySubcomponent
                .MsgAttentionActivityBuilder>() {
          @Override
          public MsgAttentionActivityModule.MsgAttentionActivitySubcomponent
                  .MsgAttentionActivityBuilder
              get() {
            return new MsgAttentionActivitySubcomponentBuilder();
          }
        };
    this.starLightActivitySubcomponentBuilderProvider =
        new Provider<
            StarLightActivityModule.StarLightActivitySubcomponent
                .StarLightActivitySubcomponentBuilder>() {
          @Override
          public StarLightActivityModule.StarLightActivitySubcomponent
                  .StarLightActivitySubcomponentBuilder
              get() {
            return new StarLightActivitySubcomponentBuilder();
          }
        };
    this.starUserActivitySubcomponentBuilderProvider =
        new Provider<
            StarUserActivityModule.StarUserActivitySubcomponent
                .StarUserActivitySubcomponentBuilder>() {
          @Override
          public StarUserActivityModule.StarUserActivitySubcomponent
                  .StarUserActivitySubcomponentBuilder
              get() {
            return new StarUserActivitySubcomponentBuilder();
          }
        };
    this.minorRemindActivitySubcomponentBuilderProvider =
        new Provider<
            MinorRemindActivityModule.MinorRemindActivitySubcomponent
                .MinorRemindActivitySubcomponentBuilder>() {
          @Override
          public MinorRemindActivityModule.MinorRemindActivitySubcomponent
                  .MinorRemindActivitySubcomponentBuilder
              get() {
            return new MinorRemindActivitySubcomponentBuilder();
          }
        };
    this.msgCommentActivityBuilderProvider =
        new Provider<
            MsgCommentActivityModule.MsgCommentActivitySubcomponent.MsgCommentActivityBuilder>() {
          @Override
          public MsgCommentActivityModule.MsgCommentActivitySubcomponent.MsgCommentActivityBuilder
              get() {
            return new MsgCommentActivitySubcomponentBuilder();
          }
        };
    this.myBuyActivityBuilderProvider =
        new Provider<MyBuyActivityModule.MyBuyActivitySubcomponent.MyBuyActivityBuilder>() {
          @Override
          public MyBuyActivityModule.MyBuyActivitySubcomponent.MyBuyActivityBuilder get() {
            return new MyBuyActivitySubcomponentBuilder();
          }
        };
    this.editPictureActivitySubcomponentBuilderProvider =
        new Provider<
            EditPictureActivityModule.EditPictureActivitySubcomponent
                .EditPictureActivitySubcomponentBuilder>() {
          @Override
          public EditPictureActivityModule.EditPictureActivitySubcomponent
                  .EditPictureActivitySubcomponentBuilder
              get() {
            return new EditPictureActivitySubcomponentBuilder();
          }
        };
    this.publishActivityBuilderProvider =
        new Provider<PublishActivityModule.PublishActivitySubcomponent.PublishActivityBuilder>() {
          @Override
          public PublishActivityModule.PublishActivitySubcomponent.PublishActivityBuilder get() {
            return new PublishActivitySubcomponentBuilder();
          }
        };
    this.relatedWorksActivityBuilderProvider =
        new Provider<
            RelatedWorksActivityModule.RelatedWorksActivitySubcomponent
                .RelatedWorksActivityBuilder>() {
          @Override
          public RelatedWorksActivityModule.RelatedWorksActivitySubcomponent
                  .RelatedWorksActivityBuilder
              get() {
            return new RelatedWorksActivitySubcomponentBuilder();
          }
        };
    this.completeInfoActivitySubcomponentBuilderProvider =
        new Provider<
            CompleteInfoActivityModule.CompleteInfoActivitySubcomponent
                .CompleteInfoActivitySubcomponentBuilder>() {
          @Override
          public CompleteInfoActivityModule.CompleteInfoActivitySubcomponent
                  .CompleteInfoActivitySubcomponentBuilder
              get() {
            return new CompleteInfoActivitySubcomponentBuilder();
          }
        };
    this.bCWebActivitySubcomponentBuilderProvider =
        new Provider<
            BCWebActivityModule.BCWebActivitySubcomponent.BCWebActivitySubcomponentBuilder>() {
          @Override
          public BCWebActivityModule.BCWebActivitySubcomponent.BCWebActivitySubcomponentBuilder
              get() {
            return new BCWebActivitySubcomponentBuilder();
          }
        };
    this.securityActivitySubcomponentBuilderProvider =
        new Provider<
            SecurityActivityModule.SecurityActivitySubcomponent
                .SecurityActivitySubcomponentBuilder>() {
          @Override
          public SecurityActivityModule.SecurityActivitySubcomponent
                  .SecurityActivitySubcomponentBuilder
              get() {
            return new SecurityActivitySubcomponentBuilder();
          }
        };
    // The fragment providers start here. Their builders are seeded by the support-fragment
    // dispatcher rather than the activity one.
    this.discoverFragmentSubcomponentBuilderProvider =
        new Provider<
            DiscoverFragmentModule.DiscoverFragmentSubcomponent
                .DiscoverFragmentSubcomponentBuilder>() {
          @Override
          public DiscoverFragmentModule.DiscoverFragmentSubcomponent
                  .DiscoverFragmentSubcomponentBuilder
              get() {
            return new DiscoverFragmentSubcomponentBuilder();
          }
        };
    this.attentionFragmentSubcomponentBuilderProvider =
        new Provider<
            AttentionFragmentModule.AttentionFragmentSubcomponent
                .AttentionFragmentSubcomponentBuilder>() {
          @Override
          public AttentionFragmentModule.AttentionFragmentSubcomponent
                  .AttentionFragmentSubcomponentBuilder
              get() {
            return new AttentionFragmentSubcomponentBuilder();
          }
        };
    this.buyFragmentSubcomponentBuilderProvider =
        new Provider<BuyFragmentModule.BuyFragmentSubcomponent.BuyFragmentSubcomponentBuilder>() {
          @Override
          public BuyFragmentModule.BuyFragmentSubcomponent.BuyFragmentSubcomponentBuilder get() {
            return new BuyFragmentSubcomponentBuilder();
          }
        };
    this.favoriteDynamicFragmentSubcomponentBuilderProvider =
        new Provider<
            FavoriteDynamicFragmentModule.FavoriteDynamicFragmentSubcomponent
                .FavoriteDynamicFragmentSubcomponentBuilder>() {
          @Override
          public FavoriteDynamicFragmentModule.FavoriteDynamicFragmentSubcomponent
                  .FavoriteDynamicFragmentSubcomponentBuilder
              get() {
            return new FavoriteDynamicFragmentSubcomponentBuilder();
          }
        };
    this.favoriteGoodsFragmentSubcomponentBuilderProvider =
        new Provider<
            FavoriteGoodsFragmentModule.FavoriteGoodsFragmentSubcomponent
                .FavoriteGoodsFragmentSubcomponentBuilder>() {
          @Override
          public FavoriteGoodsFragmentModule.FavoriteGoodsFragmentSubcomponent
                  .FavoriteGoodsFragmentSubcomponentBuilder
              get() {
            return new FavoriteGoodsFragmentSubcomponentBuilder();
          }
        };
    this.cateGoodsFragmentSubcomponentBuilderProvider =
        new Provider<
            CateGoodsFragmentModule.CateGoodsFragmentSubcomponent
                .CateGoodsFragmentSubcomponentBuilder>() {
          @Override
          public CateGoodsFragmentModule.CateGoodsFragmentSubcomponent
                  .CateGoodsFragmentSubcomponentBuilder
              get() {
            return new CateGoodsFragmentSubcomponentBuilder();
          }
        };
    this.cateWorksFragmentSubcomponentBuilderProvider =
        new Provider<
            CateWorksFragmentModule.CateWorksFragmentSubcomponent
                .CateWorksFragmentSubcomponentBuilder>() {
          @Override
          public CateWorksFragmentModule.CateWorksFragmentSubcomponent
                  .CateWorksFragmentSubcomponentBuilder
              get() {
            return new CateWorksFragmentSubcomponentBuilder();
          }
        };
    this.cateListFragmentSubcomponentBuilderProvider =
        new Provider<
            CateListFragmentModule.CateListFragmentSubcomponent
                .CateListFragmentSubcomponentBuilder>() {
          @Override
          public CateListFragmentModule.CateListFragmentSubcomponent
                  .CateListFragmentSubcomponentBuilder
              get() {
            return new CateListFragmentSubcomponentBuilder();
          }
        };
    this.searchTopicItemFragmentSubcomponentBuilderProvider =
        new Provider<
            SearchTopicItemFragmentModule.SearchTopicItemFragmentSubcomponent
                .SearchTopicItemFragmentSubcomponentBuilder>() {
          @Override
          public SearchTopicItemFragmentModule.SearchTopicItemFragmentSubcomponent
                  .SearchTopicItemFragmentSubcomponentBuilder
              get() {
            return new SearchTopicItemFragmentSubcomponentBuilder();
          }
        };
    this.searchGoodsItemFragmentSubcomponentBuilderProvider =
        new Provider<
            SearchGoodsItemFragmentModule.SearchGoodsItemFragmentSubcomponent
                .SearchGoodsItemFragmentSubcomponentBuilder>() {
          @Override
          public SearchGoodsItemFragmentModule.SearchGoodsItemFragmentSubcomponent
                  .SearchGoodsItemFragmentSubcomponentBuilder
              get() {
            return new SearchGoodsItemFragmentSubcomponentBuilder();
          }
        };
    this.searchUserFragmentSubcomponentBuilderProvider =
        new Provider<
            SearchUserFragmentModule.SearchUserFragmentSubcomponent
                .SearchUserFragmentSubcomponentBuilder>() {
          @Override
          public SearchUserFragmentModule.SearchUserFragmentSubcomponent
                  .SearchUserFragmentSubcomponentBuilder
              get() {
            return new SearchUserFragmentSubcomponentBuilder();
          }
        };
    this.worksGoodsFragmentSubcomponentBuilderProvider =
        new Provider<
            WorksGoodsFragmentModule.WorksGoodsFragmentSubcomponent
                .WorksGoodsFragmentSubcomponentBuilder>() {
          @Override
          public WorksGoodsFragmentModule.WorksGoodsFragmentSubcomponent
                  .WorksGoodsFragmentSubcomponentBuilder
              get() {
            return new WorksGoodsFragmentSubcomponentBuilder();
          }
        };
  }

  /**
   * The application-level injection point. It delegates to injectMyApp and drops the returned
   * instance, which is the same object passed in.
   */
  @Override
  public void inject(MyApp app) {
    injectMyApp(app);
  }

  /**
   * Sets every dispatcher field on MyApp and then marks it injected.
   */
  private MyApp injectMyApp(MyApp instance) {
    // Each call here builds its dispatcher at this moment, and the application keeps that object.
    // The screen subcomponents build their own dispatchers instead of reusing these ones.
    AppModuleInjector.injectActivityInjector(instance, activityInjector());
    AppModuleInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    AppModuleInjector.injectFragmentInjector(instance, fragmentInjector());
    AppModuleInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
    AppModuleInjector.injectServiceInjector(instance, serviceInjector());
    AppModuleInjector.injectContentProviderInjector(instance, contentProviderInjector());
    // Runs only after all six dispatchers have been passed to the application. Moving it earlier
    // would mark the application before its dispatchers are set.
    AppModuleInjector.injectSetInjected(instance);

    // Returns the argument unchanged, which lets callers chain if needed.
    return instance;
  }

  /**
   * Receives the SplashActivity that the activity dispatcher is injecting and holds it until
   * build. A new instance comes from the provider for every injection.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder {
    private SplashActivity activity;

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      // build throws IllegalStateException, naming the activity class, when seedInstance was never
      // called. seedInstance itself rejects null with a NullPointerException from
      // Preconditions.checkNotNull, so a null activity can never be stored by seeding.
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      // A second call replaces the stored activity; only the last one seeded reaches the
      // subcomponent.
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity subcomponent. It copies the seeded activity so that presenter() can hand it to
   * the SplashPresenter factory.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityModule.SplashActivitySubcomponent {
    private SplashActivity activity;

    private SplashActivitySubcomponentImpl(
        DaggerAppComponent.SplashActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls SplashModelFactory.provideSplashModel and SplashPresenterFactory.newInstance each time
     * it runs, and nothing here keeps the result. inject calls it once per activity.
     */
    private SplashPresenter presenter() {
      return SplashPresenterFactory.newInstance(
          activity, SplashModelFactory.provideSplashModel());
    }

    private void initialize(final DaggerAppComponent.SplashActivitySubcomponentBuilder builder) {
      // Copied once, at construction. Seeding the builder again later does not change this
      // subcomponent.
      this.activity = builder.activity;
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The two dispatcher setters run first and the presenter setter last. The presenter is built
      // from the seeded activity, not from inject's argument; the dispatcher passes the same
      // object as both.
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      SplashActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Seeded with a GuideActivity. Like the other builders, build fails if seedInstance was skipped,
   * even though this subcomponent does not read the activity.
   */
  private final class GuideActivitySubcomponentBuilder
      extends GuideActivityModule.GuideActivitySubcomponent.GuideActivitySubcomponentBuilder {
    private GuideActivity activity;

    @Override
    public GuideActivityModule.GuideActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(GuideActivity.class.getCanonicalName() + " must be set");
      }
      return new GuideActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GuideActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Has no presenter. The constructor takes the builder only to be created from it, and inject
   * only sets the two dispatchers.
   */
  private final class GuideActivitySubcomponentImpl
      implements GuideActivityModule.GuideActivitySubcomponent {
    private GuideActivitySubcomponentImpl(GuideActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(GuideActivity instance) {
      injectGuideActivity(instance);
    }

    /**
     * Gives the activity a support-fragment dispatcher with 12 entries and a framework-fragment
     * dispatcher with none.
     */
    private GuideActivity injectGuideActivity(GuideActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());

      return instance;
    }
  }

  /**
   * Holds the seeded MainActivity for MainActivitySubcomponentImpl, which passes it on to the
   * presenter.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder {
    private MainActivity activity;

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded MainActivity so each presenter() call can pair it with a model from
   * MainModelProvider.createInstance.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityModule.MainActivitySubcomponent {
    private MainActivity activity;

    private MainActivitySubcomponentImpl(
        DaggerAppComponent.MainActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Uses MainPresenterFactory.providePresenter rather than newInstance. Whatever the factory
     * returns is set on the activity through MainActivityMembersInjector.
     */
    private MainPresenter presenter() {
      return MainPresenterFactory.providePresenter(
          activity, MainModelProvider.createInstance());
    }

    private void initialize(final DaggerAppComponent.MainActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * Dispatchers first, then the presenter. The presenter is built from the seeded activity,
     * which is the object the dispatcher also passes in here.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      MainActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Seeded with a CategoryActivity and checked for null in build. The resulting subcomponent does
   * not read it.
   */
  private final class CategoryActivitySubcomponentBuilder
      extends CategoryActivityModule.CategoryActivitySubcomponent
          .CategoryActivitySubcomponentBuilder {
    private CategoryActivity activity;

    @Override
    public CategoryActivityModule.CategoryActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CategoryActivity.class.getCanonicalName() + " must be set");
      }
      return new CategoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CategoryActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * No presenter is built for CategoryActivity. inject only gives it the support and framework
   * fragment dispatchers.
   */
  private final class CategoryActivitySubcomponentImpl
      implements CategoryActivityModule.CategoryActivitySubcomponent {
    private CategoryActivitySubcomponentImpl(CategoryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CategoryActivity instance) {
      injectCategoryActivity(instance);
    }

    private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());

      return instance;
    }
  }

  /**
   * Seeded with a FavoriteActivity. build still requires seedInstance even though the subcomponent
   * reads nothing from the builder.
   */
  private final class FavoriteActivitySubcomponentBuilder
      extends FavoriteActivityModule.FavoriteActivitySubcomponent
          .FavoriteActivitySubcomponentBuilder {
    private FavoriteActivity activity;

    @Override
    public FavoriteActivityModule.FavoriteActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(FavoriteActivity.class.getCanonicalName() + " must be set");
      }
      return new FavoriteActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FavoriteActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects only the two fragment dispatchers. FavoriteActivity gets no presenter from this
   * component.
   */
  private final class FavoriteActivitySubcomponentImpl
      implements FavoriteActivityModule.FavoriteActivitySubcomponent {
    private FavoriteActivitySubcomponentImpl(FavoriteActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FavoriteActivity instance) {
      injectFavoriteActivity(instance);
    }

    private FavoriteActivity injectFavoriteActivity(FavoriteActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());

      return instance;
    }
  }

  /**
   * Seeded with a MsgActivity. build throws IllegalStateException if seedInstance was skipped.
   */
  private final class MsgActivitySubcomponentBuilder
      extends MsgActivityModule.MsgActivitySubcomponent.MsgActivitySubcomponentBuilder {
    private MsgActivity activity;

    @Override
    public MsgActivityModule.MsgActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MsgActivity.class.getCanonicalName() + " must be set");
      }
      return new MsgActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MsgActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects only the fragment dispatchers. No presenter is made for MsgActivity here.
   */
  private final class MsgActivitySubcomponentImpl implements MsgActivityModule.MsgActivitySubcomponent {
    private MsgActivitySubcomponentImpl(MsgActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MsgActivity instance) {
      injectMsgActivity(instance);
    }

    private MsgActivity injectMsgActivity(MsgActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());

      return instance;
    }
  }

  /**
   * Seeded with a SearchUserActivity. This is the activity builder, not the SearchUserFragment one
   * further down.
   */
  private final class SearchUserActivitySubcomponentBuilder
      extends SearchUserActivityModule.SearchUserActivitySubcomponent
          .SearchUserActivitySubcomponentBuilder {
    private SearchUserActivity activity;

    @Override
    public SearchUserActivityModule.SearchUserActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            SearchUserActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchUserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchUserActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects only the fragment dispatchers. The search-user presenter is built for
   * SearchUserFragment, not for this activity.
   */
  private final class SearchUserActivitySubcomponentImpl
      implements SearchUserActivityModule.SearchUserActivitySubcomponent {
    private SearchUserActivitySubcomponentImpl(SearchUserActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SearchUserActivity instance) {
      injectSearchUserActivity(instance);
    }

    private SearchUserActivity injectSearchUserActivity(SearchUserActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Seeded with a WebActivity and checked for null in build.
   */
  private final class WebActivitySubcomponentBuilder
      extends WebActivityModule.WebActivitySubcomponent.WebActivitySubcomponentBuilder {
    private WebActivity activity;

    @Override
    public WebActivityModule.WebActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(WebActivity.class.getCanonicalName() + " must be set");
      }
      return new WebActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects only the fragment dispatchers. WebActivity gets no presenter from this component.
   */
  private final class WebActivitySubcomponentImpl
      implements WebActivityModule.WebActivitySubcomponent {
    private WebActivitySubcomponentImpl(WebActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(WebActivity instance) {
      injectWebActivity(instance);
    }

    private WebActivity injectWebActivity(WebActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());

      return instance;
    }
  }

  /**
   * Seeded with a WorksActivity and checked for null in build.
   */
  private final class WorksActivitySubcomponentBuilder
      extends WorksActivityModule.WorksActivitySubcomponent.WorksActivitySubcomponentBuilder {
    private WorksActivity activity;

    @Override
    public WorksActivityModule.WorksActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(WorksActivity.class.getCanonicalName() + " must be set");
      }
      return new WorksActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WorksActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects only the fragment dispatchers, with no presenter.
   */
  private final class WorksActivitySubcomponentImpl
      implements WorksActivityModule.WorksActivitySubcomponent {
    private WorksActivitySubcomponentImpl(WorksActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(WorksActivity instance) {
      injectWorksActivity(instance);
    }

    private WorksActivity injectWorksActivity(WorksActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());

      return instance;
    }
  }

  /**
   * Seeded with a VideoActivity and checked for null in build.
   */
  private final class VideoActivitySubcomponentBuilder
      extends VideoActivityModule.VideoActivitySubcomponent.VideoActivitySubcomponentBuilder {
    private VideoActivity activity;

    @Override
    public VideoActivityModule.VideoActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(VideoActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects only the fragment dispatchers, with no presenter.
   */
  private final class VideoActivitySubcomponentImpl
      implements VideoActivityModule.VideoActivitySubcomponent {
    private VideoActivitySubcomponentImpl(VideoActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(VideoActivity instance) {
      injectVideoActivity(instance);
    }

    private VideoActivity injectVideoActivity(VideoActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());

      return instance;
    }
  }

  /**
   * Holds the seeded HomeActivity for HomeActivitySubcomponentImpl, which passes it on to the
   * presenter.
   */
  private final class HomeActivitySubcomponentBuilder
      extends HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder {
    private HomeActivity activity;

    @Override
    public HomeActivityModule.HomeActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded HomeActivity so that presenter() can pass it along with a HomeModelProvider
   * model.
   */
  private final class HomeActivitySubcomponentImpl
      implements HomeActivityModule.HomeActivitySubcomponent {
    private HomeActivity activity;

    private HomeActivitySubcomponentImpl(
        DaggerAppComponent.HomeActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls HomePresenterFactory.providePresenter with the activity and a model from
     * HomeModelProvider.createInstance on each call.
     */
    private HomePresenter presenter() {
      return HomePresenterFactory.providePresenter(
          activity, HomeModelProvider.createInstance());
    }

    private void initialize(final DaggerAppComponent.HomeActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(HomeActivity instance) {
      injectHomeActivity(instance);
    }

    /**
     * The presenter is set through HomeActivityMembersInjector after the two dispatchers.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      HomeActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded AttentionActivity. This is the activity builder; AttentionFragment has a
   * separate one below.
   */
  private final class AttentionActivitySubcomponentBuilder
      extends AttentionActivityModule.AttentionActivitySubcomponent
          .AttentionActivitySubcomponentBuilder {
    private AttentionActivity activity;

    @Override
    public AttentionActivityModule.AttentionActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            AttentionActivity.class.getCanonicalName() + " must be set");
      }
      return new AttentionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AttentionActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded AttentionActivity for its presenter. The fragment of the same base name uses
   * a different presenter type, AttentionTabPresenter.
   */
  private final class AttentionActivitySubcomponentImpl
      implements AttentionActivityModule.AttentionActivitySubcomponent {
    private AttentionActivity activity;

    private AttentionActivitySubcomponentImpl(
        DaggerAppComponent.AttentionActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Builds an AttentionPresenter through AttentionPresenterFactory.newInstance, with a model
     * from AttentionModelFactory.provideAttentionModel.
     */
    private AttentionPresenter presenter() {
      return AttentionPresenterFactory.newInstance(
          activity, AttentionModelFactory.provideAttentionModel());
    }

    private void initialize(final DaggerAppComponent.AttentionActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(AttentionActivity instance) {
      injectAttentionActivity(instance);
    }

    private AttentionActivity injectAttentionActivity(AttentionActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      // The presenter is set through AttentionActivity_MembersInjector. Its argument is built from
      // the seeded activity, which is the same object as instance.
      AttentionActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded FansActivity until build.
   */
  private final class FansActivitySubcomponentBuilder
      extends FansActivityModule.FansActivitySubcomponent.FansActivitySubcomponentBuilder {
    private FansActivity activity;

    @Override
    public FansActivityModule.FansActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(FansActivity.class.getCanonicalName() + " must be set");
      }
      return new FansActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FansActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded FansActivity so that presenter() can pair it with a model.
   */
  private final class FansActivitySubcomponentImpl
      implements FansActivityModule.FansActivitySubcomponent {
    private FansActivity activity;

    private FansActivitySubcomponentImpl(
        DaggerAppComponent.FansActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls FansPresenterFactory.providePresenter with the activity and
     * FansModelFactory.provideFansModel on each call; nothing here keeps the result.
     */
    private FansPresenter presenter() {
      return FansPresenterFactory.providePresenter(
          activity, FansModelFactory.provideFansModel());
    }

    private void initialize(final DaggerAppComponent.FansActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(FansActivity instance) {
      injectFansActivity(instance);
    }

    private FansActivity injectFansActivity(FansActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      FansActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded LoginActivity until build.
   */
  private final class LoginActivitySubcomponentBuilder
      extends LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder {
    private LoginActivity activity;

    @Override
    public LoginActivityModule.LoginActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded LoginActivity for the LoginPresenter factory.
   */
  private final class LoginActivitySubcomponentImpl
      implements LoginActivityModule.LoginActivitySubcomponent {
    private LoginActivity activity;

    private LoginActivitySubcomponentImpl(
        DaggerAppComponent.LoginActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The model comes from LoginModelProvider.createInstance and the presenter from
     * LoginPresenterFactory.providePresenter.
     */
    private LoginPresenter presenter() {
      return LoginPresenterFactory.providePresenter(
          activity, LoginModelProvider.createInstance());
    }

    private void initialize(final DaggerAppComponent.LoginActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * Fragment dispatchers first, then the presenter through LoginActivityMembersInjector.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      LoginActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded GoodsDetailActivity until build.
   */
  private final class GoodsDetailActivitySubcomponentBuilder
      extends GoodsDetailActivityModule.GoodsDetailActivitySubcomponent
          .GoodsDetailActivitySubcomponentBuilder {
    private GoodsDetailActivity activity;

    @Override
    public GoodsDetailActivityModule.GoodsDetailActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            GoodsDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new GoodsDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GoodsDetailActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded GoodsDetailActivity for its presenter.
   */
  private final class GoodsDetailActivitySubcomponentImpl
      implements GoodsDetailActivityModule.GoodsDetailActivitySubcomponent {
    private GoodsDetailActivity activity;

    private GoodsDetailActivitySubcomponentImpl(
        DaggerAppComponent.GoodsDetailActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the activity with a model from GoodsDetailModelProvider.createInstance through
     * GoodsDetailPresenterFactory.providePresenter.
     */
    private GoodsDetailPresenter presenter() {
      return GoodsDetailPresenterFactory.providePresenter(
          activity, GoodsDetailModelProvider.createInstance());
    }

    private void initialize(
        final DaggerAppComponent.GoodsDetailActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(GoodsDetailActivity instance) {
      injectGoodsDetailActivity(instance);
    }

    private GoodsDetailActivity injectGoodsDetailActivity(GoodsDetailActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      GoodsDetailActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded SettingsActivity until build.
   */
  private final class SettingsActivitySubcomponentBuilder
      extends SettingsActivityModule.SettingsActivitySubcomponent
          .SettingsActivitySubcomponentBuilder {
    private SettingsActivity activity;

    @Override
    public SettingsActivityModule.SettingsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded SettingsActivity for its presenter.
   */
  private final class SettingsActivitySubcomponentImpl
      implements SettingsActivityModule.SettingsActivitySubcomponent {
    private SettingsActivity activity;

    private SettingsActivitySubcomponentImpl(
        DaggerAppComponent.SettingsActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Uses SettingsPresenterFactory.newInstance with SettingsModelFactory.provideSettingsModel.
     * The result is set through SettingsActivity_MembersInjector.
     */
    private SettingsPresenter presenter() {
      return SettingsPresenterFactory.newInstance(
          activity, SettingsModelFactory.provideSettingsModel());
    }

    private void initialize(final DaggerAppComponent.SettingsActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      SettingsActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Extends the MyInfoActivityBuilder nested type, matching the provider field's declared type.
   */
  private final class MyInfoActivitySubcomponentBuilder
      extends MyInfoActivityModule.MyInfoActivitySubcomponent.MyInfoActivityBuilder {
    private MyInfoActivity activity;

    @Override
    public MyInfoActivityModule.MyInfoActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MyInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new MyInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyInfoActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded MyInfoActivity for its presenter. Unlike most constructors here, its
   * constructor and initialize name the builder type without the DaggerAppComponent prefix; both
   * forms refer to the same inner class.
   */
  private final class MyInfoActivitySubcomponentImpl
      implements MyInfoActivityModule.MyInfoActivitySubcomponent {
    private MyInfoActivity activity;

    private MyInfoActivitySubcomponentImpl(MyInfoActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Builds a MyInfoPresenter through MyInfoPresenterFactory.newInstance, with a model from
     * MyInfoModelProvider.createInstance.
     */
    private MyInfoPresenter presenter() {
      return MyInfoPresenterFactory.newInstance(activity, MyInfoModelProvider.createInstance());
    }

    /**
     * Copies the activity once. inject later relies on this field being set, which construction
     * guarantees.
     */
    private void initialize(final MyInfoActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(MyInfoActivity instance) {
      injectMyInfoActivity(instance);
    }

    private MyInfoActivity injectMyInfoActivity(MyInfoActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      MyInfoActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded SearchActivity until build.
   */
  private final class SearchActivitySubcomponentBuilder
      extends SearchActivityModule.SearchActivitySubcomponent.SearchActivitySubcomponentBuilder {
    private SearchActivity activity;

    @Override
    public SearchActivityModule.SearchActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded SearchActivity for its presenter.
   */
  private final class SearchActivitySubcomponentImpl
      implements SearchActivityModule.SearchActivitySubcomponent {
    private SearchActivity activity;

    private SearchActivitySubcomponentImpl(
        DaggerAppComponent.SearchActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls SearchPresenterFactory.newInstance with SearchModelFactory.provideSearchModel each
     * time. The result goes through SearchActivity_MembersInjector.
     */
    private SearchPresenter presenter() {
      return SearchPresenterFactory.newInstance(
          activity, SearchModelFactory.provideSearchModel());
    }

    private void initialize(final DaggerAppComponent.SearchActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(SearchActivity instance) {
      injectSearchActivity(instance);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      SearchActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded BindMobileActivity until build.
   */
  private final class BindMobileActivitySubcomponentBuilder
      extends BindMobileActivityModule.BindMobileActivitySubcomponent
          .BindMobileActivitySubcomponentBuilder {
    private BindMobileActivity activity;

    @Override
    public BindMobileActivityModule.BindMobileActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            BindMobileActivity.class.getCanonicalName() + " must be set");
      }
      return new BindMobileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindMobileActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded BindMobileActivity for its presenter.
   */
  private final class BindMobileActivitySubcomponentImpl
      implements BindMobileActivityModule.BindMobileActivitySubcomponent {
    private BindMobileActivity activity;

    private BindMobileActivitySubcomponentImpl(
        DaggerAppComponent.BindMobileActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the activity with BindMobileModelFactory.provideBindMobileModel through
     * BindMobilePresenterFactory.providePresenter.
     */
    private BindMobilePresenter presenter() {
      return BindMobilePresenterFactory.providePresenter(
          activity, BindMobileModelFactory.provideBindMobileModel());
    }

    private void initialize(
        final DaggerAppComponent.BindMobileActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(BindMobileActivity instance) {
      injectBindMobileActivity(instance);
    }

    private BindMobileActivity injectBindMobileActivity(BindMobileActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      BindMobileActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded SetPasswordActivity until build.
   */
  private final class SetPasswordActivitySubcomponentBuilder
      extends SetPasswordActivityModule.SetPasswordActivitySubcomponent
          .SetPasswordActivitySubcomponentBuilder {
    private SetPasswordActivity activity;

    @Override
    public SetPasswordActivityModule.SetPasswordActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            SetPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new SetPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SetPasswordActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded SetPasswordActivity for its presenter.
   */
  private final class SetPasswordActivitySubcomponentImpl
      implements SetPasswordActivityModule.SetPasswordActivitySubcomponent {
    private SetPasswordActivity activity;

    private SetPasswordActivitySubcomponentImpl(
        DaggerAppComponent.SetPasswordActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Uses SetPasswordPresenterFactory.newInstance with
     * SetPasswordModelFactory.provideSetPasswordModel. The result is set through
     * SetPasswordActivity_MembersInjector.
     */
    private SetPasswordPresenter presenter() {
      return SetPasswordPresenterFactory.newInstance(
          activity, SetPasswordModelFactory.provideSetPasswordModel());
    }

    private void initialize(
        final DaggerAppComponent.SetPasswordActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(SetPasswordActivity instance) {
      injectSetPasswordActivity(instance);
    }

    private SetPasswordActivity injectSetPasswordActivity(SetPasswordActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      SetPasswordActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded FixPasswordActivity until build.
   */
  private final class FixPasswordActivitySubcomponentBuilder
      extends FixPasswordActivityModule.FixPasswordActivitySubcomponent
          .FixPasswordActivitySubcomponentBuilder {
    private FixPasswordActivity activity;

    @Override
    public FixPasswordActivityModule.FixPasswordActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            FixPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new FixPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FixPasswordActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded FixPasswordActivity for its presenter.
   */
  private final class FixPasswordActivitySubcomponentImpl
      implements FixPasswordActivityModule.FixPasswordActivitySubcomponent {
    private FixPasswordActivity activity;

    private FixPasswordActivitySubcomponentImpl(
        DaggerAppComponent.FixPasswordActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the activity with FixPasswordModelProvider.createInstance through
     * FixPasswordPresenterFactory.providePresenter.
     */
    private FixPasswordPresenter presenter() {
      return FixPasswordPresenterFactory.providePresenter(
          activity, FixPasswordModelProvider.createInstance());
    }

    private void initialize(
        final DaggerAppComponent.FixPasswordActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(FixPasswordActivity instance) {
      injectFixPasswordActivity(instance);
    }

    private FixPasswordActivity injectFixPasswordActivity(FixPasswordActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      FixPasswordActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded CateDetailActivity until build.
   */
  private final class CateDetailActivitySubcomponentBuilder
      extends CateDetailActivityModule.CateDetailActivitySubcomponent
          .CateDetailActivitySubcomponentBuilder {
    private CateDetailActivity activity;

    @Override
    public CateDetailActivityModule.CateDetailActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CateDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new CateDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CateDetailActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded CateDetailActivity for its presenter.
   */
  private final class CateDetailActivitySubcomponentImpl
      implements CateDetailActivityModule.CateDetailActivitySubcomponent {
    private CateDetailActivity activity;

    private CateDetailActivitySubcomponentImpl(
        DaggerAppComponent.CateDetailActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls CateDetailPresenterFactory.providePresenter with the activity and
     * CateDetailModelFactory.provideCateDetailModel.
     */
    private CateDetailPresenter presenter() {
      return CateDetailPresenterFactory.providePresenter(
          activity, CateDetailModelFactory.provideCateDetailModel());
    }

    private void initialize(
        final DaggerAppComponent.CateDetailActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(CateDetailActivity instance) {
      injectCateDetailActivity(instance);
    }

    private CateDetailActivity injectCateDetailActivity(CateDetailActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      CateDetailActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Seeded with a CropImageActivity and checked for null in build.
   */
  private final class CropImageActivitySubcomponentBuilder
      extends CropImageActivityModule.CropImageActivitySubcomponent
          .CropImageActivitySubcomponentBuilder {
    private CropImageActivity activity;

    @Override
    public CropImageActivityModule.CropImageActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CropImageActivity.class.getCanonicalName() + " must be set");
      }
      return new CropImageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CropImageActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects only the fragment dispatchers. CropImageActivity gets no presenter here.
   */
  private final class CropImageActivitySubcomponentImpl
      implements CropImageActivityModule.CropImageActivitySubcomponent {
    private CropImageActivitySubcomponentImpl(CropImageActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(CropImageActivity instance) {
      injectCropImageActivity(instance);
    }

    private CropImageActivity injectCropImageActivity(CropImageActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Holds the seeded DynamicDetailActivity until build.
   */
  private final class DynamicDetailActivitySubcomponentBuilder
      extends DynamicDetailActivityModule.DynamicDetailActivitySubcomponent
          .DynamicDetailActivitySubcomponentBuilder {
    private DynamicDetailActivity activity;

    @Override
    public DynamicDetailActivityModule.DynamicDetailActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            DynamicDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new DynamicDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DynamicDetailActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded DynamicDetailActivity for its presenter.
   */
  private final class DynamicDetailActivitySubcomponentImpl
      implements DynamicDetailActivityModule.DynamicDetailActivitySubcomponent {
    private DynamicDetailActivity activity;

    private DynamicDetailActivitySubcomponentImpl(
        DaggerAppComponent.DynamicDetailActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the activity with DynamicDetailModelFactory.provideDynamicDetailModel through
     * DynamicDetailPresenterFactory.providePresenter.
     */
    private DynamicDetailPresenter presenter() {
      return DynamicDetailPresenterFactory.providePresenter(
          activity, DynamicDetailModelFactory.provideDynamicDetailModel());
    }

    private void initialize(
        final DaggerAppComponent.DynamicDetailActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(DynamicDetailActivity instance) {
      injectDynamicDetailActivity(instance);
    }

    private DynamicDetailActivity injectDynamicDetailActivity(DynamicDetailActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      DynamicDetailActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Extends the MsgAttentionActivityBuilder nested type, matching the provider field's declared
   * type.
   */
  private final class MsgAttentionActivitySubcomponentBuilder
      extends MsgAttentionActivityModule.MsgAttentionActivitySubcomponent
          .MsgAttentionActivityBuilder {
    private MsgAttentionActivity activity;

    @Override
    public MsgAttentionActivityModule.MsgAttentionActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            MsgAttentionActivity.class.getCanonicalName() + " must be set");
      }
      return new MsgAttentionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MsgAttentionActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded MsgAttentionActivity for its presenter.
   */
  private final class MsgAttentionActivitySubcomponentImpl
      implements MsgAttentionActivityModule.MsgAttentionActivitySubcomponent {
    private MsgAttentionActivity activity;

    private MsgAttentionActivitySubcomponentImpl(MsgAttentionActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the activity with MsgAttentionModelProvider.createInstance through
     * MsgAttentionPresenterFactory.providePresenter.
     */
    private MsgAttentionPresenter presenter() {
      return MsgAttentionPresenterFactory.providePresenter(
          activity, MsgAttentionModelProvider.createInstance());
    }

    private void initialize(final MsgAttentionActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(MsgAttentionActivity instance) {
      injectMsgAttentionActivity(instance);
    }

    private MsgAttentionActivity injectMsgAttentionActivity(MsgAttentionActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      MsgAttentionActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded StarLightActivity until build.
   */
  private final class StarLightActivitySubcomponentBuilder
      extends StarLightActivityModule.StarLightActivitySubcomponent
          .StarLightActivitySubcomponentBuilder {
    private StarLightActivity activity;

    @Override
    public StarLightActivityModule.StarLightActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            StarLightActivity.class.getCanonicalName() + " must be set");
      }
      return new StarLightActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StarLightActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded StarLightActivity for its presenter.
   */
  private final class StarLightActivitySubcomponentImpl
      implements StarLightActivityModule.StarLightActivitySubcomponent {
    private StarLightActivity activity;

    private StarLightActivitySubcomponentImpl(
        DaggerAppComponent.StarLightActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls StarLightPresenterFactory.providePresenter with
     * StarLightModelFactory.provideStarLightModel. The result is set through
     * StarLightActivity_MembersInjector.
     */
    private StarLightPresenter presenter() {
      return StarLightPresenterFactory.providePresenter(
          activity, StarLightModelFactory.provideStarLightModel());
    }

    private void initialize(final DaggerAppComponent.StarLightActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(StarLightActivity instance) {
      injectStarLightActivity(instance);
    }

    private StarLightActivity injectStarLightActivity(StarLightActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      StarLightActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded StarUserActivity until build.
   */
  private final class StarUserActivitySubcomponentBuilder
      extends StarUserActivityModule.StarUserActivitySubcomponent
          .StarUserActivitySubcomponentBuilder {
    private StarUserActivity activity;

    @Override
    public StarUserActivityModule.StarUserActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(StarUserActivity.class.getCanonicalName() + " must be set");
      }
      return new StarUserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StarUserActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded StarUserActivity for its presenter.
   */
  private final class StarUserActivitySubcomponentImpl
      implements StarUserActivityModule.StarUserActivitySubcomponent {
    private StarUserActivity activity;

    private StarUserActivitySubcomponentImpl(
        DaggerAppComponent.StarUserActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the activity with StarUserModelFactory.provideStarUserModel through
     * StarUserPresenterFactory.providePresenter.
     */
    private StarUserPresenter presenter() {
      return StarUserPresenterFactory.providePresenter(
          activity, StarUserModelFactory.provideStarUserModel());
    }

    private void initialize(final DaggerAppComponent.StarUserActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(StarUserActivity instance) {
      injectStarUserActivity(instance);
    }

    private StarUserActivity injectStarUserActivity(StarUserActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      StarUserActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded MinorRemindActivity until build.
   */
  private final class MinorRemindActivitySubcomponentBuilder
      extends MinorRemindActivityModule.MinorRemindActivitySubcomponent
          .MinorRemindActivitySubcomponentBuilder {
    private MinorRemindActivity activity;

    @Override
    public MinorRemindActivityModule.MinorRemindActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            MinorRemindActivity.class.getCanonicalName() + " must be set");
      }
      return new MinorRemindActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MinorRemindActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded MinorRemindActivity for its presenter.
   */
  private final class MinorRemindActivitySubcomponentImpl
      implements MinorRemindActivityModule.MinorRemindActivitySubcomponent {
    private MinorRemindActivity activity;

    private MinorRemindActivitySubcomponentImpl(
        DaggerAppComponent.MinorRemindActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the activity with MinorRemindModelProvider.createInstance through
     * MinorRemindPresenterFactory.providePresenter.
     */
    private MinorRemindPresenter presenter() {
      return MinorRemindPresenterFactory.providePresenter(
          activity, MinorRemindModelProvider.createInstance());
    }

    private void initialize(
        final DaggerAppComponent.MinorRemindActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(MinorRemindActivity instance) {
      injectMinorRemindActivity(instance);
    }

    private MinorRemindActivity injectMinorRemindActivity(MinorRemindActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      MinorRemindActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Extends the MsgCommentActivityBuilder nested type, matching the provider field's declared
   * type.
   */
  private final class MsgCommentActivitySubcomponentBuilder
      extends MsgCommentActivityModule.MsgCommentActivitySubcomponent
          .MsgCommentActivityBuilder {
    private MsgCommentActivity activity;

    @Override
    public MsgCommentActivityModule.MsgCommentActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            MsgCommentActivity.class.getCanonicalName() + " must be set");
      }
      return new MsgCommentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MsgCommentActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded MsgCommentActivity for its presenter.
   */
  private final class MsgCommentActivitySubcomponentImpl
      implements MsgCommentActivityModule.MsgCommentActivitySubcomponent {
    private MsgCommentActivity activity;

    private MsgCommentActivitySubcomponentImpl(MsgCommentActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls MsgCommentPresenterFactory.newInstance with MsgCommentModelProvider.createInstance on
     * each call.
     */
    private MsgCommentPresenter presenter() {
      return MsgCommentPresenterFactory.newInstance(
          activity, MsgCommentModelProvider.createInstance());
    }

    private void initialize(final MsgCommentActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(MsgCommentActivity instance) {
      injectMsgCommentActivity(instance);
    }

    private MsgCommentActivity injectMsgCommentActivity(MsgCommentActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      MsgCommentActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Extends the MyBuyActivityBuilder nested type, matching the provider field's declared type.
   */
  private final class MyBuyActivitySubcomponentBuilder
      extends MyBuyActivityModule.MyBuyActivitySubcomponent.MyBuyActivityBuilder {
    private MyBuyActivity activity;

    @Override
    public MyBuyActivityModule.MyBuyActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MyBuyActivity.class.getCanonicalName() + " must be set");
      }
      return new MyBuyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyBuyActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded MyBuyActivity for its presenter.
   */
  private final class MyBuyActivitySubcomponentImpl
      implements MyBuyActivityModule.MyBuyActivitySubcomponent {
    private MyBuyActivity activity;

    private MyBuyActivitySubcomponentImpl(MyBuyActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Builds a MyBuyPresenter through MyBuyPresenterFactory.newInstance, with a model from
     * MyBuyModelProvider.createInstance.
     */
    private MyBuyPresenter presenter() {
      return MyBuyPresenterFactory.newInstance(activity, MyBuyModelProvider.createInstance());
    }

    private void initialize(final MyBuyActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(MyBuyActivity instance) {
      injectMyBuyActivity(instance);
    }

    private MyBuyActivity injectMyBuyActivity(MyBuyActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      MyBuyActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded EditPictureActivity until build.
   */
  private final class EditPictureActivitySubcomponentBuilder
      extends EditPictureActivityModule.EditPictureActivitySubcomponent
          .EditPictureActivitySubcomponentBuilder {
    private EditPictureActivity activity;

    @Override
    public EditPictureActivityModule.EditPictureActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            EditPictureActivity.class.getCanonicalName() + " must be set");
      }
      return new EditPictureActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditPictureActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded EditPictureActivity. Its presenter type is EditPicPresenter, not a name built
   * from the activity's name.
   */
  private final class EditPictureActivitySubcomponentImpl
      implements EditPictureActivityModule.EditPictureActivitySubcomponent {
    private EditPictureActivity activity;

    private EditPictureActivitySubcomponentImpl(
        DaggerAppComponent.EditPictureActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the activity with EditPicModelFactory.provideEditPicModel through
     * EditPicPresenterFactory.providePresenter. Look under the EditPic names when tracing this
     * screen's presenter.
     */
    private EditPicPresenter presenter() {
      return EditPicPresenterFactory.providePresenter(
          activity, EditPicModelFactory.provideEditPicModel());
    }

    private void initialize(
        final DaggerAppComponent.EditPictureActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(EditPictureActivity instance) {
      injectEditPictureActivity(instance);
    }

    private EditPictureActivity injectEditPictureActivity(EditPictureActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      EditPictureActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Extends the PublishActivityBuilder nested type, matching the provider field's declared type.
   */
  private final class PublishActivitySubcomponentBuilder
      extends PublishActivityModule.PublishActivitySubcomponent.PublishActivityBuilder {
    private PublishActivity activity;

    @Override
    public PublishActivityModule.PublishActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PublishActivity.class.getCanonicalName() + " must be set");
      }
      return new PublishActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PublishActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded PublishActivity for its presenter.
   */
  private final class PublishActivitySubcomponentImpl
      implements PublishActivityModule.PublishActivitySubcomponent {
    private PublishActivity activity;

    private PublishActivitySubcomponentImpl(PublishActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls PublishPresenterFactory.newInstance with PublishModelProvider.createInstance on each
     * call.
     */
    private PublishPresenter presenter() {
      return PublishPresenterFactory.newInstance(
          activity, PublishModelProvider.createInstance());
    }

    private void initialize(final PublishActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(PublishActivity instance) {
      injectPublishActivity(instance);
    }

    private PublishActivity injectPublishActivity(PublishActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      PublishActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Extends the RelatedWorksActivityBuilder nested type, matching the provider field's declared
   * type.
   */
  private final class RelatedWorksActivitySubcomponentBuilder
      extends RelatedWorksActivityModule.RelatedWorksActivitySubcomponent
          .RelatedWorksActivityBuilder {
    private RelatedWorksActivity activity;

    @Override
    public RelatedWorksActivityModule.RelatedWorksActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            RelatedWorksActivity.class.getCanonicalName() + " must be set");
      }
      return new RelatedWorksActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RelatedWorksActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded RelatedWorksActivity for its presenter.
   */
  private final class RelatedWorksActivitySubcomponentImpl
      implements RelatedWorksActivityModule.RelatedWorksActivitySubcomponent {
    private RelatedWorksActivity activity;

    private RelatedWorksActivitySubcomponentImpl(RelatedWorksActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the activity with RelatedWorksModelFactory.provideRelatedWorksModel through
     * RelatedWorksPresenterFactory.newInstance.
     */
    private RelatedWorksPresenter presenter() {
      return RelatedWorksPresenterFactory.newInstance(
          activity, RelatedWorksModelFactory.provideRelatedWorksModel());
    }

    private void initialize(final RelatedWorksActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(RelatedWorksActivity instance) {
      injectRelatedWorksActivity(instance);
    }

    private RelatedWorksActivity injectRelatedWorksActivity(RelatedWorksActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      RelatedWorksActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded CompleteInfoActivity until build.
   */
  private final class CompleteInfoActivitySubcomponentBuilder
      extends CompleteInfoActivityModule.CompleteInfoActivitySubcomponent
          .CompleteInfoActivitySubcomponentBuilder {
    private CompleteInfoActivity activity;

    @Override
    public CompleteInfoActivityModule.CompleteInfoActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(
            CompleteInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new CompleteInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CompleteInfoActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded CompleteInfoActivity for its presenter.
   */
  private final class CompleteInfoActivitySubcomponentImpl
      implements CompleteInfoActivityModule.CompleteInfoActivitySubcomponent {
    private CompleteInfoActivity activity;

    private CompleteInfoActivitySubcomponentImpl(
        DaggerAppComponent.CompleteInfoActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the activity with CompleteInfoModelFactory.provideCompleteInfoModel through
     * CompleteInfoPresenterFactory.providePresenter.
     */
    private CompleteInfoPresenter presenter() {
      return CompleteInfoPresenterFactory.providePresenter(
          activity, CompleteInfoModelFactory.provideCompleteInfoModel());
    }

    private void initialize(
        final DaggerAppComponent.CompleteInfoActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(CompleteInfoActivity instance) {
      injectCompleteInfoActivity(instance);
    }

    private CompleteInfoActivity injectCompleteInfoActivity(CompleteInfoActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      CompleteInfoActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Seeded with a BCWebActivity and checked for null in build.
   */
  private final class BCWebActivitySubcomponentBuilder
      extends BCWebActivityModule.BCWebActivitySubcomponent.BCWebActivitySubcomponentBuilder {
    private BCWebActivity activity;

    @Override
    public BCWebActivityModule.BCWebActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(BCWebActivity.class.getCanonicalName() + " must be set");
      }
      return new BCWebActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BCWebActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects only the fragment dispatchers. BCWebActivity gets no presenter from this component.
   */
  private final class BCWebActivitySubcomponentImpl
      implements BCWebActivityModule.BCWebActivitySubcomponent {
    private BCWebActivitySubcomponentImpl(BCWebActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BCWebActivity instance) {
      injectBCWebActivity(instance);
    }

    private BCWebActivity injectBCWebActivity(BCWebActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Holds the seeded SecurityActivity until build.
   */
  private final class SecurityActivitySubcomponentBuilder
      extends SecurityActivityModule.SecurityActivitySubcomponent
          .SecurityActivitySubcomponentBuilder {
    private SecurityActivity activity;

    @Override
    public SecurityActivityModule.SecurityActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SecurityActivity.class.getCanonicalName() + " must be set");
      }
      return new SecurityActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SecurityActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded SecurityActivity for its presenter.
   */
  private final class SecurityActivitySubcomponentImpl
      implements SecurityActivityModule.SecurityActivitySubcomponent {
    private SecurityActivity activity;

    private SecurityActivitySubcomponentImpl(
        DaggerAppComponent.SecurityActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls SecurityPresenterFactory.newInstance with SecurityModelFactory.provideSecurityModel.
     * The result is set through SecurityActivity_MembersInjector.
     */
    private SecurityPresenter presenter() {
      return SecurityPresenterFactory.newInstance(
          activity, SecurityModelFactory.provideSecurityModel());
    }

    private void initialize(final DaggerAppComponent.SecurityActivitySubcomponentBuilder builder) {
      this.activity = builder.activity;
    }

    @Override
    public void inject(SecurityActivity instance) {
      injectSecurityActivity(instance);
    }

    private SecurityActivity injectSecurityActivity(SecurityActivity instance) {
      ActivityInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      ActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      SecurityActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * The first fragment builder. It is seeded by the support-fragment dispatcher with a
   * DiscoverFragment, which it stores in a fragment field; build fails if that field is still
   * null.
   */
  private final class DiscoverFragmentSubcomponentBuilder
      extends DiscoverFragmentModule.DiscoverFragmentSubcomponent
          .DiscoverFragmentSubcomponentBuilder {
    private DiscoverFragment fragment;

    @Override
    public DiscoverFragmentModule.DiscoverFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(DiscoverFragment.class.getCanonicalName() + " must be set");
      }
      return new DiscoverFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DiscoverFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded DiscoverFragment so that presenter() can hand the fragment, as the view, to
   * the factory.
   */
  private final class DiscoverFragmentSubcomponentImpl
      implements DiscoverFragmentModule.DiscoverFragmentSubcomponent {
    private DiscoverFragment fragment;

    private DiscoverFragmentSubcomponentImpl(
        DaggerAppComponent.DiscoverFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls DiscoverPresenterFactory.providePresenter with the fragment and
     * DiscoverModelFactory.provideDiscoverModel each time.
     */
    private DiscoverPresenter presenter() {
      return DiscoverPresenterFactory.providePresenter(
          fragment, DiscoverModelFactory.provideDiscoverModel());
    }

    private void initialize(final DaggerAppComponent.DiscoverFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(DiscoverFragment instance) {
      injectDiscoverFragment(instance);
    }

    /**
     * Fragments get only the support-fragment dispatcher, not the framework one, and then their
     * presenter.
     */
    private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DiscoverFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded AttentionFragment. This is distinct from the AttentionActivity builder above.
   */
  private final class AttentionFragmentSubcomponentBuilder
      extends AttentionFragmentModule.AttentionFragmentSubcomponent
          .AttentionFragmentSubcomponentBuilder {
    private AttentionFragment fragment;

    @Override
    public AttentionFragmentModule.AttentionFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            AttentionFragment.class.getCanonicalName() + " must be set");
      }
      return new AttentionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AttentionFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded AttentionFragment. Its presenter is an AttentionTabPresenter, not the
   * AttentionPresenter used by the activity.
   */
  private final class AttentionFragmentSubcomponentImpl
      implements AttentionFragmentModule.AttentionFragmentSubcomponent {
    private AttentionFragment fragment;

    private AttentionFragmentSubcomponentImpl(
        DaggerAppComponent.AttentionFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the fragment with AttentionTabModelFactory.provideAttentionTabModel through
     * AttentionTabPresenterFactory.providePresenter.
     */
    private AttentionTabPresenter presenter() {
      return AttentionTabPresenterFactory.providePresenter(
          fragment, AttentionTabModelFactory.provideAttentionTabModel());
    }

    private void initialize(final DaggerAppComponent.AttentionFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(AttentionFragment instance) {
      injectAttentionFragment(instance);
    }

    private AttentionFragment injectAttentionFragment(AttentionFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      AttentionFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded BuyFragment until build.
   */
  private final class BuyFragmentSubcomponentBuilder
      extends BuyFragmentModule.BuyFragmentSubcomponent.BuyFragmentSubcomponentBuilder {
    private BuyFragment fragment;

    @Override
    public BuyFragmentModule.BuyFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(BuyFragment.class.getCanonicalName() + " must be set");
      }
      return new BuyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BuyFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded BuyFragment for its presenter.
   */
  private final class BuyFragmentSubcomponentImpl
      implements BuyFragmentModule.BuyFragmentSubcomponent {
    private BuyFragment fragment;

    private BuyFragmentSubcomponentImpl(DaggerAppComponent.BuyFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls BuyPresenterFactory.providePresenter with BuyModelFactory.provideBuyModel. The result
     * is set through BuyFragment_MembersInjector.
     */
    private BuyPresenter presenter() {
      return BuyPresenterFactory.providePresenter(
          fragment, BuyModelFactory.provideBuyModel());
    }

    private void initialize(final DaggerAppComponent.BuyFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(BuyFragment instance) {
      injectBuyFragment(instance);
    }

    private BuyFragment injectBuyFragment(BuyFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      BuyFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded FavoriteDynamicFragment until build.
   */
  private final class FavoriteDynamicFragmentSubcomponentBuilder
      extends FavoriteDynamicFragmentModule.FavoriteDynamicFragmentSubcomponent
          .FavoriteDynamicFragmentSubcomponentBuilder {
    private FavoriteDynamicFragment fragment;

    @Override
    public FavoriteDynamicFragmentModule.FavoriteDynamicFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            FavoriteDynamicFragment.class.getCanonicalName() + " must be set");
      }
      return new FavoriteDynamicFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FavoriteDynamicFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded FavoriteDynamicFragment for its presenter.
   */
  private final class FavoriteDynamicFragmentSubcomponentImpl
      implements FavoriteDynamicFragmentModule.FavoriteDynamicFragmentSubcomponent {
    private FavoriteDynamicFragment fragment;

    private FavoriteDynamicFragmentSubcomponentImpl(
        DaggerAppComponent.FavoriteDynamicFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the fragment with FavoriteDynamicModelFactory.provideFavoriteDynamicModel through
     * FavoriteDynamicPresenterFactory.providePresenter.
     */
    private FavoriteDynamicPresenter presenter() {
      return FavoriteDynamicPresenterFactory.providePresenter(
          fragment, FavoriteDynamicModelFactory.provideFavoriteDynamicModel());
    }

    private void initialize(
        final DaggerAppComponent.FavoriteDynamicFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(FavoriteDynamicFragment instance) {
      injectFavoriteDynamicFragment(instance);
    }

    private FavoriteDynamicFragment injectFavoriteDynamicFragment(FavoriteDynamicFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      FavoriteDynamicFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded FavoriteGoodsFragment until build.
   */
  private final class FavoriteGoodsFragmentSubcomponentBuilder
      extends FavoriteGoodsFragmentModule.FavoriteGoodsFragmentSubcomponent
          .FavoriteGoodsFragmentSubcomponentBuilder {
    private FavoriteGoodsFragment fragment;

    @Override
    public FavoriteGoodsFragmentModule.FavoriteGoodsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            FavoriteGoodsFragment.class.getCanonicalName() + " must be set");
      }
      return new FavoriteGoodsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FavoriteGoodsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded FavoriteGoodsFragment for its presenter.
   */
  private final class FavoriteGoodsFragmentSubcomponentImpl
      implements FavoriteGoodsFragmentModule.FavoriteGoodsFragmentSubcomponent {
    private FavoriteGoodsFragment fragment;

    private FavoriteGoodsFragmentSubcomponentImpl(
        DaggerAppComponent.FavoriteGoodsFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Its model comes from FavoriteGoodsModelProvider.createInstance rather than from a
     * ModelFactory method.
     */
    private FavoriteGoodsPresenter presenter() {
      return FavoriteGoodsPresenterFactory.providePresenter(
          fragment, FavoriteGoodsModelProvider.createInstance());
    }

    private void initialize(
        final DaggerAppComponent.FavoriteGoodsFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(FavoriteGoodsFragment instance) {
      injectFavoriteGoodsFragment(instance);
    }

    private FavoriteGoodsFragment injectFavoriteGoodsFragment(FavoriteGoodsFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      FavoriteGoodsFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded CateGoodsFragment until build.
   */
  private final class CateGoodsFragmentSubcomponentBuilder
      extends CateGoodsFragmentModule.CateGoodsFragmentSubcomponent
          .CateGoodsFragmentSubcomponentBuilder {
    private CateGoodsFragment fragment;

    @Override
    public CateGoodsFragmentModule.CateGoodsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            CateGoodsFragment.class.getCanonicalName() + " must be set");
      }
      return new CateGoodsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CateGoodsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded CateGoodsFragment for its presenter.
   */
  private final class CateGoodsFragmentSubcomponentImpl
      implements CateGoodsFragmentModule.CateGoodsFragmentSubcomponent {
    private CateGoodsFragment fragment;

    private CateGoodsFragmentSubcomponentImpl(
        DaggerAppComponent.CateGoodsFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the fragment with CateGoodsModelFactory.provideCateGoodsModel through
     * CateGoodsPresenterFactory.providePresenter.
     */
    private CateGoodsPresenter presenter() {
      return CateGoodsPresenterFactory.providePresenter(
          fragment, CateGoodsModelFactory.provideCateGoodsModel());
    }

    private void initialize(final DaggerAppComponent.CateGoodsFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(CateGoodsFragment instance) {
      injectCateGoodsFragment(instance);
    }

    private CateGoodsFragment injectCateGoodsFragment(CateGoodsFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      CateGoodsFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded CateWorksFragment until build.
   */
  private final class CateWorksFragmentSubcomponentBuilder
      extends CateWorksFragmentModule.CateWorksFragmentSubcomponent
          .CateWorksFragmentSubcomponentBuilder {
    private CateWorksFragment fragment;

    @Override
    public CateWorksFragmentModule.CateWorksFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            CateWorksFragment.class.getCanonicalName() + " must be set");
      }
      return new CateWorksFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CateWorksFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded CateWorksFragment for its presenter.
   */
  private final class CateWorksFragmentSubcomponentImpl
      implements CateWorksFragmentModule.CateWorksFragmentSubcomponent {
    private CateWorksFragment fragment;

    private CateWorksFragmentSubcomponentImpl(
        DaggerAppComponent.CateWorksFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the fragment with CateWorksModelFactory.provideCateWorksModel through
     * CateWorksPresenterFactory.providePresenter.
     */
    private CateWorksPresenter presenter() {
      return CateWorksPresenterFactory.providePresenter(
          fragment, CateWorksModelFactory.provideCateWorksModel());
    }

    private void initialize(final DaggerAppComponent.CateWorksFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(CateWorksFragment instance) {
      injectCateWorksFragment(instance);
    }

    private CateWorksFragment injectCateWorksFragment(CateWorksFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      CateWorksFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded CateListFragment until build.
   */
  private final class CateListFragmentSubcomponentBuilder
      extends CateListFragmentModule.CateListFragmentSubcomponent
          .CateListFragmentSubcomponentBuilder {
    private CateListFragment fragment;

    @Override
    public CateListFragmentModule.CateListFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            CateListFragment.class.getCanonicalName() + " must be set");
      }
      return new CateListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CateListFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded CateListFragment for its presenter.
   */
  private final class CateListFragmentSubcomponentImpl
      implements CateListFragmentModule.CateListFragmentSubcomponent {
    private CateListFragment fragment;

    private CateListFragmentSubcomponentImpl(
        DaggerAppComponent.CateListFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the fragment with CateListModelFactory.provideCateListModel through
     * CateListPresenterFactory.providePresenter.
     */
    private CateListPresenter presenter() {
      return CateListPresenterFactory.providePresenter(
          fragment, CateListModelFactory.provideCateListModel());
    }

    private void initialize(final DaggerAppComponent.CateListFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(CateListFragment instance) {
      injectCateListFragment(instance);
    }

    private CateListFragment injectCateListFragment(CateListFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      CateListFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded SearchTopicItemFragment until build.
   */
  private final class SearchTopicItemFragmentSubcomponentBuilder
      extends SearchTopicItemFragmentModule.SearchTopicItemFragmentSubcomponent
          .SearchTopicItemFragmentSubcomponentBuilder {
    private SearchTopicItemFragment fragment;

    @Override
    public SearchTopicItemFragmentModule.SearchTopicItemFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            SearchTopicItemFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchTopicItemFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchTopicItemFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded SearchTopicItemFragment. Its presenter type is SearchTopicPresenter, without
   * the Item part of the fragment's name.
   */
  private final class SearchTopicItemFragmentSubcomponentImpl
      implements SearchTopicItemFragmentModule.SearchTopicItemFragmentSubcomponent {
    private SearchTopicItemFragment fragment;

    private SearchTopicItemFragmentSubcomponentImpl(
        DaggerAppComponent.SearchTopicItemFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls SearchTopicPresenterFactory.newInstance with
     * SearchTopicModelFactory.provideSearchTopicModel each time.
     */
    private SearchTopicPresenter presenter() {
      return SearchTopicPresenterFactory.newInstance(
          fragment, SearchTopicModelFactory.provideSearchTopicModel());
    }

    private void initialize(
        final DaggerAppComponent.SearchTopicItemFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(SearchTopicItemFragment instance) {
      injectSearchTopicItemFragment(instance);
    }

    private SearchTopicItemFragment injectSearchTopicItemFragment(
        SearchTopicItemFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      SearchTopicItemFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded SearchGoodsItemFragment until build.
   */
  private final class SearchGoodsItemFragmentSubcomponentBuilder
      extends SearchGoodsItemFragmentModule.SearchGoodsItemFragmentSubcomponent
          .SearchGoodsItemFragmentSubcomponentBuilder {
    private SearchGoodsItemFragment fragment;

    @Override
    public SearchGoodsItemFragmentModule.SearchGoodsItemFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            SearchGoodsItemFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchGoodsItemFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchGoodsItemFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded SearchGoodsItemFragment for its presenter.
   */
  private final class SearchGoodsItemFragmentSubcomponentImpl
      implements SearchGoodsItemFragmentModule.SearchGoodsItemFragmentSubcomponent {
    private SearchGoodsItemFragment fragment;

    private SearchGoodsItemFragmentSubcomponentImpl(
        DaggerAppComponent.SearchGoodsItemFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the fragment with SearchGoodsItemModelFactory.provideSearchGoodsItemModel through
     * SearchGoodsItemPresenterFactory.newInstance.
     */
    private SearchGoodsItemPresenter presenter() {
      return SearchGoodsItemPresenterFactory.newInstance(
          fragment, SearchGoodsItemModelFactory.provideSearchGoodsItemModel());
    }

    private void initialize(
        final DaggerAppComponent.SearchGoodsItemFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(SearchGoodsItemFragment instance) {
      injectSearchGoodsItemFragment(instance);
    }

    private SearchGoodsItemFragment injectSearchGoodsItemFragment(SearchGoodsItemFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      SearchGoodsItemFragment_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded SearchUserFragment. This is the fragment builder, separate from the
   * SearchUserActivity one.
   */
  private final class SearchUserFragmentSubcomponentBuilder
      extends SearchUserFragmentModule.SearchUserFragmentSubcomponent
          .SearchUserFragmentSubcomponentBuilder {
    private SearchUserFragment fragment;

    @Override
    public SearchUserFragmentModule.SearchUserFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            SearchUserFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchUserFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchUserFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded SearchUserFragment. This is where the search-user presenter is built, since
   * the activity of the same name gets none.
   */
  private final class SearchUserFragmentSubcomponentImpl
      implements SearchUserFragmentModule.SearchUserFragmentSubcomponent {
    private SearchUserFragment fragment;

    private SearchUserFragmentSubcomponentImpl(
        DaggerAppComponent.SearchUserFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Calls SearchUserPresenterFactory.newInstance with
     * SearchUserModelFactory.provideSearchUserModel. The result is set through
     * SearchUserFragmentMembersInjector.
     */
    private SearchUserPresenter presenter() {
      return SearchUserPresenterFactory.newInstance(
          fragment, SearchUserModelFactory.provideSearchUserModel());
    }

    private void initialize(
        final DaggerAppComponent.SearchUserFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(SearchUserFragment instance) {
      injectSearchUserFragment(instance);
    }

    private SearchUserFragment injectSearchUserFragment(SearchUserFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      SearchUserFragmentMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Holds the seeded WorksGoodsFragment until build.
   */
  private final class WorksGoodsFragmentSubcomponentBuilder
      extends WorksGoodsFragmentModule.WorksGoodsFragmentSubcomponent
          .WorksGoodsFragmentSubcomponentBuilder {
    private WorksGoodsFragment fragment;

    @Override
    public WorksGoodsFragmentModule.WorksGoodsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            WorksGoodsFragment.class.getCanonicalName() + " must be set");
      }
      return new WorksGoodsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WorksGoodsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the seeded WorksGoodsFragment for its presenter.
   */
  private final class WorksGoodsFragmentSubcomponentImpl
      implements WorksGoodsFragmentModule.WorksGoodsFragmentSubcomponent {
    private WorksGoodsFragment fragment;

    private WorksGoodsFragmentSubcomponentImpl(
        DaggerAppComponent.WorksGoodsFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Pairs the fragment with WorksGoodsModelFactory.provideWorksGoodsModel through
     * WorksGoodsPresenterFactory.providePresenter. The result is set through
     * WorksGoodsFragmentMembersInjector.
     */
    private WorksGoodsPresenter presenter() {
      return WorksGoodsPresenterFactory.providePresenter(
          fragment, WorksGoodsModelFactory.provideWorksGoodsModel());
    }

    private void initialize(
        final DaggerAppComponent.WorksGoodsFragmentSubcomponentBuilder builder) {
      this.fragment = builder.fragment;
    }

    @Override
    public void inject(WorksGoodsFragment instance) {
      injectWorksGoodsFragment(instance);
    }

    private WorksGoodsFragment injectWorksGoodsFragment(WorksGoodsFragment instance) {
      FragmentInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      WorksGoodsFragmentMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Static, unlike the subcomponent builders, because no component exists yet to enclose it. It is
   * the only way to reach the private DaggerAppComponent constructor.
   */
  private static final class AppComponentBuilderImpl extends AppComponent.AppComponentBuilder {
    private MyApp app;

    @Override
    public AppComponent build() {
      // Building without seeding throws IllegalStateException naming MyApp. This enforces the
      // order seedInstance, then build.
      if (app == null) {
        throw new IllegalStateException(MyApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(MyApp instance) {
      // Null is rejected at once by Preconditions.checkNotNull. A repeated call keeps the last
      // application passed in.
      this.app = Preconditions.checkNotNull(instance);
    }
  }
}
