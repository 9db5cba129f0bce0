/*
 * Carries the five address fields that identify a street segment: area code, quarter display text,
 * postal code, address line and street code. Equality and hashing compare all five fields with
 * null-tolerant Guava helpers, so instances can serve as map keys or set members.
 */
package com.privivio.cura.services.shared.integration.streetsegment;

import com.google.common.base.Objects;

public class StreetSegmentIdentifierDTO {
    public String partOfMunicipalityCode;
    public String quarterDisplay;
    public String postalCode;
    public String addressLine;
    public String addressStreetCode;

    public StreetSegmentIdentifierDTO() {
    }

    public StreetSegmentIdentifierDTO(String partOfMunicipalityCode, String quarterDisplay, String postalCode, String addressLine, String addressStreetCode) {
        this.partOfMunicipalityCode = partOfMunicipalityCode;
        this.quarterDisplay = quarterDisplay;
        this.postalCode = postalCode;
        this.addressLine = addressLine;
        this.addressStreetCode = addressStreetCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StreetSegmentIdentifierDTO)) return false;
        StreetSegmentIdentifierDTO that = (StreetSegmentIdentifierDTO) o;
        return Objects.equal(partOfMunicipalityCode, that.partOfMunicipalityCode) &&
                Objects.equal(quarterDisplay, that.quarterDisplay) &&
                Objects.equal(postalCode, that.postalCode) &&
                Objects.equal(addressLine, that.addressLine) &&
                Objects.equal(addressStreetCode, that.addressStreetCode);
    }

    /**
     * This hashes exactly the fields that equals compares, so equal instances get equal hash
     * codes. Because the fields are public and mutable, changing one after the object is placed in
     * a hash-based collection makes it unfindable there.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(partOfMunicipalityCode, quarterDisplay, postalCode, addressLine, addressStreetCode);
    }
}
