/*
 * Turns a wheel value, read as a position in the 0 to 360 range, into a string code, with one
 * class per level; each class also supplies the image resources for its wheel. A caller builds a
 * level, passes the value to the setter, then reads the code back through the getter; level4's
 * setter also returns it. Levels 1 to 3 share the same bands and differ only in their codes (1–10,
 * 11–20 and 21–30, plus "0"), while level4 has its own band layout. A value that matches no band
 * leaves the previous code in place, which is null before the first match.
 */
package com.quarolor.kissesrulete.online;

import com.quarolor.kissesrulete.R;

import java.util.ArrayList;

/**
 * Los niveles del juego estan clasificados por niveles
 */
public class Levels_online {


    /**
     * Produces codes 1 to 10 plus "0". The constructor argument is never stored or read.
     */
    public static class level1 {


        /**
         * Last code set by setTipoBeso; null until a value has fallen inside a band.
         */
        public String tipoBeso;

        public level1(String gameActivity) {

        }

        /**
         * Builds a new one-element list holding the wheel image resource on each call, so a
         * caller's changes do not carry over to the next call.
         */
        public ArrayList<Integer> getCocina() {

            ArrayList<Integer> cocina = new ArrayList<>();


            cocina.add(R.mipmap.rueda5);

            return cocina;
        }

        public String getTipoBeso() {

            return tipoBeso;
        }

        /**
         * Every check runs in order with no else, so where bands overlap the later one wins. For
         * example, 2.5 fits both 0–3 and 2–36 and ends as "1", and 357 fits both >= 354 and
         * 326–360 and ends as "10". As a result "0" is left only for 0 up to below 2 and for
         * values above 360. Values in the gaps, such as 37 or 73, and negative values match
         * nothing and keep the earlier code.
         */
        public void setTipoBeso(float valor) {


            if ((valor >= 0 && valor <= 3) || (valor >= 354)) {

                tipoBeso = "0";
            }

            if ((valor >= 2 && valor <= 36)) {

                tipoBeso = "1";
            }

            if ((valor >= 38 && valor <= 72)) {

                tipoBeso = "2";
            }

            if ((valor >= 74 && valor <= 108)) {

                tipoBeso = "3";
            }

            if ((valor >= 110 && valor <= 144)) {

                tipoBeso ="4";
            }
            if ((valor >= 146 && valor <= 180)) {

                tipoBeso = "5";
            }

            if ((valor >= 182 && valor <= 216)) {

                tipoBeso = "6";
            }

            if ((valor >= 218 && valor <= 252)) {

                tipoBeso = "7";
            }

            if ((valor >= 254 && valor <= 288)) {

                tipoBeso = "8";
            }

            if ((valor >= 290 && valor <= 324)) {

                tipoBeso = "9";
            }

            // This band reaches 360, so for 354–360 it overrides the >= 354 branch at the top.
            if ((valor >= 326 && valor <= 360)) {

                tipoBeso = "10";

            }

        }

    }

    /**
     * Same bands and order as level1 with codes 11 to 20, so 2.5 gives "11" and 357 gives "20".
     */
    public static class level2 {


        public String tipoBeso;

        public level2(String gameActivity) {

        }

        public ArrayList<Integer> getCocina() {

            ArrayList<Integer> cocina = new ArrayList<>();


            cocina.add(R.mipmap.rueda2);
            return cocina;
        }

        public String getTipoBeso() {

            return tipoBeso;
        }

        public void setTipoBeso(float valor) {


            if ((valor >= 0 && valor <= 3) || (valor >= 354)) {

                tipoBeso = "0";
            }

            if ((valor >= 2 && valor <= 36)) {

                tipoBeso = "11";
            }

            if ((valor >= 38 && valor <= 72)) {

                tipoBeso = "12";
            }

            if ((valor >= 74 && valor <= 108)) {

                tipoBeso = "13";
            }

            if ((valor >= 110 && valor <= 144)) {

                tipoBeso ="14";
            }
            if ((valor >= 146 && valor <= 180)) {

                tipoBeso = "15";
            }

            if ((valor >= 182 && valor <= 216)) {

                tipoBeso = "16";
            }

            if ((valor >= 218 && valor <= 252)) {

                tipoBeso = "17";
            }

            if ((valor >= 254 && valor <= 288)) {

                tipoBeso = "18";
            }

            if ((valor >= 290 && valor <= 324)) {

                tipoBeso = "19";
            }

            if ((valor >= 326 && valor <= 360)) {

                tipoBeso = "20";

            }

        }

    }

