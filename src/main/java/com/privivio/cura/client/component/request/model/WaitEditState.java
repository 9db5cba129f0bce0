/*
 * Three states, CREATE, EDIT and FINISH, with no data attached.
 */
package com.privivio.cura.client.component.request.model;

public enum WaitEditState {
    CREATE,
    EDIT,
    FINISH
}
