/*
 * Android screen that hosts the medication general info edit fragment under the citizen-context
 * toolbar, and hands that fragment to the unsaved-changes handling.
 */
package com.privivio.cura.client.component.medication.medicationgeneralinfo;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CITIZEN_MEDICATION_GENERAL_INFO_EDIT)
public class CitizenMedicationGeneralInfoActivity extends ActivityBase{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medication_general_info_edit);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        return (UnsavedChangesPage)getSupportFragmentManager().findFragmentById(R.id.medication_general_info_edit_fragment);
    }
}
