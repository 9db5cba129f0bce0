package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraPlanSynchronizationListFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
* A data structure used to pass sets of information related to a CuraPlan
*/
public class CuraPlanSynchronizationList extends FhirWrapper<CuraPlanSynchronizationListFHIR>{
	
        /*-----------------
		Fields
		-----------------*/	
        
	public static final String FHIR_NAME = "List";
	public static final String FHIR_ID = "CuraPlanSynchronizationList";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraPlanSynchronizationList";

	/**
	 * Field names used as keys in the client param map. Each one matches its SP_ constant and the
	 * name passed to its client param.
	 */
	public static final String FIELD_ACTIVITYPAUSEID = "activityPauseId";
	public static final String FIELD_APPOINTMENTID = "appointmentId";
	public static final String FIELD_BANDID = "bandId";
	public static final String FIELD_CAREPROVIDERID = "careProviderId";
	public static final String FIELD_CITIZENID = "citizenId";
	public static final String FIELD_DUTYROSTERSLOTID = "dutyRosterSlotId";
	public static final String FIELD_ENCOUNTERID = "encounterId";
	public static final String FIELD_GRANTEDPROCEDUREREQUESTID = "grantedProcedureRequestId";
	public static final String FIELD_INTERNALCONTACTID = "internalContactId";
	public static final String FIELD_MODE = "mode";
	public static final String FIELD_NEGATIVECONSENTAGAINSTUSERID = "negativeConsentAgainstUserId";
	public static final String FIELD_ORGANIZATIONID = "organizationId";
	public static final String FIELD_PLANNEDPROCEDUREREQUESTID = "plannedProcedureRequestId";
	public static final String FIELD_PRACTITIONERID = "practitionerId";
	public static final String FIELD_PROCEDUREID = "procedureId";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_SYNCHRONIZATIONDATETIME = "synchronizationDateTime";
	public static final String FIELD_TRIAGEPLANID = "triagePlanId";
		
	/**
	 * Search parameter definitions on the List resource. Every path uses the FHIR_NAME prefix
	 * "List.", so renaming FHIR_NAME would leave them out of step.
	 */
	@SearchParamDefinition(name="List-activityPauseId", path="List.activityPauseId")
	public static final String SP_ACTIVITYPAUSEID = "activityPauseId";

	@SearchParamDefinition(name="List-appointmentId", path="List.appointmentId")
	public static final String SP_APPOINTMENTID = "appointmentId";

	@SearchParamDefinition(name="List-bandId", path="List.bandId")
	public static final String SP_BANDID = "bandId";

	@SearchParamDefinition(name="List-careProviderId", path="List.careProviderId")
	public static final String SP_CAREPROVIDERID = "careProviderId";

	@SearchParamDefinition(name="List-citizenId", path="List.citizenId")
	public static final String SP_CITIZENID = "citizenId";

	@SearchParamDefinition(name="List-dutyRosterSlotId", path="List.dutyRosterSlotId")
	public static final String SP_DUTYROSTERSLOTID = "dutyRosterSlotId";

	@SearchParamDefinition(name="List-encounterId", path="List.encounterId")
	public static final String SP_ENCOUNTERID = "encounterId";

	@SearchParamDefinition(name="List-grantedProcedureRequestId", path="List.grantedProcedureRequestId")
	public static final String SP_GRANTEDPROCEDUREREQUESTID = "grantedProcedureRequestId";

	@SearchParamDefinition(name="List-internalContactId", path="List.internalContactId")
	public static final String SP_INTERNALCONTACTID = "internalContactId";

	/**
	* How the list was prepared
	*/
	@SearchParamDefinition(name="List-mode", path="List.mode")
	public static final String SP_MODE = "mode";

	@SearchParamDefinition(name="List-negativeConsentAgainstUserId", path="List.negativeConsentAgainstUserId")
	public static final String SP_NEGATIVECONSENTAGAINSTUSERID = "negativeConsentAgainstUserId";

	@SearchParamDefinition(name="List-organizationId", path="List.organizationId")
	public static final String SP_ORGANIZATIONID = "organizationId";

	@SearchParamDefinition(name="List-plannedProcedureRequestId", path="List.plannedProcedureRequestId")
	public static final String SP_PLANNEDPROCEDUREREQUESTID = "plannedProcedureRequestId";

	@SearchParamDefinition(name="List-practitionerId", path="List.practitionerId")
	public static final String SP_PRACTITIONERID = "practitionerId";

