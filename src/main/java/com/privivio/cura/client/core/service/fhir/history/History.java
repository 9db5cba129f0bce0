/*
 * Pairs a current resource with its list of diffs, both as plain settable properties.
 * HistoryService.getHistory fills only the diff list, so the current resource stays null there.
 */
package com.privivio.cura.client.core.service.fhir.history;

import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.List;

public class History<T extends FhirWrapper> {
    private T currentResource;
    private List<Diff<T>> history;

    public List<Diff<T>> getHistory() {
        return history;
    }

    public void setHistory(List<Diff<T>> history) {
        this.history = history;
    }

    public T getCurrentResource() {
        return currentResource;
    }

    public void setCurrentResource(T currentResource) {
        this.currentResource = currentResource;
    }
}
