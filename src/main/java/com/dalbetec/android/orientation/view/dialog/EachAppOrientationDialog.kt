/*
 * Lets the user pick an orientation for one package, or clear it, from a list dialog.
 * onCreateDialog reads the row position and package name from the arguments and puts
 * OrientationAdapter in a RecyclerView. A row click calls handleViewEvent, posts the position to
 * the shared view model and cancels the dialog. handleViewEvent updates
 * ForegroundPackageSettings.cache at once and launches the stored insert or delete in its scope.
 * The adapter shows one row per OrientationGuides entry plus a last reset row that reports
 * Orientation.INVALID.
 */
package com.dalbetec.android.orientation.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ParentFragmentLambda
import com.dalbetec.android.orientationmanager.R
import com.dalbetec.android.orientationmanager.databinding.LayoutOrientationItemBinding
import foreground.settings.DeletePackage
import foreground.settings.ForegroundPackageSettings
import foreground.settings.InsertPackage
import foreground.settings.Orientation
import foreground.settings.OrientationGuides
import foreground.settings.OrientationGuides.GuideItem
import kotlinx.coroutines.launch

class EachAppOrientationDialog : DialogFragment() {

    companion object {
        const val KEY_POSITION = "KEY_POSITION"
        const val KEY_PACKAGE = "KEY_PACKAGE"
    }

    /**
     * The owner is the Fragment that ParentFragmentLambda(this, 0) yields, so that fragment and
     * this dialog share one liveData.
     */
    private val viewModel: EachAppOrientationDialogViewModel by viewModels({ ParentFragmentLambda(this, 0)() as Fragment })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        // Both arguments are required: a missing key makes the !! throw while the dialog is being
        // created.
        val position = arguments?.getInt(KEY_POSITION)!!
        val packageName = arguments?.getString(KEY_PACKAGE)!!

        with(RecyclerView(context)) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = OrientationAdapter(context) {
                // This runs before the post, so the cache already holds the new value, or lacks
                // the entry, when the position goes out. The stored write launched inside may
                // finish later.
                handleViewEvent(it, packageName)   // Event handle (cache and stored orientation update)
                viewModel.liveData.postValue(position)
                // Closing through cancel also triggers this fragment's onCancel.
                dialog?.cancel()
            }
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            overScrollMode = View.OVER_SCROLL_NEVER
            isVerticalFadingEdgeEnabled = true

            // The negative button has no listener, so it only closes the dialog and posts nothing.
            return AlertDialog.Builder(context)
                .setView(this)
                .setNegativeButton(R.string.cancel, null)
                .create()
        }
    }

    /**
     * INVALID means reset: the entry is removed from the cache and deleted from storage. Any other
     * value is written to both. Cache changes take effect at once, while the storage calls run
     * later in ForegroundPackageSettings.scope.
     */
    private fun handleViewEvent(orientation: Orientation, packageName: String) {
        when (orientation) {
            // View event reset
            Orientation.INVALID -> {
                ForegroundPackageSettings.cache.remove(packageName)
                ForegroundPackageSettings.scope.launch { DeletePackage(packageName) }
            }
            // View event set
            else -> {
                ForegroundPackageSettings.cache[packageName] = orientation
                ForegroundPackageSettings.scope.launch { InsertPackage(packageName, orientation) }
            }
        }
    }

    class OrientationAdapter(
        context: Context,
        private val onItemClick: (Orientation) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val inflater = LayoutInflater.from(context)

        /**
         * There is one row per guide plus the reset row. With 3 guides there are 4 rows, and
         * position 3 is the reset.
         */
        override fun getItemCount() = OrientationGuides.guides.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(LayoutOrientationItemBinding.inflate(inflater, parent))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ViewHolder

            // The extra last item resets the orientation
            if (position == OrientationGuides.guides.size) {
                holder.bind(null)
                holder.itemView.setOnClickListener {
                    onItemClick(Orientation.INVALID)
                }
                return
            }

            val guide = OrientationGuides.guides[position]

            holder.bind(guide)
            holder.itemView.setOnClickListener {
                onItemClick(guide.orientation)
            }
        }
    }

    class ViewHolder(
        private val binding: LayoutOrientationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * null selects the reset row's fixed help icon and texts. For a guide, subtitle shows
         * titleRes and label shows descriptionRes.
         */
        fun bind(guide: GuideItem?) {
            if (guide != null) {
                binding.icon.setImageResource(guide.iconRes)
                binding.subtitle.setText(guide.titleRes)
                binding.label.setText(guide.descriptionRes)
            } else {
                binding.icon.setImageResource(R.drawable.ic_help_outline)
                binding.subtitle.setText(R.string.all_screen)
                binding.label.setText(R.string.other)
            }
        }
    }
}
