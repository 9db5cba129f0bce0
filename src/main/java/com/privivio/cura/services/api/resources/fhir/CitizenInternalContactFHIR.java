/*
 * Models a citizen's internal contact as a FHIR DSTU2 Basic resource: the citizen is the subject,
 * and the organization, practitioner, role, responsibility code, primary-contact flag and deleted
 * flag travel as extensions under fixed URLs. setValuesFromMap fills every field from a parsed map
 * in which extensions are grouped by URL, and getFieldValuesForSearchParam turns the same fields
 * back into plain strings for search matching. The underscore accessors create empty elements on
 * first read and the setters return this for chaining, while the overridden Basic accessors throw,
 * so callers must go through the underscore methods. Equality and hashing depend only on the
 * resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource is registered under the name Basic with its own profile URL, so it serializes as a
 * Basic resource and is told apart from other Basic resources by its code and profile.
 */
@ResourceDef(name=CitizenInternalContactFHIR.FHIR_NAME, id=CitizenInternalContactFHIR.FHIR_ID, profile=CitizenInternalContactFHIR.FHIR_PROFILE)
@Description(value = "The internal contacts connected to the citizen.", shortDefinition = "")
public class CitizenInternalContactFHIR extends Basic implements CuraFhirResource, PatientAware {

    public static final String FHIR_ID = "CitizenInternalContact";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CitizenInternalContact";

    /**
     * These URLs are the keys looked up in the extension map by setValuesFromMap, and the same six
     * URLs are passed to handleUnknownExtensions as the known ones.
     */
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CitizenInternalContact/organization";
    public static final String EXTURL_ROLE = "http://curafhir.dk/x/CitizenInternalContact/role";
    public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CitizenInternalContact/practitioner";
    public static final String EXTURL_RESPONSIBILITY = "http://curafhir.dk/x/CitizenInternalContact/responsibility";
    public static final String EXTURL_PRIMARYCONTACT = "http://curafhir.dk/x/CitizenInternalContact/primaryContact";
    public static final String EXTURL_DELETED = "http://curafhir.dk/x/CitizenInternalContact/deleted";

    /**
     * The FIELD_ names are the search parameter names matched in getFieldValuesForSearchParam;
     * FIELD_CODE and FIELD_SUBJECT also key valueMap directly, because those two children are not
     * extensions.
     */
    public static final String FIELD_CODE = "code";
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_ROLE = "role";
    public static final String FIELD_PRACTITIONER = "practitioner";
    public static final String FIELD_RESPONSIBILITY = "responsibility";
    public static final String FIELD_PRIMARYCONTACT = "primaryContact";
    public static final String FIELD_DELETED = "deleted";
    public static final String FIELD_SUBJECT = "subject";    

	@Child(name="organization", min=1, max=1, type=CuraOrganizationFHIR.class)
    @Description(shortDefinition="", value="The organization which the internal contact is part of.")
    @Extension(url=EXTURL_ORGANIZATION, definedLocally=false, isModifier=false)
    protected ResourceReferenceDt ourOrganization;   

	@Child(name="role", min=0, max=1, type=CodeableConceptDt.class)
    @Description(shortDefinition="", value="The role of the internal contact.")
    @Extension(url=EXTURL_ROLE, definedLocally=false, isModifier=false)
    protected CodeableConceptDt ourRole;
    
	@Child(name="practitioner", min=1, max=1, type=CuraPractitionerFHIR.class)
    @Description(shortDefinition="", value="Reference to the practitioner.")
    @Extension(url=EXTURL_PRACTITIONER, definedLocally=false, isModifier=false)
    protected ResourceReferenceDt ourPractitioner;   
    
	/**
	 * The child is declared as a CodeDt, but the field holds a BoundCodeDt tied to
	 * InternalContactResponsibilityEnum's binder, so its string code can be read as an enum value.
	 */
	@Child(name="responsibility", min=0, max=1, type=CodeDt.class)
    @Description(shortDefinition="", value="The different municipalities has all sorts of responsibility statuses.")
    @Extension(url=EXTURL_RESPONSIBILITY, definedLocally=false, isModifier=false)
    protected BoundCodeDt<InternalContactResponsibilityEnum> ourResponsibility;
    
	@Child(name="primaryContact", min=0, max=1, type=BooleanDt.class)
    @Description(shortDefinition="", value="Whether the internal contact is considered to be the primary one for the citizen.")
    @Extension(url=EXTURL_PRIMARYCONTACT, definedLocally=false, isModifier=false)
    protected BooleanDt ourPrimaryContact;
    
