/*
 * Generic wrapper for any BaseResource. Its fhir name and main profile are read from the wrapped
 * resource through ProfileHelper, while search parameter values, client params and the fhir id
 * throw UnsupportedOperationException.
 */
package com.privivio.cura.services.shared.fhir;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.util.ProfileHelper;

import java.util.List;

/**
 * Default implementation of a fhir wrapper.
 */
public class DefaultFhirWrapper extends FhirWrapper {

    public DefaultFhirWrapper(BaseResource fhir) {
        super(fhir, false);
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IParam getClientParam(String searchParam){
        throw new UnsupportedOperationException();
    }

    @Override
    public Reference getReference() {
        // Builds a new Reference around this wrapper on each call.
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return ProfileHelper.getFhirName(getFhirResource());
    }

    @Override
    public String getFhirId() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getFhirProfile() {
        return ProfileHelper.getMainProfile(getFhirResource());
    }
}
