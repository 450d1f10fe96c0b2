/*
 * Static bridge from integer handles and JSON callbacks to the Play Games SnapshotsClient. Each
 * method looks up the client, and any snapshot or metadata, in AN_HashStorage and starts an
 * asynchronous task. Its completion listener wraps the outcome in a result object sent through
 * AN_UnityBridge.sendCallback, so task failures come back as error results rather than exceptions.
 * A save round trip is Open, then AN_Snapshot reads or writes on the snapshot, then
 * CommitAndClose; Load and the picker return metadata wrappers whose handles Delete takes.
 */
package com.quavoro.gms.games.saves;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quavoro.core.interfaces.AN_ActivityResultCallback;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_Logger;
import com.quavoro.core.utility.AN_ProxyActivity;
import com.quavoro.core.utility.AN_UnityBridge;
import com.quavoro.gms.common.AN_LinkedObjectResult;

public class AN_SnapshotsClient {
    
    public static void  ShowSelectSnapshotIntent(int clientHandle, String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots, final AN_CallbackJsonHandler callback) {
        
        SnapshotsClient client = (SnapshotsClient) AN_HashStorage.get(clientHandle);
        AN_Logger.Log("ShowSelectSnapshotIntent::   allowAddButton = " + allowAddButton);

        // The picker intent is only built here; it is shown once the task succeeds.
        Task<Intent> task = client.getSelectSnapshotIntent(title, allowAddButton, allowDelete, maxSnapshots);


        task.addOnCompleteListener(new OnCompleteListener<Intent>() {
            @Override
            public void onComplete(@NonNull Task<Intent> task) {
                if (task.isSuccessful()) {
                    
                    // Created before launch so the activity callback can fill it. It starts as
                    // NOTHING_SELECTED, so a cancelled picker, or a returned intent with neither
                    // extra, reports nothing selected.
                    final AN_SnapshotUIResult result = new AN_SnapshotUIResult();
                    // resultCode is not read: the state comes only from which extra the returned
                    // intent holds, and the callback goes out only when the proxy activity reports
                    // a result.
                    AN_ProxyActivity.startForResult(task.getResult(), new AN_ActivityResultCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (data != null) {

                                if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA)) {
                                    // An existing snapshot was picked.
                                    SnapshotMetadata snapshotMetadata =  data.getParcelableExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA);
                                    
                                    result.m_state = AN_SnapshotUIResult.EXTRA_SNAPSHOT_METADATA;
                                    // Wrapping registers the picked metadata in AN_HashStorage, so
                                    // its handle can be passed to Delete.
                                    result.m_metadata = new AN_SnapshotMetadata(snapshotMetadata);


                                } else if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW)) {
                                    // The "add new" button was pressed.
                                    result.m_state = AN_SnapshotUIResult.EXTRA_SNAPSHOT_NEW;
                                }
                            }
                            
                            AN_UnityBridge.sendCallback(callback, result);
                        }
                    });
                } else {
                    // A failed intent task gives an error result whose m_state stays
                    // NOTHING_SELECTED.
                    AN_SnapshotUIResult error = new AN_SnapshotUIResult(task);
                    AN_UnityBridge.sendCallback(callback, error);
                    return;
                }
            }
        });
    }

    public static void Load(int clientHandle, boolean forceReload, final AN_CallbackJsonHandler callback) {

        SnapshotsClient client = (SnapshotsClient) AN_HashStorage.get(clientHandle);
        // forceReload goes straight to SnapshotsClient.load, asking it to fetch fresh data instead
        // of using any cached copy.
        client.load(forceReload).addOnCompleteListener(new OnCompleteListener<AnnotatedData<SnapshotMetadataBuffer>>() {
            @Override
            public void onComplete(@NonNull Task<AnnotatedData<SnapshotMetadataBuffer>> task) {
                
                AN_SnapshotsMetadataResult result;
                if (task.isSuccessful()) {

                    try {
                        // AnnotatedData.get() yields the metadata buffer, whose entries are only
                        // valid while the buffer is unreleased.
                        SnapshotMetadataBuffer data = task.getResult().get();
                        result = new AN_SnapshotsMetadataResult();
                        // Frozen copies are registered, so their handles outlive the released buffer.
                        for (SnapshotMetadata metadata : data) {
                            result.AddSnapShotMetadata(new AN_SnapshotMetadata(metadata.freeze()));
                        }
                        // Released only after every entry has been frozen and wrapped.
                        data.release();

                    } catch (Exception e) {
                        // An exception while reading the buffer becomes an error result, so the
                        // callback is still sent.
                        result = new AN_SnapshotsMetadataResult(e);
                    }
                } else {
                    result = new AN_SnapshotsMetadataResult(task);
                }

                AN_UnityBridge.sendCallback(callback, result);
            }
        });
    }

    public static void Delete(int clientHandle, int snapshotMetadataHandle, final AN_CallbackJsonHandler callback) {
        SnapshotsClient client = (SnapshotsClient) AN_HashStorage.get(clientHandle);
        // Expects a handle from an AN_SnapshotMetadata wrapper, as produced by Load or the picker.
        SnapshotMetadata snapshotMetadata = (SnapshotMetadata) AN_HashStorage.get(snapshotMetadataHandle);
        client.delete(snapshotMetadata).addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {
                    // On success the task's String result is stored as the deleted snapshot's id.
                    AN_SnapshotsDeleteResult data = new AN_SnapshotsDeleteResult(task.getResult());
                    AN_UnityBridge.sendCallback(callback, data);
                } else {
                   
                    AN_SnapshotsDeleteResult data = new AN_SnapshotsDeleteResult(task);
                    AN_UnityBridge.sendCallback(callback, data);
                }
            }
        });
        
        // Disposed right after the delete is started, before the listener runs and whether or not
        // the delete succeeds.
        AN_HashStorage.Dispose(snapshotMetadataHandle);
    }

    public static void Open(
            int clientHandle, 
            String snapshotName, 
            boolean createIfNotFound, 
            int conflictPolicy, 
            final AN_CallbackJsonHandler callback) {

        SnapshotsClient client = (SnapshotsClient) AN_HashStorage.get(clientHandle);
        // createIfNotFound lets open make a new snapshot for an unknown name; conflictPolicy goes
        // through unchanged as the policy for resolving conflicts.
        client.open(snapshotName, createIfNotFound, conflictPolicy).addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onComplete(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                AN_LinkedObjectResult result;
                // getResult(ApiException.class) throws the task's ApiException when it failed. That
                // exception, or the one for a conflict that the manual policy hands back instead of
                // the data, becomes the error result instead of escaping the listener.
                try {
                    SnapshotsClient.DataOrConflict<Snapshot> data = task.getResult(ApiException.class);
                    if (data.isConflict()) {
                        throw new IllegalStateException("Snapshot conflict: " + snapshotName);
                    }
                    Snapshot snapshot = data.getData();
                    result = new AN_LinkedObjectResult(snapshot);
                } catch (Exception e) {
                    result = new AN_LinkedObjectResult(e);
                }

                AN_UnityBridge.sendCallback(callback, result);
            }
        });
    }
    
    
    public static void CommitAndClose(
            int clientHandle, 
            int snapshotHandle, 
            String metadataChange, 
            final AN_CallbackJsonHandler callback) {
        
        SnapshotsClient client = (SnapshotsClient) AN_HashStorage.get(clientHandle);
        Snapshot snapshot = (Snapshot) AN_HashStorage.get(snapshotHandle);
        // The JSON is decoded into an AN_SnapshotMetadataChange, whose zero or empty fields leave
        // the matching metadata unchanged.
        AN_SnapshotMetadataChange change = AN_UnityBridge.fromJson(metadataChange, AN_SnapshotMetadataChange.class);

        AN_Logger.Log("snapshot: " + snapshot);
        
        // commitAndClose saves the bytes written through AN_Snapshot together with the metadata
        // change and closes the snapshot; the task's result is the updated metadata.
        client.commitAndClose(snapshot, change.getSnapshotMetadataChange()).addOnCompleteListener(new OnCompleteListener<SnapshotMetadata>() {
            @Override
            public void onComplete(@NonNull Task<SnapshotMetadata> task) {
                AN_SnapshotMetadataResult result;
                if(task.isSuccessful()) {
                    result = new AN_SnapshotMetadataResult(task.getResult());
                } else {
                    result = new AN_SnapshotMetadataResult(task);
                }
                AN_UnityBridge.sendCallback(callback, result);
            }
        });
    }
}
