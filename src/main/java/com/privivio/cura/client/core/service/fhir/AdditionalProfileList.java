package com.privivio.cura.client.core.service.fhir;

import java.util.ArrayList;
import java.util.List;

/**
 * Profiles, without version, that a search also accepts besides the searched type's own profile.
 */
public class AdditionalProfileList {

    private final List<String> versionLessProfiles = new ArrayList<>();

    /**
     * Duplicates are ignored and insertion order is kept. The getter returns this same list, so
     * changes made through it bypass this check.
     */
    public void addVersionLessProfile(String profile) {
        if (!versionLessProfiles.contains(profile)) {
            versionLessProfiles.add(profile);
        }
    }

    public List<String> getVersionLessProfiles() {
        return versionLessProfiles;
    }

    public boolean isEmpty() {
        return versionLessProfiles.isEmpty();
    }
}
