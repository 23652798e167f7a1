/*
 * Robolectric tests of DashboardActivity's twenty-entry grid, of icon loading through IconLoader,
 * LruIconCache and ImageViewCallback, and of ActivityLauncher's start-by-name and held-intent
 * paths. The default screen qualifier is large enough that the grid lays out all twenty rows as
 * children. Icons are loaded off the main thread and delivered through the main looper, so the
 * tests alternate short sleeps with looper idles. ActivityLifecycleHelper keeps held intents
 * statically, so each test clears them first.
 */
package com.mivorio.dev527934.app492416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DashboardActivityTest {

    private ActivityController<DashboardActivity> controller;
    private DashboardActivity activity;
    private GridView grid;

    @Before
    public void start() {
        // Drops any intent a previous test left waiting for a resume.
        ActivityLifecycleHelper.resetPending();
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        activity = controller.get();
        grid = (GridView) activity.findViewById(R.id.dashboard_grid);
    }

    /** A delivered icon clears the thumbnail's position tag. */
    private static void awaitIcon(ImageView thumbnail) throws InterruptedException {
        // Polls up to 200 times at 10 ms, about two seconds in total, and idles the looper each
        // time so that posted deliveries run. On timeout it returns silently and leaves the
        // failure to the asserts that follow.
        for (int i = 0; i < 200 && thumbnail.getTag() != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int iconResId(ImageView thumbnail) {
        // getCreatedFromResId reports which drawable resource the shadowed bitmap was decoded
        // from. The cast fails if the thumbnail holds something other than a BitmapDrawable.
        return shadowOf(((BitmapDrawable) thumbnail.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void gridShowsTwentyTitledButtonsAndHidesEmptySubtitles() {
        final String[] titles = activity.getResources().getStringArray(R.array.activity_000_titles);
        assertEquals(20, grid.getChildCount());
        for (int position = 0; position < 20; position++) {
            final View row = grid.getChildAt(position);
            assertEquals(titles[position], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
        }
        final TextView shown = (TextView) grid.getChildAt(0).findViewById(R.id.dashboard_subtitle);
        // Row 0 carries "Page 1 of 20" and is visible, while row 4's subtitle is GONE because that
        // entry has none to show.
        assertEquals("Page 1 of 20", shown.getText().toString());
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, grid.getChildAt(4).findViewById(R.id.dashboard_subtitle).getVisibility());
    }

    @Test
    public void iconsLoadInTheBackgroundAndLaterBindsUseTheCache() throws Exception {
        // Position 19 is the last entry and must end up with icon_20, so position p maps to icon p
        // + 1.
        final ImageView thumbnail = (ImageView) grid.getChildAt(19).findViewById(R.id.dashboard_thumbnail);
        awaitIcon(thumbnail);
        assertEquals(R.drawable.icon_20, iconResId(thumbnail));
        assertNull(thumbnail.getTag());

        // A fresh row with no convertView already has its icon and a null tag, so this bind was
        // served from the cache without queuing a load.
        final View row = grid.getAdapter().getView(19, null, grid);
        final ImageView rebound = (ImageView) row.findViewById(R.id.dashboard_thumbnail);
        assertNull(rebound.getTag());
        assertEquals(R.drawable.icon_20, iconResId(rebound));
    }

    @Test
    public void iconForAReboundViewIsDropped() {
        final ImageView view = new ImageView(activity);
        // The callback is tied to position 3. It sets the drawable only while the view's tag still
        // equals 3. With tag 5 the view was rebound, so both the drawable and the tag stay as they
        // were.
        final ImageViewCallback callback = new ImageViewCallback(view, 3);
        view.setTag(5);
        callback.onDrawable(new ColorDrawable(0xff00ff00));
        assertNull(view.getDrawable());
        assertEquals(5, view.getTag());

        view.setTag(3);
        callback.onDrawable(new ColorDrawable(0xff00ff00));
        assertNotNull(view.getDrawable());
    }

    @Test
    public void clickOpensItsWebsiteWithClearTop() {
        // Entry 7 opens Website314663. Only the CLEAR_TOP bit is masked and checked, so other
        // flags may also be set.
        grid.performItemClick(grid.getChildAt(7), 7, 7);
        final Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Website314663.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void unknownNameStartsNothing() {
        // A name that matches no class starts nothing, and no exception reaches the test.
        ActivityLauncher.startActivityByName(activity, "NoSuchScreen", "No such screen");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Not an Activity: ActivityLauncher calls each of its runIntent methods. */
    public static final class IntentTarget {
        /**
         * Static so that the test can read the calls after ActivityLauncher has created its own
         * instance. Each runIntent throws, and ActivityLauncher must absorb the throw.
         */
        static final List<String> calls = new ArrayList<>();

        public void runIntent(android.app.Activity activity) {
            calls.add("activity");
            throw new IllegalStateException("dropped by ActivityLauncher");
        }

        public void runIntent(android.content.Context context) {
            calls.add("context");
            throw new IllegalStateException("dropped by ActivityLauncher");
        }
    }

    @Test
    public void nonActivityClassGetsEveryRunIntentCalled() {
        IntentTarget.calls.clear();
        // The name is the nested binary name relative to the package. Two recorded calls show that
        // both overloads run even though the first one throws, and still no activity is started.
        ActivityLauncher.startActivityByName(activity, "DashboardActivityTest$IntentTarget", "Target");
        assertEquals(2, IntentTarget.calls.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void intentForAFinishingActivityWaitsForTheNextResume() {
        final Intent intent = new Intent(activity, Website304728.class);
        // While the activity is finishing, startIntent holds the intent, and the next onResume for
        // that activity starts it.
        activity.finish();
        ActivityLauncher.startIntent(activity, intent);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ActivityLifecycleHelper.onResume(activity);
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());

        // resetPending discards the held intent, so the following resume starts nothing.
        ActivityLauncher.startIntent(activity, intent);
        ActivityLifecycleHelper.resetPending();
        ActivityLifecycleHelper.onResume(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void iconsStillLoadAfterStopAndRestart() throws Exception {
        // After stop and restart the loader must still deliver. On this smaller screen, row 19 is
        // obtained from the adapter directly.
        controller.stop();
        controller.restart();
        final View row = grid.getAdapter().getView(19, null, grid);
        final ImageView thumbnail = (ImageView) row.findViewById(R.id.dashboard_thumbnail);
        awaitIcon(thumbnail);
        assertEquals(R.drawable.icon_20, iconResId(thumbnail));
    }

    @Test
    public void cacheDrawsOtherDrawablesAtTheirIntrinsicSize() {
        // putDrawable renders any drawable into a bitmap. The 7-by-5 shape gives a 7-by-5 bitmap,
        // while a ColorDrawable, whose intrinsic size is -1, gives 1 by 1. A key that was never
        // stored returns null.
        final LruIconCache cache = new LruIconCache(activity);
        final ShapeDrawable shape = new ShapeDrawable();
        shape.setIntrinsicWidth(7);
        shape.setIntrinsicHeight(5);
        cache.putDrawable(0, shape);
        cache.putDrawable(1, new ColorDrawable(0xffff0000));

        final Bitmap sized = ((BitmapDrawable) cache.getDrawable(0)).getBitmap();
        assertEquals(7, sized.getWidth());
        assertEquals(5, sized.getHeight());
        final Bitmap unsized = ((BitmapDrawable) cache.getDrawable(1)).getBitmap();
        assertEquals(1, unsized.getWidth());
        assertEquals(1, unsized.getHeight());
        assertTrue(cache.containsKey(1));
        assertNull(cache.getDrawable(2));
    }

    @Test
    public void loaderDropsAPositionPastTheIconArray() {
        // Positions 20 and then 19 are queued. Position 20 lies past the twenty-entry icon array,
        // so it is dropped with no delivery and no cache entry, and only 19 reaches the callback.
        final IconLoader loader = new IconLoader(new LruIconCache(activity), activity);
        final List<Integer> delivered = new ArrayList<>();
        for (final int position : new int[] {20, 19}) {
            final LoadRequest request = new LoadRequest(loader, (byte) 0);
            request.position = position;
            request.callback = new DrawableCallback() {
                @Override
                public void onDrawable(Drawable drawable) {
                    delivered.add(position);
                }
            };
            loader.requestQueue.add(request);
        }
        // The runnable works through the queue on the test thread, but it posts results to the
        // main looper, so the looper is idled before the check.
        new LoaderRunnable(loader, (byte) 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(19), delivered);
        assertTrue(!loader.cache.containsKey(20));
    }
}
