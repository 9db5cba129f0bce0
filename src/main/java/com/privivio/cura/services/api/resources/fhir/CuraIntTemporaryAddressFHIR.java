/*
 * Defines a HAPI FHIR DSTU2 Basic resource profile that carries a citizen's temporary address
 * edit. The fields are the CPR identifier, the fskId, the address, details about the data enterer
 * and an operation code, and the Basic code is fixed to a Cura coding. Each custom field is
 * annotated as an extension whose url is one of the EXTURL_* constants, so HAPI reads and writes
 * it as an extension of Basic. setValuesFromMap fills the fields from an already parsed map,
 * getFieldValuesForSearchParam turns them into search strings, and wrap hands the instance to its
 * wrapper class. Inherited Basic accessors for author, created, identifier, subject and code
 * throw, so callers must use the underscore accessors instead.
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
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntTemporaryAddress;
import com.privivio.cura.services.api.valuesets.EntityOperationValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is "Basic", so instances serialize as ordinary Basic resources and are told
 * apart only by the profile url and the fixed code.
 */
@ResourceDef(name=CuraIntTemporaryAddressFHIR.FHIR_NAME, id=CuraIntTemporaryAddressFHIR.FHIR_ID, profile=CuraIntTemporaryAddressFHIR.FHIR_PROFILE)
@Description(value="The intended use of this resource is to be able to edit citizen temporary address information in FSK (shared master card data)\nThe resource is not persisted in the FHIR service.")
public class CuraIntTemporaryAddressFHIR extends Basic implements CuraFhirResource {
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntTemporaryAddress";
	/**
	 * FHIR_ID is also the middle segment of every EXTURL_* constant below, so changing it changes
	 * all extension urls.
	 */
	public static final String FHIR_ID = "CuraIntTemporaryAddress";

	/**
	 * These FIELD_* names are the search parameter names matched in getFieldValuesForSearchParam;
	 * FIELD_CODE is also the top-level map key that setValuesFromMap reads the code from.
	 */
	public static final String FIELD_CPR = "cpr";
    public static final String FIELD_FSKID = "fskId";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_DATAENTERERTYPE = "dataEntererType";
    public static final String FIELD_DATAENTERERNAME = "dataEntererName";
    public static final String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
    public static final String FIELD_DATAENTERERTIME = "dataEntererTime";
	public static final String FIELD_OPERATION = "operation";

	public static final String FIELD_CODE = "code";
	
	public static final String EXTURL_CPR = "http://curafhir.dk/x/" + FHIR_ID + "/cpr";
	public static final String EXTURL_FSKID = "http://curafhir.dk/x/" + FHIR_ID + "/fskId";
	public static final String EXTURL_ADDRESS = "http://curafhir.dk/x/" + FHIR_ID + "/address";
	public static final String EXTURL_DATAENTERERNAME = "http://curafhir.dk/x/" + FHIR_ID + "/dataEntererName";
	public static final String EXTURL_DATAENTERERTYPE = "http://curafhir.dk/x/" + FHIR_ID + "/dataEntererType";
	public static final String EXTURL_DATAENTERERORGANIZATIONNAME = "http://curafhir.dk/x/" + FHIR_ID + "/dataEntererOrganizationName";
	public static final String EXTURL_DATAENTERERTIME = "http://curafhir.dk/x/" + FHIR_ID + "/dataEntererTime";
	public static final String EXTURL_OPERATION = "http://curafhir.dk/x/" + FHIR_ID + "/operation";
	
	/**
	 * min=1 marks the CPR identifier as required by the profile, while every other custom field is
	 * optional with at most one value.
	 */
	@Child(name="cpr",min=1,max=1,type=IdentifierDt.class)
	@Extension(url=EXTURL_CPR,definedLocally=false,isModifier=false)
	@Description(shortDefinition="",value="The social security (CPR) number for this citizen.")
    protected IdentifierDt ourCpr;

	@Child(name="fskId",min=0,max=1,type=StringDt.class)
	@Extension(url=EXTURL_FSKID,definedLocally=false,isModifier=false)
	@Description(shortDefinition="",value="Citizen temporary address id in fsk system")
    protected StringDt ourFskId;

