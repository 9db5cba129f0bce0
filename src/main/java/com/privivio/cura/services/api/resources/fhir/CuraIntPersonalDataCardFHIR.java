/*
 * Maps a FHIR Basic resource onto a personal data card whose parts (name, address, protection
 * period, health insurance group, doctor, dentist, four yes/no registrations, custody entries,
 * references to contact information, temporary address, spoken language and relatives, plus
 * identifier and code) are carried as typed extensions and children. Data enters through
 * setValuesFromMap, which reads each part from an "extension" multi-valued map keyed by the EXTURL
 * constants and reads identifier and code from top-level keys. It leaves through
 * getFieldValuesForSearchParam, which flattens a named part into strings for matching, and through
 * wrap. The underscore accessors are the working API: getters create missing parts on first use
 * and setters chain. The inherited Basic accessors are overridden to throw instead.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraCustodyInformationDt;
import com.privivio.cura.services.api.resources.fhir.common.DentistDt;
import com.privivio.cura.services.api.resources.fhir.common.DoctorDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntPersonalDataCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * <p>
 * Cura FHIR Basic {@link Basic} resource <i>'CuraIntPersonalDataCard'</i>, wrapped by
 * {@link CuraIntPersonalDataCard}.
 * </p>
 * [Not intended to be persisted into the FHIR server]
 */
@ResourceDef(name = CuraIntPersonalDataCardFHIR.FHIR_NAME, id = CuraIntPersonalDataCardFHIR.FHIR_ID, profile = CuraIntPersonalDataCardFHIR.FHIR_PROFILE)
@Description(value = "The intended use of this resource is to send FSK (shared master card data) information to Cura SPA and vice versa\n" +
                      "The resource is not persisted in the FHIR service.")
public class CuraIntPersonalDataCardFHIR extends Basic implements CuraFhirResource {
  /**
   * The <i>'Basic'</i> FHIR resource name
   */
  public static final String FHIR_NAME = "Basic";
  /**
   * The <i>'CuraIntPersonalDataCard'</i> FHIR resource id
   */
  public static final String FHIR_ID = "CuraIntPersonalDataCard";
  /**
   * The <i>'CuraIntPersonalDataCard'</i> FHIR resource profile
   */
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntPersonalDataCard";

  /**
   * The <i>'address'</i> FHIR extension url
   */
  public static final String EXTURL_ADDRESS = "http://curafhir.dk/x/CuraIntPersonalDataCard/address";
  /**
   * The <i>'contactInformation'</i> FHIR extension url
   */
  public static final String EXTURL_CONTACTINFORMATION = "http://curafhir.dk/x/CuraIntPersonalDataCard/contactInformation";
  /**
   * The <i>'custodyInformation'</i> FHIR extension url
   */
  public static final String EXTURL_CUSTODYINFORMATION = "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation";
  /**
   * The <i>'dentist'</i> FHIR extension url
   */
  public static final String EXTURL_DENTIST = "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist";
  /**
   * The <i>'doctor'</i> FHIR extension url
   */
  public static final String EXTURL_DOCTOR = "http://curafhir.dk/x/CuraIntPersonalDataCard/doctor";
  /**
   * The <i>'hasLivingWillRegistration'</i> FHIR extension url
   */
  public static final String EXTURL_HASLIVINGWILLREGISTRATION = "http://curafhir.dk/x/CuraIntPersonalDataCard/hasLivingWillRegistration";
  /**
   * The <i>'hasTreatmentWillRegistration'</i> FHIR extension url
   */
  public static final String EXTURL_HASTREATMENTWILLREGISTRATION = "http://curafhir.dk/x/CuraIntPersonalDataCard/hasTreatmentWillRegistration";
  /**
   * The <i>'healthInsuranceGroup'</i> FHIR extension url
   */
  public static final String EXTURL_HEALTHINSURANCEGROUP = "http://curafhir.dk/x/CuraIntPersonalDataCard/healthInsuranceGroup";
  /**
   * The <i>'isNoResuscitation'</i> FHIR extension url
   */
  public static final String EXTURL_ISNORESUSCITATION = "http://curafhir.dk/x/CuraIntPersonalDataCard/isNoResuscitation";
  /**
   * The <i>'isOrganDonor'</i> FHIR extension url
   */
  public static final String EXTURL_ISORGANDONOR = "http://curafhir.dk/x/CuraIntPersonalDataCard/isOrganDonor";
  /**
   * The <i>'name'</i> FHIR extension url
   */
  public static final String EXTURL_NAME = "http://curafhir.dk/x/CuraIntPersonalDataCard/name";
  /**
   * The <i>'nameAddressProtection'</i> FHIR extension url
   */
  public static final String EXTURL_NAMEADDRESSPROTECTION = "http://curafhir.dk/x/CuraIntPersonalDataCard/nameAddressProtection";
  /**
   * The <i>'relatives'</i> FHIR extension url
   */
  public static final String EXTURL_RELATIVES = "http://curafhir.dk/x/CuraIntPersonalDataCard/relatives";
  /**
   * The <i>'spokenLanguage'</i> FHIR extension url
   */
  public static final String EXTURL_SPOKENLANGUAGE = "http://curafhir.dk/x/CuraIntPersonalDataCard/spokenLanguage";
  /**
   * The <i>'temporaryAddress'</i> FHIR extension url
   */
  public static final String EXTURL_TEMPORARYADDRESS = "http://curafhir.dk/x/CuraIntPersonalDataCard/temporaryAddress";

