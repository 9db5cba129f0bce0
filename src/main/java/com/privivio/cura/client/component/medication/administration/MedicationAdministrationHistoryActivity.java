/*
 * Activity hosting the medication administration page, registered under a navigation name;
 * onCreate sets the layout and toolbars, and getUnsavedChangesFragment looks up the page fragment
 * by id.
 */
package com.privivio.cura.client.component.medication.administration;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Admin history page.
 */
@NavigationName(NavigationNameValue.MEDICATION_ADMINISTRATION)
public class MedicationAdministrationHistoryActivity extends ActivityBase {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_medication_administration_history);
    installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
  }

  @Override
  protected UnsavedChangesPage getUnsavedChangesFragment() {
    // Returns null when no fragment has that id; a fragment that is not an UnsavedChangesPage
    // makes the cast throw.
    return (UnsavedChangesPage)getSupportFragmentManager().findFragmentById(R.id.medication_pn_administration_fragment);
  }
}
