/*
 * Collects the unfinished documentation items for one practitioner reference by querying many
 * domain services and appending their results to a single list. A core group of sources is queried
 * on every call. A second group is skipped when the requester is Android. Further sources are
 * added only when the feature configuration enables them, and the FSIII simplification flag picks
 * between the FSIII health and functioning condition services and the older health-condition and
 * functional-ability lookups. Results are neither deduplicated nor sorted, and a ServiceException
 * from any source ends the call without a partial list.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.ICSConditionsService;
import com.privivio.cura.client.core.domain.order.followup.OrderFollowUpService;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNoteService;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentService;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.digitalpost.DigitalPostService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodDao;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ClinicalImpressionConfiguration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Is the designated responsible for handling unfinished documentation from application services
 * including: Dynamic Observations / Information types, Referred services (requests), Report of
 * admission, Medication dispense period, status notes, order follow-ups, assessments, conditions
 * and digital post
 */
public class UnfinishedDocumentationService {

  /**
   * Apart from featureConfigurationService and userContext, each field is one source of unfinished
   * items queried by getUnfinishedDocumentation. featureConfigurationService decides which
   * optional sources are asked.
   */
  private final HealthConditionService healthConditionService;
  private final FeatureConfigurationService featureConfigurationService;
  private final FunctionalAbilityService functionalAbilityService;
  private final DigitalPostService digitalPostService;
  private final DynamicObservationService dynamicObservationService;
  private final OrderFollowUpService orderFollowUpService;
  private final SocialAssessmentService socialAssessmentService;
  private final StatusNoteService statusNoteService;
  private final RequestService requestService;
  private final ReportOfAdmissionService reportOfAdmissionService;
  private final MedicationDispensePeriodDao medicationDispensePeriodDao;
  private final ProfessionalAssessmentService professionalAssessmentService;
  private final FSIIITrainingConditionsService fsiiiTrainingConditionsService;
  private final FSIIIPreventiveConditionsService fsiiiPreventiveConditionsService;
  private final FSIIIHealthConditionsService fsiiiHealthConditionsService;
  private final FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService;
  private final ICSConditionsService icsConditionsService;
  private final FFBConditionsService ffbConditionsService;
  private final UserContext userContext;

  /**
   * The parameter order differs from the field declaration order, so code that calls this
   * constructor directly must follow the parameter list, not the field list.
   */
  @Inject
  public UnfinishedDocumentationService(HealthConditionService healthConditionService,
      OrderFollowUpService orderFollowUpService,
      FeatureConfigurationService featureConfigurationService,
      FunctionalAbilityService functionalAbilityService,
      DigitalPostService digitalPostService, DynamicObservationService dynamicObservationService,
      SocialAssessmentService socialAssessmentService, StatusNoteService statusNoteService,
      RequestService requestService, ReportOfAdmissionService reportOfAdmissionService,
      MedicationDispensePeriodDao medicationDispensePeriodDao,
      ProfessionalAssessmentService professionalAssessmentService,
      FSIIITrainingConditionsService fsiiiTrainingConditionsService,
      FSIIIPreventiveConditionsService fsiiiPreventiveConditionsService,
      FSIIIHealthConditionsService fsiiiHealthConditionsService,
      FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService,
      ICSConditionsService icsConditionsService,
      FFBConditionsService ffbConditionsService,
      UserContext userContext) {
    this.healthConditionService = healthConditionService;
    this.featureConfigurationService = featureConfigurationService;
    this.functionalAbilityService = functionalAbilityService;
    this.digitalPostService = digitalPostService;
    this.dynamicObservationService = dynamicObservationService;
    this.orderFollowUpService = orderFollowUpService;
    this.socialAssessmentService = socialAssessmentService;
    this.statusNoteService = statusNoteService;
    this.requestService = requestService;
    this.reportOfAdmissionService = reportOfAdmissionService;
    this.medicationDispensePeriodDao = medicationDispensePeriodDao;
    this.professionalAssessmentService = professionalAssessmentService;
    this.fsiiiTrainingConditionsService = fsiiiTrainingConditionsService;
    this.fsiiiPreventiveConditionsService = fsiiiPreventiveConditionsService;
    this.fsiiiHealthConditionsService = fsiiiHealthConditionsService;
    this.fsiiiFunctioningConditionsService = fsiiiFunctioningConditionsService;
    this.icsConditionsService = icsConditionsService;
    this.ffbConditionsService = ffbConditionsService;
    this.userContext = userContext;
  }

