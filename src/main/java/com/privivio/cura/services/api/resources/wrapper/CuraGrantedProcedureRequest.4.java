package com.privivio.cura.services.api.resources.wrapper;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Typed wrapper around CuraGrantedProcedureRequestFHIR that resolves search parameter names to
 * HAPI client parameter objects. Each constant's type (date, token, URI, string) fixes which
 * criteria a query builder can attach to it. A date param offers date comparisons; a token param
 * offers code and system matching.
 */
public class CuraGrantedProcedureRequest extends FhirWrapper<CuraGrantedProcedureRequestFHIR> {

  /**
   * Lazily built name-to-parameter lookup shared by all instances. It stays null until
   * getClientParamMap is first called. Callers never receive this map directly, only an
   * unmodifiable view of it.
   */
  private static Map<String, IParam> clientParamMap;
  /**
   * The string passed to each constructor is the search parameter name sent to the server. It
   * should match the key this constant is registered under in initClientParamMap, or lookups by
   * name will yield a parameter with a different name.
   */
  public static final DateClientParam FOLLOWUPDATE = new DateClientParam("followUpDate");
  public static final DateClientParam DATERECORDED = new DateClientParam("dateRecorded");
  public static final TokenClientParam SERVICEVARIANT = new TokenClientParam("serviceVariant");
  /**
   * Dotted names address nested elements of a coded field. For example
   * "serviceVariant.coding.code" narrows a search to the code element inside serviceVariant's
   * coding.
   */
  public static final TokenClientParam SERVICEVARIANT_CODING = new TokenClientParam("serviceVariant.coding");
  /**
   * The coding system is typed as a URI param, while version, code and display below are string
   * params. Keeping these types preserves the criteria each one allows.
   */
  public static final UriClientParam SERVICEVARIANT_CODING_SYSTEM = new UriClientParam("serviceVariant.coding.system");
  public static final StringClientParam SERVICEVARIANT_CODING_VERSION = new StringClientParam("serviceVariant.coding.version");
  public static final StringClientParam SERVICEVARIANT_CODING_CODE = new StringClientParam("serviceVariant.coding.code");
  public static final StringClientParam SERVICEVARIANT_CODING_DISPLAY = new StringClientParam("serviceVariant.coding.display");
  /**
   * userSelected is a token param, so it is matched as a code value rather than as free text.
   */
  public static final TokenClientParam SERVICEVARIANT_CODING_USERSELECTED = new TokenClientParam("serviceVariant.coding.userSelected");
  public static final StringClientParam SERVICEVARIANT_TEXT = new StringClientParam("serviceVariant.text");
  public static final StringClientParam REFERREDBY = new StringClientParam("referredBy");
  public static final TokenClientParam HOUSEHOLDSERVICE = new TokenClientParam("householdService");
  public static final TokenClientParam REASONCOMPLETED = new TokenClientParam("reasonCompleted");
  public static final TokenClientParam REASONCOMPLETED_CODING = new TokenClientParam("reasonCompleted.coding");
  public static final UriClientParam REASONCOMPLETED_CODING_SYSTEM = new UriClientParam("reasonCompleted.coding.system");
  public static final StringClientParam REASONCOMPLETED_CODING_VERSION = new StringClientParam("reasonCompleted.coding.version");
  public static final StringClientParam REASONCOMPLETED_CODING_CODE = new StringClientParam("reasonCompleted.coding.code");
  public static final StringClientParam REASONCOMPLETED_CODING_DISPLAY = new StringClientParam("reasonCompleted.coding.display");
  public static final TokenClientParam REASONCOMPLETED_CODING_USERSELECTED = new TokenClientParam("reasonCompleted.coding.userSelected");
  public static final StringClientParam REASONCOMPLETED_TEXT = new StringClientParam("reasonCompleted.text");
  public static final TokenClientParam SUBSERVICE = new TokenClientParam("subservice");
  public static final TokenClientParam SUBSERVICE_CODING = new TokenClientParam("subservice.coding");
  public static final UriClientParam SUBSERVICE_CODING_SYSTEM = new UriClientParam("subservice.coding.system");
  public static final StringClientParam SUBSERVICE_CODING_VERSION = new StringClientParam("subservice.coding.version");
  public static final StringClientParam SUBSERVICE_CODING_CODE = new StringClientParam("subservice.coding.code");
  public static final StringClientParam SUBSERVICE_CODING_DISPLAY = new StringClientParam("subservice.coding.display");
  public static final TokenClientParam SUBSERVICE_CODING_USERSELECTED = new TokenClientParam("subservice.coding.userSelected");
  public static final StringClientParam SUBSERVICE_TEXT = new StringClientParam("subservice.text");
  public static final TokenClientParam GROUPSESSIONACTIVITIES = new TokenClientParam("groupSessionActivities");
  public static final TokenClientParam GROUPSESSIONACTIVITIES_CODING = new TokenClientParam("groupSessionActivities.coding");
  public static final UriClientParam GROUPSESSIONACTIVITIES_CODING_SYSTEM = new UriClientParam("groupSessionActivities.coding.system");
  public static final StringClientParam GROUPSESSIONACTIVITIES_CODING_VERSION = new StringClientParam("groupSessionActivities.coding.version");
  public static final StringClientParam GROUPSESSIONACTIVITIES_CODING_CODE = new StringClientParam("groupSessionActivities.coding.code");
  public static final StringClientParam GROUPSESSIONACTIVITIES_CODING_DISPLAY = new StringClientParam("groupSessionActivities.coding.display");
  public static final TokenClientParam GROUPSESSIONACTIVITIES_CODING_USERSELECTED = new TokenClientParam("groupSessionActivities.coding.userSelected");
  public static final StringClientParam GROUPSESSIONACTIVITIES_TEXT = new StringClientParam("groupSessionActivities.text");
  public static final StringClientParam CONFIGUREDGROUPSESSIONACTIVITIES = new StringClientParam("configuredGroupSessionActivities");
  /**
   * Typed as a URI param, so only URI criteria can be built against it.
   */
  public static final UriClientParam SELECTEDOBSERVATIONURI = new UriClientParam("selectedObservationURI");
  public static final TokenClientParam SKSCODECONFIGS_CODE = new TokenClientParam("sksCodeConfigs.code");
  public static final UriClientParam SKSCODECONFIGS_CODE_SYSTEM = new UriClientParam("sksCodeConfigs.code.system");

