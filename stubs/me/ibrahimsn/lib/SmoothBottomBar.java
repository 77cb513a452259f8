// Stands in for me.ibrahimsn.lib.SmoothBottomBar (the library is served from JitPack only): a
// bottom bar that shows the items of the menu given by app:menu side by side, the active one
// marked. A tap on another item makes it active and tells the selected listener; a tap on the
// active item tells the reselected listener.
package me.ibrahimsn.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import dev.lordeza.maru.R;

public class SmoothBottomBar extends LinearLayout {
    private static final int ACTIVE_COLOR = Color.parseColor("#FF7A5C3E");
    private static final int INACTIVE_COLOR = Color.parseColor("#FF9E9E9E");

    private int itemActiveIndex;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemReselectedListener onItemReselectedListener;

    public SmoothBottomBar(Context context) {
        this(context, null);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothBottomBar);
        // Only app:menu is read here; the library's bar also takes its look from style attributes
        // such as its colours, text size and icon tint, which this stub ignores in favour of the
        // fixed colours above.
        int menuRes = a.getResourceId(R.styleable.SmoothBottomBar_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            PopupMenu popup = new PopupMenu(context, this);
            popup.inflate(menuRes);
            Menu menu = popup.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                addItem(menu.getItem(i), i);
            }
        }
        applyActive();
    }

    private void addItem(MenuItem item, final int index) {
        TextView view = new TextView(getContext());
        view.setId(item.getItemId());
        view.setText(item.getTitle());
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        view.setOnClickListener(v -> onItemTap(index));
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void onItemTap(int index) {
        if (index == itemActiveIndex) {
            if (onItemReselectedListener != null) {
                onItemReselectedListener.onItemReselect(index);
            }
            return;
        }
        setItemActiveIndex(index);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelect(index);
        }
    }

    private void applyActive() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            boolean active = i == itemActiveIndex;
            view.setSelected(active);
            view.setTextColor(active ? ACTIVE_COLOR : INACTIVE_COLOR);
        }
    }

    public int getItemActiveIndex() {
        return itemActiveIndex;
    }

    /** Marks the item at the index active without telling the listeners. */
    public void setItemActiveIndex(int index) {
        itemActiveIndex = index;
        applyActive();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnItemReselectedListener(OnItemReselectedListener listener) {
        onItemReselectedListener = listener;
    }
}
