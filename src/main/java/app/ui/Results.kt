/*
 * Adds an isSuccess check on any Result that is true only for a Result.Success.
 */
package app.ui

import dev.lordeza.maru.data.Result

fun Result<*>.isSuccess(): Boolean = this is Result.Success
