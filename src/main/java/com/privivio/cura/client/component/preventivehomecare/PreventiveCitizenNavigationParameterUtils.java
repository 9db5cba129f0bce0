/*
 * Builds the navigation parameter for opening preventive home care: with no declined-visits DTO it
 * builds a create parameter, otherwise it builds a parameter that carries the DTO. Either way it
 * records where navigation should go afterwards.
 */
package com.privivio.cura.client.component.preventivehomecare;

import com.privivio.cura.client.core.domain.citizendeclinedvisits.CitizenDeclinedPreventiveHomecareDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class PreventiveCitizenNavigationParameterUtils {

    public static NavigationParameter createPreventiveNavigationParameter(CitizenDeclinedPreventiveHomecareDTO citizenDeclinedPreventiveHomecareDTO, NavigationTarget target) {
        // setNavigateToAfter is applied to whichever parameter the conditional built, and its
        // result is returned.
        return (citizenDeclinedPreventiveHomecareDTO == null ? new CreateNavigationParameter() : new PreventiveHomeCareNavigationParam(citizenDeclinedPreventiveHomecareDTO)).setNavigateToAfter(target);
    }
}
