/*
 * Shows a citizen's external effectuations in landscape, backed by the
 * ExternalEffectuationsViewModel from the ServiceLocator. installViewAdapters binds the view
 * model's item list to the table through ExternalEffectuationTableView and binds its title model
 * to the activity title. It then turns on the options menu. The only item the menu handles asks
 * the view model to load more data, and the view model's visibility model shows or hides that
 * item.
 */
package com.privivio.cura.client.component.medication.fmkoverview.effectuation;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.configuration.ScreenUtility;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

public class ExternalEffectuationsFragment extends StandardFragment<ExternalEffectuationsViewModel, ReadOnlyNavigationParameter> {

    public ExternalEffectuationsFragment() {
        super(R.layout.fragment_external_effectuations);
    }

    @Override
    protected void installViewAdapters(View view, ExternalEffectuationsViewModel externalEffectuationsViewModel) {
        // In portrait nothing is bound and setHasOptionsMenu is never called, so neither the table
        // nor the load-more menu is set up.
        if (ScreenUtility.isPortrait(getContext())) {
            return;
        }

        LinearLayout effectuationTableView = view.findViewById(R.id.effectuations_table);
        TableLayoutListAdapter.PopulateTableProvider<ExternalEffectuationsItemViewModel> tableView = new ExternalEffectuationTableView(view.getContext(), effectuationTableView);
        TableLayoutListAdapter.installAdapter(effectuationTableView, R.id.effectuations_table, viewModel.getEffectuationItemViewModels(), tableView);
        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getTitleViewModel());

        // Enabling the menu here limits it to the landscape path. After this, onCreateOptionsMenu
        // reads the view model's load-more visibility.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fmk_external_effectuations, menu);

        // The refresh icon is drawn in white and is shown or hidden by the view model's load-more
        // visibility model.
        ActionBarIcon.setIconWithVisibilityModelAndColor(this, R.id.fmk_external_effectuations_load_more, menu, CommunityMaterial.Icon.cmd_database_refresh, R.color.mdtp_white, viewModel.getLoadMoreDataVisibility());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.fmk_external_effectuations_load_more) {
            // Returning true marks the load-more selection as handled. Any other item falls
            // through to the base class.
            viewModel.loadMoreData();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ExternalEffectuationsViewModel getViewModel() {
        return ServiceLocator.get().getExternalEffectuationsViewModel();
    }
}
