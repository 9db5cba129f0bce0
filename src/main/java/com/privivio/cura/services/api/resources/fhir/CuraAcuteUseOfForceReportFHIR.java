/*
 * Defines an acute use-of-force report as a FHIR DSTU2 Basic resource whose own data lives in
 * extensions and replaced child elements. The @Child annotations hide Basic's author, created and
 * identifier, and replace its code and subject with this class's fields. setValuesFromMap fills
 * those fields from a parsed map, checking single-valued extensions and taking their first value.
 * The underscore getters create empty values on first access, and the setters are chainable.
 * getFieldValuesForSearchParam turns fields into search strings, while the inherited Basic
 * accessors throw so callers go through the underscore accessors instead.
 */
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
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAcuteUseOfForceReport_IncidentDt;
import com.privivio.cura.services.api.resources.wrapper.CuraAcuteUseOfForceReport;
import com.privivio.cura.services.api.valuesets.AcuteUseOfForceReportStatusEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource represents an Acute Use of Force Report.
 */
@ResourceDef(name = CuraAcuteUseOfForceReportFHIR.FHIR_NAME, id = CuraAcuteUseOfForceReportFHIR.FHIR_ID, profile = CuraAcuteUseOfForceReportFHIR.FHIR_PROFILE)
@Description( value = "Deprecated: Old Use Of Force functionality was removed starting with release/35.3. Use new Use Of Force resource UseOfForceQuestionnaire instead")
public class CuraAcuteUseOfForceReportFHIR extends Basic implements CuraFhirResource, PatientAware
{

    /**
     * The resource serializes under Basic's type name, so FHIR_ID, the profile and the default
     * code are what set this report apart from other Basic resources.
     */
    public final static String FHIR_NAME = "Basic";

    public final static String FHIR_ID = "CuraAcuteUseOfForceReport";

    /**
     * The profile is formed by appending FHIR_ID to a fixed prefix, so renaming FHIR_ID changes
     * the profile and the default code together.
     */
    public final static String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;


    public final static String FIELD_ACUTEUSEOFFORCEPARAGRAPH = "acuteUseOfForceParagraph";
    public final static String FIELD_ACUTEUSEOFFORCEACTIVITY = "acuteUseOfForceActivity";
    public final static String FIELD_REVIEWSTATUS = "reviewStatus";
    public static final String FIELD_VALIDSTART = "validStart";
    public static final String FIELD_VALIDEND = "validEnd";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_ACUTEREPORTACTIVE = "acuteReportActive";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_INCIDENT = "incident";

    // Extension URLs
    public final static String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/organization";
    /**
     * Each extension URL is the report's extension prefix followed by the field name;
     * setValuesFromMap reads each extension by its URL and passes all ten to
     * handleUnknownExtensions as known.
     */
    public final static String EXTURL_INCIDENT = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident";
    public final static String EXTURL_ACUTEUSEOFFORCEACTIVITY = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceActivity";
    public final static String EXTURL_ACUTEUSEOFFORCEPARAGRAPH = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceParagraph";
    public final static String EXTURL_REVIEWSTATUS = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/reviewStatus";
    public static final String EXTURL_VALIDSTART = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/validStart";
    public static final String EXTURL_VALIDEND = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/validEnd";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/description";
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/attachment";
    public static final String EXTURL_ACUTEREPORTACTIVE = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteReportActive";



    // Exclude not needed parameters
    @Child( name = "author", max = 0, min = 0, order = Child.REPLACE_PARENT ) @Deprecated protected IElement ourAuthor;
    /**
     * With max = 0 the element may not occur at all, and the matching Basic accessors further down
     * throw instead of reaching these parent fields.
     */
    @Child( name = "created", max = 0, min = 0, order = Child.REPLACE_PARENT ) @Deprecated protected IElement ourCreated;
    @Child( name = "identifier", max = 0, min = 0, order = Child.REPLACE_PARENT ) @Deprecated protected IElement ourIdentifier;


    /**
     * min = 1 declares the responsible organization as mandatory, carried as an extension holding
     * a reference to a CuraOrganizationFHIR.
     */
    @Child(name = FIELD_ORGANIZATION, min = 1, max = 1, type = CuraOrganizationFHIR.class)
    @Extension(isModifier = false, definedLocally = false, url = EXTURL_ORGANIZATION)
    @Description(shortDefinition = "",
            value = "The organization responsible for the report")
    protected ResourceReferenceDt ourOrganization;

