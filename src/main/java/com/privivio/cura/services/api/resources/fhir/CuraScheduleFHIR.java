/*
 * Represents a DSTU2 Schedule resource under a custom profile. It adds five extension-backed
 * fields and replaces the parent's actor, comment and type with single-valued fields. Data comes
 * in through setValuesFromMap, which caps each field at one value and converts it with
 * ValueFromObjectUtil. HAPI reads the annotated fields and the two utility overrides, and
 * getFieldValuesForSearchParam turns field values into search strings, handing timeScheduleDef
 * paths to the child element. Most inherited accessors for actor, comment, type, identifier and
 * planningHorizon throw, so callers must use the underscore-prefixed getters and setters.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Schedule;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimeScheduleDefDt;
import com.privivio.cura.services.api.resources.wrapper.CuraSchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The annotation takes its id, name and profile from the constants below, so these must stay
 * compile-time constants.
 */
@ResourceDef( id = CuraScheduleFHIR.FHIR_ID, name = CuraScheduleFHIR.FHIR_NAME, profile =
                CuraScheduleFHIR.FHIR_PROFILE )
@Description( shortDefinition="", value="A container for slots of time that may be available for booking appointments." )
public class CuraScheduleFHIR extends Schedule implements CuraFhirResource
{
	/**
	 * FHIR_ID is the resource id registered with HAPI; FHIR_NAME keeps the standard resource name
	 * "Schedule".
	 */
	public static final String FHIR_ID = "CuraSchedule";
	public static final String FHIR_NAME = "Schedule";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraSchedule";
	
	// Extension Url's for this resource
	public static final String EXTURL_LOCATION = "http://curafhir.dk/x/CuraSchedule/location";
	public static final String EXTURL_ISCITIZENBOOKINGALLOWED = "http://curafhir.dk/x/CuraSchedule/isCitizenBookingAllowed";
	public static final String EXTURL_SUPPLIER = "http://curafhir.dk/x/CuraSchedule/supplier";
	public static final String EXTURL_TIMESCHEDULEDEF = "http://curafhir.dk/x/timeScheduleDef";
	public static final String EXTURL_DEFINITIONID = "http://curafhir.dk/x/CuraSchedule/definitionId";
	
	/**
	 * All fields start as null; the underscore getters create them on first access.
	 */
	public CuraScheduleFHIR()
	{
		super();
	}
	
	
	//---------------------------------------------------------------------------------------
	// START - Explicit configurations (have a field of its own)
	//---------------------------------------------------------------------------------------
	
	public static final String FIELD_ACTOR = "actor";
	/**
	 * REPLACE_PARENT makes this field take the place of the inherited actor child rather than add
	 * a second one, and min = 1 marks it required in the model definition.
	 */
	@Child( name = FIELD_ACTOR, min = 1, max = 1, summary = true,
	        order = Child.REPLACE_PARENT, type = CuraPractitionerFHIR.class )
	@Description( shortDefinition = "who.focus", value = "Slots that reference this schedule resource provide the availability details to these referenced resource(s)." )
	protected ResourceReferenceDt ourActor;
	
	/**
	 * Replaces the parent's comment child with this single StringDt field.
	 */
	public static final String FIELD_COMMENT = "comment";
	@Child( name = FIELD_COMMENT, min = 0, max = 1, order = Child.REPLACE_PARENT, type = StringDt.class )
	@Description( shortDefinition = "", value = "Comments on the availability to describe any extended information. Such as custom constraints on the slots that may be associated." )
	protected StringDt ourComment;
	
	/**
	 * Declared required (min = 1), but setValuesFromMap leaves it null when the extension is
	 * absent, so a missing value is not rejected here.
	 */
	public static final String FIELD_DEFINITIONID = "definitionId";
	@Child( name = FIELD_DEFINITIONID, min = 1, max = 1, type = StringDt.class )
	@Description ( shortDefinition = "", value = "Points to a reservationdefinition stored in systemsettings." )
	@Extension ( url = EXTURL_DEFINITIONID, definedLocally = false, isModifier = false )
	protected StringDt ourDefinitionId;
	
	/**
	 * Holds the pattern object whose own fields answer the "timeScheduleDef." search paths.
	 */
	public static final String FIELD_TIMESCHEDULEDEF = "timeScheduleDef";
	@Child( name = FIELD_TIMESCHEDULEDEF, min = 1, max = 1, type = CuraTimeScheduleDefDt.class )
	@Description( shortDefinition = "", value = "Describes the pattern for creating timeslots for calendar periods." )
	@Extension ( url = EXTURL_TIMESCHEDULEDEF, definedLocally = false, isModifier = false )
	protected CuraTimeScheduleDefDt ourTimeScheduleDef;
	
