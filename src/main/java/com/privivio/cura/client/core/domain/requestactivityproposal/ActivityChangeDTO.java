/*
 * Holds one proposed change to a citizen's activity as public mutable fields.
 * RequestActivityProposalMapper fills these fields from and writes them back to
 * CuraActivityChange. RequestActivityProposalService then adds configurationActiveNow and adjusts
 * the amount after reading.
 */
package com.privivio.cura.client.core.domain.requestactivityproposal;

import com.privivio.cura.client.core.domain.activity.ActivityTypeDTO;
import com.privivio.cura.client.core.domain.activity.AmountDTO;
import com.privivio.cura.client.core.domain.activityrate.dto.RateDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ActivityDecisiveFactor;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;
import com.privivio.cura.services.api.valuesets.ActivityChangeTypeValueSet;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ActivityChangeDTO {

	/**
	 * RequestActivityProposalMapper sets this to a fresh random UUID on every read and never
	 * writes it back. Two loads of the same proposal therefore give different values.
	 */
	public String trackingId;	
	public String externalSupplierDescription;
	public String externalSupplierLink;

	public ActivityTypeDTO activityType;
	/**
	 * When this is CLOSE, RequestActivityProposalService.getRequestActivityProposal leaves amount
	 * as read and does not merge potential amounts from the configuration.
	 */
	public ActivityChangeTypeValueSet changeType;

	public AmountDTO amount;
	/**
	 * The mapper does not fill this field. It is set from the activity configuration in
	 * RequestActivityProposalService.getRequestActivityProposal.
	 */
	public boolean configurationActiveNow;

	public ReferenceDTO supplier;
	public CodeDTO<VUMSocialActivitiesOfferType> supplierType;

	public Date startDate;
	public Date endDate;
	public List<CodeDTO<ActivityTargetGroup>> targetGroups;
	/**
	 * The primary target group among the target groups
	 */
	public CodeDTO<ActivityTargetGroup> primaryTargetGroup;
	public List<CodeDTO<ActivityDecisiveFactor>> decisiveFactors;

	/**
	 * Never null after the mapper reads a change. Its value and activityRateId stay null when the
	 * source has no rate or no rate reference.
	 */
	public RateDTO rate;
	public Date calculationStartDate;
	public Date calculationEndDate;

	public BigDecimal price;
}
