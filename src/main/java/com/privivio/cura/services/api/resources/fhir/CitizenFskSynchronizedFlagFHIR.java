/*
 * Models a citizen's FSK synchronization state as a HAPI FHIR DSTU2 Flag profile: five extensions
 * (merge flag, three timestamps, a list of operation outcomes) plus profile-specific subject, code
 * and status elements that replace the base Flag ones. Data enters through setValuesFromMap from a
 * generic map whose "extension" entry is a MultiValuedMap keyed by extension URL. It is read and
 * changed through the underscore accessors, which create missing elements on demand. It leaves as
 * search strings through getFieldValuesForSearchParam. The inherited Flag accessors for replaced
 * or forbidden elements throw, so all access must go through the underscore methods.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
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
import ca.uhn.fhir.model.dstu2.resource.Flag;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.LastOperationOutcomeDt;
import com.privivio.cura.services.api.resources.wrapper.CitizenFskSynchronizedFlag;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource keeps the FHIR type name "Flag" but carries its own id and profile URL, so HAPI
 * treats it as a constrained Flag rather than a new resource type.
 */
@ResourceDef(
        name = "Flag",
        id = "CitizenFskSynchronizedFlag",
        profile = "http://curafhir.dk/p/CitizenFskSynchronizedFlag"
)
@Description(value = "An object used to hold a flag indicating if the initial merge between citizen local master data" +
        " and data from FSK (Fælles Stamkort) has been performed successfully.")
