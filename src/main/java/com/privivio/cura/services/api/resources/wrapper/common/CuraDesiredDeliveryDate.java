package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraDesiredDeliveryDateDt;

import java.util.List;

/**
 * Wraps a desired delivery date given as a period plus a band name.
 */
public class CuraDesiredDeliveryDate extends DtWrapper<CuraDesiredDeliveryDateDt>
{

	// ************************************
	// Public static final constant fields
	// ************************************
	public static final String FIELD_PERIOD = "period";
	/**
	 * Field name constants used as keys for getFieldValuesForSearchParam.
	 */
	public static final String FIELD_BANDNAME = "bandName";

	// ****************
	// Public methods
	// ****************

	/**
	 * Construct a new {@link CuraDesiredDeliveryDate} with the underlying FHIR object.
	 */
	public CuraDesiredDeliveryDate()
	{
		this(null);
	}

	/**
	 * Construct a new {@link CuraDesiredDeliveryDate} with the provided FHIR object.
	 *
	 * @param fhir
	 *            The FHIR object to wrap.
	 */
	public CuraDesiredDeliveryDate(final CuraDesiredDeliveryDateDt fhir)
	{
		// Null becomes a new empty object so getters never see a null fhir field.
		super(fhir == null ? new CuraDesiredDeliveryDateDt() : fhir);
	}

	/**
	 * Returns the period
	 *
	 * @return the period
	 */
	public Period getPeriod()
	{
		// The returned Period shares the stored element, so changing it changes this object.
		return new Period(fhir._getPeriod());
	}

	/**
	 * Set the period
	 *
	 * @param theValue
	 *            The period
	 * @return fluent api
	 */
	public CuraDesiredDeliveryDate setPeriod(final Period theValue)
	{
		// Null clears the period; a non-null value stores the wrapped object itself.
		fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the bandName
	 *
	 * @return the bandName
	 */
	public String getBandName()
	{
		// An unset band name comes back as null.
		return fhir._getBandName().getValue();
	}

	/**
	 * Set the bandName
	 *
	 * @param theValue
	 *            The bandName
	 * @return fluent api
	 */
	public CuraDesiredDeliveryDate setBandName(final String theValue)
	{
		fhir._setBandName(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String field)
	{
		return fhir.getFieldValuesForSearchParam(field);
	}
}
