package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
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
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicineCardUserRoleValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Typed wrapper around the Practitioner resource with the extra fields this profile adds. Getters
 * return wrapped copies of lists. Setters and adders write into the wrapped resource and return
 * this for chaining.
 */
public class CuraPractitioner extends FhirWrapper<CuraPractitionerFHIR> {

    public static final String FHIR_ID = "CuraPractitioner";
    public static final String FHIR_NAME = "Practitioner";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraPractitioner";

    public static final String FIELD_ACTIVE = "active";
    public static final String FIELD_ADMINISTRATIVEORGANIZATION = "administrativeOrganization";
    public static final String FIELD_EXPIRATIONDATE = "expirationDate";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_INACTIVATIONDATE = "inactivationDate";
    public static final String FIELD_INTERNAL = "internal";
    public static final String FIELD_LOGINORGANIZATION = "loginOrganization";
    public static final String FIELD_MEDICINECARDAUTHORIZATIONID = "medicineCardAuthorizationId";
    public static final String FIELD_MEDICINECARDUSERROLE = "medicineCardUserRole";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_OFFICEHOURS = "officeHours";
    public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
    public static final String FIELD_SECURITYROLE = "securityRole";
    public static final String FIELD_TELECOM = "telecom";




    /**
     * <b>Search parameter:</b> <b>active</b><br>
     * <b>Description: </b> <b>Whether this practitioner's record is in active
     * use</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#active}<br>
     * 
     * <pre>
     * <b>Definition: </b>Whether this practitioner's record is in active use
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-active", path = "Practitioner.active", description = "Whether this practitioner's record is in active use", type = "token")
    public static final String SP_ACTIVE = "active";
    /**
     * <b>Search parameter:</b> <b>administrativeOrganization</b><br>
     * <b>Description: </b> <b>Organization(s) for which this practitioner is an
     * administrative contact to</b><br>
     * <b>Type: </b> reference<br>
     * <b>Path: </b> {@link CuraPractitioner#administrativeOrganization}<br>
     * 
     * <pre>
     * <b>Definition: </b>Organization(s) for which this practitioner is an administrative contact to
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-administrativeOrganization", path = "Practitioner.administrativeOrganization", description = "Organization(s) for which this practitioner is an administrative contact to", type = "reference")
    public static final String SP_ADMINISTRATIVEORGANIZATION = "administrativeOrganization";
    /**
     * <b>Search parameter:</b> <b>expirationDate</b><br>
     * <b>Description: </b> <b>The date at which the user account expires</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#expirationDate}<br>
     * 
     * <pre>
     * <b>Definition: </b>The date at which the user account expires
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-expirationDate", path = "Practitioner.expirationDate", description = "The date at which the user account expires", type = "date")
    public static final String SP_EXPIRATIONDATE = "expirationDate";
    /**
     * <b>Search parameter:</b> <b>identifier</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier}<br>
     * 
     * <pre>
     * <b>Definition: </b>A person or identifier that lets you find the medicinecard user
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier", path = "Practitioner.identifier", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER = "identifier";
    /**
     * <b>Search parameter:</b> <b>identifier-assigner</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> reference<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.assigner}<br>
     * 
     * <pre>
     * <b>Definition: </b>Organization that assigned the identifier
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-assigner", path = "Practitioner.identifier.assigner", description = "A person or identifier that lets you find the medicinecard user", type = "reference")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    /**
     * <b>Search parameter:</b> <b>identifier-period</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.period}<br>
     * 
     * <pre>
     * <b>Definition: </b>Time period when id is/was valid for use
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-period", path = "Practitioner.identifier.period", description = "A person or identifier that lets you find the medicinecard user", type = "date")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * <b>Search parameter:</b> <b>identifier-period-end</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.period}<br>
     * 
     * <pre>
     * <b>Definition: </b>Time period when id is/was valid for use
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-period-end", path = "Practitioner.identifier.period.end", description = "A person or identifier that lets you find the medicinecard user", type = "date")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    /**
     * <b>Search parameter:</b> <b>identifier-period-start</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.period.start}<br>
     * 
     * <pre>
     * <b>Definition: </b>Time period when id is/was valid for use
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-period-start", path = "Practitioner.identifier.period.start", description = "A person or identifier that lets you find the medicinecard user", type = "date")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    /**
     * <b>Search parameter:</b> <b>identifier-system</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.system}<br>
     * 
     * <pre>
     * <b>Definition: </b>The namespace for the identifier value
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-system", path = "Practitioner.identifier.system", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    /**
     * <b>Search parameter:</b> <b>identifier-type</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type}<br>
     * 
     * <pre>
     * <b>Definition: </b>Description of identifier
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-type", path = "Practitioner.identifier.type", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding}<br>
     * 
     * <pre>
     * <b>Definition: </b>Code defined by a terminology system
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-type-coding", path = "Practitioner.identifier.type.coding", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding-code</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding.code}<br>
     * 
     * <pre>
     * <b>Definition: </b>Symbol in syntax defined by the system
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-type-coding-code", path = "Practitioner.identifier.type.coding.code", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding-display</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding.display}<br>
     * 
     * <pre>
     * <b>Definition: </b>Representation defined by the system
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-type-coding-display", path = "Practitioner.identifier.type.coding.display", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding-system</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding.system}<br>
     * 
     * <pre>
     * <b>Definition: </b>Identity of the terminology system
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-type-coding-system", path = "Practitioner.identifier.type.coding.system", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding-userSelected</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding.userSelected}
     * <br>
     * 
     * <pre>
     * <b>Definition: </b>If this coding was chosen directly by the user
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-type-coding-userSelected", path = "Practitioner.identifier.type.coding.userSelected", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding-version</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding.version}<br>
     * 
     * <pre>
     * <b>Definition: </b>Version of the system - if relevant
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-type-coding-version", path = "Practitioner.identifier.type.coding.version", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    /**
     * <b>Search parameter:</b> <b>identifier-type-text</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.text}<br>
     * 
     * <pre>
     * <b>Definition: </b>Plain text representation of the concept
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-type-text", path = "Practitioner.identifier.type.text", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    /**
     * <b>Search parameter:</b> <b>identifier-use</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.use}<br>
     * 
     * <pre>
     * <b>Definition: </b>usual | official | temp | secondary (If known)
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-use", path = "Practitioner.identifier.use", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    /**
     * <b>Search parameter:</b> <b>identifier-value</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the
     * medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.value}<br>
     * 
     * <pre>
     * <b>Definition: </b>The value that is unique
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-identifier-value", path = "Practitioner.identifier.value", description = "A person or identifier that lets you find the medicinecard user", type = "token")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    /**
     * <b>Search parameter:</b> <b>inactivationDate</b><br>
     * <b>Description: </b> <b>The date at which the user account is
     * inactivated</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#inactivationDate}<br>
     * 
     * <pre>
     * <b>Definition: </b>The date at which the user account is inactivated
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-inactivationDate", path = "Practitioner.inactivationDate", description = "The date at which the user account is inactivated", type = "date")
    public static final String SP_INACTIVATIONDATE = "inactivationDate";
    /**
     * <b>Search parameter:</b> <b>internal</b><br>
     * <b>Description: </b> <b>Is the practitioner internal or external in the
     * context of the CURA Service</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#internal}<br>
     * 
     * <pre>
     * <b>Definition: </b>Is the practitioner internal or external in the context of the CURA Service
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-internal", path = "Practitioner.internal", description = "Is the practitioner internal or external in the context of the CURA Service", type = "token")
    public static final String SP_INTERNAL = "internal";
    /**
     * <b>Search parameter:</b> <b>loginOrganization</b><br>
     * <b>Description: </b> <b>Organisations that the User can use to login at
     * and for filtering the default practitioner in basket
     * screens</b><br>
     * <b>Type: </b> reference<br>
     * <b>Path: </b> {@link CuraPractitioner#loginOrganization}<br>
     * 
     * <pre>
     * <b>Definition: </b>Organisations that the User can use to login at and for filtering the default practitioner in basket screens
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-loginOrganization", path = "Practitioner.loginOrganization", description = "Organisations that the User can use to login at and for filtering the default practitioner in basket screens", type = "reference")
    public static final String SP_LOGINORGANIZATION = "loginOrganization";
    /**
     * <b>Search parameter:</b> <b>medicineCardAuthorizationId</b><br>
     * <b>Description: </b> <b>Medical professional's PIN which is a Unique
     * identifier for each doctor</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#medicineCardAuthorizationId}<br>
     * 
     * <pre>
     * <b>Definition: </b>Medical professional's PIN which is a Unique identifier for each doctor
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-medicineCardAuthorizationId", path = "Practitioner.medicineCardAuthorizationId", description = "Medical professional's PIN which is a Unique identifier for each doctor", type = "string")
    public static final String SP_MEDICINECARDAUTHORIZATIONID = "medicineCardAuthorizationId";
    /**
     * <b>Search parameter:</b> <b>medicineCardUserRole</b><br>
     * <b>Description: </b> <b>Permission groups in the MedicineCard system.
     * Values are “Admin”, “User”, and “Adgangsmiddelansvarlig”.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#medicineCardUserRole}<br>
     * 
     * <pre>
     * <b>Definition: </b>Permission groups in the MedicineCard system. Values are “Admin”, “User”, and “Adgangsmiddelansvarlig”.
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-medicineCardUserRole", path = "Practitioner.medicineCardUserRole", description = "Permission groups in the MedicineCard system. Values are “Admin”, “User”, and “Adgangsmiddelansvarlig”.", type = "string")
    public static final String SP_MEDICINECARDUSERROLE = "medicineCardUserRole";
    /**
     * <b>Search parameter:</b> <b>name</b><br>
     * <b>Description: </b> <b>A portion of the name in any name part. Ignores
     * the case.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name}<br>
     * 
     * <pre>
     * <b>Definition: </b>A name
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-name", path = "Practitioner.name", description = "A portion of the name in any name part. Ignores the case.", type = "string")
    public static final String SP_NAME = "name";
    /**
     * <b>Search parameter:</b> <b>name-family</b><br>
     * <b>Description: </b> <b>A portion of the name field. Matches the whole
     * name, not just first and last name. Ignores the case.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.family}<br>
     * 
     * <pre>
     * <b>Definition: </b>Family name (often called 'Surname')
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-name-family", path = "Practitioner.name.family", description = "A portion of the name field. Matches the whole name, not just first and last name. Ignores the case.", type = "string")
    public static final String SP_NAME_FAMILY = "name-family";
    /**
     * <b>Search parameter:</b> <b>name-given</b><br>
     * <b>Description: </b> <b>A portion of the given name field.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.given}<br>
     * 
     * <pre>
     * <b>Definition: </b>Given names (not always 'first'). Includes middle names
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-name-given", path = "Practitioner.name.given", description = "A portion of the given name field.", type = "string")
    public static final String SP_NAME_GIVEN = "name-given";
    /**
     * <b>Search parameter:</b> <b>name-period</b><br>
     * <b>Description: </b> <b>The time period in which the name was/is
     * valid</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#name.period}<br>
     * 
     * <pre>
     * <b>Definition: </b>Time period when name was/is in use
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-name-period", path = "Practitioner.name.period", description = "The time period in which the name was/is valid", type = "date")
    public static final String SP_NAME_PERIOD = "name-period";
    /**
     * <b>Search parameter:</b> <b>name-period-end</b><br>
     * <b>Description: </b> <b>The time period in which the name was/is
     * valid</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#name.period}<br>
     * 
     * <pre>
     * <b>Definition: </b>Time period when name was/is in use
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-name-period-end", path = "Practitioner.name.period.end", description = "The time period in which the name was/is valid", type = "date")
    public static final String SP_NAME_PERIOD_END = "name-period-end";
    /**
     * <b>Search parameter:</b> <b>name-period-start</b><br>
     * <b>Description: </b> <b>The time period in which the name was/is
     * valid</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#name.period.start}<br>
     * 
     * <pre>
     * <b>Definition: </b>Time period when name was/is in use
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-name-period-start", path = "Practitioner.name.period.start", description = "The time period in which the name was/is valid", type = "date")
    public static final String SP_NAME_PERIOD_START = "name-period-start";
    /**
     * <b>Search parameter:</b> <b>name-prefix</b><br>
     * <b>Description: </b> <b>A portion of the prefix in the given name fields.
     * Ignores the case.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.prefix}<br>
     * 
     * <pre>
     * <b>Definition: </b>Parts that come before the name
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-name-prefix", path = "Practitioner.name.prefix", description = "A portion of the prefix in the given name fields. Ignores the case.", type = "string")
    public static final String SP_NAME_PREFIX = "name-prefix";
    /**
     * <b>Search parameter:</b> <b>name-suffix</b><br>
     * <b>Description: </b> <b>A portion of the suffix in the given name
     * fields.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.suffix}<br>
     * 
     * <pre>
     * <b>Definition: </b>Parts that come after the name
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-name-suffix", path = "Practitioner.name.suffix", description = "A portion of the suffix in the given name fields.", type = "string")
    public static final String SP_NAME_SUFFIX = "name-suffix";
    /**
     * <b>Search parameter:</b> <b>name-text</b><br>
     * <b>Description: </b> <b>A portion of the text name. Ignores the
     * case.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.text}<br>
     * 
     * <pre>
     * <b>Definition: </b>Text representation of the full name
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-name-text", path = "Practitioner.name.text", description = "A portion of the text name. Ignores the case.", type = "string")
    public static final String SP_NAME_TEXT = "name-text";
    /**
     * <b>Search parameter:</b> <b>name-use</b><br>
     * <b>Description: </b> <b>Label for name usage</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.use}<br>
     * 
     * <pre>
     * <b>Definition: </b>usual | official | temp | nickname | anonymous | old | maiden
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-name-use", path = "Practitioner.name.use", description = "Label for name usage", type = "string")
    public static final String SP_NAME_USE = "name-use";
    /**
     * <b>Search parameter:</b> <b>officeHours</b><br>
     * <b>Description: </b> <b>The contact's primary office hours This searches
     * with a containing modifier.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#officeHours}<br>
     * 
     * <pre>
     * <b>Definition: </b>The contact's primary office hours This searches with a containing modifier.
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-officeHours", path = "Practitioner.officeHours", description = "The contact's primary office hours This searches with a containing modifier.", type = "string")
    public static final String SP_OFFICEHOURS = "officeHours";
    /**
     * <b>Search parameter:</b> <b>securityRole</b><br>
     * <b>Description: </b> <b>Link to security role group that this user
     * has</b><br>
     * <b>Type: </b> reference<br>
     * <b>Path: </b> {@link CuraPractitioner#securityRole}<br>
     * 
     * <pre>
     * <b>Definition: </b>Link to security role group that this user has
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-securityRole", path = "Practitioner.securityRole", description = "Link to security role group that this user has", type = "reference")
    public static final String SP_SECURITYROLE = "securityRole";
    /**
     * <b>Search parameter:</b> <b>telecom</b><br>
     * <b>Description: </b> <b>The value in any kind of telecom
     * details</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom}<br>
     * 
     * <pre>
     * <b>Definition: </b>Contact details: phone, fax, email, pager, etc.
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-telecom", path = "Practitioner.telecom", description = "The value in any kind of telecom details", type = "token")
    public static final String SP_TELECOM = "telecom";
    /**
     * <b>Search parameter:</b> <b>telecom-period</b><br>
     * <b>Description: </b> <b>Time period when the contact point was/is in
     * use</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.period}<br>
     * 
     * <pre>
     * <b>Definition: </b>Time period when the contact point was/is in use
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-telecom-period", path = "Practitioner.telecom.period", description = "Time period when the contact point was/is in use", type = "date")
    public static final String SP_TELECOM_PERIOD = "telecom.period";
    /**
     * <b>Search parameter:</b> <b>telecom-period-end</b><br>
     * <b>Description: </b> <b>Time period when the contact point was/is in
     * use</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.period.end}<br>
     * 
     * <pre>
     * <b>Definition: </b>Time period when the contact point was/is in use
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-telecom-period-end", path = "Practitioner.telecom.period.end", description = "Time period when the contact point was/is in use", type = "date")
    public static final String SP_TELECOM_PERIOD_END = "telecom-period-end";
    /**
     * <b>Search parameter:</b> <b>telecom-period-start</b><br>
     * <b>Description: </b> <b>Time period when the contact point was/is in
     * use</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.period.start}<br>
     * 
     * <pre>
     * <b>Definition: </b>Time period when the contact point was/is in use
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-telecom-period-start", path = "Practitioner.telecom.period.start", description = "Time period when the contact point was/is in use", type = "date")
    public static final String SP_TELECOM_PERIOD_START = "telecom-period-start";
    /**
     * <b>Search parameter:</b> <b>telecom-rank</b><br>
     * <b>Description: </b> <b>The preferred order of use. Specify urgent values
     * before normal values</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.rank}<br>
     * 
     * <pre>
     * <b>Definition: </b>Specify preferred order of use (1 = highest)
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-telecom-rank", path = "Practitioner.telecom.rank", description = "The preferred order of use. Specify urgent values before normal values", type = "token")
    public static final String SP_TELECOM_RANK = "telecom.rank";
    /**
     * <b>Search parameter:</b> <b>telecom-system</b><br>
     * <b>Description: </b> <b>The system that can be used for telecom
     * details</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.system}<br>
     * 
     * <pre>
     * <b>Definition: </b>phone | fax | email | pager | url | sms | other
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-telecom-system", path = "Practitioner.telecom.system", description = "The system that can be used for telecom details", type = "string")
    public static final String SP_TELECOM_SYSTEM = "telecom.system";
    /**
     * <b>Search parameter:</b> <b>telecom-use</b><br>
     * <b>Description: </b> <b>The system use (home | work | temp | old | mobile
     * | other) for telecom details</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.use}<br>
     * 
     * <pre>
     * <b>Definition: </b>home | work | temp | old | mobile - purpose of this contact point
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-telecom-use", path = "Practitioner.telecom.use", description = "The system use (home | work | temp | old | mobile | other) for telecom details", type = "string")
    public static final String SP_TELECOM_USE = "telecom.use";
    /**
     * <b>Search parameter:</b> <b>telecom-value</b><br>
     * <b>Description: </b> <b>The value for telecom details Allows searching
     * telecom details</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.value}<br>
     * 
     * <pre>
     * <b>Definition: </b>The actual contact point details
     * </pre>
     */
    @SearchParamDefinition(name = "Practitioner-telecom-value", path = "Practitioner.telecom.value", description = "The value for telecom details Allows searching telecom details", type = "string")
    public static final String SP_TELECOM_VALUE = "telecom.value";

