/*
 * Shows a list of ArrearsData in the same striped, numbered row layout and with the same field
 * mapping as ArearsTransactionAdapter. It wires no click handling. The row count is taken once,
 * when the adapter is built, rather than read from the list on each call.
 */
package com.veldavex.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavex.cecsmrfinder.R;

import java.util.List;

public class ArearsTransactionTariffAdapter extends RecyclerView.Adapter<ArearsTransactionTariffAdapter.MyViewHolder> {

    /**
     * Captured in the constructor and returned by getItemCount. If the list grows from 5 to 7
     * items, only 5 rows show. If it shrinks from 5 to 3, binding position 3 makes the list throw.
     */
    private int size = 0;
    private Context context;
    private List<ArrearsData> ArrearsItems;

    public ArearsTransactionTariffAdapter(Context context, List<ArrearsData> ArrearsItems) {
        this.context = context;
        this.ArrearsItems = ArrearsItems;
        // The list must be non-null here, since its size is read immediately.
        size = ArrearsItems.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the layout and view ids of ArearsTransactionAdapter, so both adapters render
        // identical rows.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_arrears_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ArearsTransactionTariffAdapter.MyViewHolder holder, final int position) {
        final ArrearsData arrears = ArrearsItems.get(position);
        // Position 0 is numbered "1".
        holder.slNo.setText(String.valueOf(position + 1));

        SpannableString content = new SpannableString(arrears.getCircle());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.circle.setText(content);

        holder.Installation5k.setText(arrears.getInstalatin5k());
        holder.arrears5k.setText(arrears.getArrears5k());
        holder.Installation25k.setText(arrears.getInstalatin25k());
        holder.arrears25k.setText(arrears.getArears25k());
        holder.Installation50k.setText(arrears.getInsta50k());
        holder.arrears50k.setText(arrears.getArrears50k());

        // Even positions get indigo_50 and odd positions indigo_100.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_50));
        }
        else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_100));
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView slNo;
        TextView circle;
        TextView Installation5k;
        TextView arrears5k;
        TextView Installation25k;
        TextView arrears25k;
        TextView Installation50k;
        TextView arrears50k;

        /**
         * Only looks up views; no click listener is attached, so taps on the circle text do
         * nothing.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            slNo = itemView.findViewById(R.id.tvSlNoArrears);
            circle = itemView.findViewById(R.id.tvcircle);
            Installation5k = itemView.findViewById(R.id.tvInstal5kArrears);
            arrears5k = itemView.findViewById(R.id.tvArrears5k);
            Installation25k = itemView.findViewById(R.id.tvInstal25kArrears);
            arrears25k = itemView.findViewById(R.id.tvArrears25k);
            Installation50k = itemView.findViewById(R.id.tvInstal50kArrears);
            arrears50k = itemView.findViewById(R.id.tvArrears50k);
        }
    }
}
