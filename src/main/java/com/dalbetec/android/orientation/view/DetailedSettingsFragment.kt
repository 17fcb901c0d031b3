/*
 * Drives the settings screen. onViewCreated binds the layout and builds a NotificationSample to
 * preview the panel. It paints five colour samples from AppSettings and wires the dialogs and the
 * navigation. Presets, chosen colours and the theme reset all go through ColorPalette.choose, and
 * ColorPalette.state is observed through DetailedSettingsObserver. A base colour is instead stored
 * directly and repainted here. The dialogs report back through view-model LiveData observed with
 * viewLifecycleOwner, so those callbacks stop with the view. The public members apps, updateApps,
 * updateSelection, refreshList and updateIcon rebuild the preset list and the shape icon.
 */
package com.dalbetec.android.orientation.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.events.DetailedSettingsObserver
import app.events.NotificationSample
import com.dalbetec.android.orientation.settings.SharedPreferenceDataStore
import com.dalbetec.android.orientation.util.AutoClearedValue
import com.dalbetec.android.orientation.view.dialog.IconShapeDialog
import com.dalbetec.android.orientation.view.dialog.IconShapeDialogViewModel
import com.dalbetec.android.orientation.view.dialog.OrientationHelpDialog
import com.dalbetec.android.orientation.view.dialog.ResetLayoutDialog
import com.dalbetec.android.orientation.view.dialog.ResetLayoutDialogViewModel
import com.dalbetec.android.orientation.view.dialog.ResetThemeDialog
import com.dalbetec.android.orientation.view.dialog.ResetThemeDialogViewModel
import com.dalbetec.android.orientationmanager.R
import com.dalbetec.android.orientationmanager.databinding.FragmentDetailedSettingsBinding
import com.dalbetec.android.orientationmanager.databinding.ViewCheckItemBinding
import lang.SettingsColorState
import net.jaltavia.color.chooser.ColorChooserDialog
import prefs.ColorPalette
import settings.AppSettings
import settings.SettingKey
import tracking.AnalyticsManager

/**
 * The settings screen: the panel's colours (presets or custom, through the colour chooser), its
 * icon shape, the layout and theme resets, the orientation help and the way to the per-app screen.
 */
class DetailedSettingsFragment : Fragment(R.layout.fragment_detailed_settings), ColorChooserDialog.ResultListener {

    /**
     * The value is cleared when the view is destroyed, so each binding!! below assumes it runs
     * while the view exists.
     */
    var binding by AutoClearedValue<FragmentDetailedSettingsBinding>(this)

    /**
     * A new sample is built for each view and holds that view's content frame; reading it before
     * the first onViewCreated throws.
     */
    lateinit var notificationSample: NotificationSample

    /** The colour presets shown in the preset list. */
    @JvmField
    val apps = ArrayList<ColorPalette.Palette>()

    /**
     * Holds one row binding per entry of apps, paired by index in refreshList. If apps changes
     * size without updateApps, those indexes stop matching.
     */
    private var presetItems = emptyList<ViewCheckItemBinding>()
    /**
     * -1 means the stored colours match no preset, so every row stays unchecked.
     */
    private var selectedPreset = -1

    private val iconShapeViewModel: IconShapeDialogViewModel by viewModels()
    private val resetLayoutViewModel: ResetLayoutDialogViewModel by viewModels()
    private val resetThemeViewModel: ResetThemeDialogViewModel by viewModels()

    fun settings(): AppSettings = AppSettings.settings

    fun applyColor(imageView: ImageView, @ColorInt color: Int) = imageView.setImageDrawable(ColorDrawable(color))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDetailedSettingsBinding.bind(view)
        val content = binding!!.detailedSettingsLayout
        // The sample inflates the panel layout into the content frame and attaches it there.
        notificationSample = NotificationSample(content.contentFrame)
        notificationSample.update()
        // The request code of a sample's colour chooser is its index here.
        samples().forEachIndexed { requestCode, sample ->
            sample.setOnClickListener { ColorChooserDialog.show(this, requestCode, sampleColors()[requestCode]) }
        }
        paintSamples()
        // Calls the mode-1 observer once by hand with SettingsColorState, before any
        // ColorPalette.state value is observed below.
        DetailedSettingsObserver(this, 1).onChanged(SettingsColorState)
        updateIcon()
        content.iconShape.setOnClickListener { IconShapeDialog().show(childFragmentManager, "IconShapeDialog") }
        content.resetLayout.setOnClickListener { ResetLayoutDialog().show(childFragmentManager, "ResetLayoutDialog") }
        content.resetTheme.setOnClickListener { ResetThemeDialog().show(childFragmentManager, "ResetThemeDialog") }
        content.helpIcon.setOnClickListener { OrientationHelpDialog().show(childFragmentManager, "OrientationHelpDialog") }
        content.appLayout.setOnClickListener { findNavController().navigate(R.id.action_settings_to_each_app) }

