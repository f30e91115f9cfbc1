/*
 * Shows one poster in a pinch-zoomable view, plus a share button when the poster has a click link.
 * The image address and click link come from the launching intent's extras. A bundled placeholder
 * is shown at once, while a background task downloads the real image and swaps it into the view on
 * the UI thread. The zoom view and the zoom control share one zoom state, which resetZoomState
 * centers and onDestroy detaches.
 */
package com.solvilor.promo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.solvilor.bigsale.R;
import com.solvilor.deal.PreIndex;
import com.solvilor.global.CustomActivity;
import com.solvilor.global.ImageLoader;
import com.solvilor.global.NetRequest;
import com.solvilor.user.Account;
import com.solvilor.user.LogIn;
import com.sonyericsson.zoom.DynamicZoomControl;
import com.sonyericsson.zoom.ImageZoomView;
import com.sonyericsson.zoom.LongPressZoomListener;
import com.sonyericsson.zoom.PinchZoomListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PromoZoom extends CustomActivity {
	 /**
	  * Owns the zoom state that the view draws from and the listeners change.
	  */
	 private DynamicZoomControl mZoomControl;
	    private ImageZoomView mZoomView;
	    private LongPressZoomListener mZoomListener;
	    private PinchZoomListener mPinchZoomListener;

	    private boolean longpressZoom = false;

	    /**
	     * Holds the placeholder first and then the downloaded image; it is recycled in onDestroy,
	     * or in onPostExecute if the screen was destroyed first.
	     */
	    private Bitmap mBitmap;

	    private static final int MENU_ID_RESET = 0;
	    
	    /**
	     * Image address and click link from the launching intent; the click link decides whether
	     * sharing is offered.
	     */
	    String click,content;
	    ImageLoader loader ;
		NetRequest post ;
		Button btnShare;
		@Override
			public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		    return super.onKeyDown(keyCode, event);
		}

		 /** Called when the activity is first created. */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.promozoom);
			
			setMenuNavigation();
			initHead();
			drawLoginButton();
			
			loader = new ImageLoader(this);
			loader.clearCache();
	        
	        // Expects the extras set by the poster screen: content is the image address to
	        // download and click is the link to share.
	        Bundle b = getIntent().getExtras();
	        
	        content = b.getString("content");
	        click = b.getString("click");
	        Log.v("poster","BUNDLE"+content);
	        
	        mZoomControl = new DynamicZoomControl();

	        // Placeholder shown until the download finishes.
	        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);

	        mZoomListener = new LongPressZoomListener(getApplicationContext());
	        mZoomListener.setZoomControl(mZoomControl);
	        mPinchZoomListener = new PinchZoomListener(getApplicationContext());
	        mPinchZoomListener.setZoomControl(mZoomControl);
	        mZoomView = (ImageZoomView)findViewById(R.id.zoomview);
	        // The view observes the control's zoom state and the control takes the view's aspect
	        // quotient; both links are made before the image is set and the state reset.
	        mZoomView.setZoomState(mZoomControl.getZoomState());
	        mZoomControl.setAspectQuotient(mZoomView.getAspectQuotient());
	        mZoomView.setImage(mBitmap);
	        resetZoomState();
	        // Only the pinch listener is attached to the view, so it is the one that receives
	        // touches.
	        mZoomView.setOnTouchListener(mPinchZoomListener);
	        
	        // Starts the download; the string argument is ignored, because the address comes from
	        // content.
	        new LoadingImage().execute("");
	        
	        btnShare = (Button)findViewById(R.id.btnShareIcon);
	        
	        // The share button is made visible only for a non-empty click link; otherwise its
	        // visibility stays as the layout sets it.
	        if(click.length()>0)
	        {
	        	btnShare.setVisibility(View.VISIBLE);
	        	btnShare.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// Shares the click link as plain text through the system chooser, with an
						// empty subject.
						Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		     	    	shareIntent.setType("text/plain");
		     	    	shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		     	    	shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,click+"");
		     	    	startActivity(Intent.createChooser(shareIntent,"Share"));
						
					}
				});
	        }
	       
	    }

	    
	    /**
	     * Same menu wiring as the poster list screen, with the promo button leading back to it.
	     */
	    private void setMenuNavigation()
		{
			Button btnPromo = (Button)findViewById(R.id.btnPromo);
			btnPromo.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Intent i = new Intent(PromoZoom.this,Main.class);
					startActivity(i);
				}
			});
			
			Button btnSearch = (Button)findViewById(R.id.btnSearch);
			Button btnSale = (Button)findViewById(R.id.btnSale);
			Button btnDeal = (Button)findViewById(R.id.btnDeal);
			
			btnSale.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Intent i = new Intent(PromoZoom.this,com.solvilor.sale.Main.class);
					startActivity(i);
				}
			});
			
			btnDeal.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Intent i = new Intent(PromoZoom.this,PreIndex.class);
					startActivity(i);
				}
			});
			
			ImageView logo = (ImageView)findViewById(R.id.logo);
			logo.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Intent i = new Intent(PromoZoom.this,com.solvilor.sale.Main.class);
					startActivity(i);
				}
			});
		}
		
		private void initHead()
		{
			
			Button btnSearch = (Button)findViewById(R.id.btnSearch);
			Button btnRefresh = (Button)findViewById(R.id.btnRefresh);
			Button btnAccount = (Button)findViewById(R.id.btnAccount);
			
			btnSearch.setVisibility(View.GONE);
			btnRefresh.setVisibility(View.GONE);
			
			ImageView logo = (ImageView)findViewById(R.id.logo);
			logo.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Intent i = new Intent(PromoZoom.this,com.solvilor.sale.Main.class);
					startActivity(i);
				}
			});
			
		}  
		
		/**
		 * Picks switcher child 1 when logged in and child 0 otherwise, then wires the login and
		 * account buttons.
		 */
		private void drawLoginButton(){
			ViewSwitcher vs = (ViewSwitcher)findViewById(R.id.vs);
			Button btnLogin = (Button)findViewById(R.id.btnLogin);
			Button btnAccount = (Button)findViewById(R.id.btnAccount);
			if(getLoginStatus()){
				vs.setDisplayedChild(1);
			}else{
				vs.setDisplayedChild(0);
			}
			
			btnLogin.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Intent i = new Intent(PromoZoom.this,LogIn.class);
					startActivity(i);
				}
			});
			
			btnAccount.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Intent i = new Intent(PromoZoom.this,Account.class);
					startActivity(i);
				}
			});
		}
		
		private boolean getLoginStatus(){
			SharedPreferences settings = getSharedPreferences("BigSaleMyPrefsFile", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			boolean isLogIn= settings.getBoolean("isLogIn", false);
			return isLogIn;
		}

	      @Override 
	    public void onPause (){
	    	
	    	super.onPause();
	    }  
	   
	    /**
	     * Recycles the current bitmap, detaches the touch listener and removes the zoom state's
	     * observers, so nothing draws from the released image.
	     */
	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	if (mBitmap != null) {
	    		mBitmap.recycle();
	    	}
	    	mZoomView.setOnTouchListener(null);
	    	mZoomControl.getZoomState().deleteObservers();
	    }
	    
	    /**
	     * Centers the pan at half width and half height with zoom 1, then notifies the zoom
	     * state's observers so the view picks up the change.
	     */
	    private void resetZoomState() {
	        mZoomControl.getZoomState().setPanX(0.5f);
	        mZoomControl.getZoomState().setPanY(0.5f);
	        mZoomControl.getZoomState().setZoom(1f);
	        mZoomControl.getZoomState().notifyObservers();
	    }

	    /**
	     * Opens an HTTP connection to src and decodes the response body as an image. Any I/O
	     * failure returns null, and finally disconnects the connection on both paths.
	     */
	    public static Bitmap getBitmapFromURL(String src) 
    	{
    		
    	    HttpURLConnection connection = null;
    	    try 
    	    {
    	    	//Create a new URL object
    	        URL url = new URL(src);
    	        
    	        //Create a new HTTP URL connection
    	        connection = (HttpURLConnection)url.openConnection();
    	        connection.setDoInput(true);
	    	        
    	        //Connect to the remote URL 	    
    	    	connection.connect();
    	           
    	    	//Create an input stream to read the response
    	        InputStream input = connection.getInputStream();

    	        // decodeStream gives null when the bytes cannot be decoded, so an unreadable reply
    	        // also yields null.
    	        Bitmap myBitmap = BitmapFactory.decodeStream(input);
    	        input.close();
    	        
    	        //fill the return variable with the bitmap and return
    	        return myBitmap;
    	        
    	    } catch (IOException e) {
    	        return null;
    	    } finally {
    	    	if (connection != null) {
    	    		connection.disconnect();
    	    	}
    	    }
    	}
    /**
     * Downloads off the UI thread; onPostExecute runs on the UI thread, where the result is handed
     * to the zoom view.
     */
    class LoadingImage extends AsyncTask<String, String, String> 
    {
        protected String doInBackground(String... paths) 
        {
        
        	// Writes straight into mBitmap, which both onDestroy and onPostExecute recycle.
        	mBitmap = getBitmapFromURL(content);
          	
        	 return null;
        }
        
        @Override
        protected void onPostExecute(String result) 
        {
        	// Left before the download finished: onDestroy has already run, so the new bitmap is
        	// released here instead of being shown.
        	if (isDestroyed()) {
        		if (mBitmap != null) {
        			mBitmap.recycle();
        		}
        		return;
        	}
      	  mZoomView.setImage(mBitmap);
        	super.onPostExecute(result);
        }
    }
}
