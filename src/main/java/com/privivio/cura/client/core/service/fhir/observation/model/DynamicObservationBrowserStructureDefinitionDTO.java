/*
 * Carries a structure definition's profile, title and stepwise flag as public fields, set together
 * through the constructor.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import java.io.Serializable;

public class DynamicObservationBrowserStructureDefinitionDTO implements Serializable{
    public String profile;
    public String title;
    public boolean stepwise;

    public DynamicObservationBrowserStructureDefinitionDTO(String profile, String title, boolean stepwise) {
        this.profile = profile;
        this.title = title;
        this.stepwise = stepwise;
    }
}
