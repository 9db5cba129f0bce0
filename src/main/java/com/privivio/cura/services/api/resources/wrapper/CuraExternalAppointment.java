/*
 * Wraps a HAPI FHIR DSTU2 appointment object (CuraExternalAppointmentFHIR) behind typed getters
 * and setters that convert between plain Java values such as Boolean, String, Date and enums and
 * FHIR datatypes such as BooleanDt, StringDt, InstantDt and bound codes. Construction leaves the
 * resource tagged with this wrapper's profile URI, or fails if the resource already lists other
 * profiles without it. The nested Participant class wraps each participant element the same way,
 * and the appointment's participant methods translate between those wrappers and the backing
 * elements. Static constants describe search parameters, value sets, includes and client
 * parameters, and a lazily built map lets callers look up the typed client parameter for a search
 * name.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipantTypeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ExternalAppointmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every setter returns this so calls can be chained, and passing null to a setter hands null to
 * the backing resource's setter instead of an empty datatype.
 */
public class CuraExternalAppointment extends FhirWrapper< CuraExternalAppointmentFHIR > 
{
    // Resource ID
    public static final String FHIR_ID      = "CuraExternalAppointment";

    // Resource name
    public static final String FHIR_NAME    = "Appointment";

    // Resource profile URI
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraExternalAppointment";
    /**
     * Called from the constructor through registerProfile, so a subclass override runs before the
     * subclass's own fields are initialised and must not depend on them.
     */
    @Override
    public String getFhirProfile() { return FHIR_PROFILE; }

    // Search parameters.
    public static final String FIELD_RESPONSIBLE                      = "responsible";
	/**
	 * Each SP_ constant pairs with a SearchParamDefinition whose name is "Appointment-" plus the
	 * field name and whose path points at the matching element of the Appointment resource.
	 */
	@SearchParamDefinition(name="Appointment-" + FIELD_RESPONSIBLE, path="Appointment.responsible" )
    public static final String SP_RESPONSIBLE                         = "responsible";

	public static final String FIELD_PLACER                           = "placer";
	@SearchParamDefinition(name="Appointment-" + FIELD_PLACER, path="Appointment.placer" )
    public static final String SP_PLACER                              = "placer";

	public static final String FIELD_REPEATING                        = "repeating";
	@SearchParamDefinition(name="Appointment-" + FIELD_REPEATING, path="Appointment.repeating" )
    public static final String SP_REPEATING                           = "repeating";

	public static final String FIELD_REPEATINGDOCUMENTGROUPVALUE      = "repeatingDocumentGroupValue";
	@SearchParamDefinition(name="Appointment-" + FIELD_REPEATINGDOCUMENTGROUPVALUE, path="Appointment.repeatingDocumentGroupValue" )
    public static final String SP_REPEATINGDOCUMENTGROUPVALUE         = "repeatingDocumentGroupValue";

	public static final String FIELD_GUIDED                           = "guided";
	@SearchParamDefinition(name="Appointment-" + FIELD_GUIDED, path="Appointment.guided" )
    public static final String SP_GUIDED                              = "guided";

	public static final String FIELD_GUIDEDINTERVALTEXT               = "guidedIntervalText";
	@SearchParamDefinition(name="Appointment-" + FIELD_GUIDEDINTERVALTEXT, path="Appointment.guidedIntervalText" )
    public static final String SP_GUIDEDINTERVALTEXT                  = "guidedIntervalText";

	public static final String FIELD_APPOINTMENTENCOUNTERCODE         = "appointmentEncounterCode";
	@SearchParamDefinition(name="Appointment-" + FIELD_APPOINTMENTENCOUNTERCODE, path="Appointment.appointmentEncounterCode" )
    public static final String SP_APPOINTMENTENCOUNTERCODE            = "appointmentEncounterCode";

	public static final String FIELD_IDENTIFIER                       = "identifier";
	@SearchParamDefinition(name="Appointment-" + FIELD_IDENTIFIER, path="Appointment.identifier" )
    public static final String SP_IDENTIFIER                          = "identifier";

	/**
	 * The identifier sub-parameters have no FIELD_ constant; their SP_ values are the literal
	 * dotted paths below the identifier element, and the same strings are used as client parameter
	 * names and map keys further down.
	 */
	@SearchParamDefinition(name="Appointment-identifier-system", path="Appointment.identifier.system" )
    public static final String SP_IDENTIFIER_SYSTEM                   = "identifier.system";

	@SearchParamDefinition(name="Appointment-identifier-type-coding", path="Appointment.identifier.type.coding" )
    public static final String SP_IDENTIFIER_TYPE_CODING              = "identifier.type.coding";

