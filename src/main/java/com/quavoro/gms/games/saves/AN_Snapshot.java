/*
 * Static helpers acting on a Snapshot held in AN_HashStorage under an integer handle: they write
 * or read its contents as Base64 text and return its metadata as JSON. None of them opens or
 * commits the snapshot, so written bytes are saved only by a later commit.
 */
package com.quavoro.gms.games.saves;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.quavoro.core.utility.AN_Base64;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_UnityBridge;

public class AN_Snapshot {
    
    
    
    public static void WriteBytes(int snapshotHandle, String base64) {
        Snapshot snapshot = (Snapshot) AN_HashStorage.get(snapshotHandle);
        
        // A failure is printed and thrown on to the caller, so a save that was not written is not
        // committed as if it were.
        try {
            byte[] array = AN_Base64.decode(base64);
            if (!snapshot.getSnapshotContents().writeBytes(array)) {
                throw new IllegalStateException("Snapshot contents were not written");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        
    }
    
    public static String ReadFully(int snapshotHandle) {

        Snapshot snapshot = (Snapshot) AN_HashStorage.get(snapshotHandle);

        // Failures are printed and returned as an empty string, not thrown.
        try {
            byte[] array = snapshot.getSnapshotContents().readFully();
            return AN_Base64.encode(array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    public static String GetMetadata(int snapshotHandle) {
        Snapshot snapshot = (Snapshot) AN_HashStorage.get(snapshotHandle);
        SnapshotMetadata metadata = snapshot.getMetadata();

        // Each call builds a new wrapper, which registers the metadata in AN_HashStorage again and
        // puts that handle in the JSON.
        return AN_UnityBridge.toJson(new AN_SnapshotMetadata(metadata));
    }
    
    
}
