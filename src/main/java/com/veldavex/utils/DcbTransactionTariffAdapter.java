/*
 * Shows a list of DCBDATA rows in custom_dcb_details layouts, numbered from 1 and shaded in two
 * alternating colors. The row count is the list size read once in the constructor, so changing the
 * list later doesn't change how many rows are shown. All five data fields, collection included,
 * are shown as the strings the items hold. No click listener is set on any row view.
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

public class DcbTransactionTariffAdapter extends RecyclerView.Adapter<DcbTransactionTariffAdapter.MyViewHolder> {

    private Context context;
    private List<DCBDATA> dcbItems;
    /**
     * Snapshot of the list size, set by the constructor and returned by getItemCount; notifying
     * the adapter does not refresh it.
     */
    private int size=0;
    public DcbTransactionTariffAdapter(Context context, List<DCBDATA> dcbItems) { //Constructor
        this.context = context;
        this.dcbItems = dcbItems;
        size=dcbItems.size();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_dcb_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final SpannableString content;
        DCBDATA dcb = dcbItems.get(position);
        int index = position+1;
        holder.slNo.setText( String.valueOf(index));
        content = new SpannableString(dcb.getCircle());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.circledcb.setText(content);
        holder.ob.setText(dcb.getOb());
        holder.demand.setText(dcb.getDemand());
        // Shown unparsed, so any text, numeric or not, appears as stored.
        holder.collection.setText(dcb.getCollection());
        holder.acb.setText(dcb.getCb());
        // Both branches set a color so a recycled row never keeps its old shade; even positions
        // get indigo_50 and odd ones indigo_100.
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

        TextView slNo,circledcb,ob,demand,collection,acb;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            slNo = itemView.findViewById(R.id.tvSlNoDCB);
            circledcb = itemView.findViewById(R.id.tvCircleDCB);
            ob = itemView.findViewById(R.id.tvObDcb);
            demand = itemView.findViewById(R.id.tvDemandDcb);
            collection = itemView.findViewById(R.id.tvCollectionDcb);
            acb = itemView.findViewById(R.id.tvAcbDcb);

        }
    }
}
