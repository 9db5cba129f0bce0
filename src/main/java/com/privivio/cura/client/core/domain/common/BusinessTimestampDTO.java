/*
 * Records who changed something and when. Equality and hashing depend only on time, modifiedBy,
 * practitionerRole and loginOrganization.
 */
package com.privivio.cura.client.core.domain.common;

import java.io.Serializable;
import java.util.Date;

/** A DTO for {@link CuraBusinessTimestamp}. */
public class BusinessTimestampDTO implements Serializable {

  /** The timestamp. */
  public Date time;

  /** The modified by id. */
  public FHIRId modifiedBy;

  /** The role (id). */
  public String practitionerRole;

  /** The practitioner name. */
  public String practitionerName;

  /** The organization name. */
  public String organizationName;

  /** The login organization. */
  public FHIRId loginOrganization;

  /**
   * practitionerName and organizationName are left out of the comparison. Two timestamps that
   * differ only in those names are therefore equal, and hashCode uses the same four fields to stay
   * consistent with this.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    BusinessTimestampDTO that = (BusinessTimestampDTO) o;

    if (time != null ? !time.equals(that.time) : that.time != null) return false;
    if (modifiedBy != null ? !modifiedBy.equals(that.modifiedBy) : that.modifiedBy != null)
      return false;
    if (practitionerRole != null
        ? !practitionerRole.equals(that.practitionerRole)
        : that.practitionerRole != null) return false;
    return loginOrganization != null
        ? loginOrganization.equals(that.loginOrganization)
        : that.loginOrganization == null;
  }

  @Override
  public int hashCode() {
    // Combines the four field hashes with the multiply-by-31 scheme and counts a null field as 0.
    // For example, if all four fields are null, the result is 0.
    int result = time != null ? time.hashCode() : 0;
    result = 31 * result + (modifiedBy != null ? modifiedBy.hashCode() : 0);
    result = 31 * result + (practitionerRole != null ? practitionerRole.hashCode() : 0);
    result = 31 * result + (loginOrganization != null ? loginOrganization.hashCode() : 0);
    return result;
  }
}
