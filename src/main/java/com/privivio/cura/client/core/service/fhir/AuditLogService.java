package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.AuditEventOutcomeEnum;
import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.domain.citizensearch.ExtendedCitizenSearchDialogModel;
import com.privivio.cura.client.core.domain.dataaccess.DataAccessModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAuditEvent;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AuditLogType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Service responsible for writing audit logs that is related to the user itself.
 */
public class AuditLogService implements DataAccessLogger {

    /**
     * Prefix for every coding system written by this class, with the subtype name appended
     * directly and no separator. For example, "Url" becomes SYSTEM + "Url". Changing this value
     * changes the system of every stored subtype.
     */
    public static String SYSTEM = "http://curafhir.dk/cs/AudiLog";

    private final FhirServiceWrapper fhirServiceWrapper;

    private final UserContext userContext;

    private final ResourceManager resourceManager;

    private final ConfigurationService configurationService;

    @Inject
    public AuditLogService(FhirServiceWrapper fhirServiceWrapper, UserContext userContext, ResourceManager resourceManager, ConfigurationService configurationService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.userContext = userContext;
        this.resourceManager = resourceManager;
        this.configurationService = configurationService;
    }

    /**
     * Create a curaAuditEvent as a client.<br/>
     * No exception in this method as we just create client side objects
     */
    public CuraAuditEvent getCuraAuditEvent(Reference<CuraCitizen> citizenRef, Reference<CuraPractitioner> practitionerRef, CodeDTO<CuraPractitioner.PractitionerRole> loginRole, Reference<CuraOrganization> organizationRef) {
        CuraAuditEvent localAuditEvent = new CuraAuditEvent();
        //Set citizen
        if (citizenRef != null) {
            localAuditEvent.addParticipant().setReferenceAsCitizen(citizenRef);
        }

        //Set practitioner
        if (practitionerRef != null) {
            CuraAuditEvent.Participant participant = localAuditEvent.addParticipant().setReferenceAsPractitioner(practitionerRef);
            if (loginRole != null) {
                participant.setRole(CodeDTO.mapCodeableConcept(loginRole));
            }
        }

        //Set organization
        if (organizationRef != null) {
            localAuditEvent.addParticipant().setReferenceAsOrganization(organizationRef);
        }
        return localAuditEvent;
    }

    /**
     * Log changes on an organization. Such as changing parent.
     *
     * @param child the organization that is changed
     * @param parent the parent that is to be set, or null if the parent is removed
     */
    public void logConfigChangeForSpecificOrganization(CuraOrganization child, Reference parent) throws ServiceException {
        String name;
        if (parent != null) {
            CuraOrganization organization = fhirServiceWrapper.readWithId(CuraOrganization.class, parent.getId());
            name = resourceManager.getResource("config_change_log_set_parent_organization") + " " + organization.getName();
        } else {
            name = resourceManager.getResource("config_change_log_removed_parent_organization");
        }
        logConfigChangeLog(child.getName(), "http://curafhir.dk/p/CuraOrganization", name);
    }

