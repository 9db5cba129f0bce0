/*
 * Shows a dialog that lists initiative goals and lets the user pick one. showGoalListDialog sorts
 * the goals, wraps each one in a GoalSelectionItemViewModel and builds an AlertDialog with a
 * single dismiss button. It then binds the inflated layout through a view switcher and a linear
 * list adapter. ListItemViewCreateAction builds each row and keeps the dialog, so a tapped row can
 * close the dialog before starting that item's subgoal navigation.
 */
package com.privivio.cura.client.core.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.subgoals.GoalSelectionItemViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalSelectionDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AndroidGoalListDialogService implements GoalListDialogService {

  private final ResourceManager resourceManager;
  private final NavigationService navigationService;

  @Inject
  public AndroidGoalListDialogService(ResourceManager resourceManager,
                                      NavigationService navigationService) {
    this.resourceManager = resourceManager;
    this.navigationService = navigationService;
  }

  @Override
  public <T> void showGoalListDialog(List<InitiativeGoalSelectionDTO> goals) {
    //sort based on purpose title then goal title
    //then map to view model
    List<GoalSelectionItemViewModel> items = goals.stream()
        .sorted(
            Comparator.comparing((InitiativeGoalSelectionDTO purpose) -> purpose.purposeTitle.toLowerCase())
                .thenComparing(goal -> goal.goalTitle.toLowerCase())
        )
        .map(x -> new GoalSelectionItemViewModel(navigationService, x))
        .collect(Collectors.toList());

    // Items are copied into an ObservableArrayList because the list adapter binds to its
    // observableItems.
    ObservableArrayList<GoalSelectionItemViewModel> observableArrayList =
        new ObservableArrayList<>();
    observableArrayList.addAll(items);
    // The dialog is created before its content so the row factory below can capture it. The
    // positive button only dismisses it and takes its label from the unsaved_changes_cancel
    // resource.
    AlertDialog dialog =
        new AlertDialog.Builder(ActivityBase.getCurrentActivity())
            .setPositiveButton(resourceManager.getResource("unsaved_changes_cancel"),
                (dialog1, which) -> dialog1.dismiss()).create();


    LayoutInflater layoutInflater =
        LayoutInflater.from(ActivityBase.getCurrentActivity());

    // Inflated without a parent because setView attaches the view to the dialog later.
    View dialogView = layoutInflater.inflate(R.layout.dialog_goal_selection, null);

    ViewSwitcherViewModel model = new ViewSwitcherViewModel();
    // An empty goal list shows the alternative view instead of an empty list.
    model.showView(goals.isEmpty() ? ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW
        : ViewSwitcherViewModel.ViewType.MAIN_VIEW);
    ViewSwitcherAdapter.installNotifierOnSwitcher(dialogView,
        R.id.goal_list_viewswitcher, model);

    // Each row comes from ListItemViewCreateAction, which is handed the same dialog so that clicks
    // can dismiss it.
    LinearLayoutListAdapter.installAdapter(dialogView, R.id.goal_list,
        observableArrayList.observableItems,
        new ListItemViewCreateAction(dialog));

    // Title and view are set after create() but before show(), so they take effect on the first
    // display.
    dialog.setTitle(resourceManager.getResource("create_subgoal_select_related_goal_dialog_title"));
    dialog.setView(dialogView);

    dialog.show();
  }

  private static class ListItemViewCreateAction
      implements LinearLayoutListAdapter.CreateListItemViewAction<GoalSelectionItemViewModel> {

    /**
     * The dialog this row factory dismisses when any row it created is tapped.
     */
    private AlertDialog dialog;

    public ListItemViewCreateAction(AlertDialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, GoalSelectionItemViewModel selection) {
      // Rows inflate into the list's parent without attaching, which leaves adding the row to the
      // adapter.
      View selectionItemView = inflater.inflate(R.layout.dialog_select_goal_item, parent, false);

      TextViewAdapter.installViewModel(selectionItemView, R.id.goal_item_purpose_title, selection.getPurposeTitle());
      TextViewAdapter.installViewModel(selectionItemView, R.id.goal_item_goal_title, selection.getGoalTitle());

      // Dismisses the picker before calling the item's navigation, so the picker is closed
      // whatever that navigation opens.
      selectionItemView.setOnClickListener((clickedItem) -> {
        dialog.dismiss();
        selection.navigateToCreateSubgoalDialog();
      });

      return selectionItemView;
    }
  }
}
