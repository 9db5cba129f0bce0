package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.ElementDefinitionDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationStructureDefinitionFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wrapper over the FHIR structure-definition type. The nested Snapshot, Mapping and Contact
 * classes each wrap one backbone part of it, and they all follow the same null and copy rules.
 */
public class CuraDynamicObservationStructureDefinition extends FhirWrapper<CuraDynamicObservationStructureDefinitionFHIR> {

    public static class Snapshot extends DtWrapper<CuraDynamicObservationStructureDefinitionFHIR._Snapshot> {
        /**
         * The annotation registers the search parameter name and its FHIR path. The string
         * constant is the parameter name that client queries use.
         */
        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-mapping-language", path = "StructureDefinition.snapshot.element.mapping.language")
        public static final String SP_ELEMENT_MAPPING_LANGUAGE = "snapshot.element.mapping.language";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-mapping-map", path = "StructureDefinition.snapshot.element.mapping.map")
        public static final String SP_ELEMENT_MAPPING_MAP = "snapshot.element.mapping.map";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-max", path = "StructureDefinition.snapshot.element.max")
        public static final String SP_ELEMENT_MAX = "snapshot.element.max";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-maxLength", path = "StructureDefinition.snapshot.element.maxLength")
        public static final String SP_ELEMENT_MAXLENGTH = "snapshot.element.maxLength";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-maxValue", path = "StructureDefinition.snapshot.element.maxValue")
        public static final String SP_ELEMENT_MAXVALUE = "snapshot.element.maxValue";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-meaningWhenMissing", path = "StructureDefinition.snapshot.element.meaningWhenMissing")
        public static final String SP_ELEMENT_MEANINGWHENMISSING = "snapshot.element.meaningWhenMissing";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-min", path = "StructureDefinition.snapshot.element.min")
        public static final String SP_ELEMENT_MIN = "snapshot.element.min";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-minValue", path = "StructureDefinition.snapshot.element.minValue")
        public static final String SP_ELEMENT_MINVALUE = "snapshot.element.minValue";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-mustSupport", path = "StructureDefinition.snapshot.element.mustSupport")
        public static final String SP_ELEMENT_MUSTSUPPORT = "snapshot.element.mustSupport";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-name", path = "StructureDefinition.snapshot.element.name")
        public static final String SP_ELEMENT_NAME = "snapshot.element.name";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-nameReference", path = "StructureDefinition.snapshot.element.nameReference")
        public static final String SP_ELEMENT_NAMEREFERENCE = "snapshot.element.nameReference";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-path", path = "StructureDefinition.snapshot.element.path")
        public static final String SP_ELEMENT_PATH = "snapshot.element.path";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-pattern", path = "StructureDefinition.snapshot.element.pattern")
        public static final String SP_ELEMENT_PATTERN = "snapshot.element.pattern";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-representation", path = "StructureDefinition.snapshot.element.representation")
        public static final String SP_ELEMENT_REPRESENTATION = "snapshot.element.representation";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-requirements", path = "StructureDefinition.snapshot.element.requirements")
        public static final String SP_ELEMENT_REQUIREMENTS = "snapshot.element.requirements";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-short", path = "StructureDefinition.snapshot.element.short")
        public static final String SP_ELEMENT_SHORT = "snapshot.element.short";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-slicing", path = "StructureDefinition.snapshot.element.slicing")
        public static final String SP_ELEMENT_SLICING = "snapshot.element.slicing";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-slicing-description", path = "StructureDefinition.snapshot.element.slicing.description")
        public static final String SP_ELEMENT_SLICING_DESCRIPTION = "snapshot.element.slicing.description";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-slicing-discriminator", path = "StructureDefinition.snapshot.element.slicing.discriminator")
        public static final String SP_ELEMENT_SLICING_DISCRIMINATOR = "snapshot.element.slicing.discriminator";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-slicing-ordered", path = "StructureDefinition.snapshot.element.slicing.ordered")
        public static final String SP_ELEMENT_SLICING_ORDERED = "snapshot.element.slicing.ordered";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-slicing-rules", path = "StructureDefinition.snapshot.element.slicing.rules")
        public static final String SP_ELEMENT_SLICING_RULES = "snapshot.element.slicing.rules";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-type", path = "StructureDefinition.snapshot.element.type")
        public static final String SP_ELEMENT_TYPE = "snapshot.element.type";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-type-aggregation", path = "StructureDefinition.snapshot.element.type.aggregation")
        public static final String SP_ELEMENT_TYPE_AGGREGATION = "snapshot.element.type.aggregation";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-type-code", path = "StructureDefinition.snapshot.element.type.code")
        public static final String SP_ELEMENT_TYPE_CODE = "snapshot.element.type.code";

