/*
 * Carries what is needed to open a municipality letter in create mode: an optional communication
 * id, a flag for the general practitioner variant, and the target to navigate to afterwards.
 * Instances come only from the two static factories, because the constructor is private.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class MunicipalityLetterNavigationCreateParameter extends CreateNavigationParameter {
    private final IdDt communicationId;
    private final boolean isGeneralPractitionerMunicipalityLetter;

    /**
     * Regular variant: keeps the given communication id and sets the general practitioner flag to
     * false.
     */
    public static MunicipalityLetterNavigationCreateParameter createMunicipalityLetterParameter(final IdDt communicationId, final NavigationTarget target) {
        return new MunicipalityLetterNavigationCreateParameter(communicationId, false, target);
    }

    /**
     * General practitioner variant: no communication id is stored, so getCommunicationId returns
     * null for these instances.
     */
    public static MunicipalityLetterNavigationCreateParameter createMunicipalityLetterParameterForGP(final NavigationTarget target) {
        return new MunicipalityLetterNavigationCreateParameter(null, true, target);
    }

    private MunicipalityLetterNavigationCreateParameter(final IdDt communicationId, final boolean isGeneralPractitionerMunicipalityLetter, final NavigationTarget target) {
        this.communicationId = communicationId;
        this.isGeneralPractitionerMunicipalityLetter = isGeneralPractitionerMunicipalityLetter;
        // The target is handed to the superclass setter rather than kept in a field of this class.
        setNavigateToAfter(target);
    }

    public IdDt getCommunicationId() {
        return communicationId;
    }

    public boolean isGeneralPractitionerMunicipalityLetter() {
        return isGeneralPractitionerMunicipalityLetter;
    }

}
