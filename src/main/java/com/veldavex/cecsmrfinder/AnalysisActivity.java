/*
 * Shows billing analysis rows for the bill month held in DashboardActivity.billmonthvalue, read
 * through a DBBillingInformation that onCreate opens and onDestroy closes. The list starts at
 * circle level, and tapping a row replaces it with the next level down. The text of a label in the
 * layout records which level is showing, and the tap handler reads that label to choose the next
 * query. Each time an adapter is rebuilt, setTotalValue refills the footer totals from the same
 * list, and setClickListener must register the tap handler again on the new adapter. Radio buttons
 * switch between a tariff grouping and the location hierarchy, and the back image button returns
 * to circle level.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavex.utils.AmrMethods;
import com.veldavex.utils.AnalysisData;
import com.veldavex.utils.AnalysisTransactionAdapter;
import com.galdeno.cescip.DBBillingInformation;

import java.util.ArrayList;

public class AnalysisActivity extends Activity{

	/**
	 * Opened for reading in onCreate before any query and closed in onDestroy; every list load in
	 * this class goes through it.
	 */
	DBBillingInformation dbBilling;
		RecyclerView analysisRecyclerview;
		AnalysisTransactionAdapter adaptContents;
		/**
		 * Rows shown in location mode; reassigned to each new query result, and adaptContents is
		 * built over whatever it holds at that moment.
		 */
		ArrayList<AnalysisData> analysisList;
		 TextView todaysdatesummary,tvCircleAnalysisLinearLayout,tvCbtotal,tvArrTotal,tvArrcollTotal,tvBillEffiTotal,tvCollEfficTotal;
		 ImageButton backlist;
		 /**
		  * Kept apart from analysisList so that tariff mode leaves the location list and its
		  * adapter untouched.
		  */
		 ArrayList<AnalysisData> tarifAnalysisList=new ArrayList<AnalysisData>();
		 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			getActionBar().setCustomView(R.layout.custom_title_billing_progress);
			View view = getActionBar().getCustomView();
			TextView textTitle = (TextView)view.findViewById(R.id.title);
			ActionBar bar = getActionBar();
			bar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			LayoutInflater inflator = (LayoutInflater)this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflator.inflate(R.layout.custom_title_analysis, null);
			ActionBar.LayoutParams params = new ActionBar.LayoutParams(
					ActionBar.LayoutParams.MATCH_PARENT,
					ActionBar.LayoutParams.MATCH_PARENT);
			// Replaces the custom title set just above with the analysis title, stretched to fill
			// the bar.
			bar.setCustomView(v, params);
			bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			setContentView(R.layout.activity_analysis);
			analysisRecyclerview=(RecyclerView)findViewById(R.id.rvRecyclerviewAnalysis);
			todaysdatesummary=(TextView)findViewById(R.id.todaysdatesummary);
			tvCircleAnalysisLinearLayout=(TextView)findViewById(R.id.tvCircleAnalysisLinearLayout);
			tvCbtotal=(TextView)findViewById(R.id.tvCbtotal);
			tvArrTotal=(TextView)findViewById(R.id.tvArrTotal);
			tvArrcollTotal=(TextView)findViewById(R.id.tvArrcollTotal);
			tvBillEffiTotal=(TextView)findViewById(R.id.tvBillEffiTotal);
			tvCollEfficTotal=(TextView)findViewById(R.id.tvCollEfficTotal);
			backlist=(ImageButton)findViewById(R.id.backlist);
			// This handler only runs on a later click, after onCreate has finished, so its use of
			// dbBilling comes after the database is created and opened further down.
			backlist.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Resets to circle level, and the label must read Circle again because the tap
					// handler uses that text to pick the next drill-down query.
					analysisList.clear();
					tvCircleAnalysisLinearLayout.setText("Circle");
					analysisList = dbBilling.getAnalysisData(DashboardActivity.billmonthvalue);
					adaptContents =new AnalysisTransactionAdapter(AnalysisActivity.this, analysisList);
					RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
					analysisRecyclerview.setLayoutManager(layoutManager);
					analysisRecyclerview.setItemAnimator(new DefaultItemAnimator());
					analysisRecyclerview.setAdapter(adaptContents);
					setTotalValue(analysisList);
					// The new adapter has no tap handler until this runs, so without it circle
					// rows would not drill down after going back.
					setClickListener();
					
				}
			});
			
			todaysdatesummary.setText("As On - "+DashboardActivity.billmonthvalue);
			dbBilling=new DBBillingInformation(this);
			dbBilling.openToRead();
		    // Queried before the try, so a failure in this query is not handled by the catch
		    // below.
		    analysisList = dbBilling.getAnalysisData(DashboardActivity.billmonthvalue);
			// A non-numeric field in any row makes Double.parseDouble in setTotalValue throw
			// NumberFormatException; the catch logs it and the screen stays up with the list
			// attached but some totals unset.
			try {
				//create the adapter
				adaptContents =new AnalysisTransactionAdapter(AnalysisActivity.this, analysisList);
				//set the layout manager
				RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
				analysisRecyclerview.setLayoutManager(layoutManager);
				analysisRecyclerview.setItemAnimator(new DefaultItemAnimator());
				analysisRecyclerview.setAdapter(adaptContents);
				// The divider is added only here, once; later adapter swaps reuse the same
				// RecyclerView, so the decoration stays without being added again.
				analysisRecyclerview.addItemDecoration(new DividerItemDecoration(AnalysisActivity.this, DividerItemDecoration.VERTICAL));
				setTotalValue(analysisList);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			
			// Must come after adaptContents is assigned, because it registers on whatever adapter
			// that field holds now.
			setClickListener();
		}
		/**
		 * Sums five columns over every row, parsing each string value and passing it through
		 * AmrMethods.doubRound with 2 before adding it, then writes each sum to its footer view.
		 * An empty list leaves all five totals at 0.0.
		 */
		private void setTotalValue(ArrayList<AnalysisData> analysisList) {
			double Cbtotal=0.0,ARRdemandTotal=0.0,ArrCollectionTotal=0.0,BillingEffiTotal=0.0,CollectionEfficienceyTotal=0.0;
			for(int i=0;i<analysisList.size();i++)
			{
				Cbtotal=Cbtotal+AmrMethods.doubRound(Double.parseDouble(analysisList.get(i).getCbRatio()), 2);
				ARRdemandTotal=ARRdemandTotal+AmrMethods.doubRound(Double.parseDouble(analysisList.get(i).getAnalysisDemand()), 2);
				ArrCollectionTotal=ArrCollectionTotal+AmrMethods.doubRound(Double.parseDouble(analysisList.get(i).getAnalysisCollection()), 2);
				BillingEffiTotal=BillingEffiTotal+AmrMethods.doubRound(Double.parseDouble(analysisList.get(i).getBillingEffi()), 2);
				CollectionEfficienceyTotal=CollectionEfficienceyTotal+AmrMethods.doubRound(Double.parseDouble(analysisList.get(i).getCollectionEffi()), 2);
			}
			tvCbtotal.setText(""+AmrMethods.doubRound(Cbtotal,2));
			tvArrTotal.setText(""+AmrMethods.doubRound(ARRdemandTotal,2));
			tvArrcollTotal.setText(""+AmrMethods.doubRound(ArrCollectionTotal,2));
			tvBillEffiTotal.setText(""+AmrMethods.doubRound(BillingEffiTotal,2));
			tvCollEfficTotal.setText(""+AmrMethods.doubRound(CollectionEfficienceyTotal,2));
			// Overwrites the collection total written just above with a scaled form. Totals above
			// 10,000,000 are divided by 10,000,000 and get the crs suffix, so 25,000,000 becomes
			// 2.5 before rounding. Totals above 100,000 are divided by 100,000 and get lacs, so
			// 450,000 becomes 4.5. Exactly 100,000 falls through to the plain branch.
			if(CollectionEfficienceyTotal>10000000)
			{
				tvCollEfficTotal.setText(""+AmrMethods.doubRound(CollectionEfficienceyTotal/10000000,2)+"crs");
			}
			else if(CollectionEfficienceyTotal>100000)
			{
				tvCollEfficTotal.setText(""+AmrMethods.doubRound(CollectionEfficienceyTotal/100000,2)+"lacs");
			}
			else
			{
				tvCollEfficTotal.setText(""+AmrMethods.doubRound(CollectionEfficienceyTotal,2));
			}
		}
		/**
		 * Registers a tap handler on the current adaptContents. Each tap moves one level down
		 * according to the label: Circle to Division, Division to Sub-Division, Sub-Division to
		 * Section. The tapped row's getAnalysisCircle value and the bill month go to the matching
		 * query.
		 */
		private void setClickListener() {
			adaptContents.setOnItemClickListener(new AnalysisTransactionAdapter.onItemClickListener()
			{

				

				@Override
				public void onItemClick(AnalysisData item) {
					// drill down one level: Circle -> Division -> Sub-Division -> Section
					analysisList.clear();
					if(tvCircleAnalysisLinearLayout.getText().equals("Circle")){
						tvCircleAnalysisLinearLayout.setText("Division");
						
					    analysisList = dbBilling.getAllAnalysisDataDivision(item.getAnalysisCircle(),DashboardActivity.billmonthvalue);         
					}
					else if(tvCircleAnalysisLinearLayout.getText().equals("Division")){
						tvCircleAnalysisLinearLayout.setText("Sub-Division");
						analysisList = dbBilling.getAllAnalysisDataSubDivision(item.getAnalysisCircle(),DashboardActivity.billmonthvalue);	
					}
					else if(tvCircleAnalysisLinearLayout.getText().equals("Sub-Division")){
							tvCircleAnalysisLinearLayout.setText("Section");
							analysisList = dbBilling.getAllAnalysisDataSection(item.getAnalysisCircle(),DashboardActivity.billmonthvalue);	
							}
					adaptContents =new AnalysisTransactionAdapter(AnalysisActivity.this, analysisList);
					//set the layout manager
					RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
					analysisRecyclerview.setLayoutManager(layoutManager);
					analysisRecyclerview.setItemAnimator(new DefaultItemAnimator());
					analysisRecyclerview.setAdapter(adaptContents);
					setTotalValue(analysisList);
					// At Section, the deepest level, the new adapter is given no handler, so
					// Section rows ignore taps. Above that level the handler is registered again
					// on the new adapter, and that is what carries the drill-down forward.
					if(!tvCircleAnalysisLinearLayout.getText().equals("Section")){
						setClickListener();
						}
				
					
				}
				
				
			});
			
		}
	 /**
	  * Takes the clicked radio button, and each case acts only when that button is now checked.
	  */
	 public void onRadioBtnClicked(View view) {
		 
		 
			boolean checked = ((RadioButton) view).isChecked();
			switch(view.getId()) {
				case R.id.radioBtnTariff: 
					if(checked){
						tvCircleAnalysisLinearLayout.setText("Tariff");
						tarifAnalysisList= dbBilling.getAllAnalysisDataWithTariff(DashboardActivity.billmonthvalue);
						// Tariff rows get a local adapter with no tap handler, so this mode has no
						// drill-down, while adaptContents still refers to the last location
						// adapter.
						AnalysisTransactionAdapter analysisTariffAdapter=new AnalysisTransactionAdapter(AnalysisActivity.this, tarifAnalysisList);
						RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
						analysisRecyclerview.setLayoutManager(layoutManager);
						analysisRecyclerview.setItemAnimator(new DefaultItemAnimator());
						analysisRecyclerview.setAdapter(analysisTariffAdapter);
						setTotalValue(tarifAnalysisList);
						
					}
						break;
				case R.id.radioBtnLocation:
					if(checked){
					
						// The same reset to circle level as the back button, rebuilding the
						// adapter, the totals and the tap handler.
						analysisList.clear();
						tvCircleAnalysisLinearLayout.setText("Circle");
						analysisList = dbBilling.getAnalysisData(DashboardActivity.billmonthvalue);
						adaptContents =new AnalysisTransactionAdapter(AnalysisActivity.this, analysisList);
						RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
						analysisRecyclerview.setLayoutManager(layoutManager);
						analysisRecyclerview.setItemAnimator(new DefaultItemAnimator());
						analysisRecyclerview.setAdapter(adaptContents);
						setTotalValue(analysisList);
						setClickListener();
					}
					break;
				case R.id.radioBtnMeterStatus:
					if(checked){
					
						// Empties the location list and tells adaptContents its data changed, so
						// if that adapter is the one attached, the list shows no rows; the footer
						// totals keep their previous values.
						analysisList.clear();
						adaptContents.notifyDataSetChanged();
						
					}
						break;
			}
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

	
		@Override
		protected void onDestroy() {
			// Releases the database opened in onCreate before the activity is torn down.
			dbBilling.close();
			super.onDestroy();
		}
}
