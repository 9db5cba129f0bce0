/*
 * Shows the organizational task templates as a recycler list with an options-menu action for
 * creating a template. StandardFragment takes the layout id and obtains the view model through
 * getViewModel(), then calls installViewAdapters. The private adapter binds each row's labels, tap
 * action and popup menu to one item view model. The create action is forwarded to the list view
 * model, and the host activity reads the same view model through getViewModelFromFragment().
 */
package com.privivio.cura.client.component.task.organizationaltask.template.list;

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
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.List;

import javax.annotation.Nullable;

/**
 * ReadOnlyNavigationParameter is the navigation parameter type this fragment accepts.
 */
public class OrganizationalTaskTemplateListFragment extends StandardFragment<OrganizationalTaskTemplateListViewModel, ReadOnlyNavigationParameter> {

    public OrganizationalTaskTemplateListFragment() {
        // The fragment layout is passed to the base class, which inflates it.
        super(R.layout.fragment_organizational_task_template_list);
    }

    @Override
    protected void installViewAdapters(View view, OrganizationalTaskTemplateListViewModel viewModel) {
        // The linear adapter is installed on the organizational_task_template_list recycler view,
        // backed by the view model's observable item list.
        RecyclerViewAdapter.installLinearAdapter(view, R.id.organizational_task_template_list, new OrganizationalTemplateListRecyclerViewAdapter(viewModel));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu is not called and the create action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_organizational_task_template_list, menu);
        // The plus icon is applied after inflation because the menu item must already exist.
        ActionBarIcon.setIcon(this, R.id.create_new_template_action, menu, CommunityMaterial.Icon3.cmd_plus);
        // The create action gets a fixed visible-and-enabled model, so it is always shown and
        // tappable.
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.create_new_template_action, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.create_new_template_action) {
            // Returning true marks the click as handled; other items fall through to the
            // superclass.
            viewModel.navigateToCreateTemplate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected OrganizationalTaskTemplateListViewModel getViewModel() {
        // The view model comes from the service locator; any sharing or lifetime rules belong to
        // that locator.
        return ServiceLocator.get().getOrganizationalTaskTemplateListViewModel();
    }

    public OrganizationalTaskTemplateListViewModel getViewModelFromFragment() {
        // This returns the field the base class filled, so it is only meaningful once the base
        // class has set it.
        return viewModel;
    }

    /**
     * Adapts the observable item view models to rows with list dividers; each row's bindings are
     * registered with the uninstaller list so they can be released when the row is rebound.
     */
    private static class OrganizationalTemplateListRecyclerViewAdapter extends RecyclerViewListAdapterModel<OrganizationalTaskTemplateListItemViewModel> {

        public OrganizationalTemplateListRecyclerViewAdapter(OrganizationalTaskTemplateListViewModel viewModel) {
            super(viewModel.getOrganizationalTaskTemplateItemViewModels(), RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the recycler view attaches the row itself.
            return inflater.inflate(R.layout.organizational_task_template_list_item, parent, false);
        }

        @Override
        protected void setupViewModels(View view, OrganizationalTaskTemplateListItemViewModel itemViewModel,
                                       List<Uninstaller> uninstaller) {
            // The four text bindings return uninstallers that are collected; the click and popup
            // bindings below return nothing that is stored.
            uninstaller.add(TextViewAdapter.installViewModel(view, R.id.organizational_task_template_item_title, itemViewModel.getTemplateTitleViewModel()));
            uninstaller.add(TextViewAdapter.installViewModel(view, R.id.organizational_task_template_item_organization_name, itemViewModel.getTemplateOrganizationViewModel()));
            uninstaller.add(TextViewAdapter.installViewModel(view, R.id.organizational_task_template_item_start_date_time, itemViewModel.getTemplateStartViewModel()));
            uninstaller.add(TextViewAdapter.installViewModel(view, R.id.organizational_task_template_item_end_date_time, itemViewModel.getTemplateEndViewModel()));
            // Tapping the row runs the item's read-only navigation action.
            ViewClickAdapter.installClickListener(view, itemViewModel.getItemPressedAction());
            // The popup button's visibility is driven by the popup action list, which setModel
            // fills with edit and close.
            PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.organizational_task_template_item_menu, itemViewModel.getPopupActions());
        }

    }
}
