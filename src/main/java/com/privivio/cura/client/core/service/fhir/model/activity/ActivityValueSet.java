/*
 * Activity lookup over a value set: each finder delegates to the base ValueSet's coding search and
 * wraps a match in a new ActivityValue, returning null when nothing matches.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import javax.inject.Singleton;

@Singleton
public class ActivityValueSet extends ValueSet<Object> {

    /**
     * Private no-argument constructor marked for Jackson, so deserialization can create instances
     * without a source value set.
     */
    @JsonCreator
    private ActivityValueSet() {
        super();
    }

    public ActivityValueSet(CuraValueSet fhirSource) {
        super(fhirSource);
    }

    public ActivityValueSet(CuraValueSet fhirSource, int levelsToInspect) {
        super(fhirSource, levelsToInspect);
    }

    public ActivityValue findByDisplayText(String activityDisplayText) {
        // Each call creates a new ActivityValue, yet repeated lookups compare equal because
        // ActivityValue equality uses system and code.
        Coding<Object> coding = findCodingByDisplay(activityDisplayText);
        if (coding == null) {
            return null;
        }
        return new ActivityValue(coding);
    }

    public ActivityValue findByCode(String activityCode) {
        Coding<Object> coding = super.findCodingByCode(activityCode);
        if (coding == null) {
            return null;
        }
        return new ActivityValue(coding);
    }

    public ActivityValue findBySystemAndCode(String system, String code) {
        Coding<Object> coding = super.findCodingBySystemAndCode(system, code);
        // The null check is required because the ActivityValue constructor rejects a null coding.
        if (coding == null) {
            return null;
        }
        return new ActivityValue(coding);
    }
}
