// Host Python plug-in stand-in.
package com.intellij.python.community.plugin.minor.facet

import com.jetbrains.cidr.cpp.cmake.workspace.Module
import com.jetbrains.python.sdk.Sdk

fun setSdkToFacet(sdk: Sdk, module: Module) {
  module.facetSdk = sdk
}
