/*
 * Wraps a Device-based FHIR resource for a depot aid entity behind typed accessors, and publishes
 * the search vocabulary used to query it. Each instance works on one DepotAidEntityFHIR, the
 * inherited fhir field. Every accessor reads or writes an underscore-prefixed element on it,
 * converting between plain Java values (Date, String, Boolean) or the common wrapper types
 * (Reference, Coding, Identifier, DepotCurrentState) and HAPI datatypes. Both constructors end in
 * a profile check that stamps or verifies FHIR_PROFILE in the resource meta. On the static side,
 * search parameter names are paired with typed HAPI client parameters in a lazily built lookup
 * map, next to Include constants for the reference elements.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidEntityFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.DepotCurrentState;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Typed view over a DepotAidEntityFHIR resource. Every setter returns this, so calls can be
 * chained, for example new DepotAidEntity().setComment("x").setIsReserved(true). Every setter
 * except setType turns a null argument into a null element on the resource, which clears the field
 * rather than being ignored. Getters build a fresh wrapper object on each call around what the
 * resource holds.
 */
public class DepotAidEntity extends FhirWrapper<DepotAidEntityFHIR> {

    /**
     * FHIR_ID is the wrapper's own name, returned by getFhirId. FHIR_NAME is the base resource
     * type, returned by getFhirName. Every search path and Include string in this class starts
     * with that same "Device" prefix, so both must change together.
     */
    public static final String FHIR_ID = "DepotAidEntity";
    public static final String FHIR_NAME = "Device";
    /**
     * Profile URI that registerProfile writes into a resource with no profiles, and demands to
     * find in a resource that already has some.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidEntity";

    /**
     * Element names, one per accessor pair. FIELD_PATIENT names the element behind getCitizen and
     * setCitizen, and FIELD_TYPE names the raw CodeableConceptDt behind getType. Each value
     * matches the corresponding SP_ constant's string.
     */
    public static final String FIELD_ADJUSTMENTDESCRIPTION = "adjustmentDescription";
    public static final String FIELD_AIDKIND = "aidKind";
    public static final String FIELD_COMMENT = "comment";
    public static final String FIELD_CURRENTSTATE = "currentState";
    public static final String FIELD_EXPIRY = "expiry";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_ISRESERVED = "isReserved";
    public static final String FIELD_MANUFACTUREDATE = "manufactureDate";
    public static final String FIELD_OWNERSHIP = "ownership";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_PURCHASEDATE = "purchaseDate";
    public static final String FIELD_SERVICEINSPECTIONDEADLINE = "serviceInspectionDeadline";
    public static final String FIELD_SHOULDRETURNTOOWNERAFTERUSE = "shouldReturnToOwnerAfterUse";
    public static final String FIELD_SUPPLIER = "supplier";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_WARRANTYEXPIRATIONDATE = "warrantyExpirationDate";

