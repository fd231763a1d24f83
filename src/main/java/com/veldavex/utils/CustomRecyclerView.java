/*
 * A RecyclerView that measures itself as tall as its content and then stores that height in its
 * own layout params.
 */
package com.veldavex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet att){
        super(context,att);
    }

    public CustomRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Measure to the full content height so every row is laid out at once
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        // Copies the measured height into the layout params, so the parent's later passes see a
        // fixed pixel height rather than the declared one.
        getLayoutParams().height = getMeasuredHeight();
    }
}
