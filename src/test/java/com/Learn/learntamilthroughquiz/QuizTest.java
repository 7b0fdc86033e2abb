/*
 * Parameterized Robolectric tests that run once per quiz screen; each quiz is started by clicking
 * its home row, so it gets the app's own intent. One test plays a full ten-question round against
 * the expected WordTable, tracking score, correct count, sound resources and the results intent.
 * One follows the countdown to its end, and one checks the exit dialog on back. The field helper
 * reaches a quiz's public fields by type, since quizzes name the same state differently, while
 * MainActivityTest supplies the row table, launch and the stored score.
 */
package com.Learn.learntamilthroughquiz;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.quiz.WordTable;

import com.learn.learntamilthroughquiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each of the 14 quizzes, started from its home row as the app starts it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class QuizTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> quizzes() {
        // Quiz, its word set, and whether its own full-screen callback clears the ad it shows.
        Object[][] sets = {
                {KuisPilihanGanda.class, new WordTable(13, null), true},
                {KuisBuah.class, new WordTable(0), false},
                {KuisDate.class, new WordTable(1), false},
                {KuisDatecon.class, new WordTable(2), true},
                {KuisAngka.class, new WordTable(4), false},
                {KuisAng.class, new WordTable(3), false},
                {Kuisraga.class, new WordTable(11, null), false},
                {Kuisrag.class, new WordTable(10, null), false},
                {Kuisanimal.class, new WordTable(6), true},
                {Kuisanima.class, new WordTable(5), true},
                {Kuisbird.class, new WordTable(8, null), true},
                {Kuisveg.class, new WordTable(12, null), true},
                {Kuiskataganti.class, new WordTable(9, null), false},
                {Kuisbhnpokok.class, new WordTable(7), true},
        };
        List<Object[]> quizzes = new ArrayList<>();
        for (Object[] set : sets) {
            for (Object[] row : MainActivityTest.ROWS) {
                // Joins by class identity, so a quiz absent from ROWS gets no run at all; the name
                // serves only as the display label {0}.
                if (row[4] == set[0]) {
                    quizzes.add(new Object[]{((Class<?>) set[0]).getSimpleName(), row, set[1], set[2]});
                }
            }
        }
        return quizzes;
    }

    private final Object[] row;
    private final WordTable words;
    private final boolean clearsShownAd;

    /**
     * name only labels the run and is not stored.
     */
    public QuizTest(String name, Object[] row, WordTable words, boolean clearsShownAd) {
        this.row = row;
        this.words = words;
        this.clearsShownAd = clearsShownAd;
    }

    @Before
    public void sounds() {
        TestSupport.tellSoundLengths();
    }

    /** Clicks the quiz's home row and starts the quiz from the intent that the row sends. */
    private Activity start() {
        MainActivity home = MainActivityTest.launch();
        home.findViewById((int) row[0]).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        // The quiz is built from the intent the row sent, extras included.
        return Robolectric.buildActivity(((Class<?>) row[4]).asSubclass(Activity.class), intent).setup().get();
    }

    private static Object field(Activity quiz, Class<?> type, String... names) throws Exception {
        for (Field field : quiz.getClass().getFields()) {
            // Matches the exact type and, if names are given, one of them; getFields sees only
            // public fields, and the first match wins.
            if (field.getType() == type && (names.length == 0 || List.of(names).contains(field.getName()))) {
                return field.get(quiz);
            }
        }
        // Thrown when no public field fits, so a renamed or non-public field fails loudly.
        throw new AssertionError("no field of type " + type);
    }

    private static String text(Activity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    @Test
    public void roundScoresTimeLeftAndEndsOnResultsWithExtraScore() throws Exception {
        // Stored before start so the quiz shows it and passes it on as skorT.
        MainActivityTest.store(row, 123);
        Activity quiz = start();
        assertEquals("Highscore: 123", text(quiz, R.id.tvSkor2));
        RadioButton[] options = {quiz.findViewById(R.id.rbPilihanJawaban1),
                quiz.findViewById(R.id.rbPilihanJawaban2), quiz.findViewById(R.id.rbPilihanJawaban3)};
        Button submit = quiz.findViewById(R.id.btnSubmit);
        int score = 0;
        int correct = 0;
        MediaPlayer previous = null;
        for (int i = 0; i < 10; i++) {
            assertEquals(words.getEnglishWord(i), text(quiz, R.id.tvSoal));
            // Submit stays hidden until an option is picked.
            assertEquals(View.INVISIBLE, submit.getVisibility());
            // Waits 40 ms on question 0 up to 670 ms on question 9, so each question leaves a
            // different time.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(40 + 70 * i));
            long left = (long) field(quiz, long.class, "timeLeft", "remainingMillis");
            // The countdown must already be running below 30900 ms.
            assertTrue(left < 30900);
            // Questions 2, 5 and 8 are answered wrong: 7 right and 3 wrong.
            boolean right = i % 3 != 2;
            RadioButton pick = null;
            for (RadioButton option : options) {
                // Takes the first option whose match with the Tamil word equals right: the answer
                // when right, otherwise any other option.
                if (pick == null && option.getText().toString().equals(words.getTamilWord(i)) == right) {
                    pick = option;
                }
            }
            assertNotNull((right ? "right" : "wrong") + " option for " + words.getEnglishWord(i), pick);
            pick.performClick();
            MediaPlayer sound = (MediaPlayer) field(quiz, MediaPlayer.class);
            // good for a right pick, nc for a wrong one.
            assertEquals(right ? R.raw.good : R.raw.nc, shadowOf(sound).getSourceResId());
            // The sound before is let go once the next is made.
            if (previous != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            }
            previous = sound;
            if (right) {
                // Integer division: 30000 ms left would add 1000.
                score += left / 30;
                correct++;
            }
            assertEquals(String.valueOf(score), text(quiz, R.id.tvSkor));
            // cek stays empty until the first correct answer, then shows the count.
            assertEquals(correct == 0 ? "" : String.valueOf(correct), text(quiz, R.id.cek));
            // A judged question takes no second pick, not even of the right option.
            for (RadioButton option : options) {
                assertFalse(option.isEnabled());
            }
            // After judging, Submit appears and moves on to the next question.
            assertEquals(View.VISIBLE, submit.getVisibility());
            submit.performClick();
            if (i < 9) {
                // Moving on re-enables all three options.
                assertTrue(options[0].isEnabled() && options[1].isEnabled() && options[2].isEnabled());
                // The tenth question is the last, and Submit says so.
                assertEquals(i == 8, "Finish".equals(submit.getText().toString()));
            }
        }
        Intent results = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Finalresultsa.class.getName(), results.getComponent().getClassName());
        // The results screen gets the score, the stored high score and the correct count as
        // strings.
        assertEquals(String.valueOf(score), results.getStringExtra("skorAkhir"));
        assertEquals("123", results.getStringExtra("skorT"));
        assertEquals(String.valueOf(correct), results.getStringExtra("Tcek"));
        // Every quiz here reports PilihanGanda as its activity extra.
        assertEquals("PilihanGanda", results.getStringExtra("activity"));
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        // MainActivity reads extraScore from this result to decide on a new high score.
        assertEquals(score, shadowOf(quiz).getResultIntent().getIntExtra("extraScore", -1));
        assertTrue(quiz.isFinishing());
        // The last sound is let go, and the countdown stays stopped on the finished quiz.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // After finishing, the time read back is 0, and a further 100 ms leaves it there.
        assertEquals(0L, field(quiz, long.class, "timeLeft", "remainingMillis"));
        if (clearsShownAd) {
            // Only quizzes flagged true clear their field once the ad shows.
            assertNull(field(quiz, com.google.android.gms.ads.interstitial.InterstitialAd.class));
        }
    }

    @Test
    public void countdownTurnsRedThenLocksOptionsAndShowsSubmit() {
        Activity quiz = start();
        TextView countdown = quiz.findViewById(R.id.countdown_text);
        // At 24 s the text uses R.color.timer and the options are still enabled.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(24000));
        assertEquals(quiz.getColor(R.color.timer), countdown.getCurrentTextColor());
        assertTrue(quiz.findViewById(R.id.rbPilihanJawaban1).isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1200));
        // By 25.2 s the text is red, while Submit is still hidden.
        assertEquals(Color.RED, countdown.getCurrentTextColor());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.btnSubmit).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6000));
        // By 31.2 s the countdown reads 00, the options lock and Submit appears, just as after a
        // pick.
        assertEquals("00", text(quiz, R.id.tcscore));
        assertFalse(quiz.findViewById(R.id.rbPilihanJawaban1).isEnabled());
        assertFalse(quiz.findViewById(R.id.rbPilihanJawaban2).isEnabled());
        assertFalse(quiz.findViewById(R.id.rbPilihanJawaban3).isEnabled());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnSubmit).getVisibility());
    }

    @Test
    public void backAsksToExitNoStaysYesFinishes() throws Exception {
        Activity quiz = start();
        // One question answered, and the next one's countdown running.
        quiz.findViewById(R.id.rbPilihanJawaban1).performClick();
        // The sound made for this pick; it must be released once the quiz finishes.
        MediaPlayer sound = (MediaPlayer) field(quiz, MediaPlayer.class);
        quiz.findViewById(R.id.btnSubmit).performClick();
        // Waits 100 ms so the next question's countdown is running before back is pressed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        quiz.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back opens a dialog, titled with the app name, asking whether to exit.
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(quiz.getString(R.string.app_name),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // No dismisses the dialog and keeps the quiz open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(quiz.isFinishing());
        quiz.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Yes finishes the quiz.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
        // Leaving stops the countdown and lets the sound go.
        Object left = field(quiz, long.class, "timeLeft", "remainingMillis");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // The value read at finish is still the same 500 ms later.
        assertEquals(left, field(quiz, long.class, "timeLeft", "remainingMillis"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
    }
}
