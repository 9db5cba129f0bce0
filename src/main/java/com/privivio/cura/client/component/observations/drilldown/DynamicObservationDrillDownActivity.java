/*
 * Hosts the dynamic observation drill-down screen: it registers under the
 * DYNAMIC_OBSERVATION_DRILL_DOWN navigation name, sets its layout and installs the citizen-context
 * toolbar from two toolbar ids.
 */
package com.privivio.cura.client.component.observations.drilldown;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN)
public class DynamicObservationDrillDownActivity extends ActivityBase {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_observation_drill_down);
		// Placed after setContentView so that both toolbar ids refer to views in the layout just
		// set.
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}
}
