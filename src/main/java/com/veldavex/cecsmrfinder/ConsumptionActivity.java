/*
 * Shows one billing month's metered and unmetered consumption, read from DBBillingInformation for
 * DashboardActivity.billmonthvalue, as a RecyclerView list with totals above it. The text of
 * tvCircleConsumptionLinearLayout holds the current level: a row click moves from Circle to
 * Division to Sub-Division to Section, reloading the list and its totals. The back button and the
 * location radio option return to the Circle level, and the tariff option shows a separate
 * tariff-wise list. The database is opened for reading in onCreate and closed in onDestroy, so
 * every query runs between them.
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

import com.veldavex.utils.AmrMethods;
import com.veldavex.utils.ConsumptionData;
import com.veldavex.utils.ConsumptionTransactionAdapter;
import com.galdeno.cescip.DBBillingInformation;

import java.util.ArrayList;

public class ConsumptionActivity extends Activity {

	TextView todaysdatesummary;
	/**
	 * tvCircleConsumptionLinearLayout is both the column heading and the drill-down state;
	 * onItemClick compares its text against the literal level names.
	 */
	TextView tvMtrConsumption,tvMtrUnMtrConsum,tvCircleConsumptionLinearLayout;
	ConsumptionTransactionAdapter adaptContents;
	RecyclerView consumptionRecyclerview;
	DBBillingInformation dbBilling;
	/**
	 * Replaced with a fresh query result on every level change; the current adapter is built over
	 * it.
	 */
	ArrayList<ConsumptionData> consumptionList;
	/**
	 * Kept apart from consumptionList so the tariff view never overwrites the location list.
	 */
	ArrayList<ConsumptionData> tarifConsumptionList=new ArrayList<>();
	ImageButton backlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ActionBar actionBar1 = getActionBar();
		actionBar1.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar1.setCustomView(R.layout.custom_title_billing_progress);
		View view=actionBar1.getCustomView();
		TextView textView=(TextView) view.findViewById(R.id.title);
		// This second setCustomView replaces the view taken from custom_title_billing_progress
		// above, so the bar shows custom_title_consumption.
		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

		actionBar.setCustomView(((LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.custom_title_consumption, null),new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		setContentView(R.layout.activity_consumption);
		consumptionRecyclerview=(RecyclerView) findViewById(R.id.rvRecyclerviewAnalysis);
		todaysdatesummary=(TextView) findViewById(R.id.todaysdatesummary);
		tvCircleConsumptionLinearLayout=(TextView)findViewById(R.id.tvCircleConsumptionLinearLayout);
		tvMtrConsumption=(TextView) findViewById(R.id.tvMtrConsumption);
		tvMtrUnMtrConsum=(TextView) findViewById(R.id.tvMtrUnMtrConsum);
		backlist=(ImageButton) findViewById(R.id.backlist);

		todaysdatesummary.setText("As On - "+ DashboardActivity.billmonthvalue);
		dbBilling=new DBBillingInformation(ConsumptionActivity.this);
		// Must come before any query on dbBilling.
		dbBilling.openToRead();
		consumptionList=dbBilling.getConsumptionData(DashboardActivity.billmonthvalue);

		// An exception here, such as a NumberFormatException from setTotalValue, is only printed;
		// setClickListener below still runs.
		try{
			adaptContents = new ConsumptionTransactionAdapter(ConsumptionActivity.this, consumptionList);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
			consumptionRecyclerview.setLayoutManager(linearLayoutManager);
			consumptionRecyclerview.setItemAnimator(new DefaultItemAnimator());
			consumptionRecyclerview.setAdapter(adaptContents);
			setTotalValue(consumptionList);
		}catch(Exception e){
			e.printStackTrace();
		}

		backlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backButton();
			}
		});

		setClickListener();
		
	}
	
	/**
	 * Each row's consumption strings are parsed as doubles and summed, so one non-numeric value
	 * throws NumberFormatException and no total is shown. An empty list gives totals of 0, which
	 * take the lacs branch.
	 */
	private void setTotalValue(ArrayList<ConsumptionData> 	consumptionData){
		double metTot=0,unMetTot=0;
		for(int i=0;i<consumptionData.size();i++){
			metTot+=Double.parseDouble(consumptionData.get(i).getMetered_Consumption());
			unMetTot+=Double.parseDouble(consumptionData.get(i).getUnMetered_Consumption());
		}
		
		// Above 10,000,000 the total is divided by 10,000,000 and given the "crs" suffix, so
		// 25,000,000 shows as 2.5crs. Otherwise it is divided by 100,000 and gets "lacs".
		if(metTot>10000000){
			tvMtrConsumption.setText(AmrMethods.doubRound((metTot/10000000),2)+"crs");	
		}else{
			// The test is strictly greater than, so exactly 10,000,000 shows as 100lacs, not 1crs.
			tvMtrConsumption.setText(AmrMethods.doubRound(metTot/100000, 2)+"lacs");
		}
		
		// The unmetered total is only rounded to two places, with no scaling or suffix.
		tvMtrUnMtrConsum.setText(""+AmrMethods.doubRound(unMetTot, 2));
		
	}
	
	/**
	 * Returns to the Circle level from any depth. A new adapter is built, so the click listener
	 * must be attached again.
	 */
	private void backButton(){
		consumptionList.clear();
		tvCircleConsumptionLinearLayout.setText("Circle");
		consumptionList=dbBilling.getConsumptionData(DashboardActivity.billmonthvalue);
		adaptContents = new ConsumptionTransactionAdapter(ConsumptionActivity.this, consumptionList);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
		consumptionRecyclerview.setLayoutManager(linearLayoutManager);
		consumptionRecyclerview.setItemAnimator(new DefaultItemAnimator());
		consumptionRecyclerview.setAdapter(adaptContents);
		setTotalValue(consumptionList);
		setClickListener();
	}
	
	/**
	 * Attaches the drill-down handler to the current adaptContents field. Call it only after
	 * that field points at the adapter shown in the list.
	 */
	private void setClickListener(){
		adaptContents.setOnItemClickListener(new ConsumptionTransactionAdapter.onItemClickListener() {
			@Override
			public void onItemClick(ConsumptionData consumptionData) {
				// Clears the list object the old adapter still holds before the field is pointed
				// at the new query result.
				consumptionList.clear();
				// The query is chosen from the current label before the label advances. Each level
				// passes the clicked row's getCircle() value as its key.
				if(tvCircleConsumptionLinearLayout.getText().equals("Circle")){
					tvCircleConsumptionLinearLayout.setText("Division");
					consumptionList=dbBilling.getAllConsumptionDataDivision(consumptionData.getCircle(),DashboardActivity.billmonthvalue);
				}else if(tvCircleConsumptionLinearLayout.getText().equals("Division")){
					tvCircleConsumptionLinearLayout.setText("Sub-Division");
					consumptionList=dbBilling.getAllConsumptionDataSubDivision(consumptionData.getCircle(),DashboardActivity.billmonthvalue);
				}else if(tvCircleConsumptionLinearLayout.getText().equals("Sub-Division")){
					tvCircleConsumptionLinearLayout.setText("Section");
					System.out.println("abnormalData.getAbnormalCircle()++++"+consumptionData.getCircle());
					consumptionList=dbBilling.getAllConsumptionDataSection(consumptionData.getCircle(),DashboardActivity.billmonthvalue);
				}
				// Every level gets a new adapter and layout manager, and the listener is attached
				// again below unless the label now reads Section.
				adaptContents = new ConsumptionTransactionAdapter(ConsumptionActivity.this, consumptionList);
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
				consumptionRecyclerview.setLayoutManager(linearLayoutManager);
				consumptionRecyclerview.setItemAnimator(new DefaultItemAnimator());
				consumptionRecyclerview.setAdapter(adaptContents);
				setTotalValue(consumptionList);
				// Section is the deepest level; no further drill-down
				if(tvCircleConsumptionLinearLayout.getText().equals("Section"))
				{

				}
				else
				setClickListener();
			}
		});
	}
	
	/**
	 * Casts the view to RadioButton, so it must only receive radio buttons; each case acts only
	 * when its button became checked.
	 */
	public void onRadioBtnClicked(View view) {
		boolean checked = ((RadioButton) view).isChecked();
		switch(view.getId()) {
		case R.id.radioBtnMeterStatus:
			if (checked){
				// Leaves the list empty and the totals and label unchanged.
				consumptionList.clear();
				adaptContents.notifyDataSetChanged();
				
			}
			break;
		case R.id.radioBtnLocation:
			if (checked){
				consumptionList.clear();
				// Same reset as backButton.
				tvCircleConsumptionLinearLayout.setText("Circle");
				consumptionList=dbBilling.getConsumptionData(DashboardActivity.billmonthvalue);
				adaptContents = new ConsumptionTransactionAdapter(ConsumptionActivity.this, consumptionList);
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
				consumptionRecyclerview.setLayoutManager(linearLayoutManager);
				consumptionRecyclerview.setItemAnimator(new DefaultItemAnimator());
				consumptionRecyclerview.setAdapter(adaptContents);
				setTotalValue(consumptionList);
				setClickListener();
			}
			break;
		case R.id.radioBtnTariff:
			if (checked){
				// The label "Tariff" matches none of the levels in onItemClick. The adapter is a
				// local variable and gets no click listener, so the adaptContents field still
				// refers to the previous adapter.
				tvCircleConsumptionLinearLayout.setText("Tariff");
				tarifConsumptionList=dbBilling.getAllConsumptionDataWithTariff(DashboardActivity.billmonthvalue);
				ConsumptionTransactionAdapter adaptContents = new ConsumptionTransactionAdapter(ConsumptionActivity.this, tarifConsumptionList);
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
				consumptionRecyclerview.setLayoutManager(linearLayoutManager);
				consumptionRecyclerview.setItemAnimator(new DefaultItemAnimator());
				consumptionRecyclerview.setAdapter(adaptContents);
				setTotalValue(tarifConsumptionList);
			}
			break;
		}
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.back_button, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.btn_back:
			// Runs the default back handling for the activity rather than backButton's reset to
			// the Circle level.
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	@Override
	protected void onDestroy() {
		// Closes the database opened in onCreate before the activity is torn down.
		dbBilling.close();
		super.onDestroy();
	}
}
