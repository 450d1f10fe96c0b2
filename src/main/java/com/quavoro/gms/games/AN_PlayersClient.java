/*
 * Requests the signed-in player from a PlayersClient fetched from AN_HashStorage. It delivers the
 * finished Task, wrapped in AN_LinkedObjectResult, to the callback.
 */
package com.quavoro.gms.games;

import android.support.annotation.NonNull;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_HashStorage;
import com.quavoro.core.utility.AN_Logger;
import com.quavoro.core.utility.AN_UnityBridge;
import com.quavoro.gms.common.AN_LinkedObjectResult;

public class AN_PlayersClient {

    public static void GetCurrentPlayer(int hash, final AN_CallbackJsonHandler callback) {
        PlayersClient client = (PlayersClient) AN_HashStorage.get(hash);
        Task<Player> task = client.getCurrentPlayer();

        // If the Task has already finished, it is reported at once and the method returns, so the
        // callback fires synchronously and no listener is added. Otherwise the listener below
        // reports the Task when it completes, so the callback fires exactly once either way.
        if (task.isComplete()) {
            AN_Logger.Log("Go to hell with your callback, task is already completed ");
            AN_UnityBridge.sendCallback(callback, new AN_LinkedObjectResult(task));
            return;
        }

        task.addOnCompleteListener(new OnCompleteListener<Player>() {
            @Override
            public void onComplete(@NonNull Task<Player> task) {
                AN_LinkedObjectResult result = new AN_LinkedObjectResult(task);
                AN_UnityBridge.sendCallback(callback, result);
            }
        });
    }
}