    /**
     * Log info about a performance.
     *
     * @param citizen the citizen reference.
     * @param practitioner the practitioner reference.
     * @param loginRole the selected role for the login sessions
     * @param organization the organization reference.
     * @param performanceIdentifier the performanceIdentifier tied to each entry for a specific performance test
     * @param performanceId the performanceId used for an individual performance test
     * @param duration the total duration time
     * @param userAgent the user agent, logged as the model
     * @param requestedElements the number of requested elements
     * @param responseSize the size of the response
     * @param success was the request a success.
     * @param isMeasurementCutOff whether the measurement was cut off
     * @throws ServiceException
     */
    public void logPerformance(Reference<CuraCitizen> citizen, Reference<CuraPractitioner> practitioner, CodeDTO<CuraPractitioner.PractitionerRole> loginRole, Reference<CuraOrganization> organization, String performanceIdentifier, String performanceId, long duration,
            String userAgent, Integer requestedElements, Integer responseSize, Boolean success, boolean isMeasurementCutOff) throws ServiceException {
        CuraAuditEvent curaAuditEvent = getCuraAuditEvent(citizen, practitioner, loginRole, organization);
        CuraAuditEvent.Event event = createAuditLogEvent(AuditLogType.PERFORMANCE_LOG);
        event.setOutcome(getOutcome(success, isMeasurementCutOff));
        event.setExecutionTime(new DecimalDt(duration));
        event.setIdentifier(new Identifier(SYSTEM + "Identifier", performanceIdentifier));
        event.addSubtype(new Coding<>(SYSTEM + "ClientType", userContext.getClientType().getClientTypeName()));
        event.addSubtype(new Coding<>(SYSTEM + "PerformanceId", performanceId));
        event.addSubtype(new Coding<>(SYSTEM + "Model", userAgent));
        event.addSubtype(new Coding<>(SYSTEM + "Size1", requestedElements.toString()));
        event.addSubtype(new Coding<>(SYSTEM + "Size2", responseSize.toString()));
        curaAuditEvent.setEvent(event);
        fhirServiceWrapper.saveAuditEvent(curaAuditEvent);
    }

    /**
     * A cut-off measurement always counts as a minor failure, whatever success says. A null
     * success counts as a serious failure.
     */
    private static AuditEventOutcomeEnum getOutcome(Boolean success, boolean isMeasurementCutOff) {
        if (isMeasurementCutOff) {
            return AuditEventOutcomeEnum.MINOR_FAILURE;
        } else if (Boolean.TRUE.equals(success)) {
            return AuditEventOutcomeEnum.SUCCESS;
        } else {
            return AuditEventOutcomeEnum.SERIOUS_FAILURE;
        }
    }

    /**
     * Log an audit entry tied to an activity like visiting a page
     *
     * @param citizen the citizen involved.
     * @param url the url the user has visited
     * @throws ServiceException
     */
    public void logAudit(Reference<CuraCitizen> citizen, String url) throws ServiceException {
        CuraAuditEvent curaAuditEvent = getCuraAuditEvent(citizen, userContext.getPractitionerReference(), userContext.getLoginPractitionerRole(), userContext.getLoginOrganization());

        CuraAuditEvent.Event event = createAuditLogEvent(AuditLogType.AUDIT_LOG);
        addSubTypeWithDisplay(event, "Url", url);

        curaAuditEvent.setEvent(event);
        curaAuditEvent.setSource(this.userContext.getClientType().getType());
        fhirServiceWrapper.saveAuditEvent(curaAuditEvent);
    }

    /**
     * Log an advanced search in the citizen search screen
     *
     * @param searchModel the model we use for searching
     * @throws ServiceException
     */
    public void auditAdvancedSearchLog(ExtendedCitizenSearchDialogModel searchModel) throws ServiceException {
        CuraAuditEvent curaAuditEvent = getCuraAuditEvent(null, userContext.getPractitionerReference(), userContext.getLoginPractitionerRole(), userContext.getLoginOrganization());

        CuraAuditEvent.Event event = createAuditLogEvent(AuditLogType.AUDIT_LOG);
        ClientType clientType = userContext.getClientType();
        addSubTypeWithDisplay(event, "Type", "ExtendedCitizenSearch");
        addSubType(event, "ClientType", clientType.getClientTypeName());
        addSubType(event, "CitizenSequenceId", searchModel.getCitizenSequenceId());
        addSubType(event, "FirstName", searchModel.getFirstName());
        addSubType(event, "Lastname", searchModel.getLastName());
        addSubType(event, "StreetName", searchModel.getStreetName());
        addSubType(event, "Zip", searchModel.getPostalCode());
        addSubType(event, "CityName", searchModel.getCityName());
        addSubType(event, "Birthday", searchModel.getBirthday());

        curaAuditEvent.setEvent(event);
        curaAuditEvent.setSource(clientType.getType());
        fhirServiceWrapper.saveAuditEvent(curaAuditEvent);
    }

