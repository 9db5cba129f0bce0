/*
 * Models a FHIR DSTU2 ConceptMap on top of HAPI's ConceptMap. Its own fields for editable, url,
 * name, status, description, source, target and element replace the inherited children, and two
 * nested block types model mapped elements and their targets. Map data flows top-down through
 * setValuesFromMap: the resource fills its scalar fields, then each element map goes to _Element
 * and each target map to _ElementTarget, with conversion and extension handling done by
 * ValueFromObjectUtil. Search goes the same way: getFieldValuesForSearchParam at each level
 * answers its own parameters and forwards element.* parameters down the tree. The inherited
 * accessors overridden here throw UnsupportedOperationException, so state is reached through the
 * underscore-prefixed accessors.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.ConceptMap;
import ca.uhn.fhir.model.dstu2.valueset.ConceptMapEquivalenceEnum;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class under the DSTU2 resource name ConceptMap but with its own id and profile
 * URL. Every field annotated with Child.REPLACE_PARENT takes the place of the inherited child of
 * the same name, so the parent's own backing fields stay unused by this class.
 */
@ResourceDef(name = CuraConceptMapFHIR.FHIR_NAME, id = CuraConceptMapFHIR.FHIR_ID, profile = CuraConceptMapFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "A statement of relationships from one set of concepts in a source value set to one or more other concepts in a target value set.")
public class CuraConceptMapFHIR extends ConceptMap implements CuraFhirResource {
/**
 * Used as the resource id in the ResourceDef annotation above, and FHIR_PROFILE as its profile, so
 * changing either changes how the resource type is registered.
 */
static final public String FHIR_ID = "CuraConceptMap";
static final public String FHIR_NAME = "ConceptMap";
static final public String FHIR_PROFILE = "http://curafhir.dk/p/CuraConceptMap";
/**
 * The FIELD_ constants are the child names used in the Child annotations. The map keys read in
 * setValuesFromMap and the search parameter names are separate string literals with the same text,
 * so renaming a constant does not rename those keys.
 */
static final public String FIELD_EDITABLE = "editable";
static final public String FIELD_URL = "url";
static final public String FIELD_NAME = "name";
static final public String FIELD_STATUS = "status";
static final public String FIELD_DESCRIPTION = "description";
static final public String FIELD_SOURCE = "source";
static final public String FIELD_TARGET = "target";
static final public String FIELD_ELEMENT = "element";



/**
 * A resource counts as empty only when the parent's own check passes and every field declared here
 * is empty. The parent's check covers only the fields the parent declares, so without the second
 * half a populated url or element list would go unseen.
 */
@Override
public boolean isEmpty() {
        return super.isEmpty() && 
                        ElementUtil.isEmpty(ourEditable,ourUrl, ourName, ourStatus, ourDescription, ourSource, ourTarget, ourElement);
}

/**
 * Lists only the populated fields declared in this class, in declaration order, and does not call
 * the parent's version. This means inherited children that are not redeclared here are not part of
 * the result.
 */
@Override
public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType, ourEditable,ourUrl, ourName, ourStatus, ourDescription, ourSource, ourTarget, ourElement
                );
}


	/**
	 * Modelled as an extension rather than a core ConceptMap child, so it is serialized under
	 * EXTURL_EDITABLE. isModifier=false means a reader that ignores it still interprets the map
	 * correctly.
	 */
	@Description(shortDefinition="", value="Whether the concept map is editable in the generic concept map editor. If this is not false, then the concept map should be editable in the editor.")
	@Child(name = CuraConceptMapFHIR.FIELD_EDITABLE, type = BooleanDt.class, min = 0, max = 1)
	@Extension(url=CuraConceptMapFHIR.EXTURL_EDITABLE, isModifier=false, definedLocally=false)
	protected ca.uhn.fhir.model.primitive.BooleanDt ourEditable;
	/**
	 * Used in three places: as the extension URL in the annotation, as the key looked up in the
	 * incoming extension map, and as the one known extension passed to handleUnknownExtensions so
	 * it is not treated as unknown.
	 */
	static final public String EXTURL_EDITABLE = "http://curafhir.dk/x/CuraConceptMap/editable";


/**
 * Lazily creates an empty BooleanDt, so the getter never returns null. After the first call the
 * field is non-null but still empty, which keeps isEmpty true while getFieldValuesForSearchParam
 * now passes its null check and relies on the final filter.
 */
public ca.uhn.fhir.model.primitive.BooleanDt _getEditable() {
	if (this.ourEditable == null) {
		this.ourEditable = new ca.uhn.fhir.model.primitive.BooleanDt();
	}
	return this.ourEditable;
}
/**
 * Stores the given instance as is, including null, and returns this so setter calls can be
 * chained.
 */
