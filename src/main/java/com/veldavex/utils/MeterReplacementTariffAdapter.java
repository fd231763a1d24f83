/*
 * Binds MeterReplacementData items to custom_meter_replacement_data rows: a serial number from 1,
 * the circle text underlined and the installation count as stored, with backgrounds alternating by
 * position. The row count is read from the list once in the constructor, so the list must not
 * shrink below it while the adapter is in use. Tapping a row's circle text passes its item to the
 * listener from setOnItemClickListener, when one is set.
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

public class MeterReplacementTariffAdapter extends RecyclerView.Adapter<MeterReplacementTariffAdapter.MyViewHolder> {

    private Context context;
    private List<MeterReplacementData> meterReplacementItems;

    /**
     * Null until setOnItemClickListener runs; a tap with no listener does nothing.
     */
    private MeterReplacementTariffAdapter.onItemClickListener listener;
    /**
     * Returned by getItemCount; later changes to the list don't update it.
     */
    private int size=0;
    public MeterReplacementTariffAdapter(Context context, List<MeterReplacementData> meterReplacementItems) { //Constructor
        this.context = context;
        this.meterReplacementItems = meterReplacementItems;

        size=this.meterReplacementItems.size();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here, since RecyclerView adds each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_meter_replacement_data, parent, false);
        MeterReplacementTariffAdapter.MyViewHolder myViewHolder = new MeterReplacementTariffAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MeterReplacementTariffAdapter.MyViewHolder holder, int position) {

        MeterReplacementData meterReplacementData = meterReplacementItems.get(position);
        int index = position+1;
        // 1-based label: position 0 shows as 1, and position 4 as 5.
        holder.slNo.setText(""+index);
        final SpannableString content = new SpannableString(meterReplacementData.getCircle());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.circle.setText(content);
        holder.noOfInstallation.setText(meterReplacementData.getNoOfInstallation());

        // Set on every bind because rows are reused; even positions get indigo_50 and odd ones
        // indigo_100.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_50));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_100));
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView slNo, circle, noOfInstallation;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            slNo = itemView.findViewById(R.id.tvSlNo);
            circle = itemView.findViewById(R.id.tvcircle);
            noOfInstallation = itemView.findViewById(R.id.tvNoOfInstallation);

            circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taken when tapped so it reflects the row's current place; NO_POSITION means
                    // the row has none, and then no callback is made.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getMeterReplacementItems().get(position));
                    }
                }
            });

        }
    }

    public List<MeterReplacementData> getMeterReplacementItems() {
        return meterReplacementItems;
    }

    public interface onItemClickListener {
        void onItemClick(MeterReplacementData item);
    }
    public void setOnItemClickListener(MeterReplacementTariffAdapter.onItemClickListener listener) {
        this.listener = listener;
    }
}
