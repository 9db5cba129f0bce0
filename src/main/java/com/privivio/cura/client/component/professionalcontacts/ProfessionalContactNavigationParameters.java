/*
 * Carries what navigation needs to open a professional contact for editing or for read-only
 * viewing: an IdDt resource id plus a contact element id. Both nested classes set their
 * after-navigation target to the BasicInfoPageViewModel page under CITIZEN_CONTEXT.
 */
package com.privivio.cura.client.component.professionalcontacts;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class ProfessionalContactNavigationParameters {
    public static final class ProfessionalContactEditNavigationParameter extends EditNavigationParameter {
        private final String contactElementId;

        /**
         * The id goes to EditNavigationParameter, and each edit parameter starts with
         * BasicInfoPageViewModel under CITIZEN_CONTEXT as its after-navigation target.
         */
        public ProfessionalContactEditNavigationParameter(IdDt id, String contactElementId) {
            super(id);
            this.contactElementId = contactElementId;
            setNavigateToAfter(
                new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class)
            );
        }

        public String getContactElementId() {
            return contactElementId;
        }
    }

    public static final class ProfessionalContactReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {
        private final String contactElementId;

        /**
         * Mirrors the edit variant but extends ReadOnlyNavigationParameter; contactElementId is
         * stored as given, with no null check.
         */
        public ProfessionalContactReadOnlyNavigationParameter(IdDt id, String contactElementId) {
            super(id);
            this.contactElementId = contactElementId;
            setNavigateToAfter(
                new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class)
            );
        }

        public String getContactElementId() {
            return contactElementId;
        }
    }
}