        @SearchParamDefinition(name = "StructureDefinition-snapshot-element-type-profile", path = "StructureDefinition.snapshot.element.type.profile")
        public static final String SP_ELEMENT_TYPE_PROFILE = "snapshot.element.type.profile";

        /**
         * <p>
         * Definition: Captures constraints on each element within the resource, including optionality, cardinality, multiplicity etc.
         * </p>
         */
        public static final TokenClientParam ELEMENT = new TokenClientParam("snapshot.element");

        /**
         * <p>
         * Definition: The path identifies the element and is expressed as a "."- separated list of ancestor elements, beginning with the name of the resource or extension.
         * </p>
         */
        public static final StringClientParam ELEMENT_PATH = new StringClientParam(SP_ELEMENT_PATH);

        /**
         * <p>
         * Definition: How this element is represented in instances.
         * </p>
         */
        public static final StringClientParam ELEMENT_REPRESENTATION = new StringClientParam(SP_ELEMENT_REPRESENTATION);

        /**
         * <p>
         * Definition: The name of the element definition, used to refer to it from other element definitions.
         * </p>
         */
        public static final StringClientParam ELEMENT_NAME = new StringClientParam(SP_ELEMENT_NAME);

        /**
         * <p>
         * Definition: The text to display beside the element indicating its meaning or use.
         * </p>
         */
        public static final StringClientParam ELEMENT_LABEL = new StringClientParam("snapshot.element.label");

        /**
         * <p>
         * Definition: A code that provides the meaning for the element according to a particular terminology.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CODE = new TokenClientParam("snapshot.element.code");

        /**
         * <p>
         * Definition: The identification of the code system that defines the meaning of the symbol in the code.
         * </p>
         */
        public static final UriClientParam ELEMENT_CODE_SYSTEM = new UriClientParam("snapshot.element.code.system");

        /**
         * <p>
         * Definition: The version of the system - if relevant.
         * </p>
         */
        public static final StringClientParam ELEMENT_CODE_VERSION = new StringClientParam("snapshot.element.code.version");

        /**
         * <p>
         * Definition: A representation of the meaning of the code in the system, following the rules of the system.
         * </p>
         */
        public static final StringClientParam ELEMENT_CODE_CODE = new StringClientParam("snapshot.element.code.code");

        /**
         * <p>
         * Definition: The display text for the code, as defined by the system.
         * </p>
         */
        public static final StringClientParam ELEMENT_CODE_DISPLAY = new StringClientParam("snapshot.element.code.display");

        /**
         * <p>
         * Definition: Indicates that this coding was chosen by a user directly - i.e. off a pick list of available items (codes or displays).
         * </p>
         */
        public static final TokenClientParam ELEMENT_CODE_USERSELECTED = new TokenClientParam("snapshot.element.code.userSelected");

        /**
         * <p>
         * Definition: Indicates that the element is sliced into a set of alternative definitions (i.e. in a structure definition, there are multiple different constraints on a single element in
         * the base resource). Slicing can be used in any resource that has cardinality ..* on the base resource, or any resource with a choice of types. The set of slices is any elements that
         * come after this in the element sequence that have the same path, until a shorter path occurs (the shorter path terminates the set).
         * </p>
         */
        public static final TokenClientParam ELEMENT_SLICING = new TokenClientParam(SP_ELEMENT_SLICING);

