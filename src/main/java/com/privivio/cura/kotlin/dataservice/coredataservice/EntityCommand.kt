/*
 * Pairs an entity with the create, update or delete action to apply to it; the companion factories
 * fix the command type, so callers pass only the entity.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

public data class EntityCommand<T : Entity>(
    val command: EntityCommandType,
    val entity: T
) {
    companion object {
        fun <T : Entity> create(entity: T) = EntityCommand(EntityCommandType.CREATE, entity)
        fun <T : Entity> update(entity: T) = EntityCommand(EntityCommandType.UPDATE, entity)
        fun <T : Entity> delete(entity: T) = EntityCommand(EntityCommandType.DELETE, entity)
    }
}
