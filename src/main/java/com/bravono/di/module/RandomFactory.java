/*
 * A Dagger Factory for RandomModule's int. It is available as one shared instance, or as the
 * static getRandomInt without any factory.
 */
package com.bravono.di.module;

import dagger.internal.Factory;

public final class RandomFactory implements Factory<Integer> {
    private static final RandomFactory INSTANCE = new RandomFactory();

    @Override
    public Integer get() {

        // Each call produces a new value, and nothing is cached.
        return RandomModule.provideRandom();
    }

    public static RandomFactory getInstance() {
        return INSTANCE;
    }

    public static int getRandomInt() {

        return RandomModule.provideRandom();
    }
}
