/*
 * Typed getters over one Bundle that the implementer supplies through getBundle. Each reader
 * fetches the bundle again. If it is null, the reader returns the given default, or 0, false or
 * null. Otherwise it delegates to the matching Bundle getter, which also supplies the default when
 * the key is missing. The one-argument numeric and boolean forms forward to the two-argument ones
 * with a zero or false default.
 */
package com.om.xzy.listener;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public interface BundleReader {

  /**
   * May return null, and every getter below checks for that before reading.
   */
  @Nullable
  Bundle getBundle();

  default String getString(String key) {
    Bundle bundle = getBundle();
    if (bundle == null) return null;
    return bundle.getString(key);
  }

  default boolean getBool(String key) {
    return getBoolean(key, false);
  }

  default boolean getBoolean(String key, boolean defaultValue) {
    Bundle bundle = getBundle();
    if (bundle == null) return defaultValue;
    return bundle.getBoolean(key, defaultValue);
  }

  /**
   * Forwards to getInt with a default of 0, so a missing key and a stored 0 give the same result.
   */
  default int getInt2(String key) {
    return getInt(key, 0);
  }

  default int getInt(String key, int defaultValue) {
    Bundle bundle = getBundle();
    if (bundle == null) return defaultValue;
    return bundle.getInt(key, defaultValue);
  }

  default long getLong(String key) {
    return getLong(key, 0);
  }

  default long getLong(String key, int defaultValue) {
    Bundle bundle = getBundle();
    if (bundle == null) return defaultValue;
    return bundle.getLong(key, defaultValue);
  }

  default float getFloat(String key) {
    return getFloat(key, 0);
  }

  default float getFloat(String key, int defaultValue) {
    Bundle bundle = getBundle();
    if (bundle == null) return defaultValue;
    return bundle.getFloat(key, defaultValue);
  }

  /**
   * 获取精度更加高的数
   */
  default double getDouble(String key) {
    return getDouble(key, 0);
  }

  default double getDouble(String key, int defaultValue) {
    Bundle bundle = getBundle();
    if (bundle == null) return defaultValue;
    return bundle.getDouble(key, defaultValue);
  }

  /**
   * The cast is unchecked, so a stored value of another Serializable type only fails where the
   * caller uses the result as S.
   */
  default <S extends Serializable> S getSerializable(String key) {
    Bundle bundle = getBundle();
    if (bundle == null) return null;
    return (S) bundle.getSerializable(key);
  }

  default <P extends Parcelable> P getParcelable(String key) {
    Bundle bundle = getBundle();
    if (bundle == null) return null;
    return bundle.getParcelable(key);
  }

  default ArrayList<String> getStringList(String key) {
    Bundle bundle = getBundle();
    if (bundle == null) return null;
    return bundle.getStringArrayList(key);
  }

  default ArrayList<Integer> getIntegerList(String key) {
    Bundle bundle = getBundle();
    if (bundle == null) return null;
    return bundle.getIntegerArrayList(key);
  }
}
