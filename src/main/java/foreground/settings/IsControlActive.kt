/*
 * True only when Control's controller and state are both enabled.
 */
package foreground.settings

/** コントロールがアクティブか */
object IsControlActive : () -> Boolean {
    override fun invoke() = Control.controller.enabled && Control.state.isEnabled()
}
