/*
 * Picks one general practitioner organization for a provider identifier. findGeneralPractitioner
 * checks the identifier's system, then asks a GeneralPractitionerSearcher for matches that have a
 * location code, and searches for matches without one when the first search gives nothing. When
 * there are several matches, the one with the latest period start is kept. Its parent, its
 * children and their children are collected into a map keyed by id, and the answer is chosen from
 * how those entries link. The two static methods build search criteria, one for periods still
 * running and one for periods with no end.
 */
package com.privivio.cura.services.shared.generalpractitioner;

import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.valuesets.CuraExternalOrganizationTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralPractitionerFilter {

    /**
     * Throws IllegalArgumentException for any identifier whose system is not the SOR provider
     * system. The first filter returns null only for an empty search result, and that null
     * triggers the second search, whose result is returned even if it is null.
     */
    public CuraExternalOrganization findGeneralPractitioner(Identifier generalPractitionerIdentifier, GeneralPractitionerSearcher generalPractitionerSearcher) throws Exception {
        if (!SORIdentifierTypeEnum.PROVIDER.value().equals(generalPractitionerIdentifier.getSystem())) {
            throw new IllegalArgumentException("The received identifier had an incorrect system: " + generalPractitionerIdentifier.getSystem());
        }

        CuraExternalOrganization generalPractitioner = filterUniqueGeneralPractitioner(generalPractitionerSearcher.searchForGeneralPractitionerWithLocationCode(generalPractitionerIdentifier));
        if (generalPractitioner != null) {
            return generalPractitioner;
        }

        return filterUniqueGeneralPractitioner(generalPractitionerSearcher.searchForGeneralPractitionerWithoutLocationCode(generalPractitionerIdentifier));
    }


    /**
     * @return null if no general practitioner could be safely determined
     */
    private CuraExternalOrganization filterUniqueGeneralPractitioner(List<CuraExternalOrganization> generalPractitionerList) {
        // An empty list yields null and a single hit is returned as it is; only two or more hits
        // go through the date and hierarchy steps.
        if (generalPractitionerList.isEmpty()) {
            return null;
        }

        if (generalPractitionerList.size() == 1) {
            return generalPractitionerList.get(0);
        }

        CuraExternalOrganization latestFromDateOrganization = findOrganizationWithLatestStartDate(generalPractitionerList);
        Map<String, CuraExternalOrganization> treeMap = buildTreeHierarchyMapFromOrganization(generalPractitionerList,
                latestFromDateOrganization);

        return findUniqueGeneralPractitionerFromTree(treeMap);
    }

    private CuraExternalOrganization findOrganizationWithLatestStartDate(List<CuraExternalOrganization> searchResult) {
        CuraExternalOrganization latestFromDateOrganization = null;
        for (CuraExternalOrganization organization : searchResult) {
            // An entry replaces the current pick only when its start is strictly later, so for
            // starts of March, May, May the first May entry wins.
            if ((latestFromDateOrganization == null) || (latestFromDateOrganization.getPeriod().getStart().before(organization.getPeriod().getStart()))) {
                latestFromDateOrganization = organization;
            }
        }
        return latestFromDateOrganization;
    }

    /**
     * Puts the latest organization L into a map keyed by id part, adds its parent and direct
     * children, then adds every hit whose parent is already in the map. Example: with A, B partOf
     * A, C partOf B, D partOf A and B latest, the first pass gives {B, A, C} and the second pass
     * adds D.
     */
    private Map<String, CuraExternalOrganization> buildTreeHierarchyMapFromOrganization(List<CuraExternalOrganization> searchResult, CuraExternalOrganization latestFromDateOrganization) {
        String latestFromDateOrganizationId = latestFromDateOrganization.getId().getIdPart();
        String latestFromDateLeaderId;
        if (latestFromDateOrganization.getPartOf().getId().isEmpty()) {
            latestFromDateLeaderId = null;
        } else {
            latestFromDateLeaderId = latestFromDateOrganization.getPartOf().getId().getIdPart();
        }

        /*
         * Map from organizationId to the organization resource
         */
        Map<String, CuraExternalOrganization> treeMap = new HashMap<>();
        treeMap.put(latestFromDateOrganizationId, latestFromDateOrganization);

        for (CuraExternalOrganization organization : searchResult) {
            String organizationId = organization.getId().getIdPart();
            String leaderId;
            if (organization.getPartOf().getId().isEmpty()) {
                leaderId = null;
            } else {
                leaderId = organization.getPartOf().getId().getIdPart();
            }
            // The first condition matches L's parent by its own id, and the second matches a child
            // of L by its partOf id.
            if ((latestFromDateLeaderId != null && latestFromDateLeaderId.equals(organizationId))
                    || (leaderId != null && leaderId.equals(latestFromDateOrganizationId))) {
                treeMap.put(organizationId, organization);
            }
        }

        Map<String, CuraExternalOrganization> tempTreeMap = new HashMap<>();
        for (CuraExternalOrganization organization : searchResult) {
            String organizationId = organization.getId().getIdPart();
            String leaderId;
            if (organization.getPartOf().getId().isEmpty()) {
                leaderId = null;
            } else {
                leaderId = organization.getPartOf().getId().getIdPart();
            }
            // In this pass, siblings of L and grandchildren join. Putting into treeMap while its
            // values are being iterated would risk a ConcurrentModificationException, so hits are
            // collected in tempTreeMap, and treeMap is copied in last so its entries win on the
            // same key.
            for (CuraExternalOrganization juniorOrganization : treeMap.values()) {
                String juniorOrganizationId = juniorOrganization.getId().getIdPart();
                if (leaderId != null && leaderId.equals(juniorOrganizationId)) {
                    tempTreeMap.put(organizationId, organization);
                }
            }
        }
        tempTreeMap.putAll(treeMap);
        treeMap = tempTreeMap;

        return treeMap;
    }

    /**
     * Returns at the first entry whose parent id is a key in the map: with exactly two entries it
     * returns that child, otherwise its parent. HashMap iteration order is not defined, so with
     * more entries the result depends on which linked entry comes first. In {A, B, C, D}, meeting
     * C first gives B, while meeting B or D first gives A.
     */
    private CuraExternalOrganization findUniqueGeneralPractitionerFromTree(Map<String, CuraExternalOrganization> generalPractitionerMap) {
        for (CuraExternalOrganization organization : generalPractitionerMap.values()) {
            if (generalPractitionerMap.get(organization.getPartOf().getId().getIdPart()) != null) {
                if (generalPractitionerMap.size() == 2) {
                    return organization;
                } else {
                    return generalPractitionerMap.get(organization.getPartOf().getId().getIdPart());
                }
            }
        }

        /*
         * Can't find unique general practitioner
         */
        List<CuraExternalOrganization> listGeneralPractitionerMap = new ArrayList<>(generalPractitionerMap.values());
        // Reached when no entry's parent is in the map, as when only L was collected. get(0)
        // always finds an entry because the map always holds L, and the name that sorts first
        // wins.
        Collections.sort(listGeneralPractitionerMap, new OrganizationNameComparator());
        return listGeneralPractitionerMap.get(0);
    }


    /**
     * Builds HAPI FHIR criteria: practitioner organization type, the exact identifier, and a
     * period that started before now and ends after now. Electronic communication is required when
     * mustHaveLocationCode is true and required to be missing when it is false.
     */
    public static ICriterion<? extends IParam>[] generateGeneralPractitionerCriterions(Identifier generalPractitionerIdentifier,
            boolean mustHaveLocationCode) {
        return new ICriterion[]{CuraExternalOrganization.CURAORGANIZATIONTYPE
                .matches().value(CuraExternalOrganizationTypeValueSet.PRACTITIONER.getCode()),
                CuraExternalOrganization.IDENTIFIER.exactly().identifier(generalPractitionerIdentifier.getBaseDt()),
                CuraExternalOrganization.ELECTRONICCOMMUNICATION.isMissing(!mustHaveLocationCode),
                CuraExternalOrganization.PERIOD_START.before().now(),
                CuraExternalOrganization.PERIOD_END.after().now()};
    }

    /**
     * Same criteria as above, except the period end must be missing, which matches open-ended
     * periods that have already started.
     */
    public static ICriterion<? extends IParam>[] generateGeneralPractitionerCriterionsMissingEndDate(Identifier generalPractitionerIdentifier,
            boolean mustHaveLocationCode) {
        return new ICriterion[]{CuraExternalOrganization.CURAORGANIZATIONTYPE
                .matches().value(CuraExternalOrganizationTypeValueSet.PRACTITIONER.getCode()),
                CuraExternalOrganization.IDENTIFIER.exactly().identifier(generalPractitionerIdentifier.getBaseDt()),
                CuraExternalOrganization.ELECTRONICCOMMUNICATION.isMissing(!mustHaveLocationCode),
                CuraExternalOrganization.PERIOD_START.before().now(),
                CuraExternalOrganization.PERIOD_END.isMissing(true)};
    }

    /**
     * Compares names with String.compareTo, which is case-sensitive, so uppercase letters sort
     * before lowercase ones.
     */
    class OrganizationNameComparator implements Comparator<CuraExternalOrganization> {

        @Override
        public int compare(CuraExternalOrganization o1, CuraExternalOrganization o2) {
            return o1.getName().compareTo(o2.getName());
        }
    }
}
