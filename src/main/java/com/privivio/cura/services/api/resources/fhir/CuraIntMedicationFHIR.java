/*
 * Defines a DSTU2 Medication resource for the CuraIntMedication profile and a nested product
 * block; both swap the parent's code, product and form children for their own fields and add FMK
 * source-and-validity data and strength and substance values as extensions. Each type is filled
 * from a generic value map by setValuesFromMap, where the "extension" entry is a MultiValuedMap
 * keyed by extension URL, and is read back by getFieldValuesForSearchParam, which flattens a
 * dotted field path into plain strings for search matching. The outer resource hands product and
 * code-version paths down to the nested objects, sometimes after cutting off a prefix. The
 * parent's accessors for the replaced elements are overridden to throw
 * UnsupportedOperationException, so callers must use the underscore-prefixed accessors. Equality
 * rests on the resource id alone.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Medication;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.FmkCodeSourceAndValidityDt;
import com.privivio.cura.services.api.resources.fhir.common.FmkFormSourceAndValidityDt;
import com.privivio.cura.services.api.resources.fhir.common.FmkStrengthSourceAndValidityDt;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the standard "Medication" name but with its own id and profile. Children marked
 * Child.REPLACE_PARENT take the place of the parent's element of the same name in the model.
 */
@ResourceDef(name = CuraIntMedicationFHIR.FHIR_NAME, id = CuraIntMedicationFHIR.FHIR_ID, profile = CuraIntMedicationFHIR.FHIR_PROFILE)
@Description(value = "An external medication transfered from FMK used in e.g. a CuraIntMedicationOrder.")
public class CuraIntMedicationFHIR extends Medication implements CuraFhirResource {

	/**
	 * The resource name used in the resource definition.
	 */
	public static final String FHIR_NAME = "Medication";
	/**
	 * The profile of the resource.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraIntMedication";
	/**
	 * The id used in the resource definition.
	 */
	public static final String FHIR_ID = "CuraIntMedication";

	public static final String FIELD_CODE = "code";

	public static final String FIELD_CODEVERSION = "codeVersion";

	/**
	 * URL under which codeVersion is serialized as an extension and looked up in the extension
	 * multi-map during setValuesFromMap.
	 */
	public static final String EXTURL_CODEVERSION = "http://curafhir.dk/x/fmkCodeSourceAndValidity";

	/**
	 * Replaces the parent's code element. The inherited getCode and setCode throw, so this field
	 * is reached only through _getCode and _setCode.
	 */
	@Description(value = "A code (or set of codes) that specify this medication, or a textual description if no code is available. Usage note: This could be a standard medication code such as a code from RxNorm, SNOMED CT, IDMP etc. It could also be a national or local formulary code, optionally with translations to other code systems.", shortDefinition = "class")
	@Child(name = FIELD_CODE, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1, summary = true)
	protected CodeableConceptDt ourCode;

