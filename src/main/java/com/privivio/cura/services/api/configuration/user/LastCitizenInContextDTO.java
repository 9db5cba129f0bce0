/*
 * Records a citizen recently opened in context, with id, identification, names and access time, as
 * a serializable bean with public fields and accessors. Identity rests on citizenId alone, while
 * natural order rests on accessedDate. A list can therefore be sorted by access time, while sets
 * and lookups match entries by citizen.
 */
package com.privivio.cura.services.api.configuration.user;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class LastCitizenInContextDTO implements Serializable, Comparable<LastCitizenInContextDTO> {
    public String citizenId;
    public String identification;
    public String givenName;
    public String familyName;
    public Date accessedDate;

    public LastCitizenInContextDTO() {
    }

    public LastCitizenInContextDTO(String citizenId, String identification, String givenName, String familyName, Date accessedDate) {
        this.citizenId = citizenId;
        this.identification = identification;
        this.givenName = givenName;
        this.familyName = familyName;
        this.accessedDate = accessedDate;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public void setCitizenId(String citizenId) {
        this.citizenId = citizenId;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public Date getAccessedDate() {
        return accessedDate;
    }

    public void setAccessedDate(Date accessedDate) {
        this.accessedDate = accessedDate;
    }

    @Override
    public String toString() {
        return "LastCitizensInContextConfiguration{" +
            "citizenId='" + citizenId + '\'' +
            ", identification='" + identification + '\'' +
            ", givenName='" + givenName + '\'' +
            ", familyName='" + familyName + '\'' +
            ", accessedDate=" + accessedDate +
            '}';
    }

    /**
     * Compares only citizenId, so two records for the same citizen with different names or access
     * dates count as equal; this object's citizenId must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LastCitizenInContextDTO that = (LastCitizenInContextDTO) o;

        return citizenId.equals(that.citizenId);
    }

    /**
     * Hashes citizenId alone to stay consistent with equals, so a HashSet keeps one record per
     * citizen.
     */
    @Override
    public int hashCode() {
        return Objects.hash(citizenId);
    }

    /**
     * Orders ascending by accessedDate: an earlier access returns a negative value and sorts
     * first. Both dates must be non-null. Two different citizens with the same date compare as 0
     * though they are unequal, so a TreeSet would keep only one of them.
     */
    @Override
    public int compareTo(LastCitizenInContextDTO o) {
        return this.accessedDate.compareTo(o.accessedDate);
    }
}
