package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

/**
 * Helper for making an AnimatorSet play a group of animations together. An empty
 * animator spanning the longest of them is added so the set lasts that long.
 */
public class AnimatorSetHelper {
    public static void playTogetherWithDuration(AnimatorSet set, List<Animator> items) {
        long maxEndDelay = 0;
        // An empty list leaves the dummy at 0 ms.
        for (int i = 0, n = items.size(); i < n; i++) {
            Animator item = items.get(i);
            long itemDelay = item.getStartDelay();
            long itemDuration = item.getDuration();
            maxEndDelay = Math.max(maxEndDelay, itemDelay + itemDuration);
        }
        ValueAnimator dummy = ValueAnimator.ofInt(0, 0);
        dummy.setDuration(maxEndDelay);
        // Mutates the caller's list, so it must allow adding; the dummy goes first. Example: delay
        // 100 + duration 200 and delay 0 + duration 500 give 500 ms.
        items.add(0, dummy);
        set.playTogether(items);
    }
}
