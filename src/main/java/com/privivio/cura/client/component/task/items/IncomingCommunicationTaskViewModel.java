/*
 * Builds the view model for a task about an incoming communication. The constructor copies the
 * sender, type, subtype, received time and category from the model into label view models, then
 * fills the inherited action list. The pop-up actions are inner classes that use the outer
 * instance's services. Showing details and showing admissions only navigate, while setting the
 * subtype opens an options dialog whose confirm callback loads the rehabilitation plan in the
 * background, sets its subtype and saves it. Which actions are added depends on the user's
 * permissions and on the communication's generic type.
 */
package com.privivio.cura.client.component.task.items;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.correspondence.ShowIncomingCommunicationAsHTMLNavigationParameter;
import com.privivio.cura.client.component.task.items.models.IncomingCommunicationTaskModel;
import com.privivio.cura.client.component.task.items.taskpopupactions.AssessTaskAction;
import com.privivio.cura.client.component.task.items.taskpopupactions.TaskPopupActionsOrder;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.rehabilitationplan.RehabilitationPlanDTO;
import com.privivio.cura.client.core.domain.rehabilitationplan.RehabilitationPlanService;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanSubTypeValueSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The type parameter lets subclasses use a more specific model while reusing the labels and
 * actions set up here.
 */
public class IncomingCommunicationTaskViewModel<M extends IncomingCommunicationTaskModel> extends AbstractSimpleTaskViewModel<M> {

    /**
     * Created in the gone state before the constructor runs, so it exists even if the category is
     * never set.
     */
    private final LabelWidgetViewModel categoryViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    private final LabelWidgetViewModel senderViewModel;
    private final String communicationTypeString;
    /**
     * Protected so subclasses can reach the type and subtype labels directly.
     */
    protected final LabelWidgetViewModel communicationTypeViewModel;
    private final String communicationSubTypeString;
    protected final LabelWidgetViewModel communicationSubTypeViewModel;
    private final DateLabelWidgetViewModel receivedOnViewModel;
    protected final UserAuthorizer userAuthorizer;
    private final ValueSetService valueSetService;
    private final ConceptMapService conceptMapService;
    private final RehabilitationPlanService rehabilitationPlanService;

