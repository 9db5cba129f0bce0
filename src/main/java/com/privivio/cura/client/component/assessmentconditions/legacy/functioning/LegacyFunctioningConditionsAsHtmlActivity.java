/*
 * Registers a screen under the legacy functioning-conditions navigation name and gives the shared
 * legacy condition activity base its layout; any other behaviour is inherited, because the only
 * member declared here is the constructor.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.functioning;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.legacy.LegacyConditionAsHtmlActivity;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.LEGACY_FUNCTIONING_CONDITIONS_AS_HTML)
public class LegacyFunctioningConditionsAsHtmlActivity extends LegacyConditionAsHtmlActivity {
    public LegacyFunctioningConditionsAsHtmlActivity() {
        // The layout is fixed per subclass through the super constructor, so this activity and the
        // health one differ only in layout resource and navigation name.
        super(R.layout.legacy_functioning_conditions_as_html_activity);
    }
}
