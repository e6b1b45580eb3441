/*
 * Keeps the app's signed-in user in a companion-held currentUser that is backed by a cache entry,
 * and tells listeners on the main thread when the user changes. setUser writes or removes the
 * cached copy, updates currentUser, reports the uid and notifies auth listeners. When the server
 * callback dispatcher reports a code, handleEvent starts a visitor login, which posts an encrypted
 * request and on success passes a new visitor User to setUser. The constructor registers the
 * instance with the dispatcher and loads the cached user, and setAuthManager must run before
 * getAuthManager reads the lateinit field.
 */
package com.bramerel.sticker.editor.base.auth

import com.bramerel.base.report.AnalyticsReporter as ReportHelper
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.networklibrary.http.librequest.BaseRequest
import com.bramerel.networklibrary.http.librequest.ServerCallbackHelper as EventDispatcher
import com.bramerel.networklibrary.http.librequest.HttpRequester as RequestClient
import com.bramerel.networklibrary.http.librequest.constants.ApiConstants
import com.bramerel.networklibrary.http.librequest.task.RequestCallback as Callback
import com.bramerel.networklibrary.http.librequest.HttpResult as Task
import com.bramerel.sticker.editor.base.app.BaseApplication
import com.bramerel.sticker.editor.base.auth.bean.User
import com.bramerel.sticker.editor.base.auth.bean.UserProfile
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseAuthManager : EventDispatcher.ResultCodeListener {
    /**
     * A CopyOnWriteArrayList lets listeners be added or removed while a notify loop is iterating,
     * without a ConcurrentModificationException.
     */
    private val authStateListeners: MutableList<AuthStateListener> = CopyOnWriteArrayList<AuthStateListener>()
    private val profileStateListeners: MutableList<ProfileStateListener> = CopyOnWriteArrayList<ProfileStateListener>()
    open val isVisitor: Boolean
        get() {
            val currentUserProfile = currentUserProfile
            return currentUserProfile.isVisitor
        }

    /**
     * Passing null removes the cached entry first, so the currentUser getter's cache fallback no
     * longer returns the old user.
     */
    open fun setUser(user: User?) {
        if (user == null) {
            CacheStorage.remove("sp_key_auth_user")
        } else {
            CacheStorage.putObject("sp_key_auth_user", user, true)
        }
        currentUser = user
        if (currentUser != null) {
            ReportHelper.setUserId(BaseApplication.application, currentUser!!.uid)
        }
        notifyAuthStateChanged()
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        authStateListeners.add(listener)
        // A listener added while a user with a uid exists is called at once, on the caller's
        // thread, instead of waiting for the next change.
        if (currentUser != null && currentUser!!.uid.isNotBlank()) {
            listener.onAuthStateChanged()
        }
    }

    /**
     * 游客登录
     */
    open fun loginAsVisitor() {
        // Skips the request when a user with a non-blank uid is held in memory or in the cache, so
        // repeated dispatcher codes do not create new visitors.
        if (currentUser != null && currentUser!!.uid.isNotBlank()) {
            return
        }
        RequestClient.getInstance().postEncrypted(ApiConstants.getAuthUrl(), BaseRequest(), AuthResponse::class.java, object : Callback<AuthResponse> {
                override fun onResult(task: Task<AuthResponse>) {
                    // On failure nothing changes and there is no retry here; the next dispatcher
                    // code triggers another attempt.
                    if (!task.isSuccess) {
                        return
                    }
                    val response = task.data
                    val user = User().apply {
                        loginWith = "visitor"
                        profile = response.profile
                        uid = response.uid
                        token = response.token
                    }
                    setUser(user)
                }
            })
    }


    fun addProfileStateListener(listener: ProfileStateListener) {
        profileStateListeners.add(listener)
        if (currentUser != null && currentUser!!.uid.isNotBlank()) {
            listener.onProfileStateChanged()
        }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        authStateListeners.remove(listener)
    }

    fun removeProfileStateListener(listener: ProfileStateListener) {
        profileStateListeners.remove(listener)
    }

    open val currentUserProfile: UserProfile
        get() {
            // Returns a fresh UserProfile when there is no user or profile, so callers never get
            // null, and isVisitor then reads that default profile.
            return if (currentUser != null && currentUser?.userProfile != null) {
                currentUser!!.userProfile
            } else UserProfile()
        }

    protected fun notifyProfileStateChanged() {
        // Each notify is launched on the main dispatcher, so listeners run later on the main
        // thread rather than inside the caller's call stack.
        GlobalScope.launch(Dispatchers.Main) {
            for (listener in profileStateListeners) {
                listener.onProfileStateChanged()
            }
        }
    }

    protected fun notifyAuthStateChanged() {
        GlobalScope.launch(Dispatchers.Main) {
            for (listener in authStateListeners) {
                listener.onAuthStateChanged()
            }
        }
    }

    companion object {
        @Volatile
        private var sInstance: BaseAuthManager? = null

        @JvmStatic
        private fun instanceOrCreate(): BaseAuthManager {
            // Double-checked locking on the volatile field: the second null check inside
            // synchronized stops two threads from both creating an instance.
            return sInstance ?: synchronized(this) {
                sInstance ?: BaseAuthManager().also {
                    sInstance = it
                }
            }
        }

        /**
         * getAuthManager throws UninitializedPropertyAccessException if it is read before
         * setAuthManager or setProvider has been called.
         */
        private lateinit var authManager: BaseAuthManager
        fun setAuthManager(auth: BaseAuthManager) {
            authManager = auth
        }

        fun setProvider(auth: BaseAuthManager) = setAuthManager(auth)

        /** The same user as [currentUser]. */
        val user: User?
            get() = currentUser

        /**
         * Falls back to the cached user when no user with a uid is held in memory.
         */
        var currentUser: User? = null
            get() {
                // The in-memory user counts only if its uid is non-blank. For example, a User
                // whose uid is blank makes every read fall back to the cache.
                if (field != null && field?.uid!!.isNotBlank()) {
                    return field
                }
                return CacheStorage.getObject("sp_key_auth_user", null, User::class.java)
            }

        fun getAuthManager(): BaseAuthManager {
            return authManager
        }

    }

    init {
        try {
            // Any failure here is printed and swallowed, so construction still succeeds and
            // currentUser stays null.
            EventDispatcher.setListener(this)
            currentUser = CacheStorage.getObject("sp_key_auth_user", null, User::class.java)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onCode(event: Int) {
        handleEvent(event)
    }

    /**
     * 处理事件
     */
    open fun handleEvent(event: Int) {
        // Every code, whatever its value, leads to a visitor login attempt; subclasses can
        // override this to treat codes differently.
        loginAsVisitor()
    }
}
