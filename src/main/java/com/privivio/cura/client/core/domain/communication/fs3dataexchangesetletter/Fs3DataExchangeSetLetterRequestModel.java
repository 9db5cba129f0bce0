/*
 * Wraps a MedcomFs3DataExchangeSetLetterRequest resource in a model whose accessors all delegate
 * straight to it, so the model keeps no state beyond the resource held by the base class. A new
 * letter starts from the public constructor or createNewModelForSave, which create an empty
 * resource and fill in sender, citizen and requester. The protected constructor instead wraps a
 * resource that already exists. Every other field is filled through paired setters and getters,
 * several of which map to differently named resource fields, such as requests to requestses and
 * address comment to coAddressComment.
 */
package com.privivio.cura.client.core.domain.communication.fs3dataexchangesetletter;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.client.core.service.fhir.model.CuraBaseModel;
import com.privivio.cura.services.api.realvaluesets.CommunicationRequestConsentType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalImpressionResult;
import com.privivio.cura.services.api.resources.wrapper.CuraConditionActivityMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraDiagnosisCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralAssessment;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.MedcomFs3DataExchangeSetLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.List;

/**
 * Parameterising the base model with the resource type makes this.resource a
 * MedcomFs3DataExchangeSetLetterRequest, so the accessors below call its methods without casts.
 */
public class Fs3DataExchangeSetLetterRequestModel extends CuraBaseModel<MedcomFs3DataExchangeSetLetterRequest> {

    /**
     * Wraps the given resource as is and changes none of its fields; being protected, it is
     * reachable only from this class, subclasses and the same package.
     */
    protected Fs3DataExchangeSetLetterRequestModel(MedcomFs3DataExchangeSetLetterRequest resource) {

        super(resource);
    }

    /**
     * Chains to the protected constructor first so that this.resource exists before the three
     * references are written; the practitioner is stored as the requester, and every other field
     * stays unset until its setter runs.
     */
    public Fs3DataExchangeSetLetterRequestModel(Reference<CuraOrganization> senderReference, Reference<CuraCitizen> citizenReference, Reference<CuraPractitioner> practitionerReference) {

        this(new MedcomFs3DataExchangeSetLetterRequest());
        this.resource.setSender(senderReference);
        this.resource.setCitizen(citizenReference);
        this.resource.setRequester(practitionerReference);
    }

    /**
     * Adds nothing to the public constructor, so a model built here has only sender, citizen and
     * requester set.
     */
    public static Fs3DataExchangeSetLetterRequestModel createNewModelForSave(Reference<CuraOrganization> senderReference, Reference<CuraCitizen> citizenReference, Reference<CuraPractitioner> practitionerReference) {

        return new Fs3DataExchangeSetLetterRequestModel(senderReference, citizenReference, practitionerReference);
    }

    /**
     * The recipient is an external organisation; OutgoingFs3DataExchangeSetLetterRequestModel
     * reads this same resource field for the organisation id and name it shows.
     */
    public Reference<CuraExternalOrganization> getRecipient() {

        return this.resource.getRecipient();
    }

    public void setRecipient(Reference<CuraExternalOrganization> recipient) {

        this.resource.setRecipient(recipient);
    }

    /**
     * Lists are passed to the resource as given; the resource field behind requests is named
     * requestses.
     */
    public void setRequests(List<Reference<CuraRequest>> curaRequestRefs){
        
        this.resource.setRequestses(curaRequestRefs);
    }
    
    public List<Reference<CuraRequest>> getRequests(){
    
        return this.resource.getRequestses();
    }
    
    /**
     * Stored in the resource's coAddressComment field, which getAddressComment reads back.
     */
    public void setAddressComment(String coAddressComment){
        
        this.resource.setCoAddressComment(coAddressComment);
    }
    
    public String getAddressComment(){
        
        return this.resource.getCoAddressComment();
    }
    
    public void setRelativesComment(String relativesComment){
        
        this.resource.setRelativesComment(relativesComment);
    }
    
    public String getRelativesComment(){
        
        return this.resource.getRelativesComment();
    }
    
    /**
     * Observations map to the resource field observationses.
     */
    public void setObservations(List<Reference<CuraDynamicObservation>> observations){
        
        this.resource.setObservationses(observations);
    }
    
    public List<Reference<CuraDynamicObservation>> getObservations(){
        
        return this.resource.getObservationses();
    }
    
    public void setRelatives(List<Reference<CuraRelatedPerson>> relatives){
        
        this.resource.setRelatives(relatives);
    }
    
    public List<Reference<CuraRelatedPerson>> getRelatives(){
        
        return this.resource.getRelatives();
    }
    
        /**
         * OutgoingFs3DataExchangeSetLetterRequestModel maps this status through
         * GenericCommunicationStatus, and that mapped value decides whether the letter counts as
         * failed.
         */
        public void setStatus(CommunicationRequestStatusEnum status) {

        this.resource.setStatus(status);
    }

