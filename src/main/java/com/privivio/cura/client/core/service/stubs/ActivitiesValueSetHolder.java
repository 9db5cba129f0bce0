/*
 * Holds nine activity category value sets together: functioning, health, social, preventive,
 * training, assistive aids, other, children and youth, and group session. For each category it
 * keeps the raw CuraValueSet as given, plus an ActivityValueSet built from it. All eighteen fields
 * are final and set only in the constructor, so the holder never changes after creation. The
 * getters return the stored references directly, with no copying. Callers therefore get the same
 * ActivityValueSet object on every call and can choose between the raw and the wrapped form of
 * each category.
 */
package com.privivio.cura.client.core.service.stubs;

import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;

public class ActivitiesValueSetHolder {

	/**
	 * Raw value sets are stored exactly as passed in, and each has a matching ActivityValueSet
	 * field further down.
	 */
	private final CuraValueSet functioningValueSet;
	private final CuraValueSet healthValueSet;
	private final CuraValueSet socialValueSet;
	private final CuraValueSet preventiveServicesValueSet;
	private final CuraValueSet trainingServicesValueSet;
	private final CuraValueSet assistiveAidsServicesValueSet;
	private final CuraValueSet otherServicesValueSet;
	private final CuraValueSet childrenAndYouthServicesValueSet;
	private final CuraValueSet groupSessionValueSet;

	/**
	 * Derived wrappers, one for each raw value set above, built once so later reads cost nothing
	 * extra.
	 */
	private final ActivityValueSet functioningActivityValueSet;
	private final ActivityValueSet healthActivityValueSet;
	private final ActivityValueSet socialActivityValueSet;
	private final ActivityValueSet preventiveServicesActivityValueSet;
	private final ActivityValueSet trainingServicesActivityValueSet;
	private final ActivityValueSet assistiveAidsServicesActivityValueSet;
	private final ActivityValueSet otherServicesActivityValueSet;
	private final ActivityValueSet childrenAndYouthServicesActivityValueSet;
	private final ActivityValueSet groupSessionActivityValueSet;

	public ActivitiesValueSetHolder(CuraValueSet functioningValueSet, CuraValueSet healthValueSet,
			CuraValueSet socialValueSet, CuraValueSet preventiveServicesValueSet, CuraValueSet trainingServicesValueSet,
			CuraValueSet assistiveAidsServicesValueSet, CuraValueSet otherServicesValueSet,
			CuraValueSet childrenAndYouthServicesValueSet, CuraValueSet groupSessionValueSet) {
		// Explicit call to Object's constructor, which has no further effect.
		super();
		this.functioningValueSet = functioningValueSet;
		this.healthValueSet = healthValueSet;
		this.socialValueSet = socialValueSet;
		this.preventiveServicesValueSet = preventiveServicesValueSet;
		this.trainingServicesValueSet = trainingServicesValueSet;
		this.assistiveAidsServicesValueSet = assistiveAidsServicesValueSet;
		this.otherServicesValueSet = otherServicesValueSet;
		this.childrenAndYouthServicesValueSet = childrenAndYouthServicesValueSet;
		this.groupSessionValueSet = groupSessionValueSet;

		// Each wrapper is built from the field just assigned, so the raw value set and its wrapper
		// always refer to the same source. Any change that adds a new category needs both a raw
		// assignment and a matching wrapper line here.
		this.functioningActivityValueSet = new ActivityValueSet(this.functioningValueSet);
		this.healthActivityValueSet = new ActivityValueSet(this.healthValueSet);
		this.socialActivityValueSet = new ActivityValueSet(this.socialValueSet);
		this.preventiveServicesActivityValueSet = new ActivityValueSet(this.preventiveServicesValueSet);
		this.trainingServicesActivityValueSet = new ActivityValueSet(this.trainingServicesValueSet);
		this.assistiveAidsServicesActivityValueSet = new ActivityValueSet(this.assistiveAidsServicesValueSet);
		this.otherServicesActivityValueSet = new ActivityValueSet(this.otherServicesValueSet);
		this.childrenAndYouthServicesActivityValueSet = new ActivityValueSet(this.childrenAndYouthServicesValueSet);
		this.groupSessionActivityValueSet = new ActivityValueSet(this.groupSessionValueSet);
	}

	/**
	 * Returns the same stored reference as was passed in, so changes made through it are visible
	 * to every other holder of that object.
	 */
	public CuraValueSet getFunctioningValueSet() {
		return functioningValueSet;
	}

	public CuraValueSet getHealthValueSet() {
		return healthValueSet;
	}

	public CuraValueSet getSocialValueSet() {
		return socialValueSet;
	}

	public CuraValueSet getPreventiveServicesValueSet() {
		return preventiveServicesValueSet;
	}

	public CuraValueSet getTrainingServicesValueSet() {
		return trainingServicesValueSet;
	}

	public CuraValueSet getAssistiveAidsServicesValueSet() {
		return assistiveAidsServicesValueSet;
	}

	public CuraValueSet getOtherServicesValueSet() {
		return otherServicesValueSet;
	}

	public CuraValueSet getChildrenAndYouthServicesValueSet() {
		return childrenAndYouthServicesValueSet;
	}

	public CuraValueSet getGroupSessionValueSet() {
		return groupSessionValueSet;
	}

	/**
	 * Returns the wrapper built in the constructor, the same instance on every call.
	 */
	public ActivityValueSet getFunctioningActivityValueSet() {
		return functioningActivityValueSet;
	}

	public ActivityValueSet getHealthActivityValueSet() {
		return healthActivityValueSet;
	}

	public ActivityValueSet getSocialActivityValueSet() {
		return socialActivityValueSet;
	}

	public ActivityValueSet getPreventiveServicesActivityValueSet() {
		return preventiveServicesActivityValueSet;
	}

	public ActivityValueSet getTrainingServicesActivityValueSet() {
		return trainingServicesActivityValueSet;
	}

	public ActivityValueSet getAssistiveAidsServicesActivityValueSet() {
		return assistiveAidsServicesActivityValueSet;
	}

	public ActivityValueSet getOtherServicesActivityValueSet() {
		return otherServicesActivityValueSet;
	}

	public ActivityValueSet getChildrenAndYouthServicesActivityValueSet() {
		return childrenAndYouthServicesActivityValueSet;
	}

	public ActivityValueSet getGroupSessionActivityValueSet() {
		return groupSessionActivityValueSet;
	}

}
