// Host IDE stand-in: runs the startup activity on a project.
import com.intellij.clion.west.CMakeWestFlavor
import com.intellij.clion.west.python.WestPythonLoadDependency
import com.intellij.openapi.project.Project
import com.jetbrains.cidr.cpp.cmake.flavor.CMakeProjectFlavorService
import com.jetbrains.cidr.cpp.cmake.python.CMakePythonSdkService
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking {
  CMakeProjectFlavorService.flavor = CMakeWestFlavor()
  WestPythonLoadDependency().execute(Project(args[0]))
  println(CMakePythonSdkService.getPythonSdk()?.homePath)
}
