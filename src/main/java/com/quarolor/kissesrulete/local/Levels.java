package com.quarolor.kissesrulete.local;

import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.online.Levels_online;

import java.util.ArrayList;

/**
 * The local game's levels. Levels 1 to 3 map the wheel angle with Levels_online's tables; level 4
 * maps it to "1".."10" as level 1 does, which GameView shows as texto_1..texto_10. Each level has
 * its own wheel.
 */
public class Levels {

    /**
     * Keeps the online level's angle table and swaps in the local wheel image.
     */
    public static class level1 extends Levels_online.level1 {
        public level1(String gameActivity) {
            super(gameActivity);
        }

        @Override
        public ArrayList<Integer> getCocina() {
            return rueda(R.mipmap.rueda);
        }
    }

    /**
     * Levels 2 and 3 keep the online wheels too; LevelsTest expects rueda2 and rueda3.
     */
    public static class level2 extends Levels_online.level2 {
        public level2(String gameActivity) {
            super(gameActivity);
        }
    }

    public static class level3 extends Levels_online.level3 {
        public level3(String gameActivity) {
            super(gameActivity);
        }
    }

    /**
     * Reuses level 1's table, so 38 degrees gives "2" and 326 gives "10", on wheel rueda4.
     */
    public static class level4 extends Levels_online.level1 {
        public level4(String gameActivity) {
            super(gameActivity);
        }

        @Override
        public ArrayList<Integer> getCocina() {
            return rueda(R.mipmap.rueda4);
        }
    }

    /**
     * A wheel is a list holding a single image id.
     */
    static ArrayList<Integer> rueda(int imagen) {
        ArrayList<Integer> cocina = new ArrayList<>();
        cocina.add(imagen);
        return cocina;
    }
}
