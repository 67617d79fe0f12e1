/*
 * A Hilt module that gives the whole app a single RoomManager, built on the Application context so
 * that it outlives any activity.
 */
package com.fenleza.cariee.newTwilio.sdk

import android.app.Application
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class VideoSdkModule {
    @Provides
    @Singleton
    fun providesRoomManager(application: Application, sharedPreferences: SharedPreferences): RoomManager =
        RoomManager(application, sharedPreferences)
}