    /**
     * Value-set address for the user-role code; it is kept next to the profile constant.
     */
    public static final String VS_MEDICINECARDUSERROLE = "http://curafhir.dk/vs/medicine-card-user-role";

    /**
     * Wrapper for one practitionerRole element. Its SP_ names carry the "practitionerRole."
     * prefix, so they can be registered in the parent's parameter map.
     */
    public static class PractitionerRole
            extends DtWrapper<CuraPractitionerFHIR._PractitionerRole> {

      public static final String FIELD_ROLE = "role";
      /**
           * <b>Search parameter:</b> <b>role</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role}<br>
           * <pre>
           * <b>Definition: </b>Roles which this practitioner may perform
           * </pre>
           */
          @SearchParamDefinition(name="Practitioner-practitionerRole-role", path="Practitioner.practitionerRole.role", description="Roles which this practitioner may perform", type="token")
          public static final String SP_ROLE = "practitionerRole.role";
          /**
           * <b>Search parameter:</b> <b>role-coding</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding}<br>
           * <pre>
           * <b>Definition: </b>Code defined by a terminology system
           * </pre>
           */
          @SearchParamDefinition(name="Practitioner-practitionerRole-role-coding", path="Practitioner.practitionerRole.role.coding", description="Roles which this practitioner may perform", type="token")
          public static final String SP_ROLE_CODING = "practitionerRole.role.coding";
          /**
           * <b>Search parameter:</b> <b>role-coding-code</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding.code}<br>
           * <pre>
           * <b>Definition: </b>Symbol in syntax defined by the system
           * </pre>
           */
          @SearchParamDefinition(name="Practitioner-practitionerRole-role-coding-code", path="Practitioner.practitionerRole.role.coding.code", description="Roles which this practitioner may perform", type="token")
          public static final String SP_ROLE_CODING_CODE = "practitionerRole.role.coding.code";
          /**
           * <b>Search parameter:</b> <b>role-coding-display</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding.display}<br>
           * <pre>
           * <b>Definition: </b>Representation defined by the system
           * </pre>
           */
          @SearchParamDefinition(name="Practitioner-practitionerRole-role-coding-display", path="Practitioner.practitionerRole.role.coding.display", description="Roles which this practitioner may perform", type="token")
          public static final String SP_ROLE_CODING_DISPLAY = "practitionerRole.role.coding.display";
          /**
           * <b>Search parameter:</b> <b>role-coding-system</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding.system}<br>
           * <pre>
           * <b>Definition: </b>Identity of the terminology system
           * </pre>
           */
          @SearchParamDefinition(name="Practitioner-practitionerRole-role-coding-system", path="Practitioner.practitionerRole.role.coding.system", description="Roles which this practitioner may perform", type="token")
          public static final String SP_ROLE_CODING_SYSTEM = "practitionerRole.role.coding.system";
          /**
           * <b>Search parameter:</b> <b>role-coding-userSelected</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding.userSelected}<br>
           * <pre>
           * <b>Definition: </b>If this coding was chosen directly by the user
           * </pre>
           */
          @SearchParamDefinition(name="Practitioner-practitionerRole-role-coding-userSelected", path="Practitioner.practitionerRole.role.coding.userSelected", description="Roles which this practitioner may perform", type="token")
          public static final String SP_ROLE_CODING_USERSELECTED = "practitionerRole.role.coding.userSelected";
          /**
           * <b>Search parameter:</b> <b>role-coding-version</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding.version}<br>
           * <pre>
           * <b>Definition: </b>Version of the system - if relevant
           * </pre>
           */
          @SearchParamDefinition(name="Practitioner-practitionerRole-role-coding-version", path="Practitioner.practitionerRole.role.coding.version", description="Roles which this practitioner may perform", type="token")
          public static final String SP_ROLE_CODING_VERSION = "practitionerRole.role.coding.version";
          /**
           * <b>Search parameter:</b> <b>role-text</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.text}<br>
           * <pre>
           * <b>Definition: </b>Plain text representation of the concept
           * </pre>
           */
          @SearchParamDefinition(name="Practitioner-practitionerRole-role-text", path="Practitioner.practitionerRole.role.text", description="Roles which this practitioner may perform", type="token")
          public static final String SP_ROLE_TEXT = "practitionerRole.role.text";


        /**
           * <b>Search parameter:</b> <b>role</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role}<br>
           * <pre>
           * <b>Definition: </b>Roles which this practitioner may perform
           * </pre>
           */
          public static final TokenClientParam ROLE = new TokenClientParam(SP_ROLE);
          /**
           * <b>Search parameter:</b> <b>role-coding</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding}<br>
           * <pre>
           * <b>Definition: </b>Code defined by a terminology system
           * </pre>
           */
          public static final TokenClientParam ROLE_CODING = new TokenClientParam(SP_ROLE_CODING);
          /**
           * <b>Search parameter:</b> <b>role-coding-system</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding.system}<br>
           * <pre>
           * <b>Definition: </b>Identity of the terminology system
           * </pre>
           */
          public static final UriClientParam ROLE_CODING_SYSTEM = new UriClientParam(SP_ROLE_CODING_SYSTEM);
          /**
           * <b>Search parameter:</b> <b>role-coding-version</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding.version}<br>
           * <pre>
           * <b>Definition: </b>Version of the system - if relevant
           * </pre>
           */
          public static final StringClientParam ROLE_CODING_VERSION = new StringClientParam(SP_ROLE_CODING_VERSION);
          /**
           * <b>Search parameter:</b> <b>role-coding-code</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding.code}<br>
           * <pre>
           * <b>Definition: </b>Symbol in syntax defined by the system
           * </pre>
           */
          public static final StringClientParam ROLE_CODING_CODE = new StringClientParam(SP_ROLE_CODING_CODE);
          /**
           * <b>Search parameter:</b> <b>role-coding-display</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding.display}<br>
           * <pre>
           * <b>Definition: </b>Representation defined by the system
           * </pre>
           */
          public static final StringClientParam ROLE_CODING_DISPLAY = new StringClientParam(SP_ROLE_CODING_DISPLAY);
          /**
           * <b>Search parameter:</b> <b>role-coding-userSelected</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.coding.userSelected}<br>
           * <pre>
           * <b>Definition: </b>If this coding was chosen directly by the user
           * </pre>
           */
          public static final TokenClientParam ROLE_CODING_USERSELECTED = new TokenClientParam(SP_ROLE_CODING_USERSELECTED);
          /**
           * <b>Search parameter:</b> <b>role-text</b><br>
           * <b>Description: </b> <b>Roles which this practitioner may perform</b><br>
           * <b>Type: </b> token<br>
           * <b>Path: </b> {@link CuraPractitioner#practitionerRole.role.text}<br>
           * <pre>
           * <b>Definition: </b>Plain text representation of the concept
           * </pre>
           */
          public static final StringClientParam ROLE_TEXT = new StringClientParam(SP_ROLE_TEXT);




      /**
       * Delegates to the other constructor so a blank element is created.
       */
      public PractitionerRole() {
        this(null);
      }

      public PractitionerRole(CuraPractitionerFHIR._PractitionerRole fhir) {
        // A null element is replaced by a fresh one, so the field behind this wrapper is never
        // null.
        super(fhir != null ? fhir : new CuraPractitionerFHIR._PractitionerRole());
      }

      /**
       * Descriptive element - the role that the practitioner is carrying out
       */
      public CodeableConceptDt getRole() {
        return fhir._getRole();
      }

      /**
       * Returns this so calls can be chained.
       */
      public PractitionerRole setRole(CodeableConceptDt theValue) {
        fhir._setRole(theValue);
        return this;
      }
    }

