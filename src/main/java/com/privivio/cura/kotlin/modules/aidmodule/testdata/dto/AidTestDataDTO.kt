/*
 * Holds one mutable test string with a default, serializable by kotlinx and Java.
 */
package com.privivio.cura.kotlin.modules.aidmodule.testdata.dto

import kotlinx.serialization.Serializable

@Serializable
public data class AidTestDataDTO (
    public var dummyValue: String = "Tove",
): java.io.Serializable
