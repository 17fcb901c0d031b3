package com.dalbetec.android.orientation.view

import com.dalbetec.android.orientationmanager.databinding.ItemEachAppBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadIconCoroutine(
    private val adapter: EachAppFragment.AppInfo,
    private val contextHolder: EachAppFragment.EachAppAdapter,
    private val binding: ItemEachAppBinding,
    private val position: Int,
) {
  suspend fun run() {
    adapter.icon = adapter.info.loadIcon(contextHolder.context.packageManager)
        ?: contextHolder.defaultIcon.value

    withContext(Dispatchers.Main) {
      IconApplyCoroutine(binding, position, adapter).run()
    }
  }

  class IconApplyCoroutine(
      private val binding: ItemEachAppBinding,
      private val position: Int,
      private val adapter: EachAppFragment.AppInfo,
  ) {
    fun run() {
      // skip if the row has been rebound to another position meanwhile
      if (binding.rootLayout.tag == position) {
        binding.icon.setImageDrawable(adapter.icon)
      }
    }
  }
}
