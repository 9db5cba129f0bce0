/*
 * Static helpers for use-of-force schema types: looking up a schema's title in resources and
 * deciding whether a type can have child schemas.
 */
package com.privivio.cura.client.component.useofforce;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

public class UseOfForceHelper {
    public static String getSchemaTitle(final ResourceManager resourceManager, final UseOfForceTypeEnum type) {
        // Builds the key from the lowercased code; for example, a code "X" gives "use_of_force_x".
        // A missing resource throws IllegalStateException.
        final String value = resourceManager.getResource("use_of_force_" + type.getCode().toLowerCase());
        if (value != null) {
            return value;
        } else {
            throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    public static boolean canHaveChildSchema(final UseOfForceTypeEnum type) {
        // Only these three types report true.
        return type == UseOfForceTypeEnum.SKEMA_1A || type == UseOfForceTypeEnum.SKEMA_1B || type == UseOfForceTypeEnum.SKEMA_B;
    }
}