	/**
	 * The period start and end parameters use a hyphen instead of a dot, and the client parameters
	 * and map keys further down use the same hyphenated form, so a lookup must use
	 * "identifier-period-start" exactly.
	 */
	@SearchParamDefinition(name="Appointment-identifier-period-start", path="Appointment.identifier.period.start" )
    public static final String SP_IDENTIFIER_PERIOD_START             = "identifier-period-start";

	@SearchParamDefinition(name="Appointment-identifier-type", path="Appointment.identifier.type" )
    public static final String SP_IDENTIFIER_TYPE                     = "identifier.type";

	@SearchParamDefinition(name="Appointment-identifier-type-text", path="Appointment.identifier.type.text" )
    public static final String SP_IDENTIFIER_TYPE_TEXT                = "identifier.type.text";

	@SearchParamDefinition(name="Appointment-identifier-assigner", path="Appointment.identifier.assigner" )
    public static final String SP_IDENTIFIER_ASSIGNER                 = "identifier.assigner";

	@SearchParamDefinition(name="Appointment-identifier-type-coding-code", path="Appointment.identifier.type.coding.code" )
    public static final String SP_IDENTIFIER_TYPE_CODING_CODE         = "identifier.type.coding.code";

	@SearchParamDefinition(name="Appointment-identifier-type-coding-system", path="Appointment.identifier.type.coding.system" )
    public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM       = "identifier.type.coding.system";

	@SearchParamDefinition(name="Appointment-identifier-period", path="Appointment.identifier.period" )
    public static final String SP_IDENTIFIER_PERIOD                   = "identifier.period";

	@SearchParamDefinition(name="Appointment-identifier-value", path="Appointment.identifier.value" )
    public static final String SP_IDENTIFIER_VALUE                    = "identifier.value";

	@SearchParamDefinition(name="Appointment-identifier-type-coding-display", path="Appointment.identifier.type.coding.display" )
    public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY     = "identifier.type.coding.display";

	@SearchParamDefinition(name="Appointment-identifier-type-coding-version", path="Appointment.identifier.type.coding.version" )
    public static final String SP_IDENTIFIER_TYPE_CODING_VERSION      = "identifier.type.coding.version";

	@SearchParamDefinition(name="Appointment-identifier-period-end", path="Appointment.identifier.period.end" )
    public static final String SP_IDENTIFIER_PERIOD_END               = "identifier-period-end";

	@SearchParamDefinition(name="Appointment-identifier-type-coding-userSelected", path="Appointment.identifier.type.coding.userSelected" )
    public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";

	public static final String FIELD_STATUS                           = "status";
	@SearchParamDefinition(name="Appointment-" + FIELD_STATUS, path="Appointment.status" )
    public static final String SP_STATUS                              = "status";

	public static final String FIELD_REASON                           = "reason";
	@SearchParamDefinition(name="Appointment-" + FIELD_REASON, path="Appointment.reason" )
    public static final String SP_REASON                              = "reason";

	@SearchParamDefinition(name="Appointment-reason-coding-code", path="Appointment.reason.coding.code" )
    public static final String SP_REASON_CODING_CODE                  = "reason.coding.code";

	@SearchParamDefinition(name="Appointment-reason-coding-system", path="Appointment.reason.coding.system" )
    public static final String SP_REASON_CODING_SYSTEM                = "reason.coding.system";

	@SearchParamDefinition(name="Appointment-reason-text", path="Appointment.reason.text" )
    public static final String SP_REASON_TEXT                         = "reason.text";

	@SearchParamDefinition(name="Appointment-reason-coding-version", path="Appointment.reason.coding.version" )
    public static final String SP_REASON_CODING_VERSION               = "reason.coding.version";

	@SearchParamDefinition(name="Appointment-reason-coding", path="Appointment.reason.coding" )
    public static final String SP_REASON_CODING                       = "reason.coding";

	@SearchParamDefinition(name="Appointment-reason-coding-display", path="Appointment.reason.coding.display" )
    public static final String SP_REASON_CODING_DISPLAY               = "reason.coding.display";

	@SearchParamDefinition(name="Appointment-reason-coding-userSelected", path="Appointment.reason.coding.userSelected" )
    public static final String SP_REASON_CODING_USERSELECTED          = "reason.coding.userSelected";

	public static final String FIELD_DESCRIPTION                      = "description";
	@SearchParamDefinition(name="Appointment-" + FIELD_DESCRIPTION, path="Appointment.description" )
    public static final String SP_DESCRIPTION                         = "description";

	public static final String FIELD_START                            = "start";
	@SearchParamDefinition(name="Appointment-" + FIELD_START, path="Appointment.start" )
    public static final String SP_START                               = "start";

