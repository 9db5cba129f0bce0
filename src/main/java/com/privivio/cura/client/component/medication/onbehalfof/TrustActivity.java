/*
 * Shows the trust list screen under the user toolbar, without the citizen header.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Hosts the list of the user's medicine card trusts, opened from the user settings.
 */
@NavigationName(NavigationNameValue.MEDICATION_TRUST)
public class TrustActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that the toolbar ids passed next can be found in it.
        setContentView(R.layout.medication_trust_activity);
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
