/*
 * Wraps a CuraOrganizationFHIR resource in a typed Java API: getters read elements of the held
 * resource and turn FHIR datatypes (BooleanDt, StringDt, CodeDt, CodingDt, IdentifierDt, bound
 * codes) into plain values or wrapper objects, and setters convert back and return this so calls
 * can be chained. Construction adopts the given resource, or a new empty one, and then checks the
 * resource's meta profiles against this type's profile URI. The SP_ constants with their
 * SearchParamDefinition annotations pair search parameter names with element paths, while the
 * typed client parameter constants are looked up by name through a static map built once on first
 * use. List getters return read-only copies, so lists are changed through the set, add and
 * add-and-return methods. Functional profiles can be read and written either as raw code strings
 * or as FunctionalProfile enum values, and both forms share one stored list.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUpRolesConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.Geolocation;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.LetterAddressingConfig;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Definition of the Cura fhir Organization, fhir id is CuraOrganization.
 *
 */
public class CuraOrganization
  extends FhirWrapper<CuraOrganizationFHIR> {

  /**
   * Resource type name returned by getFhirName; every SearchParamDefinition path below, and the
   * INCLUDE_PARTOF include, starts with this same Organization prefix, so renaming it would leave
   * those paths out of step.
   */
  public static final String FHIR_NAME = "Organization";

  /**
   * Kept distinct from FHIR_NAME: getFhirId returns this type-specific name, while getFhirName
   * returns the base resource type, so code that picks one of the two gets different strings.
   */
  public static final String FHIR_ID = "CuraOrganization";

  /**
   * Profile URI that registerProfile adds to an untagged resource or requires in a tagged one.
   * Changing it makes any stored resource that carries only the old URI fail the constructor with
   * IllegalStateException, because its profile list is then non-empty and lacks the new value.
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraOrganization";

  /**
   * The FIELD_ constants hold element names as spelled in the resource. Each has an SP_ constant
   * with the same string below, except externalContactPoint, followUpRolesConfiguration,
   * geolocation and letterAddressingConfig, which are searched only through their dotted
   * sub-parameters.
   */
  public static final String FIELD_ACTIVE = "active";

  public static final String FIELD_ACTIVITYCATALOGUE = "activityCatalogue";

  public static final String FIELD_ADDRESS = "address";

  public static final String FIELD_ALLOWANSWER = "allowAnswer";

  /**
   * Starts with a capital letter, unlike the other element names; the same spelling appears in
   * SP_AREANUMBER, the AREANUMBER client parameter and the accessors. Lookups in the client
   * parameter map are case-sensitive, so changing the case in one place only breaks searching by
   * this name.
   */
  public static final String FIELD_AREANUMBER = "Areanumber";

  /**
   * Has no search parameter of its own; searches reach this element through
   * externalContactPoint.officeHours and the externalContactPoint.telephoneNumber family.
   */
  public static final String FIELD_EXTERNALCONTACTPOINT = "externalContactPoint";

  /**
   * Searched only through its nested parameters, such as
   * followUpRolesConfiguration.noFollowUpRoles and the allowedFollowUpUserRoles and
   * allowedFollowUpPractitionerRoles families.
   */
  public static final String FIELD_FOLLOWUPROLESCONFIGURATION = "followUpRolesConfiguration";

  /**
   * Same element backs getFunctionalProfiles, getFunctionalProfilesAsEnum and
   * getKnownFunctionalProfilesAsEnum and their setters, so any of the setters replaces what the
   * others read.
   */
  public static final String FIELD_FUNCTIONALPROFILE = "functionalProfile";

  /**
   * Searched only by its two parts, geolocation.latitude and geolocation.longitude, both declared
   * as token client parameters.
   */
  public static final String FIELD_GEOLOCATION = "geolocation";

  public static final String FIELD_IDENTIFIER = "identifier";

  public static final String FIELD_INHERITPARENTOFFERPORTALUUIDANDPNUMBER = "inheritParentOfferPortalUuidAndPNumber";

  public static final String FIELD_KOMBITMOUNTINGPOINT = "kombitMountingPoint";

  /**
   * Searched only through the letterAddressingConfig.sender and
   * letterAddressingConfig.responseType and responseAddress parameters.
   */
  public static final String FIELD_LETTERADDRESSINGCONFIG = "letterAddressingConfig";

  public static final String FIELD_NAME = "name";

  public static final String FIELD_OFFICEHOURS = "officeHours";

  public static final String FIELD_OVERWRITEINHERITEDFUNCTIONALPROFILES = "overwriteInheritedFunctionalProfiles";

  public static final String FIELD_OWNACTIVITYCATALOGUES = "ownActivityCatalogues";

  public static final String FIELD_PARKINGINSTRUCTIONS = "parkingInstructions";

  /**
   * Element holding the reference read by getPartOf; the same name is used by SP_PARTOF, the
   * PARTOF reference parameter and the Organization:partOf include.
   */
  public static final String FIELD_PARTOF = "partOf";

  /**
   * Capitalised like FIELD_AREANUMBER, and for the same reason the spelling has to match
   * SP_PAYMENTTYPE and the PAYMENTTYPE client parameter exactly.
   */
  public static final String FIELD_PAYMENTTYPE = "Paymenttype";

  /**
   * Holds the bound codes converted by getProperties and setProperties; the allowed codes come
   * from the value set named by VS_PROPERTY.
   */
  public static final String FIELD_PROPERTY = "property";

  public static final String FIELD_SECURITYCOMPARTMENT = "securityCompartment";

  public static final String FIELD_SENSITIVE = "sensitive";

  public static final String FIELD_SUPPLIERTYPE = "supplierType";

  public static final String FIELD_TELECOM = "telecom";

  /**
   * Each SP_ constant holds a search parameter name, and its annotation gives a unique definition
   * name and the element path it searches. The constant's value is the same string the matching
   * client parameter constant is built with, which is the key getClientParamMap uses; here
   * SP_ACTIVE and ACTIVE both use active.
   */
  @SearchParamDefinition(name = "Organization-active", path = "Organization.active")
  public static final String SP_ACTIVE = "active";

  /**
   * The activityCatalogue family searches the list of codings read by getActivityCatalogues;
   * sub-parameters append a dotted coding part, so activityCatalogue.code addresses the code part
   * of those codings.
   */
  @SearchParamDefinition(name = "Organization-activityCatalogue", path = "Organization.activityCatalogue")
  public static final String SP_ACTIVITYCATALOGUE = "activityCatalogue";

  @SearchParamDefinition(name = "Organization-activityCatalogue-code", path = "Organization.activityCatalogue.code")
  public static final String SP_ACTIVITYCATALOGUE_CODE = "activityCatalogue.code";

  @SearchParamDefinition(name = "Organization-activityCatalogue-display", path = "Organization.activityCatalogue.display")
  public static final String SP_ACTIVITYCATALOGUE_DISPLAY = "activityCatalogue.display";

  @SearchParamDefinition(name = "Organization-activityCatalogue-system", path = "Organization.activityCatalogue.system")
  public static final String SP_ACTIVITYCATALOGUE_SYSTEM = "activityCatalogue.system";

  /**
   * userSelected is declared as a token client parameter (ACTIVITYCATALOGUE_USERSELECTED), while
   * code, display and version are string parameters and system is a URI parameter.
   */
  @SearchParamDefinition(name = "Organization-activityCatalogue-userSelected", path = "Organization.activityCatalogue.userSelected")
  public static final String SP_ACTIVITYCATALOGUE_USERSELECTED = "activityCatalogue.userSelected";

  @SearchParamDefinition(name = "Organization-activityCatalogue-version", path = "Organization.activityCatalogue.version")
  public static final String SP_ACTIVITYCATALOGUE_VERSION = "activityCatalogue.version";

  /**
   * The plain address parameter is a token client parameter; its parts are declared as separate
   * string, date, URI and token parameters below.
   */
  @SearchParamDefinition(name = "Organization-address", path = "Organization.address")
  public static final String SP_ADDRESS = "address";

  /**
   * Address sub-parameter names are joined with hyphens, as in address-city, while the annotation
   * path uses dots (Organization.address.city); the constant value, not the path, is what callers
   * pass to getClientParam.
   */
  @SearchParamDefinition(name = "Organization-address-city", path = "Organization.address.city")
  public static final String SP_ADDRESS_CITY = "address-city";

  @SearchParamDefinition(name = "Organization-address-coLine", path = "Organization.address.coLine")
  public static final String SP_ADDRESS_COLINE = "address-coLine";

  @SearchParamDefinition(name = "Organization-address-country", path = "Organization.address.country")
  public static final String SP_ADDRESS_COUNTRY = "address-country";

  @SearchParamDefinition(name = "Organization-address-district", path = "Organization.address.district")
  public static final String SP_ADDRESS_DISTRICT = "address-district";

  @SearchParamDefinition(name = "Organization-address-line", path = "Organization.address.line")
  public static final String SP_ADDRESS_LINE = "address-line";

  /**
   * Nested address parts keep the hyphen style at every level: the coding parts of
   * municipalityCode are named address-municipalityCode-code and so on, even though the path is
   * Organization.address.municipalityCode.code.
   */
  @SearchParamDefinition(name = "Organization-address-municipalityCode", path = "Organization.address.municipalityCode")
  public static final String SP_ADDRESS_MUNICIPALITYCODE = "address-municipalityCode";

  @SearchParamDefinition(name = "Organization-address-municipalityCode-code", path = "Organization.address.municipalityCode.code")
  public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "address-municipalityCode-code";

  @SearchParamDefinition(name = "Organization-address-municipalityCode-display", path = "Organization.address.municipalityCode.display")
  public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "address-municipalityCode-display";

  @SearchParamDefinition(name = "Organization-address-municipalityCode-system", path = "Organization.address.municipalityCode.system")
  public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "address-municipalityCode-system";

  @SearchParamDefinition(name = "Organization-address-municipalityCode-userSelected", path = "Organization.address.municipalityCode.userSelected")
  public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "address-municipalityCode-userSelected";

  @SearchParamDefinition(name = "Organization-address-municipalityCode-version", path = "Organization.address.municipalityCode.version")
  public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "address-municipalityCode-version";

  /**
   * partOfMunicipality follows the same pattern as municipalityCode: a token parameter for the
   * whole value and hyphen-joined system, version, code, display and userSelected parts.
   */
  @SearchParamDefinition(name = "Organization-address-partOfMunicipality", path = "Organization.address.partOfMunicipality")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "address-partOfMunicipality";

  @SearchParamDefinition(name = "Organization-address-partOfMunicipality-code", path = "Organization.address.partOfMunicipality.code")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "address-partOfMunicipality-code";

  @SearchParamDefinition(name = "Organization-address-partOfMunicipality-display", path = "Organization.address.partOfMunicipality.display")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "address-partOfMunicipality-display";

  @SearchParamDefinition(name = "Organization-address-partOfMunicipality-system", path = "Organization.address.partOfMunicipality.system")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "address-partOfMunicipality-system";

  @SearchParamDefinition(name = "Organization-address-partOfMunicipality-userSelected", path = "Organization.address.partOfMunicipality.userSelected")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "address-partOfMunicipality-userSelected";

  @SearchParamDefinition(name = "Organization-address-partOfMunicipality-version", path = "Organization.address.partOfMunicipality.version")
  public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "address-partOfMunicipality-version";

  /**
   * address-period is a date client parameter; its start and end parts are registered in
   * initClientParamMap under literal keys equal to these hyphenated values.
   */
  @SearchParamDefinition(name = "Organization-address-period", path = "Organization.address.period")
  public static final String SP_ADDRESS_PERIOD = "address-period";

  @SearchParamDefinition(name = "Organization-address-period-end", path = "Organization.address.period.end")
  public static final String SP_ADDRESS_PERIOD_END = "address-period-end";

  @SearchParamDefinition(name = "Organization-address-period-start", path = "Organization.address.period.start")
  public static final String SP_ADDRESS_PERIOD_START = "address-period-start";

  /**
   * The camel-case C must be kept: initClientParamMap registers ADDRESS_POSTALCODE under the
   * literal address-postalCode, and a lookup with address-postalcode finds nothing.
   */
  @SearchParamDefinition(name = "Organization-address-postalCode", path = "Organization.address.postalCode")
  public static final String SP_ADDRESS_POSTALCODE = "address-postalCode";

  @SearchParamDefinition(name = "Organization-address-state", path = "Organization.address.state")
  public static final String SP_ADDRESS_STATE = "address-state";

  /**
   * streetCode is a coded part of the address, searched like municipalityCode with a token
   * parameter for the whole and hyphenated sub-parameters for its parts.
   */
  @SearchParamDefinition(name = "Organization-address-streetCode", path = "Organization.address.streetCode")
  public static final String SP_ADDRESS_STREETCODE = "address-streetCode";

  @SearchParamDefinition(name = "Organization-address-streetCode-code", path = "Organization.address.streetCode.code")
  public static final String SP_ADDRESS_STREETCODE_CODE = "address-streetCode-code";

  @SearchParamDefinition(name = "Organization-address-streetCode-display", path = "Organization.address.streetCode.display")
  public static final String SP_ADDRESS_STREETCODE_DISPLAY = "address-streetCode-display";

  @SearchParamDefinition(name = "Organization-address-streetCode-system", path = "Organization.address.streetCode.system")
  public static final String SP_ADDRESS_STREETCODE_SYSTEM = "address-streetCode-system";

  @SearchParamDefinition(name = "Organization-address-streetCode-userSelected", path = "Organization.address.streetCode.userSelected")
  public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "address-streetCode-userSelected";

  @SearchParamDefinition(name = "Organization-address-streetCode-version", path = "Organization.address.streetCode.version")
  public static final String SP_ADDRESS_STREETCODE_VERSION = "address-streetCode-version";

  @SearchParamDefinition(name = "Organization-address-text", path = "Organization.address.text")
  public static final String SP_ADDRESS_TEXT = "address-text";

  @SearchParamDefinition(name = "Organization-address-type", path = "Organization.address.type")
  public static final String SP_ADDRESS_TYPE = "address-type";

  @SearchParamDefinition(name = "Organization-address-use", path = "Organization.address.use")
  public static final String SP_ADDRESS_USE = "address-use";

  /**
   * allowAnswer is a Boolean element read by getAllowAnswer and searched with the token client
   * parameter ALLOWANSWER.
   */
  @SearchParamDefinition(name = "Organization-allowAnswer", path = "Organization.allowAnswer")
  public static final String SP_ALLOWANSWER = "allowAnswer";

  /**
   * Capitalised name, matching FIELD_AREANUMBER and the AREANUMBER string client parameter; the
   * definition name repeats the capital as Organization-Areanumber.
   */
  @SearchParamDefinition(name = "Organization-Areanumber", path = "Organization.Areanumber")
  public static final String SP_AREANUMBER = "Areanumber";

  /**
   * externalContactPoint parameters are dotted, as in externalContactPoint.officeHours, unlike the
   * hyphen-joined address family.
   */
  @SearchParamDefinition(name = "Organization-externalContactPoint-officeHours", path = "Organization.externalContactPoint.officeHours")
  public static final String SP_EXTERNALCONTACTPOINT_OFFICEHOURS = "externalContactPoint.officeHours";

  @SearchParamDefinition(name = "Organization-externalContactPoint-telephoneNumber", path = "Organization.externalContactPoint.telephoneNumber")
  public static final String SP_EXTERNALCONTACTPOINT_TELEPHONENUMBER = "externalContactPoint.telephoneNumber";

  @SearchParamDefinition(name = "Organization-externalContactPoint-telephoneNumber-period", path = "Organization.externalContactPoint.telephoneNumber.period")
  public static final String SP_EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD = "externalContactPoint.telephoneNumber.period";

  /**
   * The period end and start names switch to hyphens
   * (externalContactPoint-telephoneNumber-period-end) while the rest of this family is dotted;
   * initClientParamMap registers both under literal strings equal to these values, so both
   * spellings have to change together.
   */
  @SearchParamDefinition(name = "Organization-externalContactPoint-telephoneNumber-period-end", path = "Organization.externalContactPoint.telephoneNumber.period.end")
  public static final String SP_EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD_END = "externalContactPoint-telephoneNumber-period-end";

  @SearchParamDefinition(name = "Organization-externalContactPoint-telephoneNumber-period-start", path = "Organization.externalContactPoint.telephoneNumber.period.start")
  public static final String SP_EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD_START = "externalContactPoint-telephoneNumber-period-start";

  /**
   * rank is declared as a token client parameter, while system, value and use of the telephone
   * number are string parameters.
   */
  @SearchParamDefinition(name = "Organization-externalContactPoint-telephoneNumber-rank", path = "Organization.externalContactPoint.telephoneNumber.rank")
  public static final String SP_EXTERNALCONTACTPOINT_TELEPHONENUMBER_RANK = "externalContactPoint.telephoneNumber.rank";

  @SearchParamDefinition(name = "Organization-externalContactPoint-telephoneNumber-system", path = "Organization.externalContactPoint.telephoneNumber.system")
  public static final String SP_EXTERNALCONTACTPOINT_TELEPHONENUMBER_SYSTEM = "externalContactPoint.telephoneNumber.system";

  @SearchParamDefinition(name = "Organization-externalContactPoint-telephoneNumber-use", path = "Organization.externalContactPoint.telephoneNumber.use")
  public static final String SP_EXTERNALCONTACTPOINT_TELEPHONENUMBER_USE = "externalContactPoint.telephoneNumber.use";

  @SearchParamDefinition(name = "Organization-externalContactPoint-telephoneNumber-value", path = "Organization.externalContactPoint.telephoneNumber.value")
  public static final String SP_EXTERNALCONTACTPOINT_TELEPHONENUMBER_VALUE = "externalContactPoint.telephoneNumber.value";

  /**
   * The followUpRolesConfiguration family nests up to five levels; each level is its own
   * parameter, and the names are dotted at every level, matching the annotation paths.
   */
  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-practitionerRoles", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-practitionerRoles-code", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.code")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_CODE = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.code";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-practitionerRoles-display", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.display")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_DISPLAY = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.display";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-practitionerRoles-system", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.system")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_SYSTEM = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.system";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-practitionerRoles-userSelected", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.userSelected")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_USERSELECTED = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.userSelected";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-practitionerRoles-version", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.version")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_VERSION = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.version";

  /**
   * userRole is a codeable value with coding and text parts; the coding parts below repeat the
   * system, version, code, display and userSelected pattern used for other codings.
   */
  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-userRole", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-userRole-coding", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-userRole-coding-code", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.code")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_CODE = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.code";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-userRole-coding-display", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.display")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_DISPLAY = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.display";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-userRole-coding-system", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.system")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_SYSTEM = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.system";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-userRole-coding-userSelected", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.userSelected")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_USERSELECTED = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.userSelected";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-userRole-coding-version", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.version")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_VERSION = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.version";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpPractitionerRoles-userRole-text", path = "Organization.followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.text")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_TEXT = "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.text";

  /**
   * allowedFollowUpUserRoles has the same coding and text parts as userRole above, one level
   * higher in the path.
   */
  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpUserRoles", path = "Organization.followUpRolesConfiguration.allowedFollowUpUserRoles")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES = "followUpRolesConfiguration.allowedFollowUpUserRoles";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpUserRoles-coding", path = "Organization.followUpRolesConfiguration.allowedFollowUpUserRoles.coding")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING = "followUpRolesConfiguration.allowedFollowUpUserRoles.coding";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpUserRoles-coding-code", path = "Organization.followUpRolesConfiguration.allowedFollowUpUserRoles.coding.code")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_CODE = "followUpRolesConfiguration.allowedFollowUpUserRoles.coding.code";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpUserRoles-coding-display", path = "Organization.followUpRolesConfiguration.allowedFollowUpUserRoles.coding.display")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_DISPLAY = "followUpRolesConfiguration.allowedFollowUpUserRoles.coding.display";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpUserRoles-coding-system", path = "Organization.followUpRolesConfiguration.allowedFollowUpUserRoles.coding.system")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_SYSTEM = "followUpRolesConfiguration.allowedFollowUpUserRoles.coding.system";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpUserRoles-coding-userSelected", path = "Organization.followUpRolesConfiguration.allowedFollowUpUserRoles.coding.userSelected")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_USERSELECTED = "followUpRolesConfiguration.allowedFollowUpUserRoles.coding.userSelected";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpUserRoles-coding-version", path = "Organization.followUpRolesConfiguration.allowedFollowUpUserRoles.coding.version")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_VERSION = "followUpRolesConfiguration.allowedFollowUpUserRoles.coding.version";

  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-allowedFollowUpUserRoles-text", path = "Organization.followUpRolesConfiguration.allowedFollowUpUserRoles.text")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_TEXT = "followUpRolesConfiguration.allowedFollowUpUserRoles.text";

  /**
   * noFollowUpRoles is declared as a token client parameter, the type used here for Boolean-like
   * elements.
   */
  @SearchParamDefinition(name = "Organization-followUpRolesConfiguration-noFollowUpRoles", path = "Organization.followUpRolesConfiguration.noFollowUpRoles")
  public static final String SP_FOLLOWUPROLESCONFIGURATION_NOFOLLOWUPROLES = "followUpRolesConfiguration.noFollowUpRoles";

  /**
   * Searches the raw code strings stored for functional profiles, the same values
   * getFunctionalProfiles returns; the client parameter for it is a string parameter.
   */
  @SearchParamDefinition(name = "Organization-functionalProfile", path = "Organization.functionalProfile")
  public static final String SP_FUNCTIONALPROFILE = "functionalProfile";

  /**
   * Latitude and longitude are separate token parameters; there is no parameter for the
   * geolocation element as a whole.
   */
  @SearchParamDefinition(name = "Organization-geolocation-latitude", path = "Organization.geolocation.latitude")
  public static final String SP_GEOLOCATION_LATITUDE = "geolocation.latitude";

  @SearchParamDefinition(name = "Organization-geolocation-longitude", path = "Organization.geolocation.longitude")
  public static final String SP_GEOLOCATION_LONGITUDE = "geolocation.longitude";

  /**
   * The identifier family searches the list read by getIdentifiers: use, type with its coding
   * parts, system, value, period and assigner.
   */
  @SearchParamDefinition(name = "Organization-identifier", path = "Organization.identifier")
  public static final String SP_IDENTIFIER = "identifier";

  /**
   * assigner is the only identifier part with a reference client parameter
   * (FhirReferenceClientParam), like partOf.
   */
  @SearchParamDefinition(name = "Organization-identifier-assigner", path = "Organization.identifier.assigner")
  public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";

  @SearchParamDefinition(name = "Organization-identifier-period", path = "Organization.identifier.period")
  public static final String SP_IDENTIFIER_PERIOD = "identifier.period";

  /**
   * Hyphenated like the address periods, although identifier.period itself is dotted;
   * initClientParamMap registers identifier-period-start and identifier-period-end under literal
   * keys equal to these values.
   */
  @SearchParamDefinition(name = "Organization-identifier-period-end", path = "Organization.identifier.period.end")
  public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";

  @SearchParamDefinition(name = "Organization-identifier-period-start", path = "Organization.identifier.period.start")
  public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";

  @SearchParamDefinition(name = "Organization-identifier-system", path = "Organization.identifier.system")
  public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";

  @SearchParamDefinition(name = "Organization-identifier-type", path = "Organization.identifier.type")
  public static final String SP_IDENTIFIER_TYPE = "identifier.type";

  @SearchParamDefinition(name = "Organization-identifier-type-coding", path = "Organization.identifier.type.coding")
  public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";

  @SearchParamDefinition(name = "Organization-identifier-type-coding-code", path = "Organization.identifier.type.coding.code")
  public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";

  @SearchParamDefinition(name = "Organization-identifier-type-coding-display", path = "Organization.identifier.type.coding.display")
  public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";

  @SearchParamDefinition(name = "Organization-identifier-type-coding-system", path = "Organization.identifier.type.coding.system")
  public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";

  @SearchParamDefinition(name = "Organization-identifier-type-coding-userSelected", path = "Organization.identifier.type.coding.userSelected")
  public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

  @SearchParamDefinition(name = "Organization-identifier-type-coding-version", path = "Organization.identifier.type.coding.version")
  public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";

  @SearchParamDefinition(name = "Organization-identifier-type-text", path = "Organization.identifier.type.text")
  public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";

  @SearchParamDefinition(name = "Organization-identifier-use", path = "Organization.identifier.use")
  public static final String SP_IDENTIFIER_USE = "identifier.use";

  @SearchParamDefinition(name = "Organization-identifier-value", path = "Organization.identifier.value")
  public static final String SP_IDENTIFIER_VALUE = "identifier.value";

  /**
   * Boolean element read by getInheritParentOfferPortalUuidAndPNumber; the client parameter of the
   * same name is a token parameter.
   */
  @SearchParamDefinition(name = "Organization-inheritParentOfferPortalUuidAndPNumber", path = "Organization.inheritParentOfferPortalUuidAndPNumber")
  public static final String SP_INHERITPARENTOFFERPORTALUUIDANDPNUMBER = "inheritParentOfferPortalUuidAndPNumber";

  /**
   * Boolean element read by getKombitMountingPoint and searched with a token client parameter.
   */
  @SearchParamDefinition(name = "Organization-kombitMountingPoint", path = "Organization.kombitMountingPoint")
  public static final String SP_KOMBITMOUNTINGPOINT = "kombitMountingPoint";

  /**
   * responseAddress is a token parameter with dotted code and display parts; responseType below is
   * a plain string parameter.
   */
  @SearchParamDefinition(name = "Organization-letterAddressingConfig-responseAddress", path = "Organization.letterAddressingConfig.responseAddress")
  public static final String SP_LETTERADDRESSINGCONFIG_RESPONSEADDRESS = "letterAddressingConfig.responseAddress";

  @SearchParamDefinition(name = "Organization-letterAddressingConfig-responseAddress-code", path = "Organization.letterAddressingConfig.responseAddress.code")
  public static final String SP_LETTERADDRESSINGCONFIG_RESPONSEADDRESS_CODE = "letterAddressingConfig.responseAddress.code";

  @SearchParamDefinition(name = "Organization-letterAddressingConfig-responseAddress-display", path = "Organization.letterAddressingConfig.responseAddress.display")
  public static final String SP_LETTERADDRESSINGCONFIG_RESPONSEADDRESS_DISPLAY = "letterAddressingConfig.responseAddress.display";

  @SearchParamDefinition(name = "Organization-letterAddressingConfig-responseType", path = "Organization.letterAddressingConfig.responseType")
  public static final String SP_LETTERADDRESSINGCONFIG_RESPONSETYPE = "letterAddressingConfig.responseType";

  /**
   * sender is a token parameter with certificateFileName and display parts, both string
   * parameters.
   */
  @SearchParamDefinition(name = "Organization-letterAddressingConfig-sender", path = "Organization.letterAddressingConfig.sender")
  public static final String SP_LETTERADDRESSINGCONFIG_SENDER = "letterAddressingConfig.sender";

  @SearchParamDefinition(name = "Organization-letterAddressingConfig-sender-certificateFileName", path = "Organization.letterAddressingConfig.sender.certificateFileName")
  public static final String SP_LETTERADDRESSINGCONFIG_SENDER_CERTIFICATEFILENAME = "letterAddressingConfig.sender.certificateFileName";

  @SearchParamDefinition(name = "Organization-letterAddressingConfig-sender-display", path = "Organization.letterAddressingConfig.sender.display")
  public static final String SP_LETTERADDRESSINGCONFIG_SENDER_DISPLAY = "letterAddressingConfig.sender.display";

  /**
   * Plain string parameter over the value read by getName.
   */
  @SearchParamDefinition(name = "Organization-name", path = "Organization.name")
  public static final String SP_NAME = "name";

  /**
   * Top-level officeHours of the organization, separate from externalContactPoint.officeHours
   * above; both are string parameters.
   */
  @SearchParamDefinition(name = "Organization-officeHours", path = "Organization.officeHours")
  public static final String SP_OFFICEHOURS = "officeHours";

  /**
   * Boolean element read by getOverwriteInheritedFunctionalProfiles, searched with a token client
   * parameter.
   */
  @SearchParamDefinition(name = "Organization-overwriteInheritedFunctionalProfiles", path = "Organization.overwriteInheritedFunctionalProfiles")
  public static final String SP_OVERWRITEINHERITEDFUNCTIONALPROFILES = "overwriteInheritedFunctionalProfiles";

  @SearchParamDefinition(name = "Organization-ownActivityCatalogues", path = "Organization.ownActivityCatalogues")
  public static final String SP_OWNACTIVITYCATALOGUES = "ownActivityCatalogues";

  @SearchParamDefinition(name = "Organization-parkingInstructions", path = "Organization.parkingInstructions")
  public static final String SP_PARKINGINSTRUCTIONS = "parkingInstructions";

  /**
   * Paired with the PARTOF reference client parameter and INCLUDE_PARTOF, which names the same
   * element as Organization:partOf.
   */
  @SearchParamDefinition(name = "Organization-partOf", path = "Organization.partOf")
  public static final String SP_PARTOF = "partOf";

  @SearchParamDefinition(name = "Organization-Paymenttype", path = "Organization.Paymenttype")
  public static final String SP_PAYMENTTYPE = "Paymenttype";

  /**
   * Searches the bound codes read by getProperties; its client parameter PROPERTY is a string
   * parameter, not a token one.
   */
  @SearchParamDefinition(name = "Organization-property", path = "Organization.property")
  public static final String SP_PROPERTY = "property";

  /**
   * securityCompartment is a single coding (getSecurityCompartment returns one Coding), searched
   * as a token with system, version, code, display and userSelected parts.
   */
  @SearchParamDefinition(name = "Organization-securityCompartment", path = "Organization.securityCompartment")
  public static final String SP_SECURITYCOMPARTMENT = "securityCompartment";

  @SearchParamDefinition(name = "Organization-securityCompartment-code", path = "Organization.securityCompartment.code")
  public static final String SP_SECURITYCOMPARTMENT_CODE = "securityCompartment.code";

  @SearchParamDefinition(name = "Organization-securityCompartment-display", path = "Organization.securityCompartment.display")
  public static final String SP_SECURITYCOMPARTMENT_DISPLAY = "securityCompartment.display";

  @SearchParamDefinition(name = "Organization-securityCompartment-system", path = "Organization.securityCompartment.system")
  public static final String SP_SECURITYCOMPARTMENT_SYSTEM = "securityCompartment.system";

  @SearchParamDefinition(name = "Organization-securityCompartment-userSelected", path = "Organization.securityCompartment.userSelected")
  public static final String SP_SECURITYCOMPARTMENT_USERSELECTED = "securityCompartment.userSelected";

  @SearchParamDefinition(name = "Organization-securityCompartment-version", path = "Organization.securityCompartment.version")
  public static final String SP_SECURITYCOMPARTMENT_VERSION = "securityCompartment.version";

  /**
   * Boolean element read by getSensitive and searched with the token client parameter SENSITIVE.
   */
  @SearchParamDefinition(name = "Organization-sensitive", path = "Organization.sensitive")
  public static final String SP_SENSITIVE = "sensitive";

  /**
   * supplierType is a list of codings read by getSupplierTypes; its parts follow the same coding
   * pattern as activityCatalogue.
   */
  @SearchParamDefinition(name = "Organization-supplierType", path = "Organization.supplierType")
  public static final String SP_SUPPLIERTYPE = "supplierType";

  @SearchParamDefinition(name = "Organization-supplierType-code", path = "Organization.supplierType.code")
  public static final String SP_SUPPLIERTYPE_CODE = "supplierType.code";

  @SearchParamDefinition(name = "Organization-supplierType-display", path = "Organization.supplierType.display")
  public static final String SP_SUPPLIERTYPE_DISPLAY = "supplierType.display";

  @SearchParamDefinition(name = "Organization-supplierType-system", path = "Organization.supplierType.system")
  public static final String SP_SUPPLIERTYPE_SYSTEM = "supplierType.system";

  @SearchParamDefinition(name = "Organization-supplierType-userSelected", path = "Organization.supplierType.userSelected")
  public static final String SP_SUPPLIERTYPE_USERSELECTED = "supplierType.userSelected";

  @SearchParamDefinition(name = "Organization-supplierType-version", path = "Organization.supplierType.version")
  public static final String SP_SUPPLIERTYPE_VERSION = "supplierType.version";

  /**
   * The telecom family searches the contact points read by getTelecoms; system, value and use are
   * string parameters, rank is a token and period a date parameter.
   */
  @SearchParamDefinition(name = "Organization-telecom", path = "Organization.telecom")
  public static final String SP_TELECOM = "telecom";

  @SearchParamDefinition(name = "Organization-telecom-period", path = "Organization.telecom.period")
  public static final String SP_TELECOM_PERIOD = "telecom.period";

  /**
   * Hyphenated like the other period start and end names, while telecom.period is dotted;
   * initClientParamMap registers both under literal keys equal to these values.
   */
  @SearchParamDefinition(name = "Organization-telecom-period-end", path = "Organization.telecom.period.end")
  public static final String SP_TELECOM_PERIOD_END = "telecom-period-end";

  @SearchParamDefinition(name = "Organization-telecom-period-start", path = "Organization.telecom.period.start")
  public static final String SP_TELECOM_PERIOD_START = "telecom-period-start";

  @SearchParamDefinition(name = "Organization-telecom-rank", path = "Organization.telecom.rank")
  public static final String SP_TELECOM_RANK = "telecom.rank";

  @SearchParamDefinition(name = "Organization-telecom-system", path = "Organization.telecom.system")
  public static final String SP_TELECOM_SYSTEM = "telecom.system";

  @SearchParamDefinition(name = "Organization-telecom-use", path = "Organization.telecom.use")
  public static final String SP_TELECOM_USE = "telecom.use";

  @SearchParamDefinition(name = "Organization-telecom-value", path = "Organization.telecom.value")
  public static final String SP_TELECOM_VALUE = "telecom.value";

  /**
   * Value set URI for the codes held by the property element; getProperties and setProperties
   * convert those codes through OrganizationPropertyValueSet.VALUESET_BINDER.
   */
  public static final String VS_PROPERTY = "http://curafhir.dk/vs/organizationProperty-valueSet";

  /**
   * Shared by all instances and null until the first getClientParamMap call fills it. It is
   * assigned and filled only in initClientParamMap, which is called only from the synchronized
   * getClientParamMap, so every access goes through the class lock.
   */
  private static Map<String, IParam> clientParamMap;

  /**
   * Search parameter constant for externalcontactpoint-officehours
   */
  public static final StringClientParam EXTERNALCONTACTPOINT_OFFICEHOURS = new StringClientParam("externalContactPoint.officeHours");

  /**
   * Search parameter constant for externalcontactpoint-telephonenumber
   */
  public static final TokenClientParam EXTERNALCONTACTPOINT_TELEPHONENUMBER = new TokenClientParam("externalContactPoint.telephoneNumber");

  /**
   * Search parameter constant for externalcontactpoint-telephonenumber-system
   */
  public static final StringClientParam EXTERNALCONTACTPOINT_TELEPHONENUMBER_SYSTEM = new StringClientParam("externalContactPoint.telephoneNumber.system");

  /**
   * Search parameter constant for externalcontactpoint-telephonenumber-value
   */
  public static final StringClientParam EXTERNALCONTACTPOINT_TELEPHONENUMBER_VALUE = new StringClientParam("externalContactPoint.telephoneNumber.value");

  /**
   * Search parameter constant for externalcontactpoint-telephonenumber-use
   */
  public static final StringClientParam EXTERNALCONTACTPOINT_TELEPHONENUMBER_USE = new StringClientParam("externalContactPoint.telephoneNumber.use");

  /**
   * Search parameter constant for externalcontactpoint-telephonenumber-rank
   */
  public static final TokenClientParam EXTERNALCONTACTPOINT_TELEPHONENUMBER_RANK = new TokenClientParam("externalContactPoint.telephoneNumber.rank");

  /**
   * Search parameter constant for externalcontactpoint-telephonenumber-period
   */
  public static final DateClientParam EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD = new DateClientParam("externalContactPoint.telephoneNumber.period");

  /**
   * Search parameter constant for externalcontactpoint-telephonenumber-period-start
   */
  public static final DateClientParam EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD_START = new DateClientParam("externalContactPoint-telephoneNumber-period-start");

  /**
   * Search parameter constant for externalcontactpoint-telephonenumber-period-end
   */
  public static final DateClientParam EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD_END = new DateClientParam("externalContactPoint-telephoneNumber-period-end");

  /**
   * Search parameter constant for property
   */
  public static final StringClientParam PROPERTY = new StringClientParam("property");

  /**
   * Search parameter constant for securitycompartment
   */
  public static final TokenClientParam SECURITYCOMPARTMENT = new TokenClientParam("securityCompartment");

  /**
   * Search parameter constant for securitycompartment-system
   */
  public static final UriClientParam SECURITYCOMPARTMENT_SYSTEM = new UriClientParam("securityCompartment.system");

  /**
   * Search parameter constant for securitycompartment-version
   */
  public static final StringClientParam SECURITYCOMPARTMENT_VERSION = new StringClientParam("securityCompartment.version");

  /**
   * Search parameter constant for securitycompartment-code
   */
  public static final StringClientParam SECURITYCOMPARTMENT_CODE = new StringClientParam("securityCompartment.code");

  /**
   * Search parameter constant for securitycompartment-display
   */
  public static final StringClientParam SECURITYCOMPARTMENT_DISPLAY = new StringClientParam("securityCompartment.display");

  /**
   * Search parameter constant for securitycompartment-userselected
   */
  public static final TokenClientParam SECURITYCOMPARTMENT_USERSELECTED = new TokenClientParam("securityCompartment.userSelected");

  /**
   * Search parameter constant for sensitive
   */
  public static final TokenClientParam SENSITIVE = new TokenClientParam("sensitive");

  /**
   * Search parameter constant for overwriteinheritedfunctionalprofiles
   */
  public static final TokenClientParam OVERWRITEINHERITEDFUNCTIONALPROFILES = new TokenClientParam("overwriteInheritedFunctionalProfiles");

  /**
   * Search parameter constant for functionalprofile
   */
  public static final StringClientParam FUNCTIONALPROFILE = new StringClientParam("functionalProfile");

  /**
   * Search parameter constant for activitycatalogue
   */
  public static final TokenClientParam ACTIVITYCATALOGUE = new TokenClientParam("activityCatalogue");

  /**
   * Search parameter constant for activitycatalogue-system
   */
  public static final UriClientParam ACTIVITYCATALOGUE_SYSTEM = new UriClientParam("activityCatalogue.system");

  /**
   * Search parameter constant for activitycatalogue-version
   */
  public static final StringClientParam ACTIVITYCATALOGUE_VERSION = new StringClientParam("activityCatalogue.version");

  /**
   * Search parameter constant for activitycatalogue-code
   */
  public static final StringClientParam ACTIVITYCATALOGUE_CODE = new StringClientParam("activityCatalogue.code");

  /**
   * Search parameter constant for activitycatalogue-display
   */
  public static final StringClientParam ACTIVITYCATALOGUE_DISPLAY = new StringClientParam("activityCatalogue.display");

  /**
   * Search parameter constant for activitycatalogue-userselected
   */
  public static final TokenClientParam ACTIVITYCATALOGUE_USERSELECTED = new TokenClientParam("activityCatalogue.userSelected");

  /**
   * Search parameter constant for ownactivitycatalogues
   */
  public static final TokenClientParam OWNACTIVITYCATALOGUES = new TokenClientParam("ownActivityCatalogues");

  /**
   * Search parameter constant for areanumber
   */
  public static final StringClientParam AREANUMBER = new StringClientParam("Areanumber");

  /**
   * Search parameter constant for paymenttype
   */
  public static final StringClientParam PAYMENTTYPE = new StringClientParam("Paymenttype");

  /**
   * Search parameter constant for followuprolesconfiguration-nofollowuproles
   */
  public static final TokenClientParam FOLLOWUPROLESCONFIGURATION_NOFOLLOWUPROLES = new TokenClientParam("followUpRolesConfiguration.noFollowUpRoles");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowupuserroles
   */
  public static final TokenClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES = new TokenClientParam("followUpRolesConfiguration.allowedFollowUpUserRoles");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowupuserroles-coding
   */
  public static final TokenClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING = new TokenClientParam("followUpRolesConfiguration.allowedFollowUpUserRoles.coding");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowupuserroles-coding-system
   */
  public static final UriClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_SYSTEM = new UriClientParam("followUpRolesConfiguration.allowedFollowUpUserRoles.coding.system");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowupuserroles-coding-version
   */
  public static final StringClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_VERSION = new StringClientParam("followUpRolesConfiguration.allowedFollowUpUserRoles.coding.version");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowupuserroles-coding-code
   */
  public static final StringClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_CODE = new StringClientParam("followUpRolesConfiguration.allowedFollowUpUserRoles.coding.code");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowupuserroles-coding-display
   */
  public static final StringClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_DISPLAY = new StringClientParam("followUpRolesConfiguration.allowedFollowUpUserRoles.coding.display");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowupuserroles-coding-userselected
   */
  public static final TokenClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_USERSELECTED = new TokenClientParam("followUpRolesConfiguration.allowedFollowUpUserRoles.coding.userSelected");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowupuserroles-text
   */
  public static final StringClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_TEXT = new StringClientParam("followUpRolesConfiguration.allowedFollowUpUserRoles.text");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles
   */
  public static final TokenClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES = new TokenClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-practitionerroles
   */
  public static final TokenClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES = new TokenClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-practitionerroles-system
   */
  public static final UriClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_SYSTEM = new UriClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.system");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-practitionerroles-version
   */
  public static final StringClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_VERSION = new StringClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.version");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-practitionerroles-code
   */
  public static final StringClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_CODE = new StringClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.code");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-practitionerroles-display
   */
  public static final StringClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_DISPLAY = new StringClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.display");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-practitionerroles-userselected
   */
  public static final TokenClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_USERSELECTED = new TokenClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles.userSelected");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-userrole
   */
  public static final TokenClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE = new TokenClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-userrole-coding
   */
  public static final TokenClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING = new TokenClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-userrole-coding-system
   */
  public static final UriClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_SYSTEM = new UriClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.system");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-userrole-coding-version
   */
  public static final StringClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_VERSION = new StringClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.version");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-userrole-coding-code
   */
  public static final StringClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_CODE = new StringClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.code");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-userrole-coding-display
   */
  public static final StringClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_DISPLAY = new StringClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.display");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-userrole-coding-userselected
   */
  public static final TokenClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_USERSELECTED = new TokenClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.coding.userSelected");

  /**
   * Search parameter constant for followuprolesconfiguration-allowedfollowuppractitionerroles-userrole-text
   */
  public static final StringClientParam FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_TEXT = new StringClientParam("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole.text");

  /**
   * Search parameter constant for letteraddressingconfig-sender
   */
  public static final TokenClientParam LETTERADDRESSINGCONFIG_SENDER = new TokenClientParam("letterAddressingConfig.sender");

  /**
   * Search parameter constant for letteraddressingconfig-sender-certificatefilename
   */
  public static final StringClientParam LETTERADDRESSINGCONFIG_SENDER_CERTIFICATEFILENAME = new StringClientParam("letterAddressingConfig.sender.certificateFileName");

  /**
   * Search parameter constant for letteraddressingconfig-sender-display
   */
  public static final StringClientParam LETTERADDRESSINGCONFIG_SENDER_DISPLAY = new StringClientParam("letterAddressingConfig.sender.display");

  /**
   * Search parameter constant for letteraddressingconfig-responsetype
   */
  public static final StringClientParam LETTERADDRESSINGCONFIG_RESPONSETYPE = new StringClientParam("letterAddressingConfig.responseType");

  /**
   * Search parameter constant for letteraddressingconfig-responseaddress
   */
  public static final TokenClientParam LETTERADDRESSINGCONFIG_RESPONSEADDRESS = new TokenClientParam("letterAddressingConfig.responseAddress");

  /**
   * Search parameter constant for letteraddressingconfig-responseaddress-code
   */
  public static final StringClientParam LETTERADDRESSINGCONFIG_RESPONSEADDRESS_CODE = new StringClientParam("letterAddressingConfig.responseAddress.code");

  /**
   * Search parameter constant for letteraddressingconfig-responseaddress-display
   */
  public static final StringClientParam LETTERADDRESSINGCONFIG_RESPONSEADDRESS_DISPLAY = new StringClientParam("letterAddressingConfig.responseAddress.display");

  /**
   * Search parameter constant for parkinginstructions
   */
  public static final StringClientParam PARKINGINSTRUCTIONS = new StringClientParam("parkingInstructions");

  /**
   * Search parameter constant for geolocation-latitude
   */
  public static final TokenClientParam GEOLOCATION_LATITUDE = new TokenClientParam("geolocation.latitude");

  /**
   * Search parameter constant for geolocation-longitude
   */
  public static final TokenClientParam GEOLOCATION_LONGITUDE = new TokenClientParam("geolocation.longitude");

  /**
   * Search parameter constant for officehours
   */
  public static final StringClientParam OFFICEHOURS = new StringClientParam("officeHours");

  /**
   * Search parameter constant for kombitmountingpoint
   */
  public static final TokenClientParam KOMBITMOUNTINGPOINT = new TokenClientParam("kombitMountingPoint");

  /**
   * Search parameter constant for suppliertype
   */
  public static final TokenClientParam SUPPLIERTYPE = new TokenClientParam("supplierType");

  /**
   * Search parameter constant for suppliertype-system
   */
  public static final UriClientParam SUPPLIERTYPE_SYSTEM = new UriClientParam("supplierType.system");

  /**
   * Search parameter constant for suppliertype-version
   */
  public static final StringClientParam SUPPLIERTYPE_VERSION = new StringClientParam("supplierType.version");

  /**
   * Search parameter constant for suppliertype-code
   */
  public static final StringClientParam SUPPLIERTYPE_CODE = new StringClientParam("supplierType.code");

  /**
   * Search parameter constant for suppliertype-display
   */
  public static final StringClientParam SUPPLIERTYPE_DISPLAY = new StringClientParam("supplierType.display");

  /**
   * Search parameter constant for suppliertype-userselected
   */
  public static final TokenClientParam SUPPLIERTYPE_USERSELECTED = new TokenClientParam("supplierType.userSelected");

  /**
   * Search parameter constant for allowanswer
   */
  public static final TokenClientParam ALLOWANSWER = new TokenClientParam("allowAnswer");

  /**
   * Search parameter constant for inheritparentofferportaluuidandpnumber
   */
  public static final TokenClientParam INHERITPARENTOFFERPORTALUUIDANDPNUMBER = new TokenClientParam("inheritParentOfferPortalUuidAndPNumber");

  /**
   * Search parameter constant for identifier
   */
  public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");

  /**
   * Search parameter constant for identifier-use
   */
  public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");

  /**
   * Search parameter constant for identifier-type
   */
  public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");

  /**
   * Search parameter constant for identifier-type-coding
   */
  public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");

  /**
   * Search parameter constant for identifier-type-coding-system
   */
  public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");

  /**
   * Search parameter constant for identifier-type-coding-version
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");

  /**
   * Search parameter constant for identifier-type-coding-code
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");

  /**
   * Search parameter constant for identifier-type-coding-display
   */
  public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");

  /**
   * Search parameter constant for identifier-type-coding-userselected
   */
  public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");

  /**
   * Search parameter constant for identifier-type-text
   */
  public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");

  /**
   * Search parameter constant for identifier-system
   */
  public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");

  /**
   * Search parameter constant for identifier-value
   */
  public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");

  /**
   * Search parameter constant for identifier-period
   */
  public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");

  /**
   * Search parameter constant for identifier-period-start
   */
  public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");

  /**
   * Search parameter constant for identifier-period-end
   */
  public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");

  /**
   * Search parameter constant for identifier-assigner
   */
  public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

  /**
   * Search parameter constant for active
   */
  public static final TokenClientParam ACTIVE = new TokenClientParam("active");

  /**
   * Search parameter constant for name
   */
  public static final StringClientParam NAME = new StringClientParam("name");

  /**
   * Search parameter constant for telecom
   */
  public static final TokenClientParam TELECOM = new TokenClientParam("telecom");

  /**
   * Search parameter constant for telecom-system
   */
  public static final StringClientParam TELECOM_SYSTEM = new StringClientParam("telecom.system");

  /**
   * Search parameter constant for telecom-value
   */
  public static final StringClientParam TELECOM_VALUE = new StringClientParam("telecom.value");

  /**
   * Search parameter constant for telecom-use
   */
  public static final StringClientParam TELECOM_USE = new StringClientParam("telecom.use");

  /**
   * Search parameter constant for telecom-rank
   */
  public static final TokenClientParam TELECOM_RANK = new TokenClientParam("telecom.rank");

  /**
   * Search parameter constant for telecom-period
   */
  public static final DateClientParam TELECOM_PERIOD = new DateClientParam("telecom.period");

  /**
   * Search parameter constant for telecom-period-start
   */
  public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam("telecom-period-start");

  /**
   * Search parameter constant for telecom-period-end
   */
  public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam("telecom-period-end");

  /**
   * Search parameter constant for address
   */
  public static final TokenClientParam ADDRESS = new TokenClientParam("address");

  /**
   * Search parameter constant for address-use
   */
  public static final StringClientParam ADDRESS_USE = new StringClientParam("address-use");

  /**
   * Search parameter constant for address-type
   */
  public static final StringClientParam ADDRESS_TYPE = new StringClientParam("address-type");

  /**
   * Search parameter constant for address-text
   */
  public static final StringClientParam ADDRESS_TEXT = new StringClientParam("address-text");

  /**
   * Search parameter constant for address-line
   */
  public static final StringClientParam ADDRESS_LINE = new StringClientParam("address-line");

  /**
   * Search parameter constant for address-city
   */
  public static final StringClientParam ADDRESS_CITY = new StringClientParam("address-city");

  /**
   * Search parameter constant for address-district
   */
  public static final StringClientParam ADDRESS_DISTRICT = new StringClientParam("address-district");

  /**
   * Search parameter constant for address-state
   */
  public static final StringClientParam ADDRESS_STATE = new StringClientParam("address-state");

  /**
   * Search parameter constant for address-postalcode
   */
  public static final StringClientParam ADDRESS_POSTALCODE = new StringClientParam("address-postalCode");

  /**
   * Search parameter constant for address-country
   */
  public static final StringClientParam ADDRESS_COUNTRY = new StringClientParam("address-country");

  /**
   * Search parameter constant for address-period
   */
  public static final DateClientParam ADDRESS_PERIOD = new DateClientParam("address-period");

  /**
   * Search parameter constant for address-period-start
   */
  public static final DateClientParam ADDRESS_PERIOD_START = new DateClientParam("address-period-start");

  /**
   * Search parameter constant for address-period-end
   */
  public static final DateClientParam ADDRESS_PERIOD_END = new DateClientParam("address-period-end");

  /**
   * Search parameter constant for address-coline
   */
  public static final StringClientParam ADDRESS_COLINE = new StringClientParam("address-coLine");

  /**
   * Search parameter constant for address-streetcode
   */
  public static final TokenClientParam ADDRESS_STREETCODE = new TokenClientParam("address-streetCode");

  /**
   * Search parameter constant for address-streetcode-system
   */
  public static final UriClientParam ADDRESS_STREETCODE_SYSTEM = new UriClientParam("address-streetCode-system");

  /**
   * Search parameter constant for address-streetcode-version
   */
  public static final StringClientParam ADDRESS_STREETCODE_VERSION = new StringClientParam("address-streetCode-version");

  /**
   * Search parameter constant for address-streetcode-code
   */
  public static final StringClientParam ADDRESS_STREETCODE_CODE = new StringClientParam("address-streetCode-code");

  /**
   * Search parameter constant for address-streetcode-display
   */
  public static final StringClientParam ADDRESS_STREETCODE_DISPLAY = new StringClientParam("address-streetCode-display");

  /**
   * Search parameter constant for address-streetcode-userselected
   */
  public static final TokenClientParam ADDRESS_STREETCODE_USERSELECTED = new TokenClientParam("address-streetCode-userSelected");

  /**
   * Search parameter constant for address-municipalitycode
   */
  public static final TokenClientParam ADDRESS_MUNICIPALITYCODE = new TokenClientParam("address-municipalityCode");

  /**
   * Search parameter constant for address-municipalitycode-system
   */
  public static final UriClientParam ADDRESS_MUNICIPALITYCODE_SYSTEM = new UriClientParam("address-municipalityCode-system");

  /**
   * Search parameter constant for address-municipalitycode-version
   */
  public static final StringClientParam ADDRESS_MUNICIPALITYCODE_VERSION = new StringClientParam("address-municipalityCode-version");

  /**
   * Search parameter constant for address-municipalitycode-code
   */
  public static final StringClientParam ADDRESS_MUNICIPALITYCODE_CODE = new StringClientParam("address-municipalityCode-code");

  /**
   * Search parameter constant for address-municipalitycode-display
   */
  public static final StringClientParam ADDRESS_MUNICIPALITYCODE_DISPLAY = new StringClientParam("address-municipalityCode-display");

  /**
   * Search parameter constant for address-municipalitycode-userselected
   */
  public static final TokenClientParam ADDRESS_MUNICIPALITYCODE_USERSELECTED = new TokenClientParam("address-municipalityCode-userSelected");

  /**
   * Search parameter constant for address-partofmunicipality
   */
  public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY = new TokenClientParam("address-partOfMunicipality");

  /**
   * Search parameter constant for address-partofmunicipality-system
   */
  public static final UriClientParam ADDRESS_PARTOFMUNICIPALITY_SYSTEM = new UriClientParam("address-partOfMunicipality-system");

  /**
   * Search parameter constant for address-partofmunicipality-version
   */
  public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_VERSION = new StringClientParam("address-partOfMunicipality-version");

  /**
   * Search parameter constant for address-partofmunicipality-code
   */
  public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_CODE = new StringClientParam("address-partOfMunicipality-code");

  /**
   * Search parameter constant for address-partofmunicipality-display
   */
  public static final StringClientParam ADDRESS_PARTOFMUNICIPALITY_DISPLAY = new StringClientParam("address-partOfMunicipality-display");

  /**
   * Search parameter constant for address-partofmunicipality-userselected
   */
  public static final TokenClientParam ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam("address-partOfMunicipality-userSelected");

  /**
   * Search parameter constant for partof
   */
  public static final FhirReferenceClientParam PARTOF = new FhirReferenceClientParam("partOf");

  /**
   * This include is for the partof
   */
  public static final Include INCLUDE_PARTOF = new Include("Organization:partOf");

  /**
   * Delegates with null, so the next constructor creates a new empty CuraOrganizationFHIR and runs
   * the profile check on it.
   */
  public CuraOrganization() {
    this(null);
  }

  /**
   * Passes fhirRes, or a new empty resource when it is null, to FhirWrapper and then runs
   * registerProfile. Wrapping a resource whose meta already lists profiles but not FHIR_PROFILE
   * throws IllegalStateException from here, so callers wrapping stored resources must be ready for
   * that.
   */
  public CuraOrganization(CuraOrganizationFHIR fhirRes) {
    super(fhirRes != null ? fhirRes : new CuraOrganizationFHIR());
    registerProfile();
  }

  /**
   * Reads the meta profile entries as plain URI strings, then either tags the resource or
   * validates it. Example: [] gets FHIR_PROFILE added; [the FHIR_PROFILE URI] is left as is; [some
   * other URI] throws with that list in the message. The profile is taken from getFhirProfile, so
   * a subclass override decides what is added or required.
   */
  private void registerProfile() {
    List<String> profiles = fhir.getMeta().getProfile()
      .stream()
      .map(uri -> uri.getValue())
      .collect(Collectors.toList());

    // An empty list is the only case that changes the resource; a list that already holds
    // FHIR_PROFILE passes both checks, so the URI is never added twice.
    if (profiles.isEmpty()) {
      fhir.getMeta().addProfile(getFhirProfile());
    } else if (!profiles.contains(getFhirProfile())) {
      throw new IllegalStateException("Main profile not among profiles " + profiles);
    }
  }

  @Override
  public Reference<CuraOrganization> getReference() {
    // Builds a new Reference around this wrapper on each call, so two calls return two distinct
    // Reference objects.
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

  /**
   * registerProfile reads this method, so an override changes the profile that the constructor
   * adds or requires.
   */
  @Override
  public String getFhirProfile() {
    return FHIR_PROFILE;
  }

  /*
   * Set/get for externalContactPoint.
   */
  public CuraExternalContactPoint getExternalContactPoint() {
    // Wraps whatever _getExternalContactPoint returns in a new CuraExternalContactPoint on every
    // call; nothing is cached in this class.
    return new CuraExternalContactPoint(fhir._getExternalContactPoint());
  }

  /**
   * Stores the wrapper's underlying datatype taken from getBaseDt; a null argument passes null on
   * to clear the element. Returns this so setters can be chained.
   */
  public CuraOrganization setExternalContactPoint(CuraExternalContactPoint theValue) {
    fhir._setExternalContactPoint(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /*
   * Set/get for property.
   * 'property' is also the postfix of the value set : http://curafhir.dk/vs/organizationProperty-valueSet
   */
  public List<OrganizationPropertyValueSet> getProperties() {
    // Converts each stored bound code to its enum constant, one result entry per stored entry.
    List<BoundCodeDt<OrganizationPropertyValueSet>> theValues = ((CuraOrganizationFHIR) fhir)._getProperty();
    List<OrganizationPropertyValueSet> curaValues = new ArrayList<>();

    for (BoundCodeDt<OrganizationPropertyValueSet> org : theValues) {
      // Null and empty entries become null rather than being skipped, so the result keeps the
      // stored size and order; stored [code X, empty, null] reads back as [X, null, null].
      OrganizationPropertyValueSet theValue = null;
      if (org != null && !org.isEmpty()) {
        theValue = org.getValueAsEnum();
      }
      curaValues.add(theValue);
    }
    // Read-only and built fresh on each call, so later addProperty or setProperties calls are not
    // seen through a list returned earlier; changes must go through those methods.
    return Collections.unmodifiableList(curaValues);
  }

  /**
   * Replaces the whole stored list. A null argument is passed straight to _setProperty, while an
   * empty list stores an empty list; the two are handled by _setProperty, not here.
   */
  public CuraOrganization setProperties(List<OrganizationPropertyValueSet> curaValues) {
    if (curaValues == null) {
      ((CuraOrganizationFHIR) fhir)._setProperty(null);
      return this;
    }
    List<BoundCodeDt<OrganizationPropertyValueSet>> theValues = new ArrayList<>();
    for (OrganizationPropertyValueSet org : curaValues) {
      // Each enum value is wrapped in a BoundCodeDt bound through VALUESET_BINDER so the stored
      // code matches the value set; null elements become null entries, which getProperties reads
      // back as null.
      theValues.add(org == null ? null : new BoundCodeDt<>(OrganizationPropertyValueSet.VALUESET_BINDER, org));
    }
    ((CuraOrganizationFHIR) fhir)._setProperty(theValues);
    return this;
  }

  /**
   * Appends to the list returned by _getProperty, so the new entry reaches the resource only if
   * that is the resource's own modifiable list; a null argument appends a null entry.
   */
  public CuraOrganization addProperty(OrganizationPropertyValueSet curaValue) {
    ((CuraOrganizationFHIR) fhir)._getProperty().add(
      curaValue == null ? null : new BoundCodeDt<>(OrganizationPropertyValueSet.VALUESET_BINDER, curaValue));
    return this;
  }

  /*
   * Set/get for securityCompartment.
   */
  public Coding getSecurityCompartment() {
    // Single coding, not a list: a new Coding wrapper is built around the stored datatype on each
    // call.
    return new Coding(fhir._getSecurityCompartment());
  }

  /**
   * Stores the Coding's base datatype, or clears with null; setting a new Coding replaces the
   * previous compartment entirely.
   */
  public CuraOrganization setSecurityCompartment(Coding theValue) {
    fhir._setSecurityCompartment(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /*
   * Set/get for sensitive.
   */
  public Boolean getSensitive() {
    // Returns the BooleanDt's value unchanged, so an element without a value yields null rather
    // than false; callers using it in a condition must handle null before unboxing.
    return fhir._getSensitive().getValue();
  }

  public CuraOrganization setSensitive(Boolean theValue) {
    // A null argument clears the element by passing null, rather than storing a BooleanDt that
    // holds null.
    fhir._setSensitive(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  /*
   * Set/get for overwriteInheritedFunctionalProfiles.
   */
  public Boolean getOverwriteInheritedFunctionalProfiles() {
    // Same null-able Boolean reading as getSensitive: unset reads as null, which callers must not
    // treat as false by unboxing.
    return fhir._getOverwriteInheritedFunctionalProfiles().getValue();
  }

  public CuraOrganization setOverwriteInheritedFunctionalProfiles(Boolean theValue) {
    // Wraps true or false in a new BooleanDt; null is passed on to clear the element.
    fhir._setOverwriteInheritedFunctionalProfiles(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  /*
   * Set/get for functionalProfile.
   */
  public List<String> getFunctionalProfiles() {
    // Returns raw code strings exactly as stored, including codes that match no FunctionalProfile
    // constant; getFunctionalProfilesAsEnum and getKnownFunctionalProfilesAsEnum read the same
    // stored list.
    List<CodeDt> theValues = ((CuraOrganizationFHIR) fhir)._getFunctionalProfile();
    List<String> curaValues = new ArrayList<>();

    for (CodeDt org : theValues) {
      // Null entries stay null in the result, keeping positions aligned with the stored list.
      curaValues.add(org == null ? null : org.getValue());
    }
    // Read-only and copied on each call, so later additions are not reflected in a list already
    // returned.
    return Collections.unmodifiableList(curaValues);
  }

  /**
   * Stores the strings without checking them, so codes outside FunctionalProfile are accepted here
   * and later dropped by getKnownFunctionalProfilesAsEnum.
   */
  public CuraOrganization setFunctionalProfiles(List<String> curaValues) {
    if (curaValues == null) {
      ((CuraOrganizationFHIR) fhir)._setFunctionalProfile(null);
      return this;
    }
    List<CodeDt> theValues = new ArrayList<>();
    for (String org : curaValues) {
      // Each string is wrapped in a new CodeDt; a null element becomes a null entry, which
      // getFunctionalProfiles returns as null.
      theValues.add(org == null ? null : new CodeDt(org));
    }
    ((CuraOrganizationFHIR) fhir)._setFunctionalProfile(theValues);
    return this;
  }

  /**
   * Appends through the list returned by _getFunctionalProfile, the same list the enum-based add
   * method appends to, so both kinds of additions end up mixed in one list.
   */
  public CuraOrganization addFunctionalProfile(String curaValue) {
    ((CuraOrganizationFHIR) fhir)._getFunctionalProfile().add(curaValue == null ? null : new CodeDt(curaValue));
    return this;
  }

  /*
   * Set/get for activityCatalogue.
   */
  public List<Coding> getActivityCatalogues() {
    // Each stored CodingDt is wrapped in a new Coding; null entries stay null so positions match
    // the stored list.
    List<CodingDt> theValues = ((CuraOrganizationFHIR) fhir)._getActivityCatalogue();
    List<Coding> curaValues = new ArrayList<>();

    for (CodingDt org : theValues) {
      curaValues.add(org == null ? null : new Coding(org));
    }
    // Read-only snapshot of the wrappers: adding or removing catalogues must go through
    // setActivityCatalogues or addActivityCatalogue.
    return Collections.unmodifiableList(curaValues);
  }

  /**
   * Replaces every stored catalogue coding; null clears the element through _setActivityCatalogue.
   */
  public CuraOrganization setActivityCatalogues(List<Coding> curaValues) {
    if (curaValues == null) {
      ((CuraOrganizationFHIR) fhir)._setActivityCatalogue(null);
      return this;
    }
    List<CodingDt> theValues = new ArrayList<>();
    for (Coding org : curaValues) {
      // Stores each Coding's base datatype; null elements become null entries.
      theValues.add(org == null ? null : org.getBaseDt());
    }
    ((CuraOrganizationFHIR) fhir)._setActivityCatalogue(theValues);
    return this;
  }

  /**
   * Appends one coding through the list returned by _getActivityCatalogue; null appends a null
   * entry.
   */
  public CuraOrganization addActivityCatalogue(Coding curaValue) {
    ((CuraOrganizationFHIR) fhir)._getActivityCatalogue().add(curaValue == null ? null : curaValue.getBaseDt());
    return this;
  }

  /**
   * Creates an empty Coding, appends its base datatype through addActivityCatalogue(Coding) and
   * returns the wrapper for the caller to fill in. Filling it afterwards reaches the stored entry
   * only if Coding writes into the same CodingDt it handed out from getBaseDt.
   */
  public Coding addActivityCatalogue() {
    Coding ret = new Coding();
    addActivityCatalogue(ret);
    return ret;
  }

  /*
   * Set/get for ownActivityCatalogues.
   */
  public Boolean getOwnActivityCatalogues() {
    // Unset reads as null, not false, because the BooleanDt value is returned as is.
    return fhir._getOwnActivityCatalogues().getValue();
  }

  public CuraOrganization setOwnActivityCatalogues(Boolean theValue) {
    // true and false are wrapped in a new BooleanDt; null clears the element.
    fhir._setOwnActivityCatalogues(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  /*
   * Set/get for Areanumber.
   */
  public String getAreanumber() {
    // Returns the StringDt's value, which is null when the element is unset; the capitalised name
    // follows the element name Areanumber.
    return fhir._getAreanumber().getValue();
  }

  public CuraOrganization setAreanumber(String theValue) {
    // Stores the string in a new StringDt without any check on its form; null clears the element.
    fhir._setAreanumber(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /*
   * Set/get for Paymenttype.
   */
  public String getPaymenttype() {
    // Returns the stored string or null when unset; the name keeps the element's capital P.
    return fhir._getPaymenttype().getValue();
  }

  public CuraOrganization setPaymenttype(String theValue) {
    // No validation of the payment type text: any string, including an empty one, is wrapped and
    // stored.
    fhir._setPaymenttype(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /*
   * Set/get for followUpRolesConfiguration.
   */
  public FollowUpRolesConfiguration getFollowUpRolesConfiguration() {
    // Wraps the stored configuration in a new FollowUpRolesConfiguration each call; its nested
    // roles are the ones searched by the followUpRolesConfiguration parameters.
    return new FollowUpRolesConfiguration(fhir._getFollowUpRolesConfiguration());
  }

  public CuraOrganization setFollowUpRolesConfiguration(FollowUpRolesConfiguration theValue) {
    // Replaces the whole configuration at once, including both allowed role lists and
    // noFollowUpRoles; null clears it.
    fhir._setFollowUpRolesConfiguration(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /*
   * Set/get for letterAddressingConfig.
   */
  public LetterAddressingConfig getLetterAddressingConfig() {
    // New LetterAddressingConfig wrapper around the stored datatype on each call.
    return new LetterAddressingConfig(fhir._getLetterAddressingConfig());
  }

  public CuraOrganization setLetterAddressingConfig(LetterAddressingConfig theValue) {
    // Replaces sender, response type and response address together, since they live in this one
    // datatype; null clears them all.
    fhir._setLetterAddressingConfig(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /*
   * Set/get for parkingInstructions.
   */
  public String getParkingInstructions() {
    // Free-text instructions read back as stored, null when unset.
    return fhir._getParkingInstructions().getValue();
  }

  public CuraOrganization setParkingInstructions(String theValue) {
    // Wraps the text in a new StringDt; null clears the element.
    fhir._setParkingInstructions(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /*
   * Set/get for geolocation.
   */
  public Geolocation getGeolocation() {
    // Wraps the stored datatype in a new Geolocation on each call; latitude and longitude are read
    // from that wrapper.
    return new Geolocation(fhir._getGeolocation());
  }

  public CuraOrganization setGeolocation(Geolocation theValue) {
    // Sets latitude and longitude together as one datatype; null clears both.
    fhir._setGeolocation(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /*
   * Set/get for officeHours.
   */
  public String getOfficeHours() {
    // Organization-level office hours, separate from those in getExternalContactPoint; null when
    // unset.
    return fhir._getOfficeHours().getValue();
  }

  public CuraOrganization setOfficeHours(String theValue) {
    // Stored as plain text in a StringDt with no parsing of the hours.
    fhir._setOfficeHours(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /*
   * Set/get for kombitMountingPoint.
   */
  public Boolean getKombitMountingPoint() {
    // Unset reads as null, so callers must decide how to treat a missing flag.
    return fhir._getKombitMountingPoint().getValue();
  }

  public CuraOrganization setKombitMountingPoint(Boolean theValue) {
    // true and false are stored in a new BooleanDt; null clears the flag.
    fhir._setKombitMountingPoint(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  /*
   * Set/get for supplierType.
   */
  public List<Coding> getSupplierTypes() {
    // One Coding wrapper per stored CodingDt, null entries kept as null so the order matches
    // storage.
    List<CodingDt> theValues = ((CuraOrganizationFHIR) fhir)._getSupplierType();
    List<Coding> curaValues = new ArrayList<>();

    for (CodingDt org : theValues) {
      curaValues.add(org == null ? null : new Coding(org));
    }
    // Read-only copy; use setSupplierTypes or addSupplierType to change what is stored.
    return Collections.unmodifiableList(curaValues);
  }

  /**
   * Replaces all supplier type codings; null clears the element through _setSupplierType.
   */
  public CuraOrganization setSupplierTypes(List<Coding> curaValues) {
    if (curaValues == null) {
      ((CuraOrganizationFHIR) fhir)._setSupplierType(null);
      return this;
    }
    List<CodingDt> theValues = new ArrayList<>();
    for (Coding org : curaValues) {
      // Each Coding contributes its base datatype; null elements are stored as null entries.
      theValues.add(org == null ? null : org.getBaseDt());
    }
    ((CuraOrganizationFHIR) fhir)._setSupplierType(theValues);
    return this;
  }

  /**
   * Appends through the list returned by _getSupplierType; null appends a null entry.
   */
  public CuraOrganization addSupplierType(Coding curaValue) {
    ((CuraOrganizationFHIR) fhir)._getSupplierType().add(curaValue == null ? null : curaValue.getBaseDt());
    return this;
  }

  /**
   * Returns a fresh empty Coding already appended, for the caller to fill in; this relies on the
   * wrapper and the appended datatype being the same object.
   */
  public Coding addSupplierType() {
    Coding ret = new Coding();
    addSupplierType(ret);
    return ret;
  }

  /*
   * Set/get for allowAnswer.
   */
  public Boolean getAllowAnswer() {
    // Unset reads as null rather than false, since the BooleanDt value is returned directly.
    return fhir._getAllowAnswer().getValue();
  }

  public CuraOrganization setAllowAnswer(Boolean theValue) {
    // true and false become a new BooleanDt; null clears the element.
    fhir._setAllowAnswer(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  /*
   * Set/get for inheritParentOfferPortalUuidAndPNumber.
   */
  public Boolean getInheritParentOfferPortalUuidAndPNumber() {
    // Unset reads as null; callers must not unbox the result without a null check.
    return fhir._getInheritParentOfferPortalUuidAndPNumber().getValue();
  }

  public CuraOrganization setInheritParentOfferPortalUuidAndPNumber(Boolean theValue) {
    // Null clears the element; otherwise the flag is wrapped in a new BooleanDt.
    fhir._setInheritParentOfferPortalUuidAndPNumber(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  /*
   * Set/get for identifier.
   */
  public List<Identifier> getIdentifiers() {
    // Wraps each stored IdentifierDt in a new Identifier, keeping null entries so positions match
    // the stored list.
    List<IdentifierDt> theValues = ((CuraOrganizationFHIR) fhir)._getIdentifier();
    List<Identifier> curaValues = new ArrayList<>();

    for (IdentifierDt org : theValues) {
      curaValues.add(org == null ? null : new Identifier(org));
    }
    // Read-only snapshot; identifiers are added through addIdentifier or replaced through
    // setIdentifiers.
    return Collections.unmodifiableList(curaValues);
  }

  /**
   * Replaces every stored identifier; a null argument is passed on to _setIdentifier to clear the
   * element.
   */
  public CuraOrganization setIdentifiers(List<Identifier> curaValues) {
    if (curaValues == null) {
      ((CuraOrganizationFHIR) fhir)._setIdentifier(null);
      return this;
    }
    List<IdentifierDt> theValues = new ArrayList<>();
    for (Identifier org : curaValues) {
      // Takes each wrapper's base datatype; null elements become null entries.
      theValues.add(org == null ? null : org.getBaseDt());
    }
    ((CuraOrganizationFHIR) fhir)._setIdentifier(theValues);
    return this;
  }

  /**
   * Appends through the list returned by _getIdentifier; duplicates are not checked, so adding the
   * same identifier twice stores it twice.
   */
  public CuraOrganization addIdentifier(Identifier curaValue) {
    ((CuraOrganizationFHIR) fhir)._getIdentifier().add(curaValue == null ? null : curaValue.getBaseDt());
    return this;
  }

  /**
   * Appends an empty Identifier and returns it so the caller can fill in system and value
   * afterwards; this relies on the wrapper writing into the datatype it appended.
   */
  public Identifier addIdentifier() {
    Identifier ret = new Identifier();
    addIdentifier(ret);
    return ret;
  }

  /*
   * Set/get for active.
   */
  public Boolean getActive() {
    // Unset reads as null, which is not the same as false; callers must choose how to treat a
    // missing active flag.
    return fhir._getActive().getValue();
  }

  public CuraOrganization setActive(Boolean theValue) {
    // true and false are wrapped in a new BooleanDt; null clears the flag.
    fhir._setActive(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  /*
   * Set/get for name.
   */
  public String getName() {
    // Returns the stored name, or null when unset.
    return fhir._getName().getValue();
  }

  public CuraOrganization setName(String theValue) {
    // Wraps the name in a new StringDt; null clears the element.
    fhir._setName(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  /*
   * Set/get for telecom.
   */
  public List<CuraContactPoint> getTelecoms() {
    // Wraps each stored contact point in a new CuraContactPoint; null entries are kept so
    // positions match storage.
    List<CuraContactPointDt> theValues = ((CuraOrganizationFHIR) fhir)._getTelecom();
    List<CuraContactPoint> curaValues = new ArrayList<>();

    for (CuraContactPointDt org : theValues) {
      curaValues.add(org == null ? null : new CuraContactPoint(org));
    }
    // Read-only copy, so contact points are changed only through setTelecoms and addTelecom.
    return Collections.unmodifiableList(curaValues);
  }

  /**
   * Replaces every stored contact point; null is passed to _setTelecom to clear the element.
   */
  public CuraOrganization setTelecoms(List<CuraContactPoint> curaValues) {
    if (curaValues == null) {
      ((CuraOrganizationFHIR) fhir)._setTelecom(null);
      return this;
    }
    List<CuraContactPointDt> theValues = new ArrayList<>();
    for (CuraContactPoint org : curaValues) {
      // Each wrapper contributes its base datatype; null elements are stored as null entries.
      theValues.add(org == null ? null : org.getBaseDt());
    }
    ((CuraOrganizationFHIR) fhir)._setTelecom(theValues);
    return this;
  }

  /**
   * Appends through the list returned by _getTelecom; no check is made for duplicates.
   */
  public CuraOrganization addTelecom(CuraContactPoint curaValue) {
    ((CuraOrganizationFHIR) fhir)._getTelecom().add(curaValue == null ? null : curaValue.getBaseDt());
    return this;
  }

  /**
   * Appends an empty CuraContactPoint and returns it for the caller to fill; the returned wrapper
   * must refer to the same datatype that was appended for later changes to be stored.
   */
  public CuraContactPoint addTelecom() {
    CuraContactPoint ret = new CuraContactPoint();
    addTelecom(ret);
    return ret;
  }

  /*
   * Set/get for address.
   */
  public CuraAddress getAddress() {
    // Unlike telecom and identifier, address is a single value here: there is no list getter and
    // no add method, and each call wraps the stored datatype in a new CuraAddress.
    return new CuraAddress(fhir._getAddress());
  }

  public CuraOrganization setAddress(CuraAddress theValue) {
    // Replaces the one stored address; null clears it.
    fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  /*
   * Set/get for partOf.
   */
  public Reference<CuraOrganization> getPartOf() {
    // Wraps the stored reference datatype in a new Reference; the CuraOrganization type argument
    // is inferred from the return type.
    return new Reference<>(fhir._getPartOf());
  }

  public CuraOrganization setPartOf(Reference<CuraOrganization> theValue) {
    // Stores the reference's base datatype, or null to clear the parent link searched by partOf.
    fhir._setPartOf(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Delegates to the resource object, which resolves the search parameter name to the stored
    // values this wrapper exposes through its getters.
    return ((CuraOrganizationFHIR) fhir).getFieldValuesForSearchParam(searchParam);
  }

  /**
   * Registers each client parameter under the name it was built with, plus _id for the resource
   * id. Keys given as literal strings equal the names those parameters were constructed with, so
   * every key also equals the matching SP_ value. Because a HashMap is used, putting an equal key
   * a second time would replace the earlier parameter.
   */
  private static void initClientParamMap() {
    clientParamMap = new HashMap<>();
    // _id maps to RES_ID, the one entry not declared in this class, so searches by resource id go
    // through the same lookup as element searches.
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put(EXTERNALCONTACTPOINT_OFFICEHOURS.getParamName(), EXTERNALCONTACTPOINT_OFFICEHOURS);
    clientParamMap.put(EXTERNALCONTACTPOINT_TELEPHONENUMBER.getParamName(), EXTERNALCONTACTPOINT_TELEPHONENUMBER);
    clientParamMap.put(EXTERNALCONTACTPOINT_TELEPHONENUMBER_SYSTEM.getParamName(), EXTERNALCONTACTPOINT_TELEPHONENUMBER_SYSTEM);
    clientParamMap.put(EXTERNALCONTACTPOINT_TELEPHONENUMBER_VALUE.getParamName(), EXTERNALCONTACTPOINT_TELEPHONENUMBER_VALUE);
    clientParamMap.put(EXTERNALCONTACTPOINT_TELEPHONENUMBER_USE.getParamName(), EXTERNALCONTACTPOINT_TELEPHONENUMBER_USE);
    clientParamMap.put(EXTERNALCONTACTPOINT_TELEPHONENUMBER_RANK.getParamName(), EXTERNALCONTACTPOINT_TELEPHONENUMBER_RANK);
    clientParamMap.put(EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD.getParamName(), EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD);
    // The literal key equals the name EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD_START was built
    // with, hyphenated like SP_EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD_START, so either
    // spelling source gives the same key.
    clientParamMap.put("externalContactPoint-telephoneNumber-period-start", EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD_START);
    clientParamMap.put("externalContactPoint-telephoneNumber-period-end", EXTERNALCONTACTPOINT_TELEPHONENUMBER_PERIOD_END);
    clientParamMap.put(PROPERTY.getParamName(), PROPERTY);
    clientParamMap.put(SECURITYCOMPARTMENT.getParamName(), SECURITYCOMPARTMENT);
    clientParamMap.put(SECURITYCOMPARTMENT_SYSTEM.getParamName(), SECURITYCOMPARTMENT_SYSTEM);
    clientParamMap.put(SECURITYCOMPARTMENT_VERSION.getParamName(), SECURITYCOMPARTMENT_VERSION);
    clientParamMap.put(SECURITYCOMPARTMENT_CODE.getParamName(), SECURITYCOMPARTMENT_CODE);
    clientParamMap.put(SECURITYCOMPARTMENT_DISPLAY.getParamName(), SECURITYCOMPARTMENT_DISPLAY);
    clientParamMap.put(SECURITYCOMPARTMENT_USERSELECTED.getParamName(), SECURITYCOMPARTMENT_USERSELECTED);
    clientParamMap.put(SENSITIVE.getParamName(), SENSITIVE);
    clientParamMap.put(OVERWRITEINHERITEDFUNCTIONALPROFILES.getParamName(), OVERWRITEINHERITEDFUNCTIONALPROFILES);
    clientParamMap.put(FUNCTIONALPROFILE.getParamName(), FUNCTIONALPROFILE);
    clientParamMap.put(ACTIVITYCATALOGUE.getParamName(), ACTIVITYCATALOGUE);
    clientParamMap.put(ACTIVITYCATALOGUE_SYSTEM.getParamName(), ACTIVITYCATALOGUE_SYSTEM);
    clientParamMap.put(ACTIVITYCATALOGUE_VERSION.getParamName(), ACTIVITYCATALOGUE_VERSION);
    clientParamMap.put(ACTIVITYCATALOGUE_CODE.getParamName(), ACTIVITYCATALOGUE_CODE);
    clientParamMap.put(ACTIVITYCATALOGUE_DISPLAY.getParamName(), ACTIVITYCATALOGUE_DISPLAY);
    clientParamMap.put(ACTIVITYCATALOGUE_USERSELECTED.getParamName(), ACTIVITYCATALOGUE_USERSELECTED);
    clientParamMap.put(OWNACTIVITYCATALOGUES.getParamName(), OWNACTIVITYCATALOGUES);
    clientParamMap.put(AREANUMBER.getParamName(), AREANUMBER);
    clientParamMap.put(PAYMENTTYPE.getParamName(), PAYMENTTYPE);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_NOFOLLOWUPROLES.getParamName(), FOLLOWUPROLESCONFIGURATION_NOFOLLOWUPROLES);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_SYSTEM.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_SYSTEM);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_VERSION.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_VERSION);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_CODE.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_CODE);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_DISPLAY.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_DISPLAY);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_USERSELECTED.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_CODING_USERSELECTED);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_TEXT.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPUSERROLES_TEXT);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_SYSTEM.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_SYSTEM);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_VERSION.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_VERSION);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_CODE.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_CODE);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_DISPLAY.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_DISPLAY);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_USERSELECTED.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_PRACTITIONERROLES_USERSELECTED);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_SYSTEM.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_SYSTEM);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_VERSION.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_VERSION);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_CODE.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_CODE);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_DISPLAY.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_DISPLAY);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_USERSELECTED.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_CODING_USERSELECTED);
    clientParamMap.put(FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_TEXT.getParamName(), FOLLOWUPROLESCONFIGURATION_ALLOWEDFOLLOWUPPRACTITIONERROLES_USERROLE_TEXT);
    clientParamMap.put(LETTERADDRESSINGCONFIG_SENDER.getParamName(), LETTERADDRESSINGCONFIG_SENDER);
    clientParamMap.put(LETTERADDRESSINGCONFIG_SENDER_CERTIFICATEFILENAME.getParamName(), LETTERADDRESSINGCONFIG_SENDER_CERTIFICATEFILENAME);
    clientParamMap.put(LETTERADDRESSINGCONFIG_SENDER_DISPLAY.getParamName(), LETTERADDRESSINGCONFIG_SENDER_DISPLAY);
    clientParamMap.put(LETTERADDRESSINGCONFIG_RESPONSETYPE.getParamName(), LETTERADDRESSINGCONFIG_RESPONSETYPE);
    clientParamMap.put(LETTERADDRESSINGCONFIG_RESPONSEADDRESS.getParamName(), LETTERADDRESSINGCONFIG_RESPONSEADDRESS);
    clientParamMap.put(LETTERADDRESSINGCONFIG_RESPONSEADDRESS_CODE.getParamName(), LETTERADDRESSINGCONFIG_RESPONSEADDRESS_CODE);
    clientParamMap.put(LETTERADDRESSINGCONFIG_RESPONSEADDRESS_DISPLAY.getParamName(), LETTERADDRESSINGCONFIG_RESPONSEADDRESS_DISPLAY);
    clientParamMap.put(PARKINGINSTRUCTIONS.getParamName(), PARKINGINSTRUCTIONS);
    clientParamMap.put(GEOLOCATION_LATITUDE.getParamName(), GEOLOCATION_LATITUDE);
    clientParamMap.put(GEOLOCATION_LONGITUDE.getParamName(), GEOLOCATION_LONGITUDE);
    clientParamMap.put(OFFICEHOURS.getParamName(), OFFICEHOURS);
    clientParamMap.put(KOMBITMOUNTINGPOINT.getParamName(), KOMBITMOUNTINGPOINT);
    clientParamMap.put(SUPPLIERTYPE.getParamName(), SUPPLIERTYPE);
    clientParamMap.put(SUPPLIERTYPE_SYSTEM.getParamName(), SUPPLIERTYPE_SYSTEM);
    clientParamMap.put(SUPPLIERTYPE_VERSION.getParamName(), SUPPLIERTYPE_VERSION);
    clientParamMap.put(SUPPLIERTYPE_CODE.getParamName(), SUPPLIERTYPE_CODE);
    clientParamMap.put(SUPPLIERTYPE_DISPLAY.getParamName(), SUPPLIERTYPE_DISPLAY);
    clientParamMap.put(SUPPLIERTYPE_USERSELECTED.getParamName(), SUPPLIERTYPE_USERSELECTED);
    clientParamMap.put(ALLOWANSWER.getParamName(), ALLOWANSWER);
    clientParamMap.put(INHERITPARENTOFFERPORTALUUIDANDPNUMBER.getParamName(), INHERITPARENTOFFERPORTALUUIDANDPNUMBER);
    clientParamMap.put(IDENTIFIER.getParamName(), IDENTIFIER);
    clientParamMap.put(IDENTIFIER_USE.getParamName(), IDENTIFIER_USE);
    clientParamMap.put(IDENTIFIER_TYPE.getParamName(), IDENTIFIER_TYPE);
    clientParamMap.put(IDENTIFIER_TYPE_CODING.getParamName(), IDENTIFIER_TYPE_CODING);
    clientParamMap.put(IDENTIFIER_TYPE_CODING_SYSTEM.getParamName(), IDENTIFIER_TYPE_CODING_SYSTEM);
    clientParamMap.put(IDENTIFIER_TYPE_CODING_VERSION.getParamName(), IDENTIFIER_TYPE_CODING_VERSION);
    clientParamMap.put(IDENTIFIER_TYPE_CODING_CODE.getParamName(), IDENTIFIER_TYPE_CODING_CODE);
    clientParamMap.put(IDENTIFIER_TYPE_CODING_DISPLAY.getParamName(), IDENTIFIER_TYPE_CODING_DISPLAY);
    clientParamMap.put(IDENTIFIER_TYPE_CODING_USERSELECTED.getParamName(), IDENTIFIER_TYPE_CODING_USERSELECTED);
    clientParamMap.put(IDENTIFIER_TYPE_TEXT.getParamName(), IDENTIFIER_TYPE_TEXT);
    clientParamMap.put(IDENTIFIER_SYSTEM.getParamName(), IDENTIFIER_SYSTEM);
    clientParamMap.put(IDENTIFIER_VALUE.getParamName(), IDENTIFIER_VALUE);
    clientParamMap.put(IDENTIFIER_PERIOD.getParamName(), IDENTIFIER_PERIOD);
    // Literal keys again equal the constructor names of IDENTIFIER_PERIOD_START and
    // IDENTIFIER_PERIOD_END, so the hyphenated SP_ values find them.
    clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
    clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
    clientParamMap.put(IDENTIFIER_ASSIGNER.getParamName(), IDENTIFIER_ASSIGNER);
    clientParamMap.put(ACTIVE.getParamName(), ACTIVE);
    clientParamMap.put(NAME.getParamName(), NAME);
    clientParamMap.put(TELECOM.getParamName(), TELECOM);
    clientParamMap.put(TELECOM_SYSTEM.getParamName(), TELECOM_SYSTEM);
    clientParamMap.put(TELECOM_VALUE.getParamName(), TELECOM_VALUE);
    clientParamMap.put(TELECOM_USE.getParamName(), TELECOM_USE);
    clientParamMap.put(TELECOM_RANK.getParamName(), TELECOM_RANK);
    clientParamMap.put(TELECOM_PERIOD.getParamName(), TELECOM_PERIOD);
    // Same literal-key pattern for the telecom period start and end; the keys must stay equal to
    // the hyphenated names the parameters were built with.
    clientParamMap.put("telecom-period-start", TELECOM_PERIOD_START);
    clientParamMap.put("telecom-period-end", TELECOM_PERIOD_END);
    clientParamMap.put(ADDRESS.getParamName(), ADDRESS);
    clientParamMap.put(ADDRESS_USE.getParamName(), ADDRESS_USE);
    clientParamMap.put(ADDRESS_TYPE.getParamName(), ADDRESS_TYPE);
    clientParamMap.put(ADDRESS_TEXT.getParamName(), ADDRESS_TEXT);
    clientParamMap.put(ADDRESS_LINE.getParamName(), ADDRESS_LINE);
    clientParamMap.put(ADDRESS_CITY.getParamName(), ADDRESS_CITY);
    clientParamMap.put(ADDRESS_DISTRICT.getParamName(), ADDRESS_DISTRICT);
    clientParamMap.put(ADDRESS_STATE.getParamName(), ADDRESS_STATE);
    // Literal equals ADDRESS_POSTALCODE's own name, including the capital C; address-postalcode
    // would not match.
    clientParamMap.put("address-postalCode", ADDRESS_POSTALCODE);
    clientParamMap.put(ADDRESS_COUNTRY.getParamName(), ADDRESS_COUNTRY);
    clientParamMap.put(ADDRESS_PERIOD.getParamName(), ADDRESS_PERIOD);
    // Address period start and end are keyed by literals equal to their hyphenated constructor
    // names, matching SP_ADDRESS_PERIOD_START and SP_ADDRESS_PERIOD_END.
    clientParamMap.put("address-period-start", ADDRESS_PERIOD_START);
    clientParamMap.put("address-period-end", ADDRESS_PERIOD_END);
    clientParamMap.put(ADDRESS_COLINE.getParamName(), ADDRESS_COLINE);
    clientParamMap.put(ADDRESS_STREETCODE.getParamName(), ADDRESS_STREETCODE);
    clientParamMap.put(ADDRESS_STREETCODE_SYSTEM.getParamName(), ADDRESS_STREETCODE_SYSTEM);
    clientParamMap.put(ADDRESS_STREETCODE_VERSION.getParamName(), ADDRESS_STREETCODE_VERSION);
    clientParamMap.put(ADDRESS_STREETCODE_CODE.getParamName(), ADDRESS_STREETCODE_CODE);
    clientParamMap.put(ADDRESS_STREETCODE_DISPLAY.getParamName(), ADDRESS_STREETCODE_DISPLAY);
    clientParamMap.put(ADDRESS_STREETCODE_USERSELECTED.getParamName(), ADDRESS_STREETCODE_USERSELECTED);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE.getParamName(), ADDRESS_MUNICIPALITYCODE);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE_SYSTEM.getParamName(), ADDRESS_MUNICIPALITYCODE_SYSTEM);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE_VERSION.getParamName(), ADDRESS_MUNICIPALITYCODE_VERSION);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE_CODE.getParamName(), ADDRESS_MUNICIPALITYCODE_CODE);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE_DISPLAY.getParamName(), ADDRESS_MUNICIPALITYCODE_DISPLAY);
    clientParamMap.put(ADDRESS_MUNICIPALITYCODE_USERSELECTED.getParamName(), ADDRESS_MUNICIPALITYCODE_USERSELECTED);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY.getParamName(), ADDRESS_PARTOFMUNICIPALITY);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY_SYSTEM.getParamName(), ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY_VERSION.getParamName(), ADDRESS_PARTOFMUNICIPALITY_VERSION);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY_CODE.getParamName(), ADDRESS_PARTOFMUNICIPALITY_CODE);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY_DISPLAY.getParamName(), ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
    clientParamMap.put(ADDRESS_PARTOFMUNICIPALITY_USERSELECTED.getParamName(), ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
    // partOf is registered as a reference parameter; the include INCLUDE_PARTOF is not put in this
    // map, since it is not an IParam search parameter.
    clientParamMap.put(PARTOF.getParamName(), PARTOF);
  }

  /**
   * Returns an unmodifiable map of the client search parameters, keyed by parameter name.
   */
  public static synchronized Map<String, IParam> getClientParamMap() {
    // Builds the map lazily on first use. The method is synchronized, so the map is built once
    // and seen only when filled.
    if (clientParamMap == null) {
      initClientParamMap();
    }
    // Each call returns a new read-only view over the same shared map, so callers cannot change it
    // through the view, and two calls return different view objects.
    return Collections.unmodifiableMap(clientParamMap);
  }

  @Override
  public IParam getClientParam(String searchParam) {
    // Goes through the static synchronized method, so every lookup takes the class lock. Unknown
    // names return null, for example areanumber with a lowercase a, because HashMap keys match
    // exactly.
    return getClientParamMap().get(searchParam);
  }

  /**
   * One result entry per stored code, in stored order: null or empty codes give null, and the rest
   * are converted with FunctionalProfile.VALUESET_BINDER.fromCodeString. The list is not wrapped
   * with Collections.unmodifiableList, unlike getFunctionalProfiles; use
   * getKnownFunctionalProfilesAsEnum when unknown codes should be dropped.
   */
  public List<FunctionalProfile> getFunctionalProfilesAsEnum() {
    return ((CuraOrganizationFHIR) fhir)._getFunctionalProfile()
      .stream()
      .map((CodeDt dt) -> {
        // The empty check runs before conversion so fromCodeString is never called with a missing
        // value; such entries stay as null placeholders.
        if (dt != null && !dt.isEmpty()) {
          return FunctionalProfile.VALUESET_BINDER.fromCodeString(dt.getValue());
        } else {
          return null;
        }
      })
      .collect(Collectors.toList());
  }

  /**
   * Gets enums based on known functional profiles only. Does not fail if unknown
   * functional profile are set.
   *
   * @return List of known functional profiles
   */
  public List<FunctionalProfile> getKnownFunctionalProfilesAsEnum() {
    // First turns each stored code into its string, or null when missing or empty, then looks each
    // string up among the FunctionalProfile constants by getCode. Example: stored codes [X, empty,
    // Z] where only X matches a constant give a one-element list holding that constant; both the
    // empty entry and the unmatched Z are removed by the nonNull filter.
    return ((CuraOrganizationFHIR) fhir)._getFunctionalProfile()
      .stream()
      .map((CodeDt dt) -> {
        // Empty codes become null here so that the lookup below finds no match for them and the
        // filter removes them.
        if (dt != null && !dt.isEmpty()) {
          return dt.getValue();
        } else {
          return null;
        }
      })
      .map((String string) -> Stream.of(FunctionalProfile.class.getEnumConstants())
        .filter((FunctionalProfile value) -> value.getCode().equals(string))
        .findFirst()
        .orElse(null))
      .filter(Objects::nonNull)
      .collect(Collectors.toList());
  }

  /**
   * Writes enum codes into the same stored list as setFunctionalProfiles, so the two methods
   * replace each other's values. A null list is passed on to clear the element.
   */
  public CuraOrganization setFunctionalProfilesAsEnum(List<FunctionalProfile> functionalProfiles) {
    if (functionalProfiles == null) {
      ((CuraOrganizationFHIR) this.fhir)._setFunctionalProfile(null);
      return this;
    } else {
      List<CodeDt> list = new ArrayList<>();
      for (FunctionalProfile functionalProfile : functionalProfiles) {
        // Stores each constant's getCode string in a new CodeDt, the form
        // getKnownFunctionalProfilesAsEnum matches against; null elements become null entries.
        list.add(functionalProfile == null ? null : new CodeDt(functionalProfile.getCode()));
      }

      ((CuraOrganizationFHIR) this.fhir)._setFunctionalProfile(list);
      return this;
    }
  }

  /**
   * Appends the constant's code through the list returned by _getFunctionalProfile, the same list
   * addFunctionalProfile appends raw strings to; null appends a null entry.
   */
  public CuraOrganization addFunctionalProfileAsEnum(FunctionalProfile functionalProfile) {
    ((CuraOrganizationFHIR) fhir)._getFunctionalProfile().add(functionalProfile == null
      ? null
      : new CodeDt(functionalProfile.getCode()));
    return this;
  }

}
