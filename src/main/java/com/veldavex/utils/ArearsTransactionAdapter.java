/*
 * Shows a list of ArrearsData as numbered, striped RecyclerView rows, with three pairs of
 * installation and arrears values per row. A tap on the circle text is reported to a registered
 * listener. The list is kept by reference, and getItemCount reads its live size. Holders look up
 * their views and wire the click once, and onBindViewHolder fills them per position.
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

public class ArearsTransactionAdapter extends RecyclerView.Adapter<ArearsTransactionAdapter.MyViewHolder> {

    private Context context;
    private List<ArrearsData> ArrearsItems;

    public ArearsTransactionAdapter(Context context, List<ArrearsData> ArrearsItems) {
        this.context = context;
        this.ArrearsItems = ArrearsItems;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with false so RecyclerView, not the inflater, attaches the row
        // while the parent's layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_arrears_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ArearsTransactionAdapter.MyViewHolder holder, final int position) {
        final ArrearsData arrears = ArrearsItems.get(position);
        // Position 0 is numbered "1".
        holder.slNo.setText(String.valueOf(position + 1));

        SpannableString content = new SpannableString(arrears.getCircle());
        // The whole circle text is underlined to mark it as the tappable part.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.circle.setText(content);

        // Each installation field is paired with the arrears field of the same bracket: 5k, then
        // 25k, then 50k.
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
        return ArrearsItems.size();
    }

    /**
     * The click handler uses this to map the clicked position back to its item.
     */
    public List<ArrearsData> getArrearsItems() {
        return ArrearsItems;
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

            // Wired once per holder; the item is looked up when the click happens, so rebinding
            // needs no rewiring.
            circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder has no current adapter position, so the click
                    // is dropped.
                    int position = getAdapterPosition();
                    // The tap is dropped when no listener has been set or when the holder has no
                    // current position.
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getArrearsItems().get(position));
                    }
                }
            });
        }
    }

    /**
     * Existing holders read the field on each click, so a new listener applies at once, and null
     * stops reporting.
     */
    public void setOnItemClickListener(ArearsTransactionAdapter.onItemClickListener listener) {
        this.listener = listener;
    }

    private ArearsTransactionAdapter.onItemClickListener listener;

    public interface onItemClickListener {
        void onItemClick(ArrearsData arrear);
    }
}
