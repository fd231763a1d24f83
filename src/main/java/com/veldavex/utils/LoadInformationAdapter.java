/*
 * Lists LoadInformationData rows in a RecyclerView using custom_load_information_data.
 * onCreateViewHolder inflates a row, and MyViewHolder finds its five TextViews. onBindViewHolder
 * copies the circle and the three load strings into them, numbers the row from 1 and shades it by
 * position parity. Tapping the underlined circle text passes that row's item to the listener set
 * through setOnItemClickListener, if one is set.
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

public class LoadInformationAdapter extends RecyclerView.Adapter<LoadInformationAdapter.MyViewHolder> {

    private Context context;
    private List<LoadInformationData> loadInformationItems;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private LoadInformationAdapter.onItemClickListener listener;
    /**
     * getItemCount reads the list itself, so later additions or removals show once the adapter
     * is notified.
     */
    public LoadInformationAdapter(Context context, List<LoadInformationData> loadInformationItems) { //Constructor
        this.context = context;
        this.loadInformationItems = loadInformationItems;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_load_information_data, parent, false);
        LoadInformationAdapter.MyViewHolder myViewHolder = new LoadInformationAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(LoadInformationAdapter.MyViewHolder holder, int position) {

        LoadInformationData loadInformationData = loadInformationItems.get(position);
        int index = position+1;
        // Concatenating with an empty string turns the 1-based index into text, so position 0
        // shows as 1.
        holder.slNo.setText(""+index);
        final SpannableString content = new SpannableString(loadInformationData.getCircle());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.circle.setText(content);
        // The load values are shown as given, with no parsing or unit conversion.
        holder.loadInKW.setText(loadInformationData.getLoadInKW());
        holder.loadInHP.setText(loadInformationData.getLoadInHP());
        holder.loadInKVA.setText(loadInformationData.getLoadInKVA());

        // Every bind sets a color because views are recycled; otherwise a reused row could keep
        // the shade of its last position.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_50));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.indigo_100));
        }
    }

    @Override
    public int getItemCount() {
        return loadInformationItems.size();
    }

    /**
     * An inner, non-static class, so its click handler can reach the adapter's listener and list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView slNo, circle, loadInKW, loadInHP, loadInKVA;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            slNo = itemView.findViewById(R.id.tvSlNo);
            circle = itemView.findViewById(R.id.tvcircle);
            loadInKW = itemView.findViewById(R.id.tvLoadInKW);
            loadInHP = itemView.findViewById(R.id.tvLoadInHP);
            loadInKVA = itemView.findViewById(R.id.tvLoadInKVA);

            circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is tapped, not at bind time, so it follows
                    // moves. NO_POSITION, as during removal, is skipped, and so is a tap with no
                    // listener set.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getLoadInformationItems().get(position));
                    }
                }
            });

        }
    }

    public List<LoadInformationData> getLoadInformationItems() {
        return loadInformationItems;
    }

    public interface onItemClickListener {
        void onItemClick(LoadInformationData item);
    }
    public void setOnItemClickListener(LoadInformationAdapter.onItemClickListener listener) {
        this.listener = listener;
    }
}
