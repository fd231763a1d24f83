/*
 * Shows billing exceptions for the bill month in DashboardActivity.billmonthvalue as a list of
 * DBBillingInformation rows, with totals of abnormal, sub-abnormal and zero consumption. Each tap
 * on a row drills one level deeper: Circle, then Division, Sub-Division and Section. The header
 * text view tvCircleUbnormalLinearLayout is the only record of the current level. Every change of
 * level builds a fresh AbnormalTransactionAdapter, attaches it to the RecyclerView, recomputes the
 * totals and reinstalls the tap listener. The back button and the location radio button return to
 * the Circle list, and the tariff radio button shows a separate list that cannot be drilled into.
 */
package com.veldavex.cecsmrfinder;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavex.utils.AbnormalData;
import com.veldavex.utils.AbnormalTransactionAdapter;
import com.galdeno.cescip.DBBillingInformation;

import java.util.ArrayList;

public class AbnormalSubnormalActivity extends Activity{
	/**
	 * The text of tvCircleUbnormalLinearLayout is compared in setClickListener to pick the next
	 * query, so the strings Circle, Division, Sub-Division and Section set elsewhere must match
	 * those branches exactly.
	 */
	TextView tvTotal,tvCircleAbnormalTotal,tvAbnormalTotal,tvSubAbnormalTotal,tvZeroConsumptionTotal,tvCircleUbnormalLinearLayout,todaysdatesummary;
	RecyclerView rvUbnormalSubNormal;
	/**
	 * Rows for the tariff view are kept apart from arrayAbnormal, so switching to tariff leaves
	 * the drill-down list and adaptContents as they were.
	 */
	ArrayList<AbnormalData> tariffAbnormalList = new ArrayList<AbnormalData>();
	ArrayList<AbnormalData> arrayAbnormal;
	AbnormalTransactionAdapter adaptContents;
	DBBillingInformation dbBilling;
	ImageButton backlist;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(R.layout.custom_title_billing_progress);
		View view = getActionBar().getCustomView();
		view.findViewById(R.id.title);
		
