/*
 * Models a repair task for a single aid as a HAPI FHIR DSTU2 custom resource that extends Basic.
 * Every task property is stored as an extension child, and Basic's identifier, created, subject
 * and author are removed from the model. Data comes in through setValuesFromMap, which reads a
 * generic map whose "extension" entry is a multimap keyed by extension URL, fills each field, and
 * passes the rest to the unknown-extension handler. Callers then read or replace fields through
 * the underscore accessors, which create empty elements on first read.
 * getFieldValuesForSearchParam turns fields into strings for search matching, and wrap hands the
 * resource to its wrapper type.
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
import com.privivio.cura.services.api.resources.fhir.common.CuraAttachmentDt;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRepairTask;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the profile, name and id constants below. The name is Basic, so on the wire
 * this is a Basic resource told apart by its profile and its fixed code. Basic's own accessors for
 * code, identifier, created, subject and author are overridden to throw, so all access goes
 * through the underscore methods of this class.
 */
@ResourceDef(profile = DepotAidRepairTaskFHIR.FHIR_PROFILE, name = DepotAidRepairTaskFHIR.FHIR_NAME, id = DepotAidRepairTaskFHIR.FHIR_ID)
@Description(value = "An object used when creating a requisition for a repair of a single aid")
public class DepotAidRepairTaskFHIR extends Basic implements CuraFhirResource {
    /**
     * Profile, resource name and id used by the ResourceDef annotation; FHIR_ID is also the code
     * value that ourCode starts with.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidRepairTask";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "DepotAidRepairTask";
    /**
     * Search parameter names handled by getFieldValuesForSearchParam. FIELD_CODE is also the plain
     * top-level key read from the value map, while the other fields come from extensions.
     */
    public static final String FIELD_ADJUSTMENTDESCRIPTION = "adjustmentDescription";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_BASEDON = "basedOn";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_ORDEREDITEM = "orderedItem";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_REPLACEMENTAID = "replacementAid";
    public static final String FIELD_REQUIRESADJUSTMENT = "requiresAdjustment";
    public static final String FIELD_REQUIRESREPLACEMENT = "requiresReplacement";
    public static final String FIELD_RETURNORIGINALAID = "returnOriginalAid";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_WORKSHEET = "worksheet";
    /**
     * Extension URLs that key both the Extension annotations and the extension multimap read in
     * setValuesFromMap. Every one except the attachment URL is read as a single value there, and
     * all twelve are passed as known URLs to the unknown-extension handler.
     */
    public static final String EXTURL_ADJUSTMENTDESCRIPTION = "http://curafhir.dk/x/DepotAidRepairTask/adjustmentDescription";
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraAttachment";
    public static final String EXTURL_BASEDON = "http://curafhir.dk/x/DepotAidRepairTask/basedOn";
    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/DepotAidRepairTask/comment";
    public static final String EXTURL_ORDEREDITEM = "http://curafhir.dk/x/DepotAidRepairTask/orderedItem";
    public static final String EXTURL_REASON = "http://curafhir.dk/x/DepotAidRepairTask/reason";
    public static final String EXTURL_REPLACEMENTAID = "http://curafhir.dk/x/DepotAidRepairTask/replacementAid";
    public static final String EXTURL_REQUIRESADJUSTMENT = "http://curafhir.dk/x/DepotAidRepairTask/requiresAdjustment";
    public static final String EXTURL_REQUIRESREPLACEMENT = "http://curafhir.dk/x/DepotAidRepairTask/requiresReplacement";
    public static final String EXTURL_RETURNORIGINALAID = "http://curafhir.dk/x/DepotAidRepairTask/returnOriginalAid";
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/DepotAidRepairTask/status";
    public static final String EXTURL_WORKSHEET = "http://curafhir.dk/x/DepotAidRepairTask/worksheet";

