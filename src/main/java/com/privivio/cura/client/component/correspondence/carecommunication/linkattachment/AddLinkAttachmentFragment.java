/*
 * Lets the user edit a link attachment's title and address on screen. The fragment takes its view
 * model from the service locator and binds the two text fields to that model's widget view models.
 * It adds a save menu action whose tap calls saveChanges. It also returns the same view model as
 * the unsaved-changes handler, which is what the hosting activity reaches when it looks this
 * fragment up by id and casts it to UnsavedChangesPage.
 */
package com.privivio.cura.client.component.correspondence.carecommunication.linkattachment;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class AddLinkAttachmentFragment extends StandardFragment<AddLinkAttachmentViewModel, CreateNavigationParameter> implements UnsavedChangesPage  {
    public AddLinkAttachmentFragment() {
        super(R.layout.fragment_add_link_attachment);
    }

    @Override
    protected AddLinkAttachmentViewModel getViewModel() {
        return ServiceLocator.get().getAddLinkAttachmentViewModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // The view model is passed to setEditSaveIcon together with the inflated menu and the save
        // item id.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    protected void installViewAdapters(View root, AddLinkAttachmentViewModel viewModel) {
        // Both bindings go through the viewModel field, the object getViewModel supplied, and each
        // ties one layout id to one widget view model.
        EditTextAdapter.installViewModel(root, R.id.add_link_attachment_title, this.viewModel.titleViewModel);
        EditTextAdapter.installViewModel(root, R.id.add_link_attachment_link, this.viewModel.linkViewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            // Returning true marks the click as handled; any other item falls through to the base
            // class.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }
}