  /**
   * Limits dynamic observations to the information types of ObservationCategory.NON_INLINE. Types
   * outside that category are never requested through this overload.
   */
  public List<UnfinishedDocumentationItem> getUnfinishedDocumentation(
      Reference<CuraPractitioner> curaPractitionerReference, Platform requester)
      throws ServiceException {
    return getUnfinishedDocumentation(curaPractitionerReference,
        ObservationCategory.NON_INLINE.getObservationTypes(), requester);

  }

  /**
   * Builds the result by calling the sources one after another and appending each returned list.
   * For example, an Android requester with digital post and every clinical impression flag off
   * gets items from 9 source calls: 5 core calls plus the 4 older condition lookups. A non-Android
   * requester with digital post, both FSIII assessments and the simplification flag on gets items
   * from 15 calls: 5 core, 5 platform-dependent, 1 digital post, 2 assessment and 2 FSIII
   * condition calls.
   */
  public List<UnfinishedDocumentationItem> getUnfinishedDocumentation(
      Reference<CuraPractitioner> curaPractitionerReference,
      List<InformationTypeValueSet> wantedInformationTypes, Platform requester)
      throws ServiceException {
    // Items keep the order of the calls below, grouped by source, so a caller that needs another
    // order must sort the list itself.
    List<UnfinishedDocumentationItem> list = new ArrayList<>();
    // wantedInformationTypes filters only this source; every other source below ignores it.
    list.addAll(dynamicObservationService.findUnfinishedDocumentation(curaPractitionerReference,
        wantedInformationTypes));
    list.addAll(requestService.findUnfinishedDocumentation(curaPractitionerReference));
    list.addAll(reportOfAdmissionService.findUnfinishedDocumentation(curaPractitionerReference));
    list.addAll(
        medicationDispensePeriodDao.findUnfinishedDocumentation(curaPractitionerReference));
    // FFB conditions belong to the core group, so they are included whatever the platform or
    // configuration.
    list.addAll(
            ffbConditionsService.getUnfinishedConditionsByUser(curaPractitionerReference));



    // A null requester is not equal to ANDROID, so it gets these extra sources just like any other
    // non-Android platform.
    if(requester != Platform.ANDROID) {
      list.addAll(statusNoteService.findUnfinishedDocumentation(curaPractitionerReference));
      list.addAll(orderFollowUpService.findUnfinishedDocumentation(curaPractitionerReference));
      list.addAll(socialAssessmentService.findUnfinishedDocumentation(curaPractitionerReference));
      list.addAll(
              professionalAssessmentService.findUnfinishedDocumentation(curaPractitionerReference));
      list.addAll(icsConditionsService.getUnfinishedConditionsByUser(curaPractitionerReference));
    }

    // The feature configuration is read on every call, so a change to the digital post flag
    // affects the next call without rebuilding this service.
    if (featureConfigurationService.getFeatureConfiguration().getDigitalPostConfiguration()
        .isDigitalPostEnabled()) {
      list.addAll(digitalPostService.findUnfinishedDocumentation(curaPractitionerReference));
    }

    // The flags below are all read from this one configuration object, so they stay consistent
    // within a single call.
    ClinicalImpressionConfiguration clinicalImpressionConfiguration = featureConfigurationService
        .getFeatureConfiguration()
        .getClinicalImpressionConfiguration();

    // The training and preventive flags are independent of each other; both, one or neither of
    // these sources may add items.
    if (clinicalImpressionConfiguration.isFSIIITrainingAssessmentEnabled()) {
      list.addAll(fsiiiTrainingConditionsService.getUnfinishedConditionsByUser(curaPractitionerReference));
    }

    if (clinicalImpressionConfiguration.isFSIIIPreventiveAssessmentEnabled()) {
      list.addAll(fsiiiPreventiveConditionsService.getUnfinishedConditionsByUser(curaPractitionerReference));
    }

    // Exactly one of the two families of condition sources is queried on each call, never both.
    // When the flag is on, the two FSIII services replace all four older health and functioning
    // lookups.
    if (clinicalImpressionConfiguration.isFSIIISimplificationLive()) {
      list.addAll(fsiiiHealthConditionsService.getUnfinishedConditionsByUser(curaPractitionerReference));
      list.addAll(fsiiiFunctioningConditionsService.getUnfinishedConditionsByUser(curaPractitionerReference));
    } else {
      list.addAll(healthConditionService.findUnfinishedHealthConditions(curaPractitionerReference));
      list.addAll(healthConditionService
          .findUnfinishedHealthConditionAreas(curaPractitionerReference));
      list.addAll(
          functionalAbilityService.findUnfinishedFunctioningConditions(curaPractitionerReference));
      list.addAll(functionalAbilityService.findUnfinishedFunctioningConditionAreas(
          curaPractitionerReference));
    }
    // The result is a new mutable ArrayList owned by the caller. It is empty, not null, when no
    // queried source reports anything.
    return list;
  }
}
