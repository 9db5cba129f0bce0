/*
 * Supplies the platform's implementation of each API service. Every getter builds and returns a
 * new provider object on each call, so nothing is cached and no state is shared between calls. Two
 * calls to the same getter never return the same instance, so a caller that needs one shared
 * instance must keep the returned object itself.
 */
package com.privivio.cura.services.api.resources;

import com.privivio.cura.services.api.resources.fhir.FhirProfileMapService;
import com.privivio.cura.services.api.resources.fhir.PlatformFhirProfileMapProviderWithStructureDefinitionResources;
import com.privivio.cura.services.api.resources.wrapper.FieldInfoMapService;
import com.privivio.cura.services.api.resources.wrapper.PlatformFieldInfoMapProvider;
import com.privivio.cura.services.api.resources.wrapper.PlatformWrapperMapProvider;
import com.privivio.cura.services.api.resources.wrapper.WrapperMapService;
import com.privivio.cura.services.api.spi.ApiService;
import com.privivio.cura.services.api.spi.PartitionedValueSetService;
import com.privivio.cura.services.api.spi.SystemUserService;
import com.privivio.cura.services.api.systemusers.PlatformSystemUserProvider;
import com.privivio.cura.services.api.valuesets.PlatformPartitionedValueSetProvider;

/**
 * Provides the platform implementations of the API services.
 */
public class PlatformApiProvider implements ApiService {

  /**
   * A new field-info map provider is created per call; repeated calls give distinct objects.
   */
  @Override
  public FieldInfoMapService getFieldInfoMapService() {
    return new PlatformFieldInfoMapProvider();
  }

  @Override
  public WrapperMapService getWrapperMapService() {
    return new PlatformWrapperMapProvider();
  }

  @Override
  public FhirProfileMapService getFhirProfileMapService() {
    // The profile map provider returned is the variant tied to structure-definition resources,
    // built fresh on every call like the other getters.
    return new PlatformFhirProfileMapProviderWithStructureDefinitionResources();
  }

  @Override
  public SystemUserService getSystemUserService() {
    return new PlatformSystemUserProvider();
  }

  @Override
  public PartitionedValueSetService getPartitionedValueSetService() {
    return new PlatformPartitionedValueSetProvider();
  }

}
