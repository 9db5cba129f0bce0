package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.organization.OrganizationUtilHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.NoSuchElementException;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility methods for organizations is gathered in this class
 */
public class OrganizationUtil {

    /**
     * @param o Organization
     * @return organization.name (id part), or "null" if the organization is null
     */
    public static String getNameAndIdPart(CuraOrganization o) {
        // Still throws if a non-null organization has a null id.
        return o == null ? "null" : o.getName() + " (" + o.getId().getIdPart() + ")";
    }

    /**
     * Convenience method when you have a resolved reference
     * 
     * @param ref Reference to dereference
     * @return The referenced resource or null if the reference is empty
     */
    public static CuraOrganization dereference(Reference<CuraOrganization> ref) {
        // An empty reference is a normal "no organization" case and returns null rather than
        // throwing.
        if (FHIRResourceHelper.isEmptyReference(ref))
            return null;

        CuraOrganization resource = (CuraOrganization) ref.getResource();
        if (resource == null) {
            // A non-empty reference whose resource was not resolved is treated as an error.
            throw new NoSuchElementException("Unresolvable reference: " + ref.getId().getIdPart());
        }
        return resource;
    }

    /**
     * Get the parent of the given organization, if it has any.
     * 
     * @param org
     *            The child organization
     * 
     * @throws IllegalStateException
     *             If we have the parent id but cannot dereference it.
     * 
     * @return The parent or null if the argument had no parent reference
     */
    public static CuraOrganization getParent(CuraOrganization org) {
        Reference<CuraOrganization> partOf = org.getPartOf();
        // With no parent reference this returns null; a reference that cannot be resolved throws
        // instead.
        if (FHIRResourceHelper.isEmptyReference(partOf))
            return null;
        else {
            try {
                return dereference(partOf);
            }
            catch (NoSuchElementException e) {
                // Rewraps the exception so the message names the child organization and keeps the
                // original cause.
                throw new IllegalStateException("Could not dereference parent organization of " + getNameAndIdPart(org), e);
            }
        }
    }

    /**
     * Tests whether the organization held by the reference is visible.
     * 
     * @param orgWithResourceResolved The reference holding the organization to test.
     * @return
     */
    public static boolean isVisible(Reference<CuraOrganization> orgWithResourceResolved) {
        return !isHidden(orgWithResourceResolved);
    }

    /**
     * Tests whether the organization held by the reference is hidden.
     * 
     * @param orgWithResourceResolved The reference holding the organization to test.
     * @return
     */
    public static boolean isHidden(Reference<CuraOrganization> orgWithResourceResolved) {
        // Works only if the reference's resource has already been resolved.
        return isHidden(orgWithResourceResolved.getResource(CuraOrganization.class));
    }

    public static boolean isVisible(CuraOrganization org) {
        return OrganizationUtilHelper.isVisible(org);
    }

    public static boolean isHidden(CuraOrganization org) {
        return OrganizationUtilHelper.isHidden(org);
    }

    public static boolean isSensitive(CuraOrganization org) {
        return OrganizationUtilHelper.isSensitive(org);
    }

    /**
     * Organization helper, return organization name trimmed with whitespace runs collapsed to single spaces
     * 
     * @param organization
     * @return
     */
    public static String getName(CuraOrganization organization) {
        // Example: "  Ward   A " becomes "Ward A". A null name throws NullPointerException.
        return organization.getName().trim().replaceAll("\\s+", " ");
    }

    public static String getNameExternal(CuraExternalOrganization organization) {
        return organization.getName().trim().replaceAll("\\s+", " ");
    }

    /**
     * Organization helper, return organization name and parent organization name in the format:
     * <code><organization.getName()> (<parent.getName()>)</code>
     * 
     * @param organization
     * @return
     */
    public static String getNameWithParent(CuraOrganization organization) {
        // Only this method accepts null and returns an empty string for it; the other name helpers
        // throw.
        if (organization == null) {
            return "";
        }

        String name = getName(organization);
        // Throws IllegalStateException if the parent is referenced but cannot be resolved.
        CuraOrganization parent = getParent(organization);

        if (parent == null) {
            return name;
        }

        // The parent name is not trimmed on its own. Only runs are collapsed, so "Ward A" with
        // parent "  North " gives "Ward A ( North )".
        return (name + " (" + parent.getName() + ")").trim().replaceAll("\\s+", " ");
    }

    /**
     * Unlike getParent, this never throws for an unresolved parent. It falls back to the
     * reference's display text, and then to an empty string.
     */
    public static String getParentNameIfIncluded(CuraOrganization organization) {
        if (FHIRResourceHelper.isEmptyReference(organization.getPartOf())) {
            return "";
        }

        // Tries the resolved resource first, then the display text.
        CuraOrganization partOf = (CuraOrganization) organization.getPartOf().getResource(CuraOrganization.class);
        if (partOf != null) {
            return partOf.getName().trim().replaceAll("\\s+", " ");
        }

        if (doesReferenceContainName(organization.getPartOf())) {
            return organization.getPartOf().getDisplay().trim().replaceAll("\\s+", " ");
        }

        return "";
    }

    /**
     * Organization helper, return organization name and parent organization name in the format:
     * <code><organization.getName()> (<parent.getName()>)</code>. Parent
     * part of reference is included if resolved or display contains a value.
     * 
     * @param organization
     * @return
     */
    public static String getNameWithParentIfIncluded(CuraOrganization organization) {
        // The organization must be non-null; there is no null guard as in getNameWithParent.
        String name = getName(organization);

        if (FHIRResourceHelper.isEmptyReference(organization.getPartOf())) {
            return name;
        }

        CuraOrganization partOf = (CuraOrganization) organization.getPartOf().getResource(CuraOrganization.class);
        if (partOf != null) {
            return (name + " (" + partOf.getName() + ")").trim().replaceAll("\\s+", " ");
        }

        if (doesReferenceContainName(organization.getPartOf())) {
            return (name + " (" + organization.getPartOf().getDisplay() + ")").trim().replaceAll("\\s+", " ");
        }

        return name;
    }

    private static boolean doesReferenceContainName(Reference<CuraOrganization> reference) {
        // Blank or whitespace-only display text counts as having no name.
        return StringUtils.isNotBlank(reference.getDisplay());
    }
}