		ActionBar mActionBar = getActionBar();
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This second custom view replaces the one set just above, and the -1 arguments are
		// MATCH_PARENT so it spans the whole action bar.
		View mCustomView = mInflater.inflate(R.layout.custom_title_abnormal,
				null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(-1,
				-1);
		mActionBar.setCustomView(mCustomView, layout);
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		setContentView(R.layout.activity_abnormal_subnormal);
		rvUbnormalSubNormal = (RecyclerView) findViewById(R.id.rvUbnormalSubNormal);
		todaysdatesummary = (TextView) findViewById(R.id.todaysdatesummary);
		
		tvCircleUbnormalLinearLayout = (TextView) findViewById(R.id.tvCircleUbnormalLinearLayout);
		tvTotal = (TextView) findViewById(R.id.tvTotalAbnormal);
		tvCircleAbnormalTotal = (TextView) findViewById(R.id.tvCircleAbnormalTotal);		
		tvAbnormalTotal = (TextView) findViewById(R.id.tvAbnormalTotal);
		tvSubAbnormalTotal = (TextView) findViewById(R.id.tvSubAbnormalTotal);
		tvZeroConsumptionTotal = (TextView) findViewById(R.id.tvZeroConsumptionTotal);
		backlist = (ImageButton) findViewById(R.id.backlist);
	
		
		todaysdatesummary.setText("As On - "+DashboardActivity.billmonthvalue);
		dbBilling = new DBBillingInformation(AbnormalSubnormalActivity.this);
		// The database must be open for reading before the first query and stays open until
		// onDestroy, because later taps and radio clicks query it again.
		dbBilling.openToRead();
		
		arrayAbnormal = dbBilling.getAllAbnormalData(DashboardActivity.billmonthvalue);	
		// If setTotalValue throws NumberFormatException here, the list has already been attached
		// but the totals stay unset, and the click listener below is still installed.
		try
		{
		adaptContents = new AbnormalTransactionAdapter(AbnormalSubnormalActivity.this, arrayAbnormal);
		LinearLayoutManager lManager1 = new LinearLayoutManager(getApplicationContext());
		rvUbnormalSubNormal.setLayoutManager(lManager1);
		rvUbnormalSubNormal.setItemAnimator(new DefaultItemAnimator());
		rvUbnormalSubNormal.setAdapter(adaptContents);

		setTotalValue(arrayAbnormal);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		setClickListener();
		
		// Resets to the Circle level by reloading the month's full list, and sets the label back
		// to Circle so the next tap goes to Division.
		backlist.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				arrayAbnormal.clear();
				tvCircleUbnormalLinearLayout.setText("Circle");
				arrayAbnormal = dbBilling.getAllAbnormalData(DashboardActivity.billmonthvalue);	
				adaptContents = new AbnormalTransactionAdapter(AbnormalSubnormalActivity.this, arrayAbnormal);
				LinearLayoutManager lManager1 = new LinearLayoutManager(getApplicationContext());
				rvUbnormalSubNormal.setLayoutManager(lManager1);
				rvUbnormalSubNormal.setItemAnimator(new DefaultItemAnimator());
				rvUbnormalSubNormal.setAdapter(adaptContents);
				setTotalValue(arrayAbnormal);
				setClickListener();
				
			}
		});
	
	}
	
	/**
	 * Each consumption column is stored as a string and parsed with Integer.parseInt, so a null or
	 * non-numeric value throws NumberFormatException. An empty list shows 0 in all three totals.
	 * For example, two rows with abnormal values 3 and 5 show 8.
	 */
	private void setTotalValue(ArrayList<AbnormalData> abnormalList) {
		
		int totalAbnormalConsumption=0;
		int totalSubAbnormalConsumption=0;
		int totalZeroConsumption=0;
		for(int i=0;i<abnormalList.size();i++)
		{
			totalAbnormalConsumption+=Integer.parseInt(abnormalList.get(i).getAbnormal_Consumption());
			totalSubAbnormalConsumption+=Integer.parseInt(abnormalList.get(i).getSub_Abnormal_Consumption());
			totalZeroConsumption+=Integer.parseInt(abnormalList.get(i).getZero_Consumption());
		}
		tvAbnormalTotal.setText(String.valueOf(totalAbnormalConsumption));
		tvSubAbnormalTotal.setText(String.valueOf(totalSubAbnormalConsumption));
		tvZeroConsumptionTotal.setText(String.valueOf(totalZeroConsumption));
		
		
	}

	

	/**
	 * The listener belongs to the adaptContents instance it is set on, so it has to be set again
	 * after every new adapter, which is why each tap calls this method again at its end.
	 */
	private void setClickListener() {
		adaptContents.setOnItemClickListener(new AbnormalTransactionAdapter.onItemClickListener() {
			@Override
			public void onItemClick(final AbnormalData abnormalData) {
				// Empties the list the old adapter still holds before arrayAbnormal is pointed at
				// the new query result.
				arrayAbnormal.clear();
				// The current label picks the next query and label. For example, a tap while the
				// label reads Division loads sub-divisions and changes it to Sub-Division. Every
				// level uses the tapped row's getAbnormalCircle() value as the key.
				if(tvCircleUbnormalLinearLayout.getText().equals("Circle"))
				{
					tvCircleUbnormalLinearLayout.setText("Division");
					arrayAbnormal = dbBilling.getAllAbnormalDataDivision(abnormalData.getAbnormalCircle(),DashboardActivity.billmonthvalue);
				}
				else if(tvCircleUbnormalLinearLayout.getText().equals("Division"))
				{
					tvCircleUbnormalLinearLayout.setText("Sub-Division");
					arrayAbnormal = dbBilling.getAllAbnormalDataSubDivision(abnormalData.getAbnormalCircle(),DashboardActivity.billmonthvalue);
				}
				else if(tvCircleUbnormalLinearLayout.getText().equals("Sub-Division"))
				{
					tvCircleUbnormalLinearLayout.setText("Section");
					System.out.println("abnormalData.getAbnormalCircle()++++"+abnormalData.getAbnormalCircle());
					arrayAbnormal = dbBilling.getAllAbnormalDataSection(abnormalData.getAbnormalCircle(),DashboardActivity.billmonthvalue);
				}
				adaptContents = new AbnormalTransactionAdapter(AbnormalSubnormalActivity.this, arrayAbnormal);
				
				LinearLayoutManager lManager1 = new LinearLayoutManager(getApplicationContext());
				rvUbnormalSubNormal.setLayoutManager(lManager1);
				rvUbnormalSubNormal.setItemAnimator(new DefaultItemAnimator());
				rvUbnormalSubNormal.setAdapter(adaptContents);
				setTotalValue(arrayAbnormal);
				// No listener is set at Section level, so taps on section rows do nothing and
				// drilling stops there.
				if(!tvCircleUbnormalLinearLayout.getText().equals("Section"))
				setClickListener();
				
				
				
		
			}
		});
	}

	public void onRadioBtnClicked(View view) {

		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();
		LinearLayoutManager lManager1;
		switch (view.getId()) {
		case R.id.radioBtnLocation:
			if (checked)
			{
				arrayAbnormal.clear();
				tvCircleUbnormalLinearLayout.setText("Circle");
				
				arrayAbnormal = dbBilling.getAllAbnormalData(DashboardActivity.billmonthvalue);	
				adaptContents = new AbnormalTransactionAdapter(AbnormalSubnormalActivity.this, arrayAbnormal);
				lManager1 = new LinearLayoutManager(getApplicationContext());
				rvUbnormalSubNormal.setLayoutManager(lManager1);
				rvUbnormalSubNormal.setItemAnimator(new DefaultItemAnimator());
				rvUbnormalSubNormal.setAdapter(adaptContents);
				setTotalValue(arrayAbnormal);
				setClickListener();
			}
			break;

		case R.id.radioBtnMeterStatus:
			if (checked)
			{
				arrayAbnormal.clear();
				// Empties the current rows and redraws without loading data or recomputing totals,
				// so the previous totals stay on screen.
				adaptContents.notifyDataSetChanged();
			}
			break;
		// The tariff adapter gets no click listener, so its rows cannot be drilled into.
		case R.id.radioBtnTariff:
			if (checked) {
				tvCircleUbnormalLinearLayout.setText("Tariff");
				tariffAbnormalList = dbBilling.getAllAbnormalDataWithTariff(DashboardActivity.billmonthvalue);
				AbnormalTransactionAdapter tariffAbnormalAdapter = new AbnormalTransactionAdapter(AbnormalSubnormalActivity.this, tariffAbnormalList);
				lManager1 = new LinearLayoutManager(getApplicationContext());
				rvUbnormalSubNormal.setLayoutManager(lManager1);
				rvUbnormalSubNormal.setItemAnimator(new DefaultItemAnimator());
				rvUbnormalSubNormal.setAdapter(tariffAbnormalAdapter);
				setTotalValue(tariffAbnormalList);
			}
			break;
		}
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.back_button, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.btn_back:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}



	@Override
	protected void onDestroy() {
		dbBilling.close();
		super.onDestroy();
	}
}
