/*
 * Drives the question screens through the very intents the menus send: each test opens a menu,
 * clicks a section or the random button and builds the started screen from that intent. Button1
 * steps to the next question, button2 to the previous one and button3 reveals the answer. Button4
 * shows the question and button5 shows the answer. The expected texts come from per-language
 * patterns holding the question number, so a question and its answer must carry the same number.
 */
package norsarel.Doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The questions of a section in Base, and random questions. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * Indexed together with QUESTIONS and ANSWERS, so entry m of each array belongs to the same
     * language.
     */
    private static final Class<?>[] MENUS = {Espana.class, USA.class, Italiano.class, Portugues.class};
    private static final String[] QUESTIONS = {"¿Pregunta %d?", "Question %d?", "Domanda %d?", "Questão %d?"};
    private static final String[] ANSWERS = {"Respuesta %d.", "Answer %d.", "Risposta %d.", "Resposta %d."};

    /** Opens a menu and starts what its button starts, from the very intent that it passes. */
    private static Activity open(Class<?> menuClass, int button) throws Exception {
        Activity menu = Robolectric.setupActivity(menuClass.asSubclass(Activity.class));
        menu.findViewById(menu.getResources().getIdentifier("button" + button, "id", menu.getPackageName())).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String tap(Activity activity, int button, int times, int shown) {
        // With times 0 this only reads the shown view, which the tests use to check a text without
        // tapping.
        for (int i = 0; i < times; i++) {
            activity.findViewById(button).performClick();
        }
        return ((TextView) activity.findViewById(shown)).getText().toString();
    }

    private static int number(String line) {
        // Drops every non-digit, e.g. ¿Pregunta 37? gives 37; a text without digits throws
        // NumberFormatException.
        return Integer.parseInt(line.replaceAll("\\D", ""));
    }

    @Test
    public void sectionShowsQuestionsAndAnswers() throws Exception {
        Activity base = open(Espana.class, 2);
        assertEquals("Artritis", tap(base, R.id.button1, 0, R.id.textView1));
        // The first next shows question 37, and its answer stays hidden until button3 is tapped.
        assertEquals("¿Pregunta 37?", tap(base, R.id.button1, 1, R.id.button4));
        assertEquals("Respuesta 37.", tap(base, R.id.button3, 1, R.id.button5));
        assertEquals("¿Pregunta 38?", tap(base, R.id.button1, 1, R.id.button4));
        // Moving to another question puts the answer placeholder back, so an answer never shows
        // under a different question.
        assertEquals("¿........?", tap(base, R.id.button3, 0, R.id.button5));
        assertEquals("Respuesta 38.", tap(base, R.id.button3, 1, R.id.button5));
        assertEquals("¿Pregunta 37?", tap(base, R.id.button2, 1, R.id.button4));
        assertEquals("¿........?", tap(base, R.id.button3, 0, R.id.button5));
    }

    @Test
    public void nextAndPreviousStayWithinTheSection() throws Exception {
        Activity base = open(Espana.class, 2);
        // Previous before any next leaves the initial text, since the section has no earlier
        // question.
        assertEquals("Pregunta", tap(base, R.id.button2, 1, R.id.button4));
        // Forty taps are more than the section holds, so next stops at its last question, 65, and
        // previous stops at its first, 36.
        assertEquals("¿Pregunta 65?", tap(base, R.id.button1, 40, R.id.button4));
        assertEquals("¿Pregunta 36?", tap(base, R.id.button2, 40, R.id.button4));
    }

    @Test
    public void eachLanguageReadsItsOwnFileToTheLastQuestion() throws Exception {
        for (int m = 0; m < MENUS.length; m++) {
            Activity base = open(MENUS[m], 11);
            // Button 11 is the last section; after 40 taps every language shows question 269 and
            // the matching answer.
            assertEquals(String.format(QUESTIONS[m], 269), tap(base, R.id.button1, 40, R.id.button4));
            assertEquals(String.format(ANSWERS[m], 269), tap(base, R.id.button3, 1, R.id.button5));
        }
    }

    @Test
    public void randomShowsQuestionsOfEachLanguage() throws Exception {
        for (int m = 0; m < MENUS.length; m++) {
            Activity menu = Robolectric.setupActivity(MENUS[m].asSubclass(Activity.class));
            Activity random = open(MENUS[m], 12);
            // The random screen's title must equal the label of button 12, read from a freshly
            // started menu without tapping it.
            assertEquals(tap(menu, R.id.button1, 0, R.id.button12), tap(random, R.id.button1, 0, R.id.textView1));
            String question = tap(random, R.id.button1, 1, R.id.button4);
            int k = number(question);
            assertEquals(String.format(QUESTIONS[m], k), question);
            assertEquals(String.format(ANSWERS[m], k), tap(random, R.id.button3, 1, R.id.button5));
        }
    }

    @Test
    public void randomPicksQuestionLinesBetweenParam1AndParam2() throws Exception {
        // With param1 0 and param2 500, random draws nextInt(251), so 0 to 250, and the question
        // numbers run from 1 to 251.
        Activity random = open(Espana.class, 12);
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            String question = tap(random, R.id.button1, 1, R.id.button4);
            int k = number(question);
            assertEquals(String.format(QUESTIONS[0], k), question);
            assertTrue(k + " is past line 500", k >= 1 && k <= 251);
            seen.add(k);
        }
        // With 251 equally likely questions, 300 draws give about 175 distinct ones on average, so
        // this fails only when the picks are far from uniform.
        assertTrue(seen.size() > 100);
    }
}
