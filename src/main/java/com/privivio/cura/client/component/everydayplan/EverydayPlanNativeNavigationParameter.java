/*
 * Navigation parameter that carries the current citizen's reference into the everyday plan. It is
 * fixed to continue to EVERYDAY_PLAN_EDIT afterwards. The citizen id is read from the reference on
 * each call.
 */
package com.privivio.cura.client.component.everydayplan;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class EverydayPlanNativeNavigationParameter extends AbstractNavigationParameter {
    private final Reference<CuraCitizen> currentCitizenRef;

    public EverydayPlanNativeNavigationParameter(Reference<CuraCitizen> currentCitizenRef) {
        // The follow-up target is set before the field is assigned; every instance uses the same
        // target.
        setNavigateToAfter(NavigationNameValue.EVERYDAY_PLAN_EDIT);
        this.currentCitizenRef = currentCitizenRef;
    }

    public IdDt getCurrentCitizenId() {
        return currentCitizenRef.getId();
    }
}
