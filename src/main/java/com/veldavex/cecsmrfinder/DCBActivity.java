/*
 * Lists a billing month's OB, demand, collection and CB figures by location and shows their column
 * totals, with a drill-down when a row is tapped. onCreate opens DBBillingInformation, loads
 * circle-level rows for DashboardActivity.billmonthvalue into the RecyclerView and totals them
 * with setTotalValue. The text of tvCircle serves as the current drill level, and setClickListener
 * reads it to pick the next query. The back button and the location radio button reset the view to
 * circle level, and the tariff radio button swaps in a tariff list. The database stays open from
 * onCreate until onDestroy and is shared by every handler.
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
import com.veldavex.utils.DCBDATA;
import com.veldavex.utils.DcbTransactionAdapter;
import com.veldavex.utils.DcbTransactionTariffAdapter;
import com.galdeno.cescip.DBBillingInformation;

import java.util.ArrayList;

public class DCBActivity extends Activity {

    /**
     * Opened for reading in onCreate and queried by every click handler, so it must not be closed
     * before onDestroy.
     */
    DBBillingInformation dbBilling;
    /**
     * Replaced by a new list on each query; the adapter currently shown holds whichever list it
     * was built with.
     */
    ArrayList<DCBDATA> arrayDcbData;
    DcbTransactionAdapter adaptContents;


    /**
     * Kept apart from arrayDcbData, so the tariff view leaves the last location rows and their
     * adapter untouched.
     */
    ArrayList<DCBDATA> arrayDcbTariffData;
    RecyclerView rvRecyclerviewDCB;
    TextView todaysdatesummary;
    TextView tvOBSum, tvDemandSum, tvCollectionSum, tvACBSum, tvCircle;
    ImageButton backlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActionBar().setCustomView(R.layout.custom_title_billing_progress);
        getActionBar().getCustomView().findViewById(R.id.title);

        final ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout params are given explicitly in setCustomView to
        // make the bar view fill the action bar.
        final View customNav = inflater.inflate(R.layout.custom_title_dcb, null);

        actionBar.setCustomView(customNav, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT,
                ActionBar.LayoutParams.FILL_PARENT));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        setContentView(R.layout.activity_dcb);
        rvRecyclerviewDCB = (RecyclerView) findViewById(R.id.rvRecyclerviewDCB);
        todaysdatesummary = (TextView) findViewById(R.id.todaysdatesummary);
        tvCircle = (TextView)findViewById(R.id.tvcircle);
        tvOBSum = (TextView) findViewById(R.id.tvObSum);
        tvDemandSum = (TextView) findViewById(R.id.tvDemandSum);
        tvCollectionSum = (TextView) findViewById(R.id.tvCollectionSum);
        tvACBSum = (TextView) findViewById(R.id.tvAcbSum);

        backlist = (ImageButton) findViewById(R.id.backlist);

        // The same bill month value is also the key for every database query on this screen.
        todaysdatesummary.setText("As On - " + DashboardActivity.billmonthvalue);

        dbBilling = new DBBillingInformation(this);
        // Must run before any getAllDcb... query.
        dbBilling.openToRead();
        arrayDcbData = dbBilling.getAllDcbData(DashboardActivity.billmonthvalue);

        // setTotalValue parses each field with Double.parseDouble, so a non-numeric value throws
        // NumberFormatException here; the adapter is already attached by then, but none of the
        // total labels gets set.
        try {
            adaptContents = new DcbTransactionAdapter(DCBActivity.this, arrayDcbData);
            LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
            rvRecyclerviewDCB.setLayoutManager(llm);
            rvRecyclerviewDCB.setItemAnimator(new DefaultItemAnimator());
            rvRecyclerviewDCB.setAdapter(adaptContents);
            setTotalValue(arrayDcbData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must follow adapter creation, because the listener is attached to the current
        // adaptContents instance.
        setClickListener();

        backlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the level label to "Circle" so the next row tap drills to division again.
                // A new adapter carries no listener, so setClickListener runs again.
                arrayDcbData.clear();
                tvCircle.setText("Circle");
                arrayDcbData = dbBilling.getAllDcbData(DashboardActivity.billmonthvalue);
                adaptContents = new DcbTransactionAdapter(DCBActivity.this, arrayDcbData);
                LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
                rvRecyclerviewDCB.setLayoutManager(llm);
                rvRecyclerviewDCB.setItemAnimator(new DefaultItemAnimator());
                rvRecyclerviewDCB.setAdapter(adaptContents);

                setTotalValue(arrayDcbData);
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
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.btn_back:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onRadioBtnClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radioBtnMeterStatus:
                if (checked) {
                    // Only empties the list and tells its adapter; nothing is queried or totalled
                    // here.
                    arrayDcbData.clear();
                    adaptContents.notifyDataSetChanged();
                }
                break;

            // Same reset to circle level as the back button.
            case R.id.radioBtnLocation:
                if (checked) {
                    arrayDcbData.clear();
                    tvCircle.setText("Circle");
                    arrayDcbData = dbBilling.getAllDcbData(DashboardActivity.billmonthvalue);
                    adaptContents = new DcbTransactionAdapter(DCBActivity.this, arrayDcbData);
                    LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
                    rvRecyclerviewDCB.setLayoutManager(llm);
                    rvRecyclerviewDCB.setItemAnimator(new DefaultItemAnimator());
                    rvRecyclerviewDCB.setAdapter(adaptContents);
                    setTotalValue(arrayDcbData);
                    setClickListener();
                }
                break;

            case R.id.radioBtnTariff:
                if (checked) {
                    // The tariff adapter gets no item click listener, so tariff rows do not drill
                    // down.
                    tvCircle.setText("Tariff");
                    arrayDcbTariffData = dbBilling.getAllDcbDataTariff(DashboardActivity.billmonthvalue);
                    DcbTransactionTariffAdapter dcbTransacntionTariffAdapter = new DcbTransactionTariffAdapter(DCBActivity.this, arrayDcbTariffData);
                    LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
                    rvRecyclerviewDCB.setLayoutManager(llm);
                    rvRecyclerviewDCB.setItemAnimator(new DefaultItemAnimator());
                    rvRecyclerviewDCB.setAdapter(dcbTransacntionTariffAdapter);
                    setTotalValue(arrayDcbTariffData);
                }
                break;
        }
    }

    /**
     * Each field is rounded to two places before it is added, and each sum is rounded again for
     * display. Collection is shown in crores above 10,000,000 and in lakhs otherwise. For example,
     * 25,000,000 becomes 2.5 crs, and exactly 10,000,000 takes the else branch and becomes 100.0
     * lacs. An empty list gives zero totals, with collection shown in lacs.
     */
    private void setTotalValue(ArrayList<DCBDATA> dcbList) {
        double obSum = 0.00;
        double demandSum = 0.00;
        double acbSum = 0.00;
        double collectionSum =0.00;

        for (int i = 0; i < dcbList.size(); i++) {
            obSum += AmrMethods.doubRound(Double.parseDouble(dcbList.get(i).getOb()),2);
            demandSum += AmrMethods.doubRound(Double.parseDouble(dcbList.get(i).getDemand()),2);
            collectionSum += AmrMethods.doubRound(Double.parseDouble(dcbList.get(i).getCollection()),2);
            acbSum += AmrMethods.doubRound(Double.parseDouble(dcbList.get(i).getCb()),2);
        }
        tvOBSum.setText(""+AmrMethods.doubRound(obSum,2));
        tvDemandSum.setText(""+AmrMethods.doubRound(demandSum,2));
        tvACBSum.setText(""+AmrMethods.doubRound(acbSum, 2));
        if(collectionSum > 10000000){
            tvCollectionSum.setText(""+AmrMethods.doubRound(collectionSum/10000000,2)+"crs");
        }else{
            tvCollectionSum.setText(""+AmrMethods.doubRound(collectionSum/100000,2)+"lacs");
        }
    }

    /**
     * Drill-down runs Circle → Division → Sub-Division → Section. The tapped row's getCircle()
     * value is passed as the parent key to the next level's query, and each level builds a fresh
     * adapter.
     */
    private void setClickListener() {
        adaptContents.setOnItemClickListener(new DcbTransactionAdapter.onItemClickListener() {
            @Override
            public void onItemClick(DCBDATA dcbdata) {
                // Empties the old list before the query replaces it. If the label matches no
                // level, the list stays empty but is still shown and totalled.
                arrayDcbData.clear();
                if (tvCircle.getText().equals("Circle")) {
                    tvCircle.setText("Division");
                    arrayDcbData = dbBilling.getAllDcbDataDivision(dcbdata.getCircle(), DashboardActivity.billmonthvalue);
                } else if (tvCircle.getText().equals("Division")) {
                    tvCircle.setText("Sub-Division");
                    arrayDcbData = dbBilling.getAllDcbDataSubDivision(dcbdata.getCircle(), DashboardActivity.billmonthvalue);
                }else if (tvCircle.getText().equals("Sub-Division")) {
                    tvCircle.setText("Section");
                    arrayDcbData = dbBilling.getAllDcbDataSection(dcbdata.getCircle(), DashboardActivity.billmonthvalue);
                }
                adaptContents = new DcbTransactionAdapter(DCBActivity.this, arrayDcbData);
                LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
                rvRecyclerviewDCB.setLayoutManager(llm);
                rvRecyclerviewDCB.setItemAnimator(new DefaultItemAnimator());
                rvRecyclerviewDCB.setAdapter(adaptContents);
                setTotalValue(arrayDcbData);

                // Section is the last level, so its adapter gets no listener and its rows ignore
                // taps.
                if (!tvCircle.getText().equals("Section")) {
                    setClickListener();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate before the activity is torn down.
        dbBilling.close();
        super.onDestroy();
    }
}
