/*
 * Models one period of medication dispensing for a citizen. It joins a stored period-list resource
 * with the orders and dispenses that fall in it, plus the practitioner who left it unfinished.
 * Either buildExisting wraps a loaded resource, or buildNew creates a CURRENT list with a start
 * and end date. Callers use the change queries to decide what needs saving; these queries depend
 * on the unfinished state. markAsDeleted retires the list and stops every dispense it holds.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MedicationDispensePeriod implements Serializable, UnfinishedDocumentationModel {
    /**
     * Order states that count as changes for a period that is not unfinished.
     */
    private static final Set<MedicationOrderWithDispensesState> CHANGED_STATES = Collections.unmodifiableSet(EnumSet.of(
            MedicationOrderWithDispensesState.CHANGED,
            MedicationOrderWithDispensesState.DISCONTINUED, MedicationOrderWithDispensesState.NEW));


    /**
     * Order states that count as changes while the period is unfinished; NEW is left out here.
     */
    private static final Set<MedicationOrderWithDispensesState> PINNED_CHANGED_STATES = Collections.unmodifiableSet(EnumSet.of(
            MedicationOrderWithDispensesState.CHANGED,
            MedicationOrderWithDispensesState.DISCONTINUED));

    /**
     * Owned by this period and filled only by copying entries in, so later changes to the caller's
     * list do not reach it.
     */
    private final List<MedicationOrderWithDispenses> ordersWithDispenses = new ArrayList<>();
    private final CuraMedicationDispensePeriodList resource;
    private final boolean existingPeriod;
    private Practitioner unfinishedBy;

    /**
     * Copies the given orders into the internal list through setOrdersWithDispenses; a null list
     * throws NullPointerException in the loop.
     */
    private MedicationDispensePeriod(CuraMedicationDispensePeriodList curaMedicationDispensePeriod, List<MedicationOrderWithDispenses> ordersWithDispenses, boolean existingPeriod, Practitioner unfinishedBy) {
        this.resource = curaMedicationDispensePeriod;
        this.existingPeriod = existingPeriod;
        this.unfinishedBy = unfinishedBy;

        setOrdersWithDispenses(ordersWithDispenses);
    }

    public static MedicationDispensePeriod buildExisting(CuraMedicationDispensePeriodList curaMedicationDispensePeriod, List<MedicationOrderWithDispenses> curaMedicationDispenses, Practitioner unfinishedBy) {
        return new MedicationDispensePeriod(curaMedicationDispensePeriod, curaMedicationDispenses, true, unfinishedBy);
    }

    /**
     * The new resource gets its period, citizen and CURRENT status; existingPeriod is false and no
     * practitioner is recorded as having left it unfinished.
     */
    public static MedicationDispensePeriod buildNew(Reference<CuraCitizen> citizenReference, Date startDate, Date endDate, List<MedicationOrderWithDispenses> ordersWithDispenses) {
        CuraMedicationDispensePeriodList list = new CuraMedicationDispensePeriodList();
        MedicationDispensePeriod period = new MedicationDispensePeriod(list, ordersWithDispenses, false, null);
        period.setPeriod(startDate, endDate);
        list.setCitizen(citizenReference);
        list.setStatus(ListStatusEnum.CURRENT);

        return period;
    }

    /**
     * A read-only view of the live list; additions must go through addOrderWithDispenses or
     * setOrdersWithDispenses.
     */
    public List<MedicationOrderWithDispenses> getOrdersWithDispenses() {
        return Collections.unmodifiableList(this.ordersWithDispenses);
    }

    public boolean isExistingPeriod() {
        return existingPeriod;
    }

    /**
     * Stops at the first order that reports an error; an empty period returns false.
     */
    public boolean containsMedicationOrderWithError() {
        for (MedicationOrderWithDispenses dispenses : getOrdersWithDispenses()) {
            if (dispenses.containsError()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Wraps the resource's period in a fresh PeriodModel on every call.
     */
    public PeriodModel getPeriod() {
        return new PeriodModel(this.resource.getPeriod());
    }

    /**
     * Chooses the set of change states by the unfinished flag. A period whose only order is NEW
     * therefore has changed orders when finished, but none while unfinished.
     */
    private Set<MedicationOrderWithDispensesState> getChangedStates() {
        if (isUnfinished()) {
            return PINNED_CHANGED_STATES;
        } else {
            return CHANGED_STATES;
        }
    }

    public boolean hasChangedOrders() {
        return hasAnyOrderWithStates(getChangedStates());
    }

    /**
     * Returns false as soon as a structured or dosage-dispensed order is in a change state. It
     * returns true only if at least one non-structured order is. Example, for orders
     * [non-structured CHANGED, structured NEW]: a finished period counts NEW as a change and gets
     * false, while an unfinished period ignores NEW and gets true.
     */
    public boolean onlyHasChangedOrdersForNonStructuredDispenses() {
        boolean result = false;

        for (MedicationOrderWithDispenses dispenses : getOrdersWithDispenses()) {
            if (!isNonStructuredDispense(dispenses) && getChangedStates().contains(dispenses.getState())) {
                return false;
            }

            if (isNonStructuredDispense(dispenses) && getChangedStates().contains(dispenses.getState())) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Non-structured here needs both conditions: the order is not structured and its dosage is not
     * dispensed.
     */
    private boolean isNonStructuredDispense(MedicationOrderWithDispenses medicationOrderWithDispenses) {
        return !medicationOrderWithDispenses.isStructured() && !medicationOrderWithDispenses.isDosageDispensed();
    }

    private boolean hasAnyOrderWithStates(Set<MedicationOrderWithDispensesState> states) {
        for (MedicationOrderWithDispenses dispenses : getOrdersWithDispenses()) {
            if (states.contains(dispenses.getState())) {
                return true;
            }
        }

        return false;
    }

    public CuraMedicationDispensePeriodList getResource() {
        return resource;
    }

    public IdDt getId() {
        return resource.getId();
    }

    public Date getPeriodStart() {
        return resource.getPeriod().getStart();
    }

    public Date getPeriodEnd() {
        return resource.getPeriod().getEnd();
    }

    public void setPeriod(Date start, Date end) {
        this.resource.setPeriod(new Period(start, end));
    }

    private void clearOrdersWithDispenses() {
        this.ordersWithDispenses.clear();
    }

    /**
     * The internal list is cleared before copying, so passing this period's own
     * getOrdersWithDispenses view would leave the period empty.
     */
    public void setOrdersWithDispenses(List<MedicationOrderWithDispenses> medicationDispenses) {
        clearOrdersWithDispenses();
        for (MedicationOrderWithDispenses dispenses : medicationDispenses) {
            addOrderWithDispenses(dispenses);
        }
    }

    public void addOrderWithDispenses(MedicationOrderWithDispenses orderWithDispenses) {
        this.ordersWithDispenses.add(orderWithDispenses);
    }

    /**
     * Changes the status on every dispense resource of every order in this period, without
     * touching the period's own list status.
     */
    public void markDispensesWithState(MedicationDispenseState state) {
        for (MedicationOrderWithDispenses medicationOrderWithDispenses : getOrdersWithDispenses()) {
            for (AbstractMedicationDispense dispense : medicationOrderWithDispenses.getDispenses()) {
                dispense.setState(state);
            }
        }
    }

    /**
     * Retiring the list and stopping its dispenses happen together, so the stored period and its
     * dispenses stay consistent when both are saved.
     */
    public void markAsDeleted() {
        getResource().setStatus(ListStatusEnum.RETIRED);

        markDispensesWithState(MedicationDispenseState.STOPPED);
    }

    @Override
    public Practitioner getUnfinishedBy() {
        return this.unfinishedBy;
    }

    @Override
    public void setUnfinishedBy(Practitioner practitioner) {
        this.unfinishedBy = practitioner;
    }

    @Override
    public void setUnfinished(CuraUnfinished curaUnfinished) {
        this.resource.setUnfinished(curaUnfinished);
    }

    /**
     * The resource itself carries the unfinished marker, so it is returned as the
     * SupportsCuraUnfinished holder.
     */
    @Override
    public SupportsCuraUnfinished getUnfinished() {
        return resource;
    }

    @Override
    public boolean isUnfinished() {
        return UnfinishedDocumentation.isUnfinished(resource);
    }

    @Override
    public Date getUnfinishedDate() {
        return getUnfinished().getUnfinished().getDate();
    }
}
