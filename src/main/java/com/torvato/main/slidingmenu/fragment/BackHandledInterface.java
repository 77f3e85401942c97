/*
 * Single callback through which a host receives the currently selected BackHandledFragment.
 */
package com.torvato.main.slidingmenu.fragment;

public interface BackHandledInterface {
    public abstract void setSelectedFragment(BackHandledFragment selectedFragment);
}
