package com.privivio.cura.client.component.request.waits;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.WaitingPeriodDTO;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Groups the waiting periods placed on one FHIRId.
 */
@SuppressWarnings("JavaDoc")
public class WaitPeriodOverviewUIModel implements Serializable {
    /**
     * The id the waiting periods are placed on
     */
    private final FHIRId placedOn;

    /**
     * The waiting periods placed on {@link #placedOn}
     */
    private List<WaitPeriodOverviewItemUIModel> waitingPeriods;

    /**
     * The list is stored as given, not copied. Later changes made by the caller show up in this
     * model.
     */
    private WaitPeriodOverviewUIModel(FHIRId placedOn, List<WaitPeriodOverviewItemUIModel> models) {
        this.placedOn = placedOn;
        this.waitingPeriods = models;
    }

    /**
     * Keeps the order of the input DTOs. A null list throws NullPointerException, and an empty
     * list produces a model with no periods.
     */
    public static WaitPeriodOverviewUIModel makeFromDTOs(FHIRId placedOn, List<WaitingPeriodDTO> waitingPeriodDTOS) {
        final List<WaitPeriodOverviewItemUIModel> models = waitingPeriodDTOS.stream()
                .map(WaitPeriodOverviewItemUIModel::new)
                .collect(Collectors.toList());

        return new WaitPeriodOverviewUIModel(placedOn, models);
    }

    @Deprecated
    public static WaitPeriodOverviewUIModel makeFromFhirWrappers(FHIRId id, List<CuraWaitingPeriod> waitingPeriods) {
        final List<WaitPeriodOverviewItemUIModel> models = waitingPeriods.stream()
                .map(WaitingPeriodDTO::map) // First we map from Fhir to our DTO representation
                .map(WaitPeriodOverviewItemUIModel::new) // Now that we have the DTOs, we can map to UI Models
                .collect(Collectors.toList());

        return new WaitPeriodOverviewUIModel(id, models);
    }

    /**
     * Returns the UI Models as a list.
     *
     * @return List of UI Models
     */
    public List<WaitPeriodOverviewItemUIModel> getWaitingPeriods() {
        // Returns the stored list itself, so changes made through it alter this model.
        return this.waitingPeriods;
    }

    /**
     * Sets the UI Models
     * @param waitingPeriods the UI Models
     */
    public void setWaitingPeriods(List<WaitPeriodOverviewItemUIModel> waitingPeriods) {
        this.waitingPeriods = waitingPeriods;
    }

    public FHIRId getPlacedOn() {
        return placedOn;
    }

    /**
     * Builds a new list on every call, but the DTOs in it are the same objects the items wrap.
     */
    public List<WaitingPeriodDTO> getWaitingPeriodsDTOs() {
        return this.waitingPeriods.stream()
                .map(WaitPeriodOverviewItemUIModel::getWaitingPeriodDTO)
                .collect(Collectors.toList());
    }

    /**
     * Returns the UI Models as FHIR wrappers
     * @return List of UI Models as FHIR wrappers
     */
    @Deprecated
    public List<CuraWaitingPeriod> getWaitingPeriodsFhir() {
        // Builds new CuraWaitingPeriod objects on every call, taking the reason coding and the
        // start and end dates from each item.
        return this.waitingPeriods.stream()
                .map(m ->
                        new CuraWaitingPeriod()
                                .setReason(m.getWaitingPeriodDTO().waitReason.getCoding())
                                .setPeriod(new Period(m.getStart(), m.getEnd())))
                .collect(Collectors.toList());
    }
}
