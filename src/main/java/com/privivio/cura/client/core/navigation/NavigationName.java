/*
 * Annotation holding one NavigationNameValue, kept at runtime so reflection can read it.
 */
package com.privivio.cura.client.core.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NavigationName{

    NavigationNameValue value();

}
