/*
 * Maps FHIR datatype names such as "CodeableConcept" or "DateTime" to the HAPI DSTU2 classes that
 * model them, so code that holds only a type name string can find the Java class. Composite and
 * primitive types share one table, keyed by type name; for every entry but "Reference", the key is
 * the class name minus its Dt suffix. The map is built lazily: get() calls init() on first use and
 * then returns the same HashMap on each later call.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.AgeDt;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.CountDt;
import ca.uhn.fhir.model.dstu2.composite.DistanceDt;
import ca.uhn.fhir.model.dstu2.composite.DurationDt;
import ca.uhn.fhir.model.dstu2.composite.ElementDefinitionDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.MetaDt;
import ca.uhn.fhir.model.dstu2.composite.MoneyDt;
import ca.uhn.fhir.model.dstu2.composite.NarrativeDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.RangeDt;
import ca.uhn.fhir.model.dstu2.composite.RatioDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.composite.SampledDataDt;
import ca.uhn.fhir.model.dstu2.composite.SignatureDt;
import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.dstu2.composite.TimingDt;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.MarkdownDt;
import ca.uhn.fhir.model.primitive.OidDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.model.primitive.XhtmlDt;

import java.util.HashMap;
import java.util.Map;

/**This class holds the map between FHIR type names and their corresponding datatype classes
 *
 */
public class FhirTypeMap {

	/**
	 * Holds raw Class values, since the entries span unrelated composite and primitive datatype
	 * classes; it stays null until init runs.
	 */
	private static Map<String,Class> map;
	
	/**
	 * Because this method is public, calling it again replaces the field with a freshly built map
	 * of the same content, while any map returned earlier keeps its old entries.
	 */
	public static void init() {
		map = new HashMap<>();
		map.put("Age", AgeDt.class);
		map.put("ResourceReference", ResourceReferenceDt.class);
		map.put("Signature", SignatureDt.class);
		map.put("Money", MoneyDt.class);
		map.put("Ratio", RatioDt.class);
		map.put("SampledData", SampledDataDt.class);
		map.put("Quantity", QuantityDt.class);
		map.put("Narrative", NarrativeDt.class);
		map.put("ElementDefinition", ElementDefinitionDt.class);
		map.put("CodeableConcept", CodeableConceptDt.class);
		map.put("ContactPoint", ContactPointDt.class);
		map.put("Attachment", AttachmentDt.class);
		map.put("Identifier", IdentifierDt.class);
		map.put("HumanName", HumanNameDt.class);
		map.put("Address", AddressDt.class);
		map.put("Coding", CodingDt.class);
		map.put("Timing", TimingDt.class);
		map.put("Duration", DurationDt.class);
		map.put("Annotation", AnnotationDt.class);
		map.put("SimpleQuantity", SimpleQuantityDt.class);
		map.put("Range", RangeDt.class);
		map.put("Period", PeriodDt.class);
		map.put("Distance", DistanceDt.class);
		map.put("Count", CountDt.class);
		map.put("Meta", MetaDt.class);
		map.put("String", StringDt.class);
		map.put("Date", DateDt.class);
		map.put("Boolean", BooleanDt.class);
		map.put("Code", CodeDt.class);
		map.put("DateTime", DateTimeDt.class);
		map.put("Time", TimeDt.class);
		map.put("Oid", OidDt.class);
		map.put("Decimal", DecimalDt.class);
		map.put("Uri", UriDt.class);
		map.put("Instant", InstantDt.class);
		map.put("Xhtml", XhtmlDt.class);
		map.put("Markdown", MarkdownDt.class);
		map.put("Id", IdDt.class);
		map.put("PositiveInt", PositiveIntDt.class);
		map.put("UnsignedInt", UnsignedIntDt.class);
		map.put("Base64Binary", Base64BinaryDt.class);
		map.put("Integer", IntegerDt.class);
		// Both "Reference" and "ResourceReference" resolve to ResourceReferenceDt, so either
		// spelling of the reference type finds the same class; the table therefore has 43 keys but
		// 42 distinct classes.
		map.put("Reference", ResourceReferenceDt.class);
	}
	
	/**
	 * Returns the shared mutable HashMap itself, so a change made by one caller is seen by every
	 * later lookup; an unknown type name gives null.
	 */
	public static Map<String, Class> get() {
		if(map == null)
			init();
		return map;
	}

}
