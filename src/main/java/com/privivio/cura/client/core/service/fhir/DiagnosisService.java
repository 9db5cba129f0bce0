/*
 * Reads, creates, saves and closes a citizen's diagnosis conditions on the FHIR server, and serves
 * the ICD-10 and ICPC-2 diagnosis code lists. The two code lists are fetched from ValueSetService
 * on the first request, sorted by code and cached in fields for the life of the service. Searches
 * filter by citizen and clinical status. New conditions are built in memory and reach the server
 * only through a save method, either alone or in one transaction bundle with related functioning
 * and health conditions, their goals and requests.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionCategoryCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConditionClinicalStatusCodesEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisConditionModel;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.ConditionStateChecker;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDiagnosisCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DiagnosisService {
	private final FhirServiceWrapper fhirServiceWrapper;
	private final ValueSetService valueSetService;
	/**
	 * Cached ICD-10 codings, null until initConfiguration first runs; after that, every call hands
	 * out the same sorted list.
	 */
	private List<Coding> diagnosesICD10;
	private List<Coding> diagnosesICPC2;
	private final TimestampService timestampService;

	@Inject
	public DiagnosisService(FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService, ValueSetService valueSetService) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.valueSetService = valueSetService;
		this.timestampService = timestampService;
	}

	/**
	 * Chooses the cached list by flag, true for ICPC-2 and false for ICD-10; it returns null if
	 * initConfiguration has not yet run.
	 */
	private List<Coding> getDiagnoses(boolean icpc2) {
		if (icpc2) {
			return diagnosesICPC2;
		}
		return diagnosesICD10;
	}

	public List<Coding> getAllAvailableDiagnoses(boolean preferICPC2) throws ServiceException {
		// Must run before getDiagnoses, because the cache fields start out null and are only
		// filled here.
		initConfiguration();
		// Callers get a read-only view of the cached list, so they cannot reorder or change the
		// codes that other callers see.
		return Collections.unmodifiableList(getDiagnoses(preferICPC2));
	}

	/**
	 * Returns all diagnosis marked as Diagnosis related to the citizen id
	 */
	public List<DiagnosisConditionModel> getCitizenDiagnoses(Reference<CuraCitizen> citizenReference,
	                                                         boolean includeOnlyActiveConditions) throws ServiceException {
		return DiagnosisConditionModel.wrapEach(getCuraDiagnosisConditions(citizenReference, includeOnlyActiveConditions));
	}

	/** @return Returns all diagnosis marked as Diagnosis related to the citizen id */
	public List<CuraDiagnosisCondition> getCuraDiagnosisConditions(Reference<CuraCitizen> citizenReference,
	                                                               boolean includeOnlyActiveConditions) throws ServiceException {
		// ACTIVE is always included, and passing false for includeOnlyActiveConditions adds
		// RESOLVED: false searches for [ACTIVE, RESOLVED] and true for [ACTIVE] alone. Conditions
		// in any other clinical status are never returned.
		List<String> clinicalStatusCodes = new ArrayList<>();
		clinicalStatusCodes.add(ConditionClinicalStatusCodesEnum.ACTIVE.getCode());

		if (includeOnlyActiveConditions == false) {
			clinicalStatusCodes.add(ConditionClinicalStatusCodesEnum.RESOLVED.getCode());
		}

		// The citizen id is taken from the reference's underlying element and used as the patient
		// criterion.
		IdDt citizenId = citizenReference.getBaseDt().getReference();
		List<CuraDiagnosisCondition> curaDiagnosisConditions = fhirServiceWrapper.searchForType(CuraDiagnosisCondition.class,
				CuraDiagnosisCondition.PATIENT.hasId(citizenId),
				CuraDiagnosisCondition.CLINICALSTATUS.matches().values(clinicalStatusCodes));

		return curaDiagnosisConditions;
	}

	public Map<? extends FhirWrapper, ClientTimestampsDTO> getTimestampsForResources(Collection<? extends FhirWrapper> wrappedResources) throws ServiceException {
		return timestampService.getClientTimestamps(wrappedResources);
	}

	public DiagnosisConditionModel getDiagnosisCondition(IdDt conditionId) throws ServiceException {
		CuraDiagnosisCondition curaDiagnosisCondition = fhirServiceWrapper.readWithId(CuraDiagnosisCondition.class, conditionId);
		return new DiagnosisConditionModel(curaDiagnosisCondition);
	}

	/**
	 * Creates a new DiagnosisConditionModel. Note that this method does not automatically save on FHIR server.
	 */
	public DiagnosisConditionModel newDiagnosisCondition(Reference<CuraCitizen> citizenReference, CodeableConceptDt vocabularyItem, String source) {
		CuraDiagnosisCondition curaDiagnosisCondition = new CuraDiagnosisCondition();
		curaDiagnosisCondition.setCategory(ConditionCategoryCodesEnum.DIAGNOSIS);
		curaDiagnosisCondition.setCitizen(citizenReference);
		// The recorded date is the moment of creation on this machine, not the time of any later
		// save.
		curaDiagnosisCondition.setDateRecorded(new Date());
		curaDiagnosisCondition.setCode(vocabularyItem);
		curaDiagnosisCondition.setSource(source);
		curaDiagnosisCondition.setClinicalStatus(ConditionClinicalStatusCodesEnum.ACTIVE);
		return new DiagnosisConditionModel(curaDiagnosisCondition);
	}

	public DiagnosisConditionModel getMergedCuraModel(long transactionId) throws ServiceException {
		// Only the first resource of the merged transaction result is used, and it is cast to
		// CuraDiagnosisCondition, so a result whose first element is another resource type fails
		// with ClassCastException.
		Object mergedResult = fhirServiceWrapper.readMergeTransactionResourcesWithId(transactionId).get(0);
		CuraDiagnosisCondition mergedCondition = (CuraDiagnosisCondition) mergedResult;
		return new DiagnosisConditionModel(mergedCondition);
	}

	public void saveDiagnosisWithUpdatedResources(DiagnosisConditionModel diagnosisCondition, List<FunctioningConditionModel> functioningConditionModels,
	                                              List<HealthConditionModel> healthConditionModelList, List<CuraRequest> requests) throws ServiceException {

		List<FhirWrapper> wrappedResources = new ArrayList<>();

		// Each condition and its goal are brought into matching state before being queued, and the
		// goal is queued ahead of its condition.
		for (FunctioningConditionModel functioningConditionModel : functioningConditionModels) {
			CuraFunctioningCondition functioningCondition = functioningConditionModel.getFunctioningCondition();
			CuraFunctioningGoal functioningGoal = functioningConditionModel.getFunctioningGoal();
			ConditionStateChecker.ensureConditionAndGoalStateIsInSync(functioningCondition, functioningGoal);
			wrappedResources.add(functioningGoal);
			wrappedResources.add(functioningCondition);
		}

		for (HealthConditionModel healthConditionModel : healthConditionModelList) {
			CuraHealthCondition healthCondition = healthConditionModel.getCuraHealthCondition();
			CuraHealthGoal healthGoal = healthConditionModel.getCuraHealthGoal();
			ConditionStateChecker.ensureConditionAndGoalStateIsInSync(healthCondition, healthGoal);
			wrappedResources.add(healthGoal);
			wrappedResources.add(healthCondition);
		}

		// Requests follow the functioning and health resources, and the diagnosis condition goes
		// last in the bundle.
		wrappedResources.addAll(requests);
		wrappedResources.add(diagnosisCondition.getResourceWrapper());

		// All collected resources are sent in one transaction bundle rather than as separate
		// saves.
		fhirServiceWrapper.saveResourceBundleInTransaction(wrappedResources);
	}

	public void closeDiagnosisCondition(DiagnosisConditionModel diagnosisCondition, Date resolved) throws ServiceException {
		// Sets only the resolved date and saves this one resource; related conditions, goals and
		// requests are left untouched.
		diagnosisCondition.setResolved(resolved);
		fhirServiceWrapper.saveResource(diagnosisCondition.getResourceWrapper());
	}

	/**
	 * Sorts the given list in place by each coding's code text through AlphabeticComparator and
	 * returns that same list.
	 */
	private static List<Coding> sortDiagnosis(List<Coding> codings) {
		Collections.sort(codings, new AlphabeticComparator<Coding>() {
			@Override
			protected String getCompareText(final Coding itemNeverNull) {
				return itemNeverNull.getCode();
			}
		});
		return codings;
	}

	private void initConfiguration() throws ServiceException {
		// Returns early only when both lists are loaded; if either one is missing, both are
		// fetched and sorted again.
		if (diagnosesICD10 != null && diagnosesICPC2 != null)
			return;

		// If this fetch throws, both fields stay as they were; if the ICPC-2 fetch below throws,
		// ICD-10 stays cached and the next call reloads both lists.
		diagnosesICD10 = sortDiagnosis(valueSetService.getValueSetByReference("http://curafhir.dk/vs/fsiii-icd-10-diagnoses").getCodings());
		diagnosesICPC2 = sortDiagnosis(valueSetService.getValueSetByReference("http://curafhir.dk/vs/fsiii-icpc-2").getCodings());
	}
}
