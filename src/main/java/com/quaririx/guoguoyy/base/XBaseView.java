package com.quaririx.guoguoyy.base;

/**
 * The view side of a presenter. XBaseActivity and XBaseFragment implement it, so every I...View
 * that extends it is served by one of them. XBaseObserver calls these around a request when its
 * loading flag is set.
 */
public interface XBaseView {
    /**
     * Shows the loading dialog.
     */
    void showLoading();

    /**
     * Hides the loading dialog, if it is showing.
     */
    void hideLoading();
}
