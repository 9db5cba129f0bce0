/*
 * Binds the delivery instruction editor's widgets to a single view model taken from the service
 * locator, and forwards menu, link-dialog and lifecycle events to it. onCreateView fetches the
 * view model and wires every adapter. It then either initializes the view model from the current
 * navigation parameter or restores its serialized state. The later callbacks for title, menu, save
 * and link selection all depend on the field being set there. The fragment also acts as the link
 * dialog's delegate, so a chosen link returns through linkSelected, and as the unsaved-changes
 * page backed by the same view model.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.ActivityLinkItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SubactivitiesViewModel;
import com.privivio.cura.client.component.activities.amounts.AndroidEditLinkSpecializedDialogDelegate;
import com.privivio.cura.client.component.activities.amounts.AndroidEditLinkSpecializedDialogService;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

public class EditActivityDeliveryInstructionFragment extends Fragment implements UnsavedChangesPage, AndroidEditLinkSpecializedDialogDelegate {

    /**
     * Bundle key for the view model's serialized state. It is written in onSaveInstanceState and
     * read in onCreateView, so both must use this same key.
     */
    private static final String MODEL_OBJECT = "EditActivityDeliveryInstructionFragment";

    /**
     * Assigned in onCreateView and read by the inner row factories, which is why they are inner
     * classes rather than static ones.
     */
    private EditActivityDeliveryInstructionViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_activity_delivery_instruction, container, false);
        // Fetched up front but used only when there is no saved state, as the input to initialize.
        NavigationParameter parameter = ActivityBase.getCurrentActivity().getNavigationParameter();
        viewModel = ServiceLocator.get().getEditActivityDeliveryInstructionViewModel();
        // Passing this fragment as the delegate routes a link picked in the edit-link dialog back
        // to linkSelected.
        viewModel.setEditLinkDialogService(new AndroidEditLinkSpecializedDialogService(this));

        TextViewAdapter.installViewModel(rootView, R.id.edit_activity_delivery_instruction_title, viewModel.getActivityNameVM());
        // Each subactivity row is built by SubserviceCreateViewAction, which also passes the
        // screen's view model into the row.
        LinearLayoutListAdapter.installAdapter(rootView, R.id.edit_activity_delivery_instruction_subservices_list, viewModel.getSubactivities(), new SubserviceCreateViewAction());

        EditTextAdapter.installViewModel(rootView, R.id.edit_activity_delivery_instruction_description, viewModel.getDeliveryInstructionDescriptionVM());
        EditTextAdapter.installViewModel(rootView, R.id.edit_activity_delivery_instruction_goal_description, viewModel.getDeliveryInstructionGoalDescriptionVM());
        CheckboxAdapter.installViewModel(rootView, R.id.citizen_consent, viewModel.getCitizenConsentViewModel());
        EditTextAdapter.installViewModel(rootView, R.id.edit_activity_delivery_instruction_proxy_name, viewModel.getProxyNameViewModel());
        DateAndTimePickerAdapter.installViewModel(rootView, R.id.edit_activity_delivery_instruction_day_picker, viewModel.getDayPickerVM());
        DateAndTimePickerAdapter.installViewModel(rootView, R.id.edit_activity_delivery_instruction_last_assessment, viewModel.getLastAssessmentDateViewModel());

        // Fields inside the field view are disabled in read-only mode, and the background switches
        // between the two given colors according to the same read-only view model.
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.edit_activity_delivery_instruction_field_view, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installBackgroundColorChange(rootView, viewModel.getReadOnlyViewModel(),
                com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        ButtonAdapter.installViewModel(rootView, R.id.edit_delivery_instruction_add_links, viewModel.getAddLinkButtonViewModel());
        // Link rows are built from the view model's observable links list through LinkViewAction.
        LinearLayoutListAdapter.installAdapter(rootView, R.id.edit_delivery_instruction_links_view, viewModel.getLinks(), new LinkViewAction());

        InfixSearchComponentAdapter.installViewModelWithSuggestions(
                rootView, R.id.edit_activity_delivery_instruction_followup_org, viewModel.getUpcomingFollowupViewModel().getFollowUpInfixSearchViewModel());

        TimestampAdapter.installViewModel(rootView, R.id.timestamp_layout, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());

        // All adapters are bound before the view model is filled. A null bundle means a fresh
        // screen, so the view model is initialized from the navigation parameter. Otherwise the
        // state stored under MODEL_OBJECT is restored instead of reloading.
        if (savedInstanceState == null) {
            viewModel.initialize(parameter);
        } else {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the host activity to be an AppCompatActivity, or the cast throws. It uses the
        // toolbar that the host installed in its own onCreate.
        ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
    }

    @Override
    public void linkSelected(LinkDTO link) {
        // Called back through the edit-link dialog service; the view model either adds the link to
        // its links list or updates it there.
        viewModel.addOrUpdateToLinks(link);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activity_edit_delivery_instructions, menu);
        HistoryActionIconAdapter.addHistoryIcons(this, menu, viewModel);
        // In NEVER_EDITABLE mode the inflated save item gets neither the edit/save icon nor the
        // view model's visibility setting.
        if(viewModel.getMode()!= DialogViewModel2.DialogMode.NEVER_EDITABLE) {
            ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
            ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getEditSaveVisibility());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item is checked first. Other ids go to the history handler, and only items
        // neither one claims fall through to the default handling.
        if (item.getItemId()==R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }
        if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The same view model doubles as the unsaved-changes model, which the host activity
        // reaches through getUnsavedChangesFragment.
        return viewModel;
    }

    private class SubserviceCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<SubactivitiesViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, SubactivitiesViewModel item) {
            // Rows receive the screen's view model so they can follow its read-only state.
            return EditActivityDeliveryInstructionListItem.createItemView(parent, inflater, item, viewModel);
        }
    }

    private class LinkViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<ActivityLinkItemViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, ActivityLinkItemViewModel item) {
            // Each link row gets the screen's view model for read-only handling. It also gets the
            // link's own view model for its text, delete button and opening.
            return EditActivityDeliveryInstructionLinkListItem.createItemView(parent, inflater, item, viewModel);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the view model's serializable state under MODEL_OBJECT. onCreateView reads it
        // back whenever the bundle is non-null.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }
}
