/*
 * Supplies the Cura implementations of the five ApiService lookups: field info map, wrapper map,
 * FHIR profile map, system users and partitioned value sets.
 */
package com.privivio.cura.services.api.resources;

import com.privivio.cura.services.api.resources.fhir.CuraFhirProfileMapProvider;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMapService;
import com.privivio.cura.services.api.resources.wrapper.CuraFieldInfoMapProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraWrapperMapProvider;
import com.privivio.cura.services.api.resources.wrapper.FieldInfoMapService;
import com.privivio.cura.services.api.resources.wrapper.WrapperMapService;
import com.privivio.cura.services.api.spi.ApiService;
import com.privivio.cura.services.api.spi.PartitionedValueSetService;
import com.privivio.cura.services.api.spi.SystemUserService;
import com.privivio.cura.services.api.systemusers.CuraSystemUserProvider;
import com.privivio.cura.services.api.valuesets.CuraPartitionedValueSetProvider;

/**
 * Holds no state; each getter builds a new provider on every call, so two calls never return the
 * same instance.
 */
public class CuraApiProvider implements ApiService {

    @Override
    public FieldInfoMapService getFieldInfoMapService() {
        return new CuraFieldInfoMapProvider();
    }

    @Override
    public WrapperMapService getWrapperMapService() {
        return new CuraWrapperMapProvider();
    }

    @Override
    public FhirProfileMapService getFhirProfileMapService() {
        return new CuraFhirProfileMapProvider();
    }

    @Override
    public SystemUserService getSystemUserService() {
        return new CuraSystemUserProvider();
    }

    @Override
    public PartitionedValueSetService getPartitionedValueSetService() {
        return new CuraPartitionedValueSetProvider();
    }
}
