/*
 * Builds new task resources. Citizen tasks come from SimpleTaskFactory with a type, citizen and
 * managing organization, and a requester is then chained on; organizational tasks are constructed
 * directly with status READY. The requester depends on the method: an external organization, a
 * practitioner, or, for the two housing-offer tasks, the managing organization itself. The
 * housing-offer tasks also take the housing stay as their subject. All methods are static.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.task.SimpleTaskFactory;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

/**
 * Creates tasks using {@link SimpleTaskFactory}
 */
public class TaskFactory {

    /**
     * Create a citizen task from an external organization
     */
    public static CuraSimpleTask createCitizenTaskFromExternal(TaskType taskType, Reference<CuraExternalOrganization> externalRequester, Reference<CuraCitizen> citizen, Reference<CuraOrganization> managingOrganizationReference) {
        // Here the managing organization is only the owner of the task, and the external
        // organization becomes its requester.
        return SimpleTaskFactory.createTask(taskType,citizen,managingOrganizationReference).setRequesterAsExternalOrganization(externalRequester);
    }

    /**
     * Create a citizen task from a system user
     */
    public static CuraSimpleTask createCitizenTaskFromPractitioner(TaskType taskType, Reference<CuraPractitioner> userReference, Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> managingOrganizationReference) {
        return SimpleTaskFactory.createTask(taskType,citizenReference,managingOrganizationReference).setRequesterAsPractitioner(userReference);
    }

    /**
     * Create a {@link TaskType#HOUSING_OFFER_WITHDRAWN} SimpleTask
     */
	public static CuraSimpleTask createHousingOfferWithdrawnTask(Reference<CuraCitizen> citizen, Reference<CuraOrganization> managingOrganization, Reference<CuraHousingStay> housingStay) {
		// Here the managing organization fills two roles, owning the task and also being its
		// requester.
		CuraSimpleTask simpleTask = SimpleTaskFactory.createTask(TaskType.HOUSING_OFFER_WITHDRAWN, citizen, managingOrganization)
		.setRequesterAsOrganization(managingOrganization);
		
		// The subject is set after creation because createTask takes only the type, citizen and
		// organization. This method and the next differ only in their TaskType.
		simpleTask.setSubject(housingStay);
		return simpleTask;
	}
	
	/**
	 * Create a {@link TaskType#HOUSING_OFFER_ACCEPTED_BY_ANOTHER} SimpleTask
	 */
	public static CuraSimpleTask createHousingOfferPrioritizationTask(Reference<CuraCitizen> citizen, Reference<CuraOrganization> managingOrganization, Reference<CuraHousingStay> housingStay) {
		CuraSimpleTask simpleTask = SimpleTaskFactory.createTask(TaskType.HOUSING_OFFER_ACCEPTED_BY_ANOTHER, citizen, managingOrganization)
		.setRequesterAsOrganization(managingOrganization);
		
		simpleTask.setSubject(housingStay);
		return simpleTask;
	}

    /**
     * Create an organizational task from a system user
     */
    public static CuraOrganizationalTask createOrganizationalTaskFromPractitioner(Reference<CuraPractitioner> userReference) {
        // Unlike the citizen tasks, no citizen or managing organization is set here, only status
        // and requester.
        return createOrganizationalTask().setRequester(userReference);
    }
    
    private static CuraOrganizationalTask createOrganizationalTask() {
        // Every organizational task starts in READY status before any requester is set.
        return new CuraOrganizationalTask().setStatus(TaskStatus.READY);
    }
}
