/*
 * Holds one step of a resource's history: the version before the change, the version after it, a
 * timestamp extension for the change, and a list of change records. All of these are plain mutable
 * properties with no logic of their own. Since the class is abstract, the diffs a Differ returns
 * are instances of its subclasses.
 */
package com.privivio.cura.client.core.service.fhir.history;

import com.privivio.cura.client.core.service.fhir.history.dto.ChangeDTO;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class Diff<T extends FhirWrapper> {
    private T previoutVersion;
    private T nextVersion;
    private CuraTimestampExtensionWrapper changedBy;
    /**
     * Starts as an empty list rather than null, so callers can add changes without setting a list
     * first.
     */
    private List<ChangeDTO> changes = new ArrayList<>();

    public List<ChangeDTO> getChanges() {
        return changes;
    }

    public void setChanges(List<ChangeDTO> changes) {
        this.changes = changes;
    }

    public T getPrevioutVersion() {
        return previoutVersion;
    }

    public void setPrevioutVersion(T previoutVersion) {
        this.previoutVersion = previoutVersion;
    }

    public T getNextVersion() {
        return nextVersion;
    }

    public void setNextVersion(T nextVersion) {
        this.nextVersion = nextVersion;
    }

    public CuraTimestampExtensionWrapper getChangedBy() {
        return changedBy;
    }

    public void setChangedBy(CuraTimestampExtensionWrapper changedBy) {
        this.changedBy = changedBy;
    }
}
