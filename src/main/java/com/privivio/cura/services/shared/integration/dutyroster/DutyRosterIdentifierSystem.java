/*
 * Names the single identifier system used for external duty roster organization ids and exposes
 * its URI string through getSystem.
 */
package com.privivio.cura.services.shared.integration.dutyroster;

public enum DutyRosterIdentifierSystem {
    EXTERNAL_DUTY_ROSTER_ORGANIZATION_ID("https://care.vendor.example/external-duty-roster-organization-id");

    private String system;

    DutyRosterIdentifierSystem(String system) {
        this.system = system;
    }

    public String getSystem() {
        return system;
    }
}
