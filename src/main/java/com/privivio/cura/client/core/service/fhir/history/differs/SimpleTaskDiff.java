/*
 * A change record between two task versions; addChange appends one ChangeDTO to the inherited
 * change list, new value before old value, which is how every field check in the differ fills it.
 */
package com.privivio.cura.client.core.service.fhir.history.differs;

import com.privivio.cura.client.core.service.fhir.history.Diff;
import com.privivio.cura.client.core.service.fhir.history.dto.ChangeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class SimpleTaskDiff extends Diff<CuraSimpleTask> {

    public SimpleTaskDiff(final CuraSimpleTask nextVersion, final CuraSimpleTask prevVersion) {
        super.setNextVersion(nextVersion);
        super.setPrevioutVersion(prevVersion);
    }

    public void addChange(final ChangeDTO.ChangeType type, final String newValue, final String oldValue) {
        getChanges().add(new ChangeDTO(type, newValue, oldValue));
    }

}
