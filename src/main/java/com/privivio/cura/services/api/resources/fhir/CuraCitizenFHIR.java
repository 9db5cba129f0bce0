/*
 * Maps a citizen record onto the HAPI FHIR DSTU2 Patient model. It redeclares or disables every
 * child of the parent and adds profile-specific extension fields. Raw data arrives through
 * setValuesFromMap, which fills each field in a fixed order using the static ValueFromObjectUtil
 * helpers. Callers then read and write through the underscore-prefixed accessors, which create an
 * empty value on first read. getFieldValuesForSearchParam turns stored fields into plain strings
 * for a search key, forwarding dotted keys to the nested _Communication and _Contact blocks or to
 * other nested datatypes. Most inherited Patient accessors are overridden to throw, and equals and
 * hashCode rest on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.createContainedFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getIdFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObject;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCode;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.getValueFromObjectInList;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.handleUnknownExtensions;
import static com.privivio.cura.services.api.resources.ValueFromObjectUtil.validateMaxSizeOfList;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Patient;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.dstu2.valueset.MaritalStatusCodesEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.fhir.common.CitizenStructuredAttachmentDataDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAttachmentDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraCitizenDeceaseDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraInternalContactDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityPeriodDt;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.valuesets.CitizenHomeTypeValueSet;
import com.privivio.cura.services.api.valuesets.MaritalStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class under the resource name Patient with the profile and id constants below, so
 * the HAPI model sees instances as Patient resources carrying this profile. Extending Patient
 * keeps the type usable where a Patient is expected, while the parent's own storage is set aside:
 * each parent child is either redeclared here with Child.REPLACE_PARENT or declared with a maximum
 * of zero, and the parent's accessors further down throw.
 */
@ResourceDef(name = "Patient", profile = CuraCitizenFHIR.FHIR_PROFILE, id = CuraCitizenFHIR.FHIR_ID)
@Description(value = "An individual who is registered in Cura.")
public class CuraCitizenFHIR extends Patient implements CuraFhirResource, PatientAware {
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCitizen";
    public static final String FHIR_NAME = "Patient";
    public static final String FHIR_ID = "CuraCitizen";

    public static final String FIELD_ACTIVE = "active";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_ADDRESSMOVEINDATE = "addressMoveInDate";
    public static final String FIELD_ADDRESSPROTECTION = "addressProtection";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_ATTACHMENTDATA = "attachmentData";
    public static final String FIELD_BIRTHDATE = "birthDate";
    public static final String FIELD_BIRTHDATEINFOSOURCE = "birthDateInfoSource";
    public static final String FIELD_BIRTHPLACE = "birthplace";
    public static final String FIELD_CAREPROVIDER = "careProvider";
    public static final String FIELD_COMMUNICATION = "communication";
    public static final String FIELD_CONTACT = "contact";
    public static final String FIELD_DECEASE = "decease";
    /**
     * Besides its own key, this name gets the suffix DateTime to form a second map key,
     * deceasedDateTime, which setValuesFromMap tries first.
     */
    public static final String FIELD_DECEASED = "deceased";
    public static final String FIELD_DUTYPRACTITIONERS = "dutyPractitioners";
    public static final String FIELD_EXECUTIVEMUNICIPALITY = "executiveMunicipality";
    public static final String FIELD_EXECUTIVEMUNICIPALITYPERIOD = "executiveMunicipalityPeriod";
    public static final String FIELD_GENDER = "gender";
    public static final String FIELD_GENERALEVERYDAYPLAN = "generalEverydayPlan";
    public static final String FIELD_GENERALPRACTITIONER = "generalPractitioner";
    public static final String FIELD_GENERALPRACTITIONERIDENTIFIER = "generalPractitionerIdentifier";
    public static final String FIELD_HASEXPENSIVECASE = "hasExpensiveCase";
    public static final String FIELD_HASPENSION = "hasPension";
    public static final String FIELD_HASRPN = "hasRPN";
    public static final String FIELD_HOMETYPE = "homeType";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_IDENTIFIERSTATUS = "identifierStatus";
    public static final String FIELD_INSURANCEGROUP = "insuranceGroup";
    public static final String FIELD_INTERNALCONTACT = "internalContact";
    public static final String FIELD_MARITALSTATUS = "maritalStatus";
    public static final String FIELD_MARITALSTATUSEXTENDED = "maritalStatusExtended";
    public static final String FIELD_MUNICIPALITYMOVEINDATE = "municipalityMoveInDate";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NATIONALITY = "nationality";
    public static final String FIELD_PAYMENTMUNICIPALITY = "paymentMunicipality";
    public static final String FIELD_PAYMENTMUNICIPALITYPERIOD = "paymentMunicipalityPeriod";
    public static final String FIELD_PREFERREDPHARMACY = "preferredPharmacy";
    public static final String FIELD_PROTECTEDCONTACTINFORMATION = "protectedContactInformation";
    public static final String FIELD_SEPARATIONDATE = "separationDate";
    public static final String FIELD_SEQUENCEID = "sequenceId";
    public static final String FIELD_SMSCONSENT = "smsConsent";
    public static final String FIELD_SOURCEOFINCOME = "sourceOfIncome";
    public static final String FIELD_SPOUSEDIEDDATE = "spouseDiedDate";
    public static final String FIELD_SPOUSEMOVEDSTARTDATE = "spouseMovedStartDate";
    public static final String FIELD_SUBVENTIONMUNICIPALITY = "subventionMunicipality";
    public static final String FIELD_TELECOM = "telecom";
    public static final String FIELD_VIDEOMEETINGLINK = "videoMeetingLink";

    // Cura specific extension URLs
    public static final String EXTURL_ADDRESSMOVEINDATE = "http://curafhir.dk/x/CuraCitizen/addressMoveInDate";
    public static final String EXTURL_ADDRESSPROTECTION = "http://curafhir.dk/x/CuraCitizen/addressProtection";
    public static final String EXTURL_ATTACHMENTDATA = "http://curafhir.dk/x/CuraCitizen/attachmentData";
    public static final String EXTURL_BIRTHDATEINFOSOURCE = "http://curafhir.dk/x/CuraCitizen/birthDateInfoSource";
    public static final String EXTURL_BIRTHPLACE = "http://curafhir.dk/x/CuraCitizen/birthplace";
    /**
     * Unlike its neighbours, this URL does not follow the per-field path pattern under the citizen
     * path; it names a standalone structure, the one held by the decease field.
     */
    public static final String EXTURL_DECEASE = "http://curafhir.dk/x/CuraCitizenDecease";
    public static final String EXTURL_DUTYPRACTITIONERS = "http://curafhir.dk/x/CuraCitizen/dutyPractitioners";
    public static final String EXTURL_EXECUTIVEMUNICIPALITY = "http://curafhir.dk/x/CuraCitizen/executiveMunicipality";
    public static final String EXTURL_EXECUTIVEMUNICIPALITYPERIOD = "http://curafhir.dk/x/CuraCitizen/executiveMunicipalityPeriod";
    public static final String EXTURL_GENERALEVERYDAYPLAN = "http://curafhir.dk/x/CuraCitizen/generalEverydayPlan";
    public static final String EXTURL_GENERALPRACTITIONER = "http://curafhir.dk/x/CuraCitizen/generalPractitioner";
    public static final String EXTURL_GENERALPRACTITIONERIDENTIFIER = "http://curafhir.dk/x/CuraCitizen/generalPractitionerIdentifier";
    public static final String EXTURL_HASEXPENSIVECASE = "http://curafhir.dk/x/CuraCitizen/hasExpensiveCase";
    public static final String EXTURL_HASPENSION = "http://curafhir.dk/x/CuraCitizen/hasPension";
    public static final String EXTURL_HASRPN = "http://curafhir.dk/x/CuraCitizen/hasRPN";
    public static final String EXTURL_HOMETYPE = "http://curafhir.dk/x/CuraCitizen/homeType";
    public static final String EXTURL_IDENTIFIERSTATUS = "http://curafhir.dk/x/CuraCitizen/identifierStatus";
    public static final String EXTURL_INSURANCEGROUP = "http://curafhir.dk/x/CuraCitizen/insuranceGroup";
    public static final String EXTURL_INTERNALCONTACT = "http://curafhir.dk/x/CuraCitizen/internalContact";
    public static final String EXTURL_MARITALSTATUSEXTENDED = "http://curafhir.dk/x/CuraCitizen/maritalStatusExtended";
    public static final String EXTURL_MUNICIPALITYMOVEINDATE = "http://curafhir.dk/x/CuraCitizen/municipalityMoveInDate";
    public static final String EXTURL_NATIONALITY = "http://curafhir.dk/x/CuraCitizen/nationality";
    public static final String EXTURL_PAYMENTMUNICIPALITY = "http://curafhir.dk/x/CuraCitizen/paymentMunicipality";
    public static final String EXTURL_PAYMENTMUNICIPALITYPERIOD = "http://curafhir.dk/x/CuraCitizen/paymentMunicipalityPeriod";
    public static final String EXTURL_PREFERREDPHARMACY = "http://curafhir.dk/x/CuraCitizen/preferredPharmacy";
    public static final String EXTURL_PROTECTEDCONTACTINFORMATION = "http://curafhir.dk/x/CuraCitizen/protectedContactInformation";
    public static final String EXTURL_SEPARATIONDATE = "http://curafhir.dk/x/CuraCitizen/separationDate";
    public static final String EXTURL_SEQUENCEID = "http://curafhir.dk/x/CuraCitizen/sequenceId";
    public static final String EXTURL_SMSCONSENT = "http://curafhir.dk/x/CuraCitizen/smsConsent";
    public static final String EXTURL_SOURCEOFINCOME = "http://curafhir.dk/x/CuraCitizen/sourceOfIncome";
    public static final String EXTURL_SPOUSEDIEDDATE = "http://curafhir.dk/x/CuraCitizen/spouseDiedDate";
    public static final String EXTURL_SPOUSEMOVEDSTARTDATE = "http://curafhir.dk/x/CuraCitizen/spouseMovedStartDate";
    public static final String EXTURL_SUBVENTIONMUNICIPALITY = "http://curafhir.dk/x/CuraCitizen/subventionMunicipality";
    public static final String EXTURL_VIDEOMEETINGLINK = "http://curafhir.dk/x/CuraCitizen/videoMeetingLink";

    // Generic Cura extension URLs
    public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/CuraAttachment";

    /**
     * Replaces the parent's careProvider child. References may target either of the two listed
     * resource types, and the list may hold any number of them. setValuesFromMap fills it from the
     * plain careProvider key, and search returns each reference value.
     */
    @Description(
        shortDefinition = "",
        value = "(DEPRECATED, use CitizenCareProvider instead) Patient's nominated care provider"
    )
    @Child(name = FIELD_CAREPROVIDER,
        order = Child.REPLACE_PARENT,
        min = 0,
        max = Child.MAX_UNLIMITED,
        type = {
            CuraOrganizationFHIR.class,
            CuraPractitionerFHIR.class
        }
    )
    protected List<ResourceReferenceDt> ourCareProvider;

    /**
     * Marked as a modifier, which in FHIR means the element can change how the rest of the
     * resource is read, and included in the summary view. It is read from the active key as a
     * single value, and the parent's setActive overloads throw.
     */
    @Description(
        shortDefinition = "status",
        value = "Whether this patient record is in active use"
    )
    @Child(name = FIELD_ACTIVE, order = Child.REPLACE_PARENT, modifier = true, summary = true, type = BooleanDt.class)
    protected BooleanDt ourActive;

    /**
     * Redeclared with the profile's own address type and unlimited cardinality. The nested contact
     * block, by contrast, holds a single address. Search renders each entry with its toString.
     */
    @Description(
        shortDefinition = "",
        value = "The current address of this citizen."
    )
    @Child(
        name = FIELD_ADDRESS,
        order = Child.REPLACE_PARENT,
        summary = true,
        min = 0,
        max = Child.MAX_UNLIMITED,
        type = CuraAddressDt.class
    )
    protected List<CuraAddressDt> ourAddress;

    /**
     * Extension field: it is carried as an extension under its URL rather than as a core Patient
     * element. setValuesFromMap therefore reads it from the extension map, not from a plain key,
     * and passes a limit of one to the size check first.
     */
    @Description(
        shortDefinition = "",
        value = "The date on which the citizen moved into his/her current address."
    )
    @Child(name = FIELD_ADDRESSMOVEINDATE, type = DateDt.class)
    @Extension(url = EXTURL_ADDRESSMOVEINDATE, definedLocally = false, isModifier = false)
    protected DateDt ourAddressMoveInDate;

    /**
     * Kept as a period. Search can match the whole range as start|end under the plain key, or
     * either bound alone under the .start and .end keys.
     */
    @Description(
        shortDefinition = "",
        value = "The period in which this citizen has his/her address information protected."
    )
    @Child(name = FIELD_ADDRESSPROTECTION, type = PeriodDt.class)
    @Extension(url = EXTURL_ADDRESSPROTECTION, definedLocally = false, isModifier = false)
    protected PeriodDt ourAddressProtection;

