package com.veldavex.messaging;

import org.json.JSONArray;

/**
 * Holds the MR list, objects with name and mrcode, that Messaging_MRList_Adapter shows.
 */
public class MessagingActivity {
	public static JSONArray mrlistresponse;
}
