/*
 * getItemViewType returns each CardItem's type, onCreateViewHolder chooses a holder and layout
 * from it, and onBindViewHolder fills the holder. The ad type gets a NativeAdViewHolder that loads
 * its own ad. Every other type gets a CardHolder over a data binding, which is matched by binding
 * class to set the summary and the view model. items is read by position on every call, and no
 * copy is kept here.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.ads.AdFailureListener
import app.ui.ads.holder.NativeAdBinder
import app.ui.ads.holder.NativeAdViewHolder
import app.ui.binding.BannerBaseBinding
import app.ui.binding.SummaryBaseBinding
import app.ui.binding.SummaryBinding
import app.ui.binding.SummaryTasksBaseBinding
import app.ui.binding.SummaryDetailBinding
import com.bumptech.glide.Glide
import dev.lordeza.maru.R
import dev.lordeza.maru.data.Summary

/**
 * The home dashboard's cards, one per item type: 0 welcome, 1 D-days, 2 account chart, 3 task
 * summary, 4 ad, 5 partner banner. The list's binding sets [items] and refreshes the whole list.
 */
class HomeAdapter(
    private val activity: FragmentActivity,
    private val viewModel: HomeViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A card of the home list: its type and the summary it shows.
     */
    data class CardItem(val type: Int, val summary: Summary)

    var items: List<CardItem> = listOf()

    class CardHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_AD) {
            val view = inflater.inflate(R.layout.home_native_item, parent, false)
            // Glide is tied to the activity, so the ad's image loads stop with that activity's
            // lifecycle.
            return NativeAdViewHolder(view, Glide.with(activity))
        }
        // Types 0 to 3 have their own layout; any other type, such as 5, takes woozoora_item.
        val layoutId = when (viewType) {
            TYPE_WELCOME -> R.layout.welcome_item
            TYPE_DAYS -> R.layout.days_item
            TYPE_ACCOUNT -> R.layout.account_item
            TYPE_TASKS -> R.layout.task_item
            else -> R.layout.woozoora_item
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
        // Cards follow the activity's lifecycle, so their LiveData reads stop with it.
        binding.lifecycleOwner = activity
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // No return follows the load. NativeAdViewHolder cannot be a CardHolder, since CardHolder
        // is a final class, so the cast below returns before any binding is set.
        if (holder is NativeAdViewHolder) {
            // The ad card asks for an ad: a loaded one fills it, a failure leaves it empty.
            holder.adHelper.loadNativeAd(NativeAdBinder(activity, holder), AdFailureListener(holder))
        }
        val item = items[position]
        val binding = (holder as? CardHolder)?.binding ?: return
        // The binding's class, fixed by the layout inflated for this type, decides which variables
        // are set; a binding of any other class is only flushed.
        when (binding) {
            is SummaryDetailBinding -> {
                binding.setSummary(item.summary)
                binding.setViewModel(viewModel)
            }
            is SummaryBaseBinding -> {
                binding.setSummary(item.summary)
                binding.setPresenter(viewModel)
            }
            is SummaryBinding -> binding.setSummary(item.summary)
            is SummaryTasksBaseBinding -> binding.setSummary(item.summary)
            is BannerBaseBinding -> binding.setViewModel(viewModel)
        }
        binding.executePendingBindings()
    }

    /**
     * getItemViewType returns CardItem.type unchanged, so these values must match the types
     * callers put into items.
     */
    companion object {
        const val TYPE_WELCOME = 0
        const val TYPE_DAYS = 1
        const val TYPE_ACCOUNT = 2
        const val TYPE_TASKS = 3
        const val TYPE_AD = 4
    }
}
