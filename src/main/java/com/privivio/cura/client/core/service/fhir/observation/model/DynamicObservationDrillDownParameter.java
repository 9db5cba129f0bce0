/*
 * Carries the filter settings for one observation drill-down: a start/end window, an effective-end
 * window, the drill-down type, a profile type, conditions, themes, a resource context and an
 * observation category. The static factories choose the drill-down type from the arguments they
 * receive and set every other field to null. All of them funnel into the ten-argument constructor.
 * The setters return this, so createWithNewStart can chain them to copy the fields onto a fresh
 * instance. Nothing is validated: any field may be null, and start may lie after end.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Dynamic observation drilldown parameter.
 */
public class DynamicObservationDrillDownParameter implements Serializable {

    /**
     * Enumeration to identify the type of drill down
     */
    public enum DrillDownType {
        Condition,
        Theme,
        ObservationType,
        Context,
        All,
        Subgoal
    }

    /**
     * The single-date factories leave end null; only the two-date factories and setEnd fill it.
     */
    private Date start;
    private Date end;
    /**
     * No factory sets these two bounds; they always come out null and can be filled only through
     * the setters.
     */
    private Date effectiveEndFrom;
    private Date effectiveEndTo;

    /**
     * The factories set only All, ObservationType, Context or Subgoal; Condition and Theme reach
     * this field only through setDrillDownType.
     */
    private DrillDownType drillDownType;

    private Date lastAssessment;

    private String profileType;

    private List<Coding<?>> conditions;
    /**
     * Themes is not a constructor parameter, so every factory leaves it null and only setThemes
     * fills it.
     */
    private List<Coding<FFBConditionLevel2>> themes;

    private ResourceContext context;

    /**
     * Only create(start, end, category), the createForCard variants and setCategory put a non-null
     * category here.
     */
    private ObservationCategory category;

    public DynamicObservationDrillDownParameter() {
    }

    /**
     * Every other constructor and factory ends here. Take care with the argument order: conditions
     * comes before context, and category is last.
     */
    private DynamicObservationDrillDownParameter(Date start,
                                                 Date end,
                                                 Date effectiveEndFrom,
                                                 Date effectiveEndTo,
                                                 DrillDownType drillDownType,
                                                 Date lastAssessment,
                                                 String profileType,
                                                 List<Coding<?>> conditions,
                                                 ResourceContext context,
                                                 ObservationCategory category) {
        this.start = start;
        this.end = end;
        this.effectiveEndFrom = effectiveEndFrom;
        this.effectiveEndTo = effectiveEndTo;
        this.drillDownType = drillDownType;
        this.lastAssessment = lastAssessment;
        this.profileType = profileType;
        this.conditions = conditions;
        this.context = context;
        this.category = category;
    }

    /**
     * Delegates with both effective-end bounds and the category set to null.
     */
    private DynamicObservationDrillDownParameter(Date start, Date end, DrillDownType drillDownType, Date lastAssessment, String profileType, List<Coding<?>> conditions, ResourceContext context) {
        this(start, end, null, null, drillDownType, lastAssessment, profileType, conditions, context, null);
    }

    /**
     * A null profile means no filter by type. For example, create(null) gives type All with
     * profileType null, while create("X") gives type ObservationType with profileType "X".
     */
    private DynamicObservationDrillDownParameter(String profileType, Date start) {
        this(start, null, profileType == null ? DrillDownType.All : DrillDownType.ObservationType, null, profileType, null, null);
    }

    private DynamicObservationDrillDownParameter(String profileType, Date start, Date end) {
        this(start, end, profileType == null ? DrillDownType.All : DrillDownType.ObservationType, null, profileType, null, null);
    }

    /**
     * The start is null here, so the window has neither bound set.
     */
    public static DynamicObservationDrillDownParameter create(String typeProfile) {
        return new DynamicObservationDrillDownParameter(typeProfile, null);
    }

    public static DynamicObservationDrillDownParameter create(String typeProfile, Date start) {
        return new DynamicObservationDrillDownParameter(typeProfile, start);
    }

    public static DynamicObservationDrillDownParameter create(String typeProfile, Date start, Date end) {
        return new DynamicObservationDrillDownParameter(typeProfile, start, end);
    }

    /**
     * Both context overloads store the context in the context field and mark the type Context.
     */
    public static DynamicObservationDrillDownParameter create(ResourceContext context, Date start) {
        return new DynamicObservationDrillDownParameter(start, null, DrillDownType.Context, null, null, null, context);
    }

    /**
     * Same as create(context, start), except the type is Subgoal; the subgoal is still held in the
     * context field.
     */
    public static DynamicObservationDrillDownParameter createForSubgoal(ResourceContext subgoal, Date start) {
        return new DynamicObservationDrillDownParameter(start, null, DrillDownType.Subgoal, null, null, null, subgoal);
    }

    public static DynamicObservationDrillDownParameter create(ResourceContext context, Date start, Date end) {
        return new DynamicObservationDrillDownParameter(start, end, DrillDownType.Context, null, null, null, context);
    }

