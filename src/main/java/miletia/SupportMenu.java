/*
 * Extends the platform Menu with constants that split an int into a category part (upper 16 bits,
 * shift 16) and a user part (lower 16 bits, shift 0).
 */
package miletia;

import android.view.Menu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface SupportMenu extends Menu {
    int CATEGORY_MASK = 0xffff0000;
    int USER_MASK = 0x0000ffff;
    int USER_SHIFT = 0;

    int FLAG_KEEP_OPEN_ON_SUBMENU_OPENED = 1 << 2;

    int CATEGORY_SHIFT = 16;

    // Meta, ctrl, alt, shift, sym and function modifier bits
    int SUPPORTED_MODIFIERS_MASK = 0x1100f;

    @Override
    void setGroupDividerEnabled(boolean groupDividerEnabled);
}
