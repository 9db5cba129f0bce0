/*
 * Builds the screen for showing, editing and creating delivery instructions by inflating its
 * layout and binding each widget to a part of one view model through adapter classes. The view
 * model is fetched and bound in onCreateView, then either initialized from the current activity's
 * navigation parameter or restored from the state that onSaveInstanceState stored under
 * MODEL_OBJECT. onActivityCreated, onCreateOptionsMenu and onOptionsItemSelected all use that same
 * view model, so they depend on onCreateView having run first. The view model is also handed to
 * the unsaved-changes handling through UnsavedChangesPage.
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
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Fragment for reading, editing and creating delivery instructions.
 */
public class EditDeliveryInstructionsFragment extends Fragment implements UnsavedChangesPage {

    /**
     * Bundle key for the view model's serialized state; onSaveInstanceState writes it and
     * onCreateView reads it back, so both must use this same key.
     */
    private static final String MODEL_OBJECT = "EditDeliveryInstructionsViewModel";

    /**
     * Set in onCreateView and null before that, which is why every later callback assumes the view
     * already exists.
     */
    private EditDeliveryInstructionsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment never gets onCreateOptionsMenu, so the save and history icons
        // would not be shown.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_delivery_instructions, container, false);
        // All bindings below are installed on this view model before it is filled by initialize or
        // restoreInstanceState at the end of the method.
        viewModel = ServiceLocator.get().getEditDeliveryInstructionsViewModel();
        TextViewAdapter.installViewModel(rootView, R.id.edit_delivery_instructions_parent_title, viewModel.getParentNameViewModel());
        EditTextAdapter.installViewModel(rootView, R.id.edit_delivery_instructions_description, viewModel.getDescriptionViewModel());
        EditTextAdapter.installViewModel(rootView, R.id.edit_delivery_instructions_goal, viewModel.getGoalDescriptionViewModel());
        EditTextAdapter.installViewModel(rootView, R.id.edit_delivery_instructions_link1, viewModel.getLink1ViewModel());
        EditTextAdapter.installViewModel(rootView, R.id.edit_delivery_instructions_link2, viewModel.getLink2ViewModel());
        DateAndTimePickerAdapter.installViewModel(rootView, R.id.edit_delivery_instructions_followup_date, viewModel.getFollowupDateViewModel());
        TimestampAdapter.installViewModel(rootView, R.id.timestamp_layout,
                                          viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());
        // Read-only state drives three things: it disables the field container, switches the
        // background between the two colors, and swaps each link's editable view for its read-only
        // text view.
        ReadOnlyAdapter.installDisablingWhenReadOnly(rootView, R.id.edit_delivery_instructions_fields_view, viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installBackgroundColorChange(rootView, viewModel.getReadOnlyViewModel(),
                                                     com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground,
                                                     com.privivio.cura.client.androidcore.R.color.curaWindowBackground);
        ReadOnlyAdapter.installViewChange(rootView, R.id.edit_delivery_instructions_link1, R.id.edit_delivery_instructions_link1_read_only,
                                          viewModel.getReadOnlyViewModel());
        ReadOnlyAdapter.installViewChange(rootView, R.id.edit_delivery_instructions_link2, R.id.edit_delivery_instructions_link2_read_only,
                                          viewModel.getReadOnlyViewModel());
        // The read-only link text views share the link view models with the editable fields, so
        // both views always show the same value.
        TextViewAdapter.installViewModel(rootView, R.id.edit_delivery_instructions_link1_read_only, viewModel.getLink1ViewModel());
        TextViewAdapter.installViewModel(rootView, R.id.edit_delivery_instructions_link2_read_only, viewModel.getLink2ViewModel());
        InfixSearchComponentAdapter.installViewModelWithSuggestions(rootView,
                                                                    R.id.edit_delivery_instructions_followup_org,
                                                                    viewModel.getFollowupViewModel().getFollowUpInfixSearchViewModel());

        // The navigation parameter is only used on a fresh start; after recreation it is fetched
        // but ignored.
        NavigationParameter parameters = ActivityBase.getCurrentActivity().getNavigationParameter();
        // A null bundle means first creation, so data is loaded according to the parameter;
        // otherwise the saved state is restored instead of loading again.
        if (savedInstanceState == null) {
            viewModel.initialize(parameters);
        }
        else {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be an AppCompatActivity; with any other activity
        // this throws ClassCastException.
        ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(), R.id.action_context_toolbar,
                                                              viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit_delivery_instructions, menu);
        // The save icon's edit or save appearance and its visibility both follow the view model,
        // so they change with the dialog mode.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getEditSaveVisibility());
        HistoryActionIconAdapter.addHistoryIcons(this, menu, viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item is checked first; other ids go to the history adapter, and only ids it
        // does not handle reach the default handling.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }

        if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel)) return true;

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model's state is written before super so it ends up in the same bundle that
        // onCreateView reads after recreation.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model is returned as the unsaved-changes model, so leaving the page is judged
        // against its hasUnsavedChanges.
        return viewModel;
    }
}