	@Child(name="deleted", min=0, max=1, type=BooleanDt.class)
    @Description(shortDefinition="", value="Mark the internal contact as deleted and not visible in CuraPlan.")
    @Extension(url=EXTURL_DELETED, definedLocally=false, isModifier=false)
    protected BooleanDt ourDeleted;
	
	/**
	 * A new instance already carries its type code, which is why there is no setter;
	 * setValuesFromMap replaces it with whatever it converts from the map's code entry.
	 */
	@Child(name="code", order=-2, min=1, max=1, modifier=true, type=CodeableConceptDt.class)
    @Description(shortDefinition="", value="Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    @Child(name="subject", order=-2, min=1, max=1, type=CuraCitizenFHIR.class)
    @Description(shortDefinition="", value="The citizen to which the internal contact is connected.")
    protected ResourceReferenceDt ourSubject;    
	
    
    
    /**
     * The resource is empty only when Basic's own state and all eight fields here are empty; a new
     * instance counts as non-empty because ourCode is preset.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourOrganization, ourRole, ourPractitioner, ourResponsibility, ourPrimaryContact, ourDeleted, ourCode, ourSubject);
    }    

    /**
     * This field list must match the one in isEmpty; a field added to the class but left out of
     * either list is skipped by that check.
     */
    @SuppressWarnings("unchecked")
	@Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourOrganization, ourRole, ourPractitioner, ourResponsibility, ourPrimaryContact, ourDeleted, ourCode, ourSubject);
    }   
    

	/**
	 * Calling the getter stores a new empty reference in the field, so after a read the field is
	 * no longer null, even though it is still empty by isEmpty.
	 */
	public ResourceReferenceDt _getOrganization() {
        if (ourOrganization == null) {
        	ourOrganization = new ResourceReferenceDt();
        }
		return ourOrganization;
	}    
    
    public CitizenInternalContactFHIR _setOrganization(ResourceReferenceDt theValue) {
		ourOrganization = theValue;
		return this;
	}
    
    public CodeableConceptDt _getRole() {
        if (ourRole == null) {
        	ourRole = new CodeableConceptDt();
        }
		return ourRole;
	}    
    
    public CitizenInternalContactFHIR _setRole(CodeableConceptDt theValue) {
		ourRole = theValue;
		return this;
	}   
 
    public ResourceReferenceDt _getPractitioner() {
        if (ourPractitioner == null) {
        	ourPractitioner = new ResourceReferenceDt();
        }
		return ourPractitioner;
	}
    
    public CitizenInternalContactFHIR _setPractitioner(ResourceReferenceDt theValue) {
		ourPractitioner = theValue;
		return this;
	}    
    
    /**
     * The lazy instance is built with the enum's binder, so codes set on it later map to
     * InternalContactResponsibilityEnum.
     */
    public BoundCodeDt<InternalContactResponsibilityEnum> _getResponsibility() {
        if (ourResponsibility == null) {
        	ourResponsibility = new BoundCodeDt<>(InternalContactResponsibilityEnum.VALUESET_BINDER);
        }
		return ourResponsibility;
	}    
    
    public CitizenInternalContactFHIR _setResponsibility(BoundCodeDt<InternalContactResponsibilityEnum> theValue) {
		ourResponsibility = theValue;
		return this;
	}    
    
    public BooleanDt _getPrimaryContact() {
        if (ourPrimaryContact == null) {
        	ourPrimaryContact = new BooleanDt();
        }
		return ourPrimaryContact;
	}    
    
    public CitizenInternalContactFHIR _setPrimaryContact(BooleanDt theValue) {
		ourPrimaryContact = theValue;
		return this;
	}    
    
    public BooleanDt _getDeleted() {
        if (ourDeleted == null) {
        	ourDeleted = new BooleanDt();
        }
		return ourDeleted;
	}    
    
    public CitizenInternalContactFHIR _setDeleted(BooleanDt theValue) {
		ourDeleted = theValue;
		return this;
	}    

    /**
     * ourCode is preset, so the null branch runs only after setValuesFromMap has stored a null
     * code.
     */
    public CodeableConceptDt _getCode() {  
        if (ourCode == null) {
        	ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

	/**
	 * getPatientReference and setPatientReference go through this getter, so either call creates
	 * the subject reference if it is missing.
	 */
	public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
        	ourSubject = new ResourceReferenceDt();
        }
		return ourSubject;
	}

	public CitizenInternalContactFHIR _setSubject(ResourceReferenceDt theResourceReferenceDt) {
		this.ourSubject = theResourceReferenceDt;
		return this;
	}     
	
    
    
    /**
     * Steps run in this order: id, contained resources, the six extensions, code, subject, and
     * finally the check for unknown extensions. Contained resources are set before the references
     * are converted, and each conversion is given the map and this. For each extension, the list
     * stored under its URL is first limited to one entry, and then its single value, or null, is
     * converted into the field.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValuesFromMap(final Map<String, Object> valueMap)  {
        
    	this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));        
        
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        
         
        // When present, the extension entry is cast without a check to a MultiValuedMap keyed by
        // URL; any other type fails with a ClassCastException at the first cast below.
        Object extensionObject = valueMap.get("extension");
        boolean hasExtension = extensionObject != null;
        
        // organization
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORGANIZATION) : null, EXTURL_ORGANIZATION, 1);
        // The containsKey test guards iterator().next(), which would throw on the empty collection
        // a MultiValuedMap returns for a missing key. For example, an extension map holding one
        // organization entry yields that entry, and a map with no organization URL yields null.
        Object organizationValue = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ORGANIZATION) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORGANIZATION).iterator().next() : null;
        this.ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, organizationValue, ResourceReferenceDt.class, this);
        
        // role
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ROLE) : null, EXTURL_ROLE, 1);
        Object roleValue = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ROLE) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ROLE).iterator().next() : null;
        this.ourRole = ValueFromObjectUtil.getValueFromObject(valueMap, roleValue, CodeableConceptDt.class, this);        
        
        // practitioner
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRACTITIONER) : null, EXTURL_PRACTITIONER, 1);
        Object practitionerValue = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PRACTITIONER) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRACTITIONER).iterator().next() : null;
        this.ourPractitioner = ValueFromObjectUtil.getValueFromObject(valueMap, practitionerValue, ResourceReferenceDt.class, this);

        // responsibility
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSIBILITY) : null, EXTURL_RESPONSIBILITY, 1);
        Object responsibilityValue = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_RESPONSIBILITY) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSIBILITY).iterator().next() : null;
        // Responsibility is converted differently from the other fields: the raw value and the
        // enum's binder go to getValueFromObjectInBoundCode, and the map and this are not passed.
        this.ourResponsibility = (BoundCodeDt<InternalContactResponsibilityEnum>) ValueFromObjectUtil.getValueFromObjectInBoundCode(responsibilityValue, InternalContactResponsibilityEnum.VALUESET_BINDER);
        
        // primary
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRIMARYCONTACT) : null, EXTURL_PRIMARYCONTACT, 1);
        Object primaryValue = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PRIMARYCONTACT) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRIMARYCONTACT).iterator().next() : null;
        this.ourPrimaryContact = ValueFromObjectUtil.getValueFromObject(valueMap, primaryValue, BooleanDt.class, this);
        
        // deleted
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELETED) : null, EXTURL_DELETED, 1);
        Object deletedValue = hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_DELETED) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DELETED).iterator().next() : null;
        this.ourDeleted = ValueFromObjectUtil.getValueFromObject(valueMap, deletedValue, BooleanDt.class, this);

        // code
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // The code entry may be a list or a single object: after the size check, a list is reduced
        // to its first element, and any other value, null included, is used as it is.
        Object codeValue = valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE);
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, codeValue, CodeableConceptDt.class, this);
       
        // subject 
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        // The subject follows the same list-or-single rule as code, and its converted value feeds
        // getPatientReference.
        Object subjectValue = valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT);
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, subjectValue, ResourceReferenceDt.class, this);
        
        // Validation of extensions
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
			EXTURL_ORGANIZATION,
			EXTURL_ROLE,
			EXTURL_PRACTITIONER,
			EXTURL_RESPONSIBILITY,
			EXTURL_PRIMARYCONTACT,
			EXTURL_DELETED
	    ), valueMap);       	

    }    
    

	/**
	 * The patient reference is the subject's reference, so patient and subject always name the
	 * same citizen.
	 */
	@Override
	public IdDt getPatientReference() {
		return this._getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt patientReference) {
		this._getSubject().setReference(patientReference);
	}	

    /**
     * Returns the string values a search parameter matches against, with an empty list for an
     * unknown name. Codings produce system|code tokens, and references produce their reference
     * value.
     */
    public List<String> getFieldValuesForSearchParam(String paramName) {    	
    	
    	List<String> result = new ArrayList<>();
    	
    	switch (paramName) {
		    case "_id":
		        // getId returns an IdDt object even when no id is set, so the test is isEmpty
		        // rather than a null check.
		        if (!this.getId().isEmpty()) {        	
		            result.add(this.getId().getValue());
		        }
		        break;
		        
		    case CitizenInternalContactFHIR.FIELD_CODE:
		        if (this.ourCode != null) {
		            List<CodingDt> codings = this.ourCode.getCoding();
		            for (CodingDt coding : codings) {
		                String systemString = coding.getSystem();
		                result.add(systemString + "|" + coding.getCode());
		                if (systemString == null) {
		                    result.add("|" + coding.getCode());
		                }
		            }
		        }
		        break;
    	    
    	    case CitizenInternalContactFHIR.FIELD_ORGANIZATION:
	            if (this.ourOrganization != null) {
	                // The reference value may be null when only an empty reference exists, for
	                // example after _getOrganization was called; the cleanup at the end drops it.
	                result.add(this.ourOrganization.getReference().getValue());
	            }    	    	
    	    	break;
    	    
    	    case CitizenInternalContactFHIR.FIELD_ROLE:
	            if (this.ourRole != null) {
	                List<CodingDt> codings = this.ourRole.getCoding();
	                for (CodingDt coding : codings) {
	                    String systemString = coding.getSystem();
	                    result.add(systemString + "|" + coding.getCode());
	                    if (systemString == null) {
	                        result.add("|" + coding.getCode());
	                    }
	                }
	            }    	    	
    	    	break;
    	    
    	    case CitizenInternalContactFHIR.FIELD_PRACTITIONER:
	            if (this.ourPractitioner != null) {
	                result.add(this.ourPractitioner.getReference().getValue());
	            }
    	    	break;
		    	
    	    case CitizenInternalContactFHIR.FIELD_RESPONSIBILITY:
	            if (this.ourResponsibility != null) {
	                // getValue gives the bound code's string, not the enum constant, and it is
	                // null when no code is set.
	                result.add(this.ourResponsibility.getValue());
	            }
    	    	break;
    	    		    	
    	    case CitizenInternalContactFHIR.FIELD_PRIMARYCONTACT:
	            if (this.ourPrimaryContact != null) {
	                // BooleanDt is added through its value string, so an unset value gives null,
	                // which the cleanup below removes.
	                result.add(this.ourPrimaryContact.getValueAsString());
	            }
    	    	break;
    	    	
    	    case CitizenInternalContactFHIR.FIELD_DELETED:
	            if (this.ourDeleted != null) {
	                result.add(this.ourDeleted.getValueAsString());
	            }
    	    	break;
    	    	
		    // patient is an alias that falls through to subject, matching the PatientAware
		    // accessors that read the subject's reference.
		    case "patient":
		    case CitizenInternalContactFHIR.FIELD_SUBJECT:
		        if (this.ourSubject != null) {
		            result.add(this.ourSubject.getReference().getValue());
		        }    	
		        break;
    	}

        // removeAll drops every occurrence of null, the literal string null and the empty string,
        // so unset ids, references, codes and flags never become search values.
        result.removeAll(Arrays.asList(null, "null", ""));
        
        return result;
    }     
    

   
    
    /* Begin deprecated Basic methods */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // Basic's own getCode is blocked so that callers use _getCode, which reads this class's
        // ourCode field instead of the parent's.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // Blocked in favour of _getSubject and the PatientAware accessors, which all use
        // ourSubject.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }    
    
    @Override
    @Deprecated   
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }    
    
    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }    

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /**
     * These three Basic children are declared with max 0, so the profile allows none of them, and
     * their accessors above throw.
     */
    @Deprecated
    @Child(name="author", order=-2, min=0, max=0)
    protected IElement ourAuthor;
 
    @Deprecated
    @Child(name="created", order=-2, min=0, max=0)
    protected IElement ourCreated;
    
    @Deprecated
    @Child(name="identifier", order=-2, min=0, max=0)
    protected IElement ourIdentifier;
    
    

    /* End deprecated Basic methods */

    @Override
    public CitizenInternalContact wrap() {
        // The wrapper is built around this same instance.
        return new CitizenInternalContact(this);
    }
    
    /**
     * Two separate instances are equal only when they share a class and a non-empty id, so two
     * id-less resources are never equal unless they are the same object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass() || this.getId().isEmpty())
            return false;
        CitizenInternalContactFHIR that = (CitizenInternalContactFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash uses the id even when it is empty; that is consistent with equals, because
        // unequal objects may share a hash.
        return Objects.hashCode(this.getId());
    }    
	
}
