/*
 * Shows the number of new connections recorded for the dashboard's bill month in a RecyclerView,
 * with the summed installation count beneath it, all read from the billing database. The text of
 * tvCircleLinearLayout doubles as the current level: item clicks read it to choose the next,
 * narrower query, while the back button and the location radio button reset it to Circle and
 * reload the top level. Every reload builds a fresh NewConnectionAdapter, so the item click
 * listener has to be registered again after each swap. The database is opened for reading in
 * onCreate and stays open until onDestroy, since later clicks query it.
 */
package com.veldavex.cecsmrfinder;

import android.app.ActionBar;
import android.app.Activity;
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

import com.veldavex.utils.NewConnectionAdapter;
import com.veldavex.utils.NewConnectionData;
import com.veldavex.utils.NewConnectionTariffAdapter;
import com.galdeno.cescip.DBBillingInformation;

import java.util.ArrayList;

public class NewConnectionActivity extends Activity {

    RecyclerView recyclerViewNewConnection;
    NewConnectionAdapter adaptContents;
    /**
     * The first list backs every level of the location drill-down and is replaced on each query;
     * the second holds tariff rows only.
     */
    ArrayList<NewConnectionData> newConnectionDataArrayList, newConnectionDataTariffArrayList;
    DBBillingInformation dbBilling;
    /**
     * Besides labelling the first column, the text of tvCircleLinearLayout is read back as the
     * current drill-down level, so the strings set here and elsewhere must match those compared in
     * setClickListener.
     */
    TextView todaysdatesummary, tvCircleLinearLayout,tvNoOfInstallationSum;
    ImageButton backlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        getActionBar().setCustomView(R.layout.custom_title_newconnection);
        View v = getActionBar().getCustomView();
        v.findViewById(R.id.title);
        final ActionBar ab = getActionBar();
        ab.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View v1 = inflator.inflate(R.layout.custom_title_newconnection, null);
        ab.setCustomView(v1, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);


        setContentView(R.layout.activity_new_connection);

        recyclerViewNewConnection = (RecyclerView) findViewById(R.id.rvNewConnection);
        todaysdatesummary = (TextView) findViewById(R.id.todaysdatesummary);
        tvCircleLinearLayout = (TextView) findViewById(R.id.tvCircleLinearLayout);
        tvNoOfInstallationSum = (TextView) findViewById(R.id.tvNoOfInstallationSum);
        backlist = (ImageButton) findViewById(R.id.backlist);

        // The header shows the bill month from DashboardActivity.
        todaysdatesummary.setText("As On - "+ DashboardActivity.billmonthvalue);
        // Opening for reading must come before the first query; the connection is reused by every
        // later click and closed only in onDestroy.
        dbBilling = new DBBillingInformation(this);
        dbBilling.openToRead();
        newConnectionDataArrayList = dbBilling.getAllNewConnectionData(DashboardActivity.billmonthvalue);

