/*
 * Wraps a FHIR DSTU2 Basic resource, held as a CuraResidenceRequestFHIR, in a typed API for a
 * residence request: housing wishes, stay dates, cohabitant, citizen and housing unit references.
 * Getters read elements from the wrapped object and turn HAPI datatypes such as BooleanDt,
 * IntegerDt, DateTimeDt, StringDt, CodingDt and ResourceReferenceDt into plain Java values or
 * Coding and Reference wrappers. Setters convert back and return this, so calls can be chained.
 * Construction runs a profile check that stamps FHIR_PROFILE onto a resource with no profiles and
 * rejects one whose profiles leave it out.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraResidenceRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCohabitant;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IPrimitiveType;

/**
 * The object given to the constructor goes to the superclass, and every accessor below works on
 * the inherited fhir field instead of keeping values of its own. The static constants name each
 * element three ways: as a raw field name, as an annotated search parameter and as a HAPI client
 * parameter. A lazily built static map then finds a client parameter from its string name.
 */
public class CuraResidenceRequest extends FhirWrapper<CuraResidenceRequestFHIR> {

	/**
	 * Identifier returned by getFhirId. It is separate from FHIR_NAME, which is the DSTU2 resource
	 * type that every search path and include below is built on.
	 */
	public static final String FHIR_ID = "CuraResidenceRequest";
	/**
	 * Every search path starts with this type; the balcony parameter's path, for example, is
	 * Basic.balcony. The Include constants join it to a parameter with a colon, giving
	 * Basic:patient.
	 */
	public static final String FHIR_NAME = "Basic";
	/**
	 * Profile that registerProfile adds to an empty meta and otherwise requires among the existing
	 * profiles. If this value changes, a resource that carries only the old value makes the
	 * constructor throw IllegalStateException.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraResidenceRequest";

	/**
	 * Fields in ResourceDefinition
	 */
	public static final String FIELD_BALCONY = "balcony";
	/**
	 * Element names, used unchanged as client parameter names and as keys in the client parameter
	 * map. Renaming one changes which strings getClientParam accepts, and the search paths built
	 * from it.
	 */
	public static final String FIELD_NUMBEROFROOMSMIN = "numberOfRoomsMin";
	public static final String FIELD_NUMBEROFROOMSMAX = "numberOfRoomsMax";
	public static final String FIELD_DOUBLEHOUSING = "doubleHousing";
	public static final String FIELD_PETSALLOWED = "petsAllowed";
	public static final String FIELD_SUITABLEFORWHEELCHAIR = "suitableForWheelchair";
	/**
	 * maxRent, maxAreaGross and minAreaGross are decimal elements, and their accessors pass
	 * DecimalDt through instead of unwrapping it to a Java number.
	 */
	public static final String FIELD_MAXRENT = "maxRent";
	public static final String FIELD_MINFLOOR = "minFloor";
	public static final String FIELD_LIFTPOSSIBLE = "liftPossible";
	public static final String FIELD_TARGETGROUP = "targetGroup";
	/**
	 * The two stay dates are the only elements searched with the date type and read as
	 * java.util.Date.
	 */
	public static final String FIELD_STAYENDDATE = "stayEndDate";
	public static final String FIELD_STAYSTARTDATE = "stayStartDate";
	public static final String FIELD_TYPEOFPLACE = "typeOfPlace";
	public static final String FIELD_GUARANTEEOFWAITINGTIMEWEEKS = "guaranteeOfWaitingTimeWeeks";
	public static final String FIELD_GUARANTEEOFWAITINGTIMEINDICATION = "guaranteeOfWaitingTimeIndication";
	public static final String FIELD_DAYCARENUMBEROFDAYSPERWEEK = "daycareNumberOfDaysPerWeek";
	public static final String FIELD_MAXAREAGROSS = "maxAreaGross";
	public static final String FIELD_MINAREAGROSS = "minAreaGross";
	public static final String FIELD_QUARTER = "quarter";
	public static final String FIELD_OWNGARDEN = "ownGarden";
	public static final String FIELD_OWNKITCHEN = "ownKitchen";
	public static final String FIELD_ELEVATOR = "elevator";
	public static final String FIELD_UNIT = "unit";
	public static final String FIELD_FREECHOICE = "freeChoice";
	public static final String FIELD_MUNICIPALITY = "municipality";
	public static final String FIELD_CORRIDORFLAT = "corridorFlat";
	public static final String FIELD_PARTOFMUNICIPALITY = "partOfMunicipality";
	public static final String FIELD_ACCOMPANYINGCHILDREN = "accompanyingChildren";
	public static final String FIELD_ROOMFOREXTRABED = "roomforExtraBed";
	public static final String FIELD_ADDITIONALINFORMATION = "additionalInformation";
	public static final String FIELD_TERRACE = "terrace";
	public static final String FIELD_XLHOUSING = "xlHousing";
	public static final String FIELD_SPOUSENOWAITINGCASE = "spouseNoWaitingCase";
	public static final String FIELD_SPOUSEWITHWAITINGCASE = "spouseWithWaitingCase";
	/**
	 * No client parameter uses this name on its own. It only prefixes the nested
	 * cohabitant.identifier and cohabitant.name parameters, so getClientParam("cohabitant")
	 * returns null.
	 */
	public static final String FIELD_COHABITANT = "cohabitant";
	/**
	 * Element that holds the citizen reference. Its accessors are getCitizen and setCitizen rather
	 * than getPatient, but searches, includes and map keys all use the name patient.
	 */
	public static final String FIELD_PATIENT = "patient";
	public static final String FIELD_PROFILEDNURSINGHOME = "profiledNursingHome";
	/**
	 * The code element has a getter returning the raw CodeableConceptDt and no setter in this
	 * class. Its search parameters go two levels deep, through coding and text.
	 */
	public static final String FIELD_CODE = "code";
	/**
	 * Search Param in ResourceDefinition
	 */
	@SearchParamDefinition(name = "Basic-balcony", path = "Basic." + FIELD_BALCONY, type = "token")
	public static final String SP_BALCONY = "balcony";
	/**
	 * Each annotation pairs a name of the form Basic-<element> with the path Basic.<element>, and
	 * the annotated constant holds the bare element name. Here the name is Basic-numberOfRoomsMin,
	 * the path is Basic.numberOfRoomsMin and the constant is numberOfRoomsMin. The type attribute
	 * sets how the value is matched in a search.
	 */
	@SearchParamDefinition(name = "Basic-numberOfRoomsMin", path = "Basic." + FIELD_NUMBEROFROOMSMIN, type = "token")
	public static final String SP_NUMBEROFROOMSMIN = "numberOfRoomsMin";
	@SearchParamDefinition(name = "Basic-numberOfRoomsMax", path = "Basic." + FIELD_NUMBEROFROOMSMAX, type = "token")
	public static final String SP_NUMBEROFROOMSMAX = "numberOfRoomsMax";
	@SearchParamDefinition(name = "Basic-doubleHousing", path = "Basic." + FIELD_DOUBLEHOUSING, type = "token")
	public static final String SP_DOUBLEHOUSING = "doubleHousing";
	@SearchParamDefinition(name = "Basic-petsAllowed", path = "Basic." + FIELD_PETSALLOWED, type = "token")
	public static final String SP_PETSALLOWED = "petsAllowed";
	/**
	 * Coded elements get five extra parameters, one for each coding part: system, version, code,
	 * display and userSelected. Each constant adds a dotted suffix to the element name, so this
	 * one is petsAllowed.system, and system is searched as a uri.
	 */
	@SearchParamDefinition(name = "Basic-petsAllowed-system", path = "Basic.petsAllowed.system", type = "uri")
	public static final String SP_PETSALLOWED_SYSTEM = SP_PETSALLOWED + ".system";
	@SearchParamDefinition(name = "Basic-petsAllowed-version", path = "Basic.petsAllowed.version", type = "string")
	public static final String SP_PETSALLOWED_VERSION = SP_PETSALLOWED + ".version";
	@SearchParamDefinition(name = "Basic-petsAllowed-code", path = "Basic.petsAllowed.code", type = "string")
	public static final String SP_PETSALLOWED_CODE = SP_PETSALLOWED + ".code";
	@SearchParamDefinition(name = "Basic-petsAllowed-display", path = "Basic.petsAllowed.display", type = "string")
	public static final String SP_PETSALLOWED_DISPLAY = SP_PETSALLOWED + ".display";
	@SearchParamDefinition(name = "Basic-petsAllowed-userSelected", path = "Basic.petsAllowed.userSelected", type = "token")
	public static final String SP_PETSALLOWED_USERSELECTED = SP_PETSALLOWED + ".userSelected";
	/**
	 * Plain boolean elements such as this one are declared as token searches, as are the integer
	 * and decimal elements around them.
	 */
	@SearchParamDefinition(name = "Basic-suitableForWheelchair", path = "Basic." + FIELD_SUITABLEFORWHEELCHAIR, type = "token")
	public static final String SP_SUITABLEFORWHEELCHAIR = "suitableForWheelchair";
	@SearchParamDefinition(name = "Basic-maxRent", path = "Basic." + FIELD_MAXRENT, type = "token")
	public static final String SP_MAXRENT = "maxRent";
	@SearchParamDefinition(name = "Basic-minFloor", path = "Basic." + FIELD_MINFLOOR, type = "token")
	public static final String SP_MINFLOOR = "minFloor";
	@SearchParamDefinition(name = "Basic-liftPossible", path = "Basic." + FIELD_LIFTPOSSIBLE, type = "token")
	public static final String SP_LIFTPOSSIBLE = "liftPossible";
	@SearchParamDefinition(name = "Basic-targetGroup", path = "Basic." + FIELD_TARGETGROUP, type = "token")
	public static final String SP_TARGETGROUP = "targetGroup";
	@SearchParamDefinition(name = "Basic-targetGroup-system", path = "Basic.targetGroup.system", type = "uri")
	public static final String SP_TARGETGROUP_SYSTEM = SP_TARGETGROUP + ".system";
	@SearchParamDefinition(name = "Basic-targetGroup-version", path = "Basic.targetGroup.version", type = "string")
	public static final String SP_TARGETGROUP_VERSION = SP_TARGETGROUP + ".version";
	@SearchParamDefinition(name = "Basic-targetGroup-code", path = "Basic.targetGroup.code", type = "string")
	public static final String SP_TARGETGROUP_CODE = SP_TARGETGROUP + ".code";
	@SearchParamDefinition(name = "Basic-targetGroup-display", path = "Basic.targetGroup.display", type = "string")
	public static final String SP_TARGETGROUP_DISPLAY = SP_TARGETGROUP + ".display";
	@SearchParamDefinition(name = "Basic-targetGroup-userSelected", path = "Basic.targetGroup.userSelected", type = "token")
	public static final String SP_TARGETGROUP_USERSELECTED = SP_TARGETGROUP + ".userSelected";
	/**
	 * The date type here matches the DateClientParam built for the same element further down.
	 */
	@SearchParamDefinition(name = "Basic-stayEndDate", path = "Basic." + FIELD_STAYENDDATE, type = "date")
	public static final String SP_STAYENDDATE = "stayEndDate";
	@SearchParamDefinition(name = "Basic-stayStartDate", path = "Basic." + FIELD_STAYSTARTDATE, type = "date")
	public static final String SP_STAYSTARTDATE = "stayStartDate";
	@SearchParamDefinition(name = "Basic-typeOfPlace", path = "Basic." + FIELD_TYPEOFPLACE, type = "token")
	public static final String SP_TYPEOFPLACE = "typeOfPlace";
	@SearchParamDefinition(name = "Basic-typeOfPlace-system", path = "Basic.typeOfPlace.system", type = "uri")
	public static final String SP_TYPEOFPLACE_SYSTEM = SP_TYPEOFPLACE + ".system";
	@SearchParamDefinition(name = "Basic-typeOfPlace-version", path = "Basic.typeOfPlace.version", type = "string")
	public static final String SP_TYPEOFPLACE_VERSION = SP_TYPEOFPLACE + ".version";
	@SearchParamDefinition(name = "Basic-typeOfPlace-code", path = "Basic.typeOfPlace.code", type = "string")
	public static final String SP_TYPEOFPLACE_CODE = SP_TYPEOFPLACE + ".code";
	@SearchParamDefinition(name = "Basic-typeOfPlace-display", path = "Basic.typeOfPlace.display", type = "string")
	public static final String SP_TYPEOFPLACE_DISPLAY = SP_TYPEOFPLACE + ".display";
	@SearchParamDefinition(name = "Basic-typeOfPlace-userSelected", path = "Basic.typeOfPlace.userSelected", type = "token")
	public static final String SP_TYPEOFPLACE_USERSELECTED = SP_TYPEOFPLACE + ".userSelected";
	/**
	 * guaranteeOfWaitingTimeWeeks holds a single Coding rather than a list. It still gets the same
	 * five coding sub-parameters as the list-valued coded elements.
	 */
	@SearchParamDefinition(name = "Basic-guaranteeOfWaitingTimeWeeks", path = "Basic." + FIELD_GUARANTEEOFWAITINGTIMEWEEKS, type = "token")
	public static final String SP_GUARANTEEOFWAITINGTIMEWEEKS = "guaranteeOfWaitingTimeWeeks";
	@SearchParamDefinition(name = "Basic-guaranteeOfWaitingTimeWeeks-system", path = "Basic.guaranteeOfWaitingTimeWeeks.system", type = "uri")
	public static final String SP_GUARANTEEOFWAITINGTIMEWEEKS_SYSTEM = SP_GUARANTEEOFWAITINGTIMEWEEKS + ".system";
	@SearchParamDefinition(name = "Basic-guaranteeOfWaitingTimeWeeks-version", path = "Basic.guaranteeOfWaitingTimeWeeks.version", type = "string")
	public static final String SP_GUARANTEEOFWAITINGTIMEWEEKS_VERSION = SP_GUARANTEEOFWAITINGTIMEWEEKS + ".version";
	@SearchParamDefinition(name = "Basic-guaranteeOfWaitingTimeWeeks-code", path = "Basic.guaranteeOfWaitingTimeWeeks.code", type = "string")
	public static final String SP_GUARANTEEOFWAITINGTIMEWEEKS_CODE = SP_GUARANTEEOFWAITINGTIMEWEEKS + ".code";
	@SearchParamDefinition(name = "Basic-guaranteeOfWaitingTimeWeeks-display", path = "Basic.guaranteeOfWaitingTimeWeeks.display", type = "string")
	public static final String SP_GUARANTEEOFWAITINGTIMEWEEKS_DISPLAY = SP_GUARANTEEOFWAITINGTIMEWEEKS + ".display";
	@SearchParamDefinition(name = "Basic-guaranteeOfWaitingTimeWeeks-userSelected", path = "Basic.guaranteeOfWaitingTimeWeeks.userSelected", type = "token")
	public static final String SP_GUARANTEEOFWAITINGTIMEWEEKS_USERSELECTED = SP_GUARANTEEOFWAITINGTIMEWEEKS + ".userSelected";
	@SearchParamDefinition(name = "Basic-guaranteeOfWaitingTimeIndication", path = "Basic." + FIELD_GUARANTEEOFWAITINGTIMEINDICATION, type = "token")
	public static final String SP_GUARANTEEOFWAITINGTIMEINDICATION = "guaranteeOfWaitingTimeIndication";
	@SearchParamDefinition(name = "Basic-daycareNumberOfDaysPerWeek", path = "Basic." + FIELD_DAYCARENUMBEROFDAYSPERWEEK, type = "token")
	public static final String SP_DAYCARENUMBEROFDAYSPERWEEK = "daycareNumberOfDaysPerWeek";
	@SearchParamDefinition(name = "Basic-maxAreaGross", path = "Basic." + FIELD_MAXAREAGROSS, type = "token")
	public static final String SP_MAXAREAGROSS = "maxAreaGross";
	@SearchParamDefinition(name = "Basic-minAreaGross", path = "Basic." + FIELD_MINAREAGROSS, type = "token")
	public static final String SP_MINAREAGROSS = "minAreaGross";
	@SearchParamDefinition(name = "Basic-quarter", path = "Basic." + FIELD_QUARTER, type = "token")
	public static final String SP_QUARTER = "quarter";
	@SearchParamDefinition(name = "Basic-quarter-system", path = "Basic.quarter.system", type = "uri")
	public static final String SP_QUARTER_SYSTEM = SP_QUARTER + ".system";
	@SearchParamDefinition(name = "Basic-quarter-version", path = "Basic.quarter.version", type = "string")
	public static final String SP_QUARTER_VERSION = SP_QUARTER + ".version";
	@SearchParamDefinition(name = "Basic-quarter-code", path = "Basic.quarter.code", type = "string")
	public static final String SP_QUARTER_CODE = SP_QUARTER + ".code";
	@SearchParamDefinition(name = "Basic-quarter-display", path = "Basic.quarter.display", type = "string")
	public static final String SP_QUARTER_DISPLAY = SP_QUARTER + ".display";
	@SearchParamDefinition(name = "Basic-quarter-userSelected", path = "Basic.quarter.userSelected", type = "token")
	public static final String SP_QUARTER_USERSELECTED = SP_QUARTER + ".userSelected";
	@SearchParamDefinition(name = "Basic-ownGarden", path = "Basic." + FIELD_OWNGARDEN, type = "token")
	public static final String SP_OWNGARDEN = "ownGarden";
	@SearchParamDefinition(name = "Basic-ownKitchen", path = "Basic." + FIELD_OWNKITCHEN, type = "token")
	public static final String SP_OWNKITCHEN = "ownKitchen";
	@SearchParamDefinition(name = "Basic-elevator", path = "Basic." + FIELD_ELEVATOR, type = "token")
	public static final String SP_ELEVATOR = "elevator";
	@SearchParamDefinition(name = "Basic-elevator-system", path = "Basic.elevator.system", type = "uri")
	public static final String SP_ELEVATOR_SYSTEM = SP_ELEVATOR + ".system";
	@SearchParamDefinition(name = "Basic-elevator-version", path = "Basic.elevator.version", type = "string")
	public static final String SP_ELEVATOR_VERSION = SP_ELEVATOR + ".version";
	@SearchParamDefinition(name = "Basic-elevator-code", path = "Basic.elevator.code", type = "string")
	public static final String SP_ELEVATOR_CODE = SP_ELEVATOR + ".code";
	@SearchParamDefinition(name = "Basic-elevator-display", path = "Basic.elevator.display", type = "string")
	public static final String SP_ELEVATOR_DISPLAY = SP_ELEVATOR + ".display";
	@SearchParamDefinition(name = "Basic-elevator-userSelected", path = "Basic.elevator.userSelected", type = "token")
	public static final String SP_ELEVATOR_USERSELECTED = SP_ELEVATOR + ".userSelected";
	/**
	 * unit is a list of references to housing unit locations, so it is declared with the reference
	 * type and paired with a FhirReferenceClientParam.
	 */
	@SearchParamDefinition(name = "Basic-unit", path = "Basic." + FIELD_UNIT, type = "reference")
	public static final String SP_UNIT = "unit";
	@SearchParamDefinition(name = "Basic-freeChoice", path = "Basic." + FIELD_FREECHOICE, type = "token")
	public static final String SP_FREECHOICE = "freeChoice";
	@SearchParamDefinition(name = "Basic-municipality", path = "Basic." + FIELD_MUNICIPALITY, type = "token")
	public static final String SP_MUNICIPALITY = "municipality";
	@SearchParamDefinition(name = "Basic-municipality-system", path = "Basic.municipality.system", type = "uri")
	public static final String SP_MUNICIPALITY_SYSTEM = SP_MUNICIPALITY + ".system";
	@SearchParamDefinition(name = "Basic-municipality-version", path = "Basic.municipality.version", type = "string")
	public static final String SP_MUNICIPALITY_VERSION = SP_MUNICIPALITY + ".version";
	@SearchParamDefinition(name = "Basic-municipality-code", path = "Basic.municipality.code", type = "string")
	public static final String SP_MUNICIPALITY_CODE = SP_MUNICIPALITY + ".code";
	@SearchParamDefinition(name = "Basic-municipality-display", path = "Basic.municipality.display", type = "string")
	public static final String SP_MUNICIPALITY_DISPLAY = SP_MUNICIPALITY + ".display";
	@SearchParamDefinition(name = "Basic-municipality-userSelected", path = "Basic.municipality.userSelected", type = "token")
	public static final String SP_MUNICIPALITY_USERSELECTED = SP_MUNICIPALITY + ".userSelected";
	@SearchParamDefinition(name = "Basic-corridorFlat", path = "Basic." + FIELD_CORRIDORFLAT, type = "token")
	public static final String SP_CORRIDORFLAT = "corridorFlat";
	@SearchParamDefinition(name = "Basic-partOfMunicipality", path = "Basic." + FIELD_PARTOFMUNICIPALITY, type = "token")
	public static final String SP_PARTOFMUNICIPALITY = "partOfMunicipality";
	@SearchParamDefinition(name = "Basic-partOfMunicipality-system", path = "Basic.partOfMunicipality.system", type = "uri")
	public static final String SP_PARTOFMUNICIPALITY_SYSTEM = SP_PARTOFMUNICIPALITY + ".system";
	@SearchParamDefinition(name = "Basic-partOfMunicipality-version", path = "Basic.partOfMunicipality.version", type = "string")
	public static final String SP_PARTOFMUNICIPALITY_VERSION = SP_PARTOFMUNICIPALITY + ".version";
	@SearchParamDefinition(name = "Basic-partOfMunicipality-code", path = "Basic.partOfMunicipality.code", type = "string")
	public static final String SP_PARTOFMUNICIPALITY_CODE = SP_PARTOFMUNICIPALITY + ".code";
	@SearchParamDefinition(name = "Basic-partOfMunicipality-display", path = "Basic.partOfMunicipality.display", type = "string")
	public static final String SP_PARTOFMUNICIPALITY_DISPLAY = SP_PARTOFMUNICIPALITY + ".display";
	@SearchParamDefinition(name = "Basic-partOfMunicipality-userSelected", path = "Basic.partOfMunicipality.userSelected", type = "token")
	public static final String SP_PARTOFMUNICIPALITY_USERSELECTED = SP_PARTOFMUNICIPALITY + ".userSelected";
	/**
	 * Free-text elements such as accompanyingChildren and additionalInformation use the string
	 * type, and their client parameters are StringClientParam.
	 */
	@SearchParamDefinition(name = "Basic-accompanyingChildren", path = "Basic." + FIELD_ACCOMPANYINGCHILDREN, type = "string")
	public static final String SP_ACCOMPANYINGCHILDREN = "accompanyingChildren";
	@SearchParamDefinition(name = "Basic-roomforExtraBed", path = "Basic." + FIELD_ROOMFOREXTRABED, type = "token")
	public static final String SP_ROOMFOREXTRABED = "roomforExtraBed";
	@SearchParamDefinition(name = "Basic-additionalInformation", path = "Basic." + FIELD_ADDITIONALINFORMATION, type = "string")
	public static final String SP_ADDITIONALINFORMATION = "additionalInformation";
	@SearchParamDefinition(name = "Basic-terrace", path = "Basic." + FIELD_TERRACE, type = "token")
	public static final String SP_TERRACE = "terrace";
	@SearchParamDefinition(name = "Basic-xlHousing", path = "Basic." + FIELD_XLHOUSING, type = "token")
	public static final String SP_XLHOUSING = "xlHousing";
	@SearchParamDefinition(name = "Basic-spouseNoWaitingCase", path = "Basic." + FIELD_SPOUSENOWAITINGCASE, type = "token")
	public static final String SP_SPOUSENOWAITINGCASE = "spouseNoWaitingCase";
	@SearchParamDefinition(name = "Basic-spouseWithWaitingCase", path = "Basic." + FIELD_SPOUSEWITHWAITINGCASE, type = "token")
	public static final String SP_SPOUSEWITHWAITINGCASE = "spouseWithWaitingCase";
	/**
	 * Cohabitant parameters go into the identifier structure rather than the cohabitant element
	 * itself. The constant is cohabitant.identifier and is built from FIELD_COHABITANT, because no
	 * SP_COHABITANT constant exists.
	 */
	@SearchParamDefinition(name = "Basic-cohabitant-identifier", path = "Basic.cohabitant.identifier", type = "token")
	public static final String SP_COHABITANT_IDENTIFIER = FIELD_COHABITANT + ".identifier";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-use", path = "Basic.cohabitant.identifier.use", type = "string")
	public static final String SP_COHABITANT_IDENTIFIER_USE = SP_COHABITANT_IDENTIFIER + ".use";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-type", path = "Basic.cohabitant.identifier.type", type = "token")
	public static final String SP_COHABITANT_IDENTIFIER_TYPE = SP_COHABITANT_IDENTIFIER + ".type";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-type-coding", path = "Basic.cohabitant.identifier.type.coding", type = "token")
	public static final String SP_COHABITANT_IDENTIFIER_TYPE_CODING = SP_COHABITANT_IDENTIFIER_TYPE + ".coding";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-type-coding-system", path = "Basic.cohabitant.identifier.type.coding.system", type = "uri")
	public static final String SP_COHABITANT_IDENTIFIER_TYPE_CODING_SYSTEM = SP_COHABITANT_IDENTIFIER_TYPE_CODING + ".system";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-type-coding-version", path = "Basic.cohabitant.identifier.type.coding.version", type = "string")
	public static final String SP_COHABITANT_IDENTIFIER_TYPE_CODING_VERSION = SP_COHABITANT_IDENTIFIER_TYPE_CODING + ".version";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-type-coding-code", path = "Basic.cohabitant.identifier.type.coding.code", type = "token")
	public static final String SP_COHABITANT_IDENTIFIER_TYPE_CODING_CODE = SP_COHABITANT_IDENTIFIER_TYPE_CODING + ".code";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-type-coding-display", path = "Basic.cohabitant.identifier.type.coding.display", type = "string")
	public static final String SP_COHABITANT_IDENTIFIER_TYPE_CODING_DISPLAY = SP_COHABITANT_IDENTIFIER_TYPE_CODING + ".display";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-type-coding-userSelected", path = "Basic.cohabitant.identifier.type.coding.userSelected", type = "token")
	public static final String SP_COHABITANT_IDENTIFIER_TYPE_CODING_USERSELECTED = SP_COHABITANT_IDENTIFIER_TYPE_CODING + ".userSelected";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-type-text", path = "Basic.cohabitant.identifier.type.text", type = "string")
	public static final String SP_COHABITANT_IDENTIFIER_TYPE_TEXT = SP_COHABITANT_IDENTIFIER_TYPE + ".text";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-system", path = "Basic.cohabitant.identifier.system", type = "uri")
	public static final String SP_COHABITANT_IDENTIFIER_SYSTEM = SP_COHABITANT_IDENTIFIER + ".system";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-value", path = "Basic.cohabitant.identifier.value", type = "string")
	public static final String SP_COHABITANT_IDENTIFIER_VALUE = SP_COHABITANT_IDENTIFIER + ".value";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-period", path = "Basic.cohabitant.identifier.period", type = "date")
	public static final String SP_COHABITANT_IDENTIFIER_PERIOD = SP_COHABITANT_IDENTIFIER + ".period";
	/**
	 * The period start and end constants use hyphens, giving cohabitant-identifier-period-start
	 * and cohabitant-identifier-period-end, while the parameters around them use dots. The
	 * matching client parameters and map keys use the same hyphenated form, so looking up
	 * cohabitant.identifier.period.start finds nothing.
	 */
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-period-start", path = "Basic.cohabitant.identifier.period.start", type = "date")
	public static final String SP_COHABITANT_IDENTIFIER_PERIOD_START = FIELD_COHABITANT + "-identifier-period-start";
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-period-end", path = "Basic.cohabitant.identifier.period.end", type = "date")
	public static final String SP_COHABITANT_IDENTIFIER_PERIOD_END = FIELD_COHABITANT + "-identifier-period-end";
	/**
	 * Reference-typed parameter. INCLUDE_COHABITANT_IDENTIFIER_ASSIGNER is built from its
	 * constant, giving Basic:cohabitant.identifier.assigner.
	 */
	@SearchParamDefinition(name = "Basic-cohabitant-identifier-assigner", path = "Basic.cohabitant.identifier.assigner", type = "reference")
	public static final String SP_COHABITANT_IDENTIFIER_ASSIGNER = SP_COHABITANT_IDENTIFIER + ".assigner";
	@SearchParamDefinition(name = "Basic-cohabitant-name", path = "Basic.cohabitant.name", type = "string")
	public static final String SP_COHABITANT_NAME = FIELD_COHABITANT + ".name";
	/**
	 * Search on the citizen reference, which is stored under Basic.patient; INCLUDE_PATIENT is
	 * built from this constant.
	 */
	@SearchParamDefinition(name = "Basic-patient", path = "Basic." + FIELD_PATIENT, type = "reference")
	public static final String SP_PATIENT = "patient";
	@SearchParamDefinition(name = "Basic-profiledNursingHome", path = "Basic." + FIELD_PROFILEDNURSINGHOME, type = "token")
	public static final String SP_PROFILEDNURSINGHOME = "profiledNursingHome";
	/**
	 * code gets a coding level and a text leaf. Constants chain from SP_CODE, so
	 * SP_CODE_CODING_SYSTEM becomes code.coding.system.
	 */
	@SearchParamDefinition(name = "Basic-code", path = "Basic." + FIELD_CODE, type = "token")
	public static final String SP_CODE = "code";
	@SearchParamDefinition(name = "Basic-code-coding", path = "Basic.code.coding", type = "token")
	public static final String SP_CODE_CODING = SP_CODE + ".coding";
	@SearchParamDefinition(name = "Basic-code-coding-system", path = "Basic.code.coding.system", type = "uri")
	public static final String SP_CODE_CODING_SYSTEM = SP_CODE_CODING + ".system";
	@SearchParamDefinition(name = "Basic-code-coding-version", path = "Basic.code.coding.version", type = "string")
	public static final String SP_CODE_CODING_VERSION = SP_CODE_CODING + ".version";
	@SearchParamDefinition(name = "Basic-code-coding-code", path = "Basic.code.coding.code", type = "token")
	public static final String SP_CODE_CODING_CODE = SP_CODE_CODING + ".code";
	@SearchParamDefinition(name = "Basic-code-coding-display", path = "Basic.code.coding.display", type = "string")
	public static final String SP_CODE_CODING_DISPLAY = SP_CODE_CODING + ".display";
	@SearchParamDefinition(name = "Basic-code-coding-userSelected", path = "Basic.code.coding.userSelected", type = "token")
	public static final String SP_CODE_CODING_USERSELECTED = SP_CODE_CODING + ".userSelected";
	@SearchParamDefinition(name = "Basic-code-text", path = "Basic.code.text", type = "string")
	public static final String SP_CODE_TEXT = SP_CODE + ".text";
	/**
	 * ClientParam in ResourceDefinition
	 */
	public static final TokenClientParam BALCONY = new TokenClientParam(FIELD_BALCONY);
	/**
	 * Client parameters are built from the FIELD_ constants, not the SP_ ones, but hold the same
	 * strings. The HAPI parameter class depends on the element. Booleans, integers, decimals and
	 * codes use TokenClientParam, the stay dates use DateClientParam, free text uses
	 * StringClientParam, and references use FhirReferenceClientParam.
	 */
	public static final TokenClientParam NUMBEROFROOMSMIN = new TokenClientParam(FIELD_NUMBEROFROOMSMIN);
	public static final TokenClientParam NUMBEROFROOMSMAX = new TokenClientParam(FIELD_NUMBEROFROOMSMAX);
	public static final TokenClientParam DOUBLEHOUSING = new TokenClientParam(FIELD_DOUBLEHOUSING);
	public static final TokenClientParam PETSALLOWED = new TokenClientParam(FIELD_PETSALLOWED);
	/**
	 * Coding sub-parameters mix classes: system is a UriClientParam, version, code and display are
	 * StringClientParam, and userSelected is a TokenClientParam. Each name, here
	 * petsAllowed.system, is also its key in the client parameter map.
	 */
	public static final UriClientParam PETSALLOWED_SYSTEM = new UriClientParam(FIELD_PETSALLOWED + ".system");
	public static final StringClientParam PETSALLOWED_VERSION = new StringClientParam(FIELD_PETSALLOWED + ".version");
	public static final StringClientParam PETSALLOWED_CODE = new StringClientParam(FIELD_PETSALLOWED + ".code");
	public static final StringClientParam PETSALLOWED_DISPLAY = new StringClientParam(FIELD_PETSALLOWED + ".display");
	public static final TokenClientParam PETSALLOWED_USERSELECTED = new TokenClientParam( FIELD_PETSALLOWED + ".userSelected");
	public static final TokenClientParam SUITABLEFORWHEELCHAIR = new TokenClientParam(FIELD_SUITABLEFORWHEELCHAIR);
	public static final TokenClientParam MAXRENT = new TokenClientParam(FIELD_MAXRENT);
	public static final TokenClientParam MINFLOOR = new TokenClientParam(FIELD_MINFLOOR);
	public static final TokenClientParam LIFTPOSSIBLE = new TokenClientParam(FIELD_LIFTPOSSIBLE);
	public static final TokenClientParam TARGETGROUP = new TokenClientParam(FIELD_TARGETGROUP);
	public static final UriClientParam TARGETGROUP_SYSTEM = new UriClientParam(FIELD_TARGETGROUP + ".system");
	public static final StringClientParam TARGETGROUP_VERSION = new StringClientParam(FIELD_TARGETGROUP + ".version");
	public static final StringClientParam TARGETGROUP_CODE = new StringClientParam(FIELD_TARGETGROUP + ".code");
	public static final StringClientParam TARGETGROUP_DISPLAY = new StringClientParam(FIELD_TARGETGROUP + ".display");
	public static final TokenClientParam TARGETGROUP_USERSELECTED = new TokenClientParam( FIELD_TARGETGROUP + ".userSelected");
	/**
	 * Date parameters for the stay window; they match the date-typed search definitions for
	 * stayEndDate and stayStartDate.
	 */
	public static final DateClientParam STAYENDDATE = new DateClientParam(FIELD_STAYENDDATE);
	public static final DateClientParam STAYSTARTDATE = new DateClientParam(FIELD_STAYSTARTDATE);
	public static final TokenClientParam TYPEOFPLACE = new TokenClientParam(FIELD_TYPEOFPLACE);
	public static final UriClientParam TYPEOFPLACE_SYSTEM = new UriClientParam(FIELD_TYPEOFPLACE + ".system");
	public static final StringClientParam TYPEOFPLACE_VERSION = new StringClientParam(FIELD_TYPEOFPLACE + ".version");
	public static final StringClientParam TYPEOFPLACE_CODE = new StringClientParam(FIELD_TYPEOFPLACE + ".code");
	public static final StringClientParam TYPEOFPLACE_DISPLAY = new StringClientParam(FIELD_TYPEOFPLACE + ".display");
	public static final TokenClientParam TYPEOFPLACE_USERSELECTED = new TokenClientParam( FIELD_TYPEOFPLACE + ".userSelected");
	public static final TokenClientParam GUARANTEEOFWAITINGTIMEWEEKS = new TokenClientParam(FIELD_GUARANTEEOFWAITINGTIMEWEEKS);
	public static final UriClientParam GUARANTEEOFWAITINGTIMEWEEKS_SYSTEM = new UriClientParam(FIELD_GUARANTEEOFWAITINGTIMEWEEKS + ".system");
	public static final StringClientParam GUARANTEEOFWAITINGTIMEWEEKS_VERSION = new StringClientParam(FIELD_GUARANTEEOFWAITINGTIMEWEEKS + ".version");
	public static final StringClientParam GUARANTEEOFWAITINGTIMEWEEKS_CODE = new StringClientParam(FIELD_GUARANTEEOFWAITINGTIMEWEEKS + ".code");
	public static final StringClientParam GUARANTEEOFWAITINGTIMEWEEKS_DISPLAY = new StringClientParam(FIELD_GUARANTEEOFWAITINGTIMEWEEKS + ".display");
	public static final TokenClientParam GUARANTEEOFWAITINGTIMEWEEKS_USERSELECTED = new TokenClientParam( FIELD_GUARANTEEOFWAITINGTIMEWEEKS + ".userSelected");
	public static final TokenClientParam GUARANTEEOFWAITINGTIMEINDICATION = new TokenClientParam(FIELD_GUARANTEEOFWAITINGTIMEINDICATION);
	public static final TokenClientParam DAYCARENUMBEROFDAYSPERWEEK = new TokenClientParam(FIELD_DAYCARENUMBEROFDAYSPERWEEK);
	public static final TokenClientParam MAXAREAGROSS = new TokenClientParam(FIELD_MAXAREAGROSS);
	public static final TokenClientParam MINAREAGROSS = new TokenClientParam(FIELD_MINAREAGROSS);
	public static final TokenClientParam QUARTER = new TokenClientParam(FIELD_QUARTER);
	public static final UriClientParam QUARTER_SYSTEM = new UriClientParam(FIELD_QUARTER + ".system");
	public static final StringClientParam QUARTER_VERSION = new StringClientParam(FIELD_QUARTER + ".version");
	public static final StringClientParam QUARTER_CODE = new StringClientParam(FIELD_QUARTER + ".code");
	public static final StringClientParam QUARTER_DISPLAY = new StringClientParam(FIELD_QUARTER + ".display");
	public static final TokenClientParam QUARTER_USERSELECTED = new TokenClientParam( FIELD_QUARTER + ".userSelected");
	public static final TokenClientParam OWNGARDEN = new TokenClientParam(FIELD_OWNGARDEN);
	public static final TokenClientParam OWNKITCHEN = new TokenClientParam(FIELD_OWNKITCHEN);
	public static final TokenClientParam ELEVATOR = new TokenClientParam(FIELD_ELEVATOR);
	public static final UriClientParam ELEVATOR_SYSTEM = new UriClientParam(FIELD_ELEVATOR + ".system");
	public static final StringClientParam ELEVATOR_VERSION = new StringClientParam(FIELD_ELEVATOR + ".version");
	public static final StringClientParam ELEVATOR_CODE = new StringClientParam(FIELD_ELEVATOR + ".code");
	public static final StringClientParam ELEVATOR_DISPLAY = new StringClientParam(FIELD_ELEVATOR + ".display");
	public static final TokenClientParam ELEVATOR_USERSELECTED = new TokenClientParam( FIELD_ELEVATOR + ".userSelected");
	/**
	 * Reference parameter for the unit list. Its name, unit, is also the name used in
	 * INCLUDE_UNIT.
	 */
	public static final FhirReferenceClientParam UNIT = new FhirReferenceClientParam(FIELD_UNIT);
	public static final TokenClientParam FREECHOICE = new TokenClientParam(FIELD_FREECHOICE);
	public static final TokenClientParam MUNICIPALITY = new TokenClientParam(FIELD_MUNICIPALITY);
	public static final UriClientParam MUNICIPALITY_SYSTEM = new UriClientParam(FIELD_MUNICIPALITY + ".system");
	public static final StringClientParam MUNICIPALITY_VERSION = new StringClientParam(FIELD_MUNICIPALITY + ".version");
	public static final StringClientParam MUNICIPALITY_CODE = new StringClientParam(FIELD_MUNICIPALITY + ".code");
	public static final StringClientParam MUNICIPALITY_DISPLAY = new StringClientParam(FIELD_MUNICIPALITY + ".display");
	public static final TokenClientParam MUNICIPALITY_USERSELECTED = new TokenClientParam( FIELD_MUNICIPALITY + ".userSelected");
	public static final TokenClientParam CORRIDORFLAT = new TokenClientParam(FIELD_CORRIDORFLAT);
	public static final TokenClientParam PARTOFMUNICIPALITY = new TokenClientParam(FIELD_PARTOFMUNICIPALITY);
	public static final UriClientParam PARTOFMUNICIPALITY_SYSTEM = new UriClientParam(FIELD_PARTOFMUNICIPALITY + ".system");
	public static final StringClientParam PARTOFMUNICIPALITY_VERSION = new StringClientParam(FIELD_PARTOFMUNICIPALITY + ".version");
	public static final StringClientParam PARTOFMUNICIPALITY_CODE = new StringClientParam(FIELD_PARTOFMUNICIPALITY + ".code");
	public static final StringClientParam PARTOFMUNICIPALITY_DISPLAY = new StringClientParam(FIELD_PARTOFMUNICIPALITY + ".display");
	public static final TokenClientParam PARTOFMUNICIPALITY_USERSELECTED = new TokenClientParam( FIELD_PARTOFMUNICIPALITY + ".userSelected");
	public static final StringClientParam ACCOMPANYINGCHILDREN = new StringClientParam(FIELD_ACCOMPANYINGCHILDREN);
	public static final TokenClientParam ROOMFOREXTRABED = new TokenClientParam(FIELD_ROOMFOREXTRABED);
	public static final StringClientParam ADDITIONALINFORMATION = new StringClientParam(FIELD_ADDITIONALINFORMATION);
	public static final TokenClientParam TERRACE = new TokenClientParam(FIELD_TERRACE);
	public static final TokenClientParam XLHOUSING = new TokenClientParam(FIELD_XLHOUSING);
	public static final TokenClientParam SPOUSENOWAITINGCASE = new TokenClientParam(FIELD_SPOUSENOWAITINGCASE);
	public static final TokenClientParam SPOUSEWITHWAITINGCASE = new TokenClientParam(FIELD_SPOUSEWITHWAITINGCASE);
	/**
	 * The cohabitant client parameters repeat the nested identifier structure of the search
	 * definitions. Each name is spelled out in full from FIELD_COHABITANT instead of being chained
	 * from a shorter constant.
	 */
	public static final TokenClientParam COHABITANT_IDENTIFIER = new TokenClientParam(FIELD_COHABITANT + ".identifier");
	public static final StringClientParam COHABITANT_IDENTIFIER_USE = new StringClientParam(FIELD_COHABITANT + ".identifier.use");
	public static final TokenClientParam COHABITANT_IDENTIFIER_TYPE = new TokenClientParam(FIELD_COHABITANT + ".identifier.type");
	public static final TokenClientParam COHABITANT_IDENTIFIER_TYPE_CODING = new TokenClientParam(FIELD_COHABITANT + ".identifier.type.coding");
	public static final UriClientParam COHABITANT_IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(FIELD_COHABITANT + ".identifier.type.coding.system");
	public static final StringClientParam COHABITANT_IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(FIELD_COHABITANT + ".identifier.type.coding.version");
	public static final StringClientParam COHABITANT_IDENTIFIER_TYPE_CODING_CODE = new StringClientParam(FIELD_COHABITANT + ".identifier.type.coding.code");
	public static final StringClientParam COHABITANT_IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(FIELD_COHABITANT + ".identifier.type.coding.display");
	public static final TokenClientParam COHABITANT_IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(FIELD_COHABITANT + ".identifier.type.coding.userSelected");
	public static final StringClientParam COHABITANT_IDENTIFIER_TYPE_TEXT = new StringClientParam(FIELD_COHABITANT + ".identifier.type.text");
	public static final UriClientParam COHABITANT_IDENTIFIER_SYSTEM = new UriClientParam(FIELD_COHABITANT + ".identifier.system");
	public static final StringClientParam COHABITANT_IDENTIFIER_VALUE = new StringClientParam(FIELD_COHABITANT + ".identifier.value");
	public static final DateClientParam COHABITANT_IDENTIFIER_PERIOD = new DateClientParam(FIELD_COHABITANT + ".identifier.period");
	/**
	 * Hyphenated to match SP_COHABITANT_IDENTIFIER_PERIOD_START and
	 * SP_COHABITANT_IDENTIFIER_PERIOD_END, so a search that names either parameter finds the same
	 * map entry.
	 */
	public static final DateClientParam COHABITANT_IDENTIFIER_PERIOD_START = new DateClientParam(FIELD_COHABITANT + "-identifier-period-start");
	public static final DateClientParam COHABITANT_IDENTIFIER_PERIOD_END = new DateClientParam(FIELD_COHABITANT + "-identifier-period-end");
	public static final FhirReferenceClientParam COHABITANT_IDENTIFIER_ASSIGNER = new FhirReferenceClientParam(FIELD_COHABITANT + ".identifier.assigner");
	public static final StringClientParam COHABITANT_NAME = new StringClientParam(FIELD_COHABITANT + ".name");
	/**
	 * The citizen reference is searched as patient, the element name, not by the accessor name.
	 */
	public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(FIELD_PATIENT);
	public static final TokenClientParam PROFILEDNURSINGHOME = new TokenClientParam(FIELD_PROFILEDNURSINGHOME);
	/**
	 * Parameters for the code element. They are registered in the map under code, code.coding, the
	 * five code.coding leaves and code.text.
	 */
	public static final TokenClientParam CODE = new TokenClientParam(FIELD_CODE);
	public static final TokenClientParam CODE_CODING = new TokenClientParam(FIELD_CODE + ".coding");
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(FIELD_CODE + ".coding.system");
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(FIELD_CODE + ".coding.version");
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(FIELD_CODE + ".coding.code");
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(FIELD_CODE + ".coding.display");
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam( FIELD_CODE + ".coding.userSelected");
	public static final StringClientParam CODE_TEXT = new StringClientParam(FIELD_CODE + ".text");
	/**
	 * Includes
	 */
	public static final Include INCLUDE_COHABITANT_IDENTIFIER_ASSIGNER = new Include(FHIR_NAME+":" + SP_COHABITANT_IDENTIFIER_ASSIGNER);

