/*
 * Three levels declared in the order LOW, SUBSTANTIAL, HIGH, so their ordinals rise from 0 to 2.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public enum LoA {
    LOW,
    SUBSTANTIAL,
    HIGH
}
