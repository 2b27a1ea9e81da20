/*
 * Declares a Dagger scope for types and methods. A binding that carries it is created once per
 * component annotated with the same scope.
 */
package com.bravono.di.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface FeatureScope {
}
