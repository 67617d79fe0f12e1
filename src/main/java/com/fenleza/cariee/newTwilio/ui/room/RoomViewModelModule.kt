/*
 * Hilt module for the room ViewModel's graph: each binding is made once per ViewModel, giving it
 * an AudioSwitch and a PermissionUtil built on the Application, its own ParticipantManager and the
 * first RoomViewState.
 */
package com.fenleza.cariee.newTwilio.ui.room

import android.app.Application
import com.fenleza.cariee.newTwilio.participant.ParticipantManager
import com.fenleza.cariee.newTwilio.util.PermissionUtil
import com.twilio.audioswitch.AudioSwitch
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
class RoomViewModelModule {
    @Provides
    @ViewModelScoped
    fun providesAudioSwitch(application: Application): AudioSwitch = AudioSwitch(application)

    @Provides
    @ViewModelScoped
    fun providesPermissionUtil(application: Application): PermissionUtil = PermissionUtil(application)

    @Provides
    @ViewModelScoped
    fun providesParticipantManager(): ParticipantManager = ParticipantManager()

    /**
     * Takes the ViewModel's own ParticipantManager, so the starting state shows that manager's
     * primary participant.
     */
    @Provides
    @ViewModelScoped
    fun providesInitialViewState(participantManager: ParticipantManager): RoomViewState =
        RoomViewState(participantManager.primaryParticipant)
}
