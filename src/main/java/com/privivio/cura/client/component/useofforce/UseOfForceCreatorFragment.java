/*
 * A fragment for creating or editing a use-of-force record that binds the view model's sub-models
 * to the form widgets. onCreate registers a launcher for the separate schema activity.
 * onCreateView gets the view model from the ServiceLocator and either restores it from view-model
 * storage or initializes it from the navigation parameter, and only then binds the widgets. The
 * schema button starts UseOfForceSchemaActivity, and its result returns to the view model as
 * answers JSON or as an error. Save and history menu actions are forwarded to the view model,
 * which also serves as the unsaved-changes model.
 */
package com.privivio.cura.client.component.useofforce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.useofforce.dialog.UseOfForceCreatorDialogViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.UseOfForceSchemaNavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UseOfForceCreatorFragment extends Fragment implements UnsavedChangesPage {
    private static final Logger LOGGER = LoggerFactory.getLogger(UseOfForceCreatorFragment.class);
    /**
     * The Bundle key under which the saved view-model state is stored and read back.
     */
    private static final String PERSISTENT_MODEL = UseOfForceCreatorFragment.class.getName();
    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();
    private UseOfForceCreatorDialogViewModel viewModel;

    private ActivityResultLauncher<Intent> schemaResultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidX requires this registration to happen before the fragment is started, which is
        // why it is done in onCreate and not when the button is clicked.
        schemaResultLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A RESULT_OK result with no data Intent is ignored. So is any result code
                    // other than RESULT_OK and 404, such as a cancel.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        String extraAnswers = data.getStringExtra("answers_json");
                        // If the answers_json extra is missing, getStringExtra returns null and
                        // that null is passed on as is.
                        viewModel.onSchemaResult(extraAnswers);
                    } else if (result.getResultCode() == 404) {
                        // the schema activity reports an error with this result code
                        viewModel.onSchemaError();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.use_of_force_creator_fragment, container, false);
        // The view model is fetched again on every onCreateView, and then either restored or
        // initialized before any widget is bound to it.
        viewModel = ServiceLocator.get().getUseOfForceCreatorDialogViewModel();

        if (savedInstanceState != null) {
            // Whatever onSaveInstanceState stored under PERSISTENT_MODEL is read back here as a
            // StoragePointer and resolved through viewModelStorage, so both methods must agree on
            // that type.
            StoragePointer storagePointer = (StoragePointer) savedInstanceState.getSerializable(PERSISTENT_MODEL);
            Serializable retrieve = viewModelStorage.retrieve(storagePointer);
            viewModel.restoreInstanceState(retrieve);
        } else {
            // On a fresh start there is no saved state, so the view model is set up from the
            // navigation parameter the hosting activity was opened with.
            NavigationParameter parameter = ActivityBase.getNavigationParameter(getActivity());
            viewModel.initialize(parameter);
        }

        VisibilityAdapter.installViewModel(view, R.id.allButSkema, viewModel.getAllButSkemaVisibilityViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.startDate, viewModel.getValidFrom());
        DateAndTimePickerAdapter.installViewModel(view, R.id.endDate, viewModel.getValidTo());
        ComboboxAdapter.installViewModel(view, R.id.skema_spinner, viewModel.getSchemaTypeComboBox(), getString(R.string.use_of_force_skema));
        ComboboxAdapter.installViewModel(view, R.id.status_spinner, viewModel.getStatusUofCombobox(), getString(R.string.use_of_force_status));
        InfixSearchComponentAdapter.installViewModelWithSuggestions(view, R.id.organization_infix, viewModel.getOrganizationSearchViewModel());
        EditTextAdapter.installViewModel(view, R.id.comment, viewModel.getComment());
        IconicsImageViewAdapter.installColoredIcon(view, R.id.attachment_icon, CommunityMaterial.Icon3.cmd_paperclip,
                com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, viewModel.getAttachmentIconVisibilityViewModel());
        ViewClickAdapter.installClickListener(view, R.id.attachment_icon, viewModel.getShowAttachmentMessageAction());

        TimestampAdapter.installViewModel(view, R.id.timestamp_layout,
                viewModel.getClientCreatedTimestamp(),
                viewModel.getClientUpdatedTimestamp());

        final Button skemaButton = view.findViewById(R.id.show_schema_button);
        skemaButton.setOnClickListener(v -> openSchemaActivity());

        // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * If the view model has no schema parameter, nothing is launched. Otherwise the parameter
     * travels under the "NavigationParameter" extra, and the outcome arrives in the callback
     * registered in onCreate.
     */
    private void openSchemaActivity() {
        UseOfForceSchemaNavigationParameter parameter = viewModel.getSchemaNavigationParameter();
        if (parameter == null) {
            return;
        }
        Intent intent = new Intent(getContext(), UseOfForceSchemaActivity.class);
        intent.putExtra("NavigationParameter", parameter);

        schemaResultLauncher.launch(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model's state is put into outState before the superclass saves its own state.
        Serializable saveInstanceState = viewModel.getSaveInstanceState();
        outState.putSerializable(PERSISTENT_MODEL, saveInstanceState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit_with_history, menu);

        // set icons
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
        // The save icon's visibility comes from the view model instead of being fixed by the menu
        // resource.
        ActionBarIcon.setVisibility(this, R.id.save_action, menu, viewModel.getEditSaveVisibility());

        // history mode?
        if (viewModel.isReadOnly() || viewModel.isHistoryMode()) {
            // show the menu items
            HistoryActionIconAdapter.addHistoryIcons(this, menu, viewModel);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // handle common actions
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            // Returning true marks the save click as consumed, so it is not passed on to the
            // superclass.
            return true;
        } else if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel)) {
            return true;
        }

        // not handled?
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Casts the host to AppCompatActivity, so this fragment can only live in an
        // AppCompatActivity; otherwise a ClassCastException is thrown here.
        super.onActivityCreated(savedInstanceState);

        // install data into the action bar
        ActivityTitleAdapter.installTitleViewModelWithHistory(((AppCompatActivity) getActivity()), R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The activity's getUnsavedChangesFragment reaches the view model through this method.
        return viewModel;
    }
}
