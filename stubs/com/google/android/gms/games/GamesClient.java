// Stand-in for Google Play services (see README): keeps where popups would be shown.
package com.google.android.gms.games;

import android.view.View;

public class GamesClient {

    private View viewForPopups;
    private int gravityForPopups;

    public void setViewForPopups(View view) {
        viewForPopups = view;
    }

    public void setGravityForPopups(int gravity) {
        gravityForPopups = gravity;
    }
}
