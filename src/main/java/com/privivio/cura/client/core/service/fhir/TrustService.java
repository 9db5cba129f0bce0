/*
 * Reads, lists and saves medicine card trusts as TrustDTOs that show the receiving practitioner's
 * name. A single read fetches the trust and then its receiver. The listing searches trusts by
 * subject and end date, resolves all receivers in one bulk practitioner lookup, and builds one DTO
 * per trust from that map. Saving reads the existing trust when the model has an id and otherwise
 * starts a new one, then lets the model write its fields onto it before the resource is stored.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.TrustDTO;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.MedicineCardTrust;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Service for loading and saving trusts
 */
public class TrustService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final PractitionerService practitionerService;
    private final ResourceManager resourceManager;

    @Inject
    public TrustService(final FhirServiceWrapper fhirServiceWrapper, final FhirServiceOnlineWrapper fhirServiceOnlineWrapper, final
    PractitionerService practitionerService, ResourceManager resourceManager) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.practitionerService = practitionerService;
        this.resourceManager = resourceManager;
    }

    public TrustDTO getTrustById(IdDt trustId) throws ServiceException {
        MedicineCardTrust medicineCardTrust = fhirServiceWrapper.readWithId(MedicineCardTrust.class, trustId);

        return TrustDTO.mapCuraToModel(medicineCardTrust, practitionerService.getPractitioner(medicineCardTrust.getAuthorizationReceiver()),
                resourceManager);
    }

    /**
     * The search matches trusts whose subject has the user's referenced id and whose END falls
     * after the current day.
     */
    public List<TrustDTO> getActiveTrustsOnUser(Reference<CuraPractitioner> userRef) throws ServiceException {
        IdDt userId = userRef.getBaseDt().getReference();

        List<MedicineCardTrust> medicineCardTrusts = fhirServiceWrapper.searchForType(MedicineCardTrust.class, MedicineCardTrust.SUBJECT.hasId
                (userId), MedicineCardTrust.END.after().day(new Date()));

        Map<Reference<CuraPractitioner>, Practitioner> practitioners = fetchPractitionersForTrust(medicineCardTrusts);

        return wrapToModels(medicineCardTrusts, practitioners);
    }

    /**
     * Each trust's receiver is looked up in the prefetched map, so the map must contain every
     * receiver because the result is dereferenced directly. The DTOs keep the order of the search
     * results.
     */
    private List<TrustDTO> wrapToModels(List<MedicineCardTrust> medicineCardTrusts, Map<Reference<CuraPractitioner>, Practitioner> practitioners) {
        List<TrustDTO> trustDTOs = new ArrayList<>();

        for (MedicineCardTrust trust : medicineCardTrusts) {
            trustDTOs.add(new TrustDTO(trust.getAuthorizationReceiver(),
                    practitioners.get(trust.getAuthorizationReceiver()).getDisplayNameWithStatus(resourceManager),
                    new Period(trust.getStart(), trust.getEnd()),
                    trust.getId(),
                    resourceManager));
        }

        return trustDTOs;
    }

    /**
     * If the model has an id that no longer resolves to a trust, the method returns without saving
     * and without telling the caller. Otherwise the object returned by mapModelToCura replaces the
     * local, so the model's output, built with actor, is what gets saved.
     */
    public void saveTrust(TrustDTO modelToSave, Reference<CuraPractitioner> actor) throws ServiceException {
        MedicineCardTrust medicineCardTrust;

        if (modelToSave.trustId != null) {
            medicineCardTrust = fhirServiceWrapper.readWithId(MedicineCardTrust.class, modelToSave.trustId.getIdDt());

            if (medicineCardTrust == null) {
                return;
            }
        } else {
            medicineCardTrust = new MedicineCardTrust();
        }

        medicineCardTrust = modelToSave.mapModelToCura(medicineCardTrust, actor);

        fhirServiceWrapper.saveResource(medicineCardTrust);
    }

    /**
     * Receivers go into a HashSet, so each practitioner is requested once even when several trusts
     * share a receiver. wrapToModels later matches the result keys by Reference equality.
     */
    private Map<Reference<CuraPractitioner>, Practitioner> fetchPractitionersForTrust(List<MedicineCardTrust> allTrusts) throws ServiceException {
        // Map the practitioners before mapping the rest
        List<Reference<CuraPractitioner>> practitionerIds = Iterables.map(allTrusts, t -> t.getAuthorizationReceiver());

        Map<Reference<CuraPractitioner>, Practitioner> practitioners = practitionerService.findPractitioners(new HashSet<>(practitionerIds));

        return practitioners;
    }

}
