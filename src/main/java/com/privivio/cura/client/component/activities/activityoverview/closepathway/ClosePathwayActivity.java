/*
 * Hosts the close-pathway screen under the CLOSE_PATHWAY navigation name. It inflates its layout
 * first and then installs the citizen-context toolbar into two toolbar views from that layout.
 */
package com.privivio.cura.client.component.activities.activityoverview.closepathway;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.CLOSE_PATHWAY)
public class ClosePathwayActivity extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.close_pathway_activity);
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}
}
