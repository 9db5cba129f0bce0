/*
 * Hosts the screen registered under EDIT_DELIVERY_INSTRUCTIONS. It inflates its layout, installs
 * the citizen-context toolbars and lets the fragment inside handle unsaved-changes checks.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.EDIT_DELIVERY_INSTRUCTIONS)
public class EditDeliveryInstructionsActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_delivery_instructions);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null if no fragment has that id, and throws ClassCastException if the fragment
        // found does not implement UnsavedChangesPage.
        return (UnsavedChangesPage)getSupportFragmentManager().findFragmentById(R.id.edit_delivery_instructions);
    }
}
