/*
 * Hosts the external effectuations screen, registered under the EXTERNAL_EFFECTUATIONS navigation
 * name. It sets the activity layout and then installs the citizen context toolbar.
 */
package com.privivio.cura.client.component.medication.fmkoverview.effectuation;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.EXTERNAL_EFFECTUATIONS)
public class ExternalEffectuationsActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the toolbar is installed by its view ids.
        setContentView(R.layout.activity_external_effectuations);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
