/*
 * Turns a filled-in use-of-force questionnaire into the data object for one letter schema. Each
 * getter asks UseOfForceService for the questionnaire definition JSON by the questionnaire's type.
 * loadMappers then flattens the stored answers into string maps keyed by linkId, swaps stored
 * choice values for their display texts and collects every option text, and the getter copies
 * chosen keys into that schema's builder. The schema C and appendix getters first look up the
 * follow-up questionnaire whose previous link is the given id, and return null if there is none.
 * All maps are built per call, the only instance state is the injected collaborators, and the two
 * generic base-class entry points throw instead.
 */
package com.privivio.cura.client.core.domain.letter.useofforce;

import ca.uhn.fhir.model.primitive.IdDt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.letter.BaseLetterDataService;
import com.privivio.cura.client.core.domain.letter.GeneratableLetter;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataBilag;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataBilag136c;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataBilag136cEmployee;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataBilagEmployee;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataEmployee;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataSchema1a1b;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataSchema1v20240701;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataSchema1v20260116;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataSchema2;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataSchema2v20240701;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataSchema3;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataSchema3v20240701;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataSchema4v20240701;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataSchemaA;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataSchemaB;
import com.privivio.cura.client.core.domain.letter.useofforce.data.LetterDataSchemaC;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceHelper;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire.Group;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire.GroupQuestion;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;
import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * The type Use of force letter data service.
 */
public class UseOfForceLetterDataService extends BaseLetterDataService {

	/**
	 * Fallback display text for the intervention-location field, used by the schema 1a1b,
	 * versioned schema 1 and versioned schema 2 getters whenever the location lookup yields null.
	 * That happens when the question was unanswered or its stored value matched no choice value in
	 * the definition. The text the user typed is read separately through the matching "-Comment"
	 * key.
	 */
	private static final String ANDET_INTERVENTION = "Andet (Beskriv herunder)";
	/**
	 * Fallback display text for type of offer, applied in every getter that reads
	 * "section2-field4-typeOfOffer", so that field always reaches the builder non-null. The
	 * accompanying "section2-field4-typeOfOffer-Comment" answer carries any typed text.
	 */
	private static final String ANDET_OFFER = "Andet (Udfyld herunder)";

	/**
	 * Source of the definition JSON for a questionnaire type. It is called again on every
	 * loadMappers run and by both appendix getters, and nothing here caches the string or the
	 * parsed tree.
	 */
	private final UseOfForceService useOfForceService;

	/**
	 * Instantiates a new Use of force letter data service.
	 *
	 * @param useOfForceService          the use of force service
	 * @param usercontexts               the usercontexts
	 * @param fhirServiceWrapper         the fhir service wrapper
	 * @param resourceManager            the resource manager
	 * @param relatedPersonsService      the related persons service
	 * @param guardianService            The guardian service
	 */
	@Inject
	public UseOfForceLetterDataService(
			UseOfForceService useOfForceService,
			UserContext usercontexts,
			FhirServiceWrapper fhirServiceWrapper,
			ResourceManager resourceManager,
			RelatedPersonsService relatedPersonsService,
			GuardianService guardianService) {
		// The base class keeps these shared collaborators. The fhirServiceWrapper that
		// getQuestionnaireByParentId searches with is inherited from it, not stored here.
		super(usercontexts, fhirServiceWrapper, resourceManager, relatedPersonsService, guardianService);
		this.useOfForceService = useOfForceService;
	}

	/**
	 * Gets use of force schema a.
	 *
	 * @param useOfForceQuestionnaire the use of force questionnaire
	 * @return the use of force schema a
	 * @throws ServiceException the service exception
	 */
	public LetterDataSchemaA getUseOfForceSchemaA(UseOfForceQuestionnaire useOfForceQuestionnaire) throws ServiceException {
		// loadMappers fills the four maps. questionValues holds the raw first answer of each
		// top-level question by linkId. radioButtonQuestionValues holds the display text for each
		// radio or checkbox question in the definition, with null when unanswered.
		// radioButtonQuestionsAllValues holds every option text per question, plus matrix column
		// options stored as the column name followed by "-options". matrixGroupQuestionValues
		// holds matrix cell answers keyed by row linkId joined to column linkId. New maps are
		// built on each call, so nothing carries over between letters.
		Map<String, String> questionValues = new HashMap<>();
		Map<String, String> radioButtonQuestionValues = new HashMap<>();
		Map<String, String> matrixGroupQuestionValues = new HashMap<>();
		Map<String, List<String>> radioButtonQuestionsAllValues = new HashMap<>();
		// Fills all four maps from one definition fetch. If that fetch throws a ServiceException,
		// it propagates and no letter data is built.
		loadMappers(useOfForceQuestionnaire, questionValues, radioButtonQuestionValues, radioButtonQuestionsAllValues, matrixGroupQuestionValues);

		// Schema A is mostly matrix cells. A cell such as the judgment type is read already
		// translated to its display text, while its full option list comes from the column entry
		// "judgmentTypePicked-column-options" rather than from the matrix name. Keys absent from a
		// map give null, so unanswered fields reach the builder as null. The only plain radio
		// question is the type of intervention, whose chosen text and option list share one key
		// across two different maps.
		return LetterDataSchemaA.builder()
				.setMunicipality(questionValues.get("section1-field1-municipality"))
				.setJudgmentTypePicked(matrixGroupQuestionValues.get("typeOfJudgment-rowjudgmentTypePicked-column"))
				.setJudgmentTypePickedOptions(radioButtonQuestionsAllValues.get("judgmentTypePicked-column-options"))
				.setTypeOfJudgmentComment(matrixGroupQuestionValues.get("typeOfJudgment-rowtypeOfJudgmentComment-column"))
				.setDateOfDelivery(matrixGroupQuestionValues.get("typeOfJudgment-rowdateOfDelivery-column"))
				.setNameOfVisitor(questionValues.get("section1-field3-nameOfVisitor"))
				.setTypeOfIntervention(radioButtonQuestionValues.get("section2-field1-typeOfIntervention"))
				.setTypeOfInterventionOptions(radioButtonQuestionsAllValues.get("section2-field1-typeOfIntervention"))
				.setReasonForRecommendingDecision(questionValues.get("section2-field2-reasonForRecommendingDecision"))
				.setEffortsAttempted(questionValues.get("section2-field3-effortsAttempted"))
				.setProcedurePerformed(questionValues.get("section2-field4-procedurePerformed"))
				.setEffortsMade(questionValues.get("section2-field5-effortsMade"))
				.setOtherComments(questionValues.get("section2-field6-otherComments"))
				.setDateOfResponsible(matrixGroupQuestionValues.get("nameAndDateOfResponsible-rowdateOfResponsible-column"))
				.setNameOfResponsible(matrixGroupQuestionValues.get("nameAndDateOfResponsible-rownameOfResponsible-column"))
				.setIndstilling(matrixGroupQuestionValues.get("decisionIndstilling-rowindstilling-column"))
				.setIndstillingOptions(radioButtonQuestionsAllValues.get("indstilling-column-options"))
				.setIndstillingDate(matrixGroupQuestionValues.get("decisionIndstilling-rowindstillingDate-column"))
				.setIndstillingName(matrixGroupQuestionValues.get("decisionIndstilling-rowindstillingName-column"))
				.setLimitedPeriod(matrixGroupQuestionValues.get("limitedPeriodApproval-rowlimitedPeriod-column"))
				.setLimitedPeriodOptions(radioButtonQuestionsAllValues.get("limitedPeriod-column-options"))
				.setFromDate(matrixGroupQuestionValues.get("limitedPeriodApproval-rowfromDate-column"))
				.setToDate(matrixGroupQuestionValues.get("limitedPeriodApproval-rowtoDate-column"))
				.setCommentsForDecision(questionValues.get("section3-field3-commentsForDecision"))
				.setMunicipalDateR1(matrixGroupQuestionValues.get("municipalCommentsOnRecommendation-row1municipalDate-column"))
				.setMunicipalNameR1(matrixGroupQuestionValues.get("municipalCommentsOnRecommendation-row1municipalName-column"))
				.setMunicipalDateR2(matrixGroupQuestionValues.get("municipalCommentsOnRecommendation-row2municipalDate-column"))
				.setMunicipalNameR2(matrixGroupQuestionValues.get("municipalCommentsOnRecommendation-row2municipalName-column"))
				.setMunicipalDateR3(matrixGroupQuestionValues.get("municipalCommentsOnRecommendation-row3municipalDate-column"))
				.setMunicipalNameR3(matrixGroupQuestionValues.get("municipalCommentsOnRecommendation-row3municipalName-column"))
				.build();
	}

	/**
	 * Gets use of force schema 3.
	 *
	 * @param useOfForceQuestionnaire the use of force questionnaire
	 * @return the use of force schema 3
	 * @throws ServiceException the service exception
	 */
	public LetterDataSchema3 getUseOfForceSchema3(UseOfForceQuestionnaire useOfForceQuestionnaire) throws ServiceException {
		Map<String, String> questionValues = new HashMap<>();
		Map<String, String> radioButtonQuestionValues = new HashMap<>();
		Map<String, String> matrixGroupQuestionValues = new HashMap<>();
		Map<String, List<String>> radioButtonQuestionsAllValues = new HashMap<>();
		// Schema 3 reads no employee group, so the loaded maps are its only input.
		loadMappers(useOfForceQuestionnaire, questionValues, radioButtonQuestionValues, radioButtonQuestionsAllValues, matrixGroupQuestionValues);

		// Example: an unanswered offer question still leaves its key in the radio map with a null
		// value, so typeOfOffer becomes ANDET_OFFER. An answer whose value matches a declared
		// choice yields that choice's text instead.
		String typeOfOffer =  radioButtonQuestionValues.get("section2-field4-typeOfOffer") != null ? radioButtonQuestionValues.get("section2-field4-typeOfOffer") : ANDET_OFFER;

		// Schema 3 mixes three sources: radio display texts for offer, operating authority,
		// intervention and target group; raw text answers for sections 1 to 11; and the
		// signatureDate and applicationMunicipalityAndDate matrices for the signature and
		// application fields. Every key is a plain map lookup, so it must match the definition's
		// linkId exactly, including "section2-field1-decidingAutority".
		return LetterDataSchema3.builder()
				.setTypeOfOffer(typeOfOffer)
				.setTypeOfOfferOptions(radioButtonQuestionsAllValues.get("section2-field4-typeOfOffer"))
				.setTypeOfOfferComment(questionValues.get("section2-field4-typeOfOffer-Comment"))
				.setOperatingAuthority(radioButtonQuestionValues.get("section2-field5-operatingAuthority"))
				.setOperatingAuthorityOptions(radioButtonQuestionsAllValues.get("section2-field5-operatingAuthority"))
				.setTypeOfIntervention(radioButtonQuestionValues.get("section3-field1-typeOfIntervention"))
				.setTypeOfInterventionOptions(radioButtonQuestionsAllValues.get("section3-field1-typeOfIntervention"))
				.setIsTargetGroup(radioButtonQuestionValues.get("section1-field2-isTargetGroup"))
				.setIsTargetGroupOptions(radioButtonQuestionsAllValues.get("section1-field2-isTargetGroup"))
				.setMunicipality(questionValues.get("section1-field1-municipality"))
				.setTargetGroupNejComment(questionValues.get("section1-field3-targetGroupNejComment"))
				.setDepartmentName(questionValues.get("section2-field2-departmentName"))
				.setDepartmentAddress(questionValues.get("section2-field3-departmentAddress"))
				.setPeriod(questionValues.get("section3-field2-period"))
				.setFutureMeasures(questionValues.get("section7-field1-futureMeasures"))
				.setInterventionDescription(questionValues.get("section5-field1-interventionDescription"))
				.setCitizenNotes(questionValues.get("section8-field1-citizenNotes"))
				.setDescriptionOfMeasuresTaken(questionValues.get("section6-field1-descriptionOfMeasuresTaken"))
				.setDecidingAutority(questionValues.get("section2-field1-decidingAutority"))
				.setOtherComments(questionValues.get("section10-field1-otherComments"))
				.setMovingToAddress(questionValues.get("section2-field6-movingToAddress"))
				.setManagerAssessment(questionValues.get("section11-field1-managerAssessment"))
				.setPurposeOfIntervention(questionValues.get("section4-field1-purposeOfIntervention"))
				.setNextOfKinNote(questionValues.get("section9-field1-nextOfKinNote"))
				.setSdate(matrixGroupQuestionValues.get("signatureDate-rowsdate-column"))
				.setApplicationMunicipality(matrixGroupQuestionValues.get("applicationMunicipalityAndDate-rowapplicationMunicipality-column"))
				.setManagerSignature(matrixGroupQuestionValues.get("signatureDate-rowmanagerSignature-column"))
				.setApplicationDate(matrixGroupQuestionValues.get("applicationMunicipalityAndDate-rowapplicationDate-column"))
				.build();
	}

