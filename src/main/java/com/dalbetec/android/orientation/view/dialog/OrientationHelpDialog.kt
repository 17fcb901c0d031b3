/*
 * Shows every OrientationGuides entry, read-only, in a RecyclerView inside an AlertDialog whose
 * single confirm button just closes it. HelpAdapter fills one row per guide directly through the
 * ViewHolder's public binding. Unlike the orientation picker, there is no reset row and no click
 * handling.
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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalbetec.android.orientationmanager.R
import com.dalbetec.android.orientationmanager.databinding.LayoutOrientationItemBinding
import foreground.settings.OrientationGuides

class OrientationHelpDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        with(RecyclerView(context)) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = HelpAdapter(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            overScrollMode = View.OVER_SCROLL_NEVER
            isVerticalFadingEdgeEnabled = true

            return AlertDialog.Builder(context)
                .setView(this)
                .setPositiveButton(R.string.confirm, null)
                .create()
        }
    }

    class HelpAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val inflater = LayoutInflater.from(context)

        /**
         * The count is exactly the number of guides, so every bound position is a valid index into
         * guides.
         */
        override fun getItemCount() = OrientationGuides.guides.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(LayoutOrientationItemBinding.inflate(inflater, parent))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ViewHolder
            val guide = OrientationGuides.guides[position]

            // subtitle gets the title and label gets the description, the same mapping the picker
            // rows use.
            holder.binding.icon.setImageResource(guide.iconRes)
            holder.binding.subtitle.setText(guide.titleRes)
            holder.binding.label.setText(guide.descriptionRes)
        }
    }

    /**
     * binding is public so onBindViewHolder can fill the views itself.
     */
    class ViewHolder(val binding: LayoutOrientationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
