package com.quarolor.kissesrulete.online;

/**
 * class that storing game data
 * this is POJO class
 */
public class Player
{
    /**
     * players money.
     */
    int money;

    /**
     * players money per second.
     */
    int MPS;

    /**
     * players MPC.
     */
    int MPC;
    /**
     * players id ruleta.
     */
    String idRuleta;


}
