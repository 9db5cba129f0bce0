/*
 * Reads and saves a citizen's non-drug allergy intolerance together with the separate flag
 * resource that records its date, and combines the two into an AllergyModel. A model can be read
 * by allergy id, by merge transaction, or by searching the citizen. Saving hands all the model's
 * resources to a single transaction-bundle save. The date flag is always found by searching on the
 * citizen, not on the allergy.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.AllergyModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyIntolerance;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;

import javax.inject.Inject;

/**
 * The citizen's (other than drug) allergies, with the flag that holds the date they were recorded.
 * A citizen has at most one allergy intolerance resource, like {@link DrugAllergiesService}.
 */
public class AllergiesService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final TimestampService timestampService;

    @Inject
    public AllergiesService(FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.timestampService = timestampService;
    }

    public AllergyModel getCuraModel(IdDt allergyId, IdDt citizenId) throws ServiceException {
        // The flag is looked up by citizen, so citizenId must be the owner of the given allergy,
        // or the model pairs the allergy with another citizen's date.
        CuraOtherAllergyIntolerance allergy = fhirServiceWrapper.readWithId(CuraOtherAllergyIntolerance.class, allergyId);
        return AllergyModel.createAsExistingAllergy(allergy, getRecordedAllergyDate(citizenId));
    }

    public AllergyModel getMergedCuraModel(long mergeTransaction) throws ServiceException {
        // The merge transaction's resources must come in this order: intolerance at index 0, flag
        // at index 1. Any other order fails the casts, and fewer than two resources fail the index
        // lookup.
        List<FhirWrapper> resources = fhirServiceWrapper.readMergeTransactionResourcesWithId(mergeTransaction);
        return AllergyModel.createAsExistingAllergy((CuraOtherAllergyIntolerance) resources.get(0), (CuraOtherAllergyFlag) resources.get(1));
    }

    public void saveCuraModel(AllergyModel model) throws ServiceException {
        // The model supplies the full set of resources, intolerance and flag, for one
        // transaction-bundle save.
        fhirServiceWrapper.saveResourceBundleInTransaction(model.getResources());
    }

    /**
     * The citizen's allergy, or a new empty one when none is recorded.
     */
    public AllergyModel getCitizensAllergies(Reference<CuraCitizen> citizenRef) throws ServiceException {
        List<CuraOtherAllergyIntolerance> allergyIntolerances = fhirServiceWrapper.searchForType(CuraOtherAllergyIntolerance.class,
                CuraOtherAllergyIntolerance.PATIENT.hasId(citizenRef.getId()));
        // Even a new, empty allergy gets the citizen's existing date flag, if there is one.
        if (allergyIntolerances.isEmpty()) {
            return AllergyModel.createAsNewAllergy(getRecordedAllergyDate(citizenRef.getId()));
        } else if (allergyIntolerances.size() != 1) {
            // More than one intolerance for the citizen throws instead of picking one of them.
            throw new UnsupportedOperationException("We only support one allergy/drug allergy at a time on a citizen");
        }
        return AllergyModel.createAsExistingAllergy(allergyIntolerances.get(0), getRecordedAllergyDate(citizenRef.getId()));
    }

    private CuraOtherAllergyFlag getRecordedAllergyDate(IdDt citizenId) throws ServiceException {
        List<CuraOtherAllergyFlag> flags = fhirServiceWrapper.searchForType(CuraOtherAllergyFlag.class, CuraOtherAllergyFlag.SUBJECT.hasId(citizenId));
        // No flag gives null, so a model may carry no recorded date; two or more flags throw
        // IllegalStateException.
        if (flags.isEmpty()) {
            return null;
        } else if (flags.size() != 1) {
            throw new IllegalStateException("There must only be exactly one allergy date, citizen id : " + citizenId + ", found : " + flags);
        }
        return flags.get(0);
    }
}
