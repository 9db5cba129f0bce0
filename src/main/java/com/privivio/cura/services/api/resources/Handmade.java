package com.privivio.cura.services.api.resources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks handwritten code.
 */
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR } )
@Retention(RetentionPolicy.SOURCE)
@Deprecated
public @interface Handmade {

}
