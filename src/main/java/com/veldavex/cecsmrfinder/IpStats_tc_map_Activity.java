package com.veldavex.cecsmrfinder;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one location from the "json_data" intent extra as a map marker, labelled with the code
 * field that the "flag" extra selects.
 */
public class IpStats_tc_map_Activity extends Activity {
	GoogleMap googleMap;
	Button btncapture;
	RadioGroup radioGroup;
	String sqlit_rrno;
	LatLng clickdlatlng = new LatLng(0, 0);
	AlertDialog show;
	String clicked;
	TextView title;

	/*
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Including the action Bar
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(R.layout.custom_title_consumerhistory);
		View actionBarView = getActionBar().getCustomView();
		// Get reference to the TextView of the Title
		TextView actionBarTitle =(TextView) actionBarView.findViewById(R.id.title);				

		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		LayoutInflater inflator = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.ip_stats_actionbar, null);

		actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);		

		setContentView(R.layout.activity_map_ip);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		// The map must be set up first because addMarker draws on googleMap.
		try {
			initilizeMap();
			addMarker();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	//Back Buton creation
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.back_button, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		case R.id.btn_back:
			onBackPressed();
			return true;

		}
		return super.onOptionsItemSelected(menuItem);
	}


	@Override
	protected void onStart() {
		super.onStart();

		// switch the map type according to the selected radio button
		try {		
			// Clearing the map also removes the marker, so each branch adds it again after
			// changing the map type.
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
					if (googleMap == null)
						return;

					if (checkedId == R.id.rbsatelite) {
						googleMap.clear();
						googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
						addMarker();
					} else if (checkedId == R.id.rbterrain) {
						googleMap.clear();
						googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
						addMarker();
					} else{
						googleMap.clear();
						googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
						addMarker();
					}

				}
			});
		} catch (Exception e) {

			e.printStackTrace(); 
		}
	}

	/**
	 * function to load map If not loaded
	 * */
	private void initilizeMap() {
		// The map is fetched until one is had, and configured once; later calls from onResume
		// then do nothing here.
		if (googleMap == null) {
			googleMap = ((MapFragment) getFragmentManager().findFragmentById(
					R.id.map)).getMap();

			// check if map is created successfully or not
			if (googleMap == null) {
				Toast.makeText(getApplicationContext(),
						"Sorry! unable to create maps", Toast.LENGTH_SHORT)
				.show();
				return;
			}
			googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			googleMap.setMyLocationEnabled(true);
			googleMap.getUiSettings().setZoomControlsEnabled(true);
			googleMap.getUiSettings().setZoomGesturesEnabled(true);
			googleMap.getUiSettings().setCompassEnabled(true);
			googleMap.getUiSettings().setMyLocationButtonEnabled(true);
			googleMap.getUiSettings().setRotateGesturesEnabled(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// This runs on every resume, including the first one right after onCreate. The marker is
		// added only where the map is first had here, as onCreate has already added it otherwise.
		if (googleMap == null) {
			initilizeMap();
			if (googleMap != null)
				addMarker();
		}
	}

	public void onBackPressed() {

		super.onBackPressed();
	}

	/**
	 * Returns a dialog button listener that opens intenclas when pressed.
	 */
	public DialogInterface.OnClickListener getDialogListener(final Context context, final Class intenclas) {

		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				move_inten(context, intenclas);

			}

		};

	}

	public void move_inten(Context context, Class intenclas) {
		Intent intent = new Intent(context, intenclas);
		startActivity(intent);

	}	

	/**
	 * Sends data to the started activity under the "status" extra.
	 */
	public void move_inten(Context context, Class intenclas, String data) {
		Intent intent = new Intent(context, intenclas);
		intent.putExtra("status", data);
		startActivity(intent);

	}

	/**
	 * adding marker in the map
	 */
	public void addMarker() {

		Intent intent = getIntent();
		try {
			// location data passed in as json by the calling activity
			JSONObject jsonObj = new JSONObject(
					intent.getStringExtra("json_data"));

			// A blank, single-space or literal "null" latitude keeps the fallback "0.0". A missing
			// key makes getString throw JSONException, which is caught below.
			String lati = "0.0";
			if (jsonObj.getString("latitude").equals("")
					|| jsonObj.getString("latitude").equals(" ")
					|| jsonObj.getString("latitude").equals("null")
					|| jsonObj.getString("latitude").equals(null)) {
			} else
				lati = jsonObj.getString("latitude");

			String longi = "0.0";
			if (jsonObj.getString("longitude").equals("")
					|| jsonObj.getString("longitude").equals(" ")
					|| jsonObj.getString("longitude").equals("null")
					|| jsonObj.getString("longitude").equals(null)) {
			} else
				longi = jsonObj.getString("longitude");

			// "ip" reads "dtccode" and "tc" reads "udtccode". Any other flag leaves the code null,
			// and the info window then shows the text "null".
			String check = intent.getStringExtra("flag");
			String DTC_code = null;
			if (check.equals("ip"))
				DTC_code = jsonObj.getString("dtccode");
			else if (check.equals("tc"))
				DTC_code = jsonObj.getString("udtccode");
			// A separate variable is needed because DTC_code is reassigned, so the anonymous
			// adapter below cannot capture it.
			String dtcCode = DTC_code;

			// The no-data dialog shows only when both coordinates are "0.0" or in exponent form.
			// If either coordinate passes, a marker is placed, when there is a map.
			if ((lati.equals("0.0") || lati.contains("E") || lati
					.equals(null))
					&& (longi.equals("0.0") || longi.contains("E") || longi
							.equals(null))) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("No Data");
				builder.setMessage("Please Check RR No, Month and Try Again !");
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
					}
				});
				builder.show();
			} else if (googleMap != null) {
				Marker marker = googleMap.addMarker(new MarkerOptions()
				.position(new LatLng(Double.valueOf(lati), Double
						.valueOf(longi))));
				marker.showInfoWindow();
				googleMap
				.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

					@Override
					public View getInfoWindow(Marker marker) {
						// Returning null keeps the default info window frame and puts
						// getInfoContents inside it.
						return null;
					}

					@Override
					public View getInfoContents(Marker dtcloc) {
						View info = getLayoutInflater().inflate(
								R.layout.custom_ipstats_info, null);
						TextView dtccode = (TextView) info
								.findViewById(R.id.dtccode);
						dtccode.setText("" + dtcCode);

						return info;
					}
				});

				// The camera centres on the marker first, then zooms to street level (17).
				googleMap.moveCamera(CameraUpdateFactory
						.newLatLng((new LatLng(Double.valueOf(lati),
								Double.valueOf(longi)))));
				googleMap
				.animateCamera(CameraUpdateFactory.zoomTo(17.0f));

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
