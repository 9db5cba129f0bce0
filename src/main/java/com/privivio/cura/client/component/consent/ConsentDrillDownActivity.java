/*
 * Activity that shows the consent drill-down layout under the CONSENT_DRILL_DOWN navigation name,
 * with a toolbar carrying the citizen context.
 */
package com.privivio.cura.client.component.consent;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.CONSENT_DRILL_DOWN)
public class ConsentDrillDownActivity extends ActivityBase
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consent_drill_down_activity);
        // Must follow setContentView, because both toolbar ids refer to views inside that layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
