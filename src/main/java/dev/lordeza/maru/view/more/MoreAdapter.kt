/*
 * Turns a list of row types into the More screen's rows. getItemViewType passes each stored type
 * to onCreateViewHolder, which builds the matching holder. onBindViewHolder then binds that holder
 * to the shared MoreViewModel and queues a cleanup callback for it. Holders that are
 * LifecycleViewHolder move to started when their view reaches the window and back to created when
 * it leaves, so their bindings only run while shown. The queued callbacks all run once when the
 * adapter leaves its RecyclerView.
 */
package dev.lordeza.maru.view.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.more.MoreViewModel
import app.ui.ads.AdFailureListener
import app.ui.ads.AdViewHolder
import app.ui.ads.ClearAdAction
import app.ui.ads.NativeAdListener
import app.ui.base.LifecycleViewHolder
import app.ui.binding.RecyclerBindingBase
import app.ui.contents.ContentsAdapter
import app.ui.contents.MoreDetachAction
import app.ui.contents.MoreViewHolder
import app.ui.settings.SettingsDetachAction
import app.ui.settings.SettingsViewHolder
import dev.lordeza.maru.MaruActivity
import dev.lordeza.maru.R

/**
 * The More screen's rows by type: 0 the settings row (setting, e-mail, notice), 1 the grid of
 * contents tiles, 4 the ad row. A type with no row of its own takes no space. The list's binding
 * sets [items] and refreshes the whole list.
 */
class MoreAdapter(
    private val viewModel: MoreViewModel,
    private val activity: MaruActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A row of the More list, by its type.
     */
    data class MoreItem(val type: Int)

    /**
     * A plain field, so assigning it runs no setter and notifies nothing. The adapter reads it
     * only in getItemCount and getItemViewType, so whoever replaces it must refresh the list.
     */
    @JvmField
    var items: List<MoreItem> = listOf()

    // Cleanup callbacks, run when the adapter is detached from its RecyclerView.
    private val detachActions = mutableListOf<() -> Unit>()

    class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    /**
     * The stored type is returned as is: for items [MoreItem(0), MoreItem(4)], position 0 gets the
     * settings holder and position 1 the ad holder, while a type such as 2 falls to the else
     * branch below.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SETTINGS -> SettingsViewHolder.create(parent)
            TYPE_CONTENTS -> MoreViewHolder(
                DataBindingUtil.inflate<RecyclerBindingBase>(inflater, R.layout.more_contents_item, parent, false)
            )
            // The ad row is made in the activity's context, which its AdHelper takes.
            TYPE_AD -> AdViewHolder(LayoutInflater.from(activity).inflate(R.layout.home_native_item, parent, false))
            else -> EmptyHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SettingsViewHolder -> {
                // The holder is the lifecycle owner, so the row's LiveData bindings follow its
                // started and created marks rather than the fragment's. executePendingBindings
                // fills the row now instead of on the next frame.
                holder.binding.lifecycleOwner = holder
                holder.binding.setViewModel(viewModel)
                holder.binding.executePendingBindings()
                // Every bind appends a callback, so a holder bound again after recycling is queued
                // again until the adapter detaches.
                detachActions += { SettingsDetachAction(holder).invoke() }
            }
            is MoreViewHolder -> {
                // The grid's binding hands the tiles to the ContentsAdapter it finds on the list.
                holder.binding.recyclerView.adapter = ContentsAdapter(viewModel)
                holder.binding.lifecycleOwner = holder
                holder.binding.setViewModel(viewModel)
                holder.binding.executePendingBindings()
                detachActions += { MoreDetachAction(holder).invoke() }
            }
            is AdViewHolder -> {
                holder.adHelper.loadNativeAd(NativeAdListener(activity, holder), AdFailureListener(holder))
                detachActions += { ClearAdAction(holder).invoke() }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? LifecycleViewHolder)?.markStarted()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? LifecycleViewHolder)?.markCreated()
    }

    /**
     * Clearing after the run keeps the callbacks from running a second time if the adapter is
     * attached and detached again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        detachActions.forEach { it() }
        detachActions.clear()
    }

    companion object {
        const val TYPE_SETTINGS = 0
        const val TYPE_CONTENTS = 1
        const val TYPE_AD = 4
    }
}
