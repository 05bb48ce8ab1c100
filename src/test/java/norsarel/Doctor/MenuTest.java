/*
 * Checks that each of the four menus can be reached: Espana from the start screen's image button,
 * and the other three as launcher entries. For each menu it also checks that all twelve buttons
 * start the expected screen with the expected extras. A last test checks that a declined consent
 * reaches the banners of the three launcher menus.
 */
package norsarel.Doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The four menus and what their buttons start. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Line range of each section, param1 and param2 of buttons 1 to 11 in order; each first value
     * is the previous last plus 2, e.g. 68 then 70, so the sections follow one another without
     * gaps.
     */
    private static final int[] FIRST = {0, 70, 128, 182, 214, 266, 290, 326, 380, 416, 466};
    private static final int[] LAST = {68, 126, 180, 212, 264, 288, 324, 378, 414, 464, 534};

    private static void checkMenu(Activity menu, int param4) {
        // Buttons 1 to 11 start Base with their own range, and button 12 starts random over 0 to
        // 500. Every button passes its own label as param3 and the menu's number as param4.
        for (int i = 1; i <= 12; i++) {
            Button button = menu.findViewById(menu.getResources().getIdentifier("button" + i, "id", menu.getPackageName()));
            button.performClick();
            // The intent is read and removed right after each click, so each check sees only the
            // intent of the button just clicked.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals((i < 12 ? Base.class : random.class).getName(), intent.getComponent().getClassName());
            assertEquals(i < 12 ? FIRST[i - 1] : 0, intent.getIntExtra("param1", -1));
            assertEquals(i < 12 ? LAST[i - 1] : 500, intent.getIntExtra("param2", -1));
            assertEquals(button.getText().toString(), intent.getStringExtra("param3"));
            assertEquals(param4, intent.getIntExtra("param4", -1));
        }
    }

    /** Starts a menu as the launcher does, after checking that the manifest makes it an entry. */
    private static Activity launch(Class<? extends Activity> menu) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            entries.add(entry.activityInfo.name);
        }
        // The failure message lists the entries found, so a failing run shows what the manifest
        // does declare.
        assertTrue(entries.toString(), entries.contains(menu.getName()));
        // Reuses the launcher intent with the class set, so the menu starts with ACTION_MAIN as it
        // does from its icon.
        return Robolectric.buildActivity(menu, main.setClass(RuntimeEnvironment.getApplication(), menu)).setup().get();
    }

    @Test
    public void spanishMenuOpensFromStartScreen() {
        // Espana is reached through imageButton1 and passes param4 0; USA, Italiano and Portugues
        // pass 1, 2 and 3.
        NorsaRelActivity start = Robolectric.setupActivity(NorsaRelActivity.class);
        start.findViewById(R.id.imageButton1).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(Espana.class.getName(), intent.getComponent().getClassName());
        checkMenu(Robolectric.buildActivity(Espana.class, intent).setup().get(), 0);
    }

    @Test
    public void englishMenu() {
        checkMenu(launch(USA.class), 1);
    }

    @Test
    public void italianMenu() {
        checkMenu(launch(Italiano.class), 2);
    }

    @Test
    public void portugueseMenu() {
        checkMenu(launch(Portugues.class), 3);
    }

    @Test
    public void menusOfTheirOwnAskForNonPersonalizedAdsOnceTheUserDeclines() {
        Robolectric.setupActivity(NorsaRelActivity.class);
        // Runs the posted consent answer so the consent dialog is showing before its no button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Declining stores NON_PERSONALIZED, and every menu launched afterwards must then request
        // non-personalized ads.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_eu_consent_no).performClick();
        for (Class<? extends Activity> menu : Arrays.asList(USA.class, Italiano.class, Portugues.class)) {
            AdView adView = launch(menu).findViewById(R.id.adView);
            // The AdView here holds its banner TextView as its first child, with a text chosen by
            // whether npa was 1 in the request extras.
            assertEquals("Ad (non-personalized)", ((TextView) adView.getChildAt(0)).getText().toString());
        }
    }
}
