/*
 * Defines the single SMDB identifier system, whose URI string getSystem returns.
 */
package com.privivio.cura.services.shared.integration.smdb;

public enum SmdbIdentifierSystem {
    SMDB("https://smdb.dst.dk/SMDB/");

    private String system;

    SmdbIdentifierSystem(String system) {
        this.system = system;
    }

    public String getSystem() {
        return system;
    }
}
