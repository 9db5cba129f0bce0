/*
 * Collects search criteria in mutable sets, filled through chaining add methods that return this
 * same instance. Each added Id is stored twice, as its idPart string in resourceIds and as the
 * whole Id in typedResourceIds, so both sets stay filled together.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.serialization.Serializable

@Serializable
open class BaseSearchArgument {
    var mainProfile: String? = null
    val typedResourceIds: MutableSet<Id> = mutableSetOf<Id>()
    /**
     * Because this is a set, Ids that differ but share an idPart become one string here while
     * staying separate in typedResourceIds.
     */
    val resourceIds: MutableSet<String> = mutableSetOf()
    val includes: MutableSet<SearchInclude> = mutableSetOf()

    open fun addResourceId(id: Id): BaseSearchArgument{
        resourceIds.add(id.idPart)
        typedResourceIds.add(id)
        return this
    }

    open fun addResourceIds(ids: List<Id>): BaseSearchArgument {
        resourceIds.addAll(ids.map { it.idPart })
        typedResourceIds.addAll(ids)
        return this
    }

    /**
     * Called with no arguments, it leaves includes unchanged and still returns this.
     */
    open fun addInclude(vararg include: SearchInclude): BaseSearchArgument {
        includes.addAll(include)
        return this
    }

    /**
     * Always prints mainProfile, even when it is null, and adds a bracketed entry only for each
     * non-empty set, leaving a trailing ", ".
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("mainProfile=").append(mainProfile).append(", ")
        if (resourceIds.isNotEmpty()) {
            builder.append("resourceIds=[").append(resourceIds.joinToString(",")).append("], ")
        }
        if (typedResourceIds.isNotEmpty()) {
            builder.append("typedResourceIds=[").append(typedResourceIds.joinToString(",")).append("], ")
        }
        if(includes.isNotEmpty()) {
            builder.append("includes=[").append(includes.joinToString(",")).append("], ")
        }
        return builder.toString()
    }
}
