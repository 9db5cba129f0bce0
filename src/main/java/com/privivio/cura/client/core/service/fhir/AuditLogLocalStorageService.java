/*
 * Records client-side events, such as forced logouts or too many PIN code attempts, as audit
 * events in the device database. Each public method gets a base CuraAuditEvent from
 * AuditLogService, taking the citizen and practitioner context from a different source. saveLog
 * then adds a coding for the LocalEventType, five codings per unsynchronized resource, and the
 * client type as source. The event is stored with the current time; FHIR terser errors cause the
 * write to be retried. AuditLogService and UnsynchronizedDataService are held as Dagger Lazy
 * values and resolved on first use.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.dto.UnsynchronizedResourceAuditLog;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.security.app.LoginContextHolder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraAuditEvent;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AuditLogType;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class AuditLogLocalStorageService {

  private final Lazy<AuditLogService> auditLogService;
  private final CitizenContext citizenContext;
  private final UserContext userContext;
  private final CuraLogger logger;
  private final AuditLogFhirDbService auditLogFhirDbService;
  private final ResourceManager resourceManager;
  private final Lazy<UnsynchronizedDataService> unsynchronizedDataService;

  @Inject
  public AuditLogLocalStorageService(Lazy<AuditLogService> auditLogService,
                                     CitizenContext citizenContext,
                                     UserContext userContext,
                                     CuraLogger logger,
                                     AuditLogFhirDbService auditLogFhirDbService,
                                     ResourceManager resourceManager,
                                     Lazy<UnsynchronizedDataService> unsynchronizedDataService) {
    this.auditLogService = auditLogService;
    this.citizenContext = citizenContext;
    this.userContext = userContext;
    this.logger = logger;
    this.auditLogFhirDbService = auditLogFhirDbService;
    this.resourceManager = resourceManager;
    this.unsynchronizedDataService = unsynchronizedDataService;
  }

  /**
   * Each constant's name is used both as the code of the event-type coding and as the resource key
   * for its display text. Renaming a constant therefore changes the stored codes and needs a
   * matching resource.
   */
  public enum LocalEventType {
    pushCollapse,
    blockingDataError,
    loginTokenExpired,
    forceLogout,
    forceLogoutNewUser,
    tooManyPinCodeAttempts,
  }

  public void auditLogLocalEventLoggedIn(LocalEventType localEventType) throws ServiceException {
    // The citizen, practitioner, role and organization all come from the current citizen and user
    // contexts.
    CuraAuditEvent curaAuditEvent = auditLogService.get().getCuraAuditEvent(
                citizenContext.getCurrentCitizenReference(),
                userContext.getPractitionerReference(),
                userContext.getLoginPractitionerRole(),
                userContext.getLoginOrganization()
        );
    saveLog(localEventType, curaAuditEvent);
  }

  public void auditLogLocalEventLoggedInWithContextHolder(LocalEventType localEventType, LoginContextHolder activeContext) throws ServiceException {
    // The citizen still comes from citizenContext, but the practitioner, role and organization are
    // taken from the given login context holder instead of the user context.
    CuraAuditEvent curaAuditEvent = auditLogService.get().getCuraAuditEvent(
            citizenContext.getCurrentCitizenReference(),
            activeContext.practitionerId,
            activeContext.practitionerRole,
            activeContext.practitionerOrganization
    );
    saveLog(localEventType, curaAuditEvent);
  }

  public void auditLogLocalEventFromLogin(LocalEventType localEventType,
                                          Reference<CuraPractitioner> practitionerReference,
                                          CodeDTO<CuraPractitioner.PractitionerRole> practitionerRole,
                                          Reference<CuraOrganization> practitionerOrganization) throws ServiceException {
    // The citizen reference is passed as null, so events logged this way carry only the
    // practitioner details the caller supplies.
    CuraAuditEvent curaAuditEvent = auditLogService.get().getCuraAuditEvent(
            null,
            practitionerReference,
            practitionerRole,
            practitionerOrganization
    );
    saveLog(localEventType, curaAuditEvent);
  }

  private void saveLog(LocalEventType localEventType, CuraAuditEvent curaAuditEvent) throws ServiceException {
    curaAuditEvent.setEvent(createEvent(localEventType));
    curaAuditEvent.setSource(userContext.getClientType().getType());
    // The date created here becomes the stored time of the record. It is reused unchanged if the
    // write is retried.
    createLogResourceSafely(curaAuditEvent, new Date());
  }

  private CuraAuditEvent.Event createEvent(LocalEventType localEventType) throws ServiceException {
    CuraAuditEvent.Event event = auditLogService.get().createAuditLogEvent(AuditLogType.AUDIT_LOG);
    // The code system is AuditLogService.SYSTEM followed by "LocalEventType", and the code is the
    // enum constant's name.
    Coding<LocalEventType> localEventTypeCoding = new Coding(AuditLogService.SYSTEM + "LocalEventType", localEventType.name());
    localEventTypeCoding.setDisplay(resourceManager.getResource(localEventType.name()));
    event.addSubtype(localEventTypeCoding);
    addInformationAboutUnsynchronizedData(event);
    return event;
  }

  private void addInformationAboutUnsynchronizedData(CuraAuditEvent.Event event) throws ServiceException {
    // The returned collection is copied into an ArrayList so entries can be read by index. The
    // index i ties the five codings of one resource together.
    List<UnsynchronizedResourceAuditLog> unsynchronizedResourceAuditLogs = new ArrayList<>(unsynchronizedDataService.get().getUnsynchronizedResourcesForAuditLog());
    for (int i = 0; i < unsynchronizedResourceAuditLogs.size(); i++) {
      UnsynchronizedResourceAuditLog log = unsynchronizedResourceAuditLogs.get(i);
      addCoding(event, i, "UnsynchronizedDataCitizen", log.citizenId);
      addCoding(event, i, "UnsynchronizedDataModifiedTime", log.modifiedDateTime);
      addCoding(event, i, "UnsynchronizedDataSyncTime", log.syncDateTime);
      addCoding(event, i, "UnsynchronizedDataResourceName", log.resourceName);
      addCoding(event, i, "UnsynchronizedDataSyncStatus", log.synchronizationStatus);
    }
  }

  private void addCoding(CuraAuditEvent.Event event, int i, String idName, String value) {
    // For example, for the second unsynchronized resource (i = 1) and idName
    // "UnsynchronizedDataSyncTime", the system is AuditLogService.SYSTEM +
    // "UnsynchronizedDataSyncTime[1]" and the code is that resource's sync time string.
    Coding<LocalEventType> coding = new Coding(AuditLogService.SYSTEM + idName + "[" + i + "]", value);
    event.addSubtype(coding);
  }

  /**
   * Saves the audit event in the device database, retrying this method when the failure is a FHIR terser error.
   *
   * @param curaAuditEvent
   * @param date
   */
  private void createLogResourceSafely(CuraAuditEvent curaAuditEvent, Date date) {
    try {
      // Save in device database
      auditLogFhirDbService.createOrUpdateResource(curaAuditEvent, date, null);
    } catch (ServiceException e) {
      // A ServiceException from the database is rethrown as an unchecked IllegalStateException, so
      // callers never receive it as a ServiceException.
      throw new IllegalStateException("Error inserting audit log event in device database", e);
    } catch (Throwable e) {
      // Any other failure is retried only when retryIfFhirTerserError accepts it, by calling this
      // method again with the same event and date. Otherwise the original Throwable is rethrown.
      if (FhirServiceWrapper.retryIfFhirTerserError(e)) {
        createLogResourceSafely(curaAuditEvent, date);
      } else {
        throw e;
      }
    }
  }

}
