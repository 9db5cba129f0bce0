/*
 * Selects how CodeSystemMerger builds the stored code tree.
 */
package com.privivio.cura.platform.services.servicesshared.configuration.codesystem;

public enum CodeSystemUpdateMode {
  KEEP_CODES,
  OVERWRITE_CODES,
  MERGE_CODES,
  COMBINE_CODES
}
