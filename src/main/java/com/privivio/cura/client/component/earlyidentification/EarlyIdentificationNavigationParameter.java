/*
 * Immutable navigation parameter carrying one early identification DTO. The history fragment
 * builds one of these to initialize the detail pane for the selected entry.
 */
package com.privivio.cura.client.component.earlyidentification;

import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class EarlyIdentificationNavigationParameter implements NavigationParameter {

    private final EarlyIdentificationDTO earlyIdentificationDTO;

    public EarlyIdentificationNavigationParameter(EarlyIdentificationDTO earlyIdentificationDTO) {
        this.earlyIdentificationDTO = earlyIdentificationDTO;
    }

    public EarlyIdentificationDTO getEarlyIdentificationDTO() {
        return earlyIdentificationDTO;
    }
}
