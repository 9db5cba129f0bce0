/*
 * Immutable result that pairs a follow-up roles configuration with a flag telling the caller
 * whether to show a shielding warning.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.core.domain.organization.FollowUpRolesConfigurationDTO;

public class FollowUpOrganizationChangedResult {
    private final FollowUpRolesConfigurationDTO configuration;
    private final boolean shouldDisplayShieldingWarning;

    /**
     * The flag comes first in the parameters but second in the fields. Neither argument is
     * checked, so a null configuration is stored and returned as is.
     */
    public FollowUpOrganizationChangedResult(boolean shouldDisplayShieldingWarning, FollowUpRolesConfigurationDTO configuration) {
        this.configuration = configuration;
        this.shouldDisplayShieldingWarning = shouldDisplayShieldingWarning;
    }

    public FollowUpRolesConfigurationDTO getConfiguration() {
        return configuration;
    }

    public boolean getShouldDisplayShieldingWarning() {
        return shouldDisplayShieldingWarning;
    }
}
