/*
 * Models a custom FHIR DSTU2 List resource for HAPI FHIR that carries ordered prescriptions as a
 * repeating extension, plus a required status and mode, and declares the other List children with
 * max 0. Data comes in through setValuesFromMap, which fills the id, contained resources, the
 * prescription extension, status and mode from a parsed map, then hands any leftover extensions to
 * ValueFromObjectUtil. getFieldValuesForSearchParam reads those same fields back as strings for
 * search matching, passing nested paths on to each CuraOrderedPrescriptionDt. The inherited
 * ListResource accessors shown here throw, so callers read and write state through the
 * underscore-prefixed accessors. Equality and hashing rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ListResource;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListOrderCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraOrderedPrescriptionDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntOrderedEffectuationsList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI registers this model under the standard List resource name with its own id and profile URL;
 * FHIR_PROFILE, FHIR_NAME and FHIR_ID hold the same strings as the annotation.
 */
@Description(shortDefinition = "", value = "A list of prescriptions ordered from Cura. This model is deprecated from FMK 1.4.4E2")
@ResourceDef(name = "List", id = "CuraIntOrderedEffectuationsList", profile = "http://curafhir.dk/p/CuraIntOrderedEffectuationsList")
public class CuraIntOrderedEffectuationsListFHIR extends ListResource implements CuraFhirResource
{
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntOrderedEffectuationsList";
    public static final String FHIR_NAME    = "List";
    public static final String FHIR_ID      = "CuraIntOrderedEffectuationsList";

    public static final String EXTURL_ORDEREDPRESCRIPTION = "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription";

    /**
     * These names are keys into the parsed value map and search parameter names; the length of
     * FIELD_ORDEREDPRESCRIPTION is also used to strip the "orderedPrescription." prefix from
     * nested search paths.
     */
    public static final String FIELD_ORDEREDPRESCRIPTION = "orderedPrescription";
    public static final String FIELD_MODE                = "mode";
    public static final String FIELD_STATUS              = "status";

    /**
     * Zero or more prescriptions, serialized as the extension above rather than as a normal List
     * child; stays null until _getOrderedPrescription, _setOrderedPrescription or setValuesFromMap
     * assigns it.
     */
    @Child(max = Child.MAX_UNLIMITED, min = 0, name = FIELD_ORDEREDPRESCRIPTION, type = CuraOrderedPrescriptionDt.class)
    @Description(shortDefinition = "", value = "The prescriptions contained in the ordered list.")
    @Extension(url = EXTURL_ORDEREDPRESCRIPTION, definedLocally = false, isModifier = false)
    protected List<CuraOrderedPrescriptionDt> ourOrderedPrescription;

    /**
     * REPLACE_PARENT puts this field in place of ListResource's own status child, and min 1 marks
     * it required; the binder-typed code restricts values to ListStatusEnum.
     */
    @Child(min = 1, name = "status", order = Child.REPLACE_PARENT, type = CodeDt.class, summary = true, modifier = true, max = 1)
    @Description(shortDefinition = "status", value = "Indicates the current state of this list")
    protected BoundCodeDt<ListStatusEnum> ourStatus;

    /**
     * Replaces the inherited mode child in the same way as status, required and bound to
     * ListModeEnum.
     */
    @Child(min = 1, max = 1, name = FIELD_MODE, order = Child.REPLACE_PARENT, type = CodeDt.class, summary = true, modifier = true)
    @Description(shortDefinition = "class", value = "How this list was prepared - whether it is a working list that is suitable for being maintained on an ongoing basis, or if it represents a snapshot of a list of items from another source, or whether it is a prepared list where items may be marked as added, modified or deleted")
    protected BoundCodeDt<ListModeEnum> ourMode;

