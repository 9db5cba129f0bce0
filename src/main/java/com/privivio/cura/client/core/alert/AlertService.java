/*
 * Defines how the app shows short messages, red alerts and login-token expiry notices, with
 * optional navigation or custom actions, and plays short feedback sounds.
 */
package com.privivio.cura.client.core.alert;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.util.SimpleAction;

public interface AlertService
{
	public void showMessageByKey(final String messageKey);

	public void showMessage(final String message);

	public void showMessage(final String message, NavigationTarget navigationTarget);

	public void showMessageWithAction(final String message, final String actionText, final SimpleAction action);

	public void showAlertByKey(final String messageKey);
	public void showAlert(final String message);

	public void showAlert(final String message, NavigationTarget navigationTarget);
	public void playSound(SoundAlert soundAlert);

	/**
	 * The AlertType chooses the colour: RED gives the important red, any other value the accent
	 * colour.
	 */
	void showLoginTokenExpirationAlert(String messageKey, AlertType type);

	public enum AlertType
	{
		RED, BLUE
	}
	public enum SoundAlert
	{
		COMPLETE, ERROR, 	
	}
}
