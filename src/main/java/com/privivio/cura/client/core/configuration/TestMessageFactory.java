/*
 * Builds and saves simulated incoming and outgoing communication resources for the citizen
 * currently in context. Some public entry points build and save resources directly. Others fill a
 * LinkedHashMap that maps localized labels to option actions and hand it to the dialog service;
 * the chosen TestMessageOptionAction then runs internalHandleMessage on a background task through
 * the AsyncExecutor. Most handlers render an HTML template by placeholder replacement and fill a
 * communication wrapper with citizen, sender, identifiers and dates set minutes before the
 * received time, then pass it to addTaskAndSave, which adds a task and saves everything in one
 * transaction. Hospital options depend on the admission state read by getCitizenAdmissionInfo, and
 * the failed-message actions find the newest matching request by requestedOn and mark it failed,
 * usually together with a failure task.
 */
package com.privivio.cura.client.core.configuration;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.CommunicationRequest;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.UpdateCitizenToolbarInfoEvent;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.communication.TestCommunicationGenerator;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.ResultOfEvaluationService;
import com.privivio.cura.client.core.service.fhir.TestCommunicationService;
import com.privivio.cura.client.core.service.fhir.model.ResultOfEvaluation;
import com.privivio.cura.client.core.service.fhir.model.generalinformation.GeneralInformationModel;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskFactory;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.fhir.FhirReferenceUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAdmissionReport;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalImpressionResult;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraConditionActivityMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraDiagnosisCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraDischargeSummaryCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetter;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfAdmission;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.CuraNotificationOfEndedTreatment;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraProgressOfCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraReportOfDischarge;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostOutboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetter;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetterReq;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationAtchSeg;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationLetter;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationMessageSegment;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSetLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.MedcomHomeCareObservationComReq;
import com.privivio.cura.services.api.resources.wrapper.common.AuthorPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.AuthorPractitionerRole;
import com.privivio.cura.services.api.resources.wrapper.common.CareCommunicationLinkAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.ClinicalInformation;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityReferralCitizenData;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.EmergencyMunicipalityReferralCitizenData;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.AdmissionPatientStatus;
import com.privivio.cura.services.api.valuesets.AdmissionReportTypeValueSet;
import com.privivio.cura.services.api.valuesets.CareCommunicationAttachmentType;
import com.privivio.cura.services.api.valuesets.CareCommunicationMessageSegmentType;
import com.privivio.cura.services.api.valuesets.CareCommunicationPriority;
import com.privivio.cura.services.api.valuesets.CareCommunicationStatus;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;
import com.privivio.cura.services.api.valuesets.ClinicalEmailStatusValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationChannelValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationReasonValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;
import com.privivio.cura.services.api.valuesets.DischargePatientStatus;
import com.privivio.cura.services.api.valuesets.HospitalNotificationType;
import com.privivio.cura.services.api.valuesets.HospitalNotificationVersion;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;
import com.privivio.cura.services.api.valuesets.NotificationStatus;
import com.privivio.cura.services.api.valuesets.OutgoingMessageStatusValueSet;
import com.privivio.cura.services.api.valuesets.RehabilitationPlanTypeValueSet;
import com.privivio.cura.services.api.valuesets.RequestPriorityEnum;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.shared.hospitalencounter.AdmissionIdValidator;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * The inner action classes are non-static, so each one reaches these services and the builder
 * methods through its enclosing factory instance. The suppression only silences an inspection that
 * suggests method references instead of lambdas.
 */
@SuppressWarnings("Convert2MethodRef")
public class TestMessageFactory {

    /**
     * Shared by all builders to make the internal identifier value of each resource from nextLong,
     * so a value can be negative and nothing checks it against earlier ones.
     */
    private final Random random = new Random();
    /**
     * Collaborators are set once by the constructor; apart from these and the shared Random, the
     * factory holds no state, so every option action works only through these services.
     */
    private final AdmissionService admissionService;
    private final CitizenContext citizenContext;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final UserContext userContext;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final CitizenService citizenService;
    private final RelatedPersonsService relatedPersonsService;
    private final HealthConditionService healthConditionService;
    private final FunctionalAbilityService functionalAbilityService;
    private final DiagnosisService diagnosisService;
    private final ResultOfEvaluationService resultOfEvaluationService;
    private final ActivityServiceDAO activityServiceDAO;
    private final GeneralAssessmentService generalAssessmentService;
    private final DynamicObservationService dynamicObservationService;
    private final TestCommunicationService testCommunicationService;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final ResourceManager resourceManager;
    private final CuraBus curaBus;
    private final BinaryResourceService binaryResourceService;

    /**
     * Only stores the injected services; no lookups happen until an entry point or option action
     * runs.
     */
    @Inject
    public TestMessageFactory(AdmissionService admissionService, CitizenContext citizenContext,
            DialogService dialogService, AsyncExecutor asyncExecutor, UserContext userContext,
            FhirServiceWrapper fhirServiceWrapper, CitizenService citizenService,
            RelatedPersonsService relatedPersonsService, DiagnosisService diagnosisService,
            HealthConditionService healthConditionService, FunctionalAbilityService functionalAbilityService,
            ResultOfEvaluationService resultOfEvaluationService, ActivityServiceDAO activityServiceDAO,
            GeneralAssessmentService generalAssessmentService, DynamicObservationService dynamicObservationService,
            TestCommunicationService testCommunicationService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
            ResourceManager resourceManager, CuraBus curaBus, BinaryResourceService binaryResourceService) {
        this.admissionService = admissionService;
        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.userContext = userContext;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.citizenService = citizenService;
        this.relatedPersonsService = relatedPersonsService;
        this.healthConditionService = healthConditionService;
        this.functionalAbilityService = functionalAbilityService;
        this.diagnosisService = diagnosisService;
        this.resultOfEvaluationService = resultOfEvaluationService;
        this.activityServiceDAO = activityServiceDAO;
        this.generalAssessmentService = generalAssessmentService;
        this.dynamicObservationService = dynamicObservationService;
        this.testCommunicationService = testCommunicationService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.resourceManager = resourceManager;
        this.curaBus = curaBus;
        this.binaryResourceService = binaryResourceService;
    }

    /**
     * A random UUID with its four dashes removed leaves 32 hexadecimal characters, so a new topic
     * id is most unlikely to match an admission or message already stored.
     */
    public String generateRandomTopicId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Reads the current citizen's admission flag and then the encounter it points at. If either
     * lookup returns null the result has every flag false and no topic id, so callers offer only
     * the options that need no admission. Otherwise hasAdmission is true, isActive and
     * isSystemEncounter come from the encounter, and its episode of care id becomes the topic id
     * that the current or previous admission options reuse.
     */
    TestCitizenAdmissionInfo getCitizenAdmissionInfo() throws ServiceException {
        CitizenAdmissionFlagModel encounterFlag = getAdmissionFlagForContext();
        if (encounterFlag == null) {
            return new TestCitizenAdmissionInfo(false, false, false, null);
        }
        HospitalEncounterModel encounterModel = admissionService.getEncounter(encounterFlag.getEncounter());
        if (encounterModel == null) {
            return new TestCitizenAdmissionInfo(false, false, false, null);
        }
        return new TestCitizenAdmissionInfo(encounterModel.isActive(), true, encounterModel.isSystemCreatedEncounter(),
                encounterModel.getEpisodeOfCareId());
    }

    /**
     * Passes a null notification type, which createNotificationOfAdmissionInternal turns into
     * version XDIS rather than FDIS.
     */
    public void receiveNotificationOfAdmission() throws ServiceException {
        receiveMedComNotificationOfAdmission(null);
    }

    /**
     * Options go into a LinkedHashMap, so the dialog lists them in insertion order: the three
     * new-admission options first, then current or previous admission options when the citizen has
     * a system-created admission, and the no-admission option last. Every option carries the same
     * notification type, so the whole list is either XDIS or FDIS.
     */
    public void receiveMedComNotificationOfAdmission(HospitalNotificationType hospitalNotificationType) throws ServiceException {
        receiveHospitalHomecareMessage((info) -> {
            LinkedHashMap<String, TestHospitalMessageOptionAction> options = new LinkedHashMap<>();
            addOption(options, TestOption.NEW_ADMISSION, new NotificationOfAdmissionOptionAction(generateRandomTopicId(),
                    AdmissionPatientStatus.ADMITTED, NotificationStatus.NEW, hospitalNotificationType));
            addOption(options, TestOption.NEW_ADMISSION_DEAD, new NotificationOfAdmissionOptionAction(generateRandomTopicId(),
                    AdmissionPatientStatus.DEAD, NotificationStatus.NEW, hospitalNotificationType));
            // The underscore topic id exercises AdmissionIdValidator; when the validator rejects
            // it, the notification is built without a topic id field and
            // createAutomaticReportOfAdmission returns an empty list.
            addOption(options, TestOption.NEW_ADMISSION_INVALID_ID, new NotificationOfAdmissionOptionAction("_",
                    AdmissionPatientStatus.ADMITTED, NotificationStatus.NEW, hospitalNotificationType));
            // Only a system-created encounter's episode id is reused here; a flag that points at a
            // manually created encounter gives no admission-bound options at all.
            if (info.hasSystemAdmission()) {
                // An active admission gets both a new notification and a cancellation for the same
                // topic id, while a finished one only gets a new notification.
                if (info.isActive) {
                    addOption(options, TestOption.CURRENT_ADMISSION, new NotificationOfAdmissionOptionAction(info.topicId,
                            AdmissionPatientStatus.ADMITTED, NotificationStatus.NEW, hospitalNotificationType));
                    addOption(options, TestOption.CURRENT_ADMISSION_CANCEL, new NotificationOfAdmissionOptionAction(info.topicId,
                            AdmissionPatientStatus.ADMITTED, NotificationStatus.CANCELLED, hospitalNotificationType));
                } else {
                    addOption(options, TestOption.PREVIOUS_ADMISSION, new NotificationOfAdmissionOptionAction(info.topicId,
                            AdmissionPatientStatus.ADMITTED, NotificationStatus.NEW, hospitalNotificationType));
                }
            }
            // An empty topic id still goes into the external identifier; whether the topic id
            // field is set depends on the validator.
            addOption(options, TestOption.NO_ADMISSION, new NotificationOfAdmissionOptionAction("",
                    AdmissionPatientStatus.ADMITTED, NotificationStatus.NEW, hospitalNotificationType));
            return options;
        });
    }

    /**
     * Searches stored admission notifications for this citizen with the same topic id; an empty
     * result means none has been stored yet. The search must run before the new notification is
     * saved, otherwise the notification being built would always be found.
     */
    private boolean isFirstAdmissionNotification(Reference<CuraCitizen> citizenReference, String topicID) throws ServiceException {
        List<CuraNotificationOfAdmission> notificationOfAdmissions = fhirServiceWrapper.searchForType(CuraNotificationOfAdmission.class,
                Collections.emptyList(),
                IncomingCommunication.SUBJECT.hasId(citizenReference.getId()),
                IncomingCommunication.TOPICID.matches().value(topicID));
        return notificationOfAdmissions.isEmpty();
    }

