/*
 * Receives the outcome of an asynchronous offline signal database lookup. On success it runs the
 * stored function against the database; on failure it only logs the error message.
 */
package ads.signals;

import android.database.sqlite.SQLiteDatabase;

public final class OfflineDatabaseCallback implements ResultCallback {
    public final DatabaseFunction databaseConsumer;

    public OfflineDatabaseCallback(DatabaseFunction function) {
        this.databaseConsumer = function;
    }

    @Override
    public final void onFailure(Throwable error) {
        AdLog.error("Failed to get offline signal database: " + error.getMessage());
    }

    @Override
    public final void onSuccess(Object result) {
        SQLiteDatabase database = (SQLiteDatabase) result;
        // Exceptions from the function are logged with their message and swallowed, so they never
        // reach the caller of onSuccess.
        try {
            this.databaseConsumer.apply(database);
        } catch (Exception e) {
            AdLog.error("Error executing function on offline signal database: " + e.getMessage());
        }
    }
}
