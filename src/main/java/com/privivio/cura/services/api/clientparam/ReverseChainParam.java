/*
 * Builds FHIR "_has" reverse-chain search criteria. A parameter is created with on(), from a
 * profile string or a wrapper class resolved through WrapperMap and FhirProfileMap, together with
 * a target reference. hasChainedProperty then wraps an inner criterion into a name of the form
 * "_has:<encoded profile>:<targetReference>:<inner name>", while the value passes through
 * unchanged. isMissing yields a "_has:missing" criterion whose value is "true" or "false".
 */
package com.privivio.cura.services.api.clientparam;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ICriterionInternal;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.resources.wrapper.WrapperMap;

/**
 * Simulates the {@link ca.uhn.fhir.rest.gclient.ReferenceClientParam} but uses the formatting
 * of Frames for reverse chaining
 */
public class ReverseChainParam implements IParam {

    private static final String ENCODING_UTF_8 = "UTF-8";
    /**
     * This is both the parameter's name and the first segment of every criterion name built here.
     */
    private static final String PARAM_NAME = "_has";

    private final String targetReference;
    private final String chainedProfile;

    /**
     * Instances come only from the on() factories.
     */
    private ReverseChainParam(String chainedProfile, String targetReference) {
        this.chainedProfile = chainedProfile;
        this.targetReference = targetReference;
    }

    public static ReverseChainParam on(String chainedProfile, String targetReference) {
        return new ReverseChainParam(chainedProfile, targetReference);
    }

    public static ReverseChainParam on(Class<? extends FhirWrapper> chainedWrapperClass, String targetReference) {
        // This is the same class-to-profile lookup that FhirReferenceClientParam uses for forward
        // chaining.
        String chainedProfile = FhirProfileMap.get(WrapperMap.get().get(chainedWrapperClass));
        return new ReverseChainParam(chainedProfile, targetReference);
    }

    public ICriterion<ReverseChainParam> hasChainedProperty(ICriterion<?> theCriterion) {
        // The target reference and profile are fixed by on(); each call pairs them with a new
        // inner criterion.
        return new ReverseChainReferenceCriterion(this.targetReference, this.chainedProfile, theCriterion);
    }

    @Override
    public String getParamName() {
        return PARAM_NAME;
    }

    @Override
    public ICriterion<?> isMissing(boolean theMissing) {
        // A boolean true gives the value "true", and false gives "false".
        return new MissingCriterion(theMissing ? "true" : "false");
    }

    public static class ReverseChainReferenceCriterion implements ICriterion<ReverseChainParam>, ICriterionInternal {
        private String targetReference;
        private ICriterionInternal myWrappedCriterion;
        private String profile;

        public ReverseChainReferenceCriterion(String targetReference, String profile, ICriterion<?> theWrappedCriterion) {
            this.targetReference = targetReference;
            this.profile = profile;
            myWrappedCriterion = (ICriterionInternal) theWrappedCriterion;
        }

        @Override
        public String getParameterName() {
            // Profile "a.b", target "subject" and inner name "code" give "_has:a_b:subject:code".
            // Only the profile is encoded; the target reference is inserted as given.
            return String.format("%s:%s:%s:%s", ReverseChainParam.PARAM_NAME,
                    ChainedSearchParameterProfileEncoder.encodeProfile(profile), targetReference, myWrappedCriterion.getParameterName());
        }

        @Override
        public String getParameterValue(FhirContext theContext) {
            // The outer value is just the inner criterion's value, so an inner value of "123" is
            // sent as "123".
            return myWrappedCriterion.getParameterValue(theContext);
        }

        public ICriterionInternal getInnerCriterion() {
            return myWrappedCriterion;
        }

        public Class<? extends FhirWrapper> getChainedWrapperClass() {
            // This reverses on(Class, ...) by mapping the profile back to its wrapper class
            // through the inverse lookups.
            return WrapperMap.getInverseMap().get(FhirProfileMap.get(profile));
        }
    }

    /**
     * It is non-static because getParameterName reads the enclosing parameter's name.
     */
    private class MissingCriterion implements ICriterion<IParam>, ICriterionInternal {
        private String myParameterValue;

        public MissingCriterion(String theParameterValue) {
            myParameterValue = theParameterValue;
        }

        @Override
        public String getParameterName() {
            // Yields "_has:missing".
            return ReverseChainParam.this.getParamName() + ":missing";
        }

        @Override
        public String getParameterValue(FhirContext theContext) {
            return myParameterValue;
        }
    }
}
