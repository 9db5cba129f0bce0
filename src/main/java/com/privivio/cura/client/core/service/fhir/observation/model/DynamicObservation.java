/*
 * Wraps one CuraDynamicObservation resource and reads or writes its fields: title and summary
 * text, effective time or period, status, visibility, context, themes, next step and unfinished
 * (pinned) state. Nearly every accessor works directly on the wrapped resource, so changes made
 * here are seen by anyone holding that resource. Beside the resource it keeps a label helper,
 * built once from the code codings in the constructor, and a pinned snapshot, rebuilt only when
 * the unfinished state is set through this class. The effective value is either a DateTimeDt or a
 * PeriodDt, and isEffectivePeriod tells callers which getters apply.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationLabelHelper;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.NumberUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.DynamicObservationInstructionLink;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.LockObservationConfiguration;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Implements UnfinishedDocumentationModel by using the wrapped resource itself as the holder of
 * the unfinished element; getUnfinished returns it, and the unfinished accessors read and write
 * through it.
 */
public class DynamicObservation implements Serializable, UnfinishedDocumentationModel {

	/**
	 * Snapshot built from the resource's unfinished state; setUnfinishedBy and setUnfinished
	 * refresh it, but editing the resource directly does not.
	 */
	private UnfinishedDocumentationDTO pinned;
	private CuraDynamicObservation curaDynamicObservation;
    /**
     * Built from the top-level code's codings when constructed; getTitle uses it, so the title
     * reflects the codings present at that time.
     */
    private DynamicObservationLabelHelper labelHelper;
    /**
     * Null when the two-argument constructor is used.
     */
    private StepwiseChainInfo stepwiseChainInfo;

    /**
     * Leaves every field null. Of the methods here, only getContext guards against a null
     * resource.
     */
    @JsonCreator
    protected DynamicObservation() {

	}

	public DynamicObservation(CuraDynamicObservation curaDynamicObservation, Practitioner unfinishedBy) {
	   this(curaDynamicObservation, unfinishedBy, null);
	}

    /**
     * The resource must be non-null and carry a code, because the label helper reads its codings
     * at once. A null unfinishedBy skips setUnfinishedBy entirely, so any unfinished element
     * already on the resource is kept and pinned stays null. Calling setUnfinishedBy(null) would
     * clear it instead.
     */
    public DynamicObservation(CuraDynamicObservation curaDynamicObservation, Practitioner unfinishedBy, StepwiseChainInfo stepwiseChainInfo) {
        this.curaDynamicObservation = curaDynamicObservation;
        this.labelHelper = new DynamicObservationLabelHelper(curaDynamicObservation.getCode().getCoding());
        if (unfinishedBy != null) {
            setUnfinishedBy(unfinishedBy);
        }
        this.stepwiseChainInfo = stepwiseChainInfo;
    }

    public CuraDynamicObservation getCuraDynamicObservation() {
        return curaDynamicObservation;
    }

    public String getTitle() {
        // Resolves the label for the JVM default locale on each call.
        return labelHelper.getLabel(Locale.getDefault());
    }

    public StepwiseChainInfo getStepwiseChainInfo() {
        return stepwiseChainInfo;
    }

    /** The content of the observations components marked for highlight. */
	public String getHighlightedData() {
		// Each included entry is preceded by a newline, so a non-empty result starts with one. For
		// example, two summary components give "\nA: 1\nB: x", unlike getAdditionalText below.
		StringBuilder highlightedData = new StringBuilder();
		for (CuraDynamicObservation.Component component : curaDynamicObservation.getComponents()) {
			if (Boolean.TRUE.equals(component.getSummary())) {
				final IDatatype value = component.getValue();
				if (value == null || value.isEmpty()) { // Skip null or empty values..
					continue;
				}
				// Each component's label comes from that component's own codings, not from the
				// observation's code.
				String label = new DynamicObservationLabelHelper(component.getCode().getCoding()).getLabel(Locale.getDefault());
				// getValueAsString throws for value types it does not handle, and that exception
				// ends this loop.
				highlightedData.append('\n').append(label).append(": ").append(getValueAsString(value));
			}
		}
		return highlightedData.toString();
	}

	/** Returns content for components marked as summary, one per line. */
	public String getAdditionalText() {
		StringBuilder additionalText = new StringBuilder();
		// The flag puts a separator only between entries, so two summary components give "A: 1\nB:
		// x" with no leading newline. No summary values give an empty string.
		boolean first = true;
		for (CuraDynamicObservation.Component component : curaDynamicObservation.getComponents()) {
			if (Boolean.TRUE.equals(component.getSummary())) {  // Null-safe check, summary may be null..
				final IDatatype value = component.getValue();
				if (value == null || value.isEmpty()) { // Skip null or empty values..
					continue;
				}

				String label = new DynamicObservationLabelHelper(component.getCode().getCoding()).getLabel(Locale.getDefault());
				if (first) {
					additionalText.append(label).append(": ").append(getValueAsString(value));
					first = false;
				} else {
					additionalText.append('\n').append(label).append(": ").append(getValueAsString(value));
				}
			}
		}
		return additionalText.toString();
	}

