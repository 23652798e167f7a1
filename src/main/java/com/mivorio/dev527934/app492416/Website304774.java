/*
 * Shows web content in a WebView inside an ActionBarSherlock activity and keeps that view in step
 * with the activity lifecycle. onCreate styles the action bar and configures the WebView. It then
 * loads one of three things: an asset page named by an intent extra, history restored from saved
 * state, or a default URL from a string resource. Lifecycle and back events go to
 * ActivityLifecycleHelper, while pause and resume also pause the WebView and cookie syncing. The
 * back key walks page history first, and the refresh menu item reloads the page.
 */
package com.mivorio.dev527934.app492416;

import android.app.Dialog;
import android.content.Intent;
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

public class Website304774 extends SherlockActivity {
    WebView webView;
    private static ResourceIconLoader iconLoader = new ResourceIconLoader();
    /**
     * Minus one means no mode has been picked yet, so onCreate asks ActionBarHelper for one;
     * onStart reapplies whatever value is stored here.
     */
    int actionBarMode = -1;
    private int spareMode = -1;
    boolean unusedFlag = false;
    boolean progressOnMenuCreate = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by reflection, if the platform has it.
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                // getMethod finds only public methods. On a platform without the method,
                // NoSuchMethodException is swallowed and the call does nothing. Exceptions thrown
                // inside the WebView method arrive wrapped in InvocationTargetException and are
                // dropped as well.
                java.lang.reflect.Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * Stays null until onCreateOptionsMenu runs, so showRefreshProgress and hideRefreshProgress do
     * nothing before the menu exists.
     */
    private MenuItem refreshItem;

    protected final void showRefreshProgress() {
        if (refreshItem != null) refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideRefreshProgress() {
        if (refreshItem != null) refreshItem.setActionView(null);
    }

    @Override
    public void onBackPressed() {
        ActivityLifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or webView1 and
        // contentLayout would not be found.
        setContentView(R.layout.website304774);

        if (actionBarMode == -1) {
            actionBarMode = ActionBarHelper.getActionBarStyle(this);
        }

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ActionBarHelper.setupHomeIcon(bar, false, iconLoader.loadIcon(this, "button_grid"));
            ActionBarHelper.applyActionBarStyle(this, bar, actionBarMode);
        }

        // Creates the singleton that onPause and onResume fetch with getInstance, so it must exist
        // before the first resume.
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website304774ChromeClient(this, (byte) 0));
        if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new Website304774ViewClient(this, (byte) 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name; for example, package a.b gives
        // /data/data/a.b/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // setPluginState exists only from API level 8, hence the test for versions above 7.
        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Website304774DownloadListener(this));

        String pageUrl = "";
        Intent intent = getIntent();
        // getStringExtra yields null when the extra is absent, which the test below handles along
        // with the empty string.
        if (intent != null) pageUrl = intent.getStringExtra("com.mivorio.dev527934.app492416.NAVIGATION_PAGE");

        // A non-empty extra with no ".." segment wins over saved state. Any other extra falls back
        // to restored history, then to the default URL.
        if (pageUrl == null || pageUrl.equals("") || !Website314664.isAssetPage(pageUrl)) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(this.getString(R.string.Website304774_webview_content));
            }
        } else {
            pageUrl = "file:///android_asset/Website304774" + pageUrl;
            webView.loadUrl(pageUrl);
        }

        ActivityLifecycleHelper.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), SlideDirection.NONE);
        StartupHelper.onActivityCreated(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch(id) {
            // Id 0 is built by DialogFactory; any other id goes to the platform default, which
            // returns null for ids it does not know.
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }

        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);

        // Looked up after both menus are inflated, so the item can come from either menu file.
        refreshItem = menu.findItem(R.id.refresh);
        if (progressOnMenuCreate) showRefreshProgress();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean used = false;
        // A back press is used up stepping through WebView history, and it reaches super only when
        // there is none, which can then leave the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            used = true;
        } else {
            used = super.onKeyDown(keyCode, event);
        }

        return used;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            // Reports handled even when webView is null, so refresh never reaches the helper or
            // super.
            case R.id.refresh:
                if (webView != null) webView.reload();
                handled = true;
                break;
            default:
                // The helper gets the first try, and super runs only if it returns false, because
                // || short-circuits.
                if (ActionBarHelper.handleMenuItem(this, item)
                    || super.onOptionsItemSelected(item)) {
                    handled = true;
                }
                break;
        }

        return handled;
    }

    @Override
    protected void onPause() {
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
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        ActivityLifecycleHelper.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes WebView history into the bundle that onCreate hands to restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onStart(this);

        ActionBarHelper.applyActionBarStyle(getSupportActionBar(), actionBarMode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.onStop(this);
    }
}
