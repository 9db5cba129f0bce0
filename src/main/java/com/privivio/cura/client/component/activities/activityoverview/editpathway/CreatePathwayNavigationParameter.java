/*
 * Carries the arguments for opening the create-pathway screen: the pathway configuration and the
 * origin page. The second constructor also takes a parent navigation parameter, the id of a mapped
 * resource and a flag for allowing only save-and-order. The shorter constructor leaves the mapped
 * resource id null and the flag false.
 */
package com.privivio.cura.client.component.activities.activityoverview.editpathway;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;

public class CreatePathwayNavigationParameter extends CreateNavigationParameter {

    private final PathwayConfiguration pathwayConfiguration;
    private final IdDt mappedResourceId;
    private final boolean allowSaveAndOrderOnly;

    public CreatePathwayNavigationParameter(PathwayConfiguration pathwayConfiguration, NavigationNameValue originPage) {
        super(originPage);

        this.pathwayConfiguration = pathwayConfiguration;
        this.mappedResourceId = null;
        this.allowSaveAndOrderOnly = false;
    }

    /**
     * Used when the pathway is created from another resource. The mapped navigation parameter goes
     * to the base class, and the id and flag are stored as given, nulls included.
     */
    public CreatePathwayNavigationParameter(PathwayConfiguration pathwayConfiguration, NavigationNameValue originPage, NavigationParameter mappedNavigationParameter, IdDt mappedResourceId,
            boolean allowSaveAndOrderOnly) {
        super(originPage, mappedNavigationParameter);

        this.pathwayConfiguration = pathwayConfiguration;
        this.mappedResourceId = mappedResourceId;
        this.allowSaveAndOrderOnly = allowSaveAndOrderOnly;
    }

    public PathwayConfiguration getPathwayConfiguration() {
        return pathwayConfiguration;
    }

    public boolean isAllowSaveAndOrderOnly() {
        return allowSaveAndOrderOnly;
    }

    public IdDt getMappedResourceId() {
        return mappedResourceId;
    }
}
