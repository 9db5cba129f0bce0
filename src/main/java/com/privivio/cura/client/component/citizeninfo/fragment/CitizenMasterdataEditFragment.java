/*
 * Shows an editable form of a citizen's master data bound to a CitizenMasterdataEditViewModel
 * taken from the ServiceLocator. onCreateView inflates the layout and connects each widget to its
 * matching sub-view-model through adapter install calls. It then either restores earlier state or
 * initializes from the current activity's navigation parameter. The options menu adds a save
 * action that calls saveChanges, and onSaveInstanceState writes the view model's serializable
 * state under the same key onCreateView reads back. The same view model is returned as the model
 * for unsaved-changes handling.
 */
package com.privivio.cura.client.component.citizeninfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataEditViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.organizations.OrganizationListEditorAdaptor;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class CitizenMasterdataEditFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Assigned only in onCreateView; until then it is null, and the menu, state-saving and
     * unsaved-changes methods all use it.
     */
    private CitizenMasterdataEditViewModel viewModel;
    /**
     * Bundle key written by onSaveInstanceState and read in onCreateView; both must use this same
     * constant or restoring finds nothing.
     */
    private static final String MODEL_OBJECT = "CitizenMasterdataEditFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment receives no onCreateOptionsMenu or onOptionsItemSelected
        // calls, so the save action would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_about_the_citizen, container, true);
        // Fetched before any adapter install, because every install call takes one of this view
        // model's sub-view-models.
        viewModel = ServiceLocator.get().getCitizenMasterdataEditViewModel();
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_official_name, viewModel.getCitizenOfficialNameViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_usual_first_name, viewModel.getCitizenUsualNameViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_gender, viewModel.getCitizenGenderViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_address, viewModel.getCitizenAddressViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_municipality, viewModel.getCitizenMunicipalityViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_status_cpr, viewModel.getCitizenStatusCPRViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_nationality, viewModel.getNationalityViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_street_code, viewModel.getStreetCodeViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_marital_status, viewModel.getMaritalStatusViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.about_the_citizen_fragment_move_in_date, viewModel.getMoveInDateViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.about_the_citizen_fragment_relocation_date, viewModel.getRelocationDateViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.about_the_citizen_fragment_separation_date, viewModel.getSeparationDateViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.about_the_citizen_fragment_birthdate, viewModel.getBirthDateViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_birthplace, viewModel.getBirthplaceViewModel());
        // Besides the home type view model, the combobox also receives the localized label_pick
        // string.
        ComboboxAdapter.installViewModel(view, R.id.about_the_citizen_fragment_home_type, viewModel.getHomeTypeViewModel(), getString(R.string.label_pick));
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_address_protection, viewModel.getAddressProtectionViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_translator_needed, viewModel.getTranslatorViewModel());

        // The field labels get their own visibility bindings, so each label follows the view
        // model's visibility flag for that field rather than the field's own state.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.about_the_citizen_fragment_address_protection_label, viewModel.getAddressProtectionVisibilityViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.about_the_citizen_fragment_nationality_label, viewModel.getNationalityVisibilityViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.about_the_citizen_fragment_street_code_label, viewModel.getStreetCodeVisibilityViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.about_the_citizen_fragment_marital_status_label, viewModel.getMaritalStatusVisibilityViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.about_the_citizen_fragment_birthplace_label, viewModel.getBirthplaceVisibilityViewModel());

        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_executive_municipality, viewModel.getExecutiveMunicipalityViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_payment_municipality, viewModel.getPaymentMunicipalityViewModel());
        InfixSearchComponentAdapter.installViewModel(view, R.id.about_the_citizen_fragment_pharmacy, viewModel.getPharmacySearchViewModel());
        TextViewAdapter.installViewModel(view, R.id.about_the_citizen_fragment_user_timestamp, viewModel.getClientUpdatedTimestamp());
        // Switches the address field's text color between the primary and error colors according
        // to the address-protected boolean view model, on the same view already bound as an edit
        // text above.
        TextColorChangeAdapter.installViewModel(view, R.id.about_the_citizen_fragment_address,
                viewModel.getIsAddressProtectedBooleanViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, com.privivio.cura.client.androidcore.R.color.curaErrorColor);

        // The consent container's visibility and the checkbox's value are bound separately, so the
        // checkbox can be hidden as a whole while still holding its value.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.about_the_citizen_fragment_sms_consent_container, viewModel.getSmsConsentVisibilityViewModel());
        CompoundButtonAdapter.installViewModel(view, R.id.about_the_citizen_fragment_sms_consent_checkbox, viewModel.getSmsConsentCheckboxViewModel());

        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_temporary_addresses, viewModel.getTemporaryAddressTextValueWidgetViewModel());
        // Home type and pharmacy get explicit disabling when read-only, since they are bound
        // through the combobox and search adapters rather than the edit text adapter.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.about_the_citizen_fragment_home_type, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.about_the_citizen_fragment_pharmacy, viewModel.getReadOnlyViewModel());

        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_home_phone, viewModel.getHomePhoneTextValueWidgetViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_mobile_phone, viewModel.getMobilePhoneTextValueWidgetViewModel());
        EditTextAdapter.installViewModel(view, R.id.about_the_citizen_fragment_work_phone, viewModel.getWorkPhoneTextValueWidgetViewModel());

        // The organization list editor receives its caption from the
        // about_the_citizen_managing_org string.
        OrganizationListEditorAdaptor.install(view, viewModel.getOrgViewModel(), getContext().getString(R.string.about_the_citizen_managing_org));

        // The form's background switches between the read-only dialog color and the normal window
        // color as the read-only view model changes.
        ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        // Fetched before the branch but only used when there is no saved state.
        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
        // A non-null bundle means the fragment is being recreated, so the earlier state is
        // restored instead of reloading from the navigation parameter; a bundle without the key
        // passes null to restoreInstanceState.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(navigationParameter);
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Returning true marks the save item as handled; any other item falls through to the
        // superclass.
        if (itemId == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // The menu must be inflated first, because the icon is set on the save_action item inside
        // it, using the view model's state.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Unsaved-changes handling works directly against the edit view model, which is also what
        // saveChanges acts on.
        return viewModel;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Stores the view model's state under MODEL_OBJECT, which onCreateView passes back to
        // restoreInstanceState when the fragment is recreated.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

}
