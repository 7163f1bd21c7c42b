// Host IDE stand-in.
package com.intellij.openapi.util

/**
 * Takes no name here, whereas the IDE's Key is built with one.
 */
class Key<T>

class UserDataHolderBase {
  private val data = mutableMapOf<Key<*>, Any?>()

  fun <T> putUserData(key: Key<T>, value: T) {
    data[key] = value
  }

  fun <T> getUserData(key: Key<T>) = data[key] as T?
}
