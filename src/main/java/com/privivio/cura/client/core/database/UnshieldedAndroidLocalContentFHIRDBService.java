package com.privivio.cura.client.core.database;

import android.content.Context;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.database.UnshieldedLocalContentFHIRDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineFHIRDBResource;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The UnshieldedAndroidLocalContentFHIRDBService stores FHIR resources in a SQLite database for the environment
 * where shield is not being used.
 */
@Singleton
public class UnshieldedAndroidLocalContentFHIRDBService extends
        AbstractAndroidLocalContentFHIRDBService implements UnshieldedLocalContentFHIRDBService {

    protected final CuraFhirContext curaFhirContext;
    protected final CuraLogger logger;

    /**
     * UnshieldedAndroidLocalContentFHIRDBService is the constructor creating an implementation of the LocalContentFHIRDDBService for the environment where shield is not being used.
     *
     * @param curaFhirContext the CURA FhirContext.
     * @param logger the CURA logger.
     * @param context the application context.
     * @param userContext the userContext injected.
     * @param curaFileSystem the CuraFileSystem interface for storing files on the device.
     * @param sqliteBackend the SQLite backend to establish connections to.
     * @param auditLogLocalStorageService the audit log local storage service.
     * @param lockedResourceService the lock resource service.
     */
    @Inject
    public UnshieldedAndroidLocalContentFHIRDBService(
            CuraFhirContext curaFhirContext,
            CuraLogger logger,
            Context context,
            UserContext userContext,
            CuraFileSystem curaFileSystem,
            SqliteBackend sqliteBackend,
            AuditLogLocalStorageService auditLogLocalStorageService,
            LockedResourcesService lockedResourceService) {
        super(curaFhirContext, logger, context, userContext, curaFileSystem, sqliteBackend,
                auditLogLocalStorageService, lockedResourceService);
        // Runs right after super() and before the fields are set, so concurrent connections are
        // enabled before this instance is used for any database work.
        enableConcurrentDatabaseConnections();
        this.curaFhirContext = curaFhirContext;
        this.logger = logger;
    }

    /**
     * Each of these overrides only delegates to the superclass. Together they form this class's
     * implementation of UnshieldedLocalContentFHIRDBService.
     */
    @Override
    public List<OfflineFHIRDBResource> searchForResources(final String resourceType, final String searchquery)  throws PlatformServiceException {
        return super.searchForResources(resourceType, searchquery);
    }

    @Override
    public void transaction(final String transaction, final OfflineDatabaseSaveNotifier notifier)  throws PlatformServiceException {
        super.transaction(transaction, notifier);
    }

    @Override
    public void delete(final String resource, final OfflineDatabaseSaveNotifier notifier)  throws PlatformServiceException {
        super.delete(resource, notifier);
    }

    @Override
    public void removeResourcesFromLocalDB(final String removalListAsJson, final OfflineDatabaseSaveNotifier notifier)  throws PlatformServiceException {
        super.removeResourcesFromLocalDB(removalListAsJson, notifier);
    }

    @Override
    public List<OfflineFHIRDBResource> searchForIncludes(final String resourcesJson) throws PlatformServiceException {
        return super.searchForIncludes(resourcesJson);
    }

    @Override
    public List<String> searchForIds(String resourceType, String searchquery) throws PlatformServiceException {
        return super.searchForIds(resourceType, searchquery);
    }

    /**
     * Intentionally empty. Without shield, no resource set is rejected before creation.
     */
    @Override
    protected void checkMayCreateResources(Set<BaseResource> resources) throws ServiceException {
    }
}
