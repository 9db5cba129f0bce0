package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

/**
 * The {@code ITask} defines common methods that all tasks should share, no matter the backing FHIR resource or domain model class.
 */
public interface ITask extends Serializable {

    /**
     * Determines if the task is assigned to the supplied practitioner.
     * 
     * @param practitionerReference is the reference of the Practitioner to test.
     * 
     * @return true if the supplied practitioner is assigned to this task.
     */
    boolean isAssignedTo(Reference<CuraPractitioner> practitionerReference);

    /**
     * Checks whether the task relates to the supplied organization.
     *
     * @param loginOrganization is the organization to check against.
     * @return true if the task relates to the provided organization.
     */
    boolean isInformativeTask(Reference<CuraOrganization> loginOrganization);

    /**
     * Retrieves the id of the backing Task resource.
     * 
     * @return a reference to the FHIR resource.
     */
    IdDt getId();

    /**
     * Whether the task should be flagged as important; each implementation decides its own rule.
     */
    boolean isImportantTask();

}
