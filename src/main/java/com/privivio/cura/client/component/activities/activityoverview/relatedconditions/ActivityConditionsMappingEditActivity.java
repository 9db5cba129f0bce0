/*
 * Hosts the screen that edits which conditions are mapped to an activity. onCreate sets the layout
 * and installs the citizen-context toolbar. The layout's mapping fragment handles unsaved changes,
 * and the activity looks it up when asked.
 */
package com.privivio.cura.client.component.activities.activityoverview.relatedconditions;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.ACTIVITY_CONDITIONS_MAPPING)
public class ActivityConditionsMappingEditActivity extends ActivityBase {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_edit_activity_conditions_mapping);
      installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
   }

   @Override
   protected UnsavedChangesPage getUnsavedChangesFragment() {
      // The fragment with this id must implement UnsavedChangesPage, or the cast throws
      // ClassCastException; if no fragment has that id, the lookup yields null and null is
      // returned.
      return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.fragment_edit_activity_conditions_mapping);
   }

}
