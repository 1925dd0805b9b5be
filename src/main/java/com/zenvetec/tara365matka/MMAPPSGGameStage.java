package com.zenvetec.tara365matka;

/**
 * The stage screen GReferal opens when its para is not "1"; it shows the game as ZENVETECGameStage does.
 */
public class MMAPPSGGameStage extends ZENVETECGameStage {
}
