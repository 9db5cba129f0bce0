/*
 * Hosts the create effectuation fragment and relays events to it. When the medication catalogue
 * returns a chosen substitute drug, the drug is passed to the fragment. The fragment also serves
 * as the page checked for unsaved changes, and it receives retries after a relogin.
 */
package com.privivio.cura.client.component.medication.effectuation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.service.fhir.medication.dto.MedicationCatalogueDTO;
import com.privivio.cura.client.core.util.ActivityTaskToInvokeAfterNspRelogin;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(value = NavigationNameValue.FMK_CREATE_EFFECTUATION)
public class CreateEffectuationActivity extends ActivityBase implements
        ActivityTaskToInvokeAfterNspRelogin {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.create_effectuation_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the substitute-drug request code is handled here; every
        // other result goes to the base class.
        if (requestCode == CreateFMKEffectuationBaseDialogViewModel.CODE_SUBSTITUTE_DRUG && resultCode == Activity.RESULT_OK) {
            // The catalogue returns the chosen drug as a serializable extra under
            // EXTRA_RETURN_RESULT.
            MedicationCatalogueDTO medicationCatalogueDTO = (MedicationCatalogueDTO) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
            getFragment().exchangeDrug(medicationCatalogueDTO);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        return getFragment();
    }

    private CreateEffectuationFragment getFragment() {
        // Looked up by its container id in the layout; the cast assumes that container always
        // holds this fragment type.
        return (CreateEffectuationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.create_effectuation_fragment);
    }

    @Override
    public void invokeActionAfterLogin() {
        this.getFragment().retrySOSILogin();
    }
}
