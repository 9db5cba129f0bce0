package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPlannedDraftValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A FHIR block holding planned draft values as extensions. Every field is optional except
 * draftApproved, which the annotations mark with min = 1. Every field except subservice holds at
 * most one value.
 */
@Block()
public class CuraPlannedDraftValuesDt extends BaseIdentifiableElement implements CuraFhirDataType {

  /**
   * Each URL identifies one extension in the map given to setValuesFromMap. It must also appear in
   * the known list passed to handleUnknownExtensions.
   */
  public static final String EXTURL_DELEGATED = "http://curafhir.dk/x/CuraPlannedDraftValues/delegated";
  public static final String EXTURL_DISTRIBUTIONID = "http://curafhir.dk/x/CuraPlannedDraftValues/distributionId";
  public static final String EXTURL_DRAFTAPPROVED = "http://curafhir.dk/x/CuraPlannedDraftValues/draftApproved";
  public static final String EXTURL_INTERNALPLANNING = "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanning";
  public static final String EXTURL_INTERNALPLANNINGSTART = "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanningStart";
  public static final String EXTURL_NOTES = "http://curafhir.dk/x/CuraPlannedDraftValues/notes";
  public static final String EXTURL_PERFORMER = "http://curafhir.dk/x/CuraPlannedDraftValues/performer";
  public static final String EXTURL_PERIOD = "http://curafhir.dk/x/CuraPlannedDraftValues/period";
  /**
   * This URL does not follow the CuraPlannedDraftValues path used by the other URLs. Anything that
   * matches on the URL must use this exact value.
   */
  public static final String EXTURL_SUBSERVICE = "http://curafhir.dk/x/SubService";
  public static final String EXTURL_TIMING = "http://curafhir.dk/x/CuraPlannedDraftValues/timing";
  public static final String FIELD_DELEGATED = "delegated";
  public static final String FIELD_DISTRIBUTIONID = "distributionId";
  public static final String FIELD_DRAFTAPPROVED = "draftApproved";
  public static final String FIELD_INTERNALPLANNING = "internalPlanning";
  public static final String FIELD_INTERNALPLANNINGSTART = "internalPlanningStart";
  public static final String FIELD_NOTES = "notes";
  public static final String FIELD_PERFORMER = "performer";
  public static final String FIELD_PERIOD = "period";
  /**
   * Field name and search parameter "subservice" are all lower case, while the getter and setter
   * documentation says subService.
   */
  public static final String FIELD_SUBSERVICE = "subservice";
  public static final String FIELD_TIMING = "timing";
  /**
   * Is this distribution to a supplier legally a delegation of responsibility
   */
  @Child(name = FIELD_DELEGATED, type = BooleanDt.class)
  @Extension(url = EXTURL_DELEGATED,definedLocally = false,isModifier = false)
  @Description(shortDefinition = "", value = "Is this distribution to a supplier legally a delegation of responsibility.")
  protected BooleanDt ourDelegated;

  /**
   * UUID of the supplier distribution this plan might be based on
   */
  @Child(name = FIELD_DISTRIBUTIONID, type = StringDt.class)
  @Extension(url = EXTURL_DISTRIBUTIONID,definedLocally = false,isModifier = false)
  @Description(shortDefinition = "", value = "A UUID that can identify the supplier distribution (from the grant) that this plan might be based on if for internal planning")
  protected StringDt ourDistributionId;

  /**
   * Approval for the contents of the draft
   */
  @Child(name = FIELD_DRAFTAPPROVED, min = 1, type = BooleanDt.class)
  @Extension(url = EXTURL_DRAFTAPPROVED,definedLocally = false,isModifier = false)
  @Description(shortDefinition = "", value = "Approval for contents of draft")
  protected BooleanDt ourDraftApproved;

  /**
   * Whether the plan is meant for internal planning
   */
  @Child(name = FIELD_INTERNALPLANNING, type = BooleanDt.class)
  @Extension(url = EXTURL_INTERNALPLANNING,definedLocally = false,isModifier = false)
  @Description(shortDefinition = "", value = "Marks whether this procedure request is meant for internal planning")
  protected BooleanDt ourInternalPlanning;

  /**
   * The date when the internal plan should start
   */
  @Child(name = FIELD_INTERNALPLANNINGSTART, type = DateDt.class)
  @Extension(url = EXTURL_INTERNALPLANNINGSTART,definedLocally = false,isModifier = false)
  @Description(shortDefinition = "", value = "Specifies the start date for rolling out this specific plan")
  protected DateDt ourInternalPlanningStart;