	public static final String FIELD_END                              = "end";
	@SearchParamDefinition(name="Appointment-" + FIELD_END, path="Appointment.end" )
    public static final String SP_END                                 = "end";

	public static final String FIELD_COMMENT                          = "comment";
	@SearchParamDefinition(name="Appointment-" + FIELD_COMMENT, path="Appointment.comment" )
    public static final String SP_COMMENT                             = "comment";

	
    // ValueSets
    public static final String VS_STATUS                  = "http://hl7.org/fhir/ValueSet/appointmentstatus";
    /**
     * Value set that the appointment encounter code is bound to; the setter binds values through
     * ExternalAppointmentType.VALUESET_BINDER.
     */
    public static final String VS_APPOINTMENTENCOUNTERCODE = "http://curafhir.dk/vs/external-appointment-type";

    
    // Fields
    public static final String FIELD_PARTICIPANT          = "participant";


    
    // Client param definitions
    public static final FhirReferenceClientParam RESPONSIBLE = new FhirReferenceClientParam( FIELD_RESPONSIBLE );
    /**
     * Each client parameter is built from the same string as its search parameter, and the
     * parameter's class picks the kind of query it builds: reference, token, string, URI or date.
     */
    public static final FhirReferenceClientParam PLACER = new FhirReferenceClientParam( FIELD_PLACER );
    public static final TokenClientParam REPEATING = new TokenClientParam( FIELD_REPEATING );
    public static final StringClientParam REPEATINGDOCUMENTGROUPVALUE = new StringClientParam( FIELD_REPEATINGDOCUMENTGROUPVALUE );
    public static final TokenClientParam GUIDED = new TokenClientParam( FIELD_GUIDED );
    public static final StringClientParam GUIDEDINTERVALTEXT = new StringClientParam( FIELD_GUIDEDINTERVALTEXT );
    public static final StringClientParam APPOINTMENTENCOUNTERCODE = new StringClientParam( FIELD_APPOINTMENTENCOUNTERCODE );
    public static final TokenClientParam IDENTIFIER = new TokenClientParam( FIELD_IDENTIFIER );
    /**
     * Unlike the other identifier parameters, identifier.use has a client parameter and a map
     * entry but no SP_ constant with a SearchParamDefinition.
     */
    public static final StringClientParam IDENTIFIER_USE = new StringClientParam( "identifier.use" );
    public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam( "identifier.type" );
    public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam( "identifier.type.coding" );
    public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam( "identifier.type.coding.system" );
    public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam( "identifier.type.coding.version" );
    public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam( "identifier.type.coding.code" );
    public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam( "identifier.type.coding.display" );
    public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam( "identifier.type.coding.userSelected" );
    public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam( "identifier.type.text" );
    public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam( "identifier.system" );
    public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam( "identifier.value" );
    public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam( "identifier.period" );
    /**
     * Named with hyphens to match SP_IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_END rather
     * than the dotted form used by the other identifier parameters.
     */
    public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam( "identifier-period-start" );
    public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam( "identifier-period-end" );
    public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam( "identifier.assigner" );
    public static final StringClientParam STATUS = new StringClientParam( FIELD_STATUS );
    public static final TokenClientParam REASON = new TokenClientParam( FIELD_REASON );
    public static final TokenClientParam REASON_CODING = new TokenClientParam( "reason.coding" );
    public static final UriClientParam REASON_CODING_SYSTEM = new UriClientParam( "reason.coding.system" );
    public static final StringClientParam REASON_CODING_VERSION = new StringClientParam( "reason.coding.version" );
    public static final StringClientParam REASON_CODING_CODE = new StringClientParam( "reason.coding.code" );
    public static final StringClientParam REASON_CODING_DISPLAY = new StringClientParam( "reason.coding.display" );
    public static final TokenClientParam REASON_CODING_USERSELECTED = new TokenClientParam( "reason.coding.userSelected" );
    public static final StringClientParam REASON_TEXT = new StringClientParam( "reason.text" );
    public static final StringClientParam DESCRIPTION = new StringClientParam( FIELD_DESCRIPTION );
    public static final DateClientParam START = new DateClientParam( FIELD_START );
    public static final DateClientParam END = new DateClientParam( FIELD_END );
    public static final StringClientParam COMMENT = new StringClientParam( FIELD_COMMENT );
    

    // Include definitions
    public static final Include INCLUDE_RESPONSIBLE = new Include( "Appointment:responsible" );
    /**
     * Include specifications in the FHIR "SourceType:searchParam" form, for asking a search to
     * also return the resources that the placer, responsible or participant actor references point
     * to.
     */
    public static final Include INCLUDE_PLACER = new Include( "Appointment:placer" );
    public static final Include INCLUDE_PARTICIPANT_ACTOR = new Include( "Appointment:participant.actor" );

    
    
