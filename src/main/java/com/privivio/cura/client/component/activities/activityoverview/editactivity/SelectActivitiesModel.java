/*
 * Holds the selection state for an activity picker: the full list of activities, the selection as
 * first given, and a working selection that callers edit. The constructor copies the given lists
 * into private lists, so later changes to the caller's lists don't reach the model, but the
 * getters return the internal lists themselves. Removal and the change check match activities by
 * id part, while adding matches by list equality.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.service.fhir.model.activity.Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectActivitiesModel implements Serializable {

	/**
	 * Baseline for isChanged: filled once in the constructor and never changed afterwards.
	 */
	private final List<Activity> origSelectedActivities = new ArrayList<>();
	private final List<Activity> allActivities = new ArrayList<>();
	private final List<Activity> selectedActivities = new ArrayList<>();

	public SelectActivitiesModel(List<Activity> allActivities, List<Activity> selectedActivities) {
		super();
		this.allActivities.addAll(allActivities);
		this.origSelectedActivities.addAll(selectedActivities);
		this.selectedActivities.addAll(selectedActivities);
	}
	
	public List<Activity> getActivities() {
		return allActivities;
	}

	
	public List<Activity> getSelectedActivities() {
		return selectedActivities;
	}


	/**
	 * Returns true only when some originally selected activity is missing from the working
	 * selection, so adding an activity without removing one gives false. Example: original {A,B}
	 * and working {A,C} gives true, while original {A} and working {A,C} gives false.
	 */
	public boolean isChanged(){
		
		//Check if any originally selected activity is no longer selected. Activities are compared by id part
		List<String> idparts = new ArrayList<>();
		for (Activity activity : selectedActivities){
			
			idparts.add(activity.getId().getIdPart());
		}
		
		for (Activity activity : origSelectedActivities) {
			
			if (!idparts.contains(activity.getId().getIdPart())){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Removes every working entry whose id part equals the given activity's, so several entries
	 * with that id part all go in one call.
	 */
	public void removeSelectedActivitiy(Activity activity){
		Iterator<Activity> iterator = selectedActivities.iterator();
		while (iterator.hasNext()){
			Activity selectedActivity = iterator.next();
			
			if (selectedActivity.getId().getIdPart().equals(activity.getId().getIdPart())){
				iterator.remove();
			}
			
		}
	}
	
	/**
	 * The add is skipped only when an equal element, by equals, is already in the list.
	 */
	public void addSelectedActivity(Activity activity){
		if (!selectedActivities.contains(activity)) {
			selectedActivities.add(activity);
		}
	}

	
}
