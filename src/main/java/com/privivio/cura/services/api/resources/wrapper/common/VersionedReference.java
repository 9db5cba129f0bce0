/*
 * Exposes a VersionedReferenceDt through plain Java types. Getters unwrap StringDt values and
 * build Reference wrappers. Setters convert values back and return this for chaining.
 * Search-parameter lookups are passed to the wrapped element.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.VersionedReferenceDt;

import java.util.List;

public class VersionedReference extends DtWrapper<VersionedReferenceDt>{

	public static final String FIELD_REFERENCE = "reference";
	public static final String FIELD_VERSION = "version";
	public static final String FIELD_PROFILE = "profile";

	public VersionedReference() {
		this(null);
	}

	/**
	 * A null argument is replaced by a fresh empty VersionedReferenceDt, so both the no-argument
	 * constructor and an explicit null hand the superclass an empty element rather than null.
	 */
	public VersionedReference(VersionedReferenceDt fhir) {

		super((
				(fhir == null) ? new VersionedReferenceDt() : fhir));
	}

	public Reference<?> getReference() {
		return new Reference<>(fhir._getReference());
	}

	public VersionedReference setReference(Reference<?> theValue) {
		fhir._setReference((theValue == null) ? null : theValue.getBaseDt());
		return this;
	}

	public String getVersion() {
		return fhir._getVersion().getValue();
	}

	public VersionedReference setVersion(String theValue) {
		// A null version is passed through as null instead of being wrapped in a StringDt, which
		// clears the field.
		fhir._setVersion((theValue == null) ? null : new StringDt(theValue));
		return this;
	}

	public String getProfile() {
		return fhir._getProfile().getValue();
	}

	public VersionedReference setProfile(String theValue) {
		fhir._setProfile((theValue == null) ? null : new StringDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}
}
