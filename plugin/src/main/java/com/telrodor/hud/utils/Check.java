/*
 * Radar-name check that accepts everything: CheckRadar always returns true.
 */
package com.telrodor.hud.utils;

public class Check {

    public Check() {
    }

    public static boolean CheckRadar(String RadarName) {
        return true;
    }
}
