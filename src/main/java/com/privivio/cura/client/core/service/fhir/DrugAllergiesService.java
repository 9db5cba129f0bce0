/*
 * Loads and saves a citizen's drug allergy as a DrugAllergyModel or DrugAllergyDTO, pairing the
 * citizen's CuraDrugAllergyIntolerance with the CuraDrugAllergyFlag that records the allergy date.
 * Most read paths search by citizen, allow at most one intolerance and at most one flag, and build
 * the model from that pair. Saving writes the model's resources in one transaction bundle. The
 * variants differ when no intolerance exists: the admission-report path returns null, the model
 * path returns a new empty model, and the DTO path maps a null intolerance.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.allergy.DrugAllergyDTO;
import com.privivio.cura.client.core.service.fhir.model.allergy.DrugAllergyModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyIntolerance;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;

import javax.inject.Inject;

public class DrugAllergiesService {

  private final FhirServiceWrapper fhirServiceWrapper;

  @Inject
  public DrugAllergiesService(FhirServiceWrapper fhirServiceWrapper) {
    this.fhirServiceWrapper = fhirServiceWrapper;
  }

  public DrugAllergyModel getCuraModel(IdDt drugAllergyId, Reference<CuraCitizen> citizen) throws ServiceException {
    // The allergy is read by its own id, but the date flag is still looked up through the
    // citizen's id.
    CuraDrugAllergyIntolerance allergy = fhirServiceWrapper.readWithId(CuraDrugAllergyIntolerance.class, drugAllergyId);
    return filloutModel(allergy, citizen.getId());
  }

  public DrugAllergyModel getMergedCuraModel(long mergeTransaction) throws ServiceException {
    // Depends on the merge transaction returning the intolerance first and the flag second; see
    // filloutMergeModel.
    return filloutMergeModel(fhirServiceWrapper.readMergeTransactionResourcesWithId(mergeTransaction));
  }

  public void saveCuraModel(DrugAllergyModel model) throws ServiceException {
    fhirServiceWrapper.saveResourceBundleInTransaction(model.getResources());
  }

  /**
   * Unlike getCitizensAllergies, finding no intolerance yields null instead of an empty model, so
   * callers must check for null.
   */
  public DrugAllergyModel getCitizensAllergiesForReportOfAdmission(CuraCitizen citizen) throws ServiceException {
    List<CuraDrugAllergyIntolerance> allergyIntolerances = findAllergyIntolerances(citizen.getReference());

    if (allergyIntolerances.isEmpty()) {
      return null;

    } else if (allergyIntolerances.size() != 1) {
      // More than one intolerance is rejected here; extractModel and extractDTOModel apply the
      // same one-intolerance rule.
      throw new UnsupportedOperationException("We only support one allergy/drug allergy at a time on a citizen");
    }

    return filloutModel(allergyIntolerances.get(0), citizen.getId());
  }

  public DrugAllergyDTO getCitizensAllergiesAsDTO(Reference<CuraCitizen> citizenRef) throws ServiceException {
    List<CuraDrugAllergyIntolerance> allergyIntolerances = findAllergyIntolerances(citizenRef);

    return extractDTOModel(allergyIntolerances, citizenRef);
  }

  public DrugAllergyModel getCitizensAllergies(Reference<CuraCitizen> citizenRef) throws ServiceException {
    List<CuraDrugAllergyIntolerance> allergyIntolerances = findAllergyIntolerances(citizenRef);

    return extractModel(allergyIntolerances, citizenRef);
  }

  private DrugAllergyModel extractModel(List<CuraDrugAllergyIntolerance> drugAllergyIntolerances, Reference<CuraCitizen> citizenRef) throws ServiceException {
    if (drugAllergyIntolerances.isEmpty()) {
      // When no intolerance exists, a new model is still built around the existing date flag, if
      // there is one.
      return createEmptyModel(citizenRef);
    }
    else if (drugAllergyIntolerances.size() != 1) {
      throw new UnsupportedOperationException("We only support one allergy/drug allergy at a time on a citizen");
    }

    return filloutModel(drugAllergyIntolerances.get(0), citizenRef.getId());
  }

  private DrugAllergyDTO extractDTOModel(List<CuraDrugAllergyIntolerance> drugAllergyIntolerances, Reference<CuraCitizen> citizenRef) throws ServiceException {
    if (drugAllergyIntolerances.isEmpty()) {
      // The DTO is still built from the date flag, which may itself be null when the citizen has
      // none.
      return DrugAllergyDTO.map(null, getRecordedDrugAllergyDate(citizenRef.getId()));
    }
    else if (drugAllergyIntolerances.size() != 1) {
      throw new UnsupportedOperationException("We only support one allergy/drug allergy at a time on a citizen");
    }

    return DrugAllergyDTO.map(drugAllergyIntolerances.get(0), getRecordedDrugAllergyDate(citizenRef.getId()));
  }

  private List<CuraDrugAllergyIntolerance> findAllergyIntolerances(Reference<CuraCitizen> citizenRef) throws ServiceException {
    return fhirServiceWrapper.searchForType(CuraDrugAllergyIntolerance.class,
        CuraDrugAllergyIntolerance.PATIENT.hasId(citizenRef.getId()));
  }

  /**
   * Returns null when no flag exists and throws IllegalStateException for two or more, so callers
   * get either the single flag or null.
   */
  private CuraDrugAllergyFlag getRecordedDrugAllergyDate(IdDt citizenId) throws ServiceException {
    List<CuraDrugAllergyFlag> list = fhirServiceWrapper.searchForType(CuraDrugAllergyFlag.class,
        CuraDrugAllergyFlag.SUBJECT.hasId(citizenId));

    if (list.isEmpty()) {
      return null;

    } else if (list.size() != 1) {
      throw new IllegalStateException("There must only be exactly one allergy date, citizen id : " + citizenId + ", found : " + list);

    } else {
      return list.get(0);
    }
  }

  private DrugAllergyModel createEmptyModel(Reference<CuraCitizen> citizenRef) throws ServiceException {
    return DrugAllergyModel.createAsNewAllergy(getRecordedDrugAllergyDate(citizenRef.getId()));
  }

  private DrugAllergyModel filloutModel(CuraDrugAllergyIntolerance allergyIntolerance,
      IdDt citizenId)
      throws ServiceException {

    return DrugAllergyModel.createAsExistingAllergy(allergyIntolerance, getRecordedDrugAllergyDate(citizenId));
  }

  /**
   * Relies on position: index 0 must be the intolerance and index 1 the flag; a different order
   * fails with ClassCastException, and a list with fewer than two entries fails with
   * IndexOutOfBoundsException.
   */
  private DrugAllergyModel filloutMergeModel(List<FhirWrapper> resources) {

    return DrugAllergyModel.createAsExistingAllergy((CuraDrugAllergyIntolerance) resources.get(0),
        (CuraDrugAllergyFlag) resources.get(1));
  }
}
