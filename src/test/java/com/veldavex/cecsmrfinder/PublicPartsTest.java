/*
 * Exercises screens and adapters through their public entry points under Robolectric. Each test
 * feeds in known input through intent extras, static fields, constructors or the database that
 * ReportScreensTest.fillDatabase fills. It then checks the shown text, colours, spans, started
 * activities and click callbacks. Filtering runs asynchronously, so those checks poll with
 * StartTest.idleUntil before asserting.
 */
package com.veldavex.cecsmrfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeno.cescip.DBBillingInformation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.veldavex.messaging.MessagingActivity;
import com.veldavex.messaging.Messaging_MRList_Adapter;
import com.veldavex.utils.BillingData;
import com.veldavex.utils.BillingTransactionDOAdapter;
import com.veldavex.utils.CustomRecyclerView;
import com.veldavex.utils.MeterData;
import com.veldavex.utils.MeterReplacementAdapter;
import com.veldavex.utils.MeterReplacementData;
import com.veldavex.utils.MeterReplacementTariffAdapter;
import com.veldavex.utils.NewConnectionAdapter;
import com.veldavex.utils.NewConnectionData;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublicPartsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own host activity to
     * inflate rows and start activities from.
     */
    final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The map screen takes its point as JSON in the json_data extra and its label choice in flag.
     */
    static Activity startMap(String json, String flag) {
        Intent intent = new Intent().putExtra("json_data", json).putExtra("flag", flag);
        return Robolectric.buildActivity(IpStats_tc_map_Activity.class, intent).setup().get();
    }

    @Test
    public void mapMarksThePointLabelledByTheFlagAndSwitchesType() {
        // Keys are unquoted and values are single-quoted strings, which org.json reads leniently;
        // the coordinates arrive as text.
        Activity a = startMap("{latitude:'12.5', longitude:'76.25', dtccode:'DTC7', udtccode:'U9'}", "ip");
        GoogleMap map = ((MapFragment) a.getFragmentManager().findFragmentById(R.id.map)).getMap();
        Marker marker = map.getMarkers().get(0);
        assertEquals(12.5, marker.getPosition().latitude, 0);
        assertEquals(76.25, marker.getPosition().longitude, 0);
        assertTrue(marker.isInfoWindowShown());
        // With flag "ip" the info window shows dtccode; the "tc" case below shows udtccode in the
        // same view id.
        assertEquals("DTC7", text(map.getInfoWindowAdapter().getInfoContents(marker), R.id.dtccode));
        assertEquals(12.5, map.getCameraTarget().latitude, 0);
        // The camera centres on the marker at zoom 17.
        assertEquals(17f, map.getCameraZoom(), 0);
        // Each pair is a radio button id and the map type expected after tapping it.
        int[][] radios = {{R.id.rbsatelite, GoogleMap.MAP_TYPE_SATELLITE}, {R.id.rbterrain, GoogleMap.MAP_TYPE_HYBRID},
                {R.id.rbnormal, GoogleMap.MAP_TYPE_NORMAL}};
        for (int[] radio : radios) {
            a.findViewById(radio[0]).performClick();
            assertEquals(radio[1], map.getMapType());
            // Switching the type keeps the single marker.
            assertEquals(1, map.getMarkers().size());
        }
        shadowOf(a).clickMenuItem(R.id.btn_back);
        assertTrue(a.isFinishing());

        map = ((MapFragment) startMap("{latitude:'1.5', longitude:'2.5', dtccode:'DTC7', udtccode:'U9'}", "tc")
                .getFragmentManager().findFragmentById(R.id.map)).getMap();
        marker = map.getMarkers().get(0);
        assertEquals("U9", text(map.getInfoWindowAdapter().getInfoContents(marker), R.id.dtccode));
    }

    @Test
    public void mapWithoutCoordinatesShowsNoData() {
        // An empty latitude and a "null" longitude count as no position, so no marker is placed
        // and a No Data dialog appears.
        Activity a = startMap("{latitude:'', longitude:'null', dtccode:'DTC7', udtccode:'U9'}", "ip");
        GoogleMap map = ((MapFragment) a.getFragmentManager().findFragmentById(R.id.map)).getMap();
        assertEquals(0, map.getMarkers().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Data", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void dashboardGridOpensTheDashboardOnlyAtSubDivisionLevel() throws Exception {
        GridView grid = new GridView(host);
        Dashboard2CustomGridAdapter adapter = new Dashboard2CustomGridAdapter(host, new ArrayList<>(Arrays.asList("MYSORE 1101", "HASSAN 1102")));
        grid.setAdapter(adapter);
        // The level text decides the branch. At sub-division level, the tap on "HASSAN 1102"
        // stores "1102" as sdoCode and the whole label as sdoLocation, then opens the dashboard.
        Login.loginlevelselected = "SUB-DIVISION LEVEL";
        View row = adapter.getView(1, null, grid);
        assertEquals("HASSAN 1102", text(row, R.id.name));
        row.findViewById(R.id.btn500).performClick();
        assertEquals("1102", Login.sdoCode);
        assertEquals("HASSAN 1102", Login.sdoLocation);
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // second start.
        assertEquals(DashboardActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Any other level stores the label in Dashboard2CustomGridAdapter.selection and opens
        // SelectSectionActivity instead.
        Login.loginlevelselected = "SECTION LEVEL";
        adapter.getView(0, null, grid).findViewById(R.id.btn500).performClick();
        assertEquals("MYSORE 1101", Dashboard2CustomGridAdapter.selection);
        assertEquals(SelectSectionActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paymentDetailsShowOneStripedRowPerPayment() throws Exception {
        // The adapter reads its rows from this static text, so the text is set before the adapter
        // is built.
        ConsumerHistoryAllDetails.responsefromserverpaymentdetails =
                "[{RECEIPTDATE:'01-11-2026', RECEIPTNO:'R1', AMOUNT:'250', TOWARDS:'Energy'},"
                + "{RECEIPTDATE:'02-11-2026', RECEIPTNO:'R2', AMOUNT:'90', TOWARDS:'Deposit'}]";
        PaymentDetailsLVAdapter adapter = new PaymentDetailsLVAdapter(host);
        assertEquals(2, adapter.getCount());
        // Row 0 expects the dark colour and row 1 the light one, alternating by position.
        int[] colours = {R.color.detailed_mr_card_row_dark, R.color.detailed_mr_card_row_light};
        for (int i = 0; i < 2; i++) {
            View row = adapter.getView(i, null, null);
            assertEquals(host.getColor(colours[i]), ((ColorDrawable) row.getBackground()).getColor());
            // The receipt date, ten characters long, must carry exactly one underline span.
            assertEquals(1, ((Spanned) ((TextView) row.findViewById(R.id.billmonth)).getText()).getSpans(0, 10, UnderlineSpan.class).length);
        }
        View row = adapter.getView(1, null, null);
        // The four fields land in billmonth, billunit, status and netamt, in the order date,
        // receipt number, amount, towards.
        assertEquals("02-11-2026 R2 90 Deposit", text(row, R.id.billmonth) + " " + text(row, R.id.billunit) + " "
                + text(row, R.id.status) + " " + text(row, R.id.netamt));
    }

    @Test
    public void mrListCollectsTheTickedReaders() throws Exception {
        MessagingActivity.mrlistresponse = new JSONArray("[{name:'Ravi', mrcode:'M1'}, {name:'Uma', mrcode:'M2'}]");
        Messaging_MRList_Adapter adapter = new Messaging_MRList_Adapter(host);
        View first = adapter.getView(0, null, null);
        View second = adapter.getView(1, null, null);
        assertEquals("Ravi - M1", text(first, R.id.nameplusmrcode));
        // Ticking adds the reader's object to the static arrayMRs in tick order; unticking Ravi
        // below removes only that entry.
        first.findViewById(R.id.selectview).performClick();
        second.findViewById(R.id.selectview).performClick();
        assertEquals("[{\"name\":\"Ravi\",\"mrcode\":\"M1\"},{\"name\":\"Uma\",\"mrcode\":\"M2\"}]", Messaging_MRList_Adapter.arrayMRs.toString());
        first.findViewById(R.id.selectview).performClick();
        assertEquals("[{\"name\":\"Uma\",\"mrcode\":\"M2\"}]", Messaging_MRList_Adapter.arrayMRs.toString());
        // A freshly built row for position 1 is still ticked, so the ticked state is kept by
        // position, not in the old view.
        assertTrue(((CheckBox) adapter.getView(1, null, null).findViewById(R.id.selectview)).isChecked());
    }

    @Test
    public void phoneNumberIsGroupedWhileTypingAndDeleting() {
        EditText phone = new EditText(host);
        phone.addTextChangedListener(new PhoneNumberTextWatcher(phone));
        // Digits are inserted at the cursor one by one, as typing would.
        for (char digit : "1234567".toCharArray()) {
            phone.getText().insert(phone.getSelectionEnd(), String.valueOf(digit));
        }
        // A dash follows each full group of three, so "1234567" becomes "123-456-7".
        assertEquals("123-456-7", phone.getText().toString());
        // Removing the 7 at index 8 leaves "123-456-", and the trailing dash goes too.
        phone.getText().delete(8, 9);
        assertEquals("123-456", phone.getText().toString());
        // Deleting the dash at index 3 also removes the digit before it. "123456" loses the 3,
        // "12456" regroups to "124-56", and the cursor ends at 2, just after "12".
        phone.getText().delete(3, 4);
        assertEquals("124-56", phone.getText().toString());
        assertEquals(2, phone.getSelectionEnd());
    }

    /**
     * Only circle, abnormal and billed vary between the rows built here.
     */
    static BillingData billing(String circle, String abnormal, String billed) {
        BillingData data = new BillingData();
        data.setSitecode(circle);
        data.setInstallation("100");
        data.setLiveInstallation("90");
        data.setTobeBilled("80");
        data.setAbnormal(abnormal);
        data.setBilled(billed);
        data.setUnbilled("5");
        return data;
    }

    @Test
    public void billingRowsShowTheirValuesAndFilterByPrefix() throws Exception {
        BillingTransactionDOAdapter adapter = new BillingTransactionDOAdapter(host, 0, new ArrayList<>(Arrays.asList(
                billing("C1", "12", "40"), billing("C2", "30", "125"), billing("C3", "7", "9"))));
        // Abnormal is not one of the shown cells.
        View row = adapter.getView(1, null, null);
        assertEquals("C2 100 90 80 125 5", text(row, R.id.tvCircle) + " " + text(row, R.id.tvTotInstalaltion) + " "
                + text(row, R.id.tvLiveInstallation) + " " + text(row, R.id.tvToBeBilled) + " "
                + text(row, R.id.tvBilled) + " " + text(row, R.id.tvUnBilled));
        // "12" keeps C1 (abnormal 12) and C2 (billed 125). "3" keeps only C2 (abnormal 30), "4"
        // puts C1 (billed 40) first, "99" matches none, and "" restores all three. These counts
        // fit a prefix match on abnormal or billed.
        adapter.getFilter().filter("12");
        // The filter publishes asynchronously, so each check waits for the count to settle.
        StartTest.idleUntil(() -> adapter.getCount() == 2);
        assertEquals("C2", adapter.getItem(1).getSitecode());
        adapter.getFilter().filter("3");
        StartTest.idleUntil(() -> adapter.getCount() == 1);
        assertEquals("C2", adapter.getItem(0).getSitecode());
        adapter.getFilter().filter("4");
        // This wait is on the first item, since the count is one both before and after the switch
        // from C2 to C1.
        StartTest.idleUntil(() -> "C1".equals(adapter.getItem(0).getSitecode()));
        assertEquals("C1", adapter.getItem(0).getSitecode());
        adapter.getFilter().filter("99");
        StartTest.idleUntil(() -> adapter.getCount() == 0);
        assertEquals(0, adapter.getCount());
        adapter.getFilter().filter("");
        StartTest.idleUntil(() -> adapter.getCount() == 3);
        assertEquals(3, adapter.getCount());
    }

    /**
     * Set as the activity content so the list gets laid out and creates its rows.
     */
    static RecyclerView list(Activity host, RecyclerView rv, RecyclerView.Adapter<?> adapter) {
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        host.setContentView(rv);
        return rv;
    }

    @Test
    public void meterReplacementRowsReportTheTappedCircle() {
        // Fills the database with ReportScreensTest's sample month before a new handle opens it
        // for reading.
        new ReportScreensTest().fillDatabase();
        DBBillingInformation db = new DBBillingInformation(host);
        db.openToRead();
        List<MeterReplacementData> tapped = new ArrayList<>();
        MeterReplacementAdapter adapter = new MeterReplacementAdapter(host, db.getAllMeterReplacementData(ReportScreensTest.MONTH));
        adapter.setOnItemClickListener(tapped::add);
        RecyclerView rv = list(host, new RecyclerView(host), adapter);
        // Each row reads as serial, circle and count.
        assertEquals(Arrays.asList("1 C1 10", "2 C2 26"), ReportScreensTest.rows(rv));
        rv.getChildAt(1).findViewById(R.id.tvcircle).performClick();

        MeterReplacementTariffAdapter tariffAdapter = new MeterReplacementTariffAdapter(host, db.getAllMeterReplacementDataTariff(ReportScreensTest.MONTH));
        tariffAdapter.setOnItemClickListener(tapped::add);
        rv = list(host, new RecyclerView(host), tariffAdapter);
        assertEquals(Arrays.asList("1 T1 16", "2 T2 20"), ReportScreensTest.rows(rv));
        rv.getChildAt(0).findViewById(R.id.tvcircle).performClick();
        // Tapping the second circle row reports C2, and tapping the first tariff row reports T1;
        // both are collected in tap order.
        assertEquals("C2 T1", tapped.get(0).getCircle() + " " + tapped.get(1).getCircle());
    }

    @Test
    public void customRecyclerViewMeasuresAllItsRows() {
        // Thirty rows, far more than a 40-pixel height can show.
        List<NewConnectionData> items = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            items.add(new NewConnectionData());
            items.get(i).setCircle("C" + i);
            items.get(i).setNoOfInstallations("1");
        }
        RecyclerView rv = list(host, new CustomRecyclerView(host), new NewConnectionAdapter(host, items));
        rv.setLayoutParams(new LinearLayout.LayoutParams(500, 40));
        rv.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 500, rv.getMeasuredHeight());
        // CustomRecyclerView creates every row and grows to their total height despite the exact
        // 40-pixel spec, then copies that height into its layout params.
        assertEquals(30, rv.getChildCount());
        assertEquals(rv.getChildAt(29).getBottom(), rv.getMeasuredHeight());
        assertEquals(rv.getMeasuredHeight(), rv.getLayoutParams().height);
    }

    static String meter(List<MeterData> rows) {
        StringBuilder text = new StringBuilder();
        for (MeterData row : rows) {
            text.append(row.getCircle()).append(" ").append(row.getDl()).append(" ").append(row.getDc()).append(" ")
                    .append(row.getMnr()).append(" ").append(row.getIdle()).append(";");
        }
        return text.toString();
    }

    static String replaced(List<MeterReplacementData> rows) {
        StringBuilder text = new StringBuilder();
        for (MeterReplacementData row : rows) {
            text.append(row.getCircle()).append(" ").append(row.getNoOfInstallation()).append(";");
        }
        return text.toString();
    }

    @Test
    public void meterQueriesSumTheMonthPerLevel() {
        new ReportScreensTest().fillDatabase();
        DBBillingInformation db = new DBBillingInformation(host);
        db.openToRead();
        String month = ReportScreensTest.MONTH;
        // The levels add up. C1's 10 is division C1-D1's 3 plus C1-D2's 7, and the tariff totals
        // 16 plus 20 equal the circle totals 10 plus 26.
        assertEquals("C1 10 10 10 10;C2 26 26 26 26;", meter(db.getAllMeterData(month)));
        assertEquals("C1-D1 3 3 3 3;C1-D2 7 7 7 7;", meter(db.getAllMeterDataDivision("C1", month)));
        // Sub-division rows are asked for by their division code, and section rows by their
        // sub-division code.
        assertEquals("C2-S2 15 15 15 15;", meter(db.getAllMeterDataSubDivision("C2-D2", month)));
        assertEquals("C2-X2 15 15 15 15;", meter(db.getAllMeterDataSection("C2-S2", month)));
        assertEquals("T1 16 16 16 16;T2 20 20 20 20;", meter(db.getAllMeterDataWithTariff(month)));
        // Replacement counts sum the same way: C2-D1's 11 plus C2-D2's 15 give the circle's 26
        // seen in the list test.
        assertEquals("C2-D1 11;C2-D2 15;", replaced(db.getAllMeterReplacementDataDivision("C2", month)));
        assertEquals("C1-S2 7;", replaced(db.getAllMeterReplacementDataSubDivision("C1-D2", month)));
        assertEquals("C1-X2 7;", replaced(db.getAllMeterReplacementDataSection("C1-S2", month)));
        // A month with no rows gives an empty list.
        assertEquals("", meter(db.getAllMeterData("2026-01")));
    }
}
