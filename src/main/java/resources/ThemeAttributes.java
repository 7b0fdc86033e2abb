/*
 * Looks up theme attribute values for a context. resolve returns null on a miss, and
 * resolveOrThrow builds on it to turn a miss into an exception.
 */
package resources;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {

  /**
   * The context theme's value for attr, or null when the theme does not define it.
   */
  public static TypedValue resolve(Context context, int attr) {
    TypedValue typedValue = new TypedValue();
    // Passing true follows resource references, so data holds the final value, such as a colour,
    // rather than a reference to it.
    return context.getTheme().resolveAttribute(attr, typedValue, true) ? typedValue : null;
  }

  /**
   * The resolved value's data. An attribute the theme cannot resolve throws, naming the attribute
   * and the caller.
   */
  public static int resolveOrThrow(Context context, int attr, String who) {
    TypedValue typedValue = resolve(context, attr);
    if (typedValue == null) {
      // getResourceName gives the full package, type and entry name, so the message contains, for
      // example, layout_width.
      throw new IllegalArgumentException(String.format(
              "%s requires a value for the %s attribute to be set in your app theme.",
              who, context.getResources().getResourceName(attr)));
    }
    return typedValue.data;
  }
}
