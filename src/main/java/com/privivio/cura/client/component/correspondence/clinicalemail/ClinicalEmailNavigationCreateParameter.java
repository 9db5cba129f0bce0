/*
 * A navigation parameter carrying what the clinical email screen needs to create a new email: the
 * action kind, an optional topic id and sender, optional subject and body suggestions, and the
 * target to go to afterwards. The constructor is private, so instances come only from the five
 * static factories, each of which fixes one ClinicalEmailAction and leaves unused fields null.
 * clinicalEmailId is null in every factory, so getId returns null for every instance.
 */
package com.privivio.cura.client.component.correspondence.clinicalemail;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.fhir.model.ClinicalEmail.ClinicalEmailAction;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class ClinicalEmailNavigationCreateParameter extends CreateNavigationParameter {

    private final ClinicalEmailAction action;
	private final String topicId;
	private final Reference<CuraExternalOrganization> sender;
	private final IdDt clinicalEmailId;

	//An attempt to fill in values
	private String subject;
	/**
	 * Not final, but nothing in this class changes it after construction.
	 */
	private String body;
	
	private ClinicalEmailNavigationCreateParameter(ClinicalEmailAction action, String topicId, Reference<CuraExternalOrganization> sender, IdDt clinicalEmailId, String subject, String body, NavigationTarget navigateToAfter) {
		this.action = action;
		this.topicId = topicId;
		this.sender = sender;
		this.clinicalEmailId = clinicalEmailId;
		this.subject = subject;
		this.body = body;
		// Stores the after-navigation target through the inherited setter.
		setNavigateToAfter(navigateToAfter);
	}
	
	public String getTopicId() {
		return topicId;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	public Reference<CuraExternalOrganization> getSender() {
		return sender;
	}
	
	public IdDt getId() {
		return clinicalEmailId;
	}

	public boolean isReadOnly() {
		// Always false: an email being created is always editable.
		return false;
	}

	public ClinicalEmailAction getAction() {
		return action;
	}

	/**
	 * Plain creation: keeps the topic, the sender and both suggested texts.
	 */
	public static ClinicalEmailNavigationCreateParameter createClinicalEmail(String topicId, Reference<CuraExternalOrganization> sender, String subjectSuggestion, String messageSuggestion, NavigationTarget navigateToAfter) {
		
		return new ClinicalEmailNavigationCreateParameter(ClinicalEmailAction.CREATE, topicId, sender, null, subjectSuggestion, messageSuggestion, navigateToAfter);
	}
	
	/**
	 * No topic, sender or suggested text; only the action kind tells the screen the email is for
	 * the general practitioner.
	 */
	public static ClinicalEmailNavigationCreateParameter createClinicalEmailForGeneralPractitioner(NavigationTarget navigateToAfter) {
		return new ClinicalEmailNavigationCreateParameter(ClinicalEmailAction.CREATE_FOR_GENERAL_PRACTITIONER, null, null, null, null, null, navigateToAfter);
	}
	
	/**
	 * Same as the general-practitioner case, but with the CREATE_FOR_OTHERS action.
	 */
	public static ClinicalEmailNavigationCreateParameter createClinicalEmailForOthers(NavigationTarget navigateToAfter) {
		return new ClinicalEmailNavigationCreateParameter(ClinicalEmailAction.CREATE_FOR_OTHERS, null, null, null, null, null, navigateToAfter);
	}
	
	/**
	 * A reply to others keeps the topic, the sender and both suggested texts.
	 */
	public static ClinicalEmailNavigationCreateParameter answerClinicalEmailForOthers(String topicId, Reference<CuraExternalOrganization> sender, String subjectSuggestion, String messageSuggestion, NavigationTarget navigateToAfter) {
		return new ClinicalEmailNavigationCreateParameter(ClinicalEmailAction.ANSWER_TO_OTHERS, topicId, sender, null, subjectSuggestion, messageSuggestion, navigateToAfter);
	}

	/**
	 * A referral answer keeps the topic and the sender but has no suggested subject or body.
	 */
	public static ClinicalEmailNavigationCreateParameter answerReferral(String topicId, Reference<CuraExternalOrganization> sender, NavigationTarget navigateToAfter) {
		return new ClinicalEmailNavigationCreateParameter(ClinicalEmailAction.ANSWER_TO_REFERAL, topicId, sender, null, null, null, navigateToAfter);
	}
}
