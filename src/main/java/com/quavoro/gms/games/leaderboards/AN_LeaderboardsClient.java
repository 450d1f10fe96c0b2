/*
 * Static entry points that route leaderboard requests from the Unity side to a Play Games
 * LeaderboardsClient. Each method looks up the client by its int key in AN_HashStorage and starts
 * the matching asynchronous call. All but SubmitScore then register a completion listener that
 * answers through the given AN_CallbackJsonHandler. Metadata loads copy leaderboards into
 * AN_Leaderboard snapshots before replying, and intent requests wrap the task in
 * AN_LinkedObjectResult. Score loads and immediate submissions pass the completed task straight to
 * AN_GMSUtils.sendLinkedTaskResult. Results arrive only through the callback, never as return
 * values.
 */
package com.quavoro.gms.games.leaderboards;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_UnityBridge;
import com.quavoro.gms.common.AN_GMSUtils;
import com.quavoro.gms.common.AN_LinkedObjectResult;

public class AN_LeaderboardsClient {


    /**
     * Requests the Intent for the screen listing all leaderboards; AN_LinkedObjectResult receives
     * the whole completed task, whether it succeeded or failed.
     */
    public static void GetAllLeaderboardsIntent(int hash, final AN_CallbackJsonHandler callback) {

        // The cast throws ClassCastException if hash keys an object other than a
        // LeaderboardsClient; every method here relies on the same lookup.
        LeaderboardsClient client = (LeaderboardsClient) AN_HashStorage.get(hash);
        Task<Intent> task = client.getAllLeaderboardsIntent();

        // A listener added without an executor runs on the main thread once the task completes.
        task.addOnCompleteListener(new OnCompleteListener<Intent>() {
            @Override
            public void onComplete(@NonNull Task<Intent> task) {
                AN_LinkedObjectResult result = new AN_LinkedObjectResult(task);
                AN_UnityBridge.sendCallback(callback, result);
            }
        });
    }

    /**
     * span and collection are passed to the Play Games call unchanged.
     */
    public static void GetLeaderboardIntent(int hash, String leaderboardId, int span, int collection, final AN_CallbackJsonHandler callback) {

        // Same flow as GetAllLeaderboardsIntent, but the Intent opens a single leaderboard at the
        // given span and collection.
        LeaderboardsClient client = (LeaderboardsClient) AN_HashStorage.get(hash);
        Task<Intent> task = client.getLeaderboardIntent(leaderboardId, span, collection);

        task.addOnCompleteListener(new OnCompleteListener<Intent>() {
            @Override
            public void onComplete(@NonNull Task<Intent> task) {
                AN_LinkedObjectResult result = new AN_LinkedObjectResult(task);
                AN_UnityBridge.sendCallback(callback, result);
            }
        });
    }

    /**
     * Loads the current player's score on one leaderboard variant. The AnnotatedData and its
     * LeaderboardScore are not unpacked here.
     */
    public static void LoadCurrentPlayerLeaderboardScore(int hash, String leaderboardId, int span, int collection, final AN_CallbackJsonHandler callback) {

        LeaderboardsClient client = (LeaderboardsClient) AN_HashStorage.get(hash);
        Task<AnnotatedData<LeaderboardScore>> task = client.loadCurrentPlayerLeaderboardScore(leaderboardId, span, collection);

        task.addOnCompleteListener(new OnCompleteListener<AnnotatedData<LeaderboardScore>>() {
            @Override
            public void onComplete(@NonNull Task<AnnotatedData<LeaderboardScore>> task) {
                // Success and failure both go through this one call; no branch on isSuccessful is
                // made here.
                AN_GMSUtils.sendLinkedTaskResult(task, callback);
            }
        });
    }

    /**
     * Loads metadata for every leaderboard of the game, with forceReload forwarded unchanged to
     * the library.
     */
    public static void LoadLeaderboardMetadata(int hash, boolean forceReload, final AN_CallbackJsonHandler callback) {

        LeaderboardsClient client = (LeaderboardsClient) AN_HashStorage.get(hash);
        Task<AnnotatedData<LeaderboardBuffer>> task = client.loadLeaderboardMetadata(forceReload);

        task.addOnCompleteListener(new OnCompleteListener<AnnotatedData<LeaderboardBuffer>>() {
            @Override
            public void onComplete(@NonNull Task<AnnotatedData<LeaderboardBuffer>> task) {
                AN_LeaderboardsLoadResult result;
                // Each Leaderboard is copied into an AN_Leaderboard, variants and icon URI
                // included, because buffer entries stop being valid once the buffer is released.
                if(task.isSuccessful()) {
                    result = new AN_LeaderboardsLoadResult();
                    // getResult() is called only after isSuccessful() is true, since on a failed
                    // task it throws RuntimeExecutionException.
                    LeaderboardBuffer buffer = task.getResult().get();
                    for(Leaderboard board : buffer) {
                        result.addLeaderboard(new AN_Leaderboard(board));
                    }
                    // Released once every board has been copied.
                    buffer.release();
                }else{
                    // On failure no leaderboards are added and the task goes to AN_TaskResult, so
                    // the reply carries an empty list.
                    result = new AN_LeaderboardsLoadResult(task);
                }

                AN_UnityBridge.sendCallback(callback, result);
            }
        });
    }

