package com.privivio.cura.services.api.valuesets;

/**
 * This is a marker interface used to partition enums.
 */
public interface PartitionedInlineValueSet extends ValueSetEnum {
}
