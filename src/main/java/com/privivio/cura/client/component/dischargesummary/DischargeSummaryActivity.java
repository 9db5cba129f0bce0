/*
 * Hosts the discharge summary screen. onCreate inflates a layout containing the fragment with id
 * discharge_fragment and installs the citizen-context toolbars. The activity exposes that fragment
 * as the page for unsaved-changes handling and passes every activity result on to all of its
 * attached fragments.
 */
package com.privivio.cura.client.component.dischargesummary;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Registers this activity under the DISCHARGE_SUMMARY navigation name so the navigation layer can
 * resolve it.
 */
@NavigationName(NavigationNameValue.DISCHARGE_SUMMARY)
public class DischargeSummaryActivity extends ActivityBase {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_discharge_summary);
    // Runs after setContentView, because both toolbar ids must already exist in the inflated
    // layout.
    installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
  }

  @Override
  protected UnsavedChangesPage getUnsavedChangesFragment() {
    // findFragmentById returns null when no fragment has that id, and the cast fails if the
    // fragment does not implement UnsavedChangesPage.
    return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.discharge_fragment);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding is needed because DischargeSummaryFragment reacts to the observation request code
    // in its own onActivityResult; without this loop, observation selections would never reach its
    // view model.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

}
