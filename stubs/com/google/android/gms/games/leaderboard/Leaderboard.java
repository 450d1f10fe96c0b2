// Stand-in for Google Play services (see README): a leaderboard as the console defines it, with its
// variants as one player sees them.
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import java.util.ArrayList;

/**
 * A plain class built from a definition and a variant list, where Play Games declares Leaderboard
 * as an interface.
 */
public class Leaderboard {

    public static final int SCORE_ORDER_LARGER_IS_BETTER = 1;

    private String leaderboardId;
    private String displayName;
    private int scoreOrder;
    private String iconImageUri;
    private ArrayList<LeaderboardVariant> variants = new ArrayList<>();

    public Leaderboard(Leaderboard definition, ArrayList<LeaderboardVariant> variants) {
        leaderboardId = definition.leaderboardId;
        displayName = definition.displayName;
        scoreOrder = definition.scoreOrder;
        iconImageUri = definition.iconImageUri;
        this.variants = variants;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getScoreOrder() {
        return scoreOrder;
    }

    public Uri getIconImageUri() {
        return iconImageUri == null ? null : Uri.parse(iconImageUri);
    }

    public ArrayList<LeaderboardVariant> getVariants() {
        return variants;
    }
}
