/*
 * Appends a number and then a string to the caller's builder and shows all of it; an empty
 * builder, 5 and "s" show "5s".
 */
package app.quiz;

import android.widget.TextView;

public final class TextViewNumberStringSetter {

  public static void setNumberAndStringText(
          StringBuilder stringBuilder, int number, String text, TextView textView) {
    stringBuilder.append(number);
    stringBuilder.append(text);
    String result = stringBuilder.toString();
    textView.setText(result);
  }
}
