package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDiagnoseDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraOtherDiagnoseDetailsDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * Diagnose details.
 */
public class CuraDiagnose extends DtWrapper<CuraDiagnoseDt>
{

	// ************************************
	// Public static final constant fields
	// ************************************
	public static final String FIELD_MAINDIAGNOSEDETAILS = "mainDiagnoseDetails";
	/**
	 * Field name constants used as search parameter keys.
	 */
	public static final String FIELD_OTHERDIAGNOSEDETAILS = "otherDiagnoseDetails";

	// ****************
	// Public methods
	// ****************

	/**
	 * Construct a new {@link CuraDiagnose} with the underlying FHIR object.
	 */
	public CuraDiagnose()
	{
		this(null);
	}

	/**
	 * Construct a new {@link CuraDiagnose} with the provided FHIR object.
	 *
	 * @param fhir
	 *            The FHIR object to wrap.
	 */
	public CuraDiagnose(final CuraDiagnoseDt fhir)
	{
		// Null is replaced by a new empty object so fhir is never null.
		super(fhir == null ? new CuraDiagnoseDt() : fhir);
	}

	/**
	 * Returns the mainDiagnoseDetails
	 *
	 * @return the mainDiagnoseDetails
	 */
	public CuraMainDiagnoseDetails getMainDiagnoseDetails()
	{
		// The returned wrapper shares the stored element; edits through it persist.
		return new CuraMainDiagnoseDetails(fhir._getMainDiagnoseDetails());
	}

	/**
	 * Set the mainDiagnoseDetails
	 *
	 * @param theValue
	 *            The mainDiagnoseDetails
	 * @return fluent api
	 */
	public CuraDiagnose setMainDiagnoseDetails(final CuraMainDiagnoseDetails theValue)
	{
		fhir._setMainDiagnoseDetails(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the otherDiagnoseDetails
	 *
	 * @return the otherDiagnoseDetails
	 */
	public List<CuraOtherDiagnoseDetails> getOtherDiagnoseDetailses()
	{
		// Rebuilt on each call with null entries kept in place, matching the underlying list's
		// positions.
		List<CuraOtherDiagnoseDetailsDt> values = fhir._getOtherDiagnoseDetails();
		List<CuraOtherDiagnoseDetails> result = new ArrayList<>();
		for (CuraOtherDiagnoseDetailsDt value : values)
		{
			result.add(value == null ? null : new CuraOtherDiagnoseDetails(value));
		}
		// Read-only copy; changes go through addOtherDiagnoseDetails or setOtherDiagnoseDetailses.
		return Collections.unmodifiableList(result);
	}

	/**
	 * Set the otherDiagnoseDetails
	 *
	 * @param theValue
	 *            The otherDiagnoseDetails
	 * @return fluent api
	 */
	public CuraDiagnose setOtherDiagnoseDetailses(final List<CuraOtherDiagnoseDetails> theValue)
	{
		if (theValue == null)
		{
			// Null clears the list, while an empty list stores an empty list.
			fhir._setOtherDiagnoseDetails(null);
			return this;
		}
		List<CuraOtherDiagnoseDetailsDt> values = new ArrayList<>();
		for (CuraOtherDiagnoseDetails value : theValue)
		{
			// Stores the passed wrappers' objects, so later edits to them show up here.
			values.add(value == null ? null : value.getBaseDt());
		}
		fhir._setOtherDiagnoseDetails(values);
		return this;
	}

	/**
	 * Append the provided value to the otherDiagnoseDetails list.
	 *
	 * @param theValue
	 *            The otherDiagnoseDetails
	 * @return fluent api
	 */
	public CuraDiagnose addOtherDiagnoseDetails(final CuraOtherDiagnoseDetails theValue)
	{
		// Appends to the live underlying list.
		fhir._getOtherDiagnoseDetails().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Append a new value to the otherDiagnoseDetails list.
	 *
	 * @return the newly added element to the list
	 */
	public CuraOtherDiagnoseDetails addOtherDiagnoseDetails()
	{
		CuraOtherDiagnoseDetails result = new CuraOtherDiagnoseDetails();
		// Stored before it is returned, so filling it in afterwards updates this diagnose.
		addOtherDiagnoseDetails(result);
		return result;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String field)
	{
		return fhir.getFieldValuesForSearchParam(field);
	}
}
