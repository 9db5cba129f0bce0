/*
 * Shows app-wide snackbar messages and alerts on whichever activity is current, and plays short
 * alert sounds. The public methods differ only in colour, duration and action, and an optional
 * NavigationTarget becomes a tap action. All of them pass through showSnackbar to resolve the
 * action label, then showSnackbarTxt to reach the main thread, then showSnackBar to build the
 * view. Sounds go through the static SoundPoolPlayer, which must be initialised first.
 */
package com.privivio.cura.client.core.alert;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.SimpleAction;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidAlertService implements AlertService
{

	private final Logger LOGGER = LoggerFactory.getLogger(AndroidAlertService.class);

	private final ResourceManager resourceManager;

	private final NavigationService navigationService;

	@Inject
	public AndroidAlertService(ResourceManager resourceManager, NavigationService navigationService)
	{
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
	}

	@Override
	public void playSound(SoundAlert soundAlert)
	{
		// Needs SoundPoolPlayer.init to have run, since getPlayer returns null until then.
		SoundPoolPlayer.getPlayer().playShortResource(soundAlert);
	}

	@Override
	public void showMessageByKey(final String messageKey)
	{
		showMessage(resourceManager.getResource(messageKey));
	}

	@Override
	public void showMessage(final String message)
	{
		showMessage(message, null);
	}

	@Override
	public void showMessage(final String message, NavigationTarget navigationTarget)
	{
		// With a target the snackbar stays up so the user can tap "go to"; without one it uses the
		// long standard time and gets no action.
		if (navigationTarget != null) showSnackbar(message, navigationAction(navigationTarget), R.string.alert_go_to, R.color.curaColorAccent, Snackbar.LENGTH_INDEFINITE);
		else showSnackbar(message, null, R.string.alert_go_to, R.color.curaColorAccent, Snackbar.LENGTH_LONG);
	}

	@Override
	public void showMessageWithAction(String message, String actionText, SimpleAction action)
	{
		showSnackbar(message, action, R.string.snack_update, R.color.curaColorAccent, Snackbar.LENGTH_LONG);
	}

	@Override
	public void showAlertByKey(final String messageKey)
	{
		showAlert(resourceManager.getResource(messageKey));
	}

	@Override
	public void showAlert(final String message)
	{
		showAlert(message, null);
	}

	@Override
	public void showAlert(final String message, NavigationTarget navigationTarget)
	{
		// Alerts are always red and indefinite; with a null target no action is made, and because
		// the duration is not 60000 no close button is added either.
		showSnackbar(message, navigationAction(navigationTarget), R.string.alert_go_to, R.color.curaImportantRed, Snackbar.LENGTH_INDEFINITE);
	}

	private SimpleAction navigationAction(NavigationTarget navigationTarget)
	{
		// Returning null, not an empty action, tells showSnackBar to add no action button.
		if (navigationTarget == null) return null;
		return () -> navigationService.navigate(navigationTarget);
	}

	@Override
	public void showLoginTokenExpirationAlert(String messageKey, AlertType type)
	{
		// A null type also fails the RED test and falls back to the accent colour.
		int color = type == AlertType.RED ? R.color.curaImportantRed : R.color.curaColorAccent;
		showLoginTokenExpirationAlert(messageKey, color);
	}

	private void showLoginTokenExpirationAlert(String message, int color)
	{
		// Uses its argument as the message with no resource lookup and 60000 ms as the duration;
		// showSnackBar adds a close button for that value when there is no action.
		showSnackbarTxt(message, null, message, color, 60000);
	}

	private void showSnackbar(String message, SimpleAction onActionClick, int actionText, int color, int duration)
	{
		String actionTxt = CuraApplication.getApplication().getResources().getString(actionText);
		showSnackbarTxt(message, onActionClick, actionTxt, color, duration);
	}

	private void showSnackbarTxt(String message, SimpleAction onActionClick, String actionText, int color, int duration)
	{
		Looper uiThreadLooper = Looper.getMainLooper();
		// Snackbar views must be touched on the main thread, so calls from other threads are
		// posted to the main looper instead of run here.
		if(Thread.currentThread() == uiThreadLooper.getThread())
		{
			showSnackBar(message, onActionClick, actionText, R.color.curaEventTextColor, color, duration);
		}
		else
		{
			new Handler(Looper.getMainLooper()).post(() -> showSnackBar(message, onActionClick, actionText, R.color.curaEventTextColor, color, duration));
		}
	}

	private void showSnackBar(String message, SimpleAction onActionClick, String actionText, int textColor, int color, int duration)
	{
		// The snackbar binds to the activity that is current when it is displayed; with none, the
		// message is only logged.
		CommonActivityBase activity = ActivityBase.getCurrentActivity();
		if (activity == null)
		{
			LOGGER.warn("No current activity, could not show snackbar : '" + message + "'"); 
			return;
		}

		int txtColor = ContextCompat.getColor(activity, textColor);
		int backgroundColor = ContextCompat.getColor(activity, color);

		SpannableStringBuilder span = new SpannableStringBuilder();
		span.append(message);
		span.setSpan(new ForegroundColorSpan(txtColor), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		span.setSpan(new TypefaceSpan(Typeface.SANS_SERIF.toString()), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		Snackbar snackbar = Snackbar.make(getCoordinatorLayoutIfFound(activity), span, duration);
		snackbar.setActionTextColor(txtColor);

		FrameLayout snackbarLayout = (FrameLayout) snackbar.getView(); 
		snackbarLayout.setBackgroundColor(backgroundColor);

		TextView txtView = snackbarLayout.findViewById(R.id.snackbar_text);
		txtView.setSingleLine(false);


		// A caller's action takes priority; the close button is only added for the 60000 ms
		// duration that the login-token path passes.
		if (onActionClick != null) snackbar.setAction(actionText, v -> onActionClick.execute());
		else if (duration == 60000) snackbar.setAction(R.string.button_close, v -> snackbar.dismiss());

		snackbar.show();
	}

	/**
	 * Returns the first CoordinatorLayout that is a direct child of the activity's content frame,
	 * checking children in order; deeper views are not searched, and with no match the content
	 * frame itself is the snackbar parent.
	 */
	private View getCoordinatorLayoutIfFound(CommonActivityBase activity) 
	{

		FrameLayout rootView = (FrameLayout) activity.findViewById(android.R.id.content);

		for (int i = 0; i < rootView.getChildCount(); i++) 
		{
		    View child = rootView.getChildAt(i);
		    if (child instanceof CoordinatorLayout) 
		    {
		        return child;
		    }
		}

		return rootView;
	}

	/**
	 * Plays short alert sounds from a SoundPool.
	 */
	public static class SoundPoolPlayer {

	 private static SoundPoolPlayer player = null;
	 /**
	  * Maps each SoundAlert to the id SoundPool.load returned; the constructor fills both
	  * constants, so the unboxing in playShortResource finds a value.
	  */
	 private Map<SoundAlert, Integer> mSounds = new HashMap<>();
	 private SoundPool mShortPlayer= null;

	 private SoundPoolPlayer(Context pContext) {
	     mShortPlayer = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	     mSounds.put(SoundAlert.COMPLETE,mShortPlayer.load(pContext, R.raw.beep_26, 1));
	     mSounds.put(SoundAlert.ERROR, mShortPlayer.load(pContext, R.raw.beep_08b, 1));

	 }

	 public static void init(Context pContext) {
	     player = new SoundPoolPlayer(pContext);
	 }

	 public static SoundPoolPlayer getPlayer() {
	     return player;
	 }

	 public void playShortResource(SoundAlert soundAlert) {

	     int soundId = mSounds.get(soundAlert);
	     // Plays once at just under full volume on both channels, priority 0, no loop, normal
	     // rate.
	     mShortPlayer.play(soundId, 0.99f, 0.99f, 0, 0, 1);
	 }

	 // Cleanup
	 public void release() {
	     // After this the pool is null, so playShortResource on this player throws until init
	     // builds a new one.
	     mShortPlayer.release();
	     mShortPlayer = null;
	 }
	}
}
