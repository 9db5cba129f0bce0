/*
 * Pairs a citizen's other-allergy intolerance resource with a flag whose period start records when
 * allergies were registered. Both static factories always leave a non-null resource. A new or
 * missing resource gets one reaction with an empty manifestation and an empty description, while a
 * supplied resource marks the model as holding an existing allergy. That marker and the status
 * together decide what getResources hands over for saving. Merge conflicts replace either the flag
 * or the intolerance, depending on the incoming resource's type.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraOtherAllergyFlagFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraOtherAllergyIntoleranceFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyIntolerance;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AllergyModel extends CuraBaseModel<CuraOtherAllergyIntolerance> implements CuraMergeModel {

    private CuraOtherAllergyFlag recordedAllergyDate;
    /**
     * True only when createAsExistingAllergy received a non-null resource; merges do not change
     * it.
     */
    private boolean hasExistingAllergy = false;

    public static AllergyModel createAsNewAllergy(CuraOtherAllergyFlag allergyRecordedDate) {
        AllergyModel newAllergy = new AllergyModel();
        newAllergy.initialize();
        newAllergy.setRecordedAllergyDate(allergyRecordedDate);
        return newAllergy;
    }

    public static AllergyModel createAsExistingAllergy(CuraOtherAllergyIntolerance resource, CuraOtherAllergyFlag allergyRecordedDate) {
        AllergyModel newAllergy = new AllergyModel(resource);
        if (resource == null) {
            newAllergy.initialize();
        }
        else {
            newAllergy.hasExistingAllergy = true;
        }
        newAllergy.setRecordedAllergyDate(allergyRecordedDate);
        return newAllergy;
    }

    private AllergyModel() {
        this(null);
    }

    private AllergyModel(CuraOtherAllergyIntolerance resource) {
        super(resource);
    }

    public IdDt getId() {
        return resource.getId();
    }

    /**
     * Replaces the resource first, because setDescription only acts when a resource is present.
     */
    private void initialize() {
        resource = new CuraOtherAllergyIntolerance();

        CuraOtherAllergyIntolerance.Reaction reaction = new CuraOtherAllergyIntolerance.Reaction();
        reaction.addManifestation(new CodeableConceptDt());
        resource.addReaction(reaction);

        this.setDescription("");
    }

    @Override
    public List<FhirWrapper> getResources() {
        // An existing allergy is always returned with its flag, whatever its status, so an
        // inactivation of it is saved too; only a new inactive allergy leaves the intolerance out.
        if (hasExistingAllergy || resource.getStatus() != AllergyIntoleranceStatusEnum.INACTIVE) {
            return Arrays.asList(resource, recordedAllergyDate);
        }
        else {
            // only the flag needs to be saved if the allergy was set to inactive
            return Collections.singletonList(recordedAllergyDate);
        }
    }

    public boolean isActive() {
        return resource != null && resource.getStatus() != AllergyIntoleranceStatusEnum.INACTIVE;
    }

    @Override
    public void setMergeConflictResource(IResource resource) {
        // A flag resource replaces the flag; any other resource is cast to the intolerance type,
        // so a different type fails with a ClassCastException. hasExistingAllergy is left as it
        // was.
        if (resource instanceof CuraOtherAllergyFlagFHIR) {
            recordedAllergyDate = new CuraOtherAllergyFlag((CuraOtherAllergyFlagFHIR) resource);
        } else {
            this.resource = new CuraOtherAllergyIntolerance((CuraOtherAllergyIntoleranceFHIR) resource);
        }
    }

    public void setRecorder(Practitioner recorder) {
        if(resource != null) {
            // The recorder must be non-null, because its reference is read without a check.
            this.resource.setRecorder(recorder.getReference());
        }
    }

    public void setCitizen(Reference<CuraCitizen> citizen) {
        if(resource != null) {
            this.resource.setCitizen(citizen);
        }
    }

    public String getDescription() {
        if(resource != null) {
            return resource.getSubstance().getText();
        }
        return "";
    }

    /**
     * Null if no flag was given at creation (the citizen was not asked yet).
     */
    public Date getRecordedDate() {
        return recordedAllergyDate == null ? null : recordedAllergyDate.getPeriod().getStart();
    }

    public void setDescription(String description) {
        if(resource != null) {
            resource.setSubstance(new CodeableConceptDt().setText(description));
        }
    }

    public Reference<CuraCitizen> getCitizen() {
        if(resource != null) {
            return this.resource.getCitizen();
        }
        return null;
    }

    public Reference<CuraPractitioner> getRecorder() {
        if(resource != null) {
            return this.resource.getRecorder();
        }
        return null;
    }

    /**
     * Any non-empty substance text counts, including whitespace, since StringUtils.isEmpty only
     * tests for null or zero length.
     */
    public boolean hasKnownAllergies() {
        return !StringUtils.isEmpty(this.getDescription());
    }

    /**
     * The date is aligned with DateUtil.createAlignedDate unless it is null, and it always becomes
     * the period start with no end. When no flag exists yet, one is built from getCitizen(), so
     * setCitizen must be called first or the new flag takes whatever citizen the resource holds at
     * that moment.
     */
    public void setRecordedDate(Date recordedDate) {
        if (recordedDate != null) {
            recordedDate = DateUtil.createAlignedDate(recordedDate);
        }
        if (this.recordedAllergyDate == null) {
            // Not asked yet: a new flag for this citizen, found again by subject on the next load.
            this.recordedAllergyDate = new CuraOtherAllergyFlag().setCitizen(getCitizen())
                    .setStatus(FlagStatusEnum.ACTIVE).setCode(FlagCodeValueSet.OTHER_ALLERGY);
        }
        this.recordedAllergyDate.setPeriod(new Period(recordedDate, null));
    }

    public CuraOtherAllergyFlag getRecordedAllergyDate() {
        return recordedAllergyDate;
    }

    private void setRecordedAllergyDate(CuraOtherAllergyFlag recorderAllergyDate) {
        this.recordedAllergyDate = recorderAllergyDate;
    }

    public boolean hasExistingAllergy() {
        return hasExistingAllergy;
    }

    /**
     * Also clears the description, so hasKnownAllergies becomes false; markAsRelevant restores the
     * status but not the text.
     */
    public void markAsNoLongerRelevant() {
        setDescription("");
        resource.setStatus(AllergyIntoleranceStatusEnum.INACTIVE);
    }

    public void markAsRelevant() {
        resource.setStatus(AllergyIntoleranceStatusEnum.ACTIVE);
    }

    /**
     * True for every new allergy whatever its status, and for an existing one only when it is
     * INACTIVE.
     */
    public boolean isMarkedAsNoLongerRelevant() {
        return !hasExistingAllergy || (resource.getStatus() == AllergyIntoleranceStatusEnum.INACTIVE);
    }

    public List<CuraOtherAllergyIntolerance.Reaction> getReactions() {
        return resource.getReactions();
    }
}
