// Host Python plug-in stand-in.
package com.jetbrains.python.sdk

import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolderBase
import java.nio.file.Path

val BASE_DIR = Key<Path>()

object PythonSdkType

class Sdk(val homePath: String?, val sdkType: Any = PythonSdkType) {
  val name = homePath
  var associatedModule: Any? = null
}

class DetectedSdk(val homePath: String) {
  val sdk = Sdk(homePath)
}

fun Sdk.setAssociationToModule(module: Any) {
  associatedModule = module
}

/**
 * Scans only the direct children of BASE_DIR and assumes bin/python; the plug-in also checks other
 * venv locations.
 */
fun detectVirtualEnvs(module: Any?, existingSdks: List<Sdk>, context: UserDataHolderBase) =
  context.getUserData(BASE_DIR)!!.toFile().listFiles()!!.filter { it.resolve("pyvenv.cfg").exists() }.map { "$it/bin/python" }
    .filter { home -> existingSdks.none { it.homePath == home } }.map(::DetectedSdk)
