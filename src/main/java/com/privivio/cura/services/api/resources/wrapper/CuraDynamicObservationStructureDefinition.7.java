package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ElementDefinitionDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationStructureDefinitionFHIR;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Wraps the generated FHIR structure definition held in the inherited fhir field and maps search
 * parameter names to client parameters for queries against it.
 */
public class CuraDynamicObservationStructureDefinition extends FhirWrapper<CuraDynamicObservationStructureDefinitionFHIR> {

    private static Map<String, IParam> clientParamMap;

    
    public static Map<String, IParam> getClientParamMap()
    {
        // The map is built lazily on the first call and kept in the static field, so later calls
        // reuse the same instance.
        if (clientParamMap == null) {
            initClientParamMap();
        }
        // Each call wraps the shared map in a read-only view, so callers cannot add or remove
        // search parameters for every other user of this class.
        return Collections.unmodifiableMap(clientParamMap);
        
    }
  
    @Override
    public IParam getClientParam(String searchParam)
    {
        // Map lookup, so an unknown search parameter name yields null rather than an error;
        // callers must check before building a query.
        return getClientParamMap().get(searchParam);
    }

    

    @Override
    public String toString()
    {
        // Combines the url value with the profile list from the meta element; the text is for
        // logging and display only.
        return "CuraStructureDefinition: with url like:" + this.fhir._getUrl().getValue() + " And profiles: " + this.fhir.getMeta().getProfile();
    }
 
    
    /**
     * Wraps the differential part of the structure definition. Element access goes through the
     * backing _Differential object, so the wrapper and the FHIR object always see the same element
     * list.
     */
    public static class Differential extends DtWrapper<CuraDynamicObservationStructureDefinitionFHIR._Differential> {
        
        // Simple Fields
        public static final String FIELD_ELEMENT = "element";
        
