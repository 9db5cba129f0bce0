/*
 * Keeps the logged-in user's organization hierarchy in three insertion-ordered maps keyed by id
 * part: the user's own organizations, their parent organizations, and a relevant hierarchy. The
 * relevant hierarchy also has two parallel lists, one of versionless id strings and one of
 * references. setLoginHierarchy fills everything at once, and getState and restoreState move the
 * same fields in and out of an InnerState snapshot. The property checks scan the parent hierarchy
 * in order, looking for ACTIVITY, AUTHORITY or CARE_HOME. Every field is null until
 * setLoginHierarchy or restoreState runs.
 */
package com.privivio.cura.client.core.context;

import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the personnels organizational hierarchy, the hierarchy below relevant for activities and
 * indicates whether the user is on a care home.
 */
@Singleton
class LoginHierarchy implements Serializable {

    private LinkedHashMap<String, CuraOrganization> loginOrganizationHierarchyByIdPart; //id.part : CuraOrganization
    private LinkedHashMap<String, CuraOrganization> loginParentOrganizationHierarchyByIdPart;//id.part : CuraOrganization
    private LinkedHashMap<String, CuraOrganization> relevantHierarchy;//id.part : CuraOrganization
    /**
     * Versionless id values of the relevant organizations, in the order of the list given to
     * setLoginHierarchy.
     */
    private List<String> relevantHierarchyForReferenceSearch; // for search only
    /**
     * References to the same relevant organizations, filled in the same loop and order as
     * relevantHierarchyForReferenceSearch.
     */
    private List<Reference<CuraOrganization>> relevantHierarchyReferences;

    @Inject
    public LoginHierarchy() {}

    /**
     * Returns a fresh list, so callers can change it without touching the map; the organizations
     * inside are the same objects. It throws NullPointerException if the hierarchy has not been
     * set.
     */
    public List<CuraOrganization> getLoginOrganizationHierarchy() {
        return new ArrayList<>(loginOrganizationHierarchyByIdPart
                .values());
    }

    public List<CuraOrganization> getLoginParentOrganizationHierarchy() {
        return new ArrayList<>(loginParentOrganizationHierarchyByIdPart
                .values());
    }

    /**
     * Replaces all five fields with collections built from the arguments; nothing from an earlier
     * call or restore is kept.
     */
    public void setLoginHierarchy(List<CuraOrganization> loginOrganizationHierarchy,
            List<CuraOrganization> loginParentOrganizationHierarchy,
            List<CuraOrganization> relevantHierarchy) {
        this.loginOrganizationHierarchyByIdPart = LoginHierarchyService.toMap(loginOrganizationHierarchy);
        this.loginParentOrganizationHierarchyByIdPart = LoginHierarchyService.toMap(loginParentOrganizationHierarchy);
        this.createListsForRelevanceHierarchy(relevantHierarchy);
    }

    private void createListsForRelevanceHierarchy(List<CuraOrganization> organizations) {
        // The map is built before the null check below, so LoginHierarchyService.toMap alone
        // decides how a null list is handled here.
        this.relevantHierarchy = LoginHierarchyService.toMap(organizations);
        this.relevantHierarchyForReferenceSearch = new ArrayList<>();
        this.relevantHierarchyReferences = new ArrayList<>();
        // A null list leaves both lists empty rather than null, so the getters over them return an
        // empty copy.
        if (organizations != null) {
            for (CuraOrganization org : organizations) {
                // Both lists get exactly one entry per organization, so index i in each refers to
                // the same organization.
                relevantHierarchyForReferenceSearch.add(org.getId().toVersionless().getValue());
                relevantHierarchyReferences.add(org.getReference());
            }
        }
    }

    /**
     * Returns true as soon as any parent organization carries ACTIVITY, and false for an empty
     * parent hierarchy.
     */
    public boolean isBelowAnActivitySupplierOrganization() {
        for (CuraOrganization organization : loginParentOrganizationHierarchyByIdPart.values()) {
            if (organization.getProperties().contains(OrganizationPropertyValueSet.ACTIVITY)) {
                return true;
            }
        }
        return false;
    }

