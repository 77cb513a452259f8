/*
 * Carries no data; OfficiateViewModel maps each kind to its own step list.
 */
package app.main.core.ui.officiate

/**
 * The ceremony kinds the order screen lists: with an officiant, in a cathedral, without one.
 */
enum class OfficiateType {
    BASIC,
    CATHEDRAL,
    NO_OFFICIATE
}
