package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.List;

/**
 * The MedcomLetterCommunication interface follows the FHIR Communication element
 * and represents a medcom letter sent from an organization to an external
 * organization concerning a citizen.
 * 
 * The MedcomLetterCommunication interface specifies methods for allowing 
 * a wrapper class (DTO) of the FHIR Communication resource to specify or 
 * access the information held by its underlying Communication resource instance.
 */
public interface MedcomLetterCommunication extends Identifiable {

	/**
	 * Returns the citizen that the letter concerns.
	 */
	public Reference<CuraCitizen> getCitizen();
    
	public List<Identifier> getIdentifiers();

	/**
	 * Returns the external organization that receives the letter.
	 */
	public Reference<CuraExternalOrganization> getRecipient();
	
	/**
	 * Returns a raw Reference, so no target type is fixed by the signature.
	 */
	public Reference getRequestDetail();

	/**
	 * Returns the sending organization. Its type is CuraOrganization, while the recipient is a
	 * CuraExternalOrganization.
	 */
	public Reference<CuraOrganization> getSender();

	public Date getSent();
	
	/**
	 * Returns the status as the FHIR DSTU2 CommunicationStatusEnum.
	 */
	public CommunicationStatusEnum getStatus();
	
	/**
	 * Returns free-text details about the status.
	 */
	public String getStatusDetails();

    /**
     * Sets the citizen the letter concerns and returns the same instance for chaining.
     */
    public MedcomLetterCommunication setCitizen(Reference<CuraCitizen> subject); 
    
    /**
     * Sets the whole identifier list.
     */
    public MedcomLetterCommunication setIdentifiers(List<Identifier> identifiers);

    /**
     * Sets the MedcomLetterCommunication fhir wrapper instance's 
     * recipient to the given Reference.
     * 
     * @param recipient
     *            - the Reference to be set on the wrapped BaseDt
     *            instance as its recipient
     * @return - the MedcomLetterCommunication wrapper instance that the method was
     *         invoked on.
     */
	public MedcomLetterCommunication setRecipient(Reference<CuraExternalOrganization> recipient);
	
	/**
	 * Takes a raw Reference, matching the return type of getRequestDetail.
	 */
	public MedcomLetterCommunication setRequestDetail(Reference requestDetail);
	
	/**
	 * The sender must be a CuraOrganization, not an external organization.
	 */
	public MedcomLetterCommunication setSender(Reference<CuraOrganization> sender); 

    /**
     * Sets the MedcomLetterCommunication fhir wrapper instance's 
     * sent field to the given date.
     * 
     * @param sentDate
     *            - The Date that is to be set on the wrapped BaseDt instance.
     * @return A handle to the MedcomLetterCommunication fhir wrapper instance.
     */
	public MedcomLetterCommunication setSent(Date sentDate);
	
	/**
	 * Sets the status as the FHIR DSTU2 enum and returns the same instance for chaining.
	 */
	public MedcomLetterCommunication setStatus(CommunicationStatusEnum status);
	
	/**
	 * Sets free-text details about the status.
	 */
	public MedcomLetterCommunication setStatusDetails(String details);

}
