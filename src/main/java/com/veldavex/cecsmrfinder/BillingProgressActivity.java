/*
 * Shows billing progress for the bill month held in DashboardActivity.billmonthvalue. The top of
 * the screen has summary counts and a billed percentage. Below it is a list of area rows with
 * column totals underneath. onCreate opens the DBBillingInformation reader, fills the summary
 * views and loads the Circle-level list. Tapping a row steps down Circle, Division, Sub-Division,
 * Section, and the text of tvCircleLinearLayout is the only record of which level is showing. The
 * back button and the location radio button return to Circle, the tariff radio button swaps in a
 * tariff list, and onDestroy closes the database.
 */
package com.veldavex.cecsmrfinder;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavex.utils.BillingData;
import com.veldavex.utils.BillingTransactionAdapter;
import com.veldavex.utils.BillingTransactionTariffAdapter;
import com.galdeno.cescip.DBBillingInformation;

import java.util.ArrayList;

public class BillingProgressActivity extends Activity {

	RecyclerView billingRecyclerView;
	ImageButton backlist;
	TextView tvTobebilled,tvBilled,tvUnbilled,tvcurentMonth,tvcurentMonthPercentage,tvInstalCount,tvLiveInstallationCount,tvCircleLinearLayout,tvTodayBillingProgress,tvBillingCurrentVSPreviousMonth,todaysdatesummary;
	TextView tvTodayBilled,linearsummaryReport;
	TextView tvcurentMonthRemaininPercentage,   tvTodayAssessment,tvTotalInstallationSum,tvLiveInstallationSum,tvToBeBilledSum,tvBilledSum,tvUnBilledSum;


	BillingTransactionAdapter adaptContents;

	DBBillingInformation dbBilling;
	/**
	 * Holds the rows of whichever level is on screen. Each level change clears it and then points
	 * it at a new list returned by dbBilling.
	 */
	ArrayList<BillingData>circleList=new ArrayList<>(); //To hold all records in the recyclerview
	ArrayList<BillingData>tariffList=new ArrayList<>(); //To hold all records in the recyclerview
	ArrayList<BillingData>curentBilledCounts=new ArrayList<>();

	String datewiseBillingdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar ab = getActionBar();
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setCustomView(R.layout.custom_title_billing_progress);
		getActionBar().getCustomView()
				.findViewById(R.id.title);


		android.app.ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(actionBar.NAVIGATION_MODE_STANDARD);

