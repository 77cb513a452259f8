/*
 * TasksViewModel starts at ALL_TASKS and treats a null filter the same way.
 */
package app.ui.tasks

/**
 * Which tasks the tasks screen lists: all, those still open, or the completed ones.
 */
enum class TaskFilter {
    ALL_TASKS,
    ACTIVE_TASKS,
    COMPLETED_TASKS
}
