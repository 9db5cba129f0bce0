/*
 * Immutable description of a medication package: its number, size, size text and catalogue
 * version. equals, hashCode and toString each use all four fields. This makes two instances with
 * the same values interchangeable as map keys or set members.
 */
package com.privivio.cura.client.core.domain.prescription;

import com.privivio.cura.client.core.service.fhir.medication.dto.FMKSourceAndValidityDTO;

import java.io.Serializable;
import java.util.Objects;

public class PackageDTO implements Serializable {
    private final String packageNumber;
    private final String packageSize;
    private final String packageSizeText;
    private final FMKSourceAndValidityDTO catalogueVersion;

    public PackageDTO(String packageNumber, String packageSize, String packageSizeText, FMKSourceAndValidityDTO catalogueVersion) {
        this.packageNumber = packageNumber;
        this.packageSize = packageSize;
        this.packageSizeText = packageSizeText;
        this.catalogueVersion = catalogueVersion;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public String getPackageSizeText() {
        return this.packageSizeText;
    }

    public FMKSourceAndValidityDTO getCatalogueVersion() {
        return catalogueVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes means an instance of a subclass is never equal to a plain PackageDTO.
        // Fields are compared with Objects.equals, so two nulls count as equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PackageDTO dto = (PackageDTO) o;
        return Objects.equals(packageNumber, dto.packageNumber) &&
                Objects.equals(packageSize, dto.packageSize) &&
                Objects.equals(packageSizeText, dto.packageSizeText) &&
                Objects.equals(catalogueVersion, dto.catalogueVersion);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal packages always hash alike.
        return Objects.hash(packageNumber, packageSize, packageSizeText, catalogueVersion);
    }

    @Override
    public String toString() {
        // The catalogue version is printed through its own toString, wrapped in quotes like the
        // string fields.
        return "PackageDTO{" +
                "packageNumber='" + packageNumber + '\'' +
                ", packageSize='" + packageSize + '\'' +
                ", packageSizeText='" + packageSizeText + '\'' +
                ", catalogueVersion='" + catalogueVersion + '\'' +
                '}';
    }
}
