/*
 * Root singleton Dagger component that injects MyApp. Through the dagger-android modules, it also
 * supplies the activity and fragment injectors declared in ActivityModule and
 * FragmentBindingModule.
 */
package com.bravono.di;

import com.bravono.MyApp;
import com.bravono.di.module.ActivityModule;
import com.bravono.di.module.FragmentBindingModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class,
        ActivityModule.class,
        FragmentBindingModule.class})
public interface AppComponent extends AndroidInjector<MyApp> {

    // Inherited builder: seed it with the MyApp instance, then build the component and inject.
    @Component.Builder
    abstract class AppComponentBuilder extends AndroidInjector.Builder<MyApp> {
    }
}
