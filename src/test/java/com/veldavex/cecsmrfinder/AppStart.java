/*
 * Drives the app end to end in one Robolectric test; main runs it through JUnitCore and exits with
 * 0 or 1. start launches the billing server from the CSV, points SendRequest at it, builds the
 * manifest's launcher activity and grants every permission it asked for. It then walks Login, the
 * dashboard and each report button in turn. next waits for the intent an activity fires and builds
 * its target, and print lays the screen out at a fixed size and writes its text through lines.
 */
package com.veldavex.cecsmrfinder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavex.utils.SendRequest;

import billingserver.BillingInformationServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The start (not a test): runs the app in Robolectric from the manifest's launcher activity against
 * the billing-information stand-in with the sample data, as a user would, and prints each screen.
 * Run it with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Typed into the bill-month field, so every report opens for this month.
     */
    static final String MONTH = "2026-11";

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BillingInformationServer server = new BillingInformationServer("stubs/billing-server/billing-information.csv", 0);
        // The port is read back from the server, since 0 is passed in. This must be set before the
        // dashboard's first download.
        SendRequest.serverUrl = "http://localhost:" + server.getPort() + "/";
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The cast expects the launcher to be AdminSplash.
            AdminSplash splash = (AdminSplash) Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            print(splash);
            // Every permission the splash last requested is answered as granted, as if the user
            // allowed them all.
            String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            int[] granted = new int[permissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            System.out.println("(allowing " + permissions.length + " permissions)");
            splash.onRequestPermissionsResult(185, permissions, granted);

            Login login = (Login) next(splash);
            ((EditText) login.findViewById(R.id.etUserName)).setText("demo");
            print(login);
            // The click sets Login.userName, which the dashboard's downloads store with each row.
            login.findViewById(R.id.btnLogin).performClick();

            Activity dashboard = next(login);
            ((EditText) dashboard.findViewById(R.id.etBillMonth)).setText(MONTH);
            print(dashboard);
            int[] reports = {R.id.btnBillingProgress, R.id.btnArrears, R.id.btnDcb, R.id.btnAbnormal, R.id.btnAnalysis,
                    R.id.btnConsumption, R.id.btnLoadInformation, R.id.btnNewConnection};
            // Each tap starts at most one report, and next consumes that intent, so the reports
            // are printed in array order.
            for (int report : reports) {
                dashboard.findViewById(report).performClick();
                print(next(dashboard));
            }
        } finally {
            // Stopped even when a step throws.
            server.stop();
        }
    }

    /** Waits for the activity that the given one starts, and starts it. */
    static Activity next(Activity from) throws Exception {
        // A one-slot array lets the lambda hand the found intent out, since a lambda can capture
        // only effectively final locals.
        Intent[] intent = new Intent[1];
        // the permission request, which has no component, is passed over
        StartTest.idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                && intent[0].getComponent() != null);
        return Robolectric.buildActivity(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class),
                intent[0]).setup().get();
    }

    static void print(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        // An exact 1080 by 4000 size gives the views bounds, so lists create their rows before the
        // text is read.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 4000);
        // A custom action-bar view supplies the heading when there is one; otherwise the activity
        // title does.
        boolean customTitle = activity.getActionBar() != null && activity.getActionBar().getCustomView() != null;
        System.out.println("\n===== " + (customTitle ? lines(activity.getActionBar().getCustomView()).trim()
                : activity.getTitle()) + " (" + activity.getClass().getSimpleName() + ") =====");
        System.out.print(lines(content));
    }

    /** One line per text; a horizontal row of views, such as a list row, is one line. */
    static String lines(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text + "\n";
        }
        if (!(view instanceof ViewGroup)) {
            return "";
        }
        ViewGroup group = (ViewGroup) view;
        StringBuilder out = new StringBuilder();
        boolean row = group instanceof LinearLayout && ((LinearLayout) group).getOrientation() == LinearLayout.HORIZONTAL;
        for (int i = 0; i < group.getChildCount(); i++) {
            String child = lines(group.getChildAt(i));
            // Inside a row, each child's newlines become spaces and doubled spaces shrink to one.
            // For example, "C1\n" and "10\n" give "C1 10 ", which is trimmed to "C1 10".
            out.append(row ? child.replace('\n', ' ').replaceAll("  +", " ") : child);
        }
        // A row with no text adds nothing, not an empty line.
        return row && out.length() > 0 ? out.toString().trim() + "\n" : out.toString();
    }
}
