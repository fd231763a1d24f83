/*
 * Builds a list of checkbox rows from the static response array MessagingActivity.mrlistresponse,
 * one row per JSON object showing its "name" and "mrcode" joined by " - ". It also keeps the
 * static arrayMRs array of the entries the user has ticked. The constructor empties arrayMRs and
 * sizes itemChecked to the response length, so the response must be set before the adapter is
 * built. getView rebuilds each row, restores its tick from itemChecked and attaches a click
 * handler that adds or removes that row's entry.
 */
package com.veldavex.messaging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavex.cecsmrfinder.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Messaging_MRList_Adapter extends BaseAdapter {
	
	/**
	 * Static, so one array is shared by every instance, and each constructor call replaces it with
	 * an empty one. Unticking also swaps in a new array, so callers should read this field again
	 * rather than keep an old reference.
	 */
	public static JSONArray arrayMRs;
	
	JSONObject map;
	JSONArray arr;
	boolean[] itemChecked;
	Context context;
	private static LayoutInflater inflater = null;

	public Messaging_MRList_Adapter(Context context) throws JSONException {
		arrayMRs = new JSONArray();
		this.context = context;
		arr = MessagingActivity.mrlistresponse;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One flag per response row, indexed by position. getCount reads arr's live length, so the
		// two stay in step only while arr keeps the length it had here.
		itemChecked = new boolean[arr.length()];
		
	}

	@Override
	public int getCount() {
		return arr.length();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the JSON object at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class Holder {
		TextView name;
		CheckBox select;
		LinearLayout ll;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder = new Holder();
		View rowView;
		// A new row is inflated on every call, so the holder and click listener built below belong
		// to this row alone.
		rowView = inflater.inflate(R.layout.messaging_mrlist_singleitem, null);

		try {
			JSONObject json_obj = arr.getJSONObject(position);

			holder.name = (TextView) rowView.findViewById(R.id.nameplusmrcode);
			holder.select = (CheckBox) rowView.findViewById(R.id.selectview);
			
			holder.name.setText(json_obj.getString("name") + " - " + json_obj.getString("mrcode"));
			holder.ll = (LinearLayout) rowView.findViewById(R.id.linearlayout01);
			
			// Alternates stripes by position: rows 0, 2, 4 get the dark colour and rows 1, 3, 5
			// the light one.
			if (position % 2 == 0) {
				holder.ll.setBackgroundColor(rowView.getResources().getColor(R.color.detailed_mr_card_row_dark));
			}
			else {
				holder.ll.setBackgroundColor(rowView.getResources().getColor(R.color.detailed_mr_card_row_light));
			}

			// The tag holds "name - mrcode"; the click handler splits it on the last " - " to get
			// both parts back.
			holder.select.setTag(holder.name.getText().toString());
			
			// Rows are rebuilt on scroll, so the tick must come from itemChecked and not from the
			// view.
			if (itemChecked[position] == true) {
				holder.select.setChecked(true);
			}
			else {
				holder.select.setChecked(false);
			}
			
			holder.select.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The lookahead matches only the last " - ". For example, "A - B - 42"
						// splits into "A - B" and "42", so a name containing " - " stays whole.
						String[] array = holder.select.getTag().toString().split(" - (?!.* - )");
						String name = array[0];
						String mrcode = array[1];
						
						// isChecked already holds the state after the click has toggled it.
						if (holder.select.isChecked()) {
							JSONObject json_obj = new JSONObject();
							json_obj.put("name", name);
							json_obj.put("mrcode", mrcode);
							
							arrayMRs.put(json_obj);
							itemChecked[position] = true;
						}
						else {
							itemChecked[position] = false;
							
							// Rebuilds the array without every entry whose mrcode matches,
							// including entries added from other rows with the same code.
							JSONArray temp_arr = new JSONArray();
							for (int i = 0; i < arrayMRs.length(); i++) {
								JSONObject obj = arrayMRs.getJSONObject(i);
								
								if (!obj.getString("mrcode").equals(mrcode)) {
									temp_arr.put(obj);
								}
							}
							arrayMRs = temp_arr;
						}
					}
					catch (Exception e) {
						// Any failure here is only logged, and the checkbox keeps the state the
						// click gave it.
						e.printStackTrace();
					}
				}
			});
		} 
		catch (JSONException e) {
			// A missing key leaves the row partly filled, and it is still returned.
			e.printStackTrace();
		}

		return rowView;
	}
}
