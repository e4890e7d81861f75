/*
 * Shows one WebView screen under a styled action bar, loading a bundled asset page, restored
 * history or a default URL. onCreate must run first: it styles the action bar, attaches the
 * chrome, view and download clients, applies the WebView settings, then chooses what to load. The
 * lifecycle callbacks forward to ActivityLifecycleHelper and pause or resume the WebView and
 * cookie syncing. onCreateOptionsMenu captures the refresh item that the progress methods need.
 */
package com.obmetia.linternadecolores;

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

public class Custompage180605
extends SherlockActivity
{
    /**
     * Set in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they
     * assume onCreate has run.
     */
    WebView webView;
    
    /**
     * -1 means not yet resolved; onCreate resolves it once and onStart reapplies it.
     */
    int actionBarStyle = -1;

    /**
     * Null until onCreateOptionsMenu runs, so the progress methods do nothing before then.
     */
    private MenuItem refreshItem;

    private int progressValue = -1;

    boolean pageLoaded = false;

    // When set, the progress indicator is shown as soon as the menu exists
    boolean isLoading = false;

    /**
     * Read only in onCreate, so changing it later does not reconfigure the WebView.
     */
    boolean geolocationEnabled = false;

    /**
     * Drives four settings at once: zoom controls, zoom support, overview mode and wide viewport.
     */
    private boolean useZoom = true;
    
    @Override
    public void onBackPressed() { 
        // onKeyDown consumes Back while the WebView has history, so this runs only once there is
        // no page to go back to.
        ActivityLifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Calls a public no-argument WebView method by name through reflection. If there is no
     * WebView, the running platform has no such method, or the call throws, it does nothing.
     */
    private void invokeWebView(String methodName)
    {
    	if(this.webView != null)
        {
	        try
	        {
				WebView.class.getMethod(methodName).invoke(this.webView);
			}
	        catch (IllegalAccessException e) {}
			catch (InvocationTargetException e) {}
			catch (NoSuchMethodException e) {}
        }    	
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
        setContentView(R.layout.custompage180605);
        
        // Bind the action bar
        if (this.actionBarStyle == -1)
        	this.actionBarStyle = ActionBarHelper.getActionBarStyle(this);

        final ActionBar actionBar =  this.getSupportActionBar();
        
        // The action bar can be absent, in which case styling is skipped but the resolved style is
        // still kept.
        if (actionBar != null)
        {
        	ActionBarHelper.configure(
        			actionBar,
        			false,
        			themeHelper.resolveTheme(this, "classic"));
        	
        	ActionBarHelper.applyStyle(actionBar,
        			this.actionBarStyle);
        }
    

        // Creates the instance that onResume and onPause later fetch with getInstance.
        CookieSyncManager.createInstance(this);
        
        // Configure the webview
    	this.webView = (WebView)findViewById(R.id.webView1);
    	
        this.webView.setWebChromeClient(new Custompage180605ChromeClient(this));
        if(this.geolocationEnabled)
        	this.webView.getSettings().setGeolocationEnabled(true);

        this.webView.setWebViewClient(new Custompage180605ViewClient(this));
        
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        
        // For package com.obmetia.linternadecolores this gives
        // /data/data/com.obmetia.linternadecolores/databases/.
        this.webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        this.webView.getSettings().setBuiltInZoomControls(this.useZoom);
        this.webView.getSettings().setSupportZoom(this.useZoom);
        this.webView.getSettings().setLoadWithOverviewMode(this.useZoom);
        this.webView.getSettings().setUseWideViewPort(this.useZoom);
        this.webView.setDownloadListener(new Custompage180605DownloadListener(this));
        
	    // Navigate the web view to the desired content
        String pageName  = "";

        // navigationPage
        Intent callingIntent = this.getIntent();
        if (callingIntent != null)
        {
			pageName = callingIntent.getStringExtra("com.obmetia.linternadecolores.NAVIGATION_PAGE");
        }

    	// A non-empty page extra wins over saved state, so a recreated activity that still carries
    	// the extra reloads the asset page rather than its history.
    	if (pageName != null && !pageName.equals(""))
        {
        	String navigateToUrl = "file:///android_asset/Custompage180605" + pageName;
            this.webView.loadUrl(navigateToUrl);
        }
        else if (savedInstanceState != null)
        {
            this.webView.restoreState(savedInstanceState);
        }
        else
        {
            this.webView.loadUrl(this.getString(R.string.Custompage180605_webview_content));
        }

        // Activity Lifecycle
    	ActivityLifecycleHelper.setup(this, (LinearLayout)findViewById(R.id.contentLayout), ViewMode.NONE);
    	
        // Analytics
        StatisticsHelper.trackScreen(this);
    }
    
	/**
	 * Swaps the refresh item's icon for an indeterminate progress view; hideProgress clears it
	 * again.
	 */
	protected final void showProgress()
	{
		if (this.refreshItem != null)
			this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideProgress()
	{
		if (this.refreshItem != null)
			this.refreshItem.setActionView(null);
	}
    
    @Override
    protected Dialog onCreateDialog(int id)
    {
    	Dialog dialog;

    	// Id 0 is built by DialogFactory; any other id falls back to the superclass.
    	switch (id)
    	{
    		case 0:
    		{
    			dialog = DialogFactory.create(this);
    			break;
    		}
    		default:
    		{
    			dialog = super.onCreateDialog(id);
    			break;

    		}
    	}

        return dialog;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);

    
		// The lookup comes after both inflations, so either menu file may define the item.
		this.refreshItem = menu.findItem(R.id.refresh);

	
		if (this.isLoading) {
			this.showProgress();
		}

        return super.onCreateOptionsMenu(menu);
    }
    
	@Override
	protected void onDestroy()
	{
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, Back navigates inside the WebView and the event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
            this.webView.goBack();
            
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
        
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Starts true, so the refresh case reports the item as handled even when there is no
        // WebView to reload.
        boolean itemHandled = true;
        int itemId = item.getItemId();
        switch(itemId)
        {
	        case R.id.refresh:
	        {
		        if (this.webView != null)
		        {
		            this.webView.reload();
		        }
	            break;
	        }
		    default:
		    {
		    	// Returns false only when neither ActionBarHelper nor the superclass handles the
		    	// item.
		    	if (!ActionBarHelper.handleItemSelected(this, item) &&
	    			!super.onOptionsItemSelected(item))
		    	{
		    		itemHandled = false;
		    	}
		    }
        }
    	return itemHandled;
    }
    
    @Override
    protected void onPause ()
    {
		// The helper hooks run before super.onPause; the WebView and cookie sync are paused
		// afterwards.
		ActivityLifecycleHelper.beforePause();
    	ActivityLifecycleHelper.onPause(this);
		
        super.onPause();
        this.invokeWebView("onPause");
        CookieSyncManager.getInstance().stopSync();
    }
    
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
	}

    @Override
    protected void onResume ()
    {
        super.onResume();
        this.invokeWebView("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onResume(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // This WebView state is what onCreate restores when no page extra is present.
        this.webView.saveState(outState);
    }

    @Override
    protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		ActionBarHelper.updateStyle(getSupportActionBar(),
                this.actionBarStyle); 
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		ActivityLifecycleHelper.onStop();
	}

    /**
     * One ThemeHelper is shared by every instance of this class.
     */
    private static ThemeHelper themeHelper = new ThemeHelper();

}
