/*
 * Collects create, update and delete commands for entities in call order, for passing to
 * IAbstractEntityService.save or delete; every adder appends and returns this same instance so
 * calls chain.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import unnamed.EntityTransactionType

class EntityTransaction(
    private val entityTransactionType: EntityTransactionType = EntityTransactionType.LOCAL,
) {
    val entities: MutableList<EntityCommand<out Entity>> = mutableListOf()

    fun create(entity: Entity): EntityTransaction {
        entities.add(EntityCommand.create(entity))
        return this
    }

    fun update(entity: Entity): EntityTransaction {
        entities.add(EntityCommand.update(entity))
        return this
    }

    fun delete(entity: Entity): EntityTransaction {
        entities.add(EntityCommand.delete(entity))
        return this
    }

    fun addEntityCommand(entityCommand: EntityCommand<out Entity>): EntityTransaction {
        entities.add(entityCommand)
        return this
    }

    /**
     * Appends the other transaction's commands after this one's, in their order; the other list is
     * left as it was.
     */
    fun addAllEntityCommands(entityTransaction: EntityTransaction): EntityTransaction {
        entities.addAll(entityTransaction.entities)
        return this
    }

    fun isLocal() = entityTransactionType == EntityTransactionType.LOCAL

    /**
     * Keeps each command whose entity is an instance of T at runtime, in list order.
     */
    inline fun <reified T> getEntitiesOfType(): List<T> {
        return entities
            .filter { it.entity is T }
            .map { it.entity as T }
    }
}
