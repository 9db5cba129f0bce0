/*
 * Hosts the user-level followup overview screen, registered under the FOLLOW_UP_OVERVIEW
 * navigation name. It sets the layout, installs a toolbar without citizen context, and supplies
 * the view ids and colour used for edge-to-edge system bar handling.
 */
package com.privivio.cura.client.component.followup.overview;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Upcoming followup overview, not related to active invocation.
 *
 *
 */

@NavigationName(NavigationNameValue.FOLLOW_UP_OVERVIEW)
public class UserFollowupOverviewActivity extends ActivityBase implements EdgeToEdgeCompliant {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the toolbar is installed, because the toolbar ids passed
		// next refer to views inside this layout.
		setContentView(R.layout.activity_followup_overview);
		installToolbarNoCitizenContext(R.id.action_context_toolbar_user, R.id.action_context_toolbar);
		updateSystemBarsSpacing();
	}

	@Override
	public Integer getHeaderViewId() {
		return R.id.appBarLayout;
	}

	@Override
	public Integer getProtectionLayoutId() {
		return R.id.protectionLayout;
	}

	@Override
	public int getProtectionLayoutColor() {
		return getColor(R.color.curaColorPrimary);
	}
}
