package com.telrodor.hud.api.title.version;

/**
 * Action bar for v1_15_R1 servers: the text goes out as ActionBar_v1_11_R1 sends it, through the
 * chat API that the supported versions share.
 */
public class ActionBar_v1_15_R1 extends ActionBar_v1_11_R1 {
	public ActionBar_v1_15_R1(String text) {
		super(text);
	}
}
