/*
 * Builds 1000 in-memory test observation configurations by cycling through every value of several
 * value sets with the loop index, so the output mixes information types, roles, health conditions,
 * publication statuses and themes in a repeatable pattern. Each item is assembled as a
 * DynamicObservationStructureDefinition through a fluent chain and then converted with
 * DynamicObservationMapper into the resource wrapper that is returned. Only the UUID differs from
 * run to run, because names, labels and all selections depend solely on the index.
 */
package com.privivio.cura.client.core.domain.observation;

import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;

import com.privivio.cura.services.api.configuration.dynamicobservation.model.DynamicObservationMapper;
import com.privivio.cura.services.api.configuration.dynamicobservation.model.DynamicObservationStructureDefinition;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.CuraUserRoleEnum;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Util class that generates test observation configurations.
 * Half of the observations are stepwise.
 */
public class TestObservationAdministerCreator {

    private static final String CURA_OBSERVATIONS_SYSTEM_URL = "http://curafhir.dk/s/cura-observations-dk";
    /**
     * Sets both the loop length and the initial capacity of the result list, so the returned list
     * always holds exactly this many entries.
     */
    private static final int OBSERVATION_COUNT = 1000;

    private static final Coding KOMMUNIKATION = new Coding("http://kl.dk/cs/FFBCondition", "c2b186f9_9c10_478e_8345_2d2c37ab4c46").setDisplay("Kommunikation");
    private static final Coding MOBILITET = new Coding("http://kl.dk/cs/FFBCondition", "d1495b2c_1452_4e49_8dbe_8193af5d8823").setDisplay("Mobilitet");

