/*
 * Each ordinal equals the pager position stored as onboard_type, from 0 to 2.
 */
package app.onboard.page

/**
 * The onboarding page a pager fragment shows; OnboardPagerFragment relies on this order
 * (ordinals 0, 1, 2).
 */
enum class OnboardStage {
    ONBOARD_TASKS,
    ONBOARD_ACCOUNT,
    ONBOARD_WELCOME
}
