/*
 * Turns a task's version history into a list of readable change records. diff first gathers the
 * organization and owner references of every version, fetches them in two batched reads and
 * indexes them by id part. It then walks the versions pairwise, comparing each with the last
 * version that produced changes. Per-field helpers append a change holding new and old text,
 * either resource keys or formatted values. A creation record for the last list entry always ends
 * the result.
 */
package com.privivio.cura.client.core.service.fhir.history.differs;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.history.Diff;
import com.privivio.cura.client.core.service.fhir.history.Differ;
import com.privivio.cura.client.core.service.fhir.history.dto.ChangeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

import javax.inject.Inject;

public class SimpleTaskDiffer implements Differ<CuraSimpleTask> {

    /**
     * Day-month-year pattern with a fixed US locale; shared by every comparison and handed to the
     * creation record, so deadlines read the same in both.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    private final FhirServiceWrapper fhirServiceWrapper;
    private final ResourceManager resourceManager;

    @Inject
    public SimpleTaskDiffer(final FhirServiceWrapper fhirServiceWrapper, final ResourceManager resourceManager) {
        super();
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.resourceManager = resourceManager;
    }

    @Override
    public List<Diff<CuraSimpleTask>> diff(final List<CuraSimpleTask> taskHistory) throws ServiceException {
        final Map<String, CuraOrganization> organizationMap = new HashMap<>();
        final Map<String, CuraPractitioner> practitionerMap = new HashMap<>();

        // Sets, so a reference shared by many versions is fetched only once.
        final Set<IdDt> organizationIds = new HashSet<>();
        final Set<IdDt> practitionerIds = new HashSet<>();

        for (final CuraSimpleTask task : taskHistory) {
            if (!task.getManagingOrganization().isEmpty()) {
                organizationIds.add(task.getManagingOrganization().getId());
            }

            if (!task.getOwner().isEmpty()) {
                practitionerIds.add(task.getOwner().getId());
            }
        }

        // Keyed by id part, which is exactly how every lookup below reads them back.
        for (final CuraOrganization organization : fhirServiceWrapper.readWithIds(CuraOrganization.class, organizationIds)) {
            organizationMap.put(organization.getId().getIdPart(), organization);
        }

        for (final CuraPractitioner practitioner : fhirServiceWrapper.readWithIds(CuraPractitioner.class, practitionerIds)) {
            practitionerMap.put(practitioner.getId().getIdPart(), practitioner);
        }

        final List<Diff<CuraSimpleTask>> diffs = new ArrayList<>();

        // History is ordered newest first; the last entry is the created version
        final Iterator<CuraSimpleTask> iter = taskHistory.iterator();
        CuraSimpleTask compareTo = iter.next();

        // Trace with versions [v3, v2, v1]: v3 is compared with v2; if that yields changes,
        // compareTo becomes v2 and v2 is compared with v1. If it yields nothing, v2 is dropped and
        // v3 is compared with v1, so an unchanged save never produces an empty record.
        while (iter.hasNext()) {
            final CuraSimpleTask nextTask = iter.next();
            // The newer version goes first and lands in the helper's first parameter, which
            // supplies the new values.
            final Diff<CuraSimpleTask> diff = diff(compareTo, nextTask, organizationMap, practitionerMap);

            if (diff != null) {
                diffs.add(diff);
                compareTo = nextTask;
            }
        }

        // The last list entry is the oldest version; it is reported whole rather than as a
        // difference. A lookup that finds nothing passes null, which the creation record shows as
        // an empty name.
        final CuraSimpleTask createdObject = taskHistory.get(taskHistory.size() - 1);

        diffs.add(new SimpleTaskCreatedDiff(createdObject, organizationMap.get(createdObject.getManagingOrganization().getId().getIdPart()),
                practitionerMap.get(createdObject.getOwner().getId().getIdPart()), dateFormat, resourceManager));
        return diffs;
    }

    /**
     * Runs the field checks in a fixed order, so changes inside one record appear as status,
     * priority, owner, organization, role, deadline, warning offset, description. Returns null
     * rather than an empty record when nothing differs, and the caller relies on that to skip
     * versions.
     */
    private Diff<CuraSimpleTask> diff(final CuraSimpleTask nextTask, final CuraSimpleTask compareTo,
            final Map<String, CuraOrganization> organizationMap, final Map<String, CuraPractitioner> practitionerMap) throws ServiceException {

        final SimpleTaskDiff diff = new SimpleTaskDiff(nextTask, compareTo);

        addStatusDiff(diff, nextTask, compareTo);
        addPriorityDiff(diff, nextTask, compareTo);
        addOwnerDiff(diff, nextTask, compareTo, practitionerMap);
        addOrganizationDiff(diff, nextTask, compareTo, organizationMap);
        addRoleDiff(diff, nextTask, compareTo);
        addChangeIfDifferentNullSafe(diff, ChangeDTO.ChangeType.DEADLINE, nextTask.getDeadline(), compareTo.getDeadline(), dateFormat::format);
        addChangeIfDifferentNullSafe(diff, ChangeDTO.ChangeType.WARNING_OFFSET, nextTask.getWarningOffset(), compareTo.getWarningOffset(),
                (warningOffset) -> warningOffset.toString() + " " + resourceManager.getResource("task_history_change_days"));
        addChangeIfDifferentNullSafe(diff, ChangeDTO.ChangeType.DESCRIPTION, nextTask.getDescription(), compareTo.getDescription(), (description) -> description);

        if (!diff.getChanges().isEmpty()) {
            // The record is stamped with the update timestamp of the newer version.
            diff.setChangedBy(nextTask.getClientUpdateOrServerUpdatedTimestamp());
            return diff;
        }

        return null;
    }

