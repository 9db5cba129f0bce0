/*
 * Wraps a clinical impression result, exposing its pathway type through a local enum and its
 * description as a summary. The getter and setter map each enum constant to the value-set constant
 * of the same name, in both directions. Both setters write straight into the wrapped resource. The
 * version id comes from the resource id and decides whether this is the first version.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalImpressionResult;
import com.privivio.cura.services.api.valuesets.PathwayTypeValueSet;

import java.io.Serializable;

public class ResultOfEvaluation implements Serializable, SingleVersionedModel {
	private final CuraClinicalImpressionResult clinicalImpressionResult;

	@JsonCreator()
	public ResultOfEvaluation(CuraClinicalImpressionResult clinicalImpressionResult) {
		this.clinicalImpressionResult = clinicalImpressionResult;
	}

	public PathWayType getPathWayType() {
		PathwayTypeValueSet pathwayTypeValueSet = clinicalImpressionResult.getPathwayType();
		// A missing pathway type maps to null.
		if (pathwayTypeValueSet == null)
			return null;
		switch (pathwayTypeValueSet) {
			case SIMPLE:
				return PathWayType.SIMPLE;
			case COMPLEX:
				return PathWayType.COMPLEX;
			case PERMANENT_MODERATE:
				return PathWayType.PERMANENT_MODERATE;
			case PERMANENT_COORDINATED:
				return PathWayType.PERMANENT_COORDINATED;
			case NONE:
				return PathWayType.NONE;
		}
		// Reached only for a value-set constant not listed in the switch.
		return null;
	}

	public void setPathWayType(PathWayType pathWayType) {
		// Changes the wrapped resource in place, so getResource reflects the new pathway type.
		switch (pathWayType) {
			case SIMPLE:
				clinicalImpressionResult.setPathwayType(PathwayTypeValueSet.SIMPLE);
				break;
			case COMPLEX:
				clinicalImpressionResult.setPathwayType(PathwayTypeValueSet.COMPLEX);
				break;
			case PERMANENT_MODERATE:
				clinicalImpressionResult.setPathwayType(PathwayTypeValueSet.PERMANENT_MODERATE);
				break;
			case PERMANENT_COORDINATED:
				clinicalImpressionResult.setPathwayType(PathwayTypeValueSet.PERMANENT_COORDINATED);
				break;
			case NONE:
				clinicalImpressionResult.setPathwayType(PathwayTypeValueSet.NONE);
				break;
		}
	}

	public void setSummary(String summary) {
		clinicalImpressionResult.setDescription(summary);
	}

	public String getSummary() {
		return clinicalImpressionResult.getDescription();
	}

	public CuraClinicalImpressionResult getResource() {
		return clinicalImpressionResult;
	}

	@Override
	public Long getModelResourceVersionId() {
		// Version part of the resource id as a Long, which may be null.
		return clinicalImpressionResult.getId().getVersionIdPartAsLong();
	}

	public boolean isFirstVersion() {
		Long versionId = getModelResourceVersionId();
		// Null or version 1 counts as first; for example, version 2 gives false.
		return versionId == null || versionId <= 1;
	}

	public enum PathWayType {
		SIMPLE,
		COMPLEX,
		PERMANENT_MODERATE,
		PERMANENT_COORDINATED,
		NONE
	}
}
