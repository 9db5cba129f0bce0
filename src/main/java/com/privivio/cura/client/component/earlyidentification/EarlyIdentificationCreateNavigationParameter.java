/*
 * Navigation parameter that carries one early identification DTO to the screen being opened. The
 * DTO is stored exactly as given, so a null or shared instance passes through unchanged.
 */
package com.privivio.cura.client.component.earlyidentification;

import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class EarlyIdentificationCreateNavigationParameter implements NavigationParameter {

    private final EarlyIdentificationDTO earlyIdentificationDTO;

    public EarlyIdentificationCreateNavigationParameter(EarlyIdentificationDTO earlyIdentificationDTO) {
        this.earlyIdentificationDTO = earlyIdentificationDTO;
    }

    public EarlyIdentificationDTO getEarlyIdentificationDTO() {
        return earlyIdentificationDTO;
    }
}