        /**
         * <p>
         * Definition: Designates which child elements are used to discriminate between the slices when processing an instance. If one or more discriminators are provided, the value of the child
         * elements in the instance data SHALL completely distinguish which slice the element in the resource matches based on the allowed values for those elements in each of the slices.
         * </p>
         */
        public static final TokenClientParam ELEMENT_SLICING_DISCRIMINATOR = new TokenClientParam(SP_ELEMENT_SLICING_DISCRIMINATOR);

        /**
         * <p>
         * Definition: A human-readable text description of how the slicing works. If there is no discriminator, this is required to be present to provide whatever information is possible about
         * how the slices can be differentiated.
         * </p>
         */
        public static final TokenClientParam ELEMENT_SLICING_DESCRIPTION = new TokenClientParam(SP_ELEMENT_SLICING_DESCRIPTION);

        /**
         * <p>
         * Definition: If the matching elements have to occur in the same order as defined in the profile.
         * </p>
         */
        public static final TokenClientParam ELEMENT_SLICING_ORDERED = new TokenClientParam(SP_ELEMENT_SLICING_ORDERED);

        /**
         * <p>
         * Definition: Whether additional slices are allowed or not.
         * </p>
         */
        public static final TokenClientParam ELEMENT_SLICING_RULES = new TokenClientParam(SP_ELEMENT_SLICING_RULES);

        /**
         * <p>
         * Definition: A concise description of what this element means  (e.g. for use in autogenerated summaries).
         * </p>
         */
        public static final StringClientParam ELEMENT_SHORT = new StringClientParam(SP_ELEMENT_SHORT);

        /**
         * <p>
         * Definition: Provides a complete explanation of the meaning of the data element for human readability.  For the case of elements derived from existing elements (e.g. constraints), the
         * definition SHALL be consistent with the base definition, but convey the meaning of the element in the particular context of use.
         * </p>
         */
        public static final TokenClientParam ELEMENT_DEFINITION = new TokenClientParam("snapshot.element.definition");

        /**
         * <p>
         * Definition: Explanatory notes and implementation guidance about the data element, including notes about how to use the data properly, exceptions to proper use, etc.
         * </p>
         */
        public static final TokenClientParam ELEMENT_COMMENTS = new TokenClientParam("snapshot.element.comments");

        /**
         * <p>
         * Definition: This element is for traceability of why the element was created and why the constraints exist as they do. This may be to say what the element is for (beyond what it is for
         * from a clinical perspective) or it may be to say why the element is labeled "Must Support" or perhaps what the effect of MustSupport="true" is.
         * </p>
         */
        public static final TokenClientParam ELEMENT_REQUIREMENTS = new TokenClientParam(SP_ELEMENT_REQUIREMENTS);

        /**
         * <p>
         * Definition: Identifies additional names by which this element might also be known.
         * </p>
         */
        public static final StringClientParam ELEMENT_ALIAS = new StringClientParam("snapshot.element.alias");

        /**
         * <p>
         * Definition: The minimum number of times this element SHALL  appear in the instance.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MIN = new TokenClientParam(SP_ELEMENT_MIN);

        /**
         * <p>
         * Definition: The maximum number of times this element is permitted to appear in the instance.
         * </p>
         */
        public static final StringClientParam ELEMENT_MAX = new StringClientParam(SP_ELEMENT_MAX);

        /**
         * <p>
         * Definition: Information about the base definition of the element, provided to make it unnecessary for tools to trace the deviation of the element through the derived and related
         * profiles. This information is only provided where the element definition represents a constraint on another element definition.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BASE = new TokenClientParam("snapshot.element.base");

        /**
         * <p>
         * Definition: The Path that identifies the base element - this matches the ElementDefinition.path for that element. Across FHIR, there is only one base definition of any element - that
         * is an element definition with a unique combination of element.path and Structure.url.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BASE_PATH = new TokenClientParam("snapshot.element.base.path");

        /**
         * <p>
         * Definition: Minimum cardinality of the base element identified by the path.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BASE_MIN = new TokenClientParam("snapshot.element.base.min");

        /**
         * <p>
         * Definition: Maximum cardinality of the base element identified by the path.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BASE_MAX = new TokenClientParam("snapshot.element.base.max");

        /**
         * <p>
         * Definition: The data type or resource that the value of this element is permitted to be.
         * </p>
         */
        public static final TokenClientParam ELEMENT_TYPE = new TokenClientParam(SP_ELEMENT_TYPE);

