/*
 * Drives the start of the app under Robolectric: the splash screen's permission request, the login
 * form, and the dashboard fetching a bill month before it opens a report. The dashboard tests
 * point SendRequest.serverUrl at a BillingInformationServer started on a free port, or at a port
 * with no server. They poll with idleUntil because the dashboard's answer only comes after real
 * time passes and main-looper work runs.
 */
package com.veldavex.cecsmrfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.galdeno.cescip.DBBillingInformation;
import com.veldavex.utils.SendRequest;

import billingserver.BillingInformationServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The results arrays below give one grant or denial per entry, in this order.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    static final int GRANTED = PackageManager.PERMISSION_GRANTED, DENIED = PackageManager.PERMISSION_DENIED;

    /**
     * Polls up to 1000 times with 10 ms sleeps, about 10 seconds, idling the main looper each time
     * so posted results get delivered. On timeout it returns quietly and the assert that follows
     * fails instead.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void splashAsksForPermissionsAndOpensLoginWhenAllAreGranted() {
        AdminSplash splash = Robolectric.buildActivity(AdminSplash.class).setup().get();
        // Robolectric records a runtime permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS, which the next line takes off the queue.
        assertEquals(PERMISSIONS.length, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Answers request code 185 with all six permissions granted; Login must start and the
        // splash must finish.
        splash.onRequestPermissionsResult(185, PERMISSIONS, new int[] {GRANTED, GRANTED, GRANTED, GRANTED, GRANTED, GRANTED});
        assertEquals(Login.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With all six granted up front, a new splash asks for nothing and goes straight to Login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        splash = Robolectric.buildActivity(AdminSplash.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(Login.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashFinishesWhenOnePermissionIsDenied() {
        AdminSplash splash = Robolectric.buildActivity(AdminSplash.class).setup().get();
        // Takes the recorded permission request off the queue, so the assertNull below sees only
        // what follows the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Only the third permission, coarse location, is denied, and that one denial is enough for
        // the toast and the finish.
        splash.onRequestPermissionsResult(185, PERMISSIONS, new int[] {GRANTED, GRANTED, DENIED, GRANTED, GRANTED, GRANTED});
        assertEquals("Please Grant Permissions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginNeedsAUserNameAndSetsTheLevel() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // An empty user name gives a toast and starts nothing.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter the user name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.etUserName)).setText("asha");
        ((Spinner) login.findViewById(R.id.spinnerLoginLevel)).setSelection(2);
        // Spinner position 2 must map to "SUB-DIVISION LEVEL", which is kept, with the user name,
        // in static fields of Login.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("SUB-DIVISION LEVEL", Login.loginlevelselected);
        assertEquals("asha", Login.userName);
    }

    @Test
    public void dashboardDownloadsAMonthOnceThenOpensTheReport() throws Exception {
        // The CSV path is relative to the working directory. Port 0 lets the system pick a free
        // port, which getPort then reports.
        BillingInformationServer server = new BillingInformationServer("stubs/billing-server/billing-information.csv", 0);
        SendRequest.serverUrl = "http://localhost:" + server.getPort() + "/";
        DBBillingInformation db = new DBBillingInformation(RuntimeEnvironment.getApplication());
        db.open();
        // The table is emptied so the month must be fetched from the server rather than found
        // locally.
        db.emptyTable();
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        EditText month = dashboard.findViewById(R.id.etBillMonth);
        // The month field starts at the current month, as yyyy-MM.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), month.getText().toString());

        month.setText("2026-11");
        dashboard.findViewById(R.id.btnDcb).performClick();
        // A one-element array, because the lambda can only write through an effectively final
        // variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in next[0].
        idleUntil(() -> (next[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
        assertEquals(DCBActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("2026-11", DashboardActivity.billmonthvalue);
        assertTrue(db.hasDataAvailable("2026-11"));
        // The report is built from the dashboard's own intent; NORTH and SOUTH are the circles the
        // CSV holds for 2026-11.
        Activity report = Robolectric.buildActivity(DCBActivity.class, next[0]).setup().get();
        assertEquals("NORTH SOUTH", ReportScreensTest.names(report, R.id.rvRecyclerviewDCB));

        // With the server stopped, the next report still opens at once, without idling, because
        // the month is now stored.
        server.stop();
        dashboard.findViewById(R.id.btnNewConnection).performClick();
        assertEquals(NewConnectionActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dashboardWithTheServerDownOpensNothing() throws Exception {
        // No server is started on port 9 here, so the request is expected to fail.
        SendRequest.serverUrl = "http://localhost:9/";
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        EditText month = dashboard.findViewById(R.id.etBillMonth);
        // A blank month is rejected with a toast, before any request is made.
        month.setText("");
        dashboard.findViewById(R.id.btnArrears).performClick();
        assertEquals("Please enter the bill month", ShadowToast.getTextOfLatestToast());

        month.setText("2026-09");
        dashboard.findViewById(R.id.btnArrears).performClick();
        // The Server Down toast appears only after the failed request, so the test polls for it.
        idleUntil(() -> "Server Down".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Server Down", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void dashboardWithAMonthTheServerLacksOpensNothing() throws Exception {
        BillingInformationServer server = new BillingInformationServer("stubs/billing-server/billing-information.csv", 0);
        SendRequest.serverUrl = "http://localhost:" + server.getPort() + "/";
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((EditText) dashboard.findViewById(R.id.etBillMonth)).setText("2025-08");
        // 2025-08 matches no CSV row, so rowsOf answers an empty JSON array and the dashboard must
        // show No Data.
        dashboard.findViewById(R.id.btnBillingProgress).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server is stopped before the asserts, so it is shut down even if one of them fails.
        server.stop();
        assertEquals("No Data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
