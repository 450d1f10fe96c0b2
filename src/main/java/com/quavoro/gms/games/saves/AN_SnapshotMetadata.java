/*
 * Copies the readable fields of a SnapshotMetadata into plain fields for JSON, and registers the
 * original metadata in AN_HashStorage while keeping the handle.
 */
package com.quavoro.gms.games.saves;

import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.quavoro.core.utility.AN_HashStorage;

public class AN_SnapshotMetadata {
    
     private String m_title;
     private String m_coverImageUri;
     private String m_description;
     private String m_deviceName;
     private long m_playedTime;
     private long m_progressValue;
     
     
     /**
      * Storage handle from AN_HashStorage.add, not a hash; Delete resolves such a handle back to
      * the metadata.
      */
     private int m_hashCode;
     
    public AN_SnapshotMetadata(SnapshotMetadata metadata) {
        m_hashCode = AN_HashStorage.add(metadata);
        
        if(metadata.getCoverImageUri() != null) {
             m_coverImageUri = metadata.getCoverImageUri().toString();
        }
        
        m_title = metadata.getTitle();
        m_description = metadata.getDescription();
        m_deviceName = metadata.getDeviceName();
        m_playedTime = metadata.getPlayedTime();
        m_progressValue = metadata.getProgressValue();
    }
     
     
}
