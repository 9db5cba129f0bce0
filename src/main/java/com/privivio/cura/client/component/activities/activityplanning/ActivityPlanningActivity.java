/*
 * Shows the activity planning screen: it sets the layout, installs the citizen-context toolbar,
 * and passes successful activity results on to its fragments.
 */
package com.privivio.cura.client.component.activities.activityplanning;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.ACTIVITY_PLANNING)
public class ActivityPlanningActivity extends ActivityBase
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_planning_activity);
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK results reach the fragments; cancelled or failed results stop here after
		// the base class has handled them.
		if (resultCode == RESULT_OK)
		{
			// Every attached fragment gets the same request code, so each fragment has to check
			// the code itself.
			for (Fragment fragment : getSupportFragmentManager().getFragments())
			{
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
