/*
 * Starts activities either from a ready Intent or by resolving a class name under the app's
 * package at runtime. Both launch paths first call ActivityLifecycleHelper.resetPending and then
 * hand an IntentRunnable to ActivityLifecycleHelper.runOnActivity, in that order. A resolved class
 * that is not an Activity is instead instantiated and its runIntent methods are invoked with the
 * activity.
 */
package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

    public static void startIntent(final Activity activity, final Intent intent) {
        ActivityLifecycleHelper.resetPending();
        ActivityLifecycleHelper.runOnActivity(activity, new IntentRunnable(activity, intent));
    }

    public static void startActivityByName(final Activity activity, final String activityName, final String label) {
        // The name is joined to the package with a dot, e.g. package x.y and name Settings give
        // x.y.Settings.
        final String fullClassName = activity.getPackageName() + "." + activityName;
        try {
            final Class<?> activityClass = Class.forName(fullClassName);
            if (Activity.class.isAssignableFrom(activityClass)) {
                Intent intent = new Intent(activity, activityClass);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of this activity forward by
                // clearing those above it, rather than stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLifecycleHelper.resetPending();
                ActivityLifecycleHelper.runOnActivity(activity, new IntentRunnable(activity, intent));
            } else {
                // newInstance needs an accessible no-argument constructor; otherwise the
                // exceptions swallowed below end the call with nothing started.
                final Object obj = activityClass.newInstance();
                Method[] methods = activityClass.getDeclaredMethods();
                // getDeclaredMethods sees only methods declared on this class, and every one named
                // runIntent is invoked; an exception thrown inside such a call arrives wrapped in
                // InvocationTargetException and the loop goes on.
                for (Method m : methods) {
                    if (m.getName().equals("runIntent")) {
                        try {
                            m.invoke(obj, activity);
                        } catch (InvocationTargetException e) {
                            // Continue
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // For an unknown class the method logs the error and returns without starting anything.
            // Nothing starts either when instantiation or access fails.
            String message = "Unknown class '" + fullClassName + "' for '" + label + "' activity.";
            Log.e("ActivityLauncher", message, e);
        } catch (InstantiationException ignored) {
        } catch (IllegalAccessException ignored) {
        }
    }

}
