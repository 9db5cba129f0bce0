/*
 * Reads and submits medication reorder lists for a citizen. Lookups go through the online FHIR
 * wrapper with the lists' entry items included, and the results are mapped into
 * MedicationReorderListModel. Submission packs a model's list and its entry resources into a FHIR
 * DSTU2 Bundle. That bundle is handed, together with a medicine card version, to the FMK
 * medication order service. The active-list lookup tolerates at most one current list per citizen.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;

import com.privivio.cura.client.core.domain.prescription.MedicationReorderListModel;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorderList;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MedicationReorderService {
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final FMKMedicationOrderService fmkMedicationOrderService;
    private final MedicationReorderMapper medicationReorderMapper;

    @Inject
    public MedicationReorderService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FMKMedicationOrderService fmkMedicationOrderService, MedicationReorderMapper medicationReorderMapper) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fmkMedicationOrderService = fmkMedicationOrderService;
        this.medicationReorderMapper = medicationReorderMapper;
    }

    /**
     * Searches for the citizen's lists with status current. When none is found, a new list model
     * is mapped for the citizen, so callers get a model to work on instead of an empty result.
     */
    public MedicationReorderListModel findActiveMedicationReorder(Reference<CuraCitizen> citizenReference) throws ServiceException {
        List<CuraMedicationReorderList> entries =
                fhirServiceOnlineWrapper.searchForType(CuraMedicationReorderList.class,
                        Collections.singletonList(CuraMedicationReorderList.INCLUDE_ENTRY_ITEM),
                        CuraMedicationReorderList.STATUS.matches().value(ListStatusEnum.CURRENT.getCode()),
                        CuraMedicationReorderList.SUBJECT.hasId(citizenReference.getId()));

        // More than one current list is rejected. The exception names every list id found and the
        // citizen id, and no model is returned.
        if (entries.size() > 1) {
            throw new IllegalStateException("There should be only 1 active" +
                    " CuraMedicationReorderList: " + FHIRResourceHelper.getIdsAsStrings(entries) +
                    " for citizen " + citizenReference.getId().getIdPart());
        }

        CuraMedicationReorderList reorderListEntry = null;

        if (!entries.isEmpty()) {
            reorderListEntry = entries.get(0);
            return medicationReorderMapper.mapExistingReorderListFromFHIR(reorderListEntry);
        } else {
            return medicationReorderMapper.mapNewMedicationReorderListFromFHIR(citizenReference);
        }
    }

    /**
     * Unlike the active lookup, this search ignores status. It returns lists of any status whose
     * date lies between startDate and endDate inclusive, compared to the second. Each list is
     * wrapped directly in a model, in search-result order, and an empty search gives an empty
     * list.
     */
    public List<MedicationReorderListModel> findReordersInPeriod(Date startDate, Date endDate, Reference<CuraCitizen> citizenReference) throws ServiceException {

        List<CuraMedicationReorderList> entries =
                fhirServiceOnlineWrapper.searchForType(CuraMedicationReorderList.class,
                        Collections.singletonList(CuraMedicationReorderList.INCLUDE_ENTRY_ITEM),

                        CuraMedicationReorderList.SUBJECT.hasId(citizenReference.getId()),
                        CuraMedicationReorderList.DATE.afterOrEquals().second(startDate),
                        CuraMedicationReorderList.DATE.beforeOrEquals().second(endDate));


        List<MedicationReorderListModel> reorderListModels = new ArrayList<>();
        for (CuraMedicationReorderList reorderList : entries) {
            MedicationReorderListModel medicationReorderListModel = new MedicationReorderListModel(reorderList);
            reorderListModels.add(medicationReorderListModel);
        }

        return reorderListModels;
    }

    public void reorderMedication(MedicationReorderListModel medicationReorderListModel, BigDecimal medicineCardVersion) throws ServiceException {
        CuraMedicationReorderList reorderList = medicationReorderListModel.getReorderList();

        // The bundle layout is positional: entry 0 is the list resource, and the entries after it
        // are the item resources in list order. A list with 3 entries therefore yields a 4-entry
        // bundle.
        Bundle bundle = new Bundle();
        // First entry is the reorder list itself
        Bundle.Entry listEntry = new Bundle.Entry();
        listEntry.setResource(reorderList.getFhirResource());
        bundle.addEntry(listEntry);
        // Add the reorder list items one by one
        for (CuraMedicationReorderList.Entry entry :
                reorderList.getEntries()) {
            Bundle.Entry bundleEntry = new Bundle.Entry();
            // The bundle carries each item's full FHIR resource, taken from its reference, not
            // just the reference.
            bundleEntry.setResource(entry.getItem().getResource().getFhirResource());
            bundle.addEntry(bundleEntry);
        }

        // The medicine card version is passed through unchanged, and this method neither checks it
        // nor alters the reorder list model.
        fmkMedicationOrderService.reorderMedicine(bundle, medicineCardVersion);
    }
}