  /**
   * Notes
   */
  @Child(name = FIELD_NOTES, type = AnnotationDt.class)
  @Extension(url = EXTURL_NOTES,definedLocally = false,isModifier = false)
  @Description(shortDefinition = "", value = "Any other notes associated with this proposal or order - e.g. provider instructions.")
  protected AnnotationDt ourNotes;

  /**
   * Who will be performing delivery
   */
  @Child(name = FIELD_PERFORMER, type = CuraOrganizationFHIR.class)
  @Extension(url = EXTURL_PERFORMER,definedLocally = false,isModifier = false)
  @Description(shortDefinition = "", value = "For example, the surgeon, anaethetist, endoscopist, etc.")
  protected ResourceReferenceDt ourPerformer;

  /**
   * The time period for the delivery plan
   */
  @Child(name = FIELD_PERIOD, type = PeriodDt.class)
  @Extension(url = EXTURL_PERIOD,definedLocally = false,isModifier = false)
  @Description(shortDefinition = "", value = "The time period for the delivery plan. Defined by start and end date.")
  protected PeriodDt ourPeriod;

  /**
   * A service may in some cases be a group of things - this extension supports that
   */
  @Child(name = FIELD_SUBSERVICE, max = Child.MAX_UNLIMITED, type = CodeableConceptDt.class)
  @Extension(url = EXTURL_SUBSERVICE,definedLocally = false,isModifier = false)
  @Description(shortDefinition = "", value = "List of items that are part of the delivery of this service")
  protected List<CodeableConceptDt> ourSubservice;

  /**
   * Scheduling details
   */
  @Child(name = FIELD_TIMING, type = CuraTimingDt.class)
  @Extension(url = EXTURL_TIMING,definedLocally = false,isModifier = false)
  @Description(shortDefinition = "", value = "Timing requirements.")
  protected CuraTimingDt ourTiming;

  /**
   * Constructor generating a random UUID as id when none is set.
   */
public CuraPlannedDraftValuesDt(){
	// The id is read before it is set so that an id already present is not overwritten by a new
	// random UUID.
	if(getElementSpecificId() == null) {
		setElementSpecificId(UUID.randomUUID().toString());
	}
}
/**
 * Constructor for using existing ID for the new wrapper.
 * @param id Existing id.
 */
  public CuraPlannedDraftValuesDt(String id){
    // No random id is generated here. The given id is used as is, even when it is null.
    this.setElementSpecificId(id);
  }

