/*
 * Hosts the pause-activities screen. onCreate inflates the layout holding the fragment placeholder
 * and installs the citizen-context toolbar. The unsaved-changes handling of the base class reaches
 * the dialog through the fragment found in that placeholder.
 */
package com.privivio.cura.client.component.activities.activityoverview.pauseactivity;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.PAUSE_ACTIVITIES)
public class PauseActivitiesActivity extends ActivityBase {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pause_activities_activity);

    installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
  }

  @Override
  protected UnsavedChangesPage getUnsavedChangesFragment() {
    // Returns null when no fragment sits in the placeholder; a fragment of another type there
    // fails the cast.
    return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.pause_activities_fragment_placeholder);
  }
}
