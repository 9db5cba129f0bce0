/*
 * Wraps a `CuraReportOfDischargeFHIR` object, a `Communication` resource tagged with the Cura
 * discharge-report profile, behind typed getters and fluent setters. Each accessor converts
 * between plain Java values (`Date`, `String`) or Cura wrapper types (`Identifier`, `Reference`,
 * `CuraSenderDetails`, `Payload`) and the HAPI datatypes held in the inherited `fhir` field.
 * Setters pass a null argument through as null to the FHIR setter instead of wrapping it.
 * Construction checks or adds the profile in the resource meta. Static search-parameter names,
 * typed client parameters and include constants describe how the resource is queried, and a lazily
 * built map lets `getClientParam` find a client parameter by its name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraReportOfDischargeFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionCommunication;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A Cura representation of a Discharge Letter Report
 */
public class CuraReportOfDischarge
    extends FhirWrapper<CuraReportOfDischargeFHIR>
    implements IncomingCommunication, AdmissionCommunication
{

    /**
     * Returned by `getFhirId`; it is the Cura name of this wrapper, while the resource type sent
     * over FHIR is `FHIR_NAME`.
     */
    public static final String FHIR_ID = "CuraReportOfDischarge";

    /**
     * Base FHIR resource type; every `SearchParamDefinition` name and path below and every include
     * string start with this same word.
     */
    public static final String FHIR_NAME = "Communication";

    /**
     * Profile URI that `registerProfile` requires in, or adds to, the resource meta, and that
     * `getFhirProfile` returns.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraReportOfDischarge";

    /**
     * Names of constants for each element on this resource.
     */
    public static final String FIELD_ADMISSIONDATE = "admissionDate";
    /**
     * Each field name equals the element name that the matching `SP_` constant searches on; for
     * example, `FIELD_DISCHARGEDATE` and `SP_DISCHARGEDATE` are both "dischargeDate".
     */
    public static final String FIELD_DISCHARGEDATE = "dischargeDate";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_PAYLOAD = "payload";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_SENDER = "sender";
    public static final String FIELD_SENDERDETAILS = "senderDetails";
    public static final String FIELD_SENT = "sent";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_TOPICID = "topicID";
    public static final String FIELD_TREATMENTENDEDDATE = "treatmentEndedDate";


    /**
     * Search parameter names of each element on this resource.
     */
    @SearchParamDefinition(name="Communication-admissionDate", path="Communication.admissionDate")
    public static final String SP_ADMISSIONDATE = "admissionDate";

    /**
     * The annotation name is the resource type and path joined with hyphens, while the constant
     * value is the parameter string clients send and the key used in `clientParamMap`.
     */
    @SearchParamDefinition(name="Communication-dischargeDate", path="Communication.dischargeDate")
    public static final String SP_DISCHARGEDATE = "dischargeDate";

    @SearchParamDefinition(name="Communication-identifier", path="Communication.identifier")
    public static final String SP_IDENTIFIER = "identifier";

    /**
     * Assigner is a reference element, so its client parameter is a `FhirReferenceClientParam` and
     * it also has an include constant.
     */
    @SearchParamDefinition(name="Communication-identifier-assigner", path="Communication.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

    @SearchParamDefinition(name="Communication-identifier-period", path="Communication.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

    /**
     * Unlike the dotted names around it, the period end and start values use hyphens
     * ("identifier-period-end"). The client parameter and the map key are built from this same
     * constant, so they stay consistent.
     */
    @SearchParamDefinition(name="Communication-identifier-period-end", path="Communication.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

    @SearchParamDefinition(name="Communication-identifier-period-start", path="Communication.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

    @SearchParamDefinition(name="Communication-identifier-system", path="Communication.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

    @SearchParamDefinition(name="Communication-identifier-type", path="Communication.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";

    @SearchParamDefinition(name="Communication-identifier-type-coding", path="Communication.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

    @SearchParamDefinition(name="Communication-identifier-type-coding-code", path="Communication.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

    @SearchParamDefinition(name="Communication-identifier-type-coding-display", path="Communication.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

    @SearchParamDefinition(name="Communication-identifier-type-coding-system", path="Communication.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

    @SearchParamDefinition(name="Communication-identifier-type-coding-userSelected", path="Communication.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

    @SearchParamDefinition(name="Communication-identifier-type-coding-version", path="Communication.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

    @SearchParamDefinition(name="Communication-identifier-type-text", path="Communication.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

    @SearchParamDefinition(name="Communication-identifier-use", path="Communication.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";

    @SearchParamDefinition(name="Communication-identifier-value", path="Communication.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";

    /**
     * `received` and `sent` are dates read and written through `getReceived` and `getSent`, and
     * they are searched with `DateClientParam`.
     */
    @SearchParamDefinition(name="Communication-received", path="Communication.received")
    public static final String SP_RECEIVED = "received";

    /**
     * `recipient` and `sender` are references typed in the Java API as `CuraExternalOrganization`,
     * searched with `FhirReferenceClientParam` and includable with `INCLUDE_RECIPIENT` and
     * `INCLUDE_SENDER`.
     */
    @SearchParamDefinition(name="Communication-recipient", path="Communication.recipient")
    public static final String SP_RECIPIENT = "recipient";

    @SearchParamDefinition(name="Communication-sender", path="Communication.sender")
    public static final String SP_SENDER = "sender";

    /**
     * The `senderDetails.identifier` parameters repeat the whole `identifier` tree under the
     * sender details element, one constant per nested element.
     */
    @SearchParamDefinition(name="Communication-senderDetails-identifier", path="Communication.senderDetails.identifier")
    public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-assigner", path="Communication.senderDetails.identifier.assigner")
    public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-period", path="Communication.senderDetails.identifier.period")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-period-end", path="Communication.senderDetails.identifier.period.end")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-period-start", path="Communication.senderDetails.identifier.period.start")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-system", path="Communication.senderDetails.identifier.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-type", path="Communication.senderDetails.identifier.type")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding", path="Communication.senderDetails.identifier.type.coding")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-code", path="Communication.senderDetails.identifier.type.coding.code")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-display", path="Communication.senderDetails.identifier.type.coding.display")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-system", path="Communication.senderDetails.identifier.type.coding.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-userSelected", path="Communication.senderDetails.identifier.type.coding.userSelected")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-coding-version", path="Communication.senderDetails.identifier.type.coding.version")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-type-text", path="Communication.senderDetails.identifier.type.text")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-use", path="Communication.senderDetails.identifier.use")
    public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";

    @SearchParamDefinition(name="Communication-senderDetails-identifier-value", path="Communication.senderDetails.identifier.value")
    public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";

    /**
     * Only `senderDetails` exposes a name parameter; the top-level identifier tree has no
     * equivalent.
     */
    @SearchParamDefinition(name="Communication-senderDetails-name", path="Communication.senderDetails.name")
    public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";

    @SearchParamDefinition(name="Communication-sent", path="Communication.sent")
    public static final String SP_SENT = "sent";

    /**
     * The `subject` element is what the Java API calls the citizen: `getCitizen` and `setCitizen`
     * read and write it.
     */
    @SearchParamDefinition(name="Communication-subject", path="Communication.subject")
    public static final String SP_SUBJECT = "subject";

    /**
     * `topicID` is the only plain string element at top level apart from the payload content, and
     * it is searched with `StringClientParam`.
     */
    @SearchParamDefinition(name="Communication-topicID", path="Communication.topicID")
    public static final String SP_TOPICID = "topicID";

    @SearchParamDefinition(name="Communication-treatmentEndedDate", path="Communication.treatmentEndedDate")
    public static final String SP_TREATMENTENDEDDATE = "treatmentEndedDate";


    //Standard but ugly to type constructor
    public CuraReportOfDischarge()
    {
        // Passing null makes the wrapping constructor build a fresh `CuraReportOfDischargeFHIR`,
        // which then has the profile added because its meta is empty.
        this(null);
    }

    //Wraps an existing FHIR object, or a new one when null
    public CuraReportOfDischarge(CuraReportOfDischargeFHIR fhirObj)
    {
        // The null check happens in the `super` argument because no statement may come before a
        // `super` call; every accessor below reads the inherited `fhir` field.
        super(fhirObj == null ? new CuraReportOfDischargeFHIR() : fhirObj);

        // `registerProfile` runs after `super`, so `fhir` is already the wrapped object, and it
        // runs on every construction, so no instance exists whose meta failed the check.
        registerProfile();
    }

    /**
     * Makes the profile list either contain `FHIR_PROFILE` or throw; it changes the meta only when
     * the list is empty.
     */
    private void registerProfile()
    {
        // Turns the meta profile entries into their string values so they can be compared with the
        // `String` from `getFhirProfile`; a new object yields an empty list.
        final List<String> profiles = fhir.getMeta().getProfile().stream().map(e -> e.getValue())
            .collect(Collectors.toList());
        // An object with no profiles is tagged here, including a wrapped object passed in by a
        // caller, whose meta is changed in place.
        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
            return;
        }

        // A wrapped object that already has profiles must list this one; extra profiles are
        // allowed. For example, a list holding only some other profile URI makes the constructor
        // throw, and no wrapper is created.
        if (!profiles.contains(getFhirProfile())) {
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    @Override
    public Reference<CuraReportOfDischarge> getReference()
    {
        // Builds a `Reference` from this wrapper itself, typed to this class, so it can be set as
        // the target of another resource's reference element.
        return new Reference<>(this);
    }


    @Override
    public String getFhirName()
    {
        // `FHIR_NAME`, `FHIR_ID` and `FHIR_PROFILE` are returned through these overrides so that
        // supertype code can read them without knowing the concrete class.
        return FHIR_NAME;
    }

    @Override
    public String getFhirId()
    {
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile()
    {
        return FHIR_PROFILE;
    }


    @Override
    public String getTopicID()
    {
        // Unwraps the `StringDt` held by the FHIR object into a plain `String`.
        return fhir._getTopicID().getValue();
    }


    @Override
    public CuraReportOfDischarge setTopicID(String theValue)
    {
        // A null argument passes null to `_setTopicID` instead of building a `StringDt` around
        // null; every setter in this class follows the same pattern.
        fhir._setTopicID((theValue == null ? null : new StringDt(theValue)));

        return this;
    }



    /**
     * Reads the `DateTimeDt` element and returns its value as a `java.util.Date`.
     */
    public Date getAdmissionDate()
    {
        return fhir._getAdmissionDate().getValue();
    }


    public CuraReportOfDischarge setAdmissionDate(Date theValue)
    {
        // A `Date` is wrapped in a new `DateTimeDt` for storage; null passes straight through.
        fhir._setAdmissionDate((theValue == null ? null : new DateTimeDt(theValue)));

        return this;
    }

    /**
     * Same conversion as the admission date, applied to the treatment-ended element.
     */
    public Date getTreatmentEndedDate()
    {
        return fhir._getTreatmentEndedDate().getValue();
    }


    public CuraReportOfDischarge setTreatmentEndedDate(Date theValue)
    {
        // Follows the same null-passing rule as the other date setters.
        fhir._setTreatmentEndedDate((theValue == null ? null : new DateTimeDt(theValue)));

        return this;
    }

    /**
     * Same conversion as the admission date, applied to the discharge element.
     */
    public Date getDischargeDate()
    {
        return fhir._getDischargeDate().getValue();
    }


    public CuraReportOfDischarge setDischargeDate(Date theValue)
    {
        // Follows the same null-passing rule as the other date setters.
        fhir._setDischargeDate((theValue == null ? null : new DateTimeDt(theValue)));

        return this;
    }

    @Override
    public CuraSenderDetails getSenderDetails()
    {
        // Builds a new `CuraSenderDetails` around whatever `_getSenderDetails` returns, on every
        // call.
        return new CuraSenderDetails(fhir._getSenderDetails());
    }


    @Override
    public CuraReportOfDischarge setSenderDetails(CuraSenderDetails theValue)
    {
        // Stores the datatype taken from the wrapper through `getBaseDt`, not the wrapper itself.
        fhir._setSenderDetails((theValue == null ? null : theValue.getBaseDt()));

        return this;
    }

    @Override
    public List<Identifier> getIdentifiers()
    {
        // Reads the FHIR identifier list, which holds raw `IdentifierDt` entries.
        List<IdentifierDt> original = fhir._getIdentifier();
        List<Identifier> result = new ArrayList<>();
        for (IdentifierDt anOriginal : original) {
            // Null entries stay null rather than being skipped, so positions match the FHIR list;
            // for example, [dtA, null] becomes [Identifier(dtA), null].
            result.add((anOriginal == null ? null : new Identifier(anOriginal)));
        }
        // The returned list is a new unmodifiable list, so calling `add` on it throws
        // `UnsupportedOperationException`; use `addIdentifier` to append to the resource.
        return Collections.unmodifiableList(result);
    }


    @Override
    public CuraReportOfDischarge setIdentifiers(List<Identifier> theValue)
    {
        // A null list clears the identifiers entirely instead of setting an empty list.
        if (theValue == null) {
            fhir._setIdentifier(null);

            return this;
        }

        // Builds a new list of base datatypes that replaces the stored list as a whole; nothing
        // already stored is kept.
        List<IdentifierDt> result = new ArrayList<>();

        for (Identifier anInput : theValue) {
            // Null entries are kept as nulls, mirroring `getIdentifiers`.
            result.add((anInput == null ? null : anInput.getBaseDt()));
        }
        fhir._setIdentifier(result);

        return this;
    }

    @Override
    public CuraReportOfDischarge addIdentifier(Identifier theValue)
    {
        // Appends to the list returned by `_getIdentifier` instead of replacing it, and a null
        // argument adds a null entry.
        fhir._getIdentifier().add((theValue == null ? null : theValue.getBaseDt()));

        return this;
    }

    public Identifier addIdentifier()
    {

        // Creates an empty `Identifier`, adds its base datatype, and returns that same
        // `Identifier` so the caller can fill it in after it has been attached.
        Identifier identifier = new Identifier();
        addIdentifier(identifier);
        return identifier;
    }

    @Override
    public Reference<CuraExternalOrganization> getSender()
    {
        // Wraps the sender reference element in a `Reference` typed to `CuraExternalOrganization`;
        // the type argument comes only from this signature.
        return new Reference<>(fhir._getSender());
    }


    @Override
    public CuraReportOfDischarge setSender(Reference<CuraExternalOrganization> theValue)
    {
        // Stores the reference datatype taken from the wrapper through `getBaseDt`; null passes
        // through.
        fhir._setSender((theValue == null ? null : theValue.getBaseDt()));

        return this;
    }

    public Reference<CuraExternalOrganization> getRecipient()
    {
        // Same wrapping as `getSender`, applied to the recipient element.
        return new Reference<>(fhir._getRecipient());
    }


    public CuraReportOfDischarge setRecipient(Reference<CuraExternalOrganization> theValue)
    {
        // Stores the reference datatype from the wrapper; null passes through.
        fhir._setRecipient((theValue == null ? null : theValue.getBaseDt()));

        return this;
    }

    public Payload getPayload()
    {
        // Builds a new `Payload` around the element from `_getPayload` on each call; if that
        // element were null, the `Payload` constructor would substitute a fresh one.
        return new Payload(fhir._getPayload());
    }


    public CuraReportOfDischarge setPayload(Payload theValue)
    {
        // Stores the payload datatype from the wrapper; null passes through.
        fhir._setPayload((theValue == null ? null : theValue.getBaseDt()));

        return this;
    }

    @Override
    public Date getSent()
    {
        // Returns the sent `DateTimeDt` value as a `Date`.
        return fhir._getSent().getValue();
    }

    @Override
    public CuraReportOfDischarge setSent(Date theValue)
    {
        // Follows the same null-passing rule as the other date setters.
        fhir._setSent((theValue == null ? null : new DateTimeDt(theValue)));

        return this;
    }

    @Override
    public Date getReceived()
    {
        // Returns the received `DateTimeDt` value as a `Date`.
        return fhir._getReceived().getValue();
    }

    @Override
    public CuraReportOfDischarge setReceived(Date theValue)
    {
        // Follows the same null-passing rule as the other date setters.
        fhir._setReceived((theValue == null ? null : new DateTimeDt(theValue)));

        return this;
    }

    @Override
    public Reference<CuraCitizen> getCitizen()
    {
        // The citizen is stored in the FHIR `subject` element, so searches use `SUBJECT` and
        // `INCLUDE_SUBJECT`.
        return new Reference<>(fhir._getSubject());
    }


    @Override
    public CuraReportOfDischarge setCitizen(Reference<CuraCitizen> theValue)
    {
        // Writes the reference datatype into `subject`; null passes through.
        fhir._setSubject((theValue == null ? null : theValue.getBaseDt()));

        return this;
    }


    @Override
    public List<String> getFieldValuesForSearchParam(String param)
    {
        // Delegates to the FHIR class, which extracts the values of this resource that a named
        // search parameter matches.
        return fhir.getFieldValuesForSearchParam(param);
    }


    //Static members with client search parameter
    public static final StringClientParam TOPICID = new StringClientParam(SP_TOPICID);
    /**
     * The client parameter class follows the element type: dates use `DateClientParam`, free text
     * uses `StringClientParam`, coded values use `TokenClientParam`, systems use `UriClientParam`,
     * and references use `FhirReferenceClientParam`.
     */
    public static final DateClientParam ADMISSIONDATE = new DateClientParam(SP_ADMISSIONDATE);
    public static final DateClientParam TREATMENTENDEDDATE = new DateClientParam(SP_TREATMENTENDEDDATE);
    public static final DateClientParam DISCHARGEDATE = new DateClientParam(SP_DISCHARGEDATE);
    public static final StringClientParam SENDERDETAILS_NAME = new StringClientParam(SP_SENDERDETAILS_NAME);
    /**
     * Identifier and type parameters are tokens, while the nested use, code, display, version and
     * value are searched as strings.
     */
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_USE);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE);
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
    /**
     * `userSelected` is searched as a token, not a string.
     */
    public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM = new UriClientParam(SP_SENDERDETAILS_IDENTIFIER_SYSTEM);
    public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE = new StringClientParam(SP_SENDERDETAILS_IDENTIFIER_VALUE);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_START);
    public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END = new DateClientParam(SP_SENDERDETAILS_IDENTIFIER_PERIOD_END);
    /**
     * The assigner is a reference, so it gets the reference client parameter and an include
     * constant.
     */
    public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_SENDERDETAILS_IDENTIFIER_ASSIGNER);
    /**
     * The top-level identifier parameters below mirror the `senderDetails` group above one for
     * one.
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    /**
     * `SENDER`, `RECIPIENT` and `SUBJECT` are the top-level reference parameters, each with a
     * matching include constant below.
     */
    public static final FhirReferenceClientParam SENDER = new FhirReferenceClientParam(SP_SENDER);
    public static final FhirReferenceClientParam RECIPIENT = new FhirReferenceClientParam(SP_RECIPIENT);
    public static final DateClientParam SENT = new DateClientParam(SP_SENT);
    public static final DateClientParam RECEIVED = new DateClientParam(SP_RECEIVED);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

    // Include support
    public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication" + ":senderDetails.identifier.assigner");
    /**
     * Each include string is the resource type, a colon, and the reference search parameter name,
     * for example "Communication:sender".
     */
    public static final Include INCLUDE_SENDER = new Include("Communication" + ":sender");
    public static final Include INCLUDE_RECIPIENT = new Include("Communication" + ":recipient");
    public static final Include INCLUDE_SUBJECT = new Include("Communication" + ":subject");



    /**
     * Stays null until the first call to `getClientParamMap`, and is only assigned in
     * `initClientParamMap`.
     */
    private static Map<String, IParam> clientParamMap = null;

    private static void initClientParamMap()
    {
        // A new `HashMap` is created here and filled in full before the synchronized getter
        // returns, since it is only reached from that getter while the field is null.
        clientParamMap = new HashMap<String, IParam>();

        // "_id" maps to `RES_ID`, which is not declared in this class and so comes from a
        // supertype; it lets lookups by resource id go through the same map.
        clientParamMap.put("_id", RES_ID);
        clientParamMap.put(SP_TOPICID, TOPICID);
        clientParamMap.put(SP_ADMISSIONDATE, ADMISSIONDATE);
        clientParamMap.put(SP_TREATMENTENDEDDATE, TREATMENTENDEDDATE);
        clientParamMap.put(SP_DISCHARGEDATE, DISCHARGEDATE);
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
        // Keys are the `SP_` constants, so a lookup must use the exact parameter string, including
        // the hyphenated period end and start names.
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
        clientParamMap.put(SP_SENDER, SENDER);
        clientParamMap.put(SP_RECIPIENT, RECIPIENT);
        clientParamMap.put(SP_SENT, SENT);
        clientParamMap.put(SP_RECEIVED, RECEIVED);
        clientParamMap.put(SP_SUBJECT, SUBJECT);
        // The nested payload content parameter is registered here, so `getClientParam` finds it
        // under "payload.content" along with the top-level parameters.
        clientParamMap.put(Payload.SP_CONTENT, Payload.CONTENT);
    }

    public static synchronized Map<String, IParam> getClientParamMap()
    {
        // The map is built lazily on first use and never rebuilt, so constants added later must
        // also be put in initClientParamMap. The method is synchronized, so the map is seen
        // only when filled.
        if (clientParamMap == null) {
            initClientParamMap();
        }

        // Returns a read-only view on each call, so callers cannot add or remove entries in the
        // shared static map.
        return Collections.unmodifiableMap(clientParamMap);
    }

    @Override
    public IParam getClientParam(String s)
    {
        // Returns null for a name that has no entry; for example, "foo" or "payload-content"
        // yields null, because the key is "payload.content".
        return getClientParamMap().get(s);
    }


    // Inner classes

    public static class Payload
        extends DtWrapper<CuraReportOfDischargeFHIR._Payload>
    {

        /**
         * Names of constants for each element on this resource.
         */
        public static final String FIELD_CONTENT = "content";

        //Search parameter for the payload content
        @SearchParamDefinition(name="Communication-payload-content", path="Communication.payload.content")
        public static final String SP_CONTENT = "payload.content";
        /**
         * Registered in `clientParamMap` under `SP_CONTENT`, so it can also be looked up from the
         * outer class.
         */
        public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

        //Standard but ugly to type constructor
        public Payload()
        {
            // Passing null makes the other constructor create a fresh payload element.
            this(null);
        }

        //Wraps an existing FHIR object, or a new one when null
        public Payload(CuraReportOfDischargeFHIR._Payload fhir)
        {
            // The null check sits in the `super` argument because no statement may come before
            // `super`; unlike the outer class, no profile check is done.
            super(fhir == null ? new CuraReportOfDischargeFHIR._Payload() : fhir);
        }


        public String getContent()
        {
            // Unwraps the content `StringDt` into a plain `String`.
            return fhir._getContent().getValue();
        }


        public Payload setContent(String theValue)
        {
            // A null argument passes null to `_setContent` instead of wrapping it in a `StringDt`;
            // returns this payload for chaining.
            fhir._setContent((theValue == null ? null : new StringDt(theValue)));

            return this;
        }

    }


}