    /**
     * Builds, without saving, an admission notification timed relative to receivedDate: sent 60
     * minutes before and admitted 50 minutes before, e.g. received 10:00 gives sent 09:00 and
     * admission 09:10. It carries two identifiers, a random internal value and the topic id as the
     * external value, and the sender must be non-null because its reference and name are read.
     */
    CuraNotificationOfAdmission createNotificationOfAdmissionInternal(CuraCitizen citizen, CuraExternalOrganization sender, String topicId,
            AdmissionPatientStatus patientStatus, NotificationStatus notificationStatus,
            Date receivedDate, HospitalNotificationType hospitalNotificationType) throws ServiceException {
        Date admissionDate = DateUtil.addMinutes(receivedDate, -50);
        Date sentActualDate = DateUtil.addMinutes(receivedDate, -60);
        // Renders the admission template with the sent and admission times;
        // getPayloadForNotification fills the citizen, municipality and sender placeholders.
        String payload = getPayloadForNotification(citizen, sentActualDate, admissionDate, sender,
                "XDIS20_template.html");
        CuraNotificationOfAdmission notificationOfAdmission = new CuraNotificationOfAdmission();
        notificationOfAdmission.setCitizen(citizen.getReference());
        notificationOfAdmission.setReceived(receivedDate);
        notificationOfAdmission.setIdentifiers(Arrays.asList(
                new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong())),
                new Identifier("http://external.cura.vendor.example", topicId)));
        notificationOfAdmission.setSender(sender.getReference());
        notificationOfAdmission.setSenderDetails(getCuraSenderDetails(sender));

        // A null type selects the XDIS version and any given type selects FDIS; the type itself is
        // stored either way, so XDIS notifications end up with a null type.
        if (hospitalNotificationType == null) {
            notificationOfAdmission.setHospitalNotificationVersion(HospitalNotificationVersion.XDIS);
        } else {
            notificationOfAdmission.setHospitalNotificationVersion(HospitalNotificationVersion.FDIS);
        }
        notificationOfAdmission.setHospitalNotificationType(hospitalNotificationType);

        notificationOfAdmission.setSent(sentActualDate);
        notificationOfAdmission.setAdmissionDate(admissionDate);
        notificationOfAdmission.setPayload(new CuraNotificationOfAdmission.Payload().setContent(payload));
        // The topic id field is set only when the validator accepts it, while the external
        // identifier above carries the raw value regardless.
        if (AdmissionIdValidator.isTopicIdAValidAdmissionId(topicId)) {
            notificationOfAdmission.setTopicID(topicId);
        }
        notificationOfAdmission.setNotificationStatus(notificationStatus);
        notificationOfAdmission.setPatientStatus(patientStatus);
        return notificationOfAdmission;
    }

    /**
     * Here the admission-bound options come first and the new, no-admission and invalid-id options
     * follow. The weird-characters option renders a separate template file and is offered only for
     * an active system admission; every other option uses the standard template.
     */
    public void receiveProgressOfCarePlan() throws ServiceException {
        receiveHospitalHomecareMessage((info) -> {
            LinkedHashMap<String, TestHospitalMessageOptionAction> options = new LinkedHashMap<>();
            if (info.hasSystemAdmission()) {
                if (info.isActive) {
                    addOption(options, TestOption.CURRENT_ADMISSION, new ProgressOfCarePlanOptionAction(info.topicId,
                            "XDIS21_template.html"));
                    addOption(options, TestOption.CURRENT_ADMISSION_WEIRD_CHARACTERS, new ProgressOfCarePlanOptionAction(info.topicId,
                            "XDIS21_template_weird_characters.html"));
                } else {
                    addOption(options, TestOption.PREVIOUS_ADMISSION, new ProgressOfCarePlanOptionAction(info.topicId,
                            "XDIS21_template.html"));
                }
            }
            addOption(options, TestOption.NEW_ADMISSION, new ProgressOfCarePlanOptionAction(generateRandomTopicId(),
                    "XDIS21_template.html"));
            addOption(options, TestOption.NO_ADMISSION, new ProgressOfCarePlanOptionAction("",
                    "XDIS21_template.html"));
            addOption(options, TestOption.NEW_ADMISSION_INVALID_ID, new ProgressOfCarePlanOptionAction("_",
                    "XDIS21_template.html"));
            return options;
        });
    }

    /**
     * The resume option fills a treatment-resumed date instead of a treatment-ended date and is
     * offered only for an active system admission; every other option reports an ended treatment.
     */
    public void receiveNotificationOfTreatmentEnded() throws ServiceException {
        receiveHospitalHomecareMessage((info) -> {
            LinkedHashMap<String, TestHospitalMessageOptionAction> options = new LinkedHashMap<>();
            if (info.hasSystemAdmission()) {
                if (info.isActive) {
                    addOption(options, TestOption.CURRENT_ADMISSION, new NotificationOfTreatmentEndedOptionAction(info.topicId, false));
                    addOption(options, TestOption.CURRENT_ADMISSION_RESUME, new NotificationOfTreatmentEndedOptionAction(info.topicId, true));
                } else {
                    addOption(options, TestOption.PREVIOUS_ADMISSION, new NotificationOfTreatmentEndedOptionAction(info.topicId, false));
                }
            }
            addOption(options, TestOption.NEW_ADMISSION, new NotificationOfTreatmentEndedOptionAction(generateRandomTopicId(), false));
            addOption(options, TestOption.NO_ADMISSION, new NotificationOfTreatmentEndedOptionAction("", false));
            return options;
        });
    }

    /**
     * Offers one discharge report tied to the current or previous admission when one exists,
     * followed by a report on a fresh topic id and one with an empty topic id.
     */
    public void receiveReportOfDischarge() throws ServiceException {
        receiveHospitalHomecareMessage((info) -> {
            LinkedHashMap<String, TestHospitalMessageOptionAction> options = new LinkedHashMap<>();
            if (info.hasSystemAdmission()) {
                if (info.isActive) {
                    addOption(options, TestOption.CURRENT_ADMISSION, new ReportOfDischargeOptionAction(info.topicId));
                } else {
                    addOption(options, TestOption.PREVIOUS_ADMISSION, new ReportOfDischargeOptionAction(info.topicId));
                }
            }
            addOption(options, TestOption.NEW_ADMISSION, new ReportOfDischargeOptionAction(generateRandomTopicId()));
            addOption(options, TestOption.NO_ADMISSION, new ReportOfDischargeOptionAction(""));
            return options;
        });
    }

    /**
     * Defaults to version XDIS.
     */
    public void receiveNotificationOfDischarge() throws ServiceException {
        receiveNotificationOfDischarge(HospitalNotificationVersion.XDIS);
    }

    /**
     * Every option carries the given version. Cancellation is offered for both active and finished
     * admissions, dead and transfer only for an active one, and a dead citizen on a fresh topic is
     * always offered. Choosing any DEAD status also marks the citizen dead after the save.
     */
    public void receiveNotificationOfDischarge(HospitalNotificationVersion version) throws ServiceException {
        receiveHospitalHomecareMessage((info) -> {
            LinkedHashMap<String, TestHospitalMessageOptionAction> options = new LinkedHashMap<>();
            if (info.hasSystemAdmission()) {
                if (info.isActive) {
                    addOption(options, TestOption.CURRENT_ADMISSION, new NotificationOfDischargeOptionAction(info.topicId,
                            DischargePatientStatus.DISCHARGED_TO_HOME, NotificationStatus.NEW, version));
                    addOption(options, TestOption.CURRENT_ADMISSION_CANCEL, new NotificationOfDischargeOptionAction(info.topicId,
                            DischargePatientStatus.DISCHARGED_TO_HOME, NotificationStatus.CANCELLED, version));
                    addOption(options, TestOption.CURRENT_ADMISSION_DEAD, new NotificationOfDischargeOptionAction(info.topicId,
                            DischargePatientStatus.DEAD, NotificationStatus.NEW, version));
                    addOption(options, TestOption.CURRENT_ADMISSION_TRANSFER, new NotificationOfDischargeOptionAction(info.topicId,
                            DischargePatientStatus.MOVED_TO_HOSPITAL, NotificationStatus.NEW, version));
                } else {
                    addOption(options, TestOption.PREVIOUS_ADMISSION, new NotificationOfDischargeOptionAction(info.topicId,
                            DischargePatientStatus.DISCHARGED_TO_HOME, NotificationStatus.NEW, version));
                    addOption(options, TestOption.PREVIOUS_ADMISSION_CANCEL, new NotificationOfDischargeOptionAction(info.topicId,
                            DischargePatientStatus.DISCHARGED_TO_HOME, NotificationStatus.CANCELLED, version));
                }
            }
            addOption(options, TestOption.NEW_ADMISSION, new NotificationOfDischargeOptionAction(generateRandomTopicId(),
                    DischargePatientStatus.DISCHARGED_TO_HOME, NotificationStatus.NEW, version));
            addOption(options, TestOption.NEW_ADMISSION_DEAD, new NotificationOfDischargeOptionAction(generateRandomTopicId(),
                    DischargePatientStatus.DEAD, NotificationStatus.NEW, version));
            addOption(options, TestOption.NO_ADMISSION, new NotificationOfDischargeOptionAction("",
                    DischargePatientStatus.DISCHARGED_TO_HOME, NotificationStatus.NEW, version));
            return options;
        });
    }

    /**
     * Reads the admission info synchronously on the calling thread before the dialog opens, so the
     * options reflect the state when the menu is shown and a failing lookup throws before anything
     * appears. A later change of admission state is not seen by options already built.
     */
    private void receiveHospitalHomecareMessage(HospitalOptionsCreator optionsCreator) throws ServiceException {
        receiveMessage(optionsCreator.createOptions(getCitizenAdmissionInfo()),
                resourceManager.getResource("hospital_message_choice_title"));
    }

    // Only the first new notification with a valid admission id triggers an automatic report of admission
    private List<FhirWrapper> createAutomaticReportOfAdmission(CuraCitizen citizen, String topicId, NotificationStatus notificationStatus,
                                                               Reference<CuraExternalOrganization> recipient) throws ServiceException {
        // The checks run in this order so the server search in isFirstAdmissionNotification is
        // skipped for cancelled notifications and rejected ids. The empty list lets the caller
        // pass the result straight into addTaskAndSave as extra resources.
        if (notificationStatus != NotificationStatus.NEW
                || !AdmissionIdValidator.isTopicIdAValidAdmissionId(topicId)
                || !isFirstAdmissionNotification(citizen.getReference(), topicId)) {
            return Collections.emptyList();
        }
        // The report goes from the logged-in organization back to the organization that sent the
        // notification.
        return createAutomaticReportOfAdmissionInternal(citizen, topicId, recipient, userContext.getLoginOrganization());
    }

    /**
     * Builds an automatic admission report and the communication request behind it, sharing one
     * random custom identifier value. The report is sent 5 seconds after the request's
     * requestedOn, e.g. requested 10:00:00 gives sent 10:00:05, and is already marked SENT. The
     * recipient is read from the server to get its name for the payload. The request comes first
     * in the returned list and nothing is saved here.
     */
    List<FhirWrapper> createAutomaticReportOfAdmissionInternal(CuraCitizen citizen, String topicId, Reference<CuraExternalOrganization> recipient,
            Reference<CuraOrganization> sender) throws
            ServiceException {
        CuraAdmissionReport admissionReport = new CuraAdmissionReport();

        String customId = String.valueOf(random.nextLong());
        admissionReport.setIdentifiers(Arrays.asList(
                new Identifier("http://cura.vendor.example", customId),
                new Identifier("http://external.cura.vendor.example", topicId)));
        admissionReport.setCitizen(citizen.getReference());
        admissionReport.setType(AdmissionReportTypeValueSet.AUTOMATIC);

        Date requestedOn = new Date();
        Date sent = new Date(requestedOn.getTime() + 5000);
        admissionReport.setSent(sent);
        admissionReport.setSender(sender);
        admissionReport.setOutgoingMessageStatus(OutgoingMessageStatusValueSet.SENT);
        // Only set when valid; the external identifier above carries the raw topic id either way.
        if (AdmissionIdValidator.isTopicIdAValidAdmissionId(topicId)) {
            admissionReport.setTopicID(topicId);
        }

        // readWithId fetches the full recipient so its name can fill the report template and its
        // reference can be set on both resources.
        CuraExternalOrganization recipientResource = fhirServiceWrapper.readWithId(CuraExternalOrganization.class, recipient.getId());
        admissionReport.setRecipient(recipientResource.getReference());

        String payload = getPayloadForAdmissionReport(citizen, sent, recipientResource);
        admissionReport.setPayload(new CuraAdmissionReport.Payload().setContent(payload));

        CuraCommunicationRequest communicationRequest = new CuraCommunicationRequest();
        communicationRequest.setIdentifiers(Collections.singletonList(new Identifier("http://cura.vendor.example", customId)));
        // The request always gets the topic id as passed in.
        communicationRequest.setTopicID(topicId);
        communicationRequest.setCitizen(citizen.getReference());
        communicationRequest.setStatus(CommunicationRequestStatusEnum.IN_PROGRESS);
        communicationRequest.setRecipient(recipientResource.getReference());
        communicationRequest.setAutomatic(true);
        communicationRequest.setRequestedOn(requestedOn);
        communicationRequest.setType(CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION);

        return Arrays.asList(communicationRequest, admissionReport);
    }

    /**
     * Picks the citizen's letter request with the latest requestedOn, puts it back to REQUESTED
     * with a note and the current time, and saves it together with a failed-communication task
     * pointing at it in one transaction. With no letter requests nothing happens. The comparison
     * uses before, so on equal times the request found first is kept.
     */
    public void sendLetterUsingCuraLetterCommunicationRequest() throws ServiceException {
        Reference<CuraCitizen> citizenReference = citizenContext.getCurrentCitizenReference();
        List<CuraLetterCommunicationRequest> curaLetterCommunicationRequests = fhirServiceWrapper.searchForType(CuraLetterCommunicationRequest.class,
                CuraLetterCommunicationRequest.SUBJECT.hasId(citizenReference.getId()));

        CuraLetterCommunicationRequest latestRequest = null;
        for (CuraLetterCommunicationRequest curaLetterCommunicationRequest : curaLetterCommunicationRequests) {
            if (latestRequest == null || latestRequest.getRequestedOn().before(curaLetterCommunicationRequest.getRequestedOn())) {
                latestRequest = curaLetterCommunicationRequest;
            }
        }

        if (latestRequest != null) {
            latestRequest.setStatus(CommunicationRequestStatusEnum.REQUESTED);
            latestRequest.setStatusDetails("(Created from app Testdata menu) \n Failed sending letter"
                    + " communication request at " + DateUtil.DATE_AND_TIME.format(new Date()));
            // The task is attributed to the request's sender and managed by the logged-in
            // organization.
            CuraSimpleTask failedSendCuraRequestTask = TaskFactory.createCitizenTaskFromExternal(TaskType.FAILED_COMMUNICATION, latestRequest
                            .getSender(),
                    citizenReference, userContext.getLoginOrganization());
            // The subject reference is built from the underlying FHIR resource of the request.
            failedSendCuraRequestTask.setSubject(new Reference<>(new ResourceReferenceDt(latestRequest.getFhirResource())));
            fhirServiceWrapper.saveResourceBundleInTransaction(Arrays.asList(latestRequest, failedSendCuraRequestTask));
        }
    }

    /**
     * Builds one planned data-exchange letter request addressed to the fixed test organization and
     * gathers into it references to the citizen's current records: relatives, in-progress requests
     * from one coding system, coded diagnoses, health and functioning conditions with their goals,
     * a known result of evaluation, selected activities with their condition mappings,
     * observations and the general assessment. Each list is set only when its lookup returns
     * something non-empty, and only the request itself is saved, in one transaction.
     */
    public void addFS3UDV() throws ServiceException {
        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        CuraCitizen citizen = citizenService.findCitizenByReference(currentCitizenReference);

        CuraExternalOrganization municipality = this.getSender();
        Date now = new Date();

        MedcomFs3DataExchangeSetLetterRequest communicationRequest = new MedcomFs3DataExchangeSetLetterRequest();
        communicationRequest.setStatus(CommunicationRequestStatusEnum.PLANNED);
        communicationRequest.setRequestedOn(new Date());
        communicationRequest.setRequester(userContext.getPractitionerReference());
        communicationRequest.setSender(userContext.getLoginOrganization());
        // This topic id keeps the dashes of the UUID, unlike generateRandomTopicId.
        communicationRequest.setTopicID(UUID.randomUUID().toString());
        communicationRequest.setRecipient(this.getSender().getReference());
        communicationRequest.setCitizen(citizen.getReference());
        communicationRequest.setCoAddressComment("Bor hos datter (CO adresse) 2 dage om ugen");
        communicationRequest.setRelativesComment("Far er bortrejst.");

        List<RelatedPersonDTO> relativesList = this.relatedPersonsService.findRelatedPersonsByCitizenId(new FHIRId(citizen.getId()));
        // Each relative's id is turned into a reference to the related person type.
        if (relativesList != null && relativesList.size() > 0) {
            communicationRequest.setRelatives(relativesList.stream().map(l -> l.id.getReference(CuraRelatedPerson.class)).collect(Collectors.toList()));
        }

        // The search includes the FOR target and keeps only IN_PROGRESS requests; the filter below
        // then keeps those whose referredFrom coding has the one fixed system.
        List<CuraRequest> requestseList = this.fhirServiceWrapper.searchForType(CuraRequest.class, Collections.singletonList(CuraRequest.INCLUDE_FOR),
                CuraRequest.FOR.hasId(currentCitizenReference.getId()),
                CuraRequest.STATUS.matches().value(TaskStatus.IN_PROGRESS.getCode()));
        if (requestseList != null && requestseList.size() > 0) {
            communicationRequest.setRequestses(requestseList.stream()
                    .filter(o -> o.getReferredFrom().getSystem().equals("http://fs3.nu/cs/A"))
                    .map(request -> request.getReference()).collect(Collectors.toList()));
        }

        // The true flag is passed through to the diagnosis service; diagnoses whose first coding
        // is empty are dropped before referencing.
        List<CuraDiagnosisCondition> diagnosisList = this.diagnosisService.getCuraDiagnosisConditions(citizen.getReference(), true);
        if (diagnosisList != null && diagnosisList.size() > 0) {
            communicationRequest.setDiagnoses(diagnosisList.stream()
                    .filter(o -> !o.getCode().getCodingFirstRep().isEmpty())
                    .map(diagnose -> diagnose.getReference()).collect(Collectors.toList()));
        }

        // Every condition contributes a reference, but only those with a goal contribute a goal
        // reference, so the two lists can differ in length.
        List<HealthConditionModel> healthConditionList = this.healthConditionService.getHealthConditionsAndGoalsForCitizenOverview(citizen.getReference());
        if (healthConditionList != null && healthConditionList.size() > 0) {
            communicationRequest.setHealthConditionses(healthConditionList.stream()
                    .map(h -> h.getCuraHealthCondition().getReference()).collect(Collectors.toList()));
            communicationRequest.setHealthGoalses(healthConditionList.stream()
                    .filter(o -> o.getCuraHealthGoal() != null)
                    .map(h -> h.getCuraHealthGoal().getReference()).collect(Collectors.toList()));
        }

        List<FunctioningConditionModel> functioningConditionList = this.functionalAbilityService.getFunctionalConditionsAndGoalsForCitizenOverview(
                citizen.getReference());
        if (functioningConditionList != null && functioningConditionList.size() > 0) {
            communicationRequest.setFunctioningConditionses(functioningConditionList.stream()
                    .map(f -> f.getFunctioningCondition().getReference()).collect(Collectors.toList()));
            communicationRequest.setFunctioningGoalses(functioningConditionList.stream()
                    .filter(o -> o.getFunctioningGoal() != null)
                    .map(f -> f.getFunctioningGoal().getReference()).collect(Collectors.toList()));
        }

        // A result whose status is UNKNOWN_STATUS is not referenced; any other status is.
        ResultOfEvaluation resultOfEvaluation = this.resultOfEvaluationService.findResultOfEvaluation(citizen.getId());
        if (resultOfEvaluation != null) {
            CuraClinicalImpressionResult resultEvaluation = resultOfEvaluation.getResource();
            if (resultEvaluation.getStatus() != ObservationStatusEnum.UNKNOWN_STATUS) {
                communicationRequest.setClinicalImpression(resultEvaluation.getReference());
            }
        }

        // Only activities passing isSELorSUL are attached. Their ids, reduced to type-and-id form,
        // are collected into a set so duplicates collapse, and the mappings that name any of those
        // activities are attached as well.
        List<CuraGrantedProcedureRequest> activityList = this.activityServiceDAO.getActiveCuraGrantedProcedureRequestsByCitizen(citizen.getId());
        if (activityList != null && activityList.size() > 0) {
            List<Reference<CuraGrantedProcedureRequest>> selList = activityList.stream()
                    .filter(o -> isSELorSUL(o)).map(request -> request.getReference()).collect(Collectors.toList());
            communicationRequest.setActivities(selList);

            Set<String> conditionsFromTheActivities = new HashSet<>();
            for (Reference<CuraGrantedProcedureRequest> activity : selList) {
                String typeAndId = FhirReferenceUtil.getTypeAndId(activity.getId());
                conditionsFromTheActivities.add(typeAndId);
            }

            List<CuraConditionActivityMapping> conditionActivityMappings = this.fhirServiceWrapper.searchForType(CuraConditionActivityMapping.class,
                    CuraConditionActivityMapping.ACTIVITY.hasAnyOfIds(conditionsFromTheActivities));

            if (conditionActivityMappings != null && conditionActivityMappings.size() > 0) {
                communicationRequest.setMappingses(conditionActivityMappings.stream()
                        .map(o -> o.getReference()).collect(Collectors.toList()));
            }
        }

        // Observations are requested with both date arguments set to 30 days before now and the
        // flag false.
        List<DynamicObservation> dynamicObservations = this.dynamicObservationService.getDynamicObservationsForCitizen(currentCitizenReference,
                DateUtils.addDays(new Date(), -30), DateUtils.addDays(new Date(), -30), false);
        if (dynamicObservations != null && dynamicObservations.size() > 0) {
            communicationRequest.setObservationses(dynamicObservations.stream()
                    .map(o -> o.getCuraDynamicObservation().getReference()).collect(Collectors.toList()));
        }

        // Only the general assessment resource inside the model is referenced.
        GeneralInformationModel generalAssessment = this.generalAssessmentService.findGeneralInformationModel(citizen.getId());
        if (generalAssessment != null) {
            communicationRequest.setGeneralInformation(generalAssessment.getGeneralAssessment().getReference());
        }

        // The referenced records are only pointed at, not saved again; the bundle holds the single
        // request.
        List<FhirWrapper> resources = new ArrayList();
        resources.add(communicationRequest);

        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    /**
     * True when the first coding of the activity's code uses either of two fixed code systems;
     * false when the code or its first coding is null.
     */
    private boolean isSELorSUL(CuraGrantedProcedureRequest o) {
        if (o.getCode() != null) {
            if (o.getCode().getCodingFirstRep() != null) {
                return o.getCode().getCodingFirstRep().getSystem().equals("http://fs3.nu/cs/G") || o.getCode().getCodingFirstRep().getSystem().equals(
                        "http://fs3.nu/cs/H");
            }
        }
        return false;
    }

    /**
     * Loads the named template from the classpath root through TestDataFactory's class and fills
     * its placeholders. replaceFirst swaps only the first match and replace swaps all, so the
     * citizen identifier and name may appear several times while every other field is filled once.
     * The placeholder words hold no regex metacharacters, so they match literally. The
     * municipality name is read from the server on each call; an IOException becomes a
     * ServiceException, and the stream is closed whether reading succeeds or fails.
     */
    private String getPayloadForNotification(CuraCitizen citizen, Date sentDate, Date admissionDate, CuraExternalOrganization sender,
            String templateResource)
            throws ServiceException {
        InputStream is = null;
        try {
            is = TestDataFactory.class.getResourceAsStream("/" + templateResource);
            String content = IOUtils.toString(is, "UTF-8");
            return content
                    .replaceFirst("MUNICIPALITYNAME",
                            fhirServiceWrapper.readWithId(CuraOrganization.class, userContext.getLoginOrganization().getId()).getName())
                    .replaceFirst("COMMUNICATIONSENTDATE", DateUtil.DATE_AND_TIME.format(sentDate))
                    .replace("CITIZENCPR", citizenContext.getIdentifierString(Citizen.wrap(citizen)))
                    .replace("CITIZENNAME", citizen.getName().getGiven().trim() + " " + citizen.getName().getFamily().trim())
                    .replaceFirst("CITIZENADDRESS", getAddressString(citizen.getAddress()))
                    .replaceFirst("SENDERUNIT", sender.getName().trim())
                    .replaceFirst("NOTIFICATIONDATE", DateUtil.DATE_AND_TIME.format(admissionDate));
        } catch (IOException e) {
            throw ServiceExceptionTranslater.translateException(e);
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Fills the fixed admission report template. The logged-in organization supplies both name and
     * address, the recipient's trimmed name replaces RECIPIENT, and the signature time is 5
     * minutes before sending, e.g. sent 10:00:05 gives a signature at 09:55:05.
     */
    private String getPayloadForAdmissionReport(CuraCitizen citizen, Date sentDate, CuraExternalOrganization recipient) throws ServiceException {
        InputStream is = null;
        try {
            is = TestDataFactory.class.getResourceAsStream("/XDIS16_template.html");
            String content = IOUtils.toString(is, "UTF-8");

            CuraOrganization curaOrg
                    = fhirServiceWrapper.readWithId(CuraOrganization.class, userContext.getLoginOrganization().getId());

            return content
                    .replaceFirst("MUNICIPALITYNAME", curaOrg.getName())
                    .replaceFirst("MUNICIPALITYADDRESS", getAddressString(curaOrg.getAddress()))
                    .replaceFirst("COMMUNICATIONSENTDATE", DateUtil.DATE_AND_TIME.format(sentDate))
                    .replace("CITIZENCPR", citizenContext.getIdentifierString(Citizen.wrap(citizen)))
                    .replace("CITIZENNAME", citizen.getName().getGiven().trim() + " " + citizen.getName().getFamily().trim())
                    .replaceFirst("CITIZENADDRESS", getAddressString(citizen.getAddress()))
                    .replaceFirst("RECIPIENT", recipient.getName().trim())
                    .replaceFirst("SIGNATUREDATE", DateUtil.DATE_AND_TIME.format(DateUtil.addMinutes(sentDate, -5)));
        } catch (IOException e) {
            throw ServiceExceptionTranslater.translateException(e);
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Formats an address as HTML: the first address line, then a break with postal code and city
     * if either exists, then a break with the district. Only the first line is used. Example:
     * lines [Main St 1], postal code 8000, city Town, no district gives "Main St 1<br>8000 Town";
     * with a city but no postal code it gives "Main St 1<br> Town", leading space kept. An address
     * with nothing set gives an empty string.
     */
    private String getAddressString(CuraAddress address) {
        String addressString = "";
        if (!address.getLines().isEmpty() && !StringUtils.isEmpty(address.getLines().get(0))) {
            addressString += address.getLines().get(0);
        }
        if (!StringUtils.isEmpty(address.getPostalCode()) || !StringUtils.isEmpty(address.getCity())) {
            addressString += "<br>";
            if (!StringUtils.isEmpty(address.getPostalCode())) {
                addressString += address.getPostalCode();
            }
            if (!StringUtils.isEmpty(address.getCity())) {
                addressString += " " + address.getCity();
            }
        }
        if (!StringUtils.isEmpty(address.getDistrict())) {
            addressString += "<br>" + address.getDistrict();
        }
        return addressString;
    }

    /**
     * Shared renderer for most incoming and outgoing test messages; the template argument picks
     * the file. It uses the same municipality, citizen and signature placeholders as the admission
     * report, but the sender's trimmed name goes into SENDERUNIT. Placeholders a template lacks
     * are left as they are, and callers pass the received time as sentDate, so the rendered sent
     * time is the receive time.
     */
    String getPayloadForIncomingCommmunication(CuraCitizen citizen, Date sentDate, CuraExternalOrganization sender,
            String template) throws ServiceException {
        InputStream is = null;
        try {
            is = TestDataFactory.class.getResourceAsStream("/" + template);
            String content = IOUtils.toString(is, "UTF-8");

            CuraOrganization curaOrganization = fhirServiceWrapper
                    .readWithId(CuraOrganization.class, userContext.getLoginOrganization().getId());
            return content
                    .replaceFirst("MUNICIPALITYNAME", curaOrganization.getName())
                    .replaceFirst("MUNICIPALITYADDRESS", getAddressString(curaOrganization.getAddress()))
                    .replaceFirst("COMMUNICATIONSENTDATE", DateUtil.DATE_AND_TIME.format(sentDate))
                    .replace("CITIZENCPR", citizenContext.getIdentifierString(Citizen.wrap(citizen)))
                    .replace("CITIZENNAME", citizen.getName().getGiven().trim() + " " + citizen.getName().getFamily().trim())
                    .replaceFirst("CITIZENADDRESS", getAddressString(citizen.getAddress()))
                    .replaceFirst("SENDERUNIT", sender.getName().trim())
                    .replaceFirst("SIGNATUREDATE", DateUtil.DATE_AND_TIME.format(DateUtil.addMinutes(sentDate, -5)));
        } catch (IOException e) {
            throw ServiceExceptionTranslater.translateException(e);
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Copies the sender's identifiers and prefixes its name, e.g. a sender named Ward A gives
     * "alternative Ward A"; a null sender gives null details.
     */
    CuraSenderDetails getCuraSenderDetails(CuraExternalOrganization sender) {
        if (sender == null) {
            return null;
        }
        return new CuraSenderDetails()
                .setName("alternative " + sender.getName())
                .setIdentifiers(sender.getIdentifiers());
    }

    /**
     * Reads one fixed external organization by id on every call; receiveMessage,
     * addRehabilitationPlan and the add entry points use it as the sender, and addFS3UDV as the
     * recipient.
     */
    CuraExternalOrganization getSender() throws ServiceException {
        IdDt id = new IdDt("Organization", "ext_9379610000160001");
        return fhirServiceWrapper.readWithIdFail(CuraExternalOrganization.class, id);
    }

    /**
     * Shorthand for a task managed by the logged-in organization with no extra resources.
     */
    CuraSimpleTask addTaskAndSave(Reference<CuraCitizen> citizenReference, FhirWrapper communicationResource,
            Reference<CuraExternalOrganization> senderReference) throws ServiceException {
        return addTaskAndSave(citizenReference, communicationResource, senderReference, userContext.getLoginOrganization(),
                Collections.emptyList());
    }

    /**
     * Shorthand with a chosen managing organization, which is null for the clinical email option
     * without organization.
     */
    CuraSimpleTask addTaskAndSave(Reference<CuraCitizen> citizenReference, FhirWrapper communicationResource,
            Reference<CuraExternalOrganization> senderReference, Reference<CuraOrganization> managingOrganization) throws ServiceException {
        return addTaskAndSave(citizenReference, communicationResource, senderReference, managingOrganization, Collections.emptyList());
    }

    /**
     * Creates an incoming-communication task whose subject is the communication and whose priority
     * depends on similar stored notifications, then saves the task, the communication and the
     * extra resources in one transaction and returns the task. The task always comes first and
     * addedResources last. An incoming admission communication with a topic id is not added
     * directly: testCommunicationService builds the resource list for the matching encounter and
     * current admission flag, and that list takes the communication's place in the bundle.
     */
    CuraSimpleTask addTaskAndSave(Reference<CuraCitizen> citizenReference, FhirWrapper communicationResource,
            Reference<CuraExternalOrganization> senderReference, Reference<CuraOrganization> managingOrganization, List<FhirWrapper> addedResources) throws ServiceException {
        List<FhirWrapper> resources = new ArrayList<>();
        CuraSimpleTask task = TaskFactory
                .createCitizenTaskFromExternal(TaskType.INCOMING_COMMUNICATION, senderReference, citizenReference, managingOrganization);
        task.setSubject(new Reference<>(new ResourceReferenceDt(communicationResource.getFhirResource())));
        // Priority is worked out before the bundle is saved, so the similar-notification search
        // sees only messages stored earlier.
        task.setPriority(getTaskPriority(communicationResource));

        resources.add(task);

        // Exceptions from the admission handling, unchecked ones included, are turned into
        // ServiceException.
        if (communicationResource instanceof AdmissionCommunication) {
            try {
                if (communicationResource instanceof IncomingCommunication) {
                    IncomingCommunication incomingCommunication = (IncomingCommunication) communicationResource;
                    List<FhirWrapper> admissionResources = new ArrayList<>();
                    if (incomingCommunication.getTopicID() != null) {
                        CitizenAdmissionFlagModel admissionFlagModel = admissionService.getAdmissionFlag(citizenReference);
                        admissionResources =
                                handleAdmissionCommunicationInternal(citizenReference.getId(), incomingCommunication, admissionFlagModel);
                    } else {
                        // Without a topic id the communication cannot be matched to an encounter
                        // and goes into the bundle as is.
                        admissionResources.add(communicationResource);
                    }
                    resources.addAll(admissionResources);
                    // An admitted flag among the saved resources changes the citizen toolbar
                    for (FhirWrapper resource : resources) {
                        if (resource instanceof CuraCitizenAdmittedFlag) {
                            // Posted before the bundle below is saved, so the toolbar event fires
                            // even if that save then fails.
                            curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(citizenReference));
                            break;
                        }
                    }
                } else {
                    // An admission communication that is not incoming has no topic to match and is
                    // saved as is.
                    resources.add(communicationResource);
                }
            } catch (Exception e) {
                throw ServiceExceptionTranslater.translateException(e);
            }
        } else {
            resources.add(communicationResource);
        }
        resources.addAll(addedResources);
        fhirServiceWrapper.saveResourceBundleInTransaction(resources);

        return task;

    }

    /**
     * Delegates the priority rule to HospitalEncounterService and supplies a callback that
     * searches stored resources of the same concrete class for the citizen and topic id. Checked
     * exceptions from either side become ServiceException.
     */
    private RequestPriorityEnum getTaskPriority(final FhirWrapper fhirWrapper) throws ServiceException {
        try {
            return HospitalEncounterService.getTaskPriority(fhirWrapper, new HospitalEncounterService.SimilarNotificationsOnAdmissionCallback() {
                @Override
                public List<? extends FhirWrapper> getSimilarNotificationsOnAdmission(IdDt citizenId, String topicId) throws Exception {
                    // fhirWrapper.getClass() makes the search match the exact wrapper type, so an
                    // admission notification is compared only with other admission notifications.
                    return fhirServiceWrapper.searchForType(fhirWrapper.getClass(), Collections.emptyList(),
                            IncomingCommunication.SUBJECT.hasId(citizenId),
                            IncomingCommunication.TOPICID.matches().value(topicId));
                }
            });
        } catch (Exception e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    /**
     * Looks up the encounter whose episode of care equals the communication's topic id, for the
     * communication's own citizen; it may be null. testCommunicationService then decides from that
     * encounter and the current admission flag which resources the bundle gets, while the
     * citizenId parameter is passed only to that service.
     */
    List<FhirWrapper> handleAdmissionCommunicationInternal(IdDt citizenId, IncomingCommunication newCommunication,
                                                           CitizenAdmissionFlagModel currentAdmission) throws Exception {
        HospitalEncounterModel encounterModel = admissionService
                .getEncounterOrNullForEpisodeOfCare(newCommunication.getTopicID(), newCommunication.getCitizen().getId());
        List<FhirWrapper> encounterResources = testCommunicationService
                .addIncomingComunication(citizenId, newCommunication, encounterModel, currentAdmission);
        return encounterResources;
    }

    /**
     * Offers clinical emails received now, now without a managing organization, as a correction,
     * and 30 and 31 days ago, one day on each side of 30 days. Emails tied to the current or
     * previous admission follow when a system admission exists, and one with a fresh topic id
     * comes last. All dates are fixed when the menu is built, not when an option is chosen.
     */
    public void receiveClinicalEmail() throws ServiceException {
        TestCitizenAdmissionInfo citizenInfo = getCitizenAdmissionInfo();
        LinkedHashMap<String, ClinicalEmailOptionAction> options = new LinkedHashMap<>();
        addOption(options, TestOption.CLINICAL_EMAIL_NOW, new ClinicalEmailOptionAction(new Date(), ClinicalEmailStatusValueSet.ORIGINAL,
                "Vedr. henvendelse", null));
        ClinicalEmailOptionAction action = new ClinicalEmailOptionAction(new Date(), ClinicalEmailStatusValueSet.ORIGINAL,
                "Vedr. henvendelse", null);
        // The constructor always fills the organization from the user context, so it is cleared
        // afterwards; the task for this option then gets a null managing organization.
        action.managingOrganization = null;
        addOption(options, TestOption.CLINICAL_EMAIL_NOW_NO_ORG, action);
        addOption(options, TestOption.CLINICAL_EMAIL_CORRECTION, new ClinicalEmailOptionAction(new Date(), ClinicalEmailStatusValueSet.CORRECTION,
                "Vedr. henvendelse", null));
        addOption(options, TestOption.CLINICAL_EMAIL_30_DAYS, new ClinicalEmailOptionAction(DateUtil.addDays(new Date(), -30),
                ClinicalEmailStatusValueSet.ORIGINAL, "Vedr. henvendelse", null));
        addOption(options, TestOption.CLINICAL_EMAIL_31_DAYS, new ClinicalEmailOptionAction(DateUtil.addDays(new Date(), -31),
                ClinicalEmailStatusValueSet.ORIGINAL, "Vedr. henvendelse", null));

        if (citizenInfo.hasSystemAdmission()) {
            if (citizenInfo.isActive) {
                addOption(options, TestOption.CURRENT_ADMISSION, new ClinicalEmailOptionAction(new Date(), ClinicalEmailStatusValueSet.ORIGINAL,
                        "Vedr. indlæggelse", citizenInfo.topicId));
            } else {
                addOption(options, TestOption.PREVIOUS_ADMISSION, new ClinicalEmailOptionAction(new Date(), ClinicalEmailStatusValueSet.ORIGINAL,
                        "Vedr. indlæggelse", citizenInfo.topicId));
            }
        }
        addOption(options, TestOption.CLINICAL_EMAIL_WITH_TOPIC, new ClinicalEmailOptionAction(new Date(), ClinicalEmailStatusValueSet.ORIGINAL,
                "Vedr. forløb", generateRandomTopicId()));
        receiveMessage(options, resourceManager.getResource("clinical_email_choice_title"));
    }

    /**
     * Passes a null sent date, which the full builder turns into 60 minutes before receipt.
     */
    CuraClinicalEmail createClinicalEmailInternal(CuraCitizen citizen, CuraExternalOrganization sender, Date receivedDate,
                                                  ClinicalEmailStatusValueSet status, String emailSubject, String topicId)
            throws ServiceException {
        return createClinicalEmailInternal(citizen, sender, null, receivedDate, status, emailSubject, topicId);
    }

    /**
     * Builds an unsaved clinical email. The template's CESTATUS placeholder gets the upper-cased
     * status code, the subject gets the formatted received time appended after " - ", and both
     * identifiers are set even when the topic id is null. Sent defaults to 60 minutes before
     * receipt when sentDate is null; addAnswerToLatestCommunicationRequestThatHasTopicID passes an
     * explicit sent time instead.
     */
    CuraClinicalEmail createClinicalEmailInternal(CuraCitizen citizen, CuraExternalOrganization sender, Date sentDate, Date receivedDate,
                                                  ClinicalEmailStatusValueSet status, String emailSubject, String topicId)
            throws ServiceException {
        String payload = getPayloadForIncomingCommmunication(citizen, receivedDate, sender, "XDIS91_template.html");
        payload = payload.replaceFirst("CESTATUS", status.getCode().toUpperCase());
        CuraClinicalEmail curaClinicalEmail = new CuraClinicalEmail();
        curaClinicalEmail.setCitizen(citizen.getReference());
        curaClinicalEmail.setReceived(receivedDate);
        curaClinicalEmail.setIdentifiers(Arrays.asList(
                new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong())),
                new Identifier("http://external.cura.vendor.example", topicId)));
        // Sender reference and details are null when no sender is given.
        curaClinicalEmail.setSender(sender != null ? sender.getReference() : null);
        curaClinicalEmail.setSenderDetails(getCuraSenderDetails(sender));
        curaClinicalEmail.setPayload(new CuraClinicalEmail.Payload().setContent(payload));
        curaClinicalEmail.setSent(sentDate == null ? DateUtil.addMinutes(receivedDate, -60) : sentDate);
        curaClinicalEmail.setTopicID(topicId);
        curaClinicalEmail.setEmailSubject(emailSubject + " - " + DateUtil.DATE_AND_TIME.format(receivedDate));
        curaClinicalEmail.setEmailBody("Afdeling A har modtaget en henvisning.\n"
                + "Forinden der foretages visitation, skal der foretages:\n"
                + "Ultralydsscanning af hofte.\n"
                + "Blodtryksresultat\n"
                + "Resultat af fysioterapi\n"
                + "\n"
                + "Resultaterne bedes fremsendt som et korrespondancebrev.\n"
                + "\n"
                + "Venlig hilsen\n"
                + "Kirurg R. Sample\n"
                + "15.01.1999\n"
                + "\n");
        curaClinicalEmail.setEmailStatus(status);
        return curaClinicalEmail;
    }

    /**
     * Offers care communications to receive (plain, with attachments, with history, forwarded, 30
     * and 31 days old, with a topic) and to send (completed with or without a topic, and failed).
     * When a system admission exists, one receive and one send option on its topic id are inserted
     * before the topic-id options for the current or previous admission.
     */
    public void receiveCareCommunication() throws ServiceException {
        TestCitizenAdmissionInfo citizenInfo = getCitizenAdmissionInfo();
        LinkedHashMap<String, TestMessageOptionAction> options = new LinkedHashMap<>();
        addOption(options, TestOption.CARE_COMMUNICATION_NOW_NEW, new CareCommunicationReceiveOptionAction(new Date(),
                CareCommunicationType.NEW, CareCommunicationStatus.NEW,"Vedr. henvendelse", null, false, false));
        addOption(options, TestOption.CARE_COMMUNICATION_NOW_NEW_WITH_ATTACHMENT, new CareCommunicationReceiveOptionAction(new Date(),
                CareCommunicationType.NEW, CareCommunicationStatus.NEW,"Vedr. henvendelse", null, false, true));
        addOption(options, TestOption.CARE_COMMUNICATION_NOW_NEW_WITH_HISTORY, new CareCommunicationReceiveOptionAction(new Date(),
                CareCommunicationType.NEW, CareCommunicationStatus.NEW,"Vedr. henvendelse", null, true, false));
        addOption(options, TestOption.CARE_COMMUNICATION_NOW_FORWARDED, new CareCommunicationReceiveOptionAction(new Date(),
                CareCommunicationType.FORWARDED, CareCommunicationStatus.NEW,"Vedr. henvendelse", null, false, false));

        addOption(options, TestOption.CARE_COMMUNICATION_30_DAYS, new CareCommunicationReceiveOptionAction(DateUtil.addDays(new Date(), -30),
                CareCommunicationType.NEW, CareCommunicationStatus.NEW,"Vedr. henvendelse", null, false, false));
        addOption(options, TestOption.CARE_COMMUNICATION_31_DAYS, new CareCommunicationReceiveOptionAction(DateUtil.addDays(new Date(), -31),
                CareCommunicationType.NEW, CareCommunicationStatus.NEW,"Vedr. henvendelse", null, false, false));

        if (citizenInfo.hasSystemAdmission()) {
            if (citizenInfo.isActive) {
                addOption(options, TestOption.CARE_COMMUNICATION_CURRENT_ADMISSION, new CareCommunicationReceiveOptionAction(new Date(),
                        CareCommunicationType.NEW, CareCommunicationStatus.NEW,"Vedr. indlæggelse", citizenInfo.topicId, false, false));
                addOption(options, TestOption.CARE_COMMUNICATION_SEND_SUCCESS_CURRENT_ADMISSION, new CareCommunicationSendOptionAction(new Date(),
                        CareCommunicationType.NEW, CommunicationStatusEnum.COMPLETED, CareCommunicationStatus.NEW, "Vedr. indlæggelse",
                        citizenInfo.topicId));
            } else {
                addOption(options, TestOption.CARE_COMMUNICATION_PREV_ADMISSION, new CareCommunicationReceiveOptionAction(new Date(),
                        CareCommunicationType.NEW, CareCommunicationStatus.NEW,"Vedr. indlæggelse", citizenInfo.topicId, false, false));
                addOption(options, TestOption.CARE_COMMUNICATION_SEND_SUCCESS_PREV_ADMISSION, new CareCommunicationSendOptionAction(new Date(),
                        CareCommunicationType.NEW, CommunicationStatusEnum.COMPLETED, CareCommunicationStatus.NEW, "Vedr. indlæggelse",
                        citizenInfo.topicId));
            }
        }
        addOption(options, TestOption.CARE_COMMUNICATION_NOW_WITH_TOPIC_ID, new CareCommunicationReceiveOptionAction(new Date(),
                CareCommunicationType.NEW, CareCommunicationStatus.NEW,"Vedr. forløb", generateRandomTopicId(), false, false));
        addOption(options, TestOption.CARE_COMMUNICATION_SEND_SUCCESS, new CareCommunicationSendOptionAction(new Date(),
                CareCommunicationType.NEW, CommunicationStatusEnum.COMPLETED, CareCommunicationStatus.NEW, "Vedr. forløb", null));
        addOption(options, TestOption.CARE_COMMUNICATION_SEND_SUCCESS_WITH_TOPIC_ID, new CareCommunicationSendOptionAction(new Date(),
                CareCommunicationType.NEW, CommunicationStatusEnum.COMPLETED, CareCommunicationStatus.NEW, "Vedr. forløb", generateRandomTopicId()));
        addOption(options, TestOption.CARE_COMMUNICATION_SEND_FAILED, new CareCommunicationSendOptionAction(new Date(), CareCommunicationType.NEW,
                CommunicationStatusEnum.FAILED, CareCommunicationStatus.NEW, "Vedr. forløb", null));

        receiveMessage(options, resourceManager.getResource("care_communication_choice_title"));
    }

    /**
     * Builds an unsaved message segment for one care-communication thread with fixed author, role,
     * phone and text. It gets two fresh random UUID identifiers under different systems, one as
     * segment id and one as message id, so every segment built here is distinct. Callers link it
     * to communications through its reference.
     */
    MedcomCareCommunicationMessageSegment createMessageSegment(CuraCitizen citizen, Date sentDate, CareCommunicationStatus status,
                                                               String threadId, CareCommunicationMessageSegmentType messageSegmentType) throws ServiceException {

        MedcomCareCommunicationMessageSegment messageSegment = new MedcomCareCommunicationMessageSegment();
        messageSegment.setCitizen(citizen.getReference());
        messageSegment.setSent(sentDate);
        messageSegment.setStatus(status);
        messageSegment.setCareCommunicationThreadId(threadId);
        messageSegment.setContent("Some textual content");
        messageSegment.setType(messageSegmentType);

        List<Identifier> messageIdentifiers = new ArrayList<>();
        messageIdentifiers.add(new Identifier("http://medcon.cura.vendor.example/care-communication/message-segment-id", UUID.randomUUID().toString()));
        messageIdentifiers.add(new Identifier("http://medcom.cura.vendor.example/care-communication/message-id", UUID.randomUUID().toString()));
        messageSegment.setIdentifiers(messageIdentifiers);

        AuthorPractitioner practitioner = new AuthorPractitioner();
        practitioner.setName(new Name("Alex", "Alexson"));
        practitioner.setIdentifiers(Arrays.asList(new Identifier("value", "author")));

        AuthorPractitionerRole authorPractitionerRole = new AuthorPractitionerRole();
        authorPractitionerRole.setIdentifiers(Arrays.asList(new Identifier("urn:oid:1.2.208.176.1.1", "9379610000160001")));
        CodeableConceptDt role = new CodeableConceptDt("rolesystem", "nurse");
        authorPractitionerRole.setCode(role);

        messageSegment.setAuthorPractitioner(practitioner);
        messageSegment.setAuthorPractitionerRole(authorPractitionerRole);
        messageSegment.setPhoneNumber(new CuraContactPoint().setValue("+45000000000"));

        return messageSegment;
    }

    /**
     * Builds an unsaved LINK attachment segment in the given thread with a fixed title and URL,
     * fixed author data, sent now, and one random original-attachment identifier.
     */
    MedcomCareCommunicationAtchSeg createWebLinkAttachmentSegment(CuraCitizen citizen, String threadId) {
        CareCommunicationLinkAttachment linkAttachment = new CareCommunicationLinkAttachment();
        linkAttachment.setTitle("Fun");
        linkAttachment.setLinkUrl("https://www.dr.dk");

        MedcomCareCommunicationAtchSeg result = new MedcomCareCommunicationAtchSeg();
        result.setLinkAttachment(linkAttachment);
        result.setAttachmentType(CareCommunicationAttachmentType.LINK);
        result.setCitizen(citizen.getReference());
        AuthorPractitionerRole authorPract = new AuthorPractitionerRole();
        authorPract.setIdentifiers(List.of(new Identifier("value", "authorrole")));
        CodeableConceptDt code = new CodeableConceptDt();
        code.addCoding(new CodingDt("test", "test"));
        authorPract.setCode(code);
        result.setAuthorPractitionerRole(authorPract);
        AuthorPractitioner authorPractitioner = new AuthorPractitioner();
        authorPractitioner.setName(new Name("Test1", "Test2"));
        authorPractitioner.setIdentifiers(List.of(new Identifier("value", "author")));
        result.setAuthorPractitioner(authorPractitioner);
        result.setPhoneNumber(new CuraContactPoint().setValue("+45000000000"));
        result.setCareCommunicationThreadId(threadId);
        result.setSentDate(new Date());
        result.setIdentifiers(List.of(new Identifier("http://medcom.cura.vendor.example/care-communication/original-attachment-id", UUID.randomUUID().toString())));

        return result;
    }

    /**
     * Builds an unsaved FILE attachment segment describing a 20000-byte PDF whose url field holds
     * a random UUID. The title gets a random int from its own Random, e.g. "Testattachment-42", so
     * two attachments in one message have different titles.
     */
    MedcomCareCommunicationAtchSeg createFileAttachmentSegment(CuraCitizen citizen, String threadId) {
        CuraAttachment attachment = new CuraAttachment();
        attachment.setCreation(new Date());
        attachment.setTitle("Testattachment" + new Random().nextInt());
        attachment.setContentType("application/pdf");
        attachment.setSize(new UnsignedIntDt(20000));
        attachment.setUrl(UUID.randomUUID().toString());

        MedcomCareCommunicationAtchSeg result = new MedcomCareCommunicationAtchSeg();
        result.setAttachment(attachment);
        result.setAttachmentType(CareCommunicationAttachmentType.FILE);
        result.setCitizen(citizen.getReference());
        AuthorPractitionerRole authorPract = new AuthorPractitionerRole();
        authorPract.setIdentifiers(List.of(new Identifier("value", "authorrole")));
        CodeableConceptDt code = new CodeableConceptDt();
        code.addCoding(new CodingDt("test", "test"));
        authorPract.setCode(code);
        result.setAuthorPractitionerRole(authorPract);
        AuthorPractitioner authorPractitioner = new AuthorPractitioner();
        authorPractitioner.setName(new Name("Test1", "Test2"));
        authorPractitioner.setIdentifiers(List.of(new Identifier("value", "author")));
        result.setAuthorPractitioner(authorPractitioner);
        result.setPhoneNumber(new CuraContactPoint().setValue("+45000000000"));
        result.setCareCommunicationThreadId(threadId);
        result.setSentDate(new Date());
        result.setIdentifiers(List.of(new Identifier("http://medcom.cura.vendor.example/care-communication/original-attachment-id", UUID.randomUUID().toString())));
        return result;
    }

    /**
     * Builds an unsaved incoming care communication in the given thread that points at its message
     * segment and, when previousSegments is non-empty, at earlier segments of the same thread.
     * Sent defaults to 60 minutes before receipt when sentDate is null, and the category is fixed
     * to care coordination. messageSegment and sender must be non-null because their references
     * are read.
     */
    MedcomCareCommunication createCareCommunication(CuraCitizen citizen, CuraExternalOrganization sender, Date sentDate,
                                                    Date receivedDate, CareCommunicationType messageType, CareCommunicationStatus messageStatus,
                                                    String subject, String topicId, MedcomCareCommunicationMessageSegment messageSegment,
                                                    String threadId, List<MedcomCareCommunicationMessageSegment> previousSegments) throws ServiceException {
        String payload = getPayloadForIncomingCommmunication(citizen, receivedDate, sender, "XDIS91_template.html");
        // CESTATUS gets the upper-cased care-communication status code.
        payload = payload.replaceFirst("CESTATUS", messageStatus.getCode().toUpperCase());
        MedcomCareCommunication curaCareCommunication = new MedcomCareCommunication();
        curaCareCommunication.setCitizen(citizen.getReference());
        curaCareCommunication.setReceived(receivedDate);
        curaCareCommunication.setSpecificRecipient("The specific recipient Jane Roe");
        curaCareCommunication.setSpecificSender("The very specific sender John Doe");
        curaCareCommunication.setIdentifiers(Arrays.asList(
                new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong())),
                new Identifier("http://external.cura.vendor.example", topicId)));
        curaCareCommunication.setSender(sender != null ? sender.getReference() : null);
        curaCareCommunication.setPayload(new MedcomCareCommunication.Payload().setContent(payload));
        curaCareCommunication.setSent(sentDate == null ? DateUtil.addMinutes(receivedDate, -60) : sentDate);
        curaCareCommunication.setTopicID(topicId);
        curaCareCommunication.setCareCommunicationStatus(messageStatus);
        curaCareCommunication.setMessageSegment(messageSegment.getReference());
        curaCareCommunication.setCategory(new CodeableConceptDt(
                "http://medcomfhir.dk/ig/terminology/CodeSystem/medcom-careCommunication-categoryCodes", "carecoordination"));
        // The display is added afterwards to the first coding that the constructor created from
        // system and code.
        curaCareCommunication.getCategory().getCodingFirstRep().setDisplay("Forløbskoordinering");
        curaCareCommunication.setCareCommunicationType(messageType);
        curaCareCommunication.setCareCommunicationSubject(subject);
        curaCareCommunication.setCareCommunicationThreadId(threadId);
        curaCareCommunication.setRecipient(sender.getReference());

        if (previousSegments != null && !previousSegments.isEmpty()) {
            curaCareCommunication.setPreviousMessageSegmentses(previousSegments.stream().map(s -> s.getReference()).collect(Collectors.toList()));
        }
        return curaCareCommunication;
    }

    /**
     * Builds an unsaved outgoing care communication request from the logged-in organization to the
     * recipient, with high priority, consent given and clinical information signed by the current
     * practitioner. A null sentDate becomes 60 minutes before receivedDate and serves as both sent
     * and requestedOn, so the failed-care-communication search orders these requests by that time.
     * CESTATUS in the payload gets the request status code.
     */
    MedcomCareCommunicationComReq createCareCommunicationLetterComReq(CuraCitizen citizen, CuraExternalOrganization recipient, Date sentDate,
                                                                      Date receivedDate, CommunicationRequestStatusEnum status, CareCommunicationStatus
                                                                              careCommunicationStatus, CareCommunicationType type, String subject, String topicId, String threadId,
                                                                      List<MedcomCareCommunicationMessageSegment> previousSegments, MedcomCareCommunicationMessageSegment messageSegment)
            throws ServiceException {
        String payload = getPayloadForIncomingCommmunication(citizen, receivedDate, recipient, "XDIS91_template.html");
        payload = payload.replaceFirst("CESTATUS", status.getCode().toUpperCase());
        MedcomCareCommunicationComReq curaCareCommunicationLetterComReq = new MedcomCareCommunicationComReq();
        curaCareCommunicationLetterComReq.setCitizen(citizen.getReference());
        curaCareCommunicationLetterComReq.setIdentifiers(Arrays.asList(
                new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong())),
                new Identifier("http://external.cura.vendor.example", topicId)));
        curaCareCommunicationLetterComReq.setSender(this.userContext.getLoginOrganization());

        curaCareCommunicationLetterComReq.setPayload(new MedcomCareCommunicationComReq.Payload().setContent(payload));
        if (sentDate == null) {
            sentDate = DateUtil.addMinutes(receivedDate, -60);
        }
        curaCareCommunicationLetterComReq.setSent(sentDate);
        curaCareCommunicationLetterComReq.setSpecificRecipient("The specific recipient Jane Roe");
        curaCareCommunicationLetterComReq.setSpecificSender("The very specific sender John Doe");
        curaCareCommunicationLetterComReq.setRequestedOn(sentDate);
        curaCareCommunicationLetterComReq.setTopicID(topicId);
        curaCareCommunicationLetterComReq.setCategory(
                new CodeableConceptDt("http://medcomfhir.dk/ig/terminology/CodeSystem/medcom-careCommunication-categoryCodes",
                        "regarding-referral"));
        curaCareCommunicationLetterComReq.getCategory().getCodingFirstRep().setDisplay("Vedr. henvisning");
        curaCareCommunicationLetterComReq.setPriority(CareCommunicationPriority.HIGH);
        curaCareCommunicationLetterComReq.setStatus(status);
        curaCareCommunicationLetterComReq.setCareCommunicationStatus(careCommunicationStatus);

        curaCareCommunicationLetterComReq.setCareCommunicationSubject(subject);
        curaCareCommunicationLetterComReq.setCareCommunicationThreadId(threadId);
        curaCareCommunicationLetterComReq.setRecipient(recipient.getReference());
        curaCareCommunicationLetterComReq.setCareCommunicationType(type);
        // The consent type coding gets its display set separately, after it is stored on the
        // request.
        curaCareCommunicationLetterComReq.setConsentType(new Coding<>("http://curafhir.dk/cs/CommunicationRequestConsentType",
                "CONSENT_GIVEN"));
        curaCareCommunicationLetterComReq.getConsentType().setDisplay("Der er givet samtykke");
        curaCareCommunicationLetterComReq.setMessageSegment(messageSegment.getReference());
        ClinicalInformation clinicalInformation = new ClinicalInformation();
        clinicalInformation.setText("The textual content of the message");
        clinicalInformation.setSignedBy(userContext.getPractitionerReference());
        clinicalInformation.setSignedByRole(new Coding<>("test", "testerson"));
        curaCareCommunicationLetterComReq.setClinicalInformation(clinicalInformation);

        if (previousSegments != null && !previousSegments.isEmpty()) {
            curaCareCommunicationLetterComReq.setPreviousMessageSegmentses(previousSegments.stream().map(s -> s.getReference()).collect(Collectors.toList()));
        }
        return curaCareCommunicationLetterComReq;
    }

    /**
     * Builds the unsaved letter for a care communication request, linked to it through
     * requestDetail and sharing its message segment and thread id. A FAILED status adds a fixed
     * status detail text; the CESTATUS placeholder gets the communication status code, and sent
     * defaults to 60 minutes before receipt.
     */
    MedcomCareCommunicationLetter createCareCommunicationLetter(CuraCitizen citizen, CuraExternalOrganization recipient, Date sentDate,
                                                                Date receivedDate, CommunicationStatusEnum status, CareCommunicationType type,
                                                                String subject, String topicId, String threadId, MedcomCareCommunicationComReq careCommunicationLetterComReq,
                                                                MedcomCareCommunicationMessageSegment messageSegment, List<MedcomCareCommunicationMessageSegment> previousSegments) throws ServiceException {
        String payload = getPayloadForIncomingCommmunication(citizen, receivedDate, recipient, "XDIS91_template.html");
        payload = payload.replaceFirst("CESTATUS", status.getCode().toUpperCase());

        MedcomCareCommunicationLetter curaCareCommunicationLetter = new MedcomCareCommunicationLetter();
        curaCareCommunicationLetter.setRequestDetailAsMedcomCareCommunicationComReq(careCommunicationLetterComReq.getReference());
        curaCareCommunicationLetter.setCitizen(citizen.getReference());
        curaCareCommunicationLetter.setSpecificRecipient("The specific recipient Jane Roe");
        curaCareCommunicationLetter.setSpecificSender("The very specific sender John Doe");
        curaCareCommunicationLetter.setIdentifiers(Arrays.asList(
                new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong())),
                new Identifier("http://external.cura.vendor.example", topicId)));
        curaCareCommunicationLetter.setSender(this.userContext.getLoginOrganization());
        curaCareCommunicationLetter.setPayload(new MedcomCareCommunicationLetter.Payload().setContent(payload));

        curaCareCommunicationLetter.setSent(sentDate == null ? DateUtil.addMinutes(receivedDate, -60) : sentDate);
        curaCareCommunicationLetter.setCategory(new CodeableConceptDt(
                "http://medcomfhir.dk/ig/terminology/CodeSystem/medcom-careCommunication-categoryCodes", "regarding-referral"));
        curaCareCommunicationLetter.getCategory().getCodingFirstRep().setDisplay("Vedr. henvisning");
        curaCareCommunicationLetter.setStatus(status);
        if (status == CommunicationStatusEnum.FAILED) {
            curaCareCommunicationLetter.setStatusDetails("Sending of message failed");
        }
        curaCareCommunicationLetter.setCareCommunicationSubject(subject);
        curaCareCommunicationLetter.setCareCommunicationThreadId(threadId);
        curaCareCommunicationLetter.setRecipient(recipient.getReference());
        curaCareCommunicationLetter.setCareCommunicationType(type);
        curaCareCommunicationLetter.setMessageSegment(messageSegment.getReference());

        if (previousSegments != null && !previousSegments.isEmpty()) {
            curaCareCommunicationLetter.setPreviousMessageSegmentses(previousSegments.stream().map(s -> s.getReference()).collect(Collectors.toList()));
        }
        return curaCareCommunicationLetter;
    }

    /**
     * Shows the three plan types; a choice loads the current citizen and the fixed sender inside
     * the dialog callback and then starts the background save. A null choice does nothing, and a
     * failed lookup is shown as an error without starting the action. It repeats receiveMessage
     * for a map of a narrower type.
     */
    @SuppressWarnings("Duplicates")
    public void addRehabilitationPlan() {
        LinkedHashMap<String, RehabilitationPlanOptionAction> options = new LinkedHashMap<>();
        addOption(options, TestOption.REHABILITATION_PLAN_GENERALIZED,
                new RehabilitationPlanOptionAction(RehabilitationPlanTypeValueSet.GENERALIZED));
        addOption(options, TestOption.REHABILITATION_PLAN_SPECIALIZED,
                new RehabilitationPlanOptionAction(RehabilitationPlanTypeValueSet.SPECIALIZED));
        addOption(options, TestOption.REHABILITATION_PLAN_REHABILITATION,
                new RehabilitationPlanOptionAction(RehabilitationPlanTypeValueSet.REHABILITATION));
        dialogService.showOptionsListOnUIThread(options,
                resourceManager.getResource("test_message_choice_title"), option -> {
                    if (option == null) {
                        return;
                    }
                    try {
                        option.performOptionAction(citizenService.findCitizenById(citizenContext.getCurrentCitizenReference().getId()),
                                getSender());
                    } catch (ServiceException e) {
                        dialogService.showErrorWhenOnUIThread(e);
                    }
                });
    }

    /**
     * Builds an unsaved rehabilitation plan without a plan type or topic id, sent 60 minutes
     * before receipt, with one random internal identifier.
     */
    CuraRehabilitationPlan createRehabilitationPlanInternalWithoutType(CuraCitizen citizen, CuraExternalOrganization sender, Date receivedDate)
            throws ServiceException {
        String content = getPayloadForIncomingCommmunication(citizen, receivedDate, sender, "GGOP_template.html");
        CuraRehabilitationPlan rehabilitationPlan = new CuraRehabilitationPlan();
        rehabilitationPlan.setCitizen(citizen.getReference());
        rehabilitationPlan.setReceived(receivedDate);
        rehabilitationPlan.setIdentifiers(Collections.singletonList(
                new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong()))));
        rehabilitationPlan.setSender(sender.getReference());
        rehabilitationPlan.setSenderDetails(getCuraSenderDetails(sender));
        rehabilitationPlan.setPayload(new CuraRehabilitationPlan.Payload().setContent(content));
        rehabilitationPlan.setSent(DateUtil.addMinutes(receivedDate, -60));
        return rehabilitationPlan;
    }

    /**
     * Builds a referral for the context citizen from the fixed sender, received now, and saves it
     * with an incoming-communication task. It takes the citizen object from the context instead of
     * reloading it through citizenService as the other add methods do.
     */
    public void addReferral() throws ServiceException {
        CuraCitizen citizen = citizenContext.getCurrentCitizen();
        CuraExternalOrganization sender = getSender();
        Date now = new Date();
        CuraReferral referral = createReferralInternal(citizen, sender, now);
        addTaskAndSave(citizen.getReference(), referral, sender.getReference());
    }

    /**
     * Each referral gets a fresh topic id and a single internal identifier, so it is not linked by
     * topic to any earlier message.
     */
    CuraReferral createReferralInternal(CuraCitizen citizen, CuraExternalOrganization sender, Date receivedDate)
            throws ServiceException {
        String content = getPayloadForIncomingCommmunication(citizen, receivedDate, sender, "REF01_template.html");
        CuraReferral referral = new CuraReferral();
        referral.setCitizen(citizen.getReference());
        referral.setReceived(receivedDate);
        referral.setIdentifiers(Collections.singletonList(
                new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong()))));
        referral.setSender(sender != null ? sender.getReference() : null);
        referral.setSenderDetails(getCuraSenderDetails(sender));
        referral.setPayload(new CuraReferral.Payload().setContent(content));
        referral.setSent(DateUtil.addMinutes(receivedDate, -60));
        referral.setTopicID(generateRandomTopicId());
        return referral;
    }

    /**
     * Reloads the citizen through the service, so the name and address copied into the referral
     * are the stored values.
     */
    public void addMunicipalityReferral() throws ServiceException {
        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        CuraCitizen citizen = citizenService.findCitizenByReference(currentCitizenReference);
        CuraExternalOrganization sender = getSender();
        Date now = new Date();
        CuraMunicipalityReferral referral = createMunicipalityReferralInternal(citizen, sender, now);
        addTaskAndSave(citizen.getReference(), referral, sender.getReference());
    }

    /**
     * Same as addMunicipalityReferral, but building the emergency referral type from its own
     * template.
     */
    public void addEmergencyMunicipalityReferral() throws ServiceException {
        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        CuraCitizen citizen = citizenService.findCitizenByReference(currentCitizenReference);
        CuraExternalOrganization sender = getSender();
        Date now = new Date();
        MedComEmergencyMunicipalityReferral referral = createEmergencyMunicipalityReferralInternal(citizen, sender, now);
        addTaskAndSave(citizen.getReference(), referral, sender.getReference());
    }

    /**
     * Saves a clinical-email request with no recipient, already FAILED, together with a
     * failed-communication task from the current practitioner with no managing organization, in
     * one transaction. The priority coding has a null system and code ROUTINE, and the task is
     * placed before the request in the bundle.
     */
    public void addNoReceiverCommunicationRequest() throws ServiceException {
        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        CuraCitizen citizen = citizenService.findCitizenByReference(currentCitizenReference);
        String identifierValue = String.valueOf(random.nextLong());
        Date now = new Date();

        CuraCommunicationRequest.Payload payload = new CuraCommunicationRequest.Payload();
        payload.setContent("Message for receiverless communication");

        CuraCommunicationRequest curaCommunicationRequest = new CuraCommunicationRequest();
        curaCommunicationRequest.setSender(userContext.getLoginOrganization());
        curaCommunicationRequest.setCitizen(citizen.getReference());
        curaCommunicationRequest.setStatus(CommunicationRequestStatusEnum.FAILED);
        curaCommunicationRequest.setType(CommunicationRequestTypeValueSet.CLINICAL_EMAIL);
        curaCommunicationRequest.setRequestedOn(now);
        curaCommunicationRequest.setSubjectTitle("Subject title for receiverless communication");
        curaCommunicationRequest.addPayload(payload);
        curaCommunicationRequest.setPriority(new CodeableConceptDt(null, "ROUTINE"));
        // The note embeds the full class name of the request and the current formatted time.
        curaCommunicationRequest.setStatusDetails("(Created from the developer menu in the app)\n Failed sending this "
                + curaCommunicationRequest.getClass().getName() + " at " + DateUtil.DATE_AND_TIME.format(new Date()));

        List<FhirWrapper> communicationResources = new ArrayList<>();

        CuraSimpleTask failedSendCuraRequestTask = TaskFactory.createCitizenTaskFromPractitioner(TaskType.FAILED_COMMUNICATION, userContext
                        .getPractitionerReference(),
                currentCitizenReference, null);

        failedSendCuraRequestTask.setSubject(new Reference<>(new ResourceReferenceDt(curaCommunicationRequest.getFhirResource())));
        communicationResources.add(failedSendCuraRequestTask);
        communicationResources.add(curaCommunicationRequest);
        fhirServiceWrapper.saveResourceBundleInTransaction(communicationResources);
    }

    /**
     * Same as createReferralInternal with its own template plus a citizen-data block copying the
     * citizen's name and address.
     */
    private CuraMunicipalityReferral createMunicipalityReferralInternal(CuraCitizen citizen, CuraExternalOrganization sender, Date receivedDate)
            throws ServiceException {
        String content = getPayloadForIncomingCommmunication(citizen, receivedDate, sender, "XREF15_template.html");
        CuraMunicipalityReferral referral = new CuraMunicipalityReferral();
        referral.setCitizen(citizen.getReference());
        referral.setReceived(receivedDate);
        referral.setIdentifiers(Collections.singletonList(
                new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong()))));
        referral.setSender(sender != null ? sender.getReference() : null);
        referral.setSenderDetails(getCuraSenderDetails(sender));
        referral.setPayload(new CuraMunicipalityReferral.Payload().setContent(content));
        referral.setSent(DateUtil.addMinutes(receivedDate, -60));
        referral.setTopicID(generateRandomTopicId());

        CuraMunicipalityReferralCitizenData citizenData = new CuraMunicipalityReferralCitizenData();
        citizenData.setPersonName(citizen.getName());
        citizenData.setAddress(citizen.getAddress());
        referral.setCitizenData(citizenData);

        return referral;
    }

    /**
     * Same as createMunicipalityReferralInternal for the emergency referral type and its own
     * citizen-data class.
     */
    private MedComEmergencyMunicipalityReferral createEmergencyMunicipalityReferralInternal(CuraCitizen citizen, CuraExternalOrganization sender,
                                                                                            Date receivedDate)
            throws ServiceException {
        String content = getPayloadForIncomingCommmunication(citizen, receivedDate, sender, "XREF22_template.html");
        MedComEmergencyMunicipalityReferral referral = new MedComEmergencyMunicipalityReferral();
        referral.setCitizen(citizen.getReference());
        referral.setReceived(receivedDate);
        referral.setIdentifiers(Collections.singletonList(
                new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong()))));
        referral.setSender(sender != null ? sender.getReference() : null);
        referral.setSenderDetails(getCuraSenderDetails(sender));
        referral.setPayload(new MedComEmergencyMunicipalityReferral.Payload().setContent(content));
        referral.setSent(DateUtil.addMinutes(receivedDate, -60));
        referral.setTopicID(generateRandomTopicId());

        EmergencyMunicipalityReferralCitizenData citizenData = new EmergencyMunicipalityReferralCitizenData();
        citizenData.setPersonName(citizen.getName());
        citizenData.setAddress(citizen.getAddress());
        referral.setCitizenData(citizenData);

        return referral;
    }

    /**
     * Finds the latest request that has a topic id, takes its recipient as the sender, and saves a
     * clinical email on the same topic id with a task. Nothing happens when no request has a topic
     * id. The recipient resource is read from the search's include and cast to an external
     * organization.
     */
    public void addAnswerToLatestCommunicationRequestThatHasTopicID() throws ServiceException {
        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        CuraCitizen currentCitizen = citizenService.findCitizenByReference(currentCitizenReference);
        CuraCommunicationRequest communicationRequest = findLatestCommunicationRequestThatHasTopicId(currentCitizenReference);

        if (communicationRequest != null) {
            CuraExternalOrganization sender =
                    (CuraExternalOrganization) communicationRequest.getRecipient().getResource();
            Date receivedDate = new Date();
            // The third argument is the sent date and the fourth the received date, so the reply
            // is sent now and received 10 seconds later.
            addTaskAndSave(currentCitizenReference, createClinicalEmailInternal(currentCitizen, sender,
                    receivedDate, DateUtil.addSeconds(receivedDate, 10), ClinicalEmailStatusValueSet.ORIGINAL,
                    resourceManager.getResource("test_message_answer"),
                    communicationRequest.getTopicID()),
                    communicationRequest.getRecipient());
        }
    }

    /**
     * The recipient is included so the caller can read its resource from the reference. The newest
     * request by requestedOn wins, but the topic check applies to each candidate, so a request
     * without a topic id never becomes latest; because after is strict, a tie keeps the one found
     * first.
     */
    private CuraCommunicationRequest findLatestCommunicationRequestThatHasTopicId(Reference<CuraCitizen> citizenReference) throws ServiceException {
        List<CuraCommunicationRequest> communicationRequests = fhirServiceWrapper.searchForType(CuraCommunicationRequest.class,
                Collections.singletonList(CommunicationRequest.INCLUDE_RECIPIENT),
                CuraCommunicationRequest.SUBJECT.hasId(citizenReference.getId()));
        CuraCommunicationRequest latest = null;
        for (CuraCommunicationRequest request : communicationRequests) {
            if ((latest == null || request.getRequestedOn().after(latest.getRequestedOn())) && request.getTopicID() != null) {
                latest = request;
            }
        }
        return latest;
    }

    /**
     * Generates digital post test data: two generic requests, six letter requests across
     * categories, a DT letter request with its task, an outbound digital post communication per
     * generic request, and an inbound reply with a text payload for each of the eight requests.
     * The first generic and the first letter request also get HTML, PDF and unsupported-payload
     * replies. Everything is saved in one transaction at the end.
     */
    public void generateOutgoingAndIncomingDigitalPost() throws ServiceException {
        TestCommunicationGenerator testCommunicationGenerator
                = new TestCommunicationGenerator(fhirServiceWrapper, userContext, citizenContext, binaryResourceService);
        List<GenericCommunicationRequest> genericCommReqs = Arrays.asList(
                testCommunicationGenerator.createGenericCommunicationRequest(CommunicationReasonValueSet.GENERAL),
                testCommunicationGenerator.createGenericCommunicationRequest(CommunicationReasonValueSet.REQUEST_ORDER)
        );
        List<CuraLetterCommunicationRequest> curaLetterCommReqs = Arrays.asList(
                testCommunicationGenerator.createCuraLetterCommunicationRequest(LetterTemplateCategoryValueSet.OTHER_LETTERS),
                testCommunicationGenerator.createCuraLetterCommunicationRequest(LetterTemplateCategoryValueSet.MEETING_REQUEST_LETTERS),
                testCommunicationGenerator.createCuraLetterCommunicationRequest(LetterTemplateCategoryValueSet.DECISION_LETTERS),
                testCommunicationGenerator.createCuraLetterCommunicationRequest(LetterTemplateCategoryValueSet.CASE_MANAGEMENT_LETTERS),
                testCommunicationGenerator.createCuraLetterCommunicationRequest(LetterTemplateCategoryValueSet.PREVENTIVE_VISIT_LETTERS),
                testCommunicationGenerator.createCuraLetterCommunicationRequest(LetterTemplateCategoryValueSet.HOUSING_LETTERS)
        );
        List<FhirWrapper> dtLetterCommunicationRequests = testCommunicationGenerator.createTaskAndCuraDTLetterCommunicationRequest(LetterTemplateCategoryValueSet.OTHER_LETTERS);
        // This stream is lazy, so the outbound communications are built only when the combined
        // stream is collected at the end.
        Stream<DigitalPostOutboundCommunication> digPostOutCommStream = genericCommReqs.stream().map(r -> testCommunicationGenerator
                .createDigitalPostOutboundCommunication(r.getReference()));

        // Each text-payload call returns a collection; flatMap merges them into one list, which
        // the following calls extend.
        List<FhirWrapper> fWrapperList = Stream.of(genericCommReqs.stream(), curaLetterCommReqs.stream())
                .flatMap(communicationRequestStream -> communicationRequestStream)
                .map(a -> testCommunicationGenerator.createTaskAndDigitalPostInboundCommunicationWithTextPayload(a.getReference()))
                .flatMap(Collection::stream).collect(Collectors.toList());

        fWrapperList.addAll(
                testCommunicationGenerator.createTaskAndDigitalPostInboundCommunicationWithHtmlPayload(
                        genericCommReqs.get(0).getReference()));
        fWrapperList.addAll(
                testCommunicationGenerator.createTaskAndDigitalPostInboundCommunicationWithPdfPayload(
                        genericCommReqs.get(0).getReference()));
        fWrapperList.addAll(
                testCommunicationGenerator.createTaskAndDigitalPostInboundCommunicationWithUnsupportedPayload(
                        genericCommReqs.get(0).getReference()));
        fWrapperList.addAll(
                testCommunicationGenerator.createTaskAndDigitalPostInboundCommunicationWithHtmlPayload(
                        curaLetterCommReqs.get(0).getReference()));
        fWrapperList.addAll(
                testCommunicationGenerator.createTaskAndDigitalPostInboundCommunicationWithPdfPayload(
                        curaLetterCommReqs.get(0).getReference()));
        fWrapperList.addAll(
                testCommunicationGenerator.createTaskAndDigitalPostInboundCommunicationWithUnsupportedPayload(
                        curaLetterCommReqs.get(0).getReference()));

        // The casts only widen the element types so the five streams can be concatenated; the
        // bundle order is generic requests, letter requests, DT letter resources, outbound, then
        // inbound.
        Stream<FhirWrapper> genericCommReqFWrapperStream = genericCommReqs.stream().map(e -> (FhirWrapper) e);
        Stream<FhirWrapper> curaLetterCommReqFWrapperStream = curaLetterCommReqs.stream().map(e -> (FhirWrapper) e);
        Stream<FhirWrapper> dtLetterCommReqFWrapperStream = dtLetterCommunicationRequests.stream().map(e -> (FhirWrapper) e);
        Stream<FhirWrapper> digPostCommFWrapperStream = digPostOutCommStream.map(e -> (FhirWrapper) e);
        Stream<FhirWrapper> inboundDigPostCommFWrapperStream = fWrapperList.stream().map(e -> (FhirWrapper) e);

        Stream<FhirWrapper> fWrapperStream = Stream.of(genericCommReqFWrapperStream,
                curaLetterCommReqFWrapperStream,
                dtLetterCommReqFWrapperStream,
                digPostCommFWrapperStream,
                inboundDigPostCommFWrapperStream
        ).flatMap(communicationRequestStream -> communicationRequestStream);

        fhirServiceWrapper.saveResourceBundleInTransaction(fWrapperStream.collect(Collectors.toList()));
    }

    /**
     * Saves one DT letter request and its task through the online wrapper's transactional bundle
     * rather than fhirServiceWrapper.
     */
    public void createDtLetter() throws ServiceException {
        TestCommunicationGenerator testCommunicationGenerator
                = new TestCommunicationGenerator(fhirServiceWrapper, userContext, citizenContext, binaryResourceService);
        fhirServiceOnlineWrapper.transactionalResourceBundle(
                testCommunicationGenerator.createTaskAndCuraDTLetterCommunicationRequest(LetterTemplateCategoryValueSet.OTHER_LETTERS));
    }

    /**
     * Lists every kind of outgoing message that can be marked failed. The chosen action runs with
     * the current citizen and a null sender, because each one looks up its own request.
     */
    public void markOutgoingMessageAsFailed() {
        LinkedHashMap<String, TestMessageOptionAction> options = new LinkedHashMap<>();
        addOption(options, TestOption.REPORT_OF_ADMISSION,
                new FailedMessageOptionAction(CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION));
        addOption(options, TestOption.CLINICAL_EMAIL,
                new FailedMessageOptionAction(CommunicationRequestTypeValueSet.CLINICAL_EMAIL));
        addOption(options, TestOption.CARE_COMMUNICATION,
                new FailedCareCommunicationOptionAction());
        addOption(options, TestOption.DISCHARGE_SUMMARY,
                new FailedDischargeSummaryOptionAction());
        addOption(options, TestOption.MUNICIPALITY_LETTER,
                new FailedMunicipalityLetterOptionAction(FailedMunicipalityLetterEnum.BOTH));
        addOption(options, TestOption.MUNICIPALITY_LETTER_RECIPIENT,
                new FailedMunicipalityLetterOptionAction(FailedMunicipalityLetterEnum.RECIPIENT));
        addOption(options, TestOption.MUNICIPALITY_LETTER_RECIPIENT_COPY,
                new FailedMunicipalityLetterOptionAction(FailedMunicipalityLetterEnum.RECIPIENT_COPY));
        addOption(options, TestOption.EMERGENCY_MUNICIPALITY_LETTER,
                new FailedEmergencyMunicipalityLetterOptionAction(FailedEmergencyMunicipalityLetterEnum.BOTH));
        addOption(options, TestOption.EMERGENCY_MUNICIPALITY_LETTER_RECIPIENT,
                new FailedEmergencyMunicipalityLetterOptionAction(FailedEmergencyMunicipalityLetterEnum.RECIPIENT));
        addOption(options, TestOption.EMERGENCY_MUNICIPALITY_LETTER_RECIPIENT_COPY,
                new FailedEmergencyMunicipalityLetterOptionAction(FailedEmergencyMunicipalityLetterEnum.RECIPIENT_COPY));
        addOption(options, TestOption.HOME_CARE_OBSERVATION,
                new FailedHomeCareObservationOptionAction());
        addOption(options, TestOption.FORWARD_REFERRAL,
                new FailedForwardReferralOptionAction());
        addOption(options, TestOption.FORWARD_MUNICIPALITY_REFERRAL,
                new FailedForwardMunicipalityReferralOptionAction());
        addOption(options, TestOption.FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL,
                new FailedForwardEmergencyMunicipalityReferralOptionAction());
        addOption(options, TestOption.FORWARD_REHABILITATION_PLAN,
                new FailedForwardRehabilitationPlanOptionAction());
        addOption(options, TestOption.USE_OF_FORCE_DIGITAL_POST,
                new FailedUseOfForceDigitalPostOptionAction());
        addOption(options, TestOption.CURA_LETTER,
                new FailedCuraLetterOptionAction());
        addOption(options, TestOption.DT_LETTER,
                new FailedDtLetterOptionAction());

        dialogService.showOptionsListOnUIThread(options,
                resourceManager.getResource("test_message_choice_title"), option -> {
                    if (option == null) {
                        return;
                    }
                    try {
                        option.performOptionAction(
                                citizenService.findCitizenById(citizenContext.getCurrentCitizenReference().getId()), null);
                    } catch (ServiceException e) {
                        dialogService.showErrorWhenOnUIThread(e);
                    }
                });
    }

    /**
     * Shows the options and, on a choice, loads the current citizen and the fixed sender inside
     * the callback before starting the action's background task; a lookup failure opens an error
     * dialog and the action does not start. A null choice does nothing. The type parameter lets
     * maps of hospital, clinical email and care communication actions all be passed in.
     */
    private <TMOA extends TestMessageOptionAction> void receiveMessage(LinkedHashMap<String, TMOA> options, String title) {
        dialogService.showOptionsListOnUIThread(options, title, option -> {
                    if (option == null) {
                        return;
                    }
                    try {
                        option.performOptionAction(
                                citizenService.findCitizenById(citizenContext.getCurrentCitizenReference().getId()), getSender());
                    } catch (ServiceException e) {
                        dialogService.showErrorWhenOnUIThread(e);
                    }
                }
        );
    }

    /**
     * Reads the admission flag of the citizen in context; it may be null, which
     * getCitizenAdmissionInfo checks.
     */
    private CitizenAdmissionFlagModel getAdmissionFlagForContext() throws ServiceException {
        Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
        return admissionService.getAdmissionFlag(currentCitizenReference);
    }

    /**
     * Base of every menu choice. performOptionAction runs internalHandleMessage as a background
     * task under the dialog's busy lock, shows a toast after success and an error dialog for a
     * ServiceException; subclasses do the building and saving in internalHandleMessage.
     */
    private abstract class TestMessageOptionAction {

        public void performOptionAction(final CuraCitizen citizen, final CuraExternalOrganization sender) {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

                @Override
                public Void runBackground() throws ServiceException {
                    // The citizen and sender captured by the task are exactly what the dialog
                    // callback loaded.
                    internalHandleMessage(citizen, sender);
                    return null;
                }

                @Override
                public void onSuccess(Void runOutput) {
                    dialogService.showToast(resourceManager.getResource("test_data_loaded"), true);
                }

                @Override
                public boolean onFailure(ServiceException se) {
                    dialogService.showErrorWhenOnUIThread(se);
                    return true;
                }
            });
        }

        /**
         * Called from runBackground; any ServiceException it throws leaves runBackground
         * unchanged.
         */
        protected abstract void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException;
    }

    /**
     * Turns the admission info read at menu time into the option map for one kind of hospital
     * message; each receive method supplies it as a lambda.
     */
    private interface HospitalOptionsCreator {
        LinkedHashMap<String, TestHospitalMessageOptionAction> createOptions(TestCitizenAdmissionInfo citizenInfo);
    }

    /**
     * Hospital actions carry the topic id fixed when the menu was built: the admission's episode
     * id, a fresh random id, an empty string, or an underscore.
     */
    private abstract class TestHospitalMessageOptionAction extends TestMessageOptionAction {

        protected final String topicId;

        protected TestHospitalMessageOptionAction(String topicId) {
            this.topicId = topicId;
        }
    }

    /**
     * Creates the admission notification and, for the first new notification on a valid topic id,
     * the automatic report and its request, then saves them all with one task.
     */
    private class NotificationOfAdmissionOptionAction extends TestHospitalMessageOptionAction {
        private final AdmissionPatientStatus admissionPatientStatus;
        private final NotificationStatus notificationStatus;
        private final HospitalNotificationType hospitalNotificationType;

        NotificationOfAdmissionOptionAction(String topiId, AdmissionPatientStatus admissionPatientStatus, NotificationStatus notificationStatus, HospitalNotificationType hospitalNotificationType) {
            super(topiId);
            this.admissionPatientStatus = admissionPatientStatus;
            this.notificationStatus = notificationStatus;
            this.hospitalNotificationType = hospitalNotificationType;
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Date now = new Date();
            CuraNotificationOfAdmission notificationOfAdmission
                    = createNotificationOfAdmissionInternal(citizen, sender, topicId, admissionPatientStatus, notificationStatus, now, hospitalNotificationType);

            // The first-notification check runs here, before addTaskAndSave stores this
            // notification; running it later would always find the notification and skip the
            // report.
            List<FhirWrapper> additionalResources = createAutomaticReportOfAdmission(citizen, topicId, notificationStatus, sender.getReference());

            addTaskAndSave(citizen.getReference(), notificationOfAdmission, sender.getReference(), userContext.getLoginOrganization(),
                    additionalResources);
        }
    }

    /**
     * Dates relative to now: sent -60, admitted -50, treatment expected to end -30 and discharge
     * expected -20 minutes, e.g. now 12:00 gives 11:00, 11:10, 11:30 and 11:40. The template
     * chosen in the menu decides the payload.
     */
    private class ProgressOfCarePlanOptionAction extends TestHospitalMessageOptionAction {
        private final String template;

        ProgressOfCarePlanOptionAction(String topicId, String template) {
            super(topicId);
            this.template = template;
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Date now = new Date();

            String payload = getPayloadForIncomingCommmunication(citizen, now, sender, template);

            CuraProgressOfCarePlan progressOfCarePlan = new CuraProgressOfCarePlan();
            progressOfCarePlan.setCitizen(citizen.getReference());
            progressOfCarePlan.setReceived(now);
            progressOfCarePlan.setIdentifiers(Arrays.asList(
                    new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong())),
                    new Identifier("http://external.cura.vendor.example", topicId)));
            progressOfCarePlan.setSender(sender.getReference());
            progressOfCarePlan.setSenderDetails(getCuraSenderDetails(sender));
            progressOfCarePlan.setPayload(new CuraProgressOfCarePlan.Payload().setContent(payload));
            progressOfCarePlan.setSent(DateUtil.addMinutes(now, -60));
            progressOfCarePlan.setAdmissionDate(DateUtil.addMinutes(now, -50));
            progressOfCarePlan.setExpectedTreatmentEndedDate(DateUtil.addMinutes(now, -30));
            progressOfCarePlan.setExpectedDischargeDate(DateUtil.addMinutes(now, -20));
            if (AdmissionIdValidator.isTopicIdAValidAdmissionId(topicId)) {
                progressOfCarePlan.setTopicID(topicId);
            }
            addTaskAndSave(citizen.getReference(), progressOfCarePlan, sender.getReference());
        }
    }

    /**
     * Sent -60 and admitted -50 minutes; then either treatment ended -30 or, when resuming,
     * treatment resumed -15 minutes, never both.
     */
    private class NotificationOfTreatmentEndedOptionAction extends TestHospitalMessageOptionAction {
        private final boolean resume;

        NotificationOfTreatmentEndedOptionAction(String topicId, boolean resume) {
            super(topicId);
            this.resume = resume;
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Date now = new Date();
            String payload = getPayloadForIncomingCommmunication(citizen, now, sender, "XDIS19_template.html");

            CuraNotificationOfEndedTreatment notificationOfEndedTreatment = new CuraNotificationOfEndedTreatment();
            notificationOfEndedTreatment.setCitizen(citizen.getReference());
            notificationOfEndedTreatment.setReceived(now);
            notificationOfEndedTreatment.setIdentifiers(Arrays.asList(
                    new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong())),
                    new Identifier("http://external.cura.vendor.example", topicId)));
            notificationOfEndedTreatment.setSender(sender.getReference());
            notificationOfEndedTreatment.setSenderDetails(getCuraSenderDetails(sender));
            notificationOfEndedTreatment.setPayload(new CuraNotificationOfEndedTreatment.Payload().setContent(payload));
            notificationOfEndedTreatment.setSent(DateUtil.addMinutes(now, -60));
            notificationOfEndedTreatment.setAdmissionDate(DateUtil.addMinutes(now, -50));
            if (!resume) {
                notificationOfEndedTreatment.setTreatmentEndedDate(DateUtil.addMinutes(now, -30));
            } else {
                notificationOfEndedTreatment.setTreatmentResumedDate(DateUtil.addMinutes(now, -15));
            }
            if (AdmissionIdValidator.isTopicIdAValidAdmissionId(topicId)) {
                notificationOfEndedTreatment.setTopicID(topicId);
            }
            addTaskAndSave(citizen.getReference(), notificationOfEndedTreatment, sender.getReference());
        }
    }

    /**
     * Discharge report dates: sent -60, admitted -50, treatment ended -30 and discharged -20
     * minutes relative to receipt.
     */
    private class ReportOfDischargeOptionAction extends TestHospitalMessageOptionAction {

        ReportOfDischargeOptionAction(String topicId) {
            super(topicId);
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Date now = new Date();
            String payload = getPayloadForIncomingCommmunication(citizen, now, sender, "XDIS18_template.html");

            CuraReportOfDischarge reportOfDischarge = new CuraReportOfDischarge();
            reportOfDischarge.setCitizen(citizen.getReference());
            reportOfDischarge.setReceived(now);
            reportOfDischarge.setIdentifiers(Arrays.asList(
                    new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong())),
                    new Identifier("http://external.cura.vendor.example", topicId)));
            reportOfDischarge.setSender(sender.getReference());
            reportOfDischarge.setSenderDetails(getCuraSenderDetails(sender));
            reportOfDischarge.setPayload(new CuraReportOfDischarge.Payload().setContent(payload));
            reportOfDischarge.setSent(DateUtil.addMinutes(now, -60));
            reportOfDischarge.setAdmissionDate(DateUtil.addMinutes(new Date(), -50));
            reportOfDischarge.setTreatmentEndedDate(DateUtil.addMinutes(now, -30));
            reportOfDischarge.setDischargeDate(DateUtil.addMinutes(now, -20));
            if (AdmissionIdValidator.isTopicIdAValidAdmissionId(topicId)) {
                reportOfDischarge.setTopicID(topicId);
            }
            addTaskAndSave(citizen.getReference(), reportOfDischarge, sender.getReference());
        }
    }

    /**
     * Sent 60 minutes and discharged 20 minutes before now, with both times also written into the
     * payload, and always typed DISCHARGED.
     */
    private class NotificationOfDischargeOptionAction extends TestHospitalMessageOptionAction {
        private final DischargePatientStatus patientStatus;
        private final NotificationStatus notificationStatus;
        private final HospitalNotificationVersion version;

        private NotificationOfDischargeOptionAction(String topicId, DischargePatientStatus patientStatus, NotificationStatus notificationStatus,
                                                    HospitalNotificationVersion verion) {
            super(topicId);
            this.patientStatus = patientStatus;
            this.notificationStatus = notificationStatus;
            this.version = verion;
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Date now = new Date();
            Date sentDate = DateUtil.addMinutes(now, -60);
            Date dischargeDate = DateUtil.addMinutes(now, -20);
            String payload = getPayloadForNotification(citizen, sentDate, dischargeDate, sender, "XDIS17_template.html");

            CuraNotificationOfDischarge notificationOfDischarge = new CuraNotificationOfDischarge();
            notificationOfDischarge.setCitizen(citizen.getReference());
            notificationOfDischarge.setReceived(now);
            notificationOfDischarge.setIdentifiers(Arrays.asList(
                    new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong())),
                    new Identifier("http://external.cura.vendor.example", topicId)));
            notificationOfDischarge.setSender(sender.getReference());
            notificationOfDischarge.setSenderDetails(getCuraSenderDetails(sender));
            notificationOfDischarge.setPayload(new CuraNotificationOfDischarge.Payload().setContent(payload));
            notificationOfDischarge.setSent(sentDate);
            notificationOfDischarge.setNotificationStatus(notificationStatus);
            notificationOfDischarge.setHospitalNotificationVersion(version);
            notificationOfDischarge.setHospitalNotificationType(HospitalNotificationType.DISCHARGED);

            notificationOfDischarge.setDischargeDate(dischargeDate);
            notificationOfDischarge.setPatientStatus(patientStatus);
            if (AdmissionIdValidator.isTopicIdAValidAdmissionId(topicId)) {
                notificationOfDischarge.setTopicID(topicId);
            }
            addTaskAndSave(citizen.getReference(), notificationOfDischarge, sender.getReference());

            // Runs only after addTaskAndSave returns, so if the save throws, the citizen is not
            // marked dead; the toolbar event then refreshes the shown status.
            if (patientStatus == DischargePatientStatus.DEAD) {
                TestDataFactory.markCitizenAsDead(citizen, fhirServiceWrapper, citizenContext);
                curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(citizen.getReference()));
            }
        }
    }

    /**
     * Like createRehabilitationPlanInternalWithoutType, plus the chosen plan type and a fresh
     * topic id, saved with an incoming-communication task.
     */
    private class RehabilitationPlanOptionAction extends TestMessageOptionAction {

        private final RehabilitationPlanTypeValueSet rehabilitationPlanType;

        RehabilitationPlanOptionAction(RehabilitationPlanTypeValueSet rehabilitationPlanType) {
            this.rehabilitationPlanType = rehabilitationPlanType;
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Date now = new Date();
            String content = getPayloadForIncomingCommmunication(citizen, now, sender, "GGOP_template.html");
            CuraRehabilitationPlan rehabilitationPlan = new CuraRehabilitationPlan();
            rehabilitationPlan.setCitizen(citizen.getReference());
            rehabilitationPlan.setReceived(now);
            rehabilitationPlan.setIdentifiers(Collections.singletonList(
                    new Identifier("http://cura.vendor.example", String.valueOf(random.nextLong()))));
            rehabilitationPlan.setSender(sender.getReference());
            rehabilitationPlan.setSenderDetails(getCuraSenderDetails(sender));
            rehabilitationPlan.setPayload(new CuraRehabilitationPlan.Payload().setContent(content));
            rehabilitationPlan.setSent(DateUtil.addMinutes(now, -60));
            rehabilitationPlan.setType(rehabilitationPlanType);
            rehabilitationPlan.setTopicID(generateRandomTopicId());
            addTaskAndSave(citizen.getReference(), rehabilitationPlan, sender.getReference());
        }
    }

    /**
     * Snapshot of the citizen's admission taken when a menu is built. Its public mutable fields
     * are read directly by the option builders, and topicId is null when there is no admission.
     */
    static class TestCitizenAdmissionInfo {
        public boolean isActive;
        public boolean hasAdmission;
        public boolean isSystemEncounter;
        public String topicId;

        public TestCitizenAdmissionInfo(boolean isActive, boolean hasAdmission, boolean isSystemEncounter, String topicId) {
            this.isActive = isActive;
            this.hasAdmission = hasAdmission;
            this.isSystemEncounter = isSystemEncounter;
            this.topicId = topicId;
        }

        /**
         * Both must hold: an admission exists and its encounter was created by the system. Only
         * then are current or previous admission options offered.
         */
        public boolean hasSystemAdmission() {
            return hasAdmission && isSystemEncounter;
        }
    }

    /**
     * Each constant holds the resource key of its localized menu label; the resolved label, not
     * the constant, becomes the key in the option maps.
     */
    enum TestOption {
        CURRENT_ADMISSION("current_admission"),
        CURRENT_ADMISSION_WEIRD_CHARACTERS("current_admission_weird_characters"),
        CURRENT_ADMISSION_CANCEL("current_admission_cancel"),
        CURRENT_ADMISSION_RESUME("current_admission_resume"),
        CURRENT_ADMISSION_DEAD("current_admission_dead"),
        CURRENT_ADMISSION_TRANSFER("current_admission_transfer"),
        NEW_ADMISSION("new_admission"),
        NEW_ADMISSION_DEAD("new_admission_dead"),
        NEW_ADMISSION_INVALID_ID("new_admission_invalid_id"),
        NO_ADMISSION("no_admission"),
        PREVIOUS_ADMISSION("previous_admission"),
        PREVIOUS_ADMISSION_CANCEL("previous_admission_cancel"),
        CARE_COMMUNICATION_NOW_NEW("care_communication_now_new"),
        CARE_COMMUNICATION_NOW_NEW_WITH_ATTACHMENT("care_communication_now_new_with_attachment"),
        CARE_COMMUNICATION_NOW_NEW_WITH_HISTORY("care_communication_now_new_with_history"),
        CARE_COMMUNICATION_NOW_CORRECTION("care_communication_now_correction"),
        CARE_COMMUNICATION_NOW_CANCELLATION("care_communication_now_cancellation"),
        CARE_COMMUNICATION_NOW_FORWARDED("care_communication_now_forwarded"),
        CARE_COMMUNICATION_CANCELLED("care_communication_cancelled"),
        CARE_COMMUNICATION_CORRECTED("care_communication_corrected"),
        CARE_COMMUNICATION_30_DAYS("care_communication_30_days"),
        CARE_COMMUNICATION_31_DAYS("care_communication_31_days"),
        CARE_COMMUNICATION_CURRENT_ADMISSION("care_communication_current_admission"),
        CARE_COMMUNICATION_PREV_ADMISSION("care_communication_current_prev_admission"),
        CARE_COMMUNICATION_NOW_WITH_TOPIC_ID("care_communication_now_with_topic_id"),
        CARE_COMMUNICATION_SEND_SUCCESS("care_communication_send_success"),
        CARE_COMMUNICATION_SEND_CORRECTION("care_communication_send_correction"),
        CARE_COMMUNICATION_SEND_CANCELLATION("care_communication_send_cancellation"),
        CARE_COMMUNICATION_SEND_SUCCESS_CURRENT_ADMISSION("care_communication_send_success_current_adm"),
        CARE_COMMUNICATION_SEND_SUCCESS_PREV_ADMISSION("care_communication_send_success_prev_adm"),
        CARE_COMMUNICATION_SEND_SUCCESS_WITH_TOPIC_ID("care_communication_send_success_with_topic_id"),
        CARE_COMMUNICATION_SEND_FAILED("care_communication_send_failed"),
        CARE_COMMUNICATION("care_communication_title"),
        CLINICAL_EMAIL_NOW("clinical_email_now"),
        CLINICAL_EMAIL_NOW_NO_ORG("clinical_email_now_no_org"),
        CLINICAL_EMAIL_CORRECTION("clinical_email_correction"),
        CLINICAL_EMAIL_30_DAYS("clinical_email30_days"),
        CLINICAL_EMAIL_31_DAYS("clinical_email31_days"),
        CLINICAL_EMAIL_WITH_TOPIC("clinical_email_with_topic"),
        REPORT_OF_ADMISSION("report_of_admission_title"), CLINICAL_EMAIL("clinical_email_title"),
        DISCHARGE_SUMMARY("discharge_summary_title"),
        MUNICIPALITY_LETTER("municipality_letter"),
        MUNICIPALITY_LETTER_RECIPIENT("municipality_letter_recipient"),
        MUNICIPALITY_LETTER_RECIPIENT_COPY("municipality_letter_recipient_copy"),
        EMERGENCY_MUNICIPALITY_LETTER("emr_municipality_letter"),
        EMERGENCY_MUNICIPALITY_LETTER_RECIPIENT("emr_municipality_letter_recipient"),
        EMERGENCY_MUNICIPALITY_LETTER_RECIPIENT_COPY("emr_municipality_letter_recipient_copy"),
        HOME_CARE_OBSERVATION("home_care_observation"),
        REHABILITATION_PLAN_GENERALIZED("rehabilitation_plan_generalized"),
        REHABILITATION_PLAN_SPECIALIZED("rehabilitation_plan_specialized"),
        REHABILITATION_PLAN_REHABILITATION("rehabilitation_plan_rehabilitation"),
        FORWARD_REFERRAL("forward_referral"),
        FORWARD_MUNICIPALITY_REFERRAL("forward_municipality_referral"),
        FORWARD_EMERGENCY_MUNICIPALITY_REFERRAL("forward_emergency_municipality_referral"),
        FORWARD_REHABILITATION_PLAN("forward_rehabilitation_plan"),
        USE_OF_FORCE_DIGITAL_POST("use_of_force_digital_post"),
        CURA_LETTER("cura_letter"),
        DT_LETTER("dt_letter");

        private final String key;

        TestOption(String key) {
            this.key = key;
        }

        /**
         * Resolves the label at call time through the given resource manager.
         */
        public String getOptionString(ResourceManager resourceManager) {
            return resourceManager.getResource(key);
        }
    }

    /**
     * Keys the map by the localized label, so two options whose labels resolve to the same text
     * leave only the later action; LinkedHashMap then keeps the position of the first insertion.
     */
    private <OA extends TestMessageOptionAction> void addOption(LinkedHashMap<String, OA> options, TestOption testOption,
                                                                OA optionAction) {
        options.put(testOption.getOptionString(resourceManager), optionAction);
    }

    /**
     * Uses the fixed sender when none is passed, builds the email and saves it with a task managed
     * by managingOrganization. That field defaults to the login organization and is non-final
     * because receiveClinicalEmail clears it for one option.
     */
    private class ClinicalEmailOptionAction extends TestMessageOptionAction {
        private final Date receivedDate;
        private final ClinicalEmailStatusValueSet status;
        private final String subject;
        private final String topicId;
        private Reference<CuraOrganization> managingOrganization;

        ClinicalEmailOptionAction(Date receivedDate, ClinicalEmailStatusValueSet status, String subject, String topicId) {
            this.receivedDate = receivedDate;
            this.status = status;
            this.subject = subject;
            this.topicId = topicId;
            this.managingOrganization = userContext.getLoginOrganization();
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            // markOutgoingMessageAsFailed passes null here, while receiveMessage passes the fixed
            // sender.
            if (sender == null) {
                sender = getSender();
            }
            CuraClinicalEmail clinicalEmail = createClinicalEmailInternal(citizen, sender, receivedDate, status, subject, topicId);
            addTaskAndSave(citizen.getReference(), clinicalEmail, sender.getReference(), managingOrganization);
        }
    }

    /**
     * Each run starts a new thread id. Without history it saves one incoming communication and its
     * segment, typed FORWARDED for forwarded messages and INCOMING otherwise, plus a file and a
     * link attachment when asked. With history it builds a three-step thread: an incoming message
     * with two file attachments, an outgoing request and letter, and a reply that lists both
     * earlier segments.
     */
    private class CareCommunicationReceiveOptionAction extends TestMessageOptionAction {
        private final Date receivedDate;
        private final CareCommunicationStatus status;
        private final String subject;
        private final String topicId;
        private final CareCommunicationType type;
        private Reference<CuraOrganization> managingOrganization;
        private final boolean createWithHistory;
        private final boolean addAttachment;

        CareCommunicationReceiveOptionAction(Date receivedDate, CareCommunicationType type, CareCommunicationStatus status,
                                             String subject, String topicId, boolean createWithHistory, boolean addAttachment) {
            this.receivedDate = receivedDate;
            this.status = status;
            this.subject = subject;
            this.topicId = topicId;
            this.type = type;
            this.managingOrganization = userContext.getLoginOrganization();
            this.createWithHistory = createWithHistory;
            this.addAttachment = addAttachment;
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            String threadId = UUID.randomUUID().toString();

            CuraExternalOrganization useSender;
            if (sender != null) {
                useSender = sender;
            } else {
                useSender = getSender();
            }

            // Two saves, each with its own task: the first bundle stores the earlier segments, so
            // the reply's bundle adds only its own new segment and refers to the stored ones. For
            // example, receipt on day 20 puts the first incoming message on day 15, the outgoing
            // answer on day 17 and the reply on day 20.
            if (createWithHistory) {
                MedcomCareCommunicationMessageSegment incomingSegmentOrigin = createMessageSegment(citizen, DateUtil.subtractDays(receivedDate, 5),
                        CareCommunicationStatus.NEW,
                        threadId, CareCommunicationMessageSegmentType.INCOMING);

                MedcomCareCommunication careCommunicationNew = createCareCommunication(citizen, useSender,
                        null,
                        DateUtil.subtractDays(receivedDate, 5), type, status, subject, topicId, incomingSegmentOrigin, threadId, Collections.emptyList());

                MedcomCareCommunicationAtchSeg newAttachmentOne = createFileAttachmentSegment(citizen, threadId);
                MedcomCareCommunicationAtchSeg newAttachmentTwo = createFileAttachmentSegment(citizen, threadId);
                careCommunicationNew.setAttachmentses(List.of(newAttachmentOne.getReference(), newAttachmentTwo.getReference()));

                MedcomCareCommunicationMessageSegment outgoingSegment = createMessageSegment(citizen, DateUtil.subtractDays(receivedDate, 3),
                        CareCommunicationStatus.NEW,
                        threadId, CareCommunicationMessageSegmentType.OUTGOING);
                MedcomCareCommunicationComReq careCommunicationComReq = createCareCommunicationLetterComReq(citizen, useSender,
                        null, DateUtil.subtractDays(receivedDate, 3), CommunicationRequestStatusEnum.COMPLETED, CareCommunicationStatus.NEW, type,
                        subject, topicId, threadId, List.of(incomingSegmentOrigin), outgoingSegment);

                MedcomCareCommunicationLetter careCommunicationLetter = createCareCommunicationLetter(citizen, useSender,
                        null, DateUtil.subtractDays(receivedDate, 3), CommunicationStatusEnum.COMPLETED, type, subject, topicId, threadId,
                        careCommunicationComReq, outgoingSegment, List.of(incomingSegmentOrigin));

                addTaskAndSave(citizen.getReference(), careCommunicationNew, useSender.getReference(), managingOrganization,
                        List.of(incomingSegmentOrigin, outgoingSegment, newAttachmentOne, newAttachmentTwo, careCommunicationComReq, careCommunicationLetter));

                MedcomCareCommunicationMessageSegment incomingSegment = createMessageSegment(citizen, receivedDate, CareCommunicationStatus.NEW,
                        threadId, CareCommunicationMessageSegmentType.INCOMING);
                MedcomCareCommunication careCommunicationResponse = createCareCommunication(citizen, useSender,
                        null,
                        receivedDate, type, status, subject, topicId, incomingSegment, threadId, List.of(incomingSegmentOrigin, outgoingSegment));
                addTaskAndSave(citizen.getReference(), careCommunicationResponse, useSender.getReference(), managingOrganization, List.of(incomingSegment));


            } else {
                // The segment carries the option's status, while the history branch always uses
                // NEW for its segments.
                MedcomCareCommunicationMessageSegment messageSegment =
                        createMessageSegment(citizen, receivedDate, status,
                                threadId, type.equals(CareCommunicationType.FORWARDED) ? CareCommunicationMessageSegmentType.FORWARDED :
                                        CareCommunicationMessageSegmentType.INCOMING);
                MedcomCareCommunication careCommunicationNew = createCareCommunication(citizen, useSender,
                        null,
                        receivedDate, type, status, subject, topicId, messageSegment, threadId, null);
                List<FhirWrapper> addedResources = new ArrayList<>();
                addedResources.add(messageSegment);
                if(addAttachment) {
                    MedcomCareCommunicationAtchSeg newAttachmentOne = createFileAttachmentSegment(citizen, threadId);
                    MedcomCareCommunicationAtchSeg newAttachmentTwo = createWebLinkAttachmentSegment(citizen, threadId);
                    addedResources.add(newAttachmentOne);
                    addedResources.add(newAttachmentTwo);
                    careCommunicationNew.setAttachmentses(List.of(newAttachmentOne.getReference(), newAttachmentTwo.getReference()));
                }
                addTaskAndSave(citizen.getReference(), careCommunicationNew, useSender.getReference(), managingOrganization,
                        addedResources);
            }
        }
    }

    /**
     * Simulates sending: an outgoing segment, a request built as COMPLETED and a letter with the
     * given status, saved in one transaction without an incoming task. The letter is added last.
     */
    private class CareCommunicationSendOptionAction extends TestMessageOptionAction {
        private final Date receivedDate;
        private final CommunicationStatusEnum status;
        private final String subject;
        private final String topicId;
        private final CareCommunicationStatus careCommunicationStatus;
        private final CareCommunicationType type;

        CareCommunicationSendOptionAction(Date receivedDate, CareCommunicationType type, CommunicationStatusEnum status, CareCommunicationStatus careCommunicationStatus, String subject, String topicId) {
            this.receivedDate = receivedDate;
            this.status = status;
            this.careCommunicationStatus = careCommunicationStatus;
            this.subject = subject;
            this.topicId = topicId;
            this.type = type;
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            String threadId = UUID.randomUUID().toString();

            CuraExternalOrganization useSender;
            if (sender != null) {
                useSender = sender;
            } else {
                useSender = getSender();
            }

            MedcomCareCommunicationMessageSegment messageSegment = createMessageSegment(citizen, receivedDate, CareCommunicationStatus.NEW,
                    threadId, CareCommunicationMessageSegmentType.OUTGOING);
            MedcomCareCommunicationComReq careCommunicationComReq = createCareCommunicationLetterComReq(citizen, useSender, null,
                    receivedDate, CommunicationRequestStatusEnum.COMPLETED, careCommunicationStatus, type, subject, topicId, threadId, null, messageSegment);
            MedcomCareCommunicationLetter careCommunicationLetter = createCareCommunicationLetter(citizen, useSender,
                    null, receivedDate, status, type, subject, topicId, threadId, careCommunicationComReq, messageSegment, null);

            List<FhirWrapper> addedResources = new ArrayList<>();
            addedResources.add(careCommunicationComReq);
            addedResources.add(messageSegment);

            // The request's payload was rendered while it was COMPLETED, so its CESTATUS text
            // stays COMPLETED after this switch; the failed-communication task comes from the
            // current practitioner.
            if (status == CommunicationStatusEnum.FAILED) {
                careCommunicationComReq.setStatusDetails(
                        "(Created from the developer menu in the app)\n Failed sending this " + careCommunicationComReq
                                .getClass().getName() + " at " + DateUtil.DATE_AND_TIME.format(new Date()));
                careCommunicationComReq.setStatus(CommunicationRequestStatusEnum.FAILED);

                CuraSimpleTask failedSendCareCommunicationComReqTask = TaskFactory.createCitizenTaskFromPractitioner(
                        TaskType.FAILED_COMMUNICATION, userContext.getPractitionerReference(), citizen.getReference(), null);
                failedSendCareCommunicationComReqTask.setSubject(new Reference<>(new ResourceReferenceDt(careCommunicationComReq.getFhirResource())));
                addedResources.add(failedSendCareCommunicationComReqTask);
            }
            addedResources.add(careCommunicationLetter);

            fhirServiceWrapper.saveResourceBundleInTransaction(addedResources);

        }
    }

    /**
     * Searches through the online wrapper for requests of the chosen type for the citizen, takes
     * the one with the latest requestedOn, marks it REJECTED with a note, and saves it with a
     * failed-communication task attributed to its recipient. When no request matches, nothing
     * happens.
     */
    private class FailedMessageOptionAction extends TestMessageOptionAction {

        private final CommunicationRequestTypeValueSet type;

        public FailedMessageOptionAction(CommunicationRequestTypeValueSet type) {
            this.type = type;
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Reference<CuraCitizen> citizenReference = citizen.getReference();

            List<CuraCommunicationRequest> curaCommReqs = fhirServiceOnlineWrapper.searchForType(CuraCommunicationRequest.class,
                    Collections.emptyList(),
                    CuraCommunicationRequest.TYPE.matchesExactly().value(this.type.getCode()),
                    CuraCommunicationRequest.SUBJECT.hasId(citizenReference.getId()));

            CuraCommunicationRequest lastCuraCommReq = null;
            for (CuraCommunicationRequest curaCommReq : curaCommReqs) {
                if (lastCuraCommReq == null || lastCuraCommReq.getRequestedOn().before(curaCommReq.getRequestedOn())) {
                    lastCuraCommReq = curaCommReq;
                }
            }
            if (lastCuraCommReq != null) {
                lastCuraCommReq.setStatus(CommunicationRequestStatusEnum.REJECTED);
                lastCuraCommReq.setStatusDetails("(Created from the developer menu in the app)\n Failed sending this "
                        + lastCuraCommReq.getClass().getName() + " at " + DateUtil.DATE_AND_TIME.format(new Date()));

                CuraSimpleTask failedSendCuraCommReqTask = TaskFactory
                        .createCitizenTaskFromExternal(TaskType.FAILED_COMMUNICATION, lastCuraCommReq.getRecipient(), citizenReference,
                                userContext.getLoginOrganization());

                failedSendCuraCommReqTask.setSubject(lastCuraCommReq.getReference());

                List<FhirWrapper> communicationResources = Arrays.asList(lastCuraCommReq, failedSendCuraCommReqTask);
                fhirServiceWrapper.saveResourceBundleInTransaction(communicationResources);
            }
        }
    }

    /**
     * Same pattern for discharge summary requests, except that the task comes from the current
     * practitioner; when none exists, nothing happens.
     */
    private class FailedDischargeSummaryOptionAction extends TestMessageOptionAction {
        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Reference<CuraCitizen> citizenReference = citizen.getReference();
            List<CuraDischargeSummaryCommunicationRequest> curaDschCommReqs = fhirServiceOnlineWrapper.searchForType(
                    CuraDischargeSummaryCommunicationRequest.class,
                    Collections.emptyList(),
                    CuraCommunicationRequest.SUBJECT.hasId(citizenReference.getId()));

            CuraDischargeSummaryCommunicationRequest lastCuraCommReq = null;
            for (CuraDischargeSummaryCommunicationRequest curaCommReq : curaDschCommReqs) {
                if (lastCuraCommReq == null || lastCuraCommReq.getRequestedOn().before(curaCommReq.getRequestedOn())) {
                    lastCuraCommReq = curaCommReq;
                }
            }
            if (lastCuraCommReq != null) {
                lastCuraCommReq.setStatus(CommunicationRequestStatusEnum.REJECTED);
                lastCuraCommReq.setStatusDetails("(Created from app Testdata menu) \n Failed sending this discharge summary at "
                        + DateUtil.DATE_AND_TIME.format(new Date()));

                CuraSimpleTask failedSendCuraDschSummaryTask = TaskFactory.createCitizenTaskFromPractitioner(
                        TaskType.FAILED_COMMUNICATION, userContext.getPractitionerReference(), citizenReference,
                        userContext.getLoginOrganization());

                failedSendCuraDschSummaryTask.setSubject(lastCuraCommReq.getReference());

                List<FhirWrapper> curaDschSummaryCommReqResources = Arrays.asList(lastCuraCommReq, failedSendCuraDschSummaryTask);
                fhirServiceWrapper.saveResourceBundleInTransaction(curaDschSummaryCommReqResources);
            }
        }
    }

    /**
     * Marks the latest municipality letter request FAILED and then, per the chosen enum, all
     * letters sent for it, only those to the main recipient, or only those to the copy recipient.
     * Having no sent letters, or asking for the copy when the request has no copy recipient,
     * throws before anything is saved.
     */
    private class FailedMunicipalityLetterOptionAction extends TestMessageOptionAction {
        FailedMunicipalityLetterEnum failedMunicipalityLetterEnum;

        public FailedMunicipalityLetterOptionAction(FailedMunicipalityLetterEnum failedMunicipalityLetterEnum) {
            this.failedMunicipalityLetterEnum = failedMunicipalityLetterEnum;
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Reference<CuraCitizen> citizenReference = citizen.getReference();
            Collection<CuraMunicipalityLetterRequest> curaMunicipalityLetters = fhirServiceOnlineWrapper.searchForType(
                    CuraMunicipalityLetterRequest.class,
                    Collections.emptyList(),
                    CuraCommunicationRequest.SUBJECT.hasId(citizenReference.getId()));

            CuraMunicipalityLetterRequest lastMunLetterRequest = null;
            for (CuraMunicipalityLetterRequest curaMunicipalityLetterRequest : curaMunicipalityLetters) {
                if (lastMunLetterRequest == null || lastMunLetterRequest.getRequestedOn().before(curaMunicipalityLetterRequest.getRequestedOn())) {
                    lastMunLetterRequest = curaMunicipalityLetterRequest;
                }
            }
            if (lastMunLetterRequest != null) {
                lastMunLetterRequest.setStatus(CommunicationRequestStatusEnum.FAILED);
                lastMunLetterRequest.setStatusDetails("(Created from app Testdata menu) \n Failed sending this municipality letter at "
                        + DateUtil.DATE_AND_TIME.format(new Date()));

                CuraSimpleTask failedSendMunicipalityLetterTask = TaskFactory.createCitizenTaskFromPractitioner(
                        TaskType.FAILED_COMMUNICATION, userContext.getPractitionerReference(), citizenReference,
                        userContext.getLoginOrganization());

                failedSendMunicipalityLetterTask.setSubject(lastMunLetterRequest.getReference());

                List<CuraMunicipalityLetter> munLetters = fhirServiceWrapper.searchForType(CuraMunicipalityLetter.class,
                        CuraMunicipalityLetter.REQUESTDETAIL.hasId(lastMunLetterRequest.getId()));

                if (munLetters.isEmpty()) {
                    throw new ServiceException("The last message could not be marked as failed. Municipality Letters are not send yet!");
                }

                // Letters are matched by comparing the id parts of their recipient with the
                // request's recipient or copy reference; letters that do not match keep their
                // status but are still saved.
                switch (this.failedMunicipalityLetterEnum) {
                    case BOTH:
                        for (CuraMunicipalityLetter munLetter : munLetters) {
                            munLetter.setStatus(CommunicationStatusEnum.FAILED);
                        }
                        break;

                    case RECIPIENT:
                        for (CuraMunicipalityLetter munLetter : munLetters) {
                            if (lastMunLetterRequest.getRecipient().equalIdParts(munLetter.getRecipient())) {
                                munLetter.setStatus(CommunicationStatusEnum.FAILED);
                            }
                        }
                        break;

                    case RECIPIENT_COPY:
                        // isEmpty is the reference's own check, so a request without a copy
                        // recipient falls to the exception branch.
                        if (!lastMunLetterRequest.getCommunicationMessageCopy().isEmpty()) {
                            for (CuraMunicipalityLetter munLetter : munLetters) {
                                if (lastMunLetterRequest.getCommunicationMessageCopy().equalIdParts(munLetter.getRecipient())) {
                                    munLetter.setStatus(CommunicationStatusEnum.FAILED);
                                }
                            }
                        } else {
                            throw new ServiceException("The last message could not be marked as failed. Municipality Letter Request has no CC" +
                                    " reciever, thus the CC Municipality Letter cannot be marked as failed!");
                        }
                        break;
                }
                // Two separate transactions: if the second fails, the request stays FAILED with
                // its task while the letters keep their old status.
                fhirServiceWrapper.saveResourceBundleInTransaction(Arrays.asList(lastMunLetterRequest, failedSendMunicipalityLetterTask));
                fhirServiceWrapper.saveResourceBundleInTransaction(munLetters);
            }
        }
    }

    /**
     * Chooses which letters of a municipality letter request get marked FAILED.
     */
    public enum FailedMunicipalityLetterEnum {
        BOTH,
        RECIPIENT,
        RECIPIENT_COPY
    }

    /**
     * Same as the municipality letter action, applied to emergency letter requests and their
     * letters, with the copy reference read through getCommMsgCopy.
     */
    private class FailedEmergencyMunicipalityLetterOptionAction extends TestMessageOptionAction {
        FailedEmergencyMunicipalityLetterEnum failedEmergencyMunicipalityLetterEnum;

        public FailedEmergencyMunicipalityLetterOptionAction(FailedEmergencyMunicipalityLetterEnum failedEmergencyMunicipalityLetterEnum) {
            this.failedEmergencyMunicipalityLetterEnum = failedEmergencyMunicipalityLetterEnum;
        }

        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Reference<CuraCitizen> citizenReference = citizen.getReference();
            Collection<MedComEmergencyMunicipalityLetterReq> curaEmergencyMunicipalityLetterLetterReqs = fhirServiceOnlineWrapper.searchForType(
                    MedComEmergencyMunicipalityLetterReq.class,
                    Collections.emptyList(),
                    CuraCommunicationRequest.SUBJECT.hasId(citizenReference.getId()));

            MedComEmergencyMunicipalityLetterReq lastEmergencyMunLetterRequest = null;
            for (MedComEmergencyMunicipalityLetterReq curaMunicipalityLetterRequest : curaEmergencyMunicipalityLetterLetterReqs) {
                if (lastEmergencyMunLetterRequest == null || lastEmergencyMunLetterRequest.getRequestedOn().before(curaMunicipalityLetterRequest.getRequestedOn())) {
                    lastEmergencyMunLetterRequest = curaMunicipalityLetterRequest;
                }
            }
            if (lastEmergencyMunLetterRequest != null) {
                lastEmergencyMunLetterRequest.setStatus(CommunicationRequestStatusEnum.FAILED);
                lastEmergencyMunLetterRequest.setStatusDetails("(Created from app Testdata menu) \n Failed sending this emergency municipality letter at "
                        + DateUtil.DATE_AND_TIME.format(new Date()));

                CuraSimpleTask failedSendEmergencyMunicipalityLetterTask = TaskFactory.createCitizenTaskFromPractitioner(
                        TaskType.FAILED_COMMUNICATION, userContext.getPractitionerReference(), citizenReference,
                        userContext.getLoginOrganization());

                failedSendEmergencyMunicipalityLetterTask.setSubject(lastEmergencyMunLetterRequest.getReference());

                List<MedComEmergencyMunicipalityLetter> munLetters = fhirServiceWrapper.searchForType(MedComEmergencyMunicipalityLetter.class,
                        MedComEmergencyMunicipalityLetter.REQUESTDETAIL.hasId(lastEmergencyMunLetterRequest.getId()));

                if (munLetters.isEmpty()) {
                    throw new ServiceException("The last message could not be marked as failed. Emergency Municipality Letters are not send yet!");
                }

                switch (this.failedEmergencyMunicipalityLetterEnum) {
                    case BOTH:
                        for (MedComEmergencyMunicipalityLetter munLetter : munLetters) {
                            munLetter.setStatus(CommunicationStatusEnum.FAILED);
                        }
                        break;

                    case RECIPIENT:
                        for (MedComEmergencyMunicipalityLetter munLetter : munLetters) {
                            if (lastEmergencyMunLetterRequest.getRecipient().equalIdParts(munLetter.getRecipient())) {
                                munLetter.setStatus(CommunicationStatusEnum.FAILED);
                            }
                        }
                        break;

                    case RECIPIENT_COPY:
                        if (!lastEmergencyMunLetterRequest.getCommMsgCopy().isEmpty()) {
                            for (MedComEmergencyMunicipalityLetter munLetter : munLetters) {
                                if (lastEmergencyMunLetterRequest.getCommMsgCopy().equalIdParts(munLetter.getRecipient())) {
                                    munLetter.setStatus(CommunicationStatusEnum.FAILED);
                                }
                            }
                        } else {
                            throw new ServiceException("The last message could not be marked as failed. Emergency Municipality Letter Request has no CC" +
                                    " reciever, thus the CC Emergency Municipality Letter cannot be marked as failed!");
                        }
                        break;

                }
                fhirServiceWrapper.saveResourceBundleInTransaction(Arrays.asList(lastEmergencyMunLetterRequest, failedSendEmergencyMunicipalityLetterTask));
                fhirServiceWrapper.saveResourceBundleInTransaction(munLetters);
            }
        }
    }

    /**
     * Chooses which letters of an emergency municipality letter request get marked FAILED.
     */
    public enum FailedEmergencyMunicipalityLetterEnum {
        BOTH,
        RECIPIENT,
        RECIPIENT_COPY
    }

    /**
     * Marks the latest care communication request FAILED and saves it with a practitioner task;
     * the letters built for it are left as they are. When none is found, nothing happens.
     */
    private class FailedCareCommunicationOptionAction extends TestMessageOptionAction {
        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Reference<CuraCitizen> citizenReference = citizen.getReference();

            List<MedcomCareCommunicationComReq> careCommunicationComReqs = fhirServiceOnlineWrapper.searchForType(
                    MedcomCareCommunicationComReq.class,
                    Collections.emptyList(),
                    MedcomCareCommunicationComReq.SUBJECT.hasId(citizenReference.getId()));

            MedcomCareCommunicationComReq lastComReq = null;
            for (MedcomCareCommunicationComReq comReq : careCommunicationComReqs) {
                if (lastComReq == null || lastComReq.getRequestedOn().before(comReq.getRequestedOn())) {
                    lastComReq = comReq;
                }
            }
            if (lastComReq != null) {
                lastComReq.setStatus(CommunicationRequestStatusEnum.FAILED);
                lastComReq.setStatusDetails("(Created from app Testdata menu) \n Failed sending this "
                        + lastComReq.getClass().getName()
                        + " at " + DateUtil.DATE_AND_TIME.format(new Date()));

                CuraSimpleTask failedSendCareCommunicationTask = TaskFactory.createCitizenTaskFromPractitioner(
                        TaskType.FAILED_COMMUNICATION, userContext.getPractitionerReference(), citizenReference,
                        userContext.getLoginOrganization());

                failedSendCareCommunicationTask.setSubject(lastComReq.getReference());
                fhirServiceWrapper.saveResourceBundleInTransaction(Arrays.asList(lastComReq, failedSendCareCommunicationTask));
            }
        }
    }

    /**
     * Same as the care communication action for home care observation requests.
     */
    private class FailedHomeCareObservationOptionAction extends TestMessageOptionAction {
        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Reference<CuraCitizen> citizenReference = citizen.getReference();

            List<MedcomHomeCareObservationComReq> homeCareObservationComReqs = fhirServiceOnlineWrapper.searchForType(
                    MedcomHomeCareObservationComReq.class,
                    Collections.emptyList(),
                    MedcomCareCommunicationComReq.SUBJECT.hasId(citizenReference.getId()));

            MedcomHomeCareObservationComReq homeCareLastComReq = null;
            for (MedcomHomeCareObservationComReq medcomCareCommComReq : homeCareObservationComReqs) {
                if (homeCareLastComReq == null || homeCareLastComReq.getRequestedOn().before(medcomCareCommComReq.getRequestedOn())) {
                    homeCareLastComReq = medcomCareCommComReq;
                }
            }
            if (homeCareLastComReq != null) {
                homeCareLastComReq.setStatus(CommunicationRequestStatusEnum.FAILED);
                homeCareLastComReq.setStatusDetails("(Created from app Testdata menu) \n Failed sending this "
                        + homeCareLastComReq.getClass().getName()
                        + " at " + DateUtil.DATE_AND_TIME.format(new Date()));

                CuraSimpleTask failedSendMedcomCareTask = TaskFactory.createCitizenTaskFromPractitioner(
                        TaskType.FAILED_COMMUNICATION, userContext.getPractitionerReference(), citizenReference,
                        userContext.getLoginOrganization());

                failedSendMedcomCareTask.setSubject(homeCareLastComReq.getReference());
                fhirServiceWrapper.saveResourceBundleInTransaction(Arrays.asList(homeCareLastComReq, failedSendMedcomCareTask));
            }
        }
    }

    /**
     * Marks the latest forwarded referral FAILED and saves it with a practitioner task; unlike the
     * request actions above, finding none throws, so the user sees an error.
     */
    private class FailedForwardReferralOptionAction extends TestMessageOptionAction {
        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Reference<CuraCitizen> citizenReference = citizen.getReference();

            List<CuraForwardReferral> forwardReferrals = fhirServiceOnlineWrapper.searchForType(
                    CuraForwardReferral.class,
                    Collections.emptyList(),
                    CuraForwardReferral.SUBJECT.hasId(citizenReference.getId()));

            CuraForwardReferral lastCuraForwardReferral = null;
            for (CuraForwardReferral curaCureferral : forwardReferrals) {
                if (lastCuraForwardReferral == null || lastCuraForwardReferral.getRequestedOn().before(curaCureferral.getRequestedOn())) {
                    lastCuraForwardReferral = curaCureferral;
                }
            }
            if (lastCuraForwardReferral != null) {
                lastCuraForwardReferral.setStatus(CommunicationRequestStatusEnum.FAILED);
                lastCuraForwardReferral.setStatusDetails("(Created from app Testdata menu) \n Failed forwarding this referral at "
                        + DateUtil.DATE_AND_TIME.format(new Date()));

                CuraSimpleTask failedForwardCuraReferralTask = TaskFactory.createCitizenTaskFromPractitioner(
                        TaskType.FAILED_COMMUNICATION, userContext.getPractitionerReference(), citizenReference,
                        userContext.getLoginOrganization());

                failedForwardCuraReferralTask.setSubject(lastCuraForwardReferral.getReference());

                List<FhirWrapper> forwardReferralResources = Arrays.asList(lastCuraForwardReferral, failedForwardCuraReferralTask);
                fhirServiceWrapper.saveResourceBundleInTransaction(forwardReferralResources);
            } else {
                throw new ServiceException("The last message could not be marked as failed. Forwarded referrals are not sent yet");
            }
        }
    }

    /**
     * Same as the forwarded referral action for forwarded municipality referrals.
     */
    private class FailedForwardMunicipalityReferralOptionAction extends TestMessageOptionAction {
        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Reference<CuraCitizen> citizenReference = citizen.getReference();

            List<CuraForwardMunicipalityReferral> forwardmunicipalityReferrals = fhirServiceOnlineWrapper.searchForType(
                    CuraForwardMunicipalityReferral.class,
                    Collections.emptyList(),
                    CuraForwardMunicipalityReferral.SUBJECT.hasId(citizenReference.getId()));

            CuraForwardMunicipalityReferral lastCuraForwardMunicipalityReferral = null;
            for (CuraForwardMunicipalityReferral curaMunicipalityReferral : forwardmunicipalityReferrals) {
                if (lastCuraForwardMunicipalityReferral == null || lastCuraForwardMunicipalityReferral.getRequestedOn()
                        .before(curaMunicipalityReferral.getRequestedOn())) {
                    lastCuraForwardMunicipalityReferral = curaMunicipalityReferral;
                }
            }
            if (lastCuraForwardMunicipalityReferral != null) {
                lastCuraForwardMunicipalityReferral.setStatus(CommunicationRequestStatusEnum.FAILED);
                lastCuraForwardMunicipalityReferral.setStatusDetails(
                        "(Created from app Testdata menu) \n Failed forwarding this municipality referral at "
                                + DateUtil.DATE_AND_TIME.format(new Date()));

                CuraSimpleTask failedForwardMunicipalityReferralTask = TaskFactory.createCitizenTaskFromPractitioner(
                        TaskType.FAILED_COMMUNICATION, userContext.getPractitionerReference(), citizenReference,
                        userContext.getLoginOrganization());

                failedForwardMunicipalityReferralTask.setSubject(lastCuraForwardMunicipalityReferral.getReference());

                List<FhirWrapper> forwardReferralResources = Arrays.asList(lastCuraForwardMunicipalityReferral,
                        failedForwardMunicipalityReferralTask);
                fhirServiceWrapper.saveResourceBundleInTransaction(forwardReferralResources);
            } else {
                throw new ServiceException("The last message could not be marked as failed. Forwarded municipality referrals are not sent yet");
            }
        }
    }

    /**
     * Same as the forwarded referral action for forwarded emergency municipality referrals.
     */
    private class FailedForwardEmergencyMunicipalityReferralOptionAction extends TestMessageOptionAction {
        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Reference<CuraCitizen> citizenReference = citizen.getReference();

            List<CuraForwardEmergencyMunicipalityReferral> forwardEmMunicipalityReferrals = fhirServiceOnlineWrapper.searchForType(
                    CuraForwardEmergencyMunicipalityReferral.class,
                    Collections.emptyList(),
                    CuraForwardEmergencyMunicipalityReferral.SUBJECT.hasId(citizenReference.getId()));

            CuraForwardEmergencyMunicipalityReferral lastCuraForwardEmMunicipalityReferral = null;
            for (CuraForwardEmergencyMunicipalityReferral curaEmMunicipalityReferral : forwardEmMunicipalityReferrals) {
                if (lastCuraForwardEmMunicipalityReferral == null
                        || lastCuraForwardEmMunicipalityReferral.getRequestedOn().before(curaEmMunicipalityReferral.getRequestedOn())) {
                    lastCuraForwardEmMunicipalityReferral = curaEmMunicipalityReferral;
                }
            }
            if (lastCuraForwardEmMunicipalityReferral != null) {
                lastCuraForwardEmMunicipalityReferral.setStatus(CommunicationRequestStatusEnum.FAILED);
                lastCuraForwardEmMunicipalityReferral.setStatusDetails(
                        "(Created from app Testdata menu) \n Failed forwarding this emergency municipality referral at "
                                + DateUtil.DATE_AND_TIME.format(new Date()));

                CuraSimpleTask failedForwardEmMunicipalityReferralTask = TaskFactory.createCitizenTaskFromPractitioner(
                        TaskType.FAILED_COMMUNICATION, userContext.getPractitionerReference(), citizenReference,
                        userContext.getLoginOrganization());

                failedForwardEmMunicipalityReferralTask.setSubject(lastCuraForwardEmMunicipalityReferral.getReference());

                List<FhirWrapper> forwardReferralResources = Arrays.asList(lastCuraForwardEmMunicipalityReferral,
                        failedForwardEmMunicipalityReferralTask);
                fhirServiceWrapper.saveResourceBundleInTransaction(forwardReferralResources);
            } else {
                throw new ServiceException("The last message could not be marked as failed. Forwarded emergency municipality referrals are not sent yet");
            }
        }
    }

    /**
     * Same as the forwarded referral action for forwarded rehabilitation plans.
     */
    private class FailedForwardRehabilitationPlanOptionAction extends TestMessageOptionAction {
        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            Reference<CuraCitizen> citizenReference = citizen.getReference();

            List<CuraForwardRehabilitationPlan> forwardRehabilitationPlans = fhirServiceOnlineWrapper.searchForType(
                    CuraForwardRehabilitationPlan.class,
                    Collections.emptyList(),
                    CuraForwardRehabilitationPlan.SUBJECT.hasId(citizenReference.getId()));

            CuraForwardRehabilitationPlan lastCuraForwardRehabilitationPlan = null;
            for (CuraForwardRehabilitationPlan curaForwardRehabilitationPlan : forwardRehabilitationPlans) {
                if (lastCuraForwardRehabilitationPlan == null || lastCuraForwardRehabilitationPlan.getRequestedOn()
                        .before(curaForwardRehabilitationPlan.getRequestedOn())) {
                    lastCuraForwardRehabilitationPlan = curaForwardRehabilitationPlan;
                }
            }
            if (lastCuraForwardRehabilitationPlan != null) {
                lastCuraForwardRehabilitationPlan.setStatus(CommunicationRequestStatusEnum.FAILED);
                lastCuraForwardRehabilitationPlan.setStatusDetails(
                        "(Created from app Testdata menu) \n Failed forwarding this rehabilitation plan at "
                                + DateUtil.DATE_AND_TIME.format(new Date()));

                CuraSimpleTask failedForwardRehabilitationPlanTask = TaskFactory.createCitizenTaskFromPractitioner(
                        TaskType.FAILED_COMMUNICATION, userContext.getPractitionerReference(), citizenReference,
                        userContext.getLoginOrganization());

                failedForwardRehabilitationPlanTask.setSubject(lastCuraForwardRehabilitationPlan.getReference());

                List<FhirWrapper> forwardReferralResources = Arrays.asList(lastCuraForwardRehabilitationPlan,
                        failedForwardRehabilitationPlanTask);
                fhirServiceWrapper.saveResourceBundleInTransaction(forwardReferralResources);
            } else {
                throw new ServiceException("The last message could not be marked as failed. Forwarded rehabilitation plans are not sent yet");
            }
        }
    }

    /**
     * Leaves the request unchanged and saves a new FAILED outbound digital post communication
     * pointing at the latest use-of-force request sent by digital post, with a status reason
     * coding. The search includes recipient and practitioner; when no request matches, nothing
     * happens.
     */
    private class FailedUseOfForceDigitalPostOptionAction extends TestMessageOptionAction {
        @Override
        public void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            List<GenericCommunicationRequest> digitalPostCommunicationRequests = fhirServiceOnlineWrapper.searchForType(
                    GenericCommunicationRequest.class,
                    Arrays.asList(
                            GenericCommunicationRequest.INCLUDE_RECIPIENT,
                            GenericCommunicationRequest.INCLUDE_UNFINISHED_PRACTITIONER
                    ),
                    GenericCommunicationRequest.SUBJECT.hasId(citizen.getId()),
                    GenericCommunicationRequest.REASONCODE.matches()
                            .value(CommunicationReasonValueSet.USE_OF_FORCE.getCode()),
                    GenericCommunicationRequest.MEDIUM.exactly()
                            .code(CommunicationChannelValueSet.DIGITAL_POST.getCode())
            );

            if (digitalPostCommunicationRequests != null && !digitalPostCommunicationRequests.isEmpty()) {
                GenericCommunicationRequest latestDigitalPostCommunicationRequest = getLatestRequest(digitalPostCommunicationRequests);

                DigitalPostOutboundCommunication digitalPostOutboundCommunication = new DigitalPostOutboundCommunication();
                digitalPostOutboundCommunication.setStatus(CommunicationStatusEnum.FAILED);
                digitalPostOutboundCommunication.setRequestDetail(latestDigitalPostCommunicationRequest.getReference());
                digitalPostOutboundCommunication.setSent(new Date());
                CodeableConceptDt failedStatusCode = new CodeableConceptDt();
                failedStatusCode.addCoding(new CodingDt("digitalpost", "0")).setText("Failed digital post communication");
                digitalPostOutboundCommunication.setStatusReason(failedStatusCode);
                fhirServiceOnlineWrapper.saveResource(digitalPostOutboundCommunication);
            }
        }

        /**
         * Starts from the first element; a candidate replaces the current latest when the latest
         * has no requestedOn or the candidate is strictly later. Dates [null, 10:00, 09:00]
         * therefore give 10:00, because a null date loses to any dated request. The list must be
         * non-empty, which the caller checks.
         */
        private GenericCommunicationRequest getLatestRequest(List<GenericCommunicationRequest> digitalPostCommunicationRequests) {
            GenericCommunicationRequest latest = digitalPostCommunicationRequests.get(0);

            for (GenericCommunicationRequest communicationRequest : digitalPostCommunicationRequests) {
                if (latest.getRequestedOn() == null
                        || (communicationRequest.getRequestedOn() != null
                        && communicationRequest.getRequestedOn().after(latest.getRequestedOn()))
                ) {
                    latest = communicationRequest;
                }
            }
            return latest;
        }
    }

    /**
     * Among the citizen's PLANNED letter requests, marks the latest FAILED and saves it with a
     * practitioner task through the online wrapper's transactional bundle; it throws when none is
     * PLANNED.
     */
    private class FailedCuraLetterOptionAction extends TestMessageOptionAction {
        @Override
        protected void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            List<CuraLetterCommunicationRequest> digitalPostCommunicationRequests = fhirServiceOnlineWrapper.searchForType(
                    CuraLetterCommunicationRequest.class,
                    Collections.emptyList(),
                    CuraLetterCommunicationRequest.SUBJECT.hasId(citizen.getId()),
                    CuraLetterCommunicationRequest.STATUS.matches()
                            .value(CommunicationRequestStatusEnum.PLANNED.getCode())
            );

            if (digitalPostCommunicationRequests == null || digitalPostCommunicationRequests.isEmpty()) {
                throw new ServiceException("The last message could not be marked as failed. There is no cura letter in status PLANNED");
            }

            CuraLetterCommunicationRequest latestDigitalPostCommunicationRequest = getLatestLetter(digitalPostCommunicationRequests);

            latestDigitalPostCommunicationRequest.setStatus(CommunicationRequestStatusEnum.FAILED);
            latestDigitalPostCommunicationRequest.setStatusDetails(
                    "(Created from app Testdata menu) \n Failed this Cura letter at "
                            + DateUtil.DATE_AND_TIME.format(new Date()));

            CuraSimpleTask failedSendCuraRequestTask = TaskFactory.createCitizenTaskFromPractitioner(TaskType.FAILED_COMMUNICATION, userContext
                            .getPractitionerReference(), citizen.getReference(),
                    userContext.getLoginOrganization());
            failedSendCuraRequestTask.setSubject(latestDigitalPostCommunicationRequest.getReference());
            fhirServiceOnlineWrapper.transactionalResourceBundle(Arrays.asList(latestDigitalPostCommunicationRequest, failedSendCuraRequestTask));
        }

        /**
         * Same latest-date rule as getLatestRequest; the list is non-empty because the caller
         * throws first.
         */
        private CuraLetterCommunicationRequest getLatestLetter(List<CuraLetterCommunicationRequest> digitalPostCommunicationRequests) {
            CuraLetterCommunicationRequest latest = digitalPostCommunicationRequests.get(0);

            for (CuraLetterCommunicationRequest communicationRequest : digitalPostCommunicationRequests) {
                if (latest.getRequestedOn() == null
                        || (communicationRequest.getRequestedOn() != null
                        && communicationRequest.getRequestedOn().after(latest.getRequestedOn()))
                ) {
                    latest = communicationRequest;
                }
            }
            return latest;
        }
    }

    /**
     * Same as the Cura letter action for DT letter requests in status PLANNED.
     */
    private class FailedDtLetterOptionAction extends TestMessageOptionAction {
        @Override
        protected void internalHandleMessage(CuraCitizen citizen, CuraExternalOrganization sender) throws ServiceException {
            List<CuraDTLetterCommunicationRequest> digitalPostCommunicationRequests = fhirServiceOnlineWrapper.searchForType(
                    CuraDTLetterCommunicationRequest.class,
                    Collections.emptyList(),
                    CuraDTLetterCommunicationRequest.SUBJECT.hasId(citizen.getId()),
                    CuraDTLetterCommunicationRequest.STATUS.matches()
                            .value(CommunicationRequestStatusEnum.PLANNED.getCode())
            );

            if (digitalPostCommunicationRequests == null || digitalPostCommunicationRequests.isEmpty()) {
                throw new ServiceException("The last message could not be marked as failed. There is no dt letter in status PLANNED");
            }

            CuraDTLetterCommunicationRequest latestDigitalPostCommunicationRequest = getLatestLetter(digitalPostCommunicationRequests);

            latestDigitalPostCommunicationRequest.setStatus(CommunicationRequestStatusEnum.FAILED);
            latestDigitalPostCommunicationRequest.setStatusDetails(
                    "(Created from app Testdata menu) \n Failed this Dynamic template letter at "
                            + DateUtil.DATE_AND_TIME.format(new Date()));

            CuraSimpleTask failedSendCuraRequestTask = TaskFactory.createCitizenTaskFromPractitioner(TaskType.FAILED_COMMUNICATION, userContext
                            .getPractitionerReference(), citizen.getReference(),
                    userContext.getLoginOrganization());
            failedSendCuraRequestTask.setSubject(latestDigitalPostCommunicationRequest.getReference());
            fhirServiceOnlineWrapper.transactionalResourceBundle(Arrays.asList(latestDigitalPostCommunicationRequest, failedSendCuraRequestTask));
        }

        /**
         * Same latest-date rule as getLatestRequest, applied to DT letter requests.
         */
        private CuraDTLetterCommunicationRequest getLatestLetter(List<CuraDTLetterCommunicationRequest> digitalPostCommunicationRequests) {
            CuraDTLetterCommunicationRequest latest = digitalPostCommunicationRequests.get(0);

            for (CuraDTLetterCommunicationRequest communicationRequest : digitalPostCommunicationRequests) {
                if (latest.getRequestedOn() == null
                        || (communicationRequest.getRequestedOn() != null
                        && communicationRequest.getRequestedOn().after(latest.getRequestedOn()))
                ) {
                    latest = communicationRequest;
                }
            }
            return latest;
        }
    }
}