    /**
     * Delegates to the wrapping constructor with null, which makes that constructor create a
     * fresh, empty backing resource.
     */
    public CuraExternalAppointment ( )
    {
        this( null );
    }

    /**
     * Wraps an existing backing resource; all getters and setters then read and write that object
     * through the inherited fhir field rather than keeping their own copies of the values.
     */
    public CuraExternalAppointment ( CuraExternalAppointmentFHIR fhir )
    {
        // The null check must sit inside the super call because super has to be the first
        // statement, so a null argument is swapped for a new empty resource before the base class
        // stores it.
        super( ( fhir != null ) ? fhir : new CuraExternalAppointmentFHIR() );
        // Must run after super so that fhir is already set when the profile list is read.
        registerProfile();
    }

    /**
     * Keeps the rule that the resource's meta profiles contain this wrapper's profile URI: an
     * untagged resource gets tagged, a resource tagged with something else is rejected.
     */
    private void registerProfile()
    {
        // Profile entries are URI datatypes, so their string values are collected first to allow a
        // plain string comparison with getFhirProfile().
        List<String> profiles = fhir.getMeta().getProfile().stream().map( p -> p.getValue() ).collect( Collectors.toList() );
        // Example: a new resource has no profiles, so the profile URI is added and the list
        // becomes that one URI; a resource whose profiles already include it passes unchanged; a
        // resource listing only some other profile makes the constructor throw
        // IllegalStateException with that list in the message.
        if ( profiles.isEmpty() )
            fhir.getMeta().addProfile( getFhirProfile() );
        else if ( !profiles.contains( getFhirProfile() ) )
            throw new IllegalStateException( "Main profile not among profiles " + profiles );
    }


    /**
     * Builds a new Reference around this wrapper on each call, typed to this wrapper class.
     */
    @Override
    public Reference< CuraExternalAppointment > getReference()
    {
        return new Reference<>( this );
    }

    /**
     * Returns the FHIR resource type name, "Appointment", which is also the prefix used in the
     * search parameter and include definitions above.
     */
    @Override
    public String getFhirName()
    {
        return FHIR_NAME;
    }

    /**
     * Returns the wrapper's own identifier, which differs from the resource type name returned by
     * getFhirName.
     */
    @Override
    public String getFhirId()
    {
        return FHIR_ID;
    }

    /**
     * Wraps whatever reference element the resource holds in a new typed Reference on each call;
     * the type argument only records the expected target, nothing here checks the referenced
     * resource.
     */
    public Reference< CuraExternalAppointmentLocation > getResponsible()
    {
        return new Reference< CuraExternalAppointmentLocation >( fhir._getResponsible() );
    }

    /**
     * Stores the reference's underlying datatype from getBaseDt; null clears the responsible
     * reference.
     */
    public CuraExternalAppointment setResponsible( Reference< CuraExternalAppointmentLocation > theValue )
    {
		fhir._setResponsible( theValue == null ? null : theValue.getBaseDt() );
        return this;
    }

    public Reference< CuraExternalAppointmentLocation > getPlacer()
    {
        return new Reference< CuraExternalAppointmentLocation >( fhir._getPlacer() );
    }

    public CuraExternalAppointment setPlacer( Reference< CuraExternalAppointmentLocation > theValue )
    {
		fhir._setPlacer( theValue == null ? null : theValue.getBaseDt() );
        return this;
    }

    /**
     * Unwraps the BooleanDt held by the resource to a Boolean through getValue.
     */
    public Boolean getRepeating()
    {
        return fhir._getRepeating().getValue();
    }

    /**
     * A non-null value is wrapped in a new BooleanDt; null is passed through so the backing field
     * is cleared.
     */
    public CuraExternalAppointment setRepeating( Boolean theValue )
    {
		fhir._setRepeating( ( theValue == null ) ? null : new BooleanDt( theValue ) );
        return this;
    }

    public String getRepeatingDocumentGroupValue()
    {
        return fhir._getRepeatingDocumentGroupValue().getValue();
    }

    public CuraExternalAppointment setRepeatingDocumentGroupValue( String theValue )
    {
		fhir._setRepeatingDocumentGroupValue( ( theValue == null ) ? null : new StringDt( theValue ) );
        return this;
    }

    public Boolean getGuided()
    {
        return fhir._getGuided().getValue();
    }

    public CuraExternalAppointment setGuided( Boolean theValue )
    {
		fhir._setGuided( ( theValue == null ) ? null : new BooleanDt( theValue ) );
        return this;
    }

