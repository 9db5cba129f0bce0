/*
 * Fixed set of platform-level security functions. Each constant carries a string code and reports
 * the shared SecurityFunction code system, so a constant is identified by that system together
 * with its code.
 */
package com.privivio.cura.services.api.security;

public enum PlatformSecurityFunctionEnum implements SecurityFunction {

    /**
     * Codes do not always match constant names: BASELINE_INDEX_CONFIGURATION uses
     * BaselineOldAcceleratorTableIndexConfiguration. That makes name() and getCode() not
     * interchangeable.
     */
    RUN_OLD_ACCELERATOR_TABLE_REINDEXING("RunOldAcceleratorTableReindexing"),
    RUN_JSON_ACCELERATOR_TABLE_REINDEXING("RunJsonAcceleratorTableReindexing"),
    RUN_JSON_ACCELERATOR_TABLE_RESERIALIZATION("RunJsonAcceleratorTableReserialization"),
    BASELINE_INDEX_CONFIGURATION("BaselineOldAcceleratorTableIndexConfiguration"),
    LOCK_UNLOCK_PROFILES("LockUnlockProfilesForFunctionalityDisabling"),
    REMOVE_RESOURCE_HISTORY_ENTRIES("RemoveHistoryEntries"),
    RUN_DATA_MIGRATION("RunDataMigration"),
    IMPORT_CUSTOMER_CONFIGURATION("ImportCustomerConfiguration");

    private final String code;

    PlatformSecurityFunctionEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getSystem() {
        return CODE_SYSTEM;
    }
}
