package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraChatFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IAnyResource;

/**
 * Wraps a CuraChatFHIR, exposed as a FHIR "CommunicationRequest" under FHIR_PROFILE. It links a
 * chat to its citizen, its recipients and its last message.
 */
public class CuraChat extends FhirWrapper<CuraChatFHIR> {

    /**
     * Resource type name; it must match the "CommunicationRequest" prefix of the search parameters
     * and Include modifiers.
     */
    public static final String FHIR_NAME    = "CommunicationRequest";
    public static final String FHIR_ID      = "CuraChat";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraChat";

    /**
     * Search parameters<br/>
     */
    // @formatter:off
    // ======================================================= CODE ROOT ==========================================================
    /** 
     * The last message of the chat<br/>
     * Expecting a referenced chat message<br/>
     * Include this message by using INCLUDE_LASTMESSAGE
     */
    @SearchParamDefinition(name="CommunicationRequest-lastMessage", path="CommunicationRequest.lastMessage")
    public static final String SP_LASTMESSAGE = "lastMessage";
    /** 
     * Recipients of the chat<br/>
     * Expecting a referenced organization or practitioner<br/>
     * Include the recipients by using INCLUDE_RECIPIENT
     */
    @SearchParamDefinition(name="CommunicationRequest-recipient", path="CommunicationRequest.recipient")
    public static final String SP_RECIPIENT = "recipient";
    /** 
     * The citizen the chat is about<br/>
     * Expecting a referenced citizen<br/>
     * Include this citizen by using INCLUDE_SUBJECT
     */
    @SearchParamDefinition(name="CommunicationRequest-subject", path="CommunicationRequest.subject")
    public static final String SP_SUBJECT = "subject";
    // ======================================================== CODE ROOT =========================================================
    // @formatter:on

    /**
     * Field names<br/>
     */
    // @formatter: off

    // ======================================================= CODE ROOT ==========================================================
    /** 
     * The last message of the chat<br/>
     * Expecting a referenced chat message<br/>
     * Include this message by using INCLUDE_LASTMESSAGE
     */
    public static final String FIELD_LASTMESSAGE = "lastMessage";
    /** 
     * Recipients of the chat<br/>
     * Expecting a referenced organization or practitioner<br/>
     * Include the recipients by using INCLUDE_RECIPIENT
     */
    public static final String FIELD_RECIPIENT = "recipient";
    /** 
     * The citizen the chat is about<br/>
     * Expecting a referenced citizen<br/>
     * Include this citizen by using INCLUDE_SUBJECT
     */
    public static final String FIELD_SUBJECT = "subject";
    // ======================================================== CODE ROOT =========================================================
    // @formatter: on

    /**
     * Client search parameters<br/>
     */
    // @formatter:off
    // ======================================================= CODE ROOT ==========================================================
    /** 
     * The last message of the chat<br/>
     * Expecting a ReferenceClientParam<br/>
     * Include this message by using INCLUDE_LASTMESSAGE
     */
    public static final FhirReferenceClientParam LASTMESSAGE = new FhirReferenceClientParam(SP_LASTMESSAGE);
    /** 
     * Recipients of the chat<br/>
     * Expecting a ReferenceClientParam<br/>
     * Include the recipients by using INCLUDE_RECIPIENT
     */
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
    /** 
     * The citizen the chat is about<br/>
     * Expecting a ReferenceClientParam<br/>
     * Include this citizen by using INCLUDE_SUBJECT
     */
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
    // ======================================================== CODE ROOT =========================================================
    // @formatter:on

    /**
     * Include modifiers<br/>
     */
    // @formatter:off
    /** 
     * The last message of the chat<br/>
     */
    public static final Include INCLUDE_LASTMESSAGE = new Include("CommunicationRequest:lastMessage");
    /** 
     * Recipients of the chat<br/>
     */
    public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
    /** 
     * The citizen the chat is about<br/>
     */
    public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");
    // @formatter:on

    /**
     * Construct an empty <code>CuraChat</code>
     */
    public CuraChat() {
        // Delegating with null makes the other constructor create a fresh FHIR object, which then
        // receives the profile.
        this(null);
    }

    /**
     * Construct <code>CuraChat</code> wrapping the given FHIR object, or a new one if null
     * 
     * @param theFhirObj
     */
    public CuraChat(CuraChatFHIR theFhirObj) {
        // A null argument is replaced by a new object; a non-null one is wrapped as given.
        super((theFhirObj == null ? new CuraChatFHIR() : theFhirObj));
        // Throws IllegalStateException if the object already lists profiles but not this one.
        registerProfile();
    }

