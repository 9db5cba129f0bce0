/*
 * Contract for app-specific values and one-time parser setup steps.
 */
package com.privivio.cura.client.core;

import com.privivio.cura.client.core.navigation.NavigationNameValue;

public interface AppValues {
    boolean isCare();

    NavigationNameValue getFirstActivityAfterLogin();

    void configureJacksonParser();
}