        /**
         * <p>
         * Definition: Name of Data type or Resource that is a(or the) type used for this element.
         * </p>
         */
        public static final TokenClientParam ELEMENT_TYPE_CODE = new TokenClientParam(SP_ELEMENT_TYPE_CODE);

        /**
         * <p>
         * Definition: Identifies a profile structure that SHALL hold for resources that are the type this element.  The absence of any profiles indicates that the type must be correct, not that
         * any associated profile (e.g. declared in a profile referenced using Resource.meta.profile) has held.
         * </p>
         */
        public static final TokenClientParam ELEMENT_TYPE_PROFILE = new TokenClientParam(SP_ELEMENT_TYPE_PROFILE);

        /**
         * <p>
         * Definition: If the type is a reference to another resource, how the resource is or can be aggregated.
         * </p>
         */
        public static final TokenClientParam ELEMENT_TYPE_AGGREGATION = new TokenClientParam(SP_ELEMENT_TYPE_AGGREGATION);

        /**
         * <p>
         * Definition: Identifies the name of a slice defined elsewhere in the profile whose constraints should be applied to the current element.
         * </p>
         */
        public static final StringClientParam ELEMENT_NAMEREFERENCE = new StringClientParam(SP_ELEMENT_NAMEREFERENCE);

        /**
         * <p>
         * Definition: The value that should be used if there is no value stated in the instance:  e.g. In resource Resource.language, the value ""en-AU"".
         * </p>
         */
        public static final TokenClientParam ELEMENT_DEFAULTVALUE = new TokenClientParam("snapshot.element.defaultValue");

        /**
         * <p>
         * Definition: The Implicit meaning that is to be understood when this element is missing. For instance, if the element is "Num Pregnancies", then it might have a meaning when missing of
         * 0.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MEANINGWHENMISSING = new TokenClientParam(SP_ELEMENT_MEANINGWHENMISSING);

        /**
         * <p>
         * Definition: Specifies a value that SHALL be exactly the value  for this element in the instance. For purposes of comparison, non-significant whitespace is ignored, and all values must
         * be an exact match (case and accent sensitive). Missing elements/attributes must also be missing.
         * </p>
         */
        public static final TokenClientParam ELEMENT_FIXED = new TokenClientParam("snapshot.element.fixed");

        /**
         * <p>
         * Definition: Specifies a value that SHALL be matched to the value  for this element in the instance. i.e. as long as the value in the instance has at least the same values as in the
         * pattern.
         * </p>
         */
        public static final TokenClientParam ELEMENT_PATTERN = new TokenClientParam(SP_ELEMENT_PATTERN);

        /**
         * <p>
         * Definition: A sample value for this element demonstrating the type of information that would typically be found in the element.
         * </p>
         */
        public static final TokenClientParam ELEMENT_EXAMPLE = new TokenClientParam("snapshot.element.example");

        /**
         * <p>
         * Definition: The minimum allowed value for the element. The value is inclusive. This is allowed for the types date, dateTime, instant, time, decimal, integer, and Quantity.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MINVALUE = new TokenClientParam(SP_ELEMENT_MINVALUE);

        /**
         * <p>
         * Definition: The maximum allowed value for the element. The value is inclusive. This is allowed for the types date, dateTime, instant, time, decimal, integer, and Quantity.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAXVALUE = new TokenClientParam(SP_ELEMENT_MAXVALUE);

        /**
         * <p>
         * Definition: Indicates the maximum length in characters that is permitted to be present in conformant instances and which is expected to be supported by conformant consumers that support
         * the element.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAXLENGTH = new TokenClientParam(SP_ELEMENT_MAXLENGTH);

        /**
         * <p>
         * Definition: A reference to an invariant that may make additional statements about the cardinality or value in the instance.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONDITION = new TokenClientParam("snapshot.element.condition");

        /**
         * <p>
         * Definition: Formal constraints such as co-occurrence and other constraints that can be computationally evaluated within the context of the instance.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT = new TokenClientParam("snapshot.element.constraint");

        /**
         * <p>
         * Definition: Identifies the constraint so that it can be referred to.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT_KEY = new TokenClientParam("snapshot.element.constraint.key");

        /**
         * <p>
         * Definition: Description of why the constraint is necessary or appropriate.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT_REQUIREMENTS = new TokenClientParam("snapshot.element.constraint.requirements");

        /**
         * <p>
         * Definition: Identifies the impact constraint violation has on the conformance of the instance.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT_SEVERITY = new TokenClientParam("snapshot.element.constraint.severity");

        /**
         * <p>
         * Definition: Text that can be used to describe the constraint in messages identifying that the constraint has been violated.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT_HUMAN = new TokenClientParam("snapshot.element.constraint.human");

        /**
         * <p>
         * Definition: An XPath expression of constraint that can be executed to see if this constraint is met.
         * </p>
         */
        public static final TokenClientParam ELEMENT_CONSTRAINT_XPATH = new TokenClientParam("snapshot.element.constraint.xpath");

