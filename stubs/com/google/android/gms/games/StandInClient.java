// Stand-in for Google Play services (see README): what the games clients share. Each acts for the
// player of the account it was made with, and answers with completed Tasks.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

abstract class StandInClient {

    interface Call<T> {
        T run() throws ApiException;
    }

    final Context context;
    private final Player player;

    StandInClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        player = account == null ? null : new Player(account);
    }

    Player player() throws ApiException {
        if (player == null) {
            throw failure(CommonStatusCodes.SIGN_IN_REQUIRED);
        }
        return player;
    }

    static ApiException failure(int statusCode) {
        return new ApiException(new Status(statusCode));
    }

    static <T> Task<T> task(Call<T> call) {
        try {
            return Tasks.forResult(call.run());
        } catch (ApiException e) {
            return Tasks.forException(e);
        }
    }
}