    /**
     * An incident may repeat without limit, and each entry answers the "incident.*" search
     * parameters for itself.
     */
    @Child(name = FIELD_INCIDENT, min = 0, max = Child.MAX_UNLIMITED, type = CuraAcuteUseOfForceReport_IncidentDt.class)
    @Extension( url = EXTURL_INCIDENT, definedLocally = false, isModifier = false)
    @Description( shortDefinition = "", value = "Describes when this specific incident happened and who was participating.")
    protected List<CuraAcuteUseOfForceReport_IncidentDt> ourIncident;

    /**
     * REPLACE_PARENT makes this the element Basic's subject slot is filled from, restricted to
     * CuraCitizenFHIR; the PatientAware methods read and write its reference.
     */
    @Child(name = FIELD_SUBJECT, min = 1, max = 1, order = Child.REPLACE_PARENT, type = CuraCitizenFHIR.class)
    @Description( shortDefinition = "", value="Identifies the person to whom the use of force will be applied." )
    protected ResourceReferenceDt ourSubject;

    /**
     * Exactly one coding is expected, and setValuesFromMap reads only the first value under its
     * URL.
     */
    @Child(name = FIELD_ACUTEUSEOFFORCEPARAGRAPH, min = 1, max = 1, type = CodingDt.class)
    @Extension( url = EXTURL_ACUTEUSEOFFORCEPARAGRAPH, definedLocally = false, isModifier = false)
    @Description( shortDefinition = "", value = "The Use of Force Paragraph that this report is for.")
    protected CodingDt ourAcuteUseOfForceParagraph;

    @Child(name = FIELD_ACUTEUSEOFFORCEACTIVITY, min = 0, max = Child.MAX_UNLIMITED, type = CodingDt.class)
    @Extension( url = EXTURL_ACUTEUSEOFFORCEACTIVITY, definedLocally = false, isModifier = false)
    @Description( shortDefinition = "", value = "The Use of Force Activity that this report is for.")
    protected List<CodingDt> ourAcuteUseOfForceActivity;

    /**
     * The code is bound to AcuteUseOfForceReportStatusEnum through its VALUESET_BINDER, so it can
     * be read as an enum constant as well as a raw string.
     */
    @Child(name = FIELD_REVIEWSTATUS, min = 1, max = 1, type = {CodeDt.class})
    @Extension( url = EXTURL_REVIEWSTATUS, definedLocally = false, isModifier = false)
    @Description( shortDefinition = "", value = "The review status for the report.")
    protected BoundCodeDt<AcuteUseOfForceReportStatusEnum> ourReviewStatus;

    /**
     * The start and end of the validity period are kept as two separate required extensions rather
     * than one period element.
     */
    @Child(name = FIELD_VALIDSTART, min = 1, max = 1, type = {DateTimeDt.class})
    @Extension( url = EXTURL_VALIDSTART, definedLocally = false, isModifier = false)
    @Description( shortDefinition = "", value = "Start of the period this report is valid for.")
    protected DateTimeDt ourValidStart;

    @Child(name = FIELD_VALIDEND, min = 1, max = 1, type = {DateTimeDt.class})
    @Extension( url = EXTURL_VALIDEND, definedLocally = false, isModifier = false)
    @Description( shortDefinition = "", value = "End of the period this report is valid for.")
    protected DateTimeDt ourValidEnd;

