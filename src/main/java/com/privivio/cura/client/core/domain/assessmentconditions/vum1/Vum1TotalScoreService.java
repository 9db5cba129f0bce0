/*
 * Fits total scores into the single-versioned-model service contract, so generic code can reload a
 * score either at a chosen version or at its latest version. Every method hands the work to the
 * injected Vum1Service and keeps no state of its own.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.vum1;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.SingleVersionedModelService;

import javax.inject.Inject;

public class Vum1TotalScoreService implements SingleVersionedModelService<Vum1TotalScoreDTO> {

  private final Vum1Service vum1Service;

  @Inject
  public Vum1TotalScoreService( Vum1Service vum1Service ) {
    this.vum1Service = vum1Service;
  }

  @Override
  public Vum1TotalScoreDTO readResourceWithVersion( Vum1TotalScoreDTO oldResource, long version ) throws ServiceException {
    // Combines the old resource's id with the requested version, passed as text; for example,
    // version 3 is passed as "3".
    FHIRId fhirId = new FHIRId( oldResource.id, String.valueOf( version ) );
    return vum1Service.getScoreWithVersion( fhirId );
  }

  @Override
  public Vum1TotalScoreDTO readLatestVersionOfResource( Vum1TotalScoreDTO oldResource ) throws ServiceException {
    // Only the old resource's id is used; its other fields play no part in the lookup.
    return vum1Service.getLatestScore( oldResource.id );
  }

  public Vum1TotalScoreDTO getLatestScore( FHIRId vum1TotalScoreId ) throws ServiceException {
    return vum1Service.getLatestScore( vum1TotalScoreId );
  }
}