	/**
	 * Gets use of force schema 1 a 1 b.
	 *
	 * @param useOfForceQuestionnaire the use of force questionnaire
	 * @return the use of force schema 1 a 1 b
	 * @throws ServiceException the service exception
	 */
	public LetterDataSchema1a1b getUseOfForceSchema1a1b(UseOfForceQuestionnaire useOfForceQuestionnaire) throws ServiceException {
		Map<String, String> questionValues = new HashMap<>();
		Map<String, String> radioButtonQuestionValues = new HashMap<>();
		Map<String, String> matrixGroupQuestionValues = new HashMap<>();
		Map<String, List<String>> radioButtonQuestionsAllValues = new HashMap<>();
		loadMappers(useOfForceQuestionnaire, questionValues, radioButtonQuestionValues, radioButtonQuestionsAllValues, matrixGroupQuestionValues);

		// Only the top-level groups are searched. getGroupByLinkId gives null when the dynamic
		// employee group is absent, and getEmployees turns that null into an empty list rather
		// than failing.
		Group employeeGroup = getGroupByLinkId(useOfForceQuestionnaire.getGroup().getGroups(), "section3-field1-employees-dynamic");

		// Same fallback as in schema 3: a null display text for the offer becomes ANDET_OFFER.
		String typeOfOffer =  radioButtonQuestionValues.get("section2-field4-typeOfOffer") != null ? radioButtonQuestionValues.get("section2-field4-typeOfOffer") : ANDET_OFFER;
		// Intervention location gets its own fallback, ANDET_INTERVENTION. In this schema the
		// question is section6-field1, and its typed text is read from
		// "section6-field1-interventionLocation-Comment".
		String interventionLocation = radioButtonQuestionValues.get("section6-field1-interventionLocation") != null ? radioButtonQuestionValues.get("section6-field1-interventionLocation") : ANDET_INTERVENTION;

		// Section numbers here are shifted against the versioned schema 1 builders: location is
		// section 6 here but section 5 field 3 there, and citizen informed is section 11 here but
		// section 10 there. Keys therefore cannot be copied between the two. Start, registration
		// and end each take date and time from two rows of their own matrix, and the signature
		// matrix uses rows named "sDate" and "sTime".
		return LetterDataSchema1a1b.builder()
				.setOperatingAuthority(radioButtonQuestionValues.get("section2-field5-operatingAuthority"))
				.setOperatingAuthorityOptions(radioButtonQuestionsAllValues.get("section2-field5-operatingAuthority"))
				.setIsTargetGroup(radioButtonQuestionValues.get("section1-field2-isTargetGroup"))
				.setIsTargetGroupOptions(radioButtonQuestionsAllValues.get("section1-field2-isTargetGroup"))
				.setAttachedCitizenAssessment(radioButtonQuestionValues.get("section10-field1-attachedCitizenAssessment"))
				.setAttachedCitizenAssessmentOptions(radioButtonQuestionsAllValues.get("section10-field1-attachedCitizenAssessment"))
				.setTypeOfOffer(typeOfOffer)
				.setTypeOfOfferOptions(radioButtonQuestionsAllValues.get("section2-field4-typeOfOffer"))
				.setTypeOfOfferComment(questionValues.get("section2-field4-typeOfOffer-Comment"))
				.setInterventionApprovedType(radioButtonQuestionValues.get("section5-field1-interventionApprovedType"))
				.setInterventionApprovedTypeOptions(radioButtonQuestionsAllValues.get("section5-field1-interventionApprovedType"))
				.setTypeOfIntervention(radioButtonQuestionValues.get("section5-field3-typeOfIntervention"))
				.setTypeOfInterventionOptions(radioButtonQuestionsAllValues.get("section5-field3-typeOfIntervention"))
				.setInterventionLocation(interventionLocation)
				.setInterventionLocationComment(questionValues.get("section6-field1-interventionLocation-Comment"))
				.setInterventionLocationOptions(radioButtonQuestionsAllValues.get("section6-field1-interventionLocation"))
				.setComplaintInfoHandedOut(radioButtonQuestionValues.get("section12-field1-complaintInfoHandedOut"))
				.setComplaintInfoHandedOutOptions(radioButtonQuestionsAllValues.get("section12-field1-complaintInfoHandedOut"))
				.setCitizenInformed(radioButtonQuestionValues.get("section11-field1-citizenInformed"))
				.setCitizenInformedOptions(radioButtonQuestionsAllValues.get("section11-field1-citizenInformed"))
				.setDescriptionOfIntervention(questionValues.get("section6-field5-descriptionOfIntervention"))
				.setMunicipality(questionValues.get("section1-field1-municipality"))
				.setEventsBeforeIntervention(questionValues.get("section6-field2-eventsBeforeIntervention"))
				.setGoalOfIntervention(questionValues.get("section6-field4-goalOfIntervention"))
				.setPostActionsEmployeeGroup(questionValues.get("section8-field1-postActionsEmployeeGroup"))
				.setMovingToAddress(questionValues.get("section2-field6-movingToAddress"))
				.setRebuildingCitizenSafety(questionValues.get("section7-field2-rebuildingCitizenSafety"))
				.setDepartmentName(questionValues.get("section2-field2-departmentName"))
				.setCitizenReaction(questionValues.get("section7-field1-citizenReaction"))
				.setTargetGroupNejComment(questionValues.get("section1-field3-targetGroupNejComment"))
				.setDepartmentAddress(questionValues.get("section2-field3-departmentAddress"))
				.setManagementAssessment(questionValues.get("section13-field1-managementAssessment"))
				.setNotInformedDescription(questionValues.get("section11-field2-notInformedDescription"))
				.setDecidingAutority(questionValues.get("section2-field1-decidingAutority"))
				.setDescribeHandedOutInfo(questionValues.get("section12-field2-describeHandedOutInfo"))
				.setAdditionalComments(questionValues.get("section9-field2-additionalComments"))
				.setActionsToPreventSituation(questionValues.get("section9-field1-actionsToPreventSituation"))
				.setActionsBeforeIntervention(questionValues.get("section6-field3-actionsBeforeIntervention"))
				.setSecurityBeforeIntervention(questionValues.get("section6-field6-securityBeforeIntervention"))
				.setStartDate(matrixGroupQuestionValues.get("startDateTime-rowinterventionDate-column"))
				.setStartTime(matrixGroupQuestionValues.get("startDateTime-rowinterventionTime-column"))
				.setRegistrationDate(matrixGroupQuestionValues.get("registrationDateTime-rowinterventionDate-column"))
				.setRegistrationTime(matrixGroupQuestionValues.get("registrationDateTime-rowinterventionTime-column"))
				.setEndDate(matrixGroupQuestionValues.get("endDateTime-rowinterventionDate-column"))
				.setEndTime(matrixGroupQuestionValues.get("endDateTime-rowinterventionTime-column"))
				.setManagerSignature(matrixGroupQuestionValues.get("signatureDateTime-rowmanagerSignature-column"))
				.setAuthorizationReportingSentDate(matrixGroupQuestionValues.get("forAuthorizingMunicipality-rowsentDate-column"))
				.setAuthorizationReportingSentTime(matrixGroupQuestionValues.get("forAuthorizingMunicipality-rowsentTime-column"))
				.setCitizenReportingSentDate(matrixGroupQuestionValues.get("forCitizenMunicipality-rowsentDate-column"))
				.setCitizenReportingSentTime(matrixGroupQuestionValues.get("forCitizenMunicipality-rowsentTime-column"))
				.setAuthorityOrientationDate(matrixGroupQuestionValues.get("forAuthority-roworientationDate-column"))
				.setNextOfKinOrientationDate(matrixGroupQuestionValues.get("forNextOfKin-roworientationDate-column"))
				.setPreapprovedFrom(matrixGroupQuestionValues.get("preApprovedDate-rowpreapprovedFrom-column"))
				.setPreapprovedTo(matrixGroupQuestionValues.get("preApprovedDate-rowpreapprovedTo-column"))
				.setSignatureDate(matrixGroupQuestionValues.get("signatureDateTime-rowsDate-column"))
				.setSignatureTime(matrixGroupQuestionValues.get("signatureDateTime-rowsTime-column"))
				.setEmployee(getEmployees(employeeGroup))
				.build();
	}

