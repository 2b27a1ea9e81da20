/*
 * Supplies the int named "random" as a fresh Random().nextInt() on every request. It can be any
 * int, including negatives.
 */
package com.bravono.di.module;

import java.util.Random;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

@Module
public abstract  class RandomModule {
    @Provides
    @Named("random")
    static int provideRandom() {
        return new Random().nextInt();
    }
}