    private void addRoleDiff(final SimpleTaskDiff diff, final CuraSimpleTask nextTask, final CuraSimpleTask compareTo) {
        // Enum identity comparison; null is rendered as RELEVANT_FOR_ALL, the same default the
        // creation record uses.
        if (nextTask.getUserRole() != compareTo.getUserRole()) {
            final String nextRoleResourceKey = "USER.ROLE." + (nextTask.getUserRole() == null ? "RELEVANT_FOR_ALL" : nextTask.getUserRole().name());
            final String compareToRoleResourceKey = "USER.ROLE." + (compareTo.getUserRole() == null ? "RELEVANT_FOR_ALL" : compareTo.getUserRole().name());
            diff.addChange(ChangeDTO.ChangeType.ROLE, nextRoleResourceKey, compareToRoleResourceKey);
        }
    }

    private void addOwnerDiff(final SimpleTaskDiff diff, final CuraSimpleTask nextTask, final CuraSimpleTask compareTo,
            final Map<String, CuraPractitioner> practitionerMap) {
        // Names come from the prefetched map; an empty reference on either side shows as an empty
        // string, so assigning an owner to an unowned task gives old value "".
        if (!FHIRResourceHelper.isSameReference(nextTask.getOwner(), compareTo.getOwner())) {
            final String nextOwnerName = nextTask.getOwner().isEmpty() ? ""
                    : new Practitioner(practitionerMap.get(nextTask.getOwner().getId().getIdPart())).getName();
            final String compareToOwnerName = compareTo.getOwner().isEmpty() ? ""
                    : new Practitioner(practitionerMap.get(compareTo.getOwner().getId().getIdPart())).getName();
            diff.addChange(ChangeDTO.ChangeType.PRACTITIONER, nextOwnerName, compareToOwnerName);
        }
    }

    private void addOrganizationDiff(final SimpleTaskDiff diff, final CuraSimpleTask nextTask, final CuraSimpleTask compareTo,
            final Map<String, CuraOrganization> organizationMap) {
        // Same pattern as the owner check, but the name is read directly from the organization
        // resource.
        if (!FHIRResourceHelper.isSameReference(nextTask.getManagingOrganization(), compareTo.getManagingOrganization())) {
            final String nextOrganizationName = nextTask.getManagingOrganization().isEmpty() ? ""
                    : organizationMap.get(nextTask.getManagingOrganization().getId().getIdPart()).getName();
            final String compareToOrganizationName = compareTo.getManagingOrganization().isEmpty() ? ""
                    : organizationMap.get(compareTo.getManagingOrganization().getId().getIdPart()).getName();
            diff.addChange(ChangeDTO.ChangeType.ORGANIZATION, nextOrganizationName, compareToOrganizationName);
        }
    }

    private void addPriorityDiff(final SimpleTaskDiff diff, final CuraSimpleTask nextTask, final CuraSimpleTask compareTo) {
        // Null is shown as URGENT, so a move between null and URGENT is still recorded, with
        // TASK.PRIORITY.URGENT on both sides.
        if (nextTask.getPriority() != compareTo.getPriority()) {
            final String nextPriorityResourceKey = nextTask.getPriority() == null ? "URGENT" : nextTask.getPriority().name();
            final String compareToPriorityResourceKey = compareTo.getPriority() == null ? "URGENT" : compareTo.getPriority().name();
            diff.addChange(ChangeDTO.ChangeType.PRIORITY, "TASK.PRIORITY." + nextPriorityResourceKey, "TASK.PRIORITY." + compareToPriorityResourceKey);
        }
    }

    private void addStatusDiff(final SimpleTaskDiff diff, final CuraSimpleTask nextTask, final CuraSimpleTask compareTo) {
        // A null status is shown as TASK.STATUS.EMPTY.
        if (nextTask.getStatus() != compareTo.getStatus()) {
            final String nextStatusResourceKey = nextTask.getStatus() == null ? "EMPTY" : nextTask.getStatus().name();
            final String compareToStatusResourceKey = compareTo.getStatus() == null ? "EMPTY" : compareTo.getStatus().name();
            diff.addChange(ChangeDTO.ChangeType.STATUS, "TASK.STATUS." + nextStatusResourceKey, "TASK.STATUS." + compareToStatusResourceKey);
        }
    }

    /**
     * Objects.equals treats two nulls as equal, so nothing is added then. The formatter runs only
     * on non-null values and a null side becomes "". Example: a warning offset going from null to
     * 3 gives new value "3 " plus the looked-up days text and old value "".
     */
    private <T> void addChangeIfDifferentNullSafe(final SimpleTaskDiff result, final ChangeDTO.ChangeType changeType, final T value, final T comparingTo,
            final Function<T, String> funciton) {
        if (!Objects.equals(value, comparingTo)) {
            result.addChange(changeType,
                    value != null ? funciton.apply(value) : "",
                    comparingTo != null ? funciton.apply(comparingTo) : "");
        }
    }

}
