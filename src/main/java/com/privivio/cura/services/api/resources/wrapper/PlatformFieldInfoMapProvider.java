/*
 * Builds a lazily filled, two-level lookup table and hands the same object to every caller. The
 * outer key is a URL string naming one resource kind, the inner key is a dotted field path, and
 * the value is a FieldInfo built from a path, an array of type-name strings, four ints, a boolean
 * and a URL string or null. getMap calls init, which holds the class lock, returns at once if the
 * table already exists, and otherwise creates the outer map and runs one fill method per kind.
 * Each fill method builds its own inner HashMap and stores it under one URL key as its last step.
 * The table lives in a static field, so all instances and threads share one copy for as long as
 * the class stays loaded.
 */
package com.privivio.cura.services.api.resources.wrapper;

import com.privivio.cura.services.api.resources.wrapper.FieldInfoMap.FieldInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements FieldInfoMapService by serving one fixed table instead of reading definitions at run
 * time. Adding a resource kind takes a new private static fill method and a call to it from init;
 * adding a field means one more put inside the matching fill method. No fill method takes
 * parameters or returns a value. Each one works only through the shared static field and the local
 * inner map it builds.
 */
public class PlatformFieldInfoMapProvider implements FieldInfoMapService {
  /**
   * Static and shared by every instance. Null means the table has not been built yet. The field is
   * written only inside the synchronized init, and after the first build it keeps pointing to the
   * same HashMap for the life of the class.
   */
  private static Map<String, Map<String, FieldInfo>> map = null;

  /**
   * Each call runs init first, so even the first caller gets a filled table. Later calls only take
   * the class lock briefly, find the field non-null, and return.
   */
  @Override
  public Map<String, Map<String, FieldInfo>> getMap() {
    // init is static synchronized, so two threads making their first call together are serialised.
    // One builds the table, and the other waits, then sees a non-null field and returns without
    // rebuilding.
    init();

    // Returns the static HashMap itself, not a copy. Every instance and every caller holds the
    // same object, so all of them see any change made through it. A lookup takes the URL key first
    // and then the dotted path, for example the event key and then "event.type".
    return map;
  }

  /**
   * The synchronized modifier on a static method locks the class object. Because of that, both the
   * null check and the whole build happen under one lock, and the thread that built the table
   * publishes it to later callers of this method when it releases the lock.
   */
  private static synchronized void init() {
    // This is the guard that makes the build happen only once. Without it, every getMap call would
    // replace the table with a fresh one, and any caller still holding the old map would keep
    // reading a separate object.
    if (map != null) {
      return;
    }

    // The outer map must exist before any fill runs, because each fill ends with map.put on this
    // static field. If this line were moved below the fill calls, the first fill would throw
    // NullPointerException.
    map = new HashMap<String, Map<String, FieldInfo>>();

    // Each fill writes a different URL key, so the order of these calls does not change what ends
    // up in the table. If two fill methods ever used the same key, HashMap.put would let the later
    // call replace the earlier inner map without any error.
    initAuthenticationAuditEvent();

    initAuthorizationAuditEvent();

    initCitizenCareProvider();

    initCitizenInternalContact();

    initCrudValidationResource();

    initCuraAuditEvent();

    initCuraAuthenticatedPerson();

    initCuraBulkOperationOutcome();

    // CuraCitizen is by far the largest fill method. Its inner map mixes plain paths, which pass
    // null as the last argument, with many paths that carry a URL, and it includes several group
    // entries whose children are listed under a shared dotted prefix.
    initCuraCitizen();

    initCuraCompactValueSet();

    initCuraConceptMap();

    initCuraDataMigrationLinkage();

    initCuraDelegatedPerson();

    initCuraDynamicObservationStructureDefinition();

    initCuraExternalOrganization();

    initCuraLocation();

    initCuraOrganization();

    initCuraPractitioner();

    initCuraRelatedPerson();

    initCuraSecurityRole();

    initCuraSynchronizationList();

    initCuraValueSet();

    initGuardian();

    initPartRepresentative();

    initPendingNotificationsList();

    initRevision();

    initServiceAccount();

    initServiceAccountPublicKey();

    // This is the twenty-ninth and last fill call. With 29 distinct URL keys, the outer map holds
    // 29 inner maps when init returns and releases the class lock.
    initUserActionAuditEvent();
  }

  /**
   * Fills the table for the authentication audit event kind, covering event, participant, source
   * and object paths. Apart from two participant paths near the end, every entry passes null as
   * the last argument.
   */
  private static void initAuthenticationAuditEvent() {
    // Each fill method starts with its own fresh HashMap, so no inner map is shared between two
    // kinds. Because of that, the identical event.* entries here and in
    // initAuthorizationAuditEvent are separate FieldInfo objects.
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    // The key repeats the FieldInfo's first argument, and the same holds for every put in this
    // file. Lookups match the whole dotted string exactly and are case-sensitive, so "event.type"
    // is found but "event" alone finds only the parent entry.
    m.put("event.type", new FieldInfo("event.type", new String[] { "Coding" }, 1, 1, 1, 1, false, null));
    // Worked comparison: event.subtype passes 1, 1, 0, -1 here, but initCuraAuditEvent passes 0,
    // -1, 0, -1 for the same path. The same dotted path can therefore carry different numbers
    // under different URL keys, which means a caller has to pick the outer key before reading
    // these ints.
    m.put("event.subtype", new FieldInfo("event.subtype", new String[] { "Coding" }, 1, 1, 0, -1, false, null));
    m.put("event.action", new FieldInfo("event.action", new String[] { "code" }, 1, 1, 0, 1, false, null));
    m.put("event.dateTime", new FieldInfo("event.dateTime", new String[] { "instant" }, 1, 1, 1, 1, false, null));
    m.put("event.outcome", new FieldInfo("event.outcome", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("event.outcomeDesc", new FieldInfo("event.outcomeDesc", new String[] { "string" }, 0, 1, 0, 1, false,
        null));
    // The parent path "event" is put after its children. A HashMap keeps no insertion order, so
    // writing the parent first would give the same table. Its type string "Event" is a group name,
    // unlike the single data-type names used by the children above it.
    m.put("event", new FieldInfo("event", new String[] { "Event" }, 1, 1, 1, 1, false, null));
    m.put("participant.userId",
        new FieldInfo("participant.userId", new String[] { "Identifier" }, 0, 1, 0, 1, false, null));
    m.put("participant.altId", new FieldInfo("participant.altId", new String[] { "string" }, 0, 1, 0, 1, false,
        null));
    m.put("participant.name", new FieldInfo("participant.name", new String[] { "string" }, 0, 1, 0, 1, false,
        null));
    m.put("participant.requestor", new FieldInfo("participant.requestor", new String[] { "boolean" }, 1, 1, 1,
        1, false, null));
    // This path is three segments deep, and its parent "participant.network" and grandparent
    // "participant" each have their own entries below. Every level of a nested path therefore
    // appears as a separate key, and none of them is derived from the others by splitting the
    // string.
    m.put("participant.network.address", new FieldInfo("participant.network.address", new String[] { "string" }, 1,
        1, 0, 1, false, null));
    m.put("participant.network.type", new FieldInfo("participant.network.type", new String[] { "code" }, 1, 1, 0,
        1, false, null));
    m.put("participant.network",
        new FieldInfo("participant.network", new String[] { "ParticipantNetwork" }, 0, 1, 0, 1, false, null));
    // participant.clientId and participant.sessionId are the only entries in this method with a
    // non-null last argument. All other paths here pass null in that slot.
    m.put("participant.clientId", new FieldInfo("participant.clientId", new String[] { "string" }, 0, 1, 0, 1,
        false, "http://curafhir.dk/x/Participant/clientId"));
    m.put("participant.sessionId", new FieldInfo("participant.sessionId", new String[] { "string" }, 0, 1, 0, 1,
        false, "http://curafhir.dk/x/Participant/sessionId"));
    // participant passes 1, 1, 1, -1, while initCuraAuditEvent passes 1, -1, 1, -1 for the same
    // path. Only the second int differs between the two.
    m.put("participant", new FieldInfo("participant", new String[] { "Participant" }, 1, 1, 1, -1, false, null));
    m.put("source.identifier",
        new FieldInfo("source.identifier", new String[] { "Identifier" }, 1, 1, 1, 1, false, null));
    m.put("source", new FieldInfo("source", new String[] { "Source" }, 1, 1, 1, 1, false, null));
    m.put("object.identifier",
        new FieldInfo("object.identifier", new String[] { "Identifier" }, 1, 1, 0, 1, false, null));
    m.put("object.type", new FieldInfo("object.type", new String[] { "Coding" }, 1, 1, 0, 1, false, null));
    // object passes 0, -1, 0, -1, although its child object.identifier passes 1, 1, 0, 1. A
    // parent's numbers are set on their own here and are not worked out from its children's
    // numbers.
    m.put("object", new FieldInfo("object", new String[] { "ObjectElement" }, 0, -1, 0, -1, false, null));
    // This is the last step of the method, and it is the only point at which the inner map becomes
    // reachable through the outer table. A later put with the same URL key would replace this map.
    map.put("http://curafhir.dk/p/AuthenticationAuditEvent", m);
  }

  /**
   * Fills the table for the authorization audit event kind. Its seven event.* entries pass the
   * same arguments as in initAuthenticationAuditEvent. The differences are in participant, where
   * this method adds a reference path and has no name or network paths, and in object, where it
   * adds reference and securityLabel.
   */
  private static void initAuthorizationAuditEvent() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("event.type", new FieldInfo("event.type", new String[] { "Coding" }, 1, 1, 1, 1, false, null));
    m.put("event.subtype", new FieldInfo("event.subtype", new String[] { "Coding" }, 1, 1, 0, -1, false, null));
    m.put("event.action", new FieldInfo("event.action", new String[] { "code" }, 1, 1, 0, 1, false, null));
    m.put("event.dateTime", new FieldInfo("event.dateTime", new String[] { "instant" }, 1, 1, 1, 1, false, null));
    m.put("event.outcome", new FieldInfo("event.outcome", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("event.outcomeDesc", new FieldInfo("event.outcomeDesc", new String[] { "string" }, 0, 1, 0, 1, false,
        null));
    m.put("event", new FieldInfo("event", new String[] { "Event" }, 1, 1, 1, 1, false, null));
    // The type array may hold more than one string. Here it holds four Reference(...) strings in a
    // fixed order, each wrapping one URL, and all of them are kept in the single FieldInfo stored
    // under this one path.
    m.put("participant.reference",
        new FieldInfo("participant.reference",
            new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)",
                "Reference(http://curafhir.dk/p/ServiceAccount)", "Reference(http://curafhir.dk/p/CuraDelegatedPerson)" },
            1, 1, 0, 1, false, null));
    m.put("participant.userId",
        new FieldInfo("participant.userId", new String[] { "Identifier" }, 0, 1, 0, 1, false, null));
    m.put("participant.requestor", new FieldInfo("participant.requestor", new String[] { "boolean" }, 1, 1, 1,
        1, false, null));
    m.put("participant", new FieldInfo("participant", new String[] { "Participant" }, 1, 1, 1, -1, false, null));
    m.put("source.identifier",
        new FieldInfo("source.identifier", new String[] { "Identifier" }, 1, 1, 1, 1, false, null));
    m.put("source", new FieldInfo("source", new String[] { "Source" }, 1, 1, 1, 1, false, null));
    // object.identifier passes 0, 1, 0, 1 here, but initAuthenticationAuditEvent passes 1, 1, 0, 1
    // for the same path. The first int is the one that differs.
    m.put("object.identifier",
        new FieldInfo("object.identifier", new String[] { "Identifier" }, 0, 1, 0, 1, false, null));
    m.put("object.reference",
        new FieldInfo("object.reference", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraOrganization)" },
            0, 1, 0, 1, false, null));
    m.put("object.type", new FieldInfo("object.type", new String[] { "Coding" }, 1, 1, 0, 1, false, null));
    // object.securityLabel passes 0, 1, 0, -1 and null as its last argument. It appears only in
    // this audit event table.
    m.put("object.securityLabel",
        new FieldInfo("object.securityLabel", new String[] { "Coding" }, 0, 1, 0, -1, false, null));
    m.put("object", new FieldInfo("object", new String[] { "ObjectElement" }, 0, -1, 0, -1, false, null));
    map.put("http://curafhir.dk/p/AuthorizationAuditEvent", m);
  }