        /**
         * <p>
         * Definition: If true, implementations that produce or consume resources SHALL provide "support" for the element in some meaningful way.  If false, the element may be ignored and not
         * supported.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MUSTSUPPORT = new TokenClientParam(SP_ELEMENT_MUSTSUPPORT);

        /**
         * <p>
         * Definition: If true, the value of this element affects the interpretation of the element or resource that contains it, and the value of the element cannot be ignored. Typically, this
         * is used for status, negation and qualification codes. The effect of this is that the element cannot be ignored by systems: they SHALL either recognize the element and process it, and/or a
         * pre-determination has been made that it is not relevant to their particular system.
         * </p>
         */
        public static final TokenClientParam ELEMENT_ISMODIFIER = new TokenClientParam("snapshot.element.isModifier");

        /**
         * <p>
         * Definition: Whether the element should be included if a client requests a search with the parameter _summary=true.
         * </p>
         */
        public static final TokenClientParam ELEMENT_ISSUMMARY = new TokenClientParam("snapshot.element.isSummary");

        /**
         * <p>
         * Definition: Binds to a value set if this element is coded (code, Coding, CodeableConcept, Quantity), or the data type is string, uri, or id.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BINDING = new TokenClientParam("snapshot.element.binding");

        /**
         * <p>
         * Definition: Indicates the degree of conformance expectations associated with this binding  - that is, the degree to which the provided value set must be adhered to in the instances.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BINDING_STRENGTH = new TokenClientParam("snapshot.element.binding.strength");

        /**
         * <p>
         * Definition: Describes the intended use of this particular set of codes.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BINDING_DESCRIPTION = new TokenClientParam("snapshot.element.binding.description");

        /**
         * <p>
         * Definition: Points to the value set that identifies the set of codes to be used.
         * </p>
         */
        public static final TokenClientParam ELEMENT_BINDING_VALUESET = new TokenClientParam("snapshot.element.binding.valueSet");

        /**
         * <p>
         * Definition: Identifies a concept from an external specification that roughly corresponds to this element.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAPPING = new TokenClientParam("snapshot.element.mapping");

        /**
         * <p>
         * Definition: An internal reference to the definition of a mapping.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAPPING_IDENTITY = new TokenClientParam("snapshot.element.mapping.identity");

        /**
         * <p>
         * Definition: Identifies the computable language in which mapping.map is expressed.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAPPING_LANGUAGE = new TokenClientParam(SP_ELEMENT_MAPPING_LANGUAGE);

        /**
         * <p>
         * Definition: Expresses what part of the target specification corresponds to this element.
         * </p>
         */
        public static final TokenClientParam ELEMENT_MAPPING_MAP = new TokenClientParam(SP_ELEMENT_MAPPING_MAP);

        public Snapshot() {
            this(null);
        }

        public Snapshot(CuraDynamicObservationStructureDefinitionFHIR._Snapshot fhir) {
            // A null argument is replaced by a fresh empty FHIR object, so the wrapper is never
            // built around null. The no-argument constructor relies on this.
            super(fhir != null ? fhir : new CuraDynamicObservationStructureDefinitionFHIR._Snapshot());
        }

