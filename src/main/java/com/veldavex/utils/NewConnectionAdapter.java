/*
 * Binds a list of NewConnectionData to RecyclerView rows that show a 1-based serial, the
 * underlined circle and the installation count on alternating backgrounds. Each view holder wires
 * its circle cell once, when it is created. A click looks up the holder's current position and
 * hands the item at that index to whatever listener is set at that moment, so
 * setOnItemClickListener may be called before or after the adapter is attached.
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

/**
 * Shows one NewConnectionData per row in custom_meter_replacement_data; tapping the circle cell
 * reports that row's item.
 */
public class NewConnectionAdapter extends RecyclerView.Adapter<NewConnectionAdapter.MyViewHolder> {

    private Context context;
    /**
     * Kept as passed, and getItemCount and clicks read it live, so changes to the caller's list
     * need a notify call before the rows update.
     */
    private List<NewConnectionData> newConnectionItems;
    /**
     * Null until set; taps are ignored while it is null.
     */
    private NewConnectionAdapter.onItemClickListener listener;

    public NewConnectionAdapter(Context context, List<NewConnectionData> newConnectionItems) { //Constructor
        this.context = context;
        this.newConnectionItems = newConnectionItems;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_meter_replacement_data, parent, false);
        return new NewConnectionAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewConnectionAdapter.MyViewHolder holder, int position) {

        NewConnectionData newConnectionData = newConnectionItems.get(position);
        // Position 0 shows "1".
        holder.slNo.setText(""+(position+1));
        final SpannableString content = new SpannableString(newConnectionData.getCircle());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.circle.setText(content);
        holder.noOfInstallation.setText(newConnectionData.getNoOfInstallations());

        // Even positions get indigo_50 and odd ones indigo_100. The colour is set on every bind
        // because recycled rows keep their old colour.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_50));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_100));
        }
    }

    @Override
    public int getItemCount() {
        return newConnectionItems.size();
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
                    // Read at click time, not bind time, because holders are reused for other
                    // positions. NO_POSITION means the row has no current place in the adapter, so
                    // the tap is dropped.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(newConnectionItems.get(position));
                    }
                }
            });

        }
    }

    public interface onItemClickListener {
        void onItemClick(NewConnectionData item);
    }
    public void setOnItemClickListener(NewConnectionAdapter.onItemClickListener listener) {
        this.listener = listener;
    }
}
