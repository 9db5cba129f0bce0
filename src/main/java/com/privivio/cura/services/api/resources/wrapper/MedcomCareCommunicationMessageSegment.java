/*
 * Wraps a HAPI FHIR DSTU2 care-communication message segment resource, profiled on the Basic type.
 * It offers typed getters and fluent setters, and it publishes the search-parameter names and
 * client-parameter objects used to query that resource. Construction either adopts a given
 * resource or creates an empty one, then checks or stamps the profile in its meta. The accessors
 * convert between the resource's datatype objects (StringDt, DateTimeDt, BoundCodeDt,
 * IdentifierDt, reference and contact datatypes) and plain Java values or the project's wrapper
 * types. Each SP_ string is annotated with its resource path, turned into a typed client parameter
 * and registered in a lazily built static map, which getClientParam searches by that exact string.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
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
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.MedcomCareCommunicationMessageSegmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.AuthorPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.AuthorPractitionerRole;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CareCommunicationMessageSegmentType;
import com.privivio.cura.services.api.valuesets.CareCommunicationStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The class keeps no per-field state of its own. Every getter and setter goes straight to the
 * resource held in the inherited fhir field. A setter returns the wrapper itself, so calls can be
 * chained. A getter builds its result again on each call, including a new wrapper object for the
 * composite fields.
 */