	/**
	 * Null or empty values become " - ". Otherwise the value's concrete type chooses the
	 * formatting, and any type not listed throws IllegalArgumentException.
	 */
	public String getValueAsString(IDatatype value){
		if (value == null || value.isEmpty()){
			return " - ";
		}

		if (value instanceof QuantityDt){
			// The quantity is converted to a double before NumberUtil formats it.
			return NumberUtil.format(((QuantityDt) value).getValue().doubleValue());
		}else if (value instanceof CodeableConceptDt){
			// Only the display of the first coding is shown; any other codings are ignored.
			return ((CodeableConceptDt) value).getCodingFirstRep().getDisplay();
		}else if (value instanceof StringDt){
            return ((StringDt) value).getValue();
        } else if (value instanceof DateTimeDt) {
            return DateUtil.DATE_AND_TIME.format(((DateTimeDt) value).getValue());
		}else if (value instanceof AttachmentDt){
			return ((AttachmentDt) value).getTitle();
		}else{
			throw new IllegalArgumentException("Unsupported field type : " + value);
		}
	}

	public IdDt getId() {
		return curaDynamicObservation.getId();
	}

	public CuraDynamicObservation getResource(){
		return curaDynamicObservation;
	}

	/** Determine if the effective date is an date time or an period. */
	public boolean isEffectivePeriod(){
        // The runtime type of the effective value decides. Only when it is neither type, for
        // example when no effective value is set, does the information type decide, through the
        // regular effective period category.
        IDatatype effective = curaDynamicObservation.getEffective();
        if (effective instanceof DateTimeDt) {
			return false;
		} else if (effective instanceof PeriodDt) {
			return true;
		} else {
			// Fallback: information types of the regular effective period category support time periods ..
			return ObservationCategory.REGULAR_EFFECTIVE_PERIOD.getObservationTypes().contains(getInformationType());
		}
	}

	/** Returns the effective time or null if the effective time isn't set. */
	public Date getEffectiveTime() {
        return getEffectiveTime(curaDynamicObservation);
    }
    /** Returns the effective time or null if the effective time isn't set. */
    public static Date getEffectiveTime(CuraDynamicObservation curaDynamicObservation) {
        // Casts to DateTimeDt, so a resource holding a PeriodDt throws ClassCastException here.
        // Callers check isEffectivePeriod first, as getFormattedPeriodOrTime does.
        IDatatype effective = curaDynamicObservation.getEffective();
        if (effective == null){
            return null;
        }
        return ((DateTimeDt) effective).getValue();
    }

    /** Returns the start of the effective time period or null. */
    public Date getEffectivePeriodStart() {
        return getEffectivePeriodStart(curaDynamicObservation);
    }
    /** Returns the start of the effective time period or null. */
    public static Date getEffectivePeriodStart(CuraDynamicObservation curaDynamicObservation) {
        IDatatype effective = curaDynamicObservation.getEffective();
        if (effective == null){
            return null;
        }
        // Casts to PeriodDt, so this must only be called when the effective value is a period, or
        // is absent.
        return ((PeriodDt) effective).getStart();
    }

    /** Returns the end of the effective time period or null. */
    public Date getEffectivePeriodEnd() {
        return getEffectivePeriodEnd(curaDynamicObservation);
    }

    public static Date getEffectivePeriodEnd(CuraDynamicObservation curaDynamicObservation) {
        IDatatype effective = curaDynamicObservation.getEffective();
        if (effective == null){
            return null;
        }
        // Same cast rule as getEffectivePeriodStart; a period with no end gives null.
        return ((PeriodDt) effective).getEnd();
    }

    /**
     * Replaces whatever effective value was there, including a period. A null date stores a
     * DateTimeDt with no value, so getEffectiveTime then returns null.
     */
    public void setEffectiveTime(Date date) {
		DateTimeDt dateTimeDt = new DateTimeDt();
		dateTimeDt.setValue(date);
		curaDynamicObservation.setEffective(dateTimeDt);
	}

	public void setEffectivePeriod(Date start, Date end) {
        PeriodDt periodDt = new PeriodDt();
        // Both ends are stored with seconds precision. Any previous single time is replaced, after
        // which isEffectivePeriod returns true.
        periodDt.setStartWithSecondsPrecision(start);
        periodDt.setEndWithSecondsPrecision(end);
        curaDynamicObservation.setEffective(periodDt);
    }

