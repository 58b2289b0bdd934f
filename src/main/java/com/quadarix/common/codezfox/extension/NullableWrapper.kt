/*
 * Holds a possibly null value of T in a non-null object.
 */
package com.quadarix.common.codezfox.extension

class NullableWrapper<T>(val value: T)