public CuraConceptMapFHIR _setEditable(ca.uhn.fhir.model.primitive.BooleanDt theValue) {
	this.ourEditable = theValue;
	return this;
}


	/**
	 * Cardinality here is exactly one, and summary=true puts the field into summary views. The
	 * Child annotation alone does not enforce min=1 when the field is set.
	 */
	@Description(shortDefinition="", value="An absolute URL that is used to identify this concept map when it is referenced in a specification, model, design or an instance. This SHALL be a URL, SHOULD be globally unique, and SHOULD be an address at which this concept map is (or will be) published")
	@Child(name = CuraConceptMapFHIR.FIELD_URL, type = UriDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
	protected ca.uhn.fhir.model.primitive.UriDt ourUrl;


/**
 * Same lazy-create pattern as _getEditable: an empty UriDt is created and kept on first access.
 */
public ca.uhn.fhir.model.primitive.UriDt _getUrl() {
	if (this.ourUrl == null) {
		this.ourUrl = new ca.uhn.fhir.model.primitive.UriDt();
	}
	return this.ourUrl;
}
public CuraConceptMapFHIR _setUrl(ca.uhn.fhir.model.primitive.UriDt theValue) {
	this.ourUrl = theValue;
	return this;
}


	/**
	 * Optional name. Search reads it through toString rather than getValue.
	 */
	@Description(shortDefinition="", value="Name for this concept map.")
	@Child(name = CuraConceptMapFHIR.FIELD_NAME, type = StringDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
	protected ca.uhn.fhir.model.primitive.StringDt ourName;


public ca.uhn.fhir.model.primitive.StringDt _getName() {
	if (this.ourName == null) {
		this.ourName = new ca.uhn.fhir.model.primitive.StringDt();
	}
	return this.ourName;
}
public CuraConceptMapFHIR _setName(ca.uhn.fhir.model.primitive.StringDt theValue) {
	this.ourName = theValue;
	return this;
}


	/**
	 * The annotation declares the type as CodeDt, while the field holds a BoundCodeDt bound to
	 * ConformanceResourceStatusEnum. That binding gives the enum view of the stored code.
	 */
	@Description(shortDefinition="", value="The status of the concept map")
	@Child(name = CuraConceptMapFHIR.FIELD_STATUS, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
	protected ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum> ourStatus;


/**
 * The binder passed to the constructor lets the BoundCodeDt translate between the code string and
 * ConformanceResourceStatusEnum; without it the enum view would not work.
 */
public ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum> _getStatus() {
	if (this.ourStatus == null) {
		this.ourStatus = new ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum>(ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum.VALUESET_BINDER);
	}
	return this.ourStatus;
}
public CuraConceptMapFHIR _setStatus(ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum> theValue) {
	this.ourStatus = theValue;
	return this;
}


	/**
	 * Optional free-text description. Search reads it through toString, like name.
	 */
	@Description(shortDefinition="", value="A free text natural language description of the use of the concept map - reason for definition, conditions of use, etc.")
	@Child(name = CuraConceptMapFHIR.FIELD_DESCRIPTION, type = StringDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
	protected ca.uhn.fhir.model.primitive.StringDt ourDescription;


public ca.uhn.fhir.model.primitive.StringDt _getDescription() {
	if (this.ourDescription == null) {
		this.ourDescription = new ca.uhn.fhir.model.primitive.StringDt();
	}
	return this.ourDescription;
}
public CuraConceptMapFHIR _setDescription(ca.uhn.fhir.model.primitive.StringDt theValue) {
	this.ourDescription = theValue;
	return this;
}


	/**
	 * Declared as IDatatype to match the inherited choice type. In practice both the setter and
	 * setValuesFromMap store a ResourceReferenceDt, and the getter and search code cast to that
	 * type.
	 */
	@Description(shortDefinition="", value="The source value set that specifies the concepts that are being mapped")
	@Child(name = CuraConceptMapFHIR.FIELD_SOURCE, type = CuraValueSetFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
	protected ca.uhn.fhir.model.api.IDatatype ourSource;


/**
 * The cast relies on the field holding a ResourceReferenceDt. A value of another IDatatype type
 * would make this line throw ClassCastException.
 */
public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt _getSource() {
	if (this.ourSource == null) {
		this.ourSource = new ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt();
	}
	return (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt)this.ourSource;
}
/**
 * Accepts only ResourceReferenceDt, which keeps the cast in _getSource and in
 * getFieldValuesForSearchParam valid for values set through this method.
 */
public CuraConceptMapFHIR _setSource(ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
	this.ourSource = theValue;
	return this;
}


	/**
	 * Same shape as ourSource: stored as IDatatype, but filled and read as a ResourceReferenceDt.
	 */
	@Description(shortDefinition="", value="The target value set provides context to the mappings. Note that the mapping is made between concepts, not between value sets, but the value set provides important context about how the concept mapping choices are made")
	@Child(name = CuraConceptMapFHIR.FIELD_TARGET, type = CuraValueSetFHIR.class, order = Child.REPLACE_PARENT, min = 1, max = 1, summary = true)
	protected ca.uhn.fhir.model.api.IDatatype ourTarget;


/**
 * Casts like _getSource, so it depends on ourTarget holding a ResourceReferenceDt.
 */
public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt _getTarget() {
	if (this.ourTarget == null) {
		this.ourTarget = new ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt();
	}
	return (ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt)this.ourTarget;
}
public CuraConceptMapFHIR _setTarget(ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
	this.ourTarget = theValue;
	return this;
}


	/**
	 * Zero or more _Element blocks. Each block holds a source code and its list of _ElementTarget
	 * mappings.
	 */
	@Description(shortDefinition="", value="Mappings for an individual concept in the source to one or more concepts in the target")
	@Child(name = CuraConceptMapFHIR.FIELD_ELEMENT, type = _Element.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
	protected java.util.List<_Element> ourElement;


/**
 * Returns the live list, so adding to it changes the resource directly. Once created, the list
 * stays non-null even while empty.
 */
public java.util.List<_Element> _getElement() {
	if (this.ourElement == null) {
		this.ourElement = new java.util.ArrayList<_Element>();
	}
	return this.ourElement;
}
/**
 * Keeps a reference to the caller's list rather than a copy, so later changes the caller makes to
 * that list show up in this resource.
 */
public CuraConceptMapFHIR _setElement(java.util.List<_Element> theValue) {
	this.ourElement = theValue;
	return this;
}


/**
 * Rebuilds the resource from a parsed map, field by field. Each single-valued field is first
 * checked by validateMaxSizeOfList with a limit of 1, then unwrapped: if the value is a List its
 * first item is used, otherwise the value itself.
 */
@Override
public void setValuesFromMap(java.util.Map<String, Object> theMultiValuedMap){
        
     // Sets the resource id first, before the fields, from whatever id representation
     // ValueFromObjectUtil finds in the map.
     this.setId(ValueFromObjectUtil.getIdFromObject(theMultiValuedMap));     
     // Contained resources are built first, ahead of every field below, as they are the first
     // thing read from the map after the id. Fields below are converted with this resource passed
     // in as context.
     this.setContained(ValueFromObjectUtil.createContainedFromObject(theMultiValuedMap.get("contained")));
     // An "extension" entry must be a MultiValuedMap keyed by extension URL, because the next two
     // lines cast it to that type.
     boolean hasExtension = theMultiValuedMap.get("extension")!=null;
     // Checks that at most one value is stored under the editable URL, passing null when the map
     // has no extensions at all.
     ValueFromObjectUtil.validateMaxSizeOfList(hasExtension?((MultiValuedMap<String, Object>)theMultiValuedMap.get("extension")).get(EXTURL_EDITABLE):null, EXTURL_EDITABLE,1); 
     // Reads the first value under EXTURL_EDITABLE only when the extension map contains that key;
     // otherwise it passes null to the converter. For example, an extension map holding true under
     // that URL yields a BooleanDt from true.
     this.ourEditable = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (hasExtension && ((MultiValuedMap<String, Object>)theMultiValuedMap.get("extension")).containsKey(EXTURL_EDITABLE)?((MultiValuedMap<String, Object>)theMultiValuedMap.get("extension")).get(EXTURL_EDITABLE).iterator().next():null) , BooleanDt.class , this); 
     // Passing the raw value lets the size check reject a list with two urls before the unwrap
     // below picks only the first one.
     ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("url"),"url",1); 
     this.ourUrl = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (theMultiValuedMap.get("url") instanceof List)?((List<Object>)(theMultiValuedMap.get("url"))).get(0):theMultiValuedMap.get("url") , UriDt.class , this); 
     ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("name"),"name",1); 
     this.ourName = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (theMultiValuedMap.get("name") instanceof List)?((List<Object>)(theMultiValuedMap.get("name"))).get(0):theMultiValuedMap.get("name") , StringDt.class , this); 
     ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("status"),"status",1); 
     // Status goes through the bound-code converter with the status binder, so the stored code
     // stays tied to ConformanceResourceStatusEnum.
     this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode( (theMultiValuedMap.get("status") instanceof List)?((List<Object>)(theMultiValuedMap.get("status"))).get(0):theMultiValuedMap.get("status") , ConformanceResourceStatusEnum.VALUESET_BINDER); 
     ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("description"),"description",1); 
     this.ourDescription = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (theMultiValuedMap.get("description") instanceof List)?((List<Object>)(theMultiValuedMap.get("description"))).get(0):theMultiValuedMap.get("description") , StringDt.class , this); 
     //Reference
     if (this.ourSource==null) {
        // "sourceReference" is tried first. This runs only when ourSource is still null, so an
        // instance that already holds a source keeps it and neither key is read.
        ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("sourceReference"),"sourceReference",1); 
        this.ourSource = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (theMultiValuedMap.get("sourceReference") instanceof List)?((List<Object>)(theMultiValuedMap.get("sourceReference"))).get(0):theMultiValuedMap.get("sourceReference") , ResourceReferenceDt.class , this);
     }
     // Falls back to a plain "source" key only when "sourceReference" produced nothing, so a map
     // carrying both keys ends up with the sourceReference value.
     if (this.ourSource==null) 
     {
        ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("source"),"source",1); 
        this.ourSource = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (theMultiValuedMap.get("source") instanceof List)?((List<Object>)(theMultiValuedMap.get("source"))).get(0):theMultiValuedMap.get("source") , ResourceReferenceDt.class , this);
     }
     //Reference
     if (this.ourTarget==null) {
        // Same precedence as for source: "targetReference" wins, and a target that is already set
        // blocks both keys.
        ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("targetReference"),"targetReference",1); 
        this.ourTarget = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (theMultiValuedMap.get("targetReference") instanceof List)?((List<Object>)(theMultiValuedMap.get("targetReference"))).get(0):theMultiValuedMap.get("targetReference") , ResourceReferenceDt.class , this);
     }
     // Used only when "targetReference" left ourTarget null.
     if (this.ourTarget==null) 
     {
        ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("target"),"target",1); 
        this.ourTarget = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (theMultiValuedMap.get("target") instanceof List)?((List<Object>)(theMultiValuedMap.get("target"))).get(0):theMultiValuedMap.get("target") , ResourceReferenceDt.class , this);
     }
     // Converts the "element" entry into a list of _Element. Each item gets its own
     // setValuesFromMap call with this resource as the parent.
     this.ourElement = ValueFromObjectUtil.getValueFromObjectInList(theMultiValuedMap , (theMultiValuedMap.get("element")) , _Element.class , this);
     // Runs last, after every known field is read. EXTURL_EDITABLE is listed as known, so every
     // other extension URL in the map counts as unknown for this resource.
     ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_EDITABLE), theMultiValuedMap);


}


