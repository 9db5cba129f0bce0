package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUseOfForceReport_UseOfForceIncidentDt;
import com.privivio.cura.services.api.resources.wrapper.CuraUseOfForceReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Deprecated: Old Use Of Force functionality was removed starting with release/35.3.
 * Use new Use Of Force resource UseOfForceQuestionnaire instead
 */

@Description(value="Deprecated: Old Use Of Force functionality was removed starting with release/35.3. Use new Use Of Force resource UseOfForceQuestionnaire instead")
@ResourceDef(name= CuraUseOfForceReportFHIR.FHIR_NAME, id= CuraUseOfForceReportFHIR.FHIR_ID, profile = CuraUseOfForceReportFHIR.FHIR_PROFILE)
public class CuraUseOfForceReportFHIR extends Basic implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CuraUseOfForceReport";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;


    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/" + FHIR_ID + "/attachment";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/" + FHIR_ID + "/description";
    public static final String EXTURL_END = "http://curafhir.dk/x/" + FHIR_ID + "/end";
    public static final String EXTURL_INCIDENT = "http://curafhir.dk/x/" + FHIR_ID + "/incident";
    public static final String EXTURL_REPORTACTIVE = "http://curafhir.dk/x/" + FHIR_ID + "/reportActive";
    public static final String EXTURL_START = "http://curafhir.dk/x/" + FHIR_ID + "/start";
    public static final String EXTURL_USEOFFORCEAPPLICATION = "http://curafhir.dk/x/" + FHIR_ID + "/useOfForceApplication";

    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_END = "end";
    public static final String FIELD_INCIDENT = "incident";
    public static final String FIELD_REPORTACTIVE = "reportActive";
    public static final String FIELD_START = "start";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_USEOFFORCEAPPLICATION = "useOfForceApplication";


    /**
     * Removes the inherited Basic elements that this resource does not use.
     */
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    /**
	 * Use of Force report description.
	 */
    @Child(name = FIELD_DESCRIPTION, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The description of the Use of Force Report")
	protected StringDt ourDescription;

    /**
     * The start date of the Use of force report 
     */
    @Child(name = FIELD_START, min = 1, max = 1, type = DateTimeDt.class)
    @Extension(url = EXTURL_START, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value="Start of Use of Force Report.")
	protected DateTimeDt ourStart;

    /**
     * End date of the use of force report 
     */
    @Child(name = FIELD_END, min = 1, max = 1, type = DateTimeDt.class)
	@Description(shortDefinition = "", value="End of Use of Force Report.")
	@Extension(url = EXTURL_END, definedLocally = false, isModifier = false)
	protected DateTimeDt ourEnd;

	/**
	 * The UseOfForceApplication resource this report is for.
	 */
	@Child(name = FIELD_USEOFFORCEAPPLICATION, min=1, max = 1,  type = CuraUseOfForceApplicationFHIR.class)
	@Extension(url = EXTURL_USEOFFORCEAPPLICATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The Use of force Application that this report is for.")
    protected ResourceReferenceDt ourUseOfForceApplication;

	/** 
	 * Optional attachments, such as image, documents, pdf
	 */
	@Child(name = FIELD_ATTACHMENT, min = 0, max = Child.MAX_UNLIMITED , type=AttachmentDt.class)
	@Description(shortDefinition="", value="pdf, word, images that can be attached to use of force report")
	@Extension(url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    protected List<AttachmentDt> ourAttachment;

	/** 
	 * Indicates whether this resource is queried or not from the database.
	 */
	@Child(name = FIELD_REPORTACTIVE, min = 0, max = 1, type = BooleanDt.class)
	@Extension(url = EXTURL_REPORTACTIVE, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Indicates whether this resource is queried or not from the database.")
	protected BooleanDt ourReportActive;

	/** 
	 * Describes when each specific incident happened and who was participating.
	 */
	@Child(name = FIELD_INCIDENT, min = 0, max=Child.MAX_UNLIMITED, type = CuraUseOfForceReport_UseOfForceIncidentDt.class)
	@Description(shortDefinition="", value="Describes when this specific incident happened and who was participating")
    @Extension(url = EXTURL_INCIDENT, definedLocally = false, isModifier = false)
    protected List<CuraUseOfForceReport_UseOfForceIncidentDt> ourIncident;

    /**
     * Describes what this resource represent. A CuraUseOfForceReport is a Basic type, hence "code" is key
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_CODE, type = CodeableConceptDt.class, min = 1, max = 1, modifier = true)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraUseOfForceReport");

    /**
     * Identifies the person affected by the {@link #ourUseOfForceApplication}.
     */
    @Child(order = Child.REPLACE_PARENT, name = FIELD_SUBJECT, type = CuraCitizenFHIR.class, min = 1, max = 1)
    @Description(shortDefinition="", value = "Identifies the person to whom the use of force will be applied.")
    protected ResourceReferenceDt ourSubject;

	
	@Override
	public boolean isEmpty(){
        // Empty only if the inherited Basic content and every field declared here are empty; a new
        // field must be added to this list and to the one below, or it will be ignored for
        // emptiness and child traversal.
        return super.isEmpty() && ElementUtil.isEmpty(
        		ourDescription,
                ourStart,
                ourEnd,
                ourUseOfForceApplication,
                ourAttachment,
                ourReportActive,
                ourIncident,
                ourCode,
                ourSubject);
    }

	@Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, 
        		ourDescription,
                ourStart,
                ourEnd,
                ourUseOfForceApplication,
                ourAttachment,
                ourReportActive,
                ourIncident,
                ourCode,
                ourSubject);
    }

	/**
	 * Gets the value(s) for <b>description</b> (Use Of Force Report Description).
	 * creating it if it does not exist. Will not return <code>null</code>
	 */
	public StringDt _getDescription() {
		if (ourDescription == null) {
			ourDescription = new StringDt();
		}
		return ourDescription;
	}

	/**
	 * Sets the value(s) for <b>description</b> (Use Of Force Report Description)
	 */
	public CuraUseOfForceReportFHIR _setDescription(StringDt theValue) {
		ourDescription = theValue;
		return this;
	}

    /**
     * Gets the value(s) for <b>start</b> (Use Of Force Report Start Date). creating it if it does not exist. Will not return <code>null</code>.
     * The start date of the Use of force report.
     */
    public DateTimeDt _getStart() {
		if (ourStart == null) {
			ourStart = new DateTimeDt();
		}
		return ourStart;
	}

    /**
     * Sets the value(s) for <b>start</b> (Use Of Force Report Start Date)
     * The start date of the Use of force report.
     */
    public CuraUseOfForceReportFHIR _setStart(DateTimeDt theValue) {
        ourStart = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>end</b> (Use of Force Report End Date). creating it if it does not exist. Will not return <code>null</code>.
     * The end date of the Use of force report.
     */
    public DateTimeDt _getEnd() {
		if (ourEnd == null) {
			ourEnd = new DateTimeDt();
		}
		return ourEnd;
	}

    /**
     * Sets the value(s) for <b>end</b> (Use Of Force Report End Date)
     * The end date of the Use of force report.
     */
    public CuraUseOfForceReportFHIR _setEnd(DateTimeDt theValue) {
        ourEnd = theValue;
        return this;
    }

	/**
	 * Gets the value(s) for <b>useofforceapplication</b> (UseOfForceApplication)
	 * creating it if it does not exist. Will not return <code>null</code>.
	 */
	public ResourceReferenceDt _getUseOfForceApplication() {
		if (ourUseOfForceApplication == null) {
			ourUseOfForceApplication = new ResourceReferenceDt();
		}
		return ourUseOfForceApplication;
	}

    /**
     * Sets the value(s) for <b>useofforceapplication</b> (UseOfForceApplication)
     */
    public CuraUseOfForceReportFHIR _setUseOfForceApplication(ResourceReferenceDt theValue) {
        ourUseOfForceApplication = theValue;
        return this;
    }

	/**
	 * Gets the value(s) for <b>attachment</b> (Attachment)
	 * creating it if it does not exist. Will not return <code>null</code>.
	 * Use case: pdf, images, word 
	 */
	public List<AttachmentDt> _getAttachment() {  
		if (ourAttachment == null) {
			ourAttachment = new ArrayList<AttachmentDt>();
		}
		return ourAttachment;
	}

    /**
     * Sets the value(s) for <b>attachment</b> (Attachment)
     * Use case: pdf, images, word
     */
    public CuraUseOfForceReportFHIR _setAttachment(List<AttachmentDt> theValue) {
        ourAttachment = theValue;
        return this;
    }

	/**
	 * Gets the value(s) for <b>reportActive</b> (Report Active). creating it if it does not exist. Will not return <code>null</code>.
	 * Indicates whether this resource is queried or not from the database.
	 */
	public BooleanDt _getReportActive() {
		if (ourReportActive == null) {
			ourReportActive = new BooleanDt();
		}
		return ourReportActive;
	}

    /**
     * Sets the value(s) for <b>reportActive</b> (Report Active)
     * Indicates whether this resource is queried or not from the database.
     */
    public CuraUseOfForceReportFHIR _setReportActive(BooleanDt theValue) {
        ourReportActive = theValue;
        return this;
    }

	/**
     * Gets the value(s) for <b>incident</b> (Incident)
     * creating it if it does not exist. Will not return <code>null</code>.
     * Describes when this specific incident happened.
     */
    public List<CuraUseOfForceReport_UseOfForceIncidentDt> _getIncident() {
		if (ourIncident == null) {
			ourIncident = new ArrayList<CuraUseOfForceReport_UseOfForceIncidentDt>();
		}
		return ourIncident;
	}

    /**
     * Sets the value(s) for <b>incident</b> (Incident)
     * Describes when this specific incident happened.
     */
    public CuraUseOfForceReportFHIR _setIncident(List<CuraUseOfForceReport_UseOfForceIncidentDt> theValue) {
        ourIncident = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>code</b> (Code)
     * creating it if it does not exist. Will not return <code>null</code>.
     * Identifies the "type" of resource - equivalent to the resource name for other resources.
     */
    public CodeableConceptDt _getCode() {
		// ourCode starts with a value, so this branch runs only after the map load has set it to
		// null.
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}

    /**
     * Gets the value(s) for <b>subject</b> (Subject)
     * creating it if it does not exist. Will not return <code>null</code>.
     * Identifies the person affected by the {@link #ourUseOfForceApplication}.
     */
    public ResourceReferenceDt _getSubject() {
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}

    /**
     * Sets the value(s) for <b>subject</b> (Subject)
     * Identifies the person affected by the {@link #ourUseOfForceApplication}.
     */
    public CuraUseOfForceReportFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Contained resources are set before the fields because each getValueFromObject call
        // receives this resource and may resolve references against it.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry is cast to a MultiValuedMap keyed by URL on every read, so it must
        // have that type whenever it is present.
        boolean hasExtensions = valueMap.get("extension") != null;

        // Rejects more than one value for a single-valued extension before reading it, so
        // iterator().next() on the next line never silently drops extra values.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DESCRIPTION) : null, EXTURL_DESCRIPTION, 1);
        // Only the first value under the description extension is read; the preceding size check
        // makes sure there is at most one. If the "extension" entry is absent or lacks this URL,
        // null is passed and the field is set from that null input.
        ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_DESCRIPTION) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_DESCRIPTION).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_START) : null, EXTURL_START, 1);
        ourStart = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_START) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_START).iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_END) : null, EXTURL_END, 1);
        ourEnd = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_END) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_END).iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_USEOFFORCEAPPLICATION) : null, EXTURL_USEOFFORCEAPPLICATION, 1);
        ourUseOfForceApplication = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_USEOFFORCEAPPLICATION) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_USEOFFORCEAPPLICATION).iterator().next() : null, ResourceReferenceDt.class, this);
        // Attachments may repeat, so the whole collection for the URL is passed instead of only
        // its first element, and no size check applies.
        ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_ATTACHMENT) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ATTACHMENT) : null, AttachmentDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_REPORTACTIVE) : null, EXTURL_REPORTACTIVE, 1);
        ourReportActive = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_REPORTACTIVE) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_REPORTACTIVE).iterator().next() : null, BooleanDt.class, this);
        ourIncident = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_INCIDENT) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_INCIDENT) : null, CuraUseOfForceReport_UseOfForceIncidentDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // The code may arrive as a single object or as a list; for a list the size check above
        // limits it to one element, and get(0) reads that element. An empty list would fail at
        // get(0).
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>)valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<Object>)valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);


        // Extensions whose URL is not in this list are handed to the shared unknown-extension
        // handling. A new extension field must be added here as well as read above, or it would be
        // treated as unknown.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
        		EXTURL_DESCRIPTION,
                EXTURL_START,
                EXTURL_END,
                EXTURL_USEOFFORCEAPPLICATION,
                EXTURL_ATTACHMENT,
                EXTURL_REPORTACTIVE,
                EXTURL_INCIDENT),
            valueMap);

    }

	@Override
	public IdDt getPatientReference() {
		// Uses the lazy getter, so reading the patient reference creates an empty subject if none
		// exists; the result is never null.
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt idDt) {
		_getSubject().setReference(idDt);
	}

	public List<String> getFieldValuesForSearchParam(final String fieldName){
		List<String> searchParamValues = new ArrayList<>();
		// Unknown field names fall through to the default and return an empty list rather than
		// failing.
		switch (fieldName) {
			case FIELD_DESCRIPTION:
				if (ourDescription != null) {
					searchParamValues.add(ourDescription.toString());
				}
				break;
			case FIELD_CODE:
				if (ourCode != null) {
					List<CodingDt> codings = ourCode.getCoding();
					for (CodingDt coding : codings) {
						final String system = coding.getSystem();
						// Each coding is indexed as "system|code". When the system is null this
						// gives "null|code", so the extra "|code" form is also added to allow
						// matching on code alone with no system.
						searchParamValues.add(system + "|" + coding.getCode());
						if (system == null) {
							searchParamValues.add("|" + coding.getCode());
						}
					}
				}
				break;
            case FIELD_END:
                if (ourEnd != null) {
                    searchParamValues.add(ourEnd.getValueAsString());
                }
                break;
            case FIELD_REPORTACTIVE:
                if (ourReportActive != null) {
                    searchParamValues.add(ourReportActive.getValueAsString());
                }
                break;
            case FIELD_START:
                if (ourStart != null) {
                    searchParamValues.add(ourStart.getValueAsString());
                }
                break;
			case FIELD_ATTACHMENT:
				if (ourAttachment != null) {
					for (AttachmentDt attachment : ourAttachment) {
						searchParamValues.add(attachment.toString());
					}
				}
				break;
			case FIELD_INCIDENT + ".start":
			case FIELD_INCIDENT + ".end":
			case FIELD_INCIDENT + ".comment":
			case FIELD_INCIDENT + ".practitioner":
				if (ourIncident != null) {
					for (CuraUseOfForceReport_UseOfForceIncidentDt incident : ourIncident) {
						// The prefix "incident." is nine characters, so substring(9) passes only
						// the sub-field name to each incident, e.g. "incident.start" becomes
						// "start". Adding a case with a different prefix length would need its own
						// offset.
						searchParamValues.addAll(incident.getFieldValuesForSearchParam(fieldName.substring(9)));
					}
				}
				break;
			case "patient":
			case FIELD_SUBJECT:
				if (ourSubject != null) {
				    // The reference value is read without a null check on getReference; a missing
				    // value is removed by the cleanup at the end of the method. Both "patient" and
				    // "subject" search the same field.
				    searchParamValues.add(ourSubject.getReference().getValue());
				}
				break;
			case FIELD_USEOFFORCEAPPLICATION:
				if (ourUseOfForceApplication != null) {
				    searchParamValues.add(ourUseOfForceApplication.getReference().getValue());
				}
				break;
			case "_id":
				// The id is added only when set, so a new unsaved report gives no "_id" value.
				if (!getId().isEmpty()) {
					searchParamValues.add(getId().getValue());
				}
				break;
			default:
				break;
		}
		// Drops null entries, the literal "null" produced by concatenating or stringifying a
		// missing value, and empty strings, so callers only see real values. For example, a coding
		// with system "s" and no code yields "s|null", which survives, while a null reference
		// value is removed.
		searchParamValues.removeAll(Arrays.asList(null, "null", ""));
		return searchParamValues;
	}


    /**
     * The wrapper is built around this instance, so changes made through the wrapper are expected
     * to reach this resource.
     */
    @Override
    public CuraUseOfForceReport wrap(){
        return new CuraUseOfForceReport(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two reports without an id are never equal, even if all other content matches, because
        // identity is decided only by the id.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        CuraUseOfForceReportFHIR that = (CuraUseOfForceReportFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals since both use only the id; a report's hash changes if its id is
        // set after it is put into a hash-based collection.
        return Objects.hashCode(getId());
    }

	/**
	 * Identifier, author, created and the inherited code and subject accessors all throw
	 * UnsupportedOperationException. Code must go through _getCode and the subject through
	 * _getSubject or the patient reference methods.
	 */
	@Override
    @Deprecated
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
    @Deprecated
	public ResourceReferenceDt getAuthor() { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public ResourceReferenceDt getSubject() { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public Basic addIdentifier(final IdentifierDt identifierDt) { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public Basic setAuthor(final ResourceReferenceDt resourceReferenceDt) { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public Basic setCode(final CodeableConceptDt code) { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public Basic setCreated(final DateDt dateDt) { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public Basic setCreated(final Date date, final TemporalPrecisionEnum temporalPrecisionEnum) { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public Basic setCreatedWithDayPrecision(final Date date) { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public Basic setIdentifier(final List list) { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public Basic setSubject(final ResourceReferenceDt resourceReferenceDt) { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public DateDt getCreatedElement() { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public Date getCreated() { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public List getIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }

	@Override
    @Deprecated
	public CodeableConceptDt getCode() { throw new UnsupportedOperationException("Deprecated method"); }
}
