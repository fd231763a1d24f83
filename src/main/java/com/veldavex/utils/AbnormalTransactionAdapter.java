/*
 * Shows a list of AbnormalData as numbered, striped RecyclerView rows and reports a tap on a row's
 * circle text to a registered listener. The list is held by reference, so the caller's changes
 * appear once RecyclerView is notified. onCreateViewHolder inflates a row, and MyViewHolder finds
 * its views and wires the click once. onBindViewHolder then fills the row for each position.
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

public class AbnormalTransactionAdapter extends RecyclerView.Adapter<AbnormalTransactionAdapter.MyViewHolder> {

    private Context context;
    private List<AbnormalData> abnormalItems;

    public AbnormalTransactionAdapter(Context context, List<AbnormalData> abnormalItems) {
        this.context = context;
        this.abnormalItems = abnormalItems;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout params but leaves attaching
        // the row to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_abnormal_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AbnormalTransactionAdapter.MyViewHolder holder, final int position) {
        final AbnormalData abnormal = abnormalItems.get(position);

        // The serial number is 1-based, so position 0 shows "1".
        holder.abnormalSlNo.setText(String.valueOf(position + 1));

        SpannableString content = new SpannableString(abnormal.getAbnormalCircle());
        // Underlines the whole circle text, from 0 to its length, with no span flags.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.abnormalCircle.setText(content);

        holder.abnormaAbnormal.setText(abnormal.getAbnormal_Consumption());
        holder.abnormalSubnormal.setText(abnormal.getSub_Abnormal_Consumption());
        holder.abnormalZeroConsumption.setText(abnormal.getZero_Consumption());

        // Even positions get indigo_50 and odd positions indigo_100, so position 0 is the lighter
        // stripe.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_50));
        }
        else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_100));
        }
    }

    @Override
    public int getItemCount() {
        return abnormalItems.size();
    }

    /**
     * The click handler calls this to turn the clicked position into an item.
     */
    public List<AbnormalData> getAbnormalItems() {
        return abnormalItems;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView abnormalSlNo;
        TextView abnormalCircle;
        TextView abnormaAbnormal;
        TextView abnormalSubnormal;
        TextView abnormalZeroConsumption;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            abnormalSlNo = itemView.findViewById(R.id.tvSlNoAbnormal);
            abnormalCircle = itemView.findViewById(R.id.tvcircleAbnormal);
            abnormaAbnormal = itemView.findViewById(R.id.tvAbnormal);
            abnormalSubnormal = itemView.findViewById(R.id.tvSubNormal);
            abnormalZeroConsumption = itemView.findViewById(R.id.tvZeroConsumption);

            // Wired once per holder rather than on every bind, so the position is read when the
            // click happens and stays current after rebinding.
            abnormalCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder has no current adapter position, for example
                    // while it is being removed, so there is no item to report.
                    int position = getAdapterPosition();
                    // Taps are ignored until setOnItemClickListener has supplied a listener.
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getAbnormalItems().get(position));
                    }
                }
            });
        }
    }

    /**
     * Holders read the listener field at click time, so a replacement applies to rows already on
     * screen, and null turns taps off.
     */
    public void setOnItemClickListener(AbnormalTransactionAdapter.onItemClickListener listener) {
        this.listener = listener;
    }

    private AbnormalTransactionAdapter.onItemClickListener listener;

    /**
     * Receives the AbnormalData of the row whose circle text was tapped.
     */
    public interface onItemClickListener {
        void onItemClick(AbnormalData abnormal);
    }
}
