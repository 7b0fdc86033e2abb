/*
 * Robolectric tests pinning three animation helpers: AnimatorSetHelper.playTogetherWithDuration,
 * ChildrenAlphaProperty.childrenAlpha and MotionInterpolators.lerp. The two private builders make
 * a timed ValueAnimator and a FrameLayout with three children, so each test sets up only the
 * numbers it checks.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.learn.learntamilthroughquiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util.AnimatorSetHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnimationHelpersTest {

    @Test
    public void playTogetherWithDurationPrependsDummySpanningLongestDelayPlusDuration() {
        Animator delayed = animator(100, 200);
        Animator longer = animator(0, 500);
        // A mutable ArrayList is needed, since the helper inserts into the list it is given.
        List<Animator> items = new ArrayList<>(List.of(delayed, longer));
        AnimatorSet set = new AnimatorSet();

        AnimatorSetHelper.playTogetherWithDuration(set, items);

        assertEquals(3, items.size());
        // Index 0 is the added item: max(100 + 200, 0 + 500) = 500 ms.
        assertEquals(500, items.get(0).getDuration());
        assertEquals(List.of(delayed, longer), items.subList(1, 3));
        // All three, the added item included, become children of the set.
        assertTrue(set.getChildAnimations().containsAll(items));
        assertEquals(3, set.getChildAnimations().size());

        // The delay counts: 400 + 200 outlasts 0 + 500.
        items = new ArrayList<>(List.of(animator(400, 200), animator(0, 500)));
        AnimatorSetHelper.playTogetherWithDuration(new AnimatorSet(), items);
        assertEquals(600, items.get(0).getDuration());
    }

    @Test
    public void childrenAlphaReadsOneForUntouchedGroup() {
        FrameLayout group = groupWithChildren();
        // With no tag stored yet, the property reads 1.0.
        assertEquals(1.0f, ChildrenAlphaProperty.childrenAlpha.get(group), 0f);
    }

    @Test
    public void childrenAlphaSetStoresTagAndSetsEveryChildButNotTheGroup() {
        FrameLayout group = groupWithChildren();

        ChildrenAlphaProperty.childrenAlpha.set(group, 0.25f);

        // set keeps the value as a Float tag, and get returns the same 0.25.
        assertEquals(0.25f, (Float) group.getTag(R.id.mtrl_internal_children_alpha_tag), 0f);
        assertEquals(0.25f, ChildrenAlphaProperty.childrenAlpha.get(group), 0f);
        for (int i = 0; i < group.getChildCount(); i++) {
            assertEquals(0.25f, group.getChildAt(i).getAlpha(), 0f);
        }
        // Only the children change; the group's own alpha stays 1.
        assertEquals(1.0f, group.getAlpha(), 0f);
    }

    @Test
    public void lerpMovesFractionOfTheWayFromStartToEnd() {
        // 2 + (10 - 2) * 0.25 = 4.
        assertEquals(4f, MotionInterpolators.lerp(2f, 10f, 0.25f), 0f);
    }

    private static Animator animator(long delay, long duration) {
        // Only the delay and duration matter; the 0-to-1 float range is never read.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        return animator;
    }

    private static FrameLayout groupWithChildren() {
        // Built on the Robolectric application context; the three plain Views are the children the
        // alpha tests check.
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            group.addView(new View(group.getContext()));
        }
        return group;
    }
}
