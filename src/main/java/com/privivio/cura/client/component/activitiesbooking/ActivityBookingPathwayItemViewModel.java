/*
 * Represents one pathway as a list entry: it holds the pathway, an observable list of its activity
 * item view models and a label with the pathway's name, all filled once at construction.
 */
package com.privivio.cura.client.component.activitiesbooking;

import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.List;

public class ActivityBookingPathwayItemViewModel implements ActivityBookingItemViewModel {

	private final ObservableArrayList<ActivityBookingActivityItemViewModel> activitiesInPathway = new ObservableArrayList<>();
	private final LabelWidgetViewModel pathwayNameViewModel = new LabelWidgetViewModel();
	private Pathway pathway;
	
	public ActivityBookingPathwayItemViewModel(Pathway pathway, List<ActivityBookingActivityItemViewModel> activities) {
		this.pathway = pathway;
		
		// The activities are loaded into this item's own observable list rather than kept as the
		// caller's list object.
		activitiesInPathway.replaceAll(activities);
		// The name label is set only here and is never refreshed later; a null pathway throws a
		// NullPointerException at this call.
		pathwayNameViewModel.setValue(pathway.getName());
	}
	
	public ObservableItems<ActivityBookingActivityItemViewModel> getActivitiesInPathway() {
		// Callers receive the observable view from getObservableItems, not the backing list.
		return activitiesInPathway.getObservableItems();
	}
	
	public LabelWidgetViewModel getPathwayNameViewModel() {
		return pathwayNameViewModel;
	}
	
	public Pathway getPathway() {
		return pathway;
	}

}
