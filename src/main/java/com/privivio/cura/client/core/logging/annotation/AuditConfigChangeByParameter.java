/*
 * Runtime-retained method annotation whose nested Config annotation marks parameters. Each Config
 * must name a configType, and useToString is true unless set otherwise.
 */
package com.privivio.cura.client.core.logging.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AuditConfigChangeByParameter {
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PARAMETER)
    @interface Config {
        String configType();
        boolean useToString() default true;
    }
}
