/*
 * Keeps monthly billing summary rows in a SQLite file on external storage and reads them back as
 * totals for report screens. saveAllCirclesBillingData inserts one flat row of text values into a
 * single table. Each row is tagged with a month key and with the day it was saved. Callers must
 * call open() or openToRead() before any insert, delete or query, since all of them go through the
 * shared myDb handle, and call close() afterwards. Each reader sums a group of columns for one
 * month and groups the result at circle, division, subdivision, section or tariff level. Each
 * lower level is filtered by the value of the level above it, and the cursor's columns are copied
 * by position into a list of value objects. hasDataAvailable tells whether a month already has
 * usable rows, judging the current month by the save day.
 */
package com.galdeno.cescip;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.veldavex.utils.AbnormalData;
import com.veldavex.utils.AmrMethods;
import com.veldavex.utils.AnalysisData;
import com.veldavex.utils.ArrearsData;
import com.veldavex.utils.BillingData;
import com.veldavex.utils.ConsumptionData;
import com.veldavex.utils.DCBDATA;
import com.veldavex.utils.LoadInformationData;
import com.veldavex.utils.MeterData;
import com.veldavex.utils.MeterReplacementData;
import com.veldavex.utils.NewConnectionData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds at most one open handle at a time, in myDb. No method checks that handle, so before open()
 * or openToRead() has run, every insert, delete and query throws NullPointerException on the null
 * myDb.
 */
public class DBBillingInformation {

	/**
	 * SQLiteOpenHelper is given this absolute path, so the file sits under the external storage
	 * root and not in the app's private database folder. The field is static but not final and is
	 * read each time a DatabaseHelper is built, so a new value takes effect at the next open().
	 */
	public static String DATABASE_NAME = Environment.getExternalStorageDirectory() + "/MR-LOCATOR/BILLING_INFOR.db";
	/**
	 * Raising this number makes the next open run onUpgrade against any file stored at a lower
	 * version. onUpgrade drops the table, so every month already stored is lost.
	 */
	public static final int DATABASE_VERSION = 5;
	/**
	 * Shared by every insert, delete and query. Each open() or openToRead() replaces it, and
	 * close() does not reset it.
	 */
	private SQLiteDatabase myDb;
	/**
	 * Only the helper from the latest open is kept here, and close() can reach only that one.
	 */
	private DatabaseHelper myDbHelper;
	/**
	 * Passed to each new DatabaseHelper. The constructor stores it and does no other work.
	 */
	private final Context context;
	/**
	 * The one table that every method reads and writes.
	 */
	public static final String TABLE_NAME = "BILLING_INFORMATION";
	/**
	 * Each column name equals its constant's name. The constants are used in the create statement,
	 * as ContentValues keys and inside the query text. If a value changes while DATABASE_VERSION
	 * stays the same, files already on a device keep the old column name, so inserts get -1 and
	 * queries naming the new column throw.
	 */
	public static final String COLUMN_SITECODE = "COLUMN_SITECODE";
	public static final String COLUMN_CIRCLE = "COLUMN_CIRCLE";
	public static final String COLUMN_DIVISION = "COLUMN_DIVISION";
	public static final String COLUMN_SUBDIVISION = "COLUMN_SUBDIVISION";
	public static final String COLUMN_SECTION = "COLUMN_SECTION";
	public static final String COLUMN_TARIFF = "COLUMN_TARIFF";
	public static final String COLUMN_INST = "COLUMN_INST";
	public static final String COLUMN_LIVEINST = "COLUMN_LIVEINST";
	public static final String COLUMN_BILLED = "COLUMN_BILLED";
	public static final String COLUMN_TRANSACTIONS = "COLUMN_TRANSACTIONS";
	public static final String COLUMN_TOBEBILLED = "COLUMN_TOBEBILLED";
	public static final String COLUMN_SANKW = "COLUMN_SANKW";
	public static final String COLUMN_SANHP = "COLUMN_SANHP";
	public static final String COLUMN_SANKVA = "COLUMN_SANKVA";

	public static final String COLUMN_DC = "COLUMN_DC";
	public static final String COLUMN_MNR = "COLUMN_MNR";
	public static final String COLUMN_DL = "COLUMN_DL";

	public static final String COLUMN_ABNORMAL = "COLUMN_ABNORMAL";
	public static final String COLUMN_SUBNORMAL = "COLUMN_SUBNORMAL";
	public static final String COLUMN_ZEROCONSUMPTION = "COLUMN_ZEROCONSUMPTION";
	public static final String COLUMN_DEMAND = "COLUMN_DEMAND";
	public static final String COLUMN_CASH = "COLUMN_CASH";
	public static final String COLUMN_BILLING_EFFI = "COLUMN_BILLING_EFFI";

	public static final String COLUMN_ABOVE_5K = "COLUMN_ABOVE_5K";
	public static final String COLUMN_ABOVE_25K = "COLUMN_ABOVE_25K";
	public static final String COLUMN_ABOVE_50K = "COLUMN_ABOVE_50K";
	public static final String COLUMN_UNBILLED = "COLUMN_UNBILLED";

	public static final String COLUMN_OB = "COLUMN_OB";
	public static final String COLUMN_UNITS = "COLUMN_UNITS";
	public static final String COLUMN_ARR = "COLUMN_ARR";

	public static final String COLUMN_UNITSMETERED = "COLUMN_UNITSMETERED";
	public static final String COLUMN_UNITSASESSED = "COLUMN_UNITSASESSED";
	public static final String COLUMN_ARRDMD = "COLUMN_ARRDMD";

	public static final String COLUMN_ABOVE_5KINST = "COLUMN_ABOVE_5KINST";
	public static final String COLUMN_ABOVE_25KINST = "COLUMN_ABOVE_25KINST";
	public static final String COLUMN_ABOVE_50KINST = "COLUMN_ABOVE_50KINST";
	public static final String COLUMN_CB = "COLUMN_CB";
	public static final String COLUMN_CB_RATIO = "COLUMN_CB_RATIO";
	public static final String COLUMN_ME_UNITS = "COLUMN_ME_UNITS";
	public static final String COLUMN_IDLE = "COLUMN_IDLE";

	public static final String COLUMN_REVCOLL = "COLUMN_REVCOLL";
	public static final String COLUMN_COLLECTIONEFFI = "COLUMN_COLLECTIONEFFI";
	/**
	 * The key every query and the month delete filter on. It is compared as plain text with =, so
	 * callers must store and query the month in exactly the same form. hasDataAvailable also
	 * compares it with monthFormat output.
	 */
	public static final String COLUMN_MONTHYEAR = "COLUMN_MONTHYEAR";
	public static final String COLUMN_USERNAME = "COLUMN_USERNAME";
	/**
	 * Written only by saveAllCirclesBillingData, which fills it itself rather than taking it as a
	 * parameter. hasDataAvailable compares it with today's stamp.
	 */
	public static final String COLUMN_DOWLOADED_DATE = "COLUMN_DOWLOADED_DATE";
	public static final String COLUMN_NEWCONNECTIONS = "COLUMN_NEWCONNECTIONS";
	public static final String COLUMN_METERREPLACED = "COLUMN_METERREPLACED";

	/**
	 * The pattern gives a four-digit year, a dash and a two-digit month in the default time zone.
	 * It is used only in hasDataAvailable to tell whether the requested month is the current one.
	 */
	SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

	/**
	 * Touches no database here. The file is only created or opened when open() or openToRead()
	 * builds a helper.
	 */
	public DBBillingInformation(Context context) {
		this.context = context;
	}

	/**
	 * Opens the database for writing. Each call builds a new helper, so open and close must
	 * alternate; a second open without a close leaves the first helper out of reach of close(). If
	 * opening throws, the error is printed and thrown on to the caller.
	 */
	public void open() {
		myDbHelper = new DatabaseHelper(context);
		try {
			// On first use this creates the file and runs onCreate. When the stored version is
			// below DATABASE_VERSION, it runs onUpgrade before returning the handle.
			myDb = myDbHelper.getWritableDatabase();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Rethrowing a caught Exception compiles here without a throws clause, because the try
			// block can only raise unchecked exceptions.
			throw ex;
		}
	}

