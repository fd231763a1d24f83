/*
 * Shows load totals for the month in DashboardActivity.billmonthvalue as a list that drills down
 * by area, with kW, HP and kVA sums below it. onCreate opens DBBillingInformation for reading and
 * keeps it until onDestroy closes it. Each list change fetches rows from it, builds a fresh
 * adapter, sets that adapter on the RecyclerView and recomputes the sums through setTotalValue.
 * The current drill-down level is kept only as the text of tvCircleLinearLayout, which
 * setClickListener reads to pick the next query. Each new LoadInformationAdapter needs
 * setClickListener called again, because the listener is attached to the adapter instance.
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

import com.veldavex.utils.AmrMethods;
import com.veldavex.utils.LoadInformationAdapter;
import com.veldavex.utils.LoadInformationData;
import com.veldavex.utils.LoadInformationTariffAdapter;
import com.galdeno.cescip.DBBillingInformation;

import java.util.ArrayList;

public class LoadInformationActivity extends Activity {
     // RecyclerView variables
    RecyclerView recyclerViewLoadInformation;
    /**
     * tvCircleLinearLayout also serves as the level marker: its text is set to Circle, Division,
     * Sub-Division, Section or Tariff, and click handling branches on it.
     */
    TextView todaysdatesummary,tvCircleLinearLayout,tvLoadInKwSum,tvLoadInHPSum,tvLoadInKVASum;
    /**
     * The first list backs the area drill-down adapter in adaptContents; the second holds tariff
     * rows shown by a separate adapter.
     */
    ArrayList<LoadInformationData> loadInformationDataArrayList,loadInformationDataTariffArrayList;
    DBBillingInformation dbBilling;
    /**
     * The LoadInformationAdapter of the latest area listing, and the one setClickListener attaches
     * to. It is replaced rather than refilled on each level change.
     */
    LoadInformationAdapter adaptContents;
    ImageButton backlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // custom_title_billing_progress is set first and then replaced by the view inflated from
        // custom_title_load_information, so the title TextView found here belongs to the view that
        // is swapped out.
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActionBar().setCustomView(R.layout.custom_title_billing_progress);
        View actionBarView = getActionBar().getCustomView();

        // Get reference to the TextView of the Title
        TextView actionBarTitle =(TextView) actionBarView.findViewById(R.id.title);

        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        LayoutInflater inflator = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.custom_title_load_information, null);

        actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        setContentView(R.layout.activity_load_information);
        // init the recycler view from resource
        recyclerViewLoadInformation = (RecyclerView) findViewById(R.id.rvLoadInformation);
        todaysdatesummary = (TextView) findViewById(R.id.todaysdatesummary);
        tvCircleLinearLayout = (TextView)findViewById(R.id.tvCircleLinearLayout);
        tvLoadInKwSum = (TextView)findViewById(R.id.tvLoadInKWSum);
        tvLoadInHPSum = (TextView)findViewById(R.id.tvLoadInHPSum);
        tvLoadInKVASum = (TextView)findViewById(R.id.tvLoadInKVASum);
        backlist = (ImageButton)findViewById(R.id.backlist);
        
        // The month shown here is the same static value passed to every query below.
        todaysdatesummary.setText("As On - "+DashboardActivity.billmonthvalue);

        // Opened once here and closed in onDestroy; all later listings reuse this helper.
        dbBilling= new DBBillingInformation(this);
		dbBilling.openToRead();
        loadInformationDataArrayList= dbBilling.getAllLoadInformationData(DashboardActivity.billmonthvalue);
        // A NumberFormatException from setTotalValue is caught here. adaptContents is already
        // assigned by that point, which setClickListener below relies on.
        try {
            adaptContents = new LoadInformationAdapter( 
             LoadInformationActivity.this, loadInformationDataArrayList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerViewLoadInformation.setLayoutManager(mLayoutManager);
            recyclerViewLoadInformation.setItemAnimator(new DefaultItemAnimator());
            recyclerViewLoadInformation.setAdapter(adaptContents);

            setTotalValue(loadInformationDataArrayList);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        setClickListener();
        // Returns to the top Circle level. It resets the label so that setClickListener starts
        // drilling from Circle again, reloads the month's rows and re-attaches the listener to the
        // new adapter.
        backlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadInformationDataArrayList.clear();
                tvCircleLinearLayout.setText("Circle");
                loadInformationDataArrayList= dbBilling.getAllLoadInformationData(DashboardActivity.billmonthvalue);
                adaptContents = new LoadInformationAdapter(
                        LoadInformationActivity.this, loadInformationDataArrayList);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerViewLoadInformation.setLayoutManager(mLayoutManager);
                recyclerViewLoadInformation.setItemAnimator(new DefaultItemAnimator());
                recyclerViewLoadInformation.setAdapter(adaptContents);
                setTotalValue(loadInformationDataArrayList);
                setClickListener();
            }
        });
    }

    //menu back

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
    /**
     * Each case acts only when its button has ended up checked.
     */
    public void onRadioBtnClicked(View view){
        boolean checked = ((RadioButton) view).isChecked();

        switch(view.getId()) {
            // Location resets the view to the Circle level, in the same way as the back button.
            case R.id.radioBtnLocation:
                if (checked){
                    loadInformationDataArrayList.clear();
                    tvCircleLinearLayout.setText("Circle");
                    loadInformationDataArrayList= dbBilling.getAllLoadInformationData(DashboardActivity.billmonthvalue);
                    adaptContents = new LoadInformationAdapter(
                            LoadInformationActivity.this, loadInformationDataArrayList);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerViewLoadInformation.setLayoutManager(mLayoutManager);
                    recyclerViewLoadInformation.setItemAnimator(new DefaultItemAnimator());
                    recyclerViewLoadInformation.setAdapter(adaptContents);
                    setTotalValue(loadInformationDataArrayList);
                    setClickListener();
                }
                break;
            // Meter status empties the shown list in place and has the current adapter redraw. The
            // sums are left as they were, since setTotalValue is not called.
            case R.id.radioBtnMeterStatus:
                if(checked){
                    loadInformationDataArrayList.clear();
                    adaptContents.notifyDataSetChanged();
                }
                break;
            // Tariff uses LoadInformationTariffAdapter, and no click listener is set on it here.
            // The label becomes Tariff, which matches no branch in setClickListener.
            case R.id.radioBtnTariff:
                if(checked){
                    tvCircleLinearLayout.setText("Tariff");
                    loadInformationDataTariffArrayList= dbBilling.getAllLoadInformationTariffData(DashboardActivity.billmonthvalue);
                    LoadInformationTariffAdapter adaptConten = new LoadInformationTariffAdapter(
                            LoadInformationActivity.this, loadInformationDataTariffArrayList);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerViewLoadInformation.setLayoutManager(mLayoutManager);
                    recyclerViewLoadInformation.setItemAnimator(new DefaultItemAnimator());
                    recyclerViewLoadInformation.setAdapter(adaptConten);
                    setTotalValue(loadInformationDataTariffArrayList);
                }
                break;
        }
    }

    /**
     * Each row's kW, HP and kVA strings are parsed, passed through AmrMethods.doubRound with 2 and
     * then added. An empty list shows 0.0 in all three fields. A value that is not a number makes
     * Double.parseDouble throw NumberFormatException before any setText runs, so the fields keep
     * their old text.
     */
    private void setTotalValue(ArrayList<LoadInformationData> loadinformationdata){
        double sumLoadInKW=0;
        double sumLoadInHP=0;
        double sumLoadInKVA=0;
        for(int ui=0;ui<loadinformationdata.size();ui++)
        {
            sumLoadInKW=sumLoadInKW+ AmrMethods.doubRound(Double.parseDouble(loadinformationdata.get(ui).getLoadInKW()), 2);
            sumLoadInHP=sumLoadInHP+ AmrMethods.doubRound(Double.parseDouble(loadinformationdata.get(ui).getLoadInHP()), 2);
            sumLoadInKVA=sumLoadInKVA+ AmrMethods.doubRound(Double.parseDouble(loadinformationdata.get(ui).getLoadInKVA()), 2);
        }
        tvLoadInKwSum.setText(String.valueOf(sumLoadInKW));
        tvLoadInHPSum.setText(String.valueOf(sumLoadInHP));
        tvLoadInKVASum.setText(String.valueOf(sumLoadInKVA));
    }

    /**
     * Clicking a row moves one level down, and the label text chooses the query: Circle goes to
     * Division, Division to Sub-Division, and Sub-Division to Section. For example, a click while
     * the label reads Division sets it to Sub-Division. It then loads sub-division rows for the
     * clicked row's getCircle() value and the current month.
     */
    private void setClickListener(){
        adaptContents.setOnItemClickListener(new LoadInformationAdapter.onItemClickListener() {
            @Override
            public void onItemClick(LoadInformationData loadinformationdata) {
                // Clears the list the old adapter holds before the field is replaced by a fresh
                // list from the database.
                loadInformationDataArrayList.clear();
                if (tvCircleLinearLayout.getText().equals("Circle"))
                {
                    tvCircleLinearLayout.setText("Division");
                    loadInformationDataArrayList= dbBilling.getAllLoadInformationDataDivision(loadinformationdata.getCircle(),DashboardActivity.billmonthvalue);
                }
                else if(tvCircleLinearLayout.getText().equals("Division")){
                    tvCircleLinearLayout.setText("Sub-Division");
                    loadInformationDataArrayList= dbBilling.getAllLoadInformationDataSubDivision(loadinformationdata.getCircle(),DashboardActivity.billmonthvalue);
                }
                else if(tvCircleLinearLayout.getText().equals("Sub-Division")){
                    tvCircleLinearLayout.setText("Section");
                    loadInformationDataArrayList= dbBilling.getAllLoadInformationDataSection(loadinformationdata.getCircle(),DashboardActivity.billmonthvalue);
                }
                // The new adapter starts with no listener, which is why setClickListener is called
                // again below.
                adaptContents = new LoadInformationAdapter(
                        LoadInformationActivity.this, loadInformationDataArrayList);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerViewLoadInformation.setLayoutManager(mLayoutManager);
                recyclerViewLoadInformation.setItemAnimator(new DefaultItemAnimator());
                recyclerViewLoadInformation.setAdapter(adaptContents);
                setTotalValue(loadInformationDataArrayList);
                // Section is the lowest level, so its adapter gets no listener and clicks there
                // are not handled by this activity.
                if(!tvCircleLinearLayout.getText().equals("Section"))
                {
                    setClickListener();
                }
            }
        });
    }
    
    
    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the activity is torn down.
        dbBilling.close();
        super.onDestroy();
    }
}
