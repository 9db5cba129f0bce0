/*
 * Defines a Communication resource restricted to four children: a statusReason extension, status,
 * sent and requestDetail. Every other child of the parent is declared with max 0, and each
 * overridden parent accessor throws UnsupportedOperationException, so all reads and writes go
 * through the underscore-prefixed accessors. Data enters through setValuesFromMap, which takes
 * each field from a map keyed by the FIELD_ names and takes the extension from a MultiValuedMap
 * keyed by URL. getFieldValuesForSearchParam turns those same fields into strings for matching a
 * search parameter. Equality and hashing rest only on the resource id.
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
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.NabCommunication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The ResourceDef ties this class to the resource type name, profile URL and id constants below,
 * so changing any of those constants changes how the resource is identified.
 */
@Description(value = "An object used for holding the communication for nab")
@ResourceDef(name = NabCommunicationFHIR.FHIR_NAME, profile = NabCommunicationFHIR.FHIR_PROFILE, id = NabCommunicationFHIR.FHIR_ID)
public class NabCommunicationFHIR extends Communication implements CuraFhirResource {

    /**
     * The FIELD_ constants are used both as child names in the annotations and as keys read from
     * the map in setValuesFromMap, so the two must stay in step.
     */
    public static final String FHIR_ID = "NabCommunication";
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/NabCommunication";

    /**
     * Extension URL under which statusReason is both declared and looked up in the extension map
     * during setValuesFromMap.
     */
    public static final String EXTURL_STATUSREASON = "http://curafhir.dk/x/NabCommunication/statusReason";

    public static final String FIELD_STATUSREASON = "statusReason";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";

    // *****************************
    // Extensions
    // *****************************

    @Child(name = FIELD_STATUSREASON, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value="Reason for current status")
    @Extension(isModifier=false,definedLocally=false,url=EXTURL_STATUSREASON)
    protected CodeableConceptDt ourStatusReason;
    /**
     * Lazily creates an empty concept, so callers can fill in codings in place. After this call
     * the field is never null, which means the null check in getFieldValuesForSearchParam no
     * longer skips it.
     */
    public CodeableConceptDt _getStatusReason() {
        if (this.ourStatusReason == null) {
            this.ourStatusReason = new CodeableConceptDt();
        }
        return this.ourStatusReason;
    }
    /**
     * Accepts null and returns this for chaining. A null value clears the extension, so isEmpty
     * and the search values ignore it.
     */
    public NabCommunicationFHIR _setStatusReason(CodeableConceptDt theValue) {
        this.ourStatusReason = theValue;
        return this;
    }

    /**
     * The resource counts as empty only when the parent reports empty and all four fields declared
     * here are null or empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourStatusReason, ourStatus, ourSent, ourRequestDetail);
    }

    /**
     * Collects only from the four fields declared here and does not call the parent, so parent
     * children do not appear in the result.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourStatusReason, ourStatus, ourSent, ourRequestDetail);
    }

    /**
     * REPLACE_PARENT puts this field in place of the parent's status child. The declared type is
     * CodeDt, while the value is held as a BoundCodeDt so its code is tied to the status value
     * set.
     */
    @Child(name = FIELD_STATUS, order = Child.REPLACE_PARENT, min = 0, max = 1, modifier = true, type = CodeDt.class)
    @Description(shortDefinition = "", value = "The status of the transmission.")
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;

