/*
 * Runs one WebView inside an action-bar activity. onCreate configures the view and its chrome,
 * view and download handlers, then loads an asset page named by the launching intent, the saved
 * WebView state, or a URL from a string resource, in that order of preference. Lifecycle events go
 * to ActivityLifecycleHelper and are mirrored onto the WebView and the cookie sync manager, whose
 * instance onCreate creates before onResume and onPause use it. The back key walks web history
 * first. The refresh item reloads the page and, once onCreateOptionsMenu has stored it, can show a
 * progress spinner.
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

public class Website314671 extends SherlockActivity
{
	/**
	 * Static, so one loader serves every instance of this activity.
	 */
	private static ResourceIconLoader iconLoader = new ResourceIconLoader();	
	private int lastStyleIndex = -1;

    /**
     * Set in onCreate. onKeyDown and onSaveInstanceState use it without a null check, so they
     * assume onCreate has run.
     */
    WebView webView;
    boolean isLoading = false;
    /**
     * If true when onCreateOptionsMenu runs, the spinner is shown at once. This covers the period
     * before refreshItem exists, when showProgress has no effect.
     */
    boolean showProgressOnCreate = false;
    /**
     * -1 means no style chosen yet. onCreate fills it from ActionBarHelper, and onStart applies it
     * again on every start.
     */
    int themeStyle = -1;

    /**
     * Null until onCreateOptionsMenu finds the refresh item, so both progress methods do nothing
     * before then.
     */
    private MenuItem refreshItem;

    /**
     * Puts the indeterminate progress layout in place of the refresh button. A null action view in
     * hideProgress brings the plain item back.
     */
    protected final void showProgress() {
        if( refreshItem != null ) {
            refreshItem.setActionView( R.layout.actionbar_indeterminate_progress );
        }
    }

    protected final void hideProgress() {
        if( refreshItem != null ) {
            refreshItem.setActionView( null );
        }
    }



