/*
 * Activity reached through the GROUP_SESSION_ADD_MASS_OBSERVATION navigation name; when created,
 * it sets its select-citizens layout and installs a toolbar without citizen context.
 */
package com.privivio.cura.client.component.delivery;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.GROUP_SESSION_ADD_MASS_OBSERVATION)
public class MassObservationSelectCitizensActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mass_observation_select_citizens_activity);
        // Uses the no-citizen-context variant, so the toolbar is set up without a current citizen.
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
