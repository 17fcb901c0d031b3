/*
 * Walks the detailed settings screen, reached from MainActivity through the navigation graph, and
 * checks that each change both lands in AppSettings and redraws the colour samples and the
 * embedded panel preview. The steps share state and run in order: a preset, a custom colour from
 * the chooser, an icon shape and a base colour, then a theme reset back to the first preset, and
 * finally the help dialog and navigation to the per-app screen. Each dialog is found by tag among
 * the settings fragment's child fragments after its opener is clicked and the main looper idled.
 */
package com.dalbetec.android.orientation.view

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.dalbetec.android.orientationmanager.R
import net.jaltavia.color.chooser.ColorChooserDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.ColorPalette
import settings.AppSettings
import settings.IconShape
import settings.SettingKey

@RunWith(RobolectricTestRunner::class)
class DetailedSettingsFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Samples are either ImageViews showing a ColorDrawable or views with one as background;
     * anything else fails the cast.
     */
    private fun color(view: View) = ((if (view is ImageView) view.drawable else view.background) as ColorDrawable).color

    /**
     * Robolectric records the resource id a drawable was created from, so shapes are compared by
     * id.
     */
    private fun resId(drawable: Drawable?) = shadowOf(drawable).createdFromResId

    /**
     * Idling after the click lets the dialog's fragment transaction commit before the tag lookup.
     */
    private fun <T : DialogFragment> dialog(fragment: DetailedSettingsFragment, tag: String, open: View): T {
        open.performClick(); idle()
        @Suppress("UNCHECKED_CAST")
        return fragment.childFragmentManager.findFragmentByTag(tag) as T
    }

    private fun ok(dialog: DialogFragment) {
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
    }

    @Test
    fun presetCustomColourIconShapeAndResetTheme() {
        val settings = AppSettings.settings
        settings.store.putBoolean2(SettingKey.REVIEW_REVIEWED_BOOLEAN, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigation completes on the main looper, so idling is needed before the settings
        // fragment is the primary navigation fragment.
        host.navController.navigate(R.id.action_main_to_settings); idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as DetailedSettingsFragment
        val content = fragment.binding!!.detailedSettingsLayout
        // The switches no code titles or handles are not shown.
        with(content) { listOf(autoRotateSwitch, lockSwitch, notifySwitch, sensorSwitch) }
            .forEach { assertEquals(View.GONE, it.visibility) }
        val panel = content.contentFrame
        // The panel's first slot holds the stored orientation (unspecified), so it is the selected one.
        val selectedButton = panel.findViewById<View>(R.id.button_0)
        // These preview views are fetched once and checked after every change, so the preview has
        // to update them in place.
        val selectedShape = panel.findViewById<ImageView>(R.id.shape_0)

        // A preset.
        val preset = ColorPalette.presets[1]
        // Clicking the second preset row writes all of its colours at once.
        content.presetList.getChildAt(1).performClick()
        assertEquals(preset.foreground, settings.foregroundColor())
        assertEquals(preset.background, settings.backgroundColor())
        assertEquals(preset.backgroundSelected, color(content.sampleBackgroundSelected))
        assertEquals(preset.background, color(panel.findViewById(R.id.container)))
        assertEquals(preset.backgroundSelected, color(selectedButton))
        assertTrue(content.presetList.getChildAt(1).findViewById<CheckBox>(R.id.check_box).isChecked)

        // A custom colour: the chooser turns the selected background's hue to red.
        val chooser: ColorChooserDialog.ColorChooserDialogImpl =
            dialog(fragment, "ColorChooserDialog", content.sampleBackgroundSelected)
        (chooser.chooserView().getChildAt(1) as SeekBar).progress = 0
        // Moving the chooser's second seek bar changes its colour, which is read here before
        // confirming.
        val custom = chooser.chooserView().color
        assertNotEquals(preset.backgroundSelected, custom)
        // Confirming stores only the edited colour; the preset's other colours stay.
        ok(chooser)
        assertEquals(custom, settings.backgroundSelectedColor())
        assertEquals(preset.foreground, settings.foregroundColor())
        assertEquals(custom, color(content.sampleBackgroundSelected))
        assertEquals(custom, color(selectedButton))
        // With its selected background changed, preset 1's row is no longer checked.
        assertFalse(content.presetList.getChildAt(1).findViewById<CheckBox>(R.id.check_box).isChecked)

        // An icon shape; a base colour makes the panel draw it.
        val shapes: DialogFragment = dialog(fragment, "IconShapeDialog", content.iconShape)
        (shapes.dialog as AlertDialog).listView.performItemClick(null, 1, 1); idle()
        assertEquals(IconShape.SQUARE, settings.shape())
        // The shape is shown both as the setting row's start drawable and in the preview.
        assertEquals(R.drawable.ic_shape_square, resId(content.iconShape.compoundDrawablesRelative[0]))
        assertEquals(R.drawable.ic_shape_square, resId(selectedShape.drawable))
        // Confirming the chooser opened from the base sample stores a base colour even with no
        // change made, and the test then expects the shape image to be visible.
        ok(dialog(fragment, "ColorChooserDialog", content.sampleBase))
        assertTrue(settings.hasBaseColor())
        assertEquals(View.VISIBLE, selectedShape.visibility)

        // Reset theme.
        ok(dialog(fragment, "ResetThemeDialog", content.resetTheme))
        // Reset returns the selected background to preset 0, the shape to CIRCLE and removes the
        // base colour, so the shape image hides and preset 0's row is checked.
        val default = ColorPalette.presets[0]
        assertEquals(default.backgroundSelected, settings.backgroundSelectedColor())
        assertEquals(default.backgroundSelected, color(content.sampleBackgroundSelected))
        assertEquals(default.backgroundSelected, color(selectedButton))
        assertEquals(IconShape.CIRCLE, settings.shape())
        assertEquals(R.drawable.ic_shape_circle, resId(content.iconShape.compoundDrawablesRelative[0]))
        assertFalse(settings.hasBaseColor())
        assertEquals(View.GONE, selectedShape.visibility)
        assertTrue(content.presetList.getChildAt(0).findViewById<CheckBox>(R.id.check_box).isChecked)

        // Help, then the per-app entry.
        assertTrue(dialog<DialogFragment>(fragment, "OrientationHelpDialog", content.helpIcon).dialog!!.isShowing)
        // The per-app row navigates to eachAppFragment, checked through the settings fragment's
        // own NavController.
        content.appLayout.performClick(); idle()
        assertEquals(R.id.eachAppFragment, fragment.findNavController().currentDestination!!.id)
    }
}
