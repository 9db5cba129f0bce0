/*
 * Custom injection scope annotation, kept at runtime so it stays visible through reflection.
 */
package com.privivio.cura.client.core.ioc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Cura {
}