	/**
	 * Optional flag carried as an extension; searches return its value as a string.
	 */
	public static final String FIELD_ISCITIZENBOOKINGALLOWED = "isCitizenBookingAllowed";
	@Child ( name = FIELD_ISCITIZENBOOKINGALLOWED, min = 0, max = 1, type = BooleanDt.class )
	@Description ( shortDefinition = "", value = "This reservation slot can be booked by a citizen through Cura Dialog" )
	@Extension ( url = EXTURL_ISCITIZENBOOKINGALLOWED, definedLocally = false, isModifier = false )
	protected BooleanDt ourIsCitizenBookingAllowed;
	
	/**
	 * Reference held as an extension and restricted to CuraOrganizationFHIR targets.
	 */
	public static final String FIELD_SUPPLIER = "supplier";
	@Child( name = FIELD_SUPPLIER, min = 0, max = 1, type = CuraOrganizationFHIR.class )
	@Description ( shortDefinition = "", value = "The supplier used for creating appointments based on this reservation slot" )
	@Extension ( url = EXTURL_SUPPLIER, definedLocally = false, isModifier = false )
	protected ResourceReferenceDt ourSupplier;
	
	/**
	 * Reference held as an extension and restricted to CuraLocationFHIR targets.
	 */
	public static final String FIELD_LOCATION = "location";
	@Child( name = FIELD_LOCATION, min = 0, max = 1, type = CuraLocationFHIR.class )
	@Description ( shortDefinition = "", value = "The location used for creating appointments based on this reservation slot" )
	@Extension ( url = EXTURL_LOCATION, definedLocally = false, isModifier = false )
	protected ResourceReferenceDt ourLocation;
	
	/**
	 * Single CodeableConcept in place of the parent's list of types; the list accessors below
	 * throw.
	 */
	public static final String FIELD_TYPE = "type";
	@Child( name = FIELD_TYPE, min = 0, max = 1, order = Child.REPLACE_PARENT, type = CodeableConceptDt.class )
	@Description ( shortDefinition = "class", value = "" )
	protected CodeableConceptDt ourType;
	

	//---------------------------------------------------------------------------------------
	// END - Explicit configurations
	//---------------------------------------------------------------------------------------
	
	
	/***************************************************************************************************************************************************
	*** BEGIN - Utility Methods for HAPI
	****************************************************************************************************************************************************/
	
	@Override
	public boolean isEmpty()
	{	
		// The parent check alone would miss these fields. A resource is empty only when the
		// inherited elements and all eight fields here hold no data, so an element created empty
		// by a getter still counts as empty.
		return super.isEmpty() && ElementUtil.isEmpty( ourDefinitionId,
		                                               ourTimeScheduleDef,
		                                               ourIsCitizenBookingAllowed,
		                                               ourSupplier,
		                                               ourLocation,
		                                               ourType,
		                                               ourActor,
		                                               ourComment );
	}
	
	/**
	 * The cast is unchecked because ElementUtil returns a list that is not typed to the requested
	 * element type. It lists the same eight fields as isEmpty, and the two lists must stay in
	 * step.
	 */
	@SuppressWarnings( "unchecked" )
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
	{
		return (List<T>)ElementUtil.allPopulatedChildElements( theType,
		                                                       ourDefinitionId,
		                                                       ourTimeScheduleDef,
		                                                       ourIsCitizenBookingAllowed,
		                                                       ourSupplier,
		                                                       ourLocation,
		                                                       ourType,
		                                                       ourActor,
		                                                       ourComment );
	}
	
	/***************************************************************************************************************************************************
	*** END - Utility Method for HAPI
	****************************************************************************************************************************************************/
	
	//---------------------------------------------------------------------------------------
	// BEGIN - Getters and setters (bound to the specific class type) - See also the
	//         generic methods further below
	//---------------------------------------------------------------------------------------
	
	public StringDt _getDefinitionId()
	{
		// The getter creates the element on demand, so callers can chain writes such as
		// _getDefinitionId().setValue(...) without a null check. The field then stays non-null
		// even if nothing is written to it.
		if( ourDefinitionId == null )
			ourDefinitionId = new StringDt();
		return ourDefinitionId;
	}
	
