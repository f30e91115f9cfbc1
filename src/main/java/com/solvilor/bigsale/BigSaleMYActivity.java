/*
 * Entry activity whose onCreate does one of two things, chosen by a boolean extra of its start
 * intent.
 */
package com.solvilor.bigsale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher. It opens the Promo screen and stays beneath it; brought back to the top with
 * exit=true (Promo's exit dialog), it finishes, which closes the app.
 */
public class BigSaleMYActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getIntent().getBooleanExtra("exit", false))
		{
			// The return keeps a finishing launcher from opening Promo again.
			finish();
			return;
		}
		startActivity(new Intent(this, com.solvilor.promo.Main.class));
	}
}
