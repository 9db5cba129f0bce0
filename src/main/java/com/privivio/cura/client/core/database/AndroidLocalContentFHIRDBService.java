/*
 * Local FHIR content store that adds a shielding check before resources are created. Everything
 * else comes from AbstractAndroidLocalContentFHIRDBService. The constructor passes all
 * dependencies except the ShieldingEngine to the base class and keeps the engine for
 * checkMayCreateResources. The search, transaction, delete and removal overrides delegate straight
 * to the base class, so their results and exceptions are the base class's.
 */
package com.privivio.cura.client.core.database;

import android.content.Context;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.database.sqlite.SqliteBackend;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.shielding.ShieldingEngine;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineFHIRDBResource;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidLocalContentFHIRDBService extends AbstractAndroidLocalContentFHIRDBService {

    /**
     * The only state this subclass adds. It is used by checkMayCreateResources alone.
     */
    private final ShieldingEngine shieldingEngine;

    @Inject
    public AndroidLocalContentFHIRDBService(CuraFhirContext fhirContext, CuraLogger logger, Context androidContext, UserContext userContext, ShieldingEngine shieldingEngine, CuraFileSystem curaFileSystem, SqliteBackend sqliteBackend, AuditLogLocalStorageService auditLogLocalStorageService, LockedResourcesService lockedResourcesService) {
        // The base constructor gets the dependencies in its own order, which differs from this
        // constructor's parameter order. The shielding engine is left out because the base class
        // does not take it.
        super(fhirContext, logger, androidContext, userContext, curaFileSystem, sqliteBackend, auditLogLocalStorageService, lockedResourcesService);
        this.shieldingEngine = shieldingEngine;
    }

    @Override
    protected void checkMayCreateResources(Set<BaseResource> resourceIDS) throws ServiceException {
        // Any exception from the shielding engine propagates to the caller of the base-class
        // operation that asked for the check.
        shieldingEngine.checkMayCreateResources(resourceIDS);
    }

    /**
     * Returns the base class result unchanged. The override keeps the method in this type's public
     * surface without changing behavior.
     */
    @Override
    public List<OfflineFHIRDBResource> searchForResources(String query, String urlQuery) throws PlatformServiceException {
        return super.searchForResources(query, urlQuery);
    }

    @Override
    public void transaction(String resource, OfflineDatabaseSaveNotifier offlineDatabaseSaveNotifier) throws PlatformServiceException {
        super.transaction(resource, offlineDatabaseSaveNotifier);
    }

    @Override
    public void delete(String resourceId, OfflineDatabaseSaveNotifier offlineDatabaseSaveNotifier) throws PlatformServiceException {
        super.delete(resourceId, offlineDatabaseSaveNotifier);
    }

    @Override
    public void removeResourcesFromLocalDB(String patientId, OfflineDatabaseSaveNotifier offlineDatabaseSaveNotifier) throws PlatformServiceException {
        super.removeResourcesFromLocalDB(patientId, offlineDatabaseSaveNotifier);
    }

    @Override
    public List<OfflineFHIRDBResource> searchForIncludes(String resourceIds) throws PlatformServiceException {
        return super.searchForIncludes(resourceIds);
    }

    @Override
    public List<String> searchForIds(String query, String urlQuery) throws PlatformServiceException {
        return super.searchForIds(query, urlQuery);
    }
}
