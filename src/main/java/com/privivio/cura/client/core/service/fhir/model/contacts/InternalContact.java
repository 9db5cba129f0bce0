/*
 * Wraps one citizen's internal-contact DTO together with the linked practitioner and a cached
 * organization name. Setters write into the single DTO instance, converting references to FHIRId
 * values, and getters read them back. The organization name is found by looking up the DTO's
 * organization among the practitioner's organizations. That lookup runs in the DTO constructor and
 * in setCuraOrganization, so a practitioner must already be present at those points. A separate
 * list of existing contacts is carried alongside and is never read by the other members.
 */
package com.privivio.cura.client.core.service.fhir.model.contacts;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.util.fhir.FhirValidationUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraInternalContact;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InternalContact implements Serializable {

	/**
	 * Kept apart from the wrapped DTO and starts empty; the setter stores the given list reference
	 * in place of this one.
	 */
	private List<CitizenInternalContactDTO> existingContacts = new ArrayList<CitizenInternalContactDTO>(); 

    /**
     * Final, so every setter mutates this one DTO instance and never replaces it.
     */
    private final CitizenInternalContactDTO internalContactDTO;
	private Practitioner practitioner;
	/**
	 * Cached, not derived on each read: it is only recomputed by the DTO constructor and
	 * setCuraOrganization, so a later setPractitioner leaves it unchanged.
	 */
	private String organizationName;

	/**
	 * Starts with an empty DTO and no practitioner or organization name; a practitioner has to be
	 * set before setCuraOrganization, whose name lookup reads the practitioner's organizations.
	 */
	public InternalContact() {
		internalContactDTO = new CitizenInternalContactDTO();
		practitioner = null;
	}
	
    public InternalContact(CitizenInternalContactDTO internalContactDTO, Practitioner practitioner) {
        this.internalContactDTO = internalContactDTO;
		this.practitioner = practitioner;
		// Runs after the practitioner field is assigned because the lookup reads it, so the
		// practitioner passed in must not be null.
		this.organizationName = computeOrganizationName(internalContactDTO.organizationId.getReference(CuraOrganization.class));
    }

	/**
	 * Links only the practitioner id into the new DTO; citizen, organization and responsibility
	 * are left for the setters.
	 */
	public InternalContact(Practitioner practitioner) {
		this.internalContactDTO = new CitizenInternalContactDTO();
		internalContactDTO.practitionerId = new FHIRId(practitioner.getId());
		this.practitioner = practitioner;
	}
	
	public IdDt getId() {
		return internalContactDTO.id.getIdDt();
	}
	
	public CitizenInternalContactDTO getInternalContactDTO() {
		return internalContactDTO;
	}
	
	public Reference<CuraCitizen> getCitizenReference() {
		return internalContactDTO.citizenId.getReference(CuraCitizen.class);
	}
	
	public void setCitizenReference(Reference<CuraCitizen> citizenReference) {
		internalContactDTO.citizenId = new FHIRId(citizenReference);
	}

	public Practitioner getPractitioner() {
		return practitioner;
	}

	public void setPractitioner(Practitioner practitioner) {
		this.practitioner = practitioner;
		this.internalContactDTO.practitionerId = new FHIRId(practitioner.getId());
	}


	/**
	 * Pathway responsibility wins when both flags are true, so (true, true) stores
	 * PATHWAY_RESPONSIBLE, and (false, false) clears the field to null.
	 */
	public void setResponsibility(boolean pathwayResponsible, boolean preventiveHomecareResponsible) {

		if (pathwayResponsible) {
			this.internalContactDTO.responsibility = InternalContactResponsibilityEnum.PATHWAY_RESPONSIBLE;
		}
		else if (preventiveHomecareResponsible) {
			this.internalContactDTO.responsibility =InternalContactResponsibilityEnum.PREVENTIVE_HOMECARE_RESPONSIBLE;
		}
		else {
			this.internalContactDTO.responsibility =null;
		}
    }
	
	/**
	 * Compares codes rather than enum identity; a null DTO or null responsibility yields false.
	 */
	public boolean isPathwayResponsible() {
		Objects.isNull(internalContactDTO);
		if (internalContactDTO != null) {
			Objects.isNull(internalContactDTO.responsibility);
			if (internalContactDTO.responsibility != null) {
				return InternalContactResponsibilityEnum.PATHWAY_RESPONSIBLE.getCode()
					.equals(internalContactDTO.responsibility.getCode());
			}
		}
		return false;
	}
	
	/**
	 * Same code comparison as isPathwayResponsible, against the preventive-homecare code.
	 */
	public boolean isPreventiveHomecareResponsible() {
		Objects.isNull(internalContactDTO);
		if (internalContactDTO != null) {
			Objects.isNull(internalContactDTO.responsibility);
			if (internalContactDTO.responsibility != null) {
				return InternalContactResponsibilityEnum.PREVENTIVE_HOMECARE_RESPONSIBLE.getCode()
					.equals(internalContactDTO.responsibility.getCode());
			}
		}
		return false;
	}
	
    public void setPrimaryContact(boolean primaryContact) {
    	internalContactDTO.primaryContact = primaryContact;
    }
    
    public boolean isPrimaryContact() {
    	Objects.isNull(internalContactDTO);
    	if (internalContactDTO == null) {
    		return false;
    	}
		return internalContactDTO.primaryContact;
	}

    public String getOrganizationName() {
    	return organizationName;
    }
    
    public Reference<CuraOrganization> getCuraOrganization() {
    	return internalContactDTO.organizationId.getReference(CuraOrganization.class);
    } 
    
    public void setCuraOrganization(Reference<CuraOrganization> curaOrganization) {
    	// An empty reference is ignored, leaving the previous organization id and cached name
    	// untouched.
    	if (FhirValidationUtil.isObjectEmpty(curaOrganization)) {
    		return;
    	}
    	internalContactDTO.organizationId = new FHIRId(curaOrganization);
    	organizationName = computeOrganizationName(curaOrganization);
    }

	public CodeableConceptDt getPractitionerRole() {
    	return internalContactDTO.practitionerRole.toCodeableConceptDt();
    }

    public CuraPractitioner.PractitionerRole getPractitionerRoleType() {
        return Practitioner.getRoleFromCoding(this.practitioner, internalContactDTO.practitionerRole.toCodeableConceptDt());
    }

    public String getPractitionerRolesAsText() {
        return Practitioner.getRolesText(this.practitioner);
    }	

	/**
	 * Matches on the coding's code alone, ignoring its system; returns false when no role is
	 * stored.
	 */
	public boolean isPractitionerRole(CodingDt role) {
		return this.internalContactDTO.practitionerRole != null && this.internalContactDTO.practitionerRole.getCoding().getCode().equals(role.getCode());
	}
    
    public void setPractitionerRole(CuraPractitioner.PractitionerRole practitionerRole) {
  	  // Only a non-empty role with a role coding is stored; otherwise the previous role stays, so
  	  // this cannot clear the role.
  	  if (practitionerRole != null && !practitionerRole.isEmpty() && !FhirValidationUtil.isObjectEmpty(practitionerRole.getRole())) {
		  internalContactDTO.practitionerRole = CodeDTO.mapDTO(practitionerRole.getRole());
  	  }
    }

	/**
	 * Returns false when the other contact has no practitioner; otherwise compares its
	 * practitioner reference with this practitioner's reference.
	 */
	public boolean isSamePractitioner(CuraInternalContact internalContact) {
		return (internalContact.getPractitioner() != null
				 && FHIRResourceHelper.isSameReference(internalContact.getPractitioner(), this.practitioner.getReference()));
	}

    public boolean isSameOrganization(IdDt organizationId) {
		 return FHIRResourceHelper.isSameResource(organizationId, internalContactDTO.organizationId.getIdDt());
    }

	/**
	 * Matches by id part only, takes the first match, and returns the name from its resolved
	 * resource. For example, a reference with id part 42 matches an organization entry whose id
	 * part is 42. Returns null when nothing matches or the match carries no loaded resource.
	 */
	private String computeOrganizationName(Reference<CuraOrganization> organizationReference) {
    	String organizationName = null;
	 	organizationName = (String) practitioner.getOrganizations().stream()
    		.filter(reference -> reference.getId().getIdPart().equals(organizationReference.getId().getIdPart()))
    		.findFirst()
    		.filter(reference -> {
				Objects.isNull(reference.getResource());
				return reference.getResource() != null;
			})
    		.map(reference -> reference.getResource())
    		.map(wrapper -> ((CuraOrganization)wrapper).getName())
    		.orElse(null);

    	return organizationName;
	}

	public List<CitizenInternalContactDTO> getExistingContacts() {
		return existingContacts;
	}

	public void setExistingContacts(List<CitizenInternalContactDTO> existingContacts) {
		this.existingContacts = existingContacts;
	}
}
