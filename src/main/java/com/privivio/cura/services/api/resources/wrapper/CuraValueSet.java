/*
 * Wraps a value set resource object in a typed, chainable API and declares the search parameters
 * used to query it. Construction supplies an empty resource when given null, then adds or checks
 * the class profile in the resource meta. Getters unwrap FHIR primitives into plain Java values or
 * build nested wrappers. Setters wrap plain values into FHIR datatypes, clear the field when given
 * null, and return the same wrapper for chaining. The nested static classes follow the same
 * pattern for the code system, compose and expansion parts, and their list accessors convert
 * between wrapper lists and element lists. A lazily built static map resolves a search parameter
 * name to its client parameter object.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.FilterOperatorEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraValueSetFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Typed facade over a CuraValueSetFHIR resource. Every accessor reads or writes through the fhir
 * field that the superclass constructor receives. Every setter returns this, so calls can be
 * chained, for example new CuraValueSet().setName("n").setEditable(true).setStatus(s).
 */
@SuppressWarnings({ "unused" })
public class CuraValueSet extends FhirWrapper<CuraValueSetFHIR>
{

  // Resource type name returned by getFhirName. It differs from FHIR_ID, so callers that need the
  // type and callers that need the class identifier must not swap the two.
  public static final String FHIR_NAME = "ValueSet";
  public static final String FHIR_ID = "CuraValueSet";
  // Profile URI that registerProfile adds to the resource meta when no profile is listed there,
  // and that it requires to be present when other profiles are listed.
  public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraValueSet";

  // URI of the value set that holds the status codes. setStatus and getStatus convert codes
  // through the binder of ConformanceResourceStatusEnum, not through this string.
  public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/conformance-resource-status";

  // Element name constants for the top-level fields. Where a field is also searchable, the string
  // equals the search parameter name; for example FIELD_URL and SP_URL are both url.
  public static final String FIELD_HASHCODE = "hashCode";
  public static final String FIELD_EDITABLE = "editable";
  public static final String FIELD_EDITABLEWITHOUTWARNINGS = "editableWithoutWarnings";
  public static final String FIELD_PRODUCTOWNED = "productOwned";
  public static final String FIELD_URL = "url";
  public static final String FIELD_IDENTIFIER = "identifier";
  public static final String FIELD_NAME = "name";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_DESCRIPTION = "description";
  public static final String FIELD_CODESYSTEM = "codeSystem";
  public static final String FIELD_EXPANSION = "expansion";
  public static final String FIELD_COMPOSE = "compose";

  // Each search parameter is declared twice. The first is a String carrying a
  // SearchParamDefinition annotation with its name and element path. The second is a client
  // parameter object with the same name, used to build queries. The client class decides how a
  // value is matched, so changing one half without the other leaves the pair inconsistent.
  @SearchParamDefinition(name = "ValueSet-hashCode", path = "ValueSet.hashCode")
  public static final String SP_HASHCODE = "hashCode";
  public static final StringClientParam HASHCODE = new StringClientParam("hashCode");

  @SearchParamDefinition(name = "ValueSet-editable", path = "ValueSet.editable")
  public static final String SP_EDITABLE = "editable";
  // Boolean elements such as editable, editableWithoutWarnings and productOwned are searched with
  // TokenClientParam rather than as strings.
  public static final TokenClientParam EDITABLE = new TokenClientParam("editable");

  @SearchParamDefinition(name = "ValueSet-editableWithoutWarnings", path = "ValueSet.editableWithoutWarnings")
  public static final String SP_EDITABLEWITHOUTWARNINGS = "editableWithoutWarnings";
  public static final TokenClientParam EDITABLEWITHOUTWARNINGS = new TokenClientParam("editableWithoutWarnings");

  @SearchParamDefinition(name = "ValueSet-productOwned", path = "ValueSet.productOwned")
  public static final String SP_PRODUCTOWNED = "productOwned";
  public static final TokenClientParam PRODUCTOWNED = new TokenClientParam("productOwned");

  @SearchParamDefinition(name = "ValueSet-url", path = "ValueSet.url")
  public static final String SP_URL = "url";
  public static final UriClientParam URL = new UriClientParam("url");

  @SearchParamDefinition(name = "ValueSet-identifier", path = "ValueSet.identifier")
  public static final String SP_IDENTIFIER = "identifier";
  public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");

  // Sub-element parameters use the dotted element path as their name. For example,
  // identifier.type.coding.system addresses the system of a coding inside the identifier type. The
  // same strings are the keys in clientParamMap.
  @SearchParamDefinition(name = "ValueSet-identifier-use", path = "ValueSet.identifier.use")
  public static final String SP_IDENTIFIER_USE = "identifier.use";
  public static final StringClientParam IDENTIFIER_USE = new StringClientParam("identifier.use");

  @SearchParamDefinition(name = "ValueSet-identifier-type", path = "ValueSet.identifier.type")
  public static final String SP_IDENTIFIER_TYPE = "identifier.type";
  public static final TokenClientParam IDENTIFIER_TYPE = new TokenClientParam("identifier.type");

  @SearchParamDefinition(name = "ValueSet-identifier-type-coding", path = "ValueSet.identifier.type.coding")
  public static final String SP_IDENTIFIER_TYPE_CODING = "identifier.type.coding";
  public static final TokenClientParam IDENTIFIER_TYPE_CODING = new TokenClientParam("identifier.type.coding");

  @SearchParamDefinition(name = "ValueSet-identifier-type-coding-system", path = "ValueSet.identifier.type.coding.system")
  public static final String SP_IDENTIFIER_TYPE_CODING_SYSTEM = "identifier.type.coding.system";
  public static final UriClientParam IDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam("identifier.type.coding.system");

  @SearchParamDefinition(name = "ValueSet-identifier-type-coding-version", path = "ValueSet.identifier.type.coding.version")
  public static final String SP_IDENTIFIER_TYPE_CODING_VERSION = "identifier.type.coding.version";
  public static final StringClientParam IDENTIFIER_TYPE_CODING_VERSION = new StringClientParam("identifier.type.coding.version");

  @SearchParamDefinition(name = "ValueSet-identifier-type-coding-code", path = "ValueSet.identifier.type.coding.code")
  public static final String SP_IDENTIFIER_TYPE_CODING_CODE = "identifier.type.coding.code";
  public static final StringClientParam IDENTIFIER_TYPE_CODING_CODE = new StringClientParam("identifier.type.coding.code");

  @SearchParamDefinition(name = "ValueSet-identifier-type-coding-display", path = "ValueSet.identifier.type.coding.display")
  public static final String SP_IDENTIFIER_TYPE_CODING_DISPLAY = "identifier.type.coding.display";
  public static final StringClientParam IDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam("identifier.type.coding.display");

  @SearchParamDefinition(name = "ValueSet-identifier-type-coding-userSelected", path = "ValueSet.identifier.type.coding.userSelected")
  public static final String SP_IDENTIFIER_TYPE_CODING_USERSELECTED = "identifier.type.coding.userSelected";
  public static final TokenClientParam IDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam("identifier.type.coding.userSelected");

