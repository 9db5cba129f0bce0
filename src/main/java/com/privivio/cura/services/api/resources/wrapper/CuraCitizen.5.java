package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AddressUseEnum;
import ca.uhn.fhir.model.dstu2.valueset.NameUseEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Name;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CuraCitizen extends FhirWrapper<CuraCitizenFHIR> {

	private static Map<String, IParam> clientParamMap;

	public static Map<String, IParam> getClientParamMap() {

		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String searchParam) {

		return CuraCitizen.getClientParamMap().get(searchParam);
	}

	public Name getName() {

		return findName(NameUseEnum.OFFICIAL);
	}

	public Name getUsualName() {

		return findName(NameUseEnum.USUAL);
	}

	private Name findName(NameUseEnum val) {

		for (Name name : getNames()) {
			if (name.getBaseDt().getUseElement().getValueAsEnum() == val) {
				return name;
			}
		}
		return null;
	}

	/**
	 * Set/replace Citizens Official Name
	 *
	 * @param theValue New Official Name
	 * @return this, with updated name list
	 */
	public CuraCitizen setName(Name theValue) {

		Name usualName = getUsualName();
		if (usualName == null) {
			usualName = new Name();
		}
		fhir._getName().clear();

		if (theValue != null) {
			theValue.getBaseDt().setUse(NameUseEnum.OFFICIAL);
			setNames(Collections.unmodifiableList(Arrays.asList(theValue, usualName)));
		} else {
			Name name = new Name();
			name.getBaseDt().setUse(NameUseEnum.OFFICIAL);
			setNames(Collections.unmodifiableList(Arrays.asList(name, usualName)));
		}
		return this;
	}

	/**
	 * Set/replace Citizens Usual Name
	 *
	 * @param theValue New Usual Name
	 * @return this, with updated name list
	 */
	public CuraCitizen setUsualName(Name theValue) {

		Name name = getName();
		fhir._getName().clear();

		if (theValue != null) {
			theValue.getBaseDt().setUse(NameUseEnum.USUAL);
			setNames(Collections.unmodifiableList(Arrays.asList(name, theValue)));
		} else {
			Name usualName = new Name();
			usualName.getBaseDt().setUse(NameUseEnum.USUAL);
			setNames(Collections.unmodifiableList(Arrays.asList(name, usualName)));
		}
		return this;
	}

	/**
	 * Get the address of the citizen flagged as regular "home" address.
	 *
	 * @return A single citizen address (never null).
	 * If no home address is registered, a new CuraAddress is returned anyway (doesn't replace the inner address).
	 * @throws IllegalStateException If more than one home address is registered.
	 */
	public CuraAddress getAddress() {

		List<CuraAddress> list = findAddress(AddressUseEnum.HOME);
		if (list.isEmpty()) {
			return new CuraAddress();
		}

		if (list.size() > 1) {
			throw new IllegalStateException("Found more than one regular address");
		} else {
			return list.get(0);
		}
	}

	/**
	 * Get all addresses of the citizen, flagged as temporary address
	 *
	 * @return A list (not null) of all temporary addresses
	 */
	public List<CuraAddress> getTemporaryAddress() {

		return findAddress(AddressUseEnum.TEMPORARY);
	}

	/**
	 * Get a list of all addresses flagged as OLD / Incorrect.
	 *
	 * @return A list of CuraAddress objects, each representing an address.
	 */
	public List<CuraAddress> getOldAddresses() {

		return findAddress(AddressUseEnum.OLD___INCORRECT);
	}

	public CuraAddress getCurrentTemporaryAddress(Date validAt) {

		CuraAddress address = null;
		for (CuraAddress tempAddress : getTemporaryAddress()) {

			boolean included = true;

			if (tempAddress.getPeriod().getEnd() != null) {
				Calendar endCal = Calendar.getInstance();
				endCal.setTime(tempAddress.getPeriod().getEnd());
				Calendar validCal = Calendar.getInstance();
				validCal.setTime(validAt);

				included = (endCal.get(Calendar.YEAR) > validCal.get(Calendar.YEAR) ||
						endCal.get(Calendar.YEAR) == validCal.get(Calendar.YEAR) &&
								endCal.get(Calendar.DAY_OF_YEAR) >= validCal.get(Calendar.DAY_OF_YEAR));
			}

			if (tempAddress.getPeriod().getStart() != null &&
					tempAddress.getPeriod().getStart().before(validAt) &&
					included) {

				if (address == null ||
						address.getPeriod().getStart().before(tempAddress.getPeriod().getStart())) {
					address = tempAddress;
				}
			}
		}

		if (address != null) {
			return address;
		} else {
			return new CuraAddress();
		}
	}

	/**
	 * Set citizen address. This will update the address and force it to be registered with AddressUseEnum HOME.
	 * All temporary addresses as well as any incorrect addresses are kept untouched.
	 *
	 * @param theValue Address to register as regular home address on the citizen object.
	 * @return Citizen instance updated with new addresses
	 */
	public CuraCitizen setAddress(CuraAddress theValue) {

		List<CuraAddress> list = new ArrayList<>(getTemporaryAddress());
		list.addAll(getOldAddresses());

		fhir._getAddress().clear();
		if (theValue != null) {
			theValue.setUse(AddressUseEnum.HOME);
			list.add(theValue);
			setAddresses(Collections.unmodifiableList(list));
		} else {
			// No value given: an empty address is added instead
			list.add(new CuraAddress());
			setAddresses(Collections.unmodifiableList(list));
		}

		return this;
	}

	/**
	 * Add a temporary citizen address. This will update the address and force it to be registered with AddressUseEnum TEMPORARY.
	 * All other addresses are kept untouched.
	 *
	 * @param theValue Address to add as temporary address on the citizen object.
	 * @return Citizen instance updated with new addresses
	 */
	public CuraCitizen addTemporaryAddress(CuraAddress theValue) {

		theValue.setUse(AddressUseEnum.TEMPORARY);
		fhir._getAddress().add(theValue.getBaseDt());
		return this;
	}

	/**
	 * Find addresses on the citizen, matching a specific type of AddressUseEnum.
	 *
	 * @param val The requested AddressUseEnum type
	 * @return List of matching addresses. Possibly an empty list.
	 */
	private List<CuraAddress> findAddress(AddressUseEnum val) {

		List<CuraAddress> list = new ArrayList<>();
		for (CuraAddress address : getAddresses()) {
			if (address.getUse() == val) {
				list.add(address);
			}
		}
		return list;
	}

	/**
	 * Not supported.
	 * <p>
	 * Use setAddress() or addTemporaryAddress() instead.
	 */
	@Deprecated
	public CuraCitizen addAddress(CuraAddress curaObj) {

		throw new UnsupportedOperationException("Use setAddress() or addTemporaryAddress().");
	}

	// Contact
	public static class Contact extends DtWrapper<CuraCitizenFHIR._Contact> {

		public static final String FIELD_ADDRESS = "address";
		public static final String FIELD_EXTERNALCONTACTASSOCIATION = "externalContactAssociation";
		public static final String FIELD_GENDER = "gender";
		public static final String FIELD_NAME = "name";
		public static final String FIELD_ORGANIZATION = "organization";
		public static final String FIELD_OTHERCONTACTASSOCIATION = "otherContactAssociation";
		public static final String FIELD_PERIOD = "period";
		public static final String FIELD_PRACTITIONER = "practitioner";
		public static final String FIELD_RELATIONSHIP = "relationship";
		public static final String FIELD_REMARK = "remark";
		public static final String FIELD_TELECOM = "telecom";
		@SearchParamDefinition(name = "Patient-contact-address", path = "Patient.contact.address")
		public static final String SP_ADDRESS = "contact.address";
		@SearchParamDefinition(name = "Patient-contact-address-city", path = "Patient.contact.address.city")
		public static final String SP_ADDRESS_CITY = "contact-address-city";
		@SearchParamDefinition(name = "Patient-contact-address-coLine", path = "Patient.contact.address.coLine")
		public static final String SP_ADDRESS_COLINE = "contact-address-coLine";
		@SearchParamDefinition(name = "Patient-contact-address-country", path = "Patient.contact.address.country")
		public static final String SP_ADDRESS_COUNTRY = "contact-address-country";
		@SearchParamDefinition(name = "Patient-contact-address-district", path = "Patient.contact.address.district")
		public static final String SP_ADDRESS_DISTRICT = "contact-address-district";
		@SearchParamDefinition(name = "Patient-contact-address-line", path = "Patient.contact.address.line")
		public static final String SP_ADDRESS_LINE = "contact-address-line";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode", path = "Patient.contact.address.municipalityCode")
		public static final String SP_ADDRESS_MUNICIPALITYCODE = "contact-address-municipalityCode";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode-code", path = "Patient.contact.address.municipalityCode.code")
		public static final String SP_ADDRESS_MUNICIPALITYCODE_CODE = "contact-address-municipalityCode-code";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode-display", path = "Patient.contact.address.municipalityCode.display")
		public static final String SP_ADDRESS_MUNICIPALITYCODE_DISPLAY = "contact-address-municipalityCode-display";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode-system", path = "Patient.contact.address.municipalityCode.system")
		public static final String SP_ADDRESS_MUNICIPALITYCODE_SYSTEM = "contact-address-municipalityCode-system";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode-userSelected", path = "Patient.contact.address.municipalityCode.userSelected")
		public static final String SP_ADDRESS_MUNICIPALITYCODE_USERSELECTED = "contact-address-municipalityCode-userSelected";
		@SearchParamDefinition(name = "Patient-contact-address-municipalityCode-version", path = "Patient.contact.address.municipalityCode.version")
		public static final String SP_ADDRESS_MUNICIPALITYCODE_VERSION = "contact-address-municipalityCode-version";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality", path = "Patient.contact.address.partOfMunicipality")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY = "contact-address-partOfMunicipality";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality-code", path = "Patient.contact.address.partOfMunicipality.code")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY_CODE = "contact-address-partOfMunicipality-code";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality-display", path = "Patient.contact.address.partOfMunicipality.display")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY_DISPLAY = "contact-address-partOfMunicipality-display";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality-system", path = "Patient.contact.address.partOfMunicipality.system")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY_SYSTEM = "contact-address-partOfMunicipality-system";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality-userSelected", path = "Patient.contact.address.partOfMunicipality.userSelected")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY_USERSELECTED = "contact-address-partOfMunicipality-userSelected";
		@SearchParamDefinition(name = "Patient-contact-address-partOfMunicipality-version", path = "Patient.contact.address.partOfMunicipality.version")
		public static final String SP_ADDRESS_PARTOFMUNICIPALITY_VERSION = "contact-address-partOfMunicipality-version";
		@SearchParamDefinition(name = "Patient-contact-address-period", path = "Patient.contact.address.period")
		public static final String SP_ADDRESS_PERIOD = "contact-address-period";
		@SearchParamDefinition(name = "Patient-contact-address-period-end", path = "Patient.contact.address.period.end")
		public static final String SP_ADDRESS_PERIOD_END = "contact-address-period-end";
		@SearchParamDefinition(name = "Patient-contact-address-period-start", path = "Patient.contact.address.period.start")
		public static final String SP_ADDRESS_PERIOD_START = "contact-address-period-start";
		@SearchParamDefinition(name = "Patient-contact-address-postalCode", path = "Patient.contact.address.postalCode")
		public static final String SP_ADDRESS_POSTALCODE = "contact-address-postalCode";
		@SearchParamDefinition(name = "Patient-contact-address-state", path = "Patient.contact.address.state")
		public static final String SP_ADDRESS_STATE = "contact-address-state";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode", path = "Patient.contact.address.streetCode")
		public static final String SP_ADDRESS_STREETCODE = "contact-address-streetCode";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode-code", path = "Patient.contact.address.streetCode.code")
		public static final String SP_ADDRESS_STREETCODE_CODE = "contact-address-streetCode-code";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode-display", path = "Patient.contact.address.streetCode.display")
		public static final String SP_ADDRESS_STREETCODE_DISPLAY = "contact-address-streetCode-display";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode-system", path = "Patient.contact.address.streetCode.system")
		public static final String SP_ADDRESS_STREETCODE_SYSTEM = "contact-address-streetCode-system";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode-userSelected", path = "Patient.contact.address.streetCode.userSelected")
		public static final String SP_ADDRESS_STREETCODE_USERSELECTED = "contact-address-streetCode-userSelected";
		@SearchParamDefinition(name = "Patient-contact-address-streetCode-version", path = "Patient.contact.address.streetCode.version")
		public static final String SP_ADDRESS_STREETCODE_VERSION = "contact-address-streetCode-version";
		@SearchParamDefinition(name = "Patient-contact-address-text", path = "Patient.contact.address.text")
		public static final String SP_ADDRESS_TEXT = "contact-address-text";
		@SearchParamDefinition(name = "Patient-contact-address-type", path = "Patient.contact.address.type")
		public static final String SP_ADDRESS_TYPE = "contact-address-type";
		@SearchParamDefinition(name = "Patient-contact-address-use", path = "Patient.contact.address.use")
		public static final String SP_ADDRESS_USE = "contact-address-use";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation", path = "Patient.contact.externalContactAssociation")
		public static final String SP_EXTERNALCONTACTASSOCIATION = "contact.externalContactAssociation";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding", path = "Patient.contact.externalContactAssociation.coding")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING = "contact.externalContactAssociation.coding";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding-code", path = "Patient.contact.externalContactAssociation.coding.code")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING_CODE = "contact.externalContactAssociation.coding.code";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding-display", path = "Patient.contact.externalContactAssociation.coding.display")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING_DISPLAY = "contact.externalContactAssociation.coding.display";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding-system", path = "Patient.contact.externalContactAssociation.coding.system")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING_SYSTEM = "contact.externalContactAssociation.coding.system";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding-userSelected", path = "Patient.contact.externalContactAssociation.coding.userSelected")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING_USERSELECTED = "contact.externalContactAssociation.coding.userSelected";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-coding-version", path = "Patient.contact.externalContactAssociation.coding.version")
		public static final String SP_EXTERNALCONTACTASSOCIATION_CODING_VERSION = "contact.externalContactAssociation.coding.version";
		@SearchParamDefinition(name = "Patient-contact-externalContactAssociation-text", path = "Patient.contact.externalContactAssociation.text")
		public static final String SP_EXTERNALCONTACTASSOCIATION_TEXT = "contact.externalContactAssociation.text";
		@SearchParamDefinition(name = "Patient-contact-gender", path = "Patient.contact.gender")
		public static final String SP_GENDER = "contact.gender";
		@SearchParamDefinition(name = "Patient-contact-name", path = "Patient.contact.name")
		public static final String SP_NAME = "contact.name";
		@SearchParamDefinition(name = "Patient-contact-name-family", path = "Patient.contact.name.family")
		public static final String SP_NAME_FAMILY = "contact-name-family";
		@SearchParamDefinition(name = "Patient-contact-name-given", path = "Patient.contact.name.given")
		public static final String SP_NAME_GIVEN = "contact-name-given";
		@SearchParamDefinition(name = "Patient-contact-name-period", path = "Patient.contact.name.period")
		public static final String SP_NAME_PERIOD = "contact-name-period";
		@SearchParamDefinition(name = "Patient-contact-name-period-end", path = "Patient.contact.name.period.end")
		public static final String SP_NAME_PERIOD_END = "contact-name-period-end";
		@SearchParamDefinition(name = "Patient-contact-name-period-start", path = "Patient.contact.name.period.start")
		public static final String SP_NAME_PERIOD_START = "contact-name-period-start";
		@SearchParamDefinition(name = "Patient-contact-name-prefix", path = "Patient.contact.name.prefix")
		public static final String SP_NAME_PREFIX = "contact-name-prefix";
		@SearchParamDefinition(name = "Patient-contact-name-suffix", path = "Patient.contact.name.suffix")
		public static final String SP_NAME_SUFFIX = "contact-name-suffix";
		@SearchParamDefinition(name = "Patient-contact-name-text", path = "Patient.contact.name.text")
		public static final String SP_NAME_TEXT = "contact-name-text";
		@SearchParamDefinition(name = "Patient-contact-name-use", path = "Patient.contact.name.use")
		public static final String SP_NAME_USE = "contact-name-use";
		@SearchParamDefinition(name = "Patient-contact-organization", path = "Patient.contact.organization")
		public static final String SP_ORGANIZATION = "contact.organization";
		@SearchParamDefinition(name = "Patient-contact-otherContactAssociation", path = "Patient.contact.otherContactAssociation")
		public static final String SP_OTHERCONTACTASSOCIATION = "contact.otherContactAssociation";
		@SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding", path = "Patient.contact.otherContactAssociation.coding")
		public static final String SP_OTHERCONTACTASSOCIATION_CODING = "contact.otherContactAssociation.coding";
		@SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding-code", path = "Patient.contact.otherContactAssociation.coding.code")
		public static final String SP_OTHERCONTACTASSOCIATION_CODING_CODE = "contact.otherContactAssociation.coding.code";
		@SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding-display", path = "Patient.contact.otherContactAssociation.coding.display")
		public static final String SP_OTHERCONTACTASSOCIATION_CODING_DISPLAY = "contact.otherContactAssociation.coding.display";
		@SearchParamDefinition(name = "Patient-contact-otherContactAssociation-coding-system", path = "Patient.contact.otherContactAssociation.coding.system")
		public static final String SP_OTHERCONTACTASSOCIATION_CODING_SYSTEM = "contact.otherContactAssociation.coding.system";
	}

	// Communication
	public static class Communication extends DtWrapper<CuraCitizenFHIR._Communication> {

		public static final String FIELD_LANGUAGE = "language";
		public static final String FIELD_PREFERRED = "preferred";
		@SearchParamDefinition(name = "Patient-communication-language", path = "Patient.communication.language")
		public static final String SP_LANGUAGE = "communication.language";
		@SearchParamDefinition(name = "Patient-communication-language-coding", path = "Patient.communication.language.coding")
		public static final String SP_LANGUAGE_CODING = "communication.language.coding";
		@SearchParamDefinition(name = "Patient-communication-language-coding-code", path = "Patient.communication.language.coding.code")
		public static final String SP_LANGUAGE_CODING_CODE = "communication.language.coding.code";
		@SearchParamDefinition(name = "Patient-communication-language-coding-display", path = "Patient.communication.language.coding.display")
		public static final String SP_LANGUAGE_CODING_DISPLAY = "communication.language.coding.display";
		@SearchParamDefinition(name = "Patient-communication-language-coding-system", path = "Patient.communication.language.coding.system")
		public static final String SP_LANGUAGE_CODING_SYSTEM = "communication.language.coding.system";
		@SearchParamDefinition(name = "Patient-communication-language-coding-userSelected", path = "Patient.communication.language.coding.userSelected")
		public static final String SP_LANGUAGE_CODING_USERSELECTED = "communication.language.coding.userSelected";
		@SearchParamDefinition(name = "Patient-communication-language-coding-version", path = "Patient.communication.language.coding.version")
		public static final String SP_LANGUAGE_CODING_VERSION = "communication.language.coding.version";
		@SearchParamDefinition(name = "Patient-communication-language-text", path = "Patient.communication.language.text")
		public static final String SP_LANGUAGE_TEXT = "communication.language.text";
		@SearchParamDefinition(name = "Patient-communication-preferred", path = "Patient.communication.preferred")
		public static final String SP_PREFERRED = "communication.preferred";

		//Client params
		public static final TokenClientParam LANGUAGE = new TokenClientParam(CuraCitizen.Communication.SP_LANGUAGE);
		public static final TokenClientParam LANGUAGE_CODING = new TokenClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING);
		public static final UriClientParam LANGUAGE_CODING_SYSTEM = new UriClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING_SYSTEM);
		public static final StringClientParam LANGUAGE_CODING_VERSION = new StringClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING_VERSION);
		public static final StringClientParam LANGUAGE_CODING_CODE = new StringClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING_CODE);
		public static final StringClientParam LANGUAGE_CODING_DISPLAY = new StringClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING_DISPLAY);
		public static final TokenClientParam LANGUAGE_CODING_USERSELECTED = new TokenClientParam(CuraCitizen.Communication.SP_LANGUAGE_CODING_USERSELECTED);
		public static final StringClientParam LANGUAGE_TEXT = new StringClientParam(CuraCitizen.Communication.SP_LANGUAGE_TEXT);

		public static final TokenClientParam PREFERRED = new TokenClientParam(CuraCitizen.Communication.SP_PREFERRED);

		// c'tor
		public Communication() {
			this(null);
		}

		public Communication(CuraCitizenFHIR._Communication fhir) {
			super(fhir == null ? new CuraCitizenFHIR._Communication() : fhir);
		}

		public CodeableConceptDt getLanguage() {
			return fhir._getLanguage();
		}

		public Communication setLanguage(CodeableConceptDt theValue) {
			fhir._setLanguage(theValue);
			return this;
		}

		public Boolean getPreferred() {
			return fhir._getPreferred().getValue();
		}

		public Communication setPreferred(Boolean theValue) {
			fhir._setPreferred(theValue == null ? null : new BooleanDt(theValue));
			return this;
		}
	}

}
