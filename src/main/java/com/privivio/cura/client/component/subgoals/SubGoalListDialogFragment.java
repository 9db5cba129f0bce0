/*
 * Dialog fragment that lists a citizen's sub-goals and, when one is tapped, closes itself and
 * opens the observation dialog for that sub-goal. newInstance stores the list from a
 * SubGoalListNavigationParameter in a field, onCreate fetches the view model from ServiceLocator,
 * and getDialogConfiguration fills that model, inflates the layout and binds the list. The DTO
 * list is not written to the bundle. After recreation the item view models saved in
 * onSaveInstanceState are restored in its place. The layout switches to an alternative view when
 * there are no items.
 */
package com.privivio.cura.client.component.subgoals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalCitizenCardItemDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;

import java.util.List;

public class SubGoalListDialogFragment extends SpecializedDialogFragment {

    /**
     * Bundle key for the serialized item view models saved across recreation.
     */
    private static final String MODEL_OBJECT = "SubGoalListDialogFragment";
    /**
     * Set only through newInstance/setNavigationParameter, so it is null in a fragment the system
     * recreates, and the restore path must not read it.
     */
    private List<InitiativeSubGoalCitizenCardItemDTO> subGoalList;
    /**
     * Assigned in onCreate, and getDialogConfiguration uses it, so onCreate must run first.
     */
    private SubGoalListViewModel viewModel;

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        // Inflation uses the current activity's context, not the fragment's own.
        LayoutInflater inflater = LayoutInflater.from(ActivityBase.getCurrentActivity());
        View dialogMarkup = inflater.inflate(R.layout.dialog_subgoal_selection, null);

        SubGoalListViewModel model = this.viewModel;

        // A saved state means recreation, so items come from the bundle written in
        // onSaveInstanceState. The first creation builds them from the DTO list instead.
        if (savedInstanceState != null) {
            model.setItemViewModels((ObservableArrayList<SubgoalSelectionItemViewModel>)savedInstanceState.get(MODEL_OBJECT));
        } else {
            model.initialize(this.subGoalList);
        }

        ViewSwitcherViewModel viewSwitcherViewModel = new ViewSwitcherViewModel();
        // The view is chosen once, when the dialog is built. Example: 0 items gives
        // ALTERNATIVE_VIEW, and 3 items give MAIN_VIEW.
        viewSwitcherViewModel.showView(model.getItemViewModels().isEmpty()
            ? ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW
            : ViewSwitcherViewModel.ViewType.MAIN_VIEW);

        ViewSwitcherAdapter.installNotifierOnSwitcher(dialogMarkup, R.id.subgoal_list_viewswitcher, viewSwitcherViewModel);

        // Binds the list after the model has been filled or restored. Binding earlier would attach
        // the adapter to a list that setItemViewModels then replaces.
        LinearLayoutListAdapter.installAdapter(dialogMarkup,
            R.id.subgoal_list,
            this.viewModel.getItemViewModels().getObservableItems(),
            new CardListItemViewCreateAction());

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();

        builder.view(dialogMarkup);
        // Passes -1 as the OK label to the dialog builder. Rows are chosen by tapping, and the
        // dialog has no OK action of its own.
        builder.okLabel(-1);
        builder.dialogTitle(com.privivio.cura.client.androidcomponents.R.string.create_subgoal_observation_dialog_title);
        return builder.build();
    }

    public static SubGoalListDialogFragment newInstance(NavigationParameter parameter) {
        SubGoalListDialogFragment fragment = new SubGoalListDialogFragment();
        // The arguments bundle is left empty, and the sub-goal list is held only in the field.
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        fragment.setNavigationParameter(parameter);
        return fragment;
    }

    public void setNavigationParameter(NavigationParameter parameter) {
        // Throws ClassCastException if the parameter is any other NavigationParameter type.
        this.subGoalList = ((SubGoalListNavigationParameter)parameter).getSubGoalList();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.viewModel = ServiceLocator.get().getSubGoalListViewModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the item view models as Serializable under MODEL_OBJECT, and
        // getDialogConfiguration casts them back on recreation.
        outState.putSerializable(MODEL_OBJECT, viewModel.getItemViewModels());
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds one card view per sub-goal item, binding its goal title and sub-goal title labels.
     */
    private class CardListItemViewCreateAction implements LinearLayoutListAdapter.CreateListItemViewAction<SubgoalSelectionItemViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, SubgoalSelectionItemViewModel item) {
            View view = inflater.inflate(R.layout.dialog_select_subgoal_item, parent, false);
            TextViewAdapter.installViewModel(view, R.id.sub_goal_card_item_goal_title, item.getGoalTitle());
            TextViewAdapter.installViewModel(view, R.id.sub_goal_card_item_sub_goal_title, item.getSubGoalTitle());
            view.setOnClickListener(v -> {
                // The dialog is dismissed before the item starts navigation, so the next dialog
                // does not open on top of this one.
                SubGoalListDialogFragment.this.dismiss();
                item.navigateToCreateObservationDialog();
            });
            return view;
        }
    }
}