	/**
	 * Gets use of force schema 1v 20240701.
	 *
	 * @param useOfForceQuestionnaire the use of force questionnaire
	 * @return the use of force schema 1v 20240701
	 * @throws ServiceException the service exception
	 */
	public LetterDataSchema1v20240701 getUseOfForceSchema1v20240701(UseOfForceQuestionnaire useOfForceQuestionnaire) throws ServiceException {
		Map<String, String> questionValues = new HashMap<>();
		Map<String, String> radioButtonQuestionValues = new HashMap<>();
		Map<String, String> matrixGroupQuestionValues = new HashMap<>();
		Map<String, List<String>> radioButtonQuestionsAllValues = new HashMap<>();
		loadMappers(useOfForceQuestionnaire, questionValues, radioButtonQuestionValues, radioButtonQuestionsAllValues, matrixGroupQuestionValues);

		// Employees come from the same dynamic group linkId as in schema 1a1b and are resolved the
		// same way, including the empty list when the group is missing.
		Group employeeGroup = getGroupByLinkId(useOfForceQuestionnaire.getGroup().getGroups(), "section3-field1-employees-dynamic");

		String typeOfOffer =  radioButtonQuestionValues.get("section2-field4-typeOfOffer") != null ? radioButtonQuestionValues.get("section2-field4-typeOfOffer") : ANDET_OFFER;
		// Location here is "section5-field3-placeOfIntervention". The fallback test, the option
		// list and the "-Comment" text all use that key.
		String interventionLocation = radioButtonQuestionValues.get("section5-field3-placeOfIntervention") != null ? radioButtonQuestionValues.get("section5-field3-placeOfIntervention") : ANDET_INTERVENTION;

		// Relatives-not-informed is taken from the isDeviation radio in section 14. The authority
		// key is spelled "section2-field1-decidingAuthority" here, unlike in the schema 1a1b and
		// schema 3 getters, and each key must match the definition's linkId letter for letter.
		return LetterDataSchema1v20240701.builder()
				.setMunicipality(questionValues.get("section1-field1-municipality"))
				.setIsTargetGroup(radioButtonQuestionValues.get("section1-field2-isTargetGroup"))
				.setIsTargetGroupOptions(radioButtonQuestionsAllValues.get("section1-field2-isTargetGroup"))
				.setTargetGroupNejComment(questionValues.get("section1-field3-targetGroupNejComment"))
				.setDecidingAuthority(questionValues.get("section2-field1-decidingAuthority"))
				.setDepartmentName(questionValues.get("section2-field2-departmentName"))
				.setDepartmentAddress(questionValues.get("section2-field3-departmentAddress"))
				.setTypeOfOffer(typeOfOffer)
				.setTypeOfOfferOptions(radioButtonQuestionsAllValues.get("section2-field4-typeOfOffer"))
				.setTypeOfOfferComment(questionValues.get("section2-field4-typeOfOffer-Comment"))
				.setOperatingAuthority(radioButtonQuestionValues.get("section2-field5-operatingAuthority"))
				.setOperatingAuthorityOptions(radioButtonQuestionsAllValues.get("section2-field5-operatingAuthority"))
				.setManagerOrProxyName(questionValues.get("section2-field6-managerOrProxyName"))
				.setEmployee(getEmployees(employeeGroup))
				.setStartDate(matrixGroupQuestionValues.get("startDateTime-rowinterventionDate-column"))
				.setStartTime(matrixGroupQuestionValues.get("startDateTime-rowinterventionTime-column"))
				.setEndDate(matrixGroupQuestionValues.get("endDateTime-rowinterventionDate-column"))
				.setEndTime(matrixGroupQuestionValues.get("endDateTime-rowinterventionTime-column"))
				.setRegistrationDate(matrixGroupQuestionValues.get("registrationDateTime-rowinterventionDate-column"))
				.setRegistrationTime(matrixGroupQuestionValues.get("registrationDateTime-rowinterventionTime-column"))
				.setTypeOfIntervention(radioButtonQuestionValues.get("section5-field1-typeOfIntervention"))
				.setTypeOfInterventionOptions(radioButtonQuestionsAllValues.get("section5-field1-typeOfIntervention"))
				.setTypeOfInterventionWithoutAuthority(radioButtonQuestionValues.get("section5-field2-typeOfInterventionWithoutAuthority"))
				.setTypeOfInterventionWithoutAuthorityOptions(radioButtonQuestionsAllValues.get("section5-field2-typeOfInterventionWithoutAuthority"))
				.setInterventionLocation(interventionLocation)
				.setInterventionLocationOptions(radioButtonQuestionsAllValues.get("section5-field3-placeOfIntervention"))
				.setInterventionLocationComment(questionValues.get("section5-field3-placeOfIntervention-Comment"))
				.setEventsBeforeIntervention(questionValues.get("section5-field4-eventsBeforeIntervention"))
				.setActionsBeforeIntervention(questionValues.get("section5-field5-actionsBeforeIntervention"))
				.setGoalOfIntervention(questionValues.get("section5-field6-goalOfIntervention"))
				.setDescriptionOfIntervention(questionValues.get("section5-field7-descriptionOfIntervention"))
				.setSecurityBeforeIntervention(questionValues.get("section5-field8-securityBeforeIntervention"))
				.setCitizenReaction(questionValues.get("section6-field1-citizenReaction"))
				.setRebuildingCitizenSafety(questionValues.get("section6-field2-rebuildingCitizenSafety"))
				.setPostActionsEmployeeGroup(questionValues.get("section7-field1-postActionsEmployeeGroup"))
				.setActionsToPreventSituation(questionValues.get("section8-field1-actionsToPreventSituation"))
				.setAdditionalComments(questionValues.get("section8-field2-additionalComments"))
				.setAttachedCitizenAssessment(radioButtonQuestionValues.get("section9-field1-attachedCitizenAssessment"))
				.setAttachedCitizenAssessmentOptions(radioButtonQuestionsAllValues.get("section9-field1-attachedCitizenAssessment"))
				.setCitizenInformed(radioButtonQuestionValues.get("section10-field1-citizenInformed"))
				.setCitizenInformedOptions(radioButtonQuestionsAllValues.get("section10-field1-citizenInformed"))
				.setNotInformedDescription(questionValues.get("section10-field2-notInformedDescription"))
				.setComplaintInfoHandedOut(radioButtonQuestionValues.get("section11-field1-complaintInfoHandedOut"))
				.setComplaintInfoHandedOutOptions(radioButtonQuestionsAllValues.get("section11-field1-complaintInfoHandedOut"))
				.setDescribeHandedOutInfo(questionValues.get("section11-field2-describeHandedOutInfo"))
				.setManagementAssessment(questionValues.get("section12-field1-managementAssessment"))
				.setSignatureDate(matrixGroupQuestionValues.get("signatureDateTime-rowsignatureDate-column"))
				.setSignatureTime(matrixGroupQuestionValues.get("signatureDateTime-rowsignatureTime-column"))
				.setManagerSignature(matrixGroupQuestionValues.get("signatureDateTime-rowmanagerSignature-column"))
				.setCitizenReportingSentDate(matrixGroupQuestionValues.get("forCitizenMunicipality-rowsentDate-column"))
				.setCitizenReportingSentTime(matrixGroupQuestionValues.get("forCitizenMunicipality-rowsentTime-column"))
				.setAuthorizationReportingSentDate(matrixGroupQuestionValues.get("forAuthorizingMunicipality-rowsentDate-column"))
				.setAuthorizationReportingSentTime(matrixGroupQuestionValues.get("forAuthorizingMunicipality-rowsentTime-column"))
				.setAuthorityOrientationDate(matrixGroupQuestionValues.get("forAuthority-roworientationDate-column"))
				.setNextOfKinOrientationDate(matrixGroupQuestionValues.get("forNextOfKin-roworientationDate-column"))
				.setRelativesNotInformed(radioButtonQuestionValues.get("section14-field4-isDeviation"))
				.setRelativesNotInformedOptions(radioButtonQuestionsAllValues.get("section14-field4-isDeviation"))
				.build();
	}

	/**
	 * Gets use of force schema 1v 20260116.
	 *
	 * @param useOfForceQuestionnaire the use of force questionnaire
	 * @return the use of force schema 1v 20260116
	 * @throws ServiceException the service exception
	 */
	public LetterDataSchema1v20260116 getUseOfForceSchema1v20260116(UseOfForceQuestionnaire useOfForceQuestionnaire) throws ServiceException {
		Map<String, String> questionValues = new HashMap<>();
		Map<String, String> radioButtonQuestionValues = new HashMap<>();
		Map<String, String> matrixGroupQuestionValues = new HashMap<>();
		Map<String, List<String>> radioButtonQuestionsAllValues = new HashMap<>();
		loadMappers(useOfForceQuestionnaire, questionValues, radioButtonQuestionValues, radioButtonQuestionsAllValues, matrixGroupQuestionValues);

		// Employee rows are resolved exactly as in the earlier versioned schema 1 getter.
		Group employeeGroup = getGroupByLinkId(useOfForceQuestionnaire.getGroup().getGroups(), "section3-field1-employees-dynamic");

		String typeOfOffer =  radioButtonQuestionValues.get("section2-field4-typeOfOffer") != null ? radioButtonQuestionValues.get("section2-field4-typeOfOffer") : ANDET_OFFER;
		String interventionLocation = radioButtonQuestionValues.get("section5-field3-placeOfIntervention") != null ? radioButtonQuestionValues.get("section5-field3-placeOfIntervention") : ANDET_INTERVENTION;

		// Mirrors the earlier versioned schema 1 getter key for key, except that it sets no
		// type-of-intervention-without-authority value. The option lists still come from whatever
		// choices the fetched definition holds.
		return LetterDataSchema1v20260116.builder()
				.setMunicipality(questionValues.get("section1-field1-municipality"))
				.setIsTargetGroup(radioButtonQuestionValues.get("section1-field2-isTargetGroup"))
				.setIsTargetGroupOptions(radioButtonQuestionsAllValues.get("section1-field2-isTargetGroup"))
				.setTargetGroupNejComment(questionValues.get("section1-field3-targetGroupNejComment"))
				.setDecidingAuthority(questionValues.get("section2-field1-decidingAuthority"))
				.setDepartmentName(questionValues.get("section2-field2-departmentName"))
				.setDepartmentAddress(questionValues.get("section2-field3-departmentAddress"))
				.setTypeOfOffer(typeOfOffer)
				.setTypeOfOfferOptions(radioButtonQuestionsAllValues.get("section2-field4-typeOfOffer"))
				.setTypeOfOfferComment(questionValues.get("section2-field4-typeOfOffer-Comment"))
				.setOperatingAuthority(radioButtonQuestionValues.get("section2-field5-operatingAuthority"))
				.setOperatingAuthorityOptions(radioButtonQuestionsAllValues.get("section2-field5-operatingAuthority"))
				.setManagerOrProxyName(questionValues.get("section2-field6-managerOrProxyName"))
				.setEmployee(getEmployees(employeeGroup))
				.setStartDate(matrixGroupQuestionValues.get("startDateTime-rowinterventionDate-column"))
				.setStartTime(matrixGroupQuestionValues.get("startDateTime-rowinterventionTime-column"))
				.setEndDate(matrixGroupQuestionValues.get("endDateTime-rowinterventionDate-column"))
				.setEndTime(matrixGroupQuestionValues.get("endDateTime-rowinterventionTime-column"))
				.setRegistrationDate(matrixGroupQuestionValues.get("registrationDateTime-rowinterventionDate-column"))
				.setRegistrationTime(matrixGroupQuestionValues.get("registrationDateTime-rowinterventionTime-column"))
				.setTypeOfIntervention(radioButtonQuestionValues.get("section5-field1-typeOfIntervention"))
				.setTypeOfInterventionOptions(radioButtonQuestionsAllValues.get("section5-field1-typeOfIntervention"))
				.setInterventionLocation(interventionLocation)
				.setInterventionLocationOptions(radioButtonQuestionsAllValues.get("section5-field3-placeOfIntervention"))
				.setInterventionLocationComment(questionValues.get("section5-field3-placeOfIntervention-Comment"))
				.setEventsBeforeIntervention(questionValues.get("section5-field4-eventsBeforeIntervention"))
				.setActionsBeforeIntervention(questionValues.get("section5-field5-actionsBeforeIntervention"))
				.setGoalOfIntervention(questionValues.get("section5-field6-goalOfIntervention"))
				.setDescriptionOfIntervention(questionValues.get("section5-field7-descriptionOfIntervention"))
				.setSecurityBeforeIntervention(questionValues.get("section5-field8-securityBeforeIntervention"))
				.setCitizenReaction(questionValues.get("section6-field1-citizenReaction"))
				.setRebuildingCitizenSafety(questionValues.get("section6-field2-rebuildingCitizenSafety"))
				.setPostActionsEmployeeGroup(questionValues.get("section7-field1-postActionsEmployeeGroup"))
				.setActionsToPreventSituation(questionValues.get("section8-field1-actionsToPreventSituation"))
				.setAdditionalComments(questionValues.get("section8-field2-additionalComments"))
				.setAttachedCitizenAssessment(radioButtonQuestionValues.get("section9-field1-attachedCitizenAssessment"))
				.setAttachedCitizenAssessmentOptions(radioButtonQuestionsAllValues.get("section9-field1-attachedCitizenAssessment"))
				.setCitizenInformed(radioButtonQuestionValues.get("section10-field1-citizenInformed"))
				.setCitizenInformedOptions(radioButtonQuestionsAllValues.get("section10-field1-citizenInformed"))
				.setNotInformedDescription(questionValues.get("section10-field2-notInformedDescription"))
				.setComplaintInfoHandedOut(radioButtonQuestionValues.get("section11-field1-complaintInfoHandedOut"))
				.setComplaintInfoHandedOutOptions(radioButtonQuestionsAllValues.get("section11-field1-complaintInfoHandedOut"))
				.setDescribeHandedOutInfo(questionValues.get("section11-field2-describeHandedOutInfo"))
				.setManagementAssessment(questionValues.get("section12-field1-managementAssessment"))
				.setSignatureDate(matrixGroupQuestionValues.get("signatureDateTime-rowsignatureDate-column"))
				.setSignatureTime(matrixGroupQuestionValues.get("signatureDateTime-rowsignatureTime-column"))
				.setManagerSignature(matrixGroupQuestionValues.get("signatureDateTime-rowmanagerSignature-column"))
				.setCitizenReportingSentDate(matrixGroupQuestionValues.get("forCitizenMunicipality-rowsentDate-column"))
				.setCitizenReportingSentTime(matrixGroupQuestionValues.get("forCitizenMunicipality-rowsentTime-column"))
				.setAuthorizationReportingSentDate(matrixGroupQuestionValues.get("forAuthorizingMunicipality-rowsentDate-column"))
				.setAuthorizationReportingSentTime(matrixGroupQuestionValues.get("forAuthorizingMunicipality-rowsentTime-column"))
				.setAuthorityOrientationDate(matrixGroupQuestionValues.get("forAuthority-roworientationDate-column"))
				.setNextOfKinOrientationDate(matrixGroupQuestionValues.get("forNextOfKin-roworientationDate-column"))
				.setRelativesNotInformed(radioButtonQuestionValues.get("section14-field4-isDeviation"))
				.setRelativesNotInformedOptions(radioButtonQuestionsAllValues.get("section14-field4-isDeviation"))
				.build();
	}