	/**
	 * Follows the same rules as open(): one new helper per call, and failures are printed and thrown.
	 */
	public void openToRead() {
		myDbHelper = new DatabaseHelper(context);
		try {
			// Android's getReadableDatabase first tries to open the file for writing and falls
			// back to read-only only when that fails. So this call can still create or upgrade the
			// file just as open() does.
			myDb = myDbHelper.getReadableDatabase();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * Inserts exactly one row per call, and no column is a key or unique. Saving the same month
	 * twice stores two rows, and every sum for that month then counts both. To reload a month
	 * without doubling its totals, clear it first with emptyTableForMonth. Parameters go to
	 * columns by name, and a null argument is stored as NULL, which sum() skips.
	 */
	public boolean saveAllCirclesBillingData(String sitecode, String column_circle, String column_division,
			String column_subDivison, String column_section, String column_tariff, String column_inst,
			String column_liveinst, String column_billed, String transactions, String tobebilled, String column_sankw,
			String column_sanhp, String column_sankva, String column_dc, String column_mnr, String column_dl,
			String column_abnormal, String column_subnormal, String column_zeroconsumption, String column_demand,
			String column_cash, String column_billingeffi,

			String column_above5k, String column_above25k, String column_above50k, String billUnbilled,
			String obNumber, String units_billed, String arrUnits_billed,

			String unitsMetered, String unitsassessed, String arr_dmd, String above5k_inst, String above25k_inst,
			String above50k_inst, String column_cbNumber,

			String column_cbRatio, String meUnits, String idle, String revColl, String cE, String column_monthYear,
			String column_userName, String newConnections, String meterReplaced

	) {
		// Keys are column names, so the order of the puts below has no effect on the stored row.
		ContentValues args = new ContentValues();

		args.put(COLUMN_SITECODE, sitecode);
		args.put(COLUMN_CIRCLE, column_circle);
		args.put(COLUMN_DIVISION, column_division);
		args.put(COLUMN_SUBDIVISION, column_subDivison);

		args.put(COLUMN_SECTION, column_section);
		args.put(COLUMN_TARIFF, column_tariff);
		args.put(COLUMN_INST, column_inst);
		args.put(COLUMN_LIVEINST, column_liveinst);
		args.put(COLUMN_BILLED, column_billed);

		args.put(COLUMN_TRANSACTIONS, transactions);
		args.put(COLUMN_TOBEBILLED, tobebilled);

		args.put(COLUMN_SANKW, column_sankw);
		args.put(COLUMN_SANHP, column_sanhp);
		args.put(COLUMN_SANKVA, column_sankva);

		args.put(COLUMN_DC, column_dc);
		args.put(COLUMN_MNR, column_mnr);
		args.put(COLUMN_DL, column_dl);

		args.put(COLUMN_ABNORMAL, column_abnormal);
		args.put(COLUMN_SUBNORMAL, column_subnormal);
		args.put(COLUMN_ZEROCONSUMPTION, column_zeroconsumption);
		args.put(COLUMN_DEMAND, column_demand);
		args.put(COLUMN_CASH, column_cash);
		args.put(COLUMN_BILLING_EFFI, column_billingeffi);

		args.put(COLUMN_ABOVE_5K, column_above5k);
		args.put(COLUMN_ABOVE_25K, column_above25k);
		args.put(COLUMN_ABOVE_50K, column_above50k);

		args.put(COLUMN_UNBILLED, billUnbilled);

		args.put(COLUMN_OB, obNumber);
		args.put(COLUMN_UNITS, units_billed);
		args.put(COLUMN_ARR, arrUnits_billed);

		args.put(COLUMN_UNITSMETERED, unitsMetered);
		args.put(COLUMN_UNITSASESSED, unitsassessed);
		args.put(COLUMN_ARRDMD, arr_dmd);

		args.put(COLUMN_ABOVE_5KINST, above5k_inst);
		args.put(COLUMN_ABOVE_25KINST, above25k_inst);
		args.put(COLUMN_ABOVE_50KINST, above50k_inst);
		args.put(COLUMN_CB, column_cbNumber);
		args.put(COLUMN_CB_RATIO, column_cbRatio);
		args.put(COLUMN_ME_UNITS, meUnits);
		args.put(COLUMN_IDLE, idle);

		args.put(COLUMN_REVCOLL, revColl);
		args.put(COLUMN_COLLECTIONEFFI, cE);

		args.put(COLUMN_MONTHYEAR, column_monthYear);
		args.put(COLUMN_USERNAME, column_userName);

		// The save day comes from the same AmrMethods call that hasDataAvailable uses. A row saved
		// today matches its check as long as both calls return the same text on the same day.
		args.put(COLUMN_DOWLOADED_DATE, AmrMethods.getCurrentTimeStamp2());

		args.put(COLUMN_NEWCONNECTIONS, newConnections);
		args.put(COLUMN_METERREPLACED, meterReplaced);

		// insert returns -1 when the row could not be written, and then this returns false.
		return myDb.insert(TABLE_NAME, null, args) != -1;
	}

	/**
	 * The null check covers close() before any open. Only the latest helper is closed, and myDb
	 * still points at the closed handle. Any insert, delete or query after this throws
	 * IllegalStateException until open() or openToRead() runs again.
	 */
	public void close() {
		if (myDbHelper != null) {
			myDbHelper.close();
		}
	}

	/**
	 * A static nested helper that binds the file path and schema version when it is built. Each
	 * open creates a new one.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the file has no table yet: on first open, or from onUpgrade after the
			// drop.
			System.out.println("create table is creating ");
			// Every column is declared text, with no key or constraint. The column order here
			// differs from the put order in saveAllCirclesBillingData, which does no harm because
			// inserts name their columns.
			db.execSQL("create table " + TABLE_NAME + " (" + COLUMN_SITECODE + " text" + "," + COLUMN_CIRCLE + " text"
					+ "," + COLUMN_DIVISION + " text" + "," + COLUMN_SUBDIVISION + " text" + "," + COLUMN_SECTION
					+ " text" + "," + COLUMN_TARIFF + " text" + "," + COLUMN_INST + " text" + "," + COLUMN_LIVEINST
					+ " text" + "," + COLUMN_BILLED + " text" + "," + COLUMN_TRANSACTIONS + " text" + "," + COLUMN_SANKW
					+ " text" + "," + COLUMN_TOBEBILLED + " text" + "," + COLUMN_SANHP + " text" + "," + COLUMN_SANKVA
					+ " text" + "," + COLUMN_DC + " text" + "," + COLUMN_MNR + " text" + "," + COLUMN_DL + " text" + ","
					+ COLUMN_ABNORMAL + " text" + "," + COLUMN_SUBNORMAL + " text" + "," + COLUMN_ZEROCONSUMPTION
					+ " text" + "," + COLUMN_DEMAND + " text" + "," + COLUMN_CASH + " text" + "," + COLUMN_BILLING_EFFI
					+ " text" + "," + COLUMN_ABOVE_5K + " text" + "," + COLUMN_ABOVE_25K + " text" + ","
					+ COLUMN_ABOVE_50K + " text" + "," + COLUMN_UNBILLED + " text" + "," + COLUMN_OB + " text" + ","
					+ COLUMN_UNITS + " text" + "," + COLUMN_ARR + " text" + "," + COLUMN_UNITSMETERED + " text" + ","
					+ COLUMN_UNITSASESSED + " text" + "," + COLUMN_ARRDMD + " text" + "," + COLUMN_ABOVE_5KINST
					+ " text" + "," + COLUMN_ABOVE_25KINST + " text" + "," + COLUMN_ABOVE_50KINST + " text" + ","
					+ COLUMN_CB + " text" + "," + COLUMN_CB_RATIO + " text" + "," + COLUMN_ME_UNITS + " text" + ","
					+ COLUMN_IDLE + " text" + "," + COLUMN_REVCOLL + " text" + "," + COLUMN_COLLECTIONEFFI + " text"
					+ "," + COLUMN_MONTHYEAR + " text" + "," + COLUMN_USERNAME + " text" + ","
					+ COLUMN_DOWLOADED_DATE + " text" + ","+COLUMN_NEWCONNECTIONS+" text"+","+ COLUMN_METERREPLACED+" text)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Runs when the stored version is below DATABASE_VERSION. The drop removes every row
			// of every month, then onCreate rebuilds the empty table, so no data survives a
			// version change.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}
	}

	/**
	 * A null where clause deletes every row of every month.
	 */
	public void emptyTable() {
		myDb.delete(TABLE_NAME, null, null);
	}

	/**
	 * Deletes only rows whose month key equals the argument exactly. The value is bound as a
	 * parameter, so it is never parsed as SQL.
	 */
	public void emptyTableForMonth(String month) {
		myDb.delete(TABLE_NAME, COLUMN_MONTHYEAR + " = ?", new String[] { month });
	}

	/**
	 * Returns true when at least one row matches. For any month other than the current one, any
	 * stored row counts. For the current month, the query below also requires the row's save day
	 * to equal today's stamp. So rows for this month saved on an earlier day give false, and the
	 * caller sees the month as needing new data. A null month throws NullPointerException at the
	 * equals call.
	 */
	public boolean hasDataAvailable(String month) {
		String selectQuery = "select " + COLUMN_MONTHYEAR + " from " + TABLE_NAME + " where " + COLUMN_MONTHYEAR + " = ?";
		String[] selectionArgs = { month };

		// The current month in monthFormat's form. The branch below is taken only if the caller's
		// month uses that same form.
		String nowtime = monthFormat.format(new Date());

		// for the current month only data downloaded today counts
		if (month.equals(nowtime)) {

			selectQuery = "select " + COLUMN_MONTHYEAR + " from " + TABLE_NAME + " where " + COLUMN_MONTHYEAR
					+ " = ? AND " + COLUMN_DOWLOADED_DATE + " = ? ";
			// The arguments bind in the order of the two placeholders: month first, then the save
			// stamp.
			selectionArgs = new String[] { month, AmrMethods.getCurrentTimeStamp2() };

		}

		System.out.println(" query " + selectQuery);
		// Only the row count is used. Closing the cursor before returning releases it whatever the
		// count.
		Cursor c = myDb.rawQuery(selectQuery, selectionArgs);
		int count = c.getCount();
		c.close();
		return count > 0;
	}

	/**
	 * Circle-level billing totals for one month, one list entry per distinct circle. GROUP BY loc
	 * refers to the alias given to the circle column. That is unambiguous because every real
	 * column name starts with COLUMN_. A month with no rows gives an empty list, and rows whose
	 * circle is NULL form a single group with a null site code.
	 */
	public ArrayList<BillingData> getAllBillingData(String month) {

		String selectQuery = "SELECT " + COLUMN_CIRCLE + " loc," + "sum(" + COLUMN_INST + ")" + "inst," + "sum("
				+ COLUMN_LIVEINST + ")" + "LiveInstallation," + "sum(" + COLUMN_TOBEBILLED + ")" + "tobeBilled," + "sum("
				+ COLUMN_BILLED + ")" + "billed," + "sum(" + COLUMN_UNBILLED + ")" + "unbilled FROM " + TABLE_NAME
				+ "  where  " + COLUMN_MONTHYEAR + " =  ? GROUP BY loc";

		// The month is bound as a parameter. String.valueOf turns a null month into the text null,
		// which matches no row unless a row stores that exact text.
		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<BillingData> tableData = new ArrayList<BillingData>();
		BillingData tableDetails;

		// On an empty cursor moveToFirst returns false and isAfterLast is already true, so the
		// loop body never runs and an empty list comes back.
		c.moveToFirst();

		while (!c.isAfterLast()) {
			tableDetails = new BillingData();
			// Values are read by column position, not by alias. Index 0 is the grouped value and
			// indexes 1 to 5 follow the sums in SELECT order, so reordering the SELECT means
			// changing these indexes too.
			tableDetails.setSitecode(c.getString(0));// loc
			tableDetails.setInstallation(c.getString(1));// inst
			tableDetails.setLiveInstallation(c.getString(2));// LiveInstallation
			tableDetails.setTobeBilled(c.getString(3));// tobeBilled
			tableDetails.setBilled(c.getString(4));// billed
			tableDetails.setUnbilled(c.getString(5));// unbilled
			tableData.add(tableDetails);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Division-level billing totals inside one circle. The filter compares the circle column
	 * exactly with the argument, and the division value lands in the site code setter, read by
	 * position as in getAllBillingData.
	 */
	public ArrayList<BillingData> getAllBillingDataDivision(String circle, String month) {

		String selectQuery = "SELECT " + COLUMN_DIVISION + " loc," + "sum(" + COLUMN_INST + ")" + "inst," + "sum("
				+ COLUMN_LIVEINST + ")" + "LiveInstallation," + "sum(" + COLUMN_TOBEBILLED + ")" + "tobeBilled," + "sum("
				+ COLUMN_BILLED + ")" + "billed," + "sum(" + COLUMN_UNBILLED + ")" + "unbilled FROM " + TABLE_NAME
				+ " WHERE " + COLUMN_CIRCLE + " = ? and " + COLUMN_MONTHYEAR + " =  ?  GROUP BY loc";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(circle), String.valueOf(month) });

		ArrayList<BillingData> tableData = new ArrayList<BillingData>();
		BillingData tableDetails;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			tableDetails = new BillingData();
			tableDetails.setSitecode(c.getString(0));// loc
			tableDetails.setInstallation(c.getString(1));// inst
			tableDetails.setLiveInstallation(c.getString(2));// LiveInstallation
			tableDetails.setTobeBilled(c.getString(3));// tobeBilled
			tableDetails.setBilled(c.getString(4));// billed
			tableDetails.setUnbilled(c.getString(5));// unbilled
			tableData.add(tableDetails);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Subdivision totals whose rows carry the given division value. The filter checks the division
	 * alone, so equal division values under different circles are added together.
	 */
	public ArrayList<BillingData> getAllBillingDataSubDivision(String division, String month) {

		String selectQuery = "SELECT " + COLUMN_SUBDIVISION + " loc," + "sum(" + COLUMN_INST + ")" + "inst," + "sum("
				+ COLUMN_LIVEINST + ")" + "LiveInstallation," + "sum(" + COLUMN_TOBEBILLED + ")" + "tobeBilled," + "sum("
				+ COLUMN_BILLED + ")" + "billed," + "sum(" + COLUMN_UNBILLED + ")" + "unbilled FROM " + TABLE_NAME
				+ " WHERE " + COLUMN_DIVISION + " = ? and " + COLUMN_MONTHYEAR + " =  ?   GROUP BY loc";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(division), String.valueOf(month) });

		ArrayList<BillingData> tableData = new ArrayList<BillingData>();
		BillingData tableDetails;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			tableDetails = new BillingData();
			tableDetails.setSitecode(c.getString(0));// loc
			tableDetails.setInstallation(c.getString(1));// inst
			tableDetails.setLiveInstallation(c.getString(2));// LiveInstallation
			tableDetails.setTobeBilled(c.getString(3));// tobeBilled
			tableDetails.setBilled(c.getString(4));// billed
			tableDetails.setUnbilled(c.getString(5));// unbilled
			tableData.add(tableDetails);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Section totals whose rows carry the given subdivision value. The grouped section value goes
	 * into setSitecode, and the five sums follow in SELECT order.
	 */
	public ArrayList<BillingData> getAllBillingDataSection(String subDivision, String month) {

		String selectQuery = "SELECT " + COLUMN_SECTION + " loc," + "sum(" + COLUMN_INST + ")" + "inst," + "sum("
				+ COLUMN_LIVEINST + ")" + "LiveInstallation," + "sum(" + COLUMN_TOBEBILLED + ")" + "tobeBilled," + "sum("
				+ COLUMN_BILLED + ")" + "billed," + "sum(" + COLUMN_UNBILLED + ")" + "unbilled FROM " + TABLE_NAME
				+ " WHERE " + COLUMN_SUBDIVISION + " = ? and  " + COLUMN_MONTHYEAR + " = ? GROUP BY loc";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(subDivision), String.valueOf(month) });

		ArrayList<BillingData> tableData = new ArrayList<BillingData>();
		BillingData tableDetails;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			tableDetails = new BillingData();
			tableDetails.setSitecode(c.getString(0));// loc
			tableDetails.setInstallation(c.getString(1));// inst
			tableDetails.setLiveInstallation(c.getString(2));// LiveInstallation
			tableDetails.setTobeBilled(c.getString(3));// tobeBilled
			tableDetails.setBilled(c.getString(4));// billed
			tableDetails.setUnbilled(c.getString(5));// unbilled
			tableData.add(tableDetails);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Billing totals per tariff across every location for the month. Only the month limits the
	 * rows, so each tariff sums all circles together.
	 */
	public ArrayList<BillingData> getAllBillingDataWithTariff(String month) {

		String selectQuery = "SELECT " + COLUMN_TARIFF + " loc," + "sum(" + COLUMN_INST + ")" + "inst," + "sum("
				+ COLUMN_LIVEINST + ")" + "LiveInstallation," + "sum(" + COLUMN_TOBEBILLED + ")" + "tobeBilled," + "sum("
				+ COLUMN_BILLED + ")" + "billed," + "sum(" + COLUMN_UNBILLED + ")" + "unbilled FROM " + TABLE_NAME
				+ "  where  " + COLUMN_MONTHYEAR + " =  ? GROUP BY loc ";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<BillingData> tableData = new ArrayList<BillingData>();
		BillingData tableDetails;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			tableDetails = new BillingData();
			tableDetails.setSitecode(c.getString(0));// loc
			tableDetails.setInstallation(c.getString(1));// inst
			tableDetails.setLiveInstallation(c.getString(2));// LiveInstallation
			tableDetails.setTobeBilled(c.getString(3));// tobeBilled
			tableDetails.setBilled(c.getString(4));// billed
			tableDetails.setUnbilled(c.getString(5));// unbilled
			tableData.add(tableDetails);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Unlike the grouped readers, this returns one array of three totals for the whole month:
	 * index 0 to be billed, 1 billed, 2 unbilled. An aggregate with no GROUP BY always yields one
	 * row, so moveToFirst succeeds even for a month with no rows. In that case the sums are NULL
	 * and getString puts null into the slots. The initial 0, 1 and 2 remain only if the query
	 * throws before a slot is set, and that exception is printed and not passed on.
	 */
	public String[] getCurentBilledCounts(String month) {
		String tobilledDataString = "0", billedDataString = "1", unBilledDataString = "2";
		String[] billingRecord = { tobilledDataString, billedDataString, unBilledDataString };
		Cursor c = null;
		try {
			String selectQuery = "SELECT " + "sum(" + COLUMN_TOBEBILLED + ")" + "tobeBilled," + "sum(" + COLUMN_BILLED
					+ ")" + "billed," + "sum(" + COLUMN_UNBILLED + ")" + "unbilled FROM " + TABLE_NAME
					+ " where " + COLUMN_MONTHYEAR + " =  ?   ";
			// Binding the month as a parameter keeps its text out of the SQL, and a null month
			// becomes the text null.
			c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });
			if (c.moveToFirst()) {
				billingRecord[0] = c.getString(0);// tobebilled
			}
			billingRecord[1] = c.getString(1); // billed
			billingRecord[2] = c.getString(2);// unbilled
			System.out.println("tobilled is :" + billingRecord[0]);
			System.out.println("billed is :" + billingRecord[1]);
			System.out.println("unBilled is :" + billingRecord[2]);
			c.close();
		} catch (Exception ee) {
			ee.printStackTrace();
			if (c != null) {
				c.close();
			}
		}
		return billingRecord;
	}

