package com.privivio.cura.client.core.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

/**
 * Same shape as NeverEditableNavigationParameter: an id plus an optional follow-up destination. It
 * is a separate type, so receivers can tell the two modes apart by class.
 */
public class ReadOnlyNavigationParameter extends AbstractNavigationParameter {

	private final IdDt id;

	/**
	 * Use this constructor to make the viewmodel of the view given in the navigationNameValue field.
	 *
	 * @param id                  The id of the patient, encounter or incident that the ViewModel references.
	 */
    public ReadOnlyNavigationParameter(IdDt id) {
        // The id is stored as given; null is not rejected here.
        this.id = id;
    }

    /**
     * Use this constructor to make the viewmodel of the view given in the navigationNameValue field.
     *
     * @param id                  The id of the patient, encounter or incident that the ViewModel references.
     * @param navigationNameValue The view (page) the viewmodel navigates to
     */
    public ReadOnlyNavigationParameter(IdDt id, NavigationNameValue navigationNameValue) {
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
    public ReadOnlyNavigationParameter(IdDt id, NavigationTarget navigationTarget) {
        this.id = id;
        // The target form allows a tab on the follow-up page as well.
        setNavigateToAfter(navigationTarget);
    }

    public IdDt getId() {
        return id;
    }
}
