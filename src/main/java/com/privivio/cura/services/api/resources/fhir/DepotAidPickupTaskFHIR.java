/*
 * Represents a pickup task for a single aid as a FHIR DSTU2 Basic resource. Its own data is
 * carried as extensions, each identified by one of the URL constants. setValuesFromMap fills the
 * fields from a generic map: id, contained resources, URL-keyed extension values and a top-level
 * code. The lazy `_get` accessors read the fields back, and getFieldValuesForSearchParam flattens
 * one field into strings for search matching. Basic's author, created, identifier and subject
 * children are replaced by zero-cardinality definitions, and their inherited accessors throw.
 * Equality and hashing depend on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DepotAidPickupTask;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * FHIR definition of a DepotAidPickupTask.
 */
@Description("An object used when creating a requisition for a pickup of a single aid")
@ResourceDef(name = DepotAidPickupTaskFHIR.FHIR_NAME, id = DepotAidPickupTaskFHIR.FHIR_ID, profile = DepotAidPickupTaskFHIR.FHIR_PROFILE)
public class DepotAidPickupTaskFHIR extends Basic implements CuraFhirResource {

    /**
     * FHIR_NAME keeps the base resource name. FHIR_ID and FHIR_PROFILE mark this particular kind
     * of Basic, and FHIR_ID also serves as the code value that ourCode starts with.
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "DepotAidPickupTask";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidPickupTask";

    /**
     * Each custom field is stored under one of these URLs. setValuesFromMap looks values up in the
     * incoming extension map by these exact strings and also passes them as the list of known URLs
     * to handleUnknownExtensions, so a new extension field needs its URL added in both places.
     */
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/DepotAidPickupTask/status";
    public static final String EXTURL_BASEDON = "http://curafhir.dk/x/DepotAidPickupTask/basedOn";
    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/DepotAidPickupTask/comment";
    public static final String EXTURL_ORDEREDITEM = "http://curafhir.dk/x/DepotAidPickupTask/orderedItem";
    public static final String EXTURL_REQUIRESREPLACEMENT = "http://curafhir.dk/x/DepotAidPickupTask/requiresReplacement";
    public static final String EXTURL_REPLACEMENTAID = "http://curafhir.dk/x/DepotAidPickupTask/replacementAid";
    public static final String EXTURL_WORKSHEET = "http://curafhir.dk/x/DepotAidPickupTask/worksheet";

    /**
     * Field names accepted by getFieldValuesForSearchParam. FIELD_CODE is also the top-level key
     * that setValuesFromMap reads the code from.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_STATUS = "status";

    public static final String FIELD_BASEDON = "basedOn";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_ORDEREDITEM = "orderedItem";
    public static final String FIELD_REQUIRESREPLACEMENT = "requiresReplacement";
    public static final String FIELD_REPLACEMENTAID = "replacementAid";
    public static final String FIELD_WORKSHEET = "worksheet";

    /**
     * In HAPI, order -2 marks a child that replaces the parent's child of the same name. With max
     * = 0, Basic's "author" can hold no value in this resource model. The three declarations below
     * do the same for created, identifier and subject.
     */
    @Deprecated
    @Child(name = "author", order = -2, min = 0, max = 0)
    protected IElement ourAuthor;
    @Deprecated
    @Child(name = "created", order = -2, min = 0, max = 0)
    protected IElement ourCreated;
    @Deprecated
    @Child(name = "identifier", order = -2, min = 0, max = 0)
    protected IElement ourIdentifier;
    @Deprecated
    @Child(name = "subject", order = -2, min = 0, max = 0)
    protected IElement ourSubject;

    /**
     * Status for the pickup.
     */
    @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
    @Child(name = "status", min = 1, max = 1, type = {CodeDt.class})
    @Description(shortDefinition = "", value = "The status of the pickup.")
    protected BoundCodeDt<AidRequisitionTaskStatus> ourStatus;

    /**
     * Identifier of the request this pickup is based on.
     */
    @Extension(url = EXTURL_BASEDON, definedLocally = false, isModifier = false)
    @Child(name = "basedOn", min = 0, max = 1, type = {IdentifierDt.class})
    @Description(shortDefinition = "", value = "Must be the Id of a CuraGrantedProcedureRequest")
    protected IdentifierDt ourBasedOn;

