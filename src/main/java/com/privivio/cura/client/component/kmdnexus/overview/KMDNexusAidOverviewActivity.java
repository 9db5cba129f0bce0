/*
 * Hosts the aid overview screen under the KMD_NEXUS_AID_OVERVIEW navigation name. onCreate sets
 * the overview layout and then installs the citizen-context toolbars.
 */
package com.privivio.cura.client.component.kmdnexus.overview;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.KMD_NEXUS_AID_OVERVIEW)
public class KMDNexusAidOverviewActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kmd_nexus_aid_overview_activity);
        // The two toolbar ids belong to the layout set just above, so this call has to come after
        // setContentView.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
