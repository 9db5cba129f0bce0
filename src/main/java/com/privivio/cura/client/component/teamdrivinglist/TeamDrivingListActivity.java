/*
 * Hosts the team driving list screen: on creation it sets the activity layout and installs the top
 * and context toolbars without a citizen context, under the team driving list navigation name.
 */
package com.privivio.cura.client.component.teamdrivinglist;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.TEAM_DRIVINGLIST)
public class TeamDrivingListActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_drivinglist);
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
