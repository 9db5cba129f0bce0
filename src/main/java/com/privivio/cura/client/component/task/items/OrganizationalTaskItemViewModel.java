/*
 * Turns an OrganizationalTaskItemModel into label and date view models for showing one
 * organizational task. It fills them once in the constructor from the model's title, description,
 * dates and organization, and adds a fixed heading and a period string built from the two dates.
 * The constructor adds an edit popup action and then calls populateActions, which adds an edit
 * action only when the usage is DETAILS. Clicking the item opens the organizational task screen
 * read-only for the task id, while the edit action opens it in edit mode. Both return to the
 * citizen page of the user context and share one request code for the result.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.OrganizationalTaskItemModel;
import com.privivio.cura.client.component.task.items.taskpopupactions.TaskPopupActionsOrder;
import com.privivio.cura.client.component.usercontext.UserContextViewModel;
import com.privivio.cura.client.component.usercontext.page.UserContextCitizenPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Displays an organizational task in the UI (in the card item widget for an overview, or in more detail)
 */
public class OrganizationalTaskItemViewModel
    extends
    AbstractTaskViewModel<OrganizationalTaskItemModel> {

  private final LabelWidgetViewModel descriptionViewModel;
  private final LabelWidgetViewModel itemTitleViewModel;
  private final DateLabelWidgetViewModel startDateViewModel;
  private final DateLabelWidgetViewModel endDateViewModel;
  private final LabelWidgetViewModel organizationViewModel;
  /**
   * Heading text taken from a fixed resource key, so it is the same for every task and does not
   * come from the model.
   */
  private final LabelWidgetViewModel titleModel;
  /**
   * Holds a single string covering both dates; it is filled from the start and end dates in the
   * constructor.
   */
  private final LabelWidgetViewModel periodModel;

  public OrganizationalTaskItemViewModel(NavigationService navigationService,
      ResourceManager resourceManager, TaskService taskService, UserContext userContext, CuraBus curaBus,
      DialogService dialogService, AsyncExecutor asyncExecutor, OrganizationalTaskItemModel model,
      OrganizationService organizationService, CitizenContext citizenContext, TaskViewModelUsage usage) {
    super(navigationService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, model,
        organizationService, citizenContext, false);
    this.descriptionViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    this.itemTitleViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    this.startDateViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    this.endDateViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    // The organization label starts visible but disabled, and is hidden below when the
    // organization is blank.
    this.organizationViewModel = new LabelWidgetViewModel(
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
    this.titleModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    this.periodModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());

    itemTitleViewModel.setValue(model.getItemTitle());
    descriptionViewModel.setValue(model.getDescription());
    startDateViewModel.setValue(model.getStartDate());
    endDateViewModel.setValue(model.getEndDate());

    // StringUtils.isBlank hides the label for null, empty and whitespace-only names alike, so no
    // empty label is shown.
    if (StringUtils.isBlank(model.getOrganization())) {
      organizationViewModel.setGone();
    } else {
      organizationViewModel.setValue(model.getOrganization());
    }

    // The period text is derived from the start and end dates, with the boolean true passed to
    // DateUtil.getPeriodString as given.
    periodModel.setValueAndChangeVisibility(DateUtil.getPeriodString(model.getStartDate(), model.getEndDate(), true));
    titleModel.setValue(resourceManager.getResource("task_organizational_card_item_title"));
    // This edit action is added whatever the usage, before any action that populateActions adds.
    actions.add(new EditOrganizationalTaskAction(resourceManager.getResource("edit_imperative")));

    if (this.model.isHighlightAsInformative()) {
      highlightViewModel.setValue(ItemHighlightType.INFORMATION);
    }
    // Runs last, after the highlight is set, so any action it adds comes after the constructor's
    // edit action in the list.
    populateActions(usage);
  }

  /**
   * Only DETAILS adds an action. Any other usage value, including null, leaves the actions as the
   * constructor built them.
   */
  private void populateActions(TaskViewModelUsage usage) {
    if (usage == TaskViewModelUsage.DETAILS) {
      actions.add(new EditOrganizationalTaskAction(resourceManager.getResource("edit_imperative")));
    }
  }

  public LabelWidgetViewModel getTitleModel() {
    return titleModel;
  }

  public LabelWidgetViewModel getItemTitleViewModel() {
    return itemTitleViewModel;
  }

  public LabelWidgetViewModel getDescriptionViewModel() {
    return descriptionViewModel;
  }

  public DateLabelWidgetViewModel getStartDateViewModel() {
    return startDateViewModel;
  }

  public DateLabelWidgetViewModel getEndDateViewModel() {
    return endDateViewModel;
  }

  public LabelWidgetViewModel getPeriodModel() {
    return periodModel;
  }

  public LabelWidgetViewModel getOrganizationViewModel() {
    return organizationViewModel;
  }

  @Override
  protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
    return CitizenOverviewPageViewModel.class;
  }

  @Override
  public String getComparisonName() {
    // Uses the organization name as the comparison key, which may be null or blank when the
    // organization label is hidden.
    return model.getOrganization();
  }

  @Override
  public void onItemClick() {
    // Opens the task read-only by its task id, goes to the citizen page of the user context
    // afterwards, and tags the request with the saved-successfully code.
    ReadOnlyNavigationParameter parameter = new ReadOnlyNavigationParameter(model.getTaskId());
    parameter.setNavigateToAfter(
        new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserContextCitizenPageViewModel.class));
    navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ORGANIZATIONAL_TASK), parameter,
        UserContextViewModel.UserContextMessages.ORG_TASK_SAVED_SUCCESSFULLY.getRequestCode());
  }

  /**
   * A non-static inner class, so execute() reads the enclosing item's model and navigationService
   * when it runs.
   */
  protected final class EditOrganizationalTaskAction extends DefaultPopupAction implements OrderedPopupAction {

    public EditOrganizationalTaskAction(String title) {
      super(title);
    }

    @Override
    public void execute() {
      // Matches onItemClick except for the EditNavigationParameter, which opens the same task for
      // editing.
      EditNavigationParameter parameter = new EditNavigationParameter(model.getTaskId());
      parameter.setNavigateToAfter(
          new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserContextCitizenPageViewModel.class));
      navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ORGANIZATIONAL_TASK), parameter,
          UserContextViewModel.UserContextMessages.ORG_TASK_SAVED_SUCCESSFULLY.getRequestCode());
    }

    @Override
    public Integer sortNumber() {
      // The sort number is EDIT's position among the TaskPopupActionsOrder constants, so it
      // changes if those constants are reordered.
      return TaskPopupActionsOrder.EDIT.ordinal();
    }
  }

}
