/*
 * Request listing profiles to lock with their lock types, plus a deprecated parallel list of just
 * the profile strings. It also holds an unlockedApiVersion string that is carried through
 * untouched.
 */
package com.privivio.cura.services.internalapi.functionalitydisabling;

import java.util.List;
import java.util.stream.Collectors;

public class ResourcesToLockJson {

    @Deprecated
    private List<String> profiles;
    private List<ProfileWithLock> resourcesToLock;
    private String unlockedApiVersion;

    public ResourcesToLockJson() {
    }

    public ResourcesToLockJson(List<ProfileWithLock> resourcesToLock, String unlockedApiVersion) {
        // Throws on a null list; the profile strings keep the order of resourcesToLock.
        this.profiles = resourcesToLock.stream().map(ProfileWithLock::getProfile).collect(Collectors.toList());
        this.resourcesToLock = resourcesToLock;
        this.unlockedApiVersion = unlockedApiVersion;
    }

    @Deprecated
    public List<String> getProfiles() {
        return profiles;
    }

    public List<ProfileWithLock> getResourcesToLock() {
        return resourcesToLock;
    }

    public void setResourcesToLock(List<ProfileWithLock> resourcesToLock) {
        // Runs before the assignment, so a null list throws and leaves both lists as they were.
        this.profiles = resourcesToLock.stream().map(ProfileWithLock::getProfile).collect(Collectors.toList());
        this.resourcesToLock = resourcesToLock;
    }

    public String getUnlockedApiVersion() {
        return unlockedApiVersion;
    }

    public void setUnlockedApiVersion(String unlockedApiVersion) {
        this.unlockedApiVersion = unlockedApiVersion;
    }
}
