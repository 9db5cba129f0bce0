/*
 * Edits one drug allergy as two server resources: the wrapped intolerance, which holds the
 * substance text, status and reactions, and a separate flag whose period start is the recorded
 * date. Instances come only from createAsNewAllergy, which builds a blank intolerance, or
 * createAsExistingAllergy, which wraps a saved one. hasExistingAllergy tells these apart and
 * drives both getResources and isMarkedAsNoLongerRelevant. setMergeConflictResource swaps in the
 * server copy of whichever resource conflicted.
 */
package com.privivio.cura.client.core.service.fhir.model.allergy;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.CuraBaseModel;
import com.privivio.cura.client.core.service.fhir.model.CuraMergeModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDrugAllergyFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDrugAllergyIntoleranceFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyIntolerance;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Model class for {@link com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyIntolerance} resources
 */
public class DrugAllergyModel extends CuraBaseModel<CuraDrugAllergyIntolerance> implements CuraMergeModel
{

	/**
	 * Flag carrying the recorded date in its period start; it may be null until setRecordedDate
	 * creates one.
	 */
	private CuraDrugAllergyFlag	recordedAllergyDate;

	/**
	 * True only when createAsExistingAllergy received a non-null intolerance.
	 */
	private boolean				hasExistingAllergy	= false;

	/**
	 * Constructor wrapping the given allergy
	 *
	 * @param curaAllergyIntolerance FHIR allergy to build model based on
	 *
	 * @see #createAsNewAllergy(CuraDrugAllergyFlag)
	 */
	private DrugAllergyModel(CuraDrugAllergyIntolerance curaAllergyIntolerance)
	{
		super(curaAllergyIntolerance);
	}

	/**
	 * Create a new allergy for a patient
	 *
	 * @return the model
	 */
	public static DrugAllergyModel createAsNewAllergy(CuraDrugAllergyFlag recordedAllergyDate)
	{
		DrugAllergyModel model = new DrugAllergyModel();
		// Needed because the no-argument constructor leaves the resource null; without it the
		// setters below would silently do nothing.
		model.initialize();
		model.setRecordedAllergyDate(recordedAllergyDate);
		return model;
	}

	/**
	 * Create a allergy that are already saved on the server
	 *
	 * @param curaAllergyIntolerance existing allergy
	 * @return the model
	 */
	public static DrugAllergyModel createAsExistingAllergy(CuraDrugAllergyIntolerance curaAllergyIntolerance, CuraDrugAllergyFlag recordedAllergyDate)
	{
		DrugAllergyModel model = new DrugAllergyModel(curaAllergyIntolerance);
		// A null existing allergy is treated like a new one: a blank resource is built and
		// hasExistingAllergy stays false.
		if (curaAllergyIntolerance == null)
		{
			model.initialize();
		} else
		{
			model.hasExistingAllergy = true;
		}
		model.setRecordedAllergyDate(recordedAllergyDate);
		return model;
	}

	private DrugAllergyModel()
	{
		this(null);
	}

	public IdDt getId()
	{
		return this.resource.getId();
	}

	private void initialize()
	{
		// The blank intolerance gets one reaction holding one empty manifestation, plus an empty
		// substance text, so hasKnownAllergies starts out false.
		resource = new CuraDrugAllergyIntolerance();

		CuraDrugAllergyIntolerance.Reaction curaReaction = new CuraDrugAllergyIntolerance.Reaction();
		curaReaction.addManifestation(new CodeableConceptDt());
		resource.addReaction(curaReaction);

		setDescription("");
	}

	@Override
	public void setResource(CuraDrugAllergyIntolerance resource)
	{
		super.setResource(resource);
	}

	@Override
	public List<FhirWrapper> getResources()
	{
		// A new allergy marked no longer relevant is not saved as an intolerance; only the flag is
		// returned, so the recorded date is still stored.
		if(!hasExistingAllergy && resource.getStatus() == AllergyIntoleranceStatusEnum.INACTIVE)
		{
			return Collections.singletonList(recordedAllergyDate);
		}
		return Arrays.asList(resource, recordedAllergyDate);
	}

