/*
 * Turns a report-button tap into either an immediate screen start or a download followed by one.
 * onCreate opens the billing database once and pre-fills the month field; onReportClicked picks
 * the report class from the tapped button's id, stores the trimmed month in billmonthvalue and
 * asks the database whether that month is present. If it is not, DownloadBillingInformation posts
 * the month to the server's getBillingInformation method on a background thread and replaces the
 * month's rows. Back on the main thread it re-checks the database before starting the report. The
 * task writes through the same dbBilling the activity opened and stamps every row with
 * Login.userName, so Login must have run first.
 */
package com.veldavex.cecsmrfinder;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galdeno.cescip.DBBillingInformation;
import com.veldavex.utils.SendRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The user gives a bill month and taps a report. A month that is not stored yet is downloaded
 * from the billing server first; then the report opens for that month.
 */
public class DashboardActivity extends Activity {

	/**
	 * The bill month (yyyy-MM) that every report screen reads.
	 */
	public static String billmonthvalue;

	EditText etBillMonth;
	/**
	 * Opened in onCreate and shared with the background task, so it must be open before any tap
	 * reaches onReportClicked.
	 */
	DBBillingInformation dbBilling;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		etBillMonth = (EditText) findViewById(R.id.etBillMonth);
		// Uses the same yyyy-MM form that hasDataAvailable and the download are given, so an
		// untouched field asks for the current month.
		etBillMonth.setText(new SimpleDateFormat("yyyy-MM").format(new Date()));

