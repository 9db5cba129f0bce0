/*
 * Wraps a shopping basket reminder list, whose entries each point at a medication order, and adds,
 * removes or finds orders in it. Removal and lookup compare only the id part of the ids, so the
 * resource type and version are ignored.
 */
package com.privivio.cura.client.core.domain.prescription;

import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraShoppingBasketReminderList;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

public class ShoppingBasketReminderListModel implements Serializable {
    private CuraShoppingBasketReminderList reminderList;

    public ShoppingBasketReminderListModel(CuraShoppingBasketReminderList reminderList) {
        this.reminderList = reminderList;
    }

    public CuraShoppingBasketReminderList getResource() {
        return this.reminderList;
    }

    public List<CuraMedicationOrder> getMedicationOrders() {
        // Resolves each entry's item as a CuraMedicationOrder and casts it, keeping the order of
        // the entries.
        return this.reminderList.getEntries().stream()
                .map(entry -> (CuraMedicationOrder) entry.getItem().getResource(CuraMedicationOrder.class)).collect(Collectors.toList());
    }

    public void addMedicationOrder(MedicationOrder medicationOrder) {
        // Appends the order's reference without checking for duplicates; callers can check with
        // containsMedicationOrder first.
        reminderList.addEntry().setItem(medicationOrder.getReference());
    }

    public void removeMedicationOrder(MedicationOrder medicationOrder) {
        // Replaces the entry list with one that excludes every entry whose item id part matches,
        // so duplicates all go at once. If nothing matches, the contents stay the same.
        this.reminderList.setEntries(this.reminderList.getEntries()
                .stream()
                .filter(entry -> !entry.getItem().getId().getIdPart().equals(medicationOrder.getId().getIdPart()))
                .collect(Collectors.toList()));
    }

    public boolean containsMedicationOrder(MedicationOrder medicationOrder) {
        // Compares the id part of each entry's resolved resource and stops at the first match; an
        // empty list gives false.
        return this.reminderList.getEntries().stream()
                .map(entry -> entry.getItem().getResource().getId().getIdPart())
                .anyMatch(s -> s.equals(medicationOrder.getId().getIdPart()));
    }
}
