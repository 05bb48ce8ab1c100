/*
 * Checks the start screen's banner and its consent flow. ConsentInformation keeps the consent
 * status in SharedPreferences and posts its answer to the main looper. So the consent dialog
 * appears only after the looper runs, and a stored choice decides whether the next start asks
 * again and which banner it loads.
 */
package norsarel.Doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start screen, its ad and the consent dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * getInstance builds a new instance when the application changes, so each test reads the
     * preferences of its own application.
     */
    private static ConsentInformation consent() {
        return ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
    }

    private static NorsaRelActivity start() {
        NorsaRelActivity activity = Robolectric.setupActivity(NorsaRelActivity.class);
        // The consent answer is posted through a Handler, so the looper must run before the dialog
        // appears or a stored choice takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String banner(NorsaRelActivity activity) {
        AdView adView = activity.findViewById(R.id.adView);
        // Null when loadAd has not run or destroy has removed the banner; otherwise the text of
        // the banner the AdView shows.
        return adView.getChildCount() == 0 ? null : ((TextView) adView.getChildAt(0)).getText().toString();
    }

    @Test
    public void startScreenShowsButtonsAndLoadsBanner() {
        NorsaRelActivity activity = start();
        assertNotNull(activity.findViewById(R.id.settings));
        assertNotNull(activity.findViewById(R.id.imageButton1));
        // With no stored choice, the banner still asks for personalized ads.
        assertEquals("Ad (personalized)", banner(activity));
    }

    @Test
    public void firstStartAsksForConsentAfterOnCreate() {
        ActivityController<NorsaRelActivity> controller = Robolectric.buildActivity(NorsaRelActivity.class).create();
        // Right after onCreate no dialog exists yet, because the consent answer only arrives
        // through the main looper.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_eu_consent_yes));

        // Taking the activity through to destroy must dismiss the dialog and leave the AdView
        // without a banner.
        controller.start().resume().pause().stop().destroy();
        assertFalse(dialog.isShowing());
        assertNull(banner(controller.get()));
    }

    @Test
    public void consentChoiceIsStoredAndUsedByTheNextStart() {
        int[] buttons = {R.id.btn_eu_consent_yes, R.id.btn_eu_consent_no};
        ConsentStatus[] stored = {ConsentStatus.PERSONALIZED, ConsentStatus.NON_PERSONALIZED};
        String[] next = {"Ad (personalized)", "Ad (non-personalized)"};
        String[] logs = {"personalized_", "nonpersonalized_"};
        for (int i = 0; i < buttons.length; i++) {
            // Each round resets the status to UNKNOWN so that the consent dialog shows again.
            consent().setConsentStatus(ConsentStatus.UNKNOWN);
            start();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals("¡Gracias!", ShadowToast.getTextOfLatestToast());
            assertEquals(stored[i], consent().getConsentStatus());

            // Clears the log and counts the dialogs so far, so the second start can be checked for
            // its first root log line and for showing no new dialog.
            ShadowLog.clear();
            int dialogs = ShadowDialog.getShownDialogs().size();
            // The second start loads the banner that matches the stored choice, e.g. the no button
            // leads to Ad (non-personalized).
            assertEquals(next[i], banner(start()));
            assertEquals(logs[i], ShadowLog.getLogsForTag("root").get(0).msg);
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void settingsOpensConsentDialogAgain() {
        consent().setConsentStatus(ConsentStatus.PERSONALIZED);
        NorsaRelActivity activity = start();
        // With PERSONALIZED stored, the start shows no consent dialog, and the settings view opens
        // it on demand.
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.settings).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_eu_consent_no));
    }

    @Test
    public void learnMoreShowsPrivacyPolicy() {
        start();
        // The learn more link in the consent dialog opens an alert with the privacy policy.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_eu_learn_more).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Política de privacidad", shadowOf(info).getTitle().toString());
        // The alert's custom view holds a ViewGroup with two lines: the app name as a link and a
        // text about advertising partners.
        ViewGroup lines = (ViewGroup) ((ViewGroup) shadowOf(info).getView()).getChildAt(0);
        assertEquals(2, lines.getChildCount());
        TextView link = (TextView) lines.getChildAt(0);
        assertEquals("Doctor", link.getText().toString());
        // The app name carries a URLSpan, so it is a link rather than plain text.
        URLSpan[] urls = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
        assertEquals("https://privacypolicies.example/privacy/view/policy", urls[0].getURL());
        assertEquals("Socios publicitarios de Google", ((TextView) lines.getChildAt(1)).getText().toString());

        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal after the positive button goes through the main looper, so the looper must
        // run before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isShowing());
    }
}
