package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Custom FHIR resource used to define the FHIR profile for Triage Plan.
 */
@Description("A triage plan documented on a citizen showing the status of a citizen in regards to setup criterias")
@ResourceDef(name = CuraTriagePlanFHIR.FHIR_NAME, id = CuraTriagePlanFHIR.FHIR_ID, profile = CuraTriagePlanFHIR.FHIR_PROFILE)
public class CuraTriagePlanFHIR extends Observation implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CuraTriagePlan";
    public static final String FHIR_NAME = "Observation";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    public static final String EXTURL_GENERALREMARKS = "http://curafhir.dk/x/" + FHIR_ID + "/generalRemarks";
    public static final String EXTURL_FOLLOWUPDATE = "http://curafhir.dk/x/" + FHIR_ID + "/followupDate";
    public static final String EXTURL_CLOSEREASON = "http://curafhir.dk/x/" + FHIR_ID + "/closeReason";

    /**
     * Only the three extension constants are used as case labels in getFieldValuesForSearchParam,
     * and FIELD_COMPONENT names the component child. The other search cases use string literals
     * with the same text, so renaming one of those constants alone does not change search
     * matching.
     */
    public static final String FIELD_GENERALREMARKS = "generalRemarks";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_EFFECTIVE = "effective";
    public static final String FIELD_PERFORMER = "performer";
    public static final String FIELD_COMMENTS = "comments";
    public static final String FIELD_COMPONENT = "component";
    public static final String FIELD_FOLLOWUPDATE = "followupDate";
    public static final String FIELD_CLOSEREASON = "closeReason";

    //MUST BE SET TO FINAL for the status value of the triagePlan since it is unused - it is necessary to have a non-null for this field.
    @Child(name = "status", type = CodeDt.class, summary = true, min = 1, max = 1, order = Child.REPLACE_PARENT, modifier = true)
    @Description(shortDefinition = "status", value = "The status of the triage plan, which is always being set to final since this status is not used, but required from the observation model")
    protected BoundCodeDt<ObservationStatusEnum> ourStatus = new BoundCodeDt<>(ObservationStatusEnum.VALUESET_BINDER, ObservationStatusEnum.FINAL);

    /**
     * Declared as a CodeableConceptDt child but held as a BoundCodeableConceptDt tied to
     * TriageColorValueSet; both _getCode and setValuesFromMap build it with
     * TriageColorValueSet.VALUESET_BINDER. min = 1 makes the triage color a required element of
     * the profile.
     */
    @Child(name = "code", type = CodeableConceptDt.class, summary = true, min = 1, max = 1, order = Child.REPLACE_PARENT)
    @Description(shortDefinition = "what", value = "Contains information about the color of the triage plan, used for indicating the severity of the triage plan.")
    protected BoundCodeableConceptDt<TriageColorValueSet> ourCode;

    /**
     * The type attribute names CuraCitizenFHIR as the reference target. The reference in this
     * field is what getPatientReference and setPatientReference read and write, and what the
     * "subject" and "patient" searches return.
     */
    @Child(name = "subject", type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "who.focus", value = "The citizen who has the triage plan")
    protected ResourceReferenceDt ourSubject;

    /**
     * Replaces Observation's effective[x] choice with a period only. setValuesFromMap reads it
     * from the key "effectivePeriod" first and from "effective" only when that gave null; the
     * "effective", "effective.start" and "effective.end" searches read its start and end.
     */
    @Child(name = "effective", type = PeriodDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "when.done", value = "The time period for the triage plan, containing a required start date for showing when the triage plan started, and an end date to show when the triage plan is to be closed and a new one can be created")
    protected PeriodDt ourEffective;

    /**
     * The parent holds a list of performers, but this profile allows exactly one organization
     * reference. For that reason the list-based addPerformer, setPerformer(List) and getPerformer
     * overrides throw.
     */
    @Child(name = "performer", type = CuraOrganizationFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(shortDefinition = "who.actor", value = "Used for assigning the organization who is responsible for the triage plan")
    protected ResourceReferenceDt ourPerformer;

    /**
     * Optional free text. Both parent setComments overloads and getComments throw, so this field
     * is reached only through _getComments and _setComments.
     */
    @Child(name = "comments", type = StringDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Used for initial comments to the triage plan, in particular to the triage color and triage criterias, and why these are filled out as is")
    protected StringDt ourComments;

    /**
     * Unbounded list (max = -1) of the profile's own _Component block, which replaces
     * Observation.Component. The parent's addComponent, setComponent and getComponent throw, so
     * entries go through _getComponent, which also creates the list on first use.
     */
    @Child(name = FIELD_COMPONENT, type = _Component.class, order = Child.REPLACE_PARENT, min = 0, max = -1, summary = true)
    @Description(shortDefinition = "", value = "The component is used for connecting the different valuesets to the triage plan. Both the customer defined and the FSIII defined one. Examples of these are showed as codes")
    protected List<_Component> ourComponent;

    /**
     * Carried as an extension under EXTURL_GENERALREMARKS rather than as a core Observation
     * element. setValuesFromMap looks it up by that URL in the "extension" map, and the
     * "generalRemarks" search returns its string form.
     */
    @Child(name = "generalRemarks", type = StringDt.class, min = 0, max = 1)
    @Extension(url = CuraTriagePlanFHIR.EXTURL_GENERALREMARKS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "General remarks to the overall plan containing actions for the citizen")
    protected StringDt ourGeneralRemarks;

    /**
     * Extension holding a date; the "followupDate" search returns it through getValueAsString.
     */
    @Child(name = "followupDate", type = DateDt.class, min = 0, max = 1)
    @Extension(url = CuraTriagePlanFHIR.EXTURL_FOLLOWUPDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Date for following up on the triage plan to check if all actions have been handled")
    protected DateDt ourFollowupDate;

    /**
     * Extension holding a single coding; the "closeReason" search turns it into system|code
     * tokens, using the same rule as the "code" search.
     */
    @Child(name = "closeReason", type = CodingDt.class, min = 0, max = 1)
    @Extension(url = CuraTriagePlanFHIR.EXTURL_CLOSEREASON, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Reason for closing the triage plan, based on the TriageClosedReason valueset\n" +
            "defined by the customer and to be used by BI to figure out why the triage plans are closed")
    protected CodingDt ourCloseReason;

    // Parent elements that are not part of this profile
    @Child(name = "bodySite", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourBodySite;

    /**
     * Each zero-cardinality child replaces the parent element of the same name and forbids it in
     * this profile, and the matching inherited accessors are overridden further down to throw.
     * Because value is among them, the plan has no Observation value of its own; per-criterion
     * data sits in component entries.
     */
    @Child(name = "category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    @Child(name = "dataAbsentReason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDataAbsentReason;

    @Child(name = "device", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDevice;

    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "interpretation", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourInterpretation;

    @Child(name = "issued", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIssued;

    @Child(name = "method", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourMethod;

    @Child(name = "referenceRange", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReferenceRange;

    @Child(name = "related", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourRelated;

    @Child(name = "specimen", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSpecimen;

    @Child(name = "value", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourValue;

    /**
     * A plan counts as empty only when the inherited part and all ten fields declared here are
     * empty. A new field has to be added both to this list and to
     * getAllPopulatedChildElementsOfType, otherwise emptiness checks and child traversal miss it.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty()
                && ElementUtil.isEmpty(ourGeneralRemarks, ourFollowupDate, ourCloseReason, ourStatus, ourCode, ourSubject, ourEffective, ourPerformer, ourComments, ourComponent);
    }

    /**
     * Walks only the fields declared in this class, in the same order as isEmpty, extensions
     * first.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> type) {
        return ElementUtil.allPopulatedChildElements(type, ourGeneralRemarks, ourFollowupDate, ourCloseReason, ourStatus, ourCode, ourSubject, ourEffective, ourPerformer, ourComments, ourComponent);
    }

    /**
     * The underscore getters never return null: on first call each one creates an empty element
     * and stores it. Calling a getter therefore turns a null field non-null, which changes the
     * outcome of the null checks in getFieldValuesForSearchParam; for example, getPatientReference
     * leaves ourSubject non-null.
     */
    public StringDt _getGeneralRemarks() {
        if (ourGeneralRemarks == null) {
            ourGeneralRemarks = new StringDt();
        }
        return ourGeneralRemarks;
    }

    /**
     * The setters store the given object as is, null included, and return this so calls can be
     * chained.
     */
    public CuraTriagePlanFHIR _setGeneralRemarks(StringDt generalRemarks) {
        ourGeneralRemarks = generalRemarks;
        return this;
    }

    public DateDt _getFollowupDate() {
        if (ourFollowupDate == null) {
            ourFollowupDate = new DateDt();
        }
        return ourFollowupDate;
    }

    public CuraTriagePlanFHIR _setFollowupDate(DateDt followupDate) {
        ourFollowupDate = followupDate;
        return this;
    }

    public CodingDt _getCloseReason() {
        if (ourCloseReason == null) {
            ourCloseReason = new CodingDt();
        }
        return ourCloseReason;
    }

    public CuraTriagePlanFHIR _setCloseReason(CodingDt closeReason) {
        ourCloseReason = closeReason;
        return this;
    }

    /**
     * ourStatus starts as FINAL, so this branch runs only after the field has been set to null,
     * for example by setValuesFromMap. Unlike the field initializer, the element created here is
     * bound to the status value set but carries no code.
     */
    public BoundCodeDt<ObservationStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ObservationStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Uses TriageColorValueSet.VALUESET_BINDER, the same binder setValuesFromMap uses, so a lazily
     * created code and a parsed one are bound alike.
     */
    public BoundCodeableConceptDt<TriageColorValueSet> _getCode() {
        if (ourCode == null) {
            ourCode = new BoundCodeableConceptDt<>(TriageColorValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    public CuraTriagePlanFHIR _setCode(BoundCodeableConceptDt<TriageColorValueSet> code) {
        ourCode = code;
        return this;
    }

    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraTriagePlanFHIR _setSubject(ResourceReferenceDt subject) {
        ourSubject = subject;
        return this;
    }

    public PeriodDt _getEffective() {
        if (ourEffective == null) {
            ourEffective = new PeriodDt();
        }
        return ourEffective;
    }

    public CuraTriagePlanFHIR _setEffective(PeriodDt effective) {
        ourEffective = effective;
        return this;
    }

    public ResourceReferenceDt _getPerformer() {
        if (ourPerformer == null) {
            ourPerformer = new ResourceReferenceDt();
        }
        return ourPerformer;
    }

    public CuraTriagePlanFHIR _setPerformer(ResourceReferenceDt performer) {
        ourPerformer = performer;
        return this;
    }

    public StringDt _getComments() {
        if (ourComments == null) {
            ourComments = new StringDt();
        }
        return ourComments;
    }

    public CuraTriagePlanFHIR _setComments(StringDt comments) {
        ourComments = comments;
        return this;
    }

    /**
     * Returns the live list, so adding to it adds components to the resource.
     */
    public List<_Component> _getComponent() {
        if (ourComponent == null) {
            ourComponent = new ArrayList<>();
        }
        return ourComponent;
    }

    /**
     * Stores the caller's list itself; later changes the caller makes to that list show up in the
     * resource.
     */
    public CuraTriagePlanFHIR _setComponent(List<_Component> component) {
        ourComponent = component;
        return this;
    }

    /**
     * Overwrites the id, the contained resources and each field from a map keyed by element name,
     * in field declaration order. The one exception is ourEffective, which is filled only while it
     * is still null. Every field read passes this resource to ValueFromObjectUtil.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> dataMap) {
        setId(ValueFromObjectUtil.getIdFromObject(dataMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(dataMap.get("contained")));

        // When present, the "extension" entry is cast to a MultiValuedMap from extension URL to
        // values. Checking for it once lets each extension read below skip the lookup when the map
        // has no extensions.
        boolean extensionPresent = dataMap.get("extension") != null;

        // Each extension URL may carry at most one value. The collection for the URL is handed to
        // validateMaxSizeOfList with a limit of 1 before any value is taken from it.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap<String, Object>)dataMap.get("extension")).get(EXTURL_GENERALREMARKS) : null, EXTURL_GENERALREMARKS,1);
        // containsKey guards the read, so iterator().next() is reached only for a URL that is
        // mapped. Otherwise null is passed to getValueFromObject; the two extensions below follow
        // the same pattern.
        ourGeneralRemarks = ValueFromObjectUtil.getValueFromObject(dataMap, extensionPresent && ((MultiValuedMap<String, Object>)dataMap.get("extension")).containsKey(EXTURL_GENERALREMARKS) ? ((MultiValuedMap<String, Object>)dataMap.get("extension")).get(EXTURL_GENERALREMARKS).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap<String, Object>)dataMap.get("extension")).get(EXTURL_FOLLOWUPDATE) : null, EXTURL_FOLLOWUPDATE,1);
        ourFollowupDate = ValueFromObjectUtil.getValueFromObject(dataMap, extensionPresent && ((MultiValuedMap<String, Object>)dataMap.get("extension")).containsKey(EXTURL_FOLLOWUPDATE) ? ((MultiValuedMap<String, Object>)dataMap.get("extension")).get(EXTURL_FOLLOWUPDATE).iterator().next() : null, DateDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap<String, Object>)dataMap.get("extension")).get(EXTURL_CLOSEREASON) : null, EXTURL_CLOSEREASON, 1);
        ourCloseReason = ValueFromObjectUtil.getValueFromObject(dataMap, extensionPresent && ((MultiValuedMap<String, Object>)dataMap.get("extension")).containsKey(EXTURL_CLOSEREASON) ? ((MultiValuedMap<String, Object>)dataMap.get("extension")).get(EXTURL_CLOSEREASON).iterator().next() : null, CodingDt.class, this);

        // Status, code, subject, performer and comments follow one pattern. The raw entry may be a
        // single value or a List; validateMaxSizeOfList gets a limit of 1 for it, and only then is
        // a List reduced to its element 0 before conversion.
        ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get("status"), "status", 1);
        // The status is rebuilt with the Observation status binder from the map's "status" entry,
        // replacing the FINAL default set by the field initializer.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(dataMap.get("status") instanceof List ? ((List<?>) dataMap.get("status")).get(0) : dataMap.get("status"), ObservationStatusEnum.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get("code"), "code", 1);
        // The triage color is converted into a concept bound to TriageColorValueSet, matching the
        // type that _getCode creates.
        ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(dataMap.get("code") instanceof List ? ((List<?>) dataMap.get("code")).get(0) : dataMap.get("code"), TriageColorValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get("subject"), "subject", 1);
        // The subject entry becomes a ResourceReferenceDt; getPatientReference later reads its
        // reference part.
        ourSubject = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.get("subject") instanceof List ? ((List<?>) dataMap.get("subject")).get(0) : dataMap.get("subject"), ResourceReferenceDt.class, this);

        // effectivePeriod has priority, and "effective" is consulted only when the first lookup
        // left the field null. If ourEffective already held a value before this call, neither key
        // is read and the old period stays.
        if (ourEffective == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get("effectivePeriod"), "effectivePeriod", 1);
            ourEffective = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.get("effectivePeriod") instanceof List ? ((List<?>) dataMap.get("effectivePeriod")).get(0) : dataMap.get("effectivePeriod"), PeriodDt.class, this);
        }

        if (ourEffective == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get("effective"), "effective", 1);
            ourEffective = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.get("effective") instanceof List ? ((List<?>) dataMap.get("effective")).get(0) : dataMap.get("effective"), PeriodDt.class, this);
        }

        ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get("performer"), "performer", 1);
        ourPerformer = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.get("performer") instanceof List ? ((List<?>) dataMap.get("performer")).get(0) : dataMap.get("performer"), ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get("comments"), "comments",1);
        ourComments = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.get("comments") instanceof List ? ((List<?>) dataMap.get("comments")).get(0) : dataMap.get("comments"), StringDt.class, this);

        // The "component" entry is handed over whole, with _Component as target type and this
        // resource as owner. Unlike the single-valued elements, it is not limited to one entry.
        ourComponent = ValueFromObjectUtil.getValueFromObjectInList(dataMap, dataMap.get("component"), _Component.class, this);

        // Runs last and receives as its known list the three extension URLs already read above. A
        // new extension field needs its URL added here as well as its own read.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_GENERALREMARKS, EXTURL_FOLLOWUPDATE, EXTURL_CLOSEREASON),  dataMap);
    }

    /**
     * Reads through _getSubject because getSubject throws; as a side effect, a missing subject is
     * created empty.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    /**
     * Uses the same accessor path, setting the reference on the existing subject or on a newly
     * created one.
     */
    @Override
    public void setPatientReference(IdDt patientRef) {
        _getSubject().setReference(patientRef);
    }

    /**
     * Returns the stored values as strings for one search parameter name; an unknown name yields
     * an empty list. Coded values become system|code tokens. For example, a closeReason with
     * system S and code C gives ["S|C"]; with no system and code C it gives ["null|C", "|C"], and
     * the second entry lets a search on the bare code match.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> valueList = new ArrayList<>();
        switch(searchParam) {
            case FIELD_GENERALREMARKS:
                if (ourGeneralRemarks != null) {
                    valueList.add(ourGeneralRemarks.toString());
                }
                break;
            case FIELD_FOLLOWUPDATE:
                if (ourFollowupDate != null) {
                    valueList.add(ourFollowupDate.getValueAsString());
                }
                break;
            case FIELD_CLOSEREASON:
                if (ourCloseReason != null) {
                    String codeSystem = ourCloseReason.getSystem();
                    valueList.add(codeSystem + "|" + ourCloseReason.getCode());
                    if (codeSystem == null) {
                        valueList.add("|" + ourCloseReason.getCode());
                    }
                }
                break;
            // "effective.start" and "effective.end" each return one side of the period. If that
            // side's entry is null, "null" or "", the removeAll at the end drops it.
            case "effective.start":
                if (ourEffective != null) {
                    valueList.add(ourEffective.getStartElement().getValueAsString());
                }
                break;
            case "effective.end":
                if (ourEffective != null) {
                    valueList.add(ourEffective.getEndElement().getValueAsString());
                }
                break;
            // Joins both sides into one entry. A period with start S and end E gives "S|E"; with
            // start S and no end, string concatenation gives "S|null", which removeAll keeps
            // because it drops only whole entries equal to null, "null" or "".
            case "effective":
                if (ourEffective != null) {
                    valueList.add(ourEffective.getStartElement().getValueAsString() + "|" + ourEffective.getEndElement().getValueAsString());
                }
                break;
            // Both component parameters are answered by each component in list order, and the
            // results are concatenated; a plan with no components gives an empty list.
            case "component.value":
            case "component.code":
                if (ourComponent != null) {
                    for (_Component component : ourComponent) {
                        valueList.addAll(component.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            case "comments":
                if (ourComments != null) {
                    valueList.add(ourComments.toString());
                }
                break;
            // Returns the raw reference value of the single performer, not a resolved
            // organization.
            case "performer":
                if (ourPerformer != null) {
                    valueList.add(ourPerformer.getReference().getValue());
                }
                break;
            // Gives one token per coding of the triage color, using the same system|code rule as
            // closeReason, so a concept with two codings yields at least two entries.
            case "code":
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String codeSystem = coding.getSystem();
                        valueList.add(codeSystem + "|" + coding.getCode());
                        if (codeSystem == null) {
                            valueList.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // The status code string, which stays the code of FINAL unless setValuesFromMap
            // replaced it.
            case "status":
                if (ourStatus != null) {
                    valueList.add(ourStatus.getValue());
                }
                break;
            case "subject":
            // "patient" is an alias for "subject" and returns the same reference value, in line
            // with the PatientAware role of the subject.
            case "patient":
                if (ourSubject != null) {
                    valueList.add(ourSubject.getReference().getValue());
                }
                break;
            // The id is added only when it is not empty.
            case "_id":
                if (!getId().isEmpty()) {
                    valueList.add(getId().getValue());
                }
                break;
            default:
                //Nothing
        }
        // removeAll with Arrays.asList(null, "null", "") strips every entry equal to one of those
        // three values, wherever it occurs. As a result, absent values and null strings from
        // toString or getValueAsString never appear as tokens.
        valueList.removeAll(Arrays.asList(null, "null", ""));
        return valueList;
    }

    /**
     * The profile's component block replaces Observation.Component with a required code and an
     * optional string value. Its own setValuesFromMap and search method mirror the resource's. The
     * inherited accessors for code, value, dataAbsentReason and referenceRange throw, which leaves
     * _getCode, _getValue and their setters as the way in.
     */
    @Block
    public static class _Component extends Observation.Component implements CuraFhirDataType {
        public static final String FIELD_CODE = "code";
        public static final String FIELD_VALUE = "value";

        /**
         * A plain CodeableConceptDt with no value-set binding, so codes from several code systems
         * can sit side by side in the same component list.
         */
        @Child(name = FIELD_CODE, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
        @Description(shortDefinition = "what", value = "Examples on components (valuesets) to be used withing the triagePlan\n\n" +
                "component.code = (codesystem http://curafhir.dk/cs/TriageReasonsYellow, code SmallChangesBlabla, display: mindre væsentlige ændringer i funktionsniveau)\n" +
                "component.code = (codesystem http://curafhir.dk/cs/TriageReasonsRed, code TOBSScoreAbove2, display; TOBS Score over 2)\n" +
                "component.code = (codesystem: http://curafhir.dk/cs/TriageReasonsGreen, code: municipalityStuff, display: Kommunal opsat information)\n\n" +
                "component.code= (codesystem: http://fs3.nu/cs/I, code: I3, display: Ernæring (FSIII))\n" +
                "component.code= (codesystem: http://fs3.nu/cs/J, code: J1, display: Egenomsorg (FSIII))\n\n" +
                "component.code = (codesystem: http://curafhir.dk/cs/TriageAction, code: fluidstuff, display: Væskeskema)\n" +
                "component.valueString=Kommentar til væskeskema\n\n" +
                "component.code = (codesystem: http://curafhir.dk/cs/TriageAction, code drugstuff, display: Medicingennemgang)\n" +
                "component.valueString = Kommentar til medicingennemgang")
        protected CodeableConceptDt ourCode;

        /**
         * Only a string is allowed in place of the parent's value[x] choice. setValuesFromMap
         * reads it from "valueString" first and from "value" only when that gave null.
         */
        @Child(name = FIELD_VALUE, type = StringDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
        @Description(shortDefinition = "", value = "For now this field is only to be used when the code is of type TriageAction. In this case this field is to be used as a supplementary comment to the chosen actions within the triage plan")
        protected StringDt ourValue;

        // Parent elements that are not part of this profile
        @Child(name = "dataAbsentReason", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourDataAbsentReason;

        /**
         * dataAbsentReason and referenceRange are likewise forbidden in the component block, and
         * their inherited accessors below throw.
         */
        @Child(name = "referenceRange", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourReferenceRange;

        /**
         * A component is empty only when its inherited part and both of its own fields are empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourCode, ourValue);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> type) {
            return ElementUtil.allPopulatedChildElements(type, ourCode, ourValue);
        }

        /**
         * Follows the same create-on-first-call pattern as the resource accessors, so this getter
         * never returns null.
         */
        public CodeableConceptDt _getCode() {
            if (ourCode == null) {
                ourCode = new CodeableConceptDt();
            }
            return ourCode;
        }

        public _Component _setCode(CodeableConceptDt code) {
            ourCode = code;
            return this;
        }

        public StringDt _getValue() {
            if (ourValue == null) {
                ourValue = new StringDt();
            }
            return ourValue;
        }

        public _Component _setValue(StringDt value) {
            ourValue = value;
            return this;
        }

        /**
         * Takes the owning resource as a second argument and passes it, not the component, to
         * every getValueFromObject and handleUnknownExtensions call. The element id is the id part
         * of the map's id, set through setElementSpecificId.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> dataMap, BaseResource resource) {
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(dataMap).getIdPart());

            dataMap.get("extension");

            // The component code is single-valued: a List is checked against a limit of 1 and then
            // reduced to element 0.
            ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get("code"), "code", 1);
            ourCode = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.get("code") instanceof List ? ((List<?>) dataMap.get("code")).get(0) : dataMap.get("code"), CodeableConceptDt.class, resource);

            // As with the resource's effective period, valueString has priority, and the generic
            // "value" key is read only when the field is still null.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get("valueString"), "valueString", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.get("valueString") instanceof List ? ((List<?>) dataMap.get("valueString")).get(0) : dataMap.get("valueString"), StringDt.class, resource);
            }

            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(dataMap.get("value"), "value", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(dataMap, dataMap.get("value") instanceof List ? ((List<?>) dataMap.get("value")).get(0) : dataMap.get("value"), StringDt.class, resource);
            }

            // Passes an empty known-URL list, since the component declares no extensions of its
            // own.
            ValueFromObjectUtil.handleUnknownExtensions(this, resource, Collections.emptyList() , dataMap);
        }

        /**
         * Uses the same token rules as the resource version; any other parameter name yields an
         * empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> valueList = new ArrayList<>();
            switch(searchParam) {
                case "component.value":
                    if (ourValue != null) {
                        valueList.add(ourValue.toString());
                    }
                    break;
                // A coding with system S and code C gives "S|C"; a coding with no system gives
                // "null|C" followed by "|C".
                case "component.code":
                    if (ourCode != null) {
                        for (CodingDt coding : ourCode.getCoding()) {
                            String codeSystem = coding.getSystem();
                            valueList.add(codeSystem + "|" + coding.getCode());
                            if (codeSystem == null) {
                                //Only null system, so add search on just the code.
                                valueList.add("|" + coding.getCode());
                            }
                        }
                    }
                    break;

                default:
                    //Nothing
            }
            valueList.removeAll(Arrays.asList(null, "null", ""));
            return valueList;
        }

        /**
         * These overrides throw UnsupportedOperationException so that nothing reaches the parent's
         * own code, value, dataAbsentReason or referenceRange storage; the profile's code and
         * value live in ourCode and ourValue.
         */
        @Deprecated
        @Override
        public IDatatype getValue() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt getCode() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public CodeableConceptDt getDataAbsentReason() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component addReferenceRange(Observation.ReferenceRange theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setCode(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setDataAbsentReason(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setReferenceRange(List theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.Component setValue(IDatatype theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.ReferenceRange addReferenceRange() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public Observation.ReferenceRange getReferenceRangeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Deprecated
        @Override
        public List getReferenceRange() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * Returns a new CuraTriagePlan wrapper built from this resource on each call.
     */
    @Override
    public CuraTriagePlan wrap() {
        return new CuraTriagePlan(this);
    }

    //region @Deprecated
    @Deprecated
    @Override
    public IDatatype getEffective() {
        // The parent accessors in this region throw UnsupportedOperationException. getEffective
        // and setEffective work with IDatatype for effective[x], while this profile keeps a
        // PeriodDt in ourEffective, reached through _getEffective and _setEffective.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IDatatype getValue() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getDataAbsentReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getInterpretation() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getMethod() {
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

    /**
     * Performer is single-valued in this profile, so the list-style addPerformer throws; use
     * _getPerformer or _setPerformer instead.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt addPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getDevice() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSpecimen() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getSubject and setSubject throw as well, so code that needs the citizen reference uses
     * _getSubject or getPatientReference.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addComponent(Observation.Component theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addReferenceRange(Observation.ReferenceRange theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation addRelated(Observation.Related theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setBodySite(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComments(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComments(String theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setComponent(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setDataAbsentReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setDevice(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setEffective(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setInterpretation(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssued(InstantDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssued(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setIssuedWithMillisPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setMethod(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setPerformer(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setReferenceRange(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setRelated(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setSpecimen(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setStatus overloads throw, and status has no underscore setter. In the shown code, it
     * keeps its FINAL default unless setValuesFromMap replaces it.
     */
    @Deprecated
    @Override
    public Observation setStatus(ObservationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation setValue(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.Component addComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.Component getComponentFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.ReferenceRange addReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.ReferenceRange getReferenceRangeFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.Related addRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Observation.Related getRelatedFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * getStatusElement, getIssuedElement and getCommentsElement also throw; _getStatus and
     * _getComments return the profile's elements instead.
     */
    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public InstantDt getIssuedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getCommentsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getComments() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getIssued() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The list getters throw, so callers iterate components through _getComponent. Identifier,
     * referenceRange and related have no underscore counterpart because the profile forbids them.
     */
    @Deprecated
    @Override
    public List getComponent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getReferenceRange() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getRelated() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    //endregion

    //region equals and hashCode
    @Override
    public boolean equals(Object o) {
        // Two plans are equal only when they are of exactly the same class and have equal,
        // non-empty ids. A plan without an id equals only itself, so two distinct id-less plans
        // never compare equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (getId().isEmpty()) return false;
        CuraTriagePlanFHIR that = (CuraTriagePlanFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id alone, which keeps hashCode consistent with equals, since equal plans always
     * have equal ids.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
    //endregion
}
