/*
 * Stores who is logged in, and at what level, in static fields that later screens read, then opens
 * the dashboard. The click handler checks the trimmed name first; only a non-blank name sets
 * userName and loginlevelselected.
 */
package com.veldavex.cecsmrfinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

/**
 * The user gives a user name and picks a login level, then the dashboard opens.
 */
public class Login extends Activity {

	/**
	 * Holds the spinner's text, such as "SUB-DIVISION LEVEL", which Dashboard2CustomGridAdapter
	 * compares against.
	 */
	public static String loginlevelselected;
	/**
	 * Not set here; Dashboard2CustomGridAdapter fills sdoCode and sdoLocation from a tapped label.
	 */
	public static String sdoCode;
	public static String sdoLocation;
	/**
	 * Stored with every row that the dashboard downloads.
	 */
	public static String userName;

	EditText etUserName;
	Spinner spinnerLoginLevel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		etUserName = (EditText) findViewById(R.id.etUserName);
		spinnerLoginLevel = (Spinner) findViewById(R.id.spinnerLoginLevel);

		findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = etUserName.getText().toString().trim();
				if (name.isEmpty()) {
					Toast.makeText(getApplicationContext(), "Please enter the user name", Toast.LENGTH_SHORT).show();
					return;
				}
				userName = name;
				loginlevelselected = spinnerLoginLevel.getSelectedItem().toString();
				startActivity(new Intent(Login.this, DashboardActivity.class));
			}
		});
	}
}