    /**
     * Search parameter constant for adjustmentdescription
     */
    @SearchParamDefinition(name = "Device-adjustmentDescription", path = "Device.adjustmentDescription")
    public static final String SP_ADJUSTMENTDESCRIPTION = "adjustmentDescription";
    /**
     * Search parameter constant for aidkind
     */
    @SearchParamDefinition(name = "Device-aidKind", path = "Device.aidKind")
    public static final String SP_AIDKIND = "aidKind";
    /**
     * Search parameter constant for comment
     */
    @SearchParamDefinition(name = "Device-comment", path = "Device.comment")
    public static final String SP_COMMENT = "comment";
    /**
     * Search parameter constant for currentstate-aidlocation
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation", path = "Device.currentState.aidLocation")
    public static final String SP_CURRENTSTATE_AIDLOCATION = "currentState.aidLocation";
    /**
     * Search parameter constant for currentstate-aidlocation-assigner
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-assigner", path = "Device.currentState.aidLocation.assigner")
    public static final String SP_CURRENTSTATE_AIDLOCATION_ASSIGNER = "currentState.aidLocation.assigner";
    /**
     * Search parameter constant for currentstate-aidlocation-period
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-period", path = "Device.currentState.aidLocation.period")
    public static final String SP_CURRENTSTATE_AIDLOCATION_PERIOD = "currentState.aidLocation.period";
    /**
     * Search parameter constant for currentstate-aidlocation-period-end
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-period-end", path = "Device.currentState.aidLocation.period.end")
    public static final String SP_CURRENTSTATE_AIDLOCATION_PERIOD_END = "currentState-aidLocation-period-end";
    /**
     * Search parameter constant for currentstate-aidlocation-period-start
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-period-start", path = "Device.currentState.aidLocation.period.start")
    public static final String SP_CURRENTSTATE_AIDLOCATION_PERIOD_START = "currentState-aidLocation-period-start";
    /**
     * Search parameter constant for currentstate-aidlocation-system
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-system", path = "Device.currentState.aidLocation.system")
    public static final String SP_CURRENTSTATE_AIDLOCATION_SYSTEM = "currentState.aidLocation.system";
    /**
     * Search parameter constant for currentstate-aidlocation-type
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-type", path = "Device.currentState.aidLocation.type")
    public static final String SP_CURRENTSTATE_AIDLOCATION_TYPE = "currentState.aidLocation.type";
    /**
     * Search parameter constant for currentstate-aidlocation-type-coding
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-type-coding", path = "Device.currentState.aidLocation.type.coding")
    public static final String SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING = "currentState.aidLocation.type.coding";
    /**
     * Search parameter constant for currentstate-aidlocation-type-coding-code
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-type-coding-code", path = "Device.currentState.aidLocation.type.coding.code")
    public static final String SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_CODE = "currentState.aidLocation.type.coding.code";
    /**
     * Search parameter constant for currentstate-aidlocation-type-coding-display
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-type-coding-display", path = "Device.currentState.aidLocation.type.coding.display")
    public static final String SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_DISPLAY = "currentState.aidLocation.type.coding.display";
    /**
     * Search parameter constant for currentstate-aidlocation-type-coding-system
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-type-coding-system", path = "Device.currentState.aidLocation.type.coding.system")
    public static final String SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_SYSTEM = "currentState.aidLocation.type.coding.system";
    /**
     * Search parameter constant for currentstate-aidlocation-type-coding-userselected
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-type-coding-userSelected", path = "Device.currentState.aidLocation.type.coding.userSelected")
    public static final String SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_USERSELECTED = "currentState.aidLocation.type.coding.userSelected";
    /**
     * Search parameter constant for currentstate-aidlocation-type-coding-version
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-type-coding-version", path = "Device.currentState.aidLocation.type.coding.version")
    public static final String SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_VERSION = "currentState.aidLocation.type.coding.version";
    /**
     * Search parameter constant for currentstate-aidlocation-type-text
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-type-text", path = "Device.currentState.aidLocation.type.text")
    public static final String SP_CURRENTSTATE_AIDLOCATION_TYPE_TEXT = "currentState.aidLocation.type.text";
    /**
     * Search parameter constant for currentstate-aidlocation-use
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-use", path = "Device.currentState.aidLocation.use")
    public static final String SP_CURRENTSTATE_AIDLOCATION_USE = "currentState.aidLocation.use";
    /**
     * Search parameter constant for currentstate-aidlocation-value
     */
    @SearchParamDefinition(name = "Device-currentState-aidLocation-value", path = "Device.currentState.aidLocation.value")
    public static final String SP_CURRENTSTATE_AIDLOCATION_VALUE = "currentState.aidLocation.value";
    /**
     * Search parameter constant for currentstate-citizen
     */
    @SearchParamDefinition(name = "Device-currentState-citizen", path = "Device.currentState.citizen")
    public static final String SP_CURRENTSTATE_CITIZEN = "currentState.citizen";
    /**
     * Search parameter constant for currentstate-citizen-assigner
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-assigner", path = "Device.currentState.citizen.assigner")
    public static final String SP_CURRENTSTATE_CITIZEN_ASSIGNER = "currentState.citizen.assigner";
    /**
     * Search parameter constant for currentstate-citizen-period
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-period", path = "Device.currentState.citizen.period")
    public static final String SP_CURRENTSTATE_CITIZEN_PERIOD = "currentState.citizen.period";
    /**
     * Search parameter constant for currentstate-citizen-period-end
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-period-end", path = "Device.currentState.citizen.period.end")
    public static final String SP_CURRENTSTATE_CITIZEN_PERIOD_END = "currentState-citizen-period-end";
    /**
     * Search parameter constant for currentstate-citizen-period-start
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-period-start", path = "Device.currentState.citizen.period.start")
    public static final String SP_CURRENTSTATE_CITIZEN_PERIOD_START = "currentState-citizen-period-start";
    /**
     * Search parameter constant for currentstate-citizen-system
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-system", path = "Device.currentState.citizen.system")
    public static final String SP_CURRENTSTATE_CITIZEN_SYSTEM = "currentState.citizen.system";
    /**
     * Search parameter constant for currentstate-citizen-type
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-type", path = "Device.currentState.citizen.type")
    public static final String SP_CURRENTSTATE_CITIZEN_TYPE = "currentState.citizen.type";
    /**
     * Search parameter constant for currentstate-citizen-type-coding
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-type-coding", path = "Device.currentState.citizen.type.coding")
    public static final String SP_CURRENTSTATE_CITIZEN_TYPE_CODING = "currentState.citizen.type.coding";
    /**
     * Search parameter constant for currentstate-citizen-type-coding-code
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-type-coding-code", path = "Device.currentState.citizen.type.coding.code")
    public static final String SP_CURRENTSTATE_CITIZEN_TYPE_CODING_CODE = "currentState.citizen.type.coding.code";
    /**
     * Search parameter constant for currentstate-citizen-type-coding-display
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-type-coding-display", path = "Device.currentState.citizen.type.coding.display")
    public static final String SP_CURRENTSTATE_CITIZEN_TYPE_CODING_DISPLAY = "currentState.citizen.type.coding.display";
    /**
     * Search parameter constant for currentstate-citizen-type-coding-system
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-type-coding-system", path = "Device.currentState.citizen.type.coding.system")
    public static final String SP_CURRENTSTATE_CITIZEN_TYPE_CODING_SYSTEM = "currentState.citizen.type.coding.system";
    /**
     * Search parameter constant for currentstate-citizen-type-coding-userselected
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-type-coding-userSelected", path = "Device.currentState.citizen.type.coding.userSelected")
    public static final String SP_CURRENTSTATE_CITIZEN_TYPE_CODING_USERSELECTED = "currentState.citizen.type.coding.userSelected";
    /**
     * Search parameter constant for currentstate-citizen-type-coding-version
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-type-coding-version", path = "Device.currentState.citizen.type.coding.version")
    public static final String SP_CURRENTSTATE_CITIZEN_TYPE_CODING_VERSION = "currentState.citizen.type.coding.version";
    /**
     * Search parameter constant for currentstate-citizen-type-text
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-type-text", path = "Device.currentState.citizen.type.text")
    public static final String SP_CURRENTSTATE_CITIZEN_TYPE_TEXT = "currentState.citizen.type.text";
    /**
     * Search parameter constant for currentstate-citizen-use
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-use", path = "Device.currentState.citizen.use")
    public static final String SP_CURRENTSTATE_CITIZEN_USE = "currentState.citizen.use";
    /**
     * Search parameter constant for currentstate-citizen-value
     */
    @SearchParamDefinition(name = "Device-currentState-citizen-value", path = "Device.currentState.citizen.value")
    public static final String SP_CURRENTSTATE_CITIZEN_VALUE = "currentState.citizen.value";
    /**
     * Search parameter constant for currentstate-comment
     */
    @SearchParamDefinition(name = "Device-currentState-comment", path = "Device.currentState.comment")
    public static final String SP_CURRENTSTATE_COMMENT = "currentState.comment";
    /**
     * Search parameter constant for currentstate-depotstate
     */
    @SearchParamDefinition(name = "Device-currentState-depotState", path = "Device.currentState.depotState")
    public static final String SP_CURRENTSTATE_DEPOTSTATE = "currentState.depotState";
    /**
     * Search parameter constant for currentstate-reason
     */
    @SearchParamDefinition(name = "Device-currentState-reason", path = "Device.currentState.reason")
    public static final String SP_CURRENTSTATE_REASON = "currentState.reason";
    /**
     * Search parameter constant for currentstate-reason-code
     */
    @SearchParamDefinition(name = "Device-currentState-reason-code", path = "Device.currentState.reason.code")
    public static final String SP_CURRENTSTATE_REASON_CODE = "currentState.reason.code";
    /**
     * Search parameter constant for currentstate-reason-display
     */
    @SearchParamDefinition(name = "Device-currentState-reason-display", path = "Device.currentState.reason.display")
    public static final String SP_CURRENTSTATE_REASON_DISPLAY = "currentState.reason.display";
    /**
     * Search parameter constant for currentstate-reason-system
     */
    @SearchParamDefinition(name = "Device-currentState-reason-system", path = "Device.currentState.reason.system")
    public static final String SP_CURRENTSTATE_REASON_SYSTEM = "currentState.reason.system";
    /**
     * Search parameter constant for currentstate-reason-userselected
     */
    @SearchParamDefinition(name = "Device-currentState-reason-userSelected", path = "Device.currentState.reason.userSelected")
    public static final String SP_CURRENTSTATE_REASON_USERSELECTED = "currentState.reason.userSelected";
    /**
     * Search parameter constant for currentstate-reason-version
     */
    @SearchParamDefinition(name = "Device-currentState-reason-version", path = "Device.currentState.reason.version")
    public static final String SP_CURRENTSTATE_REASON_VERSION = "currentState.reason.version";
    /**
     * Search parameter constant for expiry
     */
    @SearchParamDefinition(name = "Device-expiry", path = "Device.expiry")
    public static final String SP_EXPIRY = "expiry";
    /**
     * Search parameter constant for identifier
     */
    @SearchParamDefinition(name = "Device-identifier", path = "Device.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    /**
     * Search parameter constant for identifier-assigner
     */
    @SearchParamDefinition(name = "Device-identifier-assigner", path = "Device.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    /**
     * Search parameter constant for identifier-period
     */
    @SearchParamDefinition(name = "Device-identifier-period", path = "Device.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * Search parameter constant for identifier-period-end
     */
    @SearchParamDefinition(name = "Device-identifier-period-end", path = "Device.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    /**
     * Search parameter constant for identifier-period-start
     */
    @SearchParamDefinition(name = "Device-identifier-period-start", path = "Device.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    /**
     * Search parameter constant for identifier-system
     */
    @SearchParamDefinition(name = "Device-identifier-system", path = "Device.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    /**
     * Search parameter constant for identifier-type
     */
    @SearchParamDefinition(name = "Device-identifier-type", path = "Device.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    /**
     * Search parameter constant for identifier-type-coding
     */
    @SearchParamDefinition(name = "Device-identifier-type-coding", path = "Device.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    /**
     * Search parameter constant for identifier-type-coding-code
     */
    @SearchParamDefinition(name = "Device-identifier-type-coding-code", path = "Device.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    /**
     * Search parameter constant for identifier-type-coding-display
     */
    @SearchParamDefinition(name = "Device-identifier-type-coding-display", path = "Device.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    /**
     * Search parameter constant for identifier-type-coding-system
     */
    @SearchParamDefinition(name = "Device-identifier-type-coding-system", path = "Device.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    /**
     * Search parameter constant for identifier-type-coding-userselected
     */
    @SearchParamDefinition(name = "Device-identifier-type-coding-userSelected", path = "Device.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    /**
     * Search parameter constant for identifier-type-coding-version
     */
    @SearchParamDefinition(name = "Device-identifier-type-coding-version", path = "Device.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    /**
     * Search parameter constant for identifier-type-text
     */
    @SearchParamDefinition(name = "Device-identifier-type-text", path = "Device.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    /**
     * Search parameter constant for identifier-use
     */
    @SearchParamDefinition(name = "Device-identifier-use", path = "Device.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    /**
     * Search parameter constant for identifier-value
     */
    @SearchParamDefinition(name = "Device-identifier-value", path = "Device.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    /**
     * Search parameter constant for isreserved
     */
    @SearchParamDefinition(name = "Device-isReserved", path = "Device.isReserved")
    public static final String SP_ISRESERVED = "isReserved";
    /**
     * Search parameter constant for manufacturedate
     */
    @SearchParamDefinition(name = "Device-manufactureDate", path = "Device.manufactureDate")
    public static final String SP_MANUFACTUREDATE = "manufactureDate";
    /**
     * Search parameter constant for ownership
     */
    @SearchParamDefinition(name = "Device-ownership", path = "Device.ownership")
    public static final String SP_OWNERSHIP = "ownership";
    /**
     * Search parameter constant for ownership-code
     */
    @SearchParamDefinition(name = "Device-ownership-code", path = "Device.ownership.code")
    public static final String SP_OWNERSHIP_CODE = "ownership.code";
    /**
     * Search parameter constant for ownership-display
     */
    @SearchParamDefinition(name = "Device-ownership-display", path = "Device.ownership.display")
    public static final String SP_OWNERSHIP_DISPLAY = "ownership.display";
    /**
     * Search parameter constant for ownership-system
     */
    @SearchParamDefinition(name = "Device-ownership-system", path = "Device.ownership.system")
    public static final String SP_OWNERSHIP_SYSTEM = "ownership.system";
    /**
     * Search parameter constant for ownership-userselected
     */
    @SearchParamDefinition(name = "Device-ownership-userSelected", path = "Device.ownership.userSelected")
    public static final String SP_OWNERSHIP_USERSELECTED = "ownership.userSelected";
    /**
     * Search parameter constant for ownership-version
     */
    @SearchParamDefinition(name = "Device-ownership-version", path = "Device.ownership.version")
    public static final String SP_OWNERSHIP_VERSION = "ownership.version";
    /**
     * Search parameter constant for patient
     */
    @SearchParamDefinition(name = "Device-patient", path = "Device.patient")
    public static final String SP_PATIENT = "patient";
    /**
     * Search parameter constant for purchasedate
     */
    @SearchParamDefinition(name = "Device-purchaseDate", path = "Device.purchaseDate")
    public static final String SP_PURCHASEDATE = "purchaseDate";
    /**
     * Search parameter constant for serviceinspectiondeadline
     */
    @SearchParamDefinition(name = "Device-serviceInspectionDeadline", path = "Device.serviceInspectionDeadline")
    public static final String SP_SERVICEINSPECTIONDEADLINE = "serviceInspectionDeadline";
    /**
     * Search parameter constant for shouldreturntoownerafteruse
     */
    @SearchParamDefinition(name = "Device-shouldReturnToOwnerAfterUse", path = "Device.shouldReturnToOwnerAfterUse")
    public static final String SP_SHOULDRETURNTOOWNERAFTERUSE = "shouldReturnToOwnerAfterUse";
    /**
     * Search parameter constant for supplier
     */
    @SearchParamDefinition(name = "Device-supplier", path = "Device.supplier")
    public static final String SP_SUPPLIER = "supplier";
    /**
     * Search parameter constant for type
     */
    @SearchParamDefinition(name = "Device-type", path = "Device.type")
    public static final String SP_TYPE = "type";
    /**
     * Search parameter constant for type-coding
     */
    @SearchParamDefinition(name = "Device-type-coding", path = "Device.type.coding")
    public static final String SP_TYPE_CODING = "type.coding";
    /**
     * Search parameter constant for type-coding-code
     */
    @SearchParamDefinition(name = "Device-type-coding-code", path = "Device.type.coding.code")
    public static final String SP_TYPE_CODING_CODE = "type.coding.code";
    /**
     * Search parameter constant for type-coding-display
     */
    @SearchParamDefinition(name = "Device-type-coding-display", path = "Device.type.coding.display")
    public static final String SP_TYPE_CODING_DISPLAY = "type.coding.display";
    /**
     * Search parameter constant for type-coding-system
     */
    @SearchParamDefinition(name = "Device-type-coding-system", path = "Device.type.coding.system")
    public static final String SP_TYPE_CODING_SYSTEM = "type.coding.system";
    /**
     * Search parameter constant for type-coding-userselected
     */
    @SearchParamDefinition(name = "Device-type-coding-userSelected", path = "Device.type.coding.userSelected")
    public static final String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";
    /**
     * Search parameter constant for type-coding-version
     */
    @SearchParamDefinition(name = "Device-type-coding-version", path = "Device.type.coding.version")
    public static final String SP_TYPE_CODING_VERSION = "type.coding.version";
    /**
     * Search parameter constant for type-text
     */
    @SearchParamDefinition(name = "Device-type-text", path = "Device.type.text")
    public static final String SP_TYPE_TEXT = "type.text";
    /**
     * Search parameter constant for warrantyexpirationdate
     */
    @SearchParamDefinition(name = "Device-warrantyExpirationDate", path = "Device.warrantyExpirationDate")
    public static final String SP_WARRANTYEXPIRATIONDATE = "warrantyExpirationDate";

    /**
     * Search parameter name to client parameter lookup. It stays null until the first call to
     * getClientParamMap, which fills it once under that method's lock. Read it only through that
     * method, because initClientParamMap assigns the field before it adds the entries.
     */
    private static Map<String, IParam> clientParamMap;

    /**
     * Typed HAPI client parameters, each built from its SP_ name, so that a parameter's name and
     * its key in clientParamMap are the same string. The class decides which fluent operations a
     * caller gets. FhirReferenceClientParam is used for references, DateClientParam for dates and
     * periods, StringClientParam for free text, codes, displays and versions, UriClientParam for
     * coding systems, and TokenClientParam for codes and booleans.
     */
    public static final FhirReferenceClientParam AIDKIND = new FhirReferenceClientParam(SP_AIDKIND);
    public static final DateClientParam PURCHASEDATE = new DateClientParam(SP_PURCHASEDATE);
    public static final StringClientParam COMMENT = new StringClientParam(SP_COMMENT);
    /**
     * Ownership is a single Coding. The parameter for the whole element is a token, while its
     * parts are split out: system is a URI, version, code and display are strings, and
     * userSelected is a token.
     */
    public static final TokenClientParam OWNERSHIP = new TokenClientParam(SP_OWNERSHIP);
    public static final UriClientParam OWNERSHIP_SYSTEM = new UriClientParam(SP_OWNERSHIP_SYSTEM);
    public static final StringClientParam OWNERSHIP_VERSION = new StringClientParam(SP_OWNERSHIP_VERSION);
    public static final StringClientParam OWNERSHIP_CODE = new StringClientParam(SP_OWNERSHIP_CODE);
    public static final StringClientParam OWNERSHIP_DISPLAY = new StringClientParam(SP_OWNERSHIP_DISPLAY);
    public static final TokenClientParam OWNERSHIP_USERSELECTED = new TokenClientParam(SP_OWNERSHIP_USERSELECTED);
    /**
     * Boolean elements such as shouldReturnToOwnerAfterUse and isReserved are searched as tokens,
     * so a query carries the value as a code-style match rather than a typed boolean.
     */
    public static final TokenClientParam SHOULDRETURNTOOWNERAFTERUSE = new TokenClientParam(SP_SHOULDRETURNTOOWNERAFTERUSE);
    public static final DateClientParam WARRANTYEXPIRATIONDATE = new DateClientParam(SP_WARRANTYEXPIRATIONDATE);
    public static final DateClientParam SERVICEINSPECTIONDEADLINE = new DateClientParam(SP_SERVICEINSPECTIONDEADLINE);
    /**
     * depotState inside currentState is searched as a plain string, unlike aidLocation and citizen
     * next to it, which are identifier-shaped and get a full set of token, URI, string and date
     * parameters.
     */
    public static final StringClientParam CURRENTSTATE_DEPOTSTATE = new StringClientParam(SP_CURRENTSTATE_DEPOTSTATE);
    public static final TokenClientParam CURRENTSTATE_AIDLOCATION = new TokenClientParam(SP_CURRENTSTATE_AIDLOCATION);
    public static final StringClientParam CURRENTSTATE_AIDLOCATION_USE = new StringClientParam(SP_CURRENTSTATE_AIDLOCATION_USE);
    public static final TokenClientParam CURRENTSTATE_AIDLOCATION_TYPE = new TokenClientParam(SP_CURRENTSTATE_AIDLOCATION_TYPE);
    public static final TokenClientParam CURRENTSTATE_AIDLOCATION_TYPE_CODING = new TokenClientParam(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING);
    public static final UriClientParam CURRENTSTATE_AIDLOCATION_TYPE_CODING_SYSTEM = new UriClientParam(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_SYSTEM);
    public static final StringClientParam CURRENTSTATE_AIDLOCATION_TYPE_CODING_VERSION = new StringClientParam(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_VERSION);
    public static final StringClientParam CURRENTSTATE_AIDLOCATION_TYPE_CODING_CODE = new StringClientParam(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_CODE);
    public static final StringClientParam CURRENTSTATE_AIDLOCATION_TYPE_CODING_DISPLAY = new StringClientParam(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_DISPLAY);
    public static final TokenClientParam CURRENTSTATE_AIDLOCATION_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_USERSELECTED);
    public static final StringClientParam CURRENTSTATE_AIDLOCATION_TYPE_TEXT = new StringClientParam(SP_CURRENTSTATE_AIDLOCATION_TYPE_TEXT);
    public static final UriClientParam CURRENTSTATE_AIDLOCATION_SYSTEM = new UriClientParam(SP_CURRENTSTATE_AIDLOCATION_SYSTEM);
    public static final StringClientParam CURRENTSTATE_AIDLOCATION_VALUE = new StringClientParam(SP_CURRENTSTATE_AIDLOCATION_VALUE);
    public static final DateClientParam CURRENTSTATE_AIDLOCATION_PERIOD = new DateClientParam(SP_CURRENTSTATE_AIDLOCATION_PERIOD);
    /**
     * The period start and end parameters for aidLocation, citizen and identifier take hyphenated
     * names such as "currentState-aidLocation-period-start" from their SP_ constants. Their
     * neighbours use dotted names. A lookup has to use the hyphenated spelling.
     */
    public static final DateClientParam CURRENTSTATE_AIDLOCATION_PERIOD_START = new DateClientParam(SP_CURRENTSTATE_AIDLOCATION_PERIOD_START);
    public static final DateClientParam CURRENTSTATE_AIDLOCATION_PERIOD_END = new DateClientParam(SP_CURRENTSTATE_AIDLOCATION_PERIOD_END);
    public static final FhirReferenceClientParam CURRENTSTATE_AIDLOCATION_ASSIGNER = new FhirReferenceClientParam(SP_CURRENTSTATE_AIDLOCATION_ASSIGNER);
    /**
     * currentState.citizen is an identifier, searched here as a token. The separate PATIENT
     * parameter at the end of this list is a reference to the citizen element.
     */
    public static final TokenClientParam CURRENTSTATE_CITIZEN = new TokenClientParam(SP_CURRENTSTATE_CITIZEN);
    public static final StringClientParam CURRENTSTATE_CITIZEN_USE = new StringClientParam(SP_CURRENTSTATE_CITIZEN_USE);
    public static final TokenClientParam CURRENTSTATE_CITIZEN_TYPE = new TokenClientParam(SP_CURRENTSTATE_CITIZEN_TYPE);
    public static final TokenClientParam CURRENTSTATE_CITIZEN_TYPE_CODING = new TokenClientParam(SP_CURRENTSTATE_CITIZEN_TYPE_CODING);
    public static final UriClientParam CURRENTSTATE_CITIZEN_TYPE_CODING_SYSTEM = new UriClientParam(SP_CURRENTSTATE_CITIZEN_TYPE_CODING_SYSTEM);
    public static final StringClientParam CURRENTSTATE_CITIZEN_TYPE_CODING_VERSION = new StringClientParam(SP_CURRENTSTATE_CITIZEN_TYPE_CODING_VERSION);
    public static final StringClientParam CURRENTSTATE_CITIZEN_TYPE_CODING_CODE = new StringClientParam(SP_CURRENTSTATE_CITIZEN_TYPE_CODING_CODE);
    public static final StringClientParam CURRENTSTATE_CITIZEN_TYPE_CODING_DISPLAY = new StringClientParam(SP_CURRENTSTATE_CITIZEN_TYPE_CODING_DISPLAY);
    public static final TokenClientParam CURRENTSTATE_CITIZEN_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_CURRENTSTATE_CITIZEN_TYPE_CODING_USERSELECTED);
    public static final StringClientParam CURRENTSTATE_CITIZEN_TYPE_TEXT = new StringClientParam(SP_CURRENTSTATE_CITIZEN_TYPE_TEXT);
    public static final UriClientParam CURRENTSTATE_CITIZEN_SYSTEM = new UriClientParam(SP_CURRENTSTATE_CITIZEN_SYSTEM);
    public static final StringClientParam CURRENTSTATE_CITIZEN_VALUE = new StringClientParam(SP_CURRENTSTATE_CITIZEN_VALUE);
    public static final DateClientParam CURRENTSTATE_CITIZEN_PERIOD = new DateClientParam(SP_CURRENTSTATE_CITIZEN_PERIOD);
    public static final DateClientParam CURRENTSTATE_CITIZEN_PERIOD_START = new DateClientParam(SP_CURRENTSTATE_CITIZEN_PERIOD_START);
    public static final DateClientParam CURRENTSTATE_CITIZEN_PERIOD_END = new DateClientParam(SP_CURRENTSTATE_CITIZEN_PERIOD_END);
    public static final FhirReferenceClientParam CURRENTSTATE_CITIZEN_ASSIGNER = new FhirReferenceClientParam(SP_CURRENTSTATE_CITIZEN_ASSIGNER);
    /**
     * currentState.reason is a single Coding, so it gets the same split as ownership: token for
     * the whole, URI for system, strings for version, code and display, and a token for
     * userSelected.
     */
    public static final TokenClientParam CURRENTSTATE_REASON = new TokenClientParam(SP_CURRENTSTATE_REASON);
    public static final UriClientParam CURRENTSTATE_REASON_SYSTEM = new UriClientParam(SP_CURRENTSTATE_REASON_SYSTEM);
    public static final StringClientParam CURRENTSTATE_REASON_VERSION = new StringClientParam(SP_CURRENTSTATE_REASON_VERSION);
    public static final StringClientParam CURRENTSTATE_REASON_CODE = new StringClientParam(SP_CURRENTSTATE_REASON_CODE);
    public static final StringClientParam CURRENTSTATE_REASON_DISPLAY = new StringClientParam(SP_CURRENTSTATE_REASON_DISPLAY);
    public static final TokenClientParam CURRENTSTATE_REASON_USERSELECTED = new TokenClientParam(SP_CURRENTSTATE_REASON_USERSELECTED);
    public static final StringClientParam CURRENTSTATE_COMMENT = new StringClientParam(SP_CURRENTSTATE_COMMENT);
    public static final StringClientParam ADJUSTMENTDESCRIPTION = new StringClientParam(SP_ADJUSTMENTDESCRIPTION);
    public static final FhirReferenceClientParam SUPPLIER = new FhirReferenceClientParam(SP_SUPPLIER);
    public static final TokenClientParam ISRESERVED = new TokenClientParam(SP_ISRESERVED);
    /**
     * The identifier family mirrors the aidLocation and citizen families: token for the whole and
     * for type and coding, strings for use, value, text, code, display and version, URIs for the
     * systems, dates for the period, and a reference for assigner.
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
     * type is a CodeableConcept with possibly several codings plus text. Both type and type.coding
     * are tokens, and the text gets its own string parameter.
     */
    public static final TokenClientParam TYPE = new TokenClientParam(SP_TYPE);
    public static final TokenClientParam TYPE_CODING = new TokenClientParam(SP_TYPE_CODING);
    public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam(SP_TYPE_CODING_SYSTEM);
    public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam(SP_TYPE_CODING_VERSION);
    public static final StringClientParam TYPE_CODING_CODE = new StringClientParam(SP_TYPE_CODING_CODE);
    public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam(SP_TYPE_CODING_DISPLAY);
    public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam(SP_TYPE_CODING_USERSELECTED);
    public static final StringClientParam TYPE_TEXT = new StringClientParam(SP_TYPE_TEXT);
    public static final DateClientParam MANUFACTUREDATE = new DateClientParam(SP_MANUFACTUREDATE);
    public static final DateClientParam EXPIRY = new DateClientParam(SP_EXPIRY);
    /**
     * Searches on the element that getCitizen and setCitizen use, under the name "patient".
     */
    public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);

    /**
     * Include directives for reference elements, each "Device:" plus the search path. A search can
     * pass them to bring back the referenced resources, such as the aid kind or supplier, in the
     * same result set. They cover aidKind, the aidLocation and citizen assigners, supplier and
     * patient.
     */
    public static final Include INCLUDE_AIDKIND = new Include("Device:aidKind");
    public static final Include INCLUDE_CURRENTSTATE_AIDLOCATION_ASSIGNER = new Include("Device:currentState.aidLocation.assigner");
    public static final Include INCLUDE_CURRENTSTATE_CITIZEN_ASSIGNER = new Include("Device:currentState.citizen.assigner");
    public static final Include INCLUDE_SUPPLIER = new Include("Device:supplier");
    public static final Include INCLUDE_PATIENT = new Include("Device:patient");

    /**
     * Creates a wrapper around a new, empty DepotAidEntityFHIR. Passing null sends it down the
     * other constructor's null branch, which then stamps FHIR_PROFILE onto the fresh resource.
     */
    public DepotAidEntity() {
        this(null);
    }

    /**
     * Wraps the given resource, or a new one when it is null. registerProfile runs only after
     * super(...) has returned, because it reads fhir. A non-null resource whose meta holds
     * profiles but not FHIR_PROFILE makes the constructor throw IllegalStateException, so wrapping
     * the wrong kind of resource fails here rather than later.
     */
    public DepotAidEntity(DepotAidEntityFHIR depotAidEntityFHIR) {
        super(depotAidEntityFHIR == null ? new DepotAidEntityFHIR() : depotAidEntityFHIR);
        registerProfile();
    }

    /**
     * Makes sure the resource claims this wrapper's profile. With no profiles in the meta,
     * FHIR_PROFILE is added, so [] becomes [FHIR_PROFILE]. With profiles that include
     * FHIR_PROFILE, nothing changes, so [FHIR_PROFILE, other] stays as it is. With profiles that
     * lack it, such as a single other profile, it throws. It goes through getFhirProfile() rather
     * than the constant, so an override of that method changes what is checked.
     */
    private void registerProfile() {
        // Profiles are URI datatypes, so each is reduced to its string value first. That makes
        // contains() below compare text against the String from getFhirProfile().
        List<String> profiles = fhir.getMeta().getProfile().stream().map(it -> it.getValue()).collect(Collectors.toList());

        if (profiles.isEmpty()) {
            fhir.getMeta().addProfile(getFhirProfile());
        } else if (!profiles.contains(getFhirProfile())) {
            // The message lists every profile found, which shows what kind of resource was passed
            // in by mistake.
            throw new IllegalStateException("Main profile not among profiles " + profiles);
        }
    }

    /**
     * A Reference pointing at this wrapper, typed as DepotAidEntity, for use as the target of
     * another resource's reference element.
     */
    @Override
    public Reference<DepotAidEntity> getReference() {
        return new Reference<>(this);
    }

    /**
     * Returns "Device", the base FHIR resource type this profile builds on.
     */
    @Override
    public String getFhirName() {
        return FHIR_NAME;
    }

    /**
     * Returns the wrapper's own identifier, "DepotAidEntity", distinct from the base type name.
     */
    @Override
    public String getFhirId() {
        return FHIR_ID;
    }

    /**
     * Returns FHIR_PROFILE. registerProfile calls this during construction, so its result decides
     * which profile is stamped or required.
     */
    @Override
    public String getFhirProfile() {
        return FHIR_PROFILE;
    }

    
    /**
     * Wraps the aid kind reference from the resource in a new Reference typed to DepotAidKind.
     * Each call returns a new wrapper object.
     */
    public Reference<DepotAidKind> getAidKind() {
        return new Reference<>(fhir._getAidKind());
    }

    /**
     * Stores the reference's base datatype. A null argument clears the aid kind.
     */
    public DepotAidEntity setAidKind(Reference<DepotAidKind> theValue) {
        fhir._setAidKind(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    
    /**
     * Unwraps the DateDt value of the purchase date.
     */
    public Date getPurchaseDate() {
        return fhir._getPurchaseDate().getValue();
    }

    /**
     * Stored as a DateDt, which in HAPI keeps day precision, so any time of day in the argument is
     * not kept. manufactureDate and expiry use DateTimeDt instead.
     */
    public DepotAidEntity setPurchaseDate(Date theValue) {
        fhir._setPurchaseDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    
    /**
     * Returns the string inside the comment's StringDt.
     */
    public String getComment() {
        return fhir._getComment().getValue();
    }

    /**
     * A null argument clears the comment. Any other string, the empty string included, is wrapped
     * in a StringDt.
     */
    public DepotAidEntity setComment(String theValue) {
        fhir._setComment(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    
    /**
     * Wraps the ownership coding in a new common Coding wrapper on each call.
     */
    public Coding getOwnership() {
        return new Coding(fhir._getOwnership());
    }

    /**
     * Stores the Coding's base datatype. Null clears ownership.
     */
    public DepotAidEntity setOwnership(Coding theValue) {
        fhir._setOwnership(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    
    /**
     * Returns a Boolean object, not a boolean. Unboxing it into a primitive throws when the stored
     * value is null.
     */
    public Boolean getShouldReturnToOwnerAfterUse() {
        return fhir._getShouldReturnToOwnerAfterUse().getValue();
    }

    /**
     * Wrapped in a BooleanDt. Null clears the flag rather than storing false.
     */
    public DepotAidEntity setShouldReturnToOwnerAfterUse(Boolean theValue) {
        fhir._setShouldReturnToOwnerAfterUse(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    
    /**
     * Unwraps the DateDt value of the warranty expiration date.
     */
    public Date getWarrantyExpirationDate() {
        return fhir._getWarrantyExpirationDate().getValue();
    }

    /**
     * Stored as a day-precision DateDt, like the purchase date.
     */
    public DepotAidEntity setWarrantyExpirationDate(Date theValue) {
        fhir._setWarrantyExpirationDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    
    /**
     * Unwraps the DateDt value of the service inspection deadline.
     */
    public Date getServiceInspectionDeadline() {
        return fhir._getServiceInspectionDeadline().getValue();
    }

    /**
     * Stored as a day-precision DateDt. Null clears the deadline.
     */
    public DepotAidEntity setServiceInspectionDeadline(Date theValue) {
        fhir._setServiceInspectionDeadline(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    
    /**
     * Wraps the resource's current state element in a new DepotCurrentState. Search parameters
     * reach inside it as currentState.aidLocation, currentState.citizen, currentState.reason,
     * currentState.depotState and currentState.comment.
     */
    public DepotCurrentState getCurrentState() {
        return new DepotCurrentState(fhir._getCurrentState());
    }

    /**
     * Replaces the whole current state element with the wrapper's base datatype. Null clears it.
     */
    public DepotAidEntity setCurrentState(DepotCurrentState theValue) {
        fhir._setCurrentState(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    
    /**
     * Returns the string inside the adjustment description's StringDt.
     */
    public String getAdjustmentDescription() {
        return fhir._getAdjustmentDescription().getValue();
    }

    /**
     * A null argument clears the description. Any other value is wrapped in a StringDt.
     */
    public DepotAidEntity setAdjustmentDescription(String theValue) {
        fhir._setAdjustmentDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    
    /**
     * Wraps the supplier reference in a new Reference typed to DepotAidSupplier. INCLUDE_SUPPLIER
     * pulls the target in during searches.
     */
    public Reference<DepotAidSupplier> getSupplier() {
        return new Reference<>(fhir._getSupplier());
    }

    /**
     * Stores the reference's base datatype. Null clears the supplier.
     */
    public DepotAidEntity setSupplier(Reference<DepotAidSupplier> theValue) {
        fhir._setSupplier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    
    /**
     * Returns a Boolean object. As with getShouldReturnToOwnerAfterUse, unboxing a null value
     * throws.
     */
    public Boolean getIsReserved() {
        return fhir._getIsReserved().getValue();
    }

    /**
     * Wrapped in a BooleanDt. Null clears the flag instead of setting false.
     */
    public DepotAidEntity setIsReserved(Boolean theValue) {
        fhir._setIsReserved(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    
    /**
     * Builds a new list with one Identifier per IdentifierDt, in the same order. A null entry
     * stays null rather than being skipped. The result is unmodifiable, so add or remove on it
     * throws UnsupportedOperationException. Use addIdentifier or setIdentifiers to change the
     * identifiers.
     */
    public List<Identifier> getIdentifiers() {
        List<IdentifierDt> theValue = fhir._getIdentifier();
        List<Identifier> result = new ArrayList<>();
        for (IdentifierDt it : theValue) {
            result.add(it == null ? null : new Identifier(it));
        }

        return Collections.unmodifiableList(result);
    }

    /**
     * Replaces all identifiers. A null list clears the element. Otherwise the base datatypes are
     * copied into a new list, so later changes to the caller's list do not reach the resource.
     * Null entries are kept as null, in order, so getIdentifiers returns them again as nulls.
     */
    public DepotAidEntity setIdentifiers(List<Identifier> curaList) {
        if (curaList == null) {
            fhir._setIdentifier(null);
            return this;

        }
        List<IdentifierDt> list = new ArrayList<>();
        for (Identifier curaObj : curaList) {
            list.add(curaObj == null ? null : curaObj.getBaseDt());
        }

        fhir._setIdentifier(list);
        return this;
    }

    /**
     * Appends to the list returned by _getIdentifier() rather than building a new one, as
     * setIdentifiers does. A null argument adds a null entry, which getIdentifiers later reports
     * as null.
     */
    public DepotAidEntity addIdentifier(Identifier curaObj) {
        fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Adds new element to the field
     *
     * @return Returns reference to newly added value
     */
    public Identifier addIdentifier() {
        // Creates an empty Identifier and appends it through the method above. The wrapper is
        // returned so the caller can fill it in.
        Identifier curaObj = new Identifier();
        addIdentifier(curaObj);
        return curaObj;
    }

    /**
     * @return Kind of Device
     *
     */
    
    public CodeableConceptDt getType() {
        // Returns the raw HAPI CodeableConceptDt with no common wrapper, unlike ownership and the
        // references.
        return fhir._getType();
    }

    /**
     * Sets the value(s) for <b>type</b> (Kind of Device)
     *
     */
    public DepotAidEntity setType(CodeableConceptDt theValue) {
        // Passes the value straight through, null included. Unlike the other setters, there is no
        // conversion or wrapping.
        fhir._setType((theValue));
        return this;
    }

    
    /**
     * Unwraps the DateTimeDt value of the manufacture date.
     */
    public Date getManufactureDate() {
        return fhir._getManufactureDate().getValue();
    }

    /**
     * Stored as a DateTimeDt, which in HAPI defaults to second precision, so the time of day is
     * kept. Compare the day-precision DateDt fields above.
     */
    public DepotAidEntity setManufactureDate(Date theValue) {
        fhir._setManufactureDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    
    /**
     * Unwraps the DateTimeDt value of the expiry.
     */
    public Date getExpiry() {
        return fhir._getExpiry().getValue();
    }

    /**
     * Stored as a DateTimeDt with time of day kept. Null clears the expiry.
     */
    public DepotAidEntity setExpiry(Date theValue) {
        fhir._setExpiry(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    
    /**
     * The citizen lives in the resource's patient element, so this reads _getPatient. The matching
     * search parameter is PATIENT ("patient"), and INCLUDE_PATIENT includes the target.
     */
    public Reference<DepotAidCitizen> getCitizen() {
        return new Reference<>(fhir._getPatient());
    }

    /**
     * Writes the patient element. Null clears it.
     */
    public DepotAidEntity setCitizen(Reference<DepotAidCitizen> theValue) {
        fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Hands the lookup to the wrapped resource, which resolves a search parameter name to the
     * string values it holds for that path.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }

    /**
     * Fills clientParamMap with one entry per search parameter name, keyed by the SP_ string
     * values, plus "_id" mapped to the shared FhirWrapper.RES_ID. It runs on first demand, so the
     * static final client parameters above are all initialized before it reads them. A parameter
     * left out here makes getClientParam return null for that name.
     */
    private static void initClientParamMap() {
        clientParamMap = new HashMap<>();
        // "_id" is a generic resource search parameter, not an element of this profile, so its
        // client parameter comes from FhirWrapper.
        clientParamMap.put("_id", FhirWrapper.RES_ID);
        clientParamMap.put(SP_AIDKIND, AIDKIND);
        clientParamMap.put(SP_PURCHASEDATE, PURCHASEDATE);
        clientParamMap.put(SP_COMMENT, COMMENT);
        clientParamMap.put(SP_OWNERSHIP, OWNERSHIP);
        clientParamMap.put(SP_OWNERSHIP_SYSTEM, OWNERSHIP_SYSTEM);
        clientParamMap.put(SP_OWNERSHIP_VERSION, OWNERSHIP_VERSION);
        clientParamMap.put(SP_OWNERSHIP_CODE, OWNERSHIP_CODE);
        clientParamMap.put(SP_OWNERSHIP_DISPLAY, OWNERSHIP_DISPLAY);
        clientParamMap.put(SP_OWNERSHIP_USERSELECTED, OWNERSHIP_USERSELECTED);
        clientParamMap.put(SP_SHOULDRETURNTOOWNERAFTERUSE, SHOULDRETURNTOOWNERAFTERUSE);
        clientParamMap.put(SP_WARRANTYEXPIRATIONDATE, WARRANTYEXPIRATIONDATE);
        clientParamMap.put(SP_SERVICEINSPECTIONDEADLINE, SERVICEINSPECTIONDEADLINE);
        clientParamMap.put(SP_CURRENTSTATE_DEPOTSTATE, CURRENTSTATE_DEPOTSTATE);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION, CURRENTSTATE_AIDLOCATION);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_USE, CURRENTSTATE_AIDLOCATION_USE);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_TYPE, CURRENTSTATE_AIDLOCATION_TYPE);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING, CURRENTSTATE_AIDLOCATION_TYPE_CODING);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_SYSTEM, CURRENTSTATE_AIDLOCATION_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_VERSION, CURRENTSTATE_AIDLOCATION_TYPE_CODING_VERSION);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_CODE, CURRENTSTATE_AIDLOCATION_TYPE_CODING_CODE);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_DISPLAY, CURRENTSTATE_AIDLOCATION_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_TYPE_CODING_USERSELECTED, CURRENTSTATE_AIDLOCATION_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_TYPE_TEXT, CURRENTSTATE_AIDLOCATION_TYPE_TEXT);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_SYSTEM, CURRENTSTATE_AIDLOCATION_SYSTEM);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_VALUE, CURRENTSTATE_AIDLOCATION_VALUE);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_PERIOD, CURRENTSTATE_AIDLOCATION_PERIOD);
        // The key here is the hyphenated "currentState-aidLocation-period-start", because it comes
        // from the SP_ constant. The start and end entries for citizen and identifier follow the
        // same pattern.
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_PERIOD_START, CURRENTSTATE_AIDLOCATION_PERIOD_START);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_PERIOD_END, CURRENTSTATE_AIDLOCATION_PERIOD_END);
        clientParamMap.put(SP_CURRENTSTATE_AIDLOCATION_ASSIGNER, CURRENTSTATE_AIDLOCATION_ASSIGNER);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN, CURRENTSTATE_CITIZEN);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_USE, CURRENTSTATE_CITIZEN_USE);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_TYPE, CURRENTSTATE_CITIZEN_TYPE);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_TYPE_CODING, CURRENTSTATE_CITIZEN_TYPE_CODING);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_TYPE_CODING_SYSTEM, CURRENTSTATE_CITIZEN_TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_TYPE_CODING_VERSION, CURRENTSTATE_CITIZEN_TYPE_CODING_VERSION);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_TYPE_CODING_CODE, CURRENTSTATE_CITIZEN_TYPE_CODING_CODE);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_TYPE_CODING_DISPLAY, CURRENTSTATE_CITIZEN_TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_TYPE_CODING_USERSELECTED, CURRENTSTATE_CITIZEN_TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_TYPE_TEXT, CURRENTSTATE_CITIZEN_TYPE_TEXT);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_SYSTEM, CURRENTSTATE_CITIZEN_SYSTEM);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_VALUE, CURRENTSTATE_CITIZEN_VALUE);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_PERIOD, CURRENTSTATE_CITIZEN_PERIOD);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_PERIOD_START, CURRENTSTATE_CITIZEN_PERIOD_START);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_PERIOD_END, CURRENTSTATE_CITIZEN_PERIOD_END);
        clientParamMap.put(SP_CURRENTSTATE_CITIZEN_ASSIGNER, CURRENTSTATE_CITIZEN_ASSIGNER);
        clientParamMap.put(SP_CURRENTSTATE_REASON, CURRENTSTATE_REASON);
        clientParamMap.put(SP_CURRENTSTATE_REASON_SYSTEM, CURRENTSTATE_REASON_SYSTEM);
        clientParamMap.put(SP_CURRENTSTATE_REASON_VERSION, CURRENTSTATE_REASON_VERSION);
        clientParamMap.put(SP_CURRENTSTATE_REASON_CODE, CURRENTSTATE_REASON_CODE);
        clientParamMap.put(SP_CURRENTSTATE_REASON_DISPLAY, CURRENTSTATE_REASON_DISPLAY);
        clientParamMap.put(SP_CURRENTSTATE_REASON_USERSELECTED, CURRENTSTATE_REASON_USERSELECTED);
        clientParamMap.put(SP_CURRENTSTATE_COMMENT, CURRENTSTATE_COMMENT);
        clientParamMap.put(SP_ADJUSTMENTDESCRIPTION, ADJUSTMENTDESCRIPTION);
        // Supplier maps to a reference parameter, so chained searches into the supplier resource
        // go through it.
        clientParamMap.put(SP_SUPPLIER, SUPPLIER);
        clientParamMap.put(SP_ISRESERVED, ISRESERVED);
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
        clientParamMap.put(SP_TYPE, TYPE);
        clientParamMap.put(SP_TYPE_CODING, TYPE_CODING);
        clientParamMap.put(SP_TYPE_CODING_SYSTEM, TYPE_CODING_SYSTEM);
        clientParamMap.put(SP_TYPE_CODING_VERSION, TYPE_CODING_VERSION);
        clientParamMap.put(SP_TYPE_CODING_CODE, TYPE_CODING_CODE);
        clientParamMap.put(SP_TYPE_CODING_DISPLAY, TYPE_CODING_DISPLAY);
        clientParamMap.put(SP_TYPE_CODING_USERSELECTED, TYPE_CODING_USERSELECTED);
        clientParamMap.put(SP_TYPE_TEXT, TYPE_TEXT);
        clientParamMap.put(SP_MANUFACTUREDATE, MANUFACTUREDATE);
        clientParamMap.put(SP_EXPIRY, EXPIRY);
        // The patient entry is the search handle for the element that getCitizen and setCitizen
        // use.
        clientParamMap.put(SP_PATIENT, PATIENT);
    }

    /**
     * Builds the map on the first call and reuses it afterwards. The synchronized keyword keeps
     * two first callers from both running initClientParamMap, and it makes the filled map visible
     * to later callers. Each call returns a new unmodifiable view over the same HashMap, so put or
     * remove on the result throws UnsupportedOperationException.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
        if (clientParamMap == null) {
            initClientParamMap();
        }
        return Collections.unmodifiableMap(clientParamMap);
    }

    /**
     * Looks up the typed client parameter for a search parameter name. For example, "supplier"
     * gives SUPPLIER and "_id" gives RES_ID. A name with no entry, such as the dotted
     * "currentState.citizen.period.end" whose key is hyphenated, returns null, which the caller
     * must handle.
     */
    @Override
    public IParam getClientParam(String searchParam) {
        return getClientParamMap().get(searchParam);
    }
}
