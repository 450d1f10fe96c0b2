/*
 * Copies a Play Games Leaderboard into plain fields, turning each LeaderboardVariant into an
 * AN_LeaderboardVariant. The values then outlive the buffer they came from, and the copy can be
 * turned into JSON by AN_UnityBridge.toJson.
 */
package com.quavoro.gms.games.leaderboards;

import android.net.Uri;

import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;

import java.util.ArrayList;

public class AN_Leaderboard {


    private String m_displayName;
    private String m_leaderboardId;
    private int m_scoreOrder;
    private String m_iconImageUri;
    private ArrayList<AN_LeaderboardVariant> m_variants = new ArrayList<>();

    public AN_Leaderboard(Leaderboard board) {


        m_displayName = board.getDisplayName();
        m_leaderboardId = board.getLeaderboardId();
        m_scoreOrder = board.getScoreOrder();

        Uri uri = board.getIconImageUri();
        // A missing icon URI becomes an empty string, so m_iconImageUri is never null after
        // construction.
        if(uri != null) {
            m_iconImageUri = uri.toString();
        } else {
            m_iconImageUri = "";
        }

        // Variants are copied in the order the library returns them.
        for(LeaderboardVariant variant : board.getVariants()) {
            m_variants.add(new AN_LeaderboardVariant(variant));
        }
    }
}