	@SearchParamDefinition(name="List-procedureId", path="List.procedureId")
	public static final String SP_PROCEDUREID = "procedureId";

	/**
	* If all resources have the same status, this can be used to take the status out of the entries
	*/
	@SearchParamDefinition(name="List-status", path="List.status")
	public static final String SP_STATUS = "status";

	@SearchParamDefinition(name="List-synchronizationDateTime", path="List.synchronizationDateTime")
	public static final String SP_SYNCHRONIZATIONDATETIME = "synchronizationDateTime";

	@SearchParamDefinition(name="List-triagePlanId", path="List.triagePlanId")
	public static final String SP_TRIAGEPLANID = "triagePlanId";	

        
    /**
    *   Search for when there is a need to update the synchronization list
    */ 
    public static final DateClientParam SYNCHRONIZATIONDATETIME = new DateClientParam(FIELD_SYNCHRONIZATIONDATETIME);

    /**
    *   Search for when there is a need to update a citizen
    */ 
    public static final StringClientParam CITIZENID = new StringClientParam(FIELD_CITIZENID);

    /**
    *   Search for when there is a need to update internal contact
    */ 
    public static final StringClientParam INTERNALCONTACTID = new StringClientParam(FIELD_INTERNALCONTACTID);

    /**
    *   Search for when there is a need to update triage plan
    */ 
    public static final StringClientParam TRIAGEPLANID = new StringClientParam(FIELD_TRIAGEPLANID);

    /**
    *   Search for when there is a need to update a negative consent
    */ 
    public static final StringClientParam NEGATIVECONSENTAGAINSTUSERID = new StringClientParam(FIELD_NEGATIVECONSENTAGAINSTUSERID);

    /**
    *   Search for when there is a need to update a care provider
    */ 
    public static final StringClientParam CAREPROVIDERID = new StringClientParam(FIELD_CAREPROVIDERID);

    /**
    *   Search for when there is a need to update an activity pause
    */ 
    public static final StringClientParam ACTIVITYPAUSEID = new StringClientParam(FIELD_ACTIVITYPAUSEID);

    /**
    *   Search for when there is a need to update an appointment
    */ 
    public static final StringClientParam APPOINTMENTID = new StringClientParam(FIELD_APPOINTMENTID);

    /**
    *   Search for when there is a need to update a band
    */ 
    public static final StringClientParam BANDID = new StringClientParam(FIELD_BANDID);

    /**
    *   Search for when there is a need to update a granted procedure
    */ 
    public static final StringClientParam GRANTEDPROCEDUREREQUESTID = new StringClientParam(FIELD_GRANTEDPROCEDUREREQUESTID);

    /**
    *   Search for when there is a need to update a planned procedure
    */ 
    public static final StringClientParam PLANNEDPROCEDUREREQUESTID = new StringClientParam(FIELD_PLANNEDPROCEDUREREQUESTID);

    /**
    *   Search for when there is a need to update a practitioner
    */ 
    public static final StringClientParam PRACTITIONERID = new StringClientParam(FIELD_PRACTITIONERID);

    /**
    *   Search for when there is a need to update an encounter
    */ 
    public static final StringClientParam ENCOUNTERID = new StringClientParam(FIELD_ENCOUNTERID);

    /**
    *   Search for when there is a need to update a procedure
    */ 
    public static final StringClientParam PROCEDUREID = new StringClientParam(FIELD_PROCEDUREID);

    /**
    *   Search for when there is a need to update an organization
    */ 
    public static final StringClientParam ORGANIZATIONID = new StringClientParam(FIELD_ORGANIZATIONID);

    /**
    *   Search for when there is a need to update a duty roster slot
    */ 
    public static final StringClientParam DUTYROSTERSLOTID = new StringClientParam(FIELD_DUTYROSTERSLOTID);

    /**
    *   Status of the list
    */ 
    public static final StringClientParam STATUS = new StringClientParam(FIELD_STATUS);

    /**
    *   How the lists was prepared
    */ 
    public static final StringClientParam MODE = new StringClientParam(FIELD_MODE);
        
	/**
	 * Value set URIs for the mode and status codes. They are not referenced elsewhere in this
	 * class.
	 */
	public static final String VS_MODE	= "http://hl7.org/fhir/ValueSet/list-mode";
	public static final String VS_STATUS	= "http://hl7.org/fhir/ValueSet/list-status";
		
		
	/*-----------------
	Constructors
	-----------------*/
	/**
	* Creates a new wrapper around a new FHIR CuraPlanSynchronizationList
	*/
	public CuraPlanSynchronizationList(){

            // Delegates with null so the other constructor creates the resource and registers the
            // profile in one place.
            this(null);
	}

