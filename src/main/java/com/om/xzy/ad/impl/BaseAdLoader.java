/*
 * Base class for ad loaders that holds the host container and a weak reference to the host's
 * activity. When that activity is a FragmentActivity, the loader registers itself as a lifecycle
 * observer, so subclasses can override the empty per-event hooks.
 */
package com.om.xzy.ad.impl;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.om.xzy.host.AdContainer;

import java.lang.ref.WeakReference;

public abstract class BaseAdLoader implements AdComponent, LifecycleObserver {
    /**
     * Weak, so the loader does not keep the activity alive; getActivity returns null once it has
     * been collected.
     */
    protected WeakReference<Activity> activityRef;
    protected AdContainer host;

    public BaseAdLoader(AdContainer host) {
        this.activityRef = new WeakReference<>(host.getActivity());
        this.host = host;

        Activity activity = getActivity();
        // Only a FragmentActivity exposes a Lifecycle here, so a plain Activity delivers no event
        // callbacks.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getLifecycle().addObserver(this);
        }
    }

    public Activity getActivity(){
       return activityRef==null?null:activityRef.get();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onActivityCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onActivityStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onActivityStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {

    }
}
