/*
 * Serializable list of locked profiles kept in two aligned forms: full ProfileWithLock entries and
 * a deprecated list of their profile strings. The list constructor and the setter derive both
 * together, in the same order.
 */
package com.privivio.cura.services.internalapi.functionalitydisabling;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

public class LockedResourcesJson implements Serializable {
    @Deprecated
    private List<String> lockedResourceList;
    private List<ProfileWithLock> lockedResources;

    public LockedResourcesJson() {
    }

    public LockedResourcesJson(List<ProfileWithLock> lockedResources) {
        this.lockedResourceList = lockedResources.stream().map(ProfileWithLock::getProfile).collect(Collectors.toList());
        this.lockedResources = lockedResources;
    }

    @Deprecated
    public List<String> getLockedResourceList() {
        return lockedResourceList;
    }

    public List<ProfileWithLock> getLockedResources() {
        return lockedResources;
    }

    public void setLockedResources(List<ProfileWithLock> lockedResources) {
        // Derived first, so a null list throws before either field changes.
        this.lockedResourceList = lockedResources.stream().map(ProfileWithLock::getProfile).collect(Collectors.toList());
        this.lockedResources = lockedResources;
    }

    @Override
    public String toString() {
        // Needs lockedResources set; a WRITE lock on profile p1 prints
        // LockedResources{lockedResourceList=[p1 WRITE]}.
        return "LockedResources{" + "lockedResourceList=" + lockedResources.stream().map(lock -> lock.getProfile() + " " + lock.getLockType().name()).collect(Collectors.toList()) + '}';
    }
}
