package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCashHoldingEntry;
import com.privivio.cura.services.api.valuesets.TransactionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

//@formatter:off
/**
	* The FHIR resource CuraCashHoldingEntry - extension of the resource Basic (FHIR DSTU2).
  */

@ResourceDef(
     id												= CuraCashHoldingEntryFHIR.FHIR_ID,
     name												= CuraCashHoldingEntryFHIR.FHIR_NAME,
     profile											= CuraCashHoldingEntryFHIR.FHIR_PROFILE
)

@Description(shortDefinition	= "",
					  value							= "An object used for holding a citizen transaction.")
//@formatter:on

public class CuraCashHoldingEntryFHIR extends Basic
		implements CuraFhirResource {

	public static final String FHIR_ID = "CuraCashHoldingEntry";

	/**
	 * The resource name stays "Basic" because this profile extends the Basic resource. The profile
	 * URL and the fixed code identify it as this entry type.
	 */
	public static final String FHIR_NAME = "Basic";

	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCashHoldingEntry";

	/**
	 * Constant for field search FIELD_CODE
	 */
	public static final String FIELD_CODE = "code";

	/**
	 * Field level extension constant for field CuraCashHoldingEntryFHIR.ourCreateDate
	 */
	public static final String FIELD_CREATEDATE = "createDate";

	/**
	 * Field level extension for stored value in FHIR format for field CuraCashHoldingEntryFHIR.ourCreateDate
	 * (ourCreateDate)
	 * **/
	public static final String EXTURL_CREATEDATE = "http://curafhir.dk/x/CuraCashHoldingEntry/createDate";

	/**
	 * Required by the profile, as are account, type, amount, balance and receipt number. Only
	 * comments, certify date and certify by may be absent.
	 */
	@Child(name = "createDate", type = DateTimeDt.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "Identifies when the resource was first created.")
	@Extension(url = CuraCashHoldingEntryFHIR.EXTURL_CREATEDATE, definedLocally = false, isModifier = false)
	protected DateTimeDt ourCreateDate;

	/**
	 * Field level extension constant for field CuraCashHoldingEntryFHIR.ourAccount
	 */
	public static final String FIELD_ACCOUNT = "account";

	/**
	 * Field level extension for stored value in FHIR format for field CuraCashHoldingEntryFHIR.ourAccount
	 * (ourAccount)
	 * **/
	public static final String EXTURL_ACCOUNT = "http://curafhir.dk/x/CuraCashHoldingEntry/account";

	/**
	 * Holds a reference to an account resource, not the account data itself.
	 */
	@Child(name = "account", type = CuraCashHoldingAccountFHIR.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "The account id where the cash entry was created.")
	@Extension(url = CuraCashHoldingEntryFHIR.EXTURL_ACCOUNT, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourAccount;

	/**
	 * Field level extension constant for field CuraCashHoldingEntryFHIR.ourType
	 */
	public static final String FIELD_TYPE = "type";

	/**
	 * Field level extension for stored value in FHIR format for field CuraCashHoldingEntryFHIR.ourType
	 * (ourType)
	 * **/
	public static final String EXTURL_TYPE = "http://curafhir.dk/x/CuraCashHoldingEntry/type";

	//@formatter:off
	@Child(name = "type",type = CodeableConceptDt.class, min = 1, max = 1)
  @Description(shortDefinition	= "",
  						 value							= "The transaction type of the cash entry.")
  @Extension(url = CuraCashHoldingEntryFHIR.EXTURL_TYPE, definedLocally = false, isModifier = false)
  //@formatter:on
	protected BoundCodeableConceptDt<TransactionType> ourType;

	/**
	 * Field level extension constant for field CuraCashHoldingEntryFHIR.ourAmount
	 */
	public static final String FIELD_AMOUNT = "amount";

	/**
	 * Field level extension for stored value in FHIR format for field CuraCashHoldingEntryFHIR.ourAmount
	 * (ourAmount)
	 * **/
	public static final String EXTURL_AMOUNT = "http://curafhir.dk/x/CuraCashHoldingEntry/amount";

	@Child(name = "amount", type = DecimalDt.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "The amount value of transaction.")
	@Extension(url = CuraCashHoldingEntryFHIR.EXTURL_AMOUNT, definedLocally = false, isModifier = false)
	protected DecimalDt ourAmount;

	/**
	 * Field level extension constant for field CuraCashHoldingEntryFHIR.ourBalance
	 */
	public static final String FIELD_BALANCE = "balance";

	/**
	 * Field level extension for stored value in FHIR format for field CuraCashHoldingEntryFHIR.ourBalance
	 * (ourBalance)
	 * **/
	public static final String EXTURL_BALANCE = "http://curafhir.dk/x/CuraCashHoldingEntry/balance";

	@Child(name = "balance", type = DecimalDt.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "The current balance.")
	@Extension(url = CuraCashHoldingEntryFHIR.EXTURL_BALANCE, definedLocally = false, isModifier = false)
	protected DecimalDt ourBalance;

	/**
	 * Field level extension constant for field CuraCashHoldingEntryFHIR.ourReceiptNumber
	 */
	public static final String FIELD_RECEIPTNUMBER = "receiptNumber";

	/**
	 * Field level extension for stored value in FHIR format for field CuraCashHoldingEntryFHIR.ourReceiptNumber
	 * (ourReceiptNumber)
	 * **/
	public static final String EXTURL_RECEIPTNUMBER = "http://curafhir.dk/x/CuraCashHoldingEntry/receiptNumber";

	@Child(name = "receiptNumber", type = IntegerDt.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "The receipt number")
	@Extension(url = CuraCashHoldingEntryFHIR.EXTURL_RECEIPTNUMBER, definedLocally = false, isModifier = false)
	protected IntegerDt ourReceiptNumber;

	/**
	 * Field level extension constant for field CuraCashHoldingEntryFHIR.ourComments
	 */
	public static final String FIELD_COMMENTS = "comments";

	/**
	 * Field level extension for stored value in FHIR format for field CuraCashHoldingEntryFHIR.ourComments
	 * (ourComments)
	 * **/
	public static final String EXTURL_COMMENTS = "http://curafhir.dk/x/CuraCashHoldingEntry/comments";

	@Child(name = "comments", type = StringDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "Represents the transaction reason/comment.")
	@Extension(url = CuraCashHoldingEntryFHIR.EXTURL_COMMENTS, definedLocally = false, isModifier = false)
	protected StringDt ourComments;

	/**
	 * Field level extension constant for field CuraCashHoldingEntryFHIR.ourCertifyDate
	 */
	public static final String FIELD_CERTIFYDATE = "certifyDate";

	/**
	 * Field level extension for stored value in FHIR format for field CuraCashHoldingEntryFHIR.ourCertifyDate
	 * (ourCertifyDate)
	 * **/
	public static final String EXTURL_CERTIFYDATE = "http://curafhir.dk/x/CuraCashHoldingEntry/certifyDate";

	@Child(name = "certifyDate", type = DateTimeDt.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The certified date of the transaction.")
	@Extension(url = CuraCashHoldingEntryFHIR.EXTURL_CERTIFYDATE, definedLocally = false, isModifier = false)
	protected DateTimeDt ourCertifyDate;

	/**
	 * Field level extension constant for field CuraCashHoldingEntryFHIR.ourCertifyBy
	 */
	public static final String FIELD_CERTIFYBY = "certifyBy";

	/**
	 * Field level extension for stored value in FHIR format for field CuraCashHoldingEntryFHIR.ourCertifyBy
	 * (ourCertifyBy)
	 * **/
	public static final String EXTURL_CERTIFYBY = "http://curafhir.dk/x/CuraCashHoldingEntry/certifyBy";

	/**
	 * References a practitioner resource. It is optional, as is the certify date.
	 */
	@Child(name = "certifyBy", type = CuraPractitionerFHIR.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The practitioner who certified the transaction.")
	@Extension(url = CuraCashHoldingEntryFHIR.EXTURL_CERTIFYBY, definedLocally = false, isModifier = false)
	protected ResourceReferenceDt ourCertifyBy;

	/**
	 * Hides the inherited author element.
	 * This field is not intended to be used and has therefore been deprecated
	 */
	@Deprecated
	@Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourAuthor;

	/**
	 * Hides the inherited created element.
	 * This field is not intended to be used and has therefore been deprecated
	 */
	@Deprecated
	@Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourCreated;

	/**
	 * Hides the inherited identifier element.
	 * This field is not intended to be used and has therefore been deprecated
	 */
	@Deprecated
	@Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourIdentifier;

	/**
	 * Hides the inherited subject element.
	 * This field is not intended to be used and has therefore been deprecated
	 */
	@Deprecated
	@Child(name = "subject", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourSubject;

	/**
	 * Replaces the inherited Basic code element with a required single code, which is why the
	 * inherited getCode and setCode below throw.
	 */
	@Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
	@Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
	protected CodeableConceptDt ourCode;

	/**
	 * Constructor
	 */
	public CuraCashHoldingEntryFHIR() {
		super();

		// Every new instance carries a fixed code that marks it as this profile, so a freshly
		// constructed entry already has a populated code. setValuesFromMap overwrites this with
		// whatever code is stored.
		this.ourCode	= new CodeableConceptDt("http://curafhir.dk/p", "CuraCashHoldingEntryDef");

	}

	/**
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#isEmpty()
	 */
	@Override
	public boolean isEmpty() {

		// ourCode is included, so an instance whose code was set by the constructor does not count
		// as empty even when no other field holds data.
		return super.isEmpty()
				&& ElementUtil.isEmpty(this.ourCreateDate, this.ourAccount, this.ourType, this.ourAmount, this.ourBalance,
						this.ourReceiptNumber, this.ourComments, this.ourCertifyDate, this.ourCertifyBy, this.ourCode);
	}

	/**
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#getAllPopulatedChildElementsOfType(java.lang.Class)
	 */
	@Override
	public <T extends ca.uhn.fhir.model.api.IElement> java.util.List<T> getAllPopulatedChildElementsOfType(
			final Class<T> theType) {

		// Lists the same fields as isEmpty. A field added to the class must be added to both lists
		// or it will be skipped when populated child elements are collected.
		return ElementUtil.allPopulatedChildElements(theType, this.ourCreateDate, this.ourAccount, this.ourType, this.ourAmount,
				this.ourBalance, this.ourReceiptNumber, this.ourComments, this.ourCertifyDate, this.ourCertifyBy, this.ourCode);
	}

	//@formatter:off
	/**
	 * Gets the value(s) for {@link #ourCreateDate <em>CreateDate</em>}.<br>
	 * Identifies when the resource was first created
	 * @return {@link ca.uhn.fhir.model.primitive.DateTimeDt} value
	 */
	//@formatter:on

	public DateTimeDt _getCreateDate() {
		// Lazily creates an empty element, so after this getter is called the field is never null.
		// It then passes the null checks in getFieldValuesForSearchParam, which is why empty
		// values are filtered out there. The other _get methods behave the same way.
		if (this.ourCreateDate == null) {
			this.ourCreateDate = new DateTimeDt();
		}
		return this.ourCreateDate;
	}

	/**
	 * Sets the value for {@link #ourCreateDate <em>CreateDate</em>}.
	 * @return this resource
	 */
	public CuraCashHoldingEntryFHIR _setCreateDate(DateTimeDt theValue) {
		// Stores the argument as given, with no copy and no null check. Passing null clears the
		// element, and a later _getCreateDate call will create a fresh empty one. The other _set
		// methods follow the same rule.
		this.ourCreateDate = theValue;
		return this;
	}

	//@formatter:off
	/**
	 * Gets the value(s) for {@link #ourAccount <em>Account</em>}.<br>
	 * The account id where the cash entry was created
	 * @return {@link ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt} value
	 */
	//@formatter:on
	public ResourceReferenceDt _getAccount() {
		if (this.ourAccount == null) {
			this.ourAccount = new ResourceReferenceDt();
		}
		return this.ourAccount;
	}

	/**
	 * Sets the value for {@link #ourAccount <em>Account</em>}.
	 * @return this resource
	 */
	public CuraCashHoldingEntryFHIR _setAccount(ResourceReferenceDt theValue) {
		this.ourAccount = theValue;
		return this;
	}

	//@formatter:off
	/**
	 * Gets the value(s) for {@link #ourType <em>Type</em>}.<br>
	 * The transaction type of the cash entry.
	 * @return {@link ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt} value
	 */
	//@formatter:on
	public BoundCodeableConceptDt<TransactionType> _getType() {
		if (this.ourType == null) {
			// A lazily created type is bound to the TransactionType value set from the start.
			this.ourType = new BoundCodeableConceptDt<>(TransactionType.VALUESET_BINDER);
		}
		return this.ourType;
	}

	/**
	 * Sets the value for {@link #ourType <em>Type</em>}.
	 * @return this resource
	 */
	public CuraCashHoldingEntryFHIR _setType(BoundCodeableConceptDt<TransactionType> theValue) {
		this.ourType = theValue;
		return this;
	}

	//@formatter:off
	/**
	 * Gets the value(s) for {@link #ourAmount <em>Amount</em>}.<br>
	 * The amount value of transaction
	 * @return {@link ca.uhn.fhir.model.primitive.DecimalDt} value
	 */
	//@formatter:on
	public DecimalDt _getAmount() {
		if (this.ourAmount == null) {
			this.ourAmount = new DecimalDt();
		}
		return this.ourAmount;
	}

	/**
	 * Sets the value for {@link #ourAmount <em>Amount</em>}.
	 * @return this resource
	 */
	public CuraCashHoldingEntryFHIR _setAmount(DecimalDt theValue) {
		this.ourAmount = theValue;
		return this;
	}

	//@formatter:off
	/**
	 * Gets the value(s) for {@link #ourBalance <em>Balance</em>}.<br>
	 * The current balance
	 * @return {@link ca.uhn.fhir.model.primitive.DecimalDt} value
	 */
	//@formatter:on
	public DecimalDt _getBalance() {
		if (this.ourBalance == null) {
			this.ourBalance = new DecimalDt();
		}
		return this.ourBalance;
	}

	/**
	 * Sets the value for {@link #ourBalance <em>Balance</em>}.
	 * @return this resource
	 */
	public CuraCashHoldingEntryFHIR _setBalance(DecimalDt theValue) {
		this.ourBalance = theValue;
		return this;
	}

	//@formatter:off
	/**
	 * Gets the value(s) for {@link #ourReceiptNumber <em>ReceiptNumber</em>}.<br>
	 * The receipt number
	 * @return {@link ca.uhn.fhir.model.primitive.IntegerDt} value
	 */
	//@formatter:on
	public IntegerDt _getReceiptNumber() {
		if (this.ourReceiptNumber == null) {
			this.ourReceiptNumber = new IntegerDt();
		}
		return this.ourReceiptNumber;
	}

	/**
	 * Sets the value for {@link #ourReceiptNumber <em>ReceiptNumber</em>}.
	 * @return this resource
	 */
	public CuraCashHoldingEntryFHIR _setReceiptNumber(IntegerDt theValue) {
		this.ourReceiptNumber = theValue;
		return this;
	}

	//@formatter:off
	/**
	 * Gets the value(s) for {@link #ourComments <em>Comments</em>}.<br>
	 * The comments of the transaction.
	 * @return {@link ca.uhn.fhir.model.primitive.StringDt} value
	 */
	//@formatter:on
	public StringDt _getComments() {
		if (this.ourComments == null) {
			this.ourComments = new StringDt();
		}
		return this.ourComments;
	}

	/**
	 * Sets the value for {@link #ourComments <em>Comments</em>}.
	 * @return this resource
	 */
	public CuraCashHoldingEntryFHIR _setComments(StringDt theValue) {
		this.ourComments = theValue;
		return this;
	}

	//@formatter:off
	/**
	 * Gets the value(s) for {@link #ourCertifyDate <em>CertifyDate</em>}.<br>
	 * The certified date of the transaction
	 * @return {@link ca.uhn.fhir.model.primitive.DateTimeDt} value
	 */
	//@formatter:on
	public DateTimeDt _getCertifyDate() {
		if (this.ourCertifyDate == null) {
			this.ourCertifyDate = new DateTimeDt();
		}
		return this.ourCertifyDate;
	}

	/**
	 * Sets the value for {@link #ourCertifyDate <em>CertifyDate</em>}.
	 * @return this resource
	 */
	public CuraCashHoldingEntryFHIR _setCertifyDate(DateTimeDt theValue) {
		this.ourCertifyDate = theValue;
		return this;
	}

	//@formatter:off
	/**
	 * Gets the value(s) for {@link #ourCertifyBy <em>CertifyBy</em>}.<br>
	 * The practitioner who certified the transaction.
	 * @return {@link ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt} value
	 */
	//@formatter:on
	public ResourceReferenceDt _getCertifyBy() {
		if (this.ourCertifyBy == null) {
			this.ourCertifyBy = new ResourceReferenceDt();
		}
		return this.ourCertifyBy;
	}

	/**
	 * Sets the value for {@link #ourCertifyBy <em>CertifyBy</em>}.
	 * @return this resource
	 */
	public CuraCashHoldingEntryFHIR _setCertifyBy(ResourceReferenceDt theValue) {
		this.ourCertifyBy = theValue;
		return this;
	}

	//@formatter:off
	/**
	 * Gets the value(s) for {@link #ourCode <em>Code</em>}.<br>
	 *	Identifies the 'type' of resource - equivalent to the resource name for other resources
  
	 * @return {@link ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt} value
	 */
	//@formatter:on
	public CodeableConceptDt _getCode() {
		// Normally not reached for a constructed instance, since the constructor sets the code. It
		// applies only after ourCode has been set to null, for example from a map with no code.
		if (this.ourCode == null) {
			this.ourCode = new CodeableConceptDt();
		}
		return this.ourCode;
	}

	/**
	 * Populates the fields of this resource from a stored value map.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {

		// The id and contained resources are set before the fields so they are in place when the
		// fields are populated with this resource as owner.
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// When the map has no "extension" entry, every extension-backed field below is assigned
		// from a null source instead of casting a missing map. Fields that were set before the
		// call do not survive.
		boolean dbExtensionValuePresent = valueMap.get("extension") != null;

		// -- ourCreateDate
		ValueFromObjectUtil.validateMaxSizeOfList(dbExtensionValuePresent
				? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_CREATEDATE) : null,
				CuraCashHoldingEntryFHIR.EXTURL_CREATEDATE, 1);
		// The value is taken only when the extension map holds this URL, so next() is never called
		// on a missing key. The size check just above has already limited the list to one entry,
		// so taking the first value loses nothing. The same pattern repeats for every extension
		// field below.
		this.ourCreateDate = ValueFromObjectUtil.getValueFromObject(valueMap,
				dbExtensionValuePresent
						&& ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraCashHoldingEntryFHIR.EXTURL_CREATEDATE)
								? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_CREATEDATE)).iterator().next()
								: null,
				DateTimeDt.class, this);
		// -- ourAccount
		ValueFromObjectUtil.validateMaxSizeOfList(dbExtensionValuePresent
				? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_ACCOUNT) : null,
				CuraCashHoldingEntryFHIR.EXTURL_ACCOUNT, 1);
		this.ourAccount = ValueFromObjectUtil.getValueFromObject(valueMap,
				dbExtensionValuePresent
						&& ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraCashHoldingEntryFHIR.EXTURL_ACCOUNT)
								? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_ACCOUNT)).iterator().next()
								: null,
				ResourceReferenceDt.class, this);

		// -- ourType
		ValueFromObjectUtil.validateMaxSizeOfList(dbExtensionValuePresent
				? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_TYPE) : null,
				CuraCashHoldingEntryFHIR.EXTURL_TYPE, 1);
		// The type is rebuilt through the TransactionType binder so the result stays a bound
		// concept. A plain CodeableConceptDt would not fit the field's type.
		this.ourType = ValueFromObjectUtil.getValueFromObjectInBoundCodeableConcept(
				dbExtensionValuePresent && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraCashHoldingEntryFHIR.EXTURL_TYPE)
						? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_TYPE)).iterator().next()
						: null,
				TransactionType.VALUESET_BINDER);

		// -- ourAmount
		ValueFromObjectUtil.validateMaxSizeOfList(dbExtensionValuePresent
				? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_AMOUNT) : null,
				CuraCashHoldingEntryFHIR.EXTURL_AMOUNT, 1);
		this.ourAmount = ValueFromObjectUtil.getValueFromObject(valueMap,
				dbExtensionValuePresent && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraCashHoldingEntryFHIR.EXTURL_AMOUNT)
						? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_AMOUNT)).iterator().next()
						: null,
				DecimalDt.class, this);
		// -- ourBalance
		ValueFromObjectUtil.validateMaxSizeOfList(dbExtensionValuePresent
				? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_BALANCE) : null,
				CuraCashHoldingEntryFHIR.EXTURL_BALANCE, 1);
		this.ourBalance = ValueFromObjectUtil.getValueFromObject(valueMap,
				dbExtensionValuePresent && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraCashHoldingEntryFHIR.EXTURL_BALANCE)
						? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_BALANCE)).iterator().next()
						: null,
				DecimalDt.class, this);

		// -- ourReceiptNumber
		ValueFromObjectUtil.validateMaxSizeOfList(dbExtensionValuePresent
				? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_RECEIPTNUMBER) : null,
				CuraCashHoldingEntryFHIR.EXTURL_RECEIPTNUMBER, 1);
		this.ourReceiptNumber = ValueFromObjectUtil.getValueFromObject(valueMap,
				dbExtensionValuePresent
						&& ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraCashHoldingEntryFHIR.EXTURL_RECEIPTNUMBER)
								? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_RECEIPTNUMBER)).iterator().next()
								: null,
				IntegerDt.class, this);

		// -- ourComments
		ValueFromObjectUtil.validateMaxSizeOfList(dbExtensionValuePresent
				? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_COMMENTS) : null,
				CuraCashHoldingEntryFHIR.EXTURL_COMMENTS, 1);
		this.ourComments = ValueFromObjectUtil.getValueFromObject(valueMap,
				dbExtensionValuePresent && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraCashHoldingEntryFHIR.EXTURL_COMMENTS)
						? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_COMMENTS)).iterator().next()
						: null,
				StringDt.class, this);

		// -- ourCertifyDate
		ValueFromObjectUtil.validateMaxSizeOfList(dbExtensionValuePresent
				? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_CERTIFYDATE) : null,
				CuraCashHoldingEntryFHIR.EXTURL_CERTIFYDATE, 1);
		this.ourCertifyDate = ValueFromObjectUtil.getValueFromObject(valueMap,
				dbExtensionValuePresent && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraCashHoldingEntryFHIR.EXTURL_CERTIFYDATE)
						? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_CERTIFYDATE)).iterator().next()
						: null,
				DateTimeDt.class, this);
		// -- ourCertifyBy
		ValueFromObjectUtil.validateMaxSizeOfList(dbExtensionValuePresent
				? ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_CERTIFYBY) : null,
				CuraCashHoldingEntryFHIR.EXTURL_CERTIFYBY, 1);
		this.ourCertifyBy = ValueFromObjectUtil.getValueFromObject(valueMap,
				dbExtensionValuePresent && ((MultiValuedMap<String, ?>) valueMap.get("extension")).containsKey(CuraCashHoldingEntryFHIR.EXTURL_CERTIFYBY)
						? ((List<?>) ((MultiValuedMap<String, ?>) valueMap.get("extension")).get(CuraCashHoldingEntryFHIR.EXTURL_CERTIFYBY)).iterator().next()
						: null,
				ResourceReferenceDt.class, this);

		// -- ourCode
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraCashHoldingEntryFHIR.FIELD_CODE),
				CuraCashHoldingEntryFHIR.FIELD_CODE, 1);
		// The stored code may be a list or a single object. Only the first list element is used,
		// which assumes the list is non-empty. The size check above rejects more than one element
		// before this line reads it.
		this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap,
				valueMap.get(
						CuraCashHoldingEntryFHIR.FIELD_CODE) instanceof List<?>
								? ((List<?>) valueMap.get(CuraCashHoldingEntryFHIR.FIELD_CODE)).get(0)
								: valueMap.get(CuraCashHoldingEntryFHIR.FIELD_CODE),
				CodeableConceptDt.class, this);

		// Only the nine extension URLs listed here are treated as known. Any other extension in
		// the map goes to the unknown-extension handling. A new extension field must be added to
		// this list as well as parsed above.
		ValueFromObjectUtil.handleUnknownExtensions(this, this,
				Arrays.asList(CuraCashHoldingEntryFHIR.EXTURL_CREATEDATE, CuraCashHoldingEntryFHIR.EXTURL_ACCOUNT,
						CuraCashHoldingEntryFHIR.EXTURL_TYPE, CuraCashHoldingEntryFHIR.EXTURL_AMOUNT,
						CuraCashHoldingEntryFHIR.EXTURL_BALANCE, CuraCashHoldingEntryFHIR.EXTURL_RECEIPTNUMBER,
						CuraCashHoldingEntryFHIR.EXTURL_COMMENTS, CuraCashHoldingEntryFHIR.EXTURL_CERTIFYDATE,
						CuraCashHoldingEntryFHIR.EXTURL_CERTIFYBY),
				valueMap);

	}

	/**
	 * Returns the string values of this resource for the given search parameter.
	 */
	public List<String> getFieldValuesForSearchParam(String theSearchFieldName) {

		// The list is built fresh on each call, so callers may modify the returned list.
		List<String> valueList = new ArrayList<>();

		switch (theSearchFieldName) {
			case CuraCashHoldingEntryFHIR.FIELD_CODE:
				CodeableConceptDt code = this.ourCode;
				if (code != null) {
					for (CodingDt coding : code.getCoding()) {
						String system = coding.getSystem();
						String codeValue = coding.getCode();
						// Each coding becomes a "system|code" token. When the system is null the
						// concatenation yields "null|code", so the extra "|code" token is added
						// for matching on an empty system. For example, a coding with no system
						// and code "A" gives both "null|A" and "|A".
						valueList.add(system + "|" + codeValue);
						if (system == null) {
							valueList.add("|" + codeValue);
						}
					}
				}
				break;
			case CuraCashHoldingEntryFHIR.FIELD_CREATEDATE:
				DateTimeDt ourCreateDateDt = this.ourCreateDate;
				if (ourCreateDateDt != null) {
					// Uses the element's string form, so the search value keeps the precision the
					// date was stored with.
					valueList.add(ourCreateDateDt.getValueAsString());
				}
				break;
			case CuraCashHoldingEntryFHIR.FIELD_ACCOUNT:
				ResourceReferenceDt ourAccountDt = this.ourAccount;
				if (ourAccountDt != null) {
					// Assumes getReference() returns an element. A reference with no value yields
					// null here, and that null is removed at the end of the method.
					valueList.add(ourAccountDt.getReference().getValue());
				}
				break;
			case CuraCashHoldingEntryFHIR.FIELD_TYPE:
				BoundCodeableConceptDt<TransactionType> ourTypeDt = this.ourType;
				if (ourTypeDt != null) {
					for (CodingDt coding : ourTypeDt.getCoding()) {
						String system = coding.getSystem();
						String codeValue = coding.getCode();
						// Same token rule as for code: "system|code" always, plus "|code" when the
						// coding has no system.
						valueList.add(system + "|" + codeValue);
						if (system == null) {
							valueList.add("|" + codeValue);
						}
					}
				}
				break;
			case CuraCashHoldingEntryFHIR.FIELD_AMOUNT:
				DecimalDt ourAmountDt = this.ourAmount;
				if (ourAmountDt != null) {
					// The decimal is searched by its string form, so two amounts that are
					// numerically equal but written differently produce different strings.
					valueList.add(ourAmountDt.getValueAsString());
				}
				break;
			case CuraCashHoldingEntryFHIR.FIELD_BALANCE:
				DecimalDt ourBalanceDt = this.ourBalance;
				if (ourBalanceDt != null) {
					valueList.add(ourBalanceDt.getValueAsString());
				}
				break;
			case CuraCashHoldingEntryFHIR.FIELD_RECEIPTNUMBER:
				IntegerDt ourReceiptNumberDt = this.ourReceiptNumber;
				if (ourReceiptNumberDt != null) {
					valueList.add(ourReceiptNumberDt.getValueAsString());
				}
				break;
			case CuraCashHoldingEntryFHIR.FIELD_COMMENTS:
				StringDt ourCommentsDt = this.ourComments;
				if (ourCommentsDt != null) {
					valueList.add(ourCommentsDt.toString());
				}
				break;
			case CuraCashHoldingEntryFHIR.FIELD_CERTIFYDATE:
				DateTimeDt ourCertifyDateDt = this.ourCertifyDate;
				if (ourCertifyDateDt != null) {
					valueList.add(ourCertifyDateDt.getValueAsString());
				}
				break;
			case CuraCashHoldingEntryFHIR.FIELD_CERTIFYBY:
				ResourceReferenceDt ourCertifyByDt = this.ourCertifyBy;
				if (ourCertifyByDt != null) {
					// Same as for the account: a reference with no value contributes nothing once
					// nulls are removed.
					valueList.add(ourCertifyByDt.getReference().getValue());
				}
				break;
			case "_id":
				// An entry without an id contributes no _id value.
				if (!this.getId().isEmpty()) {
					valueList.add(this.getId().getValue());
				}
				break;
			// An unrecognised search field name yields an empty list rather than an error.
			default:
				break;
		}

		// Drops null entries, the literal string "null" and empty strings, so an unset or lazily
		// created empty element never becomes a search value. Only exact matches are removed: a
		// token such as "null|x" from a coding with no system stays in the list.
		valueList.removeAll(Arrays.asList(null, "null", ""));
		return valueList;
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#getCode()
	 */
	@Override
	@Deprecated
	public CodeableConceptDt getCode() {
		// The inherited Basic accessors below all throw, because the fields they would reach are
		// hidden or replaced in this class. Code that treats this object as a plain Basic and
		// calls them will fail at runtime. Use the _get and _set methods instead.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#addIdentifier()
	 */
	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {
		// The identifier element is hidden with max = 0, so identifiers cannot be added.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#getIdentifierFirstRep()
	 */
	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#getAuthor()
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt getAuthor() {
		// The author element is hidden, so it cannot be read here.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#getSubject()
	 */
	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		// The subject element is hidden, so it cannot be read here.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#addIdentifier(IdentifierDt)
	 */
	@Override
	@Deprecated
	public Basic addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#setAuthor(ResourceReferenceDt)
	 */
	@Override
	@Deprecated
	public Basic setAuthor(ResourceReferenceDt theValue) {
		// The author element is hidden, so it cannot be set here.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#setCode(CodeableConceptDt)
	 */
	@Override
	@Deprecated
	public Basic setCode(CodeableConceptDt theValue) {
		// The code is replaced by ourCode, and this setter would bypass it.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#setCreated(DateDt)
	 */
	@Override
	@Deprecated
	public Basic setCreated(DateDt theValue) {
		// The created element is hidden. The entry's creation time is kept in ourCreateDate.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#setCreated(java.util.Date, TemporalPrecisionEnum)
	 */
	@Override
	@Deprecated
	public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#setCreatedWithDayPrecision(java.util.Date)
	 */
	@Override
	@Deprecated
	public Basic setCreatedWithDayPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#setIdentifier(java.util.List)
	 */
	@Override
	@Deprecated
	public Basic setIdentifier(java.util.List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#setSubject(ResourceReferenceDt)
	 */
	@Override
	@Deprecated
	public Basic setSubject(ResourceReferenceDt theValue) {
		// The subject element is hidden, so it cannot be set here.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#getCreatedElement()
	 */
	@Override
	@Deprecated
	public DateDt getCreatedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#getCreated()
	 */
	@Override
	@Deprecated
	public Date getCreated() {
		// The created element is hidden. Read ourCreateDate through _getCreateDate instead.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Not supported by this resource.
	 *
	 * @throws UnsupportedOperationException always
	 * @see ca.uhn.fhir.model.dstu2.resource.Basic#getIdentifier()
	 */
	@Override
	@Deprecated
	public java.util.List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * @see CuraFhirResource#wrap()
	 */
	@Override
	public CuraCashHoldingEntry wrap() {
		// Each call returns a new wrapper around this same resource, not a copy of it.
		return new CuraCashHoldingEntry(this);
	}

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object theObj) {
		if (this == theObj) {
			return true;
		}
		if (theObj == null || getClass() != theObj.getClass()) {
			return false;
		}
		// An instance with an empty id equals only itself (caught by the identity check above).
		// Two unsaved entries are therefore never equal even when all their fields match. Once ids
		// are set, equality depends on the id alone.
		if (this.getId().isEmpty()) {
			return false;
		}
		CuraCashHoldingEntryFHIR rhs = (CuraCashHoldingEntryFHIR) theObj;
		return Objects.equals(this.getId(), rhs.getId());
	}

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Hashes the id alone, so it agrees with equals. An instance whose id changes while it
		// sits in a hash-based collection will no longer be found there.
		return Objects.hashCode(this.getId());
	}

}
