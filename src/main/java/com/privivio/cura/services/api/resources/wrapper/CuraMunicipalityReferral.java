/*
 * Gives a Communication resource of type CuraMunicipalityReferralFHIR a typed Java interface.
 * Getters read elements through the resource's _get accessors and turn HAPI FHIR data types into
 * plain values or wrapper objects; setters do the reverse, and a null argument is passed down as
 * null. Both constructors end in a profile check that tags a resource with no profiles and rejects
 * one whose profiles lack FHIR_PROFILE. The rest of the class names the searchable element paths
 * as annotated string constants, typed client parameters and Include constants. A static map from
 * parameter name to client parameter is built on first use and queried by getClientParam, and the
 * nested Payload class wraps the payload backbone the same way.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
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
import com.privivio.cura.services.api.resources.fhir.CuraMunicipalityReferralFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityReferralAdditionalReferralDiagnoseDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityReferralAdditionalReferralDiagnose;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityReferralCitizenData;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityReferralRelative;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Implements IncomingCommunication on top of the resource held in the inherited fhir field. The
 * overridden methods (topic, sender details, identifiers, sender, sent, received, citizen and the
 * search helpers) read and write the same underlying elements as the class's own accessors, so
 * code using the interface and code using the concrete class work on one shared resource. Getters
 * for complex elements build a new wrapper on every call, so two calls return distinct wrapper
 * objects around whatever the resource returns.
 */
public class CuraMunicipalityReferral extends FhirWrapper<CuraMunicipalityReferralFHIR> implements IncomingCommunication {

	/**
	 * Value returned by getFhirId. It differs from FHIR_NAME, which is the base resource type that
	 * every SearchParamDefinition name, every path and every Include string in this class starts
	 * with.
	 */
	public static final String FHIR_ID = "CuraMunicipalityReferral";
	/**
	 * Base resource type that getFhirName returns. The annotation names, paths and Include strings
	 * below spell out the same word as literal text, so changing this constant does not change
	 * them.
	 */
	public static final String FHIR_NAME = "Communication";
	/**
	 * Profile URI that registerProfile adds to a resource with no profiles and requires among the
	 * profiles of any resource handed to the constructor. registerProfile reads it through
	 * getFhirProfile rather than through this constant, so overriding that method changes both
	 * what is added and what is required.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMunicipalityReferral";

	/**
	 * Delegates with null, so the one-argument constructor creates a fresh
	 * CuraMunicipalityReferralFHIR to wrap. When that new resource starts with no profiles,
	 * registerProfile adds FHIR_PROFILE to it.
	 */
	public CuraMunicipalityReferral() {
		this(null);
	}

	/**
	 * Wraps the given resource, or a new one when fhir is null, and then runs the profile check.
	 * The superclass constructor runs first, and registerProfile then works on the inherited fhir
	 * field. A resource whose profiles are non-empty but lack FHIR_PROFILE makes this constructor
	 * throw IllegalStateException, so no wrapper is produced for it.
	 */
	public CuraMunicipalityReferral(CuraMunicipalityReferralFHIR fhir) {
		super(fhir == null ? new CuraMunicipalityReferralFHIR() : fhir);
		registerProfile();
	}

	/**
	 * Has three outcomes, depending on the list of profile strings. An empty list gets
	 * FHIR_PROFILE added and the method returns. A list that contains FHIR_PROFILE, alone or
	 * beside other profiles, is left as it is. A non-empty list without it raises
	 * IllegalStateException, whose message lists the profiles found. For example, with some other
	 * URI P, the profiles [P] fail, while [P, FHIR_PROFILE] pass untouched.
	 */
	private void registerProfile() {
		// Flattens the meta profile entries to their string values, so that contains can compare
		// them with the plain String from getFhirProfile. Comparing the profile objects themselves
		// with a String would not find a match.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		// Profiles are added only when the list is empty. An existing list is never extended here,
		// so a resource that already carries other profiles is not silently given this one; it is
		// checked by the branch below instead.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
			return;
		} else if (!profiles.contains(getFhirProfile())) {
			// Reached only when profiles exist but none equals the required URI exactly. The test
			// is plain String equality, so a URI that differs only in letter case or by a trailing
			// slash also ends up here.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

	/**
	 * Builds a new Reference on each call, pointing at this wrapper and typed to
	 * CuraMunicipalityReferral, for use in elements of other resources that refer to this
	 * communication.
	 */
	@Override
	public Reference<CuraMunicipalityReferral> getReference() {
		return new Reference<>(this);
	}

	/**
	 * Returns the base type name. The profile's own short name comes from getFhirId instead.
	 */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/**
	 * Returns FHIR_ID, the profile's short name, as opposed to the base type returned by
	 * getFhirName.
	 */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/**
	 * Returns FHIR_PROFILE. registerProfile gets the required profile through this method, so what
	 * it returns decides which resources the constructors accept.
	 */
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}
	
	
	
	
	 /*
     * Search parameters for fields in the object
     */

