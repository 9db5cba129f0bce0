package com.privivio.cura.services.shared.fhir;

import ca.uhn.fhir.context.FhirVersionEnum;

import com.privivio.cura.services.shared.util.ProfileHelper;

import java.util.Objects;

import org.hl7.fhir.instance.model.api.IBaseResource;

/**
 * Helper class containing the fhir version enum and the main profile uri of a resource. Equals and
 * hashcode only compare the fhir version and main profile uri - they don't care about profiles on the
 * underlying resources (for example contained resources). So if you want to compare profile version of
 * two instances use getFhirVersion() and getMainProfile()
 */
public class ResourceProfile {

    private final FhirVersionEnum fhirVersionEnum;
    private final String mainProfile;

    public ResourceProfile(FhirVersionEnum fhirVersionEnum, String mainProfile) {
        this.fhirVersionEnum = fhirVersionEnum;
        this.mainProfile = mainProfile;
    }

    /**
     * The resource must not be null. Only its structure version and main profile are kept.
     */
    public static ResourceProfile fromResource(IBaseResource resource) {
        return new ResourceProfile(resource.getStructureFhirVersionEnum(), ProfileHelper.getMainProfile(resource));
    }

    public FhirVersionEnum getFhirVersion() {
        return fhirVersionEnum;
    }

    public String getMainProfile() {
        return mainProfile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResourceProfile that = (ResourceProfile) o;
        // Enum identity is used for the version, and a null profile equals only a null profile.
        return fhirVersionEnum == that.fhirVersionEnum && Objects.equals(mainProfile, that.mainProfile);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal instances always share a hash code.
        return Objects.hash(fhirVersionEnum, mainProfile);
    }
}