    /**
     * Normal constructor.
     */
  public CuraPractitioner() {
    // Goes through the one-argument constructor so that a new empty practitioner also gets the
    // main profile.
    this((CuraPractitionerFHIR) null);
  }

  /**
   * A null argument gets a fresh, empty resource, so the field behind this wrapper is never null.
   * The profile check runs on every construction and can throw when given a resource tagged only
   * with other profiles.
   */
  public CuraPractitioner(CuraPractitionerFHIR curaPractitionerFHIR) {
    super(curaPractitionerFHIR != null ? curaPractitionerFHIR : new CuraPractitionerFHIR());
    registerProfile();
  }

  /**
   * Makes sure the resource carries this class's profile. With no profile present, the main
   * profile is added. If profiles are present, one of them must be the main one; otherwise
   * construction fails with IllegalStateException that lists the profiles found. If the main
   * profile is already there, nothing is added, so it is never duplicated.
   */
  private void registerProfile() {
    List<String> profiles = fhir.getMeta().getProfile().stream()
        .map(p -> p.getValue()).collect(Collectors.toList());
    if (profiles.isEmpty())
      fhir.getMeta().addProfile(getFhirProfile());
    else if (!profiles.contains(getFhirProfile()))
      throw new IllegalStateException("Main profile not among profiles " + profiles);
  }

