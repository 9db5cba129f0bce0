/*
 * Turns an OrganizationalTaskCardItemModel into the label, date and visibility view models that a
 * task card widget binds to, filling them once in the constructor from the model's title, dates,
 * organization and owners. Popup actions go into the inherited actions list: an edit action
 * always, and an edit-template action plus a visible recurring icon only when the model has a
 * template id. Clicking the item and the edit action both open the organizational task screen for
 * the model's task id, read-only or for editing. The template action opens the template screen
 * instead, and all three return to the citizen page of the user context afterwards.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.OrganizationalTaskCardItemModel;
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
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Displays an organizational task card item in a task card widget
 */
public class OrganizationalTaskCardItemViewModel
    extends
    AbstractTaskViewModel<OrganizationalTaskCardItemModel> {

  private final LabelWidgetViewModel itemTitleViewModel;
  private final DateLabelWidgetViewModel startDateViewModel;
  private final DateLabelWidgetViewModel endDateViewModel;
  private final LabelWidgetViewModel organizationViewModel;
  private final LabelWidgetViewModel ownersViewModel;
  /**
   * Starts gone and is switched to visible and enabled only when the model has a non-null template
   * id.
   */
  private final VisibilityAndEnablementViewModel recurringTaskIconVisibility;

  public OrganizationalTaskCardItemViewModel(NavigationService navigationService,
      ResourceManager resourceManager, TaskService taskService,
      UserContext userContext, CuraBus curaBus, DialogService dialogService, AsyncExecutor asyncExecutor,
      OrganizationalTaskCardItemModel model, OrganizationService organizationService,
      CitizenContext citizenContext) {
    super(navigationService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, model,
        organizationService, citizenContext, false);
    itemTitleViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    startDateViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    endDateViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    // The organization label starts disabled. A blank organization is hidden entirely below:
    // StringUtils.isBlank treats null, empty and whitespace-only text alike, so "  " ends up gone.
    organizationViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createDisabled());
    // The owners label starts gone, so it is not shown before setValueAndChangeVisibility below is
    // given the owners value.
    ownersViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    recurringTaskIconVisibility = VisibilityAndEnablementViewModel.createGone();

    // Title and dates are copied as they are, without checks, so a null date in the model reaches
    // the date label unchanged.
    itemTitleViewModel.setValue(model.getItemTitle());
    startDateViewModel.setValue(model.getStartDate());
    endDateViewModel.setValue(model.getEndDate());

    if (StringUtils.isBlank(model.getOrganization())) {
      organizationViewModel.setGone();
    } else {
      organizationViewModel.setValue(model.getOrganization());
    }
    ownersViewModel.setValueAndChangeVisibility(model.getOwners());
    // The edit action is added for every card and before the optional template action, so it
    // always comes first in the actions this constructor adds.
    actions.add(new EditOrganizationalTaskAction(resourceManager.getResource("edit_imperative")));

    // A template id marks a task made from a template. Only then is the recurring icon shown and
    // the template action offered, which keeps EditOrganizationalTaskTemplateAction from running
    // with a null id.
    if (this.model.getTemplateId() != null) {
      recurringTaskIconVisibility.setVisibleAndEnabled();
      actions.add(new EditOrganizationalTaskTemplateAction(
          resourceManager.getResource("task_organizational_card_item_edit_template_action")));
    }

    // Only the informative case is set here; otherwise the highlight keeps the value the base
    // class gave it.
    if (this.model.isHighlightAsInformative()) {
      highlightViewModel.setValue(ItemHighlightType.INFORMATION);
    }
  }

  public LabelWidgetViewModel getItemTitleViewModel() {
    return itemTitleViewModel;
  }

  public DateLabelWidgetViewModel getStartDateViewModel() {
    return startDateViewModel;
  }

  public DateLabelWidgetViewModel getEndDateViewModel() {
    return endDateViewModel;
  }

  public LabelWidgetViewModel getOrganizationViewModel() {
    return organizationViewModel;
  }

  public LabelWidgetViewModel getOwnersViewModel() {
    return ownersViewModel;
  }

  public VisibilityAndEnablementViewModel getRecurringTaskIconVisibility() {
    return recurringTaskIconVisibility;
  }

  @Override
  protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
    return CitizenOverviewPageViewModel.class;
  }

  /**
   * Uses the organization name as the comparison key. It may be null or blank for cards whose
   * organization label is hidden.
   */
  @Override
  public String getComparisonName() {
    return model.getOrganization();
  }

  @Override
  public void onItemClick() {
    // Opens the task read-only by its task id. After that screen, navigation goes to the citizen
    // page of the user context, and the saved-successfully request code lets the result be matched
    // when it comes back.
    ReadOnlyNavigationParameter parameter = new ReadOnlyNavigationParameter(model.getTaskId());
    parameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.USER_CONTEXT,
        UserContextCitizenPageViewModel.class));

    navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ORGANIZATIONAL_TASK), parameter,
        UserContextViewModel.UserContextMessages.ORG_TASK_SAVED_SUCCESSFULLY.getRequestCode());
  }

  /**
   * A non-static inner class, so execute() reads the enclosing card's model and navigationService
   * at the time the action runs.
   */
  protected final class EditOrganizationalTaskAction extends DefaultPopupAction implements OrderedPopupAction {

    public EditOrganizationalTaskAction(String title) {
      super(title);
    }

    @Override
    public void execute() {
      // Same target, follow-up page and request code as onItemClick. Only the parameter type
      // differs: an EditNavigationParameter opens the task for editing instead of read-only.
      EditNavigationParameter parameter = new EditNavigationParameter(model.getTaskId());
      parameter.setNavigateToAfter(
          new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserContextCitizenPageViewModel.class));
      navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ORGANIZATIONAL_TASK), parameter,
          UserContextViewModel.UserContextMessages.ORG_TASK_SAVED_SUCCESSFULLY.getRequestCode());
    }

    @Override
    public Integer sortNumber() {
      // Returns no sort number, unlike the edit action in OrganizationalTaskItemViewModel, which
      // returns a TaskPopupActionsOrder position; how a null number is ordered is left to the
      // caller.
      return null;
    }
  }

  protected final class EditOrganizationalTaskTemplateAction extends DefaultPopupAction implements OrderedPopupAction {

    public EditOrganizationalTaskTemplateAction(String title) {
      super(title);
    }

    @Override
    public void execute() {
      // Uses the template id, not the task id. It is non-null at construction, because this action
      // is only added when getTemplateId() was non-null then.
      EditNavigationParameter parameter = new EditNavigationParameter(model.getTemplateId());
      parameter.setNavigateToAfter(
          new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserContextCitizenPageViewModel.class));
      // The template screen has its own request code, so a saved template can be told apart from a
      // saved task when the result arrives.
      navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ORGANIZATIONAL_TASK_TEMPLATE),
          parameter, UserContextViewModel.UserContextMessages.ORG_TASK_TEMPLATE_SAVED_SUCCESSFULLY.getRequestCode());
    }

    @Override
    public Integer sortNumber() {
      return null;
    }
  }
}
