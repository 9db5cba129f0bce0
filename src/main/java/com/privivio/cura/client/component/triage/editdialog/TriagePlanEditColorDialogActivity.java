/*
 * Hosts the triage plan colour-selection screen under TRIAGE_PLAN_EDIT_COLOR_DIALOG. It inflates
 * its layout, installs the citizen context toolbar, and passes unsaved-changes handling to the
 * fragment at triage_plan_fragment.
 */
package com.privivio.cura.client.component.triage.editdialog;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.TRIAGE_PLAN_EDIT_COLOR_DIALOG)
public class TriagePlanEditColorDialogActivity extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.triage_plan_edit_color_activity);
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}

	@Override
	protected UnsavedChangesPage getUnsavedChangesFragment() {
		// This cast yields null when no fragment is found, and throws ClassCastException if the
		// fragment does not implement UnsavedChangesPage.
		return (UnsavedChangesPage) this.getSupportFragmentManager().findFragmentById(R.id.triage_plan_fragment);
	}
}
