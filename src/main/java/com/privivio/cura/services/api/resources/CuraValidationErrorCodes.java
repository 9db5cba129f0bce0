package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.model.dstu2.resource.OperationOutcome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This enum contains all kinds of business validation error codes and
 * their corresponding value set keys.
 */
public enum CuraValidationErrorCodes {

	/**
	 * Each error code, not the constant name, is what travels inside OperationOutcome diagnostics
	 * and is matched back on receipt. Changing a number therefore breaks decoding of outcomes
	 * produced with the old number. Codes fall into numeric bands per area: medication from 4096,
	 * housing and requests from 8194, risk behaviour from 12288.
	 */
	MEDICATION_EXTERNAL_DUPLICATE_TYPE(4096,"medication_external_duplicate_type"),
	MEDICATION_NO_DOSAGES(4097,"medication_no_dosages"),
	MEDICATION_STRUCTURED_NO_REPETITION(4098,"medication_structured_no_repetition"),
	MEDICATION_STRUCTURED_NO_REPETITION_LENGTH(4099,"medication_structured_no_repetition_length"),
	MEDICATION_STRUCTURED_NO_SCHEDULE(4100,"medication_structured_no_schedule"),
	MEDICATION_STRUCTURED_SCHEDULE_ERROR(4101,"medication_structured_schedule_error"),
	MEDICATION_DOSAGES_NO_OVERLAP(4102,"medication_dosages_no_overlap"),
	MEDICATION_AS_NEEDED_NO_DOSAGE(4103,"medication_as_needed_no_dosage"),
	MEDICATION_NO_START_DATE(4104,"medication_no_start_date"),
	MEDICATION_DOSAGE_PERIOD(4105,"medication_dosage_period"),
	MEDICATION_PAUSE_NO_OVERLAP(4112,"medication_order_pause_no_overlap"),
	MEDICATION_PAUSE_PERIOD(4113,"medication_order_pause_period"),
	MEDICATION_STRENGTH(4114,"medication_strength_error"),
	
	/** the offer cannot be deleted because it has already been accepted */
	HOUSING_OFFER_IS_ALREADY_ACCEPTED(8194,"HOUSING.OFFER_HAS_ALREADY_BEEN_ACCEPTED_NOT_DELETED.TEXT"),
	/** The offer has unavailable periods in it its location. You cannot start a stay in this period */
	HOUSING_STAY_STARTS_IN_UNAVAILABLE_PERIOD(8195,"HOUSING.OFFER_STARTS_IN_UNAVAILABLE_PERIOD.TEXT"),

	/** A stay has been accepted with a different timeframe and occupied residence unit and this overlap should therefore not be possible*/
	HOUSING_SOMEBODY_ELSE_IS_LIVING_IN_RESIDENCE(8196,"HOUSING.SOMEBODY_ELSE_IS_LIVING_IN_RESIDENCE.TEXT"),

	/** Housing cohabitant relation link description, e.g. husband. */
	HOUSING_COHABITANT_LINK_NOT_ESTABLISHED(8197,"HOUSING.COHABITANT.LINK_NOT_ESTABLISHED.TEXT"),
	

	/** A housing waiting case has waitinginfo with status: invited, iniaited or waiting */
	HOUSING_CASE_HAS_ACTIVE_OFFER(8198,"HOUSING.WAITING_INFO_NOT_CLOSED.TEXT"),
	
	/** When stay is updated, the field old enddate is before field old startdate and this cannot be handled*/
	HOUSING_OLD_STAY_STARTDATE_IS_AFTER_ENDDATE(8199, "HOUSING.OLD_STARTDATE_AFTER_ENDDATE.TEXT"),
	/** When stay is updated, the field new enddate is before field new startdate and this cannot be handled*/
	HOUSING_NEW_STAY_STARTDATE_IS_AFTER_ENDDATE(8200, "HOUSING.NEW_STARTDATE_AFTER_ENDDATE.TEXT"),
	/** The actual startdate is after actual enddate and this cannot be handled*/
	HOUSING_STAY_ACTUALSTARTDATE_IS_AFTER_ACTUALENDDATE(8201,"HOUSING.ACTUAL_STARTDATE_AFTER_ENDDATE.TEXT"),
	
	/** The expected startdate is after expected enddate and this cannot be handled*/
	HOUSING_STAY_EXPECTEDSTARTDATE_IS_AFTER_EXPECTEDENDDATE(8214,"HOUSING.EXPECTED_STARTDATE_AFTER_ENDDATE.TEXT"),
	
	
	/** The offer startdate is after expected enddate and this cannot be handled*/
	HOUSING_STAY_STARTDATE_IS_AFTER_EXPECTEDENDDATE(8208,"HOUSING.STARTDATE_AFTER_EXPECTED_ENDDATE.TEXT"),
		
	/** The stay starts in an already existing stay and this cannot be handled*/
	HOUSING_STAY_STARTS_IN_STAY(8209,"HOUSING.STAY_STARTING_IN_STAY.TEXT"),
	
	/** A stay is outside a location open period*/
	HOUSING_STAY_IS_OUTSIDE_LOCATION_OPEN_PERIOD(8210,"HOUSING.STAY_IS_OUTSIDE_LOCATION_OPEN_PERIOD.TEXT"),
	
	/** The offer cannot be deleted because it has generated a letter */
	HOUSING_OFFER_HAS_LETTER(8211,"HOUSING.OFFER_HAS_LETTER.TEXT"),
	
	NEGATIVE_CONSENT_AGAINST_USER_ALREADY_EXIST_FOR_CITIZEN(8212,"negative_consent_against_user_already_exists_for_citizen_and_user_error"), 
	