  @Override
  public Reference<CuraPractitioner> getReference() {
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

  /**
   * The organizations for which the practitioner is an administrative contact
   */
  public List<Reference<CuraOrganization>> getAdministrativeOrganizations() {
    // Wraps each element in a new list. Null entries stay null, so the result keeps the same size
    // and order as the resource list. The returned list is read-only; changes go through the set
    // and add methods.
    List<ResourceReferenceDt> list = fhir._getAdministrativeOrganization();
    List<Reference<CuraOrganization>> result = new ArrayList<>();
    for (ResourceReferenceDt ref : list)
      result.add(ref == null ? null : new Reference<>(ref));
    return Collections.unmodifiableList(result);
  }

  public CuraPractitioner setAdministrativeOrganizations(
      List<Reference<CuraOrganization>> curaList) {
    // A null list clears the field. Null entries in a non-null list are passed through as null
    // elements.
    if (curaList == null) {
      fhir._setAdministrativeOrganization(null);
      return this;
    }

    List<ResourceReferenceDt> list = new ArrayList<>();
    for (Reference<CuraOrganization> cura : curaList)
      list.add(cura == null ? null : cura.getBaseDt());
    fhir._setAdministrativeOrganization(list);
    return this;
  }

  public CuraPractitioner addAdministrativeOrganization(Reference<CuraOrganization> curaObj) {
    // Appends directly to the resource's live list. A null argument appends a null entry rather
    // than being ignored.
    fhir._getAdministrativeOrganization()
        .add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }

  /**
   * The organizations that the practitioner can log in at.
   */
  public List<Reference<CuraOrganization>> getLoginOrganizations() {
    // Same read-only copy rule as for administrative organizations.
    List<ResourceReferenceDt> list = fhir._getLoginOrganization();
    List<Reference<CuraOrganization>> result = new ArrayList<>();
    for (ResourceReferenceDt ref : list)
      result.add(ref == null ? null : new Reference<>(ref));
    return Collections.unmodifiableList(result);
  }

  public CuraPractitioner setLoginOrganizations(
      List<Reference<CuraOrganization>> curaList) {
    // A null list clears the field, and null entries are kept as null elements.
    if (curaList == null) {
      fhir._setLoginOrganization(null);
      return this;
    }

    List<ResourceReferenceDt> list = new ArrayList<>();
    for (Reference<CuraOrganization> cura : curaList)
      list.add(cura == null ? null : cura.getBaseDt());
    fhir._setLoginOrganization(list);
    return this;
  }

  public CuraPractitioner addLoginOrganization(Reference<CuraOrganization> curaObj) {
    // Appends to the live list, and null is appended as a null entry.
    fhir._getLoginOrganization().add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }

  public List<Reference<CuraSecurityRole>> getSecurityRoles() {
    // Read-only copy. Null entries are kept in place.
    List<ResourceReferenceDt> list = fhir._getSecurityRole();
    List<Reference<CuraSecurityRole>> result = new ArrayList<>();
    for (ResourceReferenceDt ref : list)
      result.add(ref == null ? null : new Reference<>(ref));
    return Collections.unmodifiableList(result);
  }

  public CuraPractitioner setSecurityRoles(
      List<Reference<CuraSecurityRole>> curaList) {
    // A null list clears the security roles.
    if (curaList == null) {
      fhir._setSecurityRole(null);
      return this;
    }

    List<ResourceReferenceDt> list = new ArrayList<>();
    for (Reference<CuraSecurityRole> cura : curaList)
      list.add(cura == null ? null : cura.getBaseDt());
    fhir._setSecurityRole(list);
    return this;
  }

  public CuraPractitioner addSecurityRole(Reference<CuraSecurityRole> curaObj) {
    // Appends to the live list, including a null.
    fhir._getSecurityRole().add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }

  /**
   * Permission groups in the MedicineCard system.
   */
  public MedicineCardUserRoleValueSet getMedicineCardUserRole() {
    // An empty code is reported as null instead of being turned into an enum value.
    if (fhir._getMedicineCardUserRole().isEmpty())
      return null;
    return fhir._getMedicineCardUserRole().getValueAsEnum();
  }

  public CuraPractitioner setMedicineCardUserRole(MedicineCardUserRoleValueSet theValue) {
    // Wraps the value with the value-set binder so the code stays bound to its enum. A null
    // argument clears the field.
    fhir._setMedicineCardUserRole(theValue == null ? null
        : new BoundCodeDt<>(MedicineCardUserRoleValueSet.VALUESET_BINDER, theValue));
    return this;
  }

  /**
   * Medical professional's PIN which is a Unique identifier for each doctor
   */
  public String getMedicineCardAuthorizationId() {
    return fhir._getMedicineCardAuthorizationId().getValue();
  }

  public CuraPractitioner setMedicineCardAuthorizationId(String theValue) {
    // A null argument clears the field instead of storing an empty string.
    fhir._setMedicineCardAuthorizationId(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * Is the practitioner one of our users or an external practitioner.
   */
  public Boolean getInternal() {
    return fhir._getInternal().getValue();
  }

  public CuraPractitioner setInternal(Boolean theValue) {
    // A null argument clears the flag, so the field has three states: true, false and unset.
    fhir._setInternal(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  /**
   * The date at which the user account expires
   */
  public Date getExpirationDate() {
    return fhir._getExpirationDate().getValue();
  }

  public CuraPractitioner setExpirationDate(Date theValue) {
    // Stored as a date-time, and null clears the field.
    fhir._setExpirationDate(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  /**
   * The date at which the user account is inactivated
   */
  public Date getInactivationDate() {
    return fhir._getInactivationDate().getValue();
  }

  public CuraPractitioner setInactivationDate(Date theValue) {
    // Stored as a date-time, and null clears the field.
    fhir._setInactivationDate(theValue == null ? null : new DateTimeDt(theValue));
    return this;
  }

  /**
   * The contact's primary office hours This searches with a containing modifier.
   */
  public String getOfficeHours() {
    return fhir._getOfficeHours().getValue();
  }

  public CuraPractitioner setOfficeHours(String theValue) {
    // A null argument clears the office hours.
    fhir._setOfficeHours(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /**
   * An identifier that applies to this person in this role
   */
  public List<Identifier> getIdentifiers() {
    // Read-only copy of the identifiers, with null entries kept in place.
    List<IdentifierDt> list = fhir._getIdentifier();
    List<Identifier> result = new ArrayList<>();
    for (IdentifierDt ce : list)
      result.add(ce == null ? null : new Identifier(ce));
    return Collections.unmodifiableList(result);
  }

  public CuraPractitioner setIdentifiers(List<Identifier> curaList) {
    // A null list clears all identifiers.
    if (curaList == null) {
      fhir._setIdentifier(null);
      return this;
    }

    List<IdentifierDt> list = new ArrayList<>();
    for (Identifier cura : curaList)
      list.add(cura == null ? null : cura.getBaseDt());
    fhir._setIdentifier(list);
    return this;
  }

  public CuraPractitioner addIdentifier(Identifier curaObj) {
    // Appends to the live identifier list, and null is appended as a null entry.
    fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }

  /**
   * Adds a blank identifier first and then returns it, so the caller fills it in after it is
   * already in the resource.
   */
  public Identifier addIdentifier() {
    Identifier curaObj = new Identifier();
    addIdentifier(curaObj);
    return curaObj;
  }

  /**
   * Whether this practitioner's record is in active use
   */
  public Boolean getActive() {
    return fhir._getActive().getValue();
  }

  public CuraPractitioner setActive(Boolean theValue) {
    fhir._setActive(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  /**
   * The name(s) associated with the practitioner
   */
  public Name getName() {
    // Builds a new wrapper on every call, so two calls do not return the same object.
    return new Name(fhir._getName());
  }

  public CuraPractitioner setName(Name theValue) {
    // A null name clears the field.
    fhir._setName(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /**
   * A contact detail for the practitioner (that apply to all roles)
   */
  public List<CuraContactPoint> getTelecoms() {
    // Read-only copy of the contact points, with null entries kept in place.
    List<CuraContactPointDt> list = fhir._getTelecom();
    List<CuraContactPoint> result = new ArrayList<>();
    for (CuraContactPointDt ce : list)
      result.add(ce == null ? null : new CuraContactPoint(ce));
    return Collections.unmodifiableList(result);
  }

  public CuraPractitioner setTelecoms(List<CuraContactPoint> curaList) {
    // A null list clears all contact points.
    if (curaList == null) {
      fhir._setTelecom(null);
      return this;
    }

    List<CuraContactPointDt> list = new ArrayList<>();
    for (CuraContactPoint cura : curaList)
      list.add(cura == null ? null : cura.getBaseDt());
    fhir._setTelecom(list);
    return this;
  }

  public CuraPractitioner addTelecom(CuraContactPoint curaObj) {
    // Appends to the live list, including a null.
    fhir._getTelecom().add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }

  /**
   * Adds a blank contact point and returns it for the caller to fill in.
   */
  public CuraContactPoint addTelecom() {
    CuraContactPoint curaObj = new CuraContactPoint();
    addTelecom(curaObj);
    return curaObj;
  }

  /**
   * Roles which this practitioner may perform
   */
  public List<PractitionerRole> getPractitionerRoles() {
    // Read-only copy of the roles. Each element is wrapped in a new PractitionerRole.
    List<CuraPractitionerFHIR._PractitionerRole> list = fhir._getPractitionerRole();
    List<PractitionerRole> result = new ArrayList<>();
    for (CuraPractitionerFHIR._PractitionerRole ce : list)
      result.add(ce == null ? null : new PractitionerRole(ce));
    return Collections.unmodifiableList(result);
  }

  public CuraPractitioner setPractitionerRoles(List<PractitionerRole> curaList) {
    // A null list clears all roles.
    if (curaList == null) {
      fhir._setPractitionerRole(null);
      return this;
    }

    List<CuraPractitionerFHIR._PractitionerRole> list = new ArrayList<>();
    for (PractitionerRole cura : curaList)
      list.add(cura == null ? null : cura.getBaseDt());
    fhir._setPractitionerRole(list);
    return this;
  }

  public CuraPractitioner addPractitionerRole(PractitionerRole curaObj) {
    // Appends to the live list, including a null.
    fhir._getPractitionerRole().add(curaObj == null ? null : curaObj.getBaseDt());
    return this;
  }

  /**
   * Adds a blank role and returns it for the caller to fill in.
   */
  public PractitionerRole addPractitionerRole() {
    PractitionerRole curaObj = new PractitionerRole();
    addPractitionerRole(curaObj);
    return curaObj;
  }

  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Defers to the resource for the values held under a search parameter.
    return fhir.getFieldValuesForSearchParam(searchParam);
  }


  /**
     * <b>Search parameter:</b> <b>administrativeOrganization</b><br>
     * <b>Description: </b> <b>Organization(s) for which this practitioner is an administrative contact to</b><br>
     * <b>Type: </b> reference<br>
     * <b>Path: </b> {@link CuraPractitioner#administrativeOrganization}<br>
     * <pre>
     * <b>Definition: </b>Organization(s) for which this practitioner is an administrative contact to
     * </pre>
     */
    public static final FhirReferenceClientParam ADMINISTRATIVEORGANIZATION = new FhirReferenceClientParam(SP_ADMINISTRATIVEORGANIZATION);
    /**
     * <b>Search parameter:</b> <b>loginOrganization</b><br>
     * <b>Description: </b> <b>Organisations that the User can use to login at and for filtering the default practitioner in basket screens</b><br>
     * <b>Type: </b> reference<br>
     * <b>Path: </b> {@link CuraPractitioner#loginOrganization}<br>
     * <pre>
     * <b>Definition: </b>Organisations that the User can use to login at and for filtering the default practitioner in basket screens
     * </pre>
     */
    public static final FhirReferenceClientParam LOGINORGANIZATION = new FhirReferenceClientParam(SP_LOGINORGANIZATION);
    /**
     * <b>Search parameter:</b> <b>securityRole</b><br>
     * <b>Description: </b> <b>Link to security role group that this user has</b><br>
     * <b>Type: </b> reference<br>
     * <b>Path: </b> {@link CuraPractitioner#securityRole}<br>
     * <pre>
     * <b>Definition: </b>Link to security role group that this user has
     * </pre>
     */
    public static final FhirReferenceClientParam SECURITYROLE = new FhirReferenceClientParam(SP_SECURITYROLE);
    /**
     * <b>Search parameter:</b> <b>medicineCardUserRole</b><br>
     * <b>Description: </b> <b>Permission groups in the MedicineCard system.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#medicineCardUserRole}<br>
     */
    public static final StringClientParam MEDICINECARDUSERROLE = new StringClientParam(SP_MEDICINECARDUSERROLE);
    /**
     * <b>Search parameter:</b> <b>medicineCardAuthorizationId</b><br>
     * <b>Description: </b> <b>Medical professional's PIN which is a Unique identifier for each doctor</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#medicineCardAuthorizationId}<br>
     */
    public static final StringClientParam MEDICINECARDAUTHORIZATIONID = new StringClientParam(SP_MEDICINECARDAUTHORIZATIONID);
    /**
     * <b>Search parameter:</b> <b>internal</b><br>
     * <b>Description: </b> <b>Is the practitioner internal or external in the context of the CURA Service</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#internal}<br>
     */
    public static final TokenClientParam INTERNAL = new TokenClientParam(SP_INTERNAL);


    /**
     * <b>Search parameter:</b> <b>active</b><br>
     * <b>Description: </b> <b>Whether this practitioner's record is in active use</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#active}<br>
     * <pre>
     * <b>Definition: </b>Whether this practitioner's record is in active use
     * </pre>
     */
    public static final TokenClientParam ACTIVE = new TokenClientParam(SP_ACTIVE);
    /**
     * <b>Search parameter:</b> <b>expirationDate</b><br>
     * <b>Description: </b> <b>The date at which the user account expires</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#expirationDate}<br>
     * <pre>
     * <b>Definition: </b>The date at which the user account expires
     * </pre>
     */
    public static final DateClientParam EXPIRATIONDATE = new DateClientParam(SP_EXPIRATIONDATE);
    /**
     * <b>Search parameter:</b> <b>inactivationDate</b><br>
     * <b>Description: </b> <b>The date at which the user account is inactivated</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#inactivationDate}<br>
     */
    public static final DateClientParam INACTIVATIONDATE = new DateClientParam(SP_INACTIVATIONDATE);
    /**
     * <b>Search parameter:</b> <b>officeHours</b><br>
     * <b>Description: </b> <b>The contact's primary office hours This searches with a containing modifier.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#officeHours}<br>
     */
    public static final StringClientParam OFFICEHOURS = new StringClientParam(SP_OFFICEHOURS);
    /**
     * <b>Search parameter:</b> <b>identifier</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier}<br>
     * <pre>
     * <b>Definition: </b>A person or identifier that lets you find the medicinecard user
     * </pre>
     */
    public static final TokenClientParam IDENTIFIER = new TokenClientParam(SP_IDENTIFIER);
    /**
     * <b>Search parameter:</b> <b>identifier-use</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.use}<br>
     * <pre>
     * <b>Definition: </b>usual | official | temp | secondary (If known)
     * </pre>
     */
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam(SP_IDENTIFIER_USE);
    /**
     * <b>Search parameter:</b> <b>identifier-type</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type}<br>
     * <pre>
     * <b>Definition: </b>Description of identifier
     * </pre>
     */
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam(SP_IDENTIFIER_TYPE);
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding}<br>
     * <pre>
     * <b>Definition: </b>Code defined by a terminology system
     * </pre>
     */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING);
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding-system</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding.system}<br>
     * <pre>
     * <b>Definition: </b>Identity of the terminology system
     * </pre>
     */
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_IDENTIFIER_TYPE_CODING_SYSTEM);
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding-version</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding.version}<br>
     * <pre>
     * <b>Definition: </b>Version of the system - if relevant
     * </pre>
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_VERSION);
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding-code</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding.code}<br>
     * <pre>
     * <b>Definition: </b>Symbol in syntax defined by the system
     * </pre>
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_CODE);
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding-display</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding.display}<br>
     * <pre>
     * <b>Definition: </b>Representation defined by the system
     * </pre>
     */
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_IDENTIFIER_TYPE_CODING_DISPLAY);
    /**
     * <b>Search parameter:</b> <b>identifier-type-coding-userSelected</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.coding.userSelected}<br>
     * <pre>
     * <b>Definition: </b>If this coding was chosen directly by the user
     * </pre>
     */
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_IDENTIFIER_TYPE_CODING_USERSELECTED);
    /**
     * <b>Search parameter:</b> <b>identifier-type-text</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.type.text}<br>
     * <pre>
     * <b>Definition: </b>Plain text representation of the concept
     * </pre>
     */
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam(SP_IDENTIFIER_TYPE_TEXT);
    /**
     * <b>Search parameter:</b> <b>identifier-system</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.system}<br>
     * <pre>
     * <b>Definition: </b>The namespace for the identifier value
     * </pre>
     */
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam(SP_IDENTIFIER_SYSTEM);
    /**
     * <b>Search parameter:</b> <b>identifier-value</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.value}<br>
     * <pre>
     * <b>Definition: </b>The value that is unique
     * </pre>
     */
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam(SP_IDENTIFIER_VALUE);
    /**
     * <b>Search parameter:</b> <b>identifier-period</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.period}<br>
     * <pre>
     * <b>Definition: </b>Time period when id is/was valid for use
     * </pre>
     */
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam(SP_IDENTIFIER_PERIOD);
    /**
     * <b>Search parameter:</b> <b>identifier-period-start</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.period.start}<br>
     * <pre>
     * <b>Definition: </b>Time period when id is/was valid for use
     * </pre>
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam(SP_IDENTIFIER_PERIOD_START);
    /**
     * <b>Search parameter:</b> <b>identifier-period-end</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.period.end}<br>
     * <pre>
     * <b>Definition: </b>Time period when id is/was valid for use
     * </pre>
     */
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam(SP_IDENTIFIER_PERIOD_END);
    /**
     * <b>Search parameter:</b> <b>identifier-assigner</b><br>
     * <b>Description: </b> <b>A person or identifier that lets you find the medicinecard user</b><br>
     * <b>Type: </b> reference<br>
     * <b>Path: </b> {@link CuraPractitioner#identifier.assigner}<br>
     * <pre>
     * <b>Definition: </b>Organization that assigned the identifier
     * </pre>
     */
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_IDENTIFIER_ASSIGNER);
    /**
     * <b>Search parameter:</b> <b>name</b><br>
     * <b>Description: </b> <b>A portion of the name in any name part. Ignores the case.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name}<br>
     * <pre>
     * <b>Definition: </b>A name
     * </pre>
     */
    public static final StringClientParam NAME = new StringClientParam(SP_NAME);
    /**
     * <b>Search parameter:</b> <b>name-use</b><br>
     * <b>Description: </b> <b>Label for name usage</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.use}<br>
     * <pre>
     * <b>Definition: </b>usual | official | temp | nickname | anonymous | old | maiden
     * </pre>
     */
    public static final StringClientParam NAME_USE = new StringClientParam(SP_NAME_USE);
    /**
     * <b>Search parameter:</b> <b>name-text</b><br>
     * <b>Description: </b> <b>A portion of the text name. Ignores the case.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.text}<br>
     * <pre>
     * <b>Definition: </b>Text representation of the full name
     * </pre>
     */
    public static final StringClientParam NAME_TEXT = new StringClientParam(SP_NAME_TEXT);
    /**
     * <b>Search parameter:</b> <b>name-family</b><br>
     * <b>Description: </b> <b>A portion of the name field. Matches the whole name, not just first and last name. Ignores the case.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.family}<br>
     * <pre>
     * <b>Definition: </b>Family name (often called 'Surname')
     * </pre>
     */
    public static final StringClientParam NAME_FAMILY = new StringClientParam(SP_NAME_FAMILY);
    /**
     * <b>Search parameter:</b> <b>name-given</b><br>
     * <b>Description: </b> <b>A portion of the given name field.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.given}<br>
     * <pre>
     * <b>Definition: </b>Given names (not always 'first'). Includes middle names
     * </pre>
     */
    public static final StringClientParam NAME_GIVEN = new StringClientParam(SP_NAME_GIVEN);
    /**
     * <b>Search parameter:</b> <b>name-prefix</b><br>
     * <b>Description: </b> <b>A portion of the prefix in the given name fields. Ignores the case.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.prefix}<br>
     * <pre>
     * <b>Definition: </b>Parts that come before the name
     * </pre>
     */
    public static final StringClientParam NAME_PREFIX = new StringClientParam(SP_NAME_PREFIX);
    /**
     * <b>Search parameter:</b> <b>name-suffix</b><br>
     * <b>Description: </b> <b>A portion of the suffix in the given name fields.</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#name.suffix}<br>
     * <pre>
     * <b>Definition: </b>Parts that come after the name
     * </pre>
     */
    public static final StringClientParam NAME_SUFFIX = new StringClientParam(SP_NAME_SUFFIX);
    /**
     * <b>Search parameter:</b> <b>name-period</b><br>
     * <b>Description: </b> <b>The time period in which the name was/is valid</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#name.period}<br>
     * <pre>
     * <b>Definition: </b>Time period when name was/is in use
     * </pre>
     */
    public static final DateClientParam NAME_PERIOD = new DateClientParam(SP_NAME_PERIOD);
    /**
     * <b>Search parameter:</b> <b>name-period-start</b><br>
     * <b>Description: </b> <b>The time period in which the name was/is valid</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#name.period.start}<br>
     * <pre>
     * <b>Definition: </b>Time period when name was/is in use
     * </pre>
     */
    public static final DateClientParam NAME_PERIOD_START = new DateClientParam(SP_NAME_PERIOD_START);
    /**
     * <b>Search parameter:</b> <b>name-period-end</b><br>
     * <b>Description: </b> <b>The time period in which the name was/is valid</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#name.period.end}<br>
     * <pre>
     * <b>Definition: </b>Time period when name was/is in use
     * </pre>
     */
    public static final DateClientParam NAME_PERIOD_END = new DateClientParam(SP_NAME_PERIOD_END);
    /**
     * <b>Search parameter:</b> <b>telecom</b><br>
     * <b>Description: </b> <b>The value in any kind of telecom details</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom}<br>
     * <pre>
     * <b>Definition: </b>Contact details: phone, fax, email, pager, etc.
     * </pre>
     */
    public static final TokenClientParam TELECOM = new TokenClientParam(SP_TELECOM);
    /**
     * <b>Search parameter:</b> <b>telecom-system</b><br>
     * <b>Description: </b> <b>The system that can be used for telecom details</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.system}<br>
     * <pre>
     * <b>Definition: </b>phone | fax | email | pager | url | sms | other
     * </pre>
     */
    public static final StringClientParam TELECOM_SYSTEM = new StringClientParam(SP_TELECOM_SYSTEM);
    /**
     * <b>Search parameter:</b> <b>telecom-value</b><br>
     * <b>Description: </b> <b>The value for telecom details Allows searching telecom details</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.value}<br>
     * <pre>
     * <b>Definition: </b>The actual contact point details
     * </pre>
     */
    public static final StringClientParam TELECOM_VALUE = new StringClientParam(SP_TELECOM_VALUE);
    /**
     * <b>Search parameter:</b> <b>telecom-use</b><br>
     * <b>Description: </b> <b>The system use (home | work | temp | old | mobile | other) for telecom details</b><br>
     * <b>Type: </b> string<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.use}<br>
     * <pre>
     * <b>Definition: </b>home | work | temp | old | mobile - purpose of this contact point
     * </pre>
     */
    public static final StringClientParam TELECOM_USE = new StringClientParam(SP_TELECOM_USE);
    /**
     * <b>Search parameter:</b> <b>telecom-rank</b><br>
     * <b>Description: </b> <b>The preferred order of use. Specify urgent values before normal values</b><br>
     * <b>Type: </b> token<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.rank}<br>
     * <pre>
     * <b>Definition: </b>Specify preferred order of use (1 = highest)
     * </pre>
     */
    public static final TokenClientParam TELECOM_RANK = new TokenClientParam(SP_TELECOM_RANK);
    /**
     * <b>Search parameter:</b> <b>telecom-period</b><br>
     * <b>Description: </b> <b>Time period when the contact point was/is in use</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.period}<br>
     * <pre>
     * <b>Definition: </b>Time period when the contact point was/is in use
     * </pre>
     */
    public static final DateClientParam TELECOM_PERIOD = new DateClientParam(SP_TELECOM_PERIOD);
    /**
     * <b>Search parameter:</b> <b>telecom-period-start</b><br>
     * <b>Description: </b> <b>Time period when the contact point was/is in use</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.period.start}<br>
     * <pre>
     * <b>Definition: </b>Time period when the contact point was/is in use
     * </pre>
     */
    public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam(SP_TELECOM_PERIOD_START);
    /**
     * <b>Search parameter:</b> <b>telecom-period-end</b><br>
     * <b>Description: </b> <b>Time period when the contact point was/is in use</b><br>
     * <b>Type: </b> date<br>
     * <b>Path: </b> {@link CuraPractitioner#telecom.period.end}<br>
     * <pre>
     * <b>Definition: </b>Time period when the contact point was/is in use
     * </pre>
     */
    public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam(SP_TELECOM_PERIOD_END);


