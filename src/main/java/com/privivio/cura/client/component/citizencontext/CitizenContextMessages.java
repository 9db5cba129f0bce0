/*
 * Named integer request codes; each constant stores the value given to its constructor and returns
 * it from getRequestCode.
 */
package com.privivio.cura.client.component.citizencontext;

public enum CitizenContextMessages {
    BACK_FROM_TASK_DELIVERY_OVERVIEW(99710);

    private int requestCode;

    CitizenContextMessages(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

}
