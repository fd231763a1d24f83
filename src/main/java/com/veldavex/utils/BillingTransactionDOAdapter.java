/*
 * Shows BillingData rows in an AdapterView through an ArrayAdapter, inflating
 * custom_billing_detail and caching the row's TextViews in a BillingHolder kept as the view's tag.
 * Two lists are involved: originalItems keeps every row, and items holds what is currently shown.
 * getCount, getItem, getItemId and getView all read items. A query keeps rows whose abnormal or
 * billed value starts with it, ignoring case; publishResults swaps the result into items, and
 * resetData points items back at the full list.
 */
package com.veldavex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavex.cecsmrfinder.R;

import java.util.ArrayList;
import java.util.List;

public class BillingTransactionDOAdapter extends ArrayAdapter<BillingData> implements Filterable {
    private Context context;
    private Filter billingFilter;
    private List<BillingData> items;
    private List<BillingData> originalItems;

    public BillingTransactionDOAdapter(Context context, int textViewResourceId,
                                       ArrayList<BillingData> items) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.items = items;
        // Both references start as the same list. Filtering only ever replaces items, so
        // originalItems keeps the unfiltered rows for resetData and for every query.
        this.originalItems = items;
    }

    public int getCount() {
        return items.size();
    }

    public BillingData getItem(int position) {
        return items.get(position);
    }

    /**
     * The id comes from Object.hashCode, because BillingData does not override it. Two rows with
     * equal fields still get different ids.
     */
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @SuppressLint({"InflateParams"})
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A fresh holder is built on each call, but it is kept only when a view is inflated;
        // otherwise it is replaced by the one cached in the tag.
        BillingHolder holder = new BillingHolder();
        if (convertView == null) {
            // With a null parent, layout params declared on the row's root are not applied.
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_billing_detail, null);
            holder.circle = (TextView) view.findViewById(R.id.tvCircle);
            holder.totalInstallation = (TextView) view.findViewById(R.id.tvTotInstalaltion);
            holder.liveInstallation = (TextView) view.findViewById(R.id.tvLiveInstallation);
            holder.toBeBilled = (TextView) view.findViewById(R.id.tvToBeBilled);
            holder.billed = (TextView) view.findViewById(R.id.tvBilled);
            holder.unBilled = (TextView) view.findViewById(R.id.tvUnBilled);
            view.setTag(holder);
        } else {
            // A recycled view carries the holder set when it was inflated, so the findViewById
            // lookups run once per view.
            holder = (BillingHolder) view.getTag();
        }
        BillingData data = this.items.get(position);
        // A null row leaves the recycled view showing whatever it last displayed.
        if (data != null) {
            holder.circle.setText(data.getSitecode());
            holder.totalInstallation.setText(data.getInstallation());
            holder.liveInstallation.setText(data.getLiveInstallation());
            holder.toBeBilled.setText(data.getTobeBilled());
            holder.billed.setText(data.getBilled());
            holder.unBilled.setText(data.getUnbilled());
        }
        return view;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller has to notify for the list to redraw.
     */
    public void resetData() {
        this.items = this.originalItems;
    }

    @SuppressLint({"DefaultLocale"})
    public Filter getFilter() {
        // Created on first use and then reused, so every call returns the same filter.
        if (this.billingFilter == null) {
            this.billingFilter = new BillingFilter();
        }
        return this.billingFilter;
    }

    private static class BillingHolder {
        TextView circle, totalInstallation, liveInstallation, toBeBilled, billed, unBilled;
        LinearLayout linearOffline;

    }

    private class BillingFilter extends Filter {
        private BillingFilter() {
        }

        @SuppressLint({"DefaultLocale"})
        protected FilterResults performFiltering(CharSequence SearchText) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full list.
            if (SearchText == null || SearchText.length() == 0) {
                results.values = originalItems;
                results.count = originalItems.size();
            } else {
                List<BillingData> filteredList = new ArrayList<>();
                // This scans all the rows, so shortening a query brings back the rows it matches.
                for (BillingData billingData : originalItems) {
                    // Both sides are upper-cased with the default locale. For example, query "ab"
                    // becomes "AB" and matches a row whose abnormal is "Abc" or whose billed is
                    // "ABx", but not one with "ab" only in the middle.
                    if (billingData.getAbnormal().toUpperCase().startsWith(SearchText.toString().toUpperCase()) || billingData.getBilled().toUpperCase().startsWith(SearchText.toString().toUpperCase())) {
                        filteredList.add(billingData);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            }
            return results;
        }

        @SuppressLint({"DefaultLocale"})
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // With no matches, items becomes the empty result and the view is invalidated.
            if (results.count == 0) {
                items = (List) results.values;
                notifyDataSetInvalidated();
                return;
            }
            // items now refers to the result list, so getCount and getView show only the matches
            // until the next filter or resetData.
            items = (List) results.values;
            notifyDataSetChanged();
        }
    }
}