    public String getGuidedIntervalText()
    {
        return fhir._getGuidedIntervalText().getValue();
    }

    public CuraExternalAppointment setGuidedIntervalText( String theValue )
    {
		fhir._setGuidedIntervalText( ( theValue == null ) ? null : new StringDt( theValue ) );
        return this;
    }

    /**
     * Returns null when the bound code is empty, otherwise the code converted to its enum through
     * the value set binder and cast to ExternalAppointmentType.
     */
    public ExternalAppointmentType getAppointmentEncounterCode()
    {
        if ( fhir._getAppointmentEncounterCode().isEmpty() )
            return null;
        else
            return ( ExternalAppointmentType )fhir._getAppointmentEncounterCode().getValueAsEnum();
    }

    /**
     * Wraps the enum in a BoundCodeDt with ExternalAppointmentType's binder, which lets the getter
     * turn the stored code back into the same enum.
     */
    public CuraExternalAppointment setAppointmentEncounterCode( ExternalAppointmentType theValue )
    {
		fhir._setAppointmentEncounterCode( ( theValue == null ) ? null : new BoundCodeDt< >( ExternalAppointmentType.VALUESET_BINDER, theValue ) );
        return this;
    }

    /**
     * Wraps the resource's identifier element in a new Identifier wrapper on each call.
     */
    public Identifier getIdentifier()
    {
        return new Identifier( fhir._getIdentifier() );
    }

    public CuraExternalAppointment setIdentifier( Identifier theValue )
    {
		fhir._setIdentifier( theValue == null ? null : theValue.getBaseDt() );
        return this;
    }

    /**
     * Same empty check and enum conversion as getAppointmentEncounterCode, using the appointment
     * status binder; an empty status yields null.
     */
    public AppointmentStatusEnum getStatus()
    {
        if ( fhir._getStatus().isEmpty() )
            return null;
        else
            return ( AppointmentStatusEnum )fhir._getStatus().getValueAsEnum();
    }

    public CuraExternalAppointment setStatus( AppointmentStatusEnum theValue )
    {
		fhir._setStatus( ( theValue == null ) ? null : new BoundCodeDt< >( AppointmentStatusEnum.VALUESET_BINDER, theValue ) );
        return this;
    }

    /**
     * Unlike the other getters, the reason is handed out as the HAPI CodeableConceptDt with no
     * wrapper or conversion.
     */
    public CodeableConceptDt getReason()
    {
        return fhir._getReason();
    }

    public CuraExternalAppointment setReason( CodeableConceptDt theValue )
    {
		fhir._setReason( theValue );
        return this;
    }

    public String getDescription()
    {
        return fhir._getDescription().getValue();
    }

    public CuraExternalAppointment setDescription( String theValue )
    {
		fhir._setDescription( ( theValue == null ) ? null : new StringDt( theValue ) );
        return this;
    }

    /**
     * Converts the InstantDt held by the resource to a java.util.Date through getValue.
     */
    public Date getStart()
    {
        return fhir._getStart().getValue();
    }

    /**
     * A non-null Date is wrapped in a new InstantDt; null clears the start time.
     */
    public CuraExternalAppointment setStart( Date theValue )
    {
		fhir._setStart( ( theValue == null ) ? null : new InstantDt( theValue ) );
        return this;
    }

    public Date getEnd()
    {
        return fhir._getEnd().getValue();
    }

    public CuraExternalAppointment setEnd( Date theValue )
    {
		fhir._setEnd( ( theValue == null ) ? null : new InstantDt( theValue ) );
        return this;
    }

    public String getComment()
    {
        return fhir._getComment().getValue();
    }

    public CuraExternalAppointment setComment( String theValue )
    {
		fhir._setComment( ( theValue == null ) ? null : new StringDt( theValue ) );
        return this;
    }

    /**
     * Builds a fresh list on every call, wrapping each backing participant element in a new
     * Participant in the same order.
     */
    public List< Participant > getParticipants()
    {
        List< CuraExternalAppointmentFHIR._Participant > fhirParticipants = fhir._getParticipant();
        List< Participant > result = new ArrayList< Participant >();

        // Convert each of the FHIR participants to CURA participants
        for ( CuraExternalAppointmentFHIR._Participant p : fhirParticipants )
            result.add( p == null ? null : new Participant( p ) );

        // Return unmodifiable list, since modifying it won't have an effect
        return Collections.unmodifiableList( result );
    }