  /**
   * Fills a small four-entry table. code and subject pass null as the last argument, while
   * organization and deleted each carry a URL of their own.
   */
  private static void initCitizenCareProvider() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    // A Reference type string wraps the URL key of another kind in the outer table, and here that
    // is the citizen kind. This method does not check that the wrapped key exists in the outer
    // map.
    m.put("subject",
        new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false,
            null));
    m.put("organization",
        new FieldInfo("organization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
            false, "http://curafhir.dk/x/CitizenCareProvider/organization"));
    m.put("deleted", new FieldInfo("deleted", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CitizenCareProvider/deleted"));
    map.put("http://curafhir.dk/p/CitizenCareProvider", m);
  }

  /**
   * Fills the table for citizen internal contacts. The organization, role, practitioner,
   * responsibility and primaryContact paths pass the same four ints as the matching
   * internalContact.* children in initCuraCitizen, but their last arguments are different URLs.
   */
  private static void initCitizenInternalContact() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    m.put("subject",
        new FieldInfo("subject", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 0, 1, false,
            null));
    m.put("organization",
        new FieldInfo("organization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
            false, "http://curafhir.dk/x/CitizenInternalContact/organization"));
    m.put("role",
        new FieldInfo("role", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CitizenInternalContact/role"));
    m.put("practitioner",
        new FieldInfo("practitioner", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1,
            false, "http://curafhir.dk/x/CitizenInternalContact/practitioner"));
    m.put("responsibility", new FieldInfo("responsibility", new String[] { "code" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CitizenInternalContact/responsibility"));
    m.put("primaryContact", new FieldInfo("primaryContact", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CitizenInternalContact/primaryContact"));
    m.put("deleted", new FieldInfo("deleted", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CitizenInternalContact/deleted"));
    map.put("http://curafhir.dk/p/CitizenInternalContact", m);
  }

  /**
   * Holds a single entry, so this inner map has size 1. Its code entry passes the same arguments
   * as the code entry in initCitizenCareProvider.
   */
  private static void initCrudValidationResource() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    map.put("http://curafhir.dk/p/CrudValidationResource", m);
  }

  /**
   * Fills the table for the general audit event kind. Unlike the other three audit event tables it
   * has no event.action and no object paths, and it adds four event.* paths that carry URLs,
   * namely executionTime, comment, measurement and identifier.
   */
  private static void initCuraAuditEvent() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("event.type", new FieldInfo("event.type", new String[] { "Coding" }, 1, 1, 1, 1, false, null));
    m.put("event.subtype", new FieldInfo("event.subtype", new String[] { "Coding" }, 0, -1, 0, -1, false, null));
    m.put("event.dateTime", new FieldInfo("event.dateTime", new String[] { "instant" }, 1, 1, 1, 1, false, null));
    m.put("event.outcome", new FieldInfo("event.outcome", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("event.outcomeDesc", new FieldInfo("event.outcomeDesc", new String[] { "string" }, 0, 1, 0, 1, false,
        null));
    // event.purposeOfEvent passes null as the last argument together with 0, 1, 0, -1, which is
    // the same numeric pattern as participant.role two entries further down.
    m.put("event.purposeOfEvent",
        new FieldInfo("event.purposeOfEvent", new String[] { "Coding" }, 0, 1, 0, -1, false, null));
    m.put("event.executionTime",
        new FieldInfo("event.executionTime", new String[] { "decimal" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/Event/executionTime"));
    m.put("event.comment", new FieldInfo("event.comment", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/Event/comment"));
    // event.measurement carries a URL and passes 0, -1, 0, 1. By contrast, event.subtype earlier
    // in this method passes null with 0, -1, 0, -1, so the two entries differ in the fourth int as
    // well as in the last argument.
    m.put("event.measurement", new FieldInfo("event.measurement", new String[] { "Coding" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/Event/measurement"));
    m.put("event.identifier", new FieldInfo("event.identifier", new String[] { "Identifier" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/Event/identifier"));
    m.put("event", new FieldInfo("event", new String[] { "Event" }, 1, 1, 1, 1, false, null));
    m.put("participant.role", new FieldInfo("participant.role", new String[] { "CodeableConcept" }, 0, 1, 0, -1,
        false, null));
    m.put("participant.reference",
        new FieldInfo("participant.reference",
            new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraOrganization)" },
            0, 1, 0, 1, false, null));
    m.put("participant.altId", new FieldInfo("participant.altId", new String[] { "string" }, 0, 1, 0, 1, false,
        null));
    m.put("participant.requestor", new FieldInfo("participant.requestor", new String[] { "boolean" }, 1, 1, 1,
        1, false, null));
    // participant passes 1, -1, 1, -1 here, while the other three audit event tables pass 1, 1, 1,
    // -1.
    m.put("participant", new FieldInfo("participant", new String[] { "Participant" }, 1, -1, 1, -1, false, null));
    m.put("source.identifier",
        new FieldInfo("source.identifier", new String[] { "Identifier" }, 1, 1, 1, 1, false, null));
    m.put("source", new FieldInfo("source", new String[] { "Source" }, 1, 1, 1, 1, false, null));
    map.put("http://curafhir.dk/p/CuraAuditEvent", m);
  }

  /**
   * Fills a three-entry table. link.target passes 1, 1, 1, 1 with two Reference strings, while its
   * parent link passes 0, -1, 0, -1, so the child's numbers again do not follow the parent's.
   */
  private static void initCuraAuthenticatedPerson() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, 1, 0, -1, false, null));
    m.put("link.target",
        new FieldInfo("link.target",
            new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraDelegatedPerson)" },
            1, 1, 1, 1, false, null));
    m.put("link", new FieldInfo("link", new String[] { "Link" }, 0, -1, 0, -1, false, null));
    map.put("http://curafhir.dk/p/CuraAuthenticatedPerson", m);
  }

  /**
   * Fills the table for bulk operation outcomes. The two issue.* children and the parent issue
   * pass null as the last argument, while totalJobComplete and numberOfProcessedResources carry
   * URLs.
   */
  private static void initCuraBulkOperationOutcome() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("issue.severity", new FieldInfo("issue.severity", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("issue.code", new FieldInfo("issue.code", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("issue", new FieldInfo("issue", new String[] { "Issue" }, 1, 1, 1, -1, false, null));
    m.put("totalJobComplete", new FieldInfo("totalJobComplete", new String[] { "boolean" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraBulkOperationOutcome/totalJobComplete"));
    m.put("numberOfProcessedResources",
        new FieldInfo("numberOfProcessedResources", new String[] { "integer" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraBulkOperationOutcome/numberOfProcessedResources"));
    map.put("http://curafhir.dk/p/CuraBulkOperationOutcome", m);
  }

  private static void initCuraCitizen() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    // identifier passes 1, 1, 0, -1 here. initCuraDelegatedPerson, initServiceAccount and
    // initServiceAccountPublicKey pass the same numbers for their identifier paths.
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 1, 1, 0, -1, false, null));
    m.put("active", new FieldInfo("active", new String[] { "boolean" }, 0, 1, 0, 1, false, null));
    // name passes 1, 2 as its first two ints. Only a few entries here use a second int of 2, among
    // them this one, code in the dynamic observation table and identifier in the guardian table.
    m.put("name", new FieldInfo("name", new String[] { "HumanName" }, 1, 2, 0, -1, false, null));
    m.put("telecom", new FieldInfo("telecom", new String[] { "ContactPoint" }, 0, -1, 0, -1, false, null));
    m.put("gender", new FieldInfo("gender", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("birthDate", new FieldInfo("birthDate", new String[] { "date" }, 0, 1, 0, 1, false, null));
    // This is one of the few entries with true as the boolean argument, along with the ConceptMap
    // source and target and expansion.parameter.value. The key "deceased" differs by one letter
    // from the "decease" group below. Because lookups are exact, each key reaches a different
    // FieldInfo.
    m.put("deceased", new FieldInfo("deceased", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
    m.put("address", new FieldInfo("address", new String[] { "Address" }, 0, -1, 0, -1, false, null));
    m.put("maritalStatus",
        new FieldInfo("maritalStatus", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, null));
    m.put("contact.relationship", new FieldInfo("contact.relationship", new String[] { "CodeableConcept" }, 0, -1, 0, -1,
        false, null));
    m.put("contact.name", new FieldInfo("contact.name", new String[] { "HumanName" }, 0, 1, 0, 1, false, null));
    m.put("contact.telecom",
        new FieldInfo("contact.telecom", new String[] { "ContactPoint" }, 0, -1, 0, -1, false, null));
    m.put("contact.address", new FieldInfo("contact.address", new String[] { "Address" }, 0, 1, 0, 1, false, null));
    m.put("contact.gender", new FieldInfo("contact.gender", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("contact.organization",
        new FieldInfo("contact.organization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0, 1, 0,
            1, false, null));
    m.put("contact.period.start", new FieldInfo("contact.period.start", new String[] { "dateTime" }, 0, 1, 0, 1, false,
        null));
    m.put("contact.period.end", new FieldInfo("contact.period.end", new String[] { "dateTime" }, 0, 1, 0, 1, false,
        null));
    m.put("contact.period", new FieldInfo("contact.period", new String[] { "Period" }, 0, 1, 0, 1, false, null));
    m.put("contact.externalContactAssociation", new FieldInfo("contact.externalContactAssociation", new String[] { "CodeableConcept" }
, 0, 1, 0, 1, false, "http://curafhir.dk/x/Contact/externalContactAssociation"));
    m.put("contact.remark",
        new FieldInfo("contact.remark", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/Contact/remark"));
    m.put("contact.otherContactAssociation", new FieldInfo("contact.otherContactAssociation", new String[] { "CodeableConcept" }, 0, 1, 0
, 1, false, "http://curafhir.dk/x/Contact/otherContactAssociation"));
    m.put("contact.practitioner", new FieldInfo("contact.practitioner", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }
, 0, 1, 0, 1, false, "http://curafhir.dk/x/Contact/practitioner"));
    // contact, together with its nine direct children and the two contact.period children, all
    // live in this one inner map as flat keys. Nothing nests one HashMap inside another below the
    // outer level.
    m.put("contact", new FieldInfo("contact", new String[] { "Contact" }, 0, -1, 0, -1, false, null));
    m.put("communication.language",
        new FieldInfo("communication.language", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    m.put("communication.preferred",
        new FieldInfo("communication.preferred", new String[] { "boolean" }, 0, 1, 0, 1, false, null));
    m.put("communication", new FieldInfo("communication", new String[] { "Communication" }, 0, -1, 0, -1, false,
        null));
    m.put("careProvider", new FieldInfo("careProvider",
        new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 0, -1,
        0, -1, false, null));
    m.put("identifierStatus", new FieldInfo("identifierStatus", new String[] { "Coding" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/identifierStatus"));
    m.put("hasRPN", new FieldInfo("hasRPN", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/hasRPN"));
    m.put("insuranceGroup", new FieldInfo("insuranceGroup", new String[] { "integer" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/insuranceGroup"));
    // The three decease.* children carry URLs that share a path prefix with the URL of the decease
    // group entry further down.
    m.put("decease.dateTime", new FieldInfo("decease.dateTime", new String[] { "dateTime" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizenDecease/dateTime"));
    m.put("decease.note", new FieldInfo("decease.note", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizenDecease/note"));
    m.put("decease.externalEpisodeOfCareIdentifiers",
        new FieldInfo("decease.externalEpisodeOfCareIdentifiers", new String[] { "Identifier" }, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizenDecease/externalEpisodeOfCareIdentifiers"));
    // The type array is empty, and the decease.* entries above hold the typed values. A caller
    // that reads types from this entry gets an array of length zero, not null.
    m.put("decease", new FieldInfo("decease", new String[] { }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizenDecease"));
    m.put("generalEverydayPlan", new FieldInfo("generalEverydayPlan", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/generalEverydayPlan"));
    m.put("generalPractitioner",
        new FieldInfo("generalPractitioner", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1,
            0, 1, false, "http://curafhir.dk/x/CuraCitizen/generalPractitioner"));
    m.put("generalPractitionerIdentifier",
        new FieldInfo("generalPractitionerIdentifier", new String[] { "Identifier" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/generalPractitionerIdentifier"));
    m.put("dutyPractitioners",
        new FieldInfo("dutyPractitioners", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/dutyPractitioners"));
    m.put("nationality",
        new FieldInfo("nationality", new String[] { "Coding" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/nationality"));
    m.put("municipalityMoveInDate",
        new FieldInfo("municipalityMoveInDate", new String[] { "date" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/municipalityMoveInDate"));
    m.put("addressMoveInDate",
        new FieldInfo("addressMoveInDate", new String[] { "date" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/addressMoveInDate"));
    m.put("separationDate", new FieldInfo("separationDate", new String[] { "date" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/separationDate"));
    m.put("preferredPharmacy",
        new FieldInfo("preferredPharmacy", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1,
            false, "http://curafhir.dk/x/CuraCitizen/preferredPharmacy"));
    // addressProtection.start and addressProtection.end pass null as the last argument, while
    // their parent addressProtection carries a URL and the type "Period". initCuraRelatedPerson,
    // initGuardian and initPartRepresentative repeat this same three-entry shape.
    m.put("addressProtection.start",
        new FieldInfo("addressProtection.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("addressProtection.end",
        new FieldInfo("addressProtection.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("addressProtection",
        new FieldInfo("addressProtection", new String[] { "Period" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/addressProtection"));
    m.put("paymentMunicipality", new FieldInfo("paymentMunicipality", new String[] { "Coding" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/paymentMunicipality"));
    m.put("executiveMunicipality", new FieldInfo("executiveMunicipality", new String[] { "Coding" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/executiveMunicipality"));
    // These children are keyed under the prefix paymentMunicipalityPeriod. The municipality and
    // startDate children pass 1, 1, 0, 1, and endDate passes 0, 1, 0, 1.
    m.put("paymentMunicipalityPeriod.municipality",
        new FieldInfo("paymentMunicipalityPeriod.municipality", new String[] { "Coding" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/municipality"));
    m.put("paymentMunicipalityPeriod.startDate",
        new FieldInfo("paymentMunicipalityPeriod.startDate", new String[] { "date" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/startDate"));
    m.put("paymentMunicipalityPeriod.endDate",
        new FieldInfo("paymentMunicipalityPeriod.endDate", new String[] { "date" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/endDate"));
    // paymentMunicipalityPeriod and executiveMunicipalityPeriod both pass an empty type array with
    // 0, -1, 0, 1. In this table only the payment prefix has child paths.
    m.put("paymentMunicipalityPeriod",
        new FieldInfo("paymentMunicipalityPeriod", new String[] { }, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/paymentMunicipalityPeriod"));
    m.put("executiveMunicipalityPeriod",
        new FieldInfo("executiveMunicipalityPeriod", new String[] { }, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/executiveMunicipalityPeriod"));
    m.put("sequenceId", new FieldInfo("sequenceId", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/sequenceId"));
    m.put("birthDateInfoSource", new FieldInfo("birthDateInfoSource", new String[] { "code" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/birthDateInfoSource"));
    m.put("birthplace",
        new FieldInfo("birthplace", new String[] { "Coding" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraCitizen/birthplace"));
    m.put("homeType", new FieldInfo("homeType", new String[] { "code" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/homeType"));
    m.put("protectedContactInformation", new FieldInfo("protectedContactInformation", new String[] { "boolean" }, 0, 1, 0, 1,
        false, "http://curafhir.dk/x/CuraCitizen/protectedContactInformation"));
    // maritalStatusExtended passes 1, 1, 0, 1 with type code, while maritalStatus earlier in this
    // method passes 0, 1, 0, 1 with type CodeableConcept. They are two independent keys.
    m.put("maritalStatusExtended", new FieldInfo("maritalStatusExtended", new String[] { "code" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/maritalStatusExtended"));
    m.put("internalContact.organization",
        new FieldInfo("internalContact.organization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0,
            1, false, "http://curafhir.dk/x/CuraCitizen/internalContact/organization"));
    m.put("internalContact.role",
        new FieldInfo("internalContact.role", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/internalContact/role"));
    m.put("internalContact.practitioner",
        new FieldInfo("internalContact.practitioner", new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1,
            false, "http://curafhir.dk/x/CuraCitizen/internalContact/practitioner"));
    m.put("internalContact.responsibility",
        new FieldInfo("internalContact.responsibility", new String[] { "code" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/internalContact/responsibility"));
    m.put("internalContact.primaryContact",
        new FieldInfo("internalContact.primaryContact", new String[] { "boolean" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/internalContact/primaryContact"));
    // The internalContact group has an empty type array and five children listed above it. Its
    // organization and practitioner children pass 1, 1, 0, 1, which matches the top-level paths in
    // initCitizenInternalContact.
    m.put("internalContact", new FieldInfo("internalContact", new String[] { }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/internalContact"));
    m.put("sourceOfIncome", new FieldInfo("sourceOfIncome", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/sourceOfIncome"));
    m.put("hasPension", new FieldInfo("hasPension", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/hasPension"));
    m.put("smsConsent", new FieldInfo("smsConsent", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/smsConsent"));
    m.put("hasExpensiveCase", new FieldInfo("hasExpensiveCase", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/hasExpensiveCase"));
    m.put("subventionMunicipality", new FieldInfo("subventionMunicipality", new String[] { "Coding" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/subventionMunicipality"));
    // attachmentData.url passes type uri, and attachment.url further down passes the same type.
    // They are still different keys with different URLs, so a caller must use the exact prefix.
    m.put("attachmentData.url", new FieldInfo("attachmentData.url", new String[] { "uri" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/attachmentData/url"));
    m.put("attachmentData.categoryCode",
        new FieldInfo("attachmentData.categoryCode", new String[] { "Coding" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/attachmentData/categoryCode"));
    m.put("attachmentData", new FieldInfo("attachmentData", new String[] { }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/attachmentData"));
    m.put("attachment.contentType", new FieldInfo("attachment.contentType", new String[] { "code" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment/contentType"));
    m.put("attachment.url", new FieldInfo("attachment.url", new String[] { "uri" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment/url"));
    m.put("attachment.size", new FieldInfo("attachment.size", new String[] { "unsignedInt" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment/size"));
    m.put("attachment.title", new FieldInfo("attachment.title", new String[] { "string" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment/title"));
    m.put("attachment.creation", new FieldInfo("attachment.creation", new String[] { "dateTime" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment/creation"));
    // The attachment group here has an empty type array and five children. initCuraRelatedPerson,
    // initGuardian and initPartRepresentative instead give attachment the single type "Attachment"
    // with no child paths.
    m.put("attachment", new FieldInfo("attachment", new String[] { }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraAttachment"));
    m.put("spouseMovedStartDate", new FieldInfo("spouseMovedStartDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/spouseMovedStartDate"));
    m.put("spouseDiedDate",
        new FieldInfo("spouseDiedDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraCitizen/spouseDiedDate"));
    m.put("videoMeetingLink", new FieldInfo("videoMeetingLink", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraCitizen/videoMeetingLink"));
    map.put("http://curafhir.dk/p/CuraCitizen", m);
  }

  /**
   * Fills a four-entry table. Its URL key is not built from the method name the way the other keys
   * are, so a caller has to use that exact key string to reach these entries.
   */
  private static void initCuraCompactValueSet() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    // url passes 1, 1, 0, 1 and status passes 1, 1, 1, 1. initCuraConceptMap and initCuraValueSet
    // give their url and status paths these same numbers.
    m.put("url", new FieldInfo("url", new String[] { "uri" }, 1, 1, 0, 1, false, null));
    m.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("hash", new FieldInfo("hash", new String[] { "string" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/simple-string/hash"));
    m.put("lastModifiedDate", new FieldInfo("lastModifiedDate", new String[] { "dateTime" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/simple-date/lastModifiedDate"));
    map.put("http://curafhir.dk/sd/cura-code-set", m);
  }

  /**
   * Fills the concept map table. element and element.target are repeating groups with three- and
   * four-segment child paths, and editable is the only entry here that carries a URL.
   */
  private static void initCuraConceptMap() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("url", new FieldInfo("url", new String[] { "uri" }, 1, 1, 0, 1, false, null));
    m.put("name", new FieldInfo("name", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("description", new FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false, null));
    // source and target both pass true as the boolean, with 1, 1, 1, 1 and one Reference type
    // string each. Apart from the key, the two entries are identical.
    m.put("source",
        new FieldInfo("source", new String[] { "Reference(http://curafhir.dk/p/CuraValueSet)" }, 1, 1, 1, 1, true, null));
    m.put("target",
        new FieldInfo("target", new String[] { "Reference(http://curafhir.dk/p/CuraValueSet)" }, 1, 1, 1, 1, true, null));
    m.put("element.codeSystem", new FieldInfo("element.codeSystem", new String[] { "uri" }, 0, 1, 0, 1, false, null));
    m.put("element.code", new FieldInfo("element.code", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("element.target.codeSystem",
        new FieldInfo("element.target.codeSystem", new String[] { "uri" }, 0, 1, 0, 1, false, null));
    m.put("element.target.code", new FieldInfo("element.target.code", new String[] { "code" }, 0, 1, 0, 1, false, null));
    // element.target.equivalence passes 1, 1, 1, 1, while its sibling paths
    // element.target.codeSystem and element.target.code pass 0, 1, 0, 1.
    m.put("element.target.equivalence",
        new FieldInfo("element.target.equivalence", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("element.target", new FieldInfo("element.target", new String[] { "ElementTarget" }, 0, -1, 0, -1, false, null));
    m.put("element", new FieldInfo("element", new String[] { "Element" }, 0, -1, 0, -1, false, null));
    m.put("editable", new FieldInfo("editable", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraConceptMap/editable"));
    map.put("http://curafhir.dk/p/CuraConceptMap", m);
  }

  /**
   * Fills the data migration linkage table. linkageItem is a group with an empty type array and
   * passes 1, -1, 0, 1, which makes it one of the few empty-type groups whose first int is 1.
   */
  private static void initCuraDataMigrationLinkage() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    m.put("linkageItem.type", new FieldInfo("linkageItem.type", new String[] { "code" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/type"));
    // The type string Reference(Resource) does not wrap a URL key, unlike most Reference strings
    // in this file. initCuraSynchronizationList, initPendingNotificationsList, initRevision and
    // initUserActionAuditEvent use the same string.
    m.put("linkageItem.resource", new FieldInfo("linkageItem.resource", new String[] { "Reference(Resource)" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/resource"));
    m.put("linkageItem", new FieldInfo("linkageItem", new String[] { }, 1, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem"));
    map.put("http://curafhir.dk/p/CuraDataMigrationLinkage", m);
  }

  /**
   * Fills a four-entry table. patient passes 1, 1, 1, 1, and consentToLogin is the only entry with
   * a URL.
   */
  private static void initCuraDelegatedPerson() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 1, 1, 0, -1, false, null));
    m.put("patient",
        new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
    m.put("name", new FieldInfo("name", new String[] { "HumanName" }, 1, 1, 0, 1, false, null));
    m.put("consentToLogin", new FieldInfo("consentToLogin", new String[] { "boolean" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraDelegatedPerson/consentToLogin"));
    map.put("http://curafhir.dk/p/CuraDelegatedPerson", m);
  }

  /**
   * Fills the largest table after the citizen one. Its top part uses null as the last argument,
   * and the paths from dynamicObservationInstructionLink onward carry URLs and include several
   * empty-type groups with typed children.
   */
  private static void initCuraDynamicObservationStructureDefinition() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    // url passes 1, 1, 1, 1 here, while the value set and concept map tables pass 1, 1, 0, 1 for
    // url. The third int is what differs.
    m.put("url", new FieldInfo("url", new String[] { "uri" }, 1, 1, 1, 1, false, null));
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
    m.put("version", new FieldInfo("version", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("name", new FieldInfo("name", new String[] { "string" }, 1, 1, 1, 1, false, null));
    m.put("display", new FieldInfo("display", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("experimental", new FieldInfo("experimental", new String[] { "boolean" }, 0, 1, 0, 1, false, null));
    m.put("publisher", new FieldInfo("publisher", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("contact.name", new FieldInfo("contact.name", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("contact.telecom",
        new FieldInfo("contact.telecom", new String[] { "ContactPoint" }, 0, -1, 0, -1, false, null));
    m.put("contact", new FieldInfo("contact", new String[] { "Contact" }, 0, -1, 0, -1, false, null));
    m.put("date", new FieldInfo("date", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("description", new FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("useContext",
        new FieldInfo("useContext", new String[] { "CodeableConcept" }, 0, -1, 0, -1, false, null));
    m.put("requirements", new FieldInfo("requirements", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("copyright", new FieldInfo("copyright", new String[] { "string" }, 0, 1, 0, 1, false, null));
    // code passes 1, 2, 0, -1, which means a second int of 2 appears together with a fourth int of
    // -1. The name path in initCuraCitizen has the same numbers.
    m.put("code", new FieldInfo("code", new String[] { "Coding" }, 1, 2, 0, -1, false, null));
    m.put("fhirVersion", new FieldInfo("fhirVersion", new String[] { "id" }, 0, 1, 0, 1, false, null));
    m.put("mapping.identity", new FieldInfo("mapping.identity", new String[] { "id" }, 1, 1, 1, 1, false, null));
    m.put("mapping.uri", new FieldInfo("mapping.uri", new String[] { "uri" }, 0, 1, 0, 1, false, null));
    m.put("mapping.name", new FieldInfo("mapping.name", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("mapping.comments", new FieldInfo("mapping.comments", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("mapping", new FieldInfo("mapping", new String[] { "Mapping" }, 0, -1, 0, -1, false, null));
    m.put("kind", new FieldInfo("kind", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("constrainedType", new FieldInfo("constrainedType", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("abstract", new FieldInfo("abstract", new String[] { "boolean" }, 1, 1, 1, 1, false, null));
    m.put("contextType", new FieldInfo("contextType", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("context", new FieldInfo("context", new String[] { "string" }, 0, -1, 0, -1, false, null));
    m.put("base", new FieldInfo("base", new String[] { "uri" }, 0, 1, 0, 1, false, null));
    // snapshot.element and differential.element both pass 1, -1, 1, -1 with type
    // ElementDefinition, while their parents pass 0, 1, 0, 1.
    m.put("snapshot.element",
        new FieldInfo("snapshot.element", new String[] { "ElementDefinition" }, 1, -1, 1, -1, false, null));
    m.put("snapshot", new FieldInfo("snapshot", new String[] { "Snapshot" }, 0, 1, 0, 1, false, null));
    m.put("differential.element",
        new FieldInfo("differential.element", new String[] { "ElementDefinition" }, 1, -1, 1, -1, false, null));
    m.put("differential", new FieldInfo("differential", new String[] { "Differential" }, 0, 1, 0, 1, false, null));
    m.put("dynamicObservationInstructionLink.instructionsLinkText",
        new FieldInfo("dynamicObservationInstructionLink.instructionsLinkText", new String[] { "string" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkText"));
    m.put("dynamicObservationInstructionLink.instructionsLinkUrl",
        new FieldInfo("dynamicObservationInstructionLink.instructionsLinkUrl", new String[] { "string" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkUrl"));
    m.put("dynamicObservationInstructionLink", new FieldInfo("dynamicObservationInstructionLink", new String[] { }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/DynamicObservationInstructionLink"));
    m.put("informationType", new FieldInfo("informationType", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/informationType"));
    m.put("observationConditionReference", new FieldInfo("observationConditionReference", new String[] { "Coding" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/observationConditionReference"));
    m.put("theme",
        new FieldInfo("theme", new String[] { "CodeableConcept" }, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/theme"));
    // relevantForUserRoles passes 1, -1, 0, 1. Its siblings relevantCreatorUserRoles and
    // allowedFollowUpUserRoles pass 0, -1, 0, 1, so only the first int differs.
    m.put("relevantForUserRoles",
        new FieldInfo("relevantForUserRoles", new String[] { "CodeableConcept" }, 1, -1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantForUserRoles"));
    m.put("relevantCreatorUserRoles",
        new FieldInfo("relevantCreatorUserRoles", new String[] { "CodeableConcept" }, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantCreatorUserRoles"));
    m.put("allowedFollowUpUserRoles", new FieldInfo("allowedFollowUpUserRoles", new String[] { "CodeableConcept" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/allowedFollowUpUserRoles"));
    // The practitionerRoles and userRole children and their group have the same types and numbers
    // as the followUpRolesConfiguration.allowedFollowUpPractitionerRoles entries in
    // initCuraOrganization. Their keys and URLs are different.
    m.put("defaultFollowUpPractitionerRoles.practitionerRoles",
        new FieldInfo("defaultFollowUpPractitionerRoles.practitionerRoles", new String[] { "Coding" }, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/practitionerRoles"));
    m.put("defaultFollowUpPractitionerRoles.userRole",
        new FieldInfo("defaultFollowUpPractitionerRoles.userRole", new String[] { "CodeableConcept" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/userRole"));
    m.put("defaultFollowUpPractitionerRoles", new FieldInfo("defaultFollowUpPractitionerRoles", new String[] { }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles"));
    m.put("followUpUserRole",
        new FieldInfo("followUpUserRole", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/followUpUserRole"));
    m.put("stepwiseDocumented",
        new FieldInfo("stepwiseDocumented", new String[] { "boolean" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/stepwiseDocumented"));
    m.put("commentsDisabled",
        new FieldInfo("commentsDisabled", new String[] { "boolean" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/commentsDisabled"));
    m.put("visibleInCuraDialogEnabled",
        new FieldInfo("visibleInCuraDialogEnabled", new String[] { "boolean" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/visibleInCuraDialogEnabled"));
    m.put("isFollowUpTaskEnabled", new FieldInfo("isFollowUpTaskEnabled", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/isFollowUpTaskEnabled"));
    m.put("multipleFollowUpTasksAllowed",
        new FieldInfo("multipleFollowUpTasksAllowed", new String[] { "boolean" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/multipleFollowUpTasksAllowed"));
    m.put("dynamicObservationElementGrouping.groupTitle",
        new FieldInfo("dynamicObservationElementGrouping.groupTitle", new String[] { "Coding" }, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/groupTitle"));
    m.put("dynamicObservationElementGrouping.components",
        new FieldInfo("dynamicObservationElementGrouping.components", new String[] { "string" }, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/components"));
    m.put("dynamicObservationElementGrouping", new FieldInfo("dynamicObservationElementGrouping", new String[] { }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping"));
    m.put("dynamicObservationFormula.formula",
        new FieldInfo("dynamicObservationFormula.formula", new String[] { "string" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/formula"));
    // dynamicObservationFormula.component passes 1, 1, 0, 1, while
    // dynamicObservationFormula.formula passes 0, 1, 0, 1.
    m.put("dynamicObservationFormula.component",
        new FieldInfo("dynamicObservationFormula.component", new String[] { "string" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/component"));
    m.put("dynamicObservationFormula", new FieldInfo("dynamicObservationFormula", new String[] { }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula"));
    m.put("selectionListCalculationValue.valueSetId",
        new FieldInfo("selectionListCalculationValue.valueSetId", new String[] { "string" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/valueSetId"));
    // selectionListCalculationValue.mapping passes 1, -1, 0, 1 with type Coding, and its sibling
    // valueSetId passes 1, 1, 0, 1.
    m.put("selectionListCalculationValue.mapping",
        new FieldInfo("selectionListCalculationValue.mapping", new String[] { "Coding" }, 1, -1, 0, 1, false,
            "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/mapping"));
    m.put("selectionListCalculationValue", new FieldInfo("selectionListCalculationValue", new String[] { }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue"));
    map.put("http://curafhir.dk/p/CuraDynamicObservationStructureDefinition", m);
  }

  /**
   * Fills the external organization table. partOf wraps this same kind's URL key, and
   * curaOrganizationType and organizationType are separate code paths that each pass 1, 1, 0, 1
   * with a different URL.
   */
  private static void initCuraExternalOrganization() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
    m.put("active", new FieldInfo("active", new String[] { "boolean" }, 0, 1, 0, 1, false, null));
    m.put("name", new FieldInfo("name", new String[] { "string" }, 1, 1, 0, 1, false, null));
    m.put("telecom", new FieldInfo("telecom", new String[] { "ContactPoint" }, 0, -1, 0, -1, false, null));
    m.put("address", new FieldInfo("address", new String[] { "Address" }, 0, -1, 0, -1, false, null));
    m.put("partOf",
        new FieldInfo("partOf", new String[] { "Reference(http://curafhir.dk/p/CuraExternalOrganization)" }, 0, 1, 0, 1, false,
            null));
    m.put("curaOrganizationType", new FieldInfo("curaOrganizationType", new String[] { "code" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/curaExternalOrganizationType"));
    m.put("sorType", new FieldInfo("sorType", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraExternalOrganization/sorType"));
    m.put("period.start", new FieldInfo("period.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("period.end", new FieldInfo("period.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    // period carries a URL and the type "Period", while its two children pass null. This matches
    // the addressProtection shape in the citizen table.
    m.put("period", new FieldInfo("period", new String[] { "Period" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraExternalOrganization/period"));
    m.put("electronicCommunication", new FieldInfo("electronicCommunication", new String[] { "Coding" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraExternalOrganization/electronicCommunication"));
    m.put("organizationType", new FieldInfo("organizationType", new String[] { "code" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/externalOrganizationType"));
    m.put("externalLastUpdatedDate",
        new FieldInfo("externalLastUpdatedDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraExternalOrganization/externalLastUpdatedDate"));
    m.put("ehmiGlnId", new FieldInfo("ehmiGlnId", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraExternalOrganization/ehmiGlnId"));
    m.put("ehmiOrganizationId", new FieldInfo("ehmiOrganizationId", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraExternalOrganization/ehmiOrganizationId"));
    map.put("http://curafhir.dk/p/CuraExternalOrganization", m);
  }

  /**
   * Fills the location table. All entries except parkingInstructions pass null as the last
   * argument.
   */
  private static void initCuraLocation() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
    m.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 0, 1, false, null));
    m.put("name", new FieldInfo("name", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("description", new FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("mode", new FieldInfo("mode", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("type", new FieldInfo("type", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, null));
    m.put("telecom", new FieldInfo("telecom", new String[] { "ContactPoint" }, 0, -1, 0, -1, false, null));
    m.put("address", new FieldInfo("address", new String[] { "Address" }, 0, 1, 0, 1, false, null));
    m.put("physicalType", new FieldInfo("physicalType", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, null));
    // position.longitude and position.latitude pass 1, 1, 1, 1, while geolocation.latitude and
    // geolocation.longitude in initCuraOrganization pass 1, 1, 0, 1 together with URLs.
    m.put("position.longitude", new FieldInfo("position.longitude", new String[] { "decimal" }, 1, 1, 1, 1, false, null));
    m.put("position.latitude", new FieldInfo("position.latitude", new String[] { "decimal" }, 1, 1, 1, 1, false, null));
    m.put("position.altitude", new FieldInfo("position.altitude", new String[] { "decimal" }, 0, 1, 0, 1, false, null));
    m.put("position", new FieldInfo("position", new String[] { "Position" }, 0, 1, 0, 1, false, null));
    m.put("managingOrganization",
        new FieldInfo("managingOrganization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0, 1, 0, 1, false,
            null));
    // partOf wraps this table's own URL key, so the Reference string points back to the kind being
    // filled here.
    m.put("partOf", new FieldInfo("partOf", new String[] { "Reference(http://curafhir.dk/p/CuraLocation)" }, 0, 1, 0, 1, false, null));
    m.put("parkingInstructions", new FieldInfo("parkingInstructions", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraLocation/parkingInstructions"));
    map.put("http://curafhir.dk/p/CuraLocation", m);
  }

  /**
   * Fills the organization table. Beyond the plain top-level paths it holds URL-bearing groups
   * nested up to three segments deep, namely followUpRolesConfiguration, letterAddressingConfig
   * and geolocation.
   */
  private static void initCuraOrganization() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
    m.put("active", new FieldInfo("active", new String[] { "boolean" }, 0, 1, 0, 1, false, null));
    m.put("name", new FieldInfo("name", new String[] { "string" }, 1, 1, 0, 1, false, null));
    m.put("telecom", new FieldInfo("telecom", new String[] { "ContactPoint" }, 0, -1, 0, -1, false, null));
    // address passes 0, 1, 0, -1, while initCuraExternalOrganization passes 0, -1, 0, -1 for its
    // own address path.
    m.put("address", new FieldInfo("address", new String[] { "Address" }, 0, 1, 0, -1, false, null));
    m.put("partOf",
        new FieldInfo("partOf", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0, 1, 0, 1, false, null));
    m.put("externalContactPoint.officeHours",
        new FieldInfo("externalContactPoint.officeHours", new String[] { "string" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraOrganization/externalContactPoint/officeHours"));
    m.put("externalContactPoint.telephoneNumber",
        new FieldInfo("externalContactPoint.telephoneNumber", new String[] { "ContactPoint" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraOrganization/externalContactPoint/telephoneNumber"));
    m.put("externalContactPoint",
        new FieldInfo("externalContactPoint", new String[] { }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraOrganization/externalContactPoint"));
    m.put("property", new FieldInfo("property", new String[] { "code" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraOrganization/property"));
    m.put("securityCompartment", new FieldInfo("securityCompartment", new String[] { "Coding" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraOrganization/securityCompartment"));
    m.put("sensitive",
        new FieldInfo("sensitive", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganization/sensitive"));
    m.put("overwriteInheritedFunctionalProfiles",
        new FieldInfo("overwriteInheritedFunctionalProfiles", new String[] { "boolean" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraOrganization/overwriteInheritedFunctionalProfiles"));
    m.put("functionalProfile", new FieldInfo("functionalProfile", new String[] { "code" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraOrganization/functionalProfile"));
    m.put("activityCatalogue", new FieldInfo("activityCatalogue", new String[] { "Coding" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraOrganization/activityCatalogue"));
    m.put("ownActivityCatalogues",
        new FieldInfo("ownActivityCatalogues", new String[] { "boolean" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraOrganization/ownActivityCatalogues"));
    // The keys "Areanumber" and "Paymenttype" start with a capital letter. Because HashMap lookups
    // are case-sensitive, "areanumber" would return null.
    m.put("Areanumber",
        new FieldInfo("Areanumber", new String[] { "string" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraOrganization/Areanumber"));
    m.put("Paymenttype",
        new FieldInfo("Paymenttype", new String[] { "string" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraOrganization/Paymenttype"));
    m.put("followUpRolesConfiguration.noFollowUpRoles",
        new FieldInfo("followUpRolesConfiguration.noFollowUpRoles", new String[] { "boolean" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles"));
    m.put("followUpRolesConfiguration.allowedFollowUpUserRoles",
        new FieldInfo("followUpRolesConfiguration.allowedFollowUpUserRoles", new String[] { "CodeableConcept" }, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpUserRoles"));
    // This key has four segments. Its parent
    // "followUpRolesConfiguration.allowedFollowUpPractitionerRoles" and grandparent
    // "followUpRolesConfiguration" are both separate entries further down, and each has an empty
    // type array.
    m.put("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles",
        new FieldInfo("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles", new String[] { "Coding" }, 0, -1,
            0, 1, false,
            "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/practitionerRoles"));
    m.put("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole",
        new FieldInfo("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole", new String[] { "CodeableConcept" }, 1, 1, 0,
            1, false, "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/userRole"));
    m.put("followUpRolesConfiguration.allowedFollowUpPractitionerRoles",
        new FieldInfo("followUpRolesConfiguration.allowedFollowUpPractitionerRoles", new String[] { }, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles"));
    m.put("followUpRolesConfiguration",
        new FieldInfo("followUpRolesConfiguration", new String[] { }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/followUpRolesConfiguration"));
    // letterAddressingConfig.sender.certificateFileName and letterAddressingConfig.sender.display
    // pass 1, 1, 0, 1. Their parent sender and the top-level letterAddressingConfig pass 0, 1, 0,
    // 1 with empty type arrays.
    m.put("letterAddressingConfig.sender.certificateFileName",
        new FieldInfo("letterAddressingConfig.sender.certificateFileName", new String[] { "string" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/letterAddressingConfig/sender/certificateFileName"));
    m.put("letterAddressingConfig.sender.display",
        new FieldInfo("letterAddressingConfig.sender.display", new String[] { "string" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/letterAddressingConfig/sender/display"));
    m.put("letterAddressingConfig.sender",
        new FieldInfo("letterAddressingConfig.sender", new String[] { }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/letterAddressingConfig/sender"));
    // letterAddressingConfig.responseType is a direct child of the top group, and it sits beside
    // the two nested groups sender and responseAddress.
    m.put("letterAddressingConfig.responseType",
        new FieldInfo("letterAddressingConfig.responseType", new String[] { "code" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/letterAddressingConfig/responseType"));
    m.put("letterAddressingConfig.responseAddress.code",
        new FieldInfo("letterAddressingConfig.responseAddress.code", new String[] { "string" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/letterAddressingConfig/responseAddress/code"));
    m.put("letterAddressingConfig.responseAddress.display",
        new FieldInfo("letterAddressingConfig.responseAddress.display", new String[] { "string" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/letterAddressingConfig/responseAddress/display"));
    m.put("letterAddressingConfig.responseAddress",
        new FieldInfo("letterAddressingConfig.responseAddress", new String[] { }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/letterAddressingConfig/responseAddress"));
    m.put("letterAddressingConfig",
        new FieldInfo("letterAddressingConfig", new String[] { }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/letterAddressingConfig"));
    m.put("parkingInstructions", new FieldInfo("parkingInstructions", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraOrganization/parkingInstructions"));
    // geolocation.latitude and geolocation.longitude pass 1, 1, 0, 1, while the geolocation group
    // passes 0, 1, 0, 1 with an empty type array.
    m.put("geolocation.latitude",
        new FieldInfo("geolocation.latitude", new String[] { "decimal" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/Geolocation/latitude"));
    m.put("geolocation.longitude",
        new FieldInfo("geolocation.longitude", new String[] { "decimal" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/Geolocation/longitude"));
    m.put("geolocation",
        new FieldInfo("geolocation", new String[] { }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/Geolocation"));
    m.put("officeHours", new FieldInfo("officeHours", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraOrganization/officeHours"));
    m.put("kombitMountingPoint", new FieldInfo("kombitMountingPoint", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraOrganization/kombitMountingPoint"));
    m.put("supplierType", new FieldInfo("supplierType", new String[] { "Coding" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraOrganization/supplierType"));
    m.put("allowAnswer",
        new FieldInfo("allowAnswer", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraOrganization/allowAnswer"));
    m.put("inheritParentOfferPortalUuidAndPNumber",
        new FieldInfo("inheritParentOfferPortalUuidAndPNumber", new String[] { "boolean" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraOrganization/inheritParentOfferPortalUuidAndPNumber"));
    map.put("http://curafhir.dk/p/CuraOrganization", m);
  }

  /**
   * Fills the practitioner table. The first six entries pass null as the last argument, and each
   * entry after them carries its own URL.
   */
  private static void initCuraPractitioner() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
    m.put("active", new FieldInfo("active", new String[] { "boolean" }, 0, 1, 0, 1, false, null));
    m.put("name", new FieldInfo("name", new String[] { "HumanName" }, 1, 1, 0, 1, false, null));
    m.put("telecom", new FieldInfo("telecom", new String[] { "ContactPoint" }, 0, -1, 0, -1, false, null));
    m.put("practitionerRole.role", new FieldInfo("practitionerRole.role", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, null));
    m.put("practitionerRole", new FieldInfo("practitionerRole", new String[] { "PractitionerRole" }, 0, -1, 0, -1, false, null));
    // administrativeOrganization and loginOrganization pass 0, -1, 0, 1 with the same Reference
    // string. Only their keys and URLs tell them apart.
    m.put("administrativeOrganization", new FieldInfo("administrativeOrganization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }
, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/administrativeOrganization"));
    m.put("loginOrganization", new FieldInfo("loginOrganization", new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0, -1, 0
, 1, false, "http://curafhir.dk/x/CuraPractitioner/loginOrganization"));
    m.put("securityRole", new FieldInfo("securityRole", new String[] { "Reference(http://curafhir.dk/p/CuraSecurityRole)" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraPractitioner/securityRole"));
    m.put("medicineCardUserRole", new FieldInfo("medicineCardUserRole", new String[] { "code" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraPractitioner/medicineCardUserRole"));
    m.put("medicineCardAuthorizationId", new FieldInfo("medicineCardAuthorizationId", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraPractitioner/medicineCardAuthorizationId"));
    m.put("internal",
        new FieldInfo("internal", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/internal"));
    m.put("expirationDate",
        new FieldInfo("expirationDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraPractitioner/expirationDate"));
    m.put("inactivationDate",
        new FieldInfo("inactivationDate", new String[] { "dateTime" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraPractitioner/inactivationDate"));
    m.put("officeHours",
        new FieldInfo("officeHours", new String[] { "string" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraPractitioner/officeHours"));
    map.put("http://curafhir.dk/p/CuraPractitioner", m);
  }

  /**
   * Fills the related person table. Its shape follows initGuardian, and it adds primary and
   * isGuardian, which initGuardian does not have.
   */
  private static void initCuraRelatedPerson() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
    m.put("patient",
        new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
    m.put("relationship", new FieldInfo("relationship", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, null));
    m.put("name", new FieldInfo("name", new String[] { "HumanName" }, 1, 1, 0, 1, false, null));
    m.put("telecom", new FieldInfo("telecom", new String[] { "ContactPoint" }, 0, -1, 0, -1, false, null));
    m.put("gender", new FieldInfo("gender", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("address", new FieldInfo("address", new String[] { "Address" }, 0, 1, 0, -1, false, null));
    m.put("period.start", new FieldInfo("period.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("period.end", new FieldInfo("period.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("period", new FieldInfo("period", new String[] { "Period" }, 0, 1, 0, 1, false, null));
    m.put("primary",
        new FieldInfo("primary", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/primary"));
    m.put("note", new FieldInfo("note", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/note"));
    m.put("subjectOfGuardianship", new FieldInfo("subjectOfGuardianship", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraRelatedPerson/subjectOfGuardianship"));
    m.put("guardianType", new FieldInfo("guardianType", new String[] { "code" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraRelatedPerson/guardianType"));
    m.put("isGuardian", new FieldInfo("isGuardian", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraRelatedPerson/isGuardian"));
    m.put("addressProtection.start",
        new FieldInfo("addressProtection.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("addressProtection.end",
        new FieldInfo("addressProtection.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("addressProtection",
        new FieldInfo("addressProtection", new String[] { "Period" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraRelatedPerson/addressProtection"));
    // attachment here has the single type "Attachment" and no child paths. That differs from the
    // attachment group in the citizen table.
    m.put("attachment", new FieldInfo("attachment", new String[] { "Attachment" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraRelatedPerson/attachment"));
    m.put("consentToCitizenData", new FieldInfo("consentToCitizenData", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraRelatedPerson/consentToCitizenData"));
    map.put("http://curafhir.dk/p/CuraRelatedPerson", m);
  }

  /**
   * Fills the security role table. basicRight is an empty-type group with a profile child and an
   * operation child, and the other rights paths are separate code entries.
   */
  private static void initCuraSecurityRole() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, -1, 0, -1, false, null));
    m.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    m.put("name",
        new FieldInfo("name", new String[] { "string" }, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraSecurityRole/name"));
    m.put("basicRight.profile", new FieldInfo("basicRight.profile", new String[] { "uri" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraSecurityRole/basicRight/profile"));
    // basicRight.operation passes 1, 4 as its first two ints. This is the only second int of 4 in
    // this file.
    m.put("basicRight.operation", new FieldInfo("basicRight.operation", new String[] { "code" }, 1, 4, 0, 1, false,
        "http://curafhir.dk/x/CuraSecurityRole/basicRight/operation"));
    m.put("basicRight", new FieldInfo("basicRight", new String[] { }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraSecurityRole/basicRight"));
    m.put("customOperationRight", new FieldInfo("customOperationRight", new String[] { "code" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraSecurityRole/customOperationRight"));
    m.put("functionRight", new FieldInfo("functionRight", new String[] { "code" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraSecurityRole/functionRight"));
    m.put("securityInformationLabel", new FieldInfo("securityInformationLabel", new String[] { "code" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/CuraSecurityRole/securityInformationLabel"));
    m.put("assignableInEditor", new FieldInfo("assignableInEditor", new String[] { "boolean" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraSecurityRole/assignableInEditor"));
    m.put("privilegeCategory", new FieldInfo("privilegeCategory", new String[] { "code" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraSecurityRole/privilegeCategory"));
    m.put("active", new FieldInfo("active", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/CuraSecurityRole/active"));
    map.put("http://curafhir.dk/p/CuraSecurityRole", m);
  }

  /**
   * Fills a four-entry table. Its status, mode and entry.item entries pass the same arguments as
   * those paths in initPendingNotificationsList.
   */
  private static void initCuraSynchronizationList() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("mode", new FieldInfo("mode", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("entry.item", new FieldInfo("entry.item", new String[] { "Reference(Resource)" }, 1, 1, 1, 1, false, null));
    m.put("entry", new FieldInfo("entry", new String[] { "Entry" }, 0, -1, 0, -1, false, null));
    map.put("http://curafhir.dk/p/CuraSynchronizationList", m);
  }

  /**
   * Fills the value set table. It has three large groups, codeSystem, compose and expansion, with
   * keys up to four segments deep, and the last four top-level entries carry URLs.
   */
  private static void initCuraValueSet() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("url", new FieldInfo("url", new String[] { "uri" }, 1, 1, 0, 1, false, null));
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, 1, 0, 1, false, null));
    m.put("name", new FieldInfo("name", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("description", new FieldInfo("description", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("codeSystem.system", new FieldInfo("codeSystem.system", new String[] { "uri" }, 1, 1, 1, 1, false, null));
    m.put("codeSystem.caseSensitive", new FieldInfo("codeSystem.caseSensitive", new String[] { "boolean" }, 0, 1, 0, 1, false, null));
    m.put("codeSystem.concept.code", new FieldInfo("codeSystem.concept.code", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("codeSystem.concept.abstract", new FieldInfo("codeSystem.concept.abstract", new String[] { "boolean" }, 0, 1, 0, 1, false, null));
    m.put("codeSystem.concept.display", new FieldInfo("codeSystem.concept.display", new String[] { "string" }, 1, 1, 0, 1, false, null));
    // codeSystem.concept.concept has the same type string as its parent codeSystem.concept. Deeper
    // levels have no keys of their own, so a lookup of a five-segment path returns null.
    m.put("codeSystem.concept.concept",
        new FieldInfo("codeSystem.concept.concept", new String[] { "CodeSystemConcept" }, 0, -1, 0, -1, false, null));
    // codeSystem.concept passes 1, -1, 1, -1, while the nested codeSystem.concept.concept passes
    // 0, -1, 0, -1.
    m.put("codeSystem.concept", new FieldInfo("codeSystem.concept", new String[] { "CodeSystemConcept" }, 1, -1, 1, -1, false, null));
    m.put("codeSystem", new FieldInfo("codeSystem", new String[] { "CodeSystem" }, 0, 1, 0, 1, false, null));
    m.put("compose.include.system", new FieldInfo("compose.include.system", new String[] { "uri" }, 1, 1, 1, 1, false, null));
    m.put("compose.include.version", new FieldInfo("compose.include.version", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("compose.include.concept.code",
        new FieldInfo("compose.include.concept.code", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("compose.include.concept.display",
        new FieldInfo("compose.include.concept.display", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("compose.include.concept",
        new FieldInfo("compose.include.concept", new String[] { "ComposeIncludeConcept" }, 0, -1, 0, -1, false, null));
    m.put("compose.include.filter.property",
        new FieldInfo("compose.include.filter.property", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("compose.include.filter.op", new FieldInfo("compose.include.filter.op", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("compose.include.filter.value", new FieldInfo("compose.include.filter.value", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("compose.include.filter",
        new FieldInfo("compose.include.filter", new String[] { "ComposeIncludeFilter" }, 0, -1, 0, -1, false, null));
    m.put("compose.include", new FieldInfo("compose.include", new String[] { "ComposeInclude" }, 0, -1, 0, -1, false, null));
    m.put("compose", new FieldInfo("compose", new String[] { "Compose" }, 0, 1, 0, 1, false, null));
    m.put("expansion.identifier", new FieldInfo("expansion.identifier", new String[] { "uri" }, 1, 1, 1, 1, false, null));
    m.put("expansion.timestamp", new FieldInfo("expansion.timestamp", new String[] { "dateTime" }, 1, 1, 1, 1, false, null));
    m.put("expansion.total", new FieldInfo("expansion.total", new String[] { "integer" }, 0, 1, 0, 1, false, null));
    m.put("expansion.offset", new FieldInfo("expansion.offset", new String[] { "integer" }, 0, 1, 0, 1, false, null));
    m.put("expansion.parameter.name", new FieldInfo("expansion.parameter.name", new String[] { "string" }, 1, 1, 1, 1, false, null));
    // This type array holds six primitive type names, and the entry passes true as the boolean. It
    // is one of the few true entries, together with the citizen deceased path and the ConceptMap
    // source and target.
    m.put("expansion.parameter.value",
        new FieldInfo("expansion.parameter.value", new String[] { "string", "boolean", "integer", "decimal", "uri", "code" }, 0, 1, 0, 1,
            true, null));
    m.put("expansion.parameter",
        new FieldInfo("expansion.parameter", new String[] { "ExpansionParameter" }, 0, -1, 0, -1, false, null));
    m.put("expansion.contains.system", new FieldInfo("expansion.contains.system", new String[] { "uri" }, 0, 1, 0, 1, false, null));
    m.put("expansion.contains.abstract", new FieldInfo("expansion.contains.abstract", new String[] { "boolean" }, 0, 1, 0, 1, false, null));
    m.put("expansion.contains.version", new FieldInfo("expansion.contains.version", new String[] { "string" }, 0, 1, 0, 1, false, null));
    m.put("expansion.contains.code", new FieldInfo("expansion.contains.code", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("expansion.contains.display", new FieldInfo("expansion.contains.display", new String[] { "string" }, 0, 1, 0, 1, false, null));
    // The three expansion.contains.contains.* entries pass the same URLs as
    // expansion.contains.description, validityStart and validityEnd further down. Several keys can
    // therefore share one last argument.
    m.put("expansion.contains.contains.description", new FieldInfo("expansion.contains.contains.description", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/ExpansionContains/description"));
    m.put("expansion.contains.contains.validityStart", new FieldInfo("expansion.contains.contains.validityStart", new String[] { "dateTime" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/ExpansionContains/validityStart"));
    m.put("expansion.contains.contains.validityEnd", new FieldInfo("expansion.contains.contains.validityEnd", new String[] { "dateTime" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/ExpansionContains/validityEnd"));
    m.put("expansion.contains.contains",
        new FieldInfo("expansion.contains.contains", new String[] { "ExpansionContains" }, 0, -1, 0, -1, false, null));
    m.put("expansion.contains.description", new FieldInfo("expansion.contains.description", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/ExpansionContains/description"));
    m.put("expansion.contains.validityStart", new FieldInfo("expansion.contains.validityStart", new String[] { "dateTime" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/ExpansionContains/validityStart"));
    m.put("expansion.contains.validityEnd", new FieldInfo("expansion.contains.validityEnd", new String[] { "dateTime" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/ExpansionContains/validityEnd"));
    m.put("expansion.contains",
        new FieldInfo("expansion.contains", new String[] { "ExpansionContains" }, 0, -1, 0, -1, false, null));
    m.put("expansion", new FieldInfo("expansion", new String[] { "Expansion" }, 0, 1, 0, 1, false, null));
    // "hashCode" here is a plain string key in the inner map. It has no link to Object.hashCode.
    m.put("hashCode",
        new FieldInfo("hashCode", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraValueSet/hashCode"));
    m.put("editable",
        new FieldInfo("editable", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraValueSet/editable"));
    m.put("editableWithoutWarnings",
        new FieldInfo("editableWithoutWarnings", new String[] { "boolean" }, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/CuraValueSet/editableWithoutWarnings"));
    m.put("productOwned",
        new FieldInfo("productOwned", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraValueSet/productOwned"));
    map.put("http://curafhir.dk/p/CuraValueSet", m);
  }

  /**
   * Fills the guardian table. It uses the same person-like paths as initCuraRelatedPerson, and its
   * URLs are built on the guardian name instead.
   */
  private static void initGuardian() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    // identifier passes 0, 2, 0, -1 here, but initPartRepresentative passes 0, 1, 0, -1 and
    // initCuraRelatedPerson passes 0, -1, 0, -1. The second int differs in each case.
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, 2, 0, -1, false, null));
    m.put("patient",
        new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
    m.put("relationship", new FieldInfo("relationship", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, null));
    m.put("name", new FieldInfo("name", new String[] { "HumanName" }, 1, 1, 0, 1, false, null));
    m.put("telecom", new FieldInfo("telecom", new String[] { "ContactPoint" }, 0, -1, 0, -1, false, null));
    m.put("gender", new FieldInfo("gender", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("address", new FieldInfo("address", new String[] { "Address" }, 0, 1, 0, -1, false, null));
    m.put("period.start", new FieldInfo("period.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("period.end", new FieldInfo("period.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("period", new FieldInfo("period", new String[] { "Period" }, 0, 1, 0, 1, false, null));
    m.put("note", new FieldInfo("note", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/note"));
    m.put("subjectOfGuardianship", new FieldInfo("subjectOfGuardianship", new String[] { "string" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/Guardian/subjectOfGuardianship"));
    m.put("guardianType",
        new FieldInfo("guardianType", new String[] { "code" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/guardianType"));
    m.put("addressProtection.start",
        new FieldInfo("addressProtection.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("addressProtection.end",
        new FieldInfo("addressProtection.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("addressProtection", new FieldInfo("addressProtection", new String[] { "Period" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/Guardian/addressProtection"));
    m.put("attachment", new FieldInfo("attachment", new String[] { "Attachment" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/Guardian/attachment"));
    m.put("consentToCitizenData", new FieldInfo("consentToCitizenData", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/Guardian/consentToCitizenData"));
    map.put("http://curafhir.dk/p/Guardian", m);
  }

  /**
   * Fills the part representative table. It has no subjectOfGuardianship or guardianType paths.
   * consentToCitizenData is put before attachment here, which does not matter because a HashMap
   * keeps no order.
   */
  private static void initPartRepresentative() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 0, 1, 0, -1, false, null));
    m.put("patient",
        new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
    m.put("relationship", new FieldInfo("relationship", new String[] { "CodeableConcept" }, 0, 1, 0, 1, false, null));
    m.put("name", new FieldInfo("name", new String[] { "HumanName" }, 1, 1, 0, 1, false, null));
    m.put("telecom", new FieldInfo("telecom", new String[] { "ContactPoint" }, 0, -1, 0, -1, false, null));
    m.put("gender", new FieldInfo("gender", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("address", new FieldInfo("address", new String[] { "Address" }, 0, 1, 0, -1, false, null));
    m.put("period.start", new FieldInfo("period.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("period.end", new FieldInfo("period.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("period", new FieldInfo("period", new String[] { "Period" }, 0, 1, 0, 1, false, null));
    m.put("note", new FieldInfo("note", new String[] { "string" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/PartRepresentative/note"));
    m.put("addressProtection.start",
        new FieldInfo("addressProtection.start", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("addressProtection.end",
        new FieldInfo("addressProtection.end", new String[] { "dateTime" }, 0, 1, 0, 1, false, null));
    m.put("addressProtection", new FieldInfo("addressProtection", new String[] { "Period" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/PartRepresentative/addressProtection"));
    m.put("consentToCitizenData", new FieldInfo("consentToCitizenData", new String[] { "boolean" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/PartRepresentative/consentToCitizenData"));
    m.put("attachment", new FieldInfo("attachment", new String[] { "Attachment" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/PartRepresentative/attachment"));
    map.put("http://curafhir.dk/p/PartRepresentative", m);
  }

  /**
   * Fills the pending notifications table. The entry.* paths from notificationId onward and
   * hasAdditionalPendingNotifications carry URLs, while status, mode, entry.item and entry pass
   * null.
   */
  private static void initPendingNotificationsList() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("mode", new FieldInfo("mode", new String[] { "code" }, 1, 1, 1, 1, false, null));
    m.put("entry.item", new FieldInfo("entry.item", new String[] { "Reference(Resource)" }, 1, 1, 1, 1, false, null));
    m.put("entry.notificationId", new FieldInfo("entry.notificationId", new String[] { "id" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/Entry/notificationId"));
    m.put("entry.resourceVersion", new FieldInfo("entry.resourceVersion", new String[] { "integer" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/Entry/resourceVersion"));
    m.put("entry.mainProfile",
        new FieldInfo("entry.mainProfile", new String[] { "uri" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/mainProfile"));
    m.put("entry.operation",
        new FieldInfo("entry.operation", new String[] { "code" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/operation"));
    m.put("entry.isFromReplay",
        new FieldInfo("entry.isFromReplay", new String[] { "boolean" }, 0, 1, 0, 1, false, "http://curafhir.dk/x/Entry/isFromReplay"));
    // entry.created passes type "date", while entry.isFromReplay above it passes 0, 1, 0, 1 and is
    // the only entry.* child here whose first int is 0.
    m.put("entry.created",
        new FieldInfo("entry.created", new String[] { "date" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/created"));
    m.put("entry", new FieldInfo("entry", new String[] { "Entry" }, 0, -1, 0, -1, false, null));
    m.put("hasAdditionalPendingNotifications", new FieldInfo("hasAdditionalPendingNotifications", new String[] { "boolean" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/PendingNotificationsList/hasAdditionalPendingNotifications"));
    map.put("http://curafhir.dk/p/PendingNotificationsList", m);
  }

  /**
   * Fills the revision table. resource is an empty-type group with three children that each pass
   * 1, 1, 0, 1, and the group itself passes 1, 1, 0, 1 as well.
   */
  private static void initRevision() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    m.put("updateTime",
        new FieldInfo("updateTime", new String[] { "dateTime" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/updateTime"));
    m.put("modifiedBy",
        new FieldInfo("modifiedBy", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/modifiedBy"));
    m.put("resource.reference", new FieldInfo("resource.reference", new String[] { "Reference(Resource)" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/Revision/versionedReference/reference"));
    m.put("resource.version",
        new FieldInfo("resource.version", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/versionedReference/version"));
    m.put("resource.profile",
        new FieldInfo("resource.profile", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/versionedReference/profile"));
    m.put("resource", new FieldInfo("resource", new String[] { }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/Revision/versionedReference"));
    map.put("http://curafhir.dk/p/Revision", m);
  }

  /**
   * Fills the service account table. type passes 1, 1, 1, 1 and null, while each path from
   * displayName onward carries a URL.
   */
  private static void initServiceAccount() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 1, 1, 0, -1, false, null));
    m.put("type", new FieldInfo("type", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
    m.put("status", new FieldInfo("status", new String[] { "code" }, 1, 1, 0, 1, false, null));
    m.put("displayName", new FieldInfo("displayName", new String[] { "string" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/ServiceAccount/displayName"));
    m.put("securityCompartment", new FieldInfo("securityCompartment", new String[] { "Coding" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/ServiceAccount/securityCompartment"));
    m.put("securityRole", new FieldInfo("securityRole", new String[] { "Reference(http://curafhir.dk/p/CuraSecurityRole)" }, 0, -1, 0, 1, false,
        "http://curafhir.dk/x/ServiceAccount/securityRole"));
    m.put("external",
        new FieldInfo("external", new String[] { "boolean" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/ServiceAccount/external"));
    map.put("http://curafhir.dk/p/ServiceAccount", m);
  }

  /**
   * Fills a four-entry table. Every entry passes 1, 1 as its first two ints, and each path after
   * identifier carries a URL.
   */
  private static void initServiceAccountPublicKey() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("identifier", new FieldInfo("identifier", new String[] { "Identifier" }, 1, 1, 0, -1, false, null));
    m.put("displayName", new FieldInfo("displayName", new String[] { "string" }, 1, 1, 0, 1, false,
        "http://curafhir.dk/x/ServiceAccountPublicKey/displayName"));
    m.put("publicKey",
        new FieldInfo("publicKey", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/ServiceAccountPublicKey/publicKey"));
    m.put("realmId",
        new FieldInfo("realmId", new String[] { "string" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/ServiceAccountPublicKey/realmId"));
    map.put("http://curafhir.dk/p/ServiceAccountPublicKey", m);
  }

  /**
   * Fills the user action audit event table. It adds role, practitionerRole and
   * practitionerLoginOrganization paths to participant, autoConverted and type paths to source,
   * and role and lifecycle paths to object.
   */
  private static void initUserActionAuditEvent() {
    Map<String, FieldInfo> m = new HashMap<String, FieldInfo>();
    m.put("event.type", new FieldInfo("event.type", new String[] { "Coding" }, 1, 1, 1, 1, false, null));
    m.put("event.subtype", new FieldInfo("event.subtype", new String[] { "Coding" }, 0, -1, 0, -1, false, null));
    m.put("event.action", new FieldInfo("event.action", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("event.dateTime", new FieldInfo("event.dateTime", new String[] { "instant" }, 1, 1, 1, 1, false, null));
    m.put("event.outcome", new FieldInfo("event.outcome", new String[] { "code" }, 0, 1, 0, 1, false, null));
    m.put("event.outcomeDesc", new FieldInfo("event.outcomeDesc", new String[] { "string" }, 0, 1, 0, 1, false,
        null));
    m.put("event", new FieldInfo("event", new String[] { "Event" }, 1, 1, 1, 1, false, null));
    m.put("participant.role", new FieldInfo("participant.role", new String[] { "CodeableConcept" }, 0, -1, 0, -1,
        false, null));
    m.put("participant.reference",
        new FieldInfo("participant.reference",
            new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)",
                "Reference(http://curafhir.dk/p/CuraDelegatedPerson)" },
            1, 1, 0, 1, false, null));
    // participant.userId and participant.name pass 1, 1, 0, 1 here, while
    // initAuthenticationAuditEvent passes 0, 1, 0, 1 for the same two paths.
    m.put("participant.userId",
        new FieldInfo("participant.userId", new String[] { "Identifier" }, 1, 1, 0, 1, false, null));
    m.put("participant.name", new FieldInfo("participant.name", new String[] { "string" }, 1, 1, 0, 1, false,
        null));
    m.put("participant.requestor", new FieldInfo("participant.requestor", new String[] { "boolean" }, 1, 1, 1,
        1, false, null));
    m.put("participant.practitionerRole", new FieldInfo("participant.practitionerRole", new String[] { "CodeableConcept" }, 0, 1, 0,
        1, false, "http://curafhir.dk/x/Participant/practitionerRole"));
    m.put("participant.practitionerLoginOrganization", new FieldInfo("participant.practitionerLoginOrganization",
        new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 0, 1, 0, 1, false,
        "http://curafhir.dk/x/Participant/practitionerLoginOrganization"));
    m.put("participant", new FieldInfo("participant", new String[] { "Participant" }, 1, 1, 1, -1, false, null));
    m.put("source.identifier",
        new FieldInfo("source.identifier", new String[] { "Identifier" }, 1, 1, 1, 1, false, null));
    // source.type passes 1, 1, 0, -1, which is the same numeric pattern as event.subtype in the
    // authentication and authorization audit event tables.
    m.put("source.type",
        new FieldInfo("source.type", new String[] { "Coding" }, 1, 1, 0, -1, false, null));
    m.put("source.autoConverted",
        new FieldInfo("source.autoConverted", new String[] { "boolean" }, 1, 1, 0, 1, false, "http://curafhir.dk/x/Source/autoConverted"));
    m.put("source", new FieldInfo("source", new String[] { "Source" }, 1, 1, 1, 1, false, null));
    m.put("object.identifier", new FieldInfo("object.identifier", new String[] { "Identifier" }, 0, 1, 0, 1, false, null));
    m.put("object.reference", new FieldInfo("object.reference", new String[] { "Reference(Resource)" }, 0, 1, 0, 1, false, null));
    m.put("object.type", new FieldInfo("object.type", new String[] { "Coding" }, 0, 1, 0, 1, false, null));
    m.put("object.role", new FieldInfo("object.role", new String[] { "Coding" }, 0, 1, 0, 1, false, null));
    m.put("object.lifecycle", new FieldInfo("object.lifecycle", new String[] { "Coding" }, 0, 1, 0, 1, false, null));
    m.put("object", new FieldInfo("object", new String[] { "ObjectElement" }, 0, -1, 0, -1, false, null));
    // This is the final put of the last fill call in init. Once it runs, the outer table holds all
    // 29 URL keys, and init returns to getMap.
    map.put("http://curafhir.dk/p/UserActionAuditEvent", m);
  }

}
