/*
 * Models a chat between a citizen and an organization or practitioner as a HAPI FHIR DSTU2
 * CommunicationRequest. Its own subject, recipient and lastMessage fields stand in for the
 * inherited elements, and most inherited accessors throw UnsupportedOperationException. A loader
 * fills the resource from a parsed map through setValuesFromMap, which reads id and contained
 * first, then the lastMessage extension, recipients and subject, and hands leftover extensions on.
 * After that, callers use the underscore-prefixed accessors, getFieldValuesForSearchParam for
 * search indexing, and wrap for the CuraChat wrapper. Equality and hashing depend only on the
 * resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.CommunicationRequest;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraChat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI/FHIR <b>CommunicationRequest</b> resource
 * CuraChat
 */
@ResourceDef(name = CuraChatFHIR.FHIR_NAME, profile = CuraChatFHIR.FHIR_PROFILE, id = CuraChatFHIR.FHIR_ID)
@Description(shortDefinition = "", value = "The communication between Citizen and Practitioner or Organization.")
public class CuraChatFHIR extends CommunicationRequest implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID      = "CuraChat";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraChat";
    public static final String FHIR_NAME    = "CommunicationRequest";

    /**
     * The lastMessage reference is carried under this extension URL. setValuesFromMap looks this
     * URL up in the extension multimap and passes it as the only used extension to
     * handleUnknownExtensions.
     */
    public static final String EXTURL_LASTMESSAGE = "http://curafhir.dk/x/CuraChat/lastMessage";

    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_RECIPIENT = "recipient";
    public static final String FIELD_LASTMESSAGE = "lastMessage";

    /**
     * Creates an empty reference on first call, so callers never get null.
     * getFieldValuesForSearchParam reads the field directly, and the null value of such an empty
     * reference is filtered out there.
     */
    public ResourceReferenceDt _getLastMessage() {
        if( ourLastMessage == null ) {
            ourLastMessage = new ResourceReferenceDt();
        }
        return ourLastMessage;
    }

    /**
     * Stores the given instance as is and returns this for chaining. A null here makes the next
     * _getLastMessage call create a fresh empty reference.
     */
    public CuraChatFHIR _setLastMessage( ResourceReferenceDt theValue ) {
        ourLastMessage = theValue;
        return this;
    }

    /**
     * Declared as a required, single extension child whose target type is CuraChatMessageFHIR.
     */
    @Child(
            name = FIELD_LASTMESSAGE,
            type = CuraChatMessageFHIR.class,
            min = 1,
            max = 1
    )
    @Extension(url = EXTURL_LASTMESSAGE, definedLocally = false, isModifier = false)
    @Description( shortDefinition = "", value = "The last message sent in this chat. Made in sake of performance." )
    protected ResourceReferenceDt ourLastMessage;

    /**
     * Returns the live list, so adding to it changes this resource directly.
     */
    public List<ResourceReferenceDt> _getRecipient() {
        if( ourRecipient == null ) {
            ourRecipient = new ArrayList<>();
        }
        return ourRecipient;
    }

    /**
     * Keeps the caller's list instance instead of copying it.
     */
    public CuraChatFHIR _setRecipient( List<ResourceReferenceDt> theValue ) {
        ourRecipient = theValue;
        return this;
    }

    /**
     * Replaces the inherited recipient child. Cardinality 1..2 allows one organization plus an
     * optional practitioner.
     */
    @Child(
            name = FIELD_RECIPIENT,
            order = Child.REPLACE_PARENT,
            min = 1,
            max = 2,
            type = {
                    CuraOrganizationFHIR.class,
                    CuraPractitionerFHIR.class
            }
    )
    @Description( shortDefinition = "", value = "Mandatory Organization and optional Practitioner who is intended target of the communication" )
    protected List<ResourceReferenceDt> ourRecipient;

    /**
     * Lazily creates the subject, so getPatientReference and setPatientReference never meet a null
     * subject.
     */
    public ResourceReferenceDt _getSubject() {
        if( ourSubject == null ) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    public CuraChatFHIR _setSubject( ResourceReferenceDt theValue ) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Replaces the inherited subject child and restricts its target to CuraCitizenFHIR.
     */
    @Child(
            name = FIELD_SUBJECT,
            order = Child.REPLACE_PARENT,
            min = 1,
            max = 1,
            type = CuraCitizenFHIR.class
    )
    @Description( shortDefinition = "", value = "The citizen who initiated the communication." )
    protected ResourceReferenceDt ourSubject;

    /**
     * Overwrites every own field from the map, so a field whose key is absent ends up with
     * whatever the util returns for a null input. Id and contained are set before any reference is
     * read, and each reference conversion receives this resource as context.
     */
    @Override
    public void setValuesFromMap( Map<String,Object> valueMap ) {
        setId( ValueFromObjectUtil.getIdFromObject( valueMap ) );
        setContained( ValueFromObjectUtil.createContainedFromObject( valueMap.get( "contained" ) ) );

        // The extension entry is expected to be a MultiValuedMap keyed by extension URL. The cast
        // fails for any other type.
        boolean extensionExists = valueMap.get("extension") != null;
        Collection<Object> extensionCollection = extensionExists ? ( ( MultiValuedMap )valueMap.get("extension") ).get( EXTURL_LASTMESSAGE ) : null;
        // Allows at most one lastMessage extension value. With no extension entry at all, a null
        // collection is passed.
        ValueFromObjectUtil.validateMaxSizeOfList( extensionCollection, EXTURL_LASTMESSAGE, 1 );
        // Takes the first value stored under the lastMessage URL, or null when the extension map
        // or that URL is missing. For example, a map with one reference object under
        // EXTURL_LASTMESSAGE yields that object converted to ResourceReferenceDt.
        ourLastMessage = ValueFromObjectUtil.getValueFromObject( valueMap, extensionExists && ( ( MultiValuedMap )valueMap.get( "extension" ) ).containsKey( EXTURL_LASTMESSAGE ) ? ( ( List )( ( MultiValuedMap )valueMap.get( "extension" ) ).get( EXTURL_LASTMESSAGE ) ).iterator().next() : null,
                ResourceReferenceDt.class, this );

        // Converts each recipient entry into a ResourceReferenceDt. No size limit is checked here.
        ourRecipient = ValueFromObjectUtil.getValueFromObjectInList( valueMap, valueMap.get( FIELD_RECIPIENT ), ResourceReferenceDt.class, this );

        // Subject may arrive either as a single object or as a list. A list is capped at one
        // entry, and its element 0 is the one converted.
        ValueFromObjectUtil.validateMaxSizeOfList( valueMap.get( FIELD_SUBJECT ), FIELD_SUBJECT, 1 );
        ourSubject = ValueFromObjectUtil.getValueFromObject( valueMap, valueMap.get( FIELD_SUBJECT ) instanceof List ? ( ( List )valueMap.get( FIELD_SUBJECT ) ).get( 0 ) : valueMap.get( FIELD_SUBJECT ),
                ResourceReferenceDt.class, this );

        // Only the lastMessage URL counts as handled. Every other extension entry in the map goes
        // to handleUnknownExtensions, with this resource as both of the first two arguments.
        List<String> usedExtensions = Arrays.asList( EXTURL_LASTMESSAGE );
        ValueFromObjectUtil.handleUnknownExtensions( this, this, usedExtensions, valueMap );
    }

    /**
     * Reads through the lazy getter, so asking for the patient reference on a chat without a
     * subject creates an empty subject.
     */
    @Override
    public IdDt getPatientReference() {
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference( IdDt patientReference ) {
        // Writes into the existing or newly created subject and keeps its other reference data.
        _getSubject().setReference( patientReference );
    }

    /**
     * Two chats are equal only when both are CuraChatFHIR of the same class with equal ids. A chat
     * whose id is empty equals nothing but itself, because of the identity check on the first
     * line.
     */
    @Override
    public boolean equals( Object o ) {
        if( this == o ) return true;
        if( o == null || getClass() != o.getClass() || getId().isEmpty() ) return false;

        CuraChatFHIR chat = ( CuraChatFHIR )o;
        return Objects.equals( getId(), chat.getId() );
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal chats share a hash code.
        return Objects.hashCode( getId() );
    }

    /**
     * Returns the reference strings to index for a search parameter. "patient" is an alias of
     * "subject", and any unknown name returns an empty list. Fields are read directly, not through
     * the lazy getters, so nothing is created as a side effect.
     */
    public List<String> getFieldValuesForSearchParam( String theParamName  ) {
        List<String> list = new ArrayList<>();

        switch( theParamName ) {
            case "lastMessage":
                // A null field adds nothing. A present reference with no value adds a null, which
                // is removed below.
                if( ourLastMessage != null ) {
                    list.add( ourLastMessage.getReference().getValue() );
                }
                break;
            case "recipient":
                if( ourRecipient != null ) {
                    for( ResourceReferenceDt item : ourRecipient ) {
                        list.add( item.getReference().getValue() );
                    }
                }
                break;
            case "subject":
            case "patient":
                if( ourSubject != null ) {
                    list.add( ourSubject.getReference().getValue() );
                }
                break;
            // "_id" indexes the resource id value only when the id is not empty.
            case "_id":
                if( !getId().isEmpty() ) {
                    list.add( getId().getValue() );
                }
                break;
        }

        // Strips null, the literal text "null" and empty strings. For example, recipients
        // "Organization/5" and one with a null reference give ["Organization/5"].
        list.removeAll( Arrays.asList( null, "null", "" ) );
        return list;
    }

    @Override
    public CuraChat wrap() {
        // Builds a new CuraChat around this instance, so changes made through the wrapper reach
        // this resource.
        return new CuraChat( this );
    }

    /** Beneath fields are deprecated **/

    @Child(max = 0, min = 0, name = "category", order = -2)
    @Deprecated
    protected IElement ourCategory;

    /**
     * Like the category field above it, each of these fields claims a parent element name with min
     * and max of 0, so these inherited CommunicationRequest elements have no room in this
     * resource's model.
     */
    @Child(max = 0, min = 0, name = "medium", order = -2)
    @Deprecated
    protected IElement ourMedium;

    @Child(max = 0, min = 0, name = "reason", order = -2)
    @Deprecated
    protected IElement ourReason;

    @Child(max = 0, min = 0, name = "identifier", order = -2)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(max = 0, min = 0, name = "sender", order = -2)
    @Deprecated
    protected IElement ourSender;

    @Child(max = 0, min = 0, name = "status", order = -2)
    @Deprecated
    protected IElement ourStatus;

    @Child(max = 0, min = 0, name = "encounter", order = -2)
    @Deprecated
    protected IElement ourEncounter;

    @Child(max = 0, min = 0, name = "priority", order = -2)
    @Deprecated
    protected IElement ourPriority;

    @Child(max = 0, min = 0, name = "scheduled", order = -2)
    @Deprecated
    protected IElement ourScheduled;

    @Child(max = 0, min = 0, name = "requestedOn", order = -2)
    @Deprecated
    protected IElement ourRequestedOn;

    @Child(max = 0, min = 0, name = "requester", order = -2)
    @Deprecated
    protected IElement ourRequester;

    @Child(max = 0, min = 0, name = "payload", order = -2)
    @Deprecated
    protected IElement ourPayload;

    /**
     * From here to the end of this group, every inherited accessor and mutator throws
     * UnsupportedOperationException, so code written against plain CommunicationRequest fails fast
     * on this type.
     */
    @Deprecated
    @Override
    public DateTimeDt getRequestedOnElement() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public IDatatype getScheduled() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CodeableConceptDt addMedium() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CodeableConceptDt addReason() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCategory() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CodeableConceptDt getMediumFirstRep() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CodeableConceptDt getPriority() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CodeableConceptDt getReasonFirstRep() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public Date getRequestedOn() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public List getMedium() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public List getPayload() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public List getReason() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * Recipients must be read through _getRecipient, because this inherited getter throws.
     */
    @Deprecated
    @Override
    public List getRecipient() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest.Payload getPayloadFirstRep() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * New recipients are added to the list returned by _getRecipient, because this method throws.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt addRecipient() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getRequester() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSender() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * Subject is read through _getSubject or getPatientReference, because this inherited getter
     * throws.
     */
    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest addIdentifier( IdentifierDt theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest addMedium( CodeableConceptDt theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest addPayload( CommunicationRequest.Payload theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest addReason( CodeableConceptDt theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setCategory( CodeableConceptDt theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setEncounter( ResourceReferenceDt theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setIdentifier( List theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setMedium( List theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setPayload( List theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setPriority( CodeableConceptDt theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setReason( List theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * Recipients are replaced through _setRecipient, because this method throws.
     */
    @Deprecated
    @Override
    public CommunicationRequest setRecipient( List theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setRequestedOn( DateTimeDt theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setRequestedOn( Date theDate, TemporalPrecisionEnum thePrecision ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setRequestedOnWithSecondsPrecision( Date theDate ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setRequester( ResourceReferenceDt theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setScheduled( IDatatype theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setSender( ResourceReferenceDt theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setStatus( CommunicationRequestStatusEnum theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    @Deprecated
    @Override
    public CommunicationRequest setStatus( BoundCodeDt theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * Subject is replaced through _setSubject or setPatientReference, because this method throws.
     */
    @Deprecated
    @Override
    public CommunicationRequest setSubject( ResourceReferenceDt theValue ) {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * No payload can be added, in line with the zero-cardinality payload child above.
     */
    @Deprecated
    @Override
    public Payload addPayload() {
        throw new UnsupportedOperationException( "Deprecated method" );
    }

    /**
     * Collects populated children only from the three own fields, so inherited children take no
     * part in this traversal.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType( Class<T> theType ) {
        return ElementUtil.allPopulatedChildElements( theType, ourLastMessage, ourRecipient, ourSubject );
    }

    @Override
    public boolean isEmpty() {
        // Empty only when the inherited content is empty and all three own fields are empty as
        // well.
        return super.isEmpty() && ElementUtil.isEmpty( ourLastMessage, ourRecipient, ourSubject );
    }

}
