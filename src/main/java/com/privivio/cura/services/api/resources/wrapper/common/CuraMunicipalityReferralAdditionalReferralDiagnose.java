/*
 * Wraps a CuraMunicipalityReferralAdditionalReferralDiagnoseDt holding a diagnose coding and a
 * description type drawn from a value set. The type crosses over as the
 * MunicipalityReferralAdditionalDiagnoseDescriptionType enum and is stored as a BoundCodeDt tied
 * to that enum's binder. The diagnose crosses over as a Coding wrapper. Setters return the wrapper
 * for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityReferralAdditionalReferralDiagnoseDt;
import com.privivio.cura.services.api.valuesets.MunicipalityReferralAdditionalDiagnoseDescriptionType;

import java.util.List;

/**
*
* CURA FHIR extended type 'MunicipalityReferralAdditionalReferralDiagnose'.
*
*/
public class CuraMunicipalityReferralAdditionalReferralDiagnose extends DtWrapper<CuraMunicipalityReferralAdditionalReferralDiagnoseDt> {

	/**
	 * URI string for the description-type value set, kept alongside the field-name strings.
	 */
	public static final String VS_DIAGNOSEDESCRIPTIONTYPE = "http://curafhir.dk/vs/municipality-referral-additional-diagnose-description-type";
	public static final String FIELD_DIAGNOSEDESCRIPTIONTYPE = "diagnoseDescriptionType";
	public static final String FIELD_DIAGNOSE = "diagnose";

	public CuraMunicipalityReferralAdditionalReferralDiagnose() {
		this(null);
	}

	public CuraMunicipalityReferralAdditionalReferralDiagnose(CuraMunicipalityReferralAdditionalReferralDiagnoseDt theValue) {
		super(theValue != null ? theValue : new CuraMunicipalityReferralAdditionalReferralDiagnoseDt());
	}

	public MunicipalityReferralAdditionalDiagnoseDescriptionType getDiagnoseDescriptionType() {
		// An empty code yields null before any enum conversion is tried, so an unset type never
		// reaches the cast.
		if (fhir._getDiagnoseDescriptionType().isEmpty())
			return null;

		// Class.cast throws ClassCastException if the bound code resolves to some other enum type;
		// a null enum value passes the cast and is returned as null.
		return MunicipalityReferralAdditionalDiagnoseDescriptionType.class
				.cast(fhir._getDiagnoseDescriptionType().getValueAsEnum());
	}

	public CuraMunicipalityReferralAdditionalReferralDiagnose setDiagnoseDescriptionType(
			MunicipalityReferralAdditionalDiagnoseDescriptionType theValue) {
		// A null enum clears the field; otherwise a new BoundCodeDt is built with the enum's
		// binder on each call.
		fhir._setDiagnoseDescriptionType(theValue == null ? null
				: new BoundCodeDt<>(
						MunicipalityReferralAdditionalDiagnoseDescriptionType.VALUESET_BINDER,
						theValue));
		return this;
	}

	public Coding getDiagnose() {
		return new Coding<>(fhir._getDiagnose());
	}

	public CuraMunicipalityReferralAdditionalReferralDiagnose setDiagnose(Coding theValue) {
		fhir._setDiagnose(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		return fhir.getFieldValuesForSearchParam(theSearchParam);
	}
}
