/*
 * Runnable posted by ZoomClickContainerView on touch-down; once it runs, a later lift no longer
 * counts as a tap.
 */
package com.stone.kuangbaobao.drawee;

/**
 * Sets the container's delayPassed flag to true each time it runs.
 */
class DelayPassedTask implements Runnable {
    final ZoomClickContainerView container;

    DelayPassedTask(ZoomClickContainerView container) {
        this.container = container;
    }

    @Override
    public void run() {
        container.delayPassed = true;
    }
}