	/**
	 * Gets use of force schema 2v 20240701.
	 *
	 * @param useOfForceQuestionnaire the use of force questionnaire
	 * @return the use of force schema 2v 20240701
	 * @throws ServiceException the service exception
	 */
	public LetterDataSchema2v20240701 getUseOfForceSchema2v20240701(UseOfForceQuestionnaire useOfForceQuestionnaire) throws ServiceException {
		Map<String, String> questionValues = new HashMap<>();
		Map<String, String> radioButtonQuestionValues = new HashMap<>();
		Map<String, String> matrixGroupQuestionValues = new HashMap<>();
		Map<String, List<String>> radioButtonQuestionsAllValues = new HashMap<>();
		loadMappers(useOfForceQuestionnaire, questionValues, radioButtonQuestionValues, radioButtonQuestionsAllValues, matrixGroupQuestionValues);

		// Read through getEmployees as in schema 1, but handed to this builder's setEmployees.
		Group employeeGroup = getGroupByLinkId(useOfForceQuestionnaire.getGroup().getGroups(), "section3-field1-employees-dynamic");

		String typeOfOffer = radioButtonQuestionValues.get("section2-field4-typeOfOffer") != null ? radioButtonQuestionValues.get("section2-field4-typeOfOffer") : ANDET_OFFER;
		// In versioned schema 2 the location question is section5-field2, one field earlier than
		// in versioned schema 1, and the comment key follows it.
		String interventionLocation = radioButtonQuestionValues.get("section5-field2-placeOfIntervention") != null ? radioButtonQuestionValues.get("section5-field2-placeOfIntervention") : ANDET_INTERVENTION;

		// The decision's from and to dates are plain answers in section 4, while the
		// valid-for-period dates are cells of the matrix named "date". The carried-out frequency
		// is a radio in section4-field5, with its free text under the separate frequencyComment
		// key. Relatives-not-informed moves to section 15.
		return LetterDataSchema2v20240701.builder()
				.setMunicipality(questionValues.get("section1-field1-municipality"))
				.setIsTargetGroup(radioButtonQuestionValues.get("section1-field2-isTargetGroup"))
				.setIsTargetGroupOptions(radioButtonQuestionsAllValues.get("section1-field2-isTargetGroup"))
				.setTargetGroupNejComment(questionValues.get("section1-field3-targetGroupNejComment"))
				.setDecidingAuthority(questionValues.get("section2-field1-decidingAuthority"))
				.setDepartmentName(questionValues.get("section2-field2-departmentName"))
				.setDepartmentAddress(questionValues.get("section2-field3-departmentAddress"))
				.setTypeOfOffer(typeOfOffer)
				.setTypeOfOfferOptions(radioButtonQuestionsAllValues.get("section2-field4-typeOfOffer"))
				.setTypeOfOfferComment(questionValues.get("section2-field4-typeOfOffer-Comment"))
				.setOperatingAuthority(radioButtonQuestionValues.get("section2-field5-operatingAuthority"))
				.setOperatingAuthorityOptions(radioButtonQuestionsAllValues.get("section2-field5-operatingAuthority"))
				.setManagerOrProxyName(questionValues.get("section2-field6-managerOrProxyName"))
				.setEmployees(getEmployees(employeeGroup))
				.setTypeOfDecisionIntervention(radioButtonQuestionValues.get("section4-field1-typeOfDecisionIntervention"))
				.setTypeOfDecisionInterventionOptions(radioButtonQuestionsAllValues.get("section4-field1-typeOfDecisionIntervention"))
				.setTypeOfDecisionInterventionDateFrom(questionValues.get("section4-field2-typeOfDecisionInterventionDateFrom"))
				.setTypeOfDecisionInterventionDateTo(questionValues.get("section4-field3-typeOfDecisionInterventionDateTo"))
				.setValidForPeriodFrom(matrixGroupQuestionValues.get("date-rowvalidForPeriodDateFrom-column"))
				.setValidForPeriodTo(matrixGroupQuestionValues.get("date-rowvalidForPeriodDateTo-column"))
				.setCarriedOutFrequency(radioButtonQuestionValues.get("section4-field5-carriedOut"))
				.setCarriedOutFrequencyOptions(radioButtonQuestionsAllValues.get("section4-field5-carriedOut"))
				.setCarriedOutFrequencyComment(questionValues.get("section4-field6-frequencyComment"))
				.setTypeOfIntervention(radioButtonQuestionValues.get("section5-field1-typeOfIntervention"))
				.setTypeOfInterventionOptions(radioButtonQuestionsAllValues.get("section5-field1-typeOfIntervention"))
				.setInterventionLocation(interventionLocation)
				.setInterventionLocationOptions(radioButtonQuestionsAllValues.get("section5-field2-placeOfIntervention"))
				.setInterventionLocationComment(questionValues.get("section5-field2-placeOfIntervention-Comment"))
				.setExampleOfIntervention(questionValues.get("section5-field3-exampleOfIntervention"))
				.setGoalOfIntervention(questionValues.get("section5-field4-goalOfIntervention"))
				.setConsiderations(questionValues.get("section5-field5-considerations"))
				.setCitizenReaction(questionValues.get("section6-field1-citizenReaction"))
				.setRebuildingCitizenSafety(questionValues.get("section6-field2-rebuildingCitizenSafety"))
				.setCitizenAtypicalReactions(questionValues.get("section7-field1-citizenAtypicalReactions"))
				.setPostActionsEmployeeGroup(questionValues.get("section8-field1-postActionsEmployeeGroup"))
				.setActionsToPreventSituation(questionValues.get("section9-field1-actionsToPreventSituation"))
				.setAdditionalComments(questionValues.get("section9-field2-additionalComments"))
				.setAttachedCitizenAssessment(radioButtonQuestionValues.get("section10-field1-attachedCitizenAssessment"))
				.setAttachedCitizenAssessmentOptions(radioButtonQuestionsAllValues.get("section10-field1-attachedCitizenAssessment"))
				.setCitizenInformed(radioButtonQuestionValues.get("section11-field1-citizenInformed"))
				.setCitizenInformedOptions(radioButtonQuestionsAllValues.get("section11-field1-citizenInformed"))
				.setNotInformedDescription(questionValues.get("section11-field2-notInformedDescription"))
				.setComplaintInfoHandedOut(radioButtonQuestionValues.get("section12-field1-complaintInfoHandedOut"))
				.setComplaintInfoHandedOutOptions(radioButtonQuestionsAllValues.get("section12-field1-complaintInfoHandedOut"))
				.setDescribeHandedOutInfo(questionValues.get("section12-field2-describeHandedOutInfo"))
				.setManagementAssessment(questionValues.get("section13-field1-managementAssessment"))
				.setSignatureDate(matrixGroupQuestionValues.get("signatureDateTime-rowsignatureDate-column"))
				.setSignatureTime(matrixGroupQuestionValues.get("signatureDateTime-rowsignatureTime-column"))
				.setManagerSignature(matrixGroupQuestionValues.get("signatureDateTime-rowmanagerSignature-column"))
				.setCitizenReportingSentDate(matrixGroupQuestionValues.get("forCitizenMunicipality-rowsentDate-column"))
				.setCitizenReportingSentTime(matrixGroupQuestionValues.get("forCitizenMunicipality-rowsentTime-column"))
				.setAuthorizationReportingSentDate(matrixGroupQuestionValues.get("forAuthorizingMunicipality-rowsentDate-column"))
				.setAuthorizationReportingSentTime(matrixGroupQuestionValues.get("forAuthorizingMunicipality-rowsentTime-column"))
				.setAuthorityOrientationDate(matrixGroupQuestionValues.get("forAuthority-roworientationDate-column"))
				.setNextOfKinOrientationDate(matrixGroupQuestionValues.get("forNextOfKin-roworientationDate-column"))
				.setRelativesNotInformed(radioButtonQuestionValues.get("section15-field4-isDeviation"))
				.setRelativesNotInformedOptions(radioButtonQuestionsAllValues.get("section15-field4-isDeviation"))
				.build();
	}