/**
 * Returns the string values that a search parameter matches on this resource; an unknown parameter
 * gives an empty list. Parameters starting with element. are answered by each _Element in turn,
 * which flattens matches from every element into one list.
 */
public List<String> getFieldValuesForSearchParam(String searchParam){
List<String> list = new ArrayList<>();
switch (searchParam) {
case "_id":
// Adds the id value only when the id is non-empty.
if (!this.getId().isEmpty()) list.add(this.getId().getValue());
break;
case "url":
if (this.ourUrl!=null) list.add(this.ourUrl.getValue());
break;
case "name":
// Uses toString rather than getValue; description below does the same.
if (this.ourName!=null) list.add(this.ourName.toString());
break;
case "status":
if (this.ourStatus!=null) list.add(this.ourStatus.getValue());
break;
case "description":
if (this.ourDescription!=null) list.add(this.ourDescription.toString());
break;
case "source":
// Only the reference string is indexed, so a source with no reference value adds null, which the
// filter at the end removes.
if (this.ourSource!=null) list.add(((ResourceReferenceDt)this.ourSource).getReference().getValue());
break;
case "target":
if (this.ourTarget!=null) list.add(((ResourceReferenceDt)this.ourTarget).getReference().getValue());
break;
// All five element-level parameters share one branch. Each _Element decides whether to answer
// itself or forward to its targets; for example, "element.target.code" over two elements with two
// targets each yields up to four codes.
case "element.target.equivalence":
case "element.target.codeSystem":
case "element.code":
case "element.target.code":
case "element.codeSystem":
        if (this.ourElement!=null)
        {
          for (_Element element : this.ourElement) 
          {
             list.addAll(element.getFieldValuesForSearchParam(searchParam));
          }
        }
    break;
case "editable":
// getValueAsString gives the boolean's text form, so a stored true is indexed as "true".
if (this.ourEditable!=null) list.add(this.ourEditable.getValueAsString());
break;


// An unrecognised parameter leaves the list empty, so no value is indexed for it.
default : 
                break;
}
// removeAll drops every occurrence of null, the text "null" and the empty string. This way empty
// datatypes created by the lazy getters never show up as search values.
list.removeAll(Arrays.asList(null,"null",""));
return list;
}



