/*
 * Shows a failed digital post task, built in two steps. The injected constructor passes a null
 * task model to AbstractSimpleTaskViewModel. init(model) then runs simpleTaskInit and creates the
 * receiver, communication type, sent-on and subject labels, plus a move-task action. Until init
 * has run, every getter returns null, so callers must call init before using the view model.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.FailedDigitalPostTaskModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import javax.inject.Inject;

public class FailedDigitalPostTaskViewModel extends AbstractSimpleTaskViewModel<FailedDigitalPostTaskModel> {

  /**
   * Protected, unlike the other labels, so subclasses can read or replace it; it is filled only by
   * init.
   */
  protected LabelWidgetViewModel communicationTypeViewModel;

  private LabelWidgetViewModel receiverViewModel;
  private DateLabelWidgetViewModel sentOnViewModel;
  private LabelWidgetViewModel subjectViewModel;

  @Inject
  public FailedDigitalPostTaskViewModel(NavigationService navigationService, CitizenContext citizenContext,
      CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager, TaskService taskService,
      UserContext userContext, CuraBus curaBus, DialogService dialogService, AsyncExecutor asyncExecutor,
      OrganizationService organizationService, CitizenService citizenService, UserRoleService userRoleService) {
    // No model exists at injection time, so null is passed here. The real model reaches the base
    // class later, through simpleTaskInit in init.
    super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext,
        curaBus, dialogService, asyncExecutor, null, organizationService, citizenService, userRoleService);
  }

  public FailedDigitalPostTaskViewModel init(FailedDigitalPostTaskModel model) {
    // The base class receives the model here, before any label reads from it.
    super.simpleTaskInit(model);
    receiverViewModel = new LabelWidgetViewModel(model.getReceiver(),
        new VisibilityAndEnablementViewModel());
    // The communication type text does not come from the model; it is always the resource for
    // DIGITAL_POST.
    communicationTypeViewModel = new LabelWidgetViewModel(
        resourceManager.getResource(GenericCommunicationType.DIGITAL_POST.getResourceKey()),
        new VisibilityAndEnablementViewModel());
    // The sent-on and subject labels are created explicitly visible and enabled. The receiver and
    // type labels use the default VisibilityAndEnablementViewModel.
    sentOnViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME,
        model.getSentOn(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    subjectViewModel = new LabelWidgetViewModel(model.getMessageSubject(),
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    // Appends a move-task action labeled from resources and bound to the model's task id. Each
    // init call appends another one, so calling init twice on one instance leaves two such actions
    // while the labels are replaced.
    actions.add(
        createMoveTaskAction(resourceManager.getResource("task_menu_item_move_task"),
            model.getTaskId()));

    // Returns the same instance so that injection and init can be chained in one expression.
    return this;
  }

  @Override
  protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
    return CitizenOverviewPageViewModel.class;
  }


  public LabelWidgetViewModel getSubjectViewModel() {
    return subjectViewModel;
  }

  public LabelWidgetViewModel getReceiverViewModel() {
    return receiverViewModel;
  }

  public DateLabelWidgetViewModel getSentOnViewModel() {
    return sentOnViewModel;
  }

  public LabelWidgetViewModel getCommunicationTypeViewModel() {
    return communicationTypeViewModel;
  }

}