	@Child(name="address",min=0,max=1,type=CuraAddressDt.class)
	@Extension(url=EXTURL_ADDRESS,definedLocally=false,isModifier=false)
	@Description(shortDefinition="",value="Citizen temporary address")
    protected CuraAddressDt ourAddress;

	@Child(name="dataEntererName",min=0,max=1,type=HumanNameDt.class)
	@Extension(url=EXTURL_DATAENTERERNAME,definedLocally=false,isModifier=false)
	@Description(shortDefinition="",value="Citizen dentist name")
    protected HumanNameDt ourDataEntererName;

	@Child(name="dataEntererType",min=0,max=1,type=StringDt.class)
	@Extension(url=EXTURL_DATAENTERERTYPE,definedLocally=false,isModifier=false)
	@Description(shortDefinition="",value="Type of data person who entered the information.")
    protected StringDt ourDataEntererType;

	@Child(name="dataEntererOrganizationName",min=0,max=1,type=StringDt.class)
	@Extension(url=EXTURL_DATAENTERERORGANIZATIONNAME,definedLocally=false,isModifier=false)
	@Description(shortDefinition="",value="Data enterer organization name")
    protected StringDt ourDataEntererOrganizationName;
	
	@Child(name="dataEntererTime",min=0,max=1,type=DateTimeDt.class)
	@Extension(url=EXTURL_DATAENTERERTIME,definedLocally=false,isModifier=false)
	@Description(shortDefinition="",value="When the medication was given to the citizen.")
    protected DateTimeDt ourDataEntererTime;

	/**
	 * The declared child type is CodeDt, but the field is held as a BoundCodeDt tied to
	 * EntityOperationValueSet, which is how _getOperation and setValuesFromMap create it.
	 */
	@Child(name="operation",min=0,max=1,type=CodeDt.class)
	@Extension(url=EXTURL_OPERATION,definedLocally=false,isModifier=false)
	@Description(shortDefinition="",value="The operation that was performed on the resource.")
    protected BoundCodeDt<EntityOperationValueSet> ourOperation;

	/**
	 * REPLACE_PARENT puts this field in place of Basic.code. It starts with one coding that names
	 * the resource type, so a new instance already carries its type code without any setter call.
	 */
	@Child(name="code",order=Child.REPLACE_PARENT,min=1,max=1,modifier=true,type=CodeableConceptDt.class)
	@Description(shortDefinition="",value="Identifies the 'type' of resource - equivalent to the resource name for other resources.")
	protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraIntCitizenTemporaryAddress");

	// Inherited Basic elements hidden from this profile
	@Child(name="author",order=Child.REPLACE_PARENT,min=0,max=0)
	@Deprecated
	protected IElement ourAuthor;

	/**
	 * Like author above, these Basic elements are given max=0 to keep them out of this profile,
	 * and their inherited accessors at the end of the class throw.
	 */
	@Child(name="created",order=Child.REPLACE_PARENT,min=0,max=0)
	@Deprecated
	protected IElement ourCreated;

	@Child(name="identifier",order=Child.REPLACE_PARENT,min=0,max=0)
	@Deprecated
	protected IElement ourIdentifier;

	@Child(name="subject",order=Child.REPLACE_PARENT,min=0,max=0)
	@Deprecated
	protected IElement ourSubject;
    
    
    /**
     * The custom fields listed here must match the list in getAllPopulatedChildElementsOfType.
     * While the default ourCode is in place, its coding means a fresh instance does not count as
     * empty.
     */
    @Override
	public boolean isEmpty() {
		return super.isEmpty() && ElementUtil.isEmpty(ourCpr,ourFskId,ourAddress,ourDataEntererName,ourDataEntererType,ourDataEntererOrganizationName,ourDataEntererTime,ourOperation,ourCode);
	}
	
	
	/**
	 * Gathers the populated children of the given type from the same nine fields that isEmpty
	 * checks, so a new field has to be added to both lists.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType,ourCpr,ourFskId,ourAddress,ourDataEntererName,ourDataEntererType,ourDataEntererOrganizationName,ourDataEntererTime,ourOperation,ourCode);
	}
	
	/**
	 * The _get accessors create and store an empty element on first use, so they never return null
	 * and callers can fill the result in place. The _set accessors take any value, null included,
	 * and return this so calls can be chained.
	 */
	public IdentifierDt _getCpr() {
		if (ourCpr==null) {
			ourCpr = new IdentifierDt();
		}
		return ourCpr;
	}

