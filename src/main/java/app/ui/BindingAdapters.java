/*
 * A static toolbox shared by the generated bindings and the Java code. Most methods take a view
 * and a model value and set its text, image, chart data or toggle state, and null or 0 inputs
 * clear or skip the view. The inverse-binding listeners report user edits so the binding can read
 * them back. The rest wrap SharedPreferences, Google sign-in and Kotlin library calls for Java
 * callers.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.InverseBindingListener;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.zcw.togglebutton.ToggleButton;

import app.core.main.rx.prefs.PrefsHolder;

import dev.lordeza.maru.R;
import dev.lordeza.maru.data.Account;
import dev.lordeza.maru.data.Day;
import dev.lordeza.maru.data.TaskDetail;
import dev.lordeza.maru.view.custom.UnderlineTextView;
import dev.lordeza.maru.view.days.DaysFilterType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's static helpers: the binding adapters the generated bindings call, the preference
 * flags, and the Kotlin library calls the Java code makes (launch with defaults, lazy, one-element
 * lists, Result checks).
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    // ---- preferences

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Reads from the SharedPreferences held in PrefsHolder.preferences; a key that was never
        // written yields defaultValue.
        return PrefsHolder.preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() updates memory at once, writes to disk in the background and reports no failure.
        PrefsHolder.preferences.edit().putBoolean(key, value).apply();
    }

    // ---- sign-in

    /** The Google sign-in client the sign-in screens start: it asks for an id token and the email. */
    public static GoogleSignInClient provideSignInClient(Application application) {
        // The id token is requested for the web client id in resources, which a server needs to
        // verify the signed-in user. requestEmail adds the email to the returned account.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(application.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        return GoogleSignIn.getClient(application, options);
    }

    // ---- Kotlin library calls

    /**
     * kotlinx.coroutines launch with its default arguments: bit 0 of the mask gives the empty
     * context, bit 1 the default start.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2 block, int mask, Object unused) {
        // For example, mask 3 ignores both arguments and launches with EmptyCoroutineContext and
        // CoroutineStart.DEFAULT, while mask 0 uses them as given. The last parameter is never
        // read.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        // The Job is returned so that the caller can cancel or join it.
        return BuildersKt.launch(scope, context, start, block);
    }

    /** Throws the failure's exception when result is a failed kotlin.Result value. */
    public static void throwOnFailure(Object result) {
        // Returns normally for any value that is not a failure.
        ResultKt.throwOnFailure(result);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // kotlin.lazy defaults to synchronized mode, so the initializer runs at most once even
        // when the first reads happen at the same time.
        return LazyKt.lazy(initializer);
    }

    public static <T> List<T> singletonList(T element) {
        // The list is immutable: add, remove or set throws UnsupportedOperationException. listOf
        // below returns the same kind of list.
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** The size of a collection, or the default for an iterable of unknown size. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // For example, an ArrayList of 3 gives 3, while an Iterable that is not a Collection gives
        // defaultSize without being iterated.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    // ---- units and formats

    /** Density-independent pixels to pixels on this screen. */
    public static int dp(int value) {
        // Uses the system density, not a context's. With a density of 2.75, dp(16) is 44 and dp(3)
        // rounds 8.25 to 8.
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String formatDate(long timeInMillis, DateFormat format) {
        // DateFormat is not synchronized, so a format shared between threads must be used by one
        // thread at a time.
        return format.format(new Date(timeInMillis));
    }

    // ---- text

    /** A string resource as the text; a null resource leaves the text as it is. */
    public static void bindText(TextView view, Integer resId) {
        // The Integer is unboxed to an int, so the resource-id overload of setText is used.
        if (resId != null) {
            view.setText(resId);
        }
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    public static void setNumber(TextView view, int number) {
        // Plain decimal with no grouping, so 12000 shows as 12000, unlike the amount adapters
        // below.
        view.setText(String.valueOf(number));
    }

    /** The text of a raw resource (the terms), read as UTF-8. 0 is no resource yet. */
    public static void setCountText(TextView view, int rawResId) {
        if (rawResId == 0) {
            return;
        }
        // try-with-resources closes the stream on every path, including when an IOException is
        // thrown.
        try (InputStream input = view.getResources().openRawResource(rawResId)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Bytes are collected in 8 KB chunks and decoded only after the end. A multi-byte
            // UTF-8 character split across two chunks therefore still decodes whole.
            view.setText(new String(output.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A binding adapter cannot declare IOException, so the failure is rethrown unchecked
            // with its cause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A D-day: for REMAIN the days left until the date ("D-3", "D-Day" on the day, "D+2" once
     * passed), for COUNT the days since it ("D+12"), counted between calendar days.
     */
    public static void setDay(TextView view, Day day) {
        if (day == null) {
            // A null Day clears the text rather than leaving the previous value in place.
            view.setText(null);
            return;
        }
        // rounded, so a day of 23 or 25 hours across a daylight-saving change counts as one
        long days = Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(day.getDate()))
                / (double) TimeUnit.DAYS.toMillis(1));
        Context context = view.getContext();
        // For example, a REMAIN date three days ahead gives -3 and shows day_remain with 3, and
        // the same date reached today gives 0 and day_today. A COUNT date twelve days ago gives
        // 12, and a COUNT date in the future gives a negative count.
        if (day.getType() == DaysFilterType.REMAIN && days < 0) {
            view.setText(context.getString(R.string.day_remain, -days));
        } else if (day.getType() == DaysFilterType.REMAIN && days == 0) {
            view.setText(R.string.day_today);
        } else {
            view.setText(context.getString(R.string.day_count, days));
        }
    }

    private static long startOfDay(long timeInMillis) {
        // Uses the default time zone, so day boundaries fall at local midnight: 15:30 becomes
        // 00:00 of the same day. HOUR_OF_DAY is the 24-hour field, so afternoon times are reset
        // too.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // ---- amounts (Korean digit grouping, as the other amount texts)

    public static void setAmount(TextView view, long amount) {
        view.setText(formatAmount(amount));
    }

    public static void setTotal(TextView view, long total) {
        view.setText(formatAmount(total));
    }

    public static void bindAmount(TextView view, long amount) {
        view.setText(formatAmount(amount));
    }

    public static void bindRemain(TextView view, long remain) {
        view.setText(formatAmount(remain));
    }

    private static String formatAmount(long amount) {
        // For example, 1234567 becomes 1,234,567 and -5000 becomes -5,000. A fresh NumberFormat is
        // taken on every call, so no instance is shared.
        return NumberFormat.getInstance(Locale.KOREA).format(amount);
    }

    // ---- icons: a task's icon is named by its drawable resource name

    public static void bindIcon(ImageView view, String name) {
        setDrawableByName(view, name);
    }

    public static void setIconId(ImageView view, String iconId) {
        setDrawableByName(view, iconId);
    }

    public static void setIconName(ImageView view, String iconName) {
        setDrawableByName(view, iconName);
    }

    private static void setDrawableByName(ImageView view, String name) {
        Context context = view.getContext();
        // getIdentifier looks the name up among this package's drawables and returns 0 when none
        // matches, and a null name also becomes 0. So a name with no drawable clears the image
        // rather than keeping the old one.
        int resId = name == null ? 0
                : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }

    // ---- selection and visibility

    /** The underline that marks the chosen tab. */
    public static void setVisible(UnderlineTextView view, boolean visible) {
        view.setUnderlineVisible(visible);
    }

    public static void bindSelection(View view, boolean selected) {
        // Drives the state_selected entries of the view's selector drawables and colors.
        view.setSelected(selected);
    }

    // ---- two-way bindings

    public static boolean isChecked(ToggleButton view) {
        return view.isToggleOn();
    }

    public static void setChecked(ToggleButton view, boolean checked) {
        // The toggle flips only on a real difference. After a user's toggle, the written-back
        // value equals the view's state, so the round trip ends here.
        if (view.isToggleOn() != checked) {
            if (checked) {
                view.setToggleOn();
            } else {
                view.setToggleOff();
            }
        }
    }

    /** A user's toggle tells the binding, which writes the new state back. */
    public static void setCheckedListener(ToggleButton view, final InverseBindingListener listener) {
        if (listener == null) {
            view.setOnToggleChanged(null);
        } else {
            view.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on) {
                    listener.onChange();
                }
            });
        }
    }

    /** A page selected on the pager tells the binding, which writes the page index back. */
    public static void addPageChangeCallback(ViewPager view, final InverseBindingListener listener) {
        // onPageSelected fires for swipes and for setCurrentItem calls alike.
        view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onChange();
            }
        });
    }

    /** Sets the text only when it differs, so a write-back does not reset the cursor. */
    public static void setInputText(EditText view, String text) {
        CharSequence current = view.getText();
        String next = text == null ? "" : text;
        // null is treated as empty text. Writing back abc while the view shows abc does nothing,
        // so the cursor stays where the user left it. A different value replaces the text and
        // moves the cursor to its end.
        if (!next.contentEquals(current)) {
            view.setText(next);
            view.setSelection(view.length());
        }
    }

    /** Tells the binding once an edit is done (afterTextChanged). */
    public static void setInputTextListener(EditText view, final InverseBindingListener listener) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs once the edit has been applied, so the binding reads the
                // finished text.
                listener.onChange();
            }
        });
    }

    /** Tells the binding on every change of the text (onTextChanged). */
    public static void setInputChangedListener(EditText view, final InverseBindingListener listener) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is called from onTextChanged, which runs before any afterTextChanged
                // watcher for the same edit.
                listener.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // ---- charts: the husband's, the wife's and the remaining amount of an account

    public static void setChartData(PieChart chart, TaskDetail detail) {
        showAccount(chart, detail);
    }

    public static void setProgress(PieChart chart, TaskDetail detail) {
        showAccount(chart, detail);
    }

    private static void showAccount(PieChart chart, TaskDetail detail) {
        // A null detail, or a detail without an account, clears the chart.
        Account account = detail != null ? detail.getAccount() : null;
        if (account == null) {
            chart.setData(null);
            chart.invalidate();
            return;
        }
        // Entry order matches color order: the primary amount gets chart_husband, the secondary
        // chart_wife and the extra chart_remain.
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(account.getPrimaryAmount()));
        entries.add(new PieEntry(account.getSecondaryAmount()));
        entries.add(new PieEntry(account.getExtraAmount()));
        PieDataSet dataSet = new PieDataSet(entries, "");
        Context context = chart.getContext();
        dataSet.setColors(ContextCompat.getColor(context, R.color.chart_husband),
                ContextCompat.getColor(context, R.color.chart_wife),
                ContextCompat.getColor(context, R.color.chart_remain));
        chart.setData(new PieData(dataSet));
        // setData does not redraw by itself; invalidate() draws the new slices, as it does for the
        // cleared chart above.
        chart.invalidate();
    }
}
