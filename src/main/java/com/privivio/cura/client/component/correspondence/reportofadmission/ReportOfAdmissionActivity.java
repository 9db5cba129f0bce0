/*
 * Screen registered under REPORT_OF_ADMISSION that shows the report-of-admission layout with a
 * citizen-context toolbar. It gives its base class the fragment held in
 * report_of_admission_fragment as the page to check for unsaved changes.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.REPORT_OF_ADMISSION)
public class ReportOfAdmissionActivity extends ActivityBase {

	@Override
	protected void onCreate(Bundle bundle) {
		// The base class setup has to run before the layout and toolbar are installed.
		super.onCreate(bundle);
		setContentView(R.layout.activity_report_of_admission);
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}

	/**
	 * findFragmentById returns null when no fragment holds that id. The cast throws a
	 * ClassCastException if the fragment there does not implement UnsavedChangesPage.
	 */
	@Override
	protected UnsavedChangesPage getUnsavedChangesFragment() {
		androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
		return (UnsavedChangesPage) fragmentManager.findFragmentById(R.id.report_of_admission_fragment);
	}
}
