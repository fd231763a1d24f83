/*
 * Shows a list of DCBDATA rows in a RecyclerView, one custom_dcb_details layout per row.
 * onCreateViewHolder inflates a row, and MyViewHolder looks up its six TextViews once.
 * onBindViewHolder then fills them from the item at that position, numbering rows from 1 and
 * shading them in two alternating colors. A listener passed to setOnItemClickListener is called
 * with the row's item when its circle text is tapped.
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

public class DcbTransactionAdapter extends RecyclerView.Adapter<DcbTransactionAdapter.MyViewHolder> {

    private Context context;
    private List<DCBDATA> dcbItems;
    private onItemClickListener listener;
    /**
     * getItemCount reads the list itself, so items added or removed later are counted once the
     * adapter is notified.
     */
    public DcbTransactionAdapter(Context context, List<DCBDATA> dcbItems) { //Constructor
        this.context = context;
        this.dcbItems = dcbItems;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_dcb_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DcbTransactionAdapter.MyViewHolder holder, int position) {
        DCBDATA dcb = dcbItems.get(position);
        int index = position+1;
        holder.slNo.setText( String.valueOf(index));
        // The underline covers the whole circle text, from index 0 to its length; this is the one
        // field that takes taps.
        final SpannableString content = new SpannableString(dcb.getCircle());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.circledcb.setText(content);
        holder.ob.setText(dcb.getOb());
        holder.demand.setText(dcb.getDemand());
        // Text that isn't a number makes parseDouble throw NumberFormatException, so a non-numeric
        // collection value fails the bind for that row.
        Double collection = Double.parseDouble(dcb.getCollection());

        // The parsed value is passed to AmrMethods.doubRound with 2, and the result is turned into
        // text by concatenating it with an empty string.
        holder.collection.setText(""+AmrMethods.doubRound(collection, 2));

        holder.acb.setText(dcb.getCb());
        // Both branches set a color because rows are recycled; without the else, a reused row
        // would keep the shade of its last position. Position 0, shown as 1, gets indigo_50, and
        // position 1 gets indigo_100.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_50));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_100));
        }
    }

    @Override
    public int getItemCount() {
        return dcbItems.size();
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
            circledcb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current place, and NO_POSITION means it
                    // has none, for example while it is being removed. The item is read from the
                    // list at tap time, so the callback gets whatever the list holds at that index
                    // then.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getDcbItems().get(position));
                    }
                }
            });



        }
    }

    public List<DCBDATA> getDcbItems() {
        return dcbItems;
    }

    public interface onItemClickListener {
        void onItemClick(DCBDATA item);
    }
    public void setOnItemClickListener(DcbTransactionAdapter.onItemClickListener listener) {
        this.listener = listener;
    }
}
