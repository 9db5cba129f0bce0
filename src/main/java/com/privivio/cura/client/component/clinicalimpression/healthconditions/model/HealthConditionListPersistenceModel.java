/*
 * Holds the state of the health condition list in a form that Java serialization can write out and
 * read back. It covers the conditions with their goal, timestamp, unfinished practitioner and
 * activity mapping, the condition groups with their timestamps, the chosen view type per problem
 * area, the potential problems and a follow-up date. The nested holders cannot change once built,
 * while the outer lists and map are filled in place.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.model;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthConditionListPersistenceModel implements Serializable {
    /**
     * These collection references are final, so callers fill them with add or put rather than
     * replacing them. Every object reachable from this model must be Serializable, or writing it
     * throws NotSerializableException.
     */
    public final List<HealthConditionForPersistence> conditionsToPersist = new ArrayList<>();
    public final List<HealthConditionGroupForPersistence> areasToPersist = new ArrayList<>();
    /**
     * Keyed by problem area, so each area keeps at most one view type; lookups depend on the
     * equals and hashCode of HealthProblemArea.
     */
    public final Map<HealthProblemArea, ViewSwitcherViewModel.ViewType> viewSwitchers = new HashMap<>();
    /**
     * Not final, unlike the collections above, so the whole list can be replaced by assignment.
     */
    public List<PotentialProblems> potentialProblemsList = new ArrayList<>();

    /**
     * Stays null until something assigns it.
     */
    public Date configurableNearFutureFollowupDate;

    public static class HealthConditionForPersistence implements Serializable {

        public final CuraHealthCondition healthCondition;
        public final CuraHealthGoal goal;
        public final TimestampDTO timestampDTO;
        /**
         * The constructor accepts every argument without checks, so this and the other fields may
         * hold null.
         */
        public final Practitioner unfinishedPractitioner;

        public final ConditionActivitiesMappingModel activitiesMappingModel;

        public HealthConditionForPersistence(CuraHealthCondition healthCondition, CuraHealthGoal goal, TimestampDTO timestampDTO, Practitioner unfinishedPractitioner, ConditionActivitiesMappingModel activitiesMappingModel) {
            this.healthCondition = healthCondition;
            this.goal = goal;
            this.timestampDTO = timestampDTO;
            this.unfinishedPractitioner = unfinishedPractitioner;
            this.activitiesMappingModel = activitiesMappingModel;
        }
    }

    public static class HealthConditionGroupForPersistence implements Serializable {

        public final CuraHealthConditionGroup healthConditionGroup;
        public final TimestampDTO timestampDTO;

        public HealthConditionGroupForPersistence(CuraHealthConditionGroup healthConditionGroup, TimestampDTO timestampDTO) {
            this.healthConditionGroup = healthConditionGroup;
            this.timestampDTO = timestampDTO;
        }
    }

}