    /**
     * Single-leaderboard form of the metadata load. Here the Leaderboard comes back directly
     * rather than inside a buffer, so nothing is released.
     */
    public static void LoadLeaderboardMetadata(int hash, String leaderboardId, boolean forceReload, final AN_CallbackJsonHandler callback) {

        LeaderboardsClient client = (LeaderboardsClient) AN_HashStorage.get(hash);
        Task<AnnotatedData<Leaderboard>> task = client.loadLeaderboardMetadata(leaderboardId, forceReload);

        task.addOnCompleteListener(new OnCompleteListener<AnnotatedData<Leaderboard>>() {
            @Override
            public void onComplete(@NonNull Task<AnnotatedData<Leaderboard>> task) {
                AN_LeaderboardLoadResult result;
                if(task.isSuccessful()) {
                    AN_Leaderboard leaderboard = new AN_Leaderboard(task.getResult().get());
                    result = new AN_LeaderboardLoadResult(leaderboard);

                }else{
                    // On failure m_leaderboard stays null and AN_TaskResult receives the task.
                    result = new AN_LeaderboardLoadResult(task);
                }

                AN_UnityBridge.sendCallback(callback, result);
            }
        });
    }

    /**
     * Fetches the next or previous page for a score buffer from an earlier load. bufferId must key
     * a LeaderboardScoreBuffer in AN_HashStorage, and maxResults and pageDirection go to the
     * library unchanged.
     */
    public static void LoadMoreScores(int hash, int bufferId, int maxResults, int pageDirection, final AN_CallbackJsonHandler callback) {

        LeaderboardsClient client = (LeaderboardsClient) AN_HashStorage.get(hash);
        LeaderboardScoreBuffer buffer = (LeaderboardScoreBuffer)AN_HashStorage.get(bufferId);

        Task<AnnotatedData<LeaderboardsClient.LeaderboardScores>> task = client.loadMoreScores(buffer, maxResults, pageDirection);

        task.addOnCompleteListener(new OnCompleteListener<AnnotatedData<LeaderboardsClient.LeaderboardScores>>() {
            @Override
            public void onComplete(@NonNull Task<AnnotatedData<LeaderboardsClient.LeaderboardScores>> task) {
                AN_GMSUtils.sendLinkedTaskResult(task, callback);
            }
        });
    }

    /**
     * Loads up to maxResults scores around the current player's position; span and collection have
     * the same meaning as in the other loads.
     */
    public static void LoadPlayerCenteredScores(int hash, String leaderboardId, int span, int collection, int maxResults, boolean forceReload, final AN_CallbackJsonHandler callback) {

        LeaderboardsClient client = (LeaderboardsClient) AN_HashStorage.get(hash);
        Task<AnnotatedData<LeaderboardsClient.LeaderboardScores>> task = client.loadPlayerCenteredScores(leaderboardId, span, collection, maxResults, forceReload);

        task.addOnCompleteListener(new OnCompleteListener<AnnotatedData<LeaderboardsClient.LeaderboardScores>>() {
            @Override
            public void onComplete(@NonNull Task<AnnotatedData<LeaderboardsClient.LeaderboardScores>> task) {
                AN_GMSUtils.sendLinkedTaskResult(task, callback);
            }
        });
    }
    /**
     * Same as LoadPlayerCenteredScores, except that the page starts at the top of the leaderboard
     * rather than around the player.
     */
    public static void LoadTopScores(int hash, String leaderboardId, int span, int collection, int maxResults, boolean forceReload, final AN_CallbackJsonHandler callback) {

        LeaderboardsClient client = (LeaderboardsClient) AN_HashStorage.get(hash);
        Task<AnnotatedData<LeaderboardsClient.LeaderboardScores>> task = client.loadTopScores(leaderboardId, span, collection, maxResults, forceReload);

        task.addOnCompleteListener(new OnCompleteListener<AnnotatedData<LeaderboardsClient.LeaderboardScores>>() {
            @Override
            public void onComplete(@NonNull Task<AnnotatedData<LeaderboardsClient.LeaderboardScores>> task) {
                AN_GMSUtils.sendLinkedTaskResult(task, callback);
            }
        });
    }

    /**
     * Fire-and-forget submission: submitScore returns nothing, so there is no callback and
     * failures are not reported back. The client parameter is a storage key, not a client object.
     */
    public static void SubmitScore(
        int client,
        String leaderboardId,
        long score,
        String scoreTag
    ) {
        ((LeaderboardsClient) AN_HashStorage.get(client)).submitScore(leaderboardId, score, scoreTag);
    }

    /**
     * Submits the score and reports the server's answer; the completed ScoreSubmissionData task is
     * passed on whole, as with the score loads.
     */
    public static void SubmitScoreImmediate(
        int client,
        String leaderboardId,
        long score,
        String scoreTag,
        final AN_CallbackJsonHandler callback
    ) {
        Task<ScoreSubmissionData> task = ((LeaderboardsClient) AN_HashStorage.get(client)).submitScoreImmediate(leaderboardId, score, scoreTag);
        task.addOnCompleteListener(new OnCompleteListener<ScoreSubmissionData>() {
            @Override
            public void onComplete(@NonNull Task<ScoreSubmissionData> task) {
                AN_GMSUtils.sendLinkedTaskResult(task, callback);
            }
        });
    }
}
