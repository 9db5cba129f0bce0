/*
 * Container for several MergeFieldObject annotations on one type, kept at runtime so reflection
 * can read them.
 */
package com.privivio.cura.services.shared.letter.mergefields;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.TYPE)
public @interface MergeFieldObjects {
	MergeFieldObject[] value();
}
