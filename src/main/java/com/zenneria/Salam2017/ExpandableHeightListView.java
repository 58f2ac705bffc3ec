/*
 * Makes a list measure at the full height of all its rows, so it can sit inside a scrolling page.
 */
package com.zenneria.Salam2017;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that lays out all of its rows, for lists inside a scrolling page.
 */
public class ExpandableHeightListView extends ListView {

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two bits
     * carry the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As tall as all of its rows: the page around it scrolls, not the list.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
