package com.veldavex.cecsmrfinder;

/**
 * Only the flag that Dashboard2CustomGridAdapter sets before it opens the dashboard.
 */
public class SectionSelectCustomGridAdapter {
	public static String flagvar;
}
