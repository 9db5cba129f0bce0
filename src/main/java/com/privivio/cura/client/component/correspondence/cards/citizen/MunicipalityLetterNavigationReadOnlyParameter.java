/*
 * Carries the resource id and navigation target for showing an existing municipality letter
 * read-only. It also holds the incoming communication id and the general practitioner flag, both
 * set once in the constructor and only read afterwards.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class MunicipalityLetterNavigationReadOnlyParameter extends ReadOnlyNavigationParameter {

    private boolean isGeneralPractitionerMunicipalityLetter;
    private IdDt incomingCommunicationId;

    public MunicipalityLetterNavigationReadOnlyParameter(final IdDt resourceId, final IdDt incomingCommunicationId, final boolean isGeneralPractitionerMunicipalityLetter, final NavigationTarget target) {
        // The resource id and target belong to the superclass; only the two extra values are
        // stored here, null id included.
        super(resourceId, target);
        this.isGeneralPractitionerMunicipalityLetter = isGeneralPractitionerMunicipalityLetter;
        this.incomingCommunicationId = incomingCommunicationId;
    }

    public boolean isGeneralPractitionerMunicipalityLetter() {
        return isGeneralPractitionerMunicipalityLetter;
    }

    public IdDt getIncomingCommunicationId() {
        return incomingCommunicationId;
    }
}
