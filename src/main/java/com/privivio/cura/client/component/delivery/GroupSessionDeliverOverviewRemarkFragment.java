/*
 * Fragment for editing the remark text of a group session delivery. It obtains its view model from
 * the service locator, binds the remark edit text to that view model, and shows the view model's
 * title in the activity toolbar. The same view model is handed out for unsaved-changes handling.
 */
package com.privivio.cura.client.component.delivery;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class GroupSessionDeliverOverviewRemarkFragment
        extends StandardFragment<GroupSessionDeliveryOverviewRemarkViewModel, GroupSessionDeliveryOverviewRemarkNavigationParameter>
        implements UnsavedChangesPage {
    public GroupSessionDeliverOverviewRemarkFragment() {
        super(R.layout.fragment_group_session_delivery_remark);
    }

    @Override
    protected void installViewAdapters(View fragmentView, GroupSessionDeliveryOverviewRemarkViewModel model) {

        // The binding uses the inherited viewModel field rather than the model parameter. The
        // bound value is the view model's remark.
        EditTextAdapter
                .installViewModel(fragmentView, R.id.edit_group_session_delivery_remark_edit_text, viewModel.getRemark());
    }

    @Override
    protected GroupSessionDeliveryOverviewRemarkViewModel getViewModel() {
        // The view model comes from the global service locator rather than from any fragment
        // argument.
        return ServiceLocator.get().getGroupSessionDeliveryOverviewRemarkViewModel();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model is returned here so that the unsaved-changes check inspects the remark
        // being edited.
        return viewModel;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The title can only be installed after super returns, because it needs the hosting
        // activity. That activity must be an AppCompatActivity for the cast on the next line to
        // succeed.
        super.onActivityCreated(savedInstanceState);

        ActivityTitleAdapter.installTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar,
                viewModel.getViewModelTitle());
    }
}
