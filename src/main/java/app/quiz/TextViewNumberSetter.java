/*
 * Appends an int to the caller's builder and shows everything it now holds in a TextView.
 */
package app.quiz;

import android.widget.TextView;

public final class TextViewNumberSetter {

  public static void setNumberText(StringBuilder stringBuilder, int value, TextView textView) {
    stringBuilder.append(value);
    String text = stringBuilder.toString();
    textView.setText(text);
  }
}