	/**
	* Creates a new wrapper around an existing FHIR CuraPlanSynchronizationList
	* @param relatedPerson the FHIR CuraPlanSynchronizationList
	*/
	public CuraPlanSynchronizationList( CuraPlanSynchronizationListFHIR relatedPerson){

            // A null argument is replaced by a fresh, empty resource. Its meta therefore has no
            // profiles and registerProfile will add FHIR_PROFILE to it.
            super( relatedPerson == null ? new CuraPlanSynchronizationListFHIR() : relatedPerson );
            // Must run after super(...) has stored the resource in fhir, because registerProfile
            // reads and modifies fhir's meta.
            registerProfile();
	}

	/**
	 * Ensures the wrapped resource declares FHIR_PROFILE. A resource with no profiles gets it
	 * added, and one that already has it is left as is. A resource that lists only other profiles
	 * is rejected, so a resource of another profile cannot be wrapped by mistake.
	 */
	private void registerProfile(){
		
		// Profile entries are compared by their string value. Entries with a null value map to
		// null and never match FHIR_PROFILE.
		List<String> currentProfiles = fhir.getMeta().getProfile().stream().map(e->e.getValue()).collect(Collectors.toList());

		if (currentProfiles.isEmpty()){
			
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			
			if (!currentProfiles.contains(getFhirProfile())){
				
				// Thrown from the constructor, so wrapping a resource whose profiles omit
				// FHIR_PROFILE fails before any wrapper exists. For example, meta.profile holding
				// only some other URL ends up here.
				throw new IllegalStateException("Main profile not among profiles "+currentProfiles);	
			}
		}
	}
		
	/*-----------------
	Methods
	-----------------*/	
	/**
	* Return a reference to this object
	* @return this objects reference
	*/
	@Override
	public Reference<CuraPlanSynchronizationList> getReference(){
            // The reference wraps this wrapper itself, so it reflects later changes to this
            // object.
            return new Reference<>(this);
	}
	
	/**
	 * The resource type name. It is "List" rather than FHIR_ID because the profile constrains the
	 * standard List resource.
	 */
	@Override
	public String getFhirName(){
		
		return FHIR_NAME;
	}
	
	@Override
	public String getFhirId(){
		
		return FHIR_ID;
	}
		
	@Override
	public String getFhirProfile(){
		
		return FHIR_PROFILE;
	}
	
	/**
	* Returns the dateTime of the synchronization list
	* @return A Date object
	*/
	public Date getSynchronizationDateTime(){

            // Returns whatever value the stored DateTimeDt holds, which is null when no date has
            // been set.
            return fhir
                    ._getSynchronizationDateTime()
                    .getValue();
	}	

	/**
	* Set the dateTime of the synchronization list
	* @param cal A Date object
	* @return this object as a reference
	*/
	public CuraPlanSynchronizationList setSynchronizationDateTime( Date cal ){

            // A null date clears the field rather than storing an empty DateTimeDt.
            fhir._setSynchronizationDateTime( cal == null ? null : new DateTimeDt( cal ) );
            return this;
	}
		