        // Identifiers
        @SearchParamDefinition(name = "StructureDefinition-differential-element", path = "StructureDefinition.differential.element")
        public static final String SP_ELEMENT = "differential.element";
        /**
         * Every constant here follows one rule: the annotation path is "StructureDefinition."
         * followed by the constant's value, and the name swaps the dots for dashes. Keep both in
         * step when adding or renaming a parameter, or searches will target a different field than
         * the constant suggests.
         */
        @SearchParamDefinition(name = "StructureDefinition-differential-element-alias", path = "StructureDefinition.differential.element.alias")
        public static final String SP_ELEMENT_ALIAS = "differential.element.alias";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-base", path = "StructureDefinition.differential.element.base")
        public static final String SP_ELEMENT_BASE = "differential.element.base";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-binding", path = "StructureDefinition.differential.element.binding")
        public static final String SP_ELEMENT_BINDING = "differential.element.binding";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code", path = "StructureDefinition.differential.element.code")
        public static final String SP_ELEMENT_CODE = "differential.element.code";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code-code", path = "StructureDefinition.differential.element.code.code")
        public static final String SP_ELEMENT_CODE_CODE= "differential.element.code.code";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code-display", path = "StructureDefinition.differential.element.code.display")
        public static final String SP_ELEMENT_CODE_DISPLAY = "differential.element.code.display";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code-system", path = "StructureDefinition.differential.element.code.system")
        public static final String SP_ELEMENT_CODE_SYSTEM = "differential.element.code.system";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code-userSelected", path = "StructureDefinition.differential.element.code.userSelected")
        public static final String SP_ELEMENT_CODE_USERSELECTED = "differential.element.code.userSelected";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-code-version", path = "StructureDefinition.differential.element.code.version")
        public static final String SP_ELEMENT_CODE_VERSION = "differential.element.code.version";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-comments", path = "StructureDefinition.differential.element.comments")
        public static final String SP_ELEMENT_COMMENTS = "differential.element.comments";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-condition", path = "StructureDefinition.differential.element.condition")
        public static final String SP_ELEMENT_CONDITION = "differential.element.condition";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-constraint", path = "StructureDefinition.differential.element.constraint")
        public static final String SP_ELEMENT_CONSTRAINT = "differential.element.constraint";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-defaultValue", path = "StructureDefinition.differential.element.defaultValue")
        public static final String SP_ELEMENT_DEFAULTVALUE = "differential.element.defaultValue";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-definition", path = "StructureDefinition.differential.element.definition")
        public static final String SP_ELEMENT_DEFINITION = "differential.element.definition";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-example", path = "StructureDefinition.differential.element.example")
        public static final String SP_ELEMENT_EXAMPLE = "differential.element.example";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-fixed", path = "StructureDefinition.differential.element.fixed")
        public static final String SP_ELEMENT_FIXED = "differential.element.fixed";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-isModifier", path = "StructureDefinition.differential.element.isModifier")
        public static final String SP_ELEMENT_ISMODIFIER = "differential.element.isModifier";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-isSummary", path = "StructureDefinition.differential.element.isSummary")
        public static final String SP_ELEMENT_ISSUMMARY = "differential.element.isSummary";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-label", path = "StructureDefinition.differential.element.label")
        public static final String SP_ELEMENT_LABEL = "differential.element.label";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-mapping", path = "StructureDefinition.differential.element.mapping")
        public static final String SP_ELEMENT_MAPPING = "differential.element.mapping";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-max", path = "StructureDefinition.differential.element.max")
        public static final String SP_ELEMENT_MAX = "differential.element.max";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-maxLength", path = "StructureDefinition.differential.element.maxLength")
        public static final String SP_ELEMENT_MAXLENGTH = "differential.element.maxLength";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-maxValue", path = "StructureDefinition.differential.element.maxValue")
        public static final String SP_ELEMENT_MAXVALUE = "differential.element.maxValue";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-meaningWhenMissing", path = "StructureDefinition.differential.element.meaningWhenMissing")
        public static final String SP_ELEMENT_MEANINGWHENMISSING = "differential.element.meaningWhenMissing";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-min", path = "StructureDefinition.differential.element.min")
        public static final String SP_ELEMENT_MIN = "differential.element.min";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-minValue", path = "StructureDefinition.differential.element.minValue")
        public static final String SP_ELEMENT_MINVALUE = "differential.element.minValue";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-mustSupport", path = "StructureDefinition.differential.element.mustSupport")
        public static final String SP_ELEMENT_MUSTSUPPORT = "differential.element.mustSupport";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-name", path = "StructureDefinition.differential.element.name")
        public static final String SP_ELEMENT_NAME = "differential.element.name";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-nameReference", path = "StructureDefinition.differential.element.nameReference")
        public static final String SP_ELEMENT_NAMEREFERENCE = "differential.element.nameReference";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-path", path = "StructureDefinition.differential.element.path")
        public static final String SP_ELEMENT_PATH = "differential.element.path";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-pattern", path = "StructureDefinition.differential.element.pattern")
        public static final String SP_ELEMENT_PATTERN = "differential.element.pattern";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-representation", path = "StructureDefinition.differential.element.representation")
        public static final String SP_ELEMENT_REPRESENTATION = "differential.element.representation";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-requirements", path = "StructureDefinition.differential.element.requirements")
        public static final String SP_ELEMENT_REQUIREMENTS = "differential.element.requirements";        
        @SearchParamDefinition(name = "StructureDefinition-differential-element-short", path = "StructureDefinition.differential.element.short")
        public static final String SP_ELEMENT_SHORT = "differential.element.short";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-slicing", path = "StructureDefinition.differential.element.slicing")
        public static final String SP_ELEMENT_SLICING = "differential.element.slicing";
        @SearchParamDefinition(name = "StructureDefinition-differential-element-type", path = "StructureDefinition.differential.element.type")
        public static final String SP_ELEMENT_TYPE = "differential.element.type";
        
