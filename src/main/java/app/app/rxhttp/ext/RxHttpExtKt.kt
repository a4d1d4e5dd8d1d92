@file:OptIn(ExperimentalStdlibApi::class)

package app.rxhttp.ext

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Reified shortcuts that pass the full generic Java type of the result to the request
inline fun <reified T> BaseRxHttp.executeClass(): T = SF8Sh(typeOf<T>().javaType)

inline fun <reified T> BaseRxHttp.toObservable(): ObservableCall<T> = IISHI(typeOf<T>().javaType)

/**
 * Wrapping T in List passes the element type as well, which an erased List class would lose.
 */
inline fun <reified T> BaseRxHttp.executeList(): List<T> = SF8Sh(typeOf<List<T>>().javaType)

inline fun <reified T> BaseRxHttp.toObservableList(): ObservableCall<List<T>> = IISHI(typeOf<List<T>>().javaType)

/**
 * Only the value type varies; map keys are always String.
 */
inline fun <reified V> BaseRxHttp.toObservableMapString(): ObservableCall<Map<String, V>> = IISHI(typeOf<Map<String, V>>().javaType)
