/*
 * Hosts the VUM 1.0 theme dialog screen by setting its layout and the citizen context toolbar.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.VUM_1_HISTORY_THEME_DIALOG)
public class Vum1HistoryThemeDialogActivity extends ActivityBase {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vum_1_history_theme_dialog_activity);
		// Runs after setContentView so both toolbar ids belong to the inflated layout.
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}

}
