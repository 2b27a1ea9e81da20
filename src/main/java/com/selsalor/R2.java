package com.selsalor;

/**
 * ButterKnife-style constant ids of the image tag views: the same ids as {@link TagResources}.
 */
public final class R2 extends TagResources {
}
