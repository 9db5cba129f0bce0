/*
 * Screen registered under REPORT_OF_ADMISSION_AS_HTML that shows the HTML report layout and
 * installs the same citizen-context toolbar as the other report screens.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.REPORT_OF_ADMISSION_AS_HTML)
public class ReportOfAdmissionAsHTMLActivity extends ActivityBase {

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_report_of_admission_html);
		// The layout must be set first, because the toolbar is looked up by ids inside it.
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}
}
