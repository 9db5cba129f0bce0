/*
 * Android activity opened under its navigation name; it inflates the layout that hosts the
 * partial-analysis fragment, installs the citizen-context toolbars and hands that fragment out for
 * unsaved-changes handling.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.FFB_CONDITIONS_PARTIAL_ANALYSIS_EDIT_DIALOG)
public class FFBConditionsPartialAnalysisEditDialogActivity extends ActivityBase {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assessment_conditions_ffb_edit_area_activity);
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}

	@Override
	protected UnsavedChangesPage getUnsavedChangesFragment() {
		// The fragment id must match the one declared in the activity layout; otherwise the lookup
		// returns null.
		return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.ffb_conditions_partial_analysis_edit_fragment);
	}
}
