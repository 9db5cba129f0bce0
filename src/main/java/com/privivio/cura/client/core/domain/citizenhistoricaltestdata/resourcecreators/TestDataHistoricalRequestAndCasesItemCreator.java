/*
 * Builds synthetic historical test data for one citizen: createRequestsAndCases makes ten
 * requests, each dated a random number of days in the past, and createRequestWithCases adds a
 * random number of cases to each request. Each request and its cases are stamped with one randomly
 * chosen practitioner through addClientTimeStampToResource. Activities come from
 * activityConfigurationService and default case types from valueSetService. The returned list
 * holds each request followed directly by its cases.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Inherits addClientTimeStampToResource, which this class calls on every request and case it
 * creates.
 */
public class TestDataHistoricalRequestAndCasesItemCreator extends TestDataHistoricalItemCreator {

  /**
   * Used only by generateActivityList, which fills each request's activities.
   */
  private final ActivityConfigurationService activityConfigurationService;
  /**
   * Used only by getSecondLevelCodeForCaseType, which supplies a case type when createCase gets
   * none.
   */
  private final ValueSetService valueSetService;

  public TestDataHistoricalRequestAndCasesItemCreator(ActivityConfigurationService activityConfigurationService, ValueSetService valueSetService) {
    this.activityConfigurationService = activityConfigurationService;
    this.valueSetService = valueSetService;
  }

  /**
   * Produces one in-progress telephone request plus its cases; every case starts on the request's
   * creation date and points back to the request.
   */
  private List<FhirWrapper> createRequestWithCases(Reference citizenReference,Date creationDate, Reference<CuraPractitioner> referenceToPractitioner, Reference<CuraOrganization> organizationReference,
                                                   CuraRandomGenerator curaRandomGenerator) throws ServiceException {
    CuraRequest curaRequest = createRequest(citizenReference,creationDate, TaskStatus.IN_PROGRESS, referenceToPractitioner, RequestType.TELEPHONE, organizationReference, null);

    // One practitioner is picked per request and reused for the stamps on the request and on all
    // of its cases.
    Reference<CuraPractitioner> practitionerUpdatingRequest = curaRandomGenerator.getRandomPractitioner();
    addClientTimeStampToResource(curaRequest, creationDate, practitionerUpdatingRequest, null, organizationReference);

    List<FhirWrapper> newTestData = new ArrayList<>();

    /*Case*/
    for(int i=0; i<TestDataRandomValueGenerator.getInstance().createRandomInteger(1,8);i++){
      // A null end date means the case stays open and no completion reason is set in createCase.
      Date endDate = null;
      int riskPercentage = 70;
      // Only when this chance check passes does the case get an end date.
      if(TestDataRandomValueGenerator.getChanceWithPercentage(riskPercentage)){
        // The end date falls after creation, with 60 and 300 as the day bounds, e.g. a creation
        // date 400 days ago plus 100 days gives an end 300 days ago.
        endDate = DateUtil.addDays(creationDate, TestDataRandomValueGenerator.getInstance().createRandomInteger(60, 300));
      }

      EpisodeOfCareStatusEnum caseStatus = EpisodeOfCareStatusEnum.ACTIVE;
      // The status follows the end date: an end 300 days ago is already past, so the case is
      // FINISHED, while a creation 30 days ago plus 200 days is in the future and stays ACTIVE.
      if(endDate != null && endDate.before(new Date())){
        caseStatus = EpisodeOfCareStatusEnum.FINISHED;
      }

      CuraCase curaCase = createCase(curaRequest, caseStatus, citizenReference, organizationReference, creationDate, endDate, null);
      addClientTimeStampToResource(curaCase, creationDate, practitionerUpdatingRequest, null, organizationReference);
      newTestData.add(curaCase);
    }

    // The request goes first so callers see it ahead of the cases that reference it.
    List<FhirWrapper> fhirWrappersToReturn = new ArrayList<>();
    fhirWrappersToReturn.add(curaRequest);
    fhirWrappersToReturn.addAll(newTestData);

    return fhirWrappersToReturn;
  }

  public List<FhirWrapper> createRequestsAndCases(Reference<CuraCitizen> citizenReference, Reference<CuraPractitioner> referenceToPractitioner, Reference<CuraOrganization> organizationReference,
                                                  CuraRandomGenerator curaRandomGenerator) throws ServiceException {
    // Fixed count of requests made per citizen.
    int taskAmount = 10;

    Date lastPossibleRequestStartDate = new Date();
    List<FhirWrapper> citizenHistoricalTestData = new ArrayList<>();

    for (int i=0; i<taskAmount; i++){
      // Each request gets its own creation date, found by subtracting a random 14 to 500 days from
      // now; a draw of 100 gives a date 100 days ago.
      citizenHistoricalTestData.addAll( createRequestWithCases(citizenReference, DateUtil.addDays(lastPossibleRequestStartDate,TestDataRandomValueGenerator.getInstance().createRandomInteger(14, 500)*-1), referenceToPractitioner, organizationReference, curaRandomGenerator) );
    }

    return citizenHistoricalTestData;
  }