  @SearchParamDefinition(name = "ValueSet-identifier-type-text", path = "ValueSet.identifier.type.text")
  public static final String SP_IDENTIFIER_TYPE_TEXT = "identifier.type.text";
  public static final StringClientParam IDENTIFIER_TYPE_TEXT = new StringClientParam("identifier.type.text");

  @SearchParamDefinition(name = "ValueSet-identifier-system", path = "ValueSet.identifier.system")
  public static final String SP_IDENTIFIER_SYSTEM = "identifier.system";
  public static final UriClientParam IDENTIFIER_SYSTEM = new UriClientParam("identifier.system");

  @SearchParamDefinition(name = "ValueSet-identifier-value", path = "ValueSet.identifier.value")
  public static final String SP_IDENTIFIER_VALUE = "identifier.value";
  public static final StringClientParam IDENTIFIER_VALUE = new StringClientParam("identifier.value");

  @SearchParamDefinition(name = "ValueSet-identifier-period", path = "ValueSet.identifier.period")
  public static final String SP_IDENTIFIER_PERIOD = "identifier.period";
  public static final DateClientParam IDENTIFIER_PERIOD = new DateClientParam("identifier.period");

  // The period start and end parameters use hyphens where their siblings use dots, and
  // clientParamMap keys them the same way. A lookup must therefore pass identifier-period-start;
  // the dotted form is not a key.
  @SearchParamDefinition(name = "ValueSet-identifier-period-start", path = "ValueSet.identifier.period.start")
  public static final String SP_IDENTIFIER_PERIOD_START = "identifier-period-start";
  public static final DateClientParam IDENTIFIER_PERIOD_START = new DateClientParam("identifier-period-start");

  @SearchParamDefinition(name = "ValueSet-identifier-period-end", path = "ValueSet.identifier.period.end")
  public static final String SP_IDENTIFIER_PERIOD_END = "identifier-period-end";
  public static final DateClientParam IDENTIFIER_PERIOD_END = new DateClientParam("identifier-period-end");

  @SearchParamDefinition(name = "ValueSet-identifier-assigner", path = "ValueSet.identifier.assigner")
  public static final String SP_IDENTIFIER_ASSIGNER = "identifier.assigner";
  // The assigner is a reference, so it uses the project's FhirReferenceClientParam instead of one
  // of the string, token, URI or date client classes.
  public static final FhirReferenceClientParam IDENTIFIER_ASSIGNER = new FhirReferenceClientParam("identifier.assigner");

  @SearchParamDefinition(name = "ValueSet-name", path = "ValueSet.name")
  public static final String SP_NAME = "name";
  public static final StringClientParam NAME = new StringClientParam("name");

  // Status is searched as a plain string, although getStatus and setStatus exchange it as a
  // ConformanceResourceStatusEnum.
  @SearchParamDefinition(name = "ValueSet-status", path = "ValueSet.status")
  public static final String SP_STATUS = "status";
  public static final StringClientParam STATUS = new StringClientParam("status");

  @SearchParamDefinition(name = "ValueSet-description", path = "ValueSet.description")
  public static final String SP_DESCRIPTION = "description";
  public static final StringClientParam DESCRIPTION = new StringClientParam("description");

  // Delegates with null, so the one-argument constructor creates the empty resource and stamps the
  // profile into its meta.
  public CuraValueSet()
  {
    this(null);
  }

  // A null argument is replaced by a new empty CuraValueSetFHIR, so the superclass always receives
  // a resource. registerProfile runs after that. It throws IllegalStateException when the given
  // resource lists profiles but none of them is FHIR_PROFILE.
  public CuraValueSet(CuraValueSetFHIR theResource)
  {
    super(theResource != null ? theResource : new CuraValueSetFHIR());
    registerProfile();
  }

  // Reads the meta profile URIs as strings. An empty list gets FHIR_PROFILE appended and the
  // method returns. A non-empty list must already contain FHIR_PROFILE. Examples: [] becomes
  // [FHIR_PROFILE]; [FHIR_PROFILE, other] is left unchanged; [other] throws.
  private void registerProfile()
  {
    // Profiles are stored as URI datatypes, so each one is unwrapped with getValue before being
    // compared by equality with getFhirProfile().
    List<String> profiles = fhir.getMeta().getProfile().stream()
        .map(elem -> elem.getValue())
        .collect(Collectors.toList());
    if (profiles.isEmpty())
    {
      fhir.getMeta().addProfile(getFhirProfile());
      return;
    }

    // The message includes the profile list that was found, which shows which profiles the
    // rejected resource carried.
    if (!profiles.contains(getFhirProfile())) { throw new IllegalStateException("Main profile not among profiles " + profiles); }
  }

  @Override
  public Reference<CuraValueSet> getReference()
  {
    // The reference is typed to CuraValueSet and built from this wrapper.
    return new Reference<CuraValueSet>(this);
  }

  @Override
  public String getFhirName()
  {
    return FHIR_NAME;
  }

  @Override
  public String getFhirId()
  {
    return FHIR_ID;
  }

