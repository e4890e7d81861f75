/*
 * Turns a colour resource name into its colour value; an unknown name yields id 0, for which
 * getColor throws.
 */
package com.obmetia.linternadecolores;

import android.content.Context;

/**
 * Resolves a named theme to its colour, the colour resource of the same name.
 */
final class ThemeHelper
{
    int resolveTheme(Context context, String name)
    {
        return context.getResources().getColor(
                context.getResources().getIdentifier(name, "color", context.getPackageName()));
    }
}
