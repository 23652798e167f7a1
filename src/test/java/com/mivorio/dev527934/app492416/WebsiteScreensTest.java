package com.mivorio.dev527934.app492416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every Website screen as Robolectric starts it; each refuses ".." pages. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebsiteScreensTest {

    /**
     * Extra naming the page to open. A null value opens index.html.
     */
    private static final String NAVIGATION_PAGE = "com.mivorio.dev527934.app492416.NAVIGATION_PAGE";

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        final List<Object[]> screens = new ArrayList<>();
        for (Class<?> screen : Arrays.asList(Website304728.class, Website304772.class, Website304773.class,
                Website304774.class, Website304775.class, Website314659.class, Website314662.class,
                Website314663.class, Website314669.class, Website314670.class, Website314671.class,
                Website314673.class, Website314679.class, Website314682.class, Website314684.class,
                Website314686.class, Website314664.class, Website314665.class, Website314666.class,
                Website314668.class)) {
            // The first element supplies both the {0} test name and the constructor's name
            // argument, and the folder is built from it. The asset folder must therefore match the
            // simple class name.
            screens.add(new Object[] {screen.getSimpleName(), screen});
        }
        return screens;
    }

    private final Class<? extends Activity> screen;
    private final String folder;

    public WebsiteScreensTest(String name, Class<? extends Activity> screen) {
        this.screen = screen;
        this.folder = "file:///android_asset/" + name;
    }

    @Before
    public void resetPending() {
        ActivityLifecycleHelper.resetPending();
    }

    private ActivityController<? extends Activity> start(String page) {
        final Intent intent = new Intent().putExtra(NAVIGATION_PAGE, page);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf(webView(activity));
    }

    private static int shownSpinners(View view) {
        // isShown is true only when the view and all its ancestors are visible, so spinners inside
        // hidden menu parts are not counted.
        int count = view instanceof ProgressBar && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += shownSpinners(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    private static void pressBack(Activity activity) {
        // Sends both halves of the key press, as a real back press would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showsItsDefaultPage() {
        assertEquals(folder + "/index.html", web(start(null).get()).getLastLoadedUrl());
    }

    @Test
    public void navigationPageLoadsFromTheScreensAssetFolder() {
        assertEquals(folder + "/help.html", web(start("/help.html").get()).getLastLoadedUrl());
        // A page that climbs with "..", written plainly or percent-encoded, falls back to
        // index.html, so the loaded URL stays inside the screen's own folder.
        for (String page : new String[] {"/../Website304728/index.html", "/%2E%2E/secret.html"}) {
            assertEquals(folder + "/index.html", web(start(page).get()).getLastLoadedUrl());
        }
    }

    @Test
    public void recreatedScreenRestoresItsHistory() {
        final ActivityController<? extends Activity> controller = start(null);
        // Two history entries are pushed. After recreate the WebView is on help.html and can still
        // go back, so the history survives the restart.
        web(controller.get()).pushEntryToHistory(folder + "/index.html");
        web(controller.get()).pushEntryToHistory(folder + "/help.html");
        controller.recreate();
        assertEquals(folder + "/help.html", webView(controller.get()).getUrl());
        assertTrue(webView(controller.get()).canGoBack());
    }

    @Test
    public void savedStateKeepsTheViewHierarchy() {
        final Bundle outState = new Bundle();
        start(null).saveInstanceState(outState);
        // This key holds the saved view tree inside the activity's state bundle.
        assertNotNull(outState.getBundle("android:viewHierarchyState"));
    }

    @Test
    public void refreshReloadsThePage() {
        final Activity activity = start(null).get();
        // clickMenuItem returns true only when the item was handled, and the page must have been
        // reloaded exactly once.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
        assertEquals(1, web(activity).getReloadInvocations());
    }

    @Test
    public void refreshSpinsWhileAPageLoads() {
        final Activity activity = start(null).get();
        final WebView webView = webView(activity);
        final View decor = activity.getWindow().getDecorView();
        // Calls the installed client directly. onPageStarted must leave exactly one spinner
        // visible and onPageFinished must remove it. Each step is followed by an idle so that
        // posted menu updates run.
        web(activity).getWebViewClient().onPageStarted(webView, folder + "/index.html", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownSpinners(decor));
        web(activity).getWebViewClient().onPageFinished(webView, folder + "/index.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shownSpinners(decor));

        // A menu built while a page loads starts with the spinner.
        web(activity).getWebViewClient().onPageStarted(webView, folder + "/index.html", null);
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownSpinners(decor));
    }

    @Test
    public void backWalksThePageHistoryFirst() {
        final Activity activity = start(null).get();
        web(activity).pushEntryToHistory(folder + "/index.html");
        web(activity).pushEntryToHistory(folder + "/help.html");
        // With two entries, the first press steps back once and keeps the activity. With nothing
        // left to go back to, the second press finishes it.
        pressBack(activity);
        assertEquals(1, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadIsHandedToAnotherApp() {
        final Activity activity = start(null).get();
        // Only the URL matters here: it becomes the data of an ACTION_VIEW intent, and the agent,
        // disposition, type and length are not checked.
        web(activity).getDownloadListener().onDownloadStart("https://example.com/guide.pdf", "agent",
                "attachment", "application/pdf", 1024L);
        final Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://example.com/guide.pdf"), next.getData());
    }

    @Test
    public void geolocationPromptIsGranted() {
        final Activity activity = start(null).get();
        final List<String> answers = new ArrayList<>();
        // The callback records origin, allow and retain. The expected "true false" means the
        // location request is granted this time but not remembered.
        web(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        assertEquals(Arrays.asList("https://example.com true false"), answers);
    }

    @Test
    public void actionBarShowsTheGridIconAndHomeOpensTheDashboard() {
        final Activity activity = start(null).get();
        // android.R.id.home is the action bar's home view, and it must show the button_grid
        // bitmap.
        final ImageView home = (ImageView) activity.getWindow().getDecorView().findViewById(android.R.id.home);
        final BitmapDrawable icon = (BitmapDrawable) home.getDrawable();
        assertEquals(R.drawable.button_grid, shadowOf(icon.getBitmap()).getCreatedFromResId());

        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        final Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void firstStartShowsTheStartupDialogOnce() {
        // A second start within the same test shows no further dialog, so the record that the
        // dialog was shown outlives the first activity.
        start(null);
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Web Dashboard", shadowOf(dialog).getTitle().toString());
        start(null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void contentLayoutHoldsTheBannerBelowTheWebView() {
        // The content layout holds exactly two children: the WebView first, then the banner whose
        // text is "Ad".
        final LinearLayout content = (LinearLayout) start(null).get().findViewById(R.id.contentLayout);
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof WebView);
        assertEquals("Ad", ((TextView) content.getChildAt(1)).getText().toString());
    }
}
