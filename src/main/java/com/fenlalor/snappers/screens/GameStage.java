/*
 * Lists the five stages that GameScreen.setStage switches between and handleBack reads.
 */
package com.fenlalor.snappers.screens;

public enum GameStage {
    MainStage, GameOverStage, HelpStage, PausedStage, HintMenu
}
