/*
 * Gathers string and integer constants shared by modules, servers and clients: HTTP header names,
 * identifier system values, error codes, authorization event codes and HTTP status numbers.
 * Nothing here is computed, so every value is part of what other code writes and compares.
 */
package com.privivio.cura.services.api.util;

/**
 * Container class for the common constants that are used in multiple modules/server/clients.
 */
public class CommonConstants
{
    /**
     * The value equals the constant name, as with most error codes in this class.
     */
    public static final String MISSING_ACCESS_ROLE = "MISSING_ACCESS_ROLE";

    /**
     * HTTP header names in mixed styles (upper case with underscores, camel case, hyphenated), so
     * copy the value and do not derive it from the constant name.
     */
    public static final String LOGGER_KEY_HEADER = "LOGGER_KEY";
    public static final String LOGGER_ID_HEADER = "LOGGER_ID";
    public static final String REQUEST_ID_HEADER = "RequestId";
    public static final String CURA_API_KEY_HEADER = "CURA-API-KEY";
    /**
     * Identifier system strings. Identifiers are matched on these exact texts, so editing a value
     * changes what every user of the constant writes and looks up.
     */
    public static final String PRACTITIONER_USER_ID_SYSTEM_URL = "http://curafhir.dk/s/cura-user-id";
    public static final String PRACTITIONER_USERNAME_IDENTIFIER_SYSTEM = "urn:columna:cura:username";
    public static final String EXTERNAL_IDENTIFIER_SYSTEM = "urn:ietf:rfc:3986";
    public static final String SESSION_TOKEN_ISSUER = "CURA";

    public static final String MEDCOM_REFERENCED_LETTER_ID = "http://medcom.referencedletterid.app.vendor.example";

    public static final String TENANT_IDENTIFIER = "tenantIdentifier";

    public static final String SECURITY_TOKEN_EXPIRED_IDENTIFIER = "SECURITY_TOKEN_EXPIRED_IDENTIFIER";

    public static final String CPR_SYSTEM_URL = "https://cpr.dk/";
    public static final String EXTERNAL_ID_SYSTEM = "http://external.app.vendor.example";
    public static final String INTEGRATION_ID_SYSTEM = "http://integration.app.vendor.example";
    public static final String CURA_SYSTEM = "http://app.vendor.example";
    public static final String RELATED_AND_DELEGATED_PERSON_RESOURCE_TYPE = "RelatedPerson";
    public static final String RELATED_PERSON_ID_URL = "https://wsdl.nspop.dk/#skr/relatedPersonId";
    public static final String SERVICE_ACCOUNT_CLIENT_ID_SYSTEM_URL = "http://curafhir.dk/s/keycloak-realm-client-id";

    public static final String GET_GROUP_SESSION_SCHEDULE_CITIZEN_ID = "citizenId";

    public static final int GROUP_HMI_SEQUENCE_NO = 0;
    public static final String OWN_AID_HMI_NUMBER_PREFIX = "I";
    public static final String RELATED_AID_HMI_NUMBER_PREFIX = "E";


    /**
     * 423 and 422 are the HTTP status codes Locked and Unprocessable Entity.
     */
    public static final int RESOURCE_LOCKED_HTTP_STATUS = 423;
    public static final int UNPROCESSABLE_ENTITY_HTTP_STATUS = 422;

    /**
     * One system value plus one code for each kind of acting party: citizen, related person,
     * delegated person, practitioner and service account.
     */
    public static final String AUTHORIZATION_EVENT_SUBTYPE_SYSTEM = "http://curafhir.dk/s/authorization";
    public static final String AUTHORIZATION_EVENT_SUBTYPE_CITIZEN_CODE = "citizen";
    public static final String AUTHORIZATION_EVENT_SUBTYPE_RELATED_PERSON_CODE = "related-person";
    public static final String AUTHORIZATION_EVENT_SUBTYPE_DELEGATED_PERSON_CODE = "delegated-person";
    public static final String AUTHORIZATION_EVENT_SUBTYPE_PRACTITIONER_CODE = "practitioner";
    public static final String AUTHORIZATION_EVENT_SUBTYPE_SERVICE_ACCOUNT_CODE = "service-account";

    public static final String KOMBIT_SYSTEM_ORGANIZATION = "http://sts.kombit.dk/organisation";
    public static final String KOMBIT_SYSTEM_USER = "http://sts.kombit.dk/bruger";

    /**
     * All five systems share one base and differ only in the last path segment, which names the
     * authentication attribute that each one labels.
     */
    public static final String AUTHENTICATION_REALMID_SYSTEM = "http://authentication.app.vendor.example/realmId";
    public static final String AUTHENTICATION_IDENTITY_PROVIDER_SYSTEM = "http://authentication.app.vendor.example/identity_provider";
    public static final String AUTHENTICATION_USERID_SYSTEM = "http://authentication.app.vendor.example/userId";
    public static final String AUTHENTICATION_HOST_SYSTEM = "http://authentication.app.vendor.example/host";
    public static final String AUTHENTICATION_REDIRECT_URI_SYSTEM = "http://authentication.app.vendor.example/redirect_uri";

    /**
     * These two keys are meant to be used together, one for an identifier's value and one for its
     * system.
     */
    public static final String PROVIDER_IDENTIFIER_VALUE = "identifier-value";
    public static final String PROVIDER_IDENTIFIER_SYSTEM = "identifier-system";

    /**
     * Error codes whose values equal their constant names, so the name can be matched or logged
     * directly.
     */
    public static final String USER_INFO_INVALID_USER_ROLE = "USER_INFO_INVALID_USER_ROLE";
    public static final String USER_INFO_INVALID_LOGIN_ORGANIZATION = "USER_INFO_INVALID_LOGIN_ORGANIZATION";
    public static final String USER_INFO_INVALID_PRACTITIONER = "USER_INFO_INVALID_PRACTITIONER";
    public static final String USER_INFO_INVALID_CITIZEN_OR_DELEGATED_PERSON = "USER_INFO_INVALID_CITIZEN_OR_DELEGATED_PERSON";
    public static final String SOR_NUMBER_NOT_VALID = "SOR_NUMBER_NOT_VALID";
    public static final String SOR_NUMBER_AND_CVR_DO_NOT_MATCH = "SOR_NUMBER_AND_CVR_DO_NOT_MATCH";
    public static final String SOSI_LOGIN_REQUIRED_FOR_VALID_CARD_ID = "SOSI_LOGIN_REQUIRED_FOR_VALID_CARD_ID";

    /**
     * Header key names whose values also equal their constant names.
     */
    public static final String HTTP_HEADER_LDAP_ERROR_CODE_KEY = "HTTP_HEADER_LDAP_ERROR_CODE_KEY";
    public static final String HTTP_HEADER_ERROR_CODE_KEY = "HTTP_HEADER_ERROR_CODE_KEY";
    /**
     * Unlike the other error codes, this value has a SECURITY_ prefix that the constant name
     * lacks, so match on the value.
     */
    public static final String UNSUPPORTED_API_VERSION = "SECURITY_UNSUPPORTED_API_VERSION";

}
