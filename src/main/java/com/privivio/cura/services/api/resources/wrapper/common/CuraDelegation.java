package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountTypeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDelegationDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * Delegation to a supplier, with remarks and amounts and types.
 */
public class CuraDelegation extends DtWrapper<CuraDelegationDt>
{

	// ************************************
	// Public static final constant fields
	// ************************************
	public static final String FIELD_REMARK = "remark";
	public static final String FIELD_SUPPLIER = "supplier";
	/**
	 * Field name constants used as search parameter keys; they must match the names the wrapped
	 * object understands.
	 */
	public static final String FIELD_AMOUNTANDTYPE = "amountAndType";

	// ****************
	// Public methods
	// ****************

	/**
	 * Construct a new {@link CuraDelegation} with the underlying FHIR object.
	 */
	public CuraDelegation()
	{
		this(null);
	}

	/**
	 * Construct a new {@link CuraDelegation} with the provided FHIR object.
	 *
	 * @param fhir
	 *            The FHIR object to wrap.
	 */
	public CuraDelegation(final CuraDelegationDt fhir)
	{
		super(fhir == null ? new CuraDelegationDt() : fhir);
	}

	/**
	 * Returns the remarks
	 *
	 * @return the remarks
	 */
	public List<String> getRemarks()
	{
		// The wrapper list is rebuilt on every call; null entries are kept in place as null so
		// indexes line up with the underlying list.
		List<ca.uhn.fhir.model.primitive.StringDt> values = fhir._getRemark();
		List<String> result = new ArrayList<>();
		for (ca.uhn.fhir.model.primitive.StringDt value : values)
		{
			result.add(value == null ? null : value.getValue());
		}
		// Read-only view: adding here throws, so callers must use addRemark or setRemarks to
		// change the list.
		return Collections.unmodifiableList(result);
	}

	/**
	 * Set the remarks
	 *
	 * @param theValue
	 *            The remarks
	 * @return fluent api
	 */
	public CuraDelegation setRemarks(final List<String> theValue)
	{
		if (theValue == null)
		{
			// Null clears the whole list; an empty list instead stores an empty list.
			fhir._setRemark(null);
			return this;
		}
		List<ca.uhn.fhir.model.primitive.StringDt> values = new ArrayList<>();
		for (String value : theValue)
		{
			// Null elements are kept as null entries rather than skipped.
			values.add(value == null ? null : new ca.uhn.fhir.model.primitive.StringDt(value));
		}
		fhir._setRemark(values);
		return this;
	}

	/**
	 * Append the provided value to the remarks list.
	 *
	 * @param theValue
	 *            The remarks
	 * @return fluent api
	 */
	public CuraDelegation addRemark(final String theValue)
	{
		// Appends directly to the live underlying list, unlike getRemarks which returns a copy.
		fhir._getRemark().add(theValue == null ? null : new ca.uhn.fhir.model.primitive.StringDt(theValue));
		return this;
	}

	/**
	 * Returns the supplier
	 *
	 * @return the supplier
	 */
	public Reference<CuraOrganization> getSupplier()
	{
		return new Reference<>(fhir._getSupplier());
	}

	/**
	 * Set the supplier
	 *
	 * @param theValue
	 *            The supplier
	 * @return fluent api
	 */
	public CuraDelegation setSupplier(final Reference<CuraOrganization> theValue)
	{
		fhir._setSupplier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the amountAndType
	 *
	 * @return the amountAndType
	 */
	public List<CuraAmountType> getAmountAndTypes()
	{
		List<CuraAmountTypeDt> values = fhir._getAmountAndType();
		List<CuraAmountType> result = new ArrayList<>();
		for (CuraAmountTypeDt value : values)
		{
			// Each element is wrapped around the stored object, so edits to a returned
			// CuraAmountType reach this delegation even though the list is read-only.
			result.add(value == null ? null : new CuraAmountType(value));
		}
		return Collections.unmodifiableList(result);
	}

	/**
	 * Set the amountAndType
	 *
	 * @param theValue
	 *            The amountAndType
	 * @return fluent api
	 */
	public CuraDelegation setAmountAndTypes(final List<CuraAmountType> theValue)
	{
		if (theValue == null)
		{
			fhir._setAmountAndType(null);
			return this;
		}
		List<CuraAmountTypeDt> values = new ArrayList<>();
		for (CuraAmountType value : theValue)
		{
			// Stores the wrapped objects themselves, so later edits to the passed wrappers show up
			// here.
			values.add(value == null ? null : value.getBaseDt());
		}
		fhir._setAmountAndType(values);
		return this;
	}

	/**
	 * Append the provided value to the amountAndType list.
	 *
	 * @param theValue
	 *            The amountAndType
	 * @return fluent api
	 */
	public CuraDelegation addAmountAndType(final CuraAmountType theValue)
	{
		fhir._getAmountAndType().add(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Append a new value to the amountAndType list.
	 *
	 * @return the newly added element to the list
	 */
	public CuraAmountType addAmountAndType()
	{
		// The new element is added before it is returned, so filling it in afterwards updates the
		// stored entry.
		CuraAmountType result = new CuraAmountType();
		addAmountAndType(result);
		return result;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String field)
	{
		return fhir.getFieldValuesForSearchParam(field);
	}
}