public class CitizenFskSynchronizedFlagFHIR extends Flag implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "Flag";
    public static final String FHIR_ID = "CitizenFskSynchronizedFlag";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CitizenFskSynchronizedFlag";

    /**
     * Field names double as keys in the map read by setValuesFromMap and as search parameter names
     * matched in getFieldValuesForSearchParam.
     */
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_ISMERGEDWITHFSK = "isMergedWithFsk";
    public static final String FIELD_FIRSTMERGETIME = "firstMergeTime";
    public static final String FIELD_LASTFSKUPDATEDTIME = "lastFskUpdatedTime";
    public static final String FIELD_LASTSYNCHRONIZATION = "lastSynchronization";
    public static final String FIELD_LASTOPERATIONOUTCOME = "lastOperationOutcome";

    /**
     * Extension URLs are the keys of the MultiValuedMap under the map's "extension" entry, and the
     * same five are handed to handleUnknownExtensions as the URLs already consumed.
     */
    public static final String EXTURL_ISMERGEDWITHFSK = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/isMergedWithFsk";
    public static final String EXTURL_FIRSTMERGETIME = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/firstMergeTime";
    public static final String EXTURL_LASTFSKUPDATEDTIME = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastFskUpdatedTime";
    public static final String EXTURL_LASTSYNCHRONIZATION = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastSynchronization";
    public static final String EXTURL_LASTOPERATIONOUTCOME = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome";

    /**
     * Declared mandatory (min 1, max 1), but no code in this class enforces presence on its own.
     */
    @Child(name = "isMergedWithFsk", type = {BooleanDt.class}, min = 1, max = 1)
    @Extension(url = EXTURL_ISMERGEDWITHFSK, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "True if the fist merge between citizen local master data and FSK data has been performed successfully for the citizen.")
    protected BooleanDt ourIsMergedWithFsk;
    @Child(name = "firstMergeTime", type = {DateTimeDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_FIRSTMERGETIME, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The time when the first merge between local masterdata and FSK data was succesfully performed.")
    protected DateTimeDt ourFirstMergeTime;
    @Child(name = "lastSynchronization", type = {DateTimeDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_LASTSYNCHRONIZATION, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The time when the last synchronization between local masterdata and FSK data was succesfully performed.")
    protected DateTimeDt ourLastSynchronization;
    @Child(name = "lastFskUpdatedTime", type = {DateTimeDt.class}, min = 0, max = 1)
    @Extension(url = EXTURL_LASTFSKUPDATEDTIME, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "The date time when the central FSK register was last updated (might be from other source).")
    protected DateTimeDt ourLastFskUpdatedTime;
    /**
     * Unbounded list, so setValuesFromMap reads it as a whole collection instead of validating it
     * to at most one entry.
     */
    @Child(name = "lastOperationOutcome", type = {LastOperationOutcomeDt.class}, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_LASTOPERATIONOUTCOME, isModifier = false, definedLocally = false)
    @Description(shortDefinition = "", value = "Fejlbeskeder fra seneste kald til ekstern Masterdata service (NSP)")
    protected List<LastOperationOutcomeDt> ourLastOperationOutcome;
    /**
     * REPLACE_PARENT swaps in this field for the base Flag subject, and the declared type limits
     * the reference to CuraCitizenFHIR resources.
     */
    @Child(name = "subject", order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "who.focus", value = "The patient this flag is associated with")
    protected ResourceReferenceDt ourSubject;

    /**
     * Starts with the CITIZEN_MASTERDATA_FSK_SYNCH coding, so a freshly built flag already has its
     * code. setValuesFromMap replaces it with whatever it derives from the map's code entry.
     */
    @Child(name = "code", order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "what", value = "Citizen masterdata synchronization code, currently autofilled with CITIZEN_MASTERDATA_FSK_SYNCH")
    protected BoundCodeableConceptDt<FlagCodeValueSet> ourCode = new BoundCodeableConceptDt<>(FlagCodeValueSet.VALUESET_BINDER, FlagCodeValueSet.CITIZEN_MASTERDATA_FSK_SYNCH);
    /**
     * Marked as a modifier element, so readers must not ignore it when interpreting the flag.
     */
    @Child(name = "status", order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true, modifier = true, type = {CodeDt.class})
    @Description(shortDefinition = "status", value = "Supports basic workflow")
    protected BoundCodeDt<FlagStatusEnum> ourStatus;

    // Elements of the base Flag that this profile does not allow
    @Child(max = 0, min = 0, name = "author", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAuthor;
    /**
     * Each max = 0 child forbids the base element in this profile; none of these fields is ever
     * assigned here.
     */
    @Child(max = 0, min = 0, name = "category", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCategory;
    @Child(max = 0, min = 0, name = "encounter", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourEncounter;
    @Child(max = 0, min = 0, name = "identifier", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;
    @Child(max = 0, min = 0, name = "period", order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourPeriod;

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only when the base Flag content and every profile field are
        // empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourIsMergedWithFsk, ourFirstMergeTime, ourLastSynchronization,
                ourLastFskUpdatedTime, ourLastOperationOutcome, ourStatus, ourSubject, ourCode);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Collects only from the fields declared in this class, in the same set that isEmpty
        // checks.
        return ElementUtil.allPopulatedChildElements(theType, ourIsMergedWithFsk, ourFirstMergeTime,
                ourLastSynchronization, ourLastFskUpdatedTime, ourLastOperationOutcome, ourStatus, ourSubject, ourCode);
    }

    /**
     * Creates an empty BooleanDt on first read so callers can set its value in place. The getter
     * never returns null, but a read alone leaves an empty element behind.
     */
    public BooleanDt _getIsMergedWithFsk() {
        if (ourIsMergedWithFsk == null) {
            ourIsMergedWithFsk = new BooleanDt();
        }
        return ourIsMergedWithFsk;
    }

    /**
     * Accepts null, which clears the element; returns this for chaining.
     */
    public CitizenFskSynchronizedFlagFHIR _setIsMergedWithFsk(BooleanDt theValue) {
        ourIsMergedWithFsk = theValue;
        return this;
    }

    /**
     * Same lazy pattern as the merge flag: first read installs an empty DateTimeDt.
     */
    public DateTimeDt _getFirstMergeTime() {
        if (ourFirstMergeTime == null) {
            ourFirstMergeTime = new DateTimeDt();
        }
        return ourFirstMergeTime;
    }

    public CitizenFskSynchronizedFlagFHIR _setFirstMergeTime(DateTimeDt theValue) {
        ourFirstMergeTime = theValue;
        return this;
    }

    /**
     * Lazily creates the last-synchronization timestamp on first access.
     */
    public DateTimeDt _getLastSynchronization() {
        if (ourLastSynchronization == null) {
            ourLastSynchronization = new DateTimeDt();
        }
        return ourLastSynchronization;
    }

    public CitizenFskSynchronizedFlagFHIR _setLastSynchronization(DateTimeDt theValue) {
        ourLastSynchronization = theValue;
        return this;
    }

    /**
     * Lazily creates the FSK-updated timestamp on first access.
     */
    public DateTimeDt _getLastFskUpdatedTime() {
        if (ourLastFskUpdatedTime == null) {
            ourLastFskUpdatedTime = new DateTimeDt();
        }
        return ourLastFskUpdatedTime;
    }

    public CitizenFskSynchronizedFlagFHIR _setLastFskUpdatedTime(DateTimeDt theValue) {
        ourLastFskUpdatedTime = theValue;
        return this;
    }

    /**
     * Returns the live list, so adding entries to it changes the resource directly.
     */
    public List<LastOperationOutcomeDt> _getLastOperationOutcome() {
        if (ourLastOperationOutcome == null) {
            ourLastOperationOutcome = new ArrayList<>();
        }
        return ourLastOperationOutcome;
    }

    public CitizenFskSynchronizedFlagFHIR _setLastOperationOutcome(List<LastOperationOutcomeDt> theValue) {
        ourLastOperationOutcome = theValue;
        return this;
    }

    /**
     * A new status is bound to FlagStatusEnum but has no value until one is set.
     */
    public BoundCodeDt<FlagStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(FlagStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CitizenFskSynchronizedFlagFHIR _setStatus(BoundCodeDt<FlagStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Lazily creates an empty reference; getPatientReference and setPatientReference both go
     * through here.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CitizenFskSynchronizedFlagFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * There is no setter for code; callers change it through the object returned here. The null
     * branch only runs if setValuesFromMap stored null.
     */
    public BoundCodeableConceptDt<FlagCodeValueSet> _getCode() {
        if (ourCode == null) {
            ourCode = new BoundCodeableConceptDt<>(FlagCodeValueSet.VALUESET_BINDER);
        }
        return ourCode;
    }

    /**
     * Order: id, contained resources, the four single-valued extensions (each checked for at most
     * one entry, then its first entry taken), the list extension, then status, subject and code,
     * each accepted either as a scalar or as a one-element list. Unknown extensions are handled
     * last. Every value is converted with this as parent.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> map) {
        this.setId(ValueFromObjectUtil.getIdFromObject(map));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));
        // Guards every cast below; without it a map with no "extension" entry would fail on the
        // MultiValuedMap cast.
        boolean containsExt = map.get("extension") != null;
        // Checks the size before the first entry is taken, so a second isMergedWithFsk value is
        // reported rather than silently dropped.
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExt ? ((MultiValuedMap) map.get("extension")).get(EXTURL_ISMERGEDWITHFSK) : null, EXTURL_ISMERGEDWITHFSK, 1);
        // The containsKey test ensures iterator().next() is only called on a non-empty collection.
        // Example: extension {isMergedWithFsk: [true]} yields the single true entry; no key yields
        // null.
        ourIsMergedWithFsk = ValueFromObjectUtil.getValueFromObject(map,
                containsExt && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_ISMERGEDWITHFSK) ?
                        ((List) ((MultiValuedMap) map.get("extension")).get(EXTURL_ISMERGEDWITHFSK)).iterator().next() : null,
                BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExt ? ((MultiValuedMap) map.get("extension")).get(EXTURL_FIRSTMERGETIME) : null, EXTURL_FIRSTMERGETIME, 1);
        ourFirstMergeTime = ValueFromObjectUtil.getValueFromObject(map,
                containsExt && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_FIRSTMERGETIME) ?
                        ((List) ((MultiValuedMap) map.get("extension")).get(EXTURL_FIRSTMERGETIME)).iterator().next() : null,
                DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExt ? ((MultiValuedMap) map.get("extension")).get(EXTURL_LASTSYNCHRONIZATION) : null, EXTURL_LASTSYNCHRONIZATION, 1);
        ourLastSynchronization = ValueFromObjectUtil.getValueFromObject(map,
                containsExt && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_LASTSYNCHRONIZATION) ?
                        ((List) ((MultiValuedMap) map.get("extension")).get(EXTURL_LASTSYNCHRONIZATION)).iterator().next() : null,
                DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(
                containsExt ? ((MultiValuedMap) map.get("extension")).get(EXTURL_LASTFSKUPDATEDTIME) : null, EXTURL_LASTFSKUPDATEDTIME, 1);
        ourLastFskUpdatedTime = ValueFromObjectUtil.getValueFromObject(map,
                containsExt && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_LASTFSKUPDATEDTIME) ?
                        ((List) ((MultiValuedMap) map.get("extension")).get(EXTURL_LASTFSKUPDATEDTIME)).iterator().next() : null,
                DateTimeDt.class, this);
        // Passes the whole collection for this URL, so every outcome entry is converted, not just
        // the first.
        ourLastOperationOutcome = ValueFromObjectUtil.getValueFromObjectInList(map,
                containsExt && ((MultiValuedMap) map.get("extension")).containsKey(EXTURL_LASTOPERATIONOUTCOME) ? ((MultiValuedMap) map.get("extension")).get(EXTURL_LASTOPERATIONOUTCOME) : null,
                LastOperationOutcomeDt.class, this);
        // Status may arrive as a scalar or a list; the size check first limits a list to one
        // element.
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_STATUS), FIELD_STATUS, 1);
        // A list value is reduced to its first element; a scalar passes through unchanged.
        Object sourceStatus = map.get(FIELD_STATUS) instanceof List ? ((List) map.get(FIELD_STATUS)).get(0) : map.get(FIELD_STATUS);
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(sourceStatus, FlagStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // Subject uses the same scalar-or-list handling as status before conversion to a
        // ResourceReferenceDt.
        Object sourceSubject = map.get(FIELD_SUBJECT) instanceof List ? ((List) map.get(FIELD_SUBJECT)).get(0) : map.get(FIELD_SUBJECT);
        ourSubject = ValueFromObjectUtil.getValueFromObject(map, sourceSubject, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(map.get(FIELD_CODE), FIELD_CODE, 1);
        Object sourceCode = map.get(FIELD_CODE) instanceof List ? ((List) map.get(FIELD_CODE)).get(0) : map.get(FIELD_CODE);
        // Overwrites the default code set at field initialization with the value converted from
        // the map.
        ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(sourceCode, FlagCodeValueSet.VALUESET_BINDER);
        // Runs last and passes the five URLs consumed above as the known set.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ISMERGEDWITHFSK, EXTURL_FIRSTMERGETIME, EXTURL_LASTSYNCHRONIZATION, EXTURL_LASTFSKUPDATEDTIME, EXTURL_LASTOPERATIONOUTCOME), map);
    }

    @Override
    public IdDt getPatientReference() {
        // Reading the patient reference creates an empty subject if none exists, as a side effect
        // of _getSubject.
        return this._getSubject().getReference();
    }

    /**
     * Sets the patient reference.
     */
    @Override
    public void setPatientReference(IdDt id) {
        // Creates the subject on demand, so setting a reference works on a fresh instance.
        this._getSubject().setReference(id);
    }

    /**
     * Returns every string value this resource offers for a search parameter; unmatched names give
     * an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        List<String> returnSearchParamValues = new ArrayList<>();

        // _id is handled before the switch and falls to its default case there, so it contributes
        // at most the one id value.
        if ("_id".equals(searchParamName)) {
            if (!this.getId().isEmpty()) {
                returnSearchParamValues.add(this.getId().getValue());
            }
        }

        switch (searchParamName) {
            case "patient":
            // "patient" is an alias for subject, yielding the same reference string.
            case FIELD_SUBJECT:
                if (ourSubject != null) {
                    returnSearchParamValues.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_CODE:
                if (ourCode != null) {
                    // Each coding gives "system|code". A coding without a system also gives
                    // "|code"; with code A that is "null|A" plus "|A". The first stays because
                    // only the exact string "null" is removed below.
                    for (CodingDt codingDt : ourCode.getCoding()) {
                        String system = codingDt.getSystem();
                        returnSearchParamValues.add(system + "|" + codingDt.getCode());
                        if (system == null) {
                            returnSearchParamValues.add("|" + codingDt.getCode());
                        }
                    }
                }
                break;
            case FIELD_STATUS:
                if (ourStatus != null) {
                    // getValue on the bound code returns the raw status code string.
                    returnSearchParamValues.add(ourStatus.getValue());
                }
                break;
            case FIELD_ISMERGEDWITHFSK:
                if (ourIsMergedWithFsk != null) {
                    // getValueAsString gives the FHIR text form, so an empty BooleanDt contributes
                    // null and is dropped by the cleanup below.
                    returnSearchParamValues.add(ourIsMergedWithFsk.getValueAsString());
                }
                break;
            case FIELD_FIRSTMERGETIME:
                if (ourFirstMergeTime != null) {
                    returnSearchParamValues.add(ourFirstMergeTime.getValueAsString());
                }
                break;
            case FIELD_LASTSYNCHRONIZATION:
                if (ourLastSynchronization != null) {
                    returnSearchParamValues.add(ourLastSynchronization.getValueAsString());
                }
                break;
            case FIELD_LASTFSKUPDATEDTIME:
                if (ourLastFskUpdatedTime != null) {
                    returnSearchParamValues.add(ourLastFskUpdatedTime.getValueAsString());
                }
                break;
            // Nested parameters are delegated with the prefix stripped. Example:
            // "lastOperationOutcome.issueText" becomes "issueText" for each outcome, and all their
            // values are merged.
            case "lastOperationOutcome.issueType":
            case "lastOperationOutcome.issueText":
                if (ourLastOperationOutcome != null) {
                    for (LastOperationOutcomeDt lastOperationOutcomeDt : ourLastOperationOutcome) {
                        returnSearchParamValues.addAll(lastOperationOutcomeDt.getFieldValuesForSearchParam(searchParamName.substring("lastOperationOutcome.".length())));
                    }
                }
                break;
            default:
                break;
        }
        // removeAll strips every null, literal "null" and empty string. Example: a subject with no
        // reference value adds null, which is removed here.
        returnSearchParamValues.removeAll(Arrays.asList(null, "null", ""));
        return returnSearchParamValues;
    }

    /**
     * These overrides make the inherited Flag API throw UnsupportedOperationException for elements
     * this profile replaces or forbids, so use of the base accessors fails loudly instead of
     * touching unused base fields.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // Code must be read with _getCode, which returns the profile's bound codeable concept.
        throw new UnsupportedOperationException("Deprecated method");
    }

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
    public PeriodDt getPeriod() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // The subject must be accessed with _getSubject, because the base field is replaced by
        // ourSubject.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setPeriod(PeriodDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setStatus(FlagStatusEnum theValue) {
        // Both status setters and both status getters throw; status is read and set only through
        // _getStatus and _setStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setStatus(BoundCodeDt<FlagStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Flag setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CitizenFskSynchronizedFlag wrap() {
        // Builds a new wrapper around this instance on each call.
        return new CitizenFskSynchronizedFlag(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A resource without an id equals only itself, even if all its content matches another.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }
        CitizenFskSynchronizedFlagFHIR that = (CitizenFskSynchronizedFlagFHIR) o;
        // Identity is the resource id alone; field contents are not compared.
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals for resources that have one.
        return Objects.hashCode(this.getId());
    }
}
