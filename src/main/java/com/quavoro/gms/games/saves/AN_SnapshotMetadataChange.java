/*
 * Holds the metadata edits decoded from JSON for a commit and turns them into a
 * SnapshotMetadataChange, setting only the fields that carry a value.
 */
package com.quavoro.gms.games.saves;

import android.graphics.Bitmap;

import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.quavoro.core.utility.AN_BitmapFactory;

public class AN_SnapshotMetadataChange {

    private long m_playedTimeMillis = 0;
    private long m_progressValue = 0;
    private String m_describtion;
    private String m_coverImageBase64;
    
    
    /**
     * A zero played time or progress and an empty description are left out, so this cannot set
     * either number to zero; a non-empty cover image string is decoded to a Bitmap.
     */
    public SnapshotMetadataChange getSnapshotMetadataChange() {
        SnapshotMetadataChange.Builder builder = new SnapshotMetadataChange.Builder();
        
        if(m_playedTimeMillis != 0) {
            builder.setPlayedTimeMillis(m_playedTimeMillis);
        }
        
        if(m_progressValue != 0) {
            builder.setProgressValue(m_progressValue);
        }
        
        if(!"".equals(m_describtion)) {
            builder.setDescription(m_describtion);
        }
        
        if(m_coverImageBase64 != null && m_coverImageBase64.length() > 0) {
            Bitmap bitmap = AN_BitmapFactory.Decode(m_coverImageBase64);
            builder.setCoverImage(bitmap);
        }
        
        return builder.build();
    }
}
