/*
 * Names the feature a photo flow came from; it is passed along as a Serializable intent extra.
 */
package com.bramerel.sitcker.editor.ui.editor

enum class Source { TEMPLATE, EDIT, CUTOUT, CUTOUT_BAR, HAIR_STYLE, ART_STYLE, ENHANCER, FILTER, ERASER, OLD_AGE, PUZZLE, AI_PHOTO, AI_BABY, AI_HAIR }
