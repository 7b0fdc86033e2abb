/*
 * A static float helper with no state.
 */
package math;

public final class FloatOps {

  /**
   * (a - b) * c + d. With (end, start, fraction, start) this is the linear blend from start to end.
   */
  public static float combine(float a, float b, float c, float d) {
    // Example: combine(10, 2, 0.25f, 2) = 8 * 0.25 + 2 = 4.
    return (a - b) * c + d;
  }
}