    /**
     * Field order inside the body matters: the services used by getAdditionalActions must be
     * stored before that call, which happens while the object is still being constructed.
     */
    public IncomingCommunicationTaskViewModel(NavigationService navigationService, CitizenContext citizenContext,
                                              CitizenSwitcherService citizenSwitcherService,
                                              ResourceManager resourceManager, TaskService taskService, UserContext userContext,
                                              CuraBus curaBus,
                                              DialogService dialogService,
                                              AsyncExecutor asyncExecutor, M model,
                                              OrganizationService organizationService,
                                              CitizenService citizenService,
                                              UserRoleService userRoleService,
                                              UserAuthorizer userAuthorizer,
                                              ValueSetService valueSetService,
                                              ConceptMapService conceptMapService,
                                              RehabilitationPlanService rehabilitationPlanService,
                                              TaskOverviewListType type,
                                              DefaultOverviewListGrouping grouping) {
        super(navigationService,
                citizenContext,
                citizenSwitcherService,
                resourceManager,
                taskService,
                userContext,
                curaBus,
                dialogService,
                asyncExecutor,
                model,
                organizationService,
                citizenService,
                userRoleService);
        this.senderViewModel = new LabelWidgetViewModel(model.getSender(), new VisibilityAndEnablementViewModel());
        this.communicationTypeString = model.getCommunicationTypeString();
        this.communicationTypeViewModel = new LabelWidgetViewModel(communicationTypeString, new VisibilityAndEnablementViewModel());
        this.communicationSubTypeString = model.getCommunicationSubType();
        // A null, empty or whitespace-only subtype gives a gone label instead of a visible blank
        // one; any other text gives a visible label.
        if (StringUtils.isBlank(communicationSubTypeString)) {
            this.communicationSubTypeViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
        } else {
            this.communicationSubTypeViewModel = new LabelWidgetViewModel(communicationSubTypeString, new VisibilityAndEnablementViewModel());
        }
        // Unlike the sender and type labels, the received-on label is built with an explicit
        // VISIBLE_AND_ENABLED state and formatted with DateUtil.DATE_AND_TIME.
        this.receivedOnViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, model.getReceivedOn(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        // The final visibility of the category label is left to setValueAndChangeVisibility, given
        // the model's category.
        this.categoryViewModel.setValueAndChangeVisibility(model.getCategory());
        // These four assignments must stay above the getAdditionalActions call, because its
        // default body reads userAuthorizer, valueSetService and conceptMapService.
        this.userAuthorizer = userAuthorizer;
        this.valueSetService = valueSetService;
        this.conceptMapService = conceptMapService;
        this.rehabilitationPlanService = rehabilitationPlanService;
        // Because this call runs inside the constructor, a subclass override runs before that
        // subclass's own fields are assigned, so it must only use what this class has already set.
        this.actions.addAll(getAdditionalActions(model));

        // The list type and grouping are passed on to the superclass's move action, so the task
        // can be moved within the list it was shown in.
        this.actions.add(createMoveTaskAction(
                resourceManager.getResource("task_menu_item_move_task"),
                model.getTaskId(),
                type,
                grouping));

        // The subtype action is only offered for REHABILITATION_PLAN_GENERALIZED; every other
        // generic type gets no subtype action.
        if (model.getGenericCommunicationType() == GenericCommunicationType.REHABILITATION_PLAN_GENERALIZED) {
            this.actions.add(new SetSubtypeOfGGOPAction(resourceManager.getResource("task_menu_item_set_subtype_of_rehabilitation"), model));
        }
    }

    /**
     * Returns show-content, then assess when the user's permissions allow it, then
     * show-admissions, so the list has either two or three entries.
     */
    protected List<? extends OrderedPopupAction> getAdditionalActions(M model) {
        List actions = new ArrayList();
        actions.add(new IncomingCommunicationTaskViewModel.ShowDetailsAction(resourceManager.getResource("generic_communication_show_content"), model));
        // Assess needs WriteRequest, and also needs WriteCase when the generic type is in
        // REHABILITATION_PLAN_MESSAGES. For example, a user with WriteRequest but without
        // WriteCase gets assess for other types but not for those messages.
        if (userAuthorizer.hasPermission(CuraPermissions.WriteRequest)
                && (!GenericCommunicationType.REHABILITATION_PLAN_MESSAGES.contains(model.getGenericCommunicationType()) || userAuthorizer.hasPermission(CuraPermissions.WriteCase))) {
            actions.add(new AssessTaskAction(this.model, resourceManager.getResource("task_menu_item_assess"),
                    model,
                    valueSetService,
                    conceptMapService,
                    dialogService,
                    resourceManager,
                    citizenSwitcherService));
        }
        actions.add(new IncomingCommunicationTaskViewModel.ShowCitizenAdmissionAction(resourceManager.getResource("task_menu_correspondence_show_admissions"), model));
        return actions;
    }

    public LabelWidgetViewModel getSenderViewModel() {
        return senderViewModel;
    }

    public LabelWidgetViewModel getCommunicationTypeViewModel() {
        return this.communicationTypeViewModel;
    }

    public LabelWidgetViewModel getCommunicationSubTypeViewModel() {
        return communicationSubTypeViewModel;
    }

    public DateLabelWidgetViewModel getReceivedOnViewModel() {
        return this.receivedOnViewModel;
    }

    public LabelWidgetViewModel getCategoryViewModel() {
        return this.categoryViewModel;
    }

    /**
     * Overrides the superclass hook with the correspondence page.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return CorrespondencePageViewModel.class;
    }

    /**
     * Callback for the subtype options dialog; it receives the option the user picked.
     */
    private class SubTypeConfirmAction implements ConfirmActionWithValue<RehabilitationPlanSubTypeValueSet> {

        private final Citizen citizen;

        public SubTypeConfirmAction(Citizen citizen) {
            this.citizen = citizen;
        }

        @Override
        public void execute(RehabilitationPlanSubTypeValueSet subType) {
            // The busy lock is taken on the calling thread and handed to the async task together
            // with the background work.
            BusyLock lock = dialogService.busyLock();
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(getClass(), lock) {
                @Override
                public Void runBackground() throws ServiceException {
                    // The plan is looked up by the communication id from the outer model, wrapped
                    // in a FHIRId. It is read, changed and saved in one background run, so only
                    // the subtype field differs from what the service returned.
                    RehabilitationPlanDTO plan = rehabilitationPlanService.getRehabilitationPlan(new FHIRId(((IncomingCommunicationTaskModel) model).getCommunicationId()));
                    plan.subType = subType;
                    rehabilitationPlanService.saveRehabilitationPlan(plan);
                    return null;
                }
            });
        }
    }


