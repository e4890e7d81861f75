/*
 * Its sole value, NONE, is one that ActivityLifecycleHelper.setup treats as placing nothing.
 */
package com.obmetia.linternadecolores;

/**
 * What a page places around its content.
 */
enum ViewMode
{
    NONE
}
