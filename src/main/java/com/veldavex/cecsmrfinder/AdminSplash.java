/*
 * A splash screen that shows the app name and logo, checks that all six listed permissions are
 * granted, then starts Login and finishes itself. onResume asks for the permissions at most once.
 * onRequestPermissionsResult opens Login when all are granted, closes the screen on any denial, or
 * asks again when the result arrives empty. A version-check task compares the installed version
 * with one fetched from the server and offers a store update dialog when the server's version is
 * higher.
 */
package com.veldavex.cecsmrfinder;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.veldavex.utils.SendRequest;

import org.json.JSONArray;

public class AdminSplash extends Activity
{

	private static int SPLASH_TIME_OUT = 1000;
	ImageView splashLogo;
	TextView splashTitle;
	ProgressBar progressBar1;
	private static final int REQUEST_CODE = 185;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		splashLogo = (ImageView) findViewById(R.id.splashLogo);
		splashTitle = (TextView) findViewById(R.id.splashTitle);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		splashTitle.setText(getResources().getString(R.string.app_name));
		splashLogo.setImageResource(R.drawable.cesc);

	}
	
	private String[] permissions = new String[]{
	        Manifest.permission.READ_PHONE_STATE,
	        Manifest.permission.READ_CONTACTS,
	        Manifest.permission.ACCESS_COARSE_LOCATION,
	        Manifest.permission.WRITE_EXTERNAL_STORAGE,
	        Manifest.permission.READ_EXTERNAL_STORAGE,
	        Manifest.permission.CAMERA};
	/**
	 * This is set once the permission dialog has been requested, so the onResume that follows the
	 * dialog does not request it again.
	 */
	private boolean showedPermission = false;
	protected void onResume()
	{
		super.onResume();
		// Runtime requests are made only above API 22, since earlier releases grant permissions at
		// install time. In every other case Login opens straight away.
		if (!showedPermission && !checkIfAlreadyHavePermission() && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
		{
	        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
			showedPermission = true;
		} else
		{
			openMainScreen();
		}
	}
	/**
	 * Returns false at the first permission not yet granted, and true only when every permission
	 * is granted.
	 */
	boolean checkIfAlreadyHavePermission() {
	    for (String permission : permissions) {
	        int result = ContextCompat.checkSelfPermission(this, permission);
	        if ( result!= PackageManager.PERMISSION_GRANTED) {
	            return false;
	             
	        }  
	    }
	    return true;
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		switch (requestCode)
		{
			case REQUEST_CODE:
			{
				if(grantResults.length >0 )
				{
				// Any one denied permission ends the splash with a toast. Login opens only after
				// every entry has been checked and found granted.
				for(int grnRslt : grantResults)
				{
					if(grnRslt != PackageManager.PERMISSION_GRANTED)
					{
						System.out.println("###############NO PERMISSION  #######################" + grnRslt);
						Toast.makeText(getApplicationContext(),"Please Grant Permissions", Toast.LENGTH_LONG).show();
						finish();
						return;
					}
				}
					System.out.println("######################################");
					openMainScreen();
				}
				else
				{
					System.out.println("###############NO PERMISSION SIZE 0 #######################");
					// Nothing was acknowledged yet, so ask again
					ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
				}
				break;
			}
		}
	}

	private void openMainScreen()
	{
		// Calling finish() after starting Login keeps the splash out of the back stack, so
		// pressing back from Login does not return here.
		Intent i = new Intent(AdminSplash.this, Login.class);
		startActivity(i);

		// close this activity
		finish();
	
	}

	

	/*****************************************************************
	 * check android application version
	 *****************************************************************/
	private class GetAndroidVersion extends AsyncTask<Void, Void, Void> {
		/**
		 * This stays null when the request throws, and onPostExecute reports that as Server Down.
		 */
		String response = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				JSONArray jsonArray = new JSONArray();

				// Posts the getAndroidVersion action with an empty JSON array. The reply body is
				// expected to be a bare version number.
				response = new SendRequest().uploadToServer(
						"getAndroidVersion", jsonArray);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (response == null) {
				Toast.makeText(getApplicationContext(),
						"Server Down", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				// A reply that contains html or is longer than 10 characters is treated as a
				// server error page rather than a version.
				if (!response.contains("html")
						&& response.length() <= 10) {
					try {
						System.out.println(response);

						// app version name
						PackageInfo pInfo = getPackageManager()
								.getPackageInfo(getPackageName(), 0);
						double app_version = 0.0;
						// Both versions are parsed as decimals, so versionName must be a plain
						// number. A value such as 1.2.3 throws and ends in the Server Down toast.
						app_version = Double
								.parseDouble(pInfo.versionName);

						// server version
						double db_version = Double
								.parseDouble(response);
						System.err.println(app_version + " CURRENT    DB "
								+ db_version);
						// open app
						if (app_version >= db_version) {
							Intent i = new Intent(AdminSplash.this,
									Login.class);
							startActivity(i);
							finish();
						}
						// update app
						else {
							updateApplication();
						}
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(getApplicationContext(),
								"Server Down", Toast.LENGTH_SHORT).show();
						finish();
					}
				} else {
					System.out.println(response);
					Toast.makeText(getApplicationContext(),
							"Server Down", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		}
	}

	private void updateApplication()
	{
		// The dialog cannot be cancelled, so the user must pick update or cancel, and both choices
		// finish the splash.
		final Dialog dialogImage = new Dialog(AdminSplash.this);
		dialogImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogImage.setContentView(R.layout.custom_update_application);
		dialogImage.setCancelable(false);

		Button btnCancelAlert = (Button) dialogImage
				.findViewById(R.id.btnCancelAlert);
		Button btnUpdate = (Button) dialogImage.findViewById(R.id.btnUpdate);

		dialogImage.show();

		btnUpdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String appPackageName = getPackageName();
				// Opens the store app through a market URI, and falls back to the store's web page
				// when no app handles that URI.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ appPackageName)));
				}
				finish();
			}
		});

		btnCancelAlert.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogImage.dismiss();
				finish();
			}
		});

	}

}
