/*
 * Navigation parameter for editing an existing observation, identified by the IdDt passed to the
 * base class. It also carries a flag, fixed at construction, telling whether documentation should
 * be continued. The icon target and sub-header text are optional, settable later, and null until
 * set.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class DynamicObservationEditNavigationParameter extends EditNavigationParameter {

    private NavigationTarget navigateForIcon;
    private String subHeaderInfo;
    /**
     * Final, so it cannot change once the parameter is built, unlike the icon target and
     * sub-header.
     */
    private final boolean continueDocumentation;

    public DynamicObservationEditNavigationParameter(final IdDt observationId, final boolean continueDocumentation) {
        super(observationId);
        this.continueDocumentation = continueDocumentation;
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

    public boolean isContinueDocumentation() {
        return continueDocumentation;
    }
}
