/*
 * Create/edit form for a bulletin that binds widgets in the layout to the fields of the
 * BulletinBoardDialogViewModel obtained from ServiceLocator. installViewAdapters wires start and
 * end date pickers, title and message text, two checkboxes, timestamps and an organization list
 * editor. The save action in the options menu then calls saveChanges on the same view model. The
 * fragment also serves as the UnsavedChangesPage and returns that view model, so unsaved edits are
 * tracked against it.
 */
package com.privivio.cura.client.component.bulletin.user;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.bulletinboard.model.BulletinBoardDialogViewModel;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.organizations.OrganizationListEditorAdaptor;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class BulletinBoardCreateEditFragment extends StandardFragment<BulletinBoardDialogViewModel, NavigationParameter> implements UnsavedChangesPage {


    public BulletinBoardCreateEditFragment() {
        super(R.layout.bulletin_board_fragment_layout);
    }

    @Override
    protected void installViewAdapters(View view, BulletinBoardDialogViewModel viewModel) {

        DateAndTimePickerAdapter.installViewModel(view, R.id.bulletin_start_date, viewModel.getStartDate());
        DateAndTimePicker startDatePicker = view.findViewById(R.id.bulletin_start_date);
        // Both pickers are switched to date-only mode after binding, so the bulletin range is
        // chosen as dates without a time of day.
        startDatePicker.setMode(DateAndTimePicker.DateAndTimePickerMode.DATE_MODE);

        DateAndTimePickerAdapter.installViewModel(view, R.id.bulletin_end_date, viewModel.getEndDate());
        DateAndTimePicker endDatePicker = view.findViewById(R.id.bulletin_end_date);
        endDatePicker.setMode(DateAndTimePicker.DateAndTimePickerMode.DATE_MODE);


        EditTextAdapter.installViewModel(view, R.id.title, viewModel.getTitle());
        EditTextAdapter.installViewModel(view, R.id.content, viewModel.getMessage());
        CheckboxAdapter.installViewModel(view, R.id.child_organizations, viewModel.getChildOrganizationCheckBox());
        CheckboxAdapter.installViewModel(view, R.id.important_check, viewModel.getImportantCheck());

        // Shows the client-side created and updated timestamps of the bulletin together in one
        // layout.
        TimestampAdapter.installViewModel(view, R.id.timestamp_layout,
                viewModel.getClientCreatedTimestamp(),
                viewModel.getClientUpdatedTimestamp());


        OrganizationListEditorAdaptor.install(view, viewModel.getOrgViewModel(), getString(R.string.organizations));

        // Needed for Android to call onCreateOptionsMenu and show the save action.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes only the save action; other items go to the base fragment.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected BulletinBoardDialogViewModel getViewModel() {
        return ServiceLocator.get().getBulletinBoardDialogViewModel();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Returns the same instance the save action uses, so saving and the unsaved-changes check
        // see one state.
        return viewModel;
    }

}