public class MedcomCareCommunicationMessageSegment extends FhirWrapper<MedcomCareCommunicationMessageSegmentFHIR> {
    /**
     * Returned by getFhirId. It is the name of this wrapper, kept apart from the resource type
     * name in FHIR_NAME.
     */
    public static final String FHIR_ID = "MedcomCareCommunicationMessageSegment";
    /**
     * The profile URI that registerProfile requires to be in the resource meta, or adds there when
     * the meta lists no profile at all. getFhirProfile returns it.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/MedcomCareCommunicationMessageSegment";
    public static final String FHIR_NAME = "Basic";
    /**
     * Element names as plain strings. For the shared top-level elements they equal the SP_ values;
     * for example, FIELD_CONTENT and SP_CONTENT are both content, and FIELD_SUBJECT and SP_SUBJECT
     * are both subject.
     */
    public static final String FIELD_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
    /**
     * Spelled with a capital S, exactly like SP_SENT. Any code that compares these names must use
     * that case, because String equality and HashMap keys are case-sensitive.
     */
    public static final String FIELD_SENT = "Sent";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_PHONENUMBER = "phoneNumber";
    public static final String FIELD_AUTHORORGANIZATION = "authorOrganization";
    public static final String FIELD_AUTHORPRACTITIONER = "authorPractitioner";
    public static final String FIELD_AUTHORPRACTITIONERROLE = "authorPractitionerRole";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_SUBJECT = "subject";
    /**
     * Value-set URIs for the segment type and status codes. The setters bind the codes through the
     * VALUESET_BINDER of the CareCommunicationMessageSegmentType and CareCommunicationStatus
     * enums, not through these strings.
     */
    public static final String VS_TYPE = "http://curafhir.dk/vs/care-communication-message-segment-type";
    public static final String VS_STATUS = "http://curafhir.dk/vs/care-communication-status";
    @SearchParamDefinition(name = "Basic-careCommunicationThreadId", path = "Basic.careCommunicationThreadId")
     public static final String SP_CARECOMMUNICATIONTHREADID = "careCommunicationThreadId";
    /**
     * The capitalised Sent is kept in the name, the path and the value. A lookup for sent in lower
     * case finds no entry.
     */
    @SearchParamDefinition(name = "Basic-Sent", path = "Basic.Sent")
     public static final String SP_SENT = "Sent";
    @SearchParamDefinition(name = "Basic-content", path = "Basic.content")
     public static final String SP_CONTENT = "content";
    @SearchParamDefinition(name = "Basic-type", path = "Basic.type")
     public static final String SP_TYPE = "type";
    @SearchParamDefinition(name = "Basic-status", path = "Basic.status")
     public static final String SP_STATUS = "status";
    /**
     * The phone-number parameters reach into the contact point's parts: system, value, use, rank
     * and period with its start and end.
     */
    @SearchParamDefinition(name = "Basic-phoneNumber", path = "Basic.phoneNumber")
     public static final String SP_PHONENUMBER = "phoneNumber";
    @SearchParamDefinition(name = "Basic-phoneNumber-system", path = "Basic.phoneNumber.system")
     public static final String SP_PHONENUMBER_SYSTEM = "phoneNumber.system";
    @SearchParamDefinition(name = "Basic-phoneNumber-value", path = "Basic.phoneNumber.value")
     public static final String SP_PHONENUMBER_VALUE = "phoneNumber.value";
    @SearchParamDefinition(name = "Basic-phoneNumber-use", path = "Basic.phoneNumber.use")
     public static final String SP_PHONENUMBER_USE = "phoneNumber.use";
    @SearchParamDefinition(name = "Basic-phoneNumber-rank", path = "Basic.phoneNumber.rank")
     public static final String SP_PHONENUMBER_RANK = "phoneNumber.rank";
    @SearchParamDefinition(name = "Basic-phoneNumber-period", path = "Basic.phoneNumber.period")
     public static final String SP_PHONENUMBER_PERIOD = "phoneNumber.period";
    /**
     * Period start and end values use hyphens instead of the dots used by their siblings, while
     * the annotation path stays dotted. Code that builds names by joining path segments with dots
     * would produce phoneNumber.period.start, which matches no constant.
     */
    @SearchParamDefinition(name = "Basic-phoneNumber-period-start", path = "Basic.phoneNumber.period.start")
     public static final String SP_PHONENUMBER_PERIOD_START = "phoneNumber-period-start";
    @SearchParamDefinition(name = "Basic-phoneNumber-period-end", path = "Basic.phoneNumber.period.end")
     public static final String SP_PHONENUMBER_PERIOD_END = "phoneNumber-period-end";
    @SearchParamDefinition(name = "Basic-authorOrganization", path = "Basic.authorOrganization")
     public static final String SP_AUTHORORGANIZATION = "authorOrganization";
    /**
     * The top-level authorPractitioner.name value is dotted. Its sub-parameters, from name-use
     * down to name-period-end, are all hyphenated, even though every path annotation in this group
     * is dotted.
     */
    @SearchParamDefinition(name = "Basic-authorPractitioner-name", path = "Basic.authorPractitioner.name")
     public static final String SP_AUTHORPRACTITIONER_NAME = "authorPractitioner.name";
    @SearchParamDefinition(name = "Basic-authorPractitioner-name-use", path = "Basic.authorPractitioner.name.use")
     public static final String SP_AUTHORPRACTITIONER_NAME_USE = "authorPractitioner-name-use";
    @SearchParamDefinition(name = "Basic-authorPractitioner-name-text", path = "Basic.authorPractitioner.name.text")
     public static final String SP_AUTHORPRACTITIONER_NAME_TEXT = "authorPractitioner-name-text";
    @SearchParamDefinition(name = "Basic-authorPractitioner-name-family", path = "Basic.authorPractitioner.name.family")
     public static final String SP_AUTHORPRACTITIONER_NAME_FAMILY = "authorPractitioner-name-family";
    @SearchParamDefinition(name = "Basic-authorPractitioner-name-given", path = "Basic.authorPractitioner.name.given")
     public static final String SP_AUTHORPRACTITIONER_NAME_GIVEN = "authorPractitioner-name-given";
    @SearchParamDefinition(name = "Basic-authorPractitioner-name-prefix", path = "Basic.authorPractitioner.name.prefix")
     public static final String SP_AUTHORPRACTITIONER_NAME_PREFIX = "authorPractitioner-name-prefix";
    @SearchParamDefinition(name = "Basic-authorPractitioner-name-suffix", path = "Basic.authorPractitioner.name.suffix")
     public static final String SP_AUTHORPRACTITIONER_NAME_SUFFIX = "authorPractitioner-name-suffix";
    @SearchParamDefinition(name = "Basic-authorPractitioner-name-period", path = "Basic.authorPractitioner.name.period")
     public static final String SP_AUTHORPRACTITIONER_NAME_PERIOD = "authorPractitioner-name-period";
    @SearchParamDefinition(name = "Basic-authorPractitioner-name-period-start", path = "Basic.authorPractitioner.name.period.start")
     public static final String SP_AUTHORPRACTITIONER_NAME_PERIOD_START = "authorPractitioner-name-period-start";
    @SearchParamDefinition(name = "Basic-authorPractitioner-name-period-end", path = "Basic.authorPractitioner.name.period.end")
     public static final String SP_AUTHORPRACTITIONER_NAME_PERIOD_END = "authorPractitioner-name-period-end";
    /**
     * Author-practitioner identifier parameters cover use, type and its coding parts, system,
     * value, period and assigner. All are dotted except the period start and end values.
     */
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier", path = "Basic.authorPractitioner.identifier")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER = "authorPractitioner.identifier";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-use", path = "Basic.authorPractitioner.identifier.use")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_USE = "authorPractitioner.identifier.use";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-type", path = "Basic.authorPractitioner.identifier.type")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE = "authorPractitioner.identifier.type";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-type-coding", path = "Basic.authorPractitioner.identifier.type.coding")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING = "authorPractitioner.identifier.type.coding";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-type-coding-system", path = "Basic.authorPractitioner.identifier.type.coding.system")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_SYSTEM = "authorPractitioner.identifier.type.coding.system";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-type-coding-version", path = "Basic.authorPractitioner.identifier.type.coding.version")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_VERSION = "authorPractitioner.identifier.type.coding.version";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-type-coding-code", path = "Basic.authorPractitioner.identifier.type.coding.code")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_CODE = "authorPractitioner.identifier.type.coding.code";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-type-coding-display", path = "Basic.authorPractitioner.identifier.type.coding.display")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_DISPLAY = "authorPractitioner.identifier.type.coding.display";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-type-coding-userSelected", path = "Basic.authorPractitioner.identifier.type.coding.userSelected")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_USERSELECTED = "authorPractitioner.identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-type-text", path = "Basic.authorPractitioner.identifier.type.text")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_TEXT = "authorPractitioner.identifier.type.text";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-system", path = "Basic.authorPractitioner.identifier.system")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_SYSTEM = "authorPractitioner.identifier.system";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-value", path = "Basic.authorPractitioner.identifier.value")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_VALUE = "authorPractitioner.identifier.value";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-period", path = "Basic.authorPractitioner.identifier.period")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD = "authorPractitioner.identifier.period";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-period-start", path = "Basic.authorPractitioner.identifier.period.start")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_START = "authorPractitioner-identifier-period-start";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-period-end", path = "Basic.authorPractitioner.identifier.period.end")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_END = "authorPractitioner-identifier-period-end";
    @SearchParamDefinition(name = "Basic-authorPractitioner-identifier-assigner", path = "Basic.authorPractitioner.identifier.assigner")
     public static final String SP_AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER = "authorPractitioner.identifier.assigner";
    /**
     * The role parameters split the author practitioner role's code concept into coding parts and
     * text, then repeat the identifier structure used for the practitioner.
     */
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-code", path = "Basic.authorPractitionerRole.code")
     public static final String SP_AUTHORPRACTITIONERROLE_CODE = "authorPractitionerRole.code";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-code-coding", path = "Basic.authorPractitionerRole.code.coding")
     public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING = "authorPractitionerRole.code.coding";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-code-coding-system", path = "Basic.authorPractitionerRole.code.coding.system")
     public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING_SYSTEM = "authorPractitionerRole.code.coding.system";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-code-coding-version", path = "Basic.authorPractitionerRole.code.coding.version")
     public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING_VERSION = "authorPractitionerRole.code.coding.version";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-code-coding-code", path = "Basic.authorPractitionerRole.code.coding.code")
     public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING_CODE = "authorPractitionerRole.code.coding.code";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-code-coding-display", path = "Basic.authorPractitionerRole.code.coding.display")
     public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING_DISPLAY = "authorPractitionerRole.code.coding.display";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-code-coding-userSelected", path = "Basic.authorPractitionerRole.code.coding.userSelected")
     public static final String SP_AUTHORPRACTITIONERROLE_CODE_CODING_USERSELECTED = "authorPractitionerRole.code.coding.userSelected";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-code-text", path = "Basic.authorPractitionerRole.code.text")
     public static final String SP_AUTHORPRACTITIONERROLE_CODE_TEXT = "authorPractitionerRole.code.text";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier", path = "Basic.authorPractitionerRole.identifier")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER = "authorPractitionerRole.identifier";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-use", path = "Basic.authorPractitionerRole.identifier.use")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_USE = "authorPractitionerRole.identifier.use";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-type", path = "Basic.authorPractitionerRole.identifier.type")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE = "authorPractitionerRole.identifier.type";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-type-coding", path = "Basic.authorPractitionerRole.identifier.type.coding")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING = "authorPractitionerRole.identifier.type.coding";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-type-coding-system", path = "Basic.authorPractitionerRole.identifier.type.coding.system")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_SYSTEM = "authorPractitionerRole.identifier.type.coding.system";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-type-coding-version", path = "Basic.authorPractitionerRole.identifier.type.coding.version")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_VERSION = "authorPractitionerRole.identifier.type.coding.version";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-type-coding-code", path = "Basic.authorPractitionerRole.identifier.type.coding.code")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_CODE = "authorPractitionerRole.identifier.type.coding.code";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-type-coding-display", path = "Basic.authorPractitionerRole.identifier.type.coding.display")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_DISPLAY = "authorPractitionerRole.identifier.type.coding.display";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-type-coding-userSelected", path = "Basic.authorPractitionerRole.identifier.type.coding.userSelected")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_USERSELECTED = "authorPractitionerRole.identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-type-text", path = "Basic.authorPractitionerRole.identifier.type.text")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_TEXT = "authorPractitionerRole.identifier.type.text";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-system", path = "Basic.authorPractitionerRole.identifier.system")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_SYSTEM = "authorPractitionerRole.identifier.system";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-value", path = "Basic.authorPractitionerRole.identifier.value")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_VALUE = "authorPractitionerRole.identifier.value";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-period", path = "Basic.authorPractitionerRole.identifier.period")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD = "authorPractitionerRole.identifier.period";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-period-start", path = "Basic.authorPractitionerRole.identifier.period.start")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_START = "authorPractitionerRole-identifier-period-start";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-period-end", path = "Basic.authorPractitionerRole.identifier.period.end")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_END = "authorPractitionerRole-identifier-period-end";
    @SearchParamDefinition(name = "Basic-authorPractitionerRole-identifier-assigner", path = "Basic.authorPractitionerRole.identifier.assigner")
     public static final String SP_AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER = "authorPractitionerRole.identifier.assigner";
    /**
     * The resource's own identifier list, with the same sub-structure as the author identifiers.
     * These are the values getIdentifiers and setIdentifiers convert.
     */
    @SearchParamDefinition(name = "Basic-identifier", path = "Basic.identifier")
     public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "Basic-identifier-use", path = "Basic.identifier.use")
     public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "Basic-identifier-type", path = "Basic.identifier.type")
     public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "Basic-identifier-type-coding", path = "Basic.identifier.type.coding")
     public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "Basic-identifier-type-coding-system", path = "Basic.identifier.type.coding.system")
     public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "Basic-identifier-type-coding-version", path = "Basic.identifier.type.coding.version")
     public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "Basic-identifier-type-coding-code", path = "Basic.identifier.type.coding.code")
     public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "Basic-identifier-type-coding-display", path = "Basic.identifier.type.coding.display")
     public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "Basic-identifier-type-coding-userSelected", path = "Basic.identifier.type.coding.userSelected")
     public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Basic-identifier-type-text", path = "Basic.identifier.type.text")
     public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "Basic-identifier-system", path = "Basic.identifier.system")
     public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "Basic-identifier-value", path = "Basic.identifier.value")
     public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    @SearchParamDefinition(name = "Basic-identifier-period", path = "Basic.identifier.period")
     public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    @SearchParamDefinition(name = "Basic-identifier-period-start", path = "Basic.identifier.period.start")
     public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "Basic-identifier-period-end", path = "Basic.identifier.period.end")
     public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "Basic-identifier-assigner", path = "Basic.identifier.assigner")
     public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    /**
     * Parameters for the code element returned unconverted by getCode.
     */
    @SearchParamDefinition(name = "Basic-code", path = "Basic.code")
     public static final String SP_CODE = "code";
    @SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding")
     public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system")
     public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version")
     public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code")
     public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display")
     public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected")
     public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text")
     public static final String SP_CODE_TEXT = "code.text";
    /**
     * Stored in the subject element, which the accessors below expose as getCitizen and
     * setCitizen.
     */
    @SearchParamDefinition(name = "Basic-subject", path = "Basic.subject")
     public static final String SP_SUBJECT = "subject";


    /**
     * Delegates with null, so the result wraps a new, empty resource whose meta gains FHIR_PROFILE
     * through registerProfile.
     */
    public MedcomCareCommunicationMessageSegment() {
        this(null);
    }

    /**
     * A non-null resource is passed to the superclass as given, so the wrapper operates on the
     * caller's object. Because registerProfile may throw IllegalStateException, wrapping a
     * resource whose meta lists other profiles but not FHIR_PROFILE fails here at construction
     * time.
     */
    public MedcomCareCommunicationMessageSegment(MedcomCareCommunicationMessageSegmentFHIR encapsulatedInstance) {
        // The null check must happen inside the super(...) argument, since Java allows no
        // statement before the superclass constructor call.
        super(encapsulatedInstance == null ? new MedcomCareCommunicationMessageSegmentFHIR() : encapsulatedInstance);
        // registerProfile works on the resource through the fhir field, so it runs only after the
        // superclass has received the instance.
        registerProfile();
    }

    /**
     * This Wrapper is based on a profile, and currently the main profile and the one in the Meta is aligned.
     * Here a check is made that the main profile is part of the list of profiles.
     * If for some reason there is no profile, the main profile is added to the resource
     */
    private void registerProfile() {
        // Reads the string value of every profile URI in the meta into a new list, so that
        // getFhirProfile() can be found with List.contains, which relies on String.equals.
        final List<String> profiles = fhir.getMeta().getProfile().stream()
                .map(uri -> uri.getValue())
                .collect(Collectors.toList());

        // There are three outcomes. With no profiles, FHIR_PROFILE is added, so a new resource
        // ends with exactly that one. With profiles that include FHIR_PROFILE, nothing changes,
        // and any extra profiles are kept. With profiles that do not include it, the constructor
        // throws.
        if (profiles.isEmpty()) {
            // Add it
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // The message appends the collected list through List.toString. A resource declaring
            // one foreign profile therefore reports that single URI inside square brackets.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * Creates a new Reference around this wrapper on every call. The type argument ties the
     * reference to this wrapper class.
     */
    @Override
    public Reference<MedcomCareCommunicationMessageSegment> getReference() {
        return new Reference<MedcomCareCommunicationMessageSegment>(this);
    }

    /**
     * Returns Basic, the resource type, not the wrapper's own name.
     */
    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    /**
     * Returns FHIR_ID, in contrast to getFhirName, which gives the resource type.
     */
    @Override
	public String getFhirId() {
		return FHIR_ID;
	}

    /**
     * registerProfile calls this both to check and to stamp the meta. A subclass overriding it
     * would change which profile construction demands, because Java dispatches the call to the
     * override even during construction.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    /**
     * Returns the string held in the resource's StringDt through getValue. Unlike getType and
     * getStatus, there is no isEmpty guard here.
     */
    public String getCareCommunicationThreadId() {
        return fhir._getCareCommunicationThreadId().getValue();
    }
    
    public MedcomCareCommunicationMessageSegment setCareCommunicationThreadId(String theValue) {
        // Null clears the element by passing null to the resource. Any other string is stored in a
        // new StringDt. Returning this allows chains such as
        // setCareCommunicationThreadId(id).setContent(text).
        fhir._setCareCommunicationThreadId((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns the java.util.Date held in the resource's DateTimeDt, again without an emptiness
     * check.
     */
    public Date getSent() {
        return fhir._getSent().getValue();
    }
    
    public MedcomCareCommunicationMessageSegment setSent(Date theValue) {
        // A non-null Date is wrapped in a new DateTimeDt built from that Date, so the stored
        // precision and time zone come from that constructor's defaults. Null clears the element.
        fhir._setSent((theValue == null) ? null : new DateTimeDt(theValue));
        return this;
    }

    /**
     * Returns the plain message text held in the resource's StringDt.
     */
    public String getContent() {
        return fhir._getContent().getValue();
    }
    
    public MedcomCareCommunicationMessageSegment setContent(String theValue) {
        // Uses the same pattern as setCareCommunicationThreadId: null clears the element, and any
        // other value is stored in a new StringDt.
        fhir._setContent((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Maps the stored code back to the enum, so callers never handle raw code strings.
     */
    public CareCommunicationMessageSegmentType getType() {
        // An unset code returns null here instead of being passed to getValueAsEnum.
        if (fhir._getType().isEmpty()) {
            return null;
        }
        // getValueAsEnum converts the code through the binder it was stored with. The cast narrows
        // the result to the enum type this method declares.
        return (CareCommunicationMessageSegmentType)fhir._getType().getValueAsEnum();
    }
    
    public MedcomCareCommunicationMessageSegment setType(CareCommunicationMessageSegmentType theValue) {
        // Stores the enum in a BoundCodeDt tied to
        // CareCommunicationMessageSegmentType.VALUESET_BINDER. That binder is what lets getType
        // turn the code back into the same constant. Null clears the element.
        fhir._setType((theValue == null) ? null : new BoundCodeDt<CareCommunicationMessageSegmentType>(CareCommunicationMessageSegmentType.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Follows the same isEmpty-then-convert steps as getType, but for the status code and the
     * CareCommunicationStatus enum.
     */
    public CareCommunicationStatus getStatus() {
        if (fhir._getStatus().isEmpty()) {
            return null;
        }
        return (CareCommunicationStatus)fhir._getStatus().getValueAsEnum();
    }
    
    public MedcomCareCommunicationMessageSegment setStatus(CareCommunicationStatus theValue) {
        // Binds the status through CareCommunicationStatus.VALUESET_BINDER, matching the
        // conversion in getStatus. Null clears the element.
        fhir._setStatus((theValue == null) ? null : new BoundCodeDt<CareCommunicationStatus>(CareCommunicationStatus.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Builds a new CuraContactPoint around whatever _getPhoneNumber returns, on every call. There
     * is no null or emptiness check before the wrapper is created.
     */
    @SuppressWarnings("unchecked")
    public CuraContactPoint getPhoneNumber() {
        return new CuraContactPoint(fhir._getPhoneNumber());
    }
    
    public MedcomCareCommunicationMessageSegment setPhoneNumber(CuraContactPoint theValue) {
        // Stores the datatype returned by getBaseDt, not the CuraContactPoint wrapper itself. Null
        // clears the phone number.
        fhir._setPhoneNumber((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Wraps the stored author-organization reference on each call. The CuraExternalOrganization
     * type argument is fixed only by this declaration; nothing here checks what the reference
     * actually points to.
     */
    @SuppressWarnings("unchecked")
    public Reference<CuraExternalOrganization> getAuthorOrganization() {
        return new Reference<CuraExternalOrganization> (fhir._getAuthorOrganization());
    }
    
    public MedcomCareCommunicationMessageSegment setAuthorOrganization(Reference<CuraExternalOrganization> theValue) {
        // Stores the reference's base datatype. Null clears it.
        fhir._setAuthorOrganization((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns a new AuthorPractitioner built around the resource's author-practitioner element.
     * The search parameters for its name and identifier parts are the AUTHORPRACTITIONER_
     * constants.
     */
    public AuthorPractitioner getAuthorPractitioner() {
        return new AuthorPractitioner(fhir._getAuthorPractitioner());
    }
    
    public MedcomCareCommunicationMessageSegment setAuthorPractitioner(AuthorPractitioner theValue) {
        // Stores the wrapper's base datatype, or clears the element when given null.
        fhir._setAuthorPractitioner((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns a new AuthorPractitionerRole around the resource's role element, following the same
     * pattern as getAuthorPractitioner.
     */
    public AuthorPractitionerRole getAuthorPractitionerRole() {
        return new AuthorPractitionerRole(fhir._getAuthorPractitionerRole());
    }
    
    public MedcomCareCommunicationMessageSegment setAuthorPractitionerRole(AuthorPractitionerRole theValue) {
        // Stores the role's base datatype, or null to clear it.
        fhir._setAuthorPractitionerRole((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Converts each stored IdentifierDt into a new Identifier wrapper, in the same order. The
     * result is a new list, so the resource's own list is not handed out.
     */
    public List<Identifier> getIdentifiers() {
        List<IdentifierDt> original = fhir._getIdentifier();
        List<Identifier> convered = new ArrayList<Identifier>();
        for(IdentifierDt entry : original) {
            // A null entry in the resource list stays null in the result. For example, stored [a,
            // null] gives [Identifier(a), null].
            convered.add(entry == null ? null : new Identifier(entry));
        }
        // Make it extra clear that changes here will be lost
        return Collections.unmodifiableList(convered);
    }
    
    /**
     * Replaces the whole identifier list at once. Use addIdentifier to append one entry instead.
     */
    public MedcomCareCommunicationMessageSegment setIdentifiers(List<Identifier> newList) {
        // A null list is passed through as null to clear the identifiers. An empty list instead
        // stores an empty converted list.
        if (newList == null) {
            fhir._setIdentifier(null);
            return this;
        }
        List<IdentifierDt> converted = new ArrayList<IdentifierDt>();
        for(Identifier entry : newList) {
            // Unwraps each Identifier to its IdentifierDt and keeps null entries in place,
            // mirroring getIdentifiers. For example, [x, null] is stored as [x.getBaseDt(), null].
            converted.add(entry == null ? null : entry.getBaseDt());
        }
        // The converted list is built first and handed to the resource in one call, so the
        // resource is untouched if any getBaseDt call throws.
        fhir._setIdentifier(converted);
        return this;
    }
    /**
     * Appends directly to the list returned by _getIdentifier, rather than rebuilding it as
     * setIdentifiers does. A null entry appends null.
     */
    public MedcomCareCommunicationMessageSegment addIdentifier(Identifier entry) {
        fhir._getIdentifier().add(entry == null ? null : entry.getBaseDt());
        return this;
    }

    /**
     * Creates an empty Identifier, appends it through addIdentifier(entry), and returns that same
     * object to the caller.
     */
    public Identifier addIdentifier() {
        Identifier entry = new Identifier();
        addIdentifier(entry);
        return entry;
    }

    /**
     * Returns the resource's CodeableConceptDt itself rather than a converted value. This class
     * has no matching setter for the code.
     */
    public CodeableConceptDt getCode() {
        return fhir._getCode();
    }


    /**
     * Reads the subject element under the name citizen. The CuraCitizen type argument is fixed
     * only by this declaration.
     */
    @SuppressWarnings("unchecked")
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<CuraCitizen> (fhir._getSubject());
    }
    
    public MedcomCareCommunicationMessageSegment setCitizen(Reference<CuraCitizen> theValue) {
        // Writes the subject element, which is the element that SP_SUBJECT, SUBJECT and
        // INCLUDE_SUBJECT address. Null clears it.
        fhir._setSubject((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }


    /**
     * Delegates entirely to the resource object, so the resource, not this wrapper, decides how a
     * search-parameter name maps to field values.
     */
    @Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

    /**
     * Each SP_ value is paired with the HAPI fluent-client parameter type that fits its data. Text
     * mostly uses StringClientParam, dates and periods use DateClientParam, whole identifiers and
     * concepts use TokenClientParam, systems use UriClientParam, and references use
     * FhirReferenceClientParam.
     */
    public static final StringClientParam CARECOMMUNICATIONTHREADID = new StringClientParam(SP_CARECOMMUNICATIONTHREADID);

    /**
     * A date parameter, so fluent queries can compare the sent time with before and after style
     * operators.
     */
    public static final DateClientParam SENT = new DateClientParam(SP_SENT);

    public static final StringClientParam CONTENT = new StringClientParam(SP_CONTENT);

    /**
     * Type and status are coded elements, but they are exposed as string parameters. Queries built
     * with TYPE or STATUS therefore use string matching, not token code matching.
     */
    public static final StringClientParam TYPE = new StringClientParam(SP_TYPE);

    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

    /**
     * The whole contact point is a token parameter, while its system, value and use parts below
     * are separate string parameters.
     */
    public static final TokenClientParam PHONENUMBER = new TokenClientParam(SP_PHONENUMBER);

    public static final StringClientParam PHONENUMBER_SYSTEM = new StringClientParam(SP_PHONENUMBER_SYSTEM);

    public static final StringClientParam PHONENUMBER_VALUE = new StringClientParam(SP_PHONENUMBER_VALUE);

    public static final StringClientParam PHONENUMBER_USE = new StringClientParam(SP_PHONENUMBER_USE);

    /**
     * Rank is declared as a token parameter, unlike the string parameters for the other contact
     * point parts.
     */
    public static final TokenClientParam PHONENUMBER_RANK = new TokenClientParam(SP_PHONENUMBER_RANK);

    public static final DateClientParam PHONENUMBER_PERIOD = new DateClientParam(SP_PHONENUMBER_PERIOD);

    /**
     * The period start and end parameters carry the hyphenated names. A query with
     * PHONENUMBER_PERIOD_START sends phoneNumber-period-start, while PHONENUMBER_PERIOD sends
     * phoneNumber.period.
     */
    public static final DateClientParam PHONENUMBER_PERIOD_START = new DateClientParam(SP_PHONENUMBER_PERIOD_START);

    public static final DateClientParam PHONENUMBER_PERIOD_END = new DateClientParam(SP_PHONENUMBER_PERIOD_END);

    /**
     * A reference parameter whose name also appears in the INCLUDE_AUTHORORGANIZATION constant.
     * Searches can therefore both filter on the author organization and include it.
     */
    public static final FhirReferenceClientParam AUTHORORGANIZATION = new FhirReferenceClientParam(SP_AUTHORORGANIZATION);

    public static final StringClientParam AUTHORPRACTITIONER_NAME = new StringClientParam(SP_AUTHORPRACTITIONER_NAME);

    public static final StringClientParam AUTHORPRACTITIONER_NAME_USE = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_USE);

    public static final StringClientParam AUTHORPRACTITIONER_NAME_TEXT = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_TEXT);

    public static final StringClientParam AUTHORPRACTITIONER_NAME_FAMILY = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_FAMILY);

    public static final StringClientParam AUTHORPRACTITIONER_NAME_GIVEN = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_GIVEN);

    public static final StringClientParam AUTHORPRACTITIONER_NAME_PREFIX = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_PREFIX);

    public static final StringClientParam AUTHORPRACTITIONER_NAME_SUFFIX = new StringClientParam(SP_AUTHORPRACTITIONER_NAME_SUFFIX);

    public static final DateClientParam AUTHORPRACTITIONER_NAME_PERIOD = new DateClientParam(SP_AUTHORPRACTITIONER_NAME_PERIOD);

    public static final DateClientParam AUTHORPRACTITIONER_NAME_PERIOD_START = new DateClientParam(SP_AUTHORPRACTITIONER_NAME_PERIOD_START);

    public static final DateClientParam AUTHORPRACTITIONER_NAME_PERIOD_END = new DateClientParam(SP_AUTHORPRACTITIONER_NAME_PERIOD_END);

    /**
     * The whole identifier is a token, so system and value can be matched together. Its parts
     * follow as separate parameters.
     */
    public static final TokenClientParam AUTHORPRACTITIONER_IDENTIFIER = new TokenClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER);

    public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_USE = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_USE);

    public static final TokenClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE = new TokenClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE);

    public static final TokenClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING);

    /**
     * Coding systems are URIs, so they use UriClientParam, while the version, code and display
     * next to them are plain strings.
     */
    public static final UriClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_SYSTEM);

    public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_VERSION);

    public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_CODE);

    public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_DISPLAY);

    public static final TokenClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_USERSELECTED);

    public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_TEXT);

    public static final UriClientParam AUTHORPRACTITIONER_IDENTIFIER_SYSTEM = new UriClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_SYSTEM);

    public static final StringClientParam AUTHORPRACTITIONER_IDENTIFIER_VALUE = new StringClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_VALUE);

    public static final DateClientParam AUTHORPRACTITIONER_IDENTIFIER_PERIOD = new DateClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD);

    public static final DateClientParam AUTHORPRACTITIONER_IDENTIFIER_PERIOD_START = new DateClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_START);

    public static final DateClientParam AUTHORPRACTITIONER_IDENTIFIER_PERIOD_END = new DateClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_END);

    /**
     * The assigner is a reference, and it has its own Include constant below.
     */
    public static final FhirReferenceClientParam AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER);

    public static final TokenClientParam AUTHORPRACTITIONERROLE_CODE = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_CODE);

    public static final TokenClientParam AUTHORPRACTITIONERROLE_CODE_CODING = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING);

    public static final UriClientParam AUTHORPRACTITIONERROLE_CODE_CODING_SYSTEM = new UriClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING_SYSTEM);

    public static final StringClientParam AUTHORPRACTITIONERROLE_CODE_CODING_VERSION = new StringClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING_VERSION);

    public static final StringClientParam AUTHORPRACTITIONERROLE_CODE_CODING_CODE = new StringClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING_CODE);

    public static final StringClientParam AUTHORPRACTITIONERROLE_CODE_CODING_DISPLAY = new StringClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING_DISPLAY);

    public static final TokenClientParam AUTHORPRACTITIONERROLE_CODE_CODING_USERSELECTED = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_CODE_CODING_USERSELECTED);

    public static final StringClientParam AUTHORPRACTITIONERROLE_CODE_TEXT = new StringClientParam(SP_AUTHORPRACTITIONERROLE_CODE_TEXT);

    public static final TokenClientParam AUTHORPRACTITIONERROLE_IDENTIFIER = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER);

    public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_USE = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_USE);

    public static final TokenClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE);

    public static final TokenClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING);

    public static final UriClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_SYSTEM);

    public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_VERSION);

    public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_CODE);

    public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_DISPLAY);

    public static final TokenClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_USERSELECTED);

    public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_TEXT);

    public static final UriClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_SYSTEM = new UriClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_SYSTEM);

    public static final StringClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_VALUE = new StringClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_VALUE);

    public static final DateClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD = new DateClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD);

    public static final DateClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_START = new DateClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_START);

    public static final DateClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_END = new DateClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_END);

    public static final FhirReferenceClientParam AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER);

    /**
     * Token parameter for the resource's own identifiers, matching the IdentifierDt entries
     * handled by getIdentifiers and setIdentifiers.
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
     * The whole code concept as a token. The coding parts and the text follow as finer parameters.
     */
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

    /**
     * The reference parameter for subject, which the accessors call citizen.
     */
    public static final FhirReferenceClientParam SUBJECT = new  FhirReferenceClientParam(SP_SUBJECT);




    /**
     * Fluent Client search parameter constant for <b>authorOrganization</b>
     * <p>
     * The constant  can be used with the fluent query api to specify parameters in a type safe manner
     * </p>
     */
    public static final Include INCLUDE_AUTHORORGANIZATION = new Include("Basic:" +  SP_AUTHORORGANIZATION);
    /**
     * Fluent Client search parameter constant for <b>authorPractitioner.identifier.assigner</b>
     * <p>
     * The constant  can be used with the fluent query api to specify parameters in a type safe manner
     * </p>
     */
    public static final Include INCLUDE_AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER = new Include("Basic:" +  SP_AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER);
    /**
     * Fluent Client search parameter constant for <b>authorPractitionerRole.identifier.assigner</b>
     * <p>
     * The constant  can be used with the fluent query api to specify parameters in a type safe manner
     * </p>
     */
    public static final Include INCLUDE_AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER = new Include("Basic:" +  SP_AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER);
    /**
     * Fluent Client search parameter constant for <b>subject</b>
     * <p>
     * The constant  can be used with the fluent query api to specify parameters in a type safe manner
     * </p>
     */
    public static final Include INCLUDE_SUBJECT = new Include("Basic:" +  SP_SUBJECT);


    /**
     * Built by initClientParamMap the first time getClientParamMap runs, and kept for the life of
     * the class. It is null until then, so the only read in the code goes through
     * getClientParamMap.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * This method initializes the static clientParamMap which can lookup generic fhir ClientParam objects
     * by there name in a type safe manner.
     */
    private static void initClientParamMap() {
        // A fresh HashMap is assigned before any put. The only caller holds the class lock and
        // checks for null first, so the map is filled only once.
        clientParamMap = new HashMap<String, IParam>();
        // The resource id has no SP_ constant in this class, so the generic _id name is mapped to
        // RES_ID here.
        clientParamMap.put("_id", RES_ID);

    // Keys are the SP_ values, not the annotation names.
    // getClientParam("careCommunicationThreadId") finds CARECOMMUNICATIONTHREADID, but
    // getClientParam("Basic-careCommunicationThreadId") finds nothing. Because a HashMap keeps
    // only the last value put for a key, two constants with the same string would leave only the
    // later one.
    clientParamMap.put(SP_CARECOMMUNICATIONTHREADID, CARECOMMUNICATIONTHREADID);
    clientParamMap.put(SP_SENT, SENT);
    clientParamMap.put(SP_CONTENT, CONTENT);
    clientParamMap.put(SP_TYPE, TYPE);
    clientParamMap.put(SP_STATUS, STATUS);
    clientParamMap.put(SP_PHONENUMBER, PHONENUMBER);
    clientParamMap.put(SP_PHONENUMBER_SYSTEM, PHONENUMBER_SYSTEM);
    clientParamMap.put(SP_PHONENUMBER_VALUE, PHONENUMBER_VALUE);
    clientParamMap.put(SP_PHONENUMBER_USE, PHONENUMBER_USE);
    clientParamMap.put(SP_PHONENUMBER_RANK, PHONENUMBER_RANK);
    clientParamMap.put(SP_PHONENUMBER_PERIOD, PHONENUMBER_PERIOD);
    // The hyphenated names are the keys here. getClientParam("phoneNumber-period-start") returns
    // PHONENUMBER_PERIOD_START, while getClientParam("phoneNumber.period.start") returns null.
    clientParamMap.put(SP_PHONENUMBER_PERIOD_START, PHONENUMBER_PERIOD_START);
    clientParamMap.put(SP_PHONENUMBER_PERIOD_END, PHONENUMBER_PERIOD_END);
    // The reference parameter is registered under the same name that INCLUDE_AUTHORORGANIZATION
    // uses after its Basic: prefix.
    clientParamMap.put(SP_AUTHORORGANIZATION, AUTHORORGANIZATION);
    clientParamMap.put(SP_AUTHORPRACTITIONER_NAME, AUTHORPRACTITIONER_NAME);
    clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_USE, AUTHORPRACTITIONER_NAME_USE);
    clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_TEXT, AUTHORPRACTITIONER_NAME_TEXT);
    clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_FAMILY, AUTHORPRACTITIONER_NAME_FAMILY);
    clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_GIVEN, AUTHORPRACTITIONER_NAME_GIVEN);
    clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_PREFIX, AUTHORPRACTITIONER_NAME_PREFIX);
    clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_SUFFIX, AUTHORPRACTITIONER_NAME_SUFFIX);
    clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_PERIOD, AUTHORPRACTITIONER_NAME_PERIOD);
    clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_PERIOD_START, AUTHORPRACTITIONER_NAME_PERIOD_START);
    clientParamMap.put(SP_AUTHORPRACTITIONER_NAME_PERIOD_END, AUTHORPRACTITIONER_NAME_PERIOD_END);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER, AUTHORPRACTITIONER_IDENTIFIER);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_USE, AUTHORPRACTITIONER_IDENTIFIER_USE);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE, AUTHORPRACTITIONER_IDENTIFIER_TYPE);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_SYSTEM, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_SYSTEM);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_VERSION, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_VERSION);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_CODE, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_CODE);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_DISPLAY, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_DISPLAY);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_USERSELECTED, AUTHORPRACTITIONER_IDENTIFIER_TYPE_CODING_USERSELECTED);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_TYPE_TEXT, AUTHORPRACTITIONER_IDENTIFIER_TYPE_TEXT);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_SYSTEM, AUTHORPRACTITIONER_IDENTIFIER_SYSTEM);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_VALUE, AUTHORPRACTITIONER_IDENTIFIER_VALUE);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD, AUTHORPRACTITIONER_IDENTIFIER_PERIOD);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_START, AUTHORPRACTITIONER_IDENTIFIER_PERIOD_START);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_PERIOD_END, AUTHORPRACTITIONER_IDENTIFIER_PERIOD_END);
    clientParamMap.put(SP_AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER, AUTHORPRACTITIONER_IDENTIFIER_ASSIGNER);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE, AUTHORPRACTITIONERROLE_CODE);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING, AUTHORPRACTITIONERROLE_CODE_CODING);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING_SYSTEM, AUTHORPRACTITIONERROLE_CODE_CODING_SYSTEM);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING_VERSION, AUTHORPRACTITIONERROLE_CODE_CODING_VERSION);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING_CODE, AUTHORPRACTITIONERROLE_CODE_CODING_CODE);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING_DISPLAY, AUTHORPRACTITIONERROLE_CODE_CODING_DISPLAY);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_CODING_USERSELECTED, AUTHORPRACTITIONERROLE_CODE_CODING_USERSELECTED);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_CODE_TEXT, AUTHORPRACTITIONERROLE_CODE_TEXT);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER, AUTHORPRACTITIONERROLE_IDENTIFIER);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_USE, AUTHORPRACTITIONERROLE_IDENTIFIER_USE);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_SYSTEM, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_SYSTEM);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_VERSION, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_VERSION);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_CODE, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_CODE);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_DISPLAY, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_DISPLAY);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_USERSELECTED, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_CODING_USERSELECTED);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_TEXT, AUTHORPRACTITIONERROLE_IDENTIFIER_TYPE_TEXT);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_SYSTEM, AUTHORPRACTITIONERROLE_IDENTIFIER_SYSTEM);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_VALUE, AUTHORPRACTITIONERROLE_IDENTIFIER_VALUE);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD, AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_START, AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_START);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_END, AUTHORPRACTITIONERROLE_IDENTIFIER_PERIOD_END);
    clientParamMap.put(SP_AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER, AUTHORPRACTITIONERROLE_IDENTIFIER_ASSIGNER);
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
    clientParamMap.put(SP_CODE, CODE);
    clientParamMap.put(SP_CODE_CODING, CODE_CODING);
    clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
    clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
    clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
    clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
    clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
    clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
    // A new SP_ constant and its client parameter only become available to getClientParam once a
    // put like these is added to this method.
    clientParamMap.put(SP_SUBJECT, SUBJECT);

    }

    /**
     * Returns a map of string to clientParam object. The map allows the user to retrieve
     * the correct generic client parameter object by supplying the search parameters
     * id as specified in the constants whose names starts with SP_ in this class.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        // Synchronized on the class, so two first callers cannot both see null and build the map
        // twice. Later calls only take the lock and create the view.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call wraps the same backing map in a new read-only view. A put or remove on the
        // result throws UnsupportedOperationException and never reaches the shared map.
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * An instance method over the static map, so every wrapper of this class resolves names the
     * same way. An unknown name, such as an annotation name like Basic-type, yields null because
     * Map.get returns null when there is no entry.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public IParam getClientParam(String searchParam) {
        // Calls getClientParamMap rather than reading the field. That ensures the map is built
        // before the lookup and takes the class lock on every call.
        return getClientParamMap().get(searchParam);
    }

}