/**
 * Overrides the DSTU2 ConceptMap element target with three children, codeSystem, code and
 * equivalence; the remaining inherited children are removed further down. Instances are built by
 * _Element.setValuesFromMap and searched through _Element.getFieldValuesForSearchParam.
 */
@Block()
public static class _ElementTarget extends ConceptMap.ElementTarget implements CuraFhirDataType
{
static final public String FIELD_CODESYSTEM = "codeSystem";
static final public String FIELD_CODE = "code";
static final public String FIELD_EQUIVALENCE = "equivalence";



	/**
	 * Replaces the inherited codeSystem child, using the same name, UriDt type and zero-to-one
	 * cardinality.
	 */
	@Description(shortDefinition="", value="An absolute URI that identifies the code system of the target code (if the target is a value set that cross code systems)")
	@Child(name = CuraConceptMapFHIR._ElementTarget.FIELD_CODESYSTEM, type = UriDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
	protected ca.uhn.fhir.model.primitive.UriDt ourCodeSystem;


/**
 * Creates an empty UriDt on first access, so the getter never returns null.
 */
public ca.uhn.fhir.model.primitive.UriDt _getCodeSystem() {
	if (this.ourCodeSystem == null) {
		this.ourCodeSystem = new ca.uhn.fhir.model.primitive.UriDt();
	}
	return this.ourCodeSystem;
}
public CuraConceptMapFHIR._ElementTarget _setCodeSystem(ca.uhn.fhir.model.primitive.UriDt theValue) {
	this.ourCodeSystem = theValue;
	return this;
}


	/**
	 * Optional target code. Search reads it through getValue.
	 */
	@Description(shortDefinition="", value="Identity (code or path) or the element/item that the map refers to in the target")
	@Child(name = CuraConceptMapFHIR._ElementTarget.FIELD_CODE, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
	protected ca.uhn.fhir.model.primitive.CodeDt ourCode;


public ca.uhn.fhir.model.primitive.CodeDt _getCode() {
	if (this.ourCode == null) {
		this.ourCode = new ca.uhn.fhir.model.primitive.CodeDt();
	}
	return this.ourCode;
}
public CuraConceptMapFHIR._ElementTarget _setCode(ca.uhn.fhir.model.primitive.CodeDt theValue) {
	this.ourCode = theValue;
	return this;
}


	/**
	 * Required by cardinality and held as a BoundCodeDt so the code maps to
	 * ConceptMapEquivalenceEnum.
	 */
	@Description(shortDefinition="", value="The equivalence between the source and target concepts (counting for the dependencies and products). The equivalence is read from target to source (e.g. the target is 'wider' than the source)")
	@Child(name = CuraConceptMapFHIR._ElementTarget.FIELD_EQUIVALENCE, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 1, max = 1)
	protected ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ConceptMapEquivalenceEnum> ourEquivalence;


/**
 * Creates the bound code with the equivalence binder; an instance without a binder could not give
 * the enum view.
 */
public ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ConceptMapEquivalenceEnum> _getEquivalence() {
	if (this.ourEquivalence == null) {
		this.ourEquivalence = new ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ConceptMapEquivalenceEnum>(ca.uhn.fhir.model.dstu2.valueset.ConceptMapEquivalenceEnum.VALUESET_BINDER);
	}
	return this.ourEquivalence;
}
public CuraConceptMapFHIR._ElementTarget _setEquivalence(ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ConceptMapEquivalenceEnum> theValue) {
	this.ourEquivalence = theValue;
	return this;
}

	/**
	 * Empty only if the parent's own fields and all three fields declared here are empty.
	 */
	@Override
public boolean isEmpty() {
return super.isEmpty() && 
ElementUtil.isEmpty(this.ourCodeSystem, this.ourCode, this.ourEquivalence);
}

	/**
	 * Lists only the three children declared in this block.
	 */
	@Override
public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
return ElementUtil.allPopulatedChildElements(theType, this.ourCodeSystem, this.ourCode, this.ourEquivalence
);
}

	/**
	 * Fills the target from its map. theParentResource, not this block, is handed to the
	 * converters and to extension handling, so values are resolved against the enclosing resource.
	 */
	@Override
public void setValuesFromMap(java.util.Map<String, Object> theMultiValuedMap, BaseResource theParentResource){
     // Only the id part of the parsed id is kept, as an element-scoped id rather than a full
     // resource id.
     this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMultiValuedMap).getIdPart());     
     boolean hasExtension = theMultiValuedMap.get("extension")!=null;
     ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("codeSystem"),"codeSystem",1); 
     // Uses the same check-then-unwrap pattern as the resource fields: at most one value, and the
     // first item when the value is a list.
     this.ourCodeSystem = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (theMultiValuedMap.get("codeSystem") instanceof List)?((List<Object>)(theMultiValuedMap.get("codeSystem"))).get(0):theMultiValuedMap.get("codeSystem") , UriDt.class , theParentResource); 
     ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("code"),"code",1); 
     this.ourCode = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (theMultiValuedMap.get("code") instanceof List)?((List<Object>)(theMultiValuedMap.get("code"))).get(0):theMultiValuedMap.get("code") , CodeDt.class , theParentResource); 
     ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("equivalence"),"equivalence",1); 
     // Converts equivalence with the ConceptMapEquivalenceEnum binder, as _getEquivalence does.
     this.ourEquivalence = ValueFromObjectUtil.getValueFromObjectInBoundCode( (theMultiValuedMap.get("equivalence") instanceof List)?((List<Object>)(theMultiValuedMap.get("equivalence"))).get(0):theMultiValuedMap.get("equivalence") , ConceptMapEquivalenceEnum.VALUESET_BINDER); 
     // No known extensions are declared for this block, so every extension in the map goes to the
     // unknown-extension handling.
     ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Collections.EMPTY_LIST, theMultiValuedMap);
}

