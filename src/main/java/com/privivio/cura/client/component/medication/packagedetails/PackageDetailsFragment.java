/*
 * Binds the package details widgets to a view model taken from the service locator, and returns
 * that same view model for unsaved changes handling. Each text, search, combobox and edit text
 * adapter links one widget id to one child view model. The read-only adapters disable input and
 * switch the background colour with the read-only state. The bindings read the inherited viewModel
 * field, not the model parameter.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class PackageDetailsFragment extends StandardFragment<PackageDetailsViewModel, NavigationParameter> implements UnsavedChangesPage {
    public PackageDetailsFragment() {
        super(R.layout.package_details_fragment);
    }

    @Override
    protected void installViewAdapters(View view, PackageDetailsViewModel model) {
        // Each install call needs its widget id in the package_details_fragment layout given to
        // the constructor.
        TextViewAdapter.installViewModel(view, R.id.package_details_medication_text_view, viewModel.getMedicationTextViewModel());
        InfixSearchComponentAdapter.installViewModel(view,R.id.package_details_renewal_recipient_infix_search_component, viewModel.getInfixSearchViewModel());

        // The hint is handed to the package combobox for when it has no items.
        String noItemHint = getString(R.string.package_details_package_no_item_hint);
        ComboboxAdapter.installViewModel(view, R.id.package_details_package, viewModel.getPackageComboboxViewModel(), noItemHint);
        EditTextAdapter.installViewModel(view, R.id.package_details_package_quantity, viewModel.getPackageQuantityViewModel());
        EditTextAdapter.installViewModel(view, R.id.package_details_package_redispensations, viewModel.getPackageRedispensationsViewModel());
        EditTextAdapter.installViewModel(view, R.id.package_details_package_redispensation_interval, viewModel.getPackageRedispensationIntervalViewModel());
        String unitNoItemHint = getString(R.string.package_details_package_redispensation_interval_unit_no_item_hint);
        // The interval unit combobox gets its own no-item hint, separate from the package combobox
        // hint.
        ComboboxAdapter.installViewModel(view, R.id.package_details_package_redispensation_interval_unit, viewModel.getPackageRedispensationIntervalUnitComboboxViewModel(), unitNoItemHint);

        // The ordering message field uses an id with the prescriptions cart prefix. That id must
        // still exist in this layout.
        EditTextAdapter.installViewModel(view, R.id.prescriptions_cart_ordering_message, viewModel.getOrderingMessageValueWidgetViewModel());

        // Disabling comes from the same read-only view model used for the background change below.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, viewModel.getReadOnlyViewModel());

        // Passes the read-only dialog background colour and the normal window background colour,
        // which change with the read-only state.
        ReadOnlyAdapter.installBackgroundColorChange(view,viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

    }

    @Override
    protected PackageDetailsViewModel getViewModel() {
        // The view model is fetched from the service locator; this fragment never constructs it.
        return ServiceLocator.get().getPackageDetailsViewModel();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The bound view model is also the model that handles unsaved changes, so the edits it
        // holds are what that handling sees.
        return viewModel;
    }
}
