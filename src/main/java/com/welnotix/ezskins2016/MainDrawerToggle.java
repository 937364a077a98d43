/*
 * Drawer toggle for MainActivity's toolbar. It stores the MainActivity, while the plain Activity
 * goes to the base constructor, so the two may be different objects.
 */
package com.welnotix.ezskins2016;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

/**
 * The toolbar's drawer indicator of MainActivity; MainActivity's own navigation listener replaces
 * the toggle's click handling.
 */
class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    MainDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);
        this.activity = mainActivity;
    }
}
