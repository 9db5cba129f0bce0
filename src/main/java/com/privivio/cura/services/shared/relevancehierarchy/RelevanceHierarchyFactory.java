/*
 * Computes the organizations a practitioner may act under, starting from one organization, its
 * ancestors and fetched children, then keeps only those listed as the practitioner's login
 * organizations. If the organization or any parent is a care-home provider, the candidates are the
 * organization, that care home and the care home's fetched children. Otherwise the candidates
 * follow the organization's nearest provider or authority classification up the parents and down
 * the children, never crossing into the other kind. The overload for Cura wrappers unwraps its
 * inputs to FHIR Organizations, runs the FHIR version and wraps the result again. Candidates are
 * keyed by id part, so duplicates collapse to one entry.
 */
package com.privivio.cura.services.shared.relevancehierarchy;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Organization;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Given a parent and the parent's child organisations, creates a possibility
 * for a practitioner working under the remaining organisations - the
 * possibility for a practitioner includes all parents and its parents and the
 * childrens children all the way down until no children and not already listed
 * are included.
 */
public class RelevanceHierarchyFactory {

    /**
     * Creates a new list of {@link Organization}'s bases on the assumption
     * that: The input is correct.
     */
    public static Collection<Organization> createRelevantOrganizationHierarchy(CuraPractitionerFHIR practitioner,
            Organization organization, Collection<Organization> parents,
            ChildOrganizationFetcher careHomeOrgFetcher, ChildOrganizationFetcher childOrgFetcher) {
        // Parents are checked first, then the organization itself; the first one marked both
        // provider and care home wins. For example, parents [A (authority), B (provider, care
        // home)] yield B.
        Organization careHomeParent = RelevanceHierarchyHelper.getCareHomeParent(organization, parents);
        if (careHomeParent != null) {
            // Children are fetched for the care home, not for the starting organization.
            Collection<Organization> childOrganizations = careHomeOrgFetcher.getChildOrganizations(careHomeParent.getId());
            return filterByLoginOrganizations(getPossiblyRelevantCareHomeOrganizations(organization, careHomeParent, childOrganizations), practitioner);
        } else {
            // Only this call supplies children. The downward walks find deeper descendants only if
            // the fetcher returns them as well, because they match children to parents by partOf
            // id.
            Collection<Organization> childOrganizations = childOrgFetcher.getChildOrganizations(organization.getId());
            return filterByLoginOrganizations(getPossiblyRelevantOrganizations(organization, parents, childOrganizations), practitioner);
        }
    }

    /**
     * Each fetcher is wrapped so its results are unwrapped too. The final rewrap casts every
     * returned Organization to CuraOrganizationFHIR.
     */
    public static List<CuraOrganization> createRelevantOrganizationHierarchy(CuraPractitioner practitioner, CuraOrganization organization, Collection<CuraOrganization> parents, final ChildCuraOrganizationFetcher careHomeOrgFetcher,
            final ChildCuraOrganizationFetcher childOrgFetcher) {
        Collection<Organization> relevantOrganizationHierarchy = createRelevantOrganizationHierarchy(practitioner.getFhirResource(), organization.getFhirResource(), RelevanceHierarchyHelper.convertToBaseOrganizations(parents), new ChildOrganizationFetcher() {

            @Override
            public Collection<Organization> getChildOrganizations(IdDt parentId) {
                return RelevanceHierarchyHelper.convertToBaseOrganizations(careHomeOrgFetcher.getChildOrganizations(parentId));
            }
        }, new ChildOrganizationFetcher() {

            @Override
            public Collection<Organization> getChildOrganizations(IdDt parentId) {
                return RelevanceHierarchyHelper.convertToBaseOrganizations(childOrgFetcher.getChildOrganizations(parentId));
            }
        });

        return RelevanceHierarchyHelper.getCuraOrganizations(relevantOrganizationHierarchy);
    }

    /**
     * Unions the organization, the care-home parent and every fetched child, keyed by id part. If
     * the organization is itself the care home, it is kept once. No property filtering happens
     * here; only the login filter narrows the result.
     */
    private static Collection<Organization> getPossiblyRelevantCareHomeOrganizations(Organization organization,
            Organization parent, Collection<Organization> childOrganizations) {
        Objects.requireNonNull(parent, "Parent list is needed");
        Objects.requireNonNull(childOrganizations, "Child list is needed");
        Map<String, Organization> result = new HashMap<>();
        result.put(organization.getId().getIdPart(), organization);
        result.put(parent.getId().getIdPart(), parent);
        for (Organization child : childOrganizations) {
            result.put(child.getId().getIdPart(), child);
        }
        return result.values();
    }