  /**
   * closedDate and the completion reason are used only when taskStatus is COMPLETED; for any other
   * status closedDate is ignored.
   */
  public CuraRequest createRequest(Reference citizenReference, Date creationDate, TaskStatus taskStatus, Reference<CuraPractitioner> referenceToPractitioner, RequestType requestType, Reference<CuraOrganization> organizationReference, Date closedDate) throws ServiceException {
    CuraRequest curaRequest = new CuraRequest();
    curaRequest.setType(requestType);
    curaRequest.setRequestDate(creationDate);
    curaRequest.setStatus(taskStatus);
    curaRequest.setRequester(referenceToPractitioner);
    // Every request gets the same fixed referral coding.
    curaRequest.setReferredFrom(new Coding("http://fs3.nu/cs/A", "A15").setDisplay("Andre"));
    curaRequest.setCitizenComplies(true);
    curaRequest.setCitizenInformed(true);
    curaRequest.setReason(TestDataRandomValueGenerator.getInstance().createRandomString(50, 250));

    // The requester is also set as the practitioner owner.
    curaRequest.setPractitionerOwner(referenceToPractitioner);
    curaRequest.setCitizen(citizenReference);
    curaRequest.setActivities(generateActivityList(organizationReference));
    curaRequest.setOrganizationOwner(organizationReference);

    if(taskStatus == TaskStatus.COMPLETED){
      curaRequest.setReasonCompleted(ReasonCompleted.PROCESSED);
      curaRequest.setEndDate(closedDate);
    }

    return curaRequest;
  }

  /**
   * Builds an unsaved case; a null caseType makes it use a random second-level type from the
   * case-type value set.
   */
  public CuraCase createCase(CuraRequest curaRequest, EpisodeOfCareStatusEnum status, Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> organizationReference, Date startDate, Date endDate, CodeableConceptDt caseType) throws ServiceException {
    CuraCase curaCase = new CuraCase();
    curaCase.setStatus(status);
    // The custom status is always the same fixed coding, whatever status is passed.
    curaCase.setStatusCustom(new CodeableConceptDt().setCoding(
            Arrays.asList(new CodingDt("http://curafhir.dk/cs/requestTaskCaseCustomerStatus",
            "NEW_INFO").setDisplay("Nye oplysninger i sagen"))));
    curaCase.setComment(TestDataRandomValueGenerator.getInstance().createRandomString(40, 400));

    // Links the case to the request through the request's own reference.
    curaCase.setRequest((curaRequest.getReference()));
    curaCase.setType(caseType == null ? getSecondLevelCodeForCaseType() : caseType);
    curaCase.setCitizen(citizenReference);
    curaCase.setManagingOrganization(organizationReference);
    curaCase.setPeriod(new Period(startDate,endDate));

    // A completion reason is set whenever an end date exists, even one in the future while the
    // status is still ACTIVE.
    if(endDate != null){
      curaCase.setReasonCompleted(ReasonCompleted.PROCESSED);
    }
    return curaCase;
  }

  /**
   * Takes the activity coding of the first service returned for the organization; an empty result
   * makes get(0) throw IndexOutOfBoundsException.
   */
  private List<Coding> generateActivityList(Reference<CuraOrganization> organizationReference) throws ServiceException {
    return Arrays.asList(
            activityConfigurationService.getAllAvailableServices(organizationReference, false).get(0).getActivity().getCoding());
  }

  /**
   * Picks a random top-level coding from the cura-case-types value set, then a random child of it,
   * and wraps that child's coding.
   */
  private CodeableConceptDt getSecondLevelCodeForCaseType() throws ServiceException {
    ValueSet caseTypeValueSet = valueSetService.getValueSetByReference("cura-case-types");
    List<Coding> topLevels = caseTypeValueSet.getTopLevelCodings();
    // The index is drawn with bounds 0 and the list size, so the choice depends on how
    // createRandomInteger treats its upper bound.
    List<Coding> secondLevels = caseTypeValueSet.getChildCodingsFromParentCoding(topLevels.get(TestDataRandomValueGenerator.getInstance().createRandomInteger(0, topLevels.size())));
    return new CodeableConceptDt().addCoding(
      secondLevels.get(TestDataRandomValueGenerator.getInstance().createRandomInteger(0, secondLevels.size())).codingDt
    );
  }

}
