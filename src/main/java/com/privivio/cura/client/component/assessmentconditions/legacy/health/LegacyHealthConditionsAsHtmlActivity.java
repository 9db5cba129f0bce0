/*
 * Registers a screen under the legacy health-conditions navigation name and gives the shared
 * legacy condition activity base its layout; every other behaviour is inherited.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.health;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.legacy.LegacyConditionAsHtmlActivity;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.LEGACY_HEALTH_CONDITIONS_AS_HTML)
public class LegacyHealthConditionsAsHtmlActivity extends LegacyConditionAsHtmlActivity {
    public LegacyHealthConditionsAsHtmlActivity() {
        // The layout resource passed to the base is the only per-screen difference besides the
        // navigation name above.
        super(R.layout.legacy_health_conditions_as_html_activity);
    }
}
