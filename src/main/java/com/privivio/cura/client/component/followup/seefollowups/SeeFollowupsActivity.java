/*
 * Screen registered under the SEE_FOLLOWUPS navigation name. On creation it sets the
 * see_followups_activity layout and installs the citizen context toolbar using the top toolbar and
 * context toolbar ids.
 */
package com.privivio.cura.client.component.followup.seefollowups;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.SEE_FOLLOWUPS)
public class SeeFollowupsActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.see_followups_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
