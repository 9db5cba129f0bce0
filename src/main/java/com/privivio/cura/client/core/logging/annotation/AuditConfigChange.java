/*
 * Method marker with no attributes; RUNTIME retention lets reflection read it while the app runs.
 */
package com.privivio.cura.client.core.logging.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AuditConfigChange {

}
