/*
 * A callback that takes no arguments and returns nothing, run through execute.
 */
package com.privivio.cura.client.core.util;

public interface SimpleAction {

	void execute();
}
