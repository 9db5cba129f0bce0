/*
 * Hosts the trust-editing screen under the MEDICATION_EDIT_TRUST navigation name. It inflates the
 * layout and installs the toolbar without a citizen context. For unsaved-changes handling it hands
 * the base class the fragment found in that layout.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(value = NavigationNameValue.MEDICATION_EDIT_TRUST)
public class EditTrustActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_trust);
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast requires the fragment under this id to implement UnsavedChangesPage; otherwise
        // it throws ClassCastException.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.medication_edit_authorizations_fragment);
    }
}
