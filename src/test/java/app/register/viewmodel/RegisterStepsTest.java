/*
 * Walks the register view model through its name, wedding and budget steps and checks the string
 * resources each step exposes. The budget step is also the only one that changes the button to
 * complete and sets isBudget. A second test feeds raw digits into the budget input and checks the
 * grouped unit text, including the cap that rewrites an oversized entry.
 */
package app.register.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import app.data.repository.RepositoryImpl;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.source.local.LocalDataSource;
import dev.lordeza.maru.data.source.local.MaruDatabase;
import dev.lordeza.maru.view.register.RegisterFilterType;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterStepsTest {

    /**
     * Each test gets its own in-memory database, so neither test sees the other's state.
     */
    private RegisterViewModel newViewModel() {
        MaruDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MaruDatabase.class)
                .allowMainThreadQueries().build();
        LocalDataSource local = new LocalDataSource(db, Dispatchers.getIO());
        return new RegisterViewModel(new RepositoryImpl(local, local, local, Dispatchers.getIO()));
    }

    @Test
    public void eachStepShowsItsTextsAndTheLastOneCompletes() {
        RegisterViewModel viewModel = newViewModel();
        // Keeps isBudget observed, so it is recomputed as the filter type changes.
        viewModel.isBudget.observeForever(value -> { });

        viewModel.setFilterType(RegisterFilterType.REGISTER_NAME);
        assertEquals(R.string.register_name, (int) viewModel.title.getValue());
        assertEquals(R.string.register_next, (int) viewModel.buttonText.getValue());

        viewModel.setFilterType(RegisterFilterType.REGISTER_WEDDING);
        assertEquals(R.string.register_wedding_hint, (int) viewModel.hint.getValue());

        viewModel.setFilterType(RegisterFilterType.REGISTER_BUDGET);
        assertEquals(R.string.register_budget, (int) viewModel.title.getValue());
        assertEquals(R.string.register_complete, (int) viewModel.buttonText.getValue());
        assertTrue(viewModel.isBudget.getValue());
    }

    @Test
    public void budgetTextSplitsIntoUnitsAndIsCappedAtOneBillion() {
        RegisterViewModel viewModel = newViewModel();
        // Observing formattedInput makes it follow each mutableInput value set below.
        viewModel.formattedInput.observeForever(value -> { });

        viewModel.mutableInput.setValue("123456789");
        // 123456789 splits into four-digit groups from the right, 1, 2345 and 6789, each followed
        // by its unit character and then a closing one.
        assertEquals("1\uc5b52345\ub9cc6789\uc6d0", viewModel.formattedInput.getValue());

        // 2000000000 exceeds the cap of 1,000,000,000, so the input text is rewritten to the
        // capped value with commas. Its formatted form is 10 in the top group, and the all-zero
        // lower groups are left out.
        viewModel.mutableInput.setValue("2000000000");
        assertEquals("10\uc5b5\uc6d0", viewModel.formattedInput.getValue());
        assertEquals("1,000,000,000", viewModel.mutableInput.getValue());
    }
}
