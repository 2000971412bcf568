/*
 * Runnable that delivers one click to the container's listener, but only if the click is still
 * unhandled, and it marks the click as handled first so a repeat run does nothing.
 */
package com.stone.kuangbaobao.drawee;

class ClickDelayTask implements Runnable {
    final ZoomClickContainerView container;

    ClickDelayTask(ZoomClickContainerView container) {
        this.container = container;
    }

    @Override
    public void run() {
        if (!container.clickHandled) {
            container.clickHandled = true;
            if (container.clickListener != null) {
                container.clickListener.onClick(container);
            }
        }
    }
}
