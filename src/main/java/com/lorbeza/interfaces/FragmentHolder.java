package com.lorbeza.interfaces;

/**
 * Implemented by the activity that hosts the fragments, so they can show and hide its progress
 * dialog.
 */
public interface FragmentHolder {
    void showProgress();

    /**
     * In MainActivity a call with no dialog shown does nothing.
     */
    void dismissProgress();
}