  @Override
  public boolean isEmpty() {
    // All ten fields must be listed here. A field left out would let an element that holds only
    // that value be treated as empty.
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourDraftApproved, ourSubservice, ourTiming, ourPeriod, ourInternalPlanning, ourInternalPlanningStart,
        ourDelegated, ourPerformer, ourDistributionId, ourNotes);
  }

  @SuppressWarnings("deprecation")
  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Keep this list in step with isEmpty, so that every field counted there is also walked here.
    return ElementUtil.allPopulatedChildElements(theType, ourDraftApproved, ourSubservice, ourTiming, ourPeriod, ourInternalPlanning,
        ourInternalPlanningStart, ourDelegated, ourPerformer, ourDistributionId, ourNotes);
  }

  /**
   * Gets the value(s) for draftApproved (Approval for contents of draft). creating
   * it if it does not exist. Will not return <code>null</code>.
   */
  public BooleanDt _getDraftApproved() {
    // A getter call creates an empty child. That child still counts as empty in isEmpty, but the
    // field is no longer null, so getFieldValuesForSearchParam will then check it.
    if (ourDraftApproved == null) {
      ourDraftApproved = new BooleanDt();
    }
    return ourDraftApproved;
  }

 /**
  * Sets the value(s) for <b>draftApproved</b> (Approval for contents of draft)
  *
  * @param theValue The draftApproved
  */
  public CuraPlannedDraftValuesDt _setDraftApproved(BooleanDt theValue) {
    ourDraftApproved = theValue;
    return this;
  }

  /**
   * Gets the value(s) for subService (A service may in some cases be a group of things - this extension supports that). creating
   * it if it does not exist. Will not return <code>null</code>.
   */
  public List<CodeableConceptDt> _getSubservice() {
    if (ourSubservice == null) {
      // The list returned here is the live field, so changes made through it change this element.
      ourSubservice = new ArrayList<>();
    }
    return ourSubservice;
  }
 /**
  * Sets the value(s) for <b>subService</b> (A service may in some cases be a group of things - this extension supports that)
  *
  * @param theValue The subService
  */
  public CuraPlannedDraftValuesDt _setSubservice(List<CodeableConceptDt> theValue) {
    // The list is stored without copying, so the caller and this element share it.
    ourSubservice = theValue;
    return this;
  }

  /**
   * Gets the value(s) for timing (Scheduling details). creating
   * it if it does not exist. Will not return <code>null</code>.
   */
  public CuraTimingDt _getTiming() {
    if (ourTiming == null) {
      ourTiming = new CuraTimingDt();
    }
    return ourTiming;
  }
 /**
  * Sets the value(s) for <b>timing</b> (Timing requirements.)
  *
  * @param theValue The timing
  */
  public CuraPlannedDraftValuesDt _setTiming(CuraTimingDt theValue) {
    ourTiming = theValue;
    return this;
  }

  /**
   * Gets the value(s) for period (The time period for the delivery plan. Defined by start and end date.). creating
   * it if it does not exist. Will not return <code>null</code>.
   */
  public PeriodDt _getPeriod() {
    if (ourPeriod == null) {
      ourPeriod = new PeriodDt();
    }
    return ourPeriod;
  }
 /**
  * Sets the value(s) for <b>period</b> (The time period for the delivery plan. Defined by start and end date.)
  *
  * @param theValue The period
  */
  public CuraPlannedDraftValuesDt _setPeriod(PeriodDt theValue) {
    ourPeriod = theValue;
    return this;
  }

  /**
   * Gets the value(s) for internalPlanning (Whether this plan is an internal plan). creating
   * it if it does not exist. Will not return <code>null</code>.
   */
  public BooleanDt _getInternalPlanning() {
    if (ourInternalPlanning == null) {
      ourInternalPlanning = new BooleanDt();
    }
    return ourInternalPlanning;
  }

 /**
  * Sets the value(s) for <b>internalPlanning</b> (Whether this plan is an internal plan)
  *
  * @param theValue The internalPlanning
  */
  public CuraPlannedDraftValuesDt _setInternalPlanning(BooleanDt theValue) {
    ourInternalPlanning = theValue;
    return this;
  }

  /**
   * Gets the value(s) for internalPlanningStart (The date when the internal plan should start). creating
   * it if it does not exist. Will not return <code>null</code>.
   */
  public DateDt _getInternalPlanningStart() {
    if (ourInternalPlanningStart == null) {
      ourInternalPlanningStart = new DateDt();
    }
    return ourInternalPlanningStart;
  }

 /**
  * Sets the value(s) for <b>internalPlanningStart</b> (The date when the internal plan should start)
  *
  * @param theValue The internalPlanningStart
  */
  public CuraPlannedDraftValuesDt _setInternalPlanningStart(DateDt theValue) {
    ourInternalPlanningStart = theValue;
    return this;
  }

  /**
   * Gets the value(s) for delegated (Is the distribution to the supplier a delegation of responsibility). creating
   * it if it does not exist. Will not return <code>null</code>.
   */
  public BooleanDt _getDelegated() {
    if (ourDelegated == null) {
      ourDelegated = new BooleanDt();
    }
    return ourDelegated;
  }

 /**
  * Sets the value(s) for <b>delegated</b> (Is this distribution to a supplier legally a delegation of responsibility.)
  *
  * @param theValue The delegated
  */
  public CuraPlannedDraftValuesDt _setDelegated(BooleanDt theValue) {
    ourDelegated = theValue;
    return this;
  }

  /**
   * Gets the value(s) for performer (Who will be performing this delivery). creating
   * it if it does not exist. Will not return <code>null</code>.
   */
  public ResourceReferenceDt _getPerformer() {
    // A performer created here has no reference value. A later performer search on it finds
    // nothing, because the null value is removed from the results.
    if (ourPerformer == null) {
      ourPerformer = new ResourceReferenceDt();
    }
    return ourPerformer;
  }
 /**
  * Sets the value(s) for <b>performer</b> (Who will be performing this delivery)
  *
  * @param theValue The performer
  */
  public CuraPlannedDraftValuesDt _setPerformer(ResourceReferenceDt theValue) {
    ourPerformer = theValue;
    return this;
  }

  /**
   * Gets the value(s) for distributionId (UUID of the supplier distribution). creating
   * it if it does not exist. Will not return <code>null</code>.
   */
  public StringDt _getDistributionId() {
    if (ourDistributionId == null) {
      ourDistributionId = new StringDt();
    }
    return ourDistributionId;
  }

 /**
  * Sets the value(s) for <b>distributionId</b> (UUID of the supplier distribution this plan might be based on)
  *
  * @param theValue The distributionId
  */
  public CuraPlannedDraftValuesDt _setDistributionId(StringDt theValue) {
    ourDistributionId = theValue;
    return this;
  }

  /**
   * Gets the value(s) for notes (Any other notes associated with this proposal or order - e.g. provider instructions.). creating
   * it if it does not exist. Will not return <code>null</code>.
   */
  public AnnotationDt _getNotes() {
    if (ourNotes == null) {
      ourNotes = new AnnotationDt();
    }
    return ourNotes;
  }
 /**
  * Sets the value(s) for <b>notes</b> (Any other notes associated with this proposal or order - e.g. provider instructions.)
  *
  * @param theValue The notes
  */
  public CuraPlannedDraftValuesDt _setNotes(AnnotationDt theValue) {
    ourNotes = theValue;
    return this;
  }

  /**
   * Sets all the values from the provided Map
   * @param valueMap A map.
   * @param parentResource The parent resource the values will be contained in
  */
