/*
 * Supplies the lookups RelevanceHierarchyFactory relies on. These read property codes from Cura
 * organization resources, classify an organization as provider, authority or care home, and
 * resolve partOf parent ids. Others index parents by id and children by parent id. Reading
 * properties requires each Organization to be a CuraOrganizationFHIR and throws otherwise, so
 * every classification carries that precondition. Organizations are keyed by the id part of their
 * id throughout, so entries with the same id part replace one another.
 */
package com.privivio.cura.services.shared.relevancehierarchy;

import ca.uhn.fhir.model.dstu2.resource.Organization;
import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelevanceHierarchyHelper {

    /**
     * Throws IllegalArgumentException for a non-Cura resource, through getPropertyList; the same
     * holds for isProvider below.
     */
    public static boolean isCareHome(Organization curaOrganization) {
        return isCareHome(getPropertyList(curaOrganization));
    }

    public static boolean isProvider(Organization curaOrganization) {
        return isProvider(getPropertyList(curaOrganization));
    }

    /**
     * Getting the 1st care-home provider among the input Organizations
     */
    static Organization getCareHomeParent(Organization org, Collection<Organization> parentOrgs) {
        Organization careHomeParent = null;
        // The copy keeps the caller's collection unchanged when the organization is appended, and
        // it places the organization last, after all parents.
        Collection<Organization> list = new ArrayList<>(parentOrgs);

        // Include login organization parent
        list.add(org);

        for (Organization parentOrg : list) {
            Set<String> propertyList = getPropertyList(parentOrg);
            // A care-home code without the provider code does not qualify.
            if (RelevanceHierarchyHelper.isProvider(propertyList)) {
                if (RelevanceHierarchyHelper.isCareHome(propertyList)) {
                    careHomeParent = parentOrg;
                    break;
                }
            }
        }
        return careHomeParent;
    }

    /**
     * Unwraps each Cura wrapper to its FHIR resource, keeping the input order.
     */
    static Collection<Organization> convertToBaseOrganizations(Collection<CuraOrganization> curaOrganizations) {
        List<Organization> result = new ArrayList<>(curaOrganizations.size());
        for (CuraOrganization curaOrganization : curaOrganizations) {
            result.add(curaOrganization.getFhirResource());
        }
        return result;
    }

    /**
     * Every input must be a CuraOrganizationFHIR, or the cast throws ClassCastException.
     */
    static List<CuraOrganization> getCuraOrganizations(Collection<Organization> curaOrganizations) {
        List<CuraOrganization> result = new ArrayList<CuraOrganization>(curaOrganizations.size());
        for (Organization curaOrganization : curaOrganizations) {
            result.add(new CuraOrganization((CuraOrganizationFHIR) curaOrganization));
        }
        return result;
    }

    private static boolean isCareHome(Collection<String> organizationProperties) {
        return organizationProperties.contains(OrganizationPropertyValueSet.CARE_HOME.getCode());
    }

    /**
     * The activity code is what marks an organization as a provider.
     */
    static boolean isProvider(Collection<String> organizationProperties) {
        return organizationProperties.contains(OrganizationPropertyValueSet.ACTIVITY.getCode());
    }

    static boolean isAuthority(Collection<String> organizationProperties) {
        return organizationProperties.contains(OrganizationPropertyValueSet.AUTHORITY.getCode());
    }

    /**
     * On an id clash, later puts win: a child with the same id part as a parent or as the
     * organization replaces that entry.
     */
    static Map<String, Set<String>> createPropertyMap(Organization organization, Collection<Organization> parents, Collection<Organization> children) {
        Map<String, Set<String>> result = new HashMap<>();
        result.put(organization.getId().getIdPart(), getPropertyList(organization));
        for (Organization parent : parents) {
            result.put(parent.getId().getIdPart(), getPropertyList(parent));
        }
        for (Organization child : children) {
            result.put(child.getId().getIdPart(), getPropertyList(child));
        }
        return result;
    }

    static Map<String, Organization> createParentMap(Collection<Organization> parents) {
        Map<String, Organization> parentMap = new HashMap<>();
        for (Organization organization : parents) {
            parentMap.put(organization.getId().getIdPart(), organization);
        }
        return parentMap;
    }

    /**
     * Gives the id part of the partOf reference, or null when partOf is empty. Cura resources are
     * read through their own _getPartOf accessor instead of the base getPartOf.
     */
    static String getParentId(Organization organization) {
        if (organization instanceof CuraOrganizationFHIR) {
            CuraOrganizationFHIR curaOrganization = (CuraOrganizationFHIR) organization;
            if (curaOrganization._getPartOf().isEmpty()) {
                return null;
            } else {
                return curaOrganization._getPartOf().getReference().getIdPart();
            }
        } else {
            if (organization.getPartOf().isEmpty()) {
                return null;
            } else {
                return organization.getPartOf().getReference().getIdPart();
            }

        }
    }

    /**
     * True when there is no partOf id or when the parent lies outside the supplied parents; this
     * is where the upward walks stop.
     */
    static boolean hasNoParent(String partOfId, Map<String, Organization> parentMap) {
        return partOfId == null || !parentMap.containsKey(partOfId);
    }

    /**
     * Also returns null when the parent id is not in parentMap, because the map lookup finds
     * nothing.
     */
    static Organization getParent(Organization organization, Map<String, Organization> parentMap) {
        String parentId = getParentId(organization);
        if (parentId != null) {
            return parentMap.get(parentId);
        }
        return null;
    }

    /**
     * Collects the property codes of the given CURA organization.
     *
     * @throws IllegalArgumentException if the organization is not a CURA resource
     */
    private static Set<String> getPropertyList(Organization baseOrganization) {
        Set<String> propertyList = new HashSet<>();
        if (baseOrganization instanceof CuraOrganizationFHIR == false) {
            throw new IllegalArgumentException("CURA resource is expected, but was: " + baseOrganization.getClass().getSimpleName());
        }
        CuraOrganizationFHIR curaOrganization = (CuraOrganizationFHIR) baseOrganization;
        for (BoundCodeDt<OrganizationPropertyValueSet> property : curaOrganization._getProperty()) {
            // Null or empty entries are skipped, so an organization without codes yields an empty
            // set and counts as unclassified.
            if (property != null && !property.isEmpty()) {
                propertyList.add(property.getValueAsEnum().getCode());
            }
        }
        return propertyList;
    }

    /**
     * Maps parent ids to their child organizations for quick lookup.
     */
    static class RelevanceChildMap {

        /**
         * Keys are parent id parts; each value holds that parent's direct children from the
         * fetched collection.
         */
        final Map<String, Set<Organization>> parentChildMap = new HashMap<>();

        RelevanceChildMap(Collection<Organization> childOrganizations) {
            for (Organization child : childOrganizations) {
                put(child);
            }
        }

        /**
         * A child without partOf is left out of the index, so no walk reaches it.
         */
        void put(Organization childOrganization) {
            String parentId = getParentId(childOrganization);
            if (parentId != null) {
                Set<Organization> organizations = parentChildMap.get(parentId);
                if (organizations == null) {
                    organizations = new HashSet<>();
                    parentChildMap.put(parentId, organizations);
                }
                organizations.add(childOrganization);
            }
        }

        /**
         * Never returns null: a missing key gets a new empty set that is also stored, so each
         * lookup for a leaf adds an empty entry to the map.
         */
        Set<Organization> get(String partOd) {
            Set<Organization> organizations = parentChildMap.get(partOd);
            if (organizations == null) {
                organizations = new HashSet<>();
                parentChildMap.put(partOd, organizations);
            }
            return organizations;
        }

    }
}
