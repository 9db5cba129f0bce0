/*
 * Bundles what one order of pathway activities carries: the activity entries, the supplying
 * organisation, a payment and an executive municipality code, a start date and a reference to the
 * citizen. Every field is final and set once in the constructor, so after construction the model
 * only hands values out. The nested OrderPathwayActivityEntry pairs one activity value with a
 * variant string.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.List;

/**
 * The type Order pathway activities entry values.
 *
 */
public class OrderPathwayActivitiesEntryModel
{

	/**
	 * The caller's list object itself is kept, not a copy, so later changes the caller makes to
	 * that list show up through getEntries.
	 */
	private final List<OrderPathwayActivityEntry> entries;
	private final CuraOrganization supplier;
	private final CodeDTO paymentMunicipality;
	private final CodeDTO executiveMunicipality;
	/**
	 * Date is mutable and stored by reference, so the creator of this model and every caller of
	 * getStartDate share the same Date object.
	 */
	private final Date startDate;
	private final Reference<CuraCitizen> citizenReference;

	/**
	 * Instantiates a new Order pathway activities entry values.
	 *
	 * @param entries               the entries
	 * @param supplier              the supplier
	 * @param paymentMunicipality   the payment municipality
	 * @param executiveMunicipality the executive municipality
	 * @param startDate             the start date
	 * @param citizenReference      the citizen reference
	 */
	public OrderPathwayActivitiesEntryModel(List<OrderPathwayActivityEntry> entries, CuraOrganization supplier, CodeDTO paymentMunicipality,
											CodeDTO executiveMunicipality, Date startDate,
											Reference<CuraCitizen> citizenReference)
	{
		this.entries = entries;
		this.supplier = supplier;
		this.paymentMunicipality = paymentMunicipality;
		this.executiveMunicipality = executiveMunicipality;
		this.startDate = startDate;
		this.citizenReference = citizenReference;
	}

	public List<OrderPathwayActivityEntry> getEntries()
	{
		return entries;
	}

	public CuraOrganization getSupplier()
	{
		return supplier;
	}

	public CodeDTO getPaymentMunicipality()
	{
		return paymentMunicipality;
	}

	public CodeDTO getExecutiveMunicipality()
	{
		return executiveMunicipality;
	}

	public Date getStartDate()
	{
		return startDate;
	}

	public Reference<CuraCitizen> getCitizenReference()
	{
		return citizenReference;
	}

	/**
	 * One requested activity: an activity value plus a variant string, both final; the constructor
	 * does not check either for null, so both may be null.
	 */
	public final static class OrderPathwayActivityEntry
	{
		private final ActivityValue activityType;
		private final String variant;

		public OrderPathwayActivityEntry(ActivityValue activityType, String variant)
		{
			this.activityType = activityType;
			this.variant = variant;
		}

		public ActivityValue getActivityType()
		{
			return activityType;
		}

		public String getVariant()
		{
			return variant;
		}
	}
}
