/*
 * Shows four promotional posters in a swipeable flipper, with a row of dots under it, in a new
 * random order each time the screen is created. The random generator's order gives each flipper
 * slot one of four fixed ad request addresses. Four network requests then each parse an XML reply
 * for an image address and a click link. Each fills its slot's ImageView and stores both values in
 * that slot's poster record. A tap without movement opens the zoom screen for the shown poster,
 * and the back key asks before leaving.
 */
package com.solvilor.promo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Xml;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import com.solvilor.bigsale.BigSaleMYActivity;
import com.solvilor.bigsale.R;
import com.solvilor.deal.PreIndex;
import com.solvilor.global.CustomActivity;
import com.solvilor.global.ImageLoader;
import com.solvilor.global.NetRequest;
import com.solvilor.user.Account;
import com.solvilor.user.LogIn;

public class Main extends CustomActivity {

	/**
	 * Flipper holding the four poster images; its displayed child index picks the entry of
	 * myPoster on a tap.
	 */
	ViewFlipper vp;
	LinearLayout layoutNavigation;
	GestureDetector myGestureDetector;
	/**
	 * Cleared on each DOWN and set by any MOVE or any gesture the detector handles; read on UP to
	 * tell a tap from a swipe.
	 */
	boolean isSwipe = false;
	ImageView poster1,poster2,poster3,poster4;
	/**
	 * Holds the most recent of the four requests started in onCreate; each request gets its own
	 * success listener.
	 */
	NetRequest post ;
	/**
	 * Content and click link per flipper slot, written by the XML callbacks; slot i matches
	 * urlPoster[i] and the ImageView poster(i+1).
	 */
	Poster myPoster[] = new Poster[4];
	/**
	 * Request address per slot, filled by randomURL before any request is started.
	 */
	String urlPoster[] = new String[4];
	ImageLoader loader ;
	