/*** LIFECYCLE ***/

    // Calls a no-argument WebView method by name, ignoring it where the platform lacks it
    private void invokeWebViewMethod( String methodName ) {
        if( webView != null ) {
            try {
                // getMethod sees only public methods. An exception thrown inside the WebView
                // method comes back as InvocationTargetException and is swallowed like a failed
                // lookup.
                Method m = WebView.class.getMethod( methodName );
                m.invoke( webView );
            } catch( NoSuchMethodException e ) {
            } catch( IllegalAccessException e ) {
            } catch( InvocationTargetException e ) {
            }
        }
    }

    @Override
    public void onBackPressed() {
    	// The helper runs before super, because the default back handling can finish the activity.
    	ActivityLifecycleHelper.onBackPressed( this );
    	
        super.onBackPressed();
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Must come before findViewById, or webView1 and contentLayout would not be found.
        setContentView( R.layout.website314671 );

        if( themeStyle == -1 ) {
            themeStyle = ActionBarHelper.getActionBarStyle( this );
        }

        ActionBar actionBar = getSupportActionBar();
        if( actionBar != null ) {
        	ActionBarHelper.setupHomeIcon( actionBar, false, iconLoader.loadIcon( this, "button_grid" ) );
            ActionBarHelper.applyActionBarStyle( this, actionBar, themeStyle );
        }
        
		// Must run before onResume and onPause call CookieSyncManager.getInstance, which throws
		// IllegalStateException when nothing was created.
		CookieSyncManager.createInstance( this );
		
        webView = ( WebView )findViewById( R.id.webView1 );

 		webView.setWebChromeClient( new Website314671ChromeClient( this ) );

        if( this.geolocationEnabled ) {
            webView.getSettings().setGeolocationEnabled( true );
        }

 		webView.setWebViewClient( new Website314671ViewClient( this ) );

        webView.getSettings().setJavaScriptEnabled( true );
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically( true );
        webView.getSettings().setLightTouchEnabled( true );

        webView.getSettings().setDatabaseEnabled( true );
        // For a package p this yields "/data/data/p/databases/".
        webView.getSettings().setDatabasePath( "/data/data/" + this.getPackageName() + "/databases/"  );
        webView.getSettings().setDomStorageEnabled( true );


        // setPluginState exists only from API level 8, so older platforms skip it.
        if( Build.VERSION.SDK_INT > 7 ) {
            webView.getSettings().setPluginState( WebSettings.PluginState.ON );
        }

        // All four zoom settings follow zoomEnabled, which is true, so zoom controls, pinch zoom,
        // overview mode and wide viewport move together.
        webView.getSettings().setBuiltInZoomControls( this.zoomEnabled );
        webView.getSettings().setSupportZoom( this.zoomEnabled );
        webView.getSettings().setLoadWithOverviewMode( this.zoomEnabled );
        webView.getSettings().setUseWideViewPort( this.zoomEnabled );
        
        webView.setDownloadListener( new Website314671DownloadListener( this ) );
        
        // Stays "" only when there is no intent. Otherwise the extra, possibly null, replaces it.
        String navigationPage = "";

        Intent i = getIntent();
        if( i != null ) {
            // getStringExtra gives null when the extra is absent. Null, "" and a page with a ".."
            // segment fall through to restore or the default page.
            navigationPage = i.getStringExtra( "com.mivorio.dev527934.app492416.NAVIGATION_PAGE" );
        }
        // Load Local Html from assets dire
        // load a web page in a web view
        if( ( navigationPage != null ) && !navigationPage.equals( "" ) && Website314664.isAssetPage( navigationPage ) ) {
            String url = "file:///android_asset/Website314671" + navigationPage;

            webView.loadUrl( url );
        } else {
            // Saved history is used only when no asset page was named; a named asset page always wins.
            if( savedInstanceState != null ) {
                //use the webviews native method based saved instance functionality
                webView.restoreState( savedInstanceState );
            } else {
            	webView.loadUrl( getString( R.string.Website314671_webview_content ) );
            }
        }
        ActivityLifecycleHelper.setupContentLayout( this, ( LinearLayout ) findViewById( R.id.contentLayout ), SlideDirection.NONE );
        StartupHelper.onActivityCreated( this );
    }
    
	@Override
    protected Dialog onCreateDialog(int id)
	{
        Dialog dialog;
        
        // Id 0 comes from DialogFactory. Any other id goes to the platform default.
        switch( id ) {
            case 0: {
                dialog = DialogFactory.createDialog( this );
                break;
            }
            default: {
                dialog = super.onCreateDialog( id );
            }
        }
        
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Both resources inflate into one menu, web-view items first. The refresh item is looked
        // up after both, so either may supply it.
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate( R.menu.webview_options_menu, menu );
        inflater.inflate( R.menu.default_options_menu, menu );
        this.refreshItem = menu.findItem( R.id.refresh );
        if( this.showProgressOnCreate ) {
            this.showProgress();
        }
        return super.onCreateOptionsMenu( menu );
    }

    @Override
    protected void onDestroy() 
    {
        ActivityLifecycleHelper.onDestroy( this );
        
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
    	boolean result = false;
    	
        // With history, back steps one page and consumes the event. Otherwise, or for other keys,
        // the normal handling applies.
        if( ( keyCode == KeyEvent.KEYCODE_BACK ) && webView.canGoBack() ) {
            webView.goBack();
            result = true;
        }
        else
        {
        	result = super.onKeyDown(keyCode, event);
        }
        
        return result;
    }
    
    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        boolean handled = true;

        switch( item.getItemId() ) {
            case R.id.refresh: {
                if( webView != null ) {
                    webView.reload();
                }

                break;
            }

            default: {
                // ActionBarHelper gets first refusal, and super is asked only if it declines.
                handled = ActionBarHelper.handleMenuItem( this, item );
                if( !handled ) {
                    handled = super.onOptionsItemSelected( item );
                }

                break;
            }
        }

        return handled;
    }
    
    @Override
    protected void onPause()
    {
    	// Here the helper is called before super, while onResume calls it last.
    	ActivityLifecycleHelper.onPause( this );
    	
        super.onPause();

        invokeWebViewMethod( "onPause" );

    	CookieSyncManager.getInstance().stopSync();
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        super.onPrepareDialog(id, dialog);
    }
    
    @Override
    protected void onResume()
    {
    	super.onResume();
    	
    	invokeWebViewMethod( "onResume" );

    	CookieSyncManager.getInstance().startSync();
    	    	    	
    	ActivityLifecycleHelper.onResume( this );
    }
    
    @Override
    protected void onSaveInstanceState( Bundle savedInstanceState )
    {
    	super.onSaveInstanceState( savedInstanceState );
    	// Writes the WebView back/forward list into the bundle that onCreate later passes to
    	// restoreState.
    	webView.saveState(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
    	super.onStart();

        ActivityLifecycleHelper.onStart( this );
    	
        // Reapplies the style stored by onCreate on each start, via the overload without the
        // activity argument.
        ActionBarHelper.applyActionBarStyle( getSupportActionBar(), this.themeStyle );
    }

    @Override
    protected void onStop()
    {    	
    	super.onStop();
    	
        ActivityLifecycleHelper.onStop( this );
    }


/*** LOCAL ***/

    private boolean zoomEnabled = true;
    /**
     * Read only in onCreate, so changing it later does not affect the WebView already set up.
     */
    boolean geolocationEnabled = false;
    
    
    
}