	/**
	 * Gets use of force schema 3v 20240701.
	 *
	 * @param useOfForceQuestionnaire the use of force questionnaire
	 * @return the use of force schema 3v 20240701
	 * @throws ServiceException the service exception
	 */
	public LetterDataSchema3v20240701 getUseOfForceSchema3v20240701(UseOfForceQuestionnaire useOfForceQuestionnaire) throws ServiceException {
		Map<String, String> questionValues = new HashMap<>();
		Map<String, String> radioButtonQuestionValues = new HashMap<>();
		Map<String, String> matrixGroupQuestionValues = new HashMap<>();
		Map<String, List<String>> radioButtonQuestionsAllValues = new HashMap<>();
		loadMappers(useOfForceQuestionnaire, questionValues, radioButtonQuestionValues, radioButtonQuestionsAllValues, matrixGroupQuestionValues);

		// Only type of offer has a fallback here, because the versioned schema 3 has no location
		// question.
		String typeOfOffer =  radioButtonQuestionValues.get("section2-field4-typeOfOffer") != null ? radioButtonQuestionValues.get("section2-field4-typeOfOffer") : ANDET_OFFER;

		// Compared with the older schema 3 getter, sections are renumbered (purpose moves from
		// section 4 to section 5, for example), and a manager-or-proxy name and decision-type
		// dates are added. Signature and application fields still come from the signatureDate and
		// applicationMunicipalityAndDate matrices.
		return LetterDataSchema3v20240701.builder()
				.setMunicipality(questionValues.get("section1-field1-municipality"))
				.setIsTargetGroup(radioButtonQuestionValues.get("section1-field2-isTargetGroup"))
				.setIsTargetGroupOptions(radioButtonQuestionsAllValues.get("section1-field2-isTargetGroup"))
				.setTargetGroupNejComment(questionValues.get("section1-field3-targetGroupNejComment"))
				.setDecidingAuthority(questionValues.get("section2-field1-decidingAuthority"))
				.setDepartmentName(questionValues.get("section2-field2-departmentName"))
				.setDepartmentAddress(questionValues.get("section2-field3-departmentAddress"))
				.setTypeOfOffer(typeOfOffer)
				.setTypeOfOfferOptions(radioButtonQuestionsAllValues.get("section2-field4-typeOfOffer"))
				.setTypeOfOfferComment(questionValues.get("section2-field4-typeOfOffer-Comment"))
				.setOperatingAuthority(radioButtonQuestionValues.get("section2-field5-operatingAuthority"))
				.setOperatingAuthorityOptions(radioButtonQuestionsAllValues.get("section2-field5-operatingAuthority"))
				.setManagerOrProxyName(questionValues.get("section2-field6-managerOrProxyName"))
				.setTypeOfIntervention(radioButtonQuestionValues.get("section3-field1-typeOfIntervention"))
				.setTypeOfInterventionOptions(radioButtonQuestionsAllValues.get("section3-field1-typeOfIntervention"))
				.setTypeOfDecisionIntervention(radioButtonQuestionValues.get("section4-field1-typeOfDecisionIntervention"))
				.setTypeOfDecisionInterventionOptions(radioButtonQuestionsAllValues.get("section4-field1-typeOfDecisionIntervention"))
				.setTypeOfDecisionInterventionDateFrom(questionValues.get("section4-field2-typeOfDecisionInterventionDateFrom"))
				.setTypeOfDecisionInterventionDateTo(questionValues.get("section4-field3-typeOfDecisionInterventionDateTo"))
				.setPurposeOfIntervention(questionValues.get("section5-field1-purposeOfIntervention"))
				.setInterventionDescription(questionValues.get("section6-field1-interventionDescription"))
				.setDescriptionMeasuresTaken(questionValues.get("section7-field1-descriptionOfMeasuresTaken"))
				.setFutureMeasures(questionValues.get("section8-field1-futureMeasures"))
				.setCitizenNotes(questionValues.get("section9-field1-citizenNotes"))
				.setNextOfKinNotes(questionValues.get("section10-field1-nextOfKinNotes"))
				.setOtherComments(questionValues.get("section11-field1-otherComments"))
				.setManagerAssessment(questionValues.get("section12-field1-managerAssessment"))
				.setSignatureDate(matrixGroupQuestionValues.get("signatureDate-rowsignatureDate-column"))
				.setManagerSignature(matrixGroupQuestionValues.get("signatureDate-rowmanagerSignature-column"))
				.setApplicationDate(matrixGroupQuestionValues.get("applicationMunicipalityAndDate-rowapplicationDate-column"))
				.setApplicationMunicipality(matrixGroupQuestionValues.get("applicationMunicipalityAndDate-rowapplicationMunicipality-column"))
				.build();
	}

	/**
	 * Gets use of force schema 4v 20240701.
	 *
	 * @param useOfForceQuestionnaire the use of force questionnaire
	 * @return the use of force schema 4v 20240701
	 * @throws ServiceException the service exception
	 */
	public LetterDataSchema4v20240701 getUseOfForceSchema4v20240701(UseOfForceQuestionnaire useOfForceQuestionnaire) throws ServiceException {
		Map<String, String> questionValues = new HashMap<>();
		Map<String, String> radioButtonQuestionValues = new HashMap<>();
		Map<String, String> matrixGroupQuestionValues = new HashMap<>();
		Map<String, List<String>> radioButtonQuestionsAllValues = new HashMap<>();
		loadMappers(useOfForceQuestionnaire, questionValues, radioButtonQuestionValues, radioButtonQuestionsAllValues, matrixGroupQuestionValues);

		// Versioned schema 4 has no text fallbacks, so an unanswered movingWithoutConsent or
		// actionPlan radio reaches the builder as null. The three sent-to-municipality dates are
		// rows 1 to 3 of the dateCase matrix. Any further row would be loaded into the map but
		// never read.
		return LetterDataSchema4v20240701.builder()
				.setMunicipality(questionValues.get("section1-field1-municipality"))
				.setIsTargetGroup(radioButtonQuestionValues.get("section1-field2-isTargetGroup"))
				.setIsTargetGroupOptions(radioButtonQuestionsAllValues.get("section1-field2-isTargetGroup"))
				.setTargetGroupNejComment(questionValues.get("section1-field3-targetGroupNejComment"))
				.setMovingWithoutConsent(radioButtonQuestionValues.get("section1-field4-movingWithoutConsent"))
				.setMovingWithoutConsentOptions(radioButtonQuestionsAllValues.get("section1-field4-movingWithoutConsent"))
				.setDecidingAuthority(questionValues.get("section2-field1-decidingAuthority"))
				.setDateAndFileNumber(questionValues.get("section2-field2-dateAndFileNumber"))
				.setMovingToAddress(questionValues.get("section2-field3-movingToAddress"))
				.setMovingDate(questionValues.get("section2-field4-movingDate"))
				.setRemarks(questionValues.get("section2-field5-remarks"))
				.setActionPlan(radioButtonQuestionValues.get("section2-field6-actionPlan"))
				.setActionPlanOptions(radioButtonQuestionsAllValues.get("section2-field6-actionPlan"))
				.setSentToMunicipalityDate1(matrixGroupQuestionValues.get("dateCase-row1sentToMunicipalityDate-column"))
				.setSentToMunicipalityDate2(matrixGroupQuestionValues.get("dateCase-row2sentToMunicipalityDate-column"))
				.setSentToMunicipalityDate3(matrixGroupQuestionValues.get("dateCase-row3sentToMunicipalityDate-column"))
				.build();
	}

	/**
	 * Gets use of force schema b.
	 *
	 * @param useOfForceQuestionnaire the use of force questionnaire
	 * @return the use of force schema b
	 * @throws ServiceException the service exception
	 */
	public LetterDataSchemaB getUseOfForceSchemaB(UseOfForceQuestionnaire useOfForceQuestionnaire) throws ServiceException {
		Map<String, String> questionValues = new HashMap<>();
		Map<String, String> radioButtonQuestionValues = new HashMap<>();
		Map<String, String> matrixGroupQuestionValues = new HashMap<>();
		Map<String, List<String>> radioButtonQuestionsAllValues = new HashMap<>();
		loadMappers(useOfForceQuestionnaire, questionValues, radioButtonQuestionValues, radioButtonQuestionsAllValues, matrixGroupQuestionValues);

		// Worker details sit in the top-level group "section3-field6-workerInformation". They go
		// through getEmployees like the schema 1 employee groups, so only the name, position and
		// workplace column linkIds that getEmployees recognises are taken from each row.
		Group workerInformationGroup = getGroupByLinkId(useOfForceQuestionnaire.getGroup().getGroups(), "section3-field6-workerInformation");
		// Schema B has several choice cells inside matrices (judgment type, in-time, awareness and
		// course attached). Each takes its chosen text from the matrix map and its options from
		// the matching "-options" entry. The three processedBy rows are read from one column and
		// mapped to three different builder fields by row number.
		return LetterDataSchemaB.builder()
				.setTypeOfIntervention(radioButtonQuestionValues.get("section3-field1-typeOfIntervention"))
				.setTypeOfInterventionOptions(radioButtonQuestionsAllValues.get("section3-field1-typeOfIntervention"))
				.setPreliminaryDecisions(radioButtonQuestionValues.get("section9-field2-preliminaryDecisions"))
				.setPreliminaryDecisionsOptions(radioButtonQuestionsAllValues.get("section9-field2-preliminaryDecisions"))
				.setHelpFromPolice(radioButtonQuestionValues.get("section3-field5-helpFromPolice"))
				.setHelpFromPoliceOptions(radioButtonQuestionsAllValues.get("section3-field5-helpFromPolice"))
				.setMunicipality(questionValues.get("section1-field1-municipality"))
				.setDescriptionOfProcedure(questionValues.get("section3-field4-descriptionOfProcedure"))
				.setCommentsOnIntervention(questionValues.get("section10-field1-commentsOnIntervention"))
				.setConsiderations(questionValues.get("section5-field1-considerations"))
				.setJustifyExceedingTimeComment(questionValues.get("section2-field3-justifyExceedingTimeComment"))
				.setDeemedNecessary(questionValues.get("section6-field1-deemedNecessary"))
				.setRemarksAboutTheEvent(questionValues.get("section4-field1-remarksAboutTheEvent"))
				.setAttemptedEffortsAndResults(questionValues.get("section6-field2-attemptedEffortsAndResults"))
				.setNameOfVisitor(questionValues.get("section1-field3-nameOfVisitor"))
				.setRemarks(questionValues.get("section9-field1-remarks"))
				.setInitiatedEffortsProcedure(questionValues.get("section3-field3-initiatedEffortsProcedure"))
				// Fields from the matrix
				.setTypeOfJudgment(matrixGroupQuestionValues.get("typeOfJudgmentDate-rowtypeOfJudgment-column"))
				.setTypeOfJudgmentOptions(radioButtonQuestionsAllValues.get("typeOfJudgment-column-options"))
				.setTypeOfJudgmentComment(matrixGroupQuestionValues.get("typeOfJudgmentDate-rowtypeOfJudgmentComment-column"))
				.setTypeOfJudgmentDate(matrixGroupQuestionValues.get("typeOfJudgmentDate-rowtypeOfJudgmentDate-column"))
				.setProcedureDateR1(matrixGroupQuestionValues.get("procedureDate-row1procedureDate-column"))
				.setProcedureDateR2(matrixGroupQuestionValues.get("procedureDate-row2procedureDate-column"))
				.setProcedureDateR3(matrixGroupQuestionValues.get("procedureDate-row3procedureDate-column"))
				.setInTime(matrixGroupQuestionValues.get("reportingBetweenDeadlines-rowinTime-column"))
				.setInTimeOptions(radioButtonQuestionsAllValues.get("inTime-column-options"))
				.setBetweenDeadlinesDate(matrixGroupQuestionValues.get("reportingBetweenDeadlines-rowbetweenDeadlinesDate-column"))
				.setReportingName(matrixGroupQuestionValues.get("reportingBetweenDeadlines-rowreportingName-column"))
				.setDateDurationOfProcedure(matrixGroupQuestionValues.get("dateTimeDurationOfProcedure-rowdateDurationOfProcedure-column"))
				.setStartDateTime(matrixGroupQuestionValues.get("dateTimeDurationOfProcedure-rowstartDateTime-column"))
				.setEndDateTime(matrixGroupQuestionValues.get("dateTimeDurationOfProcedure-rowendDateTime-column"))
				.setTotalTime(matrixGroupQuestionValues.get("dateTimeDurationOfProcedure-rowtotalTime-column"))
				.setAwareOfRegistrationRadio(matrixGroupQuestionValues.get("awareOfRegistration-row1awareOfRegistrationRadio-column"))
				.setAwareOfRegistrationRadioOptions(radioButtonQuestionsAllValues.get("awareOfRegistrationRadio-column-options"))
				.setAwareOfRegistrationDate(matrixGroupQuestionValues.get("awareOfRegistration-row1awareOfRegistrationDate-column"))
				.setCourseAttachedRadio(matrixGroupQuestionValues.get("courseAttached-row1courseAttachedRadio-column"))
				.setCourseAttachedRadioOptions(radioButtonQuestionsAllValues.get("courseAttachedRadio-column-options"))
				.setCourseAttachedDate(matrixGroupQuestionValues.get("courseAttached-row1courseAttachedDate-column"))
				.setNoStatementDate(matrixGroupQuestionValues.get("noStatement-row1noStatementDate-column"))
				.setManagerName(matrixGroupQuestionValues.get("managerNameAndDate-rowmanagerName-column"))
				.setManagerDate(matrixGroupQuestionValues.get("managerNameAndDate-rowmanagerDate-column"))
				.setSentToMunicipalityDateR1(matrixGroupQuestionValues.get("sentToMunicipality-row1sentToMunicipalityDate-column"))
				.setSentToMunicipalityNameR1(matrixGroupQuestionValues.get("sentToMunicipality-row1name-column"))
				.setSentToMunicipalityDateR2(matrixGroupQuestionValues.get("sentToMunicipality-row2sentToMunicipalityDate-column"))
				.setSentToMunicipalityNameR2(matrixGroupQuestionValues.get("sentToMunicipality-row2name-column"))
				.setSentToMunicipalityDateR3(matrixGroupQuestionValues.get("sentToMunicipality-row3sentToMunicipalityDate-column"))
				.setSentToMunicipalityNameR3(matrixGroupQuestionValues.get("sentToMunicipality-row3name-column"))
				.setProcessedByDescriptionName(matrixGroupQuestionValues.get("processedBy-row1processedByDescription-column"))
				.setProcessedByDescriptionKommune(matrixGroupQuestionValues.get("processedBy-row2processedByDescription-column"))
				.setProcessedByDescriptionDate(matrixGroupQuestionValues.get("processedBy-row3processedByDescription-column"))
				.setWorkerInformation(getEmployees(workerInformationGroup))
				.build();
	}

