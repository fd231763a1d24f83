/*
 * Grid adapter that shows one row per string in arr and routes a row tap by
 * Login.loginlevelselected. Below sub-division login level, the tapped string goes into the static
 * selection field and SelectSectionActivity is opened. At "SUB-DIVISION LEVEL" it writes the code
 * and location into Login's static fields, sets SectionSelectCustomGridAdapter.flagvar to "1" and
 * opens DashboardActivity. Screens share state only through these static fields.
 */
package com.veldavex.cecsmrfinder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;

public class Dashboard2CustomGridAdapter extends BaseAdapter{
	Context context;
    ArrayList<String> arr;

	Dialog dialog;
	String sdocd;
	
    /**
     * Static, so each new adapter's constructor overwrites the inflater used by every instance.
     */
    private static LayoutInflater inflater = null;
    /**
     * Static so the tapped string outlives this adapter once the next activity starts.
     */
    public static String selection;
    String flag = "";
	
    public Dashboard2CustomGridAdapter(Context mainActivity, ArrayList<String> arrayList) throws JSONException {
        context=mainActivity;
        arr=arrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public int getCount() {
        return arr.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the string at that position.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public class Holder
    {
        TextView name;
        
        LinearLayout btn500;
    }

    /**
     * Inflates a new row on every call and ignores convertView, so rows are never recycled.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
    	final Holder holder=new Holder();
        View rowView;
       
        rowView = inflater.inflate(R.layout.dashboard_custom_singleitem, null); 

        holder.name=(TextView)rowView.findViewById(R.id.name);
        holder.name.setText(arr.get(position).toString());


        holder.btn500=(LinearLayout)rowView.findViewById(R.id.btn500);
        holder.btn500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(!Login.loginlevelselected.equals("SUB-DIVISION LEVEL"))
                {
	                selection = arr.get(position).toString();
	                Intent intent = new Intent(context, SelectSectionActivity.class);
	                context.startActivity(intent);
                }else
                {
                	// The second space-separated token becomes the code; for example, "SDO 1234
                	// Town" gives sdoCode "1234". A string with no space makes selectedStr[1]
                	// throw ArrayIndexOutOfBoundsException.
                	String[] selectedStr = arr.get(position).toString().split(" ");
                	
                	SectionSelectCustomGridAdapter.flagvar = "1";
                	Login.sdoCode = selectedStr[1];
                	Login.sdoLocation = arr.get(position).toString();
	            	Intent intent = new Intent(context, DashboardActivity.class);
	                context.startActivity(intent);
                	
                }
            }
        });

        return rowView;
    }
}
