/*
 * Names a field for templates in one language. Repeating it per language collects the entries into
 * MergeFields, and runtime retention lets reflection read them.
 */
package com.privivio.cura.services.shared.letter.mergefields;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(MergeFields.class)
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface MergeField {
	MergeFieldLanguage language() default MergeFieldLanguage.DANISH;
	String value();
}
