package com.privivio.cura.services.api.resources.wrapper.interfaces;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HospitalNotificationType;
import com.privivio.cura.services.api.valuesets.HospitalNotificationVersion;
import com.privivio.cura.services.api.valuesets.NotificationStatus;

import java.util.Date;
import java.util.List;

/**
 * Contract for a Communication wrapper that carries a hospital admission notification. Its setters
 * return the instance they were called on, so calls can be chained.
 */
public interface AdmissionNotificationCommunication extends Identifiable{
	/**
	 * Returns the FHIR Reference to the external organization that receives
	 * the automatic admission report.
	 * 
	 * @return The FHIR Reference to the recipient of the automatic admission
	 *         report.
	 */
	public Reference<CuraExternalOrganization> getAutomaticAdmissionReportRecipient();

	
	/**
	 * Returns the enum instance representing the notification status.
	 * 
	 * @return the notification status
	 */
	public NotificationStatus getNotificationStatus();
	/**
	 * Returns the enum instance representing the hospital notification
	 * version.
	 * 
	 * @return the hospital notification version
	 */
	public HospitalNotificationVersion getHospitalNotificationVersion(); 
	
	/**
	 * Returns the enum instance representing the hospital notification type.
	 * 
	 * @return the hospital notification type
	 */
	public HospitalNotificationType getHospitalNotificationType();	
		
	/**
	 * Returns the topic ID of the notification.
	 */
	public String getTopicID();
	/**
	 * Sets the FHIR Reference to the external organization that receives the
	 * automatic admission report.
	 * 
	 * @return the AdmissionNotificationCommunication wrapper instance that the
	 *         method was invoked on.
	 */
	public AdmissionNotificationCommunication setAutomaticAdmissionReportRecipient(
			Reference<CuraExternalOrganization> automaticAdmissionReportRecipient);


	/**
	 * Sets the FHIR Reference to the CuraCitizen instance to which the
	 * AdmissionNotificationCommunication wrapper instance refers.
	 * 
	 * @return the AdmissionNotificationCommunication wrapper instance that the
	 *         method was invoked on.
	 */

	public AdmissionNotificationCommunication setCitizen(Reference<CuraCitizen> citizen);
	
	/**
	 * Sets the hospital notification type and returns the same instance for chaining.
	 */
	public AdmissionNotificationCommunication setHospitalNotificationType(HospitalNotificationType hospitalNotificationType); 

	/**
	 * @param notificationStatus
	 *            enum instance representing the notification status
	 * @return - the AdmissionNotificationCommunication wrapper instance that
	 *         the method was invoked on.
	 */
	public AdmissionNotificationCommunication setNotificationStatus(
			NotificationStatus notificationStatus);
	
	/**
	 * @param hospitalNotificationVersion
	 *            enum instance representing the hospital notification version
	 * @return - the AdmissionNotificationCommunication wrapper instance that
	 *         the method was invoked on.
	 */
	public AdmissionNotificationCommunication setHospitalNotificationVersion(
			HospitalNotificationVersion hospitalNotificationVersion);
	
	/**
	 * Sets the topic ID and returns the same instance for chaining.
	 */
	public AdmissionNotificationCommunication setTopicID(String topicID);
	
	/**
	 * Sets the sender details and returns the same instance for chaining.
	 */
	public AdmissionNotificationCommunication setSenderDetails(CuraSenderDetails senderDetails);
	
	/**
	 * Sets the reference to the external organization acting as service provider.
	 */
	public AdmissionNotificationCommunication setServiceProvider(Reference<CuraExternalOrganization> serviceprovider);
	
	/**
	 * Sets the identifier list of the communication as a whole.
	 */
	public AdmissionNotificationCommunication setIdentifiers(List<Identifier> identifiers); 
	
	/**
	 * Returns the sender details held by the communication.
	 */
	public CuraSenderDetails getSenderDetails(); 
	/**
	 * Returns a boxed Boolean, so besides true and false the value can be null.
	 */
	public Boolean getShouldSendAutomaticAdmissionReport(); 
	
	/**
	 * Sets the reference to the external organization that sent the notification.
	 */
	public AdmissionNotificationCommunication setSender(Reference<CuraExternalOrganization> sender);
	
	/**
	 * Sets the time the notification was sent.
	 */
	public AdmissionNotificationCommunication setSent(Date date);
	
	/**
	 * Sets the time the notification was received.
	 */
	public AdmissionNotificationCommunication setReceived(Date date);
	
	/**
	 * Takes a boxed Boolean, so null can be passed as well as true or false.
	 */
	public AdmissionNotificationCommunication setShouldSendAutomaticAdmissionReport(Boolean value); 

}
