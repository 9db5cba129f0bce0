/*
 * Sets up the activity registered under the CITIZEN_CONTEXT_HTML navigation name: it inflates its
 * own layout and then installs the citizen-context top toolbar and action toolbar.
 */
package com.privivio.cura.client.component.citizencontexthtml;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.CITIZEN_CONTEXT_HTML)
public class CitizenContextHtmlActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.citizen_context_html_activity);

        // Both ids refer to views in the layout set just above, so this call has to come after
        // setContentView.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

}