	@Override
	public void setMergeConflictResource(IResource mergeResource)
	{
		// Any merge resource that is not a flag is taken to be the intolerance and replaces the
		// wrapped resource.
		if(mergeResource instanceof CuraDrugAllergyFlagFHIR)
		{
			recordedAllergyDate = new CuraDrugAllergyFlag((CuraDrugAllergyFlagFHIR) mergeResource);
		} else
		{
			resource = new CuraDrugAllergyIntolerance((CuraDrugAllergyIntoleranceFHIR) mergeResource);
		}
	}

	public void setCitizen(Reference<CuraCitizen> citizen)
	{
		// Only the intolerance gets the citizen. A flag that setRecordedDate creates later copies
		// the citizen from here, so call this first.
		if (this.resource != null)
		{
			this.resource.setCitizen(citizen);
		}
	}

	public String getDescription()
	{
		if (this.resource != null)
		{
			return resource.getSubstance().getText();
		}
		return "";

	}

	public Date getRecordedDate()
	{
		// Null when the model was built with a null flag (the citizen was not asked yet).
		return this.recordedAllergyDate == null ? null : this.recordedAllergyDate.getPeriod().getStart();

	}

	public void setDescription(String description)
	{
		if (this.resource != null)
		{
			this.resource.setSubstance(new CodeableConceptDt().setText(description));
		}
	}

	public Reference<CuraCitizen> getCitizen()
	{
		if (this.resource != null)
		{
			return this.resource.getCitizen();
		}
		return null;
	}

	public boolean hasKnownAllergies()
	{
		// Known allergies means a non-empty substance text; markAsNoLongerRelevant clears that
		// text, so this returns false after that call.
		return !StringUtils.isEmpty(this.getDescription());
	}

	public void setRecordedDate(Date recordedDate)
	{
		// A null date is kept as a null period start; the flag itself is not removed.
		Date start = recordedDate == null ? null : DateUtil.createAlignedDate(recordedDate);
		if (this.recordedAllergyDate == null)
		{
			// When there is no flag yet, this creates an active drug allergy flag that copies the
			// intolerance's citizen at this moment. A later setCitizen does not reach this flag.
			this.recordedAllergyDate = new CuraDrugAllergyFlag().setCitizen(getCitizen())
					.setStatus(FlagStatusEnum.ACTIVE).setCode(FlagCodeValueSet.DRUG_ALLERGY);
		}
		this.recordedAllergyDate.setPeriod(new Period(start, null));
	}

	public CuraDrugAllergyFlag getRecordedAllergyDate()
	{
		return recordedAllergyDate;
	}

	private void setRecordedAllergyDate(CuraDrugAllergyFlag recordedAllergyDate)
	{
		this.recordedAllergyDate = recordedAllergyDate;
	}

	public boolean hasExistingAllergy()
	{
		return this.hasExistingAllergy;
	}

	/**
	 * Mark as no longer relevant and clears the text description
	 */
	public void markAsNoLongerRelevant()
	{
		// Because the text is cleared first, hasKnownAllergies is false for any allergy marked
		// this way.
		setDescription("");
		resource.setStatus(AllergyIntoleranceStatusEnum.INACTIVE);
	}

	public void markAsRelevant()
	{
		resource.setStatus(AllergyIntoleranceStatusEnum.ACTIVE);
	}

	public boolean isMarkedAsNoLongerRelevant()
	{
		// A new allergy counts as no longer relevant whatever its status; only an existing one is
		// judged by its status.
		return !hasExistingAllergy || resource.getStatus() == AllergyIntoleranceStatusEnum.INACTIVE;
	}

	/**
	 * Get a list of reaction information associated with the allergy.
	 * 
	 * @return list of reaction information
	 */
	public List<CuraDrugAllergyIntolerance.Reaction> getReactions()
	{
		return this.resource.getReactions();
	}

	/**
	 * @return true if status not specified as no longer relevant
	 */
	public boolean isActive()
	{
		// A model with no resource is reported as inactive.
		return this.resource != null && this.resource.getStatus() != AllergyIntoleranceStatusEnum.INACTIVE;
	}
}
