/*
 * Binds ConsumptionData rows into a RecyclerView with the custom_consumption_details layout,
 * showing a 1-based serial number, the underlined circle and the two consumption values on
 * alternating backgrounds. A tap on the circle cell looks up the holder's current position and
 * passes that row to the listener set with setOnItemClickListener.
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

public class ConsumptionTransactionAdapter extends RecyclerView.Adapter<ConsumptionTransactionAdapter.MyViewHolder> {
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private onItemClickListener listener;
    private Context context;
    private List<ConsumptionData> consumptionItems;

    public ConsumptionTransactionAdapter(Context context, List<ConsumptionData> consumptionItems) {
        this.context = context;
        this.consumptionItems = consumptionItems;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_consumption_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ConsumptionData consumptionData = consumptionItems.get(position);
        // Position 0 shows 1, so the shown number is always one more than the list index.
        holder.slno.setText(String.valueOf(position + 1));
        SpannableString content = new SpannableString(consumptionData.getCircle());
        // Underlines the whole circle text, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.circle.setText(content);
        holder.mtrConsumption.setText(consumptionData.getMetered_Consumption());
        holder.unMtrConsumption.setText(consumptionData.getUnMetered_Consumption());

        // Even positions get indigo_50 and odd ones get indigo_100, set in both branches so a
        // recycled row never keeps the old colour.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_50));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_100));
        }
    }

    @Override
    public int getItemCount() {
        return consumptionItems.size();
    }

    /**
     * Returns the adapter's own list, which the tap handler indexes by adapter position.
     */
    public List<ConsumptionData> getConsumptionItems() {
        return consumptionItems;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(ConsumptionData consumptionData);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView slno, circle, mtrConsumption, unMtrConsumption;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            slno = itemView.findViewById(R.id.tvSlNoConsumption);
            circle = itemView.findViewById(R.id.tvcircleConsumption);
            mtrConsumption = itemView.findViewById(R.id.tvMeterConsumption);
            unMtrConsumption = itemView.findViewById(R.id.tvUnMeterConsumption);
            circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder has no current row, such as during a pending
                    // update, so the tap is dropped rather than indexing the list with it.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getConsumptionItems().get(position));
                    }

                }
            });
        }
    }
}
