/*
 * Registers an injector factory for RelatedWorksActivity in Dagger Android's class-keyed map, so
 * the activity's fields are filled by a subcomponent created for each injection.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.RelatedWorksActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 相关作品的Module
 */

@Module(subcomponents = RelatedWorksActivityModule.RelatedWorksActivitySubcomponent.class)
public abstract class RelatedWorksActivityModule {
    private RelatedWorksActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(RelatedWorksActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindRelatedWorksActivityInjector(
            RelatedWorksActivitySubcomponent.RelatedWorksActivityBuilder builder);

    @ActivityScope
    @Subcomponent
    public interface RelatedWorksActivitySubcomponent extends AndroidInjector<RelatedWorksActivity> {
        /**
         * Dagger generates this builder; it receives the activity as its seed instance and builds
         * the subcomponent that does the member injection.
         */
        @Subcomponent.Builder
        abstract class RelatedWorksActivityBuilder extends AndroidInjector.Builder<RelatedWorksActivity> {

        }
    }
}