    /**
     * Used for logging a specific custom event. Uses practitioner as parent
     *
     * @param eventSubTypes a map containing the sub-types of the audit event
     * @param citizen the citizen involved
     * @throws ServiceException
     */
    public void auditCustomLog(Map<String, String> eventSubTypes, Reference<CuraCitizen> citizen) throws ServiceException {
        auditCustomLog(eventSubTypes, citizen, null);
    }

    /**
     * Used for logging a specific custom event. Uses practitioner as parent
     *
     * @param eventSubTypes a map containing the sub-types of the audit event
     * @param citizen the citizen involved
     * @param comment the comment to the event.
     * @throws ServiceException
     */
    public void auditCustomLog(Map<String, String> eventSubTypes, Reference<CuraCitizen> citizen, String comment) throws ServiceException {
        CuraAuditEvent curaAuditEvent = getCuraAuditEvent(citizen, userContext.getPractitionerReference(), userContext.getLoginPractitionerRole(), userContext.getLoginOrganization());

        CuraAuditEvent.Event event = createAuditLogEvent(AuditLogType.AUDIT_LOG);
        // A null map throws NullPointerException. Entries with a null value are skipped by
        // addSubTypeWithDisplay.
        eventSubTypes.forEach((k, v) -> addSubTypeWithDisplay(event, k, v));

        if(StringUtils.isNotBlank(comment)) {
            event.setComment(comment);
        }

        curaAuditEvent.setEvent(event);
        curaAuditEvent.setSource(this.userContext.getClientType().getType());
        fhirServiceWrapper.saveAuditEvent(curaAuditEvent);
    }

    /**
     * Used for logging a list of custom events. The events are sent at the same time, and not one by one, which is the way auditCustomLog works
     *
     * @param customAuditLogModels a list of custom log events, which contain the event type and citizen
     * @throws ServiceException
     */
    public void auditCustomLog(List<CustomAuditLogModel> customAuditLogModels) throws ServiceException {
        List<FhirWrapper> toSave = new ArrayList<>();
        for (CustomAuditLogModel customAuditLogModel : customAuditLogModels) {
            CuraAuditEvent curaAuditEvent = getCuraAuditEvent(customAuditLogModel.getCitizen(), userContext.getPractitionerReference(), userContext.getLoginPractitionerRole(), userContext.getLoginOrganization());

            CuraAuditEvent.Event event = createAuditLogEvent(AuditLogType.AUDIT_LOG);
            customAuditLogModel.getEventSubTypes().forEach((k, v) -> addSubTypeWithDisplay(event, k, v));

            curaAuditEvent.setEvent(event);
            toSave.add(curaAuditEvent);
            curaAuditEvent.setSource(this.userContext.getClientType().getType());
        }
        fhirServiceWrapper.saveAuditEvents(toSave);
    }

    /**
     * Used for logging all citizen results that are based on a search.
     *
     * @param citizens the citizens that should be logged for this search
     * @param type the type of the search
     * @throws ServiceException
     */
    public void logSearchResultAudit(List<CuraCitizen> citizens, String type) throws ServiceException {
        List<CustomAuditLogModel> customAuditLogModels = new ArrayList<>();
        for (CuraCitizen curaCitizen : citizens) {
            // Citizens tagged with "tagCprRegistryEntries" are logged by their identifier value as
            // an alternative id instead of by reference.
            if (curaCitizen.getTag("tagCprRegistryEntries") != null) {
                customAuditLogModels.add(new CustomAuditLogModel(curaCitizen.getIdentifier().getValue()));
            } else {
                customAuditLogModels.add(new CustomAuditLogModel(curaCitizen.getReference()));
            }
        }
        auditAdvancedSearchCustomLog(customAuditLogModels, type);
    }

