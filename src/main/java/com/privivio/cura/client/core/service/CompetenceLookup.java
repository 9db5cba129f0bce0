package com.privivio.cura.client.core.service;

import com.privivio.cura.client.core.service.fhir.CompetenceLevelHelper;
import com.privivio.cura.client.core.service.fhir.CompetenceLevelHelper.CompetenceLevelComparator;
import com.privivio.cura.client.core.service.fhir.ConceptMapToInlineValues;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap.Element;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner.PractitionerRole;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Gets Competence Values based on practitioner roles. The mapping between practitioner roles and values should be retrieved from the server only once
 * and then set in the lookup constructor.
 */
public class CompetenceLookup {

    /**
     * Returned when no mapped practitioner role can be found.
     */
    public static final String EMPTY="";

    private final ConceptMapToInlineValues<UserRole> roleMap;

    public CompetenceLookup(ConceptMapToInlineValues<UserRole> roleMap) {
        this.roleMap = roleMap;
    }

    /**
     * @param practitionerRoles The practitioner roles
     * @return the first competence level found with max level.
     */
    public Pair<UserRole, ActivityCompetenceLevelValueSet> getCompetence(List<PractitionerRole> practitionerRoles) {

        // Starting at NO_COMPETENCE means an empty list, or roles with no higher level, yield a
        // null role.
        ActivityCompetenceLevelValueSet maxCompetence = ActivityCompetenceLevelValueSet.NO_COMPETENCE;
        CompetenceLevelComparator comparator = new CompetenceLevelComparator();
        UserRole maxUserRole = null;
        for (PractitionerRole role : practitionerRoles) {
            UserRole userRole = getUserRole(role);
            ActivityCompetenceLevelValueSet compentence = CompetenceLevelHelper.getCompetenceLevel(userRole);

            // Strictly greater keeps the first role reached at the top level when several share
            // it.
            if (comparator.compare(compentence, maxCompetence) > 0) {
                maxUserRole = userRole;
                maxCompetence = compentence;
            }
        }

        return Pair.of(maxUserRole, maxCompetence);

    }

    public UserRole getUserRole(PractitionerRole role) {
        // Only the first coding of the role is used; a code with no mapping gives whatever roleMap
        // returns for it.
        return roleMap.get(role.getRole().getCodingFirstRep().getCode());
    }

    /**
     * Gets the PractitionerRole based on the UserRole values which should inherit the same CompetenceLevel.
     * If no mapping from the UserRoles to the PractitionerRole can be found, an empty string is returned.
     */
    public String getPractitionerRoleForCompetence(UserRole userRole, List<PractitionerRole> practitionerRoles) {
        List<Element> mappingsForRole = roleMap.getCodesForValue(userRole);
        List<String> roleCodes = practitionerRoles.stream().map(role -> role.getRole().getCodingFirstRep().getCode()).collect(Collectors.toList());

        // If two practitioner roles share the same code, the display of the first one is kept.
        return practitionerRoles.stream().map(role -> role.getRole().getCodingFirstRep())
                .collect(Collectors.toMap(dt->dt.getCode(),
                        dt->dt.getDisplay() == null ? EMPTY : dt.getDisplay(), (first, second) -> first))
                .getOrDefault(getFirstCodeForPractitionerRoles(mappingsForRole, roleCodes), EMPTY);

    }

    private String getFirstCodeForPractitionerRoles(List<Element> elements, List<String> roleCodes){

        // Mapped codes are tried in ascending code order, so the result is the lowest code the
        // practitioner actually holds.
        return elements.stream().sorted(new Comparator<Element>() {
            @Override
            public int compare(Element e1, Element e2){
                return e1.getCode().compareTo(e2.getCode());
            }
        }).map(element -> element.getCode())
                .filter(s -> roleCodes.contains(s))
                .findFirst()
                .orElse(EMPTY);

    }

}