  @Override
  public String getFhirProfile()
  {
    return FHIR_PROFILE;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // hashCode - string
  //--------------------------------------------------------------------------------------------------------------------
  public String getHashCode()
  {
    // Returns the value of the StringDt from the resource accessor. The accessor result is
    // dereferenced directly, so this getter depends on _getHashCode returning an element object.
    // The other primitive getters below follow the same pattern.
    return fhir._getHashCode().getValue();
  }

  public CuraValueSet setHashCode(String theValue)
  {
    // A null argument passes null to the resource and so clears the element. Any other value is
    // wrapped in a new StringDt. The other scalar setters use the same rule with their own
    // datatype.
    fhir._setHashCode(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // editable - boolean
  //--------------------------------------------------------------------------------------------------------------------
  public Boolean getEditable()
  {
    // The result is a boxed Boolean, so an element holding no value gives null. A caller that
    // unboxes it to boolean must check for null first.
    return fhir._getEditable().getValue();
  }

  public CuraValueSet setEditable(Boolean theValue)
  {
    // Null clears the element rather than storing false, so false and unset stay distinct.
    fhir._setEditable(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // editableWithoutWarnings - boolean
  //--------------------------------------------------------------------------------------------------------------------
  public Boolean getEditableWithoutWarnings()
  {
    return fhir._getEditableWithoutWarnings().getValue();
  }

  public CuraValueSet setEditableWithoutWarnings(Boolean theValue)
  {
    fhir._setEditableWithoutWarnings(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // productOwned - boolean
  //--------------------------------------------------------------------------------------------------------------------
  public Boolean getProductOwned()
  {
    // Like editable, this is a three-way value: true, false, or null when unset.
    return fhir._getProductOwned().getValue();
  }

  public CuraValueSet setProductOwned(Boolean theValue)
  {
    fhir._setProductOwned(theValue == null ? null : new BooleanDt(theValue));
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // url - uri
  //--------------------------------------------------------------------------------------------------------------------
  public String getUrl()
  {
    return fhir._getUrl().getValue();
  }

  public CuraValueSet setUrl(String theValue)
  {
    // Stored as a UriDt. The string is wrapped as given, with no format check here.
    fhir._setUrl(theValue == null ? null : new UriDt(theValue));
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // identifier - Identifier
  //--------------------------------------------------------------------------------------------------------------------
  public Identifier getIdentifier()
  {
    // Each call builds a new Identifier wrapper around the resource's identifier element, so two
    // calls return two distinct wrapper objects.
    return new Identifier(fhir._getIdentifier());
  }

  public CuraValueSet setIdentifier(Identifier theValue)
  {
    // The wrapper is unwrapped with getBaseDt before the element is stored; null clears the
    // identifier.
    fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // name - string - Name for this value set (computer friendly)
  //--------------------------------------------------------------------------------------------------------------------
  public String getName()
  {
    return fhir._getName().getValue();
  }

  public CuraValueSet setName(String theValue)
  {
    // Same string-to-StringDt wrapping as setHashCode.
    fhir._setName(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // status - code
  //--------------------------------------------------------------------------------------------------------------------
  public ConformanceResourceStatusEnum getStatus()
  {
    // An empty status returns null here instead of asking the bound code for its enum. Callers
    // must handle null as the unset case.
    if (fhir._getStatus().isEmpty())
    {
      return null;
    }
    return fhir._getStatus().getValueAsEnum();
  }

  public CuraValueSet setStatus(ConformanceResourceStatusEnum theValue)
  {
    // The BoundCodeDt pairs the enum with ConformanceResourceStatusEnum.VALUESET_BINDER. The
    // binder turns the enum into its code for storage and turns that code back into the enum in
    // getStatus.
    fhir._setStatus(theValue == null ? null : new BoundCodeDt<ConformanceResourceStatusEnum>(ConformanceResourceStatusEnum.VALUESET_BINDER, theValue));
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // description - string - Natural language description of the value set
  //--------------------------------------------------------------------------------------------------------------------
  public String getDescription()
  {
    return fhir._getDescription().getValue();
  }

  public CuraValueSet setDescription(String theValue)
  {
    // Same string-to-StringDt wrapping as setName.
    fhir._setDescription(theValue == null ? null : new StringDt(theValue));
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // codeSystem - complex
  //--------------------------------------------------------------------------------------------------------------------
  public CodeSystem getCodeSystem()
  {
    // Each call builds a new CodeSystem wrapper. If the accessor returns null, the CodeSystem
    // constructor substitutes an empty element, and nothing in this method stores that element in
    // the resource; setCodeSystem does that.
    return new CodeSystem(fhir._getCodeSystem());
  }

  public CuraValueSet setCodeSystem(CodeSystem theValue)
  {
    // Replaces the whole codeSystem element with the one held by the wrapper; null clears it.
    fhir._setCodeSystem(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // compose - complex
  //--------------------------------------------------------------------------------------------------------------------
  public Compose getCompose()
  {
    // Same wrapping as getCodeSystem: a new Compose per call, with an empty element substituted
    // when the accessor returns null.
    return new Compose(fhir._getCompose());
  }

  public CuraValueSet setCompose(Compose theValue)
  {
    fhir._setCompose(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // expansion - complex
  //--------------------------------------------------------------------------------------------------------------------
  public Expansion getExpansion()
  {
    // Same wrapping as getCodeSystem: a new Expansion per call, with an empty element substituted
    // when the accessor returns null.
    return new Expansion(fhir._getExpansion());
  }

  public CuraValueSet setExpansion(Expansion theValue)
  {
    // Replaces the whole expansion element; null clears it.
    fhir._setExpansion(theValue == null ? null : theValue.getBaseDt());
    return this;
  }

  //--------------------------------------------------------------------------------------------------------------------
  // Inner classes (collections)
  //--------------------------------------------------------------------------------------------------------------------
  public static class CodeSystem extends DtWrapper<CuraValueSetFHIR._CodeSystem>
  {
    public static final String FIELD_SYSTEM = "system";
    public static final String FIELD_CASESENSITIVE = "caseSensitive";
    public static final String FIELD_CONCEPT = "concept";

    /**
     * Nested parameters are named by their full path from the resource root, codeSystem.system, so
     * they can share the flat clientParamMap with the top-level parameters.
     */
    @SearchParamDefinition(name = "ValueSet-codeSystem-system", path = "ValueSet.codeSystem.system")
    public static final String SP_SYSTEM = "codeSystem.system";
    public static final UriClientParam SYSTEM = new UriClientParam("codeSystem.system");

    @SearchParamDefinition(name = "ValueSet-codeSystem-caseSensitive", path = "ValueSet.codeSystem.caseSensitive")
    public static final String SP_CASESENSITIVE = "codeSystem.caseSensitive";
    public static final TokenClientParam CASESENSITIVE = new TokenClientParam("codeSystem.caseSensitive");

    public CodeSystem()
    {
      this(null);
    }

    public CodeSystem(CuraValueSetFHIR._CodeSystem theFhirSub)
    {
      // A null element is replaced by an empty one. Every nested wrapper in this class applies the
      // same rule in its constructor.
      super(theFhirSub != null ? theFhirSub : new CuraValueSetFHIR._CodeSystem());
    }

    public String getSystem()
    {
      return fhir._getSystem().getValue();
    }

    public CodeSystem setSystem(String theValue)
    {
      fhir._setSystem(theValue == null ? null : new UriDt(theValue));
      return this;
    }

    public Boolean getCaseSensitive()
    {
      return fhir._getCaseSensitive().getValue();
    }

    public CodeSystem setCaseSensitive(Boolean theValue)
    {
      // Null clears the flag instead of storing false.
      fhir._setCaseSensitive(theValue == null ? null : new BooleanDt(theValue));
      return this;
    }

    /**
     * Builds a new list holding one wrapper per element, in the same order, with null entries kept
     * as null. The list is returned read-only. Example: elements [a, null, b] give [wrap(a), null,
     * wrap(b)]. Adding to or removing from the result throws UnsupportedOperationException, so
     * change membership with setConcepts or addConcept.
     */
    public List<CodeSystemConcept> getConcepts()
    {
      List<CuraValueSetFHIR._CodeSystemConcept> subs = fhir._getConcept();
      List<CodeSystemConcept> curaObjs = new ArrayList<>();
      for (CuraValueSetFHIR._CodeSystemConcept sub : subs)
      {
        curaObjs.add(sub == null ? null : new CodeSystemConcept(sub));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    /**
     * Replaces the whole concept list. Null clears it. Otherwise each wrapper is unwrapped in
     * order, null entries stay null, and an empty input stores an empty list rather than clearing.
     */
    public CodeSystem setConcepts(List<CodeSystemConcept> theValues)
    {
      if (theValues == null)
      {
        fhir._setConcept(null);
        return this;
      }

      List<CuraValueSetFHIR._CodeSystemConcept> subs = new ArrayList<>();
      for (CodeSystemConcept theValue : theValues)
      {
        subs.add(theValue == null ? null : theValue.getBaseDt());
      }
      fhir._setConcept(subs);
      return this;
    }

    /**
     * Appends by calling add on the list returned by _getConcept. A null argument appends a null
     * entry instead of being skipped.
     */
    public CodeSystem addConcept(CodeSystemConcept theValue)
    {
      fhir._getConcept().add(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    /**
     * Creates an empty concept, appends it through addConcept(CodeSystemConcept), and returns the
     * new child rather than this. The caller fills in the child, which ends the chain on the
     * parent.
     */
    public CodeSystemConcept addConcept()
    {
      CodeSystemConcept newSub = new CodeSystemConcept();
      addConcept(newSub);
      return newSub;
    }
  }

  // One concept of the inline code system: a code, an abstract flag, display text, and child
  // concepts of this same type. Concepts can therefore nest to any depth.
  public static class CodeSystemConcept extends DtWrapper<CuraValueSetFHIR._CodeSystemConcept>
  {
    public static final String FIELD_CODE = "code";
    public static final String FIELD_ABSTRACT = "abstract";
    public static final String FIELD_DISPLAY = "display";
    /**
     * Nested child concepts have no search parameter of their own; only code, abstract and display
     * are searchable.
     */
    public static final String FIELD_CONCEPT = "concept";

    @SearchParamDefinition(name = "ValueSet-codeSystem-concept-code", path = "ValueSet.codeSystem.concept.code")
    public static final String SP_CODE = "codeSystem.concept.code";
    /**
     * The path is codeSystem.concept.code, so this parameter names the concept code inside the
     * inline code system.
     */
    public static final StringClientParam CODE = new StringClientParam("codeSystem.concept.code");

    @SearchParamDefinition(name = "ValueSet-codeSystem-concept-abstract", path = "ValueSet.codeSystem.concept.abstract")
    public static final String SP_ABSTRACT = "codeSystem.concept.abstract";
    public static final TokenClientParam ABSTRACT = new TokenClientParam("codeSystem.concept.abstract");

    @SearchParamDefinition(name = "ValueSet-codeSystem-concept-display", path = "ValueSet.codeSystem.concept.display")
    public static final String SP_DISPLAY = "codeSystem.concept.display";
    public static final StringClientParam DISPLAY = new StringClientParam("codeSystem.concept.display");

    public CodeSystemConcept()
    {
      this(null);
    }

    public CodeSystemConcept(CuraValueSetFHIR._CodeSystemConcept theFhirSub)
    {
      super(theFhirSub != null ? theFhirSub : new CuraValueSetFHIR._CodeSystemConcept());
    }

    public String getCode()
    {
      return fhir._getCode().getValue();
    }

    public CodeSystemConcept setCode(String theValue)
    {
      // Codes are stored as CodeDt and display text as StringDt, so each kind keeps its own
      // datatype.
      fhir._setCode(theValue == null ? null : new CodeDt(theValue));
      return this;
    }

    public Boolean getAbstract()
    {
      return fhir._getAbstract().getValue();
    }

    public CodeSystemConcept setAbstract(Boolean theValue)
    {
      fhir._setAbstract(theValue == null ? null : new BooleanDt(theValue));
      return this;
    }

    public String getDisplay()
    {
      return fhir._getDisplay().getValue();
    }

    public CodeSystemConcept setDisplay(String theValue)
    {
      fhir._setDisplay(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * Same conversion as CodeSystem.getConcepts, but it returns only the direct children of this
     * concept. Grandchildren need a further call on each child.
     */
    public List<CodeSystemConcept> getConcepts()
    {
      List<CuraValueSetFHIR._CodeSystemConcept> subs = fhir._getConcept();
      List<CodeSystemConcept> curaObjs = new ArrayList<>();
      for (CuraValueSetFHIR._CodeSystemConcept sub : subs)
      {
        curaObjs.add(sub == null ? null : new CodeSystemConcept(sub));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    /**
     * Replaces this concept's children with the same rules as CodeSystem.setConcepts: null clears,
     * and null entries are kept.
     */
    public CodeSystemConcept setConcepts(List<CodeSystemConcept> theValues)
    {
      if (theValues == null)
      {
        fhir._setConcept(null);
        return this;
      }

      List<CuraValueSetFHIR._CodeSystemConcept> subs = new ArrayList<>();
      for (CodeSystemConcept theValue : theValues)
      {
        subs.add(theValue == null ? null : theValue.getBaseDt());
      }
      fhir._setConcept(subs);
      return this;
    }

    public CodeSystemConcept addConcept(CodeSystemConcept theValue)
    {
      fhir._getConcept().add(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    /**
     * Returns the new child, so a grandchild is created with concept.addConcept().addConcept() and
     * then filled through the returned object.
     */
    public CodeSystemConcept addConcept()
    {
      CodeSystemConcept newSub = new CodeSystemConcept();
      addConcept(newSub);
      return newSub;
    }
  }

  // One include entry of the compose part. It names a code system URI and version and lists
  // explicit concepts and filters for that system.
  public static class ComposeInclude extends DtWrapper<CuraValueSetFHIR._ComposeInclude>
  {
    public static final String FIELD_SYSTEM = "system";
    public static final String FIELD_VERSION = "version";
    public static final String FIELD_CONCEPT = "concept";
    public static final String FIELD_FILTER = "filter";

    @SearchParamDefinition(name = "ValueSet-compose-include-system", path = "ValueSet.compose.include.system")
    public static final String SP_SYSTEM = "compose.include.system";
    /**
     * System is searched as a URI and version as a string, matching the datatypes the setters
     * store.
     */
    public static final UriClientParam SYSTEM = new UriClientParam("compose.include.system");

    @SearchParamDefinition(name = "ValueSet-compose-include-version", path = "ValueSet.compose.include.version")
    public static final String SP_VERSION = "compose.include.version";
    public static final StringClientParam VERSION = new StringClientParam("compose.include.version");

    public ComposeInclude()
    {
      this(null);
    }

    public ComposeInclude(CuraValueSetFHIR._ComposeInclude theFhirSub)
    {
      super(theFhirSub != null ? theFhirSub : new CuraValueSetFHIR._ComposeInclude());
    }

    public String getSystem()
    {
      return fhir._getSystem().getValue();
    }

    public ComposeInclude setSystem(String theValue)
    {
      fhir._setSystem(theValue == null ? null : new UriDt(theValue));
      return this;
    }

    public String getVersion()
    {
      return fhir._getVersion().getValue();
    }

    public ComposeInclude setVersion(String theValue)
    {
      fhir._setVersion(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * Wraps each element in a ComposeIncludeConcept with the same read-only copy rules as
     * CodeSystem.getConcepts.
     */
    public List<ComposeIncludeConcept> getConcepts()
    {
      List<CuraValueSetFHIR._ComposeIncludeConcept> subs = fhir._getConcept();
      List<ComposeIncludeConcept> curaObjs = new ArrayList<>();
      for (CuraValueSetFHIR._ComposeIncludeConcept sub : subs)
      {
        curaObjs.add(sub == null ? null : new ComposeIncludeConcept(sub));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    /**
     * Null clears the concept list; an empty list stores an empty list; null entries stay null.
     */
    public ComposeInclude setConcepts(List<ComposeIncludeConcept> theValues)
    {
      if (theValues == null)
      {
        fhir._setConcept(null);
        return this;
      }

      List<CuraValueSetFHIR._ComposeIncludeConcept> subs = new ArrayList<>();
      for (ComposeIncludeConcept theValue : theValues)
      {
        subs.add(theValue == null ? null : theValue.getBaseDt());
      }
      fhir._setConcept(subs);
      return this;
    }

    public ComposeInclude addConcept(ComposeIncludeConcept theValue)
    {
      fhir._getConcept().add(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    /**
     * Returns the new concept for filling. Example: include.addConcept().setCode(c).setDisplay(d)
     * adds one filled entry.
     */
    public ComposeIncludeConcept addConcept()
    {
      ComposeIncludeConcept newSub = new ComposeIncludeConcept();
      addConcept(newSub);
      return newSub;
    }

    /**
     * Filters use the same read-only wrapper list as concepts, kept in the element order.
     */
    public List<ComposeIncludeFilter> getFilters()
    {
      List<CuraValueSetFHIR._ComposeIncludeFilter> subs = fhir._getFilter();
      List<ComposeIncludeFilter> curaObjs = new ArrayList<>();
      for (CuraValueSetFHIR._ComposeIncludeFilter sub : subs)
      {
        curaObjs.add(sub == null ? null : new ComposeIncludeFilter(sub));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    /**
     * Replaces every filter. Null clears the list, and null entries are kept as null.
     */
    public ComposeInclude setFilters(List<ComposeIncludeFilter> theValues)
    {
      if (theValues == null)
      {
        fhir._setFilter(null);
        return this;
      }

      List<CuraValueSetFHIR._ComposeIncludeFilter> subs = new ArrayList<>();
      for (ComposeIncludeFilter theValue : theValues)
      {
        subs.add(theValue == null ? null : theValue.getBaseDt());
      }
      fhir._setFilter(subs);
      return this;
    }

    public ComposeInclude addFilter(ComposeIncludeFilter theValue)
    {
      fhir._getFilter().add(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    /**
     * Creates and appends an empty filter, then returns it so the caller can set property, op and
     * value.
     */
    public ComposeIncludeFilter addFilter()
    {
      ComposeIncludeFilter newSub = new ComposeIncludeFilter();
      addFilter(newSub);
      return newSub;
    }
  }

  // A concept listed explicitly in an include: a code and its display text, with no nested
  // concepts.
  public static class ComposeIncludeConcept extends DtWrapper<CuraValueSetFHIR._ComposeIncludeConcept>
  {
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DISPLAY = "display";

    @SearchParamDefinition(name = "ValueSet-compose-include-concept-code", path = "ValueSet.compose.include.concept.code")
    public static final String SP_CODE = "compose.include.concept.code";
    public static final StringClientParam CODE = new StringClientParam("compose.include.concept.code");

    @SearchParamDefinition(name = "ValueSet-compose-include-concept-display", path = "ValueSet.compose.include.concept.display")
    public static final String SP_DISPLAY = "compose.include.concept.display";
    public static final StringClientParam DISPLAY = new StringClientParam("compose.include.concept.display");

    public ComposeIncludeConcept()
    {
      this(null);
    }

    public ComposeIncludeConcept(CuraValueSetFHIR._ComposeIncludeConcept theFhirSub)
    {
      super(theFhirSub != null ? theFhirSub : new CuraValueSetFHIR._ComposeIncludeConcept());
    }

    public String getCode()
    {
      return fhir._getCode().getValue();
    }

    public ComposeIncludeConcept setCode(String theValue)
    {
      // Stored as a CodeDt; null clears the code.
      fhir._setCode(theValue == null ? null : new CodeDt(theValue));
      return this;
    }

    public String getDisplay()
    {
      return fhir._getDisplay().getValue();
    }

    public ComposeIncludeConcept setDisplay(String theValue)
    {
      fhir._setDisplay(theValue == null ? null : new StringDt(theValue));
      return this;
    }
  }

  // A property, operator and value triple inside an include.
  public static class ComposeIncludeFilter extends DtWrapper<CuraValueSetFHIR._ComposeIncludeFilter>
  {
    public static final String FIELD_PROPERTY = "property";
    public static final String FIELD_OP = "op";
    public static final String FIELD_VALUE = "value";

    @SearchParamDefinition(name = "ValueSet-compose-include-filter-property", path = "ValueSet.compose.include.filter.property")
    public static final String SP_PROPERTY = "compose.include.filter.property";
    public static final StringClientParam PROPERTY = new StringClientParam("compose.include.filter.property");

    @SearchParamDefinition(name = "ValueSet-compose-include-filter-op", path = "ValueSet.compose.include.filter.op")
    public static final String SP_OP = "compose.include.filter.op";
    /**
     * The operator is searched as a plain string, although getOp and setOp exchange a
     * FilterOperatorEnum.
     */
    public static final StringClientParam OP = new StringClientParam("compose.include.filter.op");

    @SearchParamDefinition(name = "ValueSet-compose-include-filter-value", path = "ValueSet.compose.include.filter.value")
    public static final String SP_VALUE = "compose.include.filter.value";
    public static final StringClientParam VALUE = new StringClientParam("compose.include.filter.value");

    /**
     * URI of the value set that holds the operator codes. setOp converts through
     * FilterOperatorEnum's binder, not through this string.
     */
    public static final String VS_OP = "http://hl7.org/fhir/ValueSet/filter-operator";

    public ComposeIncludeFilter()
    {
      this(null);
    }

    public ComposeIncludeFilter(CuraValueSetFHIR._ComposeIncludeFilter theFhirSub)
    {
      super(theFhirSub != null ? theFhirSub : new CuraValueSetFHIR._ComposeIncludeFilter());
    }

    public String getProperty()
    {
      return fhir._getProperty().getValue();
    }

    public ComposeIncludeFilter setProperty(String theValue)
    {
      // Property is stored as a code (CodeDt), not as free text.
      fhir._setProperty(theValue == null ? null : new CodeDt(theValue));
      return this;
    }

    public FilterOperatorEnum getOp()
    {
      // An empty operator returns null, with the same guard as getStatus, instead of asking the
      // bound code for its enum.
      if (fhir._getOp().isEmpty())
      {
        return null;
      }
      return fhir._getOp().getValueAsEnum();
    }

    public ComposeIncludeFilter setOp(FilterOperatorEnum theValue)
    {
      // Pairs the enum with FilterOperatorEnum.VALUESET_BINDER, which converts between the enum
      // and its stored code.
      fhir._setOp(theValue == null ? null : new BoundCodeDt<FilterOperatorEnum>(FilterOperatorEnum.VALUESET_BINDER, theValue));
      return this;
    }

    public String getValue()
    {
      return fhir._getValue().getValue();
    }

    public ComposeIncludeFilter setValue(String theValue)
    {
      // Value is stored as a CodeDt, like property, so it takes code rules rather than free-text
      // rules.
      fhir._setValue(theValue == null ? null : new CodeDt(theValue));
      return this;
    }
  }

  // The compose part of the value set. Only its include list is modelled here, and it has no
  // search parameter of its own.
  public static class Compose extends DtWrapper<CuraValueSetFHIR._Compose>
  {
    public static final String FIELD_INCLUDE = "include";

    public Compose()
    {
      this(null);
    }

    public Compose(CuraValueSetFHIR._Compose theFhirSub)
    {
      super(theFhirSub != null ? theFhirSub : new CuraValueSetFHIR._Compose());
    }

    /**
     * Wraps each include element, keeps null entries, and returns the list read-only.
     */
    public List<ComposeInclude> getIncludes()
    {
      List<CuraValueSetFHIR._ComposeInclude> subs = fhir._getInclude();
      List<ComposeInclude> curaObjs = new ArrayList<>();
      for (CuraValueSetFHIR._ComposeInclude sub : subs)
      {
        curaObjs.add(sub == null ? null : new ComposeInclude(sub));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    /**
     * Null clears all includes; otherwise the includes are unwrapped and stored in order.
     */
    public Compose setIncludes(List<ComposeInclude> theValues)
    {
      if (theValues == null)
      {
        fhir._setInclude(null);
        return this;
      }

      List<CuraValueSetFHIR._ComposeInclude> subs = new ArrayList<>();
      for (ComposeInclude theValue : theValues)
      {
        subs.add(theValue == null ? null : theValue.getBaseDt());
      }
      fhir._setInclude(subs);
      return this;
    }

    public Compose addInclude(ComposeInclude theValue)
    {
      fhir._getInclude().add(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    /**
     * Returns the new include for filling. Example:
     * compose.addInclude().setSystem(s).addConcept().setCode(c) builds an include holding one
     * concept.
     */
    public ComposeInclude addInclude()
    {
      ComposeInclude newSub = new ComposeInclude();
      addInclude(newSub);
      return newSub;
    }
  }

  // One parameter of an expansion: a name and a value that may be any FHIR datatype.
  public static class ExpansionParameter extends DtWrapper<CuraValueSetFHIR._ExpansionParameter>
  {
    public static final String FIELD_NAME = "name";
    public static final String FIELD_VALUE = "value";

    @SearchParamDefinition(name = "ValueSet-expansion-parameter-name", path = "ValueSet.expansion.parameter.name")
    public static final String SP_NAME = "expansion.parameter.name";
    public static final StringClientParam NAME = new StringClientParam("expansion.parameter.name");

    @SearchParamDefinition(name = "ValueSet-expansion-parameter-value", path = "ValueSet.expansion.parameter.value")
    public static final String SP_VALUE = "expansion.parameter.value";
    /**
     * The value is searched as a token even though the element can hold any datatype.
     */
    public static final TokenClientParam VALUE = new TokenClientParam("expansion.parameter.value");

    public ExpansionParameter()
    {
      this(null);
    }

    public ExpansionParameter(CuraValueSetFHIR._ExpansionParameter theFhirSub)
    {
      super(theFhirSub != null ? theFhirSub : new CuraValueSetFHIR._ExpansionParameter());
    }

    public String getName()
    {
      return fhir._getName().getValue();
    }

    public ExpansionParameter setName(String theValue)
    {
      fhir._setName(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * Returns the raw IDatatype, so the caller must check its concrete type before reading it.
     */
    public IDatatype getValue()
    {
      return fhir._getValue();
    }

    public ExpansionParameter setValue(IDatatype theValue)
    {
      // Stored exactly as given, without wrapping; null is passed on unchanged.
      fhir._setValue(theValue);
      return this;
    }
  }

  // One entry of an expansion. It holds the fields that identify the code, validity dates, an
  // abstract flag, and nested entries of this same type.
  public static class ExpansionContains extends DtWrapper<CuraValueSetFHIR._ExpansionContains>
  {
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_VALIDITYSTART = "validityStart";
    public static final String FIELD_VALIDITYEND = "validityEnd";
    public static final String FIELD_SYSTEM = "system";
    public static final String FIELD_ABSTRACT = "abstract";
    public static final String FIELD_VERSION = "version";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_DISPLAY = "display";
    public static final String FIELD_CONTAINS = "contains";

    @SearchParamDefinition(name = "ValueSet-expansion-contains-description", path = "ValueSet.expansion.contains.description")
    public static final String SP_DESCRIPTION = "expansion.contains.description";
    public static final StringClientParam DESCRIPTION = new StringClientParam("expansion.contains.description");

    @SearchParamDefinition(name = "ValueSet-expansion-contains-validityStart", path = "ValueSet.expansion.contains.validityStart")
    public static final String SP_VALIDITYSTART = "expansion.contains.validityStart";
    /**
     * Validity start and end are searched as dates, matching the DateTimeDt the setters store.
     */
    public static final DateClientParam VALIDITYSTART = new DateClientParam("expansion.contains.validityStart");

    @SearchParamDefinition(name = "ValueSet-expansion-contains-validityEnd", path = "ValueSet.expansion.contains.validityEnd")
    public static final String SP_VALIDITYEND = "expansion.contains.validityEnd";
    public static final DateClientParam VALIDITYEND = new DateClientParam("expansion.contains.validityEnd");

    @SearchParamDefinition(name = "ValueSet-expansion-contains-system", path = "ValueSet.expansion.contains.system")
    public static final String SP_SYSTEM = "expansion.contains.system";
    public static final UriClientParam SYSTEM = new UriClientParam("expansion.contains.system");

    @SearchParamDefinition(name = "ValueSet-expansion-contains-abstract", path = "ValueSet.expansion.contains.abstract")
    public static final String SP_ABSTRACT = "expansion.contains.abstract";
    public static final TokenClientParam ABSTRACT = new TokenClientParam("expansion.contains.abstract");

    @SearchParamDefinition(name = "ValueSet-expansion-contains-version", path = "ValueSet.expansion.contains.version")
    public static final String SP_VERSION = "expansion.contains.version";
    public static final StringClientParam VERSION = new StringClientParam("expansion.contains.version");

    @SearchParamDefinition(name = "ValueSet-expansion-contains-code", path = "ValueSet.expansion.contains.code")
    public static final String SP_CODE = "expansion.contains.code";
    public static final StringClientParam CODE = new StringClientParam("expansion.contains.code");

    @SearchParamDefinition(name = "ValueSet-expansion-contains-display", path = "ValueSet.expansion.contains.display")
    public static final String SP_DISPLAY = "expansion.contains.display";
    public static final StringClientParam DISPLAY = new StringClientParam("expansion.contains.display");

    public ExpansionContains()
    {
      this(null);
    }

    public ExpansionContains(CuraValueSetFHIR._ExpansionContains theFhirSub)
    {
      super(theFhirSub != null ? theFhirSub : new CuraValueSetFHIR._ExpansionContains());
    }

    public String getDescription()
    {
      return fhir._getDescription().getValue();
    }

    public ExpansionContains setDescription(String theValue)
    {
      fhir._setDescription(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    public Date getValidityStart()
    {
      // Returns the java.util.Date taken from the stored DateTimeDt.
      return fhir._getValidityStart().getValue();
    }

    public ExpansionContains setValidityStart(Date theValue)
    {
      // Wraps the Date in a new DateTimeDt; null clears the start date. setValidityEnd follows the
      // same rule.
      fhir._setValidityStart(theValue == null ? null : new DateTimeDt(theValue));
      return this;
    }

    public Date getValidityEnd()
    {
      return fhir._getValidityEnd().getValue();
    }

    public ExpansionContains setValidityEnd(Date theValue)
    {
      fhir._setValidityEnd(theValue == null ? null : new DateTimeDt(theValue));
      return this;
    }

    public String getSystem()
    {
      return fhir._getSystem().getValue();
    }

    public ExpansionContains setSystem(String theValue)
    {
      fhir._setSystem(theValue == null ? null : new UriDt(theValue));
      return this;
    }

    public Boolean getAbstract()
    {
      return fhir._getAbstract().getValue();
    }

    public ExpansionContains setAbstract(Boolean theValue)
    {
      // Null clears the flag, so unset and false stay distinct.
      fhir._setAbstract(theValue == null ? null : new BooleanDt(theValue));
      return this;
    }

    public String getVersion()
    {
      return fhir._getVersion().getValue();
    }

    public ExpansionContains setVersion(String theValue)
    {
      fhir._setVersion(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    public String getCode()
    {
      return fhir._getCode().getValue();
    }

    public ExpansionContains setCode(String theValue)
    {
      // Stored as a CodeDt; null clears the code.
      fhir._setCode(theValue == null ? null : new CodeDt(theValue));
      return this;
    }

    public String getDisplay()
    {
      return fhir._getDisplay().getValue();
    }

    public ExpansionContains setDisplay(String theValue)
    {
      fhir._setDisplay(theValue == null ? null : new StringDt(theValue));
      return this;
    }

    /**
     * Returns only the direct nested entries of this entry, read-only, with null entries kept.
     */
    public List<ExpansionContains> getContainses()
    {
      List<CuraValueSetFHIR._ExpansionContains> subs = fhir._getContains();
      List<ExpansionContains> curaObjs = new ArrayList<>();
      for (CuraValueSetFHIR._ExpansionContains sub : subs)
      {
        curaObjs.add(sub == null ? null : new ExpansionContains(sub));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    /**
     * Replaces the nested entries. Null clears them, and null entries are kept.
     */
    public ExpansionContains setContainses(List<ExpansionContains> theValues)
    {
      if (theValues == null)
      {
        fhir._setContains(null);
        return this;
      }

      List<CuraValueSetFHIR._ExpansionContains> subs = new ArrayList<>();
      for (ExpansionContains theValue : theValues)
      {
        subs.add(theValue == null ? null : theValue.getBaseDt());
      }
      fhir._setContains(subs);
      return this;
    }

    public ExpansionContains addContains(ExpansionContains theValue)
    {
      fhir._getContains().add(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    /**
     * Creates an empty nested entry, appends it, and returns it so deeper levels are built with
     * addContains().addContains().
     */
    public ExpansionContains addContains()
    {
      ExpansionContains newSub = new ExpansionContains();
      addContains(newSub);
      return newSub;
    }
  }

  // The expanded result: an identifier URI, a timestamp, total and offset counts, the parameters
  // used, and the top-level entries.
  public static class Expansion extends DtWrapper<CuraValueSetFHIR._Expansion>
  {
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_TIMESTAMP = "timestamp";
    public static final String FIELD_TOTAL = "total";
    public static final String FIELD_OFFSET = "offset";
    public static final String FIELD_PARAMETER = "parameter";
    public static final String FIELD_CONTAINS = "contains";

    @SearchParamDefinition(name = "ValueSet-expansion-identifier", path = "ValueSet.expansion.identifier")
    public static final String SP_IDENTIFIER = "expansion.identifier";
    /**
     * The identifier is stored as a URI and searched with UriClientParam; total and offset are
     * searched as tokens.
     */
    public static final UriClientParam IDENTIFIER = new UriClientParam("expansion.identifier");

    @SearchParamDefinition(name = "ValueSet-expansion-timestamp", path = "ValueSet.expansion.timestamp")
    public static final String SP_TIMESTAMP = "expansion.timestamp";
    public static final DateClientParam TIMESTAMP = new DateClientParam("expansion.timestamp");

    @SearchParamDefinition(name = "ValueSet-expansion-total", path = "ValueSet.expansion.total")
    public static final String SP_TOTAL = "expansion.total";
    public static final TokenClientParam TOTAL = new TokenClientParam("expansion.total");

    @SearchParamDefinition(name = "ValueSet-expansion-offset", path = "ValueSet.expansion.offset")
    public static final String SP_OFFSET = "expansion.offset";
    public static final TokenClientParam OFFSET = new TokenClientParam("expansion.offset");

    public Expansion()
    {
      this(null);
    }

    public Expansion(CuraValueSetFHIR._Expansion theFhirSub)
    {
      super(theFhirSub != null ? theFhirSub : new CuraValueSetFHIR._Expansion());
    }

    public String getIdentifier()
    {
      return fhir._getIdentifier().getValue();
    }

    public Expansion setIdentifier(String theValue)
    {
      fhir._setIdentifier(theValue == null ? null : new UriDt(theValue));
      return this;
    }

    public Date getTimestamp()
    {
      return fhir._getTimestamp().getValue();
    }

    public Expansion setTimestamp(Date theValue)
    {
      fhir._setTimestamp(theValue == null ? null : new DateTimeDt(theValue));
      return this;
    }

    public Integer getTotal()
    {
      // The result is a boxed Integer, so an unset total gives null. A caller that unboxes it to
      // int must check for null first.
      return fhir._getTotal().getValue();
    }

    public Expansion setTotal(Integer theValue)
    {
      // Wrapped in an IntegerDt; null clears the total instead of storing zero.
      fhir._setTotal(theValue == null ? null : new IntegerDt(theValue));
      return this;
    }

    public Integer getOffset()
    {
      return fhir._getOffset().getValue();
    }

    public Expansion setOffset(Integer theValue)
    {
      // Same rule as setTotal: null clears the offset instead of storing zero.
      fhir._setOffset(theValue == null ? null : new IntegerDt(theValue));
      return this;
    }

    /**
     * Returns the parameter wrappers read-only, in element order, with null entries kept.
     */
    public List<ExpansionParameter> getParameters()
    {
      List<CuraValueSetFHIR._ExpansionParameter> subs = fhir._getParameter();
      List<ExpansionParameter> curaObjs = new ArrayList<>();
      for (CuraValueSetFHIR._ExpansionParameter sub : subs)
      {
        curaObjs.add(sub == null ? null : new ExpansionParameter(sub));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    /**
     * Null clears every parameter; otherwise they are unwrapped and stored in order.
     */
    public Expansion setParameters(List<ExpansionParameter> theValues)
    {
      if (theValues == null)
      {
        fhir._setParameter(null);
        return this;
      }

      List<CuraValueSetFHIR._ExpansionParameter> subs = new ArrayList<>();
      for (ExpansionParameter theValue : theValues)
      {
        subs.add(theValue == null ? null : theValue.getBaseDt());
      }
      fhir._setParameter(subs);
      return this;
    }

    public Expansion addParameter(ExpansionParameter theValue)
    {
      fhir._getParameter().add(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    /**
     * Creates and appends an empty parameter, then returns it so the caller can set its name and
     * value.
     */
    public ExpansionParameter addParameter()
    {
      ExpansionParameter newSub = new ExpansionParameter();
      addParameter(newSub);
      return newSub;
    }

    /**
     * Returns only the top-level entries. Nested entries are reached through
     * ExpansionContains.getContainses on each one.
     */
    public List<ExpansionContains> getContainses()
    {
      List<CuraValueSetFHIR._ExpansionContains> subs = fhir._getContains();
      List<ExpansionContains> curaObjs = new ArrayList<>();
      for (CuraValueSetFHIR._ExpansionContains sub : subs)
      {
        curaObjs.add(sub == null ? null : new ExpansionContains(sub));
      }
      return Collections.unmodifiableList(curaObjs);
    }

    public Expansion setContainses(List<ExpansionContains> theValues)
    {
      if (theValues == null)
      {
        fhir._setContains(null);
        return this;
      }

      List<CuraValueSetFHIR._ExpansionContains> subs = new ArrayList<>();
      for (ExpansionContains theValue : theValues)
      {
        subs.add(theValue == null ? null : theValue.getBaseDt());
      }
      fhir._setContains(subs);
      return this;
    }

    public Expansion addContains(ExpansionContains theValue)
    {
      fhir._getContains().add(theValue == null ? null : theValue.getBaseDt());
      return this;
    }

    /**
     * Creates and appends an empty top-level entry and returns it for filling.
     */
    public ExpansionContains addContains()
    {
      ExpansionContains newSub = new ExpansionContains();
      addContains(newSub);
      return newSub;
    }
  }

  @Override
  public List<String> getFieldValuesForSearchParam(String theFieldName)
  {
    // Passes the field name straight to the resource and returns whatever list the resource gives
    // back.
    return fhir.getFieldValuesForSearchParam(theFieldName);
  }

  // Static and shared by all instances. It is null until the first call to getClientParamMap,
  // which fills it once.
  private static Map<String, IParam> clientParamMap;

  // Keys are the exact SP_ strings, and nested parameters are keyed by their full path from the
  // resource root, for example compose.include.filter.op. The method is not synchronized itself;
  // it is called from the synchronized getClientParamMap.
  private static void initClientParamMap()
  {
    clientParamMap = new HashMap<>();

    // _id maps to the inherited RES_ID parameter, so lookups by resource id share this map with
    // the element parameters.
    clientParamMap.put("_id", RES_ID);
    clientParamMap.put("hashCode", HASHCODE);
    clientParamMap.put("editable", EDITABLE);
    clientParamMap.put("editableWithoutWarnings", EDITABLEWITHOUTWARNINGS);
    clientParamMap.put("productOwned", PRODUCTOWNED);
    clientParamMap.put("url", URL);
    clientParamMap.put("identifier", IDENTIFIER);
    clientParamMap.put("identifier.use", IDENTIFIER_USE);
    clientParamMap.put("identifier.type", IDENTIFIER_TYPE);
    clientParamMap.put("identifier.type.coding", IDENTIFIER_TYPE_CODING);
    clientParamMap.put("identifier.type.coding.system", IDENTIFIER_TYPE_CODING_SYSTEM);
    clientParamMap.put("identifier.type.coding.version", IDENTIFIER_TYPE_CODING_VERSION);
    clientParamMap.put("identifier.type.coding.code", IDENTIFIER_TYPE_CODING_CODE);
    clientParamMap.put("identifier.type.coding.display", IDENTIFIER_TYPE_CODING_DISPLAY);
    clientParamMap.put("identifier.type.coding.userSelected", IDENTIFIER_TYPE_CODING_USERSELECTED);
    clientParamMap.put("identifier.type.text", IDENTIFIER_TYPE_TEXT);
    clientParamMap.put("identifier.system", IDENTIFIER_SYSTEM);
    clientParamMap.put("identifier.value", IDENTIFIER_VALUE);
    clientParamMap.put("identifier.period", IDENTIFIER_PERIOD);
    // These keys use hyphens, matching SP_IDENTIFIER_PERIOD_START and SP_IDENTIFIER_PERIOD_END,
    // while the other identifier keys use dots.
    clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
    clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
    clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
    clientParamMap.put("name", NAME);
    clientParamMap.put("status", STATUS);
    clientParamMap.put("description", DESCRIPTION);
    // Entries for the nested classes follow: each key repeats the nested SP_ string, so a
    // parameter added to a nested class must also be added here.
    clientParamMap.put("codeSystem.system", CodeSystem.SYSTEM);
    clientParamMap.put("codeSystem.caseSensitive", CodeSystem.CASESENSITIVE);
    clientParamMap.put("expansion.identifier", Expansion.IDENTIFIER);
    clientParamMap.put("expansion.timestamp", Expansion.TIMESTAMP);
    clientParamMap.put("expansion.total", Expansion.TOTAL);
    clientParamMap.put("expansion.offset", Expansion.OFFSET);

    clientParamMap.put("codeSystem.concept.code", CodeSystemConcept.CODE);
    clientParamMap.put("codeSystem.concept.abstract", CodeSystemConcept.ABSTRACT);
    clientParamMap.put("codeSystem.concept.display", CodeSystemConcept.DISPLAY);

    clientParamMap.put("compose.include.system", ComposeInclude.SYSTEM);
    clientParamMap.put("compose.include.version", ComposeInclude.VERSION);

    clientParamMap.put("expansion.parameter.name", ExpansionParameter.NAME);
    clientParamMap.put("expansion.parameter.value", ExpansionParameter.VALUE);

    clientParamMap.put("expansion.contains.description", ExpansionContains.DESCRIPTION);
    clientParamMap.put("expansion.contains.validityStart", ExpansionContains.VALIDITYSTART);
    clientParamMap.put("expansion.contains.validityEnd", ExpansionContains.VALIDITYEND);
    clientParamMap.put("expansion.contains.system", ExpansionContains.SYSTEM);
    clientParamMap.put("expansion.contains.abstract", ExpansionContains.ABSTRACT);
    clientParamMap.put("expansion.contains.version", ExpansionContains.VERSION);
    clientParamMap.put("expansion.contains.code", ExpansionContains.CODE);
    clientParamMap.put("expansion.contains.display", ExpansionContains.DISPLAY);

    clientParamMap.put("compose.include.concept.code", ComposeIncludeConcept.CODE);
    clientParamMap.put("compose.include.concept.display", ComposeIncludeConcept.DISPLAY);

    clientParamMap.put("compose.include.filter.property", ComposeIncludeFilter.PROPERTY);
    clientParamMap.put("compose.include.filter.op", ComposeIncludeFilter.OP);
    clientParamMap.put("compose.include.filter.value", ComposeIncludeFilter.VALUE);
  }

  public static synchronized Map<String, IParam> getClientParamMap()
  {
    // Lazily builds the map on first call. The method is synchronized, so the map is built once
    // and seen only when filled. The returned view is read-only, so callers cannot add or remove
    // parameters.
    if (clientParamMap == null)
    {
      initClientParamMap();
    }
    return Collections.unmodifiableMap(clientParamMap);
  }

  @Override
  public IParam getClientParam(String theName)
  {
    // A name that is not a key gives null, because Map.get returns null for a missing key.
    // Example: getClientParam("status") returns STATUS, while
    // getClientParam("identifier.period.start") returns null.
    return getClientParamMap().get(theName);
  }

}
