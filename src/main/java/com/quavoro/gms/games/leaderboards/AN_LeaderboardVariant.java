/*
 * Snapshot of one LeaderboardVariant. Every value is read in the constructor, so the snapshot
 * stays readable after the source buffer is released and is serialized along with its
 * AN_Leaderboard.
 */
package com.quavoro.gms.games.leaderboards;

import com.google.android.gms.games.leaderboard.LeaderboardVariant;

public class AN_LeaderboardVariant {


    private int m_collection;
    private   String m_displayPlayerRank;
    private  String m_displayPlayerScore;
    private long m_numScores;
    private long m_playerRank;
    private  String m_playerScoreTag;
    private long m_rawPlayerScore;
    private int m_timeSpan;
    private boolean m_hasPlayerInfo;

    public AN_LeaderboardVariant(LeaderboardVariant variant) {
        // m_collection and m_timeSpan keep the library's int constants exactly as returned, with
        // no mapping.
        m_collection = variant.getCollection();
        m_displayPlayerRank = variant.getDisplayPlayerRank();
        m_displayPlayerScore = variant.getDisplayPlayerScore();
        m_numScores = variant.getNumScores();
        m_playerRank = variant.getPlayerRank();
        m_playerScoreTag = variant. getPlayerScoreTag();
        m_rawPlayerScore = variant.getRawPlayerScore();
        m_timeSpan = variant.getTimeSpan();
        // The player fields are copied whether or not hasPlayerInfo is true; m_hasPlayerInfo
        // records whether the library had player data for this variant.
        m_hasPlayerInfo = variant.hasPlayerInfo();
    }
}
