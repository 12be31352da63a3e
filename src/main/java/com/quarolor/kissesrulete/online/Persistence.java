/*
 * Saves and loads a Player's money, MPS, MPC and idRuleta in one private preferences file, each
 * under a fixed key.
 */
package com.quarolor.kissesrulete.online;

import android.content.Context;
import android.content.SharedPreferences;

public final class Persistence {
    private final SharedPreferences sharedPreferences;

    public Persistence(Context context) {
        this.sharedPreferences = context.getSharedPreferences("houseTapper_dataSaveFile", Context.MODE_PRIVATE);
    }

    public void saveData(Player player) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt("money", player.money);
        editor.putInt("MPS", player.MPS);
        editor.putInt("MPC", player.MPC);
        editor.putString("idRuleta", player.idRuleta);

        // apply() writes in the background and returns no result.
        editor.apply();
    }

    public void getData(Player player) {
        player.money = this.sharedPreferences.getInt("money", 0);
        player.MPS = this.sharedPreferences.getInt("MPS", 0);
        player.MPC = this.sharedPreferences.getInt("MPC", 0);
        // When no id is stored, the Player keeps the id it already held; the three ints fall back
        // to 0.
        player.idRuleta = this.sharedPreferences.getString("idRuleta",player.idRuleta);
    }
}
