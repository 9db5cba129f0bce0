/*
 * Fragment for choosing SKS codes for a group session delivery. It fills a picklist with
 * alternating row colours from the view model's SKS picker, and it exposes that view model for
 * unsaved-changes handling.
 */
package com.privivio.cura.client.component.delivery;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class GroupSessionDeliverOverviewSKSCodesFragment extends StandardFragment<GroupSessionDeliveryOverviewSKSCodesViewModel, GroupSessionDeliveryOverviewSKSCodesNavigationParameter>
        implements UnsavedChangesPage {

    public GroupSessionDeliverOverviewSKSCodesFragment() {
        super(R.layout.fragment_group_session_delivery_sks_codes);
    }

    @Override
    protected void installViewAdapters(View fragmentView, GroupSessionDeliveryOverviewSKSCodesViewModel model) {
        // Sks codes
        LinearLayoutListAdapter.installAlternatingColorAdapter(fragmentView, R.id.sks_picker_component_picklist,
                viewModel.getSksPickerViewModel(), new ChooseSksCodesCreateViewAction());
    }

    @Override
    protected GroupSessionDeliveryOverviewSKSCodesViewModel getViewModel() {
        // The view model comes from the global service locator rather than from any fragment
        // argument.
        return ServiceLocator.get().getGroupSessionDeliveryOverviewSKSCodesViewModel();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model is returned here so that the unsaved-changes check covers the chosen
        // codes.
        return viewModel;
    }

}