	public CuraIntTemporaryAddressFHIR _setCpr(IdentifierDt value) {
		ourCpr = value;
		return this;
	}

	public StringDt _getFskId() {
		if (ourFskId==null) {
			ourFskId = new StringDt();
		}
		return ourFskId;
	}

	public CuraIntTemporaryAddressFHIR _setFskId(StringDt value) {
		ourFskId = value;
		return this;
	}

	public CuraAddressDt _getAddress() {
		if (ourAddress==null) {
			ourAddress = new CuraAddressDt();
		}
		return ourAddress;
	}

	public CuraIntTemporaryAddressFHIR _setAddress(CuraAddressDt value) {
		ourAddress = value;
		return this;
	}
	
	public HumanNameDt _getDataEntererName() {
		if (ourDataEntererName==null) {
			ourDataEntererName = new HumanNameDt();
		}
		return ourDataEntererName;
	}

	public CuraIntTemporaryAddressFHIR _setDataEntererName(HumanNameDt theValue) {
		ourDataEntererName = theValue;
		return this;
	}
	
	public StringDt _getDataEntererType() {
		if (ourDataEntererType==null) {
			ourDataEntererType = new StringDt();
		}
		return ourDataEntererType;
	}

	public CuraIntTemporaryAddressFHIR _setDataEntererType(StringDt value) {
		ourDataEntererType = value;
		return this;
	}


	public StringDt _getDataEntererOrganizationName() {
		if (ourDataEntererOrganizationName==null) {
			ourDataEntererOrganizationName = new StringDt();
		}
		return ourDataEntererOrganizationName;
	}

	public CuraIntTemporaryAddressFHIR _setDataEntererOrganizationName(StringDt theValue) {
		ourDataEntererOrganizationName = theValue;
		return this;
	}
	
	public DateTimeDt _getDataEntererTime() {
		if (ourDataEntererTime==null) {
			ourDataEntererTime = new DateTimeDt();
		}
		return ourDataEntererTime;
	}

	public CuraIntTemporaryAddressFHIR _setDataEntererTime(DateTimeDt theValue) {
		ourDataEntererTime = theValue;
		return this;
	}
	
	/**
	 * A new operation code is built with the value set binder so it stays bound to
	 * EntityOperationValueSet.
	 */
	public BoundCodeDt<EntityOperationValueSet> _getOperation() {
		if (ourOperation==null) {
			ourOperation = new BoundCodeDt<EntityOperationValueSet>(EntityOperationValueSet.VALUESET_BINDER);
		}
		return ourOperation;
	}

	public CuraIntTemporaryAddressFHIR _setOperation(BoundCodeDt<EntityOperationValueSet> value) {
		ourOperation = value;
		return this;
	}

