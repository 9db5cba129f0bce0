/*
 * Holds a HAPI FHIR DSTU2 block describing a delegation. It has up to four amount-and-type
 * entries, any number of remark strings and a reference to a supplier organization, each declared
 * as an extension with a local '#' URL. isEmpty and getAllPopulatedChildElementsOfType expose the
 * three fields to the framework as children. The underscore getters create an empty list or a
 * blank reference on first call. getFieldValuesForSearchParam turns the fields into search strings
 * and hands amountAndType.* parameters to each CuraAmountTypeDt entry.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDelegation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike CuraDelayedReasonDt, this block declares no constructor, so no element id is assigned
 * when it is created.
 */
@Block
public class CuraDelegationDt extends BaseIdentifiableElement implements IResourceBlock {

	public static final String FIELD_AMOUNTANDTYPE = "amountAndType";
	public static final String FIELD_REMARK = "remark";
	public static final String FIELD_SUPPLIER = "supplier";

	public static final String EXTURL_AMOUNTANDTYPE = "#amountAndType";
	/**
	 * The max = 4 bound is annotation metadata only; _setAmountAndType and _getAmountAndType
	 * accept lists of any length.
	 */
	@Child(name = FIELD_AMOUNTANDTYPE, type = CuraAmountTypeDt.class, min = 0, max = 4)
    @Extension(url = EXTURL_AMOUNTANDTYPE, definedLocally = false, isModifier = false)
	@Description(
		shortDefinition="",
		formalDefinition=""
	)
	protected List<CuraAmountTypeDt> ourAmountAndType;

	public static final String EXTURL_REMARK = "#remark";
	@Child(name = FIELD_REMARK, type = StringDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Extension(url = EXTURL_REMARK, definedLocally = false, isModifier = false)
	@Description(
		shortDefinition="",
		formalDefinition=""
	)
	protected List<StringDt> ourRemark;

	public static final String EXTURL_SUPPLIER = "#supplier";
	/**
	 * The child type names CuraOrganizationFHIR while the field is a ResourceReferenceDt, so the
	 * supplier is held as a reference to an organization rather than as the resource itself.
	 */
	@Child(name = FIELD_SUPPLIER, type = CuraOrganizationFHIR.class, min = 1, max = 1)
    @Extension(url = EXTURL_SUPPLIER, definedLocally = false, isModifier = false)
	@Description(
		shortDefinition="",
		formalDefinition=""
	)
	protected ResourceReferenceDt ourSupplier;

	@Override
	public boolean isEmpty() {
		// A list left empty by _getRemark or _getAmountAndType counts as empty, as does a blank
		// reference from _getSupplier.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourRemark, ourSupplier, ourAmountAndType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourRemark, ourSupplier, ourAmountAndType);
	}
		
	/**
	 * Returns the live list, so callers add remarks through it; the list is created only on the
	 * first call.
	 */
	public List<StringDt> _getRemark() {
		if(ourRemark == null) {
			ourRemark = new ArrayList<StringDt>();
		}
		return ourRemark;
	}

	public CuraDelegationDt _setRemark(final List<StringDt> theValue) {
		ourRemark = theValue;
		return this;
	}

	public ResourceReferenceDt _getSupplier() {
		if(ourSupplier == null) {
			ourSupplier = new ResourceReferenceDt();
		}
		return ourSupplier;
	}

	public CuraDelegationDt _setSupplier(final ResourceReferenceDt theValue) {
		ourSupplier = theValue;
		return this;
	}

	public List<CuraAmountTypeDt> _getAmountAndType() {
		if(ourAmountAndType == null) {
			ourAmountAndType = new ArrayList<CuraAmountTypeDt>();
		}
		return ourAmountAndType;
	}

	public CuraDelegationDt _setAmountAndType(final List<CuraAmountTypeDt> theValue) {
		ourAmountAndType = theValue;
		return this;
	}

    public List<String> getFieldValuesForSearchParam(String theParamName) {
        List<String> myResult = new ArrayList<>();
        switch(theParamName) {
            // Nested params are passed on without the "amountAndType." prefix
            case "amountAndType.type":
            case "amountAndType.amount":
            case "amountAndType.frequencyUnit":
            case "amountAndType.duration":
            case "amountAndType.frequency": if (ourAmountAndType != null) {
                for (CuraAmountTypeDt el : ourAmountAndType) {
                    // substring(14) strips the 14-character "amountAndType." prefix, so
                    // amountAndType.frequency reaches each entry as frequency; an empty list adds
                    // nothing.
                    myResult.addAll(el.getFieldValuesForSearchParam(theParamName.substring(14)));
                }
            };
            break;
			case "remark": if (ourRemark != null) {
                for (StringDt el : ourRemark) {
                    myResult.add(el.toString());
                }
            };
            break;
			case "supplier": if (ourSupplier != null) {
                // Only the reference string is used; a null reference value is removed by the
                // cleanup below.
                myResult.add(ourSupplier.getReference().getValue());
            };
            break;
		}
        // Parameter names that match no case fall through the switch, so an empty list is
        // returned.
        myResult.removeAll(Arrays.asList(null, "null", ""));
        return myResult;
    }
	
	public CuraDelegation wrap() {
		return new CuraDelegation(this);
	}
}