    /**
     * Type All with no profile, context or category, so only the dates are set.
     */
    public static DynamicObservationDrillDownParameter create(Date start, Date end) {
        return new DynamicObservationDrillDownParameter(start, end, DrillDownType.All, null, null, null, null);
    }

    public static DynamicObservationDrillDownParameter create(Date start, Date end, ObservationCategory category) {
        return new DynamicObservationDrillDownParameter(
                start,
                end,
                null,
                null,
                DrillDownType.All,
                null,
                null,
                null,
                null,
                category);
    }

    /**
     * Defaults the category to
     * ObservationCategory.NON_INLINE_NO_SUB_GOAL_NO_USE_OF_FORCE_NO_CASEWORK. The overload that
     * follows lets the caller choose the category instead.
     */
    public static DynamicObservationDrillDownParameter createForCard(Date start) {
        return new DynamicObservationDrillDownParameter(
                start,
                null,
                null,
                null,
                DrillDownType.All,
                null,
                null,
                null,
                null,
                ObservationCategory.NON_INLINE_NO_SUB_GOAL_NO_USE_OF_FORCE_NO_CASEWORK
        );
    }

    public static DynamicObservationDrillDownParameter createForCard(Date start, ObservationCategory observationCategory) {
        return new DynamicObservationDrillDownParameter(
                start,
                null,
                null,
                null,
                DrillDownType.All,
                null,
                null,
                null,
                null,
                observationCategory
        );
    }

    /**
     * Same default category as the single-date createForCard, but with an end date set as well.
     */
    public static DynamicObservationDrillDownParameter createForCard(Date start, Date end) {
        return new DynamicObservationDrillDownParameter(
                start,
                end,
                null,
                null,
                DrillDownType.All,
                null,
                null,
                null,
                null,
                ObservationCategory.NON_INLINE_NO_SUB_GOAL_NO_USE_OF_FORCE_NO_CASEWORK
        );
    }

    /**
     * Copies all eleven fields and replaces only start. The conditions list, the themes list and
     * the context are the same objects as in the original, so mutating a list through either
     * instance affects both. A new field must be added to this chain, or copies will silently drop
     * it.
     */
    public DynamicObservationDrillDownParameter createWithNewStart(Date newStart) {
        return new DynamicObservationDrillDownParameter()
                .setStart(newStart)
                .setEnd(this.end)
                .setEffectiveEndFrom(this.effectiveEndFrom)
                .setEffectiveEndTo(this.effectiveEndTo)
                .setDrillDownType(this.drillDownType)
                .setLastAssessment(this.lastAssessment)
                .setProfileType(this.profileType)
                .setConditions(this.conditions)
                .setThemes(this.themes)
                .setContext(this.context)
                .setCategory(this.category);
    }

    public Date getStart() {
        return start;
    }

    /**
     * Each setter returns this, which lets createWithNewStart and callers chain them.
     */
    public DynamicObservationDrillDownParameter setStart(Date start) {
        this.start = start;
        return this;
    }

    public Date getEnd() {
        return end;
    }

    public DynamicObservationDrillDownParameter setEnd(Date end) {
        this.end = end;
        return this;
    }

    public Date getEffectiveEndFrom() {
        return effectiveEndFrom;
    }

    public DynamicObservationDrillDownParameter setEffectiveEndFrom(Date effectiveEndFrom) {
        this.effectiveEndFrom = effectiveEndFrom;
        return this;
    }

    public Date getEffectiveEndTo() {
        return effectiveEndTo;
    }

    public DynamicObservationDrillDownParameter setEffectiveEndTo(Date effectiveEndTo) {
        this.effectiveEndTo = effectiveEndTo;
        return this;
    }

    public DrillDownType getDrillDownType() {
        return drillDownType;
    }

    public DynamicObservationDrillDownParameter setDrillDownType(DrillDownType drillDownType) {
        this.drillDownType = drillDownType;
        return this;
    }

    public Date getLastAssessment() {
        return lastAssessment;
    }

    public DynamicObservationDrillDownParameter setLastAssessment(Date lastAssessment) {
        this.lastAssessment = lastAssessment;
        return this;
    }

    public String getProfileType() {
        return profileType;
    }

    public DynamicObservationDrillDownParameter setProfileType(String profileType) {
        this.profileType = profileType;
        return this;
    }

    public List<Coding<?>> getConditions() {
        return conditions;
    }

    public DynamicObservationDrillDownParameter setConditions(List<Coding<?>> conditions) {
        this.conditions = conditions;
        return this;
    }
    public List<Coding<FFBConditionLevel2>> getThemes() {
        return themes;
    }

    public DynamicObservationDrillDownParameter setThemes(List<Coding<FFBConditionLevel2>> themes) {
        this.themes = themes;
        return this;
    }

    public ResourceContext getContext() {
        return context;
    }

    public DynamicObservationDrillDownParameter setContext(ResourceContext context) {
        this.context = context;
        return this;
    }

    public ObservationCategory getCategory() {
        return category;
    }

    public DynamicObservationDrillDownParameter setCategory(ObservationCategory category) {
        this.category = category;
        return this;
    }
}
