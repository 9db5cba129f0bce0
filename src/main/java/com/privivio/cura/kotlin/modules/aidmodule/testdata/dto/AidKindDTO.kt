/*
 * Immutable pair of aid number and product name, serializable by kotlinx and Java.
 */
package com.privivio.cura.kotlin.modules.aidmodule.testdata.dto

import kotlinx.serialization.Serializable

@Serializable
public class AidKindDTO (
    public val hmiNumber: String,
    public val productName: String
) : java.io.Serializable
