/*
 * Checks the day counter of the days add view model against an in-memory database. In count mode a
 * date nine days back reads as 10 because the date itself is day one, while in remain mode a date
 * thirty days ahead reads as 30.
 */
package app.days;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import app.data.repository.RepositoryImpl;
import app.ui.core.util.DateFormats;
import dev.lordeza.maru.data.source.local.LocalDataSource;
import dev.lordeza.maru.data.source.local.MaruDatabase;
import dev.lordeza.maru.view.days.DaysFilterType;
import kotlinx.coroutines.Dispatchers;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaysCountTest {

    @Test
    public void countsTheDateAsDayOneAndRemainingDaysUntilIt() {
        MaruDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MaruDatabase.class)
                .allowMainThreadQueries().build();
        LocalDataSource local = new LocalDataSource(db, Dispatchers.getIO());
        DaysAddViewModel viewModel = new DaysAddViewModel(new RepositoryImpl(local, local, local, Dispatchers.getIO()));
        // The empty observer keeps amount active, so it follows the later filter and date changes
        // and getValue returns the recomputed count.
        viewModel.amount.observeForever(value -> { });

        viewModel.setFilterType(DaysFilterType.COUNT);
        viewModel.date.setValue(dayFromToday(-9));
        assertEquals(10, (int) viewModel.amount.getValue());

        viewModel.setFilterType(DaysFilterType.REMAIN);
        viewModel.date.setValue(dayFromToday(30));
        assertEquals(30, (int) viewModel.amount.getValue());
    }

    /**
     * Formats today shifted by days in the app's date format. Calendar.add carries over month and
     * year ends, so -9 on the 3rd lands in the previous month.
     */
    private static String dayFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return DateFormats.dateFormat.format(calendar.getTime());
    }
}
