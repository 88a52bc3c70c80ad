/*
 * Terminates the process with System.exit(0) when run; the OrderWarnListener it holds is not read.
 */
package com.a.lmtitdscg;

class ExitDelayRunnable implements Runnable {
    final OrderWarnListener listener;

    ExitDelayRunnable(final OrderWarnListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        System.exit(0);
    }
}