	/**
	 * Each include is FHIR_NAME, a colon and a search parameter, giving Basic:patient here and
	 * Basic:unit below. Each one names a reference element whose target a search can pull into the
	 * same result bundle.
	 */
	public static final Include INCLUDE_PATIENT = new Include(FHIR_NAME+":" + SP_PATIENT);
	public static final Include INCLUDE_UNIT = new Include(FHIR_NAME+":" + SP_UNIT);
	
	


	/**
	 * Creates a request around a new CuraResidenceRequestFHIR by passing null to the other
	 * constructor. registerProfile then adds FHIR_PROFILE if the new object has no profiles yet.
	 */
	public CuraResidenceRequest() {
		this(null);
	}

	/**
	 * Takes an existing FHIR object or null, and null is replaced by a new instance so the
	 * superclass never receives null. registerProfile runs after super has been given the object.
	 * Wrapping a resource whose profiles are present but do not include FHIR_PROFILE therefore
	 * ends in IllegalStateException instead of a usable wrapper.
	 */
	public CuraResidenceRequest(CuraResidenceRequestFHIR fhir) {
		super(fhir == null ? new CuraResidenceRequestFHIR() : fhir);
		registerProfile();
	}

	/**
	 * Collects the string values of meta.profile. It adds getFhirProfile when that list is empty
	 * and throws when the list is non-empty but lacks it. For example, no profiles means
	 * FHIR_PROFILE is added; FHIR_PROFILE plus another profile is left unchanged; and another
	 * profile alone throws with that list in the message. The add happens only on the empty
	 * branch, so calling this again never adds a second copy.
	 */
	private void registerProfile() {
		// Each profile entry is cast to IPrimitiveType<String> and unwrapped, so it can be
		// compared as plain text with List.contains below.
		final List<String> profiles = fhir.getMeta().getProfile().stream().map(x -> ((IPrimitiveType<String>)x).getValue())
				.collect(Collectors.toList());
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(this.getFhirProfile());
		} else if (!profiles.contains(this.getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * Builds a new Reference pointing at this wrapper on each call; nothing is cached between
	 * calls.
	 */
	@Override
	public Reference<CuraResidenceRequest> getReference() {
		return new Reference<>(this);
	}

	/**
	 * Returns the resource type Basic, which differs from the identifier getFhirId returns.
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * getFhirProfile is what registerProfile checks and adds, so the constructor validates against
	 * the value returned here.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/** BALCONY - Balkon - boolean
	 *	path: "Basic.balcony"
	*/
	public Boolean getBalcony() {
		// Unwraps the BooleanDt stored under Basic.balcony. The result is a boxed Boolean and is
		// null when the BooleanDt holds no value, so check it before unboxing it to a primitive.
		return fhir._getBalcony().getValue();
	}
	public CuraResidenceRequest setBalcony(Boolean theValue) {
		// A null argument goes to the underlying setter as null, not as an empty BooleanDt. True
		// or false is wrapped in a new BooleanDt, so the caller's Boolean is not shared.
		fhir._setBalcony(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** NUMBEROFROOMSMIN - Ønsker mindst antal værelse - integer
	 *	path: "Basic.numberOfRoomsMin"
	*/
	public Integer getNumberOfRoomsMin() {
		// Returns the IntegerDt's value as a boxed Integer, which is null when no number is
		// stored.
		return fhir._getNumberOfRoomsMin().getValue();
	}
	public CuraResidenceRequest setNumberOfRoomsMin(Integer theValue) {
		// Wraps the number in a new IntegerDt, so setNumberOfRoomsMin(2) stores the value 2.
		// Nothing here compares it with numberOfRoomsMax, so a minimum of 4 with a maximum of 2 is
		// stored as given.
		fhir._setNumberOfRoomsMin(theValue == null ? null : new IntegerDt(theValue));
		return this;
	}

	/** NUMBEROFROOMSMAX - Ønsker højest antal værelse - integer
	 *	path: "Basic.numberOfRoomsMax"
	*/
	public Integer getNumberOfRoomsMax() {
		return fhir._getNumberOfRoomsMax().getValue();
	}
	public CuraResidenceRequest setNumberOfRoomsMax(Integer theValue) {
		// Same wrapping as the minimum: null is passed on as null, and any other number becomes a
		// new IntegerDt.
		fhir._setNumberOfRoomsMax(theValue == null ? null : new IntegerDt(theValue));
		return this;
	}

	/** DOUBLEHOUSING - Sammenboet - boolean
	 *	path: "Basic.doubleHousing"
	*/
	public Boolean getDoubleHousing() {
		// Reads the doubleHousing BooleanDt; the result follows the same null rule as the other
		// boolean getters.
		return fhir._getDoubleHousing().getValue();
	}
	public CuraResidenceRequest setDoubleHousing(Boolean theValue) {
		fhir._setDoubleHousing(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** PETSALLOWED - Husdyr er tilladt - Complex
	 *	path: "Basic.petsAllowed"
	*/
	public List<Coding> getPetsAlloweds() {
		// Builds a new list with one Coding wrapper for each stored CodingDt, in order, and keeps
		// null entries as null. Stored entries c1 and null, for example, give Coding(c1) and null.
		// The returned list is unmodifiable, so adding to it throws UnsupportedOperationException;
		// add through addPetsAllowed instead.
		final List<CodingDt> baseDts = fhir._getPetsAllowed();
		final List<Coding> curaList = new ArrayList<>();
		for (final CodingDt baseDt : baseDts) {
			curaList.add(baseDt == null ? null : new Coding(baseDt));
		}
		return Collections.unmodifiableList(curaList);
	}
	/**
	 * A null list is passed on to _setPetsAllowed as null. Any other list, including an empty one,
	 * is converted element by element into a new ArrayList, so later changes to the caller's list
	 * do not reach the resource. An empty list is passed as an empty list, not as null.
	 */
	public CuraResidenceRequest setPetsAlloweds(List<Coding> curaList) {
		if (curaList == null) {
			fhir._setPetsAllowed(null);
			return this;
		}
		final List<CodingDt> baseDts = new ArrayList<>();
		for (final Coding curaObj : curaList) {
			// getBaseDt gives the CodingDt wrapped by each Coding. A null Coding becomes a null
			// entry instead of being skipped, so positions stay lined up with the caller's list.
			baseDts.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setPetsAllowed(baseDts);
		return this;
	}
	/**
	 * Appends straight onto the list that _getPetsAllowed returns instead of building a new one as
	 * setPetsAlloweds does. A null argument appends a null entry.
	 */
	public CuraResidenceRequest addPetsAllowed(Coding curaObj) {
		fhir._getPetsAllowed().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	/**
	 * Creates an empty Coding, appends it through the one-argument overload and returns that same
	 * object. The caller can then fill in system and code after it has been added.
	 */
	public Coding addPetsAllowed() {
		Coding curaObj = new Coding<>();
		addPetsAllowed(curaObj);
		return curaObj;
	}

	/** SUITABLEFORWHEELCHAIR - Egnet til kørestol - boolean
	 *	path: "Basic.suitableForWheelchair"
	*/
	public Boolean getSuitableForWheelchair() {
		// Boolean getter with the same null rule as getBalcony.
		return fhir._getSuitableForWheelchair().getValue();
	}
	public CuraResidenceRequest setSuitableForWheelchair(Boolean theValue) {
		fhir._setSuitableForWheelchair(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** MAXRENT - Maksimal husleje - decimal
	 *	path: "Basic.maxRent"
	*/
	public DecimalDt getMaxRent() {
		// Returns the stored DecimalDt itself, not an unwrapped number as the Integer and Boolean
		// getters do. Callers read its value through getValue.
		return fhir._getMaxRent();
	}
	public CuraResidenceRequest setMaxRent(DecimalDt theValue) {
		// The given DecimalDt, null included, goes straight to _setMaxRent with no wrapping or
		// conversion.
		fhir._setMaxRent(theValue);
		return this;
	}

	/** MINFLOOR - Mindste etage - integer
	 *	path: "Basic.minFloor"
	*/
	public Integer getMinFloor() {
		// Unwraps the stored IntegerDt; null means no minimum floor is recorded.
		return fhir._getMinFloor().getValue();
	}
	public CuraResidenceRequest setMinFloor(Integer theValue) {
		// Null clears by passing null; any other number is stored as a new IntegerDt.
		fhir._setMinFloor(theValue == null ? null : new IntegerDt(theValue));
		return this;
	}

	/** LIFTPOSSIBLE - Lift mulig - boolean
	 *	path: "Basic.liftPossible"
	*/
	public Boolean getLiftPossible() {
		// Boolean getter for liftPossible; a BooleanDt with no value gives null.
		return fhir._getLiftPossible().getValue();
	}
	public CuraResidenceRequest setLiftPossible(Boolean theValue) {
		fhir._setLiftPossible(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** TARGETGROUP - Målgruppe - Complex
	 *	path: "Basic.targetGroup"
	*/
	public List<Coding> getTargetGroups() {
		// Wraps each stored targetGroup CodingDt in a new Coding. Three stored codings give a
		// read-only list of three wrappers, and each call returns a different list object.
		final List<CodingDt> baseDts = fhir._getTargetGroup();
		final List<Coding> curaList = new ArrayList<>();
		for (final CodingDt baseDt : baseDts) {
			curaList.add(baseDt == null ? null : new Coding(baseDt));
		}
		return Collections.unmodifiableList(curaList);
	}
	/**
	 * Hands a whole new list to _setTargetGroup, unlike addTargetGroup, which appends to the
	 * existing one. A null list is passed on as null.
	 */
	public CuraResidenceRequest setTargetGroups(List<Coding> curaList) {
		if (curaList == null) {
			fhir._setTargetGroup(null);
			return this;
		}
		final List<CodingDt> baseDts = new ArrayList<>();
		for (final Coding curaObj : curaList) {
			baseDts.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setTargetGroup(baseDts);
		return this;
	}
	/**
	 * Appends to the list that _getTargetGroup returns; a null argument adds a null entry.
	 */
	public CuraResidenceRequest addTargetGroup(Coding curaObj) {
		fhir._getTargetGroup().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	/**
	 * Adds an empty Coding and returns it, so the caller can fill it in afterwards.
	 */
	public Coding addTargetGroup() {
		Coding curaObj = new Coding<>();
		addTargetGroup(curaObj);
		return curaObj;
	}

	/** STAYENDDATE - Slutdato for ophold - dateTime
	 *	path: "Basic.stayEndDate"
	*/
	public Date getStayEndDate() {
		// Unwraps the DateTimeDt to a java.util.Date, which keeps the instant but not the
		// precision or time zone the DateTimeDt carries. Returns null when the DateTimeDt holds no
		// value.
		return fhir._getStayEndDate().getValue();
	}
	public CuraResidenceRequest setStayEndDate(Date theValue) {
		// Wraps the Date in a new DateTimeDt. Nothing checks it against stayStartDate, so an end
		// before the start is stored as given.
		fhir._setStayEndDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/** STAYSTARTDATE - Startdato for ophold - dateTime
	 *	path: "Basic.stayStartDate"
	*/
	public Date getStayStartDate() {
		// Start of the stay window, read as a Date in the same way as getStayEndDate.
		return fhir._getStayStartDate().getValue();
	}
	public CuraResidenceRequest setStayStartDate(Date theValue) {
		// Null clears by passing null; any other Date becomes a new DateTimeDt.
		fhir._setStayStartDate(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/** TYPEOFPLACE - Type af boligsted - Complex
	 *	path: "Basic.typeOfPlace"
	*/
	public List<Coding> getTypeOfPlaces() {
		// Read-only list of typeOfPlace wrappers, built the same way as getPetsAlloweds, with null
		// entries kept.
		final List<CodingDt> baseDts = fhir._getTypeOfPlace();
		final List<Coding> curaList = new ArrayList<>();
		for (final CodingDt baseDt : baseDts) {
			curaList.add(baseDt == null ? null : new Coding(baseDt));
		}
		return Collections.unmodifiableList(curaList);
	}
	/**
	 * Converts the caller's Codings into a new list of CodingDt; a null list is passed on as null.
	 */
	public CuraResidenceRequest setTypeOfPlaces(List<Coding> curaList) {
		if (curaList == null) {
			fhir._setTypeOfPlace(null);
			return this;
		}
		final List<CodingDt> baseDts = new ArrayList<>();
		for (final Coding curaObj : curaList) {
			baseDts.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setTypeOfPlace(baseDts);
		return this;
	}
	/**
	 * Appends to the stored typeOfPlace list; a null argument adds a null entry.
	 */
	public CuraResidenceRequest addTypeOfPlace(Coding curaObj) {
		fhir._getTypeOfPlace().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	/**
	 * Adds an empty Coding and returns it, so the caller can fill it in afterwards.
	 */
	public Coding addTypeOfPlace() {
		Coding curaObj = new Coding<>();
		addTypeOfPlace(curaObj);
		return curaObj;
	}

	/** GUARANTEEOFWAITINGTIMEWEEKS - Garanti for ventetid (antal uger) - Complex
	 *	path: "Basic.guaranteeOfWaitingTimeWeeks"
	*/
	public Coding getGuaranteeOfWaitingTimeWeeks() {
		// Wraps whatever _getGuaranteeOfWaitingTimeWeeks returns in a new Coding on every call, so
		// this method never returns null itself. Callers should check the Coding's contents, not
		// whether the reference is null.
		return new Coding<>(fhir._getGuaranteeOfWaitingTimeWeeks());
	}
	public CuraResidenceRequest setGuaranteeOfWaitingTimeWeeks(Coding theValue) {
		// Single-valued coded element. The Coding's base object is cast to CodingDt before it is
		// stored, and null is passed on as null.
		fhir._setGuaranteeOfWaitingTimeWeeks(theValue == null ? null : (CodingDt)theValue.getBaseDt());
		return this;
	}

	/** GUARANTEEOFWAITINGTIMEINDICATION - Garanti for ventetid (visitering) - boolean
	 *	path: "Basic.guaranteeOfWaitingTimeIndication"
	*/
	public Boolean getGuaranteeOfWaitingTimeIndication() {
		// Boolean getter; a BooleanDt with no value gives null.
		return fhir._getGuaranteeOfWaitingTimeIndication().getValue();
	}
	public CuraResidenceRequest setGuaranteeOfWaitingTimeIndication(Boolean theValue) {
		// Null is passed on as null; true or false is stored as a new BooleanDt.
		fhir._setGuaranteeOfWaitingTimeIndication(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** DAYCARENUMBEROFDAYSPERWEEK - Ønsket dagcentertilbud - integer
	 *	path: "Basic.daycareNumberOfDaysPerWeek"
	*/
	public Integer getDaycareNumberOfDaysPerWeek() {
		// Integer getter; null when no day count is stored.
		return fhir._getDaycareNumberOfDaysPerWeek().getValue();
	}
	public CuraResidenceRequest setDaycareNumberOfDaysPerWeek(Integer theValue) {
		// Wraps the day count in a new IntegerDt. Nothing here limits it to the days of a week, so
		// 9 is stored as given.
		fhir._setDaycareNumberOfDaysPerWeek(theValue == null ? null : new IntegerDt(theValue));
		return this;
	}

	/** MAXAREAGROSS - Maximal boligstørrelse (m2) - decimal
	 *	path: "Basic.maxAreaGross"
	*/
	public DecimalDt getMaxAreaGross() {
		// Returns the raw DecimalDt, like getMaxRent.
		return fhir._getMaxAreaGross();
	}
	public CuraResidenceRequest setMaxAreaGross(DecimalDt theValue) {
		// The DecimalDt is passed to _setMaxAreaGross unchanged, null included. Nothing here
		// compares it with minAreaGross.
		fhir._setMaxAreaGross(theValue);
		return this;
	}

	/** MINAREAGROSS - Minimal boligstørrelse (m2) - decimal
	 *	path: "Basic.minAreaGross"
	*/
	public DecimalDt getMinAreaGross() {
		// Returns the raw DecimalDt for the lower area bound.
		return fhir._getMinAreaGross();
	}
	public CuraResidenceRequest setMinAreaGross(DecimalDt theValue) {
		// The DecimalDt is passed to _setMinAreaGross unchanged, null included.
		fhir._setMinAreaGross(theValue);
		return this;
	}

	/** QUARTER - Bydel - Complex
	 *	path: "Basic.quarter"
	*/
	public List<Coding> getQuarters() {
		// Read-only list of quarter wrappers; null entries are kept in their positions.
		final List<CodingDt> baseDts = fhir._getQuarter();
		final List<Coding> curaList = new ArrayList<>();
		for (final CodingDt baseDt : baseDts) {
			curaList.add(baseDt == null ? null : new Coding(baseDt));
		}
		return Collections.unmodifiableList(curaList);
	}
	/**
	 * Builds a new CodingDt list from the caller's Codings; a null list is passed on as null.
	 */
	public CuraResidenceRequest setQuarters(List<Coding> curaList) {
		if (curaList == null) {
			fhir._setQuarter(null);
			return this;
		}
		final List<CodingDt> baseDts = new ArrayList<>();
		for (final Coding curaObj : curaList) {
			baseDts.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setQuarter(baseDts);
		return this;
	}
	/**
	 * Appends to the stored quarter list; a null argument adds a null entry.
	 */
	public CuraResidenceRequest addQuarter(Coding curaObj) {
		fhir._getQuarter().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	/**
	 * Adds an empty Coding and returns it, so the caller can fill it in afterwards.
	 */
	public Coding addQuarter() {
		Coding curaObj = new Coding<>();
		addQuarter(curaObj);
		return curaObj;
	}

	/** OWNGARDEN - Egen have - boolean
	 *	path: "Basic.ownGarden"
	*/
	public Boolean getOwnGarden() {
		// Boolean getter for ownGarden; a BooleanDt with no value gives null.
		return fhir._getOwnGarden().getValue();
	}
	public CuraResidenceRequest setOwnGarden(Boolean theValue) {
		fhir._setOwnGarden(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** OWNKITCHEN - Eget køkken - boolean
	 *	path: "Basic.ownKitchen"
	*/
	public Boolean getOwnKitchen() {
		// Boolean getter for ownKitchen; a BooleanDt with no value gives null.
		return fhir._getOwnKitchen().getValue();
	}
	public CuraResidenceRequest setOwnKitchen(Boolean theValue) {
		fhir._setOwnKitchen(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** ELEVATOR - Krav om elevator: type af lift/ramper - Complex
	 *	path: "Basic.elevator"
	*/
	public Coding getElevator() {
		// Like getGuaranteeOfWaitingTimeWeeks, this always returns a new, non-null Coding, even
		// when no elevator requirement is stored.
		return new Coding<>(fhir._getElevator());
	}
	public CuraResidenceRequest setElevator(Coding theValue) {
		// Casts the Coding's base object to CodingDt and stores it; null is passed on as null.
		fhir._setElevator(theValue == null ? null : (CodingDt)theValue.getBaseDt());
		return this;
	}

	/** UNIT - Bolig - Reference List
	 *	path: "Basic.unit"
	*/
	public List<Reference<CuraHousingUnitLocation>> getUnits() {
		// Wraps each stored ResourceReferenceDt in a Reference typed to CuraHousingUnitLocation.
		// The type argument only holds at compile time, because nothing here checks what the
		// reference points to. The result is read-only and null entries are kept.
		final List<ResourceReferenceDt> baseDts = fhir._getUnit();
		final List<Reference<CuraHousingUnitLocation>> curaList = new ArrayList<>();
		for (final ResourceReferenceDt baseDt : baseDts) {
			curaList.add(baseDt == null ? null : new Reference<>(baseDt));
		}
		return Collections.unmodifiableList(curaList);
	}
	/**
	 * Builds a new list of ResourceReferenceDt from the caller's References, keeping null entries
	 * as null. A null list is passed on as null.
	 */
	public CuraResidenceRequest setUnits(List<Reference<CuraHousingUnitLocation>> curaList) {
		if (curaList == null) {
			fhir._setUnit(null);
			return this;
		}
		final List<ResourceReferenceDt> baseDts = new ArrayList<>();
		for (final Reference<CuraHousingUnitLocation> curaObj : curaList) {
			baseDts.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setUnit(baseDts);
		return this;
	}
	/**
	 * Appends one Reference's base object to the stored unit list. There is no no-argument
	 * overload, so callers build the Reference first.
	 */
	public CuraResidenceRequest addUnit(Reference<CuraHousingUnitLocation> curaObj) {
		fhir._getUnit().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/** FREECHOICE - Frit valg - boolean
	 *	path: "Basic.freeChoice"
	*/
	public Boolean getFreeChoice() {
		// Boolean getter for freeChoice; a BooleanDt with no value gives null.
		return fhir._getFreeChoice().getValue();
	}
	public CuraResidenceRequest setFreeChoice(Boolean theValue) {
		fhir._setFreeChoice(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** MUNICIPALITY - Kommune - Complex
	 *	path: "Basic.municipality"
	*/
	public Coding getMunicipality() {
		// Always returns a new Coding around the stored municipality, so test its contents rather
		// than checking for null.
		return new Coding<>(fhir._getMunicipality());
	}
	public CuraResidenceRequest setMunicipality(Coding theValue) {
		// Single coded value; the cast to CodingDt matches what _setMunicipality takes.
		fhir._setMunicipality(theValue == null ? null : (CodingDt)theValue.getBaseDt());
		return this;
	}

	/** CORRIDORFLAT - Gangbolig - boolean
	 *	path: "Basic.corridorFlat"
	*/
	public Boolean getCorridorFlat() {
		// Boolean getter for corridorFlat; a BooleanDt with no value gives null.
		return fhir._getCorridorFlat().getValue();
	}
	public CuraResidenceRequest setCorridorFlat(Boolean theValue) {
		fhir._setCorridorFlat(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** PARTOFMUNICIPALITY - Kommune del - Complex
	 *	path: "Basic.partOfMunicipality"
	*/
	public List<Coding> getPartOfMunicipalities() {
		// Read-only list of partOfMunicipality wrappers, built the same way as the other coded
		// lists.
		final List<CodingDt> baseDts = fhir._getPartOfMunicipality();
		final List<Coding> curaList = new ArrayList<>();
		for (final CodingDt baseDt : baseDts) {
			curaList.add(baseDt == null ? null : new Coding(baseDt));
		}
		return Collections.unmodifiableList(curaList);
	}
	/**
	 * Converts the caller's Codings into a new list of CodingDt; a null list is passed on as null.
	 */
	public CuraResidenceRequest setPartOfMunicipalities(List<Coding> curaList) {
		if (curaList == null) {
			fhir._setPartOfMunicipality(null);
			return this;
		}
		final List<CodingDt> baseDts = new ArrayList<>();
		for (final Coding curaObj : curaList) {
			baseDts.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setPartOfMunicipality(baseDts);
		return this;
	}
	/**
	 * Appends to the stored list; a null argument adds a null entry.
	 */
	public CuraResidenceRequest addPartOfMunicipality(Coding curaObj) {
		fhir._getPartOfMunicipality().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	/**
	 * Adds an empty Coding and returns it, so the caller can fill it in afterwards.
	 */
	public Coding addPartOfMunicipality() {
		Coding curaObj = new Coding<>();
		addPartOfMunicipality(curaObj);
		return curaObj;
	}

	/** ACCOMPANYINGCHILDREN - Medfølgende børn - string
	 *	path: "Basic.accompanyingChildren"
	*/
	public String getAccompanyingChildren() {
		// Unwraps the StringDt to a String, which is null when no text is stored. The text is free
		// form, with no structure given to it here.
		return fhir._getAccompanyingChildren().getValue();
	}
	public CuraResidenceRequest setAccompanyingChildren(String theValue) {
		// Null is passed on as null; any other text is wrapped in a new StringDt.
		fhir._setAccompanyingChildren(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/** ROOMFOREXTRABED - Ønsker værelse til ekstra seng - boolean
	 *	path: "Basic.roomforExtraBed"
	*/
	public Boolean getRoomforExtraBed() {
		// Boolean getter for roomforExtraBed. The lower-case f matches the element name used in
		// the search path and map key.
		return fhir._getRoomforExtraBed().getValue();
	}
	public CuraResidenceRequest setRoomforExtraBed(Boolean theValue) {
		fhir._setRoomforExtraBed(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** ADDITIONALINFORMATION - Yderligere oplysninger - string
	 *	path: "Basic.additionalInformation"
	*/
	public String getAdditionalInformation() {
		// Free-text getter; null when no text is stored.
		return fhir._getAdditionalInformation().getValue();
	}
	public CuraResidenceRequest setAdditionalInformation(String theValue) {
		// Wraps the text in a new StringDt; null is passed on as null.
		fhir._setAdditionalInformation(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/** TERRACE - Terrasse - boolean
	 *	path: "Basic.terrace"
	*/
	public Boolean getTerrace() {
		// Boolean getter for terrace; a BooleanDt with no value gives null.
		return fhir._getTerrace().getValue();
	}
	public CuraResidenceRequest setTerrace(Boolean theValue) {
		fhir._setTerrace(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** XLHOUSING - XL-Bolig - boolean
	 *	path: "Basic.xlHousing"
	*/
	public Boolean getXlHousing() {
		// Boolean getter for xlHousing; a BooleanDt with no value gives null.
		return fhir._getXlHousing().getValue();
	}
	public CuraResidenceRequest setXlHousing(Boolean theValue) {
		fhir._setXlHousing(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** SPOUSENOWAITINGCASE - Ægtefælle - Ønsker at søge uden venteeksemplar - boolean
	 *	path: "Basic.spouseNoWaitingCase"
	*/
	public Boolean getSpouseNoWaitingCase() {
		// Boolean getter for spouseNoWaitingCase. Nothing here links it to spouseWithWaitingCase,
		// so both can be true at the same time.
		return fhir._getSpouseNoWaitingCase().getValue();
	}
	public CuraResidenceRequest setSpouseNoWaitingCase(Boolean theValue) {
		fhir._setSpouseNoWaitingCase(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** SPOUSEWITHWAITINGCASE - Ægtefælle med venteeksemplar - boolean
	 *	path: "Basic.spouseWithWaitingCase"
	*/
	public Boolean getSpouseWithWaitingCase() {
		// Boolean getter for spouseWithWaitingCase; a BooleanDt with no value gives null.
		return fhir._getSpouseWithWaitingCase().getValue();
	}
	public CuraResidenceRequest setSpouseWithWaitingCase(Boolean theValue) {
		fhir._setSpouseWithWaitingCase(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/** cohabitant - Sammenboende - Complex
	 *	path: "Basic.cohabitant"
	*/
	public CuraCohabitant getCohabitant() {
		// Wraps the stored cohabitant structure in a new CuraCohabitant on each call. Like the
		// single Coding getters, it returns a wrapper even when nothing is set.
		return new CuraCohabitant(fhir._getCohabitant());
	}
	public CuraResidenceRequest setCohabitant(CuraCohabitant theValue) {
		// Stores the CuraCohabitant's base object; null is passed on as null.
		fhir._setCohabitant(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/** CITIZEN - Citizen - Reference
	 *	path: "Basic.patient"
	*/
	public Reference<CuraCitizen> getCitizen() {
		// Reads the patient element and wraps it in a new Reference typed to CuraCitizen, so the
		// result is never null even when no citizen is set.
		return new Reference<>(fhir._getPatient());
	}
	public CuraResidenceRequest setCitizen(Reference<CuraCitizen> theValue) {
		// Writes the Reference's base object into the patient element; null is passed on as null.
		fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
		return this;
	}
	
	/** PROFILEDNURSINGHOME - Profileret plejebolig - boolean
	 *	path: "Basic.profiledNursingHome"
	*/
	public Boolean getProfiledNursingHome() {
		// Boolean getter for profiledNursingHome; a BooleanDt with no value gives null.
		return fhir._getProfiledNursingHome().getValue();
	}
	public CuraResidenceRequest setProfiledNursingHome(Boolean theValue) {
		fhir._setProfiledNursingHome(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Returns the stored CodeableConceptDt itself, so changes made to it go straight to that
	 * stored object. There is no matching setter in this class.
	 */
	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}


	/**
	 * Delegates to the FHIR object, which extracts the element values that a named search
	 * parameter would match on this resource.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Fills a new HashMap with every client parameter declared above, keyed by parameter name,
	 * plus _id mapped to the inherited RES_ID. Top-level keys are FIELD_ constants, and nested
	 * keys come from getParamName, which returns the name the parameter was built with. The key
	 * petsAllowed.code, for example, maps to PETSALLOWED_CODE. A repeated key would keep only the
	 * later value, so every name must stay distinct.
	 */
	private static void initClientParamMap() {
		// The field is assigned before it is filled. Only getClientParamMap calls this method, and
		// it does so under the class lock, so readers that go through that method never see a
		// partly built map.
		clientParamMap = new HashMap<>();
		
		// _id is the standard resource id search parameter. It maps to RES_ID from FhirWrapper
		// rather than to a constant declared here.
		clientParamMap.put("_id", FhirWrapper.RES_ID);

		clientParamMap.put(FIELD_BALCONY, BALCONY);

		clientParamMap.put(FIELD_NUMBEROFROOMSMIN, NUMBEROFROOMSMIN);

		clientParamMap.put(FIELD_NUMBEROFROOMSMAX, NUMBEROFROOMSMAX);

		clientParamMap.put(FIELD_DOUBLEHOUSING, DOUBLEHOUSING);

		clientParamMap.put(FIELD_PETSALLOWED, PETSALLOWED);
		// getParamName returns petsAllowed.system here, the same string as SP_PETSALLOWED_SYSTEM,
		// so search parameter names and map keys line up.
		clientParamMap.put(PETSALLOWED_SYSTEM.getParamName(), PETSALLOWED_SYSTEM);
		clientParamMap.put(PETSALLOWED_VERSION.getParamName(), PETSALLOWED_VERSION);
		clientParamMap.put(PETSALLOWED_CODE.getParamName(), PETSALLOWED_CODE);
		clientParamMap.put(PETSALLOWED_DISPLAY.getParamName(), PETSALLOWED_DISPLAY);
		clientParamMap.put(PETSALLOWED_USERSELECTED.getParamName(), PETSALLOWED_USERSELECTED);

		clientParamMap.put(FIELD_SUITABLEFORWHEELCHAIR, SUITABLEFORWHEELCHAIR);

		clientParamMap.put(FIELD_MAXRENT, MAXRENT);

		clientParamMap.put(FIELD_MINFLOOR, MINFLOOR);

		clientParamMap.put(FIELD_LIFTPOSSIBLE, LIFTPOSSIBLE);

		clientParamMap.put(FIELD_TARGETGROUP, TARGETGROUP);
		clientParamMap.put(TARGETGROUP_SYSTEM.getParamName(), TARGETGROUP_SYSTEM);
		clientParamMap.put(TARGETGROUP_VERSION.getParamName(), TARGETGROUP_VERSION);
		clientParamMap.put(TARGETGROUP_CODE.getParamName(), TARGETGROUP_CODE);
		clientParamMap.put(TARGETGROUP_DISPLAY.getParamName(), TARGETGROUP_DISPLAY);
		clientParamMap.put(TARGETGROUP_USERSELECTED.getParamName(), TARGETGROUP_USERSELECTED);

		clientParamMap.put(FIELD_STAYENDDATE, STAYENDDATE);

		clientParamMap.put(FIELD_STAYSTARTDATE, STAYSTARTDATE);

		clientParamMap.put(FIELD_TYPEOFPLACE, TYPEOFPLACE);
		clientParamMap.put(TYPEOFPLACE_SYSTEM.getParamName(), TYPEOFPLACE_SYSTEM);
		clientParamMap.put(TYPEOFPLACE_VERSION.getParamName(), TYPEOFPLACE_VERSION);
		clientParamMap.put(TYPEOFPLACE_CODE.getParamName(), TYPEOFPLACE_CODE);
		clientParamMap.put(TYPEOFPLACE_DISPLAY.getParamName(), TYPEOFPLACE_DISPLAY);
		clientParamMap.put(TYPEOFPLACE_USERSELECTED.getParamName(), TYPEOFPLACE_USERSELECTED);

		clientParamMap.put(FIELD_GUARANTEEOFWAITINGTIMEWEEKS, GUARANTEEOFWAITINGTIMEWEEKS);
		clientParamMap.put(GUARANTEEOFWAITINGTIMEWEEKS_SYSTEM.getParamName(), GUARANTEEOFWAITINGTIMEWEEKS_SYSTEM);
		clientParamMap.put(GUARANTEEOFWAITINGTIMEWEEKS_VERSION.getParamName(), GUARANTEEOFWAITINGTIMEWEEKS_VERSION);
		clientParamMap.put(GUARANTEEOFWAITINGTIMEWEEKS_CODE.getParamName(), GUARANTEEOFWAITINGTIMEWEEKS_CODE);
		clientParamMap.put(GUARANTEEOFWAITINGTIMEWEEKS_DISPLAY.getParamName(), GUARANTEEOFWAITINGTIMEWEEKS_DISPLAY);
		clientParamMap.put(GUARANTEEOFWAITINGTIMEWEEKS_USERSELECTED.getParamName(), GUARANTEEOFWAITINGTIMEWEEKS_USERSELECTED);

		clientParamMap.put(FIELD_GUARANTEEOFWAITINGTIMEINDICATION, GUARANTEEOFWAITINGTIMEINDICATION);

		clientParamMap.put(FIELD_DAYCARENUMBEROFDAYSPERWEEK, DAYCARENUMBEROFDAYSPERWEEK);

		clientParamMap.put(FIELD_MAXAREAGROSS, MAXAREAGROSS);

		clientParamMap.put(FIELD_MINAREAGROSS, MINAREAGROSS);

		clientParamMap.put(FIELD_QUARTER, QUARTER);
		clientParamMap.put(QUARTER_SYSTEM.getParamName(), QUARTER_SYSTEM);
		clientParamMap.put(QUARTER_VERSION.getParamName(), QUARTER_VERSION);
		clientParamMap.put(QUARTER_CODE.getParamName(), QUARTER_CODE);
		clientParamMap.put(QUARTER_DISPLAY.getParamName(), QUARTER_DISPLAY);
		clientParamMap.put(QUARTER_USERSELECTED.getParamName(), QUARTER_USERSELECTED);

		clientParamMap.put(FIELD_OWNGARDEN, OWNGARDEN);

		clientParamMap.put(FIELD_OWNKITCHEN, OWNKITCHEN);

		clientParamMap.put(FIELD_ELEVATOR, ELEVATOR);
		clientParamMap.put(ELEVATOR_SYSTEM.getParamName(), ELEVATOR_SYSTEM);
		clientParamMap.put(ELEVATOR_VERSION.getParamName(), ELEVATOR_VERSION);
		clientParamMap.put(ELEVATOR_CODE.getParamName(), ELEVATOR_CODE);
		clientParamMap.put(ELEVATOR_DISPLAY.getParamName(), ELEVATOR_DISPLAY);
		clientParamMap.put(ELEVATOR_USERSELECTED.getParamName(), ELEVATOR_USERSELECTED);

		// Key unit maps to the reference parameter for the housing unit list.
		clientParamMap.put(FIELD_UNIT, UNIT);

		clientParamMap.put(FIELD_FREECHOICE, FREECHOICE);

		clientParamMap.put(FIELD_MUNICIPALITY, MUNICIPALITY);
		clientParamMap.put(MUNICIPALITY_SYSTEM.getParamName(), MUNICIPALITY_SYSTEM);
		clientParamMap.put(MUNICIPALITY_VERSION.getParamName(), MUNICIPALITY_VERSION);
		clientParamMap.put(MUNICIPALITY_CODE.getParamName(), MUNICIPALITY_CODE);
		clientParamMap.put(MUNICIPALITY_DISPLAY.getParamName(), MUNICIPALITY_DISPLAY);
		clientParamMap.put(MUNICIPALITY_USERSELECTED.getParamName(), MUNICIPALITY_USERSELECTED);

		clientParamMap.put(FIELD_CORRIDORFLAT, CORRIDORFLAT);

		clientParamMap.put(FIELD_PARTOFMUNICIPALITY, PARTOFMUNICIPALITY);
		clientParamMap.put(PARTOFMUNICIPALITY_SYSTEM.getParamName(), PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put(PARTOFMUNICIPALITY_VERSION.getParamName(), PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put(PARTOFMUNICIPALITY_CODE.getParamName(), PARTOFMUNICIPALITY_CODE);
		clientParamMap.put(PARTOFMUNICIPALITY_DISPLAY.getParamName(), PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put(PARTOFMUNICIPALITY_USERSELECTED.getParamName(), PARTOFMUNICIPALITY_USERSELECTED);

		clientParamMap.put(FIELD_ACCOMPANYINGCHILDREN, ACCOMPANYINGCHILDREN);

		clientParamMap.put(FIELD_ROOMFOREXTRABED, ROOMFOREXTRABED);

		clientParamMap.put(FIELD_ADDITIONALINFORMATION, ADDITIONALINFORMATION);

		clientParamMap.put(FIELD_TERRACE, TERRACE);

		clientParamMap.put(FIELD_XLHOUSING, XLHOUSING);

		clientParamMap.put(FIELD_SPOUSENOWAITINGCASE, SPOUSENOWAITINGCASE);

		clientParamMap.put(FIELD_SPOUSEWITHWAITINGCASE, SPOUSEWITHWAITINGCASE);

		// Every cohabitant key is nested under identifier or name, and none is plain cohabitant.
		// Lookups must use the full dotted path, such as cohabitant.identifier.value.
		clientParamMap.put(COHABITANT_IDENTIFIER.getParamName(), COHABITANT_IDENTIFIER);
		clientParamMap.put(COHABITANT_IDENTIFIER_USE.getParamName(), COHABITANT_IDENTIFIER_USE);
		clientParamMap.put(COHABITANT_IDENTIFIER_TYPE.getParamName(), COHABITANT_IDENTIFIER_TYPE);
		clientParamMap.put(COHABITANT_IDENTIFIER_TYPE_CODING.getParamName(), COHABITANT_IDENTIFIER_TYPE_CODING);
		clientParamMap.put(COHABITANT_IDENTIFIER_TYPE_CODING_SYSTEM.getParamName(), COHABITANT_IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(COHABITANT_IDENTIFIER_TYPE_CODING_VERSION.getParamName(), COHABITANT_IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(COHABITANT_IDENTIFIER_TYPE_CODING_CODE.getParamName(), COHABITANT_IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(COHABITANT_IDENTIFIER_TYPE_CODING_DISPLAY.getParamName(), COHABITANT_IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(COHABITANT_IDENTIFIER_TYPE_CODING_USERSELECTED.getParamName(), COHABITANT_IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(COHABITANT_IDENTIFIER_TYPE_TEXT.getParamName(), COHABITANT_IDENTIFIER_TYPE_TEXT);
		clientParamMap.put(COHABITANT_IDENTIFIER_SYSTEM.getParamName(), COHABITANT_IDENTIFIER_SYSTEM);
		clientParamMap.put(COHABITANT_IDENTIFIER_VALUE.getParamName(), COHABITANT_IDENTIFIER_VALUE);
		clientParamMap.put(COHABITANT_IDENTIFIER_PERIOD.getParamName(), COHABITANT_IDENTIFIER_PERIOD);
		// The key is cohabitant-identifier-period-start, with hyphens, because the parameter was
		// built with that name.
		clientParamMap.put(COHABITANT_IDENTIFIER_PERIOD_START.getParamName(), COHABITANT_IDENTIFIER_PERIOD_START);
		clientParamMap.put(COHABITANT_IDENTIFIER_PERIOD_END.getParamName(), COHABITANT_IDENTIFIER_PERIOD_END);
		clientParamMap.put(COHABITANT_IDENTIFIER_ASSIGNER.getParamName(), COHABITANT_IDENTIFIER_ASSIGNER);
		clientParamMap.put(COHABITANT_NAME.getParamName(), COHABITANT_NAME);

		// The citizen reference is keyed patient, the element name, even though its accessors are
		// getCitizen and setCitizen.
		clientParamMap.put(FIELD_PATIENT, PATIENT);
		
		clientParamMap.put(FIELD_PROFILEDNURSINGHOME, PROFILEDNURSINGHOME);

		// The code entries end the map: code itself, code.coding and its five leaves, and
		// code.text.
		clientParamMap.put(FIELD_CODE, CODE);
		clientParamMap.put(CODE_CODING.getParamName(), CODE_CODING);
		clientParamMap.put(CODE_CODING_SYSTEM.getParamName(), CODE_CODING_SYSTEM);
		clientParamMap.put(CODE_CODING_VERSION.getParamName(), CODE_CODING_VERSION);
		clientParamMap.put(CODE_CODING_CODE.getParamName(), CODE_CODING_CODE);
		clientParamMap.put(CODE_CODING_DISPLAY.getParamName(), CODE_CODING_DISPLAY);
		clientParamMap.put(CODE_CODING_USERSELECTED.getParamName(), CODE_CODING_USERSELECTED);
		clientParamMap.put(CODE_TEXT.getParamName(), CODE_TEXT);
		
	}

	/**
	 * Shared by all instances and built at most once. It stays null until the first call to
	 * getClientParamMap and is never reset after that.
	 */
	private static Map<String,IParam> clientParamMap;

	/**
	 * Lazy initialisation under the class lock: the first caller builds the map, and later callers
	 * skip the build. Each call wraps the same HashMap in a new unmodifiable view, so put or
	 * remove on the result throws UnsupportedOperationException.
	 */
	public static synchronized Map<String,IParam> getClientParamMap() {
		if (clientParamMap  == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Looks the name up in the shared map and returns null for names that are not registered.
	 * getClientParam("balcony") gives BALCONY, and getClientParam("cohabitant") gives null. Every
	 * call goes through the synchronized getClientParamMap, so each lookup briefly takes the class
	 * lock.
	 */
	@Override
	public IParam getClientParam(String searchParam) {
		return getClientParamMap().get(searchParam);
	}
}