    /**
     * Models with an alternativeId get an extra participant that carries only that id, and no
     * citizen reference. The save call is skipped when the list is empty.
     */
    void auditAdvancedSearchCustomLog(List<CustomAuditLogModel> customAuditLogModels, String type) throws ServiceException {
        List<FhirWrapper> toSave = new ArrayList<>();
        for (CustomAuditLogModel customAuditLogModel : customAuditLogModels) {
            CuraAuditEvent curaAuditEvent;
            if (Objects.isNull(customAuditLogModel.alternativeId)) {
                curaAuditEvent = getCuraAuditEvent(customAuditLogModel.getCitizen(), userContext.getPractitionerReference(), userContext.getLoginPractitionerRole(), userContext.getLoginOrganization());
            } else {
                curaAuditEvent = getCuraAuditEvent(null, userContext.getPractitionerReference(), userContext.getLoginPractitionerRole(), userContext.getLoginOrganization());
                curaAuditEvent.addParticipant().setAltId(customAuditLogModel.alternativeId);
            }
            curaAuditEvent.setSource(this.userContext.getClientType().getType());
            CuraAuditEvent.Event event = createAuditLogEvent(AuditLogType.AUDIT_LOG);
            addSubTypeWithDisplay(event, "Type", type);
            curaAuditEvent.setEvent(event);
            toSave.add(curaAuditEvent);
        }
        if (!toSave.isEmpty()) {
            fhirServiceWrapper.saveAuditEvents(toSave);
        }
    }

    @Override
    public void logDataAccess(DataAccessModel dataAccessModel, Reference<CuraCitizen> citizen) throws ServiceException {
        CuraAuditEvent curaAuditEvent = getCuraAuditEvent(citizen, userContext.getPractitionerReference(), userContext.getLoginPractitionerRole(), userContext.getLoginOrganization());
        curaAuditEvent.setEvent(getDataAccessLogEvent(dataAccessModel));
        fhirServiceWrapper.saveAuditEvent(curaAuditEvent);
    }

    /**
     * Get a standard audit log event
     *
     * @param type the type of event
     */
    public CuraAuditEvent.Event createAuditLogEvent(AuditLogType type) {
        CuraAuditEvent.Event event = new CuraAuditEvent.Event();
        event.setType(type);
        event.setDateTime(new Date());
        addSubType(event, "ClientVersion", configurationService.getReleaseVersionForDisplay());
        return event;
    }

    /**
     * Data Access is user selected reasons or comment that should be saved when a user needs to break the glass on a client. It has a lot of similarities with the other audit log.
     *
     * @param dataAccessModel the data access model, that contains the data to include in the audit log
     * @return a data access log event
     */
    public CuraAuditEvent.Event getDataAccessLogEvent(DataAccessModel dataAccessModel) {
        CuraAuditEvent.Event event = createAuditLogEvent(AuditLogType.DATA_ACCESS_LOG);
        event.setPurposeOfEvent(dataAccessModel.getReason());
        event.setComment(dataAccessModel.getComment());
        return event;
    }

    /**
     * Log a display of a break the glass dialog
     * 
     * @param citizen the citizen the dialog is tied to
     * @throws ServiceException
     */
    public void logAuditLogDialog(Reference<CuraCitizen> citizen) throws ServiceException {
        CuraAuditEvent curaAuditEvent = getCuraAuditEvent(citizen, userContext.getPractitionerReference(), userContext.getLoginPractitionerRole(), userContext.getLoginOrganization());
        curaAuditEvent.setEvent(getLogDialogEvent());
        curaAuditEvent.setSource(userContext.getClientType().getType());
        fhirServiceWrapper.saveAuditEvent(curaAuditEvent);
    }

    /**
     * Get a event with the info that a break the glass dialog was displayed.
     */
    public CuraAuditEvent.Event getLogDialogEvent() {
        CuraAuditEvent.Event event = createAuditLogEvent(AuditLogType.AUDIT_LOG);
        addSubTypeWithDisplay(event, "Dialog", "BreakTheGlassDialog");
        return event;
    }

