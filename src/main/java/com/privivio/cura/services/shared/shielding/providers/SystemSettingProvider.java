/*
 * Reads a system setting value as a string by its key.
 */
package com.privivio.cura.services.shared.shielding.providers;

public interface SystemSettingProvider {
    String getSystemValue(String key) throws Exception;
}
