/*
 * Tests AdPlacement.showInGroup under Robolectric. A placement adds its layout to a group, and for
 * UP or DOWN it posts a slide-out on the main looper that runs twenty seconds later and leaves the
 * view GONE. The tests move the paused main looper's clock with idleFor instead of waiting in real
 * time. Child 0 of the group is always the view under test, so each case starts from an empty
 * group.
 */
package com.mivorio.dev527934.app492416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementTest {

    private Activity activity;
    private LinearLayout group;

    /** A placement of the given state, showing the stand-in banner layout. */
    private static AdPlacement placement(final boolean enabled) {
        // Only isEnabled varies between instances. showInView returning false does not stop
        // showInGroup from adding the view and returning true, as the tests below show.
        return new AdPlacement() {
            @Override
            protected boolean isEnabled() {
                return enabled;
            }

            @Override
            protected boolean showInView(Activity activity, View view) {
                return false;
            }

            @Override
            protected int getLayoutId() {
                return R.layout.primary_network_banner;
            }
        };
    }

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so it is not finishing, and
        // group becomes its content view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        group = new LinearLayout(activity);
        activity.setContentView(group);
    }

    /**
     * Moves the main looper's clock forward and runs every post that falls due, so delays of
     * seconds cost no real time.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void upAndDownSlideTheViewOutAfterTwentySeconds() {
        // Both directions share one activity, so group is cleared on each pass and the new view is
        // always child 0.
        for (SlideDirection direction : new SlideDirection[] {SlideDirection.UP, SlideDirection.DOWN}) {
            group.removeAllViews();
            assertTrue(placement(true).showInGroup(activity, group, direction));
            final View view = group.getChildAt(0);
            // Idling 19,999 ms and then 1 ms more pins the delay to exactly 20,000 ms: nothing has
            // started a millisecond early, and exactly one animation has started at the mark.
            idleFor(19_999);
            assertTrue(shadowOf(view).getAnimations().isEmpty());
            idleFor(1);
            assertEquals(1, shadowOf(view).getAnimations().size());
            final Animation slide = shadowOf(view).getAnimations().get(0);
            // 600 ms after the slide starts, the view has been hidden.
            idleFor(600);
            assertEquals(View.GONE, view.getVisibility());

            // The slide moves the view by its own height: up for UP, down for DOWN.
            final Transformation moved = new Transformation();
            // With a 10-by-40 view, sampling 500 ms after the start must give the full offset of
            // the view's own height, so the slide has ended by then: -40 for UP and +40 for DOWN.
            slide.initialize(10, 40, 10, 40);
            slide.setStartTime(0);
            slide.getTransformation(500, moved);
            final float[] values = new float[9];
            moved.getMatrix().getValues(values);
            assertEquals(direction == SlideDirection.UP ? -40f : 40f, values[Matrix.MTRANS_Y], 0.01f);
        }
    }

    @Test
    public void nullArgumentsOrADisabledPlacementAddNothing() {
        // A null activity, a null group or a disabled placement each makes showInGroup return
        // false, and the final count shows that none of them added a child.
        assertFalse(placement(true).showInGroup(null, group, SlideDirection.NONE));
        assertFalse(placement(true).showInGroup(activity, null, SlideDirection.NONE));
        assertFalse(placement(false).showInGroup(activity, group, SlideDirection.UP));
        assertEquals(0, group.getChildCount());
    }

    @Test
    public void finishingActivityGetsTheViewWithoutASlide() {
        // The activity is finishing before the call, yet the view is still added. After 21,000 ms
        // it has no animation and is still VISIBLE, so the slide-out is skipped.
        activity.finish();
        assertTrue(placement(true).showInGroup(activity, group, SlideDirection.DOWN));
        final View view = group.getChildAt(0);
        idleFor(21_000);
        assertTrue(shadowOf(view).getAnimations().isEmpty());
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
