package com.veldavex.cecsmrfinder;

import android.app.Activity;

/**
 * Opened by Dashboard2CustomGridAdapter for a level other than sub-division; the chosen label
 * waits in Dashboard2CustomGridAdapter.selection.
 */
public class SelectSectionActivity extends Activity {
}
