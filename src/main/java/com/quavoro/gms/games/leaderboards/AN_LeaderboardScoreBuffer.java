/*
 * Turns a LeaderboardScoreBuffer stored in AN_HashStorage into JSON holding one AN_LinkedObject
 * wrapper per score, in buffer order.
 */
package com.quavoro.gms.games.leaderboards;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.quavoro.core.templates.AN_LinkedObject;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_UnityBridge;

import java.util.ArrayList;

public class AN_LeaderboardScoreBuffer {

    public static String GetScores(int leaderboardBufferKey) {

        LeaderboardScoreBuffer buffer = (LeaderboardScoreBuffer) AN_HashStorage.get(leaderboardBufferKey);

        ScoresList list = new ScoresList();
        // The buffer is iterated but not released here, so its entries stay valid for later calls
        // using the same key.
        for(LeaderboardScore score : buffer) {
            list.m_scores.add(new AN_LinkedObject(score));
        }

        return AN_UnityBridge.toJson(list);

    }

    /**
     * Holder whose m_scores list is what AN_UnityBridge.toJson serializes.
     */
    public static class ScoresList {
        private ArrayList<AN_LinkedObject> m_scores =  new ArrayList<>();
    }

}
