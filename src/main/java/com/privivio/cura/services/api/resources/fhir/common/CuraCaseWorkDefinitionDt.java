/*
 * Holds a case work definition (a case type concept and a reference to an observation) as a HAPI
 * FHIR resource block whose fields are extensions at the EXTURL_* URLs. The lazy getters create
 * their field on first use and the setters replace it. getFieldValuesForSearchParam turns the case
 * type codings into system|code tokens and the observation into its reference string. wrap() puts
 * the element inside a CuraCaseWorkDefinition wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCaseWorkDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@Block() 
public class CuraCaseWorkDefinitionDt extends BaseIdentifiableElement implements IResourceBlock{

	@Description(shortDefinition="", formalDefinition="")
	@Child(name="caseType", min=0, max=1, type=CodeableConceptDt.class)
	@Extension(url = "http://curafhir.dk/x/CuraRequestTask/caseWorkDefinition/caseType", isModifier=false, definedLocally=false)
	protected CodeableConceptDt ourCaseType;
	
	/**
	 * The annotation declares CuraDynamicObservationFHIR as the child type, while the field stores
	 * a ResourceReferenceDt that points to that resource.
	 */
	@Description(shortDefinition="", formalDefinition="")
	@Child(name="observation", min=0, max=1, type=CuraDynamicObservationFHIR.class)
	@Extension(url = "http://curafhir.dk/x/CuraRequestTask/caseWorkDefinition/observation", isModifier=false, definedLocally=false)
	protected ResourceReferenceDt ourObservation;
	
	/**
	 * The EXTURL_* values repeat the annotation URLs, and the FIELD_* values are the names matched
	 * in getFieldValuesForSearchParam.
	 */
	public static final String EXTURL_CASETYPE = "http://curafhir.dk/x/CuraRequestTask/caseWorkDefinition/caseType";
	public static final String FIELD_CASETYPE = "caseType";
	public static final String EXTURL_OBSERVATION = "http://curafhir.dk/x/CuraRequestTask/caseWorkDefinition/observation";
	public static final String FIELD_OBSERVATION= "observation";
	
	
	/**
	 * There is no id-taking constructor here, so an element built in code always starts with a
	 * random UUID id, which a caller can replace.
	 */
	public CuraCaseWorkDefinitionDt() {
		super();
		//If existing element id has not been set we set it to a random value. It means that this is a new element.
		if(getElementSpecificId() == null)
			setElementSpecificId(UUID.randomUUID().toString());
	}


	/**
	 * The element counts as empty only when the base parts and both fields are empty.
	 */
	@Override
	public boolean isEmpty() {
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourCaseType, ourObservation);
	}
	
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourCaseType, ourObservation);
	}
	
	
	/**
	 * Creates and stores an empty concept on first call, so ourCaseType is non-null afterwards and
	 * getFieldValuesForSearchParam will walk its codings.
	 */
	public CodeableConceptDt _getCaseType(){
		if(ourCaseType == null)
			ourCaseType = new CodeableConceptDt();
		return ourCaseType;
	}
	
	
	public CuraCaseWorkDefinitionDt _setCaseType(CodeableConceptDt theValue){
		ourCaseType = theValue;
		return this;
	}
	
	
	/**
	 * Like _getCaseType, this stores a new empty reference on first use.
	 */
	public ResourceReferenceDt _getObservation(){
		if(ourObservation == null)
			ourObservation = new ResourceReferenceDt();
		
		return ourObservation;
	}
	
	
	public CuraCaseWorkDefinitionDt _setObservation(ResourceReferenceDt theValue){
		ourObservation = theValue;
		return this;
	}
	
	
	/**
	 * An unmatched param gives an empty list, and a null param throws NullPointerException.
	 * Observation is the last case, so no break is needed.
	 */
	public List<String> getFieldValuesForSearchParam(String param) {
		List<String> resultList = new ArrayList<>();

		switch(param){
		case FIELD_CASETYPE:
			if(ourCaseType != null) {
					List<CodingDt> coding = ourCaseType.getCoding();
					// A coding with system "s" and code "c" gives "s|c", and a coding with no
					// system also gives "|c" so that a search with an empty system can match it.
					for(CodingDt val : coding){
						String system = val.getSystem();
						//Add system + token
						resultList.add(system + "|"+val.getCode());
						//No system specified, so the code is also added with an empty system
						if(system == null)
							resultList.add("|"+val.getCode());
					}
			}
			
			break;
		case FIELD_OBSERVATION:
			// getReference() is called on the stored reference; if its value is null, the
			// removeAll below drops it.
			if(ourObservation != null)
				resultList.add(ourObservation.getReference().getValue());
		}
		
		//Removes null, "null" and empty values
		resultList.removeAll(Arrays.asList(null, "null", ""));
		return resultList;
	}
	
    
    /**
     * Builds a new wrapper on every call around this same instance.
     */
    public CuraCaseWorkDefinition wrap(){
    	return new CuraCaseWorkDefinition(this);
    }
}
