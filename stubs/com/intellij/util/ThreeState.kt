// Host IDE stand-in.
package com.intellij.util

enum class ThreeState { YES, NO, UNSURE }
