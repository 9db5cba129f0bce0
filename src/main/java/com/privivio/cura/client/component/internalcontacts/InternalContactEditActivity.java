/*
 * Hosts the screen for editing an internal contact: onCreate sets the layout that holds the
 * editing fragment and attaches the citizen context toolbars, and getUnsavedChangesFragment
 * returns that fragment, found by its layout id, as the page that reports unsaved changes.
 */
package com.privivio.cura.client.component.internalcontacts;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Edit internal contact activity
 */
@SuppressWarnings("PMD.AtLeastOneConstructor")
@NavigationName(NavigationNameValue.INTERNAL_CONTACT)
public class InternalContactEditActivity extends ActivityBase {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_internal_contact);
    // Must follow setContentView, because the two toolbar ids it receives belong to the layout set
    // just above.
    installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
  }

  @Override
  protected UnsavedChangesPage getUnsavedChangesFragment() {
    //noinspection ConstantConditions
    return (UnsavedChangesPage) (getSupportFragmentManager()
        .findFragmentById(R.id.internal_contact_edit_fragment));
  }
}
