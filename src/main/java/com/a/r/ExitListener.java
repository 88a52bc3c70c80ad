/*
 * Receives the outcome of an exit request: confirmed exit or cancellation.
 */
package com.a.r;

public interface ExitListener {
	
	void onExit();
	
	void onCancel();

}
