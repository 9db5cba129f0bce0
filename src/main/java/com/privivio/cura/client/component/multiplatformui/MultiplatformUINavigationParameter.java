/*
 * Navigation parameter that holds one multiplatform UI route in a final field;
 * MultiplatformUIActivity reads it in onCreate to choose which Compose content to show.
 */
package com.privivio.cura.client.component.multiplatformui;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute;

public class MultiplatformUINavigationParameter extends AbstractNavigationParameter {

    private final MultiplatformUINavigationRoute multiplatformUINavigationRoute;

    public MultiplatformUINavigationParameter(MultiplatformUINavigationRoute multiplatformUINavigationRoute) {
        this.multiplatformUINavigationRoute = multiplatformUINavigationRoute;
    }

    public MultiplatformUINavigationRoute getMultiplatformUINavigationRoute() {
        return multiplatformUINavigationRoute;
    }
}