    /**
     * Each max 0 child below overrides an inherited List child with REPLACE_PARENT so the element
     * is not allowed in this profile; the fields are not read or written in this class, and the
     * annotation is what takes effect.
     */
    @Deprecated
    @Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "code")
    protected IElement ourCode;
    @Deprecated
    @Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "date")
    protected IElement ourDate;
    @Deprecated
    @Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "emptyReason")
    protected IElement ourEmptyReason;
    @Deprecated
    @Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "encounter")
    protected IElement ourEncounter;
    @Deprecated
    @Child(min = 0, max = 0, name = "entry", order = Child.REPLACE_PARENT)
    protected IElement ourEntry;
    @Deprecated
    @Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "identifier")
    protected IElement ourIdentifier;
    @Deprecated
    @Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "note")
    protected IElement ourNote;
    @Deprecated
    @Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "orderedBy")
    protected IElement ourOrderedBy;
    @Deprecated
    @Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "source")
    protected IElement ourSource;
    @Deprecated
    @Child(min = 0, max = 0, name = "subject", order = Child.REPLACE_PARENT)
    protected IElement ourSubject;
    @Deprecated
    @Child(min = 0, max = 0, order = Child.REPLACE_PARENT, name = "title")
    protected IElement ourTitle;

    /**
     * True only when the inherited ListResource content and all three own fields are empty;
     * ElementUtil counts a null or empty list and a code with no value as empty.
     */
    @Override
    public boolean isEmpty()
    {
        return super.isEmpty() && ElementUtil.isEmpty(ourOrderedPrescription, ourStatus, ourMode);
    }

    /**
     * Only the three own fields are searched for populated children, so inherited List children
     * are not reported.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType)
    {
        return ElementUtil.allPopulatedChildElements(theType, ourOrderedPrescription, ourStatus, ourMode);
    }

    /**
     * Creates the list lazily so callers can add to it directly; the returned list is the live
     * field, so changes to it change this resource.
     */
    public List<CuraOrderedPrescriptionDt> _getOrderedPrescription()
    {
        if (ourOrderedPrescription == null)
        {
            ourOrderedPrescription = new ArrayList<CuraOrderedPrescriptionDt>();
        }
        return ourOrderedPrescription;
    }

    /**
     * Stores the reference as given; a null here is replaced by a fresh empty list on the next
     * _getOrderedPrescription call.
     */
    public CuraIntOrderedEffectuationsListFHIR _setOrderedPrescription(final List<CuraOrderedPrescriptionDt> theValue)
    {
        ourOrderedPrescription = theValue;
        return this;
    }

    /**
     * Creates an empty code bound to ListStatusEnum on first access so callers can set an enum
     * value on it; an empty code still leaves isEmpty true.
     */
    public BoundCodeDt<ListStatusEnum> _getStatus()
    {
        if (ourStatus == null)
        {
            ourStatus = new BoundCodeDt<>(ListStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraIntOrderedEffectuationsListFHIR _setStatus(final BoundCodeDt<ListStatusEnum> theValue)
    {
        ourStatus = theValue;
        return this;
    }

    /**
     * Lazily creates an empty mode code bound to ListModeEnum, in the same way as _getStatus.
     */
    public BoundCodeDt<ListModeEnum> _getMode()
    {
        if (ourMode == null)
        {
            ourMode = new BoundCodeDt<>(ListModeEnum.VALUESET_BINDER);
        }
        return ourMode;
    }

    public CuraIntOrderedEffectuationsListFHIR _setMode(final BoundCodeDt<ListModeEnum> theValue)
    {
        ourMode = theValue;
        return this;
    }

    /**
     * Steps run in order: id and contained first, then the known fields, and unknown extensions
     * last. The "extension" entry is treated as a MultiValuedMap keyed by URL; when it is absent
     * or lacks the prescription URL, null is passed for the prescription values.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap)
    {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Every value stored under the prescription URL becomes one CuraOrderedPrescriptionDt,
        // with this resource passed as parent; for example two values under that URL give a
        // two-element list.
        ourOrderedPrescription = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("extension") != null && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_ORDEREDPRESCRIPTION) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_ORDEREDPRESCRIPTION) : null, CuraOrderedPrescriptionDt.class, this);
        // Status may arrive as a single value or as a list; the size check runs with limit 1
        // before element 0 of a list is taken, and a plain value is used as is.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("status") instanceof List ? ((List) valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), ListStatusEnum.VALUESET_BINDER);
        // Mode is read the same way as status: size check with limit 1, then the first list
        // element or the plain value.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_MODE), FIELD_MODE, 1);
        ourMode = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_MODE) instanceof List ? ((List) valueMap.get(FIELD_MODE)).get(0) : valueMap.get(FIELD_MODE), ListModeEnum.VALUESET_BINDER);

        // Runs after the known fields are read, with the prescription URL listed as known so only
        // other extension URLs are handled here.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ORDEREDPRESCRIPTION), valueMap);
    }

    /**
     * Returns string values of the named field for search matching; an unrecognised name falls
     * through to default and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam)
    {
        List<String> list = new ArrayList<>();

        switch (searchParam)
        {
            case "orderedPrescription.cancelledBy":
            case "orderedPrescription.displayAddress":
            case "orderedPrescription.orderedDateTime":
            case "orderedPrescription.cancellationReason":
            case "orderedPrescription.orderedBy":
            case "orderedPrescription.status":
            case "orderedPrescription.identifier":
            case "orderedPrescription.deliveryType":
            case "orderedPrescription.medicationOrderIdentifier":

                // Nested paths go to each prescription with the prefix removed:
                // "orderedPrescription" is 19 characters, so substring(20) turns
                // "orderedPrescription.status" into "status". Results from all prescriptions are
                // concatenated in list order; a null list adds nothing.
                if (ourOrderedPrescription != null)
                {
                    for (CuraOrderedPrescriptionDt valueList : ourOrderedPrescription)
                    {
                        list.addAll(valueList.getFieldValuesForSearchParam(searchParam.substring(FIELD_ORDEREDPRESCRIPTION.length() + 1)));
                    }
                }

                break;

            case FIELD_STATUS:

                if (ourStatus != null)
                {
                    // getValue gives the code string, which is null when the status was never set;
                    // the cleanup step below drops it.
                    list.add(ourStatus.getValue());
                }

                break;

            case "_id":

                // The full id value is added only when the id holds something, so a resource
                // without an id matches no "_id" search.
                if (!getId().isEmpty())
                {
                    list.add(getId().getValue());
                }

                break;

            case FIELD_MODE:

                if (ourMode != null)
                {
                    list.add(ourMode.getValue());
                }

                break;

            default:
                break;
        }

        // removeAll drops every occurrence of null, the literal string "null" and the empty
        // string, so unset codes and blank nested values never reach the caller.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }

    /**
     * Each deprecated override below throws UnsupportedOperationException for an inherited
     * ListResource accessor; the suppressed children have no backing value here, and status and
     * mode live in this class's own fields.
     */
    @Deprecated
    @Override
    public BoundCodeableConceptDt getOrderedBy()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCode()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getEmptyReason()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSource()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource addEntry(Entry theEntry)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource addIdentifier(IdentifierDt theIdentifier)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setCode(CodeableConceptDt theCode)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setDate(DateTimeDt theDate)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setDate(Date theDate, TemporalPrecisionEnum thePrecision)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setDateWithSecondsPrecision(Date theDate)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setEmptyReason(CodeableConceptDt theEmptyReason)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setEncounter(ResourceReferenceDt theEncounter)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setEntry(List theEntries)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setIdentifier(List theIdentifiers)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setMode overloads throw; mode is set through _setMode or by changing the code returned
     * by _getMode.
     */
    @Deprecated
    @Override
    public ListResource setMode(ListModeEnum theMode)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setMode(BoundCodeDt theMode)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setNote(StringDt theNote)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setNote(String theNote)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setOrderedBy(BoundCodeableConceptDt theOrderedBy)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setOrderedBy(ListOrderCodesEnum theOrderedBy)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setSource(ResourceReferenceDt theSource)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setStatus overloads throw; status is set through _setStatus or by changing the code
     * returned by _getStatus.
     */
    @Deprecated
    @Override
    public ListResource setStatus(ListStatusEnum theStatus)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setStatus(BoundCodeDt theStatus)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setSubject(ResourceReferenceDt theSubject)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setTitle(StringDt theTitle)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ListResource setTitle(String theTitle)
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Entry addEntry()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Entry getEntryFirstRep()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The element getters for mode and status throw too; _getMode and _getStatus return the bound
     * codes this class actually serializes.
     */
    @Deprecated
    @Override
    public BoundCodeDt getModeElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getDateElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getNoteElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getTitleElement()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The string getters for mode and status throw; read _getMode().getValue() or
     * _getStatus().getValue() instead, as getFieldValuesForSearchParam does.
     */
    @Deprecated
    @Override
    public String getMode()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getNote()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getStatus()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getTitle()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getDate()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getEntry()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier()
    {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a new CuraIntOrderedEffectuationsList around this instance on each call.
     */
    @Override
    public CuraIntOrderedEffectuationsList wrap()
    {
        return new CuraIntOrderedEffectuationsList(this);
    }

    /**
     * Two objects are equal when they share the exact runtime class and equal ids, whatever their
     * other content; a resource whose id is empty equals only itself.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (getId().isEmpty()) {
            return false;
        }
        CuraIntOrderedEffectuationsListFHIR that = (CuraIntOrderedEffectuationsListFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Uses only the id, matching equals, so resources sharing an id land in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
