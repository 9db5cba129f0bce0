/*
 * Coordinates what happens around a practitioner's login and logout. It builds the login hierarchy
 * for a chosen organization, starts periodic background upload of FHIR resources and audit logs,
 * flushes both to the server before logout, and sets or clears the unsynchronized-data
 * notification. Each method hands off to one or two injected services, and the class keeps no
 * state beyond those final references. For one call, initializeLoginHierarchy takes exactly one of
 * two paths: it runs a full device synchronization that is given the hierarchy service, or it
 * builds the hierarchy directly.
 */
package com.privivio.cura.client.core.service.security.app;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.notifications.Notification;
import com.privivio.cura.client.core.notifications.NotificationService;
import com.privivio.cura.client.core.service.auditlog.AuditLogSynchronizeService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginInitializationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(LoginInitializationService.class);
    private final AuditLogSynchronizeService auditLogSynchronizeService;
    private final FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService;
    private final FHIRSynchronizeToServerService fhirSynchronizeToServerService;
    private final LoginHierarchyService loginHierarchyService;
    private final NotificationService notificationService;
    private final UserContext userContext;

    /**
     * Receives every collaborator by injection. The references are final, so they stay the same
     * for the lifetime of this service.
     */
    @Inject
    public LoginInitializationService(final AuditLogSynchronizeService auditLogSynchronizeService,
                                      final FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
                                      final FHIRSynchronizeToServerService fhirSynchronizeToServerService,
                                      final LoginHierarchyService loginHierarchyService,
                                      final NotificationService notificationService,
                                      final UserContext userContext) {
        this.auditLogSynchronizeService = auditLogSynchronizeService;
        this.fhirSynchronizeToDeviceService = fhirSynchronizeToDeviceService;
        this.fhirSynchronizeToServerService = fhirSynchronizeToServerService;
        this.loginHierarchyService = loginHierarchyService;
        this.notificationService = notificationService;
        this.userContext = userContext;
    }

    /**
     * Sets up the hierarchy for the practitioner logging in under the given organization. The role
     * and the progress callback are passed on only when needsSynchronizeToDevice is true; on the
     * other path they are ignored. A ServiceException from either delegate propagates to the
     * caller unchanged.
     */
    public void initializeLoginHierarchy(final Practitioner practitioner,
                                         final CuraOrganization organization,
                                         final CuraPractitioner.PractitionerRole practitionerRole,
                                         final boolean needsSynchronizeToDevice,
                                         final ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {

        if (needsSynchronizeToDevice) {
            // The full synchronization is handed the hierarchy service and takes care of the hierarchy itself.
            fhirSynchronizeToDeviceService.performFullSynchronization(loginHierarchyService, practitioner.getWrapper(), practitionerRole, organization.getReference(), false, progressDialogProgressUpdate);
        } else {
            // Needs only the practitioner's wrapper and the organization's reference.
            loginHierarchyService.initializeLoginHierarchy(practitioner.getWrapper(), organization.getReference());
        }
    }

    public void clearLoginHierarchy() {
        loginHierarchyService.clearLoginHierarchy();
    }

    /**
     * Starts the audit-log upload first, then the FHIR-resource upload. Both delegates are asked
     * to repeat until logout.
     */
    public void initializeBackgroundSynchronization() {
        auditLogSynchronizeService.runPeriodicallyUntilLogout();
        fhirSynchronizeToServerService.runPeriodicallyUntilLogout();
    }

    /**
     * Makes a last upload of pending FHIR resources, then of audit logs, using the synchronous
     * calls. It must therefore run while the user is still logged in. If no user is logged in, it
     * only logs a debug line and returns without contacting the server.
     */
    public void synchronizeToServerBeforeUserLogout() {
        if (!userContext.isLoggedIn()) {
            LOGGER.debug("User is not logged in. Will not synchronize to server.");
            return;
        }

        LOGGER.debug("Will synchronize to server before logout.");
        fhirSynchronizeToServerService.uploadResourcesSynchronous();
        auditLogSynchronizeService.uploadAuditLogsSynchronous();
        LOGGER.debug("Did synchronize to server before logout.");
    }

    /**
     * Both this method and clearNotification act on the same single unsynchronized-data
     * notification; no other notification is touched here.
     */
    public void updateNotification() {
        notificationService.updateNotification(Notification.UNSYNCHRONIZED_DATA_NOTIFICATION);
    }

    public void clearNotification() {
        notificationService.clearNotification(Notification.UNSYNCHRONIZED_DATA_NOTIFICATION);
    }

}
