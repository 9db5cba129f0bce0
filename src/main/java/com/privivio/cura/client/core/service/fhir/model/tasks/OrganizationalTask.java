/*
 * Task view over an organizational task resource, which can have several owners. Adding an owner
 * sets IN_PROGRESS, and removing the last one sets READY. Handling a task sets COMPLETED, and
 * unhandling it restores READY or IN_PROGRESS depending on whether owners remain. Owner matching
 * compares id parts only, and a task is informative when its organization matches the login
 * organization.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.OrganizationalTaskTemplate;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class OrganizationalTask implements ITask {

    private final CuraOrganizationalTask task;

    public OrganizationalTask(CuraOrganizationalTask task) {
        this.task = task;
    }

    public CuraOrganizationalTask getTask() {
        return task;
    }

    public String getTitle() {
        return getTask().getTitle();
    }

    public void setTitle(String title) {
        getTask().setTitle(title);
    }

    public String getDescription() {
        return getTask().getDescription();
    }

    public void setDescription(String description) {
        getTask().setDescription(description);
    }

    public boolean hasPractitioner(Reference<CuraPractitioner> practitionerReference) {
        // True when any owner's id part equals that of the given reference, which must not be
        // null; this is the same test isAssignedTo uses.
        return task.getOwners().stream().anyMatch(reference -> reference.getId().getIdPart().equals(practitionerReference.getId().getIdPart()));
    }

    public void addPractitioner(Practitioner practitioner) {
        // The status is set first, and no check is made here for an existing owner with the same
        // id.
        this.task.setStatus(TaskStatus.IN_PROGRESS);
        this.task.addOwner(practitioner.getReference());
    }

    public void removePractitioner(Practitioner practitioner) {
        // Rebuilds the owner list without any reference whose id part matches the practitioner's,
        // so repeated entries for that practitioner are all removed.
        this.task.setOwners(this.task.getOwners().stream()
                                              .filter(reference -> !reference.getId().getIdPart().equals(practitioner.getId().getIdPart()))
                                              .collect(Collectors.toList()));
        // Only an empty owner list resets the status to READY; otherwise the status is left
        // unchanged.
        if (this.task.getOwners().isEmpty()) {
            this.task.setStatus(TaskStatus.READY);
        }
    }

    public List<Reference<CuraPractitioner>> getPractitioners() {
        return task.getOwners();
    }

    public String getOwnersString() {

        // Owners whose practitioner resource is not loaded are skipped and never appear in the
        // text; if none are loaded, the result is an empty string.
        List<Reference<CuraPractitioner>> references = task.getOwners().stream().filter(reference -> reference.getResource(CuraPractitioner.class) != null).collect(Collectors.toList());
        if (references.isEmpty()) {
            return "";
        }
        // Each line is the practitioner's name followed by the id part in brackets, for example a
        // name with id 7 gives Name (7). The lines are sorted as strings and joined with the
        // platform line separator.
        return StringUtils.join(references.stream()
                                          .map(reference -> Practitioner.getName(reference.getResource(CuraPractitioner.class)) + " (" + reference.getId().getIdPart() +  ")")
                                          .sorted()
                                          .collect(Collectors.toList()),
                                System.lineSeparator());
    }

    public Reference<OrganizationalTaskTemplate> getTemplateReference() {
        return task.getPartOfTemplate().getTemplateReference();
    }

    public Date getStartDate() {
        return getTask().getStartDate();
    }

    public void setStartDate(Date startDate) {
        getTask().setStartDate(startDate);
    }

    public Date getEndDate() {
        return getTask().getEndDate();
    }

    public void setEndDate(Date endDate) {
        getTask().setEndDate(endDate);
    }

    public Reference<CuraOrganization> getOrganization() {
        return task.getFor();
    }

    public void setOrganization(Reference<CuraOrganization> organization) {
        getTask().setFor(organization);
    }

    public String getOrganizationName() {
        // Reads the display text of the organization reference, not the organization resource, and
        // the reference must be set.
        return getTask().getFor().getDisplay();
    }

    public Date getLastUpdated() {
        return getTask().getLastUpdateTime();
    }

    @Override
    public IdDt getId() {
        return getTask().getId();
    }

    public TaskStatus getStatus() {
        return task.getStatus();
    }

    @Override
    public boolean isInformativeTask(Reference<CuraOrganization> loginOrganization) {
        return getOrganization() != null && (FHIRResourceHelper.isSameReference(loginOrganization, getOrganization()));
    }

    @Override
    public boolean isAssignedTo(Reference<CuraPractitioner> practitionerReference) {
        return task.getOwners().stream().anyMatch(reference -> reference.getId().getIdPart().equals(practitionerReference.getId().getIdPart()));
    }

    /**
     * Passing false reopens the task: READY when no owners remain, and IN_PROGRESS when at least
     * one does.
     */
    public void setTaskStatusHandled(boolean handled) {
        if (handled) {
            this.task.setStatus(TaskStatus.COMPLETED);
        } else {
            this.task.setStatus(task.getOwners().isEmpty() ? TaskStatus.READY : TaskStatus.IN_PROGRESS);
        }
    }

    @Override
    public boolean isImportantTask() {
        return false;
    }

}
