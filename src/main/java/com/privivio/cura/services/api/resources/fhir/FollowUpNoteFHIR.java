/*
 * Models a follow-up note as a profiled FHIR DSTU2 ClinicalImpression on HAPI model classes. Core
 * elements are redeclared with Child.REPLACE_PARENT, and the note-specific data is held as
 * extensions keyed by absolute URLs. Parent elements outside the profile are hidden with max = 0,
 * and the inherited accessors throw, so all data lives in the redeclared fields. setValuesFromMap
 * fills those fields from a generic map, the lazy _get accessors read or create them, and
 * getFieldValuesForSearchParam flattens them into search strings. Equality and hashing go by
 * resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.ClinicalImpression;
import ca.uhn.fhir.model.dstu2.valueset.ClinicalImpressionStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.fhir.common.IndividualAuditDt;
import com.privivio.cura.services.api.resources.fhir.common.MeetingDt;
import com.privivio.cura.services.api.resources.wrapper.FollowUpNote;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is the base FHIR type, so the note is serialized as a ClinicalImpression, and
 * the profile URL built from FHIR_ID is what marks it as a follow-up note.
 */
@ResourceDef(name = FollowUpNoteFHIR.FHIR_NAME, id = FollowUpNoteFHIR.FHIR_ID, profile = FollowUpNoteFHIR.FHIR_PROFILE)
@Description(value = "During the follow-up meeting regarding a RequestOrder, the authority creates a follow-up note detailing how the citizen is doing " +
        "and how the the treatment should proceed in the future")