	/**
	 * Returns installation and live-installation totals for the month in slots 0 and 1, read from
	 * the single aggregate row. The query has only two columns, so slot 2 always keeps its
	 * starting text 2. For a month with no rows, slots 0 and 1 become null because the sums are
	 * NULL. A query failure is printed and the array is returned with whatever was set before it.
	 */
	public String[] getInstalCount(String month) {
		String installDataString = "0", liveInstallString = "1";
		String[] billingRecord = { installDataString, liveInstallString, "2" };
		Cursor c = null;
		try {
			String selectQuery = "SELECT " + "sum( " + COLUMN_INST + ")" + " install," + "sum (" + COLUMN_LIVEINST + ")"
					+ " liveInstall" + " FROM " + TABLE_NAME + " where " + COLUMN_MONTHYEAR + " = ?  ";
			c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });
			if (c.moveToFirst()) {
				billingRecord[0] = c.getString(0);// install
			}
			billingRecord[1] = c.getString(1); // liveinstall
			System.out.println("install is :" + billingRecord[0]);
			System.out.println("liveInstall is :" + billingRecord[1]);
			c.close();
		} catch (Exception ee) {
			ee.printStackTrace();
			if (c != null) {
				c.close();
			}
		}
		return billingRecord;
	}

	/**
	 * Per-circle sums for three bands of installation counts and amounts, seven columns in all.
	 * Reading is positional: index 0 is the circle, then each band's installation sum followed by
	 * its amount sum for the 5K, 25K and 50K columns. Aliases play no part in reading.
	 */
	public ArrayList<ArrearsData> getAllArrearsData(String month) {

		String selectQuery = "SELECT " + COLUMN_CIRCLE + " circle," + "sum(" + COLUMN_ABOVE_5KINST + ")" + "instalatin5k,"
				+ "sum(" + COLUMN_ABOVE_5K + ")" + "arrears5k\n," + "sum(" + COLUMN_ABOVE_25KINST + ")" + "instalatin25k,"
				+ "sum(" + COLUMN_ABOVE_25K + ")" + "instalatin25k," + "sum(" + COLUMN_ABOVE_50KINST + ")"
				+ "insta50k,\n" + "sum(" + COLUMN_ABOVE_50K + ")" + "arrears50k FROM " + TABLE_NAME
				+ "  where  " + COLUMN_MONTHYEAR + " =  ?  GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<ArrearsData> tableData = new ArrayList<ArrearsData>();
		ArrearsData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			// Each group becomes one ArrearsData. The grouped value always goes through setCircle,
			// whichever level the query groups by.
			table = new ArrearsData();
			table.setCircle(c.getString(0));
			table.setInstalatin5k(c.getString(1));
			table.setArrears5k(c.getString(2));
			table.setInstalatin25k(c.getString(3));
			table.setArears25k(c.getString(4));
			table.setInsta50k(c.getString(5));
			table.setArrears50k(c.getString(6));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Division-level arrears bands within one circle. GROUP BY division names the alias of the
	 * division column, and that value reaches setCircle.
	 */
	public ArrayList<ArrearsData> getAllArrearsDataDivision(String circle, String month) {

		String selectQuery = "SELECT " + COLUMN_DIVISION + " division," + "sum(" + COLUMN_ABOVE_5KINST + ")"
				+ "instalatin5k," + "sum(" + COLUMN_ABOVE_5K + ")" + "arrears5k\n," + "sum(" + COLUMN_ABOVE_25KINST + ")"
				+ "instalatin25k," + "sum(" + COLUMN_ABOVE_25K + ")" + "instalatin25k," + "sum(" + COLUMN_ABOVE_50KINST
				+ ")" + "insta50k,\n" + "sum(" + COLUMN_ABOVE_50K + ")" + "arrears50k FROM " + TABLE_NAME
				+ " WHERE " + COLUMN_CIRCLE + " = ? and  " + COLUMN_MONTHYEAR + " =  ? GROUP BY division";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(circle), String.valueOf(month) });

		ArrayList<ArrearsData> tableData = new ArrayList<ArrearsData>();
		ArrearsData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new ArrearsData();
			table.setCircle(c.getString(0));
			table.setInstalatin5k(c.getString(1));
			table.setArrears5k(c.getString(2));
			table.setInstalatin25k(c.getString(3));
			table.setArears25k(c.getString(4));
			table.setInsta50k(c.getString(5));
			table.setArrears50k(c.getString(6));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Subdivision-level arrears bands for rows matching the given division value alone, with the
	 * same seven columns read by position.
	 */
	public ArrayList<ArrearsData> getAllArrearsDataSubDivision(String division, String month) {

		String selectQuery = "SELECT " + COLUMN_SUBDIVISION + " subdivision," + "sum(" + COLUMN_ABOVE_5KINST + ")"
				+ "instalatin5k," + "sum(" + COLUMN_ABOVE_5K + ")" + "arrears5k\n," + "sum(" + COLUMN_ABOVE_25KINST + ")"
				+ "instalatin25k," + "sum(" + COLUMN_ABOVE_25K + ")" + "instalatin25k," + "sum(" + COLUMN_ABOVE_50KINST
				+ ")" + "insta50k,\n" + "sum(" + COLUMN_ABOVE_50K + ")" + "arrears50k FROM " + TABLE_NAME
				+ " WHERE " + COLUMN_DIVISION + " = ? and  " + COLUMN_MONTHYEAR + " =  ?  GROUP BY subdivision";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(division), String.valueOf(month) });

		ArrayList<ArrearsData> tableData = new ArrayList<ArrearsData>();
		ArrearsData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new ArrearsData();
			table.setCircle(c.getString(0));
			table.setInstalatin5k(c.getString(1));
			table.setArrears5k(c.getString(2));
			table.setInstalatin25k(c.getString(3));
			table.setArears25k(c.getString(4));
			table.setInsta50k(c.getString(5));
			table.setArrears50k(c.getString(6));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Section-level arrears bands for rows matching the given subdivision value, grouped by the
	 * section alias.
	 */
	public ArrayList<ArrearsData> getAllArrearsDataSection(String subDivision, String month) {

		String selectQuery = "SELECT " + COLUMN_SECTION + " section," + "sum(" + COLUMN_ABOVE_5KINST + ")"
				+ "instalatin5k," + "sum(" + COLUMN_ABOVE_5K + ")" + "arrears5k\n," + "sum(" + COLUMN_ABOVE_25KINST + ")"
				+ "instalatin25k," + "sum(" + COLUMN_ABOVE_25K + ")" + "instalatin25k," + "sum(" + COLUMN_ABOVE_50KINST
				+ ")" + "insta50k,\n" + "sum(" + COLUMN_ABOVE_50K + ")" + "arrears50k FROM " + TABLE_NAME
				+ " WHERE " + COLUMN_SUBDIVISION + " = ? and  " + COLUMN_MONTHYEAR + " = ? GROUP BY section";
		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(subDivision), String.valueOf(month) });

		ArrayList<ArrearsData> tableData = new ArrayList<ArrearsData>();
		ArrearsData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new ArrearsData();
			table.setCircle(c.getString(0));
			table.setInstalatin5k(c.getString(1));
			table.setArrears5k(c.getString(2));
			table.setInstalatin25k(c.getString(3));
			table.setArears25k(c.getString(4));
			table.setInsta50k(c.getString(5));
			table.setArrears50k(c.getString(6));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Arrears bands per tariff across all locations. Column 0 is the raw tariff column without an
	 * alias, and the query groups by that column name directly.
	 */
	public ArrayList<ArrearsData> getAllArrearsDataTariff(String month) {

		String selectQuery = "SELECT " + COLUMN_TARIFF + "," + "sum(" + COLUMN_ABOVE_5KINST + ")" + "instalatin5k,"
				+ "sum(" + COLUMN_ABOVE_5K + ")" + "arrears5k\n," + "sum(" + COLUMN_ABOVE_25KINST + ")"
				+ "instalatin25k," + "sum(" + COLUMN_ABOVE_25K + ")" + "instalatin25k," + "sum(" + COLUMN_ABOVE_50KINST
				+ ")" + "insta50k,\n" + "sum(" + COLUMN_ABOVE_50K + ")" + "arrears50k FROM " + TABLE_NAME
				+ " where " + COLUMN_MONTHYEAR + " = ? GROUP BY " + COLUMN_TARIFF;

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<ArrearsData> tableData = new ArrayList<ArrearsData>();
		ArrearsData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new ArrearsData();
			table.setCircle(c.getString(0));
			table.setInstalatin5k(c.getString(1));
			table.setArrears5k(c.getString(2));
			table.setInstalatin25k(c.getString(3));
			table.setArears25k(c.getString(4));
			table.setInsta50k(c.getString(5));
			table.setArrears50k(c.getString(6));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * DCB totals per circle for the month. The value passed to setCollection is the sum of
	 * COLUMN_REVCOLL, and cb is the sum of COLUMN_CB.
	 */
	public ArrayList<DCBDATA> getAllDcbData(String month) {

		String selectQuery = "SELECT " + COLUMN_CIRCLE + " circle," + "sum(" + COLUMN_OB + ")" + "ob," + "sum("
				+ COLUMN_DEMAND + ")" + " demand," + "sum(" + COLUMN_REVCOLL + ")" + "collection," + "sum("
				+ COLUMN_CB + ")" + "cb FROM " + TABLE_NAME + " where " + COLUMN_MONTHYEAR + " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<DCBDATA> tableData = new ArrayList<DCBDATA>();
		DCBDATA table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new DCBDATA();
			// Positions 1 to 4 follow the SELECT: sum of COLUMN_OB, sum of COLUMN_DEMAND, sum of
			// COLUMN_REVCOLL and sum of COLUMN_CB.
			table.setCircle(c.getString(0));
			table.setOb(c.getString(1));
			table.setDemand(c.getString(2));
			table.setCollection(c.getString(3));
			table.setCb(c.getString(4));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Division-level DCB totals within one circle. The alias circle here names the division value.
	 * GROUP BY circle resolves to that alias because the table has no column called circle, so
	 * there is one entry per division.
	 */
	public ArrayList<DCBDATA> getAllDcbDataDivision(String circle, String month) {

		String selectQuery = "SELECT " + COLUMN_DIVISION + " circle," + "sum(" + COLUMN_OB + ")" + "ob," + "sum("
				+ COLUMN_DEMAND + ")" + " demand," + "sum(" + COLUMN_REVCOLL + ")" + "collection," + "sum("
				+ COLUMN_CB + ")" + "cb FROM " + TABLE_NAME + " WHERE " + COLUMN_CIRCLE + " = ? and "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(circle), String.valueOf(month) });

		ArrayList<DCBDATA> tableData = new ArrayList<DCBDATA>();
		DCBDATA table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new DCBDATA();
			table.setCircle(c.getString(0));
			table.setOb(c.getString(1));
			table.setDemand(c.getString(2));
			table.setCollection(c.getString(3));
			table.setCb(c.getString(4));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Subdivision-level DCB totals for rows matching the given division value. The subdivision
	 * value is read at position 0 and passed to setCircle.
	 */
	public ArrayList<DCBDATA> getAllDcbDataSubDivision(String division, String month) {

		String selectQuery = "SELECT " + COLUMN_SUBDIVISION + " subdivision," + "sum(" + COLUMN_OB + ")" + "ob," + "sum("
				+ COLUMN_DEMAND + ")demand\n" + "," + "sum(" + COLUMN_REVCOLL + ")" + "collection," + "sum("
				+ COLUMN_CB + ")" + "cb FROM " + TABLE_NAME + " WHERE " + COLUMN_DIVISION + " = ? and "
				+ COLUMN_MONTHYEAR + " = ?  GROUP BY subdivision";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(division), String.valueOf(month) });

		ArrayList<DCBDATA> tableData = new ArrayList<DCBDATA>();
		DCBDATA table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new DCBDATA();
			table.setCircle(c.getString(0));
			table.setOb(c.getString(1));
			table.setDemand(c.getString(2));
			table.setCollection(c.getString(3));
			table.setCb(c.getString(4));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Section-level DCB totals within one subdivision. The section column is aliased div, and
	 * grouping by div gives one entry per section.
	 */
	public ArrayList<DCBDATA> getAllDcbDataSection(String subDivision, String month) {

		String selectQuery = "SELECT " + COLUMN_SECTION + " div," + "sum(" + COLUMN_OB + ")" + "ob," + "sum("
				+ COLUMN_DEMAND + ")demand\n" + "," + "sum(" + COLUMN_REVCOLL + ")" + "collection," + "sum("
				+ COLUMN_CB + ")" + "cb FROM " + TABLE_NAME + " WHERE " + COLUMN_SUBDIVISION + " = ?  and "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY div";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(subDivision), String.valueOf(month) });

		ArrayList<DCBDATA> tableData = new ArrayList<DCBDATA>();
		DCBDATA table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new DCBDATA();
			table.setCircle(c.getString(0));
			table.setOb(c.getString(1));
			table.setDemand(c.getString(2));
			table.setCollection(c.getString(3));
			table.setCb(c.getString(4));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * DCB totals per tariff over all locations. The query groups by the raw tariff column, and the
	 * tariff value lands in setCircle.
	 */
	public ArrayList<DCBDATA> getAllDcbDataTariff(String month) {

		String selectQuery = "SELECT " + COLUMN_TARIFF + "," + "sum(" + COLUMN_OB + ")" + "ob," + "sum("
				+ COLUMN_DEMAND + ")demand\n" + "," + "sum(" + COLUMN_REVCOLL + ")" + "collection," + "sum("
				+ COLUMN_CB + ")" + "cb FROM " + TABLE_NAME + "  where " + COLUMN_MONTHYEAR + " = ? GROUP BY "
				+ COLUMN_TARIFF;

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<DCBDATA> tableData = new ArrayList<DCBDATA>();
		DCBDATA table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new DCBDATA();
			table.setCircle(c.getString(0));
			table.setOb(c.getString(1));
			table.setDemand(c.getString(2));
			table.setCollection(c.getString(3));
			table.setCb(c.getString(4));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Per-circle sums of the abnormal, subnormal and zero-consumption columns, in that order after
	 * the circle at position 0.
	 */
	public ArrayList<AbnormalData> getAllAbnormalData(String month) {

		String selectQuery = "SELECT " + COLUMN_CIRCLE + " circle," + "sum(" + COLUMN_ABNORMAL + ")" + "abnormal,"
				+ "sum(" + COLUMN_SUBNORMAL + ")" + "subnormal\n" + "," + "sum(" + COLUMN_ZEROCONSUMPTION + ")"
				+ "zeroconsumption FROM " + TABLE_NAME + " where " + COLUMN_MONTHYEAR + " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<AbnormalData> tableData = new ArrayList<AbnormalData>();
		AbnormalData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new AbnormalData();
			table.setAbnormalCircle(c.getString(0));
			table.setAbnormal_Consumption(c.getString(1));
			table.setSub_Abnormal_Consumption(c.getString(2));
			table.setZero_Consumption(c.getString(3));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * The same three sums per division inside one circle, grouped by the alias loc on the division
	 * column.
	 */
	public ArrayList<AbnormalData> getAllAbnormalDataDivision(String circle, String month) {

		String selectQuery = "SELECT " + COLUMN_DIVISION + " loc," + "sum(" + COLUMN_ABNORMAL + ")" + "abnormal,"
				+ "sum(" + COLUMN_SUBNORMAL + ")" + "subnormal\n" + "," + "sum(" + COLUMN_ZEROCONSUMPTION + ")"
				+ "zeroconsumption FROM " + TABLE_NAME + " WHERE " + COLUMN_CIRCLE + " = ?  and "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY loc";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(circle), String.valueOf(month) });

		ArrayList<AbnormalData> tableData = new ArrayList<AbnormalData>();
		AbnormalData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new AbnormalData();
			table.setAbnormalCircle(c.getString(0));
			table.setAbnormal_Consumption(c.getString(1));
			table.setSub_Abnormal_Consumption(c.getString(2));
			table.setZero_Consumption(c.getString(3));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Subdivision-level abnormal sums for rows matching the given division value. The alias circle
	 * holds the subdivision value and drives the grouping.
	 */
	public ArrayList<AbnormalData> getAllAbnormalDataSubDivision(String division, String month) {

		String selectQuery = "SELECT " + COLUMN_SUBDIVISION + " circle," + "sum(" + COLUMN_ABNORMAL + ")" + "abnormal,"
				+ "sum(" + COLUMN_SUBNORMAL + ")" + "subnormal\n" + "," + "sum(" + COLUMN_ZEROCONSUMPTION + ")"
				+ "zeroconsumption FROM " + TABLE_NAME + " WHERE " + COLUMN_DIVISION + " = ?  and "
				+ COLUMN_MONTHYEAR + " = ?  GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(division), String.valueOf(month) });

		ArrayList<AbnormalData> tableData = new ArrayList<AbnormalData>();
		AbnormalData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new AbnormalData();
			table.setAbnormalCircle(c.getString(0));
			table.setAbnormal_Consumption(c.getString(1));
			table.setSub_Abnormal_Consumption(c.getString(2));
			table.setZero_Consumption(c.getString(3));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Section-level abnormal sums within one subdivision. The alias circle here holds the section
	 * value, so there is one entry per section.
	 */
	public ArrayList<AbnormalData> getAllAbnormalDataSection(String subDivision, String month) {

		String selectQuery = "SELECT " + COLUMN_SECTION + " circle," + "sum(" + COLUMN_ABNORMAL + ")" + "abnormal,"
				+ "sum(" + COLUMN_SUBNORMAL + ")" + "subnormal\n" + "," + "sum(" + COLUMN_ZEROCONSUMPTION + ")"
				+ "zeroconsumption  FROM " + TABLE_NAME + " WHERE " + COLUMN_SUBDIVISION + " = ?  and "
				+ COLUMN_MONTHYEAR + " = ?   GROUP BY circle";
		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(subDivision), String.valueOf(month) });

		ArrayList<AbnormalData> tableData = new ArrayList<AbnormalData>();
		AbnormalData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new AbnormalData();
			table.setAbnormalCircle(c.getString(0));
			table.setAbnormal_Consumption(c.getString(1));
			table.setSub_Abnormal_Consumption(c.getString(2));
			table.setZero_Consumption(c.getString(3));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Abnormal, subnormal and zero-consumption sums per tariff for the whole month, with no
	 * location filter.
	 */
	public ArrayList<AbnormalData> getAllAbnormalDataWithTariff(String month) {

		String selectQuery = "SELECT " + COLUMN_TARIFF + " loc," + "sum(" + COLUMN_ABNORMAL + ") abnormal,"
				+ "sum(" + COLUMN_SUBNORMAL + ") subnormal\n" + "," + "sum(" + COLUMN_ZEROCONSUMPTION + ") zeroconsumption FROM "
				+ TABLE_NAME + "  where " + COLUMN_MONTHYEAR + " = ? GROUP BY loc";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<AbnormalData> tableData = new ArrayList<AbnormalData>();
		AbnormalData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new AbnormalData();
			table.setAbnormalCircle(c.getString(0));
			table.setAbnormal_Consumption(c.getString(1));
			table.setSub_Abnormal_Consumption(c.getString(2));
			table.setZero_Consumption(c.getString(3));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Per-circle sums of COLUMN_DL, COLUMN_DC, COLUMN_MNR and COLUMN_IDLE. They are read at
	 * positions 1 to 4 into the setter with the matching name.
	 */
	public ArrayList<MeterData> getAllMeterData(String month) {

		String selectQuery = "SELECT " + COLUMN_CIRCLE + " circle," + "sum(" + COLUMN_DL + ")" + "dl," + "sum("
				+ COLUMN_DC + ")dc" + "," + "sum(" + COLUMN_MNR + ")" + "mnr," + "sum(" + COLUMN_IDLE + ")" + "idle FROM "
				+ TABLE_NAME + "  where " + COLUMN_MONTHYEAR + " = ?  GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<MeterData> tableData = new ArrayList<MeterData>();
		MeterData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new MeterData();
			table.setCircle(c.getString(0));
			table.setDl(c.getString(1));
			table.setDc(c.getString(2));
			table.setMnr(c.getString(3));
			table.setIdle(c.getString(4));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * The same four meter sums per division within one circle, grouped by the alias loc.
	 */
	public ArrayList<MeterData> getAllMeterDataDivision(String circle, String month) {

		String selectQuery = "SELECT " + COLUMN_DIVISION + " loc," + "sum(" + COLUMN_DL + ")" + "dl," + "sum("
				+ COLUMN_DC + ")dc\n" + "," + "sum(" + COLUMN_MNR + ")" + "mnr," + "sum(" + COLUMN_IDLE + ")" + "idle FROM "
				+ TABLE_NAME + " WHERE " + COLUMN_CIRCLE + " = ? and  " + COLUMN_MONTHYEAR + " = ? GROUP BY loc";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(circle), String.valueOf(month) });

		ArrayList<MeterData> tableData = new ArrayList<MeterData>();
		MeterData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new MeterData();
			table.setCircle(c.getString(0));
			table.setDl(c.getString(1));
			table.setDc(c.getString(2));
			table.setMnr(c.getString(3));
			table.setIdle(c.getString(4));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Meter sums per subdivision for rows matching the given division value. The alias circle
	 * holds the subdivision value.
	 */
	public ArrayList<MeterData> getAllMeterDataSubDivision(String division, String month) {

		String selectQuery = "SELECT " + COLUMN_SUBDIVISION + " circle," + "sum(" + COLUMN_DL + ")" + "dl," + "sum("
				+ COLUMN_DC + ")" + "dc," + "sum(" + COLUMN_MNR + ")" + "mnr," + "sum(" + COLUMN_IDLE + ")" + "idle FROM "
				+ TABLE_NAME + "  WHERE " + COLUMN_DIVISION + " = ?  and " + COLUMN_MONTHYEAR + " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(division), String.valueOf(month) });

		ArrayList<MeterData> tableData = new ArrayList<MeterData>();
		MeterData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new MeterData();
			table.setCircle(c.getString(0));
			table.setDl(c.getString(1));
			table.setDc(c.getString(2));
			table.setMnr(c.getString(3));
			table.setIdle(c.getString(4));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Meter sums per section within one subdivision. The alias circle holds the section value and
	 * drives the grouping.
	 */
	public ArrayList<MeterData> getAllMeterDataSection(String subDivision, String month) {

		String selectQuery = "SELECT " + COLUMN_SECTION + " circle," + "sum(" + COLUMN_DL + ")" + "dl," + "sum("
				+ COLUMN_DC + ")" + "dc," + "sum(" + COLUMN_MNR + ")" + "mnr," + "sum(" + COLUMN_IDLE + ")" + "idle "
				+ " FROM " + TABLE_NAME + " WHERE " + COLUMN_SUBDIVISION + " = ? and "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(subDivision), String.valueOf(month) });

		ArrayList<MeterData> tableData = new ArrayList<MeterData>();
		MeterData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new MeterData();
			table.setCircle(c.getString(0));
			table.setDl(c.getString(1));
			table.setDc(c.getString(2));
			table.setMnr(c.getString(3));
			table.setIdle(c.getString(4));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Meter sums per tariff across all locations for the month.
	 */
	public ArrayList<MeterData> getAllMeterDataWithTariff(String month) {

		String selectQuery = "SELECT " + COLUMN_TARIFF + " loc," + "sum(" + COLUMN_DL + ")" + "dl," + "sum("
				+ COLUMN_DC + ")" + "dc," + "sum(" + COLUMN_MNR + ")" + "mnr," + "sum(" + COLUMN_IDLE + ")" + "idle "
				+ " FROM " + TABLE_NAME + " where  " + COLUMN_MONTHYEAR + " = ?  GROUP BY loc";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<MeterData> tableData = new ArrayList<MeterData>();
		MeterData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new MeterData();
			table.setCircle(c.getString(0));
			table.setDl(c.getString(1));
			table.setDc(c.getString(2));
			table.setMnr(c.getString(3));
			table.setIdle(c.getString(4));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Per-circle analysis figures, where every column is a plain sum over the group's rows. Ratio
	 * and efficiency columns are added, not averaged: two rows with COLUMN_CB_RATIO values 0.5 and
	 * 0.7 give 1.2. Positions are cb ratio, COLUMN_ARRDMD, COLUMN_ARR, billing efficiency and
	 * collection efficiency.
	 */
	public ArrayList<AnalysisData> getAnalysisData(String month) {

		String selectQuery = "SELECT " + COLUMN_CIRCLE + " circle," + "sum(" + COLUMN_CB_RATIO + ")" + "cb," + "sum("
				+ COLUMN_ARRDMD + ")demand" + "," + "sum(" + COLUMN_ARR + ")" + "collection," + "sum("
				+ COLUMN_BILLING_EFFI + ")" + "billing_effi," + "sum(" + COLUMN_COLLECTIONEFFI + ")" + "collection_effi"
				+ " FROM " + TABLE_NAME + "  where " + COLUMN_MONTHYEAR + " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<AnalysisData> tableData = new ArrayList<AnalysisData>();
		AnalysisData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new AnalysisData();
			// Each value goes into the setter in SELECT order, so the ARR sum reaches
			// setAnalysisCollection and the ARRDMD sum reaches setAnalysisDemand.
			table.setAnalysisCircle(c.getString(0));
			table.setCbRatio(c.getString(1));
			table.setAnalysisDemand(c.getString(2));
			table.setAnalysisCollection(c.getString(3));
			table.setBillingEffi(c.getString(4));
			table.setCollectionEffi(c.getString(5));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Division-level analysis sums within one circle. The alias circle names the division value,
	 * so there is one entry per division.
	 */
	public ArrayList<AnalysisData> getAllAnalysisDataDivision(String circle, String month) {

		String selectQuery = "SELECT " + COLUMN_DIVISION + " circle," + "sum(" + COLUMN_CB_RATIO + ")" + "cb,"
				+ "sum(" + COLUMN_ARRDMD + ")demand" + "," + "sum(" + COLUMN_ARR + ")" + "collection," + "sum("
				+ COLUMN_BILLING_EFFI + ")" + "billing_effi," + "sum(" + COLUMN_COLLECTIONEFFI + ")" + "collection_effi"
				+ "  FROM " + TABLE_NAME + " WHERE " + COLUMN_CIRCLE + " = ? and " + COLUMN_MONTHYEAR
				+ " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(circle), String.valueOf(month) });

		ArrayList<AnalysisData> tableData = new ArrayList<AnalysisData>();
		AnalysisData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new AnalysisData();
			table.setAnalysisCircle(c.getString(0));
			table.setCbRatio(c.getString(1));
			table.setAnalysisDemand(c.getString(2));
			table.setAnalysisCollection(c.getString(3));
			table.setBillingEffi(c.getString(4));
			table.setCollectionEffi(c.getString(5));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Subdivision-level analysis sums for rows matching the given division value, with the same
	 * six columns in the same order.
	 */
	public ArrayList<AnalysisData> getAllAnalysisDataSubDivision(String division, String month) {

		String selectQuery = "SELECT " + COLUMN_SUBDIVISION + " circle," + "sum(" + COLUMN_CB_RATIO + ")" + "cb,"
				+ "sum(" + COLUMN_ARRDMD + ")demand" + ", " + "sum(" + COLUMN_ARR + ")" + "collection," + "sum("
				+ COLUMN_BILLING_EFFI + ")" + "billing_effi," + "sum(" + COLUMN_COLLECTIONEFFI + ")" + "collection_effi"
				+ "  FROM " + TABLE_NAME + "  WHERE " + COLUMN_DIVISION + " = ?  and "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(division), String.valueOf(month) });

		ArrayList<AnalysisData> tableData = new ArrayList<AnalysisData>();
		AnalysisData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new AnalysisData();
			table.setAnalysisCircle(c.getString(0));
			table.setCbRatio(c.getString(1));
			table.setAnalysisDemand(c.getString(2));
			table.setAnalysisCollection(c.getString(3));
			table.setBillingEffi(c.getString(4));
			table.setCollectionEffi(c.getString(5));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Section-level analysis sums within one subdivision. The efficiency and ratio columns are
	 * summed here as well.
	 */
	public ArrayList<AnalysisData> getAllAnalysisDataSection(String subDivision, String month) {

		String selectQuery = "SELECT " + COLUMN_SECTION + " circle," + "sum(" + COLUMN_CB_RATIO + ")" + "cb," + "sum("
				+ COLUMN_ARRDMD + ")demand" + "," + "sum(" + COLUMN_ARR + ")" + "collection," + "sum("
				+ COLUMN_BILLING_EFFI + ")" + "billing_effi," + "sum(" + COLUMN_COLLECTIONEFFI + ")"
				+ "collection_effi    FROM " + TABLE_NAME + " WHERE " + COLUMN_SUBDIVISION + " = ? and "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(subDivision), String.valueOf(month) });

		ArrayList<AnalysisData> tableData = new ArrayList<AnalysisData>();
		AnalysisData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new AnalysisData();
			table.setAnalysisCircle(c.getString(0));
			table.setCbRatio(c.getString(1));
			table.setAnalysisDemand(c.getString(2));
			table.setAnalysisCollection(c.getString(3));
			table.setBillingEffi(c.getString(4));
			table.setCollectionEffi(c.getString(5));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Analysis sums per tariff across all locations, grouped by the alias tariff.
	 */
	public ArrayList<AnalysisData> getAllAnalysisDataWithTariff(String month) {

		String selectQuery = "SELECT " + COLUMN_TARIFF + " tariff," + "sum(" + COLUMN_CB_RATIO + ")" + "cb," + "sum("
				+ COLUMN_ARRDMD + ")demand" + "," + "sum(" + COLUMN_ARR + ")" + "collection," + "sum("
				+ COLUMN_BILLING_EFFI + ")" + "billing_effi," + "sum(" + COLUMN_COLLECTIONEFFI + ")"
				+ "collection_effi  FROM " + TABLE_NAME + " where " + COLUMN_MONTHYEAR + " = ? GROUP BY tariff";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<AnalysisData> tableData = new ArrayList<AnalysisData>();
		AnalysisData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new AnalysisData();
			table.setAnalysisCircle(c.getString(0));
			table.setCbRatio(c.getString(1));
			table.setAnalysisDemand(c.getString(2));
			table.setAnalysisCollection(c.getString(3));
			table.setBillingEffi(c.getString(4));
			table.setCollectionEffi(c.getString(5));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Consumption per circle. The metered figure is the sum of COLUMN_UNITSMETERED, and the
	 * unmetered figure is the sum of the assessed units, COLUMN_UNITSASESSED.
	 */
	public ArrayList<ConsumptionData> getConsumptionData(String month) {

		String selectQuery = "SELECT " + COLUMN_CIRCLE + " circle," + "sum(" + COLUMN_UNITSMETERED + ")"
				+ "mtrConsumption," + "sum(" + COLUMN_UNITSASESSED + ")unMtrConsumption FROM " + TABLE_NAME + "  where "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<ConsumptionData> tableData = new ArrayList<ConsumptionData>();
		ConsumptionData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new ConsumptionData();
			// Position 0 is the circle, then the metered sum and the assessed sum.
			table.setCircle(c.getString(0));
			table.setMetered_Consumption(c.getString(1));
			table.setUnMetered_Consumption(c.getString(2));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Metered and assessed consumption sums per division within one circle. The alias circle names
	 * the division value.
	 */
	public ArrayList<ConsumptionData> getAllConsumptionDataDivision(String circle, String month) {

		String selectQuery = "SELECT " + COLUMN_DIVISION + " circle," + "sum(" + COLUMN_UNITSMETERED + ")"
				+ "mtrConsumption," + "sum(" + COLUMN_UNITSASESSED + ")unMtrConsumption FROM " + TABLE_NAME + " WHERE "
				+ COLUMN_CIRCLE + " = ? and " + COLUMN_MONTHYEAR + " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(circle), String.valueOf(month) });

		ArrayList<ConsumptionData> tableData = new ArrayList<ConsumptionData>();
		ConsumptionData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new ConsumptionData();
			table.setCircle(c.getString(0));
			table.setMetered_Consumption(c.getString(1));
			table.setUnMetered_Consumption(c.getString(2));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Consumption sums per subdivision for rows matching the given division value.
	 */
	public ArrayList<ConsumptionData> getAllConsumptionDataSubDivision(String division, String month) {

		String selectQuery = "SELECT " + COLUMN_SUBDIVISION + " circle," + "sum(" + COLUMN_UNITSMETERED + ")"
				+ "mtrConsumption," + "sum(" + COLUMN_UNITSASESSED + ")unMtrConsumption FROM " + TABLE_NAME + "  WHERE "
				+ COLUMN_DIVISION + " = ? and " + COLUMN_MONTHYEAR + " = ?   GROUP BY circle";
		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(division), String.valueOf(month) });

		ArrayList<ConsumptionData> tableData = new ArrayList<ConsumptionData>();
		ConsumptionData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new ConsumptionData();
			table.setCircle(c.getString(0));
			table.setMetered_Consumption(c.getString(1));
			table.setUnMetered_Consumption(c.getString(2));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Consumption sums per section within one subdivision, grouped by the alias on the section
	 * column.
	 */
	public ArrayList<ConsumptionData> getAllConsumptionDataSection(String subDivision, String month) {

		String selectQuery = "SELECT " + COLUMN_SECTION + " circle," + "sum(" + COLUMN_UNITSMETERED + ")"
				+ "mtrConsumption," + "sum(" + COLUMN_UNITSASESSED + ")unMtrConsumption   FROM " + TABLE_NAME + " WHERE "
				+ COLUMN_SUBDIVISION + " = ? " + "  and " + COLUMN_MONTHYEAR + " = ? GROUP BY circle";
		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(subDivision), String.valueOf(month) });

		ArrayList<ConsumptionData> tableData = new ArrayList<ConsumptionData>();
		ConsumptionData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new ConsumptionData();
			table.setCircle(c.getString(0));
			table.setMetered_Consumption(c.getString(1));
			table.setUnMetered_Consumption(c.getString(2));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Consumption sums per tariff for the month, over all locations.
	 */
	public ArrayList<ConsumptionData> getAllConsumptionDataWithTariff(String month) {

		String selectQuery = "SELECT " + COLUMN_TARIFF + " tariff," + "sum(" + COLUMN_UNITSMETERED + ")"
				+ "mtrConsumption," + "sum(" + COLUMN_UNITSASESSED + ")unMtrConsumption  FROM " + TABLE_NAME + " where "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY tariff";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<ConsumptionData> tableData = new ArrayList<ConsumptionData>();
		ConsumptionData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new ConsumptionData();
			table.setCircle(c.getString(0));
			table.setMetered_Consumption(c.getString(1));
			table.setUnMetered_Consumption(c.getString(2));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Per-circle sums of COLUMN_METERREPLACED. Despite the alias inst, that sum is what
	 * setNoOfInstallation receives.
	 */
	public ArrayList<MeterReplacementData> getAllMeterReplacementData(String month) {

		String selectQuery = "SELECT " + COLUMN_CIRCLE + " circle," + "sum(" + COLUMN_METERREPLACED + ")"
				+ " inst FROM " + TABLE_NAME + " where  " + COLUMN_MONTHYEAR + " = ? GROUP BY circle ";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<MeterReplacementData> tableData = new ArrayList<MeterReplacementData>();
		MeterReplacementData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new MeterReplacementData();
			table.setCircle(c.getString(0));
			table.setNoOfInstallation(c.getString(1));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Meter-replacement sums per division within one circle, grouped by the alias division.
	 */
	public ArrayList<MeterReplacementData> getAllMeterReplacementDataDivision(String circle, String month) {

		String selectQuery = "SELECT " + COLUMN_DIVISION + " division," + "sum(" + COLUMN_METERREPLACED + ")"
				+ " inst FROM " + TABLE_NAME + " WHERE " + COLUMN_CIRCLE + " = ?  and " + COLUMN_MONTHYEAR
				+ " = ? GROUP BY division";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(circle), String.valueOf(month) });

		ArrayList<MeterReplacementData> tableData = new ArrayList<MeterReplacementData>();
		MeterReplacementData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new MeterReplacementData();
			table.setCircle(c.getString(0));
			table.setNoOfInstallation(c.getString(1));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Meter-replacement sums per subdivision for rows matching the given division value. The alias
	 * division here holds the subdivision value.
	 */
	public ArrayList<MeterReplacementData> getAllMeterReplacementDataSubDivision(String division, String month) {

		String selectQuery = "SELECT " + COLUMN_SUBDIVISION + " division," + "sum(" + COLUMN_METERREPLACED + ")"
				+ " inst FROM " + TABLE_NAME + " WHERE " + COLUMN_DIVISION + " = ?  " + " and "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY division";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(division), String.valueOf(month) });

		ArrayList<MeterReplacementData> tableData = new ArrayList<MeterReplacementData>();
		MeterReplacementData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new MeterReplacementData();
			table.setCircle(c.getString(0));
			table.setNoOfInstallation(c.getString(1));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Meter-replacement sums per section within one subdivision. The alias division holds the
	 * section value.
	 */
	public ArrayList<MeterReplacementData> getAllMeterReplacementDataSection(String subDivision, String month) {

		String selectQuery = "SELECT " + COLUMN_SECTION + " division," + "sum(" + COLUMN_METERREPLACED + ")"
				+ " inst FROM " + TABLE_NAME + " WHERE " + COLUMN_SUBDIVISION + " = ? " + " and "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY division";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(subDivision), String.valueOf(month) });

		ArrayList<MeterReplacementData> tableData = new ArrayList<MeterReplacementData>();
		MeterReplacementData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new MeterReplacementData();
			table.setCircle(c.getString(0));
			table.setNoOfInstallation(c.getString(1));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Meter-replacement sums per tariff, grouped by the raw tariff column, whose value goes into
	 * setCircle.
	 */
	public ArrayList<MeterReplacementData> getAllMeterReplacementDataTariff(String month) {

		String selectQuery = "SELECT " + COLUMN_TARIFF + "," + "sum(" + COLUMN_METERREPLACED + ")" + " inst FROM "
				+ TABLE_NAME + "   where " + COLUMN_MONTHYEAR + " = ? GROUP BY " + COLUMN_TARIFF;

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<MeterReplacementData> tableData = new ArrayList<MeterReplacementData>();
		MeterReplacementData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new MeterReplacementData();
			table.setCircle(c.getString(0));
			table.setNoOfInstallation(c.getString(1));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Per-circle sums of the three sanctioned-load columns, read in the order kW, HP and kVA into
	 * the matching setters.
	 */
	public ArrayList<LoadInformationData> getAllLoadInformationData(String month) {

		String selectQuery = "SELECT " + COLUMN_CIRCLE + " circle," + "sum(" + COLUMN_SANKW + ") loadInKW,"
				+ " sum(" + COLUMN_SANHP + ") loadInHP," + " sum(" + COLUMN_SANKVA + ") loadInKVA FROM " + TABLE_NAME + " where "
				+ COLUMN_MONTHYEAR + " = ?  GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<LoadInformationData> tableData = new ArrayList<LoadInformationData>();
		LoadInformationData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new LoadInformationData();
			table.setCircle(c.getString(0));
			table.setLoadInKW(c.getString(1));
			table.setLoadInHP(c.getString(2));
			table.setLoadInKVA(c.getString(3));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Load sums per division within one circle, grouped by the division alias.
	 */
	public ArrayList<LoadInformationData> getAllLoadInformationDataDivision(String circle, String month) {

		String selectQuery = "SELECT " + COLUMN_DIVISION + " division," + "sum(" + COLUMN_SANKW + ") loadInKW,"
				+ " sum(" + COLUMN_SANHP + ") loadInHP," + " sum(" + COLUMN_SANKVA + ") loadInKVA FROM " + TABLE_NAME
				+ " WHERE " + COLUMN_CIRCLE + " = ? and " + COLUMN_MONTHYEAR + " = ? GROUP BY division";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(circle), String.valueOf(month) });

		ArrayList<LoadInformationData> tableData = new ArrayList<LoadInformationData>();
		LoadInformationData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new LoadInformationData();
			table.setCircle(c.getString(0));
			table.setLoadInKW(c.getString(1));
			table.setLoadInHP(c.getString(2));
			table.setLoadInKVA(c.getString(3));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Load sums per subdivision for rows matching the given division value.
	 */
	public ArrayList<LoadInformationData> getAllLoadInformationDataSubDivision(String division, String month) {

		String selectQuery = "SELECT " + COLUMN_SUBDIVISION + " subdivision," + "sum(" + COLUMN_SANKW + ") loadInKW,"
				+ " sum(" + COLUMN_SANHP + ") loadInHP," + " sum(" + COLUMN_SANKVA + ") loadInKVA FROM " + TABLE_NAME
				+ " WHERE " + COLUMN_DIVISION + " = ? and " + COLUMN_MONTHYEAR + " = ? GROUP BY subdivision";
		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(division), String.valueOf(month) });

		ArrayList<LoadInformationData> tableData = new ArrayList<LoadInformationData>();
		LoadInformationData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new LoadInformationData();
			table.setCircle(c.getString(0));
			table.setLoadInKW(c.getString(1));
			table.setLoadInHP(c.getString(2));
			table.setLoadInKVA(c.getString(3));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Load sums per section within one subdivision, grouped by the section alias.
	 */
	public ArrayList<LoadInformationData> getAllLoadInformationDataSection(String subDivision, String month) {

		String selectQuery = "SELECT " + COLUMN_SECTION + " section," + "sum(" + COLUMN_SANKW + ") loadInKW,"
				+ " sum(" + COLUMN_SANHP + ") loadInHP," + " sum(" + COLUMN_SANKVA + ") loadInKVA FROM " + TABLE_NAME
				+ " WHERE " + COLUMN_SUBDIVISION + " = ? and " + COLUMN_MONTHYEAR + " = ?  GROUP BY section";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(subDivision), String.valueOf(month) });

		ArrayList<LoadInformationData> tableData = new ArrayList<LoadInformationData>();
		LoadInformationData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new LoadInformationData();
			table.setCircle(c.getString(0));
			table.setLoadInKW(c.getString(1));
			table.setLoadInHP(c.getString(2));
			table.setLoadInKVA(c.getString(3));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Load sums per tariff over all locations, grouped by the raw tariff column.
	 */
	public ArrayList<LoadInformationData> getAllLoadInformationTariffData(String month) {

		String selectQuery = "SELECT " + COLUMN_TARIFF + "," + "sum(" + COLUMN_SANKW + ") loadInKW,"
				+ " sum(" + COLUMN_SANHP + ") loadInHP," + " sum(" + COLUMN_SANKVA + ") loadInKVA FROM " + TABLE_NAME
				+ "  where " + COLUMN_MONTHYEAR + " = ? GROUP BY " + COLUMN_TARIFF;

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<LoadInformationData> tableData = new ArrayList<LoadInformationData>();
		LoadInformationData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new LoadInformationData();
			table.setCircle(c.getString(0));
			table.setLoadInKW(c.getString(1));
			table.setLoadInHP(c.getString(2));
			table.setLoadInKVA(c.getString(3));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * Per-circle sums of COLUMN_NEWCONNECTIONS. The sum is aliased inst and passed to
	 * setNoOfInstallations.
	 */
	public ArrayList<NewConnectionData> getAllNewConnectionData(String month) {

		String selectQuery = "SELECT " + COLUMN_CIRCLE + " circle," + "sum(" + COLUMN_NEWCONNECTIONS + ")"
				+ " inst  FROM " + TABLE_NAME + "  where " + COLUMN_MONTHYEAR + " = ? GROUP BY circle";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<NewConnectionData> tableData = new ArrayList<NewConnectionData>();
		NewConnectionData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new NewConnectionData();
			table.setCircle(c.getString(0));
			table.setNoOfInstallations(c.getString(1));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * New-connection sums per division within one circle.
	 */
	public ArrayList<NewConnectionData> getAllNewConnectionDataDivision(String circle, String month) {

		String selectQuery = "SELECT " + COLUMN_DIVISION + " division," + "sum(" + COLUMN_NEWCONNECTIONS + ")"
				+ " inst FROM " + TABLE_NAME + " WHERE " + COLUMN_CIRCLE + " = ? and "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY division";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(circle), String.valueOf(month) });

		ArrayList<NewConnectionData> tableData = new ArrayList<NewConnectionData>();
		NewConnectionData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new NewConnectionData();
			table.setCircle(c.getString(0));
			table.setNoOfInstallations(c.getString(1));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * New-connection sums per subdivision for rows matching the given division value. The alias
	 * division holds the subdivision value.
	 */
	public ArrayList<NewConnectionData> getAllNewConnectionDataSubDivision(String division, String month) {

		String selectQuery = "SELECT " + COLUMN_SUBDIVISION + " division," + "sum(" + COLUMN_NEWCONNECTIONS + ")"
				+ " inst FROM " + TABLE_NAME + " WHERE " + COLUMN_DIVISION + " = ?  " + " and "
				+ COLUMN_MONTHYEAR + " = ?  GROUP BY division";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(division), String.valueOf(month) });

		ArrayList<NewConnectionData> tableData = new ArrayList<NewConnectionData>();
		NewConnectionData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new NewConnectionData();
			table.setCircle(c.getString(0));
			table.setNoOfInstallations(c.getString(1));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * New-connection sums per section within one subdivision. The alias division holds the section
	 * value.
	 */
	public ArrayList<NewConnectionData> getAllNewConnectionDataSection(String subDivision, String month) {

		String selectQuery = "SELECT " + COLUMN_SECTION + " division," + "sum(" + COLUMN_NEWCONNECTIONS + ")" + " inst "
				+ "FROM " + TABLE_NAME + " WHERE " + COLUMN_SUBDIVISION + " = ? " + " and "
				+ COLUMN_MONTHYEAR + " = ? GROUP BY division";

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(subDivision), String.valueOf(month) });

		ArrayList<NewConnectionData> tableData = new ArrayList<NewConnectionData>();
		NewConnectionData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new NewConnectionData();
			table.setCircle(c.getString(0));
			table.setNoOfInstallations(c.getString(1));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

	/**
	 * New-connection sums per tariff for the whole month, with no location filter.
	 */
	public ArrayList<NewConnectionData> getAllNewConnectionDataTariff(String month) {

		String selectQuery = "SELECT " + COLUMN_TARIFF + "," + "sum(" + COLUMN_NEWCONNECTIONS + ")" + " inst FROM "
				+ TABLE_NAME + "  where " + COLUMN_MONTHYEAR + " = ? GROUP BY " + COLUMN_TARIFF;

		Cursor c = myDb.rawQuery(selectQuery, new String[] { String.valueOf(month) });

		ArrayList<NewConnectionData> tableData = new ArrayList<NewConnectionData>();
		NewConnectionData table;

		c.moveToFirst();

		while (!c.isAfterLast()) {
			table = new NewConnectionData();
			table.setCircle(c.getString(0));
			table.setNoOfInstallations(c.getString(1));
			tableData.add(table);
			c.moveToNext();
		}
		c.close();
		return tableData;
	}

}