/**
 * Answers only the three element.target parameters with this target's own values; any other
 * parameter gives an empty list.
 */
public List<String> getFieldValuesForSearchParam(String searchParam)
{
List<String> list = new ArrayList<>();
switch (searchParam) 
{
case "element.target.codeSystem":
if (this.ourCodeSystem!=null) list.add(this.ourCodeSystem.getValue());
break;
case "element.target.code":
if (this.ourCode!=null) list.add(this.ourCode.getValue());
break;
case "element.target.equivalence":
if (this.ourEquivalence!=null) list.add(this.ourEquivalence.getValue());
break;

default : break;
}
// Applies the same null, "null" and empty-string filter as the resource level, so each level
// returns only usable values.
list.removeAll(Arrays.asList(null,"null",""));
return list;
}

	/**
	 * A maximum of zero together with REPLACE_PARENT takes the inherited comments, dependsOn and
	 * product children out of this block's model.
	 */
	@Child(max=0, min = 0, name = "comments", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourComments;

	@Child(max=0, min = 0, name = "dependsOn", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourDependsOn;

	@Child(max=0, min = 0, name = "product", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourProduct;

/**
 * The inherited accessors read and write the parent's own fields, which this block does not use.
 * Each one throws so callers are steered to the underscore accessors.
 */
@Deprecated
public ConceptMap.ElementTarget addDependsOn(ConceptMap.ElementTargetDependsOn theDependsOn) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget addProduct(ConceptMap.ElementTargetDependsOn theProduct) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget setCode(CodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget setCode(String theCode) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget setCodeSystem(UriDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget setCodeSystem(String theUri) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget setComments(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget setComments(String theString) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget setDependsOn(java.util.List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget setEquivalence(ConceptMapEquivalenceEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget setEquivalence(BoundCodeDt<ConceptMapEquivalenceEnum> theValue) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget setProduct(java.util.List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTargetDependsOn addDependsOn() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTargetDependsOn addProduct() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTargetDependsOn getDependsOnFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTargetDependsOn getProductFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public BoundCodeDt getEquivalenceElement() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public CodeDt getCodeElement() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public StringDt getCommentsElement() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public UriDt getCodeSystemElement() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public String getCode() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public String getCodeSystem() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public String getComments() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public String getEquivalence() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public java.util.List getDependsOn() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public java.util.List getProduct() {
    throw new UnsupportedOperationException("Deprecated method");
}
}

/**
 * Overrides the DSTU2 ConceptMap element with a source codeSystem, a source code and a list of
 * _ElementTarget blocks. It is the middle step in both map loading and search forwarding.
 */
@Block()
public static class _Element extends ConceptMap.Element implements CuraFhirDataType
{
static final public String FIELD_CODESYSTEM = "codeSystem";
static final public String FIELD_CODE = "code";
static final public String FIELD_TARGET = "target";



	@Description(shortDefinition="", value="An absolute URI that identifies the code system of the target code (if the target is a value set that cross code systems)")
	@Child(name = CuraConceptMapFHIR._Element.FIELD_CODESYSTEM, type = UriDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
	protected ca.uhn.fhir.model.primitive.UriDt ourCodeSystem;


public ca.uhn.fhir.model.primitive.UriDt _getCodeSystem() {
	if (this.ourCodeSystem == null) {
		this.ourCodeSystem = new ca.uhn.fhir.model.primitive.UriDt();
	}
	return this.ourCodeSystem;
}
public CuraConceptMapFHIR._Element _setCodeSystem(ca.uhn.fhir.model.primitive.UriDt theValue) {
	this.ourCodeSystem = theValue;
	return this;
}


	/**
	 * Optional source code. The element.code parameter reads it through getValue.
	 */
	@Description(shortDefinition="", value="Identity (code or path) or the element/item being mapped from the source")
	@Child(name = CuraConceptMapFHIR._Element.FIELD_CODE, type = CodeDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
	protected ca.uhn.fhir.model.primitive.CodeDt ourCode;


public ca.uhn.fhir.model.primitive.CodeDt _getCode() {
	if (this.ourCode == null) {
		this.ourCode = new ca.uhn.fhir.model.primitive.CodeDt();
	}
	return this.ourCode;
}
public CuraConceptMapFHIR._Element _setCode(ca.uhn.fhir.model.primitive.CodeDt theValue) {
	this.ourCode = theValue;
	return this;
}


	/**
	 * Zero or more target mappings for this source code, each handled by _ElementTarget.
	 */
	@Description(shortDefinition="", value="A concept from the target value set that this concept maps to")
	@Child(name = CuraConceptMapFHIR._Element.FIELD_TARGET, type = _ElementTarget.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
	protected java.util.List<_ElementTarget> ourTarget;


/**
 * Returns the live list and creates it on first access, so additions go straight into the element.
 */
public java.util.List<_ElementTarget> _getTarget() {
	if (this.ourTarget == null) {
		this.ourTarget = new java.util.ArrayList<_ElementTarget>();
	}
	return this.ourTarget;
}
public CuraConceptMapFHIR._Element _setTarget(java.util.List<_ElementTarget> theValue) {
	this.ourTarget = theValue;
	return this;
}

	/**
	 * Empty only if the parent's fields and codeSystem, code and target here are all empty; an
	 * empty target list counts as empty.
	 */
	@Override
public boolean isEmpty() {
return super.isEmpty() && 
ElementUtil.isEmpty(this.ourCodeSystem, this.ourCode, this.ourTarget);
}

	@Override
public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
return ElementUtil.allPopulatedChildElements(theType, this.ourCodeSystem, this.ourCode, this.ourTarget
);
}

	/**
	 * Loads codeSystem and code, then builds the target list. theParentResource is passed down to
	 * each _ElementTarget, so every level resolves against the same enclosing resource.
	 */
	@Override
public void setValuesFromMap(java.util.Map<String, Object> theMultiValuedMap, BaseResource theParentResource){
     // Keeps only the id part, as an element-specific id.
     this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMultiValuedMap).getIdPart());     
     boolean hasExtension = theMultiValuedMap.get("extension")!=null;
     ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("codeSystem"),"codeSystem",1); 
     this.ourCodeSystem = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (theMultiValuedMap.get("codeSystem") instanceof List)?((List<Object>)(theMultiValuedMap.get("codeSystem"))).get(0):theMultiValuedMap.get("codeSystem") , UriDt.class , theParentResource); 
     ValueFromObjectUtil.validateMaxSizeOfList(theMultiValuedMap.get("code"),"code",1); 
     this.ourCode = ValueFromObjectUtil.getValueFromObject(theMultiValuedMap , (theMultiValuedMap.get("code") instanceof List)?((List<Object>)(theMultiValuedMap.get("code"))).get(0):theMultiValuedMap.get("code") , CodeDt.class , theParentResource); 
     // Each item of the "target" entry becomes an _ElementTarget filled by its own
     // setValuesFromMap.
     this.ourTarget = ValueFromObjectUtil.getValueFromObjectInList(theMultiValuedMap , (theMultiValuedMap.get("target")) , _ElementTarget.class , theParentResource);
     ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Collections.EMPTY_LIST, theMultiValuedMap);
}

/**
 * Answers element.codeSystem and element.code from this element. The element.target.* parameters
 * are forwarded to every target and their results are concatenated.
 */
public List<String> getFieldValuesForSearchParam(String searchParam)
{
List<String> list = new ArrayList<>();
switch (searchParam) 
{
case "element.codeSystem":
if (this.ourCodeSystem!=null) list.add(this.ourCodeSystem.getValue());
break;
case "element.code":
if (this.ourCode!=null) list.add(this.ourCode.getValue());
break;
// Each target applies its own filter before returning, and this level filters the combined list
// again.
case "element.target.code":
case "element.target.codeSystem":
case "element.target.equivalence":
        if (this.ourTarget!=null)
        {
          for (_ElementTarget target : this.ourTarget) 
          {
             list.addAll(target.getFieldValuesForSearchParam(searchParam));
          }
        }
    break;

default : break;
}
// Removes null, "null" and empty strings from the combined list before it goes back to the
// resource level.
list.removeAll(Arrays.asList(null,"null",""));
return list;
}

/**
 * Throws like the other overridden inherited accessors; targets are added through _getTarget
 * instead.
 */
@Deprecated
public ConceptMap.Element addTarget(ConceptMap.ElementTarget theTarget) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.Element setCode(CodeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.Element setCode(String theCode) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.Element setCodeSystem(UriDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.Element setCodeSystem(String theUri) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.Element setTarget(java.util.List theValue) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget addTarget() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap.ElementTarget getTargetFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public CodeDt getCodeElement() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public UriDt getCodeSystemElement() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public String getCode() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public String getCodeSystem() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public java.util.List getTarget() {
    throw new UnsupportedOperationException("Deprecated method");
}
}




// *********************************************************************************************************** //
// *************************************** Deprecated FHIR field values ************************************** //
// *********************************************************************************************************** //
	@Child(max=0, min = 0, name = "identifier", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourIdentifier;

	@Child(max=0, min = 0, name = "version", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourVersion;

	@Child(max=0, min = 0, name = "publisher", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourPublisher;

	@Child(max=0, min = 0, name = "requirements", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourRequirements;

	@Child(max=0, min = 0, name = "date", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourDate;

	@Child(max=0, min = 0, name = "copyright", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourCopyright;

	@Child(max=0, min = 0, name = "contact", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourContact;

	@Child(max=0, min = 0, name = "useContext", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourUseContext;

	@Child(max=0, min = 0, name = "experimental", order = Child.REPLACE_PARENT)
    @Deprecated
	protected ca.uhn.fhir.model.api.IElement ourExperimental;


/**
 * The inherited getSource would read the parent's field, which this class never fills; _getSource
 * returns the field set by setValuesFromMap.
 */
@Deprecated
public ca.uhn.fhir.model.api.IDatatype getSource() {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ca.uhn.fhir.model.api.IDatatype getTarget() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getUseContextFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public IdentifierDt getIdentifier() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setVersion(String theString) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setVersion(ca.uhn.fhir.model.primitive.StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setUseContext(java.util.List theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
/**
 * Both setUrl overloads throw, so a url can only be set through _setUrl or setValuesFromMap.
 * Otherwise the value would land in a parent field that this class does not read.
 */
@Deprecated
public ConceptMap setUrl(String theUri) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setUrl(ca.uhn.fhir.model.primitive.UriDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setTarget(IDatatype theTarget) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setStatus(ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setStatus(BoundCodeDt<ConformanceResourceStatusEnum> theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setSource(ca.uhn.fhir.model.api.IDatatype theSource) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setRequirements(String theString) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setRequirements(ca.uhn.fhir.model.primitive.StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setPublisher(String theString) {
    throw new UnsupportedOperationException("Deprecated method");
}
@Deprecated
public ConceptMap setPublisher(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setName(String theString) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setName(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setIdentifier(IdentifierDt theIdentifier) {
    throw new UnsupportedOperationException("Deprecated method");        
}
@Deprecated
public ConceptMap setExperimental(ca.uhn.fhir.model.primitive.BooleanDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setExperimental(boolean theBoolean) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setElement(java.util.List<ca.uhn.fhir.model.dstu2.resource.ConceptMap.Element> theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setDescription(String theString) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setDescription(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setDateWithSecondsPrecision(Date theDate) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setDate(ca.uhn.fhir.model.primitive.DateTimeDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setCopyright(String theString) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setCopyright(StringDt theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap setContact(java.util.List theValue) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap addUseContext(CodeableConceptDt theUseContext) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap addElement(Element theElement) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ConceptMap addContact(Contact theContact) {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public CodeableConceptDt addUseContext() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public Element addElement() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public Contact addContact() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ca.uhn.fhir.model.primitive.UriDt getUrlElement() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ca.uhn.fhir.model.primitive.StringDt getVersionElement() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ca.uhn.fhir.model.primitive.StringDt getRequirementsElement() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public String getRequirements() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ca.uhn.fhir.model.primitive.StringDt getPublisherElement() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public String getVersion() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public java.util.List getUseContext() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public String getUrl() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public String getStatus() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public String getPublisher() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ca.uhn.fhir.model.primitive.StringDt getNameElement() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public String getName() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public Boolean getExperimental() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ca.uhn.fhir.model.primitive.BooleanDt getExperimentalElement() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public java.util.List getElement() {
   throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public Element getElementFirstRep() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ca.uhn.fhir.model.primitive.StringDt getDescriptionElement() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public String getDescription() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public java.util.Date getDate() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ca.uhn.fhir.model.primitive.DateTimeDt getDateElement() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public String getCopyright() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ca.uhn.fhir.model.primitive.StringDt getCopyrightElement() {
    throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public java.util.List getContact() {
     throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public Contact getContactFirstRep() {
     throw new UnsupportedOperationException("Deprecated method");    
}
@Deprecated
public ca.uhn.fhir.model.primitive.BoundCodeDt getStatusElement() {
     throw new UnsupportedOperationException("Deprecated method");     
}


/**
 * Wraps this instance in a CuraConceptMap by passing it to the wrapper's constructor.
 */
@Override
public CuraConceptMap wrap(){
        return new CuraConceptMap(this);
	}

	/**
	 * Equality is identity by resource id only: two instances of the exact same class with equal
	 * ids are equal, even if their contents differ.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// An instance with an empty id equals only itself. Subclasses never equal this class
		// because the check compares exact classes.
		if ( (o == null) || (getClass() != o.getClass()) || getId().isEmpty() ) return false;
		CuraConceptMapFHIR that = (CuraConceptMapFHIR) o;
		// Objects.equals compares the two id objects, so the result depends on the id type's own
		// equals.
		return Objects.equals( getId(), that.getId() );
	}

	/**
	 * Based on the id alone, which matches equals. Changing an instance's id after putting it in a
	 * hash-based collection makes it unfindable there.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hashCode( getId() );
	}
        
}
