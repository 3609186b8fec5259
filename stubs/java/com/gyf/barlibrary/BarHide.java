/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary), a library no registry serves.
 * Only the members the app calls are here.
 */
package com.gyf.barlibrary;

/**
 * Which bar hideBar hides. The app only hides the status bar.
 */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR
}
