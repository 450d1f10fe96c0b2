/*
 * Checks Google Play services availability on the device and asks the library to repair it.
 * IsGooglePlayServicesAvailable returns the library's status code unchanged, which is
 * ConnectionResult.SUCCESS (0) when the services are usable. MakeGooglePlayServicesAvailable
 * creates an AN_ProxyActivity and then, from its creation callback, starts the library's repair
 * flow and reports the task outcome as an AN_TaskResult.
 */
package com.quavoro.gms.common;

import android.support.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quavoro.core.interfaces.AN_ActivityCreateCallback;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_ProxyActivity;
import com.quavoro.core.utility.AN_UnityBridge;

public class AN_GoogleApiAvailability {

    public static int IsGooglePlayServicesAvailable() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        return api.isGooglePlayServicesAvailable(AN_UnityBridge.currentActivity);
    }


    public static void MakeGooglePlayServicesAvailable(final AN_CallbackJsonHandler callback) {
        AN_ProxyActivity.Create(new AN_ActivityCreateCallback<AN_ProxyActivity>() {
            @Override
            public void OnCreate(AN_ProxyActivity activity) {
                // The proxy is finished before the repair call. The call uses
                // AN_UnityBridge.currentActivity, not the proxy, as the activity that shows any
                // repair UI.
                activity.finish();

                GoogleApiAvailability api = GoogleApiAvailability.getInstance();
                Task<Void> task = api.makeGooglePlayServicesAvailable(AN_UnityBridge.currentActivity);
                task.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // A successful task gives a result with no error; a failed one carries an
                        // error built from the task's exception.
                        AN_TaskResult result = new AN_TaskResult(task);
                        AN_UnityBridge.sendCallback(callback, result);
                    }
                });


            }
        });
    }
}