		dbBilling = new DBBillingInformation(this);
		dbBilling.open();
	}

	/**
	 * Click handler for the report buttons; the report is chosen first, but nothing opens until
	 * the month is valid.
	 */
	public void onReportClicked(View view) {
		Class report;
		switch (view.getId()) {
			case R.id.btnBillingProgress:
				report = BillingProgressActivity.class;
				break;
			case R.id.btnArrears:
				report = ArrearsActivity.class;
				break;
			case R.id.btnDcb:
				report = DCBActivity.class;
				break;
			case R.id.btnAbnormal:
				report = AbnormalSubnormalActivity.class;
				break;
			case R.id.btnAnalysis:
				report = AnalysisActivity.class;
				break;
			case R.id.btnConsumption:
				report = ConsumptionActivity.class;
				break;
			case R.id.btnLoadInformation:
				report = LoadInformationActivity.class;
				break;
			// Any id not listed, including btnNewConnection, opens the new-connection report.
			default:
				report = NewConnectionActivity.class;
		}
		String month = etBillMonth.getText().toString().trim();
		// A blank field only shows a toast, and billmonthvalue keeps its earlier value.
		if (month.isEmpty()) {
			Toast.makeText(getApplicationContext(), "Please enter the bill month", Toast.LENGTH_SHORT).show();
			return;
		}
		// Set before either branch so the report screen can read it on start; it is set even when
		// the download later fails.
		billmonthvalue = month;
		// A month already stored opens at once, with no network call.
		if (dbBilling.hasDataAvailable(month)) {
			startActivity(new Intent(DashboardActivity.this, report));
		} else {
			// A fresh task is made for each tap, since an AsyncTask instance can execute only
			// once.
			new DownloadBillingInformation(month, report).execute();
		}
	}

	/**
	 * Replaces the month's rows with the server's answer, then opens the report. A null or
	 * unreadable answer shows "Server Down", and an answer with no rows "No Data"; both open nothing.
	 */
	private class DownloadBillingInformation extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Captured at tap time, so editing the field while the download runs does not change what
		 * is stored or opened.
		 */
		String month;
		Class report;

		DownloadBillingInformation(String month, Class report) {
			this.month = month;
			this.report = report;
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {
				// The request body is a one-element array holding the month, such as ["yyyy-MM"].
				// The answer is parsed before anything is deleted, so a failed request leaves the
				// stored rows in place.
				JSONArray rows = new JSONArray(new SendRequest().uploadToServer(
						"getBillingInformation", new JSONArray().put(month)));
				dbBilling.emptyTableForMonth(month);
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					// Each value is read as text under its column-name key. A missing key throws,
					// which ends the loop with the month already cleared and some rows saved, and
					// the task returns false. The month and user name come from the app, not from
					// the row.
					dbBilling.saveAllCirclesBillingData(row.getString(DBBillingInformation.COLUMN_SITECODE),
							row.getString(DBBillingInformation.COLUMN_CIRCLE),
							row.getString(DBBillingInformation.COLUMN_DIVISION),
							row.getString(DBBillingInformation.COLUMN_SUBDIVISION),
							row.getString(DBBillingInformation.COLUMN_SECTION),
							row.getString(DBBillingInformation.COLUMN_TARIFF),
							row.getString(DBBillingInformation.COLUMN_INST),
							row.getString(DBBillingInformation.COLUMN_LIVEINST),
							row.getString(DBBillingInformation.COLUMN_BILLED),
							row.getString(DBBillingInformation.COLUMN_TRANSACTIONS),
							row.getString(DBBillingInformation.COLUMN_TOBEBILLED),
							row.getString(DBBillingInformation.COLUMN_SANKW),
							row.getString(DBBillingInformation.COLUMN_SANHP),
							row.getString(DBBillingInformation.COLUMN_SANKVA),
							row.getString(DBBillingInformation.COLUMN_DC),
							row.getString(DBBillingInformation.COLUMN_MNR),
							row.getString(DBBillingInformation.COLUMN_DL),
							row.getString(DBBillingInformation.COLUMN_ABNORMAL),
							row.getString(DBBillingInformation.COLUMN_SUBNORMAL),
							row.getString(DBBillingInformation.COLUMN_ZEROCONSUMPTION),
							row.getString(DBBillingInformation.COLUMN_DEMAND),
							row.getString(DBBillingInformation.COLUMN_CASH),
							row.getString(DBBillingInformation.COLUMN_BILLING_EFFI),
							row.getString(DBBillingInformation.COLUMN_ABOVE_5K),
							row.getString(DBBillingInformation.COLUMN_ABOVE_25K),
							row.getString(DBBillingInformation.COLUMN_ABOVE_50K),
							row.getString(DBBillingInformation.COLUMN_UNBILLED),
							row.getString(DBBillingInformation.COLUMN_OB),
							row.getString(DBBillingInformation.COLUMN_UNITS),
							row.getString(DBBillingInformation.COLUMN_ARR),
							row.getString(DBBillingInformation.COLUMN_UNITSMETERED),
							row.getString(DBBillingInformation.COLUMN_UNITSASESSED),
							row.getString(DBBillingInformation.COLUMN_ARRDMD),
							row.getString(DBBillingInformation.COLUMN_ABOVE_5KINST),
							row.getString(DBBillingInformation.COLUMN_ABOVE_25KINST),
							row.getString(DBBillingInformation.COLUMN_ABOVE_50KINST),
							row.getString(DBBillingInformation.COLUMN_CB),
							row.getString(DBBillingInformation.COLUMN_CB_RATIO),
							row.getString(DBBillingInformation.COLUMN_ME_UNITS),
							row.getString(DBBillingInformation.COLUMN_IDLE),
							row.getString(DBBillingInformation.COLUMN_REVCOLL),
							row.getString(DBBillingInformation.COLUMN_COLLECTIONEFFI),
							month,
							Login.userName,
							row.getString(DBBillingInformation.COLUMN_NEWCONNECTIONS),
							row.getString(DBBillingInformation.COLUMN_METERREPLACED));
				}
				// True even for an empty array; onPostExecute tells that case apart by re-checking
				// the database.
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean saved) {
			// Runs on the main thread; a successful save of zero rows fails the re-check and shows
			// No Data.
			if (saved && dbBilling.hasDataAvailable(month)) {
				startActivity(new Intent(DashboardActivity.this, report));
			} else {
				Toast.makeText(getApplicationContext(), saved ? "No Data" : "Server Down", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
