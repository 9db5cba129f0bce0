/*
 * Supplies a do-nothing dialog click listener, for adding a button whose real handler is attached
 * later.
 */
package com.privivio.cura.client.core.util;

import android.content.DialogInterface;

public class AndroidDialogsUtil {
    public static DialogInterface.OnClickListener getEmptyOnClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
    }
}
