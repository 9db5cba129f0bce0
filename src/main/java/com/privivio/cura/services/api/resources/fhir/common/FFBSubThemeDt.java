/*
 * Models a sub theme as a HAPI FHIR DSTU2 block with a required code and an optional severity.
 * Both are codeable concepts carried as extensions under their own URLs. setValuesFromMap fills
 * the two fields from a parsed map, and the lazy getters create empty concepts when they are
 * needed. getFieldValuesForSearchParam turns each coding into system|code tokens, and wrap passes
 * the instance to its wrapper class.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.FFBSubTheme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class FFBSubThemeDt extends BaseIdentifiableElement implements CuraFhirDataType {		
		
	/**
	 * Required (min 1) and limited to one occurrence, which setValuesFromMap enforces with a
	 * maximum of 1.
	 */
	@Child(max = 1, min = 1, name = FIELD_CODE, type = CodeableConceptDt.class )    	
	@Extension(url=EXTURL_CODE, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", 
		value="Identification of the sub theme, always contains one coding from level 3 in FFBCondition-classification"
	)
	protected CodeableConceptDt ourCode;
		
	@Child(max = 1, min = 0, name = FIELD_SEVERITY, type = CodeableConceptDt.class )    	
	@Extension(url=EXTURL_SEVERITY, definedLocally=false, isModifier=false)
	@Description(shortDefinition="", 
		value="The severity (score) of the sub theme. Only relevant for sub themes belonging to themes under the 'Activity and participation' category."
	)
	protected CodeableConceptDt ourSeverity;
	
	
	public static final String FIELD_CODE = "code";
	public static final String FIELD_SEVERITY = "severity";
	
	public static final String EXTURL_CODE =  "http://curafhir.dk/x/FFBSubTheme/code";
	public static final String EXTURL_SEVERITY =  "http://curafhir.dk/x/FFBSubTheme/severity";
	
	/**
	 * A new instance starts with a random UUID as its element-specific id; setValuesFromMap later
	 * replaces it with the id found in the map.
	 */
	public FFBSubThemeDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}
	
	public FFBSubThemeDt(String id) {
		super.setElementSpecificId(id);
	}
	
	@Override
	public boolean isEmpty() {				
    	// Both concepts must be empty and the base element must be empty. An empty concept created
    	// by a getter therefore leaves the element empty.
    	return super.isBaseEmpty() && ElementUtil.isEmpty( ourCode, ourSeverity );
	}
	
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourCode, ourSeverity);
	}
	
	/**
     * Returns the value of {@link #_getCode()}
     *
     * Identification of the sub theme, always contains one coding from level 3 in FFBCondition-classification
     */
    public CodeableConceptDt _getCode() {
		
		// Calling the getter creates the concept, so after any call ourCode is non-null and the
		// null check in the search method no longer skips it.
		if (ourCode == null){			
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}
	
    /**
     * Sets the value for {@link #_getCode()}
     *
     * Identification of the sub theme, always contains one coding from level 3 in FFBCondition-classification
     */
    public FFBSubThemeDt _setCode(CodeableConceptDt theValue) {
		
		// Accepts null and returns this for chaining. A null code is then skipped during search
		// flattening.
		ourCode = theValue;
		return this;
	}
	
	/**
     * Returns the value of {@link #_getSeverity()}
     *
     * The severity (score) of the sub theme. Only relevant for sub themes belonging to themes under the 'Activity and participation' category.
     */
    public CodeableConceptDt _getSeverity() {
		
		if (ourSeverity == null){			
			ourSeverity = new CodeableConceptDt();
		}
		return ourSeverity;
	}
	
    /**
     * Sets the value for {@link #_getSeverity()}
     *
     * The severity (score) of the sub theme. Only relevant for sub themes belonging to themes under the 'Activity and participation' category.
     */
    public FFBSubThemeDt _setSeverity(CodeableConceptDt theValue) {
		
		ourSeverity = theValue;
		return this;
	}
	
	@Override
	public void setValuesFromMap(Map<String, Object> theValuesMap, BaseResource parentResource ) {
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValuesMap).getIdPart());

		/*
		 * Handling code-extension
		 */
		ValueFromObjectUtil.validateMaxSizeOfList(theValuesMap.get("extension") != null ? ((MultiValuedMap<String, Object>) theValuesMap.get("extension")).get(EXTURL_CODE):null, EXTURL_CODE,1);
		// The count is checked in the nested "extension" map, then the first entry of the list
		// under the code URL is converted to a CodeableConceptDt. That list must not be empty once
		// its key is present.
		ourCode = ValueFromObjectUtil.getValueFromObject(theValuesMap, theValuesMap.containsKey(EXTURL_CODE) ? ((List<Object>) theValuesMap.get(EXTURL_CODE)).iterator().next():null, CodeableConceptDt.class, parentResource);
		/*
		 * Handling severity-extension
		 */
		ValueFromObjectUtil.validateMaxSizeOfList(theValuesMap.get("extension") != null ? ((MultiValuedMap<String, Object>) theValuesMap.get("extension")).get(EXTURL_SEVERITY):null, EXTURL_SEVERITY,1);
		ourSeverity = ValueFromObjectUtil.getValueFromObject(theValuesMap, theValuesMap.containsKey(EXTURL_SEVERITY) ? ((List<Object>) theValuesMap.get(EXTURL_SEVERITY)).iterator().next():null, CodeableConceptDt.class, parentResource);
		
		// Both handled URLs are passed so the helper can tell these two extensions apart from any
		// others in the map.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(new String[]{
				EXTURL_CODE,
				EXTURL_SEVERITY
			}
		), theValuesMap);

	}
		
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> wrappedValues = new ArrayList<String>();
		
		switch (searchParam) {
		
			case FIELD_CODE:
				if(ourCode != null) {
					// Each coding yields a system|code token. With system null, string
					// concatenation gives "null|A1" for code "A1", so "|A1" is added as well to
					// match searches that give no system.
					for(CodingDt coding : ourCode.getCoding()) {
					    String system = coding.getSystem();
		                // A coding with system "s" and a null code produces "s|null". The later
		                // removeAll keeps it, because it removes only the exact text "null".
		                wrappedValues.add(system + "|" + coding.getCode());
		                if(system == null) {
		                    wrappedValues.add("|" + coding.getCode());
		                }
					}
				}
				break;
		
			// Flattened the same way as the code, one token (or two when the system is null) for
			// each coding.
			case FIELD_SEVERITY:
				if(ourSeverity != null) {
                    for(CodingDt coding : ourSeverity.getCoding()) {
                        String system = coding.getSystem();
                        wrappedValues.add(system + "|" + coding.getCode());
                        if(system == null) {
                            wrappedValues.add("|" + coding.getCode());
                        }
                    }
				}
				break;
			
		}
		
        // Removes only entries that are null, exactly "null", or empty. For example, ["null|A1",
        // "|A1"] passes through unchanged.
        wrappedValues.removeAll(Arrays.asList(null,"null",""));
		return wrappedValues;

	}
	
	/**
	 * Builds the wrapper around this instance, so changes made through the wrapper affect the same
	 * element.
	 */
	public FFBSubTheme wrap(){
		return new FFBSubTheme(this);
	}

	

}
