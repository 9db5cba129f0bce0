/*
 * Wraps one condition-activity mapping resource, which links either a health condition or a
 * functional ability condition to references of granted procedure requests. The activity list is
 * edited on the resource itself. Factories build an empty mapping for each condition kind, while
 * the display name of the condition is held only in this model. The id reported for Identifiable
 * is the mapping resource's id.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConditionActivityMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.Identifiable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConditionActivitiesMappingModel implements Serializable, Identifiable {

    private String conditionName;
    private CuraConditionActivityMapping conditionActivityMapping;

    private ConditionActivitiesMappingModel() {
    }

    public ConditionActivitiesMappingModel(final CuraConditionActivityMapping conditionActivityMapping) {
        this.conditionActivityMapping = conditionActivityMapping;
    }

    /**
     * Only the health condition reference is set on the new mapping; the citizen must be added
     * later with setCitizenReference.
     */
    public static ConditionActivitiesMappingModel createEmptyHealthConditionMappingModel(Reference<CuraHealthCondition> conditionRef) {
        CuraConditionActivityMapping cam = new CuraConditionActivityMapping();
        cam.setHealthCondition(conditionRef);
        return new ConditionActivitiesMappingModel(cam);
    }

    /**
     * Same as the health condition factory, but sets the functional ability condition reference
     * instead.
     */
    public static ConditionActivitiesMappingModel createEmptyFunctionalAbilityMappingModel(Reference<CuraFunctioningCondition> conditionRef) {
        CuraConditionActivityMapping cam = new CuraConditionActivityMapping();
        cam.setFunctionalAbilityCondition(conditionRef);
        return new ConditionActivitiesMappingModel(cam);
    }

    public CuraConditionActivityMapping getConditionActivityMapping() {
        return conditionActivityMapping;
    }

    public List<Reference<CuraGrantedProcedureRequest>> getMatchedActivities() {
        return this.conditionActivityMapping.getActivities();
    }

    /**
     * Maps each activity reference to its id part, keeping order and duplicates.
     */
    public List<String> getMatchedActivitiesIds() {
        List<Reference<CuraGrantedProcedureRequest>> curaGpmActivityReferences = this.conditionActivityMapping.getActivities();
        List<String> matchedActivitesIds = new ArrayList<>();
        for (Reference<CuraGrantedProcedureRequest> ref : curaGpmActivityReferences) {
            matchedActivitesIds.add(ref.getId().getIdPart());
        }
        return matchedActivitesIds;
    }

    public void setActivities(List<Reference<CuraGrantedProcedureRequest>> matchedActivities) {
        this.conditionActivityMapping.setActivities(matchedActivities);
    }

    public void addActivity(Reference<CuraGrantedProcedureRequest> curaGpmActivity) {
        conditionActivityMapping.addActivity(curaGpmActivity);
    }

    /**
     * Builds a new list without every reference whose id part equals the given one's, so all
     * duplicates go and an absent id leaves the contents unchanged. For example, ids [a, b, a]
     * minus a gives [b]. The comparison looks only at the id part.
     */
    public void removeActivity(Reference<CuraGrantedProcedureRequest> curaGpmActivity) {
        List<Reference<CuraGrantedProcedureRequest>> newList = new ArrayList<>();
        List<Reference<CuraGrantedProcedureRequest>> curaGpmactivityReferences = conditionActivityMapping.getActivities();
        for (Reference<CuraGrantedProcedureRequest> ref : curaGpmactivityReferences) {
            if (!ref.getId().getIdPart().equals(curaGpmActivity.getId().getIdPart())) {
                newList.add(ref);
            }
        }
        this.conditionActivityMapping.setActivities(newList);
    }

    /**
     * Returns the same object as getConditionActivityMapping.
     */
    public CuraConditionActivityMapping getResource() {
        return conditionActivityMapping;
    }

    /**
     * Kept only in this model; it is not stored on the mapping resource.
     */
    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public void setCitizenReference(Reference<CuraCitizen> citizenRef){
        this.conditionActivityMapping.setCitizen(citizenRef);
    }

    @Override
    public IdDt getId() {
        return conditionActivityMapping.getId();
    }
}
