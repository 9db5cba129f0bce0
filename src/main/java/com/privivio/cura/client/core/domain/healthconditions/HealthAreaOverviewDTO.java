/*
 * Declares a serializable type with no fields or methods.
 */
package com.privivio.cura.client.core.domain.healthconditions;

import java.io.Serializable;

public class HealthAreaOverviewDTO implements Serializable {
}
