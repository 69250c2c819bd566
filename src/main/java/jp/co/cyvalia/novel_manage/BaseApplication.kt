/*
 * Application class annotated with HiltAndroidApp, which enables Hilt dependency injection across
 * the app.
 */
package jp.co.cyvalia.novel_manage

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication()
