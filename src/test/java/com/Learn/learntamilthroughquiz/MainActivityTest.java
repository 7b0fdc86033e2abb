/*
 * Robolectric tests of the home screen. Each test starts MainActivity from the manifest's launcher
 * intent and checks, row by row through ROWS, the high-score text, the tier badge, the quiz each
 * row starts with its request code, and how a returned score is kept. Shared preferences are the
 * shared state: store writes them before a launch, and stored reads them after a result. ROWS,
 * launch, store and assertRow are package-visible so that QuizTest and AdCallbacksTest can reuse
 * them.
 */
package com.Learn.learntamilthroughquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.learn.learntamilthroughquiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Row, badge, score text, request code, quiz, preferences file and key, as the app pairs them. */
    static final Object[][] ROWS = {
            {R.id.linePilGan, R.id.irs, R.id.text_view_highscore, 1, KuisPilihanGanda.class, "sharedPrefs", "keyHighscore"},
            {R.id.lineBuah, R.id.irs2, R.id.text_view_highscore2, 2, KuisBuah.class, "sharedPrefs2", "keyQB"},
            {R.id.linedate, R.id.irs3, R.id.text_view_highscore3, 3, KuisDate.class, "sharedPrefs3", "keyQC"},
            {R.id.linedatecon, R.id.irs3a, R.id.text_view_highscore3a, 33, KuisDatecon.class, "sharedPrefs3a", "keyQD"},
            {R.id.lineangka, R.id.irs5, R.id.text_view_highscore5, 5, KuisAngka.class, "sharedPrefs5", "keyQE"},
            {R.id.lineang, R.id.irs6, R.id.text_view_highscore6, 6, KuisAng.class, "sharedPrefs6", "keyQF"},
            {R.id.lineraga, R.id.irs7, R.id.text_view_highscore7, 7, Kuisraga.class, "sharedPrefs7", "keyQG"},
            {R.id.linerag, R.id.irs8, R.id.text_view_highscore8, 8, Kuisrag.class, "sharedPrefs8", "keyQH"},
            {R.id.lineanim, R.id.irs9, R.id.text_view_highscore9, 9, Kuisanimal.class, "sharedPrefs9", "keyQI"},
            {R.id.lineani, R.id.irs10, R.id.text_view_highscore10, 10, Kuisanima.class, "sharedPrefs10", "keyQJ"},
            {R.id.linebird, R.id.irs11, R.id.text_view_highscore11, 11, Kuisbird.class, "sharedPrefs11", "keyQK"},
            {R.id.lineveg, R.id.irs12, R.id.text_view_highscore12, 12, Kuisveg.class, "sharedPrefs12", "keyQL"},
            {R.id.linekataganti, R.id.irs13, R.id.text_view_highscore13, 13, Kuiskataganti.class, "sharedPrefs13", "keyQM"},
            {R.id.linebhnpokok, R.id.irs14, R.id.text_view_highscore14, 14, Kuisbhnpokok.class, "sharedPrefs14", "keyQN"},
    };

    @Before
    public void sounds() {
        TestSupport.tellSoundLengths();
    }

    /** Starts the home screen from the manifest's launcher intent, as Android does. */
    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher entry from the manifest, so pointing the launcher at another
        // activity fails the next assertion.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs work the activity posted to the main looper during setup, so callers see the
        // finished screen.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /** The badge the ladder gives: each tier passed overwrites the one below. */
    static int badgeFor(int score) {
        // Worked cases: 0 gives start; 2500 passes only the 1800 test, giving bss; 9500 passes
        // every test and ends on bls.
        int badge = 0;
        if (score < 1799) badge = R.drawable.start;
        if (score > 1800) badge = R.drawable.bss;
        if (score > 3600) badge = R.drawable.bds;
        if (score > 5400) badge = R.drawable.bts;
        if (score > 7200) badge = R.drawable.bes;
        if (score > 9300) badge = R.drawable.bls;
        return badge;
    }

    /** Writes a quiz's stored high score in its own preferences file and key. */
    static void store(Object[] row, int score) {
        // commit writes synchronously, so the value is there when the next launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences((String) row[5], Context.MODE_PRIVATE)
                .edit().putInt((String) row[6], score).commit();
    }

    private static int stored(Object[] row) {
        // 0 when the key is absent.
        return RuntimeEnvironment.getApplication().getSharedPreferences((String) row[5], Context.MODE_PRIVATE)
                .getInt((String) row[6], 0);
    }

    static void assertRow(Activity home, Object[] row, int score) {
        TextView text = home.findViewById((int) row[2]);
        ImageView badge = home.findViewById((int) row[1]);
        assertEquals("Highscore: " + score, text.getText().toString());
        assertEquals("badge of " + row[4] + " at " + score,
                badgeFor(score), shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void launcherOpensHomeWithZeroScoresStartBadgesAndRunningBackground() {
        // No preferences are written here, so every row starts at 0 with the start badge.
        MainActivity home = launch();
        for (Object[] row : ROWS) {
            assertRow(home, row, 0);
        }
        RelativeLayout layout = home.findViewById(R.id.layout);
        // The layout's background must be an AnimationDrawable that is already running after
        // launch.
        assertTrue(((AnimationDrawable) layout.getBackground()).isRunning());
    }

    @Test
    public void storedScoresShowWithTheirLadderTier() {
        // One score per tier (start, bss, bds, bts, bes, bls), stored before launch because the
        // home screen reads them when it is created.
        for (int score : new int[]{1000, 2500, 4000, 6000, 8000, 9500}) {
            for (Object[] row : ROWS) {
                store(row, score);
            }
            MainActivity home = launch();
            for (Object[] row : ROWS) {
                assertRow(home, row, score);
            }
        }
    }

    @Test
    public void shareOpensChooserWithShareMessage() {
        MainActivity home = launch();
        // The share button opens a chooser rather than a send intent directly.
        home.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Learn Tamil Through Quiz\n"
                        + "https://play.google.com/store/apps/details?id=com.learn.learntamilthroughquiz",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachRowStartsItsQuizWithItsRequestCode() {
        MainActivity home = launch();
        for (Object[] row : ROWS) {
            home.findViewById((int) row[0]).performClick();
            // Each click must start its quiz for a result with the row's request code, for example
            // 33 for the KuisDatecon row.
            ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(((Class<?>) row[4]).getName(), started.intent.getComponent().getClassName());
            assertEquals(row[3], started.requestCode);
        }
    }

    @Test
    public void onlyStrictlyHigherScoreIsKeptAndShownOnNextLaunch() {
        MainActivity home = launch();
        for (Object[] row : ROWS) {
            home.findViewById((int) row[0]).performClick();
            Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
            // Answers the request with extraScore 4000, which beats the stored 0 and so is saved
            // and shown.
            shadowOf(home).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("extraScore", 4000));
            assertRow(home, row, 4000);
            assertEquals(4000, stored(row));
            for (int notHigher : new int[]{3999, 4000}) {
                home.findViewById((int) row[0]).performClick();
                started = shadowOf(home).getNextStartedActivityForResult().intent;
                // Sets the stored value to 1 as a marker: if the app saved 3999 or 4000, the check
                // below would see it.
                store(row, 1);
                shadowOf(home).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("extraScore", notHigher));
                // With 1 stored, 3999 is still not kept, so the comparison uses the 4000 the
                // screen already holds, not the preferences.
                assertRow(home, row, 4000);
                assertEquals(1, stored(row));
                // Restores 4000 for the next pass and for the relaunch below.
                store(row, 4000);
            }
        }
        // A fresh launch reads back the 4000 saved in each file.
        MainActivity next = launch();
        for (Object[] row : ROWS) {
            assertRow(next, row, 4000);
        }
    }
}
