/*
 * Turns off the shifting animation of a BottomNavigationView by clearing a private boolean field
 * on its menu view through reflection. It then re-applies each item's checked state so the items
 * redraw. If the field is missing or cannot be written, the exception is printed and the view
 * keeps its shifting behaviour.
 */
package com.cyvirix.util.view;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper
{

    public static void disableShiftMode(BottomNavigationView view)
    {
        // Assumes the first child is the menu view; any other child type fails this cast with a
        // ClassCastException, which is not caught below.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try
        {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Resetting the accessible flag does not undo the value that was just written.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++)
            {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
    }

}
