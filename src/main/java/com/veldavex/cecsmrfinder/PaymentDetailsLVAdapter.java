/*
 * Lists a consumer's payment receipts, parsing the JSON array string in
 * ConsumerHistoryAllDetails.responsefromserverpaymentdetails once, when the adapter is built. Each
 * row shows the receipt date underlined, then the receipt number, the amount and what the payment
 * was towards, on alternating row colours.
 */
package com.veldavex.cecsmrfinder;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

public class PaymentDetailsLVAdapter extends BaseAdapter
{
	Context context;
	/**
	 * Static, so each new adapter replaces the inflater shared by all instances.
	 */
	private static LayoutInflater inflater = null;
	JSONArray arr=null;

	/**
	 * Throws JSONException when the static response string is not a JSON array, so that string
	 * must be filled before the adapter is created.
	 */
	public PaymentDetailsLVAdapter(Context context) throws JSONException {
		this.context=context;
		this.arr=new JSONArray(ConsumerHistoryAllDetails.responsefromserverpaymentdetails);
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() 
	{
		return arr.length();
	}

	@Override
	public Object getItem(int position) 
	{
		// Returns the position itself rather than the JSON object; row data is read through arr
		// instead.
		return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		Holder holder=new Holder();
		View rowView;

		// A new row is inflated on every call and convertView is not reused.
		rowView = inflater.inflate(R.layout.consumer_history_payment_details_singleitem, null);
		try
		{
			holder.ll=(LinearLayout)rowView.findViewById(R.id.linearlayout);
			holder.billmonth=(TextView) rowView.findViewById(R.id.billmonth);
			holder.billunit=(TextView) rowView.findViewById(R.id.billunit);
			holder.status=(TextView) rowView.findViewById(R.id.status);
			holder.netamt=(TextView)rowView.findViewById(R.id.netamt);
			String s=arr.getJSONObject(position).getString("RECEIPTDATE");
			SpannableString content = new SpannableString(s);
			// Underlines the whole receipt date, from index 0 to its length.
			content.setSpan(new UnderlineSpan(), 0, s.length(), 0);
			holder.billmonth.setText(content);
			holder.billunit.setText(arr.getJSONObject(position).getString("RECEIPTNO"));
			holder.status.setText(arr.getJSONObject(position).getString("AMOUNT"));
			holder.netamt.setText(arr.getJSONObject(position).getString("TOWARDS"));
			// Even rows get the dark colour and odd rows the light one: row 0 dark, row 1 light,
			// row 2 dark.
			if(position%2==0)
			{
				holder.ll.setBackgroundColor(rowView.getResources().getColor(R.color.detailed_mr_card_row_dark));
			}
			else
			{
				holder.ll.setBackgroundColor(rowView.getResources().getColor(R.color.detailed_mr_card_row_light));
			}
			
		}
		catch(Exception ex)
		{
			// A missing key or bad index is only printed; the row is still returned with whichever
			// fields were already set.
			ex.printStackTrace();
		}
		return rowView;
	}
	public class Holder
	{
		LinearLayout ll;
		TextView billmonth,billunit,status,netamt;
	}
}