    public CommunicationRequestStatusEnum getStatus() {

        return this.resource.getStatus();
    }
    
        /**
         * OutgoingFs3DataExchangeSetLetterRequestModel reports this date as the letter's send or
         * receive date.
         */
        public void setRequestedOn(Date requestedOn) {

        this.resource.setRequestedOn(requestedOn);
    }

    public Date getRequestedOn() {

        return this.resource.getRequestedOn();
    }
    
    public void setDiagnoses(List<Reference<CuraDiagnosisCondition>> diagnosesRefs){
        
        this.resource.setDiagnoses(diagnosesRefs);
    }
    
    public List<Reference<CuraDiagnosisCondition>> getDiagnoses(){
        
        return this.resource.getDiagnoses();
    }
    
    /**
     * Health conditions map to healthConditionses; health goals, functioning conditions and
     * functioning goals below follow the same pattern of a plural resource field with an extra
     * "es".
     */
    public void setHealthConditions(List<Reference<CuraHealthCondition>> conditionsRefs){
        
        this.resource.setHealthConditionses(conditionsRefs);
    }
    
    public List<Reference<CuraHealthCondition>> getHealthConditions(){
        
        return this.resource.getHealthConditionses();
    }
    
        public void setHealthGoals(List<Reference<CuraHealthGoal>> goalsRefs){
        
        this.resource.setHealthGoalses(goalsRefs);
    }
    
    public List<Reference<CuraHealthGoal>> getHealthGoals(){
        
        return this.resource.getHealthGoalses();
    }
    
    public void setFunctioningConditions(List<Reference<CuraFunctioningCondition>> conditionsRefs){
        
        this.resource.setFunctioningConditionses(conditionsRefs);
    }
    
    public List<Reference<CuraFunctioningCondition>> getFunctioningConditions(){
        
        return this.resource.getFunctioningConditionses();
    }
    
        public void setFunctioningGoals(List<Reference<CuraFunctioningGoal>> goalsRefs){
        
        this.resource.setFunctioningGoalses(goalsRefs);
    }
    
    public List<Reference<CuraFunctioningGoal>> getFunctioningGoals(){
        
        return this.resource.getFunctioningGoalses();
    }
    
    /**
     * Unlike most clinical fields here, this is a single reference, stored in the resource field
     * clinicalImpression.
     */
    public void setClinicalImpressionResult(Reference<CuraClinicalImpressionResult> reference){
        
        this.resource.setClinicalImpression(reference);
    }
    
    public Reference<CuraClinicalImpressionResult> getClinicalImpressionResult(){
        
        return this.resource.getClinicalImpression();
    }
    
    /**
     * Activities are granted procedure requests; the mappings below refer to
     * CuraConditionActivityMapping resources.
     */
    public void setActivities(List<Reference<CuraGrantedProcedureRequest>> procedureRefs){
        
        this.resource.setActivities(procedureRefs);
    }
    
    public List<Reference<CuraGrantedProcedureRequest>> getActivities(){
        
        return this.resource.getActivities();
    }
    
    /**
     * Stored in the resource field mappingses.
     */
    public void setConditionActivityMappings(List<Reference<CuraConditionActivityMapping>> mappingsRefs){
        
        this.resource.setMappingses(mappingsRefs);
    }
    
    public List<Reference<CuraConditionActivityMapping>> getConditionActivityMappings(){
        
        return this.resource.getMappingses();
    }
    
    /**
     * A single reference to a CuraGeneralAssessment, held in the resource field
     * generalInformation.
     */
    public void setGeneralInformation(Reference<CuraGeneralAssessment> reference){
        
        this.resource.setGeneralInformation(reference);
    }
    
    public Reference<CuraGeneralAssessment> getGeneralInformation(){
        
        return this.resource.getGeneralInformation();
    }
    
    /**
     * Plain string, stored and returned without any checks.
     */
    public void setTopicID(String topicID){
        
        this.resource.setTopicID(topicID);
    }
    
    public String getTopicID(){
        
        return this.resource.getTopicID();
    }
    
    /**
     * Consent type is a coding over CommunicationRequestConsentType; the proxy name accessors
     * below write a separate string field.
     */
    public void setConsentType(Coding<CommunicationRequestConsentType> consentType){
    
        this.resource.setConsentType(consentType);
    }
    
    public Coding<CommunicationRequestConsentType> getConsentType(){
    
        return this.resource.getConsentType();
    }
    
    public String getConsentProxyName(){
    
        return this.resource.getConsentProxyName();
    }
    
    public void setConsentProxyName(String consentProxyName){
    
        this.resource.setConsentProxyName(consentProxyName);
    }
}
