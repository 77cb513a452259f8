/*
 * Drives the input view model's plus and minus buttons against an in-memory database. The husband
 * side steps its inflow by the default unit and then by the one-million unit, reaching 1,010,000,
 * which the inflow text shows with grouping commas. A minus on the wife's empty outflow leaves it
 * at zero instead of going negative.
 */
package app.input;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.SavedStateHandle;
import androidx.room.Room;

import app.data.repository.RepositoryImpl;
import dev.lordeza.maru.data.source.local.LocalDataSource;
import dev.lordeza.maru.data.source.local.MaruDatabase;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputAmountTest {

    @Test
    public void plusAndMinusStepByTheSelectedUnitAndStopAtZero() {
        MaruDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MaruDatabase.class)
                .allowMainThreadQueries().build();
        LocalDataSource local = new LocalDataSource(db, Dispatchers.getIO());
        InputViewModel viewModel = new InputViewModel(
                new RepositoryImpl(local, local, local, Dispatchers.getIO()), new SavedStateHandle());

        viewModel.increment(Party.HUSBAND);
        // Selects the one-million unit between the two husband increments, so each increment adds
        // a different step to the same inflow total.
        viewModel.addAmount(AmountUnit.ONE_MILLION);
        viewModel.increment(Party.HUSBAND);
        // Outflow starts at 0, so this minus shows the lower bound holds.
        viewModel.decrement(Party.WIFE);

        assertEquals(1010000L, (long) viewModel.getInflowInput().getValue());
        assertEquals("1,010,000", viewModel.getInflowText().getValue());
        assertEquals(0L, (long) viewModel.getOutflowInput().getValue());
    }
}