  /**
   * The <i>'code'</i> FHIR field
   */
  public static final String FIELD_CODE = "code";

  public static final String FIELD_ADDRESS = "address";
  public static final String FIELD_CONTACTINFORMATION = "contactInformation";
  
  public static final String FIELD_RELATIVES = "relatives";
  public static final String FIELD_SPOKENLANGUAGE = "spokenLanguage";
  public static final String FIELD_TEMPORARYADDRESS = "temporaryAddress";
  
  /**
   * The prefixed search keys built from these names, such as FIELD_DOCTOR + ".name", must stay
   * compile-time constants, because they appear as case labels.
   */
  public static final String FIELD_CUSTODYINFORMATION = "custodyInformation";
  public static final String FIELD_DENTIST = "dentist";
  public static final String FIELD_DOCTOR = "doctor";
  public static final String FIELD_HASLIVINGWILLREGISTRATION = "hasLivingWillRegistration";
  public static final String FIELD_HASTREATMENTWILLREGISTRATION = "hasTreatmentWillRegistration";
  public static final String FIELD_HEALTHINSURANCEGROUP = "healthInsuranceGroup";
  public static final String FIELD_ISNORESUSCITATION = "isNoResuscitation"; 
  public static final String FIELD_ISORGANDONOR = "isOrganDonor";
  public static final String FIELD_NAME = "name";
  /**
   * Unlike the names above, identifier has no EXTURL constant. It is serialized as a plain child
   * and read from the top-level "identifier" key, not from the extension map.
   */
  public static final String FIELD_IDENTIFIER = "identifier";
  
  public static final String FIELD_NAMEADDRESSPROTECTION = "nameAddressProtection";
    
  /**
   * Starts populated with a coding, so a freshly built card already has a code and reports itself
   * non-empty through isEmpty. setValuesFromMap replaces this default with whatever the "code" key
   * yields. REPLACE_PARENT makes this definition stand in for the code child inherited from Basic.
   */
  @Child(max = 1, min = 1, modifier = true, name = FIELD_CODE, order = Child.REPLACE_PARENT, type = {CodeableConceptDt.class})
  @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
  protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraIntCitizenMasterCard");

  /**
   * Declaring the inherited author, subject and created children again with REPLACE_PARENT and max
   * 0 takes them out of this resource's model. The matching inherited accessors further down throw
   * instead of reading them.
   */
  @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourAuthor;
  @Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourSubject;
  @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
  @Deprecated
  protected IElement ourCreated;
  
