/*
 * Read-only navigation parameter for the everyday plan. It passes the citizen id to
 * ReadOnlyNavigationParameter and keeps the full reference for getCurrentCitizenId.
 */
package com.privivio.cura.client.component.everydayplan;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * To display the everyday plan read-only
 *
 */
public class ReadOnlyEverydayPlanNavigationParameter extends ReadOnlyNavigationParameter {

    private final Reference<CuraCitizen> currentCitizenRef;

   /**
    * With a NavigationTarget, the follow-up target is set after the super call rather than passed
    * to it.
    */
   public ReadOnlyEverydayPlanNavigationParameter(Reference<CuraCitizen> currentCitizenRef,NavigationTarget navigationTarget) {
       super(currentCitizenRef.getId());
       this.setNavigateToAfter(navigationTarget);
       this.currentCitizenRef = currentCitizenRef;
    }

    /**
     * With a NavigationNameValue, the follow-up value goes straight to the superclass constructor.
     */
    public ReadOnlyEverydayPlanNavigationParameter(final Reference<CuraCitizen> currentCitizenRef, NavigationNameValue navigationNameValue) {
        super(currentCitizenRef.getId(),navigationNameValue);
        this.currentCitizenRef = currentCitizenRef;
    }

    public IdDt getCurrentCitizenId(){
        return currentCitizenRef.getId();
    }


}
