/*
 * Fixed settings for the care variant of the application: after login, navigation goes to the
 * user-context screen, no Jackson parser setup is applied, and isCare reports true.
 */
package com.privivio.cura.client.curacore;

import com.privivio.cura.client.core.AppValues;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

public class CuraValues implements AppValues {

    public CuraValues() {
        // intentionally left blank
    }

    @Override
    public NavigationNameValue getFirstActivityAfterLogin() {
        return NavigationNameValue.USER_CONTEXT;
    }

    @Override
    public void configureJacksonParser() {
        // intentionally left blank
    }

    @Override
    public boolean isCare() {
        return true;
    }
}