    @Child(name = FIELD_DESCRIPTION, min = 0, max = 1, type = {StringDt.class})
    @Extension( url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    @Description( shortDefinition = "", value = "The description of the report." )
    protected StringDt ourDescription;

    @Child(name = FIELD_ATTACHMENT, min = 0, max = Child.MAX_UNLIMITED, type = AttachmentDt.class)
    @Extension( url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    @Description( shortDefinition = "", value = "pdf, word, images that can be attached to acute report")
    protected List<AttachmentDt> ourAttachment;

    @Child(name = FIELD_ACUTEREPORTACTIVE, min = 0, max = 1, type = BooleanDt.class)
    @Extension( url = EXTURL_ACUTEREPORTACTIVE, definedLocally = false, isModifier = false)
    @Description( shortDefinition = "", value = "Indicates whether this resource is queried or not from the database.")
    protected BooleanDt ourAcuteReportActive;

    /**
     * The default coding identifies the resource type, because the serialized type name is only
     * Basic; setValuesFromMap overwrites it with whatever the map supplies.
     */
    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
    @Description( shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources." )
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    /**
     * A report counts as empty only when the Basic base and all twelve fields are empty; because
     * ourCode starts with a coding, a freshly built instance is not empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourAcuteUseOfForceParagraph, ourAcuteUseOfForceActivity, ourReviewStatus, ourValidStart, ourValidEnd, ourDescription, ourOrganization, ourAttachment, ourAcuteReportActive, ourIncident, ourCode, ourSubject);
    }

    /**
     * The field list here must match the one in isEmpty, or nested elements of a left-out field
     * would not be found by type.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourAcuteUseOfForceParagraph, ourAcuteUseOfForceActivity, ourReviewStatus, ourValidStart, ourValidEnd, ourDescription, ourOrganization, ourAttachment, ourAcuteReportActive, ourIncident, ourCode, ourSubject);
    }

    /**
     * Each underscore getter creates and stores an empty value when the field is null, so a read
     * leaves the field set, and later calls return that same instance.
     */
    public CodingDt _getAcuteUseOfForceParagraph() {
        if ( ourAcuteUseOfForceParagraph == null) {
            ourAcuteUseOfForceParagraph = new CodingDt();
        }
        return ourAcuteUseOfForceParagraph;
    }

    /**
     * The setters store the given value as it is and return this for chaining; passing null clears
     * the field, and the next getter call then creates a fresh empty value.
     */
    public CuraAcuteUseOfForceReportFHIR _setAcuteUseOfForceParagraph( CodingDt theValue ) {
        ourAcuteUseOfForceParagraph = theValue;
        return this;
    }
    /**
     * The returned list is the live field, so adding to it changes the report directly.
     */
    public List<CodingDt> _getAcuteUseOfForceActivity() {
        if ( ourAcuteUseOfForceActivity == null) {
            ourAcuteUseOfForceActivity = new ArrayList<>();
        }
        return ourAcuteUseOfForceActivity;
    }

    public CuraAcuteUseOfForceReportFHIR _setAcuteUseOfForceActivity( List<CodingDt> theValue ) {
        ourAcuteUseOfForceActivity = theValue;
        return this;
    }
    /**
     * A new status is created with the enum binder, so values set through it are checked against
     * AcuteUseOfForceReportStatusEnum.
     */
    public BoundCodeDt<AcuteUseOfForceReportStatusEnum> _getReviewStatus() {
        if ( ourReviewStatus == null) {
            ourReviewStatus = new BoundCodeDt<>(AcuteUseOfForceReportStatusEnum.VALUESET_BINDER);
        }
        return ourReviewStatus;
    }

    public CuraAcuteUseOfForceReportFHIR _setReviewStatus( BoundCodeDt<AcuteUseOfForceReportStatusEnum> theValue ) {
        ourReviewStatus = theValue;
        return this;
    }
    public DateTimeDt _getValidStart() {
        if ( ourValidStart == null) {
            ourValidStart = new DateTimeDt();
        }
        return ourValidStart;
    }

    public CuraAcuteUseOfForceReportFHIR _setValidStart( DateTimeDt theValue ) {
        ourValidStart = theValue;
        return this;
    }
    public DateTimeDt _getValidEnd() {
        if ( ourValidEnd == null) {
            ourValidEnd = new DateTimeDt();
        }
        return ourValidEnd;
    }

    public CuraAcuteUseOfForceReportFHIR _setValidEnd( DateTimeDt theValue ) {
        ourValidEnd = theValue;
        return this;
    }
    public StringDt _getDescription() {
        if ( ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public CuraAcuteUseOfForceReportFHIR _setDescription( StringDt theValue ) {
        ourDescription = theValue;
        return this;
    }
    /**
     * The organization reference is created empty if absent; its target must still be set before
     * the required field has content.
     */
    public ResourceReferenceDt _getOrganization() {
        if ( ourOrganization == null) {
            ourOrganization = new ResourceReferenceDt();
        }
        return ourOrganization;
    }

    public CuraAcuteUseOfForceReportFHIR _setOrganization( ResourceReferenceDt theValue ) {
        ourOrganization = theValue;
        return this;
    }
    public List<AttachmentDt> _getAttachment() {
        if ( ourAttachment == null) {
            ourAttachment = new ArrayList<>();
        }
        return ourAttachment;
    }

    public CuraAcuteUseOfForceReportFHIR _setAttachment(List<AttachmentDt> theValue ) {
        ourAttachment = theValue;
        return this;
    }


    public BooleanDt _getAcuteReportActive() {
        if ( ourAcuteReportActive == null) {
            ourAcuteReportActive = new BooleanDt();
        }
        return ourAcuteReportActive;
    }

    public CuraAcuteUseOfForceReportFHIR _setAcuteReportActive( BooleanDt theValue ) {
        ourAcuteReportActive = theValue;
        return this;
    }
    /**
     * Incidents are kept in a live list, and new entries added to it show up in the "incident.*"
     * search values.
     */
    public List<CuraAcuteUseOfForceReport_IncidentDt> _getIncident() {
        if ( ourIncident == null) {
            ourIncident = new ArrayList<>();
        }
        return ourIncident;
    }

    public CuraAcuteUseOfForceReportFHIR _setIncident( List<CuraAcuteUseOfForceReport_IncidentDt> theValue ) {
        ourIncident = theValue;
        return this;
    }
    /**
     * This is the only way to read the type code, since the inherited getCode throws; an empty
     * concept is created only if the field was set to null, for example by setValuesFromMap.
     */
    public CodeableConceptDt _getCode() {
        if ( ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * getPatientReference and setPatientReference both go through this getter, so even reading the
     * patient reference leaves an empty subject reference in place when none existed.
     */
    public ResourceReferenceDt _getSubject() {
        if ( ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraAcuteUseOfForceReportFHIR _setSubject( ResourceReferenceDt theValue ) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Id and contained resources are read first, then each field in turn. Extensions come from a
     * MultiValuedMap stored under the key "extension", so another type under that key fails the
     * cast. Every single-valued extension first has its value collection passed to
     * validateMaxSizeOfList with a limit of 1, and then only its first value is read. Repeating
     * extensions get their whole collection, and code and subject come from top-level keys
     * instead.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId( ValueFromObjectUtil.getIdFromObject( valueMap ));
        setContained(ValueFromObjectUtil.createContainedFromObject( valueMap.get( "contained" )));
        // With no extension map, every lookup below passes null as the raw value for its field.
        MultiValuedMap<String, Object> extensionMap = (valueMap.get("extension") != null) ? ((MultiValuedMap)valueMap.get("extension")) : null;

        ValueFromObjectUtil.validateMaxSizeOfList( extensionMap != null ? extensionMap.get(EXTURL_ACUTEUSEOFFORCEPARAGRAPH) : null, EXTURL_ACUTEUSEOFFORCEPARAGRAPH, 1);
        ourAcuteUseOfForceParagraph = ValueFromObjectUtil.getValueFromObject( valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_ACUTEUSEOFFORCEPARAGRAPH) ? extensionMap.get(EXTURL_ACUTEUSEOFFORCEPARAGRAPH).iterator().next() : null, CodingDt.class, this );
        // Activity, attachment and incident may repeat, so they skip the size check and are
        // converted as a whole collection.
        ourAcuteUseOfForceActivity = ValueFromObjectUtil.getValueFromObjectInList( valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_ACUTEUSEOFFORCEACTIVITY) ? extensionMap.get(EXTURL_ACUTEUSEOFFORCEACTIVITY) : null, CodingDt.class, this );
        ValueFromObjectUtil.validateMaxSizeOfList( extensionMap != null ? extensionMap.get(EXTURL_REVIEWSTATUS) : null, EXTURL_REVIEWSTATUS, 1);
        // The review status is converted into a BoundCodeDt with the enum binder rather than
        // through the generic converter, so its value is tied to the status enum.
        ourReviewStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode( extensionMap != null && extensionMap.containsKey(EXTURL_REVIEWSTATUS) ? extensionMap.get(EXTURL_REVIEWSTATUS).iterator().next() : null, AcuteUseOfForceReportStatusEnum.VALUESET_BINDER );
        ValueFromObjectUtil.validateMaxSizeOfList( extensionMap != null ? extensionMap.get(EXTURL_VALIDSTART) : null, EXTURL_VALIDSTART, 1);
        ourValidStart = ValueFromObjectUtil.getValueFromObject( valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_VALIDSTART) ? extensionMap.get(EXTURL_VALIDSTART).iterator().next() : null, DateTimeDt.class, this );
        ValueFromObjectUtil.validateMaxSizeOfList( extensionMap != null ? extensionMap.get(EXTURL_VALIDEND) : null, EXTURL_VALIDEND, 1);
        ourValidEnd = ValueFromObjectUtil.getValueFromObject( valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_VALIDEND) ? extensionMap.get(EXTURL_VALIDEND).iterator().next() : null, DateTimeDt.class, this );
        ValueFromObjectUtil.validateMaxSizeOfList( extensionMap != null ? extensionMap.get(EXTURL_DESCRIPTION) : null, EXTURL_DESCRIPTION, 1);
        ourDescription = ValueFromObjectUtil.getValueFromObject( valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_DESCRIPTION) ? extensionMap.get(EXTURL_DESCRIPTION).iterator().next() : null, StringDt.class, this );
        ValueFromObjectUtil.validateMaxSizeOfList( extensionMap != null ? extensionMap.get(EXTURL_ORGANIZATION) : null, EXTURL_ORGANIZATION, 1);
        ourOrganization = ValueFromObjectUtil.getValueFromObject( valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_ORGANIZATION) ? extensionMap.get(EXTURL_ORGANIZATION).iterator().next() : null, ResourceReferenceDt.class, this );
        ourAttachment = ValueFromObjectUtil.getValueFromObjectInList( valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_ATTACHMENT) ? extensionMap.get(EXTURL_ATTACHMENT) : null, AttachmentDt.class, this );
        ValueFromObjectUtil.validateMaxSizeOfList( extensionMap != null ? extensionMap.get(EXTURL_ACUTEREPORTACTIVE) : null, EXTURL_ACUTEREPORTACTIVE, 1);
        ourAcuteReportActive = ValueFromObjectUtil.getValueFromObject( valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_ACUTEREPORTACTIVE) ? extensionMap.get(EXTURL_ACUTEREPORTACTIVE).iterator().next() : null, BooleanDt.class, this );
        ourIncident = ValueFromObjectUtil.getValueFromObjectInList( valueMap, extensionMap != null && extensionMap.containsKey(EXTURL_INCIDENT) ? extensionMap.get(EXTURL_INCIDENT) : null, CuraAcuteUseOfForceReport_IncidentDt.class, this );
        ValueFromObjectUtil.validateMaxSizeOfList( valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // Code and subject may arrive either as a single object or as a list; after the size
        // check, a list contributes only its element at index 0.
        ourCode = ValueFromObjectUtil.getValueFromObject( valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List)valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this );
        ValueFromObjectUtil.validateMaxSizeOfList( valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject( valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List)valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this );

        // All ten extension URLs handled above are passed as known, so only extensions under other
        // URLs reach the unknown-extension handling.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ACUTEUSEOFFORCEPARAGRAPH, EXTURL_ACUTEUSEOFFORCEACTIVITY, EXTURL_REVIEWSTATUS, EXTURL_VALIDSTART, EXTURL_VALIDEND, EXTURL_DESCRIPTION, EXTURL_ORGANIZATION, EXTURL_ATTACHMENT, EXTURL_ACUTEREPORTACTIVE, EXTURL_INCIDENT), valueMap);
    }