	/** Request cannot be manually closed because it has active cases */
	ACTIVE_CASES_ON_REQUEST_TO_CLOSE(8213,"REQUEST.ACTIVE_CASE_ON_REQUEST_TO_CLOSE.TEXT"),
	
	//--- Risk Behaviour errors - start ---//
	RISK_BEHAVIOUR_PROFILE_ALREADY_EXISTS_FOR_ORGANIZATION(12288, "risk_behaviour_profile_already_exists_for_organization"),
	RISK_BEHAVIOUR_PROFILE_CONTENT_CHANGED(12289, "risk_behaviour_profile_content_changed"),
	RISK_BEHAVIOUR_PROFILE_METHOD_SITUATIONS_DUPLICATE(12290, "risk_behaviour_profile_method_situations_duplicate"),
	RISK_BEHAVIOUR_PROFILE_MANUAL_SITUATIONS_DUPLICATE(12291, "risk_behaviour_profile_manual_situations_duplicate"),
	
	RISK_BEHAVIOUR_ASSESSMENT_CLOSED_PROFILE(12292, "risk_behaviour_assessment_closed_profile"),
	RISK_BEHAVIOUR_ASSESSMENT_METHOD_SITUATIONS_MISMATCH(12293, "risk_behaviour_assessment_method_situations_mismatch"),
	RISK_BEHAVIOUR_ASSESSMENT_MANUAL_SITUATIONS_MISMATCH(12294, "risk_behaviour_assessment_manual_situations_mismatch"),
	RISK_BEHAVIOUR_ASSESSMENT_DATE_MUST_NOT_BE_IN_THE_FUTURE(12295,"risk_behaviour_assessment_date_must_not_be_in_the_future"),
	RISK_BEHAVIOUR_ASSESSMENT_DATE_MUST_NOT_BE_BEFORE_PROFILE_CREATION_DATE(12296,"risk_behaviour_assessment_date_must_not_be_before_profile_creation_date"),
	RISK_BEHAVIOUR_ASSESSMENT_MUST_NOT_HAVE_MANY_PRIMARY_SITUATIONS(12297,"risk_behaviour_assessment_must_not_have_many_primary_situations"),
	RISK_BEHAVIOUR_ASSESSMENT_PRIMARY_SITUATION_MUST_BE_COLORED(12304,"risk_behaviour_assessment_primary_situation_must_be_colored"),
	RISK_BEHAVIOUR_ASSESSMENT_MUST_NOT_BE_UPDATED(12305, "risk_behaviour_assessment_must_not_be_updated"),
	
	RISK_BEHAVIOUR_PROFILE_FOLLOWUP_DATE_MUST_NOT_BE_IN_THE_PAST(196626, "risk_behaviour_profile_followup_date_must_not_be_in_the_past"),
	RISK_BEHAVIOUR_PROFILE_ALREADY_CLOSED(196627, "risk_behaviour_profile_already_closed"),
	//-- Risk Behaviour errors - end --//
    ;
		
	/**
	 * The number is kept as its decimal string because it is written to and compared with the
	 * diagnostics text verbatim.
	 */
	private String errorCode;
	private String resourceKey;
		
	private CuraValidationErrorCodes(int errorCode , String resourceKey ){
		this.errorCode = String.valueOf(errorCode);
		this.resourceKey = resourceKey;
	}
	
	/**
	 * 
	 * @return The key for the value set with the translation of this error
	 */
	public String getResourceKey(){
		return resourceKey;
	}
	
	public String getErrorCode(){
		return this.errorCode;
	}
	
	/**
	 * Produces a fresh outcome holding exactly one issue for this error.
	 */
	public OperationOutcome getOperationOutcome(){
		OperationOutcome operationOutcome = new OperationOutcome();
				
		addErrorToOutCome(operationOutcome);
		
		return operationOutcome;
	}
	
	/**
	 * Only the numeric code is written, in diagnostics. The resource key stays local and is used
	 * to look up the translated text.
	 */
	public void addErrorToOutCome(OperationOutcome operationOutcome) {
		operationOutcome.addIssue(new OperationOutcome.Issue().setDiagnostics(errorCode));		
	}
	

	/**
	 * Reverses addErrorToOutCome. A null outcome, or one with no issues, gives an empty immutable
	 * list. Issues with null or empty diagnostics are skipped. Unknown codes are silently ignored,
	 * so the result can be shorter than the issue list. Repeated issues give repeated entries.
	 */
	public static List<CuraValidationErrorCodes> getErrorCodesFromOperationOutcome(OperationOutcome operationOutcome ){
	
		if(operationOutcome == null || operationOutcome.getIssue().isEmpty()){
    		return Collections.emptyList();
    	}	
		List<CuraValidationErrorCodes> errors = new ArrayList<>(operationOutcome.getIssue().size());
    	for(OperationOutcome.Issue issue : operationOutcome.getIssue()){
    		String errorCode = issue.getDiagnostics();
    		if(errorCode != null && errorCode.length() != 0){
    			addErrorCodeToErrors( errors,errorCode);
    		}
    	}
    
    	return errors;
    	
	}

	/**
	 * Searches in declaration order and adds at most one constant per code, namely the first
	 * match. The comparison is exact string equality, so "04096" or " 4096" match nothing.
	 */
	private static void addErrorCodeToErrors( List<CuraValidationErrorCodes> errors,String errorCode) {
		for(CuraValidationErrorCodes validationErrorCode : values()){
			if(validationErrorCode.errorCode.equals(errorCode)){
				errors.add(validationErrorCode);
				return;
			}
		}
	}
}
