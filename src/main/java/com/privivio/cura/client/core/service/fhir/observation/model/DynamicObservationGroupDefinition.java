/*
 * Holds a named group of form components; getTitle resolves the label in the default locale, and
 * getComponents returns the stored list as it is.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationLabelHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class DynamicObservationGroupDefinition implements Serializable {
    public DynamicObservationLabelHelper labelHelper;
    public List<String> components;

    public String getTitle() {
        return labelHelper.getLabel(Locale.getDefault());
    }

    public List<String> getComponents() {
        return components;
    }
}
