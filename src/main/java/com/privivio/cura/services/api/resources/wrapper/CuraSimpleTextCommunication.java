/*
 * Wraps a FHIR Communication resource that carries a plain-text message, giving typed access to
 * its recipient citizen, sent time, text payload and a reference to a
 * CuraSimpleTextCommunicationRequest. Both constructors end up with a non-null FHIR object, and
 * registerProfile then stamps this profile into meta or throws when only other profiles are
 * present. The text lives in the nested Payload wrapper. A lazily built static map ties each
 * supported search name to its typed client parameter.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraSimpleTextCommunicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraSimpleTextCommunicationFHIR._Payload;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CuraSimpleTextCommunication extends FhirWrapper<CuraSimpleTextCommunicationFHIR> {

    public static final String FHIR_ID = "CuraSimpleTextCommunication";
    public static final String FHIR_NAME = "Communication";
    /**
     * FHIR_PROFILE is returned by getFhirProfile, and registerProfile writes or checks it in meta.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSimpleTextCommunication";

    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_REQUESTDETAIL = "requestDetail";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_PAYLOAD = "payload";

    // collection of all VALUESETs used by this resource
    // none
    // FHIR SearchParams supported by this CuraWrapper
    @SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
    public static final String SP_RECIPIENT = "recipient";
    @SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
    public static final String SP_SENT = "sent";
    @SearchParamDefinition(name = "Communication-requestDetail", path = "Communication.requestDetail")
    public static final String SP_REQUESTDETAIL = "requestDetail";
    
    /**
     * The client parameter names match the SP_ constants and are the keys used in clientParamMap.
     */
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam("recipient");
    public static final DateClientParam SENT = new DateClientParam("sent");
    public static final FhirReferenceClientParam REQUESTDETAIL = new FhirReferenceClientParam("requestDetail");

    public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");
    public static final Include INCLUDE_REQUESTDETAIL = new Include("Communication:requestDetail");

    /**
     * Wraps the _Payload element, and its only exposed field is the string content.
     */
    public static class Payload extends DtWrapper<_Payload> {

        // FHIR SearchParams supported by this CuraWrapper
        public static final String FIELD_CONTENT = "content";
        @SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
        public static final String SP_CONTENT = "payload.content";

        public static final StringClientParam CONTENT = new StringClientParam("payload.content");

        public Payload() {
            this(null);
        }

        public Payload(_Payload fhir) {
            // A null argument is replaced by a new _Payload, so the accessors can always
            // dereference fhir.
            super(fhir == null ? new _Payload() : fhir);
        }

        public String getContent() {
            // Returns the raw string held by the content StringDt.
            return fhir._getContent().getValue();
        }

        public Payload setContent(String theValue) {
            // Passing null clears the content. Any other string is wrapped in a new StringDt.
            fhir._setContent(theValue == null ? null : new StringDt(theValue));
            return this;
        }

    }

    public CuraSimpleTextCommunication() {
        this(null);
    }

    public CuraSimpleTextCommunication(CuraSimpleTextCommunicationFHIR fhir) {
        super(fhir == null ? new CuraSimpleTextCommunicationFHIR() : fhir);
        // This must follow super(...), since registerProfile reads the meta of the fhir object set
        // there.
        registerProfile();
    }

    /**
     * Empty meta profiles get FHIR_PROFILE added. When profiles are present but none equals
     * FHIR_PROFILE, for example [X], the constructor fails with IllegalStateException "Main
     * profile not among profiles [X]".
     */
    private void registerProfile() {
        List<String> profiles = fhir.getMeta().getProfile().stream()
                .map(p -> p.getValue())
                .collect(Collectors.toList());
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            if (!profiles.contains(getFhirProfile())) {
                throw new IllegalStateException(
                        "Main profile not among profiles " + profiles);
            }
        }
    }

    @Override
    public Reference<CuraSimpleTextCommunication> getReference() {
        return new Reference<CuraSimpleTextCommunication>(this);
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

    public Reference<CuraCitizen> getCitizen() {
        // The citizen is stored in the Communication's recipient field.
        return new Reference<>(fhir._getRecipient());
    }

    public CuraSimpleTextCommunication setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Payload getPayload() {
        // Each call builds a new Payload wrapper around the element returned by _getPayload().
        return new Payload(fhir._getPayload());
    }

    public CuraSimpleTextCommunication setPayload(Payload theValue) {
        fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Date getSent() {
        // Returns the java.util.Date held by the sent DateTimeDt.
        return fhir._getSent().getValue();
    }

    public CuraSimpleTextCommunication setSent(Date theValue) {
        // Passing null clears sent. Any other Date is wrapped in a new DateTimeDt.
        fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public Reference<CuraSimpleTextCommunicationRequest> getRequestDetail() {
        // Links this communication to the CuraSimpleTextCommunicationRequest it answers, stored in
        // requestDetail.
        return new Reference<>(fhir._getRequestDetail());
    }

    public CuraSimpleTextCommunication setRequestDetail(Reference<CuraSimpleTextCommunicationRequest> theValue) {
        fhir._setRequestDetail(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    // Search Support
    @Override
    public List<String> getFieldValuesForSearchParam(String name) {
        return fhir.getFieldValuesForSearchParam(name);
    }

    /**
     * Stays null until the first call to getClientParamMap, and is only touched inside that
     * synchronized method.
     */
    private static Map<String, IParam> clientParamMap;

    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // RES_ID is not declared in this class. It is registered under the standard "_id" search
        // name.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put("recipient", RECIPIENT);
        clientParamMap.put("sent", SENT);
        clientParamMap.put("requestDetail", REQUESTDETAIL);
        // The nested search name "payload.content" maps to the Payload class's CONTENT string
        // parameter.
        clientParamMap.put("payload.content", Payload.CONTENT);
    }

    /**
     * Built lazily on first call under the class lock, so it is seen only when filled. Callers
     * receive a read-only view.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }

        return Collections.unmodifiableMap(clientParamMap);
    }
    
    @Override
    public IParam getClientParam(String name) {
        // Returns null for any name that is not in the map.
        return getClientParamMap().get(name);
    }

    
}
