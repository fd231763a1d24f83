/*
 * Shows arrears rows for the bill month in DashboardActivity.billmonthvalue, starting at circle
 * level, with footer sums of installation counts and arrears amounts for three bands. onCreate
 * opens a DBBillingInformation, every reload uses it, and onDestroy closes it. Tapping a row
 * reloads the list one level lower, and the text of the level label records where the view stands.
 * Each new adapter needs setTotalValue for its footer and setClickListener for its taps. Radio
 * buttons switch to a tariff view, which uses its own adapter type without taps, or back to the
 * location view.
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
import com.veldavex.utils.ArearsTransactionAdapter;
import com.veldavex.utils.ArearsTransactionTariffAdapter;
import com.veldavex.utils.ArrearsData;
import com.galdeno.cescip.DBBillingInformation;

import java.util.ArrayList;

public class ArrearsActivity extends Activity {
	RecyclerView arrearRecyclerview;
	ArearsTransactionAdapter adaptContents;
	DBBillingInformation dbBilling;
	/**
	 * Location-mode rows; replaced by each query result, with adaptContents rebuilt over the new
	 * list.
	 */
	ArrayList<ArrearsData> ArrearsList;
	/**
	 * Tariff-mode rows, held apart so the location list and its adapter survive a switch to
	 * tariff.
	 */
	ArrayList<ArrearsData> ArrearsTariffList;
	TextView tvInstallationAbove5000Sum,todaysdatesummary,tvArrearsAbove5000Sum,tvCircleLinearLayout,tvInstallationAbove25000Sum,tvArrearsAbove25000Sum,tvInstallationAbove50000Sum,tvArrearsAbove50000Sum;
    ImageButton backlist;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(R.layout.custom_title_billing_progress);
		View view = getActionBar().getCustomView();
		final TextView textTitle = (TextView)view.findViewById(R.id.title);
		ActionBar bar = getActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		LayoutInflater inflator = (LayoutInflater)this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflator.inflate(R.layout.custom_title_arrears, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT);
		
		bar.setCustomView(v, params);
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		setContentView(R.layout.activity_arrears);
		arrearRecyclerview=(RecyclerView)findViewById(R.id.rvRecyclerviewArrears);
		todaysdatesummary=(TextView)findViewById(R.id.todaysdatesummary);
		tvCircleLinearLayout=(TextView)findViewById(R.id.tvCircleLinearLayout);
		tvInstallationAbove5000Sum=(TextView)findViewById(R.id.tvInstallationAbove5000Sum);
		tvArrearsAbove5000Sum=(TextView)findViewById(R.id.tvArrearsAbove5000Sum);
		tvInstallationAbove25000Sum=(TextView)findViewById(R.id.tvInstallationAbove25000Sum);
		tvArrearsAbove25000Sum=(TextView)findViewById(R.id.tvArrearsAbove25000Sum);
		tvInstallationAbove50000Sum=(TextView)findViewById(R.id.tvInstallationAbove50000Sum);
		tvArrearsAbove50000Sum=(TextView)findViewById(R.id.tvArrearsAbove50000Sum);
		backlist=(ImageButton)findViewById(R.id.backlist);
		todaysdatesummary.setText("As On - "+DashboardActivity.billmonthvalue);
		dbBilling=new DBBillingInformation(this);
		dbBilling.openToRead();
		// Queried before the try, so only adapter setup and the totals are covered by the catch.
		ArrearsList=dbBilling.getAllArrearsData(DashboardActivity.billmonthvalue);
		try {
			//create the adapter
			adaptContents =new ArearsTransactionAdapter(ArrearsActivity.this, ArrearsList);
			//set the layout manager
			RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
			arrearRecyclerview.setLayoutManager(layoutManager);
			arrearRecyclerview.setItemAnimator(new DefaultItemAnimator());
			arrearRecyclerview.setAdapter(adaptContents);
			// A field that is not numeric makes Double.parseDouble throw here; the catch logs it,
			// leaving the list attached but the footer only partly filled.
			setTotalValue(ArrearsList);
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		// Relies on adaptContents having been assigned in the try above, and registers the
		// drill-down handler on that adapter.
		setClickListener();
		// Returns to circle level from any depth or from tariff mode; dbBilling is already open by
		// the time this handler can run.
		backlist.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empties the list the old adapter holds, then fetches a new circle-level list and
				// builds an adapter for it, with its totals.
				ArrearsList.clear();
				tvCircleLinearLayout.setText("Circle");
				ArrearsList = dbBilling.getAllArrearsData(DashboardActivity.billmonthvalue);
				adaptContents =new ArearsTransactionAdapter(ArrearsActivity.this, ArrearsList);
				RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
				arrearRecyclerview.setLayoutManager(layoutManager);
				arrearRecyclerview.setItemAnimator(new DefaultItemAnimator());
				arrearRecyclerview.setAdapter(adaptContents);
				setTotalValue(ArrearsList);
				// The fresh adapter carries no tap handler until this runs.
				setClickListener();
				
			}
		});
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.back_button, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int item_id = item.getItemId();
		switch (item_id) {
		case R.id.btn_back:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	 /**
	  * Takes the clicked radio button, and each case acts only when that button is now checked.
	  */
	 public void onRadioBtnClicked(View view) {
		 
		 
			boolean checked = ((RadioButton) view).isChecked();
			switch(view.getId()) {
				case R.id.radioBtnTariff: 
					if(checked){
						tvCircleLinearLayout.setText("Tariff");
						ArrearsTariffList= dbBilling.getAllArrearsDataTariff(DashboardActivity.billmonthvalue);
						// Tariff rows use a separate adapter class, and no tap handler is set on
						// it, so this mode has no drill-down; adaptContents still refers to the
						// last location adapter.
						ArearsTransactionTariffAdapter arrearTariffAdapter=new ArearsTransactionTariffAdapter(ArrearsActivity.this, ArrearsTariffList);
						RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
						arrearRecyclerview.setLayoutManager(layoutManager);
						arrearRecyclerview.setItemAnimator(new DefaultItemAnimator());
						arrearRecyclerview.setAdapter(arrearTariffAdapter);
						setTotalValue(ArrearsTariffList);
						
					}
						break;
				case R.id.radioBtnLocation:
					if(checked){
					
						// The same reset to circle level as the back button: a fresh query, a new
						// adapter, totals and the tap handler.
						ArrearsList.clear();
						tvCircleLinearLayout.setText("Circle");
						ArrearsList = dbBilling.getAllArrearsData(DashboardActivity.billmonthvalue);
						adaptContents =new ArearsTransactionAdapter(ArrearsActivity.this, ArrearsList);
						RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
						arrearRecyclerview.setLayoutManager(layoutManager);
						arrearRecyclerview.setItemAnimator(new DefaultItemAnimator());
						arrearRecyclerview.setAdapter(adaptContents);
						setTotalValue(ArrearsList);
						setClickListener();
					}
					break;
				case R.id.radioBtnMeterStatus:
					if(checked){
					
						// Empties the location list and notifies adaptContents; if that adapter is
						// attached, the list goes empty while the footer sums stay as they were.
						ArrearsList.clear();
						adaptContents.notifyDataSetChanged();
						
					}
						break;
			}
		}
	/**
	 * Sums six columns over every row, parsing each string and passing it through
	 * AmrMethods.doubRound with 2 before adding it. The three installation sums are written with
	 * String.valueOf as accumulated, while the arrears sums go through doubRound once more before
	 * display. An empty list shows 0.0 in all six views.
	 */
	private void setTotalValue(ArrayList<ArrearsData> arrearsList) {
		double instal5kTotal=0.0,arrear5kTotal=0.0,Instal25KTotal=0.0,Arrears25KTotal=0.0,Instal50KTotal=0.0,Arrears50KTotal=0.0;
		for(int i=0;i<arrearsList.size();i++)
		{
			instal5kTotal=instal5kTotal+AmrMethods.doubRound(Double.parseDouble(arrearsList.get(i).getInstalatin5k()),2);
			arrear5kTotal=arrear5kTotal+AmrMethods.doubRound(Double.parseDouble(arrearsList.get(i).getArrears5k()),2);
			Instal25KTotal=Instal25KTotal+AmrMethods.doubRound(Double.parseDouble(arrearsList.get(i).getInstalatin25k()),2);
			Arrears25KTotal=Arrears25KTotal+AmrMethods.doubRound(Double.parseDouble(arrearsList.get(i).getArears25k()),2);
			Instal50KTotal=Instal50KTotal+AmrMethods.doubRound(Double.parseDouble(arrearsList.get(i).getInsta50k()),2);
			Arrears50KTotal=Arrears50KTotal+AmrMethods.doubRound(Double.parseDouble(arrearsList.get(i).getArrears50k()),2);
		}
		tvInstallationAbove5000Sum.setText(String.valueOf(instal5kTotal));
		tvArrearsAbove5000Sum.setText(""+AmrMethods.doubRound(arrear5kTotal, 2));
		tvInstallationAbove25000Sum.setText(String.valueOf(Instal25KTotal));
		tvArrearsAbove25000Sum.setText(""+AmrMethods.doubRound(Arrears25KTotal, 2));
		tvInstallationAbove50000Sum.setText(String.valueOf(Instal50KTotal));
		tvArrearsAbove50000Sum.setText(""+AmrMethods.doubRound(Arrears50KTotal, 2));
		
	}
	/**
	 * Registers on the current adaptContents a handler that drills one level down by label: Circle
	 * to Division, Division to Sub-Division, Sub-Division to Section. The tapped row's getCircle
	 * value and the bill month go to the matching query.
	 */
	private void setClickListener() {
		adaptContents.setOnItemClickListener(new ArearsTransactionAdapter.onItemClickListener()
		{    
			@Override
			public void onItemClick(ArrearsData item) {
				// drill down one level: Circle -> Division -> Sub-Division -> Section
				ArrearsList.clear();
				if(tvCircleLinearLayout.getText().equals("Circle")){
					tvCircleLinearLayout.setText("Division");
					
				   ArrearsList = dbBilling.getAllArrearsDataDivision(item.getCircle(),DashboardActivity.billmonthvalue);       
				}
				else if(tvCircleLinearLayout.getText().equals("Division")){
					tvCircleLinearLayout.setText("Sub-Division");
					ArrearsList = dbBilling.getAllArrearsDataSubDivision(item.getCircle(),DashboardActivity.billmonthvalue);	
				}
				else if(tvCircleLinearLayout.getText().equals("Sub-Division")){
						tvCircleLinearLayout.setText("Section");
						ArrearsList = dbBilling.getAllArrearsDataSection(item.getCircle(),DashboardActivity.billmonthvalue);	
						}
				// The new adapter is built over the list just loaded, and the totals below are
				// recomputed from that same list.
				adaptContents =new ArearsTransactionAdapter(ArrearsActivity.this, ArrearsList);
				RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
				arrearRecyclerview.setLayoutManager(layoutManager);
				arrearRecyclerview.setItemAnimator(new DefaultItemAnimator());
				arrearRecyclerview.setAdapter(adaptContents);
				setTotalValue(ArrearsList);
				// At Section the handler is not registered on the new adapter, so that level ends
				// the drill-down; at every higher level it is registered again to keep taps
				// working.
				if(!tvCircleLinearLayout.getText().equals("Section")){
			    	setClickListener();
					 }
				
			}

		});
		
	}

	@Override
	protected void onDestroy() {
		// Closes the database opened in onCreate before the activity is destroyed.
		dbBilling.close();
		super.onDestroy();
	}
 }
