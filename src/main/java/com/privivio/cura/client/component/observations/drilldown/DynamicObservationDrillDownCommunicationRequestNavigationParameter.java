/*
 * Navigation parameter that holds a map from String keys to ContentTypeToDisplay values for
 * attachment content types. The drill-down fragment checks for this parameter type and, when it
 * finds it, turns on navigate-for-result mode in the sub view model.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.util.ContentTypeToDisplay;

import java.util.HashMap;
import java.util.Map;

public class DynamicObservationDrillDownCommunicationRequestNavigationParameter implements NavigationParameter {
    private final Map<String, ContentTypeToDisplay> supportedAttachmentContentTypes;

    public DynamicObservationDrillDownCommunicationRequestNavigationParameter(Map<String, ContentTypeToDisplay> supportedAttachmentContentTypes) {
        // The caller's map is kept by reference, so later changes made by the caller show through
        // the getter.
        this.supportedAttachmentContentTypes = supportedAttachmentContentTypes;
    }

    public DynamicObservationDrillDownCommunicationRequestNavigationParameter() {
        // The default constructor gives an empty, mutable map rather than null.
        supportedAttachmentContentTypes = new HashMap<>();
    }

    public Map<String, ContentTypeToDisplay> getSupportedAttachmentContentTypes() {
        return supportedAttachmentContentTypes;
    }
}
