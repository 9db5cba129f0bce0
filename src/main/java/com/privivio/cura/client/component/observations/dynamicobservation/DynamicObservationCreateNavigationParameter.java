/*
 * Navigation parameter carrying what is needed to create a new dynamic observation. The
 * observation definition profile URL, a resource context and a list of citizens are all fixed at
 * construction. The icon navigation target and sub-header text are optional, settable afterwards,
 * and stay null until set.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.fhir.observation.model.CitizenWithResourceContextDTO;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;

import java.util.List;

public class DynamicObservationCreateNavigationParameter extends CreateNavigationParameter {

    private final String observationDefinitionProfileUrl;
    private final ResourceContext context;
    /**
     * Mutable, unlike the constructor-supplied fields; null when no target was set.
     */
    private NavigationTarget navigateForIcon;
    private String subHeaderInfo;
    /**
     * The list reference is stored and returned as given, so the caller and every reader share the
     * same list object.
     */
    private final List<CitizenWithResourceContextDTO> citizens;

    public DynamicObservationCreateNavigationParameter(final String observationDefinitionProfileUrl, final ResourceContext context, List<CitizenWithResourceContextDTO> citizens) {
        super();
        this.observationDefinitionProfileUrl = observationDefinitionProfileUrl;
        this.context = context;
        this.citizens = citizens;
    }

    public ResourceContext getContext() {
        return context;
    }

    public String getObservationDefinitionProfileUrl() {
        return observationDefinitionProfileUrl;
    }

    public NavigationTarget getNavigateForIcon() {
        return navigateForIcon;
    }

    public void setNavigateForIcon(NavigationTarget navigateForIcon) {
        this.navigateForIcon = navigateForIcon;
    }

    public String getSubHeaderInfo() {
        return subHeaderInfo;
    }

    public void setSubHeaderInfo(String subHeaderInfo) {
        this.subHeaderInfo = subHeaderInfo;
    }

    public List<CitizenWithResourceContextDTO> getCitizens() {
        return citizens;
    }
}
