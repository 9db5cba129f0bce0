/*
 * Serializable pair of a profile string and a LockType, with value equality and a helper that
 * pulls the profile strings out of a collection of pairs.
 */
package com.privivio.cura.services.internalapi.functionalitydisabling;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ProfileWithLock implements Serializable {

    private String profile;
    private LockType lockType;

    public ProfileWithLock() {
    }

    public ProfileWithLock(String profile, LockType lockType) {
        this.profile = profile;
        this.lockType = lockType;
    }
    
    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public LockType getLockType() {
        return lockType;
    }

    public void setLockType(LockType lockType) {
        this.lockType = lockType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match, so a subclass instance never equals a plain
        // ProfileWithLock.
        if (getClass() != o.getClass()) return false;
        ProfileWithLock lock = (ProfileWithLock) o;
        return Objects.equals(profile, lock.profile) && Objects.equals(lockType, lock.lockType);
    }
    
    @Override
    public int hashCode() {
        // Hashes the profile only. Equal pairs share a profile, so this fits equals, while p1
        // READ_WRITE and p1 WRITE hash alike yet stay unequal.
        return Objects.hash(profile);
    }
    
    public static List<String> getProfiles(Collection<ProfileWithLock> profileWithLocks) {
        // Follows the collection's iteration order and keeps duplicate profiles.
        return profileWithLocks.stream().map(ProfileWithLock::getProfile).collect(Collectors.toList());
    }

}
