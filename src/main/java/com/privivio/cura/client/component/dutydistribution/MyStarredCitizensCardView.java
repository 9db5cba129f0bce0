/*
 * Draws the starred-citizens card. For each MyStarredCitizensCardListItemViewModel it inflates a
 * row and binds the citizen name, nurse icon, unsynchronized label and row click. It nests one
 * inflated task view per TaskViewModel through LinearLayoutListAdapter. Header clicks are
 * forwarded to the card view model's action.
 */
package com.privivio.cura.client.component.dutydistribution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.uihelpers.BoldnessAdapter;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.SimpleAction;

public class MyStarredCitizensCardView
    extends AbstractUserContextListViewCard<
        MyStarredCitizensCardViewModel, MyStarredCitizensCardListItemViewModel> {
  /**
   * Creates the card with only a context; no view model or title is passed to the base class here.
   */
  public MyStarredCitizensCardView(Context context) {
    super(context);
  }

  public MyStarredCitizensCardView(Context context, MyStarredCitizensCardViewModel viewModel) {
    super(context, viewModel, R.string.title_my_citizens_card);
  }

  @Override
  protected View createItemView(
      ViewGroup parent,
      LayoutInflater inflater,
      MyStarredCitizensCardListItemViewModel itemViewModel) {
    // attachToRoot is false, so parent only supplies layout parameters. The row is returned for
    // the caller to add.
    final View view =
        inflater.inflate(R.layout.my_starred_citizens_card_citizen, parent, false);

    CitizenNameAndIdAdapter.installViewModel(view, itemViewModel.getCitizenNameStringModel());

    IconicsImageViewAdapter.installColoredIcon(
        view,
        R.id.item_nurse_task_icon,
        CuraFont.Icon.Cura_font_Nurse,
        com.privivio.cura.client.androidcore.R.color.curaColorAccent,
        itemViewModel.getNurseIconVisibilityViewModel());

    // The nested task rows are built by the factory from createCitizenTaskViewAction, one for each
    // entry of the item's observable task list.
    LinearLayoutListAdapter.installAdapter(
        view,
        R.id.citizen_tasks,
        itemViewModel.getTasksForCitizen(),
        createCitizenTaskViewAction());

    VisibilityAdapter.installViewModel(
        view, R.id.starred_citizen_unsynchronized_label, itemViewModel.getShowUnsynchronizedMessageVM());

    // The whole row is the click target, bound to the base item's button view model.
    ViewClickAdapter.installViewModel(view, itemViewModel.getButtonViewModel());
    return view;
  }

  private LinearLayoutListAdapter.CreateListItemViewAction<TaskViewModel> createCitizenTaskViewAction() {
    // Returns a new factory on each call. Each time the factory runs, it inflates and binds one
    // task row.
    return (parent, inflater, itemViewModel) -> {
      final View taskView =
          inflater.inflate(R.layout.my_starred_citizens_card_task, parent, false);

      TextViewAdapter.installViewModel(
          taskView, R.id.item_starred_task_time, itemViewModel.getTaskTimeLabelWVM());

      TextViewAdapter.installViewModel(
          taskView, R.id.item_starred_task_title, itemViewModel.getTaskTitleLabelWVM());

      // A new CareHomeTaskStatusIconProvider is created for every task row and used to pick the
      // icon for that task's delivery state.
      IconicsImageViewAdapter.installViewModel(
          taskView,
          R.id.item_starred_task_icon,
          itemViewModel.getTaskDeliveryState(),
          new CareHomeTaskStatusIconProvider());

      IconicsImageViewAdapter.installColoredIcon(
          taskView,
          R.id.item_starred_task_fixed_time_icon,
          CommunityMaterial.Icon.cmd_clock_alert,
          com.privivio.cura.client.androidcore.R.color.curaColorAccent,
          itemViewModel.getFixedTimeIconVisibilityViewModel());

      // Binds the same time TextView that was bound above. The fixed-time flag controls its
      // boldness, while the time label view model controls its text.
      BoldnessAdapter.installViewModel(
          taskView,
          R.id.item_starred_task_time,
          itemViewModel.getFixedTimeTextHighlightedViewModel());

      return taskView;
    };
  }

  @Override
  protected SimpleAction getHeaderClickListener() {
    // Returns the card view model's action as it is, so the header click behavior is defined
    // there.
    return viewModel.getHeaderClickedAction();
  }
}