  /**
   * Required (min 1) and serialized as the extension under EXTURL_NAME rather than as a native
   * Basic child. Every part from here to ourRelatives follows the same pattern, each under its own
   * EXTURL constant.
   */
  @Child(name = FIELD_NAME, min = 1, max = 1, type = HumanNameDt.class)
  @Description(value = "A name associated with the citizen.")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_NAME, definedLocally = false, isModifier = false)
  protected HumanNameDt ourName;
  
  @Child(name = FIELD_ADDRESS, min = 0, max = 1, type = CuraAddressDt.class)
  @Description(value = "The current address of this citizen.")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_ADDRESS, definedLocally = false, isModifier = false)
  protected CuraAddressDt ourAddress;
  
  /**
   * Only a period is kept. getFieldValuesForSearchParam can expose it as "start|end" or as either
   * bound alone, through the ".start" and ".end" keys.
   */
  @Child(name = FIELD_NAMEADDRESSPROTECTION, min = 0, max = 1, type = PeriodDt.class)
  @Description(value = "Set if the citizen has name and address protection in the CPR registry")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_NAMEADDRESSPROTECTION, definedLocally = false, isModifier = false)
  protected PeriodDt ourNameAddressProtection;
  
  @Child(name = FIELD_HEALTHINSURANCEGROUP, min = 0, max = 1, type = StringDt.class)
  @Description(value = "Citizen health insurance group")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_HEALTHINSURANCEGROUP, definedLocally = false, isModifier = false)
  protected StringDt ourHealthInsuranceGroup;
  
  /**
   * Doctor and dentist are composite types with their own getFieldValuesForSearchParam. This class
   * forwards prefixed search keys to them instead of flattening them itself.
   */
  @Child(name = FIELD_DOCTOR, min = 0, max = 1, type = DoctorDt.class)
  @Description(value = "Information about citizen doctor")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_DOCTOR, definedLocally = false, isModifier = false)
  protected DoctorDt ourDoctor;
  
  @Child(name = FIELD_DENTIST, min = 0, max = 1, type = DentistDt.class)
  @Description(value = "Information about citizen dentist")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_DENTIST, definedLocally = false, isModifier = false)
  protected DentistDt ourDentist;
  
  /**
   * Left null when the source has no matching extension. A null field adds nothing to search
   * results, and neither does a BooleanDt that has no value, whose null string is filtered out.
   */
  @Child(name = FIELD_HASLIVINGWILLREGISTRATION, min = 0, max = 1, type = BooleanDt.class)
  @Description(value = "Indicates whether the citizen has made and registered a choice about living will")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_HASLIVINGWILLREGISTRATION, definedLocally = false, isModifier = false)
  protected BooleanDt ourHasLivingWillRegistration;
  
  @Child(name = FIELD_HASTREATMENTWILLREGISTRATION, min = 0, max = 1, type = BooleanDt.class)
  @Description(value = "Indicates whether the citizen has made and registered a choice about treatment will")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_HASTREATMENTWILLREGISTRATION, definedLocally = false, isModifier = false)
  protected BooleanDt ourHasTreatmentWillRegistration;
  
  @Child(name = FIELD_ISORGANDONOR, min = 0, max = 1, type = BooleanDt.class)
  @Description(value = "Indicates whether the citizen has made and registered a choice about organ donation")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_ISORGANDONOR, definedLocally = false, isModifier = false)
  protected BooleanDt ourIsOrganDonor;
  
  @Child(name = FIELD_ISNORESUSCITATION, min = 0, max = 1, type = BooleanDt.class)
  @Description(value = "States whether the citizen has registered a no resuscitation wish")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_ISNORESUSCITATION, definedLocally = false, isModifier = false)
  protected BooleanDt ourIsNoResuscitation;
  
  /**
   * The only composite part allowed to repeat. setValuesFromMap hands over the whole collection
   * under EXTURL_CUSTODYINFORMATION without the one-entry size check applied to single parts.
   */
  @Child(name = FIELD_CUSTODYINFORMATION, min = 0, max = Child.MAX_UNLIMITED, type = CuraCustodyInformationDt.class)
  @Description(value = "This shows information about whom the patient has Custody over")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_CUSTODYINFORMATION, definedLocally = false, isModifier = false)
  protected List<CuraCustodyInformationDt> ourCustodyInformation;
  
  /**
   * Declared with a resource class as its type but stored as a reference. Search keys on it return
   * the reference string, not the referenced content. ourTemporaryAddress and ourSpokenLanguage
   * are handled the same way.
   */
  @Child(name = FIELD_CONTACTINFORMATION, min = 0, max = 1, type = CuraIntContactInformationFHIR.class)
  @Description(value = "Citizen contact information")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_CONTACTINFORMATION, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourContactInformation;
  
  @Child(name = FIELD_TEMPORARYADDRESS, min = 0, max = 1, type = CuraIntTemporaryAddressFHIR.class)
  @Description(value = "Citizen temporary address")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_TEMPORARYADDRESS, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourTemporaryAddress;
  
  @Child(name = FIELD_SPOKENLANGUAGE, min = 0, max = 1, type = CuraIntSpokenLanguageFHIR.class)
  @Description(value = "Citizen spoken language")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_SPOKENLANGUAGE, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourSpokenLanguage;
  
  /**
   * Unbounded list of references. Like custody information, it is read as a whole collection and
   * searched by adding each reference string.
   */
  @Child(name = FIELD_RELATIVES, min = 0, max = Child.MAX_UNLIMITED, type = CuraIntRelatedPersonFHIR.class)
  @Description(value = "A list of citizen relatives")
  @Extension(url = CuraIntPersonalDataCardFHIR.EXTURL_RELATIVES, definedLocally = false, isModifier = false)
  protected List<ResourceReferenceDt> ourRelatives;
  
  /**
   * Required, and it replaces Basic's inherited identifier list with a single value. The inherited
   * list accessors throw further down.
   */
  @Child(name = FIELD_IDENTIFIER, min = 1, max = 1, type = IdentifierDt.class, order = Child.REPLACE_PARENT)
  @Description(value = "The social security (CPR) number for this citizen.")
  protected IdentifierDt ourIdentifier;
  
  /**
   * Creates a new {@link CuraIntPersonalDataCardFHIR} instance
   */
  public CuraIntPersonalDataCardFHIR() {
  }

  /**
   * Keeps the Basic contract: the card counts as empty only when the parent's own content is empty
   * and every field declared here is null or empty. Parts created by an underscore getter but
   * never filled still count as empty.
   */
  @Override
  public boolean isEmpty() {
    if (super.isEmpty()) {
      // This field list must match the one in getAllPopulatedChildElementsOfType. A field added to
      // the class but left out here would be ignored when deciding emptiness.
      if (ElementUtil.isEmpty(ourName, ourAddress, ourNameAddressProtection, ourHealthInsuranceGroup,
          ourDoctor, ourDentist, ourHasLivingWillRegistration, ourHasTreatmentWillRegistration,
          ourIsOrganDonor, ourIsNoResuscitation, ourCustodyInformation, ourContactInformation,
          ourTemporaryAddress, ourSpokenLanguage, ourRelatives, ourIdentifier, ourCode)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
    // Collects populated elements of the requested type from the same seventeen fields used by
    // isEmpty, in the same order. Any new child field has to be added to both lists.
    return ElementUtil.allPopulatedChildElements(theType, ourName, ourAddress, 
        ourNameAddressProtection, ourHealthInsuranceGroup, ourDoctor, ourDentist,
        ourHasLivingWillRegistration, ourHasTreatmentWillRegistration, ourIsOrganDonor,
        ourIsNoResuscitation, ourCustodyInformation, ourContactInformation,
        ourTemporaryAddress, ourSpokenLanguage, ourRelatives, ourIdentifier, ourCode);
  }

  /**
   * Returns <i>'name'</i> extension field of the parent resource
   * @return The field
   */
  public HumanNameDt _getName() {
    // Creating the part on first access lets callers fill it in place, as in
    // _getName().addGiven(...), without a separate set. The getter therefore never returns null.
    // Afterwards the field is non-null, which is what getFieldValuesForSearchParam tests.
    if (ourName == null) {
      ourName = new HumanNameDt();
    }
    return ourName;
  }
  
  /**
   * Sets the value for <i>'name'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setName(HumanNameDt theValue) {
    // Stores the given instance as-is, and null is accepted. Returning this lets setters be
    // chained on one line. Each setter below behaves the same way.
    ourName = theValue;
    return this;
  }
  
  /**
   * Returns <i>'address'</i> extension field of the parent resource
   * @return The field
   */
  public CuraAddressDt _getAddress() {
    // Same create-on-first-use rule as _getName. A later isEmpty still treats the new blank
    // address as empty.
    if (ourAddress == null) {
      ourAddress = new CuraAddressDt();
    }
    return ourAddress;
  }
  
  /**
   * Sets the value for <i>'address'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setAddress(CuraAddressDt theValue) {
    ourAddress = theValue;
    return this;
  }
  
  /**
   * Returns <i>'nameAddressProtection'</i> extension field of the parent resource
   * @return The field
   */
  public PeriodDt _getNameAddressProtection() {
    // A later "nameAddressProtection" search on a blank period produced here adds "null|null".
    // That string is kept, because the filter at the end of the search method only drops exact
    // null, "null" and "".
    if (ourNameAddressProtection == null) {
      ourNameAddressProtection = new PeriodDt();
    }
    return ourNameAddressProtection;
  }
  
  /**
   * Sets the value for <i>'nameAddressProtection'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setNameAddressProtection(PeriodDt theValue) {
    ourNameAddressProtection = theValue;
    return this;
  }
  
    /**
   * Returns <i>'healthInsuranceGroup'</i> extension field of the parent resource
   * @return The field
   */
  public StringDt _getHealthInsuranceGroup() {
    // After this lazy creation the field is non-null. A "healthInsuranceGroup" search then takes
    // its toString result, even if no text was ever set.
    if (ourHealthInsuranceGroup == null) {
      ourHealthInsuranceGroup = new StringDt();
    }
    return ourHealthInsuranceGroup;
  }
  
  /**
   * Sets the value for <i>'healthInsuranceGroup'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setHealthInsuranceGroup(StringDt theValue) {
    ourHealthInsuranceGroup = theValue;
    return this;
  }
  
  /**
   * Returns <i>'doctor'</i> extension field of the parent resource
   * @return The field
   */
  public DoctorDt _getDoctor() {
    // Returns a live DoctorDt. Any change made to it is seen by later "doctor." searches, which
    // forward to this same object.
    if (ourDoctor == null) {
      ourDoctor = new DoctorDt();
    }
    return ourDoctor;
  }
  
  /**
   * Sets the value for <i>'doctor'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setDoctor(DoctorDt theValue) {
    ourDoctor = theValue;
    return this;
  }
  
  /**
   * Returns <i>'dentist'</i> extension field of the parent resource
   * @return The field
   */
  public DentistDt _getDentist() {
    if (ourDentist == null) {
      ourDentist = new DentistDt();
    }
    return ourDentist;
  }
  
  /**
   * Sets the value for <i>'dentist'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setDentist(DentistDt theValue) {
    ourDentist = theValue;
    return this;
  }
  
    /**
   * Returns <i>'hasLivingWillRegistration'</i> extension field of the parent resource
   * @return The field
   */
  public BooleanDt _getHasLivingWillRegistration() {
    // The four registration getters return a BooleanDt with no value when none was loaded. Check
    // its value, not the getter result, to tell "not registered" from "unknown".
    if (ourHasLivingWillRegistration == null) {
      ourHasLivingWillRegistration = new BooleanDt();
    }
    return ourHasLivingWillRegistration;
  }
  
  /**
   * Sets the value for <i>'hasLivingWillRegistration'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setHasLivingWillRegistration(BooleanDt theValue) {
    ourHasLivingWillRegistration = theValue;
    return this;
  }
  
    /**
   * Returns <i>'hasTreatmentWillRegistration'</i> extension field of the parent resource
   * @return The field
   */
  public BooleanDt _getHasTreatmentWillRegistration() {
    if (ourHasTreatmentWillRegistration == null) {
      ourHasTreatmentWillRegistration = new BooleanDt();
    }
    return ourHasTreatmentWillRegistration;
  }
  
  /**
   * Sets the value for <i>'hasTreatmentWillRegistration'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setHasTreatmentWillRegistration(BooleanDt theValue) {
    ourHasTreatmentWillRegistration = theValue;
    return this;
  }
  
  /**
   * Returns <i>'isOrganDonor'</i> extension field of the parent resource
   * @return The field
   */
  public BooleanDt _getIsOrganDonor() {
    if (ourIsOrganDonor == null) {
      ourIsOrganDonor = new BooleanDt();
    }
    return ourIsOrganDonor;
  }
  
  /**
   * Sets the value for <i>'isOrganDonor'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setIsOrganDonor(BooleanDt theValue) {
    ourIsOrganDonor = theValue;
    return this;
  }
  
  /**
   * Returns <i>'isNoResuscitation'</i> extension field of the parent resource
   * @return The field
   */
  public BooleanDt _getIsNoResuscitation() {
    if (ourIsNoResuscitation == null) {
      ourIsNoResuscitation = new BooleanDt();
    }
    return ourIsNoResuscitation;
  }
  
  /**
   * Sets the value for <i>'isNoResuscitation'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setIsNoResuscitation(BooleanDt theValue) {
    ourIsNoResuscitation = theValue;
    return this;
  }
  
  /**
   * Returns <i>'custodyInformation'</i> extension field of the parent resource
   * @return The field
   */
  public List<CuraCustodyInformationDt> _getCustodyInformation() {
    // Returns the backing list itself, so items added to it become part of the card and of later
    // custodyInformation searches.
    if (ourCustodyInformation == null) {
      ourCustodyInformation = new ArrayList<>();
    }
    return ourCustodyInformation;
  }
  
  /**
   * Sets the value for <i>'custodyInformation'</i> extension field of the parent resource
   * @param theValue The value
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setCustodyInformation(List<CuraCustodyInformationDt> theValue) {
    // Replaces the list reference with the caller's list instead of copying it, so later changes
    // the caller makes to that list show up here. Passing null empties the part until the getter
    // recreates it.
    ourCustodyInformation = theValue;
    return this;
  }
  
  /**
   * Returns <i>'contactInformation'</i> extension field of the parent resource
   * @return The field
   */
  public ResourceReferenceDt _getContactInformation() {
    // Returns an empty reference when none is held. A search on such a blank reference yields a
    // null value, which the final filter removes.
    if (ourContactInformation == null) {
      ourContactInformation = new ResourceReferenceDt();
    }
    return ourContactInformation;
  }
  
  /**
   * Sets the value for <i>'contactInformation'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setContactInformation(ResourceReferenceDt theValue) {
    ourContactInformation = theValue;
    return this;
  }
  
  /**
   * Returns <i>'temporaryAddress'</i> extension field of the parent resource
   * @return The field
   */
  public ResourceReferenceDt _getTemporaryAddress() {
    if (ourTemporaryAddress == null) {
      ourTemporaryAddress = new ResourceReferenceDt();
    }
    return ourTemporaryAddress;
  }
  
  /**
   * Sets the value for <i>'temporaryAddress'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setTemporaryAddress(ResourceReferenceDt theValue) {
    ourTemporaryAddress = theValue;
    return this;
  }
  
    /**
   * Returns <i>'spokenLanguage'</i> extension field of the parent resource
   * @return The field
   */
  public ResourceReferenceDt _getSpokenLanguage() {
    if (ourSpokenLanguage == null) {
      ourSpokenLanguage = new ResourceReferenceDt();
    }
    return ourSpokenLanguage;
  }
  
  /**
   * Sets the value for <i>'spokenLanguage'</i> extension field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setSpokenLanguage(ResourceReferenceDt theValue) {
    ourSpokenLanguage = theValue;
    return this;
  }
  
  /**
   * Returns <i>'relatives'</i> extension field of the parent resource
   * @return The field
   */
  public List<ResourceReferenceDt> _getRelatives() {
    // Backing list for relatives. Searches add one reference string for each element, in list
    // order.
    if (ourRelatives == null) {
      ourRelatives = new ArrayList<>();
    }
    return ourRelatives;
  }
  
  /**
   * Sets the value for <i>'relatives'</i> extension field of the parent resource
   * @param theValue The value
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setRelatives(List<ResourceReferenceDt> theValue) {
    ourRelatives = theValue;
    return this;
  }
  
 /**
   * Returns <i>'identifier'</i> field of the parent resource
   * @return The field
   */
  public IdentifierDt _getIdentifier() {
    // Creates a blank identifier when none is set. A later "identifier" search then gives
    // "null|null", since both missing parts turn into the text "null" when joined.
    if (ourIdentifier == null) {
      ourIdentifier = new IdentifierDt();
    }
    return ourIdentifier;
  }
  
  /**
   * Sets the value for <i>'identifier'</i> field of the parent resource
   * @param theValue The value 
   * @return The parent resource
   */
  public CuraIntPersonalDataCardFHIR _setIdentifier(IdentifierDt theValue) {
    ourIdentifier = theValue;
    return this;
  }
  
  /**
   * Returns <i>'code'</i> field of the parent resource
   * @return The field
   */
  public CodeableConceptDt _getCode() {
    // _getCode only creates a code when the field was set to null, for example by
    // setValuesFromMap. Otherwise it returns the default or the loaded code.
    if (ourCode == null) {
      ourCode = new CodeableConceptDt();
    }
    return ourCode;
  }
  
  /**
   * Fills the card from a generic map: the id and contained resources first, then each extension
   * part, then identifier and code, and finally any extension URLs not in the known list. Every
   * field assignment overwrites earlier state, so calling this on a used card replaces its parts
   * rather than merging them.
   */
  @Override
  public void setValuesFromMap(final Map<String, Object> valueMap) {
    this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
    this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
    // Computed once so that every later step can skip the extension map when the key is missing.
    // Each read below repeats the cast to MultiValuedMap, which assumes the "extension" entry has
    // that type.
    boolean extensionPresent = valueMap.get("extension") != null;
    // Each single-valued part uses a fixed pair of steps: check the URL's collection against a
    // limit of 1, then read its first element. The read casts the collection to List, so the
    // multi-valued map must hold list-backed values. When the URL is absent, null is passed on
    // instead of an element.
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_NAME) : null, CuraIntPersonalDataCardFHIR.EXTURL_NAME, 1);
    // The containsKey test guards iterator().next(), which would throw NoSuchElementException on
    // an empty collection. A null argument leaves the choice of result to getValueFromObject.
    this.ourName = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_NAME) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_NAME)).iterator().next() : null, HumanNameDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_ADDRESS) : null, CuraIntPersonalDataCardFHIR.EXTURL_ADDRESS, 1);
    this.ourAddress = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_ADDRESS) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_ADDRESS)).iterator().next() : null, CuraAddressDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_NAMEADDRESSPROTECTION) : null, CuraIntPersonalDataCardFHIR.EXTURL_NAMEADDRESSPROTECTION, 1);
    this.ourNameAddressProtection = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_NAMEADDRESSPROTECTION) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_NAMEADDRESSPROTECTION)).iterator().next() : null, PeriodDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_HEALTHINSURANCEGROUP) : null, CuraIntPersonalDataCardFHIR.EXTURL_HEALTHINSURANCEGROUP, 1);
    this.ourHealthInsuranceGroup = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_HEALTHINSURANCEGROUP) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_HEALTHINSURANCEGROUP)).iterator().next() : null, StringDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_DOCTOR) : null, CuraIntPersonalDataCardFHIR.EXTURL_DOCTOR, 1);
    this.ourDoctor = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_DOCTOR) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_DOCTOR)).iterator().next() : null, DoctorDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_DENTIST) : null, CuraIntPersonalDataCardFHIR.EXTURL_DENTIST, 1);
    this.ourDentist = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_DENTIST) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_DENTIST)).iterator().next() : null, DentistDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_HASLIVINGWILLREGISTRATION) : null, CuraIntPersonalDataCardFHIR.EXTURL_HASLIVINGWILLREGISTRATION, 1);
    this.ourHasLivingWillRegistration = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_HASLIVINGWILLREGISTRATION) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_HASLIVINGWILLREGISTRATION)).iterator().next() : null, BooleanDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_HASTREATMENTWILLREGISTRATION) : null, CuraIntPersonalDataCardFHIR.EXTURL_HASTREATMENTWILLREGISTRATION, 1);
    this.ourHasTreatmentWillRegistration = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_HASTREATMENTWILLREGISTRATION) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_HASTREATMENTWILLREGISTRATION)).iterator().next() : null, BooleanDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_ISORGANDONOR) : null, CuraIntPersonalDataCardFHIR.EXTURL_ISORGANDONOR, 1);
    this.ourIsOrganDonor = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_ISORGANDONOR) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_ISORGANDONOR)).iterator().next() : null, BooleanDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_ISNORESUSCITATION) : null, CuraIntPersonalDataCardFHIR.EXTURL_ISNORESUSCITATION, 1);
    this.ourIsNoResuscitation = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_ISNORESUSCITATION) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_ISNORESUSCITATION)).iterator().next() : null, BooleanDt.class, this);
    // Raw Collection because the map is used untyped. It stays null when the extension map or the
    // custody URL is missing, and getValueFromObjectInList then decides the resulting list.
    Collection allCustodyInformationsFromExtension = null;
    if (extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_CUSTODYINFORMATION)) {
      allCustodyInformationsFromExtension = ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_CUSTODYINFORMATION);
    };
    // Receives the whole collection, so there is no limit on how many custody entries are read.
    // Compare the limit-1 checks used for the single parts.
    this.ourCustodyInformation = ValueFromObjectUtil.getValueFromObjectInList(valueMap, allCustodyInformationsFromExtension, CuraCustodyInformationDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_CONTACTINFORMATION) : null, CuraIntPersonalDataCardFHIR.EXTURL_CONTACTINFORMATION, 1);
    // Reference parts are read as ResourceReferenceDt, even though the @Child annotation names a
    // resource class. Only the reference itself is rebuilt here.
    this.ourContactInformation = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap)valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_CONTACTINFORMATION) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_CONTACTINFORMATION)).iterator().next() : null, ResourceReferenceDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_TEMPORARYADDRESS) : null, CuraIntPersonalDataCardFHIR.EXTURL_TEMPORARYADDRESS, 1);
    this.ourTemporaryAddress = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_TEMPORARYADDRESS) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_TEMPORARYADDRESS)).iterator().next() : null, ResourceReferenceDt.class, this);
    ValueFromObjectUtil.validateMaxSizeOfList(extensionPresent ? ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_SPOKENLANGUAGE) : null, CuraIntPersonalDataCardFHIR.EXTURL_SPOKENLANGUAGE, 1);
    this.ourSpokenLanguage = ValueFromObjectUtil.getValueFromObject(valueMap, extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_SPOKENLANGUAGE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_SPOKENLANGUAGE)).iterator().next() : null, ResourceReferenceDt.class, this);
    // Same whole-collection read as custody information. Each element becomes one
    // ResourceReferenceDt in ourRelatives.
    Collection<Object> allRelativesFromExtension = null;
    if (extensionPresent && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraIntPersonalDataCardFHIR.EXTURL_RELATIVES)) {
      allRelativesFromExtension = ((MultiValuedMap) valueMap.get("extension")).get(CuraIntPersonalDataCardFHIR.EXTURL_RELATIVES);
    };
    this.ourRelatives = ValueFromObjectUtil.getValueFromObjectInList(valueMap, allRelativesFromExtension, ResourceReferenceDt.class, this);
    // The identifier comes from the top-level "identifier" key, which may hold one object or a
    // list. A list is limited to one element and its element 0 is used. An empty list reaches
    // get(0), which throws IndexOutOfBoundsException.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("identifier"), "identifier", 1);
    this.ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("identifier") instanceof List ? ((List) valueMap.get("identifier")).get(0) : valueMap.get("identifier"), IdentifierDt.class, this);
    // Code follows the identifier's list-or-single rule and overwrites the default code set at
    // construction.
    ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
    this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("code") instanceof List ? ((List) valueMap.get("code")).get(0) : valueMap.get("code"), CodeableConceptDt.class, this);
    // Runs last and is given the fifteen URLs consumed above, so only other extensions count as
    // unknown. A new extension field must be added to this list as well as read above.
    ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
      CuraIntPersonalDataCardFHIR.EXTURL_NAME,
      CuraIntPersonalDataCardFHIR.EXTURL_ADDRESS,
      CuraIntPersonalDataCardFHIR.EXTURL_NAMEADDRESSPROTECTION,
      CuraIntPersonalDataCardFHIR.EXTURL_HEALTHINSURANCEGROUP,
      CuraIntPersonalDataCardFHIR.EXTURL_DOCTOR,
      CuraIntPersonalDataCardFHIR.EXTURL_DENTIST,
      CuraIntPersonalDataCardFHIR.EXTURL_HASLIVINGWILLREGISTRATION, 
      CuraIntPersonalDataCardFHIR.EXTURL_HASTREATMENTWILLREGISTRATION,
      CuraIntPersonalDataCardFHIR.EXTURL_ISORGANDONOR,
      CuraIntPersonalDataCardFHIR.EXTURL_ISNORESUSCITATION,
      CuraIntPersonalDataCardFHIR.EXTURL_CUSTODYINFORMATION, 
      CuraIntPersonalDataCardFHIR.EXTURL_CONTACTINFORMATION,
      CuraIntPersonalDataCardFHIR.EXTURL_TEMPORARYADDRESS,
      CuraIntPersonalDataCardFHIR.EXTURL_SPOKENLANGUAGE,
      CuraIntPersonalDataCardFHIR.EXTURL_RELATIVES), valueMap);
  }

  /**
   * Turns one named part into plain strings for search matching. Unknown keys fall to default and
   * give an empty list, never null. Every branch first checks its field for null, so a part that
   * was never loaded or created contributes nothing.
   */
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    final List<String> result = new ArrayList<>();
    switch (searchParam) {
      case "_id":
        // Uses the full id value, exactly as stored.
        if (this.getId().isEmpty() == false) {result.add(this.getId().getValue());}
        break;
      case FIELD_CODE:
        if (ourCode != null) {
          // Adds one "system|code" entry for each coding, for example "s|c". When the system is
          // missing, concatenation gives "null|c", and an extra "|c" is added so a search without
          // a system also matches.
          for (final CodingDt coding : ourCode.getCoding()) {
            String system = coding.getSystem();
            result.add(system + "|" + coding.getCode());
            if (system == null) {
              result.add("|" + coding.getCode());
            }
          }
        }
        break;
      case FIELD_NAME:
        if (ourName != null) {
          result.add(ourName.toString());
        }
        break;
      case FIELD_ADDRESS:
        if (ourAddress != null) {
          result.add(ourAddress.toString());
        }
        break;
      case FIELD_NAMEADDRESSPROTECTION:
        if (ourNameAddressProtection != null) {
          // Joins start and end with a pipe. A missing bound becomes "null" inside the joined
          // string, which the final filter does not remove.
          result.add(ourNameAddressProtection.getStartElement().getValueAsString() + "|" + ourNameAddressProtection.getEndElement().getValueAsString());
        }
        break;
      case FIELD_NAMEADDRESSPROTECTION + ".start":
        if (ourNameAddressProtection != null) {
          result.add(ourNameAddressProtection.getStartElement().getValueAsString());
        }
        break;
      case FIELD_NAMEADDRESSPROTECTION + ".end":
        if (ourNameAddressProtection != null) {
          result.add(ourNameAddressProtection.getEndElement().getValueAsString());
        }
        break;
      case FIELD_HEALTHINSURANCEGROUP:
        if (ourHealthInsuranceGroup != null) {
          result.add(ourHealthInsuranceGroup.toString());
        }
        break;
      // All six doctor keys share one branch. substring(7) drops the seven characters of
      // "doctor.", so "doctor.name" is passed on as "name".
      case FIELD_DOCTOR + ".homePhone":
      case FIELD_DOCTOR + ".providerId":
      case FIELD_DOCTOR + ".phoneNumbers":
      case FIELD_DOCTOR + ".workPhone":
      case FIELD_DOCTOR + ".address":
      case FIELD_DOCTOR + ".name":
        // strip the "doctor." prefix
        if (ourDoctor != null) {
          result.addAll(ourDoctor.getFieldValuesForSearchParam(searchParam.substring(7)));
        }
        break;
      // substring(8) removes "dentist." (eight characters), so "dentist.identifier" is passed to
      // DentistDt as "identifier".
      case FIELD_DENTIST + ".dataEntererOrganizationName":
      case FIELD_DENTIST + ".dataEntererType":
      case FIELD_DENTIST + ".address":
      case FIELD_DENTIST + ".practiceName":
      case FIELD_DENTIST + ".phoneNumbers":
      case FIELD_DENTIST + ".dataEntererName":
      case FIELD_DENTIST + ".authorityName":
      case FIELD_DENTIST + ".dataEntererTime":
      case FIELD_DENTIST + ".identifier":
        // strip the "dentist." prefix
        if (ourDentist != null) {
          result.addAll(ourDentist.getFieldValuesForSearchParam(searchParam.substring(8)));
        }
        break;
      case FIELD_HASLIVINGWILLREGISTRATION:
        if (ourHasLivingWillRegistration != null) {
          result.add(ourHasLivingWillRegistration.getValueAsString());
        }
        break;
      case FIELD_HASTREATMENTWILLREGISTRATION:
        if (ourHasTreatmentWillRegistration != null) {
          result.add(ourHasTreatmentWillRegistration.getValueAsString());
        }
        break;
      case FIELD_ISORGANDONOR:
        if (ourIsOrganDonor != null) {
          result.add(ourIsOrganDonor.getValueAsString());
        }
        break;
      case FIELD_ISNORESUSCITATION:
        if (ourIsNoResuscitation != null) {
          result.add(ourIsNoResuscitation.getValueAsString());
        }
        break;
      // substring(19) removes "custodyInformation." (eighteen letters plus the dot). Each custody
      // entry is asked in turn and all of their values are merged, in list order.
      case FIELD_CUSTODYINFORMATION + ".dataEntererOrganizationName":
      case FIELD_CUSTODYINFORMATION + ".displayName":
      case FIELD_CUSTODYINFORMATION + ".name":
      case FIELD_CUSTODYINFORMATION + ".cpr":
      case FIELD_CUSTODYINFORMATION + ".relationshipDisplay":
      case FIELD_CUSTODYINFORMATION + ".dataEntererName":
      case FIELD_CUSTODYINFORMATION + ".dataEntererTime":
      case FIELD_CUSTODYINFORMATION + ".dataEntererType":
        // strip the "custodyInformation." prefix
        if (ourCustodyInformation != null) {
          for (final CuraCustodyInformationDt custodyInformation : ourCustodyInformation) {
            result.addAll(custodyInformation.getFieldValuesForSearchParam(searchParam.substring(19)));
          }
        }
        break;
      case FIELD_CONTACTINFORMATION:
        if (ourContactInformation != null) {
          // Adds the reference string, not the referenced resource's content. A blank reference
          // gives null, which the final filter drops.
          result.add(ourContactInformation.getReference().getValue());
        }
        break;
      case FIELD_TEMPORARYADDRESS:
        if (ourTemporaryAddress != null) {
          result.add(ourTemporaryAddress.getReference().getValue());
        }
        break;
      case FIELD_SPOKENLANGUAGE:
        if (ourSpokenLanguage != null) {
          result.add(ourSpokenLanguage.getReference().getValue());
        }
        break;
      case FIELD_RELATIVES:
        if (ourRelatives != null) {
          // One entry for each relative, so duplicate references produce duplicate strings.
          for (final ResourceReferenceDt relative : ourRelatives) {
            result.add(relative.getReference().getValue());
          }
        }
        break;
      case FIELD_IDENTIFIER:
        if (ourIdentifier != null) {
          // Joined as "system|value", mirroring the code format but without the extra system-less
          // form.
          result.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
        }
        break;
      default:
        break;
    }
    // Strips placeholders left by missing values: true nulls, the literal text "null" and empty
    // strings. It removes only whole entries, so joined forms such as "null|x" survive.
    result.removeAll(Arrays.asList(null, "null", ""));
    return result;
  }

    /*
  FHIR raw methods, which are present through up casting and
  are NOT supported, should be deprecated
   */
  @Deprecated
  public CodeableConceptDt getCode() {

    // Callers must use _getCode. This accessor and all the inherited Basic accessors below throw,
    // so no code path reads or writes the parent's own code, identifier, author, subject or
    // created fields.
    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public IdentifierDt addIdentifier() {

    // The identifier is a single value here. Use _getIdentifier or _setIdentifier instead of the
    // inherited list operations.
    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public IdentifierDt getIdentifierFirstRep() {

    throw new UnsupportedOperationException("Deprecated method");

  }

  /**
   * Author, subject and created are hidden from the model by the max 0 child definitions above, so
   * their inherited getters and setters throw as well.
   */
  @Deprecated
  public ResourceReferenceDt getAuthor() {

    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public ResourceReferenceDt getSubject() {

    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public Basic addIdentifier(final IdentifierDt theValue) {

    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public Basic setAuthor(final ResourceReferenceDt theValue) {

    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public Basic setCode(final CodeableConceptDt theValue) {

    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public Basic setCreated(final DateDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  public Basic setCreated(final Date theDate, final TemporalPrecisionEnum thePrecision) {

    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public Basic setCreatedWithDayPrecision(final Date theDate) {

    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public Basic setIdentifier(List<IdentifierDt> theValue) {

    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public Basic setSubject(final ResourceReferenceDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
  }

  @Deprecated
  public DateDt getCreatedElement() {

    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public Date getCreated() {

    throw new UnsupportedOperationException("Deprecated method");

  }

  @Deprecated
  public List getIdentifier() {

    throw new UnsupportedOperationException("Deprecated method");

  }

  /**
   * Returns a new wrapper around this same instance rather than a copy. Changes made through the
   * wrapper land in this card's fields.
   */
  @Override
  public CuraIntPersonalDataCard wrap() {
    return new CuraIntPersonalDataCard(this);
  }

  /**
   * Equality depends only on the id. A card with an empty id equals only itself, through the
   * reference check before the id check. Two cards with the same id are equal even when their
   * contents differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (getId().isEmpty()) { return false; }    
    CuraIntPersonalDataCardFHIR that = (CuraIntPersonalDataCardFHIR) o;
    return Objects.equals(getId(), that.getId());
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(getId());
  }
}