        /**
         * Client parameters reuse exactly the search parameter strings above. The chosen class
         * (token, string or uri) decides how the client encodes the value in a query, so changing
         * a class changes the search semantics, not just the Java type.
         */
        public static final TokenClientParam ELEMENT = new TokenClientParam("differential.element");
        public static final StringClientParam ELEMENT_PATH = new StringClientParam("differential.element.path");
        public static final StringClientParam ELEMENT_REPRESENTATION = new StringClientParam("differential.element.representation");
        public static final StringClientParam ELEMENT_NAME = new StringClientParam("differential.element.name");
        public static final StringClientParam ELEMENT_LABEL = new StringClientParam("differential.element.label");
        public static final TokenClientParam ELEMENT_CODE = new TokenClientParam("differential.element.code");
        public static final UriClientParam ELEMENT_CODE_SYSTEM = new UriClientParam("differential.element.code.system");
        public static final StringClientParam ELEMENT_CODE_VERSION = new StringClientParam("differential.element.code.version");
        public static final StringClientParam ELEMENT_CODE_CODE = new StringClientParam("differential.element.code.code");
        public static final StringClientParam ELEMENT_CODE_DISPLAY = new StringClientParam("differential.element.code.display");
        public static final TokenClientParam ELEMENT_CODE_USERSELECTED = new TokenClientParam("differential.element.code.userSelected");
        public static final TokenClientParam ELEMENT_SLICING = new TokenClientParam("differential.element.slicing");
        public static final StringClientParam ELEMENT_SHORT = new StringClientParam("differential.element.short");
        public static final TokenClientParam ELEMENT_DEFINITION = new TokenClientParam("differential.element.definition");
        public static final TokenClientParam ELEMENT_COMMENTS = new TokenClientParam("differential.element.comments");
        public static final TokenClientParam ELEMENT_REQUIREMENTS = new TokenClientParam("differential.element.requirements");
        public static final StringClientParam ELEMENT_ALIAS = new StringClientParam("differential.element.alias");
        public static final TokenClientParam ELEMENT_MIN = new TokenClientParam("differential.element.min");
        public static final StringClientParam ELEMENT_MAX = new StringClientParam("differential.element.max");
        public static final TokenClientParam ELEMENT_BASE = new TokenClientParam("differential.element.base");        
        public static final TokenClientParam ELEMENT_TYPE = new TokenClientParam("differential.element.type");
        public static final StringClientParam ELEMENT_NAMEREFERENCE = new StringClientParam("differential.element.nameReference");        
        public static final TokenClientParam ELEMENT_DEFAULTVALUE = new TokenClientParam("differential.element.defaultValue");
        public static final TokenClientParam ELEMENT_MEANINGWHENMISSING = new TokenClientParam("differential.element.meaningWhenMissing");        
        public static final TokenClientParam ELEMENT_FIXED = new TokenClientParam("differential.element.fixed");
        public static final TokenClientParam ELEMENT_PATTERN = new TokenClientParam("differential.element.pattern");        
        public static final TokenClientParam ELEMENT_EXAMPLE = new TokenClientParam("differential.element.example");
        public static final TokenClientParam ELEMENT_MINVALUE = new TokenClientParam("differential.element.minValue");
        public static final TokenClientParam ELEMENT_MAXVALUE = new TokenClientParam("differential.element.maxValue");
        public static final TokenClientParam ELEMENT_MAXLENGTH = new TokenClientParam("differential.element.maxLength");
        public static final TokenClientParam ELEMENT_CONDITION = new TokenClientParam("differential.element.condition");
        public static final TokenClientParam ELEMENT_CONSTRAINT = new TokenClientParam("differential.element.constraint");
        public static final TokenClientParam ELEMENT_MUSTSUPPORT = new TokenClientParam("differential.element.mustSupport");
        public static final TokenClientParam ELEMENT_ISMODIFIER = new TokenClientParam("differential.element.isModifier");
        public static final TokenClientParam ELEMENT_ISSUMMARY = new TokenClientParam("differential.element.isSummary");
        public static final TokenClientParam ELEMENT_BINDING = new TokenClientParam("differential.element.binding");
        public static final TokenClientParam ELEMENT_MAPPING = new TokenClientParam("differential.element.mapping");
        
        /**
         * Default Constructor. Create a new empty backing fhir object.
         */
        public Differential() {
            // Delegates with null so the other constructor supplies a fresh empty backing object.
            this(null);
        }
        public Differential(CuraDynamicObservationStructureDefinitionFHIR._Differential fhir) {
            // A null argument is replaced by a new empty _Differential, so the fhir field is never
            // null after construction and the accessors below need no null checks on it.
            super(fhir == null ? new CuraDynamicObservationStructureDefinitionFHIR._Differential():fhir);
        }
                
        // Getters and Setters
       
