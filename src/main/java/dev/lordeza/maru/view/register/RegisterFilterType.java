/*
 * Order matters: callers go by ordinal, so inserting or moving a constant changes which step 0, 1
 * or 2 names.
 */
package dev.lordeza.maru.view.register;

/**
 * The registration steps in order (name, wedding date, budget), the task entry of the edit
 * dialog, and the finished state. Callers pick texts and the next step by ordinal 0-2.
 */
public enum RegisterFilterType {
    REGISTER_NAME,
    REGISTER_WEDDING,
    REGISTER_BUDGET,
    REGISTER_TASKS,
    REGISTER_COMPLETE
}
