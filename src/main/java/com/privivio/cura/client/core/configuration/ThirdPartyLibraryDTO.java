/*
 * Immutable record of one third-party library, holding its name, license, developers and version;
 * all four are set once in the constructor and read through plain getters.
 */
package com.privivio.cura.client.core.configuration;

public class ThirdPartyLibraryDTO {

    private final String name;
    private final String license;
    private final String developers;
    private final String version;

    /**
     * No checks are made, and each argument is stored exactly as passed, nulls included.
     */
    public ThirdPartyLibraryDTO(String name, String license, String developers, String version) {
        this.name = name;
        this.license = license;
        this.developers = developers;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getLicense() {
        return license;
    }

    public String getDevelopers() {
        return developers;
    }

    public String getVersion() {
        return version;
    }

}
