/*
 * Binds a list of BillingData rows into a RecyclerView with the custom_billing_detail layout, one
 * row per list element. Rows are numbered from 1 and alternate between two background colours. A
 * tap on the site-code cell is routed through MyViewHolder to the listener set with
 * setOnItemClickListener, which gets the row at the holder's current position.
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

public class BillingTransactionAdapter extends RecyclerView.Adapter<BillingTransactionAdapter.MyViewHolder> {
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private onItemClickListener listener;
    private Context context;
    private List<BillingData> billingItems;

    public BillingTransactionAdapter(Context context, List<BillingData> billingItems) {
        this.context = context;
        this.billingItems = billingItems;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_billing_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BillingData billingData = billingItems.get(position);
        // The serial number is 1-based, so position 0 shows 1 and position 4 shows 5.
        holder.slNo.setText(String.valueOf(position + 1));
        SpannableString content = new SpannableString(billingData.getSitecode());
        // Underlines the whole site code, from index 0 to its length; an empty code gives an empty
        // span.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.circle.setText(content);
        holder.totalInstallation.setText(billingData.getInstallation());
        holder.liveInstallation.setText(billingData.getLiveInstallation());
        holder.toBeBilled.setText(billingData.getTobeBilled());
        holder.billed.setText(billingData.getBilled());
        holder.unBilled.setText(billingData.getUnbilled());

        // Even positions (0, 2, 4) get indigo_50 and odd ones get indigo_100. Both branches set a
        // colour, so a recycled view never keeps the previous row's shade.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_50));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_100));
        }
    }

    @Override
    public int getItemCount() {
        return billingItems.size();
    }

    /**
     * Returns the list the adapter was built with, and the click handler reads the tapped row from
     * it.
     */
    public List<BillingData> getBillingItems() {
        return billingItems;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(BillingData billingData);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView slNo, circle, totalInstallation, liveInstallation, toBeBilled, billed, unBilled;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            slNo = itemView.findViewById(R.id.tvSlNo);
            circle = itemView.findViewById(R.id.tvCircle);
            totalInstallation = itemView.findViewById(R.id.tvTotInstalaltion);
            liveInstallation = itemView.findViewById(R.id.tvLiveInstallation);
            toBeBilled = itemView.findViewById(R.id.tvToBeBilled);
            billed = itemView.findViewById(R.id.tvBilled);
            unBilled = itemView.findViewById(R.id.tvUnBilled);
            // The listener is attached once per holder, not on every bind, and it looks up the row
            // only when tapped. A recycled holder therefore reports the row it currently shows.
            circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is NO_POSITION while an update is pending or the holder
                    // is detached. The check skips the tap then instead of indexing the list with
                    // it.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getBillingItems().get(position));
                    }
                }
            });
        }

    }
}
