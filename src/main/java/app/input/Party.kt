/*
 * Declaration order is HUSBAND, WIFE, REMAIN, and change maps each one to its own amount.
 */
package app.input

/**
 * Whose amount a +/- button changes: the husband's (inflow), the wife's (outflow) or the rest
 * (balance).
 */
enum class Party {
    HUSBAND, WIFE, REMAIN
}