        /**
         * Returns a new unmodifiable list built on each call. Later additions to the wrapped data
         * do not appear in a list already returned, and callers cannot change the list itself. The
         * entries are the same ElementDefinitionDt instances the wrapped object holds, so changing
         * an entry changes the wrapped data. Null entries are kept in their positions.
         */
        public List<ElementDefinitionDt> getElements() {
            List<ElementDefinitionDt> fhirItems = fhir._getElement();
            List<ElementDefinitionDt> cura = new ArrayList<ElementDefinitionDt>();
            for (ElementDefinitionDt fhirItem : fhirItems) {
                // Both branches yield the same reference, so a null entry stays null and any other
                // entry is passed through unchanged.
                ElementDefinitionDt curaItem = (fhirItem == null) ? null : fhirItem;
                cura.add(curaItem);
            }
            return Collections.unmodifiableList(cura);
        }

        /**
         * A null argument clears the element list. Any other list is copied first, so later
         * changes to the caller's list do not reach the wrapped object. Null entries and their
         * order are kept as given.
         */
        public Snapshot setElements(List<ElementDefinitionDt> elements) {
            if (elements == null) {
                fhir._setElement((List<ElementDefinitionDt>) null);
            } else {
                List<ElementDefinitionDt> entries = new ArrayList<ElementDefinitionDt>();
                for (ElementDefinitionDt entry : elements) {
                    entries.add(entry);
                }
                fhir._setElement(entries);
            }
            return this;
        }

        /**
         * Appends straight to the wrapped object's live list, with no copy. A null argument is
         * appended as a null entry.
         */
        public Snapshot addElement(ElementDefinitionDt eLEMENT) {
            fhir._getElement().add(eLEMENT);
            return this;
        }

        /**
         * The new element is attached before it is returned. Values the caller sets on it
         * afterwards land directly in the snapshot, and no setElements call is needed.
         */
        public ElementDefinitionDt addElement() {
            ElementDefinitionDt eLEMENT = new ElementDefinitionDt();
            this.addElement(eLEMENT);
            return eLEMENT;
        }
    }

    /**
     * Wraps a mapping entry. The FIELD_ constants hold the plain field names, and the SP_
     * constants hold the search parameter names.
     */
    public static class Mapping extends DtWrapper<CuraDynamicObservationStructureDefinitionFHIR._Mapping> {
        public final static String FIELD_COMMENTS = "comments";

        public final static String FIELD_IDENTITY = "identity";

        public final static String FIELD_NAME = "name";

        public final static String FIELD_URI = "uri";

        @SearchParamDefinition(name = "StructureDefinition-mapping-comments", path = "StructureDefinition.mapping.comments")
        public static final String SP_COMMENTS = "mapping.comments";

        @SearchParamDefinition(name = "StructureDefinition-mapping-identity", path = "StructureDefinition.mapping.identity")
        public static final String SP_IDENTITY = "mapping.identity";

        @SearchParamDefinition(name = "StructureDefinition-mapping-name", path = "StructureDefinition.mapping.name")
        public static final String SP_NAME = "mapping.name";

        @SearchParamDefinition(name = "StructureDefinition-mapping-uri", path = "StructureDefinition.mapping.uri")
        public static final String SP_URI = "mapping.uri";

        /**
         * <p>
         * Definition: A unique identifier for this mapping that is used to identify it throughout the profile.
         * </p>
         */
        public static final TokenClientParam IDENTITY = new TokenClientParam(SP_IDENTITY);

        /**
         * <p>
         * Definition: An absolute URI that identifies the specification that this mapping is expressed to.
         * </p>
         */
        public static final UriClientParam URI = new UriClientParam(SP_URI);

        /**
         * <p>
         * Definition: A name for the specification that is being mapped to.
         * </p>
         */
        public static final StringClientParam NAME = new StringClientParam(SP_NAME);

        /**
         * <p>
         * Definition: Comments about this mapping, including version notes, issues, scope limitations, and other important notes for usage.
         * </p>
         */
        public static final StringClientParam COMMENTS = new StringClientParam(SP_COMMENTS);

        public Mapping() {
            this(null);
        }

