/*
 * Gathers the data for a decision letter. It reads the request decision named by the letter's
 * first context id, then reads that decision's case with the primary and secondary care managers
 * included, and combines both into a single DecisionLetterData. Granted activities and not-granted
 * services are flattened into comma-separated strings, and the decision's reason becomes the
 * comment. The baseline professional and child assessments for the case at the decision date are
 * fetched through the two injected services and mapped into letter data, or left null when none
 * exists. The fhirServiceWrapper and resourceManager it uses are inherited from
 * BaseLetterDataService.
 */
package com.privivio.cura.client.core.domain.letter.decision;

import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentDTO;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentService;
import com.privivio.cura.client.core.domain.letter.BaseLetterDataService;
import com.privivio.cura.client.core.domain.letter.GeneratableLetter;
import com.privivio.cura.client.core.domain.letter.requestOrder.ChildAssessmentLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.ChildAssessmentLetterDataMapper;
import com.privivio.cura.client.core.domain.letter.requestOrder.ProfessionalAssessmentLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.ProfessionalAssessmentLetterDataMapper;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentDTO;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.RequestDecisionModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.shared.letter.LetterDataHelper;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.practitioner.LetterDataPractitioner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class DecisionLetterDataService extends BaseLetterDataService {

	private ProfessionalAssessmentService professionalAssessmentService;

	private ChildAssessmentService childAssessmentService;

	/**
	 * The two assessment services are kept here. The other dependencies go to
	 * BaseLetterDataService, which supplies the fhirServiceWrapper and resourceManager used below.
	 */
	public DecisionLetterDataService(ProfessionalAssessmentService professionalAssessmentService, ChildAssessmentService childAssessmentService,
			UserContext userContext, FhirServiceWrapper fhirServiceWrapper,
			ResourceManager resourceManager, RelatedPersonsService relatedPersonsService, GuardianService guardianService) {
		super(userContext, fhirServiceWrapper, resourceManager, relatedPersonsService, guardianService);
		this.professionalAssessmentService = professionalAssessmentService;
		this.childAssessmentService = childAssessmentService;
	}

	/**
	 * At least one letter context id is required, because get(0) is called on it; only the first
	 * id is read. The returned list always holds exactly one element.
	 */
	@Override
	public List<LetterData> getLetterContextData(GeneratableLetter letter) throws ServiceException {
		List<LetterData> contextData = new ArrayList<>();

		// get the decision
		RequestDecisionModel decision = new RequestDecisionModel(fhirServiceWrapper.readWithId(CuraRequestDecision.class,
				letter.letterContextIds.get(0).getIdDt(),
				Arrays.asList(CuraRequestDecision.INCLUDE_SERVICE, CuraRequestDecision.INCLUDE_SUBJECT)));

		// The case is read in a separate call because the decision was read with only its service
		// and subject included. These includes pull in both care managers so caseModel can resolve
		// the two practitioners.
		CaseModel caseModel = new CaseModel(
				fhirServiceWrapper.readWithId(CuraCase.class, decision.getCase().getId(), CuraCase.INCLUDE_CAREMANAGER, CuraCase.INCLUDE_SECONDARYCAREMANAGER));

		// A null reason becomes an empty string, so the comment field is never null.
		String comment = decision.getReason() != null ? decision.getReason() : "";
		// Each granted activity reference is resolved to its CuraGrantedProcedureRequest and
		// rendered as name, variant and aid. Two activities rendered as A and B give "A, B"; no
		// activities give an empty string.
		String activities = decision.getActivities().stream()
				.map(a -> Activity.getActivityNameAndVariantAndAid(a.getResource(CuraGrantedProcedureRequest.class)))
				.collect(Collectors.joining(", "));

		// Not-granted services contribute only their display text and are joined the same way, so
		// an empty list yields "".
		String notGrantedServices = decision.getNotGrantedServices().stream()
				.map(notGranted -> notGranted.getDisplay())
				.collect(Collectors.joining(", "));

		// The case id part and the decision date together select which baseline assessments apply.
		String caseId = decision.getCase().getId().getIdPart();
		Date decisionDate = decision.getDecisionDate();

		ProfessionalAssessmentLetterData professionalAssessmentLetterData = getProfessionalAssessmentLetterData(caseId, decisionDate);

		ChildAssessmentLetterData childAssessmentLetterData = getChildAssessmentLetterData(caseId, decisionDate);

		// The primary and secondary care managers are resolved from the practitioners that the
		// case read included.
		LetterDataPractitioner caseWorker = LetterDataHelper.getLetterDataPractitioner(caseModel.getCasePractitioner());

		LetterDataPractitioner secondaryCaseWorker = LetterDataHelper.getLetterDataPractitioner(caseModel.getSecondaryCasePractitioner());

		// caseModel.getDisplay() supplies the case type field.
		contextData.add(new DecisionLetterData(comment, caseModel.getDisplay(), caseWorker, secondaryCaseWorker, activities, notGrantedServices,
				professionalAssessmentLetterData, childAssessmentLetterData));
		return contextData;
	}

	/**
	 * Returns null when no baseline assessment exists for the case at that date. Otherwise it
	 * makes a second service call for the assessment foundation and maps both together with
	 * resourceManager.
	 */
	private ProfessionalAssessmentLetterData getProfessionalAssessmentLetterData(String caseId, Date decisionDate) throws ServiceException {
		ProfessionalAssessmentDTO professionalAssessment = professionalAssessmentService.getBaselineProfessionalAssessmentDTOForCase(caseId, decisionDate);

		if (professionalAssessment != null) {
			return ProfessionalAssessmentLetterDataMapper.map(professionalAssessment,
					professionalAssessmentService.getAssessmentFoundation(professionalAssessment), resourceManager);
		} else {
			return null;
		}
	}

	/**
	 * Works the same way as getProfessionalAssessmentLetterData, but uses the child assessment
	 * service, its foundation and ChildAssessmentLetterDataMapper.
	 */
	private ChildAssessmentLetterData getChildAssessmentLetterData(String caseId, Date decisionDate) throws ServiceException {
		ChildAssessmentDTO childAssessment = childAssessmentService.getBaselineChildAssessmentDTOForCase(caseId, decisionDate);
		if (childAssessment != null) {
			return ChildAssessmentLetterDataMapper.map(childAssessment,
					childAssessmentService.getChildAssessmentFoundation(childAssessment), resourceManager);
		} else {
			return null;
		}
	}
}
