/*
 * An empty Serializable class with no fields or methods.
 */
package com.privivio.cura.client.component.medication.prescription;

import java.io.Serializable;

public class SelectReorderModel implements Serializable {
}
