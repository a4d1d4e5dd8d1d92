// Stand-in for ViewBindingKTX's ViewBindingUtil: finds the ViewBinding type argument of the owner's class and calls its static inflate.
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater) {
        return invoke(genericOwner, new Class<?>[]{LayoutInflater.class}, inflater);
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        return invoke(genericOwner, new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                inflater, parent, attachToParent);
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB invoke(Object owner, Class<?>[] types, Object... args) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (VB) ((Class<?>) arg).getMethod("inflate", types).invoke(null, args);
                    } catch (ReflectiveOperationException e) {
                        // A failure inside inflate is wrapped in IllegalStateException here, while
                        // ViewBindingKTX rethrows its cause and, on a missing inflate method,
                        // tries the next type argument.
                        throw new IllegalStateException("inflate of " + arg, e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("no ViewBinding type argument on " + owner.getClass());
    }
}