	/**
	 * Accepts null, which clears the field. It returns this so calls can be chained.
	 */
	public CuraScheduleFHIR _setDefinitionId( StringDt theVal )
	{
		ourDefinitionId = theVal;
		return this;
	}
	
	/**
	 * Same lazy creation as the other getters. Any later search on timeScheduleDef paths then goes
	 * to this new, empty element.
	 */
	public CuraTimeScheduleDefDt _getTimeScheduleDef()
	{
		if( ourTimeScheduleDef == null )
			ourTimeScheduleDef = new CuraTimeScheduleDefDt();
		return ourTimeScheduleDef;
	}
	
	/**
	 * Replaces the whole pattern object rather than merging with the existing one.
	 */
	public CuraScheduleFHIR _setTimeScheduleDef( CuraTimeScheduleDefDt theVal )
	{
		ourTimeScheduleDef = theVal;
		return this;
	}
	
	public BooleanDt _getIsCitizenBookingAllowed()
	{
		if( ourIsCitizenBookingAllowed == null )
			ourIsCitizenBookingAllowed = new BooleanDt();
		return ourIsCitizenBookingAllowed;
	}
	
	public CuraScheduleFHIR _setIsCitizenBookingAllowed( BooleanDt theVal )
	{
		ourIsCitizenBookingAllowed = theVal;
		return this;
	}
	
	public ResourceReferenceDt _getSupplier()
	{
		if( ourSupplier == null )
			ourSupplier = new ResourceReferenceDt();
		return ourSupplier;
	}
	
	public CuraScheduleFHIR _setSupplier( ResourceReferenceDt theVal )
	{
		ourSupplier = theVal;
		return this;
	}
	
	/**
	 * The reference is created empty. Its getReference value stays unset until written.
	 */
	public ResourceReferenceDt _getLocation()
	{
		if( ourLocation == null )
			ourLocation = new ResourceReferenceDt();
		return ourLocation;
	}
	
	public CuraScheduleFHIR _setLocation( ResourceReferenceDt theVal )
	{
		ourLocation = theVal;
		return this;
	}
	
	public CodeableConceptDt _getType()
	{
		if( ourType == null )
			ourType = new CodeableConceptDt();
		return ourType;
	}
	
	public CuraScheduleFHIR _setType( CodeableConceptDt theVal )
	{
		ourType = theVal;
		return this;
	}
		
	/**
	 * Use this getter rather than getActor, which throws.
	 */
	public ResourceReferenceDt _getActor()
	{
		if( ourActor == null )
			ourActor = new ResourceReferenceDt();
		return ourActor;
	}
	
	/**
	 * Use this setter rather than setActor, which throws.
	 */
	public CuraScheduleFHIR _setActor( ResourceReferenceDt theVal )
	{
		ourActor = theVal;
		return this;
	}
	
	/**
	 * Use this getter rather than getComment or getCommentElement, which both throw.
	 */
	public StringDt _getComment()
	{
		if( ourComment == null )
			ourComment = new StringDt();
		return ourComment;
	}
	
	public CuraScheduleFHIR _setComment( StringDt theVal )
	{
		ourComment = theVal;
		return this;
	}
	
	//---------------------------------------------------------------------------------------
	// END - Getters and setters (bound to the specific class type)
	//---------------------------------------------------------------------------------------
	
	/***************************************************************************************************************************************************
	*** BEGIN - Generic Methods
	****************************************************************************************************************************************************/
	
