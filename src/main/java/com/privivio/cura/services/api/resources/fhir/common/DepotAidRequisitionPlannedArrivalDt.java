/*
 * Holds the planned arrival of a depot aid requisition as a FHIR block element. It has a period
 * declared as required, plus two optional ways to name a time-of-day band: a code bound to
 * AidRequisitionPlannedDeliveryBandValueSet, described as deprecated, and a free CodingDt. Each
 * child is carried as an extension under its own URL. setValuesFromMap fills the element id and
 * children from a parsed map, and getFieldValuesForSearchParam renders them as search strings,
 * with separate keys for the period's start and end. Getters create empty children on first read,
 * and wrap hands the element to its wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionPlannedArrival;
import com.privivio.cura.services.api.valuesets.AidRequisitionPlannedDeliveryBandValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class DepotAidRequisitionPlannedArrivalDt extends BaseIdentifiableElement implements CuraFhirDataType {
	public static final String EXTURL_PERIOD = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival/period";
	public static final String EXTURL_BAND = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival/band";
	public static final String EXTURL_CONFIGURABLEBAND = "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival/configurableBand";

	/**
	 * Names matched in getFieldValuesForSearchParam. The keys "period.start" and "period.end" are
	 * built from FIELD_PERIOD there.
	 */
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_BAND = "band";
	public static final String FIELD_CONFIGURABLEBAND = "configurableBand";

	/**
	 * min = 1 declares the period as required in the element metadata.
	 */
	@Child(name = FIELD_PERIOD, min = 1, max = 1, type = PeriodDt.class)
	@Description(shortDefinition = "", value = "The date and time the requisition is planned for execution")
	@Extension(url=EXTURL_PERIOD, isModifier=false, definedLocally=false)
	protected PeriodDt ourPeriod;

	/**
	 * The annotation names CodeDt while the field is a BoundCodeDt, which ties the code to
	 * AidRequisitionPlannedDeliveryBandValueSet.
	 */
	@Child(name = FIELD_BAND,
			min= 0,
			max= 1,
			type=CodeDt.class)
	@Description(shortDefinition = "",
			value = "Deprecated : Can specify a Care-configured time period during the day, where the arrival can be planned, e.g. morning, afternoon")
	@Extension(url=EXTURL_BAND, isModifier=false, definedLocally=false)
	protected BoundCodeDt<AidRequisitionPlannedDeliveryBandValueSet> ourBand;

	@Child(name = FIELD_CONFIGURABLEBAND,
			min= 0,
			max= 1,
			type=CodingDt.class)
	@Description(shortDefinition = "",
			value = "Can specify a time period during the day, where the arrival can be planned, e.g. morning, afternoon")
	@Extension(url=EXTURL_CONFIGURABLEBAND, isModifier=false, definedLocally=false)
	protected CodingDt ourConfigurableBand;

	/**
	 * A fresh element gets a random UUID as its element id unless the base class already holds
	 * one.
	 */
	public DepotAidRequisitionPlannedArrivalDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	public DepotAidRequisitionPlannedArrivalDt(String elementId) {
		setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// True only when the base state is empty and ElementUtil finds all three children null or
		// empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourPeriod, ourBand, ourConfigurableBand);
	}


	public PeriodDt _getPeriod() {
		// Creates the child on first read so the result is never null.
		if (this.ourPeriod == null) {
			this.ourPeriod = new PeriodDt();
		}
		return this.ourPeriod;
	}

	/**
	 * The date and time the requisition is planned for execution
	 */
	public DepotAidRequisitionPlannedArrivalDt _setPeriod(PeriodDt theValue) {
		this.ourPeriod = theValue;
		return this;
	}

	public BoundCodeDt<AidRequisitionPlannedDeliveryBandValueSet> _getBand() {
		if (this.ourBand == null) {
			// A band created here carries the same VALUESET_BINDER that setValuesFromMap uses, so
			// both paths yield the same bound type.
			this.ourBand = new BoundCodeDt<>(AidRequisitionPlannedDeliveryBandValueSet.VALUESET_BINDER);
		}
		return this.ourBand;
	}

	/**
	 * Deprecated : Can specify a Care-configured time period during the day, where the arrival can be planned, e.g. morning, afternoon
	 */
	public DepotAidRequisitionPlannedArrivalDt _setBand(BoundCodeDt<AidRequisitionPlannedDeliveryBandValueSet> theValue) {
		this.ourBand = theValue;
		return this;
	}

	public CodingDt _getConfigurableBand() {
		if (this.ourConfigurableBand == null) {
			this.ourConfigurableBand = new CodingDt();
		}
		return this.ourConfigurableBand;
	}

	/**
	 * Can specify a time period during the day, where the arrival can be planned, e.g. morning, afternoon
	 */
	public DepotAidRequisitionPlannedArrivalDt _setConfigurableBand(CodingDt theValue) {
		this.ourConfigurableBand = theValue;
		return this;
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourPeriod, ourBand, ourConfigurableBand);
	}

	@Override
	public void setValuesFromMap(Map<String, Object> theMap, BaseResource theParentResource) {
		// The element id is read from the map first. Each child then follows the same steps: check
		// the count under "extension", then read the value.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());

		String mapKey = "extension";
		boolean mapEntryExists = theMap.get(mapKey) != null;

		// Entries under this URL in the "extension" MultiValuedMap are checked against a maximum
		// of 1. When there is no "extension" entry, null is checked instead.
		ValueFromObjectUtil.validateMaxSizeOfList(mapEntryExists ? ((MultiValuedMap<String, Object>) theMap.get(mapKey)).get(EXTURL_PERIOD) : null, EXTURL_PERIOD, 1);
		// Reads the first element of the top-level list keyed by the URL, or null when the key is
		// absent. An empty list there makes next() throw NoSuchElementException.
		ourPeriod = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_PERIOD) ? ((List<Object>) theMap.get(EXTURL_PERIOD)).iterator().next() : null, PeriodDt.class, theParentResource);
		ValueFromObjectUtil.validateMaxSizeOfList(mapEntryExists ? ((MultiValuedMap<String, Object>) theMap.get(mapKey)).get(EXTURL_BAND) : null, EXTURL_BAND, 1);
		// The band is built from the raw first value and the binder alone. Unlike the other
		// children, it does not receive the map or the parent resource.
		ourBand = ValueFromObjectUtil.getValueFromObjectInBoundCode(theMap.containsKey(EXTURL_BAND) ? ((List<Object>) theMap.get(EXTURL_BAND)).iterator().next() : null, AidRequisitionPlannedDeliveryBandValueSet.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(mapEntryExists ? ((MultiValuedMap<String, Object>) theMap.get(mapKey)).get(EXTURL_CONFIGURABLEBAND) : null, EXTURL_CONFIGURABLEBAND, 1);
		ourConfigurableBand = ValueFromObjectUtil.getValueFromObject(theMap, theMap.containsKey(EXTURL_CONFIGURABLEBAND) ? ((List<Object>) theMap.get(EXTURL_CONFIGURABLEBAND)).iterator().next() : null, CodingDt.class, theParentResource);

		// Runs after all three known children are read. Any other extension URL is passed on as
		// unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Arrays.asList(EXTURL_PERIOD, EXTURL_BAND, EXTURL_CONFIGURABLEBAND), theMap);
	}

	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		List<String> resultList = new ArrayList<>();

		// An unlisted parameter yields an empty list. A null parameter throws
		// NullPointerException, as for any switch on a null String.
		switch (theSearchParam) {
			case FIELD_PERIOD:
				if (ourPeriod != null) {
					// The whole period is searched as start and end joined by '|'. For example,
					// start S and end E give "S|E".
					resultList.add(ourPeriod.getStartElement().getValueAsString() + '|' + ourPeriod.getEndElement().getValueAsString());
				}
				break;
			case FIELD_BAND:
				if (ourBand != null) {
					// The raw code string. A null code is removed by the cleanup at the end.
					resultList.add(ourBand.getValue());
				}
				break;
			case FIELD_CONFIGURABLEBAND:
				if (ourConfigurableBand != null) {
					String system = ourConfigurableBand.getSystem();
					// Token form system|code, where a null system is concatenated as "null". For
					// code AM with no system, the list gets "null|AM" here and "|AM" from the next
					// step.
					resultList.add(system + '|' + ourConfigurableBand.getCode());
					if (system == null) {
						resultList.add('|' + ourConfigurableBand.getCode());
					}
				}
				break;
			// These two keys return only one bound's string form, so a search can match one side
			// of the period.
			case FIELD_PERIOD + ".start":
				if (ourPeriod != null) {
					resultList.add(ourPeriod.getStartElement().getValueAsString());
				}
				break;
			case FIELD_PERIOD + ".end":
				if (ourPeriod != null) {
					resultList.add(ourPeriod.getEndElement().getValueAsString());
				}
				break;
		}

		// Drops null, the literal string "null" and empty strings, so an unset value adds nothing.
		resultList.removeAll(Arrays.asList(null, "null", ""));
		return resultList;
	}

	public DepotAidRequisitionPlannedArrival wrap() {
		// Each call builds a new wrapper around this same instance.
		return new DepotAidRequisitionPlannedArrival(this);
	}
}
