/*
 * Builds audit events and writes them to the local audit log store through AuditLogFhirDbService.
 * Navigation, whether given as activity classes, as multiplatform UI strings or as a move to
 * login, becomes an AUDIT_LOG event. Its subtypes record the source and target activity, the
 * navigation parameter and the page tabs. PerfData becomes a PERFORMANCE_LOG event with outcome,
 * execution time, device and network details, and a DataAccessModel becomes a data access event.
 * Each path wraps its event in a CuraAuditEvent that AuditLogService builds from citizen,
 * practitioner, role and organization references, then stores it with the current time through
 * createLogResourceSafely.
 */
package com.privivio.cura.client.core.logging;

import android.os.Build;

import ca.uhn.fhir.model.dstu2.valueset.AuditEventOutcomeEnum;
import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.connectivity.ActiveNetworkInfo;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.domain.dataaccess.DataAccessModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.logging.perf.PerfData;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.DataAccessLogger;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OverviewAccessLogger;
import com.privivio.cura.client.core.service.security.app.LoginContextHolder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger;
import com.privivio.cura.services.api.resources.wrapper.CuraAuditEvent;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AuditLogType;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AuditLogger implements DataAccessLogger, OverviewAccessLogger, IMultiplatformUIAuditLogger {

  /**
   * Resolved from CoreServiceLocator when the class is initialized, so the locator must already be
   * set up before AuditLogger is first referenced; instance() returns this object.
   */
  private static AuditLogger instance = CoreServiceLocator.get().getAuditLogger();

  /**
   * Order matters: getNavigationParameterName returns the name of the first entry here that the
   * given class is assignable to.
   */
  private static final List<Class<? extends NavigationParameter>> standardNavigationParameters = Arrays.asList(
  		    CreateNavigationParameter.class,
  		    ReadOnlyNavigationParameter.class,
  		    EditNavigationParameter.class,
  		    NeverEditableNavigationParameter.class);

  private final AuditLogFhirDbService auditLogFhirDbService;
  private final CitizenContext citizenContext;
  private final UserContext userContext;
  private final AuditLogService auditLogService;
  private final ConnectivityService connectivityService;
  private final CuraLogger logger;
  private final ResourceManager resourceManager;

  @Inject
  public AuditLogger(AuditLogFhirDbService auditLogFhirDbService, CitizenContext citizenContext, UserContext userContext, AuditLogService auditLogService, ConnectivityService connectivityService, CuraLogger logger, ResourceManager resourceManager) {
    this.auditLogFhirDbService = auditLogFhirDbService;
    this.citizenContext = citizenContext;
    this.userContext = userContext;
    this.auditLogService = auditLogService;
    this.connectivityService = connectivityService;
    this.logger = logger;
    this.resourceManager = resourceManager;
  }
  
  public static AuditLogger instance() {
      return instance;
  }

  /**
   * Set all perfdata references fields.
   *
   * @param perfData
   */
  public void setPerfDataParticipantReferences(PerfData perfData) {
    // Copies the current context's citizen and the logged-in practitioner, organization and role
    // onto perfData, which auditPerformanceLog later reads back to build its event.
    perfData.setCitizenReference(citizenContext.getCurrentCitizenReference());
    perfData.setLoginContextHolder(userContext.getPractitionerReference(), userContext.getLoginOrganization(), userContext.getLoginPractitionerRole());
  }

  /**
   * Uses the logged-in practitioner, role and organization from UserContext.
   */
  private void doLog(CuraAuditEvent.Event event) {
    doLog(event, userContext.getPractitionerReference(), userContext.getLoginPractitionerRole(), userContext.getLoginOrganization());
  }
  
  /**
   * The citizen always comes from the current citizen context, even when the practitioner values
   * come from a LoginContextHolder; source is set to the client type and the event is stored with
   * the current time.
   */
  private void doLog(CuraAuditEvent.Event event, Reference<CuraPractitioner> loginPractitionerReference, CodeDTO<CuraPractitioner.PractitionerRole> loginPractitionerRole, Reference<CuraOrganization> loginOrganizationReference) {
  
    Reference<CuraCitizen> citizenReference = citizenContext.getCurrentCitizenReference();
    CuraAuditEvent logEvent = auditLogService.getCuraAuditEvent(citizenReference, loginPractitionerReference, loginPractitionerRole, loginOrganizationReference);
    logEvent.setEvent(event);
    logEvent.setSource(userContext.getClientType().getType());
    createLogResourceSafely(logEvent, new Date());
  }

  /**
   * A ServiceException becomes an unchecked IllegalStateException; any other throwable is rethrown
   * unless FhirServiceWrapper.retryIfFhirTerserError accepts it, in which case the same event is
   * written again recursively with the same timestamp, so retries keep the original time.
   */
  private void createLogResourceSafely(CuraAuditEvent logEvent, Date currentDataAndTime) {
    try {
      auditLogFhirDbService.createOrUpdateResource(logEvent, currentDataAndTime, null);
    } catch (ServiceException e) { // This should really not happen!
      throw new IllegalStateException("Error inserting audit log event in device database", e);
    } catch (Throwable ex) {
      if (!FhirServiceWrapper.retryIfFhirTerserError(ex)) {
        throw ex;
      }
      createLogResourceSafely(logEvent, currentDataAndTime); // Retry.
    }
  }

  /**
   * The current activity name is null when no activity is showing; the target is a fixed class
   * name string, and the holder supplies the practitioner, role and organization instead of
   * UserContext.
   */
  @Override
  public void auditLogNavigateToLogin(LoginContextHolder loginContextHolder) {
    String currentActivityName = ActivityBase.getCurrentActivity() != null ?
      ActivityBase.getCurrentActivity().getClass().getName() : null;
    String targetActivityName = "com.privivio.cura.client.component.login.LoginActivity";

    auditLog(currentActivityName, targetActivityName, null, null, null, loginContextHolder);
  }

  /**
   * Classes become fully qualified names, with null staying null, and the navigation parameter
   * collapses to its standard base class; no login holder is passed, so UserContext values are
   * used.
   */
  public void auditLog(Class<? extends CommonActivityBase> currentActivity, Class<? extends CommonActivityBase> targetActivity, Class<? extends  NavigationParameter> targetNavigationParameter, Class<? extends PageViewModel> currentPageTab, Class<? extends PageViewModel> targetPageTab) {
    auditLog(currentActivity != null ? currentActivity.getName() : null,
             targetActivity != null ? targetActivity.getName() : null,
             getNavigationParameterName(targetNavigationParameter),
             currentPageTab != null ? currentPageTab.getName(): null,
             targetPageTab != null ? targetPageTab.getName() : null,
             null);
  }

  /**
   * Strings from the multiplatform UI are logged as given, without the standard parameter mapping
   * and without page tabs.
   */
  @Override
  public void logMultiplatformUINavigation(String currentActivity, String targetActivity, String targetNavigationParameter) {
    auditLog(currentActivity, targetActivity, targetNavigationParameter, null, null,null);
  }

    /**
     * A class extending EditNavigationParameter, directly or indirectly, yields
     * EditNavigationParameter's name; a class extending none of the four yields its own name; null
     * yields null.
     */
    public static String getNavigationParameterName(Class<?extends  NavigationParameter> navigationParameterClass) {
        if (navigationParameterClass == null) {
            return null;
        }
        for (Class<?> standardNavigationParameterClass : standardNavigationParameters) {
            if (standardNavigationParameterClass.isAssignableFrom(navigationParameterClass)) {
                return standardNavigationParameterClass.getName();
            }
        }
        return navigationParameterClass.getName();
    }

  /**
   * Adds one subtype coding per non-null argument; its system is AuditLogService.SYSTEM plus a
   * fixed suffix such as "TargetActivity", its code is the name, and its display is looked up in
   * ResourceManager by that name with a null default. With only the two activities set, the event
   * gets exactly two subtypes.
   */
  private void auditLog(String currentActivity, String targetActivity, String targetNavigationParameter, String currentPageTab, String targetPageTab, LoginContextHolder loginContextHolder) {
    CuraAuditEvent.Event event = auditLogService.createAuditLogEvent(AuditLogType.AUDIT_LOG);
    if (currentActivity != null) {
      Coding coding = new Coding(AuditLogService.SYSTEM + "CurrentActivity", currentActivity);
      coding.setDisplay(resourceManager.getResourceWithDefault(currentActivity, null));
      event.addSubtype(coding);
    }
    if (targetActivity != null) {
      Coding coding = new Coding(AuditLogService.SYSTEM + "TargetActivity", targetActivity);
      coding.setDisplay(resourceManager.getResourceWithDefault(targetActivity, null));
      event.addSubtype(coding);
    }
    if (targetNavigationParameter != null) {
      Coding coding = new Coding(AuditLogService.SYSTEM + "TargetNavigationParameter", targetNavigationParameter);
      coding.setDisplay(resourceManager.getResourceWithDefault(targetNavigationParameter, null));
      event.addSubtype(coding);
    }
    if (currentPageTab != null) {
      Coding coding = new Coding(AuditLogService.SYSTEM + "CurrentPageTab", currentPageTab);
      coding.setDisplay(resourceManager.getResourceWithDefault(currentPageTab, null));
      event.addSubtype(coding);
    }
    if (targetPageTab != null) {
      Coding coding = new Coding(AuditLogService.SYSTEM + "TargetPageTab", targetPageTab);
      coding.setDisplay(resourceManager.getResourceWithDefault(targetPageTab, null));
      event.addSubtype(coding);
    }
    
    // A holder replaces all three UserContext values; the citizen still comes from CitizenContext
    // in either branch.
    if (loginContextHolder != null) {
      doLog(event,loginContextHolder.practitionerId,loginContextHolder.practitionerRole,loginContextHolder.practitionerOrganization);
    } else {
      doLog(event);
    }
  }

  /**
   * Passes the current UserContext practitioner, organization and role to
   * perfData.setLoginContextHolder, the same call setPerfDataParticipantReferences makes, leaving
   * the citizen reference untouched.
   */
  private void updatePerfDataUserContextReferencesIfNull(PerfData perfData) {
    perfData.setLoginContextHolder(userContext.getPractitionerReference(), userContext.getLoginOrganization(), userContext.getLoginPractitionerRole());
  }

  public void auditPerformanceLog(PerfData perfData) {
    // NOTE: doLog uses the citizen of the current context, so the event is built here from the perf data references instead.
    updatePerfDataUserContextReferencesIfNull(perfData);
    // Unlike doLog, all four references come from perfData, and no source is set on this event.
    CuraAuditEvent curaAuditEvent = auditLogService.getCuraAuditEvent(perfData.getCitizenReference(), perfData.getPractitionerReference(), perfData.getPractitionerRole(), perfData.getCuraOrganizationReference());
    CuraAuditEvent.Event event = auditLogService.createAuditLogEvent(AuditLogType.PERFORMANCE_LOG);

    // Any result that is not a success is recorded as SERIOUS_FAILURE.
    event.setOutcome(perfData.isSuccess() ? AuditEventOutcomeEnum.SUCCESS : AuditEventOutcomeEnum.SERIOUS_FAILURE);
    // Time spent in external online calls is excluded, and an absent value counts as zero: a
    // duration of 1500 with 400 external records 1100.
    event.setExecutionTime(new DecimalDt(perfData.getDuration() - perfData.getExternalOnlineCallDuration().orElse(0L)));
    event.setIdentifier(new Identifier(AuditLogService.SYSTEM + "Identifier", perfData.getIdentifier()));

    // addSubType skips null values, so optional fields such as PerformanceSubId or Size2 produce
    // no subtype; the client type here is the literal "Android", not the UserContext client type.
    addSubType(event, "ClientType", "Android");
    addSubType(event, "PerformanceId", perfData.getKey().getKey());
    addSubType(event, "PerformanceSubId", perfData.getSubkey());
    addSubType(event, "Size1", perfData.getSize1());
    addSubType(event, "Size2", perfData.getSize2());
    addSubType(event, "Category1", perfData.getCategory1());

    // Without an active network, both network subtypes are omitted.
    ActiveNetworkInfo info = connectivityService.getActiveNetworkInfo();
    addSubType(event,"NetworkType", info != null ?info.getType() : null);
    addSubType(event,"NetworkName", info != null ?info.getName() : null);

    // Each measurement becomes a coding whose system is SYSTEM plus the key and whose code is the
    // value.
    for (Map.Entry<String, String> entry : perfData.getMeasurements().entrySet()) {
      event.addMeasurement(new Coding(AuditLogService.SYSTEM + entry.getKey(), entry.getValue()));
    }

    // These are added unconditionally; Model joins manufacturer, model, release and SDK level with
    // single spaces, while OSVersion holds only the SDK integer as text.
    event.addSubtype(new Coding(AuditLogService.SYSTEM + "Model", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " " + Build.VERSION.SDK_INT));
    event.addSubtype(new Coding(AuditLogService.SYSTEM + "Vendor", Build.MANUFACTURER));
    event.addSubtype(new Coding(AuditLogService.SYSTEM + "ModelName", Build.MODEL));
    event.addSubtype(new Coding(AuditLogService.SYSTEM + "OSVersion", ""+Build.VERSION.SDK_INT));
    event.addSubtype(new Coding(AuditLogService.SYSTEM + "Serial", Build.SERIAL));

    curaAuditEvent.setEvent(event);
    createLogResourceSafely(curaAuditEvent, new Date());

  }

  /**
   * value+"" turns the value into text, so an Integer 42 becomes "42".
   */
  private void addSubType(CuraAuditEvent.Event event, String name, Object value) {
    if (value != null) {
      event.addSubtype(new Coding(AuditLogService.SYSTEM + name, value+""));
    }
  }

  /**
   * The citizen comes from the argument rather than the current context; practitioner data and
   * source come from UserContext as in doLog.
   */
  @Override
  public void logDataAccess(DataAccessModel dataAccessModel, Reference<CuraCitizen> citizenReference) {
    CuraAuditEvent.Event dataAccessEvent = auditLogService.getDataAccessLogEvent(dataAccessModel);
    CuraAuditEvent logEvent = auditLogService.getCuraAuditEvent(citizenReference, userContext.getPractitionerReference(), userContext.getLoginPractitionerRole(), userContext.getLoginOrganization());
    logEvent.setEvent(dataAccessEvent);
    logEvent.setSource(userContext.getClientType().getType());
    createLogResourceSafely(logEvent, new Date());
  }

}