    /**
     * Replaces the whole participant list; a null argument passes null to the backing setter
     * instead of an empty list.
     */
    public CuraExternalAppointment setParticipants( List< Participant > curaList )
    {
        if ( curaList == null )
            fhir._setParticipant( null );
        else
        {
            // Collects the backing elements of each wrapper, keeping the caller's order; null
            // wrappers become null entries.
            List< CuraExternalAppointmentFHIR._Participant > result = new ArrayList< CuraExternalAppointmentFHIR._Participant >();
            for ( Participant p : curaList )
                result.add( p == null ? null : p.getBaseDt() );
            fhir._setParticipant( result );
        }

        return this;
    }

    /**
     * Appends the wrapper's backing element to the list returned by _getParticipant; a null
     * argument appends a null entry rather than being ignored.
     */
    public CuraExternalAppointment addParticipant( Participant curaObj )
    {
        fhir._getParticipant().add( curaObj == null ? null : curaObj.getBaseDt() );
        return this;
    }

    /**
     * Creates an empty Participant, attaches its backing element through addParticipant, and
     * returns the wrapper so the caller can fill in type, actor and status afterwards.
     */
    public Participant addParticipant()
    {
        Participant result = new Participant();
        addParticipant( result );
        return result;
    }

    /**
     * Delegates to the backing resource, which works out the values that the named search
     * parameter would match for this appointment.
     */
    @Override
    public List< String > getFieldValuesForSearchParam( String searchParam )
    {
        return fhir.getFieldValuesForSearchParam( searchParam );
    }


    /**
     * Resource's participant.
     */
    public static class Participant extends DtWrapper< CuraExternalAppointmentFHIR._Participant >
    {
        // Field names
        public static final String FIELD_ACTOR  = "actor";
        public static final String FIELD_STATUS = "status";
        public static final String FIELD_TYPE   = "type";
        
		/**
		 * Same SP_ and SearchParamDefinition pairing as the appointment fields, but with paths
		 * under Appointment.participant.
		 */
		@SearchParamDefinition(name="Appointment-participant-type-coding-code", path="Appointment.participant.type.coding.code" )
        public static final String SP_TYPE_CODING_CODE     = "participant.type.coding.code";

		@SearchParamDefinition(name="Appointment-participant-status", path="Appointment.participant.status" )
        public static final String SP_STATUS               = "participant.status";

		@SearchParamDefinition(name="Appointment-participant-actor", path="Appointment.participant.actor" )
        public static final String SP_ACTOR                = "participant.actor";

		@SearchParamDefinition(name="Appointment-participant-type-coding-system", path="Appointment.participant.type.coding.system" )
        public static final String SP_TYPE_CODING_SYSTEM   = "participant.type.coding.system";

		@SearchParamDefinition(name="Appointment-participant-type-text", path="Appointment.participant.type.text" )
        public static final String SP_TYPE_TEXT            = "participant.type.text";

		@SearchParamDefinition(name="Appointment-participant-type", path="Appointment.participant.type" )
        public static final String SP_TYPE                 = "participant.type";

		@SearchParamDefinition(name="Appointment-participant-type-coding-version", path="Appointment.participant.type.coding.version" )
        public static final String SP_TYPE_CODING_VERSION  = "participant.type.coding.version";

		@SearchParamDefinition(name="Appointment-participant-type-coding-display", path="Appointment.participant.type.coding.display" )
        public static final String SP_TYPE_CODING_DISPLAY = "participant.type.coding.display";

		@SearchParamDefinition(name="Appointment-participant-type-coding-userSelected", path="Appointment.participant.type.coding.userSelected" )
        public static final String SP_TYPE_CODING_USERSELECTED = "participant.type.coding.userSelected";

		@SearchParamDefinition(name="Appointment-participant-type-coding", path="Appointment.participant.type.coding" )
        public static final String SP_TYPE_CODING          = "participant.type.coding";

		
        // ValueSets
        public static final String VS_TYPE    = "http://hl7.org/fhir/ValueSet/encounter-participant-type";
        /**
         * URIs of the value sets for the participant type and status; the setters bind values
         * through ParticipantTypeEnum and ParticipationStatusEnum binders.
         */
        public static final String VS_STATUS  = "http://hl7.org/fhir/ValueSet/participationstatus";


        // Client param definitions
        public static final TokenClientParam TYPE = new TokenClientParam( "participant." + FIELD_TYPE );
        public static final TokenClientParam TYPE_CODING = new TokenClientParam( "participant." + FIELD_TYPE + ".coding" );
        public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam( "participant." + FIELD_TYPE + ".coding.system" );
        public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam( "participant." + FIELD_TYPE + ".coding.version" );
        public static final StringClientParam TYPE_CODING_CODE = new StringClientParam( "participant." + FIELD_TYPE + ".coding.code" );
        public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam( "participant." + FIELD_TYPE + ".coding.display" );
        public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam( "participant." + FIELD_TYPE + ".coding.userSelected" );
        public static final StringClientParam TYPE_TEXT = new StringClientParam( "participant." + FIELD_TYPE + ".text" );
        public static final FhirReferenceClientParam ACTOR = new FhirReferenceClientParam( "participant." + FIELD_ACTOR );
        public static final StringClientParam STATUS = new StringClientParam( "participant." + FIELD_STATUS );

        
        