        public Mapping(CuraDynamicObservationStructureDefinitionFHIR._Mapping fhir) {
            // As in Snapshot, a null argument is replaced by a fresh empty FHIR mapping object.
            super(fhir != null ? fhir : new CuraDynamicObservationStructureDefinitionFHIR._Mapping());
        }

        public IdDt getIdentity() {
            // Returns the wrapped IdDt itself rather than a copy, so changing it changes the
            // mapping.
            return fhir._getIdentity();
        }

        public Mapping setIdentity(IdDt theValue) {
            fhir._setIdentity(theValue);
            return this;
        }

        public String getUri() {
            // Unwraps the primitive, so callers see a plain String instead of the UriDt holder.
            return fhir._getUri().getValue();
        }

        public Mapping setUri(String theValue) {
            // A null argument stores null rather than a UriDt wrapping null. Any other value is
            // wrapped in a new UriDt.
            fhir._setUri((theValue == null) ? null : new UriDt(theValue));
            return this;
        }

        public String getName() {
            return fhir._getName().getValue();
        }

        public Mapping setName(String theValue) {
            // A null argument stores null. Any other value is wrapped in a new StringDt.
            fhir._setName((theValue == null) ? null : new StringDt(theValue));
            return this;
        }

        public String getComments() {
            return fhir._getComments().getValue();
        }

        public Mapping setComments(String theValue) {
            // Same null rule as setName: null stores null, and any other value gets a new
            // StringDt.
            fhir._setComments((theValue == null) ? null : new StringDt(theValue));
            return this;
        }
    }

    /**
     * Wraps a contact entry. Telecom values are exposed as CuraContactPoint wrappers around the
     * stored CuraContactPointDt values.
     */
    public static class Contact extends DtWrapper<CuraDynamicObservationStructureDefinitionFHIR._Contact> {
        /**
         * Field name constant for <b>name</b>
         */
        public static final String FIELD_NAME = "name";

        /**
         * Field name constant for <b>telecom</b>
         */
        public final static String FIELD_TELECOM = "telecom";

        @SearchParamDefinition(name = "StructureDefinition-contact-name", path = "StructureDefinition.contact.name")
        public static final String SP_NAME = "contact.name";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom", path = "StructureDefinition.contact.telecom")
        public static final String SP_TELECOM = "contact.telecom";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-period", path = "StructureDefinition.contact.telecom.period")
        public static final String SP_TELECOM_PERIOD = "contact.telecom.period";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-period-end", path = "StructureDefinition.contact.telecom.period.end")
        public static final String SP_TELECOM_PERIOD_END = "contact-telecom-period-end";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-period-start", path = "StructureDefinition.contact.telecom.period.start")
        public static final String SP_TELECOM_PERIOD_START = "contact-telecom-period-start";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-rank", path = "StructureDefinition.contact.telecom.rank")
        public static final String SP_TELECOM_RANK = "contact.telecom.rank";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-system", path = "StructureDefinition.contact.telecom.system")
        public static final String SP_TELECOM_SYSTEM = "contact.telecom.system";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-use", path = "StructureDefinition.contact.telecom.use")
        public static final String SP_TELECOM_USE = "contact.telecom.use";

        @SearchParamDefinition(name = "StructureDefinition-contact-telecom-value", path = "StructureDefinition.contact.telecom.value")
        public static final String SP_TELECOM_VALUE = "contact.telecom.value";

        /**
         * <p>
         * Definition: The name of an individual to contact regarding the profile.
         * </p>
         */
        public static final StringClientParam NAME = new StringClientParam(SP_NAME);

        /**
         * <p>
         * Definition: Contact details to assist a user in finding and communicating with the publisher.
         * </p>
         */
        public static final TokenClientParam TELECOM = new TokenClientParam(SP_TELECOM);

        /**
         * <p>
         * Definition: Telecommunications form for contact point - what communications system is required to make use of the contact.
         * </p>
         */
        public static final StringClientParam TELECOM_SYSTEM = new StringClientParam(SP_TELECOM_SYSTEM);

