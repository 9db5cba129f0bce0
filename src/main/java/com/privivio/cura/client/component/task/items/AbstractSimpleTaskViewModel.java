/*
 * Base view model for a task list item that belongs to a citizen. It fills a citizen name model,
 * an assigned-role label, a managing-organization label, the task type icon and the highlight from
 * the task model. A click opens the subclass's overview page for the task's citizen, switching
 * citizen first when needed. Setup runs through simpleTaskInit, either from the constructor when a
 * model is given or later from a subclass. It calls the parent's taskViewInitInit only if no model
 * is set yet, so the model, the assign and handle actions and the highlight model are created
 * exactly once and exist before the highlight is set here.
 */
package com.privivio.cura.client.component.task.items;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.task.items.models.AbstractSimpleTaskModel;
import com.privivio.cura.client.component.task.items.taskpopupactions.MoveTaskAction;
import com.privivio.cura.client.component.task.items.taskpopupactions.ShowObservationAction;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.UserRoleUtil;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public abstract class AbstractSimpleTaskViewModel<M extends AbstractSimpleTaskModel> extends AbstractTaskViewModel<M>
{

    /**
     * Stays null until simpleTaskInit runs. Until then, getCitizenNameModel returns null and
     * getComparisonName throws a NullPointerException.
     */
    private CitizenNameAndIdViewModel citizenNameModel;

    /**
     * Starts gone with an empty value and becomes visible only when the model has an assigned
     * role.
     */
    private final LabelWidgetViewModel userRoleLabel = LabelWidgetViewModel.createGone("");
    /**
     * Not final because simpleTaskInit may replace it. If the model has no managing organization,
     * the initial gone label is kept.
     */
    private LabelWidgetViewModel organizationLabel = LabelWidgetViewModel.createGone("");

    private final CitizenService citizenService;
    protected final CitizenContext citizenContext;
    protected final CitizenSwitcherService citizenSwitcherService;
    private final UserRoleService userRoleService;

    public AbstractSimpleTaskViewModel(final NavigationService navigationService,
                                       final CitizenContext citizenContext,
                                       CitizenSwitcherService citizenSwitcherService,
                                       final ResourceManager resourceManager,
                                       final TaskService taskService,
                                       final UserContext userContext,
                                       final CuraBus curaBus,
                                       final DialogService dialogService,
                                       final AsyncExecutor asyncExecutor,
                                       final M model,
                                       final OrganizationService organizationService,
                                       CitizenService citizenService,
                                       UserRoleService userRoleService)
    {
        super(navigationService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, model, organizationService, citizenContext, true);
        this.citizenService = citizenService;
        this.citizenContext = citizenContext;
        this.citizenSwitcherService = citizenSwitcherService;
        this.userRoleService = userRoleService;

        // With a null model, neither this nor the parent initialises anything, and a subclass must
        // call simpleTaskInit before the item is used.
        if(model != null) {
            simpleTaskInit(model);
        }
    }

    protected final void simpleTaskInit(M model) {
        // When the parent constructor already received the model, this.model is set and the
        // parent's init is skipped, so no duplicate assign and handle actions are added.
        if(this.model == null) {
            super.taskViewInitInit(model);
        }
        citizenNameModel = new CitizenNameAndIdViewModel(model.getCitizen(), citizenContext, null);
        if (model.getAssignedRole() != null) {
            // The role is translated first and then inserted into the task_assigned_to_userrole
            // resource text.
            userRoleLabel.setValueAndChangeVisibility(
                    resourceManager.getResource(
                            "task_assigned_to_userrole",
                            UserRoleUtil.getTranslatedString(resourceManager, model.getAssignedRole())));
        }

        typeModel = new IconViewModel<>(model.getTaskType());

        // IMPORTANT takes precedence. With important and informative both true the highlight is
        // IMPORTANT. INFORMATION is applied only when the task is not important, is informative
        // and has a managing organization.
        if (model.isHighlightAsImportant()) {
            highlightViewModel.setValue(ItemHighlightType.IMPORTANT);
        }

        if (model.getManagingOrganization() != null) {
            if(!model.isHighlightAsImportant() && model.isHighlightAsInformative()) {
                highlightViewModel.setValue(ItemHighlightType.INFORMATION);

            }
            // The reference may not resolve to a CuraOrganization. In that case the label is
            // replaced with a gone one instead of showing an empty name.
            CuraOrganization organization = model.getManagingOrganization().getResource(CuraOrganization.class);
            if(organization != null) {
                organizationLabel = LabelWidgetViewModel.createWithVisibility(organization.getName(), VisibilityAndEnablement.VISIBLE_AND_DISABLED);
            } else {
                organizationLabel = LabelWidgetViewModel.createGone();
            }
        }

        // The name is hidden in any citizen context, even when the open citizen is not the task's
        // citizen, unlike the check in isInCorrectCitizenContext.
        if(citizenContext.isInCitizenContext()) {
            citizenNameModel.getVisibilityModel().setGone();
        }
    }

    public CitizenNameAndIdViewModel getCitizenNameModel() {
        return citizenNameModel;
    }

    @Override
    public String getComparisonName() {
        // Uses the displayed citizen name as this item's comparison name.
        return citizenNameModel.getCitizenNameModel().getValue();
    }

    public LabelWidgetViewModel getUserRoleLabel() {
        return userRoleLabel;
    }

    public LabelWidgetViewModel getOrganizationLabel() {
        return organizationLabel;
    }

    /**
     * If the task's citizen is already open, only the tab on the citizen context page changes.
     * Otherwise the citizen switcher changes citizen and then shows the subclass's overview page.
     */
    @Override public void onItemClick() {
        if(isInCorrectCitizenContext()) {
            navigationService.navigateToTabOnPage(
                    NavigationNameValue.CITIZEN_CONTEXT,
                    getOverviewToNavigateTo()
            );
        } else {
            citizenSwitcherService.switchToDifferentCitizen(
                    model.getCitizen().getReference(),
                    getOverviewToNavigateTo()
            );
        }
    }

    protected boolean isInCorrectCitizenContext() {
        // The short-circuit means getCurrentCitizenReference is called only when a citizen context
        // is open. The references are compared with equals.
        return citizenContext.isInCitizenContext() && citizenContext.getCurrentCitizenReference().equals(model.getCitizen().getReference());
    }

    protected Reference<CuraCitizen> getCitizenReference() {
        return this.model.getCitizen().getReference();
    }

    protected ShowObservationAction createShowObservationAction(String text,
                                                              IdDt taskId,
                                                              TaskOverviewListType taskOverviewListType,
                                                              DefaultOverviewListGrouping overviewSelectedGrouping) {
        // Wraps the shared citizen context and navigation service so subclasses pass only the
        // item-specific values.
        return new ShowObservationAction(text, taskId, taskOverviewListType, overviewSelectedGrouping, citizenContext, navigationService);
    }

    protected MoveTaskAction createMoveTaskAction(String title, IdDt tasksIdDt) {
        // Defaults to the group task list grouped by date interval.
        return createMoveTaskAction(title, tasksIdDt, TaskOverviewListType.GROUP_TASKS, DefaultOverviewListGrouping.BY_DATE_INTERVAL);
    }

    protected MoveTaskAction createMoveTaskAction(String title, IdDt tasksIdDt, TaskOverviewListType taskOverviewListType, DefaultOverviewListGrouping overviewSelectedGrouping) {
        return new MoveTaskAction(
                title,
                tasksIdDt,
                taskOverviewListType,
                overviewSelectedGrouping,
                citizenContext,
                navigationService
        );
    }
}