	/**
	 * Catches only the first back event to ask before leaving; returning true consumes it, so the
	 * activity stays open while the dialog shows. Auto-repeated back events and all other keys go
	 * to the superclass.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
	    boolean result = true;
	    switch (keyCode) {
	        case KeyEvent.KEYCODE_BACK: {
	            if (event.getRepeatCount() == 0) 
	            { 
	           		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
	                   builder.setIcon(getResources().getDrawable(R.drawable.icon));
	                   
	                   AlertDialog alertDialog = builder.create();
	                   alertDialog.setTitle("Exit");
	                   alertDialog.setMessage("Are you sure?");
	                   
	                   alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"YES",new DialogInterface.OnClickListener(){
	                   public void onClick(DialogInterface dialog, int which) 
	                   {
	                   	// YES goes to BigSaleMYActivity, clearing the activities above it in the
	                   	// task and passing exit set to true.
	                   	Intent i = new Intent(Main.this, BigSaleMYActivity.class);
	   					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   					i.putExtra("exit", true);
	   					startActivity(i);
	                   }});
	                   alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,"NO", new DialogInterface.OnClickListener(){
	                       @Override
	                       public void onClick(DialogInterface dialog, int which){
	                           dialog.dismiss();
	                       }
	                   });
	                
	           		alertDialog.show();
	            }
	            else
	            {
	            	result = super.onKeyDown(keyCode, event);
	            }
	            break;
	        }
	        default: {
	            result = super.onKeyDown(keyCode, event);
	            break;
	        }
	    }
	    return result;
	}
	 
	
	/**
	 * The header is wired first. The poster records and the address order are then set up before
	 * the touch listener and the four requests that read and write them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promo);
		
		setTrack("Promo");
		
		setMenuNavigation();
		initHead();
		drawLoginButton();
		
		loader = new ImageLoader(this);
		loader.clearCache();
		
		layoutNavigation = (LinearLayout)findViewById(R.id.layoutNavigation);
		
		vp = (ViewFlipper) findViewById(R.id.flip);
		// The detector's callback receives the flipper and the dot layout; the touch listener
		// below passes every event to this detector.
		myGestureDetector = new GestureDetector(new ViewFlipperSwipeListener(vp,layoutNavigation,this));

		// All four records exist before any callback or tap can reach them by slot index.
		myPoster[0] = new Poster();
		myPoster[1] = new Poster();
		myPoster[2] = new Poster();
		myPoster[3] = new Poster();
		
		// Fills urlPoster in a fresh random order, which is why the poster order differs between
		// visits.
		randomURL();
		
		// a tap without movement opens the link of the shown poster
		vp.setOnTouchListener(new View.OnTouchListener()
		{
			
			public boolean onTouch(View v, MotionEvent event) 
			{
				// Any MOVE after the DOWN marks the gesture as a swipe, so only a touch with no
				// movement events counts as a tap.
				if(event.getActionMasked()==MotionEvent.ACTION_DOWN)
				{
					
					isSwipe = false;
				
				}
				
				else if(event.getActionMasked()==MotionEvent.ACTION_MOVE)
				{
					isSwipe = true;
					
				}
				
				else if(event.getActionMasked()==MotionEvent.ACTION_UP)
				{
					if(!isSwipe)
					{
						try
						{
							// The displayed child's index, 0 to 3, selects the record whose
							// content and click link go to the zoom screen.
							int position = vp.getDisplayedChild();

							Intent i = new Intent(Main.this, PromoZoom.class);
							Bundle b = new Bundle();
							
							b.putString("content", myPoster[position].getContent());
							b.putString("click", myPoster[position].getClick());
							i.putExtras(b);
							startActivity(i);
							
							// Only a non-empty click link also opens the browser. Any exception here
							// is printed.
							if(myPoster[position].getClick().length()>0)
							{
								Intent i2 = new Intent(Intent.ACTION_VIEW);
								i2.addCategory(Intent.CATEGORY_BROWSABLE);
								i2.setData(Uri.parse(myPoster[position].getClick()));
								startActivity(i2);
							}
							 
							Log.v("touch","touch up");
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				}
				
				// When the detector reports a handled gesture, the touch is marked as a swipe and
				// false is returned. Otherwise true keeps this listener receiving the rest of the
				// gesture, including the UP that can count as a tap.
				if(myGestureDetector.onTouchEvent(event))
				{
					isSwipe = true;
					return false;
				}
				else
					return true;
				
			}
		});
		
		// The screen width in pixels lets the dot row be centered.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics ();
	    display.getMetrics(outMetrics);
	    
	    int displayWidth = outMetrics.widthPixels;
		layoutNavigation.removeAllViews();
		
		// Four dots of radius 4, one per poster, with the flipper's current child marked as
		// selected.
		layoutNavigation.addView(new Circle(this,280,4,4,vp.getDisplayedChild(),displayWidth));
		
		poster1 = (ImageView)findViewById(R.id.poster1);
		poster2 = (ImageView)findViewById(R.id.poster2);
		poster3 = (ImageView)findViewById(R.id.poster3);
		poster4 = (ImageView)findViewById(R.id.poster4);
		
		
		//get first poster
		post = new NetRequest(this);
		// Request for slot 0; its reply fills poster1 and myPoster[0].
		post.execute(new String[]{urlPoster[0]});
		post.setOnSuccessListener(new NetRequest.OnSuccessListener(){

			@Override
			public void doSuccess(String result) 
			{
				// The reply is read as XML with root Ads. The adscontent text is the image address
				// and the adsclicks text is the click link. adsformat is registered with no
				// listener, so its text is not used.
				RootElement root = new RootElement("Ads");
				root.getChild("adsformat");
				Element adsContent = root.getChild("adscontent");
				Element adsClick = root.getChild("adsclicks");
				
				adsContent.setEndTextElementListener(new EndTextElementListener(){
					 public void end(String body) {
						 	//add poster
						 	Log.v("poster",body);
						 	// The image address is stored as the view's tag and handed to the
						 	// loader to fill poster1; the same address becomes the content passed
						 	// to the zoom screen.
						 	poster1.setTag(body);
						 	loader.DisplayImage(body, Main.this, poster1, false);
						 	myPoster[0].setContent(body);
						 	
						 	Log.v("poster","test"+myPoster[0].getContent());
				        }
				});
				
				adsClick.setEndTextElementListener(new EndTextElementListener(){
					 public void end(String body) {
						  
						 // Click link for slot 0; the tap handler opens it in a browser only when
						 // it is non-empty.
						 myPoster[0].setClick(body);
				        }
				});
				
				try{
				// A parse failure is printed and dropped; any listener that already ran keeps the
				// value it stored.
				Xml.parse(result, root.getContentHandler());
				}catch(Exception e){e.printStackTrace();}
			}

			@Override
			public void doServerError() {
			}

			@Override
			public void doError() {
			}
			
		});	
		

		//get second poster
		post = new NetRequest(this);
		// Same parsing as the first request, filling poster2 and myPoster[1].
		post.execute(new String[]{urlPoster[1]});

		post.setOnSuccessListener(new NetRequest.OnSuccessListener(){

			@Override
			public void doSuccess(String result) {

				RootElement root = new RootElement("Ads");
				root.getChild("adsformat");
				Element adsContent = root.getChild("adscontent");
				Element adsClick = root.getChild("adsclicks");

				adsContent.setEndTextElementListener(new EndTextElementListener(){
					public void end(String body) {
					 	//add poster
					 	Log.v("poster",body);
					 	poster2.setTag(body);
					 	loader.DisplayImage(body, Main.this, poster2, false);

					 	myPoster[1].setContent(body);
					}
				});

				adsClick.setEndTextElementListener(new EndTextElementListener(){
					public void end(String body) {

					 	myPoster[1].setClick(body);
					}
				});

				try{
					Xml.parse(result, root.getContentHandler());
				}catch(Exception e){e.printStackTrace();}
			}

			@Override
			public void doServerError() {
			}

			@Override
			public void doError() {
			}

		});	
		
		
		//get third poster
		post = new NetRequest(this);
		// Same parsing, filling poster3 and myPoster[2].
		post.execute(new String[]{urlPoster[2]});
		post.setOnSuccessListener(new NetRequest.OnSuccessListener(){

			@Override
			public void doSuccess(String result) {

				RootElement root = new RootElement("Ads");
				root.getChild("adsformat");
				Element adsContent = root.getChild("adscontent");
				Element adsClick = root.getChild("adsclicks");

				adsContent.setEndTextElementListener(new EndTextElementListener(){
					public void end(String body) {
					 	//add poster
					 	Log.v("poster",body);
					 	poster3.setTag(body);
					 	loader.DisplayImage(body, Main.this, poster3, false);

					 	myPoster[2].setContent(body);
					}
				});

				adsClick.setEndTextElementListener(new EndTextElementListener(){
					public void end(String body) {

					 	myPoster[2].setClick(body);
					}
				});

				try{
					Xml.parse(result, root.getContentHandler());
				}catch(Exception e){e.printStackTrace();}
			}

			@Override
			public void doServerError() {
			}

			@Override
			public void doError() {
			}

		});	
		
		
		//get fourth poster
		post = new NetRequest(this);
		// Same parsing, filling poster4 and myPoster[3].
		post.execute(new String[]{urlPoster[3]});
		post.setOnSuccessListener(new NetRequest.OnSuccessListener(){

			@Override
			public void doSuccess(String result) {

				RootElement root = new RootElement("Ads");
				root.getChild("adsformat");
				Element adsContent = root.getChild("adscontent");
				Element adsClick = root.getChild("adsclicks");

				adsContent.setEndTextElementListener(new EndTextElementListener(){
					public void end(String body) {
					 	//add poster
					 	Log.v("poster",body);
					 	poster4.setTag(body);
					 	loader.DisplayImage(body, Main.this, poster4, false);

					 	myPoster[3].setContent(body);
					}
				});

				adsClick.setEndTextElementListener(new EndTextElementListener(){
					public void end(String body) {

					 	myPoster[3].setClick(body);
					}
				});

				try{
					Xml.parse(result, root.getContentHandler());
				}catch(Exception e){e.printStackTrace();}
			}

			@Override
			public void doServerError() {
			}

			@Override
			public void doError() {
			}

		});	
		
	}
	
	/**
	 * Slot i gets the fixed address numbered tempPosition[i]. For example, a generator result of
	 * 2, 0, 1, 3 puts address 2 in slot 0 and address 0 in slot 1.
	 */
	private void randomURL()
	{
		GenerateRandomPoster r = new GenerateRandomPoster();
		int[] tempPosition = r.getRandom();
		for(int i=0;i<4;i++)
		{
			switch(tempPosition[i])
			{
			case 0 : 
				urlPoster[i] = "http://ads.example/Mobtracks/ads_tracking.php?adst=QmlnIFNhbGVzIChJT1MpfHxNb2JpbGV8fG1haW58fGNlbnRlcnx8NjV8fHBpY25vaW1w";
				break;
			
			case 1 : 
				urlPoster[i] = "http://ads.example/Mobtracks/ads_tracking.php?adst=QmlnIFNhbGVzIChJT1MpfHxNb2JpbGV8fG1haW58fGNlbnRlcnx8NjZ8fHBpY25vaW1w";
				break;				
				
			case 2 : 
				urlPoster[i] = "http://ads.example/Mobtracks/ads_tracking.php?adst=QmlnIFNhbGVzIChJT1MpfHxNb2JpbGV8fG1haW58fGNlbnRlcnx8Njd8fHBpY25vaW1w";
				break;
			
			case 3 : 
				urlPoster[i] = "http://ads.example/Mobtracks/ads_tracking.php?adst=QmlnIFNhbGVzIChJT1MpfHxNb2JpbGV8fG1haW58fGNlbnRlcnx8Njh8fHBpY25vaW1w";
				break;
			
			}
		}
	}
	
