/*
 * Binds the guardian edit form to a GuardianEditViewModel taken from the ServiceLocator:
 * installViewAdapters connects each layout widget to its widget view model, wires read-only
 * styling and timestamps, and turns on the options menu. The menu's save item calls saveChanges on
 * the view model, which also drives the item's icon and visibility. As an UnsavedChangesPage the
 * fragment hands the same view model to GuardianActivity, which finds the fragment through the
 * guardian_fragment container.
 */
package com.privivio.cura.client.component.guardian.activity;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.guardian.edit.GuardianEditViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class GuardianEditFragment extends StandardFragment<GuardianEditViewModel, NavigationParameter> implements UnsavedChangesPage {
    /**
     * Hands the guardian_edit_fragment layout id to StandardFragment; this is the layout whose
     * widget ids are bound in installViewAdapters.
     */
    public GuardianEditFragment() {
        super(R.layout.guardian_edit_fragment);
    }

    /**
     * Text fields follow one pattern: EditTextAdapter binds the input to a text widget view model,
     * and VisibilityAdapter binds the matching label to that same widget's
     * visibility-and-enablement model, so label and field show or hide together. A new field needs
     * both lines with matching ids. Id and getter names differ in places, for example
     * guardian_postal_code uses the ZipCode getter and guardian_areas the GuardianAreas getter.
     */
    @Override
    protected void installViewAdapters(View view, GuardianEditViewModel viewModel) {
        EditTextAdapter.installViewModel(view, R.id.guardian_given_name, viewModel.getGivenNameValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_given_name_label, viewModel.getGivenNameValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.guardian_family_name, viewModel.getFamilyNameValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_family_name_label, viewModel.getFamilyNameValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.guardian_address, viewModel.getAddressTextValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_address_label, viewModel.getAddressTextValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.guardian_postal_code, viewModel.getZipCodeTextValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_postal_code_label, viewModel.getZipCodeTextValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.guardian_city, viewModel.getCityTextValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_city_label, viewModel.getCityTextValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.guardian_coaddress, viewModel.getCoAddressTextValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_coaddress_label, viewModel.getCoAddressTextValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.guardian_comment, viewModel.getCommentTextValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_comment_label, viewModel.getCommentTextValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.guardian_cpr_number, viewModel.getCprNumberTextValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_cpr_number_label, viewModel.getCprNumberTextValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.guardian_areas, viewModel.getGuardianAreasTextValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_areas_label, viewModel.getGuardianAreasTextValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.guardian_home_phone, viewModel.getHomePhoneTextValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_home_phone_label, viewModel.getHomePhoneTextValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.guardian_mobile_phone, viewModel.getMobilePhoneTextValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_mobile_phone_label, viewModel.getMobilePhoneTextValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.guardian_work_phone, viewModel.getWorkPhoneTextValueWidgetViewModel());
        VisibilityAdapter.installViewModel(view, R.id.guardian_work_phone_label, viewModel.getWorkPhoneTextValueWidgetViewModel().getVisibilityAndEnablementViewModel());

        // The start and end date pickers get no label binding here, unlike the text fields and
        // comboboxes.
        DateAndTimePickerAdapter.installViewModel(view, R.id.guardian_start_date, viewModel.getStartDatePickerWidgetViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.guardian_end_date, viewModel.getEndDatePickerWidgetViewModel());

        // Comboboxes take a fourth argument, a string resolved from resources and passed to
        // ComboboxAdapter; the relationship box uses related_person_relationship, the guardianship
        // box guardian_guardianship. Their labels follow the same visibility pattern as the text
        // fields.
        ComboboxAdapter.installViewModel(view, R.id.guardian_relationship, viewModel.getRelationshipComboboxViewModel(), getString(R.string.related_person_relationship));
        VisibilityAdapter.installViewModel(view, R.id.guardian_relationship_label, viewModel.getRelationshipComboboxViewModel().getVisibilityAndEnablementViewModel());

        ComboboxAdapter.installViewModel(view, R.id.guardian_guardianship, viewModel.getGuardianshipComboboxViewModel(), getContext().getString(R.string.guardian_guardianship));
        VisibilityAdapter.installViewModel(view, R.id.guardian_guardianship_label, viewModel.getGuardianshipComboboxViewModel().getVisibilityAndEnablementViewModel());

        // Both read-only hooks share getReadOnlyViewModel: one switches the view background
        // between the two androidcore colours, the other disables input under the guardian_main
        // container when read-only.
        ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.guardian_main, viewModel.getReadOnlyViewModel());
        // Shows the client-side created and updated timestamps in the timestamp_layout block.
        TimestampAdapter.installViewModel(view, R.id.timestamp_layout, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());

        // make sure callbacks are called for menu clicks
        setHasOptionsMenu(true);
    }

    /**
     * Inflates the shared save menu; ActionBarIcon then sets the save item's icon from the view
     * model and its visibility from getSaveEditMenuVisibility. This callback depends on
     * setHasOptionsMenu(true) having been called in installViewAdapters.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getSaveEditMenuVisibility());
    }

    /**
     * Save is consumed here by returning true after saveChanges; every other item goes to the
     * superclass unchanged.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Supplies the view model from the ServiceLocator rather than through constructor injection.
     */
    @Override
    protected GuardianEditViewModel getViewModel() {
        return ServiceLocator.get().getGuardianEditViewModel();
    }

    /**
     * Returns the inherited viewModel field, so unsaved-change checks started by GuardianActivity
     * work on the same model the form edits and saves.
     */
    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}
