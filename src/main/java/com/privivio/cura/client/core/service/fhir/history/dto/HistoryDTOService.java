/*
 * Loads a resource's version history and converts each diff into a DiffDTO. It first gathers every
 * non-null author timestamp across all diffs. The resources related to all of them are then
 * fetched in one call to the timestamp service. Each diff is then mapped against that shared
 * container. The result keeps the order and the count of the history's diffs.
 */
package com.privivio.cura.client.core.service.fhir.history.dto;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.history.Diff;
import com.privivio.cura.client.core.service.fhir.history.History;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.fhir.model.timestamp.TimestampRelatedResourcesContainer;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Returns a DTO of changes
 */
public class HistoryDTOService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final HistoryService historyService;
    private final TimestampService timestampService;

    @Inject
    public HistoryDTOService(FhirServiceWrapper fhirServiceWrapper, HistoryService historyService, TimestampService timestampService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.historyService = historyService;
        this.timestampService = timestampService;
    }

    /**
     * Takes two passes over the diffs because the container must be complete before any diff is
     * mapped. A ServiceException from either lookup propagates and no list is returned.
     */
    public <T extends FhirWrapper> List<DiffDTO<T>> getHistory(Class<T> type, IdDt id) throws ServiceException {
        History<T> history = historyService.getHistory(type, id);

        List<CuraTimestampExtensionWrapper> timestamps = new ArrayList<>();

        for(Diff<T> diff : history.getHistory()) {
            if(diff.getChangedBy() != null) {
                timestamps.add(diff.getChangedBy());
            }
        }

        // Runs even when no diff has an author, in which case the list passed is empty.
        TimestampRelatedResourcesContainer timestampRelatedResourceContainer = timestampService.getTimestampRelatedResources(timestamps);
        List<DiffDTO<T>> changes = new ArrayList<>();
        for(Diff<T> diff : history.getHistory()) {
            // A diff without an author still yields a DTO, with changedBy left null.
            DiffDTO<T> dto = DiffDTO.map(diff.getChanges(), diff.getChangedBy(), timestampRelatedResourceContainer);
            changes.add(dto);
        }
        return changes;
    }

}
