/*
 * Service-provider entry point that hands out the system-user, partitioned value-set, field-info,
 * wrapper and FHIR-profile map services through one interface.
 */
package com.privivio.cura.services.api.spi;

import com.privivio.cura.services.api.resources.fhir.FhirProfileMapService;
import com.privivio.cura.services.api.resources.wrapper.FieldInfoMapService;
import com.privivio.cura.services.api.resources.wrapper.WrapperMapService;

public interface ApiService {

    SystemUserService getSystemUserService();

    PartitionedValueSetService getPartitionedValueSetService();

    FieldInfoMapService getFieldInfoMapService();

    WrapperMapService getWrapperMapService();

    FhirProfileMapService getFhirProfileMapService();

}
