/*
 * A HAPI FHIR DSTU2 block element that holds a planning requirement: its performers, proficiency
 * codings, performer count, timing, and soft and flexible flags, each declared as an extension
 * under its own URL. The lazy getters create an empty value on first use, so callers can fill it
 * in place. The setters replace the value and return this, so calls can be chained.
 * getFieldValuesForSearchParam flattens one named field into strings for search matching, and wrap
 * hands this element to a wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPlanningRequirement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@Block()
public class CuraPlanningRequirementDt extends BaseIdentifiableElement implements IResourceBlock {

    /**
     * The parser binds each extension to its field by these URLs, so changing one means data
     * carrying the old URL no longer lands in that field.
     */
    public static final String EXTURL_PERFORMER         = "http://curafhir.dk/x/CuraPlannedProcedureRequest/requirement/performer";
    public static final String EXTURL_PERFORMERCOUNT    = "http://curafhir.dk/x/CuraPlannedProcedureRequest/requirement/performerCount";
    public static final String EXTURL_PROFICIENCY       = "http://curafhir.dk/x/CuraPlannedProcedureRequest/requirement/proficiency";
    public static final String EXTURL_TIMING            = "http://curafhir.dk/x/CuraPlannedProcedureRequest/requirement/timing";
    public static final String EXTURL_SOFTREQUIREMENT   = "http://curafhir.dk/x/CuraPlannedProcedureRequest/requirement/softRequirement";
    public static final String EXTURL_FLEXIBLE          = "http://curafhir.dk/x/CuraPlannedProcedureRequest/requirement/flexible";

    public static final String FIELD_PERFORMER          = "performer";
    public static final String FIELD_PERFORMERCOUNT     = "performerCount";
    public static final String FIELD_PROFICIENCY        = "proficiency";
    public static final String FIELD_TIMING             = "timing";
    public static final String FIELD_SOFTREQUIREMENT    = "softRequirement";
    public static final String FIELD_FLEXIBLE           = "flexible";

    /**
     * The declared child type is the practitioner resource, but the field holds references to it
     * rather than embedded resources.
     */
    @Child(name=FIELD_PERFORMER, type = {CuraPractitionerFHIR.class}, min=0, max=Child.MAX_UNLIMITED)
    @Extension(url= CuraPlanningRequirementDt.EXTURL_PERFORMER, definedLocally=false, isModifier=false)
    @Description(shortDefinition="", formalDefinition="The required performers.")
    protected List<ResourceReferenceDt> ourPerformer;

    @Child(name=FIELD_PROFICIENCY, type = {CodingDt.class}, min=0, max=Child.MAX_UNLIMITED)
    @Extension(url= CuraPlanningRequirementDt.EXTURL_PROFICIENCY, definedLocally=false, isModifier=false)
    @Description(shortDefinition="", formalDefinition="The required proficiencies.")
    protected List<CodingDt> ourProficiency;

    @Child(name=FIELD_PERFORMERCOUNT, type = {IntegerDt.class}, min=0, max=1)
    @Extension(url= CuraPlanningRequirementDt.EXTURL_PERFORMERCOUNT, definedLocally=false, isModifier=false)
    @Description(shortDefinition="", formalDefinition="The amount of required performers.")
    protected IntegerDt ourPerformerCount;

    @Child(name=FIELD_TIMING, type = {CuraTimingDt.class}, min=0, max=1)
    @Extension(url= CuraPlanningRequirementDt.EXTURL_TIMING, definedLocally=false, isModifier=false)
    @Description(shortDefinition="", formalDefinition="Timing requirements.")
    protected CuraTimingDt ourTiming;

    @Child(name=FIELD_SOFTREQUIREMENT, type={BooleanDt.class}, min=0, max=1)
    @Extension(url= CuraPlanningRequirementDt.EXTURL_SOFTREQUIREMENT, definedLocally=false, isModifier=false)
    @Description(shortDefinition="", formalDefinition="Are these hard requirements or soft requirements (ie. preferences)")
    protected BooleanDt ourSoftRequirement;

    @Child(name=FIELD_FLEXIBLE, type={BooleanDt.class}, min=0, max=1)
    @Extension(url= CuraPlanningRequirementDt.EXTURL_FLEXIBLE, definedLocally=false, isModifier=false)
    @Description(shortDefinition="", formalDefinition="Is the procedure flexible?")
    protected BooleanDt ourFlexible;

    /**
     * Gives each new block a random UUID as its element id, so two otherwise identical
     * requirements can still be told apart; the null check only skips this when an id is already
     * present.
     */
    public CuraPlanningRequirementDt(){
        if(this.getElementSpecificId() == null){
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    @Override
    public boolean isEmpty() {
        // Counts as empty only when the base parts and all six children are empty; an empty list
        // or a primitive without a value counts as empty here.
        return super.isBaseEmpty() &&
                ElementUtil.isEmpty(this.ourPerformer, this.ourProficiency, this.ourPerformerCount, this.ourTiming, this.ourSoftRequirement, this.ourFlexible);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Passes the same six children as isEmpty, so any new field has to be added to both calls.
        return ElementUtil.allPopulatedChildElements(theType, this.ourPerformer, this.ourProficiency, this.ourPerformerCount, this.ourTiming, this.ourSoftRequirement, this.ourFlexible);
    }

    /**
     * Reading creates and stores an empty list, so the caller can add performers directly; an
     * untouched list still leaves isEmpty true.
     */
    public List<ResourceReferenceDt> _getPerformer(){
        if(this.ourPerformer == null){
            this.ourPerformer = new ArrayList<>();
        }
        return this.ourPerformer;
    }

    /**
     * Stores the given list itself, and null is allowed; the next _getPerformer call then replaces
     * null with a new empty list.
     */
    public CuraPlanningRequirementDt _setPerformer(List<ResourceReferenceDt> theValue){
        this.ourPerformer = theValue;
        return this;
    }

    public List<CodingDt> _getProficiency(){
        if(this.ourProficiency == null){
            this.ourProficiency = new ArrayList<>();
        }
        return this.ourProficiency;
    }

    public CuraPlanningRequirementDt _setProficiency(List<CodingDt> theValue){
        this.ourProficiency = theValue;
        return this;
    }

    /**
     * Like the list getters, this attaches a value-less IntegerDt on first read, which still
     * counts as empty until a number is set.
     */
    public IntegerDt _getPerformerCount(){
        if(this.ourPerformerCount == null){
            this.ourPerformerCount = new IntegerDt();
        }
        return this.ourPerformerCount;
    }

    public CuraPlanningRequirementDt _setPerformerCount(IntegerDt theValue){
        this.ourPerformerCount = theValue;
        return this;
    }

    public CuraTimingDt _getTiming(){
        if(this.ourTiming == null){
            this.ourTiming = new CuraTimingDt();
        }
        return this.ourTiming;
    }

    public CuraPlanningRequirementDt _setTiming(CuraTimingDt theValue){
        this.ourTiming = theValue;
        return this;
    }

    public BooleanDt _getSoftRequirement(){
        if(this.ourSoftRequirement == null){
            this.ourSoftRequirement = new BooleanDt();
        }
        return this.ourSoftRequirement;
    }

    public CuraPlanningRequirementDt _setSoftRequirement(BooleanDt theValue){
        this.ourSoftRequirement = theValue;
        return this;
    }

    public BooleanDt _getFlexible(){
        if(this.ourFlexible == null){
            this.ourFlexible = new BooleanDt();
        }
        return this.ourFlexible;
    }

    public CuraPlanningRequirementDt _setFlexible(BooleanDt theValue){
        this.ourFlexible = theValue;
        return this;
    }

    /**
     * Returns an empty list for an unknown parameter name, since the switch has no default branch.
     */
    public List<String> getFieldValuesForSearchParam(String theParam){
        List<String> result = new ArrayList<>();

        switch (theParam){
            case FIELD_PERFORMER:
                if(this.ourPerformer != null){
                    for(ResourceReferenceDt ref : this.ourPerformer){
                        // A reference with no value gives null here, and the cleanup before the
                        // return drops it.
                        result.add(ref.getReference().getValue());
                    }
                }
                break;
            case FIELD_PROFICIENCY:
                if(this.ourProficiency != null){
                    for(CodingDt coding : this.ourProficiency){
                        // For a coding with system "s" and code "c", this emits "s|c" to match a
                        // search token that names both the system and the code.
                        String system = coding.getSystem();
                        result.add(system + "|" + coding.getCode());
                        // With no system, "|c" is also emitted, so a token given as "|c" still
                        // matches a coding that has no system.
                        if(system == null){
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case FIELD_PERFORMERCOUNT:
                if(this.ourPerformerCount != null){
                    // getValueAsString yields null for a count that has no value, and that null is
                    // removed before the return.
                    result.add(this.ourPerformerCount.getValueAsString());
                }
                break;
            case FIELD_TIMING:
                if(this.ourTiming != null){
                    // Uses the timing element's own toString as the single value for this field.
                    result.add(this.ourTiming.toString());
                }
                break;
            case FIELD_SOFTREQUIREMENT:
                if(this.ourSoftRequirement != null){
                    result.add(this.ourSoftRequirement.getValueAsString());
                }
                break;
            case FIELD_FLEXIBLE:
                if(this.ourFlexible != null){
                    result.add(this.ourFlexible.getValueAsString());
                }
                break;
        }
        // Removes every null, literal "null" and empty entry; for example ["3", null] becomes
        // ["3"], so callers never see placeholder values.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Builds a new wrapper on each call around this same instance rather than a copy.
     */
    public CuraPlanningRequirement wrap(){
        return new CuraPlanningRequirement(this);
    }
}
