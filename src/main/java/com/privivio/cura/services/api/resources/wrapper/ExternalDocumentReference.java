package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.DocumentReferenceStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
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
import com.privivio.cura.services.api.resources.fhir.ExternalDocumentReferenceFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ExternalDocumentReference extends FhirWrapper<ExternalDocumentReferenceFHIR> {
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/ExternalDocumentReference";
    public static final String FHIR_ID = "ExternalDocumentReference";
    public static final String FHIR_NAME = "DocumentReference";
    
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/document-reference-status";

    public static final String FIELD_HOMECOMMUNITYID = "homeCommunityId";
    public static final String FIELD_REPOSITORYUNIQUEID = "repositoryUniqueId";
    public static final String FIELD_MASTERIDENTIFIER = "masterIdentifier";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_CREATED = "created";
    public static final String FIELD_INDEXED = "indexed";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_CONTEXT = "context";
  
    
    /**
         * <p>Search parameter: <b>description</b></p>
         * <p>Type: <b>string</b></p>
         * <p><b>Description</b>: <b>FHIR description: A human-readable description of the source document</b></p>
         */
        @SearchParamDefinition(name = "DocumentReference-description", path = "DocumentReference.description")
        public static final String SP_DESCRIPTION = "description";

     /**
      * <p>Fluent Client search parameter constant for <b>description</b></p>
      */
     public static final StringClientParam DESCRIPTION = new StringClientParam("description");
  

		
    
    
    /**
     * Wraps a single content entry of the document reference. It also holds the search parameter
     * names for the attachment below that entry.
     */
    public static class Content extends DtWrapper<ExternalDocumentReferenceFHIR._Content> {
    	
    	public static final String FIELD_ATTACHMENT = "attachment";
    	
	 /**
     * <p>Search parameter: <b>attachment</b></p>
     * <p>Type: <b>token</b></p>
     * <p><b>Description</b>: <b>FHIR type: Where to access the document. This contains a Attachment datatype</b></p>
     */
    @SearchParamDefinition(name = "DocumentReference-content-attachment", path = "DocumentReference.content.attachment")
    public static final String SP_ATTACHMENT = "content.attachment";
      /**
       * <p>Fluent Client search parameter constant for <b>content.attachment</b></p>
       * <p>Description: <b>FHIR type: Where to access the document. This contains a Attachment datatype</b></p>
       */
      public static final TokenClientParam ATTACHMENT = new TokenClientParam("content.attachment");

	  /**
	   * <p>Search parameter: <b>contentType</b></p>
	   * <p>Type: <b>string</b></p>
	   * <p><b>Description</b>: <b>FHIR type: Where to access the document. 
	   * This contains a Attachment datatype, and this holds the contentType parameter, 
	   * which  identifies the MIME type of the resource.</b></p>
	   */
	  @SearchParamDefinition(name = "DocumentReference-content-attachment-contentType", path = "DocumentReference.content.attachment.contentType")
	  public static final String SP_ATTACHMENT_CONTENTTYPE = "content.attachment.contentType";
	  /**
	   * <p>Fluent Client search parameter constant for <b>content.attachment.contentType</b></p>
	   */
	  public static final StringClientParam ATTACHMENT_CONTENTTYPE = new StringClientParam("content.attachment.contentType");

	  /**
      * <p>Search parameter: <b>language</b></p>
      * <p>Type: <b>string</b></p>
      * <p><b>Description</b>: <b>FHIR type: Where to access the document.
      * This contains a Attachment datatype, and this holds the language parameter, 
      * which  identifies the human readable language used in the resource.</b></p>
      */
     @SearchParamDefinition(name = "DocumentReference-content-attachment-language", path = "DocumentReference.content.attachment.language")
     public static final String SP_ATTACHMENT_LANGUAGE = "content.attachment.language";

     /**
      * <p>Fluent Client search parameter for <b>content.attachment.language</b></p>
      */
     public static final StringClientParam ATTACHMENT_LANGUAGE = new StringClientParam("content.attachment.language");

	  /**
      * <p>Search parameter: <b>data</b></p>
      * <p>Type: <b>token</b></p>
      * <p><b>Description</b>: <b>FHIR type: Where to access the document.
      * This contains a Attachment datatype, and this holds the data parameter, 
      * which  is the actual data of the attachment.</b></p>
      */
     @SearchParamDefinition(name = "DocumentReference-content-attachment-data", path = "DocumentReference.content.attachment.data")
     public static final String SP_ATTACHMENT_DATA = "content.attachment.data";

     /**
      * <p>Fluent Client search parameter for <b>content.attachment.data</b></p>
      */
     public static final TokenClientParam ATTACHMENT_DATA = new TokenClientParam("content.attachment.data");
  	  
		/**
         * <p>Search parameter: <b>url</b></p>
         * <p>Type: <b>uri</b></p>
         * <p><b>Description</b>: <b>FHIR url: Where to access the document.
         * This contains a Attachment datatype, and this holds the url parameter.</b></p>
         */
	  @SearchParamDefinition(name = "DocumentReference-content-attachment-url", path = "DocumentReference.content.attachment.url")
   	 	public static final String SP_ATTACHMENT_URL = "content.attachment.url";
      /**
       * <p>Fluent Client search parameter for <b>content.attachment.url</b></p>
       */
       public static final UriClientParam ATTACHMENT_URL = new UriClientParam("content.attachment.url");

	  /**
      * <p>Search parameter: <b>size</b></p>
      * <p>Type: <b>token</b></p>
      * <p><b>Description</b>: <b>FHIR size: Where to access the document.
      * This contains a Attachment datatype, and this holds the size parameter, 
      * which  identifies the size of the resource.</b></p>
      */
     @SearchParamDefinition(name = "DocumentReference-content-attachment-size", path = "DocumentReference.content.attachment.size")
     public static final String SP_ATTACHMENT_SIZE = "content.attachment.size";
     /**
      * <p>Fluent Client search parameter for <b>content.attachment.size</b></p>
      */
     public static final TokenClientParam ATTACHMENT_SIZE = new TokenClientParam("content.attachment.size");

	  /**
      * <p>Search parameter: <b>hash</b></p>
      * <p>Type: <b>token</b></p>
      * <p><b>Description</b>: <b>FHIR hash: Where to access the document.
      * This contains a Attachment datatype, and this holds the hash of the data.</b></p>
      */
     @SearchParamDefinition(name = "DocumentReference-content-attachment-hash", path = "DocumentReference.content.attachment.hash")
     public static final String SP_ATTACHMENT_HASH = "content.attachment.hash";
     /**
      * <p>Fluent Client search parameter for <b>content.attachment.hash</b></p>
      */
     public static final TokenClientParam ATTACHMENT_HASH = new TokenClientParam("content.attachment.hash");

	  /**
      * <p>Search parameter: <b>title</b></p>
      * <p>Type: <b>string</b></p>
      * <p><b>Description</b>: <b>FHIR title: Where to access the document.
      * This contains a Attachment datatype, and this holds the title parameter, 
      * which  identifies the name given to this document</b></p>
      */
     @SearchParamDefinition(name = "DocumentReference-content-attachment-title", path = "DocumentReference.content.attachment.title")
     public static final String SP_ATTACHMENT_TITLE = "content.attachment.title";
     /**
      * <p>Fluent Client search parameter for <b>content.attachment.title</b></p>
      */
     public static final StringClientParam ATTACHMENT_TITLE = new StringClientParam("content.attachment.title");

 	 /**
      * <p>Search parameter: <b>creation</b></p>
      * <p>Type: <b>date</b></p>
      * <p><b>Description</b>: <b>FHIR creation: Where to access the document.
      * This contains a Attachment datatype, and this holds the creation parameter, 
      * which  identifies the date and time the content was created</b></p>
      */
     @SearchParamDefinition(name = "DocumentReference-content-attachment-creation", path = "DocumentReference.content.attachment.creation")
     public static final String SP_ATTACHMENT_CREATION = "content.attachment.creation";
     /**
      * <p>Fluent Client search parameter for <b>content.attachment.creation</b></p>
      */
     public static final DateClientParam ATTACHMENT_CREATION = new DateClientParam("content.attachment.creation");



		/**
		 * Delegates with null, which gives an empty content element.
		 */
		public Content() {
    		this(null);
    	}
    	
    	public Content(ExternalDocumentReferenceFHIR._Content theFhir) {
       		// A null argument is replaced by a new content element, so fhir is never null.
       		super(theFhir==null ? new ExternalDocumentReferenceFHIR._Content() : theFhir);
    	}
    	
    	
    	/**
    	 * @return The attachment of the content
    	 */
    	public AttachmentDt getAttachment() {
    		// Returns the AttachmentDt stored in the content element.
    		return this.fhir._getAttachment();
    	}
    	
    	/**
    	 * @param theAttachmentType  The attachment to set
    	 * @return
    	 */
    	public Content setAttachment(AttachmentDt theAttachmentType) {
    		// The attachment is stored as given, without wrapping.
    		this.fhir._setAttachment(theAttachmentType);
    		return this;
    	}
    	
    }
    
    /**
     * Wraps the context of the document reference and holds its period search parameters.
     */
    public static class Context  extends DtWrapper<ExternalDocumentReferenceFHIR._Context> {
    	
    	/**
    	 * Delegates with null, which gives an empty context element.
    	 */
    	public Context() {
    		this(null);
    	}
    	
    	public Context(ExternalDocumentReferenceFHIR._Context theFhir) {
       		// A null argument is replaced by a new context element, so fhir is never null.
       		super(theFhir!=null ? theFhir : new ExternalDocumentReferenceFHIR._Context());
    	}
    	
    	public static final String FIELD_PERIOD ="period";
	    /**
	       * <p>Search parameter: <b>period</b></p>
	       * <p>Type: <b>date</b></p>
	       * <p><b>Description: The period covered by the document </b></p>
	       */
	      @SearchParamDefinition(name = "DocumentReference-context-period", path = "DocumentReference.context.period")
	      public static final String SP_PERIOD = "context.period";

       /**
        * <p>Fluent Client search parameter constant for <b>context.period</b></p>
        * <p><b>Description: The period covered by the document </b></p>
        */
      public static final DateClientParam PERIOD = new DateClientParam("context.period");

		/**
		 * <p>Fluent Client date search parameter constant for <b>context-period-start</b></p>
		 * <p><b>Description: The starting period for the context for the document </b></p>
		 */
 	 public static final DateClientParam PERIOD_START = new DateClientParam("context-period-start");

		 /**
		  * <p>Fluent Client date search parameter constant for <b>context-period-end</b></p>
		  * <p><b>Description: The ending period for the context for the document </b></p>
		  */
 	 public static final DateClientParam PERIOD_END = new DateClientParam("context-period-end");

 	/**
 	 * The search name uses hyphens ("context-period-start") while the path is dotted. The map key
 	 * in initClientParamMap follows the hyphenated name.
 	 */
 	@SearchParamDefinition(name = "DocumentReference-context-period-start", path = "DocumentReference.context.period.start")
 	 public static final String SP_PERIOD_START = "context-period-start";

	/**
	 * The search name uses hyphens ("context-period-end") while the path is dotted. The map key
	 * follows the hyphenated name.
	 */
	@SearchParamDefinition(name = "DocumentReference-context-period-end", path = "DocumentReference.context.period.end")
 	 public static final String SP_PERIOD_END = "context-period-end";


 	  /**
    	 * Gets the period of the context.
    	 * @return the period, wrapped
    	 */
     public Period getPeriod() {
    	 // Every call creates a new Period wrapper around the current period element.
    	 return new Period(fhir._getPeriod());
     }
     /**
   	   * Sets the period of the context.
   	   * @param  thePeriod the period to set, or null
   	   * @return
   	   */
    public Context setPeriod(Period thePeriod) {
    	 // Stores the underlying datatype of the given Period. Passing null clears the period.
    	 this.fhir._setPeriod( (thePeriod==null ? null : thePeriod.getBaseDt()) );
    	 return this;
     }


    }

    /**
     * Creates an ExternalDocumentReference
     */
    public ExternalDocumentReference() {
        // Delegates with null, which gives a fresh resource tagged with FHIR_PROFILE.
        this(null);
    }
    /**
     * Creates a ExternalDocumentReference.
     *
     * @param rsDocumentReference the resource to wrap
     */
    public ExternalDocumentReference(ExternalDocumentReferenceFHIR rsDocumentReference) {
        // A null argument is replaced by a new, empty resource, so the wrapper never holds null.
        // registerProfile runs after super so that fhir is already set when the profile list is
        // read.
        super( rsDocumentReference!=null ? rsDocumentReference  : new ExternalDocumentReferenceFHIR() );
        registerProfile();
    }
    

    /**
     * Makes sure the wrapped resource carries this class's profile. A resource with no profiles
     * gets FHIR_PROFILE added. One that already lists FHIR_PROFILE is left unchanged. One that
     * lists only other profiles is rejected, so neither constructor can yield a wrapper around a
     * resource declared under a different profile.
     */
    private void registerProfile() {
    	// Compares the profiles by their string values, so the check against getFhirProfile() is a
    	// plain string equality test.
    	java.util.List<String> profiles = fhir.getMeta().getProfile().stream().map(p->p.getValue()).collect(Collectors.toList());

		// no profile yet, add the default profile
		if (profiles.isEmpty()) {
			// Only reached when the meta holds no profile at all. The profile is then written into
			// the wrapped resource itself, so even a default-constructed wrapper comes out tagged
			// with FHIR_PROFILE.
			fhir.getMeta().addProfile(getFhirProfile());
    		return;
    	}
    	// test for presence of a profile
		if (!profiles.contains(getFhirProfile())) {
			// Thrown out of the constructor. A resource whose profile list is non-empty but lacks
			// FHIR_PROFILE cannot be wrapped, and no instance is created.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
    	}
    		return;
     		
    }
      

    @Override
    public Reference<ExternalDocumentReference> getReference() {
        // Creates a new reference that points at this wrapper.
        return new Reference<>(this);
    }
    
///////////////////////////////////////	BEGIN FhirWrapper interface methods ////////////////////////////////////////////
    
    
    @Override
    public String getFhirName() {
        // The FHIR resource name, "DocumentReference", shared with the standard resource type.
        return FHIR_NAME;
    }
    @Override
    public String getFhirId() {
        // The identifier of this specific resource kind, which differs from the FHIR name above.
        return FHIR_ID;
    }

    @Override
    public String getFhirProfile() {
    	// Used by registerProfile both as the default profile and as the profile that must be
    	// present.
    	return FHIR_PROFILE;
    }
    
////////////////////////////////////////	 BEGIN FHIR per Element 	/////////////////////////////////////////////////




	/**
	 * Gets the StringDt element
	 * 'homeCommunityId' ( Single)
	 * @return
	 */
	public String getHomeCommunityId() {
		// Returns the raw string value of the homeCommunityId element.
		return fhir._getHomeCommunityId().getValue();
	}
	
	/**
	 * @param theID The homeCommunityID to set
	 * @return
	 */
	public ExternalDocumentReference setHomeCommunityId(String theID) {
		 // A null id clears the element. Otherwise the string is wrapped in a new StringDt.
		 this.fhir._setHomeCommunityId( theID == null ? null : new StringDt(theID));
		 return this;
	}
	
	 /**
    * <p>Search parameter: <b>homeCommunityId</b></p>
    * <p><b>Description: Home Community ID that uniquely identifies the XDS Affinity Domain </b></p>
    */
	@SearchParamDefinition( name = "DocumentReference-homeCommunityId", path = "DocumentReference.homeCommunityId")
	public static final String SP_HOMECOMMUNITYID = "homeCommunityId";
	
	/**
	 * Built from FIELD_HOMECOMMUNITYID, so the client parameter name and the map key stay the same
	 * string.
	 */
	public static final StringClientParam HOMECOMMUNITYID = new StringClientParam(FIELD_HOMECOMMUNITYID);


	/**
	 * Gets the StringDt element
	 * 'repositoryUniqueId' ( Single)
	 * @return
	 */
	public String getRepositoryUniqueId() {
		// Returns the raw string value of the repositoryUniqueId element.
		return fhir._getRepositoryUniqueId().getValue();
	}
	
	/**
	 * @param theID The repositoryUniqueId to set
	 * @return
	 */
	public ExternalDocumentReference setRepositoryUniqueId(String theID) {
		 // A null id clears the element. Otherwise the string is wrapped in a new StringDt.
		 this.fhir._setRepositoryUniqueId( theID == null ? null : new StringDt(theID));
		 return this;
	}
	
	 /**
     * <p>Search parameter: <b>repositoryUniqueId</b></p>
     * <p><b>Description: Repository Unique Id used to uniquely identify the repository within the XDS Affinity Domain </b></p>
     */
	@SearchParamDefinition( name = "DocumentReference-repositoryUniqueId", path = "DocumentReference.repositoryUniqueId")
	public static final String SP_REPOSITORYUNIQUEID = "repositoryUniqueId";
	
	/**
	 * Built from FIELD_REPOSITORYUNIQUEID, so the client parameter name and the map key stay the
	 * same string.
	 */
	public static final StringClientParam REPOSITORYUNIQUEID = new StringClientParam(FIELD_REPOSITORYUNIQUEID);

	


	 /**
	    * Gets the 'masterIdentifier'  - not null ( Single)
	    * @return Identifier for the Master "source" for of the document (XDS 'uniqueId')
	    */
	   public Identifier getMasterIdentifier() {
		   // Every call creates a new Identifier wrapper around the current masterIdentifier
		   // element.
		   return new Identifier(fhir._getMasterIdentifier());
	   }
	
	   /**
	    * Sets the 'masterIdentifier' ( Single)
	    * @param theIdentifier  The Master Identifier of the document  (XDS 'uniqueIdentifier')
	    */
	   public ExternalDocumentReference setMasterIdentifier(Identifier theIdentifier) {
		   // Stores the underlying datatype of the given Identifier. Passing null clears
		   // masterIdentifier.
		   this.fhir._setMasterIdentifier((theIdentifier==null ? null : theIdentifier.getBaseDt()));
		   return this;
	   }
	 
	    /**
		 * <p>Search parameter: <b>masterIdentifier</b></p>
		 * <p>Type: <b>token</b></p>
		 * <p><b>Description: Master identifier for the document</b></p>
		 */
		@SearchParamDefinition(name = "DocumentReference-masterIdentifier", path = "DocumentReference.masterIdentifier")
		public static final String SP_MASTERIDENTIFIER = "masterIdentifier";

		/**
		 * Each SP_ name below mirrors one of the fluent client constants further down and must
		 * stay identical to its map key.
		 */
		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-assigner", path = "DocumentReference.masterIdentifier.assigner")
		public static final String SP_MASTERIDENTIFIER_ASSIGNER = "masterIdentifier.assigner";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-period", path = "DocumentReference.masterIdentifier.period")
		public static final String SP_MASTERIDENTIFIER_PERIOD = "masterIdentifier.period";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-period-end", path = "DocumentReference.masterIdentifier.period.end")
		public static final String SP_MASTERIDENTIFIER_PERIOD_END = "masterIdentifier-period-end";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-period-start", path = "DocumentReference.masterIdentifier.period.start")
		public static final String SP_MASTERIDENTIFIER_PERIOD_START = "masterIdentifier-period-start";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-system", path = "DocumentReference.masterIdentifier.system")
		public static final String SP_MASTERIDENTIFIER_SYSTEM = "masterIdentifier.system";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-type", path = "DocumentReference.masterIdentifier.type")
		public static final String SP_MASTERIDENTIFIER_TYPE = "masterIdentifier.type";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-type-coding", path = "DocumentReference.masterIdentifier.type.coding")
		public static final String SP_MASTERIDENTIFIER_TYPE_CODING = "masterIdentifier.type.coding";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-type-coding-code", path = "DocumentReference.masterIdentifier.type.coding.code")
		public static final String SP_MASTERIDENTIFIER_TYPE_CODING_CODE = "masterIdentifier.type.coding.code";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-type-coding-display", path = "DocumentReference.masterIdentifier.type.coding.display")
		public static final String SP_MASTERIDENTIFIER_TYPE_CODING_DISPLAY = "masterIdentifier.type.coding.display";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-type-coding-system", path = "DocumentReference.masterIdentifier.type.coding.system")
		public static final String SP_MASTERIDENTIFIER_TYPE_CODING_SYSTEM = "masterIdentifier.type.coding.system";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-type-coding-userSelected", path = "DocumentReference.masterIdentifier.type.coding.userSelected")
		public static final String SP_MASTERIDENTIFIER_TYPE_CODING_USERSELECTED = "masterIdentifier.type.coding.userSelected";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-type-coding-version", path = "DocumentReference.masterIdentifier.type.coding.version")
		public static final String SP_MASTERIDENTIFIER_TYPE_CODING_VERSION = "masterIdentifier.type.coding.version";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-type-text", path = "DocumentReference.masterIdentifier.type.text")
		public static final String SP_MASTERIDENTIFIER_TYPE_TEXT = "masterIdentifier.type.text";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-use", path = "DocumentReference.masterIdentifier.use")
		public static final String SP_MASTERIDENTIFIER_USE = "masterIdentifier.use";

		@SearchParamDefinition(name = "DocumentReference-masterIdentifier-value", path = "DocumentReference.masterIdentifier.value")
		public static final String SP_MASTERIDENTIFIER_VALUE = "masterIdentifier.value";
		
	   
	    /**
	       * <p>Fluent Client search parameter constant for <b>masterIdentifier</b></p>
	       * <p><b>Description: Business identifier for the document </b></p>
	       */
	      public static final TokenClientParam MASTERIDENTIFIER = new TokenClientParam("masterIdentifier");


	      /**
	         * <p>Fluent Client search parameter constant for <b>masterIdentifier.use</b></p>
	         * <p><b>Description: Identifier intended usage </b></p>
	         */
	      public static final StringClientParam MASTERIDENTIFIER_USE = new StringClientParam("masterIdentifier.use");


	 	    /**
		       * <p>Fluent Client search parameter constant for <b>masterIdentifier.type</b></p>
		       * <p><b>Description: Identifier type </b></p>
		       */
		      public static final TokenClientParam MASTERIDENTIFIER_TYPE = new TokenClientParam("masterIdentifier.type");

		      /**
		       * <p>Fluent Client search parameter constant for <b>masterIdentifier.type.coding</b></p>
		       */
		     public static final TokenClientParam MASTERIDENTIFIER_TYPE_CODING = new TokenClientParam("masterIdentifier.type.coding");
		     
			      /**
			       * <p>Fluent Client search parameter constant for <b>masterIdentifier.type.coding.system</b></p>
			       */
			     public static final UriClientParam MASTERIDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("masterIdentifier.type.coding.system");
			     
			      /**
			       * <p>Fluent Client search parameter constant for <b>masterIdentifier.type.coding.version</b></p>
			       */
			     public static final StringClientParam MASTERIDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("masterIdentifier.type.coding.version");


			      /**
			       * <p>Fluent Client search parameter constant for <b>masterIdentifier.type.coding.code</b></p>
			       */
			     public static final StringClientParam MASTERIDENTIFIER_TYPE_CODING_CODE = new StringClientParam("masterIdentifier.type.coding.code");


			      /**
			       * <p>Fluent Client search parameter constant for <b>masterIdentifier.type.coding.display</b></p>
			       */
			     public static final StringClientParam MASTERIDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("masterIdentifier.type.coding.display");


			      /**
			       * <p>Fluent Client search parameter constant for <b>masterIdentifier.type.coding.userSelected</b></p>
			       */
			     public static final TokenClientParam MASTERIDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("masterIdentifier.type.coding.userSelected");

			      /**
			       * <p>Fluent Client search parameter constant for <b>masterIdentifier.type.text</b></p>
			       */
			     public static final StringClientParam MASTERIDENTIFIER_TYPE_TEXT = new StringClientParam("masterIdentifier.type.text");

			     /**
			      * <p>Fluent Client search parameter constant for <b>masterIdentifier.system</b></p>
			      */
			     public static final UriClientParam MASTERIDENTIFIER_SYSTEM =
			        new UriClientParam("masterIdentifier.system");



			     /**
			      * <p>Fluent Client search parameter constant for <b>masterIdentifier.value</b></p>
			      */
			     public static final StringClientParam MASTERIDENTIFIER_VALUE = new StringClientParam("masterIdentifier.value");


			     /**
			      * Period search on masterIdentifier. The start and end variants use hyphenated
			      * names.
			      */
			     public static final DateClientParam MASTERIDENTIFIER_PERIOD =
				    new DateClientParam("masterIdentifier.period");
				    
			     public static final DateClientParam MASTERIDENTIFIER_PERIOD_START =
							    new DateClientParam("masterIdentifier-period-start");
							    
			     public static final DateClientParam MASTERIDENTIFIER_PERIOD_END =
					    new DateClientParam("masterIdentifier-period-end");
					    
					    /**
					     * Reference-typed parameter for masterIdentifier.assigner.
					     */
					    public static final FhirReferenceClientParam MASTERIDENTIFIER_ASSIGNER = new FhirReferenceClientParam("masterIdentifier.assigner");
				          

		  /////////////////////////////////////////////////////






	/**
	 * @return the codeable concept of the document type
	 */
	public CodeableConceptDt getType() {
		// Returns the stored CodeableConceptDt directly, without wrapping.
		return fhir._getType();
	}
			
			/**
			 * @param theType codeable concept of the document type
			 * @return
			 */
	public ExternalDocumentReference setType(CodeableConceptDt theType) {
				// The given CodeableConceptDt is stored directly, without wrapping.
				this.fhir._setType(theType);
				return this;
		}

			/**
			 * The SP_ names for type mirror the TYPE_ client constants and map keys below.
			 */
			@SearchParamDefinition(name = "DocumentReference-type", path = "DocumentReference.type")
			public static final String SP_TYPE = "type";

			@SearchParamDefinition(name = "DocumentReference-type-coding", path = "DocumentReference.type.coding")
			public static final String SP_TYPE_CODING = "type.coding";

			@SearchParamDefinition(name = "DocumentReference-type-coding-code", path = "DocumentReference.type.coding.code")
			public static final String SP_TYPE_CODING_CODE = "type.coding.code";

			@SearchParamDefinition(name = "DocumentReference-type-coding-display", path = "DocumentReference.type.coding.display")
			public static final String SP_TYPE_CODING_DISPLAY = "type.coding.display";

			@SearchParamDefinition(name = "DocumentReference-type-coding-system", path = "DocumentReference.type.coding.system")
			public static final String SP_TYPE_CODING_SYSTEM = "type.coding.system";

			@SearchParamDefinition(name = "DocumentReference-type-coding-userSelected", path = "DocumentReference.type.coding.userSelected")
			public static final String SP_TYPE_CODING_USERSELECTED = "type.coding.userSelected";

			@SearchParamDefinition(name = "DocumentReference-type-coding-version", path = "DocumentReference.type.coding.version")
			public static final String SP_TYPE_CODING_VERSION = "type.coding.version";

			@SearchParamDefinition(name = "DocumentReference-type-text", path = "DocumentReference.type.text")
			public static final String SP_TYPE_TEXT = "type.text";
			
			/**
			 * 
			 * <p>Fluent Client search parameter constant for <b>type</b></p>
			 * <p><b>Description: type </b></p>
			 */
			public static final TokenClientParam TYPE = new TokenClientParam("type");
			
			/**
			 * 
			 * <p>Fluent Client search parameter constant for <b>type.coding</b></p>
			 * <p><b>Description: type coding </b></p>
			 */
			public static final TokenClientParam TYPE_CODING = new TokenClientParam("type.coding");
			
			/**
			 * <p>Fluent Client search parameter constant for <b>type.coding.system</b></p>
			 * <p><b>Description: type coding system </b></p>
			 */
			public static final UriClientParam TYPE_CODING_SYSTEM = new UriClientParam("type.coding.system");
			
			/**
			 * <p>Fluent Client search parameter constant for <b>type.coding.version</b></p>
			 * <p><b>Description: type coding version </b></p>
			 */
			public static final StringClientParam TYPE_CODING_VERSION = new StringClientParam("type.coding.version");

			/**
			 * <p>Fluent Client search parameter constant for <b>type.coding.code</b></p>
			 * <p><b>Description: type coding code </b></p>
			 */
			public static final StringClientParam TYPE_CODING_CODE = new StringClientParam("type.coding.code");
			
			/**
			 * Display and text are string searches, while userSelected is a token search.
			 */
			public static final StringClientParam TYPE_CODING_DISPLAY = new StringClientParam("type.coding.display");
			
			public static final TokenClientParam TYPE_CODING_USERSELECTED = new TokenClientParam("type.coding.userSelected");
			
			public static final StringClientParam TYPE_TEXT = new StringClientParam("type.text");
			
			
			/**
			 * @return the Date the document was created
			 */
			public Date getCreated() {
				// Returns the Date held by the created element.
				return fhir._getCreated().getValue();
			}
			
			/*	CREATED */
			/**
			 * Sets the created Date    HAS TO use DateTime!!!
			 * @param theCreated
			 * @return
			 */
			public ExternalDocumentReference setCreated(Date theCreated) {
				 // created is stored as a DateTimeDt, not an instant. Passing null clears the
				 // element.
				 this.fhir._setCreated(  theCreated==null ? null : new DateTimeDt(theCreated)  );
				 return this;
			}

			/**
			 * The SP_ name for created, matching the CREATED client constant and its map key.
			 */
			@SearchParamDefinition(name = "DocumentReference-created", path = "DocumentReference.created")
			public static final String SP_CREATED = "created";
			
			/**
			 * <p>Fluent Client date search parameter constant for <b>created</b></p>
			 * <p><b>Description: Date document was created </b></p>
			 */
			public static final DateClientParam CREATED= new DateClientParam("created");
		

		/*	INDEXED */	
			public Date getIndexed() {
				 // Returns the Date held by the indexed element.
				 return fhir._getIndexed().getValue();
		 	}
			/**
			 * Meta data element for the indexing date
			 * @param theIndexed
			 * @return
			 */
			public ExternalDocumentReference setIndexed(Date theIndexed) {
				 // indexed is stored as an InstantDt. Passing null clears the element.
				 this.fhir._setIndexed(  theIndexed==null ? null : new InstantDt(theIndexed)  );
				 return this;
			}

      /**
       * The SP_ name for indexed, matching the INDEXED client constant and its map key.
       */
      @SearchParamDefinition(name = "DocumentReference-indexed", path = "DocumentReference.indexed")
      public static final String SP_INDEXED = "indexed";

      /**
       * <p>Fluent Client date search parameter constant for <b>indexed</b></p>
       * <p><b>Description: Date document was indexed into search repository </b></p>
       */
   public static final DateClientParam INDEXED= new DateClientParam("indexed");

/*	STATUS */

  /**
   * Gets the Status
   * @return the status, or null if none is set
   */
    public DocumentReferenceStatusEnum getStatus() {
       // An empty status element is reported as null rather than being passed on to
       // getValueAsEnum.
       if (fhir._getStatus().isEmpty()) {
           return null;
       }
       return fhir._getStatus().getValueAsEnum();
   }

    /**
     * The SP_ name for status, matching the STATUS client constant and its map key.
     */
    @SearchParamDefinition(name = "DocumentReference-status", path = "DocumentReference.status")
    public static final String SP_STATUS = "status";

  /**
   * <p>Fluent Client search parameter constant for <b>status</b></p>
   */
    public static final StringClientParam STATUS = new StringClientParam("status");	
    
    public String getDescription() {
		// Returns the raw string value of the description element.
		return fhir._getDescription().getValue();	
	}
    
    public ExternalDocumentReference setDescription(String theDescription) {
		// A null description clears the element. Otherwise the string is wrapped in a new
		// StringDt.
		this.fhir._setDescription(  theDescription == null ? null : new StringDt(theDescription) );
		return this;
	}


    public Content getContent() {
    	// Every call creates a new Content wrapper around the current content element.
    	return new Content(this.fhir._getContent());
    }
    
    public ExternalDocumentReference setContent(Content theValue) {
    	// Stores the underlying datatype of the given Content. Passing null clears content.
    	this.fhir._setContent( theValue == null ? null : theValue.getBaseDt());
    	return this;
    }
    
    public Context getContext() {
    	// Every call creates a new Context wrapper around the current context element.
    	return new Context(this.fhir._getContext() );
    }
   
    public ExternalDocumentReference setContext(Context theValue) {
    	// Stores the underlying datatype of the given Context. Passing null clears context.
    	this.fhir._setContext( theValue == null ? null : theValue.getBaseDt());
    	return this;
    }
    
    @Override
    public List<String> getFieldValuesForSearchParam(String sp) {
    	// Search values are taken from the wrapped resource, so the answer follows its current
    	// state.
    	return this.fhir.getFieldValuesForSearchParam(sp);
    }
		
	// Those definitions are needed in order to do searches with the strongly typed client
	private static Map<String, IParam> clientParamMap;


    /**
     * Maps each searchable name to its strongly typed client parameter. A key must match the name
     * a caller passes to getClientParam exactly. A repeated key would silently replace the earlier
     * entry, because HashMap.put overwrites.
     */
    private static void initClientParamMap() {
    	clientParamMap = new HashMap<>();
    	// "_id" is included so that searches by resource id go through the same lookup as the
    	// element parameters.
    	clientParamMap.put("_id", FhirWrapper.RES_ID);

    	clientParamMap.put(FIELD_HOMECOMMUNITYID, HOMECOMMUNITYID);
    	clientParamMap.put(FIELD_REPOSITORYUNIQUEID, REPOSITORYUNIQUEID);
    	clientParamMap.put(FIELD_MASTERIDENTIFIER, MASTERIDENTIFIER);
    	clientParamMap.put("masterIdentifier.use", MASTERIDENTIFIER_USE);
    	clientParamMap.put("masterIdentifier.type", MASTERIDENTIFIER_TYPE);
    	clientParamMap.put("masterIdentifier.type.coding", MASTERIDENTIFIER_TYPE_CODING);
    	clientParamMap.put("masterIdentifier.type.coding.system", MASTERIDENTIFIER_TYPE_CODING_SYSTEM);
    	clientParamMap.put("masterIdentifier.type.coding.version", MASTERIDENTIFIER_TYPE_CODING_VERSION);
    	clientParamMap.put("masterIdentifier.type.coding.code", MASTERIDENTIFIER_TYPE_CODING_CODE);
    	clientParamMap.put("masterIdentifier.type.coding.display", MASTERIDENTIFIER_TYPE_CODING_DISPLAY);
    	clientParamMap.put("masterIdentifier.type.coding.userSelected", MASTERIDENTIFIER_TYPE_CODING_USERSELECTED);
    	clientParamMap.put("masterIdentifier.type.text", MASTERIDENTIFIER_TYPE_TEXT);
    	
    	clientParamMap.put("masterIdentifier.system", MASTERIDENTIFIER_SYSTEM);
    	clientParamMap.put("masterIdentifier.value", MASTERIDENTIFIER_VALUE);
    	
    	clientParamMap.put("masterIdentifier.period", MASTERIDENTIFIER_PERIOD);
    	// These keys use hyphens rather than dots, matching the names given to
    	// MASTERIDENTIFIER_PERIOD_START and MASTERIDENTIFIER_PERIOD_END. A dotted name will not
    	// find them.
    	clientParamMap.put("masterIdentifier-period-start", MASTERIDENTIFIER_PERIOD_START);
    	clientParamMap.put("masterIdentifier-period-end", MASTERIDENTIFIER_PERIOD_END);
    	
    	clientParamMap.put("masterIdentifier.assigner", MASTERIDENTIFIER_ASSIGNER);

    	clientParamMap.put(FIELD_TYPE, TYPE);
    	clientParamMap.put("type.coding", TYPE_CODING);
    	clientParamMap.put("type.coding.system", TYPE_CODING_SYSTEM);
    	clientParamMap.put("type.coding.version", TYPE_CODING_VERSION);
    	clientParamMap.put("type.coding.code", TYPE_CODING_CODE);
    	clientParamMap.put("type.coding.display", TYPE_CODING_DISPLAY);
    	clientParamMap.put("type.coding.userSelected", TYPE_CODING_USERSELECTED);
    	clientParamMap.put("type.text", TYPE_TEXT);


    	clientParamMap.put(FIELD_CREATED, CREATED);
      clientParamMap.put(FIELD_INDEXED, INDEXED);

   // Status is registered as a string parameter even though getStatus returns an enum value.
   clientParamMap.put(FIELD_STATUS, STATUS);

   clientParamMap.put(FIELD_DESCRIPTION, DESCRIPTION);
   
   // The key is built from the two field constants, giving "content.attachment". It must stay
   // equal to the name passed to Content.ATTACHMENT.
   clientParamMap.put(FIELD_CONTENT+ "."+ Content.FIELD_ATTACHMENT , Content.ATTACHMENT);
   clientParamMap.put("content.attachment.contentType", Content.ATTACHMENT_CONTENTTYPE);
   clientParamMap.put("content.attachment.language", Content.ATTACHMENT_LANGUAGE);
   clientParamMap.put("content.attachment.data", Content.ATTACHMENT_DATA);
   clientParamMap.put("content.attachment.url", Content.ATTACHMENT_URL);
   clientParamMap.put("content.attachment.size", Content.ATTACHMENT_SIZE);
   clientParamMap.put("content.attachment.hash", Content.ATTACHMENT_HASH);
   clientParamMap.put("content.attachment.title", Content.ATTACHMENT_TITLE);
   clientParamMap.put("content.attachment.creation", Content.ATTACHMENT_CREATION);
   
   // Builds "context.period". The next two keys build "context-period-start" and
   // "context-period-end", with hyphens, matching PERIOD_START and PERIOD_END.
   clientParamMap.put(FIELD_CONTEXT + "." + Context.FIELD_PERIOD, Context.PERIOD);
   clientParamMap.put(FIELD_CONTEXT + "-period-start", Context.PERIOD_START);
   clientParamMap.put(FIELD_CONTEXT + "-period-end", Context.PERIOD_END);
}

/**
 * Returns a read-only map from search parameter names to client parameters, building it on first use
 * @return
 */
   public static synchronized Map<String, IParam> getClientParamMap() {
    	// The map is built lazily on the first call and then reused. Each call returns a new
    	// read-only view over the same backing map, so callers cannot add or remove entries.
    	if ( clientParamMap == null ) {
    		initClientParamMap();
    	}
    	// Writing through the returned map throws UnsupportedOperationException.
    	return Collections.unmodifiableMap(clientParamMap);
    }

   @Override
   public IParam getClientParam( String sp) {
		// Returns null for any name not registered in initClientParamMap, including names that
		// have an SP_ constant but no entry in the map.
		return getClientParamMap().get(sp);
   }

}