    /**
     * Disables the parent's animal element by declaring it with a maximum of zero. Nothing in this
     * class assigns the field, and both getAnimal and setAnimal throw, so the element stays
     * absent.
     */
    @Deprecated
    @Child(name = "animal", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourAnimal;

    /**
     * Uses the shared attachment extension URL rather than one under the citizen path, and holds
     * any number of entries. Search keys starting with attachment. reach each entry with that
     * prefix removed.
     */
    @Description(
        shortDefinition = "",
        value = "Files of any type, directly linked to the patient. (not incl. attachments on CommunicationRequest, EpisodeOfCare etc.)"
    )
    @Child(name = FIELD_ATTACHMENT, max = Child.MAX_UNLIMITED, type = CuraAttachmentDt.class)
    @Extension(url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
    protected List<CuraAttachmentDt> ourAttachment;

    /**
     * Multi-valued extension of structured attachment entries. setValuesFromMap reads the whole
     * collection under its URL without a size check, and search forwards keys starting with
     * attachmentData. with the prefix removed.
     */
    @Description(
        shortDefinition = "",
        value = "List of attachment categories"
    )
    @Child(name = FIELD_ATTACHMENTDATA, max = Child.MAX_UNLIMITED, type = CitizenStructuredAttachmentDataDt.class)
    @Extension(url = EXTURL_ATTACHMENTDATA, definedLocally = false, isModifier = false)
    protected List<CitizenStructuredAttachmentDataDt> ourAttachmentData;

    /**
     * Replaces the parent's birth date. Every parent birth-date getter and setter, including the
     * precision variants, throws, so _getBirthDate is the only way in. Search returns its
     * getValueAsString text.
     */
    @Description(
        shortDefinition = "",
        value = "The date of birth for the individual"
    )
    @Child(name = FIELD_BIRTHDATE, order = Child.REPLACE_PARENT, summary = true, type = DateDt.class)
    protected DateDt ourBirthDate;

    /**
     * Plain CodeDt with no value-set binder, unlike homeType and both marital status fields, so
     * any code string is stored as given. Search returns the raw code text.
     */
    @Description(
        shortDefinition = "",
        value = "The source of the citizens birth date information."
    )
    @Child(name = FIELD_BIRTHDATEINFOSOURCE, type = CodeDt.class)
    @Extension(url = EXTURL_BIRTHDATEINFOSOURCE, definedLocally = false, isModifier = false)
    protected CodeDt ourBirthDateInfoSource;

    /**
     * Single coding. Search emits system|code and, when the system is unset, an extra |code entry.
     */
    @Description(
        shortDefinition = "",
        value = "The citizen's birthplace - parish information for DK citizens or country for citizens born outside DK"
    )
    @Child(name = FIELD_BIRTHPLACE, type = CodingDt.class)
    @Extension(url = EXTURL_BIRTHPLACE, definedLocally = false, isModifier = false)
    protected CodingDt ourBirthplace;

    /**
     * Redeclared with the nested _Communication block defined at the end of this class, so every
     * entry carries that block's own fields and accessors rather than the parent's.
     */
    @Description(
        shortDefinition = "",
        value = "Languages which may be used to communicate with the patient about his or her health"
    )
    @Child(name = FIELD_COMMUNICATION, order = Child.REPLACE_PARENT, max = Child.MAX_UNLIMITED, type = _Communication.class)
    protected List<_Communication> ourCommunication;

    /**
     * Redeclared with the nested _Contact block, which adds four extension fields on top of the
     * core contact elements; any number of contacts is allowed.
     */
    @Description(
        shortDefinition = "",
        value = "A contact party (e.g. guardian, partner, friend) for the patient"
    )
    @Child(name = FIELD_CONTACT, order = Child.REPLACE_PARENT, max = Child.MAX_UNLIMITED, type = _Contact.class)
    protected List<_Contact> ourContact;

    /**
     * Structured extension separate from the core deceased element below: decease is this
     * structure, deceased is the official time of death. Search keys starting with decease. go to
     * this structure with the prefix removed.
     */
    @Description(
        shortDefinition = "",
        value = "Information about the citizen's decease."
    )
    @Child(name = FIELD_DECEASE, type = CuraCitizenDeceaseDt.class)
    @Extension(url = EXTURL_DECEASE, definedLocally = false, isModifier = false)
    protected CuraCitizenDeceaseDt ourDecease;

    /**
     * Narrows FHIR's deceased[x] choice to a date-time only. The parent's getDeceased and
     * setDeceased throw. setValuesFromMap accepts the value under either deceasedDateTime or
     * deceased, preferring the former.
     */
    @Description(
        shortDefinition = "",
        value = "Indicates the citizens official time of death. This value should be provided by an external source, i.e. national citizens register"
    )
    @Child(name = FIELD_DECEASED, order = Child.REPLACE_PARENT, modifier = true, summary = true, type = DateTimeDt.class)
    protected DateTimeDt ourDeceased;

    /**
     * The annotation names the practitioner resource type while the field stores references to it.
     * Entries are unlimited, so setValuesFromMap takes the whole extension collection with no size
     * check.
     */
    @Description(
        shortDefinition = "",
        value = "The practitioners in Cura, who are responsible of treating the citizen in the field, care home etc."
    )
    @Child(name = FIELD_DUTYPRACTITIONERS, max = Child.MAX_UNLIMITED, type = CuraPractitionerFHIR.class)
    @Extension(url = EXTURL_DUTYPRACTITIONERS, definedLocally = false, isModifier = false)
    protected List<ResourceReferenceDt> ourDutyPractitioners;

    /**
     * List of municipality periods, each searchable through the executiveMunicipalityPeriod. keys,
     * which reach every entry with the prefix stripped.
     */
    @Description(
        shortDefinition = "",
        value = "The executive municipality with its validity period."
    )
    @Child(name = FIELD_EXECUTIVEMUNICIPALITYPERIOD, max = Child.MAX_UNLIMITED, type = CuraMunicipalityPeriodDt.class)
    @Extension(url = EXTURL_EXECUTIVEMUNICIPALITYPERIOD, definedLocally = false, isModifier = false)
    protected List<CuraMunicipalityPeriodDt> ourExecutiveMunicipalityPeriod;

    /**
     * Single coding kept next to the period list above. setValuesFromMap reads it from its own
     * URL, so it is set only when the map carries this extension as well; nothing here derives it
     * from the periods.
     */
    @Description(
        shortDefinition = "",
        value = "The code of the executive municipality. This is only kept to ensure backwards compatibility and it will be removed once all the clients will be using the executiveMunicipalityPeriod and related data migrated. Maintained to have the active municipality set in the paymentMunicipalityPeriod."
    )
    @Child(name = FIELD_EXECUTIVEMUNICIPALITY, type = CodingDt.class)
    @Extension(url = EXTURL_EXECUTIVEMUNICIPALITY, definedLocally = false, isModifier = false)
    protected CodingDt ourExecutiveMunicipality;

    /**
     * Model type is CodeDt, but the field is a BoundCodeDt tied to AdministrativeGenderEnum. Both
     * the lazy getter and setValuesFromMap build it with the enum's VALUESET_BINDER, and search
     * returns the raw code text.
     */
    @Description(
        shortDefinition = "",
        value = "Administrative Gender - the gender that the patient is considered to have for administration and record keeping purposes."
    )
    @Child(name = FIELD_GENDER, order = Child.REPLACE_PARENT, summary = true, type = CodeDt.class)
    protected BoundCodeDt<AdministrativeGenderEnum> ourGender;

    /**
     * Free-text extension with at most one value. Search uses the StringDt's toString.
     */
    @Description(
        shortDefinition = "",
        value = "The daily plan for the citizen."
    )
    @Child(name = FIELD_GENERALEVERYDAYPLAN, type = StringDt.class)
    @Extension(url = EXTURL_GENERALEVERYDAYPLAN, definedLocally = false, isModifier = false)
    protected StringDt ourGeneralEverydayPlan;

    /**
     * Reference to an external organization resource, as given by the annotation type. Search
     * returns the reference value, and an empty reference contributes nothing after cleanup.
     */
    @Description(
        shortDefinition = "",
        value = "The general practitioner assigned to the citizen."
    )
    @Child(name = FIELD_GENERALPRACTITIONER, type = CuraExternalOrganizationFHIR.class)
    @Extension(url = EXTURL_GENERALPRACTITIONER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourGeneralPractitioner;

    /**
     * Identifier extension. Search renders it as system|value and, unlike codings, adds no extra
     * entry when the system is missing, so such an identifier yields only a text beginning with
     * null|.
     */
    @Description(
        shortDefinition = "",
        value = "The provider identifier of the citizen's assigned general practitioner. The provider identifier identifies a CuraExternalOrganization with an identifier in the system http://sor/provider."
    )
    @Child(name = FIELD_GENERALPRACTITIONERIDENTIFIER, type = IdentifierDt.class)
    @Extension(url = EXTURL_GENERALPRACTITIONERIDENTIFIER, definedLocally = false, isModifier = false)
    protected IdentifierDt ourGeneralPractitionerIdentifier;

    /**
     * Boolean extensions like this one are searched by their getValueAsString text, true or false.
     * An unset value yields null, which the final cleanup removes.
     */
    @Description(
        shortDefinition = "",
        value = "Describes if the municipality has spent an extraordinary amount of money with the citizen."
    )
    @Child(name = FIELD_HASEXPENSIVECASE, type = BooleanDt.class)
    @Extension(url = EXTURL_HASEXPENSIVECASE, definedLocally = false, isModifier = false)
    protected BooleanDt ourHasExpensiveCase;

    /**
     * Single boolean extension, read with a size limit of one and searched by its true or false
     * text.
     */
    @Description(
        shortDefinition = "",
        value = "Describes if citizen is receiving pension or not."
    )
    @Child(name = FIELD_HASPENSION, type = BooleanDt.class)
    @Extension(url = EXTURL_HASPENSION, definedLocally = false, isModifier = false)
    protected BooleanDt ourHasPension;

    /**
     * Single boolean extension. Reading it through _getHasRPN before any value is set creates an
     * empty BooleanDt, which searches as nothing.
     */
    @Description(
        shortDefinition = "",
        value = "True if the citizen has a replacement Social security number"
    )
    @Child(name = FIELD_HASRPN, type = BooleanDt.class)
    @Extension(url = EXTURL_HASRPN, definedLocally = false, isModifier = false)
    protected BooleanDt ourHasRPN;

    /**
     * Bound to CitizenHomeTypeValueSet through its VALUESET_BINDER in both the lazy getter and
     * setValuesFromMap. The annotations here come in a different order than on the other fields,
     * which has no effect in Java.
     */
    @Child(name = FIELD_HOMETYPE, type = CodeDt.class)
    @Description(
        shortDefinition = "",
        value = "The home type of the citizen."
    )
    @Extension(url = EXTURL_HOMETYPE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<CitizenHomeTypeValueSet> ourHomeType;

    /**
     * Redeclared as a single IdentifierDt with a minimum of one, whereas the parent keeps a list;
     * every parent identifier accessor throws. When the map supplies a list, setValuesFromMap
     * keeps only its first entry.
     */
    @Description(
        shortDefinition = "id",
        value = "The social security (CPR) number for this citizen."
    )
    @Child(name = FIELD_IDENTIFIER, order = Child.REPLACE_PARENT, summary = true, min = 1, type = IdentifierDt.class)
    protected IdentifierDt ourIdentifier;

    /**
     * Single coding extension; search follows the system|code pattern with the extra |code entry
     * when the system is unset.
     */
    @Description(
        shortDefinition = "",
        value = "Citizen status based on CPR."
    )
    @Child(name = FIELD_IDENTIFIERSTATUS, type = CodingDt.class)
    @Extension(url = EXTURL_IDENTIFIERSTATUS, definedLocally = false, isModifier = false)
    protected CodingDt ourIdentifierStatus;

    /**
     * IntegerDt extension; search returns the integer's getValueAsString text.
     */
    @Description(
        shortDefinition = "",
        value = "The National Heath Insurance Group number."
    )
    @Child(name = FIELD_INSURANCEGROUP, type = IntegerDt.class)
    @Extension(url = EXTURL_INSURANCEGROUP, definedLocally = false, isModifier = false)
    protected IntegerDt ourInsuranceGroup;

    /**
     * Multi-valued extension of internal contact entries. Search keys starting with
     * internalContact. reach every entry with the prefix stripped.
     */
    @Description(
        shortDefinition = "",
        value = "(DEPRECATED, use CitizenInternalContact instead) The internal contacts connected to the citizen."
    )
    @Child(name = FIELD_INTERNALCONTACT, max = Child.MAX_UNLIMITED, type = CuraInternalContactDt.class)
    @Extension(url = EXTURL_INTERNALCONTACT, definedLocally = false, isModifier = false)
    protected List<CuraInternalContactDt> ourInternalContact;

    /**
     * Disables the parent's link element with a maximum of zero. The link accessors below throw,
     * and nothing in this class assigns the field.
     */
    @Deprecated
    @Child(name = "link", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourLink;

    /**
     * Disables the parent's managingOrganization element the same way. getManagingOrganization and
     * setManagingOrganization both throw.
     */
    @Deprecated
    @Child(name = "managingOrganization", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourManagingOrganization;

    /**
     * Bound codeable concept tied to MaritalStatusCodesEnum. Search walks every coding it holds
     * rather than only the first.
     */
    @Child(name = FIELD_MARITALSTATUS, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class)
    @Description(
        shortDefinition = "",
        value = "This field contains a patient's most recent marital (civil) status."
    )
    protected BoundCodeableConceptDt<MaritalStatusCodesEnum> ourMaritalStatus;

    /**
     * Extension with a minimum of one in the model, bound to MaritalStatusValueSet through its
     * binder. Search returns the raw code string.
     */
    @Child(name = FIELD_MARITALSTATUSEXTENDED, min = 1, type = CodeDt.class)
    @Description(
        shortDefinition = "",
        value = "The extended marital status of the citizen stating if he/she is the longest living partner or is having a registered, dissolved or no partnership."
    )
    @Extension(url = EXTURL_MARITALSTATUSEXTENDED, definedLocally = false, isModifier = false)
    protected BoundCodeDt<MaritalStatusValueSet> ourMaritalStatusExtended;

    /**
     * Disables the parent's multipleBirth element; getMultipleBirth and setMultipleBirth both
     * throw.
     */
    @Deprecated
    @Child(name = "multipleBirth", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourMultipleBirth;

    /**
     * Date extension with at most one value; search returns the FHIR date text.
     */
    @Description(
        shortDefinition = "",
        value = "The date on which the citizen moved into his/her current municipality."
    )
    @Child(name = FIELD_MUNICIPALITYMOVEINDATE, type = DateDt.class)
    @Extension(url = EXTURL_MUNICIPALITYMOVEINDATE, definedLocally = false, isModifier = false)
    protected DateDt ourMunicipalityMoveInDate;

    /**
     * Limited to two names by the annotation. setValuesFromMap hands the raw value to the list
     * helper without a size check of its own, so this cap lives only in the model definition.
     */
    @Child(name = FIELD_NAME, order = Child.REPLACE_PARENT, summary = true, min = 1, max = 2, type = HumanNameDt.class)
    @Description(
        shortDefinition = "",
        value = "A name associated with the individual."
    )
    protected List<HumanNameDt> ourName;

    /**
     * Single coding extension searched as system|code, plus |code when the system is unset.
     */
    @Description(
        shortDefinition = "",
        value = "The nationality of the citizen."
    )
    @Child(name = FIELD_NATIONALITY, type = CodingDt.class)
    @Extension(url = EXTURL_NATIONALITY, definedLocally = false, isModifier = false)
    protected CodingDt ourNationality;

    /**
     * List of municipality periods searched through the paymentMunicipalityPeriod. keys; each
     * entry gets the key with the prefix stripped.
     */
    @Description(
        shortDefinition = "",
        value = "The payment municipality with its validity period."
    )
    @Child(name = FIELD_PAYMENTMUNICIPALITYPERIOD, max = Child.MAX_UNLIMITED, type = CuraMunicipalityPeriodDt.class)
    @Extension(url = EXTURL_PAYMENTMUNICIPALITYPERIOD, definedLocally = false, isModifier = false)
    protected List<CuraMunicipalityPeriodDt> ourPaymentMunicipalityPeriod;

    /**
     * Single coding read from its own URL, independent of the period list above. Search emits
     * system|code and, for a missing system, |code as well.
     */
    @Description(
        shortDefinition = "",
        value = "The code of the payment municipality. This is only kept to ensure backwards compatibility and it will be removed once all the clients will be using the paymentMunicipalityPeriod and related data migrated. Maintained to have the active municipality set in the paymentMunicipalityPeriod."
    )
    @Child(name = FIELD_PAYMENTMUNICIPALITY, type = CodingDt.class)
    @Extension(url = EXTURL_PAYMENTMUNICIPALITY, definedLocally = false, isModifier = false)
    protected CodingDt ourPaymentMunicipality;

    /**
     * Disables the parent's photo element with a maximum of zero. All photo accessors below throw.
     */
    @Deprecated
    @Child(name = "photo", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourPhoto;

    /**
     * Reference to an external organization resource. Search returns its reference value.
     */
    @Description(
        shortDefinition = "",
        value = "The citizens preferred pharmacy."
    )
    @Child(name = FIELD_PREFERREDPHARMACY, type = CuraExternalOrganizationFHIR.class)
    @Extension(url = EXTURL_PREFERREDPHARMACY, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourPreferredPharmacy;

    /**
     * Boolean extension searched by its true or false text.
     */
    @Description(
        shortDefinition = "",
        value = "Whether the contact information is protected or not."
    )
    @Child(name = FIELD_PROTECTEDCONTACTINFORMATION, type = BooleanDt.class)
    @Extension(url = EXTURL_PROTECTEDCONTACTINFORMATION, definedLocally = false, isModifier = false)
    protected BooleanDt ourProtectedContactInformation;

    /**
     * Date extension. Per its description it stays unset when no separation occurred, in which
     * case search returns nothing.
     */
    @Description(
        shortDefinition = "",
        value = "The date on which the citizen was separated. Is not set if no separation has happened."
    )
    @Child(name = FIELD_SEPARATIONDATE, type = DateDt.class)
    @Extension(url = EXTURL_SEPARATIONDATE, definedLocally = false, isModifier = false)
    protected DateDt ourSeparationDate;

    /**
     * String extension searched by toString. The citizen still carries the identifier element
     * alongside it.
     */
    @Description(
        shortDefinition = "",
        value = "A generated sequence id, which can be used as an external id, for citizens, who wish to be anonymous. It is used for external reporting purposes only. The citizen must still have an identifier (CPR, E-CPR etc.)."
    )
    @Child(name = FIELD_SEQUENCEID, type = StringDt.class)
    @Extension(url = EXTURL_SEQUENCEID, definedLocally = false, isModifier = false)
    protected StringDt ourSequenceId;

    /**
     * Boolean extension searched by its true or false text.
     */
    @Description(
        shortDefinition = "",
        value = "Describes if the citizen has given consent for receiving SMS messages."
    )
    @Child(name = FIELD_SMSCONSENT, type = BooleanDt.class)
    @Extension(url = EXTURL_SMSCONSENT, definedLocally = false, isModifier = false)
    protected BooleanDt ourSmsConsent;

    /**
     * Free-text extension searched by toString.
     */
    @Description(
        shortDefinition = "",
        value = "The source of income for the citizen."
    )
    @Child(name = FIELD_SOURCEOFINCOME, type = StringDt.class)
    @Extension(url = EXTURL_SOURCEOFINCOME, definedLocally = false, isModifier = false)
    protected StringDt ourSourceOfIncome;

    /**
     * Date-time extension searched by its getValueAsString text.
     */
    @Description(
        shortDefinition = "",
        value = "Indicates the citizens official time of spouse death - filled only during preventive home care search"
    )
    @Child(name = FIELD_SPOUSEDIEDDATE, type = DateTimeDt.class)
    @Extension(url = EXTURL_SPOUSEDIEDDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourSpouseDiedDate;

    /**
     * Date-time extension. Read and searched exactly like spouseDiedDate, under its own URL and
     * key.
     */
    @Description(
        shortDefinition = "",
        value = "Indicates the citizens official time of spouse Moved - filled only during preventive home care search"
    )
    @Child(name = FIELD_SPOUSEMOVEDSTARTDATE, type = DateTimeDt.class)
    @Extension(url = EXTURL_SPOUSEMOVEDSTARTDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourSpouseMovedStartDate;

    /**
     * Single coding extension searched as system|code, plus |code when the system is unset.
     */
    @Description(
        shortDefinition = "",
        value = "Describes who receives the subvention for the citizen."
    )
    @Child(name = FIELD_SUBVENTIONMUNICIPALITY, type = CodingDt.class)
    @Extension(url = EXTURL_SUBVENTIONMUNICIPALITY, definedLocally = false, isModifier = false)
    protected CodingDt ourSubventionMunicipality;

    /**
     * Redeclared with the profile's contact point type and unlimited entries. Search renders each
     * entry with toString.
     */
    @Description(
        shortDefinition = "",
        value = "A contact detail (e.g. a telephone number or an email address) by which the individual may be contacted."
    )
    @Child(name = FIELD_TELECOM, order = Child.REPLACE_PARENT, summary = true, max = Child.MAX_UNLIMITED, type = CuraContactPointDt.class)
    protected List<CuraContactPointDt> ourTelecom;

    /**
     * String extension still read and searched like the other text fields.
     */
    @Description(
        shortDefinition = "",
        value = "Deprecated - we generate an adhoc meeting link when a user tries to join. Video meeting links should not be stored on the resources."
    )
    @Child(name = FIELD_VIDEOMEETINGLINK, type = StringDt.class)
    @Extension(url = EXTURL_VIDEOMEETINGLINK, definedLocally = false, isModifier = false)
    protected StringDt ourVideoMeetingLink;

    /**
     * Overrides the HAPI hook that reports populated children.
     * ElementUtil.allPopulatedChildElements collects, from the fields passed, each non-empty
     * element of the requested type. A field left out of this call is invisible to that hook, so
     * the argument list must name every child field and mirrors the list in isEmpty below.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (ElementUtil.allPopulatedChildElements(theType, ourIdentifierStatus, ourHasRPN, ourInsuranceGroup, ourDecease, ourGeneralEverydayPlan, ourGeneralPractitioner, ourGeneralPractitionerIdentifier, ourDutyPractitioners, ourNationality, ourMunicipalityMoveInDate, ourAddressMoveInDate, ourSeparationDate, ourPreferredPharmacy, ourAddressProtection, ourPaymentMunicipality, ourExecutiveMunicipality, ourPaymentMunicipalityPeriod, ourExecutiveMunicipalityPeriod, ourSequenceId, ourBirthDateInfoSource, ourBirthplace, ourHomeType, ourProtectedContactInformation, ourMaritalStatusExtended, ourInternalContact, ourSourceOfIncome, ourHasPension, ourSmsConsent, ourHasExpensiveCase, ourSubventionMunicipality, ourAttachmentData, ourAttachment, ourSpouseMovedStartDate, ourSpouseDiedDate, ourVideoMeetingLink, ourIdentifier, ourActive, ourName, ourTelecom, ourGender, ourBirthDate, ourDeceased, ourAddress, ourMaritalStatus, ourContact, ourCommunication, ourCareProvider));
    }

    /**
     * True only when the parent's check passes and ElementUtil.isEmpty finds every listed field
     * null or empty. A new field missing from this list would let a resource that holds only that
     * field count as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourIdentifierStatus, ourHasRPN, ourInsuranceGroup, ourDecease, ourGeneralEverydayPlan, ourGeneralPractitioner, ourGeneralPractitionerIdentifier, ourDutyPractitioners, ourNationality, ourMunicipalityMoveInDate, ourAddressMoveInDate, ourSeparationDate, ourPreferredPharmacy, ourAddressProtection, ourPaymentMunicipality, ourExecutiveMunicipality, ourPaymentMunicipalityPeriod, ourExecutiveMunicipalityPeriod, ourSequenceId, ourBirthDateInfoSource, ourBirthplace, ourHomeType, ourProtectedContactInformation, ourMaritalStatusExtended, ourInternalContact, ourSourceOfIncome, ourHasPension, ourSmsConsent, ourHasExpensiveCase, ourSubventionMunicipality, ourAttachmentData, ourAttachment, ourSpouseMovedStartDate, ourSpouseDiedDate, ourVideoMeetingLink, ourIdentifier, ourActive, ourName, ourTelecom, ourGender, ourBirthDate, ourDeceased, ourAddress, ourMaritalStatus, ourContact, ourCommunication, ourCareProvider);
    }

    /**
     * Gets the value(s) for <b>identifierStatus</b> (Citizen status based on CPR.).
     */
    public CodingDt _getIdentifierStatus() {
        // Creates the value on first read, so this getter never returns null. The side effect is
        // that reading marks the field present for the null checks in
        // getFieldValuesForSearchParam. For example, on a fresh resource, calling this and then
        // searching identifierStatus gives null|null and |null, since an empty coding has neither
        // system nor code.
        if (this.ourIdentifierStatus == null) {
            this.ourIdentifierStatus = new CodingDt();
        }
        return this.ourIdentifierStatus;
    }

    /**
     * Sets the value(s) for <b>identifierStatus</b> (Citizen status based on CPR.)
     */
    public CuraCitizenFHIR _setIdentifierStatus(CodingDt theValue) {
        // Stores the argument as is, null included; after a null, the next getter call builds a
        // fresh empty value. Returning this lets calls be chained.
        this.ourIdentifierStatus = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>hasRPN</b> (True if the citizen has a replacement Social security number.
     */
    public BooleanDt _getHasRPN() {
        // An empty BooleanDt made here has no value, so its getValueAsString is null, and search
        // drops it.
        if (this.ourHasRPN == null) {
            this.ourHasRPN = new BooleanDt();
        }
        return this.ourHasRPN;
    }

    /**
     * Sets the value(s) for <b>hasRPN</b> (True if the citizen has a replacement Social security number.
     */
    public CuraCitizenFHIR _setHasRPN(BooleanDt theValue) {
        this.ourHasRPN = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>insuranceGroup</b> (The National Heath Insurance Group number.
     */
    public IntegerDt _getInsuranceGroup() {
        // A new IntegerDt created here holds no number until one is set; search then yields null
        // text, which is removed.
        if (this.ourInsuranceGroup == null) {
            this.ourInsuranceGroup = new IntegerDt();
        }
        return this.ourInsuranceGroup;
    }

    /**
     * Sets the value(s) for <b>insuranceGroup</b> (The National Heath Insurance Group number.
     */
    public CuraCitizenFHIR _setInsuranceGroup(IntegerDt theValue) {
        this.ourInsuranceGroup = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>decease</b> (Information about the citizen's decease.
     */
    public CuraCitizenDeceaseDt _getDecease() {
        // Creates an empty decease structure on first read. Its search values come from that
        // structure's own method, reached through the decease. keys.
        if (this.ourDecease == null) {
            this.ourDecease = new CuraCitizenDeceaseDt();
        }
        return this.ourDecease;
    }

    /**
     * Sets the value(s) for <b>decease</b> (Information about the citizen's decease.
     */
    public CuraCitizenFHIR _setDecease(CuraCitizenDeceaseDt theValue) {
        this.ourDecease = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>generalEverydayPlan</b> (The daily plan for the citizen.
     */
    public StringDt _getGeneralEverydayPlan() {
        // A StringDt created here is empty; what search then returns depends on its toString.
        if (this.ourGeneralEverydayPlan == null) {
            this.ourGeneralEverydayPlan = new StringDt();
        }
        return this.ourGeneralEverydayPlan;
    }

    /**
     * Sets the value(s) for <b>generalEverydayPlan</b> (The daily plan for the citizen.
     */
    public CuraCitizenFHIR _setGeneralEverydayPlan(StringDt theValue) {
        this.ourGeneralEverydayPlan = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>generalPractitioner</b> (The general practitioner assigned to the citizen.
     */
    public ResourceReferenceDt _getGeneralPractitioner() {
        // An empty reference created here is later searched through getReference().getValue().
        // With no reference value set, the result is null and is removed.
        if (this.ourGeneralPractitioner == null) {
            this.ourGeneralPractitioner = new ResourceReferenceDt();
        }
        return this.ourGeneralPractitioner;
    }

    /**
     * Sets the value(s) for <b>generalPractitioner</b> (The general practitioner assigned to the citizen.
     */
    public CuraCitizenFHIR _setGeneralPractitioner(ResourceReferenceDt theValue) {
        this.ourGeneralPractitioner = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>generalPractitionerIdentifier</b> (The provider identifier of the citizen's assigned general practitioner. The
     * provider identifier identifies a CuraExternalOrganization with an identifier in the system http://sor/provider.
     */
    public IdentifierDt _getGeneralPractitionerIdentifier() {
        // An empty identifier created here later searches as null|null, because search
        // concatenates system and value without a null check.
        if (this.ourGeneralPractitionerIdentifier == null) {
            this.ourGeneralPractitionerIdentifier = new IdentifierDt();
        }
        return this.ourGeneralPractitionerIdentifier;
    }

    /**
     * Sets the value(s) for <b>generalPractitionerIdentifier</b> (The provider identifier of the citizen's assigned general practitioner. The
     * provider identifier identifies a CuraExternalOrganization with an identifier in the system http://sor/provider.
     */
    public CuraCitizenFHIR _setGeneralPractitionerIdentifier(IdentifierDt theValue) {
        this.ourGeneralPractitionerIdentifier = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>dutyPractitioners</b> (The practitioners in Cura, who are responsible of treating the citizen in the field, care home
     * etc.
     */
    public List<ResourceReferenceDt> _getDutyPractitioners() {
        // Returns the live list, not a copy, so adding to it changes this resource directly.
        if (this.ourDutyPractitioners == null) {
            this.ourDutyPractitioners = new ArrayList<>();
        }
        return this.ourDutyPractitioners;
    }

    /**
     * Sets the value(s) for <b>dutyPractitioners</b> (The practitioners in Cura, who are responsible of treating the citizen in the field, care home
     * etc.
     */
    public CuraCitizenFHIR _setDutyPractitioners(List<ResourceReferenceDt> theValue) {
        // Keeps the caller's list object itself, so later changes the caller makes to that list
        // show up in this resource.
        this.ourDutyPractitioners = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>nationality</b> (The nationality of the citizen.
     */
    public CodingDt _getNationality() {
        // Creates an empty coding on first read; searched afterwards, it yields null|null and
        // |null.
        if (this.ourNationality == null) {
            this.ourNationality = new CodingDt();
        }
        return this.ourNationality;
    }

    /**
     * Sets the value(s) for <b>nationality</b> (The nationality of the citizen.
     */
    public CuraCitizenFHIR _setNationality(CodingDt theValue) {
        this.ourNationality = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>municipalityMoveInDate</b> (The date on which the citizen moved into his/her current municipality.
     */
    public DateDt _getMunicipalityMoveInDate() {
        // A DateDt created here holds no date; search then returns null text, which is removed.
        if (this.ourMunicipalityMoveInDate == null) {
            this.ourMunicipalityMoveInDate = new DateDt();
        }
        return this.ourMunicipalityMoveInDate;
    }

    /**
     * Sets the value(s) for <b>municipalityMoveInDate</b> (The date on which the citizen moved into his/her current municipality.
     */
    public CuraCitizenFHIR _setMunicipalityMoveInDate(DateDt theValue) {
        // Null clears the field, and the getter above then recreates an empty date.
        this.ourMunicipalityMoveInDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>addressMoveInDate</b> (The date on which the citizen moved into his/her current address.
     */
    public DateDt _getAddressMoveInDate() {
        // Creates an empty DateDt on first read. Search on an empty date yields nothing after
        // cleanup.
        if (this.ourAddressMoveInDate == null) {
            this.ourAddressMoveInDate = new DateDt();
        }
        return this.ourAddressMoveInDate;
    }

    /**
     * Sets the value(s) for <b>addressMoveInDate</b> (The date on which the citizen moved into his/her current address.
     */
    public CuraCitizenFHIR _setAddressMoveInDate(DateDt theValue) {
        this.ourAddressMoveInDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>separationDate</b> (The date on which the citizen was separated. Is not set if no separation has happened.
     */
    public DateDt _getSeparationDate() {
        // Lazy creation here makes the field non-null even when no separation has happened; search
        // still yields nothing for it.
        if (this.ourSeparationDate == null) {
            this.ourSeparationDate = new DateDt();
        }
        return this.ourSeparationDate;
    }

    /**
     * Sets the value(s) for <b>separationDate</b> (The date on which the citizen was separated. Is not set if no separation has happened.
     */
    public CuraCitizenFHIR _setSeparationDate(DateDt theValue) {
        this.ourSeparationDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>preferredPharmacy</b> (The citizens preferred pharmacy.
     */
    public ResourceReferenceDt _getPreferredPharmacy() {
        // Empty reference on first read; searching it afterwards produces no values after cleanup.
        if (this.ourPreferredPharmacy == null) {
            this.ourPreferredPharmacy = new ResourceReferenceDt();
        }
        return this.ourPreferredPharmacy;
    }

    /**
     * Sets the value(s) for <b>preferredPharmacy</b> (The citizens preferred pharmacy.
     */
    public CuraCitizenFHIR _setPreferredPharmacy(ResourceReferenceDt theValue) {
        this.ourPreferredPharmacy = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>addressProtection</b> (The period in which this citizen has his/her address information protected.
     */
    public PeriodDt _getAddressProtection() {
        // Creates an empty period on first read. A later search under the plain addressProtection
        // key then returns null|null, because both bound texts are null and the joined text is not
        // an exact match for the cleanup.
        if (this.ourAddressProtection == null) {
            this.ourAddressProtection = new PeriodDt();
        }
        return this.ourAddressProtection;
    }

    /**
     * Sets the value(s) for <b>addressProtection</b> (The period in which this citizen has his/her address information protected.
     */
    public CuraCitizenFHIR _setAddressProtection(PeriodDt theValue) {
        this.ourAddressProtection = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>paymentMunicipality</b> (The code of the payment municipality. This is only kept to ensure backwards compatibility and it
     * will be removed once all the clients will be using the paymentMunicipalityPeriod and related data migrated. Maintained to have the active
     * municipality set in the paymentMunicipalityPeriod.
     */
    public CodingDt _getPaymentMunicipality() {
        // Creates an empty coding on first read; search then yields null|null and |null for it.
        if (this.ourPaymentMunicipality == null) {
            this.ourPaymentMunicipality = new CodingDt();
        }
        return this.ourPaymentMunicipality;
    }

    /**
     * Sets the value(s) for <b>paymentMunicipality</b> (The code of the payment municipality. This is only kept to ensure backwards compatibility and it
     * will be removed once all the clients will be using the paymentMunicipalityPeriod and related data migrated. Maintained to have the active
     * municipality set in the paymentMunicipalityPeriod.
     */
    public CuraCitizenFHIR _setPaymentMunicipality(CodingDt theValue) {
        this.ourPaymentMunicipality = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>executiveMunicipality</b> (The code of the executive municipality. This is only kept to ensure backwards
     * compatibility and it will be removed once all the clients will be using the executiveMunicipalityPeriod and related data migrated.
     * Maintained to have the active municipality set in the paymentMunicipalityPeriod.
     */
    public CodingDt _getExecutiveMunicipality() {
        // Creates an empty coding on first read, so a search right after reports null|null and
        // |null.
        if (this.ourExecutiveMunicipality == null) {
            this.ourExecutiveMunicipality = new CodingDt();
        }
        return this.ourExecutiveMunicipality;
    }

    /**
     * Sets the value(s) for <b>executiveMunicipality</b> (The code of the executive municipality. This is only kept to ensure backwards compatibility
     * and it will be removed once all the clients will be using the executiveMunicipalityPeriod and related data migrated. Maintained to have the
     * active municipality set in the paymentMunicipalityPeriod.
     */
    public CuraCitizenFHIR _setExecutiveMunicipality(CodingDt theValue) {
        this.ourExecutiveMunicipality = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>paymentMunicipalityPeriod</b> (The payment municipality with its validity period.
     */
    public List<CuraMunicipalityPeriodDt> _getPaymentMunicipalityPeriod() {
        // Returns the live list. Entries added here appear in search under the
        // paymentMunicipalityPeriod. keys without any further call.
        if (this.ourPaymentMunicipalityPeriod == null) {
            this.ourPaymentMunicipalityPeriod = new ArrayList<>();
        }
        return this.ourPaymentMunicipalityPeriod;
    }

    /**
     * Sets the value(s) for <b>paymentMunicipalityPeriod</b> (The payment municipality with its validity period.
     */
    public CuraCitizenFHIR _setPaymentMunicipalityPeriod(List<CuraMunicipalityPeriodDt> theValue) {
        this.ourPaymentMunicipalityPeriod = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>executiveMunicipalityPeriod</b> (The executive municipality with its validity period.
     */
    public List<CuraMunicipalityPeriodDt> _getExecutiveMunicipalityPeriod() {
        // Returns the live list, created empty on first read; search iterates whatever it holds at
        // the time of the call.
        if (this.ourExecutiveMunicipalityPeriod == null) {
            this.ourExecutiveMunicipalityPeriod = new ArrayList<>();
        }
        return this.ourExecutiveMunicipalityPeriod;
    }

    /**
     * Sets the value(s) for <b>executiveMunicipalityPeriod</b> (The executive municipality with its validity period.
     */
    public CuraCitizenFHIR _setExecutiveMunicipalityPeriod(List<CuraMunicipalityPeriodDt> theValue) {
        this.ourExecutiveMunicipalityPeriod = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>sequenceId</b> (A generated sequence id, which can be used as an external id, for citizens, who wish to be anonymous. It
     * is used for external reporting purposes only. The citizen must still have an identifier (CPR, E-CPR etc.).
     */
    public StringDt _getSequenceId() {
        // Creates an empty StringDt on first read.
        if (this.ourSequenceId == null) {
            this.ourSequenceId = new StringDt();
        }
        return this.ourSequenceId;
    }

    /**
     * Sets the value(s) for <b>sequenceId</b> (A generated sequence id, which can be used as an external id, for citizens, who wish to be anonymous. It
     * is used for external reporting purposes only. The citizen must still have an identifier (CPR, E-CPR etc.).
     */
    public CuraCitizenFHIR _setSequenceId(StringDt theValue) {
        this.ourSequenceId = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>birthDateInfoSource</b> (The source of the citizens birth date information.
     */
    public CodeDt _getBirthDateInfoSource() {
        // Creates an empty CodeDt; its getValue is then null, and search removes it.
        if (this.ourBirthDateInfoSource == null) {
            this.ourBirthDateInfoSource = new CodeDt();
        }
        return this.ourBirthDateInfoSource;
    }

    /**
     * Sets the value(s) for <b>birthDateInfoSource</b> (The source of the citizens birth date information.
     */
    public CuraCitizenFHIR _setBirthDateInfoSource(CodeDt theValue) {
        this.ourBirthDateInfoSource = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>birthplace</b> (The citizen's birthplace - parish information for DK citizens or country for citizens born outside DK.
     */
    public CodingDt _getBirthplace() {
        // Creates an empty coding on first read.
        if (this.ourBirthplace == null) {
            this.ourBirthplace = new CodingDt();
        }
        return this.ourBirthplace;
    }

    /**
     * Sets the value(s) for <b>birthplace</b> (The citizen's birthplace - parish information for DK citizens or country for citizens born outside DK.
     */
    public CuraCitizenFHIR _setBirthplace(CodingDt theValue) {
        this.ourBirthplace = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>homeType</b> (The home type of the citizen.).
     */
    public BoundCodeDt<CitizenHomeTypeValueSet> _getHomeType() {
        // Builds the bound code with CitizenHomeTypeValueSet's binder, so codes set later are tied
        // to that value set.
        if (this.ourHomeType == null) {
            this.ourHomeType = new BoundCodeDt<>(CitizenHomeTypeValueSet.VALUESET_BINDER);
        }
        return this.ourHomeType;
    }

    /**
     * Sets the value(s) for <b>homeType</b> (The home type of the citizen.)
     */
    public CuraCitizenFHIR _setHomeType(BoundCodeDt<CitizenHomeTypeValueSet> theValue) {
        // The argument should carry the same binder; this setter stores whatever BoundCodeDt it is
        // given without checking.
        this.ourHomeType = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>protectedContactInformation</b> (Whether the contact information is protected or not.
     */
    public BooleanDt _getProtectedContactInformation() {
        // Creates an empty BooleanDt on first read.
        if (this.ourProtectedContactInformation == null) {
            this.ourProtectedContactInformation = new BooleanDt();
        }
        return this.ourProtectedContactInformation;
    }

    /**
     * Sets the value(s) for <b>protectedContactInformation</b> (Whether the contact information is protected or not.
     */
    public CuraCitizenFHIR _setProtectedContactInformation(BooleanDt theValue) {
        this.ourProtectedContactInformation = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>maritalStatusExtended</b> (The extended marital status of the citizen stating if he/she is the longest living partner
     * or is having a registered, dissolved or no partnership.
     */
    public BoundCodeDt<MaritalStatusValueSet> _getMaritalStatusExtended() {
        // Builds the bound code with MaritalStatusValueSet's binder, matching the binder
        // setValuesFromMap uses.
        if (this.ourMaritalStatusExtended == null) {
            this.ourMaritalStatusExtended = new BoundCodeDt<>(MaritalStatusValueSet.VALUESET_BINDER);
        }
        return this.ourMaritalStatusExtended;
    }

    /**
     * Sets the value(s) for <b>maritalStatusExtended</b> (The extended marital status of the citizen stating if he/she is the longest living partner or
     * is having a registered, dissolved or no partnership.
     */
    public CuraCitizenFHIR _setMaritalStatusExtended(BoundCodeDt<MaritalStatusValueSet> theValue) {
        this.ourMaritalStatusExtended = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>internalContact</b> (The internal contacts connected to the citizen.
     */
    public List<CuraInternalContactDt> _getInternalContact() {
        // Returns the live list of internal contact entries, created empty on first read.
        if (this.ourInternalContact == null) {
            this.ourInternalContact = new ArrayList<>();
        }
        return this.ourInternalContact;
    }

    /**
     * Sets the value(s) for <b>internalContact</b> (The internal contacts connected to the citizen.
     */
    public CuraCitizenFHIR _setInternalContact(List<CuraInternalContactDt> theValue) {
        this.ourInternalContact = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>sourceOfIncome</b> (The source of income for the citizen.
     */
    public StringDt _getSourceOfIncome() {
        // Creates an empty StringDt on first read.
        if (this.ourSourceOfIncome == null) {
            this.ourSourceOfIncome = new StringDt();
        }
        return this.ourSourceOfIncome;
    }

    /**
     * Sets the value(s) for <b>sourceOfIncome</b> (The source of income for the citizen.
     */
    public CuraCitizenFHIR _setSourceOfIncome(StringDt theValue) {
        this.ourSourceOfIncome = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>hasPension</b> (Describes if citizen is receiving pension or not.
     */
    public BooleanDt _getHasPension() {
        // Creates an empty BooleanDt on first read; searched, it yields nothing.
        if (this.ourHasPension == null) {
            this.ourHasPension = new BooleanDt();
        }
        return this.ourHasPension;
    }

    /**
     * Sets the value(s) for <b>hasPension</b> (Describes if citizen is receiving pension or not.
     */
    public CuraCitizenFHIR _setHasPension(BooleanDt theValue) {
        this.ourHasPension = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>smsConsent</b> (Describes if the citizen has given consent for receiving SMS messages.
     */
    public BooleanDt _getSmsConsent() {
        // Creates an empty BooleanDt on first read; an unset consent searches as nothing, not as
        // false.
        if (this.ourSmsConsent == null) {
            this.ourSmsConsent = new BooleanDt();
        }
        return this.ourSmsConsent;
    }

    /**
     * Sets the value(s) for <b>smsConsent</b> (Describes if the citizen has given consent for receiving SMS messages.
     */
    public CuraCitizenFHIR _setSmsConsent(BooleanDt theValue) {
        this.ourSmsConsent = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>hasExpensiveCase</b> (Describes if the municipality has spent an extraordinary amount of money with the citizen.
     */
    public BooleanDt _getHasExpensiveCase() {
        // Creates an empty BooleanDt on first read.
        if (this.ourHasExpensiveCase == null) {
            this.ourHasExpensiveCase = new BooleanDt();
        }
        return this.ourHasExpensiveCase;
    }

    /**
     * Sets the value(s) for <b>hasExpensiveCase</b> (Describes if the municipality has spent an extraordinary amount of money with the citizen.
     */
    public CuraCitizenFHIR _setHasExpensiveCase(BooleanDt theValue) {
        this.ourHasExpensiveCase = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>subventionMunicipality</b> (Describes who receives the subvention for the citizen.
     */
    public CodingDt _getSubventionMunicipality() {
        // Creates an empty coding on first read; a search right after reports null|null and |null.
        if (this.ourSubventionMunicipality == null) {
            this.ourSubventionMunicipality = new CodingDt();
        }
        return this.ourSubventionMunicipality;
    }

    /**
     * Sets the value(s) for <b>subventionMunicipality</b> (Describes who receives the subvention for the citizen.
     */
    public CuraCitizenFHIR _setSubventionMunicipality(CodingDt theValue) {
        this.ourSubventionMunicipality = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>attachmentData</b> (List of attachment categories).
     */
    public List<CitizenStructuredAttachmentDataDt> _getAttachmentData() {
        // Returns the live list of structured attachment entries.
        if (this.ourAttachmentData == null) {
            this.ourAttachmentData = new ArrayList<>();
        }
        return this.ourAttachmentData;
    }

    /**
     * Sets the value(s) for <b>attachmentData</b> (List of attachment categories).
     */
    public CuraCitizenFHIR _setAttachmentData(List<CitizenStructuredAttachmentDataDt> theValue) {
        this.ourAttachmentData = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>attachment</b> (Files of any type, directly linked to the patient. (not incl. attachments on CommunicationRequest,
     * EpisodeOfCare etc.)).
     */
    public List<CuraAttachmentDt> _getAttachment() {
        // Returns the live list of attachments, created empty on first read.
        if (this.ourAttachment == null) {
            this.ourAttachment = new ArrayList<>();
        }
        return this.ourAttachment;
    }

    /**
     * Sets the value(s) for <b>attachment</b> (Files of any type, directly linked to the patient. (not incl. attachments on CommunicationRequest,
     * EpisodeOfCare etc.)).
     */
    public CuraCitizenFHIR _setAttachment(List<CuraAttachmentDt> theValue) {
        this.ourAttachment = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>spouseMovedStartDate</b> (Indicates the citizens official time of spouse Moved - filled only during preventive home care
     * search.
     */
    public DateTimeDt _getSpouseMovedStartDate() {
        // Creates an empty DateTimeDt on first read.
        if (this.ourSpouseMovedStartDate == null) {
            this.ourSpouseMovedStartDate = new DateTimeDt();
        }
        return this.ourSpouseMovedStartDate;
    }

    /**
     * Sets the value(s) for <b>spouseMovedStartDate</b> (Indicates the citizens official time of spouse Moved - filled only during preventive home care
     * search.
     */
    public CuraCitizenFHIR _setSpouseMovedStartDate(DateTimeDt theValue) {
        this.ourSpouseMovedStartDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>spouseDiedDate</b> (Indicates the citizens official time of spouse death - filled only during preventive home care
     * search.
     */
    public DateTimeDt _getSpouseDiedDate() {
        // Creates an empty DateTimeDt on first read.
        if (this.ourSpouseDiedDate == null) {
            this.ourSpouseDiedDate = new DateTimeDt();
        }
        return this.ourSpouseDiedDate;
    }

    /**
     * Sets the value(s) for <b>spouseDiedDate</b> (Indicates the citizens official time of spouse death - filled only during preventive home care
     * search.
     */
    public CuraCitizenFHIR _setSpouseDiedDate(DateTimeDt theValue) {
        this.ourSpouseDiedDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>videoMeetingLink</b> (Deprecated - we generate an adhoc meeting link when a user tries to join. Video meeting links
     * should not be stored on the resources.
     */
    public StringDt _getVideoMeetingLink() {
        // Creates an empty StringDt on first read.
        if (this.ourVideoMeetingLink == null) {
            this.ourVideoMeetingLink = new StringDt();
        }
        return this.ourVideoMeetingLink;
    }

    /**
     * Sets the value(s) for <b>videoMeetingLink</b> (Deprecated - we generate an adhoc meeting link when a user tries to join. Video meeting links
     * should not be stored on the resources.
     */
    public CuraCitizenFHIR _setVideoMeetingLink(StringDt theValue) {
        this.ourVideoMeetingLink = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>identifier</b> (The social security (CPR) number for this citizen.).
     */
    public IdentifierDt _getIdentifier() {
        // The single identifier is created empty on first read. Searched afterwards, it yields
        // null|null, since search joins system and value with no null check.
        if (this.ourIdentifier == null) {
            this.ourIdentifier = new IdentifierDt();
        }
        return this.ourIdentifier;
    }

    /**
     * Sets the value(s) for <b>identifier</b> (The social security (CPR) number for this citizen.)
     */
    public CuraCitizenFHIR _setIdentifier(IdentifierDt theValue) {
        this.ourIdentifier = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>active</b> (Whether this patient record is in active use.
     */
    public BooleanDt _getActive() {
        // Creates an empty BooleanDt. Because the parent's getActive and getActiveElement throw,
        // this is the way to read the flag.
        if (this.ourActive == null) {
            this.ourActive = new BooleanDt();
        }
        return this.ourActive;
    }

    /**
     * Sets the value(s) for <b>active</b> (Whether this patient record is in active use.
     */
    public CuraCitizenFHIR _setActive(BooleanDt theValue) {
        this.ourActive = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>name</b> (A name associated with the individual.).
     */
    public List<HumanNameDt> _getName() {
        // Returns the live name list. The two-name cap in the annotation is not enforced here.
        if (this.ourName == null) {
            this.ourName = new ArrayList<>();
        }
        return this.ourName;
    }

    /**
     * Sets the value(s) for <b>name</b> (A name associated with the individual.)
     */
    public CuraCitizenFHIR _setName(List<HumanNameDt> theValue) {
        this.ourName = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>telecom</b> (A contact detail (e.g. a telephone number or an email address) by which the individual may be contacted.).
     */
    public List<CuraContactPointDt> _getTelecom() {
        // Returns the live list of contact points.
        if (this.ourTelecom == null) {
            this.ourTelecom = new ArrayList<>();
        }
        return this.ourTelecom;
    }

    /**
     * Sets the value(s) for <b>telecom</b> (A contact detail (e.g. a telephone number or an email address) by which the individual may be contacted.)
     */
    public CuraCitizenFHIR _setTelecom(List<CuraContactPointDt> theValue) {
        this.ourTelecom = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>gender</b> (Administrative Gender - the gender that the patient is considered to have for administration and record
     * keeping purposes.).
     */
    public BoundCodeDt<AdministrativeGenderEnum> _getGender() {
        // Builds the bound code with AdministrativeGenderEnum's binder, the same one
        // setValuesFromMap uses.
        if (this.ourGender == null) {
            this.ourGender = new BoundCodeDt<>(AdministrativeGenderEnum.VALUESET_BINDER);
        }
        return this.ourGender;
    }

    /**
     * Sets the value(s) for <b>gender</b> (Administrative Gender - the gender that the patient is considered to have for administration and record
     * keeping purposes.)
     */
    public CuraCitizenFHIR _setGender(BoundCodeDt<AdministrativeGenderEnum> theValue) {
        this.ourGender = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>birthDate</b> (The date of birth for the individual.).
     */
    public DateDt _getBirthDate() {
        // Creates an empty DateDt; the parent's birth-date getters throw, so this is the read
        // path.
        if (this.ourBirthDate == null) {
            this.ourBirthDate = new DateDt();
        }
        return this.ourBirthDate;
    }

    /**
     * Sets the value(s) for <b>birthDate</b> (The date of birth for the individual.)
     */
    public CuraCitizenFHIR _setBirthDate(DateDt theValue) {
        this.ourBirthDate = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>deceased[x]</b> (Indicates the citizens official time of death. This value should be provided by an external source, i.e.
     * national citizens register.).
     */
    public DateTimeDt _getDeceased() {
        // Creates an empty DateTimeDt on first read. Doing so before setValuesFromMap makes the
        // field non-null, and both deceased lookups there are then skipped.
        if (this.ourDeceased == null) {
            this.ourDeceased = new DateTimeDt();
        }
        return this.ourDeceased;
    }

    /**
     * Sets the value(s) for <b>deceased[x]</b> (Indicates the citizens official time of death. This value should be provided by an external source, i.e.
     * national citizens register.)
     */
    public CuraCitizenFHIR _setDeceased(DateTimeDt theValue) {
        this.ourDeceased = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>address</b> (The current address of this citizen.).
     */
    public List<CuraAddressDt> _getAddress() {
        // Returns the live list of the profile's address type.
        if (this.ourAddress == null) {
            this.ourAddress = new ArrayList<>();
        }
        return this.ourAddress;
    }

    /**
     * Sets the value(s) for <b>address</b> (The current address of this citizen.)
     */
    public CuraCitizenFHIR _setAddress(List<CuraAddressDt> theValue) {
        this.ourAddress = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>maritalStatus</b> (This field contains a patient's most recent marital (civil) status.).
     */
    public BoundCodeableConceptDt<MaritalStatusCodesEnum> _getMaritalStatus() {
        // Builds the bound codeable concept with MaritalStatusCodesEnum's binder.
        if (this.ourMaritalStatus == null) {
            this.ourMaritalStatus = new BoundCodeableConceptDt<>(MaritalStatusCodesEnum.VALUESET_BINDER);
        }
        return this.ourMaritalStatus;
    }

    /**
     * Sets the value(s) for <b>maritalStatus</b> (This field contains a patient's most recent marital (civil) status.)
     */
    public CuraCitizenFHIR _setMaritalStatus(BoundCodeableConceptDt<MaritalStatusCodesEnum> theValue) {
        this.ourMaritalStatus = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>contact</b> (A contact party (e.g. guardian, partner, friend) for the patient.).
     */
    public List<_Contact> _getContact() {
        // Returns the live list of nested contact blocks.
        if (this.ourContact == null) {
            this.ourContact = new ArrayList<>();
        }
        return this.ourContact;
    }

    /**
     * Sets the value(s) for <b>contact</b> (A contact party (e.g. guardian, partner, friend) for the patient.)
     */
    public CuraCitizenFHIR _setContact(List<_Contact> theValue) {
        this.ourContact = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>communication</b> (Languages which may be used to communicate with the patient about his or her health.).
     */
    public List<_Communication> _getCommunication() {
        // Returns the live list of nested communication blocks.
        if (this.ourCommunication == null) {
            this.ourCommunication = new ArrayList<>();
        }
        return this.ourCommunication;
    }

    /**
     * Sets the value(s) for <b>communication</b> (Languages which may be used to communicate with the patient about his or her health.)
     */
    public CuraCitizenFHIR _setCommunication(List<_Communication> theValue) {
        this.ourCommunication = theValue;
        return this;
    }

    /**
     * Gets the value(s) for <b>careProvider</b> ((DEPRECATED, use CitizenCareProvider instead) Patient's nominated care provider.).
     */
    public List<ResourceReferenceDt> _getCareProvider() {
        // Returns the live list of care provider references, created empty on first read.
        if (this.ourCareProvider == null) {
            this.ourCareProvider = new ArrayList<>();
        }
        return this.ourCareProvider;
    }

    /**
     * Sets the value(s) for <b>careProvider</b> ((DEPRECATED, use CitizenCareProvider instead) Patient's nominated care provider.)
     */
    public CuraCitizenFHIR _setCareProvider(List<ResourceReferenceDt> theValue) {
        this.ourCareProvider = theValue;
        return this;
    }

    /**
     * Fills every field from a raw value map in a fixed order: the id and contained resources
     * first, then the extension fields from the extension entry, then the core elements from plain
     * keys, and finally handleUnknownExtensions. Each field is assigned outright, so running this
     * again on a populated resource replaces earlier values with whatever the helpers return for
     * the new map. The one exception is deceased, which is guarded by null checks.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained list are set before any field is read, and this resource is passed
        // to the helpers below, so by the time they run it already carries both.
        setId(getIdFromObject(valueMap));
        setContained(createContainedFromObject(valueMap.get("contained")));

        // The label names the block for readers only; no break targets it. The braces confine the
        // extensions variable to this part of the method.
        EXTENSIONS_HANDLING:
        {
            // The extension entry is cast unchecked to a MultiValuedMap keyed by URL, so a value
            // of any other type fails here with ClassCastException. An absent entry leaves
            // extensions null, and every lookup below checks for that.
            MultiValuedMap<String, Object> extensions = valueMap.get("extension") != null ?
                (MultiValuedMap<String, Object>) valueMap.get("extension") : null;
            // Single-valued extension pattern: the whole collection for the URL goes to
            // validateMaxSizeOfList with a limit of one, then only the first element is read. The
            // containsKey guard is needed because MultiValuedMap.get returns an empty collection
            // for a missing key, and iterator().next() on it would throw NoSuchElementException.
            // With the guard, an absent URL passes null to the helper.
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_IDENTIFIERSTATUS) : null, EXTURL_IDENTIFIERSTATUS, 1);
            // getValueFromObject receives the whole map, the raw extension value, the target class
            // and this resource; the same argument shape repeats for each single-valued extension
            // below.
            ourIdentifierStatus = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_IDENTIFIERSTATUS) ? extensions.get(EXTURL_IDENTIFIERSTATUS).iterator().next() : null, CodingDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_HASRPN) : null, EXTURL_HASRPN, 1);
            ourHasRPN = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_HASRPN) ? extensions.get(EXTURL_HASRPN).iterator().next() : null, BooleanDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_INSURANCEGROUP) : null, EXTURL_INSURANCEGROUP, 1);
            ourInsuranceGroup = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_INSURANCEGROUP) ? extensions.get(EXTURL_INSURANCEGROUP).iterator().next() : null, IntegerDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_DECEASE) : null, EXTURL_DECEASE, 1);
            // The decease structure is built from its extension value with the same single-value
            // pattern; its own fields are handled by its type.
            ourDecease = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_DECEASE) ? extensions.get(EXTURL_DECEASE).iterator().next() : null, CuraCitizenDeceaseDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_GENERALEVERYDAYPLAN) : null, EXTURL_GENERALEVERYDAYPLAN, 1);
            ourGeneralEverydayPlan = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_GENERALEVERYDAYPLAN) ? extensions.get(EXTURL_GENERALEVERYDAYPLAN).iterator().next() : null, StringDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_GENERALPRACTITIONER) : null, EXTURL_GENERALPRACTITIONER, 1);
            ourGeneralPractitioner = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_GENERALPRACTITIONER) ? extensions.get(EXTURL_GENERALPRACTITIONER).iterator().next() : null, ResourceReferenceDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_GENERALPRACTITIONERIDENTIFIER) : null, EXTURL_GENERALPRACTITIONERIDENTIFIER, 1);
            ourGeneralPractitionerIdentifier = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_GENERALPRACTITIONERIDENTIFIER) ? extensions.get(EXTURL_GENERALPRACTITIONERIDENTIFIER).iterator().next() : null, IdentifierDt.class, this);
            // Multi-valued extensions skip the size check and hand the entire collection to
            // getValueFromObjectInList. When the URL is absent, the helper is given null.
            ourDutyPractitioners = getValueFromObjectInList(valueMap, extensions != null && extensions.containsKey(EXTURL_DUTYPRACTITIONERS) ? extensions.get(EXTURL_DUTYPRACTITIONERS) : null, ResourceReferenceDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_NATIONALITY) : null, EXTURL_NATIONALITY, 1);
            ourNationality = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_NATIONALITY) ? extensions.get(EXTURL_NATIONALITY).iterator().next() : null, CodingDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_MUNICIPALITYMOVEINDATE) : null, EXTURL_MUNICIPALITYMOVEINDATE, 1);
            ourMunicipalityMoveInDate = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_MUNICIPALITYMOVEINDATE) ? extensions.get(EXTURL_MUNICIPALITYMOVEINDATE).iterator().next() : null, DateDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_ADDRESSMOVEINDATE) : null, EXTURL_ADDRESSMOVEINDATE, 1);
            ourAddressMoveInDate = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_ADDRESSMOVEINDATE) ? extensions.get(EXTURL_ADDRESSMOVEINDATE).iterator().next() : null, DateDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SEPARATIONDATE) : null, EXTURL_SEPARATIONDATE, 1);
            ourSeparationDate = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_SEPARATIONDATE) ? extensions.get(EXTURL_SEPARATIONDATE).iterator().next() : null, DateDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_PREFERREDPHARMACY) : null, EXTURL_PREFERREDPHARMACY, 1);
            // A reference extension takes the same path as any other single value, with
            // ResourceReferenceDt as the target class.
            ourPreferredPharmacy = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_PREFERREDPHARMACY) ? extensions.get(EXTURL_PREFERREDPHARMACY).iterator().next() : null, ResourceReferenceDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_ADDRESSPROTECTION) : null, EXTURL_ADDRESSPROTECTION, 1);
            ourAddressProtection = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_ADDRESSPROTECTION) ? extensions.get(EXTURL_ADDRESSPROTECTION).iterator().next() : null, PeriodDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_PAYMENTMUNICIPALITY) : null, EXTURL_PAYMENTMUNICIPALITY, 1);
            // The single payment and executive codings come from their own URLs, separate from the
            // period lists read just after.
            ourPaymentMunicipality = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_PAYMENTMUNICIPALITY) ? extensions.get(EXTURL_PAYMENTMUNICIPALITY).iterator().next() : null, CodingDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_EXECUTIVEMUNICIPALITY) : null, EXTURL_EXECUTIVEMUNICIPALITY, 1);
            ourExecutiveMunicipality = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_EXECUTIVEMUNICIPALITY) ? extensions.get(EXTURL_EXECUTIVEMUNICIPALITY).iterator().next() : null, CodingDt.class, this);
            // Both municipality period lists are multi-valued and read whole, so any number of
            // periods per URL is accepted.
            ourPaymentMunicipalityPeriod = getValueFromObjectInList(valueMap, extensions != null && extensions.containsKey(EXTURL_PAYMENTMUNICIPALITYPERIOD) ? extensions.get(EXTURL_PAYMENTMUNICIPALITYPERIOD) : null, CuraMunicipalityPeriodDt.class, this);
            ourExecutiveMunicipalityPeriod = getValueFromObjectInList(valueMap, extensions != null && extensions.containsKey(EXTURL_EXECUTIVEMUNICIPALITYPERIOD) ? extensions.get(EXTURL_EXECUTIVEMUNICIPALITYPERIOD) : null, CuraMunicipalityPeriodDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SEQUENCEID) : null, EXTURL_SEQUENCEID, 1);
            ourSequenceId = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_SEQUENCEID) ? extensions.get(EXTURL_SEQUENCEID).iterator().next() : null, StringDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_BIRTHDATEINFOSOURCE) : null, EXTURL_BIRTHDATEINFOSOURCE, 1);
            ourBirthDateInfoSource = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_BIRTHDATEINFOSOURCE) ? extensions.get(EXTURL_BIRTHDATEINFOSOURCE).iterator().next() : null, CodeDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_BIRTHPLACE) : null, EXTURL_BIRTHPLACE, 1);
            ourBirthplace = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_BIRTHPLACE) ? extensions.get(EXTURL_BIRTHPLACE).iterator().next() : null, CodingDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_HOMETYPE) : null, EXTURL_HOMETYPE, 1);
            // Bound codes go through getValueFromObjectInBoundCode with the value set's binder
            // instead of a target class; that helper takes neither the map nor this resource.
            ourHomeType = getValueFromObjectInBoundCode(extensions != null && extensions.containsKey(EXTURL_HOMETYPE) ? extensions.get(EXTURL_HOMETYPE).iterator().next() : null, CitizenHomeTypeValueSet.VALUESET_BINDER);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_PROTECTEDCONTACTINFORMATION) : null, EXTURL_PROTECTEDCONTACTINFORMATION, 1);
            ourProtectedContactInformation = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_PROTECTEDCONTACTINFORMATION) ? extensions.get(EXTURL_PROTECTEDCONTACTINFORMATION).iterator().next() : null, BooleanDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_MARITALSTATUSEXTENDED) : null, EXTURL_MARITALSTATUSEXTENDED, 1);
            // Read like homeType, but with MaritalStatusValueSet's binder.
            ourMaritalStatusExtended = getValueFromObjectInBoundCode(extensions != null && extensions.containsKey(EXTURL_MARITALSTATUSEXTENDED) ? extensions.get(EXTURL_MARITALSTATUSEXTENDED).iterator().next() : null, MaritalStatusValueSet.VALUESET_BINDER);
            // Internal contacts form a list, so only the list helper is used and no size check
            // applies.
            ourInternalContact = getValueFromObjectInList(valueMap, extensions != null && extensions.containsKey(EXTURL_INTERNALCONTACT) ? extensions.get(EXTURL_INTERNALCONTACT) : null, CuraInternalContactDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SOURCEOFINCOME) : null, EXTURL_SOURCEOFINCOME, 1);
            ourSourceOfIncome = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_SOURCEOFINCOME) ? extensions.get(EXTURL_SOURCEOFINCOME).iterator().next() : null, StringDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_HASPENSION) : null, EXTURL_HASPENSION, 1);
            ourHasPension = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_HASPENSION) ? extensions.get(EXTURL_HASPENSION).iterator().next() : null, BooleanDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SMSCONSENT) : null, EXTURL_SMSCONSENT, 1);
            ourSmsConsent = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_SMSCONSENT) ? extensions.get(EXTURL_SMSCONSENT).iterator().next() : null, BooleanDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_HASEXPENSIVECASE) : null, EXTURL_HASEXPENSIVECASE, 1);
            ourHasExpensiveCase = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_HASEXPENSIVECASE) ? extensions.get(EXTURL_HASEXPENSIVECASE).iterator().next() : null, BooleanDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SUBVENTIONMUNICIPALITY) : null, EXTURL_SUBVENTIONMUNICIPALITY, 1);
            ourSubventionMunicipality = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_SUBVENTIONMUNICIPALITY) ? extensions.get(EXTURL_SUBVENTIONMUNICIPALITY).iterator().next() : null, CodingDt.class, this);
            // Both attachment lists are read whole. The plain attachment list is keyed by the
            // shared attachment URL rather than one under the citizen path.
            ourAttachmentData = getValueFromObjectInList(valueMap, extensions != null && extensions.containsKey(EXTURL_ATTACHMENTDATA) ? extensions.get(EXTURL_ATTACHMENTDATA) : null, CitizenStructuredAttachmentDataDt.class, this);
            ourAttachment = getValueFromObjectInList(valueMap, extensions != null && extensions.containsKey(EXTURL_ATTACHMENT) ? extensions.get(EXTURL_ATTACHMENT) : null, CuraAttachmentDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SPOUSEMOVEDSTARTDATE) : null, EXTURL_SPOUSEMOVEDSTARTDATE, 1);
            // The two spouse dates are single date-time extensions, each checked with a limit of
            // one.
            ourSpouseMovedStartDate = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_SPOUSEMOVEDSTARTDATE) ? extensions.get(EXTURL_SPOUSEMOVEDSTARTDATE).iterator().next() : null, DateTimeDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_SPOUSEDIEDDATE) : null, EXTURL_SPOUSEDIEDDATE, 1);
            ourSpouseDiedDate = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_SPOUSEDIEDDATE) ? extensions.get(EXTURL_SPOUSEDIEDDATE).iterator().next() : null, DateTimeDt.class, this);
            validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_VIDEOMEETINGLINK) : null, EXTURL_VIDEOMEETINGLINK, 1);
            ourVideoMeetingLink = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_VIDEOMEETINGLINK) ? extensions.get(EXTURL_VIDEOMEETINGLINK).iterator().next() : null, StringDt.class, this);
        }

        // Core elements may arrive as a single object or as a list; after the size check, a list
        // contributes only its element at index 0. An empty list would still reach get(0) and
        // throw IndexOutOfBoundsException, since the check is given only an upper bound.
        validateMaxSizeOfList(valueMap.get(FIELD_IDENTIFIER), FIELD_IDENTIFIER, 1);
        // The identifier is single in this model; a list of two identifiers is what the preceding
        // limit of one is given to handle.
        ourIdentifier = getValueFromObject(
            valueMap,
            valueMap.get(FIELD_IDENTIFIER) instanceof List ?
                ((List<?>) valueMap.get(FIELD_IDENTIFIER)).get(0) :
                valueMap.get(FIELD_IDENTIFIER),
            IdentifierDt.class,
            this
        );

        // Same single-or-list pattern, with BooleanDt as the target.
        validateMaxSizeOfList(valueMap.get(FIELD_ACTIVE), FIELD_ACTIVE, 1);
        ourActive = getValueFromObject(
            valueMap,
            valueMap.get(FIELD_ACTIVE) instanceof List ?
                ((List<?>) valueMap.get(FIELD_ACTIVE)).get(0) :
                valueMap.get(FIELD_ACTIVE),
            BooleanDt.class,
            this
        );

        // Name and telecom lists go straight to getValueFromObjectInList with no size check, so
        // the two-name cap on the annotation is not applied here.
        ourName = getValueFromObjectInList(valueMap, valueMap.get(FIELD_NAME), HumanNameDt.class, this);
        ourTelecom = getValueFromObjectInList(valueMap, valueMap.get(FIELD_TELECOM), CuraContactPointDt.class, this);

        // Gender uses the bound-code helper with AdministrativeGenderEnum's binder, after taking
        // the first element when the value is a list.
        validateMaxSizeOfList(valueMap.get(FIELD_GENDER), FIELD_GENDER, 1);
        ourGender = getValueFromObjectInBoundCode(
            valueMap.get(FIELD_GENDER) instanceof List ?
                ((List<?>) valueMap.get(FIELD_GENDER)).get(0) :
                valueMap.get(FIELD_GENDER),
            AdministrativeGenderEnum.VALUESET_BINDER
        );

        // Birth date follows the single-or-list pattern with DateDt as the target.
        validateMaxSizeOfList(valueMap.get(FIELD_BIRTHDATE), FIELD_BIRTHDATE, 1);
        ourBirthDate = getValueFromObject(
            valueMap,
            valueMap.get(FIELD_BIRTHDATE) instanceof List ?
                ((List<?>) valueMap.get(FIELD_BIRTHDATE)).get(0) :
                valueMap.get(FIELD_BIRTHDATE),
            DateDt.class,
            this
        );

        // deceased is tried under two keys. The deceasedDateTime form, FHIR's naming for a typed
        // choice element, is read first. On a fresh resource the field starts null. If this method
        // runs on an instance whose deceased is already set, or after _getDeceased has created an
        // empty value, both reads are skipped and the old value stays.
        if (ourDeceased == null) {
            validateMaxSizeOfList(valueMap.get(FIELD_DECEASED + "DateTime"), FIELD_DECEASED + "DateTime", 1);
            ourDeceased = getValueFromObject(
                valueMap,
                valueMap.get(FIELD_DECEASED + "DateTime") instanceof List ?
                    ((List<?>) valueMap.get(FIELD_DECEASED + "DateTime")).get(0) :
                    valueMap.get(FIELD_DECEASED + "DateTime"),
                DateTimeDt.class,
                this
            );
        }

        // Reached only when the deceasedDateTime lookup left the field null. If both keys carry a
        // usable value, the bare deceased value is never read.
        if (ourDeceased == null) {
            validateMaxSizeOfList(valueMap.get(FIELD_DECEASED), FIELD_DECEASED, 1);
            ourDeceased = getValueFromObject(
                valueMap,
                valueMap.get(FIELD_DECEASED) instanceof List ?
                    ((List<?>) valueMap.get(FIELD_DECEASED)).get(0) :
                    valueMap.get(FIELD_DECEASED),
                DateTimeDt.class,
                this
            );
        }

        // Addresses are a list read without a size check, each converted to the profile's address
        // type.
        ourAddress = getValueFromObjectInList(valueMap, valueMap.get(FIELD_ADDRESS), CuraAddressDt.class, this);

        // Marital status uses the bound-codeable-concept helper with MaritalStatusCodesEnum's
        // binder after the usual limit-of-one check.
        validateMaxSizeOfList(valueMap.get(FIELD_MARITALSTATUS), FIELD_MARITALSTATUS, 1);
        ourMaritalStatus = getValueFromObjectInBoundCodeableConcept(
            valueMap.get(FIELD_MARITALSTATUS) instanceof List ?
                ((List<?>) valueMap.get(FIELD_MARITALSTATUS)).get(0) :
                valueMap.get(FIELD_MARITALSTATUS),
            MaritalStatusCodesEnum.VALUESET_BINDER
        );

        // Contact and communication entries are built as the nested block classes below, and this
        // resource is passed to the list helper as the owner.
        ourContact = getValueFromObjectInList(valueMap, valueMap.get(FIELD_CONTACT), _Contact.class, this);
        ourCommunication = getValueFromObjectInList(valueMap, valueMap.get(FIELD_COMMUNICATION), _Communication.class, this);
        // Care providers are read as a reference list from the plain careProvider key.
        ourCareProvider = getValueFromObjectInList(valueMap, valueMap.get(FIELD_CAREPROVIDER), ResourceReferenceDt.class, this);

        // Runs after every known extension has been read. It receives this resource twice, as
        // target and as owner, together with the URLs mapped to fields above and the raw map. The
        // URL list matches the extension block one for one, in the same order, so a new extension
        // field belongs in both places.
        handleUnknownExtensions(
            this,
            this,
            Arrays.asList(
                EXTURL_IDENTIFIERSTATUS,
                EXTURL_HASRPN,
                EXTURL_INSURANCEGROUP,
                EXTURL_DECEASE,
                EXTURL_GENERALEVERYDAYPLAN,
                EXTURL_GENERALPRACTITIONER,
                EXTURL_GENERALPRACTITIONERIDENTIFIER,
                EXTURL_DUTYPRACTITIONERS,
                EXTURL_NATIONALITY,
                EXTURL_MUNICIPALITYMOVEINDATE,
                EXTURL_ADDRESSMOVEINDATE,
                EXTURL_SEPARATIONDATE,
                EXTURL_PREFERREDPHARMACY,
                EXTURL_ADDRESSPROTECTION,
                EXTURL_PAYMENTMUNICIPALITY,
                EXTURL_EXECUTIVEMUNICIPALITY,
                EXTURL_PAYMENTMUNICIPALITYPERIOD,
                EXTURL_EXECUTIVEMUNICIPALITYPERIOD,
                EXTURL_SEQUENCEID,
                EXTURL_BIRTHDATEINFOSOURCE,
                EXTURL_BIRTHPLACE,
                EXTURL_HOMETYPE,
                EXTURL_PROTECTEDCONTACTINFORMATION,
                EXTURL_MARITALSTATUSEXTENDED,
                EXTURL_INTERNALCONTACT,
                EXTURL_SOURCEOFINCOME,
                EXTURL_HASPENSION,
                EXTURL_SMSCONSENT,
                EXTURL_HASEXPENSIVECASE,
                EXTURL_SUBVENTIONMUNICIPALITY,
                EXTURL_ATTACHMENTDATA,
                EXTURL_ATTACHMENT,
                EXTURL_SPOUSEMOVEDSTARTDATE,
                EXTURL_SPOUSEDIEDDATE,
                EXTURL_VIDEOMEETINGLINK
            ),
            valueMap
        );
    }

    /**
     * The citizen is itself the patient, so its patient reference is its own id.
     */
    @Override
    public IdDt getPatientReference() {
        return getId();
    }

    /**
     * Setting the patient reference replaces the resource id, which also changes the hash code
     * computed from it.
     */
    @Override
    public void setPatientReference(IdDt patientReference) {
        setId(patientReference);
    }

    /**
     * Returns the string forms one search key can match. Plain field names map to this resource's
     * own values; dotted keys go to nested elements, some with the full key and some with the part
     * after the prefix and dot. Unknown keys return an empty list. Every null, literal null and
     * empty string is removed before returning, and a new list is built on each call.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> fieldValues = new ArrayList<>();
        // Case labels are concatenations of static final literals, which Java treats as
        // compile-time constants; that is what allows them in a string switch. Two labels that
        // concatenate to the same text would not compile.
        switch (searchParam) {
            // Communication blocks receive the full dotted key unchanged, because their own switch
            // matches keys that still carry the communication prefix.
            case FIELD_COMMUNICATION + "." + _Communication.FIELD_PREFERRED:
            case FIELD_COMMUNICATION + "." + _Communication.FIELD_LANGUAGE:
                if (ourCommunication != null) {
                    for (var communication : ourCommunication) {
                        fieldValues.addAll(communication.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            // Contact blocks also get the full key. Only the keys listed here reach them, so a new
            // case in the contact block needs a matching label here.
            case FIELD_CONTACT + "." + _Contact.FIELD_GENDER:
            case FIELD_CONTACT + "." + _Contact.FIELD_PERIOD:
            case FIELD_CONTACT + "." + _Contact.FIELD_TELECOM:
            case FIELD_CONTACT + "." + _Contact.FIELD_ADDRESS:
            case FIELD_CONTACT + "." + _Contact.FIELD_RELATIONSHIP:
            case FIELD_CONTACT + "." + _Contact.FIELD_NAME:
            case FIELD_CONTACT + "." + _Contact.FIELD_ORGANIZATION:
                if (ourContact != null) {
                    for (var contact : ourContact) {
                        fieldValues.addAll(contact.getFieldValuesForSearchParam(searchParam));
                    }
                }
                break;
            // Nested attachment data gets the key with its prefix cut off. attachmentData has 14
            // characters, so for attachmentData.url the substring starts at 15 and leaves url.
            case FIELD_ATTACHMENTDATA + ".categoryCode":
            case FIELD_ATTACHMENTDATA + ".url":
                if (ourAttachmentData != null) {
                    for (var attachmentData : ourAttachmentData) {
                        fieldValues.addAll(attachmentData.getFieldValuesForSearchParam(searchParam.substring(FIELD_ATTACHMENTDATA.length() + 1)));
                    }
                }
                break;
            // attachment has 10 characters, so substring(11) turns attachment.contentType into
            // contentType before each attachment is asked.
            case FIELD_ATTACHMENT + ".contentType":
            case FIELD_ATTACHMENT + ".creation":
            case FIELD_ATTACHMENT + ".size":
            case FIELD_ATTACHMENT + ".title":
            case FIELD_ATTACHMENT + ".url":
                if (ourAttachment != null) {
                    for (var attachment : ourAttachment) {
                        fieldValues.addAll(attachment.getFieldValuesForSearchParam(searchParam.substring(FIELD_ATTACHMENT.length() + 1)));
                    }
                }
                break;
            // internalContact has 15 characters, so internalContact.primaryContact becomes
            // primaryContact for each entry.
            case FIELD_INTERNALCONTACT + ".organization":
            case FIELD_INTERNALCONTACT + ".practitioner":
            case FIELD_INTERNALCONTACT + ".role":
            case FIELD_INTERNALCONTACT + ".responsibility":
            case FIELD_INTERNALCONTACT + ".primaryContact":

                if (ourInternalContact != null) {
                    for (var internalContact : ourInternalContact) {
                        fieldValues.addAll(internalContact.getFieldValuesForSearchParam(searchParam.substring(FIELD_INTERNALCONTACT.length() + 1)));
                    }
                }
                break;
            // A single structure, so there is no loop. decease has 7 characters, so decease.note
            // reaches it as note.
            case FIELD_DECEASE + ".dateTime":
            case FIELD_DECEASE + ".externalEpisodeOfCareIdentifiers":
            case FIELD_DECEASE + ".note":
                if (ourDecease != null) {
                    fieldValues.addAll(ourDecease.getFieldValuesForSearchParam(searchParam.substring(FIELD_DECEASE.length() + 1)));
                }
                break;

            // paymentMunicipalityPeriod has 25 characters, so paymentMunicipalityPeriod.startDate
            // reaches each period as startDate.
            case FIELD_PAYMENTMUNICIPALITYPERIOD + ".municipality":
            case FIELD_PAYMENTMUNICIPALITYPERIOD + ".startDate":
            case FIELD_PAYMENTMUNICIPALITYPERIOD + ".endDate":
                if (ourPaymentMunicipalityPeriod != null) {
                    for (var paymentMunicipalityPeriod : ourPaymentMunicipalityPeriod) {
                        fieldValues.addAll(paymentMunicipalityPeriod.getFieldValuesForSearchParam(searchParam.substring(FIELD_PAYMENTMUNICIPALITYPERIOD.length() + 1)));
                    }
                }
                break;

            // executiveMunicipalityPeriod has 27 characters, so substring(28) leaves municipality,
            // startDate or endDate.
            case FIELD_EXECUTIVEMUNICIPALITYPERIOD + ".municipality":
            case FIELD_EXECUTIVEMUNICIPALITYPERIOD + ".startDate":
            case FIELD_EXECUTIVEMUNICIPALITYPERIOD + ".endDate":
                if (ourExecutiveMunicipalityPeriod != null) {
                    for (var executiveMunicipalityPeriod : ourExecutiveMunicipalityPeriod) {
                        fieldValues.addAll(executiveMunicipalityPeriod.getFieldValuesForSearchParam(searchParam.substring(FIELD_EXECUTIVEMUNICIPALITYPERIOD.length() + 1)));
                    }
                }
                break;

            // The plain "true"/"false" from getValueAsString is used here.
            case FIELD_ACTIVE:
                if (ourActive != null) {
                    fieldValues.add(ourActive.getValueAsString());
                }
                break;
            // One entry per address, each rendered by the address type's toString.
            case FIELD_ADDRESS:
                if (ourAddress != null) {
                    for (var address : ourAddress) {
                        fieldValues.add(address.toString());
                    }
                }
                break;
            // FHIR date text of the move-in date; unset gives null, which is removed.
            case FIELD_ADDRESSMOVEINDATE:
                if (ourAddressMoveInDate != null) {
                    fieldValues.add(ourAddressMoveInDate.getValueAsString());
                }
                break;
            // The range is joined as start|end. An unset bound comes out as the text null, because
            // getValueAsString gives null and string concatenation writes it as null. A period
            // with only start S therefore yields S|null, which survives cleanup since only exact
            // matches are removed.
            case FIELD_ADDRESSPROTECTION:
                if (ourAddressProtection != null) {
                    fieldValues.add(ourAddressProtection.getStartElement().getValueAsString() + "|" + ourAddressProtection.getEndElement().getValueAsString());
                }
                break;
            // On its own, an unset start gives null, which the final cleanup removes, unlike in
            // the joined form above.
            case FIELD_ADDRESSPROTECTION + ".start":
                if (ourAddressProtection != null) {
                    fieldValues.add(ourAddressProtection.getStartElement().getValueAsString());
                }
                break;
            // An unset end alone yields null and is removed.
            case FIELD_ADDRESSPROTECTION + ".end":
                if (ourAddressProtection != null) {
                    fieldValues.add(ourAddressProtection.getEndElement().getValueAsString());
                }
                break;
            case FIELD_BIRTHDATE:
                if (ourBirthDate != null) {
                    fieldValues.add(ourBirthDate.getValueAsString());
                }
                break;
            // Raw code string with no system prefix, since this field is a plain code rather than
            // a coding.
            case FIELD_BIRTHDATEINFOSOURCE:
                if (ourBirthDateInfoSource != null) {
                    fieldValues.add(ourBirthDateInfoSource.getValue());
                }
                break;
            // Codings are emitted as system|code. When the system is unset, concatenation writes
            // null, so code X with no system produces both null|X and |X, and neither is removed
            // by the cleanup.
            case FIELD_BIRTHPLACE:
                if (ourBirthplace != null) {
                    String system = ourBirthplace.getSystem();
                    fieldValues.add(system + "|" + ourBirthplace.getCode());
                    if (system == null) {
                        fieldValues.add("|" + ourBirthplace.getCode());
                    }
                }
                break;
            // Date-time text of the official time of death, not the decease structure.
            case FIELD_DECEASED:
                if (ourDeceased != null) {
                    fieldValues.add(ourDeceased.getValueAsString());
                }
                break;
            // Each reference contributes its reference value; entries with an empty reference give
            // null and are dropped.
            case FIELD_DUTYPRACTITIONERS:
                if (ourDutyPractitioners != null) {
                    for (var dutyPractitioner : ourDutyPractitioners) {
                        fieldValues.add(dutyPractitioner.getReference().getValue());
                    }
                }
                break;
            // Same coding pattern: a missing system yields the extra |code entry.
            case FIELD_EXECUTIVEMUNICIPALITY:
                if (ourExecutiveMunicipality != null) {
                    String system = ourExecutiveMunicipality.getSystem();
                    fieldValues.add(system + "|" + ourExecutiveMunicipality.getCode());
                    if (system == null) {
                        fieldValues.add("|" + ourExecutiveMunicipality.getCode());
                    }
                }
                break;
            // Raw code string of the bound gender code.
            case FIELD_GENDER:
                if (ourGender != null) {
                    fieldValues.add(ourGender.getValue());
                }
                break;
            // Text fields use their datatype's toString as the searchable value.
            case FIELD_GENERALEVERYDAYPLAN:
                if (ourGeneralEverydayPlan != null) {
                    fieldValues.add(ourGeneralEverydayPlan.toString());
                }
                break;
            case FIELD_GENERALPRACTITIONER:
                if (ourGeneralPractitioner != null) {
                    fieldValues.add(ourGeneralPractitioner.getReference().getValue());
                }
                break;
            // Identifier joined as system|value with no fallback entry for a missing system.
            case FIELD_GENERALPRACTITIONERIDENTIFIER:
                if (ourGeneralPractitionerIdentifier != null) {
                    fieldValues.add(ourGeneralPractitionerIdentifier.getSystem() + "|" + ourGeneralPractitionerIdentifier.getValue());
                }
                break;
            // Added only when the id is non-empty. The value is the IdDt's full value string,
            // which may contain more than the id part.
            case "_id":
                if (!getId().isEmpty()) {
                    fieldValues.add(getId().getValue());
                }
                break;
            case FIELD_HASEXPENSIVECASE:
                if (ourHasExpensiveCase != null) {
                    fieldValues.add(ourHasExpensiveCase.getValueAsString());
                }
                break;
            case FIELD_HASPENSION:
                if (ourHasPension != null) {
                    fieldValues.add(ourHasPension.getValueAsString());
                }
                break;
            // Same boolean text pattern as the other flags: true, false, or nothing when unset.
            case FIELD_HASRPN:
                if (ourHasRPN != null) {
                    fieldValues.add(ourHasRPN.getValueAsString());
                }
                break;
            // Raw code string of the bound home type.
            case FIELD_HOMETYPE:
                if (ourHomeType != null) {
                    fieldValues.add(ourHomeType.getValue());
                }
                break;
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    fieldValues.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;
            // Coding pattern again, with the |code entry added when the system is null.
            case FIELD_IDENTIFIERSTATUS:
                if (ourIdentifierStatus != null) {
                    String system = ourIdentifierStatus.getSystem();
                    fieldValues.add(system + "|" + ourIdentifierStatus.getCode());
                    if (system == null) {
                        fieldValues.add("|" + ourIdentifierStatus.getCode());
                    }
                }
                break;
            // Integer text from getValueAsString; unset gives null and is removed.
            case FIELD_INSURANCEGROUP:
                if (ourInsuranceGroup != null) {
                    fieldValues.add(ourInsuranceGroup.getValueAsString());
                }
                break;
            // Walks every coding of the concept, so a status with two codings, one of them without
            // a system, yields three entries.
            case FIELD_MARITALSTATUS:
                if (ourMaritalStatus != null) {
                    for (var coding : ourMaritalStatus.getCoding()) {
                        String system = coding.getSystem();
                        fieldValues.add(system + "|" + coding.getCode());
                        if (system == null) {
                            fieldValues.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // Raw code string of the extended status.
            case FIELD_MARITALSTATUSEXTENDED:
                if (ourMaritalStatusExtended != null) {
                    fieldValues.add(ourMaritalStatusExtended.getValue());
                }
                break;
            case FIELD_MUNICIPALITYMOVEINDATE:
                if (ourMunicipalityMoveInDate != null) {
                    fieldValues.add(ourMunicipalityMoveInDate.getValueAsString());
                }
                break;
            // Each name entry rendered by toString, at most two by the model.
            case FIELD_NAME:
                if (ourName != null) {
                    for (var name : ourName) {
                        fieldValues.add(name.toString());
                    }
                }
                break;
            // Coding pattern with a fallback |code for a missing system.
            case FIELD_NATIONALITY:
                if (ourNationality != null) {
                    String system = ourNationality.getSystem();
                    fieldValues.add(system + "|" + ourNationality.getCode());
                    if (system == null) {
                        fieldValues.add("|" + ourNationality.getCode());
                    }
                }
                break;
            // Same coding pattern for the single payment coding, separate from the period keys
            // handled above.
            case FIELD_PAYMENTMUNICIPALITY:
                if (ourPaymentMunicipality != null) {
                    String system = ourPaymentMunicipality.getSystem();
                    fieldValues.add(system + "|" + ourPaymentMunicipality.getCode());
                    if (system == null) {
                        fieldValues.add("|" + ourPaymentMunicipality.getCode());
                    }
                }
                break;
            // Reference value of the pharmacy; null when unset and then removed.
            case FIELD_PREFERREDPHARMACY:
                if (ourPreferredPharmacy != null) {
                    fieldValues.add(ourPreferredPharmacy.getReference().getValue());
                }
                break;
            case FIELD_PROTECTEDCONTACTINFORMATION:
                if (ourProtectedContactInformation != null) {
                    fieldValues.add(ourProtectedContactInformation.getValueAsString());
                }
                break;
            case FIELD_SEPARATIONDATE:
                if (ourSeparationDate != null) {
                    fieldValues.add(ourSeparationDate.getValueAsString());
                }
                break;
            // Text of the generated sequence id via toString.
            case FIELD_SEQUENCEID:
                if (ourSequenceId != null) {
                    fieldValues.add(ourSequenceId.toString());
                }
                break;
            case FIELD_SMSCONSENT:
                if (ourSmsConsent != null) {
                    fieldValues.add(ourSmsConsent.getValueAsString());
                }
                break;
            case FIELD_SOURCEOFINCOME:
                if (ourSourceOfIncome != null) {
                    fieldValues.add(ourSourceOfIncome.toString());
                }
                break;
            case FIELD_SPOUSEDIEDDATE:
                if (ourSpouseDiedDate != null) {
                    fieldValues.add(ourSpouseDiedDate.getValueAsString());
                }
                break;
            case FIELD_SPOUSEMOVEDSTARTDATE:
                if (ourSpouseMovedStartDate != null) {
                    fieldValues.add(ourSpouseMovedStartDate.getValueAsString());
                }
                break;
            // Coding pattern; a missing system adds |code as well.
            case FIELD_SUBVENTIONMUNICIPALITY:
                if (ourSubventionMunicipality != null) {
                    String system = ourSubventionMunicipality.getSystem();
                    fieldValues.add(system + "|" + ourSubventionMunicipality.getCode());
                    if (system == null) {
                        fieldValues.add("|" + ourSubventionMunicipality.getCode());
                    }
                }
                break;
            // Each contact point rendered by its toString.
            case FIELD_TELECOM:
                if (ourTelecom != null) {
                    for (var telecom : ourTelecom) {
                        fieldValues.add(telecom.toString());
                    }
                }
                break;
            case FIELD_VIDEOMEETINGLINK:
                if (ourVideoMeetingLink != null) {
                    fieldValues.add(ourVideoMeetingLink.toString());
                }
                break;

            // One entry per care provider reference value.
            case FIELD_CAREPROVIDER:
                if (ourCareProvider != null) {
                    for (var careProvider : ourCareProvider) {
                        fieldValues.add(careProvider.getReference().getValue());
                    }
                }
                break;

            // Unknown keys, including dotted keys not listed above, fall through and return an
            // empty list rather than failing.
            default:
                break;
        }
        // remove empty values
        fieldValues.removeAll(Arrays.asList(null, "null", ""));
        // The list belongs to this call, so callers may change it freely.
        return fieldValues;
    }

    /**
     * From here on, inherited Patient accessors throw UnsupportedOperationException, so nothing
     * reads or writes the parent's storage, which this class never fills. Use the
     * underscore-prefixed accessors instead; this getDeceased is the parent's choice-type getter,
     * distinct from _getDeceased.
     */
    @Override
    @Deprecated
    public IDatatype getDeceased() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getMultipleBirth() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Adding through the parent would create an AddressDt in the parent's list; _getAddress().add
     * with the profile's address type is the path here.
     */
    @Override
    @Deprecated
    public AddressDt addAddress() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AddressDt getAddressFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AttachmentDt addPhoto() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public AttachmentDt getPhotoFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The parent's marital status getter throws; read it through _getMaritalStatus.
     */
    @Override
    @Deprecated
    public BoundCodeableConceptDt getMaritalStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ContactPointDt addTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ContactPointDt getTelecomFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HumanNameDt addName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public HumanNameDt getNameFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt addCareProvider() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getManagingOrganization() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient addAddress(AddressDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient addCommunication(Patient.Communication theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient addContact(Patient.Contact theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient addLink(Patient.Link theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient addName(HumanNameDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient addPhoto(AttachmentDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient addTelecom(ContactPointDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both setActive overloads throw; set the flag through _setActive or _getActive.
     */
    @Override
    @Deprecated
    public Patient setActive(boolean theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setActive(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Raw List parameters are accepted as overrides because their erasure matches the parent's
     * generic parameter type.
     */
    @Override
    @Deprecated
    public Patient setAddress(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setAnimal(Patient.Animal theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setBirthDate(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The precision variants of the birth-date setters throw as well; build a DateDt and pass it
     * to _setBirthDate.
     */
    @Override
    @Deprecated
    public Patient setBirthDate(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setBirthDateWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setCareProvider(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setCommunication(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setContact(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Setting deceased through the parent's choice type throws; use _setDeceased with a
     * DateTimeDt.
     */
    @Override
    @Deprecated
    public Patient setDeceased(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setGender(AdministrativeGenderEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setGender(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setLink(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setManagingOrganization(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setMaritalStatus(BoundCodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setMaritalStatus(MaritalStatusCodesEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setMultipleBirth(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setName(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setPhoto(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient setTelecom(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient.Animal getAnimal() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient.Communication addCommunication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient.Communication getCommunicationFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient.Contact addContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient.Contact getContactFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient.Link addLink() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Patient.Link getLinkFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BooleanDt getActiveElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getGenderElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getBirthDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The Boolean wrapper getter throws too; _getActive returns the BooleanDt.
     */
    @Override
    @Deprecated
    public Boolean getActive() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getGender() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getBirthDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Raw List return types mirror the parent's signatures; each of these list getters throws,
     * with the underscore-prefixed getter as the replacement.
     */
    @Override
    @Deprecated
    public List getAddress() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getCareProvider() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getCommunication() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getLink() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getPhoto() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Creates a new wrapper on every call, passing this resource to the CuraCitizen constructor.
     */
    @Override
    public CuraCitizen wrap() {
        return new CuraCitizen(this);
    }

    /**
     * The hash rests on the id alone, matching equals below. setId, setPatientReference and
     * setValuesFromMap all replace the id, so a citizen used as a hash key before its id changes
     * can no longer be found there.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Two citizens are equal when they are of the same class and have equal ids. An empty id makes
     * an object equal only to itself, so two unsaved citizens never compare equal even though they
     * hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass rather than instanceof keeps the relation symmetric: a subclass instance never
        // equals a base instance.
        if ((o == null) || (getClass() != o.getClass()) || getId().isEmpty()) {
            return false;
        }
        CuraCitizenFHIR other = (CuraCitizenFHIR) o;
        return Objects.equals(getId(), other.getId());
    }

    /**
     * Communication block: one language the citizen can be addressed in, with a preference flag.
     * It replaces the parent block's fields, throws from the parent's accessors, and reads itself
     * from a map together with its owning resource.
     */
    @Block
    public static class _Communication extends Patient.Communication implements CuraFhirDataType {
        /**
         * These names also form the dotted search keys once prefixed with the outer communication
         * name and a dot.
         */
        public static final String FIELD_LANGUAGE = "language";
        public static final String FIELD_PREFERRED = "preferred";

        /**
         * Reports only the two fields declared here; both must stay listed, in step with isEmpty.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType, ourLanguage, ourPreferred);
        }

        /**
         * Empty only when the parent's check passes and both language and preferred are null or
         * empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourLanguage, ourPreferred);
        }

        /**
         * Gets the value(s) for <b>language</b> (The ISO-639-1 alpha 2 code in lower case for the language, optionally followed by a hyphen and the ISO-3166-1 alpha 2 code for the region in upper case; e.g. "en" for English, or "en-US" for American English versus "en-EN" for England English.).
         */
        public CodeableConceptDt _getLanguage() {
            // Creates an empty concept on first read; searching it then yields no codings.
            if (this.ourLanguage == null) {
                this.ourLanguage = new CodeableConceptDt();
            }
            return this.ourLanguage;
        }

        /**
         * Sets the value(s) for <b>language</b> (The ISO-639-1 alpha 2 code in lower case for the language, optionally followed by a hyphen and the ISO-3166-1 alpha 2 code for the region in upper case; e.g. "en" for English, or "en-US" for American English versus "en-EN" for England English.)
         */
        public _Communication _setLanguage(CodeableConceptDt theValue) {
            this.ourLanguage = theValue;
            return this;
        }

        /**
         * Declared after its accessors, which Java permits. The minimum of one marks the language
         * as required in the model.
         */
        @Child(name = FIELD_LANGUAGE, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 1)
        @Description(shortDefinition = "", value = "The ISO-639-1 alpha 2 code in lower case for the language, optionally followed by a hyphen and the ISO-3166-1 alpha 2 code for the region in upper case; e.g. \"en\" for English, or \"en-US\" for American English versus \"en-EN\" for England English")
        protected CodeableConceptDt ourLanguage;

        /**
         * Gets the value(s) for <b>preferred</b> (Indicates whether or not the patient prefers this language (over other languages he masters up a certain level)).
         */
        public BooleanDt _getPreferred() {
            // Creates an empty BooleanDt; the parent's getPreferred and getPreferredElement throw,
            // so this is the read path.
            if (this.ourPreferred == null) {
                this.ourPreferred = new BooleanDt();
            }
            return this.ourPreferred;
        }

        /**
         * Sets the value(s) for <b>preferred</b> (Indicates whether or not the patient prefers this language (over other languages he masters up a certain level))
         */
        public _Communication _setPreferred(BooleanDt theValue) {
            this.ourPreferred = theValue;
            return this;
        }

        /**
         * Replaces the parent's preferred child with this BooleanDt.
         */
        @Child(name = FIELD_PREFERRED, order = Child.REPLACE_PARENT, type = BooleanDt.class)
        @Description(shortDefinition = "", value = "Indicates whether or not the patient prefers this language (over other languages he masters up a certain level)")
        protected BooleanDt ourPreferred;

        /**
         * Reads only plain keys, since this block has no extension fields, then hands
         * handleUnknownExtensions an empty URL list. The parentResource, not this block, is passed
         * to each helper as the owner.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // getIdFromObject yields an IdDt, and only its id part becomes this element's id.
            setElementSpecificId(getIdFromObject(valueMap).getIdPart());

            // Single-or-list pattern: after a limit-of-one check, a list contributes its first
            // element, and an empty list would throw at get(0).
            validateMaxSizeOfList(valueMap.get(FIELD_LANGUAGE), FIELD_LANGUAGE, 1);
            ourLanguage = getValueFromObject(
                valueMap,
                valueMap.get(FIELD_LANGUAGE) instanceof List ?
                    ((List<?>) valueMap.get(FIELD_LANGUAGE)).get(0) :
                    valueMap.get(FIELD_LANGUAGE),
                CodeableConceptDt.class,
                parentResource
            );

            validateMaxSizeOfList(valueMap.get(FIELD_PREFERRED), FIELD_PREFERRED, 1);
            // Same pattern for the preferred flag, targeting BooleanDt.
            ourPreferred = getValueFromObject(
                valueMap,
                valueMap.get(FIELD_PREFERRED) instanceof List ?
                    ((List<?>) valueMap.get(FIELD_PREFERRED)).get(0) :
                    valueMap.get(FIELD_PREFERRED),
                BooleanDt.class,
                parentResource
            );

            // No URL is mapped to a field here, so the known-URL list passed is empty.
            handleUnknownExtensions(
                this,
                parentResource,
                Collections.emptyList(),
                valueMap
            );
        }

        /**
         * Expects the full key including the outer communication prefix, as the outer method
         * forwards it unchanged. A bare language key falls to the default case and returns
         * nothing.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> fieldValues = new ArrayList<>();
            switch (searchParam) {
                // Every coding of the language concept yields system|code, plus |code when the
                // system is null.
                case CuraCitizenFHIR.FIELD_COMMUNICATION + "." + FIELD_LANGUAGE:
                    if (ourLanguage != null) {
                        for (var coding : ourLanguage.getCoding()) {
                            String system = coding.getSystem();
                            fieldValues.add(system + "|" + coding.getCode());
                            if (system == null) {
                                fieldValues.add("|" + coding.getCode());
                            }
                        }
                    }
                    break;
                // Preference as true or false text; unset gives null, which is removed.
                case CuraCitizenFHIR.FIELD_COMMUNICATION + "." + FIELD_PREFERRED:
                    if (ourPreferred != null) {
                        fieldValues.add(ourPreferred.getValueAsString());
                    }
                    break;
                default:
                    break;
            }
            // remove empty values
            fieldValues.removeAll(Arrays.asList(null, "null", ""));
            return fieldValues;
        }

        /**
         * The parent's block accessors from here on throw, keeping all access on the
         * underscore-prefixed methods above.
         */
        @Override
        @Deprecated
        public Boolean getPreferred() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BooleanDt getPreferredElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Patient.Communication setLanguage(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Patient.Communication setPreferred(boolean thePreferred) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Patient.Communication setPreferred(BooleanDt thePreferred) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getLanguage() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }

    /**
     * Contact block for one related party. It adds four extension fields to the core contact
     * elements, reads itself from a map with its owning resource, and answers the contact search
     * keys forwarded by the outer class. The parent block's accessors throw here as well.
     */
    @Block
    public static class _Contact extends Patient.Contact implements CuraFhirDataType {
        /**
         * These four URLs are the ones setValuesFromMap reads from the extension map and passes to
         * handleUnknownExtensions as known.
         */
        public static final String EXTURL_EXTERNALCONTACTASSOCIATION = "http://curafhir.dk/x/Contact/externalContactAssociation";
        public static final String EXTURL_OTHERCONTACTASSOCIATION = "http://curafhir.dk/x/Contact/otherContactAssociation";
        public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/Contact/practitioner";
        public static final String EXTURL_REMARK = "http://curafhir.dk/x/Contact/remark";

        /**
         * FIELD_ADDRESS, FIELD_GENDER, FIELD_NAME and FIELD_TELECOM hide the outer constants of
         * the same name inside this block. Their texts match, and the search switch names the
         * outer contact prefix explicitly with the class name.
         */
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

        /**
         * Empty only when the parent's check passes and all eleven listed fields are null or
         * empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(
                ourExternalContactAssociation, ourRemark, ourOtherContactAssociation, ourPractitioner, ourRelationship, ourName, ourTelecom,
                ourAddress, ourGender, ourOrganization, ourPeriod
            );
        }

        /**
         * Must list the same eleven fields as isEmpty so that populated children are reported.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (ElementUtil.allPopulatedChildElements(
                theType, ourExternalContactAssociation, ourRemark, ourOtherContactAssociation, ourPractitioner, ourRelationship, ourName, ourTelecom,
                ourAddress, ourGender, ourOrganization, ourPeriod
            ));
        }

        /**
         * Gets the value(s) for <b>externalContactAssociation</b> (Type of contact specified by customer managed code system http://curafhir.dk/cs/CitizenContactAssociationType.).
         */
        public CodeableConceptDt _getExternalContactAssociation() {
            // Creates an empty concept on first read; searching it then yields no codings.
            if (this.ourExternalContactAssociation == null) {
                this.ourExternalContactAssociation = new CodeableConceptDt();
            }
            return this.ourExternalContactAssociation;
        }

        /**
         * Sets the value(s) for <b>externalContactAssociation</b> (Type of contact specified by customer managed code system http://curafhir.dk/cs/CitizenContactAssociationType.)
         */
        public _Contact _setExternalContactAssociation(CodeableConceptDt theValue) {
            this.ourExternalContactAssociation = theValue;
            return this;
        }

        /**
         * Extension holding a coded contact type. Search walks its codings with the system|code
         * pattern.
         */
        @Child(name = FIELD_EXTERNALCONTACTASSOCIATION, type = CodeableConceptDt.class)
        @Extension(url = EXTURL_EXTERNALCONTACTASSOCIATION, definedLocally = false, isModifier = false)
        @Description(shortDefinition = "", value = "Type of contact specified by customer managed code system http://curafhir.dk/cs/CitizenContactAssociationType")
        protected CodeableConceptDt ourExternalContactAssociation;

        /**
         * Gets the value(s) for <b>remark</b> (Anything special to take note of about this contact.
         */
        public StringDt _getRemark() {
            // Creates an empty StringDt on first read.
            if (this.ourRemark == null) {
                this.ourRemark = new StringDt();
            }
            return this.ourRemark;
        }

        /**
         * Sets the value(s) for <b>remark</b> (Anything special to take note of about this contact.
         */
        public _Contact _setRemark(StringDt theValue) {
            this.ourRemark = theValue;
            return this;
        }

        /**
         * Free-text extension; search uses toString.
         */
        @Child(name = FIELD_REMARK, type = StringDt.class)
        @Extension(url = EXTURL_REMARK, definedLocally = false, isModifier = false)
        @Description(shortDefinition = "", value = "Anything special to take note of about this contact")
        protected StringDt ourRemark;

        /**
         * Gets the value(s) for <b>otherContactAssociation</b> (Type of contact entered as free text.
         */
        public CodeableConceptDt _getOtherContactAssociation() {
            // Creates an empty concept on first read.
            if (this.ourOtherContactAssociation == null) {
                this.ourOtherContactAssociation = new CodeableConceptDt();
            }
            return this.ourOtherContactAssociation;
        }

        /**
         * Sets the value(s) for <b>otherContactAssociation</b> (Type of contact entered as free text.
         */
        public _Contact _setOtherContactAssociation(CodeableConceptDt theValue) {
            this.ourOtherContactAssociation = theValue;
            return this;
        }

        /**
         * Codeable concept extension for a free-text contact type, searched through its codings
         * like the external association.
         */
        @Child(name = FIELD_OTHERCONTACTASSOCIATION, type = CodeableConceptDt.class)
        @Extension(url = EXTURL_OTHERCONTACTASSOCIATION, definedLocally = false, isModifier = false)
        @Description(shortDefinition = "", value = "Type of contact entered as free text")
        protected CodeableConceptDt ourOtherContactAssociation;

        /**
         * Gets the value(s) for <b>practitioner</b> (If the contact is a practitioner this holds a reference to that practitioner.
         */
        public ResourceReferenceDt _getPractitioner() {
            // Creates an empty reference; a search right after yields nothing, since its reference
            // value is null.
            if (this.ourPractitioner == null) {
                this.ourPractitioner = new ResourceReferenceDt();
            }
            return this.ourPractitioner;
        }

        /**
         * Sets the value(s) for <b>practitioner</b> (If the contact is a practitioner this holds a reference to that practitioner.
         */
        public _Contact _setPractitioner(ResourceReferenceDt theValue) {
            this.ourPractitioner = theValue;
            return this;
        }

        /**
         * The annotation names the practitioner resource type while the field holds the reference.
         */
        @Child(name = FIELD_PRACTITIONER, type = CuraPractitionerFHIR.class)
        @Extension(url = EXTURL_PRACTITIONER, definedLocally = false, isModifier = false)
        @Description(shortDefinition = "", value = "If the contact is a practitioner this holds a reference to that practitioner.")
        protected ResourceReferenceDt ourPractitioner;

        /**
         * Gets the value(s) for <b>relationship</b> (The nature of the relationship between the patient and the contact person.).
         */
        public List<CodeableConceptDt> _getRelationship() {
            // Returns the live list of relationship concepts.
            if (this.ourRelationship == null) {
                this.ourRelationship = new ArrayList<>();
            }
            return this.ourRelationship;
        }

        /**
         * Sets the value(s) for <b>relationship</b> (The nature of the relationship between the patient and the contact person.)
         */
        public _Contact _setRelationship(List<CodeableConceptDt> theValue) {
            this.ourRelationship = theValue;
            return this;
        }

        /**
         * Replaces the parent's relationship child and allows any number of concepts.
         */
        @Child(name = FIELD_RELATIONSHIP, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, max = Child.MAX_UNLIMITED)
        @Description(shortDefinition = "", value = "The nature of the relationship between the patient and the contact person")
        protected List<CodeableConceptDt> ourRelationship;

        /**
         * Gets the value(s) for <b>name</b> (A name associated with the contact person.).
         */
        public HumanNameDt _getName() {
            // Creates an empty HumanNameDt on first read.
            if (this.ourName == null) {
                this.ourName = new HumanNameDt();
            }
            return this.ourName;
        }

        /**
         * Sets the value(s) for <b>name</b> (A name associated with the contact person.)
         */
        public _Contact _setName(HumanNameDt theValue) {
            this.ourName = theValue;
            return this;
        }

        /**
         * A single name per contact, whereas the citizen itself may hold two.
         */
        @Child(name = FIELD_NAME, type = HumanNameDt.class, order = Child.REPLACE_PARENT)
        @Description(shortDefinition = "", value = "A name associated with the contact person")
        protected HumanNameDt ourName;

        /**
         * Gets the value(s) for <b>telecom</b> (A contact detail for the person, e.g. a telephone number or an email address..
         */
        public List<CuraContactPointDt> _getTelecom() {
            // Returns the live list of contact points.
            if (this.ourTelecom == null) {
                this.ourTelecom = new ArrayList<>();
            }
            return this.ourTelecom;
        }

        /**
         * Sets the value(s) for <b>telecom</b> (A contact detail for the person, e.g. a telephone number or an email address.)
         */
        public _Contact _setTelecom(List<CuraContactPointDt> theValue) {
            this.ourTelecom = theValue;
            return this;
        }

        /**
         * Replaces the parent's telecom with the profile's contact point type and unlimited
         * entries.
         */
        @Child(name = FIELD_TELECOM, type = CuraContactPointDt.class, order = Child.REPLACE_PARENT, max = Child.MAX_UNLIMITED)
        @Description(shortDefinition = "", value = "A contact detail for the person, e.g. a telephone number or an email address.")
        protected List<CuraContactPointDt> ourTelecom;

        /**
         * Gets the value(s) for <b>address</b> (Address for the contact person.).
         */
        public CuraAddressDt _getAddress() {
            // Creates an empty address of the profile's type; the parent's getAddress, which
            // returns AddressDt, throws.
            if (this.ourAddress == null) {
                this.ourAddress = new CuraAddressDt();
            }
            return this.ourAddress;
        }

        /**
         * Sets the value(s) for <b>address</b> (Address for the contact person.)
         */
        public _Contact _setAddress(CuraAddressDt theValue) {
            this.ourAddress = theValue;
            return this;
        }

        /**
         * A single address per contact, read with a limit of one.
         */
        @Child(name = FIELD_ADDRESS, type = CuraAddressDt.class, order = Child.REPLACE_PARENT)
        @Description(shortDefinition = "", value = "Address for the contact person")
        protected CuraAddressDt ourAddress;

        /**
         * Gets the value(s) for <b>gender</b> (Administrative Gender - the gender that the contact person is considered to have for administration and
         * record keeping purposes.).
         */
        public BoundCodeDt<AdministrativeGenderEnum> _getGender() {
            // Builds the bound code with AdministrativeGenderEnum's binder.
            if (this.ourGender == null) {
                this.ourGender = new BoundCodeDt<>(AdministrativeGenderEnum.VALUESET_BINDER);
            }
            return this.ourGender;
        }

        /**
         * Sets the value(s) for <b>gender</b> (Administrative Gender - the gender that the contact person is considered to have for administration and
         * record keeping purposes.)
         */
        public _Contact _setGender(BoundCodeDt<AdministrativeGenderEnum> theValue) {
            this.ourGender = theValue;
            return this;
        }

        /**
         * Model type CodeDt, held as a BoundCodeDt tied to the gender enum.
         */
        @Child(name = FIELD_GENDER, type = CodeDt.class, order = Child.REPLACE_PARENT)
        @Description(shortDefinition = "", value = "Administrative Gender - the gender that the contact person is considered to have for administration and record keeping purposes.")
        protected BoundCodeDt<AdministrativeGenderEnum> ourGender;

        /**
         * Gets the value(s) for <b>organization</b> (Organization on behalf of which the contact is acting or for which the contact is working..
         */
        public ResourceReferenceDt _getOrganization() {
            // Creates an empty reference on first read.
            if (this.ourOrganization == null) {
                this.ourOrganization = new ResourceReferenceDt();
            }
            return this.ourOrganization;
        }

        /**
         * Sets the value(s) for <b>organization</b> (Organization on behalf of which the contact is acting or for which the contact is working.)
         */
        public _Contact _setOrganization(ResourceReferenceDt theValue) {
            this.ourOrganization = theValue;
            return this;
        }

        /**
         * The annotation names the organization resource type as the target of the reference.
         */
        @Child(name = FIELD_ORGANIZATION, type = CuraOrganizationFHIR.class, order = Child.REPLACE_PARENT)
        @Description(shortDefinition = "", value = "Organization on behalf of which the contact is acting or for which the contact is working.")
        protected ResourceReferenceDt ourOrganization;

        /**
         * Gets the value(s) for <b>period</b> (The period during which this contact person or organization is valid to be contacted relating to this
         * patient.
         */
        public PeriodDt _getPeriod() {
            // Creates an empty period; searching it under the plain period key then gives
            // null|null.
            if (this.ourPeriod == null) {
                this.ourPeriod = new PeriodDt();
            }
            return this.ourPeriod;
        }

        /**
         * Sets the value(s) for <b>period</b> (The period during which this contact person or organization is valid to be contacted relating to this
         * patient.
         */
        public _Contact _setPeriod(PeriodDt theValue) {
            this.ourPeriod = theValue;
            return this;
        }

        /**
         * Replaces the parent's period child with this PeriodDt.
         */
        @Child(name = FIELD_PERIOD, type = PeriodDt.class, order = Child.REPLACE_PARENT)
        @Description(shortDefinition = "", value = "The period during which this contact person or organization is valid to be contacted relating to this patient")
        protected PeriodDt ourPeriod;

        /**
         * Reads the four extension fields first, then the core elements, then reports known URLs
         * to handleUnknownExtensions. The parentResource is passed throughout as the owner instead
         * of this block.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only the id part of the derived IdDt becomes this element's id.
            setElementSpecificId(getIdFromObject(valueMap).getIdPart());

            EXTENSIONS_HANDLING:
            {
                // The extension entry is cast unchecked, so a value of another type throws
                // ClassCastException. An absent entry leaves extensions null, and each lookup
                // checks for that.
                MultiValuedMap<String, Object> extensions = valueMap.get("extension") != null ?
                    (MultiValuedMap<String, Object>) valueMap.get("extension") : null;
                // Single-valued extension pattern as in the outer class: size check with limit
                // one, then the first element, guarded by containsKey because MultiValuedMap.get
                // returns an empty collection for a missing key.
                validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_EXTERNALCONTACTASSOCIATION) : null, EXTURL_EXTERNALCONTACTASSOCIATION, 1);
                ourExternalContactAssociation = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_EXTERNALCONTACTASSOCIATION) ? extensions.get(EXTURL_EXTERNALCONTACTASSOCIATION).iterator().next() : null, CodeableConceptDt.class, parentResource);
                validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_REMARK) : null, EXTURL_REMARK, 1);
                ourRemark = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_REMARK) ? extensions.get(EXTURL_REMARK).iterator().next() : null, StringDt.class, parentResource);
                validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_OTHERCONTACTASSOCIATION) : null, EXTURL_OTHERCONTACTASSOCIATION, 1);
                ourOtherContactAssociation = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_OTHERCONTACTASSOCIATION) ? extensions.get(EXTURL_OTHERCONTACTASSOCIATION).iterator().next() : null, CodeableConceptDt.class, parentResource);
                validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_PRACTITIONER) : null, EXTURL_PRACTITIONER, 1);
                ourPractitioner = getValueFromObject(valueMap, extensions != null && extensions.containsKey(EXTURL_PRACTITIONER) ? extensions.get(EXTURL_PRACTITIONER).iterator().next() : null, ResourceReferenceDt.class, parentResource);
            }

            // Relationships form a list, read with no size check.
            ourRelationship = getValueFromObjectInList(valueMap, valueMap.get(FIELD_RELATIONSHIP), CodeableConceptDt.class, parentResource);
            // The name is single; a list input contributes its first element after the
            // limit-of-one check, and an empty list would throw at get(0).
            validateMaxSizeOfList(valueMap.get(FIELD_NAME), FIELD_NAME, 1);
            ourName = getValueFromObject(
                valueMap,
                valueMap.get(FIELD_NAME) instanceof List ?
                    ((List<?>) valueMap.get(FIELD_NAME)).get(0) :
                    valueMap.get(FIELD_NAME),
                HumanNameDt.class,
                parentResource
            );
            // Contact points are read as a list without a size check.
            ourTelecom = getValueFromObjectInList(valueMap, valueMap.get(FIELD_TELECOM), CuraContactPointDt.class, parentResource);
            validateMaxSizeOfList(valueMap.get(FIELD_ADDRESS), FIELD_ADDRESS, 1);
            ourAddress = getValueFromObject(
                valueMap,
                valueMap.get(FIELD_ADDRESS) instanceof List ?
                    ((List<?>) valueMap.get(FIELD_ADDRESS)).get(0) :
                    valueMap.get(FIELD_ADDRESS),
                CuraAddressDt.class,
                parentResource
            );
            validateMaxSizeOfList(valueMap.get(FIELD_GENDER), FIELD_GENDER, 1);
            // Bound-code helper with the gender binder after taking the first element of a list.
            ourGender = getValueFromObjectInBoundCode(
                valueMap.get(FIELD_GENDER) instanceof List ?
                    ((List<?>) valueMap.get(FIELD_GENDER)).get(0) :
                    valueMap.get(FIELD_GENDER),
                AdministrativeGenderEnum.VALUESET_BINDER
            );
            validateMaxSizeOfList(valueMap.get(FIELD_ORGANIZATION), FIELD_ORGANIZATION, 1);
            // A single organization reference; list input is cut to its first element.
            ourOrganization = getValueFromObject(
                valueMap,
                valueMap.get(FIELD_ORGANIZATION) instanceof List ?
                    ((List<?>) valueMap.get(FIELD_ORGANIZATION)).get(0) :
                    valueMap.get(FIELD_ORGANIZATION),
                ResourceReferenceDt.class,
                parentResource
            );
            validateMaxSizeOfList(valueMap.get(FIELD_PERIOD), FIELD_PERIOD, 1);
            // A single period read with the same single-or-list pattern.
            ourPeriod = getValueFromObject(
                valueMap,
                valueMap.get(FIELD_PERIOD) instanceof List ?
                    ((List<?>) valueMap.get(FIELD_PERIOD)).get(0) :
                    valueMap.get(FIELD_PERIOD),
                PeriodDt.class,
                parentResource
            );

            // Lists the four extension URLs read above as known; a new extension field here needs
            // its URL in both places.
            handleUnknownExtensions(
                this,
                parentResource,
                Arrays.asList(
                    EXTURL_EXTERNALCONTACTASSOCIATION,
                    EXTURL_REMARK,
                    EXTURL_OTHERCONTACTASSOCIATION,
                    EXTURL_PRACTITIONER
                ),
                valueMap
            );
        }

        /**
         * Expects full keys that start with the outer contact prefix, as forwarded unchanged by
         * the outer method. The same null, literal null and empty-string cleanup runs before
         * returning.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            List<String> fieldValues = new ArrayList<>();
            switch (searchParam) {
                // Single address rendered by its toString.
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_ADDRESS:
                    if (ourAddress != null) {
                        fieldValues.add(ourAddress.toString());
                    }
                    break;
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_GENDER:
                    if (ourGender != null) {
                        fieldValues.add(ourGender.getValue());
                    }
                    break;
                // Each coding gives system|code, plus |code when the system is null.
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_EXTERNALCONTACTASSOCIATION:
                    if (ourExternalContactAssociation != null) {
                        for (var coding : ourExternalContactAssociation.getCoding()) {
                            String system = coding.getSystem();
                            fieldValues.add(system + "|" + coding.getCode());
                            if (system == null) {
                                fieldValues.add("|" + coding.getCode());
                            }
                        }
                    }
                    break;
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_NAME:
                    if (ourName != null) {
                        fieldValues.add(ourName.toString());
                    }
                    break;
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_OTHERCONTACTASSOCIATION:
                    if (ourOtherContactAssociation != null) {
                        for (var coding : ourOtherContactAssociation.getCoding()) {
                            String system = coding.getSystem();
                            fieldValues.add(system + "|" + coding.getCode());
                            if (system == null) {
                                fieldValues.add("|" + coding.getCode());
                            }
                        }
                    }
                    break;
                // Reference value of the organization; empty references give null, which is
                // removed.
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_ORGANIZATION:
                    if (ourOrganization != null) {
                        fieldValues.add(ourOrganization.getReference().getValue());
                    }
                    break;
                // Period keys follow the same rules as the citizen's addressProtection: a bound
                // alone drops when unset, while the joined form keeps null text.
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_PERIOD + ".start":
                    if (ourPeriod != null) {
                        fieldValues.add(ourPeriod.getStartElement().getValueAsString());
                    }
                    break;
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_PERIOD + ".end":
                    if (ourPeriod != null) {
                        fieldValues.add(ourPeriod.getEndElement().getValueAsString());
                    }
                    break;
                // Joined start|end; a period with only end E yields null|E.
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_PERIOD:
                    if (ourPeriod != null) {
                        fieldValues.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                    }
                    break;
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_PRACTITIONER:
                    if (ourPractitioner != null) {
                        fieldValues.add(ourPractitioner.getReference().getValue());
                    }
                    break;
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_REMARK:
                    if (ourRemark != null) {
                        fieldValues.add(ourRemark.toString());
                    }
                    break;
                // Nested loop: every coding of every relationship adds system|code, and |code as
                // well when the system is null.
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_RELATIONSHIP:
                    if (ourRelationship != null) {
                        for (var relationship : ourRelationship) {
                            for (var coding : relationship.getCoding()) {
                                String system = coding.getSystem();
                                fieldValues.add(system + "|" + coding.getCode());
                                if (system == null) {
                                    fieldValues.add("|" + coding.getCode());
                                }
                            }
                        }
                    }
                    break;
                // One entry per contact point via toString.
                case CuraCitizenFHIR.FIELD_CONTACT + "." + FIELD_TELECOM:
                    if (ourTelecom != null) {
                        for (var telecom : ourTelecom) {
                            fieldValues.add(telecom.toString());
                        }
                    }
                    break;
                default:
                    break;
            }
            // remove empty values
            fieldValues.removeAll(Arrays.asList(null, "null", ""));
            return fieldValues;
        }

        /**
         * The parent block's accessors from here on throw; use the underscore-prefixed methods of
         * this block.
         */
        @Override
        @Deprecated
        public ResourceReferenceDt getOrganization() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public PeriodDt getPeriod() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The parent's getName would return the parent's own name field, which is never filled
         * here; _getName is the accessor.
         */
        @Override
        @Deprecated
        public HumanNameDt getName() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * The parent type returns AddressDt while this block holds the profile's address type, so
         * callers go through _getAddress.
         */
        @Override
        @Deprecated
        public AddressDt getAddress() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt addRelationship() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ContactPointDt addTelecom() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getRelationshipFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public ContactPointDt getTelecomFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        /**
         * Raw List return types match the parent's erased signatures, which lets these throwing
         * overrides compile.
         */
        @Override
        @Deprecated
        public List getRelationship() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public List getTelecom() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getGender() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public BoundCodeDt getGenderElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Contact addRelationship(CodeableConceptDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Contact addTelecom(ContactPointDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Contact setAddress(AddressDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Contact setGender(AdministrativeGenderEnum theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Contact setGender(BoundCodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Contact setName(HumanNameDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Contact setOrganization(ResourceReferenceDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Contact setPeriod(PeriodDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Contact setRelationship(List theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public Contact setTelecom(List theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
}
