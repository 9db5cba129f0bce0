/*
 * Models the incident part of a use-of-force report as a HAPI FHIR DSTU2 resource block with three
 * required children, each under its own extension URL: a practitioner reference and the start and
 * end date-times of the period the incident is valid for. Values are set through lazy _get and
 * chaining _set accessors or filled from a parsed map by setValuesFromMap.
 * getFieldValuesForSearchParam reads them back as strings for a named search field, and wrap hands
 * the element to an Incident wrapper.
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
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Incident;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Block()
public class IncidentDt extends BaseIdentifiableElement implements IResourceBlock
{

	/**
	 * The Extension annotations below reference these constants, so the annotated URLs and the
	 * keys setValuesFromMap reads stay identical.
	 */
	public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner";

	public static final String EXTURL_VALIDEND = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/validEnd";

	public static final String EXTURL_VALIDSTART = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/validStart";

	/**
	 * Names accepted by getFieldValuesForSearchParam; others give an empty list.
	 */
	public static final String FIELD_PRACTITIONER = "practitioner";

	public static final String FIELD_VALIDEND = "validEnd";

	public static final String FIELD_VALIDSTART = "validStart";

	/**
	 * All three children are declared with min = 1 and max = 1, yet a new instance holds null in
	 * each until set or parsed.
	 */
	@Child(name = "practitioner", type =
	{ CuraPractitionerFHIR.class }, min = 1, max = 1)
	@Description(shortDefinition = "", formalDefinition = "Reference to the practitioner.")
	@Extension(url = EXTURL_PRACTITIONER, isModifier = false, definedLocally = false)
	protected ResourceReferenceDt ourPractitioner;

	@Child(name = "validEnd", type =
	{ DateTimeDt.class }, min = 1, max = 1)
	@Description(shortDefinition = "", formalDefinition = "End of the period this incident is valid for.")
	@Extension(url = EXTURL_VALIDEND, isModifier = false, definedLocally = false)
	protected DateTimeDt ourValidEnd;
	@Child(name = "validStart", type =
	{ DateTimeDt.class }, min = 1, max = 1)
	@Description(shortDefinition = "", formalDefinition = "Start of the period this incident is valid for.")
	@Extension(url = EXTURL_VALIDSTART, isModifier = false, definedLocally = false)
	protected DateTimeDt ourValidStart;

	/**
	 * Assigns a random UUID id; unlike HistoryOfStatusChangesDt there is no constructor taking an
	 * id.
	 */
	public IncidentDt()
	{
		if (getElementSpecificId() == null)
		{
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	@Override
	public boolean isEmpty()
	{
		// True only when the base part and start, end and practitioner are all empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourValidStart, ourValidEnd, ourPractitioner);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType)
	{
		return ElementUtil.allPopulatedChildElements(theType, ourValidStart, ourValidEnd, ourPractitioner);
	}

	public DateTimeDt _getValidStart()
	{
		// Creating the empty value here makes the field non-null, so the null check in
		// getFieldValuesForSearchParam passes; the null value string is removed by its final
		// filter instead.
		if (ourValidStart == null)
		{
			ourValidStart = new DateTimeDt();
		}
		return ourValidStart;
	}

	public IncidentDt _setValidStart(final DateTimeDt theValue)
	{
		// Accepts null and returns this for chaining.
		ourValidStart = theValue;
		return this;
	}

	public DateTimeDt _getValidEnd()
	{
		if (ourValidEnd == null)
		{
			ourValidEnd = new DateTimeDt();
		}
		return ourValidEnd;
	}

	public IncidentDt _setValidEnd(final DateTimeDt theValue)
	{
		ourValidEnd = theValue;
		return this;
	}

	public ResourceReferenceDt _getPractitioner()
	{
		if (ourPractitioner == null)
		{
			ourPractitioner = new ResourceReferenceDt();
		}
		return ourPractitioner;
	}

	public IncidentDt _setPractitioner(final ResourceReferenceDt theValue)
	{
		ourPractitioner = theValue;
		return this;
	}

	public void setValuesFromMap(final Map<String, Object> fhirMap, final BaseResource theActualResource)
	{
		// Replaces the constructor's random id with the id part read from the map.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(fhirMap).getIdPart());
		fhirMap.get("extension");

		// Each field takes the first item of the list stored under its URL key, or null when the
		// key is absent; further items in a list are ignored, since only iterator().next() is
		// read.
		ourValidStart = ValueFromObjectUtil.getValueFromObject(fhirMap,
				fhirMap.containsKey(EXTURL_VALIDSTART) ? ((List<Object>) fhirMap.get(EXTURL_VALIDSTART)).iterator().next()
						: null,
				DateTimeDt.class, theActualResource);
		ourValidEnd = ValueFromObjectUtil.getValueFromObject(fhirMap,
				fhirMap.containsKey(EXTURL_VALIDEND) ? ((List<Object>) fhirMap.get(EXTURL_VALIDEND)).iterator().next()
						: null,
				DateTimeDt.class, theActualResource);
		ourPractitioner = ValueFromObjectUtil.getValueFromObject(fhirMap,
				fhirMap.containsKey(EXTURL_PRACTITIONER) ? ((List<Object>) fhirMap.get(EXTURL_PRACTITIONER)).iterator().next()
						: null,
				ResourceReferenceDt.class, theActualResource);
	}

	public List<String> getFieldValuesForSearchParam(final String searchField)
	{
		final List<String> result = new ArrayList<>();

		// A null searchField throws NullPointerException from the string switch.
		switch (searchField)
		{
		case IncidentDt.FIELD_VALIDSTART:
			if (ourValidStart != null)
			{
				result.add(ourValidStart.getValueAsString());
			}
			break;
		case IncidentDt.FIELD_VALIDEND:
			if (ourValidEnd != null)
			{
				result.add(ourValidEnd.getValueAsString());
			}
			break;
		case IncidentDt.FIELD_PRACTITIONER:
			if (ourPractitioner != null)
			{
				result.add(ourPractitioner.getReference().getValue());
			}
			break;
		}
		// Drops null, "null" and "", so a field that exists but has no value contributes nothing
		// and the list holds at most one entry.
		result.removeAll(Arrays.asList(null, "null", ""));
		return result;
	}

	public Incident wrap() 
	{
		// Returns a fresh Incident wrapper around this element on each call.
		return new Incident(this);
	}	
}
