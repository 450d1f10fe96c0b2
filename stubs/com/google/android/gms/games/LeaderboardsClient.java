// Stand-in for Google Play services (see README): each player's submitted scores, kept in memory,
// ranked by the leaderboard's order per time span and paged.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class LeaderboardsClient extends StandInClient {

    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    private static final int PAGE_PREV = 1;

    /** Every score submitted to a leaderboard id, oldest first. */
    private static final HashMap<String, ArrayList<LeaderboardScore>> Submissions = new HashMap<>();

    public static class LeaderboardScores {
        private final Leaderboard leaderboard;
        private final LeaderboardScoreBuffer scores;

        LeaderboardScores(Leaderboard leaderboard, LeaderboardScoreBuffer scores) {
            this.leaderboard = leaderboard;
            this.scores = scores;
        }

        public Leaderboard getLeaderboard() {
            return leaderboard;
        }

        public LeaderboardScoreBuffer getScores() {
            return scores;
        }
    }

    LeaderboardsClient(Context context, GoogleSignInAccount account) {
        super(context, account);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return task(() -> new Intent(ACTION_SHOW_LEADERBOARDS).putExtra("playerId", player().getPlayerId()));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId, int timeSpan, int collection) {
        return task(() -> new Intent(ACTION_SHOW_LEADERBOARD)
                .putExtra("playerId", player().getPlayerId())
                .putExtra("leaderboardId", GamesConsole.leaderboard(leaderboardId).getLeaderboardId())
                .putExtra("timeSpan", timeSpan)
                .putExtra("collection", collection));
    }

    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int timeSpan, int collection) {
        return task(() -> new AnnotatedData<>(playerScore(ranked(GamesConsole.leaderboard(leaderboardId), timeSpan, collection))));
    }

    public Task<AnnotatedData<LeaderboardBuffer>> loadLeaderboardMetadata(boolean forceReload) {
        return task(() -> {
            ArrayList<Leaderboard> leaderboards = new ArrayList<>();
            for (Leaderboard definition : GamesConsole.DATA.leaderboards) {
                leaderboards.add(withVariants(definition));
            }
            return new AnnotatedData<>(new LeaderboardBuffer(leaderboards));
        });
    }

    public Task<AnnotatedData<Leaderboard>> loadLeaderboardMetadata(String leaderboardId, boolean forceReload) {
        return task(() -> new AnnotatedData<>(withVariants(GamesConsole.leaderboard(leaderboardId))));
    }

    /**
     * forceReload is ignored, because nothing is cached here. In the library, true makes it fetch
     * from the server instead of using its local cache.
     */
    public Task<AnnotatedData<LeaderboardScores>> loadTopScores(String leaderboardId, int timeSpan, int collection, int maxResults, boolean forceReload) {
        return task(() -> {
            Leaderboard board = GamesConsole.leaderboard(leaderboardId);
            return page(board, ranked(board, timeSpan, collection), timeSpan, collection, 0, maxResults);
        });
    }

    public Task<AnnotatedData<LeaderboardScores>> loadPlayerCenteredScores(String leaderboardId, int timeSpan, int collection, int maxResults, boolean forceReload) {
        return task(() -> {
            Leaderboard board = GamesConsole.leaderboard(leaderboardId);
            ArrayList<LeaderboardScore> ranked = ranked(board, timeSpan, collection);
            LeaderboardScore own = playerScore(ranked);
            int first = own == null ? 0 : (int) Math.max(0, own.getRank() - 1 - maxResults / 2);
            return page(board, ranked, timeSpan, collection, first, maxResults);
        });
    }

    /** The new buffer is the given one extended by up to maxResults scores before or after it. */
    public Task<AnnotatedData<LeaderboardScores>> loadMoreScores(LeaderboardScoreBuffer buffer, int maxResults, int pageDirection) {
        return task(() -> {
            Leaderboard board = GamesConsole.leaderboard(buffer.leaderboardId);
            int end = buffer.first + buffer.getCount();
            int first = pageDirection == PAGE_PREV ? Math.max(0, buffer.first - maxResults) : buffer.first;
            int last = pageDirection == PAGE_PREV ? end : end + maxResults;
            return page(board, ranked(board, buffer.timeSpan, buffer.collection), buffer.timeSpan, buffer.collection, first, last - first);
        });
    }

    public void submitScore(String leaderboardId, long score, String scoreTag) {
        submitScoreImmediate(leaderboardId, score, scoreTag);
    }

    public Task<ScoreSubmissionData> submitScoreImmediate(String leaderboardId, long score, String scoreTag) {
        return task(() -> {
            Leaderboard board = GamesConsole.leaderboard(leaderboardId);
            LeaderboardScore submitted = new LeaderboardScore(0, score, scoreTag, System.currentTimeMillis(), player());
            HashMap<Integer, ScoreSubmissionData.Result> results = new HashMap<>();
            for (int span = LeaderboardVariant.TIME_SPAN_DAILY; span <= LeaderboardVariant.TIME_SPAN_ALL_TIME; span++) {
                LeaderboardScore best = playerScore(ranked(board, span, LeaderboardVariant.COLLECTION_PUBLIC));
                boolean newBest = best == null || compare(board, submitted, best) < 0;
                results.put(span, new ScoreSubmissionData.Result(score, submitted.getDisplayScore(), scoreTag, newBest));
            }
            // Scores live only in this static map, which every client in the process shares and
            // which is lost when the process ends. The library keeps them on the Play Games
            // servers, for each account across devices.
            Submissions.computeIfAbsent(leaderboardId, k -> new ArrayList<>()).add(submitted);
            return new ScoreSubmissionData(leaderboardId, player().getPlayerId(), results);
        });
    }

    private AnnotatedData<LeaderboardScores> page(Leaderboard board, ArrayList<LeaderboardScore> ranked, int timeSpan, int collection, int first, int count) throws ApiException {
        first = Math.min(first, ranked.size());
        int end = Math.min(first + count, ranked.size());
        LeaderboardScoreBuffer scores = new LeaderboardScoreBuffer(ranked.subList(first, end), board.getLeaderboardId(), timeSpan, collection, first);
        return new AnnotatedData<>(new LeaderboardScores(withVariants(board), scores));
    }

    private Leaderboard withVariants(Leaderboard board) throws ApiException {
        ArrayList<LeaderboardVariant> variants = new ArrayList<>();
        for (int span = LeaderboardVariant.TIME_SPAN_DAILY; span <= LeaderboardVariant.TIME_SPAN_ALL_TIME; span++) {
            ArrayList<LeaderboardScore> ranked = ranked(board, span, LeaderboardVariant.COLLECTION_PUBLIC);
            variants.add(new LeaderboardVariant(span, LeaderboardVariant.COLLECTION_PUBLIC, ranked.size(), playerScore(ranked)));
        }
        return new Leaderboard(board, variants);
    }

    private LeaderboardScore playerScore(ArrayList<LeaderboardScore> ranked) throws ApiException {
        String playerId = player().getPlayerId();
        for (LeaderboardScore score : ranked) {
            if (score.getScoreHolder().getPlayerId().equals(playerId)) {
                return score;
            }
        }
        return null;
    }

    /**
     * Each player's best score in the time span, best first and ranked from 1. A collection other
     * than the public one holds only the current player, as the stand-in knows no friends.
     */
    private ArrayList<LeaderboardScore> ranked(Leaderboard board, int timeSpan, int collection) throws ApiException {
        String playerId = player().getPlayerId();
        long since = spanStart(timeSpan);
        HashMap<String, LeaderboardScore> best = new HashMap<>();
        for (LeaderboardScore score : Submissions.getOrDefault(board.getLeaderboardId(), new ArrayList<>())) {
            String holder = score.getScoreHolder().getPlayerId();
            if (score.getTimestampMillis() < since || (collection != LeaderboardVariant.COLLECTION_PUBLIC && !holder.equals(playerId))) {
                continue;
            }
            if (!best.containsKey(holder) || compare(board, score, best.get(holder)) < 0) {
                best.put(holder, score);
            }
        }

        ArrayList<LeaderboardScore> sorted = new ArrayList<>(best.values());
        sorted.sort((a, b) -> compare(board, a, b));
        ArrayList<LeaderboardScore> ranked = new ArrayList<>();
        for (LeaderboardScore score : sorted) {
            ranked.add(new LeaderboardScore(ranked.size() + 1, score.getRawScore(), score.getScoreTag(), score.getTimestampMillis(), score.getScoreHolder()));
        }
        return ranked;
    }

    /** Negative when a is the better score; of equal scores the earlier one is better. */
    private static int compare(Leaderboard board, LeaderboardScore a, LeaderboardScore b) {
        int order = Long.compare(a.getRawScore(), b.getRawScore());
        if (board.getScoreOrder() == Leaderboard.SCORE_ORDER_LARGER_IS_BETTER) {
            order = -order;
        }
        return order != 0 ? order : Long.compare(a.getTimestampMillis(), b.getTimestampMillis());
    }

    private static long spanStart(int timeSpan) {
        if (timeSpan == LeaderboardVariant.TIME_SPAN_ALL_TIME) {
            return Long.MIN_VALUE;
        }
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(System.currentTimeMillis());
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (timeSpan == LeaderboardVariant.TIME_SPAN_WEEKLY) {
            start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
        }
        return start.getTimeInMillis();
    }
}