    /**
     * Comment explaining the pickup.
     */
    @Extension(url = EXTURL_COMMENT, definedLocally = false, isModifier = false)
    @Child(name = "comment", min = 0, max = 1, type = {StringDt.class})
    @Description(shortDefinition = "", value = "Comments about the pickup.")
    protected StringDt ourComment;

    /**
     * Reference to the aid to be picked up for this task.
     */
    @Extension(url = EXTURL_ORDEREDITEM, definedLocally = false, isModifier = false)
    @Child(name = "orderedItem", min = 1, max = 1, type = {DepotAidEntityFHIR.class})
    @Description(shortDefinition = "", value = "The aid entity to be picked up.")
    protected ResourceReferenceDt ourOrderedItem;

    /**
     * The replacement aid for this task if a replacement is needed.
     */
    @Extension(url = EXTURL_REPLACEMENTAID, definedLocally = false, isModifier = false)
    @Child(name = "replacementAid", min = 0, max = 1, type = {DepotAidEntityFHIR.class})
    @Description(shortDefinition = "", value = "The aid entity that has replaced the ordered item.")
    protected ResourceReferenceDt ourReplacementAid;

    /**
     * Indication whether a replacement is required.
     */
    @Extension(url = EXTURL_REQUIRESREPLACEMENT, definedLocally = false, isModifier = false)
    @Child(name = "requiresReplacement", min = 1, max = 1, type = {BooleanDt.class})
    @Description(shortDefinition = "", value = "True if this pickup should be replaced")
    protected BooleanDt ourRequiresReplacement;

    /**
     * A worksheet connected to this task.
     */
    @Extension(url = EXTURL_WORKSHEET, definedLocally = false, isModifier = false)
    @Child(name = "worksheet", min = 0, max = 1, type = {DepotAidWorksheetFHIR.class})
    @Description(shortDefinition = "", value = "A worksheet related to the execution of this task. The worksheet is used to e.g. describe unexpected use of extra time.")
    protected ResourceReferenceDt ourWorksheet;

