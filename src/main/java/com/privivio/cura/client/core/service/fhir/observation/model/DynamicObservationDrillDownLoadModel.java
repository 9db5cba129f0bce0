/*
 * Collects dynamic observations into per-type buckets and, after sorting, into one combined list
 * for a drill-down view, together with display data such as titles, tree data and graph
 * configuration. Callers add each item with add and then call organize, which sorts every bucket
 * and fills allItems. getModels returns either the combined list or one bucket.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1AndLevel2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class holds dynamic observations grouped by observation type, together
 * with a sorted list of all of them.
 * 
 */
public class DynamicObservationDrillDownLoadModel implements Serializable {
	public Map<String, List<DynamicObservationWithDefinition>> observationTypeToItems = new HashMap<>();
	public List<DynamicObservationWithDefinition> allItems = new ArrayList<>();
	public List<DrillDownObservation.ObservationTypeModel> typeModel;
	public boolean showListVisibility = false;
	public boolean isVum2Live = false;
	public String fullTitle;
	public DynamicObservationGraph graphConfiguration;
	public ValueSet<FFBConditionLevel1AndLevel2> themeTreeData;
	public ValueSet<?> conditionTreeData;
	public Map<String, String> contentTypeDisplayNameMap;
	public String subHeaderInfo;
	public DrillDownObservation drillDownObservation;

	/**
	 * Creates the bucket the first time a type is seen; a null type is accepted as a HashMap key.
	 */
	public void add(String observationType, DynamicObservationWithDefinition itemViewModel) {
		List<DynamicObservationWithDefinition> items = observationTypeToItems.get(observationType);
		if (items == null) {
			items = new ArrayList<>();
			observationTypeToItems.put(observationType, items);
		}

		items.add(itemViewModel);
	}

	/**
	 * allItems is filled only here and is not cleared first, so each call appends every bucket
	 * again. The merged list is then sorted again with the same comparator, because sorted buckets
	 * joined end to end are not sorted as a whole.
	 */
	public void organize() {
		for (Map.Entry<String, List<DynamicObservationWithDefinition>> entry : observationTypeToItems.entrySet()) {
			Collections.sort(entry.getValue(), new DynamicObservationDrillDownComparator());
			allItems.addAll(entry.getValue());
		}
		Collections.sort(allItems, new DynamicObservationDrillDownComparator());
	}

	/**
	 * A null type returns the combined list, which stays empty until organize runs; an unknown
	 * type returns null rather than an empty list.
	 */
	public List<DynamicObservationWithDefinition> getModels(String profileType) {
		if (profileType == null) {
			return allItems;
		}

		return observationTypeToItems.get(profileType);
	}

	public String getSubHeaderInfo() {
		return subHeaderInfo;
	}

	public void setSubHeaderInfo(String subHeaderInfo) {
		this.subHeaderInfo = subHeaderInfo;
	}

	public String getFullTitle() {
		return this.fullTitle;
	}

	public void setFullTitle(String fullTitle) {
		this.fullTitle = fullTitle;
	}

	/**
	 * Delegates ordering to DynamicObservationCompareUtil.compareDynamicObservations, so buckets
	 * and the combined list share one order.
	 */
	private static class DynamicObservationDrillDownComparator implements Comparator<DynamicObservationWithDefinition> {
		@Override
		public int compare(DynamicObservationWithDefinition o1, DynamicObservationWithDefinition o2) {
			return DynamicObservationCompareUtil.compareDynamicObservations(o1, o2);
		}
	}
}
