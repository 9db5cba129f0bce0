package com.privivio.cura.client.core.navigation;

import java.io.Serializable;

/**
 * Helper interface for keeping track of what classes are used as navigation parameters.
 */
public interface NavigationParameter extends Serializable {
}
