/*
 * Carries the id of an observation to open read-only, plus display options: a navigation target
 * for the icon, a sub-header text, and flags for online search, editing and step-wise mode.
 * Instances come either from the constructors or from newBuilder. The builder is bound to one
 * enclosing instance, writes its setters straight into that instance and returns it from build. By
 * default online search is off and editing and step-wise mode are on.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class DynamicObservationReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {

	private NavigationTarget navigateForIcon;
	private String subHeaderInfo;
	private boolean searchOnline = false;
	private boolean isEditEnabled = true;
	private boolean isStepWiseEnabled = true;
	
	public DynamicObservationReadOnlyNavigationParameter(IdDt selectedObservationId) {		
		super(selectedObservationId);
	}
	
	/**
	 * Chains to the id-only constructor and then overrides only the step-wise flag, so editing
	 * stays enabled and online search stays off.
	 */
	public DynamicObservationReadOnlyNavigationParameter(IdDt selectedObservationId, boolean isStepWiseEnabled) {
		this(selectedObservationId);
		this.isStepWiseEnabled = isStepWiseEnabled;
	}

	/**
	 * A non-static inner class, so each builder is tied to the instance newBuilder created. A
	 * setter called after build still changes the object that build returned.
	 */
	public class DynamicObservationReadOnlyNavigationParameterBuilder {
		
		/**
		 * Private, so the only way to get a builder is newBuilder.
		 */
		private DynamicObservationReadOnlyNavigationParameterBuilder() {
		}
		
		public DynamicObservationReadOnlyNavigationParameterBuilder setSearchOnline(boolean searchOnline) {
			DynamicObservationReadOnlyNavigationParameter.this.searchOnline = searchOnline;
			return this;
		}
		
		public DynamicObservationReadOnlyNavigationParameterBuilder setEditEnabled(boolean isEditEnabled) {
			DynamicObservationReadOnlyNavigationParameter.this.isEditEnabled = isEditEnabled;
			return this;
		}
		
		public DynamicObservationReadOnlyNavigationParameterBuilder setStepWiseEnabled(boolean isStepWiseEnabled) {
			DynamicObservationReadOnlyNavigationParameter.this.isStepWiseEnabled = isStepWiseEnabled;
			return this;
		}
		
		/**
		 * Returns the enclosing instance itself, not a copy, so calling build twice yields the
		 * same object.
		 */
		public DynamicObservationReadOnlyNavigationParameter build() {
			return DynamicObservationReadOnlyNavigationParameter.this;
		}
	}
	
	/**
	 * Creates the parameter first and then binds the builder to it with the qualified instance.new
	 * syntax that inner classes need.
	 */
	public static DynamicObservationReadOnlyNavigationParameterBuilder newBuilder(IdDt selectedObservationId) {
		DynamicObservationReadOnlyNavigationParameter dynamicObservationReadOnlyNavigationParameter = new DynamicObservationReadOnlyNavigationParameter(selectedObservationId);
		return dynamicObservationReadOnlyNavigationParameter.new DynamicObservationReadOnlyNavigationParameterBuilder();
	}
	
	public NavigationTarget getNavigateForIcon() {
		return navigateForIcon;
	}

	/**
	 * The icon target and the sub-header have no builder setters, so callers set them on the built
	 * object.
	 */
	public void setNavigateForIcon(NavigationTarget navigateForIcon) {
		this.navigateForIcon = navigateForIcon;
	}

	public String getSubHeaderInfo() {
		return subHeaderInfo;
	}

	public void setSubHeaderInfo(String subHeaderInfo) {
		this.subHeaderInfo = subHeaderInfo;
	}

	public boolean isSearchOnline() {
		return searchOnline;
	}

	public boolean isEditEnabled() {
		return isEditEnabled;
	}

	public boolean isStepWiseEnabled() {
		return isStepWiseEnabled;
	}
}