public class FollowUpNoteFHIR extends ClinicalImpression implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "FollowUpNote";
    public static final String FHIR_NAME = "ClinicalImpression";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * Each URL keys one entry in the "extension" multimap that setValuesFromMap reads, and must
     * also appear in the list of known URLs passed to handleUnknownExtensions at the end of that
     * method.
     */
    public static final String EXTURL_CITIZENSCURRENTSUPPORTNEEDS = "http://curafhir.dk/x/FollowUpNote/citizensCurrentSupportNeeds";
    public static final String EXTURL_CITIZENSIGNIFICANTCHANGESDESCRIPTION = "http://curafhir.dk/x/FollowUpNote/citizenSignificantChangesDescription";
    public static final String EXTURL_COMMENTSFROMRELATIVES = "http://curafhir.dk/x/FollowUpNote/commentsFromRelatives";
    public static final String EXTURL_CORRESPONDINGSTATUSNOTE = "http://curafhir.dk/x/FollowUpNote/correspondingStatusNote";
    public static final String EXTURL_INDIVIDUALAUDIT = "http://curafhir.dk/x/FollowUpNote/individualAudit";
    public static final String EXTURL_MEETING = "http://curafhir.dk/x/FollowUpNote/meeting";
    public static final String EXTURL_NEXTFOLLOWUPDATE = "http://curafhir.dk/x/FollowUpNote/nextFollowUpDate";
    public static final String EXTURL_OUTCOME = "http://curafhir.dk/x/FollowUpNote/outcome";
    public static final String EXTURL_UNFINISHED = "http://curafhir.dk/x/unfinished"; // extensionurl is to be shared by all resources

    public static final String FIELD_CITIZENSCURRENTSUPPORTNEEDS = "citizensCurrentSupportNeeds";
    public static final String FIELD_CITIZENSIGNIFICANTCHANGESDESCRIPTION = "citizenSignificantChangesDescription";
    public static final String FIELD_COMMENTSFROMRELATIVES = "commentsFromRelatives";
    public static final String FIELD_CORRESPONDINGSTATUSNOTE = "correspondingStatusNote";
    public static final String FIELD_DESCRIPTION = "description";

    public static final String FIELD_INDIVIDUALAUDIT = "individualAudit";
    public static final String FIELD_INVESTIGATIONS = "investigations";
    public static final String FIELD_MEETING = "meeting";
    public static final String FIELD_NEXTFOLLOWUPDATE = "nextFollowUpDate";
    public static final String FIELD_OUTCOME = "outcome";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_TRIGGER = "trigger";
    public static final String FIELD_UNFINISHED = "unfinished";

    @Override
    public boolean isEmpty() {
        // The result is true only when the parent reports empty and every field listed here is
        // empty as well. A field added to the class but left out of this list would be ignored by
        // this check, so a note holding only that field would count as empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourCorrespondingStatusNote, ourCommentsFromRelatives, ourMeeting, ourNextFollowUpDate, ourCitizenSignificantChangesDescription,
                ourCitizensCurrentSupportNeeds, ourOutcome, ourIndividualAudit, ourUnfinished, ourPatient, ourStatus, ourDescription, ourTrigger, ourInvestigations);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects only from this class's own fields, not the parent's. The field list must be
        // kept in step with the one in isEmpty.
        return ElementUtil.allPopulatedChildElements(theType, ourCorrespondingStatusNote, ourCommentsFromRelatives, ourMeeting, ourNextFollowUpDate, ourCitizenSignificantChangesDescription,
                ourCitizensCurrentSupportNeeds, ourOutcome, ourIndividualAudit, ourUnfinished, ourPatient, ourStatus, ourDescription, ourTrigger, ourInvestigations);
    }


    /**
     * Replaces the parent's patient element and is required exactly once. The type attribute
     * limits the reference to a CuraCitizenFHIR.
     */
    @Child(name = FIELD_PATIENT, type = CuraCitizenFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
    @Description(value = "The patient who is the subject of the order we're following up on")
    protected ResourceReferenceDt ourPatient;

    /**
     * On first access the getter creates and stores an empty reference, so reading has a side
     * effect: afterwards the field is non-null even if no patient was ever set. Each _get accessor
     * in this class follows the same pattern.
     */
    public ResourceReferenceDt _getPatient() {
        if (ourPatient == null) {
            ourPatient = new ResourceReferenceDt();
        }
        return ourPatient;
    }

    /**
     * Stores the argument as given, including null, which clears the patient. The fluent return
     * allows chained _set calls.
     */
    public FollowUpNoteFHIR _setPatient(ResourceReferenceDt is) {
        ourPatient = is;
        return this;
    }

    //Status is always in progress, so we don't need to provide a set method

    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, summary = true, type = CodeDt.class)
    @Description(value = "Always in progress")
    protected BoundCodeDt<ClinicalImpressionStatusEnum> ourStatus = new BoundCodeDt<>(ClinicalImpressionStatusEnum.VALUESET_BINDER, ClinicalImpressionStatusEnum.IN_PROGRESS);

    /**
     * The field starts at IN_PROGRESS, so this branch runs only after the field has been set to
     * null; setValuesFromMap is the one place in this class that reassigns it. The replacement
     * then carries the binder but no code at all, not IN_PROGRESS.
     */
    public BoundCodeDt<ClinicalImpressionStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(ClinicalImpressionStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Replaces the parent's description and is required exactly once.
     */
    @Child(name = FIELD_DESCRIPTION, order = Child.REPLACE_PARENT, min = 1, max = 1, type = StringDt.class, summary = true)
    @Description(value = "The overall conclusion of the follow-up.")
    protected StringDt ourDescription;

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public FollowUpNoteFHIR _setDescription(StringDt description) {
        ourDescription = description;
        return this;
    }


    /**
     * Declared as IDatatype to match the parent's trigger element, which getTrigger shows is typed
     * that way. The type attribute allows only a reference to a CuraRequestOrderFHIR.
     */
    @Child(name = FIELD_TRIGGER, order = Child.REPLACE_PARENT, min = 1, max = 1, type = CuraRequestOrderFHIR.class)
    @Description(value = "A reference to the order this FollowUpNote is related to")
    protected IDatatype ourTrigger;

    /**
     * The cast holds because both writers in this class, _setTrigger and setValuesFromMap, store a
     * ResourceReferenceDt. Storing any other IDatatype would make this cast throw
     * ClassCastException.
     */
    public ResourceReferenceDt _getTrigger() {
        if (ourTrigger == null) {
            ourTrigger = new ResourceReferenceDt();
        }
        return (ResourceReferenceDt) ourTrigger;
    }

    public FollowUpNoteFHIR _setTrigger(ResourceReferenceDt order) {
        ourTrigger = order;
        return this;
    }


    /**
     * Zero or more entries, each pointing at one GoalFollowUp.
     */
    @Child(name = FIELD_INVESTIGATIONS, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, type = {_Investigations.class})
    @Description(value = "Each goal related to the order has a GoalFollowUp - this list points those")
    protected List<_Investigations> ourInvestigations;

    /**
     * Creates and stores an empty ArrayList, so entries can be appended to the returned list
     * directly.
     */
    public List<_Investigations> _getInvestigations() {
        if (ourInvestigations == null) {
            ourInvestigations = new ArrayList<>();
        }
        return ourInvestigations;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * up in this note.
     */
    public FollowUpNoteFHIR _setInvestigations(List<_Investigations> investigations) {
        this.ourInvestigations = investigations;
        return this;
    }

    /**
     * Profiled version of the parent's Investigations backbone element. It carries one fixed code
     * and one GoalFollowUp reference in place of the parent's list of items.
     */
    @Block()
    public static class _Investigations extends Investigations implements CuraFhirDataType {

        public static final String FIELD_CODE = "code";
        public static final String FIELD_ITEM = "item";

        @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, type = CodeableConceptDt.class)
        @Description(value = "Fixed to always contain the name of profile")
        protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "StatusNote/GoalStatuses");

        /**
         * If the field has been nulled, the replacement is an empty concept without the default
         * coding.
         */
        public CodeableConceptDt _getCode() {
            if (ourCode == null) {
                ourCode = new CodeableConceptDt();
            }
            return ourCode;
        }

        /**
         * A single reference, where the parent element allows a list.
         */
        @Child(name = FIELD_ITEM, order = Child.REPLACE_PARENT, min = 1, max = 1, type = GoalFollowUpFHIR.class)
        @Description(value = "A reference to a GoalFollowUp - this will contain information related to one of the goals in the order")
        protected ResourceReferenceDt ourItem;

        public ResourceReferenceDt _getItem() {
            if (ourItem == null) {
                ourItem = new ResourceReferenceDt();
            }
            return ourItem;
        }

        public _Investigations _setItem(ResourceReferenceDt item) {
            ourItem = item;
            return this;
        }

        @Override
        public boolean isEmpty() {
            // Empty only when both the parent part and the two redeclared fields are empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourCode, ourItem);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourCode, ourItem);
        }

        /**
         * Mirrors the resource-level setValuesFromMap for one investigations entry. The element id
         * is taken from the id part of the map's id, and code and item are each read from a single
         * value or a one-element list.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource resource) {
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            {
                // A list under the key may hold at most one entry. The next line unwraps it:
                // {"code": [x]} and {"code": x} both yield x. An empty list would make get(0)
                // throw IndexOutOfBoundsException.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
                Object value = valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE);
                ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, value, CodeableConceptDt.class, resource);
            }
            {
                // The literal "item" is the same key as FIELD_ITEM.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("item"), "item", 1);
                Object value = valueMap.get("item") instanceof List ? ((List) valueMap.get("item")).get(0) : valueMap.get("item");
                ourItem = ValueFromObjectUtil.getValueFromObject(valueMap, value, ResourceReferenceDt.class, resource);
            }
            // Passes no known URLs, because this block declares no extensions of its own.
            ValueFromObjectUtil.handleUnknownExtensions(this, resource, Collections.EMPTY_LIST, valueMap);
        }

        /**
         * Expects the full prefixed name that the resource passes through, such as
         * "investigations.item". Any other name matches no case and returns an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String fieldName) {
            List<String> list = new ArrayList<>();
            switch (fieldName) {
                case FIELD_INVESTIGATIONS + "." + FIELD_ITEM: {
                    if (ourItem != null) {
                        // A reference with no target yields null here, which the removeAll at the
                        // end drops.
                        list.add(ourItem.getReference().getValue());
                    }
                    break;
                }
                case FIELD_INVESTIGATIONS + "." + FIELD_CODE: {
                    if (ourCode != null) {
                        for (CodingDt coding : ourCode.getCoding()) {
                            // Produces "system|code". With system "S" and code "C" the entry is
                            // "S|C". With no system the entries are "null|C" and then "|C", and
                            // the second lets a search with an empty system match.
                            list.add(coding.getSystem() + "|" + coding.getCode());
                            if (coding.getSystem() == null) {
                                list.add("|" + coding.getCode());
                            }
                        }
                    }
                    break;
                }
            }
            // removeAll deletes every occurrence of null, the literal "null" and "", so unset
            // values add no entries. Composite strings such as "null|C" are not equal to "null"
            // and stay.
            list.removeAll(Arrays.asList(null, "null", ""));
            return list;
        }

        /**
         * The parent's accessors work on the parent's own fields, not on the redeclared ourCode
         * and ourItem. Throwing forces callers onto _getCode, _getItem and _setItem, where the
         * data actually lives.
         */
        @Override
        @Deprecated
        public CodeableConceptDt getCode() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Investigations setCode(CodeableConceptDt theCode) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getItem() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ResourceReferenceDt addItem() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Investigations setItem(List theItem) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * An extension rather than a core element. definedLocally = false means its definition sits at
     * the absolute URL and is not embedded in the resource.
     */
    @Child(name = FIELD_CORRESPONDINGSTATUSNOTE, min = 0, max = 1, type = StatusNoteFHIR.class)
    @Description(value = "A reference to the StatusNote related to the same order as this FollowUpNote")
    @Extension(url = EXTURL_CORRESPONDINGSTATUSNOTE, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourCorrespondingStatusNote;

    public ResourceReferenceDt _getCorrespondingStatusNote() {
        if (ourCorrespondingStatusNote == null) {
            ourCorrespondingStatusNote = new ResourceReferenceDt();
        }
        return ourCorrespondingStatusNote;
    }

    public FollowUpNoteFHIR _setCorrespondingStatusNote(ResourceReferenceDt correspondingStatusNote) {
        ourCorrespondingStatusNote = correspondingStatusNote;
        return this;
    }


    @Child(name = FIELD_COMMENTSFROMRELATIVES, min = 0, max = 1, type = StringDt.class)
    @Description(value = "This field contains any extra information provided by relatives of the citizen at the meeting.")
    @Extension(url = EXTURL_COMMENTSFROMRELATIVES, definedLocally = false, isModifier = false)
    protected StringDt ourCommentsFromRelatives;

    public StringDt _getCommentsFromRelatives() {
        if (ourCommentsFromRelatives == null) {
            ourCommentsFromRelatives = new StringDt();
        }
        return ourCommentsFromRelatives;
    }

    public FollowUpNoteFHIR _setCommentsFromRelatives(StringDt commentsFromRelatives) {
        ourCommentsFromRelatives = commentsFromRelatives;
        return this;
    }

    /**
     * Required exactly once, even though it is carried as an extension.
     */
    @Child(name = FIELD_MEETING, type = MeetingDt.class, min = 1, max = 1)
    @Description(value = "The FollowUpNote is filled in during a meeting. This field holds information on the time and place of that meeting.")
    @Extension(url = EXTURL_MEETING, definedLocally = false, isModifier = false)
    protected MeetingDt ourMeeting;

    public MeetingDt _getMeeting() {
        if (ourMeeting == null) {
            ourMeeting = new MeetingDt();
        }
        return ourMeeting;
    }

    public FollowUpNoteFHIR _setMeeting(MeetingDt meeting) {
        ourMeeting = meeting;
        return this;
    }

    @Child(name = FIELD_NEXTFOLLOWUPDATE, type = DateDt.class, min = 0, max = 1)
    @Description(value = "When the next follow up will happen")
    @Extension(url = EXTURL_NEXTFOLLOWUPDATE, definedLocally = false, isModifier = false)
    protected DateDt ourNextFollowUpDate;

    public DateDt _getNextFollowUpDate() {
        if (ourNextFollowUpDate == null) {
            ourNextFollowUpDate = new DateDt();
        }
        return ourNextFollowUpDate;
    }

    public FollowUpNoteFHIR _setNextFollowUpDate(DateDt nextFollowUpDate) {
        ourNextFollowUpDate = nextFollowUpDate;
        return this;
    }

    @Child(name = FIELD_CITIZENSIGNIFICANTCHANGESDESCRIPTION, type = StringDt.class, min = 0, max = 1)
    @Description(value = "This field contains description of significant changes in the citizen's situation.")
    @Extension(url = EXTURL_CITIZENSIGNIFICANTCHANGESDESCRIPTION, definedLocally = false, isModifier = false)
    protected StringDt ourCitizenSignificantChangesDescription;

    public StringDt _getCitizenSignificantChangesDescription() {
        if (ourCitizenSignificantChangesDescription == null) {
            ourCitizenSignificantChangesDescription = new StringDt();
        }
        return ourCitizenSignificantChangesDescription;
    }


    public FollowUpNoteFHIR _setCitizenSignificantChangesDescription(StringDt description) {
        ourCitizenSignificantChangesDescription = description;
        return this;
    }

    /**
     * A single CodingDt rather than a CodeableConceptDt, so search flattening yields at most one
     * "system|code" pair instead of looping over codings.
     */
    @Child(name = FIELD_CITIZENSCURRENTSUPPORTNEEDS, type = CodingDt.class, min = 0, max = 1)
    @Description(value = "The citizen's current support needs.")
    @Extension(url = EXTURL_CITIZENSCURRENTSUPPORTNEEDS, definedLocally = false, isModifier = false)
    protected CodingDt ourCitizensCurrentSupportNeeds;

    public CodingDt _getCitizensCurrentSupportNeeds() {
        if (ourCitizensCurrentSupportNeeds == null) {
            ourCitizensCurrentSupportNeeds = new CodingDt();
        }
        return ourCitizensCurrentSupportNeeds;
    }

    public FollowUpNoteFHIR _setCitizensCurrentSupportNeeds(CodingDt citizensCurrentSupportNeeds) {
        ourCitizensCurrentSupportNeeds = citizensCurrentSupportNeeds;
        return this;
    }

    /**
     * Required exactly once. Its codings are flattened one by one during search.
     */
    @Child(name = FIELD_OUTCOME, type = CodeableConceptDt.class, min = 1, max = 1)
    @Description(value = "Indicates how treatment should proceed after the follow-up meeting is concluded")
    @Extension(url = EXTURL_OUTCOME, definedLocally = false, isModifier = false)
    protected CodeableConceptDt ourOutcome;

    public CodeableConceptDt _getOutcome() {
        if (ourOutcome == null) {
            ourOutcome = new CodeableConceptDt();
        }
        return ourOutcome;
    }

    public FollowUpNoteFHIR _setOutcome(CodeableConceptDt outcome) {
        ourOutcome = outcome;
        return this;
    }

    @Child(name = FIELD_INDIVIDUALAUDIT, type = IndividualAuditDt.class, min = 0, max = 1)
    @Description(value = "Contains information about the individual audit")
    @Extension(url = EXTURL_INDIVIDUALAUDIT, definedLocally = false, isModifier = false)
    protected IndividualAuditDt ourIndividualAudit;

    public IndividualAuditDt _getIndividualAudit() {
        if (ourIndividualAudit == null) {
            ourIndividualAudit = new IndividualAuditDt();
        }
        return ourIndividualAudit;
    }

    public FollowUpNoteFHIR _setIndividualAudit(IndividualAuditDt individualAudit) {
        ourIndividualAudit = individualAudit;
        return this;
    }


    /**
     * Shares its URL across resource types, so it is the one extension here whose URL is not under
     * the FollowUpNote path.
     */
    @Child(name = FIELD_UNFINISHED, type = CuraUnfinishedDt.class, min = 0, max = 1)
    @Description(value = "Setting this extension marks the resource as being an unfinished draft")
    @Extension(url = EXTURL_UNFINISHED, definedLocally = false, isModifier = false)
    protected CuraUnfinishedDt ourUnfinished;

    public CuraUnfinishedDt _getUnfinished() {
        if (ourUnfinished == null) {
            ourUnfinished = new CuraUnfinishedDt();
        }
        return ourUnfinished;
    }

    public FollowUpNoteFHIR _setUnfinished(CuraUnfinishedDt unfinished) {
        ourUnfinished = unfinished;
        return this;
    }


    /**
     * Each inherited ClinicalImpression accessor below throws, because it would read or write the
     * parent's own fields. Those fields are not among the ones checked by isEmpty, collected by
     * getAllPopulatedChildElementsOfType, filled by setValuesFromMap or searched.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addResolved() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getResolvedFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addAction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addPlan() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addProblem() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAssessor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPrevious() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Finding addFinding() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Investigations addInvestigations() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public RuledOut addRuledOut() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression addFinding(Finding theFinding) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression addInvestigations(Investigations theInvestigations) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression addResolved(CodeableConceptDt theResolved) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression addRuledOut(RuledOut theRuledOut) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setAction(List theAction) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setAssessor(ResourceReferenceDt theAssessor) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setDate(DateTimeDt theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setDateWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setDescription(StringDt theDescription) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setDescription(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setFinding(List theFinding) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setInvestigations(List theInvestigations) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Callers read the trigger through _getTrigger, which returns it already cast to a reference.
     */
    @Override
    @Deprecated
    public IDatatype getTrigger() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setPatient(ResourceReferenceDt thePatient) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setPlan(List thePlan) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setPrevious(ResourceReferenceDt thePrevious) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setProblem(List theProblem) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setPrognosis(StringDt thePrognosis) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setPrognosis(String thePrognosis) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setProtocol(UriDt theProtocol) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setProtocol(String theUri) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setResolved(List theResolved) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setRuledOut(List theRuledOut) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setStatus(ClinicalImpressionStatusEnum theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setStatus(BoundCodeDt theStatus) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setSummary(StringDt theSummary) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setSummary(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ClinicalImpression setTrigger(IDatatype theTrigger) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Finding getFindingFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Investigations getInvestigationsFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public RuledOut getRuledOutFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Status is read through _getStatus, whose bound code holds the value that setValuesFromMap
     * parsed.
     */
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getPrognosisElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getSummaryElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public UriDt getProtocolElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Description is read through _getDescription, which returns the redeclared StringDt.
     */
    @Override
    @Deprecated
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getPrognosis() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getProtocol() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getSummary() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getAction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getFinding() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getInvestigations() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getPlan() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getProblem() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getResolved() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getRuledOut() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Parent elements that are not part of this profile; max = 0 removes them from the resource.
     */
    @Deprecated
    @Child(name = "problem", min = 0, max = 0, order = -2)
    protected IElement ourProblem;
    @Deprecated
    @Child(name = "action", min = 0, max = 0, order = -2)
    protected IElement ourAction;
    @Deprecated
    @Child(name = "assessor", min = 0, max = 0, order = -2)
    protected IElement ourAssessor;
    @Deprecated
    @Child(name = "date", min = 0, max = 0, order = -2)
    protected IElement ourDate;
    @Deprecated
    @Child(name = "previous", min = 0, max = 0, order = -2)
    protected IElement ourPrevious;
    @Deprecated
    @Child(name = "prognosis", min = 0, max = 0, order = -2)
    protected IElement ourPrognosis;
    @Deprecated
    @Child(name = "protocol", min = 0, max = 0, order = -2)
    protected IElement ourProtocol;
    @Deprecated
    @Child(name = "finding", min = 0, max = 0, order = -2)
    protected IElement ourFinding;
    @Deprecated
    @Child(name = "plan", min = 0, max = 0, order = -2)
    protected IElement ourPlan;
    @Deprecated
    @Child(name = "ruledOut", min = 0, max = 0, order = -2)
    protected IElement ourRuledOut;
    @Deprecated
    @Child(name = "resolved", min = 0, max = 0, order = -2)
    protected IElement ourResolved;
    @Deprecated
    @Child(name = "summary", min = 0, max = 0, order = -2)
    protected IElement ourSummary;

    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Runs before any field is read, so each helper that is handed this already sees the
        // contained resources in place.
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The extension entry is cast to a multimap from URL to values. When the map has no
        // "extension" key this is null, and every extension block below guards against that.
        MultiValuedMap<String, Object> extensions = (MultiValuedMap<String, Object>) valueMap.get("extension");
        { //correspondingstatusnote
            // Pattern shared by each extension block: at most one value may sit under the URL, and
            // the first is taken through the iterator. Two values under EXTURL_MEETING exceed the
            // limit of 1. A missing URL sends null to the helper.
            ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_CORRESPONDINGSTATUSNOTE) : null, EXTURL_CORRESPONDINGSTATUSNOTE, 1);
            ourCorrespondingStatusNote = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_CORRESPONDINGSTATUSNOTE) ? extensions.get(EXTURL_CORRESPONDINGSTATUSNOTE).iterator().next() : null, ResourceReferenceDt.class, this);
        }
        { //commentsfromrelatives
            ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_COMMENTSFROMRELATIVES) : null, EXTURL_COMMENTSFROMRELATIVES, 1);
            ourCommentsFromRelatives = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_COMMENTSFROMRELATIVES) ? extensions.get(EXTURL_COMMENTSFROMRELATIVES).iterator().next() : null, StringDt.class, this);
        }
        { //meeting
            ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_MEETING) : null, EXTURL_MEETING, 1);
            ourMeeting = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_MEETING) ? extensions.get(EXTURL_MEETING).iterator().next() : null, MeetingDt.class, this);
        }
        { //nextfollowupdate
            ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_NEXTFOLLOWUPDATE) : null, EXTURL_NEXTFOLLOWUPDATE, 1);
            ourNextFollowUpDate = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_NEXTFOLLOWUPDATE) ? extensions.get(EXTURL_NEXTFOLLOWUPDATE).iterator().next() : null, DateDt.class, this);
        }
        { //citizensignificantchangesdescription
            ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_CITIZENSIGNIFICANTCHANGESDESCRIPTION) : null, EXTURL_CITIZENSIGNIFICANTCHANGESDESCRIPTION, 1);
            ourCitizenSignificantChangesDescription = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_CITIZENSIGNIFICANTCHANGESDESCRIPTION) ? extensions.get(EXTURL_CITIZENSIGNIFICANTCHANGESDESCRIPTION).iterator().next() : null, StringDt.class, this);
        }
        { //citizenscurrentsupportneeds
            ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_CITIZENSCURRENTSUPPORTNEEDS) : null, EXTURL_CITIZENSCURRENTSUPPORTNEEDS, 1);
            ourCitizensCurrentSupportNeeds = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_CITIZENSCURRENTSUPPORTNEEDS) ? extensions.get(EXTURL_CITIZENSCURRENTSUPPORTNEEDS).iterator().next() : null, CodingDt.class, this);
        }
        { //outcome
            ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_OUTCOME) : null, EXTURL_OUTCOME, 1);
            ourOutcome = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_OUTCOME) ? extensions.get(EXTURL_OUTCOME).iterator().next() : null, CodeableConceptDt.class, this);
        }
        { //individualaudit
            ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_INDIVIDUALAUDIT) : null, EXTURL_INDIVIDUALAUDIT, 1);
            ourIndividualAudit = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_INDIVIDUALAUDIT) ? extensions.get(EXTURL_INDIVIDUALAUDIT).iterator().next() : null, IndividualAuditDt.class, this);
        }
        { //unfinished
            ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_UNFINISHED) : null, EXTURL_UNFINISHED, 1);
            ourUnfinished = ValueFromObjectUtil.getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_UNFINISHED) ? extensions.get(EXTURL_UNFINISHED).iterator().next() : null, CuraUnfinishedDt.class, this);
        }
        { //patient
            // Core elements accept either a single value or a one-element list, unwrapped the same
            // way as in _Investigations.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PATIENT), FIELD_PATIENT, 1);
            Object value = valueMap.get(FIELD_PATIENT) instanceof List ? ((List) valueMap.get(FIELD_PATIENT)).get(0) : valueMap.get(FIELD_PATIENT);
            ourPatient = ValueFromObjectUtil.getValueFromObject(valueMap, value, ResourceReferenceDt.class, this);
        }
        { //status
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
            Object value = valueMap.get(FIELD_STATUS) instanceof List ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS);
            // Uses the bound-code helper with the status binder instead of getValueFromObject. The
            // result replaces the IN_PROGRESS default.
            ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(value, ClinicalImpressionStatusEnum.VALUESET_BINDER);
        }
        {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_DESCRIPTION), FIELD_DESCRIPTION, 1);
            Object value = valueMap.get(FIELD_DESCRIPTION) instanceof List ? ((List) valueMap.get(FIELD_DESCRIPTION)).get(0) : valueMap.get(FIELD_DESCRIPTION);
            ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, value, StringDt.class, this);
        }
        { //trigger
            // Because of this check, a trigger already present before the call, for example one
            // created by _getTrigger, is kept and neither key is read. The key "triggerReference"
            // follows the FHIR naming for a choice element holding a reference.
            if (ourTrigger == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TRIGGER + "Reference"), FIELD_TRIGGER + "Reference", 1);
                Object value = valueMap.get(FIELD_TRIGGER + "Reference") instanceof List ? ((List) valueMap.get(FIELD_TRIGGER + "Reference")).get(0) : valueMap.get(FIELD_TRIGGER + "Reference");
                ourTrigger = ValueFromObjectUtil.getValueFromObject(valueMap, value, ResourceReferenceDt.class, this);
            }
            // Falls back to the plain "trigger" key only when the first key produced nothing.
            if (ourTrigger == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_TRIGGER), FIELD_TRIGGER, 1);
                Object value = valueMap.get(FIELD_TRIGGER) instanceof List ? ((List) valueMap.get(FIELD_TRIGGER)).get(0) : valueMap.get(FIELD_TRIGGER);
                ourTrigger = ValueFromObjectUtil.getValueFromObject(valueMap, value, ResourceReferenceDt.class, this);
            }
        }
        {
            // No size check is needed here, since any number of entries is allowed. Each entry is
            // built as an _Investigations and filled by that class's setValuesFromMap.
            Object value = valueMap.get(FIELD_INVESTIGATIONS);
            ourInvestigations = ValueFromObjectUtil.getValueFromObjectInList(valueMap, value, _Investigations.class, this);
        }
        {
            // The list must name every extension this class reads. A URL missing from it would
            // also be passed on as unknown, besides being read into its field.
            ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CORRESPONDINGSTATUSNOTE, EXTURL_COMMENTSFROMRELATIVES, EXTURL_MEETING, EXTURL_NEXTFOLLOWUPDATE,
                    EXTURL_CITIZENSIGNIFICANTCHANGESDESCRIPTION, EXTURL_CITIZENSCURRENTSUPPORTNEEDS, EXTURL_OUTCOME, EXTURL_INDIVIDUALAUDIT, EXTURL_UNFINISHED), valueMap);
        }
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getPatient, so calling this on a note without a patient creates an empty
        // reference and returns its empty IdDt.
        return _getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Creates the patient reference first if needed, so this works on a freshly constructed
        // note.
        _getPatient().setReference(id);
    }

    /**
     * Maps a search parameter name to the string values held in this note. An unknown name matches
     * no case and yields an empty list. Because the lazy getters create empty elements, a non-null
     * field may still be empty; its null value is dropped by the removeAll at the end.
     */
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        List<String> list = new ArrayList<>();
        switch (fieldName) {
            case "_id": {
                // An empty id adds nothing, so "_id" matches only saved resources.
                if (!getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;
            }
            case FIELD_PATIENT:
            // "subject" is an alias for patient, and both keys read the same reference.
            case "subject": {
                if (ourPatient != null) {
                    list.add(ourPatient.getReference().getValue());
                }
                break;
            }
            case FIELD_TRIGGER: {
                if (ourTrigger != null) {
                    list.add(((ResourceReferenceDt) ourTrigger).getReference().getValue());
                }
                break;
            }
            case FIELD_DESCRIPTION: {
                if (ourDescription != null) {
                    list.add(ourDescription.toString());
                }
                break;
            }
            case FIELD_STATUS: {
                if (ourStatus != null) {
                    // Yields the status code string, for example "in-progress" for the default.
                    list.add(ourStatus.getValue());
                }
                break;
            }
            case FIELD_CORRESPONDINGSTATUSNOTE: {
                if (ourCorrespondingStatusNote != null) {
                    list.add(ourCorrespondingStatusNote.getReference().getValue());
                }
                break;
            }
            case FIELD_COMMENTSFROMRELATIVES: {
                if (ourCommentsFromRelatives != null) {
                    list.add(ourCommentsFromRelatives.toString());
                }
                break;
            }
            case FIELD_MEETING + ".date":
            case FIELD_MEETING + ".type":
            case FIELD_MEETING + ".participantNames": {
                if (ourMeeting != null) {
                    // Strips the prefix before delegating: "meeting.date" minus the 8 characters
                    // of "meeting." leaves "date" for MeetingDt.
                    list.addAll(ourMeeting.getFieldValuesForSearchParam(fieldName.substring((FIELD_MEETING + ".").length())));
                }
                break;
            }
            case FIELD_NEXTFOLLOWUPDATE: {
                if (ourNextFollowUpDate != null) {
                    // Yields the date in its string form. An unset DateDt contributes null, which
                    // is then removed.
                    list.add(ourNextFollowUpDate.getValueAsString());
                }
                break;
            }
            case FIELD_CITIZENSIGNIFICANTCHANGESDESCRIPTION: {
                if (ourCitizenSignificantChangesDescription != null) {
                    list.add(ourCitizenSignificantChangesDescription.toString());
                }
                break;
            }
            case FIELD_CITIZENSCURRENTSUPPORTNEEDS: {
                if (ourCitizensCurrentSupportNeeds != null) {
                    // With system "S" and code "C" the entry is "S|C". With no system the entries
                    // are "null|C" plus "|C".
                    list.add(ourCitizensCurrentSupportNeeds.getSystem() + "|" + ourCitizensCurrentSupportNeeds.getCode());
                    if (ourCitizensCurrentSupportNeeds.getSystem() == null) {
                        list.add("|" + ourCitizensCurrentSupportNeeds.getCode());
                    }
                }
                break;
            }
            case FIELD_OUTCOME: {
                if (ourOutcome != null) {
                    for (CodingDt coding : ourOutcome.getCoding()) {
                        list.add(coding.getSystem() + "|" + coding.getCode());
                        if (coding.getSystem() == null) {
                            list.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            }
            case FIELD_INVESTIGATIONS + "." + _Investigations.FIELD_ITEM:
            case FIELD_INVESTIGATIONS + "." + _Investigations.FIELD_CODE: {
                if (ourInvestigations != null) {
                    for (_Investigations investigation : ourInvestigations) {
                        // Passes the full prefixed name on unchanged, because the case labels in
                        // _Investigations include the "investigations." prefix. Values from every
                        // entry are concatenated in list order.
                        list.addAll(investigation.getFieldValuesForSearchParam(fieldName));
                    }
                }
                break;
            }
            case FIELD_UNFINISHED + ".date":
            case FIELD_UNFINISHED + ".practitioner": {
                if (ourUnfinished != null) {
                    // "unfinished.date" minus the 11 characters of "unfinished." leaves "date" for
                    // CuraUnfinishedDt.
                    list.addAll(ourUnfinished.getFieldValuesForSearchParam(fieldName.substring((FIELD_UNFINISHED + ".").length())));
                }
                break;
            }
            case FIELD_INDIVIDUALAUDIT + ".citizenDoingFine":
            case FIELD_INDIVIDUALAUDIT + ".citizenWellBeingComment":
            case FIELD_INDIVIDUALAUDIT + ".conclusion":
            case FIELD_INDIVIDUALAUDIT + ".followUpOnUseOfForce":
            case FIELD_INDIVIDUALAUDIT + ".forceUsed": {
                if (ourIndividualAudit != null) {
                    // "individualAudit.conclusion" minus the 16 characters of "individualAudit."
                    // leaves "conclusion" for IndividualAuditDt.
                    list.addAll(ourIndividualAudit.getFieldValuesForSearchParam(fieldName.substring((FIELD_INDIVIDUALAUDIT + ".").length())));
                }
                break;
            }
        }
        // Same filter as in _Investigations, applied once to the values collected from all cases.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }

    @Override
    public FollowUpNote wrap() {
        // Hands this instance to the FollowUpNote wrapper.
        return new FollowUpNote(this);
    }

    @Override
    public boolean equals(Object o) {
        // Two notes are equal only if they are the same class with equal ids. A note with an empty
        // id equals only itself, so two distinct unsaved notes are never equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        FollowUpNoteFHIR that = (FollowUpNoteFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it hashes only the id. Changing the id after the note has
        // been put in a hash-based collection changes its hash, so it can no longer be found
        // there.
        return Objects.hashCode(getId());
    }
}
