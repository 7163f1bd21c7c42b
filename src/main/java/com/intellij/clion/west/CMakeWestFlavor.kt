/*
 * An empty marker class; Main installs an instance as the CMake project flavor.
 */
package com.intellij.clion.west

class CMakeWestFlavor
