/*
 * Holds a time with the user, role, practitioner id, login organization, user type and timestamp
 * type attached. Equality compares every field, while ordering uses time alone.
 */
package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.client.core.service.fhir.model.timestamp.UserType;

import java.io.Serializable;
import java.util.Date;

public class TimestampDTO implements Serializable,
        Comparable<TimestampDTO> {


    /**
     * The only field compareTo reads.
     */
    public Date time;

    public String modifiedBy;

    public UserType userType;

    public String practitionerRole;

    public String practitionerId;

    public String loginOrganization;

    public boolean isModifiedByActive;

    public ClientTimestampType timestampType;

    public TimestampDTO() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimestampDTO that = (TimestampDTO) o;

        // Strings and the date are compared null-safely with equals, and the two enums by
        // identity.
        if (isModifiedByActive != that.isModifiedByActive) return false;
        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        if (modifiedBy != null ? !modifiedBy.equals(that.modifiedBy) : that.modifiedBy != null) return false;
        if (userType != that.userType) return false;
        if (practitionerRole != null ? !practitionerRole.equals(that.practitionerRole) : that.practitionerRole != null)
            return false;
        if (practitionerId != null ? !practitionerId.equals(that.practitionerId) : that.practitionerId != null)
            return false;
        if (loginOrganization != null ? !loginOrganization.equals(that.loginOrganization) : that.loginOrganization != null)
            return false;
        return timestampType == that.timestampType;

    }

    @Override
    public int hashCode() {
        // practitionerId is not hashed; every hashed field is also compared in equals, so equal
        // objects still share a hash code.
        int result = (time != null ? time.hashCode() : 0);
        result = 31 * result + (modifiedBy != null ? modifiedBy.hashCode() : 0);
        result = 31 * result + (userType != null ? userType.hashCode() : 0);
        result = 31 * result + (practitionerRole != null ? practitionerRole.hashCode() : 0);
        result = 31 * result + (loginOrganization != null ? loginOrganization.hashCode() : 0);
        result = 31 * result + (isModifiedByActive ? 1 : 0);
        result = 31 * result + (timestampType != null ? timestampType.hashCode() : 0);
        return result;
    }

    /**
     * This compare ignores everything but time...
     */
    @Override
    public int compareTo(TimestampDTO o) {
        // Both times must be non-null; two entries at the same instant compare as 0 even when
        // equals is false.
        return time.compareTo(o.time);
    }
}