    /**
     * This method is called from constructor<br>
     * Adds the main profile if no profile is set<br/>
     * Otherwise the main profile must be among the profiles<br/>
     */
    private void registerProfile() {
        // Profile URLs are compared as strings.
        List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue())
                .collect(Collectors.toList());
        // No profile yet means a new resource, so this class's profile is added.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // Extra profiles are tolerated only if the chat profile is among them.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Returns the reference
     */
    @Override
    public Reference<CuraChat> getReference() {
        // Creates a new Reference to this wrapper on each call.
        return new Reference<>(this);
    }

    /*
     * Methods to get data related identifiers
     */
    // @formatter:off
    @Override public String getFhirName() { return FHIR_NAME; }
    /**
     * The logical profile id, distinct from the resource type in getFhirName.
     */
    @Override public String getFhirId() { return FHIR_ID; }
    /**
     * The URL enforced by registerProfile.
     */
    @Override public String getFhirProfile() { return FHIR_PROFILE; }
    // @formatter:on

    // @formatter:off

    // =========================================================== CODE ROOT ===========================================================
    /* LASTMESSAGE */
    public Reference<CuraChatMessage> getLastMessage() { return new Reference<CuraChatMessage>(fhir._getLastMessage()); }
    /**
     * Null clears the last message; otherwise only the underlying reference datatype is stored.
     */
    public CuraChat setLastMessage(Reference<CuraChatMessage> theValue) { fhir._setLastMessage((theValue == null ? null : theValue.getBaseDt())); return this; }

    /* RECIPIENT */
    public List<Reference> getRecipients() { List<ResourceReferenceDt> all = fhir._getRecipient(); List<Reference> result = new ArrayList<>(); for (ResourceReferenceDt ref : all) { result.add(ref == null ? null : new Reference(ref)); } return Collections.unmodifiableList(result); }
    /**
     * Null clears the recipient list. Otherwise a new list is built, so later changes to the
     * caller's list do not reach the resource. Null elements are kept as null.
     */
    public CuraChat setRecipients(List<Reference> curaList) { if (curaList == null) {fhir._setRecipient(null);return this;} List<ResourceReferenceDt> result = new ArrayList<>(); for (Reference ref : curaList) { result.add(ref == null ? null : ref.getBaseDt()); } fhir._setRecipient(result); return this; }
    /**
     * Appends to the list returned by the FHIR object, so it relies on that list being present and
     * modifiable. A null argument adds a null entry.
     */
    public CuraChat addRecipientAsOrganization(Reference<CuraOrganization> curaObj) { fhir._getRecipient().add(curaObj == null ? null : curaObj.getBaseDt()); return this; }
    /**
     * Same list as the organization variant; only the parameter type differs, and both kinds of
     * recipient end up mixed in one list.
     */
    public CuraChat addRecipientAsPractitioner(Reference<CuraPractitioner> curaObj) { fhir._getRecipient().add(curaObj == null ? null : curaObj.getBaseDt()); return this; }

    /* SUBJECT */
    public Reference<CuraCitizen> getCitizen() { return new Reference<CuraCitizen>(fhir._getSubject()); }
    /**
     * Stored under the FHIR subject field; the citizen names are accessor names only. Null clears
     * it.
     */
    public CuraChat setCitizen(Reference<CuraCitizen> theValue) { fhir._setSubject((theValue == null ? null : theValue.getBaseDt())); return this; }

    // =========================================================== CODE ROOT ===========================================================
    // @formatter:on

    /*
     * Method to return the supplied field values if this entity matches the supplied field
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Field value matching is left to the FHIR object.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Lazy instantiation<br>
     * Delegate {@link #getClientParamMap()} will return an immutable map, too
     */
    private static Map<String, IParam> clientParamMap = null;

    /**
     * Builds the shared name-to-parameter map. Each searchable SP_ constant needs an entry here,
     * or getClientParam returns null for it.
     */
    private static void initClientParamMap() {
        // A fresh map replaces any earlier one.
        clientParamMap = new HashMap<String, IParam>();

        // @formatter:off
        // ======================================================= CODE ROOT ==========================================================
        clientParamMap.put(IAnyResource.SP_RES_ID                                          , RES_ID                 );
        // Keys match the names the client parameters were built with.
        clientParamMap.put(SP_LASTMESSAGE                                                  , LASTMESSAGE            );
        clientParamMap.put(SP_RECIPIENT                                                    , RECIPIENT              );
        clientParamMap.put(SP_SUBJECT                                                      , SUBJECT                );
        // ======================================================== CODE ROOT =========================================================
        // @formatter:on

    }

    /**
     * Built on first use and reused afterwards.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Callers get a read-only view, never the shared map itself.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Find the proper {@link IParam}
     */
    @Override
    public IParam getClientParam(String searchParam) {
        // Null for names with no entry.
        return getClientParamMap().get(searchParam);
    }

}