  /**
   * Fills clientParamMap with every supported search name. Each key is case-sensitive and must be
   * written exactly as callers pass it. "CuraDeliveryInstructions.description" and
   * "curadeliveryinstructions.description" are different keys. HashMap.put replaces on a repeated
   * key, so if a name were registered twice, only the later entry would be kept. The map is
   * rebuilt from scratch on every call, discarding any earlier contents.
   */
  private static void initClientParamMap() {
      clientParamMap = new HashMap<>();
      // "_id" is the one key that does not follow the field-path pattern. It maps to RES_ID rather
      // than to a constant named after the key.
      clientParamMap.put("_id", RES_ID);
      // From here on, each key mirrors the dotted field path of its constant. The constant name is
      // that path upper-cased with dots replaced by underscores. For example,
      // "serviceVariant.coding.system" maps to SERVICEVARIANT_CODING_SYSTEM.
      clientParamMap.put("followUpDate", FOLLOWUPDATE);
      clientParamMap.put("dateRecorded", DATERECORDED);
      clientParamMap.put("serviceVariant", SERVICEVARIANT);
      clientParamMap.put("serviceVariant.coding", SERVICEVARIANT_CODING);
      clientParamMap.put("serviceVariant.coding.system", SERVICEVARIANT_CODING_SYSTEM);
      clientParamMap.put("serviceVariant.coding.version", SERVICEVARIANT_CODING_VERSION);
      clientParamMap.put("serviceVariant.coding.code", SERVICEVARIANT_CODING_CODE);
      clientParamMap.put("serviceVariant.coding.display", SERVICEVARIANT_CODING_DISPLAY);
      clientParamMap.put("serviceVariant.coding.userSelected", SERVICEVARIANT_CODING_USERSELECTED);
      clientParamMap.put("serviceVariant.text", SERVICEVARIANT_TEXT);
      clientParamMap.put("referredBy", REFERREDBY);
      clientParamMap.put("householdService", HOUSEHOLDSERVICE);
      clientParamMap.put("reasonCompleted", REASONCOMPLETED);
      clientParamMap.put("reasonCompleted.coding", REASONCOMPLETED_CODING);
      clientParamMap.put("reasonCompleted.coding.system", REASONCOMPLETED_CODING_SYSTEM);
      clientParamMap.put("reasonCompleted.coding.version", REASONCOMPLETED_CODING_VERSION);
      clientParamMap.put("reasonCompleted.coding.code", REASONCOMPLETED_CODING_CODE);
      clientParamMap.put("reasonCompleted.coding.display", REASONCOMPLETED_CODING_DISPLAY);
      clientParamMap.put("reasonCompleted.coding.userSelected", REASONCOMPLETED_CODING_USERSELECTED);
      clientParamMap.put("reasonCompleted.text", REASONCOMPLETED_TEXT);
      clientParamMap.put("subservice", SUBSERVICE);
      clientParamMap.put("subservice.coding", SUBSERVICE_CODING);
      clientParamMap.put("subservice.coding.system", SUBSERVICE_CODING_SYSTEM);
      clientParamMap.put("subservice.coding.version", SUBSERVICE_CODING_VERSION);
      clientParamMap.put("subservice.coding.code", SUBSERVICE_CODING_CODE);
      clientParamMap.put("subservice.coding.display", SUBSERVICE_CODING_DISPLAY);
      clientParamMap.put("subservice.coding.userSelected", SUBSERVICE_CODING_USERSELECTED);
      clientParamMap.put("subservice.text", SUBSERVICE_TEXT);
      clientParamMap.put("groupSessionActivities", GROUPSESSIONACTIVITIES);
      clientParamMap.put("groupSessionActivities.coding", GROUPSESSIONACTIVITIES_CODING);
      clientParamMap.put("groupSessionActivities.coding.system", GROUPSESSIONACTIVITIES_CODING_SYSTEM);
      clientParamMap.put("groupSessionActivities.coding.version", GROUPSESSIONACTIVITIES_CODING_VERSION);
      clientParamMap.put("groupSessionActivities.coding.code", GROUPSESSIONACTIVITIES_CODING_CODE);
      clientParamMap.put("groupSessionActivities.coding.display", GROUPSESSIONACTIVITIES_CODING_DISPLAY);
      clientParamMap.put("groupSessionActivities.coding.userSelected", GROUPSESSIONACTIVITIES_CODING_USERSELECTED);
      clientParamMap.put("groupSessionActivities.text", GROUPSESSIONACTIVITIES_TEXT);
      clientParamMap.put("configuredGroupSessionActivities", CONFIGUREDGROUPSESSIONACTIVITIES);
      clientParamMap.put("selectedObservationURI", SELECTEDOBSERVATIONURI);
      clientParamMap.put("sksCodeConfigs.code", SKSCODECONFIGS_CODE);
      clientParamMap.put("sksCodeConfigs.code.system", SKSCODECONFIGS_CODE_SYSTEM);
      clientParamMap.put("sksCodeConfigs.code.version", SKSCODECONFIGS_CODE_VERSION);
      clientParamMap.put("sksCodeConfigs.code.code", SKSCODECONFIGS_CODE_CODE);
      clientParamMap.put("sksCodeConfigs.code.display", SKSCODECONFIGS_CODE_DISPLAY);
      clientParamMap.put("sksCodeConfigs.code.userSelected", SKSCODECONFIGS_CODE_USERSELECTED);
      clientParamMap.put("sksCodeConfigs.defaultOn", SKSCODECONFIGS_DEFAULTON);
      clientParamMap.put("legalParagraph", LEGALPARAGRAPH);
      clientParamMap.put("amountType.frequency", AMOUNTTYPE_FREQUENCY);
      clientParamMap.put("amountType.frequencyUnit", AMOUNTTYPE_FREQUENCYUNIT);
      clientParamMap.put("amountType.amount", AMOUNTTYPE_AMOUNT);
      clientParamMap.put("amountType.type", AMOUNTTYPE_TYPE);
      clientParamMap.put("amountType.duration", AMOUNTTYPE_DURATION);
      clientParamMap.put("planningSystem", PLANNINGSYSTEM);
      clientParamMap.put("activityCategory", ACTIVITYCATEGORY);
      // Keys under this prefix start with an upper-case letter, unlike most other keys. Lookups
      // must use that same capitalisation.
      clientParamMap.put("CuraDeliveryInstructions.description", CURADELIVERYINSTRUCTIONS_DESCRIPTION);
      clientParamMap.put("CuraDeliveryInstructions.link", CURADELIVERYINSTRUCTIONS_LINK);
      clientParamMap.put("CuraDeliveryInstructions.links", CURADELIVERYINSTRUCTIONS_LINKS);
      clientParamMap.put("CuraDeliveryInstructions.links.title", CURADELIVERYINSTRUCTIONS_LINKS_TITLE);
      clientParamMap.put("CuraDeliveryInstructions.links.uri", CURADELIVERYINSTRUCTIONS_LINKS_URI);
      clientParamMap.put("CuraDeliveryInstructions.goal", CURADELIVERYINSTRUCTIONS_GOAL);
      clientParamMap.put("CuraDeliveryInstructions.modifiedBy", CURADELIVERYINSTRUCTIONS_MODIFIEDBY);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole.system", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_SYSTEM);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole.version", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_VERSION);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole.code", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_CODE);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole.display", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_DISPLAY);
      clientParamMap.put("CuraDeliveryInstructions.modifiedPractitionerRole.userSelected", CURADELIVERYINSTRUCTIONS_MODIFIEDPRACTITIONERROLE_USERSELECTED);
      clientParamMap.put("CuraDeliveryInstructions.modifiedDateTime", CURADELIVERYINSTRUCTIONS_MODIFIEDDATETIME);
      clientParamMap.put("CuraDeliveryInstructions.modifiedLoginOrganization", CURADELIVERYINSTRUCTIONS_MODIFIEDLOGINORGANIZATION);
      clientParamMap.put("CuraDeliveryInstructions.consentGiven", CURADELIVERYINSTRUCTIONS_CONSENTGIVEN);
      clientParamMap.put("CuraDeliveryInstructions.proxyName", CURADELIVERYINSTRUCTIONS_PROXYNAME);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.instant", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_INSTANT);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitioner", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONER);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.user", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_USER);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole.system", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_SYSTEM);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole.version", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_VERSION);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole.code", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_CODE);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole.display", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_DISPLAY);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole.userSelected", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_PRACTITIONERROLE_USERSELECTED);
      clientParamMap.put("CuraDeliveryInstructions.createdTimestamp.organization", CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_ORGANIZATION);
      clientParamMap.put("CuraDelayedReason.earliestStartDate", CURADELAYEDREASON_EARLIESTSTARTDATE);
      clientParamMap.put("CuraDelayedReason.delayedReason", CURADELAYEDREASON_DELAYEDREASON);
      clientParamMap.put("CuraDelayedReason.delayedReason.system", CURADELAYEDREASON_DELAYEDREASON_SYSTEM);
      clientParamMap.put("CuraDelayedReason.delayedReason.version", CURADELAYEDREASON_DELAYEDREASON_VERSION);
      clientParamMap.put("CuraDelayedReason.delayedReason.code", CURADELAYEDREASON_DELAYEDREASON_CODE);
      clientParamMap.put("CuraDelayedReason.delayedReason.display", CURADELAYEDREASON_DELAYEDREASON_DISPLAY);
      clientParamMap.put("CuraDelayedReason.delayedReason.userSelected", CURADELAYEDREASON_DELAYEDREASON_USERSELECTED);
      clientParamMap.put("remark", REMARK);
      // "period" is a dotted-style key, but its start and end bounds use hyphens: "period-start"
      // and "period-end". Callers must use the hyphenated form to reach PERIOD_START and
      // PERIOD_END; "period.start" is not a key and resolves to null.
      clientParamMap.put("period", PERIOD);
      clientParamMap.put("period-start", PERIOD_START);
      clientParamMap.put("period-end", PERIOD_END);
      clientParamMap.put("CuraSupplierDistribution.amountType", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE);
      clientParamMap.put("CuraSupplierDistribution.amountType.frequency", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCY);
      clientParamMap.put("CuraSupplierDistribution.amountType.frequencyUnit", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCYUNIT);
      clientParamMap.put("CuraSupplierDistribution.amountType.amount", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_AMOUNT);
      clientParamMap.put("CuraSupplierDistribution.amountType.type", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_TYPE);
      clientParamMap.put("CuraSupplierDistribution.amountType.duration", CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_DURATION);
      clientParamMap.put("CuraSupplierDistribution.supplier", CURASUPPLIERDISTRIBUTION_SUPPLIER);
      clientParamMap.put("CuraSupplierDistribution.distributionId", CURASUPPLIERDISTRIBUTION_DISTRIBUTIONID);
      clientParamMap.put("CuraSupplierDistribution.delegated", CURASUPPLIERDISTRIBUTION_DELEGATED);
      clientParamMap.put("CuraSupplierDistribution.remark", CURASUPPLIERDISTRIBUTION_REMARK);
      clientParamMap.put("CuraSupplierDistribution.competence", CURASUPPLIERDISTRIBUTION_COMPETENCE);
      clientParamMap.put("delegationAllowed", DELEGATIONALLOWED);
      clientParamMap.put("minimumCompetency", MINIMUMCOMPETENCY);
      clientParamMap.put("competency", COMPETENCY);
      clientParamMap.put("primaryTargetGroup", PRIMARYTARGETGROUP);
      clientParamMap.put("primaryTargetGroup.system", PRIMARYTARGETGROUP_SYSTEM);
      clientParamMap.put("primaryTargetGroup.version", PRIMARYTARGETGROUP_VERSION);
      clientParamMap.put("primaryTargetGroup.code", PRIMARYTARGETGROUP_CODE);
      clientParamMap.put("primaryTargetGroup.display", PRIMARYTARGETGROUP_DISPLAY);
      clientParamMap.put("primaryTargetGroup.userSelected", PRIMARYTARGETGROUP_USERSELECTED);
      clientParamMap.put("targetGroup", TARGETGROUP);
      clientParamMap.put("targetGroup.system", TARGETGROUP_SYSTEM);
      clientParamMap.put("targetGroup.version", TARGETGROUP_VERSION);
      clientParamMap.put("targetGroup.code", TARGETGROUP_CODE);
      clientParamMap.put("targetGroup.display", TARGETGROUP_DISPLAY);
      clientParamMap.put("targetGroup.userSelected", TARGETGROUP_USERSELECTED);
      clientParamMap.put("showTargetGroup", SHOWTARGETGROUP);
      clientParamMap.put("decisiveFactor", DECISIVEFACTOR);
      clientParamMap.put("decisiveFactor.system", DECISIVEFACTOR_SYSTEM);
      clientParamMap.put("decisiveFactor.version", DECISIVEFACTOR_VERSION);
      clientParamMap.put("decisiveFactor.code", DECISIVEFACTOR_CODE);
      clientParamMap.put("decisiveFactor.display", DECISIVEFACTOR_DISPLAY);
      clientParamMap.put("decisiveFactor.userSelected", DECISIVEFACTOR_USERSELECTED);
      clientParamMap.put("showDecisiveFactor", SHOWDECISIVEFACTOR);
      clientParamMap.put("showPrices", SHOWPRICES);
      clientParamMap.put("previousOrderedVersions", PREVIOUSORDEREDVERSIONS);
      clientParamMap.put("pathway", PATHWAY);
      clientParamMap.put("responsibleFollowupOrganization", RESPONSIBLEFOLLOWUPORGANIZATION);
      clientParamMap.put("supplierType", SUPPLIERTYPE);
      clientParamMap.put("supplierType.system", SUPPLIERTYPE_SYSTEM);
      clientParamMap.put("supplierType.version", SUPPLIERTYPE_VERSION);
      clientParamMap.put("supplierType.code", SUPPLIERTYPE_CODE);
      clientParamMap.put("supplierType.display", SUPPLIERTYPE_DISPLAY);
      clientParamMap.put("supplierType.userSelected", SUPPLIERTYPE_USERSELECTED);
      clientParamMap.put("caseType", CASETYPE);
      clientParamMap.put("householdServiceAllowed", HOUSEHOLDSERVICEALLOWED);
      clientParamMap.put("configuredSubservices", CONFIGUREDSUBSERVICES);
      clientParamMap.put("desiredObservationURI", DESIREDOBSERVATIONURI);
      clientParamMap.put("providerGroupName", PROVIDERGROUPNAME);
      // Draft values repeat many top-level fields under the "CuraGrantedDraftValues." prefix. The
      // draft entries and the top-level entries are separate keys. Searching "referredBy" and
      // searching "CuraGrantedDraftValues.referredBy" select different constants.
      clientParamMap.put("CuraGrantedDraftValues.draftApproved", CURAGRANTEDDRAFTVALUES_DRAFTAPPROVED);
      clientParamMap.put("CuraGrantedDraftValues.referredBy", CURAGRANTEDDRAFTVALUES_REFERREDBY);
      clientParamMap.put("CuraGrantedDraftValues.householdService", CURAGRANTEDDRAFTVALUES_HOUSEHOLDSERVICE);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding.system", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_SYSTEM);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding.version", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_VERSION);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding.code", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_CODE);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding.display", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_DISPLAY);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.coding.userSelected", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_CODING_USERSELECTED);
      clientParamMap.put("CuraGrantedDraftValues.reasonCompleted.text", CURAGRANTEDDRAFTVALUES_REASONCOMPLETED_TEXT);
      clientParamMap.put("CuraGrantedDraftValues.subservice", CURAGRANTEDDRAFTVALUES_SUBSERVICE);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding.system", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_SYSTEM);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding.version", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_VERSION);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding.code", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_CODE);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding.display", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_DISPLAY);
      clientParamMap.put("CuraGrantedDraftValues.subservice.coding.userSelected", CURAGRANTEDDRAFTVALUES_SUBSERVICE_CODING_USERSELECTED);
      clientParamMap.put("CuraGrantedDraftValues.subservice.text", CURAGRANTEDDRAFTVALUES_SUBSERVICE_TEXT);
      clientParamMap.put("CuraGrantedDraftValues.amountType", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE);
      clientParamMap.put("CuraGrantedDraftValues.amountType.frequency", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_FREQUENCY);
      clientParamMap.put("CuraGrantedDraftValues.amountType.frequencyUnit", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_FREQUENCYUNIT);
      clientParamMap.put("CuraGrantedDraftValues.amountType.amount", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_AMOUNT);
      clientParamMap.put("CuraGrantedDraftValues.amountType.type", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_TYPE);
      clientParamMap.put("CuraGrantedDraftValues.amountType.duration", CURAGRANTEDDRAFTVALUES_AMOUNTTYPE_DURATION);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.earliestStartDate", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_EARLIESTSTARTDATE);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.system", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_SYSTEM);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.version", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_VERSION);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.code", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_CODE);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.display", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_DISPLAY);
      clientParamMap.put("CuraGrantedDraftValues.CuraDelayedReason.delayedReason.userSelected", CURAGRANTEDDRAFTVALUES_CURADELAYEDREASON_DELAYEDREASON_USERSELECTED);
      clientParamMap.put("CuraGrantedDraftValues.remark", CURAGRANTEDDRAFTVALUES_REMARK);
      clientParamMap.put("CuraGrantedDraftValues.period", CURAGRANTEDDRAFTVALUES_PERIOD);
      // Here the prefix is joined with a hyphen, not a dot, so the key is
      // "CuraGrantedDraftValues-period-start". The dotted form has no entry.
      clientParamMap.put("CuraGrantedDraftValues-period-start", CURAGRANTEDDRAFTVALUES_PERIOD_START);
      clientParamMap.put("CuraGrantedDraftValues-period-end", CURAGRANTEDDRAFTVALUES_PERIOD_END);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.frequency", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCY);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.frequencyUnit", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_FREQUENCYUNIT);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.amount", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_AMOUNT);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.type", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_TYPE);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.amountType.duration", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_AMOUNTTYPE_DURATION);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.supplier", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_SUPPLIER);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.distributionId", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_DISTRIBUTIONID);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.delegated", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_DELEGATED);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.remark", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_REMARK);
      clientParamMap.put("CuraGrantedDraftValues.CuraSupplierDistribution.competence", CURAGRANTEDDRAFTVALUES_CURASUPPLIERDISTRIBUTION_COMPETENCE);
      clientParamMap.put("CuraGrantedDraftValues.performer", CURAGRANTEDDRAFTVALUES_PERFORMER);
      clientParamMap.put("CuraGrantedDraftValues.notes", CURAGRANTEDDRAFTVALUES_NOTES);
      clientParamMap.put("CuraGrantedDraftValues.notes.author", CURAGRANTEDDRAFTVALUES_NOTES_AUTHOR);
      clientParamMap.put("CuraGrantedDraftValues.notes.time", CURAGRANTEDDRAFTVALUES_NOTES_TIME);
      clientParamMap.put("CuraGrantedDraftValues.notes.text", CURAGRANTEDDRAFTVALUES_NOTES_TEXT);
      clientParamMap.put("CuraGrantedDraftValues.transportationRight", CURAGRANTEDDRAFTVALUES_TRANSPORTATIONRIGHT);
      clientParamMap.put("transportationRightAllowed", TRANSPORTATIONRIGHTALLOWED);
      clientParamMap.put("transportationRight", TRANSPORTATIONRIGHT);
      clientParamMap.put("transportationPickup", TRANSPORTATIONPICKUP);
      clientParamMap.put("transportationPickup.system", TRANSPORTATIONPICKUP_SYSTEM);
      clientParamMap.put("transportationPickup.version", TRANSPORTATIONPICKUP_VERSION);
      clientParamMap.put("transportationPickup.code", TRANSPORTATIONPICKUP_CODE);
      clientParamMap.put("transportationPickup.display", TRANSPORTATIONPICKUP_DISPLAY);
      clientParamMap.put("transportationPickup.userSelected", TRANSPORTATIONPICKUP_USERSELECTED);
      clientParamMap.put("transportationProvider", TRANSPORTATIONPROVIDER);
      clientParamMap.put("transportationProvider.system", TRANSPORTATIONPROVIDER_SYSTEM);
      clientParamMap.put("transportationProvider.version", TRANSPORTATIONPROVIDER_VERSION);
      clientParamMap.put("transportationProvider.code", TRANSPORTATIONPROVIDER_CODE);
      clientParamMap.put("transportationProvider.display", TRANSPORTATIONPROVIDER_DISPLAY);
      clientParamMap.put("transportationProvider.userSelected", TRANSPORTATIONPROVIDER_USERSELECTED);
      clientParamMap.put("transportationArrangementDirections", TRANSPORTATIONARRANGEMENTDIRECTIONS);
      clientParamMap.put("transportationArrangementDirections.system", TRANSPORTATIONARRANGEMENTDIRECTIONS_SYSTEM);
      clientParamMap.put("transportationArrangementDirections.version", TRANSPORTATIONARRANGEMENTDIRECTIONS_VERSION);
      clientParamMap.put("transportationArrangementDirections.code", TRANSPORTATIONARRANGEMENTDIRECTIONS_CODE);
      clientParamMap.put("transportationArrangementDirections.display", TRANSPORTATIONARRANGEMENTDIRECTIONS_DISPLAY);
      clientParamMap.put("transportationArrangementDirections.userSelected", TRANSPORTATIONARRANGEMENTDIRECTIONS_USERSELECTED);
      clientParamMap.put("informationAboutTransportation", INFORMATIONABOUTTRANSPORTATION);
      clientParamMap.put("informationAboutTransportation.system", INFORMATIONABOUTTRANSPORTATION_SYSTEM);
      clientParamMap.put("informationAboutTransportation.version", INFORMATIONABOUTTRANSPORTATION_VERSION);
      clientParamMap.put("informationAboutTransportation.code", INFORMATIONABOUTTRANSPORTATION_CODE);
      clientParamMap.put("informationAboutTransportation.display", INFORMATIONABOUTTRANSPORTATION_DISPLAY);
      clientParamMap.put("informationAboutTransportation.userSelected", INFORMATIONABOUTTRANSPORTATION_USERSELECTED);
      clientParamMap.put("transportationComment", TRANSPORTATIONCOMMENT);
      clientParamMap.put("activityPackageContents.code", ACTIVITYPACKAGECONTENTS_CODE);
      clientParamMap.put("activityPackageContents.code.system", ACTIVITYPACKAGECONTENTS_CODE_SYSTEM);
      clientParamMap.put("activityPackageContents.code.version", ACTIVITYPACKAGECONTENTS_CODE_VERSION);
      clientParamMap.put("activityPackageContents.code.code", ACTIVITYPACKAGECONTENTS_CODE_CODE);
      clientParamMap.put("activityPackageContents.code.display", ACTIVITYPACKAGECONTENTS_CODE_DISPLAY);
      clientParamMap.put("activityPackageContents.code.userSelected", ACTIVITYPACKAGECONTENTS_CODE_USERSELECTED);
      clientParamMap.put("activityPackageContents.percentage", ACTIVITYPACKAGECONTENTS_PERCENTAGE);
      clientParamMap.put("waitingListComment", WAITINGLISTCOMMENT);
      clientParamMap.put("onWaitingList", ONWAITINGLIST);
      clientParamMap.put("activityRate", ACTIVITYRATE);
      clientParamMap.put("rateUnit", RATEUNIT);
      clientParamMap.put("rate", RATE);
      clientParamMap.put("aid.status", AID_STATUS);
      clientParamMap.put("aid.hmiNumber", AID_HMINUMBER);
      clientParamMap.put("aid.entityIdentifierDisplay", AID_ENTITYIDENTIFIERDISPLAY);
      clientParamMap.put("aid.hmiName", AID_HMINAME);
      clientParamMap.put("aid.hmiProductNumber", AID_HMIPRODUCTNUMBER);
      clientParamMap.put("aid.isoGroup", AID_ISOGROUP);
      clientParamMap.put("aid.isoGroupDescription", AID_ISOGROUPDESCRIPTION);
      clientParamMap.put("aid.lastRequisitionId", AID_LASTREQUISITIONID);
      clientParamMap.put("aid.aidEntityId", AID_AIDENTITYID);
      clientParamMap.put("aid.orderedEntity", AID_ORDEREDENTITY);
      clientParamMap.put("aid.orderedEntity.displayString", AID_ORDEREDENTITY_DISPLAYSTRING);
      clientParamMap.put("aid.orderedEntity.idString", AID_ORDEREDENTITY_IDSTRING);
      clientParamMap.put("aid.orderedEntity.orderedEntityAdjustmentDescription", AID_ORDEREDENTITY_ORDEREDENTITYADJUSTMENTDESCRIPTION);
      clientParamMap.put("aid.deliveryDate", AID_DELIVERYDATE);
      clientParamMap.put("aid.returnDate", AID_RETURNDATE);
      clientParamMap.put("paymentMunicipality", PAYMENTMUNICIPALITY);
      clientParamMap.put("paymentMunicipality.system", PAYMENTMUNICIPALITY_SYSTEM);
      clientParamMap.put("paymentMunicipality.version", PAYMENTMUNICIPALITY_VERSION);
      clientParamMap.put("paymentMunicipality.code", PAYMENTMUNICIPALITY_CODE);
      clientParamMap.put("paymentMunicipality.display", PAYMENTMUNICIPALITY_DISPLAY);
      clientParamMap.put("paymentMunicipality.userSelected", PAYMENTMUNICIPALITY_USERSELECTED);
      clientParamMap.put("executiveMunicipality", EXECUTIVEMUNICIPALITY);
      clientParamMap.put("executiveMunicipality.system", EXECUTIVEMUNICIPALITY_SYSTEM);
      clientParamMap.put("executiveMunicipality.version", EXECUTIVEMUNICIPALITY_VERSION);
      clientParamMap.put("executiveMunicipality.code", EXECUTIVEMUNICIPALITY_CODE);
      clientParamMap.put("executiveMunicipality.display", EXECUTIVEMUNICIPALITY_DISPLAY);
      clientParamMap.put("executiveMunicipality.userSelected", EXECUTIVEMUNICIPALITY_USERSELECTED);
      clientParamMap.put("debtor", DEBTOR);
      clientParamMap.put("debtor.system", DEBTOR_SYSTEM);
      clientParamMap.put("debtor.version", DEBTOR_VERSION);
      clientParamMap.put("debtor.code", DEBTOR_CODE);
      clientParamMap.put("debtor.display", DEBTOR_DISPLAY);
      clientParamMap.put("debtor.userSelected", DEBTOR_USERSELECTED);
      clientParamMap.put("groupSessionDSTReportingValue", GROUPSESSIONDSTREPORTINGVALUE);
      clientParamMap.put("groupSessionDSTReportingValue.system", GROUPSESSIONDSTREPORTINGVALUE_SYSTEM);
      clientParamMap.put("groupSessionDSTReportingValue.version", GROUPSESSIONDSTREPORTINGVALUE_VERSION);
      clientParamMap.put("groupSessionDSTReportingValue.code", GROUPSESSIONDSTREPORTINGVALUE_CODE);
      clientParamMap.put("groupSessionDSTReportingValue.display", GROUPSESSIONDSTREPORTINGVALUE_DISPLAY);
      clientParamMap.put("groupSessionDSTReportingValue.userSelected", GROUPSESSIONDSTREPORTINGVALUE_USERSELECTED);
      clientParamMap.put("rateLevel", RATELEVEL);
      clientParamMap.put("rateLevel.system", RATELEVEL_SYSTEM);
      clientParamMap.put("rateLevel.version", RATELEVEL_VERSION);
      clientParamMap.put("rateLevel.code", RATELEVEL_CODE);
      clientParamMap.put("rateLevel.display", RATELEVEL_DISPLAY);
      clientParamMap.put("rateLevel.userSelected", RATELEVEL_USERSELECTED);
      clientParamMap.put("showRateLevel", SHOWRATELEVEL);
      clientParamMap.put("needsConsent", NEEDSCONSENT);
      clientParamMap.put("price", PRICE);
      clientParamMap.put("attachment", ATTACHMENT);
      clientParamMap.put("attachment.contentType", ATTACHMENT_CONTENTTYPE);
      clientParamMap.put("attachment.language", ATTACHMENT_LANGUAGE);
      clientParamMap.put("attachment.data", ATTACHMENT_DATA);
      clientParamMap.put("attachment.url", ATTACHMENT_URL);
      clientParamMap.put("attachment.size", ATTACHMENT_SIZE);
      clientParamMap.put("attachment.hash", ATTACHMENT_HASH);
      clientParamMap.put("attachment.title", ATTACHMENT_TITLE);
      clientParamMap.put("attachment.creation", ATTACHMENT_CREATION);
      clientParamMap.put("citizenFacedName", CITIZENFACEDNAME);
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
      // Same hyphenated pattern as the top-level period: "identifier-period-start" and
      // "identifier-period-end". Meanwhile "identifier.period" itself uses a dot.
      clientParamMap.put("identifier-period-start", IDENTIFIER_PERIOD_START);
      clientParamMap.put("identifier-period-end", IDENTIFIER_PERIOD_END);
      clientParamMap.put("identifier.assigner", IDENTIFIER_ASSIGNER);
      clientParamMap.put("subject", SUBJECT);
      clientParamMap.put("code", CODE);
      clientParamMap.put("code.coding", CODE_CODING);
      clientParamMap.put("code.coding.system", CODE_CODING_SYSTEM);
      clientParamMap.put("code.coding.version", CODE_CODING_VERSION);
      clientParamMap.put("code.coding.code", CODE_CODING_CODE);
      clientParamMap.put("code.coding.display", CODE_CODING_DISPLAY);
      clientParamMap.put("code.coding.userSelected", CODE_CODING_USERSELECTED);
      clientParamMap.put("code.text", CODE_TEXT);
      clientParamMap.put("performer", PERFORMER);
      clientParamMap.put("status", STATUS);
      clientParamMap.put("notes", NOTES);
      clientParamMap.put("notes.author", NOTES_AUTHOR);
      clientParamMap.put("notes.time", NOTES_TIME);
      clientParamMap.put("notes.text", NOTES_TEXT);
      clientParamMap.put("orderedOn", ORDEREDON);
  }

  /**
   * Returns a read-only view of the parameter lookup, building it on first use. Calling put or
   * remove on the result throws UnsupportedOperationException. A missing name yields null from get
   * rather than an error.
   */
  public static Map<String, IParam> getClientParamMap()  {
      // The null check is the only guard against rebuilding. After the first build, later calls
      // reuse the same map.
      if (clientParamMap == null) {
          initClientParamMap();
      }
      // A fresh wrapper is created on each call over the same backing map. Callers therefore
      // cannot add or replace search parameters through it.
      return Collections.unmodifiableMap(clientParamMap);
  }

  /**
   * Resolves a search parameter name for this resource type. The name must match a registered key
   * exactly, including case and any hyphen-versus-dot spelling. Unknown names return null, so
   * callers need to handle a null result. A null argument also returns null, because HashMap
   * accepts null keys in get.
   */
  @Override
  public IParam getClientParam(String searchParam) {
       return getClientParamMap().get(searchParam);
  }

}