        // Both observers on the same LiveData, modes 0 and 1, hear each palette change.
        ColorPalette.state.observe(viewLifecycleOwner, DetailedSettingsObserver(this, 0))
        ColorPalette.state.observe(viewLifecycleOwner, DetailedSettingsObserver(this, 1))
        iconShapeViewModel.liveData.observe(viewLifecycleOwner, DetailedSettingsObserver(this, 2))
        // A layout reset refreshes both the preview here and the running service's panel, through
        // AnalyticsManager.update.
        resetLayoutViewModel.liveData.observe(viewLifecycleOwner) {
            settings().resetLayout()
            notificationSample.update()
            AnalyticsManager.update()
        }
        resetThemeViewModel.liveData.observe(viewLifecycleOwner) {
            val store = settings().store
            // No base colour and no stored shape: the defaults of AppSettings.
            (store.store as SharedPreferenceDataStore).preferences.edit().remove(SettingKey.COLOR_BASE_INT.name).apply()
            store.putString2(SettingKey.ICON_SHAPE_STRING, "")
            updateIcon()
            // Choosing the first preset sends the colour reset down the same ColorPalette path as
            // a preset tap.
            ColorPalette.choose(ColorPalette.presets[0])
        }
    }

    /**
     * The order is fixed: indexes 0 to 4 are foreground, background, selected foreground, selected
     * background and base. This must match sampleColors and the chooser's request codes.
     */
    private fun samples() = binding!!.detailedSettingsLayout.run {
        listOf(sampleForeground, sampleBackground, sampleForegroundSelected, sampleBackgroundSelected, sampleBase)
    }

    private fun sampleColors() = settings().run {
        listOf(foregroundColor(), backgroundColor(), foregroundSelectedColor(), backgroundSelectedColor(), baseColor())
    }

    /**
     * zip pairs each sample view with the colour at the same index.
     */
    private fun paintSamples() = samples().zip(sampleColors()).forEach { (sample, color) -> applyColor(sample, color) }

    /** A chosen colour: the base colour is stored alone, the others make a new current palette. */
    override fun onColorChosen(requestCode: Int, resultCode: Int, color: Int) {
        val colors = sampleColors().toMutableList()
        // The last index, 4, is the base colour. For example, requestCode 4 stores the colour
        // alone and repaints here. requestCode 1 instead replaces the background in a copy of the
        // current colours and chooses the result as a new palette.
        if (requestCode == colors.lastIndex) {
            settings().setBaseColor(color)
            paintSamples()
            notificationSample.update()
            AnalyticsManager.update()
            return
        }
        colors[requestCode] = color
        // Only the first four colours form the Palette, so the base colour at index 4 is left out.
        ColorPalette.choose(ColorPalette.Palette(colors[0], colors[1], colors[2], colors[3]))
    }

    /** Makes one preset row per palette in [apps]; a tap makes that palette current. */
    fun updateApps() {
        val list = binding!!.detailedSettingsLayout.presetList
        // The old rows are removed first, so repeated calls do not stack duplicates.
        list.removeAllViews()
        presetItems = apps.map { palette ->
            ViewCheckItemBinding.inflate(layoutInflater, list, true).also {
                it.root.setOnClickListener { ColorPalette.choose(palette) }
            }
        }
    }

    /** Finds the preset equal to the stored colours, or -1. */
    fun updateSelection() {
        val colors = sampleColors()
        // Compares each preset's four colours, in sample order, with the first four stored
        // colours, ignoring the base colour. The result is -1 when nothing matches or apps is
        // empty.
        selectedPreset = apps.indexOfFirst {
            listOf(it.foreground, it.background, it.foregroundSelected, it.backgroundSelected) == colors.take(4)
        }
    }

    /** Paints each preset row in its palette and checks the selected one. */
    fun refreshList() {
        presetItems.forEachIndexed { index, item ->
            val palette = apps[index]
            // Each row previews its own palette: the plain pair colours the row and the icon, and
            // the selected pair colours the title.
            item.root.setBackgroundColor(palette.background)
            item.icon.setColorFilter(palette.foreground)
            item.title.setBackgroundColor(palette.backgroundSelected)
            item.title.setTextColor(palette.foregroundSelected)
            item.checkBox.isChecked = index == selectedPreset
        }
    }

    /** Shows the stored icon shape beside its entry. */
    fun updateIcon() {
        // The shape's icon goes at the start edge, which follows the layout direction.
        binding!!.detailedSettingsLayout.iconShape
            .setCompoundDrawablesRelativeWithIntrinsicBounds(settings().shape().iconRes, 0, 0, 0)
    }
}
