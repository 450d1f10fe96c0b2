// Stand-in for Google Play services (see README).
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class PlayersClient extends StandInClient {

    PlayersClient(Context context, GoogleSignInAccount account) {
        super(context, account);
    }

    public Task<Player> getCurrentPlayer() {
        return task(this::player);
    }
}