        public List<ElementDefinitionDt> getElements() {
            // The backing list is read on every call, so the result reflects the current state of
            // the FHIR object.
            List<ElementDefinitionDt> fhirList = this.fhir._getElement();
            List<ElementDefinitionDt> curaList = new ArrayList<>();
            for (ElementDefinitionDt elementDefinitionFHIR: fhirList) {
                // The conditional yields the same reference either way; null entries are kept in
                // place, so the returned list has the same size and order as the backing list.
                ElementDefinitionDt elementDefinitionCura = elementDefinitionFHIR == null? null:elementDefinitionFHIR;
                curaList.add(elementDefinitionCura);
            }
            // The result is a copied, read-only list: elements added later are not visible in it,
            // but the element objects are shared, so changing one of them changes the backing
            // object.
            return Collections.unmodifiableList(curaList);
        }        
        public Differential setElements(List<ElementDefinitionDt> curaList) {
            // A null list is passed straight through to _setElement instead of being turned into
            // an empty list.
            if (curaList == null) {
                this.fhir._setElement(null);
                return this;
            }
            
            // Copies into a new list so later changes to the caller's list do not alter the
            // backing object; the element objects themselves are still shared, not copied.
            List<ElementDefinitionDt> fhirList = new ArrayList<>();
            for (ElementDefinitionDt elementDefinitionCura: curaList) {
                ElementDefinitionDt elementDefinitionFHIR = elementDefinitionCura;
                fhirList.add(elementDefinitionFHIR);
            }
            this.fhir._setElement(fhirList);
            return this;
        }
        public Differential addElement(ElementDefinitionDt element) {
            // Appends to the list returned by _getElement. This is the way to change the elements
            // in place, since getElements returns a read-only copy.
            this.fhir._getElement().add(element);
            return this;
        }
        public ElementDefinitionDt addElement() {
            // Creates a blank element, attaches it before returning, and hands it back so the
            // caller can fill it in directly. Example: addElement().setPath("Observation.value")
            // both adds the element and sets its path.
            ElementDefinitionDt elementDefinitionFHIR = new ElementDefinitionDt();
            this.addElement(elementDefinitionFHIR);
            return elementDefinitionFHIR;
        }        
        
    }
    
    
    /**
     * Wraps the snapshot part of the structure definition. Besides the element fields it names
     * search parameters for nested base, binding, constraint and mapping fields, following the
     * same naming rule as Differential.
     */
    public static class Snapshot extends DtWrapper<CuraDynamicObservationStructureDefinitionFHIR._Snapshot> {
        
        // Simple Fields
        public static final String FIELD_ELEMENT = "element";
        
