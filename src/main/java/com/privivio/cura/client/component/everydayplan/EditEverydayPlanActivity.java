/*
 * Screen for editing a citizen's everyday plan under the EVERYDAY_PLAN_EDIT navigation name: it
 * sets its layout, installs the citizen context toolbars and reports the placeholder's fragment as
 * its unsaved-changes page.
 */
package com.privivio.cura.client.component.everydayplan;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.EVERYDAY_PLAN_EDIT)
public class EditEverydayPlanActivity extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_everyday_plan);
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}
	
	@Override
	protected UnsavedChangesPage getUnsavedChangesFragment() {
		// Returns null when the placeholder holds no fragment; a fragment there that is not an
		// UnsavedChangesPage makes the cast throw ClassCastException.
		return (UnsavedChangesPage)getSupportFragmentManager().findFragmentById(R.id.edit_everyday_plan_placeholder);
	}
	
}