        /**
         * Delegates with null so the wrapping constructor creates a new empty participant element.
         */
        public Participant()
        {
            this( null );
        }

        /**
         * A null element is replaced by a new empty one, so fhir is set on every Participant.
         */
        public Participant ( CuraExternalAppointmentFHIR._Participant fhir )
        {
            super( ( fhir != null ) ? fhir : new CuraExternalAppointmentFHIR._Participant() );
        }

        /**
         * The type is a codeable concept and may hold several codes; when getValueAsEnum gives an
         * empty set the result is null, otherwise the first element the set's iterator yields is
         * returned.
         */
        public ParticipantTypeEnum getType()
        {
            if ( fhir._getType().getValueAsEnum().isEmpty() )
                return null;
            else
                return fhir._getType().getValueAsEnum().iterator().next();
        }

        /**
         * Writes a single-element set, so any earlier type codes are replaced by exactly this one;
         * null clears the type.
         */
        public Participant setType( ParticipantTypeEnum theValue )
        {
			fhir._setType( ( theValue == null ) ? null : new BoundCodeableConceptDt< ParticipantTypeEnum >( ParticipantTypeEnum.VALUESET_BINDER, Collections.singleton( theValue ) ) );
            return this;
        }

        /**
         * Returns a raw Reference with no target type, since the actor may point at more than one
         * kind of resource.
         */
        public Reference getActor()
        {
            return new Reference( fhir._getActor() );
        }

        /**
         * Typed entry points for the two actor kinds; this one and
         * setActorAsExternalAppointmentLocation write the same actor field as setActor and only
         * differ in the reference type the compiler accepts.
         */
        public Participant setActorAsCitizen( Reference< CuraCitizen > theValue )
        {
            fhir._setActor( theValue == null ? null : theValue.getBaseDt() );
            return this;
        }

        public Participant setActorAsExternalAppointmentLocation( Reference< CuraExternalAppointmentLocation > theValue )
        {
            fhir._setActor( theValue == null ? null : theValue.getBaseDt() );
            return this;
        }

        /**
         * Accepts a raw Reference of any target type, so unlike the typed setters above the
         * compiler does not restrict the actor kind.
         */
        public Participant setActor( Reference theValue )
        {
            // TODO: Verify supported actor type?
            fhir._setActor( theValue == null ? null : theValue.getBaseDt() );
            return this;
        }

        /**
         * Returns null for an empty status, otherwise the stored code converted through its binder
         * and cast to ParticipationStatusEnum.
         */
        public ParticipationStatusEnum getStatus()
        {
            if ( fhir._getStatus().isEmpty() )
                return null;
            else
                return ( ParticipationStatusEnum )fhir._getStatus().getValueAsEnum();
        }

        /**
         * Binds the enum with ParticipationStatusEnum's binder so getStatus can convert it back;
         * null clears the status.
         */
        public Participant setStatus( ParticipationStatusEnum theValue )
        {
			fhir._setStatus( ( theValue == null ) ? null : new BoundCodeDt< >( ParticipationStatusEnum.VALUESET_BINDER, theValue ) );
            return this;
        }
    }

    /**
     * Shared by all instances and filled at most once; only getClientParamMap reads or creates it,
     * inside its class-level lock.
     */
    private static Map< String, IParam > clientParamMap;

