/*
 * Converts between the organization resource wrapper and EditOrganizationDTO in both directions.
 * mapDto reads one organization together with values the caller supplies: what it inherits, its
 * children and its parent. unmapDto writes the edited fields onto an organization the caller
 * passes in and returns that same instance. Private helpers sort telecoms by contact system and
 * identifiers by system string, and they translate inherit flags that the resource stores
 * inverted. Follow-up roles and letter addressing are delegated to their own mappers.
 */
package com.privivio.cura.client.core.domain.organization;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;
import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.NumberUtil;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUpRolesConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.Geolocation;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.LetterAddressingConfig;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.shared.integration.dutyroster.DutyRosterIdentifierSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EditOrganizationDTOMapper {

  private EditOrganizationDTOMapper() {}

  /**
   * Maps with no inherited values, no children and no parent, then clears the id, so the resulting
   * DTO never carries the organization's id.
   */
  public static EditOrganizationDTO mapDtoFromOfferPortal(CuraOrganization curaOrganization) {
    EditOrganizationDTO dto = mapDto(
        curaOrganization,
        Collections.emptyList(),
        Collections.emptyList(),
        new FollowUpRolesConfiguration(),
        new LetterAddressingConfig(),
        Collections.emptyList(),
        null);
    // Must come after mapDto, which always sets id from the organization.
    dto.id = null;
    return dto;
  }

  /**
   * The inherited arguments go straight into the DTO's inherited fields. chilOrganizations must be
   * non-null because it is iterated; parentOrganization may be null.
   */
  public static EditOrganizationDTO mapDto(
      CuraOrganization curaOrganization,
      List<FunctionalProfile> functionalProfilesToInherit,
      List<CodeDTO<ActivityCatalogues>> cataloguesToInherit,
      FollowUpRolesConfiguration followUpRolesConfigurationToInherit,
      LetterAddressingConfig letterAddressingConfigToInherit,
      List<CuraOrganization> chilOrganizations,
      CuraOrganization parentOrganization) {
    EditOrganizationDTO dto = new EditOrganizationDTO();
    dto.id = new FHIRId(curaOrganization.getId());

    dto.parentOrganization = parentOrganization == null
        ? null
        : ReferenceDTOMapper.map(
            parentOrganization.getReference().setDisplay(parentOrganization.getName()));
    dto.displayName = curaOrganization.getName();
    // Only the first address line is kept, and an empty line list gives "" rather than null;
    // unmapDto writes back that single line.
    dto.addressLine = curaOrganization.getAddress().getLines().isEmpty()
        ? ""
        : curaOrganization.getAddress().getLines().get(0);
    dto.city = curaOrganization.getAddress().getCity();
    dto.postalCode = curaOrganization.getAddress().getPostalCode();
    dto.country = curaOrganization.getAddress().getCountry();
    dto.properties = curaOrganization.getProperties();
    dto.externalOfficeHours = curaOrganization.getExternalContactPoint().getOfficeHours();
    dto.externalPhoneNumber = curaOrganization.getExternalContactPoint().getTelephoneNumber().getValue();
    dto.hidden = OrganizationUtil.isHidden(curaOrganization);
    dto.sensitive = OrganizationUtil.isSensitive(curaOrganization);
    // An empty security compartment maps to null, which unmapSecurityCompartment turns back into a
    // null coding.
    dto.securityCompartment = !curaOrganization.getSecurityCompartment().isEmpty() ?
        CodeDTO.mapDTO(curaOrganization.getSecurityCompartment())
        : null;
    dto.areaNumber = curaOrganization.getAreanumber();
    dto.paymentType = curaOrganization.getPaymenttype();
    dto.officeHours = curaOrganization.getOfficeHours();
    dto.parkingInstructions = curaOrganization.getParkingInstructions();
    // These helpers set only the fields they find a match for; the rest stay null, and null fields
    // are not saved as telecoms or identifiers.
    mapTelecoms(curaOrganization.getTelecoms(), dto);
    mapIdentifiers(curaOrganization.getIdentifiers(), dto);
    mapChildOrganizations(chilOrganizations, dto);
    mapGeolocation(curaOrganization.getGeolocation(), dto);
    // Null or FALSE own-catalogues means inherit, so inherit is true; TRUE gives false.
    dto.shouldInheritCatalogues = curaOrganization.getOwnActivityCatalogues() == null
        || Boolean.FALSE.equals(curaOrganization.getOwnActivityCatalogues());
    dto.inheritedActivityCatalogues = cataloguesToInherit;
    dto.activityCatalogues = CodeDTO.mapCodings(curaOrganization.getActivityCatalogues());

    mapShouldInheritFunctionalProfiles(curaOrganization.getOverwriteInheritedFunctionalProfiles(), dto);
    dto.functionalProfiles = curaOrganization.getFunctionalProfilesAsEnum();
    dto.inheritedFunctionalProfiles = functionalProfilesToInherit;

    // Both the inherited and the own configuration are mapped regardless of the flag, so the form
    // can show either one.
    dto.shouldInheritFollowUpRolesConfiguration = curaOrganization.getFollowUpRolesConfiguration().isEmpty();
    dto.inheritedFollowUpRolesConfigurationDTO =
        FollowUpRolesConfigurationDTOMapper.map(followUpRolesConfigurationToInherit);
    dto.inheritedLetterAddressingConfig =
        LetterAddressingConfigDTOMapper.map(letterAddressingConfigToInherit);
    dto.followUpRolesConfigurationDTO =
        FollowUpRolesConfigurationDTOMapper.map(curaOrganization.getFollowUpRolesConfiguration());

    dto.shouldInheritLetterAddressingConfig = curaOrganization.getLetterAddressingConfig().isEmpty();
    dto.letterAddressingConfig =
        LetterAddressingConfigDTOMapper.map(curaOrganization.getLetterAddressingConfig());

    // Boolean.TRUE.equals treats a null flag on the resource as false.
    dto.shouldAllowAnswer = Boolean.TRUE.equals(curaOrganization.getAllowAnswer());

    dto.kombitMountingPoint = Boolean.TRUE.equals(curaOrganization.getKombitMountingPoint());

    dto.inheritParentOfferPortalUuidAndPNumber =
        Boolean.TRUE.equals(curaOrganization.getInheritParentOfferPortalUuidAndPNumber());

    dto.supplierTypes = CodeDTO.mapCodings(curaOrganization.getSupplierTypes());

    return dto;
  }

  /**
   * Overwrites every field the DTO covers on the given organization. The identifier and telecom
   * lists passed to the setters are rebuilt only from DTO fields, so they hold only the systems
   * this mapper knows. Throws NumberFormatException only if parsing fails after
   * NumberUtil.tryParseDouble has accepted the text.
   */
  public static CuraOrganization unmapDto(EditOrganizationDTO dto, CuraOrganization curaOrganization)
      throws NumberFormatException {
    // A null parent clears partOf instead of leaving the old parent.
    curaOrganization.setPartOf(dto.parentOrganization == null ? null : dto.parentOrganization.getReference());
    curaOrganization.setName(dto.displayName);
    curaOrganization.setProperties(dto.properties);
    // Becomes null when both the external phone and the external office hours are empty.
    curaOrganization.setExternalContactPoint(unmapExternalContactPoint(dto.externalPhoneNumber, dto.externalOfficeHours));
    curaOrganization.setAddress(new CuraAddress()
        .setCity(dto.city)
        .setCountry(dto.country)
        .setPostalCode(dto.postalCode)
        .setLine(dto.addressLine));
    curaOrganization.setIdentifiers(unmapIdentifiers(dto.cvrNumber, dto.sorId, dto.losId, dto.eanNumber,
        dto.kosId, dto.kkonId, dto.kombitId, dto.locationCode, dto.pNumber, dto.smdbSupplierId, dto.dstId,
        dto.imported, dto.externalDutyRosterOrganizationId, dto.offerPortalUuid, dto.offerPortalDepartmentUuid,
        dto.tilbudsId));
    curaOrganization.setTelecoms(unmapTelecoms(dto.faxNumber, dto.emailAddress, dto.phoneNumber));
    curaOrganization.setActive(!dto.hidden);
    curaOrganization.setSensitive(Boolean.TRUE.equals(dto.sensitive));
    curaOrganization.setSecurityCompartment(unmapSecurityCompartment(dto.securityCompartment));
    curaOrganization.setActivityCatalogues(unmapActivityCatalogues(dto.activityCatalogues));
    // Inverse of the flag derived in mapDto, so an unchanged DTO saves the same stored value.
    curaOrganization.setOwnActivityCatalogues(!dto.shouldInheritCatalogues);
    curaOrganization.setOverwriteInheritedFunctionalProfiles(unmapShouldInheritFunctionalProfiles(dto.shouldInheritFunctionalProfiles));
    curaOrganization.setFunctionalProfilesAsEnum(dto.functionalProfiles);
    curaOrganization.setAreanumber(dto.areaNumber);
    curaOrganization.setPaymenttype(dto.paymentType);
    curaOrganization.setOfficeHours(dto.officeHours);
    curaOrganization.setParkingInstructions(dto.parkingInstructions);
    // Always sets a new Geolocation, even when neither coordinate parses.
    curaOrganization.setGeolocation(unmapGeolocation(dto.latitude, dto.longitude));
    // Follow-up roles and letter addressing either reset to an empty configuration or are updated
    // in place, depending on their inherit flags.
    mapFollowUpRolesConfiguration(dto, curaOrganization);
    mapLetterAddressingConfig(dto, curaOrganization);

    curaOrganization.setSupplierTypes(CodeDTO.mapCodeDTOS(dto.supplierTypes));

    curaOrganization.setAllowAnswer(dto.shouldAllowAnswer);
    curaOrganization.setKombitMountingPoint(dto.kombitMountingPoint);
    curaOrganization.setInheritParentOfferPortalUuidAndPNumber(dto.inheritParentOfferPortalUuidAndPNumber);

    return curaOrganization;
  }

  /**
   * Requires a non-null list; the codings are collected in the list's order.
   */
  private static List<Coding> unmapActivityCatalogues(List<CodeDTO<ActivityCatalogues>> activityCatalogues) {
    List<Coding> list = new ArrayList<>();
    for (CodeDTO<ActivityCatalogues> activityCatalogue : activityCatalogues) {
      list.add(activityCatalogue.getCoding());
    }
    return list;
  }

  /**
   * When only office hours are given, the phone contact point is still created with a null value.
   */
  private static CuraExternalContactPoint unmapExternalContactPoint(String externalPhoneNumber, String externalOfficeHours) {
    if (StringUtils.isEmpty(externalOfficeHours) && StringUtils.isEmpty(externalPhoneNumber)) {
      return null;
    }
    return new CuraExternalContactPoint()
        .setOfficeHours(externalOfficeHours)
        .setTelephoneNumber(new CuraContactPoint()
        .setSystem(ContactPointSystemEnum.PHONE)
        .setValue(externalPhoneNumber));
  }

  private static Coding unmapSecurityCompartment(CodeDTO shieldingLabel) {
    if (shieldingLabel == null) {
      return null;
    }
    return shieldingLabel.getCoding();
  }

  /**
   * null gives inherit true (the default); overwrite false gives true; overwrite true gives false.
   */
  private static void mapShouldInheritFunctionalProfiles(Boolean overwriteInheritedFunctionalProfiles, EditOrganizationDTO organizationDTO) {
    if(overwriteInheritedFunctionalProfiles == null ) {
      // DEFAULT true
      organizationDTO.shouldInheritFunctionalProfiles = true;
      return;
    }

    organizationDTO.shouldInheritFunctionalProfiles = !overwriteInheritedFunctionalProfiles;

  }

  /**
   * Reverse of mapShouldInheritFunctionalProfiles, except that null becomes overwrite true rather
   * than inherit: inherit true gives false, and inherit false gives true.
   */
  private static Boolean unmapShouldInheritFunctionalProfiles(Boolean shouldInheritFunctionalProfiles) {
    if(shouldInheritFunctionalProfiles == null) {
      // DEFAULT overwrite
      return true;
    }

    return !shouldInheritFunctionalProfiles;
  }

  /**
   * Each child becomes a reference whose display is the child's name; an empty list yields an
   * empty list, not null.
   */
  private static void mapChildOrganizations(List<CuraOrganization> chilOrganizations,
      EditOrganizationDTO dto) {

    List<ReferenceDTO> referenceDTOS = new ArrayList<>();
    for (CuraOrganization curaOrganization : chilOrganizations) {
      referenceDTOS.add(ReferenceDTOMapper.map(
          curaOrganization.getReference().setDisplay(curaOrganization.getName())));
    }

    dto.childOrganizations = referenceDTOS;
  }

  /**
   * The checks are separate ifs with no early exit, so each identifier is tested against every
   * system. When two identifiers share a system, the later one wins. getSystem must be non-null
   * because equals is called on it.
   */
  private static void mapIdentifiers(List<Identifier> identifiers, EditOrganizationDTO dto) {
    for (Identifier identifier : identifiers) {
      String system = identifier.getSystem();
      String value = identifier.getValue();
      if (system.equals(SORIdentifierTypeEnum.CVR.value())) {
        dto.cvrNumber = value;
      }
      if (system.equals(SORIdentifierTypeEnum.SOR.value())) {
        dto.sorId = value;
      }
      if (system.equals(SORIdentifierTypeEnum.LOS.value())) {
        dto.losId = value;
      }
      if (system.equals(SORIdentifierTypeEnum.EAN.value())) {
        dto.eanNumber = value;
      }
      if (system.equals(SORIdentifierTypeEnum.KOS.value())) {
        dto.kosId = value;
      }
      if (system.equals(SORIdentifierTypeEnum.KKON.value())) {
        dto.kkonId = value;
      }
      // The literal system string here must match the one used in unmapIdentifiers, or the id will
      // not round-trip.
      if (system.equals("http://sts.kombit.dk/organisation")) {
        dto.kombitId = value;
      }
      if (system.equals(SORIdentifierTypeEnum.LOCATION_CODE.value())) {
        dto.locationCode = value;
      }
      if (system.equals(SORIdentifierTypeEnum.PNUMBER.value())) {
        dto.pNumber = value;
      }
      if (system.equals(SORIdentifierTypeEnum.SMDB_SUPPLIER_ID.value())) {
        dto.smdbSupplierId = value;
      }
      if (system.equals(SORIdentifierTypeEnum.DST_ID.value())) {
        dto.dstId = value;
      }
      if (system.equals(SORIdentifierTypeEnum.IMPORTED.value())) {
        dto.imported = value;
      }
      if (system.equals(SORIdentifierTypeEnum.OFFER_PORTAL_ORG_UUID.value())) {
        dto.offerPortalUuid = value;
      }
      if (system.equals(SORIdentifierTypeEnum.OFFER_PORTAL_ORG_DEPARTMENT_UUID.value())) {
        dto.offerPortalDepartmentUuid = value;
      }
      if(system.equals(SORIdentifierTypeEnum.TILBUDS_ID.value())) {
        dto.tilbudsId = value;
      }
      if(system.equals(DutyRosterIdentifierSystem.EXTERNAL_DUTY_ROSTER_ORGANIZATION_ID.getSystem())) {
        dto.externalDutyRosterOrganizationId = value;
      }
    }
  }

  /**
   * A later contact point with the same system overwrites an earlier one, and other systems are
   * ignored. getSystem must not return null, because a switch on a null enum throws
   * NullPointerException.
   */
  private static void mapTelecoms(List<CuraContactPoint> telecoms, EditOrganizationDTO dto) {
    for (CuraContactPoint telecom : telecoms) {
      switch (telecom.getSystem()) {
        case PHONE:
          dto.phoneNumber = telecom.getValue();
          break;
        case EMAIL:
          dto.emailAddress = telecom.getValue();
          break;
        case FAX:
          dto.faxNumber = telecom.getValue();
          break;
        default:
          break;
      }
    }
  }

  /**
   * A null geolocation leaves both coordinates null; otherwise both decimal values must be
   * present.
   */
  private static void mapGeolocation(Geolocation geolocation, EditOrganizationDTO dto) {
    if (geolocation != null) {
      dto.latitude = geolocation.getLatitude().getValueAsString();
      dto.longitude = geolocation.getLongitude().getValueAsString();
    }
  }

  /**
   * Ranks put phone first (1), then email (2), then fax (3). Only null is skipped, so an empty
   * string is saved as a contact point.
   */
  private static List<CuraContactPoint> unmapTelecoms(
      String faxNumber, String emailAddress, String phoneNumber) {
    List<CuraContactPoint> list = new ArrayList<>();
    if (faxNumber != null) {
      list.add(new CuraContactPoint()
          .setSystem(ContactPointSystemEnum.FAX)
          .setRank(3)
          .setValue(faxNumber));
    }
    if (emailAddress != null) {
      list.add(new CuraContactPoint()
          .setSystem(ContactPointSystemEnum.EMAIL)
          .setRank(2)
          .setValue(emailAddress));
    }
    if (phoneNumber != null) {
      list.add(new CuraContactPoint()
          .setSystem(ContactPointSystemEnum.PHONE)
          .setRank(1)
          .setValue(phoneNumber));
    }
    return list;
  }

  /**
   * Most fields are skipped only when null, so cvrNumber "" still produces an empty identifier.
   * sorId and kombitId use isNotBlank, so "  " produces nothing for them.
   */
  private static List<Identifier> unmapIdentifiers(
      String cvrNumber, String sorId, String losId, String eanNumber, String kosId, String kkonId, String kombitId,
      String locationCode, String pNumber, String smdbSupplierId, String dstId, String imported, String externalDutyRosterOrganizationId,
      String offerPortalUuid, String offerPortalDepartmentUuid, String tilbudsID) {
    List<Identifier> list = new ArrayList<>();
    if (cvrNumber != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.CVR.value(), cvrNumber));
    }
    if (StringUtils.isNotBlank(sorId)) {
      list.add(new Identifier(SORIdentifierTypeEnum.SOR.value(), sorId));
    }
    if (losId != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.LOS.value(), losId));
    }
    if (eanNumber != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.EAN.value(), eanNumber));
    }
    if (kosId != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.KOS.value(), kosId));
    }
    if (kkonId != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.KKON.value(), kkonId));
    }
    if (StringUtils.isNotBlank(kombitId)) {
      list.add(new Identifier("http://sts.kombit.dk/organisation", kombitId));
    }
    if (locationCode != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.LOCATION_CODE.value(), locationCode));
    }
    if (pNumber != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.PNUMBER.value(), pNumber));
    }
    if (smdbSupplierId != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.SMDB_SUPPLIER_ID.value(), smdbSupplierId));
    }
    if (dstId != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.DST_ID.value(), dstId));
    }
    if (imported != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.IMPORTED.value(), imported));
    }
    if (offerPortalUuid != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.OFFER_PORTAL_ORG_UUID.value(), offerPortalUuid));
    }
    if (offerPortalDepartmentUuid != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.OFFER_PORTAL_ORG_DEPARTMENT_UUID.value(), offerPortalDepartmentUuid));
    }

    if (tilbudsID != null) {
      list.add(new Identifier(SORIdentifierTypeEnum.TILBUDS_ID.value(), tilbudsID));
    }
    if (externalDutyRosterOrganizationId != null) {
      list.add(new Identifier(DutyRosterIdentifierSystem.EXTERNAL_DUTY_ROSTER_ORGANIZATION_ID.getSystem(), externalDutyRosterOrganizationId));
    }
    return list;
  }

  /**
   * For example, latitude "55.6" is set as a decimal, while "abc" or "" is skipped and latitude
   * stays unset.
   */
  private static Geolocation unmapGeolocation(String latitude, String longitude) throws NumberFormatException {
    Geolocation geolocation = new Geolocation();

    if (latitude != null && !latitude.isEmpty() && NumberUtil.tryParseDouble(latitude)) {
      geolocation.setLatitude(new DecimalDt(Double.parseDouble(latitude)));
    }
    if (longitude != null && !longitude.isEmpty() && NumberUtil.tryParseDouble(longitude)) {
      geolocation.setLongitude(new DecimalDt(Double.parseDouble(longitude)));
    }
    return geolocation;
  }

  /**
   * On inherit, the own configuration is replaced by an empty one, which mapDto later reads back
   * as inherit. Otherwise the DTO is written into the organization's existing configuration
   * object.
   */
  private static void mapFollowUpRolesConfiguration(EditOrganizationDTO dto, CuraOrganization organization) {
    if(dto.shouldInheritFollowUpRolesConfiguration) {
      organization.setFollowUpRolesConfiguration(new FollowUpRolesConfiguration());
      return;
    }

    FollowUpRolesConfigurationDTOMapper.unmapDTO(dto.followUpRolesConfigurationDTO, organization.getFollowUpRolesConfiguration());
  }

  /**
   * Same pattern as the follow-up roles: inherit resets to an empty configuration, which reads
   * back as inherit; otherwise the configuration is updated in place.
   */
  private static void mapLetterAddressingConfig(EditOrganizationDTO dto, CuraOrganization organization) {
    if(dto.shouldInheritLetterAddressingConfig) {
      organization.setLetterAddressingConfig(new LetterAddressingConfig());
      return;
    }

    LetterAddressingConfigDTOMapper.unmapDTO(dto.letterAddressingConfig, organization.getLetterAddressingConfig());
  }

}