    /**
     * For a period with start and end this gives "start - end", and with only a start it gives the
     * start. With no start it gives "" even when an end is set. For a single time it gives that
     * time, or "" if unset.
     */
    public String getFormattedPeriodOrTime() {
        if (isEffectivePeriod()) {
            if (getEffectivePeriodStart() == null){
                return "";
            }
            if (getEffectivePeriodEnd() != null){
                return DateUtil.DATE_AND_TIME.format(getEffectivePeriodStart()) + " - " + DateUtil.DATE_AND_TIME.format(getEffectivePeriodEnd());
            }else{
                return DateUtil.DATE_AND_TIME.format(getEffectivePeriodStart());
            }
        } else {
            if (getEffectiveTime() == null){
                return "";
            }
            return DateUtil.DATE_AND_TIME.format(getEffectiveTime());
        }
    }

	public String getComment() {
		return curaDynamicObservation.getComments();
	}

	public void setComment(String comment) {
		curaDynamicObservation.setComments(comment);
	}

	public boolean isVisibleInCuraDialog(){
		// Null counts as visible; only an explicit false hides the observation.
		return curaDynamicObservation.getVisibleInCuraDialog() == null || curaDynamicObservation.getVisibleInCuraDialog();
	}

	public void setVisibleInCuraDialog(boolean b) {
		curaDynamicObservation.setVisibleInCuraDialog(b);
	}

	public List<CuraDynamicObservation.Component> getComponents() {
		return curaDynamicObservation.getComponents();
	}

	public void setCode(CodeableConceptDt codeableConceptDt) {
		curaDynamicObservation.setCode(codeableConceptDt);
	}

	public void setComponents(List<CuraDynamicObservation.Component> components) {
		curaDynamicObservation.setComponents(components);
	}

	public Date getIssued(){
		return curaDynamicObservation.getIssued();
	}

    public UnfinishedDocumentationDTO getPinned() {
        return pinned;
    }

    /** Return the unfinished by practitioner*/
    @Override
    public Practitioner getUnfinishedBy() {
        // Each call resolves the practitioner resource from the unfinished element's practitioner
        // reference and wraps it in a new Practitioner. An unfinished element with a practitioner
        // must therefore be present.
        return new Practitioner((CuraPractitioner) getUnfinished().getUnfinished().getPractitioner().getResource(CuraPractitioner.class));
    }

    /** Sets the pinned when entering unfinished observation. */
    @Override
    public void setUnfinishedBy(Practitioner practitioner) {
        // The practitioner reference is set on the existing unfinished element before pinned is
        // rebuilt, so the snapshot includes it. Null removes the whole unfinished element and
        // drops the snapshot.
        if (practitioner != null) {
            curaDynamicObservation.getUnfinished().setPractitioner(practitioner.getReference());
            pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(curaDynamicObservation);
        } else {
            curaDynamicObservation.setUnfinished(null);
            pinned = null;
        }
    }

    @Override
    public void setUnfinished(CuraUnfinished unfinished) {
        curaDynamicObservation.setUnfinished(unfinished);
        // Rebuilt after the element is replaced, so the snapshot matches the new unfinished data.
        pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(curaDynamicObservation);
    }

    @Override
    public CuraDynamicObservation getUnfinished() {
        // Returns the wrapped resource itself, which is the object carrying the unfinished
        // element.
        return curaDynamicObservation;
    }


    public void setInstructionsLink(DynamicObservationInstructionLink dynamicObservationInstructionLink) {
        curaDynamicObservation.setDynamicObservationInstructionLink(dynamicObservationInstructionLink);
    }

    public DynamicObservationInstructionLink getInstructionsLink() {
        return curaDynamicObservation.getDynamicObservationInstructionLink();
    }

    @Override
    public boolean isUnfinished() {
        return UnfinishedDocumentation.isUnfinished(curaDynamicObservation);
    }

    @Override
    public Date getUnfinishedDate() {
        // Reads the date stored on the unfinished element itself.
        return getUnfinished().getUnfinished().getDate();
    }

    public String getTypeProfile() {
        return DynamicObservationService.getDynamicObservationProfile(curaDynamicObservation);
    }

    public String getUnversionedTypeProfile() {
        // Derived from the full type profile on each call, through the provider's unversioned
        // form.
        return DynamicObservationProvider.getUnversionedProfile(getTypeProfile());
    }

    public List<Coding> getConditionReferences() {
        return curaDynamicObservation.getConditionReferences();
    }

    public List<Coding> getThemes() {
        // Flattens the codings of every theme concept into one list of new Coding wrappers, so the
        // grouping by concept is lost. For example, two themes with 2 and 1 codings give 3
        // entries.
        return curaDynamicObservation.getThemes().stream().map(c -> c.getCoding()).flatMap(List::stream).map(c -> new Coding(c)).collect(Collectors.toList());
    }

