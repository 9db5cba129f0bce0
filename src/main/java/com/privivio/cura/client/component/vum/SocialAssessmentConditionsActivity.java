/*
 * Hosts the VUM conditions and aids screen, registered under the VUM_CONDITIONS navigation name.
 * It sets its layout and then installs the citizen-context toolbar from two ids.
 */
package com.privivio.cura.client.component.vum;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Associated activity for VUM conditions and aids
 *
 */

@NavigationName(NavigationNameValue.VUM_CONDITIONS)

public class SocialAssessmentConditionsActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that the toolbar views installed next exist in the activity.
        setContentView(R.layout.vum_activity_layout);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);


    }


}
