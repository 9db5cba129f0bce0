/*
 * Backs one request entry on a citizen's request card. It adds two popup actions: starting the
 * casework observation selector for the request, and opening the observation drill-down for the
 * request. It also shows or hides the attachment marker, and on tap it opens the request
 * read-only. The WriteRequest permission is checked in the constructor; it sets whether the add
 * action is enabled and the edit flag passed on to the drill-down. The inner action classes read
 * the outer request, services and allowEdit directly, so they depend on the state the constructor
 * leaves behind.
 */
package com.privivio.cura.client.component.request.card.citizen;

import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownContextNavigationParameter;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.request.card.AbstractRequestCardItemViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.configuration.requestdecision.RequestDecisionsConfiguration;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.FSIIIReferredFrom;
import com.privivio.cura.services.api.realvaluesets.RequestTaskCaseCustomerStatus;

public class CitizenOverviewRequestCardItemViewModel extends AbstractRequestCardItemViewModel {

    /**
     * Stored at the end of construction and read later when the item is tapped, to build the
     * read-only navigation parameter.
     */
    private NavigationTarget navigationTarget;
    /**
     * Starts hidden; the constructor switches it to visible or gone depending on whether the
     * request has attachments.
     */
    private VisibilityAndEnablementViewModel attachmentViewModelOnRequest = VisibilityAndEnablementViewModel.createBasedOnBoolean(false);

    /**
     * Starts true and is cleared in the constructor when the user lacks WriteRequest; the
     * drill-down action reads it when executed, so it sees the final value.
     */
    private boolean allowEdit = true;


    public CitizenOverviewRequestCardItemViewModel(RequestModel request, ResourceManager resourceManager, NavigationTarget target, NavigationService navigationService, CitizenContext citizenContext, UserAuthorizer userAuthorizer, PractitionerService practitionerService, OrganizationService organizationService, DynamicObservationSelectObservationViewModel selectObservationViewModel, ValueSet<CuraCaseTypes> caseTypes, ValueSet<FSIIIReferredFrom> referredFromValueSet, UserContext userContext, CitizenService citizenService, RequestDecisionsConfiguration requestDecisionsConfiguration, DialogService dialogService, ValueSet<RequestTaskCaseCustomerStatus> citizenCustomerStatusValueSet) {
        // Passes null for one base class argument and wraps the target in a
        // CreateNavigationParameter for the base; the base is what sets request, navigationService
        // and resourceManager, which the inner actions below rely on.
        super(citizenContext, citizenService, dialogService, selectObservationViewModel, null, new CreateNavigationParameter(target), navigationService, organizationService, practitionerService, userAuthorizer, userContext, caseTypes, referredFromValueSet, citizenCustomerStatusValueSet, resourceManager, request, requestDecisionsConfiguration);

        // When this action is built, allowEdit still holds its initial true, because the
        // permission check that may clear it runs further down; the enablement is therefore set
        // explicitly on the next line.
        AddObservationAction addObservationAction = new AddObservationAction(selectObservationViewModel);
        // Enables adding an observation only for users holding WriteRequest; without the
        // permission the action stays in the list but is disabled.
        addObservationAction.getEnablementViewModel().setValue(userAuthorizer.hasPermission(CuraPermissions.WriteRequest));

        // The actions list keeps this order: add observation first, view observation second.
        this.actions.add(addObservationAction);
        this.actions.add(new ViewObservationAction());

        // A request with attachments shows the paper-clip marker; otherwise the marker is set gone
        // rather than merely invisible.
        if (request.hasAttachments()) {
            this.attachmentViewModelOnRequest.setVisibleAndEnabled();
        } else {
            this.attachmentViewModelOnRequest.setGone();
        }

        // Only clears the flag and never sets it, so it stays true for users holding the
        // permission.
        if (!userAuthorizer.hasPermission(CuraPermissions.WriteRequest)) {
            allowEdit = false;
        }

        navigationTarget = target;
    }


    /**
     * Each call returns a new ButtonViewModel; its callback looks up request and navigationTarget
     * only when clicked.
     */
    @Override
    public ButtonViewModel getOnClickModel() {

        return new ButtonViewModel(() -> {

            // Opens the request screen with a read-only parameter built from the request id and
            // the target given to the constructor.
            navigationService.navigateTo(NavigationNameValue.REQUEST, new ReadOnlyNavigationParameter(request.getId(), navigationTarget));

        });
    }


    /**
     * Citizen names are hidden by default for items built by this class.
     */
    @Override
    protected VisibilityAndEnablement getCitizenNameDefaultVisibility() {
        return VisibilityAndEnablement.GONE;
    }


    public VisibilityAndEnablementViewModel getAttachmentViewModelOnRequest() {
        return attachmentViewModelOnRequest;
    }

    /**
     * Opens the dynamic observation drill-down for this request, marked with the REQUEST_CASE
     * source.
     */
    private class ViewObservationAction extends EnablementPopupAction {

        /**
         * The field initializer runs when the action is constructed, inside the outer constructor
         * after super has set request, so the request reference is captured once at that point.
         */
        private final ResourceContext context = ResourceContext.create(request.getReference());

        ViewObservationAction() {
            super(resourceManager.getResource("view_observation"));
            // Always enabled, whatever the user's permissions; editing inside the drill-down is
            // governed by allowEdit instead.
            enablementViewModel.setValue(true);
        }

        @Override
        public void execute() {

            // Reads allowEdit at execution time, so a user without WriteRequest reaches the
            // drill-down in non-editing mode.
            navigationService.navigateTo(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN, new DynamicObservationDrillDownContextNavigationParameter(context, allowEdit, DynamicObservationDrillDownContextNavigationParameter.DynamicObservationSourceParameter.REQUEST_CASE));

        }

    }

    /**
     * Starts the observation selector, restricted to the CASEWORK category, for this request.
     */
    private class AddObservationAction extends EnablementPopupAction {

        private DynamicObservationSelectObservationViewModel selectObservationViewModel;

        AddObservationAction(DynamicObservationSelectObservationViewModel selectObservationViewModel) {
            // Passes allowEdit as the initial enablement; during outer construction this is always
            // true, and the outer constructor then overrides it with the permission result.
            super(resourceManager.getResource("create_observation"), allowEdit);
            this.selectObservationViewModel = selectObservationViewModel;

        }

        @Override
        public void execute() {

            // Builds a new ResourceContext from the request reference on every execution, unlike
            // the view action, which reuses one built at construction.
            selectObservationViewModel.showSelectorForObservations(ResourceContext.create(request.getReference()), ObservationCategory.CASEWORK);

        }

    }

}
