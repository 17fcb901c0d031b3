/*
 * Shows every IconShape value as an icon-and-title row in an AlertDialog list and hands each row
 * click to DialogClickListener with NO_VALUE. The view model's owner is the Fragment from
 * ParentFragmentLambda(this, 0), so that fragment and this dialog reach one instance.
 */
package com.dalbetec.android.orientation.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dalbetec.android.orientationmanager.R
import com.dalbetec.android.orientationmanager.databinding.ItemIconShapeBinding
import app.dialog.listener.DialogClickListener
import app.util.ParentFragmentLambda
import settings.IconShape

class IconShapeDialog : DialogFragment() {

    companion object {
        const val NO_VALUE = 0
    }

    val viewModel: IconShapeDialogViewModel by viewModels({ ParentFragmentLambda(this, 0)() as Fragment })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.icon_shape)
            .setAdapter(ShapeAdapter(requireContext()), DialogClickListener(this, NO_VALUE))
            .create()
    }

    class ShapeAdapter(context: Context) : BaseAdapter() {

        private val inflater = LayoutInflater.from(context)
        /**
         * The order of values() fixes the row order, and so the position that a click passes on.
         */
        private val shapes = IconShape.values()

        override fun getCount() = shapes.size

        override fun getItem(position: Int) = shapes[position]

        /**
         * Ids are positions, so an item's id always equals its index.
         */
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is rebound instead of inflated again. A new row is inflated with
            // attach set to false because the list view adds it itself.
            val binding = convertView?.let { ItemIconShapeBinding.bind(it) }
                ?: ItemIconShapeBinding.bind(inflater.inflate(R.layout.item_icon_shape, parent, false))

            getItem(position).also {
                binding.iconImage.setImageResource(it.iconRes)
                binding.textView.setText(it.titleRes)
            }
            return binding.root
        }
    }
}