    /**
     * The subject doubles as the patient for PatientAware callers, which keeps patient-based
     * lookups and the "patient" search value on the same reference.
     */
    @Override
    public IdDt getPatientReference() {

        return _getSubject().getReference();

    }

    @Override
    public void setPatientReference(IdDt id) {
        _getSubject().setReference(id);
    }

    /**
     * Returns the string values a search parameter should match for this report, or an empty list
     * for a parameter not listed here. Codings become "system|code"; when the system is null,
     * string concatenation renders it as "null", so both "null|C" and "|C" are added for code C.
     * Null, "null" and empty entries are removed at the end.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> res = new ArrayList<>();

        switch (searchParam) {

            case FIELD_ACUTEUSEOFFORCEPARAGRAPH: {
                if (ourAcuteUseOfForceParagraph != null) {
                    String system = ourAcuteUseOfForceParagraph.getSystem();
                    res.add(system + "|" + ourAcuteUseOfForceParagraph.getCode());
                    if (system == null) {
                        res.add("|" + ourAcuteUseOfForceParagraph.getCode());
                    }
                }
                break;
            }
            case FIELD_ACUTEUSEOFFORCEACTIVITY: {
                if (ourAcuteUseOfForceActivity != null)
                    for (CodingDt coding : ourAcuteUseOfForceActivity) {
                        String system = coding.getSystem();
                        res.add(system + "|" + coding.getCode());
                        if (system == null) {
                            res.add("|" + coding.getCode());
                        }

                    }
                break;
            }
            // An unset status value adds null here, and that entry is dropped by the final
            // removeAll.
            case FIELD_REVIEWSTATUS: {
                if (ourReviewStatus != null)
                    res.add(ourReviewStatus.getValue());
                break;
            }
            // The dates are indexed in their FHIR string form, so matching depends on the
            // precision they were stored with.
            case FIELD_VALIDSTART: {
                if ( ourValidStart != null ) {
                    res.add( ourValidStart.getValueAsString());
                }
                break;
            }
            case FIELD_VALIDEND: {
                if ( ourValidEnd != null ) {
                    res.add( ourValidEnd.getValueAsString());
                }
                break;
            }
            case FIELD_DESCRIPTION: {
                if ( ourDescription != null) {
                    res.add( ourDescription.toString());
                }
                break;
            }
            case FIELD_ORGANIZATION: {
                if ( ourOrganization != null ) {
                    res.add( ourOrganization.getReference().getValue() );
                }
                break;
            }
            case FIELD_SUBJECT: {
                if ( ourSubject != null ) {
                    res.add( ourSubject.getReference().getValue() );
                }
                break;
            }
            // "patient" is an alias for subject and yields the same reference value.
            case "patient": {
                if ( ourSubject != null ) {
                    res.add( ourSubject.getReference().getValue() );
                }
                break;
            }
            case FIELD_ATTACHMENT: {
                if (ourAttachment != null) {
                    for (AttachmentDt attachmentDt : ourAttachment) {
                        res.add( attachmentDt.toString());
                    }
                }
                break;
            }
            case FIELD_ACUTEREPORTACTIVE: {
                if ( ourAcuteReportActive != null ) {
                    res.add(ourAcuteReportActive.getValueAsString());
                }
                break;
            }
            // The leading "incident." is cut off before each incident is asked: FIELD_INCIDENT has
            // 8 characters, so the substring starts at index 9, and "incident.start" becomes
            // "start". Values from every incident are collected into one list.
            case "incident.start":
            case "incident.end":
            case "incident.comment":
            case "incident.practitioner": {
                if ( ourIncident != null ) {
                    for (CuraAcuteUseOfForceReport_IncidentDt incident : ourIncident) {
                        res.addAll( incident.getFieldValuesForSearchParam((String) searchParam.subSequence( FIELD_INCIDENT.length()+1,searchParam.length() )  ));
                    }
                }
                break;
            }
            // The resource id is indexed only when one is set, so an unsaved report yields nothing
            // for "_id".
            case "_id": {
                if ( !getId().isEmpty() ) {
                    res.add( getId().getValue() );
                }
                break;
            }
            // Each coding in the code concept is indexed the same way as the paragraph and
            // activity codings.
            case FIELD_CODE: {
                if ( ourCode != null ) {
                    for ( CodingDt coding : ourCode.getCoding() ) {
                        String system = coding.getSystem();
                        res.add( system + "|" + coding.getCode() );
                        if ( system == null ) {
                            res.add( "|" + coding.getCode());
                        }

                    }
                }
                break;
            }
        }
        // removeAll drops every occurrence of null, "null" and "", not only the first, so unset
        // primitives never turn into search values.
        res.removeAll(Arrays.asList(null, "null", ""));
        return res;
    }

    /**
     * The inherited Basic accessors from here down all throw UnsupportedOperationException, so
     * parent elements that are hidden or replaced above can't be read or written by mistake; use
     * the underscore accessors instead.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Subject access goes through _getSubject, _setSubject or the PatientAware methods; this
     * override and setSubject both throw.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The created date is excluded from the model by max = 0, so both reading and setting it
     * throw.
     */
    @Deprecated
    @Override
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }


    /**
     * Each call returns a new wrapper around this same instance, not a copy of its data.
     */
    @Override
    public CuraAcuteUseOfForceReport wrap() {
        return new CuraAcuteUseOfForceReport( this );
    }

    /**
     * Equality rests on the resource id alone, and only objects of exactly this class can be
     * equal. A report without an id equals nothing but itself, even another one with identical
     * content.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if ( getId().isEmpty() ) return false;
        CuraAcuteUseOfForceReportFHIR that = (CuraAcuteUseOfForceReportFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashing the id agrees with equals, but changing the id after the object is placed in a
     * hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
