package com.bramerel.sticker.editor.base.auth

/**
 * The app's sign-in manager: the base manager's visitor sign-in, which the Application installs
 * with BaseAuthManager.setProvider.
 */
class DefaultAuthManager : BaseAuthManager() {

    companion object {
        @JvmStatic
        fun newInstance(): DefaultAuthManager = DefaultAuthManager()
    }
}
