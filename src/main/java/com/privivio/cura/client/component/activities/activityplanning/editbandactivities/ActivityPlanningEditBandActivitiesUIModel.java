/*
 * Serializable snapshot of the edit-band screen: the BandActivitiesDTO, the checked positions in
 * the new and existing activity lists, and lists of AlternativeNameUIModel keyed by Integer.
 * createInitialModel starts with every existing activity checked, nothing new checked and no
 * linked entries. createModelForPersistence wraps state the caller already holds. Both go through
 * the private constructor, which stores the collections by reference.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import com.privivio.cura.client.core.service.fhir.BandActivitiesDTO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityPlanningEditBandActivitiesUIModel implements Serializable {

    private final BandActivitiesDTO activities;
    private final Set<Integer> newActivitiesCheckedItems;
    private final Set<Integer> existingActivitiesCheckedItems;
    private final Map<Integer,List<AlternativeNameUIModel>> linkedTasks;

    public static ActivityPlanningEditBandActivitiesUIModel createInitialModel(BandActivitiesDTO activities) {
        // Example: with three existing activities the set becomes {0, 1, 2}, so all start checked;
        // with none it stays empty.
        Set<Integer> existingActivitiesSelection = new HashSet<>(activities.existingActivities.size());
        for (int i = 0; i < activities.existingActivities.size(); i++) {
            existingActivitiesSelection.add(i);
        }
        return new ActivityPlanningEditBandActivitiesUIModel(activities, new HashSet<>(),existingActivitiesSelection, new HashMap<>() );
    }

    /**
     * The collections are kept as passed, so later changes by the caller appear in this model and
     * in what gets serialized.
     */
    public static ActivityPlanningEditBandActivitiesUIModel createModelForPersistence(BandActivitiesDTO activities, Set<Integer> newActivitiesCheckedItems,
                                                                                      Set<Integer> existingActivitiesCheckedItems, Map<Integer,List<AlternativeNameUIModel>> linkedTasks) {
        return new ActivityPlanningEditBandActivitiesUIModel(activities, newActivitiesCheckedItems, existingActivitiesCheckedItems, linkedTasks);
    }

    private ActivityPlanningEditBandActivitiesUIModel(BandActivitiesDTO activities, Set<Integer> newActivitiesCheckedItems,
                                                      Set<Integer> existingActivitiesCheckedItems, Map<Integer,List<AlternativeNameUIModel>> linkedTasks) {
        this.activities = activities;
        this.newActivitiesCheckedItems = newActivitiesCheckedItems;
        this.existingActivitiesCheckedItems = existingActivitiesCheckedItems;
        this.linkedTasks = linkedTasks;
    }

    public BandActivitiesDTO getActivities() {
        return activities;
    }

    public Set<Integer> getNewActivitiesCheckedItems() {
        return newActivitiesCheckedItems;
    }

    public Map<Integer,List<AlternativeNameUIModel>> getLinkedTasks() {
        return linkedTasks;
    }

    public Set<Integer> getExistingActivitiesCheckedItems() {
        return existingActivitiesCheckedItems;
    }


}
