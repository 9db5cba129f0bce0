/*
 * The three actions an EntityCommand can carry for an entity.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

public enum class EntityCommandType {
    CREATE,
    UPDATE,
    DELETE
}
