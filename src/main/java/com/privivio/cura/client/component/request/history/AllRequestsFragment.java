/*
 * Shows the request history as a list of request cards, each with a nested list of its cases,
 * bound to an AllRequestsViewModel from the service locator. The options menu offers adding a
 * request and showing or hiding closed requests. Each menu item's visibility follows a visibility
 * model, and each selection forwards to a button view model's click. The model is restored from
 * the saved bundle when there is one, otherwise initialized from the hosting activity's navigation
 * parameter. Two inner classes build the request rows and, inside each, the case rows.
 */
package com.privivio.cura.client.component.request.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.request.model.AllRequestsViewModel;
import com.privivio.cura.client.component.request.model.RequestCaseItemViewModel;
import com.privivio.cura.client.component.request.model.RequestItemViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InactivenessAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * Requests history/ All requests fragment
 *
 */
public class AllRequestsFragment extends Fragment {

    /**
     * Bundle key for the view model's serializable state; onSaveInstanceState and onCreateView
     * must agree on it.
     */
    private static final String MODEL_OBJECT = "AllRequestsViewModel";

    private AllRequestsViewModel viewModel;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so the menu callbacks below are delivered to this fragment.
        this.setHasOptionsMenu(true);

    }


    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        this.viewModel = ServiceLocator.get().getAllRequestsViewModel();

        final View result = inflater.inflate(R.layout.fragment_all_requests,container, false);

        // Unlike the case type selector, the list is installed before the model is initialized or
        // restored. The adapter works on whatever list object getAllRequestItemViewModels returns
        // at this point.
        LinearLayoutListAdapter.installAdapter(
                result,
                R.id.all_requests,
                this.viewModel.getAllRequestItemViewModels(),
                new RequestTaskHistoryItemCreateAction());

        // Initialize viewModel
        if (savedInstanceState != null) {
            // A non-null bundle means recreation, so the saved model state is used and the
            // navigation parameter is not read again.
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_all_requests, menu);

        // Only the add action gets a toolbar icon; the show and hide closed items keep their menu
        // titles.
        ActionBarIcon.setIcon(this, R.id.add_request_action, menu, CommunityMaterial.Icon3.cmd_plus);

        // Each menu item's visibility is driven by its own model. Show closed and hide closed have
        // separate models, so the view model decides which of the pair is visible.
        ReadOnlyAdapter.installMenuVisibilityChange(this,
                menu.findItem(R.id.add_request_action), viewModel.getShowAddRequestActionVisibilityModel());

        ReadOnlyAdapter.installMenuVisibilityChange(this,
                menu.findItem(R.id.show_closed_request_tasks), viewModel.getShowClosedRequestsMenuActionVisibilityModel());

        ReadOnlyAdapter.installMenuVisibilityChange(this,
                menu.findItem(R.id.hide_closed_request_tasks), viewModel.getHideClosedRequestsMenuActionVisibilityModel());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull android.view.MenuItem item) {

        // Every handled item returns true after forwarding to the matching button view model's
        // click. Unknown ids fall through to the default handling.
        if (item.getItemId() == R.id.add_request_action) {
            viewModel.getAddNewRequestButtonViewModel().click();
            return true;
        }

        if (item.getItemId() == R.id.show_closed_request_tasks) {
            viewModel.getShowClosedRequestsButtonViewModel().click();
            return true;
        }

        if (item.getItemId() == R.id.hide_closed_request_tasks) {
            viewModel.getHideClosedRequestsButtonViewModel().click();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // Model state is put into the bundle before calling super, under the key read back in
        // onCreateView.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }


    /**
     * Request item view action implementation.
     *
     */
    private class RequestTaskHistoryItemCreateAction implements LinearLayoutListAdapter.CreateListItemViewAction<RequestItemViewModel> {

        @Override
        public View createView(final ViewGroup parent,
                               final LayoutInflater inflater,
                               final RequestItemViewModel item) {
            // Builds one request card per RequestItemViewModel: text fields, inactive styling,
            // attachment icon, popup menu, nested case list and click handler.
            View v = inflater.inflate(R.layout.item_all_requests_request, parent, false);

            TextViewAdapter.installViewModel(v, R.id.request_task_history_referred_from, item.getRequestReferredFromViewModel());
            TextViewAdapter.installViewModel(v, R.id.request_task_history_dates, item.getDatesValueWidgetViewModel());
            TextViewAdapter.installViewModel(v, R.id.request_task_history_reason, item.getRequestReasonViewModel());
            TextViewAdapter.installViewModel(v, R.id.request_task_history_responsible, item.getResponsibleViewModel());
            TextViewAdapter.installViewModel(v, R.id.request_task_history_case_types, item.getCaseTypeViewModel());
            // The close reason text is bound like the others but is not included in the inactive
            // styling below.
            TextViewAdapter.installViewModel(v, R.id.request_task_history_close_reason, item.getCloseReasonViewModel());


            // All five calls share one inactive model. When the request is inactive, its
            // referred-from, dates, reason, responsible and case types text switch together from
            // the card text style to the inactive style.
            InactivenessAdapter.installViewModel(v, R.id.request_task_history_referred_from, item.getInactiveRequestViewModel(), com.privivio.cura.client.androidcore.R.style.Style_Cura_CardContentItemText, com.privivio.cura.client.androidcore.R.style.Style_Cura_TextViewInactive);
            InactivenessAdapter.installViewModel(v, R.id.request_task_history_dates, item.getInactiveRequestViewModel(), com.privivio.cura.client.androidcore.R.style.Style_Cura_CardContentItemText, com.privivio.cura.client.androidcore.R.style.Style_Cura_TextViewInactive);
            InactivenessAdapter.installViewModel(v, R.id.request_task_history_reason, item.getInactiveRequestViewModel(), com.privivio.cura.client.androidcore.R.style.Style_Cura_CardContentItemText,  com.privivio.cura.client.androidcore.R.style.Style_Cura_TextViewInactive);
            InactivenessAdapter.installViewModel(v, R.id.request_task_history_responsible, item.getInactiveRequestViewModel(), com.privivio.cura.client.androidcore.R.style.Style_Cura_CardContentItemText,  com.privivio.cura.client.androidcore.R.style.Style_Cura_TextViewInactive);
            InactivenessAdapter.installViewModel(v, R.id.request_task_history_case_types, item.getInactiveRequestViewModel(), com.privivio.cura.client.androidcore.R.style.Style_Cura_CardContentItemText,  com.privivio.cura.client.androidcore.R.style.Style_Cura_TextViewInactive);

            // The paper clip icon is always created in the primary color. Whether it is shown is
            // decided by the attachment visibility model on the next call.
            IconicsImageViewAdapter.installColoredIcon(v, R.id.history_request_paper_clip_icon, CommunityMaterial.Icon3.cmd_paperclip,  com.privivio.cura.client.androidcore.R.color.curaColorPrimary);

            VisibilityAdapter.installViewModel(v,R.id.history_request_paper_clip_icon, item.getAttachmentViewModelOnAllRequest());

            // Binds the request card's popup menu to the item's action list.
            PopupMenuAdapter.installViewModelWithAutoVisibility(v, R.id.request_task_history_menu, item.getActions());

            // Each of the request's cases gets its own row inside the card, built by
            // RequestCaseItemViewAction.
            LinearLayoutListAdapter.installAdapter(v,
                    R.id.case_list,
                    item.getCaseModels(),
                    new RequestCaseItemViewAction());

            // The click model covers the whole card root view.
            ViewClickAdapter.installViewModel(v, item.getOnClickModel());

            return v;
        }
    }



    /**
     * Request case item view action implementation.
     *
     */
    public class RequestCaseItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<RequestCaseItemViewModel> {

        @Override
        public View createView(final ViewGroup parent,
                               final LayoutInflater inflater,
                               final RequestCaseItemViewModel item) {

            // Builds one case row inside a request card.
            final View v = inflater.inflate(R.layout.request_cases_all_fragment, parent, false);

            // The whole report item view's visibility follows the case's visibility and enablement
            // model.
            VisibilityAdapter.installViewModel(v,R.id.report_item, item.getCaseVisibilityAndEnablementVM());
            TextViewAdapter.installViewModel(v,R.id.case_name, item.getCaseName());

            // Only the case name gets inactive styling here, switching between the card text style
            // and the inactive style.
            InactivenessAdapter.installViewModel(v, R.id.case_name, item.getIsInactiveViewModel(), com.privivio.cura.client.androidcore.R.style.Style_Cura_CardContentItemText, com.privivio.cura.client.androidcore.R.style.Style_Cura_TextViewInactive);

            IconicsImageViewAdapter.installColoredIcon(v, R.id.case_paper_clip_icon, CommunityMaterial.Icon3.cmd_paperclip,  com.privivio.cura.client.androidcore.R.color.curaColorPrimary);

            // As on the request card, the clip icon is always created and only its visibility
            // depends on the case's attachment model.
            VisibilityAdapter.installViewModel(v,R.id.case_paper_clip_icon, item.getAttachmentViewModelOnCase());

            // Each case has its own three-dot menu bound to that case's actions, separate from the
            // request card's menu.
            PopupMenuAdapter.installViewModelWithAutoVisibility(v, R.id.case_three_dot_menu, item.getActions());

            return v;
        }
    }
}