        // Identifiers
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element", path = "StructureDefinition.snapshot.element")
        public static final String SP_ELEMENT = "snapshot.element";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-alias", path = "StructureDefinition.snapshot.element.alias")
        public static final String SP_ELEMENT_ALIAS = "snapshot.element.alias";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-base", path = "StructureDefinition.snapshot.element.base")
        public static final String SP_ELEMENT_BASE = "snapshot.element.base";
        /**
         * Nested parameters extend the parent path by one segment. For example,
         * snapshot.element.base.max sits under snapshot.element.base, and its annotation path is
         * StructureDefinition.snapshot.element.base.max.
         */
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-base-max", path = "StructureDefinition.snapshot.element.base.max")
        public static final String SP_ELEMENT_BASE_MAX = "snapshot.element.base.max";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-base-min", path = "StructureDefinition.snapshot.element.base.min")
        public static final String SP_ELEMENT_BASE_MIN = "snapshot.element.base.min";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-base-path", path = "StructureDefinition.snapshot.element.base.path")
        public static final String SP_ELEMENT_BASE_PATH = "snapshot.element.base.path";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-binding", path = "StructureDefinition.snapshot.element.binding")
        public static final String SP_ELEMENT_BINDING = "snapshot.element.binding";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-binding-description", path = "StructureDefinition.snapshot.element.binding.description")
        public static final String SP_ELEMENT_BINDING_DESCRIPTION = "snapshot.element.binding.description";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-binding-strength", path = "StructureDefinition.snapshot.element.binding.strength")
        public static final String SP_ELEMENT_BINDING_STRENGTH = "snapshot.element.binding.strength";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-binding-valueSet", path = "StructureDefinition.snapshot.element.binding.valueSet")
        public static final String SP_ELEMENT_BINDING_VALUESET = "snapshot.element.binding.valueSet";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code", path = "StructureDefinition.snapshot.element.code")
        public static final String SP_ELEMENT_CODE = "snapshot.element.code";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code-code", path = "StructureDefinition.snapshot.element.code.code")
        public static final String SP_ELEMENT_CODE_CODE= "snapshot.element.code.code";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code-display", path = "StructureDefinition.snapshot.element.code.display")
        public static final String SP_ELEMENT_CODE_DISPLAY = "snapshot.element.code.display";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code-system", path = "StructureDefinition.snapshot.element.code.system")
        public static final String SP_ELEMENT_CODE_SYSTEM = "snapshot.element.code.system";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code-userSelected", path = "StructureDefinition.snapshot.element.code.userSelected")
        public static final String SP_ELEMENT_CODE_USERSELECTED = "snapshot.element.code.userSelected";        
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-code-version", path = "StructureDefinition.snapshot.element.code.version")
        public static final String SP_ELEMENT_CODE_VERSION = "snapshot.element.code.version";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-comments", path = "StructureDefinition.snapshot.element.comments")
        public static final String SP_ELEMENT_COMMENTS = "snapshot.element.comments";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-condition", path = "StructureDefinition.snapshot.element.condition")
        public static final String SP_ELEMENT_CONDITION = "snapshot.element.condition";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint", path = "StructureDefinition.snapshot.element.constraint")
        public static final String SP_ELEMENT_CONSTRAINT = "snapshot.element.constraint";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint-human", path = "StructureDefinition.snapshot.element.constraint.human")
        public static final String SP_ELEMENT_CONSTRAINT_HUMAN = "snapshot.element.constraint.human";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint-key", path = "StructureDefinition.snapshot.element.constraint.key")
        public static final String SP_ELEMENT_CONSTRAINT_KEY = "snapshot.element.constraint.key";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint-requirements", path = "StructureDefinition.snapshot.element.constraint.requirements")
        public static final String SP_ELEMENT_CONSTRAINT_REQUIREMENTS = "snapshot.element.constraint.requirements";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint-severity", path = "StructureDefinition.snapshot.element.constraint.severity")
        public static final String SP_ELEMENT_CONSTRAINT_SEVERITY = "snapshot.element.constraint.severity";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-constraint-xpath", path = "StructureDefinition.snapshot.element.constraint.xpath")
        public static final String SP_ELEMENT_CONSTRAINT_XPATH = "snapshot.element.constraint.xpath";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-defaultValue", path = "StructureDefinition.snapshot.element.defaultValue")
        public static final String SP_ELEMENT_DEFAULTVALUE = "snapshot.element.defaultValue";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-definition", path = "StructureDefinition.snapshot.element.definition")
        public static final String SP_ELEMENT_DEFINITION = "snapshot.element.definition";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-example", path = "StructureDefinition.snapshot.element.example")
        public static final String SP_ELEMENT_EXAMPLE = "snapshot.element.example";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-fixed", path = "StructureDefinition.snapshot.element.fixed")
        public static final String SP_ELEMENT_FIXED = "snapshot.element.fixed";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-isModifier", path = "StructureDefinition.snapshot.element.isModifier")
        public static final String SP_ELEMENT_ISMODIFIER = "snapshot.element.isModifier";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-isSummary", path = "StructureDefinition.snapshot.element.isSummary")
        public static final String SP_ELEMENT_ISSUMMARY = "snapshot.element.isSummary";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-label", path = "StructureDefinition.snapshot.element.label")
        public static final String SP_ELEMENT_LABEL = "snapshot.element.label";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-mapping", path = "StructureDefinition.snapshot.element.mapping")
        public static final String SP_ELEMENT_MAPPING = "snapshot.element.mapping";
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-mapping-identity", path = "StructureDefinition.snapshot.element.mapping.identity")
        public static final String SP_ELEMENT_MAPPING_IDENTITY = "snapshot.element.mapping.identity";
        
    }    

}
