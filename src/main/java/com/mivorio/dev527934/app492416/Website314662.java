/*
 * Displays one WebView inside an ActionBarSherlock activity. onCreate configures the view, then
 * shows an asset page from an intent extra if one is valid, otherwise saved state, otherwise a URL
 * from a string resource. The webView field, set in onCreate, is shared by the key, menu, save and
 * lifecycle callbacks. refreshItem is only available once the options menu exists.
 * CookieSyncManager syncing is started in onResume and stopped in onPause.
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
import java.lang.reflect.Method;

public class Website314662 extends SherlockActivity {
    
    private static ResourceIconLoader iconProvider = new ResourceIconLoader();
    WebView webView;
    /**
     * -1 marks no style chosen. onCreate resolves it from the helper, and onStart reapplies
     * whatever value is held on every start.
     */
    int actionBarStyle = -1;
    private int unusedCounter = -1;
    boolean unusedFlag = false;
    /**
     * Read solely by onCreateOptionsMenu; true puts the progress view on the refresh item right
     * away.
     */
    boolean showProgressOnCreate = false;
    boolean geolocationEnabled = false;
    /**
     * Toggles four zoom and viewport settings together in onCreate.
     */
    private boolean zoomEnabled = true;

    /* Calls a no-argument WebView method by name, ignoring any failure */
    private void invokeWebViewMethod(String name) {
        // Nothing happens while webView is null. Because the name is resolved on WebView at
        // runtime, a missing method or a failure inside it is silently absorbed.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                // No such method, move on
            } catch (IllegalAccessException e2) {
                // Silently ignore it
            } catch (InvocationTargetException e3) {
                // Silently ignore that too
            }
        }
    }


    /**
     * Null until the options menu is created, so the methods below do nothing before that.
     */
    private MenuItem refreshItem;
    protected final void showRefreshProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }
    protected final void hideRefreshProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The helper goes first, because super's back handling may finish the activity.
        ActivityLifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website314662);

        // Only the -1 sentinel is replaced, so a style assigned before onCreate stays.
        if (actionBarStyle == -1) {
            actionBarStyle = ActionBarHelper.getActionBarStyle(this);
        }

        ActionBar bar = getSupportActionBar();
        // getSupportActionBar can be null, for example with a theme lacking an action bar; the
        // icon and style setup is then skipped.
        if (bar != null) {
            ActionBarHelper.setupHomeIcon(bar, false, iconProvider.loadIcon(this, "button_grid"));
            ActionBarHelper.applyActionBarStyle(this, bar, actionBarStyle);
        }

        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website314662ChromeClient(this));

        if(geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Website314662ViewClient(this));
        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);

        // Enable HTML5 API stuff
        webView.getSettings().setDatabaseEnabled(true);
        // Formed from the package name: com.example yields /data/data/com.example/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Set up built-in zoom controls
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Set up downloader
        webView.setDownloadListener(new Website314662DownloadListener(this));

        // getStringExtra gives null for a missing extra, which is why the test below checks null
        // before emptiness.
        String urlOverride = "";
        final Intent intent = getIntent();
        if (intent != null) {
            urlOverride = intent.getStringExtra("com.mivorio.dev527934.app492416.NAVIGATION_PAGE");
        }
        if (urlOverride != null && !urlOverride.equals("") && Website314664.isAssetPage(urlOverride)) {
            webView.loadUrl("file:///android_asset/Website314662" + urlOverride);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website314662_webview_content));
        }

        ActivityLifecycleHelper.setupContentLayout(this,
            (LinearLayout)findViewById(R.id.contentLayout),
            SlideDirection.NONE);
        StartupHelper.onActivityCreated(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getSupportMenuInflater();
        mi.inflate(R.menu.webview_options_menu, menu);
        mi.inflate(R.menu.default_options_menu, menu);
        // Searched after both menus are inflated, so either menu may supply the refresh id.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnCreate) {
            showRefreshProgress();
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
        boolean eaten;
        // When there is history, Back navigates the WebView back and eats the key; otherwise
        // default handling runs. This assumes onCreate has set webView.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            eaten = true;
        } else {
            eaten = super.onKeyDown(keyCode, event);
        }
        return eaten;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True from the start, so refresh counts as handled even without a WebView.
        boolean eaten= true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                // Reports false only when ActionBarHelper and the superclass both leave the item
                // unhandled.
                if (!ActionBarHelper.handleMenuItem(this, item)) {
                    if (!super.onOptionsItemSelected(item)) {
                        eaten = false;
                    }
                }
        }
        return eaten;
    }

    @Override
    protected void onPause() {
        // The helper precedes super; the WebView pause and cookie sync stop come after. onResume
        // runs the mirror order.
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
        // Saved into the same bundle after super; onCreate restores it unless an asset page extra
        // wins.
        webView.saveState(outState);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onStart(this);
        // This overload omits the activity argument and reapplies the stored style on each start.
        ActionBarHelper.applyActionBarStyle(getSupportActionBar(), actionBarStyle);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.onStop(this);
    }
}