    /**
     * Log a specific config change.
     *
     * @param id the identifier of the config that was changed. Can be null
     * @param type the type of the config that was changed
     * @param name the resource key of the name of the config change
     * @throws ServiceException
     */
    public void logConfigChangeLog(String id, String type, String name) throws ServiceException {
        CuraAuditEvent curaAuditEvent = getCuraAuditEvent(null, userContext.getPractitionerReference(), userContext.getLoginPractitionerRole(), userContext.getLoginOrganization());
        if (StringUtils.isNotBlank(name)) {
            curaAuditEvent.setEvent(getConfigChangeEvent(id, type, resourceManager.getResource(name)));
        } else {
            curaAuditEvent.setEvent(getConfigChangeEvent(id, type, ""));
        }
        curaAuditEvent.setSource(userContext.getClientType().getType());
        fhirServiceWrapper.saveAuditEvent(curaAuditEvent);
    }

    /**
     * The Config and ConfigName subtypes are added only when not blank. ConfigType is always
     * added, even when it is null.
     */
    private CuraAuditEvent.Event getConfigChangeEvent(String id, String type, String name) {
        CuraAuditEvent.Event event = createAuditLogEvent(AuditLogType.CONFIG_CHANGE_LOG);
        if (StringUtils.isNotBlank(id)) {
            addSubTypeWithDisplay(event, "Config", id);
        }
        if(StringUtils.isNotBlank(name)) {
            addSubTypeWithDisplay(event, "ConfigName", name);
        }
        addSubTypeWithDisplay(event, "ConfigType", type);
        return event;
    }

    // If typeValue is null or blank, the sub-type will not be added.
    private void addSubType(CuraAuditEvent.Event event, String typeName, Object typeValue) {
        // The blank check uses toString(), so a value whose text is only whitespace is dropped the
        // same way as null.
        if (typeValue == null || typeValue.toString().isBlank()) {
            return;
        }
        event.addSubtype(new Coding<>(SYSTEM + typeName, typeValue.toString()));
    }

    // Create a coding subtype with a display
    private void addSubTypeWithDisplay(CuraAuditEvent.Event event, String typeName, Object typeValue) {
        // Only null is skipped here; blank values are still added. The value's text, with ':'
        // replaced by '_', is used as a resource key for the display. For example, "a:b" looks up
        // "a_b". When no resource is found, the display is left unset.
        if (typeValue != null) {
            Coding coding = new Coding<>(SYSTEM + typeName, typeValue.toString());
            String displayParsed = typeValue.toString().replace(":", "_");
            String display = resourceManager.getResourceWithDefault(displayParsed, null);
            if (display != null) {
                coding.setDisplay(display);
            }
            event.addSubtype(coding);
        }
    }

    /**
     * Class for logging events without having it created for each entry. At least used for the citizen results that are created already in bulk
     * mode.
     */
    public static class CustomAuditLogModel {
        private Map<String, String> eventSubTypes;

        private Reference<CuraCitizen> citizen;

        private String alternativeId;

        public CustomAuditLogModel(Reference<CuraCitizen> citizen) {
            this.citizen = citizen;
        }

        public CustomAuditLogModel(String alternativeId) {
            this.alternativeId = alternativeId;
        }

        public Map<String, String> getEventSubTypes() {
            return eventSubTypes;
        }

        public void setEventSubTypes(Map<String, String> eventSubTypes) {
            this.eventSubTypes = eventSubTypes;
        }

        public Reference<CuraCitizen> getCitizen() {
            return citizen;
        }

        public String getAlternativeId() {
            return alternativeId;
        }
    }

    /**
     * Client types used as the source of audit events.
     */
    public enum ClientType {
        ANDROID("Android", "app"),
        WEB("Web", "web");

        private final String clientTypeName;

        private final String type;

        ClientType(String clientTypeName, String type) {
            this.clientTypeName = clientTypeName;
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getClientTypeName() {
            return clientTypeName;
        }
    }
}
