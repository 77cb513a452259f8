package app.main.core.ui.officiate

/**
 * One numbered step of the ceremony order: an icon and a label (both resource ids).
 */
data class NumberItem(@JvmField val iconId: Int, @JvmField val labelId: Int)
