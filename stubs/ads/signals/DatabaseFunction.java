// Stands in for the Mobile Ads SDK's internal work on the offline signal database (no public name).
package ads.signals;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseFunction {
    Object apply(SQLiteDatabase database) throws Exception;
}
