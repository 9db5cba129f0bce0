/*
 * Screen for a prepared report of admission, registered under
 * NavigationNameValue.REPORT_OF_ADMISSION_PREPARED. It sets its layout, installs the
 * citizen-context toolbar, and names the fragment at report_of_admission_fragment as its
 * unsaved-changes page.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.REPORT_OF_ADMISSION_PREPARED)
public class PreparedReportOfAdmissionActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_of_admission_prepared);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // If no fragment has that id, the result is null. A fragment there that is not an
        // UnsavedChangesPage makes the cast throw ClassCastException.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.report_of_admission_fragment);
    }
}
