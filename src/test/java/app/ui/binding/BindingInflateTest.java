/*
 * Inflates layouts through DataBindingUtil and checks which generated binding class each one
 * produces and that it shows its data. The input fragment's binding is tied to a view model and
 * lifecycle owner, so a LiveData change reaches the text after the main looper runs. The day item
 * is bound by hand and flushed at once. The banner item exposes its included layout as its own
 * binding field.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.SavedStateHandle;
import androidx.room.Room;

import app.data.repository.RepositoryImpl;
import app.input.InputViewModel;
import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Day;
import dev.lordeza.maru.data.source.local.LocalDataSource;
import dev.lordeza.maru.data.source.local.MaruDatabase;
import dev.lordeza.maru.view.days.DaysFilterType;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh activity and inflater.
     */
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void fragmentLayoutShowsItsViewModelsLiveData() {
        MaruDatabase db = Room.inMemoryDatabaseBuilder(activity, MaruDatabase.class).allowMainThreadQueries().build();
        LocalDataSource local = new LocalDataSource(db, Dispatchers.getIO());
        InputViewModel viewModel = new InputViewModel(
                new RepositoryImpl(local, local, local, Dispatchers.getIO()), new SavedStateHandle());
        // The binding is declared as ProfileBinding, while the assert checks the concrete class
        // that the input layout generates.
        ProfileBinding binding = DataBindingUtil.inflate(inflater, R.layout.input_fragment, null, false);
        assertTrue(binding instanceof InputBindingImpl);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, the binding would not observe the view model's LiveData, and
        // the text would not follow later changes.
        binding.setLifecycleOwner(activity);
        activity.setContentView(binding.getRoot());

        viewModel.getInflowText().setValue("1,000");
        // The binding's rebind after a LiveData change is posted to the main looper, so the text
        // updates only once the looper runs.
        ShadowLooper.idleMainLooper();

        assertEquals("1,000", binding.titleText.getText().toString());
    }

    @Test
    public void listItemShowsItsDay() {
        DayBinding binding = DataBindingUtil.inflate(inflater, R.layout.day_item, null, false);
        assertTrue(binding instanceof DayCardBinding);

        binding.setDay(new Day("Wedding", System.currentTimeMillis(), DaysFilterType.COUNT, R.color.chart_husband, "user", "1"));
        // executePendingBindings applies the day synchronously, so no looper idling is needed
        // here.
        binding.executePendingBindings();

        assertEquals("Wedding", binding.titleText.getText().toString());
    }

    @Test
    public void includedLayoutGetsItsOwnBinding() {
        BannerContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.woozoora_item, null, false);

        assertTrue(binding.bannerBinding instanceof WoozooraBannerBinding);
    }
}