    /**
     * Maps each search name to its client parameter; a name absent here makes getClientParam
     * return null.
     */
    private static void initClientParamMap()
    {
        clientParamMap = new HashMap< String, IParam >();
        // The generic "_id" search name is mapped alongside the resource-specific names.
        clientParamMap.put( "_id", RES_ID );
        clientParamMap.put( FIELD_RESPONSIBLE, RESPONSIBLE );
        clientParamMap.put( FIELD_PLACER, PLACER );
        clientParamMap.put( FIELD_REPEATING, REPEATING );
        clientParamMap.put( FIELD_REPEATINGDOCUMENTGROUPVALUE, REPEATINGDOCUMENTGROUPVALUE );
        clientParamMap.put( FIELD_GUIDED, GUIDED );
        clientParamMap.put( FIELD_GUIDEDINTERVALTEXT, GUIDEDINTERVALTEXT );
        clientParamMap.put( FIELD_APPOINTMENTENCOUNTERCODE, APPOINTMENTENCOUNTERCODE );
        clientParamMap.put( FIELD_IDENTIFIER, IDENTIFIER );
        clientParamMap.put( "identifier.use", IDENTIFIER_USE );
        clientParamMap.put( "identifier.type", IDENTIFIER_TYPE );
        clientParamMap.put( "identifier.type.coding", IDENTIFIER_TYPE_CODING );
        clientParamMap.put( "identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM );
        clientParamMap.put( "identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION );
        clientParamMap.put( "identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE );
        clientParamMap.put( "identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY );
        clientParamMap.put( "identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED );
        clientParamMap.put( "identifier.type.text", IDENTIFIER_TYPE_TEXT );
        clientParamMap.put( "identifier.system", IDENTIFIER_SYSTEM );
        clientParamMap.put( "identifier.value", IDENTIFIER_VALUE );
        clientParamMap.put( "identifier.period", IDENTIFIER_PERIOD );
        // These keys keep the hyphenated spelling of their client parameters, so dotted lookups
        // such as "identifier.period.start" find nothing.
        clientParamMap.put( "identifier-period-start", IDENTIFIER_PERIOD_START );
        clientParamMap.put( "identifier-period-end", IDENTIFIER_PERIOD_END );
        clientParamMap.put( "identifier.assigner", IDENTIFIER_ASSIGNER );
        clientParamMap.put( FIELD_STATUS, STATUS );
        clientParamMap.put( FIELD_REASON, REASON );
        clientParamMap.put( "reason.coding", REASON_CODING );
        clientParamMap.put( "reason.coding.system", REASON_CODING_SYSTEM );
        clientParamMap.put( "reason.coding.version", REASON_CODING_VERSION );
        clientParamMap.put( "reason.coding.code", REASON_CODING_CODE );
        clientParamMap.put( "reason.coding.display", REASON_CODING_DISPLAY );
        clientParamMap.put( "reason.coding.userSelected", REASON_CODING_USERSELECTED );
        clientParamMap.put( "reason.text", REASON_TEXT );
        clientParamMap.put( FIELD_DESCRIPTION, DESCRIPTION );
        clientParamMap.put( FIELD_START, START );
        clientParamMap.put( FIELD_END, END );
        clientParamMap.put( FIELD_COMMENT, COMMENT );
        // Participant keys are taken from each parameter's getParamName, so the key is always the
        // same string the parameter was built with, for example "participant.actor" for
        // Participant.ACTOR.
        clientParamMap.put( Participant.TYPE.getParamName(), Participant.TYPE );
        clientParamMap.put( Participant.TYPE_CODING.getParamName(), Participant.TYPE_CODING );
        clientParamMap.put( Participant.TYPE_CODING_SYSTEM.getParamName(), Participant.TYPE_CODING_SYSTEM );
        clientParamMap.put( Participant.TYPE_CODING_VERSION.getParamName(), Participant.TYPE_CODING_VERSION );
        clientParamMap.put( Participant.TYPE_CODING_CODE.getParamName(), Participant.TYPE_CODING_CODE );
        clientParamMap.put( Participant.TYPE_CODING_DISPLAY.getParamName(), Participant.TYPE_CODING_DISPLAY );
        clientParamMap.put( Participant.TYPE_CODING_USERSELECTED.getParamName(), Participant.TYPE_CODING_USERSELECTED );
        clientParamMap.put( Participant.TYPE_TEXT.getParamName(), Participant.TYPE_TEXT );
        clientParamMap.put( Participant.ACTOR.getParamName(), Participant.ACTOR );
        clientParamMap.put( Participant.STATUS.getParamName(), Participant.STATUS );
    }

    /**
     * Callers get the full set of parameters known for this resource; it is the same map that
     * getClientParam consults.
     */
    public static Map< String, IParam > getClientParamMap()
    {
        // The map is built lazily on first use while holding the class lock, so only one thread
        // builds it and no thread sees it before it is completely filled.
        synchronized ( CuraExternalAppointment.class )
        {
            if ( clientParamMap == null )
                initClientParamMap();

            // Each call returns a new read-only view of the one shared map, so callers cannot add
            // or remove entries.
            return Collections.unmodifiableMap( clientParamMap );
        }
    }

    /**
     * Looks the name up in the shared map; for example "start" yields the START date parameter and
     * "participant.type" yields Participant.TYPE, while an unknown name yields null.
     */
    @Override
    public IParam getClientParam( String searchParam )
    {
        return getClientParamMap().get( searchParam );
    }
}
