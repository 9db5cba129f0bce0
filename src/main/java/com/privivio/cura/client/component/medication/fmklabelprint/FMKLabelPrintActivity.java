/*
 * Hosts the label print screen. onCreate inflates a layout that contains the FMKLabelPrintFragment
 * and sets up the citizen-context toolbar. onActivityResult passes a drug picked on the
 * substitute-drug screen to that fragment, which hands it on to its view model.
 */
package com.privivio.cura.client.component.medication.fmklabelprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationBaseDialogViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.service.fhir.medication.dto.MedicationCatalogueDTO;

@NavigationName(NavigationNameValue.FMK_LABEL_PRINT)
public class FMKLabelPrintActivity extends ActivityBase  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fmk_label_print_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // CODE_SUBSTITUTE_DRUG: result of the drug selection
        if (requestCode == CreateFMKEffectuationBaseDialogViewModel.CODE_SUBSTITUTE_DRUG && resultCode == Activity.RESULT_OK) {
            // The chosen drug arrives as a serializable MedicationCatalogueDTO under
            // Intent.EXTRA_RETURN_RESULT.
            MedicationCatalogueDTO medicationCatalogueDTO = ((MedicationCatalogueDTO)data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT));
            getFragment().exchangeDrug(medicationCatalogueDTO);
        } else {
            // Other request codes, and a drug selection that did not return RESULT_OK, fall
            // through to the base activity.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private FMKLabelPrintFragment getFragment(){
        // Looks the fragment up by its layout id on each call; the cast assumes that id holds an
        // FMKLabelPrintFragment.
        return (FMKLabelPrintFragment)getSupportFragmentManager().findFragmentById(R.id.fmk_label_print_fragment);
    }
}
