/*
 * Gives typed access to the views of the activity_template_editor layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id, wraps
 * the panel views in their own nested bindings, and passes everything to a private constructor.
 * Every field is final and set once, so a finished instance is a fixed set of references into one
 * inflated tree. bind throws as soon as an id cannot be found, so callers get either a complete
 * binding or an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.huantansheng.easyphotos.models.puzzle.PuzzleView;
import com.bramerel.sitcker.editor.R;
import com.bramerel.sitcker.editor.views.CanvasEmptyBackground;
import com.bramerel.sitcker.editor.views.freedrawview.FreeDrawView;
import com.bramerel.sticker.editor.base.views.PhotoEditTextView;
import com.xiaopo.flying.sticker.StickerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import databinding.LayoutBorderPanelBinding;

/**
 * Instances can be created only through the static inflate and bind methods, because the
 * constructor is private; implementing ViewBinding lets generic code reach the root through
 * getRoot.
 */
public final class TemplateEditorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; every other view field refers to a view
   * found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each bottom sheet CardView is paired with a nested panel binding of the same prefix, but bind
   * finds the card and the panel under separate ids, so both must exist in the layout.
   */
  @NonNull
  public final CardView alignmentBottomSheet;

  /**
   * Built by calling AlignmentPanelBinding.bind on the view found under R.id.alignmentPanel, so
   * its own fields reach into that panel's subtree rather than into this root directly.
   */
  @NonNull
  public final AlignmentPanelBinding alignmentPanel;

  @NonNull
  public final CardView apparelBottomSheet;

  @NonNull
  public final LayoutApparelPanelBinding apparelPanel;

  /**
   * back, redo, undo and stickerMenuBack all share the AppCompatImageView type, so nothing but
   * their ids in bind tells them apart.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final CardView backgroundBottomSheet;

  @NonNull
  public final LayoutBackgroundPanelBinding backgroundPanel;

  @NonNull
  public final CardView borderBottomSheet;

  @NonNull
  public final LayoutBorderPanelBinding borderPanel;

  @NonNull
  public final PhotoEditTextView brushSize;

  @NonNull
  public final LinearLayout brushSizeContainer;

  /**
   * Held as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View brushSizeIcon;

  @NonNull
  public final CanvasEmptyBackground canvasBackground;

  @NonNull
  public final ConstraintLayout canvasContainer;

  @NonNull
  public final CardView doodleBottomSheet;

  @NonNull
  public final LayoutDoodlePanelBinding doodlePanel;

  @NonNull
  public final LottieAnimationView export;

  @NonNull
  public final LottieAnimationView exportGuide;

  @NonNull
  public final CardView flipBottomSheet;

  @NonNull
  public final LayoutFlipPanelBinding flipPanel;

  @NonNull
  public final FreeDrawView freeDrawView;

  @NonNull
  public final CardView hairStyleBottomSheet;

  @NonNull
  public final LayoutHairStylePanelBinding hairStylePanel;

  @NonNull
  public final CardView layersBottomSheet;

  @NonNull
  public final LayoutLayersPanelBinding layersPanel;

  /**
   * Unlike the other panels, this one's prefix differs from its sheet's; the card it pairs with by
   * position is puzzleLayoutBottomSheet, and bind fetches the two under unrelated ids.
   */
  @NonNull
  public final LayoutPuzzleLayoutsPanelBinding layoutsPanel;

  @NonNull
  public final RecyclerView menuBar;

  @NonNull
  public final CardView nudgeBottomSheet;

  @NonNull
  public final LayoutNudgePanelBinding nudgePanel;

  @NonNull
  public final CardView opacityBottomSheet;

  @NonNull
  public final LayoutOpacityPanelBinding opacityPanel;

  @NonNull
  public final CardView positionBottomSheet;

  @NonNull
  public final LayoutPositionPanelBinding positionPanel;

  @NonNull
  public final CardView puzzleLayoutBottomSheet;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final AppCompatImageView redo;

  @NonNull
  public final CardView resizeBottomSheet;

  @NonNull
  public final LayoutPuzzleResizeBinding resizePanel;

  @NonNull
  public final CardView rotationBottomSheet;

  @NonNull
  public final LayoutRotationPanelBinding rotationPanel;

  @NonNull
  public final CardView stickerBottomSheet;

  @NonNull
  public final AppCompatImageView stickerMenuBack;

  @NonNull
  public final FrameLayout stickerMenuBar;

  @NonNull
  public final RecyclerView stickerMenuRecyclerView;

  @NonNull
  public final LayoutStickerPanelBinding stickerPanel;

  @NonNull
  public final StickerView stickerView;

  /**
   * A Space draws nothing, yet it is bound as required like every other view, so taking it out of
   * the layout makes bind fail.
   */
  @NonNull
  public final Space toolBarSpace;

  @NonNull
  public final AppCompatImageView undo;

  private TemplateEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView alignmentBottomSheet, @NonNull AlignmentPanelBinding alignmentPanel,
      @NonNull CardView apparelBottomSheet, @NonNull LayoutApparelPanelBinding apparelPanel,
      @NonNull AppCompatImageView back, @NonNull CardView backgroundBottomSheet,
      @NonNull LayoutBackgroundPanelBinding backgroundPanel, @NonNull CardView borderBottomSheet,
      @NonNull LayoutBorderPanelBinding borderPanel, @NonNull PhotoEditTextView brushSize,
      @NonNull LinearLayout brushSizeContainer, @NonNull View brushSizeIcon,
      @NonNull CanvasEmptyBackground canvasBackground, @NonNull ConstraintLayout canvasContainer,
      @NonNull CardView doodleBottomSheet, @NonNull LayoutDoodlePanelBinding doodlePanel,
      @NonNull LottieAnimationView export, @NonNull LottieAnimationView exportGuide,
      @NonNull CardView flipBottomSheet, @NonNull LayoutFlipPanelBinding flipPanel,
      @NonNull FreeDrawView freeDrawView, @NonNull CardView hairStyleBottomSheet,
      @NonNull LayoutHairStylePanelBinding hairStylePanel, @NonNull CardView layersBottomSheet,
      @NonNull LayoutLayersPanelBinding layersPanel, @NonNull LayoutPuzzleLayoutsPanelBinding layoutsPanel,
      @NonNull RecyclerView menuBar, @NonNull CardView nudgeBottomSheet,
      @NonNull LayoutNudgePanelBinding nudgePanel, @NonNull CardView opacityBottomSheet,
      @NonNull LayoutOpacityPanelBinding opacityPanel, @NonNull CardView positionBottomSheet,
      @NonNull LayoutPositionPanelBinding positionPanel, @NonNull CardView puzzleLayoutBottomSheet,
      @NonNull PuzzleView puzzleView, @NonNull AppCompatImageView redo,
      @NonNull CardView resizeBottomSheet, @NonNull LayoutPuzzleResizeBinding resizePanel,
      @NonNull CardView rotationBottomSheet, @NonNull LayoutRotationPanelBinding rotationPanel,
      @NonNull CardView stickerBottomSheet, @NonNull AppCompatImageView stickerMenuBack,
      @NonNull FrameLayout stickerMenuBar, @NonNull RecyclerView stickerMenuRecyclerView,
      @NonNull LayoutStickerPanelBinding stickerPanel, @NonNull StickerView stickerView,
      @NonNull Space toolBarSpace, @NonNull AppCompatImageView undo) {
    // Plain assignments with no checks; the references point into the live view tree, so changes
    // made through a field act on the views themselves.
    this.rootView = rootView;
    this.alignmentBottomSheet = alignmentBottomSheet;
    this.alignmentPanel = alignmentPanel;
    this.apparelBottomSheet = apparelBottomSheet;
    this.apparelPanel = apparelPanel;
    this.back = back;
    this.backgroundBottomSheet = backgroundBottomSheet;
    this.backgroundPanel = backgroundPanel;
    this.borderBottomSheet = borderBottomSheet;
    this.borderPanel = borderPanel;
    this.brushSize = brushSize;
    this.brushSizeContainer = brushSizeContainer;
    this.brushSizeIcon = brushSizeIcon;
    this.canvasBackground = canvasBackground;
    this.canvasContainer = canvasContainer;
    this.doodleBottomSheet = doodleBottomSheet;
    this.doodlePanel = doodlePanel;
    this.export = export;
    this.exportGuide = exportGuide;
    this.flipBottomSheet = flipBottomSheet;
    this.flipPanel = flipPanel;
    this.freeDrawView = freeDrawView;
    this.hairStyleBottomSheet = hairStyleBottomSheet;
    this.hairStylePanel = hairStylePanel;
    this.layersBottomSheet = layersBottomSheet;
    this.layersPanel = layersPanel;
    this.layoutsPanel = layoutsPanel;
    this.menuBar = menuBar;
    this.nudgeBottomSheet = nudgeBottomSheet;
    this.nudgePanel = nudgePanel;
    this.opacityBottomSheet = opacityBottomSheet;
    this.opacityPanel = opacityPanel;
    this.positionBottomSheet = positionBottomSheet;
    this.positionPanel = positionPanel;
    this.puzzleLayoutBottomSheet = puzzleLayoutBottomSheet;
    this.puzzleView = puzzleView;
    this.redo = redo;
    this.resizeBottomSheet = resizeBottomSheet;
    this.resizePanel = resizePanel;
    this.rotationBottomSheet = rotationBottomSheet;
    this.rotationPanel = rotationPanel;
    this.stickerBottomSheet = stickerBottomSheet;
    this.stickerMenuBack = stickerMenuBack;
    this.stickerMenuBar = stickerMenuBar;
    this.stickerMenuRecyclerView = stickerMenuRecyclerView;
    this.stickerPanel = stickerPanel;
    this.stickerView = stickerView;
    this.toolBarSpace = toolBarSpace;
    this.undo = undo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout on every call; it is the view a caller attaches to a
    // window or container.
    return rootView;
  }

  @NonNull
  public static TemplateEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root itself rather than the parent;
    // with true the returned view would be the parent and bind would search and cast the wrong
    // view. The parent, when present, still lets the inflater give the root layout params suited
    // to it.
    View root = inflater.inflate(R.layout.activity_template_editor, parent, false);
    // parent may be null only when attachToParent is false, because this branch calls addView on
    // it.
    if (attachToParent) {
      // addView appends the root as the parent's last child, after the params were set during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as the view passed in is this layout's
   * CoordinatorLayout root, since the final step casts it.
   */
  @NonNull
  public static TemplateEditorBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup; its id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return at its end, so
    // control falls through to the error report only when an id is missing.
    missingId: {
      // id is assigned before each lookup so the report names the lookup that failed; a lookup
      // added without updating id first would be reported under the previous id.
      id = R.id.alignmentBottomSheet;
      // findChildViewById searches the children of rootView and returns null when none matches the
      // id. Its generic result is cast to CardView on assignment, so a view of another class under
      // this id throws ClassCastException instead of the missing-id error.
      CardView alignmentBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (alignmentBottomSheet == null) {
        break missingId;
      }

      id = R.id.alignmentPanel;
      // Panel roots are fetched as plain View and passed to the nested binding's bind, which
      // resolves the panel's own child ids inside that view.
      View alignmentPanel = ViewBindings.findChildViewById(rootView, id);
      if (alignmentPanel == null) {
        break missingId;
      }
      // An exception thrown by the nested bind propagates straight out of this method and never
      // reaches the missing-id report below.
      AlignmentPanelBinding alignmentPanelBinding = AlignmentPanelBinding.bind(alignmentPanel);

      id = R.id.apparelBottomSheet;
      CardView apparelBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (apparelBottomSheet == null) {
        break missingId;
      }

      id = R.id.apparelPanel;
      View apparelPanel = ViewBindings.findChildViewById(rootView, id);
      if (apparelPanel == null) {
        break missingId;
      }
      LayoutApparelPanelBinding apparelPanelBinding = LayoutApparelPanelBinding.bind(apparelPanel);

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backgroundBottomSheet;
      CardView backgroundBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottomSheet == null) {
        break missingId;
      }

      id = R.id.backgroundPanel;
      View backgroundPanel = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPanel == null) {
        break missingId;
      }
      LayoutBackgroundPanelBinding backgroundPanelBinding = LayoutBackgroundPanelBinding.bind(backgroundPanel);

      id = R.id.borderBottomSheet;
      CardView borderBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (borderBottomSheet == null) {
        break missingId;
      }

      id = R.id.borderPanel;
      View borderPanel = ViewBindings.findChildViewById(rootView, id);
      if (borderPanel == null) {
        break missingId;
      }
      LayoutBorderPanelBinding borderPanelBinding = LayoutBorderPanelBinding.bind(borderPanel);

      // Worked case: if the layout lacks brushSize, all earlier lookups succeed, id becomes
      // R.id.brushSize, the lookup returns null, and the break lands at the report. Its message
      // then ends with brushSize's resource name in package:type/entry form.
      id = R.id.brushSize;
      PhotoEditTextView brushSize = ViewBindings.findChildViewById(rootView, id);
      if (brushSize == null) {
        break missingId;
      }

      id = R.id.brushSizeContainer;
      LinearLayout brushSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeContainer == null) {
        break missingId;
      }

      id = R.id.brushSizeIcon;
      // The target type is View, so here only absence can fail, not the class of the view found.
      View brushSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeIcon == null) {
        break missingId;
      }

      id = R.id.canvasBackground;
      CanvasEmptyBackground canvasBackground = ViewBindings.findChildViewById(rootView, id);
      if (canvasBackground == null) {
        break missingId;
      }

      id = R.id.canvasContainer;
      ConstraintLayout canvasContainer = ViewBindings.findChildViewById(rootView, id);
      if (canvasContainer == null) {
        break missingId;
      }

      id = R.id.doodleBottomSheet;
      CardView doodleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (doodleBottomSheet == null) {
        break missingId;
      }

      id = R.id.doodlePanel;
      View doodlePanel = ViewBindings.findChildViewById(rootView, id);
      if (doodlePanel == null) {
        break missingId;
      }
      LayoutDoodlePanelBinding doodlePanelBinding = LayoutDoodlePanelBinding.bind(doodlePanel);

      id = R.id.export;
      // export and exportGuide are both LottieAnimationView, so swapping their ids in the layout
      // would still bind without error.
      LottieAnimationView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.exportGuide;
      LottieAnimationView exportGuide = ViewBindings.findChildViewById(rootView, id);
      if (exportGuide == null) {
        break missingId;
      }

      id = R.id.flipBottomSheet;
      CardView flipBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (flipBottomSheet == null) {
        break missingId;
      }

      id = R.id.flipPanel;
      View flipPanel = ViewBindings.findChildViewById(rootView, id);
      if (flipPanel == null) {
        break missingId;
      }
      LayoutFlipPanelBinding flipPanelBinding = LayoutFlipPanelBinding.bind(flipPanel);

      id = R.id.freeDrawView;
      FreeDrawView freeDrawView = ViewBindings.findChildViewById(rootView, id);
      if (freeDrawView == null) {
        break missingId;
      }

      id = R.id.hairStyleBottomSheet;
      CardView hairStyleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (hairStyleBottomSheet == null) {
        break missingId;
      }

      id = R.id.hairStylePanel;
      View hairStylePanel = ViewBindings.findChildViewById(rootView, id);
      if (hairStylePanel == null) {
        break missingId;
      }
      LayoutHairStylePanelBinding hairStylePanelBinding = LayoutHairStylePanelBinding.bind(hairStylePanel);

      id = R.id.layersBottomSheet;
      CardView layersBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layersBottomSheet == null) {
        break missingId;
      }

      id = R.id.layersPanel;
      View layersPanel = ViewBindings.findChildViewById(rootView, id);
      if (layersPanel == null) {
        break missingId;
      }
      LayoutLayersPanelBinding layersPanelBinding = LayoutLayersPanelBinding.bind(layersPanel);

      // No card lookup sits right before this panel, unlike the others; its sheet is looked up
      // later as puzzleLayoutBottomSheet.
      id = R.id.layoutsPanel;
      View layoutsPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutsPanel == null) {
        break missingId;
      }
      LayoutPuzzleLayoutsPanelBinding layoutsPanelBinding = LayoutPuzzleLayoutsPanelBinding.bind(layoutsPanel);

      id = R.id.menuBar;
      RecyclerView menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.nudgeBottomSheet;
      CardView nudgeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (nudgeBottomSheet == null) {
        break missingId;
      }

      id = R.id.nudgePanel;
      View nudgePanel = ViewBindings.findChildViewById(rootView, id);
      if (nudgePanel == null) {
        break missingId;
      }
      LayoutNudgePanelBinding nudgePanelBinding = LayoutNudgePanelBinding.bind(nudgePanel);

      id = R.id.opacityBottomSheet;
      CardView opacityBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (opacityBottomSheet == null) {
        break missingId;
      }

      id = R.id.opacityPanel;
      View opacityPanel = ViewBindings.findChildViewById(rootView, id);
      if (opacityPanel == null) {
        break missingId;
      }
      LayoutOpacityPanelBinding opacityPanelBinding = LayoutOpacityPanelBinding.bind(opacityPanel);

      id = R.id.positionBottomSheet;
      CardView positionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (positionBottomSheet == null) {
        break missingId;
      }

      id = R.id.positionPanel;
      View positionPanel = ViewBindings.findChildViewById(rootView, id);
      if (positionPanel == null) {
        break missingId;
      }
      LayoutPositionPanelBinding positionPanelBinding = LayoutPositionPanelBinding.bind(positionPanel);

      id = R.id.puzzleLayoutBottomSheet;
      CardView puzzleLayoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (puzzleLayoutBottomSheet == null) {
        break missingId;
      }

      // Assigned to the library's PuzzleView type, so this id must name that class or a subclass
      // of it.
      id = R.id.puzzleView;
      PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.redo;
      AppCompatImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.resizeBottomSheet;
      CardView resizeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (resizeBottomSheet == null) {
        break missingId;
      }

      id = R.id.resizePanel;
      View resizePanel = ViewBindings.findChildViewById(rootView, id);
      if (resizePanel == null) {
        break missingId;
      }
      LayoutPuzzleResizeBinding resizePanelBinding = LayoutPuzzleResizeBinding.bind(resizePanel);

      id = R.id.rotationBottomSheet;
      CardView rotationBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rotationBottomSheet == null) {
        break missingId;
      }

      id = R.id.rotationPanel;
      View rotationPanel = ViewBindings.findChildViewById(rootView, id);
      if (rotationPanel == null) {
        break missingId;
      }
      LayoutRotationPanelBinding rotationPanelBinding = LayoutRotationPanelBinding.bind(rotationPanel);

      id = R.id.stickerBottomSheet;
      CardView stickerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (stickerBottomSheet == null) {
        break missingId;
      }

      id = R.id.stickerMenuBack;
      AppCompatImageView stickerMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (stickerMenuBack == null) {
        break missingId;
      }

      id = R.id.stickerMenuBar;
      FrameLayout stickerMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (stickerMenuBar == null) {
        break missingId;
      }

      id = R.id.stickerMenuRecyclerView;
      RecyclerView stickerMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.stickerPanel;
      View stickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPanel == null) {
        break missingId;
      }
      LayoutStickerPanelBinding stickerPanelBinding = LayoutStickerPanelBinding.bind(stickerPanel);

      // Like puzzleView, the lookup's class must match the library view type or the assignment
      // throws ClassCastException.
      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.toolBarSpace;
      Space toolBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSpace == null) {
        break missingId;
      }

      // Last lookup; once it succeeds the break can no longer be taken, and the block ends in the
      // return.
      id = R.id.undo;
      AppCompatImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast runs after all lookups, so a root that
      // is not a CoordinatorLayout passes every id check and then throws ClassCastException here.
      return new TemplateEditorBinding((CoordinatorLayout) rootView, alignmentBottomSheet,
          alignmentPanelBinding, apparelBottomSheet, apparelPanelBinding, back,
          backgroundBottomSheet, backgroundPanelBinding, borderBottomSheet, borderPanelBinding,
          brushSize, brushSizeContainer, brushSizeIcon, canvasBackground, canvasContainer,
          doodleBottomSheet, doodlePanelBinding, export, exportGuide, flipBottomSheet,
          flipPanelBinding, freeDrawView, hairStyleBottomSheet, hairStylePanelBinding,
          layersBottomSheet, layersPanelBinding, layoutsPanelBinding, menuBar, nudgeBottomSheet,
          nudgePanelBinding, opacityBottomSheet, opacityPanelBinding, positionBottomSheet,
          positionPanelBinding, puzzleLayoutBottomSheet, puzzleView, redo, resizeBottomSheet,
          resizePanelBinding, rotationBottomSheet, rotationPanelBinding, stickerBottomSheet,
          stickerMenuBack, stickerMenuBar, stickerMenuRecyclerView, stickerPanelBinding,
          stickerView, toolBarSpace, undo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return honest: callers fail at bind or inflate time, not at
    // a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
