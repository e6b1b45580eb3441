package com.bramerel.sitcker.editor.http.api

/** Install endpoints of the common host. The app declares none yet; InstallerSource only builds it. */
interface InstallApi