    /**
     * Same bands as level1 with codes 21 to 30; for example, 100 falls in 74–108 and gives "23".
     */
    public static class level3 {


        public String tipoBeso;

        public level3(String gameActivity) {

        }

        public ArrayList<Integer> getCocina() {

            ArrayList<Integer> cocina = new ArrayList<>();


            cocina.add(R.mipmap.rueda3);
            return cocina;
        }

        public String getTipoBeso() {

            return tipoBeso;
        }

        public void setTipoBeso(float valor) {


            if ((valor >= 0 && valor <= 3) || (valor >= 354)) {

                tipoBeso = "0";
            }

            if ((valor >= 2 && valor <= 36)) {

                tipoBeso = "21";
            }

            if ((valor >= 38 && valor <= 72)) {

                tipoBeso = "22";
            }

            if ((valor >= 74 && valor <= 108)) {

                tipoBeso = "23";
            }

            if ((valor >= 110 && valor <= 144)) {

                tipoBeso ="24";
            }
            if ((valor >= 146 && valor <= 180)) {

                tipoBeso = "25";
            }

            if ((valor >= 182 && valor <= 216)) {

                tipoBeso = "26";
            }

            if ((valor >= 218 && valor <= 252)) {

                tipoBeso = "27";
            }

            if ((valor >= 254 && valor <= 288)) {

                tipoBeso = "28";
            }

            if ((valor >= 290 && valor <= 324)) {

                tipoBeso = "29";
            }

            if ((valor >= 326 && valor <= 360)) {

                tipoBeso = "30";

            }

        }

    }

    /**
     * Uses its own bands and stores the result in tipo_prenda rather than tipoBeso; the
     * constructor argument is ignored.
     */
    public static class level4 {


        public String tipo_prenda;

        public level4(String gameActivity) {


        }

        /**
         * Returns a new empty list on each call, unlike the other levels.
         */
        public ArrayList<Integer> getCocina() {

            ArrayList<Integer> cocina = new ArrayList<>();
            return cocina;
        }

        public String getTipo_prenda() {
            return tipo_prenda;
        }


        /**
         * Unlike the other levels, this one returns the result as well as storing it. The gaps
         * around 22, 68, 248 and 292 between the bands give "9".
         */
        public String setTipo_prenda(float valor) {


            // None of the bands below overlap, so at most one assignment applies to a given value;
            // for example, 180 gives "1" and 300 gives "4".
            if ((valor >= 0 && valor <= 20)) {

                tipo_prenda = "5";
            }

            if ((valor >= 24 && valor <= 66)) {

                tipo_prenda = "6";
            }

            if ((valor >= 70 && valor <= 110)) {

                tipo_prenda = "7";
            }

            if ((valor >= 112 && valor <= 158)) {

                tipo_prenda = "8";
            }
            if ((valor >= 160 && valor <= 202)) {

                tipo_prenda = "1";
            }

            if ((valor >= 204 && valor <= 246)) {

                tipo_prenda = "2";
            }

            if (valor > 20 && valor < 24) {
                tipo_prenda= "9";
            }

            if (valor > 66 && valor < 70) {
                tipo_prenda= "9";
            }

            if (valor > 246 && valor < 250) {
                tipo_prenda= "9";
            }

            if (valor > 290 && valor < 294) {
                tipo_prenda= "9";
            }



            // Because the bands are disjoint, placing these after the gap checks changes no
            // result.
            if ((valor >= 250 && valor <= 290)) {

                tipo_prenda = "3";
            }

            if ((valor >= 294 && valor <= 336)) {

                tipo_prenda = "4";
            }

            if ((valor >= 338 && valor <= 358)) {

                tipo_prenda = "5";

            }

            // Values strictly between 110 and 112, 158 and 160, 202 and 204, or 336 and 338, and
            // values above 358 or below 0, match nothing. In those cases this returns whatever an
            // earlier call stored, or null on a first call.
            return tipo_prenda;
        }

    }
}
