/*
 * Shows one WebView page, chosen from three sources: a bundled asset page named by an intent
 * extra, the saved WebView state, or a URL from string resources. An ActionBarSherlock bar and
 * options menu sit around the page. onCreate builds the bar, sets the WebView's JavaScript,
 * storage, plugin and zoom options, and then picks what to load. onPause and onResume pair the
 * WebView's own pause and resume with stopping and starting cookie sync, which needs the
 * CookieSyncManager created in onCreate. The refresh menu item is saved when the menu is built,
 * and both the reload action and the progress spinner methods use it.
 */
package com.mivorio.dev527934.app492416;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuInflater;

import java.lang.reflect.InvocationTargetException;

public class Website314682 extends SherlockActivity
{
	WebView webView;
	/**
	 * Minus one means the style has not been read yet; onCreate fills it from ActionBarHelper and
	 * onStart reuses it.
	 */
	int iNavigationMode = -1;
	private int iActionbarIndeterminateProgressStyle = -1;
	/**
	 * Set in onCreateOptionsMenu and null until the menu is built, so the progress methods do
	 * nothing before then.
	 */
	private com.actionbarsherlock.view.MenuItem mRefreshItem;
	static private ResourceIconLoader iconLoader = new ResourceIconLoader();
	boolean bLegacy = false;
	/**
	 * When this is true at menu creation, the refresh item starts out showing the spinner.
	 */
	boolean bProgressOnMenu = false;
	/**
	 * This is false here, so onCreate leaves geolocation at the WebView default unless the flag is
	 * set before onCreate runs.
	 */
	boolean bGeolocationEnabled = false;
	private boolean bZoomEnabled = true;
		
    // Invokes a no-argument WebView method by name, ignoring any failure
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                // getMethod finds only public methods, so on a WebView without one of this name
                // the call is skipped.
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException |
                    IllegalAccessException |
                    InvocationTargetException ignored) {
            }
        }
    }
    
	protected final void showActionProgress() {
		if (mRefreshItem != null) {
			// Puts the indeterminate progress layout in place of the refresh icon until
			// hideActionProgress clears the action view.
			mRefreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideActionProgress() {
		if (mRefreshItem != null) {
			mRefreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
        ActivityLifecycleHelper.onBackPressed(Website314682.this);
	    super.onBackPressed();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.website314682);
    	if (iNavigationMode == -1)
    	{
    		iNavigationMode  = ActionBarHelper.getActionBarStyle(Website314682.this);
    	}
     	ActionBar bar = getSupportActionBar();
     	if (bar != null)
     	{
     		// The home icon is the "button_grid" image; both calls are skipped when the window has
     		// no action bar.
     		ActionBarHelper.setupHomeIcon(bar, false, iconLoader.loadIcon(Website314682.this, "button_grid"));
     		ActionBarHelper.applyActionBarStyle(this, bar, iNavigationMode);
     	}
		// This must run before onPause and onResume call CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(Website314682.this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website314682ChromeClient(this, (byte) 0));
		if (bGeolocationEnabled)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Website314682ViewClient(this, (byte) 0));
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // PluginState exists from API level 8, so older devices skip this call.
        if(android.os.Build.VERSION.SDK_INT > 7){
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(bZoomEnabled);
        webView.getSettings().setSupportZoom(bZoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(bZoomEnabled);
        webView.getSettings().setUseWideViewPort(bZoomEnabled);
        webView.setDownloadListener(new Website314682DownloadListener(this));

        // getStringExtra returns null when the extra is absent, so the null check below is still
        // needed even though this starts empty.
        String strPage = "";

        Intent intent = getIntent();
    	if (intent != null)
    	{
    		strPage = intent.getStringExtra("com.mivorio.dev527934.app492416.NAVIGATION_PAGE");
    	}
    	// Load order: a non-empty page extra with no ".." segment first, then saved WebView state,
    	// then the default URL string. The extra stays on the intent, so a recreated activity
    	// reloads that page instead of restoring its history.
    	if ((strPage != null) && (!strPage.equals("")) && Website314664.isAssetPage(strPage))
    	{
    		String strRealUrl = "file:///android_asset/Website314682" + strPage;
    		
    		webView.loadUrl(strRealUrl);
    	}
    	else if (savedInstanceState != null)
        {
        	webView.restoreState(savedInstanceState);
        }
        else
        {
    		webView.loadUrl(getString(R.string.Website314682_webview_content));
        }
        ActivityLifecycleHelper.setupContentLayout(Website314682.this, (LinearLayout) findViewById(R.id.contentLayout), SlideDirection.NONE);
StartupHelper.onActivityCreated(Website314682.this);
	}

    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        // Dialog id 0 comes from DialogFactory; every other id falls back to the default handling.
        case 0:
            dialog = DialogFactory.createDialog(Website314682.this);
          break;
        default:
          dialog = super.onCreateDialog(id);
          break;
        }
        return dialog;
      }
    
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		mRefreshItem = menu.findItem(R.id.refresh);
		if (bProgressOnMenu)
		{
			showActionProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(Website314682.this);
		super.onDestroy();      
	}


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back steps through it and the key is consumed, so the
        // default back handling runs only when no earlier page is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		boolean bHandled = true;
		
		// Refresh reloads the page and reports the item as handled even with no WebView; other
		// items go to ActionBarHelper first, then to the superclass.
		switch (item.getItemId()) {
        case R.id.refresh:
        	if (webView != null)
        	{
        		webView.reload();
        	}
			break;
        default:
    		bHandled = ActionBarHelper.handleMenuItem(Website314682.this, item);
        	if (!bHandled)
        	{
        		bHandled = super.onOptionsItemSelected(item);
        	}
			break;
		}
		return bHandled;
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onPause(Website314682.this);
		super.onPause();
        // Pauses the WebView through reflection after the superclass pause, then stops cookie
        // syncing; onResume undoes these in the reverse order.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
	}
	

    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
      }	

    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onResume(Website314682.this);
      }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// The window's state and the WebView state go into the bundle. onCreate restores the WebView
    	// state when no page extra is present.
    	super.onSaveInstanceState(outState);
    	webView.saveState(outState);
    }

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(Website314682.this);
		ActionBarHelper.applyActionBarStyle(getSupportActionBar(), iNavigationMode );
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(Website314682.this);
	}

        
}
