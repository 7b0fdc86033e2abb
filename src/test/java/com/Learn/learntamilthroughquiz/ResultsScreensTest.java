/*
 * Robolectric checks of the four end-of-quiz results screens: open launches each with the same
 * score extras, text reads a view's shown string, and the tests assert that each screen shows the
 * three values behind a leading space and that its menu button and back press lead the right way.
 * Finalresultnext alone answers the menu by starting KuisAngka and staying open. The others hand
 * back RESULT_OK with extraScore 0 and finish.
 */
package com.Learn.learntamilthroughquiz;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.learn.learntamilthroughquiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultsScreensTest {
    /**
     * The loop in the first test visits these in order and branches only on Finalresultnext, so
     * any other screen added here is held to the finish-with-zero branch.
     */
    private static final Class<?>[] SCREENS = {Finalresultsa.class, Finalresults.class, Finalresulte.class, Finalresultnext.class};

    /** Opens a results screen with the extras a quiz sends at its end. */
    static Activity open(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("skorAkhir", "812").putExtra("activity", "PilihanGanda")
                .putExtra("skorT", "123").putExtra("Tcek", "7");
        // setup() carries the activity through create, start and resume, so its views exist and
        // hold their texts before the asserts read them.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheThreeTextsAndMenuReturnsZeroOrOpensKuisAngka() {
        for (Class<?> screenClass : SCREENS) {
            Activity screen = open(screenClass);
            assertEquals(" 812", text(screen, R.id.tvSkorAkhir));
            assertEquals(" 123", text(screen, R.id.tvSkorTime));
            assertEquals(" 7", text(screen, R.id.tvSkorBnr));
            screen.findViewById(R.id.btnMenu).performClick();
            if (screenClass == Finalresultnext.class) {
                Intent next = shadowOf(screen).getNextStartedActivity();
                assertEquals(KuisAngka.class.getName(), next.getComponent().getClassName());
                assertFalse(screen.isFinishing());
            } else {
                assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
                // The -1 default makes a missing extraScore fail instead of passing as 0.
                assertEquals(0, shadowOf(screen).getResultIntent().getIntExtra("extraScore", -1));
                assertTrue(screen.isFinishing());
            }
        }
    }

    @Test
    public void backSaysGoodbyeAndReturnsZero() {
        Activity screen = open(Finalresultsa.class);
        screen.onBackPressed();
        assertEquals("Have a Nice Day :)", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(0, shadowOf(screen).getResultIntent().getIntExtra("extraScore", -1));
        assertTrue(screen.isFinishing());
    }
}
