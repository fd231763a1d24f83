/*
 * Shows a list of AnalysisData as numbered, striped RecyclerView rows and reports a tap on a row's
 * circle text to a registered listener. The list is kept by reference. Each holder finds its views
 * and sets its click handler once, and onBindViewHolder fills them per position. Unlike the other
 * fields, the collection-efficiency value is parsed and reformatted before display.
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

public class AnalysisTransactionAdapter extends RecyclerView.Adapter<AnalysisTransactionAdapter.MyViewHolder> {

    private Context context;
    private List<AnalysisData> analysisItems;

    public AnalysisTransactionAdapter(Context context, List<AnalysisData> analysisItems) {
        this.context = context;
        this.analysisItems = analysisItems;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the parent's layout
        // params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_analysis_detail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AnalysisTransactionAdapter.MyViewHolder holder, final int position) {
        final AnalysisData analysis = analysisItems.get(position);
        // Position 0 shows serial number "1".
        holder.anaSlNo.setText(String.valueOf(position + 1));

        SpannableString content = new SpannableString(analysis.getAnalysisCircle());
        // Underlines the whole circle text so it reads as the row's tappable part.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        holder.anaCircle.setText(content);

        holder.anaCb.setText(analysis.getCbRatio());
        holder.anaARRCollection.setText(analysis.getAnalysisCollection());
        holder.anaARRDemand.setText(analysis.getAnalysisDemand());
        holder.anaBillingEffi.setText(analysis.getBillingEffi());
        // parseDouble throws on null or non-numeric input, and nothing here catches it, so one bad
        // value stops binding.
        Double per=Double.parseDouble(analysis.getCollectionEffi());
        // Double.toString formatting: "85" shows as "85.0", "85.50" as "85.5", and values of ten
        // million or more, such as "12345678", show as "1.2345678E7".
        holder.anaCollectionEffi.setText(""+per);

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
        return analysisItems.size();
    }

    /**
     * The click handler uses this to fetch the item at the clicked position.
     */
    public List<AnalysisData> getAnalysisItems() {
        return analysisItems;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView anaSlNo;
        TextView anaCircle;
        TextView anaCb;
        TextView anaARRDemand;
        TextView anaARRCollection;
        TextView anaBillingEffi;

        TextView anaCollectionEffi;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            anaSlNo = itemView.findViewById(R.id.tvAnalysisSlNo);
            anaCircle = itemView.findViewById(R.id.tvAnalysisCircle);
            anaCb = itemView.findViewById(R.id.tvAnalysisCbRatio);
            anaARRDemand = itemView.findViewById(R.id.tvAnalysisARRDemand);
            anaARRCollection = itemView.findViewById(R.id.tvAnalysisCollection);
            anaBillingEffi = itemView.findViewById(R.id.tvAnalysisBilling);
            anaCollectionEffi = itemView.findViewById(R.id.tvcOLL_EFFI);

            // Set once when the holder is created; the position is read at click time, so
            // recycling does not leave it stale.
            anaCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder is not bound to a current position, so there is
                    // no item to report.
                    int position = getAdapterPosition();
                    // No listener, or no current adapter position, means the tap is dropped.
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getAnalysisItems().get(position));
                    }
                }
            });
        }
    }

    /**
     * Holders read this field on each click, so the latest listener wins for existing rows as
     * well, and null disables taps.
     */
    public void setOnItemClickListener(AnalysisTransactionAdapter.onItemClickListener listener) {
        this.listener = listener;
    }

    private AnalysisTransactionAdapter.onItemClickListener listener;

    public interface onItemClickListener {
        void onItemClick(AnalysisData analysisData);
    }
}
