// Stand-in for Google Play services (see README): an achievement as the console defines it, or a
// player's copy of it.
package com.google.android.gms.games.achievement;

import android.net.Uri;

/**
 * A plain class with a public constructor that copies a definition and sets state and steps, where
 * Play Games declares Achievement as an interface.
 */
public class Achievement {

    public static final int TYPE_INCREMENTAL = 1;
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;
    public static final int STATE_HIDDEN = 2;

    private String achievementId;
    private int type;
    private int state;
    private long xpValue;
    private int totalSteps;
    private int currentSteps;
    private String name;
    private String description;
    private String unlockedImageUri;

    public Achievement(Achievement definition, int state, int currentSteps) {
        achievementId = definition.achievementId;
        type = definition.type;
        xpValue = definition.xpValue;
        totalSteps = definition.totalSteps;
        name = definition.name;
        description = definition.description;
        unlockedImageUri = definition.unlockedImageUri;
        this.state = state;
        this.currentSteps = currentSteps;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public long getXpValue() {
        return xpValue;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public int getCurrentSteps() {
        return currentSteps;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Uri getUnlockedImageUri() {
        return unlockedImageUri == null ? null : Uri.parse(unlockedImageUri);
    }
}
