/*
 * Binds an EditActivityAdditionalSupplierViewModel to the widgets of the additional-supplier form.
 * onCreateView takes the view model from ServiceLocator and either restores it from saved state or
 * initializes it from the activity's navigation parameter. It then inflates the layout and
 * installs one adapter per field: amounts, supplier search, competence, delegation and remark. The
 * save menu item forwards to saveChanges. onSaveInstanceState stores the view model's state under
 * the same key that the restore path reads. The view model also serves as the unsaved-changes
 * model for the host activity.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountsInflateRealViewAction;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PlaceholderAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Displays additional supplier option for activity.
 */
public class EditActivityAdditionalSupplierFragment extends Fragment implements UnsavedChangesPage {
    /**
     * Bundle key used both when saving and when restoring; state saved under a different key would
     * not be found on restore.
     */
    public static final String EDIT_ACTIVITY_ADDITIONAL_SUPPLIER_VIEW_MODEL = "EditActivityAdditionalSupplier";

    private EditActivityAdditionalSupplierViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag the fragment's onCreateOptionsMenu is not called, and the save item
        // would never appear.
        setHasOptionsMenu(true); 
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched each time the view is created; whether that returns a new or a shared instance
        // depends on ServiceLocator.
        viewModel = ServiceLocator.get().getEditActivityAdditionalSupplierViewModel();
        // A non-null bundle means the fragment is being recreated, so the earlier state is
        // restored; otherwise this is the first display and initialization uses the navigation
        // parameter, so only one of the two paths runs.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(EDIT_ACTIVITY_ADDITIONAL_SUPPLIER_VIEW_MODEL));
        } else {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_edit_activity_additional_supplier, container, false);

        // Amount types
        PlaceholderAdapter.installViewModel(view, R.id.edit_activity_additional_supplier_amount_types, viewModel.getAmountType(),
                new ActivityAmountsInflateRealViewAction(viewModel.getReadOnlyViewModel(), inflater));

        // The amount section's visibility follows the amount-type view model, so the whole block
        // hides or shows together with it.
        VisibilityAdapter.installViewModel(view, R.id.edit_activity_additional_supplier_amount, viewModel.getAmountType().getVisibilityAndEnablementViewModel());

        // Supplier
        InfixSearchComponentAdapter.installViewModel(view, R.id.edit_activity_additional_supplier_activity_supplier, viewModel.getSupplierViewModel().getInfixSearchViewModel());

        // Competence
        ComboboxAdapter.installViewModel(view, R.id.edit_activity_additional_supplier_competence_level, viewModel.getMinimumCompetenceViewModel(), getResources().getString(R.string.activity_competence));
        VisibilityAdapter.installViewModel(view, R.id.edit_activity_additional_supplier_competence_layout, viewModel.getMinimumCompetenceViewModel().getVisibilityAndEnablementViewModel());

        // Delegated
        CompoundButtonAdapter.installViewModel(view, R.id.edit_activity_additional_supplier_delegation_flag, viewModel.getDelegateActivityFlagViewModel());
        VisibilityAdapter.installViewModel(view, R.id.edit_activity_additional_supplier_delegation_layout, viewModel.getDelegateActivityFlagViewModel().getVisibilityAndEnablementViewModel());

        // Remark
        EditTextAdapter.installViewModel(view, R.id.edit_activity_additional_supplier_remark, viewModel.getRemarkViewModel());

        // Switches the form background between the read-only dialog colour and the normal window
        // colour, following the read-only view model.
        ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Relies on viewModel already being set in onCreateView, because the icon and visibility
        // bindings below read from it.
        inflater.inflate(R.menu.menu_save_action, menu);

        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.save_action, viewModel.getSaveEditMenuVisibility());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here, and returning true marks it as consumed; any other
        // item falls through to the superclass.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the view model's serializable state, which onCreateView passes back to
        // restoreInstanceState when the fragment is recreated.
        savedInstanceState.putSerializable(EDIT_ACTIVITY_ADDITIONAL_SUPPLIER_VIEW_MODEL, viewModel.getSaveInstanceState());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself is the unsaved-changes model; the host activity reaches it through
        // its getUnsavedChangesFragment lookup.
        return viewModel;
    }
}
