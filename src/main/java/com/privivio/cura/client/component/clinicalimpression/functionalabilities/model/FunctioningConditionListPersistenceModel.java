/*
 * Holds a serializable snapshot of the functioning condition list state. It contains the
 * conditions with their goal, timestamp, unfinished practitioner and activities mapping; the
 * condition groups with their timestamps; the area list collapse state; the view type chosen per
 * functional area; and an optional near-future follow-up date. The lists and map are final and
 * start empty, so callers fill and read them in place rather than replacing them.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.model;

import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAbilityArea;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Java serialization of an instance writes every field's object graph, including the nested
 * entries' fields. Each type stored here must therefore be serializable, or writing fails with
 * NotSerializableException.
 */
public class FunctioningConditionListPersistenceModel implements Serializable {
    // Functioning conditions
    public final List<FunctioningConditionForPersistence> conditionsToPersist = new ArrayList<>();

    // Functioning condition groups
    public final List<FunctioningConditionGroupForPersistence> groupsToPersist = new ArrayList<>();

    // Functioning areas
    public FunctioningConditionAreaViewModel.AreaListCollapseState initialAreaListCollapseState;
    /**
     * A HashMap keeps at most one view type per area key, so putting the same area again replaces
     * its earlier view type.
     */
    public final Map<FunctionalAbilityArea, ViewSwitcherViewModel.ViewType> viewSwitchers = new HashMap<>();

    /**
     * Null means no date has been stored, and readers have to handle that case.
     */
    public Date configurableNearFutureFollowupDate = null;

    /**
     * Pairs one condition with the objects recorded alongside it. Every field is final and set
     * only through the constructor, which accepts nulls without checking.
     */
    public static class FunctioningConditionForPersistence implements Serializable {
        public final CuraFunctioningCondition curaFunctioningCondition;
        public final CuraFunctioningGoal goal;
        public final TimestampDTO timestampDTO;
        public final Practitioner unfinishedPractitioner;
        public final ConditionActivitiesMappingModel activitiesMappingModel;

        public FunctioningConditionForPersistence(CuraFunctioningCondition curaFunctioningCondition, CuraFunctioningGoal goal,
                                                  TimestampDTO timestampDTO, Practitioner unfinishedPractitioner, ConditionActivitiesMappingModel activitiesMappingModel) {
            this.curaFunctioningCondition = curaFunctioningCondition;
            this.goal = goal;
            this.timestampDTO = timestampDTO;
            this.unfinishedPractitioner = unfinishedPractitioner;
            this.activitiesMappingModel = activitiesMappingModel;
        }
    }

    /**
     * Pairs one condition group with its timestamp. As with the condition entry, its fields cannot
     * be reassigned after construction.
     */
    public static class FunctioningConditionGroupForPersistence implements Serializable {
        public final CuraFunctioningConditionGroup curaFunctioningConditionGroup;
        public final TimestampDTO timestampDTO;

        public FunctioningConditionGroupForPersistence(CuraFunctioningConditionGroup curaFunctioningConditionGroup, TimestampDTO timestampDTO) {
            this.curaFunctioningConditionGroup = curaFunctioningConditionGroup;
            this.timestampDTO = timestampDTO;
        }
    }
}
