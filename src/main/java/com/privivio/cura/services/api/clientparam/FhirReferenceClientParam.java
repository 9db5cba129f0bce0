/*
 * Reference search parameter whose chained criteria place the profile, with dots turned into
 * underscores and URL-encoded, in the parameter name. The class-based overload resolves a wrapper
 * class to a profile through WrapperMap and then FhirProfileMap, and passes it to the string
 * overload. The inherited single-argument form, which has no profile, always throws. Each
 * criterion keeps its profile, so getChainedWrapperClass can map it back to a wrapper class
 * through the inverse lookups.
 */
package com.privivio.cura.services.api.clientparam;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.ReferenceClientParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.resources.wrapper.WrapperMap;

public class FhirReferenceClientParam extends ReferenceClientParam {

	public FhirReferenceClientParam(String theName) {
		super(theName);
	}
	
	/* Overskriver funktionalitet fra HAPI FHIR, så
	* chaining for egne profiler understøttes */
	
	@Override
    public ICriterion<ReferenceClientParam> hasChainedProperty(String profile, ICriterion<?> theCriterion) {
        // getParamName is read now, so the criterion carries this parameter's name.
        return new ChainSupportReferenceCriterion(getParamName(),profile, theCriterion);
    }
	
	public ICriterion<ReferenceClientParam> hasChainedProperty(Class<? extends FhirWrapper> chainedWrapperClass, ICriterion<?> theCriterion) {
        // The result depends on both maps containing entries for the class and for its mapped key.
        return hasChainedProperty(FhirProfileMap.get(WrapperMap.get().get(chainedWrapperClass)), theCriterion);
    }
	
	@Deprecated
    @Override
    public ICriterion<ReferenceClientParam> hasChainedProperty(ICriterion<?> theCriterion) {
		// Callers must pick a profile, either as a string or a wrapper class.
		throw new UnsupportedOperationException("This chaining is not supported. Use the hasChainedProperty(Class<FhirWrapper> chainedWrapperClass, ICriterion<?> theCriterion)-method instead");
    }

	/* Originalet: ReferenceClientParam -> ChainSupportReferenceCriteron
	* Egen klasse, fordi klientens getParameterName() bruger profil, der embedder periode for profilnavn, mens Frames foretrækker understregning */
    public static class ChainSupportReferenceCriterion implements ICriterion<ReferenceClientParam>, ICriterionInternal {
        private String myParamName;
        private ICriterionInternal myWrappedCriterion;
        private String profile;

        public ChainSupportReferenceCriterion(String theParamName, String profile, ICriterion<?> theWrappedCriterion) {
            myParamName = theParamName;
            this.profile = profile;
            // The cast fails with ClassCastException here if the criterion does not implement
            // ICriterionInternal.
            myWrappedCriterion = (ICriterionInternal) theWrappedCriterion;
        }

        @Override
        public String getParameterName() {
            // With name "subject", profile "x.y" and inner name "identifier", this gives
            // "subject:x_y.identifier". The final dot separates the inner parameter and is not
            // encoded.
            return String.format("%s:%s.%s", myParamName,
            		ChainedSearchParameterProfileEncoder.encodeProfile(profile), myWrappedCriterion.getParameterName());
        }

        @Override
        public String getParameterValue(FhirContext theContext) {
            // Only the name is changed; the value is the wrapped criterion's own value.
            return myWrappedCriterion.getParameterValue(theContext);
        }

        public ICriterionInternal getInnerCriterion() {
            return myWrappedCriterion;
        }
        
        public Class<? extends FhirWrapper> getChainedWrapperClass() {
        	// The profile string is mapped through FhirProfileMap and then through WrapperMap's
        	// inverse map, reversing the lookup done in hasChainedProperty(Class, ...).
        	return WrapperMap.getInverseMap().get(FhirProfileMap.get(profile));
        }
    }
    
}
