/*
 * Plain JVM tests, with no Android runner, of the level classes: each sets an angle with
 * setTipoBeso and reads the code back with getTipoBeso. They check level 1's band edges, the
 * shifted codes of levels 2 and 3, level 4's mapping, each level's wheel, and one value of online
 * level 4's setTipo_prenda.
 */
package com.quarolor.kissesrulete.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quarolor.kissesrulete.R;
import com.quarolor.kissesrulete.online.Levels_online;

import org.junit.Test;

/** The angle tables and wheels of the local levels, and online level 4's table. */
public class LevelsTest {

    /**
     * A fresh level 1 for each angle, built with an empty string.
     */
    private static String level1(float angle) {
        Levels.level1 level = new Levels.level1("");
        level.setTipoBeso(angle);
        return level.getTipoBeso();
    }

    @Test
    public void levelOneBandsAtTheirEdges() {
        // Worked edges: 0 gives "0", 2 and 36 give "1", 37 falls between bands and gives null, 38
        // gives "2", 324 gives "9" and 360 gives "10".
        assertEquals("0", level1(0));
        assertEquals("1", level1(2));
        assertEquals("1", level1(36));
        assertNull(level1(37));
        assertEquals("2", level1(38));
        assertEquals("9", level1(324));
        assertEquals("10", level1(360));
        assertEquals(R.mipmap.rueda, (int) new Levels.level1("").getCocina().get(0));
    }

    @Test
    public void levelsTwoAndThreeShiftTheCodesAndHaveTheirOwnWheels() {
        Levels.level2 two = new Levels.level2("");
        two.setTipoBeso(2);
        // Angle 2 gives "11", ten above level 1's "1", while angle 1 still gives "0".
        assertEquals("11", two.getTipoBeso());
        two.setTipoBeso(1);
        assertEquals("0", two.getTipoBeso());
        Levels.level3 three = new Levels.level3("");
        three.setTipoBeso(360);
        // Angle 360 gives "30", twenty above level 1's "10".
        assertEquals("30", three.getTipoBeso());
        assertEquals(R.mipmap.rueda2, (int) two.getCocina().get(0));
        assertEquals(R.mipmap.rueda3, (int) three.getCocina().get(0));
    }

    @Test
    public void levelFourMapsAnglesToOneToTenOnItsOwnWheel() {
        Levels.level4 four = new Levels.level4("");
        four.setTipoBeso(38);
        // Same table as level 1: 38 gives "2", and 326, past 324's "9", gives "10".
        assertEquals("2", four.getTipoBeso());
        four.setTipoBeso(326);
        assertEquals("10", four.getTipoBeso());
        assertEquals(R.mipmap.rueda4, (int) four.getCocina().get(0));
    }

    @Test
    public void onlineLevelFourGivesNineAcrossTheGapsBetweenItsBands() {
        // 21.5 falls in a gap between bands, and online level 4 gives "9" there.
        assertEquals("9", new Levels_online.level4("").setTipo_prenda(21.5f));
    }
}
