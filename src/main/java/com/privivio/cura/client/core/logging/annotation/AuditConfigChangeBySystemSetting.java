/*
 * Runtime-retained method annotation naming one SettingItem through systemSettingItem, which has
 * no default and so must be set wherever it is used.
 */
package com.privivio.cura.client.core.logging.annotation;

import com.privivio.cura.client.core.service.setting.SettingItem;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AuditConfigChangeBySystemSetting {
    SettingItem systemSettingItem();
}
