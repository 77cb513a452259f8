// Stands in for SmoothBottomBar's me.ibrahimsn.lib.OnItemSelectedListener (the library is served
// from JitPack only): told the position of an item the user selects.
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    void onItemSelect(int pos);
}