        /**
         * <p>
         * Definition: The actual contact point details, in a form that is meaningful to the designated communication system (i.e. phone number or email address).
         * </p>
         */
        public static final StringClientParam TELECOM_VALUE = new StringClientParam(SP_TELECOM_VALUE);

        /**
         * <p>
         * Definition: Identifies the purpose for the contact point.
         * </p>
         */
        public static final StringClientParam TELECOM_USE = new StringClientParam(SP_TELECOM_USE);

        /**
         * <p>
         * Definition: Specifies a preferred order in which to use a set of contacts. ContactPoints with lower rank values are more preferred than those with higher rank values.
         * </p>
         */
        public static final TokenClientParam TELECOM_RANK = new TokenClientParam(SP_TELECOM_RANK);

        /**
         * <p>
         * Definition: Time period when the contact point was/is in use.
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD = new DateClientParam(SP_TELECOM_PERIOD);

        /**
         * Search parameter constant for <b>start</b>
         * <p>
         * Description: <b>Starting time with inclusive boundary</b><br>
         * Type: <b>date</b><br>
         * Path: <b>StructureDefinition.contact.telecom.period.start</b><br>
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD_START = new DateClientParam(SP_TELECOM_PERIOD_START);

        /**
         * Search parameter constant for <b>end</b>
         * <p>
         * Description: <b>End time with inclusive boundary, if not ongoing</b><br>
         * Type: <b>date</b><br>
         * Path: <b>StructureDefinition.contact.telecom.period.end</b><br>
         * </p>
         */
        public static final DateClientParam TELECOM_PERIOD_END = new DateClientParam(SP_TELECOM_PERIOD_END);

        public Contact() {
            this(null);
        }

        public Contact(CuraDynamicObservationStructureDefinitionFHIR._Contact fhir) {
            // A null argument is replaced by a fresh empty FHIR contact object.
            super(fhir != null ? fhir : new CuraDynamicObservationStructureDefinitionFHIR._Contact());
        }

        public String getName() {
            return fhir._getName().getValue();
        }

        public Contact setName(String theValue) {
            // A null argument stores null. Any other value is wrapped in a new StringDt.
            fhir._setName((theValue == null) ? null : new StringDt(theValue));
            return this;
        }

        /**
         * Each call builds new CuraContactPoint wrappers around the stored Dt objects. The
         * wrappers are never the same instances twice, but changing one changes the shared
         * underlying contact point. The returned list is unmodifiable, and null entries are kept
         * as null.
         */
        public List<CuraContactPoint> getTelecoms() {
            List<CuraContactPointDt> fhirItems = fhir._getTelecom();
            List<CuraContactPoint> cura = new ArrayList<CuraContactPoint>();
            for (CuraContactPointDt fhirItem : fhirItems) {
                CuraContactPoint curaItem = (fhirItem == null) ? null : new CuraContactPoint(fhirItem);
                cura.add(curaItem);
            }
            return Collections.unmodifiableList(cura);
        }

        /**
         * A null argument clears the telecom list. Otherwise each wrapper is unwrapped with
         * getBaseDt into a new list, so later changes to the caller's list are not seen. Null
         * entries and their order are kept.
         */
        public Contact setTelecoms(List<CuraContactPoint> telecoms) {
            if (telecoms == null) {
                fhir._setTelecom((List<CuraContactPointDt>) null);
            } else {
                List<CuraContactPointDt> entries = new ArrayList<CuraContactPointDt>();
                for (CuraContactPoint entry : telecoms) {
                    entries.add((entry == null) ? null : entry.getBaseDt());
                }
                fhir._setTelecom(entries);
            }
            return this;
        }

        public Contact addTelecom(CuraContactPoint tELECOM) {
            // Appends the underlying Dt straight to the live telecom list. A null argument is
            // appended as a null entry.
            fhir._getTelecom().add((tELECOM == null) ? null : tELECOM.getBaseDt());
            return this;
        }

        /**
         * The new contact point is attached before it is returned. Values set on it afterwards go
         * into the contact's telecom list.
         */
        public CuraContactPoint addTelecom() {
            CuraContactPoint tELECOM = new CuraContactPoint();
            this.addTelecom(tELECOM);
            return tELECOM;
        }
    }

}