		final LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates a second copy of the title layout and sets it with MATCH_PARENT params so it
		// fills the action bar; this replaces the custom view set a few lines above.
		final View customActionBarView = inflater.inflate(
				R.layout.custom_title_billing_progress, null);
		actionBar.setCustomView(
				customActionBarView,
				new android.app.ActionBar.LayoutParams(
						android.app.ActionBar.LayoutParams.MATCH_PARENT,
						android.app.ActionBar.LayoutParams.MATCH_PARENT));
		actionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);


		// The content view has to be set before the findViewById lookups below, which would
		// otherwise find nothing.
		setContentView(R.layout.activity_billing_progress);
		billingRecyclerView = (RecyclerView) findViewById(R.id.rvBillingAllcashshow);
		todaysdatesummary=(TextView)findViewById(R.id.todaysdatesummary);
		tvTobebilled=(TextView)findViewById(R.id.tvToBeBilledCount);
		tvBilled=(TextView)findViewById(R.id.tvBilledCount);
		tvUnbilled=(TextView)findViewById(R.id.tvUnbilledCount);
		tvcurentMonth=(TextView)findViewById(R.id.tvcurentMonthSoFor);
		tvcurentMonthPercentage=(TextView)findViewById(R.id.tvcurentMonthPercentage);
		tvcurentMonthRemaininPercentage=(TextView)findViewById(R.id.tvcurentMonthRemaininPercentage);
		tvInstalCount=(TextView)findViewById(R.id.tvInstallation);
		tvLiveInstallationCount=(TextView)findViewById(R.id.tvLiveInstallation);
		tvCircleLinearLayout=(TextView)findViewById(R.id.tvCircleLinearLayout);
		linearsummaryReport=(TextView)findViewById(R.id.linearsummaryReport);
		tvBillingCurrentVSPreviousMonth=(TextView)findViewById(R.id.tvBillingCurrentVSPreviousMonth);


		tvTotalInstallationSum=(TextView)findViewById(R.id.tvTotalInstallationSum);
		tvLiveInstallationSum=(TextView)findViewById(R.id.tvLiveInstallationSum);
		tvToBeBilledSum=(TextView)findViewById(R.id.tvToBeBilledSum);
		tvBilledSum=(TextView)findViewById(R.id.tvBilledSum);
		tvUnBilledSum=(TextView)findViewById(R.id.tvUnbilledSum);

		backlist=(ImageButton)findViewById(R.id.backlist);

		// The listener reads dbBilling, which is only assigned further down in onCreate. It still
		// works because clicks can only arrive after onCreate has returned.
		backlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				circleList.clear();
				tvCircleLinearLayout.setText("Circle");
				circleList = dbBilling.getAllBillingData(DashboardActivity.billmonthvalue);
				adaptContents = new BillingTransactionAdapter(BillingProgressActivity.this, circleList);
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
				billingRecyclerView.setLayoutManager(linearLayoutManager);
				billingRecyclerView.setItemAnimator(new DefaultItemAnimator());
				billingRecyclerView.setAdapter(adaptContents);
				setTotalValue(circleList);
				// A new adapter was just built and the row click listener belongs to the adapter,
				// so it has to be attached again or rows would stop drilling down.
				setClickListener();

			}
		});

		tvBillingCurrentVSPreviousMonth.setText(DashboardActivity.billmonthvalue+"  Billing Progress  ");
		linearsummaryReport.setText(DashboardActivity.billmonthvalue+"  Bill Month Progress  ");
		
		todaysdatesummary.setText("As On - "+DashboardActivity.billmonthvalue);

		dbBilling=new DBBillingInformation(this);
		// The reader must be opened before any of the queries below run.
		dbBilling.openToRead();
		circleList = dbBilling.getAllBillingData(DashboardActivity.billmonthvalue);

		// The returned array is read by position: index 0 is to-be-billed, 1 is billed and 2 is
		// unbilled.
		String[] billdata=dbBilling.getCurentBilledCounts(DashboardActivity.billmonthvalue);
		String tobeBilled=billdata[0];
		String Billued=billdata[1];
		String unbilued=billdata[2];

		System.out.println("+++++++++++++++"+tobeBilled);

		// Index 0 is the total installation count and index 1 is the live installation count.
		String[] installationCount=dbBilling.getInstalCount(DashboardActivity.billmonthvalue);
		String installCount=installationCount[0];
		String liveInstallationCount=installationCount[1];

		tvTobebilled.setText(tobeBilled);
		tvBilled.setText(Billued);
		tvUnbilled.setText(unbilued);
		// Shows progress as billed over to-be-billed, e.g. "45/60".
		tvcurentMonth.setText(Billued+"/"+tobeBilled);
		tvInstalCount.setText(installCount);
		tvLiveInstallationCount.setText(liveInstallationCount);

		try {
			// Worked example: billed "45" and to-be-billed "60" give 75.0. A to-be-billed count of
			// "0" leaves no share to show, so it reads 0.0% billed. Only text that is not a number
			// reaches the catch.
			double res= (Double.parseDouble(Billued)/Double.parseDouble(tobeBilled))*100;;
			// Dividing doubles by zero does not throw; it gives Infinity or NaN. That is why the
			// zero test can come after the division and simply overwrite res.
			if (Double.parseDouble(tobeBilled) == 0)
				res = 0;
			// Math.round returns a long that is widened back to double, so the text keeps a ".0".
			// For example, 2 billed of 3 gives 66.67, which shows as "67.0%" with "33.0%"
			// remaining.
			double rounded = Math.round(res);
			double remaining=100 - rounded;
			String remain = String.valueOf(remaining);
			System.out.println("Persentage+++++++++"+rounded);
			tvcurentMonthPercentage.setText(rounded+"%");
			tvcurentMonthRemaininPercentage.setText(remain+"%");
		} catch(NumberFormatException nfe) {
			nfe.printStackTrace();
		}


		// setTotalValue parses every row with Integer.parseInt. If any value is not a number, the
		// exception lands here, no totals are written, and the adapter set above stays in place.
		try {
			adaptContents = new BillingTransactionAdapter(this, circleList);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
			billingRecyclerView.setLayoutManager(linearLayoutManager);
			billingRecyclerView.setItemAnimator(new DefaultItemAnimator());
			billingRecyclerView.setAdapter(adaptContents);
			setTotalValue(circleList);

		} catch (Exception e) {
			e.printStackTrace();
		}
		setClickListener();
	}

	/**
	 * Each tap reads the current level from the label, moves one level down, and loads the
	 * children of the tapped row's site code. For example, tapping a Circle row loads that
	 * circle's divisions. The adapter is rebuilt each time, so the listener is attached to the new
	 * one. At Section no listener is attached, which ends the drill-down.
	 */
	private void setClickListener(){
		adaptContents.setOnItemClickListener(new BillingTransactionAdapter.onItemClickListener() {
			@Override
			public void onItemClick(BillingData billingData) {
				// The list is emptied before the branch runs. If the label matches none of the
				// three levels, the same emptied list is what gets shown.
				circleList.clear();
				if (tvCircleLinearLayout.getText().equals("Circle")) {
					tvCircleLinearLayout.setText("Division");
					circleList = dbBilling.getAllBillingDataDivision(billingData.getSitecode(),DashboardActivity.billmonthvalue);

				} else if (tvCircleLinearLayout.getText().equals("Division")) {
					tvCircleLinearLayout.setText("Sub-Division");
					circleList = dbBilling.getAllBillingDataSubDivision(billingData.getSitecode(),DashboardActivity.billmonthvalue);

				} else if (tvCircleLinearLayout.getText().equals("Sub-Division")) {
					tvCircleLinearLayout.setText("Section");
					circleList = dbBilling.getAllBillingDataSection(billingData.getSitecode(),DashboardActivity.billmonthvalue);

				}
				adaptContents = new BillingTransactionAdapter(BillingProgressActivity.this, circleList);
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
				billingRecyclerView.setLayoutManager(linearLayoutManager);
				billingRecyclerView.setItemAnimator(new DefaultItemAnimator());
				billingRecyclerView.setAdapter(adaptContents);
				setTotalValue(circleList);
				// The label has already been advanced above, so this test checks the level just
				// loaded.
				if (!tvCircleLinearLayout.getText().equals("Section"))
					setClickListener();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.back_button, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {

			case R.id.btn_back:
				onBackPressed();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Adds up five string columns across all rows into int totals and writes them to the footer
	 * views. For example, billed values "10" and "5" show "15". An empty list shows zeros. A value
	 * that is not a number throws NumberFormatException to the caller before any view is updated.
	 */
	private void setTotalValue(ArrayList<BillingData> mList){
		int tinstallation=0;
		int tLiveInstallation=0;
		int tToBeBilled=0;
		int tBilled=0;
		int tUnBilled=0;
		for(int i=0;i<mList.size();i++){
			tinstallation = tinstallation  + Integer.parseInt(mList.get(i).getInstallation());
			tLiveInstallation=tLiveInstallation+Integer.parseInt(mList.get(i).getLiveInstallation());
			tToBeBilled=tToBeBilled+Integer.parseInt(mList.get(i).getTobeBilled());
			tBilled=tBilled+Integer.parseInt(mList.get(i).getBilled());
			tUnBilled=tUnBilled+Integer.parseInt(mList.get(i).getUnbilled());
		}
		tvTotalInstallationSum.setText(String.valueOf(tinstallation));
		tvLiveInstallationSum.setText(String.valueOf(tLiveInstallation));
		tvToBeBilledSum.setText(String.valueOf(tToBeBilled));
		tvBilledSum.setText(String.valueOf(tBilled));
		tvUnBilledSum.setText(String.valueOf(tUnBilled));
	}
	/**
	 * The view is cast to RadioButton, so this handler must only be wired to radio buttons. The
	 * checked test makes it act only on the button being selected.
	 */
	public void onRadioBtnClicked(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();
		// Check which radio button was clicked
		switch(view.getId()) {
			// Returns to the Circle level just as the back button does, including attaching the
			// click listener again.
			case R.id.radioBtnLocation:
				if (checked) {
					// Load a particular radio btn list
					circleList.clear();
					tvCircleLinearLayout.setText("Circle");
					circleList = dbBilling.getAllBillingData(DashboardActivity.billmonthvalue);
					adaptContents = new BillingTransactionAdapter(BillingProgressActivity.this, circleList);
					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
					billingRecyclerView.setLayoutManager(linearLayoutManager);
					billingRecyclerView.setItemAnimator(new DefaultItemAnimator());
					billingRecyclerView.setAdapter(adaptContents);
					setTotalValue(circleList);
					setClickListener();
			}
				break;
			// Empties circleList and notifies the current adapter. The totals are not
			// recalculated, so they keep their previous values.
			case R.id.radioBtnMeterStatus:  //Meter status radio button
				if (checked)
				{
					circleList.clear();
					adaptContents.notifyDataSetChanged();
				}
				break;
			// Uses a separate tariff adapter and no click listener is set on it, so tariff rows do
			// not drill down. The label becomes "Tariff", which matches none of the drill-down
			// levels.
			case R.id.radioBtnTariff:  //Tariff Radio button
				if (checked)
				{
					//Load a particular radio btn list
					tvCircleLinearLayout.setText("Tariff");
					tariffList = dbBilling.getAllBillingDataWithTariff(DashboardActivity.billmonthvalue);
					BillingTransactionTariffAdapter adaptContentsTariff = new BillingTransactionTariffAdapter(BillingProgressActivity.this, tariffList);
					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
					billingRecyclerView.setLayoutManager(linearLayoutManager);
					billingRecyclerView.setItemAnimator(new DefaultItemAnimator());
					billingRecyclerView.setAdapter(adaptContentsTariff);
					setTotalValue(tariffList);
				}
				break;

		}
	}
	@Override
	protected void onDestroy() {
		// Closes the reader opened in onCreate before the activity is torn down.
		dbBilling.close();
		super.onDestroy();
	}
}
