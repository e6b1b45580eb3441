/*
 * Supplies a factory that builds a new result adapter, passing true.
 */
package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.ui.ai_art.adapter.AiArtResultAdapter

private val resultAdapterProvider = { AiArtResultAdapter(true) }