	/**
	 * Carried as an extension rather than a native element, with at most one occurrence.
	 */
	@Description(value = "The origin and version of the drug specified in the code field.")
	@Child(name = FIELD_CODEVERSION, type = FmkCodeSourceAndValidityDt.class, max = 1, min = 0)
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_CODEVERSION)
	protected FmkCodeSourceAndValidityDt ourCodeVersion;

	/**
	 * With max = 0 and REPLACE_PARENT, the parent's manufacturer element is taken out of this
	 * resource's model, as are isBrand and package below.
	 */
	@Child(name = "manufacturer", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourManufacturer;

	@Child(name = "isBrand", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourIsBrand;

	@Child(name = "package", order = Child.REPLACE_PARENT, min = 0, max = 0)
	@Deprecated
	protected IElement ourPackage;

	public static final String FIELD_PRODUCT = "product";

	@Description(value = "Information that only applies to products (not packages)")
	@Child(name = FIELD_PRODUCT, type = _Product.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
	protected _Product ourProduct;

	@Override
	public boolean isEmpty() {
		// A resource is empty only when the parent's children and all three of this class's own
		// fields are empty.
		return super.isEmpty() && ElementUtil.isEmpty(ourCodeVersion, ourCode, ourProduct);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Collects populated elements from the three fields declared here only, not from the
		// parent's children.
		return ElementUtil.allPopulatedChildElements(theType, ourCodeVersion, ourCode, ourProduct);
	}

	/**
	 * Creates the element lazily, so this getter never returns null. Calling it leaves the field
	 * non-null, so the null checks in getFieldValuesForSearchParam pass afterwards even if nothing
	 * was filled in.
	 */
	public FmkCodeSourceAndValidityDt _getCodeVersion() {
		if (ourCodeVersion == null) {
			ourCodeVersion = new FmkCodeSourceAndValidityDt();
		}
		return ourCodeVersion;
	}

	/**
	 * Returns this for chaining. Passing null clears the field.
	 */
	public CuraIntMedicationFHIR _setCodeVersion(FmkCodeSourceAndValidityDt theValue) {
		ourCodeVersion = theValue;
		return this;
	}

	public CodeableConceptDt _getCode() {
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}

	public CuraIntMedicationFHIR _setCode(CodeableConceptDt theValue) {
		ourCode = theValue;
		return this;
	}

	public _Product _getProduct() {
		if (ourProduct == null) {
			ourProduct = new _Product();
		}
		return ourProduct;
	}

	public CuraIntMedicationFHIR _setProduct(_Product theValue) {
		ourProduct = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// Steps run in a fixed order: id and contained resources first, then the code-version
		// extension, code and product, and finally any remaining extensions.
		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
		// The "extension" entry is cast to a MultiValuedMap. When the entry is absent, null is
		// passed to the size check instead.
		Object codeVersionExtension = Objects.nonNull(valueMap.get("extension")) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CODEVERSION) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(codeVersionExtension, EXTURL_CODEVERSION, 1);
		// The containsKey test guards iterator().next(). A commons-collections4 MultiValuedMap
		// returns an empty collection for a missing key, and next() on that would throw. Because
		// the size check ran first with a limit of 1, only the first entry is ever read.
		ourCodeVersion = ValueFromObjectUtil.getValueFromObject(valueMap, (Objects.nonNull(valueMap.get("extension")) &&
				((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_CODEVERSION)) ?
				((MultiValuedMap) valueMap.get("extension")).get(EXTURL_CODEVERSION).iterator().next() : null,
				FmkCodeSourceAndValidityDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
		// Code may arrive as a list or as a single object, and a list contributes only its first
		// element. An empty list would make get(0) throw IndexOutOfBoundsException.
		Object value = (valueMap.get(FIELD_CODE) instanceof List ? ((List<?>) valueMap.get(FIELD_CODE)).get(0) :
				valueMap.get(FIELD_CODE));
		// This resource is passed as the parent, as it is to the nested product, whose own
		// setValuesFromMap receives it as parentResource.
		ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, value, CodeableConceptDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_PRODUCT), FIELD_PRODUCT, 1);
		value = (valueMap.get(FIELD_PRODUCT) instanceof List ? ((List<?>) valueMap.get(FIELD_PRODUCT)).get(0) :
				valueMap.get(FIELD_PRODUCT));
		ourProduct = ValueFromObjectUtil.getValueFromObject(valueMap, value, _Product.class, this);
		// Only EXTURL_CODEVERSION is listed as known here, because it is the one extension handled
		// above. Product extensions are handled inside _Product.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CODEVERSION),
				valueMap);
	}

	/**
	 * Returns an empty list for any path not listed in the switch, never null.
	 */
	public List<String> getFieldValuesForSearchParam(String field) {
		List<String> values = new ArrayList<String>();
		switch (field) {
			case "_id":
				// An empty id adds nothing, so searching by _id never matches a resource that has
				// no id.
				if (!getId().isEmpty()) {
					values.add(getId().getValue());
				}
				break;
			case FIELD_CODE:
				if (ourCode != null) {
					// Each coding adds "system|code". When the system is null, string
					// concatenation adds "null|123" for code "123", and a second entry "|123" is
					// also added. The final removeAll drops only the exact string "null", so both
					// entries are kept.
					for (CodingDt codingDt : ourCode.getCoding()) {
						String systemCode = codingDt.getSystem();
						values.add(systemCode + "|" + codingDt.getCode());
						if (systemCode == null) {
							values.add("|" + codingDt.getCode());
						}
					}
				}
				break;
			// These four paths are passed to _Product unchanged, because its switch matches them
			// with the "product." prefix included.
			case FIELD_PRODUCT + "." + _Product.FIELD_STRENGTHTEXT:
			case FIELD_PRODUCT + "." + _Product.FIELD_STRENGTHQUANTITY:
			case FIELD_PRODUCT + "." + _Product.FIELD_SUBSTANCE:
			case FIELD_PRODUCT + "." + _Product.FIELD_FORM:
				if (ourProduct != null) {
					values.addAll(ourProduct.getFieldValuesForSearchParam(field));
				}
				break;
			// _Product matches its version keys without the "product." prefix, so it is cut off
			// before delegating, e.g. "product.formVersion.date" passes "formVersion.date".
			case FIELD_PRODUCT + "." + _Product.FIELD_STRENGTHVERSION + ".yearAndWeek":
			case FIELD_PRODUCT + "." + _Product.FIELD_STRENGTHVERSION + ".source":
			case FIELD_PRODUCT + "." + _Product.FIELD_STRENGTHVERSION + ".date":
			case FIELD_PRODUCT + "." + _Product.FIELD_FORMVERSION + ".yearAndWeek":
			case FIELD_PRODUCT + "." + _Product.FIELD_FORMVERSION + ".source":
			case FIELD_PRODUCT + "." + _Product.FIELD_FORMVERSION + ".date":
				if (ourProduct != null) {
					// "product" has 7 characters, plus the dot gives 8, so
					// "product.strengthVersion.date".substring(8) yields "strengthVersion.date",
					// which is what _Product matches.
					values.addAll(ourProduct.getFieldValuesForSearchParam(field.substring(FIELD_PRODUCT.length() + 1)));
				}
				break;
			// Here the 12-character "codeVersion." prefix is cut off, and only "date", "source" or
			// "yearAndWeek" reaches FmkCodeSourceAndValidityDt.
			case FIELD_CODEVERSION + ".date": //	Medication.codeVersion.date
			case FIELD_CODEVERSION + ".source": //	Medication.codeVersion.source
			case FIELD_CODEVERSION + ".yearAndWeek": //	Medication.codeVersion.yearAndWeek
				if (ourCodeVersion != null)
					values.addAll(ourCodeVersion.getFieldValuesForSearchParam(field.substring(FIELD_CODEVERSION.length() + 1)));
				break;
		}
		// Removes every null, literal "null" and empty string, such as those left by an absent
		// code. Composite values like "null|x" stay.
		values.removeAll(Arrays.asList(null, "null", ""));
		return values;
	}

	/**
	 * The product block replaces the parent's form element and takes out batch and ingredient.
	 * Strength, substance and the two version values are carried as extensions.
	 */
	@Block()
	public static class _Product extends Medication.Product implements CuraFhirDataType {

		@Child(name = "batch", order = Child.REPLACE_PARENT, min = 0, max = 0)
		@Deprecated
		protected IElement ourBatch;

		@Child(name = "ingredient", order = Child.REPLACE_PARENT, min = 0, max = 0)
		@Deprecated
		protected IElement ourIngredient;

		/**
		 * Substance may repeat without limit, one string extension per entry. Unlike the other
		 * extensions, it is not size-checked when read.
		 */
		@Child(name = FIELD_SUBSTANCE, type = {StringDt.class}, min = 0, max = Child.MAX_UNLIMITED)
		@Description(shortDefinition = "", value = "Substance on medication order")
		@Extension(url = EXTURL_SUBSTANCE, definedLocally = false, isModifier = false)
		protected List<StringDt> ourSubstance;
		public static final String EXTURL_SUBSTANCE = "http://curafhir.dk/x/substance";
		public static final String FIELD_SUBSTANCE = "substance";

		/**
		 * Strength text, strength quantity and the two version values each allow at most one
		 * occurrence, and setValuesFromMap enforces that limit.
		 */
		@Child(name = FIELD_STRENGTHTEXT, type = StringDt.class, min = 0, max = 1)
		@Description(shortDefinition = "", value = "Strength on medication order")
		@Extension(url = EXTURL_STRENGTHTEXT, definedLocally = false, isModifier = false)
		protected StringDt ourStrengthText;
		public static final String FIELD_STRENGTHTEXT = "strengthText";
		public static final String EXTURL_STRENGTHTEXT = "http://curafhir.dk/x/strengthText";

		@Child(name = FIELD_STRENGTHQUANTITY, type = QuantityDt.class, min = 0, max = 1)
		@Description(shortDefinition = "", value = "Strength and quantity of the medication")
		@Extension(url = EXTURL_STRENGTHQUANTITY, definedLocally = false, isModifier = false)
		protected QuantityDt ourStrengthQuantity;
		public static final String FIELD_STRENGTHQUANTITY = "strengthQuantity";
		public static final String EXTURL_STRENGTHQUANTITY = "http://curafhir.dk/x/strengthQuantity";

		@Child(name = FIELD_STRENGTHVERSION, type = FmkStrengthSourceAndValidityDt.class, min = 0, max = 1)
		@Description(shortDefinition = "", value = "The origin and version of the strength specified in the strengthquantity.")
		@Extension(url = EXTURL_STRENGTHVERSION, definedLocally = false, isModifier = false)
		protected FmkStrengthSourceAndValidityDt ourStrengthVersion;
		public static final String FIELD_STRENGTHVERSION = "strengthVersion";
		public static final String EXTURL_STRENGTHVERSION = "http://curafhir.dk/x/fmkStrengthSourceAndValidity";

		@Child(name = FIELD_FORMVERSION, type = FmkFormSourceAndValidityDt.class, min = 0, max = 1)
		@Description(shortDefinition = "", value = "The origin and version of the form specified in the form field.")
		@Extension(url = EXTURL_FORMVERSION, definedLocally = false, isModifier = false)
		protected FmkFormSourceAndValidityDt ourFormVersion;
		public static final String FIELD_FORMVERSION = "formVersion";
		public static final String EXTURL_FORMVERSION = "http://curafhir.dk/x/fmkFormSourceAndValidity";

		/**
		 * Replaces the parent's form element. The inherited getForm and setForm throw, so use
		 * _getForm and _setForm.
		 */
		@Child(name = FIELD_FORM, type = CodeableConceptDt.class, order = Child.REPLACE_PARENT, min = 0, max = 1)
		@Description(shortDefinition = "", value = "Describes the form of the item.  Powder; tablets; carton")
		protected CodeableConceptDt ourForm;
		public static final String FIELD_FORM = "form";

		@Override
		public boolean isEmpty() {
			// Empty only when the parent's children and all six fields declared here are empty.
			return super.isEmpty() && ElementUtil.isEmpty(ourStrengthText, ourSubstance, ourStrengthQuantity, ourStrengthVersion, ourFormVersion, ourForm);
		}

		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			return ElementUtil.allPopulatedChildElements(theType, ourStrengthText, ourSubstance, ourStrengthQuantity, ourStrengthVersion, ourFormVersion, ourForm);
		}

		public StringDt _getStrengthText() {
			if (ourStrengthText == null) {
				ourStrengthText = new StringDt();
			}
			return ourStrengthText;
		}

		public _Product _setStrengthText(StringDt theValue) {
			ourStrengthText = theValue;
			return this;
		}

		/**
		 * Lazily creates a mutable list. Callers may add substances straight to the returned list,
		 * because it is the field itself.
		 */
		public List<StringDt> _getSubstance() {
			if (ourSubstance == null) {
				ourSubstance = new ArrayList<StringDt>();
			}
			return ourSubstance;
		}

		/**
		 * Stores the given list reference, so later changes to that list show up here.
		 */
		public _Product _setSubstance(List<StringDt> theValue) {
			ourSubstance = theValue;
			return this;
		}

		public QuantityDt _getStrengthQuantity() {
			if (ourStrengthQuantity == null) {
				ourStrengthQuantity = new QuantityDt();
			}
			return ourStrengthQuantity;
		}

		public _Product _setStrengthQuantity(QuantityDt theValue) {
			ourStrengthQuantity = theValue;
			return this;
		}

		public FmkStrengthSourceAndValidityDt _getStrengthVersion() {
			if (ourStrengthVersion == null) {
				ourStrengthVersion = new FmkStrengthSourceAndValidityDt();
			}
			return ourStrengthVersion;
		}

		public _Product _setStrengthVersion(FmkStrengthSourceAndValidityDt theValue) {
			ourStrengthVersion = theValue;
			return this;
		}

		public FmkFormSourceAndValidityDt _getFormVersion() {
			if (ourFormVersion == null) {
				ourFormVersion = new FmkFormSourceAndValidityDt();
			}
			return ourFormVersion;
		}

		public _Product _setFormVersion(FmkFormSourceAndValidityDt theValue) {
			ourFormVersion = theValue;
			return this;
		}

		public CodeableConceptDt _getForm() {
			if (ourForm == null) {
				ourForm = new CodeableConceptDt();
			}
			return ourForm;
		}

		public _Product _setForm(CodeableConceptDt theValue) {
			ourForm = theValue;
			return this;
		}

		@Override
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
			// Only the id part of the map's id becomes the element id.
			setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
			// Each single-valued extension follows the same pattern: check the size with a limit
			// of 1, then read the first entry only if the URL key exists, since next() on an empty
			// collection would throw.
			Object strengthTextExtension = Objects.nonNull(valueMap.get("extension")) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STRENGTHTEXT) : null;
			ValueFromObjectUtil.validateMaxSizeOfList(strengthTextExtension, EXTURL_STRENGTHTEXT, 1);
			ourStrengthText = ValueFromObjectUtil.getValueFromObject(valueMap, (Objects.nonNull(valueMap.get("extension")) &&
							((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STRENGTHTEXT)) ?
							((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STRENGTHTEXT).iterator().next() : null,
					StringDt.class, parentResource);
			// Substance takes the whole collection for its URL, so every repeated entry becomes
			// one StringDt.
			ourSubstance = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (Objects.nonNull(valueMap.get("extension")) &&
							((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_SUBSTANCE)) ?
							((MultiValuedMap) valueMap.get("extension")).get(EXTURL_SUBSTANCE) : null,
					StringDt.class, parentResource);
			Object strengthQtyExtension = Objects.nonNull(valueMap.get("extension")) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STRENGTHQUANTITY) : null;
			ValueFromObjectUtil.validateMaxSizeOfList(strengthQtyExtension, EXTURL_STRENGTHQUANTITY, 1);
			ourStrengthQuantity = ValueFromObjectUtil.getValueFromObject(valueMap, (Objects.nonNull(valueMap.get("extension")) &&
							((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STRENGTHQUANTITY)) ?
							((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STRENGTHQUANTITY).iterator().next() : null,
					QuantityDt.class, parentResource);
			Object strengthVersionExtension = Objects.nonNull(valueMap.get("extension")) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STRENGTHVERSION) : null;
			ValueFromObjectUtil.validateMaxSizeOfList(strengthVersionExtension, EXTURL_STRENGTHVERSION, 1);
			ourStrengthVersion = ValueFromObjectUtil.getValueFromObject(valueMap, (Objects.nonNull(valueMap.get("extension")) &&
							((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_STRENGTHVERSION)) ?
							((MultiValuedMap) valueMap.get("extension")).get(EXTURL_STRENGTHVERSION).iterator().next() : null,
					FmkStrengthSourceAndValidityDt.class, parentResource);
			Object formVersionExtension = Objects.nonNull(valueMap.get("extension")) ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FORMVERSION) : null;
			ValueFromObjectUtil.validateMaxSizeOfList(formVersionExtension, EXTURL_FORMVERSION, 1);
			ourFormVersion = ValueFromObjectUtil.getValueFromObject(valueMap, (Objects.nonNull(valueMap.get("extension")) &&
							((MultiValuedMap) valueMap.get("extension")).containsKey(EXTURL_FORMVERSION)) ?
							((MultiValuedMap) valueMap.get("extension")).get(EXTURL_FORMVERSION).iterator().next() : null,
					FmkFormSourceAndValidityDt.class, parentResource);
			ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_FORM), FIELD_FORM, 1);
			// Form accepts a list or a single object, like code in the outer resource. An empty
			// list throws on get(0).
			Object value = (valueMap.get(FIELD_FORM) instanceof List ? ((List<?>) valueMap.get(FIELD_FORM)).get(0) :
					valueMap.get(FIELD_FORM));
			ourForm = ValueFromObjectUtil.getValueFromObject(valueMap, value, CodeableConceptDt.class, parentResource);
			// Lists all five extension URLs read above, so they are not handled a second time as
			// unknown extensions.
			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_STRENGTHTEXT, EXTURL_SUBSTANCE, EXTURL_STRENGTHQUANTITY, EXTURL_STRENGTHVERSION, EXTURL_FORMVERSION), valueMap);
		}

		/**
		 * Paths for strength text, strength quantity, form and substance keep their "product."
		 * prefix, while version paths arrive without it. The outer resource's delegation relies on
		 * that split.
		 */
		public List<String> getFieldValuesForSearchParam(String field) {
			List<String> values = new ArrayList<String>();

			switch (field) {
				case FIELD_PRODUCT + "." + FIELD_STRENGTHTEXT:
					if (ourStrengthText != null)
						values.add(ourStrengthText.toString());
					break;
				case FIELD_PRODUCT + "." + FIELD_STRENGTHQUANTITY:
					if (ourStrengthQuantity != null)
						values.add(ourStrengthQuantity.toString());
					break;
				case FIELD_STRENGTHVERSION + ".yearAndWeek": //	Medication.strengthVersion.yearAndWeek
				case FIELD_STRENGTHVERSION + ".source": //	Medication.strengthVersion.source
				case FIELD_STRENGTHVERSION + ".date": //	Medication.strengthVersion.date
					if (ourStrengthVersion != null)
						values.addAll(ourStrengthVersion.getFieldValuesForSearchParam(field.substring(FIELD_STRENGTHVERSION.length() + 1)));
					break;
				case FIELD_FORMVERSION + ".yearAndWeek": //	Medication.formVersion.yearAndWeek
				case FIELD_FORMVERSION + ".source": //	Medication.formVersion.source
				case FIELD_FORMVERSION + ".date": //	Medication.formVersion.date
					if (ourFormVersion != null)
						values.addAll(ourFormVersion.getFieldValuesForSearchParam(field.substring(FIELD_FORMVERSION.length() + 1)));
					break;
				case FIELD_PRODUCT + "." + FIELD_FORM:
					if (ourForm != null) {
						// Uses the same "system|code" scheme as the outer code search, adding an
						// extra "|code" entry when the system is null.
						for (ca.uhn.fhir.model.dstu2.composite.CodingDt codingDt : ourForm.getCoding()) {
							String systemCode = codingDt.getSystem();
							values.add(systemCode + "|" + codingDt.getCode());
							if (systemCode == null) {
								values.add("|" + codingDt.getCode());
							}
						}
					}
					break;
				case FIELD_PRODUCT + "." + FIELD_SUBSTANCE:
					if (ourSubstance != null) {
						for (StringDt substance : ourSubstance) {
							// Adds one value per substance, in list order. Null or empty results
							// are removed afterwards.
							values.add(substance.toString());
						}
					}
					break;
			}


			values.removeAll(Arrays.asList(null, "null", ""));
			return values;
		}

		/**
		 * The parent's form, batch and ingredient accessors throw, because these elements are
		 * replaced or taken out of the model. Use the underscore-prefixed accessors instead.
		 */
		@Deprecated
		@Override
		public CodeableConceptDt getForm() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public Medication.Product addBatch(Medication.ProductBatch theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public Medication.Product addIngredient(Medication.ProductIngredient theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public Medication.Product setBatch(List theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public Medication.Product setForm(CodeableConceptDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public Medication.Product setIngredient(List theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public Medication.ProductBatch addBatch() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public Medication.ProductBatch getBatchFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public Medication.ProductIngredient addIngredient() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public Medication.ProductIngredient getIngredientFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public List getBatch() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public List getIngredient() {
			throw new UnsupportedOperationException("Deprecated method");
		}
	}

	/**
	 * The parent's code, manufacturer, isBrand, package and product accessors throw for the same
	 * reason. Code and product live in this class's own fields.
	 */
	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt getManufacturer() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.resource.Medication setCode(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.resource.Medication setIsBrand(boolean theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.resource.Medication setIsBrand(ca.uhn.fhir.model.primitive.BooleanDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.resource.Medication setManufacturer(ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.resource.Medication setPackage(ca.uhn.fhir.model.dstu2.resource.Medication.Package theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.resource.Medication setProduct(ca.uhn.fhir.model.dstu2.resource.Medication.Product theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.resource.Medication.Package getPackage() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.resource.Medication.Product getProduct() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public ca.uhn.fhir.model.primitive.BooleanDt getIsBrandElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Deprecated
	@Override
	public Boolean getIsBrand() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public CuraIntMedication wrap() {
		// Each call builds a new wrapper around this same instance.
		return new CuraIntMedication(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// A resource without an id equals only itself, so two unsaved resources with identical
		// content are still unequal.
		if (getId().isEmpty()) {
			return false;
		}
		CuraIntMedicationFHIR that = (CuraIntMedicationFHIR) o;
		// Equality also requires the exact same runtime class, so a subclass instance with the
		// same id is not equal.
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashes the id alone, which matches equals: equal resources share a non-empty id and
		// therefore the same hash.
		return Objects.hashCode(getId());
	}
}
