/*
 * Builds the display state of one request row from a RequestModel. The constructor reads the model
 * once and turns its referrer, reason, dates, responsible practitioner, close reason and active
 * flag into label, text and boolean view models, and hides the ones that have nothing to show. It
 * also builds one RequestCaseItemViewModel per case and a list of popup actions for adding or
 * viewing observations. A click on the row, and each action, goes out through the
 * NavigationService or the injected observation selector. Labels are fixed when the object is
 * built, while isActive and the click handler read the RequestModel each time they run.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownContextNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.ReasonCompletedDisplayString;
import com.privivio.cura.client.core.domain.request.RequestHelper;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class RequestItemViewModel {

    private final TextValueWidgetViewModel datesValueWidgetViewModel = new TextValueWidgetViewModel();

    /**
     * Observable rows, one per case of the request, filled in the constructor;
     * setShowClosedRequests later updates every row's inactive-display flag.
     */
    private final ObservableArrayList<RequestCaseItemViewModel> caseModels = new ObservableArrayList<>();

    /**
     * Created visible in the constructor, then switched to visible or gone once the request's
     * hasAttachments result is known.
     */
    private VisibilityAndEnablementViewModel attachmentViewModelOnAllRequest;
    /**
     * Starts true and is cleared at the end of the constructor when the user lacks
     * CuraPermissions.WriteRequest; ViewObservationAction reads it each time it executes.
     */
    private boolean allowEdit = true;

    private final RequestModel requestModel;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final UserAuthorizer userAuthorizer;
    /**
     * Not final because setNavigateBackTarget can replace it, and the click handler reads it on
     * each click rather than when the button is created.
     */
    private NavigationTarget navigateBackTarget;
    private boolean showClosedRequests;

    private final LabelWidgetViewModel requestReferredFromViewModel;
    private final LabelWidgetViewModel requestReasonViewModel;
    private final LabelWidgetViewModel caseTypeViewModel;
    private final LabelWidgetViewModel responsibleViewModel;
    private final LabelWidgetViewModel closeReasonViewModel;

    private final BooleanViewModel inactiveRequestViewModel;
    private final ObservableArrayList<PopupAction> actions;

    @Inject
    public RequestItemViewModel(RequestModel requestModel,
                                NavigationService navigationService,
                                ResourceManager resourceManager,
                                NavigationTarget navigateBackTarget,
                                UserAuthorizer userAuthorizer,
                                DynamicObservationSelectObservationViewModel model,
                                boolean showClosedRequests) {
        // This initial visible state is only a starting value and is overwritten further down by
        // the attachment check.
        attachmentViewModelOnAllRequest  = VisibilityAndEnablementViewModel.createBasedOnBoolean(true);
        this.requestModel = requestModel;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;
        this.navigateBackTarget = navigateBackTarget;
        this.showClosedRequests = showClosedRequests;

        requestReferredFromViewModel = new LabelWidgetViewModel(requestModel.getReferredFrom().getDisplay());

        requestReasonViewModel = new LabelWidgetViewModel(requestModel.getReason());
        // This local list shadows the caseModels field; the loop below fills the field through
        // this.caseModels.
        List<CaseModel> caseModels = requestModel.getCaseModels();
        // The case type header is GONE when the request has no cases and visible otherwise.
        caseTypeViewModel = new LabelWidgetViewModel(
                resourceManager.getResource("request_list_case_type_header_title"),
                new VisibilityAndEnablementViewModel(caseModels.isEmpty() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED)
        );

        // An empty owner reference yields an empty string, and that empty string is what makes the
        // responsible label GONE.
        String practitionerDisplayName = getPractitionerDisplayName(requestModel.getPractitionerOwner());
        responsibleViewModel = new LabelWidgetViewModel(practitionerDisplayName,
                new VisibilityAndEnablementViewModel(practitionerDisplayName.isEmpty() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED));

        datesValueWidgetViewModel.setValue(getDatesString());

        // The close reason text is built for every request but stays GONE while the request is
        // active, so only inactive requests show it.
        String closeReason = resourceManager.getResource(
                "closing_reason_string",
                ReasonCompletedDisplayString.getDisplayString(resourceManager, requestModel.getReasonCompleted()));
        closeReasonViewModel = new LabelWidgetViewModel(closeReason,
                new VisibilityAndEnablementViewModel(requestModel.isActive() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED));

        // Holds true when the request is not active.
        inactiveRequestViewModel = new BooleanViewModel(!requestModel.isActive());


        // The action list ends up with one or two entries: the add-observation action comes first,
        // and only when RequestHelper judges the request editable for this user. The
        // view-observation action is always added.
        actions = new ObservableArrayList<>();
        if (RequestHelper.isRequestEditable(requestModel, userAuthorizer)) {
            actions.add(new AddObservationAction(model));
        }
        actions.add(new ViewObservationAction());

        boolean hasAttachments = requestModel.hasAttachments();
        if (hasAttachments) {
            attachmentViewModelOnAllRequest.setVisibleAndEnabled();
        } else {
            attachmentViewModelOnAllRequest.setGone();
        }

        // Each case row gets the request's active flag and the current showClosedRequests value at
        // creation, together with the same services this view model holds.
        for (CaseModel caseModel : caseModels) {
            this.caseModels.add(new RequestCaseItemViewModel(requestModel, caseModel, resourceManager, model, requestModel.isActive(), userAuthorizer,
                    navigationService, showClosedRequests));
        }
        // Setting allowEdit after the actions are built still affects ViewObservationAction,
        // because that action reads the field when it executes.
        if (!userAuthorizer.hasPermission(CuraPermissions.WriteRequest)) {
            allowEdit = false;
        }
    }

    /**
     * Stores the flag and pushes it into every existing case row; the list is rebuilt from the
     * same row instances after each is updated, so no row is added or removed.
     */
    public void setShowClosedRequests(boolean showClosedRequests) {
        this.showClosedRequests = showClosedRequests;
        caseModels.replaceAll(caseModels.stream()
                .map(model -> {
                    model.setShouldShowIfInactive(showClosedRequests);
                    return model;
                })
                .collect(Collectors.toList()) );
    }

    /**
     * Formats the request date with date and time. When an end date exists, it is appended in
     * parentheses after two spaces; for example, request date D1 and end date D2 give "D1  (D2)".
     */
    private String getDatesString() {
        String dateStr = DateUtil.getDisplayDateString(requestModel.getRequestDate(), DateUtil.DATE_AND_TIME);
        if (requestModel.getEndDate() != null) {
            dateStr += String.format("  (%s)", DateUtil.getDisplayDateString(requestModel.getEndDate(), DateUtil.DATE_AND_TIME));
        }
        return dateStr;
    }


    /**
     * Wraps the practitioner's display name with status in the "request_list_responsible_header"
     * resource format; an empty reference returns "" without resolving a practitioner.
     */
    private String getPractitionerDisplayName(Reference<CuraPractitioner> practitionerReference) {
        if (!practitionerReference.isEmpty()) {
            return resourceManager.getResource(
                    "request_list_responsible_header",
                    new Practitioner(practitionerReference.getResource(CuraPractitioner.class)).getDisplayNameWithStatus(resourceManager)
            );
        }
        return "";
    }

    public LabelWidgetViewModel getRequestReferredFromViewModel() {
        return requestReferredFromViewModel;
    }

    public LabelWidgetViewModel getRequestReasonViewModel() {
        return requestReasonViewModel;
    }

    public LabelWidgetViewModel getCaseTypeViewModel() {
        return caseTypeViewModel;
    }

    public TextValueWidgetViewModel getDatesValueWidgetViewModel() {
        return datesValueWidgetViewModel;
    }

    public LabelWidgetViewModel getResponsibleViewModel() {
        return responsibleViewModel;
    }

    public BooleanViewModel getInactiveRequestViewModel() {
        return inactiveRequestViewModel;
    }

    public LabelWidgetViewModel getCloseReasonViewModel() {
        return closeReasonViewModel;
    }

    public ObservableItems<RequestCaseItemViewModel> getCaseModels() {
        return caseModels.getObservableItems();
    }

    /**
     * Each call returns a new ButtonViewModel. On click, an active request navigates with a
     * ReadOnlyNavigationParameter and an inactive one with a NeverEditableNavigationParameter,
     * both keyed by the request id and ALL_REQUESTS, and then returns to navigateBackTarget.
     */
    public ButtonViewModel getOnClickModel() {
        return new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {

                AbstractNavigationParameter parameter;
                if (RequestItemViewModel.this.isActive()) {
                    parameter = new ReadOnlyNavigationParameter(requestModel.getId(), NavigationNameValue.ALL_REQUESTS);
                } else {
                    parameter = new NeverEditableNavigationParameter(requestModel.getId(), NavigationNameValue.ALL_REQUESTS);
                }
                parameter.setNavigateToAfter(navigateBackTarget);
                navigationService.navigateTo(NavigationNameValue.REQUEST, parameter);
            }
        });
    }

    public RequestModel getRequestModel() {
        return requestModel;
    }

    /**
     * Read live from the RequestModel, unlike the labels, which were fixed when this object was
     * built.
     */
    public boolean isActive() {
        return requestModel.isActive();
    }

    /**
     * Only affects clicks made after this call, because the click handler reads the field on each
     * click.
     */
    public void setNavigateBackTarget(NavigationTarget navigateBackTarget) {
        this.navigateBackTarget = navigateBackTarget;
    }

    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getAttachmentViewModelOnAllRequest() {
        return attachmentViewModelOnAllRequest;
    }

    /**
     * Popup entry labelled by the "create_observation" resource; it is added only for editable
     * requests.
     */
    private class AddObservationAction extends EnablementPopupAction {
        private DynamicObservationSelectObservationViewModel selectObservationViewModel;

        AddObservationAction(DynamicObservationSelectObservationViewModel selectObservationViewModel) {
            super(resourceManager.getResource("create_observation"));
            this.selectObservationViewModel = selectObservationViewModel;
        }

        @Override
        public void execute() {
            // Opens the observation selector for CASEWORK observations, scoped to a context built
            // from the request's reference at the moment of execution.
            selectObservationViewModel.showSelectorForObservations(ResourceContext.create(requestModel.getReference()), ObservationCategory.CASEWORK);
        }
    }

    private class ViewObservationAction extends EnablementPopupAction {
        private final ResourceContext context;

        /**
         * Labelled by the "view_observation" resource and enabled as soon as it is built; its
         * resource context is taken from the request reference once, here.
         */
        ViewObservationAction() {
            super(resourceManager.getResource("view_observation"));
            this.context = ResourceContext.create(requestModel.getReference());
            enablementViewModel.setValue(true);
        }

        @Override
        public void execute() {
            // Opens the observation drill-down with REQUEST_CASE as the source and passes
            // allowEdit as it stands at execution time.
            navigationService.navigateTo(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN,
                    new DynamicObservationDrillDownContextNavigationParameter(context, allowEdit, DynamicObservationDrillDownContextNavigationParameter.DynamicObservationSourceParameter.REQUEST_CASE));
        }
    }


}