    @SearchParamDefinition(name = "Communication-additionalReferralDiagnose-diagnose", path = "Communication.additionalReferralDiagnose.diagnose")
    public static final String SP_ADDITIONALREFERRALDIAGNOSE_DIAGNOSE = "additionalReferralDiagnose.diagnose";
    /**
     * The annotation describes the parameter to HAPI FHIR: its name is the resource type plus the
     * element path joined by hyphens, and its path is the dotted element path. The string constant
     * holds the code a client actually sends. ADDITIONALREFERRALDIAGNOSE_DIAGNOSEDESCRIPTIONTYPE
     * and its clientParamMap key repeat that code, and the element is searched as a string.
     */
    @SearchParamDefinition(name = "Communication-additionalReferralDiagnose-diagnoseDescriptionType", path = "Communication.additionalReferralDiagnose.diagnoseDescriptionType")
    public static final String SP_ADDITIONALREFERRALDIAGNOSE_DIAGNOSEDESCRIPTIONTYPE = "additionalReferralDiagnose.diagnoseDescriptionType";
    /**
     * The code child of each additional diagnose is searched as a string through
     * ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_CODE, while the whole diagnose coding above,
     * SP_ADDITIONALREFERRALDIAGNOSE_DIAGNOSE, is paired with a token parameter.
     */
    @SearchParamDefinition(name = "Communication-additionalReferralDiagnose-diagnose-code", path = "Communication.additionalReferralDiagnose.diagnose.code")
    public static final String SP_ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_CODE = "additionalReferralDiagnose.diagnose.code";
    @SearchParamDefinition(name = "Communication-additionalReferralDiagnose-diagnose-display", path = "Communication.additionalReferralDiagnose.diagnose.display")
    public static final String SP_ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_DISPLAY = "additionalReferralDiagnose.diagnose.display";
    /**
     * The system of a coding is paired with a UriClientParam rather than a string parameter. Each
     * coding system in this class, such as referralDiagnose.system and the address code systems,
     * follows the same split.
     */
    @SearchParamDefinition(name = "Communication-additionalReferralDiagnose-diagnose-system", path = "Communication.additionalReferralDiagnose.diagnose.system")
    public static final String SP_ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_SYSTEM = "additionalReferralDiagnose.diagnose.system";
    /**
     * userSelected is a flag on a coding, yet its client parameter is a token, so a query passes
     * the flag as a token value rather than as a string.
     */
    @SearchParamDefinition(name = "Communication-additionalReferralDiagnose-diagnose-userSelected", path = "Communication.additionalReferralDiagnose.diagnose.userSelected")
    public static final String SP_ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_USERSELECTED = "additionalReferralDiagnose.diagnose.userSelected";
    @SearchParamDefinition(name = "Communication-additionalReferralDiagnose-diagnose-version", path = "Communication.additionalReferralDiagnose.diagnose.version")
    public static final String SP_ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_VERSION = "additionalReferralDiagnose.diagnose.version";
    /**
     * ccSender holds a reference that getCcSender and setCcSender expose as
     * Reference<CuraExternalOrganization>. Its client parameter is a FhirReferenceClientParam, and
     * INCLUDE_CCSENDER lets a search pull the referenced resource into the result.
     */
    @SearchParamDefinition(name = "Communication-ccSender", path = "Communication.ccSender")
    public static final String SP_CCSENDER = "ccSender";
    /**
     * The code for the address itself keeps dots (citizenData.address), while its sub-elements
     * from SP_CITIZENDATA_ADDRESS_CITY on use hyphens (citizenData-address-city). A client must
     * send the exact form stored in each constant: the clientParamMap keys repeat these strings,
     * so looking up the dotted citizenData.address.city returns null.
     */
    @SearchParamDefinition(name = "Communication-citizenData-address", path = "Communication.citizenData.address")
    public static final String SP_CITIZENDATA_ADDRESS = "citizenData.address";
    @SearchParamDefinition(name = "Communication-citizenData-address-city", path = "Communication.citizenData.address.city")
    public static final String SP_CITIZENDATA_ADDRESS_CITY = "citizenData-address-city";
    @SearchParamDefinition(name = "Communication-citizenData-address-coLine", path = "Communication.citizenData.address.coLine")
    public static final String SP_CITIZENDATA_ADDRESS_COLINE = "citizenData-address-coLine";
    @SearchParamDefinition(name = "Communication-citizenData-address-country", path = "Communication.citizenData.address.country")
    public static final String SP_CITIZENDATA_ADDRESS_COUNTRY = "citizenData-address-country";
    @SearchParamDefinition(name = "Communication-citizenData-address-district", path = "Communication.citizenData.address.district")
    public static final String SP_CITIZENDATA_ADDRESS_DISTRICT = "citizenData-address-district";
    @SearchParamDefinition(name = "Communication-citizenData-address-line", path = "Communication.citizenData.address.line")
    public static final String SP_CITIZENDATA_ADDRESS_LINE = "citizenData-address-line";
    /**
     * municipalityCode is a coding. The whole element is a token parameter, and its code, display,
     * system, userSelected and version children each get their own hyphenated constant below.
     */
    @SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode", path = "Communication.citizenData.address.municipalityCode")
    public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE = "citizenData-address-municipalityCode";
    @SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode-code", path = "Communication.citizenData.address.municipalityCode.code")
    public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE_CODE = "citizenData-address-municipalityCode-code";
    @SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode-display", path = "Communication.citizenData.address.municipalityCode.display")
    public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE_DISPLAY = "citizenData-address-municipalityCode-display";
    @SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode-system", path = "Communication.citizenData.address.municipalityCode.system")
    public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE_SYSTEM = "citizenData-address-municipalityCode-system";
    @SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode-userSelected", path = "Communication.citizenData.address.municipalityCode.userSelected")
    public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "citizenData-address-municipalityCode-userSelected";
    @SearchParamDefinition(name = "Communication-citizenData-address-municipalityCode-version", path = "Communication.citizenData.address.municipalityCode.version")
    public static final String SP_CITIZENDATA_ADDRESS_MUNICIPALITYCODE_VERSION = "citizenData-address-municipalityCode-version";
    @SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality", path = "Communication.citizenData.address.partOfMunicipality")
    public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY = "citizenData-address-partOfMunicipality";
    @SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality-code", path = "Communication.citizenData.address.partOfMunicipality.code")
    public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_CODE = "citizenData-address-partOfMunicipality-code";
    @SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality-display", path = "Communication.citizenData.address.partOfMunicipality.display")
    public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "citizenData-address-partOfMunicipality-display";
    @SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality-system", path = "Communication.citizenData.address.partOfMunicipality.system")
    public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "citizenData-address-partOfMunicipality-system";
    @SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality-userSelected", path = "Communication.citizenData.address.partOfMunicipality.userSelected")
    public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "citizenData-address-partOfMunicipality-userSelected";
    @SearchParamDefinition(name = "Communication-citizenData-address-partOfMunicipality-version", path = "Communication.citizenData.address.partOfMunicipality.version")
    public static final String SP_CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_VERSION = "citizenData-address-partOfMunicipality-version";
    /**
     * The address period is searched with date parameters: one for the period as a whole, plus
     * separate hyphenated codes for its start and end.
     */
    @SearchParamDefinition(name = "Communication-citizenData-address-period", path = "Communication.citizenData.address.period")
    public static final String SP_CITIZENDATA_ADDRESS_PERIOD = "citizenData-address-period";
    @SearchParamDefinition(name = "Communication-citizenData-address-period-end", path = "Communication.citizenData.address.period.end")
    public static final String SP_CITIZENDATA_ADDRESS_PERIOD_END = "citizenData-address-period-end";
    @SearchParamDefinition(name = "Communication-citizenData-address-period-start", path = "Communication.citizenData.address.period.start")
    public static final String SP_CITIZENDATA_ADDRESS_PERIOD_START = "citizenData-address-period-start";
    @SearchParamDefinition(name = "Communication-citizenData-address-postalCode", path = "Communication.citizenData.address.postalCode")
    public static final String SP_CITIZENDATA_ADDRESS_POSTALCODE = "citizenData-address-postalCode";
    @SearchParamDefinition(name = "Communication-citizenData-address-state", path = "Communication.citizenData.address.state")
    public static final String SP_CITIZENDATA_ADDRESS_STATE = "citizenData-address-state";
    @SearchParamDefinition(name = "Communication-citizenData-address-streetCode", path = "Communication.citizenData.address.streetCode")
    public static final String SP_CITIZENDATA_ADDRESS_STREETCODE = "citizenData-address-streetCode";
    @SearchParamDefinition(name = "Communication-citizenData-address-streetCode-code", path = "Communication.citizenData.address.streetCode.code")
    public static final String SP_CITIZENDATA_ADDRESS_STREETCODE_CODE = "citizenData-address-streetCode-code";
    @SearchParamDefinition(name = "Communication-citizenData-address-streetCode-display", path = "Communication.citizenData.address.streetCode.display")
    public static final String SP_CITIZENDATA_ADDRESS_STREETCODE_DISPLAY = "citizenData-address-streetCode-display";
    @SearchParamDefinition(name = "Communication-citizenData-address-streetCode-system", path = "Communication.citizenData.address.streetCode.system")
    public static final String SP_CITIZENDATA_ADDRESS_STREETCODE_SYSTEM = "citizenData-address-streetCode-system";
    @SearchParamDefinition(name = "Communication-citizenData-address-streetCode-userSelected", path = "Communication.citizenData.address.streetCode.userSelected")
    public static final String SP_CITIZENDATA_ADDRESS_STREETCODE_USERSELECTED = "citizenData-address-streetCode-userSelected";
    @SearchParamDefinition(name = "Communication-citizenData-address-streetCode-version", path = "Communication.citizenData.address.streetCode.version")
    public static final String SP_CITIZENDATA_ADDRESS_STREETCODE_VERSION = "citizenData-address-streetCode-version";
    @SearchParamDefinition(name = "Communication-citizenData-address-text", path = "Communication.citizenData.address.text")
    public static final String SP_CITIZENDATA_ADDRESS_TEXT = "citizenData-address-text";
    @SearchParamDefinition(name = "Communication-citizenData-address-type", path = "Communication.citizenData.address.type")
    public static final String SP_CITIZENDATA_ADDRESS_TYPE = "citizenData-address-type";
    @SearchParamDefinition(name = "Communication-citizenData-address-use", path = "Communication.citizenData.address.use")
    public static final String SP_CITIZENDATA_ADDRESS_USE = "citizenData-address-use";
    /**
     * emailIdentifier and most of its children keep dots, as in citizenData.emailIdentifier.value,
     * but period start and end switch to hyphens, as in citizenData-emailIdentifier-period-end.
     * personName, telephoneSubscriber, identifier and senderDetails.identifier follow the same
     * pattern.
     */
    @SearchParamDefinition(name = "Communication-citizenData-emailIdentifier", path = "Communication.citizenData.emailIdentifier")
    public static final String SP_CITIZENDATA_EMAILIDENTIFIER = "citizenData.emailIdentifier";
    @SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-period", path = "Communication.citizenData.emailIdentifier.period")
    public static final String SP_CITIZENDATA_EMAILIDENTIFIER_PERIOD = "citizenData.emailIdentifier.period";
    @SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-period-end", path = "Communication.citizenData.emailIdentifier.period.end")
    public static final String SP_CITIZENDATA_EMAILIDENTIFIER_PERIOD_END = "citizenData-emailIdentifier-period-end";
    @SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-period-start", path = "Communication.citizenData.emailIdentifier.period.start")
    public static final String SP_CITIZENDATA_EMAILIDENTIFIER_PERIOD_START = "citizenData-emailIdentifier-period-start";
    /**
     * rank, an ordering number on the contact entry, is paired with a TokenClientParam rather than
     * a numeric parameter.
     */
    @SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-rank", path = "Communication.citizenData.emailIdentifier.rank")
    public static final String SP_CITIZENDATA_EMAILIDENTIFIER_RANK = "citizenData.emailIdentifier.rank";
    @SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-system", path = "Communication.citizenData.emailIdentifier.system")
    public static final String SP_CITIZENDATA_EMAILIDENTIFIER_SYSTEM = "citizenData.emailIdentifier.system";
    @SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-use", path = "Communication.citizenData.emailIdentifier.use")
    public static final String SP_CITIZENDATA_EMAILIDENTIFIER_USE = "citizenData.emailIdentifier.use";
    @SearchParamDefinition(name = "Communication-citizenData-emailIdentifier-value", path = "Communication.citizenData.emailIdentifier.value")
    public static final String SP_CITIZENDATA_EMAILIDENTIFIER_VALUE = "citizenData.emailIdentifier.value";
    /**
     * At the top level, personName is searched as a string, because CITIZENDATA_PERSONNAME is a
     * StringClientParam. The top-level address, emailIdentifier and telephoneSubscriber parameters
     * are tokens instead.
     */
    @SearchParamDefinition(name = "Communication-citizenData-personName", path = "Communication.citizenData.personName")
    public static final String SP_CITIZENDATA_PERSONNAME = "citizenData.personName";
    @SearchParamDefinition(name = "Communication-citizenData-personName-family", path = "Communication.citizenData.personName.family")
    public static final String SP_CITIZENDATA_PERSONNAME_FAMILY = "citizenData.personName.family";
    @SearchParamDefinition(name = "Communication-citizenData-personName-given", path = "Communication.citizenData.personName.given")
    public static final String SP_CITIZENDATA_PERSONNAME_GIVEN = "citizenData.personName.given";
    @SearchParamDefinition(name = "Communication-citizenData-personName-period", path = "Communication.citizenData.personName.period")
    public static final String SP_CITIZENDATA_PERSONNAME_PERIOD = "citizenData.personName.period";
    @SearchParamDefinition(name = "Communication-citizenData-personName-period-end", path = "Communication.citizenData.personName.period.end")
    public static final String SP_CITIZENDATA_PERSONNAME_PERIOD_END = "citizenData-personName-period-end";
    @SearchParamDefinition(name = "Communication-citizenData-personName-period-start", path = "Communication.citizenData.personName.period.start")
    public static final String SP_CITIZENDATA_PERSONNAME_PERIOD_START = "citizenData-personName-period-start";
    @SearchParamDefinition(name = "Communication-citizenData-personName-prefix", path = "Communication.citizenData.personName.prefix")
    public static final String SP_CITIZENDATA_PERSONNAME_PREFIX = "citizenData.personName.prefix";
    @SearchParamDefinition(name = "Communication-citizenData-personName-suffix", path = "Communication.citizenData.personName.suffix")
    public static final String SP_CITIZENDATA_PERSONNAME_SUFFIX = "citizenData.personName.suffix";
    @SearchParamDefinition(name = "Communication-citizenData-personName-text", path = "Communication.citizenData.personName.text")
    public static final String SP_CITIZENDATA_PERSONNAME_TEXT = "citizenData.personName.text";
    @SearchParamDefinition(name = "Communication-citizenData-personName-use", path = "Communication.citizenData.personName.use")
    public static final String SP_CITIZENDATA_PERSONNAME_USE = "citizenData.personName.use";
    /**
     * personTitle is a single string element on the citizen data, searched with
     * CITIZENDATA_PERSONTITLE.
     */
    @SearchParamDefinition(name = "Communication-citizenData-personTitle", path = "Communication.citizenData.personTitle")
    public static final String SP_CITIZENDATA_PERSONTITLE = "citizenData.personTitle";
    /**
     * The telephone entry as a whole is a token parameter, its period parts are dates, and its
     * system, use and value are strings. This mirrors the emailIdentifier group above.
     */
    @SearchParamDefinition(name = "Communication-citizenData-telephoneSubscriber", path = "Communication.citizenData.telephoneSubscriber")
    public static final String SP_CITIZENDATA_TELEPHONESUBSCRIBER = "citizenData.telephoneSubscriber";
    @SearchParamDefinition(name = "Communication-citizenData-telephoneSubscriber-period", path = "Communication.citizenData.telephoneSubscriber.period")
    public static final String SP_CITIZENDATA_TELEPHONESUBSCRIBER_PERIOD = "citizenData.telephoneSubscriber.period";
    @SearchParamDefinition(name = "Communication-citizenData-telephoneSubscriber-period-end", path = "Communication.citizenData.telephoneSubscriber.period.end")
    public static final String SP_CITIZENDATA_TELEPHONESUBSCRIBER_PERIOD_END = "citizenData-telephoneSubscriber-period-end";
    @SearchParamDefinition(name = "Communication-citizenData-telephoneSubscriber-period-start", path = "Communication.citizenData.telephoneSubscriber.period.start")
    public static final String SP_CITIZENDATA_TELEPHONESUBSCRIBER_PERIOD_START = "citizenData-telephoneSubscriber-period-start";
    @SearchParamDefinition(name = "Communication-citizenData-telephoneSubscriber-rank", path = "Communication.citizenData.telephoneSubscriber.rank")
    public static final String SP_CITIZENDATA_TELEPHONESUBSCRIBER_RANK = "citizenData.telephoneSubscriber.rank";
    @SearchParamDefinition(name = "Communication-citizenData-telephoneSubscriber-system", path = "Communication.citizenData.telephoneSubscriber.system")
    public static final String SP_CITIZENDATA_TELEPHONESUBSCRIBER_SYSTEM = "citizenData.telephoneSubscriber.system";
    @SearchParamDefinition(name = "Communication-citizenData-telephoneSubscriber-use", path = "Communication.citizenData.telephoneSubscriber.use")
    public static final String SP_CITIZENDATA_TELEPHONESUBSCRIBER_USE = "citizenData.telephoneSubscriber.use";
    @SearchParamDefinition(name = "Communication-citizenData-telephoneSubscriber-value", path = "Communication.citizenData.telephoneSubscriber.value")
    public static final String SP_CITIZENDATA_TELEPHONESUBSCRIBER_VALUE = "citizenData.telephoneSubscriber.value";
    /**
     * Business identifiers, read and written by getIdentifiers, setIdentifiers and the
     * addIdentifier overloads. The top-level code is a token, identifier.system a uri,
     * identifier.assigner a reference and identifier.period a date.
     */
    @SearchParamDefinition(name = "Communication-identifier", path = "Communication.identifier")
    public static final String SP_IDENTIFIER = "identifier";
    @SearchParamDefinition(name = "Communication-identifier-assigner", path = "Communication.identifier.assigner")
    public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
    @SearchParamDefinition(name = "Communication-identifier-period", path = "Communication.identifier.period")
    public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
    /**
     * The end of the identifier period uses the hyphenated code identifier-period-end, and
     * clientParamMap stores it under that same hyphenated key.
     */
    @SearchParamDefinition(name = "Communication-identifier-period-end", path = "Communication.identifier.period.end")
    public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
    @SearchParamDefinition(name = "Communication-identifier-period-start", path = "Communication.identifier.period.start")
    public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
    @SearchParamDefinition(name = "Communication-identifier-system", path = "Communication.identifier.system")
    public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
    @SearchParamDefinition(name = "Communication-identifier-type", path = "Communication.identifier.type")
    public static final String SP_IDENTIFIER_TYPE = "identifier.type";
    @SearchParamDefinition(name = "Communication-identifier-type-coding", path = "Communication.identifier.type.coding")
    public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-code", path = "Communication.identifier.type.coding.code")
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-display", path = "Communication.identifier.type.coding.display")
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-system", path = "Communication.identifier.type.coding.system")
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-userSelected", path = "Communication.identifier.type.coding.userSelected")
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Communication-identifier-type-coding-version", path = "Communication.identifier.type.coding.version")
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
    @SearchParamDefinition(name = "Communication-identifier-type-text", path = "Communication.identifier.type.text")
    public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
    @SearchParamDefinition(name = "Communication-identifier-use", path = "Communication.identifier.use")
    public static final String SP_IDENTIFIER_USE = "identifier.use";
    @SearchParamDefinition(name = "Communication-identifier-value", path = "Communication.identifier.value")
    public static final String SP_IDENTIFIER_VALUE = "identifier.value";
    /**
     * isForwardable is a boolean extension, read by getIsForwardable and written by
     * setIsForwardable. Searches treat it as a token.
     */
    @SearchParamDefinition(name = "Communication-isForwardable", path = "Communication.isForwardable")
    public static final String SP_ISFORWARDABLE = "isForwardable";
    /**
     * received is the arrival time, exposed by getReceived and setReceived as java.util.Date and
     * searched through the DateClientParam RECEIVED.
     */
    @SearchParamDefinition(name = "Communication-received", path = "Communication.received")
    public static final String SP_RECEIVED = "received";
    /**
     * referralDiagnose is a single coding wrapped by getReferralDiagnose. Its top-level parameter
     * is a token, and its children split into strings, a uri and a token, like the additional
     * diagnoses.
     */
    @SearchParamDefinition(name = "Communication-referralDiagnose", path = "Communication.referralDiagnose")
    public static final String SP_REFERRALDIAGNOSE = "referralDiagnose";
    @SearchParamDefinition(name = "Communication-referralDiagnose-code", path = "Communication.referralDiagnose.code")
    public static final String SP_REFERRALDIAGNOSE_CODE = "referralDiagnose.code";
    @SearchParamDefinition(name = "Communication-referralDiagnose-display", path = "Communication.referralDiagnose.display")
    public static final String SP_REFERRALDIAGNOSE_DISPLAY = "referralDiagnose.display";
    @SearchParamDefinition(name = "Communication-referralDiagnose-system", path = "Communication.referralDiagnose.system")
    public static final String SP_REFERRALDIAGNOSE_SYSTEM = "referralDiagnose.system";
    @SearchParamDefinition(name = "Communication-referralDiagnose-userSelected", path = "Communication.referralDiagnose.userSelected")
    public static final String SP_REFERRALDIAGNOSE_USERSELECTED = "referralDiagnose.userSelected";
    @SearchParamDefinition(name = "Communication-referralDiagnose-version", path = "Communication.referralDiagnose.version")
    public static final String SP_REFERRALDIAGNOSE_VERSION = "referralDiagnose.version";
    /**
     * The relative's address repeats the citizen address layout: the dotted relative.address for
     * the whole element and hyphenated codes such as relative-address-city for its parts.
     */
    @SearchParamDefinition(name = "Communication-relative-address", path = "Communication.relative.address")
    public static final String SP_RELATIVE_ADDRESS = "relative.address";
    @SearchParamDefinition(name = "Communication-relative-address-city", path = "Communication.relative.address.city")
    public static final String SP_RELATIVE_ADDRESS_CITY = "relative-address-city";
    @SearchParamDefinition(name = "Communication-relative-address-coLine", path = "Communication.relative.address.coLine")
    public static final String SP_RELATIVE_ADDRESS_COLINE = "relative-address-coLine";
    @SearchParamDefinition(name = "Communication-relative-address-country", path = "Communication.relative.address.country")
    public static final String SP_RELATIVE_ADDRESS_COUNTRY = "relative-address-country";
    @SearchParamDefinition(name = "Communication-relative-address-district", path = "Communication.relative.address.district")
    public static final String SP_RELATIVE_ADDRESS_DISTRICT = "relative-address-district";
    @SearchParamDefinition(name = "Communication-relative-address-line", path = "Communication.relative.address.line")
    public static final String SP_RELATIVE_ADDRESS_LINE = "relative-address-line";
    @SearchParamDefinition(name = "Communication-relative-address-municipalityCode", path = "Communication.relative.address.municipalityCode")
    public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE = "relative-address-municipalityCode";
    @SearchParamDefinition(name = "Communication-relative-address-municipalityCode-code", path = "Communication.relative.address.municipalityCode.code")
    public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE_CODE = "relative-address-municipalityCode-code";
    @SearchParamDefinition(name = "Communication-relative-address-municipalityCode-display", path = "Communication.relative.address.municipalityCode.display")
    public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE_DISPLAY = "relative-address-municipalityCode-display";
    @SearchParamDefinition(name = "Communication-relative-address-municipalityCode-system", path = "Communication.relative.address.municipalityCode.system")
    public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE_SYSTEM = "relative-address-municipalityCode-system";
    @SearchParamDefinition(name = "Communication-relative-address-municipalityCode-userSelected", path = "Communication.relative.address.municipalityCode.userSelected")
    public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "relative-address-municipalityCode-userSelected";
    @SearchParamDefinition(name = "Communication-relative-address-municipalityCode-version", path = "Communication.relative.address.municipalityCode.version")
    public static final String SP_RELATIVE_ADDRESS_MUNICIPALITYCODE_VERSION = "relative-address-municipalityCode-version";
    @SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality", path = "Communication.relative.address.partOfMunicipality")
    public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY = "relative-address-partOfMunicipality";
    @SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality-code", path = "Communication.relative.address.partOfMunicipality.code")
    public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY_CODE = "relative-address-partOfMunicipality-code";
    @SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality-display", path = "Communication.relative.address.partOfMunicipality.display")
    public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "relative-address-partOfMunicipality-display";
    @SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality-system", path = "Communication.relative.address.partOfMunicipality.system")
    public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "relative-address-partOfMunicipality-system";
    @SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality-userSelected", path = "Communication.relative.address.partOfMunicipality.userSelected")
    public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "relative-address-partOfMunicipality-userSelected";
    @SearchParamDefinition(name = "Communication-relative-address-partOfMunicipality-version", path = "Communication.relative.address.partOfMunicipality.version")
    public static final String SP_RELATIVE_ADDRESS_PARTOFMUNICIPALITY_VERSION = "relative-address-partOfMunicipality-version";
    @SearchParamDefinition(name = "Communication-relative-address-period", path = "Communication.relative.address.period")
    public static final String SP_RELATIVE_ADDRESS_PERIOD = "relative-address-period";
    @SearchParamDefinition(name = "Communication-relative-address-period-end", path = "Communication.relative.address.period.end")
    public static final String SP_RELATIVE_ADDRESS_PERIOD_END = "relative-address-period-end";
    @SearchParamDefinition(name = "Communication-relative-address-period-start", path = "Communication.relative.address.period.start")
    public static final String SP_RELATIVE_ADDRESS_PERIOD_START = "relative-address-period-start";
    @SearchParamDefinition(name = "Communication-relative-address-postalCode", path = "Communication.relative.address.postalCode")
    public static final String SP_RELATIVE_ADDRESS_POSTALCODE = "relative-address-postalCode";
    @SearchParamDefinition(name = "Communication-relative-address-state", path = "Communication.relative.address.state")
    public static final String SP_RELATIVE_ADDRESS_STATE = "relative-address-state";
    @SearchParamDefinition(name = "Communication-relative-address-streetCode", path = "Communication.relative.address.streetCode")
    public static final String SP_RELATIVE_ADDRESS_STREETCODE = "relative-address-streetCode";
    @SearchParamDefinition(name = "Communication-relative-address-streetCode-code", path = "Communication.relative.address.streetCode.code")
    public static final String SP_RELATIVE_ADDRESS_STREETCODE_CODE = "relative-address-streetCode-code";
    @SearchParamDefinition(name = "Communication-relative-address-streetCode-display", path = "Communication.relative.address.streetCode.display")
    public static final String SP_RELATIVE_ADDRESS_STREETCODE_DISPLAY = "relative-address-streetCode-display";
    @SearchParamDefinition(name = "Communication-relative-address-streetCode-system", path = "Communication.relative.address.streetCode.system")
    public static final String SP_RELATIVE_ADDRESS_STREETCODE_SYSTEM = "relative-address-streetCode-system";
    @SearchParamDefinition(name = "Communication-relative-address-streetCode-userSelected", path = "Communication.relative.address.streetCode.userSelected")
    public static final String SP_RELATIVE_ADDRESS_STREETCODE_USERSELECTED = "relative-address-streetCode-userSelected";
    @SearchParamDefinition(name = "Communication-relative-address-streetCode-version", path = "Communication.relative.address.streetCode.version")
    public static final String SP_RELATIVE_ADDRESS_STREETCODE_VERSION = "relative-address-streetCode-version";
    @SearchParamDefinition(name = "Communication-relative-address-text", path = "Communication.relative.address.text")
    public static final String SP_RELATIVE_ADDRESS_TEXT = "relative-address-text";
    @SearchParamDefinition(name = "Communication-relative-address-type", path = "Communication.relative.address.type")
    public static final String SP_RELATIVE_ADDRESS_TYPE = "relative-address-type";
    @SearchParamDefinition(name = "Communication-relative-address-use", path = "Communication.relative.address.use")
    public static final String SP_RELATIVE_ADDRESS_USE = "relative-address-use";
    /**
     * The relative's personIdentifier is searched with a plain StringClientParam, not with a token
     * as the top-level identifier is.
     */
    @SearchParamDefinition(name = "Communication-relative-personIdentifier", path = "Communication.relative.personIdentifier")
    public static final String SP_RELATIVE_PERSONIDENTIFIER = "relative.personIdentifier";
    @SearchParamDefinition(name = "Communication-relative-personName", path = "Communication.relative.personName")
    public static final String SP_RELATIVE_PERSONNAME = "relative.personName";
    @SearchParamDefinition(name = "Communication-relative-personName-family", path = "Communication.relative.personName.family")
    public static final String SP_RELATIVE_PERSONNAME_FAMILY = "relative.personName.family";
    @SearchParamDefinition(name = "Communication-relative-personName-given", path = "Communication.relative.personName.given")
    public static final String SP_RELATIVE_PERSONNAME_GIVEN = "relative.personName.given";
    @SearchParamDefinition(name = "Communication-relative-personName-period", path = "Communication.relative.personName.period")
    public static final String SP_RELATIVE_PERSONNAME_PERIOD = "relative.personName.period";
    @SearchParamDefinition(name = "Communication-relative-personName-period-end", path = "Communication.relative.personName.period.end")
    public static final String SP_RELATIVE_PERSONNAME_PERIOD_END = "relative-personName-period-end";
    @SearchParamDefinition(name = "Communication-relative-personName-period-start", path = "Communication.relative.personName.period.start")
    public static final String SP_RELATIVE_PERSONNAME_PERIOD_START = "relative-personName-period-start";
    @SearchParamDefinition(name = "Communication-relative-personName-prefix", path = "Communication.relative.personName.prefix")
    public static final String SP_RELATIVE_PERSONNAME_PREFIX = "relative.personName.prefix";
    @SearchParamDefinition(name = "Communication-relative-personName-suffix", path = "Communication.relative.personName.suffix")
    public static final String SP_RELATIVE_PERSONNAME_SUFFIX = "relative.personName.suffix";
    @SearchParamDefinition(name = "Communication-relative-personName-text", path = "Communication.relative.personName.text")
    public static final String SP_RELATIVE_PERSONNAME_TEXT = "relative.personName.text";
    @SearchParamDefinition(name = "Communication-relative-personName-use", path = "Communication.relative.personName.use")
    public static final String SP_RELATIVE_PERSONNAME_USE = "relative.personName.use";
    /**
     * relationshipType is searched as a string through RELATIVE_RELATIONSHIPTYPE.
     */
    @SearchParamDefinition(name = "Communication-relative-relationshipType", path = "Communication.relative.relationshipType")
    public static final String SP_RELATIVE_RELATIONSHIPTYPE = "relative.relationshipType";
    /**
     * sender is the reference exposed by getSender and setSender, typed to
     * CuraExternalOrganization. It is searched with the reference parameter SENDER and can be
     * included through INCLUDE_SENDER.
     */
    @SearchParamDefinition(name = "Communication-sender", path = "Communication.sender")
    public static final String SP_SENDER = "sender";
    /**
     * The identifier inside the senderDetails extension that getSenderDetails wraps. Its own
     * assigner has a matching Include constant.
     */
    @SearchParamDefinition(name = "Communication-senderDetails-identifier", path = "Communication.senderDetails.identifier")
    public static final String SP_SENDERDETAILS_IDENTIFIER = "senderDetails.identifier";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-assigner", path = "Communication.senderDetails.identifier.assigner")
    public static final String SP_SENDERDETAILS_IDENTIFIER_ASSIGNER = "senderDetails.identifier.assigner";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-period", path = "Communication.senderDetails.identifier.period")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD = "senderDetails.identifier.period";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-period-end", path = "Communication.senderDetails.identifier.period.end")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_END = "senderDetails-identifier-period-end";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-period-start", path = "Communication.senderDetails.identifier.period.start")
    public static final String SP_SENDERDETAILS_IDENTIFIER_PERIOD_START = "senderDetails-identifier-period-start";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-system", path = "Communication.senderDetails.identifier.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_SYSTEM = "senderDetails.identifier.system";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type", path = "Communication.senderDetails.identifier.type")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE = "senderDetails.identifier.type";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding", path = "Communication.senderDetails.identifier.type.coding")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING = "senderDetails.identifier.type.coding";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-code", path = "Communication.senderDetails.identifier.type.coding.code")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE = "senderDetails.identifier.type.coding.code";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-display", path = "Communication.senderDetails.identifier.type.coding.display")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY = "senderDetails.identifier.type.coding.display";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-system", path = "Communication.senderDetails.identifier.type.coding.system")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM = "senderDetails.identifier.type.coding.system";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-userSelected", path = "Communication.senderDetails.identifier.type.coding.userSelected")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED = "senderDetails.identifier.type.coding.userSelected";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-coding-version", path = "Communication.senderDetails.identifier.type.coding.version")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION = "senderDetails.identifier.type.coding.version";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-type-text", path = "Communication.senderDetails.identifier.type.text")
    public static final String SP_SENDERDETAILS_IDENTIFIER_TYPE_TEXT = "senderDetails.identifier.type.text";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-use", path = "Communication.senderDetails.identifier.use")
    public static final String SP_SENDERDETAILS_IDENTIFIER_USE = "senderDetails.identifier.use";
    @SearchParamDefinition(name = "Communication-senderDetails-identifier-value", path = "Communication.senderDetails.identifier.value")
    public static final String SP_SENDERDETAILS_IDENTIFIER_VALUE = "senderDetails.identifier.value";
    /**
     * The name held in senderDetails, searched as a string.
     */
    @SearchParamDefinition(name = "Communication-senderDetails-name", path = "Communication.senderDetails.name")
    public static final String SP_SENDERDETAILS_NAME = "senderDetails.name";
    /**
     * sent is the send time, exposed by getSent and setSent and searched with the DateClientParam
     * SENT.
     */
    @SearchParamDefinition(name = "Communication-sent", path = "Communication.sent")
    public static final String SP_SENT = "sent";
    /**
     * status is searched with the StringClientParam STATUS, although getStatus and setStatus work
     * with CommunicationStatusEnum values bound to the value set named in VS_STATUS.
     */
    @SearchParamDefinition(name = "Communication-status", path = "Communication.status")
    public static final String SP_STATUS = "status";
    /**
     * statusDetails is a free-text string extension, read by getStatusDetails and searched as a
     * string.
     */
    @SearchParamDefinition(name = "Communication-statusDetails", path = "Communication.statusDetails")
    public static final String SP_STATUSDETAILS = "statusDetails";
    /**
     * The subject element carries the code subject, even though the accessors that read and write
     * it are getCitizen and setCitizen. It is searched with the reference parameter SUBJECT.
     */
    @SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
    public static final String SP_SUBJECT = "subject";
    /**
     * topicID is the string that getTopicID returns, searched with TOPICID.
     */
    @SearchParamDefinition(name = "Communication-topicID", path = "Communication.topicID")
    public static final String SP_TOPICID = "topicID";

   /*
    * Constants for valuesets
    */

	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/communication-status";
	
	/*
	 * Field names
	 */
	
	public static final String FIELD_ADDITIONALREFERRALDIAGNOSE = "additionalReferralDiagnose";
	/**
	 * Field names are bare element names with no resource prefix and no nested path, as in
	 * ccSender, whereas SP_ values may carry a dotted or hyphenated path below the element.
	 */
	public static final String FIELD_CCSENDER = "ccSender";
	public static final String FIELD_CITIZENDATA = "citizenData";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_ISFORWARDABLE = "isForwardable";
	/**
	 * Names the backbone element that getPayload wraps. Its one searchable child, payload.content,
	 * is defined in the nested Payload class.
	 */
	public static final String FIELD_PAYLOAD = "payload";
	public static final String FIELD_RECEIVED = "received";
	public static final String FIELD_REFERRALDIAGNOSE = "referralDiagnose";
	public static final String FIELD_RELATIVE = "relative";
	public static final String FIELD_SENDER = "sender";
	public static final String FIELD_SENDERDETAILS = "senderDetails";
	public static final String FIELD_SENT = "sent";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_STATUSDETAILS = "statusDetails";
	/**
	 * Names the element behind getCitizen and setCitizen. No accessor in this class uses subject
	 * in its method name.
	 */
	public static final String FIELD_SUBJECT = "subject";
	/**
	 * Names the string extension read by getTopicID and written by setTopicID.
	 */
	public static final String FIELD_TOPICID = "topicID";

	/**
	 * Unwraps the StringDt that _getTopicID returns and hands back its String value.
	 */
	@Override
	public String getTopicID() {
		return fhir._getTopicID().getValue();
	}

	/**
	* Extension (Primitive): topicID
	* Type: string
	*/
	public CuraMunicipalityReferral setTopicID( String theValue ) {
		// A null argument is passed down as null instead of as a StringDt holding null. Any other
		// value is wrapped in a new StringDt before it is stored.
		fhir._setTopicID( theValue == null ? null : new StringDt( theValue ) );
		// Returns this so setters can be chained, e.g. new
		// CuraMunicipalityReferral().setTopicID("t").setStatusDetails("s").
		return this;
	}

	/**
	 * Wraps whatever _getSenderDetails returns in a new CuraSenderDetails on each call.
	 */
	@Override
	public CuraSenderDetails getSenderDetails() {
		return new CuraSenderDetails( fhir._getSenderDetails() );
	}

	/**
	* Extension (Complex): senderDetails
	* Type: extension (slice)
	*/
	@Override
	public CuraMunicipalityReferral setSenderDetails( CuraSenderDetails theValue ) {
		// Stores the base data type taken from the wrapper through getBaseDt. A null wrapper is
		// passed down as null.
		fhir._setSenderDetails( theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	/**
	 * Wraps the ccSender element in a new Reference typed to CuraExternalOrganization, so callers
	 * get the same reference type as getSender.
	 */
	public Reference<CuraExternalOrganization> getCcSender() {
		return new Reference<>( fhir._getCcSender() );
	}

	/**
	* Extension (Complex): ccSender
	* Type: extension (slice)
	*/
	public CuraMunicipalityReferral setCcSender( Reference<CuraExternalOrganization> theValue ) {
		// Unwraps the reference with getBaseDt before storing it. null is passed through as null.
		fhir._setCcSender( theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	/**
	 * Wraps the citizenData extension in a new CuraMunicipalityReferralCitizenData on each call.
	 */
	public CuraMunicipalityReferralCitizenData getCitizenData() {
		return new CuraMunicipalityReferralCitizenData( fhir._getCitizenData() );
	}

	/**
	* Extension (Complex): citizenData
	* Type: extension (slice)
	*/
	public CuraMunicipalityReferral setCitizenData( CuraMunicipalityReferralCitizenData theValue ) {
		// Stores the citizen data's base type, or null when the argument is null.
		fhir._setCitizenData( theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	/**
	 * Builds a new Coding wrapper around the single referralDiagnose element on every call.
	 */
	public Coding getReferralDiagnose() {
		return new Coding( fhir._getReferralDiagnose());
	}
	/**
	* Extension (Complex): referralDiagnose
	* Type: extension (slice)
	*/
	public CuraMunicipalityReferral setReferralDiagnose( Coding theValue ) {
		// Unwraps the Coding to its base type before storing it. A null argument is handed on as
		// null.
		fhir._setReferralDiagnose( theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	/**
	 * Turns the internal list into a new list of wrappers, one per element, and returns it as an
	 * unmodifiable view. For example, an internal list [d1, null, d2] comes back as [wrapper(d1),
	 * null, wrapper(d2)]. Calling add or remove on the result throws
	 * UnsupportedOperationException; to append, use addAdditionalReferralDiagnose.
	 */
	public List<CuraMunicipalityReferralAdditionalReferralDiagnose> getAdditionalReferralDiagnoses() {
		// The internal list is only iterated here, never changed.
		List<CuraMunicipalityReferralAdditionalReferralDiagnoseDt> intList = fhir._getAdditionalReferralDiagnose();
		List<CuraMunicipalityReferralAdditionalReferralDiagnose> outList = new ArrayList<>();
		for( CuraMunicipalityReferralAdditionalReferralDiagnoseDt element : intList ) {
			// Null entries stay null in the same position, so indexes in the returned list line up
			// with those in the resource.
			outList.add( element == null ? null : new CuraMunicipalityReferralAdditionalReferralDiagnose( element ) );
		}
		// Because the view covers a fresh ArrayList, later additions to the resource do not appear
		// in a list that was returned earlier.
		return Collections.unmodifiableList( outList );
	}

	/**
	* Extension (Complex): additionalReferralDiagnose
	* Type: extension (slice)
	*/
	public CuraMunicipalityReferral setAdditionalReferralDiagnoses( List<CuraMunicipalityReferralAdditionalReferralDiagnose> theValue ) {
		// A null list is handed down as null and returns before the loop, so no iteration over
		// null takes place.
		if ( theValue == null ) {
			fhir._setAdditionalReferralDiagnose( null );
			return this;
		}

		// An empty argument yields an empty list, not null. _setAdditionalReferralDiagnose
		// therefore receives different values for an empty list and for null.
		List<CuraMunicipalityReferralAdditionalReferralDiagnoseDt> intList = new ArrayList<>();
		for( CuraMunicipalityReferralAdditionalReferralDiagnose element : theValue ) {
			// Each wrapper is unwrapped with getBaseDt, and a null element stays null. For
			// example, [a, null] becomes [a.getBaseDt(), null].
			intList.add( element == null ? null : element.getBaseDt() );
		}
		// Passes the newly built list down in one call, in place of whatever list the resource
		// held before.
		fhir._setAdditionalReferralDiagnose( intList );
		return this;
	}

	/**
	 * Extension (Complex): additionalReferralDiagnose
	 * Type: extension (slice)
	 */
	public CuraMunicipalityReferral addAdditionalReferralDiagnose(CuraMunicipalityReferralAdditionalReferralDiagnose theValue) {
		// Appends to the list that _getAdditionalReferralDiagnose returns, so it depends on that
		// list accepting additions. A null argument appends a null entry rather than being
		// skipped.
		fhir._getAdditionalReferralDiagnose().add( theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	/**
	 * Creates an empty diagnose wrapper, appends its base type, and returns the same wrapper so
	 * the caller can fill it in after adding.
	 */
	public CuraMunicipalityReferralAdditionalReferralDiagnose addAdditionalReferralDiagnose() {
		CuraMunicipalityReferralAdditionalReferralDiagnose theValue = new CuraMunicipalityReferralAdditionalReferralDiagnose();
		// Delegates to the one-argument overload, so both ways of adding go through the same
		// append.
		addAdditionalReferralDiagnose(theValue);
		return theValue;
	}

	/**
	 * Wraps the relative extension in a new CuraMunicipalityReferralRelative on each call.
	 */
	public CuraMunicipalityReferralRelative getRelative() {
		return new CuraMunicipalityReferralRelative( fhir._getRelative() );
	}

	/**
	* Extension (Complex): relative
	* Type: extension (slice)
	*/
	public CuraMunicipalityReferral setRelative( CuraMunicipalityReferralRelative theValue ) {
		// Stores the relative's base type taken from getBaseDt, or null for a null argument.
		fhir._setRelative( theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	/**
	 * Returns the String inside the StringDt that _getStatusDetails returns.
	 */
	public String getStatusDetails() {
		return fhir._getStatusDetails().getValue();
	}

	/**
	* Extension (Primitive): statusDetails
	* Type: string
	*/
	public CuraMunicipalityReferral setStatusDetails( String theValue ) {
		// Wraps a non-null value in a new StringDt. null is passed down unchanged.
		fhir._setStatusDetails( theValue == null ? null : new StringDt( theValue ) );
		return this;
	}

	/**
	 * Returns the Boolean held by the BooleanDt from _getIsForwardable. The boxed return type lets
	 * the value be null.
	 */
	public Boolean getIsForwardable() {
		return fhir._getIsForwardable().getValue();
	}

	/**
	* Extension (Primitive): isForwardable
	* Type: boolean
	*/
	public CuraMunicipalityReferral setIsForwardable( Boolean theValue ) {
		// Wraps a non-null Boolean in a BooleanDt and passes null straight through.
		fhir._setIsForwardable( theValue == null ? null : new BooleanDt( theValue ) );
		return this;
	}

	/**
	 * Converts the IdentifierDt list into a new list of Identifier wrappers in the same order,
	 * with null entries kept as null, and returns it as an unmodifiable view.
	 */
	@Override
	public List<Identifier> getIdentifiers() {
		// The internal identifier list is only read here, so building the result leaves the
		// resource unchanged.
		List<IdentifierDt> intList = fhir._getIdentifier();
		List<Identifier> outList = new ArrayList<>();
		for( IdentifierDt element : intList ) {
			outList.add( element == null ? null : new Identifier( element ) );
		}
		// The returned list rejects add and remove. Identifiers are appended through addIdentifier
		// or replaced as a whole through setIdentifiers.
		return Collections.unmodifiableList( outList );
	}

	/**
	* Business Identifiers assigned to this communication by the performer or other systems which remain constant as the resource is updated and propagates from server to server (0..*)
	* Type: Identifier
	*/
	@Override
	public CuraMunicipalityReferral setIdentifiers( List<Identifier> theValue ) {
		// null is handed down as null and the method returns before it builds any list.
		if ( theValue == null ) {
			fhir._setIdentifier( null );
			return this;
		}

		// Builds a new list of base types, so an empty argument produces an empty list rather than
		// null.
		List<IdentifierDt> intList = new ArrayList<>();
		for( Identifier element : theValue ) {
			// Unwraps each Identifier with getBaseDt and keeps null elements as null entries.
			intList.add( element == null ? null : element.getBaseDt() );
		}
		// Passes down the full replacement list in one call.
		fhir._setIdentifier( intList );
		return this;
	}

	/**
	* Business Identifiers assigned to this communication by the performer or other systems which remain constant as the resource is updated and propagates from server to server (0..*)
	* Type: Identifier
	*/
	@Override
	public CuraMunicipalityReferral addIdentifier( Identifier theValue ) {
		// Appends one base IdentifierDt to the list that _getIdentifier returns. A null argument
		// appends a null entry.
		fhir._getIdentifier().add( theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	/**
	 * Creates an empty Identifier, adds it through the one-argument overload, and returns it so
	 * the caller can set its system and value afterwards.
	 */
	public Identifier addIdentifier() {
		Identifier theValue = new Identifier();
		addIdentifier( theValue );
		return theValue;
	}

	/**
	 * Wraps the sender element in a new Reference typed to CuraExternalOrganization.
	 */
	@Override
	public Reference<CuraExternalOrganization> getSender() {
		return new Reference<>( fhir._getSender() );
	}

	/**
	* The entity (e.g. person, organization, clinical information system, or device) which is the source of the communication.  (0..1)
	* Type: Reference
	* Target Types: CuraExternalOrganization
	*/
	@Override
	public CuraMunicipalityReferral setSender( Reference<CuraExternalOrganization> theValue ) {
		// Stores the unwrapped reference, or null when the argument is null.
		fhir._setSender( theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	/**
	 * Wraps the payload backbone element in a new Payload on each call.
	 */
	public Payload getPayload() {
		return new Payload( fhir._getPayload() );
	}

	/**
	* Text, attachment(s), or resource(s) that was communicated to the recipient (1..1)
	* Type: Backbone (Inner class)
	*/
	public CuraMunicipalityReferral setPayload( Payload theValue ) {
		// Stores the backbone element taken from the Payload wrapper. A null argument is handed on
		// as null.
		fhir._setPayload( theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	/**
	 * Returns null when the status element is empty, and otherwise returns the
	 * CommunicationStatusEnum that the stored code maps to.
	 */
	public CommunicationStatusEnum getStatus() {
		// The emptiness check runs first, so an absent status gives null without getValueAsEnum
		// being called on an empty code.
		if ( fhir._getStatus().isEmpty() ) {
			return null;
		}
		// getValueAsEnum turns the stored code into the matching CommunicationStatusEnum constant
		// through the code's value set binder.
		return fhir._getStatus().getValueAsEnum();
	}

	/**
	 * Coded enum for the status of the communication (1..1)
	 * Type: Enum: CommunicationStatusEnum
	 * Binding uri: http://hl7.org/fhir/ValueSet/communication-status
	*/
	public CuraMunicipalityReferral setStatus( CommunicationStatusEnum theValue ) {
		// Wraps the enum in a BoundCodeDt tied to CommunicationStatusEnum.VALUESET_BINDER, which
		// holds both the enum and its code string. A null argument is handed on as null.
		fhir._setStatus( theValue == null ? null : new BoundCodeDt<>( CommunicationStatusEnum.VALUESET_BINDER, theValue ) );
		return this;
	}

	/**
	 * Returns the Date held by the DateTimeDt that _getSent returns.
	 */
	@Override
	public Date getSent() {
		return fhir._getSent().getValue();
	}

	/**
	 * The time when this communication was sent.
	 *
	 * @param theValue  The time when this communication was sent.
	 * @return this
	 */
	@Override
	public CuraMunicipalityReferral setSent( Date theValue ) {
		// Wraps a non-null Date in a new DateTimeDt before storing it, and passes null straight
		// through.
		fhir._setSent( theValue == null ? null : new DateTimeDt( theValue ) );
		return this;
	}

	/**
	 * Returns the arrival time as a Date taken from the DateTimeDt that _getReceived returns.
	 */
	@Override
	public Date getReceived() {
		return fhir._getReceived().getValue();
	}

	/**
	* The time when this communication arrived at the destination.  (0..1)
	* Type: dateTime
	*/
	@Override
	public CuraMunicipalityReferral setReceived( Date theValue ) {
		// Wraps the Date in a DateTimeDt, or passes null down unchanged.
		fhir._setReceived( theValue == null ? null : new DateTimeDt( theValue ) );
		return this;
	}

	/**
	 * The citizen is stored in the subject element. This getter wraps that element in a new
	 * Reference typed to CuraCitizen.
	 */
	@Override
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<>( fhir._getSubject() );
	}

	/**
	 * The patient or group that was the focus of this communication (1..1).
	 * Type: Reference
	 * Target Types: CuraCitizen
	 */
	public CuraMunicipalityReferral setCitizen( Reference<CuraCitizen> theValue ) {
		// Writes the unwrapped reference into the subject element, which the SUBJECT search
		// parameter and INCLUDE_SUBJECT also address. null is passed through.
		fhir._setSubject( theValue == null ? null : theValue.getBaseDt() );
		return this;
	}

	/*
	 * Utility methods
	 */

	@Override
	public List<String> getFieldValuesForSearchParam( String searchParam ){
		// Delegates to the wrapped resource, which resolves a search code to the values its
		// element currently holds.
		return fhir.getFieldValuesForSearchParam( searchParam );
	}

	/*
	 * Client Param maps
	 */

	private static Map<String, IParam> clientParamMap;

		/**
		 * Search parameter constant for <b>additionalReferralDiagnose.diagnose</b>
		 * <p>
		 * <b>Type:</b> token</br>
		 * <b>Path:</b> Communication.additionalReferralDiagnose.diagnose</br>
		 * </p>
		 */
		public static final TokenClientParam ADDITIONALREFERRALDIAGNOSE_DIAGNOSE =
				new TokenClientParam("additionalReferralDiagnose.diagnose");

		/**
		 * Search parameter constant for <b>additionalReferralDiagnose.diagnose.code</b>
		 * <p>
		 * <b>Type:</b> string</br>
		 * <b>Path:</b> Communication.additionalReferralDiagnose.diagnose.code</br>
		 * </p>
		 */
		public static final StringClientParam ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_CODE =
				new StringClientParam("additionalReferralDiagnose.diagnose.code");

		/**
		 * Search parameter constant for <b>additionalReferralDiagnose.diagnose.display</b>
		 * <p>
		 * <b>Type:</b> string</br>
		 * <b>Path:</b> Communication.additionalReferralDiagnose.diagnose.display</br>
		 * </p>
		 */
		public static final StringClientParam ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_DISPLAY =
				new StringClientParam("additionalReferralDiagnose.diagnose.display");

		/**
		 * Search parameter constant for <b>additionalReferralDiagnose.diagnose.system</b>
		 * <p>
		 * <b>Type:</b> uri</br>
		 * <b>Path:</b> Communication.additionalReferralDiagnose.diagnose.system</br>
		 * </p>
		 */
		public static final UriClientParam ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_SYSTEM =
				new UriClientParam("additionalReferralDiagnose.diagnose.system");

		/**
		 * Search parameter constant for <b>additionalReferralDiagnose.diagnose.userSelected</b>
		 * <p>
		 * <b>Type:</b> token</br>
		 * <b>Path:</b> Communication.additionalReferralDiagnose.diagnose.userSelected</br>
		 * </p>
		 */
		public static final TokenClientParam ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_USERSELECTED =
				new TokenClientParam("additionalReferralDiagnose.diagnose.userSelected");

		/**
		 * Search parameter constant for <b>additionalReferralDiagnose.diagnose.version</b>
		 * <p>
		 * <b>Type:</b> string</br>
		 * <b>Path:</b> Communication.additionalReferralDiagnose.diagnose.version</br>
		 * </p>
		 */
		public static final StringClientParam ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_VERSION =
				new StringClientParam("additionalReferralDiagnose.diagnose.version");


		/**
		 * Search parameter constant for <b>additionalReferralDiagnose.diagnoseDescriptionType</b>
		 * <p>
		 * <b>Type:</b> string</br>
		 * <b>Path:</b> Communication.additionalReferralDiagnose.diagnoseDescriptionType</br>
		 * </p>
		 */
		public static final StringClientParam ADDITIONALREFERRALDIAGNOSE_DIAGNOSEDESCRIPTIONTYPE =
				new StringClientParam("additionalReferralDiagnose.diagnoseDescriptionType");
				
	/**
	 * Search parameter constant for <b>ccSender</b>
	 * <p>
	 * <b>Type:</b> reference</br>
	 * <b>Path:</b> Communication.ccSender</br>
	 * </p>
	 */
	public static final FhirReferenceClientParam CCSENDER =
			new FhirReferenceClientParam("ccSender");

	/**
	 * Search parameter constant for <b>citizenData.address</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.citizenData.address</br>
	 * </p>
	 */
	public static final TokenClientParam CITIZENDATA_ADDRESS =
			new TokenClientParam("citizenData.address");

	/**
	 * Search parameter constant for <b>citizenData.address.city</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.city</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_CITY =
			new StringClientParam("citizenData-address-city");

	/**
	 * Search parameter constant for <b>citizenData.address.coLine</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.coLine</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_COLINE =
			new StringClientParam("citizenData-address-coLine");

	/**
	 * Search parameter constant for <b>citizenData.address.country</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.country</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_COUNTRY =
			new StringClientParam("citizenData-address-country");

	/**
	 * Search parameter constant for <b>citizenData.address.district</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.district</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_DISTRICT =
			new StringClientParam("citizenData-address-district");

	/**
	 * Search parameter constant for <b>citizenData.address.line</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.line</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_LINE =
			new StringClientParam("citizenData-address-line");

	/**
	 * Search parameter constant for <b>citizenData.address.municipalityCode</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.citizenData.address.municipalityCode</br>
	 * </p>
	 */
	public static final TokenClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE =
			new TokenClientParam("citizenData-address-municipalityCode");

	/**
	 * Search parameter constant for <b>citizenData.address.municipalityCode.system</b>
	 * <p>
	 * <b>Type:</b> uri</br>
	 * <b>Path:</b> Communication.citizenData.address.municipalityCode.system</br>
	 * </p>
	 */
	public static final UriClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE_SYSTEM =
			new UriClientParam("citizenData-address-municipalityCode-system");

	/**
	 * Search parameter constant for <b>citizenData.address.municipalityCode.version</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.municipalityCode.version</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE_VERSION =
			new StringClientParam("citizenData-address-municipalityCode-version");

	/**
	 * Search parameter constant for <b>citizenData.address.municipalityCode.code</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.municipalityCode.code</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE_CODE =
			new StringClientParam("citizenData-address-municipalityCode-code");

	/**
	 * Search parameter constant for <b>citizenData.address.municipalityCode.display</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.municipalityCode.display</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE_DISPLAY =
			new StringClientParam("citizenData-address-municipalityCode-display");

	/**
	 * Search parameter constant for <b>citizenData.address.municipalityCode.userSelected</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.citizenData.address.municipalityCode.userSelected</br>
	 * </p>
	 */
	public static final TokenClientParam CITIZENDATA_ADDRESS_MUNICIPALITYCODE_USERSELECTED =
			new TokenClientParam("citizenData-address-municipalityCode-userSelected");

	/**
	 * Search parameter constant for <b>citizenData.address.partOfMunicipality</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.citizenData.address.partOfMunicipality</br>
	 * </p>
	 */
	public static final TokenClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY =
			new TokenClientParam("citizenData-address-partOfMunicipality");

	/**
	 * Search parameter constant for <b>citizenData.address.partOfMunicipality.system</b>
	 * <p>
	 * <b>Type:</b> uri</br>
	 * <b>Path:</b> Communication.citizenData.address.partOfMunicipality.system</br>
	 * </p>
	 */
	public static final UriClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_SYSTEM =
			new UriClientParam("citizenData-address-partOfMunicipality-system");

	/**
	 * Search parameter constant for <b>citizenData.address.partOfMunicipality.version</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.partOfMunicipality.version</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_VERSION =
			new StringClientParam("citizenData-address-partOfMunicipality-version");

	/**
	 * Search parameter constant for <b>citizenData.address.partOfMunicipality.code</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.partOfMunicipality.code</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_CODE =
			new StringClientParam("citizenData-address-partOfMunicipality-code");

	/**
	 * Search parameter constant for <b>citizenData.address.partOfMunicipality.display</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.partOfMunicipality.display</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_DISPLAY =
			new StringClientParam("citizenData-address-partOfMunicipality-display");

	/**
	 * Search parameter constant for <b>citizenData.address.partOfMunicipality.userSelected</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.citizenData.address.partOfMunicipality.userSelected</br>
	 * </p>
	 */
	public static final TokenClientParam CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED =
			new TokenClientParam("citizenData-address-partOfMunicipality-userSelected");

	/**
	 * Search parameter constant for <b>citizenData.address.period</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.address.period</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_ADDRESS_PERIOD =
			new DateClientParam("citizenData-address-period");

	/**
	 * Search parameter constant for <b>citizenData.address.period.end</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.address.period.end</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_ADDRESS_PERIOD_END =
			new DateClientParam("citizenData-address-period-end");

	/**
	 * Search parameter constant for <b>citizenData.address.period.start</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.address.period.start</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_ADDRESS_PERIOD_START =
			new DateClientParam("citizenData-address-period-start");

	/**
	 * Search parameter constant for <b>citizenData.address.postalCode</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.postalCode</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_POSTALCODE =
			new StringClientParam("citizenData-address-postalCode");

	/**
	 * Search parameter constant for <b>citizenData.address.state</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.state</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_STATE =
			new StringClientParam("citizenData-address-state");

	/**
	 * Search parameter constant for <b>citizenData.address.streetCode</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.citizenData.address.streetCode</br>
	 * </p>
	 */
	public static final TokenClientParam CITIZENDATA_ADDRESS_STREETCODE =
			new TokenClientParam("citizenData-address-streetCode");

	/**
	 * Search parameter constant for <b>citizenData.address.streetCode.system</b>
	 * <p>
	 * <b>Type:</b> uri</br>
	 * <b>Path:</b> Communication.citizenData.address.streetCode.system</br>
	 * </p>
	 */
	public static final UriClientParam CITIZENDATA_ADDRESS_STREETCODE_SYSTEM =
			new UriClientParam("citizenData-address-streetCode-system");

	/**
	 * Search parameter constant for <b>citizenData.address.streetCode.version</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.streetCode.version</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_STREETCODE_VERSION =
			new StringClientParam("citizenData-address-streetCode-version");

	/**
	 * Search parameter constant for <b>citizenData.address.streetCode.code</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.streetCode.code</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_STREETCODE_CODE =
			new StringClientParam("citizenData-address-streetCode-code");

	/**
	 * Search parameter constant for <b>citizenData.address.streetCode.display</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.streetCode.display</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_STREETCODE_DISPLAY =
			new StringClientParam("citizenData-address-streetCode-display");

	/**
	 * Search parameter constant for <b>citizenData.address.streetCode.userSelected</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.citizenData.address.streetCode.userSelected</br>
	 * </p>
	 */
	public static final TokenClientParam CITIZENDATA_ADDRESS_STREETCODE_USERSELECTED =
			new TokenClientParam("citizenData-address-streetCode-userSelected");

	/**
	 * Search parameter constant for <b>citizenData.address.text</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.text</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_TEXT =
			new StringClientParam("citizenData-address-text");

	/**
	 * Search parameter constant for <b>citizenData.address.type</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.type</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_TYPE =
			new StringClientParam("citizenData-address-type");

	/**
	 * Search parameter constant for <b>citizenData.address.use</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.address.use</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_ADDRESS_USE =
			new StringClientParam("citizenData-address-use");

	/**
	 * Search parameter constant for <b>citizenData.emailIdentifier</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.citizenData.emailIdentifier</br>
	 * </p>
	 */
	public static final TokenClientParam CITIZENDATA_EMAILIDENTIFIER =
			new TokenClientParam("citizenData.emailIdentifier");

	/**
	 * Search parameter constant for <b>citizenData.emailIdentifier.period</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.emailIdentifier.period</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_EMAILIDENTIFIER_PERIOD =
			new DateClientParam("citizenData.emailIdentifier.period");

	/**
	 * Search parameter constant for <b>citizenData.emailIdentifier.period.end</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.emailIdentifier.period.end</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_EMAILIDENTIFIER_PERIOD_END =
			new DateClientParam("citizenData-emailIdentifier-period-end");

	/**
	 * Search parameter constant for <b>citizenData.emailIdentifier.period.start</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.emailIdentifier.period.start</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_EMAILIDENTIFIER_PERIOD_START =
			new DateClientParam("citizenData-emailIdentifier-period-start");

	/**
	 * Search parameter constant for <b>citizenData.emailIdentifier.rank</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.citizenData.emailIdentifier.rank</br>
	 * </p>
	 */
	public static final TokenClientParam CITIZENDATA_EMAILIDENTIFIER_RANK =
			new TokenClientParam("citizenData.emailIdentifier.rank");

	/**
	 * Search parameter constant for <b>citizenData.emailIdentifier.system</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.emailIdentifier.system</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_EMAILIDENTIFIER_SYSTEM =
			new StringClientParam("citizenData.emailIdentifier.system");

	/**
	 * Search parameter constant for <b>citizenData.emailIdentifier.use</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.emailIdentifier.use</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_EMAILIDENTIFIER_USE =
			new StringClientParam("citizenData.emailIdentifier.use");

	/**
	 * Search parameter constant for <b>citizenData.emailIdentifier.value</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.emailIdentifier.value</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_EMAILIDENTIFIER_VALUE =
			new StringClientParam("citizenData.emailIdentifier.value");

	/**
	 * Search parameter constant for <b>citizenData.personName</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.personName</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_PERSONNAME =
			new StringClientParam("citizenData.personName");

	/**
	 * Search parameter constant for <b>citizenData.personName.family</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.personName.family</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_PERSONNAME_FAMILY =
			new StringClientParam("citizenData.personName.family");

	/**
	 * Search parameter constant for <b>citizenData.personName.given</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.personName.given</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_PERSONNAME_GIVEN =
			new StringClientParam("citizenData.personName.given");

	/**
	 * Search parameter constant for <b>citizenData.personName.period</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.personName.period</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_PERSONNAME_PERIOD =
			new DateClientParam("citizenData.personName.period");

	/**
	 * Search parameter constant for <b>citizenData.personName.period.end</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.personName.period.end</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_PERSONNAME_PERIOD_END =
			new DateClientParam("citizenData-personName-period-end");

	/**
	 * Search parameter constant for <b>citizenData.personName.period.start</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.personName.period.start</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_PERSONNAME_PERIOD_START =
			new DateClientParam("citizenData-personName-period-start");

	/**
	 * Search parameter constant for <b>citizenData.personName.prefix</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.personName.prefix</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_PERSONNAME_PREFIX =
			new StringClientParam("citizenData.personName.prefix");

	/**
	 * Search parameter constant for <b>citizenData.personName.suffix</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.personName.suffix</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_PERSONNAME_SUFFIX =
			new StringClientParam("citizenData.personName.suffix");

	/**
	 * Search parameter constant for <b>citizenData.personName.text</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.personName.text</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_PERSONNAME_TEXT =
			new StringClientParam("citizenData.personName.text");

	/**
	 * Search parameter constant for <b>citizenData.personName.use</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.personName.use</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_PERSONNAME_USE =
			new StringClientParam("citizenData.personName.use");

	/**
	 * Search parameter constant for <b>citizenData.personTitle</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.personTitle</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_PERSONTITLE =
			new StringClientParam("citizenData.personTitle");

	/**
	 * Search parameter constant for <b>citizenData.telephoneSubscriber</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.citizenData.telephoneSubscriber</br>
	 * </p>
	 */
	public static final TokenClientParam CITIZENDATA_TELEPHONESUBSCRIBER =
			new TokenClientParam("citizenData.telephoneSubscriber");

	/**
	 * Search parameter constant for <b>citizenData.telephoneSubscriber.period</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.telephoneSubscriber.period</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_TELEPHONESUBSCRIBER_PERIOD =
			new DateClientParam("citizenData.telephoneSubscriber.period");

	/**
	 * Search parameter constant for <b>citizenData.telephoneSubscriber.period.end</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.telephoneSubscriber.period.end</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_TELEPHONESUBSCRIBER_PERIOD_END =
			new DateClientParam("citizenData-telephoneSubscriber-period-end");

	/**
	 * Search parameter constant for <b>citizenData.telephoneSubscriber.period.start</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.citizenData.telephoneSubscriber.period.start</br>
	 * </p>
	 */
	public static final DateClientParam CITIZENDATA_TELEPHONESUBSCRIBER_PERIOD_START =
			new DateClientParam("citizenData-telephoneSubscriber-period-start");

	/**
	 * Search parameter constant for <b>citizenData.telephoneSubscriber.rank</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.citizenData.telephoneSubscriber.rank</br>
	 * </p>
	 */
	public static final TokenClientParam CITIZENDATA_TELEPHONESUBSCRIBER_RANK =
			new TokenClientParam("citizenData.telephoneSubscriber.rank");

	/**
	 * Search parameter constant for <b>citizenData.telephoneSubscriber.system</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.telephoneSubscriber.system</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_TELEPHONESUBSCRIBER_SYSTEM =
			new StringClientParam("citizenData.telephoneSubscriber.system");

	/**
	 * Search parameter constant for <b>citizenData.telephoneSubscriber.use</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.telephoneSubscriber.use</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_TELEPHONESUBSCRIBER_USE =
			new StringClientParam("citizenData.telephoneSubscriber.use");

	/**
	 * Search parameter constant for <b>citizenData.telephoneSubscriber.value</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.citizenData.telephoneSubscriber.value</br>
	 * </p>
	 */
	public static final StringClientParam CITIZENDATA_TELEPHONESUBSCRIBER_VALUE =
			new StringClientParam("citizenData.telephoneSubscriber.value");

	/**
	 * Search parameter constant for <b>identifier</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.identifier</br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER =
			new TokenClientParam("identifier");

	/**
	 * Search parameter constant for <b>identifier.assigner</b>
	 * <p>
	 * <b>Type:</b> reference</br>
	 * <b>Path:</b> Communication.identifier.assigner</br>
	 * </p>
	 */
	public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER =
			new FhirReferenceClientParam("identifier.assigner");

	/**
	 * Search parameter constant for <b>identifier.period</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.identifier.period</br>
	 * </p>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD =
			new DateClientParam("identifier.period");

	/**
	 * Search parameter constant for <b>identifier.period.end</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.identifier.period.end</br>
	 * </p>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_END =
			new DateClientParam("identifier-period-end");

	/**
	 * Search parameter constant for <b>identifier.period.start</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.identifier.period.start</br>
	 * </p>
	 */
	public static final DateClientParam IDENTIFIER_PERIOD_START =
			new DateClientParam("identifier-period-start");

	/**
	 * Search parameter constant for <b>identifier.system</b>
	 * <p>
	 * <b>Type:</b> uri</br>
	 * <b>Path:</b> Communication.identifier.system</br>
	 * </p>
	 */
	public static final UriClientParam IDENTIFIER_SYSTEM =
			new UriClientParam("identifier.system");

	/**
	 * Search parameter constant for <b>identifier.type</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.identifier.type</br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE =
			new TokenClientParam("identifier.type");

	/**
	 * Search parameter constant for <b>identifier.type.coding</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.identifier.type.coding</br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING =
			new TokenClientParam("identifier.type.coding");

	/**
	 * Search parameter constant for <b>identifier.type.coding.system</b>
	 * <p>
	 * <b>Type:</b> uri</br>
	 * <b>Path:</b> Communication.identifier.type.coding.system</br>
	 * </p>
	 */
	public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM =
			new UriClientParam("identifier.type.coding.system");

	/**
	 * Search parameter constant for <b>identifier.type.coding.version</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.identifier.type.coding.version</br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION =
			new StringClientParam("identifier.type.coding.version");

	/**
	 * Search parameter constant for <b>identifier.type.coding.code</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.identifier.type.coding.code</br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE =
			new StringClientParam("identifier.type.coding.code");

	/**
	 * Search parameter constant for <b>identifier.type.coding.display</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.identifier.type.coding.display</br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY =
			new StringClientParam("identifier.type.coding.display");

	/**
	 * Search parameter constant for <b>identifier.type.coding.userSelected</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.identifier.type.coding.userSelected</br>
	 * </p>
	 */
	public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED =
			new TokenClientParam("identifier.type.coding.userSelected");

	/**
	 * Search parameter constant for <b>identifier.type.text</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.identifier.type.text</br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_TYPE_TEXT =
			new StringClientParam("identifier.type.text");

	/**
	 * Search parameter constant for <b>identifier.use</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.identifier.use</br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_USE =
			new StringClientParam("identifier.use");

	/**
	 * Search parameter constant for <b>identifier.value</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.identifier.value</br>
	 * </p>
	 */
	public static final StringClientParam IDENTIFIER_VALUE =
			new StringClientParam("identifier.value");

	/**
	 * Search parameter constant for <b>isForwardable</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.isForwardable</br>
	 * </p>
	 */
	public static final TokenClientParam ISFORWARDABLE =
			new TokenClientParam("isForwardable");

	/**
	 * Search parameter constant for <b>received</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.received</br>
	 * </p>
	 */
	public static final DateClientParam RECEIVED =
			new DateClientParam("received");

	/**
	 * Search parameter constant for <b>referralDiagnose</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.referralDiagnose</br>
	 * </p>
	 */
	public static final TokenClientParam REFERRALDIAGNOSE =
			new TokenClientParam("referralDiagnose");

	/**
	 * Search parameter constant for <b>referralDiagnose.code</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.referralDiagnose.code</br>
	 * </p>
	 */
	public static final StringClientParam REFERRALDIAGNOSE_CODE =
			new StringClientParam("referralDiagnose.code");

	/**
	 * Search parameter constant for <b>referralDiagnose.display</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.referralDiagnose.display</br>
	 * </p>
	 */
	public static final StringClientParam REFERRALDIAGNOSE_DISPLAY =
			new StringClientParam("referralDiagnose.display");

	/**
	 * Search parameter constant for <b>referralDiagnose.system</b>
	 * <p>
	 * <b>Type:</b> uri</br>
	 * <b>Path:</b> Communication.referralDiagnose.system</br>
	 * </p>
	 */
	public static final UriClientParam REFERRALDIAGNOSE_SYSTEM =
			new UriClientParam("referralDiagnose.system");

	/**
	 * Search parameter constant for <b>referralDiagnose.userSelected</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.referralDiagnose.userSelected</br>
	 * </p>
	 */
	public static final TokenClientParam REFERRALDIAGNOSE_USERSELECTED =
			new TokenClientParam("referralDiagnose.userSelected");

	/**
	 * Search parameter constant for <b>referralDiagnose.version</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.referralDiagnose.version</br>
	 * </p>
	 */
	public static final StringClientParam REFERRALDIAGNOSE_VERSION =
			new StringClientParam("referralDiagnose.version");

	/**
	 * Search parameter constant for <b>relative.address</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.relative.address</br>
	 * </p>
	 */
	public static final TokenClientParam RELATIVE_ADDRESS =
			new TokenClientParam("relative.address");

	/**
	 * Search parameter constant for <b>relative.address.city</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.city</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_CITY =
			new StringClientParam("relative-address-city");

	/**
	 * Search parameter constant for <b>relative.address.coLine</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.coLine</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_COLINE =
			new StringClientParam("relative-address-coLine");

	/**
	 * Search parameter constant for <b>relative.address.country</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.country</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_COUNTRY =
			new StringClientParam("relative-address-country");

	/**
	 * Search parameter constant for <b>relative.address.district</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.district</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_DISTRICT =
			new StringClientParam("relative-address-district");

	/**
	 * Search parameter constant for <b>relative.address.line</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.line</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_LINE =
			new StringClientParam("relative-address-line");

	/**
	 * Search parameter constant for <b>relative.address.municipalityCode</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.relative.address.municipalityCode</br>
	 * </p>
	 */
	public static final TokenClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE =
			new TokenClientParam("relative-address-municipalityCode");

	/**
	 * Search parameter constant for <b>relative.address.municipalityCode.system</b>
	 * <p>
	 * <b>Type:</b> uri</br>
	 * <b>Path:</b> Communication.relative.address.municipalityCode.system</br>
	 * </p>
	 */
	public static final UriClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE_SYSTEM =
			new UriClientParam("relative-address-municipalityCode-system");

	/**
	 * Search parameter constant for <b>relative.address.municipalityCode.version</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.municipalityCode.version</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE_VERSION =
			new StringClientParam("relative-address-municipalityCode-version");

	/**
	 * Search parameter constant for <b>relative.address.municipalityCode.code</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.municipalityCode.code</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE_CODE =
			new StringClientParam("relative-address-municipalityCode-code");

	/**
	 * Search parameter constant for <b>relative.address.municipalityCode.display</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.municipalityCode.display</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE_DISPLAY =
			new StringClientParam("relative-address-municipalityCode-display");

	/**
	 * Search parameter constant for <b>relative.address.municipalityCode.userSelected</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.relative.address.municipalityCode.userSelected</br>
	 * </p>
	 */
	public static final TokenClientParam RELATIVE_ADDRESS_MUNICIPALITYCODE_USERSELECTED =
			new TokenClientParam("relative-address-municipalityCode-userSelected");

	/**
	 * Search parameter constant for <b>relative.address.partOfMunicipality</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.relative.address.partOfMunicipality</br>
	 * </p>
	 */
	public static final TokenClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY =
			new TokenClientParam("relative-address-partOfMunicipality");

	/**
	 * Search parameter constant for <b>relative.address.partOfMunicipality.system</b>
	 * <p>
	 * <b>Type:</b> uri</br>
	 * <b>Path:</b> Communication.relative.address.partOfMunicipality.system</br>
	 * </p>
	 */
	public static final UriClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY_SYSTEM =
			new UriClientParam("relative-address-partOfMunicipality-system");

	/**
	 * Search parameter constant for <b>relative.address.partOfMunicipality.version</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.partOfMunicipality.version</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY_VERSION =
			new StringClientParam("relative-address-partOfMunicipality-version");

	/**
	 * Search parameter constant for <b>relative.address.partOfMunicipality.code</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.partOfMunicipality.code</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY_CODE =
			new StringClientParam("relative-address-partOfMunicipality-code");

	/**
	 * Search parameter constant for <b>relative.address.partOfMunicipality.display</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.partOfMunicipality.display</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY_DISPLAY =
			new StringClientParam("relative-address-partOfMunicipality-display");

	/**
	 * Search parameter constant for <b>relative.address.partOfMunicipality.userSelected</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.relative.address.partOfMunicipality.userSelected</br>
	 * </p>
	 */
	public static final TokenClientParam RELATIVE_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED =
			new TokenClientParam("relative-address-partOfMunicipality-userSelected");

	/**
	 * Search parameter constant for <b>relative.address.period</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.relative.address.period</br>
	 * </p>
	 */
	public static final DateClientParam RELATIVE_ADDRESS_PERIOD =
			new DateClientParam("relative-address-period");

	/**
	 * Search parameter constant for <b>relative.address.period.end</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.relative.address.period.end</br>
	 * </p>
	 */
	public static final DateClientParam RELATIVE_ADDRESS_PERIOD_END =
			new DateClientParam("relative-address-period-end");

	/**
	 * Search parameter constant for <b>relative.address.period.start</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.relative.address.period.start</br>
	 * </p>
	 */
	public static final DateClientParam RELATIVE_ADDRESS_PERIOD_START =
			new DateClientParam("relative-address-period-start");

	/**
	 * Search parameter constant for <b>relative.address.postalCode</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.postalCode</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_POSTALCODE =
			new StringClientParam("relative-address-postalCode");

	/**
	 * Search parameter constant for <b>relative.address.state</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.state</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_STATE =
			new StringClientParam("relative-address-state");

	/**
	 * Search parameter constant for <b>relative.address.streetCode</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.relative.address.streetCode</br>
	 * </p>
	 */
	public static final TokenClientParam RELATIVE_ADDRESS_STREETCODE =
			new TokenClientParam("relative-address-streetCode");

	/**
	 * Search parameter constant for <b>relative.address.streetCode.system</b>
	 * <p>
	 * <b>Type:</b> uri</br>
	 * <b>Path:</b> Communication.relative.address.streetCode.system</br>
	 * </p>
	 */
	public static final UriClientParam RELATIVE_ADDRESS_STREETCODE_SYSTEM =
			new UriClientParam("relative-address-streetCode-system");

	/**
	 * Search parameter constant for <b>relative.address.streetCode.version</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.streetCode.version</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_STREETCODE_VERSION =
			new StringClientParam("relative-address-streetCode-version");

	/**
	 * Search parameter constant for <b>relative.address.streetCode.code</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.streetCode.code</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_STREETCODE_CODE =
			new StringClientParam("relative-address-streetCode-code");

	/**
	 * Search parameter constant for <b>relative.address.streetCode.display</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.streetCode.display</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_STREETCODE_DISPLAY =
			new StringClientParam("relative-address-streetCode-display");

	/**
	 * Search parameter constant for <b>relative.address.streetCode.userSelected</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.relative.address.streetCode.userSelected</br>
	 * </p>
	 */
	public static final TokenClientParam RELATIVE_ADDRESS_STREETCODE_USERSELECTED =
			new TokenClientParam("relative-address-streetCode-userSelected");

	/**
	 * Search parameter constant for <b>relative.address.text</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.text</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_TEXT =
			new StringClientParam("relative-address-text");

	/**
	 * Search parameter constant for <b>relative.address.type</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.type</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_TYPE =
			new StringClientParam("relative-address-type");

	/**
	 * Search parameter constant for <b>relative.address.use</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.address.use</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_ADDRESS_USE =
			new StringClientParam("relative-address-use");

	/**
	 * Search parameter constant for <b>relative.personIdentifier</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.personIdentifier</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_PERSONIDENTIFIER =
			new StringClientParam("relative.personIdentifier");

	/**
	 * Search parameter constant for <b>relative.personName</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.personName</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_PERSONNAME =
			new StringClientParam("relative.personName");

	/**
	 * Search parameter constant for <b>relative.personName.family</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.personName.family</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_PERSONNAME_FAMILY =
			new StringClientParam("relative.personName.family");

	/**
	 * Search parameter constant for <b>relative.personName.given</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.personName.given</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_PERSONNAME_GIVEN =
			new StringClientParam("relative.personName.given");

	/**
	 * Search parameter constant for <b>relative.personName.period</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.relative.personName.period</br>
	 * </p>
	 */
	public static final DateClientParam RELATIVE_PERSONNAME_PERIOD =
			new DateClientParam("relative.personName.period");

	/**
	 * Search parameter constant for <b>relative.personName.period.end</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.relative.personName.period.end</br>
	 * </p>
	 */
	public static final DateClientParam RELATIVE_PERSONNAME_PERIOD_END =
			new DateClientParam("relative-personName-period-end");

	/**
	 * Search parameter constant for <b>relative.personName.period.start</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.relative.personName.period.start</br>
	 * </p>
	 */
	public static final DateClientParam RELATIVE_PERSONNAME_PERIOD_START =
			new DateClientParam("relative-personName-period-start");

	/**
	 * Search parameter constant for <b>relative.personName.prefix</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.personName.prefix</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_PERSONNAME_PREFIX =
			new StringClientParam("relative.personName.prefix");

	/**
	 * Search parameter constant for <b>relative.personName.suffix</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.personName.suffix</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_PERSONNAME_SUFFIX =
			new StringClientParam("relative.personName.suffix");

	/**
	 * Search parameter constant for <b>relative.personName.text</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.personName.text</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_PERSONNAME_TEXT =
			new StringClientParam("relative.personName.text");

	/**
	 * Search parameter constant for <b>relative.personName.use</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.personName.use</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_PERSONNAME_USE =
			new StringClientParam("relative.personName.use");

	/**
	 * Search parameter constant for <b>relative.relationshipType</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.relative.relationshipType</br>
	 * </p>
	 */
	public static final StringClientParam RELATIVE_RELATIONSHIPTYPE =
			new StringClientParam("relative.relationshipType");

	/**
	 * Search parameter constant for <b>sender</b>
	 * <p>
	 * <b>Type:</b> reference</br>
	 * <b>Path:</b> Communication.sender</br>
	 * </p>
	 */
	public static final FhirReferenceClientParam SENDER =
			new FhirReferenceClientParam("sender");

	/**
	 * Search parameter constant for <b>senderDetails.identifier</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.senderDetails.identifier</br>
	 * </p>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER =
			new TokenClientParam("senderDetails.identifier");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.assigner</b>
	 * <p>
	 * <b>Type:</b> reference</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.assigner</br>
	 * </p>
	 */
	public static final FhirReferenceClientParam SENDERDETAILS_IDENTIFIER_ASSIGNER =
			new FhirReferenceClientParam("senderDetails.identifier.assigner");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.period</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.period</br>
	 * </p>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD =
			new DateClientParam("senderDetails.identifier.period");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.period.end</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.period.end</br>
	 * </p>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_END =
			new DateClientParam("senderDetails-identifier-period-end");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.period.start</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.period.start</br>
	 * </p>
	 */
	public static final DateClientParam SENDERDETAILS_IDENTIFIER_PERIOD_START =
			new DateClientParam("senderDetails-identifier-period-start");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.system</b>
	 * <p>
	 * <b>Type:</b> uri</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.system</br>
	 * </p>
	 */
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_SYSTEM =
			new UriClientParam("senderDetails.identifier.system");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.type</br>
	 * </p>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE =
			new TokenClientParam("senderDetails.identifier.type");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.type.coding</br>
	 * </p>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING =
			new TokenClientParam("senderDetails.identifier.type.coding");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding.system</b>
	 * <p>
	 * <b>Type:</b> uri</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.type.coding.system</br>
	 * </p>
	 */
	public static final UriClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM =
			new UriClientParam("senderDetails.identifier.type.coding.system");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding.version</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.type.coding.version</br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION =
			new StringClientParam("senderDetails.identifier.type.coding.version");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding.code</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.type.coding.code</br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE =
			new StringClientParam("senderDetails.identifier.type.coding.code");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding.display</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.type.coding.display</br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY =
			new StringClientParam("senderDetails.identifier.type.coding.display");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.coding.userSelected</b>
	 * <p>
	 * <b>Type:</b> token</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.type.coding.userSelected</br>
	 * </p>
	 */
	public static final TokenClientParam SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED =
			new TokenClientParam("senderDetails.identifier.type.coding.userSelected");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.type.text</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.type.text</br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_TYPE_TEXT =
			new StringClientParam("senderDetails.identifier.type.text");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.use</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.use</br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_USE =
			new StringClientParam("senderDetails.identifier.use");

	/**
	 * Search parameter constant for <b>senderDetails.identifier.value</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.senderDetails.identifier.value</br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_IDENTIFIER_VALUE =
			new StringClientParam("senderDetails.identifier.value");

	/**
	 * Search parameter constant for <b>senderDetails.name</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.senderDetails.name</br>
	 * </p>
	 */
	public static final StringClientParam SENDERDETAILS_NAME =
			new StringClientParam("senderDetails.name");

	/**
	 * Search parameter constant for <b>sent</b>
	 * <p>
	 * <b>Type:</b> date</br>
	 * <b>Path:</b> Communication.sent</br>
	 * </p>
	 */
	public static final DateClientParam SENT =
			new DateClientParam("sent");

	/**
	 * Search parameter constant for <b>status</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.status</br>
	 * </p>
	 */
	public static final StringClientParam STATUS =
			new StringClientParam("status");

	/**
	 * Search parameter constant for <b>statusDetails</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.statusDetails</br>
	 * </p>
	 */
	public static final StringClientParam STATUSDETAILS =
			new StringClientParam("statusDetails");

	/**
	 * Search parameter constant for <b>subject</b>
	 * <p>
	 * <b>Type:</b> reference</br>
	 * <b>Path:</b> Communication.subject</br>
	 * </p>
	 */
	public static final FhirReferenceClientParam SUBJECT =
			new FhirReferenceClientParam("subject");

	/**
	 * Search parameter constant for <b>topicID</b>
	 * <p>
	 * <b>Type:</b> string</br>
	 * <b>Path:</b> Communication.topicID</br>
	 * </p>
	 */
	public static final StringClientParam TOPICID =
			new StringClientParam("topicID");


	/*
	 * Include constants for referenced resources
	 */

	public static final Include INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER = new Include("Communication:senderDetails.identifier.assigner");

	/**
	 * Include for the ccSender reference, letting a search return the referenced organization
	 * alongside each match. The string is the resource type, a colon and the element path.
	 */
	public static final Include INCLUDE_CCSENDER = new Include("Communication:ccSender");

	/**
	 * Include for the sender reference, in the same type-colon-path form.
	 */
	public static final Include INCLUDE_SENDER = new Include("Communication:sender");

	/**
	 * Include for the subject reference, i.e. the citizen returned by getCitizen.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Communication:subject");


	/**
	 * Fills the static lookup from search code to typed client parameter. It is called only from
	 * getClientParamMap, while that synchronized method finds the map still null. Because the map
	 * is built on the first call and not where it is declared, the client parameter constants
	 * declared after it already hold their values; filling it during static initialization at the
	 * declaration would read them as null.
	 */
	private static void initClientParamMap() {
		// A HashMap is created here and later handed out only through an unmodifiable view, so
		// callers cannot add or remove entries.
		clientParamMap = new HashMap<>();
		// _id maps to the resource id parameter that FhirWrapper provides, so id searches resolve
		// through the same lookup as the element codes.
		clientParamMap.put("_id", FhirWrapper.RES_ID);

		// Each key below repeats the parameter name given to the constant it maps to, so for
		// example getClientParam("topicID") returns TOPICID.
		clientParamMap.put("topicID", TOPICID);
		clientParamMap.put("senderDetails.name", SENDERDETAILS_NAME);
		// The senderDetails.identifier group is entered with its dotted codes. Only its period
		// start and end further down use hyphens.
		clientParamMap.put("senderDetails.identifier", SENDERDETAILS_IDENTIFIER);
		clientParamMap.put("senderDetails.identifier.use", SENDERDETAILS_IDENTIFIER_USE);
		clientParamMap.put("senderDetails.identifier.type", SENDERDETAILS_IDENTIFIER_TYPE);
		clientParamMap.put("senderDetails.identifier.type.coding", SENDERDETAILS_IDENTIFIER_TYPE_CODING);
		clientParamMap.put("senderDetails.identifier.type.coding.system", SENDERDETAILS_IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("senderDetails.identifier.type.coding.version", SENDERDETAILS_IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("senderDetails.identifier.type.coding.code", SENDERDETAILS_IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("senderDetails.identifier.type.coding.display", SENDERDETAILS_IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("senderDetails.identifier.type.coding.userSelected", SENDERDETAILS_IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("senderDetails.identifier.type.text", SENDERDETAILS_IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("senderDetails.identifier.system", SENDERDETAILS_IDENTIFIER_SYSTEM);
		clientParamMap.put("senderDetails.identifier.value", SENDERDETAILS_IDENTIFIER_VALUE);
		clientParamMap.put("senderDetails.identifier.period", SENDERDETAILS_IDENTIFIER_PERIOD);
		// Hyphenated key: a lookup of senderDetails.identifier.period.start with dots would return
		// null, while this exact string returns SENDERDETAILS_IDENTIFIER_PERIOD_START.
		clientParamMap.put("senderDetails-identifier-period-start", SENDERDETAILS_IDENTIFIER_PERIOD_START);
		clientParamMap.put("senderDetails-identifier-period-end", SENDERDETAILS_IDENTIFIER_PERIOD_END);
		// The assigner entry maps to a reference parameter, matching
		// INCLUDE_SENDERDETAILS_IDENTIFIER_ASSIGNER for including the assigning resource.
		clientParamMap.put("senderDetails.identifier.assigner", SENDERDETAILS_IDENTIFIER_ASSIGNER);
		// ccSender maps to its FhirReferenceClientParam.
		clientParamMap.put("ccSender", CCSENDER);
		// The citizenData entries follow: personTitle, personName, address, telephoneSubscriber
		// and emailIdentifier, each under exactly the code held by the matching SP_ constant.
		clientParamMap.put("citizenData.personTitle", CITIZENDATA_PERSONTITLE);
		clientParamMap.put("citizenData.personName", CITIZENDATA_PERSONNAME);
		clientParamMap.put("citizenData.personName.use", CITIZENDATA_PERSONNAME_USE);
		clientParamMap.put("citizenData.personName.text", CITIZENDATA_PERSONNAME_TEXT);
		clientParamMap.put("citizenData.personName.family", CITIZENDATA_PERSONNAME_FAMILY);
		clientParamMap.put("citizenData.personName.given", CITIZENDATA_PERSONNAME_GIVEN);
		clientParamMap.put("citizenData.personName.prefix", CITIZENDATA_PERSONNAME_PREFIX);
		clientParamMap.put("citizenData.personName.suffix", CITIZENDATA_PERSONNAME_SUFFIX);
		clientParamMap.put("citizenData.personName.period", CITIZENDATA_PERSONNAME_PERIOD);
		// As with the other periods, the personName period start and end use hyphenated keys,
		// while the period itself keeps dots.
		clientParamMap.put("citizenData-personName-period-start", CITIZENDATA_PERSONNAME_PERIOD_START);
		clientParamMap.put("citizenData-personName-period-end", CITIZENDATA_PERSONNAME_PERIOD_END);
		// The whole address is keyed with dots; every address part after it is keyed with hyphens,
		// e.g. citizenData-address-city.
		clientParamMap.put("citizenData.address", CITIZENDATA_ADDRESS);
		clientParamMap.put("citizenData-address-use", CITIZENDATA_ADDRESS_USE);
		clientParamMap.put("citizenData-address-type", CITIZENDATA_ADDRESS_TYPE);
		clientParamMap.put("citizenData-address-text", CITIZENDATA_ADDRESS_TEXT);
		clientParamMap.put("citizenData-address-line", CITIZENDATA_ADDRESS_LINE);
		clientParamMap.put("citizenData-address-city", CITIZENDATA_ADDRESS_CITY);
		clientParamMap.put("citizenData-address-district", CITIZENDATA_ADDRESS_DISTRICT);
		clientParamMap.put("citizenData-address-state", CITIZENDATA_ADDRESS_STATE);
		clientParamMap.put("citizenData-address-postalCode", CITIZENDATA_ADDRESS_POSTALCODE);
		clientParamMap.put("citizenData-address-country", CITIZENDATA_ADDRESS_COUNTRY);
		clientParamMap.put("citizenData-address-period", CITIZENDATA_ADDRESS_PERIOD);
		clientParamMap.put("citizenData-address-period-start", CITIZENDATA_ADDRESS_PERIOD_START);
		clientParamMap.put("citizenData-address-period-end", CITIZENDATA_ADDRESS_PERIOD_END);
		clientParamMap.put("citizenData-address-coLine", CITIZENDATA_ADDRESS_COLINE);
		// The street code coding and its five children: the parent maps to a token, system to a
		// uri, version, code and display to strings, and userSelected to a token.
		clientParamMap.put("citizenData-address-streetCode", CITIZENDATA_ADDRESS_STREETCODE);
		clientParamMap.put("citizenData-address-streetCode-system", CITIZENDATA_ADDRESS_STREETCODE_SYSTEM);
		clientParamMap.put("citizenData-address-streetCode-version", CITIZENDATA_ADDRESS_STREETCODE_VERSION);
		clientParamMap.put("citizenData-address-streetCode-code", CITIZENDATA_ADDRESS_STREETCODE_CODE);
		clientParamMap.put("citizenData-address-streetCode-display", CITIZENDATA_ADDRESS_STREETCODE_DISPLAY);
		clientParamMap.put("citizenData-address-streetCode-userSelected", CITIZENDATA_ADDRESS_STREETCODE_USERSELECTED);
		// The municipality code coding uses the same parent and child layout as the street code
		// above.
		clientParamMap.put("citizenData-address-municipalityCode", CITIZENDATA_ADDRESS_MUNICIPALITYCODE);
		clientParamMap.put("citizenData-address-municipalityCode-system", CITIZENDATA_ADDRESS_MUNICIPALITYCODE_SYSTEM);
		clientParamMap.put("citizenData-address-municipalityCode-version", CITIZENDATA_ADDRESS_MUNICIPALITYCODE_VERSION);
		clientParamMap.put("citizenData-address-municipalityCode-code", CITIZENDATA_ADDRESS_MUNICIPALITYCODE_CODE);
		clientParamMap.put("citizenData-address-municipalityCode-display", CITIZENDATA_ADDRESS_MUNICIPALITYCODE_DISPLAY);
		clientParamMap.put("citizenData-address-municipalityCode-userSelected", CITIZENDATA_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
		// Same coding layout for partOfMunicipality.
		clientParamMap.put("citizenData-address-partOfMunicipality", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put("citizenData-address-partOfMunicipality-system", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put("citizenData-address-partOfMunicipality-version", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put("citizenData-address-partOfMunicipality-code", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put("citizenData-address-partOfMunicipality-display", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put("citizenData-address-partOfMunicipality-userSelected", CITIZENDATA_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
		// The telephone entry group: dotted keys for the entry, system, value, use, rank and
		// period, and hyphenated keys for period start and end.
		clientParamMap.put("citizenData.telephoneSubscriber", CITIZENDATA_TELEPHONESUBSCRIBER);
		clientParamMap.put("citizenData.telephoneSubscriber.system", CITIZENDATA_TELEPHONESUBSCRIBER_SYSTEM);
		clientParamMap.put("citizenData.telephoneSubscriber.value", CITIZENDATA_TELEPHONESUBSCRIBER_VALUE);
		clientParamMap.put("citizenData.telephoneSubscriber.use", CITIZENDATA_TELEPHONESUBSCRIBER_USE);
		clientParamMap.put("citizenData.telephoneSubscriber.rank", CITIZENDATA_TELEPHONESUBSCRIBER_RANK);
		clientParamMap.put("citizenData.telephoneSubscriber.period", CITIZENDATA_TELEPHONESUBSCRIBER_PERIOD);
		clientParamMap.put("citizenData-telephoneSubscriber-period-start", CITIZENDATA_TELEPHONESUBSCRIBER_PERIOD_START);
		clientParamMap.put("citizenData-telephoneSubscriber-period-end", CITIZENDATA_TELEPHONESUBSCRIBER_PERIOD_END);
		// The email entry group, laid out the same way as the telephone group.
		clientParamMap.put("citizenData.emailIdentifier", CITIZENDATA_EMAILIDENTIFIER);
		clientParamMap.put("citizenData.emailIdentifier.system", CITIZENDATA_EMAILIDENTIFIER_SYSTEM);
		clientParamMap.put("citizenData.emailIdentifier.value", CITIZENDATA_EMAILIDENTIFIER_VALUE);
		clientParamMap.put("citizenData.emailIdentifier.use", CITIZENDATA_EMAILIDENTIFIER_USE);
		clientParamMap.put("citizenData.emailIdentifier.rank", CITIZENDATA_EMAILIDENTIFIER_RANK);
		clientParamMap.put("citizenData.emailIdentifier.period", CITIZENDATA_EMAILIDENTIFIER_PERIOD);
		clientParamMap.put("citizenData-emailIdentifier-period-start", CITIZENDATA_EMAILIDENTIFIER_PERIOD_START);
		clientParamMap.put("citizenData-emailIdentifier-period-end", CITIZENDATA_EMAILIDENTIFIER_PERIOD_END);
		// The main referral diagnose coding and its children, all under dotted keys.
		clientParamMap.put("referralDiagnose", REFERRALDIAGNOSE);
		clientParamMap.put("referralDiagnose.system", REFERRALDIAGNOSE_SYSTEM);
		clientParamMap.put("referralDiagnose.version", REFERRALDIAGNOSE_VERSION);
		clientParamMap.put("referralDiagnose.code", REFERRALDIAGNOSE_CODE);
		clientParamMap.put("referralDiagnose.display", REFERRALDIAGNOSE_DISPLAY);
		clientParamMap.put("referralDiagnose.userSelected", REFERRALDIAGNOSE_USERSELECTED);
		// The additional diagnoses: the description type as a string, then the diagnose coding and
		// its children under dotted keys.
		clientParamMap.put("additionalReferralDiagnose.diagnoseDescriptionType", ADDITIONALREFERRALDIAGNOSE_DIAGNOSEDESCRIPTIONTYPE);
		clientParamMap.put("additionalReferralDiagnose.diagnose", ADDITIONALREFERRALDIAGNOSE_DIAGNOSE);
		clientParamMap.put("additionalReferralDiagnose.diagnose.system", ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_SYSTEM);
		clientParamMap.put("additionalReferralDiagnose.diagnose.version", ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_VERSION);
		clientParamMap.put("additionalReferralDiagnose.diagnose.code", ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_CODE);
		clientParamMap.put("additionalReferralDiagnose.diagnose.display", ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_DISPLAY);
		clientParamMap.put("additionalReferralDiagnose.diagnose.userSelected", ADDITIONALREFERRALDIAGNOSE_DIAGNOSE_USERSELECTED);
		// The relative group: relationship type, personIdentifier and personName under dotted
		// keys, with hyphens only in the period start and end.
		clientParamMap.put("relative.relationshipType", RELATIVE_RELATIONSHIPTYPE);
		clientParamMap.put("relative.personIdentifier", RELATIVE_PERSONIDENTIFIER);
		clientParamMap.put("relative.personName", RELATIVE_PERSONNAME);
		clientParamMap.put("relative.personName.use", RELATIVE_PERSONNAME_USE);
		clientParamMap.put("relative.personName.text", RELATIVE_PERSONNAME_TEXT);
		clientParamMap.put("relative.personName.family", RELATIVE_PERSONNAME_FAMILY);
		clientParamMap.put("relative.personName.given", RELATIVE_PERSONNAME_GIVEN);
		clientParamMap.put("relative.personName.prefix", RELATIVE_PERSONNAME_PREFIX);
		clientParamMap.put("relative.personName.suffix", RELATIVE_PERSONNAME_SUFFIX);
		clientParamMap.put("relative.personName.period", RELATIVE_PERSONNAME_PERIOD);
		clientParamMap.put("relative-personName-period-start", RELATIVE_PERSONNAME_PERIOD_START);
		clientParamMap.put("relative-personName-period-end", RELATIVE_PERSONNAME_PERIOD_END);
		// The relative's address repeats the citizen address: a dotted key for the whole and
		// hyphenated keys for each part, including the street, municipality and partOfMunicipality
		// codings.
		clientParamMap.put("relative.address", RELATIVE_ADDRESS);
		clientParamMap.put("relative-address-use", RELATIVE_ADDRESS_USE);
		clientParamMap.put("relative-address-type", RELATIVE_ADDRESS_TYPE);
		clientParamMap.put("relative-address-text", RELATIVE_ADDRESS_TEXT);
		clientParamMap.put("relative-address-line", RELATIVE_ADDRESS_LINE);
		clientParamMap.put("relative-address-city", RELATIVE_ADDRESS_CITY);
		clientParamMap.put("relative-address-district", RELATIVE_ADDRESS_DISTRICT);
		clientParamMap.put("relative-address-state", RELATIVE_ADDRESS_STATE);
		clientParamMap.put("relative-address-postalCode", RELATIVE_ADDRESS_POSTALCODE);
		clientParamMap.put("relative-address-country", RELATIVE_ADDRESS_COUNTRY);
		clientParamMap.put("relative-address-period", RELATIVE_ADDRESS_PERIOD);
		clientParamMap.put("relative-address-period-start", RELATIVE_ADDRESS_PERIOD_START);
		clientParamMap.put("relative-address-period-end", RELATIVE_ADDRESS_PERIOD_END);
		clientParamMap.put("relative-address-coLine", RELATIVE_ADDRESS_COLINE);
		clientParamMap.put("relative-address-streetCode", RELATIVE_ADDRESS_STREETCODE);
		clientParamMap.put("relative-address-streetCode-system", RELATIVE_ADDRESS_STREETCODE_SYSTEM);
		clientParamMap.put("relative-address-streetCode-version", RELATIVE_ADDRESS_STREETCODE_VERSION);
		clientParamMap.put("relative-address-streetCode-code", RELATIVE_ADDRESS_STREETCODE_CODE);
		clientParamMap.put("relative-address-streetCode-display", RELATIVE_ADDRESS_STREETCODE_DISPLAY);
		clientParamMap.put("relative-address-streetCode-userSelected", RELATIVE_ADDRESS_STREETCODE_USERSELECTED);
		clientParamMap.put("relative-address-municipalityCode", RELATIVE_ADDRESS_MUNICIPALITYCODE);
		clientParamMap.put("relative-address-municipalityCode-system", RELATIVE_ADDRESS_MUNICIPALITYCODE_SYSTEM);
		clientParamMap.put("relative-address-municipalityCode-version", RELATIVE_ADDRESS_MUNICIPALITYCODE_VERSION);
		clientParamMap.put("relative-address-municipalityCode-code", RELATIVE_ADDRESS_MUNICIPALITYCODE_CODE);
		clientParamMap.put("relative-address-municipalityCode-display", RELATIVE_ADDRESS_MUNICIPALITYCODE_DISPLAY);
		clientParamMap.put("relative-address-municipalityCode-userSelected", RELATIVE_ADDRESS_MUNICIPALITYCODE_USERSELECTED);
		clientParamMap.put("relative-address-partOfMunicipality", RELATIVE_ADDRESS_PARTOFMUNICIPALITY);
		clientParamMap.put("relative-address-partOfMunicipality-system", RELATIVE_ADDRESS_PARTOFMUNICIPALITY_SYSTEM);
		clientParamMap.put("relative-address-partOfMunicipality-version", RELATIVE_ADDRESS_PARTOFMUNICIPALITY_VERSION);
		clientParamMap.put("relative-address-partOfMunicipality-code", RELATIVE_ADDRESS_PARTOFMUNICIPALITY_CODE);
		clientParamMap.put("relative-address-partOfMunicipality-display", RELATIVE_ADDRESS_PARTOFMUNICIPALITY_DISPLAY);
		clientParamMap.put("relative-address-partOfMunicipality-userSelected", RELATIVE_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED);
		// statusDetails and isForwardable map to a string and a token parameter.
		clientParamMap.put("statusDetails", STATUSDETAILS);
		clientParamMap.put("isForwardable", ISFORWARDABLE);
		// The identifier group: dotted keys throughout except identifier-period-start and
		// identifier-period-end.
		clientParamMap.put("identifier", IDENTIFIER);
		clientParamMap.put("identifier.use", IDENTIFIER_USE);
		clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
		clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
		clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
		clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
		clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
		clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
		clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
		clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
		// identifier.assigner maps to a reference parameter. No Include constant is declared for
		// it, unlike the senderDetails assigner.
		clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
		// sender maps to its reference parameter.
		clientParamMap.put("sender", SENDER);
		// status maps to the string parameter STATUS rather than a token.
		clientParamMap.put("status", STATUS);
		// sent and received map to date parameters.
		clientParamMap.put("sent", SENT);
		clientParamMap.put("received", RECEIVED);
		// subject maps to the reference parameter behind getCitizen.
		clientParamMap.put("subject", SUBJECT);
		// The payload content parameter lives in the nested Payload class; its key payload.content
		// equals Payload.SP_CONTENT. Reading Payload.CONTENT here also makes the JVM initialize
		// Payload's static fields first.
		clientParamMap.put("payload.content", Payload.CONTENT);
	}

	/**
	 * Lazily builds the shared map on the first call and returns an unmodifiable view of it.
	 * synchronized on the class means concurrent first callers cannot both see null and both run
	 * initClientParamMap. Each call wraps the same backing map in a new view.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// Only the first call finds null here. Later calls skip construction and reuse the filled
		// map.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// The view rejects put and remove, so the shared map stays as initClientParamMap left it.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * Looks a search code up in the shared map, which is built first if needed. A code that is not
	 * a key returns null: for example, citizenData-address-city gives CITIZENDATA_ADDRESS_CITY,
	 * while citizenData.address.city gives null.
	 */
	@Override
	public IParam getClientParam( String searchParam ){
		return getClientParamMap().get( searchParam );
	}

	/*
	 * Inner classes for backbones
	 */

	public static class Payload extends DtWrapper<CuraMunicipalityReferralFHIR._Payload> {

		/**
		 * Creates a Payload around a new, empty backbone by delegating with null.
		 */
		public Payload() {
			this( null );
		}

		/**
		 * Wraps the given backbone element, or a new _Payload when the argument is null, so the
		 * wrapper never holds a null element.
		 */
		public Payload(CuraMunicipalityReferralFHIR._Payload fhir) {
			// The null check happens before the superclass constructor receives its argument, the
			// same pattern the outer class uses for its resource.
			super( fhir == null ? new CuraMunicipalityReferralFHIR._Payload() : fhir );
		}

		/*
		 * Search parameters for fields in the object
		 */

		@SearchParamDefinition(name = "Communication-payload-content", path = "Communication.payload.content")
		public static final String SP_CONTENT = "payload.content";

		 /*
          * Field names
          */
		public static final String FIELD_CONTENT = "content";

		/**
		 * Returns the String inside the StringDt that _getContent returns.
		 */
		public String getContent() {
			return fhir._getContent().getValue();
		}

		/**
		 * Text, attachment(s), or resource(s) that was communicated to the recipient (1..1)
		 * Type: string (1..1)
		 */
		public Payload setContent( String theValue ) {
			// Wraps non-null content in a StringDt. A null argument is passed down as null.
			fhir._setContent( theValue == null ? null : new StringDt( theValue ) );
			// Returns this Payload, so calls can be chained, e.g. referral.setPayload(new
			// Payload().setContent("text")).
			return this;
		}

		/**
		 * Search parameter constant for <b>payload.content</b>
		 * <p>
		 * <b>Type:</b> string</br>
		 * <b>Path:</b> Communication.payload.content</br>
		 * </p>
		 */
		public static final StringClientParam CONTENT =
				new StringClientParam("payload.content");

	}

}
