/*
 * Filter screen for the bulletin board. It binds an organization list editor and an
 * all-organizations checkbox to the BulletinBoardFilterDialogViewModel from ServiceLocator, and
 * the save action in the options menu calls saveChanges on that view model. It follows the same
 * save-menu pattern as the bulletin create/edit fragment but does not implement
 * UnsavedChangesPage.
 */
package com.privivio.cura.client.component.bulletin.user;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.bulletinboard.model.BulletinBoardFilterDialogViewModel;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.organizations.OrganizationListEditorAdaptor;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;

public class BulletinFilterFragment extends StandardFragment<BulletinBoardFilterDialogViewModel, NavigationParameter> {


    public BulletinFilterFragment() {
        super(R.layout.bulletin_board_filter_fragment_layout);
    }

    @Override
    protected void installViewAdapters(View view, BulletinBoardFilterDialogViewModel viewModel) {

        OrganizationListEditorAdaptor.install(view, viewModel.getOrganizationListEditorViewModel(), getString(R.string.organizations));
        
        // The checkbox and the organization list are separate bindings; how they interact is left
        // to the view model.
        CheckboxAdapter.installViewModel(view, R.id.all_organizations, viewModel.getAllOrganizations());

        // Required for onCreateOptionsMenu to be called and the save action to appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the save action is consumed here; everything else goes to the base fragment.
        if (item.getItemId() == R.id.save_action) {
            viewModel.saveChanges();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    protected BulletinBoardFilterDialogViewModel getViewModel() {
        return ServiceLocator.get().getBulletinBoardFilterDialogViewModel();
    }

}
