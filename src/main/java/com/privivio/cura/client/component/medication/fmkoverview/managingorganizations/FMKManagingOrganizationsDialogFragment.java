/*
 * Shows the dialog listing internal and external managing organizations. getDialogConfiguration
 * inflates the layout and takes the view model from ServiceLocator. It restores the navigation
 * parameter and saved switch states when the fragment is recreated, initialises the view model,
 * and binds both row lists to their tables through LinearLayoutListAdapter. onSaveInstanceState
 * writes the same two keys back, so recreation rebuilds the same rows and switch values.
 * onActivityResult passes a relogin result to the first internal row that asks to log in again.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * Fragment for displaying the FMKManagingOrganizationsDialog
 */
public class FMKManagingOrganizationsDialogFragment extends SpecializedDialogFragment {

    /**
     * Both keys are written in onSaveInstanceState and read in getDialogConfiguration, so the two
     * places must use the same constants.
     */
    private static final String NAVIGATION_PARAMETER_OBJECT = "FMKManagingOrganizationsDialogNavigationParameter";
    private static final String SAVE_STATE_OBJECT = "FMKManagingOrganizationsDialogViewModelState";

    private FMKManagingOrganizationsDialogViewModel viewModel;
    private NavigationParameter navigationParameter;

    /**
     * The parameter is kept in a field rather than in the arguments bundle. After recreation it
     * comes back only through the saved instance state.
     */
    public static FMKManagingOrganizationsDialogFragment newInstance(NavigationParameter navigationParameter) {
        FMKManagingOrganizationsDialogFragment fragment = new FMKManagingOrganizationsDialogFragment();
        fragment.setArguments(new Bundle());
        fragment.setNavigationParameter(navigationParameter);
        return fragment;
    }

    public void setNavigationParameter(NavigationParameter navigationParameter) {
        this.navigationParameter = navigationParameter;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(ActivityBase.getCurrentActivity());
        View dialogContent = inflater.inflate(R.layout.fmk_managing_organizations_fragment, null);
        // The view model is fetched anew each time the configuration is built. Any earlier rows
        // are rebuilt from the navigation parameter's model.
        viewModel = ServiceLocator.get().getFMKManagingOrganizationsDialogViewModel();

        FMKManagingOrganizationsDialogViewModel.SaveState savedState = null;


        // On a recreated fragment the field set through newInstance is not present, so the
        // parameter and the switch states are read back from the bundle.
        if (savedInstanceState != null) {
            navigationParameter = (NavigationParameter) savedInstanceState.getSerializable(NAVIGATION_PARAMETER_OBJECT);
            savedState = (FMKManagingOrganizationsDialogViewModel.SaveState) savedInstanceState.get(SAVE_STATE_OBJECT);
        }

        // Any other parameter type, including null, ends in the exception below, so the dialog
        // opens only with an FMKManagingOrganizationsDialogNavigationParameter.
        if (navigationParameter instanceof FMKManagingOrganizationsDialogNavigationParameter) {
            viewModel.initializeForEdit((FMKManagingOrganizationsDialogNavigationParameter) navigationParameter,
                    ((FMKManagingOrganizationsDialogNavigationParameter) navigationParameter).getManagingOrganizationsDialogModel(),
                    savedState);
        } else {
            throw new IllegalStateException("Unsupported navigation: " + navigationParameter);
        }

        // The lists are bound after initializeForEdit, so they already hold the rows built from
        // the model.
        LinearLayoutListAdapter
                .installAdapter(dialogContent,
                        R.id.internal_organizations_table,
                        viewModel.getInternalOrganizationItemViewModels(),
                        getCreateInternalOrganizationViewAction());
        LinearLayoutListAdapter
                .installAdapter(dialogContent,
                        R.id.external_organizations_table,
                        viewModel.getExternalOrganizationItemViewModels(),
                        getCreateExternalOrganizationViewAction());

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
        builder.view(dialogContent);
        builder.dialogTitle(R.string.fmk_medication_managing_organizations_popup_title);
        builder.okLabel(-1);
        builder.cancelLabel(com.privivio.cura.client.androidcore.R.string.button_close);

        return builder.build();
    }

    /**
     * Every internal-list row gets its label. A switch is bound only for internal and municipality
     * rows; any other row type shows the label alone.
     */
    private LinearLayoutListAdapter.CreateListItemViewAction<FMKManagingOrganizationItemViewModel> getCreateInternalOrganizationViewAction() {
        return (parent, inflater, item) -> {
            final View view = inflater.inflate(R.layout.fmk_internal_organization_list_item, parent, false);
            TextViewAdapter.installViewModel(view, R.id.internal_organization_name, item.getOrganizationLabelViewModel());
            if (item instanceof FMKInternalOrganizationItemViewModel) {
                CompoundButtonAdapter.installViewModel(view, R.id.internal_organization_switch, ((FMKInternalOrganizationItemViewModel) item).getOrganizationSwitchViewModel());
            } else if (item instanceof FMKMunicipalityOrganizationItemViewModel) {
                CompoundButtonAdapter.installViewModel(view, R.id.internal_organization_switch, ((FMKMunicipalityOrganizationItemViewModel) item).getOrganizationSwitchViewModel());
            }
            return view;
        };
    }

    /**
     * External rows bind the label, the remove icon's click action and the icon's visibility to
     * the row's own view models.
     */
    private LinearLayoutListAdapter.CreateListItemViewAction<FMKExternalOrganizationItemViewModel> getCreateExternalOrganizationViewAction() {
        return (parent, inflater, item) -> {
            final View view = inflater.inflate(R.layout.fmk_external_organization_list_item, parent, false);
            TextViewAdapter.installViewModel(view, R.id.external_organization_name, item.getOrganizationLabelViewModel());
            ViewClickAdapter.installClickListener(view, R.id.remove_icon, item.getRemoveOrganizationAction());
            VisibilityAdapter.installViewModel(view, R.id.remove_icon, item.getRemoveActionVisibilityModel());
            return view;
        };
    }

    /**
     * Stores the parameter and the internal switch states under the keys that
     * getDialogConfiguration reads on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(NAVIGATION_PARAMETER_OBJECT, navigationParameter);
        outState.putSerializable(SAVE_STATE_OBJECT, viewModel.getSaveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 is the request code of the SOSI relogin
        if (requestCode == 11) {
            // Only a handled relogin stops here; otherwise the result goes on to the superclass as
            // usual.
            if (runTaskAfterSOSIRelogin()) {
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Retries the login on the first internal row that reports it needs one, and returns whether
     * such a row existed.
     */
    private boolean runTaskAfterSOSIRelogin() {
        for (FMKManagingOrganizationItemViewModel item : viewModel.getInternalOrganizationItemViewModels()) {
            if (item.getShouldLoginAgain()) {
                item.retrySOSILogin();
                return true;
            }
        }
        return false;
    }
}
