/*
 * Wraps a CuraFmkOrganizationDt and exposes four String fields and two coded fields. The String
 * fields are wrapped in StringDt objects. The type and origin codes are stored as BoundCodeDt
 * values bound to their value sets. The two code getters check whether the stored code is empty
 * and return null in that case instead of converting it. The setters pass null through rather than
 * wrapping it, and return this so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraFmkOrganizationDt;
import com.privivio.cura.services.api.valuesets.FmkOrganizationOriginValueSet;
import com.privivio.cura.services.api.valuesets.FmkOrganizationTypeValueSet;

import java.util.List;

public class CuraFmkOrganization extends DtWrapper<CuraFmkOrganizationDt> {

	public CuraFmkOrganization() {
		this(null);
	}

	/**
	 * A null base is replaced with a new empty CuraFmkOrganizationDt, which gives the no-argument
	 * constructor a Dt to work on.
	 */
	public CuraFmkOrganization(CuraFmkOrganizationDt base) {
		super(base == null ? new CuraFmkOrganizationDt() : base);
	}

	public static final String FIELD_ORGANIZATIONID = "organizationId";

	/**
	 * null safe getter for organizationId
	 *
	 */

	public String getOrganizationId() {
		return fhir._getOrganizationId().getValue();
	}

	/**
	 * null safe setter for organizationId
	 *
	 */

	public CuraFmkOrganization setOrganizationId( String theValue) {
		fhir._setOrganizationId(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_DISPLAY = "display";

	/**
	 * null safe getter for display
	 *
	 */

	public String getDisplay() {
		return fhir._getDisplay().getValue();
	}

	/**
	 * null safe setter for display
	 *
	 */

	public CuraFmkOrganization setDisplay( String theValue) {
		fhir._setDisplay(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_COMPLETE = "complete";

	/**
	 * null safe getter for complete
	 *
	 */

	public String getComplete() {
		// The complete flag is held as text, not as a Boolean, so callers compare Strings.
		return fhir._getComplete().getValue();
	}

	/**
	 * null safe setter for complete
	 *
	 */

	public CuraFmkOrganization setComplete( String theValue) {
		fhir._setComplete(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_PORIDENTIFIER = "porIdentifier";

	/**
	 * null safe getter for porIdentifier
	 *
	 */

	public String getPorIdentifier() {
		return fhir._getPorIdentifier().getValue();
	}

	/**
	 * null safe setter for porIdentifier
	 *
	 */

	public CuraFmkOrganization setPorIdentifier( String theValue) {
		fhir._setPorIdentifier(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_TYPE = "type";

	/**
	 * null safe getter for type
	 *
	 */

	public FmkOrganizationTypeValueSet getType() {
		// An empty type code yields null instead of calling getValueAsEnum, so an unset field
		// reads as null rather than going through the enum lookup.
		if (fhir._getType().isEmpty()) {
			return null;
		} else {
			// The cast assumes the code was bound with FmkOrganizationTypeValueSet's binder, as
			// setType does.
			return (FmkOrganizationTypeValueSet)fhir._getType().getValueAsEnum();
		}
	}

	/**
	 * null safe setter for type
	 *
	 */

	public CuraFmkOrganization setType( FmkOrganizationTypeValueSet theValue) {
		// A null argument clears the field through _setType(null); otherwise a new BoundCodeDt is
		// built from the value set binder and the constant, so getType can turn it back into the
		// same constant.
		fhir._setType(theValue == null ? null : new BoundCodeDt<FmkOrganizationTypeValueSet>(FmkOrganizationTypeValueSet.VALUESET_BINDER, theValue));
		return this;
	}

	public static final String FIELD_ORIGIN = "origin";

	/**
	 * null safe getter for origin
	 *
	 */

	public FmkOrganizationOriginValueSet getOrigin() {
		// Same empty check as getType: an empty origin code returns null.
		if (fhir._getOrigin().isEmpty()) {
			return null;
		} else {
			return (FmkOrganizationOriginValueSet)fhir._getOrigin().getValueAsEnum();
		}
	}

	/**
	 * null safe setter for origin
	 *
	 */

	public CuraFmkOrganization setOrigin( FmkOrganizationOriginValueSet theValue) {
		// Mirrors setType: null is passed on as null, and any other constant is bound through
		// FmkOrganizationOriginValueSet.VALUESET_BINDER.
		fhir._setOrigin(theValue == null ? null : new BoundCodeDt<FmkOrganizationOriginValueSet>(FmkOrganizationOriginValueSet.VALUESET_BINDER, theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theName) {
		// Search parameter lookup is delegated to the wrapped Dt.
		return fhir.getFieldValuesForSearchParam(theName);
	}

		public static final String VS_TYPE = "http://curafhir.dk/vs/fmk-organization-type-valueSet";

		public static final String VS_ORIGIN = "http://curafhir.dk/vs/fmk-organization-origin-valueSet";

}
