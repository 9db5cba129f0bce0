/*
 * Shows a plain task as a list item with a localized title, a description text and a created date.
 * The constructor fills all three widgets from TaskSimpleTaskModel and then hides one of them
 * based on the task type. Aid reminder tasks lose the created date, and every other type loses the
 * description. No menu actions are added, and the overview target is the citizen overview page.
 * The constructor carries @Inject, so a dependency injector can create it.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.TaskSimpleTaskModel;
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

public class TaskSimpleTaskViewModel extends AbstractSimpleTaskViewModel<TaskSimpleTaskModel> {

    /**
     * Title text comes from resolving the model's title resource key, not from literal text.
     */
    private final LabelWidgetViewModel titleModel;
    private final LabelWidgetViewModel textModel;

    /**
     * Created date formatted with DateUtil.DATE_AND_TIME.
     */
    private final DateLabelWidgetViewModel createdDateModel;

    @Inject
    public TaskSimpleTaskViewModel(NavigationService navigationService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager, TaskService taskService, UserContext userContext, CuraBus curaBus, DialogService dialogService, AsyncExecutor executor, TaskSimpleTaskModel model, OrganizationService organizationService, CitizenService citizenService, UserRoleService userRoleService) {
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, executor, model, organizationService, citizenService, userRoleService);

        // The widgets start without values; the lines below fill them.
        titleModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
        textModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
        createdDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, new VisibilityAndEnablementViewModel());

        // Reads the inherited model field, while the next two lines read the constructor
        // parameter.
        this.titleModel.setValue(resourceManager.getResource(this.model.getTitleResource()));
        // setValueAndChangeVisibility lets the description label adjust its visibility to its
        // value. The type check below can still hide it afterwards.
        this.textModel.setValueAndChangeVisibility(model.getDescription());
        this.createdDateModel.setValue(model.getCreatedDate());

        // Runs after all values are set, so its setGone calls are the last visibility change made
        // during construction.
        configureVisibility(this.model);
    }

    private void configureVisibility(TaskSimpleTaskModel model) {
        // A null task type makes this switch throw NullPointerException, so the model must supply
        // a type. For example, AID_REMINDER_TASK keeps the title and description and hides the
        // created date. Any other type keeps the title and created date and hides the description.
        switch (model.getTaskType()) {
            case AID_REMINDER_TASK: {
                this.createdDateModel.setGone();
                break;
            }
            default:{
                this.textModel.setGone();
                break;
            }
        }
    }

    public LabelWidgetViewModel getTitleModel() {
        return titleModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    public DateLabelWidgetViewModel getCreatedDateModel() {
        return createdDateModel;
    }

    /**
     * Simple tasks lead to the citizen overview page.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return CitizenOverviewPageViewModel.class;
    }

}
