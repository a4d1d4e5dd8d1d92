@file:OptIn(ExperimentalStdlibApi::class)

package app.rxhttp.ext

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Reified shortcuts that pass the full generic Java type of the result to the request
inline fun <reified T> BaseRxHttp.executeClass(): T = executeClass(typeOf<T>().javaType)

inline fun <reified T> BaseRxHttp.toObservable(): ObservableCall<T> = toObservable(typeOf<T>().javaType)

/**
 * Wrapping T in List passes the element type as well, which an erased List class would lose.
 */
inline fun <reified T> BaseRxHttp.executeList(): List<T> = executeClass(typeOf<List<T>>().javaType)

inline fun <reified T> BaseRxHttp.toObservableList(): ObservableCall<List<T>> = toObservable(typeOf<List<T>>().javaType)

/**
 * Only the value type varies; map keys are always String.
 */
inline fun <reified V> BaseRxHttp.toObservableMapString(): ObservableCall<Map<String, V>> = toObservable(typeOf<Map<String, V>>().javaType)
