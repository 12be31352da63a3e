package com.quarolor.kissesrulete.local;

/**
 * What GameView and GameView_online tell the screen that hosts them.
 */
public interface GameCallback {
    /**
     * MainActivity ignores onEvent, seleccion_ruleta and mostrar_descripcion.
     */
    void onEvent(int msg);

    void onDescripcion(String msg);

    void seleccion_ruleta(String msg);

    void mostrar_descripcion(Boolean mensaje);

    void mostrar_coins(int coins);
}
