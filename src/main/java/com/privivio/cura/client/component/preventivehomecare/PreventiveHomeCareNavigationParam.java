/*
 * Carries the declined-visits DTO into the dialog when it is opened read-only. The view model
 * casts its read-only parameter to this type and reads the DTO back through
 * getDeclinedVisitsInformation.
 */
package com.privivio.cura.client.component.preventivehomecare;

import com.privivio.cura.client.core.domain.citizendeclinedvisits.CitizenDeclinedPreventiveHomecareDTO;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class PreventiveHomeCareNavigationParam extends ReadOnlyNavigationParameter {

    private CitizenDeclinedPreventiveHomecareDTO declinedVisitsDto;

    public PreventiveHomeCareNavigationParam(CitizenDeclinedPreventiveHomecareDTO declinedVisitsDto) {
        super(null);
        this.declinedVisitsDto = declinedVisitsDto;
    }

    public CitizenDeclinedPreventiveHomecareDTO getDeclinedVisitsInformation() {
        return declinedVisitsDto;
    }
}
