/*
 * Registers CategoryActivity for Dagger Android injection through an activity-class map entry that
 * resolves to this module's subcomponent builder.
 */
package com.bravono.di.module;

import android.app.Activity;

import com.bravono.di.scope.ActivityScope;
import com.bravono.mvp.activity.CategoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CategoryActivityModule.CategoryActivitySubcomponent.class)
public abstract class CategoryActivityModule {
    private CategoryActivityModule() {
    }

    /**
     * Returns the builder as an injector factory; the dispatching injector calls create with the
     * activity and then injects into it.
     */
    @Binds
    @IntoMap
    @ActivityKey(CategoryActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindCategoryActivity(
            CategoryActivitySubcomponent.CategoryActivitySubcomponentBuilder builder);


    @ActivityScope
    @Subcomponent
    public interface CategoryActivitySubcomponent extends AndroidInjector<CategoryActivity> {
        /**
         * Its implementation is generated by Dagger.
         */
        @Subcomponent.Builder
        abstract class CategoryActivitySubcomponentBuilder extends AndroidInjector.Builder<CategoryActivity> {
        }
    }
}
