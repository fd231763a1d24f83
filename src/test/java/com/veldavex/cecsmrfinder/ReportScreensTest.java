/*
 * Fills the billing table with eight rows for one month, then drives each report screen under
 * Robolectric and checks the per-circle rows and the totals shown beside the list. fillDatabase
 * runs before every test. It also sets DashboardActivity.billmonthvalue, which the screens read
 * for the month and the "As On" header. The helpers lay a RecyclerView out by hand so its rows
 * exist, read the rows back as text and tap a cell to drill down. drillDownBackAndTariff then
 * walks the Circle, Division, Sub-Division, Section, Meter Status and Tariff views the same way on
 * every screen.
 */
package com.veldavex.cecsmrfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeno.cescip.DBBillingInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {
    static final String MONTH = "2026-11";

    @Before
    public void fillDatabase() {
        // The table is emptied first so rows left by an earlier test don't add to the sums.
        DBBillingInformation db = new DBBillingInformation(RuntimeEnvironment.getApplication());
        db.open();
        db.emptyTable();
        // n runs 1 to 8 over C1 D1 T1, C1 D1 T2, C1 D2 T1, C1 D2 T2, then the same for C2. So C1
        // sums to 1+2+3+4 = 10, C2 to 5+6+7+8 = 26 and all rows to 36. By tariff, T1 gets 1+3+5+7
        // = 16 and T2 gets 2+4+6+8 = 20, the figures the tests expect.
        int n = 1;
        for (String circle : new String[] {"C1", "C2"}) {
            for (int d = 1; d <= 2; d++) {
                for (String tariff : new String[] {"T1", "T2"}) {
                    save(db, circle, d, tariff, n++);
                }
            }
        }
        db.close();
        // The screens read the month from this static field, so it must be set before any screen
        // is built.
        DashboardActivity.billmonthvalue = MONTH;
    }

    /**
     * Every figure of the row is n, but metered units and collection efficiency, which are
     * n * 25000, and assessed units and revenue collection, which are n * 50000.
     */
    static void save(DBBillingInformation db, String circle, int d, String tariff, int n) {
        // For C1, big sums to 10 × 25000 = 250000 and bigger to 500000. Over all rows, bigger sums
        // to 36 × 50000 = 1800000, which the tests expect as 18.0lacs.
        String v = String.valueOf(n), big = String.valueOf(n * 25000), bigger = String.valueOf(n * 50000);
        // Each circle and d gets exactly one division, one sub-division and one section. So
        // drilling from C1 shows two divisions, but then a single sub-division and a single
        // section.
        String section = circle + "-X" + d;
        // Every row is saved under MONTH, which is passed near the end of the argument list.
        db.saveAllCirclesBillingData(section, circle, circle + "-D" + d, circle + "-S" + d, section, tariff,
                v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v, v,
                big, bigger, v, v, v, v, v, v, v, v, bigger, big, MONTH, "tester", v, v);
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Each shown row as the texts of its cells, joined by spaces. */
    static List<String> rows(Activity activity, int recyclerId) {
        return rows((RecyclerView) activity.findViewById(recyclerId));
    }

    static List<String> rows(RecyclerView rv) {
        // Runs main-thread work posted by a click or an adapter change, so the list holds the new
        // data before it is laid out.
        ShadowLooper.idleMainLooper();
        // Robolectric does not lay views out on its own, so without this explicit 1000 by 2000
        // pixel measure and layout the RecyclerView has no child views. Only rows that fit in that
        // height are attached and read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row must be a ViewGroup whose children are all TextViews; anything else throws
            // ClassCastException.
            ViewGroup row = (ViewGroup) rv.getChildAt(i);
            StringBuilder line = new StringBuilder();
            for (int c = 0; c < row.getChildCount(); c++) {
                line.append(c == 0 ? "" : " ").append(((TextView) row.getChildAt(c)).getText());
            }
            rows.add(line.toString());
        }
        return rows;
    }

    /** The second cell of each row: the location or tariff. */
    static String names(Activity activity, int recyclerId) {
        StringBuilder names = new StringBuilder();
        for (String row : rows(activity, recyclerId)) {
            // Splits on single spaces, so the serial and name cells must hold no spaces; "1 C1 10
            // 10" gives C1.
            names.append(names.length() == 0 ? "" : " ").append(row.split(" ")[1]);
        }
        return names.toString();
    }

    static Activity open(Class<? extends Activity> screen, int recyclerId, String... circleRows) {
        // setup runs create, start, resume and visible, so the list is already filled when the
        // asserts run.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals("As On - " + MONTH, text(activity, R.id.todaysdatesummary));
        // The whole list must equal circleRows, in order.
        assertEquals(Arrays.asList(circleRows), rows(activity, recyclerId));
        return activity;
    }

    static void assertTotals(Activity activity, String total, int... ids) {
        for (int id : ids) {
            assertEquals(total, text(activity, id));
        }
    }

    static void tapFirstRow(Activity activity, int recyclerId, int tapId) {
        // Lays the list out first, since an unlaid RecyclerView has no child 0 to tap.
        rows(activity, recyclerId);
        ((RecyclerView) activity.findViewById(recyclerId)).getChildAt(0).findViewById(tapId).performClick();
    }

    /**
     * Taps C1 down to its first Section, goes back to Circle, where the total is the circles'
     * again, empties the list with Meter Status, then picks Tariff.
     */
    static void drillDownBackAndTariff(Activity activity, int recyclerId, int levelId, int tapId,
            int totalId, String circleTotal) {
        tapFirstRow(activity, recyclerId, tapId);
        assertEquals("Division", text(activity, levelId));
        assertEquals("C1-D1 C1-D2", names(activity, recyclerId));
        // C1-D1 holds only sub-division C1-S1, which holds only section C1-X1, so each level below
        // Division shows one row.
        tapFirstRow(activity, recyclerId, tapId);
        assertEquals("Sub-Division", text(activity, levelId));
        assertEquals("C1-S1", names(activity, recyclerId));
        tapFirstRow(activity, recyclerId, tapId);
        assertEquals("Section", text(activity, levelId));
        assertEquals("C1-X1", names(activity, recyclerId));
        // Back from Section must return straight to Circle, not one level up. The total must then
        // be the sum over both circles again.
        activity.findViewById(R.id.backlist).performClick();
        assertEquals("Circle", text(activity, levelId));
        assertEquals("C1 C2", names(activity, recyclerId));
        assertEquals(circleTotal, text(activity, totalId));
        // Drills in once more, so that the Location button can be checked to reset to Circle as
        // well.
        tapFirstRow(activity, recyclerId, tapId);
        activity.findViewById(R.id.radioBtnLocation).performClick();
        assertEquals("Circle", text(activity, levelId));
        assertEquals("C1 C2", names(activity, recyclerId));
        assertEquals(circleTotal, text(activity, totalId));
        activity.findViewById(R.id.radioBtnMeterStatus).performClick();
        // The Meter Status view must show no rows for this data.
        assertEquals(0, rows(activity, recyclerId).size());
        activity.findViewById(R.id.radioBtnTariff).performClick();
        assertEquals("Tariff", text(activity, levelId));
        assertEquals("T1 T2", names(activity, recyclerId));
        // The back item of the options menu must finish the screen.
        shadowOf(activity).clickMenuItem(R.id.btn_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void billingProgressTotalsFollowTheRowsShown() {
        // Each row reads serial, circle, then the figure columns; C1's 10 and C2's 26 come from
        // the fill.
        Activity a = open(BillingProgressActivity.class, R.id.rvBillingAllcashshow, "1 C1 10 10 10 10 10", "2 C2 26 26 26 26 26");
        assertTotals(a, "36", R.id.tvTotalInstallationSum, R.id.tvLiveInstallationSum, R.id.tvToBeBilledSum,
                R.id.tvBilledSum, R.id.tvUnbilledSum, R.id.tvToBeBilledCount, R.id.tvBilledCount, R.id.tvUnbilledCount);
        assertEquals("100.0%", text(a, R.id.tvcurentMonthPercentage));
        // Drilling into C1 leaves only its rows, so the totals drop from 36 to 10.
        tapFirstRow(a, R.id.rvBillingAllcashshow, R.id.tvCircle);
        assertTotals(a, "10", R.id.tvTotalInstallationSum, R.id.tvUnbilledSum);
        a.findViewById(R.id.radioBtnTariff).performClick();
        // Grouped by tariff the rows are 16 and 20, and the totals return to 36.
        assertEquals(Arrays.asList("1 T1 16 16 16 16 16", "2 T2 20 20 20 20 20"), rows(a, R.id.rvBillingAllcashshow));
        assertTotals(a, "36", R.id.tvTotalInstallationSum, R.id.tvUnbilledSum);
        // Location is picked first so that drillDownBackAndTariff starts from the Circle view.
        a.findViewById(R.id.radioBtnLocation).performClick();
        drillDownBackAndTariff(a, R.id.rvBillingAllcashshow, R.id.tvCircleLinearLayout,
                R.id.tvCircle, R.id.tvTotalInstallationSum, "36");
    }

    @Test
    public void arrears() {
        Activity a = open(ArrearsActivity.class, R.id.rvRecyclerviewArrears, "1 C1 10 10 10 10 10 10", "2 C2 26 26 26 26 26 26");
        // This screen shows its totals as decimals, "36.0" rather than "36".
        assertTotals(a, "36.0", R.id.tvInstallationAbove5000Sum, R.id.tvArrearsAbove5000Sum, R.id.tvInstallationAbove25000Sum,
                R.id.tvArrearsAbove25000Sum, R.id.tvInstallationAbove50000Sum, R.id.tvArrearsAbove50000Sum);
        drillDownBackAndTariff(a, R.id.rvRecyclerviewArrears, R.id.tvCircleLinearLayout,
                R.id.tvcircle, R.id.tvInstallationAbove5000Sum, "36.0");
    }

    @Test
    public void dcbShowsCollectionInLacs() {
        Activity a = open(DCBActivity.class, R.id.rvRecyclerviewDCB, "1 C1 10 10 500000.0 10", "2 C2 26 26 1300000.0 26");
        assertTotals(a, "36.0", R.id.tvObSum, R.id.tvDemandSum, R.id.tvAcbSum);
        // The collection total is 36 × 50000 = 1800000, which is 18.0 in lacs of 100000.
        assertEquals("18.0lacs", text(a, R.id.tvCollectionSum));
        drillDownBackAndTariff(a, R.id.rvRecyclerviewDCB, R.id.tvcircle,
                R.id.tvCircleDCB, R.id.tvCollectionSum, "18.0lacs");
        // The collection total must still read 18.0lacs after the Tariff view and the back menu.
        assertEquals("18.0lacs", text(a, R.id.tvCollectionSum));
    }

    @Test
    public void abnormalSubnormal() {
        Activity a = open(AbnormalSubnormalActivity.class, R.id.rvUbnormalSubNormal, "1 C1 10 10 10", "2 C2 26 26 26");
        assertTotals(a, "36", R.id.tvAbnormalTotal, R.id.tvSubAbnormalTotal, R.id.tvZeroConsumptionTotal);
        drillDownBackAndTariff(a, R.id.rvUbnormalSubNormal, R.id.tvCircleUbnormalLinearLayout,
                R.id.tvcircleAbnormal, R.id.tvAbnormalTotal, "36");
    }

    @Test
    public void analysis() {
        Activity a = open(AnalysisActivity.class, R.id.rvRecyclerviewAnalysis, "1 C1 10 10 10 10 250000.0", "2 C2 26 26 26 26 650000.0");
        assertTotals(a, "36.0", R.id.tvCbtotal, R.id.tvArrTotal, R.id.tvArrcollTotal, R.id.tvBillEffiTotal);
        // The collection-efficiency total is 36 × 25000 = 900000, shown as 9.0 lacs.
        assertEquals("9.0lacs", text(a, R.id.tvCollEfficTotal));
        drillDownBackAndTariff(a, R.id.rvRecyclerviewAnalysis, R.id.tvCircleAnalysisLinearLayout,
                R.id.tvAnalysisCircle, R.id.tvCbtotal, "36.0");
    }

    @Test
    public void consumptionShowsMeteredTotalInLacs() {
        Activity a = open(ConsumptionActivity.class, R.id.rvRecyclerviewAnalysis, "1 C1 250000 500000", "2 C2 650000 1300000");
        assertEquals("9.0lacs", text(a, R.id.tvMtrConsumption));
        // The combined figure is shown as a plain decimal, 36 × 50000, not in lacs.
        assertEquals("1800000.0", text(a, R.id.tvMtrUnMtrConsum));
        drillDownBackAndTariff(a, R.id.rvRecyclerviewAnalysis, R.id.tvCircleConsumptionLinearLayout,
                R.id.tvcircleConsumption, R.id.tvMtrUnMtrConsum, "1800000.0");
    }

    @Test
    public void loadInformation() {
        Activity a = open(LoadInformationActivity.class, R.id.rvLoadInformation, "1 C1 10 10 10", "2 C2 26 26 26");
        assertTotals(a, "36.0", R.id.tvLoadInKWSum, R.id.tvLoadInHPSum, R.id.tvLoadInKVASum);
        drillDownBackAndTariff(a, R.id.rvLoadInformation, R.id.tvCircleLinearLayout,
                R.id.tvcircle, R.id.tvLoadInKWSum, "36.0");
    }

    @Test
    public void newConnection() {
        Activity a = open(NewConnectionActivity.class, R.id.rvNewConnection, "1 C1 10", "2 C2 26");
        assertTotals(a, "36", R.id.tvNoOfInstallationSum);
        drillDownBackAndTariff(a, R.id.rvNewConnection, R.id.tvCircleLinearLayout,
                R.id.tvcircle, R.id.tvNoOfInstallationSum, "36");
        // After the back menu the list still shows the rows of the last view, Tariff: T1 16 and T2
        // 20.
        assertEquals(Arrays.asList("1 T1 16", "2 T2 20"), rows(a, R.id.rvNewConnection));
    }
}