    /**
     * The binder given to the new code links its string value to CommunicationStatusEnum, so it
     * matches what setValuesFromMap builds with the same binder.
     */
    public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
        if (this.ourStatus == null) {
            this.ourStatus = new BoundCodeDt(CommunicationStatusEnum.VALUESET_BINDER);
        }
        return this.ourStatus;
    }

    /**
     * The parent's setStatus overloads throw, so this is the only way to set the status directly.
     */
    public NabCommunicationFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    /**
     * min = 1 marks sent as required in this profile. The lazy getter below hides a missing value
     * from callers, though, because it hands back an empty DateTimeDt.
     */
    @Child(name = FIELD_SENT, order = Child.REPLACE_PARENT, min = 1, max = 1, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    protected DateTimeDt ourSent;

    /**
     * Returns a new empty DateTimeDt when unset. Its string value then stays null, and
     * getFieldValuesForSearchParam drops that value.
     */
    public DateTimeDt _getSent() {
        if (this.ourSent == null) {
            this.ourSent = new DateTimeDt();
        }
        return this.ourSent;
    }

    /**
     * Replaces the parent's setSent overloads, which all throw.
     */
    public NabCommunicationFHIR _setSent(DateTimeDt theValue) {
        this.ourSent = theValue;
        return this;
    }

    /**
     * The reference is declared with GenericCommunicationRequestFHIR as its only allowed target
     * type.
     */
    @Child(name = FIELD_REQUESTDETAIL, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {GenericCommunicationRequestFHIR.class})
    @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication.")
    protected ResourceReferenceDt ourRequestDetail;

    /**
     * Use this in place of getRequestDetail, which throws. It creates an empty reference when none
     * is set.
     */
    public ResourceReferenceDt _getRequestDetail() {
        if (this.ourRequestDetail == null) {
            this.ourRequestDetail = new ResourceReferenceDt();
        }
        return this.ourRequestDetail;
    }

    public NabCommunicationFHIR _setRequestDetail(ResourceReferenceDt theValue) {
        this.ourRequestDetail = theValue;
        return this;
    }

    // *****************************
    // Methods from resource
    // *****************************

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Every field is reassigned on each call, so this replaces the whole state and does not
        // merge with earlier values. The id and contained resources are read first, from their own
        // keys.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // The extension entry is read as a MultiValuedMap keyed by URL, and the casts below depend
        // on that. When the key is missing, null is passed on as the list to check.
        boolean hasExtensions = valueMap.get("extension") != null;
        // The statusReason extension may appear at most once. The size check runs before the first
        // entry is taken, so extra entries are never silently dropped.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(NabCommunicationFHIR.EXTURL_STATUSREASON) : null, NabCommunicationFHIR.EXTURL_STATUSREASON, 1);
        // When the URL key is present, the first value of its collection is converted to a
        // CodeableConceptDt. Otherwise null is passed to the conversion.
        this.ourStatusReason = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(NabCommunicationFHIR.EXTURL_STATUSREASON) ? ((List)((MultiValuedMap) valueMap.get("extension")).get(NabCommunicationFHIR.EXTURL_STATUSREASON)).iterator().next() : null, CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_STATUS), FIELD_STATUS, 1);
        // Each field may arrive as a single object or as a list. For a list, the first element is
        // used after the size check with limit 1 on the line above. Status is built with the same
        // value-set binder as _getStatus.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(FIELD_STATUS) instanceof List ? ((List)valueMap.get(FIELD_STATUS)).get(0) : valueMap.get(FIELD_STATUS), CommunicationStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENT), FIELD_SENT, 1);
        // Same single-or-list handling as status, converted to a DateTimeDt.
        this.ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SENT) instanceof List ? ((List)valueMap.get(FIELD_SENT)).get(0) : valueMap.get(FIELD_SENT), DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);
        // Same single-or-list handling, converted to a ResourceReferenceDt.
        this.ourRequestDetail = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_REQUESTDETAIL) instanceof List ? ((List)valueMap.get(FIELD_REQUESTDETAIL)).get(0) : valueMap.get(FIELD_REQUESTDETAIL), ResourceReferenceDt.class, this);
        // The statusReason URL is passed as the known list, so it is separated from the remaining
        // extensions in the map. Those remaining extensions are left to handleUnknownExtensions.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(NabCommunicationFHIR.EXTURL_STATUSREASON), valueMap);
    }

    /**
     * Returns the string forms a search parameter is matched against. An unrecognised parameter
     * name falls through the switch and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> fieldValues = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                // Skips a resource whose id is empty, so it never matches an _id search.
                if (!getId().isEmpty()) {
                    fieldValues.add(getId().getValue());
                }
                break;
            case "statusReason":
                if (ourStatusReason != null) {
                    for (CodingDt coding : this.ourStatusReason.getCoding()) {
                        String system = coding.getSystem();
                        fieldValues.add(system + "|" + coding.getCode());
                        if (system == null) {
                            fieldValues.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case "status":
                if (ourStatus != null) {
                    // This is the raw code string of the bound status, not the enum constant.
                    fieldValues.add(this.ourStatus.getValue());
                }
                break;
            case "sent":
                if (ourSent != null) {
                    // Gives the date-time in its string form. An unset value gives null, which the
                    // cleanup below removes.
                    fieldValues.add(this.ourSent.getValueAsString());
                }
                break;
            case "requestDetail":
                if (ourRequestDetail != null) {
                    // Only the reference string is used. An empty reference gives a null or empty
                    // value, which is removed below.
                    fieldValues.add(this.ourRequestDetail.getReference().getValue());
                }
                break;
        }
        // Removes every occurrence of null, the literal "null" and the empty string. This is why
        // unset values never show up in the result. Composite strings such as "null|A" stay,
        // because they are not equal to any of the three.
        fieldValues.removeAll(Arrays.asList(null, "null", ""));

        return fieldValues;
    }

    // *****************************
    // Ignored or deprecated fields
    // *****************************

    @Child(name="identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name="category", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCategory;

    @Child(name="subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubject;

    @Child(name="encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    @Child(name="sender", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSender;

    @Child(name="recipient", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourRecipient;

    @Child(name="payload", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourPayload;

    @Child(name="medium", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourMedium;

    @Child(name="reason", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReason;

    @Child(name="received", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReceived;

    /**
     * Every accessor from here on throws, including those for the kept children: getStatus,
     * setStatus, getSent, setSent and getRequestDetail. Code that still calls the parent API fails
     * at runtime rather than writing to the parent's fields, which this class does not read.
     */
    @Override
    @Deprecated
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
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
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * requestDetail is kept but held in ourRequestDetail. Use _getRequestDetail and
     * _setRequestDetail.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getRequestDetail() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addPayload(Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setIdentifier( List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setMedium( List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setPayload( List<Payload> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReason( List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setReceivedWithSecondsPrecision( Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRecipient( List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setRequestDetail( ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSender( ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * sent is kept but held in ourSent. Use _getSent and _setSent.
     */
    @Override
    @Deprecated
    public Communication setSent( DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSent( Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSentWithSecondsPrecision( Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * status is kept but held in ourStatus. Use _getStatus and _setStatus.
     */
    @Override
    @Deprecated
    public Communication setStatus( CommunicationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setStatus( BoundCodeDt<CommunicationStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Communication setSubject( ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Like getStatus below, this would read the parent's status rather than ourStatus, so it
     * throws as well.
     */
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getReceivedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getSentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getSent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    // *****************************
    // Wrapping and equality
    // *****************************

    @Override
    public NabCommunication wrap() {
        // Creates a new wrapper around this same instance on every call.
        return new NabCommunication(this);
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself, even without an id.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Without an id, two distinct instances are never equal, even when every field matches.
        // hashCode still hashes the id, so equal objects keep equal hash codes.
        if (getId().isEmpty()) return false;
        NabCommunicationFHIR fhir = (NabCommunicationFHIR) o;
        // Compares only the ids. Two resources with the same id but different status or sent are
        // equal, so a hash set keeps just one of them.
        return Objects.equals(getId(), fhir.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
