/*
 * Shows web content in an action-bar activity and picks its first page from an intent extra.
 * onCreate sets up the WebView and its settings. It then loads a page from this screen's asset
 * folder when the extra passes isAssetPage, restores saved history when there is no extra but
 * there is saved state, and otherwise loads the string-resource page. Lifecycle callbacks forward
 * to ActivityLifecycleHelper and pause or resume the WebView and cookie sync with the activity.
 * The refresh item reloads the page, and showProgress and hideProgress can swap its icon for a
 * spinner.
 */
package com.mivorio.dev527934.app492416;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Activity which shows html content in a web view
 */
public class Website314665 extends SherlockActivity {

    /**
     * HTML Content to display in activity
     */
    WebView webView;
    /**
     * Actionbar style
     */
    int actionBarStyle = -1;
    private int savedStyle = -1;
    boolean pageLoaded = false;
    /**
     * Flag for whether webview is loading
     */
    boolean loading = false;
    /**
     * Flag for whether geolocation is enabled
     */
    boolean geolocationEnabled = false;
    /**
     * Flag for whether webview zoom is enabled
     */
    private boolean zoomEnabled = true;

    /**
     * Null until onCreateOptionsMenu runs, and the progress methods check for that.
     */
    private MenuItem refreshItem;

    /**
     * One static loader is shared by all instances; it supplies the home icon in onCreate.
     */
    private static ResourceIconLoader iconFactory = new ResourceIconLoader();

    /**
     * Returns true when a page path holds no ".." segment once any query or fragment is cut off,
     * percent escapes are decoded and backslashes become slashes. For example, "/x%5C..%5Cy.html"
     * decodes to "/x\..\y.html", becomes "/x/../y.html" and gives false. The page must not be
     * null.
     */
    private static boolean isAssetPage(String page) {
        String path = page;
        int end = path.indexOf('?');
        int hash = path.indexOf('#');
        // The earlier of '?' and '#' ends the path: for "p#f?q", end moves from 3 to 1.
        if (hash >= 0 && (end < 0 || hash < end)) {
            end = hash;
        }
        if (end >= 0) {
            path = path.substring(0, end);
        }
        path = Uri.decode(path).replace('\\', '/');
        for (String segment : path.split("/")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up and calls a public no-argument WebView method by name. It does nothing when the
     * WebView is unset, and it swallows lookup and invocation failures.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            }
        }
    }

    /**
     * Shows the indeterminate progress layout in place of the refresh icon; hideProgress sets the
     * action view back to null.
     */
    protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    // Callback methods
    /**
     * Called just before back button key is processed
     */
    @Override
    public void onBackPressed() {
        ActivityLifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before findViewById so the WebView and content layout exist.
        setContentView(R.layout.website314665);

        // -1 marks the style as unset, so the helper is asked only then.
        if (actionBarStyle == -1) {
            actionBarStyle = ActionBarHelper.getActionBarStyle(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupHomeIcon(actionBar, false, iconFactory.loadIcon(this, "button_grid"));
            ActionBarHelper.applyActionBarStyle(this, actionBar, actionBarStyle);
        }

        // Must run before onPause and onResume call getInstance.
        CookieSyncManager.createInstance(this);
        webView = (WebView)findViewById(R.id.webView1);

        webView.setWebChromeClient(new Website314665ChromeClient(this, (byte) 0));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Website314665ViewClient(this, (byte) 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        /**
         * Allow caching of items which use html5 caching interfaces
         */
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName()
        		+ "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        /**
         * Enable flash playback for Froyo ...
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // The single zoomEnabled flag sets zoom controls, zoom support, overview mode and wide
        // viewport together.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Website314665DownloadListener(this));

        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("com.mivorio.dev527934.app492416.NAVIGATION_PAGE");
        }
        // Null or empty extra: restore saved state or load the default content. An asset-safe
        // extra loads from assets, and any other extra loads the default content.
        if (url == null || url.equals("")) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                /**
                 * Use webview_content resource from strings defined in application
                 */
                webView.loadUrl(getString(R.string.Website314665_webview_content));
            }
        } else if (isAssetPage(url)) {
            url = "file:///android_asset/Website314665" + url;
            webView.loadUrl(url);
        } else {
            webView.loadUrl(getString(R.string.Website314665_webview_content));
        }

        ActivityLifecycleHelper.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), SlideDirection.NONE);
        StartupHelper.onActivityCreated(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        // Only id 0 is built by DialogFactory; other ids fall through to super.
        case 0:
            return DialogFactory.createDialog(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        // May be null if no inflated menu has a refresh item.
        refreshItem = menu.findItem(R.id.refresh);
        // Covers a load that started before the menu was created.
        if (loading) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and reaches super only when there is none left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
            // Counts as handled even if webView is null.
            handled = true;
            break;
        default:
            if (ActionBarHelper.handleMenuItem(this, item)) {
                handled = true;
            } else {
                handled = super.onOptionsItemSelected(item);
            }
            break;
        }
        return handled;
    }

    @Override
    protected void onPause() {
        // Order: the helper, then super, then the WebView pause and cookie sync stop.
        ActivityLifecycleHelper.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the WebView and cookie sync before the helper runs.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved history goes into outState for restoreState in onCreate.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onStart(this);
        // Applied again on every start.
        ActionBarHelper.applyActionBarStyle(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.onStop(this);
    }
}
