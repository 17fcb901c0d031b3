package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplier for view models scoped to a parent fragment: 0 yields the parent fragment,
 * 1 its default view model factory, anything else the view model store of the owner
 * produced by [receiver].
 */
class ParentFragmentLambda(
    private val receiver: Any,
    private val arity: Int
) : () -> Any {
    /**
     * receiver must be a Fragment for 0 and 1, else a Function0 returning a ViewModelStoreOwner;
     * other types throw ClassCastException.
     */
    override fun invoke(): Any {
        return when (arity) {
            0 -> (this.receiver as Fragment).requireParentFragment()
            1 -> (this.receiver as Fragment).requireParentFragment().defaultViewModelProviderFactory
            else -> ((this.receiver as Function0<*>).invoke() as ViewModelStoreOwner).viewModelStore
        }
    }
}
