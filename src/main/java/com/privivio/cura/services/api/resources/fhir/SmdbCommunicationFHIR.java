/*
 * Defines a HAPI FHIR DSTU2 Communication resource limited to a profile that keeps four elements:
 * status, sent, requestDetail and a statusReason extension. Every other inherited element is
 * declared with max = 0, and the inherited accessors for those elements, and for status, sent and
 * requestDetail, throw, so the kept elements are read and written only through the
 * underscore-prefixed methods. Data enters through setValuesFromMap, which fills the four fields
 * from a parsed map. getFieldValuesForSearchParam turns the same fields back into search strings,
 * and isEmpty and getAllPopulatedChildElementsOfType inspect the same four fields.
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
import com.privivio.cura.services.api.resources.wrapper.SmdbCommunication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource is registered under the FHIR type name "Communication", with its own profile URL
 * and id, so HAPI treats it as a Communication that conforms to this profile.
 */
@ResourceDef(name = SmdbCommunicationFHIR.FHIR_NAME, profile = SmdbCommunicationFHIR.FHIR_PROFILE, id = SmdbCommunicationFHIR.FHIR_ID)
@Description(value = "An object used for recieving SMDB communication response")
public class SmdbCommunicationFHIR extends Communication implements CuraFhirResource {
    /**
     * The same URL serves three purposes: it names the extension on ourStatusReason, it is the key
     * looked up in the "extension" map in setValuesFromMap, and it is the only entry in the
     * known-extension list passed to handleUnknownExtensions.
     */
    public static final String EXTURL_STATUSREASON = "http://curafhir.dk/x/SmdbCommunication/statusReason";
    public static final String FHIR_ID = "SmdbCommunication";
    public static final String FHIR_NAME = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/SmdbCommunication";
    /**
     * These strings equal the map keys read in setValuesFromMap and the parameter names matched in
     * getFieldValuesForSearchParam.
     */
    public static final String FIELD_REQUESTDETAIL = "requestDetail";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STATUSREASON = "statusReason";
    // Inherited elements that this profile does not allow (max = 0).
    @Child(name = "category", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourCategory;
    @Child(name = "encounter", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourEncounter;
    @Child(name = "identifier", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourIdentifier;
    @Child(name = "medium", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourMedium;
    @Child(name = "payload", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourPayload;
    @Child(name = "reason", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourReason;
    @Child(name = "received", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourReceived;
    @Child(name = "recipient", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourRecipient;
    /**
     * The reference is typed to GenericCommunicationRequestFHIR; for searches, only its reference
     * string is exposed.
     */
    @Child(name = "requestDetail", order = -2, min = 0, max = 1, type = GenericCommunicationRequestFHIR.class)
    @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication.")
    protected ResourceReferenceDt ourRequestDetail;
    @Child(name = "sender", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourSender;
    /**
     * The min = 1 here marks sent as required in the profile definition; nothing in this class
     * checks that it has been set.
     */
    @Child(name = "sent", order = -2, min = 1, max = 1, type = {DateTimeDt.class})
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    protected DateTimeDt ourSent;
    /**
     * Status is flagged as a modifier element, and its codes are bound to CommunicationStatusEnum
     * through the value-set binder used in _getStatus and setValuesFromMap.
     */
    @Child(modifier = true, name = "status", order = -2, min = 0, max = 1, type = {CodeDt.class})
    @Description(shortDefinition = "", value = "Status for communication to SMDB")
    protected BoundCodeDt<CommunicationStatusEnum> ourStatus;
    /**
     * Unlike the other kept elements, statusReason is serialized as an extension under
     * EXTURL_STATUSREASON rather than as a core Communication element.
     */
    @Child(name = "statusReason", min = 0, max = 1, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "Reason for current status")
    @Extension(definedLocally = false, isModifier = false, url = SmdbCommunicationFHIR.EXTURL_STATUSREASON)
    protected CodeableConceptDt ourStatusReason;
    @Child(name = "subject", max = 0, min = 0, order = -2)
    @Deprecated
    protected IElement ourSubject;

    public SmdbCommunicationFHIR() {
    }

    /**
     * The resource counts as empty only when the superclass reports empty and all four profile
     * fields are null or empty by ElementUtil's test.
     */
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(new IElement[]{this.ourStatusReason, this.ourStatus, this.ourSent, this.ourRequestDetail});
    }

    /**
     * Only the four profile fields are scanned; nothing from the superclass is consulted, and the
     * raw List cast bridges ElementUtil's return type to the generic signature.
     */
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List) ElementUtil.allPopulatedChildElements(theType, new IElement[]{this.ourStatusReason, this.ourStatus, this.ourSent, this.ourRequestDetail});
    }

    /**
     * This getter creates an empty CodeableConceptDt on first call, so merely reading through it
     * makes the field non-null, and the null check in getFieldValuesForSearchParam then passes.
     */
    public CodeableConceptDt _getStatusReason() {
        if (this.ourStatusReason == null) {
            this.ourStatusReason = new CodeableConceptDt();
        }

        return this.ourStatusReason;
    }

    /**
     * Passing null clears the field. Returning this lets calls be chained.
     */
    public SmdbCommunicationFHIR _setStatusReason(CodeableConceptDt theValue) {
        this.ourStatusReason = theValue;
        return this;
    }

    public BoundCodeDt<CommunicationStatusEnum> _getStatus() {
        if (this.ourStatus == null) {
            // The binder ties the code to CommunicationStatusEnum, so an empty status created here
            // is already bound to the value set.
            this.ourStatus = new BoundCodeDt(CommunicationStatusEnum.VALUESET_BINDER);
        }

        return this.ourStatus;
    }

    public SmdbCommunicationFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    /**
     * Like the other underscore getters, this one lazily creates an empty element, so it has the
     * side effect of populating ourSent.
     */
    public DateTimeDt _getSent() {
        if (this.ourSent == null) {
            this.ourSent = new DateTimeDt();
        }

        return this.ourSent;
    }

    public SmdbCommunicationFHIR _setSent(DateTimeDt theValue) {
        this.ourSent = theValue;
        return this;
    }

    /**
     * The lazily created reference has no reference value, so a later "requestDetail" search
     * yields null, which the final removeAll drops.
     */
    public ResourceReferenceDt _getRequestDetail() {
        if (this.ourRequestDetail == null) {
            this.ourRequestDetail = new ResourceReferenceDt();
        }

        return this.ourRequestDetail;
    }

    public SmdbCommunicationFHIR _setRequestDetail(ResourceReferenceDt theValue) {
        this.ourRequestDetail = theValue;
        return this;
    }

    /**
     * Fills the resource from a parsed key/value map in a fixed order: id, contained resources,
     * the statusReason extension, then status, sent and requestDetail, and finally the unknown
     * extensions. Each single-valued element may arrive as a bare value or as a list. A list is
     * checked against a maximum size of 1 before get(0) takes its element; for example, {"status":
     * ["completed"]} passes the check and "completed" becomes the bound code.
     */
    public void setValuesFromMap(Map<String, Object> valueMap) {
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // The guard keeps the MultiValuedMap cast from being applied when the map has no
        // "extension" entry; in that case null is passed to the size check.
        boolean hasExtension = valueMap.get("extension") != null;
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STATUSREASON) : null, EXTURL_STATUSREASON, 1);
        // containsKey is checked first so that iterator().next() runs only when at least one value
        // exists under the URL. The collection returned by the MultiValuedMap is cast to List and
        // its first value is converted to a CodeableConceptDt.
        this.ourStatusReason = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STATUSREASON) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STATUSREASON)).iterator().next() : null, CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get("status") instanceof List ? ((List) valueMap.get("status")).get(0) : valueMap.get("status"), CommunicationStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("sent"), "sent", 1);
        this.ourSent = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("sent") instanceof List ? ((List) valueMap.get("sent")).get(0) : valueMap.get("sent"), DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("requestDetail"), "requestDetail", 1);
        this.ourRequestDetail = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("requestDetail") instanceof List ? ((List) valueMap.get("requestDetail")).get(0) : valueMap.get("requestDetail"), ResourceReferenceDt.class, this);
        // Listing EXTURL_STATUSREASON as known keeps the statusReason extension, already consumed
        // above, from being handled again as an unknown extension.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUSREASON), valueMap);
    }

    /**
     * Builds the string values a search parameter matches against in this resource. A parameter
     * name that is not listed falls through to default and yields an empty list. An element that
     * is null contributes nothing.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List resultList = new ArrayList();
        switch (searchParam) {
            case "_id":
                if (!this.getId().isEmpty()) {
                    resultList.add(this.getId().getValue());
                }
                break;
            case "requestDetail":
                if (this.ourRequestDetail != null) {
                    resultList.add(this.ourRequestDetail.getReference().getValue());
                }
                break;
            case "sent":
                if (this.ourSent != null) {
                    resultList.add(this.ourSent.getValueAsString());
                }
                break;
            case "status":
                if (this.ourStatus != null) {
                    resultList.add(this.ourStatus.getValue());
                }
                break;
            case "statusReason":
                if (this.ourStatusReason != null) {
                    // Each coding adds "system|code". When the system is null, Java string
                    // concatenation produces "null|x" for code "x", so "|x" is added as well to
                    // express the form without a system.
                    for (CodingDt coding : this.ourStatusReason.getCoding()) {
                        String system = coding.getSystem();
                        resultList.add(system + "|" + coding.getCode());
                        if (system == null) {
                            resultList.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            default:
        }

        // Entries that are null, "null" or "" are dropped, for example when a status or reference
        // element exists but holds no value and getValue returned null.
        resultList.removeAll(Arrays.asList(null, "null", ""));
        return resultList;
    }

    /**
     * From here on, the inherited Communication accessors throw UnsupportedOperationException.
     * Callers must use the underscore-prefixed methods for the kept elements, and the excluded
     * elements have no access path at all.
     */
    @Deprecated
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The inherited requestDetail accessor is blocked; _getRequestDetail and _setRequestDetail
     * reach the profile field instead.
     */
    @Deprecated
    public ResourceReferenceDt getRequestDetail() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication addPayload(Payload thePayload) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setMedium(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setPayload(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setReason(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setReceived(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setReceived(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setReceivedWithSecondsPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setRecipient(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The setter is blocked as well, so a requestDetail can be set only through _setRequestDetail
     * or setValuesFromMap.
     */
    @Deprecated
    public Communication setRequestDetail(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * All three inherited ways of setting sent throw here; _setSent is the only setter that writes
     * ourSent.
     */
    @Deprecated
    public Communication setSent(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setSent(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setSentWithSecondsPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setStatus overloads throw; _setStatus, which takes a bound code, is the replacement.
     */
    @Deprecated
    public Communication setStatus(CommunicationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Communication setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The status element is read through _getStatus, which returns the bound code stored in
     * ourStatus.
     */
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public DateTimeDt getReceivedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public DateTimeDt getSentElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The string form of status is not available here either; _getStatus().getValue() gives the
     * code, as getFieldValuesForSearchParam does.
     */
    @Deprecated
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The sent value as a Date is reached through _getSent, which returns the DateTimeDt held in
     * ourSent.
     */
    @Deprecated
    public Date getSent() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public List getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public List getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public List getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    public List getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Each call returns a new SmdbCommunication built around this same resource instance.
     */
    public SmdbCommunication wrap() {
        return new SmdbCommunication(this);
    }

    /**
     * Equality is by resource id only, and only between instances of exactly this class. An
     * instance whose id is empty is equal to itself alone, even if another instance has identical
     * content.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass() && !this.getId().isEmpty()) {
            SmdbCommunicationFHIR that = (SmdbCommunicationFHIR) o;
            return Objects.equals(this.getId(), that.getId());
        } else {
            return false;
        }
    }

    /**
     * This hash agrees with equals, because equal instances share an id. Instances with empty ids
     * may share a hash without being equal.
     */
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }
}
