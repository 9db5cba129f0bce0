/*
 * Android screen that hosts the delivery instruction editing fragment under the edit navigation
 * name. It sets the layout containing the fragment placeholder and installs the citizen-context
 * toolbars.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.ACTIVITY_DELIVERY_INSTRUCTION_EDIT)
public class EditActivityDeliveryInstructionActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_activity_delivery_instruction);
        installToolbarCitizenContext(R.id.action_context_top_toolbar,R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns whatever fragment sits in the placeholder. That fragment must implement
        // UnsavedChangesPage or the cast throws, and an empty placeholder yields null.
        return (UnsavedChangesPage)getSupportFragmentManager().findFragmentById(R.id.edit_activity_delivery_instruction_placeholder);
    }
}