    @Child(name = "code", order = -2, min = 1, max = 1, modifier = true, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "Always \"DepotAidPickupTask\"")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    /**
     * True only when Basic's own content and every custom field are empty. Because ourCode starts
     * with a coding, a newly constructed instance does not count as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourStatus, ourBasedOn, ourComment, ourOrderedItem, ourRequiresReplacement, ourReplacementAid, ourWorksheet, ourCode);
    }

    /**
     * Returns the non-empty elements of the requested type, taken only from the custom fields
     * listed here. Basic's own children are not passed in, so a new field must be added to this
     * list and to isEmpty.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourBasedOn, ourComment, ourOrderedItem, ourRequiresReplacement, ourReplacementAid, ourWorksheet, ourCode);
    }

    /**
     * Creates an empty code bound to the AidRequisitionTaskStatus value set on first access, so
     * callers can set a value on the result without a null check. Every other `_get` accessor
     * follows the same lazy pattern. The created element stays in the field, but it remains empty
     * for isEmpty until it gets a value.
     */
    public BoundCodeDt<AidRequisitionTaskStatus> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(AidRequisitionTaskStatus.VALUESET_BINDER);
        }
        return ourStatus;
    }

    /**
     * Like the other `_set` methods, stores the given object as is, null included, and returns
     * this for chaining. After a null is stored, the matching getter creates a fresh empty element
     * on its next call.
     */
    public DepotAidPickupTaskFHIR _setStatus(BoundCodeDt<AidRequisitionTaskStatus> theValue) {
        ourStatus = theValue;
        return this;
    }

    public IdentifierDt _getBasedOn() {
        if (ourBasedOn == null) {
            ourBasedOn = new IdentifierDt();
        }
        return ourBasedOn;
    }

    public DepotAidPickupTaskFHIR _setBasedOn(IdentifierDt theValue) {
        ourBasedOn = theValue;
        return this;
    }

    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }
        return ourComment;
    }

    public DepotAidPickupTaskFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }

    public ResourceReferenceDt _getOrderedItem() {
        if (ourOrderedItem == null) {
            ourOrderedItem = new ResourceReferenceDt();
        }
        return ourOrderedItem;
    }

    public DepotAidPickupTaskFHIR _setOrderedItem(ResourceReferenceDt theValue) {
        ourOrderedItem = theValue;
        return this;
    }

    public BooleanDt _getRequiresReplacement() {
        if (ourRequiresReplacement == null) {
            ourRequiresReplacement = new BooleanDt();
        }
        return ourRequiresReplacement;
    }

    public DepotAidPickupTaskFHIR _setRequiresReplacement(BooleanDt theValue) {
        ourRequiresReplacement = theValue;
        return this;
    }

    public ResourceReferenceDt _getReplacementAid() {
        if (ourReplacementAid == null) {
            ourReplacementAid = new ResourceReferenceDt();
        }
        return ourReplacementAid;
    }

    public DepotAidPickupTaskFHIR _setReplacementAid(ResourceReferenceDt theValue) {
        ourReplacementAid = theValue;
        return this;
    }

    public ResourceReferenceDt _getWorksheet() {
        if (ourWorksheet == null) {
            ourWorksheet = new ResourceReferenceDt();
        }
        return ourWorksheet;
    }

    public DepotAidPickupTaskFHIR _setWorksheet(ResourceReferenceDt theValue) {
        ourWorksheet = theValue;
        return this;
    }

    /**
     * Creates a new concept only after the field has become null, since ourCode starts populated.
     * There is no `_setCode`, so setValuesFromMap is the only place that replaces it.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Turns the value of one named field into strings used for search matching. An unknown field
     * name or an unset field yields an empty list. Each branch reads the field directly instead of
     * using the lazy getters, so a search never creates elements on the resource.
     */
    public List<String> getFieldValuesForSearchParam(String searchField) {
        List<String> results = new ArrayList<>();

        switch (searchField) {
            case "_id" -> {
                // Adds the id only when one is set.
                if (!(this.getId().isEmpty())) {
                    results.add(this.getId().getValue());
                }
            }
            case FIELD_CODE -> {
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        results.add(system + "|" + coding.getCode());

                        if (system == null) {
                            results.add("|" + coding.getCode());
                        }
                    }
                }
            }
            case FIELD_STATUS -> {
                if (ourStatus != null) {
                    results.add(ourStatus.getValue());
                }
            }
            // The identifier is written as "system|value", in the same form as the codings.
            case FIELD_BASEDON -> {
                if (ourBasedOn != null) {
                    results.add(ourBasedOn.getSystem() + "|" + ourBasedOn.getValue());
                }
            }
            case FIELD_COMMENT -> {
                if (ourComment != null) {
                    results.add(ourComment.toString());
                }
            }
            case FIELD_ORDEREDITEM -> {
                if (ourOrderedItem != null) {
                    // Only the reference string is used. An unset reference produces null, which
                    // is removed before the method returns. The replacementAid and worksheet
                    // branches work the same way.
                    String referenceStringLocal = ourOrderedItem.getReference().getValue();

                    results.add(referenceStringLocal);

                }
            }
            case FIELD_REQUIRESREPLACEMENT -> {
                if (ourRequiresReplacement != null) {
                    // getValueAsString yields "true" or "false", or null when no value is set. A
                    // null is removed below.
                    results.add(ourRequiresReplacement.getValueAsString());
                }
            }
            case FIELD_REPLACEMENTAID -> {
                if (ourReplacementAid != null) {
                    String referenceStringLocal = ourReplacementAid.getReference().getValue();

                    results.add(referenceStringLocal);

                }
            }
            case FIELD_WORKSHEET -> {
                if (ourWorksheet != null) {
                    String referenceStringLocal = ourWorksheet.getReference().getValue();

                    results.add(referenceStringLocal);

                }
            }
        }

        // Removes every entry equal to null, the literal "null" or the empty string. As a result,
        // an element that exists but is empty, such as one created by a `_get` call, adds no
        // search value.
        results.removeAll(Arrays.asList(null, "null", ""));
        return results;
    }

    /**
     * Rebuilds the whole resource from a generic map in a fixed order: id, contained resources,
     * each known extension, the code, and finally unknown extensions. Every field is assigned
     * whether or not the map holds an entry for it, so values from earlier calls are overwritten
     * rather than merged.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        //Fixed values
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The "extension" entry is cast unchecked to a MultiValuedMap keyed by extension URL. Any
        // other type makes this line throw ClassCastException. When the entry is missing, each
        // lookup below receives null.
        MultiValuedMap<String, Object> extensionMap = null;
        if (valueMap.get("extension") != null) {
            extensionMap = ((MultiValuedMap<String, Object>) valueMap.get("extension"));
        }

        //Set status
        ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_STATUS) : null, EXTURL_STATUS, 1);
        // The validateMaxSizeOfList call just before this line checks the values stored under the
        // URL against a maximum of one. After that, only the first value is converted, or null
        // when the URL is absent. Each extension below repeats this validate-then-convert pair
        // with its own URL.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensionMap != null) && extensionMap.containsKey(EXTURL_STATUS) ? extensionMap.get(EXTURL_STATUS).iterator().next() : null, AidRequisitionTaskStatus.VALUESET_BINDER);

        //Set basedOn
        ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_BASEDON) : null, EXTURL_BASEDON, 1);
        // Unlike the status line, this conversion also receives the full valueMap, the target
        // element class and this resource. Only the class argument differs between this line and
        // the extension lines that follow.
        ourBasedOn = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null) && extensionMap.containsKey(EXTURL_BASEDON) ? extensionMap.get(EXTURL_BASEDON).iterator().next() : null, IdentifierDt.class, this);

        //Set comment
        ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_COMMENT) : null, EXTURL_COMMENT, 1);
        ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null) && extensionMap.containsKey(EXTURL_COMMENT) ? extensionMap.get(EXTURL_COMMENT).iterator().next() : null, StringDt.class, this);

        //Set orderedItem
        ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_ORDEREDITEM) : null, EXTURL_ORDEREDITEM, 1);
        ourOrderedItem = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null) && extensionMap.containsKey(EXTURL_ORDEREDITEM) ? extensionMap.get(EXTURL_ORDEREDITEM).iterator().next() : null, ResourceReferenceDt.class, this);

        //Set requiresReplacement
        ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_REQUIRESREPLACEMENT) : null, EXTURL_REQUIRESREPLACEMENT, 1);
        ourRequiresReplacement = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null) && extensionMap.containsKey(EXTURL_REQUIRESREPLACEMENT) ? extensionMap.get(EXTURL_REQUIRESREPLACEMENT).iterator().next() : null, BooleanDt.class, this);

        //Set replacementAid
        ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_REPLACEMENTAID) : null, EXTURL_REPLACEMENTAID, 1);
        ourReplacementAid = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null) && extensionMap.containsKey(EXTURL_REPLACEMENTAID) ? extensionMap.get(EXTURL_REPLACEMENTAID).iterator().next() : null, ResourceReferenceDt.class, this);

        //Set worksheet
        ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null) ? extensionMap.get(EXTURL_WORKSHEET) : null, EXTURL_WORKSHEET, 1);
        ourWorksheet = ValueFromObjectUtil.getValueFromObject(valueMap, (extensionMap != null) && extensionMap.containsKey(EXTURL_WORKSHEET) ? extensionMap.get(EXTURL_WORKSHEET).iterator().next() : null, ResourceReferenceDt.class, this);

        //Set code
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // The code comes from the top-level FIELD_CODE key, not from an extension. If that value
        // is a List, its first element is converted; otherwise the object is converted directly.
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<?>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

        //Handle extensions on this element that are not among the known ones
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUS, EXTURL_BASEDON, EXTURL_COMMENT, EXTURL_ORDEREDITEM, EXTURL_REQUIRESREPLACEMENT, EXTURL_REPLACEMENTAID, EXTURL_WORKSHEET), valueMap);

    }

    /**
     * Basic's accessors for code, identifier, author, subject and created all throw
     * UnsupportedOperationException in this class. Code must use `_getCode` here, and the other
     * hidden children cannot be read or set at all.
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

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setAuthor(ResourceReferenceDt theAuthor) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCode(CodeableConceptDt theCode) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(DateDt theCreated) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The raw List parameter matches the inherited Basic signature, so this method still overrides
     * it.
     */
    @Deprecated
    @Override
    public Basic setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setSubject(ResourceReferenceDt theSubject) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The created and identifier getters throw like the others, even for reading. Generic code
     * that walks Basic through these accessors fails on this type.
     */
    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Passes this same instance to a new DepotAidPickupTask on each call, rather than a copy.
     */
    @Override
    public DepotAidPickupTask wrap() {
        return new DepotAidPickupTask(this);
    }

    /**
     * Two instances are equal only when they are of exactly the same class and have equal ids. An
     * instance whose id is empty equals only itself, even when another empty-id instance holds
     * identical content.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass() || getId().isEmpty())
            return false;

        DepotAidPickupTaskFHIR that = (DepotAidPickupTaskFHIR) o;

        return Objects.equals(this.getId(), that.getId());
    }

    /**
     * Hashes on the id only, which matches equals: equal ids always give equal hashes. Two
     * instances with empty ids hash alike without being equal, which the hashCode contract allows.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
