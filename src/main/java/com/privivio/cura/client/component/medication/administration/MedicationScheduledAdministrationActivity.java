/*
 * Hosts the scheduled medication administration screen: it inflates the layout, installs the
 * citizen context toolbar and exposes the embedded fragment as the page that handles unsaved
 * changes.
 */
package com.privivio.cura.client.component.medication.administration;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(value = NavigationNameValue.MEDICATION_SCHEDULED_ADMINISTRATION)
public class MedicationScheduledAdministrationActivity extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scheduled_medication_administration);
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}

	@Override
	protected UnsavedChangesPage getUnsavedChangesFragment() {
		// Finds the fragment by its layout id and casts it; the result is null if that fragment is
		// absent, and a ClassCastException is thrown if it does not implement UnsavedChangesPage.
		return (UnsavedChangesPage) getSupportFragmentManager()
		                .findFragmentById(R.id.medication_scheduled_administration_fragment);
	}
}