	@Override
	public void setValuesFromMap( Map<String,Object> theValuesMap )
	{
		// The id and contained resources are set before the fields, so conversions that get this
		// object as context can already see them.
		this.setId( ValueFromObjectUtil.getIdFromObject( theValuesMap ) );
		this.setContained( ValueFromObjectUtil.createContainedFromObject( theValuesMap.get( "contained" ) ) );
		
		// The "extension" entry is cast to a MultiValuedMap keyed by extension URL. Any other type
		// there fails with a ClassCastException below.
		boolean aExtensionExists = theValuesMap.get( "extension" ) != null;
		
		// EXTENSIONS
		ValueFromObjectUtil.validateMaxSizeOfList( aExtensionExists ? ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).get( EXTURL_DEFINITIONID ) : null, EXTURL_DEFINITIONID, 1 );
		// Example: extension map {definitionId-URL: ["A1"]} passes "A1" on for conversion to
		// StringDt. If the URL is missing, or there is no extension map, null is passed instead.
		this.ourDefinitionId = ValueFromObjectUtil.getValueFromObject( theValuesMap, aExtensionExists && ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).containsKey( EXTURL_DEFINITIONID ) ? ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).get( EXTURL_DEFINITIONID ).iterator().next() : null, StringDt.class, this );
		
		// Same pattern as definitionId, converting the single extension value into a
		// CuraTimeScheduleDefDt.
		ValueFromObjectUtil.validateMaxSizeOfList( aExtensionExists ? ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).get( EXTURL_TIMESCHEDULEDEF ) : null, EXTURL_TIMESCHEDULEDEF, 1 );
		this.ourTimeScheduleDef = ValueFromObjectUtil.getValueFromObject( theValuesMap, aExtensionExists && ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).containsKey( EXTURL_TIMESCHEDULEDEF ) ? ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).get( EXTURL_TIMESCHEDULEDEF ).iterator().next() : null, CuraTimeScheduleDefDt.class, this );
		
		ValueFromObjectUtil.validateMaxSizeOfList( aExtensionExists ? ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).get( EXTURL_ISCITIZENBOOKINGALLOWED ) : null, EXTURL_ISCITIZENBOOKINGALLOWED, 1 );
		this.ourIsCitizenBookingAllowed = ValueFromObjectUtil.getValueFromObject( theValuesMap, aExtensionExists && ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).containsKey( EXTURL_ISCITIZENBOOKINGALLOWED ) ? ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).get( EXTURL_ISCITIZENBOOKINGALLOWED ).iterator().next() : null, BooleanDt.class, this );
		
		// The supplier and location extensions are both converted into ResourceReferenceDt values.
		ValueFromObjectUtil.validateMaxSizeOfList( aExtensionExists ? ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).get( EXTURL_SUPPLIER ) : null, EXTURL_SUPPLIER, 1 );
		this.ourSupplier = ValueFromObjectUtil.getValueFromObject( theValuesMap, aExtensionExists && ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).containsKey( EXTURL_SUPPLIER ) ? ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).get( EXTURL_SUPPLIER ).iterator().next() : null, ResourceReferenceDt.class, this );
		
		ValueFromObjectUtil.validateMaxSizeOfList( aExtensionExists ? ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).get( EXTURL_LOCATION ) : null, EXTURL_LOCATION, 1 );
		this.ourLocation = ValueFromObjectUtil.getValueFromObject( theValuesMap, aExtensionExists && ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).containsKey( EXTURL_LOCATION ) ? ((MultiValuedMap<String, Object>)theValuesMap.get( "extension" )).get( EXTURL_LOCATION ).iterator().next() : null, ResourceReferenceDt.class, this );
		
		ValueFromObjectUtil.validateMaxSizeOfList( theValuesMap.get( "type" ), FIELD_TYPE, 1 );
		// "type" may arrive as a list or as a single object. A list is cut to its first element
		// after the size check above has capped it at one. An empty list is read as no value.
		this.ourType = ValueFromObjectUtil.getValueFromObject( theValuesMap, theValuesMap.get( "type" ) instanceof List ? ( ((List<?>)theValuesMap.get( "type" )).isEmpty() ? null : ((List<?>)theValuesMap.get( "type" )).get( 0 ) ) : theValuesMap.get( "type" ), CodeableConceptDt.class, this );
		// Actor uses the same list-or-object handling as type. An empty list becomes null even
		// though the field is marked required.
		ValueFromObjectUtil.validateMaxSizeOfList( theValuesMap.get( FIELD_ACTOR ), FIELD_ACTOR, 1 );
		this.ourActor = ValueFromObjectUtil.getValueFromObject( theValuesMap, theValuesMap.get( FIELD_ACTOR ) instanceof List ? ( ((List<?>)theValuesMap.get( FIELD_ACTOR )).isEmpty() ? null : ((List<?>)theValuesMap.get( FIELD_ACTOR )).get( 0 ) ) : theValuesMap.get( FIELD_ACTOR ), ResourceReferenceDt.class, this );
		// Comment follows the same pattern and ends up as a StringDt or null.
		ValueFromObjectUtil.validateMaxSizeOfList( theValuesMap.get( FIELD_COMMENT ), FIELD_COMMENT, 1 );
		this.ourComment = ValueFromObjectUtil.getValueFromObject( theValuesMap, theValuesMap.get( FIELD_COMMENT ) instanceof List ? ( ((List<?>)theValuesMap.get( FIELD_COMMENT )).isEmpty() ? null : ((List<?>)theValuesMap.get( FIELD_COMMENT )).get( 0 ) ) : theValuesMap.get( FIELD_COMMENT ), StringDt.class, this );
		
		// Passes the five URLs handled above, so only extensions outside this set are left for
		// handleUnknownExtensions.
		ValueFromObjectUtil.handleUnknownExtensions( this, this, Arrays.asList( new String[]{ 	
				EXTURL_DEFINITIONID, EXTURL_TIMESCHEDULEDEF, EXTURL_ISCITIZENBOOKINGALLOWED, EXTURL_SUPPLIER, EXTURL_LOCATION
		} ), theValuesMap );
	}
	
	/**
	 * The search parameters that has reference is not resolved here.
	 */
	public List<String> getFieldValuesForSearchParam( String theSearchParamName )
	{
		// Returns string forms of the matching field, for the search layer to compare. Reference
		// targets are returned as raw reference strings and not resolved.
		List<String> aValuesFromField = new ArrayList<String>();
		
		// The name is used unchanged, so matching is exact and case-sensitive.
		// "isCitizenBookingAllowed" must arrive in that mixed case.
		String aLowerCaseParamName = theSearchParamName;
		
		// This is NOT the normal coding style - Strictly there should be don an equality check using the constants above
		// As part of the definitions the constants are declare, and they should be unique. But here I accept a duplication in coding
		switch( aLowerCaseParamName )
		{
		// StringDt param
		case "_id" : if( !getId().isEmpty() )
					aValuesFromField.add( getId().getValue() );
				// An empty id adds nothing.
				break;
		// Null fields add nothing. A value that is not null but empty may give an empty or "null"
		// string, which the cleanup below removes.
		case "definitionId" : if( ourDefinitionId != null )
						aValuesFromField.add( ourDefinitionId.toString() );
				break;
		case "comment" : if( ourComment != null )
						aValuesFromField.add( ourComment.toString() );
				break;
		// BooleanDt param
		case "isCitizenBookingAllowed" : if( ourIsCitizenBookingAllowed != null )
						aValuesFromField.add( ourIsCitizenBookingAllowed.getValueAsString() );
				break;
		// Child objects - propagate
		case "timeScheduleDef.useHolidays" :
		case "timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime" :
		case "timeScheduleDef.timeFrequencyDef.initialOffset" :
		case "timeScheduleDef.timeFrequencyDef.frequency" :
		case "timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime" :
		case "timeScheduleDef.endDate" :
		case "timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek" :
		// The prefix is cut before delegating. For example, "timeScheduleDef.startDate" becomes
		// "startDate". Only the eight listed paths are passed on.
		case "timeScheduleDef.startDate" : if( ourTimeScheduleDef != null )
						aValuesFromField.addAll( ourTimeScheduleDef.getFieldValuesForSearchParam( theSearchParamName.substring( "timeScheduleDef.".length() ) ) );
				break;
		// Reference param
		case "actor" : if( ourActor != null )
						aValuesFromField.add( ourActor.getReference().getValue() );
				break;
		case "location" : if( ourLocation != null )
								aValuesFromField.add( ourLocation.getReference().getValue() );
				break;
		// The null check covers only the field. A reference with no value adds null, which the
		// cleanup removes.
		case "supplier" : if( ourSupplier != null )
										aValuesFromField.add( ourSupplier.getReference().getValue() );
				break;
		// Token param
		case "type" : if( ourType != null )
						for( CodingDt aCoding : ourType.getCoding() )
						{
							// The format is [system]|[code]
							String aSystem = aCoding.getSystem();
							// String concatenation turns a null system into the text "null". With
							// system null and code "X", both "null|X" and "|X" are added. With
							// system "S", only "S|X" is added.
							aValuesFromField.add( aSystem + "|" + aCoding.getCode() );                  
							if( aSystem == null )
								aValuesFromField.add( "|" + aCoding.getCode() );
						}
				break;
		}
		
		// Clean up the search values
		aValuesFromField.removeAll( Arrays.asList( new String[]{ null, "null", "" } ) );
		
		// An unknown parameter name matches no case and returns an empty list.
		return aValuesFromField;
	}
	
	/***************************************************************************************************************************************************
	*** END - Generic Methods
	****************************************************************************************************************************************************/
	
	
	//---------------------------------------------------------------------------------------
	// BEGIN - Not considered appropriate!
	//---------------------------------------------------------------------------------------
	
	@Deprecated
	@Child( name = "planningHorizon", order = -2, max = 0, min = 0 )
	protected IElement ourPlanningHorizon;
	/**
	 * Together with the unannotated planningHorizon child (max = 0) above, this keeps the period
	 * out of the model and blocks read access.
	 */
	@Deprecated
	@Override
	public PeriodDt getPlanningHorizon()
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
	
	/**
	 * Type is single-valued here, so adding a type is blocked. Use _setType instead.
	 */
	@Deprecated
	@Override
	public CodeableConceptDt addType()
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}

	/**
	 * Returns no list. Use _getType for the single CodeableConcept.
	 */
	@Deprecated
	@Override
	public List getType()
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
	
	@Deprecated
	@Override
	public CodeableConceptDt getTypeFirstRep()
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
	
	@Deprecated
	@Override
	public Schedule addType(CodeableConceptDt theType)
	{
		throw new UnsupportedOperationException( "Deprecated method" );		
	}

	/**
	 * Blocked so the actor always goes through _setActor and the field declared in this class.
	 */
	@Deprecated
	@Override
	public Schedule setActor(ResourceReferenceDt theActor)
	{
		throw new UnsupportedOperationException( "Deprecated method" );	
	}
	
	/**
	 * Both comment getters throw. _getComment is the only reader.
	 */
	@Deprecated
	@Override
	public StringDt getCommentElement()
	{
		throw new UnsupportedOperationException( "Deprecated method" );	
	}
	
	@Deprecated
	@Override
	public String getComment()
	{
		throw new UnsupportedOperationException( "Deprecated method" );	
	}
	
	/**
	 * The identifier child is hidden with max = 0, and every identifier accessor below throws.
	 */
	@Deprecated
	@Child(name="identifier", order=-2, max=0, min=0)
	protected IElement ourIdentifier;
	@Deprecated
	@Override
	public IdentifierDt addIdentifier()
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
		
	@Deprecated
	@Override
	public List getIdentifier()
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
	
	@Deprecated
	@Override
	public IdentifierDt getIdentifierFirstRep()
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
	
	@Deprecated
	@Override
	public Schedule addIdentifier(IdentifierDt theIdentifier)
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
	
	/**
	 * Blocked like the other inherited actor accessor. _getActor returns the field of this class.
	 */
	@Deprecated
	@Override
	public ResourceReferenceDt getActor()
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
	
	/**
	 * Both comment setters throw. Use _setComment.
	 */
	@Deprecated
	@Override
	public Schedule setComment(String theComment)
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
	
	@Deprecated
	@Override
	public Schedule setComment(StringDt theComment)
	{
		throw new UnsupportedOperationException( "Deprecated method" );	
	}
	
	@Deprecated
	@Override
	public Schedule setIdentifier(List theIdentifier)
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
	
	/**
	 * Blocked together with getPlanningHorizon.
	 */
	@Deprecated
	@Override
	public Schedule setPlanningHorizon(PeriodDt thePlanningHorizon)
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
	
	/**
	 * Blocked like the other list-based type accessors.
	 */
	@Deprecated
	@Override
	public Schedule setType(List theType)
	{
		throw new UnsupportedOperationException( "Deprecated method" );
	}
	
	
	//---------------------------------------------------------------------------------------
	// END - Not considered appropriate!
	//---------------------------------------------------------------------------------------
	
	@Override
	public CuraSchedule wrap()
	{
		// Wraps this same instance.
		return new CuraSchedule( this );
	}
	
	@Override
	public boolean equals(Object o)
	{
	    // The same instance is always equal to itself, even when its id is empty.
	    if( this == o )  return true;
	    if( o == null || getClass() != o.getClass() ) return false;
	    // Two separate instances with an empty id are never equal, even if their content matches.
	    // Unsaved resources therefore stay distinct in sets.
	    if( getId().isEmpty() ) return false;
	    CuraScheduleFHIR that = (CuraScheduleFHIR)o;
	    // Only the id is compared. Two objects with the same id but different field values are
	    // equal.
	    return Objects.equals( getId(), that.getId() );
	}
	
	@Override
	public int hashCode()
	{
		// Uses the same id as equals, so equal objects always share a hash code.
		return Objects.hashCode( getId() );
	}
	
}
