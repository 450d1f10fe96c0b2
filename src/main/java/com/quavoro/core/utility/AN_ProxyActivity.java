package com.quavoro.core.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavoro.core.interfaces.AN_ActivityCreateCallback;
import com.quavoro.core.interfaces.AN_ActivityResultCallback;

/**
 * Started from the Unity activity to get an Activity of our own: either handed to a create
 * callback, or used to start an intent for a result, which goes to the result callback before the
 * proxy finishes. The callback travels as an AN_HashStorage handle in the starting intent.
 */
public class AN_ProxyActivity extends Activity {

    private static final String EXTRA_CALLBACK = "AN_ProxyActivity.callback";
    private static final String EXTRA_INTENT = "AN_ProxyActivity.intent";
    private static final int REQUEST_CODE = 1;

    private int m_callbackHandle;

    public static void Create(AN_ActivityCreateCallback<AN_ProxyActivity> callback) {
        start(callback, null);
    }

    public static void startForResult(Intent intent, AN_ActivityResultCallback callback) {
        start(callback, intent);
    }

    private static void start(Object callback, Intent intent) {
        Intent proxy = new Intent(AN_UnityBridge.currentActivity, AN_ProxyActivity.class);
        proxy.putExtra(EXTRA_CALLBACK, AN_HashStorage.add(callback));
        proxy.putExtra(EXTRA_INTENT, intent);
        AN_UnityBridge.currentActivity.startActivity(proxy);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_callbackHandle = getIntent().getIntExtra(EXTRA_CALLBACK, 0);
        Intent intent = getIntent().getParcelableExtra(EXTRA_INTENT);

        if (intent == null) {
            AN_ActivityCreateCallback<AN_ProxyActivity> callback = (AN_ActivityCreateCallback<AN_ProxyActivity>) AN_HashStorage.get(m_callbackHandle);
            AN_HashStorage.Dispose(m_callbackHandle);
            callback.OnCreate(this);
        } else {
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AN_ActivityResultCallback callback = (AN_ActivityResultCallback) AN_HashStorage.get(m_callbackHandle);
        AN_HashStorage.Dispose(m_callbackHandle);
        callback.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
