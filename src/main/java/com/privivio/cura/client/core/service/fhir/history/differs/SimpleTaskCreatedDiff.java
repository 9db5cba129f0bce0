/*
 * Builds the history record for a task's first version, listing its initial values as changes
 * whose old value is always empty. An OBJECT_CREATION marker comes first. Status, owner name,
 * organization name, role and priority follow and are always present. Deadline, warning offset and
 * description are added only when set. Enum fields become resource keys with the same null
 * defaults the differ uses, so both kinds of record resolve through the same texts.
 */
package com.privivio.cura.client.core.service.fhir.history.differs;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.history.dto.ChangeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleTaskCreatedDiff extends SimpleTaskDiff {

    public SimpleTaskCreatedDiff(final CuraSimpleTask task, final CuraOrganization managingOrganization, final CuraPractitioner owner,
            final SimpleDateFormat dateFormat, final ResourceManager resourceManager) {
        // There is no previous version, so the task is passed up as the only version.
        super(task, null);

        // Set creation changes
        final String practitionerName = owner == null ? "" : new Practitioner(owner).getName();
        final String organizationName = managingOrganization == null ? "" : managingOrganization.getName();
        final String roleResourceKey = "USER.ROLE." + (task.getUserRole() == null ? "RELEVANT_FOR_ALL" : task.getUserRole().name());
        final String statusResourceKey = "TASK.STATUS." + (task.getStatus() == null ? "EMPTY" : task.getStatus().name());
        // Priority here uses the TASK.PRIORITY prefix, matching the differ;
        // a null priority maps to URGENT in both.
        final String priorityResourceKey = "TASK.PRIORITY." + (task.getPriority() == null ? "URGENT" : task.getPriority().name());

        // Wrapped in an ArrayList because Arrays.asList has a fixed size and the optional fields
        // below are appended.
        final List<ChangeDTO> changes = new ArrayList<>(Arrays.asList(new ChangeDTO(ChangeDTO.ChangeType.OBJECT_CREATION, "", ""),
                new ChangeDTO(ChangeDTO.ChangeType.STATUS, statusResourceKey, ""),
                new ChangeDTO(ChangeDTO.ChangeType.PRACTITIONER, practitionerName, ""),
                new ChangeDTO(ChangeDTO.ChangeType.ORGANIZATION, organizationName, ""),
                new ChangeDTO(ChangeDTO.ChangeType.ROLE, roleResourceKey, ""),
                new ChangeDTO(ChangeDTO.ChangeType.PRIORITY, priorityResourceKey, "")));

        // Unset optional fields are left out entirely rather than shown as empty text.
        if (task.getDeadline() != null) {
            changes.add(new ChangeDTO(ChangeDTO.ChangeType.DEADLINE, dateFormat.format(task.getDeadline()), ""));
        }

        if (task.getWarningOffset() != null) {
            final String warningOffsetText = task.getWarningOffset().toString()
                    + " "
                    + resourceManager.getResource("task_history_change_days");
            changes.add(new ChangeDTO(ChangeDTO.ChangeType.WARNING_OFFSET, warningOffsetText, ""));
        }

        if (task.getDescription() != null) {
            changes.add(new ChangeDTO(ChangeDTO.ChangeType.DESCRIPTION, task.getDescription(), ""));
        }

        super.setChanges(changes);
        super.setPrevioutVersion(null);
        // Stamped with the creation timestamp, whereas difference records use the update
        // timestamp.
        super.setChangedBy(task.getClientCreateOrServerCreateTimestamp());
    }

}