	/**
	 * Builds schema 2 letter data from the four loaded maps, with no fallback and no employee
	 * list. Keys such as "section2-field1-decidingAutority" and the
	 * "dateCase-row1sentToMuncipalityDate-column" family resolve only when the definition's
	 * linkIds read the same. The versioned schema 4 getter uses its own key set.
	 */
	public LetterDataSchema2 getUseOfForceSchema2(UseOfForceQuestionnaire useOfForceQuestionnaire) throws ServiceException {
		Map<String, String> questionValues = new HashMap<>();
		Map<String, String> radioButtonQuestionValues = new HashMap<>();
		Map<String, String> matrixGroupQuestionValues = new HashMap<>();
		Map<String, List<String>> radioButtonQuestionsAllValues = new HashMap<>();
		loadMappers(useOfForceQuestionnaire, questionValues, radioButtonQuestionValues, radioButtonQuestionsAllValues, matrixGroupQuestionValues);
		return LetterDataSchema2.builder()
				.setActionPlan(radioButtonQuestionValues.get("section2-field6-actionPlan"))
				.setActionPlanOptions(radioButtonQuestionsAllValues.get("section2-field6-actionPlan"))
				.setIsTargetGroup(radioButtonQuestionValues.get("section1-field2-isTargetGroup"))
				.setIsTargetGroupOptions(radioButtonQuestionsAllValues.get("section1-field2-isTargetGroup"))
				.setDecidingAutority(questionValues.get("section2-field1-decidingAutority"))
				.setTargetGroupNejComment(questionValues.get("section1-field3-targetGroupNejComment"))
				.setMovingDate(questionValues.get("section2-field4-movingDate"))
				.setMunicipality(questionValues.get("section1-field1-municipality"))
				.setDateAndFileNumber(questionValues.get("section2-field2-dateAndFileNumber"))
				.setMovingToAddress(questionValues.get("section2-field3-movingToAddress"))
				.setRemarks(questionValues.get("section2-field5-remarks"))
				// Dates from the matrix
				.setSentToMuncipalityDate1(matrixGroupQuestionValues.get("dateCase-row1sentToMuncipalityDate-column"))
				.setSentToMuncipalityDate2(matrixGroupQuestionValues.get("dateCase-row2sentToMuncipalityDate-column"))
				.setSentToMuncipalityDate3(matrixGroupQuestionValues.get("dateCase-row3sentToMuncipalityDate-column"))
				.build();
	}

	/**
	 * Gets use of force schema c.
	 *
	 * @param parentUseOfForceQuestionnaire the parent use of force questionnaire
	 * @return the use of force schema c
	 * @throws ServiceException the service exception
	 */
	public LetterDataSchemaC getUseOfForceSchemaC(IdDt parentUseOfForceQuestionnaire) throws ServiceException {
		// Schema C data lives on a follow-up questionnaire. The argument is the id of the
		// questionnaire that the follow-up points back to, not the one to read.
		UseOfForceQuestionnaire useOfForceQuestionnaire = getQuestionnaireByParentId(parentUseOfForceQuestionnaire);

		// No follow-up yet means no schema C data, so callers get null rather than an empty
		// object.
		if (Objects.isNull(useOfForceQuestionnaire)) {
			return null;
		}

		Map<String, String> questionValues = new HashMap<>();
		Map<String, String> matrixGroupQuestionValues = new HashMap<>();
		// Passing a null radio map makes loadMappers skip display-text resolution, because schema
		// C reads no plain radio question. The option map is discarded afterwards, yet its choices
		// are still gathered from the definition. Matrix cells are still translated through their
		// radiogroup column choices.
		loadMappers(useOfForceQuestionnaire, questionValues, null, new HashMap<>(), matrixGroupQuestionValues);

		// Schema C reads text answers and the cells of the typeOfJudgment, managerAndDate and
		// processedBy matrices. Every missing key gives null in the builder.
		return LetterDataSchemaC.builder()
				.setMunicipality(questionValues.get("section1-field1-municipality"))
				.setInformation(matrixGroupQuestionValues.get("typeOfJudgment-rowinformation-column"))
				.setDateOfDelivery(matrixGroupQuestionValues.get("typeOfJudgment-rowdateOfDelivery-column"))
				.setCustodyAndDelivery(questionValues.get("section1-field3-custodyAndDelivery"))
				.setComment(questionValues.get("section2-field1-comment"))
				.setDate(matrixGroupQuestionValues.get("managerAndDate-rowdate-column"))
				.setName(matrixGroupQuestionValues.get("managerAndDate-rowname-column"))
				.setComments(questionValues.get("section3-field1-comments"))
				.setNameAndPosition(matrixGroupQuestionValues.get("processedBy-rownameAndPosition-column"))
				.setProcessedByMunicipality(matrixGroupQuestionValues.get("processedBy-rowprocessedByMunicipality-column"))
				.setProcessedByDate(matrixGroupQuestionValues.get("processedBy-rowprocessedByDate-column"))
				.setProcessedByName(questionValues.get("section3-field3-processedByName"))
				.build();
	}

	/**
	 * Gets use of force bilag data.
	 *
	 * @param parentUseOfForceQuestionnaire the parent use of force questionnaire
	 * @return the use of force bilag data
	 * @throws ServiceException the service exception
	 */
	public LetterDataBilag getUseOfForceBilagData(IdDt parentUseOfForceQuestionnaire) throws ServiceException {
		// Appendix data also lives on the follow-up questionnaire, found through its previous
		// link.
		UseOfForceQuestionnaire useOfForceQuestionnaire = getQuestionnaireByParentId(parentUseOfForceQuestionnaire);

		// Without a follow-up there is no appendix, so null is returned. Unlike the 136c getter,
		// no type check is made, so a follow-up of any type is read with this layout.
		if (Objects.isNull(useOfForceQuestionnaire)) {
			return null;
		}

		// The definition is still needed even though loadMappers is not used, because it supplies
		// the labels for the day groups.
		String questionnaireAsString = useOfForceService.getUseOfForceQuestionnaireAsString(useOfForceQuestionnaire.getType());

		// Only raw top-level answers are needed, so getQuestionsValue is called directly and no
		// radio or matrix translation takes place.
		Map<String, String> questionValues = getQuestionsValue(useOfForceQuestionnaire.getGroup().getQuestions());
		// Maps each day group's linkId to its label, taken from the rows of the first matrix
		// question on the definition's first page.
		Map<String, String> dayValues = getBilagDayValues(JsonParser.parseString(questionnaireAsString));
		List<LetterDataBilagEmployee> employees = new ArrayList<>();
		// With no top-level groups the list stays empty and the sort below is skipped.
		if (CollectionUtils.isNotEmpty(useOfForceQuestionnaire.getGroup().getGroups())) {
			// Day groups are the children of the first top-level group. Any later top-level group
			// is ignored.
			for (Group group : useOfForceQuestionnaire.getGroup().getGroups().get(0).getGroups()) {
				Map<String, String> employeeValues = new HashMap<>();
				// A day group with no child groups, or a null first child, still yields an entry,
				// with all employee fields null.
				if (CollectionUtils.isNotEmpty(group.getGroups()) && group.getGroups().get(0) != null) {
					// Each child of the day's first group is one employee row.
					// getBilagEmployeeValues merges all rows into one map keyed by row linkId plus
					// column linkId.
					for (Group bilagEmployee : group.getGroups().get(0).getGroups()) {
						getBilagEmployeeValues(employeeValues, bilagEmployee);
					}
				}
				// Example: answered "employeeName-column" questions in rows linked "days-row1" and
				// "days-row2" give the keys "days-row1employeeName-column" and
				// "days-row2employeeName-column". A missing third row leaves employeeR3, fromR3
				// and toR3 null. Only three rows are read, so a fourth row's values stay in the
				// map unused.
				employees.add(LetterDataBilagEmployee.builder()
						.day(dayValues.get(group.getLinkId()))
						.employeeR1(employeeValues.get("days-row1employeeName-column"))
						.fromR1(employeeValues.get("days-row1forceTimespanFrom-column"))
						.toR1(employeeValues.get("days-row1forceTimespanTo-column"))
						.employeeR2(employeeValues.get("days-row2employeeName-column"))
						.fromR2(employeeValues.get("days-row2forceTimespanFrom-column"))
						.toR2(employeeValues.get("days-row2forceTimespanTo-column"))
						.employeeR3(employeeValues.get("days-row3employeeName-column"))
						.fromR3(employeeValues.get("days-row3forceTimespanFrom-column"))
						.toR3(employeeValues.get("days-row3forceTimespanTo-column"))
						.build());
			}

			// Stable sort by length after sorting by text gives numeric day order
			employees.sort(Comparator.comparing(LetterDataBilagEmployee::getDay));
			// Both comparators call getDay(), so every day group's linkId needs a label in
			// dayValues. A null day cannot be compared, and the sort stops with an exception.
			employees.sort(Comparator.comparing(employee -> employee.getDay().length()));
		}

		// The two top-level fields come from raw answers by linkId. The employee list is always
		// non-null, possibly empty.
		return LetterDataBilag.builder()
				.useOfForceApproval(questionValues.get("section1-field1-useOfForceApproval"))
				.forceUsedInMonth(questionValues.get("section1-field2-forceUsedInMonth"))
				.employees(employees)
				.build();
	}