    public List<CuraDynamicObservationStructureDefinition> createObservationConfigurationTestData() {
        List<CuraDynamicObservationStructureDefinition> curaDynamicObservationStructureDefinitions = new ArrayList<>(OBSERVATION_COUNT);

        // The returned collections are copied into lists so they can be indexed with get; if any
        // of these sources is empty, the modulo in the loop throws ArithmeticException.
        List<Coding> healthConditions = getHealthConditionsCoding();
        List<InformationTypeValueSet> informationTypes = new ArrayList<>(getInformationTypes());
        List<CuraUserRoleEnum> administerUserRoles = new ArrayList<>(getCuraUserRoles());
        List<UserRole> viewerUserRoles = new ArrayList<>(getViewerUserRoles());

        List<ConformanceResourceStatusEnum> publicationStatuses = getStatuses();
        int informationTypeCount = informationTypes.size();
        int roleCount = administerUserRoles.size();
        int healthConditionCount = healthConditions.size();
        int viewerRoleCount = viewerUserRoles.size();
        int publicationStatusCount = publicationStatuses.size();

        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder labelBuilder = new StringBuilder();
        StringBuilder labelUKBuilder = new StringBuilder();
        ArrayList<Coding> themes = new ArrayList<>();
        Collection<UserRole> viewerUserRolesForObservation = new ArrayList<>();
        for (int i = 0; i < OBSERVATION_COUNT; i++) {
            // Each selection takes i modulo the list size, so values repeat in a cycle; with the
            // three statuses from getStatuses, i = 0, 1, 2, 3 gives ACTIVE, DRAFT, RETIRED,
            // ACTIVE.
            InformationTypeValueSet type = informationTypes.get(i % informationTypeCount);

            CuraUserRoleEnum administerUserRole = administerUserRoles.get(i % roleCount);
            // The follow-up role is the next role in the cycle, wrapping to the first role after
            // the last one.
            CuraUserRoleEnum followUpUserRole = administerUserRoles.get((i + 1) % roleCount);

            if (administerUserRole.equals(followUpUserRole)) {
                followUpUserRole = administerUserRoles.get((i + 2) % roleCount);
            }

            Coding healthcondition = healthConditions.get(i % healthConditionCount);
            ConformanceResourceStatusEnum publicationStatus = publicationStatuses.get(i % publicationStatusCount);

            viewerUserRolesForObservation.clear();
            // The viewer roles are a growing prefix of the list: with n roles, index i gets the
            // first (i % n) + 1 of them, so i = 0 gets one role and i = n - 1 gets all n.
            viewerUserRolesForObservation.addAll(viewerUserRoles.subList(0, i % viewerRoleCount + 1));

            themes.clear();
            // Themes follow divisibility: i = 0 and i = 15 get both Kommunikation and Mobilitet, i
            // = 3 only Kommunikation, i = 10 only Mobilitet, and i = 7 none.
            if (i % 3 == 0) {
                themes.add(KOMMUNIKATION);
            }
            if (i % 5 == 0) {
                themes.add(MOBILITET);
            }

            // setLength(0) empties the builder reused across iterations, so i = 42 yields exactly
            // "CuraObservationTest42".
            nameBuilder.setLength(0);
            nameBuilder.append("CuraObservationTest").append(i);

            labelBuilder.setLength(0);
            labelBuilder.append("Observations DK test-").append(i);

            labelUKBuilder.setLength(0);
            labelUKBuilder.append("Observation UK test-").append(i);


            // The administer role is also added as an allowed follow-up user next to the chosen
            // follow-up role, and stepwise is set for even indices only.
            DynamicObservationStructureDefinition observation = new DynamicObservationStructureDefinition(getUUID(), nameBuilder.toString(), type, administerUserRole, null)
                    .addViewerUserRoles(viewerUserRolesForObservation)
                    .setLabel(labelBuilder.toString(), CURA_OBSERVATIONS_SYSTEM_URL)
                    .addConditionReference(healthcondition)
                    .addThemes(themes)
                    .addAllowedFollowUpUser(administerUserRole)
                    .addAllowedFollowUpUser(followUpUserRole)
                    .setStepwise(i % 2 == 0);
            // The publication status is set after the fluent chain but before mapping, so the
            // mapper sees it.
            observation.setStatus(publicationStatus);

            // Only the mapped resource is kept; the intermediate definition is discarded after
            // each iteration.
            CuraDynamicObservationStructureDefinition resource = DynamicObservationMapper.map(observation);
            curaDynamicObservationStructureDefinitions.add(resource);
        }

        return curaDynamicObservationStructureDefinitions;
    }

    /**
     * Collects one Coding per HealthConditionValueSet constant, in the order values() returns
     * them.
     */
    private ArrayList<Coding> getHealthConditionsCoding() {
        ArrayList<Coding> healthConditions = new ArrayList<Coding>();
        HealthConditionValueSet[] values = HealthConditionValueSet.values();
        for (HealthConditionValueSet value : values) {
            healthConditions.add(value.getCoding());
        }
        return healthConditions;
    }

    private Collection<UserRole> getViewerUserRoles() {
        return ValueSetEnumUtil.getAllValues(UserRole.class);
    }

    private Collection<InformationTypeValueSet> getInformationTypes() {
        return ValueSetEnumUtil.getAllValues(InformationTypeValueSet.class);
    }

    private Collection<CuraUserRoleEnum> getCuraUserRoles() {
        return ValueSetEnumUtil.getAllValues(CuraUserRoleEnum.class);
    }

    /**
     * The insertion order here decides which index gets which status, since the loop cycles
     * through this list.
     */
    private ArrayList<ConformanceResourceStatusEnum> getStatuses() {
        ArrayList<ConformanceResourceStatusEnum> publicationStatuses = new ArrayList<>();
        publicationStatuses.add(ConformanceResourceStatusEnum.ACTIVE);
        publicationStatuses.add(ConformanceResourceStatusEnum.DRAFT);
        publicationStatuses.add(ConformanceResourceStatusEnum.RETIRED);
        return publicationStatuses;
    }

    private String getUUID() {
        return UUID.randomUUID().toString();
    }
}
