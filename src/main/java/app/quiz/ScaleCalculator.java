/*
 * Returns maxValue integer-divided by divisor, times multiplier; for example 10, 3 and 4 give 12.
 */
package app.quiz;

public final class ScaleCalculator {

  public static int computeScaledValue(
          int currentProgress, int maxProgress, int maxValue, int divisor, int multiplier) {
    int remainder = currentProgress % maxProgress;
    int quotient = maxValue / divisor;
    return quotient * multiplier;
  }
}
