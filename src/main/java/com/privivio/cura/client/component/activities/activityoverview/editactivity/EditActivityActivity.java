/*
 * Hosts the activity editor screen. It sets the layout and the toolbar, then takes the view model
 * from the EditActivityFragment placed in the fragment placeholder. Results from the additional
 * supplier screens are handed to that view model, and the same fragment serves as the
 * unsaved-changes page.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import android.content.Intent;
import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.uihelpers.InputUtility;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CREATE_SERVICE)
public class EditActivityActivity extends ActivityBase {

    private EditActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

        // The layout must contain an EditActivityFragment at this id, both for this cast and for
        // onActivityResult, which uses viewModel.
        EditActivityFragment fragment = (EditActivityFragment) getSupportFragmentManager().findFragmentById(R.id.create_service_fragment_placeholder);
        viewModel = fragment.getViewModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two additional supplier request codes with non-null data are handled; the
        // result code itself is not checked.
        if(data != null && (requestCode == EditActivityViewModel.ADD_ADDITIONAL_SUPPLIER_SUCCESS || requestCode == EditActivityViewModel.EDIT_ADDITIONAL_SUPPLIER_SUCCESS)){
            EditActivityAdditionalSupplierModel referrals = (EditActivityAdditionalSupplierModel) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
            viewModel.editAdditionalSuppliers(referrals);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressedCallbackAction(){
        // The keyboard is hidden before the base back handling runs.
        InputUtility.hideKeyboard(this);
        super.onBackPressedCallbackAction();
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment(){
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.create_service_fragment_placeholder);
    }
}
