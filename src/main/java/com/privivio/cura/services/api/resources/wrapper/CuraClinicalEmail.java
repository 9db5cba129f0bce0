/*
 * Wraps a CuraClinicalEmailFHIR Communication resource as a CURA clinical e-mail. Typed getters
 * and chainable setters read and write the resource through its underscore accessors. Construction
 * checks the CURA e-mail profile in the resource metadata: it adds the profile when none is
 * present and throws when other profiles are present without it. Each field has a FIELD_ name, a
 * search parameter name annotated with SearchParamDefinition, and a typed client parameter. A
 * lazily built static map links those search names to the parameters, and getClientParam looks
 * them up there. Include constants at the end name the reference paths that searches can pull in.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraClinicalEmailFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.ClinicalEmailStatusValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * <p><b>FHIR Name:</b> Communication <br/>
 *
 * <p><b>CURA Profile description:</b> CURA E-mail <br/>
 */
public class CuraClinicalEmail extends FhirWrapper<CuraClinicalEmailFHIR> implements IncomingCommunication,
        AdmissionCommunication {

    /**
     * Resource id name returned by getFhirId; FHIR_NAME and FHIR_PROFILE below are returned the
     * same way by getFhirName and getFhirProfile.
     */
    public static final String FHIR_ID = "CuraClinicalEmail";
    public static final String FHIR_NAME = "Communication";
    /**
     * Profile URI that registerProfile adds to, or requires in, the resource metadata of every
     * wrapper built by the constructors.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraClinicalEmail";

    /**
     * Passes null to the other constructor, so the wrapper starts with a new, empty resource that
     * then gets the profile tag.
     */
    public CuraClinicalEmail() {
        this(null);
    }

    /**
     * Accepts an existing resource, for example one parsed from a server response, or null for a
     * new empty one; the wrapper keeps working on whatever resource it was given.
     */
    public CuraClinicalEmail(CuraClinicalEmailFHIR fhir) {
        super(fhir == null ? new CuraClinicalEmailFHIR() : fhir);
        // Runs after super so that the inherited fhir field is set before the metadata is read. A
        // resource whose profiles lack FHIR_PROFILE makes this constructor throw, so no wrapper is
        // returned for it.
        registerProfile();
    }

    /**
     * Enforces that the wrapped resource is tagged with this class's profile. With no profiles it
     * tags the resource. With one or more profiles it demands that FHIR_PROFILE is among them and
     * otherwise throws.
     */
    private void registerProfile() {
        // Converts the profile elements to plain strings so that contains below compares URI text
        // rather than element objects.
        final List<String> profiles = fhir.getMeta().getProfile()
                .stream()
                .map(type -> type.getValue())
                .collect(Collectors.toList());
        // this will add profile tag if missing
        if (profiles.isEmpty()) {
            // Empty case: a fresh resource from the no-argument constructor always lands here and
            // gets the single profile FHIR_PROFILE.
            fhir.getMeta().addProfile(getFhirProfile());
        } else {
            // or assert if the main profile is implemented
            if (!profiles.contains(getFhirProfile())) {
                throw new IllegalStateException ("Main profile not among profiles " + profiles);
            }
        }
    }

    @Override
    public Reference<CuraClinicalEmail> getReference() {
        // Builds a new Reference from this wrapper on each call; callers pass it to setters of
        // other resources to point at this e-mail.
        return new Reference<>(this);
    }

    @Override
    public String getFhirName() {return FHIR_NAME;}

    @Override
    public String getFhirId() {return FHIR_ID;}

    @Override
    public String getFhirProfile() {return FHIR_PROFILE;}

    
    /* 
     *  Desc: Internal business topic ID
     */

    public static final String FIELD_TOPICID             = "topicID";
    /**
     * Declares the search parameter name and path for the topic ID. SP_TOPICID is also the key
     * under which TOPICID is stored in the client parameter map.
     */
    @SearchParamDefinition(name = "Communication-topicID", path = "Communication.topicID")
    public static final String SP_TOPICID                       = "topicID";
    /**
     * String-typed client parameter, used when building searches on topicID.
     */
    public static final StringClientParam TOPICID                 = new StringClientParam(SP_TOPICID);

    @Override
    public String getTopicID() {
        // Returns the string held by the topic ID element, unwrapped from its StringDt.
        return fhir._getTopicID().getValue();
    }

    @Override
    public CuraClinicalEmail setTopicID(String theValue) {
        // A null argument clears the element by passing null on; any other value is wrapped in a
        // new StringDt. Returning this lets setter calls be chained.
        fhir._setTopicID(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    /* 
     *  Desc: Email status
     */

    public static final String FIELD_EMAILSTATUS         = "emailStatus";
    /**
     * Email status is searched as a string parameter, although the field itself is a bound code.
     */
    @SearchParamDefinition(name = "Communication-emailStatus", path = "Communication.emailStatus")
    public static final String SP_EMAILSTATUS                   = "emailStatus";
    public static final StringClientParam EMAILSTATUS             = new StringClientParam(SP_EMAILSTATUS);
    /**
     * Value set URI for the email status codes; the status enum's VALUESET_BINDER is what converts
     * between codes and enum constants in the accessors.
     */
    public static final String VS_EMAILSTATUS                   = "http://curafhir.dk/vs/clinicalEmail-status-valueSet";

    /**
     * Returns null when no status code is set, otherwise the code converted to the enum.
     */
    public ClinicalEmailStatusValueSet getEmailStatus() {
        // The emptiness check comes first, so an unset status yields null without calling
        // getValueAsEnum.
        if (fhir._getEmailStatus().isEmpty()) {
            return null;
        } else {
            // The cast assumes the element was bound with ClinicalEmailStatusValueSet, which
            // setEmailStatus guarantees for values written through this wrapper.
            return (ClinicalEmailStatusValueSet) fhir._getEmailStatus().getValueAsEnum();
        }
    }

    public CuraClinicalEmail setEmailStatus(ClinicalEmailStatusValueSet theValue) {
        // Binding the enum with VALUESET_BINDER stores it as a code that getEmailStatus can turn
        // back into the same constant. Null clears the status, after which getEmailStatus returns
        // null.
        fhir._setEmailStatus(theValue == null ? null : new BoundCodeDt<ClinicalEmailStatusValueSet>(
                ClinicalEmailStatusValueSet.VALUESET_BINDER, theValue));
        return this;
    }


    /*
     * Desc: Custom sub-structure: Aktør
     * Definition: Lokal afsenders detaljer
     */

    public static final String FIELD_SENDERDETAILS       = "senderDetails";

    /**
     * Sender details parameters each pair an annotated name with a dotted key into the nested
     * structure. For example, "senderDetails.identifier.value" reaches the value of an identifier
     * inside the sender details.
     */
    @SearchParamDefinition(name = "Communication-senderDetails-name", path = "Communication.senderDetails.name")
    public static final String SP_SENDERDETAILS_NAME                                  = "senderDetails.name";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier", path = "Communication.senderDetails.identifier")
    public static final String SP_SENDERDETAILS_IDENTIFIER                            = "senderDetails.identifier";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-use", path = "Communication.senderDetails.identifier.use")
    public static final String SP_SENDERDETAILS_IDENTIFIER_USE                        = "senderDetails.identifier.use";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type", path = "Communication.senderDetails.identifier.type")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE                       = "senderDetails.identifier.type";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding", path = "Communication.senderDetails.identifier.type.coding")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING                = "senderDetails.identifier.type.coding";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-system", path = "Communication.senderDetails.identifier.type.coding.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM         = "senderDetails.identifier.type.coding.system";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-version", path = "Communication.senderDetails.identifier.type.coding.version")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION        = "senderDetails.identifier.type.coding.version";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-code", path = "Communication.senderDetails.identifier.type.coding.code")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE           = "senderDetails.identifier.type.coding.code";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-display", path = "Communication.senderDetails.identifier.type.coding.display")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY        = "senderDetails.identifier.type.coding.display";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-userSelected", path = "Communication.senderDetails.identifier.type.coding.userSelected")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED   = "senderDetails.identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-text", path = "Communication.senderDetails.identifier.type.text")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT                  = "senderDetails.identifier.type.text";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-system", path = "Communication.senderDetails.identifier.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM                     = "senderDetails.identifier.system";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-value", path = "Communication.senderDetails.identifier.value")
    public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE                      = "senderDetails.identifier.value";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-period", path = "Communication.senderDetails.identifier.period")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD                     = "senderDetails.identifier.period";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-period-start", path = "Communication.senderDetails.identifier.period.start")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START               = "senderDetails-identifier-period-start";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-period-end", path = "Communication.senderDetails.identifier.period.end")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END                 = "senderDetails-identifier-period-end";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-assigner", path = "Communication.senderDetails.identifier.assigner")
    public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER                   = "senderDetails.identifier.assigner";

    /**
     * The client parameter type follows the kind of element at each path: string, token for codes
     * and identifiers, URI for systems, date for periods, and reference for the assigner.
     */
    public static final StringClientParam SENDERDETAILS_NAME                              = new StringClientParam(SP_SENDERDETAILS_NAME);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER                         = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE                    = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_USE);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE                    = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING             = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM        = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION    = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE       = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY    = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT              = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM                    = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_SYSTEM);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE                  = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_VALUE);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD                   = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START             = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END               = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER        = new FhirReferenceClientParam(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);

    /**
     * Wraps the sender details element in a new CuraSenderDetails on every call, so two calls
     * return different wrapper objects.
     */
    @Override
    public CuraSenderDetails getSenderDetails() {
        return new CuraSenderDetails(fhir._getSenderDetails());
    }

    @Override
    public CuraClinicalEmail setSenderDetails(CuraSenderDetails theValue) {
        // Stores the base element of the given details, or null to clear them.
        fhir._setSenderDetails(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /* 
     *  Desc: E-mail body tekst
     */

    public static final String FIELD_EMAILBODY           = "emailBody";
    /**
     * Search name and path for the e-mail body text.
     */
    @SearchParamDefinition(name = "Communication-emailBody", path = "Communication.emailBody")
    public static final String SP_EMAILBODY                     = "emailBody";
    public static final StringClientParam EMAILBODY               = new StringClientParam(SP_EMAILBODY);

    /**
     * Returns the body text as a plain string; getEmailSubject below follows the same pattern.
     */
    public String getEmailBody() {
        return fhir._getEmailBody().getValue();
    }

    public CuraClinicalEmail setEmailBody(String theValue) {
        // Null clears the body; otherwise the text is wrapped in a new StringDt.
        fhir._setEmailBody(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    /* 
     *  Desc: E-mail subject tekst
     */

    public static final String FIELD_EMAILSUBJECT        = "emailSubject";
    /**
     * Search name and path for the e-mail subject line. This is the textual subject, separate from
     * the citizen stored under the subject path.
     */
    @SearchParamDefinition(name = "Communication-emailSubject", path = "Communication.emailSubject")
    public static final String SP_EMAILSUBJECT                  = "emailSubject";
    public static final StringClientParam EMAILSUBJECT            = new StringClientParam(SP_EMAILSUBJECT);

    public String getEmailSubject() {
        return fhir._getEmailSubject().getValue();
    }

    public CuraClinicalEmail setEmailSubject(String theValue) {
        // Null clears the subject line; otherwise it is stored as a new StringDt.
        fhir._setEmailSubject(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    /* 
     *  Desc: Unikke identifikatorer for denne Communication
     */

    public static final String FIELD_IDENTIFIER          = "identifier";
    /**
     * The identifier parameters follow the same dotted-path pattern as the sender details
     * parameters, rooted at Communication.identifier.
     */
    @SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
    public static final String SP_IDENTIFIER                    = "identifier";
    @SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
    public static final String SP_IDENTIFIER_USE                       = "identifier.use";
    @SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
    public static final String SP_IDENTIFIER_TYPE                      = "identifier.type";
    @SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING               = "identifier.type.coding";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM        = "identifier.type.coding.system";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION       = "identifier.type.coding.version";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE          = "identifier.type.coding.code";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY       = "identifier.type.coding.display";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED  = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT                 = "identifier.type.text";
    @SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM                    = "identifier.system";
    @SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
    public static final String SP_IDENTIFIER_VALUE                     = "identifier.value";
    @SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD                    = "identifier.period";
    @SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START              = "identifier-period-start";
    @SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END                = "identifier-period-end";
    @SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER                  = "identifier.assigner";

    /**
     * Token parameter for searching on a whole identifier, system and value together.
     */
    public static final TokenClientParam IDENTIFIER               = new TokenClientParam(SP_IDENTIFIER);
    public static final StringClientParam IDENTIFIER_USE                   = new StringClientParam(SP_IDENTIFIER_USE);
    public static final TokenClientParam IDENTIFIER_TYPE                   = new TokenClientParam(SP_IDENTIFIER_TYPE);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING            = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM       = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION   = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE      = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY   = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam IDENTIFIER_TYPE_TEXT             = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam IDENTIFIER_SYSTEM                   = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    public static final StringClientParam IDENTIFIER_VALUE                 = new StringClientParam(SP_IDENTIFIER_VALUE);
    public static final DateClientParam IDENTIFIER_PERIOD                  = new DateClientParam(SP_IDENTIFIER_PERIOD);
    public static final DateClientParam IDENTIFIER_PERIOD_START            = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END              = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER       = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);

    /**
     * Builds a fresh list on every call by wrapping each resource identifier. The returned list
     * cannot be modified, so callers add identifiers through addIdentifier.
     */
    @Override
    public List<Identifier> getIdentifiers() {
        // Reads the resource's identifier list; the loop below assumes this list is not null.
        List<IdentifierDt> list = fhir._getIdentifier();
        List<Identifier> cList = new ArrayList<Identifier>();

        for (IdentifierDt e : list) {
            // Null entries are kept as null rather than skipped, so positions in the returned list
            // match the resource list.
            cList.add(e == null ? null : new Identifier(e));
        }

        // Wrapping with Collections.unmodifiableList makes add or remove on the result throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(cList);
    }

    @Override
    public CuraClinicalEmail setIdentifiers(List<Identifier> curaList) {
        // A null list is passed straight on to the resource rather than converted to an empty
        // list.
        if (curaList == null) {
            // Returning here skips building a list that would have no source.
            fhir._setIdentifier(null);
            return this;
        }
        // Builds a new list of base elements in the caller's order. For example, [a, null, b]
        // becomes [a's base, null, b's base].
        List<IdentifierDt> fhirList = new ArrayList<IdentifierDt>();

        for (Identifier e : curaList) {
            fhirList.add(e == null ? null : e.getBaseDt());
        }
        // Replaces the resource's identifier list as a whole, discarding earlier entries.
        fhir._setIdentifier(fhirList);

        return this;
    }

    /**
     * Appends one identifier to the list returned by the resource accessor. A null argument adds a
     * null entry, which getIdentifiers later returns as null.
     */
    @Override
    public CuraClinicalEmail addIdentifier(Identifier curaObj) {
        fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Identifier, appends it through addIdentifier, and returns it so the caller
     * can fill in its fields.
     */
    public Identifier addIdentifier() {
        Identifier target = new Identifier();
        addIdentifier(target);
        return target;
    }


    /* 
     *  Desc: Tekstlig reference til Organization-resourcen for Externe virksomheder og relaterede, der er associeret til afsender
     */

    public static final String FIELD_SENDER              = "sender";
    /**
     * Sender search parameter; it is reference-typed because the sender points to another
     * resource.
     */
    @SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
    public static final String SP_SENDER                        = "sender";
    public static final FhirReferenceClientParam SENDER           = new FhirReferenceClientParam(SP_SENDER);

    @Override
    public Reference<CuraExternalOrganization> getSender() {
        // Wraps the sender reference element in a new Reference typed to CuraExternalOrganization
        // on each call.
        return new Reference<CuraExternalOrganization>(fhir._getSender());
    }

    @Override
    public CuraClinicalEmail setSender(Reference<CuraExternalOrganization> theValue) {
        // Stores the base element of the given reference, or null to remove the sender.
        fhir._setSender(theValue == null ? null : theValue.getBaseDt());
        return this;
    }


    /* 
     *  Desc: Tekstlig reference til Organization-resourcen for Externe virksomheder og relaterede, der er associeret til modtageren
     */

    public static final String FIELD_RECIPIENT           = "recipient";
    /**
     * Recipient search parameter; like the sender, it is a reference to an external organization.
     */
    @SearchParamDefinition(name = "Communication-recipient", path = "Communication.recipient")
    public static final String SP_RECIPIENT                     = "recipient";
    public static final FhirReferenceClientParam RECIPIENT        = new FhirReferenceClientParam(SP_RECIPIENT);

    public Reference<CuraExternalOrganization> getRecipient() {
        // Returns a new typed Reference around the recipient element on each call.
        return new Reference<CuraExternalOrganization>(fhir._getRecipient());
    }

    public CuraClinicalEmail setRecipient(Reference<CuraExternalOrganization> theValue) {
        // Null removes the recipient; otherwise the reference's base element is stored.
        fhir._setRecipient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }


    /*
     * Desc: VARIABLE-CHOICE sub-structure
     * Definition: Den beskrivende tekst eller medie besid i kommunikationen
     */

    public static final String FIELD_PAYLOAD             = "payload";

    /**
     * Wrapper for the payload sub-structure. Like the outer class, it reads and writes the wrapped
     * element through underscore accessors.
     */
    public static class Payload extends DtWrapper<CuraClinicalEmailFHIR._Payload> {

        /**
         * Passes null to the other constructor so a new, empty payload element is created.
         */
        public Payload() {
            this(null);
        }

        public Payload(CuraClinicalEmailFHIR._Payload fhir) {
            // A null argument gives a new empty _Payload. Payload performs no profile check,
            // unlike the outer constructor.
            super(fhir == null ? new CuraClinicalEmailFHIR._Payload() : fhir);
        }


        /* 
         *  Desc: E-mail indhold
         */

        public static final String FIELD_CONTENT             = "content";
        /**
         * The key carries the "payload." prefix, so the parameter sits under a distinct key when
         * registered in the outer class's client parameter map.
         */
        @SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
        public static final String SP_CONTENT                       = "payload.content";
        public static final StringClientParam CONTENT                 = new StringClientParam(SP_CONTENT);

        public String getContent() {
            // Returns the content text as a plain string.
            return fhir._getContent().getValue();
        }

        public Payload setContent(String theValue) {
            // Null clears the content; otherwise the text is wrapped in a new StringDt. Returns
            // the payload so calls can chain.
            fhir._setContent(theValue == null ? null : new StringDt(theValue));
            return this;
        }

    }

    /**
     * Wraps the payload element in a new Payload on every call.
     */
    public Payload getPayload() {
        return new Payload(fhir._getPayload());
    }

    public CuraClinicalEmail setPayload(Payload theValue) {
        // Stores the payload's base element, or null to remove the payload.
        fhir._setPayload(theValue == null ? null : theValue.getBaseDt());
        return this;
    }


    /* 
     *  Desc: Tidspunkt for afsendelsen af indhold
     */

    public static final String FIELD_SENT                = "sent";
    @SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
    public static final String SP_SENT                          = "sent";
    /**
     * Date client parameter, so searches on the sent time can use date comparisons.
     */
    public static final DateClientParam SENT                      = new DateClientParam(SP_SENT);

    @Override
    public Date getSent() {
        // Returns the sent time as a Date taken from its DateTimeDt.
        return fhir._getSent().getValue();
    }

    @Override
    public CuraClinicalEmail setSent(Date theValue) {
        // Null clears the sent time; otherwise the Date is wrapped in a new DateTimeDt.
        fhir._setSent(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }


    /* 
     *  Desc: Tidspunkt for modtagelsen af indhold
     */

    public static final String FIELD_RECEIVED            = "received";
    @SearchParamDefinition(name = "Communication-received", path = "Communication.received")
    public static final String SP_RECEIVED                      = "received";
    /**
     * Date client parameter for the received time, used the same way as SENT.
     */
    public static final DateClientParam RECEIVED                  = new DateClientParam(SP_RECEIVED);

    @Override
    public Date getReceived() {
        // Returns the received time as a Date.
        return fhir._getReceived().getValue();
    }

    @Override
    public CuraClinicalEmail setReceived(Date theValue) {
        // Null clears the received time; otherwise the Date is wrapped in a new DateTimeDt.
        fhir._setReceived(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }


    /* 
     *  Desc: Reference til Patienten på hvem indholdet handler
     */

    public static final String FIELD_SUBJECT             = "subject";
    /**
     * The citizen is stored at, and searched by, the standard subject path. It is not related to
     * getEmailSubject.
     */
    @SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
    public static final String SP_SUBJECT                       = "subject";
    public static final FhirReferenceClientParam SUBJECT          = new FhirReferenceClientParam(SP_SUBJECT);

    /**
     * Exposed as getCitizen, but reads the subject reference element and wraps it in a new
     * Reference typed to CuraCitizen.
     */
    @Override
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<CuraCitizen>(fhir._getSubject());
    }

    @Override
    public CuraClinicalEmail setCitizen(Reference<CuraCitizen> theValue) {
        // Writes to the subject element. Null removes the citizen reference.
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Delegates to the wrapped resource, which resolves the search parameter name to field values.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /*****************************************************************/
    /****************** ClientParam part *****************************/
    /*****************************************************************/
    
    private static Map<String, IParam> clientParamMap;
    
    /**
     * Fills the shared map from search parameter names to client parameters. It is called only
     * from getClientParamMap, whose lock covers this assignment and the puts.
     */
    private static void initClientParamMap() {
        // A new HashMap replaces any previous one. Keys are the SP_ strings, so a lookup must use
        // exactly those strings.
        clientParamMap = new HashMap<String, IParam>();
        
        // The "_id" key maps to the resource id parameter from FhirWrapper, so id searches resolve
        // through the same map.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_TOPICID, TOPICID);
        clientParamMap.put(SP_EMAILSTATUS, EMAILSTATUS);
        clientParamMap.put(SP_SENDERDETAILS_NAME, SENDERDETAILS_NAME);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER, SENDERDETAILS_IDENTIFIER);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_USE, SENDERDETAILS_IDENTIFIER_USE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE, SENDERDETAILS_IDENTIFIER_TYPE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING, SENDERDETAILS_IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM, SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION, SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE, SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY, SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED, SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT, SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_SYSTEM, SENDERDETAILS_IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_VALUE, SENDERDETAILS_IDENTIFIER_VALUE);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD, SENDERDETAILS_IDENTIFIER_PERIOD);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START, SENDERDETAILS_IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END, SENDERDETAILS_IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER, SENDERDETAILS_IDENTIFIER_ASSIGNER);
        clientParamMap.put(SP_EMAILBODY, EMAILBODY);
        clientParamMap.put(SP_EMAILSUBJECT, EMAILSUBJECT);
        clientParamMap.put(SP_IDENTIFIER, IDENTIFIER);
        clientParamMap.put(SP_IDENTIFIER_USE, IDENTIFIER_USE);
        clientParamMap.put(SP_IDENTIFIER_TYPE, IDENTIFIER_TYPE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING, IDENTIFIER_TYPE_CODING);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_SYSTEM, IDENTIFIER_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_VERSION, IDENTIFIER_TYPE_CODING_VERSION);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_CODE, IDENTIFIER_TYPE_CODING_CODE);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_DISPLAY, IDENTIFIER_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_IDENTIFIER_TYPE_CODING_USERSELECTED, IDENTIFIER_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_IDENTIFIER_TYPE_TEXT, IDENTIFIER_TYPE_TEXT);
        clientParamMap.put(SP_IDENTIFIER_SYSTEM, IDENTIFIER_SYSTEM);
        clientParamMap.put(SP_IDENTIFIER_VALUE, IDENTIFIER_VALUE);
        clientParamMap.put(SP_IDENTIFIER_PERIOD, IDENTIFIER_PERIOD);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_START, IDENTIFIER_PERIOD_START);
        clientParamMap.put(SP_IDENTIFIER_PERIOD_END, IDENTIFIER_PERIOD_END);
        clientParamMap.put(SP_IDENTIFIER_ASSIGNER, IDENTIFIER_ASSIGNER);
        // The reference parameters for sender, recipient and subject are registered like the
        // others, under their plain field names.
        clientParamMap.put(SP_SENDER, SENDER);
        clientParamMap.put(SP_RECIPIENT, RECIPIENT);
        clientParamMap.put(SP_SENT, SENT);
        clientParamMap.put(SP_RECEIVED, RECEIVED);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        // The payload content parameter is registered under its prefixed key "payload.content".
        clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
    }
    
    /**
     * Builds the map on the first call and reuses it afterwards. Synchronization ensures that
     * concurrent first calls build it only once. Each call returns a new unmodifiable view over
     * the same map.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // The map is null until the first call, so initialization is lazy.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Callers get a read-only view, so put on the result throws UnsupportedOperationException
        // and the shared map keeps its entries.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Looks up a client parameter by search name. For example, "sent" returns SENT, and a name
     * with no entry, such as "unknown", returns null.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        // Goes through getClientParamMap, so the first lookup also triggers map initialization.
        return getClientParamMap().get(searchParam);
    }

    
    
    /**************************************************************/    
    /****************** constants part ****************************/
    /**************************************************************/

    
    /*****************************************************************************************
     * <p><b>Search Param Name:</b> sender
     * 
     * <p><b>Path:</b> Communication.sender
     *****************************************************************************************/

    public static final Include INCLUDE_SENDER = new Include("Communication:sender");

    /*****************************************************************************************
     * <p><b>Search Param Name:</b> recipient
     * 
     * <p><b>Path:</b> Communication.recipient
     *****************************************************************************************/

    public static final Include INCLUDE_RECIPIENT = new Include("Communication:recipient");

    /*****************************************************************************************
     * <p><b>Search Param Name:</b> subject
     * 
     * <p><b>Path:</b> Communication.subject
     *****************************************************************************************/

    public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");
    
    /*****************************************************************************************
     * <p><b>Search Param Name:</b> senderDetails.identifier.assigner
     * 
     * <p><b>Path:</b> Communication.senderDetails.identifier.assigner
     *****************************************************************************************/

    public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");

    /***************************************************************************************************/
}
