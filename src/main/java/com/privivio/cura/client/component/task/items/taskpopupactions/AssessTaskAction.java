/*
 * Popup action that starts assessing an incoming communication task by opening the request screen
 * for the task's citizen. The constructor captures the communication id, the request type derived
 * from the communication type, and the managing organization's id. For rehabilitation requests
 * only, execute() first checks that the rehabilitation workflow case type maps to a case type, and
 * shows a configuration error and stops if it does not. Otherwise it builds the navigation
 * parameter, asking to return to citizen context afterwards, and hands it to the citizen switcher.
 */
package com.privivio.cura.client.component.task.items.taskpopupactions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.request.model.CreateCommunicationRequestNavigationParameter;
import com.privivio.cura.client.component.task.items.models.AbstractSimpleTaskModel;
import com.privivio.cura.client.component.task.items.models.IncomingCommunicationTaskModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskIncomingCommunication;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.services.api.conceptmaps.WorkflowCaseTypeToCaseTypeMap;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.WorkflowCaseTypesValueSet;

public final class AssessTaskAction extends DefaultPopupAction implements OrderedPopupAction {
    private final IdDt communicationId;
    private final RequestType requestType;
    private final DialogService dialogService;
    private final ValueSetService valueSetService;
    private final ResourceManager resourceManager;
    private final ConceptMapService conceptMapService;
    private final CitizenSwitcherService citizenSwitcherService;
    private final String taskOrganizationId;
    /**
     * Used only to get the citizen reference to switch to; the communication data comes from the
     * separate IncomingCommunicationTaskModel argument.
     */
    private final AbstractSimpleTaskModel abstractSimpleTaskViewModel;

    public AssessTaskAction(AbstractSimpleTaskModel abstractSimpleTaskViewModel,
                            String actionText,
                            IncomingCommunicationTaskModel incomingCommunicationTask,
                            ValueSetService valueSetService,
                            ConceptMapService conceptMapService,
                            DialogService dialogService,
                            ResourceManager resourceManager,
                            CitizenSwitcherService citizenSwitcherService) {
        super(actionText);
        this.communicationId = incomingCommunicationTask.getCommunicationId();
        this.requestType = TaskIncomingCommunication.getRequestTypeForCommunication(incomingCommunicationTask.getGenericCommunicationType());
        // Null when the task has no managing organization; otherwise only the id part of the
        // organization's id is kept and passed to the request screen.
        this.taskOrganizationId = incomingCommunicationTask.getManagingOrganization() != null ? incomingCommunicationTask.getManagingOrganization().getId().getIdPart() : null;
        this.dialogService = dialogService;
        this.valueSetService = valueSetService;
        this.resourceManager = resourceManager;
        this.conceptMapService = conceptMapService;
        this.citizenSwitcherService = citizenSwitcherService;
        this.abstractSimpleTaskViewModel = abstractSimpleTaskViewModel;
    }

    @Override
    public void execute() {
        // Only rehabilitation requests need the mapping check; other request types go straight to
        // navigation.
        if (RequestType.REHABILITATION.equals(requestType)
                && !isRehabilitationCodeValid()) {
            // Returning here means no request screen is opened when the mapping is missing.
            dialogService.showError(resourceManager.getResource("error_in_configuration_text"), resourceManager.getResource("error_in_configuration_title"));
            return;
        }


        CreateCommunicationRequestNavigationParameter navigationParameter = new CreateCommunicationRequestNavigationParameter(communicationId, requestType, taskOrganizationId);
        navigationParameter.setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT);

        // Gives the citizen reference, the REQUEST target and the parameter to the switcher
        // service in one call, so the request screen is opened for the task's citizen.
        citizenSwitcherService.switchToDifferentCitizen(abstractSimpleTaskViewModel.getCitizen().getReference(), new NavigationTarget(NavigationNameValue.REQUEST), navigationParameter);
    }

    /**
     * Loads the CuraCaseTypes value set, then asks the WorkflowCaseTypeToCaseTypeMap concept map
     * for the entry matching REHABILITATION_WORKFLOW within it. The result is valid when a code
     * can be read from that entry.
     */
    private boolean isRehabilitationCodeValid() {
        String code;
        try {
            ValueSet curaCaseTypesValueSet = valueSetService.getValueSetByDefinition(CuraCaseTypes.class);
            code = FHIRResourceHelper.getCodeOrNull(conceptMapService.lookupMappingValue(WorkflowCaseTypeToCaseTypeMap.class, WorkflowCaseTypesValueSet.REHABILITATION_WORKFLOW, curaCaseTypesValueSet));
            return code != null;

        } catch (ServiceException exception) {
            // A service failure does not count as an invalid mapping: it is rethrown unchecked, so
            // execute() ends with an exception instead of the configuration error dialog.
            throw new IllegalStateException("Error upon looking for rehabilitation code", exception);
        }
    }

    @Override
    public Integer sortNumber() {
        // The position among popup actions is the ASSESS constant's ordinal in
        // TaskPopupActionsOrder, so reordering that enum moves this action.
        return TaskPopupActionsOrder.ASSESS.ordinal();
    }
}