@SuppressWarnings("unchecked")
@Override
public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
  // The element id is always replaced from the map. This discards the random UUID the no-argument
  // constructor may have assigned.
  setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

  // The raw "extension" entry is read as a MultiValuedMap keyed by URL. The size checks below use
  // it to reject more than one occurrence of a single-valued extension.
  boolean hasExtension = (valueMap.get("extension") != null) ? true : false;
  //Set fields
  ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_DRAFTAPPROVED):null,EXTURL_DRAFTAPPROVED,1);
  // Only the first element of the list stored under the URL is used. The size check just above is
  // what prevents any further values from being silently ignored.
  ourDraftApproved = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.containsKey(EXTURL_DRAFTAPPROVED)?((List<?>)valueMap.get(EXTURL_DRAFTAPPROVED)).iterator().next():null,BooleanDt.class, parentResource);
  // Subservice is unbounded, so it has no size check and is read as a whole list.
  ourSubservice = (List<CodeableConceptDt>)ValueFromObjectUtil.getValueFromObjectInList(valueMap,valueMap.containsKey(EXTURL_SUBSERVICE)?valueMap.get(EXTURL_SUBSERVICE):null,CodeableConceptDt.class, parentResource);
  ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_TIMING):null,EXTURL_TIMING,1);
  ourTiming = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.containsKey(EXTURL_TIMING)?((List<?>)valueMap.get(EXTURL_TIMING)).iterator().next():null,CuraTimingDt.class, parentResource);
  ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_PERIOD):null,EXTURL_PERIOD,1);
  ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.containsKey(EXTURL_PERIOD)?((List<?>)valueMap.get(EXTURL_PERIOD)).iterator().next():null,PeriodDt.class, parentResource);
  ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_INTERNALPLANNING):null,EXTURL_INTERNALPLANNING,1);
  ourInternalPlanning = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.containsKey(EXTURL_INTERNALPLANNING)?((List<?>)valueMap.get(EXTURL_INTERNALPLANNING)).iterator().next():null,BooleanDt.class, parentResource);
  ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_INTERNALPLANNINGSTART):null,EXTURL_INTERNALPLANNINGSTART,1);
  ourInternalPlanningStart = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.containsKey(EXTURL_INTERNALPLANNINGSTART)?((List<?>)valueMap.get(EXTURL_INTERNALPLANNINGSTART)).iterator().next():null,DateDt.class, parentResource);
  ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_DELEGATED):null,EXTURL_DELEGATED,1);
  ourDelegated = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.containsKey(EXTURL_DELEGATED)?((List<?>)valueMap.get(EXTURL_DELEGATED)).iterator().next():null,BooleanDt.class, parentResource);
  ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_PERFORMER):null,EXTURL_PERFORMER,1);
  ourPerformer = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.containsKey(EXTURL_PERFORMER)?((List<?>)valueMap.get(EXTURL_PERFORMER)).iterator().next():null,ResourceReferenceDt.class, parentResource);
  ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_DISTRIBUTIONID):null,EXTURL_DISTRIBUTIONID,1);
  ourDistributionId = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.containsKey(EXTURL_DISTRIBUTIONID)?((List<?>)valueMap.get(EXTURL_DISTRIBUTIONID)).iterator().next():null,StringDt.class, parentResource);
  ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<String, ?>)valueMap.get("extension")).get(EXTURL_NOTES):null,EXTURL_NOTES,1);
  ourNotes = ValueFromObjectUtil.getValueFromObject(valueMap,valueMap.containsKey(EXTURL_NOTES)?((List<?>)valueMap.get(EXTURL_NOTES)).iterator().next():null,AnnotationDt.class, parentResource);
  // This must run after every known field has been read. It receives the full list of known URLs,
  // so any URL added to this class must also be added here.
  ValueFromObjectUtil.handleUnknownExtensions(this,parentResource,Arrays.asList(EXTURL_DRAFTAPPROVED,EXTURL_SUBSERVICE,EXTURL_TIMING,EXTURL_PERIOD,EXTURL_INTERNALPLANNING,EXTURL_INTERNALPLANNINGSTART,EXTURL_DELEGATED,EXTURL_PERFORMER,EXTURL_DISTRIBUTIONID,EXTURL_NOTES), valueMap);
}
  /**
   * Gets the current values of a field as strings for the given search param.
   * @param searchParam The searchparam.
   * @returns List<String>
   */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> value = new ArrayList<>();
		// Unknown search parameter names fall through to the default case and return an empty
		// list. The case labels must match the FIELD_ constants exactly, including case; for
		// example "subservice" is all lower case.
		switch (searchParam) {
	case "subservice":
		if(ourSubservice != null) {
			Iterator<CodeableConceptDt> iterator = ourSubservice.iterator();
			while (iterator.hasNext()) {
				CodeableConceptDt next =  iterator.next();
				List<CodingDt> coding = next.getCoding();
				for (CodingDt codingDt : coding) {
					String system = codingDt.getSystem();
					//Do for system|code.
					value.add(system +"|"+codingDt.getCode());				
					//if null we also add to check on only code.
					if(system == null) {
						// Only codings without a system get this "|code" form. A coding with a
						// system can be found only by its full "system|code" value.
						value.add("|"+codingDt.getCode());
					}
				}
			}
		}
		break;
	case "performer":
		if(ourPerformer != null) {
			// The performer is read through its reference, so a performer that has no reference
			// value adds null, and the final removal drops it.
			String valueAsString = ourPerformer.getReference().getValue();
			value.add(valueAsString);
		}
		break;
	case "distributionId":
		if(ourDistributionId != null) {
			// The primitive's toString result is used as the search value, so the format depends
			// on how the primitive renders itself, not on its raw value.
			String valueAsString = ourDistributionId.toString();
			value.add(valueAsString);
		}
		break;
	case "timing":
		if(ourTiming != null) {
			// The timing is matched by its toString output, not by any of its fields.
			String valueAsString = ourTiming.toString();
			value.add(valueAsString);
		}
		break;
	case "period":
		if(ourPeriod != null) {
			String startValue = ourPeriod.getStartElement().getValueAsString();
			String endValue = ourPeriod.getEndElement().getValueAsString();
			// Start and end are joined with "|" even when one side is missing. For example, a
			// start of 2020-01-01 with no end gives "2020-01-01|null".
			String valueAsString = startValue + "|" + endValue;
			value.add(valueAsString);
		}
		break;
	case "period.start":
		if(ourPeriod != null) {
			String startValue = ourPeriod.getStartElement().getValueAsString();
			value.add(startValue);
		}
		break;
	case "period.end":
		if(ourPeriod != null) {
			String endValue = ourPeriod.getEndElement().getValueAsString();
			value.add(endValue);
		}
		break;
	case "draftApproved":
		if(ourDraftApproved != null) {
			String valueAsString = ourDraftApproved.getValueAsString();
			value.add(valueAsString);
		}
		break;
	case "internalPlanning":
		if(ourInternalPlanning != null) {
			String valueAsString = ourInternalPlanning.getValueAsString();
			value.add(valueAsString);
		}
		break;
	case "internalPlanningStart":
		if(ourInternalPlanningStart != null) {
			String valueAsString = ourInternalPlanningStart.getValueAsString();
			value.add(valueAsString);
		}
		break;
	case "delegated":
		if(ourDelegated != null) {
			String valueAsString = ourDelegated.getValueAsString();
			value.add(valueAsString);
		}
		break;
	case "notes":
		if(ourNotes != null) {
			String valueAsString = ourNotes.getText();
			value.add(valueAsString);
		}
		break;
	default:
		break;
}
		// Drops entries whose value was null, or was rendered as "null" or "" by a toString or
		// string concatenation. A missing period end therefore yields a value ending in "|null",
		// not the word "null" on its own, so it stays in the list.
		value.removeAll(Arrays.asList(null,"null",""));
		return value;
}

  /**
   * Each call returns a new wrapper around this element. It does not create a copy of the element.
   */
  public CuraPlannedDraftValues wrap() {
    return new CuraPlannedDraftValues(this);
  }


}
