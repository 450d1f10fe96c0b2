/*
 * Static wrappers that fetch an AchievementsClient from AN_HashStorage by hash and forward one
 * call to it. Unlock, Increment and Reveal fire and forget. The Immediate variants, Load and
 * GetAchievementsIntent attach an OnCompleteListener and send a result to the callback, either
 * through AN_UnityBridge or through AN_GMSUtils.sendTaskResult.
 */
package com.quavoro.gms.games.achievements;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_UnityBridge;
import com.quavoro.gms.common.AN_GMSUtils;
import com.quavoro.gms.common.AN_LinkedObjectResult;

public class AN_AchievementsClient {


    /**
     * No callback is taken, so the caller never learns whether the unlock reached the server.
     */
    public static void Unlock(int hash, String achievementId) {
        AchievementsClient client = (AchievementsClient) AN_HashStorage.get(hash);
        client.unlock(achievementId);
    }


    public static void UnlockImmediate(int hash, String achievementId, final AN_CallbackJsonHandler callback) {
        AchievementsClient client = (AchievementsClient) AN_HashStorage.get(hash);
        // The task carries Void, so only its success or failure is forwarded through
        // AN_GMSUtils.sendTaskResult.
        client.unlockImmediate(achievementId).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                AN_GMSUtils.sendTaskResult(task, callback);
            }
        });
    }


    /**
     * numSteps is passed to the client as given, and no result comes back to the caller.
     */
    public static void Increment(int hash, String achievementId, int numSteps) {
        AchievementsClient client = (AchievementsClient) AN_HashStorage.get(hash);
        client.increment(achievementId, numSteps);

    }


    public static void IncrementImmediate(int hash, String achievementId, int numSteps, final AN_CallbackJsonHandler callback) {
        AchievementsClient client = (AchievementsClient) AN_HashStorage.get(hash);
        client.incrementImmediate(achievementId, numSteps).addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // On success, the Boolean result tells whether this increment unlocked the
                // achievement. On failure, the task itself is wrapped so that its error reaches
                // the caller.
                if (task.isSuccessful()) {
                    AN_AchievementIncrementResult result = new AN_AchievementIncrementResult(task.getResult());
                    AN_UnityBridge.sendCallback(callback, result);

                } else {
                    AN_AchievementIncrementResult result = new AN_AchievementIncrementResult(task);
                    AN_UnityBridge.sendCallback(callback, result);
                }
            }
        });
    }


    public static void GetAchievementsIntent(int hash, final AN_CallbackJsonHandler callback) {
        AchievementsClient client = (AchievementsClient) AN_HashStorage.get(hash);
        client.getAchievementsIntent().addOnCompleteListener(new OnCompleteListener<Intent>() {
            @Override
            public void onComplete(@NonNull Task<Intent> task) {
                // The Intent is not launched here; it goes back inside an AN_LinkedObjectResult
                // for the caller to start.
                AN_LinkedObjectResult result = new AN_LinkedObjectResult(task);
                AN_UnityBridge.sendCallback(callback, result);
            }
        });
    }


    public static void Reveal(int hash, String achievementId) {
        AchievementsClient client = (AchievementsClient) AN_HashStorage.get(hash);
        client.reveal(achievementId);
    }


    public static void RevealImmediate(int hash, String achievementId, final AN_CallbackJsonHandler callback) {
        AchievementsClient client = (AchievementsClient) AN_HashStorage.get(hash);
        client.revealImmediate(achievementId).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {

                AN_GMSUtils.sendTaskResult(task, callback);
            }
        });
    }


    /**
     * forceReload is passed to the client's load, which decides between fresh and cached
     * achievement data.
     */
    public static void Load(int hash, boolean forceReload, final AN_CallbackJsonHandler callback) {
        AchievementsClient client = (AchievementsClient) AN_HashStorage.get(hash);
        client.load(forceReload).addOnCompleteListener(new OnCompleteListener<AnnotatedData<AchievementBuffer>>() {
            @Override
            public void onComplete(@NonNull Task<AnnotatedData<AchievementBuffer>> task) {

                AN_AchievementsLoadResult result;

                if (task.isSuccessful()) {
                    result = new AN_AchievementsLoadResult();
                    // get() unwraps the AnnotatedData to reach the AchievementBuffer. Each entry
                    // is copied into an AN_Achievement, which reads its fields into plain Java
                    // values before the buffer is released.
                    AchievementBuffer buffer =  task.getResult().get();

                    for(Achievement a : buffer) {
                        AN_Achievement achievement = new AN_Achievement(a);
                        result.addAchievement(achievement);
                    }

                    // The buffer is released only after every entry has been copied. The
                    // AN_Achievement objects hold their own field values, so they remain usable
                    // afterwards.
                    buffer.release();

                } else {
                    result = new AN_AchievementsLoadResult(task);
                }

                // A single send covers both branches, so the callback receives exactly one result
                // per load.
                AN_UnityBridge.sendCallback(callback, result);

            }
        });
    }
}
