/*
 * Robolectric tests for three quiz helpers: an integer scaling function, and two setters that
 * append to a caller's StringBuilder and put the result into a TextView. A real TextView on the
 * application context holds the text each setter writes.
 */
package app.quiz;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuizHelpersTest {

    @Test
    public void computeScaledValueDividesBeforeMultiplying() {
        assertEquals(12, ScaleCalculator.computeScaledValue(5, 7, 10, 3, 4));
    }

    @Test
    public void setNumberTextAppendsToCallersBuilder() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Pre-filled so that the test shows the helper appends rather than replaces.
        StringBuilder builder = new StringBuilder("Score: ");

        TextViewNumberSetter.setNumberText(builder, 42, view);

        assertEquals("Score: 42", view.getText().toString());
        // The caller's builder is changed in place, so afterwards it holds the full text.
        assertEquals("Score: 42", builder.toString());
    }

    @Test
    public void setNumberAndStringTextAppendsNumberThenText() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        StringBuilder builder = new StringBuilder("Time ");

        // The number comes first, then the string, both appended after the existing prefix.
        TextViewNumberStringSetter.setNumberAndStringText(builder, 9, " s", view);

        assertEquals("Time 9 s", view.getText().toString());
        assertEquals("Time 9 s", builder.toString());
    }
}