    /**
     * Its id is read from the model when the action is built, so later changes to the model do not
     * affect where it navigates.
     */
    protected final class ShowDetailsAction extends DefaultPopupAction implements OrderedPopupAction {

        private final IdDt communicationId;

        public ShowDetailsAction(String name, IncomingCommunicationTaskModel model) {
            super(name);
            this.communicationId = model.getCommunicationId();
        }

        @Override
        public void execute() {
            // Inside a citizen context the communication opens as HTML; outside one it opens in
            // the external communication details target. Both get the same parameter.
            NavigationNameValue value = citizenContext.isInCitizenContext() ?
                    NavigationNameValue.INCOMING_COMMUNICATION_AS_HTML :
                    NavigationNameValue.EXTERNAL_COMMUNICATION_DETAILS;
            navigationService.navigateTo(
                    value,
                    new ShowIncomingCommunicationAsHTMLNavigationParameter(this.communicationId, false));
        }

        /**
         * Ranks the action by its position in TaskPopupActionsOrder; the other two actions in this
         * class do the same.
         */
        @Override
        public Integer sortNumber() {
            return TaskPopupActionsOrder.SHOW_CONTENT.ordinal();
        }

    }

    /**
     * Navigates to the correspondence page of the task's citizen, switching citizen first when no
     * citizen context is active.
     */
    protected final class ShowCitizenAdmissionAction extends EnablementPopupAction implements OrderedPopupAction {

        private final Citizen citizen;

        public ShowCitizenAdmissionAction(String name, IncomingCommunicationTaskModel model) {
            // The enablement argument is true only when the model is both highlighted as important
            // and a cancellation message.
            super(name, model.isHighlightAsImportant() && model.isCancellationMessage());
            this.citizen = model.getCitizen();
        }

        @Override
        public void execute() {
            // Already in a citizen context, so it only moves to the correspondence tab. The other
            // branch switches to this citizen by reference and names the same tab as the target.
            if (citizenContext.isInCitizenContext()) {
                navigationService.navigateToTabOnPage(
                        NavigationNameValue.CITIZEN_CONTEXT,
                        CorrespondencePageViewModel.class);
            } else {
                citizenSwitcherService.switchToDifferentCitizen(citizen.getReference(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CorrespondencePageViewModel.class));
            }
        }

        @Override
        public Integer sortNumber() {
            return TaskPopupActionsOrder.SHOW_CITIZEN_ADMISSION.ordinal();
        }

    }


    /**
     * Added only for REHABILITATION_PLAN_GENERALIZED communications.
     */
    protected final class SetSubtypeOfGGOPAction extends DefaultPopupAction implements OrderedPopupAction {

        private final IdDt communicationId;
        private final Citizen citizen;

        SetSubtypeOfGGOPAction(String name, IncomingCommunicationTaskModel model) {
            super(name);
            this.communicationId = model.getCommunicationId();
            this.citizen = model.getCitizen();
        }

        @Override
        public void execute() {
            // The dialog options map localized labels to subtype values. Because the map is a
            // HashMap, the order of entries in the map is not fixed, and if both labels resolved
            // to the same text the second would replace the first.
            Map<String, RehabilitationPlanSubTypeValueSet> options = new HashMap<>();
            options.put(resourceManager.getResource("rehabilitation_plan_subtype_basic"), RehabilitationPlanSubTypeValueSet.BASIC);
            options.put(resourceManager.getResource("rehabilitation_plan_subtype_advanced"), RehabilitationPlanSubTypeValueSet.ADVANCED);
            String title = resourceManager.getResource("task_menu_item_set_subtype_of_rehabilitation");
            // The dialog title reuses the menu item's own resource key, so the menu entry and the
            // dialog heading show the same text.
            dialogService.showOptionsList(options, title, new SubTypeConfirmAction(citizen));
        }

        @Override
        public Integer sortNumber() {
            return TaskPopupActionsOrder.SET_SUBTYPE_OF_REHAB_PLAN.ordinal();
        }
    }

}
