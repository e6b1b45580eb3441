package miletia;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.impudicity_2;

/**
 * Menu item contract that adds the support action provider and the action-bar display options
 * below.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface SupportMenuItem extends MenuItem {
  /**
   * Never show this item as a button in an Action Bar.
   */
  int SHOW_AS_ACTION_NEVER = 0;

  /**
   * Show this item as a button in an Action Bar if the system
   * decides there is room for it.
   */
  int SHOW_AS_ACTION_IF_ROOM = 1;

  /**
   * Always show this item as a button in an Action Bar.
   */
  int SHOW_AS_ACTION_ALWAYS = 2;

  /**
   * When this item is in the action bar, always show it with a
   * text label even if it also has an icon specified.
   */
  int SHOW_AS_ACTION_WITH_TEXT = 4;

  /**
   * This item's action view collapses to a normal menu
   * item. When expanded, the action view temporarily takes
   * over a larger segment of its container.
   */
  int SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW = 8;

  @Override
  boolean collapseActionView();

  @Override
  boolean expandActionView();

  @Override
  @impudicity_2
  View getActionView();

  /**
   * Modifier values are KeyEvent meta-state bits, limited to those in
   * SupportMenu.SUPPORTED_MODIFIERS_MASK.
   */
  @Override
  int getAlphabeticModifiers();

  @Override
  @impudicity_2
  CharSequence getContentDescription();

  @Override
  @impudicity_2
  ColorStateList getIconTintList();

  @Override
  @impudicity_2
  PorterDuff.Mode getIconTintMode();

  @Override
  int getNumericModifiers();

  @Override
  @impudicity_2
  CharSequence getTooltipText();

  @Override
  boolean isActionViewExpanded();

  boolean requiresActionButton();

  boolean requiresOverflow();

  @Override
  @NonNull
  MenuItem setActionView(int resId);

  @Override
  @NonNull
  MenuItem setActionView(@impudicity_2 View view);

  @Override
  @NonNull
  MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers);

  @Override
  @NonNull
  SupportMenuItem setContentDescription(@impudicity_2 CharSequence contentDescription);

  @Override
  @NonNull
  MenuItem setIconTintList(@impudicity_2 ColorStateList iconTintList);

  @Override
  @NonNull
  MenuItem setIconTintMode(@impudicity_2 PorterDuff.Mode iconTintMode);

  @Override
  @NonNull
  MenuItem setNumericShortcut(char numericChar, int numericModifiers);

  /**
   * Sets both shortcuts and both modifier sets in one call.
   */
  @Override
  @NonNull
  MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers);

  /**
   * actionEnum takes one of NEVER, IF_ROOM or ALWAYS, optionally OR'd with WITH_TEXT or
   * COLLAPSE_ACTION_VIEW.
   */
  @Override
  void setShowAsAction(int actionEnum);

  /**
   * Same flags as setShowAsAction, but returns the item so calls can be chained.
   */
  @Override
  @NonNull
  MenuItem setShowAsActionFlags(int actionEnum);

  @Override
  @NonNull
  SupportMenuItem setTooltipText(@impudicity_2 CharSequence tooltipText);

  /**
   * Returns a SupportMenuItem so further setters can be chained.
   */
  @NonNull
  SupportMenuItem setSupportActionProvider(@impudicity_2 androidx.core.view.lefty_2 actionProvider);

  @impudicity_2
  androidx.core.view.lefty_2 getSupportActionProvider();
}
