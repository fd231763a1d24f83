/*
 * Holds one shared key string, public and static but not final.
 */
package com.veldavex.utils;

public class AppConstants
{
	public static String KEY_BILLING_PROGRESS = "billing_progress";
}
