/*
 * Declaration order fixes the ordinals: HIGH is 0, DEFAULT 1 and LOW 2.
 */
package app.ui.core.util

/**
 * The importance a notification channel is made with; MaruApplication maps the ordinals 0, 1 and 2
 * to the platform's high, default and low importance.
 */
enum class NotificationImportance {
    HIGH,
    DEFAULT,
    LOW
}