	/**
	 * Gets use of force bilag 136 c data.
	 *
	 * @param parentUseOfForceQuestionnaire the parent use of force questionnaire
	 * @return the use of force bilag 136 c data
	 * @throws ServiceException the service exception
	 */
	public LetterDataBilag136c getUseOfForceBilag136cData(IdDt parentUseOfForceQuestionnaire) throws ServiceException {
		UseOfForceQuestionnaire useOfForceQuestionnaire = getQuestionnaireByParentId(parentUseOfForceQuestionnaire);

		// Returns null when no follow-up questionnaire points back to the given id.
		if (Objects.isNull(useOfForceQuestionnaire)) {
			return null;
		}

		// Only one appendix type is handled. Any other type returns null before the definition is
		// fetched, so null covers both a missing follow-up and a follow-up of another type.
		if (!UseOfForceTypeEnum.SKEMA_1_APPENDIX_136C_v20240801.getCode().equals(useOfForceQuestionnaire.getType())) {
			return null;
		}

		// Definition for the matching type, used here only for its day labels.
		String questionnaireAsString = useOfForceService.getUseOfForceQuestionnaireAsString(useOfForceQuestionnaire.getType());

		// Top-level answers are read raw; only forceUsedInMonth is used below.
		Map<String, String> questionValues = getQuestionsValue(useOfForceQuestionnaire.getGroup().getQuestions());
		// Same day-label map as in the other appendix: day group linkId mapped to the row text of
		// the first matrix question.
		Map<String, String> dayValues = getBilagDayValues(JsonParser.parseString(questionnaireAsString));
		List<LetterDataBilag136cEmployee> employees = new ArrayList<>();
		// No top-level groups leaves the employee list empty and unsorted.
		if (CollectionUtils.isNotEmpty(useOfForceQuestionnaire.getGroup().getGroups())) {
			// The day groups are the children of the one group that Iterables.getOnlyElement
			// returns for the top-level group list.
			for (Group group : Iterables.getOnlyElement(useOfForceQuestionnaire.getGroup().getGroups()).getGroups()) {
				// extractGroupValues numbers employee rows by position, so keys here depend on row
				// order, not on row linkIds as in the other appendix.
				Map<String, String> employeeValues = extractGroupValues(group);

				// Six employee slots are read per day. Rows past the sixth are collected by
				// extractGroupValues but not copied, and absent rows give null slots.
				employees.add(LetterDataBilag136cEmployee.builder()
						.day(dayValues.get(group.getLinkId()))
						.employeeR1(employeeValues.get("employee-1-employeeName-column"))
						.fromR1(employeeValues.get("employee-1-forceTimespanFrom-column"))
						.toR1(employeeValues.get("employee-1-forceTimespanTo-column"))
						.employeeR2(employeeValues.get("employee-2-employeeName-column"))
						.fromR2(employeeValues.get("employee-2-forceTimespanFrom-column"))
						.toR2(employeeValues.get("employee-2-forceTimespanTo-column"))
						.employeeR3(employeeValues.get("employee-3-employeeName-column"))
						.fromR3(employeeValues.get("employee-3-forceTimespanFrom-column"))
						.toR3(employeeValues.get("employee-3-forceTimespanTo-column"))
						.employeeR4(employeeValues.get("employee-4-employeeName-column"))
						.fromR4(employeeValues.get("employee-4-forceTimespanFrom-column"))
						.toR4(employeeValues.get("employee-4-forceTimespanTo-column"))
						.employeeR5(employeeValues.get("employee-5-employeeName-column"))
						.fromR5(employeeValues.get("employee-5-forceTimespanFrom-column"))
						.toR5(employeeValues.get("employee-5-forceTimespanTo-column"))
						.employeeR6(employeeValues.get("employee-6-employeeName-column"))
						.fromR6(employeeValues.get("employee-6-forceTimespanFrom-column"))
						.toR6(employeeValues.get("employee-6-forceTimespanTo-column"))
						.build());
			}

			// Orders days numerically with two stable sorts, first by label text and then by label
			// length. Example: labels "10", "2", "1" become "1", "10", "2" after the text sort,
			// then "1", "2", "10" after the length sort, because labels of equal length keep their
			// text order.
			employees.sort(Comparator.comparing(LetterDataBilag136cEmployee::getDay));
			employees.sort(Comparator.comparing(employee -> employee.getDay().length()));
		}

		// The returned object always carries a non-null employee list, which is empty when the
		// questionnaire has no groups.
		return LetterDataBilag136c.builder()
				.forceUsedInMonth(questionValues.get("section1-field1-forceUsedInMonth"))
				.employees(employees)
				.build();
	}

	/**
	 * Flattens one day group into a map keyed by employee position. Position starts at 1 for the
	 * first row of the day's first child group, and each key joins "employee", the position and
	 * the question linkId with hyphens.
	 */
	private Map<String, String> extractGroupValues(Group dayGroup) {
		Map<String, String> employeeValues = new HashMap<>();
		// A day with no child groups, or a null first child, gives an empty map, so every slot for
		// that day becomes null.
		if (CollectionUtils.isNotEmpty(dayGroup.getGroups()) && dayGroup.getGroups().get(0) != null) {
			dayGroup.getLinkId();

			// Position counter for the rows of this one day; each day starts again at 1.
			int employee = 1;
			for (var employeeGroup : dayGroup.getGroups().get(0).getGroups()) {
				for (var employeeQuestion : employeeGroup.getQuestions()) {
					// Unanswered questions add no key, and only the first answer's string form is
					// kept.
					if (CollectionUtils.isNotEmpty(employeeQuestion.getAnswers())) {
						// Example: the third row's "forceTimespanFrom-column" answer is stored
						// under "employee-3-forceTimespanFrom-column".
						employeeValues.put(String.join("-", "employee", String.valueOf(employee), employeeQuestion.getLinkId()), employeeQuestion.getAnswers().get(0).getValue().toString());
					}
				}

				// Incremented for every row, even one with no answers, so a blank row still takes
				// its slot and later rows keep their positions.
				employee++;
			}
		}

		return employeeValues;
	}

	/**
	 * Adds one row's answers to the shared map, keyed by the row group's linkId followed directly
	 * by the question linkId, with no separator. Rows with equal linkIds overwrite each other's
	 * values.
	 */
	private void getBilagEmployeeValues(Map<String, String> employeeValues, Group bilagEmployeeQuestions) {
		for (GroupQuestion bilagEmployee : bilagEmployeeQuestions.getQuestions()) {
			// Questions without answers add nothing, so their keys read as null later.
			if (CollectionUtils.isNotEmpty(bilagEmployee.getAnswers())) {
				employeeValues.put(bilagEmployeeQuestions.getLinkId() + bilagEmployee.getLinkId(), bilagEmployee.getAnswers().get(0).getValue().toString());
			}
		}
	}

	/**
	 * Builds the day-label map for the appendix getters. The definition's first page must hold at
	 * least one matrixdropdown question whose "rows" entries each have a "value" and a "text"; the
	 * first such question is the one used.
	 */
	private Map<String, String> getBilagDayValues(JsonElement questionnaire) {
		Map<String, String> dayValues = new HashMap<>();
		getQuestionnaireQuestions(questionnaire, "matrixdropdown")
				.get(0)
				.getAsJsonArray("rows")
				.iterator()
				.forEachRemaining(row -> {
					JsonObject rowJsonObject = row.getAsJsonObject();
					// The row value is the key because day groups in the answers are linked by
					// that value. The text becomes the employee entry's day and the sort key.
					dayValues.put(rowJsonObject.get("value").getAsString(), rowJsonObject.get("text").getAsString());
				});
		return dayValues;
	}

	/**
	 * Fills the caller's maps in place from one questionnaire and its definition.
	 * radioButtonQuestionValues may be null to skip display-text resolution; the other three maps
	 * must be non-null. The questionnaire's group must be non-null, because its question and group
	 * lists are iterated directly.
	 */
	private void loadMappers(UseOfForceQuestionnaire useOfForceQuestionnaire, Map<String, String> questionValues, Map<String, String> radioButtonQuestionValues, Map<String, List<String>> radioButtonQuestionsAllValues, Map<String, String> matrixGroupQuestionValues) throws ServiceException {
		// The definition is chosen by the questionnaire's type code, so answers are read against
		// the form of that type.
		String questionnaireAsString = useOfForceService.getUseOfForceQuestionnaireAsString(useOfForceQuestionnaire.getType());
		// Radio and checkbox questions are collected into one list and treated alike, so a
		// checkbox resolves only through its first stored answer.
		List<JsonObject> questionnaireRadioQuestions = getQuestionnaireQuestions(JsonParser.parseString(questionnaireAsString), "radiogroup");
		questionnaireRadioQuestions.addAll(getQuestionnaireQuestions(JsonParser.parseString(questionnaireAsString), "checkbox"));
		// Matrix questions feed both the cell translation and the per-column option lists below.
		List<JsonObject> questionnaireMatrixGroupQuestions = getQuestionnaireQuestions(JsonParser.parseString(questionnaireAsString), "matrixdropdown");
		// Raw answers must be in questionValues before the radio resolution, which looks up each
		// radio question's stored value here.
		questionValues.putAll(getQuestionsValue(useOfForceQuestionnaire.getGroup().getQuestions()));
		if (Objects.nonNull(radioButtonQuestionValues)) {
			// Adds a key for every radio or checkbox question in the definition, answered or not,
			// with a null value when nothing matches.
			radioButtonQuestionValues.putAll(getRadioButtonQuestionsValue(questionnaireRadioQuestions, questionValues));
		}
		// Option lists do not depend on the answers; only the questionnaire's start date filters
		// them.
		setRadioButtonAllQuestionValues(questionnaireMatrixGroupQuestions, questionnaireRadioQuestions, radioButtonQuestionsAllValues, useOfForceQuestionnaire.getStartDate());
		// Matrix answers are read from every top-level group, including dynamic employee groups,
		// whose cells land in this map as well.
		matrixGroupQuestionValues.putAll(getMatrixGroupsValue(questionnaireMatrixGroupQuestions, useOfForceQuestionnaire.getGroup().getGroups()));
	}

	/**
	 * Finds the questionnaire whose PREVIOUS reference is the given id, that is, the follow-up of
	 * that questionnaire, or null when the search finds none.
	 */
	private UseOfForceQuestionnaire getQuestionnaireByParentId(IdDt parentUseOfForceQuestionnaire) throws ServiceException{
		// If several questionnaires point back to the same id, the first in the search result
		// order wins; nothing here sorts them.
		var questionnaireOptional = fhirServiceWrapper.searchForType(UseOfForceQuestionnaire.class, UseOfForceQuestionnaire.PREVIOUS.hasId(parentUseOfForceQuestionnaire)).stream().findFirst();
		return questionnaireOptional.orElse(null);
	}

