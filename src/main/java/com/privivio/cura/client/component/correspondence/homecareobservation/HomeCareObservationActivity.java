/*
 * Hosts the home-care observation screen. It sets the layout that holds the fragment and installs
 * the citizen-context toolbar. It hands unsaved-change handling to that fragment and passes
 * activity results on to the fragments.
 */
package com.privivio.cura.client.component.correspondence.homecareobservation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.HOME_CARE_OBSERVATION)
public class HomeCareObservationActivity extends ActivityBase
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_care_observation);
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}

	@Override
	protected UnsavedChangesPage getUnsavedChangesFragment()
	{
		// The fragment found at this id must implement UnsavedChangesPage, or this cast throws
		// ClassCastException.
		return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.home_care_observation_fragment);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Each result goes to every fragment in the support manager, so the fragment that started
		// a request receives its reply here.
		for (Fragment fragment : getSupportFragmentManager().getFragments())
		{
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
}
