/*
 * Shows a task saying a citizen was discharged, as three labels filled once in the constructor
 * from the injected DischargedTaskModel. The labels are a title looked up from resources, the
 * model's description, and its sent date formatted as date and time. The same model is also handed
 * to AbstractSimpleTaskViewModel, and the overview hook points to the citizen overview page.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.DischargedTaskModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.PageViewModel;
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
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import javax.inject.Inject;

public class DischargeTaskViewModel extends AbstractSimpleTaskViewModel<DischargedTaskModel> {

  /**
   * The three label models are final and created with the instance, so the getters return the same
   * objects for the whole life of the view model.
   */
  private final LabelWidgetViewModel titleModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
  private final LabelWidgetViewModel textModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
  private final DateLabelWidgetViewModel sentDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME,
      new VisibilityAndEnablementViewModel());

  @Inject
  public DischargeTaskViewModel(NavigationService navigationService, CitizenContext citizenContext,
      CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager, TaskService taskService,
      UserContext userContext, CuraBus curaBus, DialogService dialogService, AsyncExecutor asyncExecutor,
      DischargedTaskModel taskModel, OrganizationService organizationService, CitizenService citizenService,
      UserRoleService userRoleService) {
    super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext,
        curaBus, dialogService, asyncExecutor, taskModel, organizationService, citizenService, userRoleService);
    // The title is the same resource text for every discharge task; only the description and the
    // date come from the model.
    titleModel.setValue(resourceManager.getResource("task_list_citizen_discharged_text"));
    textModel.setValue(taskModel.getDescription());
    // Only the description label is marked to hide when empty, so a task without a description
    // still shows its title and sent date.
    textModel.hideIfEmpty();
    sentDateModel.setValue(taskModel.getSentDate());
  }

  public LabelWidgetViewModel getTitleModel() {
    return titleModel;
  }

  public LabelWidgetViewModel getTextModel() {
    return textModel;
  }

  public DateLabelWidgetViewModel getSentDateModel() {
    return sentDateModel;
  }

  /**
   * Names the citizen overview page as the page this task's overview leads to, the same choice
   * FailedDigitalPostTaskViewModel makes.
   */
  @Override
  protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
    return CitizenOverviewPageViewModel.class;
  }
}
