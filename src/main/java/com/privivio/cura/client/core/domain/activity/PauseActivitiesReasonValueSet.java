package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

/**
 * Wraps a CuraValueSet for pause-activity reasons, identified by the url field, and exposes its
 * codings through getValues as the selectable reason list.
 */
public class PauseActivitiesReasonValueSet extends ValueSet {
    public static String url = "http://curafhir.dk/vs/pause-activities-reason-type";

    public PauseActivitiesReasonValueSet(CuraValueSet resource) {
        super(resource);
    }

    public List<Coding> getValues() {
        return getCodings();
    }
}
