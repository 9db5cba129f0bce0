/*
 * Hosts the group session booking screen. When it is created, it lets the base activity
 * initialise, inflates the group_session_booking layout and installs the citizen-context toolbar
 * from its top and inner toolbar view ids.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.GROUP_SESSION_BOOKING)
public class GroupSessionBookingActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_session_booking);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

}
