/*
 * Fragment that renders the dynamic observation editor and binds its views, title, options menu
 * and unsaved-changes handling to a DynamicObservationViewModel from the ServiceLocator. On first
 * creation the view model is initialized from the current activity's navigation parameter. After
 * recreation it is instead restored from the state saved in onSaveInstanceState under a
 * class-derived key. Title setup depends on history mode, and every menu action is forwarded to
 * the view model. The hosting activity reads the same view model through getViewModel.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.HistoryActionIconAdapter;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * UI Fragment for the observation editor where dynamic observations are shown
 */
public class DynamicObservationFragment extends Fragment implements UnsavedChangesPage {
    /**
     * Bundle key built from the class name, so it stays distinct from other fragments' state keys.
     */
    private final static String STATE_KEY = DynamicObservationFragment.class.getName() + "State";
    private DynamicObservationViewModel viewModel;
    /**
     * Created with the fragment itself as argument at field initialization, before any view
     * exists.
     */
    private final DynamicObservationViewCreator dynamicObservationViewCreator = new DynamicObservationViewCreator(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is fetched on every view creation, so getViewModel returns null until
        // onCreateView has run.
        viewModel = ServiceLocator.get().getDynamicObservationViewModel();

        // Exactly one of restore or initialize runs; restoring does not read the navigation
        // parameter, so a recreated fragment continues from its saved state.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(STATE_KEY));
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }

        final View createView = dynamicObservationViewCreator.createView(viewModel, inflater, container, false);

        // The background colour is tied to the read-only view model, using the read-only dialog
        // colour and the normal window colour.
        ReadOnlyAdapter.installBackgroundColorChange(createView, viewModel.getReadOnlyViewModel(), com.privivio.cura.client.androidcore.R.color.curaReadOnlyDialogBackground, com.privivio.cura.client.androidcore.R.color.curaWindowBackground);

        //tell the fragment that we have the option menu.
        setHasOptionsMenu(true);

        return createView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // History mode gets an activity title with a history number; otherwise the header and
        // sub-header are bound as the activity's title and subtitle. This runs after onCreateView,
        // so viewModel is already set.
        if (viewModel.isHistoryMode()) {
            ActivityTitleAdapter.installTitleViewModelWithHistory((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel(), viewModel.getHistoryNumberViewModel());
        } else {
            FragmentChangeActivityTitleAdapter.installViewModel(this, getView(), viewModel.getHeaderViewModel());
            FragmentChangeActivityTitleAdapter.installViewModelForSubtitle(this, getView(), viewModel.getSubHeader());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the view model's own serializable state, which onCreateView reads back under the
        // same key.
        outState.putSerializable(STATE_KEY, viewModel.getSaveInstanceState());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_observationeditor, menu);
        // Each item's icon and visibility are bound to a view-model model here, so visibility
        // follows those models and is not set in onOptionsItemSelected.
        ActionBarIcon.setIconWithRealVisibilityModel(this, viewModel.getSaveActionVisibilityAndEnablementModel(), R.id.save_action, menu, CommunityMaterial.Icon.cmd_check);
        ActionBarIcon.setColorChangeOnValidationError(this, R.id.save_action, menu, viewModel.getActionButtonModel());
        ActionBarIcon.setIconWithRealVisibilityModel(this, viewModel.getCorrectActionVisibilityAndEnablementModel(), R.id.correct_documentation_action, menu, CommunityMaterial.Icon3.cmd_pencil);
        ActionBarIcon.setBackForwardArrowIcons(this, R.id.previous_step_action, R.id.next_step_action, menu, viewModel.getPreviousStepVisibilityAndEnablementModel(), viewModel.getNextStepVisibilityAndEnablementModel());
        ActionBarIcon.setIconWithRealVisibilityModel(this, viewModel.getContinueDocumentationVisibilityAndEnablementModel(), R.id.continue_documentation_action, menu, CommunityMaterial.Icon.cmd_content_duplicate);
        ActionBarIcon.setIconWithRealVisibilityModel(this, viewModel.getSubHeaderInfoVisibilityAndEnablementModel(), R.id.info_action, menu, CommunityMaterial.Icon2.cmd_information);
        ActionBarIcon.setUnfinishedIcon(this, R.id.unfinished_action, menu, viewModel.getPinActionVisibilityAndEnablementModel());
        ActionBarIcon.setVisibility(this, R.id.load_observation_history, menu, viewModel.getLoadHistoryMenuVisibilityViewModel());
        ActionBarIcon.setVisibility(this, R.id.delete_observation, menu, viewModel.getDeleteObservationMenuVisibilityViewModel());
        // History icons are added last, after the fixed items from the menu resource.
        HistoryActionIconAdapter.addHistoryIcons(this, menu, viewModel);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.save_action) {
            viewModel.saveAction();
            return true;
        } else if (id == R.id.correct_documentation_action) {
            viewModel.editAction();
            return true;
        } else if (id == R.id.continue_documentation_action) {
            viewModel.continueDocumentationAction();
            return true;
        } else if (id == R.id.info_action) {
            viewModel.goToInfoAction();
            return true;
        } else if (id == R.id.unfinished_action) {
            viewModel.pinChanges();
            return true;
        } else if (id == R.id.previous_step_action) {
            viewModel.showPreviousStep();
            return true;
        } else if (id == R.id.next_step_action) {
            viewModel.showNextStep();
            return true;
        } else if (id == R.id.load_observation_history) {
            // Unlike the other items, load-history and delete fall through to the superclass call
            // after invoking the view model, so its return value decides whether the event is
            // consumed.
            viewModel.loadHistoryMenuAction();
        } else if (id == R.id.delete_observation) {
            viewModel.deleteObservation();
        } else if (HistoryActionIconAdapter.handlePossibleHistoryAction(item.getItemId(), viewModel)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * @return the viewModel for this fragment
     */
    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model itself serves as the unsaved-changes model, so the activity's
        // unsaved-changes check goes straight to it.
        return viewModel;
    }

    public DynamicObservationViewModel getViewModel() {
        return viewModel;
    }
}
