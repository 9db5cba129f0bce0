/*
 * Shows and edits one consent record as an Android fragment whose widgets are all bound to a
 * single ConsentViewModel taken from the ServiceLocator. onCreateView fetches the model and either
 * restores it from the saved Bundle or initializes it from the activity's navigation parameter. It
 * then ties each view to a sub-model through the adapter classes. The options menu (save/edit,
 * withdraw, delete) is bound to the same model, its items call straight into it, and the model is
 * also handed out for unsaved-changes handling.
 */
package com.privivio.cura.client.component.consent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class ConsentFragment extends Fragment implements UnsavedChangesPage
{
    /**
     * Bundle key for the view model's serialized state; onSaveInstanceState writes under it and
     * onCreateView reads it back, so both must use this same key.
     */
    private static final String MODEL_OBJECT = "ConsentFragment";
    /**
     * Assigned only in onCreateView; the menu callbacks and getModelForHandlingUnsavedChanges read
     * it and so depend on the view having been created first.
     */
    private ConsentViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Opting into the options menu is what makes the framework call onCreateOptionsMenu and
        // onOptionsItemSelected below; without it the save, withdraw and delete actions would not
        // appear.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        viewModel = ServiceLocator.get().getConsentViewModel();

        View fragment = inflater.inflate(R.layout.consent_consent_overview_fragment, container, false);

        // A non-null Bundle means the fragment is being recreated, so the model takes back the
        // snapshot stored in onSaveInstanceState; on a first start it is set up from the parameter
        // the activity was navigated with. Either way this runs before any adapter below calls the
        // model's getters.
        if (savedInstanceState != null)
        {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        }
        else
        {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        // Each adapter call below looks up one view id in the layout inflated above and binds it
        // to the sub-model returned by the matching getter.
        DateAndTimePickerAdapter.installViewModel(fragment, R.id.consent_overview_start_date, viewModel.getStartDate());
        DateAndTimePickerAdapter.installViewModel(fragment, R.id.consent_overview_end_date, viewModel.getEndDate());

        FloatingLabelAdapter.installViewModel(fragment, R.id.consent_type_label, viewModel.getConsentTypeLabel());

        RadioButtonAdapter.installViewModel(fragment, R.id.positive_consent_radio_button, viewModel.getPositiveConsent());
        RadioButtonAdapter.installViewModel(fragment, R.id.negative_consent_radio_button, viewModel.getNegativeConsent());

        ComboboxAdapter.installViewModel(fragment, R.id.consent_overview_category, viewModel.getCategory(), getString(R.string.consent_overview_category));
        EditTextAdapter.installViewModel(fragment, R.id.consent_overview_purpose, viewModel.getPurpose());
        ComboboxAdapter.installViewModel(fragment, R.id.consent_overview_consent_given, viewModel.getConsentGivenBy(), getString(R.string.consent_overview_consent_given_by));
        CheckboxAdapter.installViewModel(fragment, R.id.consent_overview_notification_of_change, viewModel.getInformedOfConsentChange());

        TimestampAdapter.installViewModel(fragment, R.id.timestamp_layout, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());

        FragmentChangeActivityTitleAdapter.installViewModel(this, fragment, viewModel.getToolbarSubtitle());

        // The withdrawn comment's label reuses the comment's own visibility model, so label and
        // text are shown or hidden together.
        TextViewAdapter.installViewModel(fragment, R.id.consent_overview_withdrawn_comment, viewModel.getWithdrawn());
        VisibilityAndEnablementAdapter.installViewModel(fragment, R.id.consent_overview_withdrawn_comment_label, viewModel.getWithdrawn().getVisibilityAndEnablementViewModel());

        // Colours the paperclip with the app's primary colour, then lets the attachment model
        // decide whether the icon is visible.
        IconicsImageViewAdapter.installColoredIcon(fragment, R.id.consent_attachment_paper_clip_icon,  CommunityMaterial.Icon3.cmd_paperclip, com.privivio.cura.client.androidcore.R.color.curaColorPrimary);
        VisibilityAndEnablementAdapter.installViewModel(fragment, R.id.consent_attachment_paper_clip_icon, viewModel.getAttachmentViewModel());

        ComboboxAdapter.installViewModel(fragment, R.id.consent_overview_guardian_combobox, viewModel.getGuardiansDropdown(), getString(R.string.consent_overview_guardian_dropdown));
        EditTextAdapter.installViewModel(fragment, R.id.consent_overview_surrogate_title, viewModel.getSurrogateTitle());
        EditTextAdapter.installViewModel(fragment, R.id.consent_overview_surrogate_name, viewModel.getSurrogateName());
        // Only the end-date picker is disabled through the read-only model here; the same model
        // also switches the fragment's background between the read-only dialog colour and the
        // window colour.
        ReadOnlyAdapter.installDisablingWhenReadOnly(fragment, R.id.consent_overview_end_date, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installBackgroundColorChange(fragment, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        EditTextAdapter.installViewModel(fragment, R.id.consent_related_resource_display_text, viewModel.getRelatedResourceDisplayText());

        // The guardian and surrogate sections have their enclosing layouts bound to visibility
        // models, so each whole section follows its model, not just the single field.
        VisibilityAndEnablementAdapter.installViewModel(fragment, R.id.consent_overview_guardian_combobox_layout, viewModel.getGuardiansDropdown().getVisibilityAndEnablementViewModel());
        VisibilityAndEnablementAdapter.installViewModel(fragment, R.id.consent_overview_surrogate_layout, viewModel.getSurrogateVisibilityViewModel());

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Stores the model's snapshot under MODEL_OBJECT so the restore branch in onCreateView can
        // pick it up after recreation.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The save item's icon is chosen from the view model's state, and each of the three items
        // gets its own visibility model, so which actions show is decided by the model.
        inflater.inflate(R.menu.menu_consent_save_action, menu);

        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.save_action, viewModel.getEditIconVisibilityModel());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.withdraw_action, viewModel.getConsentWithdrawnIconVisibilityModel());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.delete_action, viewModel.getConsentDeleteIconVisibilityModel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Each known item forwards to one view-model action and returns true to mark the event as
        // handled; any other id falls through to the Fragment default.
        if (item.getItemId() == R.id.save_action)
        {
            viewModel.saveChanges();
            return true;
        }
        else if (item.getItemId() == R.id.withdraw_action)
        {
            viewModel.withdrawConsent();
            return true;
        }
        else if(item.getItemId() == R.id.delete_action)
        {
            viewModel.deleteConsent();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges()
    {
        // Lets the unsaved-changes handling query and act on the same view model the page is bound
        // to.
        return viewModel;
    }

}
