/*
 * Holds matched resources as JSON, plus included elements keyed by string.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import kotlinx.serialization.json.JsonElement

data class SearchResult(val resources: List<JsonElement>, val includes: Map<String, JsonElement>)