    public boolean isBelowAnAuthorityOrganization() {
        for (CuraOrganization organization : loginParentOrganizationHierarchyByIdPart.values()) {
            if (organization.getProperties().contains(OrganizationPropertyValueSet.AUTHORITY)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The parent map keeps insertion order, so when several parents carry ACTIVITY, the first one
     * inserted is returned; it returns null if none does.
     */
    public CuraOrganization getParentActivitySupplierOrganization() {
        for (CuraOrganization organization : loginParentOrganizationHierarchyByIdPart.values()) {
            if (organization.getProperties().contains(OrganizationPropertyValueSet.ACTIVITY)) {
                return organization;
            }
        }
        return null;
    }

    public CuraOrganization getParentAuthoritySupplierOrganization() {
        for (CuraOrganization organization : loginParentOrganizationHierarchyByIdPart.values()) {
            if (organization.getProperties().contains(OrganizationPropertyValueSet.AUTHORITY)) {
                return organization;
            }
        }
        return null;
    }

    public boolean isOnCareHome() {
        for (CuraOrganization organization : loginParentOrganizationHierarchyByIdPart.values()) {
            if (organization.getProperties().contains(OrganizationPropertyValueSet.CARE_HOME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only users below a CARE_HOME parent get the relevant references; everyone else gets an empty
     * list, never null.
     */
    public List<Reference<CuraOrganization>> getCareHomeHierarchy() {
        if (!isOnCareHome()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(relevantHierarchyReferences);
    }

    public List<CuraOrganization> getRelevantOrganizationalHierarchy() {
        return new ArrayList<>(this.relevantHierarchy.values());
    }

    public List<String> getRelevantOrganizationsByIdPart() {
        return new ArrayList<>(this.relevantHierarchy.keySet());
    }

    public List<String> getRelevantOrganizationsForSearch() {
        return new ArrayList<>(this.relevantHierarchyForReferenceSearch);
    }

    /**
     * The reference's id part must be a key of relevantHierarchy; otherwise get returns null and
     * the property call throws. Example: with login organizations {A} and A a care home, A gives
     * false, while a care home B gives true. With login organizations {A, C}, A gives true.
     */
    public boolean isOnCareHomeParent(Reference<CuraOrganization> reference) {
        final String orgIdPart = reference.getId().getIdPart();
        boolean careHomeOrg = relevantHierarchy.get(orgIdPart).getProperties().contains(OrganizationPropertyValueSet.CARE_HOME);
        if (careHomeOrg && loginOrganizationHierarchyByIdPart.size() == 1 && loginOrganizationHierarchyByIdPart.keySet().contains(orgIdPart)) {
            return false; // false because the care home is the users org max and therefore nothing is "behind" it
        }
        return careHomeOrg;
    }
    
    /**
     * Checks only the two login maps, not the relevant hierarchy fields.
     */
    public boolean isHierarchyInitialized() {
        return loginOrganizationHierarchyByIdPart != null && loginParentOrganizationHierarchyByIdPart != null;
    }

    /**
     * Lists only the login organizations, each as its name and id part, joined with commas. For
     * example: LoginHierarchy(organizations: [CuraOrganization(name: N, id: 1)]).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("LoginHierarchy(organizations: [");
        final List<String> loginOrganizations = new ArrayList<>(loginOrganizationHierarchyByIdPart.entrySet().size());
        for (Map.Entry<String, CuraOrganization> entry : loginOrganizationHierarchyByIdPart.entrySet()) {
            loginOrganizations.add("CuraOrganization(name: " + entry.getValue().getName() + ", id: " + entry.getKey() + ")");
        }
        builder.append(StringUtils.join(loginOrganizations, ","));
        builder.append("])");
        return builder.toString();
    }

    /**
     * Snapshot for getState and restoreState; it holds the same collection objects as the live
     * fields, not copies.
     */
    private static final class InnerState implements Serializable {
        private final LinkedHashMap<String, CuraOrganization> loginOrganizationHierarchyByIdPart;
        private final LinkedHashMap<String, CuraOrganization> loginParentOrganizationHierarchyByIdPart;
        private final LinkedHashMap<String, CuraOrganization> relevantHierarchy;
        private final List<String> relevantHierarchyForReferenceSearch;
        private final List<Reference<CuraOrganization>> relevantHierarchyReferences;

        public InnerState(LinkedHashMap<String, CuraOrganization> loginOrganizationHierarchyByIdPart,
                LinkedHashMap<String, CuraOrganization> loginParentOrganizationHierarchyByIdPart,
                LinkedHashMap<String, CuraOrganization> relevantHierarchy,
                List<String> relevantHierarchyForReferenceSearch, List<Reference<CuraOrganization>> relevantHierarchyReferences) {
            super();
            this.loginOrganizationHierarchyByIdPart = loginOrganizationHierarchyByIdPart;
            this.loginParentOrganizationHierarchyByIdPart = loginParentOrganizationHierarchyByIdPart;
            this.relevantHierarchy = relevantHierarchy;
            this.relevantHierarchyForReferenceSearch = relevantHierarchyForReferenceSearch;
            this.relevantHierarchyReferences = relevantHierarchyReferences;
        }

    }

    /**
     * The argument must be an InnerState from getState, or the cast throws ClassCastException. The
     * fields then share the snapshot's collections.
     */
    public void restoreState(Serializable state) {
        InnerState is = (InnerState) state;
        this.loginOrganizationHierarchyByIdPart = is.loginOrganizationHierarchyByIdPart;
        this.loginParentOrganizationHierarchyByIdPart = is.loginParentOrganizationHierarchyByIdPart;
        this.relevantHierarchy = is.relevantHierarchy;
        this.relevantHierarchyForReferenceSearch = is.relevantHierarchyForReferenceSearch;
        this.relevantHierarchyReferences = is.relevantHierarchyReferences;
    }

    /**
     * Passes the live collections, so the snapshot holds the same objects until setLoginHierarchy
     * replaces the fields.
     */
    public Serializable getState() {
        return new InnerState(
                loginOrganizationHierarchyByIdPart,
                loginParentOrganizationHierarchyByIdPart,
                relevantHierarchy,
                relevantHierarchyForReferenceSearch,
                relevantHierarchyReferences);
    }
}
