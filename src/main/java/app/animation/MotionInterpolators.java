package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import math.FloatOps;

/**
 * One instance of each interpolator is shared by every caller, and the fields are final, so they
 * cannot be replaced at runtime.
 */
public class MotionInterpolators {
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator easeInOutInterpolator = new r0.b_2();
    public static final TimeInterpolator easeInInterpolator = new r0.a_2();
    public static final TimeInterpolator easeOutInterpolator = new r0.c_2();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float startValue, float endValue, float fraction) {
        return FloatOps.combine(endValue, startValue, fraction, startValue);
    }
}
