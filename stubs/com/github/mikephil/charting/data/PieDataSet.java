// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (the library is not
// served): the slices of a pie and their colours, used in turn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** The colour of the index-th slice; colours repeat when there are fewer than slices. */
    public int getColor(int index) {
        // With no colours set this stub gives a fixed colour, while MPAndroidChart's data sets
        // start out holding a default colour.
        return colors.isEmpty() ? 0xFF888888 : colors.get(index % colors.size());
    }
}
