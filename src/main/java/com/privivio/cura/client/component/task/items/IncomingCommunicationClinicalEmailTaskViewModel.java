/*
 * Shows a clinical email variant of an incoming communication task. It adds no state or behaviour
 * of its own: the constructor only forwards the task model, services, list type and grouping to
 * IncomingCommunicationTaskViewModel, which holds all the logic. Behaviour for this email type
 * therefore changes only through the parent class or the model passed in.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.task.items.models.IncomingCommunicationClinicalEmailTaskModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.rehabilitationplan.RehabilitationPlanService;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

/**
 * The type parameter ties the parent's model type to IncomingCommunicationClinicalEmailTaskModel,
 * so parent methods that return or use the model see this specific type.
 */
public class IncomingCommunicationClinicalEmailTaskViewModel extends IncomingCommunicationTaskViewModel<IncomingCommunicationClinicalEmailTaskModel> {

    /**
     * The list type and grouping describe the overview list that shows this item and are forwarded
     * unchanged to the parent.
     */
    public IncomingCommunicationClinicalEmailTaskViewModel(NavigationService navigationService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
                                                           ResourceManager resourceManager, TaskService taskService, UserContext userContext, CuraBus bus, DialogService dialogService, AsyncExecutor asyncExecutor,
                                                           IncomingCommunicationClinicalEmailTaskModel model, OrganizationService organizationService, CitizenService citizenService,
                                                           UserRoleService userRoleService, ValueSetService valueSetService, ConceptMapService conceptMapService,
                                                           UserAuthorizer authorizer, RehabilitationPlanService rehabilitationPlanService, TaskOverviewListType type, DefaultOverviewListGrouping grouping) {
        // The super call lists the authorizer before the value set and concept map services, which
        // differs from this constructor's parameter order; a change to either signature must keep
        // these arguments matched by type.
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, bus, dialogService, asyncExecutor, model, organizationService, citizenService, userRoleService, authorizer,valueSetService,conceptMapService,rehabilitationPlanService,type,grouping);
    }
}
