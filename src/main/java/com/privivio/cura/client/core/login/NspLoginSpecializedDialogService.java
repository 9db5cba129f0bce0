/*
 * Shows the NSP re-login dialog with an optional message; LoginErrorUtil calls it when re-login is
 * required.
 */
package com.privivio.cura.client.core.login;

public interface NspLoginSpecializedDialogService {
    void showDialog(String message);
}
