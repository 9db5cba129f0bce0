/*
 * Screen registered under the admission overview list navigation name; onCreate sets its layout
 * and installs the citizen-context toolbar on the two toolbar views in that layout.
 */
package com.privivio.cura.client.component.correspondence.overview.citizen;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.ADMISSION_OVERVIEW_LIST)
public class CitizenAdmissionOverviewListActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citizen_admission_overview_list);
        // This must follow setContentView, since both toolbar ids name views in the layout just
        // set.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