    /**
     * Returns the organization plus either its provider ancestors and non-authority descendants,
     * or its authority ancestors and non-provider descendants. Provider is tested first, so an
     * organization with no classification anywhere along its ancestor chain gets only itself.
     */
    private static Collection<Organization> getPossiblyRelevantOrganizations(Organization organization,
            Collection<Organization> parents, Collection<Organization> childOrganizations) {
        Objects.requireNonNull(parents, "Parent list is needed");
        Objects.requireNonNull(childOrganizations, "Child list is needed");
        // Indexes the children by parent id so the downward walks can find each node's children.
        RelevanceHierarchyHelper.RelevanceChildMap childMap = new RelevanceHierarchyHelper.RelevanceChildMap(childOrganizations);
        Map<String, Organization> resultMap = new HashMap<>();
        // Include myself
        resultMap.put(organization.getId().getIdPart(), organization);
        // Parents
        Map<String, Organization> parentMap = RelevanceHierarchyHelper.createParentMap(parents);
        // Every organization visited below comes from the organization, the parents or the
        // children, so each property lookup finds an entry.
        Map<String, Set<String>> propertyMap = RelevanceHierarchyHelper.createPropertyMap(organization, parents, childOrganizations);
        // There are two paths flowing from here:
        // 1. The parent is a provider as is the page down. Continue until there is
        // no parents. Then continue as provider downwards. Never include parent authorities.
        // 2. The parent is an authorities, as is the page down. Add the parent.
        // Continue until no parents. Continue as authority downwards. Never
        // cross to a provider.
        if (isProviderOrHasParentProvider(organization, parentMap, propertyMap)) {
            addProviderParents(organization, parentMap, resultMap, propertyMap);
            addProviderChildren(organization, childMap, resultMap, propertyMap);
        } else if (isAuthorityOrHasParentAuthority(organization, parentMap, propertyMap)) {
            addAuthorityParents(organization, parentMap, resultMap, propertyMap);
            addAuthorityChildren(organization, childMap, resultMap, propertyMap);
        }
        return resultMap.values();
    }

    /**
     * Climbs the partOf chain through parentMap and adds each ancestor whose nearest
     * classification is provider. It stops at an authority, or at an ancestor whose parent is not
     * in parentMap. Example: org -> P1 (unclassified) -> P2 (provider) -> A (authority) adds P1
     * and P2, then stops at A.
     */
    private static void addProviderParents(Organization organization, Map<String, Organization> parentMap, Map<String, Organization> resultMap, Map<String, Set<String>> propertyMap) {
        // There is no distinction between care home and 'ordinary' provider
        Organization parentOrg = RelevanceHierarchyHelper.getParent(organization, parentMap);
        while (parentOrg != null && isProviderOrHasParentProvider(parentOrg, parentMap, propertyMap)) {
            resultMap.put(parentOrg.getId().getIdPart(), parentOrg);
            parentOrg = RelevanceHierarchyHelper.getParent(parentOrg, parentMap);
        }
    }

    /**
     * Depth-first walk that adds every descendant not marked as an authority. An authority child
     * and its whole subtree are skipped, while unclassified children are included. A leaf gets an
     * empty set from the child map, which ends the recursion.
     */
    private static void addProviderChildren(Organization parent, RelevanceHierarchyHelper.RelevanceChildMap parentChildMap, Map<String, Organization> resultMap, Map<String, Set<String>> propertyMap) {
        Set<Organization> children = parentChildMap.get(parent.getId().getIdPart());
        for (Organization child : children) {
            Set<String> properties = propertyMap.get(child.getId().getIdPart());
            if (!RelevanceHierarchyHelper.isAuthority(properties)) {
                resultMap.put(child.getId().getIdPart(), child);
                addProviderChildren(child, parentChildMap, resultMap, propertyMap);
            }
        }
    }

    /**
     * Mirrors addProviderParents: adds ancestors whose nearest classification is authority and
     * stops at the first provider or at a parent outside parentMap.
     */
    private static void addAuthorityParents(Organization organization, Map<String, Organization> parentMap, Map<String, Organization> resultMap, Map<String, Set<String>> propertyMap) {
        Organization parentOrg = RelevanceHierarchyHelper.getParent(organization, parentMap);
        // Include parents
        while (parentOrg != null && isAuthorityOrHasParentAuthority(parentOrg, parentMap, propertyMap)) {
            resultMap.put(parentOrg.getId().getIdPart(), parentOrg);
            parentOrg = RelevanceHierarchyHelper.getParent(parentOrg, parentMap);
        }
    }

