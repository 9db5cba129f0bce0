/*
 * Models a supplier distribution as a HAPI FHIR DSTU2 block with six properties: amount types, a
 * supplier reference, a distribution id, a delegated flag, a remark and a competence code, each
 * carried as an extension under a fixed URL. setValuesFromMap fills the fields from a parsed map
 * keyed by those URLs, checks that each single-valued one occurs at most once, and hands all other
 * extensions to ValueFromObjectUtil. getFieldValuesForSearchParam turns a field name, or an
 * amountType sub-field, into the string values a search would match, passing the sub-fields on to
 * each CuraAmountTypeDt. The lazy getters create empty children on first access, so reading a
 * field can make it non-null without giving it a value, and isEmpty and the search method both
 * allow for that.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.ExtensionDt;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;
import org.hl7.fhir.instance.model.api.IBaseExtension;

@Block
public class CuraSupplierDistributionDt extends BaseIdentifiableElement implements CuraFhirDataType {

  //------------------------ Constants ------------------------//

  public static final String EXTURL_SUPPLIER = "http://curafhir.dk/x/CuraSupplierDistribution/supplier";

  // Extended properties
  public static final String FIELD_SUPPLIER = "supplier";
  public static final String FIELD_AMOUNTTYPE = "amountType";
  public static final String FIELD_DISTRIBUTIONID = "distributionId";
  public static final String FIELD_DELEGATED = "delegated";
  public static final String FIELD_COMPETENCE = "competence";
  public static final String FIELD_REMARK = "remark";

  /**
   * In setValuesFromMap these URLs are the keys of both the parsed value map and its "extension"
   * multimap, so changing one changes what gets read.
   */
  public static final String EXTURL_DISTRIBUTIONID = "http://curafhir.dk/x/CuraSupplierDistribution/distributionId";
  public static final String EXTURL_DELEGATED = "http://curafhir.dk/x/CuraSupplierDistribution/delegated";
  public static final String EXTURL_COMPETENCE = "http://curafhir.dk/x/CuraSupplierDistribution/competence";
  public static final String EXTURL_REMARK = "http://curafhir.dk/x/CuraSupplierDistribution/remark";

  /**
   * Amount types use a shared URL without the CuraSupplierDistribution path, unlike the other five
   * properties.
   */
  public static final String EXTURL_AMOUNTTYPE = "http://curafhir.dk/x/AmountType";

  //------------------------ Properties ------------------------//

  @Child(name = FIELD_AMOUNTTYPE, max = 4, min = 0, type = CuraAmountTypeDt.class)
  @Description(shortDefinition = "", value = "The amount type/s configured for the activity ")
  @Extension(url = EXTURL_AMOUNTTYPE, definedLocally = false, isModifier = false)
  protected List<CuraAmountTypeDt> ourAmountType;

  /**
   * The annotation requires exactly one supplier; the declared type is the organization resource,
   * while the field holds only a reference to it.
   */
  @Child(name = FIELD_SUPPLIER, max = 1, min = 1, type = CuraOrganizationFHIR.class)
  @Description(shortDefinition = "", value = "The supplier of this amount")
  @Extension(url = EXTURL_SUPPLIER, definedLocally = false, isModifier = false)
  protected ResourceReferenceDt ourSupplier;

  @Child(name = FIELD_DISTRIBUTIONID, max = 1, min = 0, type = StringDt.class)
  @Description(shortDefinition = "", value = "The a UUID that will identify this distribution and be referenced from planned procedure requests for internal planning")
  @Extension(url = EXTURL_DISTRIBUTIONID, definedLocally = false, isModifier = false)
  protected StringDt ourDistributionId;

  @Child(name = FIELD_DELEGATED, max = 1, min = 0, type = BooleanDt.class)
  @Description(shortDefinition = "", value = "Is this distribution to a supplier legally a delegation of responsibility.")
  @Extension(url = EXTURL_DELEGATED, definedLocally = false, isModifier = false)
  protected BooleanDt ourDelegated;

  @Child(name = FIELD_REMARK, max = 1, min = 0, type = StringDt.class)
  @Description(shortDefinition = "", value = "A remark for the planner of the activity.")
  @Extension(url = EXTURL_REMARK, definedLocally = false, isModifier = false)
  protected StringDt ourRemark;

  /**
   * Declared as a plain code but stored bound to ActivityCompetenceLevelValueSet, so both the lazy
   * getter and setValuesFromMap build it with that value set's binder.
   */
  @Child(name = FIELD_COMPETENCE, min = 0, max = 1, type = CodeDt.class)
  @Description(shortDefinition = "", value = "The competency level for performing this activity when it is delegated.")
  @Extension(url = EXTURL_COMPETENCE, definedLocally = false, isModifier = false)
  protected BoundCodeDt<ActivityCompetenceLevelValueSet> ourCompetence;

  //------------------------ Constructors ------------------------//

  public CuraSupplierDistributionDt() {
    // A new instance gets a random UUID as its element id unless one is already present.
    if (this.getElementSpecificId() == null) {
      this.setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  /**
   * Sets the given id as is, with no UUID fallback, so a null argument leaves the element without
   * an id.
   */
  public CuraSupplierDistributionDt(String theId) {
    this.setElementSpecificId(theId);
  }

  //------------------------ Methods ------------------------//

  @Override
  public boolean isEmpty() {
    // True only when the inherited base part and all six properties are empty; a child created by
    // a lazy getter but never given a value does not by itself make this false.
    return super.isBaseEmpty() && ElementUtil.isEmpty(this.ourAmountType, this.ourSupplier, this.ourDistributionId, this.ourDelegated, this.ourRemark, this.ourCompetence);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    // Collects populated children of the given type from the same six properties that isEmpty
    // checks.
    return ElementUtil.allPopulatedChildElements(theType, this.ourAmountType, this.ourSupplier, this.ourDistributionId, this.ourDelegated, this.ourRemark, this.ourCompetence);

  }

  //------------------------ Getters and Setters ------------------------//



  public List<CuraAmountTypeDt> _getAmountType() {
    // Creates and stores an empty list on first access, so callers can add to the returned list
    // directly and the additions stay on this element.
    if (this.ourAmountType == null) {
      this.ourAmountType = new ArrayList<>();
    }
    return this.ourAmountType;
  }

  /**
   * Stores the given list itself, null included, and returns this for chaining; every setter below
   * follows the same pattern.
   */
  public CuraSupplierDistributionDt _setAmountType(List<CuraAmountTypeDt> theValue) {
    this.ourAmountType = theValue;
    return this;
  }



  /**
   * Like the other getters, this replaces a null field with a new empty value and keeps it, so the
   * field is never null after this call.
   */
  public ResourceReferenceDt _getSupplier() {
    if (this.ourSupplier == null) {
      this.ourSupplier = new ResourceReferenceDt();
    }
    return this.ourSupplier;
  }

  public CuraSupplierDistributionDt _setSupplier(ResourceReferenceDt theValue) {
    this.ourSupplier = theValue;
    return this;
  }



  public StringDt _getDistributionId() {
    if (this.ourDistributionId == null) {
      this.ourDistributionId = new StringDt();
    }
    return this.ourDistributionId;
  }

  public CuraSupplierDistributionDt _setDistributionId(StringDt theValue) {
    this.ourDistributionId = theValue;
    return this;
  }



  public BooleanDt _getDelegated() {
    if (this.ourDelegated == null) {
      this.ourDelegated = new BooleanDt();
    }
    return this.ourDelegated;
  }

  public CuraSupplierDistributionDt _setDelegated(BooleanDt theValue) {
    this.ourDelegated = theValue;
    return this;
  }



  public StringDt _getRemark() {
    if (this.ourRemark == null) {
      this.ourRemark = new StringDt();
    }
    return this.ourRemark;
  }

  public CuraSupplierDistributionDt _setRemark(StringDt theValue) {
    this.ourRemark = theValue;
    return this;
  }



  public BoundCodeDt<ActivityCompetenceLevelValueSet> _getCompetence() {
    if (ourCompetence == null) {
      ourCompetence = new BoundCodeDt<>(ActivityCompetenceLevelValueSet.VALUESET_BINDER);
    }
    return ourCompetence;
  }

  public CuraSupplierDistributionDt _setCompetence(BoundCodeDt<ActivityCompetenceLevelValueSet> theValue) {
    this.ourCompetence = theValue;
    return this;
  }

  /**
   * Overwrites every property from a parsed map: the id comes from the map, and each property is
   * read from the entry under its extension URL; all six fields are reassigned even when their URL
   * is absent, in which case null is passed as the value object.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void setValuesFromMap(Map<String, Object> theValueObjects, BaseResource theContext) {
    this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValueObjects).getIdPart());

    // If the "extension" entry is absent, every size check below receives null instead of a list.
    boolean isExtended = theValueObjects.get("extension") != null;

    // Amount types are taken as the whole entry, or null when the URL is missing, and no size
    // check is made for them here.
    this.ourAmountType = ValueFromObjectUtil.getValueFromObjectInList(theValueObjects, theValueObjects.containsKey(EXTURL_AMOUNTTYPE) ? theValueObjects.get(EXTURL_AMOUNTTYPE) : null, CuraAmountTypeDt.class, theContext);
    // Fails if more than one supplier extension is present; the cast requires the "extension"
    // entry to be a MultiValuedMap.
    ValueFromObjectUtil.validateMaxSizeOfList(isExtended ? ((MultiValuedMap<String,IBaseExtension<?,ExtensionDt>>)theValueObjects.get("extension")).get(EXTURL_SUPPLIER) : null, EXTURL_SUPPLIER, 1);
    // Only the first element of the list under the URL is used, and an empty list there would make
    // next() throw NoSuchElementException.
    this.ourSupplier = ValueFromObjectUtil.getValueFromObject(theValueObjects, theValueObjects.containsKey(EXTURL_SUPPLIER) ? ((List<Object>)theValueObjects.get(EXTURL_SUPPLIER)).iterator().next() : null, ResourceReferenceDt.class, theContext);

    ValueFromObjectUtil.validateMaxSizeOfList(isExtended ? ((MultiValuedMap<String,IBaseExtension<?,ExtensionDt>>)theValueObjects.get("extension")).get(EXTURL_DISTRIBUTIONID) : null, EXTURL_DISTRIBUTIONID, 1);
    this.ourDistributionId = ValueFromObjectUtil.getValueFromObject(theValueObjects, theValueObjects.containsKey(EXTURL_DISTRIBUTIONID) ? ((List<Object>)theValueObjects.get(EXTURL_DISTRIBUTIONID)).iterator().next() : null, StringDt.class, theContext);

    ValueFromObjectUtil.validateMaxSizeOfList(isExtended ? ((MultiValuedMap<String,IBaseExtension<?,ExtensionDt>>)theValueObjects.get("extension")).get(EXTURL_DELEGATED) : null, EXTURL_DELEGATED, 1);
    this.ourDelegated = ValueFromObjectUtil.getValueFromObject(theValueObjects, theValueObjects.containsKey(EXTURL_DELEGATED) ? ((List<Object>)theValueObjects.get(EXTURL_DELEGATED)).iterator().next() : null, BooleanDt.class, theContext);
    ValueFromObjectUtil.validateMaxSizeOfList(isExtended ? ((MultiValuedMap<String,IBaseExtension<?,ExtensionDt>>)theValueObjects.get("extension")).get(EXTURL_REMARK) : null, EXTURL_REMARK, 1);
    this.ourRemark = ValueFromObjectUtil.getValueFromObject(theValueObjects, theValueObjects.containsKey(EXTURL_REMARK) ? ((List<Object>)theValueObjects.get(EXTURL_REMARK)).iterator().next() : null, StringDt.class, theContext);
    ValueFromObjectUtil.validateMaxSizeOfList(isExtended ? ((MultiValuedMap<String,IBaseExtension<?,ExtensionDt>>)theValueObjects.get("extension")).get(EXTURL_COMPETENCE) : null, EXTURL_COMPETENCE, 1);
    // Competence entries are cast as strings, and the first one becomes a code bound through the
    // value set's binder.
    this.ourCompetence = ValueFromObjectUtil.getValueFromObjectInBoundCode(theValueObjects.containsKey(EXTURL_COMPETENCE) ? ((List<String>)theValueObjects.get(EXTURL_COMPETENCE)).iterator().next() : null, ActivityCompetenceLevelValueSet.VALUESET_BINDER);
    // Passes the six URLs read above as the known ones, so only other extensions are left to
    // handleUnknownExtensions; the URL of any new property must be added to this list.
    ValueFromObjectUtil.handleUnknownExtensions(this, theContext, Arrays.asList(EXTURL_AMOUNTTYPE, EXTURL_SUPPLIER, EXTURL_DISTRIBUTIONID, EXTURL_DELEGATED, EXTURL_REMARK, EXTURL_COMPETENCE), theValueObjects);
  }


    /**
     * Returns the values of one field as strings, or an empty list for a field name not handled
     * here.
     */
    public List<String> getFieldValuesForSearchParam(String theFieldName) {
        List <String> searchFields = new ArrayList<>();

        switch(theFieldName) {
            // Sub-field keys have the form amountType.<name>: for amountType.frequency,
            // substring(10 + 1) removes the 11-character prefix "amountType.", and frequency is
            // then asked of every amount type with their results joined.
            case FIELD_AMOUNTTYPE+".frequency":   // token
            case FIELD_AMOUNTTYPE+".amount":   // token
            case FIELD_AMOUNTTYPE+".duration":   // token
            case FIELD_AMOUNTTYPE+".type":   // token
            case FIELD_AMOUNTTYPE+".frequencyUnit":   // token
                if( this.ourAmountType != null) {
                    for(CuraAmountTypeDt tmpDt: ourAmountType) {
                        searchFields.addAll(tmpDt.getFieldValuesForSearchParam(theFieldName.substring(FIELD_AMOUNTTYPE.length() + 1)));
                    }
                }
                break;
            case FIELD_SUPPLIER:   // reference
                if( this.ourSupplier != null) {
                    // Adds the supplier's reference string, not the referenced resource.
                    searchFields.add(this.ourSupplier.getReference().getValue());
                }
                break;
            case FIELD_DISTRIBUTIONID:   // string
                // A distribution id created by the lazy getter but never set still passes this
                // null check, so its missing value is removed at the end instead.
                if( this.ourDistributionId != null) {
                    searchFields.add(this.ourDistributionId.toString());
                }
                break;
            case FIELD_DELEGATED:   // token
                if( this.ourDelegated != null) {
                    searchFields.add(this.ourDelegated.getValueAsString());
                }
                break;
            case FIELD_REMARK:   // string
                if( this.ourRemark != null) {
                    searchFields.add(this.ourRemark.toString());
                }
                break;
            case FIELD_COMPETENCE:   // token
                if( this.ourCompetence != null) {
                    searchFields.add(this.ourCompetence.getValue());
                }
                break;
        }
        // Removes null, the text "null" and empty strings, so placeholders created by the lazy
        // getters add nothing to the result.
        searchFields.removeAll(Arrays.asList(null,"null",""));
        return searchFields;
    }

    /**
     * Returns a new CuraSupplierDistribution built around this element.
     */
    public CuraSupplierDistribution wrap() {
      return new CuraSupplierDistribution(this);
    }
}
