/*
 * Sends locally stored audit events to the server in batches of up to 50, each batch as one
 * transactional bundle. Rows are deleted from the device only after the server accepts the batch.
 * uploadAuditLogsSynchronous repeats single-batch passes until one returns false, and the periodic
 * runner calls that same loop until logout. Every pass holds a static lock obtained from
 * FHIRSynchronizeToServerService, so it waits for anything else holding that lock. A pass stops
 * the loop when offline, logged out, out of rows, or on any delivery or purge failure, and
 * continues only after a full batch was delivered and purged.
 */
package com.privivio.cura.client.core.service.auditlog;

import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.exceptions.ServerNotAvailableException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityTokenExpiredException;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.repeatedtask.RepeatingTaskService;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuditLogSynchronizeService {

    /**
     * Batch size used for one read, one transaction and one purge, and also the threshold that
     * decides whether another pass runs.
     */
    private static final int maxEntriesPerTransaction = 50;

    private static final Logger LOGGER = LoggerFactory.getLogger(AuditLogSynchronizeService.class);

    /**
     * Static and obtained from the server sync service, so every instance of this service
     * synchronizes on the same object as other holders of that lock.
     */
    private static final Object lockObject = FHIRSynchronizeToServerService.getLockObjectForServerSynchronization();
    private final ConnectivityService connectivityService;
    private final AuditLogFhirDbService auditLogDbService;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;
    private final UserContext userContext;
    private final RepeatingTaskService repeatingTaskService;

    @Inject
    public AuditLogSynchronizeService(ConnectivityService connectivityService,
                                      AuditLogFhirDbService auditLogDbService,
                                      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                      FHIRServiceResourceWrapper fhirServiceResourceWrapper,
                                      UserContext userContext) {
        this.connectivityService = connectivityService;
        this.auditLogDbService = auditLogDbService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
        this.userContext = userContext;
        // Created here rather than injected, so each service instance owns its own repeating task
        // bound to this user context.
        this.repeatingTaskService = new RepeatingTaskService(userContext, "audit-log-sync");
    }

    /**
     * Schedules upload of all audit log events.
     */
    public void runPeriodicallyUntilLogout() {
        // Each period runs the full drain loop; the timing and the stop at logout are left to
        // RepeatingTaskService.
        repeatingTaskService.runPeriodicallyUntilLogout(this::uploadAuditLogsSynchronous);
    }

    public void uploadAuditLogsSynchronous() {
        // Empty body on purpose: each call handles one batch and returns true only for a full,
        // purged batch. For example, 120 pending rows give passes of 50, 50 and 20, and the third
        // returns false. Exactly 100 rows need a third pass that reads zero rows and stops.
        while(synchronizeToServerLimitedToMaxRows()) {}
    }


    /**
     * Returns true only when maxEntriesPerTransaction entries were delivered and deleted, meaning
     * more rows may remain; every other outcome returns false.
     */
    private boolean synchronizeToServerLimitedToMaxRows() {
        LOGGER.debug("Audit log waiting for synchronization mutex");
        synchronized (lockObject) {
            // Connectivity and login are checked inside the lock, so they reflect the state after
            // any wait for the mutex.
            if(!connectivityService.isThereAnyHopeOfBeingConnected()) {
                LOGGER.debug("Skipping audit log delivery due to disconnectivity.");
                return false;
            }
            if(!userContext.isLoggedIn()) {
                LOGGER.debug("Skipping audit log delivery due to not being logged in.");
                return false;
            }
            try {
                List auditEvents;
                try {
                    var ten = auditLogDbService.loadResourcesMaxRows(maxEntriesPerTransaction);
                    auditEvents = ten;
                }
                catch(IllegalStateException ex) {
                    LOGGER.error("Failed to retrieved audit events from databse", ex);
                    // Skip the unreadable entries so the sync process is not permanently blocked
                    auditLogDbService.deleteRows(maxEntriesPerTransaction);
                    auditEvents = Collections.emptyList();
                }
                LOGGER.debug("Preparing to deliver " + auditEvents.size() + " audit log entries to server.");
                if (auditEvents.size() == 0) {
                    return false; // Stop, nothing to deliver
                }

                // From here on, the size of the wrapped list, not of auditEvents, drives the log
                // messages and the full-batch check.
                var wrappingResources = fhirServiceResourceWrapper.wrapResources(auditEvents);
                try {
                    // The whole batch goes in one bundle call; if any handler below catches an
                    // exception, nothing is deleted, so the same rows are read again on a later
                    // run.
                    fhirServiceOnlineWrapper.transactionalResourceBundle(wrappingResources);
                } catch (ServiceSecurityTokenExpiredException ex) {
                    LOGGER.debug("Could not deliver " + wrappingResources.size() + " audit log entries, Token expired.");
                    return false;
                }catch (ServerNotAvailableException ex) {
                    LOGGER.debug("Could not deliver " + wrappingResources.size() + " audit log entries, server unavailable. Will try again later.");
                    return false;
                }  catch (ServiceException ex) {
                    LOGGER.warn("Could not deliver " + wrappingResources.size() + " audit log entries due to a delivery error. Will try again later.", ex);
                    return false;
                } catch(InternalError e) {
                    // "Thread starting during VM runtime shutdown"
                    LOGGER.debug("Thread starting during VM runtime shutdown", e);
                    return false;
                }

                LOGGER.debug("Delivered " + wrappingResources.size() + " audit log entries to server");

                // On successful post - DELETE from database
                try {
                    // Purging runs only after a successful send; if it fails, the rows stay in the
                    // database and are sent again later.
                    auditLogDbService.deleteResources(wrappingResources);
                } catch (ServiceException ex) {
                    LOGGER.warn("Could not purge " + wrappingResources.size() + " delivered audit log entries from device database. They will be delivered again.", ex);
                    return false;
                }

                // A full batch suggests more rows may be waiting: 50 gives true and another pass,
                // 37 gives false.
                return wrappingResources.size() == maxEntriesPerTransaction;

            } catch (ServiceException e) {
                LOGGER.error("Could not read audit log events to synchronize.", e);
                return false;
            }
        }
    }

}
