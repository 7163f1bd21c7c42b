// Host IDE stand-in.
package com.intellij.openapi.projectRoots.impl

import com.jetbrains.python.sdk.Sdk

object SdkConfigurationUtil {
  val sdks = mutableListOf<Sdk>()

  fun addSdk(sdk: Sdk) {
    // Only appends to this list; the IDE adds it to its SDK table.
    sdks += sdk
  }
}
