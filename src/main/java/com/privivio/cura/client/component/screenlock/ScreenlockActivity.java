/*
 * Shows the screenlock layout in an activity whose back button does nothing, so back navigation
 * cannot dismiss the lock.
 */
package com.privivio.cura.client.component.screenlock;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.SCREENLOCK)
public class ScreenlockActivity extends ActivityBase {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screenlock_activity);

		// Passing true enables the callback at once, and tying it to this activity keeps it
		// consuming back presses while the activity lives.
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// Back navigation is swallowed so the screenlock can not be left
			}
		});

	}
}
