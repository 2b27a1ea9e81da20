package com.bravono.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 界面scope
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ActivityScope {

}
