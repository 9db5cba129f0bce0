/*
 * Gives a mutable model over one medication reorder list, where every getter and setter reads or
 * writes the wrapped list directly. Changes made here are therefore seen by anyone holding the
 * same list object, including callers of getReorderList. The two entry-based methods walk the list
 * entries. One collects the ids of the referenced reorders, and the other resolves each entry to
 * its reorder resource.
 */
package com.privivio.cura.client.core.domain.prescription;

import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorderList;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.DeliveryPriorityValueSet;
import com.privivio.cura.services.api.valuesets.MedicationReorderStatusValueSet;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class MedicationReorderListModel implements Serializable {

    /**
     * The wrapped list, which MedicationReorderMapper also edits in place by adding entries and by
     * stopping or reactivating their reorders.
     */
    private CuraMedicationReorderList reorderList;

    public MedicationReorderListModel(CuraMedicationReorderList medicationReorderList) {
        this.reorderList = medicationReorderList;
    }

    public MedicationReorderStatusValueSet getOrderStatus() {
        return reorderList.getOrderStatus();
    }

    public void setOrderStatus(MedicationReorderStatusValueSet orderStatus) {
        reorderList.setOrderStatus(orderStatus);
    }

    public CuraMedicationReorderList getReorderList() {
        return reorderList;
    }

    /**
     * The pharmacy note is stored in the list's general note field, so the two are the same value.
     */
    public String getPharmacyNote() {
        return reorderList.getNote();
    }

    public void setPharmacyNote(String pharmacyNote) {
        reorderList.setNote(pharmacyNote);
    }

    public void setStatus(ListStatusEnum newStatus) {
        reorderList.setStatus(newStatus);
    }

    public void setMode(ListModeEnum newStatus) {
        reorderList.setMode(newStatus);
    }

    public DeliveryPriorityValueSet getDeliveryMethod() {
        return reorderList.getDeliveryMethod();
    }

    public void setDeliveryMethod(DeliveryPriorityValueSet deliveryMethod) {
        reorderList.setDeliveryMethod(deliveryMethod);
    }

    public CuraAddress getDeliveryAddress() {
        return reorderList.getDeliveryAddress();
    }

    public void setDeliveryAddress(CuraAddress deliveryAddress) {
        reorderList.setDeliveryAddress(deliveryAddress);
    }

    public Reference<CuraExternalOrganization> getPharmacy() {
        return reorderList.getPharmacy();
    }

    public void setPharmacy(Reference<CuraExternalOrganization> pharmacy) {
        reorderList.setPharmacy(pharmacy);
    }

    public Date getOrderDateTime() {
        return reorderList.getOrderDateTime();
    }

    public void setOrderDateTime(Date now) {
        reorderList.setOrderDateTime(now);
    }

    /**
     * Builds a fresh set on each call from the id part of each entry's item; duplicate ids
     * collapse, and changing the returned set does not touch the list.
     */
    public Set<String> getAlreadySentReorders() {
        Set<String> sentMedicationReorders = new HashSet<>();
        for (CuraMedicationReorderList.Entry entry : reorderList.getEntries()) {
            sentMedicationReorders.add(entry.getItem().getId().getIdPart());
        }
        return sentMedicationReorders;
    }

    /**
     * Resolves each entry's reference to a CuraMedicationReorder, giving one element per entry in
     * entry order.
     */
    public List<CuraMedicationReorder> getCuraMedicationReorders() {
        return reorderList.getEntries()
                .stream()
                .map(entry -> (CuraMedicationReorder) entry.getItem().getResource(CuraMedicationReorder.class))
                .collect(Collectors.toList());
    }

    /**
     * Returns the list's own date, which mapNewMedicationReorderListFromFHIR sets to the creation
     * time; the order date is kept separately through setOrderDateTime.
     */
    public Date getCreateDate() {
        return reorderList.getDate();
    }

}