    /**
     * Optional text; like every single-valued extension here, setValuesFromMap checks its value
     * list against a limit of 1 and keeps the first value.
     */
    @Child(name = "adjustmentDescription", min = 0, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Describes what adjustments should be performed on the entity")
    @Extension(url = EXTURL_ADJUSTMENTDESCRIPTION, isModifier = false, definedLocally = false)
    protected StringDt ourAdjustmentDescription;
    /**
     * Unbounded (max = -1), so setValuesFromMap hands the whole collection for this URL to the
     * list reader and skips the limit-1 check used for the single-valued fields.
     */
    @Child(name = "attachment", min = 0, max = -1, type = CuraAttachmentDt.class)
    @Description(shortDefinition = "", value = "The user can attach an image to the repair requisition to assist the description of the task")
    @Extension(url = EXTURL_ATTACHMENT, isModifier = false, definedLocally = false)
    protected List<CuraAttachmentDt> ourAttachment;
    /**
     * An identifier rather than a reference, so search reports it as system and value joined by a
     * bar, not as a reference string.
     */
    @Child(name = "basedOn", min = 0, max = 1, type = IdentifierDt.class)
    @Description(shortDefinition = "", value = "Must be an Id of a CuraGrantedProcedureRequest")
    @Extension(url = EXTURL_BASEDON, isModifier = false, definedLocally = false)
    protected IdentifierDt ourBasedOn;
    @Child(name = "comment", min = 0, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Description of the problem and the required repair")
    @Extension(url = EXTURL_COMMENT, isModifier = false, definedLocally = false)
    protected StringDt ourComment;
    /**
     * Required reference whose target type is the aid entity resource; the field holds only the
     * reference, and search yields its reference string.
     */
    @Child(name = "orderedItem", min = 1, max = 1, type = DepotAidEntityFHIR.class)
    @Description(shortDefinition = "", value = "The aid entity to be repaired.")
    @Extension(url = EXTURL_ORDEREDITEM, isModifier = false, definedLocally = false)
    protected ResourceReferenceDt ourOrderedItem;
    @Child(name = "reason", min = 0, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "The reason of the repair.")
    @Extension(url = EXTURL_REASON, isModifier = false, definedLocally = false)
    protected StringDt ourReason;
    @Child(name = "replacementAid", min = 0, max = 1, type = DepotAidEntityFHIR.class)
    @Description(shortDefinition = "", value = "The aid entity that has replaced the ordered item.")
    @Extension(url = EXTURL_REPLACEMENTAID, isModifier = false, definedLocally = false)
    protected ResourceReferenceDt ourReplacementAid;
    /**
     * One of three flags declared with min = 1. Its lazy getter creates a BooleanDt with no value,
     * so search yields nothing for the flag until a value is set.
     */
    @Child(name = "requiresAdjustment", min = 1, max = 1, type = BooleanDt.class)
    @Description(shortDefinition = "", value = "Flag indicating if the aid entity needs adjustment before delivery to the citizen")
    @Extension(url = EXTURL_REQUIRESADJUSTMENT, isModifier = false, definedLocally = false)
    protected BooleanDt ourRequiresAdjustment;
    @Child(name = "requiresReplacement", min = 1, max = 1, type = BooleanDt.class)
    @Description(shortDefinition = "", value = "True if the citizen requires a replacement of the aid")
    @Extension(url = EXTURL_REQUIRESREPLACEMENT, isModifier = false, definedLocally = false)
    protected BooleanDt ourRequiresReplacement;
    @Child(name = "returnOriginalAid", min = 1, max = 1, type = BooleanDt.class)
    @Description(shortDefinition = "", value = "True if it was selected when finishing the repair, that the original aid should be returned")
    @Extension(url = EXTURL_RETURNORIGINALAID, isModifier = false, definedLocally = false)
    protected BooleanDt ourReturnOriginalAid;
    /**
     * The model type is CodeDt, but the field is bound to the AidRequisitionTaskStatus value set
     * through its binder, which both _getStatus and setValuesFromMap pass when they build the
     * value; search yields the raw code string.
     */
    @Child(name = "status", min = 1, max = 1, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The status of the repair.")
    @Extension(url = EXTURL_STATUS, isModifier = false, definedLocally = false)
    protected BoundCodeDt<AidRequisitionTaskStatus> ourStatus;
    /**
     * Reference to a worksheet resource; like the other references, search yields only its
     * reference string.
     */
    @Child(name = "worksheet", min = 0, max = 1, type = DepotAidWorksheetFHIR.class)
    @Description(shortDefinition = "", value = "A worksheet related to the execution of this task. The worksheet is used to e.g. describe unexpected use of extra time.")
    @Extension(url = EXTURL_WORKSHEET, isModifier = false, definedLocally = false)
    protected ResourceReferenceDt ourWorksheet;
    /**
     * Replaces Basic's own code child and starts with a single coding of FHIR_ID, so a new
     * instance already carries its type code. setValuesFromMap overwrites it with whatever the
     * map's "code" entry yields.
     */
    @Child(name = "code", min = 1, max = 1, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, modifier = true)
    @Description(shortDefinition = "", value = "Always \"DepotAidRepairTask\"")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);
    /**
     * These four children are declared with max = 0 and REPLACE_PARENT, dropping Basic's
     * identifier, created, subject and author from the model; the matching Basic accessors further
     * down throw.
     */
    @Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourIdentifier;
    @Child(name = "created", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourCreated;
    @Child(name = "subject", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourSubject;
    @Child(name = "author", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * Empty only when Basic's own content is empty and all thirteen fields here are null or empty.
     * Because ourCode starts with a coding, a freshly built instance is not empty until that code
     * is replaced. A new field must be added here, to getAllPopulatedChildElementsOfType, to
     * setValuesFromMap and to the known-extension list, or it will be missed.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(
                ourStatus,
                ourComment,
                ourOrderedItem,
                ourReason,
                ourBasedOn,
                ourAttachment,
                ourRequiresReplacement,
                ourReplacementAid,
                ourRequiresAdjustment,
                ourAdjustmentDescription,
                ourWorksheet,
                ourReturnOriginalAid,
                ourCode);
    }

    /**
     * Walks the same thirteen fields as isEmpty and collects the populated elements of the
     * requested type, so HAPI sees the extension children declared here; Basic's own children are
     * not part of this list.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourStatus,
                ourComment,
                ourOrderedItem,
                ourReason,
                ourBasedOn,
                ourAttachment,
                ourRequiresReplacement,
                ourReplacementAid,
                ourRequiresAdjustment,
                ourAdjustmentDescription,
                ourWorksheet,
                ourReturnOriginalAid,
                ourCode);
    }

    /**
     * Creates the status on first read, bound to the status value set binder, so a caller can set
     * a code on the returned object directly; after this call the field is not null until a setter
     * or setValuesFromMap replaces it.
     */
    public BoundCodeDt<AidRequisitionTaskStatus> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<>(AidRequisitionTaskStatus.VALUESET_BINDER);
        }

        return ourStatus;
    }

    /**
     * Stores the value as given; passing null clears the status, and the next _getStatus builds a
     * fresh bound code.
     */
    public DepotAidRepairTaskFHIR _setStatus(BoundCodeDt<AidRequisitionTaskStatus> theValue) {
        ourStatus = theValue;
        return this;
    }

    /**
     * Every _get method below follows one pattern: create an empty element on first read and keep
     * it. Reading therefore never makes isEmpty false on its own. Setters store the value as
     * given, null included, and return this for chaining.
     */
    public StringDt _getComment() {
        if (ourComment == null) {
            ourComment = new StringDt();
        }

        return ourComment;
    }

    public DepotAidRepairTaskFHIR _setComment(StringDt theValue) {
        ourComment = theValue;
        return this;
    }

    /**
     * An empty reference created here has no reference value, so a search on orderedItem then adds
     * null, which the final removeAll drops.
     */
    public ResourceReferenceDt _getOrderedItem() {
        if (ourOrderedItem == null) {
            ourOrderedItem = new ResourceReferenceDt();
        }

        return ourOrderedItem;
    }

    public DepotAidRepairTaskFHIR _setOrderedItem(ResourceReferenceDt theValue) {
        ourOrderedItem = theValue;
        return this;
    }

    public StringDt _getReason() {
        if (ourReason == null) {
            ourReason = new StringDt();
        }

        return ourReason;
    }

    public DepotAidRepairTaskFHIR _setReason(StringDt theValue) {
        ourReason = theValue;
        return this;
    }

    public IdentifierDt _getBasedOn() {
        if (ourBasedOn == null) {
            ourBasedOn = new IdentifierDt();
        }

        return ourBasedOn;
    }

    public DepotAidRepairTaskFHIR _setBasedOn(IdentifierDt theValue) {
        ourBasedOn = theValue;
        return this;
    }

    /**
     * Returns the live list, so callers add attachments by mutating it; _setAttachment stores the
     * caller's list object itself.
     */
    public List<CuraAttachmentDt> _getAttachment() {
        if (ourAttachment == null) {
            ourAttachment = new ArrayList<>();
        }

        return ourAttachment;
    }

    public DepotAidRepairTaskFHIR _setAttachment(List<CuraAttachmentDt> theValue) {
        ourAttachment = theValue;
        return this;
    }

    public BooleanDt _getRequiresReplacement() {
        if (ourRequiresReplacement == null) {
            ourRequiresReplacement = new BooleanDt();
        }

        return ourRequiresReplacement;
    }

    public DepotAidRepairTaskFHIR _setRequiresReplacement(BooleanDt theValue) {
        ourRequiresReplacement = theValue;
        return this;
    }

    public ResourceReferenceDt _getReplacementAid() {
        if (ourReplacementAid == null) {
            ourReplacementAid = new ResourceReferenceDt();
        }

        return ourReplacementAid;
    }

    public DepotAidRepairTaskFHIR _setReplacementAid(ResourceReferenceDt theValue) {
        ourReplacementAid = theValue;
        return this;
    }

    public BooleanDt _getRequiresAdjustment() {
        if (ourRequiresAdjustment == null) {
            ourRequiresAdjustment = new BooleanDt();
        }

        return ourRequiresAdjustment;
    }

    public DepotAidRepairTaskFHIR _setRequiresAdjustment(BooleanDt theValue) {
        ourRequiresAdjustment = theValue;
        return this;
    }

    public StringDt _getAdjustmentDescription() {
        if (ourAdjustmentDescription == null) {
            ourAdjustmentDescription = new StringDt();
        }

        return ourAdjustmentDescription;
    }

    public DepotAidRepairTaskFHIR _setAdjustmentDescription(StringDt theValue) {
        ourAdjustmentDescription = theValue;
        return this;
    }

    public ResourceReferenceDt _getWorksheet() {
        if (ourWorksheet == null) {
            ourWorksheet = new ResourceReferenceDt();
        }

        return ourWorksheet;
    }

    public DepotAidRepairTaskFHIR _setWorksheet(ResourceReferenceDt theValue) {
        ourWorksheet = theValue;
        return this;
    }

    public BooleanDt _getReturnOriginalAid() {
        if (ourReturnOriginalAid == null) {
            ourReturnOriginalAid = new BooleanDt();
        }

        return ourReturnOriginalAid;
    }

    public DepotAidRepairTaskFHIR _setReturnOriginalAid(BooleanDt theValue) {
        ourReturnOriginalAid = theValue;
        return this;
    }

    /**
     * The only reader of the code, since getCode throws. The field starts populated, but
     * setValuesFromMap can set it to null; in that case this creates an empty CodeableConceptDt
     * without the fixed coding. No setter exists, so the code changes only through
     * setValuesFromMap or by mutating the returned object.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }

        return ourCode;
    }

    /**
     * Basic's getCode is blocked because ourCode replaces that child; callers must use _getCode.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Each Basic accessor from here down for identifier, author, subject, code and created throws
     * UnsupportedOperationException, matching the max = 0 children above. Code written against
     * plain Basic therefore fails at the call instead of storing data in a child this model does
     * not have.
     */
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
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setIdentifier(List theValue) {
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

    @Deprecated
    @Override
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Fills every field from a generic map and assigns each field on every call, so a second call
     * replaces the state instead of merging into it. Id and contained resources are set first,
     * then the extensions, then the code, then unknown extensions.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // The "extension" entry must be a MultiValuedMap of URL to values, or this cast fails with
        // a ClassCastException. When the entry is missing, hasExtensions is false and null is
        // passed for each field below.
        MultiValuedMap<String, Object> extensions = (MultiValuedMap<String, Object>) valueMap.get("extension");
        boolean hasExtensions = extensions != null;

        // For each single-valued extension, the value collection is first checked against a limit
        // of 1, then only the first value is read. The containsKey guard matters because
        // iterator().next() on a URL with no values would throw NoSuchElementException. Status
        // alone goes to the bound-code reader with the status binder and without valueMap or this.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_STATUS) : null, EXTURL_STATUS, 1);
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(
                hasExtensions && extensions.containsKey(EXTURL_STATUS) ? extensions.get(EXTURL_STATUS).iterator().next() : null,
                AidRequisitionTaskStatus.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_COMMENT) : null, EXTURL_COMMENT, 1);
        ourComment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && extensions.containsKey(EXTURL_COMMENT) ? extensions.get(EXTURL_COMMENT).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_ORDEREDITEM) : null, EXTURL_ORDEREDITEM, 1);
        ourOrderedItem = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && extensions.containsKey(EXTURL_ORDEREDITEM) ? extensions.get(EXTURL_ORDEREDITEM).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_REASON) : null, EXTURL_REASON, 1);
        ourReason = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && extensions.containsKey(EXTURL_REASON) ? extensions.get(EXTURL_REASON).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_BASEDON) : null, EXTURL_BASEDON, 1);
        ourBasedOn = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && extensions.containsKey(EXTURL_BASEDON) ? extensions.get(EXTURL_BASEDON).iterator().next() : null, IdentifierDt.class, this);
        // Attachments are multi-valued, so there is no size check; the whole collection for the
        // URL goes to the list reader, or null when the URL is absent.
        ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && extensions.containsKey(EXTURL_ATTACHMENT) ? extensions.get(EXTURL_ATTACHMENT) : null, CuraAttachmentDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_REQUIRESREPLACEMENT) : null, EXTURL_REQUIRESREPLACEMENT, 1);
        ourRequiresReplacement = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && extensions.containsKey(EXTURL_REQUIRESREPLACEMENT) ? extensions.get(EXTURL_REQUIRESREPLACEMENT).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_REPLACEMENTAID) : null, EXTURL_REPLACEMENTAID, 1);
        ourReplacementAid = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && extensions.containsKey(EXTURL_REPLACEMENTAID) ? extensions.get(EXTURL_REPLACEMENTAID).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_REQUIRESADJUSTMENT) : null, EXTURL_REQUIRESADJUSTMENT, 1);
        ourRequiresAdjustment = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && extensions.containsKey(EXTURL_REQUIRESADJUSTMENT) ? extensions.get(EXTURL_REQUIRESADJUSTMENT).iterator().next() : null, BooleanDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_ADJUSTMENTDESCRIPTION) : null, EXTURL_ADJUSTMENTDESCRIPTION, 1);
        ourAdjustmentDescription = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && extensions.containsKey(EXTURL_ADJUSTMENTDESCRIPTION) ? extensions.get(EXTURL_ADJUSTMENTDESCRIPTION).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_WORKSHEET) : null, EXTURL_WORKSHEET, 1);
        ourWorksheet = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && extensions.containsKey(EXTURL_WORKSHEET) ? extensions.get(EXTURL_WORKSHEET).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? extensions.get(EXTURL_RETURNORIGINALAID) : null, EXTURL_RETURNORIGINALAID, 1);
        ourReturnOriginalAid = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && extensions.containsKey(EXTURL_RETURNORIGINALAID) ? extensions.get(EXTURL_RETURNORIGINALAID).iterator().next() : null, BooleanDt.class, this);
        // code is a core child, not an extension, so it is read from the top-level "code" key
        // after the limit-1 check on that raw entry. The entry may be a single object or a List,
        // and for a List only element 0 is used. For example, {"code": [c]} and {"code": c} both
        // read c.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE)), CodeableConceptDt.class, this);
        // The twelve URLs consumed above are passed as known; code is left out because it is not
        // an extension. A URL added to the fields must be added here too.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_STATUS,
                EXTURL_COMMENT,
                EXTURL_ORDEREDITEM,
                EXTURL_REASON,
                EXTURL_BASEDON,
                EXTURL_ATTACHMENT,
                EXTURL_REQUIRESREPLACEMENT,
                EXTURL_REPLACEMENTAID,
                EXTURL_REQUIRESADJUSTMENT,
                EXTURL_ADJUSTMENTDESCRIPTION,
                EXTURL_WORKSHEET,
                EXTURL_RETURNORIGINALAID), valueMap);
    }

    /**
     * Returns the string forms of one field for search matching, or an empty list for a parameter
     * name not handled here. A null field adds nothing, and an empty reference created by a lazy
     * getter adds only null, which the final removeAll strips.
     */
    public List<String> getFieldValuesForSearchParam(final String searchParam) {
        List<String> searchParamValues = new ArrayList<>();
        switch (searchParam) {
            case FIELD_STATUS: {
                if (ourStatus != null) {
                    searchParamValues.add(ourStatus.getValue());
                }
                break;
            }
            case FIELD_COMMENT: {
                if (ourComment != null) {
                    searchParamValues.add(ourComment.toString());
                }
                break;
            }
            case FIELD_ORDEREDITEM: {
                if (ourOrderedItem != null) {
                    searchParamValues.add(ourOrderedItem.getReference().getValue());
                }
                break;
            }
            case FIELD_REASON: {
                if (ourReason != null) {
                    searchParamValues.add(ourReason.toString());
                }
                break;
            }
            case FIELD_BASEDON: {
                if (ourBasedOn != null) {
                    // Joins system and value into "system|value"; for example, system "s" and
                    // value "7" give "s|7".
                    searchParamValues.add(ourBasedOn.getSystem() + "|" + ourBasedOn.getValue());
                }
                break;
            }
            // Dotted sub-parameters are passed to each attachment with the prefix cut off. For
            // "attachment.url", cutting 11 characters (the 10 of "attachment" plus the dot) leaves
            // "url". Values from all attachments are merged into one list. These cases fall
            // through without braces to the break below.
            case FIELD_ATTACHMENT + ".title":
            case FIELD_ATTACHMENT + ".contentType":
            case FIELD_ATTACHMENT + ".url":
            case FIELD_ATTACHMENT + ".creation":
            case FIELD_ATTACHMENT + ".size":
                if (ourAttachment != null) {
                    for (CuraAttachmentDt attachment : ourAttachment) {
                        searchParamValues.addAll(attachment.getFieldValuesForSearchParam(searchParam.substring(FIELD_ATTACHMENT.length() + 1)));
                    }
                }

                break;
            case FIELD_REQUIRESREPLACEMENT: {
                if (ourRequiresReplacement != null) {
                    searchParamValues.add(ourRequiresReplacement.getValueAsString());
                }
                break;
            }
            case FIELD_REPLACEMENTAID: {
                if (ourReplacementAid != null) {
                    searchParamValues.add(ourReplacementAid.getReference().getValue());
                }
                break;
            }
            case FIELD_REQUIRESADJUSTMENT: {
                if (ourRequiresAdjustment != null) {
                    searchParamValues.add(ourRequiresAdjustment.getValueAsString());
                }
                break;
            }
            case FIELD_ADJUSTMENTDESCRIPTION: {
                if (ourAdjustmentDescription != null) {
                    searchParamValues.add(ourAdjustmentDescription.toString());
                }
                break;
            }
            case FIELD_WORKSHEET: {
                if (ourWorksheet != null) {
                    searchParamValues.add(ourWorksheet.getReference().getValue());
                }
                break;
            }
            case FIELD_RETURNORIGINALAID: {
                if (ourReturnOriginalAid != null) {
                    searchParamValues.add(ourReturnOriginalAid.getValueAsString());
                }
                break;
            }
            // Adds "system|code" for each coding. When the system is null, the concatenation
            // yields "null|code", so an extra "|code" entry is added to match a search with an
            // empty system. For example, a coding with no system and code "X" yields "null|X" and
            // "|X".
            case FIELD_CODE: {
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        searchParamValues.add(system + "|" + coding.getCode());
                        if (system == null) {
                            searchParamValues.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            }
            // "_id" yields the resource id value when one is set, so id searches go through this
            // same method.
            case "_id": {
                if (!getId().isEmpty()) {
                    searchParamValues.add(getId().getValue());
                }
                break;
            }
        }
        // Arrays.asList(null, "null", "") removes every occurrence of each of those three values.
        // For example, ["a", null, "", "a"] becomes ["a", "a"]; duplicates are kept.
        searchParamValues.removeAll(Arrays.asList(null, "null", ""));
        return searchParamValues;
    }

    /**
     * Each call wraps this same instance in a new wrapper object; nothing is cached here.
     */
    @Override
    public DepotAidRepairTask wrap() {
        return new DepotAidRepairTask(this);
    }

    /**
     * Identity rests on the resource id alone: two instances of exactly this class with equal ids
     * are equal whatever their fields hold. Subclasses never match because of the getClass check,
     * and an instance without an id equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass() || getId().isEmpty())
            return false;
        DepotAidRepairTaskFHIR that = (DepotAidRepairTaskFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the id object, consistent with equals for instances that have ids. Instances with
     * empty ids may share a hash without being equal, which hash-based collections allow.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

}