  /**
     * <b>Search parameter:</b> <b>administrativeOrganization</b><br>
     * <b>Description: </b> <b>Organization(s) for which this practitioner is an administrative contact to</b><br>
     * <b>Type: </b> reference<br>
     * <b>Path: </b> {@link CuraPractitioner#administrativeOrganization}<br>
     * <pre>
     * <b>Definition: </b>Organization(s) for which this practitioner is an administrative contact to
     * </pre>
     */
    public static final Include INCLUDE_ADMINISTRATIVEORGANIZATION = new Include("Practitioner:administrativeOrganization");
    /**
     * <b>Search parameter:</b> <b>loginOrganization</b><br>
     * <b>Description: </b> <b>Organisations that the User can use to login at and for filtering the default practitioner in basket screens</b><br>
     * <b>Type: </b> reference<br>
     * <b>Path: </b> {@link CuraPractitioner#loginOrganization}<br>
     * <pre>
     * <b>Definition: </b>Organisations that the User can use to login at and for filtering the default practitioner in basket screens
     * </pre>
     */
    public static final Include INCLUDE_LOGINORGANIZATION = new Include("Practitioner:loginOrganization");
    /**
     * <b>Search parameter:</b> <b>securityRole</b><br>
     * <b>Description: </b> <b>Link to security role group that this user has</b><br>
     * <b>Type: </b> reference<br>
     * <b>Path: </b> {@link CuraPractitioner#securityRole}<br>
     * <pre>
     * <b>Definition: </b>Link to security role group that this user has
     * </pre>
     */
    public static final Include INCLUDE_SECURITYROLE = new Include("Practitioner:securityRole");




