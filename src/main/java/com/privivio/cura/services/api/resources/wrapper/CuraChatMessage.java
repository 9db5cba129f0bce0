/*
 * Wraps a chat message stored as a FHIR Communication resource, giving typed getters and chainable
 * setters that convert between plain Java values and the FHIR datatypes in the wrapped object.
 * Both constructors end with a non-null wrapped object whose meta profiles include FHIR_PROFILE,
 * or they throw. A null passed to any setter stores null in that field. Each SP_ string is paired
 * with a client param object, and a lazily built map keyed by those strings lets getClientParam
 * turn a search parameter name into its client param, with the nested Payload adding its content
 * parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraChatMessageFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraChatMessage extends FhirWrapper<CuraChatMessageFHIR> {

    /**
     * Passes null on so that a fresh, empty CuraChatMessageFHIR is created and then stamped with
     * the profile.
     */
    public CuraChatMessage() {
        this(null);
    }

    /**
     * Wraps an existing resource, or a new one when given null; registerProfile must run after
     * super, because it reads the inherited fhir field that super sets.
     */
    public CuraChatMessage(CuraChatMessageFHIR fhir) {
        super(fhir == null ? new CuraChatMessageFHIR() : fhir);
        registerProfile();
    }

    /**
     * Ensures FHIR_PROFILE is among the meta profiles. An empty list gets it added, and a list
     * that already holds it is left as is. A non-empty list without it, for example one holding
     * only some other profile URI, throws IllegalStateException, so a resource claiming a
     * different profile can't be wrapped.
     */
    private void registerProfile() {
        // Profiles are compared by their string values, so a match needs the exact URI text.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(dt -> dt.getValue()).collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraChatMessage> getReference() {
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    public String getInstantiatesUri() {
        return fhir._getInstantiatesUri().getValue();
    }

    public CuraChatMessage setInstantiatesUri(String theValue) {
        // Null clears the field; any other string is stored as a FHIR uri.
        fhir._setInstantiatesUri(theValue == null ? null : new UriDt(theValue));
        return this;
    }

    public String getLinkTitle() {
        return fhir._getLinkTitle().getValue();
    }

    public CuraChatMessage setLinkTitle(String theValue) {
        fhir._setLinkTitle(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Untyped, because the stored sender may be a citizen, practitioner or related person,
     * depending on which setter wrote it.
     */
    public Reference getSender() {
        return new Reference<>(fhir._getSender());
    }

    /**
     * The three typed setters and setSender all write the same sender field. The type argument
     * only limits what callers can pass at compile time, and the last call wins.
     */
    public CuraChatMessage setSenderAsCitizen(Reference<CuraCitizen> theValue) {
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CuraChatMessage setSenderAsPractitioner(Reference<CuraPractitioner> theValue) {
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CuraChatMessage setSenderAsRelatedPerson(Reference<CuraRelatedPerson> theValue) {
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CuraChatMessage setSender(Reference theValue) {
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Untyped, because the recipient may be a citizen, practitioner or organization.
     */
    public Reference getRecipient() {
        return new Reference<>(fhir._getRecipient());
    }

    public CuraChatMessage setRecipientAsCitizen(Reference<CuraCitizen> theValue) {
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CuraChatMessage setRecipientAsPractitioner(Reference<CuraPractitioner> theValue) {
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CuraChatMessage setRecipientAsOrganization(Reference<CuraOrganization> theValue) {
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CuraChatMessage setRecipient(Reference theValue) {
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * If the stored payload is null, the Payload constructor substitutes a new empty element, so
     * the returned Payload is never empty-handed but is then not attached to this message until
     * setPayload is called.
     */
    public Payload getPayload() {
        return new Payload(fhir._getPayload());
    }

    public CuraChatMessage setPayload(Payload theValue) {
        // Stores the element taken from the Payload's getBaseDt; null removes the payload.
        fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Date getSent() {
        return fhir._getSent().getValue();
    }

    public CuraChatMessage setSent(Date theValue) {
        fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public Date getReceived() {
        return fhir._getReceived().getValue();
    }

    public CuraChatMessage setReceived(Date theValue) {
        fhir._setReceived(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * The citizen lives in the FHIR subject field, which is why the FIELD_ and SP_ constants use
     * the name subject.
     */
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<>(fhir._getSubject());
    }

    public CuraChatMessage setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Reference<CuraChat> getRequestDetail() {
        return new Reference<>(fhir._getRequestDetail());
    }

    public CuraChatMessage setRequestDetail(Reference<CuraChat> theValue) {
        fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Delegates to the wrapped FHIR object, which does the lookup from search parameter to field
     * values.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return ((CuraChatMessageFHIR)fhir).getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Its search key is the dotted path payload.content, so it can sit beside the parent's keys in
     * the parent's client param map.
     */
    public static class Payload extends DtWrapper<CuraChatMessageFHIR._Payload> {
        
        public static final String FIELD_CONTENT = "content";

        @SearchParamDefinition(
                name = "Communication-payload-content",
                path = "Communication.payload.content"
        )
        public static final String SP_CONTENT = "payload.content";

        public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

        public Payload() {
            this(null);
        }

        public Payload(CuraChatMessageFHIR._Payload fhir) {
            super(fhir == null ? new CuraChatMessageFHIR._Payload() : fhir);
        }
        
        public String getContent() {
            return fhir._getContent().getValue();
        }

        public Payload setContent(String theValue) {
            fhir._setContent(theValue == null ? null : new StringDt(theValue));
            return this;
        }

    }

    /**
     * FHIR_NAME is the base resource type that prefixes every search parameter name and include
     * string below, while FHIR_ID is this profile's own type name.
     */
    public static final String FHIR_ID = "CuraChatMessage";

    public static final String FHIR_NAME = "Communication";

    /**
     * The URI that registerProfile requires in, or adds to, the meta profiles.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraChatMessage";

    public static final String FIELD_INSTANTIATESURI = "instantiatesUri";

    public static final String FIELD_LINKTITLE = "linkTitle";

    public static final String FIELD_PAYLOAD = "payload";

    public static final String FIELD_RECEIVED = "received";

    public static final String FIELD_RECIPIENT = "recipient";

    public static final String FIELD_REQUESTDETAIL = "requestDetail";

    public static final String FIELD_SENDER = "sender";

    public static final String FIELD_SENT = "sent";

    public static final String FIELD_SUBJECT = "subject";

    /**
     * Each SP_ value is the key its client param is stored under in the map, and the annotation
     * ties it to a path on Communication.
     */
    @SearchParamDefinition(
            name = "Communication-instantiatesUri",
            path = "Communication.instantiatesUri"
    )
    public static final String SP_INSTANTIATESURI = "instantiatesUri";

    @SearchParamDefinition(
            name = "Communication-linkTitle",
            path = "Communication.linkTitle"
    )
    public static final String SP_LINKTITLE = "linkTitle";

    @SearchParamDefinition(
            name = "Communication-received",
            path = "Communication.received"
    )
    public static final String SP_RECEIVED = "received";

    @SearchParamDefinition(
            name = "Communication-recipient",
            path = "Communication.recipient"
    )
    public static final String SP_RECIPIENT = "recipient";

    @SearchParamDefinition(
            name = "Communication-requestDetail",
            path = "Communication.requestDetail"
    )
    public static final String SP_REQUESTDETAIL = "requestDetail";

    @SearchParamDefinition(
            name = "Communication-sender",
            path = "Communication.sender"
    )
    public static final String SP_SENDER = "sender";

    @SearchParamDefinition(
            name = "Communication-sent",
            path = "Communication.sent"
    )
    public static final String SP_SENT = "sent";

    @SearchParamDefinition(
            name = "Communication-subject",
            path = "Communication.subject"
    )
    public static final String SP_SUBJECT = "subject";

    /**
     * The client param type follows the field's datatype: uri, string, reference or date.
     */
    public static final UriClientParam INSTANTIATESURI = new UriClientParam(SP_INSTANTIATESURI);

    public static final StringClientParam LINKTITLE = new StringClientParam(SP_LINKTITLE);

    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);

    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);

    public static final DateClientParam SENT = new DateClientParam(SP_SENT);

    public static final DateClientParam RECEIVED = new DateClientParam(SP_RECEIVED);

    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

    public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam(SP_REQUESTDETAIL);

    /**
     * Includes for the four reference fields, used to pull in the referenced resources; they are
     * not entries of the client param map.
     */
    public static final Include INCLUDE_SENDER = new Include("Communication:sender");

    public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");

    public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");

    public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:requestDetail");

    /**
     * Built lazily on first access. getClientParamMap is synchronized, so the map is built once
     * and seen only when filled.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Fills in 10 entries: "_id" mapped to the inherited RES_ID, the eight SP_ keys of this class
     * and the Payload content key. All the keys differ, so no put overwrites another.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_INSTANTIATESURI, INSTANTIATESURI);
        clientParamMap.put(SP_LINKTITLE, LINKTITLE);
        clientParamMap.put(SP_SENDER, SENDER);
        clientParamMap.put(SP_RECIPIENT, RECIPIENT);
        clientParamMap.put(SP_SENT, SENT);
        clientParamMap.put(SP_RECEIVED, RECEIVED);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        clientParamMap.put(SP_REQUESTDETAIL, REQUESTDETAIL);
        clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
    }

    /**
     * Every caller gets a read-only view over the one shared map, so nobody can add or remove
     * entries.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String sp) {
        // Returns null for a name that isn't a key; for example "payload" on its own finds
        // nothing, only "payload.content" does.
        return getClientParamMap().get(sp);
    }

}
