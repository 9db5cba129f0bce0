/*
 * Navigation parameter that carries a FHIR IdDt fixed at construction, plus an optional
 * navigate-to-after target set as a name or a NavigationTarget.
 */
package com.privivio.cura.client.core.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

public class EditNavigationParameter extends AbstractNavigationParameter {

    /**
     * Not checked for null; getId returns exactly the reference passed in.
     */
    private final IdDt id;

    public EditNavigationParameter(IdDt id){
        this.id = id;
    }

    public EditNavigationParameter(IdDt id, NavigationNameValue navigationNameValue){
        this.id = id;
        this.setNavigateToAfter(navigationNameValue);
    }

    public EditNavigationParameter(IdDt id, NavigationTarget navigationTarget){
        this.id = id;
        this.setNavigateToAfter(navigationTarget);
    }

    public IdDt getId() {
        return id;
    }
}
