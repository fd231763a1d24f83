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
 * Same layout and fields as NewConnectionAdapter, but with no click callback.
 */
public class NewConnectionTariffAdapter extends RecyclerView.Adapter<NewConnectionTariffAdapter.MyViewHolder> {

    private Context context;
    private List<NewConnectionData> newConnectionItems;
    private int size=0;

    public NewConnectionTariffAdapter(Context context, List<NewConnectionData> newConnectionItems) { //Constructor
        this.context = context;
        this.newConnectionItems = newConnectionItems;

        size=this.newConnectionItems.size();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_meter_replacement_data, parent, false);
        return new NewConnectionTariffAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewConnectionTariffAdapter.MyViewHolder holder, int position) {

        NewConnectionData newConnectionData = newConnectionItems.get(position);
        holder.slNo.setText(""+(position+1));
        final SpannableString content = new SpannableString(newConnectionData.getCircle());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.circle.setText(content);
        holder.noOfInstallation.setText(newConnectionData.getNoOfInstallations());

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
        }
    }
}
