/*
 * Pairs a locally updated object with the merge outcome reported for it. The user name and the
 * list and simple conflict lists are read from that outcome on each call.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.services.api.outcome.MergeOperationOutcome;

import java.io.Serializable;
import java.util.List;

public class MergeConflicts<TCuraModel> implements Serializable {
    private final MergeOperationOutcome mergeOperationOutcome;
    private final TCuraModel updatedObject;

    /**
     * Neither argument is checked, so a null outcome surfaces as a NullPointerException only when
     * a delegating getter is called. Java serialization of this object also needs both values to
     * be serializable at runtime.
     */
    public MergeConflicts(TCuraModel updatedObject, MergeOperationOutcome mergeOperationOutcome) {
        this.mergeOperationOutcome = mergeOperationOutcome;
        this.updatedObject = updatedObject;
    }

    public String getUserName() {
        return mergeOperationOutcome.getUsername().getValue();
    }

    public List<MergeOperationOutcome.ListMergeConflict> getListMergeConflict() {
        return mergeOperationOutcome.getListMergeConflicts();
    }
    public List<MergeOperationOutcome.SimpleMergeConflict> getSimpleMergeConflicts() {
        return mergeOperationOutcome.getSimpleMergeConflicts();
    }

    public TCuraModel getUpdatedObject() {
        return updatedObject;
    }

    public MergeOperationOutcome getMergeOperationOutcome() {
        return mergeOperationOutcome;
    }

}
