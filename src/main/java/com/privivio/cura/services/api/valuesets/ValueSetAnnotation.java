/*
 * Attaches a value set's id and url to a type; runtime retention lets the values be read by
 * reflection.
 */
package com.privivio.cura.services.api.valuesets;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Use this annotation for partitioned value sets
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ValueSetAnnotation {

    String id();

    String url();
}
