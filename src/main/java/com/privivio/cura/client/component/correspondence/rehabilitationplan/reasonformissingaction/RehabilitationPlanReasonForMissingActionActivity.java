/*
 * Hosts the screen for choosing why an action is missing from a rehabilitation plan. It sets the
 * layout, installs the citizen-context toolbars, and tells the base activity which embedded
 * fragment handles unsaved changes.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.reasonformissingaction;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.REHABILITATION_PLAN_REASON_FOR_MISSING_ACTION)
public class RehabilitationPlanReasonForMissingActionActivity extends ActivityBase {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rehabilitation_plan_reason_for_missing_action_activity);
    installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
  }


  @Override
  protected UnsavedChangesPage getUnsavedChangesFragment() {
    // Looks up the fragment by its id in the layout set in onCreate, so it yields null if no
    // fragment has that id. The cast throws if the fragment found does not implement
    // UnsavedChangesPage.
    return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.rehabilitation_plan_reason_for_missing_pathway_or_activity_fragment);
  }
}
