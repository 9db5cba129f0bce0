/*
 * Names a class as a merge object in one language, defaulting to DANISH. Repeated uses collect
 * into MergeFieldObjects, and isTransient defaults to false.
 */
package com.privivio.cura.services.shared.letter.mergefields;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(MergeFieldObjects.class)
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.TYPE)
public @interface MergeFieldObject {
	boolean isTransient() default false;
	MergeFieldLanguage language() default MergeFieldLanguage.DANISH;
	String value();
}
