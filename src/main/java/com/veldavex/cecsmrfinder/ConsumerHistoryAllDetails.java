package com.veldavex.cecsmrfinder;

/**
 * Holds the server's payment-details answer, a JSON array as text, that PaymentDetailsLVAdapter
 * shows.
 */
public class ConsumerHistoryAllDetails {
	public static String responsefromserverpaymentdetails;
}
