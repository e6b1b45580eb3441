/*
 * Combines the SupportMenu constants and contract with the platform SubMenu interface.
 */
package miletia;

import android.view.SubMenu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface SupportSubMenu extends SupportMenu, SubMenu {
}
