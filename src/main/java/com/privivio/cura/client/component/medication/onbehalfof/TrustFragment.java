/*
 * Binds the trust view model to a list screen with an add action in the options menu. The list is
 * bound once to the view model's observable trusts, so later reloads show up without rebinding.
 * Each row binds the period, the practitioner name and a click handler from its item view model.
 * Choosing the add action calls createTrust on the view model.
 */
package com.privivio.cura.client.component.medication.onbehalfof;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

/**
 * Lists the user's active medicine card trusts; a trust opens for editing, and the add action
 * creates a new one.
 */
public class TrustFragment extends StandardFragment<TrustViewModel, ReadOnlyNavigationParameter> {

    public TrustFragment() {
        super(R.layout.medication_trust_fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment gets no onCreateOptionsMenu call and the add action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    protected void installViewAdapters(View view, TrustViewModel viewModel) {
        RecyclerViewAdapter.installLinearAdapterWithDivider(view, R.id.fmk_authorizations_on_user_list, new TrustItemsRecyclerViewAdapterModel(viewModel.getTrusts()));
    }

    @Override
    protected TrustViewModel getViewModel() {
        return ServiceLocator.get().getTrustViewModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_medication_trust, menu);
        // The icon is set after inflating, because the menu item with this id must exist first.
        ActionBarIcon.setIcon(this, R.id.medication_trust_add, menu, CommunityMaterial.Icon3.cmd_plus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the add action as handled; any other item goes to the base class.
        if (item.getItemId() == R.id.medication_trust_add) {
            viewModel.createTrust();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapts the observable trust items to recycler rows, using one item layout per trust.
     */
    private static class TrustItemsRecyclerViewAdapterModel extends RecyclerViewListAdapterModel<TrustItemViewModel> {

        public TrustItemsRecyclerViewAdapterModel(ObservableItems<TrustItemViewModel> items) {
            super(items, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the recycler view attaches the row itself; the parent
            // only supplies layout parameters.
            return inflater.inflate(R.layout.item_trust, parent, false);
        }

        @Override
        protected void setupViewModels(View view, TrustItemViewModel itemViewModel, List<Uninstaller> uninstallers) {
            // Each text binding's uninstaller is collected in the list handed in by the base
            // adapter.
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.authorization_period, itemViewModel.getPeriodViewModel()));
            uninstallers.add(TextViewAdapter.installViewModel(view, R.id.authorization_username, itemViewModel.getUserNameViewModel()));
            ViewClickAdapter.installViewModel(view, R.id.authorization_item, itemViewModel.getItemClickedViewModel());
        }
    }
}
