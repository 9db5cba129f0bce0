/*
 * Specializes FHIRServiceOfflineWrapper only through how it is built. Its injectable constructor
 * asks for an UnshieldedLocalContentFHIRDBService as the local content store and passes it, with
 * the other nine dependencies, unchanged to the superclass constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.database.UnshieldedLocalContentFHIRDBService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import javax.inject.Inject;

public class UnshieldedFHIRServiceOfflineWrapper extends FHIRServiceOfflineWrapper {

  @Inject
  public UnshieldedFHIRServiceOfflineWrapper(
      UnshieldedLocalContentFHIRDBService localContentFHIRDBService,
      LocalMasterDataFHIRDBService localMasterDataFHIRDBService,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper,
      CuraFhirContext curaFhirContext,
      CuraFileSystem curaFileSystem,
      CitizenContext citizenContext,
      SynchronizedCitizensDBService synchronizedCitizensDBService,
      CuraLogger logger,
      LockedResourcesService lockedResourcesService,
      AuditLogFhirDbService auditLogFhirDbService) {
    // The argument order must match the superclass constructor's parameters. All behaviour that
    // uses these dependencies is inherited from FHIRServiceOfflineWrapper, since this class
    // declares nothing else.
    super(
        localContentFHIRDBService,
        localMasterDataFHIRDBService,
        fhirServiceResourceWrapper,
        curaFhirContext,
        curaFileSystem,
        citizenContext,
        synchronizedCitizensDBService, logger, lockedResourcesService, auditLogFhirDbService);
  }
}