    /**
     * Mirrors addProviderChildren: adds descendants not marked as providers and skips a provider
     * child together with its whole subtree.
     */
    private static void addAuthorityChildren(Organization parent, RelevanceHierarchyHelper.RelevanceChildMap parentChildMap, Map<String, Organization> resultMap, Map<String, Set<String>> propertyMap) {
        Set<Organization> children = parentChildMap.get(parent.getId().getIdPart());
        for (Organization child : children) {
            Set<String> properties = propertyMap.get(child.getId().getIdPart());
            if (!RelevanceHierarchyHelper.isProvider(properties)) {
                resultMap.put(child.getId().getIdPart(), child);
                addAuthorityChildren(child, parentChildMap, resultMap, propertyMap);
            }
        }
    }

    /**
     * Keeps only organizations whose id part equals the id part of one of the practitioner's login
     * organization references, in the input's iteration order. If the practitioner has no login
     * organizations, the result is empty.
     */
    private static List<Organization> filterByLoginOrganizations(Collection<Organization> organizations, CuraPractitionerFHIR practitioner) {
        List<String> loginOrganizationIds = new ArrayList<>();
        for (ResourceReferenceDt _loginOrganization : practitioner._getLoginOrganization()) {
            loginOrganizationIds.add(_loginOrganization.getReference().getIdPart());
        }

        List<Organization> result = new ArrayList<>();
        for (Organization organization : organizations) {
            if (loginOrganizationIds.contains(organization.getId().getIdPart())) {
                result.add(organization);
            }
        }
        return result;
    }

    /**
     * Returns the nearest classification up the ancestor chain: provider gives true, authority
     * gives false, and an unclassified organization asks its parent. The result is false once the
     * parent is missing or not in parentMap. An organization carrying both codes counts as a
     * provider here.
     */
    private static boolean isProviderOrHasParentProvider(Organization organization, Map<String, Organization> parentMap, Map<String, Set<String>> properties) {
        Set<String> organizationProperties = properties.get(organization.getId().getIdPart());
        // Organization is itself a provider
        if (RelevanceHierarchyHelper.isProvider(organizationProperties)) {
            return true;
        } else if (RelevanceHierarchyHelper.isAuthority(organizationProperties)) {
            return false;

        }
        String partOfId = RelevanceHierarchyHelper.getParentId(organization);
        // Organization has no parent
        if (RelevanceHierarchyHelper.hasNoParent(partOfId, parentMap)) {
            return false;
        }
        // Delegate to parent
        Organization parent = parentMap.get(partOfId);
        return isProviderOrHasParentProvider(parent, parentMap, properties);
    }

    /**
     * An organization carrying both codes counts as an authority here, but the caller tests
     * provider first, so such an organization still takes the provider path.
     */
    private static boolean isAuthorityOrHasParentAuthority(Organization organization, Map<String, Organization> parentMap, Map<String, Set<String>> properties) {
        Set<String> organizationProperties = properties.get(organization.getId().getIdPart());
        // Organization is itself an authority
        if (RelevanceHierarchyHelper.isAuthority(organizationProperties)) {
            return true;
        } else if (RelevanceHierarchyHelper.isProvider(organizationProperties)) {
            return false;

        }
        String partOfId = RelevanceHierarchyHelper.getParentId(organization);
        // Organization has no parent
        if (RelevanceHierarchyHelper.hasNoParent(partOfId, parentMap)) {
            return false;
        }
        // Delegate to parent
        Organization parent = parentMap.get(partOfId);
        return isAuthorityOrHasParentAuthority(parent, parentMap, properties);
    }

    /**
     * Supplies child organizations as Cura wrappers; the wrapper overload adapts it to
     * ChildOrganizationFetcher.
     */
    public interface ChildCuraOrganizationFetcher {

        Collection<CuraOrganization> getChildOrganizations(IdDt forParentId);

    }

    /**
     * Called once per hierarchy build, with the id of either the care home or the starting
     * organization. A null return fails the requireNonNull check in the helper that receives it.
     */
    public interface ChildOrganizationFetcher {

        Collection<Organization> getChildOrganizations(IdDt forParentId);
    }
}
