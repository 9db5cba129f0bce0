/*
 * Container for repeated MergeField annotations on one field, kept at runtime so reflection can
 * find each language's name.
 */
package com.privivio.cura.services.shared.letter.mergefields;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface MergeFields {
	MergeField[] value();
}
