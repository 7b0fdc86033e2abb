/*
 * Shared, stateless timing curves that animations can reuse, plus a lerp helper that passes its
 * inputs on to FloatOps.combine.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import math.FloatOps;

public class MotionInterpolators {
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    /**
     * Accelerates from rest, then decelerates to a stop.
     */
    public static final TimeInterpolator easeInOutInterpolator = new FastOutSlowInInterpolator();
    /**
     * Accelerates from rest and ends at full speed.
     */
    public static final TimeInterpolator easeInInterpolator = new FastOutLinearInInterpolator();
    /**
     * Starts at full speed and decelerates to rest.
     */
    public static final TimeInterpolator easeOutInterpolator = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float startValue, float endValue, float fraction) {
        // The arguments go in as endValue, startValue, fraction and then startValue again; the
        // result is whatever combine returns for them.
        return FloatOps.combine(endValue, startValue, fraction, startValue);
    }
}
