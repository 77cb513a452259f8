/*
 * Runs the edit dialog that takes one line of text and saves it as the user's name, wedding date,
 * budget or a new task, chosen by the register type kept in the SavedStateHandle. The init block
 * picks the title and hint resources from that type, and formattedPrice spells the typed digits
 * out in Korean units while capping budget input. save writes the value through the repository,
 * then marks the signed-in user's setup. If both succeed it publishes a success string and closes;
 * if only the write succeeds it raises the toast event. SaveCoroutine wraps save as a suspend
 * lambda.
 */
package app.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.repository.DataRepository
import app.ui.ConsumableEvent
import app.ui.base.BaseViewModel
import app.ui.core.util.DateFormats
import app.ui.isSuccess
import com.google.firebase.auth.FirebaseAuth
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Result
import dev.lordeza.maru.data.Task
import dev.lordeza.maru.view.register.RegisterFilterType
import java.text.NumberFormat
import java.text.ParseException
import java.text.ParsePosition
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditDialogViewModel(
    private val repository: DataRepository,
    private val auth: FirebaseAuth,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Korean grouping puts a comma every three digits, so the capped budget is written back as
     * "1,000,000,000".
     */
    private val numberFormat = NumberFormat.getInstance(Locale.KOREA)

    private val mutableTitleRes = MutableLiveData<Int>()
    @JvmField
    val titleRes: LiveData<Int> = mutableTitleRes

    private val mutableHintRes = MutableLiveData<Int>()
    @JvmField
    val hintRes: LiveData<Int> = mutableHintRes

    /**
     * Holds the raw text the dialog binds to for every register type, not only prices, with any
     * commas left in.
     */
    @JvmField
    val mutablePriceInput = MutableLiveData<String>()

    /**
     * Fires when the value was saved but marking the user's setup did not succeed.
     */
    private val mutableToast = MutableLiveData<ConsumableEvent<Unit>>()
    val toast: LiveData<ConsumableEvent<Unit>>
        get() = mutableToast

    // Spells the amount out in Korean money units (억, 만, 원).
    @JvmField
    val formattedPrice = mutablePriceInput.map { priceInput ->
        val price = try {
            // Commas are stripped before parsing, and null input counts as 0. Non-digit or
            // too-long text throws, and the catch below turns it into 0.
            val price = priceInput?.replace(",", "")?.toLong() ?: 0L
            // The cap applies only to budgets, and only while isBudget already holds true. Writing
            // the capped text back sends it through this map again, where it is within the limit.
            if (price > MAX_BUDGET && isBudget.value == true) {
                mutablePriceInput.value = numberFormat.format(MAX_BUDGET)
                MAX_BUDGET
            } else {
                price
            }
        } catch (e: Exception) {
            0L
        }
        return@map if (price == 0L) {
            "0원"
        } else {
            val builder = StringBuilder()
            // With 1,234,567,890 this gives value 12 and remain 34,567,890. The next step gives
            // 3456 and 7890, so the text is "12억3456만7890원".
            var value = price / 100000000
            var remain = price - value * 100000000
            if (value != 0L) {
                builder.append("$value", "억")
            }
            value = remain / 10000
            remain -= value * 10000
            if (value != 0L) {
                builder.append("$value", "만")
            }
            // Digits below 만 follow: 5,000 gives "5000원" and 100,000,123 gives "1억123원".
            if (remain != 0L) {
                builder.append(remain)
            }
            builder.append("원").toString()
        }
    }

    /**
     * The button is enabled once any text is entered. Before typing, the input is null, so this
     * holds null rather than false.
     */
    @JvmField
    val isButtonEnabled = mutablePriceInput.map {
        it?.isNotEmpty()
    }

    @JvmField
    val enabledDrawableRes = R.drawable.edit_dialog_enable_button

    @JvmField
    val disabledDrawableRes = R.drawable.edit_dialog_disable_button

    /**
     * This emits once, on first observation, whether the saved register type is the budget type.
     */
    @JvmField
    val isBudget = liveData {
        emit(savedStateHandle.get<RegisterFilterType>(KEY_REGISTER_TYPE) == RegisterFilterType.REGISTER_BUDGET)
    }

    /**
     * Runs after the property initializers above, so the maps already exist when the input is
     * reset to null. A missing or unknown type throws, so the dialog needs the "register_type"
     * argument that NavigateToEditDialog puts in its bundle.
     */
    init {
        val registerFilterType = savedStateHandle.get<RegisterFilterType>(KEY_REGISTER_TYPE)
        val (titleStringRes, hintStringRes) = when (registerFilterType) {
            RegisterFilterType.REGISTER_NAME -> {
                R.string.edit_dialog_title_name to R.string.edit_dialog_title_name_hint
            }
            RegisterFilterType.REGISTER_WEDDING -> {
                R.string.edit_dialog_title_wedding to R.string.edit_dialog_title_wedding_hint
            }
            RegisterFilterType.REGISTER_BUDGET -> {
                R.string.edit_dialog_title_budget to R.string.edit_dialog_title_budget_hint
            }
            RegisterFilterType.REGISTER_TASKS -> {
                R.string.edit_dialog_title_task to R.string.edit_dialog_title_task_hint
            }
            else -> {
                throw RuntimeException("Invalid Filter Type.")
            }
        }
        mutableTitleRes.value = titleStringRes
        mutableHintRes.value = hintStringRes
        mutablePriceInput.value = null
    }

    /**
     * Reads the register type again here rather than caching it, and runs the write in
     * viewModelScope.
     */
    fun save(priceInput: String) {
        viewModelScope.launch {
            val registerType = savedStateHandle.get<RegisterFilterType>(KEY_REGISTER_TYPE)
            val result = when (registerType) {
                RegisterFilterType.REGISTER_NAME -> {
                    repository.updateName(priceInput)
                }
                RegisterFilterType.REGISTER_BUDGET -> {
                    // Commas are stripped as in formattedPrice, but MAX_BUDGET is not applied
                    // here.
                    val budget = priceInput.replace(",", "").toLong()
                    repository.updateBudget(budget)
                }
                RegisterFilterType.REGISTER_WEDDING -> {
                    // The date as the profile shows it, for example "2027.05.01"; other text
                    // saves nothing.
                    DateFormats.dateFormat.parse(priceInput, ParsePosition(0))
                        ?.let { repository.updateWedding(it.time) }
                        ?: Result.Error(ParseException(priceInput, 0))
                }
                RegisterFilterType.REGISTER_TASKS -> {
                    // The task carries the user's id, by which the summary joins it; mask 46
                    // gives a new id.
                    val userId = (repository.getUsers() as? Result.Success)?.data?.firstOrNull()?.id
                    // When no user is loaded, the id is empty.
                    val task = Task(priceInput, 0L, false, null, userId.orEmpty(), null, 46)
                    repository.saveTask(task)
                }
                else -> throw RuntimeException("Invalid Filter Type.")
            }
            // A failed write shows nothing; the toast and the success path both need the write to
            // succeed first.
            if (result.isSuccess()) {
                // Setup is marked only for a signed-in user. No current user, or a non-success
                // result, leaves this null or false and leads to the toast.
                val isSuccess = auth.currentUser?.let { user ->
                    when (val markResult = repository.markUserSetup(user.uid)) {
                        is Result.Success -> {
                            markResult.data
                        }
                        else -> {
                            false
                        }
                    }
                }
                if (isSuccess == true) {
                    val stringRes = when (registerType) {
                        RegisterFilterType.REGISTER_NAME -> {
                            R.string.edit_dialog_name_toast
                        }
                        RegisterFilterType.REGISTER_BUDGET -> {
                            R.string.edit_dialog_budget_toast
                        }
                        RegisterFilterType.REGISTER_WEDDING -> {
                            R.string.edit_dialog_wedding_toast
                        }
                        RegisterFilterType.REGISTER_TASKS -> {
                            R.string.edit_dialog_task_toast
                        }
                        else -> {
                            throw RuntimeException("Invalid Filter Type.")
                        }
                    }
                    // The success string goes out before notifyClosed is called.
                    objectEvent.value = ConsumableEvent<Any>(stringRes)
                    notifyClosed()
                } else {
                    mutableToast.value = ConsumableEvent(Unit)
                }
            }
        }
    }

    private companion object {

        const val KEY_REGISTER_TYPE = "register_type"

        /**
         * The budget cap, spelled out as "10억원" by formattedPrice.
         */
        const val MAX_BUDGET = 1000000000L
    }
}

/**
 * The launchable form of EditDialogViewModel.save, as the edit dialog binding builds it.
 */
class SaveCoroutine(
    private val viewModel: EditDialogViewModel,
    private val input: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns as soon as save has launched its coroutine; the scope passed in is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.save(input)
}
