/*
 * Carries the editable details of one organization between the organization resource and an edit
 * form, as public mutable fields. EditOrganizationDTOMapper.mapDto fills it and unmapDto writes it
 * back onto an existing organization. Catalogues, follow-up roles and letter addressing each come
 * as a trio: an inherit flag, the parent's inherited value for display, and the organization's own
 * value. Only the own value is written back, and only when the flag is false. The inherited values
 * for functional profiles are display-only in the same way.
 */
package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;

import java.util.List;

/**
 * When editing organization details. This DTO contains only such details that are actually editable.
 * NOTE that "inherited" content is included here, but non-editable
 */
public class EditOrganizationDTO {

  /** can be null */
  public FHIRId id;

  /** can be null */
  public ReferenceDTO parentOrganization;

  public String displayName;
  public String addressLine;
  public String postalCode;
  public String city;
  public String country;

  public CodeDTO securityCompartment;

  /**
   * Written back as the inverse of the organization's active flag, so hidden true saves active
   * false.
   */
  public boolean hidden;
  public boolean sensitive;
  public String phoneNumber;
  public String faxNumber;
  public String emailAddress;

  public String areaNumber;

  /**
   * Each identifier field is read from the identifier whose system matches. It is written back as
   * an identifier only when non-null; sorId and kombitId must also be non-blank.
   */
  public String cvrNumber;
  public String sorId;
  public String losId;
  public String eanNumber;
  public String kosId;
  public String kkonId;
  public String kombitId;
  public String locationCode;
  public String pNumber;
  public String smdbSupplierId;
  public String dstId;
  public String imported;
  public String offerPortalUuid;
  public String offerPortalDepartmentUuid;
  public String tilbudsId;

  public String externalDutyRosterOrganizationId;

  public String paymentType;
  public String officeHours;
  public String parkingInstructions;

  public List<CodeDTO<VUMSocialActivitiesOfferType>> supplierTypes;

  /**
   * True when the organization's own-catalogues flag is null or false, and saved inverted as that
   * flag.
   */
  public boolean shouldInheritCatalogues;
  public List<CodeDTO<ActivityCatalogues>> inheritedActivityCatalogues;
  public List<CodeDTO<ActivityCatalogues>> activityCatalogues;

  /**
   * Boxed, unlike the other inherit flags; on save a null here is turned into overwriting the
   * inherited profiles.
   */
  public Boolean shouldInheritFunctionalProfiles;

  /** Functional Profiles that this organization and not its parents offers. */
  public List<FunctionalProfile> functionalProfiles;

  public List<FunctionalProfile> inheritedFunctionalProfiles;

  public List<OrganizationPropertyValueSet> properties;

  /**
   * True when the organization's own configuration is empty; when true on save, the own
   * configuration is replaced by an empty one.
   */
  public boolean shouldInheritFollowUpRolesConfiguration;
  public FollowUpRolesConfigurationDTO inheritedFollowUpRolesConfigurationDTO;
  public FollowUpRolesConfigurationDTO followUpRolesConfigurationDTO;

  public boolean shouldInheritLetterAddressingConfig;
  public LetterAddressingConfigDTO inheritedLetterAddressingConfig;
  public LetterAddressingConfigDTO letterAddressingConfig;

  public List<ReferenceDTO> childOrganizations;

  public String externalOfficeHours;
  public String externalPhoneNumber;

  /**
   * Kept as text; on save a value that does not parse as a double is dropped, leaving that
   * coordinate unset.
   */
  public String latitude;
  public String longitude;

  /**
   * These three flags read a missing value as false and are saved as they stand.
   */
  public boolean shouldAllowAnswer;
  public boolean kombitMountingPoint;
  public boolean inheritParentOfferPortalUuidAndPNumber;
}