	/**
	 * Lists the top-level elements of the definition's first page whose "type" or "cellType"
	 * equals questionType. Elements on later pages, or nested inside other elements, are not seen,
	 * and every element must have a "type" entry.
	 */
	private List<JsonObject> getQuestionnaireQuestions(JsonElement questionnaireAsString, String questionType) {
		List<JsonObject> questions = new ArrayList<>();
		questionnaireAsString.getAsJsonObject().getAsJsonArray("pages").get(0).getAsJsonObject().getAsJsonArray("elements").iterator().forEachRemaining(question -> {
			JsonObject jsonObject = question.getAsJsonObject();
			// && binds tighter than ||, so this reads as: type matches, or cellType is present and
			// matches. A matrixdropdown whose cellType is "radiogroup" therefore also appears in
			// the radiogroup list.
			if (jsonObject.get("type").getAsString().equals(questionType) || jsonObject.get("cellType") != null && jsonObject.get("cellType").getAsString().equals(questionType)) {
				questions.add(jsonObject);
			}
		});

		return questions;
	}

	/**
	 * Maps each answered question's linkId to the string form of its first answer. Unanswered
	 * questions are left out, so a later get returns null for them, and a repeated linkId
	 * overwrites the earlier value.
	 */
	private Map<String, String> getQuestionsValue(List<GroupQuestion> questions) {
		Map<String, String> valuesPair = new HashMap<>();

		for (GroupQuestion question : questions) {
			if (CollectionUtils.isNotEmpty(question.getAnswers())) {
				valuesPair.put(question.getLinkId(), question.getAnswers().get(0).getValue().toString());
			}
		}

		return valuesPair;
	}

	/**
	 * For each definition question, stores under its "name" the display text of the choice whose
	 * value equals the stored answer.
	 */
	private Map<String, String> getRadioButtonQuestionsValue(List<JsonObject> questionnaireQuestions, Map<String, String> questionValues) {
		Map<String, String> radioButtonValues = new HashMap<>();

		for (JsonObject question : questionnaireQuestions) {
			String questionName = question.get("name").getAsString();
			// Example: a stored answer "2" for a question with a choice of value "2" and text
			// "Yes" yields "Yes" under the question name. No stored answer yields null under the
			// same name.
			radioButtonValues.put(questionName, getDisplayTextFromJsonObject(question, questionValues.get(questionName)));
		}

		return radioButtonValues;
	}

	/**
	 * Fills the option lists. Each radio or checkbox question gets its choice texts under the
	 * question name, and each matrix question gets one list per choice-bearing column, stored
	 * under the column name plus "-options".
	 */
	private void setRadioButtonAllQuestionValues(List<JsonObject> questionnaireQuestions, List<JsonObject> allQuestions, Map<String, List<String>> radioButtonAllQuestionValues, Date startDate) {
		for (JsonObject question : allQuestions) {
			String questionName = question.get("name").getAsString();
			List<String> radioGroupAllQuestionValues = getAllDisplayTextsFromRadioGroupJsonObject(question, startDate);

			// Questions left with no choices after filtering get no entry, so a getter later
			// receives null for them.
			if (!radioGroupAllQuestionValues.isEmpty()) {
				radioButtonAllQuestionValues.put(questionName, radioGroupAllQuestionValues);
			}
		}

		// Matrix columns are keyed by column name alone, without the matrix name. Two matrices
		// with a column of the same name therefore share one entry, and the later matrix wins.
		for (JsonObject question : questionnaireQuestions) {
			Map<String, List<String>> allQuestionValue = getAllDisplayTextsFromMatrixJsonObject(question);
			allQuestionValue.entrySet().stream().forEach(e -> {
				// Example: a column named "inTime-column" is stored as "inTime-column-options",
				// the key schema B reads.
				String key = e.getKey().concat("-options");
				var values = e.getValue();
				// Empty or missing lists are skipped, matching the radio branch above.
				if (values == null || values.isEmpty()) {
					// skip
				} else {
					radioButtonAllQuestionValues.put(key, values);
				}
			});
		}
	}

	/**
	 * Flattens matrix answers. Each sub-group of each top-level group is one row, and each answer
	 * is stored under the row linkId followed directly by the question linkId. Every question
	 * visited must hold at least one answer, because the first answer is read without a check.
	 */
	private Map<String, String> getMatrixGroupsValue(List<JsonObject> questionnaireMatrixGroupQuestions, List<Group> employeeGroup) {
		Map<String, String> matrixGrouValues = new HashMap<>();
		// One value-to-text map merged from all radiogroup columns of all matrix questions, so the
		// translation below does not know which column a value came from.
		Map<String, String> matrixDropdown = questionnaireMatrixGroupQuestions != null ? getMatrixChoices(questionnaireMatrixGroupQuestions) : null;

		for (Group group : employeeGroup) {
			for (Group subGroup : group.getGroups()) {
				String linkId = subGroup.getLinkId();
				for (GroupQuestion question : subGroup.getQuestions()) {
					// If the raw answer equals any radiogroup choice value, that choice's text is
					// stored; otherwise the raw string is kept. Example: answer "1" with some
					// radiogroup choice of value "1" and text "Yes" stores "Yes", whatever column
					// the answer sits in.
					if (matrixDropdown != null && matrixDropdown.get(question.getAnswers().get(0).getValue().toString()) != null) {
						matrixGrouValues.put(linkId + question.getLinkId(), matrixDropdown.get(question.getAnswers().get(0).getValue().toString()));
					} else {
						matrixGrouValues.put(linkId + question.getLinkId(), question.getAnswers().get(0).getValue().toString());
					}
				}
			}
		}

		return matrixGrouValues;
	}

	/**
	 * Builds the value-to-text map from every column whose cellType is "radiogroup". Each column
	 * of each matrix must declare a cellType. Choices with the same value across columns or
	 * matrices keep the text seen last.
	 */
	private Map<String, String> getMatrixChoices(List<JsonObject> questionnaireMatrixGroupQuestions) {
		Map<String, String> matrixChoices = new HashMap<>();
		for (JsonObject question : questionnaireMatrixGroupQuestions) {
			question.getAsJsonArray("columns").iterator().forEachRemaining(column -> {
				JsonObject columnJsonObject = column.getAsJsonObject();
				if (columnJsonObject.get("cellType").getAsString().equals("radiogroup")) {
					columnJsonObject.getAsJsonArray("choices").iterator().forEachRemaining(choice -> {
						JsonObject choiceJsonObject = choice.getAsJsonObject();
						matrixChoices.put(choiceJsonObject.get("value").getAsString(), choiceJsonObject.get("text").getAsString());
					});
				}
			});
		}

		return matrixChoices;
	}

	/**
	 * Searches the question's "choices" in order for a value equal to propertyValue and returns
	 * the first match's text.
	 */
	private String getDisplayTextFromJsonObject(JsonObject jsonObject, String propertyValue) {
		for (JsonElement choice : jsonObject.getAsJsonArray("choices")) {
			JsonObject choiceJsonObject = choice.getAsJsonObject();
			// A null propertyValue never equals a string, so an unanswered question falls through
			// to null.
			if (choiceJsonObject.get("value").getAsString().equals(propertyValue)) {
				return choiceJsonObject.get("text").getAsString();
			}
		}

		// Null also covers an answer whose value is not among the choices, which is the case the
		// ANDET_OFFER and ANDET_INTERVENTION fallbacks in the getters handle.
		return null;
	}

	/**
	 * Returns every choice text in definition order, dropping only choices that carry the
	 * start-date visibleIf rule when UseOfForceHelper reports that the start date is not before
	 * its cutoff. Choices with any other visibleIf expression are kept unchanged.
	 */
	private List<String> getAllDisplayTextsFromRadioGroupJsonObject(JsonObject jsonObject, Date startDate) {
		List<String> options = new ArrayList<>();
		for (JsonElement choice : jsonObject.getAsJsonArray("choices")) {
			JsonObject choiceJsonObject = choice.getAsJsonObject();

			JsonElement visibleIf = choiceJsonObject.get("visibleIf");
			// Only this exact expression string is recognised, and the helper is consulted only
			// for choices that carry it.
			if (Objects.nonNull(visibleIf) && choiceJsonObject.get("visibleIf").getAsString().equals("isStartDateBefore01012025()") && !UseOfForceHelper.isStartDateBefore01012025(startDate)) {
				continue;
			}

			options.add(choiceJsonObject.get("text").getAsString());
		}

		return options;
	}

	/**
	 * Maps each matrix column name to its option texts, for columns with a non-empty "choices"
	 * array. Columns without choices are left out.
	 */
	private HashMap<String, List<String>> getAllDisplayTextsFromMatrixJsonObject(JsonObject matrixJsonObject) {
		HashMap<String, List<String>> matrixChoices = new HashMap<>();
		for (JsonElement column : matrixJsonObject.getAsJsonArray("columns")) {
			JsonObject columnJsonObject = column.getAsJsonObject();
			if (columnJsonObject.getAsJsonArray("choices") != null && !columnJsonObject.getAsJsonArray("choices").isEmpty()) {
				// No start date is passed here, so for a column choice with the start-date rule
				// the outcome depends on how UseOfForceHelper handles a null date.
				matrixChoices.put(columnJsonObject.get("name").getAsString(), getAllDisplayTextsFromRadioGroupJsonObject(columnJsonObject, null));
			}
		}

		return matrixChoices;
	}

	/**
	 * Turns each row of a dynamic employee group into a LetterDataEmployee, one per row in row
	 * order, even when a row sets none of the three fields. A null group gives an empty list.
	 */
	private List<LetterDataEmployee> getEmployees(Group employeeGroup) {
		List<LetterDataEmployee> employees = new ArrayList<>();
		if (Objects.nonNull(employeeGroup)) {
			for (Group group : employeeGroup.getGroups()) {
				LetterDataEmployee letterDataEmployee = new LetterDataEmployee();
				for (GroupQuestion question : group.getQuestions()) {
					// Name and position each accept two linkIds, so forms using either naming fill
					// the same field; if a row has both, the later question wins. Other linkIds
					// are ignored, and each matched question must hold an answer.
					switch (question.getLinkId()) {
						case "navn-column":
						case "name-column":
							letterDataEmployee.setName(question.getAnswers().get(0).getValue().toString());
							break;
						case "position-column":
						case "stilling-column":
							letterDataEmployee.setPosition(question.getAnswers().get(0).getValue().toString());
							break;
						case "workplace-column":
							letterDataEmployee.setWorkplace(question.getAnswers().get(0).getValue().toString());
							break;
					}
				}

				employees.add(letterDataEmployee);
			}
		}
		return employees;
	}

	/**
	 * Returns the first group in the list whose linkId equals the given one, or null. Calling
	 * equals on the argument means groups with a null linkId do not throw. The list itself must be
	 * non-null.
	 */
	private Group getGroupByLinkId(List<Group> groupList, String linkId) {
		for (Group group : groupList) {
			if (linkId.equals(group.getLinkId())) {
				return group;
			}
		}
		return null;
	}

	/**
	 * The generic letter path of the base class is not supported. Use-of-force letter data is
	 * obtained only through the schema-specific getters above, so callers going through the base
	 * type get UnsupportedOperationException.
	 */
	@Override
	public List<LetterData> getLetterContextData(GeneratableLetter letter) {
		throw new UnsupportedOperationException("UOF letters are not made generic yet");
	}

	/**
	 * Likewise, no resource map is provided for dynamic templates, and any call throws.
	 */
	@Override
	public Map<String, String> getLetterContextResourcesForDynamicTemplate(FHIRId resourceId) throws ServiceException {
		throw new UnsupportedOperationException("UOF letters are not made generic yet");
	}
}
