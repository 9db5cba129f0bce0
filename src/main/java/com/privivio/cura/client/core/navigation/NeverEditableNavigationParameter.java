package com.privivio.cura.client.core.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

/**
 * Carries the id of the patient, encounter or incident to open. The constructors differ only in
 * whether a follow-up destination is recorded through the base class.
 */
public class NeverEditableNavigationParameter extends AbstractNavigationParameter {

    private final IdDt id;

    /**
     * Use this constructor to make the viewmodel of the view given in the navigationNameValue field.
     *
     * @param id                  The id of the patient, encounter or incident that the ViewModel references.
     */
    public NeverEditableNavigationParameter(IdDt id) {
            // The id is stored as given; null is not rejected here.
            this.id = id;
    }

    /**
     * Use this constructor to make the viewmodel of the view given in the navigationNameValue field.
     *
     * @param id                  The id of the patient, encounter or incident that the ViewModel references.
     * @param navigationNameValue The view (page) the viewmodel navigates to
     */
    public NeverEditableNavigationParameter(IdDt id, NavigationNameValue navigationNameValue) {
        this.id = id;
        // Records the page to continue to afterwards, using base-class state.
        setNavigateToAfter(navigationNameValue);
    }

    /**
     * Use this constructor to make the viewmodel of the view given in the navigationTarget field.
     *
     * @param id                  The id of the patient, encounter or incident that the ViewModel references.
     * @param navigationTarget The view (page) the viewmodel navigates to
     */
    public NeverEditableNavigationParameter(IdDt id, NavigationTarget navigationTarget) {
        this.id = id;
        // Same as the page-name form, but the target can also name a tab.
        setNavigateToAfter(navigationTarget);
    }

    public IdDt getId() {
        return id;
    }
}
