/*
 * Models a depot aid kind's supplier-specific product data as a HAPI FHIR block element whose
 * children are all carried as extensions, each bound to its own URL constant. An instance is
 * filled either through the chainable underscore setters or in one pass by setValuesFromMap, which
 * rebuilds every child from a parsed value map after checking that single-valued extensions occur
 * at most once. The underscore getters create empty values on demand, so reading a child never
 * yields null, and isEmpty and getAllPopulatedChildElementsOfType walk the same fifteen fields.
 * getFieldValuesForSearchParam turns one named child back into strings for search, passing the
 * technical-data subfields on to each DepotAidTechnicalDataDt, and wrap hands the element to the
 * DepotAidSupplierData wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.DepotAidSupplierFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidSupplierData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class DepotAidSupplierDataDt extends BaseIdentifiableElement implements CuraFhirDataType {

        /**
         * Each EXTURL_ constant is the extension under which one child is declared.
         * setValuesFromMap also uses the same strings as keys into the value map, in the per-field
         * size checks and in the list of known extensions. Changing one here therefore changes the
         * declared extension and the parsing together.
         */
        public final static String EXTURL_AIDTECHNICALDATA = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData";
        public final static String EXTURL_CUSTOMPRICE = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/customPrice";
        public final static String EXTURL_DEFAULTPURCHASEQUANTITY = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/defaultPurchaseQuantity";
        public final static String EXTURL_DISCONTINUEDDATE = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/discontinuedDate";
        public final static String EXTURL_HASSUPPLIERCONTRACT = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/hasSupplierContract";
        public final static String EXTURL_IMAGE = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/image";
        public final static String EXTURL_LASTUPDATEDDATE = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/lastUpdatedDate";
        public final static String EXTURL_PRICE = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/price";
        public final static String EXTURL_PRODUCTDESCRIPTION = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productDescription";
        public final static String EXTURL_PRODUCTNAME = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productName";
        public final static String EXTURL_PRODUCTNUMBER = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productNumber";
        public final static String EXTURL_REGISTRATIONDATE = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/registrationDate";
        public final static String EXTURL_SUPPLIER = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/supplier";
        public final static String EXTURL_SUPPLIERITEMNUMBER = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/supplierItemNumber";
        public final static String EXTURL_USERMANUAL = "http://curafhir.dk/x/DepotAidKind/aidSupplierData/userManual";

        public final static String FIELD_SUPPLIER = "supplier";
        /**
         * Single-valued and optional. The type attribute names the resource class the reference
         * targets, while the field holds only the reference; its search value is the reference
         * text.
         */
        @Child(name = FIELD_SUPPLIER, max = 1, min = 0, type = {DepotAidSupplierFHIR.class})
        @Description(shortDefinition = "", value = "A reference to the supplier that has registered this product")
        @Extension(url = EXTURL_SUPPLIER, isModifier = false, definedLocally = false)
        protected ResourceReferenceDt ourSupplier;

        public final static String FIELD_PRODUCTNUMBER = "productNumber";
        /**
         * Whole-number product id. The search lookup returns it through getValueAsString, so a
         * product number of 12345 is searched as the text "12345".
         */
        @Child(name = FIELD_PRODUCTNUMBER, max = 1, min = 0, type = {IntegerDt.class})
        @Description(shortDefinition = "", value = "The product id from the HMI-base (currently imported from forhnum.productId).")
        @Extension(url = EXTURL_PRODUCTNUMBER, isModifier = false, definedLocally = false)
        protected IntegerDt ourProductNumber;

        public final static String FIELD_PRODUCTNAME = "productName";
        /**
         * One of only two children declared required (min = 1); the other is
         * ourHasSupplierContract. All remaining single-valued children are optional.
         */
        @Child(name = FIELD_PRODUCTNAME, max = 1, min = 1, type = {StringDt.class})
        @Description(shortDefinition = "", value = "The trade name / model name of the product " +
            "supplied by the supplier")
        @Extension(url = EXTURL_PRODUCTNAME, isModifier = false, definedLocally = false)
        protected StringDt ourProductName;

        public final static String FIELD_PRODUCTDESCRIPTION = "productDescription";
        /**
         * Free text held as StringDt. Like the other StringDt children, its search value comes
         * from toString rather than getValueAsString.
         */
        @Child(name = FIELD_PRODUCTDESCRIPTION, max = 1, min = 0, type = {StringDt.class})
        @Description(shortDefinition = "", value = "Concatenation of the product series " +
            "description and product description provided by the supplier")
        @Extension(url = EXTURL_PRODUCTDESCRIPTION, isModifier = false, definedLocally = false)
        protected StringDt ourProductDescription;

        public final static String FIELD_PRICE = "price";
        /**
         * ourPrice and ourCustomPrice are both DecimalDt and are stored independently. Nothing in
         * this class derives one from the other or compares them.
         */
        @Child(name = FIELD_PRICE, max = 1, min = 0, type = {DecimalDt.class})
        @Description(shortDefinition = "", value = "The price of the product, VAT not included")
        @Extension(url = EXTURL_PRICE, isModifier = false, definedLocally = false)
        protected DecimalDt ourPrice;


        /**
         * Kept as text rather than a number. Whatever characters the supplier's item code contains
         * are stored and searched as given.
         */
        public final static String FIELD_SUPPLIERITEMNUMBER = "supplierItemNumber";
        @Child(name = FIELD_SUPPLIERITEMNUMBER, max = 1, min = 0, type = {StringDt.class})
        @Description(shortDefinition = "", value = "The product number that the supplier has assigned to the product")
        @Extension(url = EXTURL_SUPPLIERITEMNUMBER, isModifier = false, definedLocally = false)
        protected StringDt ourSupplierItemNumber;

        public final static String FIELD_CUSTOMPRICE = "customPrice";
        @Child(name = FIELD_CUSTOMPRICE, max = 1, min = 0, type = {DecimalDt.class})
        @Description(shortDefinition = "", value = "The custom price agreed with the municipality, VAT not included")
        @Extension(url = EXTURL_CUSTOMPRICE, isModifier = false, definedLocally = false)
        protected DecimalDt ourCustomPrice;

        /**
         * Integer default quantity. Like every other child, it stays null until it is set or its
         * getter is called.
         */
        public final static String FIELD_DEFAULTPURCHASEQUANTITY = "defaultPurchaseQuantity";
        @Child(name = FIELD_DEFAULTPURCHASEQUANTITY, max = 1, min = 0, type = {IntegerDt.class})
        @Description(shortDefinition = "", value = "The number of items to purchase when ordering new items (can be changed by the user)")
        @Extension(url = EXTURL_DEFAULTPURCHASEQUANTITY, isModifier = false, definedLocally = false)
        protected IntegerDt ourDefaultPurchaseQuantity;

        public final static String FIELD_HASSUPPLIERCONTRACT = "hasSupplierContract";
        /**
         * Required flag (min = 1). For a set value the search lookup returns "true" or "false" via
         * getValueAsString.
         */
        @Child(name = FIELD_HASSUPPLIERCONTRACT, max = 1, min = 1, type = {BooleanDt.class})
        @Description(shortDefinition = "", value = "True if the municipality has a contract with a supplier for supplying the product.")
        @Extension(url = EXTURL_HASSUPPLIERCONTRACT, isModifier = false, definedLocally = false)
        protected BooleanDt ourHasSupplierContract;

        public final static String FIELD_IMAGE = "image";
        /**
         * Held as UriDt. The search lookup returns the raw string from getValue, the same as for
         * ourUserManual.
         */
        @Child(name = FIELD_IMAGE, max = 1, min = 0, type = {UriDt.class })
        @Description(shortDefinition = "", value = "A network address (URL) to an image of the product series")
        @Extension(url = EXTURL_IMAGE, isModifier = false, definedLocally = false)
        protected UriDt ourImage;

        public final static String FIELD_USERMANUAL = "userManual";
        @Child(name = FIELD_USERMANUAL, max = 1, min = 0, type = {UriDt.class })
        @Description(shortDefinition = "", value = "A network address (URL) to the user manual for the product series")
        @Extension(url = EXTURL_USERMANUAL, isModifier = false, definedLocally = false)
        protected UriDt ourUserManual;

        public final static String FIELD_DISCONTINUEDDATE = "discontinuedDate";
        /**
         * The three DateDt children (discontinued, registration, last updated) are independent
         * fields. Nothing here checks any ordering between them.
         */
        @Child(name = FIELD_DISCONTINUEDDATE, max = 1, min = 0, type = {DateDt.class})
        @Description(shortDefinition = "", value = "Contains the date of when the HMI-number/product was discontinued")
        @Extension(url = EXTURL_DISCONTINUEDDATE, isModifier = false, definedLocally = false)
        protected DateDt ourDiscontinuedDate;

        public final static String FIELD_REGISTRATIONDATE = "registrationDate";
        @Child(name = FIELD_REGISTRATIONDATE, max = 1, min = 0, type = {DateDt.class})
        @Description(shortDefinition = "", value = "Contains the date of when the HMI-number/product was registered")
        @Extension(url = EXTURL_REGISTRATIONDATE, isModifier = false, definedLocally = false)
        protected DateDt ourRegistrationDate;

        public final static String FIELD_LASTUPDATEDDATE = "lastUpdatedDate";
        @Child(name = FIELD_LASTUPDATEDDATE, max = 1, min = 0, type = {DateDt.class})
        @Description(shortDefinition = "", value = "Contains the date of when the product was last updated in HMI-basen")
        @Extension(url = EXTURL_LASTUPDATEDDATE, isModifier = false, definedLocally = false)
        protected DateDt ourLastUpdatedDate;

        public final static String FIELD_AIDTECHNICALDATA = "aidTechnicalData";
        /**
         * The only repeating child (max = Child.MAX_UNLIMITED). It is parsed as a whole list
         * without the at-most-one size check the other extensions get, and its search values are
         * gathered from every element in the list.
         */
        @Description(shortDefinition = "", value = "A list of technical data for a given product (HMI-number),\n" +
            "for example measurements and other metadata for an aid")
        @Child(name = FIELD_AIDTECHNICALDATA, max = Child.MAX_UNLIMITED, min = 0, type = {DepotAidTechnicalDataDt.class})
        @Extension(url = EXTURL_AIDTECHNICALDATA, isModifier = false, definedLocally = false)
        protected List<DepotAidTechnicalDataDt> ourAidTechnicalData;


        /**
         * Constructor
         */
        public DepotAidSupplierDataDt() {
            // Keeps any id already present and otherwise assigns a random UUID string. An element
            // built with this constructor therefore has an element-specific id before any field is
            // set.
            if(getElementSpecificId() == null){
                this.setElementSpecificId(UUID.randomUUID().toString());
            }
        }

        /**
         * Constructor
         */
        public DepotAidSupplierDataDt(String elementId) {
            // Uses the caller's id exactly as given, with no random fallback. If setValuesFromMap
            // is called later, it replaces this id with the one read from the map.
            this.setElementSpecificId(elementId);
        }

        @Override
        public boolean isEmpty() {
            // True only when the base element is empty and each of the fifteen children is null or
            // empty. Because a getter stores a fresh empty value, calling one to read a child does
            // not by itself make the element count as non-empty.
            return super.isBaseEmpty()
                && ElementUtil.isEmpty(ourSupplier, ourProductNumber, ourProductName, ourProductDescription, ourPrice, ourSupplierItemNumber, ourCustomPrice, ourDefaultPurchaseQuantity, ourHasSupplierContract, ourImage, ourUserManual, ourDiscontinuedDate, ourRegistrationDate, ourLastUpdatedDate, ourAidTechnicalData);
        }

        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            // Must name the same fifteen fields as isEmpty. A child added to the class but left
            // out of this call would not be returned to HAPI code that collects populated children
            // of a given type.
            return ElementUtil.allPopulatedChildElements(theType, ourSupplier, ourProductNumber, ourProductName, ourProductDescription, ourPrice, ourSupplierItemNumber, ourCustomPrice, ourDefaultPurchaseQuantity, ourHasSupplierContract, ourImage, ourUserManual, ourDiscontinuedDate, ourRegistrationDate, ourLastUpdatedDate, ourAidTechnicalData);
        }

        /**
         * Gets the value(s) for <b>supplier</b> (SUPPLIER)
         *
         * <p>
         * <b>Definition:</b>
         * A reference to the supplier that has registered this product
         * </p>
         */
        public ResourceReferenceDt _getSupplier() {
            // Lazily creates an empty reference and keeps it, as every underscore getter here
            // does. The getter never returns null, and a caller filling in the returned object
            // changes this element's child directly.
            if (ourSupplier == null) {
                ourSupplier = new ResourceReferenceDt();
            }
            return ourSupplier;
        }

        /**
         * Sets the value(s) for <b>supplier</b> (SUPPLIER)
         *
         * <p>
         * <b>Definition:</b>
         * A reference to the supplier that has registered this product
         * </p>
         */
        public DepotAidSupplierDataDt _setSupplier(ResourceReferenceDt theValue) {
            // Stores the argument as is, so passing null clears the child. Returns this so several
            // setters can be chained in one expression.
            ourSupplier = theValue;
            return this;
        }


        /**
         * Gets the value(s) for <b>productNumber</b> (PRODUCTNUMBER)
         *
         * <p>
         * <b>Definition:</b>
         * The product id from the HMI-base (currently imported from forhnum.productId).
         * </p>
         */
        public IntegerDt _getProductNumber() {
            // After this getter runs, ourProductNumber is non-null even if empty. The
            // productNumber search branch then adds its text, and the final filter removes it if
            // it has no value.
            if (ourProductNumber == null) {
                ourProductNumber = new IntegerDt();
            }
            return ourProductNumber;
        }

        /**
         * Sets the value(s) for <b>productNumber</b> (PRODUCTNUMBER)
         *
         * <p>
         * <b>Definition:</b>
         * The product id from the HMI-base (currently imported from forhnum.productId).
         * </p>
         */
        public DepotAidSupplierDataDt _setProductNumber(IntegerDt theValue) {
            ourProductNumber = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>productName</b> (PRODUCTNAME)
         *
         * <p>
         * <b>Definition:</b>
         * The trade name / model name of the product supplied by the supplier
         * </p>
         */
        public StringDt _getProductName() {
            // Calling this makes ourProductName non-null, so the productName search branch runs
            // and depends on the final filter to discard an empty value.
            if (ourProductName == null) {
                ourProductName = new StringDt();
            }
            return ourProductName;
        }

        /**
         * Sets the value(s) for <b>productName</b> (PRODUCTNAME)
         *
         * <p>
         * <b>Definition:</b>
         * The trade name / model name of the product supplied by the supplier
         * </p>
         */
        public DepotAidSupplierDataDt _setProductName(StringDt theValue) {
            // Replaces the stored name. Null is accepted and clears it, even though the child is
            // declared required.
            ourProductName = theValue;
            return this;
        }


        /**
         * Gets the value(s) for <b>productDescription</b> (PRODUCTDESCRIPTION)
         *
         * <p>
         * <b>Definition:</b>
         * Concatenation of the product series description and product description provided by the supplier
         * </p>
         */
        public StringDt _getProductDescription() {
            if (ourProductDescription == null) {
                ourProductDescription = new StringDt();
            }
            return ourProductDescription;
        }

        /**
         * Sets the value(s) for <b>productDescription</b> (PRODUCTDESCRIPTION)
         *
         * <p>
         * <b>Definition:</b>
         * Concatenation of the product series description and product description provided by the supplier
         * </p>
         */
        public DepotAidSupplierDataDt _setProductDescription(StringDt theValue) {
            ourProductDescription = theValue;
            return this;
        }


        /**
         * Gets the value(s) for <b>price</b> (PRICE)
         *
         * <p>
         * <b>Definition:</b>
         * The price of the product, VAT not included
         * </p>
         */
        public DecimalDt _getPrice() {
            // Returns the stored DecimalDt, creating an empty one first. Setting a value on the
            // returned object updates this element's price.
            if (ourPrice == null) {
                ourPrice = new DecimalDt();
            }
            return ourPrice;
        }

        /**
         * Sets the value(s) for <b>price</b> (PRICE)
         *
         * <p>
         * <b>Definition:</b>
         * The price of the product, VAT not included
         * </p>
         */
        public DepotAidSupplierDataDt _setPrice(DecimalDt theValue) {
            ourPrice = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>supplierItemNumber</b> (SUPPLIERITEMNUMBER)
         *
         * <p>
         * <b>Definition:</b>
         * The product number that the supplier has assigned to the product
         * </p>
         */
        public StringDt _getSupplierItemNumber() {
            if (ourSupplierItemNumber == null) {
                ourSupplierItemNumber = new StringDt();
            }
            return ourSupplierItemNumber;
        }

        /**
         * Sets the value(s) for <b>supplierItemNumber</b> (SUPPLIERITEMNUMBER)
         *
         * <p>
         * <b>Definition:</b>
         * The product number that the supplier has assigned to the product
         * </p>
         */
        public DepotAidSupplierDataDt _setSupplierItemNumber(StringDt theValue) {
            ourSupplierItemNumber = theValue;
            return this;
        }


        /**
         * Gets the value(s) for <b>customPrice</b> (CUSTOMPRICE)
         *
         * <p>
         * <b>Definition:</b>
         * The custom price agreed with the municipality, VAT not included
         * </p>
         */
        public DecimalDt _getCustomPrice() {
            // Same lazy pattern as _getPrice. The custom price is a separate object, so filling
            // one price never touches the other.
            if (ourCustomPrice == null) {
                ourCustomPrice = new DecimalDt();
            }
            return ourCustomPrice;
        }

        /**
         * Sets the value(s) for <b>customPrice</b> (CUSTOMPRICE)
         *
         * <p>
         * <b>Definition:</b>
         * The custom price agreed with the municipality, VAT not included
         * </p>
         */
        public DepotAidSupplierDataDt _setCustomPrice(DecimalDt theValue) {
            ourCustomPrice = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>defaultPurchaseQuantity</b> (DEFAULTPURCHASEQUANTITY)
         *
         * <p>
         * <b>Definition:</b>
         * The number of items to purchase when ordering new items (can be changed by the user)
         * </p>
         */
        public IntegerDt _getDefaultPurchaseQuantity() {
            // Creates an empty IntegerDt on first call. The default quantity has no value until
            // one is set on it.
            if (ourDefaultPurchaseQuantity == null) {
                ourDefaultPurchaseQuantity = new IntegerDt();
            }
            return ourDefaultPurchaseQuantity;
        }

        /**
         * Sets the value(s) for <b>defaultPurchaseQuantity</b> (DEFAULTPURCHASEQUANTITY)
         *
         * <p>
         * <b>Definition:</b>
         * The number of items to purchase when ordering new items (can be changed by the user)
         * </p>
         */
        public DepotAidSupplierDataDt _setDefaultPurchaseQuantity(IntegerDt theValue) {
            ourDefaultPurchaseQuantity = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>hasSupplierContract</b> (HASSUPPLIERCONTRACT)
         *
         * <p>
         * <b>Definition:</b>
         * True if the municipality has a contract with a supplier for supplying the product.
         * </p>
         */
        public BooleanDt _getHasSupplierContract() {
            // Creates an empty BooleanDt on first call. It is neither true nor false until a value
            // is set on it.
            if (ourHasSupplierContract == null) {
                ourHasSupplierContract = new BooleanDt();
            }
            return ourHasSupplierContract;
        }

        /**
         * Sets the value(s) for <b>hasSupplierContract</b> (HASSUPPLIERCONTRACT)
         *
         * <p>
         * <b>Definition:</b>
         * True if the municipality has a contract with a supplier for supplying the product.
         * </p>
         */
        public DepotAidSupplierDataDt _setHasSupplierContract(BooleanDt theValue) {
            ourHasSupplierContract = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>image</b> (IMAGE)
         *
         * <p>
         * <b>Definition:</b>
         * A network address (URL) to an image of the product series
         * </p>
         */
        public UriDt _getImage() {
            if (ourImage == null) {
                ourImage = new UriDt();
            }
            return ourImage;
        }

        /**
         * Sets the value(s) for <b>image</b> (IMAGE)
         *
         * <p>
         * <b>Definition:</b>
         * A network address (URL) to an image of the product series
         * </p>
         */
        public DepotAidSupplierDataDt _setImage(UriDt theValue) {
            ourImage = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>userManual</b> (USERMANUAL)
         *
         * <p>
         * <b>Definition:</b>
         * A network address (URL) to the user manual for the product series
         * </p>
         */
        public UriDt _getUserManual() {
            // Creates an empty UriDt on first call. The returned instance is the one later read by
            // the userManual search branch.
            if (ourUserManual == null) {
                ourUserManual = new UriDt();
            }
            return ourUserManual;
        }

        /**
         * Sets the value(s) for <b>userManual</b> (USERMANUAL)
         *
         * <p>
         * <b>Definition:</b>
         * A network address (URL) to the user manual for the product series
         * </p>
         */
        public DepotAidSupplierDataDt _setUserManual(UriDt theValue) {
            ourUserManual = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>discontinuedDate</b> (DISCONTINUEDDATE)
         *
         * <p>
         * <b>Definition:</b>
         * The date when the HMI-number/product was discontinued
         * </p>
         */
        public DateDt _getDiscontinuedDate() {
            // Lazily created like the other date getters. An empty DateDt here is dropped from
            // search results by the final filter.
            if (ourDiscontinuedDate == null) {
                ourDiscontinuedDate = new DateDt();
            }
            return ourDiscontinuedDate;
        }

        /**
         * Sets the value(s) for <b>discontinuedDate</b> (DISCONTINUEDDATE)
         *
         * <p>
         * <b>Definition:</b>
         * The date when the HMI-number/product was discontinued
         * </p>
         */
        public DepotAidSupplierDataDt _setDiscontinuedDate(DateDt theValue) {
            ourDiscontinuedDate = theValue;
            return this;
        }


        /**
         * Gets the value(s) for <b>registrationDate</b> (REGISTRATIONDATE)
         *
         * <p>
         * <b>Definition:</b>
         * The date when the HMI-number/product was registered
         * </p>
         */
        public DateDt _getRegistrationDate() {
            if (ourRegistrationDate == null) {
                ourRegistrationDate = new DateDt();
            }
            return ourRegistrationDate;
        }

        /**
         * Sets the value(s) for <b>registrationDate</b> (REGISTRATIONDATE)
         *
         * <p>
         * <b>Definition:</b>
         * The date when the HMI-number/product was registered
         * </p>
         */
        public DepotAidSupplierDataDt _setRegistrationDate(DateDt theValue) {
            ourRegistrationDate = theValue;
            return this;
        }


        /**
         * Gets the value(s) for <b>lastUpdatedDate</b> (LASTUPDATEDDATE)
         *
         * <p>
         * <b>Definition:</b>
         * The date when the product was last updated in HMI-basen
         * </p>
         */
        public DateDt _getLastUpdatedDate() {
            if (ourLastUpdatedDate == null) {
                ourLastUpdatedDate = new DateDt();
            }
            return ourLastUpdatedDate;
        }

        /**
         * Sets the value(s) for <b>lastUpdatedDate</b> (LASTUPDATEDDATE)
         *
         * <p>
         * <b>Definition:</b>
         * The date when the product was last updated in HMI-basen
         * </p>
         */
        public DepotAidSupplierDataDt _setLastUpdatedDate(DateDt theValue) {
            ourLastUpdatedDate = theValue;
            return this;
        }

        /**
         * Gets the value(s) for <b>aidTechnicalData</b> (AIDTECHNICALDATA)
         *
         * <p>
         * <b>Definition:</b>
         * A list of technical data for a given product (HMI-number), for example measurements and other metadata for an aid
         * </p>
         */
        public List<DepotAidTechnicalDataDt> _getAidTechnicalData() {
            // Creates a mutable ArrayList on first use. Entries a caller adds to the returned list
            // become part of this element and of its search values.
            if (ourAidTechnicalData == null) {
                ourAidTechnicalData = new ArrayList<DepotAidTechnicalDataDt>();
            }
            return ourAidTechnicalData;
        }

        /**
         * Sets the value(s) for <b>aidTechnicalData</b> (AIDTECHNICALDATA)
         *
         * <p>
         * <b>Definition:</b>
         * A list of technical data for a given product (HMI-number), for example measurements and other metadata for an aid
         * </p>
         */
        public DepotAidSupplierDataDt _setAidTechnicalData(List<DepotAidTechnicalDataDt> theValue) {
            // Stores the caller's list object itself. Later changes made through
            // _getAidTechnicalData act on that same list.
            ourAidTechnicalData = theValue;
            return this;
        }

        /**
         * Rebuilds every child from a parsed value map in a fixed order: id first, then the
         * fourteen single-valued children, then the technical-data list, then unknown extensions.
         * The technical-data list goes whole to getValueFromObjectInList with no size check, since
         * it may repeat. handleUnknownExtensions then receives this element, parentResource, the
         * fifteen URLs handled here and the map. parentResource is passed through to every
         * conversion.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Takes only the id part of what getIdFromObject returns. This replaces any id set by
            // a constructor.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            // Records whether the map has an "extension" entry at all. When it does, that entry is
            // cast to a MultiValuedMap keyed by extension URL and used only for the size checks
            // below. The values themselves are read from top-level keys named by the same URLs.
            boolean valuesHasExtension = valueMap.get("extension") != null;

            //Supplier
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUPPLIER) : null,
                    EXTURL_SUPPLIER,
                    1);

            // Each single-valued child follows the same two steps. First, the size check gets that
            // URL's extension entries (or null when the map has no extension entry) with a limit
            // of 1. Then the setter gets the first element of the list stored under the URL key,
            // or null when the key is absent. A present key must hold at least one element, since
            // iterator().next() is called on it directly.
            this._setSupplier(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_SUPPLIER) ?
                    ((List<Object>) valueMap.get(EXTURL_SUPPLIER)).iterator().next() :
                    null,
                ResourceReferenceDt.class,
                parentResource));

            //Product number
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRODUCTNUMBER) : null,
                    EXTURL_PRODUCTNUMBER,
                    1);
            // Every setter here runs unconditionally. A field missing from the map is overwritten
            // with whatever getValueFromObject returns for a null source, rather than keeping a
            // value set earlier.
            this._setProductNumber(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_PRODUCTNUMBER) ?
                    ((List<Object>) valueMap.get(EXTURL_PRODUCTNUMBER)).iterator().next() :
                    null,
                IntegerDt.class,
                parentResource));

            //Product name
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRODUCTNAME) : null,
                    EXTURL_PRODUCTNAME,
                    1);
            // Product name is declared required but is read exactly like the optional children; no
            // presence check happens at this step.
            this._setProductName(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_PRODUCTNAME) ?
                    ((List<Object>) valueMap.get(EXTURL_PRODUCTNAME)).iterator().next() :
                    null,
                StringDt.class,
                parentResource));

            //Product description
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRODUCTDESCRIPTION) : null,
                    EXTURL_PRODUCTDESCRIPTION,
                    1);
            this._setProductDescription(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_PRODUCTDESCRIPTION) ?
                    ((List<Object>) valueMap.get(EXTURL_PRODUCTDESCRIPTION)).iterator().next() :
                    null,
                StringDt.class,
                parentResource));

            //Price
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PRICE) : null,
                    EXTURL_PRICE,
                    1);
            // The Class argument picks the type getValueFromObject builds. Each call passes the
            // type its setter expects, here DecimalDt for the price.
            this._setPrice(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_PRICE) ?
                    ((List<Object>) valueMap.get(EXTURL_PRICE)).iterator().next() :
                    null,
                DecimalDt.class,
                parentResource));

            //Supplier item number
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SUPPLIERITEMNUMBER) : null,
                    EXTURL_SUPPLIERITEMNUMBER,
                    1);
            this._setSupplierItemNumber(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_SUPPLIERITEMNUMBER) ?
                    ((List<Object>) valueMap.get(EXTURL_SUPPLIERITEMNUMBER)).iterator().next() :
                    null,
                StringDt.class,
                parentResource));

            //Custom price
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CUSTOMPRICE) : null,
                    EXTURL_CUSTOMPRICE,
                    1);
            // Read through the same DecimalDt conversion as the list price but from its own URL
            // key. A map carrying only one of the two prices leaves the other set from a null
            // source.
            this._setCustomPrice(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_CUSTOMPRICE) ?
                    ((List<Object>) valueMap.get(EXTURL_CUSTOMPRICE)).iterator().next() :
                    null,
                DecimalDt.class,
                parentResource));

            //Default purchase quantity
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DEFAULTPURCHASEQUANTITY) : null,
                    EXTURL_DEFAULTPURCHASEQUANTITY,
                    1);
            this._setDefaultPurchaseQuantity(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_DEFAULTPURCHASEQUANTITY) ?
                    ((List<Object>) valueMap.get(EXTURL_DEFAULTPURCHASEQUANTITY)).iterator().next() :
                    null,
                IntegerDt.class,
                parentResource));

            //Has supplier contract
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_HASSUPPLIERCONTRACT) : null,
                    EXTURL_HASSUPPLIERCONTRACT,
                    1);
            // The required contract flag is converted to BooleanDt. Like the other children, it
            // gets only the size check and no presence check.
            this._setHasSupplierContract(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_HASSUPPLIERCONTRACT) ?
                    ((List<Object>) valueMap.get(EXTURL_HASSUPPLIERCONTRACT)).iterator().next() :
                    null,
                BooleanDt.class,
                parentResource));

            //Image
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_IMAGE) : null,
                    EXTURL_IMAGE,
                    1);
            this._setImage(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_IMAGE) ?
                    ((List<Object>) valueMap.get(EXTURL_IMAGE)).iterator().next() :
                    null,
                UriDt.class,
                parentResource));

            //User manual
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_USERMANUAL) : null,
                    EXTURL_USERMANUAL,
                    1);
            // Image and user manual both arrive as UriDt from their own keys. Each is checked
            // separately against the one-occurrence limit.
            this._setUserManual(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_USERMANUAL) ?
                    ((List<Object>) valueMap.get(EXTURL_USERMANUAL)).iterator().next() :
                    null,
                UriDt.class,
                parentResource));

            //discontinued date
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_DISCONTINUEDDATE) : null,
                    EXTURL_DISCONTINUEDDATE,
                    1);
            this._setDiscontinuedDate(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_DISCONTINUEDDATE) ?
                    ((List<Object>) valueMap.get(EXTURL_DISCONTINUEDDATE)).iterator().next() :
                    null,
                DateDt.class,
                parentResource));

            //registration date
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_REGISTRATIONDATE) : null,
                    EXTURL_REGISTRATIONDATE,
                    1);
            // The three date children use DateDt.class, so the shared converter builds each as a
            // date value from the first list entry under its URL.
            this._setRegistrationDate(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_REGISTRATIONDATE) ?
                    ((List<Object>) valueMap.get(EXTURL_REGISTRATIONDATE)).iterator().next() :
                    null,
                DateDt.class,
                parentResource));

            //last updated date
            ValueFromObjectUtil.validateMaxSizeOfList(
                    valuesHasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_LASTUPDATEDDATE) : null,
                    EXTURL_LASTUPDATEDDATE,
                    1);
            // Last single-valued child. The technical-data list and the unknown-extension handling
            // follow and run after every single-valued child has been set.
            this._setLastUpdatedDate(ValueFromObjectUtil.getValueFromObject(
                valueMap,
                valueMap.containsKey(EXTURL_LASTUPDATEDDATE) ?
                    ((List<Object>) valueMap.get(EXTURL_LASTUPDATEDDATE)).iterator().next() :
                    null,
                DateDt.class,
                parentResource));

            //aid technical data
            this._setAidTechnicalData(
                ValueFromObjectUtil.getValueFromObjectInList(
                    valueMap,
                    valueMap.containsKey(EXTURL_AIDTECHNICALDATA) ?
                        valueMap.get(EXTURL_AIDTECHNICALDATA) :
                        null,
                    DepotAidTechnicalDataDt.class,
                    parentResource));

            //Handle unknown extensions
            ValueFromObjectUtil.handleUnknownExtensions(
                this,
                parentResource,
                Arrays.asList(
                    EXTURL_SUPPLIER,
                    EXTURL_PRODUCTNUMBER,
                    EXTURL_PRODUCTNAME,
                    EXTURL_PRODUCTDESCRIPTION,
                    EXTURL_PRICE,
                    EXTURL_SUPPLIERITEMNUMBER,
                    EXTURL_CUSTOMPRICE,
                    EXTURL_DEFAULTPURCHASEQUANTITY,
                    EXTURL_HASSUPPLIERCONTRACT,
                    EXTURL_IMAGE,
                    EXTURL_USERMANUAL,
                    EXTURL_DISCONTINUEDDATE,
                    EXTURL_REGISTRATIONDATE,
                    EXTURL_LASTUPDATEDDATE,
                    EXTURL_AIDTECHNICALDATA
                ),
                valueMap
            );
        }

        /**
         * Returns the string values of one named child for search. The names are the FIELD_
         * constants plus four dotted technical-data names; any other name matches no case and
         * yields an empty list, since the switch has no default.
         */
        public List<String> getFieldValuesForSearchParam(String searchParamName) {

            // A fresh list on each call, so callers may keep or modify the result freely.
            List<String> searchParamValue = new ArrayList<>();

            // searchParamName must not be null, because a switch on a null String throws
            // NullPointerException.
            switch (searchParamName) {
                case FIELD_SUPPLIER:
                    if (ourSupplier != null) {
                        // Only the reference wrapper is null-checked. Its text is read through
                        // getReference().getValue(), and an empty result is removed by the filter
                        // at the end.
                        searchParamValue.add(ourSupplier.getReference().getValue());
                    }
                    break;
                case FIELD_PRODUCTNUMBER:
                    if (ourProductNumber != null) {
                        // getValueAsString gives the number's text, so a product number of 42 adds
                        // "42" to the list.
                        searchParamValue.add(ourProductNumber.getValueAsString());
                    }
                    break;
                case FIELD_PRODUCTNAME:
                    if (ourProductName != null) {
                        // StringDt children use toString here, whereas numeric, boolean and date
                        // children use getValueAsString. The filter at the end drops null, "null"
                        // and "" from whichever form an unset value takes.
                        searchParamValue.add(ourProductName.toString());
                    }
                    break;
                case FIELD_PRODUCTDESCRIPTION:
                    if (ourProductDescription != null) {
                        searchParamValue.add(ourProductDescription.toString());
                    }
                    break;
                case FIELD_PRICE:
                    if (ourPrice != null) {
                        // For a price set to 199.95, the result is the one-element list
                        // ["199.95"].
                        searchParamValue.add(ourPrice.getValueAsString());
                    }
                    break;
                case FIELD_SUPPLIERITEMNUMBER:
                    if (ourSupplierItemNumber != null) {
                        searchParamValue.add(ourSupplierItemNumber.toString());
                    }
                    break;
                case FIELD_CUSTOMPRICE:
                    if (ourCustomPrice != null) {
                        searchParamValue.add(ourCustomPrice.getValueAsString());
                    }
                    break;
                case FIELD_DEFAULTPURCHASEQUANTITY:
                    if (ourDefaultPurchaseQuantity != null) {
                        searchParamValue.add(ourDefaultPurchaseQuantity.getValueAsString());
                    }
                    break;
                case FIELD_HASSUPPLIERCONTRACT:
                    if (ourHasSupplierContract != null) {
                        // A set flag adds "true" or "false". "false" is kept, because the filter
                        // only removes null, "null" and empty strings.
                        searchParamValue.add(ourHasSupplierContract.getValueAsString());
                    }
                    break;
                case FIELD_IMAGE:
                    if (ourImage != null) {
                        // UriDt values are read with getValue, the raw string, here and in the
                        // userManual branch alike.
                        searchParamValue.add(ourImage.getValue());
                    }
                    break;
                case FIELD_USERMANUAL:
                    if (ourUserManual != null) {
                        searchParamValue.add(ourUserManual.getValue());
                    }
                    break;
                case FIELD_DISCONTINUEDDATE:
                    if (ourDiscontinuedDate != null) {
                        // Dates are returned in the text form getValueAsString produces, so any
                        // search value compared against them must use the same form.
                        searchParamValue.add(ourDiscontinuedDate.getValueAsString());
                    }
                    break;
                case FIELD_REGISTRATIONDATE:
                    if (ourRegistrationDate != null) {
                        searchParamValue.add(ourRegistrationDate.getValueAsString());
                    }
                    break;
                case FIELD_LASTUPDATEDDATE:
                    if (ourLastUpdatedDate != null) {
                        searchParamValue.add(ourLastUpdatedDate.getValueAsString());
                    }
                    break;
                // Four dotted names share one branch. The full name, prefix included, is passed to
                // each DepotAidTechnicalDataDt, whose own switch picks the subfield. For ".unit"
                // with two entries whose units are "cm" and "mm", the result is ["cm", "mm"] in
                // list order. The bare name "aidTechnicalData" matches no case.
                case FIELD_AIDTECHNICALDATA + ".property":
                case FIELD_AIDTECHNICALDATA + ".value":
                case FIELD_AIDTECHNICALDATA + ".unit":
                case FIELD_AIDTECHNICALDATA + ".sortingNumber":
                    // Needed because the list stays null until it is set or _getAidTechnicalData
                    // is called.
                    if (ourAidTechnicalData != null) {
                        for (DepotAidTechnicalDataDt aidTechnicalData : ourAidTechnicalData) {
                            searchParamValue.addAll(aidTechnicalData.getFieldValuesForSearchParam(searchParamName));
                        }
                    }
                    break;
            }

            // removeAll drops every occurrence of null, "null" and "", so a child that exists but
            // has no value contributes nothing. Duplicate real values are kept: ["cm", "", "cm"]
            // becomes ["cm", "cm"].
            searchParamValue.removeAll(Arrays.asList(null, "null", ""));
            return searchParamValue;

        }

        /**
         * Passes this element to a new DepotAidSupplierData on every call. Nothing is cached
         * between calls.
         */
        public DepotAidSupplierData wrap() {
            return new DepotAidSupplierData(this);
        }
    }
