/*
 * Runtime-retained method annotation; configType has no default, so every use must supply it.
 */
package com.privivio.cura.client.core.logging.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AuditConfigChangeByBulkOperation {
    String configType();
}