	/**
	* Gets the reference to the citizen the synchronization list applies
	* @return The curaId of the citizen
	*/
	public List<String> getCitizenIds(){
            // Each id list getter returns a fresh, read-only snapshot. Later changes to the
            // resource are not reflected, and null entries come back as null. For example, stored
            // entries ["a", null] give the list ["a", null].
            return Collections.unmodifiableList(
                    fhir._getCitizenId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to the citizen the synchronization list applies
	* @param curaIds The curaId of the citizen
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setCitizenIds( List<String> curaIds ){
            // Passing null hands null on to the resource setter. Passing an empty list stores an
            // empty list. Both cases remove the existing ids.
            if ( curaIds == null ) {
                fhir._setCitizenId(null);
                return this;
            }
            
            // Copies the ids into new StringDt objects, so later changes to the caller's list do
            // not reach the resource. Null ids are kept as null entries, so positions match the
            // input. The same pattern applies to every setXxxIds method below.
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setCitizenId(citizens );
            return this;
	}	

	/**
	* Add a reference to the citizen the synchronization list applies
	* @param curaId The curaId of the citizen
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addCitizenId( String curaId ){

            // Appends to the resource's live list without checking for duplicates. Adding "a"
            // twice stores two entries, and a null id is stored as a null entry. The same applies
            // to every addXxxId method below.
            fhir
                    ._getCitizenId()
                    .add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an internal contact who is involved the synchronization list applies
	* @return The curaId of an internal contact with users
	*/
	public List<String> getInternalContactIds(){
            return Collections.unmodifiableList(
                    fhir._getInternalContactId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an internal contact who is involved the synchronization list applies
	* @param curaIds The curaId of the internal contact
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setInternalContactIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setInternalContactId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setInternalContactId(citizens );
            return this;
	}	

	/**
	* Add a reference to an internal contact who is involved the synchronization list applies
	* @param curaId The curaId of the internal contact
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addInternalContactId( String curaId ){

            fhir._getInternalContactId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an triage plan the synchronization list applies
	* @return The curaId of the triage plan
	*/
	public List<String> getTriagePlanIds(){
            return Collections.unmodifiableList(
                    fhir._getTriagePlanId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an triage plan the synchronization list applies
	* @param curaIds The curaId of the triage plan
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setTriagePlanIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setTriagePlanId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setTriagePlanId(citizens );
            return this;
	}	

	/**
	* Add a reference to an triage plan the synchronization list applies
	* @param curaId The curaId of the triage plan
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addTriagePlanId( String curaId ){

            fhir._getTriagePlanId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an negative consent the synchronization list applies
	* @return The curaId of the negative consent
	*/
	public List<String> getNegativeConsentAgainstUserIds(){
            return Collections.unmodifiableList(
                    fhir._getNegativeConsentAgainstUserId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an negative consent the synchronization list applies
	* @param curaIds The curaId of the negative consent
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setNegativeConsentAgainstUserIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setNegativeConsentAgainstUserId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setNegativeConsentAgainstUserId(citizens );
            return this;
	}	

	/**
	* Add a reference to an negative consent the synchronization list applies
	* @param curaId The curaId of the negative consent
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addNegativeConsentAgainstUserId( String curaId ){

            fhir._getNegativeConsentAgainstUserId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an care provider the synchronization list applies
	* @return The curaId of the care provider
	*/
	public List<String> getCareProviderIds(){
            return Collections.unmodifiableList(
                    fhir._getCareProviderId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an care provider the synchronization list applies
	* @param curaIds The curaId of the care provider
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setCareProviderIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setCareProviderId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setCareProviderId(citizens );
            return this;
	}	

	/**
	* Add a reference to an care provider the synchronization list applies
	* @param curaId The curaId of the care provider
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addCareProviderId( String curaId ){

            fhir._getCareProviderId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an activity pause the synchronization list applies
	* @return The curaId of the activity pause
	*/
	public List<String> getActivityPauseIds(){
            return Collections.unmodifiableList(
                    fhir._getActivityPauseId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an activity pause the synchronization list applies
	* @param curaIds The curaId of the activity pause
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setActivityPauseIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setActivityPauseId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setActivityPauseId(citizens );
            return this;
	}	

	/**
	* Add a reference to an activity pause the synchronization list applies
	* @param curaId The curaId of the activity pause
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addActivityPauseId( String curaId ){

            fhir._getActivityPauseId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an appointment the synchronization list applies
	* @return The curaId of the appointment
	*/
	public List<String> getAppointmentIds(){
            return Collections.unmodifiableList(
                    fhir._getAppointmentId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an appointment the synchronization list applies
	* @param curaIds The curaId of the appointment
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setAppointmentIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setAppointmentId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setAppointmentId(citizens );
            return this;
	}	

	/**
	* Add a reference to an appointment the synchronization list applies
	* @param curaId The curaId of the appointment
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addAppointmentId( String curaId ){

            fhir._getAppointmentId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an band the synchronization list applies
	* @return The curaId of the band
	*/
	public List<String> getBandIds(){
            return Collections.unmodifiableList(
                    fhir._getBandId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an band the synchronization list applies
	* @param curaIds The curaId of the band
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setBandIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setBandId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setBandId(citizens );
            return this;
	}	

	/**
	* Add a reference to an band the synchronization list applies
	* @param curaId The curaId of the band
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addBandId( String curaId ){

            fhir._getBandId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an granted procedure request the synchronization list applies
	* @return The curaId of the granted procedure request
	*/
	public List<String> getGrantedProcedureRequestIds(){
            return Collections.unmodifiableList(
                    fhir._getGrantedProcedureRequestId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an granted procedure request the synchronization list applies
	* @param curaIds The curaId of the granted procedure request
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setGrantedProcedureRequestIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setGrantedProcedureRequestId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setGrantedProcedureRequestId(citizens );
            return this;
	}	

	/**
	* Add a reference to an granted procedure request the synchronization list applies
	* @param curaId The curaId of the granted procedure request
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addGrantedProcedureRequestId( String curaId ){

            fhir._getGrantedProcedureRequestId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an planned procedure request the synchronization list applies
	* @return The curaId of the planned procedure request
	*/
	public List<String> getPlannedProcedureRequestIds(){
            return Collections.unmodifiableList(
                    fhir._getPlannedProcedureRequestId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an planned procedure request the synchronization list applies
	* @param curaIds The curaId of the planned procedure request
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setPlannedProcedureRequestIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setPlannedProcedureRequestId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setPlannedProcedureRequestId(citizens );
            return this;
	}	

	/**
	* Add a reference to an planned procedure request the synchronization list applies
	* @param curaId The curaId of the planned procedure request
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addPlannedProcedureRequestId( String curaId ){

            fhir._getPlannedProcedureRequestId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an practitioner the synchronization list applies
	* @return The curaId of the practitioner
	*/
	public List<String> getPractitionerIds(){
            return Collections.unmodifiableList(
                    fhir._getPractitionerId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an practitioner the synchronization list applies
	* @param curaIds The curaId of the practitioner
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setPractitionerIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setPractitionerId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setPractitionerId(citizens );
            return this;
	}	

	/**
	* Add a reference to an practitioner the synchronization list applies
	* @param curaId The curaId of the practitioner
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addPractitionerId( String curaId ){

            fhir._getPractitionerId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an encounter the synchronization list applies
	* @return The curaId of the encounter
	*/
	public List<String> getEncounterIds(){
            return Collections.unmodifiableList(
                    fhir._getEncounterId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an encounter the synchronization list applies
	* @param curaIds The curaId of the encounter
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setEncounterIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setEncounterId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setEncounterId(citizens );
            return this;
	}	

	/**
	* Add a reference to an encounter the synchronization list applies
	* @param curaId The curaId of the encounter
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addEncounterId( String curaId ){

            fhir._getEncounterId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an procedure the synchronization list applies
	* @return The curaId of the procedure
	*/
	public List<String> getProcedureIds(){
            return Collections.unmodifiableList(
                    fhir._getProcedureId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an procedure the synchronization list applies
	* @param curaIds The curaId of the procedure
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setProcedureIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setProcedureId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setProcedureId(citizens );
            return this;
	}	

	/**
	* Add a reference to an procedure the synchronization list applies
	* @param curaId The curaId of the procedure
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addProcedureId( String curaId ){

            fhir._getProcedureId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an organization the synchronization list applies
	* @return The curaId of the organization
	*/
	public List<String> getOrganizationIds(){
            return Collections.unmodifiableList(
                    fhir._getOrganizationId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an organization the synchronization list applies
	* @param curaIds The curaId of the organization
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setOrganizationIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setOrganizationId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setOrganizationId(citizens );
            return this;
	}	

	/**
	* Add a reference to an organization the synchronization list applies
	* @param curaId The curaId of the organization
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addOrganizationId( String curaId ){

            fhir._getOrganizationId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the reference to an duty roster slot the synchronization list applies
	* @return The curaId of the duty roster slot
	*/
	public List<String> getDutyRosterSlotIds(){
            return Collections.unmodifiableList(
                    fhir._getDutyRosterSlotId().stream()
                            .map(e-> e==null ? null : e.getValue())
                            .collect(Collectors.toList())
            );
	}

	/**
	* Set the reference to an duty roster slot the synchronization list applies
	* @param curaIds The curaId of the duty roster slot
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList setDutyRosterSlotIds( List<String> curaIds ){
            if ( curaIds == null ) {
                fhir._setDutyRosterSlotId(null);
                return this;
            }
            
            List<StringDt> citizens = new ArrayList<>();
            for (String obj: curaIds){
                citizens.add(obj == null ? null : new StringDt(obj));
            }
            fhir._setDutyRosterSlotId(citizens );
            return this;
	}	

	/**
	* Add a reference to an duty roster slot the synchronization list applies
	* @param curaId The curaId of the duty roster slot
	* @return this object for further calls
	*/
	public CuraPlanSynchronizationList addDutyRosterSlotId( String curaId ){

            fhir._getDutyRosterSlotId().add((curaId == null ? null : new StringDt(curaId)));
            return this;
	}
		
	/**
	* Gets the status of the synchronization list
	* @return The status of the synchronization list, or null if not set
	*/
	public ListStatusEnum getStatus(){
            // An unset status yields null rather than an enum. The cast assumes the status
            // datatype is bound to ListStatusEnum.
            return fhir._getStatus().isEmpty() ? null : (ListStatusEnum) fhir._getStatus().getValueAsEnum();
	}

	/**
	* Gets the mode of the synchronization list
	* @return The mode of the synchronization list, or null if not set
	*/
	public ListModeEnum getMode(){
            // An unset mode yields null, in the same way as getStatus. The cast assumes the mode
            // datatype is bound to ListModeEnum.
            return fhir._getMode().isEmpty() ? null : (ListModeEnum) fhir._getMode().getValueAsEnum();
	}

        @Override
        public List<String> getFieldValuesForSearchParam( String searchingParameter) {
            // Search-value extraction is left entirely to the wrapped resource.
            return fhir.getFieldValuesForSearchParam(searchingParameter);
        }
        
	/********************************************************************************************
	ClientParams
	 *******************************************************************************************/		
	
	private static Map<String, IParam> clientParamMap;		
	
	/**
	 * Builds the lookup from field name to client param. Keys are the FIELD_ constants, which have
	 * the same strings as the SP_ constants, plus "_id" for the resource id. A new field needs an
	 * entry here, or getClientParam returns null for it.
	 */
	private static void initClientParamMap(){
		
            clientParamMap = new HashMap<>();
            clientParamMap.put("_id", FhirWrapper.RES_ID);

            clientParamMap.put(FIELD_SYNCHRONIZATIONDATETIME, SYNCHRONIZATIONDATETIME);
            clientParamMap.put(FIELD_CITIZENID, CITIZENID);
            clientParamMap.put(FIELD_INTERNALCONTACTID, INTERNALCONTACTID);
            clientParamMap.put(FIELD_TRIAGEPLANID, TRIAGEPLANID);
            clientParamMap.put(FIELD_NEGATIVECONSENTAGAINSTUSERID, NEGATIVECONSENTAGAINSTUSERID);
            clientParamMap.put(FIELD_CAREPROVIDERID, CAREPROVIDERID);
            clientParamMap.put(FIELD_ACTIVITYPAUSEID, ACTIVITYPAUSEID);
            clientParamMap.put(FIELD_APPOINTMENTID, APPOINTMENTID);
            clientParamMap.put(FIELD_BANDID, BANDID);
            clientParamMap.put(FIELD_GRANTEDPROCEDUREREQUESTID, GRANTEDPROCEDUREREQUESTID);
            clientParamMap.put(FIELD_PLANNEDPROCEDUREREQUESTID, PLANNEDPROCEDUREREQUESTID);
            clientParamMap.put(FIELD_PRACTITIONERID, PRACTITIONERID);
            clientParamMap.put(FIELD_ENCOUNTERID, ENCOUNTERID);
            clientParamMap.put(FIELD_PROCEDUREID, PROCEDUREID);
            clientParamMap.put(FIELD_ORGANIZATIONID, ORGANIZATIONID);
            clientParamMap.put(FIELD_DUTYROSTERSLOTID, DUTYROSTERSLOTID);
            clientParamMap.put(FIELD_STATUS, STATUS);
            clientParamMap.put(FIELD_MODE, MODE);

	}
    
	/**
	* Returns a Map that has a field name as the key and the corresponding client param as value.
	* @return a Map with client params.
	*/
	public static synchronized Map<String, IParam> getClientParamMap(){

            // Built lazily on first use. Access is synchronized, so the map is built once and
            // other threads only see it once it is complete.
            if ( clientParamMap == null ){

                initClientParamMap();
            }
            
            // Callers get a read-only view. put on the returned map throws
            // UnsupportedOperationException, while the backing map stays owned by this class.
            return Collections.unmodifiableMap(clientParamMap);
	}
    
	/**
	* Return the corresponding client param given the params name.
	* @param searchParam the search parameter (CURA syntax)
	* @return the ClientParam
	*/
	@Override
	public IParam getClientParam( String searchParam ){

            // Returns null for names that are not keys in the map, including any name not listed
            // in initClientParamMap.
            return getClientParamMap().get( searchParam );
	}
}
