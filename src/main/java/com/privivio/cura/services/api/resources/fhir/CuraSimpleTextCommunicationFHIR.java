/*
 * Models an SMS receipt as a narrowed DSTU2 Communication for the HAPI FHIR model. The inherited
 * children are redeclared with zero cardinality and their inherited accessors throw, which leaves
 * four required children (recipient, payload, sent, requestDetail) reached through
 * underscore-prefixed lazy accessors. Data comes in through setValuesFromMap, which reads each
 * child from a generic map with ValueFromObjectUtil and relies on the nested _Payload block for
 * the payload's own keys. getFieldValuesForSearchParam reads the same fields back as strings for
 * search indexing, and the recipient reference doubles as the PatientAware patient reference.
 * Equality and hashing rest only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTextCommunication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An HL7 FHIR DSTU2 Communication extension resource representing a completed simple SMS text message, and
 * intended for use in an HL7 FHIR profile/extension.
 */
@ResourceDef(name = CuraSimpleTextCommunicationFHIR.FHIR_NAME, id = CuraSimpleTextCommunicationFHIR.FHIR_ID,
             profile = CuraSimpleTextCommunicationFHIR.FHIR_PROFILE)
@Description(value = "SMS message (the receipt stating that a CuraSimpleTextCommunicationRequest has been sent/failed)")
public class CuraSimpleTextCommunicationFHIR extends Communication implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID      = "CuraSimpleTextCommunication";
    public static final String FHIR_NAME    = "Communication";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSimpleTextCommunication";

    // Field specific constants
    public static final String FIELD_PAYLOAD       = "payload";
    public static final String FIELD_RECIPIENT     = "recipient";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";
    public static final String FIELD_SENT          = "sent";

    // Hides the inherited fields
    @Deprecated
    @Child(order = -2, name = "category", min = 0, max = 0)
    protected IElement ourCategory;

    /**
     * Like the category declaration above, each of these redeclares an inherited Communication
     * child with min = 0 and max = 0, so the definition allows no occurrences of it. Order -2 is
     * HAPI's Child.REPLACE_PARENT, so each declaration takes the place of the inherited child of
     * the same name instead of adding a second one.
     */
    @Deprecated
    @Child(order = -2, name = "encounter", min = 0, max = 0)
    protected IElement ourEncounter;

    @Deprecated
    @Child(order = -2, name = "identifier", min = 0, max = 0)
    protected IElement ourIdentifier;

    @Deprecated
    @Child(order = -2, name = "medium", min = 0, max = 0)
    protected IElement ourMedium;

    @Deprecated
    @Child(order = -2, name = "reason", min = 0, max = 0)
    protected IElement ourReason;

    @Deprecated
    @Child(order = -2, name = "received", min = 0, max = 0)
    protected IElement ourReceived;

    @Deprecated
    @Child(order = -2, name = "sender", min = 0, max = 0)
    protected IElement ourSender;

    @Deprecated
    @Child(order = -2, name = "status", min = 0, max = 0)
    protected IElement ourStatus;

    @Deprecated
    @Child(order = -2, name = "subject", min = 0, max = 0)
    protected IElement ourSubject;

    /**
     * The entity (e.g. person) who is the intended target of the communication
     */
    @Child(order = -2,
           name = FIELD_RECIPIENT,
           min = 1, max = 1,
           type = {
                   CuraCitizenFHIR.class
           })
    @Description(shortDefinition = "",
                 value = "The entity (e.g. person) who is the intended target of the communication")
    protected ResourceReferenceDt ourRecipient;

    /**
     * Text that was communicated to the recipient.
     */
    @Child(order = -2,
           name = FIELD_PAYLOAD,
           min = 1, max = 1,
           type = {
                   _Payload.class
           })
    @Description(shortDefinition = "", value = "Text that was communicated to the recipient.")
    protected _Payload ourPayload;

    /**
     * The time when this communication was sent.
     */
    @Child(order = -2,
           name = FIELD_SENT,
           min = 1, max = 1,
           type = {
                   DateTimeDt.class
           })
    @Description(shortDefinition = "", value = "The time when this communication was sent.")
    protected DateTimeDt ourSent;

    /**
     * The communication request that was responsible for producing this communication.
     */
    @Child(order = -2,
           name = FIELD_REQUESTDETAIL,
           min = 1, max = 1,
           type = {
                   CuraSimpleTextCommunicationRequestFHIR.class
           })
    @Description(shortDefinition = "", value = "The communication request that was responsible for producing this communication.")
    protected ResourceReferenceDt ourRequestDetail;

    /**
     * Reports empty only when the inherited elements and all four own children are empty.
     * ElementUtil counts a present but blank element as empty, so a resource whose _get accessors
     * were only called still reports empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourRecipient, ourPayload, ourSent, ourRequestDetail);
    }

    /**
     * Populated descendants are collected only from the four own children, so nothing held by
     * inherited children is reported here.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourRecipient, ourPayload, ourSent, ourRequestDetail);
    }

    /**
     * This is a lazy accessor: the first call stores a new empty reference, so it never returns
     * null but leaves ourRecipient non-null afterwards, which changes the outcome of the null
     * checks in getFieldValuesForSearchParam. The other _get/_set pairs follow the same pattern,
     * and each setter accepts null, which clears the field until the next _get call.
     */
    public ResourceReferenceDt _getRecipient() {
        if (ourRecipient == null) {
            ourRecipient = new ResourceReferenceDt();
        }
        return ourRecipient;
    }

    /**
     * Returns this so calls can be chained, e.g.
     * r._setRecipient(ref)._setSent(dt)._setRequestDetail(req).
     */
    public CuraSimpleTextCommunicationFHIR _setRecipient(ResourceReferenceDt theValue) {
        ourRecipient = theValue;
        return this;
    }

    public _Payload _getPayload() {
        if (ourPayload == null) {
            ourPayload = new _Payload();
        }
        return ourPayload;
    }

    public CuraSimpleTextCommunicationFHIR _setPayload(_Payload theValue) {
        ourPayload = theValue;
        return this;
    }

    /**
     * A DateTimeDt created here holds no value, so a later sent search lookup yields no usable
     * string and the placeholder filter drops it.
     */
    public DateTimeDt _getSent() {
        if (ourSent == null) {
            ourSent = new DateTimeDt();
        }
        return ourSent;
    }

    public CuraSimpleTextCommunicationFHIR _setSent(DateTimeDt theValue) {
        ourSent = theValue;
        return this;
    }

    public ResourceReferenceDt _getRequestDetail() {
        if (ourRequestDetail == null) {
            ourRequestDetail = new ResourceReferenceDt();
        }
        return ourRequestDetail;
    }

    public CuraSimpleTextCommunicationFHIR _setRequestDetail(ResourceReferenceDt theValue) {
        ourRequestDetail = theValue;
        return this;
    }

    /**
     * Fills the resource from a generic map: first id and contained resources, then the four
     * children in a fixed order, then any extensions not modelled here. Each child accepts a
     * single value or a list. For a list, the size check against one runs first and then element 0
     * is taken: {"recipient": [refMap]} passes refMap on, while {"recipient": refMap} passes
     * refMap directly. Every field is assigned unconditionally, so whatever was set before this
     * call is replaced.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        valueMap.get("extension");

        // The size check runs before the unwrapping, so a list longer than one is handed to
        // validateMaxSizeOfList before get(0) could keep just its first entry.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_RECIPIENT), FIELD_RECIPIENT, 1);

        // recipient
        ourRecipient = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                                    valueMap.get(FIELD_RECIPIENT)instanceof List ? ((List)valueMap.get(
                                                                                            FIELD_RECIPIENT)).get(
                                                                                            0) : valueMap.get(
                                                                                            FIELD_RECIPIENT),
                                                                                    ResourceReferenceDt.class,
                                                                                    this);

        // Payload follows the same single-or-first-element rule, with _Payload as the target type.
        // The block defines its own setValuesFromMap(Map, BaseResource) for its content keys.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PAYLOAD), FIELD_PAYLOAD, 1);

        // payload
        ourPayload = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                       valueMap.get(FIELD_PAYLOAD)instanceof List ? ((List)valueMap.get(
                                                                               FIELD_PAYLOAD)).get(
                                                                               0) : valueMap.get(FIELD_PAYLOAD),
                                                                       _Payload.class,
                                                                       this);

        // Same single-or-first-element rule as recipient, converted to a DateTimeDt.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SENT), FIELD_SENT, 1);

        // sent
        ourSent = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                      valueMap.get(FIELD_SENT)instanceof List ? ((List)valueMap.get(
                                                                              FIELD_SENT)).get(
                                                                              0) : valueMap.get(FIELD_SENT),
                                                                      DateTimeDt.class,
                                                                      this);

        // Read last among the children, again as a ResourceReferenceDt, like recipient.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_REQUESTDETAIL), FIELD_REQUESTDETAIL, 1);

        // requestDetail
        ourRequestDetail = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                                        valueMap.get(
                                                                                                FIELD_REQUESTDETAIL)instanceof List ? ((List)valueMap
                                                                                                .get(
                                                                                                FIELD_REQUESTDETAIL)).get(
                                                                                                0) : valueMap.get(
                                                                                                FIELD_REQUESTDETAIL),
                                                                                        ResourceReferenceDt.class,
                                                                                        this);

        // Passes the resource both as the element and as the owning resource, while the _Payload
        // counterpart passes itself and its enclosing parent separately.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Collections.emptyList(), valueMap);
    }

    /**
     * The recipient reference serves as the patient reference. Reading it goes through
     * _getRecipient, so an absent recipient is created as an empty one.
     */
    @Override
    public IdDt getPatientReference() {
        return _getRecipient().getReference();
    }

    /**
     * Writing the patient reference writes the recipient's reference, creating the recipient first
     * if needed, so the two never diverge.
     */
    @Override
    public void setPatientReference(IdDt theReference) { _getRecipient().setReference(theReference); }

    /**
     * Returns the string values indexed under a search parameter name, and an empty list for any
     * name not handled. Each branch checks its field for null instead of calling the lazy
     * accessors, so reading search values never creates elements.
     */
    public List<String> getFieldValuesForSearchParam(String theSearchParam) {
        List<String> res = new ArrayList<>();

        switch (theSearchParam) {
            // The id is added only when it is non-empty.
            case "_id":
                if (!getId().isEmpty()) {
                    res.add(getId().getValue());
                }

                break;

            // payload.content is passed to the _Payload block, which answers from its own content
            // field.
            case "payload.content":
                if (ourPayload != null) {
                    res.addAll(ourPayload.getFieldValuesForSearchParam(theSearchParam));
                }

                break;

            // sent is indexed in its text form through getValueAsString, not as a Date.
            case FIELD_SENT:
                if (ourSent != null) {
                    res.add(ourSent.getValueAsString());
                }

                break;

            // Both reference branches index only the reference value, not display text or other
            // parts of the reference.
            case FIELD_RECIPIENT:
                if (ourRecipient != null) {
                    res.add(ourRecipient.getReference().getValue());
                }

                break;

            case FIELD_REQUESTDETAIL:
                if (ourRequestDetail != null) {
                    res.add(ourRequestDetail.getReference().getValue());
                }

                break;

            default:
                break;
        }

        // Drops placeholders so callers see only real values. A recipient whose reference was
        // never set gives res = [null], and removeAll turns that into []. The literal string
        // "null" and the empty string are removed the same way, and removeAll removes every
        // occurrence, not only the first.
        res.removeAll(Arrays.asList(null, "null", ""));

        return res;
    }

    /**
     * Narrows Communication.Payload to one required string content. The inherited IDatatype
     * accessors throw, the content lives in ourContent behind _getContent/_setContent, and parsing
     * and search indexing for it are done here on behalf of the enclosing resource.
     */
    @Block
    public static class _Payload extends Communication.Payload implements CuraFhirDataType {
        public static final String FIELD_CONTENT = "content";

        // Disables the inherited accessors
        @Override
        @Deprecated
        public Communication.Payload setContent(IDatatype theValue) {
            // Use _setContent instead; this inherited setter accepts any IDatatype, while this
            // block allows only a StringDt.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public IDatatype getContent() {
            // Use _getContent, which returns the typed StringDt.
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The communicated content (or for multi-part communications, one portion of the communication)
         */
        @Child(order = -2,
               name = FIELD_CONTENT,
               min = 1, max = 1,
               type = {
                       StringDt.class
               })
        @Description(shortDefinition = "",
                     value = "The communicated content (or for multi-part communications, one portion of the communication)")
        protected StringDt ourContent;

        /**
         * Empty only if the inherited block parts and the content are all empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourContent);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Only ourContent is searched for populated descendants.
            return ElementUtil.allPopulatedChildElements(theType, ourContent);
        }

        /**
         * Creates and stores an empty StringDt on the first call, so ourContent is non-null
         * afterwards and the search branch will read it.
         */
        public StringDt _getContent() {
            if (ourContent == null) {
                ourContent = new StringDt();
            }
            return ourContent;
        }

        public _Payload _setContent(StringDt theValue) {
            ourContent = theValue;
            return this;
        }

        /**
         * Fills the block from a map, using parent as the owning resource for value conversion and
         * extension handling. The element id is the id part read from the map. Content is tried
         * under "contentString", the FHIR choice-type spelling of content[x] for a string, and
         * only when that leaves ourContent null is the plain "content" key tried. For example, a
         * map holding both keys takes the contentString value and never reads content.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parent) {
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            valueMap.get("extension");

            // Because of this guard, content already set on the block before the call is kept and
            // neither key is read.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("contentString"), "contentString", 1);

                // content
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                               valueMap.get("contentString")instanceof List ? ((List)valueMap.get(
                                                                                       "contentString")).get(
                                                                                       0) : valueMap.get(
                                                                                       "contentString"),
                                                                               StringDt.class,
                                                                               parent);
            }
            // Fallback key, reached only when contentString produced no value.
            if (ourContent == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CONTENT), FIELD_CONTENT, 1);

                // content
                ourContent = ValueFromObjectUtil.getValueFromObject(valueMap,
                                                                               valueMap.get(FIELD_CONTENT)instanceof List ? ((List)valueMap.get(
                                                                                       FIELD_CONTENT)).get(
                                                                                       0) : valueMap.get(
                                                                                       FIELD_CONTENT),
                                                                               StringDt.class,
                                                                               parent);
            }

            // The block is passed as the element and parent as the resource. The resource-level
            // call instead passes itself for both.
            ValueFromObjectUtil.handleUnknownExtensions(this, parent, Collections.emptyList(), valueMap);
        }

        /**
         * Answers only payload.content, the same name the enclosing resource matches before
         * delegating here. Any other name yields an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String theSearchParam) {
            List<String> res = new ArrayList<>();

            switch (theSearchParam) {
                case "payload.content":
                    if (ourContent != null) {
                        // Reads the content through toString. A null, "null" or empty result is
                        // removed by the filter below.
                        res.add(ourContent.toString());
                    }

                    break;

                default:
                    break;
            }

            // Same placeholder filter as in the enclosing resource.
            res.removeAll(Arrays.asList(null, "null", ""));

            return res;
        }
    }

    //@formatter:off
    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() {
        // Every inherited Communication accessor in this group throws
        // UnsupportedOperationException, so code written against the base Communication API fails
        // at runtime on this type. Use the underscore accessors instead, e.g. _getRecipient rather
        // than getRecipient or addRecipient.
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public ResourceReferenceDt getRequestDetail() {
        // The request detail is read through _getRequestDetail.
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication addMedium(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication addPayload(Communication.Payload theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication addReason(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setCategory(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setMedium(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setPayload(List<Communication.Payload> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setReason(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public List<CodeableConceptDt> getMedium() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication.Payload addPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication.Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public List<CodeableConceptDt> getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    /**
     * The base type exposes recipients as a list, but this resource holds a single reference,
     * available from _getRecipient.
     */
    @Deprecated
    @Override
    public List<ResourceReferenceDt> getRecipient() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    /**
     * The base payload list is unavailable; the single typed block comes from _getPayload.
     */
    @Deprecated
    @Override
    public List<Communication.Payload> getPayload() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    /**
     * For the Date form of sent, read _getSent().getValue().
     */
    @Deprecated
    @Override
    public Date getSent() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public DateTimeDt getSentElement() {
                throw new UnsupportedOperationException("Deprecated method");
    };
    /**
     * Status is declared with max = 0 above, so neither of its accessors is available.
     */
    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public BoundCodeDt<CommunicationStatusEnum> getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    /**
     * Received is likewise declared with max = 0, so its getters and setters all throw.
     */
    @Deprecated
    @Override
    public Date getReceived() {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public DateTimeDt getReceivedElement() {
                throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setReceived(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setReceived(Date theDate,TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setReceivedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setRecipient(List<ResourceReferenceDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setRequestDetail(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setSender(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    /**
     * Set sent through _setSent with a DateTimeDt.
     */
    @Deprecated
    @Override
    public Communication setSent(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setSent(Date theDate,TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setSentWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setStatus(CommunicationStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    @Deprecated
    @Override
    public Communication setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    };
    //@formatter:on
    
    @Override
    public CuraSimpleTextCommunication wrap() {
        // Each call builds a new CuraSimpleTextCommunication around this instance.
        return new CuraSimpleTextCommunication(this);
    }

    /**
     * The identity check comes first, so an instance equals itself even without an id. Otherwise
     * an empty id makes it unequal to every other object, and two instances of exactly this class
     * are equal when their ids are equal. The getClass comparison means subclass instances never
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // A resource with no id never matches any other instance.
        if (this.getId().isEmpty()) {
            return false;
        }

        CuraSimpleTextCommunicationFHIR that = (CuraSimpleTextCommunicationFHIR)o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because equal instances have equal ids and so equal hashes.
        return Objects.hashCode(getId());
    }
}