        // If setTotalValue throws, for example on a count that is not a whole number, the list is
        // already attached but the total is left unset and the error is only printed.
        try {
            adaptContents = new NewConnectionAdapter(NewConnectionActivity.this, newConnectionDataArrayList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerViewNewConnection.setLayoutManager(layoutManager);
            recyclerViewNewConnection.setItemAnimator(new DefaultItemAnimator());
            recyclerViewNewConnection.setAdapter(adaptContents);

            setTotalValue(newConnectionDataArrayList);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must follow adapter creation, because the listener is attached to whatever adaptContents
        // refers to at that moment.
        setClickListener();

        backlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets to the top level: the label goes back to Circle, so the next item click
                // again starts from the division query.
                newConnectionDataArrayList.clear();
                tvCircleLinearLayout.setText("Circle");
                newConnectionDataArrayList = dbBilling.getAllNewConnectionData(DashboardActivity.billmonthvalue);
                adaptContents = new NewConnectionAdapter(NewConnectionActivity.this, newConnectionDataArrayList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerViewNewConnection.setLayoutManager(layoutManager);
                recyclerViewNewConnection.setItemAnimator(new DefaultItemAnimator());
                recyclerViewNewConnection.setAdapter(adaptContents);

                setTotalValue(newConnectionDataArrayList);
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
                // The true returned below marks the back item as handled; every other item is
                // passed to the framework.
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    public void onRadioBtnClicked(View view) {
        // The view is cast to RadioButton, and each branch acts only when its button is now
        // checked.
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.radioBtnLocation:
                if (checked) {
                    newConnectionDataArrayList.clear();
                    tvCircleLinearLayout.setText("Circle");
                    newConnectionDataArrayList = dbBilling.getAllNewConnectionData(DashboardActivity.billmonthvalue);
                    adaptContents = new NewConnectionAdapter(NewConnectionActivity.this, newConnectionDataArrayList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerViewNewConnection.setLayoutManager(layoutManager);
                    recyclerViewNewConnection.setItemAnimator(new DefaultItemAnimator());
                    recyclerViewNewConnection.setAdapter(adaptContents);

                    setTotalValue(newConnectionDataArrayList);
                    setClickListener();
                }
                break;
            case R.id.radioBtnMeterStatus:
                if (checked) {
                    // Only empties the current list and tells its adapter. Nothing is queried.
                    newConnectionDataArrayList.clear();
                    adaptContents.notifyDataSetChanged();
                }
                break;
            case R.id.radioBtnTariff:
                if (checked) {
                    tvCircleLinearLayout.setText("Tariff");
                    // Tariff rows use their own adapter type; adaptContents still points at the
                    // previous location adapter and no item listener is set here, so tariff rows
                    // do not drill down.
                    newConnectionDataTariffArrayList = dbBilling.getAllNewConnectionDataTariff(DashboardActivity.billmonthvalue);
                    NewConnectionTariffAdapter adaptContentsTariff = new NewConnectionTariffAdapter(NewConnectionActivity.this, newConnectionDataTariffArrayList );
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerViewNewConnection.setLayoutManager(layoutManager);
                    recyclerViewNewConnection.setItemAnimator(new DefaultItemAnimator());
                    recyclerViewNewConnection.setAdapter(adaptContentsTariff);

                    setTotalValue(newConnectionDataTariffArrayList);
                }
                break;
        }
    }

    /**
     * Sums getNoOfInstallations over the list, parsing each as an int: counts "12", "5" and "0"
     * give 17, and an empty list gives 0. A non-numeric count throws NumberFormatException out of
     * this method. The parameter hides the field of the same name, so tariff totals use the list
     * passed in.
     */
    private void setTotalValue(ArrayList<NewConnectionData> newConnectionDataArrayList) {
        int totalvalue = 0;
        for (int i = 0; i < newConnectionDataArrayList.size(); i++) {
            totalvalue += Integer.parseInt(newConnectionDataArrayList.get(i).getNoOfInstallations());
        }
        tvNoOfInstallationSum.setText(String.valueOf(totalvalue));
    }

    // Each item click drills one level down: Circle -> Division -> Sub-Division -> Section
    private void setClickListener() {

        // Registers on the adapter current at call time; each click advances the label one level
        // and replaces the list with that level's query, filtered by obj.getCircle() and the bill
        // month.
        adaptContents.setOnItemClickListener(new NewConnectionAdapter.onItemClickListener() {
            @Override
            public void onItemClick(NewConnectionData obj) {

                // The displayed list is emptied before its reference is replaced by the new query
                // result.
                newConnectionDataArrayList.clear();
                if(tvCircleLinearLayout.getText().equals("Circle")){
                    tvCircleLinearLayout.setText("Division");
                    newConnectionDataArrayList = dbBilling.getAllNewConnectionDataDivision(obj.getCircle(), DashboardActivity.billmonthvalue);
                }else if(tvCircleLinearLayout.getText().equals("Division")){
                    tvCircleLinearLayout.setText("Sub-Division");
                    newConnectionDataArrayList = dbBilling.getAllNewConnectionDataSubDivision(obj.getCircle(), DashboardActivity.billmonthvalue);
                } else if(tvCircleLinearLayout.getText().equals("Sub-Division")){
                    tvCircleLinearLayout.setText("Section");
                    newConnectionDataArrayList = dbBilling.getAllNewConnectionDataSection(obj.getCircle(), DashboardActivity.billmonthvalue);
                }
                adaptContents = new NewConnectionAdapter(NewConnectionActivity.this, newConnectionDataArrayList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerViewNewConnection.setLayoutManager(layoutManager);
                recyclerViewNewConnection.setItemAnimator(new DefaultItemAnimator());
                recyclerViewNewConnection.setAdapter(adaptContents);

                setTotalValue(newConnectionDataArrayList);
                // At Section, the deepest level, the new adapter gets no listener, so its rows
                // ignore clicks until the back button or the location radio button reloads the top
                // level.
                if(!tvCircleLinearLayout.getText().equals("Section"))
                setClickListener();

            }
        });
    }
    @Override
    protected void onDestroy() {
        // Releases the database connection opened in onCreate.
        dbBilling.close();
        super.onDestroy();
    }
}
