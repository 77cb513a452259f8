/*
 * Each step is ten times the one before, from 10,000 up to 10,000,000.
 */
package app.input

/**
 * The step a +/- press adds or takes; the ordinal is the binding's selectedParty id.
 */
enum class AmountUnit(val amount: Long) {
    TEN_THOUSAND(10000L), HUNDRED_THOUSAND(100000L), ONE_MILLION(1000000L), TEN_MILLION(10000000L)
}
