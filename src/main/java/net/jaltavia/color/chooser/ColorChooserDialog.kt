package net.jaltavia.color.chooser

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.dialog.listener.DialogClickListener
import app.dialog.listener.DismissClickListener
import colorutil.hsvToColor
import net.jaltavia.color.chooser.element.SvView
import kotlin.math.roundToInt

/**
 * A colour chooser: a saturation/value panel under a hue control. OK hands the colour to the
 * fragment that showed it.
 */
object ColorChooserDialog {
    private const val KEY_REQUEST_CODE = "KEY_REQUEST_CODE"
    private const val KEY_COLOR = "KEY_COLOR"
    private const val TAG = "ColorChooserDialog"
    private const val HUE_STEPS = 360

    /** Receives the chosen colour with the request code it was asked with and RESULT_OK (-1). */
    interface ResultListener {
        fun onColorChosen(requestCode: Int, resultCode: Int, @ColorInt color: Int)
    }

    /** Shows the chooser at [color]; [fragment] gets the result if it implements [ResultListener]. */
    fun show(fragment: Fragment, requestCode: Int, @ColorInt color: Int) {
        ColorChooserDialogImpl().also { it.arguments = bundleOf(KEY_REQUEST_CODE to requestCode, KEY_COLOR to color) }
            .show(fragment.childFragmentManager, TAG)
    }

    class ColorChooserDialogImpl : DialogFragment() {
        private lateinit var chooserView: ColorChooserView

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            chooserView = ColorChooserView(requireContext(), requireArguments().getInt(KEY_COLOR))
            return AlertDialog.Builder(requireContext())
                .setView(chooserView)
                .setPositiveButton(R.string.confirm, DialogClickListener(this, 3))
                .setNegativeButton(R.string.cancel, DismissClickListener.COLOR_CHOOSER_DISMISS)
                .create()
        }

        /** The result listener: the fragment that showed the chooser. */
        fun resultListener(): ResultListener? = parentFragment as? ResultListener

        /** The view holding the colour being chosen. */
        fun chooserView(): ColorChooserView = chooserView
    }

    /** The saturation/value panel and the hue bar; [color] follows both. */
    class ColorChooserView(context: Context, @ColorInt initial: Int) : LinearLayout(context) {
        private val svView = SvView(context, null)

        @ColorInt
        var color: Int = initial
            private set

        init {
            orientation = VERTICAL
            val hsv = FloatArray(3).also { Color.colorToHSV(initial, it) }
            svView.setColor(initial)
            svView.onColorChanged = { color = this }
            addView(svView)
            addView(SeekBar(context).also {
                it.max = HUE_STEPS
                it.progress = hsv[0].roundToInt()
                it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        val hue = progress / HUE_STEPS.toFloat()
                        svView.setHue(hue)
                        color = hsvToColor(hue, svView.saturation, svView.value)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
                })
            })
        }
    }
}