  /**
   * Built on first use by getClientParamMap and keyed by the SP_ strings. A later put with an
   * equal key would silently replace an earlier entry, so every search-parameter name must stay
   * distinct.
   */
  private static Map<String, IParam> clientParamMap;
  private static void initClientParamMap() {
    clientParamMap = new HashMap<>();
    // "_id" maps to the resource-id parameter shared by all wrappers, so id searches resolve like
    // the other parameters.
    clientParamMap.put("_id", FhirWrapper.RES_ID);
    clientParamMap.put(SP_ADMINISTRATIVEORGANIZATION, ADMINISTRATIVEORGANIZATION);
    clientParamMap.put(SP_LOGINORGANIZATION, LOGINORGANIZATION);
    clientParamMap.put(SP_SECURITYROLE, SECURITYROLE);
    clientParamMap.put(SP_MEDICINECARDUSERROLE, MEDICINECARDUSERROLE);
    clientParamMap.put(SP_MEDICINECARDAUTHORIZATIONID, MEDICINECARDAUTHORIZATIONID);
    clientParamMap.put(SP_INTERNAL, INTERNAL);
    clientParamMap.put(SP_EXPIRATIONDATE, EXPIRATIONDATE);
    clientParamMap.put(SP_INACTIVATIONDATE, INACTIVATIONDATE);
    clientParamMap.put(SP_OFFICEHOURS, OFFICEHOURS);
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
    clientParamMap.put(SP_ACTIVE, ACTIVE);
    clientParamMap.put(SP_NAME, NAME);
    clientParamMap.put(SP_NAME_USE, NAME_USE);
    clientParamMap.put(SP_NAME_TEXT, NAME_TEXT);
    clientParamMap.put(SP_NAME_FAMILY, NAME_FAMILY);
    clientParamMap.put(SP_NAME_GIVEN, NAME_GIVEN);
    clientParamMap.put(SP_NAME_PREFIX, NAME_PREFIX);
    clientParamMap.put(SP_NAME_SUFFIX, NAME_SUFFIX);
    clientParamMap.put(SP_NAME_PERIOD, NAME_PERIOD);
    clientParamMap.put(SP_NAME_PERIOD_START, NAME_PERIOD_START);
    clientParamMap.put(SP_NAME_PERIOD_END, NAME_PERIOD_END);
    clientParamMap.put(SP_TELECOM, TELECOM);
    clientParamMap.put(SP_TELECOM_SYSTEM, TELECOM_SYSTEM);
    clientParamMap.put(SP_TELECOM_VALUE, TELECOM_VALUE);
    clientParamMap.put(SP_TELECOM_USE, TELECOM_USE);
    clientParamMap.put(SP_TELECOM_RANK, TELECOM_RANK);
    clientParamMap.put(SP_TELECOM_PERIOD, TELECOM_PERIOD);
    clientParamMap.put(SP_TELECOM_PERIOD_START, TELECOM_PERIOD_START);
    clientParamMap.put(SP_TELECOM_PERIOD_END, TELECOM_PERIOD_END);

    // The role parameters use their "practitionerRole.role" prefixed names as keys, so they can
    // share this map with the top-level parameters without clashing.
    clientParamMap.put(PractitionerRole.SP_ROLE, PractitionerRole.ROLE);
    clientParamMap.put(PractitionerRole.SP_ROLE_CODING, PractitionerRole.ROLE_CODING);
    clientParamMap.put(PractitionerRole.SP_ROLE_CODING_SYSTEM, PractitionerRole.ROLE_CODING_SYSTEM);
    clientParamMap.put(PractitionerRole.SP_ROLE_CODING_VERSION, PractitionerRole.ROLE_CODING_VERSION);
    clientParamMap.put(PractitionerRole.SP_ROLE_CODING_CODE, PractitionerRole.ROLE_CODING_CODE);
    clientParamMap.put(PractitionerRole.SP_ROLE_CODING_DISPLAY, PractitionerRole.ROLE_CODING_DISPLAY);
    clientParamMap.put(PractitionerRole.SP_ROLE_CODING_USERSELECTED, PractitionerRole.ROLE_CODING_USERSELECTED);
    clientParamMap.put(PractitionerRole.SP_ROLE_TEXT, PractitionerRole.ROLE_TEXT);


  }
  /**
   * Returns a read-only view, so callers cannot add or remove parameters. The map is filled on the
   * first call only.
   */
  public static synchronized Map<String, IParam> getClientParamMap() {
    if (clientParamMap == null)
      initClientParamMap();
    return Collections.unmodifiableMap(clientParamMap);
  }

  @Override
  public IParam getClientParam(String searchParam) {
    // Returns null for a name that is not in the map, so callers must handle unknown search
    // parameters.
    return getClientParamMap().get(searchParam);
  }
}
