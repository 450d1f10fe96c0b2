package com.quavoro.gms.games.achievements;

import android.net.Uri;

import com.google.android.gms.games.achievement.Achievement;

/**
 * Plain copy of an Achievement, sent to Unity inside AN_AchievementsLoadResult.
 */
public class AN_Achievement {

    private String m_achievementId;
    private int m_type;
    private int m_state;
    private long m_xpValue;


    /**
     * The total number of steps to get this incremental achievement.
     * Only available if TYPE_INCREMENTAL == getType().
     */
    private int m_totalSteps;


    /**
     * The number of steps the player has taken towards this
     * incremental achievement.
     * Only available if TYPE_INCREMENTAL == getType().
     */
    private int m_currentSteps;


    private String m_name;
    private String m_description;
    private String m_unlockedImageUri;

    public AN_Achievement(Achievement achievement) {

        m_achievementId = achievement.getAchievementId();
        m_type = achievement.getType();
        m_state = achievement.getState();
        m_xpValue = achievement.getXpValue();

        // Step counts are read only for incremental achievements; for other types both stay 0.
        if (m_type == Achievement.TYPE_INCREMENTAL) {
            m_totalSteps = achievement.getTotalSteps();
            m_currentSteps = achievement.getCurrentSteps();
        }

        m_name = achievement.getName();
        m_description = achievement.getDescription();

        // A missing unlocked image is stored as an empty string, so this field is never null.
        Uri uri = achievement.getUnlockedImageUri();
        if (uri != null) {
            m_unlockedImageUri = uri.toString();
        } else {
            m_unlockedImageUri = "";
        }
    }


}