    public List<Coding> getSubThemes() {
        return curaDynamicObservation.getSubThemes().stream().map(c -> c.getCoding()).flatMap(List::stream).map(c -> new Coding(c)).collect(Collectors.toList());
    }

    public void setSubThemes(List<Coding> codings) {
        // Replaces the whole sub-theme list. Each Coding becomes its own concept with one coding,
        // so concepts that had several codings come back split after a getSubThemes round trip.
        curaDynamicObservation.setSubThemes(codings.stream()
                        .map(c -> new CodeableConceptDt().addCoding(c.getBaseDt()))
                        .collect(Collectors.toList()));
    }

    public InformationTypeValueSet getInformationType() {
        if (getResource().getInformationType() != null) {
            return getResource().getInformationType();
        }
        // A resource with no information type is treated as NORMAL.
        return InformationTypeValueSet.NORMAL;  // Normal as default
    }

    public boolean isStepwiseDocumented() {
        return Boolean.TRUE.equals(curaDynamicObservation.getStepwiseDocumented());
    }

    public boolean isFollowUpTaskEnabled() {
        return Boolean.TRUE.equals(curaDynamicObservation.getIsFollowUpTaskEnabled());
    }

    public boolean isMultipleFollowUpTasksAllowed() {
        return Boolean.TRUE.equals(curaDynamicObservation.getMultipleFollowUpTasksAllowed());
    }


    public void setHasPreviousStep(boolean hasPreviousStep) { curaDynamicObservation.setHasPreviousStep(hasPreviousStep);}

    public boolean hasPrimaryContext(){
        ResourceContext context = getContext();
        // True only when a context exists and its primary reference is non-null and not empty;
        // subreferences alone do not count.
        if (context != null && context.getReference() != null && !context.getReference().isEmpty()) {
            return true;
        }
        return false;
    }

    public boolean hasPreviousStep() {
        return Boolean.TRUE.equals(curaDynamicObservation.getHasPreviousStep());
    }


    public Reference<CuraDynamicObservation> getNextStep() {
        Reference<CuraDynamicObservation> nextStep = curaDynamicObservation.getNextStep();
        // An empty reference is returned as null, so callers only need a null check.
        if (nextStep == null || nextStep.isEmpty()) {
            return null;
        } else {
            return nextStep;
        }
    }

    public void setNextStep(DynamicObservation nextObs) {
        // nextObs must be non-null; only the reference to its resource is stored.
        curaDynamicObservation.setNextStep(nextObs.getResource().getReference());
    }

    public boolean isFinal() {
        // Any status other than FINAL or PRELIMINARY, including null, makes both isFinal and
        // isPreliminary false.
        return curaDynamicObservation.getStatus() == ObservationStatusEnum.FINAL;
    }

    public boolean isPreliminary() {
        return curaDynamicObservation.getStatus() == ObservationStatusEnum.PRELIMINARY;
    }

    public void setFinal(boolean finalo) {
        // false stores PRELIMINARY; this never clears the status.
        curaDynamicObservation.setStatus(finalo ? ObservationStatusEnum.FINAL : ObservationStatusEnum.PRELIMINARY);
    }

    public ResourceContext getContext() {
        // This is the only accessor here that tolerates a null resource, as left by the
        // no-argument constructor.
        if (curaDynamicObservation != null) {
            if (curaDynamicObservation.getContext().isEmpty()) {
                return null;
            }
            // Builds a new ResourceContext from the three references on every call; changes are
            // stored only by passing a context to setContext.
            return new ResourceContext(curaDynamicObservation.getContext().getReference(), curaDynamicObservation.getContext().getSubreference(), curaDynamicObservation.getContext().getSecondaryReference());
        }
        return null;
    }

    public void setContext(ResourceContext context) {
        if (context == null) {
            // Null removes the context element. Otherwise the three references are copied one by
            // one into the existing context element.
            curaDynamicObservation.setContext(null);
        } else {
            curaDynamicObservation.getContext().setReference(context.getReference());
            curaDynamicObservation.getContext().setSubreference(context.getSubreference());
            curaDynamicObservation.getContext().setSecondaryReference(context.getSecondaryReference());
        }
    }


    public Reference<CuraCitizen> getCitizen() {
        return curaDynamicObservation.getCitizen();
    }

    public boolean isLockedForEditing(LockObservationConfiguration config) {
        // Locked only when the observation is finished, the feature is enabled and it was issued
        // longer ago than the configured hours. For example, with 24 hours, an observation issued
        // 30 hours ago is locked and one issued 10 hours ago is not. The unfinished check runs
        // first, so for unfinished observations neither the config nor the issued date is read,
        // and issued must otherwise be non-null.
        return !isUnfinished()
                && config.isEnabled()
                && this.getIssued().before(DateUtil.subtractHours(new Date(), config.getLockObservationAfter()));
    }
}
