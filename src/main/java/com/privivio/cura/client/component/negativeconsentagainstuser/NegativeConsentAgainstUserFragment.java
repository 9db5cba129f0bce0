/*
 * Form for a negative consent against a user. Each layout view is bound to part of
 * NegativeConsentAgainstUserViewModel through static adapter helpers. The save, withdraw and
 * delete menu items call matching view-model methods. The same view model is handed to
 * unsaved-changes handling. The fragment keeps no fields of its own, so all form state lives in
 * that view model, which comes from the ServiceLocator.
 */
package com.privivio.cura.client.component.negativeconsentagainstuser;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.IconicsFont;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class NegativeConsentAgainstUserFragment extends StandardFragment<NegativeConsentAgainstUserViewModel, NavigationParameter> implements UnsavedChangesPage {

    public NegativeConsentAgainstUserFragment() {
        super(R.layout.fragment_negative_consent_against_user);
    }

    @Override
    protected void installViewAdapters(View view, NegativeConsentAgainstUserViewModel model) {
        // The bindings read the inherited viewModel field, not the model parameter. The
        // practitioner search view is bound twice: here to its search model, and below to that
        // model's visibility-and-enablement model.
        InfixSearchComponentAdapter.installViewModel(view, R.id.practitioner_infix_search, viewModel.getPractitionerSearchViewModel());

        // Each date gets its own picker binding. The end date is also bound to the read-only model
        // further down.
        DateAndTimePickerAdapter.installViewModel(view, R.id.negative_consent_against_user_start_date, viewModel.getStartDate());
        DateAndTimePickerAdapter.installViewModel(view, R.id.negative_consent_against_user_end_date, viewModel.getEndDate());

        VisibilityAndEnablementAdapter.installViewModel(view, R.id.practitioner_infix_search, viewModel.getPractitionerSearchViewModel().getVisibilityAndEnablementViewModel());

        EditTextAdapter.installViewModel(view, R.id.negative_consent_against_user_reason, viewModel.getReason());
        EditTextAdapter.installViewModel(view, R.id.negative_consent_against_user_purpose, viewModel.getPurpose());

        ComboboxAdapter.installViewModel(view, R.id.negative_consent_against_user_given, viewModel.getConsentGivenBy(),
                getString(R.string.negative_consent_against_user_given_by));

        CheckboxAdapter.installViewModel(view, R.id.negative_consent_against_user_notification_of_change, viewModel.getInformedOfConsentChange());
        CheckboxAdapter.installViewModel(view, R.id.negative_consent_against_user_notification_of_consequences, viewModel.getInformedOfConsentConsequences());
        
        TimestampAdapter.installViewModel(view, R.id.timestamp_layout, viewModel.getClientCreatedTimestamp(),viewModel.getClientUpdatedTimestamp());
        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getToolbarSubtitle());
        
        // The label's visibility follows the visibility-and-enablement model of the same withdrawn
        // model whose text fills the comment view.
        TextViewAdapter.installViewModel(view, R.id.negative_consent_against_user_withdrawn_comment, viewModel.getWithdrawn());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.negative_consent_against_user_withdrawn_comment_label, viewModel.getWithdrawn().getVisibilityAndEnablementViewModel());

        // The paperclip icon is tinted with the core primary colour, and its visibility comes
        // separately from the attachment view model.
        IconicsImageViewAdapter.installColoredIcon(view, R.id.negative_consent_against_user_attachment_paper_clip_icon, IconicsFont.cmd_paperclip, com.privivio.cura.client.androidcore.R.color.curaColorPrimary);

        VisibilityAndEnablementAdapter.installViewModel(view, R.id.negative_consent_against_user_attachment_paper_clip_icon, viewModel.getAttachmentViewModel());

        ComboboxAdapter.installViewModel(view, R.id.negative_consent_against_user_guardian_combobox, viewModel.getGuardiansDropdown(),
                getString(R.string.consent_overview_guardian_dropdown));

        EditTextAdapter.installViewModel(view, R.id.negative_consent_against_user_surrogate_title, viewModel.getSurrogateTitle());
        EditTextAdapter.installViewModel(view, R.id.negative_consent_against_user_surrogate_name, viewModel.getSurrogateName());

        // Among the fields bound here, only the end date gets the read-only disabling binding. The
        // background binding uses the read-only dialog colour and the window background colour.
        ReadOnlyAdapter.installDisablingWhenReadOnly(view, R.id.negative_consent_against_user_end_date, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installBackgroundColorChange(view, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        
        // The guardian label follows the dropdown's own visibility-and-enablement model, and the
        // whole surrogate layout follows a separate surrogate visibility model.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.negative_consent_against_user_guardian_combobox_label, viewModel.getGuardiansDropdown().getVisibilityAndEnablementViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.negative_consent_against_user_surrogate_layout, viewModel.getSurrogateVisibilityViewModel());

        // Registers the fragment for the options menu so that onCreateOptionsMenu and
        // onOptionsItemSelected below are called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated first because the icon and visibility bindings below look up their
        // items by id.
        inflater.inflate(R.menu.menu_negative_consent_against_user, menu);

        // The save item takes its edit/save icon from the view model and its visibility from the
        // edit-icon model. Withdraw and delete each follow their own visibility model.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.save_action, viewModel.getEditIconVisibilityModel());

        MenuItemAdapter.installVisibilityModel(this, menu, R.id.withdraw_action, viewModel.getConsentWithdrawnIconVisibilityModel());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.delete_action, viewModel.getConsentDeleteIconVisibilityModel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item runs one view-model action and returns true to mark the selection as
        // consumed. Any other item falls through to the superclass.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        } else if (item.getItemId() == R.id.withdraw_action) {
            viewModel.withdrawConsent();
            return true;
        } else if (item.getItemId() == R.id.delete_action) {
            viewModel.deleteConsent();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected NegativeConsentAgainstUserViewModel getViewModel() {
        return ServiceLocator.get().getNegativeConsentAgainstUserViewModel();
    }

    /**
     * The activity finds this fragment as an UnsavedChangesPage, and this method supplies the
     * form's own view model as the UnsavedChangesModel.
     */
    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}
