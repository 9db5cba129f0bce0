/*
 * Lists the use-of-force schema types that count as deprecated and answers whether a given type is
 * among them.
 */
package com.privivio.cura.client.core.domain.useofforce.dto;

import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

import java.util.EnumSet;

public class UseOfForceDeprecatedSchemas {
  /**
   * Fixed set of five types. A type outside this set, including any newer version such as
   * SKEMA_1_v20240701, is reported as not deprecated.
   */
  private static final EnumSet<UseOfForceTypeEnum> deprecatedUseOfForceSchemas = EnumSet.of(UseOfForceTypeEnum.SKEMA_1A,
                                                                                            UseOfForceTypeEnum.SKEMA_1B,
                                                                                            UseOfForceTypeEnum.SKEMA_2,
                                                                                            UseOfForceTypeEnum.SKEMA_3,
                                                                                            UseOfForceTypeEnum.BILAG_1);

  public static boolean isSchemaDeprecated(UseOfForceTypeEnum schema) {
    return deprecatedUseOfForceSchemas.contains(schema);
  }
}
