// Stands in for SmoothBottomBar's me.ibrahimsn.lib.OnItemReselectedListener (the library is served
// from JitPack only): told the position of the active item when the user taps it again.
package me.ibrahimsn.lib;

public interface OnItemReselectedListener {
    void onItemReselect(int pos);
}