	/**
	 * No matching setter exists because the inherited setCode throws, so the code can only be
	 * changed through the object this returns.
	 */
	public CodeableConceptDt _getCode() {
		if (ourCode==null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}
	

	/**
	 * Rebuilds every field from a parsed map. The id and contained resources come first. Each
	 * extension field is then read from the map under "extension", which is a MultiValuedMap keyed
	 * by extension url. The code comes from the top-level "code" key, and any remaining extensions
	 * are passed on last. Every field is reassigned, so earlier values are replaced whether or not
	 * the map holds that field.
	 */
	@SuppressWarnings({"deprecation", "unchecked"})
	@Override
	public void setValuesFromMap(Map<String,Object> theMap) {
		setId(ValueFromObjectUtil.getIdFromObject(theMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(theMap.get("contained")));
		MultiValuedMap<String, Object> theExt = null;
		boolean hasExtension = false;
		// The flag means theExt is only dereferenced when an extension map is present; without it,
		// every extension value below is passed on as null.
		if (theMap.get("extension")!=null) {
			theExt = (MultiValuedMap<String, Object>) theMap.get("extension");
			hasExtension = true;
		}
		// For each url the value collection is first checked against a limit of 1, and then only
		// its first element is converted. For example, a map with no entry for the cpr url passes
		// null both to the check and to the conversion.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_CPR) : null, CuraIntTemporaryAddressFHIR.EXTURL_CPR, 1);
		ourCpr = ValueFromObjectUtil.getValueFromObject(theMap, hasExtension && theExt.containsKey(CuraIntTemporaryAddressFHIR.EXTURL_CPR) ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_CPR).iterator().next() : null, IdentifierDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_FSKID) : null, CuraIntTemporaryAddressFHIR.EXTURL_FSKID, 1);
		ourFskId = ValueFromObjectUtil.getValueFromObject(theMap, hasExtension && theExt.containsKey(CuraIntTemporaryAddressFHIR.EXTURL_FSKID) ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_FSKID).iterator().next() : null, StringDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_ADDRESS) : null, CuraIntTemporaryAddressFHIR.EXTURL_ADDRESS, 1);
		ourAddress = ValueFromObjectUtil.getValueFromObject(theMap, hasExtension && theExt.containsKey(CuraIntTemporaryAddressFHIR.EXTURL_ADDRESS) ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_ADDRESS).iterator().next() : null, CuraAddressDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERNAME) : null, CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERNAME, 1);
		ourDataEntererName = ValueFromObjectUtil.getValueFromObject(theMap, hasExtension && theExt.containsKey(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERNAME) ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERNAME).iterator().next() : null, HumanNameDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERTYPE) : null, CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERTYPE, 1);
		ourDataEntererType = ValueFromObjectUtil.getValueFromObject(theMap, hasExtension && theExt.containsKey(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERTYPE) ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERTYPE).iterator().next() : null, StringDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERORGANIZATIONNAME) : null, CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERORGANIZATIONNAME, 1);
		ourDataEntererOrganizationName = ValueFromObjectUtil.getValueFromObject(theMap, hasExtension && theExt.containsKey(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERORGANIZATIONNAME) ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERORGANIZATIONNAME).iterator().next() : null, StringDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERTIME) : null, CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERTIME, 1);
		ourDataEntererTime = ValueFromObjectUtil.getValueFromObject(theMap, hasExtension && theExt.containsKey(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERTIME) ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERTIME).iterator().next() : null, DateTimeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_OPERATION) : null, CuraIntTemporaryAddressFHIR.EXTURL_OPERATION, 1);
		// The operation goes through the bound-code helper with the value set binder and, unlike
		// the other fields, does not receive theMap.
		ourOperation = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && theExt.containsKey(CuraIntTemporaryAddressFHIR.EXTURL_OPERATION) ? theExt.get(CuraIntTemporaryAddressFHIR.EXTURL_OPERATION).iterator().next() : null, EntityOperationValueSet.VALUESET_BINDER);
		// The code may come as a list or as a single object. For a list such as [c1] the size is
		// checked against 1 and c1 is converted. A non-list value is converted directly.
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(CuraIntTemporaryAddressFHIR.FIELD_CODE), CuraIntTemporaryAddressFHIR.FIELD_CODE, 1);
		ourCode = ValueFromObjectUtil.getValueFromObject(theMap, theMap.get(CuraIntTemporaryAddressFHIR.FIELD_CODE) instanceof List ? ((List<Object>)theMap.get(CuraIntTemporaryAddressFHIR.FIELD_CODE)).get(0) : theMap.get(CuraIntTemporaryAddressFHIR.FIELD_CODE), CodeableConceptDt.class, this);
		// The eight urls listed are the ones already consumed above. Extensions under any other
		// url in theMap are left to handleUnknownExtensions, so a new extension field needs its
		// url added here as well.
		ValueFromObjectUtil.handleUnknownExtensions(this,this,Arrays.asList(CuraIntTemporaryAddressFHIR.EXTURL_CPR,CuraIntTemporaryAddressFHIR.EXTURL_FSKID,CuraIntTemporaryAddressFHIR.EXTURL_ADDRESS,CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERNAME,CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERTYPE,CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERORGANIZATIONNAME,CuraIntTemporaryAddressFHIR.EXTURL_DATAENTERERTIME,CuraIntTemporaryAddressFHIR.EXTURL_OPERATION), theMap);
	}

	/**
	 * Returns the string values stored for one search parameter name. A field that is null, or a
	 * name that matches no case, gives an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String name) {
		List<String> ret = new ArrayList<String>();
		switch (name) {
	        case FIELD_CPR:
	        	if (ourCpr!=null) {
        			// The identifier is indexed as "system|value". A system "s" with value "v"
        			// gives "s|v", and a missing system gives "null|v" by string concatenation.
        			ret.add(ourCpr.getSystem()+"|"+ourCpr.getValue());
	        	}
	        	break;
	        case FIELD_FSKID:
				if (ourFskId!=null) {
					ret.add(ourFskId.toString());
				}
				break;
            case FIELD_ADDRESS:
				if (ourAddress!=null) {
					ret.add(ourAddress.toString());
				}
				break;
            case FIELD_DATAENTERERTYPE:
				if (ourDataEntererType!=null) {
					ret.add(ourDataEntererType.toString());
				}
				break;
            case FIELD_DATAENTERERNAME:
				if (ourDataEntererName!=null) {
					ret.add(ourDataEntererName.toString());
				}
				break;
            case FIELD_DATAENTERERORGANIZATIONNAME:
				if (ourDataEntererOrganizationName!=null) {
					ret.add(ourDataEntererOrganizationName.toString());
				}
				break;
            case FIELD_DATAENTERERTIME:
				if (ourDataEntererTime!=null) {
					// The date-time is indexed as its FHIR string form rather than through
					// toString.
					ret.add(ourDataEntererTime.getValueAsString());
				}
				break;
	        case FIELD_OPERATION:
				if (ourOperation!=null) {
					ret.add(ourOperation.getValue());
				}
				break;
        	case FIELD_CODE:
        		if (ourCode!=null) {
       				// Each coding adds "system|code". When the system is null that entry is
       				// "null|code", so "|code" is added as well to let a search without a system
       				// still match.
       				for (CodingDt coding : ourCode.getCoding()) {
       					String codeSystem = coding.getSystem();
       					ret.add(codeSystem+"|"+coding.getCode());
       					if (codeSystem == null) {
       						ret.add("|"+coding.getCode());
       					}
       				}
            	}
            	break;		
            // "_id" is indexed only when an id is set, using the id value as it is stored on the
            // resource.
            case "_id":	
            	if(!getId().isEmpty()) {
					ret.add(getId().getValue());
				}
            	break;
		}
		// Drops every entry that is exactly null, "null" or "". For example, an operation with no
		// code adds null, which is removed here. Composite entries such as "null|code" are kept.
		ret.removeAll(Arrays.asList(null,"null",""));
		return ret;
	}
	
	/**
	 * These Basic accessors cover elements this profile hides or replaces, and each throws
	 * UnsupportedOperationException. Use _getCode for the code, and _getCpr in place of the
	 * identifier list.
	 */
	@Deprecated
	@Override
	public CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt getAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Basic addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Basic setAuthor(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Basic setCode(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * All three created setters throw, because the created element has max=0 in this profile.
	 */
	@Deprecated
	@Override
	public Basic setCreated(DateDt theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Basic setCreatedWithDayPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Basic setIdentifier(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Basic setSubject(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public DateDt getCreatedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Date getCreated() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Returns a new wrapper built around this instance on each call.
	 */
	@Override
	public CuraIntTemporaryAddress wrap() {
		return new CuraIntTemporaryAddress(this);
	}
	
	/**
	 * Two instances are equal only when they are of the same class and have equal ids. An instance
	 * without an id is equal only to itself, even when all its fields match another instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (getId().isEmpty()) return false;
		CuraIntTemporaryAddressFHIR fhir = (CuraIntTemporaryAddressFHIR) o;
		return Objects.equals(this.getId(), fhir.getId());
	}

	/**
	 * The hash comes from the id alone, so objects that are equal share a hash. All id-less
	 * instances hash alike but, by equals, are still distinct.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(this.getId());
	}
}