	/**
	 * Wires the menu buttons. Promo starts this screen again, sale and the logo open the sale
	 * screen, and deal opens PreIndex. btnSearch is looked up but gets no listener here.
	 */
	private void setMenuNavigation()
	{
		Button btnPromo = (Button)findViewById(R.id.btnPromo);
		btnPromo.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent i = new Intent(Main.this,Main.class);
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
				Intent i = new Intent(Main.this,com.solvilor.sale.Main.class);
				startActivity(i);
			}
		});
		
		btnDeal.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent i = new Intent(Main.this,PreIndex.class);
				startActivity(i);
			}
		});
		
		ImageView logo = (ImageView)findViewById(R.id.logo);
		logo.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent i = new Intent(Main.this,com.solvilor.sale.Main.class);
				startActivity(i);
			}
		});
	}
	
	/**
	 * Hides the search and refresh buttons and points the logo at the sale screen, the same target
	 * setMenuNavigation gives it.
	 */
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
				Intent i = new Intent(Main.this,com.solvilor.sale.Main.class);
				startActivity(i);
			}
		});
		
	}
	
	/**
	 * Shows switcher child 1 when the stored login flag is true and child 0 otherwise. It then
	 * sets the login button to open LogIn and the account button to open Account.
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
				Intent i = new Intent(Main.this,LogIn.class);
				startActivity(i);
			}
		});
		
		btnAccount.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent i = new Intent(Main.this,Account.class);
				startActivity(i);
			}
		});
	}
	
	/**
	 * Reads the isLogIn flag from the private preference file; it is false when the flag has never
	 * been written.
	 */
	private boolean getLoginStatus(){
		SharedPreferences settings = getSharedPreferences("BigSaleMyPrefsFile", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		boolean isLogIn= settings.getBoolean("isLogIn", false);
		return isLogIn;
	}
	
}
